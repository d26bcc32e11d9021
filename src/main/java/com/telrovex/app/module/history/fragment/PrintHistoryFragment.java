/*
 * Shows the locally cached print history as a list and sends a tapped template to the matching
 * editor, to the detail screen or back to the calling activity. getTemplateData parses each cached
 * JSON string into a TubeTemplateInfoBean, keeps those matching the printer series, sorts them
 * newest first and appends them to the adapter. Because it appends, every reload path (onResume
 * and pull-to-refresh) empties the adapter first. The selection for deletion lives in the
 * adapter's hashSet of template ids, which the select-all checkbox, edit-mode item clicks, the
 * delete button and the EventBus clear message all share. The saved theme decides which screen
 * opens, and whether a HistoricalRecordsActivityYY host was set decides between starting an editor
 * and returning a result.
 */
package com.telrovex.app.module.history.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseFragment;
import com.telrovex.app.database.table.LabelTemplateModel;
import com.telrovex.app.database.table.TubeLabelTemplateModel;
import com.telrovex.app.dialog.ShowConfirmDialog;
import com.telrovex.app.module.edit.activity.NewActivity;
import com.telrovex.app.module.edit2.activity.HistoricalRecordsActivityYY;
import com.telrovex.app.module.edit2.activity.NewActivityYY;
import com.telrovex.app.module.history.adapter.PrintAndHistoryAdapter;
import com.telrovex.app.module.home.activity.TemplateDetailsActivity;
import com.telrovex.app.module.home.bean.TemplateGet;
import com.telrovex.app.module.home.bean.TubeTemplateInfoBean;
import com.telrovex.app.module.tf980s.activity.TFPrinterLabelEditActivity;
import com.telrovex.app.module.tubeprinter.activity.TubePrinterLabelEditActivity;
import com.telrovex.app.module.tubeprinter.bean.LabelTemplateInfoBean;
import com.telrovex.app.module.tubeprinter.utils.TubeUtil;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.ArrayUtls;
import com.telrovex.app.uitls.EventMessage;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.TemplateCache;
import com.telrovex.sdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PrintHistoryFragment extends BaseFragment {

    /**
     * These view references are looked up in initViews rather than injected; the generated binding
     * only wires the delete click.
     */
    RecyclerView rvRecyclerView;
    SwipeRefreshLayout srlRefreshLayout;
    CheckBox cbCheckBox;
    Button btnDelete;
    RelativeLayout rlEditList;

    /**
     * Edit (delete) mode flag flipped by editList; while true, a row click toggles that row's
     * selection instead of opening the template.
     */
    public boolean isAdministration = false;

    private PrintAndHistoryAdapter printAndHistoryAdapter;

    private HistoryRecordingFragment fatherFragment;
    /**
     * When set, choosing a template writes it back to this host as an activity result and finishes
     * the host, instead of starting an editor.
     */
    private HistoricalRecordsActivityYY fatherActivityYY;

    /**
     * Inflated without a parent in initViews and attached to the adapter whenever the list is
     * empty after a load or a delete.
     */
    private View emptyView;

    public void setFatherFragment(HistoryRecordingFragment fatherFragment) {
        this.fatherFragment = fatherFragment;
    }

    public void setFatherActivity(HistoricalRecordsActivityYY fatherActivityYY) {
        this.fatherActivityYY = fatherActivityYY;
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_print_history;
    }

    @Override
    protected void initViews() {
        // This registration pairs with the unregister in onDestroy; onGetResult only receives
        // messages between the two.
        EventBus.getDefault().register(this);
        rvRecyclerView = (RecyclerView) getRootView().findViewById(R.id.rv_recycler_view);
        srlRefreshLayout = (SwipeRefreshLayout) getRootView().findViewById(R.id.srl_refresh_layout);
        cbCheckBox = (CheckBox) getRootView().findViewById(R.id.cb_check_box);
        btnDelete = (Button) getRootView().findViewById(R.id.btn_delete);
        rlEditList = (RelativeLayout) getRootView().findViewById(R.id.rl_edit_list);
        // The adapter must exist before the checkbox listener below and any later load, since they
        // all read its data and hashSet.
        initRecyclerView();
        cbCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Select all puts every loaded template id into the set; since it is a set, ids
                // already selected are not duplicated. Unchecking clears the whole selection.
                if (cbCheckBox.isChecked()) {
                    for (int i = 0; i < printAndHistoryAdapter.getData().size(); i++) {
                        printAndHistoryAdapter.hashSet.add(printAndHistoryAdapter.getData().get(i).getTemplate_id());
                    }
                    cbCheckBox.setText(R.string.unselect_all);
                } else {
                    printAndHistoryAdapter.hashSet.clear();
                    cbCheckBox.setText(R.string.select_all);
                }
                // A full repaint, so every row redraws its check state from the set.
                printAndHistoryAdapter.notifyDataSetChanged();

            }
        });
        emptyView = getLayoutInflater().inflate(R.layout.listview_empty_view, null);
    }

    private void initRecyclerView() {
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        printAndHistoryAdapter = new PrintAndHistoryAdapter(getLifecycleActivity(), false, R.layout.listview_item_print_and_history,false);
        rvRecyclerView.setAdapter(printAndHistoryAdapter);
        // History is a single local page, so paging is turned off and each load ends with
        // loadMoreEnd.
        printAndHistoryAdapter.setEnableLoadMore(false);
        srlRefreshLayout.setColorSchemeColors(Color.parseColor("#FF18C35E"), Color.parseColor("#ffe1e1e1"));
        srlRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh resets rows, selection and checkbox before reloading, because
                // getTemplateData appends rather than replaces; without the clear, each refresh
                // would duplicate every row.
                printAndHistoryAdapter.getData().clear();
                printAndHistoryAdapter.hashSet.clear();
                cbCheckBox.setChecked(false);
                cbCheckBox.setText(R.string.select_all);
                printAndHistoryAdapter.notifyDataSetChanged();
                printAndHistoryAdapter.loadMoreEnd();
                getTemplateData();
            }
        });
        printAndHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TemplateGet.DataBean item = printAndHistoryAdapter.getItem(position);
                if (isAdministration) {
                    // In edit mode a click toggles the item's selection
                    if (printAndHistoryAdapter.hashSet.contains(item.getTemplate_id())) {
                        printAndHistoryAdapter.hashSet.remove(item.getTemplate_id());
                        printAndHistoryAdapter.notifyDataSetChanged();
                    } else {
                        printAndHistoryAdapter.hashSet.add(item.getTemplate_id());
                        printAndHistoryAdapter.notifyDataSetChanged();
                    }
                    // Keeps the checkbox in step with the selection. For example, with 3 rows,
                    // selecting the third makes the set size 3 and checks it; deselecting one
                    // makes it 2 and unchecks it.
                    if (printAndHistoryAdapter.hashSet.size() == printAndHistoryAdapter.getData().size()) {
                        cbCheckBox.setChecked(true);
                        cbCheckBox.setText(R.string.unselect_all);
                    } else {
                        cbCheckBox.setChecked(false);
                        cbCheckBox.setText(R.string.select_all);
                    }
                } else {
                    // Outside edit mode, special-machine themes open the detail screen and every
                    // other theme opens the editor without the print page.
                    if (AppUtil.isSpecialMachineTheme()) {
                        pushToTemplateDetailsActivity(item);
                    } else {
                        updateTemplate(item, false);
                    }
                }
            }
        });
        printAndHistoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A child-view click in tube or TF themes opens the tube editor; in other themes
                // it opens the editor with isShowPrintPage true.
                if (AppUtil.isTubeOrTFMachineTheme()) {
                    printTubeTemplate(printAndHistoryAdapter.getItem(position));
                } else {
                    updateTemplate(printAndHistoryAdapter.getItem(position), true);
                }
            }
        });

    }

    private void pushToTemplateDetailsActivity(TemplateGet.DataBean item) {
        // The item is serialized to JSON with the inherited gson and handed over through a static
        // field of the detail screen, not as an intent extra.
        Intent intent = new Intent(getContext(), TemplateDetailsActivity.class);
        intent.putExtra("actionType", 2);
        TemplateDetailsActivity.templateData = gson.toJson(item);
        startActivity(intent);
    }

    private void printTubeTemplate(TemplateGet.DataBean templateDataBean) {
        // The cast holds for rows loaded here, because getTemplateData builds every row as a
        // TubeTemplateInfoBean in all themes.
        final TubeTemplateInfoBean templateInfoBean = (TubeTemplateInfoBean) templateDataBean;
        LabelTemplateInfoBean labelTemplateBean = TubeUtil.convertTubeTemplate(getLifecycleActivity(), 0, true, templateInfoBean);
        Intent intent;
        // The wire-mark theme goes to the tube editor and any other theme to the TF editor; both
        // get the paragraph data and the converted bean through static members before the start.
        if (SharePreUtil.getTheme() == R.style.WireMarkMachineTheme) {
            TubePrinterLabelEditActivity.templateData = templateInfoBean.getTemplateTubeParagraph();
            intent = new Intent(getLifecycleActivity(), TubePrinterLabelEditActivity.class);
            TubePrinterLabelEditActivity.setLabelTemplateBean(labelTemplateBean);
        } else {
            TFPrinterLabelEditActivity.templateData = templateInfoBean.getTemplateTubeParagraph();
            intent = new Intent(getLifecycleActivity(), TFPrinterLabelEditActivity.class);
            TFPrinterLabelEditActivity.setLabelTemplateBean(labelTemplateBean);
        }
        startActivity(intent);
    }

    /**
     * Opens the template in the editor, or returns it to the calling activity.
     */
    void updateTemplate(TemplateGet.DataBean item, boolean isShowPrintPage) {
        // A null item opens nothing.
        if (item == null) {
            return;
        }
        Intent intent;
        // AppTheme uses NewActivity, with content and background in static fields; the other
        // themes put the content in a static field and the background in an extra.
        if (SharePreUtil.getTheme() == R.style.AppTheme) {
            intent = new Intent(getLifecycleActivity(), NewActivity.class);
            intent.putExtra("templateNameString", item.getTemplate_name());
            NewActivity.templateData = item.getContent();
            NewActivity.backgroundImage = item.getBackground_image();
        } else {
            // Without a host activity, a new NewActivityYY is launched; with one, the host's own
            // incoming intent is filled and later returned as its result.
            if (fatherActivityYY == null) {
                intent = new Intent(getLifecycleActivity(), NewActivityYY.class);
            } else {
                // Reusing the host's intent keeps the extras it already carried alongside the ones
                // added below, except where a key is overwritten.
                intent = getLifecycleActivity().getIntent();
            }
            intent.putExtra("templateNameString", item.getTemplate_name());
            NewActivityYY.templateData = item.getContent();
            intent.putExtra("background_image", item.getBackground_image());
        }
        intent.putExtra("lid", item.getTemplate_id());
        intent.putExtra("folderId", item.getFolderId());
        // Width and height fall back to "0" when empty or not numeric, so Float.valueOf below
        // always gets a parsable string.
        String width = "0";
        String height = "0";
        if (!TextUtils.isEmpty(item.getWidth()) && isInteger(item.getWidth())) {
            width = item.getWidth();
        }
        if (!TextUtils.isEmpty(item.getHeight()) && isInteger(item.getHeight())) {
            height = item.getHeight();
        }
        // Q1 and YY themes get float sizes and actionType 4, while other themes get truncated
        // ints: a width of "50.8" becomes 50.8f in the first case and 50 in the second.
        if (SharePreUtil.getTheme() == R.style.Q1Theme || SharePreUtil.getTheme() == R.style.YYTheme) {
            intent.putExtra("templateWidthInt", Float.valueOf(width));
            intent.putExtra("templateHeightInt", Float.valueOf(height));
            intent.putExtra("actionType", 4);
        } else {
            intent.putExtra("templateWidthInt", Float.valueOf(width).intValue());
            intent.putExtra("templateHeightInt", Float.valueOf(height).intValue());
        }
        // Each numeric field below follows the same pattern: fall back to "0" unless isInteger
        // accepts the text, then parse it as a Double and truncate it, so "1.0" yields 1.
        String templateDirection = !TextUtils.isEmpty(item.getPrint_direction()) && isInteger(item.getPrint_direction()) ? item.getPrint_direction() : "0";
        intent.putExtra("printDirectInt", Double.valueOf(templateDirection).intValue());
        String pageTypeStr = !TextUtils.isEmpty(item.getPaper_type()) && isInteger(item.getPaper_type()) ? item.getPaper_type() : "0";
        intent.putExtra("pageTypeInt", Double.valueOf(pageTypeStr).intValue());
        String adaptationModelStr = !TextUtils.isEmpty(item.getAdaptationModel()) && isInteger(item.getAdaptationModel()) ? item.getAdaptationModel() : "0";
        // A missing or empty arrayModel is replaced by a one-element array built from
        // adaptationModel, e.g. "2" gives {2}; this writes into the item itself.
        if(item.getArrayModel() == null || item.getArrayModel().length <= 0) {
            item.setArrayModel(new int[]{Double.valueOf(adaptationModelStr).intValue()});
        }
        intent.putExtra("arrayModel", item.getArrayModel());
        intent.putExtra("isCableLabelInt", item.getCableLabel());
        String tailDirectionStr = !TextUtils.isEmpty(item.getTailDirection()) && isInteger(item.getTailDirection()) ? item.getTailDirection() : "0";
        intent.putExtra("tailDirectionInt", Double.valueOf(tailDirectionStr).intValue());
        String tailLengthStr = !TextUtils.isEmpty(item.getTailLength()) && isInteger(item.getTailLength()) ? item.getTailLength() : "0";
        // Tail length keeps its fraction as a double, unlike the truncated ints above.
        intent.putExtra("tailLengthDouble", Double.valueOf(tailLengthStr));
        intent.putExtra("offsetX", item.getOffset_x());
        intent.putExtra("offsetY", item.getOffset_y());
        intent.putExtra("printDestiny", item.getPrint_concentration());
        intent.putExtra("printSpeed", item.getPrint_speed());

        // excel
        intent.putExtra("tExcelState", item.gettExcelState());
        intent.putExtra("tExcelName", item.gettExcelName());
        // Excel content is handed over through NewActivity's static field in every theme,
        // including the NewActivityYY path.
        NewActivity.tExcelContent = item.gettExcelContent();

        intent.putExtra("mirrorLabelType", item.getMirrorLabelType());
        //RFID
        intent.putExtra("isRFID", item.getRfidMode());
        intent.putExtra("dataSource", item.getRfidDataMode());
        intent.putExtra("rfidContent", item.getRfidContent());
        intent.putExtra("diBian", item.getRfidDataStep());

        // True from a child-view click and false from a row click.
        intent.putExtra("isShowPrintPage", isShowPrintPage);
        intent.putExtra("fixedLength", item.getFixedLength());
        LogUtils.i("fl", "history fixedLength:" + item.getFixedLength());
        intent.putExtra("blankArea", item.getBlankArea());
        intent.putExtra("alignment", item.getAlignment());
        intent.putExtra("excelSourceColIndex", item.getRfidDataSourceColIndex());
        intent.putExtra("templateVersion", item.getTemplateVersion());
        intent.putExtra("consumableIdentification", item.getConsumableIdentification());



        // Without a host, the editor is started. With a HistoricalRecordsActivityYY host, the
        // filled intent becomes the host's result and the host finishes, so nothing new is
        // started.
        if (fatherActivityYY == null) {
            startActivity(intent);
        } else {
            // RESULT_OK with the filled intent hands the template to whatever started the host
            // activity.
            getLifecycleActivity().setResult(Activity.RESULT_OK, intent);
            FinishActivityManager.getManager().finishActivity(getLifecycleActivity());
        }
    }

    /**
     * Accepts an optional minus sign, then digits, then an optional fraction: "12", "-3" and
     * "12.5" pass, while "", ".5", "1e3" and "12." fail.
     */
    boolean isInteger(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }

        Pattern pattern = Pattern.compile("-?[0-9]+(\\.[0-9]+)?");
        return pattern.matcher(str).matches();
    }

    @Override
    protected void initData() {
        getTemplateData();
        LogUtils.i("test", "PrintHistoryFragment");

    }

    /**
     * Toggles edit (delete) mode and returns the new state.
     */
    public boolean editList() {
        // Leaving edit mode does not clear the selection set; only the checkbox paths,
        // pull-to-refresh and the EventBus message do that.
        isAdministration = !isAdministration;
        if (isAdministration) {
            rlEditList.setVisibility(View.VISIBLE);
            // Mirrors the mode into the adapter, so rows redraw for edit mode on the repaint
            // below.
            printAndHistoryAdapter.isDelete = true;
        } else {
            rlEditList.setVisibility(View.GONE);
            printAndHistoryAdapter.isDelete = false;
        }
        printAndHistoryAdapter.notifyDataSetChanged();
        return isAdministration;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the cache each time the fragment resumes, so rows deleted or added
        // elsewhere show up.
        refreshData();
    }

    void refreshData() {
        // Unlike pull-to-refresh, this keeps the selection set and only clears the rows before
        // getTemplateData appends.
        printAndHistoryAdapter.getData().clear();
        printAndHistoryAdapter.notifyDataSetChanged();
        // Shows the spinner; getTemplateData turns it off when done.
        srlRefreshLayout.setRefreshing(true);
        getTemplateData();
    }


    /**
     * Loads the locally cached print history into the list.
     */
    void getTemplateData() {
        ArrayList<String> historyTemplateDataList = TemplateCache.getHistoryTemplateDataList();
        // A null cache skips parsing but still stops the spinner and shows the empty view below.
        if (historyTemplateDataList != null) {
            Gson gson = new Gson();
            ArrayList<TemplateGet.DataBean> dataList = new ArrayList<>();
            for (int i = 0; i < historyTemplateDataList.size(); i++) {
                LabelTemplateModel templateModel;
                // Every row becomes a TubeTemplateInfoBean, even in non-tube themes, where its
                // tube-only fields stay unset.
                TubeTemplateInfoBean templateInfoBean = new TubeTemplateInfoBean();
                // Tube and TF themes store the tube model, whose consumable and paragraph fields
                // are copied first; the same object then serves as the LabelTemplateModel for the
                // shared fields.
                if (AppUtil.isTubeOrTFMachineTheme()) {
                    TubeLabelTemplateModel tubeLabelTemplateModel = JSON.parseObject(historyTemplateDataList.get(i), TubeLabelTemplateModel.class);
                    templateModel = tubeLabelTemplateModel;
                    templateInfoBean.setConsumablesTypeId(tubeLabelTemplateModel.getConsumablesTypeId());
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
                    templateModel = JSON.parseObject(historyTemplateDataList.get(i), LabelTemplateModel.class);
                }
                // The model's lid becomes the row's template id, the key used by the selection set
                // and by deletion.
                templateInfoBean.setTemplate_id(templateModel.getLid());
                templateInfoBean.setContent(templateModel.getContent());
                templateInfoBean.setTemplate_name(templateModel.getTemplate_name());
                templateInfoBean.setBackground_image(templateModel.getBackground_image());
                // Numeric model values are stored as strings here and parsed back by
                // updateTemplate after its isInteger checks.
                templateInfoBean.setWidth(String.valueOf(templateModel.getWidth()));
                templateInfoBean.setHeight(String.valueOf(templateModel.getHeight()));
                templateInfoBean.setSeries(templateModel.series);
                templateInfoBean.setOffset_x(templateModel.offsetX);
                templateInfoBean.setOffset_y(templateModel.offsetY);
                templateInfoBean.setPreview_image(templateModel.getPreview_image());
                templateInfoBean.setPrint_direction(templateModel.getPrint_direction());
                templateInfoBean.setPrint_speed(String.valueOf(templateModel.getPrintSpeed()));
                templateInfoBean.setPrint_concentration(String.valueOf(templateModel.getPrintDestiny()));
                templateInfoBean.setPaper_type(String.valueOf(templateModel.getPaper_type()));
                templateInfoBean.setTailDirection(String.valueOf(templateModel.getTailDirection()));
                templateInfoBean.setTailLength(String.valueOf(templateModel.getTailLength()));
                templateInfoBean.setCableLabel(templateModel.getCableLabel());
                templateInfoBean.setAdaptationModel(String.valueOf(templateModel.getAdaptation_model()));
                // Marks every row as coming from the local cache.
                templateInfoBean.setLocal(true);
                templateInfoBean.setBase64(templateModel.getBase64());
                templateInfoBean.setArrayModel(templateModel.getArrayModel());
                templateInfoBean.setMirrorLabelType(templateModel.getMirrorLabelType());
                templateInfoBean.setRfidMode(templateModel.getRfidMode());
                templateInfoBean.setRfidDataMode(templateModel.getRfidDataMode());
                templateInfoBean.setRfidContent(templateModel.getRfidContent());
                templateInfoBean.setRfidDataStep(templateModel.getRfidDataStep());
                templateInfoBean.setRfidDataSourceColName(templateModel.getRfidDataSourceColName());
                templateInfoBean.settExcelState(templateModel.gettExcelState());
                templateInfoBean.settExcelName(templateModel.gettExcelName());
                templateInfoBean.settExcelContent(templateModel.gettExcelContent());
                templateInfoBean.setRfidDataSourceColIndex(templateModel.getRfidDataSourceColIndex());
                templateInfoBean.setUpdateTime(templateModel.updateTime);
                templateInfoBean.setFixedLength(templateModel.fixedLength);
                templateInfoBean.setBlankArea(templateModel.blankArea);
                templateInfoBean.setAlignment(templateModel.alignment);
                templateInfoBean.setTemplateVersion(templateModel.templateVersion);
                templateInfoBean.setConsumableIdentification(templateModel.consumableIdentification);
                // Keep only templates without a series or matching the current series
                if (TextUtils.isEmpty(templateInfoBean.getSeries()) || ArrayUtls.containsValue(templateInfoBean.getSeries().split(","), SharePreUtil.getSeriesId())) {
                    dataList.add(templateInfoBean);
                }

            }
            // Compares updateTime strings in reverse order, which puts the newest first as long as
            // all timestamps share one fixed-width format.
            Collections.sort(dataList, new Comparator<TemplateGet.DataBean>() {
                @Override
                public int compare(TemplateGet.DataBean o1, TemplateGet.DataBean o2) {
                    String time1 = o1.getUpdateTime();
                    String time2 = o2.getUpdateTime();
                    // Newest first
                    return time2.compareTo(time1);
                }
            });

            // Appends to whatever the adapter already holds, which is why every caller empties it
            // first.
            printAndHistoryAdapter.addData(dataList);
        }
        printAndHistoryAdapter.notifyDataSetChanged();
        srlRefreshLayout.setRefreshing(false);
        printAndHistoryAdapter.loadMoreEnd();
        // The empty view is only attached here, after all rows are in.
        if (printAndHistoryAdapter.getData().size() <= 0) {
            printAndHistoryAdapter.setEmptyView(emptyView);
        }

    }


    @OnClick({R.id.btn_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_delete:
                // With nothing selected, the button does nothing.
                if (printAndHistoryAdapter.hashSet.isEmpty()) {
                    return;
                }
                // The message includes the selection count; deletion happens only on confirm,
                // after which the checkbox is reset to select-all.
                new ShowConfirmDialog(getLifecycleActivity(),
                        "",
                        getString(R.string.do_you_want_to_delete) + printAndHistoryAdapter.hashSet.size() + getString(R.string.n_tabelTile),
                        getString(R.string.cannot_be_restored),
                        new ShowConfirmDialog.OnClickListener() {
                            @Override
                            public void onClickListener() {
                                deleteTemplate();
                                cbCheckBox.setChecked(false);
                                cbCheckBox.setText(R.string.select_all);
                            }
                        });
                break;
        }
    }

    /**
     * Deletes the selected templates from the history cache and the list.
     */
    void deleteTemplate() {
        // Removing through the iterator is what allows ids to be dropped from the set while
        // walking it.
        Iterator<String> iterator = printAndHistoryAdapter.hashSet.iterator();
        while (iterator.hasNext()) {
            String lid = iterator.next();
            // Looks the row up by template id; ids with no loaded row are skipped and stay
            // selected.
            TemplateGet.DataBean item = printAndHistoryAdapter.getItem(lid);
            if (item == null) {
                continue;
            }
            // The id and the row are removed only when the cache reports a successful delete; a
            // failed delete leaves both in place.
            boolean removeHistoryTemplateData = TemplateCache.deleteHistoryTemplateData(item.getTemplate_id());
            if (removeHistoryTemplateData) {
                iterator.remove();
                printAndHistoryAdapter.getData().remove(item);
                printAndHistoryAdapter.notifyDataSetChanged();
                // Attaches the empty view once the last row is gone.
                if (printAndHistoryAdapter.getData().size() <= 0) {
                    printAndHistoryAdapter.setEmptyView(emptyView);
                }

            }
        }
    }

    /**
     * Clears the selection state when asked to via EventBus.
     *
     * @param eventMessage EventBus message
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetResult(EventMessage eventMessage) {
        // Resets the checkbox, the selection set and the rows to the unselected state.
        if (eventMessage.type == "CLEAR_CHECK_STATE_ACTION") {
            cbCheckBox.setChecked(false);
            cbCheckBox.setText(R.string.select_all);
            printAndHistoryAdapter.hashSet.clear();
            printAndHistoryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops bus delivery to this destroyed fragment, matching the register in initViews.
        EventBus.getDefault().unregister(this);
    }

}
