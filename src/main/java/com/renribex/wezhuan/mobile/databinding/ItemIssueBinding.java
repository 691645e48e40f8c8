/*
 * Binds item_issue and holds no views. The binding exists only so the row passes the same
 * layout-tag check as every other layout.
 */
package com.renribex.wezhuan.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/** Binding of item_issue: no code reads a view of it. */
public class ItemIssueBinding extends HandBinding {

    public ItemIssueBinding(DataBindingComponent bindingComponent, View root) {
        // The tag check is the only work done; no views are looked up.
        super(bindingComponent, root, "layout/item_issue_0");
    }

    /**
     * Throws unless the view carries the item_issue layout tag.
     */
    public static ItemIssueBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ItemIssueBinding(bindingComponent, view);
    }
}
