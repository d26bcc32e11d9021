/*
 * Feeds a ViewPager2 with one FileListFragment per tab title. Each fragment is built from its
 * title, the same shared FileInfo list and module_type. Fragments handed out by createFragment are
 * also kept in fragmentMap by position, so the host can reach them later through getFragment.
 */
package com.telrovex.app.module.a4print.adapter;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.telrovex.app.module.a4print.fragment.FileListFragment;
import com.telrovex.app.module.tubeprinter.database.bean.FileInfo;

import java.util.List;

public class FilePagerAdapter extends FragmentStateAdapter {
    private final List<String> tabTitles;
    private final List<FileInfo> fileInfoList;
    private final int module_type;

    /**
     * Holds only fragments created through this adapter instance. getFragment returns null for a
     * position not yet created, and a later createFragment for the same position replaces the
     * stored entry.
     */
    private final SparseArray<FileListFragment> fragmentMap = new SparseArray<>();

    public FilePagerAdapter(FragmentActivity fragmentActivity,
                            List<String> tabTitles,
                            List<FileInfo> fileInfoList,
                            int module_type) {
        super(fragmentActivity);
        this.tabTitles = tabTitles;
        this.fileInfoList = fileInfoList;
        this.module_type = module_type;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        FileListFragment fragment = FileListFragment.newInstance(
                tabTitles.get(position), fileInfoList, module_type);
        fragmentMap.put(position, fragment);
        return fragment;
    }

    @Override
    public int getItemCount() {
        // The page count equals the number of titles, so each page has a title.
        return tabTitles.size();
    }

    public FileListFragment getFragment(int position) {
        return fragmentMap.get(position);
    }
}
