/*
 * Shows a paged list of public tube templates, fetched 20 at a time, and opens a template's
 * details when one is tapped. initViews builds the adapter and requests the first page, then wires
 * item taps, load-more, swipe-to-refresh and scrolling. The public selectors store a
 * classification or size filter and call refreshListData, which clears the list and asks again for
 * page 1. getPublicTemplateList shares page_no with the load-more and refresh paths: it is raised
 * before a request and stepped back when that request fails.
 */
package com.telrovex.app.module.history.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.telrovex.app.R;
import com.telrovex.app.api.CacheKey;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.BaseFragment;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.databinding.FragmentNewTemplateBinding;
import com.telrovex.app.dialog.NewProgressDialog;
import com.telrovex.app.module.edit.adapter.HomeTemplateAdapter;
import com.telrovex.app.module.home.activity.TemplateDetailsActivity;
import com.telrovex.app.module.home.bean.TemplateGet;
import com.telrovex.app.module.home.bean.TubeTemplateInfoBean;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.ListUtil;
import com.telrovex.app.uitls.ReturnCodeUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.sdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TemplateFragment extends BaseFragment {

    private FragmentNewTemplateBinding mBinding;
    private HomeTemplateAdapter homeTemplateAdapter;
    /**
     * 1-based page sent as page_no. Load-more raises it before asking, refresh sets it back to 1,
     * and failures step it back down.
     */
    private int page_no = 1;
    private View emptyView;
    private String classification_id;
    private String sizeName;
    NewProgressDialog progressDialog;
    /**
     * Sent as typeId with both the list request and the details request.
     */
    private String typeId = "1";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_template, container, false);
        return mBinding.getRoot();
    }
    @Override
    protected void initViews() {
        // The shared dialog is created only here, and every public selector calls show on it, so
        // they must not run before initViews.
        progressDialog = new NewProgressDialog(getLifecycleActivity(), getLifecycleActivity().getResources().getString(R.string.Tryingtoload));
        emptyView = getLayoutInflater().inflate(R.layout.listview_empty_view, null);
        homeTemplateAdapter = new HomeTemplateAdapter(R.layout.item_public_template, new ArrayList<>());
        mBinding.rvTemplate.setAdapter(homeTemplateAdapter);
        mBinding.srlRefreshLayout.setColorSchemeColors(Color.parseColor("#FF18C35E"), Color.parseColor("#ffe1e1e1"));
        // The first load uses the filter fields as they stand; both start null, so neither
        // classification_id nor the size parameters are sent.
        getPublicTemplateList(classification_id, sizeName);
        initIndustryTemplateRecyclerView();
    }
    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_new_template;
    }

    @Override
    protected void initData() {
    }

    private void initIndustryTemplateRecyclerView() {
        // The tapped row is cast to TemplateGet.DataBean; any exception from the lookup or the
        // request is only logged, so a bad tap does nothing visible.
        homeTemplateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    TemplateGet.DataBean dataBean = (TemplateGet.DataBean) homeTemplateAdapter.getItem(position);
                    requestTemplateDetails(dataBean);
                }catch (Exception e){
                    LogUtils.e("TemplateFragment","e:"+e);
                }
            }
        });
        homeTemplateAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Stops the swipe spinner so the pull-to-refresh and load-more indicators are not
                // shown together.
                mBinding.srlRefreshLayout.setRefreshing(false);
                // Offline, paging is ended instead of requesting, and page_no stays unchanged.
                if (!HttpUtil.isNetworkConnected(getLifecycleActivity())) {
                    homeTemplateAdapter.loadMoreEnd();
                    return;
                }
                // Raised before the request; the callbacks lower it again if the page fails, so
                // the next attempt asks for the same page.
                page_no++;
                getPublicTemplateList(classification_id, sizeName);
            }
        }, mBinding.rvTemplate);

        mBinding.srlRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshListData(classification_id, sizeName);
            }
        });

        mBinding.rvTemplate.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("yk", "onScrollStateChanged: " + newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
    }

    /**
     * Shows its own dialog, not the shared one, and dismisses it in both callbacks.
     */
    private void requestTemplateDetails(TemplateGet.DataBean dataBean) {
        NewProgressDialog newProgressDialog = new NewProgressDialog(getLifecycleActivity(), getString(R.string.Tryingtoload));
        newProgressDialog.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("method", "templateTube.get");
        map.put("is_public", "1");
        map.put("template_id", dataBean.getTemplate_id());
        map.put("typeId",typeId);
        map.put("classificationType", "2");


        // The template id goes both into the URL and into the template_id parameter.
        String url = CacheKey.TEMPLATE_GET_DETAILS + dataBean.getTemplate_id();
        Gson gson = new Gson();
        HttpUtil.post(getLifecycleActivity(), null, true, true, url, map, "", new HttpCallBack<List<TubeTemplateInfoBean>>() {

            @Override
            public void callBackWhenSuccess(SimpleResponse<List<TubeTemplateInfoBean>> response) {
                if (response.isSuccess()) {
                    // Only the first entry of a non-empty result is used. It is handed to
                    // TemplateDetailsActivity as JSON in a static field, not as an intent extra,
                    // with actionType 1 as the only extra.
                    if (ListUtil.isNotEmpty(response.getData())) {
                        TemplateGet.DataBean data1 = response.getData().get(0);
                        Intent intent = new Intent(getContext(), TemplateDetailsActivity.class);
                        intent.putExtra("actionType", 1);
                        TemplateDetailsActivity.templateData = gson.toJson(data1);
                        startActivity(intent);
                    }
                }
                newProgressDialog.dismiss();
            }

            @Override
            public void callBackWhenFail(String msg) {
                LogUtils.i("callBackWhenFail:" + msg);
                TubeToast.show(msg);
                newProgressDialog.dismiss();
            }
        });
    }

    //清空现有的数据,重新获取
    private void refreshListData(String classification_id, String sizeName) {
        // Does nothing beyond the page reset while the adapter is null, that is, before initViews.
        page_no = 1;
        if (homeTemplateAdapter != null) {
            homeTemplateAdapter.getData().clear();
            homeTemplateAdapter.notifyDataSetChanged();
            // Load-more is turned off while the list is empty and reloading; the success callback
            // turns it back on only if more rows remain.
            homeTemplateAdapter.setEnableLoadMore(false);
            mBinding.srlRefreshLayout.setRefreshing(true);
            getPublicTemplateList(classification_id, sizeName);
        }
    }

    private void getPublicTemplateList(String classification_id, String sizeName) {
        HashMap<String, String> map = new HashMap<>();
        map.put("method", "templateTube.get");
        map.put("series", String.valueOf(SharePreUtil.getSeriesId()));
        map.put("is_public", "1");
        map.put("classificationType", "2");
        map.put("typeId",typeId);
        map.put("page_no", page_no + "");
        map.put("distinguish", "1");
        map.put("page_size", "20");
        // An empty or null classification leaves the parameter out, so the server gets no
        // classification filter.
        if (classification_id != null && !classification_id.isEmpty()) {
            map.put("classification_id", classification_id);
        }
        // A size such as "40x30" is split on "x" into t_width "40" and t_height "30"; a name
        // without "x" sends no size.
        if (sizeName != null && !sizeName.isEmpty() && sizeName.contains("x")) {
            String[] split = sizeName.split("x");
            String width = split[0];
            String height = split[1];
            map.put("t_width", width);
            map.put("t_height", height);
        }
        // The cache key and URL end with the classification id, so each classification has its own
        // entry; while it is null, string concatenation puts the text null in both.
        HttpUtil.post(getLifecycleActivity(), "publicTemplate" + classification_id, true, false,
                CacheKey.TEMPLATE_GET_PUBLIC_LIST + classification_id + "series" + SharePreUtil.getSeriesId(), map, "", new HttpCallBack<List<TubeTemplateInfoBean>>() {
                    @Override
                    public void callBackWhenSuccess(SimpleResponse<List<TubeTemplateInfoBean>> response) {
                        progressDialog.dismiss();
                        // When offline, paging is marked ended before the response is applied.
                        if (!HttpUtil.isNetworkConnected(getLifecycleActivity())) {
                            homeTemplateAdapter.loadMoreEnd();
                        }
                        if (mBinding.srlRefreshLayout != null) {
                            mBinding.srlRefreshLayout.setRefreshing(false);
                        }
                        if (response.isSuccess()) {
                            List<TubeTemplateInfoBean> templateGetList = response.getData();
                            homeTemplateAdapter.addData(templateGetList);
                            // Paging stays on while loaded rows are fewer than the server total.
                            // With a total of 45: page 1 gives 20 rows, so more is enabled; page 3
                            // brings it to 45, which is not below 45, so loading ends.
                            if (homeTemplateAdapter.getData().size() > 0 && homeTemplateAdapter.getData().size() < response.getTotal()) {
                                homeTemplateAdapter.loadMoreComplete();
                                homeTemplateAdapter.setEnableLoadMore(true);
                            } else {
                                homeTemplateAdapter.loadMoreEnd();
                                homeTemplateAdapter.setEnableLoadMore(false);
                            }
                        } else {
                            ReturnCodeUtils.show(getLifecycleActivity());
                            // A server-side failure rolls back the page raised by load-more and
                            // re-enables it, so the user can retry the same page.
                            if (page_no > 1) {
                                page_no--;
                            }
                            homeTemplateAdapter.loadMoreComplete();
                            homeTemplateAdapter.setEnableLoadMore(true);
                        }
                        // The empty view is attached only when nothing at all is loaded, whether
                        // from a refresh or the first page.
                        if (homeTemplateAdapter.getData().size() == 0) {
                            homeTemplateAdapter.setEmptyView(emptyView);
                        }
                    }

                    @Override
                    public void callBackWhenFail(String msg) {
                        progressDialog.dismiss();
                        // A page above 1 means a load-more attempt failed. It steps back and marks
                        // the footer failed; a first-page failure only stops the spinners and
                        // shows the empty view.
                        if (page_no > 1) {
                            page_no--;
                            homeTemplateAdapter.loadMoreFail();
                        }
                        if (mBinding.srlRefreshLayout != null) {
                            mBinding.srlRefreshLayout.setRefreshing(false);
                        }
                        if (homeTemplateAdapter.getData().size() == 0) {
                            homeTemplateAdapter.setEmptyView(emptyView);
                        }
                        TubeToast.show(msg);
                    }
                });
    }
    /**
     * Reloads from page 1 with the current filters kept.
     */
    public void performClickIndustryTemplatesButton() {
        progressDialog.show();
        refreshListData(classification_id, sizeName);
    }

    /**
     * Replaces the classification filter and keeps the size filter, then reloads from page 1.
     */
    public void selectTypeTemplate(String classificationId) {
        progressDialog.show();
        classification_id = classificationId;
        refreshListData(classificationId, sizeName);
    }

    /**
     * Replaces the size filter and keeps the classification, then reloads; the name must look like
     * "widthxheight" to be sent.
     */
    public void selectSizeTemplate(String name) {
        progressDialog.show();
        sizeName = name;
        refreshListData(classification_id, name);
    }
}
