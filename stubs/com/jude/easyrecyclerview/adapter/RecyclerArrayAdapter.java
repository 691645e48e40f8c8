// A small stand-in for the EasyRecyclerView library's RecyclerArrayAdapter, written for this app.
// It holds a list of items and, once it has items, one footer row: the "more" layout while more
// may come (binding it, i.e. scrolling it into view, calls onLoadMore once until the next addAll
// or pauseMore), or the "no more" layout after an addAll that brought nothing.
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private final List<T> objects = new ArrayList<>();
    private int moreRes;
    private int noMoreRes;
    private OnLoadMoreListener moreListener;
    /** True after an addAll that brought nothing, until the next clear. */
    private boolean noMore;
    /** True from onLoadMore until the next addAll, clear or pauseMore. */
    private boolean loading;

    /**
     * The context is dropped; the real adapter keeps it and returns it from getContext.
     */
    public RecyclerArrayAdapter(Context context) {
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    public void setMore(int layoutRes, OnLoadMoreListener listener) {
        moreRes = layoutRes;
        moreListener = listener;
        footerChanged();
    }

    public void setNoMore(int layoutRes) {
        noMoreRes = layoutRes;
        footerChanged();
    }

    private void footerChanged() {
        // Without items there is no footer, and no change to report.
        if (!objects.isEmpty()) {
            notifyDataSetChanged();
        }
    }

    /** Appends a page; an empty (or null) page means there is no more. */
    public void addAll(Collection<? extends T> items) {
        loading = false;
        boolean got = items != null && !items.isEmpty();
        if (got) {
            objects.addAll(items);
        }
        noMore = !got;
        // Every change is a full notifyDataSetChanged here, while the real addAll reports an
        // inserted item range.
        notifyDataSetChanged();
    }

    /** Ends a load-more that brought no page: the "more" footer asks again when it is next bound. */
    public void pauseMore() {
        loading = false;
    }

    public void clear() {
        objects.clear();
        loading = false;
        noMore = false;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return objects.get(position);
    }

    /** The number of data items, without the footer. */
    public int getCount() {
        return objects.size();
    }

    /** The footer layout now due, or 0 for none. */
    private int footerRes() {
        return objects.isEmpty() ? 0 : noMore ? noMoreRes : moreRes;
    }

    @Override
    public int getItemCount() {
        return objects.size() + (footerRes() != 0 ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // A footer's view type is its layout id; items use 0.
        return position < objects.size() ? 0 : footerRes();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != 0 && (viewType == moreRes || viewType == noMoreRes)) {
            return new BaseViewHolder<T>(parent, viewType);
        }
        return OnCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (position < objects.size()) {
            holder.setData(getItem(position));
        } else if (!noMore && moreListener != null && !loading) {
            loading = true;
            moreListener.onLoadMore();
        }
    }
}
