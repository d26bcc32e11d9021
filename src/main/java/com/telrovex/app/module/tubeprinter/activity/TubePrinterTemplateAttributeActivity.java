/*
 * Builds the screen for creating a tube-label template or editing its attributes: machine model,
 * name, consumable type and spec, paragraph mode and length, and blank area. A static bean set
 * before launch chooses the mode; null means a new template, otherwise its values are echoed into
 * the views. Selecting a machine requests that machine's consumable types from the server, and the
 * response picks a type and a spec, possibly matched to what the connected printer reports.
 * Stepper and input handlers keep the lengths within the type's limits, and the confirm button
 * validates, fills the bean, then opens the label editor or returns RESULT_OK.
 */
package com.telrovex.app.module.tubeprinter.activity;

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
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.StaticVariable;
import com.telrovex.app.base.activity.BKBaseActivity;
import com.telrovex.app.bean.ConsumableTypeBean;
import com.telrovex.app.bean.ModelBase;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.dialog.RadioUtilDialog;
import com.telrovex.app.global.SqliteHelper;
import com.telrovex.app.module.tubeprinter.bean.LabelTemplateInfoBean;
import com.telrovex.app.module.tubeprinter.database.manager.LabelDbManager;
import com.telrovex.app.module.tubeprinter.dialog.ChooseConsumablesSpecPopup;
import com.telrovex.app.module.tubeprinter.dialog.ConsumablesSpecPopup;
import com.telrovex.app.module.tubeprinter.dialog.InputConfirmDialog;
import com.telrovex.app.module.tubeprinter.label.TubeLabel;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.module.tubeprinter.view.DialogUtils;
import com.telrovex.app.module.tubeprinter.view.LoadingDialog;
import com.telrovex.app.printer.TubeBasePrinterImpl;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.ClickUtils;
import com.telrovex.app.uitls.EventMessage;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.InputUtil;
import com.telrovex.app.uitls.ReturnCodeUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.view.stv.core.Label;
import com.telrovex.printer.BasePrinter;
import com.telrovex.sdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** @noinspection ALL*/
public class TubePrinterTemplateAttributeActivity extends BKBaseActivity implements CancelAdapt {

    /**
     * Static, so it is shared across instances. It must be set through setLableTempalteBean before
     * the activity starts, because initData reads it to choose new or edit mode, and doRecycle
     * resets it to null. In edit mode the save step writes into this same object.
     */
    private static LabelTemplateInfoBean labelTemplateInfoBean;

    @BindView(R.id.tv_machine_type)
    TextView tvMachineType;
    @BindView(R.id.et_template_name)
    EditText etTemplateName;
    @BindView(R.id.rgParagraph)
    RadioGroup rgParagraph;
    @BindView(R.id.rdb_auto)
    RadioButton rdbAuto;
    @BindView(R.id.rdb_fixed)
    RadioButton rdbFixed;
    @BindView(R.id.tvParagraphLength)
    TextView tvParagraphLength;
    @BindView(R.id.tvBlank)
    TextView tvBlank;
    @BindView(R.id.btnNewBuilt)
    Button btnNewBuilt;
    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    @BindView(R.id.imgBlankSub)
    ImageView imgBlankSub;
    @BindView(R.id.imgBlankAdd)
    ImageView imgBlankAdd;
    @BindView(R.id.imgParagraphLengthSub)
    ImageView imgParagraphLengthSub;
    @BindView(R.id.imgParagraphLengthAdd)
    ImageView imgParagraphLengthAdd;
    @BindView(R.id.layoutRoot)
    LinearLayout layoutRoot;
    @BindView(R.id.layoutParagraphLength)
    LinearLayout layoutParagraphLength;

    @BindView(R.id.tvConsumableType)
    TextView tvConsumableType;

    @BindView(R.id.tvChooseConsumablesSpec)
    TextView tvChooseConsumablesSpec; //耗材规格
    /**
     * Spec popup. It is created on the first open and afterwards only refreshed with a new
     * selected id.
     */
    private ConsumablesSpecPopup consumablesSpecPop;

    /**
     * Machine-model picker. It stays null when the database returns no models, and then tapping
     * the machine label does nothing.
     */
    private RadioUtilDialog machineModelChooseDialog;
    /**
     * Shown at the start of initView and dismissed only by the consumable-type request callbacks.
     */
    private LoadingDialog loadingDialog;

    /**
     * Consumable types returned by the server for the selected machine; replaced on each
     * successful response.
     */
    List<ConsumableTypeBean> consumableTypeBeans = new ArrayList<>();
    /** 耗材类型*/
    private ConsumableTypeBean consumableTypeBean;
    /**
     * Spec currently chosen. It is null when the chosen type has no specs, which makes saving stop
     * with a prompt.
     */
    private ConsumableTypeBean.PutyTubeConsumablesSpecListDTO selectedConsumablesSpecLabe;
    private List<ConsumableTypeBean.PutyTubeConsumablesSpecListDTO> consumablesSpecLabelList = new ArrayList<>(); //每个耗材类型下的规格列表
    private boolean SpecTypeChanged = false;
    /**
     * Model names in database order; an index picked in the model dialog is mapped back to a
     * ModelBase by its name.
     */
    final ArrayList<String> maxMachineModes = new ArrayList<>();
    /**
     * Must be non-null before saving; it is set by every call to updateSelectedMachine.
     */
    private ModelBase selectedMachineModel;
    /**
     * Index of the selected model. It is sent as machineId in the consumable request and stored as
     * the template's machine id.
     */
    private int selectedMachineId = -1;
    /**
     * Type popup; it is rebuilt on every open while types are loaded.
     */
    private ChooseConsumablesSpecPopup chooseConsumablesSpecPopup;

    /**
     * 0 means a new template is being created and 1 means the passed-in template is being edited.
     * It is set in initData and checked when saving and when opening the spec popup.
     */
    private int labelTemplateStatus = 0;
    //写数据标示
    private boolean echoTemplateData = false;
    //设备当前耗材规格,255.未知
    private int currentDeviceConsumableSpecType = -1;
    /**
     * Consumable type derived from the device-reported spec in readDeviceConsumable. It is -1 when
     * nothing was read or the spec was not matched, and 255 when the spec byte was 255.
     */
    private int currentDeviceConsumableType = -1;
    //    用户模板最大段落长度
    private int userTemplateParagraphMax = 0;


    /**
     * Must be called before starting this activity. Passing null, or not calling it after a
     * previous instance was recycled, gives new-template mode.
     */
    public static void setLableTempalteBean(LabelTemplateInfoBean bean) {
        labelTemplateInfoBean = bean;
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_tube_printer_template_attribute;
    }

    /**
     * Only the paragraph-mode toggle is wired here; the values are filled later in initData.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        // Hidden at first because auto mode has no editable length. initData may check the fixed
        // button, which fires the listener and shows the row.
        layoutParagraphLength.setVisibility(View.GONE);
        rgParagraph.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rdb_auto:
                        layoutParagraphLength.setVisibility(View.GONE);
                        break;
                    case R.id.rdb_fixed:
                        // Shown when fixed mode is picked; the auto branch does not hide it again.
                        findViewById(R.id.no_divider).setVisibility(View.VISIBLE);
                        layoutParagraphLength.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    /**
     * 读取设备当前配置的耗材类型和型号
     * @return
     */
    private int readDeviceConsumable() {
        // Asks the current printer for its consumable type and spec. Only a two-byte answer is
        // used; any other answer leaves the previously read values unchanged.
        byte[] bytes =  ((TubeBasePrinterImpl)BasePrinter.getCurrentPrinter()).queryConsumablesTypeSpec();
        if(bytes != null && bytes.length == 2){
            // The second byte is masked to 0..255 so that values above 127 do not turn negative.
            currentDeviceConsumableSpecType = bytes[1] & 0xFF;
            LogUtils.i("耗材类型:" + currentDeviceConsumableSpecType);
            // Groups device spec codes into the type ids used by the server list; for example,
            // spec 9 falls in the 8..11 case and gives type 3.
            switch (currentDeviceConsumableSpecType){
                case 255:
                    currentDeviceConsumableType = 255;
                    break;
                case 0:
                case 1:
                case 2:
                    currentDeviceConsumableType = 2;
                    break;
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                    currentDeviceConsumableType = 1;
                    break;
                case 8:
                case 9:
                case 10:
                case 11:
                    currentDeviceConsumableType = 3;
                    break;
                case 12:
                    currentDeviceConsumableType = 4;
                    break;
                default:
                    LogUtils.i("未匹配的耗材类型");
                    currentDeviceConsumableSpecType = -1;
                    currentDeviceConsumableType = -1;
                    break;
            }
        }
        // Turns the type into an id that can be requested: 255 and -1 both become 0, and spec 4
        // gives 1. An id of 0 later falls back to the first server id unless the server lists 0.
        return Math.max(currentDeviceConsumableType == 255 ? 0 : currentDeviceConsumableType,0);
    }

    /**
     * Builds the model list and the model dialog, then runs new or edit mode. Each path ends in
     * updateSelectedMachine, which starts the consumable request.
     */
    @Override
    protected void initData() {
        maxMachineModes.clear();
        ModelBase selectedModel = null;
        // Models of the stored series, read from the local database.
        ArrayList<ModelBase> maxModelList = SqliteHelper.GetMachineType(SharePreUtil.getSeriesId());
        if (maxModelList != null & maxModelList.size() > 0) {
            int defaultChoosePos = 0;
            String bluetoothAddress = SharePreUtil.getBluetoothName();
            boolean isDeviceConnected = AppUtil.isConnected();
            for (int i = 0; i < maxModelList.size(); i++) {
                ModelBase bean = maxModelList.get(i);
                if (isDeviceConnected) {
                    // When a device is connected, the default is the model whose Bluetooth name is
                    // contained in the stored Bluetooth name. The loop does not break, so the last
                    // match wins; with no match, index 0 is used.
                    if (!TextUtils.isEmpty(bluetoothAddress) && bluetoothAddress.contains(bean.getBluetoothName()))
                        defaultChoosePos = i;
                }
                maxMachineModes.add(bean.getName());
            }
            // This model is applied only after the mode is decided below.
            selectedModel = maxModelList.get(defaultChoosePos);
            // Picking a model resets the requested consumable type to id 0, so the first type in
            // the server list is used unless the server returns id 0.
            machineModelChooseDialog = new RadioUtilDialog(this, this.getString(R.string.applicable_model),defaultChoosePos, maxMachineModes, new RadioUtilDialog.OnOptionsSelect() {
                @Override
                public void onOptionsSelect(int x) {
                    ModelBase modelBase = StaticVariable.getModelBase(maxMachineModes.get(x));
                    updateSelectedMachine(modelBase, 0);
                }
            });
        }
        if (labelTemplateInfoBean == null) {
            labelTemplateStatus = 0;
            echoTemplateData = false;
            tvBreakTitle.setText(this.getString(R.string.new_file));
            btnNewBuilt.setText(this.getString(R.string.new_built));
            //            如果设备连接则读取耗材作为默认数据
            if (AppUtil.isConnected()) {
                // A new template starts from the consumable type the connected device reports.
                // readDeviceConsumable also stores the spec code that chooseDeviceConsumablesSpec
                // uses later.
                int consumableTypeId = readDeviceConsumable();
                updateSelectedMachine(selectedModel, consumableTypeId);
            } else {
                updateSelectedMachine(selectedModel, 0);
            }
        } else {
            // In edit mode, echoTemplateData stops type and spec defaults from overwriting the
            // saved blank area and paragraph length when the server response arrives.
            labelTemplateStatus = 1;
            echoTemplateData = true;
            tvBreakTitle.setText(this.getString(R.string.template_attribute));
            btnNewBuilt.setText(this.getString(R.string.sure));
            tvMachineType.setText(labelTemplateInfoBean.getMachineName());
            etTemplateName.setText(labelTemplateInfoBean.getTemplateName());
            // Computed before the length is shown, and reused at save time to warn when a fixed
            // length would fall below the existing labels.
            userTemplateParagraphMax = queryUserTemplateParagraphMax();
            if (labelTemplateInfoBean.getParagraphWay() == 0)
                rdbAuto.setChecked(true);
            else {
                rdbFixed.setChecked(true);
            }
            // Shows the larger of the saved width and the widest stored label; for example, a
            // saved 40 and a widest label of 55 gives 55.
            tvParagraphLength.setText(String.valueOf(Math.max(labelTemplateInfoBean.getTemplateWidth(), userTemplateParagraphMax)));
            tvBlank.setText("" + labelTemplateInfoBean.getBlankArea());
            // The machine comes from the saved name and the consumable type from the saved id, so
            // the server response re-selects the saved type.
            updateSelectedMachine(StaticVariable.getModelBase(labelTemplateInfoBean.getMachineName()), labelTemplateInfoBean.getConsumableTypeId());
        }
    }

    /**
     * 查询用户所有模板的最大段落长度
     * @return
     */
    private int queryUserTemplateParagraphMax() {
        // Scans every stored label and returns the largest width rounded up, or 0 when no label
        // has elements.
        int max = 0;
        List<TubeLabel> labels = LabelDbManager.queryAllLabels();
        if (labels != null && labels.size() > 0){
            for (int i = 0; i < labels.size(); i++){
                TubeLabel label = labels.get(i);
                // Labels without elements are ignored; a width of 40.2 counts as 41.
                if(label.elements.size() > 0 ){
                    max = Math.max(max, (int) Math.ceil(label.Width));
                }
            }
        }
        return  max;
    }


    /**
     * 切换机器
     *
     * @param modelBase
     * @param consumableTypeId 耗材类型默认
     */
    private void updateSelectedMachine(ModelBase modelBase, int consumableTypeId) {
        // modelBase must not be null. Its index and name are stored in shared preferences before
        // the request is made.
        selectedMachineModel = modelBase;
        selectedMachineId = selectedMachineModel.getIndex();
        SharePreUtil.setMachineId("" + selectedMachineId);
        SharePreUtil.setMachineName(selectedMachineModel.getName());
        tvMachineType.setText(selectedMachineModel.getName());
        // Uses the selectedMachineId set just above, so this call must come after it.
        getConsumableTypeByType(consumableTypeId);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 选择耗材类型
     *
     * @param selectPosition 耗材类型id
     */
    private void chooseConsumableType(int selectPosition) {
        // Rebuilds the spec list for the type whose id equals selectPosition. When no type
        // matches, the list stays empty and consumableTypeBean is left at the last entry scanned.
        consumablesSpecLabelList.clear();
        for (int i = 0; i < consumableTypeBeans.size(); i++) {
            consumableTypeBean = consumableTypeBeans.get(i);
            if (selectPosition == consumableTypeBean.getId()) {
                // In new mode the blank area takes the type's default; edit mode keeps the saved
                // value.
                if (!echoTemplateData)
                    tvBlank.setText(String.valueOf(consumableTypeBean.getBlankAreaDefault()));
                List<ConsumableTypeBean.PutyTubeConsumablesSpecListDTO> consumablesSpecLabelList = consumableTypeBean.getPutyTubeConsumablesSpecList();
                this.consumablesSpecLabelList.addAll(consumablesSpecLabelList);
                SpecTypeChanged = true;
                if (this.consumablesSpecLabelList != null && this.consumablesSpecLabelList.size() > 0) {
                    // The first spec flagged as default is preferred; otherwise index 0 is used.
                    int defaultPos = 0;
                    for (int j = 0; j < this.consumablesSpecLabelList.size(); j++) {
                        ConsumableTypeBean.PutyTubeConsumablesSpecListDTO dto = this.consumablesSpecLabelList.get(j);
                        if (dto.getIsDefault() == 1) {
                            defaultPos = j;
                            break;
                        }
                    }
                    // Edit mode looks for the saved spec id. When the last entry is reached
                    // without a match, the default spec is used instead.
                    if (echoTemplateData) {
                        for (int x = 0; x < this.consumablesSpecLabelList.size(); x++) {
                            if (this.consumablesSpecLabelList.get(x).getId().equals(labelTemplateInfoBean.getConsumablesSpecId())) {
                                selectedConsumablesSpecLabe = this.consumablesSpecLabelList.get(x);
                                break;
                            }
                            if (x == this.consumablesSpecLabelList.size() - 1) {
                                selectedConsumablesSpecLabe = this.consumablesSpecLabelList.get(defaultPos);
                            }
                        }
                    } else {
                        selectedConsumablesSpecLabe = this.consumablesSpecLabelList.get(defaultPos);
                    }
                    // Only new mode takes the spec's default paragraph length.
                    if (!echoTemplateData) {
                        tvParagraphLength.setText(String.valueOf(selectedConsumablesSpecLabe.getParagraphLengthDefault()));
                    }
                    tvChooseConsumablesSpec.setText(selectedConsumablesSpecLabe.getConsumablesSpec());
                } else {
                    // A type without specs clears the spec and sets the length to 0, so saving
                    // stops at the spec check until another type is chosen.
                    TubeToast.show(R.string.consumables_spec_empty_data_tip);
                    tvParagraphLength.setText(String.valueOf(0));
                    tvChooseConsumablesSpec.setText("");
                    selectedConsumablesSpecLabe = null;
                }
                break;
            }
        }
    }

    /**
     * 选择当前设备耗材规格
     */
    private void chooseDeviceConsumablesSpec() {
        // Without a device spec read, the choice made from the server list stays.
        if (currentDeviceConsumableSpecType == -1) {
            return;
        }
        List<ConsumableTypeBean.PutyTubeConsumablesSpecListDTO> consumablesSpecLabels = consumablesSpecLabelList;
        if (consumablesSpecLabels != null) {
            for (ConsumableTypeBean.PutyTubeConsumablesSpecListDTO dto : consumablesSpecLabels) {
                int instruct = dto.getInstruct();
                // Selects the spec whose instruct code equals the device spec code and applies its
                // default paragraph length, even in edit mode. No match leaves the selection that
                // chooseConsumableType made.
                if (instruct == currentDeviceConsumableSpecType) {
                    selectedConsumablesSpecLabe = dto;
                    tvParagraphLength.setText(String.valueOf(dto.getParagraphLengthDefault()));
                    tvChooseConsumablesSpec.setText(selectedConsumablesSpecLabe.getConsumablesSpec());
                    break;
                }
            }
        }
    }

    /**
     * 根据机器Id获取耗材类型
     *
     * @param selectedConsumablesTypeId 选择的耗材id
     */
    private void getConsumableTypeByType(int selectedConsumablesTypeId) {
        LogUtils.i("getConsumableTypeByType:" + selectedConsumablesTypeId);
        // The request body carries the API method name and the selected machine id.
        HashMap map = new HashMap<>();
        map.put("method", "tubeTemplate.TubeConsumablesSpec.get");
        map.put("machineId", "" + selectedMachineId);
        HttpUtil.post(this, true, false, "GetTubeConsumablesSpecBy" + selectedMachineId, map, "", new HttpCallBack<List<ConsumableTypeBean>>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<List<ConsumableTypeBean>> responseBean) {
                // Dismissed on success as well as on failure, so the initial loading dialog closes
                // once the first answer arrives.
                loadingDialog.dismiss();
                try {
                    if (responseBean.isSuccess()) {
                        consumableTypeBeans = responseBean.getData();
                        if (consumableTypeBeans == null) {
                            consumableTypeBeans = new ArrayList<>();
                        }
//                        若id不在后台返回的列表中则取第一个
                        List<Integer> consumableIds = getConsumableTypeIds(consumableTypeBeans);
                        // Falls back to the first returned id when the requested one is absent;
                        // for example, requesting 0 with server ids [1, 2] selects 1.
                        int selectId = selectedConsumablesTypeId;
                        if (!consumableIds.contains(selectId)) {
                            selectId = consumableIds.get(0);
                        }
                        // Order matters. chooseConsumableType sets consumableTypeBean before its
                        // name is shown, and chooseDeviceConsumablesSpec then overrides the spec
                        // using the filled list.
                        chooseConsumableType(selectId);
                        tvConsumableType.setText(consumableTypeBean.getConsumablesType());
                        chooseDeviceConsumablesSpec();
                    } else {
                        // Non-success codes are shown through ReturnCodeUtils and leave the
                        // previous type and spec in place.
                        ReturnCodeUtils.show(TubePrinterTemplateAttributeActivity.this, responseBean.getCode(), responseBean.getDesc());
                    }
                } catch (Exception e) {
                    LogUtils.e(e);
                }
            }

            @Override
            public void callBackWhenFail(String errormessage) {
                TubeToast.show(errormessage);
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * 获取删选后的耗材类型id
     * @param list
     * @return
     */
    private List<Integer> getConsumableTypeIds(List<ConsumableTypeBean> list) {
        // Distinct type ids in server order; a duplicate id keeps its first position.
        List<Integer> ids = new ArrayList<>();
        for (ConsumableTypeBean consumableTypeBean1 : list) {
            int id = consumableTypeBean1.getId();
            if (!ids.contains(id)) {
                ids.add(id);
            }
        }
        return ids;
    }

    @Override
    protected void doRecycle() {
        super.doRecycle();
        // Clears the static bean so that a later launch without the setter starts in new mode.
        labelTemplateInfoBean = null;
    }

    /**
     * EventBus handler on the main thread; its body is empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetResult(EventMessage eventMessage) {

    }

    /**
     * Handles every view listed in the annotation. Each case opens a picker, steps a value, or
     * saves.
     */
    @OnClick({R.id.tv_machine_type, R.id.btnNewBuilt, R.id.iv_back, R.id.tvChooseConsumablesSpec, R.id.imgParagraphLengthSub,
            R.id.imgParagraphLengthAdd, R.id.imgBlankSub, R.id.imgBlankAdd, R.id.tvConsumableType, R.id.layoutBlank, R.id.layoutParagraphLength})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(this);
                break;
            case R.id.tvChooseConsumablesSpec://选择耗材规格
                // Opens only when the chosen type has specs.
                if(consumablesSpecLabelList != null && consumablesSpecLabelList.size() > 0) {
                    int selectedId = selectedConsumablesSpecLabe.getInstruct();
                    if (consumablesSpecPop == null) {
                        // On the first open in edit mode the popup marks the saved spec's instruct
                        // code; later opens mark the current selection.
                        if(labelTemplateStatus == 1) {
                            selectedId = labelTemplateInfoBean.getInstruct();
                        }
                        // Choosing a spec here always resets the paragraph length to that spec's
                        // default, even in edit mode.
                        consumablesSpecPop = new ConsumablesSpecPopup(this, consumablesSpecLabelList, new ConsumablesSpecPopup.OnLabelClickListener() {
                            @Override
                            public void onLabelClick(ConsumableTypeBean.PutyTubeConsumablesSpecListDTO label) {
                                selectedConsumablesSpecLabe = label;
                                tvChooseConsumablesSpec.setText(selectedConsumablesSpecLabe.getConsumablesSpec());
                                    tvParagraphLength.setText(String.valueOf(selectedConsumablesSpecLabe.getParagraphLengthDefault()));
                            }
                        }, selectedId);
                    } else {
                        consumablesSpecPop.setSelectedId(selectedId);
                        consumablesSpecPop.refreshDataAndSelectedItem();
                    }
                    // The popup is anchored under the spec label and matches its width.
                    new XPopup.Builder(this).atView(tvChooseConsumablesSpec).isLightStatusBar(true).isCenterHorizontal(true).hasShadowBg(false)
                            .popupWidth(tvChooseConsumablesSpec.getWidth())
                            .asCustom(consumablesSpecPop).show();
                }
                break;
            case R.id.tvConsumableType:
                // With types loaded, the popup is rebuilt around the current type. With none, an
                // existing popup is only refreshed, and if there is no popup nothing opens.
                if (consumableTypeBeans != null && consumableTypeBeans.size() > 0) {
                    int selectId = consumableTypeBean.getId();
                    chooseConsumablesSpecPopup = new ChooseConsumablesSpecPopup(this, consumableTypeBeans, new ChooseConsumablesSpecPopup.OnLabelClickListener() {
                        @Override
                        public void onLabelClick(ConsumableTypeBean label) {
                            consumableTypeBean = label;
                            tvConsumableType.setText(consumableTypeBean.getConsumablesType());
                            // echoTemplateData is cleared only after this call, so the call still
                            // runs with the mode it had; later picks reset the blank area and
                            // length to their defaults.
                            chooseConsumableType(label.getId());
                            echoTemplateData = false;
                        }
                    }, selectId);
                } else {
                    if (chooseConsumablesSpecPopup == null) break;
                    chooseConsumablesSpecPopup.setSelectedId(consumableTypeBean.getId());
                    chooseConsumablesSpecPopup.refreshDataAndSelectedItem();
                }
                new XPopup.Builder(this).atView(tvConsumableType).isLightStatusBar(true).isCenterHorizontal(true).hasShadowBg(false)
                        .popupWidth(tvConsumableType.getWidth())
                        .asCustom(chooseConsumablesSpecPopup).show();
                break;
            case R.id.imgParagraphLengthSub:
                changeParagraph("-");
                break;
            case R.id.imgParagraphLengthAdd:
                changeParagraph("+");
                break;
            case R.id.imgBlankSub:
                changeBlank("-");
                break;
            case R.id.imgBlankAdd:
                changeBlank("+");
                break;
            case R.id.layoutParagraphLength:
                if (consumableTypeBean == null) break;
                // A range hint such as 10-60mm is built from the type's limits; the typed value is
                // then checked by changeParagraph.
                String rangLimitTip = consumableTypeBean.getParagraphLengthMin() + "-" + consumableTypeBean.getParagraphLengthMax() + "mm";
                new XPopup.Builder(this).autoOpenSoftInput(true)
                        .asCustom(new InputConfirmDialog(this, R.string.paragraph_length, tvParagraphLength.getText().toString(), rangLimitTip,
                                3, 2, new InputConfirmDialog.OnInputListener() {
                            @Override
                            public void onConfirm(String content) {
                                if (TextUtils.isEmpty(content))
                                    return;
                                // Empty input is ignored; a value replaces the length only if it
                                // passes changeParagraph's checks.
                                changeParagraph(Integer.parseInt(content));
                            }

                            @Override
                            public void onCancel() {

                            }
                        })).show();
                break;
            case R.id.layoutBlank:
                if (consumableTypeBean == null) break;
                // A range hint built from the type's blank limits; the typed value is then checked
                // by changeBlank.
                String rangLimitBlankTip = consumableTypeBean.getBlankAreaMin() + "-" + consumableTypeBean.getBlankAreaMax() + "mm";
                new XPopup.Builder(this).autoOpenSoftInput(true)
                        .asCustom(new InputConfirmDialog(this, R.string.blank, tvBlank.getText().toString(), rangLimitBlankTip,
                                2, 2, new InputConfirmDialog.OnInputListener() {
                            @Override
                            public void onConfirm(String content) {
                                if (TextUtils.isEmpty(content))
                                    return;
                                // Empty input is ignored; a value replaces the blank area only if
                                // it passes changeBlank's checks.
                                changeBlank(Integer.parseInt(content));
                            }

                            @Override
                            public void onCancel() {

                            }
                        })).show();
                break;
            case R.id.btnNewBuilt://创建模板/确定
                // Ignores rapid repeat taps so that one save does not start twice.
                if (ClickUtils.isFastClick(view)) return;
                // The first attempt runs both the device consumable check and the fixed-paragraph
                // check; the confirm dialogs retry with one check turned off.
                createOrUpdateLabelTemplate(true, true);
                break;
            case R.id.tv_machine_type:
                InputUtil.hideKeyboard(view);
                // Null when no models were loaded.
                if (machineModelChooseDialog != null) {
                    machineModelChooseDialog.show();
                }
                break;
        }
    }

    /**
     * Steps by 1 mm.
     */
    private void changeParagraph(String opType) {
        changeParagraph(opType, 1);
    }

    /**
     * Sets an absolute length through the "=" operation.
     */
    private void changeParagraph(int addValue) {
        changeParagraph("=", addValue);
    }


    /**
     * Applies the operation to the displayed paragraph length. It writes the result back only if
     * it is greater than twice the blank area and within the type's min and max; otherwise a toast
     * explains why. For example, with a blank of 5, a length of 10 is rejected because 10 is not
     * greater than 10, while 11 passes if it is in range.
     */
    private void changeParagraph(String opType, int addUnit) {
        if (consumableTypeBean == null) return;
        // Both views are parsed, so they must hold integers.
        int paragraphLength = Integer.parseInt(tvParagraphLength.getText().toString());
        int blankLength = Integer.parseInt(tvBlank.getText().toString());
        if ("+".equals(opType))
            paragraphLength += addUnit;
        else if ("-".equals(opType))
            paragraphLength -= addUnit;
        else if ("=".equals(opType)) {
            paragraphLength = addUnit;
        }

        // The ratio check runs before the range check, so a value that breaks both shows only the
        // ratio message.
        if (paragraphLength > blankLength * 2) {
            if (paragraphLength > consumableTypeBean.getParagraphLengthMax()) {
                TubeToast.show(getString(R.string.paragraph_length_max_tip) + consumableTypeBean.getParagraphLengthMax());
            } else if (paragraphLength < consumableTypeBean.getParagraphLengthMin()) {
                TubeToast.show(getString(R.string.paragraph_length_min_tip) + consumableTypeBean.getParagraphLengthMin());
            } else {
                tvParagraphLength.setText(String.valueOf(paragraphLength));
            }
        } else {
            TubeToast.show(getString(R.string.paragraph_tip));
        }
    }

    private void changeBlank(String opType) {
        changeBlank(opType, 1);
    }

    private void changeBlank(int add) {
        changeBlank("=", add);
    }

    /**
     * Same rules as changeParagraph, but moves the blank area. With a length of 20, a blank of 10
     * is rejected because 20 is not greater than 20, while 9 passes if it is within the blank
     * range.
     */
    private void changeBlank(String opType, int addUnit) {
        if (consumableTypeBean == null) return;
        int paragraphLength = Integer.parseInt(tvParagraphLength.getText().toString());
        int blankLength = Integer.parseInt(tvBlank.getText().toString());
        if ("+".equals(opType))
            blankLength += addUnit;
        else if ("-".equals(opType))
            blankLength -= addUnit;
        else if ("=".equals(opType)) {
            blankLength = addUnit;
        }

        if (paragraphLength > blankLength * 2) {
            if (blankLength > consumableTypeBean.getBlankAreaMax()) {
                TubeToast.show(getString(R.string.blank_length_max_tip) + consumableTypeBean.getBlankAreaMax());
            } else if (blankLength < consumableTypeBean.getBlankAreaMin()) {
                TubeToast.show(getString(R.string.blank_length_min_tip) + consumableTypeBean.getBlankAreaMin());
            } else {
                tvBlank.setText(String.valueOf(blankLength));
            }
        } else {
            TubeToast.show(getString(R.string.blank_tip));
        }
    }

    /**
     * Moves focus to the root layout so that the name field gives it up.
     */
    private void clearSearchTextFocus() {
        layoutRoot.setFocusable(true);
        layoutRoot.setFocusableInTouchMode(true);
        layoutRoot.requestFocus();
    }

    /**
     * 检查P900选择的耗材与当前使用的是否一致
     */
    private boolean checkSelectConsumables(){
        // Must run after readDeviceConsumable has refreshed the device codes. Returns true to go
        // on saving, and false when a confirm dialog has taken over.
        LogUtils.i("currentDeviceConsumableSpecType:" + currentDeviceConsumableSpecType + "," + "选择：" + consumableTypeBean.getId());
        // Nothing read from the device means there is nothing to compare.
        if(currentDeviceConsumableSpecType == -1){
            return true;
        }
        //        规格一致
        if (currentDeviceConsumableSpecType == selectedConsumablesSpecLabe.getInstruct())
            return true;
        // Reached only with a mismatched spec. Device types 1..4 show a warning whose text depends
        // on whether the type also matches, and choosing carry on saves again without this check.
        if (currentDeviceConsumableType != 255 && currentDeviceConsumableType >= 1) { //P900适配
            DialogUtils.OnSelectedListener selectedListener = new DialogUtils.OnSelectedListener() {
                @Override
                public void onConfirm() {
                    createOrUpdateLabelTemplate(false, true);
                }

                @Override
                public void onCancel() {
                }
            };
            if (currentDeviceConsumableType == consumableTypeBean.getId()) {
                //规格不一致
                DialogUtils.showConfirmDialog(this, R.string.tip, R.string.consumable_spac_labe_diff, R.string.cancel, R.string.carry_on, selectedListener);
            } else {
                DialogUtils.showConfirmDialog(this, R.string.tip, R.string.consumable_type_diff, R.string.cancel, R.string.carry_on, selectedListener);
            }
            return false;
        } else{
            // Only device type 255 reaches this branch, since -1 returned earlier; chosen types 1
            // and 3 then pass without a prompt.
            if(consumableTypeBean.getId() == 1 || consumableTypeBean.getId() == 3){
                return true;
            } else {
                DialogUtils.showConfirmDialog(this, R.string.tip, R.string.consumable_type_diff, R.string.cancel, R.string.carry_on, new DialogUtils.OnSelectedListener() {
                    @Override
                    public void onConfirm() {
                        createOrUpdateLabelTemplate(false, true);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                return false;
            }
        }
    }

    /**
     * 保存template
     *
     * @param isCheckConsumable 检查选择耗材
     * @param isCheckFixParagraph 固定段落检查
     */
    private void createOrUpdateLabelTemplate(boolean isCheckConsumable, boolean isCheckFixParagraph) {
        // Validates in order the machine, type, spec, device consumables, paragraph and blank,
        // then writes every value into the template bean. Any failed check shows a toast or dialog
        // and returns without saving.
        if (selectedMachineModel == null) {
            TubeToast.show(getString(R.string.please_choose_machine));
            return;
        }

        String machineName = selectedMachineModel.getName();
        if (consumableTypeBean == null) {
            TubeToast.show(getString(R.string.please_choose_sumable_type));
            return;
        }
        if (selectedConsumablesSpecLabe == null) {
            TubeToast.show(getString(R.string.please_choose_sumable_SpecLabe));
            return;
        }
//      检查耗材一致性
        ModelBase currentDeviceMachineModel = StaticVariable.getModelByBluetoothName();
        // The device check applies only when a device is connected and both the selected and the
        // connected model have agreement types containing the same marker string.
        boolean isCheckConsumable_p900 = this.selectedMachineModel.getAgreementType().contains("P900") && AppUtil.isConnected() && currentDeviceMachineModel.getAgreementType().contains("P900");
        if(isCheckConsumable_p900 && isCheckConsumable){
            // Reads fresh codes so that a consumable changed since the screen opened is the one
            // compared.
            readDeviceConsumable();
            if(!checkSelectConsumables()){
                return;
            }
        }

        String consumablesSpecStr = selectedConsumablesSpecLabe.getConsumablesSpec();
        String templateName = etTemplateName.getText().toString();
        if (TextUtils.isEmpty(templateName)) {
            templateName = this.getString(R.string.new_file);
        }

        // Auto is 0 and fixed is 1; with no button checked the value is also 0.
        int paragraphWay = 0;
        switch (rgParagraph.getCheckedRadioButtonId()) {
            case R.id.rdb_auto:
                break;
            case R.id.rdb_fixed:
                paragraphWay = 1;
                break;
        }
//      段落检查
        int paragraphLengthInt;
        if (paragraphWay == 1) {
            String paragraphLength = tvParagraphLength.getText().toString();
            if (TextUtils.isEmpty(paragraphLength)) {
                TubeToast.show(getString(R.string.paragraph_length_cannot_empty));
                return;
            }
            paragraphLengthInt = Integer.parseInt(paragraphLength);
            if (paragraphLengthInt < consumableTypeBean.getParagraphLengthMin()) {
                TubeToast.show(getString(R.string.paragraph_length_min_tip) + consumableTypeBean.getParagraphLengthMin());
                return;
            } else if (paragraphLengthInt > consumableTypeBean.getParagraphLengthMax()) {
                TubeToast.show(getString(R.string.paragraph_length_max_tip) + consumableTypeBean.getParagraphLengthMax());
                return;
            } else if (isCheckFixParagraph && (labelTemplateStatus == 1
                    && labelTemplateInfoBean.getConsumablesSpec().equals(consumablesSpecStr)
                    && paragraphLengthInt < userTemplateParagraphMax)){
                // When editing with an unchanged spec, a fixed length shorter than the widest
                // stored label asks for confirmation. Carry on saves again with this check off and
                // keeps the consumable-check setting.
                DialogUtils.showConfirmDialog(getActivity(), R.string.attention, getString(R.string.fix_paragraph_check_tip,
                        userTemplateParagraphMax), R.string.cancel, R.string.carry_on, new DialogUtils.OnSelectedListener() {
                    @Override
                    public void onConfirm() {
                        createOrUpdateLabelTemplate(isCheckConsumable, false);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                return;
            }
        } else {
            // Auto mode stores the spec's default length, so the range checks above are skipped.
            paragraphLengthInt = selectedConsumablesSpecLabe.getParagraphLengthDefault();
        }
//        空白区检查
        String blank = tvBlank.getText().toString();
        if (TextUtils.isEmpty(blank)) {
            TubeToast.show(getString(R.string.blank_cannot_empty));
            return;
        }
        int blankInt = Integer.parseInt(blank);
        if (blankInt < consumableTypeBean.getBlankAreaMin()) {
            TubeToast.show(getString(R.string.blank_length_min_tip) + consumableTypeBean.getBlankAreaMin());
            return;
        } else if (blankInt > consumableTypeBean.getBlankAreaMax()) {
            TubeToast.show(getString(R.string.blank_length_max_tip) + consumableTypeBean.getBlankAreaMax());
            return;
        }
        // Only fixed mode requires the length to exceed twice the blank; for example, a length of
        // 30 with a blank of 15 is refused.
        if (paragraphWay == 1 && paragraphLengthInt <= blankInt * 2) {
            TubeToast.show(getString(R.string.paragraph_tip));
            return;
        }

//      新增模版和修改模版
        int consumableTypeId = consumableTypeBean.getId();
        String consumablesTypeStr = consumableTypeBean.getConsumablesType();
        int maxConcentration = consumableTypeBean.getMaxConcentration();
        int minConcentration = consumableTypeBean.getMinConcentration();
        int paragraphLengthMax = consumableTypeBean.getParagraphLengthMax();
        int paragraphLengthMin = consumableTypeBean.getParagraphLengthMin();
        int blankAreaMax = consumableTypeBean.getBlankAreaMax();
        int blankAreaMin = consumableTypeBean.getBlankAreaMin();
        String consumablesSpecId = selectedConsumablesSpecLabe.getId();
        float upLowBlankArea = selectedConsumablesSpecLabe.getUpLowBlankArea();
        // The height is the effective print height plus the top and bottom blank; for example, 2 +
        // 2 + 10 = 14.
        float templateHeight = upLowBlankArea + upLowBlankArea + selectedConsumablesSpecLabe.getEffictivePrintHeight();
        float fontSize = selectedConsumablesSpecLabe.getFontSize();
        int instruct = selectedConsumablesSpecLabe.getInstruct();
        Intent intent = new Intent();
        // A new template gets a fresh bean with a random id; in edit mode the passed-in bean is
        // updated in place.
        if (labelTemplateStatus == 0) {
            labelTemplateInfoBean = new LabelTemplateInfoBean();
            labelTemplateInfoBean.setTemplateId(Label.randomTemplateId());
            labelTemplateInfoBean.setTemplateType(0);
        }
        labelTemplateInfoBean.setMachineId(selectedMachineId);
        labelTemplateInfoBean.setMachineName(machineName);
        labelTemplateInfoBean.setTemplateName(templateName);
        labelTemplateInfoBean.setTemplateWidth(paragraphLengthInt);
        labelTemplateInfoBean.setTemplateHeight(templateHeight);
        labelTemplateInfoBean.setBlankArea(blankInt);
        labelTemplateInfoBean.setUpLowBlankArea(upLowBlankArea);
        labelTemplateInfoBean.setParagraphLengthDefault(selectedConsumablesSpecLabe.getParagraphLengthDefault());
        labelTemplateInfoBean.setParagraphLengthMax(paragraphLengthMax);
        labelTemplateInfoBean.setParagraphLengthMin(paragraphLengthMin);
        labelTemplateInfoBean.setBlankAreaMax(blankAreaMax);
        labelTemplateInfoBean.setBlankAreaMin(blankAreaMin);
        labelTemplateInfoBean.setParagraphWay(paragraphWay);
        labelTemplateInfoBean.setConsumableTypeId(consumableTypeId);
        labelTemplateInfoBean.setConsumablesType(consumablesTypeStr);
        labelTemplateInfoBean.setConsumablesSpecId(consumablesSpecId);
        // Runs before the spec is overwritten below, so it compares the old spec with the new one
        // and flags any change to the caller through the result intent.
        if(labelTemplateStatus == 1 && !labelTemplateInfoBean.getConsumablesSpec().equals(consumablesSpecStr)) {//耗材规格发生变化
            intent.putExtra("isChangedConsumablesSpec", true);
        }
        labelTemplateInfoBean.setConsumablesSpec(consumablesSpecStr);
        labelTemplateInfoBean.setEffictivePrintHeight(selectedConsumablesSpecLabe.getEffictivePrintHeight());
        labelTemplateInfoBean.setMaxConcentration(maxConcentration);
        labelTemplateInfoBean.setMinConcentration(minConcentration);
        labelTemplateInfoBean.setFontSize(fontSize);
        labelTemplateInfoBean.setInstruct(instruct);
        labelTemplateInfoBean.setShowPrintPage(false);
        // The editor receives the same bean object in both modes.
        TubePrinterLabelEditActivity.setLabelTemplateBean(labelTemplateInfoBean);

        // New templates also get the current template version and open the editor with no template
        // data; edits return the intent to the caller and close this screen.
        if (labelTemplateStatus == 0) {
            labelTemplateInfoBean.setTemplateVersion(AppUtil.TEMPLATE_VERSION);
            TubePrinterLabelEditActivity.templateData = null;
            intent.setClass(this, TubePrinterLabelEditActivity.class);
            startActivity(intent);
        } else {
            setResult(RESULT_OK,intent);
            FinishActivityManager.getManager().finishActivity(this);
        }
    }


}
