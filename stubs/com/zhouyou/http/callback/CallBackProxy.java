// A small stand-in for the EasyHttp library's CallBackProxy, written for this app. Callers make an
// anonymous subclass, e.g. new CallBackProxy<BaseResult<X>, X>(callBack) {}, so that the reply
// type (its first type argument) can be read back from the subclass.
package com.zhouyou.http.callback;

import com.zhouyou.http.model.ApiResult;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class CallBackProxy<T extends ApiResult<R>, R> {

    private final SimpleCallBack<R> callBack;

    public CallBackProxy(SimpleCallBack<R> callBack) {
        this.callBack = callBack;
    }

    public SimpleCallBack<R> getCallBack() {
        return callBack;
    }

    /** The full reply type T, e.g. BaseResult<List<CategorysPojo>>. */
    public Type getType() {
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
