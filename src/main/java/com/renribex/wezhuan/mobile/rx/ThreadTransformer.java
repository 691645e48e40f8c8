/*
 * Gives Observables a shared transformer that subscribes on the io scheduler and delivers results
 * on the Android main thread, for use as observable.compose(ThreadTransformer.getTransformer()).
 * One raw instance is returned for every T through an unchecked conversion, which works because it
 * only changes schedulers.
 */
package com.renribex.wezhuan.mobile.rx;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ThreadTransformer{
    private static final Observable.Transformer transformer =  new Observable.Transformer() {
        @Override
        public Object call(Object observable) {
            return ((Observable) observable).subscribeOn(Schedulers.io())
                                         .observeOn(AndroidSchedulers.mainThread());
        }
    };
    public static <T> Observable.Transformer<T, T> getTransformer(){
        return transformer;
    }
}
