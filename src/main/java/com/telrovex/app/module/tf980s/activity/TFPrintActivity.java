/*
 * Runs the print-settings screen for a tube-label template and sends the chosen label range to the
 * connected printer. Before the screen opens, the static template bean must be set through
 * setLableTempalteBean, because initData and onResume read it. Pressing print first reads the
 * loaded consumable width on a background thread, then printLabel builds a flat list of pages and
 * hands it to the printer object along with a progress dialog and a status listener. One delayed
 * handler message serves as the job timeout; progress callbacks push it back, and completion,
 * cancel or disconnect remove it. The printOffset and isCancel fields carry the resume position
 * and cancel state between the status callbacks and a later "continue" print.
 */
package com.telrovex.app.module.tf980s.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.base.activity.VBBaseActivity;
import com.telrovex.app.databinding.ActivityTfprintBinding;
import com.telrovex.app.dialog.NewProgressDialog;
import com.telrovex.app.dialog.ShowConfirmDialog;
import com.telrovex.app.module.my.activity.MyPrinterActivity;
import com.telrovex.app.module.tf980s.bean.TF980SPrintParameterBean;
import com.telrovex.app.module.tubeprinter.bean.LabelTemplateInfoBean;
import com.telrovex.app.module.tubeprinter.bean.NumberInfoBean;
import com.telrovex.app.module.tubeprinter.bean.NumberStyleBean;
import com.telrovex.app.module.tubeprinter.bean.PrintDataBean;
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
import com.telrovex.app.module.tubeprinter.view.LoadingDialog;
import com.telrovex.app.printer.TF980SBasePrinterImpl;
import com.telrovex.app.uitls.ClickUtils;
import com.telrovex.app.uitls.EventMessage;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.printer.BasePrinter;
import com.telrovex.sdk.BluetoothUtil;
import com.telrovex.sdk.bean.PrintStatus;
import com.telrovex.sdk.callback.OnPrintStatusListener;
import com.telrovex.sdk.constant.ConnectionMode;
import com.telrovex.sdk.utils.LogUtils;
import com.telrovex.sdk.wifi.WifiPrintUtil;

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

import org.greenrobot.eventbus.EventBus;

/**
 * Screen layout is not scaled by the autosize library because the class implements CancelAdapt.
 */
public class TFPrintActivity extends VBBaseActivity<ActivityTfprintBinding> implements CancelAdapt {

    /**
     * Static so that it can be filled before the activity starts; doRecycle clears it again.
     */
    private static LabelTemplateInfoBean bean;
    private TF980SBasePrinterImpl tf980SBasePrinter;
    /**
     * Timeout in milliseconds (20 s). Each status or packet callback restarts it while the timeout
     * message is still pending.
     */
    private final int PRINT_TIME_OUT_DELAY = 20000;
    private final int MSG_PRINT_TIME_OUT = 1;
    private boolean isCancel = false;//tag是否取消打印
    private int maxParagraphCount;
    private NewProgressDialog dialog;
    /**
     * Page index reported by the last status callback, used as the start page if the job is
     * printed again after an error. It can become -1 after showErrorMessageDialog, which is why
     * printLabel clamps it with Math.max.
     */
    private int printOffset = 0;
    private LoadingDialog loadingDialog;
    /**
     * Used by the error dialog: "continue" prints again from printOffset, and cancel stops the job
     * and clears the resume state.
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
     * Reuses a single progress dialog. When one already exists, only its message changes, so the
     * printingType of an existing dialog stays as it was when created. The dialog cannot be
     * dismissed by the user.
     */
    private void showPrintStatusDialog(int messageResId, int printingType) {
        if (dialog == null) {
            dialog = new NewProgressDialog(this, getResources().getString(messageResId), printingType);
        } else {
            dialog.setMessage(getResources().getString(messageResId));
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Clears the field so the next showPrintStatusDialog builds a new dialog with its own
     * printingType.
     */
    private void dismissPrintStatusDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.layoutHeader.tvTitle.setText(getResources().getString(R.string.printer_settings));
        // Casts the shared current printer to the TF980S type. The cast assumes the current
        // printer is of that type or null.
        tf980SBasePrinter = (TF980SBasePrinterImpl) BasePrinter.getCurrentPrinter();
    }

    @Override
    protected void initListener() {
        setOnClickListener(binding.layoutHeader.imgBack, binding.tvChoosePrinter, binding.tvStartParagraph, binding.tvEndParagraph, binding.layoutStartParagraph, binding.layoutEndParagraph, binding.imgPrintCountSub, binding.imgPrintCountAdd, binding.imgPrintDensitySub, binding.imgPrintDensityAdd, binding.imgUpLowPrintPositionSub, binding.imgUpLowPrintPositionAdd, binding.imgLeftRightPrintPositionSub, binding.imgLeftRightPrintPositionAdd, binding.btnPrint);

    }

    @Override
    protected void initData() {
        // Density default: one of the two named machines gets a fixed value. Otherwise the default
        // is half the template maximum plus one, e.g. a maximum of 15 gives 15 / 2 + 1 = 8.
        String machineName = bean.getMachineName();
        int density;
        if ("TC860B".equals(machineName)) {
            density = 7;
        } else if ("PT-100EB".equals(machineName)) {
            density = 3;
        } else {
            density = bean.getMaxConcentration() / 2 + 1;
        }
        binding.tvPrintDensity.setText(String.valueOf(density));
        // Saved preferences are keyed by the consumable instruct and override the default density
        // and both position offsets shown on screen.
        PrintPreferenceSettingDb db = PrintPreferenceSettingDbManager.queryByConsumablesSpecInstruct(bean.getInstruct());
        if (db != null) {
            binding.tvPrintDensity.setText(db.getPrintDensity());
            binding.tvUpLowPrintPosition.setText(db.getUpLowPrintPosition());
            binding.tvLeftRightPrintPosition.setText(db.getLeftRightPrintPosition());
        }

        // With more than one paragraph, the range chooser is shown and the end field starts at the
        // last paragraph. Otherwise the start and end fields keep the values from the layout.
        maxParagraphCount = (int) LabelDbManager.queryParagraphCount();
        if (maxParagraphCount > 1) {
            binding.layoutParagraphChoose.setVisibility(View.VISIBLE);
            binding.tvEndParagraph.setText(String.valueOf(maxParagraphCount));
        }

    }

    @Override
    protected ActivityTfprintBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityTfprintBinding.inflate(inflater);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When connected, the layout is chosen by the prefix of the upper-cased device name. When
        // not connected, it falls back to the machine name stored in the template, compared
        // exactly.
        if (BluetoothUtil.getInstance().isConnected()) {
            String bluetoothName = SharePreUtil.getBluetoothName().toUpperCase();
            binding.tvChoosePrinter.setText(bluetoothName);
            if (bluetoothName.startsWith("TC860B") || bluetoothName.startsWith("PT-100EB")) {
                binding.layoutTf980s.setVisibility(View.GONE);
                binding.layoutTc860b.setVisibility(View.VISIBLE);
            } else {
                binding.layoutTf980s.setVisibility(View.VISIBLE);
                binding.layoutTc860b.setVisibility(View.GONE);
            }
        } else {
            binding.tvChoosePrinter.setText(getString(R.string.select_printer2));
            String machineName = bean.getMachineName();
            if (TextUtils.equals(machineName, "TC860B") || TextUtils.equals(machineName, "PT-100EB")) {
                binding.layoutTf980s.setVisibility(View.GONE);
                binding.layoutTc860b.setVisibility(View.VISIBLE);
            } else {
                binding.layoutTf980s.setVisibility(View.VISIBLE);
                binding.layoutTc860b.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == MSG_PRINT_TIME_OUT) {
            printTimeOut();
        }
    }

    /**
     * Runs when the timeout message fires, i.e. when no status or packet callback came within the
     * delay. It stops the job and marks it cancelled, so onPrintCompleted sends the cancel command
     * and resets printOffset.
     */
    public void printTimeOut() {
        LogUtils.i("printTimeOut");
        if (tf980SBasePrinter != null) {
            tf980SBasePrinter.stopPrint();
        }
        if (BluetoothUtil.getInstance().isConnected()) {
            TubeToast.show(getString(R.string.device_print_time_ount));
            dismissPrintStatusDialog();
        }
        // Set even when not connected, so a completion callback that arrives late still treats the
        // job as cancelled.
        isCancel = true;
        DialogUtils.showTipDialog(this, R.string.time_out, Gravity.CENTER, R.string.sure);
    }

    /**
     * 连接断开回调
     */
    @Override
    public void sppDisconnected(String macAddress) {
        if (BluetoothUtil.getInstance().getConnectionMode() == ConnectionMode.BLUETOOTH) {
            // Disconnects of any device other than the saved one are ignored, so a different link
            // dropping does not abort the job.
            if (!TextUtils.equals(macAddress, SharePreUtil.getBluetoothAdress())) {
                return;
            }
            isCancel = true;
            dismissPrintStatusDialog();
            if (tf980SBasePrinter != null) {
                tf980SBasePrinter.stopPrint();
            }
            // Removing the timeout here also stops resetTimeOUt from re-arming it, since that
            // method only acts while a message is pending.
            handler.removeMessages(MSG_PRINT_TIME_OUT);
            binding.tvChoosePrinter.setText(getString(R.string.select_printer));
        }
    }

    /**
     * 连接成功回调
     */
    @Override
    public void sppConnected(String macAddress) {
        if (BluetoothUtil.getInstance().getConnectionMode() == ConnectionMode.BLUETOOTH) {
            dismissPrintStatusDialog();
            binding.tvChoosePrinter.setText(SharePreUtil.getBluetoothName());

            // The current printer object is fetched again after each connect, because the instance
            // may change with the new connection.
            tf980SBasePrinter = (TF980SBasePrinterImpl) BasePrinter.getCurrentPrinter();

            isCancel = false;//tag标记取消打印操作
        }
    }

    /**
     * Wi-Fi连接成功回调
     */
    @Override
    public void wifiConnected(String ipAddress) {
        if (BluetoothUtil.getInstance().getConnectionMode() == ConnectionMode.WIFI) {
            dismissPrintStatusDialog();
            binding.tvChoosePrinter.setText(SharePreUtil.getBluetoothName());
            tf980SBasePrinter = (TF980SBasePrinterImpl) BasePrinter.getCurrentPrinter();
            isCancel = false;//tag标记取消打印操作
        }
    }

    /**
     * Wi-Fi连接中断回调
     */
    @Override
    public void wifiDisconnected(String ipAddress) {
        if (BluetoothUtil.getInstance().getConnectionMode() == ConnectionMode.WIFI) {
            if (!TextUtils.equals(ipAddress, SharePreUtil.getIpAddress())) {
                return;
            }
            isCancel = true;//tag标记取消打印操作
            dismissPrintStatusDialog();
            if (tf980SBasePrinter != null) {
                tf980SBasePrinter.stopPrint();
            }
            handler.removeMessages(MSG_PRINT_TIME_OUT);
            binding.tvChoosePrinter.setText(getString(R.string.select_printer));
        }
    }

    @Override
    public void sendPacketProgress(String macAddress, int total, byte[] every) {
        // Each packet sent counts as progress and pushes the timeout back.
        resetTimeOUt();
    }

    /**
     * Only re-arms a timeout that is already pending. Once a job has finished, been cancelled or
     * timed out, late callbacks cannot start a new timeout. Example: a packet at 15 s into a job
     * moves the deadline to 35 s.
     */
    private void resetTimeOUt() {
        if (handler.hasMessages(MSG_PRINT_TIME_OUT)) {
            LogUtils.i("reset time out");
            handler.removeMessages(MSG_PRINT_TIME_OUT);
            handler.sendEmptyMessageDelayed(MSG_PRINT_TIME_OUT, PRINT_TIME_OUT_DELAY);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.tvChoosePrinter:
                Intent intent = new Intent(this, MyPrinterActivity.class);
                // requestType 1 is passed to the printer list. A result code of 333 is handled in
                // onActivityResult.
                intent.putExtra("requestType", 1);
                startActivityForResult(intent, CodeConstants.CHOOSE_PRINTER_REQUEST_CODE);
                break;

            case R.id.imgPrintCountAdd:
                // Copy count is kept between 1 and 99. Density is kept within the template's min
                // and max, and the two offsets are kept between -10 and 10 in steps of 0.1.
                addOrSub(binding.editPrintCount, "+", 1, 99);
                break;
            case R.id.imgPrintCountSub:
                addOrSub(binding.editPrintCount, "-", 1, 99);
                break;

            case R.id.imgPrintDensityAdd:
                addOrSub(binding.tvPrintDensity, "+", bean.getMinConcentration(), bean.getMaxConcentration());
                break;
            case R.id.imgPrintDensitySub:
                addOrSub(binding.tvPrintDensity, "-", bean.getMinConcentration(), bean.getMaxConcentration());
                break;
            case R.id.imgUpLowPrintPositionAdd:
                addOrSubFloat(binding.tvUpLowPrintPosition, "+", -10, 10);
                break;
            case R.id.imgUpLowPrintPositionSub:
                addOrSubFloat(binding.tvUpLowPrintPosition, "-", -10, 10);
                break;
            case R.id.imgLeftRightPrintPositionAdd:
                addOrSubFloat(binding.tvLeftRightPrintPosition, "+", -10, 10);
                break;
            case R.id.imgLeftRightPrintPositionSub:
                addOrSubFloat(binding.tvLeftRightPrintPosition, "-", -10, 10);
                break;
            case R.id.tvStartParagraph:
            case R.id.layoutStartParagraph:
                DialogUtils.showInputConfirmDialog(this, R.string.please_input_start_paragraph, binding.tvStartParagraph.getText().toString(), R.string.please_input_start_paragraph, new DialogUtils.OnInputListener() {
                    @Override
                    public void onConfirm(String input) {
                        // Empty input leaves the field unchanged. Zero, or a start above the
                        // current end, is rejected with a toast, so start stays between 1 and end.
                        if (TextUtils.isEmpty(input)) {
                            return;
                        }
                        int start = Integer.parseInt(input);
                        int end = Integer.parseInt(binding.tvEndParagraph.getText().toString());
                        if (start == 0) {
                            TubeToast.show(R.string.start_paragraph_no_0);
                        } else if (start > end) {
                            TubeToast.show(R.string.cannot_start_pass_end);
                        } else {
                            binding.tvStartParagraph.setText(input);
                        }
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
                    public void onConfirm(String input) {
                        if (TextUtils.isEmpty(input)) {
                            return;
                        }
                        // The end must be at least the current start and no more than the
                        // paragraph count read in initData.
                        int start = Integer.parseInt(binding.tvStartParagraph.getText().toString());
                        int end = Integer.parseInt(input);
                        if (end < start) {
                            TubeToast.show(R.string.cannot_end_less_start);
                        } else if (end > maxParagraphCount) {
                            TubeToast.show(getString(R.string.cannot_pass_max_paragraph) + maxParagraphCount);
                        } else {
                            binding.tvEndParagraph.setText(input);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.btnPrint:
                // Taps that come too quickly are dropped so the width query and the job are not
                // started twice.
                if (ClickUtils.isFastClick(v)) {
                    return;
                }
                clickPrintBtn();
            default:
                break;
        }
    }

    /**
     * 点击打印按钮
     */
    private void clickPrintBtn() {

        // The device name and the connected address must both be known, and the link must be up,
        // before the consumable width is queried.
        String bluetoothName = SharePreUtil.getBluetoothName().toUpperCase();
        String bluetoothAdress = SharePreUtil.getConnectedAddress();

        if (!BluetoothUtil.getInstance().isConnected() || TextUtils.isEmpty(bluetoothAdress) || TextUtils.isEmpty(bluetoothName)) {
            TubeToast.show(getString(R.string.main_printer));
            return;
        }
        //检测耗材宽度值

        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                int labelPrintWidth;//耗材宽度值
                // The printer call runs on the io scheduler, and the result is delivered on the
                // main thread. Any reply that is not exactly two bytes is reported as -1.
                byte[] bytes = tf980SBasePrinter.getEffectivePrintWidth();
                if (bytes == null || bytes.length != 2) {
                    LogUtils.i("查询耗材宽度失败");
                    labelPrintWidth = -1;
                } else {
                    // The two bytes are combined low byte first: {0x30, 0x01} gives 0x30 | (0x01
                    // << 8) = 48 + 256 = 304.
                    labelPrintWidth = 0x00;
                    for (int i = 0; i < bytes.length; i++) {
                        labelPrintWidth |= (bytes[i] & 0xff) << (8 * i);
                    }
                }

                emitter.onNext(labelPrintWidth);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The loading dialog is created when the query is subscribed, and it is dismissed
                // in onNext or onError.
                loadingDialog = new LoadingDialog(TFPrintActivity.this);
                loadingDialog.show();
            }

            @Override
            public void onNext(Integer labelPrintWidth) {
                loadingDialog.dismiss();
                // A width of -1 (query failed) or 0 means no consumable was found. A width equal
                // to the template height prints at once. Any other width asks the user before
                // printing.
                if (labelPrintWidth == -1 || labelPrintWidth == 0) {
                    DialogUtils.showTipDialog(TFPrintActivity.this, R.string.consumables_not_detected, Gravity.CENTER, R.string.sure);
                } else if (labelPrintWidth.intValue() == bean.getTemplateHeight()) {
                    printLabel();
                } else {
                    DialogUtils.showConfirmDialog(getActivity(), R.string.tip, R.string.tip_choose_consumables_type_spec_non_conformance, R.string.return_edit, R.string.print_continue, new DialogUtils.OnSelectedListener() {
                        @Override
                        public void onConfirm() {
                            printLabel();
                        }

                        @Override
                        public void onCancel() {
                            // Returning to edit posts event 6 with the measured width, then closes
                            // this screen.
                            EventBus.getDefault().post(new EventMessage(6, labelPrintWidth));
                            finish();
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                loadingDialog.dismiss();
                LogUtils.e(e);
                TubeToast.debugShow(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void printLabel() {
        String bluetoothName = SharePreUtil.getBluetoothName().toUpperCase();
        int instruct = bean.getInstruct();
        //实际离型位移:0 不离型:1
        int shearLabel = bluetoothName.startsWith("TC860B") || bluetoothName.startsWith("PT-100EB") ?
                (binding.rgShearLabel.isChecked() ? 0 : 1) : Integer.parseInt(findViewById(binding.rgHalfCutMethod.getCheckedRadioButtonId()).getTag().toString());
        // The density value shown starts at 1, while the value sent to the printer is one lower,
        // e.g. a shown 8 is sent as 7.
        int printDensity = Integer.parseInt(binding.tvPrintDensity.getText().toString()) - 1;
        String printCountStr = binding.editPrintCount.getText().toString().trim();
        // Empty or "0" copies stop here. Other text is parsed as an int.
        if (TextUtils.isEmpty(printCountStr) || printCountStr.equals("0")) {
            TubeToast.show(getString(R.string.print_count_must_be_greater_than_zero));
            return;
        }
        int orderCopies = Integer.parseInt(printCountStr);

        // The vertical offset is sent with its sign flipped, e.g. a shown 1.5 is sent as -1.5. The
        // horizontal offset is sent as shown.
        float upDown = -Float.parseFloat(binding.tvUpLowPrintPosition.getText().toString());
        float leftRight = Float.parseFloat(binding.tvLeftRightPrintPosition.getText().toString());

        int start = Integer.parseInt(binding.tvStartParagraph.getText().toString());
        int end = Integer.parseInt(binding.tvEndParagraph.getText().toString());

        int repeatMethod = binding.rdbRepeatPriority.isChecked() ? PrintRepeatMethod.REPEAT_PRIORITY : PrintRepeatMethod.ORDER_PRIORITY;

        // Labels are read for the chosen paragraph range, then expanded into one PrintDataBean per
        // physical page. The size of that list is the total page count.
        List<TubeLabel> labels = LabelDbManager.queryByStartAndEnd(start, end);
        List<PrintDataBean> printDataBeanList = getPrintPageContentIndexes(labels, orderCopies);
        long printCount = printDataBeanList.size();

        int labelMirror = binding.rgMirrorLabel.isChecked() ? 1 : 0;

        LogUtils.d("printCount", "打印总份数" + printCount);
        if (printCount == 0) {
            return;
        }
        // Jobs of more than 20000 pages are refused with a tip before anything is saved or sent.
        if (printCount > 20000) {
            DialogUtils.showTipDialog(this, R.string.print_count_tip, R.string.go_it);
            return;
        }

        //耗材规格指令与偏移设置
        PrintPreferenceSettingDb printPreferenceSettingDb = new PrintPreferenceSettingDb(instruct, binding.tvPrintDensity.getText().toString(), null, binding.tvUpLowPrintPosition.getText().toString(), binding.tvLeftRightPrintPosition.getText().toString());
        // Density and offsets are saved for this consumable instruct before printing, so initData
        // restores them on the next visit.
        PrintPreferenceSettingDbManager.putOrUpdate(printPreferenceSettingDb);


        // shearLabel comes from the toggle on the two named machines (checked gives 0, else 1). On
        // other machines it comes from the tag of the checked half-cut radio button.
        TF980SPrintParameterBean tf980SPrintParameterBean = new TF980SPrintParameterBean(shearLabel, orderCopies, printDensity, instruct, upDown, leftRight, repeatMethod, labelMirror);
        //打印进度
        showPrintStatusDialog(R.string.prin, 4);
        // The progress dialog's cancel button leads to the same cancel path as the error dialog.
        dialog.setCancelOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelPrint();
            }
        });
        // Wi-Fi heartbeat data is paused for the length of the job and turned back on in
        // onPrintCompleted and doRecycle.
        WifiPrintUtil.getInstance().setCanSendHeartbeatData(false);
        // Arms the job timeout. From here on, resetTimeOUt can push it back.
        handler.sendEmptyMessageDelayed(MSG_PRINT_TIME_OUT, PRINT_TIME_OUT_DELAY);
        LogUtils.i("printOffset:" + printOffset);
        // printOffset is the page to resume from after an error. It is clamped to zero because
        // showErrorMessageDialog may have lowered it below zero.
        tf980SBasePrinter.printLabels(this, labels, Math.max(printOffset, 0), tf980SPrintParameterBean, printDataBeanList, dialog, new OnPrintStatusListener() {
            @Override
            public void onPrintStatusChanged(PrintStatus printStatus) {
                if (TFPrintActivity.this == null || TFPrintActivity.this.isDestroyed()) {
                    return;
                }
                // Any status change counts as activity and pushes the timeout back.
                resetTimeOUt();
                // The current page number is stored first, so the error paths below can adjust or
                // reset it.
                printOffset = printStatus.currentPrintingNumber;
                LogUtils.i("onPrintCallback: printStatus.printType = " + printStatus.printType + "当前打印到第" + printOffset + "几张");
                int resId = R.string.unknown_mistake;//默认
                // Type 0 carries status flags. They are checked in the order written, and only the
                // first true flag is handled. Continuable faults go to the "carry on" dialog.
                // Cancel and busy reset the resume position.
                if (printStatus.printType == 0) {
                    if (printStatus.isPaper) {
                        showErrorMessageDialog(R.string.ribbon_exhausted3);
                    } else if (printStatus.isUpperCoverOpen) {
                        showErrorMessageDialog(R.string.open_the_cover);
                    } else if (printStatus.isCutterMalfunction) {
                        showErrorMessageDialog(R.string.cutter_malfunction);
                    } else if (printStatus.isPrintHeadOverheating) {
                        showErrorMessageDialog(R.string.the_print_head_is_too_hot);
                    } else if (printStatus.isConsumablesNotDetected) {
                        showErrorMessageDialog(R.string.consumables_not_detected);
                    } else if (printStatus.isConsumablesUseUp) {
                        showErrorMessageDialog(R.string.consumables_use_up);
                    } else if (printStatus.isBatteryTemperatureAbnormal) {
                        showErrorMessageDialog(R.string.battery_temperature_abnormal);
                    } else if (printStatus.isLowBattery) {
                        showErrorMessageDialog(R.string.low_battery);
                    } else if (printStatus.isBatteryLowVoltage) {
                        showErrorMessageDialog(R.string.battery_low_voltage);
                    } else if (printStatus.isSuspend) {
                        showErrorMessageDialog(R.string.suspend);
                    } else if (printStatus.isCancelPrinting) {
                        //取消打印状态处理
                        cancelPrintAndShowMessageTipDialog(R.string.cancel_printing);
                    } else if (printStatus.isPrintBusy) {
                        cancelPrintAndShowMessageTipDialog(R.string.print_busy);
                    } else if (printStatus.isUnknownError) {
                        showErrorMessageDialog(R.string.unknown_mistake);
                    }
                } else {
                    // Any other type is mapped to a message resource and the job is stopped in
                    // every case. Type 255 keeps the default unknown-mistake message.
                    switch (printStatus.printType) {
                        case 1:
                            resId = R.string.parameter_error;
                            break;
                        case 2:
                            resId = R.string.time_out;
                            break;
                        case 3:
                            resId = R.string.not_support;
                            break;
                        case 255:
                            break;
                        case 17:
                            resId = R.string.no_label;
                            break;
                        case 18:
                            resId = R.string.wrong_password;
                            break;
                        case 19:
                            resId = R.string.read_failed;
                            break;
                        case 20:
                            resId = R.string.write_failed;
                            break;
                        case 21:
                            resId = R.string.lock_failed;
                            break;
                        case 22:
                            resId = R.string.kill_failed;
                            break;
                        // Codes not listed produce no toast, but the job is still stopped.
                        default:
                            resId = -1;
                            break;
                    }
                    if (resId != -1) {
                        TubeToast.show(getActivity().getString(resId));
                    }
                    //取消打印任务
                    tf980SBasePrinter.stopPrint();
                }
            }

            @Override
            public void onPrintCompleted(boolean isInterrupt) {
                if (isFinishing()) {
                    return;
                }
                // The heartbeat is restored before anything else, so it resumes even on the cancel
                // path.
                WifiPrintUtil.getInstance().setCanSendHeartbeatData(true);
                if (isCancel) {
                    // After a user cancel or a timeout, the printer is also sent the cancel
                    // command.
                    tf980SBasePrinter.sendCancelPrintCmd();
                }
                // The resume position is kept only for an interrupted job that was not cancelled,
                // so a later "continue" starts from that page.
                if (isCancel || !isInterrupt) {
                    printOffset = 0;
                }

                // The timeout is removed and the template is saved to history for every
                // completion, interrupted or not.
                handler.removeMessages(MSG_PRINT_TIME_OUT);
                saveHistoryTemplate();
            }
        });
        // Both are reset as soon as printLabels returns. Status callbacks that come later set
        // printOffset again.
        isCancel = false;
        printOffset = 0;
    }

    private void showErrorMessageDialog(int resId) {
        // Steps back one page from the reported number, so a later "continue" passes the page
        // before the reported one as the start.
        printOffset--;
        tf980SBasePrinter.stopPrint();
        // Confirming calls printLabel again with the adjusted offset, and cancelling calls
        // cancelPrint.
        new ShowConfirmDialog(getActivity(), getString(R.string.carry_on), "", getString(resId), onClickListener);
    }

    private void cancelPrintAndShowMessageTipDialog(int resId) {
        // Cancel and busy states drop the resume position, so the next job starts from the first
        // page.
        printOffset = 0;
        tf980SBasePrinter.stopPrint();
        DialogUtils.showTipDialog(this, resId, Gravity.CENTER, R.string.sure);
    }

    /**
     * Expands labels into the ordered list of pages. In order priority, one pass over all labels
     * (each row repeated repeatCount times) is appended orderCopies times. For labels A (repeat 2)
     * and B (repeat 1) with 2 copies, this gives A A B A A B.
     */
    private List<PrintDataBean> getPrintPageContentIndexes(List<TubeLabel> labels, int orderCopies) {
        List<PrintDataBean> printDataBeans = new ArrayList<>();
        int repeatMethod = binding.rdbRepeatPriority.isChecked() ? PrintRepeatMethod.REPEAT_PRIORITY : PrintRepeatMethod.ORDER_PRIORITY;

        // The repeat mode is read again from the radio button rather than passed in. It follows
        // the same rule printLabel uses.
        if (repeatMethod == PrintRepeatMethod.ORDER_PRIORITY) {
            List<PrintDataBean> list = new ArrayList<>();
            for (TubeLabel label : labels) {
                if (label.excelState == 1) {
                    // Excel labels with imported elements produce one entry per row in the
                    // inclusive print range. Other Excel labels produce one normal entry with
                    // index -1.
                    if (label.isHaveUnTerminalElementImportExcel()) {
                        for (int i = label.excelPrintRangeStart, size = label.excelPrintRangeEnd; i <= size; i++) {
                            // skip empty cells of a label holding a single input element
                            if (label.fixedLength == 0 && label.elements.size() == 1 && label.elements.get(0).inputMode == 1 && label.elements.get(0).type != 5) {
                                // The row index i is used directly as an index into the shared
                                // Excel data source held by the edit activity.
                                List dataSource = TFPrinterLabelEditActivity.getExcelDataSource();
                                if (TextUtils.isEmpty((String) ((List) dataSource.get(i)).get(label.elements.get(0).dataSourceColIndex))) {
                                    continue;
                                }
                            }
                            // In this branch, each row or serial index is repeated repeatCount
                            // times, and copies are applied later to the whole list.
                            for (int k = 0; k < label.printInfo.repeatCount; k++) {
                                list.add(new PrintDataBean(i, PrintDataBean.DATA_SOURCE_EXCEL, label));
                            }
                        }
                    } else {
                        for (int k = 0; k < label.printInfo.repeatCount; k++) {
                            list.add(new PrintDataBean(-1, PrintDataBean.DATA_SOURCE_NORMAL, label));
                        }
                    }
                } else {
                    // Only the first element of type 15 counts. Its NumberInfoBean size gives the
                    // number of serial pages, and the loop stops after it.
                    if (label.serialNumber == 1) {
                        for (Element element : label.elements) {
                            if (element.type == 15) {
                                NumberInfoBean numberInfoBean = ((NumberTubeElement) element).getNumberInfoBean();
                                // This branch takes the count from getSize(). The repeat-priority
                                // branch below works it out from start, end and interval.
                                int count = numberInfoBean.getSize();
                                for (int i = 0; i < count; i++) {
                                    for (int k = 0; k < label.printInfo.repeatCount; k++) {
                                        list.add(new PrintDataBean(i, PrintDataBean.DATA_SOURCE_SERIAL_NUMBER, label));
                                    }
                                }
                                break;
                            }
                        }
                    } else {
                        for (int k = 0; k < label.printInfo.repeatCount; k++) {
                            list.add(new PrintDataBean(-1, PrintDataBean.DATA_SOURCE_NORMAL, label));
                        }
                    }
                }
            }
            // Each copy appends the same PrintDataBean objects again rather than new ones.
            for (int i = 0; i < orderCopies; i++) {
                printDataBeans.addAll(list);
            }
        } else {
            List<PrintDataBean> list = new ArrayList<>();
            for (TubeLabel label : labels) {
                // The buffer is reused for each label. addAll has already copied its entries into
                // the result, so clearing it here only drops this label's block.
                list.clear();
                if (label.excelState == 1) {
                    if (label.isHaveUnTerminalElementImportExcel()) {
                        for (int i = label.excelPrintRangeStart, size = label.excelPrintRangeEnd; i <= size; i++) {
                            if (label.fixedLength == 0 && label.elements.size() == 1 && label.elements.get(0).inputMode == 1 && label.elements.get(0).type != 5) {
                                List dataSource = TFPrinterLabelEditActivity.getExcelDataSource();
                                if (TextUtils.isEmpty((String) ((List) dataSource.get(i)).get(label.elements.get(0).dataSourceColIndex))) {
                                    continue;
                                }
                            }
                            for (int k = 0; k < orderCopies; k++) {
                                list.add(new PrintDataBean(i, PrintDataBean.DATA_SOURCE_EXCEL, label));
                            }
                        }
                    } else {
                        for (int k = 0; k < orderCopies; k++) {
                            list.add(new PrintDataBean(-1, PrintDataBean.DATA_SOURCE_NORMAL, label));
                        }
                    }
                } else if (label.serialNumber == 1) {
                    for (Element element : label.elements) {
                        if (element.type == 15) {
                            NumberInfoBean numberInfoBean = ((NumberTubeElement) element).getNumberInfoBean();
                            int size;
                            // Numeric style: (end - start) / interval + 1, e.g. start 1, end 10,
                            // interval 3 gives 9 / 3 + 1 = 4 pages.
                            if (NumberStyleBean.isNumberStyle(numberInfoBean.getNumberStyleBean().getStyleType())) {
                                size = Integer.parseInt(numberInfoBean.getEnd()) - Integer.parseInt(numberInfoBean.getStart());
                                size = size / numberInfoBean.getInterval() + 1;
                            } else {
                                // Non-numeric style uses the first character of start and end,
                                // e.g. 'A' to 'E' with interval 2 gives 4 / 2 + 1 = 3 pages.
                                char startChar = numberInfoBean.getStart().charAt(0);
                                char endChar = numberInfoBean.getEnd().charAt(0);
                                size = endChar - startChar;
                                size = size / numberInfoBean.getInterval() + 1;
                            }
                            for (int i = 0; i < size; i++) {
                                for (int k = 0; k < orderCopies; k++) {
                                    list.add(new PrintDataBean(i, PrintDataBean.DATA_SOURCE_SERIAL_NUMBER, label));
                                }
                            }
                            break;
                        }
                    }
                } else {
                    for (int k = 0; k < orderCopies; k++) {
                        list.add(new PrintDataBean(-1, PrintDataBean.DATA_SOURCE_NORMAL, label));
                    }
                }
                // Repeat priority: each row is printed orderCopies times in a row, and the label's
                // block is then repeated repeatCount times. Rows r0 and r1 with 2 copies and
                // repeat 2 give r0 r0 r1 r1 r0 r0 r1 r1.
                for (int k = 0; k < label.printInfo.repeatCount; k++) {
                    printDataBeans.addAll(list);
                }
            }
        }

        return printDataBeans;
    }

    /**
     * 取消打印
     */
    private void cancelPrint() {
        LogUtils.i("cancel print");
        // Marks the job cancelled, so onPrintCompleted sends the cancel command. It also drops the
        // resume position and removes the timeout before the printer state is reset.
        isCancel = true;
        printOffset = 0;
        handler.removeMessages(MSG_PRINT_TIME_OUT);
        if (tf980SBasePrinter != null) {
            tf980SBasePrinter.resetPrintStatus();
            tf980SBasePrinter.cancelPrintTask();
        }
    }

    @Override
    protected void doRecycle() {
        super.doRecycle();
        // Clears the static template and cancels any running job, so that neither is held after
        // this screen is gone.
        bean = null;
        if (tf980SBasePrinter != null) {
            tf980SBasePrinter.cancelPrintTask();
            tf980SBasePrinter = null;
        }
        // Turns the heartbeat back on in case the screen closes while a job had it paused.
        WifiPrintUtil.getInstance().setCanSendHeartbeatData(true);

    }

    /**
     * Moves focus to the root layout, so the copy-count edit field loses focus before a +/- button
     * changes its text.
     */
    private void clearSearchTextFocus() {
        binding.layoutRoot.setFocusable(true);
        binding.layoutRoot.setFocusableInTouchMode(true);
        binding.layoutRoot.requestFocus();
    }

    private void addOrSub(TextView view, String operation, int min, int max) {
        clearSearchTextFocus();
        String text = view.getText().toString();
        // Empty text counts as 0, so "+" on an empty copy field gives 1. The minimum is applied
        // first and then the maximum: 99 plus one shows 99, and 1 minus one shows 1.
        int count = Integer.parseInt(TextUtils.isEmpty(text) ? "0" : text);
        switch (operation) {
            case "+":
                if (++count < min) {
                    count = min;
                }
                view.setText(count <= max ? count + "" : max + "");
                break;
            case "-":
                if (--count < min) {
                    count = min;
                }
                view.setText(count <= max ? count + "" : max + "");
                break;
        }
    }

    private void addOrSubFloat(TextView view, String operation, int min, int max) {
        clearSearchTextFocus();
        String text = view.getText().toString();
        // Offsets move by 0.1 through BigDecimalUtils and are then clamped. Because max is an int
        // promoted to float, 10.0 plus one step is shown as "10.0".
        float count = Float.parseFloat(TextUtils.isEmpty(text) ? "0" : text);
        switch (operation) {
            case "+":
                count = BigDecimalUtils.add(count, 0.1f);
                if (count < min) {
                    count = min;
                }
                view.setText(Float.toString((count <= max) ? count : max));
                break;
            case "-":
                count = BigDecimalUtils.sub(count, 0.1f);
                if (count < min) {
                    count = min;
                }
                view.setText(Float.toString((count <= max) ? count : max));
                break;
        }
    }

    /**
     * 保存数据
     */
    private void saveHistoryTemplate() {
        // Saves the template to history with type 1 after each completed job. Failures are logged
        // and shown only as a debug toast.
        TubeUtil.saveHistoryTemplate(bean, 1, new Observer<Integer>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Integer value) {

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(e);
                TubeToast.debugShow(e.getMessage());
            }

            @Override
            public void onComplete() {
                LogUtils.i("save success");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 333 with a non-empty name and address means a printer was chosen. A
        // "connecting" dialog stays up until sppConnected or wifiConnected dismisses it.
        if (requestCode == CodeConstants.CHOOSE_PRINTER_REQUEST_CODE && resultCode == 333) {
            String name = data.getStringExtra("name");
            String adress = data.getStringExtra("adress");
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(adress)) {
                showPrintStatusDialog(R.string.connection, 1);
            }
        }
    }

    /**
     * Must be called before the activity starts. initData and onResume read this field without a
     * null check.
     */
    public static void setLableTempalteBean(LabelTemplateInfoBean b) {
        bean = b;
    }
}
