// A small stand-in for the EasyRecyclerView library's list view, written for this app: a real
// SwipeRefreshLayout holding a real RecyclerView, with a progress view and an optional empty view
// over it, and an error view that showError brings up. After setAdapterWithProgress the progress
// shows until the adapter's data first changes; each change then stops the refresh indicator and
// shows the list, or the empty view when the adapter has no data items.
package com.jude.easyrecyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class EasyRecyclerView extends FrameLayout {

    private final SwipeRefreshLayout swipe;
    private final RecyclerView recycler;
    private final View progress;
    private final FrameLayout empty;
    private final FrameLayout error;

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipe = new SwipeRefreshLayout(context);
        recycler = new RecyclerView(context);
        swipe.addView(recycler, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(swipe, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        empty = addCover(new FrameLayout(context), LayoutParams.MATCH_PARENT);
        error = addCover(new FrameLayout(context), LayoutParams.MATCH_PARENT);
        progress = addCover(new ProgressBar(context), LayoutParams.WRAP_CONTENT);
    }

    private <V extends View> V addCover(V view, int size) {
        view.setVisibility(GONE);
        addView(view, new LayoutParams(size, size, Gravity.CENTER));
        return view;
    }

    public void setEmptyView(int layoutRes) {
        setCover(empty, layoutRes);
    }

    public void setErrorView(int layoutRes) {
        setCover(error, layoutRes);
    }

    private void setCover(FrameLayout cover, int layoutRes) {
        cover.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutRes, cover);
    }

    /** The root of the layout given to setErrorView, or null. */
    public View getErrorView() {
        return error.getChildCount() > 0 ? error.getChildAt(0) : null;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recycler.setLayoutManager(layoutManager);
    }

    public void setRefreshingColorResources(int... colorRes) {
        swipe.setColorSchemeResources(colorRes);
    }

    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        swipe.setOnRefreshListener(listener);
    }

    public RecyclerView getRecyclerView() {
        return recycler;
    }

    /** Shows the progress view until the adapter's data changes. */
    public void setAdapterWithProgress(final RecyclerArrayAdapter<?> adapter) {
        recycler.setAdapter(adapter);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            // Only onChanged is watched, while the real EasyRecyclerView also reacts to item range
            // inserts, removals and moves; this works here because the stub RecyclerArrayAdapter
            // reports every change through notifyDataSetChanged.
            @Override
            public void onChanged() {
                swipe.setRefreshing(false);
                show(adapter.getCount() == 0 && empty.getChildCount() > 0 ? empty : null);
            }
        });
        show(progress);
    }

    /** Stops the refresh indicator and shows the error view in place of the list. */
    public void showError() {
        swipe.setRefreshing(false);
        show(error);
    }

    /** Shows one cover view, or the list when cover is null. */
    private void show(View cover) {
        progress.setVisibility(cover == progress ? VISIBLE : GONE);
        empty.setVisibility(cover == empty ? VISIBLE : GONE);
        error.setVisibility(cover == error ? VISIBLE : GONE);
        recycler.setVisibility(cover == null ? VISIBLE : INVISIBLE);
    }
}
