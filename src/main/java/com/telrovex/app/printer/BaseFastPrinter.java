/*
 * Runs a print job through the fast-print SDK. printExcute takes the current Label, builds a
 * PrinterBase over a CustomBluetoothDevice with buffer limits from the subclass, and hands it a
 * PrintTask carrying the pages, copies, density, speed and paper type. The task asks for each
 * page's image through a provider that fills step and Excel data into the shared label before
 * drawing it, and reports progress and state back through callbacks that finish the job with
 * printComplete. The running task is kept in _currentPrintTask so a stop or cancel can reach the
 * SDK before the parent's own cancel runs.
 */
package com.telrovex.app.printer;

import android.graphics.Bitmap;

import com.telrovex.app.view.stv.core.Label;
import com.telrovex.fastPrint.sdk.PaperSeparateType;
import com.telrovex.fastPrint.sdk.PrintTask;
import com.telrovex.fastPrint.sdk.PrintTaskState;
import com.telrovex.fastPrint.sdk.PrinterBase;
import com.telrovex.fastPrint.sdk.interfaces.IPrintImageProvider;
import com.telrovex.fastPrint.sdk.interfaces.IPrintProgressChangedCallbackHandler;
import com.telrovex.fastPrint.sdk.interfaces.IPrintTask;
import com.telrovex.fastPrint.sdk.interfaces.IPrintTaskStateChangedCallbackHandler;
import com.telrovex.sdk.CustomBluetoothDevice;
import com.telrovex.sdk.PrintStatusConverter;
import com.telrovex.sdk.bean.PrintStatus;
import com.telrovex.sdk.utils.LogUtils;

import java.util.List;

public abstract class BaseFastPrinter extends PrinterIndustryDefault {

    private static String TAG = "FastPrint";
    protected PrinterBase fastPrintApi;
    protected IPrintTask _currentPrintTask;

    /**
     * Maps the label's numeric PageType to the SDK separation type; for example 4 gives BlackMark,
     * and any value outside 1 to 4 falls back to Gap, the same as 1.
     */
    private PaperSeparateType getPaperSeparateType() {
        switch (_lb.printInfo.PageType) {
            case 1:
                return PaperSeparateType.Gap;
            case 2:
                return PaperSeparateType.Continuous;
            case 3:
                return PaperSeparateType.Hole;
            case 4:
                return PaperSeparateType.BlackMark;
            default:
                return PaperSeparateType.Gap;
        }
    }


    /**
     * Only builds the task and does not start it; pages, repeatCount and printedCount pass
     * straight through, while density, speed and paper type come from inherited fields and the
     * current _lb, so _lb must be set first.
     */
    IPrintTask generatePrintTask(List<List<String>> excelDataSource, List<Integer> pages, int repeatCount, int printedCount) {
        @SuppressWarnings("UnnecessaryLocalVariable")
        IPrintTask _task = new PrintTask();
        _task.setPrintedCount(printedCount);
        _task.setRepeatCount(repeatCount);
        _task.setPages(pages);

        _task.setPrintDensity(des);
        _task.setPrintSpeed(speed);
        _task.setPaperSeparateType(getPaperSeparateType());

        // The SDK asks for one page index at a time; each call overwrites the shared _lb with that
        // page's step and Excel values before rendering, so mBitmap holds only the most recent
        // page.
        _task.setPrintImageProvider(new IPrintImageProvider() {
            @Override
            public Bitmap GenerateBitmap(int page) {
                fillStepData(page);
                fillExcelData(excelDataSource, page);
                mBitmap = createPrintBitmap(_lb);//打印内容
                return mBitmap;
            }
        });

        _task.setPrintProgressChangedCallbackHandler(new IPrintProgressChangedCallbackHandler() {

            @Override
            public void OnPrintProgressChangedCallback(IPrintTask sender, int printedCount) {
                // Reports the printed count against the task's total count.
                updatePrintProgress(printedCount, sender.getTotalPrintCount());
            }

        });

        _task.setPrintTaskStateChangedCallbackHandler(new IPrintTaskStateChangedCallbackHandler() {

            @Override
            public void OnPrintTaskStateChangedCallback(IPrintTask sender, PrintTaskState state) {
                // A fault publishes the converted status first and then ends the job with true,
                // the same flag the exception path in printExcute uses.
                if (state == PrintTaskState.Fault) {
                    PrintStatusConverter converter = new PrintStatusConverter();
                    PrintStatus printStatus = converter.GetPrintStatus(sender);
                    callback.onPrintStatusChanged(printStatus);
                    printComplete(true);
                } else if (state == PrintTaskState.Completed || state == PrintTaskState.Canceled) {
                    printComplete(false);
                } else {
                    // Any other state is only forwarded as a status update while the job keeps
                    // going.
                    PrintStatusConverter converter = new PrintStatusConverter();
                    PrintStatus printStatus = converter.GetPrintStatus(sender);
                    callback.onPrintStatusChanged(printStatus);
                }
            }
        });

        return _task;
    }

    @Override
    public void setStopPrintNextPage(boolean stopPrintNextPage) {
        super.setStopPrintNextPage(stopPrintNextPage);
        LogUtils.i("set stop:" + stopPrintNextPage);
        // True also cancels the running SDK task; false only records the flag.
        if (stopPrintNextPage) {
            cancelPrintTask();
        }
    }

    @Override
    public void cancelPrintTask() {
        // Stays null until printExcute assigns it, in which case only the parent's cancel runs.
        if (_currentPrintTask != null) {
            _currentPrintTask.cancel();
        }
        super.cancelPrintTask();
    }

    @Override
    protected void printExcute() {
        try {
            _lb = (Label) printObject;
            // A new PrinterBase is made for every job, and its limits are set before the task is
            // handed over.
            fastPrintApi = new PrinterBase(new CustomBluetoothDevice());
            fastPrintApi.setMaxBufferRowCount(getMaxBufferRowCount());
            fastPrintApi.setMaxRowDataWidth(getMaxRowDataWidth());

            IPrintTask _task = generatePrintTask(_lb.excelDataSource, dataPages, mCount, printOffset);
            // Stored before print is called so a cancel arriving while print runs can reach this
            // task.
            _currentPrintTask = _task;
            fastPrintApi.print(_task);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("printHelper", "e:" + e);
            printComplete(true);
        }
    }

    /**
     * Subclasses supply the values passed to setMaxRowDataWidth and setMaxBufferRowCount.
     */
    protected abstract int getMaxRowDataWidth();

    protected abstract int getMaxBufferRowCount();
}
