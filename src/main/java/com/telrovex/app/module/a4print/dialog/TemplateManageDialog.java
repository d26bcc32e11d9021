/*
 * Shows a bottom popup that lists A4 label records, either saved ones or recently printed ones,
 * and lets the user select several of them and delete them. The selection is held in the adapter's
 * hashSet of local ids. The per-item checkbox, a tap on the item and the select-all box all change
 * that set, and each of them then re-syncs the select-all box by comparing the set's size with the
 * list's size. Deleting asks for confirmation first. It then removes each record's preview image
 * and content files, deletes the database row, and drops the item from the list if that row was
 * deleted.
 */
package com.telrovex.app.module.a4print.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.lxj.xpopup.core.BottomPopupView;
import com.telrovex.app.R;
import com.telrovex.app.databinding.TemplateManageDialogBinding;
import com.telrovex.app.dialog.ShowConfirmDialog;
import com.telrovex.app.module.a4print.adapter.SavePrintTemplateAdapter;
import com.telrovex.app.module.tubeprinter.database.bean.LabelA4Db;
import com.telrovex.app.module.tubeprinter.database.manager.LabelA4DbManager;
import com.telrovex.app.module.tubeprinter.utils.FileUtils;
import com.telrovex.app.uitls.DpUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TemplateManageDialog extends BottomPopupView {

    private TemplateManageDialogBinding binding;
    private SavePrintTemplateAdapter savePrintTemplateAdapter;
    private FragmentActivity activity;
    /**
     * A value of 0 shows the "my saved" title; any other value shows the "recently printed" title.
     */
    private int type;
    /**
     * This list is handed to the adapter through setNewData, and deletions later remove items
     * through the adapter's getData().
     */
    private List<LabelA4Db> data;

    private OnDeleteClickListener onDeleteClickListener;

    public TemplateManageDialog(@NonNull Context context, int type,List<LabelA4Db> data) {
        super(context);
        this.type = type;
        this.data = data;
    }
    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.template_manage_dialog;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = TemplateManageDialogBinding.bind(getPopupImplView());
        // The popup's context must be a FragmentActivity, or this cast throws ClassCastException;
        // it is used for the string lookups.
        activity = (FragmentActivity) getContext();

        // Running initView first is fine, because its click handlers only reach
        // savePrintTemplateAdapter when they are clicked, and initRecyclerView has assigned it by
        // then.
        initView();
        initRecyclerView();

    }


    private void initView() {
        if(type == 0){
            binding.tvTitle.setText(activity.getText(R.string.my_save));
        }else{
            binding.tvTitle.setText(activity.getText(R.string.recently_printed));
        }

        // The cancel button always fires onDeleteClick before dismissing, whether or not anything
        // was deleted.
        binding.tvCancel.setOnClickListener(view -> {

            if(onDeleteClickListener != null){
                onDeleteClickListener.onDeleteClick();
            }

            dismiss();
        });

        // Checking the box adds every listed local id, and because a set ignores duplicates, ids
        // that were already selected stay single. Unchecking the box clears the whole selection.
        binding.cbCheckBox.setOnClickListener(view -> {
            if(binding.cbCheckBox.isChecked()){
                for(LabelA4Db labelA4Db : savePrintTemplateAdapter.getData()){
                    savePrintTemplateAdapter.hashSet.add(labelA4Db.getLocalId());
                }
            }else{
                savePrintTemplateAdapter.hashSet.clear();
            }
            savePrintTemplateAdapter.notifyDataSetChanged();
        });

        binding.btnDelete.setOnClickListener(view -> {
            // With nothing selected, no confirmation dialog is shown.
            if(savePrintTemplateAdapter.hashSet.size() == 0){
                return;
            }
            // The message is the prompt text, then the count, then the unit text, so three
            // selected records put "3" between the two strings.
            new ShowConfirmDialog(getActivity(), "", activity.getString(R.string.do_you_want_to_delete) +
                                    savePrintTemplateAdapter.hashSet.size() + activity.
                    getString(R.string.n_tabelTile), activity.getString(R.string.cannot_be_restored), new ShowConfirmDialog.OnClickListener() {
                @Override
                public void onClickListener() {
                    // The delete must run before the clear, because deleteTemplate reads the ids
                    // from hashSet; clearing first would delete nothing.
                    deleteTemplate();
                    savePrintTemplateAdapter.hashSet.clear();
                    savePrintTemplateAdapter.notifyDataSetChanged();
                    binding.cbCheckBox.setChecked(false);
                }
            });

        });


    }

    /**
     * Resolves each selected id back to its record and skips any id that finds no record. For each
     * record it deletes the preview image and the content files, and then the database row.
     */
    private void deleteTemplate(){
        for (long localId : savePrintTemplateAdapter.hashSet) {
            LabelA4Db item = savePrintTemplateAdapter.getItem(localId);
            if (item == null) continue;

            // The preview file is removed even if the database delete below fails.
            FileUtils.deleteFile(item.previewImage);

            String content = item.getContent();
            int saveType = item.saveType;

            // For saveType 1 the content is a list of file paths separated by semicolons, so
            // "a.png;b.png" deletes two files. Any other saveType is parsed as a JSON array, and
            // only the objects that have imageUrlString lose a file.
            if (saveType == 1) {
                if (!TextUtils.isEmpty(content)) {
                    for (String path : content.split(";")) {
                        FileUtils.deleteFile(path);
                    }
                }
            } else {
                if (!TextUtils.isEmpty(content)) {
                    try {
                        JSONArray contentObjects = new JSONArray(content);
                        for (int i = 0; i < contentObjects.length(); i++) {
                            JSONObject contentObject = contentObjects.getJSONObject(i);
                            if (contentObject.has("imageUrlString")) {
                                FileUtils.deleteFile(contentObject.getString("imageUrlString"));
                            }
                        }
                    } catch (JSONException e) {
                        // When the JSON is malformed, the files deleted so far stay deleted, and
                        // the database row is still deleted below.
                        e.printStackTrace();
                    }
                }
            }

            // 删除数据库数据
            if (LabelA4DbManager.deleteLabelA4Data(item)) {
                // The item leaves the visible list only when the database delete reports success.
                savePrintTemplateAdapter.getData().remove(item);
                savePrintTemplateAdapter.notifyDataSetChanged();
            }
        }
    }


    private void initRecyclerView(){

        savePrintTemplateAdapter = new SavePrintTemplateAdapter(getContext(), R.layout.save_template_list,true);
        savePrintTemplateAdapter.setEmptyView(R.layout.listview_empty_view, binding.rvRecyclerView);
        // Adds spacing of 13 dp for two columns, including the outer edges.
        binding.rvRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2,
                DpUtil.dip2px(getActivity(), 13), true));
        binding.rvRecyclerView.setAdapter(savePrintTemplateAdapter);
        savePrintTemplateAdapter.setNewData(data);
        savePrintTemplateAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if(view.getId() == R.id.cb_check_box_right){
                if(((CheckBox)view).isChecked()){
                    savePrintTemplateAdapter.hashSet.add(savePrintTemplateAdapter.getItem(position).getLocalId());
                }else{
                    savePrintTemplateAdapter.hashSet.remove(savePrintTemplateAdapter.getItem(position).getLocalId());
                }
                // The select-all box is checked exactly when every listed record is selected, for
                // example 4 of 4, and unchecked for 3 of 4.
                binding.cbCheckBox.setChecked(savePrintTemplateAdapter.hashSet.size() == savePrintTemplateAdapter.getData().size());
            }
        });
        // A tap on the whole item toggles the same id set as the checkbox, but refreshes only this
        // row.
        savePrintTemplateAdapter.setOnItemClickListener((adapter, view, position) -> {
            long localId = savePrintTemplateAdapter.getData().get(position).getLocalId();

            if (savePrintTemplateAdapter.hashSet.contains(localId)) {
                // 如果已经被选中，则去除它
                savePrintTemplateAdapter.hashSet.remove(localId);
            } else {
                // 如果没有被选中，则添加它
                savePrintTemplateAdapter.hashSet.add(localId);
            }

            // 更新单个 Item 的显示，避免刷新整个列表
            savePrintTemplateAdapter.notifyItemChanged(position);

            // 更新全选复选框状态
            binding.cbCheckBox.setChecked(savePrintTemplateAdapter.hashSet.size() == savePrintTemplateAdapter.getData().size());

        });

    }

    public interface OnDeleteClickListener{
        void onDeleteClick();
    }


}
