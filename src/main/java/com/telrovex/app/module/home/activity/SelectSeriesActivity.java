/*
 * Lets the user pick a device series, which is stored through SharePreUtil together with a
 * matching theme. On a first run the screen then opens MainActivity; otherwise it just closes. A
 * stored series id of 0 means nothing has been chosen yet: initViews uses it to show skip instead
 * of back, and onSelectSeries uses it to choose where to go next. Each clickable view maps to a
 * fixed series number that is passed to onSelectSeries.
 */
package com.telrovex.app.module.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.module.MainActivity;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.sdk.utils.LogUtils;

public class SelectSeriesActivity extends BaseActivity {


    private static final String TAG = "ssa";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    @BindView( R.id.tv_break_title)
    TextView tvBreakTitle;

    @Override
    protected void initViews() {
        tvBreakTitle.setText(R.string.choose_machine);
        //如果是第一次打开界面  则显示跳过
        if (SharePreUtil.getSeriesId() == 0) {
            tvSkip.setVisibility(View.VISIBLE);
            ivBack.setVisibility(View.GONE);
        }else {
            tvSkip.setVisibility(View.GONE);
            ivBack.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_select_series;
    }

    @Override
    protected void initData() {

    }


    @Override
    protected int getShowStatusBarRootID() {
        return R.id.cl_root;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.i("test",className);
    }

    /**
     * The numbers handed to onSelectSeries run from 1 to 9, one per tile, and none is 0, so any
     * choice ends the first-run state.
     */
    @OnClick({R.id.iv_back, R.id.tv_skip, R.id.ll_50_series, R.id.iv_famil_qmxx, R.id.ll_66_series,
            R.id.ll_80_series, R.id.tv_library, R.id.my, R.id.ll_210e_series, R.id.iv_m4, R.id.iv_p70})
    public void onViewClicked(View view) {
        // tv_skip falls through into the ll_50_series case, so skipping behaves exactly like
        // choosing series 1.
        switch (view.getId()) {
            case R.id.tv_skip:
            case R.id.ll_50_series:
                onSelectSeries(1);
                break;
            case R.id.iv_famil_qmxx:
                onSelectSeries(9);
                break;
            case R.id.ll_66_series:
                onSelectSeries(2);
                break;
            case R.id.ll_80_series:
                onSelectSeries(3);
                break;
            case R.id.tv_library:
                onSelectSeries(4);
                break;
            case R.id.my:
                onSelectSeries(5);
                break;
            case R.id.ll_210e_series:
                onSelectSeries(6);
                break;
            case R.id.iv_m4:
                onSelectSeries(7);
                break;
            // Back closes the screen without saving a series or setting a result.
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(this);
                break;
            case R.id.iv_p70:
                onSelectSeries(8);
                break;
        }

    }


    /**
     *
     * @param seriesId 设备系列
     */
    private void onSelectSeries(int seriesId) {
        // The old value is read before saving so the first-run check below still sees it; for
        // example, stored 0 and a tap on ll_80_series saves 3 but still opens MainActivity.
        int series = SharePreUtil.getSeriesId();
        if (seriesId != series) {
            SharePreUtil.setSeries(seriesId);
            // Only series 7 and 6 get their own themes; every other series, including 1 from skip,
            // resets to AppTheme.
            if (seriesId == 7) {
                SharePreUtil.setTheme(R.style.Q1Theme);
            }else if (seriesId == 6){
                SharePreUtil.setTheme(R.style.YYTheme);
            }else{
                SharePreUtil.setTheme(R.style.AppTheme);
            }
            // RESULT_OK is set only when the series actually changed; choosing the current series
            // again finishes without setting a result here.
            setResult(RESULT_OK, new Intent());
        }
        if (series == 0) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("type_data", 0);
            startActivity(intent);
            // Finishing after starting MainActivity keeps the picker from staying behind it on the
            // back stack.
            FinishActivityManager.getManager().finishActivity(this);
        }else {
            //直接结束当前的界面
            FinishActivityManager.getManager().finishActivity(this);
        }
    }


}
