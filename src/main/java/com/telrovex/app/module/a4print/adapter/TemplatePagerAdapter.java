/*
 * Supplies ViewPager2 with one A4TemplateTypeFragment per classification in the list, so the page
 * count follows the list size. Each page gets its classification id as a string and the module
 * type given at construction, which every page receives unchanged.
 */
package com.telrovex.app.module.a4print.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.telrovex.app.module.a4print.bean.A4TemplateClassification;
import com.telrovex.app.module.a4print.fragment.A4TemplateTypeFragment;

import java.util.List;

public class TemplatePagerAdapter extends FragmentStateAdapter {
    private final List<A4TemplateClassification> tabTitles;

    private final int module_type ;
    public TemplatePagerAdapter(FragmentActivity fa, @NonNull List<A4TemplateClassification> titles,int mType) {
        super(fa);
        this.tabTitles = titles;
        this.module_type = mType;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // 返回对应 Tab 的 Fragment
        return A4TemplateTypeFragment.newInstance(tabTitles.get(position).getId()+"",module_type);
    }

    @Override
    public int getItemCount() {
        return tabTitles.size();
    }
}
