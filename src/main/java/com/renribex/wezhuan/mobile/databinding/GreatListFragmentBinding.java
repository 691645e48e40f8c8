/*
 * Binds great_list_fragment, the income ranking page: a header with head image, name, phone and
 * income for one entry, above an EasyRecyclerView that holds the ranked list. IncomeRankFragment
 * fills these views itself, and setFragment wires nothing.
 */
package com.renribex.wezhuan.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.renribex.wezhuan.mobile.R;
import com.renribex.wezhuan.mobile.modle.account.IncomeRankFragment;

/** Binding of great_list_fragment. */
public class GreatListFragmentBinding extends HandBinding {
    /**
     * Header views, separate from the rows of the list below them.
     */
    public final ImageView ivHead;
    public final TextView tvName;
    public final TextView tvPhone;
    public final TextView tvIncome;
    /**
     * The EasyRecyclerView that shows the ranked entries below the header.
     */
    public final EasyRecyclerView recyclerView;

    /**
     * The header views are found before the list, and none of them depends on the others; each is
     * null if its id is missing.
     */
    public GreatListFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "layout/great_list_fragment_0");
        ivHead = root.findViewById(R.id.iv_head);
        tvName = root.findViewById(R.id.tv_name);
        tvPhone = root.findViewById(R.id.tv_phone);
        tvIncome = root.findViewById(R.id.tv_income);
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    /**
     * The view must carry the great_list_fragment layout tag, or the constructor throws.
     */
    public static GreatListFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        return new GreatListFragmentBinding(bindingComponent, view);
    }

    /** The ranking page has nothing to tap: the list refreshes and pages by itself. */
    public void setFragment(IncomeRankFragment fragment) {
    }
}
