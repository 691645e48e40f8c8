/*
 * Binds item_extinfo, one row of a guide list. The row has name, notes and action texts, and
 * setVariable fills them at once from an H5Pojo, which makes this the only binding that accepts a
 * variable.
 */
package com.renribex.wezhuan.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.TextView;

import com.renribex.wezhuan.mobile.BR;
import com.renribex.wezhuan.mobile.R;
import com.renribex.wezhuan.mobile.bean.H5Pojo;

/** Binding of item_extinfo. */
public class ItemExtinfoBinding extends HandBinding {
    /**
     * Project name, reward notes and button text, in the same order setVariable fills them.
     */
    public final TextView tvName;
    public final TextView tvNotes;
    public final TextView tvAction;

    public ItemExtinfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "layout/item_extinfo_0");
        tvName = root.findViewById(R.id.tv_name);
        tvNotes = root.findViewById(R.id.tv_notes);
        tvAction = root.findViewById(R.id.tv_action);
    }

    /** itemData is the guide: its name, reward notes and button text. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id is refused with false, and the texts stay as they were.
        if (variableId != BR.itemData) return false;
        // A value of another type throws ClassCastException. A null value throws
        // NullPointerException at the first field read below.
        H5Pojo guide = (H5Pojo) variable;
        tvName.setText(guide.projectName);
        tvNotes.setText(guide.rewardNotes);
        tvAction.setText(guide.buttonText);
        return true;
    }

    /**
     * Each list row needs its own binding, created from the row's freshly inflated view.
     */
    public static ItemExtinfoBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ItemExtinfoBinding(bindingComponent, view);
    }
}
