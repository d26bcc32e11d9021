/*
 * Collects the settings of a label template (name, width, height, paper type, width mode, blank
 * area and left/right blank) for one printer model, then either returns them to the caller or
 * opens NewActivityYY with them. initView wires the two radio groups, and initData runs initForm,
 * which loads the machine and fills the fields from intent extras when editing, before
 * initApplicableModels, which builds the model-choice dialog. currentIndex is the shared key into
 * StaticVariable.getModelBase; its limits drive the input hints and the range checks in newLabel.
 * paperTypeList is filled by setPaperType and shown by the paper type popup, whose choice feeds
 * back into updateView.
 */
package com.telrovex.app.module.edit2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.telrovex.app.R;
import com.telrovex.app.base.StaticVariable;
import com.telrovex.app.base.activity.BKBaseActivity;
import com.telrovex.app.bean.ConsumableTemplateAttribute;
import com.telrovex.app.bean.ConsumablesTemplate;
import com.telrovex.app.bean.MachineSeries;
import com.telrovex.app.bean.ModelBase;
import com.telrovex.app.dialog.PaperTypePopup;
import com.telrovex.app.dialog.RadioUtilDialog;
import com.telrovex.app.global.SqliteHelper;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.system.AppConst;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.InputUtil;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.StringUtils;
import com.telrovex.sdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class TemplateAttributeActivityYY extends BKBaseActivity {
    private static final String TAG = "taayy";

    @BindView(R.id.tv_machine_type)
    TextView tvMachineType;
    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.et_template_name)
    EditText etTemplateName;
    @BindView(R.id.et_template_width)
    EditText etTemplateWidth;
    @BindView(R.id.et_template_height)
    EditText etTemplateHeight;
    //当前机种
    MachineSeries machineSeries;
    /**
     * Series list read from SqliteHelper; a null result is replaced by an empty list so the
     * name-matching loops in initForm can always iterate it.
     */
    List<MachineSeries> listMachine;
    /**
     * Key passed to StaticVariable.getModelBase; it starts at 1 and is overwritten by the saved
     * machine id, by name matches in initForm, and by picks in the model dialog.
     */
    private int currentIndex = 1;
    /**
     * Read from the "action" extra with default 0; only the value 1 lets a model pick in the
     * dialog append that model's paper types.
     */
    private int action = 0;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_template_attribute_yy;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        action = getIntent().getIntExtra("action",0);

        // Switching between fixed and automatic width re-enables or dims the width row and updates
        // fixedLength.
        rgWidthMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {


                applyWidthMode();
            }
        });
        // A blank area change reruns updateView, which re-lays out the rows for the current paper
        // type and refreshes the hints.
        rgBlankArea.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                updateView();
            }
        });

        // The left/right blank stepper row is shown only when StaticVariable.isU20() is true; the
        // value in tvLabelBlank is still sent by newLabel either way.
        if (StaticVariable.isU20()) {
            llLeftRightBlank.setVisibility(View.VISIBLE);
        }else {
            llLeftRightBlank.setVisibility(View.GONE);
        }
    }

    /**
     * Fixed mode makes the width row clickable, fully opaque and editable and sets fixedLength to
     * 1; automatic mode dims it to half alpha, disables input and sets 0. With neither button
     * checked nothing changes.
     */
    public void applyWidthMode() {
        if (rgWidthMode.getCheckedRadioButtonId() == R.id.rb_set_template_width_fixed) {
            llTemplateWidth.setClickable(true);
            llTemplateWidth.setAlpha(1);
            etTemplateWidth.setEnabled(true);
            fixedLength = 1;
        } else if (rgWidthMode.getCheckedRadioButtonId() == R.id.rb_set_template_width_automatic) {
            llTemplateWidth.setClickable(false);
            llTemplateWidth.setAlpha(0.5F);
            etTemplateWidth.setEnabled(false);
            fixedLength = 0;
        }
    }

    @BindView(R.id.paper_type)
    TextView TXpaperType;
    @BindView(R.id.rl_width_mode)
    RelativeLayout rlWidthMode;
    @BindView(R.id.ll_template_width)
    LinearLayout llTemplateWidth;
    @BindView(R.id.rg_width_mode)
    RadioGroup rgWidthMode;
    @BindView(R.id.rg_blank_area)
    RadioGroup rgBlankArea;
    @BindView(R.id.rb_set_template_width_automatic)
    RadioButton rbWidthAutomatic;
    @BindView(R.id.rb_blank_normal)
    RadioButton rbBlankNomal;
    @BindView(R.id.rl_blank_area)
    RelativeLayout rlBlankArea;

    @BindView(R.id.ll_template_height)
    LinearLayout llTemplateHeight;
    @BindView(R.id.ll_template_name)
    LinearLayout llTemplateName;
    @BindView(R.id.rl_paper_type)
    RelativeLayout rlPaperType;
    @BindView(R.id.llLeftRightBlank)
    LinearLayout llLeftRightBlank;
    @BindView(R.id.tv_label_blank)
    TextView tvLabelBlank;

    /**
     * Lays out the form from the paper type text: LabelPageGap2 or LabelPageGap4 show the height
     * row, keep width editable and hide the width-mode and blank-area rows; LabelPageGap hides
     * height, shows both option rows and lets the width row follow the radio. Any other text, such
     * as LabelPageGap3, leaves the rows as they are and only refreshes the hints.
     */
    private void updateView() {
        int check = R.drawable.bg_white_fillet_10;
        if (!TXpaperType.getText().toString().equals(getResources().getString(R.string.LabelPageGap2)) && !TXpaperType.getText().toString().equals(getResources().getString(R.string.LabelPageGap4))) {
            if (TXpaperType.getText().toString().equals(getResources().getString(R.string.LabelPageGap))) {
                if (rgWidthMode.getCheckedRadioButtonId() == R.id.rb_set_template_width_fixed) {
                    llTemplateWidth.setClickable(true);
                    llTemplateWidth.setAlpha(1);
                    etTemplateWidth.setEnabled(true);
                } else {
                    llTemplateWidth.setClickable(false);
                    llTemplateWidth.setAlpha(0.5F);
                    llTemplateWidth.setBackgroundResource(R.drawable.bg_white_bottom_fillet_10);
                    etTemplateWidth.setEnabled(false);
                }
                // The rounded-corner backgrounds are swapped so that the visible group of rows
                // keeps rounded ends.
                rlPaperType.setBackgroundResource(R.drawable.bg_white_top_fillet_10);
                llTemplateHeight.setVisibility(View.GONE);
                rlWidthMode.setVisibility(View.VISIBLE);
                rlBlankArea.setVisibility(View.VISIBLE);
            }
        } else {
            llTemplateWidth.setClickable(true);
            llTemplateWidth.setAlpha(1);
            etTemplateWidth.setEnabled(true);
            rlPaperType.setBackgroundResource(check);
            llTemplateWidth.setBackgroundResource(R.color.white);
            llTemplateHeight.setVisibility(View.VISIBLE);
            rlWidthMode.setVisibility(View.GONE);
            rlBlankArea.setVisibility(View.GONE);
        }
        // Runs in every branch, so the hints always reflect the current currentIndex.
        setEditTextLimit();
    }


    @Override
    protected void initData() {
        // initForm runs first and sets machineSeries, so initApplicableModels reloads the machine
        // only if initForm found none.
        initForm();
        initApplicableModels();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    int fixedLength = 0;//是否固定宽度0:响应宽度；1:固定宽度
    /**
     * Created on the first paper type click and then reused, so it keeps showing the same
     * paperTypeList object and its first preselected index.
     */
    private PaperTypePopup paperTypePopup;
    /**
     * Taken from the "printDirectInt" extra when editing and passed unchanged into the output
     * bundle; stays 0 for a new template.
     */
    private int printDirectInt;
    /**
     * Snapshot of the incoming width, height and page type, made only when editing; newLabel
     * compares the submitted values against it.
     */
    private ConsumableTemplateAttribute consumableTemplateAttribute;
    /**
     * When ConsumablesTemplate reports this identification as attribute-locked, the size and paper
     * type rows are hidden. newLabel clears it if size or page type change.
     */
    private String consumableIdentification;
    /**
     * The "type" extra: 1 means editing an existing template and returning a result; any other
     * value means creating a new one.
     */
    private int type;
    /**
     * Builds the model names from SqliteHelper.GetMachineType for the saved series id. The
     * preselected entry is the last model whose Bluetooth name is contained in the saved Bluetooth
     * name; if entries 0 and 2 both match, defaultIndex ends as 2, and with no saved name it stays
     * 0.
     */
    private void initApplicableModels() {
        ArrayList<String> list = new ArrayList<>();
        listMachine = SqliteHelper.getSeriesIdListMachineSeries();
        if (listMachine == null) {
            listMachine = new ArrayList<>();
        }
        if (machineSeries == null) {
            machineSeries = SqliteHelper.getMachineById(Integer.valueOf(SharePreUtil.getMachineId()));
            if (machineSeries != null) {
                currentIndex = Integer.valueOf(machineSeries.getMachineId());
            }
        }

        int defaultIndex = 0;
        String bluetoothName = SharePreUtil.getBluetoothName();

        ArrayList<ModelBase> getListSeriesType = SqliteHelper.GetMachineType(SharePreUtil.getSeriesId());

        if (getListSeriesType != null && getListSeriesType.size() > 0) {
            for (int i = 0; i < getListSeriesType.size(); i++) {
                ModelBase modelBase = getListSeriesType.get(i);
                if (!TextUtils.isEmpty(bluetoothName) && bluetoothName.contains(modelBase.getBluetoothName()))
                    defaultIndex = i;
                list.add(modelBase.getName());
            }
        }

        // On a pick, the model is looked up by its displayed name, its index becomes currentIndex
        // and the hints are refreshed; paper types are appended only when AppConst.isNetworkData
        // is set and action is 1.
        radioUtilDialog = new RadioUtilDialog(this, getString(R.string.applicable_model), defaultIndex, list, new RadioUtilDialog.OnOptionsSelect() {
            @Override
            public void onOptionsSelect(int options) {
                LogUtils.i(TAG, "options:" + options);
                ModelBase modelBase = StaticVariable.getModelBase(list.get(options));
                int index = modelBase.getIndex();
                tvMachineType.setText(modelBase.getName());
                LogUtils.i(TAG, "index:" + index);
                currentIndex = index;
                setEditTextLimit();
                if (AppConst.isNetworkData) {
                    if (action == 1) {
                        setPaperType(index, true);
                    }
                }
            }
        });
        setEditTextLimit();
    }

    /**
     * Turns the model's comma-separated paper type codes into labels appended to paperTypeList:
     * "1" gives LabelPageGap, "3" LabelPageGap2 and "4" LabelPageGap4, and any other code is
     * skipped. For "1,3" it adds LabelPageGap then LabelPageGap2. An empty value or the text
     * "null" adds nothing.
     */
    private void setPaperType(int index, boolean isAdd) {
        ModelBase modelBase = StaticVariable.getModelBase(index);
        if (!TextUtils.isEmpty(modelBase.getPaperType()) && !modelBase.getPaperType().trim().equals("null")) {
            String paperType = modelBase.getPaperType();
            String[] paperTypes = paperType.split(",");
            if (paperTypes.length > 0) {
                for (int i = 0; i < paperTypes.length; i++) {
                    switch (paperTypes[i]) {
                        case "1"://间隙纸
                            paperTypeList.add(getResources().getString(R.string.LabelPageGap));
                            break;
                        case "3"://定长纸
                            paperTypeList.add(getResources().getString(R.string.LabelPageGap2));
                            break;
                        case "4":
                            paperTypeList.add(getResources().getString(R.string.LabelPageGap4));
                            break;
                    }
                }
            }
        }
    }

    /**
     * Shows the default with the allowed range in each hint, for example default 40, min 20 and
     * max 80 gives "40(20-80)".
     */
    void setEditTextLimit() {
        ModelBase modelBase = getModelBase();
        etTemplateWidth.setHint(modelBase.getDefaultWidth() + "(" + modelBase.getMinWidth() + "-" + modelBase.getMaxWidth() + ")");
        etTemplateHeight.setHint(modelBase.getDefaultHeight() + "(" + modelBase.getMinHeight() + "-" + modelBase.getMaxHeight() + ")");
    }

    ModelBase getModelBase() {
        return StaticVariable.getModelBase(currentIndex);
    }

    void initForm() {
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        listMachine = SqliteHelper.getSeriesIdListMachineSeries();
        if (listMachine == null) {
            listMachine = new ArrayList<>();
        }

        // With no machine for the saved id the method returns here, before any field, paper type
        // list, layout or editability is set up.
        machineSeries = SqliteHelper.getMachineById(Integer.valueOf(SharePreUtil.getMachineId()));
        if (machineSeries == null) {
            return;
        }
        currentIndex = Integer.valueOf(machineSeries.getMachineId());

        // Edit path: the title, button text and every field are taken from the extras that
        // describe the existing template.
        if (type == 1) {
            tvBreakTitle.setText(getString(R.string.template_attribute));
            btnSure.setText(R.string.sure);
            String machineName = intent.getStringExtra("machineName");
            if (TextUtils.isEmpty(machineName)) {
                tvMachineType.setText(SharePreUtil.getMachineName());
            } else {
                tvMachineType.setText(machineName);
                // The last series whose name equals machineName sets currentIndex; with no match
                // the saved machine's id stays.
                for (int i = 0; i < listMachine.size(); i++) {
                    if (machineName.equals(listMachine.get(i).getSeriesName())) {
                        currentIndex = Integer.valueOf(listMachine.get(i).getMachineId());
                    }
                }
            }

            String templateNameString = intent.getStringExtra("templateNameString");
            // The old name is set as a hint, not as text, so newLabel falls back to it when the
            // user types nothing.
            etTemplateName.setHint(templateNameString);

            float templateWidthInt = intent.getFloatExtra("templateWidthInt", 0);
            etTemplateWidth.setText("" + StringUtils.formatFloatSmart(templateWidthInt));

            float templateHeightInt = intent.getFloatExtra("templateHeightInt", 0);
            etTemplateHeight.setText(""+ StringUtils.formatFloatSmart(templateHeightInt));

            printDirectInt = intent.getIntExtra("printDirectInt", 0);
            int pageTypeInt = intent.getIntExtra("pageTypeInt", 0);
            // Maps the incoming page type: 1 fixed-length (LabelPageGap2), 2 gap (LabelPageGap), 3
            // LabelPageGap3, and 4 or any other value LabelPageGap4. These codes differ from the
            // ones read in setPaperType.
            switch (pageTypeInt) {
                case 1://定长纸
                    TXpaperType.setText(R.string.LabelPageGap2);
                    break;
                case 2://间隙纸
                    TXpaperType.setText(R.string.LabelPageGap);
                    break;
                case 3:// 跳升纸
                    TXpaperType.setText(R.string.LabelPageGap3);
                    break;
                case 4:
                default:
                    TXpaperType.setText(R.string.LabelPageGap4);
                    break;
            }
            fixedLength = intent.getIntExtra("fixedLength", 0);
            // fixedLength 0 checks automatic width; any other value checks fixed width.
            int template_width_mode = fixedLength == 0 ? R.id.rb_set_template_width_automatic : R.id.rb_set_template_width_fixed;
            rgWidthMode.check(template_width_mode);

            // Syncs the width row and fixedLength with the button just checked.
            applyWidthMode();
            int blankArea = intent.getIntExtra("blankArea", 0);
            // blankArea 1 selects less, 3 selects many, and 2 or any other value selects normal.
            int check = R.id.rb_blank_normal;
            switch (blankArea) {
                case 1:
                    check = R.id.rb_blank_less;
                    break;
                case 2:
                    check = R.id.rb_blank_normal;
                    break;
                case 3:
                    check = R.id.rb_blank_many;
                    break;
            }
            rgBlankArea.check(check);
            // Defaults to 2 when the extra is absent; concatenating the float displays it as
            // "2.0", the form the stepper parses.
            float leftRightBlank = intent.getFloatExtra("leftRightBlank", 2f);
            tvLabelBlank.setText(""+leftRightBlank);

            consumableTemplateAttribute = new ConsumableTemplateAttribute(templateWidthInt, templateHeightInt, pageTypeInt);
        } else {
            tvBreakTitle.setText(getString(R.string.new_template));
            btnSure.setText(R.string.tabelTile1);
            String machineName = SharePreUtil.getMachineName();
            tvMachineType.setText(machineName);

            for (int i = 0; i < listMachine.size(); i++) {
                if (machineName.equals(listMachine.get(i).getSeriesName())) {
                    machineSeries = listMachine.get(i);
                    currentIndex = Integer.valueOf(machineSeries.getMachineId());
                }
            }
        }
        // Fills the paper type choices for the chosen model and then lays out the form for the
        // paper type text.
        setPaperType(currentIndex, false);
        updateView();
        // Overrides the titles set above: names containing "Q1" or "U20" get template_settings,
        // others printer_settings.
        String machineName = SharePreUtil.getMachineName();
        if (machineName.contains("Q1") || machineName.contains("U20")) {
            tvBreakTitle.setText(R.string.template_settings);
        } else {
            tvBreakTitle.setText(R.string.printer_settings);
        }
        consumableIdentification = intent.getStringExtra("consumableIdentification");
        if (ConsumablesTemplate.currentTemplateIsLockAttribute(consumableIdentification)) {
            setTemplateEditable(false);
        } else {
            setTemplateEditable(true);
        }
    }

    /**
     * Shared list: setPaperType appends to it and paperTypePopup displays it.
     */
    private List<String> paperTypeList = new ArrayList<>();
    private RadioUtilDialog radioUtilDialog;

    @OnClick({R.id.iv_back, R.id.btn_sure, R.id.tv_machine_type, R.id.paper_type, R.id.jian_blank, R.id.jia_blank})
    public void onViewClicked(View view) {
        // Read before the switch because both stepper buttons parse it.
        String labelBlank = tvLabelBlank.getText().toString().trim();
        switch (view.getId()) {
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(this);// 结束当前页面
                break;
            case R.id.btn_sure:
                newLabel(currentIndex);
                break;
            case R.id.jian_blank:
                // Each tap moves by 0.5 and only while the value is above 1 or below 5, so from
                // 2.0 the steps go 1.5, 1.0 and then stop; upward, 4.5 becomes 5.0 and stops
                // there.
                if (Float.valueOf(labelBlank) > 1) {
                    labelBlank = String.valueOf(Float.valueOf(labelBlank)-0.5);
                    tvLabelBlank.setText(labelBlank);
                }
                break;
            case R.id.jia_blank:
                if (Float.valueOf(labelBlank) < 5) {
                    labelBlank = String.valueOf(Float.valueOf(labelBlank)+0.5);
                    tvLabelBlank.setText(labelBlank);
                }
                break;
            case R.id.paper_type:
                // Preselects entry 0 when the shown type is gap paper for a machine named exactly
                // "Q1", or fixed-length paper for others; otherwise 1.
                int Index = 0;
                String machineName = SharePreUtil.getMachineName();
                if (machineName.equals("Q1")) {
                    Index = TXpaperType.getText().toString().equals(getResources().getString(R.string.LabelPageGap)) ? 0 : 1;
                } else {
                    Index = TXpaperType.getText().toString().equals(getResources().getString(R.string.LabelPageGap2)) ? 0 : 1;
                }
                if (paperTypePopup == null) {
                    paperTypePopup = new PaperTypePopup(getActivity(), paperTypeList, Index, new PaperTypePopup.OnLabelClickListener() {
                        @Override
                        public void onLabelClick(String text) {
                            TXpaperType.setText(text);
                            updateView();
                        }
                    });
                }
                // Shows the popup anchored to the paper type view, centred, as wide as that view
                // and without a shadow backdrop.
                new XPopup.Builder(this).atView(TXpaperType)
                        .isLightStatusBar(true)
                        .isCenterHorizontal(true)
                        .hasShadowBg(false).popupWidth(TXpaperType.getWidth())
                        .asCustom(paperTypePopup)
                        .show();
                break;
            case R.id.tv_machine_type:
                // Hides the keyboard so it does not cover the model dialog.
                InputUtil.hideKeyboard(view);
                if (radioUtilDialog != null) {
                    radioUtilDialog.show();
                }
                break;
        }
    }

    /**
     * Validates the form against the chosen model and packs the values into the intent extras read
     * by the caller or by NewActivityYY.
     */
    void newLabel(int index) {
        String paperName = "";
        // Name falls back from typed text to the hint (the old name when editing) and then, below,
        // to unnamed_template.
        if (!TextUtils.isEmpty(etTemplateName.getText())) {
            paperName = etTemplateName.getText().toString();
        } else {
            paperName = etTemplateName.getHint().toString();
        }

        String templateWidthString = (etTemplateWidth).getText().toString();
        String templateHeightString = (etTemplateHeight).getText().toString();

        ModelBase modelBase = StaticVariable.getModelBase(index);

        String _noNamedTemplate = getString(R.string.unnamed_template);
        if (TextUtils.isEmpty(paperName)) {
            paperName = _noNamedTemplate;
        }

        // Empty width or height fields take the model's defaults, so a blank form still yields
        // numbers.
        if (TextUtils.isEmpty(templateWidthString)) {
            templateWidthString = modelBase.getDefaultWidth() + "";
        }
        if (TextUtils.isEmpty(templateHeightString)) {
            templateHeightString = modelBase.getDefaultHeight() + "";
        }

        //宽
        float templateWidthInt = Float.valueOf(templateWidthString);
        //高
        float templateHeightInt = Float.valueOf(templateHeightString);

        // Stays 3 when the paper type text matches none of the three labels, for example
        // LabelPageGap3.
        int pageTypeInt = 3;
        if (TXpaperType.getText().toString().equals(getResources().getString(R.string.LabelPageGap2))) {//定长纸
            pageTypeInt = 1;
        } else if (TXpaperType.getText().toString().equals(getResources().getString(R.string.LabelPageGap))) {//间隙纸
            pageTypeInt = 2;
        } else if (TXpaperType.getText().toString().equals(getResources().getString(R.string.LabelPageGap4))) {
            pageTypeInt = 4;
        }

        int blankAreaInt = 3;
        if (rgBlankArea.getCheckedRadioButtonId() == R.id.rb_blank_less) {
            blankAreaInt = 1;
        } else if (rgBlankArea.getCheckedRadioButtonId() == R.id.rb_blank_normal) {
            blankAreaInt = 2;
        } else {
            blankAreaInt = 3;
        }

        // Any model whose name contains "u10", in any case, always gets blank area 0.
        if (modelBase.getName().toLowerCase().contains("u10")) {
            blankAreaInt = 0;
        }

        int isFixedWidth = 0;
        // Fixed-length paper counts as fixed width even when the automatic radio button is
        // checked.
        if (pageTypeInt == 1 || rgWidthMode.getCheckedRadioButtonId() == R.id.rb_set_template_width_fixed) {
            isFixedWidth = 1;
        }

        // the accepted width is never below 6, whatever the model allows
        int dotPerUnitLength = 6;
        ModelBase modelBase1 = getModelBase();
        // Example: a model with min 4 and max 80 accepts widths 6 to 80, so 5 is rejected.
        float minWidth = modelBase1.getMinWidth() < dotPerUnitLength ? dotPerUnitLength : modelBase1.getMinWidth();
        // Width is range-checked only for fixed width; automatic width accepts any number.
        if (isFixedWidth == 1 && (templateWidthInt < minWidth || templateWidthInt > modelBase1.getMaxWidth())) {
            // The message resource contains "10" and "999", which are replaced with the actual
            // limits.
            TubeToast.show(getString(R.string.new_width_tv).replace("10", "" + minWidth).replace("999", "" + modelBase1.getMaxWidth()));
            return;
        }

        // Height is always checked against the model, even for gap paper whose height is later
        // replaced by 15.
        if (templateHeightInt < modelBase1.getMinHeight() || templateHeightInt > modelBase1.getMaxHeight()) {
            TubeToast.show(getString(R.string.new_height_tv).replace("10", "" + modelBase1.getMinHeight()).replace("999", "" + modelBase1.getMaxHeight()));
            return;
        }

        // A changed width, height or page type unlinks the template from its consumable by
        // clearing the identification.
        if (consumableTemplateAttribute != null && consumableTemplateAttribute.isChanged(templateWidthInt, templateHeightInt, pageTypeInt)) {
            consumableIdentification = null;
        }

        // Reuses the launching intent, so its incoming extras are carried along and overwritten by
        // the bundle keys below.
        Intent intent = getIntent();
        Bundle bundle = new Bundle();
        intent.putExtra("templateVersion", AppUtil.TEMPLATE_VERSION);
        bundle.putString("templateNameString", paperName);
        bundle.putFloat("templateWidthInt", templateWidthInt);
        // Gap paper (type 2) is always stored with height 15, whatever was typed.
        bundle.putFloat("templateHeightInt", pageTypeInt == 2 ? 15f : templateHeightInt);
        bundle.putInt("pageTypeInt", pageTypeInt);
        bundle.putBoolean("isShowPrintPage", false);//是否显示打印页面
        // Page types 1 and 4 force fixed width again, after the range check, so type 4 skips the
        // width check in automatic mode but is still stored as fixed.
        if (pageTypeInt == 1 || pageTypeInt == 4) {//定长纸
            isFixedWidth = 1;
        }
        bundle.putInt("fixedLength", isFixedWidth);
        // Blank area is kept only for gap paper; every other type stores 0.
        bundle.putInt("blankArea", pageTypeInt == 2 ? blankAreaInt : 0);
        bundle.putInt("printDirectInt", printDirectInt);
        bundle.putString("machineName", modelBase.getName());
        bundle.putString("consumableIdentification", consumableIdentification);
        bundle.putFloat("leftRightBlank", Float.valueOf(tvLabelBlank.getText().toString()));
        intent.putExtras(bundle);
        // Editing returns the result with type 1 and finishes; creating starts NewActivityYY with
        // the same extras and leaves this screen open.
        if (type == 1) {
            intent.putExtra("type", 1);
            setResult(RESULT_OK, intent);
            FinishActivityManager.getManager().finishActivity(this);// 结束当前页面
        } else {
            intent.setClass(this, NewActivityYY.class);
            startActivity(intent);
        }
    }




    /**
     * When locked, only the name row is shown among these rows, so it gets fully rounded corners;
     * otherwise it gets top corners to join the rows below.
     */
    private void setTemplateEditable(boolean b) {
        llTemplateHeight.setVisibility(b ? View.VISIBLE : View.GONE);
        llTemplateWidth.setVisibility(b ? View.VISIBLE : View.GONE);
        rlPaperType.setVisibility(b ? View.VISIBLE : View.GONE);
        if (b) {
            llTemplateName.setBackgroundResource(R.drawable.bg_white_top_fillet_10);
        }else {
            llTemplateName.setBackgroundResource(R.drawable.bg_white_fillet_10);
        }
    }
}
