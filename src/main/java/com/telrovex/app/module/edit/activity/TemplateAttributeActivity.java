/*
 * Collects the attributes of a label template (name, width, height, paper type, print direction,
 * mirror mode, cable tail, and RFID content with an optional Excel data source), either to create
 * a new template or to edit one passed in through intent extras. initView picks the height widget
 * and wires the toggles, and initData then runs initForm before initApplicableModels.
 * rfidShowControl is the one place that recomputes which RFID and Excel rows are visible, and
 * every toggle, Excel load and row or column move calls it again. Parsed Excel rows live in the
 * static excelDataSource, read through the excelSourceRowIndex and excelSourceColIndex cursors,
 * and doRecycle clears the list. newLabel validates the form, writes every value back into the
 * launching intent, and then either returns it as the edit result or forwards it to NewActivity.
 */
package com.telrovex.app.module.edit.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.WordSimple;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.StaticVariable;
import com.telrovex.app.base.activity.BKBaseActivity;
import com.telrovex.app.bean.ConsumableTemplateAttribute;
import com.telrovex.app.bean.ConsumablesTemplate;
import com.telrovex.app.bean.ModelBase;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.dialog.ListDialog;
import com.telrovex.app.dialog.NewProgressDialog;
import com.telrovex.app.dialog.PaperTypePopup;
import com.telrovex.app.dialog.RadioUtilDialog;
import com.telrovex.app.dialog.ShowConfirmDialog;
import com.telrovex.app.dialog.TagAttributeInputDialog;
import com.telrovex.app.global.SqliteHelper;
import com.telrovex.app.module.edit.AnalysisExcelCallback;
import com.telrovex.app.module.edit.adapter.LineSeriesHeightAdapter;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.CheckDoubleClick;
import com.telrovex.app.uitls.EventMessage;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.InputUtil;
import com.telrovex.app.uitls.Ocr;
import com.telrovex.app.uitls.ScanCodeUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.Speech;
import com.telrovex.app.uitls.StringUtils;
import com.telrovex.fastPrint.sdk.interfaces.IConsumablesIdentificationSupport;
import com.telrovex.printer.BasePrinter;
import com.telrovex.sdk.PrinterInstance;
import com.telrovex.sdk.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen for entering or editing template attributes. Row 0 of excelDataSource is treated as the
 * header row and data rows start at 1, which is why the row cursor is clamped to a minimum of 1
 * throughout.
 */
public class TemplateAttributeActivity extends BKBaseActivity {
    /**
     * Excel源：data(横纵坐标即表头)
     */
    public static List<List<String>> excelDataSource = new ArrayList<>();
    private static final String TAG = "taa";
    private static final String TAG3 = "nn";
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.template_height_sp)
    Spinner height_sp;

    @BindView(R.id.template_height_ll_sp)
    RelativeLayout height_sp_ll;
    @BindView(R.id.template_height_ll_tv)
    LinearLayout height_tv_ll;

    @BindView(R.id.rl_dibian)
    LinearLayout rlDibian;

    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;

    @BindView(R.id.rg_data_source_select)
    RadioGroup rgDataSource;

    @BindView(R.id.rg_rfid_label60)
    Switch rgRfidLabel;

    @BindView(R.id.et_template_name)
    EditText etTemplateName;
    @BindView(R.id.ll_cable)
    LinearLayout llCable;

    @BindView(R.id.et_template_width)
    EditText etTemplateWidth;

    @BindView(R.id.rg_rfid_label68)
    RadioGroup rgRfidLabel68;

    @BindView(R.id.paper_type)
    TextView TXpaperType;

    @BindView(R.id.ll_paper_type)
    LinearLayout llPaperType;

    @BindView(R.id.ll_print_direction)
    LinearLayout llPrintDirection;

    @BindView(R.id.et_template_height)
    EditText etTemplateHeight;

    @BindView(R.id.ll_jump_page)
    LinearLayout llJumpPage;

    @BindView(R.id.tv_machine_type)
    TextView tvMachineType;
    @BindView(R.id.tv_now)
    TextView tvNow;

    @BindView(R.id.et_tail_length)
    EditText etTailLength;

    @BindView(R.id.tv_dibian)
    TextView tvDibian;

    /**
     * Mirror mode that came in with the template. Values 0 and 3 share the same radio button, and
     * newLabel keeps 3 only while that button stays checked, so a 3 survives an unchanged round
     * trip.
     */
    private int mirrorLabelType;

    @BindView(R.id.rg_printing_direction)
    RadioGroup rgPrintingDirection;

    @BindView(R.id.rg_image_label)
    RadioGroup rgImageLabel;

    @BindView(R.id.rg_cable_label)
    Switch rgCableLabel;

    @BindView(R.id.rg_tail_direction)
    RadioGroup rgTailDirection;

    @BindView(R.id.ll_file_name)
    LinearLayout llFileName;

    @BindView(R.id.ll_template_name)
    LinearLayout llTemplateName;

    @BindView(R.id.ll_data_source_select)
    LinearLayout llDataSourceSelect;

    @BindView(R.id.ll_tail_length)
    LinearLayout llTailLength;

    @BindView(R.id.ll_template_width)
    LinearLayout llTemplateWidth;

    @BindView(R.id.ll_tail_direction)
    LinearLayout llTailDirection;

    @BindView(R.id.ll_data_listing)
    LinearLayout llDataListing;

    @BindView(R.id.ll_data_preview)
    LinearLayout llDataPreview;

    @BindView(R.id.tv_file_name)
    TextView tvFileName;

    @BindView(R.id.tv_data_listing_name)
    TextView tvDataListingName;

    @BindView(R.id.tv_data_preview)
    TextView tvDataPreview;

    @BindView(R.id.tv_data_pages)
    TextView tvDataPages;



   @BindView(R.id.ll_is_rfid60)
    LinearLayout llIsRfid60;

   @BindView(R.id.ll_is_rfid68)
   LinearLayout llIsRfid68;

    @BindView(R.id.ll_input_content)
    LinearLayout llInputContent;



    /**
     * 1 means edit mode: initForm restores every field from the extras and newLabel returns a
     * result instead of starting NewActivity.
     */
    private int type;
    private String isSeries = "";
    /**
     * Model indices for the template. initForm may fill it with several indices from the intent,
     * but setSelectedModel replaces it with a single-element array, and getModelBase always reads
     * element 0.
     */
    private int[] arrayModel;
    private RadioUtilDialog radioUtilDialog;
    private LineSeriesHeightAdapter adapter;
    /**
     * Height chosen in the spinner for the 200 line series. It starts as "9" and is overwritten on
     * each spinner selection; newLabel uses it in place of the height text field when that series
     * is active.
     */
    private String e210Height = "9";

    /**
     * 所有纸张类型(用于显示名称)
     */
    private List<String> paperTypeList = new ArrayList<>();
    /**
     * 纸张类型选择弹窗
     */
    private PaperTypePopup paperTypePopup;

    /**
     * Excel column cursor. -1 means not chosen yet, and rfidShowControl turns it into 0 the next
     * time the Excel rows are drawn.
     */
    public int excelSourceColIndex = -1;
    /**
     * Excel row cursor. -1 means not chosen yet and is clamped to 1, the first data row under the
     * header. Valid range is 1 to excelDataSource.size() - 1.
     */
    public int excelSourceRowIndex = -1;

    /**
     * Consumable identifier carried in from the intent. It decides whether the size rows are
     * locked, and newLabel sets it to null when any consumable-related value has changed.
     */
    private String consumableIdentification;

    /**
     * Snapshot of width, height, page type, cable flag, tail direction and tail length as they
     * arrived in edit mode. newLabel compares against it to detect consumable changes; it stays
     * null for new templates.
     */
    private ConsumableTemplateAttribute consumableTemplateAttribute;

    /**
     * Offsets are only read from the intent in edit mode and written back unchanged in newLabel,
     * so an edit keeps them.
     */
    float offsetX = 0;
    float offsetY = 0;
    /**
     * Display name of the loaded Excel file. It is shown in tvFileName and passed on as the
     * "tExcelName" extra.
     */
    public String excelFileName;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_template_attribute;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Read "action" first, because initApplicableModels and setSelectedModel consult it later
        // to decide whether to rebuild the paper type list.
        LogUtils.i("etw", "==========================================>");
        action = getIntent().getIntExtra("action", 0);
        // The 200 line series picks height from a fixed list in a spinner; other series type a
        // free height into a text field.
        if (AppUtil.Is200LineSeries()) {
            height_sp_ll.setVisibility(View.VISIBLE);
            height_tv_ll.setVisibility(View.GONE);
        } else {
            height_sp_ll.setVisibility(View.GONE);
            height_tv_ll.setVisibility(View.VISIBLE);
        }
        InitSpinner();
        // With cable mode on, the tail direction and tail length rows appear below the cable card,
        // so the card switches to a top-only rounded background to join them visually.
        rgCableLabel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    llTailDirection.setVisibility(View.VISIBLE);
                    llTailLength.setVisibility(View.VISIBLE);
                    llCable.setBackgroundResource(R.drawable.bg_white_top_fillet_10);
                } else {
                    llTailDirection.setVisibility(View.GONE);
                    llTailLength.setVisibility(View.GONE);
                    llCable.setBackgroundResource(R.drawable.bg_white_fillet_10);
                }
            }
        });
        // All three RFID-related controls funnel into rfidShowControl with the current model
        // index, so the dependent rows are recomputed from the full state rather than patched per
        // control.
        rgRfidLabel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                rfidShowControl(getModelBase().getIndex());
            }
        });
        rgRfidLabel68.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                rfidShowControl(getModelBase().getIndex());
            }
        });
        rgDataSource.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                rfidShowControl(getModelBase().getIndex());
            }
        });
    }
    /**
     * Builds the height spinner from the model's comma-separated height list. For example "6,9,12"
     * yields three entries and selects index 1, the "9". An empty setting falls back to the single
     * entry "9".
     */
    private void InitSpinner()
    {
        String s = StaticVariable.getModelBaseBySeriesId().getTemplateHeight();

        String[] data1 = {"9"};//默认的
        if (!TextUtils.isEmpty(s))
        {
            data1 = s.split(",");
            LogUtils.i("e21","210Height:"+s);
        }
        adapter = new LineSeriesHeightAdapter(data1, this);
        height_sp.setAdapter(adapter);
        // With more than one entry the second one is preselected; with a single entry, index 0 is
        // the only choice.
        height_sp.setSelection(data1.length > 1 ? 1 : 0);
        height_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the chosen text for newLabel. onNothingSelected leaves the previous value
                // in place.
                e210Height = adapter.getItem(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
    @Override
    protected void initData() {
        // initForm must run first. It restores edit-mode values and fills paperTypeList from the
        // model name, and initApplicableModels then selects the active model, which overwrites
        // arrayModel and can clear and rebuild paperTypeList.
        initForm();
        initApplicableModels();
        LogUtils.i("test","TemplateAttributeActivity");
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Index of the selected model. It is -1 until initApplicableModels or getSelectedModelIndex
     * resolves it from the database.
     */
    private int machineId = -1;

    /**
     * Value of the "action" extra, defaulting to 0. Only when it is 1 are paper types rebuilt from
     * the model configuration on each model selection.
     */
    private int action = 0;

    /**
     * Loads the models of the saved series and picks the default one. The first model is the
     * fallback; any model whose Bluetooth name is a prefix of the saved device name overrides it,
     * and if several match, the last one in the list wins. It then builds the model picker dialog
     * and applies the selection.
     */
    private void initApplicableModels() {
        final ArrayList<String> list = new ArrayList<>();
        ArrayList<ModelBase> queryModelBase = SqliteHelper.GetMachineType(SharePreUtil.getSeriesId());
        if (queryModelBase != null & queryModelBase.size() > 0) {
            machineId = queryModelBase.get(0).getIndex();
            String bluetoothName = SharePreUtil.getBluetoothName();
            int position = 0;
            for (int i = 0; i < queryModelBase.size(); i++) {
                ModelBase base = queryModelBase.get(i);
                if (!TextUtils.isEmpty(bluetoothName) && bluetoothName.startsWith(base.getBluetoothName())) {
                    machineId = base.getIndex();
                    position = i;
                }
                list.add(base.getName());
            }
            //action为1时初始化纸材数据
            if (action == 1) {
                setPaperType(machineId);
            }
            // Picker behaviour: when no printer is connected, the choice is applied at once. When
            // one is connected and the chosen model's Bluetooth prefix does not match the
            // connected device, the choice is applied directly, or only after a confirm dialog
            // that also drops the connection when the current printer supports consumables
            // identification. A matching prefix changes nothing.
            radioUtilDialog = new RadioUtilDialog(this, getString(R.string.applicable_model),position, list, new RadioUtilDialog.OnOptionsSelect() {
                @Override
                public void onOptionsSelect(int options) {
                    if (PrinterInstance.getInstance().isConnected()) {
                        ModelBase modelBase = StaticVariable.getModelBase(list.get(options));
                        if (!SharePreUtil.getBluetoothName().startsWith(modelBase.getBluetoothName())) {
                            if (BasePrinter.getCurrentPrinter() instanceof IConsumablesIdentificationSupport) {

                                new ShowConfirmDialog(getActivity(), getString(R.string.carry_on), getString(R.string.switch_model_prompt), getString(R.string.want_switch_models), new ShowConfirmDialog.OnClickListener() {
                                    @Override
                                    public void onClickListener() {
                                        // The disconnect is flagged as user-initiated before the
                                        // connection is closed, and the model is switched first so
                                        // the form reflects the new choice.
                                        int index = StaticVariable.getModelBase(list.get(options)).getIndex();
                                        TemplateAttributeActivity.this.setSelectedModel(index);
                                        AppUtil.setDisconnectFromUser(true);
                                        AppUtil.closeBluetoothConnect();
                                    }
                                });
                            } else {
                                int index = StaticVariable.getModelBase(list.get(options)).getIndex();
                                TemplateAttributeActivity.this.setSelectedModel(index);
                            }
                        }
                    } else {
                        int index = StaticVariable.getModelBase(list.get(options)).getIndex();
                        TemplateAttributeActivity.this.setSelectedModel(index);
                    }
                }
            });
            // Applies the resolved default so the label, hints and RFID rows are populated even if
            // the picker is never opened.
            setSelectedModel(machineId);
        }
    }

    /**
     * Makes one model current. It resets arrayModel to that single index, persists its id and name
     * in preferences, and refreshes the size hints and RFID rows. When action is 1 it also
     * rebuilds the paper type list.
     */
    private void setSelectedModel(int index) {
        arrayModel = new int[]{index};
        ModelBase modelBase = StaticVariable.getModelBase(index);
        machineId = modelBase.getIndex();
        machineName = modelBase.getName();
        SharePreUtil.setMachineId(machineId + "");
        SharePreUtil.setMachineName(machineName);
        tvMachineType.setText(machineName);
        setEditTextLimit();
        rfidShowControl(index);
        if (action == 1) {
            setPaperType(index);
        }
    }

    /**
     * 根据机型名称设置纸材
     */
    private void setPaperType(int index, String pName) {
        if (TextUtils.isEmpty(pName)){
            return;
        }
        LogUtils.e(" 选择机型    "+pName);
        if (pName.contains("T32") || pName.contains("T60")) {
            paperTypeList.add(getResources().getString(R.string.LabelPageGap));
            paperTypeList.add(getResources().getString(R.string.LabelPageGap3));
            paperTypeList.add(getResources().getString(R.string.LabelPageGap4));
            TXpaperType.setText(R.string.LabelPageGap);
        }

        if (pName.equals("801BT")) {
            paperTypeList.add(getResources().getString(R.string.LabelPageGap2));
        }

        if (index==30){
            paperTypeList.add(getResources().getString(R.string.LabelPageGap2));
            TXpaperType.setText(R.string.LabelPageGap2);
        }

        if (pName.contains("Q20")) {
            paperTypeList.add(getResources().getString(R.string.LabelPageGap));
            paperTypeList.add(getResources().getString(R.string.LabelPageGap3));
            paperTypeList.add(getResources().getString(R.string.LabelPageGap2));
        }
    }

    /**
     * 根据机型配置设置纸材类型
     */
    private void setPaperType(int index) {
        ModelBase modelBase = StaticVariable.getModelBase(index);
        if (!TextUtils.isEmpty(modelBase.getPaperType()) && !modelBase.getPaperType().trim().equals("null")) {
            String[] paperType = modelBase.getPaperType().split(",");
            paperTypeList.clear();
            if (paperType.length > 0) {
                for (int i = 0; i < paperType.length; i++) {
                    switch (paperType[i]) {
                        case "1":
                            paperTypeList.add(getResources().getString(R.string.LabelPageGap));
                            break;
                        case "2":
                            paperTypeList.add(getResources().getString(R.string.LabelPageGap3));
                            break;
                        case "3":
                            paperTypeList.add(getResources().getString(R.string.LabelPageGap2));
                            break;
                        case "4":
                            paperTypeList.add(getResources().getString(R.string.LabelPageGap4));
                            break;
                    }
                }
                //设置默认纸张
                if(paperTypeList.contains(getString(R.string.LabelPageGap)) && !paperTypeList.contains(getString(R.string.LabelPageGap2))){
                    TXpaperType.setText(getString(R.string.LabelPageGap));
                }
            }
        }
    }


    public String machineName = "";

    /**
     * Recomputes the RFID and Excel rows for a model index. Index 11 uses the on/off switch, index
     * 12 uses the radio group with two RFID options, and every other index hides all RFID rows.
     * With RFID on, the first data source option shows manual input and the "dibian" counter; the
     * other option shows the Excel file, column, preview and paging rows.
     */
    void rfidShowControl(int index)
    {
        if (index==11)
        {
            llIsRfid60.setVisibility(View.VISIBLE);
            llIsRfid68.setVisibility(View.GONE);

            if (rgRfidLabel.isChecked())
            {
                llDataSourceSelect.setVisibility(View.VISIBLE);
                llIsRfid60.setBackgroundResource(R.drawable.bg_white_top_fillet_10);
                if (rgDataSource.getCheckedRadioButtonId() == R.id.rb_data_source_select1)
                {
                    llInputContent.setVisibility(View.VISIBLE);
                    rlDibian.setVisibility(View.VISIBLE);
                    llFileName.setVisibility(View.GONE);
                    llDataListing.setVisibility(View.GONE);
                    llDataPreview.setVisibility(View.GONE);
                    llJumpPage.setVisibility(View.GONE);
                }
                else
                {
                    llInputContent.setVisibility(View.GONE);
                    rlDibian.setVisibility(View.GONE);
                    llFileName.setVisibility(View.VISIBLE);
                    tvFileName.setText(excelFileName);
                    // Without parsed rows, only the file name row is shown, so the user can tap it
                    // to import.
                    if (excelDataSource.size()>0)
                    {
                        llFileName.setBackground(getDrawable(R.color.white));
                        llDataListing.setVisibility(View.VISIBLE);
                        llDataPreview.setVisibility(View.VISIBLE);
                        // Clamp the cursors before use. For example, after a fresh import col -1
                        // becomes 0 and row -1 becomes 1, so the preview shows the first data row
                        // of the first column.
                        if (excelSourceColIndex <0)
                            excelSourceColIndex=0;
                        if (excelSourceRowIndex < 1)
                            excelSourceRowIndex = 1;
                        // Rows can be shorter than the header, so an out-of-range cell shows an
                        // empty preview instead of being read.
                        if (excelSourceRowIndex < excelDataSource.size() && excelSourceColIndex < excelDataSource.get(excelSourceRowIndex).size())
                            tvDataPreview.setText(excelDataSource.get(excelSourceRowIndex).get(excelSourceColIndex));
                        else
                            tvDataPreview.setText("");
                        // The column title comes from row 0, the header.
                        tvDataListingName.setText(excelDataSource.get(0).get(excelSourceColIndex));
                        llJumpPage.setVisibility(View.VISIBLE);
                        // The page counter excludes the header. With 5 rows, for example, it reads
                        // "1/4" through "4/4".
                        tvDataPages.setText(excelSourceRowIndex + "/" + (excelDataSource.size() - 1));
                    }
                    else
                    {
                        llDataListing.setVisibility(View.GONE);
                        llDataPreview.setVisibility(View.GONE);
                        llJumpPage.setVisibility(View.GONE);
                    }
                }
            }
            else
            {
                llIsRfid60.setBackgroundResource(R.drawable.bg_white_fillet_10);
                llDataSourceSelect.setVisibility(View.GONE);
                llInputContent.setVisibility(View.GONE);
                rlDibian.setVisibility(View.GONE);
                llFileName.setVisibility(View.GONE);
                llDataListing.setVisibility(View.GONE);
                llDataPreview.setVisibility(View.GONE);
                llJumpPage.setVisibility(View.GONE);
            }
        }
        else if (index == 12) {
            llIsRfid68.setVisibility(View.VISIBLE);
            llIsRfid60.setVisibility(View.GONE);

            // For model 12, either of the two RFID options enables the data source rows; any other
            // checked id, including none, hides them.
            if (rgRfidLabel68.getCheckedRadioButtonId() == R.id.rb_rfid_label682 || rgRfidLabel68.getCheckedRadioButtonId() == R.id.rb_rfid_label683)
            {
                llIsRfid68.setBackground(getDrawable(R.drawable.bg_white_top_fillet_10));
                llDataSourceSelect.setVisibility(View.VISIBLE);
                if (rgDataSource.getCheckedRadioButtonId() == R.id.rb_data_source_select1)
                {
                    llInputContent.setVisibility(View.VISIBLE);
                    rlDibian.setVisibility(View.VISIBLE);
                    llFileName.setVisibility(View.GONE);
                    llDataListing.setVisibility(View.GONE);
                    llDataPreview.setVisibility(View.GONE);
                    llJumpPage.setVisibility(View.GONE);
                }
                else
                {
                    llInputContent.setVisibility(View.GONE);
                    rlDibian.setVisibility(View.GONE);
                    llFileName.setVisibility(View.VISIBLE);
                    tvFileName.setText(excelFileName);
                    if (excelDataSource.size()>0)
                    {
                        llDataListing.setVisibility(View.VISIBLE);
                        llDataPreview.setVisibility(View.VISIBLE);
                        if (excelSourceColIndex <0)
                            excelSourceColIndex=0;
                        if (excelSourceRowIndex < 1)
                            excelSourceRowIndex = 1;
                        if (excelSourceRowIndex < excelDataSource.size() && excelSourceColIndex < excelDataSource.get(excelSourceRowIndex).size())
                            tvDataPreview.setText(excelDataSource.get(excelSourceRowIndex).get(excelSourceColIndex));
                        else
                            tvDataPreview.setText("");
                        tvDataListingName.setText(excelDataSource.get(0).get(excelSourceColIndex));
                        llJumpPage.setVisibility(View.VISIBLE);
                        tvDataPages.setText(excelSourceRowIndex + "/" + (excelDataSource.size() - 1));
                    }
                    else
                    {
                        llDataListing.setVisibility(View.GONE);
                        llDataPreview.setVisibility(View.GONE);
                        llJumpPage.setVisibility(View.GONE);
                    }
                }
            }
            else
            {
                llDataSourceSelect.setVisibility(View.GONE);
                llInputContent.setVisibility(View.GONE);
                rlDibian.setVisibility(View.GONE);
                llFileName.setVisibility(View.GONE);
                llDataListing.setVisibility(View.GONE);
                llDataPreview.setVisibility(View.GONE);
                llJumpPage.setVisibility(View.GONE);
            }
        }
        else
        {
            // Models without RFID support hide both RFID rows and every dependent row.
            llIsRfid60.setVisibility(View.GONE);
            llIsRfid68.setVisibility(View.GONE);
            llDataSourceSelect.setVisibility(View.GONE);
            llInputContent.setVisibility(View.GONE);
            rlDibian.setVisibility(View.GONE);
            llFileName.setVisibility(View.GONE);
            llDataListing.setVisibility(View.GONE);
            llDataPreview.setVisibility(View.GONE);
            llJumpPage.setVisibility(View.GONE);
        }
    }
    /**
     * Shows the allowed range as the hint, in the form "default(min-max)". For example, default 50
     * with range 10 to 100 gives "50(10-100)".
     */
    void  setEditTextLimit()
    {
        ModelBase modelBase = getModelBase();
        etTemplateWidth.setHint(modelBase.getDefaultWidth() + "(" + modelBase.getMinWidth()
                + "-" + modelBase.getMaxWidth() + ")");
        etTemplateHeight.setHint(modelBase.getDefaultHeight() + "(" + modelBase.getMinHeight()
                + "-" + modelBase.getMaxHeight() + ")");
    }
    /**
     * Uses the first entry of arrayModel when it is set; otherwise it falls back to the lazily
     * resolved machineId.
     */
    private ModelBase getModelBase() {
        int id = (arrayModel != null && arrayModel.length > 0) ?
                arrayModel[0] : getSelectedModelIndex();
        return StaticVariable.getModelBase(id);
    }
    /**
     * Resolves machineId only once, from the first model of the saved series. If the query is
     * empty it stays -1.
     */
    private int getSelectedModelIndex() {
        if (machineId == -1) {
            ArrayList<ModelBase> queryModelBase = SqliteHelper.GetMachineType(SharePreUtil.getSeriesId());
            if (queryModelBase != null & queryModelBase.size() > 0) {
                machineId = queryModelBase.get(0).getIndex();
            }
        }
        return machineId;
    }
    /**
     * 初始化表单数据
     */
    void initForm() {
        Intent intent = getIntent();
        type = getIntent().getIntExtra("type", 0);
        machineName = intent.getStringExtra("typeName");
        setPaperType(0,machineName);
        if (type == 1) {
            tvBreakTitle.setText(getString(R.string.template_attribute));
            isSeries = intent.getStringExtra("isSeries");
            btnSure.setText(R.string.sure);

            arrayModel = intent.getIntArrayExtra("arrayModel");
            // No model list was passed, so the one from getModelBase is used, keeping arrayModel
            // non-empty for the loops below.
            if (arrayModel == null || arrayModel.length <= 0) {
                ModelBase base = getModelBase();
                arrayModel = new int[]{base.getIndex()};
            }

            for (int i = 0; i < arrayModel.length; i++) {
                int index = arrayModel[i];
                // index - 1 == 10 is model index 11 and index - 1 == 11 is index 12, matching the
                // two RFID layouts in rfidShowControl.
                if (index - 1 == 10) {
                    llIsRfid60.setVisibility(View.VISIBLE);
                } else if (index -1 == 11) {
                    llIsRfid68.setVisibility(View.VISIBLE);
                }
            }

            // Joins all model names with commas and no trailing comma, for example "A,B,C".
            String machineTypeString = "";
            for (int i = 0; i < arrayModel.length; i++) {
                if (i == arrayModel.length -1) {
                    machineTypeString += StaticVariable.getModelBase(arrayModel[i]).getName();
                }  else {
                    machineTypeString += StaticVariable.getModelBase(arrayModel[i]).getName() + ",";
                }
            }

            tvMachineType.setText(machineTypeString);
            String name = intent.getStringExtra("templateNameString");
            etTemplateName.setText(name);
            float width = intent.getFloatExtra("templateWidthInt", 0);
            etTemplateWidth.setText(StringUtils.formatFloatSmart(width));
            float height = intent.getFloatExtra("templateHeightInt", 0);
            etTemplateHeight.setText(StringUtils.formatFloatSmart(height));
            int printDirect = intent.getIntExtra("printDirectInt", 0);
            // Direction code 0 → 0°, 1 → 90°, 2 → 180°, and any other value → 270°. newLabel
            // writes the same codes back.
            rgPrintingDirection.check(printDirect == 0 ? R.id.rb_printing_direction0 : printDirect ==
                    1 ? R.id.rb_printing_direction90 : printDirect == 2 ? R.id.rb_printing_direction180 :
                    R.id.rb_printing_direction270);
            int pageType = intent.getIntExtra("pageTypeInt", 0);
            // Page type codes: 1 → LabelPageGap2, 2 → LabelPageGap, 3 → LabelPageGap3, 4 →
            // LabelPageGap4. Any other value leaves the paper text unchanged. newLabel maps the
            // text back with the same table.
            switch (pageType) {
                case 1:
                    TXpaperType.setText(R.string.LabelPageGap2);
                    break;
                case 2:
                    TXpaperType.setText(R.string.LabelPageGap);
                    break;
                case 3:
                    TXpaperType.setText(R.string.LabelPageGap3);
                    break;
                case 4:
                    TXpaperType.setText(R.string.LabelPageGap4);
            }

            int isCableLabel = intent.getIntExtra("isCableLabelInt", 0);
            rgCableLabel.setChecked((isCableLabel == 1));
            int tailDirection = intent.getIntExtra("tailDirectionInt", 1);
            // Tail direction defaults to 1; any value other than 1 to 3 selects the fourth option.
            rgTailDirection.check(tailDirection == 1 ? R.id.rb_tail_direction1 : tailDirection == 2
                    ? R.id.rb_tail_direction2 : tailDirection == 3 ? R.id.rb_tail_direction3 : R.id.rb_tail_direction4);
            double tailLength = intent.getDoubleExtra("tailLengthDouble", 0d);
            // The tail length is shown truncated to an integer, for example 12.7 displays as "12",
            // so saving without editing writes back 12.
            etTailLength.setText("" + (int) tailLength);
            mirrorLabelType = intent.getIntExtra("mirrorLabelType", 0);
            switch (mirrorLabelType) {
                case 0:
                case 3:
                    rgImageLabel.check(R.id.rb_image_label0);
                    break;
                case 1:
                    rgImageLabel.check(R.id.rb_image_label1);
                    break;
                default:
                    rgImageLabel.check(R.id.rb_image_label2);
            }
            // RFID codes: 1 turns on the switch (model 11), 2 and 3 select the two options of the
            // model 12 group, and 0 leaves both controls unchanged.
            int isRfid = intent.getIntExtra("isRFID", 0);
            if (isRfid == 1)
            {
                rgRfidLabel.setChecked(true);
            }
            else if (isRfid == 2)
            {
                rgRfidLabel68.check(R.id.rb_rfid_label682);
            }
            else if (isRfid == 3)
            {
                rgRfidLabel68.check(R.id.rb_rfid_label683);
            }
            int dataSource = intent.getIntExtra("dataSource",0);
            // Any positive data source selects the Excel option; 0 keeps the layout default.
            if (dataSource>0)
                rgDataSource.check(R.id.rb_data_source_select2);
            String rfidContentString = intent.getStringExtra("rfidContent");
            tvNow.setText(rfidContentString);
            long diBian = intent.getLongExtra("diBian",0);
            tvDibian.setText(diBian + "");
            excelFileName = intent.getStringExtra("tExcelName");
            tvFileName.setText(excelFileName);
            String tExcelContent = intent.getStringExtra("tExcelContent");
            // The static Excel list is replaced only when JSON content was passed; otherwise
            // whatever the static list already holds stays in use.
            if (!TextUtils.isEmpty(tExcelContent))
                excelDataSource = gson.fromJson(tExcelContent,new TypeToken<List<List<String>>>() {}.getType());

            excelSourceColIndex = intent.getIntExtra("excelSourceColIndex",-1);
            excelSourceRowIndex = intent.getIntExtra("excelSourceRowIndex",-1);

            offsetX = (float) intent.getDoubleExtra("offsetX",0d);
            offsetY = (float) intent.getDoubleExtra("offsetY",0d);

            consumableIdentification = intent.getStringExtra("consumableIdentification");

            // A template locked to a consumable hides the size, paper, direction and cable rows so
            // they cannot be edited here.
            if (ConsumablesTemplate.currentTemplateIsLockAttribute(consumableIdentification)) {
                setTemplateEditable(false);
            } else {
                setTemplateEditable(true);
            }


            // Taken after all fields are restored, using the raw extra values, so newLabel can
            // tell whether any consumable-related value was edited.
            consumableTemplateAttribute = new ConsumableTemplateAttribute(width, height, pageType, isCableLabel, tailDirection, tailLength);
        } else {
            btnSure.setText(R.string.tabelTile1);
            tvBreakTitle.setText(getString(R.string.new_template));

        }
    }
    /**
     * Offers three import sources. Option 0 opens ExcelListActivity in picking mode and its result
     * arrives as request 4444. Options 1 and 2 launch an external app by explicit component; a
     * file shared back from there is handled by the import event in onGetResult.
     */
    void importExcel()
    {
        ArrayList<String> excelSource = new ArrayList<>();

        excelSource.add(getString(R.string.my_import_excel));
        excelSource.add(getString(R.string.qq_import_excel));
        excelSource.add(getString(R.string.wechat_import_excel));
        new ListDialog(getActivity(), excelSource, new ListDialog.OnItemClick() {
            @Override
            public void onItemClick(View view, int position) {
                switch (position) {
                    case 0:
                        Intent intent = new Intent(getActivity(), ExcelListActivity.class);
                        intent.putExtra("type", 1);
                        startActivityForResult(intent, 4444);
                        break;
                    case 1:
                        // Launching a component that is not installed throws, and that failure is
                        // turned into a toast asking the user to install the app.
                        try {
                            Intent qqintent = new Intent();
                            qqintent.setComponent(new ComponentName("com.tencent.mobileqq","com.tencent.mobileqq.activity.SplashActivity"));
                            qqintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(qqintent);
                        } catch (Exception e) {
                            LogUtils.e(e);
                            TubeToast.show(getString(R.string.whether_to_install_qq));
                        }
                        break;
                    case 2:
                        try {
                            Intent msg = new Intent();
                            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                            msg.setAction(Intent.ACTION_MAIN);
                            msg.addCategory(Intent.CATEGORY_LAUNCHER);
                            msg.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            msg.setComponent(cmp);
                            startActivity(msg);
                        } catch (Exception e) {
                            LogUtils.e(e);
                            TubeToast.show(getString(R.string.whether_to_install_wechat));
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }
    /**
     * Offers three ways to fill the RFID content in tvNow: barcode scan (result as request 1111),
     * speech input handed tvNow directly, or a photo for OCR (result as request 2222).
     */
    void scanGetContent() {
        ArrayList<String> excelSource = new ArrayList<>();

        excelSource.add(getString(R.string.scan_it));
        excelSource.add(getString(R.string.speech_recognition));
        excelSource.add(getString(R.string.picture_recognition));

        new ListDialog(this, excelSource, new ListDialog.OnItemClick() {
            @Override
            public void onItemClick(View view, int position) {
                switch (position) {
                    case 0:
                        // The double-tap guard keeps a second scan screen from being stacked on
                        // the first.
                        if(!CheckDoubleClick.isDoubleClick(view)) {
                            ScanCodeUtils.startScan(getActivity(), 1111);
                        }
                        break;
                    case 1:
                        Speech speech = new Speech();
                        speech.setOnVoiceInputListener(getActivity(), tvNow, new Speech.OnSuccessfulRecognition() {
                            @Override
                            public void onSuccessfulRecognition(String content) {
                            }
                        });
                        break;
                    case 2:
                        Ocr ocr = new Ocr();
                        ocr.takePhoto(getActivity(), 2222);
                        break;
                    default:
                        break;

                }
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Uploads the Excel file whose path is saved in preferences to the "/excel" endpoint with the
     * user id, and fills the given list with the parsed rows. An empty path returns at once
     * without calling the callback. The file name is the last path segment, so "/a/b/list.xlsx"
     * reports "list.xlsx".
     */
    public void setexcel(List<List<String>> excel, AnalysisExcelCallback callback) {

        String path = SharePreUtil.getExcelpath();
        if (TextUtils.isEmpty(path)) return;

        NewProgressDialog progressDialog = new NewProgressDialog(TemplateAttributeActivity.this,
                getString(R.string.parsing_data));
        progressDialog.show();
        String[] fileNames = path.split("/");
        HashMap<String, String> maps = new HashMap<>();
        maps.put("userId", SharePreUtil.getUserId());
        HttpUtil.postFile(getActivity(), maps, "/excel", fileNames[fileNames.length - 1], (new File(path)),
                new HttpCallBack<List<List<String>>>() {
                    @Override
                    public void callBackWhenSuccess(SimpleResponse<List<List<String>>> response) {
                        if (progressDialog != null)
                            progressDialog.dismiss();

                        // A success response without data is reported as a failure, just like a
                        // transport error.
                        if (response != null && response.getData() != null) {
                            // The list is filled in place with clear and addAll, so callers that
                            // pass the static excelDataSource keep the same list object.
                            excel.clear();
                            excel.addAll(response.getData());
                            if (callback != null) {
                                callback.analysisSuccess(fileNames[fileNames.length - 1]);
                            }

                        } else {
                            if (callback != null) {
                                callback.analysisFailure();
                            }
                        }
                    }

                    @Override
                    public void callBackWhenFail(String response) {
                        if (progressDialog != null)
                            progressDialog.dismiss();
                        LogUtils.i("xxxxxx", response);

                        if (callback != null) {
                            callback.analysisFailure();
                        }
                    }
                });
    }


    /**
     * Dispatches by request code only; the result code is not checked, so each case relies on its
     * own null check of the returned data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1111:
                if (data == null) return;
                String content = data.getExtras().getString("result");
                tvNow.setText(content);
                break;
            case 2222:
                // OCR text is not written directly into the form. It first opens
                // PictureRecognitionActivity for editing, and the edited text comes back as
                // request 3333.
                identifyImageContent(data, new MyOnResultListener() {
                    @Override
                    public void onResult(String content) {
                        Intent intent = new Intent(getActivity(), PictureRecognitionActivity.class);
                        intent.putExtra("imageContent", content);
                        startActivityForResult(intent, 3333);
                    }

                    @Override
                    public void onError(OCRError error) {
                        LogUtils.e(error);
                        TubeToast.show(getString( R.string.image_parsing_failed));
                    }
                });

                break;
            case 3333:
                if (data == null) return;
                tvNow.setText(data.getExtras().getString("imageContent"));

                break;
            case 4444:
                // After picking a file, the cursors are reset to -1 so rfidShowControl clamps them
                // to the first column and first data row.
                if (data == null) return;
                excelSourceColIndex = -1;
                excelSourceRowIndex = -1;
                excelFileName = data.getStringExtra("name");
                rfidShowControl(getModelBase().getIndex());
                break;
            default:
                break;
        }
    }

    /**
     * Callback for identifyImageContent, receiving either the recognized text or the OCR error.
     */
    interface MyOnResultListener {
        void onResult(String content);
        void onError(OCRError error);
    }




    /**
     * Runs OCR on the first picked image, using the compressed copy when one exists. Recognized
     * words are joined with a newline after each one, so the words "AB" and "CD" give "AB\nCD\n".
     * If nothing was picked, no dialog is shown and neither callback runs.
     */
    void identifyImageContent(Intent data, MyOnResultListener onResultListener) {
        List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);

        if (selectList != null && selectList.size() > 0) {
            LocalMedia localMedia = selectList.get(0);

            File file = selectList.get(0).isCompressed() ? new File(localMedia.getCompressPath()) :
                    new File(localMedia.getPath());

            GeneralBasicParams param = new GeneralBasicParams();
            // 设置是否识别图片里的文字的方向，
            // 例如 当图片是颠倒的，这个参数设置为true后，sdk是能识别出来的
            param.setDetectDirection(true);
            param.setImageFile(new File(String.valueOf(file)));

            NewProgressDialog dialog = new NewProgressDialog(getActivity());
            dialog.show();

            // The progress dialog is dismissed in both the success and the error path before the
            // listener is notified.
            OCR.getInstance(getActivity()).recognizeGeneralBasic(param, new OnResultListener<GeneralResult>() {
                @Override
                public void onResult(GeneralResult result) {
                    dialog.dismiss();
                    StringBuffer sb = new StringBuffer();
                    for (WordSimple wordSimple : result.getWordList()) {
                        sb.append(wordSimple.getWords()).append("\n");
                    }
                    if (onResultListener != null) {
                        onResultListener.onResult(sb.toString());
                    }
                }

                @Override
                public void onError(OCRError error) {
                    LogUtils.e(error);
                    dialog.dismiss();
                    onResultListener.onError(error);
                }
            });
        }
    }

    /**
     * Central click handler for the toolbar, the Excel paging buttons, the "dibian" counter, the
     * RFID content and the pickers.
     */
    @OnClick({R.id.btn_sure, R.id.iv_back, R.id.rl_data_listing_name, R.id.next,R.id.iv_begin,R.id.iv_shadowe,
            R.id.previous,R.id.iv_scan_get_content,R.id.tv_dibian,R.id.iv_jia_dibian,R.id.iv_jian_dibian,
            R.id.tv_file_name, R.id.tv_machine_type, R.id.tv_now, R.id.paper_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                newLabel(machineId);
                break;
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(this);
                break;
            // Jumps to row 1, the first data row below the header.
            case R.id.iv_begin:
                excelSourceRowIndex =1;
                rfidShowControl(getModelBase().getIndex());
                break;
            case R.id.iv_shadowe:
                // Jumps to the last data row. With an empty list this sets the cursor to -1, which
                // rfidShowControl clamps back to 1.
                excelSourceRowIndex = excelDataSource.size() - 1;
                rfidShowControl(getModelBase().getIndex());
                break;
            case R.id.iv_scan_get_content:
                  scanGetContent();break;
            case R.id.previous:
                // Previous and next keep the row cursor between 1 and excelDataSource.size() - 1
                // and redraw only when the cursor actually moved.
                if (excelSourceRowIndex >1)
                {
                    excelSourceRowIndex --;
                    rfidShowControl(getModelBase().getIndex());
                }
                break;
            case R.id.next:
                if (excelSourceRowIndex <excelDataSource.size()-1)
                {
                    excelSourceRowIndex ++;
                    rfidShowControl(getModelBase().getIndex());
                }
                break;
            case R.id.tv_dibian:
                // Numeric input dialog for the "dibian" counter; confirming an empty entry stores
                // "0" so the text is always parseable.
                new TagAttributeInputDialog(getActivity(),getString(R.string.recursive_variable),getString(R.string.please_enter_variable),
                        InputType.TYPE_CLASS_NUMBER, tvDibian.getText().toString(),9,
                        new TagAttributeInputDialog.OnInputDialogComfirm() {
                            @Override
                            public void onInputDialogComfirm(String content) {
                                if (!TextUtils.isEmpty(content))
                                    tvDibian.setText(content);
                                else
                                    tvDibian.setText("0");
                            }
                        });
                break;
            case R.id.iv_jia_dibian:
                // Adds one to the counter; an empty field resets it to "0" instead.
                String dibian1 = tvDibian.getText().toString();
                if (!TextUtils.isEmpty(dibian1))
                {
                    Long data = Long.valueOf(dibian1) ;
                        tvDibian.setText(String.valueOf(data+1));
                }
                else
                {
                    tvDibian.setText("0");
                }
                break;
            case R.id.iv_jian_dibian:
                String dibian2 = tvDibian.getText().toString();
                if (!TextUtils.isEmpty(dibian2))
                {
                    Long data = Long.valueOf(dibian2) ;
                    // Decrementing stops at 0, so the counter never goes negative.
                    data = data > 0 ? data - 1 : 0;
                    tvDibian.setText(String.valueOf(data));
                }
                else
                {
                    tvDibian.setText("0");
                }
                break;
            case R.id.tv_machine_type:
                //选择机型
                InputUtil.hideKeyboard(view);
                if (radioUtilDialog != null) {
                    radioUtilDialog.show();
                }
                break;
            case R.id.rl_data_listing_name:
                // Column picker built from the header row, preselecting the current column or 0.
                // Picking a column also resets the row cursor to the first data row.
                int columnIndex = excelSourceColIndex<0 ? 0 : excelSourceColIndex;
                if (excelDataSource.size() ==0)
                {
                    return;
                }
                new RadioUtilDialog(getActivity(), getString(R.string.Data_listing2),columnIndex, excelDataSource.get(0), new RadioUtilDialog.OnOptionsSelect() {
                    @Override
                    public void onOptionsSelect(int options) {
                        excelSourceRowIndex = 1;
                        excelSourceColIndex = options;
                        rfidShowControl(getModelBase().getIndex());

                    }
                }) .show();
                break;
            case R.id.tv_now:
                // Free-text dialog for the RFID content, limited to hexadecimal digit characters
                // in either case.
                new TagAttributeInputDialog(this,"","",-1, "0123456789abcdefABCDEF",tvNow.getText().toString(),-1,
                        new TagAttributeInputDialog.OnInputDialogComfirm() {
                    @Override
                    public void onInputDialogComfirm(String content) {
                           tvNow.setText(content);
                    }
                });
                break;
            case R.id.tv_file_name:
                importExcel();
                break;
            case R.id.paper_type:
                //判断纸材
                int paperSelART = TXpaperType.getText().toString().equals(getResources().getString(R.string.LabelPageGap2)) ?
                        2 : TXpaperType.getText().toString().equals(getResources().getString(R.string.LabelPageGap)) ? 0
                        : TXpaperType.getText().toString().equals(getResources().getString(R.string.LabelPageGap4)) ? 3
                        : 1;
                // The popup is built on the first tap only, so later taps reuse the selection
                // index and list reference it was created with.
                if (paperTypePopup == null) {
                    paperTypePopup = new PaperTypePopup(getActivity(), paperTypeList, paperSelART, (item) -> {
                        //切换纸张
                        TXpaperType.setText(item);
                    });
                }
                //显示在纸张类型控件下方
                new XPopup.Builder(this).atView(TXpaperType)
                        .isLightStatusBar(true).isCenterHorizontal(true).hasShadowBg(false)
                        .popupWidth(TXpaperType.getWidth()).asCustom(paperTypePopup).show();
                break;
            default:
                break;
        }
    }

    /**
     * Validates the form and hands the template to the next step. Empty name, width and height
     * fall back to "unnamed" and model defaults. Both sizes are range-checked as integers against
     * model `id`, then as floats against getModelBase. Attribute values are then mapped to their
     * intent codes, and the result either finishes the edit or opens NewActivity.
     */
    void newLabel(int id) {
        String name = etTemplateName.getText().toString();
        String widthTag = etTemplateWidth.getText().toString();
        String heightTag = etTemplateHeight.getText().toString();
        if(AppUtil.Is200LineSeries())
        heightTag=e210Height;

        if (TextUtils.isEmpty(name)) {
            name = getString(R.string.unnamed_template);
        }

        try {
            ModelBase modelBase = StaticVariable.getModelBase(id);
            if (TextUtils.isEmpty(widthTag)) {
                widthTag = "" + modelBase.getDefaultWidth();
            }
            if (TextUtils.isEmpty(heightTag)) {
                heightTag = "" + modelBase.getDefaultHeight();
            }
            // Integer check against the model passed in. Decimal text such as "25.5" makes
            // parseInt throw; the exception is only logged, and the float check below still
            // validates it.
            if (Integer.parseInt(widthTag) < modelBase.getMinWidth() || Integer.parseInt(widthTag) > modelBase.getMaxWidth()) {
                TubeToast.show(getString(R.string.the_template_height_or_width_is_error_));
                return;
            } else if (Integer.parseInt(heightTag) < modelBase.getMinHeight() || Integer.parseInt(heightTag) > modelBase.getMaxHeight()) {
                TubeToast.show(getString( R.string.the_template_height_or_width_is_error_));
                return;
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }

        float width = Float.valueOf(widthTag); //模板宽度
        float height = Float.valueOf(heightTag);//模板高度

        ModelBase modelBase = getModelBase();
        if (width < modelBase.getMinWidth() || width > modelBase.getMaxWidth()) {
            // The message resource contains the literal numbers 10 and 999, which are replaced
            // with this model's minimum and maximum.
            TubeToast.show(getString(R.string.new_width_tv).replace("10", modelBase.getMinWidth() + "")
                    .replace("999", modelBase.getMaxWidth() + ""));
            return;
        } else if (height < modelBase.getMinHeight() || height > modelBase.getMaxHeight()) {
            TubeToast.show(getString( R.string.new_height_tv).replace("10", modelBase.getMinHeight() + "")
                    .replace("999", modelBase.getMaxHeight() + ""));
            return;
        }

        int printDirectionInt = 0; //打印方向
        switch (rgPrintingDirection.getCheckedRadioButtonId()) {
            case R.id.rb_printing_direction90:
                printDirectionInt = 1;
                break;
            case R.id.rb_printing_direction180:
                printDirectionInt = 2;
                break;
            case R.id.rb_printing_direction270:
                printDirectionInt = 3;
                break;
        }

        // Each paper name maps to two different codes: the preference value and the intent page
        // type. LabelPageGap gives 1 and 2, LabelPageGap3 gives 2 and 3, LabelPageGap2 gives 3 and
        // 1, and any other text gives 4 and 4. The page type matches the mapping initForm reads
        // back.
        int pageTypeInt;
        if (TXpaperType.getText().toString().equals(getResources().getString(R.string.LabelPageGap))) {
            SharePreUtil.setInt("paperType", 1);
            pageTypeInt = 2;
        } else if (TXpaperType.getText().toString().equals(getResources().getString(R.string.LabelPageGap3))) {
            SharePreUtil.setInt("paperType", 2);
            pageTypeInt = 3;
        } else if (TXpaperType.getText().toString().equals(getResources().getString(R.string.LabelPageGap2))) {
            SharePreUtil.setInt("paperType", 3);
            pageTypeInt = 1;
        } else {
            SharePreUtil.setInt("paperType", 4);
            pageTypeInt = 4;
        }
        switch (rgImageLabel.getCheckedRadioButtonId()) {
            case R.id.rb_image_label0:
                // Keeps 3 when the shared first option is still checked, so a template loaded with
                // mode 3 is not downgraded to 0.
                if (mirrorLabelType == 3) {
                    mirrorLabelType = 3;
                } else {
                    mirrorLabelType = 0;
                }
                break;
            case R.id.rb_image_label1:
                mirrorLabelType = 1;
                break;
            case R.id.rb_image_label2:
                mirrorLabelType = 2;
                break;
        }

        boolean is_cableLabel = rgCableLabel.isChecked() ? true : false; //是否电缆标
        int isCableInt = is_cableLabel ? 1 : 0;
        String tailLenString = etTailLength.getText().toString();
        double tailLength = 0;
        // Tail length is required and must lie between 1 and 99 inclusive, but only in cable mode;
        // otherwise 0 is sent whatever the field holds.
        if (is_cableLabel) {
            if (TextUtils.isEmpty(tailLenString)) {
                TubeToast.show(getString(R.string.Tail_length_cannot_empty));
                return;
            }
            tailLength = Double.valueOf(tailLenString);
            if (tailLength < 1 || tailLength > 99) {
                TubeToast.show(getString( R.string.please_enter_a_value_of));
                return;
            }
        }
        int tailDirectionInt = 1;//尾部方向
        switch (rgTailDirection.getCheckedRadioButtonId()) {
            case R.id.rb_tail_direction1:
                tailDirectionInt = 1;
                break;
            case R.id.rb_tail_direction2:
                tailDirectionInt = 2;
                break;
            case R.id.rb_tail_direction3:
                tailDirectionInt = 3;
                break;
            case R.id.rb_tail_direction4:
                tailDirectionInt = 4;
                break;
        }
        // RFID type is derived from the current model only: model 11 gives 1 when the switch is
        // on, model 12 gives 2 or 3 from its radio group, and any other case gives 0.
        int rfidType = 0;
        if (arrayModel != null) {
            int modelId = getModelBase().getIndex();
            if (modelId == 11)
            {
                rfidType  = rgRfidLabel.isChecked()? 1 : 0;
            }
            else if (modelId == 12)
            {
                if (rgRfidLabel68.getCheckedRadioButtonId() == R.id.rb_rfid_label682 )
                    rfidType = 2;
                else if (rgRfidLabel68.getCheckedRadioButtonId() == R.id.rb_rfid_label683 )
                    rfidType = 3;
            }
        }
        int dataSource = 0;
        if (rgDataSource.getCheckedRadioButtonId() == R.id.rb_data_source_select1)
        {
            dataSource = 0;
        }
        else if (rgDataSource.getCheckedRadioButtonId() == R.id.rb_data_source_select2)
        {
            dataSource = 1;
        }

        String rfidContent = tvNow.getText().toString();
        String dibian = tvDibian.getText().toString();
        long diBian = 0L;
        // An empty counter is sent as 0.
        if (!TextUtils.isEmpty(dibian))
            diBian = Long.valueOf(dibian);

        if (consumableTemplateAttribute != null) {
            // Editing any consumable-related value detaches the template from its consumable by
            // clearing the identifier.
            if (consumableTemplateAttribute.isChanged(width, height, pageTypeInt, isCableInt, tailDirectionInt, tailLength)) {
                //耗材信息变更，清除耗材标识
                consumableIdentification = null;
            }
        }

        // The launching intent is reused, so extras not rewritten below, such as "action" or
        // "isSeries", travel on unchanged.
        Intent intent = getIntent();

        intent.putExtra("typeName", machineName);
        intent.putExtra("arrayModel", arrayModel);
        intent.putExtra("series", SharePreUtil.getSeriesId() + "");
        intent.putExtra("templateNameString", name);
        intent.putExtra("templateWidthInt", width);
        intent.putExtra("templateHeightInt", height);
        intent.putExtra("printDirectInt", printDirectionInt);
        intent.putExtra("pageTypeInt", pageTypeInt);
        intent.putExtra("isCableLabelInt", isCableInt);
        intent.putExtra("tailDirectionInt", tailDirectionInt);
        intent.putExtra("tailLengthDouble", tailLength);
        intent.putExtra("mirrorLabelType", mirrorLabelType);
        intent.putExtra("isRFID", rfidType);
        intent.putExtra("dataSource", dataSource);
        intent.putExtra("rfidContent", rfidContent);
        intent.putExtra("diBian", diBian);
        intent.putExtra("tExcelName", excelFileName);
        // The Excel rows travel as JSON through a static field on NewActivity instead of an intent
        // extra.
        NewActivity.tExcelContent = gson.toJson(excelDataSource);

        intent.putExtra("excelSourceColIndex", excelSourceColIndex);
        intent.putExtra("excelSourceRowIndex", excelSourceRowIndex);

        intent.putExtra("offsetX",offsetX);
        intent.putExtra("offsetY",offsetY);

        intent.putExtra("isShowPrintPage", false);
        intent.putExtra("templateVersion", AppUtil.TEMPLATE_VERSION);
        intent.putExtra("consumableIdentification", consumableIdentification);

        // In edit mode the filled intent is returned to the caller and this screen closes; in new
        // mode the same intent is retargeted to NewActivity and this screen stays on the back
        // stack.
        if (type == 1) {
            //编辑标签
            intent.putExtra("type", 1);
            setResult(RESULT_OK, intent);
            FinishActivityManager.getManager().finishActivity(this);
        } else {
            intent.setClass(this, NewActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Handles a shared Excel file on the main thread. It acts only when the event carries a result
     * and inLastSection reports true for this class, and it parses the file into the static list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetResult(EventMessage eventMessage) {
        if (eventMessage.type == "IMPORT_EXCEL_FROM_QQ_WECHAT" && !TextUtils.isEmpty(eventMessage.result)) {
            if (!FinishActivityManager.getManager().inLastSection(TemplateAttributeActivity.class)) {
                return;
            }
            setexcel(excelDataSource, new AnalysisExcelCallback() {
                @Override
                public void analysisSuccess(String fileName) {
                    // Resets the cursors so the freshly parsed sheet starts at the first column
                    // and first data row.
                    excelSourceColIndex = -1;
                    excelSourceRowIndex = -1;
                    excelFileName = fileName;
                    rfidShowControl(getModelBase().getIndex());
                }

                @Override
                public void analysisFailure() {

                }
            });
        }
    }

    /**
     * When editing is not allowed, it hides the size, paper, direction and cable rows. Because the
     * rows below the name card may disappear, the card switches between top-only and fully rounded
     * corners.
     */
    private void setTemplateEditable(boolean init) {
        height_tv_ll.setVisibility(init ? View.VISIBLE : View.GONE);
        llTemplateWidth.setVisibility(init ? View.VISIBLE : View.GONE);
        llPaperType.setVisibility(init ? View.VISIBLE : View.GONE);
        llPrintDirection.setVisibility(init ? View.VISIBLE : View.GONE);
        llCable.setVisibility(init ? View.VISIBLE : View.GONE);
        if (init) {
            llTemplateName.setBackgroundResource(R.drawable.bg_white_top_fillet_10);
        }
        else {
            llTemplateName.setBackgroundResource(R.drawable.bg_white_fillet_10);
        }
    }

    @Override
    protected void doRecycle() {
        super.doRecycle();
        // The Excel rows are static and outlive this activity instance, so they are cleared here
        // to keep stale data away from the next screen.
        excelDataSource.clear();
    }
}
