/*
 * Checks IncomeDetailsActivity in both of its modes: income details, and the rankings reached
 * through ranking_entry. open logs in and starts the activity with an intent, and page selects a
 * tab, waits for the requests, and flattens the visible texts of that tab's fragment. Timestamps
 * become T so the expected strings do not depend on when the seed data was written. bars joins the
 * visible texts of the title bar and the tabs.
 */
package com.renribex.wezhuan.mobile.modle.activity;

import static com.renribex.wezhuan.mobile.R.id.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.renribex.wezhuan.mobile.*;

import org.junit.Test;

public class IncomeDetailsTest extends AppTestBase {
    private Activity a;

    private void open(Intent intent) {
        logIn();
        a = start(IncomeDetailsActivity.class, intent);
    }

    private String page(int i) {
        ((TabLayout) a.findViewById(tab_layout)).getTabAt(i).select();
        waitForHttp();
        // Reads the fragment that the pager adapter gives for index i, after the selected tab's
        // requests have settled.
        return shown(((FragmentPagerAdapter) ((ViewPager) a.findViewById(view_pager)).getAdapter()).getItem(i).getView());
    }

    static String shown(View view) {
        // Each stamp of the form digits-digits-digits digits:digits, four then two then two digits
        // for the date, becomes T.
        return texts(view).toString().replaceAll("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d", "T");
    }

    private String bars() {
        return texts(a.findViewById(title_bar)) + "" + texts(a.findViewById(tab_layout));
    }

    @Test
    public void incomeDetails() {
        open(null);
        assertEquals("[‹, 收入明细, 大神榜单][全部, 收徒, 浏览, 其他]", bars());
        String head = "[2.10, 总收益(元), 0.50, 阅读收益(元), 1.50, 收徒收益(元), ";
        // Only the start is compared for the first tab, because the list goes on past these rows.
        assertTrue(page(0).startsWith(head + "收徒奖励：徒弟3, T, 0.5, 浏览收益：推荐文章一, T, 0.3"));
        assertEquals(head + "浏览收益：推荐文章一, T, 0.3, 浏览收益：推荐文章三, T, 0.2, 没有更多了]", page(2));
    }

    @Test
    public void networkErrorsShowInTheIncomeListsAndRankings() throws Exception {
        goOffline();
        open(null);
        assertTrue(page(0).contains("network error"));
        a.findViewById(ranking_entry).performClick();
        // The intent that the ranking entry started is run through the same activity class, and it
        // shows the ranking tabs.
        open(nextStarted(a));
        // Both ranking tabs must show the error text, so each tab sends its own request.
        assertTrue(page(0).contains("network error") && page(1).contains("network error"));
    }

    @Test
    public void rankings() {
        open(null);
        a.findViewById(ranking_entry).performClick();
        open(nextStarted(a));
        assertEquals("[‹, 大神榜单][收益榜, 收徒榜]", bars());
        // The header shows the logged-in user's row before the list.
        String head = "[ID1：师傅, 手机号码：13800000001, 2.1元, ";
        assertEquals(head + "ID1：师傅, 2.1元, ID2：徒弟甲, 0.6元, ID3, 0.0元, 没有更多了]", page(0));
        assertEquals(head + "ID1：师傅, 2个, ID2：徒弟甲, 0个, ID3, 0个, 没有更多了]", page(1));
    }
}
