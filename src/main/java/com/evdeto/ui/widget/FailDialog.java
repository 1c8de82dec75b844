/*
 * Builds a non-cancelable failure dialog from fail_dialog with the dialog_no_bg theme and routes
 * its two text buttons to a callback that takes no arguments. createDialog must run first: it
 * creates the inner failDialog, inflates the layout and looks up btnBack and confirmBtn, which the
 * button setters and showFailDialog then use. The outer instance only holds this state; the inner
 * one is what gets shown.
 */
package com.evdeto.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdeto.R;

public class FailDialog extends Dialog {

	private Context context;
	private FailDialog failDialog;
	private View view;
	private TextView btnBack;
	private TextView confirmBtn;
	private LinearLayout backBtn;
	
	public FailDialog(Context context) {
		super(context);
		this.context = context;
	}
	
	public FailDialog(Context context, int theme) {
		super(context,theme);
	}

	protected FailDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	private FailDialog createDialog() {
		failDialog = new FailDialog(context,R.style.dialog_no_bg);
		failDialog.setCancelable(false);
		view = LayoutInflater.from(context).inflate(R.layout.fail_dialog, null);
		btnBack = (TextView) view.findViewById(R.id.btn_back);
		confirmBtn = (TextView) view.findViewById(R.id.btn_confirm);
		failDialog.setContentView(view);
		return failDialog;
	}
	
	/**
	 * Attaches the listener to btnBack; a null listener makes clicks do nothing.
	 */
	private FailDialog setRightButton(final OnClickListener listener) {
		btnBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (listener != null)
					listener.onClick();
			}
		});
		return failDialog;
	}
	
	/**
	 * Attaches the listener to confirmBtn with the same null check.
	 */
	private FailDialog setLeftButton(final OnClickListener listener) {
		confirmBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (listener != null)
					listener.onClick();
			}
		});
		return failDialog;
	}
	
	/**
	 * Does nothing until createDialog has set failDialog.
	 */
	public void showFailDialog() {
		if (failDialog != null)
			failDialog.show();
	}
	
	/**
	 * The callback carries no View, so a handler knows which button fired only by the setter it
	 * was registered through.
	 */
	public interface OnClickListener {
		void onClick();
	}
}
