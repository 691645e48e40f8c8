/*
 * Keeps the rows in data, creates every holder by inflating layoutId through DataBindingUtil, and
 * leaves onBindViewHolder to subclasses. setData swaps in a copy of the given list, while addData
 * appends to the current one; each sends the matching change notice.
 */
package com.renribex.wezhuan.mobile.widget.recyclerview;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter whose rows are one layout inflated through data binding; subclasses fill the rows.
 */
public abstract class BaseDataBindingAdapter<T> extends RecyclerView.Adapter<ItemViewHolder> {

    protected final int layoutId;
    protected List<T> data;

    public BaseDataBindingAdapter(int layoutId, List<T> data) {
        this.layoutId = layoutId;
        // A non-null list is kept as it is, so addData writes into the caller's own list until
        // setData replaces it with a copy.
        this.data = data != null ? data : new ArrayList<T>();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /** Replaces the rows with list (typed loosely so a caller holding BaseDataBindingAdapter<*> can pass its list). */
    @SuppressWarnings("unchecked")
    public void setData(List<?> list) {
        // The copy detaches later changes to the caller's list, and a null list throws. The
        // unchecked cast checks no element types.
        data = new ArrayList<>((List<T>) list);
        notifyDataSetChanged();
    }

    /** Appends list after the current rows. */
    @SuppressWarnings("unchecked")
    public void addData(List<?> list) {
        int start = data.size();
        data.addAll((List<T>) list);
        // With 10 rows and 5 new ones, for example, positions 10 to 14 are reported as inserted.
        notifyItemRangeInserted(start, list.size());
    }
}
