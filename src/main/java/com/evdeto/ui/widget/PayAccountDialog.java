/*
 * Asks for an account and a name in two text fields and returns them through a confirm callback.
 * create builds it with the Dialog theme; init inflates pay_account_dialog, binds the views and
 * wires both buttons. setDefAccount and setDefName then prefill the fields, and the two listener
 * setters register callbacks; each setter returns this for chaining. Both buttons dismiss the
 * dialog whether or not a listener is set.
 */
package com.evdeto.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evdeto.R;

public class PayAccountDialog extends Dialog {

    @Bind(R.id.account_edit)
    EditText accountEdit;

    @Bind(R.id.name_edit)
    EditText nameEdit;

    @Bind(R.id.cancelBtn)
    TextView cancelBtn;

    @Bind(R.id.confirmBtn)
    TextView confirmBtn;

    private CancelListener cancelListener;

    private ConfirmListener confirmListener;

    private Context mContext;

    private PayAccountDialog(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public PayAccountDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
        init();
    }

    public static PayAccountDialog create(Context context) {
        return new PayAccountDialog(context, R.style.Dialog);
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pay_account_dialog, null);
        setContentView(view);
        ButterKnife.bind(this);

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    // Reads both fields at click time, so the listener gets what the user typed
                    // after any prefill, possibly empty strings.
                    confirmListener.onClick(v, accountEdit.getText().toString(), nameEdit
                            .getText().toString());
                }

                // Dismissal follows the callback, so the listener runs while the dialog is still
                // showing.
                dismiss();
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }

                dismiss();
            }
        });
    }

    public PayAccountDialog setDefAccount(String defAccount) {
        // A null default leaves the field as the layout defines it, while an empty string clears
        // it.
        if (defAccount != null) {
            accountEdit.setText(defAccount);
        }

        return this;
    }

    public PayAccountDialog setDefName(String defName) {
        if (defName != null) {
            nameEdit.setText(defName);
        }

        return this;
    }

    public PayAccountDialog setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;

        return this;
    }

    public PayAccountDialog setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;

        return this;
    }

    /**
     * The confirm callback gets the clicked view plus the two entered strings.
     */
    public static interface ConfirmListener {
        void onClick(View v, String account, String name);
    }

    public static interface CancelListener {
        void onClick(View v);
    }
}
