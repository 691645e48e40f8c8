/*
 * Subclasses supply the real items through getRealCount, getView and bindView. instantiateItem
 * maps each pager position onto one of them and adds a fresh view per page, which destroyItem
 * removes again. The default view is requested once and cached, so the same instance serves every
 * later empty state.
 */
package com.renribex.wezhuan.mobile.widget.loopviewpage;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * A PagerAdapter that repeats its real items without end: page p shows item p % getRealCount().
 * With no items it shows getDefaultView() as its one page, or no page when that is null.
 */
public abstract class LoopPagerAdapter extends PagerAdapter {

    /**
     * Cached result of getDefaultView(), filled on first use.
     */
    private View defaultView;

    /** Number of real items. */
    public abstract int getRealCount();

    /** A new view for the real item at position. */
    public abstract View getView(int position);

    /** The view shown when there are no items; may be null. */
    public abstract View getDefaultView();

    public abstract Object getItem(int position);

    /** Fills view, made by getView, for the real item at position. */
    public abstract void bindView(View view, int position);

    @Override
    public int getCount() {
        int real = getRealCount();
        if (real == 0) {
            return defaultView() != null ? 1 : 0;
        }
        // A single item is not looped, so the pager cannot swipe to copies of it. Two or more
        // items give Integer.MAX_VALUE pages.
        return real == 1 ? 1 : Integer.MAX_VALUE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view;
        if (getRealCount() == 0) {
            view = defaultView();
        } else {
            // With 3 real items, for example, position 7 maps to item 1.
            int realPosition = position % getRealCount();
            view = getView(realPosition);
            bindView(view, realPosition);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so an identity check matches
        // them.
        return view == object;
    }

    private View defaultView() {
        if (defaultView == null) {
            defaultView = getDefaultView();
        }
        return defaultView;
    }
}
