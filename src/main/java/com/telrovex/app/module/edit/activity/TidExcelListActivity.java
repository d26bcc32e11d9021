/*
 * Lists template data files from ExcelUtil in a RecyclerView and lets the user open one in an
 * external spreadsheet viewer or delete it. initView builds the list once: it attaches the adapter
 * and its delete callback, sets the click listener, then loads the files. Delete and open both
 * read the adapter's own list by position, so that list is the single source shared by the
 * callbacks. The back button finishes the screen through FinishActivityManager.
 */
package com.telrovex.app.module.edit.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrovex.app.R;
import com.telrovex.app.base.activity.BKBaseActivity;
import com.telrovex.app.module.edit.adapter.TidExcelListAdapter;
import com.telrovex.app.uitls.DpUtil;
import com.telrovex.app.uitls.ExcelUtil;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.RecycleViewDivider;

import java.io.File;

public class TidExcelListActivity extends BKBaseActivity {

    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;

    /**
     * Created in initRecyclerView; the delete callback and the item click listener both index into
     * this adapter's list.
     */
    private TidExcelListAdapter tidExcelListAdapter;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_tid_excel_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        tvBreakTitle.setText(R.string.tid_file);
        initRecyclerView();

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * The list is loaded only here, from initView; onResume does not reload, so files added while
     * the screen is paused appear only when it is created again.
     */
    private void initRecyclerView() {
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        rvRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL,
                DpUtil.dip2px(this, 1.0F), 0xFFE5E5E5));
        tidExcelListAdapter = new TidExcelListAdapter(getActivity(), new TidExcelListAdapter.OnItemDeleteClickListener() {
            @Override
            public void onItemDeleteClickListener(int position) {
                // position indexes the adapter's current list.
                File file =
                        tidExcelListAdapter.getDataList().get(position);
                // The file is removed from disk first, and only a successful delete also removes
                // the row, so the list never hides a file that still exists.
                if (file.delete()) {
                    // Removal is by object, not index, and notifyDataSetChanged then rebinds the
                    // whole list so later positions shift down by one.
                    tidExcelListAdapter.getDataList().remove(file);
                    tidExcelListAdapter.notifyDataSetChanged();
                }

            }
        });
        rvRecyclerView.setAdapter(tidExcelListAdapter);
        tidExcelListAdapter.setItemClikListener(new TidExcelListAdapter.OnItemClikListener() {
            @Override
            public void onItemClik(View view, int position) {
                // ACTION_VIEW with the Excel MIME type lets any installed app that declares that
                // type handle the file; NEW_TASK starts it in its own task.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // From Android 7.0 on, file URIs must be shared through the FileProvider
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // The authority must match a provider declared as package name plus
                    // ".fileprovider"; getUriForFile throws IllegalArgumentException for a file
                    // outside that provider's configured paths.
                    Uri contentUri = FileProvider.getUriForFile(
                            getActivity(),
                            getActivity().getPackageName() + ".fileprovider",
                            tidExcelListAdapter.getDataList().get(position));
                    intent.setDataAndType(contentUri, "application/vnd.ms-excel");
                    // The read grant lets the receiving app open the content URI without storage
                    // permission of its own.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    intent.setDataAndType(Uri.fromFile(tidExcelListAdapter.getDataList().get(position)), "application/vnd.ms-excel");
                }

                // If no app can handle the file, the click has no visible effect.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No app on the device handles this file type.
                }

            }

            @Override
            public void onItemLongClik(View view, int position) {

            }
        });

        // Loaded after the adapter is attached, so addDataList fills a list that is already
        // showing.
        tidExcelListAdapter.addDataList(ExcelUtil.getTemplateDataList());


    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // Only iv_back is handled; any other id falls through to the empty default.
        switch (view.getId()) {
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(this);
                break;
            default:
                break;
        }
    }


}
