/*
 * Shows the list of countries and regions read from the bundled country.json asset and returns the
 * one the user taps to the screen that opened it. The asset is parsed with Gson into the adapter's
 * backing list once, when the view is set up. A tap puts the row's index into the result as the
 * "position" extra, sets result code 333 and closes the screen. The index only means something to
 * a caller that parses the same asset in the same order, as RegisterActivity does.
 */
package com.telrovex.app.module.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.telrovex.app.R;
import com.telrovex.app.base.activity.BKBaseActivity;
import com.telrovex.app.module.login.adapter.NationalRegionAdapter;
import com.telrovex.app.module.login.bean.NationalRegion;
import com.telrovex.app.uitls.AssetsReader;
import com.telrovex.app.uitls.DpUtil;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.RecycleViewDivider;

import java.util.ArrayList;

public class NationalRegionActivity extends BKBaseActivity {

    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;

    /**
     * Backing list handed to the adapter; it is filled once in initRecyclerView and stays empty
     * when the asset text is empty, so the list then shows no rows.
     */
    ArrayList<NationalRegion> nationalRegions = new ArrayList<>();

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_national_region;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvBreakTitle.setText(getString(R.string.national_region));
        initRecyclerView();
    }

    private void initRecyclerView() {
        String json = AssetsReader.getFromAssets(getActivity(), "country.json");
        // An empty asset string skips parsing entirely, leaving the list empty instead of handing
        // blank text to Gson.
        if (!TextUtils.isEmpty(json)) {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // NationalRegion objects rather than generic maps.
            ArrayList<NationalRegion> list = gson.fromJson(json, new TypeToken<ArrayList<NationalRegion>>() {
            }.getType());
            nationalRegions.addAll(list);
        }
        NationalRegionAdapter nationalRegionAdapter = new NationalRegionAdapter(this, nationalRegions);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        rvRecyclerView.setAdapter(nationalRegionAdapter);
        // Draws a thin light-grey divider between rows, sized from the _0_5dp dimension resource.
        rvRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, DpUtil.dip2px(this, getResources().getDimension(R.dimen._0_5dp)), 0xEFEFEF));
        nationalRegionAdapter.setItemClikListener(new NationalRegionAdapter.OnItemClikListener() {
            @Override
            public void onItemClik(View convertView, int position) {
                // Only the row index is returned, not the region itself; the caller looks the
                // entry up again in its own parsed copy of country.json.
                Intent returnIntent = new Intent();
                returnIntent.putExtra("position", position);
                // Result code 333 is what RegisterActivity checks, together with its request code
                // 222, before it reads the extra.
                setResult(333, returnIntent);
                FinishActivityManager.getManager().finishActivity(NationalRegionActivity.this);
            }

            @Override
            public void onItemLongClik(View convertView, int position) {
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            FinishActivityManager.getManager().finishActivity(this);
        }
    }
}
