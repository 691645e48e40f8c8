/*
 * Binds moment_pop_layout, the popup holding a TagCloudLayout of tags. The popup's owner adds the
 * tags and handles their selection.
 */
package com.renribex.wezhuan.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.renribex.wezhuan.mobile.R;
import com.renribex.wezhuan.mobile.widget.tagcloud.TagCloudLayout;

/** Binding of moment_pop_layout. */
public class MomentPopBinding extends HandBinding {
    /**
     * The tag cloud widget from this app's widget package; it is null if the id is missing.
     */
    public final TagCloudLayout tagLayout;

    public MomentPopBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "layout/moment_pop_layout_0");
        tagLayout = root.findViewById(R.id.tag_layout);
    }

    /**
     * A new popup view needs a new binding, because the tag is consumed.
     */
    public static MomentPopBinding bind(View view, DataBindingComponent bindingComponent) {
        return new MomentPopBinding(bindingComponent, view);
    }
}
