/*
 * Sends a label to the printer through the fast-print SDK, one generated page bitmap at a time.
 * printExcute takes the label from printObject and creates a PrinterBase over a
 * CustomBluetoothDevice with buffer limits from the subclass. It then builds a task with
 * generatePrintTask and starts it. The task pulls each page through the image provider, which
 * fills step and spreadsheet data into the shared _lb and renders createPrintBitmap, so the label
 * changes page by page. Progress and state callbacks are relayed to updatePrintProgress, callback
 * and printComplete, and cancellation goes through _currentPrintTask.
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

public abstract class FastPrinterFamilyDefault extends BaseFamilyPrinter implements IDataProtocolSupport {
    private static String TAG = "FastPrint";
    protected PrinterBase fastPrintApi;
    protected IPrintTask _currentPrintTask;

    @Override
    protected void sendPrintData() {

    }

    /**
     * Maps PageType to the SDK paper type: 2 to continuous, 3 to hole and 4 to black mark. Type 1
     * and any other value fall back to gap paper.
     */
    private PaperSeparateType getPaperSeparateType() {
        switch (_lb.printInfo.PageType) {
            case 2:
                return PaperSeparateType.Continuous;
            case 3:
                return PaperSeparateType.Hole;
            case 4:
                return PaperSeparateType.BlackMark;
            case 1:
            default:
                return PaperSeparateType.Gap;
        }
    }

    IPrintTask generatePrintTask(final List<List<String>> excelDataSource, List<Integer> pages,
                                        int printCount, int printOffset) {
        IPrintTask task = new PrintTask();
        // printOffset is the number of copies already printed, so a resumed job starts its count
        // from there.
        task.setPrintedCount(printOffset);// 已打印份数
        task.setRepeatCount(printCount); // 设置重复打印次数
        task.setPages(pages); // 设置 打印页数索引
        task.setPrintDensity(des); //设置打印浓度
        task.setPrintSpeed(speed); // 设置打印速度

        // 设置 纸张类型
        task.setPaperSeparateType(getPaperSeparateType());

        // 设置当前需要 打印图片的提供者
        task.setPrintImageProvider(new IPrintImageProvider() {
            @Override
            public Bitmap GenerateBitmap(int pageIndex) {
                // Step and spreadsheet values for this page are written into _lb before rendering,
                // so each page gets its own content. The result is also kept in mBitmap.
                fillStepData(pageIndex);
                fillExcelData(excelDataSource, pageIndex); // 填充EXCEL数据
                mBitmap = createPrintBitmap(_lb);
                return mBitmap;
            }
        });
        // 打印进度
        task.setPrintProgressChangedCallbackHandler(new IPrintProgressChangedCallbackHandler() {
            @Override
            public void OnPrintProgressChangedCallback(IPrintTask printTask, int printedCount) {
                // The SDK count is zero-based and is clamped to the total; with a total of 5,
                // counts 4 and 5 both show 5 of 5.
                int currentPrintedCount = printedCount + 1; // 从0开始的
                currentPrintedCount = Math.min(currentPrintedCount, printTask.getTotalPrintCount()); // 不超过总份数
                // 更新打印进度
                FastPrinterFamilyDefault.this.updatePrintProgress(currentPrintedCount, printTask.getTotalPrintCount());
            }
        });

        // 任务状态改变后
        task.setPrintTaskStateChangedCallbackHandler(new IPrintTaskStateChangedCallbackHandler() {
            @Override
            public void OnPrintTaskStateChangedCallback(IPrintTask printTask, PrintTaskState printTaskState) {
                // Fault reports the converted status and ends the job as failed. Completed and
                // Canceled end it normally, and every other state only reports the status.
                if (printTaskState == PrintTaskState.Fault) { //异常状态
                    PrintStatusConverter status_processor = new PrintStatusConverter();
                    PrintStatus status = status_processor.GetPrintStatus(printTask);
                    callback.onPrintStatusChanged(status);
                    FastPrinterFamilyDefault.this.printComplete(true);
                } else if (printTaskState == PrintTaskState.Completed || printTaskState == PrintTaskState.Canceled) {
                    FastPrinterFamilyDefault.this.printComplete(false);
                } else {
                    PrintStatusConverter status_processor = new PrintStatusConverter();
                    PrintStatus status = status_processor.GetPrintStatus(printTask);
                    callback.onPrintStatusChanged(status);
                }
            }
        });

        return task;
    }

    @Override
    public void setStopPrintNextPage(boolean stopPrintNextPage) {
        super.setStopPrintNextPage(stopPrintNextPage);
        LogUtils.i("set stop:" + stopPrintNextPage);
        // Stopping the next page cancels the running SDK task at once, not only after the current
        // page.
        if (stopPrintNextPage) {
            cancelPrintTask();
        }
    }

    @Override
    public void cancelPrintTask() {
        // No task exists before printExcute has run, so only the superclass cancellation applies
        // then.
        if (_currentPrintTask != null) {
            _currentPrintTask.cancel();
        }
        super.cancelPrintTask();
    }

    @Override
    protected void printExcute() {
        try {
            this._lb = (Label) this.printObject;// 标签参数
            // A new SDK printer and task are created on each run, and _currentPrintTask keeps the
            // task for later cancellation.
            fastPrintApi = new PrinterBase(new CustomBluetoothDevice());
            fastPrintApi.setMaxBufferRowCount(getMaxBufferRowCount());
            fastPrintApi.setMaxRowDataWidth(getMaxRowDataWidth());

            _currentPrintTask = generatePrintTask(_lb.excelDataSource, dataPages, mCount, printOffset);
            fastPrintApi.print(_currentPrintTask);

        } catch (Exception ex) {
            LogUtils.e(ex);
            // Any setup or start failure is logged and reported as a failed completion.
            printComplete(true);
        }
    }

    /**
     * Subclass limits passed to the SDK printer before each job.
     */
    protected abstract int getMaxBufferRowCount();

    protected abstract int getMaxRowDataWidth();
}
