package com.renribex.wezhuan.mobile.base;

/**
 * Marks a view model that shows a paged list (refresh and load-more).
 */
public interface ViewModleRecycle {
}
