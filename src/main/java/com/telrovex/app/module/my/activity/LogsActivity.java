/*
 * Lists the .txt files in the Puty folder at the root of external storage and lets the user open
 * one or clear the folder. initData scans the folder into a list of numbered name maps and hands
 * that list to LogsAdapter. A tap resolves the row's name against the scanned folder and starts
 * LogDetailsActivity with the file's absolute path. The title bar's settings text becomes the
 * clean action, which deletes files on its second tap and then rescans. The folder, the raw
 * listing and the row list live in fields shared by the scan, the click handler and the clean
 * step.
 */
package com.telrovex.app.module.my.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrovex.app.R;
import com.telrovex.app.base.activity.BKBaseActivity;
import com.telrovex.app.module.my.adapter.LogsAdapter;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.DpUtil;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.RecycleViewDivider;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LogsActivity extends BKBaseActivity {

    @BindView(R.id.logs_list)
    RecyclerView recyclerView;
    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    @BindView(R.id.tv_break_settings)
    TextView tvSettings;

    private String path = "";
    /**
     * Folder set by GetData and reused by the click handler and by clean; while it is null, clean
     * deletes nothing.
     */
    private File file = null;
    /**
     * Taps on the clean action since the last deletion; the second tap triggers it.
     */
    private int ClickCount = 0;
    private List<Map<String,Object>> data = null;
    private LogsAdapter adapter = null;
    /**
     * Raw folder listing from the last scan or clean, including non-.txt entries; the click
     * handler only opens a file when it is non-empty.
     */
    private File[] files = null;

    @Override
    protected void initView(Bundle onSaveInstance) {
        tvBreakTitle.setText(getString(R.string.title_logs));
        tvSettings.setText(getString(R.string.title_clean));
        tvSettings.setVisibility(View.VISIBLE);
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_logs;
    }

    @OnClick({R.id.iv_back, R.id.tv_break_settings})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(this);
                break;
            case R.id.tv_break_settings:
                clean();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {
        GetData();
        initAdapter();
    }

    /**
     * Rebuilds data from the folder: only names ending in .txt become rows, numbered from 1 in
     * listing order, so a.txt, b.log, c.txt give rows 1 a.txt and 2 c.txt. listFiles returns null
     * when the folder is missing, which leaves an empty list.
     */
    private void GetData(){
        if(data != null) data.clear();

        String root = Environment.getExternalStorageDirectory() + "/";
        file = new File(root + "Puty");
        file.exists();
        files = file.listFiles();

        data = new ArrayList<Map<String,Object>>();
        if(files != null && files.length > 0) {
            int count = 0;
            for (File f : files) {
                if(f.getName().endsWith(".txt")) {
                    count++;
                    Map<String,Object> map = new HashMap<>();
                    map.put("count",count);
                    map.put("name",f.getName());
                    data.add(map);
                }
            }
        }
    }

    private void initAdapter(){
        adapter = new LogsAdapter(data);
        // Divider 1dp thick, converted to pixels, in light grey between rows.
        recyclerView.addItemDecoration(new RecycleViewDivider(this,0,DpUtil.dip2px(this,1.0F), Color.parseColor("#E5E5E5")));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new LogsAdapter.OnItemClickListener() {
            @Override
            public void onItemClik(View v, int position) {
                if(files != null && files.length > 0 && data != null && position < data.size()) {
                    // The list only holds .txt files, so resolve the clicked entry by its name
                    String path = new File(file, (String) data.get(position).get("name")).getAbsolutePath();
                    Intent intent = new Intent(LogsActivity.this, LogDetailsActivity.class);
                    intent.putExtra("path", path);
                    startActivity(intent);
                }
            }

            @Override
            public void onItemLongClik(View v, int position) {
                // A long press only shows the row's position as a toast.
                TubeToast.show(position + "");
            }
        });
    }

    /**
     * Needs two taps: the first only raises the counter, the second deletes every plain file in
     * the folder, not just .txt files and never subfolders, shows a toast, resets the counter and
     * rescans the list.
     */
    private void clean(){
        ClickCount++;
        if(ClickCount > 1) {
            if (file != null) {
                files = file.listFiles();
                if(files != null) {
                    for (File f : files) {
                        if (!f.isDirectory()) f.delete();
                    }
                }
            }
            TubeToast.show(getString(R.string.title_clean));
            ClickCount = 0;
            if(adapter != null){
                GetData();
                adapter.notifyDataSetChanged();
            }
        }
    }
}
