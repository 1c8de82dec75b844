/*
 * Reads this app's version name and code from the PackageManager and hands an APK file to the
 * system installer.
 */
package com.evdeto.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;

/**
 * 版本信息与安装包安装
 */
public class SysUtils {

    //版本名，如 1.0.2
    public static String getAppVersion(Context context) {
        return getPackageInfo(context).versionName;
    }

    //版本号 (versionCode)，与服务端 buildVersion 比较
    public static Integer getVersionCode(Context context) {
        // Auto-boxed from the int versionCode.
        return getPackageInfo(context).versionCode;
    }

    //调起系统安装界面
    public static void installApk(Context context, File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        // Needed when the context is not an Activity, because starting an activity from such a
        // context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 asks for no extra package data.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // the app's own package is always installed
            throw new IllegalStateException(e);
        }
    }
}
