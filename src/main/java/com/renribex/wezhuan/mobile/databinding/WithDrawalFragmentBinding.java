/*
 * Holds the list view of the withdrawal records fragment. The constructor looks it up once by id
 * in the given root, and bind wraps a view that is already inflated.
 */
package com.renribex.wezhuan.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.renribex.wezhuan.mobile.R;

/** Binding of with_drawal_fragment. */
public class WithDrawalFragmentBinding extends HandBinding {
    public final EasyRecyclerView recyclerView;

    public WithDrawalFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "layout/with_drawal_fragment_0");
        // This is null if the layout has no recycler_view. WithDrawalPresenter calls methods on
        // this field straight away in onCreate.
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    public static WithDrawalFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        return new WithDrawalFragmentBinding(bindingComponent, view);
    }
}
