/*
 * Shows a web page whose address and title come from the launching Intent's "url" and "title"
 * extras. initView reads the extras, sets the title and calls initWebView. initWebView turns
 * JavaScript on, turns caching and zoom off, loads the url and exposes WebAppInterface to page
 * scripts as "Android". A page script calling handleTemplateClick ends the activity with
 * RESULT_OK, while the back icon closes it through FinishActivityManager. onDestroy tears the
 * WebView down before the base class runs.
 */
package com.telrovex.app.module.home.activity;

import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrovex.app.R;
import com.telrovex.app.base.activity.BKBaseActivity;

import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.sdk.utils.LogUtils;

public class WebViewActivity extends BKBaseActivity {
    @BindView(R.id.wv_WebView)
    WebView wvWebView;
    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    /**
     * Set once in initView from the Intent and read only by initWebView; it stays null if the
     * extra is absent.
     */
    private String url ;
    @Override
    protected void doRecycle() {
        super.doRecycle();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");
        tvBreakTitle.setText(title);
        initWebView();
    }

    @Override
    protected void initData() {

    }
    private void initWebView() {
        WebSettings webSettings = wvWebView.getSettings();

        // JavaScript must be on for the page to call the Android bridge added below.
        webSettings.setJavaScriptEnabled(true);
        wvWebView.setWebChromeClient(new WebChromeClient());
        // LOAD_NO_CACHE fetches every resource from the network on each load rather than from the
        // HTTP cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        LogUtils.i("test","WebViewActivity");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and later, compatibility mode lets an HTTPS page load some HTTP content
            // instead of blocking all of it.
            wvWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        wvWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // Certificate errors are handled by the platform default, which cancels the load
                super.onReceivedSslError(view, handler, error);
            }
        });
        wvWebView.loadUrl(url);
        // Page scripts reach WebAppInterface through the global name "Android", for example
        // Android.handleTemplateClick(...).
        wvWebView.addJavascriptInterface(new WebAppInterface(this), "Android");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            FinishActivityManager.getManager().finishActivity(this);
        }
    }



    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The WebView is detached from its parent before it is stopped and destroyed;
        // removeAllViews on the parent removes every child of that parent, not only the WebView.
        if (wvWebView != null) {
            ViewParent parent = wvWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeAllViews();
            }
            wvWebView.stopLoading();
            wvWebView.getSettings().setJavaScriptEnabled(false);
            wvWebView.clearHistory();
            wvWebView.clearView();
            wvWebView.removeAllViews();
            wvWebView.destroy();
        }
        super.onDestroy();
    }



    /**
     * A non-static inner class, so its methods can call setResult and finish on the enclosing
     * activity.
     */
    public class WebAppInterface {
        Context mContext;

        /** Instantiate the interface and set the context */
        WebAppInterface(Context c) {
            mContext = c;
        }
        /** Called from the web page when a template is chosen; closes the page with RESULT_OK */
        @JavascriptInterface
        public void handleTemplateClick(String text) {
            WebViewActivity.this.setResult(RESULT_OK);

            finish();
        }
    }
}
