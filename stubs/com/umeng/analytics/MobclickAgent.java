/* Stand-in for Umeng analytics' MobclickAgent: records each event in memory instead of reporting it. */
package com.umeng.analytics;

import android.content.Context;

import com.umeng.analytics.social.UMPlatformData;

import java.util.ArrayList;
import java.util.List;

/**
 * Events are kept as lines such as "onResume com.evdeto.ui.module.home.MainActivity",
 * "onPageStart SportFragment" or "onSocialEvent WEIXIN_FRIENDS usid=1 gender=MALE", in order.
 */
public class MobclickAgent {

    private static final List<String> events = new ArrayList<>();

    public static void onResume(Context context) {
        record("onResume " + context.getClass().getName());
    }

    public static void onPause(Context context) {
        record("onPause " + context.getClass().getName());
    }

    public static void onPageStart(String page) {
        record("onPageStart " + page);
    }

    public static void onPageEnd(String page) {
        record("onPageEnd " + page);
    }

    public static void onSocialEvent(Context context, UMPlatformData data) {
        record("onSocialEvent " + data);
    }

    /** The events recorded so far, oldest first. */
    public static List<String> getEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    private static void record(String event) {
        synchronized (events) {
            events.add(event);
        }
    }
}
