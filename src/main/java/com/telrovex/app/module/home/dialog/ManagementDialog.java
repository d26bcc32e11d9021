/*
 * A bottom popup that lists the locally saved history label templates and lets the user select
 * several of them and delete them. onCreate binds the layout, builds the list through
 * initRecentlyPrintedData and then wires the listeners in initView. Selection is kept as template
 * ids in the adapter's public hashSet. That set is shared by the select-all box, row taps, row
 * checkboxes and the delete button. getTemplateData rebuilds the rows from the JSON strings in
 * TemplateCache, filtered by the current series and sorted by update time. The cancel button
 * notifies the owner through OnDeleteTemplates before closing.
 */
package com.telrovex.app.module.home.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lxj.xpopup.core.BottomPopupView;
import com.telrovex.app.R;
import com.telrovex.app.database.table.LabelTemplateModel;
import com.telrovex.app.database.table.TubeLabelTemplateModel;
import com.telrovex.app.databinding.ManagementDialogBinding;
import com.telrovex.app.dialog.ShowConfirmDialog;
import com.telrovex.app.module.history.adapter.PrintAndHistoryAdapter;
import com.telrovex.app.module.home.bean.TemplateGet;
import com.telrovex.app.module.home.bean.TubeTemplateInfoBean;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.ArrayUtls;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.TemplateCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * desc   : 管理弹窗
 */
public class ManagementDialog extends BottomPopupView {
    /**
     * Inflated once in initRecentlyPrintedData and reused as the adapter's empty view whenever the
     * row list reaches zero, either after a load or after a deletion.
     */
    private View emptyView;

    /**
     * Callback run by the cancel button just before the popup dismisses.
     */
    public interface OnDeleteTemplates {
        void onDeleteTemplates();
    }
    private OnDeleteTemplates onDeleteTemplates;
    /**
     * Stores only the callback, which may be null because the cancel handler checks it. Views are
     * not bound until onCreate.
     */
    public ManagementDialog(Context context ,OnDeleteTemplates onDeleteTemplates) {
        super(context);
        this.onDeleteTemplates = onDeleteTemplates;
    }


    private ManagementDialogBinding binding;
    private FragmentActivity activity;
    public Gson gson;

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binds to the view inflated from the layout returned by getImplLayoutId.
        binding = ManagementDialogBinding.bind(getPopupImplView());
        // The cast requires the constructor's context to be a FragmentActivity, otherwise it
        // throws ClassCastException.
        activity = (FragmentActivity) getContext();
        gson = new Gson();
        // Must run before initView, which dereferences printAndHistoryAdapter in its listeners and
        // only attaches item listeners if the adapter already exists.
        initRecentlyPrintedData();
        initView();
    }

    /**
     * Created in initRecentlyPrintedData. It holds both the rows (getData) and the selection set
     * (hashSet) keyed by template id.
     */
    private PrintAndHistoryAdapter printAndHistoryAdapter;

    private void initView() {
        //全选按钮
        if (AppUtil.isSpecialMachineTheme()){
            binding.cbCheckBox.setCompoundDrawablesWithIntrinsicBounds(activity.getDrawable(R.drawable.select_input_content), null, null, null);
        }else{
            binding.cbCheckBox.setCompoundDrawablesWithIntrinsicBounds(activity.getDrawable(R.drawable.select_input_content_yy), null, null, null);
        }
        //取消关闭Dialog
        binding.tvCancel.setOnClickListener(view -> {
            if (onDeleteTemplates != null) onDeleteTemplates.onDeleteTemplates();
            dismiss();
        });
        //全选
        binding.cbCheckBox.setOnClickListener(view -> {
            // A CheckBox has already toggled its state when onClick runs, so isChecked here is the
            // new state.
            if (binding.cbCheckBox.isChecked()) {
                for (int i = 0; i < printAndHistoryAdapter.getData().size(); i++) {
                    // Adds every row's id. Because it is a set, ids that were already selected are
                    // not duplicated.
                    printAndHistoryAdapter.hashSet.add(printAndHistoryAdapter.getData().get(i).getTemplate_id());
                }
                if (AppUtil.isSpecialMachineTheme()){
                    binding.cbCheckBoxText.setTextColor(activity.getColor(R.color.theme));
                }else{
                    binding.cbCheckBoxText.setTextColor(activity.getColor(R.color.theme_yy));
                }
                binding.cbCheckBoxText.setText(R.string.unselect_all);
            } else {
                printAndHistoryAdapter.hashSet.clear();
                binding.cbCheckBoxText.setTextColor(activity.getColor(R.color.default_text));
                binding.cbCheckBoxText.setText(R.string.select_all);
            }
            // A full refresh is needed because each row's checkbox is drawn from hashSet
            // membership.
            printAndHistoryAdapter.notifyDataSetChanged();
        });
        // Only false if onCreate's call order is changed.
        if (printAndHistoryAdapter != null) {
            //多选
            printAndHistoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    // Only the right-hand checkbox counts. The view has already flipped, so the
                    // set is matched to the checkbox state rather than toggled.
                    if (view.getId() == R.id.cb_check_box_right) {
                            String templateId = printAndHistoryAdapter.getData().get(position).getTemplate_id();
                            CheckBox cb = (CheckBox) view;
                            updateSelectionState(templateId, cb.isChecked());
                            updateSelectAllState();
                    }
                }
            });

            //多选
            printAndHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A tap on the row body flips membership. The checkbox view was not touched,
                    // so the list must be redrawn to show it.
                    String templateId = printAndHistoryAdapter.getData().get(position).getTemplate_id();
                    toggleSelection(templateId);
                    printAndHistoryAdapter.notifyDataSetChanged();
                    updateSelectAllState();
                }
            });
        }
        //删除
        binding.btnDelete.setOnClickListener(view -> {
            // With nothing selected, the button does nothing and no confirm dialog appears.
            if (printAndHistoryAdapter.hashSet.isEmpty()) {
                return;
            }
            // The message is built from the selection size. For example, 3 selected gives
            // do_you_want_to_delete + "3" + n_tabelTile.
            new ShowConfirmDialog(getActivity(),"", activity.getString(R.string.do_you_want_to_delete) + printAndHistoryAdapter.hashSet.size() + activity.getString(R.string.n_tabelTile),activity.getString(R.string.cannot_be_restored), new ShowConfirmDialog.OnClickListener() {
                @Override
                public void onClickListener() {
                    deleteTemplate();
                    // Resets the select-all box after deleting. Ids whose deletion failed stay in
                    // the set.
                    binding.cbCheckBox.setChecked(false);
                    binding.cbCheckBoxText.setTextColor(activity.getColor(R.color.default_text));
                    binding.cbCheckBoxText.setText(R.string.select_all);
                }
            });
        });
    }

    /**
     * Example: if the set holds "a", tapping row "a" removes it and tapping row "b" adds it.
     */
    private void toggleSelection(String templateId) {
        if (printAndHistoryAdapter.hashSet.contains(templateId)) {
            printAndHistoryAdapter.hashSet.remove(templateId);
        } else {
            printAndHistoryAdapter.hashSet.add(templateId);
        }
    }

    /**
     * Makes set membership equal the checkbox state, so repeated events with the same state have
     * no extra effect.
     */
    private void updateSelectionState(String templateId, boolean isChecked) {
        if (isChecked) {
            printAndHistoryAdapter.hashSet.add(templateId);
        } else {
            printAndHistoryAdapter.hashSet.remove(templateId);
        }
    }

    /**
     * The select-all box shows checked exactly when the selection size equals the row count. For
     * example, 4 rows with 4 selected ids gives checked and unselect_all in the theme colour,
     * while 3 of 4 gives select_all in the default colour.
     */
    private void updateSelectAllState() {
        boolean isSelectAllChecked = printAndHistoryAdapter.hashSet.size() == printAndHistoryAdapter.getData().size();
        binding.cbCheckBox.setChecked(isSelectAllChecked);
        int themeColor = AppUtil.isSpecialMachineTheme() ? activity.getColor(R.color.theme) : activity.getColor(R.color.theme_yy);
        binding.cbCheckBoxText.setTextColor(isSelectAllChecked ? themeColor : activity.getColor(R.color.default_text));
        binding.cbCheckBoxText.setText(isSelectAllChecked ? R.string.unselect_all : R.string.select_all);
    }

    /**
     * Walks the selection set and deletes each matching template from TemplateCache. On success it
     * drops the id, the row and refreshes the list. Ids with no matching row, or whose cache
     * deletion returns false, are left in the set.
     */
    private void deleteTemplate() {
        Iterator<String> iterator = printAndHistoryAdapter.hashSet.iterator();
        while (iterator.hasNext()) {
            String hashSetItem = iterator.next();
            // Looks up the row by template id through the adapter. A null result skips the id.
            TemplateGet.DataBean dataBean = printAndHistoryAdapter.getItem(hashSetItem);
            if (dataBean != null) {
                if (TemplateCache.deleteHistoryTemplateData(dataBean.getTemplate_id())) {
                    // Removing through the iterator is required; calling hashSet.remove while
                    // looping would throw ConcurrentModificationException.
                    iterator.remove();
                    printAndHistoryAdapter.getData().remove(dataBean);
                    printAndHistoryAdapter.notifyDataSetChanged();
                    // Shows the empty view as soon as the last row is deleted.
                    if (printAndHistoryAdapter.getData().size() <= 0) {
                        printAndHistoryAdapter.setEmptyView(emptyView);
                    }
                }
            }
        }
    }

    /**
     * Only delegates to BottomPopupView.
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * 初始化最近打印数据
     */
    private void initRecentlyPrintedData() {
        //添加历史数据，初始化标签模板
        emptyView = activity.getLayoutInflater().inflate(R.layout.listview_empty_view, null);
        binding.rvRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        printAndHistoryAdapter = new PrintAndHistoryAdapter(getActivity(), false, R.layout.listview_item_print_and_history, true);
        binding.rvRecyclerView.setAdapter(printAndHistoryAdapter);
        // The whole history is loaded in one pass, so paging is off.
        printAndHistoryAdapter.setEnableLoadMore(false);
        //刷新监听
        binding.srlRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload below runs on this thread straight from the cache, so the spinner is
                // stopped at once.
                binding.srlRefreshLayout.setRefreshing(false);
                getTemplateData();
            }
        });
        // Initial load when the popup is created.
        getTemplateData();
    }

    /**
     * 获取历史标签数据
     */
    private void getTemplateData() {
        // A null list leaves the current rows in place, and only the refresh and empty-view steps
        // below run.
        List<String> listHistory = TemplateCache.getHistoryTemplateDataList();
        if (listHistory != null) {
            Gson gson = new Gson();
            List<TemplateGet.DataBean> historyList = new ArrayList<>();
            for (int i = 0; i < listHistory.size(); i++) {
                TubeTemplateInfoBean templateInfoBean = new TubeTemplateInfoBean();
                LabelTemplateModel labelTemplateModel;
                // On tube or TF themes each entry is parsed as TubeLabelTemplateModel, a
                // LabelTemplateModel subtype, and its consumable and paragraph settings are copied
                // as well.
                if (AppUtil.isTubeOrTFMachineTheme()) {
                    TubeLabelTemplateModel tubeLabelTemplateModel = JSON.parseObject(listHistory.get(i), TubeLabelTemplateModel.class);
                    labelTemplateModel = tubeLabelTemplateModel;
                    templateInfoBean.setConsumablesTypeId(tubeLabelTemplateModel.getConsumablesTypeId());
                    // Integer.parseInt throws NumberFormatException for a null or non-numeric spec
                    // id, which ends the whole load.
                    templateInfoBean.setConsumablesSpecId(Integer.parseInt(tubeLabelTemplateModel.getConsumablesSpecId()));
                    templateInfoBean.setConsumablesSpec(tubeLabelTemplateModel.getConsumablesSpec());
                    templateInfoBean.setFullParagraphLength(tubeLabelTemplateModel.getFullParagraphLength());
                    templateInfoBean.setFullParagraphBlankArea(tubeLabelTemplateModel.getFullParagraphBlankArea());
                    templateInfoBean.setEffictivePrintHeight(tubeLabelTemplateModel.getEffictivePrintHeight());
                    templateInfoBean.setFontSize(tubeLabelTemplateModel.getFontSize());
                    templateInfoBean.setInstruct(tubeLabelTemplateModel.getInstruct());
                    templateInfoBean.setBlankAreaMin(tubeLabelTemplateModel.getBlankAreaMin());
                    templateInfoBean.setBlankAreaMax(tubeLabelTemplateModel.getBlankAreaMax());
                    templateInfoBean.setParagraphLengthDefault(tubeLabelTemplateModel.getParagraphLengthDefault());
                    templateInfoBean.setParagraphLengthMin(tubeLabelTemplateModel.getParagraphLengthMin());
                    templateInfoBean.setParagraphLengthMax(tubeLabelTemplateModel.getParagraphLengthMax());
                    templateInfoBean.setUpLowBlankArea(tubeLabelTemplateModel.getUpLowBlankArea());
                    templateInfoBean.setMaxConcentration(tubeLabelTemplateModel.getMaxConcentration());
                    templateInfoBean.setMinConcentration(tubeLabelTemplateModel.getMinConcentration());
                    templateInfoBean.setTemplateTubeParagraph(tubeLabelTemplateModel.getTemplateTubeParagraph());
                } else {
                    labelTemplateModel = JSON.parseObject(listHistory.get(i), LabelTemplateModel.class);
                }
                // lid becomes template_id, the key used by the selection set and by deletion.
                templateInfoBean.setTemplate_id(labelTemplateModel.getLid());
                templateInfoBean.setContent(labelTemplateModel.getContent());
                templateInfoBean.setTemplate_name(labelTemplateModel.getTemplate_name());
                templateInfoBean.setBackground_image(labelTemplateModel.getBackground_image());
                templateInfoBean.setWidth(String.valueOf(labelTemplateModel.getWidth()));
                templateInfoBean.setHeight(String.valueOf(labelTemplateModel.getHeight()));
                templateInfoBean.setSeries(labelTemplateModel.series);
                templateInfoBean.setOffset_x(labelTemplateModel.offsetX);
                templateInfoBean.setOffset_y(labelTemplateModel.offsetY);
                templateInfoBean.setPreview_image(labelTemplateModel.getPreview_image());
                templateInfoBean.setPrint_direction(labelTemplateModel.getPrint_direction());
                templateInfoBean.setPrint_speed(String.valueOf(labelTemplateModel.getPrintSpeed()));
                templateInfoBean.setPrint_concentration(String.valueOf(labelTemplateModel.getPrintDestiny()));
                templateInfoBean.setPaper_type(String.valueOf(labelTemplateModel.getPaper_type()));
                templateInfoBean.setTailDirection(String.valueOf(labelTemplateModel.getTailDirection()));
                templateInfoBean.setTailLength(String.valueOf(labelTemplateModel.getTailLength()));
                templateInfoBean.setCableLabel(labelTemplateModel.getCableLabel());
                templateInfoBean.setAdaptationModel(String.valueOf(labelTemplateModel.getAdaptation_model()));
                // Marks each row as a locally stored template.
                templateInfoBean.setLocal(true);
                templateInfoBean.setBase64(labelTemplateModel.getBase64());
                templateInfoBean.setArrayModel(labelTemplateModel.getArrayModel());
                templateInfoBean.setMirrorLabelType(labelTemplateModel.getMirrorLabelType());
                templateInfoBean.setRfidMode(labelTemplateModel.getRfidMode());
                templateInfoBean.setRfidDataMode(labelTemplateModel.getRfidDataMode());
                templateInfoBean.setRfidContent(labelTemplateModel.getRfidContent());
                templateInfoBean.setRfidDataStep(labelTemplateModel.getRfidDataStep());
                templateInfoBean.setRfidDataSourceColName(labelTemplateModel.getRfidDataSourceColName());
                templateInfoBean.settExcelState(labelTemplateModel.gettExcelState());
                templateInfoBean.settExcelName(labelTemplateModel.gettExcelName());
                templateInfoBean.settExcelContent(labelTemplateModel.gettExcelContent());
                templateInfoBean.setRfidDataSourceColIndex(labelTemplateModel.getRfidDataSourceColIndex());
                templateInfoBean.setUpdateTime(labelTemplateModel.updateTime);
                templateInfoBean.setFixedLength(labelTemplateModel.fixedLength);
                templateInfoBean.setBlankArea(labelTemplateModel.blankArea);
                templateInfoBean.setAlignment(labelTemplateModel.alignment);
                templateInfoBean.setTemplateVersion(labelTemplateModel.templateVersion);
                templateInfoBean.setConsumableIdentification(labelTemplateModel.consumableIdentification);
                templateInfoBean.setUpDownBlank(labelTemplateModel.upDownBlank);
                templateInfoBean.setLeftRightBlank(labelTemplateModel.leftRightBlank);
                // The series is a comma-separated list. The row is kept only when
                // ArrayUtls.containsValue finds the saved series id in it. A template with an
                // empty series is always kept.
                if (!TextUtils.isEmpty(templateInfoBean.getSeries())) {
                    if (ArrayUtls.containsValue(templateInfoBean.getSeries().split(","), SharePreUtil.getSeriesId())) {
                        historyList.add(templateInfoBean);
                    }
                } else {
                    historyList.add(templateInfoBean);
                }
            }
            // Compares rhs to lhs, so the newest update time comes first.
            Collections.sort(historyList, new Comparator<TemplateGet.DataBean>() {
                @Override
                public int compare(TemplateGet.DataBean lhs, TemplateGet.DataBean rhs) {
                    return rhs.getUpdateTime().compareTo(lhs.getUpdateTime());
                }
            });
            // Replaces all rows, but hashSet is not cleared, so ids selected before a refresh stay
            // selected.
            printAndHistoryAdapter.setNewData(historyList);
        }
        printAndHistoryAdapter.notifyDataSetChanged();
        binding.srlRefreshLayout.setRefreshing(false);
        // Marks the list as complete so no load-more footer asks for further pages.
        printAndHistoryAdapter.loadMoreEnd();
        if (printAndHistoryAdapter.getData().size() <= 0) {
            printAndHistoryAdapter.setEmptyView(emptyView);
        }
    }
    /**
     * Layout inflated by the popup and later bound in onCreate.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.management_dialog;
    }
}
