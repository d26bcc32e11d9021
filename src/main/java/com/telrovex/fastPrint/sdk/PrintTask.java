/*
 * Holds one print job's settings and live progress for PrinterBase. Callers configure it through
 * IPrintTask, PrinterBase reads the settings, and the job then moves forward through the
 * package-private onPagePrinted and changeState. State, error and printed count are volatile
 * because cancel() and printer events arrive on other threads while the print loop runs. State
 * changes are serialised by a lock on the task, and both callback handlers run on whichever thread
 * caused the change.
 */
package com.telrovex.fastPrint.sdk;

import com.telrovex.fastPrint.sdk.interfaces.IPrintImageProvider;
import com.telrovex.fastPrint.sdk.interfaces.IPrintProgressChangedCallbackHandler;
import com.telrovex.fastPrint.sdk.interfaces.IPrintTask;
import com.telrovex.fastPrint.sdk.interfaces.IPrintTaskStateChangedCallbackHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 打印任务：参数、进度与状态。状态只能从 Ready/Printing 变为结束状态一次。
 */
public class PrintTask implements IPrintTask {

    private List<Integer> pages = new ArrayList<>();
    private int repeatCount = 1;
    /**
     * This is also the resume point, because PrinterBase starts its loop at this index.
     */
    private volatile int printedCount;
    /**
     * -1 means unset; PrinterBase sends density and speed only when they are zero or more.
     */
    private int printDensity = -1;
    private int printSpeed = -1;
    private PaperSeparateType paperSeparateType = PaperSeparateType.Gap;
    private IPrintImageProvider printImageProvider;
    private IPrintProgressChangedCallbackHandler progressHandler;
    private IPrintTaskStateChangedCallbackHandler stateHandler;
    private volatile PrintTaskState state = PrintTaskState.Ready;
    /**
     * Set only on a move to Fault; it stays null for Completed and Canceled.
     */
    private volatile PrinterError error;

    @Override
    public void setPages(List<Integer> pages) {
        // A non-null list is kept by reference, so later edits by the caller change what is
        // printed.
        this.pages = pages == null ? new ArrayList<>() : pages;
    }

    public List<Integer> getPages() {
        return pages;
    }

    @Override
    public void setRepeatCount(int repeatCount) {
        // Clamped to at least 1, which also keeps PrinterBase's index / repeatCount division safe.
        this.repeatCount = Math.max(1, repeatCount);
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    @Override
    public void setPrintedCount(int printedCount) {
        this.printedCount = Math.max(0, printedCount);
    }

    @Override
    public int getPrintedCount() {
        return printedCount;
    }

    @Override
    public int getTotalPrintCount() {
        // For example, 3 pages with repeatCount 2 give 6 labels.
        return pages.size() * repeatCount;
    }

    @Override
    public void setPrintDensity(int density) {
        this.printDensity = density;
    }

    public int getPrintDensity() {
        return printDensity;
    }

    @Override
    public void setPrintSpeed(int speed) {
        this.printSpeed = speed;
    }

    public int getPrintSpeed() {
        return printSpeed;
    }

    @Override
    public void setPaperSeparateType(PaperSeparateType type) {
        this.paperSeparateType = type == null ? PaperSeparateType.Gap : type;
    }

    public PaperSeparateType getPaperSeparateType() {
        return paperSeparateType;
    }

    @Override
    public void setPrintImageProvider(IPrintImageProvider provider) {
        this.printImageProvider = provider;
    }

    public IPrintImageProvider getPrintImageProvider() {
        return printImageProvider;
    }

    @Override
    public void setPrintProgressChangedCallbackHandler(IPrintProgressChangedCallbackHandler handler) {
        this.progressHandler = handler;
    }

    @Override
    public void setPrintTaskStateChangedCallbackHandler(IPrintTaskStateChangedCallbackHandler handler) {
        this.stateHandler = handler;
    }

    @Override
    public PrintTaskState getPrintTaskState() {
        return state;
    }

    @Override
    public PrinterError getError() {
        return error;
    }

    @Override
    public void cancel() {
        changeState(PrintTaskState.Canceled, null);
    }

    public boolean isFinished() {
        PrintTaskState s = state;
        return s == PrintTaskState.Completed || s == PrintTaskState.Canceled || s == PrintTaskState.Fault;
    }

    /**
     * 一张发送完成
     *
     * @param index 这一张在任务中的序号，从0开始
     */
    void onPagePrinted(int index) {
        // When index 4 is done, printedCount becomes 5, which is the index a resumed print starts
        // from.
        printedCount = index + 1;
        IPrintProgressChangedCallbackHandler handler = progressHandler;
        if (handler != null) {
            handler.OnPrintProgressChangedCallback(this, index);
        }
    }

    /**
     * A finished task keeps its state; changes after that are ignored.
     */
    void changeState(PrintTaskState newState, PrinterError newError) {
        synchronized (this) {
            // A repeat of the current state also returns early, so handlers never see the same
            // state twice in a row.
            if (isFinished() || state == newState) {
                return;
            }
            if (newState == PrintTaskState.Fault) {
                error = newError == null ? PrinterError.Unknown : newError;
            }
            state = newState;
        }
        // The handler is called outside the lock, so a slow handler does not hold up other threads
        // trying to change the state.
        IPrintTaskStateChangedCallbackHandler handler = stateHandler;
        if (handler != null) {
            handler.OnPrintTaskStateChangedCallback(this, newState);
        }
    }
}
