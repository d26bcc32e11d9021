/*
 * Shows one tab's slice of a file list in a vertical RecyclerView and supports selecting, deleting
 * and opening files for A4 printing. Each instance receives the full file list and its tab type
 * through arguments and rebuilds `displayList` from `allFiles` in `applyFilter`, matching by type
 * and search keyword. The adapter is built on `displayList` itself, so every filter pass changes
 * what the adapter shows. Manage mode comes from `DocumentPrintActivity` on resume or through
 * `setManage`, and it decides whether a row tap opens printing. Selection flags live on the
 * `FileInfo` objects, and the select-all state is pushed back to the activity after each change.
 */
package com.telrovex.app.module.a4print.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telrovex.app.R;
import com.telrovex.app.base.VBBaseFragment;
import com.telrovex.app.databinding.FragmentFileListBinding;
import com.telrovex.app.module.a4print.activity.DocumentPrintActivity;
import com.telrovex.app.module.a4print.activity.PrintA4Activity;
import com.telrovex.app.module.a4print.adapter.FileListAdapter;
import com.telrovex.app.module.tubeprinter.database.bean.FileInfo;
import com.telrovex.app.module.tubeprinter.database.manager.FileInfoDbManager;

import java.util.ArrayList;
import java.util.List;

public class FileListFragment extends VBBaseFragment<FragmentFileListBinding> {
    private String fileType;
    /**
     * Full unfiltered source list; it comes from the arguments first and is replaced by a database
     * query in `refreshData`.
     */
    private List<FileInfo> allFiles;
    private FileListAdapter fileListAdapter;
    /**
     * Filtered rows shown by the adapter; this same list instance is handed to the adapter and
     * cleared and refilled on each filter pass.
     */
    private List<FileInfo> displayList = new ArrayList<>();
    private View emptyView;

    private boolean isManage;

    private static final String ARG_FILE_TYPE = "file_type";
    private static final String ARG_ALL = "all_files";
    private static final String ARG_MODULE_TYPE = "module_type";

    public FileListFragment() {}

    /**
     * Can be called before `initData` has built the adapter; the flag is still kept and applies
     * once the adapter exists.
     */
    public void setManage(boolean manage) {
        this.isManage = manage;
        if (fileListAdapter != null) {
            fileListAdapter.setManageMode(manage);
            fileListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Manage mode is read again on each resume, so changes made in the activity while this
        // page was hidden take effect here.
        if(getLifecycleActivity() instanceof DocumentPrintActivity){
            isManage = ((DocumentPrintActivity) getLifecycleActivity()).isInManageMode();
            fileListAdapter.setManageMode(isManage);
            fileListAdapter.notifyDataSetChanged();
            updateSelectAllBtn();
        }
    }

    /**
     * Marks select-all in the activity only when every visible row is selected: 3 of 3 selected
     * gives true, 2 of 3 gives false, and an empty list (0 of 0) gives false because of the
     * `selectCount > 0` check.
     */
    private void updateSelectAllBtn(){
        if (fileListAdapter!=null){
            int selectCount = 0;
            for (FileInfo fileInfo : displayList) {
                if(fileInfo.isSelected()) {
                    selectCount++;
                }
            }

            if(selectCount == displayList.size() && selectCount > 0){
                ((DocumentPrintActivity) getLifecycleActivity()).setAllSelected(true);
            }else {
                ((DocumentPrintActivity) getLifecycleActivity()).setAllSelected(false);
            }
        }
    }
    /**
     * The list is copied into an ArrayList because the Bundle stores only ArrayLists of Parcelable
     * items, so `FileInfo` must be Parcelable.
     */
    public static FileListFragment newInstance(String type, List<FileInfo> all,int module_Type) {
        FileListFragment fragment = new FileListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_FILE_TYPE, type);
        args.putParcelableArrayList(ARG_ALL, new ArrayList<>(all));
        args.putInt(ARG_MODULE_TYPE, module_Type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragmentFileListBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentFileListBinding.inflate(inflater, container, false);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_file_list;
    }

    @Override
    protected void initViews() {
        emptyView = getLayoutInflater().inflate(R.layout.listview_empty_view, null);
        // With no arguments, the tab type falls back to the localized "all" string, which makes
        // `applyFilter` accept every type.
        fileType = getArguments() != null ? getArguments().getString(ARG_FILE_TYPE) : getString(R.string.all);
        allFiles = getArguments() != null ? getArguments().getParcelableArrayList(ARG_ALL) : new ArrayList<>();
    }

    @Override
    protected void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(
                getContext(), LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        fileListAdapter = new FileListAdapter(displayList);
        binding.recyclerView.setAdapter(fileListAdapter);
        // The initial pass with an empty keyword shows every file of this tab.
        applyFilter("");

        fileListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // In manage mode, row taps do nothing, so checkbox toggles are the only interaction.
            if(!isManage){
                FileInfo item = fileListAdapter.getItem(position);
                List<String> cachedImagePaths = item.getCachedImagePaths();
                ArrayList<String> objects = new ArrayList<>();
                // When a file has no cached images, an empty path list is still sent.
                if(cachedImagePaths!=null&&cachedImagePaths.size()>0){
                    objects.addAll(cachedImagePaths);
                }
                Intent intent1 = new Intent(requireActivity(), PrintA4Activity.class);
                intent1.putStringArrayListExtra("image_paths", objects);
                intent1.putExtra("module_type",getArguments().getInt(ARG_MODULE_TYPE));
                startActivity(intent1);
            }
        });

        fileListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
           // Only the right-hand checkbox toggles selection, and each toggle updates the
           // activity's select-all state.
           if(view.getId() == R.id.cb_check_box_right){
               if(fileListAdapter.getItem(position).isSelected()){
                   fileListAdapter.getItem(position).setSelected(false);
               }else {
                   fileListAdapter.getItem(position).setSelected(true);
               }
               updateSelectAllBtn();
           }
        });
    }

    public void applyFilter(String keyword) {
        displayList.clear();
        for (FileInfo info : allFiles) {
            // The type check ignores case, but the keyword check below does not: with keyword
            // "rep", "report.pdf" matches and "Report.pdf" does not.
            boolean matchType = fileType.equals(getString(R.string.all)) || info.getTabType().equalsIgnoreCase(fileType);
            boolean matchKeyword = keyword.isEmpty() || info.getFileName().contains(keyword);
            if (matchType && matchKeyword) {
                displayList.add(info);
            }
        }

        fileListAdapter.setSearchKeyword(keyword);
        fileListAdapter.setNewData(displayList);

        // The empty view is set only when no row matches.
        if (displayList.size()==0){
            fileListAdapter.setEmptyView(emptyView);
        }
    }

    public void refreshData(String filter) {
        // 重新从数据库获取数据
        allFiles.clear();
        // The query result replaces the argument list, so this tab now filters the database
        // contents.
        allFiles = FileInfoDbManager.queryAllFileInfo();
        applyFilter(filter);
    }

    /**
     * Only visible rows are changed; rows hidden by the current filter keep their selection.
     */
    public void selectAll(boolean isSelectedAll) {
        for (FileInfo info : displayList) {
            info.setSelected(isSelectedAll);
        }
        fileListAdapter.notifyDataSetChanged();
    }

    /**
     * Only selected rows in the current filtered view are deleted; each one is removed through
     * `FileInfoDbManager`.
     */
    public void deleteSelectedFiles(){
        List<FileInfo> selectedFiles = new ArrayList<>();
        for (FileInfo info : displayList) {
            if(info.isSelected()) {
                selectedFiles.add(info);
            }
        }

        for (FileInfo info : selectedFiles) {
            FileInfoDbManager.deleteFileInfo(info);
        }
        // Reloading with an empty filter drops any search keyword that was active before the
        // delete.
        refreshData("");
    }
}
