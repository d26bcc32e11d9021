/*
 * Shows a picker of public logos: a category list built from the "listData" argument, and a paged
 * list of logos for the chosen category. Tapping a logo passes its image to the OnSelectLogo
 * callback given to the constructor. The first load, category taps, pull-to-refresh and load-more
 * all go through getImaglsit. getImaglsit stores the current category in classification_id. The
 * fields page and isLoading, shared with the load-more listener, keep one next-page request at a
 * time and step page back when a later page fails.
 */
package com.telrovex.app.module.edit.fragment;

import android.graphics.Color;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrovex.app.R;
import com.telrovex.app.api.CacheKey;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.BaseFragment;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.databinding.FragmentPublicLogoBinding;
import com.telrovex.app.dialog.SelectLogoDialog;
import com.telrovex.app.module.edit.adapter.PublicLogoAdapter;
import com.telrovex.app.module.edit.adapter.PublicNavigationAdapter;
import com.telrovex.app.module.edit.bean.LogoClassificationGet;
import com.telrovex.app.module.edit.bean.LogoGet;
import com.telrovex.app.uitls.ReturnCodeUtils;
import com.telrovex.app.uitls.SharePreUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PublicLogoListFragment extends BaseFragment {
    FragmentPublicLogoBinding binding;
    /**
     * Raw parcelables from the arguments; each one is cast to ChildrenBean into listBeans, so an
     * element of any other type throws ClassCastException there.
     */
    private ArrayList<Parcelable> listData;

    private ArrayList<LogoClassificationGet.DataBean.ChildrenBean> listBeans = new ArrayList<>();

    public PublicLogoAdapter logoAdapter;
    private PublicNavigationAdapter navigationAdapter;

    ArrayList<LogoGet.DataBean> logoIamgbean = new ArrayList<>();

    /**
     * 1-based number of the last page requested: raised before a load-more, reset to 1 on a
     * category change or refresh, and lowered again when a page above 1 fails.
     */
    private int page = 1;
    private String classification_id = "";
    /**
     * Set when a load-more starts and cleared in every response path, so repeated load-more
     * triggers while waiting do not skip pages.
     */
    private boolean isLoading = false;
    private SelectLogoDialog.OnSelectLogo onSelectLogo;

    /**
     * The callback may be null, in which case logo taps do nothing.
     */
    public PublicLogoListFragment(SelectLogoDialog.OnSelectLogo onSelectLogo){
        this.onSelectLogo = onSelectLogo;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_public_logo;
    }

    @Override
    protected void initViews() {
        // getView() must already return the inflated layout, which holds a view with id
        // fragment_public.
        binding = FragmentPublicLogoBinding.bind(getView().findViewById(R.id.fragment_public));

        // A missing "listData" key yields null, which initRecyclerView treats as no categories, so
        // no logos are requested.
        listData = getArguments().getParcelableArrayList("listData");
        initRecyclerView();
    }


    private void initRecyclerView() {
        logoAdapter = new PublicLogoAdapter(logoIamgbean);
        binding.rvLogo.setAdapter(logoAdapter);

        logoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The bounds check stops a stale index from reaching getItem after the list was
                // cleared.
                if (i >= 0 && i < logoAdapter.getData().size() && onSelectLogo != null) onSelectLogo.onSelect(logoAdapter.getItem(i).getLogo_image());

            }
        });
        // With false, the adapter's item animation plays each time an item is bound, not only the
        // first time.
        logoAdapter.isFirstOnly(false);
        logoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //加载数据请求网络
                binding.srlRefreshLayout.setRefreshing(false);
                //没网的情况下，置灰不能加载
                if (!HttpUtil.isNetworkConnected(getLifecycleActivity())) {
                    // While offline, the end state is shown and no request is made, leaving page
                    // unchanged.
                    logoAdapter.loadMoreEnd();
                    return;
                }
                // The check comes before page++ so that a duplicate trigger does not advance the
                // page without a request.
                if (isLoading) return;
                isLoading = true;
                page++;
                getImaglsit(classification_id, page);
            }
        }, binding.rvLogo);


        binding.srlRefreshLayout.setColorSchemeColors(Color.parseColor("#FF18C35E"), Color.parseColor("#ffe1e1e1"));
        binding.srlRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads whichever category was last passed to getImaglsit; before any load that
                // is the empty string.
                refreshListData(classification_id);
            }
        });

        listBeans.clear();
        if(listData != null){
            for(int i = 0; i < listData.size(); i++){
                listBeans.add((LogoClassificationGet.DataBean.ChildrenBean)listData.get(i));
            }
            if(listBeans.size() > 0) {
                // The first category is loaded at once, with page still 1.
                getImaglsit(listBeans.get(0).getClassification_id(), page);
            }
        }

        navigationAdapter = new PublicNavigationAdapter(listBeans);
        binding.rvLogoTwoClass.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        binding.rvLogoTwoClass.setAdapter(navigationAdapter);

        navigationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Clearing first makes the list show empty until the new category's response
                // replaces it.
                logoIamgbean.clear();
                navigationAdapter.position = i;
                page = 1;
                getImaglsit(navigationAdapter.getItem(i).getClassification_id(), page);
                navigationAdapter.notifyDataSetChanged();
                logoAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Load-more is disabled while page 1 reloads; the success handler turns it back on. Does
     * nothing before initRecyclerView has created logoAdapter.
     */
    public void refreshListData(String classification_id) {
        page = 1;
        if (logoAdapter != null) {
            logoAdapter.setEnableLoadMore(false);
            logoAdapter.getData().clear();
            binding.srlRefreshLayout.setRefreshing(true);
            logoAdapter.notifyDataSetChanged();
            getImaglsit(classification_id, page);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        logoAdapter.notifyDataSetChanged();
    }


    /**
     * The final parameter page shadows the field. The callback uses it to decide whether to clear
     * the list, and to roll the field back to page - 1 on failure.
     */
    public void getImaglsit(String lid, final int page) {
        classification_id = lid;
        HashMap<String, String> params = new HashMap<>();
        params.put("series", String.valueOf(SharePreUtil.getSeriesId()));
        params.put("method", "logo.get");
        params.put("is_public", "1");
        params.put("page_no", page + "");
        params.put("page_size", "20");// 进首页只展示20条，后面加载更多再展示
        params.put("classification_id", lid);

        // The cache key ends with the category id, so each category is cached under its own key.
        HttpUtil.post(getLifecycleActivity(), CacheKey.LOGO_GET_LIST + lid, true, false, CacheKey.LOGO_GET_LIST + lid, params, "", new HttpCallBack<List<LogoGet.DataBean>>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<List<LogoGet.DataBean>> simpleResponse) {
                if (!HttpUtil.isNetworkConnected(getLifecycleActivity())) logoAdapter.loadMoreEnd();
                if (binding.srlRefreshLayout != null) {
                    binding.srlRefreshLayout.setRefreshing(false);
                }
                if (simpleResponse.isSuccess()) {
                    if (simpleResponse.getData() != null) {
                        // Page 1 replaces the list rather than appending, so a refresh or category
                        // change does not keep the previous items.
                        if (page == 1) logoAdapter.getData().clear();
                        logoAdapter.addData(simpleResponse.getData());
                        // Ends paging once the loaded count equals the server total. For example,
                        // with total 45, pages of 20, 20 and 5 reach 45 and call loadMoreEnd;
                        // after two pages the count is 40, so loadMoreComplete allows another
                        // load.
                        if (simpleResponse.getTotal() == logoAdapter.getData().size()) {
                            logoAdapter.loadMoreEnd();
                        } else {
                            logoAdapter.loadMoreComplete();
                        }
                        logoAdapter.setEnableLoadMore(true);
                        isLoading = false;
                    } else {
                        logoAdapter.loadMoreEnd();
                        isLoading = false;
                        // A success with null data counts as the end of the list. A request for
                        // page 3 sets page back to 2.
                        if (page > 1) PublicLogoListFragment.this.page = page - 1;
                    }
                } else {
                    // On a server error the code and description are shown, and loadMoreFail
                    // leaves the footer in a retryable state.
                    ReturnCodeUtils.show(getLifecycleActivity(), simpleResponse.getCode(), simpleResponse.getDesc());
                    logoAdapter.loadMoreFail();
                    logoAdapter.setEnableLoadMore(true);
                    isLoading = false;
                    if (page > 1) PublicLogoListFragment.this.page = page - 1;
                }
            }

            @Override
            public void callBackWhenFail(String msg) {
                if (binding.srlRefreshLayout != null) {
                    binding.srlRefreshLayout.setRefreshing(false);
                }
                logoAdapter.loadMoreFail();
                isLoading = false;
                // On a transport failure, the same rollback of page lets the next load-more
                // request the same page again.
                if (page > 1) PublicLogoListFragment.this.page = page - 1;
            }
        });
    }

}
