package com.renribex.wezhuan.mobile.utils;

import android.content.Context;

import com.renribex.wezhuan.mobile.bean.BaseResult;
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
 * Shares a content item's page to WeChat and reports shares to the server.
 */
public class ShareUtils {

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
        EasyHttp.post(AppConstants.SHARE_DOMAIN)
                .execute(new CallBackProxy<BaseResult<String>, String>(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String domain) {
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

    public static void shareWebpage(Context context, boolean friend, int id, String title, String descs, String imgUrl) {
        shareWithDomain(context, friend, id, title, descs, imgUrl);
    }

    /** Tells the server the logged-in user shared content contentId (type 1 friend, 2 circle). */
    public static void reportShare(int contentId, int type) {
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
}
