/*
 * Base view model: attach stores the context and binding and then calls initUI and initNet. The
 * show methods build a PageManager lazily on first use around the binding's root and switch it
 * between content, error and empty. PageManager moves the content into a new FrameLayout next to
 * three state views and keeps exactly one of the four visible.
 */
package com.renribex.wezhuan.mobile.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.renribex.wezhuan.mobile.R;
import com.renribex.wezhuan.mobile.databinding.PagerErrorBinding;
import com.renribex.wezhuan.mobile.databinding.PagerLoadingBinding;

/**
 * A view model over a bound layout, with a page manager that swaps the page content for a loading,
 * error or empty state.
 */
public abstract class BaseViewModle<B extends ViewDataBinding> {

    protected B binding;
    protected Context viewContext;
    protected PageManager pageManager;

    /** Gives the view model its context and binding (whose root must already be in a parent), then runs initUI and initNet. */
    public void attach(Context context, B binding) {
        this.viewContext = context;
        this.binding = binding;
        initUI();
        initNet();
    }

    protected abstract void initUI();

    protected abstract void initNet();

    protected boolean isPageManagerEnabled() {
        return true;
    }

    /** What tapping the error page runs; null for nothing. */
    protected Runnable getRetryAction() {
        return null;
    }

    protected void initPageManager() {
        // Built at most once, on the first show call rather than in attach. When
        // isPageManagerEnabled returns false, pageManager stays null and every show method does
        // nothing.
        if (pageManager == null && isPageManagerEnabled()) {
            // getRetryAction is read only here, so overriding it after the first show call has no
            // effect.
            pageManager = new PageManager(binding.getRoot(), getRetryAction());
        }
    }

    protected void showPageManagerContent() {
        initPageManager();
        if (pageManager != null) {
            pageManager.showContent();
        }
    }

    protected void showPageManagerError() {
        initPageManager();
        if (pageManager != null) {
            pageManager.showError();
        }
    }

    protected void showPageManagerEmpty() {
        initPageManager();
        if (pageManager != null) {
            pageManager.showEmpty();
        }
    }

    /**
     * Puts the content view into a frame, in its place in its parent, together with the pager_loading,
     * pager_error and empty views; one of the four shows at a time.
     */
    public static class PageManager {
        private final View content;
        private final View loading;
        private final View error;
        private final View empty;

        public PageManager(View content, final Runnable retryAction) {
            // The content must already sit in a parent at this point; otherwise construction
            // throws IllegalStateException.
            ViewGroup parent = (ViewGroup) content.getParent();
            if (parent == null) {
                throw new IllegalStateException("page content view has no parent");
            }
            this.content = content;
            Context context = content.getContext();
            // Index and layout params are read before removal, because removeViewAt detaches the
            // view from its parent.
            int index = parent.indexOfChild(content);
            ViewGroup.LayoutParams params = content.getLayoutParams();
            parent.removeViewAt(index);
            FrameLayout frame = new FrameLayout(context);
            frame.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The frame takes the content's old index and layout params, so the parent lays it out
            // exactly where the content was.
            parent.addView(frame, index, params);

            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflated against the frame with attachToParent false, so each state view gets layout
            // params from its own XML without being added yet.
            PagerLoadingBinding loadingBinding = DataBindingUtil.inflate(inflater, R.layout.pager_loading, frame, false);
            PagerErrorBinding errorBinding = DataBindingUtil.inflate(inflater, R.layout.pager_error, frame, false);
            errorBinding.tvRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null retry action makes the retry tap do nothing rather than throw.
                    if (retryAction != null) {
                        retryAction.run();
                    }
                }
            });
            TextView emptyText = new TextView(context);
            emptyText.setGravity(Gravity.CENTER);
            emptyText.setText("暂无数据");
            // ARGB: opaque grey.
            emptyText.setTextColor(0xFF999999);
            loading = loadingBinding.getRoot();
            error = errorBinding.getRoot();
            empty = emptyText;
            frame.addView(loading);
            frame.addView(error);
            // Only the empty text is forced to fill the frame; loading and error keep the params
            // from their layouts.
            frame.addView(empty, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // All three state views were just added visible, so this hides them and leaves only
            // the content showing.
            showContent();
        }

        public void showLoading() {
            show(loading);
        }

        public void showContent() {
            show(content);
        }

        public void showError() {
            show(error);
        }

        public void showEmpty() {
            show(empty);
        }

        private void show(View shown) {
            // Every call sets all four views, so the result does not depend on which state was
            // shown before.
            for (View view : new View[]{content, loading, error, empty}) {
                view.setVisibility(view == shown ? View.VISIBLE : View.GONE);
            }
        }
    }
}
