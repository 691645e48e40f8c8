/*
 * Checks the 热门 page that MainActivity hosts: its two sub-tabs, the paged rows of the first list,
 * a refresh, a row tap and the first row of the second list, all served by the shared test server.
 * A second test points requests at a local server that answers every call with status 800. It
 * checks that the app then logs out and finishes MainActivity, whichever request gets that answer.
 * hotTab returns null when no visible NewFragment is found.
 */
package com.renribex.wezhuan.mobile.modle.content;

import static com.renribex.wezhuan.mobile.modle.content.HomeFragmentTest.*;
import static org.junit.Assert.*;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import com.renribex.wezhuan.mobile.*;
import com.renribex.wezhuan.mobile.modle.activity.MainActivity;
import com.renribex.wezhuan.mobile.modle.activity.MainActivityTest;
import com.renribex.wezhuan.mobile.utils.*;
import com.sun.net.httpserver.HttpServer;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class NewFragmentTest extends AppTestBase {

    /** Taps MainActivity's 热门 tab and returns the page it hosts. */
    static Fragment hotTab(MainActivity main) {
        MainActivityTest.tab(main.findViewById(android.R.id.content), "热门").performClick();
        waitForHttp();
        // Fragments of other tabs stay added but hidden, so only the page just selected is
        // visible.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewFragment && f.isVisible()) return f;
        }
        return null;
    }

    @Test
    public void hotTabsListFlagOneAndTwoInPagesOfTen() {
        Fragment page = hotTab(start(MainActivity.class, null));
        assertEquals("[必转, 热门排行]", texts(page.getView().findViewById(R.id.tab_layout)) + "");
        RecyclerView hot = list(page.getChildFragmentManager(), 1);
        assertEquals("[生活小窍门, 限时提价 : 0.6元, ¥0.6元, 40, 分享]", texts(row(hot, 0)) + "");
        // Binding position 10, the footer after the first ten rows, makes the adapter call
        // onLoadMore for the next page.
        row(hot, 10);
        // Position 15 is the footer again, so the list now holds 15 rows, and it ends as the
        // no-more layout, which the adapter picks only after a load that added nothing.
        assertEquals("[没有更多了]", texts(row(hot, 15)) + "");
        refresh(hot);
        // After the refresh only the first page is back: 10 rows plus the footer make 11.
        assertEquals(11, hot.getAdapter().getItemCount());
        row(hot, 0).performClick();
        // Tapping the first row starts an activity whose webview_url ends in html?id=13.
        assertTrue(nextStarted(page.getActivity()).getStringExtra("webview_url").endsWith("html?id=13"));
        assertEquals("周末去哪儿", texts(row(list(page.getChildFragmentManager(), 2), 0)).get(0));
    }

    @Test
    public void sessionExpiry800ClearsTheSessionAndClosesTheHost() throws Exception {
        // Port 0 takes any free port; the port actually bound is read back below.
        HttpServer expired = HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        // Every path answers HTTP 200 with status 800 and the message the final toast check
        // expects; being HTTP 200, the stub PostRequest reads the body instead of reporting an
        // HTTP failure.
        expired.createContext("/", ex -> {
            byte[] b = "{\"status\":800,\"msg\":\"登录已过期\"}".getBytes("UTF-8");
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        expired.start();
        String expiredAddress = "http://127.0.0.1:" + expired.getAddress().getPort();
        // 0: Home's categories, 1: the hot lists, 2: a refreshed content list answer 800
        for (int step = 0; step < 3; step++) {
            // Each step ends logged out, so it logs in again first.
            logIn();
            // PostRequest reads stub.server on every request, so this switch redirects all later
            // requests: step 0 starts against the 800 server, steps 1 and 2 against the normal
            // one.
            System.setProperty("stub.server", step == 0 ? expiredAddress : server.address());
            MainActivity main = start(MainActivity.class, null);
            // Only in step 0 does a start-up request already get 800 and finish the activity.
            assertEquals(step == 0, main.isFinishing());
            // From here on every request gets 800.
            System.setProperty("stub.server", expiredAddress);
            if (step == 1) hotTab(main);
            if (step == 2) refresh(list(main.getSupportFragmentManager(), 1));
            assertTrue(main.isFinishing());
            assertFalse(UserUtils.isLogin());
        }
        // The message from the 800 reply is shown as a toast.
        assertEquals("登录已过期", ShadowToast.getTextOfLatestToast());
        expired.stop(0);
    }
}
