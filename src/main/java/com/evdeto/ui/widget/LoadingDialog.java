/*
 * Shows a loading dialog whose message text and size are set through chained calls. Both
 * constructors inflate dialog_loading and bind the views, so setMessage and setMessageSize work
 * straight after construction; create builds it with the dialog_no_bg theme.
 */
package com.evdeto.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.util.DisplayUtil;

public class LoadingDialog extends Dialog {

    @Bind(R.id.message)
    TextView message;

    @Bind(R.id.loading_dialog)
    RelativeLayout loadingDialog;

    @Bind(R.id.progress)
    ProgressBar progress;

    private Context mContext;

    public LoadingDialog(Context context) {
        super(context);

        mContext = context;

        init();
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);

        mContext = context;

        init();
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_loading, null);
        setContentView(view);
        ButterKnife.bind(this);
    }

    public LoadingDialog setMessage(String strMessage) {
        message.setText(strMessage);
        return this;
    }

    public LoadingDialog setMessageSize(float size) {
        // size is given in dp: DisplayUtil.dip2px converts it to pixels, and COMPLEX_UNIT_PX
        // applies that pixel value without further scaling, so the text follows screen density.
        message.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(mContext, size));

        return this;
    }

    public static LoadingDialog create(Context context) {
        return new LoadingDialog(context, R.style.dialog_no_bg);
    }
}
