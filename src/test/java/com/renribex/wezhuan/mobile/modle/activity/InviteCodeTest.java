/*
 * Checks the invite QR screen: resuming it generates a new QR drawable, which InviteTabTest.qr
 * checks, and share captures the window to a cache file and shares it through ShareAction.
 * Deleting the file first means its non-zero length can only come from the share click. Back
 * finishes the activity.
 */
package com.renribex.wezhuan.mobile.modle.activity;

import static org.junit.Assert.*;

import android.widget.ImageView;

import com.renribex.wezhuan.mobile.AppTestBase;
import com.renribex.wezhuan.mobile.R;
import com.renribex.wezhuan.mobile.modle.content.InviteTabTest;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

public class InviteCodeTest extends AppTestBase {

    @Test
    public void showsInviteQrOnEveryResumeAndSharesTheWindowCapture() {
        logIn();
        ActivityController<codeActivity> c = Robolectric.buildActivity(codeActivity.class).setup();
        ImageView code = c.get().findViewById(R.id.iv_qr_code);
        Object first = code.getDrawable();
        InviteTabTest.qr(code, "http://www.server.example/index2/apprentice.html?masterId=1");
        // Pausing and then resuming must put a new drawable object in place, not the one from the
        // first resume.
        c.pause().resume();
        assertNotSame(first, code.getDrawable());

        File jpeg = new File(c.get().getCacheDir(), "sss");
        jpeg.delete();
        c.get().findViewById(R.id.btn_share).performClick();
        // ShareAction.last returns the most recent share, so the platform and image can be
        // checked.
        ShareAction.Shared s = ShareAction.last();
        assertEquals(SHARE_MEDIA.WEIXIN, s.platform);
        assertNotNull(s.image.bitmap);
        assertTrue(jpeg.length() > 0);
        c.get().findViewById(R.id.iv_back).performClick();
        assertTrue(c.get().isFinishing());
    }
}
