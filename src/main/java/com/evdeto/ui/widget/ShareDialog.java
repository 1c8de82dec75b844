/*
 * Shows a bottom-anchored dialog with four platform icons and shares to the tapped platform
 * through UmengUtils. A tap first picks a bitmap: the app logo in URL mode, or a screenshot of the
 * activity otherwise. It then sends either a picture share or a link share built from the title,
 * url and content entries of map. For three of the platforms it also logs a social event to
 * MobclickAgent, and it always dismisses the dialog afterwards. The caller sets type and map
 * through showShareDialog(type, map) or setShareType before the user taps.
 */
package com.evdeto.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.data.cache.UserCache;
import com.evdeto.util.UmengUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.social.UMPlatformData;
import com.umeng.analytics.social.UMPlatformData.UMedia;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class ShareDialog extends Dialog implements View.OnClickListener{
    private Activity mContext;
    @Bind(R.id.shareTxt)
    TextView shareTxt;
    @Bind(R.id.weixin)
    ImageView weixin;
    @Bind(R.id.friends_circle)
    ImageView friendsCircle;
    @Bind(R.id.weibo)
    ImageView weibo;
    @Bind(R.id.qq)
    ImageView qq;
    private UmengUtils umengUtils;
    private LoadingDialog loadingDialog;
    /**
     * Starts as PICTURE_TYPE, so a dialog opened through the static showShareDialog shares a
     * screenshot unless setShareType changes it.
     */
    private String type = PICTURE_TYPE;
    /**
     * Read only in URL mode, where the three-argument umengShare calls map.get directly, so it
     * must be non-null whenever type is URL_TYPE.
     */
    private Map<String,String> map;
    public static final String URL_TYPE = "1";
    public static final String PICTURE_TYPE = "2";
    public static final String TITLE = "title";
    public static final String TARGET_URL = "url";
    public static final String CONTENT = "content";

    /**
     * init must run before setListener, because setListener uses the views that ButterKnife.bind
     * assigns at the end of init.
     */
    public ShareDialog(Activity context) {
        super(context);
        mContext = context;
        init();
        setListener();
    }

    public ShareDialog(Activity context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        init();
        setListener();
    }

    /**
     * Runs neither init nor setListener, so mContext, umengUtils and every bound view field stay
     * null on this path.
     */
    protected ShareDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * getWindow is styled here before the content view is set. The window is anchored at the
     * bottom, spans the full width, wraps its height and uses the AnimBottom style.
     */
    public void init(){
        umengUtils = UmengUtils.create(mContext);
        loadingDialog = umengUtils.getDialog();
        //dialog居下显示
        Window win = getWindow();
        //控制dialog内部四周间隙，这里改为0，背景全屏
        win.getDecorView().setPadding(0, 0, 0, 0);
        //dialog动画
        win.setWindowAnimations(R.style.AnimBottom);
        win.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.share_dialog, null);
        setContentView(rootView);
        ButterKnife.bind(this);
    }

    /**
     * Returns the LoadingDialog that UmengUtils created in init, so callers can show or hide it
     * around a share.
     */
    public LoadingDialog getLoadingDialog() {
        return loadingDialog;
    }

    /**
     * 显示分享对话框
     */
    public static ShareDialog showShareDialog(Activity mContext){
        // Uses the dialog_no_bg theme and leaves type at PICTURE_TYPE and map null.
        ShareDialog dialog = new ShareDialog(mContext,R.style.dialog_no_bg);
        dialog.show();
        return dialog;
    }

    public ShareDialog showShareDialog(String type,Map<String,String> map){
        this.type = type;
        this.map = map;
        show();
        return this;
    }

    public ShareDialog setShareType(String type){
        this.type = type;
        return this;
    }

    private void setListener(){
        weixin.setOnClickListener(this);
        weibo.setOnClickListener(this);
        friendsCircle.setOnClickListener(this);
        qq.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The bitmap is built once, before the switch, so every platform shares the same image for
        // a given tap.
        Bitmap bitmap;
        if (TextUtils.equals(type,URL_TYPE)){
            bitmap = BitmapFactory.decodeResource(mContext.getResources(),R.mipmap.welcome_logo);
        }else{
            bitmap = ScreenShot.takeScreenShot(mContext);
        }
        switch (v.getId()){
            case R.id.weixin:
                if (TextUtils.equals(type,URL_TYPE)){
                    //以url分享
                    umengShare(SHARE_MEDIA.WEIXIN, bitmap,map);
                }else{
                    //以图片分享
                    umengShare(SHARE_MEDIA.WEIXIN, bitmap);
                }
                umengStatistics(UMedia.WEIXIN_FRIENDS);
                break;
            case R.id.weibo:
                if (TextUtils.equals(type,URL_TYPE)){
                    umengShare(SHARE_MEDIA.SINA, bitmap,map);
                }else{
                    umengShare(SHARE_MEDIA.SINA, bitmap);
                }
                umengStatistics(UMedia.SINA_WEIBO);
                break;
            case R.id.friends_circle:
                if (TextUtils.equals(type,URL_TYPE)){
                    umengShare(SHARE_MEDIA.WEIXIN_CIRCLE, bitmap,map);
                }else{
                    umengShare(SHARE_MEDIA.WEIXIN_CIRCLE, bitmap);
                }
                umengStatistics(UMedia.WEIXIN_CIRCLE);
                break;
            case R.id.qq:
                if (TextUtils.equals(type,URL_TYPE)){
                    umengShare(SHARE_MEDIA.QQ, bitmap,map);
                }else{
                    umengShare(SHARE_MEDIA.QQ, bitmap);
                }
                // This QQ branch records no umengStatistics event, unlike the other three
                // platforms.
                break;
        }
        // Runs after any tapped view, including an id that matches no case.
        dismiss();
    }

    private void umengStatistics(UMedia uMedia){
        // Tags the event with the cached user id. A sex of exactly "F" maps to FEMALE and any
        // other value maps to MALE. UserCache.getSex() must not return null, since equals is
        // called on it.
        UMPlatformData platformData = new UMPlatformData(uMedia, UserCache.getId());
        if(UserCache.getSex().equals("F")){
            platformData.setGender(UMPlatformData.GENDER.FEMALE);
        }else{
            platformData.setGender(UMPlatformData.GENDER.MALE);
        }
        MobclickAgent.onSocialEvent(mContext,platformData);
    }

    /**
     * Every branch uses TYPE_PICTURE_MAP with the given bitmap. Only Sina adds a fixed text, and a
     * SHARE_MEDIA outside these four sends nothing.
     */
    public void umengShare(SHARE_MEDIA share_media, Bitmap bitmap){
        if (share_media == SHARE_MEDIA.WEIXIN){
            umengUtils.share(mContext, UmengUtils.TYPE_PICTURE_MAP, SHARE_MEDIA.WEIXIN,bitmap).share();
        }else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE){
            umengUtils.share(mContext, UmengUtils.TYPE_PICTURE_MAP, SHARE_MEDIA.WEIXIN_CIRCLE,bitmap).share();
        }else if (share_media == SHARE_MEDIA.SINA){
            umengUtils.share(mContext, UmengUtils.TYPE_PICTURE_MAP, SHARE_MEDIA.SINA,bitmap)
                    .withText("123").share();
        }else if (share_media == SHARE_MEDIA.QQ){
            umengUtils.share(mContext, UmengUtils.TYPE_PICTURE_MAP, SHARE_MEDIA.QQ,bitmap).share();
        }
    }

    /**
     * Missing keys yield null values. For Sina, string concatenation then turns a missing title
     * into the text "null" followed by the url. For example, title "A" and url "B" give the Sina
     * text "AB", with no separate title or target url set. The other three platforms set title,
     * text and target url separately.
     */
    public void umengShare(SHARE_MEDIA share_media,Bitmap bitmap,Map<String,String> map){
        String title = map.get(TITLE);
        String targetUrl = map.get(TARGET_URL);
        String content = map.get(CONTENT);
        if (share_media == SHARE_MEDIA.WEIXIN){
            umengUtils.share(mContext, UmengUtils.TYPE_PICTURE_MAP, SHARE_MEDIA.WEIXIN,bitmap).withTitle(title)
                    .withText(content).withTargetUrl(targetUrl).share();
        }else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE){
            umengUtils.share(mContext, UmengUtils.TYPE_PICTURE_MAP, SHARE_MEDIA.WEIXIN_CIRCLE,bitmap).withTitle(title)
                    .withText(content).withTargetUrl(targetUrl).share();
        }else if (share_media == SHARE_MEDIA.SINA){
            umengUtils.share(mContext, UmengUtils.TYPE_PICTURE_MAP, SHARE_MEDIA.SINA,bitmap)
                    .withText(title+targetUrl).share();
        }else if (share_media == SHARE_MEDIA.QQ){
            umengUtils.share(mContext, UmengUtils.TYPE_PICTURE_MAP, SHARE_MEDIA.QQ,bitmap).withTitle(title)
                    .withText(content).withTargetUrl(targetUrl).share();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back dismisses the dialog and consumes the key. All other keys go to Dialog's default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            dismiss();
            return true;
        }else{
            return super.onKeyDown(keyCode, event);
        }

    }
}
