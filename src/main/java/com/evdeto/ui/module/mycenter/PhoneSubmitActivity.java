package com.evdeto.ui.module.mycenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.data.api.PersonalAPI;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.ui.misc.Navigator;

import javax.inject.Inject;

/**
 * Shows the passed phone number in an editable field and forwards the current text to the password
 * change screen.
 */
public class PhoneSubmitActivity
        extends BaseActivity
        implements View.OnClickListener, TextWatcher {

    @Inject RxCompenent rxCompenent;
    @Inject PersonalAPI personalAPI;
    @Inject Navigator navigator;

    @Bind(R.id.phoneIcon) ImageView phoneIcon;
    @Bind(R.id.phone_input) EditText phoneInput;
    @Bind(R.id.phoneInputL) RelativeLayout phoneInputL;
    @Bind(R.id.submit) TextView submit;

    public static final String PHONE_NUM = "phone_num";

    private boolean isVisiable;
    private Intent intent;
    private String phoneNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityGraph().inject(this);
        setContentView(R.layout.phone_author);
        ButterKnife.bind(this);
        init();
        setListener();

    }

    private void init() {

        getContentTitle().setText("验证手机号");

        intent = getIntent();
        phoneNum = intent.getStringExtra(PHONE_NUM);

        phoneInput.setText(phoneNum);

        // The field stays visible so a number can be entered even when none was passed; the cursor
        // is moved to the end when the passed number has more than one character. setListener runs
        // after init, so this setText does not reach the watcher.
        isVisiable = phoneInput.getText().toString().length() > 1;
        if (isVisiable) {
            phoneInput.setVisibility(View.VISIBLE);
            phoneInput.setSelection(phoneInput.getText().toString().length());
        } else {
            phoneInput.setVisibility(View.VISIBLE);
        }
    }

    private void setListener() {
        submit.setOnClickListener(PhoneSubmitActivity.this);
        phoneInput.addTextChangedListener(PhoneSubmitActivity.this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                // Passes the current text, which may be empty, as PHONE_NUM, and FLAG "0" for a
                // password change. finish() then removes this screen from the back stack.
                navigator.putExtra(PHONE_NUM, phoneInput.getText().toString());
                navigator.putExtra(ModifyPswActivity.FLAG, "0");
                navigator.toModifyPswActivity();
                finish();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // This sees the text before the edit; the field stays visible, and so keeps its focus, when
        // it was empty before the change.
        isVisiable = phoneInput.getText().toString().length() >= 1;
        if (!isVisiable) {
            phoneInput.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // After the edit the field is VISIBLE, whether or not any character remains, so a number
        // can still be typed.
        isVisiable = phoneInput.getText().toString().length() >= 1;
        if (isVisiable) {
            phoneInput.setVisibility(View.VISIBLE);
        } else {
            phoneInput.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
