/*
 * Base subscriber for screen requests. The subclass supplies only onSuccess and onError(String).
 * The Rx callbacks call them and manage an optional progress dialog that opens in onStart and
 * closes in onCompleted or onError.
 */
package com.renribex.wezhuan.mobile.kotlin.base;

import android.app.ProgressDialog;
import android.content.Context;

import java.io.IOException;

import rx.Subscriber;

/**
 * Hands each result to onSuccess and a failure to onError(String) as a message; with showLoading,
 * a progress dialog shows from start until the call ends.
 */
public abstract class RxSubscriber<T> extends Subscriber<T> {

    private final Context context;
    private final boolean showLoading;
    /**
     * Stays null when showLoading is false. dismiss depends on that null check.
     */
    private ProgressDialog dialog;

    public RxSubscriber(Context context, boolean showLoading) {
        this.context = context;
        this.showLoading = showLoading;
    }

    @Override
    public void onStart() {
        if (showLoading) {
            // onStart runs on the thread that subscribes. With showLoading set, subscribe must
            // therefore be called on the main thread, with a context that can host a dialog, such
            // as an Activity.
            dialog = ProgressDialog.show(context, null, "加载中…");
        }
    }

    @Override
    public void onNext(T t) {
        // This does not close the dialog. The dialog stays up through every item and closes only
        // when the stream ends.
        onSuccess(t);
    }

    @Override
    public void onCompleted() {
        dismiss();
    }

    @Override
    public void onError(Throwable e) {
        dismiss();
        // An IOException, meaning a network failure, maps to a fixed message. Any other error
        // passes its own message on, and String.valueOf turns a null message into "null".
        onError(e instanceof IOException ? "网络连接失败，请稍后重试" : String.valueOf(e.getMessage()));
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public abstract void onSuccess(T t);

    public abstract void onError(String message);
}
