/*
 * Handles the registration step after a phone number has been entered. On open it requests a
 * verification code for the number in the PHONE extra and starts a 90-tick countdown that keeps
 * the resend area disabled. Tapping register checks the typed code and password, then sends them
 * through PersonalAPI, with results delivered on the main thread through RxCompenent's error and
 * success transformers. On success the returned sid is saved to UserCache, the phone and password
 * are passed to the next screen through Navigator, and this activity finishes.
 */
package com.evdeto.ui.module.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.data.api.PersonalAPI;
import com.evdeto.data.api.model.RegisterParser;
import com.evdeto.data.api.model.SuperParser;
import com.evdeto.data.cache.UserCache;
import com.evdeto.data.rxjava.ErrCallback;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxSubscriber;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.ui.misc.Navigator;
import com.evdeto.ui.widget.LoadingDialog;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 *注册验证码输入界面
 */
public class AuthorityActivity extends BaseActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {

    /**
     * This key is read from the incoming intent and also used to pass the number on to the next
     * screen.
     */
    public static final String PHONE = "phone";
    public static final String PSW = "psw";

    /**
     * Holds the current countdown timer, so the tick handler and onDestroy can cancel it.
     */
    private Timer timer;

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
    @Bind(R.id.register_text)
    TextView registerText;
    @Bind(R.id.authorL)
    RelativeLayout authorL;
    @Bind(R.id.check_box)
    CheckBox checkBox;
    @Bind(R.id.focus_text)
    TextView focusText;
    @Bind(R.id.user_procotol)
    TextView userProcotol;

    @Inject
    PersonalAPI personalAPI;
    @Inject
    RxCompenent rxCompenent;
    @Inject
    Navigator navigator;

    /**
     * Seconds left in the countdown, changed only on the UI thread and reset to 90 when the
     * countdown ends.
     */
    private int timeNum = 90;
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes before setContentView and init, because init calls personalAPI through
        // getAuthorCode.
        getActivityGraph().inject(this);
        setContentView(R.layout.activity_authority);
        ButterKnife.bind(this);
        init();
        setListener();
    }

    private void init() {
        getContentTitle().setText("注册");
        phone = getIntent().getStringExtra(PHONE);
        // A code is requested as soon as the screen opens, for the number in the PHONE extra, and
        // the countdown starts with it; resend stays disabled until it reaches zero.
        getAuthorCode(phone);
        codeTimeL.setEnabled(false);
        setTimeStart();
        setListener();
    }

    private void setListener(){
        codeTimeL.setOnClickListener(this);
        registerText.setOnClickListener(this);
        userProcotol.setOnClickListener(this);
        checkBox.setOnCheckedChangeListener(this);
    }

    /**
     * 获取验证码
     */
    private void getAuthorCode(String ph){
        // The second argument is passed as an empty string. Errors and success are handled by the
        // shared transformers, and onNext only calls the base subscriber.
        Subscription subs = personalAPI.phoneAuthority(ph,"")
                .subscribeOn(Schedulers.io())
                .share()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxCompenent.<SuperParser>applyErrProcess())
                .compose(rxCompenent.<SuperParser>applySuccessProcess())
                .subscribe(new RxSubscriber<SuperParser>() {
                    @Override
                    public void onNext(SuperParser superParser) {
                        super.onNext(superParser);
                    }
                });
        // The subscription goes into the subscription collection the activity gets from
        // BaseActivity.
        getSubscriptions().add(subs);
    }

    /**
     * 注册
     */
    private void register(final String phoneNum,final String password,String authorCode){
        // The dialog is dismissed on each path: the error callback, onNext, and onError.
        final LoadingDialog loadingDialog = LoadingDialog.create(this);
        loadingDialog.show();
        // Only the encrypted form is sent, while the plain password is kept and passed on to the
        // next screen.
        String psw = encrypt(password);
        Subscription subs = personalAPI.register(phoneNum,psw,"0","1",authorCode,"")
                .subscribeOn(Schedulers.io())
                .share()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxCompenent.applyErrProcess(new ErrCallback() {
                    @Override
                    public void call(SuperParser superParser) {
                        loadingDialog.dismiss();
                        Toast.makeText(AuthorityActivity.this,
                                "注册失败,请稍后再试",Toast.LENGTH_SHORT).show();
                    }
                }))
                .compose(rxCompenent.<RegisterParser>applySuccessProcess())
                .subscribe(new RxSubscriber<RegisterParser>() {
                    @Override
                    public void onNext(RegisterParser registerParser) {
                        super.onNext(registerParser);
                        loadingDialog.dismiss();
                        // The sid is stored before navigating, so the next screen can find it in
                        // UserCache.
                        UserCache.setSid(registerParser.getSid());
                        // Extras are put on the navigator before the navigation call, which
                        // carries them to the next screen.
                        navigator.putExtra(PHONE,phoneNum);
                        navigator.putExtra(PSW,password);
                        navigator.toFinishDetailsActivity();
                        // Finishing removes this screen, so going back from the next screen does
                        // not return here.
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loadingDialog.dismiss();
                        Toast.makeText(AuthorityActivity.this,
                                "注册失败,请稍后再试",Toast.LENGTH_SHORT).show();
                    }
                });
        getSubscriptions().add(subs);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.code_timeL:
                // Resending disables the area again, shows the label that the previous countdown
                // hid, asks for a new code, and restarts the timer.
                codeTimeL.setEnabled(false);
                timeTxt.setVisibility(View.VISIBLE);
                getAuthorCode(phone);
                setTimeStart();
                break;
            case R.id.register_text:
                String authorCode = codeEdit.getText().toString();
                String psw = pswEdit.getText().toString();
                // All three values must be non-empty. Otherwise the user gets a single prompt and
                // no request is made.
                if(!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(authorCode) && !TextUtils.isEmpty(psw)){
                    // The length limits are inclusive: 6 or 12 characters pass, while 5 or 13 get
                    // the length toast.
                    if(psw.length() < 6 || psw.length() >12){
                        Toast.makeText(this,"请输入长度为6~12位的密码",Toast.LENGTH_SHORT).show();
                    }else {
                        register(phone,psw,authorCode);
                    }
                }else {
                    Toast.makeText(this,"请输入验证码或密码",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.user_procotol:
                // The agreement link opens AboutPrivateActivity.
                navigator.toAboutPrivateActivity();
                break;

        }
    }

    /**
     *验证码倒计时
     */
    private void setTimeStart(){
        // A new Timer is created on each start, because a Timer cannot be reused once cancelled.
        timer = new Timer();
        // With delay 0 and period 1000, the first tick runs at once. Trace: 90 becomes 89 and
        // shows "(89)", then one second per tick until the tick that reaches 0 resets the count.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's own thread, so view changes and the counter update
                // are posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        timeNum--;
                        if(timeNum > 0){
                            timeTxt.setText("("+timeNum+")");
                        }else {
                            // Resetting to 90 before cancelling means the next countdown starts
                            // full.
                            timeNum = 90;
                            // cancel stops further ticks, and purge drops the cancelled task from
                            // the timer's queue.
                            timer.cancel();
                            timer.purge();
                            codeTimeL.setEnabled(true);
                            timeTxt.setVisibility(View.GONE);
                        }
                    }
                });
            }
        },0,1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is null if no countdown was ever started. Cancelling stops ticks from touching
        // views after destroy.
        if (timer != null){
            timer.cancel();
            timer.purge();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The register control is enabled exactly while the agreement box is checked.
        if(isChecked){
            registerText.setEnabled(true);
        }else {
            registerText.setEnabled(false);
        }
    }
}
