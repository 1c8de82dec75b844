/*
 * Keeps a static, app-wide list that activities add themselves to, so a group can be closed at
 * once. finishActivity closes every entry of one exact class, removeActivity then drops those
 * entries, and finishAll closes the rest and empties the list.
 */
package com.evdeto.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 已打开的 Activity 列表，用于一次关闭多个页面 (退出登录、支付完成后关闭活动详情)。
 */
public class ActivityUtils {

    private static final List<Activity> activityList = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activityList.add(activity);
    }

    //关闭该类的所有页面（仍留在列表中，配合 removeActivity 使用）
    public static void finishActivity(Class<?> cls) {
        for (Activity activity : activityList) {
            // equals on the class matches only that exact class, not its subclasses.
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    //从列表中移除该类的所有页面
    public static void removeActivity(Class<?> cls) {
        Iterator<Activity> iterator = activityList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getClass().equals(cls)) {
                // Iterator.remove lets entries be dropped during the loop without a
                // ConcurrentModificationException.
                iterator.remove();
            }
        }
    }

    //关闭全部页面并清空列表
    public static void finishAll() {
        for (Activity activity : activityList) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityList.clear();
    }
}
