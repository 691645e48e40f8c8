/*
 * Binds the content_fragment layout: the constructor checks and clears the root's layout tag
 * through HandBinding, then looks up the single list view that the owning screen fills.
 */
package com.renribex.wezhuan.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.renribex.wezhuan.mobile.R;

/** Binding of content_fragment. */
public class ContentFragmentBinding extends HandBinding {
    public final EasyRecyclerView recyclerView;

    public ContentFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "layout/content_fragment_0");
        // findViewById returns null when the inflated layout has no view with this id, so this
        // field is null in that case.
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    /**
     * The view must still carry its layout tag. A second bind on the same view throws, because the
     * first bind cleared the tag.
     */
    public static ContentFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ContentFragmentBinding(bindingComponent, view);
    }
}
