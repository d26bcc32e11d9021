/*
 * Shows saved A4 label templates or recent print history as a two-column grid, loaded through
 * `SaveTemplateViewModel` LiveData. `refreshData` runs on each resume and picks the loader from
 * `moduleType` and `templateType`, and the observer set in `initData` pushes each result into the
 * adapter. A tapped item is passed to its target activity through a static `setLabelA4` call
 * before the activity is started, and the item's template type goes along as the module type
 * extra.
 */
package com.telrovex.app.module.a4print.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ResourceUtils;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.telrovex.app.R;
import com.telrovex.app.base.VBBaseFragment;
import com.telrovex.app.databinding.FragmentSaveTemplateBinding;
import com.telrovex.app.module.a4print.activity.A4PrintBatchEditActivity;
import com.telrovex.app.module.a4print.activity.A4PrintLabelEditActivity;
import com.telrovex.app.module.a4print.activity.PrintA4Activity;
import com.telrovex.app.module.a4print.adapter.SavePrintTemplateAdapter;
import com.telrovex.app.module.a4print.fragment.viewmodel.SaveTemplateViewModel;
import com.telrovex.app.module.tubeprinter.database.bean.LabelA4Db;
import com.telrovex.app.uitls.DpUtil;
import com.telrovex.app.uitls.SharePreUtil;

import java.util.List;

public class SaveTemplateFragment extends VBBaseFragment<FragmentSaveTemplateBinding> {
    public static final int MY_SAVE = 0;
    public static final int RECENTLY_PRINT = 1;
    /**
     * Defaults to the stored current module type, or 2 if none is stored; the value is read when
     * the fragment is constructed and `setModuleType` can override it.
     */
    private int moduleType = SharePreUtil.getInt("currentModuleType",2);
    /**
     * Starts at 0, which equals `MY_SAVE`; a value of -1 makes `refreshData` load nothing.
     */
    private int templateType;
    private SaveTemplateViewModel viewModel;
    private SavePrintTemplateAdapter savePrintTemplateAdapter;

    public void setModuleType(int moduleType) {
        this.moduleType = moduleType;
    }
    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }
    /**
     * Returns whatever the adapter currently holds, so it relies on `initViews` having created the
     * adapter.
     */
    public List<LabelA4Db> getSavePrintTemplateData() {
        return savePrintTemplateAdapter.getData();
    }
    public static SaveTemplateFragment newInstance() {
        return new SaveTemplateFragment();
    }
    @Override
    protected FragmentSaveTemplateBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentSaveTemplateBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {
        viewModel = new ViewModelProvider(this).get(SaveTemplateViewModel.class);
        savePrintTemplateAdapter = new SavePrintTemplateAdapter(getLifecycleActivity(), R.layout.save_template_list, false);
        View emptyView = LayoutInflater.from(getLifecycleActivity()).inflate(R.layout.listview_empty_view, binding.recyclerView, false);
        emptyView.findViewById(R.id.emptyView).setBackground(ResourceUtils.getDrawable(R.color.page_grey));
        savePrintTemplateAdapter.setEmptyView(emptyView);
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, DpUtil.dip2px(getLifecycleActivity(),13), false));
        binding.recyclerView.setAdapter(savePrintTemplateAdapter);
        savePrintTemplateAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            LabelA4Db labelA4Db = savePrintTemplateAdapter.getItem(i);
            Intent intent = null;
            // Saved templates open an editor: `printType` 0 goes to the label editor, and any
            // other value goes to the batch editor with the preview image path.
            if (templateType == 0) {
                if (labelA4Db.printType == 0) {
                    A4PrintLabelEditActivity.setLabelA4(labelA4Db);
                    intent = new Intent(getLifecycleActivity(), A4PrintLabelEditActivity.class);
                } else {
                    A4PrintBatchEditActivity.setLabelA4(labelA4Db);
                    intent = new Intent(getLifecycleActivity(), A4PrintBatchEditActivity.class);
                    intent.putExtra("labelA4Path", labelA4Db.previewImage);
                }
            } else {
                // Print history opens the print screen only for `saveType` 1; any other item
                // leaves `intent` null and the tap is ignored.
                if (labelA4Db.saveType == 1) {
                    PrintA4Activity.setLabelA4(labelA4Db);
                    intent = new Intent(getLifecycleActivity(), PrintA4Activity.class);
                }
            }
            if (intent == null) {
                return;
            }
            intent.putExtra("module_type",labelA4Db.getTemplateType());
            startActivity(intent);
        });

    }
    @Override
    protected void initData() {
        // The fragment itself is the lifecycle owner, so updates arrive only while it is active.
        viewModel.getLabelA4DbList().observe(this, labelA4Dbs -> {
            savePrintTemplateAdapter.setNewData(labelA4Dbs);
        });
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_save_template;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }
    public void refreshData() {
        // Guards against calls made before `initViews` has created the ViewModel.
        if (viewModel == null) return;
        if (templateType == -1) return;

        // Only module types 1, 2 and 3 load data; any other value leaves the grid unchanged. Any
        // `templateType` other than `MY_SAVE` is treated as print history.
        switch (moduleType) {
            case 2:
                if (templateType == MY_SAVE) {
                    viewModel.loadLabelA4DbList(2);
                } else {
                    viewModel.loadPrintHistoryList(2);
                }
                break;
            case 1:
                if (templateType == MY_SAVE) {
                    viewModel.loadLabelA4DbList(1);
                } else {
                    viewModel.loadPrintHistoryList(1);
                }
                break;
            case 3:
                if (templateType == MY_SAVE) {
                    viewModel.loadLabelA4DbList(3);
                } else {
                    viewModel.loadPrintHistoryList(3);
                }
        }
    }
}
