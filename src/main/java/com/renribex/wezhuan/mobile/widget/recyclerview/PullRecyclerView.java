/*
 * Wraps whatever adapter is set in FooterAdapter, which adds one footer row at position
 * inner.getItemCount() and forwards everything else to the wrapped adapter. Every scroll runs
 * checkLoadMore, which calls onLoadMore once the footer is on screen and then sets loading to
 * block further calls. Each load must end with updateData, finishLoad or onLoadMoreError, or no
 * later page is requested. The footer binding is captured when the footer is bound, and showFooter
 * redraws it from the three flags plus whether the wrapped adapter has rows.
 */
package com.renribex.wezhuan.mobile.widget.recyclerview;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renribex.wezhuan.mobile.R;
import com.renribex.wezhuan.mobile.databinding.FootLoadmoreBinding;

import java.util.List;

/**
 * A RecyclerView with a foot_loadmore footer row after the adapter's rows. When the footer comes into
 * view while more pages may follow, the listener's onLoadMore is called; a SwipeRefreshLayout parent,
 * if any, calls its onRefresh.
 */
public class PullRecyclerView extends RecyclerView {

    public interface OnLoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * A view type far from usual values so it does not clash with the wrapped adapter's types;
     * that adapter must never return it.
     */
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 7;

    private OnLoadMoreListener listener;
    /**
     * The caller's adapter. The footer position and hasRows are measured on it, not on the
     * wrapper.
     */
    private Adapter inner;
    /**
     * Binding of the footer row, null until the footer is first bound. State set before then shows
     * once it binds.
     */
    private FootLoadmoreBinding foot;
    /** More pages may follow. */
    private boolean loadMoreEnabled = true;
    /**
     * True from the moment a load is requested until updateData, finishLoad or onLoadMoreError is
     * called.
     */
    private boolean loading;
    /**
     * Set by onLoadMoreError. It blocks automatic loading, so only a tap on the footer retries.
     */
    private boolean loadError;

    public PullRecyclerView(Context context) {
        this(context, null);
    }

    public PullRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Fires on every scroll step; the guards in checkLoadMore keep this to one request
                // per load.
                checkLoadMore();
            }
        });
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.listener = listener;
        // The parent is read now, so the view must already sit inside its SwipeRefreshLayout when
        // this is called.
        SwipeRefreshLayout swipe = swipeParent();
        if (swipe != null) {
            swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Reads the field at refresh time, so a later setOnLoadMoreListener takes
                    // effect without setting a new refresh listener.
                    if (PullRecyclerView.this.listener != null) {
                        PullRecyclerView.this.listener.onRefresh();
                    }
                }
            });
        }
    }

    /** Shows adapter's rows followed by the footer row. */
    @Override
    public void setAdapter(Adapter adapter) {
        inner = adapter;
        // null clears both the wrapped and the shown adapter, so no footer is shown.
        super.setAdapter(adapter == null ? null : new FooterAdapter(adapter));
    }

    /** Shows or hides the parent's refresh indicator. */
    public void setRefreshState(boolean refreshing) {
        SwipeRefreshLayout swipe = swipeParent();
        if (swipe != null) {
            swipe.setRefreshing(refreshing);
        }
    }

    public void onRefreshError() {
        setRefreshState(false);
    }

    /** The footer shows the loading state. */
    public void startLoadMore() {
        loading = true;
        loadError = false;
        showFooter();
    }

    /** The footer offers a retry; tapping it asks the listener for the page again. */
    public void onLoadMoreError() {
        loading = false;
        loadError = true;
        showFooter();
    }

    /** Ends refresh and load-more; refreshEnabled switches pull-to-refresh, loadMoreEnabled load-more. */
    public void finishLoad(boolean refreshEnabled, boolean loadMoreEnabled) {
        setRefreshState(false);
        SwipeRefreshLayout swipe = swipeParent();
        if (swipe != null) {
            // false turns off pull-to-refresh until a later finishLoad enables it again.
            swipe.setEnabled(refreshEnabled);
        }
        this.loadMoreEnabled = loadMoreEnabled;
        loading = false;
        loadError = false;
        showFooter();
    }

    /** After a page arrived: a page shorter than count was the last one. */
    public void updateData(List<?> data, int count) {
        // With a page size count of 10, a page of 10 keeps load-more on, while a page of 7 or a
        // null list marks the end.
        loadMoreEnabled = data != null && data.size() >= count;
        loading = false;
        loadError = false;
        showFooter();
    }

    private SwipeRefreshLayout swipeParent() {
        return getParent() instanceof SwipeRefreshLayout ? (SwipeRefreshLayout) getParent() : null;
    }

    private boolean hasRows() {
        return inner != null && inner.getItemCount() > 0;
    }

    private void checkLoadMore() {
        // Nothing happens while a load is pending or has failed, after the last page, with no
        // rows, or before any child is laid out.
        if (listener == null || loading || loadError || !loadMoreEnabled || !hasRows() || getChildCount() == 0) {
            return;
        }
        // The last laid-out child sitting at the wrapped count means the footer is visible; with
        // 20 rows, for example, the footer is position 20.
        if (getChildAdapterPosition(getChildAt(getChildCount() - 1)) == inner.getItemCount()) {
            // Set before posting, so scroll events that arrive in the meantime do not request the
            // page again.
            loading = true;
            // Not from inside a layout pass: the listener may change the adapter.
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onLoadMore();
                }
            });
        }
    }

    private void showFooter() {
        if (foot == null) {
            return;
        }
        // With no rows, the footer text is hidden unless a load is running; the spinner shows only
        // while loading.
        boolean shown = loading || hasRows();
        foot.pbLoadmore.setVisibility(loading ? View.VISIBLE : View.GONE);
        foot.tvLoadmore.setVisibility(shown ? View.VISIBLE : View.GONE);
        // The texts read "loading…", "load failed, tap to retry", "pull up to load more" and "no
        // more", and an earlier condition wins over a later one.
        foot.tvLoadmore.setText(loading ? "正在加载…" : loadError ? "加载失败，点击重试"
                : loadMoreEnabled ? "上拉加载更多" : "没有更多了");
    }

    private class FooterAdapter extends Adapter<ViewHolder> {
        private final Adapter adapter;

        FooterAdapter(Adapter adapter) {
            this.adapter = adapter;
            // Wrapped rows keep their positions in the wrapper because the footer comes after
            // them, so range notices pass through unchanged.
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart, itemCount);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    // A move is sent as a full refresh.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            // Always one more than the wrapped count, so the footer exists even with no rows.
            return adapter.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            return position == adapter.getItemCount() ? TYPE_FOOTER : adapter.getItemViewType(position);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType != TYPE_FOOTER) {
                return adapter.onCreateViewHolder(parent, viewType);
            }
            final FootLoadmoreBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.foot_loadmore, parent, false);
            // A tap retries only after a failed load; at any other time it does nothing.
            binding.getRoot().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (loadError && listener != null) {
                        loadError = false;
                        loading = true;
                        showFooter();
                        listener.onLoadMore();
                    }
                }
            });
            // ItemViewHolder keeps the binding that onBindViewHolder reads back to set foot.
            return new ItemViewHolder(binding);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (position == adapter.getItemCount()) {
                // Each bind replaces foot with the most recently bound footer binding, so
                // showFooter draws on that one.
                foot = (FootLoadmoreBinding) ((ItemViewHolder) holder).getBinding();
                showFooter();
            } else {
                // The raw call passes the holder that the wrapped adapter created for this view
                // type.
                adapter.onBindViewHolder(holder, position);
            }
        }
    }
}
