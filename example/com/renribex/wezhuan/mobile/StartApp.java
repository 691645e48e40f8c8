/*
 * Runs the app's launcher activity under Robolectric and prints the text its first screen shows.
 * The StubServer address goes into the system property stub.server before the activity is built.
 * The launcher is resolved through the package manager and driven by setup(). The main looper is
 * then pumped until PostRequest reports nothing pending, and the decor view is walked with print.
 * The server is stopped in finally on every path, including a failed launch.
 */
package com.renribex.wezhuan.mobile;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhouyou.http.request.PostRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * The start command's host part (README): starts the stand-in server, points the app's HTTP at it, finds the
 * launcher activity in the manifest, starts it under Robolectric and prints what the first screen shows.
 * Run: mvn -B test -Dtest=StartApp [-Dport=8090]
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Integer.getInteger gives 0 when -Dport is absent or not a parsable integer.
        StubServer server = StubServer.start(Integer.getInteger("port", 0));
        System.setProperty("stub.server", server.address());
        try {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            // resolveActivity returns null when no activity in this package declares MAIN with
            // LAUNCHER, and then the next line throws NullPointerException.
            ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
            System.out.println("launcher: " + launcher.activityInfo.name);
            Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, launch).setup().get();
            // Runs at least 20 rounds of idle plus a 10 ms sleep, and then continues only while
            // requests are pending, up to 500 rounds. If pending reaches 0 at round 5, the loop
            // still runs to round 20; if it never does, the loop stops after about 5 s of
            // sleeping.
            for (int i = 0; i < 500 && (PostRequest.pending() > 0 || i < 20); i++) {
                shadowOf(getMainLooper()).idle();
                Thread.sleep(10);
            }
            // One more idle runs whatever the last round's responses posted to the main thread.
            shadowOf(getMainLooper()).idle();
            System.out.println("first screen:");
            print(activity.getWindow().getDecorView(), "  ");
        } finally {
            server.stop();
        }
    }

    /**
     * A view that is INVISIBLE or GONE is skipped together with its whole subtree. The indent is
     * passed down unchanged, so the output stays flat at every depth.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent);
        }
    }
}
