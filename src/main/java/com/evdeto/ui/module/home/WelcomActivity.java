/*
 * Splash screen that may log in again in the background and then opens either the personal center
 * or the main screen. init starts a login only when a session id (sid) is stored, and it always
 * schedules a one-shot timer for 3 seconds. The timer task and the login callbacks share the flags
 * loginPending, timeUp and isLogin, and both run on the UI thread. If the timer fires while a
 * login is still pending, it sets timeUp and leaves navigation to finishLogin, which runs when the
 * login ends. onResume sends the same login again when a pause has ended a pending one.
 */
package com.evdeto.ui.module.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.data.api.PersonalAPI;
import com.evdeto.data.api.model.SafeParser;
import com.evdeto.data.api.model.UserParser;
import com.evdeto.data.cache.UserCache;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxSubscriber;
import com.evdeto.di.prefs.user.Address;
import com.evdeto.di.prefs.user.AvailableBalance;
import com.evdeto.di.prefs.user.Avatar;
import com.evdeto.di.prefs.user.Birthday;
import com.evdeto.di.prefs.user.GmtCreated;
import com.evdeto.di.prefs.user.GmtModified;
import com.evdeto.di.prefs.user.Height;
import com.evdeto.di.prefs.user.ImToken;
import com.evdeto.di.prefs.user.Mobilephone;
import com.evdeto.di.prefs.user.Sex;
import com.evdeto.di.prefs.user.Sid;
import com.evdeto.di.prefs.user.UnionType;
import com.evdeto.di.prefs.user.UserAccount;
import com.evdeto.di.prefs.user.UserId;
import com.evdeto.di.prefs.user.UserName;
import com.evdeto.di.prefs.user.UserPsw;
import com.evdeto.di.prefs.user.UserType;
import com.evdeto.di.prefs.user.Weight;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.ui.misc.Navigator;
import com.evdeto.util.DESEncrypt;
import com.f2prateek.rx.preferences.Preference;
import com.umeng.socialize.PlatformConfig;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WelcomActivity extends BaseActivity {

    @Inject PersonalAPI personalAPI;
    @Inject Navigator navigator;
    @Inject RxCompenent rxCompenent;
    @Inject @UserId Preference<String> userId;
    @Inject @UnionType Preference<String> unionType;
    @Inject @Sid Preference<String> sid;
    @Inject @UserType Preference<String> userType;
    @Inject @UserName Preference<String> userName;
    @Inject @Avatar Preference<String> avatar;
    @Inject @Sex Preference<String> prefSex;
    @Inject @Mobilephone Preference<String> mobilePhone;
    @Inject @Height Preference<String> height;
    @Inject @Weight Preference<String> weight;
    @Inject @Birthday Preference<String> birthday;
    @Inject @ImToken Preference<String> imToken;
    @Inject @Address Preference<String> prefAddress;
    @Inject @GmtCreated Preference<String> gmtCreated;
    @Inject @GmtModified Preference<String> gmtModified;
    @Inject @AvailableBalance Preference<String> availableBalance;
    @Inject @UserPsw Preference<String> userPsw;
    @Inject @UserAccount Preference<String> userAccount;

    @Bind(R.id.welcome) ImageView welcome;
    private Timer timer;
    /**
     * Set only by a successful login response; it decides between the personal center and the main
     * screen.
     */
    private boolean isLogin=false;
    /**
     * True from the start of login until the first finishLogin call; while true, the timer task
     * does not navigate.
     */
    private boolean loginPending=false;
    /**
     * Set only when the timer fires during a pending login, so that finishLogin knows it must do
     * the navigation.
     */
    private boolean timeUp=false;
    /**
     * The plain phone and password of the last login call, kept so onResume can repeat the same
     * request.
     */
    private String loginPhone, loginPsw;
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to come before init, because init reads the injected preferences and
        // personalAPI straight away.
        getActivityGraph().inject(this);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);

        getMainActionbar().setVisibility(View.GONE);


        init();
    }


    private void init() {

        // The stored account is the DES-encrypted phone that login saves in userAccount, so it is
        // decrypted here before it is sent again.
        String myaccount= DESEncrypt.decrypt(userAccount.get(), "YOUR_DES_KEY");
        String myPsw=userPsw.get();
        String myType=unionType.get();
        // With no stored sid there is no login, so isLogin stays false and the timer later opens
        // the main screen.
        if (!TextUtils.isEmpty(sid.get())) {
            // only union type "0" logs in with the stored password
            if(TextUtils.equals(myType,"0")){
                login(myaccount, myPsw);
            }else {
                // Every union type other than "0" sends an empty password.
                login(myaccount, "");

            }

        }

        // A single task 3000 ms after init; onDestroy cancels it so it cannot navigate after the
        // activity is gone.
        timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Timer tasks run on the timer's own thread, so the flag checks and navigation
                    // are posted to the UI thread, where the login callbacks also run.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        // UI thread
                        timer.cancel();
                            // 立即释放所有定时调度的任务
                            timer.purge();
                        // Login still pending, e.g. the server answers only at 5 s: the timer sets
                        // timeUp at 3 s and finishLogin navigates at 5 s.
                        if(loginPending){
                            timeUp=true;
                            return;
                        }
                        // Both the sid and a successful login this run are required, e.g. a login
                        // that failed leaves isLogin false and goes to the main screen.
                        if(!TextUtils.isEmpty(sid.get())&&isLogin){
                            navigator.toMyCenterActivity();
                            finish();
                        }else {
                            navigator.toMainActivity();
                            finish();
                        }

                        }
                    });
                }
            }, 3000);

    }

    @Override protected void onResume() {
        // BaseActivity's onPause ends a login still under way, so it is asked again for finishLogin.
        boolean loginCut=loginPending&&getSubscriptions().isUnsubscribed();
        super.onResume();
        // loginCut is true only when a login was pending and the activity's subscription set is
        // already unsubscribed.
        if(loginCut){
            login(loginPhone, loginPsw);
        }
    }

    /**
     * Cancelling drops the pending task, so a timer that has not fired yet cannot open another
     * screen after the activity is destroyed.
     */
    @Override protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Called from onNext, onError and onCompleted; the guard lets only the first call of each
     * login act, so the onCompleted call after onNext just returns.
     */
    private void finishLogin() {
        if(!loginPending){
            return;
        }
        loginPending=false;
        // If the timer has not fired yet, only the pending flag is cleared and the timer task does
        // the routing; e.g. success at 1 s then timer at 3 s opens the personal center.
        if(timeUp){
            // Unlike the timer branch, this check uses only isLogin, because a successful response
            // has just written sid.
            if(isLogin){
                navigator.toMyCenterActivity();
            }else {
                navigator.toMainActivity();
            }
            finish();
        }
    }
    private void initDatas() {

        UserCache.setId(userId.get());
        UserCache.setUnionType(unionType.get());
        UserCache.setCustName(userName.get());
        UserCache.setCustType(userType.get());
        UserCache.setSid(sid.get());
        UserCache.setAvatar(avatar.get());
        UserCache.setSex(prefSex.get());
        UserCache.setMobilphone(mobilePhone.get());
        UserCache.setHeight(height.get());
        UserCache.setWeight(weight.get());
        UserCache.setBirthday(birthday.get());
        UserCache.setImToken(imToken.get());
        UserCache.setAddress(prefAddress.get());
        UserCache.setGmtCreated(gmtCreated.get());
        UserCache.setGmtModified(gmtModified.get());
        UserCache.setAvailableBalance(availableBalance.get());

    }


    /**
     * 获取appID和appKey
     */

    private void safeAuthority() {
        String userId= "";
        Subscription subscription = personalAPI.safeAuthority(userId).subscribeOn(Schedulers.io()).retry(1).share()
                .compose(rxCompenent.<SafeParser>applyErrProcess())
                .compose(rxCompenent.<SafeParser>applySuccessProcess())
                .subscribe(new RxSubscriber<SafeParser>() {
                    @Override public void onNext(SafeParser safeParser) {
                        super.onNext(safeParser);

                        String weixinAccount=safeParser.getWeixinKey();
                        String weixinSecret=safeParser.getWeixinSecret();
                        String weixinKey= DESEncrypt.decrypt(weixinAccount, "YOUR_DES_KEY");
                        String weixinPsw=DESEncrypt.decrypt(weixinSecret, "YOUR_DES_KEY");
                        PlatformConfig.setWeixin(weixinKey, weixinPsw);

                        String qqAccount=safeParser.getQqKey();
                        String qqSecret=safeParser.getQqSecret();
                        String qqKey=DESEncrypt.decrypt(qqAccount, "YOUR_DES_KEY");
                        String qqPsw=DESEncrypt.decrypt(qqSecret, "YOUR_DES_KEY");
                        PlatformConfig.setQQZone(qqKey, qqPsw);

                        String sinaAccount=safeParser.getWeiboKey();
                        String sinaSecret=safeParser.getWeiboSecret();
                        String sinaKey= DESEncrypt.decrypt(sinaAccount, "YOUR_DES_KEY");
                        String sinaPsw=DESEncrypt.decrypt(sinaSecret, "YOUR_DES_KEY");
                        PlatformConfig.setSinaWeibo(sinaKey, sinaPsw);

                        navigator.toMyCenterActivity();
                        finish();

                    }
                });
        getSubscriptions().add(subscription);

    }
    private void login(String phone,final String myPsw) {
        // The encrypted form is what onNext saves in userAccount, and init decrypts it on the next
        // start.
        final String myPhone=DESEncrypt.encrypt(phone, "YOUR_DES_KEY");
        // The state is set before subscribing, so a timer that fires during the request sees the
        // pending flag, and onResume has the values it needs to repeat the call.
        loginPending=true;
        loginPhone=phone;
        loginPsw=myPsw;
        // The request runs on the io scheduler and results come back on the main thread, so the
        // callbacks change the flags on the same thread as the timer task.
        Subscription subscription = personalAPI.login(phone,myPsw,"").subscribeOn(Schedulers.io()).share().observeOn(AndroidSchedulers.mainThread())
                .compose(rxCompenent.<UserParser>applyErrProcess())
                .compose(rxCompenent.<UserParser>applySuccessProcess())
                .subscribe(new RxSubscriber<UserParser>() {
                    @Override public void onNext(UserParser userParser) {
                        super.onNext(userParser);
                        // Set before finishLogin below, so the routing that finishLogin does picks
                        // the personal center.
                        isLogin=true;
                        // The whole response goes into UserCache and into the stored preferences,
                        // so the next start finds a sid and the account again.
                        UserCache.setUserCache(userParser);
                        userAccount.set(myPhone);
                        userPsw.set(myPsw);
                        userId.set(userParser.getId());
                        sid.set(userParser.getSid());
                        userType.set(userParser.getCustType());
                        userName.set(userParser.getCustName());
                        avatar.set(userParser.getAvatar());
                        prefSex.set(userParser.getSex());
                        mobilePhone.set(userParser.getMobilephone());
                        height.set(userParser.getHeight());
                        weight.set(userParser.getWeight());
                        birthday.set(userParser.getBirthday());
                        prefAddress.set(userParser.getAddress());
                        gmtCreated.set(userParser.getGmtCreated());
                        gmtModified.set(userParser.getGmtModified());
                        unionType.set(userParser.getUnionType());
                        availableBalance.set(userParser.getAvailableBalance());
                        imToken.set(userParser.getImToken());
                        finishLogin();
                    }
                    // On failure isLogin stays false, so once the timer has fired the user is sent
                    // to the main screen.
                    @Override public void onError(Throwable e) {
                        super.onError(e);
                        finishLogin();
                    }
                    @Override public void onCompleted() {
                        super.onCompleted();
                        finishLogin();
                    }
                });
        // Added to the activity's subscription set; onResume checks whether that set was
        // unsubscribed during a pause.
        getSubscriptions().add(subscription);
    }

}
