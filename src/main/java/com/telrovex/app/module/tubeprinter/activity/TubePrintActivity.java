/*
 * Drives the tube-label print settings screen: it loads and steps density, half-cut depth, offset
 * and paragraph-range values, checks that the connected printer accepts the template's consumable
 * code, builds the list of pages to print and hands it to the current printer. A static template
 * set through setLableTempalteBean must be in place before the activity starts, because initData,
 * the click handlers and printLabel read it. clickPrintBtn runs the consumable query on an IO
 * thread and posts one result code to the main thread, where code 0, or a confirmed code 1, leads
 * to printLabel. printLabel saves the chosen settings, arms a 20-second timeout that every packet
 * or status callback re-arms, and passes printOffset so an interrupted job can resume. The
 * isCancel flag and printOffset are shared by the cancel, disconnect, timeout, fault and
 * completion paths.
 */
package com.telrovex.app.module.tubeprinter.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.transition.TransitionManager;

import com.telrovex.app.R;
import com.telrovex.app.base.activity.VBBaseActivity;
import com.telrovex.app.bean.ModelBase;
import com.telrovex.app.databinding.ActivityTubePrintSettingBinding;
import com.telrovex.app.dialog.NewProgressDialog;
import com.telrovex.app.dialog.ShowConfirmDialog;
import com.telrovex.app.global.SqliteHelper;
import com.telrovex.app.module.my.activity.MyPrinterActivity;
import com.telrovex.app.module.tubeprinter.bean.LabelTemplateInfoBean;
import com.telrovex.app.module.tubeprinter.bean.NumberInfoBean;
import com.telrovex.app.module.tubeprinter.bean.NumberStyleBean;
import com.telrovex.app.module.tubeprinter.bean.PrintDataBean;
import com.telrovex.app.module.tubeprinter.bean.TubePrintParameterBean;
import com.telrovex.app.module.tubeprinter.constant.CodeConstants;
import com.telrovex.app.module.tubeprinter.constant.PrintRepeatMethod;
import com.telrovex.app.module.tubeprinter.database.bean.PrintPreferenceSettingDb;
import com.telrovex.app.module.tubeprinter.database.manager.LabelDbManager;
import com.telrovex.app.module.tubeprinter.database.manager.PrintPreferenceSettingDbManager;
import com.telrovex.app.module.tubeprinter.label.TubeLabel;
import com.telrovex.app.module.tubeprinter.label.element.NumberTubeElement;
import com.telrovex.app.module.tubeprinter.utils.BigDecimalUtils;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.module.tubeprinter.utils.TubeUtil;
import com.telrovex.app.module.tubeprinter.view.DialogUtils;
import com.telrovex.app.printer.TubeBasePrinterImpl;
import com.telrovex.app.uitls.ClickUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.printer.BasePrinter;
import com.telrovex.sdk.BluetoothUtil;
import com.telrovex.sdk.PrintUtils;
import com.telrovex.sdk.PrinterInstance;
import com.telrovex.sdk.bean.PrintStatus;
import com.telrovex.sdk.callback.OnPrintStatusListener;
import com.telrovex.sdk.constant.ConnectionMode;
import com.telrovex.sdk.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

public class TubePrintActivity extends VBBaseActivity<ActivityTubePrintSettingBinding> implements CancelAdapt {

    /**
     * Timeout in milliseconds for the print watchdog message; since each packet or status callback
     * restarts it, a job only times out after 20 s with no printer traffic at all.
     */
    private final int PRINT_TIME_OUT_DELAY = 20000;
    /**
     * The what code of the watchdog message posted on the base class handler; handleMessage routes
     * it to printTimetOut.
     */
    private final int MSG_PRINT_TIME_OUT = 1;
    /**
     * Set by the cancel, timeout and disconnect paths; onPrintCompleted reads it to decide whether
     * to send the end command and clear printOffset. Cleared when a new connection arrives and
     * after printLabel hands over a job.
     */
    private boolean isCancel = false;
    /**
     * Template shared statically with the launching screen; it is set through setLableTempalteBean
     * before launch and cleared in doRecycle, so it is null once this screen has been recycled.
     */
    private static LabelTemplateInfoBean bean;
    /**
     * One progress dialog reused for both connecting and printing; dismissPrintStatusDialog nulls
     * it so the next show builds a fresh instance.
     */
    private NewProgressDialog dialog;
    /**
     * Printer taken from BasePrinter.getCurrentPrinter in initView and again on each matching
     * connect callback; the cast means the current printer has to be a TubeBasePrinterImpl.
     */
    private TubeBasePrinterImpl tubeBasePrinter;
    /**
     * Paragraph count from the label store, read once in initData; it caps the end-paragraph
     * input.
     */
    private int maxParagraphCount;
    // 当前打印到的页数，用于续打
    private int printOffset = 0;

    /**
     * Shows the progress dialog, creating it on first use and otherwise only swapping its message;
     * the style argument takes effect only when a new dialog is built, so a reused dialog keeps
     * the style it was created with.
     */
    private void showPrintStatusDialog(int resource, int style) {
        if (dialog == null) {
            dialog = new NewProgressDialog(this, getResources().getString(resource), style);
        } else {
            dialog.setMessage(getResources().getString(resource));
        }
        // Touch-outside and back are both disabled, so the dialog only goes away through
        // dismissPrintStatusDialog or its own cancel button.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Nulling the field after dismissing means the next showPrintStatusDialog creates a new dialog
     * with whatever style it is given.
     */
    private void dismissPrintStatusDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Stores the template this screen prints; it has to be called before the activity starts,
     * because initData reads its consumable code straight away.
     */
    public static void setLableTempalteBean(LabelTemplateInfoBean infoBean) {
        bean = infoBean;
    }

    @Override
    protected ActivityTubePrintSettingBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityTubePrintSettingBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void doRecycle() {
        super.doRecycle();
        bean = null;
        if (tubeBasePrinter != null) {
            tubeBasePrinter.cancelPrintTask();
            tubeBasePrinter = null;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Starts with the advanced panel collapsed and the no-line option selected; onClick keeps
        // the two line buttons mutually exclusive.
        binding.layoutHeader.tvTitle.setText(getResources().getString(R.string.printer_settings));
        binding.layoutAdvanceSetting.setVisibility(View.GONE);
        // 默认无线
        binding.btnNoLine.setSelected(true);
        binding.imgSixNineLine.setSelected(false);
        // Reads the current printer once here; the connect callbacks replace it if the link
        // changes later.
        tubeBasePrinter = (TubeBasePrinterImpl) BasePrinter.getCurrentPrinter();
    }

    @Override
    protected void initListener() {
        // Every listed view is routed to onClick. The repeat-method group's listener body is
        // empty; the chosen mode is read from rdbRepeatPriority when printing.
        setOnClickListener(binding.layoutHeader.imgBack
                , binding.layoutAdvanceSettingSwitch
                , binding.tvChoosePrinter
                , binding.tvStartParagraph
                , binding.tvEndParagraph
                , binding.layoutStartParagraph
                , binding.layoutEndParagraph
                , binding.imgPrintCountSub
                , binding.imgPrintCountAdd
                , binding.imgPrintDensitySub
                , binding.imgPrintDensityAdd
                , binding.imgHalfCutDepthSub
                , binding.imgHalfCutDepthAdd
                , binding.imgUpLowPrintPositionSub
                , binding.imgUpLowPrintPositionAdd
                , binding.imgLeftRightPrintPositionSub
                , binding.imgLeftRightPrintPositionAdd
                , binding.btnPrint
                , binding.btnNoLine
                , binding.imgSixNineLine
        );

        binding.rgRepeatMethod.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

            }
        });
    }

    @Override
    protected void initData() {
        // Restores the settings last saved by printLabel for this template's consumable code, if
        // any; without a stored row the four fields keep their layout defaults.
        PrintPreferenceSettingDb db = PrintPreferenceSettingDbManager.queryByConsumablesSpecInstruct(bean.getInstruct());
        if (db != null) {
            binding.tvPrintDensity.setText(db.getPrintDensity());
            binding.tvHalfCutDepth.setText(db.getHalfCutDepth());
            binding.tvUpLowPrintPosition.setText(db.getUpLowPrintPosition());
            binding.tvLeftRightPrintPosition.setText(db.getLeftRightPrintPosition());
        }

        // The paragraph-range row is only shown when there is more than one paragraph, and the end
        // field then starts at the count, e.g. 4 paragraphs give an end value of 4.
        maxParagraphCount = (int) LabelDbManager.queryParagraphCount();
        if (maxParagraphCount > 1) {
            binding.layoutParagraphChoose.setVisibility(View.VISIBLE);
            binding.tvEndParagraph.setText(String.valueOf(maxParagraphCount));
        }
    }

    @Override
    protected void onResume() {
        // Refreshes the printer label whenever the screen returns, such as after the printer
        // chooser, since the connection may have changed meanwhile.
        super.onResume();
        if (BluetoothUtil.getInstance().isConnected()) {
            binding.tvChoosePrinter.setText(SharePreUtil.getBluetoothName());
        } else {
            binding.tvChoosePrinter.setText(getString(R.string.select_printer2));
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // Only the watchdog message is acted on; other what codes fall through untouched.
        switch (msg.what) {
            case MSG_PRINT_TIME_OUT:
                printTimetOut();
                break;
        }
    }

    public void printTimetOut() {
        // Runs when no printer traffic arrived within PRINT_TIME_OUT_DELAY. Setting isCancel makes
        // a later onPrintCompleted send the end command and clear printOffset.
        LogUtils.i("printTimetOut");
        if (tubeBasePrinter != null) {
            tubeBasePrinter.stopPrint();
        }
        // The toast and dialog dismissal happen only while still connected; when the link is down
        // they are left to the disconnect callbacks.
        if (BluetoothUtil.getInstance().isConnected()) {
            TubeToast.show(getString(R.string.device_print_time_ount));
            dismissPrintStatusDialog();
        }
        isCancel = true;
    }

    /**
     * 高级打印设置显示/关闭
     */
    private void advanceSettingSwitch() {
        // Animates the panel's show or hide; bounds are set on the arrow because
        // setCompoundDrawables, unlike its intrinsic-bounds variant, draws nothing without them.
        TransitionManager.beginDelayedTransition(binding.layoutAdvanceSetting);
        // The current visibility picks the direction: a visible panel collapses and gets the down
        // arrow, a hidden one expands and gets the up arrow.
        boolean isVisibility = binding.layoutAdvanceSetting.getVisibility() == View.VISIBLE;
        if (isVisibility) {
            Drawable drawable = getResources().getDrawable(R.mipmap.arrow_down_bule);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.advanceSetting.setCompoundDrawables(null, null, drawable, null);
            binding.layoutAdvanceSetting.setVisibility(View.GONE);
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.arrow_up_blue);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.advanceSetting.setCompoundDrawables(null, null, drawable, null);
            binding.layoutAdvanceSetting.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void sppConnected(final String address) {
        // Acts only when Bluetooth is the active mode: it closes the connecting dialog opened
        // after printer selection, takes the new printer instance and clears isCancel so the next
        // job starts uncancelled.
        if (BluetoothUtil.getInstance().getConnectionMode() == ConnectionMode.BLUETOOTH) {
            dismissPrintStatusDialog();
            binding.tvChoosePrinter.setText(SharePreUtil.getBluetoothName());
            tubeBasePrinter = (TubeBasePrinterImpl) BasePrinter.getCurrentPrinter();
            isCancel = false;
        }
    }

    @Override
    public void wifiConnected(String address) {
        // Wi-Fi counterpart of sppConnected; the label shows the name from getBluetoothName in
        // this mode as well.
        if (BluetoothUtil.getInstance().getConnectionMode() == ConnectionMode.WIFI) {
            dismissPrintStatusDialog();
            binding.tvChoosePrinter.setText(SharePreUtil.getBluetoothName());
            tubeBasePrinter = (TubeBasePrinterImpl) BasePrinter.getCurrentPrinter();
            isCancel = false;
        }
    }

    @Override
    public void sendPacketProgress(String address, int sendLenth, byte[] buffer) {
        // Each packet sent to the printer counts as activity and pushes the watchdog back.
        resetTimeOUt();
    }

    /**
     * Restarts the window only while a watchdog is pending, so packets or status callbacks that
     * arrive before printLabel arms it, or after completion or cancel removed it, never start a
     * new timeout.
     */
    private void resetTimeOUt() {
        //只有在存在打印中消息的时候时候才进行重置操作
        if (handler.hasMessages(MSG_PRINT_TIME_OUT)) {
            LogUtils.i("reset time out");
            // 发送打印进度后重置打印超时定时器
            handler.removeMessages(MSG_PRINT_TIME_OUT);
            handler.sendEmptyMessageDelayed(MSG_PRINT_TIME_OUT, PRINT_TIME_OUT_DELAY);
        }
    }

    @Override
    public void sppDisconnected(final String address) {
        // Only the active mode's disconnect is handled, and only for the stored device address;
        // disconnects of other devices return early.
        if (BluetoothUtil.getInstance().getConnectionMode() == ConnectionMode.BLUETOOTH) {
            if (!TextUtils.equals(address, SharePreUtil.getBluetoothAdress())) {
                return;
            }
            // For the printer in use the job is marked cancelled, the dialog closed, the printer
            // stopped and the watchdog dropped before the label resets.
            isCancel = true;
            dismissPrintStatusDialog();
            if (tubeBasePrinter != null) {
                tubeBasePrinter.stopPrint();
            }
            //当蓝牙断开去除打印延时指令。
            handler.removeMessages(MSG_PRINT_TIME_OUT);
            binding.tvChoosePrinter.setText(getString(R.string.select_printer));
        }
    }

    @Override
    public void wifiDisconnected(String address) {
        // Same handling as sppDisconnected, matching the stored IP address instead of the
        // Bluetooth address.
        if (BluetoothUtil.getInstance().getConnectionMode() == ConnectionMode.WIFI) {
            if (!TextUtils.equals(address, SharePreUtil.getIpAddress())) {
                return;
            }
            isCancel = true;
            dismissPrintStatusDialog();
            if (tubeBasePrinter != null) {
                tubeBasePrinter.stopPrint();
            }
            //当WiFi断开去除打印延时指令
            handler.removeMessages(MSG_PRINT_TIME_OUT);
            binding.tvChoosePrinter.setText(getString(R.string.select_printer));
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // btnNoLine and imgSixNineLine act as a radio pair: selecting one deselects the other,
            // and tapping the already selected one changes nothing; printLabel reads only
            // imgSixNineLine.
            case R.id.btnNoLine:
                if (!binding.btnNoLine.isSelected()) {
                    binding.btnNoLine.setSelected(true);
                    binding.imgSixNineLine.setSelected(false);
                }
                break;
            case R.id.imgSixNineLine:
                if (!binding.imgSixNineLine.isSelected()) {
                    binding.imgSixNineLine.setSelected(true);
                    binding.btnNoLine.setSelected(false);
                }
                break;
            case R.id.btnPrint:
                // Debounces rapid taps so the consumable query and a print job are not started
                // twice.
                if (ClickUtils.isFastClick(v)) {
                    return;
                }
                clickPrintBtn();
                break;
            case R.id.imgBack:
                finish();
                break;
            case R.id.layoutAdvanceSettingSwitch:
                advanceSettingSwitch();
                break;
            case R.id.imgPrintCountSub:
                // Copies stay within 1 to 99, density within the template's concentration bounds
                // and half-cut depth within -10 to 10, all in whole steps.
                addOrSub(binding.editPrintCount, "-", 1, 99);
                break;
            case R.id.imgPrintCountAdd:
                addOrSub(binding.editPrintCount, "+", 1, 99);
                break;
            case R.id.imgPrintDensitySub:
                addOrSub(binding.tvPrintDensity, "-", bean.getMinConcentration(), bean.getMaxConcentration());
                break;
            case R.id.imgPrintDensityAdd:
                addOrSub(binding.tvPrintDensity, "+", bean.getMinConcentration(), bean.getMaxConcentration());
                break;
            case R.id.imgHalfCutDepthSub:
                addOrSub(binding.tvHalfCutDepth, "-", -10, 10);
                break;
            case R.id.imgHalfCutDepthAdd:
                addOrSub(binding.tvHalfCutDepth, "+", -10, 10);
                break;
            case R.id.imgUpLowPrintPositionSub:
                // Both position offsets step by 0.1 within -10 to 10 through addOrSubFloat.
                addOrSubFloat(binding.tvUpLowPrintPosition, "-", -10, 10);
                break;
            case R.id.imgUpLowPrintPositionAdd:
                addOrSubFloat(binding.tvUpLowPrintPosition, "+", -10, 10);
                break;
            case R.id.imgLeftRightPrintPositionSub:
                addOrSubFloat(binding.tvLeftRightPrintPosition, "-", -10, 10);
                break;
            case R.id.imgLeftRightPrintPositionAdd:
                addOrSubFloat(binding.tvLeftRightPrintPosition, "+", -10, 10);
                break;
            case R.id.tvStartParagraph:
            case R.id.layoutStartParagraph:
                DialogUtils.showInputConfirmDialog(this, R.string.please_input_start_paragraph, binding.tvStartParagraph.getText().toString(), R.string.please_input_start_paragraph, new DialogUtils.OnInputListener() {
                    @Override
                    public void onConfirm(String inputText) {
                        if (TextUtils.isEmpty(inputText)) {
                            return;
                        }
                        // Both values are parsed as integers; 0 is refused, and so is a start past
                        // the current end, e.g. with end 5 the input 6 shows cannot_start_pass_end
                        // and keeps the old start.
                        int newStartParagraph = Integer.parseInt(inputText);
                        int oldEndParagraph = Integer.parseInt(binding.tvEndParagraph.getText().toString());
                        if (newStartParagraph == 0) {
                            TubeToast.show(R.string.start_paragraph_no_0);
                            return;
                        }
                        if (newStartParagraph > oldEndParagraph) {
                            TubeToast.show(R.string.cannot_start_pass_end);
                            return;
                        }
                        binding.tvStartParagraph.setText(inputText);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.tvEndParagraph:
            case R.id.layoutEndParagraph:
                DialogUtils.showInputConfirmDialog(this, R.string.please_input_end_paragraph, binding.tvEndParagraph.getText().toString(), R.string.please_input_end_paragraph, new DialogUtils.OnInputListener() {
                    @Override
                    public void onConfirm(String inputText) {
                        if (TextUtils.isEmpty(inputText)) {
                            return;
                        }
                        // An end below the current start or above maxParagraphCount is refused;
                        // e.g. with start 2 and 4 paragraphs, 1 and 5 are rejected while 3 is
                        // accepted.
                        int oldStartParagraph = Integer.parseInt(binding.tvStartParagraph.getText().toString());
                        int newEndParagraph = Integer.parseInt(inputText);
                        if (newEndParagraph < oldStartParagraph) {
                            TubeToast.show(R.string.cannot_end_less_start);
                            return;
                        }
                        if (newEndParagraph > maxParagraphCount) {
                            TubeToast.show(getString(R.string.cannot_pass_max_paragraph) + maxParagraphCount);
                            return;
                        }
                        binding.tvEndParagraph.setText(inputText);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.tvChoosePrinter:
                // The chooser gets requestType 1; on return onActivityResult shows the connecting
                // dialog, which a connect callback then dismisses.
                Intent intent = new Intent(this, MyPrinterActivity.class);
                intent.putExtra("requestType", 1);
                startActivityForResult(intent, CodeConstants.CHOOSE_PRINTER_REQUEST_CODE);
                break;

        }
    }


    /**
     * 判断是否是p900系列
     */
    private boolean isP900Series() {
        // Finds the first machine type of the stored series whose Bluetooth name is a
        // case-insensitive prefix of the connected device name and reports whether its agreement
        // type is P900; no match gives false.
        String name = SharePreUtil.getBluetoothName().toUpperCase();
        List<ModelBase> dataSource = SqliteHelper.GetMachineType(SharePreUtil.getSeriesId());
        for (ModelBase modelBase : dataSource) {
            if (name.startsWith(modelBase.getBluetoothName().toUpperCase())) {
                String agreementType;
                // A missing agreement type becomes an empty string, which logs an error and then
                // compares unequal to P900, giving false.
                if (modelBase.getAgreementType() == null) {
                    agreementType = "";
                } else {
                    agreementType = modelBase.getAgreementType().toUpperCase();
                }
                if (TextUtils.isEmpty(agreementType)) {
                    TubeToast.debugShow("agreementType is null");
                    LogUtils.e("线号指令类型agreementType 为空");
                }
                return agreementType.equals("P900");
            }
        }
        return false;
    }


    /**
     * 点击打印
     */
    private void clickPrintBtn() {
        String deviceName = SharePreUtil.getBluetoothName();
        String devicePass = SharePreUtil.getConnectedAddress();
        // Printing needs a live connection plus a stored device name and address; otherwise a
        // toast asks for a printer.
        if (!BluetoothUtil.getInstance().isConnected() || TextUtils.isEmpty(devicePass) || TextUtils.isEmpty(deviceName)) {
            TubeToast.show(getString(R.string.main_printer));
            return;
        }

        // The consumable query talks to the printer synchronously, so it runs on an IO thread and
        // only a result code reaches the main thread: 0 print, 1 mismatch needing confirmation, 2
        // no consumable found, 3 type differs, 4 unsupported on this printer.
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                //发送标签规格指令
                int queryType = 1;
                // The template's consumable code is sent first, then the printer's answer is read
                // back; a missing reply or one shorter than two bytes emits code 2 and stops.
                tubeBasePrinter.setConsumablesTypeSpec(true, bean.getInstruct());
                byte[] backBytes = tubeBasePrinter.queryConsumablesTypeSpec();
                if (null == backBytes || backBytes.length < 2) {
                    queryType = 2;
                    emitter.onNext(queryType);
                    LogUtils.i("耗材数据返回异常，请检查");
                    return;
                }
                int ClijCode = bean.getInstruct();
                // Byte 1 of the reply is the code the printer reports for its loaded consumable.
                byte deviceCode = backBytes[1];
                // P900 with a two-byte reply: a reported 0xff accepts template codes 0x03 to 0x0B
                // and gives 2 otherwise; an exact match gives 0; a different code gives 3 for
                // templates in 0x03 to 0x0B and leaves 1 otherwise. E.g. template 0x05 against
                // reported 0x06 gives 3, template 0x0C against 0x06 gives 1.
                if (isP900Series()) {
                    if (null != backBytes && backBytes.length == 2) {
                        // The mask is needed because the byte is signed: a raw 0xff reads as -1
                        // and would not equal 0xff.
                        if ((deviceCode & 0xff) == 0xff) {
                            if ((ClijCode >= 0x03) && (ClijCode <= 0x0B)) {
                                queryType = 0;
                            } else {
                                queryType = 2;
                            }
                        } else {
                            if (ClijCode == deviceCode) {
                                queryType = 0;
                            } else {
                                if ((ClijCode >= 0x03) && (ClijCode <= 0x0B)) {
                                    queryType = 3;
                                }
                            }
                        }
                    } else {
                        // A reply longer than two bytes is treated as printable, with only a debug
                        // toast and an error log.
                        queryType = 0;
                        TubeToast.debugShow("线号查询耗材类型规格失败");
                        LogUtils.e("线号查询耗材类型规格失败");
                    }
                } else {
                    // Other printers are not compared with the reply; template codes 0x04, 0x07,
                    // 0x0B and 0x0C give 4 and every other code gives 0.
                    if ((ClijCode == 0x04) || (ClijCode == 0x07) || (ClijCode == 0x0B) || (ClijCode == 0x0C)) {
                        queryType = 4;
                    } else {
                        queryType = 0;
                    }
                }
                emitter.onNext(queryType);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer code) {
                        switch (code) {
                            case 0://可以打印
                                printLabel();
                                break;
                            case 1://打印规格与类型不符
                                // Code 1 still lets the user print: confirm runs printLabel,
                                // cancel does nothing.
                                DialogUtils.showConfirmDialog(getActivity(), R.string.tip, R.string.tip_choose_consumables_type_spec_non_conformance, R.string.cancel_printing, R.string.print_continue, new DialogUtils.OnSelectedListener() {
                                    @Override
                                    public void onConfirm() {
                                        printLabel();
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                                break;
                            case 2: //无法获取耗材规格
                                TubeToast.show(R.string.no_find_consumables);
                                break;
                            case 3: //耗材类型不一致
                                TubeToast.show(R.string.print_consumable_type_diff);
                                break;
                            case 4://打印机不支持该耗材
                                DialogUtils.showTipDialog(getActivity(), R.string.unsupported_consumable_for_printer, R.string.go_it);
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any exception thrown inside subscribe ends up here; it is logged and
                        // shown as a debug toast, and no print starts.
                        LogUtils.e(e);
                        TubeToast.debugShow(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Reads all settings from the screen, builds the page list, saves the settings, arms the
     * watchdog and starts the job; the fault dialog's continue button also calls it to resume
     * after a printer error.
     */
    private void printLabel() {
        int instruct = bean.getInstruct();
        // The checked half-cut radio button carries its numeric mode in its tag, which is parsed
        // as an integer.
        int halfTypeCut = Integer.parseInt(findViewById(binding.rgHalfCutMethod.getCheckedRadioButtonId()).getTag().toString());
        String printCount = binding.editPrintCount.getText().toString().trim();
        // Empty text and exactly "0" stop here with a toast; "00" passes this check but gives 0
        // copies, an empty page list and the silent return below.
        if (!TextUtils.isEmpty(printCount) && !printCount.equals("0")) {
            int printNumCount = Integer.parseInt(printCount);
            //下发的打印密度为界面值减1
            int printStrength = Integer.parseInt(binding.tvPrintDensity.getText().toString()) - 1;
            int halfCutDepth = Integer.parseInt(binding.tvHalfCutDepth.getText().toString());
            // The up/down offset is sent with its sign flipped, e.g. a shown 0.5 goes out as -0.5,
            // while left/right goes out as shown.
            float printUpDown = -Float.parseFloat(binding.tvUpLowPrintPosition.getText().toString());
            float printLeftRight = Float.parseFloat(binding.tvLeftRightPrintPosition.getText().toString());
            int printIndex = binding.rdbRepeatPriority.isChecked() ? PrintRepeatMethod.REPEAT_PRIORITY : PrintRepeatMethod.ORDER_PRIORITY;
            boolean isSixNineLine = binding.imgSixNineLine.isSelected();
            // The label range comes from the paragraph fields, which onClick keeps ordered and no
            // greater than maxParagraphCount.
            List<TubeLabel> printLabels = LabelDbManager.queryByStartAndEnd(Integer.parseInt(binding.tvStartParagraph.getText().toString()), Integer.parseInt(binding.tvEndParagraph.getText().toString()));
            List<PrintDataBean> printIndexs = getPrintPageContentIndexes(printLabels, printNumCount);
            long printTotalCount = printIndexs.size();
            LogUtils.d("printCount", "打印总份数" + printTotalCount);
            // An empty list, e.g. when every Excel row in range was skipped as blank, ends without
            // a message.
            if (printTotalCount == 0) {
                //不用弹出提示
                return;
            }
            // More than 20000 pages is refused with a tip dialog before anything is saved or sent.
            if (printTotalCount > 20000) {
                //弹出提示
                DialogUtils.showTipDialog(this, R.string.print_count_tip, R.string.go_it);
                return;
            }
            // 更新打印配置信息到数据库 标签规格  打印密度  半切深度  上下偏移 左右偏移
            PrintPreferenceSettingDb db = new PrintPreferenceSettingDb(
                    instruct
                    , binding.tvPrintDensity.getText().toString()
                    , binding.tvHalfCutDepth.getText().toString()
                    , binding.tvUpLowPrintPosition.getText().toString()
                    , binding.tvLeftRightPrintPosition.getText().toString()
            );
            // Settings are stored under the consumable code before printing; initData reloads them
            // next time this template is printed.
            PrintPreferenceSettingDbManager.putOrUpdate(db);
            TubePrintParameterBean parameterBean = new TubePrintParameterBean(halfTypeCut
                    , printNumCount, printStrength, halfCutDepth, instruct, printUpDown, printLeftRight, printIndex, isSixNineLine);
            // Style 4 progress dialog whose cancel button runs cancelPrint.
            showPrintStatusDialog(R.string.prin, 4);
            dialog.setCancelOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelPrint();
                }
            });
            // 发送 标签打印指令后开启一个延时消息 在20S后打印机未回复进度+或进度100%
            // 从而提醒用户进行相应的处理
            handler.sendEmptyMessageDelayed(MSG_PRINT_TIME_OUT, PRINT_TIME_OUT_DELAY);
            // printOffset is passed to printLabels as the start page, so a job interrupted by a
            // fault resumes there; Math.max keeps it at 0 when showErrorMessageDialog has stepped
            // it below 0.
            LogUtils.i("printOffset:" + printOffset);

            //发送打印指令
            tubeBasePrinter.printLabels(this, printLabels, Math.max(printOffset, 0)
                    , parameterBean, printIndexs, dialog, new OnPrintStatusListener() {
                        /**
                         * 返回打印结果
                         * @param isInterrupt 是否中断  true是  false否
                         */
                        @Override
                        public void onPrintCompleted(boolean isInterrupt) {
                            // Callbacks arriving while the activity is finishing are dropped: no
                            // end command, offset change, watchdog removal or history save then.
                            if (isFinishing()) {
                                return;
                            }
                            //点击取消后追加发送结束指令
                            if (isCancel) {
                                PrinterInstance.getInstance().sendBytesData(PrintUtils.ORDER_END_CMD);
                            }
                            //取消或全部打印成功后重置续打偏移，中断时保留
                            if (isCancel || !isInterrupt) {
                                printOffset = 0;
                            }
                            // 当打印完成或者出现打印结果时，移除打印超时消息
                            handler.removeMessages(MSG_PRINT_TIME_OUT);
                            //保存历史记录
                            saveHistoryTemplate();
                        }

                        @Override
                        public void onPrintStatusChanged(PrintStatus ps) {
                            // Every status callback re-arms the watchdog and stores the printer's
                            // current page in printOffset before printType is handled.
                            if (TubePrintActivity.this != null && !TubePrintActivity.this.isDestroyed()) {
                                //和打印机通信有后激活超时消息
                                resetTimeOUt();
                                printOffset = ps.currentPrintingNumber;
                                LogUtils.i("onPrintPallback:" + ps.printType + "当前打印到第几张" + printOffset);
                                switch (ps.printType) {
                                    // printType 0 carries hardware flags; only the first set flag
                                    // in this order is reported, each through
                                    // showErrorMessageDialog, which steps printOffset back one
                                    // page and stops the printer.
                                    case 0: {
                                        if (ps.isPaper) {
                                            showErrorMessageDialog(R.string.ribbon_exhausted3);
                                        } else if (ps.isUpperCoverOpen) {
                                            showErrorMessageDialog(R.string.open_the_cover);
                                        } else if (ps.isMovementType) {
                                            showErrorMessageDialog(R.string.movement_anomaly);
                                        } else if (ps.isPrintHeadOverheating) {
                                            showErrorMessageDialog(R.string.the_print_head_is_too_hot);
                                        } else if (ps.isUnrecognizedCarbonTape) {
                                            showErrorMessageDialog(R.string.ribbon_is_not_recognizable);
                                        } else if (ps.isOutOfCarbonTape) {
                                            showErrorMessageDialog(R.string.ribbon_exhausted);
                                        } else if (ps.isConsumablesError) {
                                            showErrorMessageDialog(R.string.consumables_error);
                                        } else if (ps.isNoFindSticker) {
                                            showErrorMessageDialog(R.string.no_find_sticker);
                                        } else if (ps.isNoFindConsumables) {
                                            showErrorMessageDialog(R.string.no_find_consumables);
                                        } else if (ps.isNoDiscernmentSticker) {
                                            showErrorMessageDialog(R.string.no_discernment_sticker);
                                        } else if (ps.isConsumablesUseUp) {
                                            showErrorMessageDialog(R.string.consumables_use_up);
                                        } else if (ps.isStickerUseUp) {
                                            showErrorMessageDialog(R.string.sticker_useUp);
                                        } else if (ps.isStickerError) {
                                            showErrorMessageDialog(R.string.sticker_error);
                                        } else if (ps.isNoFindRibbon) {
                                            showErrorMessageDialog(R.string.no_find_ribbon);
                                        } else if (ps.isNoDiscernmentRibbon) {
                                            showErrorMessageDialog(R.string.no_discernment_ribbon);
                                        } else if (ps.isRibbonUsePuOrConsumablesError) {
                                            showErrorMessageDialog(R.string.ribbon_use_pu_or_consumables_error);
                                        } else if (ps.isRibbonError) {
                                            showErrorMessageDialog(R.string.ribbon_error);
                                        } else if (ps.isSuspend) {
                                            showErrorMessageDialog(R.string.suspend);
                                        } else if (ps.isCancelPrinting) {
                                            showErrorMessageDialog(R.string.cancel_printing);
                                        } else if (ps.isPrintBusy) {
                                            showErrorMessageDialog(R.string.print_busy);
                                        } else if (ps.isNoGapDetected) {
                                            showErrorMessageDialog(R.string.no_gap_detected);
                                        } else if (ps.isUnknownError) {
                                            showErrorMessageDialog(R.string.unknown_mistake);
                                        }
                                        break;
                                    }
                                    case 1: {
                                        // The remaining types show a toast and stop the printer
                                        // without adjusting printOffset; unlisted types stop it
                                        // without a toast.
                                        TubeToast.show(getActivity().getString(R.string.parameter_error));
                                        tubeBasePrinter.stopPrint();
                                        break;
                                    }
                                    case 2: {
                                        TubeToast.show(getActivity().getString(R.string.time_out));
                                        tubeBasePrinter.stopPrint();
                                        break;
                                    }
                                    case 3: {
                                        TubeToast.show(getActivity().getString(R.string.not_support));
                                        tubeBasePrinter.stopPrint();
                                        break;
                                    }
                                    case 17: {
                                        TubeToast.show(getActivity().getString(R.string.no_label));
                                        tubeBasePrinter.stopPrint();
                                        break;
                                    }
                                    case 18: {
                                        TubeToast.show(getActivity().getString(R.string.wrong_password));
                                        tubeBasePrinter.stopPrint();
                                        break;
                                    }
                                    case 19: {
                                        TubeToast.show(getActivity().getString(R.string.read_failed));
                                        tubeBasePrinter.stopPrint();
                                        break;
                                    }
                                    case 20: {
                                        TubeToast.show(getActivity().getString(R.string.write_failed));
                                        tubeBasePrinter.stopPrint();
                                        break;
                                    }
                                    case 21: {
                                        TubeToast.show(getActivity().getString(R.string.lock_failed));
                                        tubeBasePrinter.stopPrint();
                                        break;
                                    }
                                    case 22: {
                                        TubeToast.show(getActivity().getString(R.string.kill_failed));
                                        tubeBasePrinter.stopPrint();
                                        break;
                                    }
                                    case 0xFF: {
                                        TubeToast.show(getActivity().getString(R.string.unknown_mistake));
                                        tubeBasePrinter.stopPrint();
                                        break;
                                    }
                                    default: {
                                        tubeBasePrinter.stopPrint();
                                        break;
                                    }
                                }

                            }
                        }
                    });
            // After the job is handed to the printer the next run starts uncancelled with a zero
            // offset, until a later status callback writes the printer's page into printOffset
            // again.
            isCancel = false;
            printOffset = 0;
            //更新用户操作记录
            updateUserPrintAction();
        } else {
            // Reached only for an empty or "0" copy count.
            TubeToast.show(getString(R.string.print_count_must_be_greater_than_zero));
        }
    }

    /**
     * Stops the printer and opens a continue/cancel dialog with the fault text; e.g. if the
     * printer last reported page 7, printOffset becomes 6 and continue reprints from there via
     * printLabel, while cancel goes through cancelPrint.
     */
    private void showErrorMessageDialog(int id) {
        //偏移回退一张，继续打印时重打出错的那一页
        printOffset -= 1;
        tubeBasePrinter.stopPrint();
        new ShowConfirmDialog(getActivity(), getString(R.string.carry_on), "", getString(id), onClickListener);
    }

    /**
     * Shared by every fault dialog; continue re-runs printLabel, which rereads all screen settings
     * rather than reusing the previous job's parameters.
     */
    private ShowConfirmDialog.OnClickListener onClickListener = new ShowConfirmDialog.OnClickListener() {
        @Override
        public void onClickListener() {
            printLabel();
        }

        @Override
        public void onClickCancelListener() {
            cancelPrint();
        }
    };

    /**
     * 获取打印数据源偏移量
     */
    private List<PrintDataBean> getPrintPageContentIndexes(List<TubeLabel> tubeLabels, int printCount) {
        // Each PrintDataBean is one printed page: a row or serial index, or -1 for plain content,
        // plus its source kind and label. Order priority builds a single pass with each page
        // repeated repeatCount times in place, then adds that pass printCount times; e.g. labels A
        // with repeat 2 and B with repeat 1 at 2 copies give A A B A A B.
        List<PrintDataBean> PrintPageContentIndexs = new ArrayList<>();
        //获取打印的方式
        int printIndex = binding.rdbRepeatPriority.isChecked() ? PrintRepeatMethod.REPEAT_PRIORITY : PrintRepeatMethod.ORDER_PRIORITY;
        //根据打印的方式组装
        if (printIndex == PrintRepeatMethod.ORDER_PRIORITY) {
            List<PrintDataBean> list = new ArrayList<>();
            for (TubeLabel label : tubeLabels) {
                // Excel labels for which isHaveUnTerminalElementImportExcel holds get one page per
                // row from excelPrintRangeStart to excelPrintRangeEnd inclusive; otherwise they
                // print as plain content with index -1.
                if (label.excelState == 1) {
                    //导入了Excel的 根据开始结束坐标遍历结果
                    if (label.isHaveUnTerminalElementImportExcel()) {
                        // A row is skipped only when the label has no fixed length and exactly one
                        // element, that element has inputMode 1 and a type other than 5, and its
                        // column is empty for that row in the shared Excel data from
                        // TubePrinterLabelEditActivity.
                        for (int i = label.excelPrintRangeStart; i <= label.excelPrintRangeEnd; i++) {
                            //对于纯文本且文本内容为空的需要剔除
                            if (label.fixedLength == 0 && label.elements.size() == 1 && label.elements.get(0).inputMode == 1
                                    && label.elements.get(0).type != 5
                                    //查找该数据源里指定位置的字符串是否是空的 打印空的没有意义
                                    && TextUtils.isEmpty(TubePrinterLabelEditActivity.getExcelDataSource().get(i).get(label.elements.get(0).dataSourceColIndex))) {
                                continue;
                            } else {
                                //为了实现按顺序重复打印 每一个标签根据需要打印次数操作数据
                                for (int j = 0; j < label.printInfo.repeatCount; j++) {
                                    list.add(new PrintDataBean(i, PrintDataBean.DATA_SOURCE_EXCEL, label));
                                }
                            }
                        }
                    } else {
                        for (int j = 0; j < label.printInfo.repeatCount; j++) {
                            list.add(new PrintDataBean(-1, PrintDataBean.DATA_SOURCE_NORMAL, label));
                        }
                    }
                } else {
                    //是否启用了序列号
                    if (label.serialNumber == 1) {
                        //查找序列号元素 获取长度
                        for (Element element : label.elements) {
                            // The first element of type 15 is cast to NumberTubeElement and its
                            // getSize gives the index count; the break ignores any further ones,
                            // and a serial label without such an element adds no pages.
                            if (element.type == 15) {
                                //解析size 获取数量
                                int size = ((NumberTubeElement) element).getNumberInfoBean().getSize();
                                //根据长短遍历数据源
                                for (int i = 0; i < size; i++) {
                                    //重复打印次数
                                    for (int j = 0; j < label.printInfo.repeatCount; j++) {
                                        list.add(new PrintDataBean(i, PrintDataBean.DATA_SOURCE_SERIAL_NUMBER, label));
                                    }
                                }
                                break;
                            }
                        }
                    } else {
                        //重复打印次数
                        for (int j = 0; j < label.printInfo.repeatCount; j++) {
                            list.add(new PrintDataBean(-1, PrintDataBean.DATA_SOURCE_NORMAL, label));
                        }
                    }
                }
            }
            //根据打印总份数重复添加集合
            for (int i = 0; i < printCount; i++) {
                PrintPageContentIndexs.addAll(list);
            }
        } else {
            List<PrintDataBean> list = new ArrayList<>();
            for (TubeLabel label : tubeLabels) {
                // The list is reused per label; clearing it does not change earlier blocks,
                // because addAll already copied its elements into the result.
                list.clear();
                if (label.excelState == 1) {
                    //导入了Excel的 根据开始结束坐标遍历结果
                    if (label.isHaveUnTerminalElementImportExcel()) {
                        for (int i = label.excelPrintRangeStart; i <= label.excelPrintRangeEnd; i++) {
                            //对于纯文本且文本内容为空的需要剔除
                            if (label.fixedLength == 0 && label.elements.size() == 1 && label.elements.get(0).inputMode == 1
                                    && label.elements.get(0).type != 5
                                    //查找该数据源里指定位置的字符串是否是空的 打印空的没有意义
                                    && TextUtils.isEmpty(TubePrinterLabelEditActivity.getExcelDataSource().get(i).get(label.elements.get(0).dataSourceColIndex))) {
                                continue;
                            } else {
                                for (int j = 0; j < printCount; j++) {
                                    list.add(new PrintDataBean(i, PrintDataBean.DATA_SOURCE_EXCEL, label));
                                }
                            }
                        }
                    } else {
                        for (int j = 0; j < printCount; j++) {
                            list.add(new PrintDataBean(-1, PrintDataBean.DATA_SOURCE_NORMAL, label));
                        }
                    }
                } else {
                    //是否启用了序列号
                    if (label.serialNumber == 1) {
                        //查找序列号元素 获取长度
                        for (Element element : label.elements) {
                            if (element.type == 15) {
                                //解析size 获取长度
                                NumberInfoBean infoBean = ((NumberTubeElement) element).getNumberInfoBean();
                                int start, end, interval;
                                int size = 0;
                                //这里根据类型判断取值
                                if (NumberStyleBean.isNumberStyle(infoBean.getNumberStyleBean().getStyleType())) {
                                    start = Integer.parseInt(infoBean.getStart());
                                    end = Integer.parseInt(infoBean.getEnd());
                                    interval = infoBean.getInterval();
                                    size = (end - start) / interval + 1;
                                } else {
                                    char startChar = infoBean.getStart().charAt(0);
                                    char endChar = infoBean.getEnd().charAt(0);
                                    size = (endChar - startChar) / infoBean.getInterval() + 1;
                                }
                                //根据长短遍历数据源
                                for (int i = 0; i < size; i++) {
                                    for (int j = 0; j < printCount; j++) {
                                        list.add(new PrintDataBean(i, PrintDataBean.DATA_SOURCE_SERIAL_NUMBER, label));
                                    }
                                }
                                break;
                            }
                        }
                    } else {
                        for (int j = 0; j < printCount; j++) {
                            list.add(new PrintDataBean(-1, PrintDataBean.DATA_SOURCE_NORMAL, label));
                        }
                    }
                }
                //标签重复操作数据
                for (int i = 0; i < label.printInfo.repeatCount; i++) {
                    PrintPageContentIndexs.addAll(list);
                }
            }
        }
        return PrintPageContentIndexs;
    }

    private void cancelPrint() {
        // Called from the progress dialog's cancel button and from a fault dialog's cancel:
        // isCancel makes onPrintCompleted send the end command, the resume offset is discarded,
        // the watchdog removed, and the printer's status reset before its task is cancelled.
        LogUtils.i("cancel print");
        isCancel = true;
        printOffset = 0;
        // 取消打印后移除打印超时消息
        handler.removeMessages(MSG_PRINT_TIME_OUT);
        if (tubeBasePrinter != null) {
            tubeBasePrinter.resetPrintStatus();
            tubeBasePrinter.cancelPrintTask();
        }
    }

    private void updateUserPrintAction() {
        if (!TextUtils.isEmpty(SharePreUtil.getUserId())) {
            TextUtils.isEmpty(SharePreUtil.getUserName());
        }
    }

    /**
     * Moves focus to the root layout before a step, taking it off any focused input such as the
     * print count field.
     */
    private void clearSearchTextFocus() {
        {
            //设置可获得焦点
            binding.layoutRoot.setFocusable(true);
            binding.layoutRoot.setFocusableInTouchMode(true);
            //请求获得焦点
            binding.layoutRoot.requestFocus();
        }
    }

    /**
     * Steps an integer field by one and clamps the result to [min, max], with empty text read as
     * 0; e.g. empty copies plus gives 1, 99 plus stays 99, and an entered 120 minus is pulled back
     * to 99.
     */
    private void addOrSub(TextView textView, String addOrSub, int min, int max) {
        clearSearchTextFocus();
        String oldValue = textView.getText().toString();
        oldValue = TextUtils.isEmpty(oldValue) ? "0" : oldValue;
        int value = Integer.parseInt(oldValue);
        switch (addOrSub) {
            case "+":
                value += 1;
                value = value < min ? min : value;
                value = value > max ? max : value;
                textView.setText(value + "");
                break;
            case "-":
                value -= 1;
                value = value < min ? min : value;
                value = value > max ? max : value;
                textView.setText(value + "");
                break;
        }
    }

    /**
     * Float version of addOrSub: steps of 0.1 go through BigDecimalUtils.add and sub rather than
     * plain float arithmetic, then clamp to [min, max]; e.g. 10.0 plus stays 10.0 and empty minus
     * gives -0.1.
     */
    private void addOrSubFloat(TextView textView, String addOrSub, int min, int max) {
        clearSearchTextFocus();
        String oldValue = textView.getText().toString();
        oldValue = TextUtils.isEmpty(oldValue) ? "0" : oldValue;
        float value = Float.parseFloat(oldValue);
        switch (addOrSub) {
            case "+":
                value = BigDecimalUtils.add(value, 0.1f);
                value = value < min ? min : value;
                value = value > max ? max : value;
                textView.setText(Float.toString(value));
                break;
            case "-":
                value = BigDecimalUtils.sub(value, 0.1f);
                value = value < min ? min : value;
                value = value > max ? max : value;
                textView.setText(Float.toString(value));
                break;
        }
    }

    /**
     * 保存历史记录
     */
    private void saveHistoryTemplate() {
        // Called from onPrintCompleted after each job that ends while the screen is alive, whether
        // completed or interrupted; failures are only logged and shown as a debug toast.
        TubeUtil.saveHistoryTemplate(bean, 1, new Observer<Integer>() {

            @Override
            public void onError(Throwable e) {
                LogUtils.e(e);
                TubeToast.debugShow(e.getMessage());
            }

            @Override
            public void onComplete() {
                LogUtils.i("save success");
            }

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Integer integer) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a chooser result with code 0X14D that carries both a name and an address shows the
        // connecting dialog; the connect callbacks close it.
        if (requestCode == CodeConstants.CHOOSE_PRINTER_REQUEST_CODE && resultCode == 0X14D) {
            String bleTName = data.getStringExtra("name");
            String bleTAddress = data.getStringExtra("adress");
            if (!TextUtils.isEmpty(bleTName) && !TextUtils.isEmpty(bleTAddress)) {
                showPrintStatusDialog(R.string.connection, 1);
            }
        }
    }
}
