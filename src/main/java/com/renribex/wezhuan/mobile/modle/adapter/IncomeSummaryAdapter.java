/*
 * Shows IncomeInfoPojo items in a list where each row is a WithdrawalHolder; the library base
 * class owns the item list and calls the factory below when it needs a new row view.
 */
package com.renribex.wezhuan.mobile.modle.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.renribex.wezhuan.mobile.bean.IncomeInfoPojo;
import com.renribex.wezhuan.mobile.modle.holder.WithdrawalHolder;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class IncomeSummaryAdapter extends RecyclerArrayAdapter<IncomeInfoPojo> {
    public IncomeSummaryAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so all rows share this one holder type.
        return new WithdrawalHolder(parent);
    }


}
