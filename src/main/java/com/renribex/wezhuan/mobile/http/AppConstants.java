/*
 * Builds the content request addresses by appending paths to a single base. When the class is
 * first initialised, it also works out once the folder where images are saved.
 */
package com.renribex.wezhuan.mobile.http;

import com.renribex.wezhuan.mobile.App;

import java.io.File;

/**
 * Server addresses and local paths used outside the screens' own requests.
 */
public class AppConstants {

    /**
     * SHARE_DOMAIN and SHARE_REPORT are made by appending to this value, so changing it moves both
     * of them.
     */
    public static final String BASE_URL = "https://www.app.example";
    /** Replies with the domain that shared content links are built on. */
    public static final String SHARE_DOMAIN = BASE_URL + "/api/content/getShareDomain";
    /** Counts one share of a content item (uid, token, contentId, type 1 friend / 2 circle). */
    public static final String SHARE_REPORT = BASE_URL + "/api/content/shareReport";

    /** Folder for saved images (ends with "/"), under the app's external files dir. */
    public static final String imageDir = imageDir();

    /**
     * Runs during class initialisation, so App.getInstance() must already be set the first time
     * anything touches AppConstants. getExternalFilesDir returns null when shared storage is
     * unavailable; the code then falls back to internal storage, so the result is never null. The
     * folder is not created here; ImageSaver creates it with mkdirs.
     */
    private static String imageDir() {
        File dir = App.getInstance().getExternalFilesDir("images");
        if (dir == null) {
            dir = new File(App.getInstance().getFilesDir(), "images");
        }
        // The trailing slash lets callers append a file name directly. For example, the folder
        // path plus "a.png" gives ".../images/a.png".
        return dir.getPath() + "/";
    }
}
