/*
 * Checks ThreadTransformer.getTransformer: the callable must run on a thread other than the
 * test's, and its one item must reach the subscriber on the main looper. The latch tells the test
 * the work ran; then the main looper is idled until the item arrives.
 */
package com.renribex.wezhuan.mobile.rx;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import rx.Observable;

@RunWith(RobolectricTestRunner.class)
public class ThreadTransformerTest {
    @Test
    public void worksOffTheMainThreadAndDeliversOnTheMainLooper() throws Exception {
        final Thread main = Thread.currentThread();
        final List<Thread> workers = new ArrayList<>();
        final List<Object> items = new ArrayList<>();
        final CountDownLatch worked = new CountDownLatch(1);
        Observable.fromCallable(() -> {
            workers.add(Thread.currentThread());
            worked.countDown();
            return "done";
        }).compose(ThreadTransformer.<String>getTransformer()).subscribe(s -> {
            // Runs inside the delivery and fails unless the subscriber is on the main looper.
            assertSame(getMainLooper(), Looper.myLooper());
            items.add(s);
        });
        // await returns false after 5 seconds without the work, failing here.
        assertEquals(true, worked.await(5, TimeUnit.SECONDS));
        assertNotSame(main, workers.get(0));
        // The item is posted to the main looper; this idles it up to 50 times, 20 ms apart (about
        // one second), stopping once the item has arrived.
        for (int i = 0; i < 50 && items.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        // Exactly one delivery.
        assertEquals(1, items.size());
        assertEquals("done", items.get(0));
    }
}
