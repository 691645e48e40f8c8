/*
 * Follows settings to logout: from the Mine tab of MainActivity, settings opens SettingActivity,
 * feedback starts FeedBackActivity, and logout clears the stored user and the login flag. An event
 * subscriber borrowed from ReleaseLinkTest catches what logout posts on EventBus, and the Mine
 * page shows its login entry again.
 */
package com.renribex.wezhuan.mobile.modle.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.renribex.wezhuan.mobile.AppTestBase;
import com.renribex.wezhuan.mobile.R;
import com.renribex.wezhuan.mobile.utils.UserManager;
import com.renribex.wezhuan.mobile.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

public class LogOutTest extends AppTestBase {

    @Test
    public void settingsOpenFeedbackAndLogOutEndsTheSession() {
        logIn();
        MainActivity main = LoginTest.mine();
        main.findViewById(R.id.tv_settings).performClick();
        SettingActivity setting = start(SettingActivity.class, nextStarted(main));
        setting.findViewById(R.id.item_feedback).performClick();
        assertEquals(FeedBackActivity.class.getName(), nextStarted(setting).getComponent().getClassName());
        ReleaseLinkTest.Events events = new ReleaseLinkTest.Events();
        // The subscriber is registered only around the click and always removed in finally, so no
        // later test gets events sent to it.
        EventBus.getDefault().register(events);
        try {
            setting.findViewById(R.id.btn_logout).performClick();
        } finally {
            EventBus.getDefault().unregister(events);
        }
        assertFalse(UserUtils.isLogin());
        // After logout the stored user has id 0, not the seeded id 1.
        assertEquals(0, UserManager.getUser().id);
        // Logout is expected to post exactly one event, carrying false.
        assertEquals("[false]", events.got.toString());
        assertTrue(setting.isFinishing());
        // The main screen that is still open updates to the logged-out layout without being
        // recreated.
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_login).getVisibility());
    }
}
