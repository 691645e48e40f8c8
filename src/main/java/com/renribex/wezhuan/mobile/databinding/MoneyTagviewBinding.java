/*
 * Binds money_tagview, one tag cell that holds a single text view. Callers inflate one per tag and
 * set its text.
 */
package com.renribex.wezhuan.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.TextView;

import com.renribex.wezhuan.mobile.R;

/** Binding of money_tagview. */
public class MoneyTagviewBinding extends HandBinding {
    /**
     * Holds the same id as in TagviewBinding, but lives in a separate layout with its own tag.
     */
    public final TextView tagBtn;

    public MoneyTagviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "layout/money_tagview_0");
        tagBtn = root.findViewById(R.id.tag_btn);
    }

    /**
     * Throws unless the view carries the money_tagview layout tag.
     */
    public static MoneyTagviewBinding bind(View view, DataBindingComponent bindingComponent) {
        return new MoneyTagviewBinding(bindingComponent, view);
    }
}
