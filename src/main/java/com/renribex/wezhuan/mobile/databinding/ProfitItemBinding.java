/*
 * Binds item_earn, one list row of id, phone, apprentice count and income texts. The list adapter
 * sets the texts on each row it shows.
 */
package com.renribex.wezhuan.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.TextView;

import com.renribex.wezhuan.mobile.R;

/** Binding of item_earn. */
public class ProfitItemBinding extends HandBinding {
    /**
     * The four texts are filled per row by the adapter; this binding stores no values of its own.
     */
    public final TextView idText;
    public final TextView phoneText;
    public final TextView apprenticeCountText;
    public final TextView incomeText;

    /**
     * Lookups run once per row view, so a recycled row reuses these fields.
     */
    public ProfitItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "layout/item_earn_0");
        idText = root.findViewById(R.id.id_text);
        phoneText = root.findViewById(R.id.phone_text);
        apprenticeCountText = root.findViewById(R.id.apprentice_count_text);
        incomeText = root.findViewById(R.id.income_text);
    }

    /**
     * Throws if the row view was not inflated from item_earn.
     */
    public static ProfitItemBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ProfitItemBinding(bindingComponent, view);
    }
}
