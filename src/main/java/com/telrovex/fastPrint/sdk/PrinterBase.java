/*
 * Drives a PrintTask to a final state on the calling thread, using the IBluetoothDevice both to
 * send data and to receive printer events. print installs an EventHandler bound to the task,
 * starts listening, moves the task to Printing, sends the settings, then sends one label per loop
 * step, and always stops listening at the end. The print loop, task.cancel() on another thread and
 * device events all end the task through changeState. A finished task ignores later changes, so
 * whichever of them reaches an end state first decides the result.
 */
package com.telrovex.fastPrint.sdk;

import android.graphics.Bitmap;

import com.telrovex.fastPrint.sdk.cmd.PutyCallbackCmd;
import com.telrovex.fastPrint.sdk.cmd.PutyCmdDataPack;
import com.telrovex.fastPrint.sdk.interfaces.IBluetoothDevice;
import com.telrovex.fastPrint.sdk.interfaces.IBluetoothEventCallbackHandler;
import com.telrovex.fastPrint.sdk.interfaces.IPrintTask;
import com.telrovex.sdk.PrintUtils;
import com.telrovex.sdk.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.util.List;

/**
 * 打印一个任务：按页取图，转为 ESC/POS 数据经 IBluetoothDevice 发送。
 * Each label goes out as GS v 0 bands of at most maxBufferRowCount rows, each row at most
 * maxRowDataWidth bytes (wider images are cut on the right). After a label, gap, hole and black
 * mark paper feed to the next label (GS FF). Density and speed are set first with GS ( K 49 and
 * GS ( K 50. An error-status packet from the printer, or a lost link, stops the task with Fault.
 */
public class PrinterBase {

    private static final String TAG = "FastPrint";

    private final IBluetoothDevice device;
    private int maxBufferRowCount = 800;
    /**
     * Each byte carries 8 dots, so 48 bytes is 384 dots per row.
     */
    private int maxRowDataWidth = 48;

    public PrinterBase(IBluetoothDevice device) {
        this.device = device;
    }

    /**
     * 打印机一次能缓存的行数
     */
    public void setMaxBufferRowCount(int maxBufferRowCount) {
        this.maxBufferRowCount = Math.max(1, maxBufferRowCount);
    }

    /**
     * 打印头一行的最大字节数
     */
    public void setMaxRowDataWidth(int maxRowDataWidth) {
        this.maxRowDataWidth = Math.max(1, maxRowDataWidth);
    }

    /**
     * 在当前线程执行任务，结束时任务为 Completed、Canceled 或 Fault
     */
    public void print(IPrintTask printTask) {
        // Only the concrete class has the package-private changeState and onPagePrinted that this
        // method relies on.
        if (!(printTask instanceof PrintTask)) {
            throw new IllegalArgumentException("PrinterBase prints PrintTask instances only");
        }
        PrintTask task = (PrintTask) printTask;
        // The handler is installed before listening starts, so events that arrive once listening
        // begins already reach this task.
        device.SetCallbackHandler(new EventHandler(task));
        device.StartListen();
        try {
            task.changeState(PrintTaskState.Printing, null);
            // changeState ignores a task that has already finished, for example one canceled
            // before print, so the state is checked rather than assumed.
            if (task.getPrintTaskState() != PrintTaskState.Printing) {
                return;
            }
            byte[] settings = new byte[0];
            if (task.getPrintDensity() >= 0) {
                settings = PrintUtils.byteMerger(settings, new byte[]{0x1D, 0x28, 0x4B, 0x02, 0x00, 0x31, (byte) task.getPrintDensity()});
            }
            if (task.getPrintSpeed() >= 0) {
                settings = PrintUtils.byteMerger(settings, new byte[]{0x1D, 0x28, 0x4B, 0x02, 0x00, 0x32, (byte) task.getPrintSpeed()});
            }
            // Density and speed go out in one send; if that send fails, the task faults before any
            // label is sent.
            if (settings.length > 0 && !device.SendBytes(settings)) {
                task.changeState(PrintTaskState.Fault, PrinterError.Unknown);
                return;
            }
            List<Integer> pages = task.getPages();
            int total = task.getTotalPrintCount();
            // The loop starts at getPrintedCount, so a task can resume where an earlier run
            // stopped.
            for (int index = task.getPrintedCount(); index < total; index++) {
                if (task.getPrintTaskState() != PrintTaskState.Printing || !PrintUtils.canExcute()) {
                    break;
                }
                // Each page is printed repeatCount times in a row: pages [3, 7] with 2 copies give
                // pages 3, 3, 7, 7 for indices 0 to 3.
                int page = pages.get(index / task.getRepeatCount());
                Bitmap bitmap = task.getPrintImageProvider() == null ? null : task.getPrintImageProvider().GenerateBitmap(page);
                if (bitmap == null) {
                    task.changeState(PrintTaskState.Fault, PrinterError.Unknown);
                    break;
                }
                if (!device.SendBytes(labelData(bitmap, task.getPaperSeparateType()))) {
                    task.changeState(PrintTaskState.Fault, PrinterError.Unknown);
                    break;
                }
                // The state is checked again after the send, because a cancel or a printer error
                // can arrive while it runs; in that case no progress is reported for the label.
                if (task.getPrintTaskState() != PrintTaskState.Printing) {
                    break;
                }
                task.onPagePrinted(index);
            }
            // Still Printing here means either the loop ran out or the thread was told to stop;
            // canExcute tells the two apart.
            if (task.getPrintTaskState() == PrintTaskState.Printing) {
                if (PrintUtils.canExcute()) {
                    task.changeState(PrintTaskState.Completed, null);
                } else {
                    task.changeState(PrintTaskState.Canceled, null);
                }
            }
        } finally {
            device.StopListen();
        }
    }

    private byte[] labelData(Bitmap bitmap, PaperSeparateType separateType) {
        // The width is ceil(pixels / 8) capped at maxRowDataWidth: a 400-pixel image needs 50
        // bytes, is cut to 48, and loses its rightmost 16 pixels.
        int widthBytes = Math.min(maxRowDataWidth, (bitmap.getWidth() + 7) / 8);
        int height = bitmap.getHeight();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] row = new byte[widthBytes];
        // A height of 1000 with 800-row bands gives bands of 800 and 200 rows, each with its own
        // header.
        for (int top = 0; top < height; top += maxBufferRowCount) {
            int rows = Math.min(maxBufferRowCount, height - top);
            byte[] head = {0x1D, 0x76, 0x30, 0x00, (byte) widthBytes, (byte) (widthBytes >> 8), (byte) rows, (byte) (rows >> 8)};
            out.write(head, 0, head.length);
            for (int y = top; y < top + rows; y++) {
                PrintUtils.pixelToByteArray(bitmap.getWidth(), bitmap, y, row);
                out.write(row, 0, row.length);
            }
        }
        if (separateType != PaperSeparateType.Continuous) {
            out.write(0x1D);
            out.write(0x0C);
        }
        return out.toByteArray();
    }

    /**
     * 错误状态包（两字节，同 10 06 02 的应答）转为打印机错误，无错误位时为 null
     */
    static PrinterError toPrinterError(byte[] status) {
        // Only the first matching bit counts, in the order below: b0 = 0x06 gives GapUnDetected
        // even though 0x04 is also set. An empty or short payload reads as zero bytes, and a
        // status with none of the checked bits gives null.
        int b0 = status.length > 0 ? status[0] & 0xFF : 0;
        int b1 = status.length > 1 ? status[1] & 0xFF : 0;
        if ((b0 & 0x02) != 0) {
            return PrinterError.GapUnDetected;
        } else if ((b0 & 0x04) != 0) {
            return PrinterError.PaperRunOut;
        } else if ((b0 & 0x08) != 0) {
            return PrinterError.LidOpened;
        } else if ((b0 & 0x20) != 0) {
            return PrinterError.PrintHeadOverHeat;
        } else if ((b1 & 0x02) != 0) {
            return PrinterError.CutFailed;
        } else if ((b1 & 0x08) != 0 || (b1 & 0x40) != 0) {
            return PrinterError.BatteryLowLevel;
        } else if ((b1 & 0x10) != 0) {
            return PrinterError.PaperUnDetected;
        } else if ((b1 & 0x20) != 0) {
            return PrinterError.BatteryOverHigh;
        } else if ((b0 & 0xD0) != 0 || (b1 & 0x85) != 0) {
            return PrinterError.Unknown;
        }
        return null;
    }

    private static final class EventHandler implements IBluetoothEventCallbackHandler {
        private final PrintTask task;

        EventHandler(PrintTask task) {
            this.task = task;
        }

        @Override
        public void OnDataCallback(PutyCmdDataPack dataPack) {
            if (dataPack.CallbackCmd == PutyCallbackCmd.PrinterErrorStatus) {
                PrinterError error = toPrinterError(dataPack.getPayload());
                // null means no error bits were set, so printing goes on.
                if (error != null) {
                    LogUtils.d(TAG, "printer error: " + error);
                    task.changeState(PrintTaskState.Fault, error);
                }
            }
        }

        @Override
        public void OnConnected() {
        }

        @Override
        public void OnDisconnected() {
            // A disconnect after the task has finished is ignored by changeState.
            task.changeState(PrintTaskState.Fault, PrinterError.Unknown);
        }
    }
}
