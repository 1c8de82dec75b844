package com.evdeto;

import android.os.Environment;

/**
 * Local paths (under the app's folder on external storage) and image/upload naming.
 */
public final class Config {

    //安装包下载目录
    public static final String ABSOLUTE_PAHT = getAppPath() + "/download";

    //又拍云 保存路径 (save-key: date folder, random name, original suffix)
    private static final String SAVE_PATH = "/avatar/{year}{mon}{day}/{random32}{.suffix}";

    //缓存目录 (downloaded avatars etc.; cleared from the settings screen)
    public static String getCachePath() {
        return getAppPath() + "/cache";
    }

    //日志目录
    public static String getLogPath() {
        return getAppPath() + "/log";
    }

    public static String getSAVE_PATH() {
        return SAVE_PATH;
    }

    //又拍云 60px 缩略图
    public static String getImgWith60(String url) {
        return url + "!60";
    }

    private static String getAppPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.evdeto";
    }

    private Config() {
    }
}
