/*
 * The WeChat path takes two steps: an EasyHttp POST to SHARE_DOMAIN whose string result becomes
 * the base of the page link, then a ShareAction that reports to the shared LISTENER. reportShare
 * is a separate request carrying the stored user's id and token, and callers invoke it themselves.
 * share and shareImage skip the server entirely and report to the listener they are given.
 */
package com.renribex.wezhuan.mobile.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.renribex.wezhuan.mobile.bean.BaseResult;
import com.renribex.wezhuan.mobile.bean.ShareContent;
import com.renribex.wezhuan.mobile.http.AppConstants;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

/**
 * Shares a content item's page to WeChat and reports shares to the server; shares a prepared link
 * or an image to a platform, reporting to the caller's listener.
 */
public class ShareUtils {

    /**
     * One listener serves every shareWithDomain call, so outcomes cannot be told apart per call.
     * Success is only logged, while failure and cancel each show a toast ("share failed" and
     * "share cancelled").
     */
    private static final UMShareListener LISTENER = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            LogUtils.log("shared to " + platform);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.show("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.show("分享取消了");
        }
    };

    /**
     * Asks the server for the share domain, then shares the page <domain>/index2/index.html?id=id
     * (title, descs, image imgUrl) to WeChat friends (friend true) or the WeChat circle.
     */
    public static void shareWithDomain(final Context context, final boolean friend, final int id,
                                       final String title, final String descs, final String imgUrl) {
        // The share runs only after the domain request succeeds; on failure the server's message
        // is toasted and nothing is shared. The empty braces after CallBackProxy make an anonymous
        // subclass, so its generic type arguments stay readable at runtime.
        EasyHttp.post(AppConstants.SHARE_DOMAIN)
                .execute(new CallBackProxy<BaseResult<String>, String>(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String domain) {
                        // With domain D and id 42 the link is D/index2/index.html?id=42. The
                        // domain is joined exactly as returned, so a trailing slash in it gives a
                        // double slash.
                        UMWeb web = new UMWeb(domain + "/index2/index.html?id=" + id);
                        web.setTitle(title);
                        web.setDescription(descs);
                        web.setThumb(new UMImage(context, imgUrl));
                        new ShareAction(context)
                                .setPlatform(friend ? SHARE_MEDIA.WEIXIN : SHARE_MEDIA.WEIXIN_CIRCLE)
                                .withMedia(web)
                                .setCallback(LISTENER)
                                .share();
                    }
                }) {
                });
    }

    /** Tells the server the logged-in user shared content contentId (type 1 friend, 2 circle). */
    public static void reportShare(int contentId, int type) {
        // Each getUser() call reads and parses the stored JSON again. With nobody stored, the
        // blank user's fields are sent. Errors are only logged, so a failed report is lost.
        EasyHttp.post(AppConstants.SHARE_REPORT)
                .params("uid", String.valueOf(UserManager.getUser().id))
                .params("token", String.valueOf(UserManager.getUser().token))
                .params("contentId", String.valueOf(contentId))
                .params("type", String.valueOf(type))
                .execute(new CallBackProxy<BaseResult<String>, String>(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtils.log("shareReport: " + e.getMessage());
                    }

                    @Override
                    public void onSuccess(String result) {
                    }
                }) {
                });
    }

    /** Shares content.shareUrl with its title, desc and thumb (thumbUrl, else thumbRes when set). */
    public static void share(Activity activity, SHARE_MEDIA platform, ShareContent content, UMShareListener listener) {
        UMWeb web = new UMWeb(content.shareUrl);
        web.setTitle(content.title);
        web.setDescription(content.desc);
        // thumbUrl wins over thumbRes, and 0 in thumbRes means unset. With neither, the link is
        // shared without a thumbnail.
        if (content.thumbUrl != null) {
            web.setThumb(new UMImage(activity, content.thumbUrl));
        } else if (content.thumbRes != 0) {
            web.setThumb(new UMImage(activity, content.thumbRes));
        }
        new ShareAction(activity).setPlatform(platform).withMedia(web).setCallback(listener).share();
    }

    /** Shares the bitmap as an image; a null bitmap goes to listener.onError. */
    public static void shareImage(Activity activity, SHARE_MEDIA platform, Bitmap bitmap, UMShareListener listener) {
        // Reports through the caller's listener instead of throwing, so callers handle a missing
        // image like any other failed share.
        if (bitmap == null) {
            listener.onError(platform, new IllegalArgumentException("no image to share"));
            return;
        }
        new ShareAction(activity).setPlatform(platform).withMedia(new UMImage(activity, bitmap)).setCallback(listener).share();
    }
}
