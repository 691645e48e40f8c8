/*
 * Tests login through the form: helpers fill fields by id, tap a button, wait for replies and
 * return the latest toast. mine opens MainActivity on the tab whose label is the fourth entry,
 * which MainActivityTest maps to MineFragment. The test checks that bad input is refused locally,
 * that a wrong password is refused by the server, and that a correct one stores the user and
 * updates the Mine page.
 */
package com.renribex.wezhuan.mobile.modle.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.renribex.wezhuan.mobile.AppTestBase;
import com.renribex.wezhuan.mobile.R;
import com.renribex.wezhuan.mobile.utils.UserManager;
import com.renribex.wezhuan.mobile.utils.UserUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestBase {

    /** Fills the views ids with texts, taps tap, waits for replies; the latest toast. */
    static String submit(Activity a, int tap, int[] ids, String... texts) {
        // Fields and texts are paired by index, so texts needs at least as many entries as ids.
        for (int i = 0; i < ids.length; i++) ((TextView) a.findViewById(ids[i])).setText(texts[i]);
        a.findViewById(tap).performClick();
        waitForHttp();
        return ShadowToast.getTextOfLatestToast();
    }

    static String signIn(Activity a, String phone, String password) {
        return submit(a, R.id.btn_login, new int[]{R.id.et_phone, R.id.et_password}, phone, password);
    }

    /** MainActivity on the Mine tab. */
    static MainActivity mine() {
        MainActivity main = start(MainActivity.class, null);
        MainActivityTest.tab(main.findViewById(android.R.id.content), "提现").performClick();
        waitForHttp();
        return main;
    }

    @Test
    public void logInFromMineChecksTheFormAndStoresTheUser() {
        MainActivity main = mine();
        main.findViewById(R.id.layout_login).performClick();
        LoginActivity login = start(LoginActivity.class, nextStarted(main));
        // Each row holds phone, password and the expected toast: an empty phone, a malformed
        // phone, and a password that is only a space.
        String[][] refused = {{"", "123456", "请输入手机号码"}, {"2380000000", "", "手机号码格式有误"}, {"13800000001", " ", "请输入密码"}};
        for (String[] c : refused) assertEquals(c[2], signIn(login, c[0], c[1])); // a reply would toast otherwise
        // This case passes the local checks, so the toast comes from the server's reply.
        assertEquals("密码错误", signIn(login, "13800000001", "654321"));
        assertFalse(login.isFinishing() || UserUtils.isLogin());

        signIn(login, "13800000001", "123456"); // the server holds the MD5 of 123456
        // A successful login both finishes LoginActivity and sets the login flag.
        assertTrue(login.isFinishing() && UserUtils.isLogin());
        assertEquals(1, UserManager.getUser().id);
        assertEquals("13800000001", UserManager.getUser().phone);
        // The main screen sends its own requests after login, and they must settle before the user
        // layout shows.
        waitForHttp();
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_user).getVisibility());
    }
}
