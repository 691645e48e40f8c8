/*
 * Binds tagview, one tag cell holding a single text view. It has the same shape as
 * MoneyTagviewBinding but needs its own layout tag.
 */
package com.renribex.wezhuan.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.TextView;

import com.renribex.wezhuan.mobile.R;

/** Binding of tagview. */
public class TagviewBinding extends HandBinding {
    /**
     * The owner sets the tag's text and its tap handling.
     */
    public final TextView tagBtn;

    public TagviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "layout/tagview_0");
        tagBtn = root.findViewById(R.id.tag_btn);
    }

    /**
     * Throws unless the view was inflated from tagview.
     */
    public static TagviewBinding bind(View view, DataBindingComponent bindingComponent) {
        return new TagviewBinding(bindingComponent, view);
    }
}
