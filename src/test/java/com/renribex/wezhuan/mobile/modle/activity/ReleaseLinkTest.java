/*
 * Tests ReleaseActivity, which posts a pasted link to the server. openRelease checks that
 * MainActivity's release button sends a logged-out user to LoginActivity, then logs in and opens
 * ReleaseActivity from the intent the second click starts. The second test answers every request
 * from a local HttpServer with status 800 and records LoginEvents through an EventBus subscriber.
 * It then checks that the session is cleared, exactly one logged-out event is posted and the
 * screen finishes.
 */
package com.renribex.wezhuan.mobile.modle.activity;

import static com.renribex.wezhuan.mobile.modle.activity.LoginTest.submit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.renribex.wezhuan.mobile.AppTestBase;
import com.renribex.wezhuan.mobile.R;
import com.renribex.wezhuan.mobile.event.LoginEvent;
import com.renribex.wezhuan.mobile.utils.UserManager;
import com.renribex.wezhuan.mobile.utils.UserUtils;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class ReleaseLinkTest extends AppTestBase {

    /**
     * Collects the flag of every LoginEvent posted while it is registered; the test registers it
     * just before the request and unregisters it in the finally block.
     */
    public static class Events {
        final List<Boolean> got = new ArrayList<>();

        @Subscribe
        public void on(LoginEvent e) {
            got.add(e.login);
        }
    }

    private static ReleaseActivity openRelease() {
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.tv_release).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        logIn();
        main.findViewById(R.id.tv_release).performClick();
        return start(ReleaseActivity.class, nextStarted(main));
    }

    private static String release(ReleaseActivity a, String link) {
        return submit(a, R.id.btn_submit, new int[]{R.id.link_input}, link);
    }

    @Test
    public void releaseNeedsLoginAndPostsTheLink() {
        ReleaseActivity a = openRelease();
        TextView input = a.findViewById(R.id.link_input);
        assertEquals("请粘贴连接到输入框！", release(a, ""));
        // Text that is not a link is refused and stays in the input; a successful post clears the
        // input and keeps the screen open.
        assertEquals("内容提供错误！", release(a, "not a link"));
        assertEquals("not a link", "" + input.getText());
        assertEquals("发布成功！", release(a, "https://news.example/a"));
        // userId is taken from the logged-in user, who is user 1 after logIn().
        assertEquals("1", server.lastParams("/api/userAction/userInputLink").get("userId"));
        assertEquals("", "" + input.getText());
        assertFalse(a.isFinishing());
    }

    @Test
    public void aCode800ReplyEndsTheSessionAndClosesTheScreen() throws Exception {
        ReleaseActivity a = openRelease();
        // the stand-in server sends no 800 here (the app sends no uid/token): a server that does
        HttpServer expired = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        expired.createContext("/", ex -> {
            byte[] b = "{\"status\":800,\"msg\":\"登录已过期\"}".getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count, not the character count, because the Chinese
            // message takes several bytes per character.
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        expired.start();
        // The release request goes to this server, as the 800 message it returns shows.
        System.setProperty("stub.server", "http://127.0.0.1:" + expired.getAddress().getPort());
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            assertEquals("登录已过期", release(a, "https://news.example/a"));
        } finally {
            EventBus.getDefault().unregister(events);
            expired.stop(0);
        }
        assertFalse(UserUtils.isLogin());
        assertEquals(0, UserManager.getUser().id);
        // Exactly one event was posted, carrying false.
        assertEquals("[false]", events.got.toString());
        assertTrue(a.isFinishing());
    }
}
