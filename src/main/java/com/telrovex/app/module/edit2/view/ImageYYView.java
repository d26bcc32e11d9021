/*
 * Shows a paged six-column grid of items with pull-to-refresh and load-more, and reports taps
 * through a callback. Pages come in through setDataSource or updateData, which append to the
 * adapter and keep dataSource in the same order. Load-more raises pageIndex and passes it to the
 * pageChangeListener, and a swipe calls its onRefresh. Without network or without a listener, both
 * gestures are ended at once. The adapter and refresh layout are exposed so the owner can finish
 * loading states.
 */
package com.telrovex.app.module.edit2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrovex.app.R;
import com.telrovex.app.module.edit2.adapter.ImageYYAdapter;
import com.telrovex.app.module.edit2.newlabel.LogoAttrYY;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.CallbackUtils;
import com.telrovex.app.uitls.GridItemDecoration;
import com.telrovex.app.uitls.NetUtils;

import java.util.ArrayList;
import java.util.List;

public class ImageYYView extends FrameLayout {

    RecyclerView rvImageYyRecyclerView;
    SwipeRefreshLayout swipeRefreshLayout;

    public ImageYYAdapter getImageYYAdapter() {
        return imageYYAdapter;
    }

    public RecyclerView getRvImageYyRecyclerView() {
        return rvImageYyRecyclerView;
    }

    /**
     * Indexed by adapter position when an item is tapped, so it must hold the same items in the
     * same order as the adapter.
     */
    List<Object> dataSource;
    CallbackUtils callback;

    public void setCallback(CallbackUtils callback) {
        this.callback = callback;
    }
    LogoAttrYY.pageChangeListener pageChangeListener;
    public void setPageChangeListener(LogoAttrYY.pageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    public void setDataSource(List<Object> dataSource) {
        imageYYAdapter.addData(dataSource);
        // Replaces dataSource with a copy of everything the adapter now holds, which keeps
        // positions aligned.
        this.dataSource = new ArrayList<>(imageYYAdapter.getData());
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    /**
     * Starts at 1, so the first load-more requests page 2.
     */
    int pageIndex =1;
    public ImageYYView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.recycleview_yy, this);
        rvImageYyRecyclerView = view.findViewById(R.id.rv_recycler_view_yy);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout_yy);

        // Six items per row.
        rvImageYyRecyclerView.setLayoutManager(new GridLayoutManager(context,6));

        GridItemDecoration.Builder param = new GridItemDecoration.Builder(getContext());
        param.horColor(R.color.image_yy_line_color);
        param.verColor(R.color.image_yy_line_color);
        param.horSize(3);
        param.verSize(3);

        rvImageYyRecyclerView.addItemDecoration(new GridItemDecoration(param));
        // No item animator, so appended pages appear without change animations.
        rvImageYyRecyclerView.setItemAnimator(null);
        imageYYAdapter = new ImageYYAdapter(context);
        rvImageYyRecyclerView.setAdapter(imageYYAdapter);
        imageYYAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (callback != null){
                    // Reads from dataSource rather than the adapter, so a tap at position 3
                    // returns dataSource.get(3).
                    callback.onCallback(true,dataSource.get(position));
                }
            }
        });
        imageYYAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // When offline, the load is marked as failed so the user can retry, and pageIndex
                // is left as it was.
                if (!NetUtils.isNetworkConnected(context)) {
                    TubeToast.show(context.getString(R.string.network_error_try_again));
                    imageYYAdapter.loadMoreFail();
                } else {
                    if (pageChangeListener != null) {
                        // Raised before the call, so the listener receives the page it should load
                        // next.
                        pageIndex ++ ;
                        pageChangeListener.onPageSelected(pageIndex);
                    }else{
                        // Without a listener no page can be fetched, so the load is ended as
                        // failed.
                        imageYYAdapter.loadMoreFail();
                    }
                }
            }
        }, rvImageYyRecyclerView);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!NetUtils.isNetworkConnected(context)) {
                    TubeToast.show(context.getString(R.string.network_error_try_again));
                    // No request will follow, so the spinner is stopped here.
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    if (pageChangeListener != null){
                        // The spinner keeps running on this path; the owner can stop it through
                        // getSwipeRefreshLayout.
                        pageChangeListener.onRefresh();
                    }else{
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
            }
        });
    }

    private ImageYYAdapter imageYYAdapter;

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    public void updateData(List<Object> data) {
        if (dataSource == null){
            dataSource = new ArrayList<>();
        }
        // Appended in the same order as the adapter, which keeps tap positions matching.
        dataSource.addAll(data);
        imageYYAdapter.addData(data);
        imageYYAdapter.notifyDataSetChanged();
    }
}
