/*
 * Prints through the SDK's PrintTask rather than raw byte sends. printExcute builds a PrinterBase,
 * sets its buffer limits from the subclass and starts a task made by generatePrintTask. The task
 * pulls each page's bitmap on demand and reports progress and state back through the inherited
 * updatePrintProgress, callback and printComplete. _currentPrintTask keeps the running task so
 * that cancelling can stop it.
 */
package com.telrovex.app.printer;

import android.graphics.Bitmap;

import com.telrovex.app.view.stv.core.Label;
import com.telrovex.fastPrint.sdk.PaperSeparateType;
import com.telrovex.fastPrint.sdk.PrintTask;
import com.telrovex.fastPrint.sdk.PrintTaskState;
import com.telrovex.fastPrint.sdk.PrinterBase;
import com.telrovex.fastPrint.sdk.interfaces.IDataProtocolSupport;
import com.telrovex.fastPrint.sdk.interfaces.IPrintImageProvider;
import com.telrovex.fastPrint.sdk.interfaces.IPrintProgressChangedCallbackHandler;
import com.telrovex.fastPrint.sdk.interfaces.IPrintTask;
import com.telrovex.fastPrint.sdk.interfaces.IPrintTaskStateChangedCallbackHandler;
import com.telrovex.sdk.CustomBluetoothDevice;
import com.telrovex.sdk.PrintStatusConverter;
import com.telrovex.sdk.bean.PrintStatus;
import com.telrovex.sdk.utils.LogUtils;

import java.util.List;

public abstract class FastPrinterIndustryDefault extends PrinterIndustryDefault implements IDataProtocolSupport {
    protected IPrintTask _currentPrintTask;
    protected PrinterBase fastPrintApi;
    private static String TAG = "FastPrint";

    /**
     * Maps the label's PageType to the SDK separator: 1 Gap, 2 Continuous, 3 Hole, 4 BlackMark;
     * any other value, 0 included, falls back to Gap.
     */
    private PaperSeparateType getPaperSeparateType() {
        PaperSeparateType paperSeparateType = PaperSeparateType.Gap;
        switch (_lb.printInfo.PageType) {
            case 1:
                paperSeparateType = PaperSeparateType.Gap;
                break;
            case 2:
                paperSeparateType = PaperSeparateType.Continuous;
                break;
            case 3:
                paperSeparateType = PaperSeparateType.Hole;
                break;
            case 4:
                paperSeparateType = PaperSeparateType.BlackMark;
                break;
        }
        return paperSeparateType;
    }


    /**
     * The task starts counting at printedCount and repeats trueCount times over pages; the
     * inherited des and speed values are read once, when the task is built.
     */
    IPrintTask generatePrintTask(final List<List<String>> excelDataSource, List<Integer> pages, int trueCount, int printedCount) {
        IPrintTask iPrintTask = new PrintTask();
        iPrintTask.setPrintedCount(printedCount);
        iPrintTask.setRepeatCount(trueCount);
        iPrintTask.setPages(pages);
        iPrintTask.setPrintDensity(des);
        iPrintTask.setPrintSpeed(speed);
        iPrintTask.setPaperSeparateType(getPaperSeparateType());
        iPrintTask.setPrintImageProvider(new IPrintImageProvider() {
            // Before drawing, the shared label _lb is refilled with this page's step and Excel
            // values, so the bitmap matches pageNumber; the result is also kept in mBitmap.
            @Override
            public Bitmap GenerateBitmap(int pageNumber) {
                fillStepData(pageNumber);
                fillExcelData(excelDataSource,pageNumber);
                mBitmap = createPrintBitmap(_lb);
                return mBitmap;
            }
        });
        iPrintTask.setPrintProgressChangedCallbackHandler(new IPrintProgressChangedCallbackHandler() {
            // Reports the count as 1-based and capped at the total: 4 printed of 5 reports 5, and
            // 5 of 5 still reports 5.
            @Override
            public void OnPrintProgressChangedCallback(IPrintTask task, int printedCount) {
                int currentPrintNumber = Math.min(++printedCount, task.getTotalPrintCount());
                updatePrintProgress(currentPrintNumber, task.getTotalPrintCount());
            }
        });

        iPrintTask.setPrintTaskStateChangedCallbackHandler(new IPrintTaskStateChangedCallbackHandler() {
            // Fault reports the converted status and then ends with printComplete(true). Canceled
            // and Completed end with printComplete(false) and report no status. Every other state
            // only reports its status.
            @Override
            public void OnPrintTaskStateChangedCallback(IPrintTask task, PrintTaskState newState) {
                switch (newState) {
                    case Fault:
                        PrintStatus status = new PrintStatusConverter().GetPrintStatus(task);
                        callback.onPrintStatusChanged(status);
                        printComplete(true);
                        break;
                    case Canceled:
                    case Completed:
                        printComplete(false);
                        break;
                    default:
                        PrintStatus printStatus = new PrintStatusConverter().GetPrintStatus(task);
                        callback.onPrintStatusChanged(printStatus);
                        break;
                }
            }

        });
        return iPrintTask;
    }

    /**
     * A true value also cancels the running SDK task at once.
     */
    @Override
    public void setStopPrintNextPage(boolean stopPrintNextPage) {
        super.setStopPrintNextPage(stopPrintNextPage);
        LogUtils.i("set stop:" + stopPrintNextPage);
        if (stopPrintNextPage)
            cancelPrintTask();
    }

    /**
     * The SDK task, when there is one, is cancelled before the shared cancel logic runs.
     */
    @Override
    public void cancelPrintTask() {
        if (_currentPrintTask != null) {
            _currentPrintTask.cancel();
        }
        super.cancelPrintTask();
    }

    /**
     * A new PrinterBase is made for every print, and its limits are set before print is called;
     * printOffset becomes the task's starting printed count. Any exception is logged and ends the
     * job through printComplete(true).
     */
    @Override
    protected void printExcute() {
        try {
            _lb = (Label) printObject;
            fastPrintApi = new PrinterBase(new CustomBluetoothDevice());
            fastPrintApi.setMaxBufferRowCount(getMaxBufferRowCount());
            fastPrintApi.setMaxRowDataWidth(getMaxRowDataWidth());
            _currentPrintTask = generatePrintTask(_lb.excelDataSource, dataPages, mCount, printOffset);
            fastPrintApi.print(_currentPrintTask);
        } catch (Exception e) {
            LogUtils.e(e);
            printComplete(true);
        }
    }

    /**
     * Left empty because page data reaches the printer through the SDK task started in
     * printExcute.
     */
    @Override
    protected void sendPrintData() {
    }

    /**
     * Subclasses supply the two limits that printExcute passes to PrinterBase before each print.
     */
    protected abstract int getMaxBufferRowCount();

    protected abstract int getMaxRowDataWidth();
}
