// A small stand-in for the EasyHttp library's SimpleCallBack, written for this app. Both methods
// are called on the main thread.
package com.zhouyou.http.callback;

import com.zhouyou.http.exception.ApiException;

/**
 * The real SimpleCallBack also has onStart and onCompleted, empty by default; this stub has
 * neither.
 */
public abstract class SimpleCallBack<T> {

    public abstract void onError(ApiException e);

    public abstract void onSuccess(T t);
}
