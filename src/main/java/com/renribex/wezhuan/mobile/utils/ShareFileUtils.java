/*
 * Hands a local image file to other apps by wrapping it in a FileProvider content Uri and opening
 * the system chooser with a send intent.
 */
package com.renribex.wezhuan.mobile.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

public class ShareFileUtils {

    /**
     * Offers the image file at path to other apps through the system chooser, as a content Uri of
     * the app's FileProvider (authority: package name + ".fileprovider").
     */
    public static void shareFile(Context context, String path) {
        // Throws IllegalArgumentException when no FileProvider with this authority is declared, or
        // when its configured paths do not cover the file.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("image/*");
        send.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets whichever app receives the intent read the content Uri.
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(send, "分享到"));
    }
}
