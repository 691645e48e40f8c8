/*
 * Provides a single reusable transformer for compose, so network work runs off the main thread and
 * the results reach views on it.
 */
package com.renribex.wezhuan.mobile.http.rx.scheduler;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RxSchedulersHelper {

    /** Subscribes on the io scheduler and delivers on the main thread. */
    public static <T> Observable.Transformer<T, T> applyIoTransformer() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> upstream) {
                // subscribeOn moves the subscription and the upstream work onto io. observeOn
                // affects only what comes after it, so callbacks such as RxSubscriber's onNext and
                // onError run on the main thread.
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
