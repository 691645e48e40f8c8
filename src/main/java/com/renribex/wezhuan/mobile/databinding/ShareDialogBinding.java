/*
 * Binds activity_details_webview: a toolbar with title text over a WebView. register wires the
 * share text to the presenter's share dialog; the WebView and the title are left to the presenter
 * to set up.
 */
package com.renribex.wezhuan.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.renribex.wezhuan.mobile.R;
import com.renribex.wezhuan.mobile.modle.account.ShareDialogActivity;

/** Binding of activity_details_webview. */
public class ShareDialogBinding extends HandBinding {
    public final Toolbar toolbar;
    public final TextView tvTitle;
    /**
     * Loading pages and setting web settings happen outside this class.
     */
    public final WebView webView;

    public ShareDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "layout/activity_details_webview_0");
        toolbar = root.findViewById(R.id.toolbar);
        tvTitle = root.findViewById(R.id.tv_title);
        webView = root.findViewById(R.id.web_view);
    }

    public static ShareDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ShareDialogBinding(bindingComponent, view);
    }

    /**
     * Must be called for the share tap to work. A null presenter throws at once, and a second call
     * replaces the listener.
     */
    public void register(final ShareDialogActivity presenter) {
        onClick(R.id.tv_share, presenter::showShareDialog);
    }
}
