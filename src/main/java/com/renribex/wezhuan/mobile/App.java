/*
 * Stores the running Application in a static field during onCreate. getInstance returns null until
 * the framework has called onCreate.
 */
package com.renribex.wezhuan.mobile;

import android.app.Application;

/**
 * The application. It keeps itself in a static field so the utilities (toasts, stored user and
 * flags, colours) reach a context without one being passed in.
 */
public class App extends Application {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
