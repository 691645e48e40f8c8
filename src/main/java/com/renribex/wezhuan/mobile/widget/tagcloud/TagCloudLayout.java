/*
 * Arranges the views that an adapter supplies into rows, from left to right, starting a new row
 * when the next view would pass the right padding. setAdapter registers a DataSetObserver, and
 * every data change then runs rebuild, which throws away all children and asks the adapter for
 * fresh ones. onMeasure and onLayout apply the same row-breaking rule with the same gap, so the
 * height that measuring computes matches the rows that layout places. Every child must carry
 * MarginLayoutParams, because both passes read its margins, and the layout-params overrides at the
 * end make sure of that.
 */
package com.renribex.wezhuan.mobile.widget.tagcloud;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Lays out the adapter's views left to right, wrapping to a new row when one would not fit.
 * The views are rebuilt whenever the adapter reports a data change.
 */
public class TagCloudLayout extends ViewGroup {

    /**
     * Called with the adapter position of the tapped child; only one listener is held, and a later
     * set replaces it.
     */
    public interface ItemClickListener {
        void onItemClick(int position);
    }

    /** Gap between tags, horizontally and vertically. */
    private final int gap;
    private BaseAdapter adapter;
    private ItemClickListener itemClickListener;
    /**
     * Both notifications rebuild everything from scratch, so a change to one item still re-creates
     * every child view.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onInvalidated() {
            rebuild();
        }
    };

    public TagCloudLayout(Context context) {
        this(context, null);
    }

    public TagCloudLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8 dp converted to pixels and rounded; for example, a density of 1.5 gives 12 px and a
        // density of 2.0 gives 16 px.
        gap = Math.round(8 * context.getResources().getDisplayMetrics().density);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setAdapter(BaseAdapter adapter) {
        // Unregistering the old adapter stops its later changes from rebuilding this view once it
        // has been replaced.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // Runs even when adapter is null, so that passing null clears the children.
        rebuild();
    }

    /**
     * Always passes null as convertView, so no views are recycled: each rebuild inflates getCount
     * fresh views in adapter order, which makes child index equal to adapter position.
     */
    private void rebuild() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View view = adapter.getView(i, null, this);
            // Replaces any click listener that the adapter set on the item's root view; the
            // listener reads itemClickListener at click time, so setting the listener after the
            // adapter still works.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });
            addView(view);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // With an UNSPECIFIED width there is no limit to wrap at, so every child goes on one row
        // and the width becomes whatever that row needs.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int maxRight = getPaddingLeft() + getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Passing 0 as the used width lets each child measure against the full width, so a
            // single child can be as wide as the whole view.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            int w = childWidth(child);
            int h = childHeight(child);
            // The check x > getPaddingLeft keeps a child that is wider than a row on a row of its
            // own instead of leaving an empty row above it. Example with width 200, no padding and
            // gap 16: a 100-wide child ends with x = 116; an 80-wide child fits (116 + 80 = 196)
            // and x becomes 212; a 50-wide child then wraps.
            if (bounded && x > getPaddingLeft() && x + w > width - getPaddingRight()) {
                x = getPaddingLeft();
                y += rowHeight + gap;
                rowHeight = 0;
            }
            x += w + gap;
            // Subtracting the gap that the line above added gives this child's right edge plus the
            // right padding; only the unbounded case uses this value.
            maxRight = Math.max(maxRight, x - gap + getPaddingRight());
            rowHeight = Math.max(rowHeight, h);
        }
        // With no visible children, rowHeight stays 0 and the height is just the top and bottom
        // padding.
        int height = y + rowHeight + getPaddingBottom();
        // When the width is bounded, the full offered width is requested whatever the rows
        // actually use.
        setMeasuredDimension(resolveSize(bounded ? width : maxRight, widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Repeats the wrap rule from onMeasure against the final width; if the two drift apart,
        // the children no longer fit the measured height.
        int width = r - l;
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = childWidth(child);
            if (x > getPaddingLeft() && x + w > width - getPaddingRight()) {
                x = getPaddingLeft();
                y += rowHeight + gap;
                rowHeight = 0;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            // The margins shift the child inside its slot, while the slot itself (childWidth plus
            // gap) moves x on.
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += w + gap;
            rowHeight = Math.max(rowHeight, childHeight(child));
        }
    }

    /**
     * The measured width plus the horizontal margins, which is the space a child takes in a row;
     * the cast depends on the layout-params overrides below.
     */
    private static int childWidth(View child) {
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        return child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
    }

    /**
     * The measured height plus the vertical margins; the tallest value in a row sets how far down
     * the next row starts.
     */
    private static int childHeight(View child) {
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        return child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Applies when a child is added without params, such as an adapter view that was inflated
        // without any.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Any params that fail this check are converted through generateLayoutParams(p) when the
        // child is added, so the casts in the helpers above hold.
        return p instanceof MarginLayoutParams;
    }
}
