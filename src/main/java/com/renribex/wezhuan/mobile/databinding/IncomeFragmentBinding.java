/*
 * Binds income_fragment: three income texts (total, browse and apprentice) above an
 * EasyRecyclerView of income records. The owner sets the texts and fills the list directly.
 */
package com.renribex.wezhuan.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.renribex.wezhuan.mobile.R;

/** Binding of income_fragment. */
public class IncomeFragmentBinding extends HandBinding {
    /**
     * The total above the browse and apprentice figures. Their sum is not checked here; each text
     * is only what the owner sets.
     */
    public final TextView tvTotalIncome;
    public final TextView tvBrowseIncome;
    public final TextView tvApprenticeIncome;
    /**
     * The list under the three summary texts.
     */
    public final EasyRecyclerView recyclerView;

    public IncomeFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "layout/income_fragment_0");
        tvTotalIncome = root.findViewById(R.id.tv_total_income);
        tvBrowseIncome = root.findViewById(R.id.tv_browse_income);
        tvApprenticeIncome = root.findViewById(R.id.tv_apprentice_income);
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    /**
     * Throws if the view's root tag is not the income_fragment tag.
     */
    public static IncomeFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        return new IncomeFragmentBinding(bindingComponent, view);
    }
}
