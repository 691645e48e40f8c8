/*
 * Binds the foot_loadmore footer: a progress bar and a text view that the list adapter can show or
 * change while a further page loads. The binding sets no state of its own.
 */
package com.renribex.wezhuan.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renribex.wezhuan.mobile.R;

/** Binding of foot_loadmore. */
public class FootLoadmoreBinding extends HandBinding {
    /**
     * Both footer views are found once here, so changes to them act on this one footer instance.
     */
    public final ProgressBar pbLoadmore;
    public final TextView tvLoadmore;

    public FootLoadmoreBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "layout/foot_loadmore_0");
        pbLoadmore = root.findViewById(R.id.pb_loadmore);
        tvLoadmore = root.findViewById(R.id.tv_loadmore);
    }

    /**
     * Each inflated footer gets its own binding, because the tag check consumes the root tag.
     */
    public static FootLoadmoreBinding bind(View view, DataBindingComponent bindingComponent) {
        return new FootLoadmoreBinding(bindingComponent, view);
    }
}
