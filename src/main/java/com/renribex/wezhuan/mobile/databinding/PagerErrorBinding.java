/*
 * Binds pager_error, the error page. Its retry text is exposed for the owner to wire, since this
 * binding sets no listener.
 */
package com.renribex.wezhuan.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.TextView;

import com.renribex.wezhuan.mobile.R;

/** Binding of pager_error. */
public class PagerErrorBinding extends HandBinding {
    /**
     * The owner attaches the retry tap; without that, tapping it does nothing.
     */
    public final TextView tvRetry;

    public PagerErrorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "layout/pager_error_0");
        tvRetry = root.findViewById(R.id.tv_retry);
    }

    /**
     * Needs a root tagged for pager_error.
     */
    public static PagerErrorBinding bind(View view, DataBindingComponent bindingComponent) {
        return new PagerErrorBinding(bindingComponent, view);
    }
}
