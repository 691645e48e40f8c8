/*
 * Walks DetailsWebViewActivity from launch to close. It starts the activity with the extras that
 * start builds, then checks the title, the WebView settings, the JavaScript bridge and the URL
 * that was loaded. The share entries first send a logged-out user to login, and after logIn they
 * share to each platform, which HomeFragmentTest.shared checks against the server. Bridge methods
 * run on their own thread, as page script would call them, and the back key is tried once with web
 * history and once without it.
 */
package com.renribex.wezhuan.mobile.modle.activity;

import static com.renribex.wezhuan.mobile.modle.content.HomeFragmentTest.shared;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.*;
import android.view.KeyEvent;
import android.webkit.WebView;
import com.renribex.wezhuan.mobile.*;
import com.umeng.socialize.bean.SHARE_MEDIA;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.*;

public class DetailsWebViewActivityTest extends AppTestBase {
    static final String PAGE = "http://203.0.113.10/index2/index.html?id=1";

    @Test
    public void pageLoadsWithBridgeSharesShowsDialogsAndGoesBack() throws Throwable {
        Activity from = Robolectric.buildActivity(Activity.class).create().get();
        DetailsWebViewActivity.start(from, "分享 + 0.3元/位", "推荐文章一", PAGE, "第一篇推荐", "http://127.0.0.1:1/img/c1.png", 1, 0.3);
        DetailsWebViewActivity d = start(DetailsWebViewActivity.class, nextStarted(from));
        // texts returns a list, so the expected value is in the bracketed form of its toString.
        assertEquals("[分享 + 0.3元/位]", texts(d.findViewById(R.id.tv_title)) + "");
        WebView web = d.findViewById(R.id.web_view);
        ShadowWebView shadow = shadowOf(web);
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // The activity registers itself as the bridge object under the name dialog.
        assertSame(d, shadow.getJavascriptInterface("dialog"));
        assertEquals(PAGE, shadow.getLastLoadedUrl());
        d.showDialogFriend();
        // Without a login, sharing only starts the login screen.
        assertTrue(nextStarted(d).getComponent().getClassName().endsWith("LoginActivity"));
        logIn();
        d.showDialogFriend();
        waitForHttp();
        // Each share sends a request, which waitForHttp settles before the platform is checked.
        shared(SHARE_MEDIA.WEIXIN, server);
        d.showDialogGroup();
        waitForHttp();
        shared(SHARE_MEDIA.WEIXIN_CIRCLE, server);

        onBridgeThread(d::showReardDialog);
        Dialog reward = ShadowDialog.getLatestDialog();
        // Tapping commit dismisses the reward dialog.
        reward.findViewById(R.id.tv_commit).performClick();
        assertFalse(reward.isShowing());
        onBridgeThread(d::showReardShareDialog);
        // The second bridge call shows a dialog whose wx_hy option is visible on screen.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.wx_hy).isShown());
        d.findViewById(R.id.tv_share).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertEquals("[+0.3元/位]", texts(share.findViewById(R.id.tv_money)) + "");
        // tv_guize closes the share dialog.
        share.findViewById(R.id.tv_guize).performClick();
        assertFalse(share.isShowing());
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        shadow.setCanGoBack(true); // a link was followed
        // While the WebView can go back, the back key is consumed and triggers goBack instead of
        // closing the activity.
        assertTrue(d.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(d.isFinishing());
        shadow.setCanGoBack(false);
        // With no history left, back falls through and finishes the activity.
        d.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(d.isFinishing());
    }

    /** Calls a bridge method the way page script does, on a thread of its own, then runs what it posted. */
    private static void onBridgeThread(Runnable bridgeCall) throws Throwable {
        // An array, because the lambda can only capture effectively final locals, and this lets
        // the calling thread read what failed.
        Throwable[] failure = new Throwable[1];
        Thread t = new Thread(() -> {
            try {
                bridgeCall.run();
            } catch (Throwable e) {
                failure[0] = e;
            }
        });
        t.start();
        // join makes the call finish before any rethrow, so the posted work is in the looper's
        // queue when idle runs it.
        t.join();
        if (failure[0] != null) throw failure[0];
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
