/*
 * Hosts A4 template list pages in a ViewPager2 whose page set depends on the app theme. The
 * tattoo-machine theme gets a single page for module 3 and hides the group selector, while other
 * themes get pages for modules 2 and 1, switched by radio buttons because swiping is disabled.
 */
package com.telrovex.app.module.a4print.fragment;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.telrovex.app.R;
import com.telrovex.app.base.VBBaseFragment;
import com.telrovex.app.databinding.FragmentTemplaetA4Binding;
import com.telrovex.app.uitls.SharePreUtil;

import java.util.ArrayList;
import java.util.List;

public class TemplateA4Fragment extends VBBaseFragment<FragmentTemplaetA4Binding> {
    /**
     * All three page fragments are created when this fragment is constructed, and the pager
     * adapter returns these same instances rather than building new ones.
     */
    private A4TemplateListFragment studyFragment = A4TemplateListFragment.newInstance(2);
    private A4TemplateListFragment workFragment = A4TemplateListFragment.newInstance(1);
    private A4TemplateListFragment piercingFragment = A4TemplateListFragment.newInstance(3);
    private List<Fragment> fragments;

    public static TemplateA4Fragment newInstance() {
        return new TemplateA4Fragment();
    }

    @Override
    protected FragmentTemplaetA4Binding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentTemplaetA4Binding.inflate(inflater,container, false);
    }

    @Override
    protected void initViews() {
        fragments = new ArrayList<>();
        // The page order set here fixes the indexes that the radio buttons use below: 0 for module
        // 2 and 1 for module 1.
        if(SharePreUtil.getTheme() == R.style.TattooMachineTheme){
            fragments.add(piercingFragment);
            binding.rlTemplateGroup.setVisibility(View.GONE);
        }else{
            fragments.add(studyFragment);
            fragments.add(workFragment);
        }

        binding.vpTemplate.setAdapter(new FragmentStateAdapter(this){

            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }
            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });
        // Swiping is turned off, so the radio group is the only way to change pages.
        binding.vpTemplate.setUserInputEnabled(false);
        binding.rgTemplateGroup.setOnCheckedChangeListener((radioGroup, index)->{
            switch(index){
                // The checked button is shown in bold and the other in the default face, to mark
                // the current page.
                case R.id.rbStudy:
                    binding.vpTemplate.setCurrentItem(0);
                    binding.rbStudy.setTypeface(Typeface.DEFAULT_BOLD);
                    binding.rbWorking.setTypeface(Typeface.DEFAULT);

                    break;
                case R.id.rbWorking:
                    binding.vpTemplate.setCurrentItem(1);
                    binding.rbStudy.setTypeface(Typeface.DEFAULT);
                    binding.rbWorking.setTypeface(Typeface.DEFAULT_BOLD);

                    break;
                default:
                    break;
            }
        });
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_templaet_a4;
    }

    @Override
    protected void initData() {

    }
}
