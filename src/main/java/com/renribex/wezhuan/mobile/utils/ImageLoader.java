/*
 * Loads images into ImageViews with Glide. Both the plain and the round paths first check that the
 * context is not a destroyed activity. Round loads share one path that takes the Bitmap and wraps
 * it in a circular drawable.
 */
package com.renribex.wezhuan.mobile.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * Image loading through Glide. Loads for an activity that is already destroyed are skipped.
 */
public class ImageLoader {

    /**
     * Loads url unchanged into imageView. Nothing happens when the context's activity is
     * destroyed.
     */
    public static void onDisplayImage(Context context, ImageView imageView, String url) {
        if (usable(context)) {
            Glide.with(context).load(url).into(imageView);
        }
    }

    /** Shows the image at url cut to a circle. */
    public static void displayRound(Context context, ImageView imageView, String url) {
        round(context, imageView, url);
    }

    /** Shows a drawable resource cut to a circle. */
    public static void displayRound(Context context, ImageView imageView, int resId) {
        round(context, imageView, resId);
    }

    private static void round(Context context, final ImageView imageView, Object model) {
        if (!usable(context)) {
            return;
        }
        // asBitmap is needed so the target receives a Bitmap to round. centerCrop fills the view
        // before the drawable cuts the circle from the bitmap's shorter side.
        Glide.with(context).load(model).asBitmap().centerCrop().into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap bitmap) {
                // The view's resources supply the display density, so the circular drawable scales
                // the same as the view's other images.
                RoundedBitmapDrawable circle = RoundedBitmapDrawableFactory.create(imageView.getResources(), bitmap);
                circle.setCircular(true);
                imageView.setImageDrawable(circle);
            }
        });
    }

    private static boolean usable(Context context) {
        // Glide.with throws for a destroyed activity, so such loads are skipped. Application and
        // other non-activity contexts always pass.
        return !(context instanceof Activity) || !((Activity) context).isDestroyed();
    }
}
