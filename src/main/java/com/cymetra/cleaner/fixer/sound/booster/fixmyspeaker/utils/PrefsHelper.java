/*
 * Static wrappers around one private SharedPreferences file, with typed getters that fall back to
 * false, 0 or an empty string. Writes use apply, so they reach memory at once and disk later.
 * Several methods and two of the KEY_ constants are aliases that reach the same keys.
 */
package com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's shared preferences.
 */
public final class PrefsHelper {
    /** First-run flag, written on the first launch. */
    public static final String KEY_FIRST_RUN = "first_run";
    /** Number of launches. */
    public static final String KEY_LAUNCH_COUNT = "launch_count";
    /**
     * KEY_FLAG and KEY_FIRST_RUN hold the same key string, as do KEY_COUNT and KEY_LAUNCH_COUNT.
     */
    public static final String KEY_FLAG = KEY_FIRST_RUN;
    public static final String KEY_COUNT = KEY_LAUNCH_COUNT;

    private PrefsHelper() {
    }

    private static SharedPreferences prefs(Context context) {
        // The file is opened on each call; the framework caches the instance by name.
        return context.getSharedPreferences("speaker_cleaner", Context.MODE_PRIVATE);
    }

    public static boolean contains(Context context, String key) {
        return prefs(context).contains(key);
    }

    public static boolean isKeySaved(Context context, String key) {
        return contains(context, key);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static void putBooleanValue(Context context, String key, boolean value) {
        putBoolean(context, key, value);
    }

    public static boolean getBoolean(Context context, String key) {
        // If the key holds a value that is not a boolean, this throws ClassCastException.
        return prefs(context).getBoolean(key, false);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /**
     * Absent keys read as an empty string.
     */
    public static String getString(Context context, String key) {
        return getStringOrDefault(context, key, "");
    }

    public static String getStringOrDefault(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }
}
