/*
 * Shows a url under a title bar. start() passes both as the "title" and "url" extras, and initView
 * reads them back. JavaScript is enabled before the page loads.
 */
package com.renribex.wezhuan.mobile.widget;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.renribex.wezhuan.mobile.R;
import com.renribex.wezhuan.mobile.base.BaseAct;
import com.renribex.wezhuan.mobile.base.BaseFragment;
import com.renribex.wezhuan.mobile.databinding.WebviewLayoutBinding;
import com.renribex.wezhuan.mobile.utils.EditTextUtils;

/**
 * A web page under a title bar.
 */
public class WBViewActivity extends BaseAct<WebviewLayoutBinding, BaseFragment<WebviewLayoutBinding>> {

    @Override
    protected int getLayoutId() {
        return R.layout.webview_layout;
    }

    /**
     * These extra keys must match the ones initView reads.
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, WBViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        EditTextUtils.init(binding.titleBar, this);
        ((TextView) binding.titleBar.findViewById(R.id.tv_bar_title)).setText(getIntent().getStringExtra("title"));
        // Set before loadUrl so that the first page already runs its scripts.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
