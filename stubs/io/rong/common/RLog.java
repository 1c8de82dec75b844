package io.rong.common;

import android.util.Log;

/**
 * Stand-in for the Rong SDK's RLog: hands log lines to android.util.Log. The first argument names
 * the calling object; its class name is put in front of the message.
 */
public class RLog {

    public static void d(Object obj, String tag, String msg) {
        Log.d(tag, prefix(obj) + msg);
    }

    public static void e(Object obj, String tag, String msg) {
        Log.e(tag, prefix(obj) + msg);
    }

    private static String prefix(Object obj) {
        return obj == null ? "" : obj.getClass().getSimpleName() + ": ";
    }
}
