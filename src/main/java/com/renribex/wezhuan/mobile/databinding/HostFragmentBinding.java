/*
 * Binds host_fragment to one EasyRecyclerView, which the owning fragment configures and fills. The
 * binding wires no clicks.
 */
package com.renribex.wezhuan.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.renribex.wezhuan.mobile.R;

/** Binding of host_fragment. */
public class HostFragmentBinding extends HandBinding {
    /**
     * Null if host_fragment has no recycler_view id.
     */
    public final EasyRecyclerView recyclerView;

    public HostFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "layout/host_fragment_0");
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    /**
     * Like every binding here, it accepts only a root that still holds its own layout tag.
     */
    public static HostFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        return new HostFragmentBinding(bindingComponent, view);
    }
}
