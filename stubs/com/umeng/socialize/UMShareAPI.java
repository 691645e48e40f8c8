// Stand-in for the share SDK's entry point (com.umeng.socialize.UMShareAPI): no sign-in here, so
// onActivityResult has nothing to pass on.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /**
     * Empty here; the real SDK passes this result on to its pending share or sign-in callback.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
