/*
 * Shows two history lists as swipeable pages: a print-history fragment at index 0 and a
 * print-and-save fragment at index 1, with a radio group acting as tabs. The radio group and the
 * ViewPager drive each other, since checking a tab moves the pager and a page change checks the
 * matching tab. Both paths refresh a shared management label from the visible fragment's
 * isAdministration flag. Tapping the label calls the visible fragment's edit method, and the
 * boolean it returns picks carry-out or management. The fragments list is built in initView, so
 * every handler assumes initTab has already run.
 */
package com.telrovex.app.module.edit2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrovex.app.R;
import com.telrovex.app.base.activity.BKBaseActivity;
import com.telrovex.app.module.history.fragment.PrintAndSaveFragment;
import com.telrovex.app.module.history.fragment.PrintHistoryFragment;
import com.telrovex.app.module.home.activity.SearchLabelActivity;
import com.telrovex.app.module.home.adapter.HomeViewPager;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.sdk.utils.LogUtils;

import java.util.ArrayList;

public class HistoricalRecordsActivityYY extends BKBaseActivity {
    @BindView(R.id.vp_view_pager)
    ViewPager vpViewPager;
    @BindView(R.id.rg_history_group)
    RadioGroup rgHistoryGroup;
    @BindView(R.id.rb_history_button2)
    RadioButton rbHistoryButton2;
    @BindView(R.id.tv_administration)
    TextView tvAdministration;
      @BindView(R.id.iv_search_label)
    ImageView ivSearchLabel;
     /**
      * Public and static, and overwritten on every initTab call from the NewActivityYY intent
      * extra. It is null when the extra is absent, and the value outlives this activity instance.
      */
     public static   String  newActivityYY;
    /**
     * The order is fixed. The handlers below always cast index 0 to PrintHistoryFragment and index
     * 1 to PrintAndSaveFragment, so reordering the adds would make those casts throw.
     */
    private ArrayList<Fragment> fragments;


    @Override
    protected void initView(Bundle savedInstanceState) {
        initTab();
    }

    private void initTab() {
        newActivityYY=getIntent().getStringExtra("NewActivityYY");
        fragments = new ArrayList<>();
        PrintHistoryFragment printHistoryFragment = new PrintHistoryFragment();
        // Each fragment receives this activity as its parent before it is handed to the adapter.
        printHistoryFragment.setFatherActivity(this);
        fragments.add(printHistoryFragment);
        PrintAndSaveFragment printAndSaveFragment = new PrintAndSaveFragment();
        printAndSaveFragment.setFatherActivity(this);
        fragments.add(printAndSaveFragment);

        HomeViewPager mPagerAdapter = new HomeViewPager(getSupportFragmentManager(), fragments);
        vpViewPager.setAdapter(mPagerAdapter);


        rgHistoryGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than rb_history_button1 maps to page 1, so a third button
                // added to the group would also open page 1.
                vpViewPager.setCurrentItem(checkedId == R.id.rb_history_button1 ? 0 : 1);
                if (checkedId == R.id.rb_history_button1) {
                    // For example, if the print-history fragment is already in edit mode,
                    // switching back to its tab shows carry_out; otherwise it shows management.
                    if (((PrintHistoryFragment) fragments.get(0)).isAdministration) {
                        tvAdministration.setText(R.string.carry_out);
                    } else {
                        tvAdministration.setText(R.string.management);
                    }
                    // Both branches hide the search icon, so it stays gone after any tab change.
                    ivSearchLabel.setVisibility(View.GONE);
                } else {
                    if (((PrintAndSaveFragment)fragments.get(1)).isAdministration) {
                        tvAdministration.setText(R.string.carry_out);
                    } else {
                            tvAdministration.setText(R.string.management);
                       }
                    ivSearchLabel.setVisibility(View.GONE);
                }
            }
        });
        vpViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tabs in step with swipes. Checking the tab here also fires the radio
                // listener above, which sets the label the same way and requests the page already
                // shown.
                rgHistoryGroup.check(position == 0 ? R.id.rb_history_button1 : R.id.rb_history_button2);
                if (position == 0) {
                    if (((PrintHistoryFragment) fragments.get(0)).isAdministration) {
                        tvAdministration.setText(R.string.carry_out);
                    } else {
                        tvAdministration.setText(R.string.management);
                    }
                    ivSearchLabel.setVisibility(View.GONE);

                } else {
                    if (((PrintAndSaveFragment)fragments.get(1)).isAdministration) {
                        tvAdministration.setText(R.string.carry_out);
                    } else {
                        tvAdministration.setText(R.string.management);
                    }
                    ivSearchLabel.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Starts on the print-history page.
        vpViewPager.setCurrentItem(0);
    }

    @Override
    protected void initData() {
        // No data is loaded here; all setup happens in initView through initTab.
        LogUtils.i("test", "HistoricalRecordsActivityYY");
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_historical_records_yy;
    }


    /**
     * Puts the label back to management without changing either fragment's edit state, so the
     * caller has to keep the two in agreement.
     */
    public void resetManagementState() {
        tvAdministration.setText(R.string.management);
    }

    @OnClick({R.id.iv_back, R.id.iv_search_label, R.id.tv_administration})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Closes through FinishActivityManager rather than calling finish() directly.
                FinishActivityManager.getManager().finishActivity(this);
                break;
            case R.id.iv_search_label:
                Intent intent = new Intent(this.getActivity(), SearchLabelActivity.class);
                intent.putExtra("search_label_type", 0);
                startActivity(intent);
                break;
            case R.id.tv_administration:
                // The checked tab, not the pager position, decides which fragment is called. The
                // boolean returned by editList() or isEditList() picks the label: true gives
                // carry_out and false gives management.
                if (rgHistoryGroup.getCheckedRadioButtonId() == R.id.rb_history_button1) {
                    if (((PrintHistoryFragment) fragments.get(0)).editList()) {
                        tvAdministration.setText(R.string.carry_out);
                    } else {
                        tvAdministration.setText(R.string.management);
                    }
                } else {
                    if (((PrintAndSaveFragment) fragments.get(1)).isEditList()) {
                        tvAdministration.setText(R.string.carry_out);
                    } else {
                        tvAdministration.setText(R.string.management);
                    }
                }
                break;
        }
    }

    @Override
    protected void doRecycle() {
        super.doRecycle();
    }

}
