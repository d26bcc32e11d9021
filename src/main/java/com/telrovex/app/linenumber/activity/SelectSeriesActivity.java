/*
 * Screen that returns the activity_select_series layout from getLayoutId; both contract factory
 * methods return null and init has an empty body, so the class adds no behaviour of its own beyond
 * its base class.
 */
package com.telrovex.app.linenumber.activity;

import com.computybase.base.BaseActivity;
import com.telrovex.app.linenumber.contract.SelectContract;
import com.qd.testcodeobfuscation.R;

public class SelectSeriesActivity extends BaseActivity<SelectContract.View, SelectContract.Presenter> implements SelectContract.View {

    @Override
    public SelectContract.Presenter createPresenter() {
        return null;
    }

    @Override
    public SelectContract.View createView() {
        return null;
    }

    public int getLayoutId() {
        return R.layout.activity_select_series;

    }

    public void init() {

    }
}
