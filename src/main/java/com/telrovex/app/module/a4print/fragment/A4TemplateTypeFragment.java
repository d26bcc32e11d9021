/*
 * Shows a paged two-column grid of templates for one category id, loaded through a ViewModel. The
 * observer either replaces the list (page 1) or appends to it, and sets the load-more state. It
 * also appends each item's path to imagesPath, in the same order as the adapter's data. A tap
 * opens the preview screen with that whole path list and the tapped position. mPage is shared by
 * load-more, pull-to-refresh and the rollback after a failure.
 */
package com.telrovex.app.module.a4print.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.telrovex.app.R;
import com.telrovex.app.base.VBBaseFragment;
import com.telrovex.app.databinding.FragmentA4TemplateTypeBinding;
import com.telrovex.app.module.a4print.activity.A4TemplatePreviewActivity;
import com.telrovex.app.module.a4print.adapter.A4TemplateTypeAdapter;
import com.telrovex.app.module.a4print.fragment.viewmodel.A4TemplateTypeViewModel;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;

import java.util.ArrayList;

public class A4TemplateTypeFragment extends VBBaseFragment<FragmentA4TemplateTypeBinding> {

    private A4TemplateTypeViewModel mViewModel;
    private static final String ARG_PARAM1 = "param1";
    /**
     * Page numbers start at 1. The page goes up before a load-more, back to 1 on refresh, and down
     * by one after a failed page.
     */
    private int mPage = 1;
    /**
     * The id is set only in lazyLoad, and load-more and refresh both reuse it.
     */
    private String id;
    private A4TemplateTypeAdapter mAdapter;
    private boolean hasLoaded = false;
    private boolean isViewCreated = false;

    /**
     * Runs parallel to the adapter's data, so a grid position indexes the matching path.
     */
    private ArrayList<String> imagesPath = new ArrayList<>();

    /**
     * The category id is stored under ARG_PARAM1 and the module type under "module_type"; lazyLoad
     * and the item click read them back.
     */
    public static A4TemplateTypeFragment newInstance(String id, int module_type) {
        A4TemplateTypeFragment fragment = new A4TemplateTypeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, id);
        args.putInt("module_type", module_type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragmentA4TemplateTypeBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentA4TemplateTypeBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {

        isViewCreated = true;

        mViewModel = new ViewModelProvider(this).get(A4TemplateTypeViewModel.class);

        mAdapter = new A4TemplateTypeAdapter();
        mAdapter.setEmptyView(R.layout.listview_empty_view, binding.recyclerView);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.recyclerView.setAdapter(mAdapter);

        mViewModel.getTemplateList().observe(getViewLifecycleOwner(), result -> {
            // The refresh spinner stops on both success and failure.
            binding.swipeRefreshLayout.setRefreshing(false);

            if (result.isSuccess) {
                if (mPage == 1) {
                    mAdapter.setNewData(result.data);
                    // Clearing the paths here, before the loop below refills them, keeps a refresh
                    // from duplicating entries.
                    imagesPath.clear();
                } else {
                    mAdapter.addData(result.data);
                }
                if (result.isLastPage) {
                    mAdapter.loadMoreEnd(); // 最后一页
                } else {
                    mAdapter.loadMoreComplete(); // 加载完成，等待下一页
                }
            } else {
                TubeToast.show(result.errorMsg);
                // Rolling the page back makes the next load-more request the same page again: if
                // page 3 fails, mPage becomes 2, and the retry asks for 3.
                if (mPage > 1) {
                    mPage--;
                }
                mAdapter.loadMoreFail(); // 显示失败，可点击重试
            }

            // Page 1 with 10 items and then page 2 with 10 items give 20 paths, so tapped position
            // 12 maps to the thirteenth path.
            if(result.isSuccess && null != result.data){
                for(int i = 0;i < result.data.size();i++){
                    imagesPath.add(result.data.get(i).getPath());
                }
            }

        });


        lazyLoad();

    }

    @Override
    protected void initData() {

        // The page is incremented before the request, so a failure must undo it, which the
        // observer does.
        mAdapter.setOnLoadMoreListener(() -> {
            mPage++;
            mViewModel.loadTemplateList(id,mPage);
        }, binding.recyclerView);

        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // A refresh goes back to page 1, and the paths are cleared when page 1 arrives, so the
            // list is rebuilt from scratch.
            mPage = 1;
            mViewModel.loadTemplateList(id,mPage);

        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {

            Intent intent = new Intent(getContext(), A4TemplatePreviewActivity.class);
            // The full path list and the tapped index are sent together, so the preview can start
            // at that item.
            intent.putStringArrayListExtra("images_path",imagesPath);
            intent.putExtra("module_type",getArguments().getInt("module_type"));
            intent.putExtra("position",position);
            startActivity(intent);
        });

    }

    // 控制懒加载触发与执行
    private void lazyLoad() {
        // This runs once per instance, and it is also the only place the category id is read from
        // the arguments.
        if (!hasLoaded && isViewCreated && getUserVisibleHint()) {
            hasLoaded = true;

            // 调用 ViewModel 加载数据
            this.id = getArguments().getString(ARG_PARAM1);
            mViewModel.loadTemplateList(id,mPage);

        }
    }

    // Fragment 可见性变化时调用（适用于 ViewPager 或 Fragment 显示时）
    @Override
    public void onResume() {
        super.onResume();
        lazyLoad(); // 再次尝试加载（可能首次 onViewCreated 后已加载完）
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_a4_template_type;
    }


}
