/*
 * Welcome screen with a four-page pager and three ways in: phone registration, ordinary login, and
 * a WEIXIN login through Umeng. The pager pages are inflated in initView. Page changes and
 * indicator clicks keep the four indicator images in step. Third-party login is a chain of
 * asynchronous steps: authorization and profile retrieval, then register with the openid. If the
 * user already exists, the chain goes straight to login; otherwise it uploads profile details,
 * downloads the avatar, uploads it to UpYun, sets it, and then logs in. The loading dialog is kept
 * open across the chain, and a successful login saves the profile, opens the personal centre and
 * finishes all tracked activities.
 */
package com.evdeto.ui.module.home;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;

import com.evdeto.Config;
import com.evdeto.R;
import com.evdeto.data.api.PersonalAPI;
import com.evdeto.data.api.model.RegisterParser;
import com.evdeto.data.api.model.SuperParser;
import com.evdeto.data.api.model.ThirdParser.WeixinParser;
import com.evdeto.data.api.model.UserParser;
import com.evdeto.data.cache.UserCache;
import com.evdeto.data.rxjava.ErrCallback;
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
import com.evdeto.ui.module.home.adapter.ViewPagerAdapter;
import com.evdeto.ui.widget.LoadingDialog;
import com.evdeto.util.ActivityUtils;
import com.evdeto.util.DESEncrypt;
import com.evdeto.util.UmengUtils;
import com.evdeto.util.UpYunLoadUtils;
import com.f2prateek.rx.preferences.Preference;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.Call;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//<editor-fold desc="欢迎引导页">
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Backend calls used by the login chain: register, personDetailModify, modifyAvatar and login.
     */
    @Inject
    PersonalAPI personalAPI;
    /**
     * Supplies the applyErrProcess and applySuccessProcess transformers that every request chain
     * here composes, routing failures to an ErrCallback and successes to the subscriber.
     */
    @Inject
    RxCompenent rxCompenent;
    /**
     * These user preferences are only written in login's success handler, each from the matching
     * UserParser getter.
     */
    @Mobilephone
    @Inject
    Preference<String> mobilePhone;
    @UserPsw
    @Inject
    Preference<String> userPsw;
    @UserId
    @Inject
    Preference<String> userId;
    @Sid
    @Inject
    Preference<String> sid;
    /**
     * Receives the DES-encrypted openid rather than a value from the login response.
     */
    @UserAccount
    @Inject
    Preference<String> userAccount;
    @UserType
    @Inject
    Preference<String> userType;
    @UserName
    @Inject
    Preference<String> userName;
    @Avatar
    @Inject
    Preference<String> avatar;
    @Sex
    @Inject
    Preference<String> prefSex;
    @Height
    @Inject
    Preference<String> height;
    @Weight
    @Inject
    Preference<String> weight;
    @Address
    @Inject
    Preference<String> prefAddress;
    @Birthday
    @Inject
    Preference<String> birthday;
    @GmtModified
    @Inject
    Preference<String> gmtModified;
    @GmtCreated
    @Inject
    Preference<String> gmtCreated;
    @UnionType
    @Inject
    Preference<String> unionType;
    @AvailableBalance
    @Inject
    Preference<String> availableBalance;
    @ImToken
    @Inject
    Preference<String> imToken;
    /**
     * Filled by MainActivity$$ViewBinder; setListener and init dereference these, so they must
     * already be bound when onCreate calls them.
     */
    @Bind(R.id.phone_registerL)
    LinearLayout phoneRegisterL;
    @Bind(R.id.other_login_layout)
    LinearLayout otherLoginLayout;
    @Bind(R.id.micro_ion)
    ImageView microIon;
    @Bind(R.id.micro_login_layout)
    LinearLayout microLoginLayout;
    @Bind(R.id.radio1)
    ImageView radio1;
    @Bind(R.id.radio2)
    ImageView radio2;
    @Bind(R.id.radio3)
    ImageView radio3;
    @Bind(R.id.radio4)
    ImageView radio4;
    @Bind(R.id.radioL)
    RelativeLayout radioL;
    @Bind(R.id.welcome)
    RelativeLayout welcome;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    /**
     * The four pager pages; initView builds viewList before init passes it to ViewPagerAdapter, so
     * initView has to run first.
     */
    private View view1, view2, view3, view4;
    private List<View> viewList;
    private ViewPagerAdapter adapter;
    private LoadingDialog dialog;
    /**
     * Holds the third-party profile set in the info callback; register, the avatar download and
     * every fallback login read the openid, name, sex, city and head URL from it.
     */
    private WeixinParser weixinParser;
    /**
     * Obtained in init and used both to start authorization and to receive activity results, so it
     * must exist before either happens.
     */
    private UMShareAPI umShareAPI = null;
    private SHARE_MEDIA platform = null;
    /**
     * Becomes true once Umeng reports authorization or profile success. onResume reads it so that
     * resuming after that point does not dismiss the dialog while the request chain is still
     * running.
     */
    private boolean isAuthority = false;

    @Inject
    Navigator navigator;

    /**
     * The graph injection must come before init and setListener, which use navigator and the
     * UMShareAPI field. initView must come before init, which hands viewList to the adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityGraph().inject(this);
        // Window.setStatusBarColor exists only from API 21, hence the version check around the
        // annotated helper.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setStatusBarColor(getWindow());
        }
        setContentView(R.layout.activity_welcom);
        ActivityUtils.addActivity(this);
        initView();
        init();
        setListener();
    }

    /**
     * Hides the shared action bar and creates the dialog, parser and adapter that the click and
     * network handlers later use.
     */
    private void init() {
        getMainActionbar().setVisibility(View.GONE);
        dialog = LoadingDialog.create(this);
        weixinParser = new WeixinParser();
        adapter = new ViewPagerAdapter(viewList);
        viewPager.setAdapter(adapter);
        umShareAPI = UMShareAPI.get(this);
    }

    private void initView() {
        view1 = View.inflate(this, R.layout.view_pager1, null);
        view2 = View.inflate(this, R.layout.view_pager2, null);
        view3 = View.inflate(this, R.layout.view_pager3, null);
        view4 = View.inflate(this, R.layout.view_pager4, null);
        viewList = new ArrayList<>();
        viewList.add(view1);
        viewList.add(view2);
        viewList.add(view3);
        viewList.add(view4);
    }

    private void setListener() {
        phoneRegisterL.setOnClickListener(this);
        microLoginLayout.setOnClickListener(this);
        otherLoginLayout.setOnClickListener(this);
        radio1.setOnClickListener(this);
        radio2.setOnClickListener(this);
        radio3.setOnClickListener(this);
        radio4.setOnClickListener(this);
        viewPager.addOnPageChangeListener(changeListener);
    }

    /**
     * Dismisses a dialog that is still showing only if authorization never succeeded, for example
     * when the user comes back before the Umeng callbacks fire. After success, the chain's own
     * handlers close it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.e("onResume","onResume");
        if (dialog != null && dialog.isShowing()) {
            if (!isAuthority) {
                dialog.dismiss();
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static void setStatusBarColor(Window window) {
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Routes each registered click. The four indicator images select pages 0 to 3, and the
     * resulting onPageSelected call updates their backgrounds.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.phone_registerL:
                navigator.toRegisterActivity();
                break;
            case R.id.other_login_layout:
                navigator.toLoginActivity();
                break;
            case R.id.micro_login_layout:
                platform = SHARE_MEDIA.WEIXIN;
                doOauthVerify(platform);
                break;
            case R.id.radio1:
                viewPager.setCurrentItem(0);
                break;
            case R.id.radio2:
                viewPager.setCurrentItem(1);
                break;
            case R.id.radio3:
                viewPager.setCurrentItem(2);
                break;
            case R.id.radio4:
                viewPager.setCurrentItem(3);
                break;
            default:
                break;
        }
    }

    /**
     * Shows a non-cancelable dialog and starts Umeng authorization for the given platform. Plain
     * authorization success only sets the flag. The profile callback stores the map and calls
     * register with the openid, which continues the chain. Error and cancel close the dialog and
     * end the attempt.
     */
    public void doOauthVerify(SHARE_MEDIA share_media) {
        dialog.setMessage("正在登陆>>>").setCancelable(false);
        dialog.show();
        UmengUtils.create(this, umShareAPI)
                .doAuthorMessage(share_media)
                .setOnAuthorSuccess(new UmengUtils.AuthorInterface() {
                    @Override
                    public void onAuthorSuccess(SHARE_MEDIA share_media, Map<String, String> map) {
                        isAuthority = true;
                    }
                })
                .setOnInfoMessage(new UmengUtils.InfoMessageInterface() {
                    @Override
                    public void onInfoMessageSuccess(SHARE_MEDIA share_media, Map<String, String> map) {
                        isAuthority = true;
                        weixinParser.setWeiXinParser(map);
                        register(weixinParser.getOpenid());
                    }
                })
                .setOnError(new UmengUtils.ErrorInterface() {
                    @Override
                    public void showError(int showType) {
                        dialog.dismiss();
                    }
                })
                .setOnCancel(new UmengUtils.CancelInterface() {
                    @Override
                    public void showCancel(int showType) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Resets all four indicators to the unselected image and then marks the given one. For
     * example, page 2 leaves radio3 highlighted and the others plain.
     */
    private void setRadio(ImageView radio) {
        radio1.setBackgroundResource(R.mipmap.unnow_state_img);
        radio2.setBackgroundResource(R.mipmap.unnow_state_img);
        radio3.setBackgroundResource(R.mipmap.unnow_state_img);
        radio4.setBackgroundResource(R.mipmap.unnow_state_img);
        radio.setBackgroundResource(R.mipmap.now_state_img);
    }

    /**
     * Maps page positions 0 to 3 onto radio1 to radio4; any other position leaves the indicators
     * unchanged.
     */
    private ViewPager.OnPageChangeListener changeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            switch (position) {
                case 0:
                    setRadio(radio1);
                    break;
                case 1:
                    setRadio(radio2);
                    break;
                case 2:
                    setRadio(radio3);
                    break;
                case 3:
                    setRadio(radio4);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Registers the third-party id with fixed custType and unionType values and empty password,
     * invite code and app source.
     */
    private void register(String unionId) {
        String userPassword = "";
        String custType = "2";
        String unionType = "1";
        String inviteCode = "";
        String appSource = "";
        getSubscriptions().add(
                personalAPI.register(unionId, userPassword, custType, unionType, inviteCode, appSource)
                        .subscribeOn(Schedulers.io()).share().observeOn(AndroidSchedulers.mainThread())
                        .compose(rxCompenent.applyErrProcess(new ErrCallback() {
                            @Override
                            public void call(SuperParser superParser) {
                                // A null parser gives code -1 and null info. That fails the
                                // existing-user check, so the user sees the failure toast.
                                String info = superParser != null ? superParser.getInfo() : null;
                                int code = superParser != null ? superParser.getCode() : -1;
                                // Registration is rejected for a known account with code 0 and
                                // this info text; that case is treated as a returning user and
                                // logged in directly.
                                if (code == 0 && TextUtils.equals(info, "用户已存在")) {
                                    login(unionId);
                                } else {
                                    if (dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                    Toast.makeText(MainActivity.this, "登陆失败,请稍后再试", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }))
                        .compose(rxCompenent.applySuccessProcess())
                        .subscribe(new RxSubscriber<RegisterParser>() {
                            @Override
                            public void onNext(RegisterParser registerParser) {
                                super.onNext(registerParser);
                                // Keeps the sid from the register response in UserCache before the
                                // profile and avatar calls that follow.
                                UserCache.setSid(registerParser.getSid());
                                //注册完成后，将微信用户信息，传入后台并登录
                                String name = weixinParser.getName();
                                String sex = weixinParser.getSex();
                                String avatar = weixinParser.getHeadUrl();
                                String height = "";
                                String weight = "";
                                String birthday = "";
                                String address = weixinParser.getCity();
                                // Nicknames are capped at 12 characters; a 15-character WEIXIN
                                // name keeps only its first 12.
                                if (name.length() > 12) {
                                    name = name.substring(0, 12);
                                }
                                // Height, weight and birthday are sent empty. The city from the
                                // profile is passed as the address argument.
                                finishDetails(name, sex, height, weight, birthday, address);
                            }
                        }));
    }

    /**
     * Downloads the WEIXIN avatar into the cache directory under a name built from the millisecond
     * time when this field is created, plus .png.
     */
    private FileCallBack fileCallBack = new FileCallBack(Config.getCachePath(), System.currentTimeMillis() + ".png") {

        @Override
        public void onError(Call call, Exception e) {
            login(weixinParser.getOpenid());
        }

        @Override
        public void onResponse(File response) {//文件已下载，进行上传操作
            String filePath = response.getAbsolutePath();
            // Only a completion listener is registered, so the chain continues to changeAvatar and
            // login only when UpYun reports a URL.
            UpYunLoadUtils.create(getBaseContext()).upLoadFile(filePath).setCompleteListener(new UpYunLoadUtils.UpLoadSuccessInterface() {
                @Override
                public void upLoadComplete(String headUrl) {
                    changeAvatar(headUrl);
                }
            });
        }

        @Override
        public void inProgress(float progress, long total) {
        }
    };

    /**
     * Sets the uploaded avatar URL on the account. Success and error both end in login, so a
     * failed avatar update does not block entry.
     */
    private void changeAvatar(String headUrl) {
        String sessionId = "";
        getSubscriptions().add(
                personalAPI.modifyAvatar(headUrl, sessionId)
                        .subscribeOn(Schedulers.io())
                        .share().observeOn(AndroidSchedulers.mainThread())
                        .compose(rxCompenent.applyErrProcess(new ErrCallback() {
                            @Override
                            public void call(SuperParser superParser) {
                                login(weixinParser.getOpenid());
                            }
                        }))
                        .compose(rxCompenent.applySuccessProcess())
                        .subscribe(new RxSubscriber<SuperParser>() {
                            @Override
                            public void onNext(SuperParser superParser) {
                                super.onNext(superParser);
                                login(weixinParser.getOpenid());
                            }
                        })
        );
    }

    /**
     * Sends the trimmed WEIXIN profile to the backend. Success moves on to the avatar download,
     * while an error skips straight to login.
     */
    private void finishDetails(String name, String sex, String height, String weight, String birthday, String city) {
        String avatar = "";
        String sessionId = "";
        getSubscriptions().add(
                personalAPI.personDetailModify(name, sex, height, weight, birthday, city, sessionId)
                        .subscribeOn(Schedulers.io()).share().observeOn(AndroidSchedulers.mainThread())
                        .compose(rxCompenent.applyErrProcess(new ErrCallback() {
                            @Override
                            public void call(SuperParser superParser) {
                                login(weixinParser.getOpenid());
                            }
                        }))
                        .compose(rxCompenent.applySuccessProcess())
                        .subscribe(new RxSubscriber<SuperParser>() {
                            @Override
                            public void onNext(SuperParser superParser) {
                                super.onNext(superParser);
                                //成功后，将头像上传后台，并登录
                                OkHttpUtils.get().url(weixinParser.getHeadUrl()).build().execute(fileCallBack);
                            }
                        })
        );
    }

    /**
     * Logs in with the plain openid, while myUid, an encrypted form of the same id, is what gets
     * stored as the user account.
     */
    private void login(String unionId) {
        String userPassword = "";
        String appSource = "";
        final String myUid = DESEncrypt.encrypt(unionId, "YOUR_DES_KEY");
        getSubscriptions().add(
                personalAPI.login(unionId, userPassword, appSource)
                        .subscribeOn(Schedulers.io())
                        .share()
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(rxCompenent.applyErrProcess(new ErrCallback() {
                            // Ends the chain: closes the dialog if it is open and shows the
                            // failure toast; nothing else is retried.
                            @Override
                            public void call(SuperParser superParser) {
                                if (dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                Toast.makeText(MainActivity.this, "登陆失败,请稍后再试", Toast.LENGTH_SHORT).show();
                            }
                        }))
                        .compose(rxCompenent.applySuccessProcess())
                        .subscribe(new RxSubscriber<UserParser>() {
                            @Override
                            public void onNext(UserParser userParser) {
                                super.onNext(userParser);
                                userAccount.set(myUid);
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
                                // The dialog is dismissed before navigation so it does not outlive
                                // the attempt.
                                if (dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                // UserCache receives the whole parser, alongside the per-field
                                // preferences written above.
                                UserCache.setUserCache(userParser);
                                // Navigation starts the personal centre before finishAll closes
                                // every tracked activity, including this one, which was added in
                                // onCreate.
                                navigator.toMyCenterActivity();
                                ActivityUtils.finishAll();
                            }
                        }));
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("onPause","onPause");
    }

    /**
     * Passes results on to UMShareAPI so that the Umeng authorization started in doOauthVerify can
     * deliver its callbacks.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        umShareAPI.onActivityResult(requestCode, resultCode, data);
    }
}
//</editor-fold>
