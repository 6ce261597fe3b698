/*
 * Every read and write goes through prefs(), which throws IllegalStateException until init has
 * stored the instance. The getValue and setValue overloads are chosen by the type of the default
 * or the value, so a key must be read with the type it was written with, or SharedPreferences
 * throws ClassCastException.
 */
package cn.stzp.framework;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value settings (the logged-in Account as JSON, flags, times), kept in one
 * SharedPreferences file. {@link #init(Context)} must run first, in Application.onCreate.
 */
public class AppConfigHelper {
    private static final String PREFS_NAME = "app_config";
    /**
     * Set by init and then shared by every caller for the life of the process.
     */
    private static SharedPreferences sPreferences;

    public static void init(Context context) {
        // Keeps the application context rather than the caller's, so the static field holds no
        // activity; calling init again binds the same file again.
        sPreferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences prefs() {
        if (sPreferences == null) {
            throw new IllegalStateException("AppConfigHelper.init(Context) has not run");
        }
        return sPreferences;
    }

    public static String getValue(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static boolean getValue(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static int getValue(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static long getValue(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public static void setValue(String key, String value) {
        // apply() writes to disk in the background, but the next getValue sees the new value at
        // once.
        prefs().edit().putString(key, value).apply();
    }

    public static void setValue(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void setValue(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static void setValue(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }
}
