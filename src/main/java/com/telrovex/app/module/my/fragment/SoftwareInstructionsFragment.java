/*
 * Shows a two-column grid of instruction videos for one machine and opens a tapped video in an
 * in-app web view. initViews builds the grid, adapter and click handler; initData then reads the
 * stored machine id and passes it to refreshData, which empties the adapter, posts a video.get
 * request and fills the adapter from the reply. The adapter's list is the only store of videos:
 * refreshData writes it and the click handler reads the tapped entry back from it by index.
 * refreshData needs the adapter that initRecyclerView2 creates, so it must not run before
 * initViews.
 */
package com.telrovex.app.module.my.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.telrovex.app.R;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.BaseFragment;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.module.home.activity.WebViewActivity;
import com.telrovex.app.module.my.adapter.SoftwareInstructionsAdapter;
import com.telrovex.app.module.my.bean.GetVideo;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.DpUtil;
import com.telrovex.app.uitls.GridSpacingItemDecoration;
import com.telrovex.app.uitls.ReturnCodeUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.StaggeredDividerItemDecoration;
import com.telrovex.app.view.MyStaggeredGridLayoutManager;
import com.telrovex.sdk.utils.LogUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;

/**
 * 软件说明
 */
public class SoftwareInstructionsFragment extends BaseFragment {

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_software_instructions;
    }

    /**
     * Assigned by SoftwareInstructionsFragment_ViewBinding from the inflated layout and set back
     * to null by its unbind, so these views are usable only between those two calls.
     */
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;
    @BindView(R.id.srl_smart_refresh_layout)
    SmartRefreshLayout srlSmartRefreshLayout;

    /**
     * Page counter that starts at 1; the refresh listener resets it to 1 and the load-more
     * listener adds 1.
     */
    int page_no = 1;
    /**
     * Created in initRecyclerView2; this fragment clears and fills its data list directly and then
     * calls notifyDataSetChanged itself.
     */
    private SoftwareInstructionsAdapter softwareInstructionsAdapter;

    @Override
    protected void initViews() {
        initRecyclerView2();
        LogUtils.i("test", "SoftwareInstructionsFragment");
    }

    private void initRecyclerView() {
        MyStaggeredGridLayoutManager llm = new MyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        llm.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rvRecyclerView.setLayoutManager(llm);
        rvRecyclerView.addItemDecoration(new StaggeredDividerItemDecoration(DpUtil.dip2px(getContext(), 17),
                DpUtil.dip2px(getContext(), 10), DpUtil.dip2px(getContext(), 11)));
        rvRecyclerView.setItemAnimator(null);
        rvRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                int[] positions = new int[2];
                llm.findFirstCompletelyVisibleItemPositions(positions);
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    if(positions[0]==1||positions[1]==1){
                        llm.invalidateSpanAssignments();
                    }
                }
            }
        });


        softwareInstructionsAdapter = new SoftwareInstructionsAdapter(getLifecycleActivity());
        rvRecyclerView.setAdapter(softwareInstructionsAdapter);

        srlSmartRefreshLayout.setEnableAutoLoadMore(true);
        srlSmartRefreshLayout.setEnableLoadMore(false);
        srlSmartRefreshLayout.setEnableRefresh(false);
        srlSmartRefreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        srlSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                page_no = 1;
                softwareInstructionsAdapter.getDataList().clear();
                refreshLayout.finishLoadMore();
                refreshLayout.resetNoMoreData();
            }
        });
        srlSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh();
                page_no += 1;
            }
        });
        softwareInstructionsAdapter.setItemClikListener(new SoftwareInstructionsAdapter.OnItemClikListener() {
            @Override
            public void onItemClik(View v, int index) {
                GetVideo.DataBean videoBean = softwareInstructionsAdapter.getDataList().get(index);
                String name = videoBean.getVideo_title();
                // 先使用视频地址，地址为空再使用视频序号拼接
                String url = "";
                if(!TextUtils.isEmpty(videoBean.getVideoAddress())) {
                    url = videoBean.getVideoAddress();
                }else {
                    url = HttpUtil.fileUrl + videoBean.getVideo_url();
                }
                openBuiltInWebPlayer(url, name);
            }

            @Override
            public void onItemLongClik(View v, int index) {

            }
        });
    }

    private void initRecyclerView2() {
        // Two equal columns; 15 dp and 12 dp are converted to pixels for the spacing decoration so
        // the gaps keep the same physical size across screen densities.
        GridLayoutManager llm = new GridLayoutManager(getContext(), 2);
        rvRecyclerView.setLayoutManager(llm);
        int dividerSize = DpUtil.dip2px(getContext(), 15);
        rvRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2,
                dividerSize, DpUtil.dip2px(getContext(), 12), true));
        // With no item animator, notifyDataSetChanged redraws the grid at once instead of
        // animating item changes.
        rvRecyclerView.setItemAnimator(null);

        softwareInstructionsAdapter = new SoftwareInstructionsAdapter(getLifecycleActivity());
        rvRecyclerView.setAdapter(softwareInstructionsAdapter);

        // Refresh and load-more are both switched off, so pull gestures do not trigger the two
        // listeners below and the grid is filled only through refreshData.
        srlSmartRefreshLayout.setEnableAutoLoadMore(true);
        srlSmartRefreshLayout.setEnableLoadMore(false);
        srlSmartRefreshLayout.setEnableRefresh(false);
        srlSmartRefreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        // A refresh resets paging to the first page, empties the list and clears any no-more-data
        // state left by an earlier load.
        srlSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page_no = 1;
            softwareInstructionsAdapter.getDataList().clear();
            refreshLayout.finishLoadMore();
            refreshLayout.resetNoMoreData();
        });
        srlSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.finishRefresh();
            page_no += 1;
        });
        softwareInstructionsAdapter.setItemClikListener(new SoftwareInstructionsAdapter.OnItemClikListener() {
            @Override
            public void onItemClik(View v, int index) {
                // The index comes from the adapter and must lie within its current data list,
                // which refreshData replaces wholesale.
                GetVideo.DataBean videoBean = softwareInstructionsAdapter.getDataList().get(index);
                String name = videoBean.getVideo_title();
                // 先使用视频地址，地址为空再使用视频序号拼接
                String url = "";
                // Example: an entry with an empty videoAddress and a video_url of "v/1.mp4" plays
                // HttpUtil.fileUrl followed by "v/1.mp4"; a non-empty videoAddress is used as it
                // is.
                if(!TextUtils.isEmpty(videoBean.getVideoAddress())) {
                    url = videoBean.getVideoAddress();
                }else {
                    url = HttpUtil.fileUrl + videoBean.getVideo_url();
                }
                openBuiltInWebPlayer(url, name);
            }

            @Override
            public void onItemLongClik(View v, int index) {

            }
        });
    }

    /**
     * 通过系统程序播放视频
     * @param url 路径
     */
    public void openSystemWebPlayer(String url){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri videoUri= Uri.parse(url);
        intent.setDataAndType(videoUri,"video/*");
        if(intent.resolveActivity(getLifecycleActivity().getPackageManager()) != null) {
            startActivity(intent);
        } else {
            TubeToast.debugShow("没有找到可用播放器,请检查您的设备是否支持");
        }
    }

    /**
     * 通过内置应用播放视频
     * @param url 路径
     * @param name 标题
     */
    public void openBuiltInWebPlayer(String url, String name){
        // Plays inside this app: the URL and title travel to WebViewActivity as the "url" and
        // "title" extras.
        Intent intent = new Intent(getLifecycleActivity(), WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", name);
        startActivity(intent);
    }

    @Override
    protected void initData() {
        // getMachineId must return a decimal integer string, since Integer.valueOf throws
        // NumberFormatException on anything else.
        int defaultMachineId = Integer.valueOf(SharePreUtil.getMachineId());
        refreshData(defaultMachineId);
    }

    public void refreshData(int machine_id){
        // Emptying the grid before the request means an earlier machine's videos are not shown
        // while the new list loads, and they stay gone if the request fails or returns nothing.
        softwareInstructionsAdapter.getDataList().clear();
        softwareInstructionsAdapter.notifyDataSetChanged();

        HashMap params = new HashMap();
        params.put("method", "video.get");
        params.put("machine_id", machine_id+"");
        params.put("v_type", "0");
        HttpUtil.post(getLifecycleActivity(), params, "", new HttpCallBack<List<GetVideo.DataBean>>() {

            @Override
            public void callBackWhenSuccess(SimpleResponse<List<GetVideo.DataBean>> getVideo) {
                if(getVideo.isSuccess()){
                    // A null or empty list is ignored, which leaves the grid empty from the clear
                    // above.
                    if(getVideo.getData() != null &&getVideo.getData().size() > 0){
                        // Clearing again just before adding means that when refreshData runs twice
                        // before the replies arrive, each reply replaces the list rather than
                        // appending to it.
                        softwareInstructionsAdapter.getDataList().clear();
                        softwareInstructionsAdapter.addDataList(getVideo.getData());
                        softwareInstructionsAdapter.notifyDataSetChanged();
                    }
                }else{
                    ReturnCodeUtils.show(getLifecycleActivity(), getVideo.getCode(), getVideo.getDesc());
                }
            }

            @Override
            public void callBackWhenFail(String errMsg) {
                // Failures only show a toast, and only while getLifecycleActivity is non-null; the
                // grid stays as it was cleared above.
                if (getLifecycleActivity() != null) {
                    TubeToast.show(errMsg);
                }
            }

        });
    }
}
