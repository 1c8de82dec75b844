/*
 * Builds a registration popup from window_view. createDialog makes an inner RegisterDialog,
 * inflates the layout, looks up the jump area, head image, male and female areas and submit
 * button, and sets the layout as the inner dialog's content. The button setters attach a callback
 * to headImg or submit, and showFailDialog shows the inner dialog once createDialog has run. All
 * three constructors store the context that createDialog needs.
 */
package com.evdeto.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdeto.R;

public class RegisterDialog extends Dialog {

	private Context mContext;
	private RegisterDialog registerDialog;
	private View view;
	private RelativeLayout jumpTo;
	private ImageView headImg;
	private RelativeLayout femaleL;
	private RelativeLayout maleL;
	private EditText nickname;
	private TextView submit;
	
	public RegisterDialog(Context context) {
		super(context);
		this.mContext = context;
	}

	public RegisterDialog(Context context, int theme) {
		super(context, theme);
		this.mContext = context;
	}

	protected RegisterDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		this.mContext = context;
	}
	
	private RegisterDialog createDialog() {
		// Uses the plain constructor, so the inner dialog gets the default theme rather than a
		// style.
		registerDialog = new RegisterDialog(mContext);
		view = LayoutInflater.from(mContext).inflate(R.layout.window_view, null);
		jumpTo = (RelativeLayout) view.findViewById(R.id.jump_l);
		headImg = (ImageView) view.findViewById(R.id.head_add);
		maleL = (RelativeLayout) view.findViewById(R.id.male_L);
		femaleL = (RelativeLayout) view.findViewById(R.id.female_L);
		submit = (TextView) view.findViewById(R.id.submit);
		registerDialog.setContentView(view);
		return registerDialog;
	}
	
	/**
	 * setRightButton targets headImg and setLeftButton targets submit; a null listener leaves
	 * clicks doing nothing.
	 */
	private RegisterDialog setRightButton(final OnClickListener listener) {
		headImg.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (listener != null)
					listener.onClick();
			}
		});
		return registerDialog;
	}
	
	private RegisterDialog setLeftButton(final OnClickListener listener) {
		submit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (listener != null)
					listener.onClick();
			}
		});
		return registerDialog;
	}
	
	public void showFailDialog() {
		if (registerDialog != null)
			registerDialog.show();
	}
	
	public interface OnClickListener {
		void onClick();
	}
}
