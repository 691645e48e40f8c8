/*
 * Tests the home page inside MainActivity: category tabs, the notice dialog and its refresh, the
 * tag popup, the newbie guide, paged article lists, and behaviour when the network fails. The
 * article-list checks cover refresh, sharing and the details link. The helpers work together:
 * list() finds a page's RecyclerView by the fragment's TYPE argument, and row() scrolls until a
 * position is bound. refresh() calls the refresh listener directly, and error() reads the error
 * view. Tests switch the network off and on around these calls to make single requests fail.
 */
package com.renribex.wezhuan.mobile.modle.content;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.Dialog;
import android.support.v4.app.*;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.PopupWindow;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.renribex.wezhuan.mobile.*;
import com.renribex.wezhuan.mobile.modle.activity.MainActivity;
import com.renribex.wezhuan.mobile.widget.WBViewActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class HomeFragmentTest extends AppTestBase {

    @Test
    public void homeShowsCategoryTabsNoticeTagPopupAndGuide() {
        MainActivity main = start(MainActivity.class, null);
        assertEquals("[推荐, 生活, 科技]", texts(main.findViewById(R.id.tab_layout)) + "");
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(texts(notice.findViewById(R.id.tv_notice)).get(0).startsWith("公告：分享文章"));
        notice.findViewById(R.id.tv_commit).performClick();
        assertFalse(notice.isShowing());
        main.findViewById(R.id.tv_refresh_notice).performClick();
        waitForHttp();
        // Refreshing the notice shows a new dialog instance rather than reopening the closed one.
        assertTrue(ShadowDialog.getLatestDialog() != notice && ShadowDialog.getLatestDialog().isShowing());

        main.findViewById(R.id.tv_tag).performClick();
        PopupWindow popup = shadowOf(main.getApplication()).getLatestPopupWindow();
        ViewGroup tags = popup.getContentView().findViewById(R.id.tag_layout);
        assertEquals("[推荐, 生活, 科技]", texts(tags) + "");
        // Picking the third tag closes the popup and moves the pager to index 2.
        tags.getChildAt(2).performClick();
        assertFalse(popup.isShowing());
        assertEquals(2, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());

        main.findViewById(R.id.tv_newbie_guide).performClick();
        WBViewActivity web = start(WBViewActivity.class, nextStarted(main));
        assertEquals("[新手指导]", texts(web.findViewById(R.id.tv_bar_title)) + "");
    }

    @Test
    public void listPagesRefreshesOpensDetailsSharesAndShowsEmpty() {
        MainActivity main = start(MainActivity.class, null);
        // TYPE 1 selects the first category's list.
        RecyclerView list = list(main.getSupportFragmentManager(), 1);
        assertEquals("[推荐文章一, ¥0.3元, 8, 分享]", texts(row(list, 0)) + "");
        // Scrolling to position 10, the footer after page 1's ten rows, loads page 2. Two rows
        // arrive, so rows sit at 0 to 11 and the footer at 12.
        row(list, 10);
        assertEquals("推荐文章十二", texts(row(list, 11)).get(0));
        assertEquals("[没有更多了]", texts(row(list, 12)) + "");
        refresh(list);
        // Refresh drops page 2: ten rows of page 1 plus the footer give 11 items.
        assertEquals(11, list.getAdapter().getItemCount()); // page 1 again, 10 rows + footer
        row(list, 0).findViewById(R.id.tv_share).performClick();
        // Sharing while logged out only opens LoginActivity.
        assertTrue(nextStarted(main).getComponent().getClassName().endsWith("LoginActivity"));
        row(list, 0).performClick();
        android.content.Intent details = nextStarted(main);
        assertEquals("分享微信群/圈 + 0.3元/位 → ", details.getStringExtra("webview_TITLE"));
        assertEquals("http://203.0.113.10/index2/index.html?id=1", details.getStringExtra("webview_url"));
        logIn();
        // Every dialog option closes the dialog; only the two WeChat options report a share, and
        // tv_guize reports none.
        for (int option : new int[] {R.id.wx_hy, R.id.wx_pyq, R.id.tv_guize}) {
            row(list, 0).findViewById(R.id.tv_share).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("[+0.3元/位]", texts(dialog.findViewById(R.id.tv_money)) + "");
            dialog.findViewById(option).performClick();
            waitForHttp();
            assertFalse(dialog.isShowing());
            if (option != R.id.tv_guize) shared(option == R.id.wx_hy ? SHARE_MEDIA.WEIXIN : SHARE_MEDIA.WEIXIN_CIRCLE, server);
        }
        refresh(list);
        // The count rises from 8 by the two shares reported in the loop above.
        assertEquals("10", texts(row(list, 0)).get(2)); // 8 + two reported shares
        assertEquals("1", server.lastParams("/wzhanApp/content/getContentListByType").get("userId"));
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(2);
        waitForHttp();
        // The TYPE 3 list is empty, and the empty text sits in the EasyRecyclerView, two parents
        // up from the RecyclerView.
        assertEquals("[暂无内容]", texts((View) list(main.getSupportFragmentManager(), 3).getParent().getParent()) + "");
    }

    @Test
    public void networkErrorsShowAndTheFailedPageIsAskedForAgain() throws Exception {
        goOffline();
        MainActivity main = start(MainActivity.class, null);
        // The category and notice requests both fail at start, each showing a toast.
        assertEquals(2, ShadowToast.shownToastCount()); // categories and notice
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("network error"));
        assertEquals("[]", texts(main.findViewById(R.id.tab_layout)) + "");
        goOnline();
        main.findViewById(R.id.tv_refresh_notice).performClick();
        waitForHttp();
        assertEquals("[推荐, 生活, 科技]", texts(main.findViewById(R.id.tab_layout)) + "");
        RecyclerView list = list(main.getSupportFragmentManager(), 1);
        goOffline();
        // Reaching the footer asks for page 2, which fails while offline.
        row(list, 10); // page 2 fails
        goOnline();
        // Rebinding the footer at position 10 asks for page 2 again, now online, which brings rows
        // 10 and 11.
        list.getAdapter().notifyItemChanged(10);
        assertEquals("推荐文章十二", texts(row(list, 11)).get(0));
        goOffline();
        refresh(list);
        assertTrue(error(list).startsWith("[network error"));
        // The hot tab from NewFragmentTest shows the same error for its first list.
        assertTrue(error(list(NewFragmentTest.hotTab(main).getChildFragmentManager(), 1)).startsWith("[network error"));
    }

    /** The texts of the list's error view, or "hidden". */
    static String error(RecyclerView list) {
        // The RecyclerView's grandparent is its EasyRecyclerView, matching the view list()
        // unwraps.
        View error = ((EasyRecyclerView) list.getParent().getParent()).getErrorView();
        return error.isShown() ? texts(error) + "" : "hidden";
    }

    public static void shared(SHARE_MEDIA platform, stubserver.StubServer server) {
        assertEquals(platform, ShareAction.last().platform);
        assertEquals("推荐文章一", ShareAction.last().title);
        assertEquals(server.address() + "/index2/index.html?id=1", ShareAction.last().link);
    }

    /** The list of the page built for TYPE type. */
    static RecyclerView list(FragmentManager fm, int type) {
        for (Fragment f : fm.getFragments()) {
            // Fragments without arguments are skipped; null is returned when no page has that
            // TYPE.
            if (f.getArguments() != null && f.getArguments().getInt("TYPE") == type) {
                return ((EasyRecyclerView) f.getView()).getRecyclerView();
            }
        }
        return null;
    }

    /**
     * The first scroll may bind the footer and start a page load; after waiting, the second scroll
     * reaches the position the new page added. Idling then binds its holder, since
     * findViewHolderForAdapterPosition returns null for an unbound position.
     */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitForHttp();
        list.scrollToPosition(position);
        shadowOf(getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void refresh(RecyclerView list) {
        row(list, 0);
        ((OnRefreshListener) ReflectionHelpers.getField(list.getParent(), "mListener")).onRefresh();
        waitForHttp();
    }
}
