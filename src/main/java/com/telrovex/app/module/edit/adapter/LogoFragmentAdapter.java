/*
 * Pages one LogoListFragment per logo classification and titles each page with the classification
 * name at the same index. FragmentStatePagerAdapter lets off-screen pages be destroyed with their
 * state saved. The two-argument constructor leaves both lists null, so there are zero pages until
 * setData runs and the pager is notified.
 */
package com.telrovex.app.module.edit.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.telrovex.app.module.edit.bean.LogoClassificationGet;
import com.telrovex.app.module.edit.fragment.LogoListFragment;

import java.util.ArrayList;
import java.util.List;

public class LogoFragmentAdapter extends FragmentStatePagerAdapter {

    Context context;

    /**
     * Index i here pairs with index i in mTitles.
     */
    ArrayList<LogoListFragment> fragmentList = null;
    List<LogoClassificationGet.DataBean> mTitles = null;

    public LogoFragmentAdapter(Context context, FragmentManager fm,
                               ArrayList<LogoListFragment> _fragmentList,
                               List<LogoClassificationGet.DataBean> _mTitles) {
        super(fm);
        fragmentList = _fragmentList;
        mTitles = _mTitles;
        this.context = context;
    }

    public void setData(ArrayList<LogoListFragment> _fragmentList,
                        List<LogoClassificationGet.DataBean> _mTitles) {
        fragmentList = _fragmentList;
        // Replaces the references only; notifyDataSetChanged must follow so the pager rereads
        // getCount.
        mTitles = _mTitles;
    }

    public LogoFragmentAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // List.get throws IndexOutOfBoundsException if mTitles is shorter than the page count.
        return mTitles.get(position).getClassification_name();
    }


    @Override
    public int getCount() {
        // A null list yields zero pages instead of an exception.
        return (fragmentList == null) ? 0 : fragmentList.size();
    }
}
