/*
 * Shows IncomeInfoPojo items in a list whose rows all use one holder type; the library base class
 * keeps the items and calls the factory below whenever it needs a new row view.
 */
package com.renribex.wezhuan.mobile.modle.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.renribex.wezhuan.mobile.bean.IncomeInfoPojo;
import com.renribex.wezhuan.mobile.modle.holder.ApprenticeHolder;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class IncomeAdapter extends RecyclerArrayAdapter<IncomeInfoPojo> {

    public IncomeAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not checked, so every row is an ApprenticeHolder.
        return new ApprenticeHolder(parent);
    }
}
