/*
 * Prints a list of tube labels to a Bluetooth printer, one page per label. printLabels copies the
 * job parameters into inherited fields, wraps the caller's status listener so updates are posted
 * through refreshUI, and starts a PrintThread that runs printExecute. printExecute renders each
 * label from printOffset onward into mBitmap and hands it to the inherited send path with a
 * 1-based index; the overridden sendPrintData then builds a command packet from _lb and mBitmap
 * with generateLabelInstructions. setPrintErrorCallback turns printer status bytes into
 * PrintStatus flags, and the consumable spec stored by printLabels picks the send interval and
 * packet size.
 */
package com.telrovex.app.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.telrovex.app.dialog.NewProgressDialog;
import com.telrovex.app.module.tubeprinter.bean.PrintDataBean;
import com.telrovex.app.module.tubeprinter.bean.TubePrintParameterBean;
import com.telrovex.app.module.tubeprinter.label.TubeLabel;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.sdk.PrintUtils;
import com.telrovex.sdk.bean.PrintStatus;
import com.telrovex.sdk.callback.OnPrintStatusListener;
import com.telrovex.sdk.utils.LogUtils;
import com.telrovex.sdk.utils.PrintThread;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/**
 * Supplies the tube-specific hooks of TubeBasePrinter: parameter commands, packet building, status
 * decoding and send timing.
 */
public class TubeBasePrinterImpl extends TubeBasePrinter{
    private static final String TAG = "TubeBasePrinterImpl";
    protected List<TubeLabel> labels;//标签list
    /**
     * Set for each job by printLabels, which copies its fields into the inherited settings read
     * later by the hooks below.
     */
    protected TubePrintParameterBean printPara;
    /**
     * The entry at index i is the label sent with index i+1, and the list size becomes
     * totalPrintCount on the worker thread.
     */
    protected List<PrintDataBean> totalPrintDataBean;//list中每个元素是一张标签的打印数据
    protected HashMap<String, String> hashMap = new HashMap<>();

    public void printLabels(Context context, List<TubeLabel> labels, int printOffset, TubePrintParameterBean printPara, List<PrintDataBean> totalPrintDataBean,
                     NewProgressDialog _dialog, OnPrintStatusListener onPrintCallBack) {
        // The stop flag is cleared here and again on the worker thread, so a stop left over from
        // an earlier job can't cancel this one.
        stopPrintNextPage = false;//设置停止打印下一页标志
        this._context = context;
        this.labels = labels;
        this.printOffset = printOffset;
        this.printPara = printPara;//保存打印参数，从TubePrintParameterBean获取
        // printPara must be non-null; consumablesTypeSpec set here later decides getTimeInterval
        // and getPackageSize.
        consumablesTypeSpec = printPara.consumablesTypeSpec;//设置打印耗材规格
        des = printPara.printDensity;//设置打印浓度
        halfCutMethod = printPara.halfCutMethod;//设置半切方式
        halfCutDepth = printPara.halfCutDepth;//设置半切深度
        isSixNineLine = printPara.isSixNineLine;//是否使用690线
        mCount = printPara.printCount;//设置打印份数
        setMoveValue(printPara.leftRightPrintPosition, printPara.upLowPrintPosition);//设置打印位置

        this.totalPrintDataBean = totalPrintDataBean;//设置打印数据
        this._dialog = _dialog;
        // If this name is empty, the worker thread returns before printing and no completion is
        // reported.
        bluetoothName = SharePreUtil.getBluetoothName();//获取蓝牙名字
        dataSendStatus = 0;
        putyOnPrintStatusListener = onPrintCallBack;
        // Status changes are re-posted through refreshUI, so the caller's listener runs where that
        // poster delivers rather than on the print thread.
        callback = new OnPrintStatusListener() {
            @Override
            public void onPrintStatusChanged(PrintStatus printStatus) {
                refreshUI.post(new Runnable() {
                    @Override
                    public void run() {
                        putyOnPrintStatusListener.onPrintStatusChanged(printStatus);
                    }
                });
            }

            @Override
            public void onPrintCompleted(boolean b) {

            }
        };
        printThread = new PrintThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(bluetoothName)) {
                    return;
                }
                stopPrintNextPage = false;
                // Send status and the shared PrintUtils.hashMap are cleared so nothing from a
                // previous job carries over, and totalPrintCount must be set before printExecute
                // uses it as the loop bound.
                dataSendUtil.resetPrintStatus();
                PrintUtils.hashMap.clear();
                totalPrintCount = totalPrintDataBean.size();
                printExecute();
            }
        });
        printThread.start();
    }

    protected void printExecute() {
        try {
            LogUtils.i("printExecute");
            String bleName = SharePreUtil.getBluetoothName();//获取蓝牙名字
            // Returns without calling printComplete, so the listener gets no completion in this
            // case.
            if (TextUtils.isEmpty(bleName) || dataSendUtil == null) {
                return;
            }
            bleName = bleName.toUpperCase();

            // The length calibration is queried once per job, before any page is sent.
            queryPrintLengthCalibration();// 获取长度校准值

            // 开始多标签打印
            for (int i = printOffset; i < totalPrintCount; i++) {
                // 停止打印下一页
                if (stopPrintNextPage) {
                    LogUtils.d(TAG, "printExecute 停止打印");
                    printComplete(true);
                    return;
                }
                // 当前要打印的标签
                _lb = totalPrintDataBean.get(i).getPrintLabel();
                // Copied onto each label before rendering so createPrintBitmap sees the job's
                // 690-line setting.
                _lb.isUse690Line = isSixNineLine;
                // 创建要打印的图片
                mBitmap = createPrintBitmap(_lb);//根据TubeLabel生成位图
                // 停止打印下一页
                if (stopPrintNextPage) {
                    // A second check after rendering catches a stop requested while the bitmap was
                    // built, so that page is never sent.
                    LogUtils.d(TAG, "printExecute 停止打印");
                    printComplete(true);
                    return;
                }
                LogUtils.d(TAG, "printExecute 继续打印");
                // The index is 1-based over the whole list: with printOffset 2 and five labels,
                // indices 3, 4 and 5 are sent.
                sendPrintData(i + 1);
            }
            // 全部标签发送完成
            printComplete(false);
        } catch (Exception e) {
            // Exceptions are logged and the print is reported as stopped.
            LogUtils.e(e);
            // Any exception from rendering or sending ends the job as stopped rather than
            // completed.
            printComplete(true);
        }
    }

    @Override
    protected void setPrintParameters() {
        // Sends density, half-cut method and half-cut depth in that order, using values stored by
        // printLabels.
        LogUtils.i("set Print Parameters");
        setDensity(true);//设置打印浓度
        setHalfCutMethod(true);//设置半切方式
        setHalfCutDepth(true);//设置半切深度
    }

    @Override
    protected void sendPrintData() {
        LogUtils.i("send tube print data");
        // Page type 2 makes generateLabelInstructions emit trailing blank rows as line commands
        // and report the full bitmap height.
        _lb.printInfo.PageType = 2;
        sendLabelBytes(generateLabelInstructions(
                mBitmap, _lb.printInfo.PageType,
                totalPrintCount, currentSeq), false);
    }


    /**
     * Byte 0 is read as bit flags checked from 0x04 upward, and the first match wins: a value of
     * 0x0C reports only paper-out, not the open cover.
     */
    @Override
    protected void setPrintErrorCallback(byte[]returnVal, PrintStatus printStatus, boolean isGape, OnPrintStatusListener callback) {
        //未检测到间隙
        if (isGape && (returnVal[0] & 2) == 2) {
            // Returns at once, so other bits set in the same reply are not reported.
            printStatus.isNoGapDetected = true;
            if (callback != null) {
                callback.onPrintStatusChanged(printStatus);
            }
            return ;
        }
        //缺纸
        if ((returnVal[0] & 4) == 4) {
            printStatus.isPaper = true;
            if (callback != null) {
                callback.onPrintStatusChanged(printStatus);
            }
            LogUtils.d(TAG,"打印机缺纸");
        }
        //上盖打开
        else if ((returnVal[0] & 8) == 8) {
            printStatus.isUpperCoverOpen = true;
            if (callback != null) {
                callback.onPrintStatusChanged(printStatus);
            }
            LogUtils.d(TAG, "上盖打开");
        }
        //机芯异常
        else if ((returnVal[0] & 0x10) == 16) {
            printStatus.isMovementType = true;
            if (callback != null) {
                callback.onPrintStatusChanged(printStatus);
            }
            LogUtils.d(TAG, "机芯异常");
        }
        //打印头过热
        else if ((returnVal[0] & 0x20) == 32) {
            printStatus.isPrintHeadOverheating = true;
            if (callback != null) {
                callback.onPrintStatusChanged(printStatus);
            }
            LogUtils.d(TAG, "打印头过热");
        }
        //插入碳带不可识别
        else if ((returnVal[0] & 0x40) == 64) {
            printStatus.isUnrecognizedCarbonTape = true;
            if (callback != null) {
                callback.onPrintStatusChanged(printStatus);
            }
            LogUtils.d(TAG, "插入碳带不可识别");
        }
        //碳带用尽
        else if ((returnVal[0] & 0x80) == 128) {
            // returnVal[0] is a signed byte, but masking with 0x80 after promotion still yields
            // 128 when the top bit is set.
            printStatus.isOutOfCarbonTape = true;
            if (callback != null) {
                callback.onPrintStatusChanged(printStatus);
            }
            LogUtils.d(TAG, "碳带用尽");
        }else if(returnVal.length == 2){
            //1代表材料错误
            if (returnVal[1] == 1) {
                // Second-byte codes are read only when no byte-0 bit matched and the reply is
                // exactly two bytes; a two-byte reply with any other code sets no flag and calls
                // nothing.
                printStatus.isConsumablesError = true;
                if (callback != null) {
                    callback.onPrintStatusChanged(printStatus);
                }
                LogUtils.d(TAG, "材料错误");
            }
            //2代表未检测到贴纸
            else if (returnVal[1] == 2) {
                printStatus.isNoFindSticker = true;
                if (callback != null) {
                    callback.onPrintStatusChanged(printStatus);
                }
                LogUtils.d(TAG, "未检测到贴纸");
            }
            //3代表未检测到耗材
            else if (returnVal[1] == 3) {
                printStatus.isNoFindConsumables = true;
                if (callback != null) {
                    callback.onPrintStatusChanged(printStatus);
                }
                LogUtils.d(TAG, "未检测到耗材");
            }
            //4代表未识别到贴纸
            else if (returnVal[1] == 4) {
                printStatus.isNoDiscernmentSticker = true;
                if (callback != null) {
                    callback.onPrintStatusChanged(printStatus);
                }
                LogUtils.d(TAG, "未识别到贴纸");
            }
            //5代表耗材用尽
            else if (returnVal[1] == 5) {
                printStatus.isConsumablesUseUp = true;
                if (callback != null) {
                    callback.onPrintStatusChanged(printStatus);
                }
                LogUtils.d(TAG, "耗材用尽");
            }
            //6代表贴纸用尽
            else if (returnVal[1] == 6) {
                printStatus.isStickerUseUp = true;
                if (callback != null) {
                    callback.onPrintStatusChanged(printStatus);
                }
                LogUtils.d(TAG, "贴纸用尽");
            }
            //7贴纸异常
            else if (returnVal[1] == 7) {
                printStatus.isStickerError = true;
                if (callback != null) {
                    callback.onPrintStatusChanged(printStatus);
                }
                LogUtils.d(TAG, "贴纸异常");
            }
            //未检测到色带
            else if (returnVal[1] == 8) {
                printStatus.isNoFindRibbon = true;
                if (callback != null) {
                    callback.onPrintStatusChanged(printStatus);
                }
                LogUtils.d(TAG, "未检测到色带");
            }
            //未识别到色带
            else if (returnVal[1] == 16) {
                printStatus.isNoDiscernmentRibbon = true;
                if (callback != null) {
                    callback.onPrintStatusChanged(printStatus);
                }
                LogUtils.d(TAG, "未识别到色带");
            }
            //色带用尽或耗材异常
            else if (returnVal[1] == 24) {
                printStatus.isRibbonUsePuOrConsumablesError = true;
                if (callback != null) {
                    callback.onPrintStatusChanged(printStatus);
                }
                LogUtils.d(TAG, "色带用尽或耗材异常");
            }
            //色带异常
            else if (returnVal[1] == 32) {
                printStatus.isRibbonError = true;
                if (callback != null) {
                    callback.onPrintStatusChanged(printStatus);
                }
                LogUtils.d(TAG, "色带异常");
            }
        }else{
            //未知错误
            printStatus.isUnknownError = true;
            // Reached when no byte-0 bit matched and the reply isn't two bytes long, such as a
            // one-byte 0x01, or 0x02 when isGape is false.
            if (callback != null) {
                callback.onPrintStatusChanged(printStatus);
            }
            LogUtils.d(TAG, "未知错误");
        }
    }

    // 组合打印指令 totalCount：一共多少页，currentSeq：当前第几份从1开始
    protected byte[] generateLabelInstructions(Bitmap mbitmap, int pageType, int totalCount, int currentSeq) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] instruction = new byte[] {};
        // Row width in bytes at one bit per pixel: 384 pixels give 48, and pixels past the last
        // multiple of 8 are not counted.
        int width = mbitmap.getWidth() / 8;
        int height = mbitmap.getHeight();
        int n1 = 0, n2 = 0, n3 = 0, n4 = 0, n5 = 0, n6 = 0;
        int beforeLineCount = 0;
        int afterLineCount = 0;
        try {
            boolean isTopBlank = true;
            int calTopBlankLine = 0;
            for (int i = 0; i < height; i++) {
                byte[] bytes = bitmapRowToBytes(mbitmap, i,false);
                // 空白行
                if (bytes.length == 2 && bytes[0] == 21) {
                    // A two-byte row starting with 21 is a blank row. Leading blank rows are only
                    // counted, never written, and calTopBlankLine ends at the last leading blank
                    // index.
                    if (isTopBlank) {
                        beforeLineCount++;
                        calTopBlankLine = i;
                    } else {
                        // Blank rows after content are held back and written as ORDER_ONE_LINE
                        // only when more content follows, so trailing blanks are left out of this
                        // pass.
                        afterLineCount++;
                    }
                } else {
                    while (afterLineCount > 0){
                        output.write(PrintUtils.ORDER_ONE_LINE);
                        afterLineCount--;
                    }
                    isTopBlank = false;
                    output.write(bytes);
                }
            }
            int tailingBlank = 0;
            // Walks up from the bottom over trailing blank rows until the first content row or
            // calTopBlankLine. tailingBlank counts the rows scanned, and page type 2 writes a line
            // command for each.
            for (int i = height-1; i > calTopBlankLine; i--, tailingBlank++) {
                byte[] bytes = bitmapRowToBytes(mbitmap, i,false);
                if (bytes.length == 2 && bytes[0] == 21) {
                    if (pageType == 2) {
                        output.write(PrintUtils.ORDER_ONE_LINE);
                    }
                } else {
                    break;
                }
            }
            int hight = 0;
            int mBeforeLineCount = 0;
            int mAfterLineCount = 0;
            // Example: height 100 with rows 0–9 and 90–99 blank gives beforeLineCount 10,
            // tailingBlank 10 and hight 80.
            hight = height - tailingBlank-beforeLineCount;//真正打印的数据高度=标签高度减空白行
            // Low and high byte of the row count in base 256: 80 gives 80 and 0, and 300 gives 44
            // and 1.
            n1 = hight % 256;
            n2 = hight / 256;
            // The low byte of beforeLineCount goes into mBeforeLineCount and its high byte into
            // mAfterLineCount.
            mBeforeLineCount = beforeLineCount % 256;
            mAfterLineCount = beforeLineCount / 256;
            // Page type 2 reports the full bitmap height, 100 in the example above, because
            // trailing blanks were written as line commands.
            if (pageType == 2) {
                n1 = height % 256;
                n2 = height / 256;
            }

            int printlength = (output.toByteArray()).length;
            // Payload length as four little-endian bytes: 70000 (0x00011170) gives 0x70, 0x11,
            // 0x01 and 0.
            n3 = printlength & 0xff;
            n4 = printlength >> 8 & 0xff;
            n5 = printlength >> 16 & 0xff;
            n6 = printlength >> 24 & 0xff;
            // The packet is the initPrintOrder header followed by the row payload written above.
            instruction = byteMerger(PrintUtils.initPrintOrder(n1, n2, mBeforeLineCount, mAfterLineCount, width, 0, totalCount,
                    currentSeq, n3, n4, n5, n6), output.toByteArray());
            // The end command is appended only to the page whose sequence equals totalCount, so
            // only the last page of the job carries it.
            if (currentSeq == totalCount) {
                instruction = byteMerger(instruction, PrintUtils.ORDER_END_CMD);
            }
        } catch (IOException e) {
            // instruction is assigned only after every write succeeds, so an IOException here
            // leads to an empty array being returned.
            LogUtils.e(e);
        } finally {
            try {
                output.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return instruction;
    }

    /**
     * A protected hook that converts a row without compression. generateLabelInstructions expects
     * blank rows back as two bytes starting with 21, so any override must keep that form.
     */
    protected byte[] bitmapRowToBytes(Bitmap bitmap, int row, boolean useCompress) {
        return PrintUtils.bitmapRowToBytesArrayNoPressed(bitmap, row, false);
    }

    @Override
    protected int getTimeInterval() {
        // Specs 0, 1 and 2 give 160, spec 7 gives 50, and any other value, including negatives,
        // gives 220.
        if (consumablesTypeSpec == 0 || consumablesTypeSpec == 1 || consumablesTypeSpec == 2) {
            return 160;
        }else if(consumablesTypeSpec == 7){
            return 50;
        }else{
            return 220;
        }
    }

    @Override
    protected int getPackageSize() {
        // Packets are 1024 bytes, halved to 512 for consumable spec 7.
        int size = 1024;
        if (consumablesTypeSpec == 7) {
            size = 512;
        }
        LogUtils.d("dataSendSetting", "size=" + size);
        return size;
    }
}
