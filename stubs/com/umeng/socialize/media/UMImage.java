// Stand-in for the share SDK's image (com.umeng.socialize.media.UMImage): an image by URL, bitmap or resource.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    public final String url;
    public final Bitmap bitmap;
    public final int res;

    public UMImage(Context context, String url) {
        this(url, null, 0);
    }

    public UMImage(Context context, Bitmap bitmap) {
        this(null, bitmap, 0);
    }

    public UMImage(Context context, int res) {
        this(null, null, res);
    }

    private UMImage(String url, Bitmap bitmap, int res) {
        this.url = url;
        this.bitmap = bitmap;
        this.res = res;
    }
}
