/*
 * Hosts a tab strip and a pager of template categories for one fragment type. The category list is
 * loaded once, lazily: lazyLoad is tried from initViews and again from onResume, and it runs only
 * when the view exists, the fragment is visible and nothing has loaded yet. When the ViewModel
 * delivers the categories, setupTabs builds the titles, a pager adapter that is given the same
 * type, custom tab views and the selected-state handling.
 */
package com.telrovex.app.module.a4print.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.telrovex.app.R;
import com.telrovex.app.base.VBBaseFragment;
import com.telrovex.app.databinding.FragmentA4TemplateListBinding;
import com.telrovex.app.module.a4print.adapter.TemplatePagerAdapter;
import com.telrovex.app.module.a4print.bean.A4TemplateClassification;
import com.telrovex.app.module.a4print.fragment.viewmodel.A4TemplateListViewModel;

import java.util.ArrayList;
import java.util.List;

public class A4TemplateListFragment extends VBBaseFragment<FragmentA4TemplateListBinding> {


    private A4TemplateListViewModel mViewModel;
    private TemplatePagerAdapter mAdapter;
    /**
     * Titles are appended in category order, so index i is the title of pager page i.
     */
    private List<String> mTitles = new ArrayList<>();
    /**
     * hasLoaded makes the load run at most once per fragment instance; isViewCreated blocks the
     * load until initViews has run.
     */
    private boolean hasLoaded = false;
    private boolean isViewCreated = false;

    /**
     * The type is stored in the arguments under "fragment_type", and both lazyLoad and setupTabs
     * read it back from there.
     */
    public static A4TemplateListFragment newInstance(int params) {
        A4TemplateListFragment fragment = new A4TemplateListFragment();
        Bundle args = new Bundle();
        args.putInt("fragment_type", params);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    protected FragmentA4TemplateListBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentA4TemplateListBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {
        isViewCreated = true;

        // The ViewModel is scoped to this fragment, so each instance gets its own.
        mViewModel = new ViewModelProvider(this).get(A4TemplateListViewModel.class);

        // Observing with the view lifecycle owner stops updates once the view is destroyed, and
        // null results are ignored.
        mViewModel.getClassification().observe(getViewLifecycleOwner(), result -> {
            if (result != null) {
                setupTabs(result); // 根据分类设置标签页
            }
        });
        // 尝试加载数据（如果 Fragment 已经对用户可见）
        lazyLoad();

    }

    @Override
    protected void initData() {

    }

    // 设置 Tab 和 ViewPager 的适配器
    private void setupTabs(List<A4TemplateClassification> a4TemplateClassification) {

        // An empty category list leaves the pager without an adapter and the tab strip empty.
        if(a4TemplateClassification.size() == 0){
            return;
        }
        for(A4TemplateClassification classification : a4TemplateClassification){
            mTitles.add(classification.getClClassificationName());
        }

        mAdapter = new TemplatePagerAdapter(requireActivity(), a4TemplateClassification
                ,getArguments().getInt("fragment_type"));
        binding.viewPager.setAdapter(mAdapter);

        // The off-screen limit equals the category count, so with 5 categories all 5 pages stay
        // within range and are created at once.
        binding.viewPager.setOffscreenPageLimit(mTitles.size()); // 关键：一次性创建所有页面

        // 给 Tab 设置自定义 View 和标题文字
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
            // The view is inflated without a parent because setCustomView attaches it to the tab.
            View customView = LayoutInflater.from(requireActivity()).inflate(R.layout.item_custom_tab, null);
            TextView tabText = customView.findViewById(R.id.tab_text);
            tabText.setText(mTitles.get(position));
            tab.setCustomView(customView);
        }).attach();

// 选中状态变化（可选，也可以由 selector 处理）
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                TextView tabText = tab.getCustomView().findViewById(R.id.tab_text);
                if (tabText != null) tabText.setSelected(true);
                if (customView != null) customView.setSelected(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                TextView tabText = tab.getCustomView().findViewById(R.id.tab_text);
                if (tabText != null) tabText.setSelected(false);
                if (customView != null) customView.setSelected(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }

    // 控制懒加载触发与执行
    private void lazyLoad() {
        if (!hasLoaded && isViewCreated && getUserVisibleHint()) {
            hasLoaded = true;
            // 调用 ViewModel 加载数据
            int fragmentType = getArguments().getInt("fragment_type");
            mViewModel.loadTabTitles(fragmentType);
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
        return R.layout.fragment_a4_template_list;
    }

}
