/*
 * Feeds a ViewPager of template lists from a caller-owned fragment list, one page per element.
 * Each tab title is read at the same position of a parallel title list, and both lists are kept by
 * reference as given.
 */
package com.telrovex.app.module.template.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * One template list page per leaf classification; mTitles gives each page's tab title and needs
 * at least as many entries as fragmentList. The context is not needed, the titles are text.
 */
public class TemplateFragmentAdapter extends FragmentStatePagerAdapter {
    private final List<? extends Fragment> fragmentList;
    private final List<String> mTitles;

    public TemplateFragmentAdapter(Context context, FragmentManager fm, List<? extends Fragment> fragmentList, List<String> mTitles) {
        super(fm);
        this.fragmentList = fragmentList;
        this.mTitles = mTitles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list reports zero pages, so the pager requests no items or titles.
        return fragmentList == null ? 0 : fragmentList.size();
    }
}
