/*
 * Keeps the login flag and any caller-named boolean flags in the private "app_prefs" file, which
 * UserManager also uses for the stored user. Writes use apply(), which updates the in-memory
 * values at once and writes to disk in the background.
 */
package com.renribex.wezhuan.mobile.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.renribex.wezhuan.mobile.App;

/**
 * The login flag and other stored flags, kept in SharedPreferences so they survive a restart.
 */
public class UserUtils {

    /**
     * Package-private so UserManager writes into the same file; caller keys must therefore not
     * clash with "user" or "is_login".
     */
    static final String PREFS = "app_prefs";
    private static final String KEY_LOGIN = "is_login";

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void setLogin(boolean login) {
        prefs(App.getInstance()).edit().putBoolean(KEY_LOGIN, login).apply();
    }

    public static boolean isLogin() {
        // Stays false until setLogin(true) has been called.
        return prefs(App.getInstance()).getBoolean(KEY_LOGIN, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
