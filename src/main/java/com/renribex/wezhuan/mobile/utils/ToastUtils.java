/*
 * Shows a short toast through the application context, so no Activity is needed to call it.
 */
package com.renribex.wezhuan.mobile.utils;

import android.widget.Toast;

import com.renribex.wezhuan.mobile.App;

public class ToastUtils {

    public static void show(String msg) {
        Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
