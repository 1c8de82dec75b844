/*
 * Shows the result of a payment from two string extras: "isSuccess" picks the success or failure
 * panel, and "payType" picks the title and message within it. onCreate injects, inflates the
 * layout, binds views, configures the panels in init and wires click handling in setListener.
 * Every button sets an activity result code and closes the screen, so the caller reads the outcome
 * in onActivityResult. Codes are 1 after success or after choosing the cancel-style buttons, and 2
 * or 3 from the retry button depending on payType.
 */
package com.evdeto.ui.module.challenge;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.ui.misc.Navigator;

import javax.inject.Inject;

public class PaySuccessActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.success_icon)
    ImageView successIcon;
    @Bind(R.id.success_title)
    TextView successTitle;
    @Bind(R.id.success_msg)
    TextView successMsg;
    @Bind(R.id.successMsgL)
    RelativeLayout successMsgL;
    @Bind(R.id.one_people_btn)
    TextView onePeopleBtn;
    @Bind(R.id.success_btn)
    TextView successBtn;
    @Bind(R.id.success_chose_L)
    LinearLayout successChoseL;
    @Bind(R.id.successL)
    RelativeLayout successL;
    @Bind(R.id.fail_icon)
    ImageView failIcon;
    @Bind(R.id.fail_title)
    TextView failTitle;
    @Bind(R.id.fail_msg)
    TextView failMsg;
    @Bind(R.id.fail_msgL)
    RelativeLayout failMsgL;
    @Bind(R.id.next_time_btn)
    TextView nextTimeBtn;
    @Bind(R.id.fail_btn)
    TextView failBtn;
    @Bind(R.id.btn_chose_L)
    LinearLayout btnChoseL;
    @Bind(R.id.failL)
    RelativeLayout failL;
    /**
     * These key values match the literals that init reads from the intent.
     */
    public static String IS_SUCCESS = "isSuccess";
    public static String PAY_TYPE = "payType";
    /**
     * Overwritten in init by getStringExtra, which yields null when the extra is absent;
     * TextUtils.equals treats null as matching nothing, so neither branch then runs.
     */
    private String isSuccess = "0";
    private String payType = "0";
    private Intent intent;
    @Inject
    Navigator navigator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityGraph().inject(this);
        setContentView(R.layout.pay_success_fail);
        ButterKnife.bind(this);
        init();
        setListener();
    }

    private void init() {
        intent = getIntent();
        isSuccess = intent.getStringExtra("isSuccess");
        payType = intent.getStringExtra("payType");
        // "1" shows the success panel, "0" shows the failure panel; any other value leaves both
        // panels as the layout defines them.
        if (TextUtils.equals(isSuccess, "1")) {
            getContentTitle().setText("支付成功");
            successL.setVisibility(View.VISIBLE);
            failL.setVisibility(View.GONE);
            // payType "0" and "1" each set their own title; other values keep the layout's title
            // text.
            if (TextUtils.equals(payType, "0")) {
                successTitle.setText("支付宝支付成功");
            } else if (TextUtils.equals(payType, "1")) {
                successTitle.setText("余额支付成功");
            }
        } else if (TextUtils.equals(isSuccess, "0")) {
            getContentTitle().setText("支付失败");
            successL.setVisibility(View.GONE);
            failL.setVisibility(View.VISIBLE);
            // On failure the message also changes with payType: "0" suggests retrying and "1"
            // suggests another payment method.
            if (TextUtils.equals(payType, "0")) {
                failTitle.setText("支付宝支付失败");
                failMsg.setText("可能信号不好,再来一次?");
            } else if (TextUtils.equals(payType, "1")) {
                failTitle.setText("余额支付失败");
                failMsg.setText("余额不足,换个方式支付");
            }
        }
    }

    private void setListener() {
        onePeopleBtn.setOnClickListener(this);
        successBtn.setOnClickListener(this);
        nextTimeBtn.setOnClickListener(this);
        failBtn.setOnClickListener(this);
        // The base activity's back image shares this click handler.
        getBackImg().setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case (R.id.btn_back):
                // Only a successful payment reports result 1 on back; after a failure the screen
                // closes without setting a result.
                if (TextUtils.equals(isSuccess, "1")) {
                    setResult(1);
                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.one_people_btn:
                setResult(1);
                break;
            case R.id.success_btn:
                // Opens the invite screen and then reports success to the caller before this
                // screen finishes.
                navigator.toInviteFriendsActivity();
                setResult(1);
                break;
            case R.id.next_time_btn:
                setResult(1);
                break;
            case R.id.fail_btn:
                // Retry reports 2 for payType "0" and 3 for every other value, including null.
                if (TextUtils.equals(payType, "0")) {
                    setResult(2);
                } else {
                    setResult(3);
                }
                break;
        }
        // Runs after the switch for every click, so each button closes the screen once its result
        // code is set.
        finish();
    }
}
