/*
 * Shows one web page in a WebView and lets that page's script open native share and reward
 * dialogs. Callers launch it through start or startWithShare, which pack the title, URL, share
 * text, image, id and price into intent extras. initView reads those extras back into fields,
 * configures the WebView, registers this activity as the script bridge and loads the URL. The
 * bridge methods later read the same fields when the page triggers a share, and each share is
 * followed by ShareUtils.reportShare with a channel code. Links stay inside the view except tel:
 * links, and the back key steps through the page history before leaving.
 */
package com.renribex.wezhuan.mobile.modle.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renribex.wezhuan.mobile.R;
import com.renribex.wezhuan.mobile.base.BaseAct;
import com.renribex.wezhuan.mobile.databinding.ShareDialogBinding;
import com.renribex.wezhuan.mobile.modle.account.ShareDialogActivity;
import com.renribex.wezhuan.mobile.utils.DialogUtils;
import com.renribex.wezhuan.mobile.utils.LogUtils;
import com.renribex.wezhuan.mobile.utils.ShareUtils;
import com.renribex.wezhuan.mobile.utils.UserUtils;

public class DetailsWebViewActivity extends BaseAct<ShareDialogBinding,ShareDialogActivity> {


    /**
     * Extra keys that startWithShare writes and initView reads; the other extras use inline string
     * literals, which must also match on both sides.
     */
    public static final String WEBVIEW_TITLE_KEY = "webview_TITLE";
    public static final String WEBVIEW_URL_KEY = "webview_url";
    /**
     * The URL loaded at startup; onPageStarted compares each started URL against it.
     */
    private String webViewUrl;
    // 标题
    private String title;
    //内容
    private String descs;
    //图片
    private String imgUrl;
    /**
     * Content id from the extras, 0 when the extra is absent; it is passed to every share and
     * report call.
     */
    private int id;
    private double price ;
    //分享标题
    private String dataTitle;

    /**
     * Both dialogs are created on the first request from the page and reused afterwards, so
     * repeated calls show the same instance.
     */
    private Dialog rewardDialog;
    private Dialog shareDialog;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_details_webview;
    }

    /**
     * Same as startWithShare with the share flag set to false.
     */
    public static void start(Context context, String title,String dataTitle, String url, String descs, String imgUrl,int id,double price) {

        startWithShare(context, title,dataTitle, url, false, descs, imgUrl,id,price);
    }

    public static void startWithShare(Context context, String title,
                                      String dataTitle, String url, boolean isShowShare,
                                      String descs, String imgUrl, int id, double price) {
        Intent intent = new Intent(context, DetailsWebViewActivity.class);
        intent.putExtra(WEBVIEW_TITLE_KEY,title);
        intent.putExtra(WEBVIEW_URL_KEY,url);
        intent.putExtra("showShare", isShowShare);
        intent.putExtra("descs",descs);
        intent.putExtra("imgUrl",imgUrl);
        intent.putExtra("id",id);
        intent.putExtra("price",price);
        intent.putExtra("dataTitle",dataTitle);
        context.startActivity(intent);
    }
    @Override
    public void initView() {
        // Every field is filled from the launching intent, so this screen must be started through
        // start or startWithShare or the strings stay null.
        title = getIntent().getStringExtra(WEBVIEW_TITLE_KEY);
        dataTitle = getIntent().getStringExtra("dataTitle");
        webViewUrl = getIntent().getStringExtra(WEBVIEW_URL_KEY);
        id = getIntent().getIntExtra("id",0);
        descs=getIntent().getStringExtra("descs");
        imgUrl=getIntent().getStringExtra("imgUrl");
        price=getIntent().getDoubleExtra("price", 0);

        if (getIntent().getBooleanExtra("showShare",false)) {
        }

        WebSettings settings = binding.webView.getSettings();
        settings.setLoadWithOverviewMode(true);
        // 支持JavaScript脚本语言
        settings.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE makes every load fetch from the network instead of reusing cached copies.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Exposes this activity to page script under the name "dialog", so the page can call
        // window.dialog.showDialogFriend() and the other @JavascriptInterface methods below.
        binding.webView.addJavascriptInterface(DetailsWebViewActivity.this,"dialog");
        // This runs before loadUrl, so it reads the view before any page has loaded;
        // onPageFinished tries again while title is still empty.
        if (TextUtils.isEmpty(title)) {
            title = binding.webView.getTitle();
        }
        binding.tvTitle.setText(title);

        binding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A tel: link such as "tel:123" opens the dialer with that number; any other URL
                // is loaded in this same view. Returning true in both cases stops the WebView from
                // handling the link itself.
                if (!url.startsWith("tel:")) {
                    view.loadUrl(url);
                } else {
                    Intent intent = new Intent(Intent.ACTION_DIAL,
                            Uri.parse(url));
                    startActivity(intent);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Only the initial URL is forwarded to the superclass callback; pages reached by
                // later navigation skip it.
                if (url.equals(webViewUrl))
                    super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Without a title extra the header shows the first loaded page's title.
                if (TextUtils.isEmpty(title)) {
                    title = view.getTitle();
                    binding.tvTitle.setText(title);
                }
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                super.onReceivedHttpAuthRequest(view, handler, host, realm);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Load errors are only logged, and the WebView shows whatever it shows by default.
                LogUtils.log(error.toString());

            }
        });
        binding.webView.loadUrl(webViewUrl);
        // Only logs load progress, which runs from 0 to 100.
        binding.webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                LogUtils.log("newProgress : "+newProgress);
            }
        });
    }
    /**
     * 微信好友分享
     */
    @JavascriptInterface
    public void showDialogFriend(){
        // When logged in, shares to friends (flag true) and reports with code 1; otherwise opens
        // the login screen and shares nothing.
        if(UserUtils.isLogin()){
            ShareUtils.shareWithDomain(DetailsWebViewActivity.this,true, id, dataTitle, descs, imgUrl);
            ShareUtils.reportShare(id,1);
        }else{
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    /**
     * 微信朋友圈分享
     */
    @JavascriptInterface
    public void showDialogGroup(){
        // Same as showDialogFriend but with flag false and report code 2.
        if(UserUtils.isLogin()){
            ShareUtils.shareWithDomain(DetailsWebViewActivity.this,false, id, dataTitle, descs, imgUrl);
            ShareUtils.reportShare(id,2);
        }else{
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    /**
     * 展示领取奖励的浮层. The page's script calls this on a background thread, so the dialog is
     * built and shown on the main thread.
     */
    @JavascriptInterface
    public void showReardDialog(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(rewardDialog == null)
                    rewardDialog = DialogUtils.createDialog(R.layout.dialog_webdialog,DetailsWebViewActivity.this);
                // The click listener is set again on every call, replacing the one from the
                // previous show, and it only dismisses the dialog.
                TextView commitBtn = rewardDialog.findViewById(R.id.tv_commit);
                commitBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        rewardDialog.dismiss();
                    }
                });
                rewardDialog.show();
            }
        });
    }

    /**
     * 展示分享浮层, on the main thread as above.
     */
    @JavascriptInterface
    public void showReardShareDialog(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Login is checked at each call, so a user who logs in after the first attempt
                // gets the dialog on the next call.
                if(UserUtils.isLogin()){

                    if(shareDialog == null)
                        shareDialog = DialogUtils.createDialog(R.layout.dialog_share,DetailsWebViewActivity.this);
                    LinearLayout friendsBtn = shareDialog.findViewById(R.id.wx_hy);
                    LinearLayout circleBtn = shareDialog.findViewById(R.id.wx_pyq);
                    RelativeLayout cancelBtn = shareDialog.findViewById(R.id.tv_guize);
                    TextView moneyTv = shareDialog.findViewById(R.id.tv_money);
                    cancelBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            shareDialog.dismiss();
                        }
                    });
                    // Each share button runs the same share and report calls as the matching
                    // bridge method, then dismisses the dialog.
                    friendsBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ShareUtils.shareWithDomain(DetailsWebViewActivity.this,true, id, dataTitle, descs, imgUrl);
                            ShareUtils.reportShare(id,1);
                            shareDialog.dismiss();
                        }
                    });
                    circleBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ShareUtils.shareWithDomain(DetailsWebViewActivity.this,false, id, dataTitle, descs, imgUrl);
                            ShareUtils.reportShare(id,2);
                            shareDialog.dismiss();
                        }
                    });
                    shareDialog.show();
                }else {
                    startActivity(new Intent(DetailsWebViewActivity.this, LoginActivity.class));
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous page while the WebView has history and finishes through
        // onBackPressed on the first page. Back always returns true, and other keys return false
        // without calling super.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if (binding.webView.canGoBack ()) {
                binding.webView.goBack ();
                return true;
            }else
                onBackPressed();
            return true;
        }

        return false;
    }

}
