/*
 * Recycler adapter for ContentInfoPojo items that creates a ShareContentHolder for every row,
 * ignoring the view type; item storage and binding come from the easyrecyclerview
 * RecyclerArrayAdapter base.
 */
package com.renribex.wezhuan.mobile.modle.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.renribex.wezhuan.mobile.bean.ContentInfoPojo;
import com.renribex.wezhuan.mobile.modle.holder.ShareContentHolder;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class ContentListAdapter extends RecyclerArrayAdapter<ContentInfoPojo> {

    public ContentListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShareContentHolder(parent);
    }
}
