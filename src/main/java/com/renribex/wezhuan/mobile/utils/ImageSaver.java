/*
 * Saves what an ImageView shows as a PNG in the app's image folder and then offers the bitmap to
 * the photo album. Only the file write decides the result. A failure to add the image to the album
 * is logged but still counts as success.
 */
package com.renribex.wezhuan.mobile.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.renribex.wezhuan.mobile.http.AppConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageSaver {

    /** The file the withdraw screen shares after saving (AppConstants.imageDir + this). */
    public static final String FILE_NAME = "wxsq.png";

    /**
     * Writes the image view's picture as PNG to AppConstants.imageDir + FILE_NAME and offers it to
     * the photo album under title. False when the view shows nothing or the file can't be written.
     */
    public static boolean saveImage(ImageView view, String title) {
        // A BitmapDrawable gives its own bitmap. Any other drawable with a size is drawn onto a
        // new bitmap.
        Bitmap bitmap = toBitmap(view.getDrawable());
        if (bitmap == null) {
            return false;
        }
        File file = new File(AppConstants.imageDir, FILE_NAME);
        // imageDir is an absolute path, so getParentFile is not null. If mkdirs fails, the
        // FileOutputStream below throws and the method returns false.
        file.getParentFile().mkdirs();
        // try-with-resources closes the stream on both the success and the failure path. Each save
        // overwrites the same file.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        }
        // The file on disk is already written at this point, so an album failure is only logged
        // and the method still returns true.
        try {
            MediaStore.Images.Media.insertImage(view.getContext().getContentResolver(), bitmap, title, null);
        } catch (RuntimeException e) {
            LogUtils.log("album: " + e);
        }
        return true;
    }

    private static Bitmap toBitmap(Drawable drawable) {
        // The view's own bitmap is returned without drawing. Callers write from it but must not
        // recycle it.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables with no intrinsic size, which report -1, such as a plain ColorDrawable, cannot
        // be sized into a bitmap, so they count as showing nothing.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        // The bounds must match the bitmap, or draw paints at the drawable's old bounds.
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }
}
