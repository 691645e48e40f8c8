package com.renribex.wezhuan.mobile.modle.content;

import static com.renribex.wezhuan.mobile.modle.content.HomeFragmentTest.*;
import static org.junit.Assert.*;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import com.renribex.wezhuan.mobile.*;
import com.renribex.wezhuan.mobile.modle.activity.MainActivity;
import com.renribex.wezhuan.mobile.utils.*;
import com.sun.net.httpserver.HttpServer;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class NewFragmentTest extends AppTestBase {

    /** The test plays the host that adds the page. */
    static Fragment host(Fragment page) {
        ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class);
        c.get().setTheme(R.style.AppTheme);
        c.setup().get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        waitForHttp();
        return page;
    }

    @Test
    public void hotTabsListFlagOneAndTwoInPagesOfTen() {
        Fragment page = host(new NewFragment());
        assertEquals("[必转, 热门排行]", texts(page.getView().findViewById(R.id.tab_layout)) + "");
        RecyclerView hot = list(page.getChildFragmentManager(), 1);
        assertEquals("[生活小窍门, 限时提价 : 0.6元, ¥0.6元, 40, 分享]", texts(row(hot, 0)) + "");
        row(hot, 10);
        assertEquals("[没有更多了]", texts(row(hot, 15)) + "");
        refresh(hot);
        assertEquals(11, hot.getAdapter().getItemCount());
        row(hot, 0).performClick();
        assertTrue(nextStarted(page.getActivity()).getStringExtra("webview_url").endsWith("html?id=13"));
        assertEquals("周末去哪儿", texts(row(list(page.getChildFragmentManager(), 2), 0)).get(0));
    }

    @Test
    public void sessionExpiry800ClearsTheSessionAndClosesTheHost() throws Exception {
        HttpServer expired = HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        expired.createContext("/", ex -> {
            byte[] b = "{\"status\":800,\"msg\":\"登录已过期\"}".getBytes("UTF-8");
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        expired.start();
        System.setProperty("stub.server", "http://127.0.0.1:" + expired.getAddress().getPort());
        for (Fragment page : new Fragment[] {new NewFragment(), ContentFragment.newInstance(1), null}) {
            logIn();
            assertTrue((page == null ? start(MainActivity.class, null) : host(page).getActivity()).isFinishing());
            assertFalse(UserUtils.isLogin());
        }
        assertEquals("登录已过期", ShadowToast.getTextOfLatestToast());
        expired.stop(0);
    }
}
