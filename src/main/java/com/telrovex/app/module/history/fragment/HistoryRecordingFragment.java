/*
 * Hosts a two-tab history screen with print history at index 0 and print-and-save at index 1. A
 * ViewPager of child fragments is kept in step with a two-button RadioGroup, and a shared header
 * label toggles management mode next to a search icon. initViews registers with EventBus and
 * builds the tabs, and onDestroy unregisters. Whenever a tab becomes current, the label is rebuilt
 * from that child's isAdministration flag and the search icon is shown or hidden for that tab.
 * Header taps are forwarded to the current child, and its answer decides the label.
 */
package com.telrovex.app.module.history.fragment;

import android.content.Intent;
import android.graphics.Typeface;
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
import com.telrovex.app.base.BaseFragment;
import com.telrovex.app.module.home.activity.SearchLabelActivity;
import com.telrovex.app.module.home.adapter.HomeViewPager;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.EventMessage;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.sdk.utils.LogUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HistoryRecordingFragment extends BaseFragment {

    @BindView(R.id.tv_administration)
    TextView tvAdministration;
    @BindView(R.id.vp_view_pager)
    ViewPager vpViewPager;
    @BindView(R.id.rb_history_button1)
    RadioButton rbHistoryButton1;
    @BindView(R.id.rb_history_button2)
    RadioButton rbHistoryButton2;
    @BindView(R.id.rg_history_group)
    RadioGroup rgHistoryGroup;
    @BindView(R.id.iv_search_label)
    ImageView ivSearchLabel;

    /**
     * The order is relied on: index 0 is cast to PrintHistoryFragment and index 1 to
     * PrintAndSaveFragment below, so reordering this list breaks those casts.
     */
    private ArrayList<Fragment> fragments;

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_history_recording;
    }

    @Override
    protected void initViews() {
        // Registration is undone in onDestroy; EventBus rejects a subscriber with no @Subscribe
        // method, which onGetResult supplies.
        EventBus.getDefault().register(this);
        initTab();
    }

    private void initTab() {
        fragments = new ArrayList<>();
        PrintHistoryFragment printHistoryFragment = new PrintHistoryFragment();
        // Only the first child gets a reference back to this fragment.
        printHistoryFragment.setFatherFragment(this);
        fragments.add(printHistoryFragment);
        PrintAndSaveFragment printAndSaveFragment = new PrintAndSaveFragment();
        fragments.add(printAndSaveFragment);
        // The child fragment manager nests the pages under this fragment's lifecycle.
        HomeViewPager homeViewPager = new HomeViewPager(getChildFragmentManager(), fragments);
        vpViewPager.setAdapter(homeViewPager);
        rgHistoryGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                // Any id other than button 1 maps to page 1, so the group is treated as exactly
                // two choices.
                vpViewPager.setCurrentItem(checkId == R.id.rb_history_button1 ? 0 : 1);
                if (checkId == R.id.rb_history_button1) {
                    rbHistoryButton1.setTypeface(Typeface.DEFAULT_BOLD);
                    rbHistoryButton2.setTypeface(Typeface.DEFAULT);

                    // The label reads "complete" while this tab's child is in administration mode
                    // and "management" otherwise, so switching tabs shows each tab's own mode.
                    if (((PrintHistoryFragment) fragments.get(0)).isAdministration) {
                        tvAdministration.setText(R.string.complete);
                    } else {
                        tvAdministration.setText(R.string.management);
                    }

                    ivSearchLabel.setVisibility(View.GONE);
                } else {
                    rbHistoryButton1.setTypeface(Typeface.DEFAULT);
                    rbHistoryButton2.setTypeface(Typeface.DEFAULT_BOLD);

                    if (((PrintAndSaveFragment) fragments.get(1)).isAdministration) {
                        tvAdministration.setText(R.string.complete);
                    } else {
                        tvAdministration.setText(R.string.management);
                    }

                    // The search icon appears only on the second tab, and only when AppUtil
                    // reports the special machine theme.
                    if (AppUtil.isSpecialMachineTheme()) {
                        ivSearchLabel.setVisibility(View.VISIBLE);
                    } else {
                        ivSearchLabel.setVisibility(View.GONE);
                    }
                }
            }
        });

        vpViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes update the radio buttons, and checked buttons set the page, so the two
                // listeners keep each other in step.
                rgHistoryGroup.check(position == 0 ? R.id.rb_history_button1 : R.id.rb_history_button2);

                if (position == 0) {
                    if (((PrintHistoryFragment) fragments.get(0)).isAdministration) {
                        tvAdministration.setText(R.string.complete);
                    } else {
                        tvAdministration.setText(R.string.management);
                    }

                    ivSearchLabel.setVisibility(View.GONE);
                } else {
                    if (((PrintAndSaveFragment) fragments.get(1)).isAdministration) {
                        tvAdministration.setText(R.string.complete);
                    } else {
                        tvAdministration.setText(R.string.management);
                    }

                    // On this path the icon depends on the stored theme equalling AppTheme, not on
                    // the AppUtil check used in the radio listener.
                    if (SharePreUtil.getTheme() == R.style.AppTheme) {
                        ivSearchLabel.setVisibility(View.VISIBLE);
                    } else {
                        ivSearchLabel.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Opens on the print-history tab.
        vpViewPager.setCurrentItem(0);
    }

    @Override
    protected void initData() {
        LogUtils.i("test", "HistoryRecordingFragment");
    }

    /**
     * Exposes the shared header label to other code.
     */
    public TextView getTvAdministration() {
        return tvAdministration;
    }

    /**
     * Changes only the label, not either child's isAdministration flag.
     */
    public void resetManagementState() {
        tvAdministration.setText(R.string.management);
    }

    @OnClick({R.id.tv_administration, R.id.iv_search_label})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_administration:
                // The checked radio button, not the ViewPager position, picks which child handles
                // the tap.
                if (rgHistoryGroup.getCheckedRadioButtonId() == R.id.rb_history_button1) {
                    // A true result from editList() here, or from isEditList() on the second tab,
                    // shows "complete". Otherwise a CLEAR_CHECK_STATE_ACTION message with code 1
                    // and empty extras goes to every subscriber, and the label returns to
                    // "management".
                    if (((PrintHistoryFragment) fragments.get(0)).editList()) {
                        tvAdministration.setText(R.string.complete);
                    } else {
                        EventBus.getDefault().post(new EventMessage(1, "CLEAR_CHECK_STATE_ACTION", "", ""));
                        tvAdministration.setText(R.string.management);
                    }
                } else {
                    if (((PrintAndSaveFragment) fragments.get(1)).isEditList()) {
                        tvAdministration.setText(R.string.complete);
                    } else {
                        EventBus.getDefault().post(new EventMessage(1, "CLEAR_CHECK_STATE_ACTION", "", ""));
                        tvAdministration.setText(R.string.management);
                    }
                }
                break;
            case R.id.iv_search_label:
                Intent intent = new Intent(getLifecycleActivity(), SearchLabelActivity.class);
                // Type 0 is passed to the search screen under the "search_label_type" extra.
                intent.putExtra("search_label_type", 0);
                startActivity(intent);
                break;

        }
    }

    /**
     * Receives EventMessage posts on the main thread, including the CLEAR_CHECK_STATE_ACTION this
     * fragment posts, and does nothing with them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetResult(EventMessage event) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops EventBus from delivering to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
