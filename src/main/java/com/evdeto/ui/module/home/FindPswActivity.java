/*
 * Drives a password-recovery screen: the user enters a phone number, taps the code area to request
 * a verification code, then enters the code and a new password twice and submits. onCreate injects
 * dependencies, binds the views, sets the title and code label, and registers this activity as the
 * click listener for the code area and the submit button. onClick sends each tap to one of the two
 * flows. Requesting a code stores the phone number, fires the code request and starts a
 * once-per-second countdown that keeps the code area disabled until it ends. Submitting checks the
 * inputs against the stored number and sends the encrypted new password; the screen closes on
 * success.
 */
package com.evdeto.ui.module.home;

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

import com.androidadvance.topsnackbar.TSnackbar;
import com.evdeto.R;
import com.evdeto.data.api.PersonalAPI;
import com.evdeto.data.api.model.SuperParser;
import com.evdeto.data.rxjava.ErrCallback;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxSubscriber;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.ui.misc.Navigator;
import com.evdeto.ui.widget.LoadingDialog;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FindPswActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The view fields and the injected fields are not private because the binder and the members
     * injector in this package write them directly.
     */
    @Bind(R.id.phone_icon)
    ImageView phoneIcon;
    @Bind(R.id.phone_input)
    EditText phoneInput;
    @Bind(R.id.phone_inputL)
    RelativeLayout phoneInputL;
    @Bind(R.id.code_txt)
    TextView codeTxt;
    @Bind(R.id.time_txt)
    TextView timeTxt;
    @Bind(R.id.codeL)
    RelativeLayout codeL;
    @Bind(R.id.code_icon)
    ImageView codeIcon;
    @Bind(R.id.code_input)
    EditText codeInput;
    @Bind(R.id.code_inputL)
    RelativeLayout codeInputL;
    @Bind(R.id.psw_icon)
    ImageView pswIcon;
    @Bind(R.id.psw_input)
    EditText pswInput;
    @Bind(R.id.psw_inputL)
    RelativeLayout pswInputL;
    @Bind(R.id.psw_icon2)
    ImageView pswIcon2;
    @Bind(R.id.psw_input2)
    EditText pswInput2;
    @Bind(R.id.psw_inputL2)
    RelativeLayout pswInputL2;
    @Bind(R.id.submit)
    TextView submit;
    @Bind(R.id.psw_searchL)
    RelativeLayout pswSearchL;
    /**
     * Set only by getAuthorCode after the length check passes, so it stays null until a code has
     * been requested; until then submit always fails validation.
     */
    private String phoneNum;
    private Timer timer;
    /**
     * Seconds left in the SMS countdown; the timer task decrements it and resets it to 90, always
     * on the UI thread.
     */
    private int timeNum = 90;
    private String firstPsw;
    private String secondPsw;
    private String code;

    @Inject
    RxCompenent rxCompenent;
    @Inject
    PersonalAPI personalAPI;
    private LoadingDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before anything uses rxCompenent or personalAPI. ButterKnife.bind
        // must follow setContentView because it looks the ids up in that layout. init must follow
        // bind because it writes to codeTxt.
        getActivityGraph().inject(this);
        setContentView(R.layout.activity_psw_search);
        ButterKnife.bind(this);
        init();
        setListener();
    }

    @Inject
    Navigator navigator;

    private void init() {
        dialog = LoadingDialog.create(this);
        getContentTitle().setText("找回密码");
        codeTxt.setText("获取验证码");
    }

    private void setListener() {
        codeL.setOnClickListener(this);
        submit.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.codeL:
                getAuthorCode();
                break;
            case R.id.submit:
                setSumbit();
                break;

        }
    }

    private void getAuthorCode() {
        String enteredNum = phoneInput.getText().toString();
        boolean isPhoneNum = judgePhone(enteredNum);
        if (isPhoneNum) {
            phoneNum = enteredNum;
            timeTxt.setVisibility(View.VISIBLE);
            // Keeping the code area disabled until the countdown ends stops a second tap from
            // sending another request and starting a second timer, which would replace the timer
            // field.
            codeL.setEnabled(false);
            authority(phoneNum);
            setTimeStart();
        } else {
            TSnackbar.make(getMainActionbar(), "请输入11位的手机号码", 0).show();
        }
    }

    /**
     * Only the length is checked: "12345678901" (11 characters) passes, while 10 or 12 characters
     * fail.
     */
    private boolean judgePhone(String phoneNum) {
        return !(phoneNum.length() != 11);
    }


    private void setSumbit() {
        firstPsw = pswInput.getText().toString();
        secondPsw = pswInput2.getText().toString();
        code = codeInput.getText().toString();
        // Order of checks: both password fields must match and be non-empty, the code must be
        // non-empty, and a phone number must already be captured. Only then is the length rule
        // applied, 6 to 12 characters inclusive, so a matching 5-character password gets the
        // length toast while a mismatch gets the generic one. The number sent is the one captured
        // when the code was requested, not the current input text.
        if (TextUtils.equals(firstPsw, secondPsw)
                && !TextUtils.isEmpty(firstPsw)
                && !TextUtils.isEmpty(code)
                && !TextUtils.isEmpty(phoneNum)) {

            if (firstPsw.length() >= 6 && firstPsw.length() <= 12) {
                findPsw(phoneNum, code, secondPsw);
            } else {
                Toast.makeText(this, "请输入长度为6~12位的密码", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "请输入正确的信息", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 网络验证
     */
    private void authority(String phoneNum) {
        // Result handling is left to rxCompenent's default error and success steps, and onNext
        // only forwards to RxSubscriber. Nothing on this screen reacts to the outcome, and the
        // countdown runs either way.
        getSubscriptions()
                .add(personalAPI.phoneAuthority(phoneNum, "").subscribeOn(Schedulers.io())
                        .share()
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(rxCompenent.applyErrProcess())
                        .compose(rxCompenent.applySuccessProcess())
                        .subscribe(new RxSubscriber<SuperParser>() {
                            @Override
                            public void onNext(SuperParser superParser) {
                                super.onNext(superParser);
                            }

                        }));
    }

    /**
     * 找回密码
     */
    private void findPsw(String phoneNum, String authorCode, String psw) {
        // The loading dialog is dismissed on each exit path: the error callback given to
        // applyErrProcess, onNext and onError.
        dialog.show();
        // encrypt is inherited from the base activity; the typed password is passed through it
        // before the request is built.
        String password = encrypt(psw);
        getSubscriptions()
                .add(personalAPI.forgetPsw(phoneNum, password, authorCode, "").subscribeOn(Schedulers.io())
                        .share()
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(rxCompenent.applyErrProcess(new ErrCallback() {
                            @Override
                            public void call(SuperParser superParser) {
                                dialog.dismiss();
                                Toast.makeText(FindPswActivity.this, "密码找回失败", Toast.LENGTH_SHORT).show();
                            }
                        }))
                        .compose(rxCompenent.applySuccessProcess())
                        .subscribe(new RxSubscriber<SuperParser>() {
                            @Override
                            public void onNext(SuperParser superParser) {
                                super.onNext(superParser);
                                dialog.dismiss();

                                FindPswActivity.this.finish();
                                Toast.makeText(FindPswActivity.this, "密码成功找回", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                dialog.dismiss();
                                Toast.makeText(FindPswActivity.this, "密码找回失败", Toast.LENGTH_SHORT).show();
                            }
                        }));
    }

    /**
     * 短信时间到时可以重新发送
     */
    private void setTimeStart() {
        // Worked run: with delay 0 and period 1000 ms, the first tick fires at once and takes
        // timeNum from 90 to 89, showing "(89)". Later ticks count down to "(1)". The tick that
        // reaches 0, about 89 seconds after the start, stops the timer, restores 90 for the next
        // request, re-enables the code area and hides the label.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's own background thread, so the timeNum change and
                // the view updates are posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        timeNum--;
                        if (timeNum > 0) {
                            timeTxt.setText("(" + timeNum + ")");
                        } else {
                            timeNum = 90;
                            timer.cancel();
                            timer.purge();
                            codeL.setEnabled(true);
                            timeTxt.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }, 0, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops ticks from touching views after the activity is destroyed; timer
        // is null if no code was ever requested.
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
    }
}
