/* Stand-in for Umeng social's UMShareAPI: third-party sign-in has no provider here, so every request ends in onCancel.
 *
 * Test hook: tests alone may set nextAccount to the platform account that the next sign-in signs
 * in with; doOauthVerify then completes with its id and getPlatformInfo with its profile, in the
 * keys that platform's info map has (WeChat: openid, nickname, headimgurl, sex, city; QQ: openid,
 * screen_name, profile_image_url, gender, city; Weibo: uid, screen_name, profile_image_url,
 * gender, location). getPlatformInfo clears it. App code never sets it.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * Outcomes are posted to the main looper, not called at once: callers attach their callbacks
 * right after starting the request (UmengUtils.doAuthorMessage(..).setOnCancel(..)).
 */
public class UMShareAPI {

    /** Test-only: a platform account, as the provider would hand it over. */
    public static final class Account {
        public final String id;
        public final String name;
        public final String avatarUrl;

        public Account(String id, String name, String avatarUrl) {
            this.id = id;
            this.name = name;
            this.avatarUrl = avatarUrl;
        }
    }

    /** Test-only: the account the next sign-in completes with, or null for the normal cancel. */
    public static volatile Account nextAccount;

    private static final int ACTION_AUTHORIZE = 0;
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** No platform activity is ever started, so no result belongs here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Account account = nextAccount;
        Map<String, String> data = null;
        if (account != null) {
            data = new HashMap<>();
            data.put(platform == SHARE_MEDIA.SINA ? "uid" : "openid", account.id);
        }
        answer(platform, ACTION_AUTHORIZE, data, listener);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Account account;
        synchronized (UMShareAPI.class) {
            account = nextAccount;
            nextAccount = null;
        }
        Map<String, String> data = null;
        if (account != null) {
            data = new HashMap<>();
            data.put(platform == SHARE_MEDIA.SINA ? "uid" : "openid", account.id);
            // sex and place: left unfilled on the platform
            if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                data.put("nickname", account.name);
                data.put("headimgurl", account.avatarUrl);
                data.put("sex", "");
                data.put("city", "");
            } else {
                data.put("screen_name", account.name);
                data.put("profile_image_url", account.avatarUrl);
                data.put("gender", "");
                data.put(platform == SHARE_MEDIA.SINA ? "location" : "city", "");
            }
        }
        answer(platform, ACTION_GET_PROFILE, data, listener);
    }

    /** Completes with data, or cancels when there is none. */
    private void answer(final SHARE_MEDIA platform, final int action, final Map<String, String> data,
                        final UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (data != null) {
                    listener.onComplete(platform, action, data);
                } else {
                    listener.onCancel(platform, action);
                }
            }
        });
    }
}
