/*
 * Lists the user's own logos (is_public fixed at 0) in a single list with swipe-to-refresh, paged
 * load-more of 20, delete and an empty-state view. A tapped logo's image URL goes to the
 * OnSelectLogo callback passed to the constructor rather than finishing an activity. The first
 * fetch happens in initData using the first entry of the "myListData" argument. The page and
 * classification_id fields carry the current request between refresh, load-more and the network
 * callbacks.
 */
package com.telrovex.app.module.edit.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrovex.app.R;
import com.telrovex.app.api.CacheKey;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.BaseFragment;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.databinding.FragmentMyLogoListBinding;
import com.telrovex.app.dialog.NewProgressDialog;
import com.telrovex.app.dialog.SelectLogoDialog;
import com.telrovex.app.module.edit.adapter.MyLogoAdapter;
import com.telrovex.app.module.edit.bean.LogoClassificationGet;
import com.telrovex.app.module.edit.bean.LogoGet;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.ReturnCodeUtils;
import com.telrovex.app.uitls.SharePreUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyLogoListFragment extends BaseFragment {
    private FragmentMyLogoListBinding binding;

    private ArrayList<Parcelable> listData;

    public MyLogoAdapter myLogoAdapter;
    /**
     * List handed to MyLogoAdapter at construction.
     */
    ArrayList<LogoGet.DataBean> logoIamgbean = new ArrayList<>();
    private NewProgressDialog newProgressDialog;
    /**
     * Last page requested, 1-based; refresh resets it, load-more increments it, and a failed
     * request may roll it back.
     */
    private int page = 1;
    /**
     * Inflated in initViews and installed on the adapter whenever a fetch or delete leaves nothing
     * to show.
     */
    private View emptyView;
    /**
     * Category of the last request, reused by swipe-to-refresh and load-more. It is not sent to
     * the server, but it is part of the cache key.
     */
    private String classification_id = "";
    private SelectLogoDialog.OnSelectLogo onSelectLogo;

    /**
     * The callback may be null, in which case tapping a logo does nothing.
     */
    public MyLogoListFragment(SelectLogoDialog.OnSelectLogo onSelectLogo) {
        this.onSelectLogo = onSelectLogo;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_my_logo_list;
    }


    @Override
    protected void initViews() {

        // The data binding is taken from the my_logo child of the fragment's root view, not the
        // root itself.
        binding = FragmentMyLogoListBinding.bind(getView().findViewById(R.id.my_logo));
        Bundle bundle = getArguments();
        // initData reads element 0 of this list, so it must be present and hold at least one
        // ChildrenBean.
        listData = bundle.getParcelableArrayList("myListData");
        initRecyclerView();
        newProgressDialog = new NewProgressDialog(getLifecycleActivity());
        emptyView = getLayoutInflater().inflate(R.layout.listview_empty_logo, null);
    }

    private void initRecyclerView() {

        myLogoAdapter = new MyLogoAdapter(logoIamgbean,
                new MyLogoAdapter.onDeleteMyLogoClickListener() {
                    @Override
                    public void onDeleteMyLogoClickListener(int position) {
                        deleleLogo(position);
                    }
                });

        binding.recyclerView.setAdapter(myLogoAdapter);
        myLogoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

                if (onSelectLogo != null) {
                    onSelectLogo.onSelect(myLogoAdapter.getItem(i).getLogo_image());
                }
            }
        });

        myLogoAdapter.isFirstOnly(false);
        // 设置上拉加载更多
        myLogoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Stops the refresh spinner so it does not run alongside the load-more footer.
                binding.myRefreshLayout.setRefreshing(false);
                // Offline: returns without incrementing page, so no page is skipped.
                if (!HttpUtil.isNetworkConnected(getLifecycleActivity())) {
                    return;
                }
                page++;
                getImaglsit(classification_id, page);
            }
        }, binding.recyclerView);

        binding.myRefreshLayout.setColorSchemeColors(Color.parseColor("#FF18C35E"), Color.parseColor("#ffe1e1e1"));
        binding.myRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshListData(classification_id);
            }
        });


    }

    public void refreshListData(String classifId) {
        page = 1;
        if (myLogoAdapter != null) {
            myLogoAdapter.getData().clear();
            myLogoAdapter.notifyDataSetChanged();
            // Load-more is disabled while the refresh request runs, so a scroll cannot trigger a
            // second fetch at the same time; both success branches re-enable it.
            myLogoAdapter.setEnableLoadMore(false);
            binding.myRefreshLayout.setRefreshing(true);
            getImaglsit(classifId, page);
        }
    }

    private void deleleLogo(final int position) {
        LogoGet.DataBean logoGetDataBean = myLogoAdapter.getItem(position);
        HashMap<String, String> lmap = new HashMap<>();
        lmap.put("method", "logo.delete");
        lmap.put("logo_id", logoGetDataBean.getLogo_id());
        HttpUtil.post(getLifecycleActivity(), lmap, "", new HttpCallBack<Object>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<Object> response) {
                newProgressDialog.dismiss();
                if (response.isSuccess()) {
                    myLogoAdapter.remove(position);
                    // Removing the last row installs the empty view.
                    if (myLogoAdapter.getData().size() <= 0) {
                        myLogoAdapter.setEmptyView(emptyView);
                    }
                    myLogoAdapter.notifyDataSetChanged();
                } else {
                    ReturnCodeUtils.show(getLifecycleActivity(), response.getCode(), response.getDesc());
                }
            }

            @Override
            public void callBackWhenFail(String msg) {
                newProgressDialog.dismiss();
                TubeToast.show(msg);
            }
        });
    }

    @Override
    protected void initData() {
        // Starts with the first category supplied in the arguments, at page 1.
        getImaglsit(((LogoClassificationGet.DataBean.ChildrenBean) listData.get(0)).getClassification_id(), page);
    }

    @Override
    public void onResume() {
        super.onResume();
        myLogoAdapter.notifyDataSetChanged();
    }

    public void getImaglsit(String classification_id, final int page) {
        this.classification_id = classification_id;
        HashMap<String, String> params = new HashMap<>();
        params.put("series", String.valueOf(SharePreUtil.getSeriesId()));
        params.put("method", "logo.get");
        params.put("is_public", 0 + "");
        params.put("page_no", page + "");
        params.put("page_size", "20");
        // The cache key combines the list key with the category, the same scheme as the platform
        // list.
        HttpUtil.post(getLifecycleActivity(), CacheKey.LOGO_GET_LIST + classification_id, true, false, CacheKey.LOGO_GET_LIST + classification_id, params, "", new HttpCallBack<List<LogoGet.DataBean>>() {

            public void callBackWhenSuccess(SimpleResponse<List<LogoGet.DataBean>> response) {
                // If the device is offline when the reply is handled, load-more is ended before
                // the data is processed.
                if (!HttpUtil.isNetworkConnected(getLifecycleActivity())) {
                    myLogoAdapter.loadMoreEnd();
                }
                if (binding.myRefreshLayout != null) {
                    binding.myRefreshLayout.setRefreshing(false);
                }
                if (response.isSuccess()) {
                    if (response.getData().size() > 0) {
                        MyLogoAdapter adapter = myLogoAdapter;
                        // Page 1 replaces the current rows; later pages append.
                        if (page == 1) {
                            adapter.getData().clear();
                        }
                        adapter.addData(response.getData());
                        // Load-more ends when the shown count equals the server total, for example
                        // 45 rows after pages of 20, 20 and 5.
                        if (response.getTotal() == adapter.getData().size()) {
                            adapter.loadMoreEnd();
                            adapter.setEnableLoadMore(true);
                        } else {
                            adapter.loadMoreComplete();
                            adapter.setEnableLoadMore(true);
                        }
                    } else {
                        // An empty page ends load-more and installs the empty view.
                        myLogoAdapter.loadMoreEnd();
                        myLogoAdapter.setEmptyView(emptyView);
                    }

                } else {
                    // A server-side error marks the load as failed and turns load-more back on,
                    // which also undoes the disable from refreshListData.
                    myLogoAdapter.loadMoreFail();
                    myLogoAdapter.setEnableLoadMore(true);
                }
            }

            @Override
            public void callBackWhenFail(String msg) {
                if (binding.myRefreshLayout != null) {
                    binding.myRefreshLayout.setRefreshing(false);
                }
                // Rolls page back only while it still equals this request's page. For example,
                // load-more moves page to 2 and the request fails, so page returns to 1 and the
                // next load-more asks for 2 again.
                if (page > 1 && MyLogoListFragment.this.page == page) {
                    MyLogoListFragment.this.page--;
                }
                myLogoAdapter.loadMoreFail();

            }
        });
    }

}
