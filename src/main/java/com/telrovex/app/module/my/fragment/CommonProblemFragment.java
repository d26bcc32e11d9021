/*
 * Shows the help page for the current printer series in an embedded WebView. initData reads the
 * series id from preferences and passes it to refreshData, which loads the remote teaching page
 * and then sets up JavaScript, caching and zoom on the view.
 */
package com.telrovex.app.module.my.fragment;

import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.BaseFragment;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.sdk.utils.LogUtils;

public class CommonProblemFragment extends BaseFragment {
    @BindView(R.id.wv_WebView)
    WebView wvWebView;

    private String language;
    private String tenant;
    private int machineId;

    @Override
    protected int getLayoutResID() {
        return R.layout.common_problem_instructions;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
        // This local shadows the machineId field, so the field is never set by this path.
        int machineId = SharePreUtil.getSeriesId();
        refreshData(machineId);
    }

    /**
     * Builds the address as domainName +
     * "teaching.html?language=<lang>&tenant=puty&machine_id=<id>"; for series 3 the URL ends in
     * "&machine_id=3". The page is loaded before the settings below are applied.
     */
    public void refreshData(int machineId){
        wvWebView.loadUrl(HttpUtil.domainName + "teaching.html?language=" + HttpUtil.getLanguage() + "&tenant=puty" +"&machine_id=" + machineId);
        LogUtils.e("==============      "+HttpUtil.domainName + "teaching.html?language=" + HttpUtil.getLanguage() + " &tenant=puty" +"&machine_id=" + machineId);

        WebSettings webSettings = wvWebView.getSettings();
        //支持js
        webSettings.setJavaScriptEnabled(true);
        //设置缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //禁止缩放
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        initRecyclerView();
    }

    private void initRecyclerView() {
    }
}
