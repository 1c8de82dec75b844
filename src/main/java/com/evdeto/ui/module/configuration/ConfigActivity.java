/*
 * Runs a settings screen: it shows the cache folder's size, clears that cache, toggles quiet hours
 * in the RongIM client, opens other screens or the app market, and signs the user out. onCreate
 * injects dependencies, sets the layout and binds views, in that order, before init builds two
 * dialogs and reads the stored quiet flag. Only then does setListener make this activity the
 * listener for the switch and for each clickable view. onClick dispatches on view id, including
 * the two texts inside the logout dialog. Sign-out deletes the cache, calls the server, and on
 * success wipes stored preferences and opens the login screen.
 */
package com.evdeto.ui.module.configuration;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evdeto.Config;
import com.evdeto.R;
import com.evdeto.data.api.PersonalAPI;
import com.evdeto.data.api.model.SuperParser;
import com.evdeto.data.api.model.UserParser;
import com.evdeto.data.cache.UserCache;
import com.evdeto.data.rxjava.ErrCallback;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxSubscriber;
import com.evdeto.di.prefs.config.IsQuiet;
import com.evdeto.di.prefs.user.Address;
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
import com.evdeto.di.prefs.user.UserId;
import com.evdeto.di.prefs.user.UserName;
import com.evdeto.di.prefs.user.UserType;
import com.evdeto.di.prefs.user.Weight;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.ui.misc.Navigator;
import com.evdeto.ui.widget.LoadingDialog;
import com.evdeto.util.ActivityUtils;
import com.evdeto.util.FileUtils;
import com.f2prateek.rx.preferences.Preference;
import com.kyleduo.switchbutton.SwitchButton;
import com.tbruyelle.rxpermissions.RxPermissions;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ConfigActivity extends BaseActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {

    @Bind(R.id.msg_sendTxt)
    TextView msgSendTxt;
    @Bind(R.id.switch_btn)
    SwitchButton switchBtn;
    @Bind(R.id.msg_sendL)
    RelativeLayout msgSendL;
    @Bind(R.id.deleteCacheTxt)
    TextView deleteCacheTxt;
    @Bind(R.id.flowTxt)
    TextView flowTxt;
    @Bind(R.id.cache_arrow)
    ImageView cacheArrow;
    @Bind(R.id.deleteCacheL)
    RelativeLayout deleteCacheL;
    @Bind(R.id.aboutLe)
    TextView aboutLe;
    @Bind(R.id.about_arrow)
    ImageView aboutArrow;
    @Bind(R.id.aboutLeL)
    RelativeLayout aboutLeL;
    @Bind(R.id.leLComent)
    TextView leLComent;
    @Bind(R.id.leL_arrow)
    ImageView leLArrow;
    @Bind(R.id.leLCommentL)
    RelativeLayout leLCommentL;
    @Bind(R.id.feedBackTxt)
    TextView feedBackTxt;
    @Bind(R.id.feedBack_arrow)
    ImageView feedBackArrow;
    @Bind(R.id.feedBackL)
    RelativeLayout feedBackL;
    @Bind(R.id.helpTxt)
    TextView helpTxt;
    @Bind(R.id.help_arrow)
    ImageView helpArrow;
    @Bind(R.id.helpL)
    RelativeLayout helpL;
    @Bind(R.id.loginout)
    Button loginout;
    @Bind(R.id.account_managerTxt)
    TextView accountManagerTxt;
    @Bind(R.id.account_arrow)
    ImageView accountArrow;
    @Bind(R.id.account_manager)
    RelativeLayout accountManager;
    @Bind(R.id.third_Txt)
    TextView thirdTxt;
    @Bind(R.id.third_arrow)
    ImageView thirdArrow;
    @Bind(R.id.third_manager)
    RelativeLayout thirdManager;
    /**
     * Handles every move to another screen here except the market link, which builds its own
     * Intent.
     */
    @Inject
    Navigator navigator;
    /**
     * Built once in init and shown around the cache deletion in the permission callback.
     */
    private Dialog dialog;
    private View dialogView;
    /**
     * Display string for the cache folder's size, recomputed after each deletion.
     */
    private String fileSize;
    /**
     * Logout confirmation; its cancel and confirm texts are looked up in outView by init and wired
     * in setListener, so init must run first.
     */
    private Dialog outDialog;
    private View outView;
    private TextView cancelTxt;
    private TextView confirmTxt;
    @Inject
    PersonalAPI personalAPI;
    @Inject
    RxCompenent rxCompenent;
    @Inject
    @Mobilephone
    Preference<String> mobilePhone;
    @Inject
    @ImToken
    Preference<String> imToken;
    @Inject
    @UserId
    Preference<String> userId;
    @Inject
    @UserName
    Preference<String> userName;
    @Inject
    @Avatar
    Preference<String> avatar;
    @Inject
    @Sex
    Preference<String> prefSex;
    @Inject
    @Address
    Preference<String> prefAddress;
    @Inject
    @Birthday
    Preference<String> birthday;
    @Inject
    @Height
    Preference<String> height;
    @Inject
    @Weight
    Preference<String> weight;
    @Inject
    @Sid
    Preference<String> sid;
    @Inject
    @UserType
    Preference<String> userType;
    @Inject
    @UnionType
    Preference<String> unionType;
    @Inject
    @GmtCreated
    Preference<String> gmtCreated;
    @Inject
    @GmtModified
    Preference<String> gmtModified;
    /**
     * Stored quiet-hours state; if it was never set, init leaves the switch at its layout default,
     * and the switch callbacks write it only after the IM client answers.
     */
    @Inject
    @IsQuiet
    Preference<Boolean> isQuiet;
    /**
     * Cleared completely on successful sign-out.
     */
    @Inject
    SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first because init reads isQuiet and later clicks use navigator.
        getActivityGraph().inject(this);
        setContentView(R.layout.activity_config);
        // Binding must follow setContentView so the ids can be found.
        ButterKnife.bind(this);
        // Registers this screen with ActivityUtils, whose finishAll is called on successful
        // sign-out.
        ActivityUtils.addActivity(this);
        init();
        // setListener needs cancelTxt and confirmTxt from init, and attaching the switch listener
        // only now keeps init's setCheckedImmediately calls from reaching onCheckedChanged.
        setListener();
    }

    private void init() {
        getContentTitle().setText("设置");
        dialog = new Dialog(this, R.style.Dialog);
        dialogView = LayoutInflater.from(this).inflate(R.layout.cache_delete_dialog, null);
        dialog.setContentView(dialogView);
        // The cache folder is measured once at start, and formatFileSize turns the byte total from
        // getFileSizes into the text shown in flowTxt.
        fileSize = FileUtils.formatFileSize(FileUtils.getFileSizes(new File(Config.getCachePath())));
        flowTxt.setText(fileSize);
        outDialog = new Dialog(this, R.style.dialog_no_bg);
        outView = LayoutInflater.from(this).inflate(R.layout.logout_dialog, null);
        cancelTxt = (TextView) outView.findViewById(R.id.cancelTxt);
        confirmTxt = (TextView) outView.findViewById(R.id.confirmTxt);
        outDialog.setContentView(outView);
        // If the flag has never been stored, the switch keeps its layout state; otherwise it takes
        // the stored value without animation.
        if (isQuiet.isSet()) {
            if (isQuiet.get()) {
                switchBtn.setCheckedImmediately(true);
            } else {
                switchBtn.setCheckedImmediately(false);
            }
        }
    }

    private void setListener() {
        switchBtn.setOnCheckedChangeListener(this);
        deleteCacheL.setOnClickListener(this);
        aboutLeL.setOnClickListener(this);
        leLCommentL.setOnClickListener(this);
        feedBackL.setOnClickListener(this);
        helpL.setOnClickListener(this);
        loginout.setOnClickListener(this);
        accountManager.setOnClickListener(this);
        thirdManager.setOnClickListener(this);
        // The dialog's texts share this listener, so onClick handles them by id alongside the
        // screen rows.
        cancelTxt.setOnClickListener(this);
        confirmTxt.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.deleteCacheL://清空图片、缓存
                // Write permission for external storage is requested before touching the cache
                // folder; the subscription joins the activity's others in getSubscriptions.
                getSubscriptions().add(RxPermissions.getInstance(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RxSubscriber<Boolean>() {
                            @Override
                            public void onNext(Boolean granted) {
                                super.onNext(granted);
                                if (granted) {
                                    dialog.show();
                                    FileUtils.deleteFile(Config.getCachePath());
                                    fileSize = FileUtils.formatFileSize(FileUtils.getFileSizes(new File(Config.getCachePath())));
                                    // flowTxt shows a fresh measurement rather than a fixed zero,
                                    // so any file left behind is still counted.
                                    flowTxt.setText(fileSize);
                                    dialog.dismiss();
                                } else {
                                    // Oups permission denied
                                    Toast.makeText(ConfigActivity.this, R.string.no_permission, Toast.LENGTH_LONG).show();
                                }
                            }
                        }));
                break;
            case R.id.account_manager://账户管理
                navigator.toAccountManagerActivity();
                break;
            case R.id.third_manager://第三方账户
                navigator.toAccountConfigActivity();
                break;
            case R.id.aboutLeL://关于
                navigator.toAboutLelActivity();
                break;
            case R.id.leLCommentL://去评价
                String mAddress = "market://details?id=" + getPackageName();
                Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                marketIntent.setData(Uri.parse(mAddress));
                startActivity(marketIntent);
                break;
            case R.id.feedBackL://意见反馈
                navigator.toFeedBackActivity();
                break;
            case R.id.helpL://帮助
                navigator.toHelpActivity();
                break;
            case R.id.loginout://退出登录
                // This only shows the confirmation; sign-out waits for confirmTxt.
                outDialog.show();
                break;
            case R.id.cancelTxt:
                outDialog.dismiss();
                break;
            case R.id.confirmTxt:
                outDialog.dismiss();
                // The cache is deleted before the server call, so it is gone even if sign-out then
                // fails.
                clearDatas();
                loginOut();
                break;
            default:
                break;
        }
    }

    /**
     * 清空数据
     */
    private void clearDatas() {
        // Removes only the cache folder; stored preferences are cleared later, on the success path
        // in loginOut.
        FileUtils.deleteFile(Config.getCachePath());
    }


    /**
     * 退出登录
     */
    private void loginOut() {
        // This local name hides the cache dialog field, so each dismiss in the callbacks below
        // closes this loading dialog.
        final LoadingDialog dialog = LoadingDialog.create(this);
        dialog.setMessage("正在退出>>>");
        dialog.show();
        // Work runs on the io scheduler, and results come back on the main thread because the
        // callbacks touch views and start navigation.
        getSubscriptions().add(personalAPI.loginOut("")
                .subscribeOn(Schedulers.io())
                .share()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxCompenent.<SuperParser>applyErrProcess(new ErrCallback() {
                    // The loading dialog is dismissed whenever applyErrProcess invokes this
                    // callback with the response.
                    @Override
                    public void call(SuperParser superParser) {
                        dialog.dismiss();
                    }
                }))
                .compose(rxCompenent.<SuperParser>applySuccessProcess())
                .subscribe(new RxSubscriber<SuperParser>() {
                    @Override
                    public void onNext(SuperParser superParser) {
                        // Order on success: close the loader, finish registered activities, reset
                        // the in-memory user, wipe SharedPreferences, then open the login screen.
                        super.onNext(superParser);
                        dialog.dismiss();
                        ActivityUtils.finishAll();
                        UserCache.setUserCache(new UserParser());
                        // commit writes synchronously, so the cleared preferences are on disk
                        // before the login screen starts.
                        preferences.edit().clear().commit();
                        navigator.toLoginActivity();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A stream error only hides the loader; preferences and the cached user
                        // stay as they were, and no screen is closed.
                        super.onError(e);
                        dialog.dismiss();
                    }
                }));
    }

    /**
     * Reached on user toggles and on setChecked calls made while this activity is the listener;
     * isQuiet changes only after the IM client reports a result.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {//免打扰开启
            // Quiet hours start at the current time of day in 24-hour HH:mm:ss form; for example,
            // half past nine in the evening gives 21:30:05.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
            RongIM.getInstance().getRongIMClient().setNotificationQuietHours(
                    simpleDateFormat.format(new Date()), 1439, new RongIMClient
                            .OperationCallback() {
                        @Override
                        public void onSuccess() {
                            // The stored flag flips only once the client confirms.
                            isQuiet.set(true);
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            // The listener is off during the revert, as in init(), so the revert
                            // sends no remove request.
                            switchBtn.setOnCheckedChangeListener(null);
                            switchBtn.setChecked(false);
                            switchBtn.setOnCheckedChangeListener(ConfigActivity.this);
                            isQuiet.set(false);
                        }
                    });
        } else {//免打扰关闭
            // Turning the switch off asks the client to remove quiet hours instead of setting a
            // new period.
            RongIM.getInstance().getRongIMClient().
                    removeNotificationQuietHours(new RongIMClient.OperationCallback() {
                        @Override
                        public void onSuccess() {
                            // As when enabling, the flag is stored only on success.
                            isQuiet.set(false);
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            // As above, the revert sends no new quiet-hours request.
                            switchBtn.setOnCheckedChangeListener(null);
                            switchBtn.setChecked(true);
                            switchBtn.setOnCheckedChangeListener(ConfigActivity.this);
                            isQuiet.set(true);
                            // Unlike a failure while enabling, this failure also shows a toast.
                            Toast.makeText(ConfigActivity.this, R.string.im_unavailable,
                                    Toast.LENGTH_LONG).show();
                        }
                    });
        }

    }
}
