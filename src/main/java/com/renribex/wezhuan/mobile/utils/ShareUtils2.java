package com.renribex.wezhuan.mobile.utils;

import android.app.Activity;
import android.graphics.Bitmap;

import com.renribex.wezhuan.mobile.bean.ShareContent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares a prepared link or an image to a platform, reporting to the caller's listener.
 */
public class ShareUtils2 {

    /** Shares content.shareUrl with its title, desc and thumb (thumbUrl, else thumbRes when set). */
    public static void share(Activity activity, SHARE_MEDIA platform, ShareContent content, UMShareListener listener) {
        UMWeb web = new UMWeb(content.shareUrl);
        web.setTitle(content.title);
        web.setDescription(content.desc);
        if (content.thumbUrl != null) {
            web.setThumb(new UMImage(activity, content.thumbUrl));
        } else if (content.thumbRes != 0) {
            web.setThumb(new UMImage(activity, content.thumbRes));
        }
        new ShareAction(activity).setPlatform(platform).withMedia(web).setCallback(listener).share();
    }

    /** Shares the bitmap as an image; a null bitmap goes to listener.onError. */
    public static void shareImage(Activity activity, SHARE_MEDIA platform, Bitmap bitmap, UMShareListener listener) {
        if (bitmap == null) {
            listener.onError(platform, new IllegalArgumentException("no image to share"));
            return;
        }
        new ShareAction(activity).setPlatform(platform).withMedia(new UMImage(activity, bitmap)).setCallback(listener).share();
    }
}
