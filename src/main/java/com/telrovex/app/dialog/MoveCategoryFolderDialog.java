/*
 * Shows a bottom sheet of folder names and reports the folder the user confirms. The constructor
 * stores the list and the callback, setOriginalFolder may preset the highlighted index, and
 * onCreate binds the layout and wires the list, cancel and confirm buttons. currentSelectedFolder
 * is the one piece of shared state: item taps update it together with the adapter highlight, and
 * the confirm button reads it to look up the name.
 */
package com.telrovex.app.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.telrovex.app.R;
import com.telrovex.app.databinding.DialogMoveCategoryFolderBinding;
import com.telrovex.app.module.history.adapter.MoveFolderAdapter;

import java.util.List;

public class MoveCategoryFolderDialog extends BottomPopupView {
    private DialogMoveCategoryFolderBinding binding;
    private Context mContext;
    private OnSelectCategoryFolder selectedCategoryFolderCallback;//选择分类的回调
    private List<String> folderNameList;//文件夹名字列表
    /**
     * Index into folderNameList of the highlighted folder; starts at the first entry.
     */
    private int currentSelectedFolder = 0;

    public interface OnSelectCategoryFolder {
        void onSelect(String categoryName);
    }

    public MoveCategoryFolderDialog(@NonNull Context context, List<String> folderNameList,
                                    OnSelectCategoryFolder onSelectCategoryFolder) {
        super(context);
        mContext = context;
        this.folderNameList = folderNameList;
        this.selectedCategoryFolderCallback = onSelectCategoryFolder;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_move_category_folder;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = DialogMoveCategoryFolderBinding.bind(getPopupImplView());
        initView();
    }

    private void initView() {
        binding.recyclerViewFolder.setLayoutManager(new LinearLayoutManager(mContext));
        MoveFolderAdapter moveFolderAdapter = new MoveFolderAdapter(R.layout.item_move_folder, folderNameList);
        // The starting highlight is read here only once, so setOriginalFolder must run before the
        // popup is first created for the highlight to show it; later calls only change what
        // confirm returns.
        moveFolderAdapter.setSelectedPosition(currentSelectedFolder);
        binding.recyclerViewFolder.setAdapter(moveFolderAdapter);
        binding.tvLeft.setOnClickListener(v -> dismiss());
        moveFolderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                currentSelectedFolder = position;
                moveFolderAdapter.setSelectedPosition(currentSelectedFolder);
            }
        });
        binding.tvRight.setOnClickListener(v -> {
            // The callback receives the name at the stored index; the popup is dismissed whether
            // or not the callback fires.
            if (selectedCategoryFolderCallback != null && currentSelectedFolder != -1) {
                selectedCategoryFolderCallback.onSelect(folderNameList.get(currentSelectedFolder));
            }
            dismiss();
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Maps -1 to 0, so -1 highlights the first folder while 3 stays 3.
     */
    public void setOriginalFolder(int folderPosition) {
        currentSelectedFolder = folderPosition == -1 ? 0 : folderPosition;
    }
}
