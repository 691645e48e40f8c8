/*
 * Checks the apprentice list screen against the server's seeded data. After login it opens the
 * list, compares the rows and the footer, fires the SwipeRefreshLayout listener as a pull gesture
 * would, and expects the same rows, which shows that refresh replaces the list rather than
 * appending to it. It also covers the error view shown when there is no connection and a session
 * that is not valid, where a stale token must finish the screen and clear the login.
 */
package com.renribex.wezhuan.mobile.modle.activity;

import static org.junit.Assert.*;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.renribex.wezhuan.mobile.AppTestBase;
import com.renribex.wezhuan.mobile.R;
import com.renribex.wezhuan.mobile.bean.UserInfoPojo;
import com.renribex.wezhuan.mobile.utils.*;

import org.junit.Test;

import java.lang.reflect.Field;

public class DiscipleListTest extends AppTestBase {

    @Test
    public void listsApprenticesRefreshesLoadsMoreAndBackCloses() throws Exception {
        logIn();
        DiscipleAListctivity a = start(DiscipleAListctivity.class, null);
        EasyRecyclerView list = a.findViewById(R.id.recycler_view);
        String rows = "[2, 13800000002, 0, 1.0, 3, 13800000003, 0, 0.5, 没有更多了]"; // page 2 empty
        assertEquals(rows, texts(list.getRecyclerView()).toString());
        // SwipeRefreshLayout keeps its listener in a private field, so reflection reaches it and
        // calls onRefresh without a touch gesture.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(list.getRecyclerView().getParent())).onRefresh();
        waitForHttp();
        assertEquals(rows, texts(list.getRecyclerView()).toString());
        Toolbar bar = a.findViewById(R.id.toolbar);
        // The toolbar's navigation button is an ImageButton child; clicking it is expected to
        // finish the activity.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) bar.getChildAt(i).performClick();
        }
        assertTrue(a.isFinishing());
    }

    @Test
    public void aNetworkErrorShowsTheErrorView() throws Exception {
        logIn();
        // Going offline before start means the very first request fails.
        goOffline();
        DiscipleAListctivity a = start(DiscipleAListctivity.class, null);
        assertTrue(texts(a.findViewById(R.id.recycler_view)).toString().contains("network error"));
    }

    @Test
    public void code800ClearsTheSessionAndCloses() {
        UserInfoPojo u = logIn();
        // Saving the user again stores the changed token, so the screen's request carries it.
        u.token = "stale";
        UserManager.setUser(u);
        assertTrue(start(DiscipleAListctivity.class, null).isFinishing());
        assertFalse(UserUtils.isLogin());
    }
}
