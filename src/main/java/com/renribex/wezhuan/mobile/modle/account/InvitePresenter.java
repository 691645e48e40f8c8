/*
 * Shows the current user's invitation QR code and shares a screenshot of the whole window through
 * the Umeng share API. onResume rebuilds the code each time the screen comes back. share() takes
 * the screenshot with captureView, which crops the decor view's drawing cache and writes it as a
 * JPEG through saveBitmap. It then hands the bitmap to ShareUtils with a listener that reacts only
 * to errors and cancellation.
 */
package com.renribex.wezhuan.mobile.modle.account;

import android.graphics.Bitmap;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.renribex.wezhuan.mobile.databinding.InviteActivityBinding;
import com.renribex.wezhuan.mobile.base.BaseFragment;
import com.renribex.wezhuan.mobile.utils.EditTextUtils;
import com.renribex.wezhuan.mobile.utils.LogUtils;
import com.renribex.wezhuan.mobile.utils.QrCodeUtils;
import com.renribex.wezhuan.mobile.utils.ScreenUtils;
import com.renribex.wezhuan.mobile.utils.ShareUtils;
import com.renribex.wezhuan.mobile.utils.ToastUtils;
import com.renribex.wezhuan.mobile.utils.UserManager;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class InvitePresenter extends BaseFragment<InviteActivityBinding> {

    /**
     * Holds the last QR bitmap built in onResume. It is replaced on every resume and drawn only
     * when non-null.
     */
    private Bitmap shareBitmap;

    @Override
    public void initPresenter() {
        binding.bind(this);
        EditTextUtils.init(binding.headerLayout, context);

    }

    @Override
    public void onResume() {
        super.onResume();
        //生成二维码
        shareBitmap = QrCodeUtils.createQrCode("http://www.server.example/index2/apprentice.html?masterId=" + UserManager.getUser().id, null);
        if (shareBitmap != null) {
            binding.ivQrCode.setImageBitmap(shareBitmap);
        }
    }

    @Override
    public void initListener() {

    }

    public void share() {

        // The screenshot is taken synchronously before the share call. It is also saved to a fixed
        // cache file, which each share overwrites. A null bitmap from captureView is passed on
        // unchanged.
        ShareUtils.shareImage(context, SHARE_MEDIA.WEIXIN, captureView(context, new File(context.getCacheDir(), "sss").getPath()), new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }



            @Override
            public void onResult(SHARE_MEDIA share_media) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                // Shows a failure toast, and logs the throwable's message only when a throwable is
                // supplied.
                ToastUtils.show("分享失败");
                if (throwable != null) {
                    LogUtils.log("throw:" + throwable.getMessage());
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                ToastUtils.show("分享取消了");
            }
        });


    }

    /**
     * Returns the window's screenshot, or null when activity is null or every crop attempt fails.
     * Saving is tried only for a non-null bitmap, and a save error is printed without changing the
     * return value.
     */
    public static Bitmap captureView(AppCompatActivity activity, String path) {
        Bitmap bmp = null;
        if (activity != null) {
            View view = activity.getWindow().getDecorView();
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache();
            // The crop size comes from the screen metrics, not from the view, so it can exceed the
            // cached bitmap's size.
            int width = ScreenUtils.getScreenWidth(view.getContext());
            int height = ScreenUtils.getScreenHeight(view.getContext());

            // Retry with smaller heights when the requested area exceeds the cached bitmap
            try {
                // For example, with a 1080x1920 screen and a 72 px status bar, heights 2016, then
                // 1920, then 1848 are tried. Only an exception whose message names the
                // bitmap-height check leads to the next try; any other is printed and ends the
                // attempts.
                bmp = Bitmap.createBitmap(view.getDrawingCache(), 0, 0, width, (height + 96));
            } catch (Exception e) {
                if (e.getMessage().contains("<= bitmap.height()")) {
                    try {
                        bmp = Bitmap.createBitmap(view.getDrawingCache(), 0, 0, width, height);
                    } catch (Exception e2) {
                        if (e2.getMessage().contains("<= bitmap.height()")) {
                            try {
                                bmp = Bitmap.createBitmap(view.getDrawingCache(), 0, 0, width,
                                        height - ScreenUtils.getStatusBarHeight(view.getContext()));
                            } catch (Exception e3) {
                                e3.printStackTrace();
                            }
                        } else {
                            e2.printStackTrace();
                        }
                    }
                } else {
                    e.printStackTrace();
                }
            }

            // This must come after the crop, because createBitmap reads from the drawing cache.
            // Disabling caching afterwards returns the view to its state before capture.
            view.destroyDrawingCache();
            view.setDrawingCacheEnabled(false);
            if (null != bmp) {
                try {
                    saveBitmap(bmp, path);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bmp;
    }

    /**
     * Compresses to JPEG at quality 70 in memory first, then writes the bytes to path, replacing
     * any existing file. An IOException from opening or writing the file is thrown to the caller.
     */
    public static void saveBitmap(Bitmap bmp, String path) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 70, baos);
        FileOutputStream fos = new FileOutputStream(path);
        fos.write(baos.toByteArray());
        fos.flush();
        fos.close();
    }
}
