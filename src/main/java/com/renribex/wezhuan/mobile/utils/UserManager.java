/*
 * Keeps the user as Gson JSON under one key in the preference file that UserUtils opens. Every
 * getUser() call reads and parses that file afresh, without a cached copy, so a setUser shows up
 * at the next read. getColor only resolves a colour resource through the application context.
 */
package com.renribex.wezhuan.mobile.utils;

import android.support.v4.content.ContextCompat;

import com.google.gson.Gson;
import com.renribex.wezhuan.mobile.App;
import com.renribex.wezhuan.mobile.bean.UserInfoPojo;

/**
 * The logged-in user, stored as JSON in SharedPreferences. getUser() never returns null: with no
 * stored user it returns a blank one.
 */
public class UserManager {

    private static final String KEY_USER = "user";
    private static final Gson GSON = new Gson();

    public static UserInfoPojo getUser() {
        String json = UserUtils.prefs(App.getInstance()).getString(KEY_USER, null);
        // Missing data falls back to a new blank user, while malformed JSON makes fromJson throw
        // instead.
        UserInfoPojo user = json == null ? null : GSON.fromJson(json, UserInfoPojo.class);
        return user == null ? new UserInfoPojo() : user;
    }

    public static void setUser(UserInfoPojo user) {
        UserUtils.prefs(App.getInstance()).edit()
                .putString(KEY_USER, GSON.toJson(user == null ? new UserInfoPojo() : user)).apply();
    }

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(App.getInstance(), colorRes);
    }
}
