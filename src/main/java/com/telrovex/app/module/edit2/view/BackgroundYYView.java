/*
 * Shows a paged four-column grid of string items with pull-to-refresh and load-more, and reports
 * taps through a callback. The owner supplies pages through setDataSource or updateData, which
 * append to the adapter. Paging is driven from outside: load-more raises pageIndex and passes it
 * to the pageChangeListener, and a swipe calls its onRefresh. With no network, or with no listener
 * set, both gestures are ended right away. The adapter and the refresh layout are exposed so the
 * owner can end loading states.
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
import com.telrovex.app.module.edit2.adapter.BackgroundYYAdapter;
import com.telrovex.app.module.edit2.newlabel.BackgroundAttrYY;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.CallbackUtils;
import com.telrovex.app.uitls.GridItemDecoration;
import com.telrovex.app.uitls.NetUtils;

import java.util.ArrayList;

public class BackgroundYYView extends FrameLayout {

    RecyclerView rvBackgroundYyRecyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Mirrors the adapter's items: setDataSource replaces it with a copy of the adapter data, and
     * updateData appends to it.
     */
    ArrayList<String> dataSource;
    CallbackUtils callback;
    /**
     * Page counter starting at 1, so the first load-more asks the listener for page 2.
     */
    int pageIndex =1;
    BackgroundAttrYY.pageChangeListener pageChangeListener;

    public BackgroundYYView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.recycleview_yy, this);
        rvBackgroundYyRecyclerView = view.findViewById(R.id.rv_recycler_view_yy);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout_yy);

        // Four items per row; the image grid in ImageYYView uses six.
        rvBackgroundYyRecyclerView.setLayoutManager(new GridLayoutManager(context,4));

        GridItemDecoration.Builder param = new GridItemDecoration.Builder(getContext());
        param.horColor(R.color.image_yy_line_color);
        param.verColor(R.color.image_yy_line_color);
        param.horSize(3);
        param.verSize(3);

        rvBackgroundYyRecyclerView.addItemDecoration(new GridItemDecoration(param));
        // Without an item animator, appended pages appear at once with no change animations.
        rvBackgroundYyRecyclerView.setItemAnimator(null);
        backgroundYYAdapter = new BackgroundYYAdapter(getContext());
        rvBackgroundYyRecyclerView.setAdapter(backgroundYYAdapter);
        backgroundYYAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (callback != null){
                    // The tapped item comes from the adapter, so it matches the displayed order
                    // even if dataSource was never set.
                    callback.onCallback(true,adapter.getItem(position));
                }
            }
        });
        backgroundYYAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // When offline, loadMoreFail puts the adapter in its failed state, which lets the
                // user retry, and pageIndex keeps its value.
                if (!NetUtils.isNetworkConnected(context)) {
                    TubeToast.show(context.getString(R.string.network_error_try_again));
                    backgroundYYAdapter.loadMoreFail();
                } else {
                    if (pageChangeListener != null) {
                        // Raised before the listener is called, so it already holds the requested
                        // page: 1 becomes 2 on the first load-more.
                        pageIndex ++ ;
                        pageChangeListener.onPageSelected(pageIndex);
                    }else{
                        // With no listener nothing can fetch the next page, so load-more is ended
                        // as failed.
                        backgroundYYAdapter.loadMoreFail();
                    }
                }
            }
        }, rvBackgroundYyRecyclerView);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!NetUtils.isNetworkConnected(context)) {
                    TubeToast.show(context.getString(R.string.network_error_try_again));
                    // Stops the spinner here because no request will be made.
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    if (pageChangeListener != null){
                        // On this path the spinner is left running, and this view does not stop
                        // it; the refresh layout is available through getSwipeRefreshLayout.
                        pageChangeListener.onRefresh();
                    }else{
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
            }
        });
    }

    public void setPageChangeListener(BackgroundAttrYY.pageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }
    public void setDataSource(ArrayList<String> dataSource) {
        // Appends rather than replaces, so calling it twice shows both lists.
        backgroundYYAdapter.addData(dataSource);
        // A copy of the adapter's full list after the append, not the list that was passed in.
        this.dataSource = new ArrayList<>(backgroundYYAdapter.getData());
    }

    public void setCallback(CallbackUtils callback) {
        this.callback = callback;
    }

    /**
     * The only way besides load-more to change the counter, for example to set it back after a
     * refresh.
     */
    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public RecyclerView getRvBackgroundYyRecyclerView() {
        return rvBackgroundYyRecyclerView;
    }

    private BackgroundYYAdapter backgroundYYAdapter;

    public BackgroundYYAdapter getBackgroundYYAdapter() {
        return backgroundYYAdapter;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    public void updateData(ArrayList<String> data) {
        if (dataSource == null){
            dataSource = new ArrayList<>();
        }
        dataSource.addAll(data);
        backgroundYYAdapter.addData(data);
        // Redraws the whole grid after the append.
        backgroundYYAdapter.notifyDataSetChanged();
    }
}
