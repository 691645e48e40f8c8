/*
 * Drives the Mine tab of MainActivity under Robolectric and checks what it shows and where each
 * entry leads, both logged in and logged out. mine() builds the activity, switches to the tab
 * labelled 提现, waits for HTTP and keeps the window root in root. shown() and open() then read that
 * root: one reports visible texts, the other clicks entries and records the activities they start.
 * Each test sets the login state before calling mine(), and close() destroys the activity after
 * every test.
 */
package com.renribex.wezhuan.mobile.modle.activity;

import static com.renribex.wezhuan.mobile.R.id.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.*;
import android.widget.TextView;

import com.renribex.wezhuan.mobile.*;
import com.renribex.wezhuan.mobile.event.LoginEvent;
import com.renribex.wezhuan.mobile.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.*;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

public class MineTabTest extends AppTestBase {
    private ActivityController<MainActivity> main;
    private View root;

    /**
     * The user must already be seeded before this call, because the tab loads user data while the
     * activity is set up; waitForHttp lets those requests finish before any view is read.
     */
    private void mine() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivityTest.tab(main.get().findViewById(android.R.id.content), "提现").performClick();
        waitForHttp();
        // root is the whole window's root, reached through layout_user, so ids from any part of
        // the tab resolve against it.
        root = main.get().findViewById(layout_user).getRootView();
    }

    @After
    public void close() {
        // main is still null when a test never reached mine(), hence the guard.
        if (main != null) main.destroy();
    }

    /**
     * Each argument is either a View to click or an Integer id looked up in root. After each click
     * the started intent is reduced to class name, TYPE extra and url extra. For example, a click
     * that starts WBViewActivity with no TYPE gives " WBView 0" followed by the url. The regex
     * turns the package prefix and the word Activity each into a space, and TYPE defaults to 0.
     */
    private String open(Object... views) {
        String s = "";
        for (Object v : views) {
            (v instanceof View ? (View) v : root.findViewById((Integer) v)).performClick();
            Intent i = nextStarted(main.get());
            s += i.getComponent().getShortClassName().replaceAll(".*\\.|Activity", " ") + i.getIntExtra("TYPE", 0) + (i.hasExtra("url") ? i.getStringExtra("url") : "");
        }
        return s;
    }

    /**
     * first is the entry that differs between the logged-in (layout_user) and logged-out
     * (layout_login) layouts; the six ids after it are shared, so the result always has seven
     * fragments.
     */
    private String entries(int first) {
        return open(first, tv_withdraw, tv_income_details, layout_income, tv_apprentice, tv_sign_in, tv_settings);
    }

    /** "-": hidden */
    static String shown(View root, int... ids) {
        String s = "";
        for (int id : ids) s += " " + (root.findViewById(id).isShown() ? ((TextView) root.findViewById(id)).getText() : "-");
        return s;
    }

    @Test
    public void loggedIn() {
        logIn();
        mine();
        assertEquals(" 师傅(ID:1) 手机号：13800000001 - 12.5 2.1 0.8 邀请好友，一起赚钱", shown(root, tv_nickname, tv_phone,
                tv_master, tv_balance, tv_income, tv_today_income, tv_banner));
        assertEquals(" WBView 0https://help.example/income.html", open(item_newbie_guide));
        root.findViewById(item_contact).performClick();
        assertEquals("客服微信：kefu-example", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        ViewGroup guides = root.findViewById(rv_guide);
        root.findViewById(item_guide_list).performClick();
        // Idling the main looper lets the RecyclerView lay out its rows after the click, before
        // the child count is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(4, guides.getChildCount()); // every seeded guide row laid out on the default screen
        View[] rows = new View[4];
        for (int i = 0; i < 4; i++) rows[i] = guides.getChildAt(i).findViewById(tv_action);
        assertEquals("[绑定微信, 绑定后才可提现, 去绑定]", texts(guides.getChildAt(0)).toString());
        assertEquals(" UserInfo 0 Main 0 Main 0 SignIn 0", open((Object[]) rows));
        // The activity is finishing after the row clicks, but entries() can still click its views
        // and read the intents it starts.
        assertTrue(main.get().isFinishing());
        assertEquals(" UserInfo 0 Withdrawal 0 IncomeDetails 0 IncomeDetails 1 Shitu 0 SignIn 0 Setting 0", entries(layout_user));
    }

    @Test
    public void loginEventsMasterRowAnd800() {
        // User 2 has no nickname, so the nickname view falls back to the ID form and the master
        // row becomes visible.
        WithdrawTest.logIn2("seed-token-2", null);
        mine();
        assertEquals(" ID：2 13800000002 师傅ID：1 1.5", shown(root, tv_nickname, tv_phone, tv_master, tv_balance));
        // The assertions right after read the views without waiting for HTTP, so the tab must
        // clear itself on the event alone.
        EventBus.getDefault().post(new LoginEvent(false));
        UserUtils.setLogin(false);
        assertEquals(" - 0 0 0", shown(root, tv_nickname, tv_balance, tv_income, tv_today_income));
        // When logged out, every one of the seven entries leads to Login.
        assertEquals(" Login 0".repeat(7), entries(layout_login));

        WithdrawTest.logIn2("seed-token-2", "徒弟甲");
        EventBus.getDefault().post(new LoginEvent(true));
        waitForHttp();
        assertEquals(" 徒弟甲(ID：2) 手机号：13800000002", shown(root, tv_nickname, tv_phone));
        WithdrawTest.logIn2("stale", null); // 800
        // Pausing and resuming makes the tab reload the user with the stale token; the reply hides
        // the nickname.
        main.pause().resume();
        waitForHttp();
        assertEquals(" -", shown(root, tv_nickname));
    }

    @Test
    public void remainingScreens() {
        WithdrawTest.logIn2("seed-token-2", "徒弟甲");
        String s = "";
        // Each screen is started with no intent, and its back button must finish it; only UserInfo
        // shows user fields.
        for (Class<? extends Activity> type : java.util.List.of(UserInfoActivity.class, SignInActivity.class, ShituActivity.class, FeedBackActivity.class)) {
            Activity a = start(type, null);
            s += texts(a.findViewById(android.R.id.content));
            a.findViewById(iv_back).performClick();
            assertTrue(a.isFinishing());
        }
        assertEquals("[‹, , ID：2, 徒弟甲, 13800000002][‹, ][‹, ][‹, ]", s);
    }
}
