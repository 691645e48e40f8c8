/*
 * Gives a transformer for compose that turns a stream of wrapped server replies into the payload
 * alone. Each reply is checked one by one: a success yields its dataList, and anything else ends
 * the stream with an error.
 */
package com.renribex.wezhuan.mobile.http.rx.helper;

import com.renribex.wezhuan.mobile.bean.Results;
import com.renribex.wezhuan.mobile.bean.SuperBean;

import rx.Observable;
import rx.functions.Func1;

/**
 * Unwraps server replies.
 */
public class RxJavaHttpHelper {

    /** The status a successful reply carries. */
    public static final String SUCCESS = "200";

    /** Passes on obj.dataList of a successful reply; any other reply fails with its msg. */
    public static <T> Observable.Transformer<SuperBean<Results<T>>, T> handleResult() {
        // T is the type of dataList itself, not of its elements. If dataList is a list, callers
        // receive the whole list as a single onNext.
        return new Observable.Transformer<SuperBean<Results<T>>, T>() {
            @Override
            public Observable<T> call(Observable<SuperBean<Results<T>>> upstream) {
                return upstream.flatMap(new Func1<SuperBean<Results<T>>, Observable<T>>() {
                    @Override
                    public Observable<T> call(SuperBean<Results<T>> bean) {
                        // Both checks are needed, because a "200" reply with a null obj would
                        // otherwise fail on bean.obj.dataList. For example, status "500" with msg
                        // "busy" becomes an error whose message is "busy". A null msg gives an
                        // exception with a null message, which RxSubscriber then shows as the text
                        // "null".
                        return SUCCESS.equals(bean.status) && bean.obj != null
                                ? Observable.just(bean.obj.dataList)
                                : Observable.<T>error(new RuntimeException(bean.msg));
                    }
                });
            }
        };
    }
}
