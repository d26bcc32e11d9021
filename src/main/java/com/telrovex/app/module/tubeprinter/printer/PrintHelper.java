package com.telrovex.app.module.tubeprinter.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.telrovex.app.dialog.NewProgressDialog;
import com.telrovex.app.module.edit.PutyPrintCallback;
import com.telrovex.app.module.tubeprinter.label.Label;
import com.telrovex.app.module.tubeprinter.label.element.base.BaseElement;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.sdk.PrinterInstance;
import com.telrovex.sdk.bean.PrintStatus;
import com.telrovex.sdk.callback.OnPrintStatusListener;
import com.telrovex.sdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Runs one print job of a label on a background thread: each data page is rendered with
 * Print.CreatePrintBitmap and sent to the connected printer, one label at a time, until the job
 * ends or stopPrint is set.
 */
public class PrintHelper {
    private static final String TAG = "PrintHelper";
    /**
     * Longest wait for the printer to report one label as done.
     */
    private static final long LABEL_TIMEOUT_SECONDS = 60;

    public NewProgressDialog _dialog;
    public volatile boolean stopPrint = false;

    private final Label label;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public PrintHelper(Context context, NewProgressDialog dialog, Label label, HashMap<String, Object> elementContentMap) {
        this._dialog = dialog;
        this.label = label;
    }

    /**
     * Prints count copies of every page in pages (Excel rows), starting at page offset
     * pageOffset; without pages the label is printed as it is. The callback is told at the end
     * whether every label went out.
     */
    public void PrintBitmap(int pageOffset, List<Integer> pages, int count, int feedNum, int feedZeroNum,
                            List<List<String>> excelDataSource, boolean useExcelRows, boolean isBW, float dtow, float dtop,
                            PutyPrintCallback callback) {
        stopPrint = false;
        new Thread(() -> {
            List<Integer> rows = new ArrayList<>();
            if (pages == null || pages.isEmpty()) {
                rows.add(-1);
            } else {
                rows.addAll(pages.subList(Math.min(Math.max(pageOffset, 0), pages.size()), pages.size()));
            }
            int copies = Math.max(count, 1);
            int total = rows.size() * copies;
            int sequence = 0;
            boolean success = true;
            String bluetoothName = SharePreUtil.getBluetoothName();
            for (int row : rows) {
                if (row >= 0 && useExcelRows && excelDataSource != null) {
                    label.excelDataSource = excelDataSource;
                    for (BaseElement element : label.Elements) {
                        element.dataSourceRowIndex = row;
                        element.init();
                    }
                }
                Bitmap bitmap = Print.CreatePrintBitmap(label, bluetoothName, true, isBW, dtow, dtop);
                for (int copy = 0; copy < copies && success; copy++) {
                    if (stopPrint) {
                        success = false;
                        break;
                    }
                    sequence++;
                    success = sendLabel(bitmap, total, sequence, feedNum);
                }
                if (!success) {
                    break;
                }
            }
            finish(callback, success && !stopPrint);
        }).start();
    }

    /**
     * Sends one label and waits until the printer reports it done.
     */
    private boolean sendLabel(Bitmap bitmap, int total, int sequence, int feedNum) {
        PrinterInstance printer = PrinterInstance.getInstance();
        if (printer == null || bitmap == null) {
            return false;
        }
        CountDownLatch done = new CountDownLatch(1);
        boolean[] result = {false};
        printer.printLabelQ1Esc(bitmap, total, sequence, label.printInfo.PrintDestiny, label.printInfo.PrintSpeed,
                label.printInfo.PageType, label.printInfo.cutPaper, feedNum, new OnPrintStatusListener() {
                    @Override
                    public void onPrintStatusChanged(PrintStatus printStatus) {
                    }

                    @Override
                    public void onPrintCompleted(boolean isSuccess) {
                        result[0] = isSuccess;
                        done.countDown();
                    }
                });
        try {
            return done.await(LABEL_TIMEOUT_SECONDS, TimeUnit.SECONDS) && result[0];
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }

    /**
     * Runs the Q1 calibration unless isCancel is set, then reports whether it was not stopped.
     */
    public void CalibrateQ1(boolean isCancel, PutyPrintCallback callback) {
        stopPrint = false;
        new Thread(() -> {
            boolean success = true;
            PrinterInstance printer = PrinterInstance.getInstance();
            if (!isCancel && printer != null) {
                CountDownLatch done = new CountDownLatch(1);
                printer.calibrateQ1Esc(new OnPrintStatusListener() {
                    @Override
                    public void onPrintStatusChanged(PrintStatus printStatus) {
                    }

                    @Override
                    public void onPrintCompleted(boolean isSuccess) {
                        done.countDown();
                    }
                });
                try {
                    success = done.await(LABEL_TIMEOUT_SECONDS, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    success = false;
                }
            }
            finish(callback, success && !stopPrint);
        }).start();
    }

    /**
     * Stops sending; the label being printed is finished by the printer.
     */
    public void cancelPrinting() {
        stopPrint = true;
        PrinterInstance printer = PrinterInstance.getInstance();
        if (printer != null) {
            printer.stopSendPrintData();
        }
    }

    private void finish(PutyPrintCallback callback, boolean success) {
        LogUtils.i(TAG, "print finished, success=" + success);
        mainHandler.post(() -> {
            if (_dialog != null && _dialog.isShowing()) {
                _dialog.dismiss();
            }
            if (callback != null) {
                callback.printComplete(success);
            }
        });
    }
}
