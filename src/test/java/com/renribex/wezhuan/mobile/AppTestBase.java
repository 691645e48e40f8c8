/*
 * The base for app tests that run under Robolectric: it starts a StubServer before each test and
 * stops it after, publishing its address through the stub.server system property that the app's
 * HTTP layer reads. Tests drive asynchronous requests to completion by idling the main looper
 * until PostRequest reports nothing pending. Further helpers log in a seeded user, launch
 * activities, read which activity was started next, and collect visible texts for assertions.
 * goOffline and goOnline swap the property in the middle of a test.
 */
package com.renribex.wezhuan.mobile;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renribex.wezhuan.mobile.bean.UserInfoPojo;
import com.renribex.wezhuan.mobile.utils.UserManager;
import com.renribex.wezhuan.mobile.utils.UserUtils;
import com.zhouyou.http.request.PostRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** Starts the stand-in server on an ephemeral port for each test and points the app's HTTP at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected StubServer server;

    @Before
    public void startServer() {
        // Port 0 lets the system pick a free port, so tests do not collide over a fixed one.
        server = StubServer.start(0);
        System.setProperty("stub.server", server.address());
    }

    @After
    public void stopServer() {
        server.stop();
        // Clearing the property keeps a test without a server, such as MainActivityTest, from
        // reaching a stopped server's address.
        System.clearProperty("stub.server");
    }

    /** Points the app's HTTP at a closed loopback port, so that each request fails as a network error. */
    protected static void goOffline() throws java.io.IOException {
        // The socket is closed when the try block exits, so the port it reserved has nothing
        // listening on it once this method returns.
        try (java.net.ServerSocket closed = new java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            System.setProperty("stub.server", "http://127.0.0.1:" + closed.getLocalPort());
        }
    }

    protected void goOnline() {
        System.setProperty("stub.server", server.address());
    }

    /** Stores seeded user 1 (13800000001) as logged in, as the app does after login. */
    protected static UserInfoPojo logIn() {
        UserInfoPojo user = new UserInfoPojo();
        user.id = 1;
        user.token = "seed-token-1";
        user.phone = "13800000001";
        // Both the stored user and the login flag are set, because screens may check either one.
        UserManager.setUser(user);
        UserUtils.setLogin(true);
        return user;
    }

    /** Runs the main looper until every request sent has been answered and its callback has run. */
    protected static void waitForHttp() {
        // A hard deadline of 10 s turns a request that never finishes into a failed assertion
        // instead of a hung test.
        long end = System.currentTimeMillis() + 10000;
        do {
            shadowOf(getMainLooper()).idle();
            if (PostRequest.pending() == 0) {
                // Idling a second time runs callbacks that the first idle only queued; checking
                // again catches a request that one of those callbacks has just sent.
                shadowOf(getMainLooper()).idle();
                if (PostRequest.pending() == 0) return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("no reply in 10 s");
    }

    /**
     * Runs the activity through create, start and resume, then waits for the requests it sends on
     * startup to be answered.
     */
    protected static <A extends Activity> A start(Class<A> type, Intent intent) {
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        waitForHttp();
        return activity;
    }

    /** The activity the app started last (null when none). */
    protected static Intent nextStarted(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** Texts of the shown TextViews under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Returning early on INVISIBLE or GONE skips the whole subtree, so texts of children under
        // a hidden group are left out too.
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
