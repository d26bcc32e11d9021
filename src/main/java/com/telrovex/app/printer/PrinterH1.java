/*
 * Drives an A4 printer through P84Helper, which parses replies and paces outgoing image data. The
 * constructor sets up YkDataPacket with 3 and registers helper listeners, which update the shared
 * status fields, firmware version, auto-off time and copy progress. print rejects a new job while
 * the helper is printing or any status flag is set. Otherwise printPic scales the bitmap to the A4
 * size, halftones it and hands the command to the helper, whose callback sends each chunk through
 * sendBytesData. Printer bytes reach the helper through onReceivedData, and each print-completed
 * event starts the next copy until totalPrintCount is reached.
 */
package com.telrovex.app.printer;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.fastPrint.sdk.interfaces.ITimeShutdownSupport;
import com.telrovex.printer.BaseA4Printer;
import com.telrovex.sdk.utils.LogUtils;
import com.yk.YKPrinterInfoV2;
import com.yk.common.YkDataPacket;
import com.yk.helper.P84Helper;
import com.ykintelligent.imageproc.YKImageProc;

public class PrinterH1 extends BaseA4PrinterImpl implements ITimeShutdownSupport {

    private final String TAG = BaseA4Printer.class.getSimpleName();

    /**
     * 打印机状态监听
     */
    private OnPrinterStatusListener printerStatusListener;

    private P84Helper p84Helper;

    /**
     * Set by cancelPrintTask and cleared by print; while true, onPrintCompleted stops the copy
     * chain.
     */
    private boolean isCancel;

    public PrinterH1() {
        setListener();
    }

    private void setListener() {
        // YkDataPacket is set up here, before the helper exists; release() calls
        // YkDataPacket.release() to undo it.
        YkDataPacket.init(3);
        initP84Helper();
    }

    public void setPrinterStatusListener(OnPrinterStatusListener printerStatusListener) {
        this.printerStatusListener = printerStatusListener;
    }

    @Override
    protected void updatePrintProgress(final int current, final int total) {
        LogUtils.i("" + current + "/" + total);
        if (_dialog != null) {
            // The TextView is changed inside a Runnable posted to refreshUI, not on the calling
            // thread.
            refreshUI.post(new Runnable() {
                @Override
                public void run() {
                    String msg = "" + current + "/" + total;
                    TextView messageTextView = _dialog.findViewById(R.id.messageTextView);
                    if (messageTextView != null) {
                        messageTextView.setText(msg);
                    }
                }
            });
        }
    }

    private void initP84Helper() {
        P84Helper.setLog(false);

        p84Helper = new P84Helper();
        p84Helper.setPrinterStatusNotifyListener(new P84Helper.IPrinterStatusNotifyListener() {
            @Override
            public void onPrinterStatusNotify(YKPrinterInfoV2 ykPrinterInfo) {

                Log.d("TAG123", "打印机上报了状态！");

                // print checks these fields before starting a job, so each status report can block
                // or allow the next print.
                uncapped = ykPrinterInfo.isUncap();
                lowBattery = ykPrinterInfo.isLowBattery();
                temperature = ykPrinterInfo.isOverHeating();
                paperless = ykPrinterInfo.isPaperOut();
                battery = ykPrinterInfo.getBatteryPercentage();

                if (printerStatusListener != null) {
                    printerStatusListener.onPrinterStatusChanged(
                            uncapped,
                            lowBattery,
                            temperature,
                            paperless,
                            battery
                    );
                }

            }
        });

        p84Helper.setGetFirmwareVersionListener(new P84Helper.IGetFirmwareVersionListener() {
            @Override
            public void onGetFirmwareVersion(String firmwareVersion) {
                PrinterH1.this.firmwareVersion = firmwareVersion;
                LogUtils.d(TAG, "查询到固件版本号:" + firmwareVersion);
            }
        });

        p84Helper.setPrintCompletedListener(new P84Helper.IPrintCompletedListener() {
            @Override
            public void onPrintCompleted() {
                LogUtils.d(TAG, "onPrintCompleted");
                // Each completion starts the next copy until currentSeq reaches totalPrintCount;
                // once cancelled, the chain stops and the listener is not told.
                if (currentSeq < totalPrintCount) {
                    if (!isCancel) {
                        currentSeq++;
                        // The next copy reuses the mBitmap and des stored by print.
                        printPic(mBitmap, des);
                    }
                    return;
                }
                if (printerStatusListener != null) {
                    printerStatusListener.onPrintCompleted();
                }
            }
        });

        p84Helper.setGetAutoOffTimeListener(new P84Helper.IGetAutoOffTimeListener() {
            @Override
            public void onGetAutoOffTime(int i) {
                // A reported 0 is stored as 0xFF, the value setAutoOffTime treats as never
                // shutting down. Other values are divided by 60, so 1800 becomes 30.
                if (i == 0) {
                    autoOffTime = 0xFF;
                } else {
                    autoOffTime = i / 60;
                }
                Log.d(TAG, "自动关机时间：" + autoOffTime + "");
            }
        });
    }

    @Override
    protected void release() {
        super.release();
        YkDataPacket.release();
    }

    @Override
    protected void printExcute() {

    }

    @Override
    public void queryFirmwareVersion() {
        sendBytesData(YkDataPacket.getFirmwareVersionCommand());
    }

    @Override
    public void getBatteryInfo() {

    }

    @Override
    public float getBatteryLevel() {
        return battery;
    }

    @Override
    protected void queryDeviceCache() {

    }

    @Override
    public void queryAutoOffTime() {
        sendBytesData(YkDataPacket.getGetAutoOffTimeCommand());
    }

    @Override
    public void sendCancelPrintCmd() {

    }

    @Override
    protected void sendPrintData() {

    }

    @Override
    public void onReceivedData(byte[] bytes) {
        // Every received buffer goes to the helper, which raises the listeners registered in
        // initP84Helper.
        p84Helper.handleData(bytes, bytes.length);
    }

    @Override
    public void setAutoOffTime(int minute) {
        // Inverse of onGetAutoOffTime: 0xFF becomes 0 and any other value is multiplied by 60, so
        // 30 is sent as 1800.
        if (minute == 0xFF) {
            //永不关机
            minute = 0;
        } else {
            minute = minute * 60;
        }
        sendBytesData(YkDataPacket.getSetAutoOffTimeCommand(minute));
    }

    @Override
    public void cancelPrintTask() {
        LogUtils.i("cancel print task");

        if (_dialog != null) {
            _dialog.dismiss();
        }
        isCancel = true;
        // A completion event after this does not start another copy, because isCancel is already
        // set.
        p84Helper.release();
    }

    /**
     * dialog, address and count are stored before the busy check, so they change even when the job
     * is rejected.
     */
    public void print(Bitmap bitmap, int count, int des, Dialog dialog, String macAddr) {
        _dialog = dialog;
        bluetoothName = macAddr;
        mCount = count;
        if (p84Helper.isPrinting()) {
            TubeToast.showShort("打印中，请等待打印完成后再次尝试");
            return;
        }

        mBitmap = bitmap;
        this.des = des;
        totalPrintCount = count;
        currentSeq = 1;
        isCancel = false;
        // The checks run in order and a later flag overwrites an earlier one: with both uncapped
        // and paperless set, code 5 and missing_paper are reported.
        if (paperless || uncapped || lowBattery || temperature) {
            int statusCode = 0;
            int statusMsgId = 0;
            if (uncapped) {
                statusCode = 2;
                statusMsgId = R.string.open_the_cover;
            }
            if (lowBattery) {
                statusCode = 3;
                statusMsgId = R.string.low_battery;
            }
            if (temperature) {
                statusCode = 4;
                statusMsgId = R.string.battery_temperature_abnormal;
            }
            if (paperless) {
                statusCode = 5;
                statusMsgId = R.string.missing_paper;
            }
            if (_dialog != null) {
                dialog.dismiss();
            }
            if (printerStatusListener != null) {
                printerStatusListener.onPrintError(statusCode, statusMsgId);
            }
            // A rejected job returns without calling printPic, so nothing is sent.
            return;
        }
        printPic(bitmap, des);
    }

    public interface OnPrinterStatusListener {
        void onPrintError(int errorCode, int errorMsgResId);

        void onPrintCompleted();

        void onPrinterStatusChanged(boolean uncapped, boolean lowBattery, boolean temperature, boolean paperless, int battery);
    }

    /**
     * Target pixel sizes; scaleImage uses A4.
     */
    public enum SIZE_ENUM {
        A4(1600, 2200),
        LETTER(1680, 2056);

        SIZE_ENUM(int width, int height) {
            this.width = width;
            this.height = height;
        }

        int width;
        int height;

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

    }

    private void printPic(Bitmap bitmap, int des) {
        // mWidth comes from the scaled bitmap, before halftoning.
        Bitmap scale = scaleImage(bitmap);
        int mWidth = scale.getWidth();
        Bitmap bm = getResultBitmap(scale);
        Log.d("TAG123", "" + bm.getWidth() + "" + bm.getHeight());
        // The two flags built from currentSeq are true for the first copy and for the last copy;
        // with 3 copies, copy 2 passes false for both.
        byte[] imgData = YkDataPacket.getPrintImgWithTypeCommand("", bm, 7, des, currentSeq == 1, currentSeq == totalPrintCount, false, 0, 0, mWidth, true);

        p84Helper.print(imgData, new P84Helper.ICallbackCommandListener() {
            @Override
            public void onCallbackCommand(byte[] printData) {
                // Each chunk the helper emits updates progress and is sent whole, from offset 0.
                updatePrintProgress(currentSeq, totalPrintCount);
                sendBytesData(printData, 0, printData.length);
            }

            @Override
            public void onPrintInterrupt(int code) {
                // Only code 2 shows a toast; other interrupt codes are ignored here.
                if (code == 2) {
                    TubeToast.showShort("缺纸无法打印！");
                }
            }
        });
    }

    private Bitmap scaleImage(Bitmap bitmap) {
        // Scales to 1600 × 2200 with filtering, whatever the source aspect ratio.
        return Bitmap.createScaledBitmap(bitmap, PrinterH1.SIZE_ENUM.A4.getWidth(), PrinterH1.SIZE_ENUM.A4.getHeight(), true);
    }

    private Bitmap getResultBitmap(Bitmap bmpOriginal) {
        return YKImageProc.tattoo_genHalftone(bmpOriginal, bmpOriginal, false, false, 0, false);
    }

}
