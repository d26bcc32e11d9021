/*
 * Prints a label template on a background thread. It sends one bitmap per copy to a printer call
 * chosen from the stored Bluetooth name and the model's agreement type. PrintBitmap stores the job
 * settings in fields and starts the worker. Depending on isChangeLabel, the worker either sends
 * one bitmap with a copy count, or loops over dataPages. In that loop, newLabelInfo rewrites
 * element content (stepped or taken from spreadsheet rows) and rebuilds mBitmap before each
 * sendPrintData. Progress reaches the dialog through refreshUI messages, and listener callbacks
 * are posted to the same handler. The loop checks the volatile stopPrintNextPage flag, which is
 * set by dialog dismissal, stopPrint and resetPrintStatus.
 */
package com.telrovex.app.printer;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.telrovex.app.R;
import com.telrovex.app.base.StaticVariable;
import com.telrovex.app.bean.ModelBase;
import com.telrovex.app.dialog.NewProgressDialog;
import com.telrovex.app.mht.MHTOperator;
import com.telrovex.app.module.edit.newlabel.Util;
import com.telrovex.app.uitls.BitmapUtils;
import com.telrovex.app.uitls.FormatUtil;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.Label;
import com.telrovex.app.view.stv.core.TableIndustryElement;
import com.telrovex.sdk.PrintUtils;
import com.telrovex.sdk.PrinterInstance;
import com.telrovex.sdk.bean.PrintStatus;
import com.telrovex.sdk.callback.OnPrintStatusListener;
import com.telrovex.sdk.utils.LogUtils;
import com.telrovex.sdk.utils.Utils;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Deprecated
public class PrintHelper {
    private static final String TAG = "PrintHelper";
    /**
     * Progress dialog whose message text refreshUI rewrites; printComplete dismisses it, and its
     * dismiss listener raises the stop flag.
     */
    NewProgressDialog _dialog;
    Context _context;
    /**
     * Data indexes to print, in order; each one goes to newLabelInfo and getRfidContent, and
     * size() times mCount gives totalPrintCount.
     */
    List<Integer> dataPages;
    /**
     * Original content keyed by element entityId, used to restore elements before stepping: String
     * values for plain elements, Map<String, String> values for type 5 table elements.
     */
    HashMap<String, Object> elementContentMap;
    /**
     * Density and speed handed to the printer calls; several printer families receive des + 1 and
     * speed + 1 instead of the raw values.
     */
    int des = 0;
    int speed = 0;
    /**
     * Listener handed to the SDK print calls; PrintBitmap and CalibrateQ1 build one that re-posts
     * status changes onto the refreshUI thread and ignores completion.
     */
    OnPrintStatusListener callback;
    /**
     * The caller's listener; it receives posted status changes and the final onPrintCompleted from
     * printComplete.
     */
    OnPrintStatusListener onPrintStatusListener;
    static Dialog errorDialog;
    /**
     * Forwarded only to the RFID-capable print calls.
     */
    boolean isSaveTid = false;
    /**
     * 是否停止打印下一页
     **/
    public volatile boolean stopPrintNextPage = false;
    /**
     * Template whose elements newLabelInfo mutates in place for each page, so the caller's Label
     * object ends holding the last page's content.
     */
    Label label;
    /**
     * Image of the current page, rebuilt before sending and read by every printer call and by the
     * pause calculation in printExcute.
     */
    Bitmap mBitmap;
    /**
     * Decoded once per instance and scaled to label.Width * 8 by label.Height * 8 pixels, e.g. a
     * 50 x 30 label gives 400 x 240; passed only to the RFID print calls.
     */
    Bitmap errorLabelBitmap;
    static int currentSeq = 1;//标签当前的打印序号

    /**
     * Static like currentSeq, so every PrintHelper instance shares it; set to dataPages.size() *
     * mCount, e.g. 3 pages with 2 copies gives 6.
     */
    static int totalPrintCount = 1;

    /**
     * Handles progress messages whose Bundle holds "c" (current sequence) and "t" (total), giving
     * text such as prefix + "4/6"; it also runs the posted listener callbacks. Built without a
     * Looper argument, so it binds to the thread that constructs this object.
     */
    Handler refreshUI = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            String s = _context.getResources().getString(R.string.zzdy) + bundle.getInt("c") + "/" + bundle.getInt("t");
            // The dialog field may be null, in which case progress is dropped.
            if (_dialog != null) {
                _dialog.getMessageView().setText(s);
            }
        }
    };
    /**
     * 打印偏移量
     **/
    int printOffset = 0;

    /**
     * The dialog must be non-null because its dismiss listener is installed here; dismissing it
     * raises the stop flag, so a running loop ends at its next check.
     */
    public PrintHelper(Context context, NewProgressDialog dialog, Label label, HashMap<String, Object> elementContentMap) {
        this.elementContentMap = elementContentMap;
        this.label = label;
        _dialog = dialog;
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                stopPrintNextPage = true;
                errorDialog = null;
            }
        });
        _context = context;
    }

    /**
     * Worker started by the latest PrintBitmap or CalibrateQ1 call; each call replaces it.
     */
    private Thread printThread;


    /**
     * Lets callers join or check the current worker; null until a job has been started.
     */
    public Thread getPrintThread() {
        return printThread;
    }

    /**
     * 询问是否打印下一页
     **/
    public void printWhetherContinue(String printModelsTypeName, boolean continueOrCance, final OnPrintStatusListener callback) {
        // A printer answer of continue is reported as callback.onPrintCompleted(true), and any
        // other answer is passed on as a status change. Both run on whatever thread the SDK calls
        // back on, not on refreshUI.
        PrinterInstance.getInstance().sendPrintWhetherContinueData(printModelsTypeName, continueOrCance, new OnPrintStatusListener() {
            @Override
            public void onPrintStatusChanged(PrintStatus printStatus) {
                boolean isContinue = printStatus.isContinue;
                if (isContinue) {
                    callback.onPrintCompleted(isContinue);
                } else {
                    callback.onPrintStatusChanged(printStatus);
                }
            }

            // Completion from the SDK is ignored here; only the status answer matters.
            @Override
            public void onPrintCompleted(boolean isInterrupt) {

            }
        });
    }

    /**
     * @param excelDataSource 用于提供原始的excel数据
     **/
    public void PrintBitmap(int pageOffset, List<Integer> pages, int count, int des, int speed, final List<List<String>> excelDataSource, boolean isCancel, boolean saveTid, final OnPrintStatusListener onPrintStatusListener) {
        // These fields are read later by the worker thread, so they must be set before it starts.
        this.onPrintStatusListener = onPrintStatusListener;
        // A count of zero or less becomes one copy, e.g. 0 gives 1; this also keeps the division
        // and modulo by mCount in printExcute away from zero.
        mCount = count <= 0 ? 1 : count;
        this.des = des;
        this.speed = speed;
        this.dataPages = pages;
        // Number of labels already printed, copies included, so that a job can resume part way
        // through.
        this.printOffset = pageOffset;
        this.isSaveTid = saveTid;
        // Status from the SDK arrives off the main thread, so it is posted to refreshUI before
        // reaching the caller's listener.
        callback = new OnPrintStatusListener() {
            @Override
            public void onPrintStatusChanged(PrintStatus printStatus) {
                refreshUI.post(new Runnable() {
                    @Override
                    public void run() {
                        onPrintStatusListener.onPrintStatusChanged(printStatus);
                    }
                });
            }

            @Override
            public void onPrintCompleted(boolean isInterrupt) {

            }
        };
        // All printing runs on this worker; the constructing thread returns at once.
        printThread = new Thread(new Runnable() {
            @Override
            public void run() {
                String bluetoothName = SharePreUtil.getBluetoothName();
                // With no stored printer name the worker ends without calling the listener at all.
                if (TextUtils.isEmpty(bluetoothName)) {
                    return;
                }
                // The error image is decoded on the first job only and reused afterwards.
                if (errorLabelBitmap == null) {
                    errorLabelBitmap = BitmapFactory.decodeResource(_context.getResources(), R.drawable.ic_error_label, null);
                    errorLabelBitmap = BitmapUtils.scaleMatrix(errorLabelBitmap, label.Width * 8f, label.Height * 8f);
                }

                if (PrinterInstance.getInstance() != null) {
                    // When resuming (offset above zero) and not cancelling, the printer is first
                    // told to advance to the next page, except for the listed name prefixes. The
                    // name is upper-cased only on this path.
                    if (pageOffset > 0) {
                        if (!isCancel) {
                            bluetoothName = bluetoothName.toUpperCase();
                            if (!bluetoothName.startsWith("PT-80DC") && !bluetoothName.startsWith("T32") && !bluetoothName.startsWith("KT") && !bluetoothName.startsWith("FSC") && !bluetoothName.startsWith("T6000AC") && !bluetoothName.startsWith("PT-86DC")) {
                                PrinterInstance.getInstance().goToTheNextPageEsc();
                            }
                        }
                    }
                }
                // The flag is cleared only after the resume step, and the SDK status and
                // PrintUtils.hashMap are reset so that state from the previous job does not carry
                // over.
                stopPrintNextPage = false;
                if (PrinterInstance.getInstance() != null) {
                    PrinterInstance.getInstance().resetPrintStatus();
                    PrintUtils.hashMap.clear();
                }

                // For these name prefixes, labels that never change are sent once with the
                // remaining copy count, e.g. 3 pages with mCount 2 and offset 1 gives 5.
                // Otherwise, and for every other name, the per-page loop runs.
                if (bluetoothName.startsWith("Print") || bluetoothName.startsWith("T32") || bluetoothName.startsWith("KT") || bluetoothName.startsWith("FSC") || bluetoothName.startsWith("T6000")) {
                    if (isChangeLabel()) {
                        printExcute(excelDataSource);
                    } else {
                        printExcuteT32AndT6000(dataPages.size() * mCount - printOffset);
                    }
                } else {
                    printExcute(excelDataSource);
                }
            }
        });
        printThread.start();
    }


    /**
     * Builds the bitmap once and sends it as sequence 1 with count copies, so the progress text
     * shows 1/total. It does not check the stop flag, then dismisses the dialog and reports an
     * uninterrupted completion.
     */
    void printExcuteT32AndT6000(int count) {
        String bluetoothName = SharePreUtil.getBluetoothName();
        if (TextUtils.isEmpty(bluetoothName)) {
            return;
        }
        if (PrinterInstance.getInstance() == null) {
            return;
        }
        currentSeq = 1;
        totalPrintCount = dataPages.size() * mCount;//通过标签索引计算标签张数
        mBitmap = Print.CreatePrintBitmap(label, bluetoothName, true, true);//根据标签生成图片
        sendPrintData(1, count, 0, "");
        if (_dialog != null) {
            _dialog.dismiss();
        }
        LogUtils.i("printExcuteT32AndT6000 end");
        printComplete(false);
    }

    /**
     * Returns true as soon as any element would differ between pages: stepped content (input mode
     * 0 with a positive step) or replaced content (input mode above 0). Returns false for a null
     * label or an empty element list.
     */
    boolean isChangeLabel() {
        if (label != null && label.elements != null && label.elements.size() > 0) {
            for (Element element : label.elements) {
                if (element.type == 5) {
                    TableIndustryElement tableElement = (TableIndustryElement) element;
                    // Table cells are visited by the keys of textDdStep only; a missing or empty
                    // input mode counts as mode 0.
                    for (Map.Entry<String, String> map : tableElement.textDdStep.entrySet()) {
                        String inputMode = tableElement.textInputMode.get(map.getKey());
                        String ddStep = tableElement.textDdStep.get(map.getKey());
                        if ((TextUtils.isEmpty(inputMode) || Integer.valueOf(inputMode) == 0) && (!TextUtils.isEmpty(ddStep) && Integer.valueOf(ddStep) > 0)) {//数据递进
                            return true;
                        } else if (!TextUtils.isEmpty(inputMode) && Integer.valueOf(inputMode) > 0) {
                            return true;
                        }
                    }
                } else {
                    if (((element.inputMode == 0) && (element.ddStep > 0)) || element.inputMode > 0) {//数据替换或递进,使每一张标签不同
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Dismisses the dialog on the calling thread, which also raises the stop flag through the
     * dismiss listener, then posts the completion to refreshUI.
     */
    void printComplete(final boolean isInterrupt) {
        if (_dialog != null) {
            _dialog.dismiss();
        }
        refreshUI.post(new Runnable() {
            @Override
            public void run() {
                onPrintStatusListener.onPrintCompleted(isInterrupt);
            }
        });
    }

    /**
     * Copies per data page; PrintBitmap forces it to at least 1, and resetPrintStatus sets it to
     * 0.
     */
    public int mCount;

    /**
     * Any exception is logged, and the listener then gets an interrupted completion.
     */
    void printExcute(final List<List<String>> excelDataSource) {
        try {
            LogUtils.i("printExcute");
            String bluetoothName = SharePreUtil.getBluetoothName();
            if (TextUtils.isEmpty(bluetoothName)) {
                return;
            }
            if (PrinterInstance.getInstance() == null) {
                return;
            }
            bluetoothName = bluetoothName.toUpperCase();
            currentSeq = 1;
            // The progress total counts every copy of every page, whatever the resume offset.
            totalPrintCount = dataPages.size() * mCount;//通过标签索引计算标签张数

            // k is the resume page and j the copy within it, so k * mCount + j == printOffset.
            // With mCount 3 and offset 7: k = 2, j = 1, and the first label sent has currentSeq 8.
            int k = 0;
            int j = 0;
            if (printOffset > 0) {
                k = printOffset / mCount;//k * mount +j = 偏移

                j = printOffset % mCount;
            }
            LogUtils.i("datapages:" + dataPages + ",mCount:" + mCount);
            for (int i = k; i < dataPages.size(); i++) {
                Integer index = dataPages.get(i);
                // The stop flag is checked before each page and before each copy; a stop ends the
                // job with an interrupted completion.
                if (stopPrintNextPage) {
                    LogUtils.d(TAG, "printExcute 停止打印");
                    printComplete(true);
                    return;
                }
                // The bitmap for this index is rebuilt here before any of its copies are sent; the
                // RFID value is derived separately for the same index.
                newLabelInfo(excelDataSource, index);
                String rfidContent = getRfidContent(excelDataSource, index);
                // j keeps its resume value only for the first page; after every page it is set
                // back to 0.
                for (; j < mCount; j++) {
                    if (stopPrintNextPage) {
                        LogUtils.d(TAG, "printExcute 停止打印");
                        printComplete(true);
                        return;
                    }
                    LogUtils.d(TAG, "printExcute 继续打印");
                    // One-based position across all copies, e.g. i = 1, j = 0, mCount 2 gives 3.
                    currentSeq = i * mCount + j + 1;//当前标签打印张数
                    // Each copy goes out on its own call with a count of 1.
                    sendPrintData(currentSeq, label.rfidMode, rfidContent);
                    // For these exact names or underscore-suffixed names, a pause follows each
                    // send while currentSeq is below the page count and more than one page exists.
                    // A 400 x 240 bitmap gives 400 / 8 * 240 / 8 = 1500, so the pause is 187 ms;
                    // an interrupt is only logged.
                    if (bluetoothName.equals("T3200") || bluetoothName.equals("T3230") || bluetoothName.equals("KT300") || bluetoothName.startsWith("T3200_") || bluetoothName.startsWith("T3230_") || bluetoothName.startsWith("KT300_")) {
                        if (dataPages.size() > 1 && currentSeq < dataPages.size()) {
                            int bitmapDataLength = mBitmap.getWidth() / 8 * mBitmap.getHeight() / 8;
                            try {
                                Thread.sleep(bitmapDataLength / 8);
                            } catch (InterruptedException e) {
                                LogUtils.e(e);
                            }
                        }
                    }
                }
                j = 0;
            }
            // Reached only when every page and copy has been sent without a stop.
            printComplete(false);
        } catch (Exception e) {
            LogUtils.e(e);
            printComplete(true);
        }
    }

    /**
     * rfidMode 0 returns the template value unchanged. Data mode 0 adds rfidDataStep * index to
     * the template value, while any other data mode reads the value from the spreadsheet. The sum
     * is taken from the template each time, not added up page by page.
     */
    String getRfidContent(List<List<String>> excelDataSource, int index) {
        String rfidContent = label.rfidContent;
        if (label.rfidMode >= 1) {
            if (label.rfidDataMode == 0) {
                if (label.rfidDataStep > 0) {
                    if (label.rfidMode > 1) {
                        // Modes above 1 read the whole value as hex and left-pad it with zeros to
                        // the original length, e.g. "00FF", step 1, index 2 gives 0x101, so
                        // "0101". A longer result gets no padding: "FF" + 1 gives "100".
                        BigInteger bigInteger = new BigInteger(rfidContent, 16);
                        bigInteger = bigInteger.add(BigInteger.valueOf(Long.valueOf(label.rfidDataStep) * index));
                        String str = bigInteger.toString(16);
                        String srfid = "";
                        for (int p = 0; p < rfidContent.length() - str.length(); p++) {
                            srfid = srfid + "0";
                        }
                        rfidContent = srfid + str;
                    } else {
                        // Mode 1 steps only the trailing decimal digits and keeps the prefix, e.g.
                        // "AB009", step 2, index 3: 9 + 6 = 15, pad l = 5 - 2 - 2 = 1, giving
                        // "AB015".
                        Pattern pattern = Pattern.compile("\\d+$");
                        // Index 0, empty content or content without trailing digits leave the
                        // template value unchanged.
                        if (!TextUtils.isEmpty(rfidContent) && index > 0) {
                            Matcher matcher2 = pattern.matcher(rfidContent);
                            if (matcher2.find()) {
                                BigInteger bigInteger = new BigInteger(matcher2.group());
                                bigInteger = bigInteger.add(BigInteger.valueOf(Long.valueOf(label.rfidDataStep) * index));
                                int l = rfidContent.length() - String.valueOf(bigInteger).length() - rfidContent.substring(0, rfidContent.length() - matcher2.group().length()).length();
                                String srfid = "";
                                for (int p = 0; p < l; p++) {
                                    srfid = srfid + "0";
                                }
                                rfidContent = rfidContent.substring(0, rfidContent.length() - matcher2.group().length()) + srfid + bigInteger;
                            }
                        }
                    }
                }
            } else {//Excel读取
                // Row index + 1 is used because row 0 holds the headers; a missing row or an
                // out-of-range column keeps the template value.
                if (excelDataSource != null && excelDataSource.size() > index + 1) {
                    if (excelDataSource.get(index + 1).size() > label.rfidDataSourceColIndex && label.rfidDataSourceColIndex >= 0) {
                        rfidContent = excelDataSource.get(index + 1).get(label.rfidDataSourceColIndex);
                    }
                }
            }
        }
        return rfidContent;
    }

    /**
     * PT210使用
     */
    void newLabelInfo210(int count, int index, int csmount) {
        // Adds ddStep once, not scaled by index, to each element with a non-zero step. The result
        // is kept only when (index + 1) % csmount == 0, e.g. index 2, 5, 8 for csmount 3;
        // otherwise the content stays at its value before the call.
        for (Element element : label.elements) {
            if (element.ddStep != 0) {
                String pat = element._content;
                // Content made only of digits is stepped as a whole number and zero-padded to its
                // length, e.g. "0099" + 1 gives "0100".
                if (FormatUtil.isNumeric(element._content)) {
                    BigInteger bigInteger = new BigInteger(element._content);
                    int length = element._content.length();

                    bigInteger = bigInteger.add(BigInteger.valueOf(element.ddStep));
                    int l = length - (String.valueOf(bigInteger)).length();
                    String srfid = "";
                    for (int p = 0; p < l; p++) {
                        srfid = srfid + "0";
                    }
                    if ((index + 1) % csmount == 0) {
                        element._content = srfid + bigInteger;
                    } else {
                        element._content = pat;
                    }
                } else {
                    //匹配尾数字符
                    Pattern pattern = Pattern.compile("\\d+$");
                    Matcher matcher2 = pattern.matcher(element._content);
                    // Content without trailing digits is left unchanged.
                    if (matcher2.find()) {
                        //求出下一个内容
                        BigInteger bigInteger = new BigInteger(matcher2.group());
                        bigInteger = bigInteger.add(BigInteger.valueOf(element.ddStep));
                        int l = element._content.length() - String.valueOf(bigInteger).length() - element._content.substring(0, element._content.length() - matcher2.group().length()).length();
                        String srfid = "";
                        for (int p = 0; p < l; p++) {
                            srfid = srfid + "0";
                        }


                        if ((index + 1) % csmount == 0) {
                            element._content = element._content.substring(0, element._content.length() - matcher2.group().length()) + srfid + bigInteger;
                        } else {
                            element._content = pat;
                        }
                    }
                }
            }
        }
    }

    /**
     * Index 0 restores every element from elementContentMap. A higher index recomputes stepped
     * values as the original plus step * index, so skipping pages on resume still gives the right
     * values. Spreadsheet replacement is then applied on top, and mBitmap is rebuilt for the
     * printer family.
     */
    void newLabelInfo(List<List<String>> excelDataSource, int index) {
        for (Element element : label.elements) {
            if (index > 0) {
                if (element.type == 5) {//表格只处理递进的数据
                    TableIndustryElement tableElement = (TableIndustryElement) element;
                    // The whole table is restored only before its first stepped cell; a second
                    // restore would wipe cells already stepped in this pass.
                    boolean flag = false;
                    for (Map.Entry<String, String> map : tableElement.textDdStep.entrySet()) {
                        String inputMode = tableElement.textInputMode.get(map.getKey());
                        String ddStep = tableElement.textDdStep.get(map.getKey());
                        // An empty input mode counts as stepping mode 0, matching isChangeLabel.
                        if (((TextUtils.isEmpty(inputMode) || Integer.valueOf(inputMode) == 0)) && (!TextUtils.isEmpty(ddStep) && Integer.valueOf(ddStep) > 0)) {//数据递进
                            if (!flag) {
                                initializationElementData(element);
                            }
                            flag = true;
                            String ruleRes = tableElement.contentmap.get(map.getKey());
                            if (!TextUtils.isEmpty(ruleRes)) {
                                //匹配尾数字符
                                Pattern pattern = Pattern.compile("\\d+$");
                                Matcher matcher2 = pattern.matcher(ruleRes);
                                if (matcher2.find()) {
                                    //求出下一个内容
                                    BigInteger bigInteger = new BigInteger(matcher2.group());
                                    bigInteger = bigInteger.add(BigInteger.valueOf(Long.valueOf(ddStep) * index));
                                    // Padding length equals the original digit count minus the new
                                    // digit count, e.g. "No.007", step 5, index 2: 7 + 10 = 17, l
                                    // = 6 - 2 - 3 = 1, giving "No.017".
                                    int l = ruleRes.length() - String.valueOf(bigInteger).length() - ruleRes.substring(0, ruleRes.length() - matcher2.group().length()).length();
                                    String srfid = "";
                                    for (int p = 0; p < l; p++) {
                                        srfid = srfid + "0";
                                    }
                                    tableElement.contentmap.put(map.getKey(), ruleRes.substring(0, ruleRes.length() - matcher2.group().length()) + srfid + bigInteger);
                                }
                            }


                        }
                    }

                } else if (element.type == 1 || element.type == 2 || element.type == 3) {//复合文字和普通文本
                    // Content is restored from the template before stepping, so each page starts
                    // from the template value rather than the previous page's result.
                    if (element.inputMode == 0 && (element.ddStep > 0)) {//数据递进 初始数据都来自标签模板
                        initializationElementData(element);
                        if (!FormatUtil.isNumeric(element._content)) {
                            //匹配尾数字符
                            Pattern pattern = Pattern.compile("\\d+$");
                            Matcher matcher2 = pattern.matcher(element._content);
                            if (matcher2.find()) {
                                //求出下一个内容
                                BigInteger bigInteger = new BigInteger(matcher2.group());
                                bigInteger = bigInteger.add(BigInteger.valueOf(element.ddStep * index));
                                int l = element._content.length() - String.valueOf(bigInteger).length() - element._content.substring(0, element._content.length() - matcher2.group().length()).length();
                                String srfid = "";
                                for (int p = 0; p < l; p++) {
                                    srfid = srfid + "0";
                                }
                                element._content = element._content.substring(0, element._content.length() - matcher2.group().length()) + srfid + bigInteger;
                            }
                        } else {
                            // Content made only of digits, e.g. "0099" with ddStep 1 and index 3:
                            // 99 + 3 = 102, pad l = 4 - 3 = 1, giving "0102".
                            BigInteger bigInteger = new BigInteger(element._content);
                            int length = element._content.length();
                            bigInteger = bigInteger.add(BigInteger.valueOf(element.ddStep * index));
                            int l = length - (String.valueOf(bigInteger)).length();
                            String srfid = "";
                            for (int p = 0; p < l; p++) {
                                srfid = srfid + "0";
                            }
                            element._content = srfid + bigInteger;
                        }
                    }
                }

            } else { //恢复原始内容
                initializationElementData(element);
            }
        }
        // This pass runs for every index, including 0, after stepping, so spreadsheet values
        // override template content for elements that use replacement.
        if (excelDataSource != null && excelDataSource.size() > 0) {//其他类型内容,以及Excel数据源的元素内容赋值(替换和递进模式中的)
            List<String> dataSource = null;
            if (excelDataSource.size() > index + 1) {
                dataSource = excelDataSource.get(index + 1);//第一行数据默认为表头,从第二行开始取数据
            }
            for (Element element : label.elements) {
                if (element.type == 5) {//(表格数据)
                    TableIndustryElement element1 = (TableIndustryElement) element;
                    for (Map.Entry<String, String> map : element1.textInputMode.entrySet()) {
                        String inputMode = map.getValue();
                        // Table cells in input mode "1" or "2" take the column from
                        // textExcelColIndex, or column 0 if none is set; with no data row for this
                        // index the cell is emptied.
                        if ("1".equals(inputMode) || "2".equals(inputMode)) {//数据替换
                            String collToDS = element1.textExcelColIndex.get(map.getKey());
                            if (dataSource != null) {
                                if (!TextUtils.isEmpty(collToDS)) {
                                    element1.contentmap.put(map.getKey(), PutyBasePrinter.getCell(dataSource, Integer.valueOf(collToDS)));
                                } else {
                                    element1.contentmap.put(map.getKey(), PutyBasePrinter.getCell(dataSource, 0));
                                }

                            } else {
                                element1.contentmap.put(map.getKey(), "");
                            }
                        }
                    }

                } else {
                    // A negative column index keeps the current content, while a missing row or
                    // column empties it; type 1 elements then have init() called after
                    // replacement.
                    if (element.inputMode >= 1) {//替换文本
                        if (element.dataSourceColIndex >= 0) {
                            if (dataSource != null) {
                                if (dataSource.size() > element.dataSourceColIndex) {
                                    element._content = TextUtils.isEmpty(dataSource.get(element.dataSourceColIndex)) ? "" : dataSource.get(element.dataSourceColIndex);
                                } else {
                                    element._content = "";
                                }
                            } else {
                                element._content = "";
                            }
                        }
                        if (element.type == 1) {
                            element.init();
                        }
                    }
                }
            }
        }
        String bluetoothName = SharePreUtil.getBluetoothName();
        // The prefix tests here use the stored name without upper-casing. A name that matches both
        // of the first two tests takes the first branch only when the theme is not AppTheme.
        if (SharePreUtil.getTheme() != R.style.AppTheme && (bluetoothName.startsWith("PT-2") || bluetoothName.startsWith("Q1"))) {
            mBitmap = Print.CreatePrintBitmapYY(label);
        } else if (bluetoothName.startsWith("PT-210")) {
            mBitmap = Print.CreatePrintBitmapLL(label, bluetoothName, true);
        } else {
            mBitmap = Print.CreatePrintBitmap(label, SharePreUtil.getBluetoothName(), true, true);
        }
    }

    /**
     * 初始化元素内容
     *
     * @param element
     */
    void initializationElementData(Element element) {
        // Does nothing when the map is null or empty. A plain element whose entityId is absent
        // gets null content; for a table, putAll(null) throws a NullPointerException, which
        // printExcute catches and turns into an interrupted completion.
        if (element != null) {
            if (elementContentMap != null && elementContentMap.size() > 0) {
                if (element.type == 5) {
                    TableIndustryElement element1 = (TableIndustryElement) element;
                    element1.contentmap.clear();
                    element1.contentmap.putAll((Map<String, String>) elementContentMap.get(element.entityId));
                } else {
                    element._content = (String) elementContentMap.get(element.entityId);
                }
            }
        }
    }


    /**
     * Sends a single copy of the current bitmap.
     */
    void sendPrintData(int currentSequenceNumber, int rfidMode, String rfidContent) {
        sendPrintData(currentSequenceNumber, 1, rfidMode, rfidContent);
    }

    /**
     * The progress message is sent first, so it appears even when the method returns early below.
     * A non-empty agreement type selects the printer call by lower-case substring, with earlier
     * tests taking precedence; otherwise print() selects by name prefix.
     */
    void sendPrintData(int currentSequenceNumber, int count, int rfidMode, String rfidContent) {
        currentSeq = currentSequenceNumber;
        Message message = new Message();
        Bundle bundle = new Bundle();
        bundle.putInt("c", currentSeq);
        bundle.putInt("t", totalPrintCount);
        message.setData(bundle);
        refreshUI.sendMessage(message);
        String bluetoothName = SharePreUtil.getBluetoothName();
        if (TextUtils.isEmpty(bluetoothName)) {
            return;
        }
        if (PrinterInstance.getInstance() == null) {
            return;
        }
        bluetoothName = bluetoothName.toUpperCase();
        ModelBase modelBase = StaticVariable.getModelByBluetoothName(bluetoothName);
        String agreementType = modelBase.getAgreementType();
        String s = null;
        if (!TextUtils.isEmpty(agreementType)) {
            s = agreementType.toLowerCase().trim();
        }

        if (!TextUtils.isEmpty(s)) {
            // This name prefix overrides whatever agreement type the model reports.
            if (bluetoothName.startsWith("PT-80DC")) {//pt80
                print_PT80DC();
            } else {
                if (s.contains("pt-68dc")) {//pt-68dc
                    // The RFID-capable calls also receive the error image, RFID mode and content,
                    // isSaveTid and the wrapping callback.
                    PrinterInstance.getInstance().printLabel68DCEsc(mBitmap, errorLabelBitmap, totalPrintCount, currentSeq, rfidMode, rfidContent, des, speed, label.printInfo.PageType, isSaveTid, callback);
                } else if (s.contains("pt-60dc")) {//pt-60dc
                    PrinterInstance.getInstance().printLabel60DCEsc(mBitmap, errorLabelBitmap, totalPrintCount, currentSeq, rfidMode, rfidContent, des, speed, label.printInfo.PageType, isSaveTid, callback);

                } else if (s.contains("pt-86dc")) {
                    PrinterInstance.getInstance().printLabelOP380Cpcl(mBitmap, label.printInfo.PageType, count);
                } else if (s.contains("pt-210e")) {
                    // The offset is the blank area times 8 when Utils.getIs8F() is true, otherwise
                    // times 7.09, cast to int; if getBlankAreaF returns 3.0, that is 24 or 21.
                    float offSet = Utils.getIs8F() ? 8 * Util.getBlankAreaF(label.printInfo.blankArea) : 7.09f * Util.getBlankAreaF(label.printInfo.blankArea);
                    PrinterInstance.getInstance().printLabelPT210EscXin(mBitmap, totalPrintCount, currentSeq, des, speed, label.printInfo.PageType, label.printInfo.cutPaper, (int) offSet, callback);
                } else if (s.contains("q1")) {
                    //Q1
                    int offSet = (int) (7.09f * Util.getBlankAreaF(label.printInfo.blankArea));
                    PrinterInstance.getInstance().printLabelQ1Esc(mBitmap, totalPrintCount, currentSeq, des, speed, label.printInfo.PageType, label.printInfo.cutPaper, offSet, callback);
                } else if (s.contains("qr")) {
                    PrinterInstance.getInstance().printLabelPT801Tspl(mBitmap, totalPrintCount, currentSeq, des, speed, label.printInfo.PageType, callback);
                } else if (s.contains("pt20")) {
                    print2026();
                } else {
                    if (s.contains("t320plus")) {
                        // A copy count of zero or less is sent as 1 for this call and the one
                        // below.
                        PrinterInstance.getInstance().printLabelT320ProEsc(mBitmap, speed + 1, des + 1, count > 0 ? count : 1);
                    } else if (s.contains("t3200")) {
                        PrinterInstance.getInstance().printLabelT32Esc(mBitmap, false, false, false, count, des + 1, speed + 1);
                    } else if (s.contains("t3280")) {
                        PrinterInstance.getInstance().printLabelT3280Esc(mBitmap, false, false, false, count, des + 1, speed + 1);
                    } else if (s.contains("t6000ac")) {
                        PrinterInstance.getInstance().printLabelT6000ACEsc(mBitmap, speed + 1, des + 1, count > 0 ? count : 1);
                    } else if (bluetoothName.trim().toLowerCase().contains("p5800")) {
                        LogUtils.i("print1", "bluetoothName2:" + bluetoothName);
                        LogUtils.i("print1", "_lb.printInfo.PageType:" + label.printInfo.PageType);
                        MHTOperator.print(mBitmap, label.printInfo.PageType, count, stopPrintNextPage, modelBase, label);
                    } else {
                        // The agreement type is read again from the model found by the stored,
                        // unmodified name.
                        String typ = StaticVariable.getModelByBluetoothName(SharePreUtil.getBluetoothName()).getAgreementType().toLowerCase().trim();
                        PrinterInstance.getInstance().printLabelNewEsc(typ, mBitmap, totalPrintCount, currentSeq, des, speed, 1, label.printInfo.PageType, callback);
                    }
                }
            }
        } else {
            print(bluetoothName, count, rfidMode, rfidContent);
        }

    }

    /**
     * Maps the label page type 1 to 2, 2 to 0, 3 to 2, 4 to 3 and anything else to 0, and passes
     * the bitmap size divided by 8, e.g. 400 x 240 gives 50 and 30.
     */
    private void print_PT80DC() {
        int pageType;
        switch (label.printInfo.PageType) {
            case 1:
                pageType = 2;
                break;
            case 2:
                pageType = 0;
                break;
            case 3:
                pageType = 2;
                break;
            case 4:
                pageType = 3;
                break;
            default:
                pageType = 0;
                break;
        }
        PrinterInstance.getInstance().printLabelPT80(mBitmap, mBitmap.getWidth() / 8, mBitmap.getHeight() / 8, des, speed, pageType);
    }

    /**
     * Used when the model has no agreement type; the name arrives upper-cased from sendPrintData,
     * and the first matching prefix wins.
     */
    private void print(String bluetoothName, int count, int rfidMode, String rfidContent) {
        if (bluetoothName.startsWith("PT-80DC")) {//pt80
            print_PT80DC();
        } else {
            if (bluetoothName.startsWith("PRINT") || bluetoothName.startsWith("T32") || bluetoothName.startsWith("KT") || bluetoothName.startsWith("FSC")) {
                // Within this group, exact names and underscore-suffixed names go to one call, the
                // next two prefixes to another, and all other names to a third.
                if (bluetoothName.equals("T3200") || bluetoothName.equals("T3230") || bluetoothName.equals("KT300") || bluetoothName.startsWith("T3200_") || bluetoothName.startsWith("T3230_") || bluetoothName.startsWith("KT300_")) {
                    PrinterInstance.getInstance().printLabelT32Esc(mBitmap, false, false, false, count, des + 1, speed + 1);
                } else if (bluetoothName.startsWith("T320PLUS") || bluetoothName.startsWith("T320PR0")) {
                    PrinterInstance.getInstance().printLabelT320ProEsc(mBitmap, speed + 1, des + 1, count > 0 ? count : 1);
                } else {
                    PrinterInstance.getInstance().printLabelT3280Esc(mBitmap, false, false, false, count, des + 1, speed + 1);
                }
            } else if (bluetoothName.startsWith("T6000AC")) {
                PrinterInstance.getInstance().printLabelT6000ACEsc(mBitmap, speed + 1, des + 1, count > 0 ? count : 1);
            } else if (bluetoothName.startsWith("PT-86DC")) {
                PrinterInstance.getInstance().printLabelOP380Cpcl(mBitmap, label.printInfo.PageType, count);
            } else if (bluetoothName.startsWith("PT-60DC")) {//pt-60dc
                PrinterInstance.getInstance().printLabel60DCEsc(mBitmap, errorLabelBitmap, totalPrintCount, currentSeq, rfidMode, rfidContent, des, speed, label.printInfo.PageType, isSaveTid, callback);
            } else if (bluetoothName.startsWith("PT-68DC") || bluetoothName.startsWith("PT68DC")) {//pt-68dc
                PrinterInstance.getInstance().printLabel68DCEsc(mBitmap, errorLabelBitmap, totalPrintCount, currentSeq, rfidMode, rfidContent, des, speed, label.printInfo.PageType, isSaveTid, callback);
            } else if (bluetoothName.startsWith("PT-2")) {
                float offSet = Utils.getIs8F() ? 8 * Util.getBlankAreaF(label.printInfo.blankArea) : 7.09f * Util.getBlankAreaF(label.printInfo.blankArea);
                PrinterInstance.getInstance().printLabelPT210EscXin(mBitmap, totalPrintCount, currentSeq, des, speed, label.printInfo.PageType, label.printInfo.cutPaper, (int) offSet, callback);
            } else if (bluetoothName.startsWith("Q1")) {
                //Q1
                int offSet = (int) (7.09f * Util.getBlankAreaF(label.printInfo.blankArea));
                PrinterInstance.getInstance().printLabelQ1Esc(mBitmap, totalPrintCount, currentSeq, des, speed, label.printInfo.PageType, label.printInfo.cutPaper, offSet, callback);
            } else if (bluetoothName.startsWith("QR")) {
                PrinterInstance.getInstance().printLabelPT801Tspl(mBitmap, totalPrintCount, currentSeq, des, speed, label.printInfo.PageType, callback);
            } else if (bluetoothName.startsWith("PT20") || bluetoothName.startsWith("PT26")) {
                // Inside this prefix group, one longer prefix is sent with printLabelT32Esc and
                // every other name goes to print2026.
                if (bluetoothName.startsWith("PT2600")) {
                    PrinterInstance.getInstance().printLabelT32Esc(mBitmap, false, false, false, count, des + 1, speed + 1);
                } else {
                    print2026();
                }
            } else if (bluetoothName.trim().toLowerCase().contains("p5800")) {
                MHTOperator.print(mBitmap, label.printInfo.PageType, count, stopPrintNextPage, null, label);
            } else {
                String typ = StaticVariable.getModelByBluetoothName(SharePreUtil.getBluetoothName()).getAgreementType();
                // A null agreement type becomes an empty string before it is passed to the generic
                // call.
                typ = typ == null ? "" : typ.toLowerCase().trim();
                LogUtils.i("print1", "totalPrintCount:" + totalPrintCount + ":currentSeq:" + currentSeq + ":des:" + des + ":speed:" + speed + ":PageType:" + label.printInfo.PageType);
                PrinterInstance.getInstance().printLabelNewEsc(typ, mBitmap, totalPrintCount, currentSeq, des, speed, 1, label.printInfo.PageType, callback);
            }
        }
    }

    /**
     * The stop flag is raised first, so a running loop exits at its next check; the SDK status and
     * mCount are reset only when a PrinterInstance exists.
     */
    public void resetPrintStatus() {
        stopPrintNextPage = true;
        if (PrinterInstance.getInstance() != null) {
            PrinterInstance.getInstance().resetPrintStatus();
            mCount = 0;//确保打印从第一页开始
            LogUtils.i("50、66标签内容应打印状态100601返回", "再次点击打印的时候会从第一页开始打");
        }
    }

    /**
     * Raises the stop flag and halts SDK sending but leaves printOffset alone, so the caller can
     * resume later through PrintBitmap with an offset.
     */
    public void stopPrint() {
        stopPrintNextPage = true;
        if (PrinterInstance.getInstance() != null) {
            PrinterInstance.getInstance().stopSendPrintData();
            LogUtils.i("50、66标签内容应打印状态100601返回", "点击继续打印的时候接着从上次中继的时候那页开始打");
        }
    }

    /**
     * Uses the same listener wrapping and worker-thread setup as PrintBitmap, but sends a
     * calibration command instead of labels; with isCancel set it skips the command and only
     * reports completion.
     */
    public void CalibrateQ1(boolean isCancel, final OnPrintStatusListener onPrintStatusListener) {
        this.onPrintStatusListener = onPrintStatusListener;

        callback = new OnPrintStatusListener() {
            @Override
            public void onPrintStatusChanged(PrintStatus printStatus) {
                refreshUI.post(new Runnable() {
                    @Override
                    public void run() {
                        onPrintStatusListener.onPrintStatusChanged(printStatus);
                    }
                });
            }

            @Override
            public void onPrintCompleted(boolean isInterrupt) {

            }
        };
        printThread = new Thread(new Runnable() {
            @Override
            public void run() {
                String bluetoothName = SharePreUtil.getBluetoothName();
                if (TextUtils.isEmpty(bluetoothName)) {
                    return;
                }
                stopPrintNextPage = false;
                if (PrinterInstance.getInstance() != null) {
                    PrinterInstance.getInstance().resetPrintStatus();
                    PrintUtils.hashMap.clear();
                }

                if (PrinterInstance.getInstance() != null) {
                    if (!isCancel) {
                        PrinterInstance.getInstance().calibrateQ1Esc(callback);
                    }
                }
                // The flag is read before printComplete dismisses the dialog, so the completion
                // reports interrupted only if a stop arrived during calibration.
                printComplete(stopPrintNextPage);
            }
        });
        printThread.start();
    }

    /**
     * Sends the current bitmap with the shared counters and a fixed count of 1, through the
     * wrapping callback.
     */
    private void print2026() {
        LogUtils.i("des", "totalPrintCount:" + totalPrintCount + ":currentSeq:" + currentSeq + ":des:" + des + ":speed:" + speed + ":PageType:" + label.printInfo.PageType);
        PrinterInstance.getInstance().printLabelPT2026EscNew(mBitmap, totalPrintCount, currentSeq, des, speed, 1, label.printInfo.PageType, callback);
    }
}
