/*
 * Keeps one FileBean list that both the loader and the adapter use. loadFiles refills it from
 * LocalFileTool.readFile and notifies the adapter, and the adapter reads it for every row and
 * every click. Loading runs once from initData and again on each pull-down, and the refresh
 * indicator is ended in the same callback. A click hands the chosen file back to the caller and
 * closes the screen.
 */
package com.telrovex.app.module.edit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrovex.app.R;
import com.telrovex.app.base.activity.VBBaseActivity;
import com.telrovex.app.databinding.ActivityLocalExcelFileBinding;
import com.telrovex.app.module.edit.bean.FileBean;
import com.telrovex.app.uitls.LocalFileTool;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the .xls/.xlsx files on the device (newest first); pulling down reloads the list. Tapping
 * one returns its "name" and "path" with RESULT_OK.
 */
public class LocalExcelFileActivity extends VBBaseActivity<ActivityLocalExcelFileBinding> {

    /**
     * Only loadFiles fills this list; the adapter keeps no copy of its own.
     */
    private final List<FileBean> files = new ArrayList<>();
    private final FileAdapter adapter = new FileAdapter();

    @Override
    protected ActivityLocalExcelFileBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityLocalExcelFileBinding.inflate(inflater);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.rvRecyclerView.setAdapter(adapter);
        // Only pull-down refresh is offered; there is no paging.
        binding.srlSmartRefreshLayout.setEnableLoadMore(false);
        binding.srlSmartRefreshLayout.setOnRefreshListener(refreshLayout -> loadFiles());
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        loadFiles();
    }

    private void loadFiles() {
        LocalFileTool.readFile(LocalFileTool.excelType, this, new LocalFileTool.IReadCallBack() {
            @Override
            public void callBack(List<FileBean> fileBeans) {
                // Old entries are cleared first, so a null result leaves an empty list rather than
                // stale rows.
                files.clear();
                if (fileBeans != null) {
                    files.addAll(fileBeans);
                }
                // The whole list was replaced, so a full data-set refresh is used.
                adapter.notifyDataSetChanged();
                binding.srlSmartRefreshLayout.finishRefresh();
            }
        });
    }

    private void select(FileBean file) {
        Intent intent = new Intent();
        intent.putExtra("name", file.getName());
        intent.putExtra("path", file.getPath());
        setResult(RESULT_OK, intent);
        finish();
    }

    private class FileAdapter extends RecyclerView.Adapter<FileAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_item_excel_list, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull final Holder holder, int position) {
            holder.tvFileName.setText(files.get(position).getName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, not captured at bind, because the row
                    // may have moved since; the bounds check skips a row that a reload has just
                    // removed.
                    int current = holder.getLayoutPosition();
                    if (current >= 0 && current < files.size()) {
                        select(files.get(current));
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return files.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final TextView tvFileName;

            Holder(View itemView) {
                super(itemView);
                tvFileName = itemView.findViewById(R.id.tv_file_name);
                // The shared row layout also has delete and login buttons, which this screen
                // hides; the null checks allow layouts that lack them.
                View delete = itemView.findViewById(R.id.btn_delete);
                if (delete != null) {
                    delete.setVisibility(View.GONE);
                }
                View login = itemView.findViewById(R.id.btn_login);
                if (login != null) {
                    login.setVisibility(View.GONE);
                }
            }
        }
    }
}
