/*
 * Binds earn_fragment to nine text views arranged as three groups of three: a headline value, a
 * formula and a total, for profit and for the first and second rates. The binding only holds the
 * views; whatever fills them sets their texts directly, since this class binds no variables.
 */
package com.renribex.wezhuan.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.TextView;

import com.renribex.wezhuan.mobile.R;

/** Binding of earn_fragment. */
public class EarnFragmentBinding extends HandBinding {
    /**
     * The headline values: the profit and the two rates, each shown above its own formula.
     */
    public final TextView tvProfit;
    public final TextView tvFirstRate;
    public final TextView tvSecondRate;
    /**
     * Formula lines, one for each headline value above them.
     */
    public final TextView tvProfitFormula;
    public final TextView tvFirstFormula;
    public final TextView tvSecondFormula;
    /**
     * Totals, paired with the profit, first and second values in the same order.
     */
    public final TextView tvProfitTotal;
    public final TextView tvFirstTotal;
    public final TextView tvSecondTotal;

    /**
     * Every field is final and assigned once here, so each is either the view from this layout or
     * null if the id is missing.
     */
    public EarnFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "layout/earn_fragment_0");
        tvProfit = root.findViewById(R.id.tv_profit);
        tvFirstRate = root.findViewById(R.id.tv_first_rate);
        tvSecondRate = root.findViewById(R.id.tv_second_rate);
        tvProfitFormula = root.findViewById(R.id.tv_profit_formula);
        tvFirstFormula = root.findViewById(R.id.tv_first_formula);
        tvSecondFormula = root.findViewById(R.id.tv_second_formula);
        tvProfitTotal = root.findViewById(R.id.tv_profit_total);
        tvFirstTotal = root.findViewById(R.id.tv_first_total);
        tvSecondTotal = root.findViewById(R.id.tv_second_total);
    }

    /**
     * Throws if the view's tag is not the earn_fragment layout tag.
     */
    public static EarnFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        return new EarnFragmentBinding(bindingComponent, view);
    }
}
