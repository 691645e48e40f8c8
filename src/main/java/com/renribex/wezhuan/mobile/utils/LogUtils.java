/*
 * Writes debug messages to Logcat under a single tag. String.valueOf turns a null message into
 * "null".
 */
package com.renribex.wezhuan.mobile.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "App";

    public static void log(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
