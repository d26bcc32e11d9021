/*
 * Shows a two-pane logo picker, with a category list on one side and logos of the selected
 * category on the other, fetched 20 per page through the "logo.get" request. The categories arrive
 * as fragment arguments, and the first one is requested as soon as the views are built. Tapping a
 * category resets paging and refetches. Scrolling to the end asks for the next page of the same
 * category, tracked in the page and classification_id fields. Tapping a logo hands its image URL
 * back to the host activity and finishes it, while the adapter's delete callback sends
 * "logo.delete" and drops the row on success.
 */
package com.telrovex.app.module.edit.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrovex.app.R;
import com.telrovex.app.api.CacheKey;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.BaseFragment;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.dialog.NewProgressDialog;
import com.telrovex.app.module.edit.adapter.LogoAdapter;
import com.telrovex.app.module.edit.adapter.NavigationAdapter;
import com.telrovex.app.module.edit.bean.LogoClassificationGet;
import com.telrovex.app.module.edit.bean.LogoGet;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.DpUtil;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.RecycleViewDivider;
import com.telrovex.app.uitls.ReturnCodeUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.sdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LogoListFragment extends BaseFragment {
    @BindView(R.id.rv_navigation_recycler_view)
    RecyclerView rvNavigationRecyclerView;
    @BindView(R.id.rv_logo_recycler_view)
    RecyclerView rvLogoRecyclerView;
    /**
     * Categories unpacked from listData; this list backs the navigation adapter and is cleared and
     * refilled in initRecyclerView.
     */
    private ArrayList<LogoClassificationGet.DataBean.ChildrenBean> listBeans = new ArrayList<>();
    public LogoAdapter logoAdapter;
    private NavigationAdapter navigationAdapter;
    private ArrayList<Parcelable> listData;
    /**
     * List handed to LogoAdapter at construction; a category switch empties it before the new
     * fetch.
     */
    ArrayList<LogoGet.DataBean> logoIamgbean = new ArrayList<>();
    //是我的还是平台的 0：我的，1：平台的
    private int logoType;
    private NewProgressDialog newProgressDialog;
    /**
     * Last page number requested, starting at 1. Load-more increments it before asking, a category
     * switch resets it, and a failed request rolls it back.
     */
    private int page = 1;
    /**
     * Category of the most recent getImaglsit call, reused by load-more so further pages stay in
     * the same category.
     */
    private String classification_id="";

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_logo_list;
    }


    @Override
    protected void initViews() {

        Bundle bundle = getArguments();
        // Arguments are required here; listData may still be null, in which case no category is
        // shown or fetched.
        listData = bundle.getParcelableArrayList("listData");
        // Defaults to 0 (my logos) when the key is absent; it decides both the is_public parameter
        // and whether a category is sent.
        logoType = bundle.getInt("logoType", 0);
        initRecyclerView();

        newProgressDialog = new NewProgressDialog(getLifecycleActivity());
    }

    private void initRecyclerView() {

        logoAdapter = new LogoAdapter(logoIamgbean, logoType,
                new LogoAdapter.OnDeleleLogoClickListener() {
                    @Override
                    public void onDeleleLogoClickListener(int item) {
                        deleleLogo(item);
                    }
                });

        rvLogoRecyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        rvLogoRecyclerView.addItemDecoration(new RecycleViewDivider(getLifecycleActivity(), LinearLayoutManager.HORIZONTAL, DpUtil.dip2px(getLifecycleActivity(), 1),
                Color.parseColor("#fff0f0f0")));
        rvLogoRecyclerView.setAdapter(logoAdapter);
        logoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
              // Returns the tapped logo's image URL under "LOGO_IMAG" with RESULT_OK, then closes
              // the host activity.
              String url =   logoAdapter.getItem(position).getLogo_image();
              Intent intent = new Intent();
              intent.putExtra("LOGO_IMAG",url);
              getLifecycleActivity().setResult(Activity.RESULT_OK,intent);
              FinishActivityManager.getManager().finishActivity(getLifecycleActivity());
            }
        });

        logoAdapter.isFirstOnly(false);
        // 设置上拉加载更多
        logoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Offline: the load-more is marked failed without touching page, so a retry asks
                // for the same page again.
                if (!HttpUtil.isNetworkConnected(getLifecycleActivity())) {
                    logoAdapter.loadMoreFail();
                    return;
                }
                page++;
                getImaglsit(classification_id,page);
            }
        }, rvLogoRecyclerView);
        listBeans.clear();
        if(listData!=null){

            for ( int i = 0;i<listData.size();i++){
                Parcelable parcelable = listData.get(i);
                // Each entry must be a ChildrenBean; any other Parcelable type throws
                // ClassCastException here.
                LogoClassificationGet.DataBean.ChildrenBean childrenBean =      (LogoClassificationGet.DataBean.ChildrenBean) parcelable;
                listBeans.add(childrenBean);
            }

            // Only the first category is fetched up front, and the rest load when tapped.
            if(listBeans.size()>0){
                getImaglsit(listBeans.get(0).getClassification_id(),page);
            }
        }

        navigationAdapter = new NavigationAdapter(listBeans);
        rvNavigationRecyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        rvNavigationRecyclerView.addItemDecoration(new RecycleViewDivider(getLifecycleActivity(), LinearLayoutManager.HORIZONTAL, DpUtil.dip2px(getLifecycleActivity(), 1),
                Color.parseColor("#fff0f0f0")));
        rvNavigationRecyclerView.setAdapter(navigationAdapter);
        navigationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The old logos are cleared and redrawn before the request, so rows from the
                // previous category never sit beside the new ones. The tapped index is stored in
                // the adapter's position field before it redraws, and page returns to 1 so the new
                // category starts from its first page.
                logoIamgbean.clear();
                logoAdapter.notifyDataSetChanged();
                navigationAdapter.position = position;
                navigationAdapter.notifyDataSetChanged();
                page = 1;
                getImaglsit(navigationAdapter.getItem(position).getClassification_id(),page);
            }
        });
    }

    void deleleLogo(int position) {
        // The dialog shown here is dismissed in both callbacks.
        newProgressDialog.show();
        LogoGet.DataBean logoGetDataBean = logoAdapter.getItem(position);
        HashMap<String, String> lmap = new HashMap<>();
        lmap.put("method", "logo.delete");
        lmap.put("logo_id", logoGetDataBean.getLogo_id());
        HttpUtil.post(getLifecycleActivity(), lmap, "", new HttpCallBack<Object>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<Object> response) {
                newProgressDialog.dismiss();
                if (response.isSuccess()) {
                    // Position is the row index captured when delete was tapped; it is used
                    // unchanged once the reply arrives.
                    logoAdapter.remove(position);
                    logoAdapter.notifyDataSetChanged();
                } else {
                    ReturnCodeUtils.show(getLifecycleActivity(),response.getCode(),response.getDesc());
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
        LogUtils.i("test", " LogoListFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        logoAdapter.notifyDataSetChanged();
    }

    /**
     * Requests one page of logos for a category and merges it into logoAdapter. The page parameter
     * is final so the callbacks can compare it with the field, which may have moved on by the time
     * the reply comes.
     */
    public void getImaglsit(String classification_id, final int page) {
        this.classification_id = classification_id;
        HashMap<String, String> params = new HashMap<>();
        params.put("series", String.valueOf(SharePreUtil.getSeriesId()));
        params.put("method", "logo.get");
        params.put("is_public", logoType + "");
        params.put("page_no", page + "");
        params.put("page_size", "20");
        // The category filter is sent only for platform logos (logoType 1); for my logos it still
        // affects the cache key.
        if (logoType == 1) {
            params.put("classification_id", classification_id);
        }
        // The cache key is built per category, so each category's pages are stored apart.
        HttpUtil.post(getLifecycleActivity(), CacheKey.LOGO_GET_LIST+classification_id, true, false, CacheKey.LOGO_GET_LIST+classification_id, params, "", new HttpCallBack<List<LogoGet.DataBean>>() {


            public void callBackWhenSuccess(SimpleResponse<List<LogoGet.DataBean>> response) {

                if (response.isSuccess()) {
                    if (response.getData() != null) {
                        LogoAdapter adapter = logoAdapter;
                        // Page 1 replaces whatever is shown; later pages append.
                        if (page == 1) {
                            adapter.getData().clear();
                            adapter.notifyDataSetChanged();
                        }
                        adapter.addData(response.getData());
                        // The end is reached when the shown count equals the server total. For
                        // example, with a total of 45, pages 1 and 2 give 40 rows and load-more
                        // continues, and page 3 adds 5, making 45, which ends it.
                        if (response.getTotal() == adapter.getData().size()) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                    } else {
                        // A successful reply with null data is taken as no more pages.
                        logoAdapter.loadMoreEnd();
                    }
                } else {
                    // Error codes are shown only for the platform list; for my logos the load just
                    // completes quietly.
                    if (logoType == 1) {
                        ReturnCodeUtils.show(getLifecycleActivity(),response.getCode(),response.getDesc());
                    }
                    logoAdapter.loadMoreComplete();
                }
            }

            @Override
            public void callBackWhenFail(String msg) {
                // Rolls back only if this request is still the latest. For example, page goes to 3
                // and the request fails, so the field returns to 2 and the next load-more asks for
                // 3 again; if a category tap has since reset page to 1, it is left alone.
                if (page > 1 && LogoListFragment.this.page == page) {
                    LogoListFragment.this.page--;
                }
                logoAdapter.loadMoreComplete();
            }
        });
    }

}
