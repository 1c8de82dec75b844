/*
 * Shows how the user signed in and lets them either change the password for their bound phone
 * number or add a number. On creation it reads the login type and mobile number from UserCache,
 * sets a tips message and picks one of two sections: editL with the current number, or otherL with
 * an input for a new number. Each of the two action views passes data through the navigator to the
 * next screen and closes this one.
 */
package com.evdeto.ui.module.mycenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.data.api.PersonalAPI;
import com.evdeto.data.cache.UserCache;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.ui.misc.Navigator;

import javax.inject.Inject;

/**
 * 账户管理
 */
public class AccountManagerActivity extends BaseActivity implements View.OnClickListener {
    @Inject
    PersonalAPI personalAPI;
    @Inject
    Navigator navigator;
    @Inject
    RxCompenent rxCompenent;
    @Bind(R.id.tips)
    TextView tips;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.phoneNum)
    TextView phoneNumTxt;
    @Bind(R.id.phoneInput)
    TextView phoneInput;
    @Bind(R.id.psw_modify)
    TextView pswModify;
    @Bind(R.id.editL)
    RelativeLayout editL;
    @Bind(R.id.addPhoneInput)
    EditText addPhoneInput;
    @Bind(R.id.add_modify)
    TextView addModify;
    @Bind(R.id.addL)
    RelativeLayout addL;
    @Bind(R.id.warns)
    TextView warns;
    @Bind(R.id.otherL)
    RelativeLayout otherL;
    /**
     * Login type code read from UserCache: "0" gets the phone-number message, "1" to "3" get
     * third-party login messages, and any other value leaves tips unchanged.
     */
    private String unionType;
    private String phoneNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before any click uses navigator, and binding must come before
        // init, which writes to the bound views.
        getActivityGraph().inject(this);
        setContentView(R.layout.account_manage);
        ButterKnife.bind(this);
        init();
        setListener();
    }


    private void init() {
        getContentTitle().setText("帐号管理");
        unionType = UserCache.getUnionType();
        phoneNum = UserCache.getMobilephone();
        //根据类型判断显示哪种登录方式
        if (TextUtils.equals(unionType, "1")) {
            tips.setText("您已使用QQ登录乐炼");
        } else if (TextUtils.equals(unionType, "2")) {
            tips.setText("您已使用微信登录乐炼");
        } else if (TextUtils.equals(unionType, "3")) {
            tips.setText("您已使用微博登录乐炼");
        } else if (TextUtils.equals(unionType, "0")) {
            tips.setText("您使用手机号码登录乐炼");
        }
        // A third-party user with no stored number, e.g. unionType "2" and phoneNum "", gets the
        // add-number section. A phone login, or any user with a number, sees the edit section. A
        // null unionType counts as not "0".
        if (!TextUtils.equals(unionType, "0")&&TextUtils.isEmpty(phoneNum)){
            otherL.setVisibility(View.VISIBLE);
            editL.setVisibility(View.GONE);
        }else {
            otherL.setVisibility(View.GONE);
            editL.setVisibility(View.VISIBLE);
            phoneInput.setText(phoneNum);
        }
    }


    private void setListener() {
        pswModify.setOnClickListener(this);
        addModify.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.psw_modify:
                // The number shown in phoneInput is forwarded, and the extra is put on the
                // navigator before the navigation call.
                navigator.putExtra("phone_num", phoneInput.getText().toString());
                navigator.toPhoneSubmitActivity();
                finish();
                break;
            case R.id.add_modify:
                // This local shadows the phoneNum field, which stays unchanged.
                String phoneNum=addPhoneInput.getText().toString();
                // Only the length is checked. "1381234567" (10 characters) is rejected, while any
                // 11 characters pass, digits or not.
                if (TextUtils.isEmpty(phoneNum)||phoneNum.length()!=11){
                    Toast.makeText(this,"请输入正确的手机号码",Toast.LENGTH_SHORT).show();
                }else {
                    navigator.putExtra("phone_num", phoneNum);
                    // flag carries the login type, so the next screen receives it together with
                    // the new number.
                    navigator.putExtra("flag",unionType );
                    navigator.toModifyPswActivity();
                    finish();
                }
                break;
        }
    }
}
