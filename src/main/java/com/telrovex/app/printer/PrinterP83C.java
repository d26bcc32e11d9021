/*
 * Drives a printer through P83Helper, printing one bitmap for a requested number of copies. The
 * constructor sets up YkDataPacket and registers helper listeners. Bytes from the printer enter
 * through onReceivedData, and the helper turns them into status, firmware, auto-off and completion
 * callbacks. print checks the last reported status flags, stores the job parameters and starts the
 * first copy with printPic. Each completion callback starts the next copy until currentSeq reaches
 * mCount or isCancel is set, and the helper's encoded chunks are sent with sendBytesData.
 */
package com.telrovex.app.printer;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.BitmapUtils;
import com.telrovex.fastPrint.sdk.interfaces.ITimeShutdownSupport;
import com.telrovex.printer.BaseA4Printer;
import com.telrovex.sdk.utils.LogUtils;
import com.yk.YKPrinterInfoV2;
import com.yk.common.YkDataPacket;
import com.yk.helper.P83Helper;
import com.yk.helper.P84Helper;
import com.ykintelligent.imageproc.YKImageProc;

public class PrinterP83C extends BaseA4PrinterImpl implements ITimeShutdownSupport {

    private final String TAG = BaseA4Printer.class.getSimpleName();
    private P83Helper p83Helper;
    private OnPrinterStatusListener printerStatusListener;
    private int width;
    private int height;
    private String paperType;
    private int printDirection;
    private boolean showInternalProgress;
    private boolean isCancel=false;

    public PrinterP83C() {
        setListener();
    }



    private void setListener() {
        // Encoder setup and helper creation happen in the constructor, so the listeners are in
        // place before any received data reaches onReceivedData; release undoes the YkDataPacket
        // setup.
        YkDataPacket.init(3);
        initP83Helper();
    }

    public void setPrinterStatusListener(OnPrinterStatusListener statusListener)
    {
        printerStatusListener=statusListener;
    }


    /**
     * The counters are stored on every call, even when the dialog update is skipped. The dialog
     * text is set on the refreshUI handler as "current/total", for example "2/5".
     */
    protected void updatePrintProgress(final int current, final int total,boolean isShow) {

        currentSeq=current;
        totalPrintCount=total;
        LogUtils.i("打印进度："+currentSeq+"/"+totalPrintCount);
        if (!isShow||_dialog == null) {
            return;
        }
        refreshUI.post(new Runnable() {
            @Override
            public void run() {
                String returnMessage = current + "/" + total;
                TextView tTextView = _dialog.findViewById(R.id.messageTextView);
                if (tTextView != null) {
                    tTextView.setText(returnMessage);
                }
            }
        });
    }
    private void initP83Helper() {
        P84Helper.setLog(false);
        p83Helper = new P83Helper();
        p83Helper.setPrinterStatusNotifyListener(new P83Helper.IPrinterStatusNotifyListener() {
            @Override
            public void onPrinterStatusNotify(YKPrinterInfoV2 ykPrinterInfoV2) {
                Log.d("TAG123", "打印机上报了状态！");
                // These inherited flags are what print checks before starting a job, so a job is
                // refused only after the printer has reported such a state.
                uncapped = ykPrinterInfoV2.isUncap();
                lowBattery = ykPrinterInfoV2.isLowBattery();
                temperature = ykPrinterInfoV2.isOverHeating();
                paperless = ykPrinterInfoV2.isPaperOut();
                battery = ykPrinterInfoV2.getBatteryPercentage();
                if (printerStatusListener!=null)
                {
                    printerStatusListener.onPrinterStatusChanged(uncapped,lowBattery,temperature,paperless,battery);
                }
            }
        });
        p83Helper.setGetFirmwareVersionListener(new P83Helper.IGetFirmwareVersionListener() {
            @Override
            public void onGetFirmwareVersion(final String firmwareVersion) {
                PrinterP83C.this.firmwareVersion = firmwareVersion;
                LogUtils.d(TAG, "查询到固件版本号:" + firmwareVersion);
            }
        });
        p83Helper.setPrintCompletedListener(new P83Helper.IPrintCompletedListener() {
            @Override
            public void onPrintCompleted() {
                LogUtils.d(TAG, "onPrintCompleted");
                // Each page completion drives the next copy. printPic bumps currentSeq, so with
                // mCount 3 the third completion reports done, while the first two each start
                // another printPic unless the task was cancelled.
                if (currentSeq >= mCount) {
                    Log.d("TAG123", "打印完成！");
                    if (printerStatusListener!=null)
                    {
                        printerStatusListener.onPrintCompleted();
                    }
                } else {
                    if (!isCancel) {
                        printPic(mBitmap, des,paperType);
                    }
                }
            }
        });
        p83Helper.setGetAutoOffTimeListener(new P83Helper.IGetAutoOffTimeListener() {
            @Override
            public void onGetAutoOffTime(final int time) {
                // The device reports seconds. A value of 0 is stored as 255 and other values as
                // whole minutes, for example 1800 becomes 30.
                if (time == 0) {
                    autoOffTime = 255;
                } else {
                    autoOffTime = time / 60;
                }
                Log.d(TAG, "自动关机时间：" + autoOffTime + " 分钟");
            }
        });
    }




    @Override
    protected void printExcute() {

    }


    @Override
    protected void sendPrintData() {

    }

    @Override
    protected void release() {
        super.release();
        YkDataPacket.release();
    }

    @Override
    public void queryFirmwareVersion() {
        byte[] getFirmwareVersionCommand = YkDataPacket.getFirmwareVersionCommand();
        sendBytesData(getFirmwareVersionCommand);
    }

    @Override
    protected void queryDeviceCache() {

    }

    @Override
    public float getBatteryLevel() {
        return battery;
    }

    @Override
    public void getBatteryInfo() {

    }

    @Override
    public void queryAutoOffTime() {
        byte[] commandData = YkDataPacket.getGetAutoOffTimeCommand();
        sendBytesData(commandData);
    }

    @Override
    public void onReceivedData(byte[] data) {
        // All printer replies go through the helper, which parses them and fires the listeners
        // registered in initP83Helper.
        p83Helper.handleData(data,data.length);
    }

    @Override
    public void setAutoOffTime(int time) {
        // Reverses onGetAutoOffTime: 255 becomes 0 and minutes become seconds, for example 15
        // becomes 900.
        if (time == 255)
        {
            time=0;
        }else {
            time=time*60;
        }
        byte[] commandData = YkDataPacket.getSetAutoOffTimeCommand(time);
        sendBytesData(commandData);
    }

    public void sendCancelPrintCmd() {

    }


    @Override
    public void cancelPrintTask() {
        LogUtils.i("cancel print task");
        if (_dialog!=null)
        {
            _dialog.dismiss();
        }
        // Setting the flag stops the completion listener from starting the next copy; the helper
        // is released as well.
        isCancel=true;
        p83Helper.release();
    }

    /**
     * 打印图片
     *
     * @param mBitmap        要打印的图片
     * @param width          宽度
     * @param height         高度
     * @param count          打印数量
     * @param desity         浓度
     * @param printDirection 打印方向，1 时旋转 90 度
     * @param listDiallog    进度对话框
     * @param printerModel   纸张类型
     * @param printName      打印机名称
     * @param isShowProgress 是否显示打印进度
     */
    public void print(Bitmap mBitmap, int width, int height, int count, int desity, int printDirection, Dialog listDiallog, String printerModel, String printName, boolean isShowProgress) {

        // A new job is rejected while the helper reports printing, so the stored parameters of a
        // running job are not overwritten.
        if (p83Helper.isPrinting()) {
            TubeToast.showShort("打印中，请等待打印完成后再次尝试");
            return;
        }
        this.width=width;
        this.height=height;
        _dialog = listDiallog;
        bluetoothName = printName;
        mCount = count;
        this.mBitmap = mBitmap;
        des=desity;
        this.paperType=printerModel;
        this.printDirection=printDirection;
        this.showInternalProgress = isShowProgress;
        // currentSeq restarts at 0 because printPic increments it before each page.
        totalPrintCount=count;
        currentSeq=0;
        isCancel=false;
        if (paperless || uncapped || lowBattery || temperature) {
            int errorMessage = 0;
            int errorCode=0;
            // The checks run in order and later matches overwrite earlier ones, so paperless (5)
            // wins over temperature (4), low battery (3) and uncapped (2). With uncapped and
            // paperless both set, code 5 with missing_paper is reported. errorMessage holds a
            // string resource id.
            if (uncapped) {
                errorMessage = R.string.open_the_cover;
                errorCode=2;
            }
            if (lowBattery) {
                errorMessage = R.string.low_battery;
                errorCode=3;
            }
            if (temperature) {
                errorMessage = R.string.battery_temperature_abnormal;
                errorCode=4;
            }
            if (paperless) {
                errorMessage = R.string.missing_paper;
                errorCode=5;
            }
            if (_dialog != null) {
                listDiallog.dismiss();
            }
            if (printerStatusListener!=null)
            {
                printerStatusListener.onPrintError(errorCode,errorMessage);
            }
            return;
        }
        printPic(mBitmap, desity,printerModel);
    }


    private void printPic(Bitmap bitMap, int density, String printerModel) {
        currentSeq++;
        Log.d("TAG123", "正在打印第" + currentSeq + "张");
        // The bitmap is scaled to 8 pixels per unit of width and height, so 50 by 30 becomes 400
        // by 240 pixels.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitMap, width* 8, height* 8, true);
        Log.d("TAG123", "新尺寸 w=" + scaledBitmap.getWidth() + " h=" + scaledBitmap.getHeight());
        // The first-page flag is true only when currentSeq is 1, and the last-page flag only when
        // currentSeq equals totalPrintCount.
        byte[] printImgWithTypeCommand = YkDataPacket.getPrintImgWithTypeCommand(printerModel, getResultBitmap(scaledBitmap), 25, density, currentSeq == 1 ? true : false, currentSeq == totalPrintCount ? true : false, false, 0, 0, width * 8, true);
        p83Helper.print(printImgWithTypeCommand, new P83Helper.ICallbackCommandListener() {
            @Override
            public void onCallbackCommand(byte[] data) {
                // The helper hands back encoded command bytes here; progress is refreshed and the
                // bytes are passed to sendBytesData.
                updatePrintProgress(currentSeq, totalPrintCount,showInternalProgress);
                sendBytesData(data, 0, data.length);

            }

            @Override
            public void onPrintInterrupt(int printerStatus) {

            }
        });
    }

    private Bitmap getResultBitmap(Bitmap scaledBitmap) {
        Bitmap result = scaledBitmap;
        // printDirection 1 rotates the scaled image by 90 degrees before the image processing step
        // runs.
        if (printDirection==1)
        {
            result = BitmapUtils.rotatingPicture(scaledBitmap,90);
        }
        YKImageProc.printImageProcJava(result);
        return result;
    }


    /**
     * Receives completion, status reports and pre-print errors. errorCode is 2 to 5 as chosen in
     * print, and errorMessage is a string resource id.
     */
    public interface OnPrinterStatusListener
    {
        void onPrintCompleted();
        void onPrinterStatusChanged(boolean uncapped, boolean lowBattery, boolean temperature, boolean paperless, int battery);

        void onPrintError(int errorCode, int errorMessage);
    }
}
