/*
 * Pages a fixed list of fragments and titles page i with the string resource at mTitles[i], so
 * mTitles must hold at least as many ids as there are fragments.
 */
package com.telrovex.app.module.home.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class HomeFragmentAdapter extends FragmentStatePagerAdapter {
    ArrayList<Fragment> fragmentList;
    int[] mTitles;
   Context context;
    public HomeFragmentAdapter(Context context, FragmentManager fm, ArrayList<Fragment> fragmentList, int[] mTitles) {
        super(fm);
        this.fragmentList = fragmentList;
        this.mTitles = mTitles;
        this.context=context;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(mTitles[position]);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of an exception.
        return fragmentList == null ? 0 : fragmentList.size();
    }
}
