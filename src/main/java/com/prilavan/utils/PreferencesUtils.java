package com.prilavan.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Second SharedPreferences wrapper, with its own preferences file: the login flag "isLogin" and
 * the "mobile"/"nick" copies written at login.
 */
public class PreferencesUtils {

    public static final String PREFERENCE_NAME = "prilavan_preferences";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    /** Returns "" when the key is absent. */
    public static String getString(Context context, String key) {
        return sp(context).getString(key, "");
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    /** Returns false when the key is absent. */
    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return sp(context).getBoolean(key, defaultValue);
    }

    /** Removes one key from this file. */
    public static void clear(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }
}
