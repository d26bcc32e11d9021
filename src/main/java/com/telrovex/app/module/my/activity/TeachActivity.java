/*
 * Shows a help screen with three tabs: software instructions, hardware instructions and common
 * problems. Each tab is a fragment in a ViewPager linked to a SlidingTabLayout. A machine-type row
 * opens a picker filled with model names from StaticVariable. The preselected model is taken from
 * the Bluetooth name when the printer is connected, or from the stored machine name otherwise, cut
 * at its first underscore. Picking a model sends the model's index to both instruction fragments
 * and its series id to the common-problem fragment. initView builds the tabs before the picker
 * because the picker's callback uses the fragment fields that the tabs create.
 */
package com.telrovex.app.module.my.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.telrovex.app.R;
import com.telrovex.app.base.StaticVariable;
import com.telrovex.app.base.activity.BKBaseActivity;
import com.telrovex.app.dialog.RadioUtilDialog;
import com.telrovex.app.module.my.adapter.TeachFragmentAdapter;
import com.telrovex.app.module.my.fragment.CommonProblemFragment;
import com.telrovex.app.module.my.fragment.HardwareInstructionsFragment;
import com.telrovex.app.module.my.fragment.SoftwareInstructionsFragment;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.sdk.PrinterInstance;
import com.telrovex.sdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 使用说明
 */
public class TeachActivity extends BKBaseActivity {
    private static final String TAG = "TeachActivity";

    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    @BindView(R.id.st_tab_layout)
    SlidingTabLayout stTabLayout;
    @BindView(R.id.vp_view_pager)
    ViewPager vpViewPager;
    @BindView(R.id.tv_machine_type)
    TextView tvMachineType;
    /**
     * initTabLayout creates these, and the picker callback later calls refreshData on them.
     */
    private SoftwareInstructionsFragment softwareInstructionsFragment;
    private HardwareInstructionsFragment hardwareInstructionsFragment;
    private CommonProblemFragment commonproblemFragment;
    /**
     * Stays null if initApplicableModels throws, which is why the click handler checks it before
     * calling show.
     */
    private RadioUtilDialog radioUtilDialog;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_teach;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvBreakTitle.setText(getString(R.string.teach));
        // The tabs must be created before the picker, whose callback refreshes their fragments.
        initTabLayout();
        initApplicableModels();
        LogUtils.i("test", "TeachActivity");
    }

    //初始化适用机型
    private void initApplicableModels() {
        // Any exception, for example from the model list or a null stored name, is logged and the
        // picker is left uncreated, so tapping the machine-type row then does nothing.
        try {
            ArrayList<String> list = new ArrayList<>();
            String machineName;
            // The names keep StaticVariable's order, so a picker option number is also the
            // position in this list.
            for (int i = 0; i < StaticVariable.getMachineTypeList().size(); i++) {
                list.add(StaticVariable.getMachineTypeList().get(i).getName());
            }
            if (PrinterInstance.getInstance().isConnected()) {
                machineName = SharePreUtil.getBluetoothName();
            } else {
                machineName = SharePreUtil.getMachineName();
            }
            // Example: "M1_A2" has its underscore at 3, so the name becomes "M1". A name with no
            // underscore (-1) or one starting with "_" (0) is kept whole.
            int position = machineName.indexOf('_');
            if (position > 0) {
                machineName = machineName.substring(0, position);
            }
            // The result is -1 when no model name matches exactly, and it is passed as the
            // picker's initial selection.
            int index = findMachineIndex(machineName, list);
            // The label shows the trimmed name even when no model in the list matches it.
            tvMachineType.setText(machineName);
            radioUtilDialog = new RadioUtilDialog(TeachActivity.this, getString(R.string.machine_type), index, list, new RadioUtilDialog.OnOptionsSelect() {
                @Override
                public void onOptionsSelect(int options1) {
                    // The chosen name is looked up to get its model. Its series id goes to the
                    // common-problem tab, and its index goes to both instruction tabs.
                    int modelId = StaticVariable.getModelBase(list.get(options1)).getSeriesId();
                    int index = StaticVariable.getModelBase(list.get(options1)).getIndex();
                    tvMachineType.setText(list.get(options1));
                    softwareInstructionsFragment.refreshData(index);
                    hardwareInstructionsFragment.refreshData(index);
                    commonproblemFragment.refreshData(modelId);
                }
            });

        } catch (Exception e) {
            LogUtils.e(TAG, "initApplicableModels e:" + e);
        }
    }

    //初始化tab
    private void initTabLayout() {
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();

        // 软件说明 0
        titles.add(getString(R.string.software_instructions));
        softwareInstructionsFragment = new SoftwareInstructionsFragment();
        fragmentList.add(softwareInstructionsFragment);

        // 硬件说明 1
        titles.add(getString(R.string.hardware_instructions));
        hardwareInstructionsFragment = new HardwareInstructionsFragment();
        fragmentList.add(hardwareInstructionsFragment);

        // 常见问题 2
        titles.add(getString(R.string.common_problem));
        commonproblemFragment = new CommonProblemFragment();
        fragmentList.add(commonproblemFragment);

        TeachFragmentAdapter fragmentPageAdapter = new TeachFragmentAdapter(TeachActivity.this, getSupportFragmentManager(), fragmentList, titles);
        vpViewPager.setAdapter(fragmentPageAdapter);
        // With only three pages, this limit keeps every fragment page alive once it has been
        // created, rather than tearing down pages that are off screen.
        vpViewPager.setOffscreenPageLimit(Integer.MAX_VALUE);
        stTabLayout.setViewPager(vpViewPager);
        vpViewPager.setCurrentItem(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 默认显示的Fragment
        stTabLayout.setCurrentTab(0);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home action finishes the activity through the manager, and super is still called for
        // every item.
        switch (item.getItemId()) {
            case android.R.id.home:
                FinishActivityManager.getManager().finishActivity(TeachActivity.this);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.iv_back, R.id.ll_machine_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(this);
                break;
            // Opens the picker only if initApplicableModels managed to build it.
            case R.id.ll_machine_type:
                if (radioUtilDialog != null) {
                    radioUtilDialog.show();
                }
                break;
        }
    }


    /**
     * Searches the list in order, is case-sensitive, and returns the first exact match. It returns
     * -1 when nothing matches or the list is empty.
     */
    private int findMachineIndex(String machineName, List<String> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(machineName)) {
                return i;
            }
        }
        return -1;
    }
}
