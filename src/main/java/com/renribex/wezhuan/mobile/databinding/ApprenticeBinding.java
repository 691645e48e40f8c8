/*
 * Binds the earn2_fragment layout. It caches six text views, two LinearLayouts and a RecyclerView,
 * all found by id once in the constructor. register connects the disciple-list text and the share
 * button to ApprenticeProfitFragment.openDiscipleList and showShareDialog.
 */
package com.renribex.wezhuan.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renribex.wezhuan.mobile.R;
import com.renribex.wezhuan.mobile.modle.account.ApprenticeProfitFragment;

/** Binding of earn2_fragment. */
public class ApprenticeBinding extends HandBinding {
    public final TextView apprenticeCountText;
    public final TextView apprenticePriceText;
    public final TextView firstActiveText;
    public final TextView withdrawText;
    public final TextView avalubaText;
    public final TextView relayText;
    public final LinearLayout userLayout;
    public final LinearLayout emptyLayout;
    public final RecyclerView recyclerView;

    public ApprenticeBinding(DataBindingComponent bindingComponent, View root) {
        // The tag passed here, "layout/earn2_fragment_0", is the same one
        // DataBinderMapper.getLayoutId maps to earn2_fragment.
        super(bindingComponent, root, "layout/earn2_fragment_0");
        apprenticeCountText = root.findViewById(R.id.apprentice_count_text);
        apprenticePriceText = root.findViewById(R.id.apprentice_price_text);
        firstActiveText = root.findViewById(R.id.first_active_text);
        withdrawText = root.findViewById(R.id.withdraw_text);
        avalubaText = root.findViewById(R.id.avaluba_text);
        relayText = root.findViewById(R.id.relay_text);
        userLayout = root.findViewById(R.id.user_layout);
        emptyLayout = root.findViewById(R.id.empty_layout);
        // The RecyclerView is found by id like the other fields; a missing id leaves this field
        // null.
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    public static ApprenticeBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ApprenticeBinding(bindingComponent, view);
    }

    /**
     * Named register rather than setPresenter as in the other bindings. tv_disciple_list and
     * btn_share have no fields, so their listeners are attached by id only.
     */
    public void register(final ApprenticeProfitFragment presenter) {
        onClick(R.id.tv_disciple_list, presenter::openDiscipleList);
        onClick(R.id.btn_share, presenter::showShareDialog);
    }
}
