/*
 * Drives one screen that either changes a password or binds a phone number to the account, with
 * the mode chosen by the FLAG extra. On creation it reads the phone number and flag from the
 * launching Intent, starts a 90-second countdown and requests a verification code. The code row
 * stays disabled until the countdown ends, then lets the user ask again. The confirm button sends
 * the entered code and password to PersonalAPI as either a password reset or an account binding.
 * Each request runs on the IO scheduler, is observed on the main thread and is added to the
 * activity's subscriptions; success closes the screen.
 */
package com.evdeto.ui.module.mycenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.data.api.PersonalAPI;
import com.evdeto.data.api.model.SuperParser;
import com.evdeto.data.cache.UserCache;
import com.evdeto.data.rxjava.ErrCallback;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxErr;
import com.evdeto.data.rxjava.RxSubscriber;
import com.evdeto.di.prefs.user.Mobilephone;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.ui.misc.Navigator;
import com.evdeto.ui.widget.LoadingDialog;
import com.f2prateek.rx.preferences.Preference;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 功能:修改密码/登录号码
 */

public class ModifyPswActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.code_icon)
    ImageView codeIcon;
    @Bind(R.id.code_edit)
    EditText codeEdit;
    @Bind(R.id.codeL)
    RelativeLayout codeL;
    @Bind(R.id.code_txt)
    TextView codeTxt;
    @Bind(R.id.time_txt)
    TextView timeTxt;
    @Bind(R.id.code_timeL)
    RelativeLayout codeTimeL;

    @Bind(R.id.psw_icon)
    ImageView pswIcon;
    @Bind(R.id.psw_edit)
    EditText pswEdit;
    @Bind(R.id.pswL)
    RelativeLayout pswL;

    @Bind(R.id.psw_icon2)
    ImageView pswIcon2;
    @Bind(R.id.psw_edit2)
    EditText pswEdit2;
    @Bind(R.id.pswL2)
    RelativeLayout pswL2;

    @Bind(R.id.authorL)
    RelativeLayout authorL;
    @Bind(R.id.register_text2)
    TextView registerText2;

    @Inject
    Navigator navigator;
    @Inject
    PersonalAPI personalAPI;
    @Inject
    RxErr rxErr;
    @Inject
    RxCompenent rxCompenent;
    /**
     * Seconds left in the resend countdown. timeCompute resets it to 90, and the timer task
     * decrements it once per second on the UI thread.
     */
    private int num = 90;
    private Timer timer;
    private String phoneNum;
    private String flag;//0 修改密码 其他，添加手机号码;
    /**
     * Intent extra keys the launcher supplies: PHONE_NUM is the number the code is sent to and the
     * account is changed for, and FLAG selects the mode, where "0" means password change.
     */
    public static final String PHONE_NUM = "phone_num";
    public static final String FLAG = "flag";
    private Intent intent;
    private LoadingDialog loadingDialog;
    @Inject
    @Mobilephone
    Preference<String> mobilePhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before init, because init calls authority, which uses the injected
        // personalAPI and rxCompenent.
        getActivityGraph().inject(this);
        setContentView(R.layout.activity_new_psw);
        // Views are bound only after setContentView so the lookups find the layout's views; init
        // and setListener both use those fields.
        ButterKnife.bind(this);
        init();
        setListener();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from posting view updates to an activity that is being
        // destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    private void init() {
        loadingDialog = new LoadingDialog(this, R.style.dialog_no_bg);
        intent = getIntent();
        phoneNum = intent.getStringExtra(PHONE_NUM);
        flag = intent.getStringExtra(FLAG);
        // TextUtils.equals treats a null flag as different from "0", so a missing extra selects
        // the phone-number mode.
        if (TextUtils.equals(flag, "0")) {
            //change password
            getContentTitle().setText("新密码");
        } else {
            //bind the account
            getContentTitle().setText("添加手机号码");
        }
        // The countdown starts before the request, so the code row is disabled straight away and
        // cannot be tapped again until 90 ticks have passed.
        timeCompute();
        authority(phoneNum);
    }

    private void setListener() {
        codeTimeL.setOnClickListener(this);
        registerText2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.code_timeL:
                timeCompute();
                authority(phoneNum);
                break;
            case R.id.register_text2:
                //确定
                String psw1 = pswEdit.getText().toString();
                String psw2 = pswEdit2.getText().toString();
                String code = codeEdit.getText().toString();
                String unionType = "0";
                // Flag "0" always resets the password. In the other mode the reset path is still
                // taken when UserCache already holds a mobile number. Only a user with no cached
                // number goes through bindAccount, which uses the text of pswEdit alone and union
                // type "0".
                if (TextUtils.equals(flag, "0")) {
                    changePsw(phoneNum, psw1, psw2, code);
                } else if (!TextUtils.isEmpty(UserCache.getMobilephone())) {
                    changePsw(phoneNum, psw1, psw2, code);
                } else {
                    //密码加密操作
                    String psw = encrypt(psw1);
                    bindAccount(phoneNum, psw, unionType, code);
                }
                break;
            default:
                break;
        }
    }

    private void changePsw(String phoneNum, String psw1, String psw2, String code) {
        // Both entries must match exactly, and two empty fields count as equal. On a match the
        // first entry is passed through encrypt and sent; otherwise a toast is shown and no
        // request goes out.
        if (TextUtils.equals(psw1, psw2)) {
            changePsw(phoneNum, encrypt(psw1), code);
        } else Toast.makeText(this, "信息输入不正确", Toast.LENGTH_SHORT).show();
    }


    private void timeCompute() {
        num = 90;
        codeTimeL.setEnabled(false);
        timeTxt.setVisibility(View.VISIBLE);
        timeTxt.setText(num + "");
        timer = new Timer();
        // The task first fires after one second and then every second. It runs on the Timer's own
        // thread, so the view changes are posted to the UI thread. Starting from 90, the ninetieth
        // tick brings num to 0, which re-enables the code row, hides the counter and stops this
        // timer.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        num -= 1;
                        timeTxt.setText(num + "");
                        if (num <= 0) {
                            codeTimeL.setEnabled(true);
                            timeTxt.setVisibility(View.GONE);
                            timer.cancel();
                            timer.purge();
                        }
                    }
                });
            }
        }, 1000, 1000);
    }


    //获取验证码
    private void authority(String phoneNum) {
        timeTxt.setVisibility(View.VISIBLE);
        codeTimeL.setEnabled(false);
        String token = "";
        // Errors are handled by the background error step before the success step runs. The
        // subscriber's onNext only delegates to RxSubscriber, so a successful request changes
        // nothing on this screen.
        getSubscriptions().add(personalAPI
                .phoneAuthority(phoneNum, token)
                .subscribeOn(Schedulers.io())
                .share()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxCompenent.applyBackgrandErrProcess())
                .compose(rxCompenent.applySuccessProcess())
                .subscribe(new RxSubscriber<SuperParser>(getApplication()) {
                    @Override
                    public void onNext(SuperParser superParser) {
                        super.onNext(superParser);
                    }
                })
        );
    }

    //忘记密码
    private void changePsw(String loginNumber, String psw, String authorCode) {
        // The dialog stays up until one of the callbacks below dismisses it: the error callback on
        // failure, or onNext on success.
        loadingDialog.setMessage("正在修改密码>>>");
        loadingDialog.show();
        String token = "";
        getSubscriptions().add(personalAPI
                .forgetPsw(loginNumber, psw, authorCode, token)
                .subscribeOn(Schedulers.io())
                .share()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxCompenent.applyErrProcess(new ErrCallback() {
                    @Override
                    public void call(SuperParser superParser) {
                        loadingDialog.dismiss();
                    }
                }))
                .compose(rxCompenent.applySuccessProcess())
                .subscribe(new RxSubscriber<SuperParser>() {
                    @Override
                    public void onNext(SuperParser superParser) {
                        super.onNext(superParser);
                        loadingDialog.dismiss();
                        Toast.makeText(ModifyPswActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                })
        );
    }

    //账号绑定
    private void bindAccount(final String phoneNum, String password, String unionType, String authorCode) {
        // The dialog is shown only when it exists, but both callbacks below dismiss it without
        // that check, relying on init having created it.
        if (loadingDialog != null) {
            loadingDialog.setMessage("正在绑定>>>");
            loadingDialog.show();
        }
        String token = "";
        getSubscriptions().add(personalAPI
                .bindAccount(phoneNum, password, unionType, authorCode, token)
                .subscribeOn(Schedulers.io())
                .share()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxCompenent.applyErrProcess(new ErrCallback() {
                    @Override
                    public void call(SuperParser superParser) {
                        // On failure, the info text of the parsed response is shown to the user;
                        // the reset path only closes the dialog instead.
                        loadingDialog.dismiss();
                        String info = superParser.getInfo();
                        Toast.makeText(ModifyPswActivity.this, info, Toast.LENGTH_SHORT).show();
                    }
                }))
                .compose(rxCompenent.applySuccessProcess())
                .subscribe(new RxSubscriber<SuperParser>() {
                    @Override
                    public void onNext(SuperParser superParser) {
                        super.onNext(superParser);
                        loadingDialog.dismiss();
                        // The bound number is written both to the injected @Mobilephone preference
                        // and to UserCache. Because onClick checks UserCache, a later confirm in
                        // phone-number mode takes the reset path rather than binding again.
                        mobilePhone.set(phoneNum);
                        UserCache.setMobilphone(phoneNum);
                        Toast.makeText(ModifyPswActivity.this, "绑定成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                })
        );
    }


}
