/*
 * Holds the views of the web view screen. The constructor looks each view up by id in the given
 * root, once. bind wraps a view that is already inflated and inflates nothing.
 */
package com.renribex.wezhuan.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.webkit.WebView;

import com.renribex.wezhuan.mobile.R;

/** Binding of webview_layout. */
public class WebviewLayoutBinding extends HandBinding {
    /**
     * findViewById returns null when the layout has no view with this id, so this field and
     * webView can be null for a layout without them.
     */
    public final View titleBar;
    public final WebView webView;

    public WebviewLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "layout/webview_layout_0");
        titleBar = root.findViewById(R.id.title_bar);
        webView = root.findViewById(R.id.web_view);
    }

    public static WebviewLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        return new WebviewLayoutBinding(bindingComponent, view);
    }
}
