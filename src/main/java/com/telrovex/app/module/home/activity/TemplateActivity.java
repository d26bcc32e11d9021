/*
 * Shows the templates of one classification as tabs. The classification arrives as JSON in the
 * "data" extra; its name becomes the title, and each leaf under its first child becomes a
 * TemplateListFragment tab that is given its classification id and the current machine index. A
 * machine-type dialog maps the chosen option to a machine index and passes it to every tab through
 * refreshListData. initView builds the dialog before the tabs, so defaultIndex is already set when
 * the fragment arguments are written.
 */
package com.telrovex.app.module.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.telrovex.app.R;
import com.telrovex.app.base.StaticVariable;
import com.telrovex.app.base.activity.BKBaseActivity;
import com.telrovex.app.dialog.RadioUtilDialog;
import com.telrovex.app.module.template.adapter.TemplateFragmentAdapter;
import com.telrovex.app.module.template.bean.TemplateClassificationGet;
import com.telrovex.app.module.template.fragment.TemplateListFragment;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.view.NoScrollViewPager;
import com.telrovex.sdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class TemplateActivity extends BKBaseActivity {

    private static final String TAG = "TemplateActivity";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vp_view_pager)
    NoScrollViewPager vpViewPager;
    @BindView(R.id.st_tab_layout)
    SlidingTabLayout stTabLayout;
    @BindView(R.id.tv_machine_type)
    TextView tvMachineType;
    @BindView(R.id.ll_machine_type)
    LinearLayout llMachineType;

    /**
     * Built in initApplicableModels; the click handler checks for null before showing it.
     */
    private RadioUtilDialog radioUtilDialog;
    /** 默认索引 */
    int defaultIndex = 0;
    /**
     * One fragment per tab; stays null until initTabLayout runs, and the dialog callback checks
     * for that.
     */
    private ArrayList<TemplateListFragment> fragments;

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.iv_back, R.id.iv_search_template, R.id.ll_machine_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(this);
                break;
            case R.id.iv_search_template:
                Intent intent = new Intent(getActivity(), SearchLabelActivity.class);
                // Opens label search with search_label_type 1.
                intent.putExtra("search_label_type", 1);
                startActivity(intent);
                break;
            case R.id.ll_machine_type: //适用机型
                if (null != radioUtilDialog)
                    radioUtilDialog.show();
                break;
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_template;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        String datastr = getIntent().getStringExtra("data");
        LogUtils.e(TAG, "TemplateActivity data:" + datastr);
        TemplateClassificationGet.DataBean datas = gson.fromJson(datastr, TemplateClassificationGet.DataBean.class);
        // The machine-type row is hidden, although its dialog is still created below.
        llMachineType.setVisibility(View.GONE);
        initApplicableModels();
        if (datas != null) {
            tvTitle.setText(datas.getClassification_name());
            if (datas.getChildren() != null && datas.getChildren().size() > 0) {
                // Only the leaves under the first child become tabs; any other children are
                // ignored.
                if (datas.getChildren().get(0).getChildren() != null){
                    initTabLayout(datas.getChildren().get(0).getChildren());
                }
            }
        }
    }

    /**
     * 适用机型
     */
    private void initApplicableModels() {
        ArrayList<String> list = new ArrayList<>();
        // Option 0 is "all", so dialog option i corresponds to machine list entry i - 1.
        list.add(getString(R.string.all));
        for (int i = 0; i < StaticVariable.getMachineTypeList().size(); i++) {
            list.add(StaticVariable.getMachineTypeList().get(i).getName());
        }
        defaultIndex = 0;
        tvMachineType.setText(R.string.all);
        radioUtilDialog = new RadioUtilDialog(this, getString(R.string.machine_type), 0, list, new RadioUtilDialog.OnOptionsSelect() {
            @Override
            public void onOptionsSelect(int options) {
                // Any option other than 0 is resolved by looking up its display name in
                // StaticVariable and taking that model's index.
                if (options == 0) {
                    defaultIndex = 0;
                }else {
                    defaultIndex = StaticVariable.getModelBase(list.get(options)).getIndex();
                }
                tvMachineType.setText(list.get(options));
                // Every tab is refreshed with the new index, not just the visible one.
                if (fragments != null && fragments.size() > 0) {
                    for (int i = 0; i < fragments.size(); i++) {
                        fragments.get(i).refreshListData(defaultIndex);
                    }
                }
            }
        });
    }

    private void initTabLayout(List<TemplateClassificationGet.DataBean.ChildrenBeanX.ChildrenBean> lsit) {
        if (lsit == null) return;
        fragments = new ArrayList<>();
        ArrayList<String> mTitles = new ArrayList<>();
        for (int i = 0; i < lsit.size(); i++) {
            TemplateClassificationGet.DataBean.ChildrenBeanX.ChildrenBean bean = lsit.get(i);
            mTitles.add(bean.getClassification_name());
            TemplateListFragment fragment = new TemplateListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("data", bean.getClassification_id());
            // Records the machine index in force when the tabs are built, which is 0 after
            // initApplicableModels.
            bundle.putInt("machineId", defaultIndex);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        TemplateFragmentAdapter mAdapter = new TemplateFragmentAdapter(getActivity(), getSupportFragmentManager(), fragments, mTitles);
        vpViewPager.setAdapter(mAdapter);
        // Keeps every tab page alive once created instead of destroying off-screen ones.
        vpViewPager.setOffscreenPageLimit(Integer.MAX_VALUE);
        //ViewPager绑定TabLayout
        stTabLayout.setViewPager(vpViewPager);
        vpViewPager.setCurrentItem(0);
    }
}
