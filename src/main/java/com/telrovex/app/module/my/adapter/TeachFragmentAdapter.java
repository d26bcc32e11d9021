/*
 * Hands all its arguments to TemplateFragmentAdapter unchanged. Keep fragmentList and titles in
 * the same order, since each tab takes its title from the same index.
 */
package com.telrovex.app.module.my.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.telrovex.app.module.template.adapter.TemplateFragmentAdapter;

import java.util.List;

/**
 * The tutorial tabs (software, hardware, common problems), each titled from titles at the same
 * index.
 */
public class TeachFragmentAdapter extends TemplateFragmentAdapter {

    public TeachFragmentAdapter(Context context, FragmentManager fm, List<Fragment> fragmentList, List<String> titles) {
        super(context, fm, fragmentList, titles);
    }
}
