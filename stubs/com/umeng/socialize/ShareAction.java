// Stand-in for the share SDK's share request (com.umeng.socialize.ShareAction). Nothing leaves the
// device: share() records what would be shared (read it with ShareAction.last()) and tells the
// listener onStart then onResult on the main thread, or onError when there is nothing to share.
package com.umeng.socialize;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    /** One finished share. link/title/text come from a web share, image from an image share or a web thumb. */
    public static class Shared {
        public final SHARE_MEDIA platform;
        public final String title;
        public final String text;
        public final String link;
        public final UMImage image;

        Shared(SHARE_MEDIA platform, String title, String text, String link, UMImage image) {
            this.platform = platform;
            this.title = title;
            this.text = text;
            this.link = link;
            this.image = image;
        }
    }

    private static volatile Shared last;

    /** The last share, or null before the first. */
    public static Shared last() {
        return last;
    }

    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMImage image;
    private UMShareListener listener;

    /**
     * The context is ignored; the real ShareAction takes an Activity, which it uses to open the
     * platform's app.
     */
    public ShareAction(Context context) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        final SHARE_MEDIA p = platform;
        final UMShareListener l = listener;
        Handler main = new Handler(Looper.getMainLooper());
        if (web == null && image == null) {
            if (l != null) {
                main.post(() -> l.onError(p, new IllegalStateException("nothing to share")));
            }
            return;
        }
        last = web != null
                ? new Shared(p, web.title, web.description, web.url, web.thumb)
                : new Shared(p, null, null, null, image);
        if (l != null) {
            main.post(() -> {
                l.onStart(p);
                l.onResult(p);
            });
        }
    }
}
