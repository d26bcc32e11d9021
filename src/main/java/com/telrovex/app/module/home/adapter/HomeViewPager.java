/*
 * Pages a caller-owned list. The reference is kept and not copied, so the page count follows that
 * list, and the pager sees changes only after the adapter is notified.
 */
package com.telrovex.app.module.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * Pages of a fixed fragment list, without titles. State-based, so a new adapter built with new
 * fragments (as MainActivity does after a series change) shows those fragments instead of
 * reattaching the old ones.
 */
public class HomeViewPager extends FragmentStatePagerAdapter {
    private final ArrayList<Fragment> fragmentList;

    public HomeViewPager(FragmentManager fm, ArrayList<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        // Has no bounds check. The pager asks only for positions below getCount, which reads the
        // same list.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages, so getItem is never asked for a page.
        return fragmentList == null ? 0 : fragmentList.size();
    }
}
