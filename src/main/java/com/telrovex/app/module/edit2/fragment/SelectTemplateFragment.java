/*
 * Shows a paged two-column grid of label templates (private ones when the position is 0, public
 * ones otherwise) and passes a tapped template to the host's callback. A refresh sets pageNumber
 * to 1, clears the adapter and requests page 1; load-more raises pageNumber and requests the next
 * page. Results come back through the view model's items LiveData: page 1 replaces the grid and
 * later pages are appended. When the host panel's checked button is selected, each batch is first
 * narrowed to templates whose size equals the width and height set on this fragment. The fragment
 * is handed to the view model as its LoadMoreCallback, and a failed load rolls pageNumber back.
 */
package com.telrovex.app.module.edit2.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.databinding.SelectTemplateFragmentBinding;
import com.telrovex.app.module.edit2.adapter.SelectTemplateAdapter;
import com.telrovex.app.module.edit2.listener.LoadMoreCallback;
import com.telrovex.app.module.edit2.newlabel.GridSpacingItemDecoration;
import com.telrovex.app.module.edit2.viewmodel.SelectTemplateViewModel;
import com.telrovex.app.module.home.bean.TemplateGet;
import com.telrovex.app.uitls.CallbackUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectTemplateFragment extends Fragment implements LoadMoreCallback {
    private static final String ARG_PARAM1 = "param1";
    /**
     * Page last requested: 1 makes the next result replace the grid, a higher value makes it
     * append.
     */
    private int pageNumber = 1;
    private SelectTemplateFragmentBinding mBinding;
    private SelectTemplateViewModel viewModel;
    private SelectTemplateAdapter selectTemplateAdapter;
    /**
     * 0 selects private templates, any other value selects public ones (see getTemplateList).
     */
    private int mPosition;

    private CallbackUtils callbackUtils;

    /**
     * Host panel searched for R.id.btn_checked to decide whether to filter; null only when the
     * no-argument constructor is used.
     */
    private final View llSelectTemplate;

    public SelectTemplateFragment() {
        // Leaves callback and panel null, which onCreate treats as a restored copy to remove.
        this(null, 0, null);
    }

    public SelectTemplateFragment(CallbackUtils callbackUtils, int param1, View view) {
        this.mPosition = param1;
        this.callbackUtils = callbackUtils;
        this.llSelectTemplate = view; // 初始化视图对象

    }

    /**
     * Width and height are sent with every template request and used by filterDataBeans, so set
     * them before a refresh for them to take effect.
     */
    public void setWidth(String width) {
        this.width = width;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public SelectTemplateViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Usable only after onCreateView, because mBinding is null until then.
     */
    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return mBinding.selectTemplateSwipe;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A copy the system restored has neither panel nor callback: it is dropped, so the pager
        // shows the host's own fragment again.
        if (llSelectTemplate == null) {
            getParentFragmentManager().beginTransaction().remove(this).commit();
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        //这里是给databinding加载一个xml布局
        mBinding = DataBindingUtil.inflate(inflater, R.layout.select_template_fragment, container, false);
        // Scoped to this fragment, so each pager page keeps its own view model and list state.
        viewModel = new ViewModelProvider(this).get(SelectTemplateViewModel.class);
        selectTemplateAdapter = new SelectTemplateAdapter(getActivity());
        viewModel.initializeParameters(this, mBinding.selectTemplateSwipe, selectTemplateAdapter);
        mBinding.selectTemplateSwipe.setColorSchemeColors(Color.parseColor("#FF18C35E"), Color.parseColor("#ffe1e1e1"));
        //给布局绑定ViewModel
        mBinding.setViewModel(viewModel);
        mBinding.setLifecycleOwner(SelectTemplateFragment.this);
        initView(mBinding.rvRecyclerViewSelectTemplate);
        return mBinding.getRoot();
    }

    private void initView(RecyclerView recyclerView) {
        // 设置GridLayoutManager
        recyclerView.setLayoutManager(new GridLayoutManager( getContext(),2 ));
        int spanCount = 2; // 列数

        // 设置间距
        int horizontalSpacing = getResources().getDimensionPixelSize(R.dimen._15dp); // 水平间距
        int verticalSpacing = getResources().getDimensionPixelSize(R.dimen._12dp); // 垂直间距
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, horizontalSpacing, verticalSpacing, true)); //为每个项目之间添加间距。

        recyclerView.setAdapter(selectTemplateAdapter);
        // 刷新中、无数据或请求中时拦截触摸
        recyclerView.setOnTouchListener((v, event) -> mBinding.selectTemplateSwipe.isRefreshing() || selectTemplateAdapter.getData().isEmpty() || viewModel.isRequest);
        selectTemplateAdapter.setOnItemClickListener((adapter, view, position) -> {
            // refreshData may just have emptied the adapter, so a tap during refresh could point
            // at a removed position.
            if (mBinding.selectTemplateSwipe.isRefreshing()) return;

            TemplateGet.DataBean selectTemplateObject = selectTemplateAdapter.getItem(position);
            if (callbackUtils != null) {
                callbackUtils.onCallback(true, selectTemplateObject);
            }
        });
        selectTemplateAdapter.setOnLoadMoreListener(() -> {
            // Offline, load-more ends without raising pageNumber, so no page is skipped.
            if(!HttpUtil.isNetworkConnected(getContext())) {
                selectTemplateAdapter.loadMoreEnd();
                return;
            }
            // Pre-increment makes the request ask for the next page, and pageNumber records it;
            // onLoadMoreFail undoes this.
            getTemplateList( mPosition,++pageNumber);
        }, recyclerView);
        mBinding.selectTemplateSwipe.setOnRefreshListener(() -> {
            refreshData();
        });
        viewModel.getItems().observe(getViewLifecycleOwner(), dataBeans -> {
            // An empty batch means no more pages; on page 1 the grid stays as refreshData cleared
            // it.
            if (dataBeans.size() == 0) {
                selectTemplateAdapter.loadMoreEnd();
                return;
            }

            // 选中时只保留与当前宽高一致的模版
            if (llSelectTemplate.findViewById(R.id.btn_checked).isSelected()) {
                // Filters the list in place; a batch narrowed to nothing is still set or added
                // instead of ending load-more.
                filterDataBeans(dataBeans);
            }

            // Example: a refresh leaves pageNumber at 1 and calls setNewData; after one load-more
            // it is 2 and calls addData.
            if (pageNumber == 1) {
                selectTemplateAdapter.setNewData(dataBeans);
                selectTemplateAdapter.loadMoreComplete();

            } else {
                selectTemplateAdapter.addData(dataBeans);
                selectTemplateAdapter.loadMoreComplete();
            }

        });

    }

    String width = "";
    String height = "";
    /**
     * Keeps items whose parsed width and height equal this fragment's; for example, fields "50"
     * and "30" keep a bean with "50.0" and "30", since both parse to the same floats. An item
     * whose values do not parse is dropped with a log, and if this fragment's own width or height
     * does not parse, every item is dropped.
     */
    public void filterDataBeans(List<TemplateGet.DataBean> dataBeans) {
        List<TemplateGet.DataBean> filteredDataBeans = new ArrayList<>();
        for (TemplateGet.DataBean dataBean : dataBeans) {
            try {
                float beanWidth = Float.parseFloat(dataBean.getWidth());
                float beanHeight = Float.parseFloat(dataBean.getHeight());
                float widthFloat = Float.parseFloat(width);
                float heightFloat = Float.parseFloat(height);
                if (widthFloat == beanWidth && beanHeight == heightFloat) {
                    filteredDataBeans.add(dataBean);
                }
            } catch (NumberFormatException e) {
                Log.e("TAG", "Error parsing width or height: " + e.getMessage());
            }
        }
        // Changes the caller's list in place, so the observer goes on with the narrowed list.
        dataBeans.clear();
        dataBeans.addAll(filteredDataBeans);
    }


    private void getTemplateList(int position, int pageNumber) {
        if (position==0){
            viewModel.getPrivateTemplateList(pageNumber, width, height);
        }else{
            viewModel.getPublicTemplateList(pageNumber, width,height); // 公共模版
        }
    }

    @Override
    public void onResume() {

        super.onResume();
        // Every return to the fragment reloads from page 1.
        refreshData();
    }

    public void refreshData() {
        pageNumber = 1;
        selectTemplateAdapter.getData().clear();
        selectTemplateAdapter.notifyDataSetChanged();
        // setRefreshing does not call the refresh listener, so the request is made directly below;
        // the spinner also makes the touch listener block input.
        mBinding.selectTemplateSwipe.setRefreshing(true); // 手动显示刷新状态
        getTemplateList( mPosition, pageNumber);
    }

    @Override
    public void onLoadMoreComplete() {
        selectTemplateAdapter.loadMoreComplete();
    }

    @Override
    public void onLoadMoreEnd() {
        selectTemplateAdapter.loadMoreEnd();
    }

    @Override
    public void onLoadMoreFail() {
        // Steps back so the next load-more asks for the same page again, never going below 1.
        if (pageNumber > 1) {
            pageNumber--;
        }
        selectTemplateAdapter.loadMoreFail();
    }
}
