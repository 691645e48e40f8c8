package com.renribex.wezhuan.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.TextView;

import com.renribex.wezhuan.mobile.R;

/** Binding of item_extinfo. */
public class ItemExtinfoBinding extends HandBinding {
    public final TextView tvAction;

    public ItemExtinfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "layout/item_extinfo_0");
        tvAction = root.findViewById(R.id.tv_action);
    }

    public static ItemExtinfoBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ItemExtinfoBinding(bindingComponent, view);
    }
}
