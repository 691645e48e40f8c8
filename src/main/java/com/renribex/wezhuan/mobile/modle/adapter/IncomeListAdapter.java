/*
 * Shows IncomeInfoPojo records in a list with one row layout; the library base class holds the
 * item list and asks the factory below for a holder whenever a new row view is needed.
 */
package com.renribex.wezhuan.mobile.modle.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.renribex.wezhuan.mobile.bean.IncomeInfoPojo;
import com.renribex.wezhuan.mobile.modle.holder.IncomeRecordHolder;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 收益的列表
 */
public class IncomeListAdapter extends RecyclerArrayAdapter<IncomeInfoPojo> {
    public IncomeListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row gets an IncomeRecordHolder, since viewType is ignored.
        return new IncomeRecordHolder(parent);
    }


}
