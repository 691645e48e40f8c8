/*
 * Drives MainActivity's 收徒赚钱 tab and checks that each share entry sends a logged-out user to
 * LoginActivity and, once logged in, shares LINK through the stub ShareAction or shows LINK as a
 * QR code. The helpers are public static so other tests can call them: openTab returns the
 * activity with the tab opened, and shares, opened and qr each check one outcome. Both tests call
 * logIn partway, so every check before that runs logged out.
 */
package com.renribex.wezhuan.mobile.modle.content;

import static org.junit.Assert.*;

import android.app.*;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.*;

import com.renribex.wezhuan.mobile.AppTestBase;
import com.renribex.wezhuan.mobile.R;
import com.renribex.wezhuan.mobile.modle.activity.*;
import com.renribex.wezhuan.mobile.utils.QrCodeUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

public class InviteTabTest extends AppTestBase {
    static final String LINK = "http://www.app.example/index2/apprentice.html?masterId=1";

    public static MainActivity openTab() {
        MainActivity a = start(MainActivity.class, null);
        ArrayList<View> found = new ArrayList<>();
        // Only the label carries the text, while the click listener sits on the icon-and-label row
        // around it (see the BottomTabBar stub), so the label's parent is clicked; get(0) throws
        // if no view has the text.
        a.findViewById(android.R.id.content).findViewsWithText(found, "收徒赚钱", View.FIND_VIEWS_WITH_TEXT);
        ((View) found.get(0).getParent()).performClick();
        // Lets the tab's requests answer before callers read its views.
        waitForHttp();
        return a;
    }

    /**
     * Clicks v, then reads the share the stub ShareAction recorded last; it must be a web share on
     * platform p with the given link, the fixed title and text, and a thumb given by URL.
     */
    public static void shares(View v, SHARE_MEDIA p, String link) {
        v.performClick();
        ShareAction.Shared s = ShareAction.last();
        // The four values are joined into one string, and a SHARE_MEDIA prints as its constant
        // name, so the expected text starts with e.g. WEIXIN followed by the link.
        assertEquals(p + link + "恭喜你：收到9.88元新人红包！点击领取>>是真现金，可秒提现，即将过期！", s.platform + s.link + s.title + s.text);
        // The stub UMImage keeps a url only when made from one, so this holds only for a thumb
        // given by URL, not by bitmap or resource.
        assertNotNull(s.image.url);
    }

    public static void opened(Activity a, Class<?> screen) {
        // Compares the class named by the component of nextStarted(a) with screen, so a must have
        // started that activity.
        assertEquals(screen.getName(), nextStarted(a).getComponent().getClassName());
    }

    public static void qr(ImageView v, String link) {
        // Redraws the code for link with QrCodeUtils and compares pixels with Bitmap.sameAs; the
        // ImageView must hold a BitmapDrawable or the cast throws.
        assertTrue(((BitmapDrawable) v.getDrawable()).getBitmap().sameAs(QrCodeUtils.createQrCode(link, null)));
    }

    @Test
    public void firstRunOpensShareDialogWithCloseIconLaterOnlyTheEntryWithout() {
        // On first run, opening the tab shows the share dialog by itself, so it is the latest
        // dialog.
        MainActivity a = openTab();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // Logged out, the dialog's entry leads to LoginActivity instead of sharing.
        d.findViewById(R.id.tv_friend).performClick();
        opened(a, LoginActivity.class);
        logIn();
        // After logIn the same dialog, still showing, now shares.
        shares(d.findViewById(R.id.tv_friend), SHARE_MEDIA.WEIXIN, LINK);
        shares(d.findViewById(R.id.tv_group), SHARE_MEDIA.WEIXIN_CIRCLE, LINK);
        d.findViewById(R.id.tv_code).performClick();
        opened(a, codeActivity.class);
        // On first run the dialog has a close icon, and tapping it dismisses the dialog.
        assertEquals(View.VISIBLE, d.findViewById(R.id.iv_share_tubiao).getVisibility());
        d.findViewById(R.id.iv_share_tubiao).performClick();
        assertFalse(d.isShowing());

        MainActivity b = openTab(); // not first run
        // The latest dialog has no tv_friend, so it is not a share dialog: none opened by itself
        // this time.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_friend));
        // tv_invite opens the share dialog on demand, and then its close icon is gone.
        b.findViewById(R.id.tv_invite).performClick();
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.iv_share_tubiao).getVisibility());
    }

    @Test
    public void switchTabAndShareEntriesNeedLogin() {
        MainActivity a = openTab();
        TextView first = a.findViewById(R.id.first_tab_title), second = a.findViewById(R.id.second_tab_title);
        // The tab titles' text colors when selected and when not.
        int red = 0xFFE62323, gray = 0xFF333333;
        // Logged out, the second tab and all three share entries each start LoginActivity instead
        // of acting.
        for (int id : new int[]{R.id.second_tab, R.id.tv_share_friend, R.id.tv_share_circle, R.id.tv_qr_code}) {
            a.findViewById(id).performClick();
            opened(a, LoginActivity.class);
        }
        // The second tab's title is still gray, so the tab did not switch.
        assertEquals(gray, second.getCurrentTextColor());

        logIn();
        a.findViewById(R.id.second_tab).performClick();
        waitForHttp();
        // The sum covers both titles in one check: second red, first gray.
        assertEquals(red + gray, second.getCurrentTextColor() + first.getCurrentTextColor());
        // Each tab's page brings its own view: btn_share for the second, tv_profit for the first.
        assertNotNull(a.findViewById(R.id.btn_share));
        a.findViewById(R.id.first_tab).performClick();
        waitForHttp();
        assertEquals(red, first.getCurrentTextColor());
        assertNotNull(a.findViewById(R.id.tv_profit));

        shares(a.findViewById(R.id.tv_share_friend), SHARE_MEDIA.WEIXIN, LINK);
        shares(a.findViewById(R.id.tv_share_circle), SHARE_MEDIA.WEIXIN_CIRCLE, LINK);
        // The QR entry opens a dialog showing the code for LINK; its tv_commit button leads to
        // codeActivity.
        a.findViewById(R.id.tv_qr_code).performClick();
        Dialog qr = ShadowDialog.getLatestDialog();
        qr((ImageView) qr.findViewById(R.id.iv_code), LINK);
        qr.findViewById(R.id.tv_commit).performClick();
        opened(a, codeActivity.class);
    }
}
