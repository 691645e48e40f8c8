/*
 * Builds a countdown Observable driven by a main-looper Handler rather than an Rx timer. Each
 * subscription gets its own Handler, counter and tick Runnable, so several subscribers count down
 * independently.
 */
package com.renribex.wezhuan.mobile.utils;

import android.os.Handler;
import android.os.Looper;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.subscriptions.Subscriptions;

public class CountdownUtils {

    /**
     * Emits seconds, seconds - 1, ..., 1 on the main thread, one a second (the first at once),
     * then completes a second after the last. Unsubscribing stops it.
     */
    public static Observable<Integer> countdown(final int seconds) {
        // The OnSubscribe body runs once for each subscribe, which is why the Handler and the
        // counter are created inside it.
        return Observable.unsafeCreate(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(final Subscriber<? super Integer> subscriber) {
                final Handler handler = new Handler(Looper.getMainLooper());
                final Runnable tick = new Runnable() {
                    // Counts down from seconds. Each subscription starts from the full value.
                    private int left = seconds;

                    @Override
                    public void run() {
                        // Guards against a tick that was already queued when the subscriber
                        // unsubscribed.
                        if (subscriber.isUnsubscribed()) {
                            return;
                        }
                        // Example with seconds = 3: 3 is emitted at once, 2 after one second, 1
                        // after two, and completion after three. With seconds 0 or less there are
                        // no values, and it completes on the first posted tick.
                        if (left <= 0) {
                            subscriber.onCompleted();
                            return;
                        }
                        // Post-decrement emits the current value before lowering it, so the last
                        // value emitted is 1, never 0.
                        subscriber.onNext(left--);
                        handler.postDelayed(this, 1000);
                    }
                };
                // Removing the tick on unsubscribe clears it from the Handler queue, so no further
                // ticks run.
                subscriber.add(Subscriptions.create(new Action0() {
                    @Override
                    public void call() {
                        handler.removeCallbacks(tick);
                    }
                }));
                // Posting instead of calling run directly delivers even the first value on the
                // main thread when the subscribe happens on another thread.
                handler.post(tick);
            }
        });
    }
}
