/*
 * Loads the server's "hot" templates into a two-column staggered grid with pull-to-refresh, and
 * opens a template's detail screen when an item is tapped. initViews builds the grid, its spacing,
 * a scroll listener, the adapter and the refresh and click listeners, and initData sends the first
 * request. Each pull-to-refresh empties the adapter's list and sends the same request again. The
 * request callback stops the refresh indicator and appends the results to that same list, which
 * the click handler also indexes into, so getTemplateData relies on mAdapter having been created
 * in initRecyclerView.
 */
package com.telrovex.app.module.home.fragment;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.telrovex.app.R;
import com.telrovex.app.api.CacheKey;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.BaseFragment;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.module.home.activity.TemplateDetailsActivity;
import com.telrovex.app.module.home.adapter.HomeRecommendAdapter;
import com.telrovex.app.module.home.bean.TemplateGet;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.DpUtil;
import com.telrovex.app.uitls.ReturnCodeUtils;
import com.telrovex.app.uitls.StaggeredDividerItemDecoration;
import com.telrovex.app.view.MyStaggeredGridLayoutManager;
import com.telrovex.sdk.utils.LogUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;

public class HomeRecommendFragment extends BaseFragment {


    /**
     * These two fields are assigned by HomeRecommendFragment_ViewBinding and set back to null on
     * unbind, which is why the network callbacks check srlSmartRefreshLayout for null before using
     * it.
     */
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;
    @BindView(R.id.srl_smart_refresh_layout)
    SmartRefreshLayout srlSmartRefreshLayout;

    /**
     * Created once in initRecyclerView. Its data list is cleared on each refresh and appended to
     * on each successful response.
     */
    private HomeRecommendAdapter mAdapter;

    @Override
    protected void initViews() {
        initRecyclerView();

        LogUtils.i("test", "HomeRecommendFragment");
    }

    private void initRecyclerView() {

        // Two spans in vertical orientation give two columns whose items can have different
        // heights.
        final MyStaggeredGridLayoutManager layoutManager = new MyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        //设置间隙策略(此处将其关闭)
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);

        rvRecyclerView.setLayoutManager(layoutManager);

        //添加自定义分割线
        rvRecyclerView.addItemDecoration(new StaggeredDividerItemDecoration(DpUtil.dip2px(getContext(), 17), DpUtil.dip2px(getContext(), 10), DpUtil.dip2px(getContext(), 11)));

        // With no item animator, the notifyDataSetChanged and notifyItemRangeChanged calls below
        // redraw items at once, without change animations.
        rvRecyclerView.setItemAnimator(null);

        rvRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                /*
                 * 滚动停止时,若首个完整可见项位置为1,则重新分配item的跨度.
                 */
                int[] visibleFirstPosition = new int[2];
                // The array has one slot per span, two here, and receives each column's first
                // fully visible position. It is filled on every state change but read only when
                // scrolling has become idle.
                layoutManager.findFirstCompletelyVisibleItemPositions(visibleFirstPosition);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // For example, if either column's first fully visible item is position 1 when
                    // scrolling stops, the stored item-to-column assignments are discarded and the
                    // grid is laid out again.
                    if (visibleFirstPosition[0] == 1 || visibleFirstPosition[1] == 1) {
                        layoutManager.invalidateSpanAssignments();
                    }
                }
            }
        });

        mAdapter = new HomeRecommendAdapter(getLifecycleActivity());
        rvRecyclerView.setAdapter(mAdapter);

        // Load-more is switched off on the next line, so only pull-to-refresh starts a request
        // from this layout.
        srlSmartRefreshLayout.setEnableAutoLoadMore(true);// 是否在列表滚动到底部时触发加载事件
        srlSmartRefreshLayout.setEnableLoadMore(false);// 上拉加载更多
        srlSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                // The list is emptied before the request, because the success callback appends
                // rather than replaces; without this, every refresh would duplicate the list.
                // notifyDataSetChanged is needed because the list was changed directly.
                mAdapter.getDataList().clear();
                mAdapter.notifyDataSetChanged();
                getTemplateData();
            }
        });

        mAdapter.setItemClikListener(new HomeRecommendAdapter.OnItemClikListener() {
            @Override
            public void onItemClik(View view, int position) {
                // position indexes the adapter's list, so it must match what the adapter displays.
                // The item goes to the detail screen as JSON in a static field, and only
                // actionType travels in the Intent.
                TemplateGet.DataBean bean = mAdapter.getDataList().get(position);
                Intent intent = new Intent(getContext(), TemplateDetailsActivity.class);
                intent.putExtra("actionType", 1);
                TemplateDetailsActivity.templateData = gson.toJson(bean);
                startActivity(intent);
            }

            @Override
            public void onItemLongClik(View view, int position) {

            }
        });
    }

    @Override
    protected void initData() {

        getTemplateData();
    }

    /**
     * 获取模板
     */
    void getTemplateData() {
        HashMap<String, String> map = new HashMap<>();
        // The server operation is chosen by the "method" entry in the posted form map.
        map.put("method", "template.hot.get");
        HttpUtil.post(getLifecycleActivity(), true, false, CacheKey.TEMPLATE_HOT_GET, map, "", new HttpCallBack<List<TemplateGet.DataBean>>() {

            @Override
            public void callBackWhenSuccess(SimpleResponse<List<TemplateGet.DataBean>> response) {
                // The view can already be unbound when the response arrives, so it is checked
                // before the indicators are stopped.
                if (srlSmartRefreshLayout != null) {
                    srlSmartRefreshLayout.finishRefresh();
                    srlSmartRefreshLayout.finishLoadMore();
                }

                // Three outcomes are possible: success with data appends it, success with null
                // data shows the no-data message, and a failed result shows the server's code and
                // description.
                if (response.isSuccess()) {
                    if (response.getData() != null) {
                        // 加载数据
                        mAdapter.addDataList(response.getData());
                        // After the append the range runs from 0 to the new list size, so it
                        // covers both existing and new items.
                        mAdapter.notifyItemRangeChanged(0, mAdapter.getDataList().size());
                    } else {
                        // 显示查无数据
                        ReturnCodeUtils.show(getLifecycleActivity());
                    }
                } else {
                    ReturnCodeUtils.show(getLifecycleActivity(), response.getCode(), response.getDesc());
                }

            }

            @Override
            public void callBackWhenFail(String msg) {
                // The message is shown before the indicators are stopped, whether or not the view
                // is still bound.
                TubeToast.show(msg);

                if (srlSmartRefreshLayout != null) {
                    srlSmartRefreshLayout.finishRefresh();
                    srlSmartRefreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_home_recommend;
    }

}
