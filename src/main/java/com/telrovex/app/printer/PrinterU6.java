/*
 * Drives a thermal printer over a byte link. Replies arrive through onReceivedData, are split into
 * frames and routed by doResult into volatile fields that the sending thread reads after each
 * request returns. printBitmap runs on a PrintThread and works in order: it checks status and
 * enable state, sets density and paper type, renders each bitmap to a page canvas, binarizes it
 * and packs it into compressed 0x29 band frames. For each copy it then waits for enable state 0,
 * queries credit, streams the bytes under that credit and ends with 0x2A. Two lock objects hand
 * credit and enable state from the receive path to the print thread. otaUpdate streams firmware in
 * acknowledged 0x2B, 0x2C and 0x2D frames.
 */
package com.telrovex.app.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.telrovex.app.uitls.FileIoCompat;
import com.telrovex.app.uitls.MainThreadExecutor;
import com.telrovex.fastPrint.sdk.interfaces.ITimeShutdownSupport;
import com.telrovex.sdk.dataparse.u6.OtaUpdateCallback;
import com.telrovex.sdk.dataparse.u6.PrintStatusListener;
import com.telrovex.sdk.dataparse.u6.Rle;
import com.telrovex.sdk.dataparse.u6.U6PrintCmd;
import com.telrovex.sdk.dataparse.u6.U6PrintProtocol;
import com.telrovex.sdk.utils.BytesUtils;
import com.telrovex.sdk.utils.LogUtils;
import com.telrovex.sdk.utils.PrintThread;
import com.ykintelligent.imageproc.YKImageProc;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Replies are stored by doResult and read by the print or update thread, so every field shared
 * between them is volatile, and the two waits use the lock objects declared below.
 */
public class PrinterU6 extends BaseA4PrinterImpl implements ITimeShutdownSupport {
    private final String TAG = "PrinterU6";

    // 标准A4纸打印最大宽度、支持纹打印和黑标打印的最大高度
    private final int printMaxWidth = 1664;
    /**
     * At 8 dots per mm, the width cap of 1664 is 208 mm. This cap of 2120 is 265 mm and applies to
     * paper type 3. The next one, 2320 or 290 mm, applies to type 2, and other paper types have no
     * height cap.
     */
    private final int tattooPrintMaxHeight = 2120;
    private final int blackMarkPrintMaxHeight = 2320;

    /**
     * Packet size and packet count last granted by the printer. sendPrintData copies them only
     * when creditRefreshed is set, which happens only after updateCacheSize has overwritten them,
     * so these starting values never reach a send.
     */
    private volatile int btMtu = 1024;
    private volatile int btCredit = 5;

    /**
     * Static, so every PrinterU6 instance shares this lock and printerStatusUpdateLock, while the
     * flags they guard belong to each instance. creditRefreshed is set under this lock by
     * updateCacheSize and cleared by sendPrintData when it takes the new credit.
     */
    private static final Object creditUpdateLock = new Object();
    private volatile boolean creditRefreshed = false; // 是否收到新的下发数据额度
    private static final Object printerStatusUpdateLock = new Object();
    /**
     * Set only by a 0x2F reply holding exactly four bytes; a 0x36 push updates credit without
     * touching it.
     */
    private volatile boolean queryCacheSizeSuccess = false;
    /**
     * Raw 0x12 status byte; printBitmap sets it to -1 before querying so a missing reply can be
     * told apart from status 0.
     */
    private volatile byte printStatus = 0;
    /**
     * Ack fields: -1 means no reply stored, a reply stores its first byte as 0 to 255, and 0 means
     * success. Each sender resets its field to -1 just before its request and reads it when the
     * send call returns.
     */
    private volatile int send0x2AAck = -1;
    private volatile int send0x2BAck = -1;
    private volatile int send0x2CAck = -1;
    private volatile int send0x2DAck = -1;
    private volatile int send0x1AAck = -1;
    private volatile int send0x23Ack = -1;
    private volatile int send0x26Ack = -1;

    /**
     * Cleared after onError or onCompleted, so each listener gets at most one final callback;
     * progress callbacks leave it in place.
     */
    private volatile PrintStatusListener printStatusListener;
    /**
     * Last 0x52 value; printBitmap sets -1 before querying, and the copy loop waits under
     * printerStatusUpdateLock until it becomes 0.
     */
    private volatile int printEnableStatus;

    public PrinterU6() {
    }

    /**
     * Turns an ack code into a message: -1 means no reply was stored, 0 to 7 index
     * returneSettingStatusMsg, and 8 or more are shown in hex, so 9 gives 0x09.
     */
    private String parseReturnSettingStatus(int settingFailCode) {
        if (settingFailCode == -1) {
            return "未收到设置状态返回";
        } else if (settingFailCode < returneSettingStatusMsg.length) {
            return returneSettingStatusMsg[settingFailCode];
        } else {
            return String.format("未识别返回设置状态码:0x%02X", settingFailCode);
        }
    }

    /**
     * Must be set again before the next job if an earlier one ended, because a final callback
     * clears it.
     */
    public void setPrintCallback(PrintStatusListener callback) {
        this.printStatusListener = callback;
    }

    // 接收数据
    @Override
    public void onReceivedData(byte[] data) {
        // One call may carry several frames; each is handled in order, and doResult stores its
        // field before dataSendUtil is told that a frame with that command id arrived, so whatever
        // that notice triggers runs after the update.
        List<U6PrintProtocol.Result> results = U6PrintProtocol.parseFrames(data);
        LogUtils.i(TAG, "解析出" + results.size() + "帧数据");

        for (U6PrintProtocol.Result result : results) {
            doResult(result);
            dataSendUtil.notifyDataReceivedByCmdId(result.command);
        }

    }

    // 以位图结束指令（0x2A）作为取消指令
    @Override
    public void sendCancelPrintCmd() {
        LogUtils.i(TAG, "发送取消指令->位图结束（0x2A）");
        // Sent without waiting on a command id; any 0x2A reply that comes back still lands in
        // send0x2AAck.
        sendBytesData(U6PrintCmd.sendBitmapCompletedCmd());
    }

    /**
     * Every case except 0x04, 0x17, 0x36 and 0x2F reads data[0], so those replies must carry at
     * least one byte.
     */
    private void doResult(U6PrintProtocol.Result result) {
        LogUtils.d(TAG, "帧数据: command = " + BytesUtils.bytes2HexString(new byte[]{result.command}) +
                " data = " + BytesUtils.bytes2HexString(result.data));
        switch (result.command) {
            case 0x04: {
                // Decodes the reply bytes with the platform default charset.
                firmwareVersion = new String(result.data);
                LogUtils.i(TAG, "查询到固件版本号：firmwareVersion = " + firmwareVersion);

                if (onFirmwareVersionReadyListener != null) {
                    onFirmwareVersionReadyListener.onVersionReady(firmwareVersion);
                }
                break;
            }
            case 0x12: {
                // Bit 0x20, printing, is checked first and overrides all others. Among the error
                // bits the lowest wins, so 0x03 is reported as out of paper, not overheating.
                printStatus = result.data[0];

                if (printStatus == 0x00) {
                    LogUtils.i(TAG, "打印机状态正常");
                } else {
                    String errorMsg;
                    if ((printStatus & 0x20) == 0x20) {
                        errorMsg = "打印机正在打印";
                        LogUtils.i(TAG, errorMsg);
                    } else {
                        if ((printStatus & 0x01) == 0x01) {
                            errorMsg = "打印机缺纸";
                        } else if ((printStatus & 0x02) == 0x02) {
                            errorMsg = "打印机过热";
                        } else if ((printStatus & 0x04) == 0x04) {
                            errorMsg = "打印机电量过低";
                        } else if ((printStatus & 0x08) == 0x08) {
                            errorMsg = "打印机开盖";
                        } else if ((printStatus & 0x10) == 0x10) {
                            errorMsg = "打印机卡纸";
                        } else {
                            errorMsg = "打印未知异常";
                        }
                        LogUtils.i(TAG, errorMsg);
                        // Error bits are reported from here, so printBitmap itself only reports a
                        // timeout or the busy bit.
                        setPrintErrorCallback(printStatus, errorMsg);
                        stopPrintTask();
                    }
                }
                break;
            }
            case 0x17: {
                // Unsigned big-endian 16-bit value from the first two bytes, then capped at 255;
                // for example 01 2C reads as 300 and is stored as 255.
                autoOffTime = ByteBuffer.wrap(result.data).order(ByteOrder.BIG_ENDIAN).getShort() & 0xFFFF;
                autoOffTime = Math.min(autoOffTime, 255);
                LogUtils.i(TAG, "查询到待机时间：autoOffTime = " + autoOffTime);
                break;
            }
            case 0x15:
                // Reply to setAutoOffTime; the result is only logged.
                if (result.data[0] == 0x00) {
                    LogUtils.i(TAG, "打印机关机时间设置成功");
                } else {
                    LogUtils.i(TAG, "打印机关机时间设置失败");
                }
                break;
            case 0x36: {
                // A 0x36 push updates credit but leaves queryCacheSizeSuccess alone, so only a
                // 0x2F reply satisfies the check in printBitmap.
                updateCacheSize(result);
                break;
            }
            case 0x2F: {
                queryCacheSizeSuccess = updateCacheSize(result);
                break;
            }
            case 0x2A: {
                // Masked to 0 to 255, so -1 can only mean no reply; the other ack cases below
                // follow the same rule.
                send0x2AAck = result.data[0] & 0xFF;
                LogUtils.i(TAG, "发送 0x2A 位图结束指令回复：send0x2AAck = " + send0x2AAck + "AckMeg = " +
                        parseReturnSettingStatus(send0x2AAck));
                break;
            }
            case 0x2B: {
                send0x2BAck = result.data[0] & 0xFF;
                LogUtils.i(TAG, "发送 0x2B 升级起始数据回复：send0x2BAck = " + send0x2BAck +
                        " AckMeg = " + parseReturnSettingStatus(send0x2BAck));
                break;
            }
            case 0x2C: {
                send0x2CAck = result.data[0] & 0xFF;
                LogUtils.i(TAG, "发送 0x2C 升级帧数据回复：send0x2CAck = " + send0x2CAck +
                        " AckMeg = " + parseReturnSettingStatus(send0x2CAck));
                break;
            }
            case 0x2D: {
                send0x2DAck = result.data[0] & 0xFF;
                LogUtils.i(TAG, "发送 0x2D 升级结束数据回复：send0x2DAck = " + send0x2DAck +
                        " AckMeg = " + parseReturnSettingStatus(send0x2DAck));
                break;
            }
            case 0x1A: {
                send0x1AAck = result.data[0] & 0xFF;
                LogUtils.i(TAG, "设置浓度 0x1A 结果返回：send0x1AAck = " + send0x1AAck +
                        " AckMeg = " + parseReturnSettingStatus(send0x1AAck));
                break;
            }
            case 0x26: {
                send0x26Ack = result.data[0] & 0xFF;
                LogUtils.i(TAG, "发送 0x26 走纸距离结果返回 send0x26Ack = " + send0x26Ack +
                        " AckMeg = " + parseReturnSettingStatus(send0x26Ack));
                break;
            }
            case 0x23: {
                send0x23Ack = result.data[0] & 0xFF;
                LogUtils.i(TAG, "设置纸张类型 0x23 结果返回：send0x23Ack = " + send0x23Ack +
                        " AckMeg = " + parseReturnSettingStatus(send0x23Ack));
                break;
            }
            case 0x14:
                battery = result.data[0] & 0xFF;
                LogUtils.i(TAG, "查询到电量：battery = " + battery);
                break;
            case 0x52: {
                // Status is written and the waiter woken under the lock the copy loop waits on, so
                // the wake cannot fall between its check and its wait. Only state 0 wakes it;
                // other values are stored and the loop keeps waiting.
                synchronized (printerStatusUpdateLock) {
                    printEnableStatus = result.data[0] & 0xFF;
                    LogUtils.i(TAG, "打印机使能状态查询/推送返回：printEnableStatus = " + printEnableStatus);
                    if (printEnableStatus == 0) {
                        printerStatusUpdateLock.notify();
                    }
                }
                break;
            }
            case 0x29:
                // Error pushed while print data is being sent; it is only logged, so the job goes
                // on until a later wait or ack fails.
                LogUtils.i(TAG, "发送打印数据时，错误推送：errorMsg = " + parseReturnSettingStatus(result.data[0] & 0xFF));
                break;
            default:
                LogUtils.d(TAG, "未处理帧数据: command = " + BytesUtils.bytes2HexString(new byte[]{result.command}) +
                        "data = " + BytesUtils.bytes2HexString(result.data));
        }
    }

    // 解析 4 字节额度数据：前 2 字节为包长，后 2 字节为可发包数
    private boolean updateCacheSize(U6PrintProtocol.Result result) {
        // Any length other than four is ignored and returns false. Example: 02 00 00 05 gives
        // packet size 512 and 5 packets, 2560 bytes in all.
        if (result.data.length == 4) {
            int newMtu = ByteBuffer.wrap(result.data, 0, 2).order(ByteOrder.BIG_ENDIAN).getShort() & 0xFFFF;
            int newCredit = ByteBuffer.wrap(result.data, 2, 2).order(ByteOrder.BIG_ENDIAN).getShort() & 0xFFFF;

            LogUtils.i(TAG, "收到新下发数据额度：newMtu = " + newMtu + " newCredit = " + newCredit +
                    " cacheSize = " + newMtu * newCredit);
            synchronized (creditUpdateLock) {
                // All three fields change under the lock before notify, so sendPrintData never
                // sees the flag set with old values.
                btMtu = newMtu;
                btCredit = newCredit;
                creditRefreshed = true;
                creditUpdateLock.notify(); // 通知数据发送流程可以继续
            }
            LogUtils.i(TAG, "发送下发数据额度更新通知");
            return true;
        }
        return false;
    }

    // 通用接口实现

    @Override
    public void queryFirmwareVersion() {
        // Cleared first so a missing reply leaves it empty rather than showing an older version;
        // id 4 is the 0x04 reply that doResult stores.
        firmwareVersion = "";
        sendBytesDataByCmdId((byte) 4, U6PrintCmd.getVersion(), 1500);
    }

    @Override
    public void getBatteryInfo() {
        // -1 marks no reply; id 20 is the 0x14 reply.
        battery = -1;
        sendBytesDataByCmdId((byte) 20, U6PrintCmd.getBatteryLevel(), 1500);
    }

    @Override
    public float getBatteryLevel() {
        return (float) battery;
    }


    // 查询待机关机时间
    @Override
    public void queryAutoOffTime() {
        // Stays -1 until a 0x17 reply arrives; id 23 is 0x17.
        autoOffTime = -1;
        sendBytesDataByCmdId((byte) 23, U6PrintCmd.getShutdownTime(), 1500);
    }

    // 设置待机关机时间
    @Override
    public void setAutoOffTime(int time) {
        // Sent without an ack wait; the 0x15 reply is only logged.
        sendBytesData(U6PrintCmd.setShutdownTime(time));
    }

    /**
     * Left empty; printBitmap queries the cache with 0x2F before each copy instead.
     */
    @Override
    protected void queryDeviceCache() {
    }

    // OTA升级
    public void otaUpdate(String filePath, OtaUpdateCallback callback) {
        // Runs on the calling thread; only the callbacks are posted through mainExecutor.
        try {
            byte[] binData = FileIoCompat.readAllBytes(filePath);
            int binSize = binData.length;
            int offset = 0;
            int frameSize = 256; // 每帧数据大小

            // 计算校验和
            int checksum = 0;
            // Sum of every byte taken as unsigned, kept in an int that wraps past its maximum.
            for (byte b : binData) {
                checksum += (b & 0xFF);
            }

            // 发送升级起始包
            byte[] startData = new byte[8];
            // The start payload is the checksum, then the file size, each four bytes low byte
            // first; a 1000-byte file gives size bytes E8 03 00 00.
            startData[0] = (byte) (checksum & 0xFF);
            startData[1] = (byte) ((checksum >> 8) & 0xFF);
            startData[2] = (byte) ((checksum >> 16) & 0xFF);
            startData[3] = (byte) ((checksum >> 24) & 0xFF);
            startData[4] = (byte) (binSize & 0xFF);
            startData[5] = (byte) ((binSize >> 8) & 0xFF);
            startData[6] = (byte) ((binSize >> 16) & 0xFF);
            startData[7] = (byte) ((binSize >> 24) & 0xFF);

            byte[] startFrame = U6PrintProtocol.buildFrame((byte) 43, startData);
            send0x2BAck = -1;
            LogUtils.i(TAG, "发送 0x2B 升级起始数据");
            sendBytesDataByCmdId((byte) 43, startFrame, 2000);
            // The ack is read as soon as the send call returns; if no 0x2B reply has been stored
            // by then it is still -1 and the update stops. The error lambda reads the field when
            // it runs, not when it is posted.
            if (send0x2BAck != 0) {
                mainExecutor.execute(() -> callback.onError(send0x2BAck, "固件起始包校验失败"));
                return;
            }

            // 发送升级帧数据包
            byte[] frameData = new byte[frameSize];
            // Example: 1000 bytes give 3 full 256-byte frames and a 232-byte last frame, with
            // progress 25, 51, 76, then 100. An empty file sends no data frames and goes straight
            // to the end frame.
            int frameCount = binSize / frameSize;
            int remainder = binSize % frameSize;
            for (int i = 0; i < frameCount; i++) {
                System.arraycopy(binData, offset, frameData, 0, frameSize);
                byte[] frame = U6PrintProtocol.buildFrame((byte) 44, frameData);
                send0x2CAck = -1;
                LogUtils.i(TAG, "发送 0x2C 升级帧数据");
                sendBytesDataByCmdId((byte) 44, frame, 5000);
                if (send0x2CAck != 0) {
                    mainExecutor.execute(() -> callback.onError(send0x2CAck, "固件升级帧数据校验失败"));
                    return;
                }
                offset += frameSize;
                // Long math keeps 100 times offset from overflowing int on large files.
                final int progress = (int) (100L * offset / binSize);
                mainExecutor.execute(() -> callback.onProgress(progress));
            }
            // When the size is a multiple of 256 this block is skipped, and the last loop step has
            // already reported 100.
            if (remainder > 0) {
                byte[] lastFrame = new byte[remainder];
                System.arraycopy(binData, offset, lastFrame, 0, remainder);
                byte[] frame = U6PrintProtocol.buildFrame((byte) 44, lastFrame);
                send0x2CAck = -1;
                LogUtils.i(TAG, "发送 0x2C 升级帧数据");
                sendBytesDataByCmdId((byte) 44, frame, 5000);
                if (send0x2CAck != 0) {
                    mainExecutor.execute(() -> callback.onError(send0x2CAck, "固件升级帧数据校验失败"));
                    return;
                }
                mainExecutor.execute(() -> callback.onProgress(100));
            }

            // 发送升级结束数据
            byte[] stopFrame = U6PrintProtocol.buildFrame((byte) 45, null);
            send0x2DAck = -1;
            LogUtils.i(TAG, "发送 0x2D 升级结束数据");
            sendBytesDataByCmdId((byte) 45, stopFrame, 2000);
            if (send0x2DAck != 0) {
                mainExecutor.execute(() -> callback.onError(send0x2DAck, "固件升级结束数据校验失败"));
                return;
            }

            mainExecutor.execute(() -> callback.onCompleted());

        } catch (IOException e) {
            // Only a file read failure reaches here, reported with code -1.
            mainExecutor.execute(() -> callback.onError(-1, "读取 bin 文件失败：" + e.getMessage()));
        }
    }

    /**
     * Every listener and OTA callback is posted through this executor rather than called from the
     * print or receive thread.
     */
    private final Executor mainExecutor = new MainThreadExecutor();

    /**
     * Returns at once; the job runs on a new PrintThread with no offsets, fileType false and page
     * mode off, so all-white bands are still sent.
     */
    public void print(
            Context context, List<Bitmap> bitmaps,
            int pageWidthMM, int pageHeightMM, int copies, int paperType, int printMode,
            int densityMode, int pageGapMM, int printDirection
    ) {
        _context = context;
        stopPrintNextPage = false;

        printThread = new PrintThread(() -> printBitmap(
                bitmaps, pageWidthMM, pageHeightMM, copies, paperType, printMode, densityMode, printDirection,
                pageGapMM, 0, 0, false, false
        ));
        printThread.start();
    }

    private void printBitmap(
            List<Bitmap> bitmaps,
            int pageWidthMM, int pageHeightMM, int copies, int paperType, int printMode, int densityMode,
            int printDirection, int pageGapMM, int offsetX, int offsetY, boolean fileType, boolean pageMode
    ) {
        stopPrintNextPage = false;

        // Setting -1 first separates no reply from status 0. Any other non-zero status ends the
        // job here without a second report, since doResult has already reported error bits.
        printStatus = -1;
        LogUtils.i(TAG, "查询打印机状态");
        sendBytesDataByCmdId((byte) 18, U6PrintCmd.getPrinterStatus(), 2000);
        if (printStatus != 0x00) {
            if (printStatus == -1) {
                setPrintErrorCallback(printStatus, "打印状态查询超时");
            } else if ((printStatus & 0x20) == 0x20) {
                setPrintErrorCallback(printStatus, "打印中，请稍后再试");
            }
            return;
        }
        if (isCancelPrinted()) return;

        // Only enable state 0 lets the job start; -1 after the call means no 0x52 reply was
        // stored.
        printEnableStatus = -1;
        LogUtils.i(TAG, "查询打印机打印使能状态");
        sendBytesDataByCmdId((byte) 82, U6PrintCmd.getPrintStatus(), 2000);
        if (printEnableStatus != 0x00) {
            setPrintErrorCallback(printEnableStatus, "打印机打印使能状态异常");
            return;
        }
        if (isCancelPrinted()) return;

        // 按纸张类型、打印模式和浓度档位换算打印机浓度值
        int density = 5;
        if (paperType == 3) {
            switch (densityMode) {
                case 0: density = 4; break;
                case 1: density = 5; break;
                case 2: density = 7; break;
                default: density = 6; break;
            }
        } else {
            if (printMode == 1) {
                switch (densityMode) {
                    case 0: density = 3; break;
                    case 1: density = 6; break;
                    case 2: density = 7; break;
                    default: density = 6; break;
                }
            } else {
                switch (densityMode) {
                    case 0: density = 2; break;
                    case 1: density = 5; break;
                    default: density = 6; break;
                }
            }
        }

        // Each setting is sent and its ack checked in turn; a non-zero ack ends the job before any
        // image is sent.
        send0x1AAck = -1;
        LogUtils.i(TAG, "设置浓度 density = " + density);
        sendBytesDataByCmdId((byte) 26, U6PrintCmd.setPrintDensity(density), 2000);
        if (send0x1AAck != 0x00) {
            setPrintErrorCallback(send0x1AAck, "浓度设置失败");
            return;
        }
        if (isCancelPrinted()) return;

        send0x23Ack = -1;
        LogUtils.i(TAG, "设置纸张类型 paperType = " + paperType);
        sendBytesDataByCmdId((byte) 35, U6PrintCmd.setPaperType(paperType), 2000);
        if (send0x23Ack != 0x00) {
            setPrintErrorCallback(send0x23Ack, "纸张类型设置失败");
            return;
        }

        // Reused for every bitmap and cleared once its bytes are copied out.
        ArrayList<Byte> byteArray = new ArrayList<>();
        for (int i = 0, totalPages = bitmaps.size(); i < totalPages; i++) {
            if (isCancelPrinted()) return;
            Bitmap bitmap = bitmaps.get(i);

            // 按纸张尺寸生成输出位图，1mm = 8点
            int outputW = Math.min(pageWidthMM * 8, printMaxWidth);
            int outputH;
            switch (paperType) {
                case 2:
                    outputH = Math.min(pageHeightMM * 8, blackMarkPrintMaxHeight);
                    break;
                case 3:
                    outputH = Math.min(pageHeightMM * 8, tattooPrintMaxHeight);
                    break;
                default:
                    outputH = pageHeightMM * 8;
            }
            Bitmap outputBitmap = Bitmap.createBitmap(outputW, outputH, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(outputBitmap);
            canvas.drawColor(Color.WHITE); // 清空背景

            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
            // 图片尺寸与纸张一致
            if (pageWidthMM * 8 == bitmap.getWidth() && pageHeightMM * 8 == bitmap.getHeight()) {
                // Offsets are negative only when the image is larger than the output, which
                // centers it and crops both sides; otherwise it sits at the top-left. The same
                // rule holds in the branches below.
                canvas.drawBitmap(bitmap,
                        bitmap.getWidth() > outputW ? (outputW - bitmap.getWidth()) / 2 : 0,
                        bitmap.getHeight() > outputH ? (outputH - bitmap.getHeight()) / 2 : 0,
                        paint);
            } else if (pageWidthMM * 8 >= bitmap.getWidth() && pageHeightMM * 8 >= bitmap.getHeight()) {
                if (pageWidthMM * 8 > bitmap.getWidth() && pageHeightMM * 8 > bitmap.getHeight()) {
                    // 高宽都小于目标纸大小，等比例放大
                    Matrix matrix = new Matrix();
                    // Example: a 400 x 300 image on an 800 x 400 dot page gives min(2.0, 1.33) =
                    // 1.33 and is drawn 533 x 400 at the left edge, since it does not exceed the
                    // output.
                    float scaleRatio = Math.min(1.0f * pageWidthMM * 8 / bitmap.getWidth(), 1.0f * pageHeightMM * 8 / bitmap.getHeight());
                    matrix.setScale(scaleRatio, scaleRatio);

                    // 高宽相对居中
                    int scaledWidth = (int) (bitmap.getWidth() * scaleRatio);
                    int scaledHeight = (int) (bitmap.getHeight() * scaleRatio);
                    matrix.postTranslate(scaledWidth > outputW ? (outputW - scaledWidth) / 2 : 0,
                            scaledHeight > outputH ? (outputH - scaledHeight) / 2 : 0);
                    canvas.drawBitmap(bitmap, matrix, paint);
                } else {
                    // 一边与纸张等长，直接绘制
                    canvas.drawBitmap(bitmap,
                            bitmap.getWidth() > outputW ? (outputW - bitmap.getWidth()) / 2 : 0,
                            bitmap.getHeight() > outputH ? (outputH - bitmap.getHeight()) / 2 : 0,
                            paint);
                }
            } else {
                // 超出纸张大小，等比例缩小
                Matrix matrix = new Matrix();
                // Same fit for an image larger than the page on at least one side; for example,
                // 1600 x 800 on 800 x 400 gives 0.5. If the output was capped below the page, the
                // scaled image can exceed it and is then centered and cropped.
                float scaleRatio = Math.min(1.0f * pageWidthMM * 8 / bitmap.getWidth(), 1.0f * pageHeightMM * 8 / bitmap.getHeight());
                matrix.setScale(scaleRatio, scaleRatio);

                // 高宽相对居中
                int scaledWidth = (int) (bitmap.getWidth() * scaleRatio);
                int scaledHeight = (int) (bitmap.getHeight() * scaleRatio);
                matrix.postTranslate(scaledWidth > outputW ? (outputW - scaledWidth) / 2 : 0,
                        scaledHeight > outputH ? (outputH - scaledHeight) / 2 : 0);
                canvas.drawBitmap(bitmap, matrix, paint);
            }

            // 第一步：二值化
            if (paperType == 3) {
                // Only this path replaces outputBitmap with the returned bitmap; the other two
                // keep the same object.
                outputBitmap = YKImageProc.tattoo_genHalftone(outputBitmap, outputBitmap, false, false, 0, false);
            } else if (printMode == 1) {
                YKImageProc.printTextProcJava(outputBitmap, 0, 0.0f, 0);
            } else {
                YKImageProc.printImageProcJava(outputBitmap);
            }

            // 第二步：水平居中
            int posX = offsetX + (printMaxWidth - outputBitmap.getWidth()) / 2;

            // 第三步：压缩传输
            if (isCancelPrinted()) return;

            // The page is packed once, and the same bytes go out for every copy.
            buildPrintData(byteArray, outputBitmap, posX, offsetY, fileType, pageMode);
            byte[] byteData = new byte[byteArray.size()];
            for (int j = 0; j < byteArray.size(); j++) {
                byteData[j] = byteArray.get(j);
            }
            byteArray.clear();

            // 第四步：查询推送或者主动查询打印机剩余缓存是否可用后发送，分包
            for (int j = 0; j < copies; j++) {
                // 1. 检查标签线程是否被中断
                if (isCancelPrinted()) return;

                // 2. 等待打印机空闲
                synchronized (printerStatusUpdateLock) {
                    // The loop covers early wakeups. Each pass restarts the 30 s clock, and only a
                    // wait that lasts the full 30 s counts as a timeout.
                    while (printEnableStatus != 0x00) {
                        try {
                            long printEnableQueryStartTime = System.currentTimeMillis();
                            LogUtils.i(TAG, "等待打印机打印使能空闲");
                            printerStatusUpdateLock.wait(30000);

                            if (System.currentTimeMillis() - printEnableQueryStartTime >= 30000) {
                                setPrintErrorCallback(-1, "等待打印机打印使能空闲超时");
                                return;
                            }
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                            LogUtils.d(TAG, "InterruptedException --> 打印取消");
                            return;
                        }
                    }
                }

                // 3. 发送标签数据前需要查询缓存
                queryCacheSizeSuccess = false;
                LogUtils.i(TAG, "查询打印机缓存（可用打印额度）");
                sendBytesDataByCmdId((byte) 47, U6PrintCmd.getCacheSize(), 2000);
                if (!queryCacheSizeSuccess) {
                    setPrintErrorCallback(-1, "打印机缓存查询失败");
                    return;
                }

                // Pages count all copies: with 3 copies, the first copy of the second bitmap is
                // page 4.
                int currentPage = i * copies + j + 1;
                LogUtils.i(TAG, "打印机空闲，发送第" + currentPage + "张图片");
                setPrintProgress(currentPage);

                if (!sendPrintData(byteData)) {
                    LogUtils.i(TAG, "停止循环打印");
                    return;
                }

                send0x2AAck = -1;
                LogUtils.i(TAG, "发送 0x2A 位图结束指令");
                // The end-of-bitmap request is given 30000 ms, against 2000 ms for the setting
                // commands.
                sendBytesDataByCmdId((byte) 42, U6PrintCmd.sendBitmapCompletedCmd(), 30000);
                if (send0x2AAck != 0) {
                    setPrintErrorCallback(send0x2AAck, "发送位图结束异常");
                    return;
                }

                if (paperType == 1 && pageGapMM > 0) {
                    // 走纸距离按点数下发，1mm等于8个点
                    send0x26Ack = -1;
                    LogUtils.i(TAG, "设置走纸距离");
                    // Example: a 3 mm gap is sent as 24.
                    sendBytesDataByCmdId((byte) 38, U6PrintCmd.setFeedDistance(pageGapMM * 8), 2000);
                    if (send0x26Ack != 0) {
                        setPrintErrorCallback(send0x26Ack, "设置走纸距离失败");
                        return;
                    }
                }
            }
        }

        // Reached only when every copy of every bitmap was sent and its acks were 0.
        setPrintCompletedCallback();
    }

    private boolean sendPrintData(byte[] byteData) {
        // Credit starts at 0 and is taken from the shared fields only when creditRefreshed is set.
        // The 0x2F reply from the copy loop must therefore have been parsed, or the first pass
        // waits for new credit.
        int blePacketSize = 0;
        int bleCredit = 0;
        int byteNum = byteData.length;
        int startPosition = 0;
        while (byteNum > 0) {
            // 检查是否收到取消指令或线程被中断
            if (isCancelPrinted()) return false;

            // 如有新额度则更新
            synchronized (creditUpdateLock) {
                // A refresh between packets replaces the remaining credit rather than adding to
                // it.
                if (creditRefreshed) {
                    blePacketSize = btMtu;
                    bleCredit = btCredit;
                    creditRefreshed = false;
                }
            }

            // Each packet, full or last, uses one credit. Example: 1200 bytes with size 512 and 5
            // credits go out as 512, 512 and 176, leaving 2 credits unused.
            if (bleCredit > 0) {
                bleCredit--;
                if (byteNum >= blePacketSize) {
                    byte[] data = new byte[blePacketSize];
                    System.arraycopy(byteData, startPosition, data, 0, data.length);
                    LogUtils.i(TAG, "下发整包数据：" + blePacketSize);
                    sendBytesDataNoDelay(data, 50);
                    byteNum -= data.length;
                    startPosition += data.length;
                } else {
                    byte[] data = new byte[byteNum];
                    System.arraycopy(byteData, startPosition, data, 0, data.length);
                    LogUtils.i(TAG, "下发最后一包数据：" + byteNum);
                    sendBytesDataNoDelay(data, 50);
                    byteNum = 0;
                }
            } else {
                LogUtils.i(TAG, "下发数据额度用尽");
                synchronized (creditUpdateLock) {
                    // Same early-wakeup rule as the enable wait: only a full 20 s without new
                    // credit fails the job.
                    while (!creditRefreshed) {
                        try {
                            long creditQueryStartTime = System.currentTimeMillis();
                            LogUtils.i(TAG, "等待分配新下发数据额度");
                            creditUpdateLock.wait(20000);

                            if (System.currentTimeMillis() - creditQueryStartTime >= 20000) {
                                setPrintErrorCallback(-1, "等待分配新下发数据额度超时");
                                return false;
                            }
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                            LogUtils.d(TAG, "InterruptedException --> 打印取消");
                            return false;
                        }
                    }

                    blePacketSize = btMtu;
                    bleCredit = btCredit;
                    creditRefreshed = false;
                }

                LogUtils.i(TAG, "已分配新额度，继续下发打印数据");
            }
        }
        LogUtils.i(TAG, "位图数据下发完成");
        return true;
    }

    private boolean isCancelPrinted() {
        // Checking has side effects: it re-sets the interrupt flag and sends 0x2A each time it
        // returns true, so every check after a cancel sends another cancel frame.
        if (stopPrintNextPage || Thread.currentThread().isInterrupted()) {
            Thread.currentThread().interrupt(); // 恢复中断
            LogUtils.d(TAG, "打印已取消");
            sendCancelPrintCmd();
            return true;
        }
        return false;
    }

    // 回调切换到主线程执行
    private void setPrintErrorCallback(int code, String msg) {
        LogUtils.i(TAG, "printError: code = " + code + " error = " + msg);

        // 如果收到取消打印指令没必要发送错误报告给前端了
        if (isCancelPrinted()) return;

        // The listener is read and cleared on the main thread, so a second error or a later
        // completion finds null and is dropped.
        mainExecutor.execute(() -> {
            if (printStatusListener != null) {
                printStatusListener.onError(code, msg);
                printStatusListener = null;
            }
        });
    }

    private void setPrintCompletedCallback() {
        LogUtils.i(TAG, "打印完成");

        // A cancel detected here suppresses the completion callback too.
        if (isCancelPrinted()) return;

        mainExecutor.execute(() -> {
            if (printStatusListener != null) {
                printStatusListener.onCompleted();
                printStatusListener = null;
            }
        });
    }

    private void setPrintProgress(int printProgress) {
        LogUtils.i(TAG, "打印第" + printProgress + "张");

        if (isCancelPrinted()) return;

        // Progress leaves the listener set, since more pages or a final callback follow.
        mainExecutor.execute(() -> {
            if (printStatusListener != null) {
                printStatusListener.onProgress(printProgress);
            }
        });
    }

    /**
     * Splits the bitmap into bands of at least 32 rows and appends one 0x29 frame per band to
     * outputBuffer. Example: 100 rows give 3 bands of 33 rows at y 0, 33 and 66, then a 1-row band
     * at 99; 20 rows give one 20-row band.
     */
    private void buildPrintData(ArrayList<Byte> outputBuffer, Bitmap bitmap, int x, int y, boolean fileType, boolean pageMode) {
        int groupCount = bitmap.getHeight() > 32 ? bitmap.getHeight() / 32 : 1;
        int outputWidth = bitmap.getWidth();
        int heightForEveryGroup = bitmap.getHeight() / groupCount;
        int lastGroupHeight = bitmap.getHeight() % groupCount;

        for (int groupIndex = 0; groupIndex < groupCount; groupIndex++) {

            int currentGroupHeight = heightForEveryGroup;
            int startPixelY = groupIndex * currentGroupHeight;
            int posY = y + startPixelY;
            // Rows are padded to whole bytes. 1664 dots give 208 bytes, and 100 dots give 12 full
            // bytes plus one byte of 4 pixels and 4 zero bits, 13 in all.
            int lastByteRemainBits = (outputWidth % 8);
            int bytesPerRow = outputWidth / 8 + (lastByteRemainBits != 0 ? 1 : 0);

            ArrayList<Byte> bitArray = new ArrayList<>();
            boolean isWhiteLabel = true;

            for (int pixelY = startPixelY; pixelY < startPixelY + currentGroupHeight; pixelY++) {
                String rowBitString = "";
                int bitCount = 0;

                for (int pixelX = 0; pixelX < outputWidth; pixelX++) {
                    int pixelColor = bitmap.getPixel(pixelX, pixelY);
                    // Gray is the plain average of red, green and blue with alpha ignored. 128 or
                    // more gives a 0 bit and darker gives a 1 bit, and the first pixel of each
                    // byte lands in its top bit.
                    int gray = (((pixelColor >> 16) & 0xFF) + ((pixelColor >> 8) & 0xFF) + (pixelColor & 0xFF)) / 3;
                    gray = gray & 0xFF;

                    if (gray >= 128) {
                        if (bitCount < 8) {
                            rowBitString += "0";
                            bitCount++;
                        }
                    } else {
                        if (bitCount < 8) {
                            rowBitString += "1";
                            bitCount++;
                        }
                        // One dark pixel anywhere marks the whole band as not white.
                        isWhiteLabel = false;
                    }

                    if (bitCount == 8) {
                        bitArray.add((byte) (Integer.parseInt(rowBitString.substring(0, 8), 2) & 0xFF));
                        rowBitString = "";
                        bitCount = 0;
                    }
                }

                if (lastByteRemainBits != 0) {
                    for (int j = 0; j < 8 - lastByteRemainBits; j++) {
                        rowBitString += "0";
                    }
                    bitArray.add((byte) (Integer.parseInt(rowBitString.substring(0, 8), 2) & 0xFF));
                }
            }

            // 页模式下跳过全白分组
            if (isWhiteLabel && pageMode) {
                // In page mode an all-white band is left out, so only bands with ink are framed.
                continue;
            }

            byte[] outputArray = Rle.VtrGzipCompress(bitArray);
            LogUtils.i(TAG, String.format("Gzip: UnCompress=%d Compress=%d", bitArray.size(), outputArray.length));
            int dataSize = outputArray.length;

            // The header is 0x02, command 0x29, 0x00, then a length of 16 plus the compressed
            // size, high byte first. x, y, bytes per row and band height follow as two bytes low
            // byte first, then raw and compressed sizes as four bytes high byte first, then a zero
            // byte and the fileType flag.
            outputBuffer.add((byte) 0x02);
            outputBuffer.add((byte) 0x29);
            outputBuffer.add((byte) 0x00);
            // Example: 300 compressed bytes give length 316, written 01 3C.
            outputBuffer.add((byte) (((16 + dataSize) / 256) & 0xFF));
            outputBuffer.add((byte) (((16 + dataSize) % 256) & 0xFF));
            outputBuffer.add((byte) ((x) & 0xFF));
            outputBuffer.add((byte) ((x >> 8) & 0xFF));
            outputBuffer.add((byte) ((posY) & 0xFF));
            outputBuffer.add((byte) ((posY >> 8) & 0xFF));
            outputBuffer.add((byte) ((bytesPerRow) & 0xFF));
            outputBuffer.add((byte) ((bytesPerRow >> 8) & 0xFF));
            outputBuffer.add((byte) ((heightForEveryGroup) & 0xFF));
            outputBuffer.add((byte) ((heightForEveryGroup >> 8) & 0xFF));
            outputBuffer.add((byte) ((bitArray.size() >> 24) & 0xFF));
            outputBuffer.add((byte) ((bitArray.size() >> 16) & 0xFF));
            outputBuffer.add((byte) ((bitArray.size() >> 8) & 0xFF));
            outputBuffer.add((byte) (bitArray.size() & 0xFF));
            outputBuffer.add((byte) ((dataSize >> 24) & 0xFF));
            outputBuffer.add((byte) ((dataSize >> 16) & 0xFF));
            outputBuffer.add((byte) ((dataSize >> 8) & 0xFF));
            outputBuffer.add((byte) (dataSize & 0xFF));
            outputBuffer.add((byte) ((0) & 0xFF));

            if (fileType) {
                outputBuffer.add((byte) 0x01);
            } else {
                outputBuffer.add((byte) 0x00);
            }

            for (int i = 0; i < outputArray.length; i++) {
                outputBuffer.add(outputArray[i]);
            }
            //校验和
            outputBuffer.add((byte) 0x00);
            outputBuffer.add((byte) 0x00);
            //结尾帧
            outputBuffer.add((byte) 3);

            // A cancel between bands stops packing; the caller checks cancel again before sending
            // anything.
            if (isCancelPrinted()) return;
        }

        // Rows left after the equal bands form one shorter band with the same layout, except that
        // both bytes after the sizes are zero whatever fileType is.
        if (lastGroupHeight != 0) {
            int startPixelY = heightForEveryGroup * groupCount;
            int posY = y + startPixelY;
            int lastByteRemainBits = (outputWidth % 8);
            int bytesPerRow = outputWidth / 8 + (lastByteRemainBits != 0 ? 1 : 0);

            ArrayList<Byte> rawDataArray = new ArrayList<>();
            boolean isWhiteLabel = true;

            for (int pixelY = startPixelY; pixelY < startPixelY + lastGroupHeight; pixelY++) {
                String rowBitString = "";
                int bitCount = 0;

                for (int pixelX = 0; pixelX < outputWidth; pixelX++) {
                    int pixelColor = bitmap.getPixel(pixelX, pixelY);
                    int gray = (((pixelColor >> 16) & 0xFF) + ((pixelColor >> 8) & 0xFF) + (pixelColor & 0xFF)) / 3;
                    gray = gray & 0xFF;

                    if (gray >= 128) {
                        if (bitCount < 8) {
                            rowBitString += "0";
                            bitCount++;
                        }
                    } else {
                        if (bitCount < 8) {
                            rowBitString += "1";
                            bitCount++;
                        }
                        isWhiteLabel = false;
                    }

                    if (bitCount == 8) {
                        rawDataArray.add((byte) (Integer.parseInt(rowBitString.substring(0, 8), 2) & 0xFF));
                        rowBitString = "";
                        bitCount = 0;
                    }
                }

                if (lastByteRemainBits != 0) {
                    for (int j = 0; j < 8 - lastByteRemainBits; j++) {
                        rowBitString += "0";
                    }
                    rawDataArray.add((byte) (Integer.parseInt(rowBitString.substring(0, 8), 2) & 0xFF));
                }
            }

            if (isWhiteLabel && pageMode) {
                // An all-white last band in page mode ends the method without a frame.
                return;
            }

            byte[] gzipBuffer = Rle.VtrGzipCompress(rawDataArray);
            LogUtils.i(TAG, String.format("Gzip end: UnCompress=%d Compress=%d", rawDataArray.size(), gzipBuffer.length));

            int dataSize = gzipBuffer.length;

            outputBuffer.add((byte) 0x02);
            outputBuffer.add((byte) 0x29);
            outputBuffer.add((byte) 0x00);
            outputBuffer.add((byte) (((16 + dataSize) / 256) & 0xFF));
            outputBuffer.add((byte) (((16 + dataSize) % 256) & 0xFF));
            outputBuffer.add((byte) ((x) & 0xFF));
            outputBuffer.add((byte) ((x >> 8) & 0xFF));
            outputBuffer.add((byte) ((posY) & 0xFF));
            outputBuffer.add((byte) ((posY >> 8) & 0xFF));
            outputBuffer.add((byte) ((bytesPerRow) & 0xFF));
            outputBuffer.add((byte) ((bytesPerRow >> 8) & 0xFF));
            outputBuffer.add((byte) ((lastGroupHeight) & 0xFF));
            outputBuffer.add((byte) ((lastGroupHeight >> 8) & 0xFF));
            outputBuffer.add((byte) ((rawDataArray.size() >> 24) & 0xFF));
            outputBuffer.add((byte) ((rawDataArray.size() >> 16) & 0xFF));
            outputBuffer.add((byte) ((rawDataArray.size() >> 8) & 0xFF));
            outputBuffer.add((byte) (rawDataArray.size() & 0xFF));
            outputBuffer.add((byte) ((dataSize >> 24) & 0xFF));
            outputBuffer.add((byte) ((dataSize >> 16) & 0xFF));
            outputBuffer.add((byte) ((dataSize >> 8) & 0xFF));
            outputBuffer.add((byte) (dataSize & 0xFF));
            outputBuffer.add((byte) ((0) & 0xFF));
            outputBuffer.add((byte) ((0) & 0xFF));

            for (int i = 0; i < gzipBuffer.length; i++) {
                outputBuffer.add(gzipBuffer[i]);
            }
            //校验和
            outputBuffer.add((byte) 0x00);
            outputBuffer.add((byte) 0x00);
            //结尾帧
            outputBuffer.add((byte) 3);
        }
    }

    /**
     * Indexed by ack code 0 to 7 through parseReturnSettingStatus.
     */
    private final static String[] returneSettingStatusMsg = {
            "数据正常",                      // 0x00： 0
            "数据接收超时",                   // 0x01： 1
            "数据长度异常（>300）",            // 0x02： 2
            "CRC 错误",                    // 0x03： 3
            "格式错误",                      // 0x04： 4
            "数据溢出",                      // 0x05： 5
            "固件升级错误",                   // 0x06： 6
            "其他错误"                       // 0x07： 7
    };

    /**
     * Left empty; printing runs through print and printBitmap.
     */
    @Override
    protected void printExcute() {
    }

    /**
     * Left empty; page bytes are built by buildPrintData.
     */
    @Override
    protected void sendLabelBytes(byte[] srcData, boolean hasGap) {
    }

    /**
     * Left empty; the private sendPrintData(byte[]) does the credit-based sending.
     */
    @Override
    protected void sendPrintData() {

    }
}
