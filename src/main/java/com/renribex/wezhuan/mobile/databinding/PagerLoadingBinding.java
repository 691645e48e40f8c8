/*
 * Binds pager_loading, which holds no views. Constructing it checks and clears the layout tag and
 * does nothing else.
 */
package com.renribex.wezhuan.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/** Binding of pager_loading. */
public class PagerLoadingBinding extends HandBinding {

    public PagerLoadingBinding(DataBindingComponent bindingComponent, View root) {
        // No views are looked up, because nothing reads this layout's children.
        super(bindingComponent, root, "layout/pager_loading_0");
    }

    /**
     * Throws on the second bind of the same root.
     */
    public static PagerLoadingBinding bind(View view, DataBindingComponent bindingComponent) {
        return new PagerLoadingBinding(bindingComponent, view);
    }
}
