/*
 * Shows whether WeChat, Sina Weibo and QQ accounts are bound to the user, and lets the user bind
 * or unbind each one with a switch. It also offers logout behind a confirm dialog. On create it
 * loads the bind status from PersonalAPI and sets the switches, and isFirst keeps those first
 * settings from sending requests. Turning a switch on runs Umeng authorization in doOauthVerify,
 * whose user info feeds bindAccount; turning it off calls unBindCust. When a bind or unbind fails
 * or is cancelled, the handlers move the switch back, using the per-platform flags so that move
 * sends no new request.
 */
package com.evdeto.ui.module.mycenter;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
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
import com.evdeto.data.api.model.PersonalParser.BindCustParser;
import com.evdeto.data.api.model.SuperParser;
import com.evdeto.data.api.model.ThirdParser.QQParser;
import com.evdeto.data.api.model.ThirdParser.SinaParser;
import com.evdeto.data.api.model.ThirdParser.WeixinParser;
import com.evdeto.data.api.model.UserParser;
import com.evdeto.data.cache.UserCache;
import com.evdeto.data.rxjava.ErrCallback;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxSubscriber;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.ui.misc.Navigator;
import com.evdeto.ui.widget.LoadingDialog;
import com.evdeto.util.ActivityUtils;
import com.evdeto.util.FileUtils;
import com.evdeto.util.UmengUtils;
import com.kyleduo.switchbutton.SwitchButton;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * 账号管理
 */
public class AccountConfigActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Each SwitchButton mirrors one platform's bind state, and its checked changes drive binding
     * or unbinding in onCheckedChanged.
     */
    @Bind(R.id.weixin_btn)
    SwitchButton weixinBtn;
    @Bind(R.id.weibo_btn)
    SwitchButton weiboBtn;
    @Bind(R.id.qq_btn)
    SwitchButton qqBtn;
    @Bind(R.id.logout)
    TextView logout;
    /**
     * Filled by AccountConfigActivity_MembersInjector during the inject call in onCreate, and null
     * before it.
     */
    @Inject
    Navigator navigator;
    @Inject
    PersonalAPI personalAPI;
    @Inject
    RxCompenent rxCompenent;
    @Inject
    SharedPreferences preferences;
    /**
     * Wraps umShareAPI. It is built in init and used by doOauthVerify to authorize and fetch user
     * info.
     */
    private UmengUtils umengUtils;
    @Bind(R.id.weixinTxt)
    TextView weixinTxt;
    @Bind(R.id.weiboTxt)
    TextView weiboTxt;
    @Bind(R.id.qqTxt)
    TextView qqTxt;
    @Bind(R.id.viewLine)
    View viewLine;
    @Bind(R.id.viewLine2)
    View viewLine2;
    @Bind(R.id.viewLine3)
    View viewLine3;
    @Bind(R.id.viewLine4)
    View viewLine4;
    @Bind(R.id.QQL)
    RelativeLayout QQL;
    @Bind(R.id.weiboL)
    RelativeLayout weiboL;
    @Bind(R.id.weixinL)
    RelativeLayout weixinL;

    @Bind(R.id.weixin_icon)
    ImageView weixinIcon;
    @Bind(R.id.weibo_icon)
    ImageView weiboIcon;
    @Bind(R.id.qq_icon)
    ImageView qqIcon;

    private UMShareAPI umShareAPI = null;

    /**
     * These parsers turn the user info map from Umeng into the id sent to bindAccount. There is
     * one per platform, reused across binds.
     */
    private WeixinParser weixinParser;
    private QQParser qqParser;
    private SinaParser sinaParser;
    /**
     * Stays true until getBindStatus delivers its first result, and while true onCheckedChanged
     * ignores every switch change. If the status request fails it stays true, and toggles then
     * send nothing.
     */
    private boolean isFirst = true;

    /**
     * Last id read in doOauthVerify's info callback, passed on to bindAccount.
     */
    private String uid;
    /**
     * Loading dialog shown during binding. doOauthVerify, bindAccount's handlers and onResume
     * share it; loginOut uses its own.
     */
    private LoadingDialog dialog;

    /**
     * These are per-platform gates read by onCheckedChanged. A *Bind flag allows a bind when the
     * switch is checked, and an *UnBind flag allows an unbind when it is unchecked. cancelStatus
     * and the unbind error handler change them just before moving a switch from code, and set
     * them back right after, so the gate holds for that change only.
     */
    private boolean qqBind = true;
    private boolean qqUnBind = true;
    private boolean weixinBind = true;
    private boolean weixinUnbind = true;
    private boolean sinaBind = true;
    private boolean sinaUnBind = true;

    private boolean isAuthor = false;

    /**
     * Logout confirm dialog built in init from logout_dialog. cancelTxt and confirmTxt are its two
     * buttons.
     */
    private Dialog outDialog;
    private View outView;
    private TextView cancelTxt, confirmTxt;
    /**
     * Platform of the switch last changed in onCheckedChanged. cancelStatus reads it to choose
     * which switch to reset after a failed or cancelled bind.
     */
    private SHARE_MEDIA share_media = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before init, because init calls personalAPI through getBindStatus.
        getActivityGraph().inject(this);
        setContentView(R.layout.activity_acount_bind);
        // Views must be bound before init and setListener, which use the switches and the logout
        // text.
        ButterKnife.bind(this);
        // Registers this activity, so ActivityUtils.finishAll in loginOut also closes it.
        ActivityUtils.addActivity(this);
        init();
        // Listeners are attached after init has started the status request. Its answer arrives
        // later, while isFirst is still true, so those switch updates are ignored.
        setListener();
    }

    private void init() {
        getContentTitle().setText("设置");
        dialog = LoadingDialog.create(this);
        umShareAPI = UMShareAPI.get(this);
        umengUtils = UmengUtils.create(this, umShareAPI);
        weixinParser = new WeixinParser();
        qqParser = new QQParser();
        sinaParser = new SinaParser();
        umShareAPI = umShareAPI.get(this);
        outDialog = new Dialog(this, R.style.dialog_no_bg);
        outView = LayoutInflater.from(this).inflate(R.layout.logout_dialog, null);
        cancelTxt = (TextView) outView.findViewById(R.id.cancelTxt);
        confirmTxt = (TextView) outView.findViewById(R.id.confirmTxt);
        outDialog.setContentView(outView);
        // Passes "1" for each of the three platforms. The answer sets the three switches and
        // clears isFirst.
        getBindStatus("1", "1", "1");
    }


    private void setListener() {
        weixinBtn.setOnCheckedChangeListener(this);
        weiboBtn.setOnCheckedChangeListener(this);
        qqBtn.setOnCheckedChangeListener(this);
        logout.setOnClickListener(this);
        cancelTxt.setOnClickListener(this);
        confirmTxt.setOnClickListener(this);
    }

    /**
     * Maps each switch to a platform and a union type: WeChat "2", Sina "3", QQ "1". Checked with
     * the Bind flag set starts authorization; unchecked with the UnBind flag set requests an
     * unbind. Example: once loading is done, the user turns QQ off; isFirst is false and qqUnBind
     * is true, so unBindCust("1") runs.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (compoundButton.getId()) {
            case R.id.weixin_btn:
                // share_media is set before the checks, so it changes even when isFirst or a flag
                // blocks the request.
                share_media = SHARE_MEDIA.WEIXIN;
                if (b) {
                    if (!isFirst && weixinBind)
                        doOauthVerify(share_media);
                } else {
                    if (!isFirst && weixinUnbind)
                        unBindCust("2");
                }
                break;

            case R.id.weibo_btn:
                share_media = SHARE_MEDIA.SINA;
                if (b) {
                    if (!isFirst && sinaBind) {
                        doOauthVerify(share_media);
                    }
                } else {
                    if (!isFirst && sinaUnBind) {
                        unBindCust("3");
                    }
                }
                break;
            case R.id.qq_btn:
                share_media = SHARE_MEDIA.QQ;
                if (b) {
                    if (!isFirst && qqBind) {
                        doOauthVerify(share_media);
                    }
                } else {
                    if (!isFirst && qqUnBind)
                        unBindCust("1");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.logout:
                outDialog.show();
                break;
            case R.id.cancelTxt:
                outDialog.dismiss();
                break;
            // Closes the dialog and deletes the local cache, then asks the server to log out. The
            // cache is gone before the server answers, whatever it returns.
            case R.id.confirmTxt:
                outDialog.dismiss();
                clearDatas();
                loginOut();
                break;
            default:
                break;
        }
    }

    /**
     * 清除缓存数据
     */
    private void clearDatas() {
        FileUtils.deleteFile(Config.getCachePath());
    }

    /**
     * 退出登录
     */
    private void loginOut() {
        // A local dialog, not the field used during binding, so dismissing it here leaves that one
        // alone.
        final LoadingDialog dialog = LoadingDialog.create(this);
        dialog.show();
        // The request runs on the io thread and results return on the main thread, where dialogs,
        // toasts and navigation are handled. The subscription is kept in the base activity's list.
        getSubscriptions().add(this.personalAPI.loginOut("")
                .subscribeOn(Schedulers.io())
                .share()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxCompenent.applyErrProcess(new ErrCallback() {
                    @Override
                    public void call(SuperParser superParser) {
                        dialog.dismiss();
                    }
                }))
                .compose(rxCompenent.<SuperParser>applySuccessProcess())
                .subscribe(new RxSubscriber<SuperParser>() {
                    @Override
                    public void onNext(SuperParser superParser) {
                        super.onNext(superParser);
                        dialog.dismiss();
                        // On success it closes every registered activity and replaces the user
                        // cache with an empty UserParser. It then clears all of these
                        // SharedPreferences, with commit writing at once, and opens login.
                        ActivityUtils.finishAll();
                        UserCache.setUserCache(new UserParser());
                        preferences.edit().clear().commit();
                        //跳转到登录界面
                        navigator.toLoginActivity();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On an error only the dialog closes and the user stays on this screen,
                        // though clearDatas has already run.
                        dialog.dismiss();
                    }
                })
        );
    }

    /**
     * 绑定账号
     */
    private void bindAccount(String openId, String unionType) {
        // Sends the openId from doOauthVerify and the union type; the other arguments are empty
        // strings.
        getSubscriptions().add(personalAPI.bindAccount(openId, "", unionType, "", "")
                .subscribeOn(Schedulers.io())
                .share()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxCompenent.applyErrProcess(new ErrCallback() {
                    @Override
                    public void call(SuperParser superParser) {
                        // On failure cancelStatus turns the switch named by share_media back off
                        // without sending an unbind. The applyErrProcess callback and onError both
                        // do this, close the dialog and show the same toast.
                        cancelStatus();
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        Toast.makeText(AccountConfigActivity.this, "帐号绑定失败", Toast.LENGTH_SHORT).show();
                    }
                }))
                .compose(rxCompenent.<SuperParser>applySuccessProcess())
                .subscribe(new RxSubscriber<SuperParser>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        cancelStatus();
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        Toast.makeText(AccountConfigActivity.this, "帐号绑定失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(SuperParser superParser) {
                        super.onNext(superParser);
                        // On success the switch stays checked, matching the new binding.
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        Toast.makeText(AccountConfigActivity.this, "帐号绑定成功", Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * 获取绑定的状态
     */
    private void getBindStatus(String weChat, String weibo, String q) {
        getSubscriptions().add(personalAPI.getBindStatus("", weChat, weibo, q, "")
                .subscribeOn(Schedulers.io())
                .share()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxCompenent.<BindCustParser>applyErrProcess(new ErrCallback() {
                    @Override
                    public void call(SuperParser superParser) {
                        Toast.makeText(AccountConfigActivity.this, "用户绑定状态获取失败,请稍后再试", Toast.LENGTH_SHORT).show();
                    }
                }))
                .compose(rxCompenent.<BindCustParser>applySuccessProcess())
                .subscribe(new RxSubscriber<BindCustParser>() {
                    @Override
                    public void onNext(BindCustParser bindCustParser) {
                        super.onNext(bindCustParser);
                        // Each status is a short: 0 means unbound and unchecks the switch, and any
                        // other value checks it.
                        short wechat = bindCustParser.getWeChatStatus();
                        short sina = bindCustParser.getWeiboStatus();
                        short qq = bindCustParser.getQQStatus();
                        if (wechat == 0) {
                            weixinBtn.setCheckedImmediately(false);
                        } else {
                            weixinBtn.setCheckedImmediately(true);
                        }
                        if (sina == 0) {
                            weiboBtn.setCheckedImmediately(false);
                        } else {
                            weiboBtn.setCheckedImmediately(true);
                        }
                        if (qq == 0) {
                            qqBtn.setCheckedImmediately(false);
                        } else {
                            qqBtn.setCheckedImmediately(true);
                        }
                        // Cleared only after all three switches are set, so those changes were
                        // ignored. From now on, user toggles send requests.
                        isFirst = false;
                    }
                })
        );
    }

    /**
     * 解绑
     */
    private void unBindCust(final String unionType) {
        // unionType is final so both handlers can read it and restore the right switch.
        getSubscriptions().add(personalAPI.unBindCust(unionType, "")
                .subscribeOn(Schedulers.io())
                .share()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxCompenent.applyErrProcess(new ErrCallback() {
                    @Override
                    public void call(SuperParser superParser) {
                        Toast.makeText(AccountConfigActivity.this, "账号解绑失败,请稍后再试", Toast.LENGTH_SHORT).show();
                        // The unbind failed, so the switch is turned back on. Clearing the
                        // matching Bind flag first keeps that re-check from starting a new
                        // authorization if the listener sees it; it is set again right after.
                        if (TextUtils.equals(unionType, "2")) {
                            weixinUnbind = true;
                            weixinBind = false;
                            weixinBtn.setCheckedImmediately(true);
                            weixinBind = true;
                        } else if (TextUtils.equals(unionType, "1")) {
                            qqUnBind = true;
                            qqBind = false;
                            qqBtn.setCheckedImmediately(true);
                            qqBind = true;
                        } else if (TextUtils.equals(unionType, "3")) {
                            sinaUnBind = true;
                            sinaBind = false;
                            weiboBtn.setCheckedImmediately(true);
                            sinaBind = true;
                        }
                    }
                }))
                .compose(rxCompenent.<SuperParser>applySuccessProcess())
                .subscribe(new RxSubscriber<SuperParser>() {
                    @Override
                    public void onNext(SuperParser superParser) {
                        super.onNext(superParser);
                        // On success the switch stays unchecked, matching the removed binding.
                        Toast.makeText(AccountConfigActivity.this, "账号解绑成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(AccountConfigActivity.this, "账号解绑失败,请稍后再试", Toast.LENGTH_SHORT).show();
                        // Shows the toast, then turns the switch back on with its Bind flag
                        // cleared for that change.
                        restoreBoundSwitch(unionType);
                    }
                })
        );
    }


    /**
     * Turns the switch for unionType back on without starting a new authorization.
     */
    private void restoreBoundSwitch(String unionType) {
        // Uses the same union type codes as onCheckedChanged; any other value changes no switch.
        if (TextUtils.equals(unionType, "2")) {
            weixinBind = false;
            weixinBtn.setCheckedImmediately(true);
            weixinBind = true;
        } else if (TextUtils.equals(unionType, "1")) {
            qqBind = false;
            qqBtn.setCheckedImmediately(true);
            qqBind = true;
        } else if (TextUtils.equals(unionType, "3")) {
            sinaBind = false;
            weiboBtn.setCheckedImmediately(true);
            sinaBind = true;
        }
    }

    /**
     * 绑定
     */
    public void doOauthVerify(SHARE_MEDIA share_media) {
        // The dialog is made not cancelable and stays up until a callback here, bindAccount's
        // handlers or onResume closes it.
        dialog.setMessage("正在绑定").setCancelable(false);
        dialog.show();
        // Callbacks are chained onto the helper: authorization success only logs, the user info
        // callback does the binding, and cancel or error reset the switch.
        umengUtils.doAuthorMessage(share_media).setOnAuthorSuccess(new UmengUtils.AuthorInterface() {
            @Override
            public void onAuthorSuccess(SHARE_MEDIA share_media, Map<String, String> data) {
                Timber.e("授权", "授权成功");
            }
        }).setOnInfoMessage(new UmengUtils.InfoMessageInterface() {
            @Override
            public void onInfoMessageSuccess(SHARE_MEDIA share_media, Map<String, String> data) {
                Timber.e("信息", "获取信息成功");
                String unType = "";
                // Each platform's parser reads the info map. QQ and Sina give a uid and WeChat its
                // openid, and the union type uses onCheckedChanged's codes.
                if (SHARE_MEDIA.QQ == share_media) {
                    qqParser.setQQParser(data);
                    uid = qqParser.getUid();
                    unType = "1";
                } else if (SHARE_MEDIA.WEIXIN == share_media) {
                    weixinParser.setWeiXinParser(data);
                    uid = weixinParser.getOpenid();
                    unType = "2";
                } else if (SHARE_MEDIA.SINA == share_media) {
                    sinaParser.setSinaParser(data);
                    uid = sinaParser.getUid();
                    unType = "3";
                }
                // The loading dialog is still showing here; bindAccount's handlers close it.
                bindAccount(uid, unType);
            }
        }).setOnCancel(new UmengUtils.CancelInterface() {
            @Override
            public void showCancel(int cancel) {
                Timber.e("取消", "取消成功");
                dialog.dismiss();
                // Closes the dialog and unchecks the switch of the platform held in share_media,
                // with no unbind request.
                cancelStatus();
            }
        }).setOnError(new UmengUtils.ErrorInterface() {
            @Override
            public void showError(int error) {
                Timber.e("错误", "存在错误");
                dialog.dismiss();
                cancelStatus();
            }
        });
    }

    /**
     * 页面恢复时关闭dialog
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a binding dialog that is still showing closes whatever state
        // its request is in.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Resets the switch for share_media to unchecked. Its UnBind flag is cleared for this change
     * from code only, so the unchecked branch of onCheckedChanged sends no unbind for it. Its Bind
     * flag is set so that a later toggle by the user can bind again.
     */
    private void cancelStatus() {
        if (share_media == SHARE_MEDIA.WEIXIN) {
            weixinUnbind = false;
            weixinBind = true;
            weixinBtn.setCheckedImmediately(false);
            weixinUnbind = true;
        } else if (share_media == SHARE_MEDIA.QQ) {
            qqUnBind = false;
            qqBind = true;
            qqBtn.setCheckedImmediately(false);
            qqUnBind = true;
        } else if (share_media == SHARE_MEDIA.SINA) {
            sinaUnBind = false;
            sinaBind = true;
            weiboBtn.setCheckedImmediately(false);
            sinaUnBind = true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI so the authorization started in doOauthVerify can
        // reach the umengUtils callbacks.
        umShareAPI.onActivityResult(requestCode, resultCode, data);
    }
}
