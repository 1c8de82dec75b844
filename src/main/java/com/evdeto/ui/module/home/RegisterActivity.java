/*
 * Registers or logs in a user through a QQ, WeChat or Weibo authorization, or hands a typed phone
 * number to a separate verification screen. A social icon click stores the platform and starts
 * authorization; when profile info arrives, that platform's parser yields an id and a union type
 * that go to the register call. A new account is sent the parsed profile, then the avatar is
 * downloaded, uploaded and set, and the shown branches then end in login, which saves the returned
 * user into the injected preferences and opens the user center. The fields platform, uid and
 * headUrl carry state between these asynchronous steps, so each must be set before a later step
 * reads it.
 */
package com.evdeto.ui.module.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evdeto.Config;
import com.evdeto.R;
import com.evdeto.data.api.PersonalAPI;
import com.evdeto.data.api.model.FollowListParser;
import com.evdeto.data.api.model.FollowerListParser;
import com.evdeto.data.api.model.RegisterParser;
import com.evdeto.data.api.model.SuperParser;
import com.evdeto.data.api.model.ThirdParser.QQParser;
import com.evdeto.data.api.model.ThirdParser.SinaParser;
import com.evdeto.data.api.model.ThirdParser.WeixinParser;
import com.evdeto.data.api.model.UserParser;
import com.evdeto.data.cache.FocusAndFansCache;
import com.evdeto.data.cache.UserCache;
import com.evdeto.data.rxjava.ErrCallback;
import com.evdeto.data.rxjava.Pages;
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
import com.evdeto.di.prefs.user.UserType;
import com.evdeto.di.prefs.user.Weight;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.ui.misc.Navigator;
import com.evdeto.ui.widget.LoadingDialog;
import com.evdeto.util.ActivityUtils;
import com.evdeto.util.DESEncrypt;
import com.evdeto.util.UmengUtils;
import com.evdeto.util.UpYunLoadUtils;
import com.f2prateek.rx.preferences.Preference;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.Call;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 注册页面，用第三方注册
 * 这个界面判断用户是否存在，用户不存在，注册。用户存在或注册后登陆。
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

    /**
     * Preferences written by login from the server's user record; each qualifier annotation
     * selects which stored preference the injected instance refers to.
     */
    @UserId
    @Inject
    Preference<String> userId;
    @Sid
    @Inject
    Preference<String> sid;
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
    @Mobilephone
    @Inject
    Preference<String> mobilePhone;
    @Height
    @Inject
    Preference<String> height;
    @Weight
    @Inject
    Preference<String> weight;
    @Birthday
    @Inject
    Preference<String> birthday;
    @Address
    @Inject
    Preference<String> prefAddress;
    @GmtCreated
    @Inject
    Preference<String> gmtCreated;
    @GmtModified
    @Inject
    Preference<String> gmtModified;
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
     * Views assigned by the generated binder when ButterKnife.bind runs in onCreate.
     */
    @Bind(R.id.phone_icon)
    ImageView phoneIcon;
    @Bind(R.id.phone_edit)
    EditText phoneEdit;
    @Bind(R.id.phone_registerL)
    RelativeLayout phoneRegisterL;
    @Bind(R.id.viewLine)
    View viewLine;
    @Bind(R.id.code_btn)
    TextView codeBtn;
    @Bind(R.id.line1)
    View line1;
    @Bind(R.id.quick_register)
    TextView quickRegister;
    @Bind(R.id.quick_registerL)
    LinearLayout quickRegisterL;
    @Bind(R.id.qq)
    ImageView qq;
    @Bind(R.id.weixin)
    ImageView weixin;
    @Bind(R.id.weibo)
    ImageView weibo;
    @Bind(R.id.icon_layout)
    LinearLayout iconLayout;
    @Bind(R.id.line3)
    View line3;
    @Bind(R.id.details)
    LinearLayout details;
    @Bind(R.id.user_procotol)
    TextView userProcotol;
    @Inject
    Navigator navigator;
    @Bind(R.id.clear_btn)
    ImageButton clearBtn;

    @Inject
    RxCompenent rxComponent;//获得统一RxCompenent
    @Inject
    PersonalAPI personalAPI;

    private String phoneCode; //验证码获取的电话
    private LoadingDialog dialog;
    private UMShareAPI umShareAPI = null;
    private UmengUtils umengUtils;
    /**
     * Set by onClick before authorization starts and read again in register's success path, so it
     * names the platform whose parser holds the profile.
     */
    private SHARE_MEDIA platform = null;
    /**
     * Third-party id taken from the latest profile callback; the login calls after the detail,
     * download and avatar steps all reuse it.
     */
    private String uid;
    private QQParser qqParser;
    private SinaParser sinaParser;
    private WeixinParser weixinParser;
    private int pageNo = 1;
    private int pageSize = 30;
    private boolean isAuthority = false; //判断是否执行授权成功
    /**
     * Filled by setDetailsDatas and read by the avatar download in finishDetails' success path.
     */
    private String headUrl = ""; //头像信息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first so the preferences, API, navigator and Rx component are ready
        // before init and the listeners use them.
        getActivityGraph().inject(this);
        Fresco.initialize(this);
        setContentView(R.layout.activity_register);
        ActivityUtils.addActivity(this);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout; init and setListener then rely on the bound fields.
        ButterKnife.bind(this);
        init();
        setListener();
    }

    /**
     * Creates the loading dialog, the share helper and one parser per platform; doOauthVerify and
     * its callbacks expect all of these to be non-null.
     */
    private void init() {
        getContentTitle().setText("注册");
        dialog = LoadingDialog.create(RegisterActivity.this);
        umShareAPI = UMShareAPI.get(RegisterActivity.this);
        umengUtils = UmengUtils.create(RegisterActivity.this, umShareAPI);
        weixinParser = new WeixinParser();
        qqParser = new QQParser();
        sinaParser = new SinaParser();
    }

    /**
     * The six click listeners all route to onClick, and text changes in the phone field drive the
     * clear button's visibility.
     */
    private void setListener() {
        codeBtn.setOnClickListener(this);
        qq.setOnClickListener(this);
        weixin.setOnClickListener(this);
        weibo.setOnClickListener(this);
        userProcotol.setOnClickListener(this);
        clearBtn.setOnClickListener(this);
        phoneEdit.addTextChangedListener(this);
    }

    @Override
    public void onClick(View view) {
        // A social icon stores its platform in the field before authorizing, because register's
        // success path reads that field rather than a parameter.
        switch (view.getId()) {
            case R.id.user_procotol:
                navigator.toAboutUserProtocolActivity();
                break;
            case R.id.qq:
                platform = SHARE_MEDIA.QQ;
                doOauthVerify(platform);
                break;
            case R.id.weixin:
                platform = SHARE_MEDIA.WEIXIN;
                doOauthVerify(platform);
                break;
            case R.id.weibo:
                platform = SHARE_MEDIA.SINA;
                doOauthVerify(platform);
                break;
            case R.id.clear_btn:
                phoneEdit.setText("");
                break;
            // Only an entry of exactly 11 characters passes; a 10-character entry shows the toast.
            // The number goes to the verification screen as the "phone" extra, and emptying the
            // field afterwards hides the clear button through the text watcher.
            case R.id.code_btn:
                phoneCode = phoneEdit.getText().toString();
                if (phoneCode.length() == 11) {
                    navigator.putExtra("phone", phoneCode);
                    navigator.toAuthrityActivity();
                    phoneEdit.setText("");
                } else {
                    Toast.makeText(RegisterActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    /**
     * Shows a non-cancelable loading dialog and starts authorization through the share helper,
     * chaining callbacks for authorization, profile info, cancel and error. Only cancel and error
     * dismiss the dialog here; on success it stays up until register, login or onResume dismisses
     * it.
     */
    public void doOauthVerify(SHARE_MEDIA share_media) {
        dialog.setMessage("正在登陆").setCancelable(false);
        dialog.show();
        umengUtils.doAuthorMessage(share_media).setOnAuthorSuccess(new UmengUtils.AuthorInterface() {
            @Override
            public void onAuthorSuccess(SHARE_MEDIA share_media, Map<String, String> map) {
                Log.e("授权", "授权成功");
                // Lets onResume dismiss the dialog once the user is back on this screen.
                isAuthority = true;
            }
        }).setOnInfoMessage(new UmengUtils.InfoMessageInterface() {
            @Override
            public void onInfoMessageSuccess(SHARE_MEDIA share_media, Map<String, String> map) {
                Log.e("信息", "获取信息成功");
                isAuthority = true;
                // The union type tells the server which platform the id belongs to: QQ sends "1",
                // WeChat "2" and Weibo "3"; any other platform sends the empty string and leaves
                // uid at its previous value.
                String unionType = "";
                if (SHARE_MEDIA.QQ == share_media) {
                    qqParser.setQQParser(map);
                    uid = qqParser.getUid();
                    unionType = "1";
                } else if (SHARE_MEDIA.WEIXIN == share_media) {
                    weixinParser.setWeiXinParser(map);
                    // For WeChat the id sent is the openid, not a uid field.
                    uid = weixinParser.getOpenid();
                    unionType = "2";
                } else if (SHARE_MEDIA.SINA == share_media) {
                    sinaParser.setSinaParser(map);
                    uid = sinaParser.getUid();
                    unionType = "3";
                }
                register(uid, unionType);
            }
        }).setOnCancel(new UmengUtils.CancelInterface() {
            @Override
            public void showCancel(int showType) {
                Log.e("取消", "取消成功");
                dialog.dismiss();
            }
        }).setOnError(new UmengUtils.ErrorInterface() {
            @Override
            public void showError(int showType) {
                Log.e("错误", "存在错误");
                dialog.dismiss();
            }
        });
    }


    /**
     * Sends the third-party id and union type to the register endpoint on an IO thread and handles
     * the reply on the main thread.
     */
    private void register(String unionId, String unionType) {
        getSubscriptions().add(personalAPI.register(unionId, "", unionType, "1", "", "")
                .subscribeOn(Schedulers.io())
                .share()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxComponent.applyErrProcess(new ErrCallback() {
                    @Override
                    public void call(SuperParser superParser) {
                        // A null error reply counts as code -1, so it falls through to dismissing
                        // the dialog.
                        String info = superParser != null ? superParser.getInfo() : null;
                        int code = superParser != null ? superParser.getCode() : -1;
                        // Code 0 with the "用户已存在" message means the account already exists, so the
                        // flow logs in instead; any other error ends the flow by hiding the
                        // dialog.
                        if (code == 0 && TextUtils.equals(info, "用户已存在")) {
                            login(unionId);
                        } else if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                }))
                .compose(rxComponent.applySuccessProcess())
                .subscribe(new RxSubscriber<RegisterParser>() {
                    @Override
                    public void onNext(RegisterParser registerParser) {
                        super.onNext(registerParser);
                        // Caches the new session id, then fills in profile details from the
                        // platform chosen in onClick.
                        UserCache.setSid(registerParser.getSid());
                        setDetailsDatas(platform);
                    }
                }));
    }

    /**
     * Height, weight and birthday are always sent empty; name, sex and city come from the matching
     * parser, and the head URL is kept in headUrl for the avatar download.
     */
    private void setDetailsDatas(SHARE_MEDIA platform) {
        String name = "";
        String sex = "";
        String height = "";
        String weight = "";
        String birthday = "";
        String city = "";
        if (SHARE_MEDIA.WEIXIN == platform) {
            name = weixinParser.getName();
            sex = weixinParser.getSex();
            headUrl = weixinParser.getHeadUrl();
            city = weixinParser.getCity();
        } else if (SHARE_MEDIA.QQ == platform) {
            name = qqParser.getName();
            sex = qqParser.getSex();
            headUrl = qqParser.getHeadUrl();
            city = qqParser.getCity();
        } else if (SHARE_MEDIA.SINA == platform) {
            name = sinaParser.getName();
            sex = sinaParser.getSex();
            headUrl = sinaParser.getHeadUrl();
            city = sinaParser.getCity();
        }
        // Names longer than 12 characters keep only their first 12; a 15-character name keeps
        // characters 0 through 11.
        if (name.length() > 12) {
            name = name.substring(0, 12);
        }
        finishDetails(name, sex, height, weight, birthday, city);
    }

    private void getAuthorCode(String cellphone) {
        getSubscriptions().add(personalAPI.phoneAuthority(cellphone, "")
                .subscribeOn(Schedulers.io())
                .share()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxComponent.applyErrProcess())
                .compose(rxComponent.applySuccessProcess())
                .subscribe(new RxSubscriber<SuperParser>() {
                    @Override
                    public void onNext(SuperParser superParser) {
                        super.onNext(superParser);
                        navigator.putExtra("phone", phoneCode);
                        navigator.toAuthrityActivity();
                    }
                }));
    }

    /**
     * Sends the profile to the detail-modify endpoint. A failure skips the avatar and logs in with
     * uid at once; success downloads the head image from headUrl into the cache through
     * fileCallBack, which continues the chain.
     */
    private void finishDetails(String name, String sex, String height, String weight, String birthday, String city) {
        getSubscriptions().add(personalAPI.personDetailModify(name, sex, height, weight, birthday, city, "")
                .subscribeOn(Schedulers.io())
                .share()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxComponent.applyErrProcess(new ErrCallback() {
                    @Override
                    public void call(SuperParser superParser) {
                        login(uid);
                    }
                }))
                .compose(rxComponent.applySuccessProcess())
                .subscribe(new RxSubscriber<SuperParser>() {
                    @Override
                    public void onNext(SuperParser superParser) {
                        super.onNext(superParser);
                        OkHttpUtils.get().url(headUrl).build().execute(fileCallBack);
                    }
                }));
    }

    /**
     * Logs in with the third-party id as given, while the value later stored as the account is
     * that id encrypted with DESEncrypt.
     */
    private void login(String unionId) {
        final String myUid = DESEncrypt.encrypt(unionId, "YOUR_DES_KEY");
        getSubscriptions().add(personalAPI.login(unionId, "", "")
                .subscribeOn(Schedulers.io())
                .share()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxComponent.applyErrProcess(new ErrCallback() {
                    @Override
                    public void call(SuperParser superParser) {
                        // A failed login only hides the dialog, leaving the user on this screen.
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                }))
                .compose(rxComponent.applySuccessProcess())
                .subscribe(new RxSubscriber<UserParser>() {
                    @Override
                    public void onNext(UserParser userParser) {
                        super.onNext(userParser);
                        // Copies each field of the returned user into its preference so later
                        // screens can read the signed-in account.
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
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        // The in-memory user cache is filled before navigating, and finish removes
                        // this screen so going back does not return to registration.
                        UserCache.setUserCache(userParser);
                        navigator.toMyCenterActivity();
                        finish();
                    }
                }));
    }

    /**
     * The file name is built once when the activity is created, from the time in milliseconds, so
     * every download through this callback writes the same name under the cache path.
     */
    private FileCallBack fileCallBack = new FileCallBack(Config.getCachePath(), System.currentTimeMillis() + ".png") {
        @Override
        public void inProgress(float progress, long total) {
        }

        // A failed download skips the avatar change and logs in directly.
        @Override
        public void onError(Call call, Exception e) {
            login(uid);
        }

        @Override
        public void onResponse(File response) {
            String filePath = response.getAbsolutePath();
            // The downloaded image is uploaded, and the returned URL becomes the account avatar
            // through changeAvatar.
            UpYunLoadUtils.create(getBaseContext()).upLoadFile(filePath).setCompleteListener(new UpYunLoadUtils.UpLoadSuccessInterface() {
                @Override
                public void upLoadComplete(String url) {
                    changeAvatar(url);
                }
            });
        }
    };

    /**
     * Sets the uploaded URL as the avatar; success and failure both continue to login with uid, so
     * a failed avatar change still signs the user in.
     */
    private void changeAvatar(String url) {
        getSubscriptions().add(personalAPI.modifyAvatar(url, "")
                .subscribeOn(Schedulers.io())
                .share()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxComponent.applyErrProcess(new ErrCallback() {
                    @Override
                    public void call(SuperParser superParser) {
                        login(uid);
                    }
                }))
                .compose(rxComponent.applySuccessProcess())
                .subscribe(new RxSubscriber<SuperParser>() {
                    @Override
                    public void onNext(SuperParser superParser) {
                        super.onNext(superParser);
                        login(uid);
                    }
                }));
    }


    //关注和粉丝数据请求，一次请求到位。
    private void getFansAndFocus(String custId) {
        //关注
        Pages.create(pageNo, pageSize, rxComponent)
                .flatMap(pages -> pages.recursion(personalAPI.getFollowList(custId, String.valueOf(pages.getPageNo()), String.valueOf(pages.getPageSize()), "")))
                .subscribe(new RxSubscriber<List<FollowListParser>>() {
                    @Override
                    public void onNext(List<FollowListParser> followListParsers) {
                        super.onNext(followListParsers);
                        for (FollowListParser parser : followListParsers) {
                            FocusAndFansCache.addFollowsList(parser.getFollowList());
                        }
                        unsubscribe();
                    }
                });
        //粉丝
        Pages.create(pageNo, pageSize, rxComponent)
                .flatMap(pages -> pages.recursion(personalAPI.getFollowerList(custId, String.valueOf(pages.getPageNo()), String.valueOf(pages.getPageSize()), "")))
                .subscribe(new RxSubscriber<List<FollowerListParser>>() {
                    @Override
                    public void onNext(List<FollowerListParser> followerListParsers) {
                        super.onNext(followerListParsers);
                        for (FollowerListParser parser : followerListParsers) {
                            FocusAndFansCache.addFollowersList(parser.getFollowersList());
                        }
                        unsubscribe();
                    }
                });
    }

    /**
     * Runs before the edit is applied, so the length read here is that of the old text.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        boolean isVisable = phoneEdit.getText().toString().length() > 1 ? true : false;
        if (isVisable) {
            clearBtn.setVisibility(View.VISIBLE);
        } else {
            clearBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs after the edit, showing the clear button whenever the field holds at least one
        // character and hiding it when the field is emptied, for example by the clear button or a
        // successful phone submit.
        boolean isVisable = phoneEdit.getText().toString().length() > 0 ? true : false;
        if (isVisable) {
            clearBtn.setVisibility(View.VISIBLE);
        } else {
            clearBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * When the activity resumes, the dialog is dismissed only if authorization has already
     * reported success; otherwise it stays until the cancel or error callbacks dismiss it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (dialog != null) {
            if (dialog.isShowing()) {
                if (isAuthority) {
                    dialog.dismiss();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the share SDK so the authorization callbacks set in
        // doOauthVerify can run.
        umShareAPI.onActivityResult(requestCode, resultCode, data);
    }
}
