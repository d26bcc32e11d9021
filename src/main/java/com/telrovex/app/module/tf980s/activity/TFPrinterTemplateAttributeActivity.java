/*
 * Lets the user set a label template's attributes and then either opens the label editor with a
 * new template or returns the edited one to the caller; the attributes are machine model, blank
 * area, paragraph mode and length, and consumable width. A template placed in the static field
 * before launch puts the screen into edit mode. Otherwise initData fills in defaults and, when a
 * printer is connected, reads the consumable width from it. Popup and dialog choices are written
 * into TextViews and selectBlankAreaId. createOrUpdateLabelTemplate later re-reads those values,
 * checks them against the selected ModelBase and copies them into a LabelTemplateInfoBean shared
 * with TFPrinterLabelEditActivity.
 */
package com.telrovex.app.module.tf980s.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.telrovex.app.R;
import com.telrovex.app.base.StaticVariable;
import com.telrovex.app.base.activity.BKBaseActivity;
import com.telrovex.app.bean.ModelBase;
import com.telrovex.app.dialog.RadioUtilDialog;
import com.telrovex.app.global.SqliteHelper;
import com.telrovex.app.module.tf980s.bean.BlankAreaBean;
import com.telrovex.app.module.tf980s.bean.ParameterManager;
import com.telrovex.app.module.tf980s.dialog.ChooseBlankAreaPopup;
import com.telrovex.app.module.tf980s.dialog.SpecificationPopup;
import com.telrovex.app.module.tubeprinter.bean.LabelTemplateInfoBean;
import com.telrovex.app.module.tubeprinter.database.manager.LabelDbManager;
import com.telrovex.app.module.tubeprinter.dialog.InputConfirmDialog;
import com.telrovex.app.module.tubeprinter.label.TubeLabel;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.module.tubeprinter.view.DialogUtils;
import com.telrovex.app.module.tubeprinter.view.LoadingDialog;
import com.telrovex.app.printer.TF980SBasePrinterImpl;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.ClickUtils;
import com.telrovex.app.uitls.EventMessage;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.InputUtil;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.view.stv.core.Label;
import com.telrovex.printer.BasePrinter;
import com.telrovex.sdk.utils.LogUtils;
import com.telrovex.sdk.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc:模版属性界面（指令基于TF）
 */

public class TFPrinterTemplateAttributeActivity extends BKBaseActivity implements CancelAdapt {

    @BindView(R.id.tv_machine_type)
    TextView tvMachineType;

    @BindView(R.id.layoutParagraphLength)
    LinearLayout layoutParagraphLength;

    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;

    @BindView(R.id.btnNewBuilt)
    Button btnNewBuilt;

    @BindView(R.id.et_template_name)
    EditText etTemplateName;

    @BindView(R.id.tvChooseBlank)
    TextView tvChooseBlank;

    /**
     * Shows the consumable width as text such as "12mm". createOrUpdateLabelTemplate strips "mm"
     * and parses the rest as a float, so every value written here keeps that form.
     */
    @BindView(R.id.tvChooseConsumablesSpec)
    TextView tvChooseConsumablesSpec;
    @BindView(R.id.layoutRoot)
    LinearLayout layoutRoot;
    @BindView(R.id.imgParagraphLengthAdd)
    ImageView imgParagraphLengthAdd;
    @BindView(R.id.imgParagraphLengthSub)
    ImageView imgParagraphLengthSub;
    /**
     * This text is the only place the paragraph length is kept. changeParagraph and
     * createOrUpdateLabelTemplate both parse it with Integer.parseInt.
     */
    @BindView(R.id.tvParagraphLength)
    TextView tvParagraphLength;
    @BindView(R.id.rdb_auto)
    RadioButton rdbAuto;
    @BindView(R.id.rdb_fixed)
    RadioButton rdbFixed;
    @BindView(R.id.rgParagraph)
    RadioGroup rgParagraph;

    private boolean SpecTypeChanged = false;
    private ModelBase selectedMachineModel; // 当前选中机器型号
    private RadioUtilDialog machineModelChooseDialog;// 机器型号选择弹窗
    /**
     * Machine names in the same order as the list loaded for the current series, so an option
     * index from the model dialog maps straight back to a name.
     */
    final ArrayList<String> maxMachineModes = new ArrayList<>();
    private int selectedMachineId = -1;// 当前选中机器ID

    /**
     * Consumable widths offered by the width popup. initDataSource clears and refills this same
     * list object when the machine changes rather than replacing it.
     */
    private List<String> specificationList = new ArrayList<>();
    private SpecificationPopup specificationPopup;

    private List<BlankAreaBean> blankAreaBeanList = new ArrayList<>();
    private ChooseBlankAreaPopup chooseBlankAreaPopup;
    /**
     * Index of the chosen blank-area option. -1 means no choice yet, and getBlank treats it like
     * option 0.
     */
    private int selectBlankAreaId = -1;
    /**
     * Static so that a caller can hand in a template before starting the activity. A non-null
     * value when initData runs selects edit mode.
     */
    private static LabelTemplateInfoBean labelTemplateInfoBean;// 从模版列表过来做修改
    /**
     * Chooses the end of createOrUpdateLabelTemplate: 0 starts the editor with a fresh bean, 1
     * updates the shared bean and returns RESULT_OK.
     */
    private int labelTemplateStatus = 0;    // 0为新建，1为修改
    private boolean echoTemplateData = false;
    private int currentDeviceConsumableType = -1; // 设备耗材
    private int currentDeviceConsumableSpecType = -1; // 设备耗材
    /**
     * Largest paragraph width, rounded up, among stored labels that have elements. In edit mode a
     * fixed length below it triggers a confirmation.
     */
    private int userTemplateParagraphMax = 0;    // 用户模板段落最大值
    private LoadingDialog loadingDialog;    // 加载dialog
    /**
     * Must be called before the activity starts for edit mode to apply. The value stays until
     * doRecycle clears it.
     */
    public static void setLableTempalteBean(LabelTemplateInfoBean lableTempalteBean) {
        labelTemplateInfoBean = lableTempalteBean;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        layoutParagraphLength.setVisibility(View.GONE);
        // Auto mode hides the paragraph-length row. Fixed mode shows it and also makes the
        // no_divider view visible.
        rgParagraph.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                switch (id) {
                    case R.id.rdb_auto:
                        layoutParagraphLength.setVisibility(View.GONE);
                        break;
                    case R.id.rdb_fixed:
                        findViewById(R.id.no_divider).setVisibility(View.VISIBLE);
                        layoutParagraphLength.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    /**
     * 发送指令读取耗材
     */
    private int readDeviceConsumable() {
        // Assumes the current printer is a TF980SBasePrinterImpl; the cast fails for any other
        // printer type.
        byte[] deviceConsumable = ((TF980SBasePrinterImpl) BasePrinter.getCurrentPrinter()).getEffectivePrintWidth();
        LogUtils.d("查询耗材返回数据：" + Utils.bytesToHexString(deviceConsumable));

        int consumableSpec = 0;
        // Only a reply of exactly two bytes is decoded. A null or other-length reply falls back to
        // the model's default height.
        if(deviceConsumable != null && deviceConsumable.length == 2) {
            // 两字节小端序
            for (int i = 0; i < deviceConsumable.length; i++) {
                // Little-endian: byte i is shifted left by 8·i bits. For example, {0x0C, 0x00}
                // gives 0x0C | 0x00<<8 = 12.
                consumableSpec |= ((deviceConsumable[i] & 0xFF) << (8 * i));
            }
        }else{
            //默认
            consumableSpec = selectedMachineModel.getDefaultHeight();
        }

        // A decoded zero is treated as no reading and replaced by the default height as well.
        if(consumableSpec == 0) {
            consumableSpec = selectedMachineModel.getDefaultHeight();
        }
        return consumableSpec;
    }

    @Override
    protected void initData() {
        // Cleared first so the name list matches machineList index for index on every run.
        maxMachineModes.clear();
        ArrayList<ModelBase> machineList = SqliteHelper.GetMachineType(SharePreUtil.getSeriesId());
        ModelBase modelBase = null;
        if (machineList != null & machineList.size() > 0) {
            int machineIndex = SharePreUtil.getMachineIndex();
            String bluetoothName = SharePreUtil.getBluetoothName();
            boolean current = AppUtil.isConnected();
            for (int index = 0; index < machineList.size(); index++) {
                modelBase = machineList.get(index);
                // When connected, any machine whose Bluetooth name is contained in the stored
                // device name overrides the saved index. Since the loop goes on, the last match
                // wins, and it is saved back to preferences.
                if (current && !TextUtils.isEmpty(bluetoothName) && bluetoothName.contains(modelBase.getBluetoothName())) {
                    machineIndex = index;
                    SharePreUtil.setMachineIndex(index);
                }
                maxMachineModes.add(modelBase.getName());
            }
            // modelBase is reassigned here to the machine at the chosen index; both branches below
            // use it.
            modelBase = machineList.get(machineIndex);
            machineModelChooseDialog = new RadioUtilDialog(TFPrinterTemplateAttributeActivity.this, getString(R.string.applicable_model), machineIndex, maxMachineModes, new RadioUtilDialog.OnOptionsSelect() {
                @Override
                public void onOptionsSelect(int options1) {
                    // A new model choice resets the paragraph length and consumable width to that
                    // model's defaults. initDataSource then rebuilds the width list for the new
                    // model name.
                    ModelBase modelBase = StaticVariable.getModelBase(maxMachineModes.get(options1));
                    updateSelectedMachine(modelBase, 0);
                    initDataSource();
                }
            });
        }

        if (labelTemplateInfoBean != null) {    //修改模板
            labelTemplateStatus = 1;
            echoTemplateData = true;
            tvBreakTitle.setText(getString(R.string.template_attribute));
            btnNewBuilt.setText(getString(R.string.sure));
            // 解析模版数据
            ModelBase templateModelBase = StaticVariable.getModelBase(labelTemplateInfoBean.getMachineName());
            // updateSelectedMachine runs first because it overwrites the length and width views
            // with defaults. The template's own values are written after it, and the template's
            // machine is used when its name resolves to a ModelBase.
            updateSelectedMachine(templateModelBase != null ? templateModelBase : modelBase, labelTemplateInfoBean.getConsumableTypeId());

            tvMachineType.setText(labelTemplateInfoBean.getMachineName());
            etTemplateName.setText(labelTemplateInfoBean.getTemplateName());

            // 查询用户所有模版，取最大段落
            userTemplateParagraphMax = queryUserTemplateParagraphMax();

            if (labelTemplateInfoBean.getParagraphWay() == 0) {
                rdbAuto.setChecked(true);
            } else {
                rdbFixed.setChecked(true);
            }

            // The shown length is raised to the widest stored label if that is wider than this
            // template. For example, a template width of 30 and a stored maximum of 36 show 36.
            int paragraphLength = Math.max(labelTemplateInfoBean.getTemplateWidth(), userTemplateParagraphMax);
            tvParagraphLength.setText(String.valueOf(paragraphLength));

            // getBlankType also sets selectBlankAreaId as a side effect, so the blank popup opens
            // with the matching option selected.
            tvChooseBlank.setText(getBlankType(labelTemplateInfoBean.getBlankArea()));
            // The stored height is a float, and truncating it to an int gives the same "NNmm" form
            // as the width list.
            tvChooseConsumablesSpec.setText((int) labelTemplateInfoBean.getTemplateHeight() + "mm");
        } else { //新建模板
            labelTemplateStatus = 0;
            echoTemplateData = false;
            tvBreakTitle.setText(getString(R.string.new_file));
            btnNewBuilt.setText(getString(R.string.new_built));
            tvChooseBlank.setText(R.string.very_few);

            // New templates start from the selected machine's defaults, with no blank option
            // chosen yet, which getBlank reads as 2.
            updateSelectedMachine(modelBase, 0);
            // When a printer is connected, the width it reports replaces the model's default
            // height in the view.
            if (AppUtil.isConnected()) {
                // 发送指令读取耗材
                int specType = readDeviceConsumable();
                tvChooseConsumablesSpec.setText(specType + "mm");
            }
        }

        // Runs after a machine has been chosen in both branches, because the width list depends on
        // the selected model name.
        initDataSource();

    }

    //查询用户所有模版，取段落最大值
    private int queryUserTemplateParagraphMax() {
        int paragraphMax = 0;
        List<TubeLabel>  tubeLabelList = LabelDbManager.queryAllLabels();
        if (tubeLabelList != null && tubeLabelList.size() > 0) {
            for (int i = 0; i < tubeLabelList.size(); i++) {
                TubeLabel tubeLabel = tubeLabelList.get(i);
                // Labels without elements are skipped. Width is rounded up, so widths of 35.2 and
                // 48.0 give a result of 48.
                if (tubeLabel.elements.size() > 0) {
                    paragraphMax = Math.max(paragraphMax, (int) Math.ceil(tubeLabel.Width));
                }
            }
        }
        return paragraphMax;
    }

    /**
     * Persists the machine id (as a string) and name to preferences and resets the paragraph
     * length to 40. The consumable width is reset to the model's default height.
     */
    private void updateSelectedMachine(ModelBase tempModelBase, int noContinueTipsGearContinueGearHelper) {
        selectedMachineModel = tempModelBase;
        selectedMachineId = tempModelBase.getIndex();
        SharePreUtil.setMachineId("" + selectedMachineId);
        SharePreUtil.setMachineName(selectedMachineModel.getName());

        tvMachineType.setText(selectedMachineModel.getName());
        String paragraphLength = String.valueOf(40);
        tvParagraphLength.setText(paragraphLength);
        tvChooseConsumablesSpec.setText(selectedMachineModel.getDefaultHeight() + "mm");
    }

    @OnClick({R.id.iv_back, R.id.btnNewBuilt, R.id.tvChooseBlank, R.id.tvChooseConsumablesSpec, R.id.tv_machine_type,
            R.id.imgParagraphLengthAdd, R.id.imgParagraphLengthSub, R.id.llParagraphLength})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.btnNewBuilt:      // 点击创建模版
                // Drops rapid repeat taps so that one press cannot create two templates.
                if (ClickUtils.isFastClick(view)) return;
                createOrUpdateLabelTemplate(true, true);
                break;
            case R.id.imgParagraphLengthAdd:    // 加段落
                changeParagraph("+");
                break;
            case R.id.imgParagraphLengthSub:    // 减段落
                changeParagraph("-");
                break;
            case R.id.llParagraphLength:    // 手动输入段落长度
                int paragraphMin = selectedMachineModel.getMinWidth();
                int paragraphMax = selectedMachineModel.getMaxWidth();
                // The prompt shows the model's allowed range, for example "20-60mm" when min is 20
                // and max is 60.
                String paragraphPrompt = paragraphMin + "-" + paragraphMax + "mm";
                new XPopup.Builder(this)
                        .autoOpenSoftInput(true)
                        .asCustom(new InputConfirmDialog(this, R.string.paragraph_length,
                                tvParagraphLength.getText().toString(), paragraphPrompt, 3 , 2, new InputConfirmDialog.OnInputListener() {
                            @Override
                            public void onConfirm(String content) {
                                // An empty entry is ignored and leaves the current length
                                // unchanged. Any other entry goes through the same limits as the
                                // +/- buttons.
                                if (TextUtils.isEmpty(content)) return;
                                changeParagraph(Integer.parseInt(content));
                            }

                            @Override
                            public void onCancel() {

                            }
                        }))
                        .show();
                break;
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(this);
                break;
            case R.id.tvChooseConsumablesSpec: // 选择耗材型号

                // The popup is built once with the current text as its selection. Later opens only
                // update the selection from the view and refresh the popup.
                if (specificationPopup == null) {
                    specificationPopup = new SpecificationPopup(this, specificationList, new SpecificationPopup.OnLabelClickListener() {
                        @Override
                        public void onLabelClick(String label) {
                            tvChooseConsumablesSpec.setText(label);
                        }
                    }, tvChooseConsumablesSpec.getText().toString());
                } else {
                    specificationPopup.setSelectedBean(tvChooseConsumablesSpec.getText().toString());
                    specificationPopup.refreshDataAndSelectedItem();
                }

                new XPopup.Builder(TFPrinterTemplateAttributeActivity.this)
                        .atView(tvChooseConsumablesSpec)
                        .isLightStatusBar(true)
                        .isCenterHorizontal(true)
                        .hasShadowBg(false)
                        .popupWidth(tvChooseConsumablesSpec.getWidth())
                        .asCustom(specificationPopup)
                        .show();
                break;
            case R.id.tvChooseBlank:    //选择空白区域的长度
                if (chooseBlankAreaPopup == null) {
                    // A choice updates both the label and selectBlankAreaId, which getBlank and
                    // createOrUpdateLabelTemplate read later.
                    chooseBlankAreaPopup = new ChooseBlankAreaPopup(this, blankAreaBeanList, new ChooseBlankAreaPopup.OnLabelClickListener() {
                        @Override
                        public void onLabelClick(BlankAreaBean blankAreaBean) {
                            tvChooseBlank.setText(blankAreaBean.getBlankAreaName());
                            selectBlankAreaId = blankAreaBean.getBlankAreaId();
                        }
                    }, selectBlankAreaId);
                } else {
                    chooseBlankAreaPopup.setSelectedId(selectBlankAreaId);
                    chooseBlankAreaPopup.refreshDataAndSelectedItem();
                }

                new XPopup.Builder(TFPrinterTemplateAttributeActivity.this)
                        .atView(tvChooseBlank)
                        .isLightStatusBar(true)
                        .isCenterHorizontal(true)
                        .hasShadowBg(false)
                        .popupWidth(tvChooseBlank.getWidth())
                        .asCustom(chooseBlankAreaPopup)
                        .show();
                break;
            case R.id.tv_machine_type: // 选择机器型号
                InputUtil.hideKeyboard(view);
                // The dialog exists only if initData found machines for the series.
                if (machineModelChooseDialog != null) {
                    machineModelChooseDialog.show();
                }
                break;
        }
    }

    /**
     * 段落长度调整
     *
     */
    private void changeParagraph(String operator) {
        // The + and − buttons change the length by 1 mm per tap.
        changeParagraph(operator, 1);
    }

    private void changeParagraph(int paragraphLength) {
        // "=" makes the argument the new absolute length.
        changeParagraph("=", paragraphLength);
    }

    private void changeParagraph(String operator, int paragraphLength) {
        // The current length is read from the view, so the view text must already be a valid
        // integer.
        int curProgress = Integer.parseInt(tvParagraphLength.getText().toString());

        // Despite its name this is a lower bound: twice the blank length in mm, for example 20
        // when the blank is 10.
        int maxProgress = getBlank() * 2;

        if ("+".equals(operator)) {
            paragraphLength = curProgress + paragraphLength;
        } else if ("-".equals(operator)) {
            paragraphLength = curProgress - paragraphLength;
        } else if (!"=".equals(operator)) {
            paragraphLength = curProgress;
        }
        //段落长度不能小于空白区域长度的2倍
        if (paragraphLength > maxProgress) {
            if (paragraphLength <= selectedMachineModel.getMaxWidth()) {
                if (paragraphLength >= selectedMachineModel.getMinWidth()) {
                    tvParagraphLength.setText(String.valueOf(paragraphLength));
                } else {
                    TubeToast.show(this.getString(R.string.paragraph_length_min_tip) + selectedMachineModel.getMinWidth());
                }
            } else {
                TubeToast.show(this.getString(R.string.paragraph_length_max_tip) + selectedMachineModel.getMaxWidth());
            }
        } else {
            TubeToast.show(this.getString(R.string.paragraph_tip));
        }

    }

    /**
     * 创建模板
     */
    private void createOrUpdateLabelTemplate(boolean isCheckConsumable, boolean isCheckFixParagraph) {

        if (selectedMachineModel == null) {
            TubeToast.show(getString(R.string.please_choose_machine));
            return;
        }

        String machineName = selectedMachineModel.getName();

        // The consumable width text and template name are read from the views here. An empty name
        // falls back to the "new file" string.
        String chooseConsumablesSpec = tvChooseConsumablesSpec.getText().toString();
        String templateName = etTemplateName.getText().toString();

        if(TextUtils.isEmpty(templateName)) {
            templateName = getString(R.string.new_file);
        }

        // getBlank returns only 2, 4, 10 or 18, all inside the 1–18 range checked below.
        String blank = String.valueOf(getBlank());
        if (TextUtils.isEmpty(blank)) {                     // 验证空白区域
            TubeToast.show(getString(R.string.blank_cannot_empty));
            return;
        }
        int blankInt = Integer.parseInt(blank);
        if (blankInt < 1) {
            TubeToast.show(getString(R.string.blank_length_min_tip) + 2);
            return;
        }
        if (blankInt > 18) {
            TubeToast.show(getString(R.string.blank_length_max_tip) + 18);
            return;
        }

        int paragraphWay;
        // Auto gives 0 and fixed gives 1. If no button is checked, auto is assumed.
        switch (rgParagraph.getCheckedRadioButtonId()) {
            case R.id.rdb_auto:
                paragraphWay = 0;
                break;
            case R.id.rdb_fixed:
                paragraphWay = 1;
                break;
            default:
                paragraphWay = 0;
                break;
        }

        int paragraphLengthDefault = selectedMachineModel.getDefaultWidth();   //选择机型的默认段落长度
        // The default length must exceed twice the blank. If it does not, it becomes 2·blank+4;
        // for example, a default of 20 with a blank of 10 becomes 24.
        if (paragraphLengthDefault <= 2 * blankInt) {
            paragraphLengthDefault = 2 * blankInt + 4;
        }

        int autoTemplateWidth;
        // In fixed mode the user's length is parsed from the view and must lie within the model's
        // min–max range. In auto mode the adjusted default is used.
        if (paragraphWay == 1){
            String templateWidth = tvParagraphLength.getText().toString();
            if (TextUtils.isEmpty(templateWidth)) {             // 验证模版宽度
                TubeToast.show(getString(R.string.paragraph_length_cannot_empty));
                return;
            }
            // 验证段落宽度
            autoTemplateWidth = Integer.parseInt(templateWidth);
            int paragraphLengthMin = selectedMachineModel.getMinWidth();
            if (autoTemplateWidth < paragraphLengthMin) {
                TubeToast.show(getString(R.string.paragraph_length_min_tip) + paragraphLengthMin);
                return;
            }

            int paragraphLengthMax = selectedMachineModel.getMaxWidth();
            if (autoTemplateWidth > paragraphLengthMax) {
                TubeToast.show(getString(R.string.paragraph_length_max_tip) + paragraphLengthMax);
                return;
            }

            if (isCheckFixParagraph) {
                //固定段落长度时选择用户模板段落最大值做判断
                if (labelTemplateStatus == 1 && labelTemplateInfoBean.getConsumablesSpec().equals(chooseConsumablesSpec)) {
                    if (autoTemplateWidth < userTemplateParagraphMax) {
                        DialogUtils.showConfirmDialog(getActivity(), R.string.attention,
                                getString(R.string.fix_paragraph_check_tip, userTemplateParagraphMax),
                                R.string.cancel, R.string.carry_on, new DialogUtils.OnSelectedListener() {
                                    @Override
                                    public void onConfirm() {
                                        // Confirming calls this method again with the width check
                                        // turned off, so the dialog cannot reappear; cancelling
                                        // leaves everything unsaved.
                                        createOrUpdateLabelTemplate(isCheckConsumable, false);
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                        return;
                    }
                }
            }

        }else{
            autoTemplateWidth = paragraphLengthDefault;
        }

        //段落长度需大于空白区域的2倍
        if (paragraphWay == 1 && autoTemplateWidth <= 2 * blankInt) {
            TubeToast.show(getString(R.string.paragraph_tip));
            return;
        }

        int concentrationMax = selectedMachineModel.getMaxConcentration();                  // 浓度上限
        int concentrationMin = selectedMachineModel.getMinConcentration();                  // 浓度下限

        int paragraphLengthMax = selectedMachineModel.getMaxWidth();
        int paragraphLengthMin = selectedMachineModel.getMinWidth();

        // "12mm" becomes 12.0f. Both lookups below are keyed by this width, and the blank lookup
        // also uses the machine name.
        float consumablesSpecInt = Float.parseFloat(chooseConsumablesSpec.replace("mm", "")); // 耗材型号
        float upLowBlankArea = ParameterManager.getupLowBlank(machineName, consumablesSpecInt);  // 上下空白长度
        float fontSize = ParameterManager.getFontSize(consumablesSpecInt);    // 文字尺寸

        Intent intent = new Intent();
        // A new template gets a fresh bean with a random id and type 0. In edit mode the shared
        // bean is changed in place.
        if (labelTemplateStatus == 0) {
            labelTemplateInfoBean = new LabelTemplateInfoBean();
            labelTemplateInfoBean.setTemplateId(Label.randomTemplateId());
            labelTemplateInfoBean.setTemplateType(0);
        }
        labelTemplateInfoBean.setMachineId(selectedMachineId);  //机型id
        labelTemplateInfoBean.setMachineName(machineName);
        labelTemplateInfoBean.setTemplateName(templateName);
        labelTemplateInfoBean.setTemplateWidth(autoTemplateWidth);
        // 用户修改了耗材型号
        if (labelTemplateStatus == 1 && !((int) labelTemplateInfoBean.getTemplateHeight() + "mm").equals(chooseConsumablesSpec)) {
            intent.putExtra("isChangedConsumablesSpec", true);
        }
        labelTemplateInfoBean.setTemplateHeight(consumablesSpecInt);
        labelTemplateInfoBean.setBlankArea(blankInt);
        labelTemplateInfoBean.setUpLowBlankArea(upLowBlankArea);
        labelTemplateInfoBean.setParagraphLengthDefault(paragraphLengthDefault);
        labelTemplateInfoBean.setParagraphLengthMax(paragraphLengthMax);
        labelTemplateInfoBean.setParagraphLengthMin(paragraphLengthMin);
        labelTemplateInfoBean.setBlankAreaMax(18);  //机型可调空白区最大值
        labelTemplateInfoBean.setBlankAreaMin(2);
        labelTemplateInfoBean.setParagraphWay(paragraphWay);

        int consumablesTypeId = 2;
        labelTemplateInfoBean.setConsumableTypeId(consumablesTypeId);
        labelTemplateInfoBean.setConsumablesType("贴纸");
        labelTemplateInfoBean.setConsumablesSpecId("8");
        labelTemplateInfoBean.setConsumablesSpec(chooseConsumablesSpec);

        //********************* 可打印区 ***********************//
        labelTemplateInfoBean.setEffictivePrintHeight(consumablesSpecInt - upLowBlankArea * 2);
        labelTemplateInfoBean.setMaxConcentration(concentrationMax);
        labelTemplateInfoBean.setMinConcentration(concentrationMin);
        labelTemplateInfoBean.setFontSize(fontSize);

        labelTemplateInfoBean.setInstruct(2);
        labelTemplateInfoBean.setShowPrintPage(false);

        // The editor receives the bean through a static setter rather than through the Intent.
        TFPrinterLabelEditActivity.setLabelTemplateBean(labelTemplateInfoBean);

        // For a new template the version is stamped and the editor's static templateData is
        // cleared before the editor opens. This screen is not finished on that path.
        if (labelTemplateStatus == 0) {
            labelTemplateInfoBean.setTemplateVersion(AppUtil.TEMPLATE_VERSION);
            TFPrinterLabelEditActivity.templateData = null;
            intent.setClass(TFPrinterTemplateAttributeActivity.this, TFPrinterLabelEditActivity.class);
            startActivity(intent);
        } else {
            // In edit mode the caller receives RESULT_OK and the intent, which may carry
            // isChangedConsumablesSpec.
            setResult(RESULT_OK, intent);
            FinishActivityManager.getManager().finishActivity(this);
        }
    }

    private void initDataSource() {
        // The option ids 0–3 must match the cases in getBlank: 2, 4, 10 and 18 mm.
        blankAreaBeanList.clear();
        blankAreaBeanList.add(new BlankAreaBean(0, getString(R.string.very_few)));
        blankAreaBeanList.add(new BlankAreaBean(1, getString(R.string.less)));
        blankAreaBeanList.add(new BlankAreaBean(2, getString(R.string.ordinary)));
        blankAreaBeanList.add(new BlankAreaBean(3, getString(R.string.many)));

        specificationList.clear();
        // The match is made on the upper-cased model name. Three names get fixed width lists, and
        // any other model gets the full 6–24 mm list.
        String modelName = selectedMachineModel.getName().toUpperCase();
        if(TextUtils.equals(modelName, "TF980S")) {
            specificationList.add(0, "6mm");
            specificationList.add(1, "9mm");
            specificationList.add(2, "12mm");
            specificationList.add(3, "18mm");
            specificationList.add(4, "24mm");
        }else if(TextUtils.equals(modelName, "TC860B")){
            specificationList.add(0, "6mm");
            specificationList.add(1, "9mm");
            specificationList.add(2, "12mm");
            specificationList.add(3, "18mm");
        }else if(TextUtils.equals(modelName, "PT-100EB")){
            specificationList.add(0, "6mm");
            specificationList.add(1, "9mm");
            specificationList.add(2, "12mm");
        }else{
            specificationList.add(0, "6mm");
            specificationList.add(1, "9mm");
            specificationList.add(2, "12mm");
            specificationList.add(3, "18mm");
            specificationList.add(4, "24mm");
        }
    }

    private int getBlank() {
        int blanked = 0;
        // Any id outside −1 to 3 gives 0.
        switch (selectBlankAreaId) {
            case -1:
            case 0:
                blanked = 2;
                break;
            case 1:
                blanked = 4;
                break;
            case 2:
                blanked = 10;
                break;
            case 3:
                blanked = 18;
                break;
        }
        return blanked;
    }

    private String getBlankType(int blank) {
        String blankArea;
        // The inverse of getBlank. It also sets selectBlankAreaId, and any value other than 2, 4
        // or 18, including 10, maps to option 2.
        switch (blank) {
            case 2:
                blankArea = getActivity().getString(R.string.very_few);
                selectBlankAreaId = 0;
                break;
            case 4:
                blankArea = getActivity().getString(R.string.less);
                selectBlankAreaId = 1;
                break;
            case 18:
                blankArea = getActivity().getString(R.string.many);
                selectBlankAreaId = 3;
                break;
            default:
                blankArea = getActivity().getString(R.string.ordinary);
                selectBlankAreaId = 2;
                break;
        }
        return blankArea;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_tfprinter_template_attribute;
    }

    @Override
    protected void doRecycle() {
        super.doRecycle();
        // Clears the static template so that the next launch starts in new-template mode unless a
        // caller sets one again.
        labelTemplateInfoBean = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetResult(EventMessage result) {
    }
}
