/*
 * Wraps the Umeng social SDK for two jobs: building share actions for media or links, and running
 * an OAuth login that chains into a profile fetch. share picks the media class from an int type
 * code, attaches a callback and shows a loading dialog, but returns the action unsent.
 * doAuthorMessage and getInfoMessage pass the same authListener to UMShareAPI, and the isAuthority
 * and isGetInfo flags tell that listener which request is finishing. A successful authorization
 * runs the profile fetch on its own. Results reach callers through optional listeners set by
 * chainable setters, with int codes sent to the error and cancel listeners.
 */
package com.evdeto.util;

import android.app.Activity;
import android.graphics.Bitmap;

import com.evdeto.ui.widget.LoadingDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMusic;

import java.io.File;
import java.util.Map;

public class UmengUtils {
    /**
     * Every constructor creates the dialog in init. It is shown by share or showDialog and closed
     * by umShareListener's callbacks or by dimissDialog.
     */
    private LoadingDialog dialog;
    private Activity activity;

    //用于区分是获取用户信息还是获取授权
    private boolean isAuthority = false;
    /**
     * isAuthority is true while an OAuth verify is pending, and isGetInfo while a profile fetch is
     * pending. authListener checks isAuthority first, so it wins if both are set.
     */
    private boolean isGetInfo = false;

    //回调
    private ShareInterface shareInterface;
    private AuthorInterface authorInterface;
    private InfoMessageInterface infoMessageInterface;
    private ErrorInterface errorInterface;
    private CancelInterface cancelInterface;

    /**
     * Only the two-argument constructor sets this field, and doAuthorMessage and getInfoMessage
     * call through it, so those two need an instance made that way.
     */
    private UMShareAPI umShareAPI;

    //友盟分享相关
    public static final int TYPE_VIEDO = 1;//视频
    /**
     * These six codes choose the media branch in share and also fix the runtime class that value
     * must have.
     */
    public static final int TYPE_MUSIC = 2;//音频
    public static final int TYPE_PICTURE = 3;//图片，传入String
    public static final int TYPE_PICTURE_FILE = 4;//图片，传入File
    public static final int TYPE = 5;//分享链接
    public static final int TYPE_PICTURE_MAP = 6;//图片，传入Bitmap
    //分享
    public static final int CANCEL_SHARE = 7;
    //授权
    public static final int CANCEL_AUTHOR = 8;
    //个人信息
    public static final int CANCEL_INFO = 9;
    //其他
    public static final int CANCEL_OTHER = 10;

    //分享
    public static final int ERROR_SHARE = 11;
    //授权
    public static final int ERROR_AUTHOR = 12;
    //个人信息
    public static final int ERROR_INFO = ERROR_AUTHOR + 1;
    //其他
    public static final int ERROR_OTHER = ERROR_AUTHOR + 2;

    //回调
    public static final int SUCCESS_SHARE = 15;
    /**
     * Result codes 7 to 17 run without gaps: cancels are 7 to 10, errors 11 to 14 (ERROR_INFO is
     * 12+1=13 and ERROR_OTHER is 12+2=14), and successes 15 to 17.
     */
    public static final int SUCCESS_AUTHOR = 16;
    public static final int SUCCESS_INFO = 17;


    public static UmengUtils create(Activity activity) {
        return new UmengUtils(activity);
    }

    public static UmengUtils create(Activity activity, UMShareAPI umShareAPI) {
        return new UmengUtils(activity, umShareAPI);
    }

    public UmengUtils(Activity activity) {
        this.activity = activity;
        init();
    }

    public UmengUtils(Activity activity, UMShareAPI umShareAPI) {
        this.activity = activity;
        this.umShareAPI = umShareAPI;
        init();
    }

    /**
     * Sets the default waiting text, which setDialogMessage can replace before a share shows the
     * dialog.
     */
    private void init() {
        //初始化等待弹窗
        dialog = LoadingDialog.create(activity);
        dialog.setMessage("正在分享中>>>");
    }

    public void setDialogMessage(String message) {
        if (dialog != null) {
            dialog.setMessage(message);
        }
    }

    /**
     * 构建友盟分享，并显示加载dialog
     * type对应value的强转类型：TYPE_VIEDO/TYPE_MUSIC--String，TYPE_PICTURE--String，TYPE_PICTURE_FILE--File，
     * TYPE_PICTURE_MAP--Bitmap，TYPE--String(链接地址)
     */
    public ShareAction share(Activity context, int type, SHARE_MEDIA share_media, UMShareListener call, Object value) {
        ShareAction action = new ShareAction(context);
        UMImage image;
        UMusic uMusic;
        UMVideo video;

        action.setPlatform(share_media);
        // A type that matches no case, for example 0, skips every branch, so the action carries
        // only the platform and call is never attached.
        switch (type) {
            case TYPE_VIEDO://视频分享
                // The cast must match type. A File passed with TYPE_PICTURE throws
                // ClassCastException here, before the dialog is shown.
                video = new UMVideo((String) value);
                action.withMedia(video).setCallback(call);
                break;
            case TYPE_MUSIC://音乐分享
                uMusic = new UMusic((String) value);
                action.withMedia(uMusic).setCallback(call);
                break;
            case TYPE_PICTURE://图片分享
                image = new UMImage(context, (String) value);
                action.withMedia(image).setCallback(call);
                break;
            case TYPE_PICTURE_FILE://图片分享
                image = new UMImage(context, (File) value);
                action.withMedia(image).setCallback(call);
                break;
            case TYPE_PICTURE_MAP://图片分享
                image = new UMImage(context, (Bitmap) value);
                action.withMedia(image).setCallback(call);
                break;
            case TYPE://分享链接
                action.withTargetUrl((String) value).setCallback(call);
                break;
        }
        // The dialog is shown before anything is sent. Only umShareListener dismisses it, so a
        // caller passing its own call must close it with dimissDialog.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }

        // No share has started yet; the caller still has to perform the returned action.
        return action;
    }

    public ShareAction share(Activity context, int type, SHARE_MEDIA share_media, Object value) {
        // Routes the result through umShareListener, so the setters' listeners fire and the dialog
        // closes on every outcome.
        return share(context, type, share_media, umShareListener, value);
    }

    public LoadingDialog getDialog() {
        return dialog;
    }

    public void dimissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void showDialog() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Only isAuthority is set here. On success, authListener calls getInfoMessage for the same
     * platform, which starts the second step.
     */
    public UmengUtils doAuthorMessage(SHARE_MEDIA share_media) {
        isAuthority = true;
        umShareAPI.doOauthVerify(activity, share_media, authListener);
        return this;
    }

    public UmengUtils getInfoMessage(SHARE_MEDIA share_media) {
        // Clearing isAuthority sends the next onComplete to the profile branch, both for a direct
        // call and for the chained call after authorization.
        isAuthority = false;
        isGetInfo = true;
        umShareAPI.getPlatformInfo(activity, share_media, authListener);
        return this;
    }

    public UmengUtils setOnAuthorSuccess(AuthorInterface call) {
        this.authorInterface = call;
        return this;
    }

    public UmengUtils setOnInfoMessage(InfoMessageInterface call) {
        this.infoMessageInterface = call;
        return this;
    }

    public UmengUtils setOnShareSuccess(ShareInterface call) {
        this.shareInterface = call;
        return this;
    }

    public UmengUtils setOnError(ErrorInterface call) {
        this.errorInterface = call;
        return this;
    }

    public UmengUtils setOnCancel(CancelInterface call) {
        this.cancelInterface = call;
        return this;
    }

    /**
     * For each outcome this calls the matching listener if one is set, then closes the dialog
     * whether or not a listener was set.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            if (shareInterface != null) {
                shareInterface.onShareSuccess(share_media);
            }
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            if (errorInterface != null) {
                // Only the code 11 is forwarded; the platform and throwable are dropped.
                errorInterface.showError(ERROR_SHARE);
            }
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            if (cancelInterface != null) {
                cancelInterface.showCancel(CANCEL_SHARE);
            }
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    };

    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Trace: doAuthorMessage sets isAuthority, and the first onComplete flips the flags
            // and hands the auth data to authorInterface. It then calls getInfoMessage, whose own
            // onComplete lands in the isGetInfo branch and delivers the profile map.
            if (isAuthority) {
                isAuthority = false;
                isGetInfo = true;
                if (authorInterface != null) {
                    authorInterface.onAuthorSuccess(platform, data);
                }
                getInfoMessage(platform);
            } else if (isGetInfo) {
                isGetInfo = false;
                if (infoMessageInterface != null) {
                    infoMessageInterface.onInfoMessageSuccess(platform, data);
                }
            }

        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Errors and cancels leave both flags as they are; the next request sets them
            // again.
            if (errorInterface == null) {
                return;
            }
            // An authorization failure reports 12, a profile failure 13, and anything else 14.
            if (isAuthority) {
                errorInterface.showError(ERROR_AUTHOR);
            } else if (isGetInfo) {
                errorInterface.showError(ERROR_INFO);
            } else {
                errorInterface.showError(ERROR_OTHER);
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            if (cancelInterface == null) {
                return;
            }
            // The same flag order picks 8, 9 or 10 for a cancel.
            if (isAuthority) {
                cancelInterface.showCancel(CANCEL_AUTHOR);
            } else if (isGetInfo) {
                cancelInterface.showCancel(CANCEL_INFO);
            } else {
                cancelInterface.showCancel(CANCEL_OTHER);
            }

        }
    };

    public interface ShareInterface {
        void onShareSuccess(SHARE_MEDIA share_media);
    }

    public interface AuthorInterface {
        void onAuthorSuccess(SHARE_MEDIA share_media, Map<String, String> data);
    }

    public interface InfoMessageInterface {
        void onInfoMessageSuccess(SHARE_MEDIA share_media, Map<String, String> data);
    }

    /**
     * Gets only one of the ERROR_* codes, never the throwable.
     */
    public interface ErrorInterface {
        void showError(int type);
    }

    public interface CancelInterface {
        void showCancel(int type);
    }

}
