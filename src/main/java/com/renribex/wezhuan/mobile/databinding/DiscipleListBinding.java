/*
 * Binds activity_disciplea_list to a toolbar and a list view. Both are looked up once, after
 * HandBinding has checked the root's layout tag. This binding wires no taps, so the screen using
 * it handles every interaction on these two views itself.
 */
package com.renribex.wezhuan.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.renribex.wezhuan.mobile.R;

/** Binding of activity_disciplea_list. */
public class DiscipleListBinding extends HandBinding {
    public final Toolbar toolbar;
    public final EasyRecyclerView recyclerView;

    public DiscipleListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "layout/activity_disciplea_list_0");
        // Each lookup searches the whole tree under root, and either field stays null if its id is
        // absent.
        toolbar = root.findViewById(R.id.toolbar);
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    /**
     * Consumes the root's layout tag, so it can run only once per inflated view.
     */
    public static DiscipleListBinding bind(View view, DataBindingComponent bindingComponent) {
        return new DiscipleListBinding(bindingComponent, view);
    }
}
