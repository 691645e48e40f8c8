// A small stand-in for the EasyRecyclerView library's BaseViewHolder, written for this app: a row
// inflated from a layout, filled by setData.
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BaseViewHolder<M> extends RecyclerView.ViewHolder {

    public BaseViewHolder(ViewGroup parent, int layoutRes) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    @SuppressWarnings("unchecked")
    protected <V extends View> V $(int id) {
        return (V) itemView.findViewById(id);
    }

    /** Shows one item; subclasses fill their views. */
    public void setData(M data) {
    }

    protected Context getContext() {
        return itemView.getContext();
    }
}
