package com.yuntongxun.ecsdk.core.log;

import android.util.Log;

/**
 * SDK日志
 */
public class Logger {

    private static final String TAG_PREFIX = "ECSDK.";

    /**
     * "ECSDK." followed by the simple class name, e.g. "ECSDK.DatabaseWrapper".
     */
    public static String getTag(Class<?> cls) {
        return TAG_PREFIX + cls.getSimpleName();
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
