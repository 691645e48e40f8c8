/*
 * Tests MainActivity's tab bar and the app's data-binding setup without AppTestBase, so no server
 * is started. The first test points HTTP at a port where nothing listens, clicks each of the four
 * tab labels and checks which fragment is shown. The second inflates every layout in a list
 * through DataBindingUtil and checks the generated binding class name, and the third checks that a
 * view tagged with an unknown layout cannot be bound. tab and visible are shared with other tests.
 */
package com.renribex.wezhuan.mobile.modle.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.renribex.wezhuan.mobile.AppTestBase;
import com.renribex.wezhuan.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherShowsTheFourTabsAndEachTabItsPage() {
        System.setProperty("stub.server", "http://127.0.0.1:9"); // nothing listens there
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            View bar = activity.findViewById(android.R.id.content);
            List<String> texts = AppTestBase.texts(bar);
            String[] tabs = {"转发赚钱", "热门", "收徒赚钱", "提现"};
            // The four tab labels are the last four visible texts under the content view.
            assertEquals(java.util.Arrays.asList(tabs), texts.subList(texts.size() - 4, texts.size()));
            Class<?>[] pages = {com.renribex.wezhuan.mobile.modle.content.HomeFragment.class,
                    com.renribex.wezhuan.mobile.modle.content.NewFragment.class,
                    com.renribex.wezhuan.mobile.modle.content.NewShituFragment.class,
                    com.renribex.wezhuan.mobile.modle.content.MineFragment.class};
            // Going from the last tab back to the first makes every click change the shown tab,
            // including a return to tab 0.
            for (int i = 3; i >= 0; i--) {
                tab(bar, tabs[i]).performClick();
                // Fragment transactions from the click are applied only when the main looper runs.
                ShadowLooper.idleMainLooper();
                Fragment shown = visible(activity);
                // Depends on visible returning the one visible fragment after the switch.
                assertEquals(pages[i], shown.getClass());
            }
        } finally {
            System.clearProperty("stub.server");
        }
    }

    /** The tab whose label is text. */
    public static View tab(View root, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Returns the parent of the first view whose text matches, which is the clickable tab; it
        // throws when no view matches.
        return (View) found.get(0).getParent();
    }

    static Fragment visible(MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Returns the first visible fragment in manager order, or null if none is visible.
            if (f.isVisible()) return f;
        }
        return null;
    }

    @Test
    public void everyMappedLayoutInflatesToItsBinding() {
        // Pairs of layout name and binding class prefix, separated by spaces; the class expected
        // for each pair is its prefix plus Binding.
        String[] pairs = ("activity_code InviteActivity activity_details_webview ShareDialog activity_disciplea_list DiscipleList "
                + "activity_feedback FeedBack activity_income_details IncomeDetails activity_login Login activity_main MainTab "
                + "activity_registered ActivityRegister activity_release ActivityLinkInput activity_setting Setting "
                + "activity_shitu Shitu activity_sign Sign activity_userinfo Userinfo activity_withdrawal WithdrawActivity "
                + "activity_withdrawal_list WithdrawalList content_fragment ContentFragment earn2_fragment Apprentice "
                + "earn_fragment EarnFragment foot_loadmore FootLoadmore great_list_fragment GreatListFragment home_fragment Home "
                + "host_fragment HostFragment income_fragment IncomeFragment item_earn ProfitItem item_extinfo ItemExtinfo "
                + "item_issue ItemIssue mine_fragment FragmentMine moment_pop_layout MomentPop money_tagview MoneyTagview "
                + "new_fragment FragmentRank new_shitu_fragment FragmentInvite pager_error PagerError pager_loading PagerLoading "
                + "show_loading_dialog ShowLoadingDialog tagview Tagview webview_layout WebviewLayout "
                + "with_drawal_fragment WithDrawalFragment").split(" ");
        // 37 pairs; the count fails if a name is lost or added without its partner.
        assertEquals(74, pairs.length);
        // Inflating under AppTheme lets theme attributes that the layouts refer to resolve.
        android.content.Context context = new android.view.ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        FrameLayout parent = new FrameLayout(context);
        for (int i = 0; i < pairs.length; i += 2) {
            // getIdentifier gives 0 for a missing layout, which fails the inflate instead of
            // silently skipping the pair.
            int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(pairs[i], "layout", "com.renribex.wezhuan.mobile");
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, parent, false);
            // The layout name is the assertion message, so a failure says which layout does not
            // match.
            assertEquals(pairs[i], pairs[i + 1] + "Binding", binding.getClass().getSimpleName());
        }
    }

    @Test(expected = IllegalArgumentException.class)
    public void anUnknownLayoutTagIsNoBindingLayout() {
        View view = new View(RuntimeEnvironment.getApplication());
        // A tag of the form layout/name_0 that no generated binding knows; bind is expected to
        // reject it with IllegalArgumentException.
        view.setTag("layout/unknown_0");
        DataBindingUtil.bind(view);
    }
}
