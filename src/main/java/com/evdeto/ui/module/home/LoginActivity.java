/*
 * Signs a user in either with an account and password or through QQ, WEIXIN or SINA authorization
 * via UmengUtils. On success it stores the returned profile in injected preferences and UserCache,
 * then opens the personal center. onCreate injects dependencies, binds views and wires listeners,
 * and every click is routed through onClick. The third-party path is an asynchronous chain:
 * doOauthVerify fills a platform parser, register creates the account, finishDetails sends the
 * profile, fileCallBack downloads the avatar, UpYunLoadUtils uploads it, changeAvatar saves the
 * new URL, and finally login runs with the platform uid. The fields uid, headUrl, platform and
 * isAuthority carry state between these callbacks, and one LoadingDialog is shared by all of them.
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
import com.evdeto.data.api.model.RegisterParser;
import com.evdeto.data.api.model.SuperParser;
import com.evdeto.data.api.model.ThirdParser.QQParser;
import com.evdeto.data.api.model.ThirdParser.SinaParser;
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
import java.util.Map;

import javax.inject.Inject;

import okhttp3.Call;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The activity is its own click listener, so every clickable view ends up in the single onClick
 * switch.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Set by ButterKnife.bind in onCreate through LoginActivity$$ViewBinder, so these fields are
     * null until that call.
     */
    @Bind(R.id.btn_confirm)
    TextView btnConfirm;

    @Bind(R.id.account_img)
    ImageView accountImg;

    @Bind(R.id.account_content)
    RelativeLayout accountContent;

    @Bind(R.id.psw_img)
    ImageView pswImg;

    @Bind(R.id.psw_content)
    RelativeLayout pswContent;

    @Bind(R.id.register_text)
    TextView registerText;
    @Bind(R.id.forget_text)
    TextView forgetText;
    @Bind(R.id.quick_login)
    LinearLayout quickLogin;
    @Bind(R.id.qq)
    ImageView qq;
    @Bind(R.id.weixin)
    ImageView weixin;
    @Bind(R.id.weibo)
    ImageView weibo;
    @Bind(R.id.icon_layout)
    LinearLayout iconLayout;
    @Bind(R.id.content_layout)
    RelativeLayout contentLayout;

    @Bind(R.id.account_line)
    View accountLine;
    @Bind(R.id.account_clear)
    ImageView accountClear;
    @Bind(R.id.psw_line)
    View pswLine;
    @Bind(R.id.psw_edit)
    EditText pswEdit;
    @Bind(R.id.psw_clear)
    ImageView pswClear;
    @Bind(R.id.account_edit)
    EditText accountEdit;

    @Inject
    Navigator navigator;

    /**
     * Each profile preference is overwritten with the matching UserParser value in login's success
     * callback.
     */
    @Inject @UserId
    Preference<String> userId;
    @Inject @Sid
    Preference<String> sid;
    @Inject @UserType
    Preference<String> userType;
    @Inject @UserName
    Preference<String> userName;
    @Inject @Avatar
    Preference<String> avatar;
    @Inject @Sex
    Preference<String> prefSex;
    @Inject @Mobilephone
    Preference<String> mobilePhone;
    @Inject @Height
    Preference<String> height;
    @Inject @Weight
    Preference<String> weight;
    @Inject @Birthday
    Preference<String> birthday;
    @Inject @Address
    Preference<String> prefAddress;
    @Inject @GmtCreated
    Preference<String> gmtCreated;
    @Inject @GmtModified
    Preference<String> gmtModified;
    @Inject @AvailableBalance
    Preference<String> availableBalance;
    @Inject @UnionType
    Preference<String> unionType;
    @Inject @ImToken
    Preference<String> imToken;



    /**
     * Supplies the register, personDetailModify, login and modifyAvatar requests used below.
     */
    @Inject
    PersonalAPI personalAPI;
    /**
     * Supplies the error and success transformers composed onto every request; the error form
     * optionally takes an ErrCallback for failed responses.
     */
    @Inject
    RxCompenent rxCompenent;
    private String custId;

    /**
     * Hold the DESEncrypt form of the typed account and the encrypt result of the password, and
     * are written only after the server accepts a login.
     */
    @Inject @UserAccount
    Preference<String> userAccount;
    @Inject @UserPsw
    Preference<String> userPsw;
    /**
     * Created in init and shared by every request. doOauthVerify and login show it; cancel,
     * authorization error, login failure, login success and onResume can dismiss it.
     */
    private LoadingDialog dialog;

    /**
     * Tracks whether the account field has text. The account watcher updates it; init reads it
     * while it is still false, so the clear icon starts hidden.
     */
    private boolean isVisiable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run first, because init, the click handlers and the requests all use injected
        // fields.
        getActivityGraph().inject(this);
        setContentView(R.layout.activity_login);
        // Registers this screen with ActivityUtils, whose finishAll is called after a successful
        // login.
        ActivityUtils.addActivity(this);
        // Binds after setContentView, because the views are looked up in the inflated
        // activity_login layout.
        ButterKnife.bind(this);
        // init creates the dialog and the Umeng helpers that the listeners and onClick rely on, so
        // it runs before setListener.
        init();
        setListener();
    }

    private void init() {
        getContentTitle().setText("登录");
        dialog = LoadingDialog.create(this);

        // umShareAPI must exist before onActivityResult forwards results to it, and UmengUtils is
        // built on top of it.
        umShareAPI = UMShareAPI.get(this);
        umengUtils = UmengUtils.create(this, umShareAPI);
        // One parser per platform is reused for every authorization; each profile callback refills
        // the matching one.
        weixinParser = new WeixinParser();
        qqParser = new QQParser();
        sinaParser = new SinaParser();

        // isVisiable is still false at this point, so accountClear starts GONE until the account
        // watcher shows it.
        if (isVisiable) {
            accountClear.setVisibility(View.VISIBLE);
        } else {
            accountClear.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When authorization has already succeeded, the dialog stays up on resume so the register
        // and login chain keeps its progress indicator; otherwise a still-showing dialog is
        // closed.
        if (dialog !=null && dialog.isShowing() && !isAuthority) {
            dialog.dismiss();
        }
    }

    public void setListener() {
        btnConfirm.setOnClickListener(this);
        weixin.setOnClickListener(this);
        weibo.setOnClickListener(this);
        qq.setOnClickListener(this);
        forgetText.setOnClickListener(this);
        registerText.setOnClickListener(this);
        // The password clear icon follows the field's text through a local flag. onTextChanged
        // shows the icon when the field has at least one character and hides it when the field is
        // empty; beforeTextChanged can only hide it, and it judges by the text before the edit.
        pswEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                boolean isVisiable = true;
                if (pswEdit.getText().toString().length() < 1) {
                    isVisiable = false;
                }
                if (!isVisiable) {
                    pswClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean isVisiable = true;
                if (pswEdit.getText().toString().length() < 1) {
                    isVisiable = false;
                }
                if (isVisiable) {
                    pswClear.setVisibility(View.VISIBLE);
                } else {
                    pswClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Follows the same rule as the password watcher but stores the result in the isVisiable
        // field. For example, deleting the last character gives length 0 in onTextChanged, so
        // accountClear becomes GONE.
        accountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                isVisiable = accountEdit.getText().toString().length() >= 1;
                if (!isVisiable) {
                    accountClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isVisiable = accountEdit.getText().toString().length() >= 1;
                if (isVisiable) {
                    accountClear.setVisibility(View.VISIBLE);
                } else {
                    accountClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Both clear icons go through onClick, which empties their EditText; the watchers then see
        // length 0 and hide the icon.
        accountClear.setOnClickListener(this);
        pswClear.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.register_text:
                navigator.toRegisterActivity();
                break;
            case R.id.account_clear:
                accountEdit.setText("");
                break;
            case R.id.psw_clear:
                pswEdit.setText("");
                break;
            case R.id.btn_confirm:
                // Only the password length is checked: 6 through 12 characters proceed to login. A
                // 5-character password, for example, shows the toast and sends no request. The
                // account text is sent as typed.
                String phone = accountEdit.getText().toString();
                String psw = pswEdit.getText().toString();
                if (psw.length() < 6 || psw.length() > 12) {
                    Toast.makeText(this, "请输入长度为6~12位的密码", Toast.LENGTH_SHORT).show();
                } else {
                    login(phone, psw);
                }

                break;
            case R.id.forget_text:
                navigator.toFindPswActivity();
                break;
            // platform records the chosen SHARE_MEDIA before authorization starts.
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
            default:
                break;
        }
    }



    /**
     * Created in init; umShareAPI and umengUtils must not be used before onCreate has run.
     */
    private UMShareAPI umShareAPI = null;
    private SHARE_MEDIA platform = null;
    private QQParser qqParser;
    private WeixinParser weixinParser;
    private SinaParser sinaParser;
    /**
     * The platform user id, read from the parser in the profile callback. fileCallBack and
     * changeAvatar later use it as the login account.
     */
    private String uid;
    /**
     * The avatar URL from the platform profile, set in register's success callback and read by
     * finishDetails to start the download.
     */
    private String headUrl = "";
    /**
     * Set to true once authorization or profile retrieval succeeds; onResume reads it to decide
     * whether to keep the dialog.
     */
    private boolean isAuthority = false;
    private UmengUtils umengUtils;

    /**
     * 授权开始
     *
     * @param share_media
     */
    public void doOauthVerify(SHARE_MEDIA share_media) {
        // Shown before control passes to the platform and left cancelable, so the user can dismiss
        // it while waiting.
        dialog.setMessage("正在登陆>>>").setCancelable(true);
        dialog.show();
        // Only the profile callback moves the flow on, into register; the cancel and error
        // callbacks just close the dialog.
        umengUtils.doAuthorMessage(share_media)
                //授权成功
                .setOnAuthorSuccess(new UmengUtils.AuthorInterface() {
                    @Override
                    public void onAuthorSuccess(SHARE_MEDIA share_media, Map<String, String> authorMap) {
                        Log.e("授权", "授权成功");
                        isAuthority = true;
                    }
                })
                        //获取个人信息
                .setOnInfoMessage(new UmengUtils.InfoMessageInterface() {
                    @Override
                    public void onInfoMessageSuccess(SHARE_MEDIA share_media, Map<String, String> infoMap) {
                        Log.e("信息", "获取信息成功");
                        isAuthority = true;
                        // Maps the platform to the union type sent to register: QQ gives "1",
                        // WEIXIN "2" and SINA "3". Any other platform leaves the type empty and
                        // uid unchanged.
                        String unionType = "";
                        if (SHARE_MEDIA.QQ == share_media) {
                            qqParser.setQQParser(infoMap);
                            uid = qqParser.getUid();
                            unionType = "1";
                        } else if (SHARE_MEDIA.WEIXIN == share_media) {
                            weixinParser.setWeiXinParser(infoMap);
                            uid = weixinParser.getOpenid();
                            unionType = "2";
                        } else if (SHARE_MEDIA.SINA == share_media) {
                            sinaParser.setSinaParser(infoMap);
                            uid = sinaParser.getUid();
                            unionType = "3";
                        }
                        register(uid, unionType, share_media);

                    }
                })
                        //取消
                .setOnCancel(new UmengUtils.CancelInterface() {
                    @Override
                    public void showCancel(int showType) {
                        Log.e("取消", "取消成功");
                        dialog.dismiss();
                    }
                })
                        //错误
                .setOnError(new UmengUtils.ErrorInterface() {
                    @Override
                    public void showError(int showType) {
                        Log.e("错误", "存在错误");
                        dialog.dismiss();

                    }
                });

    }

    /**
     * Registers an account keyed by the platform id. On success it stores the new sid and sends
     * the platform profile on through finishDetails.
     */
    private void register(final String unionId, String unionType, final SHARE_MEDIA share_media) {
        // The request runs on the io scheduler and delivers on the main thread, so its callbacks
        // can touch views. share multicasts one upstream subscription to all downstream
        // subscribers.
        Subscription subscription = personalAPI
                .register(unionId, "", unionType, "1", "", "")
                .subscribeOn(Schedulers.io())
                .share()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxCompenent.<RegisterParser>applyErrProcess(new ErrCallback() {
                    @Override
                    public void call(SuperParser superParser) {
                        String info = superParser.getInfo();
                        int code = superParser.getCode();
                        //如果用户已存在,直接进行登录操作
                        if (code == 0 && TextUtils.equals(info, "用户已存在")) {
                            // When the failure carries code 0 with the already-exists info, the
                            // account is already registered, so profile setup is skipped and login
                            // runs directly with the platform id.
                            login(unionId, "");
                        }
                    }
                }))
                .compose(rxCompenent.<RegisterParser>applySuccessProcess())
                .subscribe(new RxSubscriber<RegisterParser>() {
                    @Override
                    public void onNext(RegisterParser registerParser) {
                        super.onNext(registerParser);
                        String sid = registerParser.getSid();
                        // UserCache gets the new sid before the profile update request is made.
                        UserCache.setSid(sid);
                        String name = "";
                        String sex = "";
                        String height = "";
                        String weight = "";
                        String birthday = "";
                        String city = "";
                        //获取个人信息
                        //微信
                        if (SHARE_MEDIA.WEIXIN == share_media) {
                            // Any value the matching branch does not fill keeps its empty default;
                            // height, weight and birthday are always sent empty.
                            name = weixinParser.getName();
                            sex = weixinParser.getSex();
                            headUrl = weixinParser.getHeadUrl();
                            city = weixinParser.getCity();
                        } else if (SHARE_MEDIA.QQ == share_media) {
                            //QQ
                            name = qqParser.getName();
                            sex = qqParser.getSex();
                            headUrl = qqParser.getHeadUrl();
                            city = qqParser.getCity();
                        } else if (SHARE_MEDIA.SINA == share_media) {
                            //新浪
                            name = sinaParser.getName();
                            sex = sinaParser.getSex();
                            headUrl = sinaParser.getHeadUrl();
                            city = sinaParser.getCity();
                        }
                        // Names longer than 12 characters are cut to their first 12; a
                        // 15-character name, for example, loses its last 3.
                        if (name.length()>12) {
                            name = name.substring(0, 12);
                        }
                        finishDetails(name, sex, height, weight, birthday, city);
                    }

                });
        // Kept with the activity's other subscriptions from getSubscriptions().
        getSubscriptions().add(subscription);
    }

    /**
     * Sends the collected profile. On success it starts downloading the avatar at headUrl, and the
     * chain continues in fileCallBack.
     */
    private void finishDetails(String name, String sex, String height, String weight, String birthday, String city) {
        Subscription subscription = personalAPI.personDetailModify(name, sex, height, weight, birthday, city, "")
                .subscribeOn(Schedulers.io())
                .share()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxCompenent.applyErrProcess())
                .compose(rxCompenent.<SuperParser>applySuccessProcess())
                .subscribe(new RxSubscriber<SuperParser>() {
                    @Override
                    public void onNext(SuperParser superParser) {
                        super.onNext(superParser);
                        // headUrl was set in register's success callback before this request
                        // began, so the download uses the platform avatar.
                        OkHttpUtils
                                .get()
                                .url(headUrl)
                                .build()
                                .execute(fileCallBack);
                    }
                });
        getSubscriptions().add(subscription);
    }

    /**
     * Saves the download into the cache path under a file name built once from the current time in
     * milliseconds, when this field is initialized.
     */
    private FileCallBack fileCallBack = new FileCallBack(Config.getCachePath(), System.currentTimeMillis() + ".png") {
        @Override
        public void onError(Call call, Exception e) {
            // A failed download still completes the sign-in by logging in with the platform uid.
            login(uid, "");
        }

        @Override
        public void inProgress(float progress, long total) {

        }

        @Override
        public void onResponse(File response) {
            // The saved file's path goes to UpYunLoadUtils, and when that upload completes, the
            // returned URL is passed to changeAvatar.
            String filePath = response.getAbsolutePath();
            UpYunLoadUtils.create(getBaseContext())
                    .upLoadFile(filePath)
                    .setCompleteListener(new UpYunLoadUtils.UpLoadSuccessInterface() {
                        @Override
                        public void upLoadComplete(String myHeadUrl) {
                            changeAvatar(myHeadUrl);
                        }
                    });
        }

    };

    /**
     * Shows the dialog only if it is not already up, since the third-party chain keeps it showing.
     * It then sends the account with the encrypted password, and on success stores the profile and
     * moves to the personal center.
     */
    private void login(String phone, String psw) {
        if (!dialog.isShowing()) {
            dialog.show();
        }
        // myPsw and myPhone are final so that the success callback can store them.
        final String myPsw = encrypt(psw);
        final String myPhone = DESEncrypt.encrypt(phone, "YOUR_DES_KEY");
        // The account is passed to the request as typed, while the password goes as myPsw.
        Subscription subscription = personalAPI
                .login(phone, myPsw, "")
                .subscribeOn(Schedulers.io())
                .share()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxCompenent.<UserParser>applyErrProcess(new ErrCallback() {
                    @Override
                    public void call(SuperParser superParser) {
                        // A failed response closes the dialog and shows a generic failure toast.
                        if(dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        Toast.makeText(LoginActivity.this,"登陆失败,请稍后再试",Toast.LENGTH_SHORT).show();
                    }
                }))
                .compose(rxCompenent.<UserParser>applySuccessProcess())
                .subscribe(new RxSubscriber<UserParser>() {
                    @Override
                    public void onNext(UserParser userParser) {
                        super.onNext(userParser);
                        // The credentials are saved only once the server has accepted them.
                        userAccount.set(myPhone);
                        userPsw.set(myPsw);

                        //保存登录用户信息
                        userId.set(userParser.getId());
                        // The preferences written here are the same ones injected into the fields
                        // above.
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

                        //缓存当前用户
                        UserCache.setUserCache(userParser);

                        // The dialog is closed before navigating away.
                        if(dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        // Opens the personal center, then calls ActivityUtils.finishAll, which
                        // this activity was added to in onCreate.
                        navigator.toMyCenterActivity();
                        ActivityUtils.finishAll();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stream errors also close the dialog, after the base RxSubscriber
                        // handling.
                        super.onError(e);
                        if(dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                });
        getSubscriptions().add(subscription);
    }


    /**
     * Saves the uploaded avatar URL on the server, then completes the third-party path by logging
     * in with uid.
     */
    private void changeAvatar(String myHeadUrl) {
        Subscription subscription = personalAPI.modifyAvatar(myHeadUrl, "")
                .subscribeOn(Schedulers.io())
                .share()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxCompenent.applyErrProcess())
                .compose(rxCompenent.<SuperParser>applySuccessProcess())
                .subscribe(new RxSubscriber<SuperParser>() {
                    @Override
                    public void onNext(SuperParser superParser) {
                        super.onNext(superParser);
                        login(uid, "");
                    }

                });
        getSubscriptions().add(subscription);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results so UMShareAPI can complete the authorization started in
        // doOauthVerify; umShareAPI is set in init, which runs before any result can arrive.
        umShareAPI.onActivityResult(requestCode, resultCode, data);
    }

}
