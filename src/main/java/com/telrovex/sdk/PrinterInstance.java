/*
 * Routes all traffic between the app and the connected printer through one shared instance.
 * Outgoing commands go through PrintUtils or straight to the BluetoothUtil transport, split into
 * timed packets under a static send lock. Incoming bytes arrive in onDataReceive because the
 * constructor registers the instance as the transport's data listener. They are sorted by the
 * current BasePrinter's type into framed command packets, TF980S status records, A4 printer data
 * or plain reply bytes. Plain replies are stored in returnData and wake a caller blocked in
 * sendBytesData(data, timeout) or sendBytesDataByCmdId through the dataRecievedLock monitor; when
 * is6068DC is set, DataHandler6068 first reassembles them into whole frames. Most print and query
 * methods check isConnected first and return quietly, or return an empty or negative value, when
 * there is no link.
 */
package com.telrovex.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.telrovex.base.BaseApplication;
import com.telrovex.fastPrint.sdk.cmd.PutyCallbackCmd;
import com.telrovex.fastPrint.sdk.cmd.PutyCallbackDataParser;
import com.telrovex.fastPrint.sdk.cmd.PutyCmdDataPack;
import com.telrovex.fastPrint.sdk.interfaces.IConsumablesIdentificationSupport;
import com.telrovex.fastPrint.sdk.interfaces.IDataProtocolSupport;
import com.telrovex.fastPrint.sdk.interfaces.IDoPrintStatus;
import com.telrovex.printer.BaseA4Printer;
import com.telrovex.printer.BasePrinter;
import com.telrovex.sdk.bean.PrintStatus;
import com.telrovex.sdk.callback.CommunicationCallback;
import com.telrovex.sdk.callback.DeviceFoundImp;
import com.telrovex.sdk.callback.OnDataReceiveListener;
import com.telrovex.sdk.callback.OnFirmwareUpgrade;
import com.telrovex.sdk.callback.OnPrintStatusListener;
import com.telrovex.sdk.callback.PrinterInstanceApi;
import com.telrovex.sdk.constant.ConnectionMode;
import com.telrovex.sdk.dataparse.PrinterStatusParser;
import com.telrovex.sdk.utils.Barcode;
import com.telrovex.sdk.utils.BytesUtils;
import com.telrovex.sdk.utils.LogUtils;
import com.telrovex.sdk.utils.PAlign;
import com.telrovex.sdk.utils.Utils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.text.Charsets;

/**
 * Implements both the public printer API and the transport's receive callback, so the same object
 * both issues requests and completes the waits those requests start.
 */
public class PrinterInstance implements PrinterInstanceApi, OnDataReceiveListener {

    /**
     * Singleton set once by init and passed to every PrintUtils call below as the target printer.
     */
    private static PrinterInstance mPrinter;
    public static final Object TF980SDataReceivedLock = new Object();
    /**
     * Monitor shared by the waiting senders and the receive path: senders wait on it after
     * writing, and doNormalData, notifyDataReceivedByCmdId and DataHandler6068 notify it once
     * reply bytes are in returnData. notify wakes a single waiter; both waiting send methods hold
     * dataSendLock while they wait, so at most one of them waits at a time.
     */
    private static final Object dataRecievedLock = new Object();
    /**
     * Latest reply bytes, written on the receive side and read by the sender after its wait, hence
     * volatile. A waiting send sets it to null before writing, so it stays null when no reply
     * arrives before the timeout.
     */
    private volatile byte[] returnData;

    /**
     * Device set through setBluetoothDevice; it receives disconnect events and every framed
     * command packet that is not an RFID consumables report.
     */
    private CustomBluetoothDevice _fastPrintBluetoothDevice;
    private CommunicationCallback _fastPrintSppCallback;
    /**
     * When true, doNormalData hands reply bytes to DataHandler6068 for frame reassembly instead of
     * waking the waiting sender straight away.
     */
    private boolean is6068DC;
    private final static String TAG = "PrinterInstance";


    private Set<CommunicationCallback> putySppCallbacks = new HashSet<>();
    private BluetoothUtil bluetoothUtil;
    //Lock for data sending
    private static final ReentrantLock dataSendLock = new ReentrantLock();

    //Lock data transmission completion
    public static final ReentrantLock dataSendCompletedLock = new ReentrantLock();

    /**
     * Set true when the transport reports 100 percent progress and reset to false by
     * sendDataCheckStatus before each write, so it describes only the most recent write.
     */
    private volatile boolean isDataSendCompleted = false;

    /**
     * Wait for which command to return the data flag
     */
    private volatile byte waitCmdId = -1;
    boolean isPrintLabelNew = false;

    @Override
    public void sendPacketProgress(String deviceId, int progress, byte[] testData) {
        // Intermediate progress values are ignored. The notify uses the Java monitor of
        // dataSendCompletedLock, not its ReentrantLock, so a thread waiting for completion must
        // synchronize on that object and call wait; waiting through lock() would not be woken.
        if (progress == 100) {
            //Data transmission completed
            synchronized(dataSendCompletedLock) {
                LogUtils.d(TAG, "\u6570\u636e\u53d1\u9001\u5b8c\u6210-->dataSendCompletedLock.notify()");
                isDataSendCompleted = true;
                dataSendCompletedLock.notify();
            }
        }
    }

    public boolean isDataSendCompleted() {
        return isDataSendCompleted;
    }

    /**
     * Must be set before replies arrive, because doNormalData reads it on every plain reply to
     * choose between the frame assembler and a direct notify.
     */
    public void setIs6068DC(boolean is6068DC) {
        this.is6068DC = is6068DC;
    }

    /**
     * Returns whatever the receive path stored last, which can belong to an earlier request unless
     * clearReturnData or a waiting send reset it first.
     */
    @Override
    public byte[] getReturnData() {
        return returnData;
    }

    @Override
    public void clearReturnData() {
        returnData = null;
    }

    /**
     * Privatize the constructor so the init function must be called before the class can be used
     *
     * @param context
     */
    private PrinterInstance(Context context) {
        // Registering this object as the transport's data listener is what routes every incoming
        // byte into onDataReceive.
        bluetoothUtil = BluetoothUtil.getInstance();
        bluetoothUtil.setDataRecieved(this);
        // Created in the constructor, so the 6068 path in doNormalData always has a handler; its
        // Android Handler is bound to the Looper of the thread that calls init.
        dataHandler6068 = new DataHandler6068();
    }

    /**
     * Initializes the print instance
     * Only the first call creates the instance, later calls have no effect
     *
     * @param context
     */
    public static void init(Context context) {
        if (mPrinter == null) {
            mPrinter = new PrinterInstance(context);
        }
    }

    @Override
    public void setBluetoothDevice(CustomBluetoothDevice device) {
        // The callbacks below read this field when an event fires, so a later call with null also
        // stops the forwarding from any callback that is still registered.
        _fastPrintBluetoothDevice = device;
        if (device != null) {
            _fastPrintSppCallback = new CommunicationCallback() {
                @Override
                public void sppConnected(String deviceId) {
                }

                @Override
                public void sppDisconnected(String deviceId) {
                    // A Bluetooth disconnect is forwarded only while the transport is in Bluetooth
                    // mode, so a Bluetooth drop during a Wi-Fi session is not reported to the
                    // device.
                    if (	BluetoothUtil.getInstance().getConnectionMode() == ConnectionMode.BLUETOOTH) {
                        if (_fastPrintBluetoothDevice != null)
                            _fastPrintBluetoothDevice.OnDisconnected();
                    }
                }

                @Override
                public void wifiConnected(String deviceId) {

                }

                @Override
                public void wifiDisconnected(String deviceId) {
                    // Mirror of the Bluetooth case: Wi-Fi disconnects count only while the
                    // transport is in Wi-Fi mode.
                    if (	BluetoothUtil.getInstance().getConnectionMode() == ConnectionMode.WIFI) {
                        if (_fastPrintBluetoothDevice != null)
                            _fastPrintBluetoothDevice.OnDisconnected();
                    }
                }
            };
            bluetoothUtil.addCommunicationCallback(_fastPrintSppCallback);
        } else {
            // Null unregisters the callback created by the last non-null call.
            if (_fastPrintSppCallback != null)
                bluetoothUtil.removeCommunicationCallback(_fastPrintSppCallback);
        }
    }

    /**
     * Gets the print instance
     * init must be called first, otherwise null is returned
     *
     * @return 返回一个实例
     */
    public static PrinterInstance getInstance() {
        return mPrinter;
    }

    /**
     * Data reception agent
     *
     * @param data
     */
    @Override
    public void onDataReceive(byte[] data) {
        //Step 1: determine if it is connected response data
        if (isConnectConfim(data)) {
            // A connect confirmation is logged and goes no further, so it never wakes a waiting
            // sender or fills returnData.
            LogUtils.i("connect success data");
            return;
        }
        // Routing depends on the printer model selected elsewhere. Models that declare a data
        // protocol use 1 for framed command packets or 2 for TF980S status records, other A4
        // models get the raw bytes, and everything else is treated as a plain reply.
        BasePrinter myPrinter = BasePrinter.getCurrentPrinter();
        if (myPrinter instanceof IDataProtocolSupport) {
            switch (((IDataProtocolSupport) myPrinter).getDataProtocol()) {
                case 1:
                    parseReceivedData(data);
                    break;
                case 2:
                    parseReceivedTF980SData(data);
                    break;
                default:
                    // Any other protocol number throws out of onDataReceive, and that chunk is
                    // lost.
                    throw new IllegalArgumentException("Please rewrite the getDataMrotocol method correctly");
            }
        } else {
            if (myPrinter instanceof BaseA4Printer) {
                LogUtils.d("BaseA4Printer", "BaseA4Printer data[]=" + BytesUtils.bytes2HexString(data));
                receivedA4Data((BaseA4Printer) myPrinter, data);
            } else {
                doNormalData(data);
            }
        }
    }

    /**
     * Lets a parser that knows the command id of a reply wake the sender. With no id registered
     * (-1) any call wakes it; otherwise only the id passed to sendBytesDataByCmdId does. It does
     * not set returnData itself.
     */
    public void notifyDataReceivedByCmdId(byte cmdId) {
        synchronized (dataRecievedLock) {
            if (waitCmdId == -1 || cmdId == waitCmdId) {
                LogUtils.d("PrinterU6", BytesUtils.byteToHex(waitCmdId) + " " + "dataRecievedLock.notify()");
                dataRecievedLock.notify();
            }
        }
    }

    /**
     * Receive data parsing
     *
     * @param data
     */
    private void parseReceivedData(byte[] data) {
        if (data == null || data.length == 0) return;
        Log.d("receivedData", "data[]=" + BytesUtils.bytes2HexString(data));
        // Too short to hold a framed packet, so the whole chunk is a plain reply.
        if (data.length < PutyCallbackDataParser.MinPackLength) {
            doNormalData(data);
            return;
        }
        // Fast path: the whole chunk is one valid packet, so the byte-by-byte scan below is
        // skipped.
        if (PutyCmdDataPack.IsValidData(data)) {
            PutyCmdDataPack pack = PutyCallbackDataParser.getPushCmdData(data);
            doRuleData(pack);
            return;
        }
        // Bytes outside any packet are collected here in arrival order. They are flushed as one
        // plain reply before each completed packet and again at the end of the chunk.
        Queue<Byte> normalData = new ConcurrentLinkedQueue<>();
        PutyCmdDataPack cmdDataPack = null;
        for (int index = 0; index < data.length; index++) {
            Byte byteData = data[index];
            // A byte equal to 10 outside a packet starts a candidate packet; inside a packet it is
            // ordinary payload. The first-byte branch and the later else branch apply the same
            // rule.
            if (index == 0) {
                if (byteData == 10) {
                    cmdDataPack = new PutyCmdDataPack();
                    cmdDataPack.Data.add(byteData);
                    cmdDataPack.ReceivedLength++;
                } else {
                    normalData.add(byteData);
                }
            } else {
                //Non-first bit data processing
                if (cmdDataPack != null) {
                    cmdDataPack.Data.add(byteData);
                    cmdDataPack.ReceivedLength++;
                    // After three bytes the length is known: bytes 1 and 2 form a little-endian
                    // count. For example 0A 05 00 gives Length 5, so the packet is complete once
                    // Length + 1 = 6 bytes have arrived, counting the start byte.
                    if (cmdDataPack.ReceivedLength == 3) {
                        cmdDataPack.Length = (cmdDataPack.Data.get(1) & 0xFF) + (cmdDataPack.Data.get(2) & 0xFF) * 256;
                        // A length above MaxPackLength means the start byte did not begin a real
                        // packet. The three bytes are demoted to plain data and are not scanned
                        // again.
                        if (cmdDataPack.Length > PutyCallbackDataParser.MaxPackLength) {
                            normalData.addAll(cmdDataPack.Data);
                            cmdDataPack = null;
                        }
                    } else {
                        // Completion is only checked from MinPackLength bytes on. A header whose
                        // Length + 1 is below MinPackLength therefore never completes and is
                        // flushed as plain data at the end of the chunk.
                        if (cmdDataPack.ReceivedLength >= PutyCallbackDataParser.MinPackLength) {
                            if (cmdDataPack.ReceivedLength == cmdDataPack.Length + 1) {
                                if (PutyCmdDataPack.IsValidData(cmdDataPack.Data)) {
                                    // Plain bytes that came before the packet are delivered first,
                                    // so replies keep their order relative to packets.
                                    if (normalData.size() > 0) {
                                        doNormalData(normalData);
                                    }
                                    // The command code is byte 3 of the packet, read here because
                                    // this path builds the pack by hand instead of through
                                    // getPushCmdData.
                                    cmdDataPack.CallbackCmd = PutyCallbackCmd.GetCmd(cmdDataPack.Data.get(3));
                                    doRuleData(cmdDataPack);
                                } else {
                                    // A complete but invalid packet is not dropped; its bytes
                                    // become plain data.
                                    normalData.addAll(cmdDataPack.Data);
                                }
                                cmdDataPack = null;
                            }
                        }

                    }
                } else {
                    if (byteData == 10) {
                        cmdDataPack = new PutyCmdDataPack();
                        cmdDataPack.Data.add(byteData);
                        cmdDataPack.ReceivedLength++;
                    } else {
                        normalData.add(byteData);
                    }
                }
            }
            // End of chunk: packets are not carried over to the next chunk, so an unfinished
            // packet is delivered as plain data together with any pending plain bytes.
            if (index == data.length - 1) {
                if (cmdDataPack != null) {
                    normalData.addAll(cmdDataPack.Data);
                    cmdDataPack = null;
                }
                if (normalData.size() > 0)
                    doNormalData(normalData);
            }
        }
    }

    /**
     * TF980S
     *
     * @param data
     */
    private void parseReceivedTF980SData(byte[] data) {
        if (data == null || data.length == 0) return;
        LogUtils.d("TF980SBasePrinter", "" + BytesUtils.bytes2HexString(data));
        // Each parsed record is either a print-status record, handed to the current printer, or
        // another record, delivered as a plain reply using its original bytes.
        List<PrinterStatusParser.PrinterStatus> dataArray = PrinterStatusParser.parse(data);
        LogUtils.d("TF980SBasePrinter", "\u89e3\u6790\u6570\u636e dataArray.size() = " + dataArray.size());
        if (dataArray.size() > 0) {
            for (int i = 0; i < dataArray.size(); i++) {
                PrinterStatusParser.PrinterStatus printerStatus = dataArray.get(i);
                // Function codes 0x81, 0x82, 0x04 and 0x05 count as print status, and the current
                // printer must implement IDoPrintStatus or the cast throws. A true result stops
                // processing of the remaining records in this chunk.
                if (printerStatus.getFn() == 0x81 || printerStatus.getFn() == 0x82 || printerStatus.getFn() == 0x04 || printerStatus.getFn() == 0x05) {
                    LogUtils.d("TF980SBasePrinter", "");
                    if (((IDoPrintStatus) BasePrinter.getCurrentPrinter()).doPrintStatus(printerStatus)) {
                        break;
                    }
                } else {
                    LogUtils.d("TF980SBasePrinter", "\u63a5\u6536\u5230\u4e0a\u4f4d\u673a\u67e5\u8be2\u534f\u8bae\u6570\u636e");
                    doNormalData(printerStatus.getOriginalData());
                }
            }
        } else {
            // Nothing in the chunk parsed as a record, so the whole chunk goes to any waiting
            // sender.
            LogUtils.d("TF980SBasePrinter", "\u63a5\u6536\u5230\u5176\u4ed6\u65e0\u534f\u8bae\u6570\u636e");
            doNormalData(data);
        }
    }

    /**
     * Hands received data to the A4 printer
     *
     * @param data
     */
    private void receivedA4Data(BaseA4Printer printer, byte[] data) {
        // Empty chunks are dropped. A4 printers parse their own data, and this method itself
        // neither sets returnData nor notifies a waiter.
        if (data == null || data.length == 0) return;
        printer.onReceivedData(data);
    }

    private void doNormalData(byte[] data) {
        // returnData is replaced even when the chunk is null or empty, but only a non-empty chunk
        // moves anything forward.
        returnData = data;
        if (returnData != null && returnData.length > 0) {
            // In 6068 mode the raw chunk stored above is later overwritten with the reassembled
            // frame, or kept as it is by the handler's 200 ms fallback.
            if (is6068DC) {
                dataHandler6068.onDataReceive(data);
            } else {
                // Notifying needs the monitor, and a waiting sender releases it only inside wait.
                // A reply that arrives while the request is still being written therefore blocks
                // here until the sender is waiting, so the wake-up is not lost. This notify does
                // not check waitCmdId.
                synchronized (dataRecievedLock) {
                    dataRecievedLock.notify();
                }
            }
        }
    }

    /**
     * When the received data does not contain a specific protocol, the actual data is processed in this method
     *
     * @param data
     */
    private void doNormalData(Queue<Byte> data) {
        // Drains the queue in FIFO order and leaves it empty, which parseReceivedData relies on
        // because it keeps adding to the same queue after a flush.
        byte[] array = new byte[data.size()];
        int index = 0;
        while (data.size() > 0) {
            array[index] = data.poll();
            index++;
        }
        doNormalData(array);
    }

    private void doRuleData(PutyCmdDataPack pack) {
        // RFID consumables reports end here and never reach the device callback. A printer without
        // consumables support ignores them; otherwise the id is stored on the printer before the
        // application's consumables template call.
        if (pack.CallbackCmd == PutyCallbackCmd.ConsumablesRFIDIdentification) {
            BasePrinter myPrinter = BasePrinter.getCurrentPrinter();
            if (myPrinter instanceof IConsumablesIdentificationSupport) {
                ((IConsumablesIdentificationSupport) myPrinter).setConsumablesId(pack.getRfidData());
                BaseApplication.getConsumablesTemplate();
            }
        } else {
            // All other packets go to the device set through setBluetoothDevice and are dropped
            // when none is set.
            if (_fastPrintBluetoothDevice != null)
                _fastPrintBluetoothDevice.OnDataCallback(pack);
        }
    }

    /**
     * Is it receivd printer connected response data
     */
    private boolean isConnectConfim(byte[] data) {
        // Compares the chunk byte for byte with a fixed confirmation sequence. A length mismatch
        // returns false at once, and a match makes onDataReceive discard the chunk.
        final byte[] CONF_PRINTER_CONNECTED = {};
        if (data == null || data.length != CONF_PRINTER_CONNECTED.length) {
            return false;
        }
        for (int i = 0; i < CONF_PRINTER_CONNECTED.length; i++) {
            if (CONF_PRINTER_CONNECTED[i] != data[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isConnected() {
        return bluetoothUtil.isConnected();
    }

    /**
     * Terminate printing
     */
    @Override
    public void stopSendPrintData() {
        // Only raises the static flag in PrintUtils; the flag stays set until resetPrintStatus
        // clears it.
        PrintUtils.isStopSendPrintData = true;
        LogUtils.d(TAG, "stopPrinting() PrintUtils.isStopWriteData = " + PrintUtils.isStopSendPrintData);
    }

    /**
     * Reset print status
     */
    @Override
    public void resetPrintStatus() {
        // Nothing else in this class lowers the stop flag, so this must run before starting new
        // work after stopSendPrintData.
        PrintUtils.isStopSendPrintData = false;
        PrintUtils.lastWriteRfidData = "";
        isPrintLabelNew = false;
    }

    /**
     * Add status listener
     *
     * @param sppCallback
     */
    @Override
    public void addPutySppCallbacksImp(CommunicationCallback sppCallback) {
        // Registers directly with the transport. Each callback added here must later be removed
        // through removePutySppCallbacksImp with the same reference.
        bluetoothUtil.addCommunicationCallback(sppCallback);
    }

    /**
     * Remove status listener
     *
     * @param sppCallback
     */
    @Override
    public void removePutySppCallbacksImp(CommunicationCallback sppCallback) {
        bluetoothUtil.removeCommunicationCallback(sppCallback);
    }

    private CommunicationCallback putySppCallbacksImp;

    /**
     * Replace the one listener set through this method; null only removes it
     */
    public void setPutySppCallbacksImp(CommunicationCallback sppCallback) {
        if (putySppCallbacksImp != null) bluetoothUtil.removeCommunicationCallback(putySppCallbacksImp);
        putySppCallbacksImp = sppCallback;
        if (sppCallback != null) bluetoothUtil.addCommunicationCallback(sppCallback);
    }

    @Override
    public boolean isBtEnabled() {
        return bluetoothUtil.isBtEnabled();
    }

    @Override
    public void closeConnection() {
        // Closes both transports, so it does not depend on which ConnectionMode is active.
        bluetoothUtil.closeBluetoothConnection();
        bluetoothUtil.closeWifiConnection();
    }

    @Override
    public void release() {
        // Clears the local callback set before closing both links. Callbacks registered directly
        // with the transport are not removed here.
        putySppCallbacks.clear();
        closeConnection();
    }

    @Override
    public void connect(String address) {

    }

    @Override
    public void connect(String address, boolean connectClassicBluetooth) {

    }

    @Override
    public void startScan() {

    }

    @Override
    public void stopScan() {

    }

    @Override
    public void setDeviceFoundImp(DeviceFoundImp imp) {

    }


    /**
     * Start a CPCL label
     *
     * @param dpi         printer resolution
     * @param labelHeight label height
     * @param labelGap    distance between two labels
     */

    @Override
    public void startCpcl(int dpi, int labelHeight, int labelGap) {
        // Every CPCL wrapper below follows the same pattern: without a link it logs and returns,
        // otherwise it forwards to PrintUtils with the singleton as target. The caller gets no
        // signal that nothing was sent.
        if (!isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        PrintUtils.startCpcl(dpi, labelHeight, labelGap, mPrinter);
    }


    /**
     * Set label width
     *
     * @param width label width
     */

    @Override
    public void setLabelWidthCpcl(int width) {
        if (!isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        PrintUtils.setLabelWidthCpcl(width, mPrinter);
    }

    /**
     * Print text
     *
     * @param size     Set Text Size
     * @param hMulti   Set Text Horizontal magnification
     * @param vMulti   Set Text vertical magnification
     * @param origin_X X position
     * @param origin_Y Y position
     * @param str      content
     */

    @Override
    public void pringTextCpcl(int size, int hMulti, int vMulti, int origin_X, int origin_Y, String str) {
        if (!isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        PrintUtils.printTextCpcl(size, hMulti, vMulti, origin_X, origin_Y, str, mPrinter);
    }

    /**
     * Start bold content
     *
     * @param magnification Blackening magnification
     */
    @Override
    public void boldFontStartCpcl(int magnification) {
        if (!isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        PrintUtils.boldFontStartCpcl(magnification, mPrinter);
    }

    /**
     * Turn off bolding
     */

    @Override
    public void boldFontEndCpcl() {
        if (!isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        PrintUtils.boldFontEndCpcl(mPrinter);
    }

    /**
     * Print barcode
     *
     * @param type    Barcode type
     * @param height  barcode height
     * @param x       Start position X
     * @param y       Start position Y
     * @param content Barcode content
     */

    @Override
    public void pringCodeCpcl(boolean horizontal, String type, int height, int width, int ratio, int x, int y, String content) {
        if (!isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        PrintUtils.pringCodeCpcl(horizontal, type, height, width, ratio, x, y, content, mPrinter);
    }


    /**
     * Print QR code
     *
     * @param rotation Rotation
     * @param level    Verification level
     * @param size     Size of QR code
     * @param x        start position
     * @param y        start position
     * @param content  Text content
     */

    @Override
    public void pringQrCpcl(int rotation, String level, int size, int x, int y, String content) {
        if (!isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        PrintUtils.pringQrCpcl(rotation, level, size, x, y, content, mPrinter);
    }

    /**
     * Plotted rectangular box
     *
     * @param lineWidth line width
     * @param x         start position
     * @param y         Start position
     * @param x1        end position
     * @param y1        end position
     */

    @Override
    public void rectangularBoxCpcl(int lineWidth, int x, int y, int x1, int y1) {
        if (!isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        PrintUtils.rectangularBoxCpcl(lineWidth, x, y, x1, y1, mPrinter);
    }

    /**
     * Draw a line segment
     *
     * @param width line width
     * @param x1    start position
     * @param y1    Start position
     * @param x2    end position
     * @param y2    end position
     */

    @Override
    public void lineSegmentCpcl(int width, int x1, int y1, int x2, int y2) {
        if (!isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        PrintUtils.lineSegmentCpcl(width, x1, y1, x2, y2, mPrinter);
    }

    /**
     * Print picture
     *
     * @param x      X position
     * @param y      Y position
     * @param bitmap content
     */

    @Override
    public void pringBmpCpcl(int x, int y, Bitmap bitmap) {
        if (!isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        PrintUtils.printBmpCpcl(x, y, bitmap, mPrinter);
    }

    /**
     * Set alignment
     *
     * @param mode type
     */
    @Override
    public void setCenterAlignmentCpcl(int mode) {
        if (!isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        PrintUtils.setCenterAlignmentCpcl(mode, mPrinter);
    }

    @Override
    public void printCpcl() {
        if (!isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        PrintUtils.printCpcl(mPrinter);
    }

    @Override
    public void calibrateCpcl() {
        if (!isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        PrintUtils.calibrateCpcl(mPrinter);
    }

    /**
     * printLabelOP380Cpcl
     */
    @Override
    public void printLabelOP380Cpcl(Bitmap bitmap, int width, int height) {
        if (!isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        // Always places the bitmap at origin 0,0 with the given width and height.
        PrintUtils.printBmpOP380Cpcl(0, 0, width, height, bitmap, mPrinter);
    }

    /**
     * Initialize the printer
     */
    @Override
    public void initializePrinterEsc() {
        byte[] cmd = new byte[]{};
        sendBytesData(cmd);
    }

    /**
     * Enter command mode
     */
    @Override
    public void enterEsc() {
        sendBytesData(new byte[]{});
    }

    /**
     * Form feed to the next page
     */
    @Override
    public void goToTheNextPageEsc() {
        if (!isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        // The ESC wrappers use the same connection guard as the CPCL ones.
        PrintUtils.goToTheNextPageEsc(mPrinter);
    }

    /**
     * Print centered text
     *
     * @param str
     */
    @Override
    public void printCenteredTextEsc(String str) {
        if (!isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        PrintUtils.printCenteredTextEsc(str, mPrinter);
    }

    /**
     * Print to alignleft
     *
     * @param str
     */
    @Override
    public void printLeftTextEsc(String str) {
        if (!isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        PrintUtils.printLeftTextEsc(str, mPrinter);
    }

    /**
     * Print to alignright
     *
     * @param str
     */
    @Override
    public void printRightTextEsc(String str) {
        if (!isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        PrintUtils.printRightTextEsc(str, mPrinter);
    }

    /**
     * Print text
     *
     * @param str
     */
    @Override
    public void printTextEsc(String str) {
        if (!isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        PrintUtils.printTextEsc(str, mPrinter);
    }

    /**
     * Font size
     *
     * @param size font size
     */
    @Override
    public void setTextSizeEsc(int size) {
        if (!isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        PrintUtils.setTextSizeEsc(size, mPrinter);
    }

    /**
     * Get printer status
     *
     * @return
     */
    @Override
    public byte[] getPrinterStatusEsc() {
        // Query wrappers return an empty array, not null, when disconnected, so callers can test
        // the length alone; otherwise PrintUtils' result is passed on.
        if (!isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return new byte[]{};
        }
        return PrintUtils.getPrinterStatusEsc(mPrinter);
    }

    /**
     * Get printer error status
     *
     * @return
     */
    @Override
    public byte[] getPrinterErrorStatusEsc() {
        if (!isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return new byte[]{};
        }
        return PrintUtils.getPrinterErrorStatusEsc(mPrinter);
    }

    /**
     * Get ribbon message
     *
     * @return
     */
    @Override
    public byte[] getRibbonMessageEsc() {
        if (!isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return new byte[]{};
        }
        return PrintUtils.getRibbonMessageEsc(mPrinter);
    }

    /**
     * Get printer cache capacity
     *
     * @return
     */
    @Override
    public byte[] getPrinterCacheSizeEsc() {
        if (!isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return new byte[]{};
        }
        return PrintUtils.getPrinterCacheSizeEsc(mPrinter);
    }

    /**
     * PT-210 Get the label height, tried up to three times
     *
     * @return
     */
    public int getLabelHeightPT210Esc() {
        // Tries up to three times with a 2000 ms wait each, so it can block the calling thread for
        // about six seconds.
        byte[] cmd = new byte[]{};
        int height = 0;
        for (int i = 0; i < 3; i++) {
            byte[] datas = sendBytesData(cmd, 2 * 1000);
            if (datas != null) {
                // Only a reply of exactly two bytes counts. The height is the first byte read as a
                // signed byte, so 0x40 gives 64, while values 0x80 and above come out negative and
                // trigger another try.
                if (datas.length == 2) {
                    height = datas[0];
                    if (height > 0) {
                        break;
                    }
                }
            }
        }
        // Returns 0 when every try fails or times out.
        return height;
    }

    /**
     * Gets the printer transmission status message
     *
     * @param num
     * @return
     */
    @Override
    public byte[] getPrinterTransmissionStatusEsc(int num) {

        if (!isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return new byte[]{};
        }
        return PrintUtils.getPrinterTransmissionStatusEsc(num, mPrinter);
    }

    /**
     * Query printer information
     *
     * @param num
     * @return
     */
    @Override
    public byte[] queryPrinterInformationEsc(int num) {
        if (!isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return new byte[]{};
        }
        return PrintUtils.queryPrinterInformationEsc(num, mPrinter);
    }

    /**
     * Print barcode
     *
     * @param codeType
     * @param height
     * @param width
     * @param textPosition
     * @param code
     */
    @Override
    public void printCodeEsc(byte codeType, int height, int width, int textPosition, String code) {
        if (!isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        // Bundles the arguments into a Barcode so PrintUtils receives them as one object.
        Barcode barcode = new Barcode(codeType, height, width, textPosition, code);
        PrintUtils.printCodeEsc(barcode, mPrinter);
    }

    /**
     * @param bitmap
     * @param align
     * @param needCompress
     * @param needPrefeed
     */
    @Override
    public void printImageEsc(Bitmap bitmap, PAlign align, int needCompress, boolean needPrefeed) {
        if (!isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        PrintUtils.printBmpEsc(bitmap, align, needCompress, needPrefeed, mPrinter);
    }


    @Override
    public void printColorImg2GrayEsc(Bitmap bitmap, PAlign align, int mode, boolean bAutoReturn) {
        if (!isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        PrintUtils.printColorImg2GrayEsc(bitmap, align, mode, bAutoReturn, mPrinter);
    }

    /**
     * Setting printing density
     *
     * @param density value of print desity in [ 0,14 ]
     */
    @Override
    public void setPrintDesityEsc(int density) {
        if (!isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        // Out-of-range density, for example 15 or -1, is ignored without sending anything.
        if (0 <= density && density <= 14)
            PrintUtils.setPrintDesityEsc(density, mPrinter);
    }

    /**
     * Settings printing speed
     *
     * @param speed 0/1/2/3/4
     */
    @Override
    public void setPrintSpeedEsc(int speed) {
        if (!isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        // Speeds outside 0 to 4 are ignored without sending anything.
        if (0 <= speed && speed <= 4)
            PrintUtils.setPrintSpeedEsc(speed, mPrinter);
    }

    /**
     * Set page type
     *
     * @param type 0/1/2/3/4
     */
    @Override
    public void setPageTypeEsc(int type) {
        if (!isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        // Page types outside 0 to 4 are ignored without sending anything.
        if (type > 4 || type < 0) return;
        PrintUtils.setPageTypeEsc(type, mPrinter);
    }

    /**
     * Set printing quality
     *
     * @param quality 0/1/2
     */
    @Override
    public void setPrintQulityEsc(int quality) {
        if (!isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        // Quality values outside 0 to 2 are ignored without sending anything.
        if (quality > 2 || quality < 0) return;
        PrintUtils.setPrintQulityEsc(quality, mPrinter);
    }

    @Override
    public void feedToCutterEsc() {
        if (!isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        PrintUtils.feedToCutterEsc(mPrinter);
    }

    @Override
    public void lineFeedEsc(int lineCount) {
        if (!isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        PrintUtils.lineFeedEsc(mPrinter, lineCount);
    }

    /**
     * Draw a straight line: you can draw a straight line
     *
     * @param x1 The starting point X
     * @param y1 The starting point Y
     * @param x2 End point X
     */
    @Override
    public void drawLineEsc(int x1, int y1, int x2) {
        if (!isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        // Any negative coordinate cancels the line without sending anything.
        if (x1 < 0 || y1 < 0 || x2 < 0) return;
        PrintUtils.drawVerticalLineEsc(x1, y1, x2, mPrinter);
    }


    /**
     * Query version number
     */
    @Override
    public String getQueryVersionEsc() {
        if (!isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return "";
        }
        // Returns an empty string, not null, when disconnected.
        return PrintUtils.getQueryVersionEsc(mPrinter);
    }

    /**
     * Close the printer
     */
    @Override
    public void closePrinterEsc() {
        if (!isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        PrintUtils.closePrinterEsc(mPrinter);
    }


    /**
     * Set the underline type of next print line
     *
     * @param type
     */
    @Override
    public void setUnderlineModeEsc(int type) {
        // Unlike the neighbouring wrappers, this one and the two overlay methods below forward
        // without an isConnected check.
        PrintUtils.setUnderlineModeEsc(type, mPrinter);
    }

    /**
     * Overlay printing
     */
    @Override
    public void printTheLowerFigureEsc(int mode) {
        PrintUtils.printTheLowerFigureEsc(mode, mPrinter);
    }

    /**
     * Define an overlapping image
     */
    @Override
    public void setTheLowerFigureEsc(int num, Bitmap bitmap) {
        PrintUtils.setTheLowerFigureEsc(num, bitmap, mPrinter);
    }

    /**
     * PT-80 printing
     *
     * @param bitmap
     * @param offsetW
     * @param offsetH
     * @param printType
     * @param cmdId
     * @param temp
     */
    @Override
    public void printLabelPT80(Bitmap bitmap, int offsetW, int offsetH, int printType, int cmdId, int temp) {
        if (!isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        PrintUtils.printLabelPT80(bitmap, offsetW, offsetH, printType, cmdId, temp, mPrinter);
    }

    /**
     * 60DC label printing
     *
     * @param bitmap                to print Bitmap
     * @param blackness             Printing density
     * @param labelsNumber          Number of sheets to be printed
     * @param offset                offset
     * @param mode                  mode
     * @param onPrintStatusListener Print information listener
     */
    @Override
    public void printLabel60DCEsc(Bitmap bitmap, Bitmap bitmap2, int blackness, int labelsType, int labelsNumber, String contents, int speed, int offset, int mode,
                                  boolean isAlignRigth, OnPrintStatusListener onPrintStatusListener) {
        // Without a link the listener is told at once with printType -1 instead of the call
        // returning silently, so the listener must not be null here.
        if (!isConnected()) {
            PrintStatus printStatus = new PrintStatus();
            printStatus.printType = -1;
            onPrintStatusListener.onPrintStatusChanged(printStatus);
            return;
        }
        PrintUtils.printLabel60DCEsc(bitmap, bitmap2, blackness, labelsType, labelsNumber, contents, speed, offset, isAlignRigth, mode, mPrinter, onPrintStatusListener);
    }

    @Override
    public void printLabel68DCEsc(Bitmap bitmap, Bitmap bitmap2, int blackness, int labelsType, int labelsNumber, String contents, int speed, int offset, int mode, boolean isAlignRigth, OnPrintStatusListener onPrintStatusListener) {
        if (!isConnected()) {
            PrintStatus printStatus = new PrintStatus();
            printStatus.printType = -1;
            onPrintStatusListener.onPrintStatusChanged(printStatus);
            return;
        }
        PrintUtils.printLabel68DCEsc2(bitmap, bitmap2, blackness, labelsType, labelsNumber, contents, speed, offset, mode, 0, 0, mPrinter, onPrintStatusListener);
    }

    @Override
    public byte[] getEpcSpaceSize(int target) {
        if (!isConnected()) {
            return new byte[]{};
        }
        return PrintUtils.getEpcSpaceSize(1, this.mPrinter);
    }

    @Override
    public int setReadWriteFrequency(int freq, int power) {
        if (!isConnected()) {
            // -1 signals no link; any other value comes from PrintUtils.
            return -1;
        }
        return PrintUtils.setReadWriteFrequency(freq, power, this.mPrinter);
    }

    @Override
    public boolean goToTheAntenna() {
        if (!isConnected()) {
            // false here can mean either no link or a false result from PrintUtils.
            return false;
        }
        return PrintUtils.goToTheAntenna(this.mPrinter);
    }

    /**
     * Print labels
     *
     * @param bitmap
     * @param offset
     * @param mode
     * @param blackness
     * @param speed
     * @param labelsType
     * @param onPrintStatusListener
     */
    @Override
    public void printLabelPT2026Esc(Bitmap bitmap, int offset, int mode, int blackness, int speed, int labelsType, OnPrintStatusListener onPrintStatusListener) {
        if (!isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        isPrintLabelNew = false;
        if (!isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        // A negative density or speed keeps the printer's current setting, while zero is still
        // sent. labelsType is sent as the page type unchanged, unlike in the Q1 and PT-210
        // methods.
        if (blackness >= 0)
            PrintUtils.setPrintDesityEsc(blackness, false, mPrinter);
        if (speed >= 0)
            PrintUtils.setPrintSpeedEsc(speed, false, mPrinter);
        PrintUtils.setPageTypeEsc(labelsType, false, mPrinter);
        PrintUtils.printLabelPT2026Esc(bitmap, offset, mode, labelsType, mPrinter, onPrintStatusListener);
    }

    /**
     * printLabelQ1Esc
     */
    @Override
    public void printLabelQ1Esc(Bitmap bitmap, int offset, int moduleCode, int blackness, int speed, int labelsType, int cutMode, int blank, OnPrintStatusListener listener) {
        if (!isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        if (!isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        if (blackness >= 0)
            PrintUtils.setPrintDesityEsc(blackness, false, mPrinter);
        if (speed >= 0)
            PrintUtils.setPrintSpeedEsc(speed, false, mPrinter);
        if (labelsType > 0) {
            // Translates the caller's label type into the printer's page type: 1 to 2, 2 to 0, 3
            // to 3, 4 to 1, and any larger value to 2. Zero or a negative value sends no page
            // type.
            int pageType = labelsType == 1 ? 2 : labelsType == 2 ? 0 : labelsType == 3 ? 3 : labelsType == 4 ? 1 : 2;
            PrintUtils.setPageTypeEsc(pageType, mPrinter);
        }
        PrintUtils.setCutPaperEsc(cutMode, mPrinter);
        // On this model a blank-area size is sent only for label type 2, while the PT-210 methods
        // always send it.
        if (labelsType == 2) {
            PrintUtils.setBlankAreaEsc(blank, mPrinter);
        }
        PrintUtils.printLabelQ1Esc(bitmap, offset, moduleCode, labelsType, mPrinter, listener);
    }

    @Override
    public void printLabelPT210Esc(Bitmap bitmap, int offset, int moduleCode, int blackness, int speed, int labelsType, int cutMode, int blank, OnPrintStatusListener listener) {
        if (!isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        if (!isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        if (blackness >= 0)
            PrintUtils.setPrintDesityEsc(blackness, false, mPrinter);
        if (speed >= 0)
            PrintUtils.setPrintSpeedEsc(speed, false, mPrinter);
        if (labelsType > 0) {
            // Same label-type mapping as printLabelQ1Esc.
            int pageType = labelsType == 1 ? 2 : labelsType == 2 ? 0 : labelsType == 3 ? 3 : labelsType == 4 ? 1 : 2;
            PrintUtils.setPageTypeEsc(pageType, mPrinter);
        }

        PrintUtils.setCutPaperEsc(cutMode, mPrinter);
        // Sent for every label type on PT-210.
        PrintUtils.setBlankAreaEsc(blank, mPrinter);
        PrintUtils.printLabelPT210Esc(bitmap, offset, moduleCode, labelsType, mPrinter, listener);
    }

    @Override
    public void printLabelPT210EscXin(Bitmap bitmap, int offset, int moduleCode, int blackness, int speed, int labelsType, int cutMode, int blank, OnPrintStatusListener listener) {
        if (!isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        if (!isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        if (blackness >= 0)
            PrintUtils.setPrintDesityEsc(blackness, false, mPrinter);
        if (speed >= 0)
            PrintUtils.setPrintSpeedEsc(speed, false, mPrinter);
        if (labelsType > 0) {
            int pageType = labelsType == 1 ? 2 : labelsType == 2 ? 0 : labelsType == 3 ? 3 : labelsType == 4 ? 1 : 2;
            PrintUtils.setPageTypeEsc(pageType, mPrinter);
        }
        PrintUtils.setCutPaperEsc(cutMode, mPrinter);
        PrintUtils.setBlankAreaEsc(blank, mPrinter);
        PrintUtils.printLabelPT210EscXin(bitmap, offset, moduleCode, labelsType, mPrinter, listener);
    }

    @Override
    public void calibrateQ1Esc(OnPrintStatusListener listener) {
        if (!isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        PrintUtils.calibrateQ1Esc(mPrinter, listener);
    }

    /**
     * Get the print status, whether to continue printing or what error occurred.
     * Only handled when deviceId is empty.
     *
     * @param deviceId      device id
     * @param lastPrintFlag whether this is the last printout
     */
    @Override
    public void sendPrintWhetherContinueData(String deviceId, boolean lastPrintFlag, OnPrintStatusListener onPrintStatusListener) {
        if (mPrinter == null || !"".equals(deviceId)) return;
        PrintStatus printStatus = new PrintStatus();

        // A lastPrintFlag of true sends 0 with the status query, and false sends 1.
        byte[] resultBytes = PrintUtils.getPrintPT29Status(mPrinter, lastPrintFlag ? 0 : 1);
        Log.i("", "" + lastPrintFlag + Arrays.toString(resultBytes));
        // Only an 8-byte reply is used. Byte 7 equal to 0 means continue; any other value is
        // passed on as printType with isContinue false. Any other reply length reports printType
        // -1.
        if (resultBytes.length == 8) {
            if (resultBytes[7] == 0) {
                printStatus.isContinue = true;
            } else {
                printStatus.printType = resultBytes[7];
                printStatus.isContinue = false;
            }
        } else {
            printStatus.printType = -1;
            printStatus.isContinue = false;
        }
        // The listener receives exactly one status for each call that passes the first check.
        onPrintStatusListener.onPrintStatusChanged(printStatus);
    }

    @Override
    public void printLabelEsc(Bitmap bitmap, int offset, int mode, int blackness, int speed, int labelsType, OnPrintStatusListener onPrintStatusListener) {
        isPrintLabelNew = false;
        if (!isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        // Here a density or speed of zero or below keeps the current setting, unlike the other
        // label methods where only negative values do.
        if (blackness > 0)
            PrintUtils.setPrintDesityEsc(blackness, true, mPrinter);
        if (speed > 0)
            PrintUtils.setPrintSpeedEsc(speed, true, mPrinter);
        PrintUtils.printLabelEsc(bitmap, offset, mode, labelsType, mPrinter, onPrintStatusListener);
    }

    @Override
    public void printLabelEsc(String content, Bitmap bitmap, int offset, int mode, int des, int speed, int labelsType, OnPrintStatusListener onPrintStatusListener) {
        isPrintLabelNew = false;
        if (!isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        // Density and speed are sent only in mode 1; in other modes the printer keeps its
        // settings.
        if (mode == 1) {
            if (des >= 0)
                PrintUtils.setPrintDesityEsc(des, true, mPrinter);
            if (speed >= 0)
                PrintUtils.setPrintSpeedEsc(speed, true, mPrinter);
        }
        PrintUtils.printLabelEsc(content, bitmap, offset, mode, labelsType, mPrinter, onPrintStatusListener);
    }

    @Override
    public void printLabelNewEsc(String contents, Bitmap bitmap, int x, int y, int width, int height, int blackness, int speed, OnPrintStatusListener onPrintStatusListener) {
    }

    /**
     * Print label (new model)
     */
    @Override
    public void printLabelEsc2026New(Bitmap bitmap, int offset, int mode, int blackness, int speed, int labelsType, OnPrintStatusListener onPrintStatusListener) {
        isPrintLabelNew = false;
        if (!isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        int lt = 0;
        if (blackness >= 0) {
            LogUtils.i("des", "===>des:" + blackness);
            PrintUtils.setPrintDesityEsc(blackness, true, mPrinter);
        }
        if (speed >= 0)
            PrintUtils.setPrintSpeedEsc(speed, true, mPrinter);
        // Same mapping as printLabelQ1Esc, except that zero and unknown types fall back to page
        // type 0, and a page type is always sent.
        lt = labelsType == 1 ? 2 : labelsType == 2 ? 0 : labelsType == 3 ? 3 : labelsType == 4 ? 1 : 0;
        Log.e("des", "===>pageType2026:" + lt);
        PrintUtils.setPageTypeEsc(lt, false, mPrinter);
        PrintUtils.printLabelEsc2026EscNew(bitmap, offset, mode, labelsType, mPrinter, onPrintStatusListener);
    }

    @Override
    public void printLabelNewEsc(Bitmap bitmap, int x, int y, int width, int height, int blackness, int speed, OnPrintStatusListener onPrintStatusListener) {

    }

    @Override
    public void printLabelPT2026EscNew(Bitmap bitmap, int x, int y, int width, int height, int blackness, int speed, OnPrintStatusListener onPrintStatusListener) {
    }

    @Override
    public void sendEndCmd() {

    }

    /**
     * Print labels (new model)
     *
     * @param bitmap      printed bitmap
     * @param blank       blank
     * @param density     blackness
     * @param speed       speed
     * @param printerType printerType
     * @param offset      vertical offset
     */
    @Override
    public void printLabelPT801Tspl(Bitmap bitmap, int blank, int density, int speed, int printerType, int offset, OnPrintStatusListener listener) {
        if (!isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        PrintUtils.printBmpPT801Tspl(bitmap, blank, density, speed, printerType, offset, listener, mPrinter);
    }

    /**
     * PT-T32 label printing
     *
     * @param bitmap
     * @param reverse    vertical flip
     * @param backOff    Retract, backward winding
     * @param feedout    advance
     * @param offset     vertical offset
     * @param moduleCode Multiple types
     */
    @Override
    public void printLabelT32Esc(Bitmap bitmap, boolean reverse, boolean backOff, boolean feedout, int offset, int moduleCode, int num) {
        if (!isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        // reverse, backOff and feedout are passed in that order here, while printLabelT3280Esc
        // takes feedout first; swapping them changes the meaning of the flags.
        PrintUtils.printLabelT32Esc(bitmap, reverse, backOff, feedout, offset, moduleCode, num, mPrinter);
    }

    /**
     * printLabelT3280Esc
     */
    @Override
    public void printLabelT3280Esc(Bitmap bitmap, boolean feedout, boolean reverse, boolean backOff, int offset, int module, int num) {
        if (!isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        PrintUtils.printLabelT3280Esc(bitmap, feedout, reverse, backOff, offset, module, num, mPrinter);
    }

    /**
     * printLabelT6000ACEsc
     */
    @Override
    public void printLabelT6000ACEsc(Bitmap bitmap, int offset, int module, int num) {
        if (!isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        PrintUtils.printLabelT600ACEsc(bitmap, offset, module, num, mPrinter);
    }

    /**
     * printLabelT320ProEsc
     *
     * @param bitmap
     * @param offset vertical offset
     * @param module Modules
     * @param num
     */
    @Override
    public void printLabelT320ProEsc(Bitmap bitmap, int offset, int module, int num) {
        if (!isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        PrintUtils.printLabelT320ProEsc(bitmap, offset, module, num, mPrinter);
    }

    /**
     * Enter upgrade mode
     *
     * @return -1 if not connected
     */
    @Override
    public int enterUpdateMode() {
        if (!isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return -1;
        }
        return PrintUtils.enterUpdateMode(mPrinter);
    }

    @Override
    public boolean isSupportUpgrade() {
        //A4 printers always support upgrade, others need firmware version 101 or later
        byte[] cmd = new byte[]{};
        byte[] data;
        if (BasePrinter.getCurrentPrinter() instanceof BaseA4Printer) {
            return true;
        } else {
            // Non-A4 printers are asked for a version string with a 1500 ms wait; no reply means
            // no upgrade support.
            data = sendBytesData(cmd, 1500);
        }
        String versionCode;
        if (data == null || data.length <= 0) {
            versionCode = "";
        } else {
            // Decoded with the platform default charset.
            versionCode = new String(data, 0, data.length);
        }
        if (TextUtils.isEmpty(versionCode)) {
            return false;
        }
        // Keeps only the digits and reads them as one number. A reply of V1.0.2 gives 102, which
        // passes, while V1.0 gives 10, which fails. A reply with no digits counts as 0, and more
        // digits than a long can hold make Long.valueOf throw.
        Pattern pattern = Pattern.compile("[^0-9]");
        Matcher matcher = pattern.matcher(versionCode);
        versionCode = matcher.replaceAll("").trim();
        if (TextUtils.isEmpty(versionCode)) {
            versionCode = "0";
        }
        return Long.valueOf(versionCode) >= 101;
    }

    @Override
    public boolean isSendData() {
        if (!isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return false;
        }

        return PrintUtils.isSendData(mPrinter);
    }

    /**
     * Send upgrade package to the printer
     *
     * @return -1 if not connected
     */
    @Override
    public int sendData(String filepath, OnFirmwareUpgrade listener) {
        if (!isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return -1;
        }
        // Returns -1 without a link; otherwise it returns PrintUtils.sendData's result and passes
        // the listener on.
        return PrintUtils.sendData(filepath, mPrinter, listener);

    }

    /**
     * Send A transparent API that directly sends data to a printer
     *
     * @param data
     * @return number of bytes sent, -1 if not connected, -2 if data is empty
     */
    @Override
    public int sendBytesData(byte[] data) {
        // Defaults to 512-byte packets with a 60 ms pause after each.
        return sendBytesData(data, 60, 512);
    }

    /**
     * Send A transparent API that directly sends data to a printer
     *
     * @param data
     * @param timeInterval
     * @return number of bytes sent, -1 if not connected, -2 if data is empty
     */
    @Override
    public int sendBytesData(byte[] data, int timeInterval, int packetnum) {
        if (!isConnected()) {
            LogUtils.e("PrinterInstance", "sendBytesData failed! myPrinterPort is null");
            return -1;
        }
        if (data == null || data.length == 0) {
            LogUtils.w("PrinterInstance", "sendBytesData failed! srcData is null or srcData has no srcData!");
            return -2;
        }

        LogUtils.i(TAG, "data len:" + data.length + "," + "timeinterval:" + timeInterval);
        LogUtils.i(TAG + "", "" + Utils.bytesToHexString(data));


        int packetSize = packetnum;
        // Splits data into full packets plus a remainder: 1100 bytes with packetnum 512 gives num
        // 2 and a 76-byte remainder. packetnum must be positive, because zero throws
        // ArithmeticException here, before the lock is taken.
        int num = data.length / packetSize;
        LogUtils.i(TAG, "packetSize:" + packetSize + ":num:" + num);
        byte[] temp = new byte[packetSize];
        byte[] temp2 = new byte[data.length - (packetSize * num)];
        // Held for the whole split send so packets from two callers never interleave; the other
        // send methods and both reply-waiting sends take the same lock.
        dataSendLock.lock();
        if (num >= 1) {
            long t = System.currentTimeMillis();
            //Send the full packets
            for (int i = 0; i <= num - 1; i++) {
                // Stops sending further full packets once PrintUtils says execution may not
                // continue. The remainder still goes through sendDataCheckStatus, which checks
                // again.
                if (!PrintUtils.canExcute()) {
                    break;
                }
                System.arraycopy(data, i * packetSize, temp, 0, packetSize);
                LogUtils.d(TAG, "packge==>" + i +  ",interval:"+timeInterval+" :" + Utils.bytesToHexString(temp));
                sendDataCheckStatus((temp));
                try {
                    // timeInterval is slept once per full packet, once before the remainder and
                    // once at the end, so 1100 bytes at 60 ms spend about 240 ms sleeping.
                    Thread.sleep(timeInterval);
                } catch (InterruptedException e) {
                    LogUtils.e("InterruptedException " + Thread.currentThread().getName());
                }
                LogUtils.i("send interval:" + (System.currentTimeMillis() - t));
                t = System.currentTimeMillis();
            }
            //Send the remaining bytes
            if (temp2.length > 0) {
                try {
                    Thread.sleep(timeInterval);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                System.arraycopy(data, packetSize * num, temp2, 0, (data.length - (packetSize * num)));
                sendDataCheckStatus((temp2));
                LogUtils.d(TAG, "temp==>" + temp2.length + "," + Utils.bytesToHexString(temp2));
            }
        } else {
            // Data shorter than one packet goes out in a single write.
            sendDataCheckStatus((data));
        }

        try {
            Thread.sleep(timeInterval);
        } catch (InterruptedException e) {
            LogUtils.e("InterruptedException " + Thread.currentThread().getName());
        }
        dataSendLock.unlock();


        // Reports the full length even when sending stopped early.
        return data.length;
    }

    @Override
    public int sendBytesDataNoDelay(byte[] data, int delays) {
        if (!isConnected()) {
            LogUtils.e("PrinterInstance", "sendBytesData failed! myPrinterPort is null");
            return -1;
        }
        if (data == null || data.length == 0) {
            LogUtils.w("PrinterInstance", "sendBytesData failed! srcData is null or srcData has no srcData!");
            return -2;
        }
        LogUtils.i(TAG, "data len:" + data.length);
        LogUtils.i(TAG, "" + Utils.bytesToHexString(data));
        // Takes the same send lock as the packet sender. The optional delay runs while the lock is
        // held, so the next sender waits it out.
        dataSendLock.lock();
        sendDataCheckStatus(data);
        if (delays > 0) {
            try {
                Thread.sleep(delays);
            } catch (InterruptedException e) {
                LogUtils.e(e);
            }
        }
        dataSendLock.unlock();
        return data.length;
    }

    /**
     * Send transparent transmission and wait for return data
     *
     * @param data
     * @param timeout wait time in ms
     * @return
     */
    public byte[] sendBytesData(byte[] data, long timeout) {
        byte[] rb = {};
        // Returns an empty array, not null, when sending is blocked or there is no link. A timeout
        // instead returns null, since returnData is cleared before sending.
        if (!PrintUtils.canExcute() || !isConnected()) return rb;
        // A timeout of zero or below sends without waiting and returns the empty array.
        if (timeout <= 0) {
            sendBytesData(data);
            return rb;
        }
        try {
            dataSendLock.lock();
            // The monitor is taken before clearing returnData and writing, so a reply cannot be
            // notified before this thread waits. wait releases the monitor for the receive path
            // and takes it back before returnData is read.
            synchronized (dataRecievedLock) {

                returnData = null;
                sendDataCheckStatus(data);
                LogUtils.i(TAG, "" + Utils.bytesToHexString(data));
                LogUtils.i("thread wait");
                // Any plain reply wakes this wait, whether or not it answers this request.
                dataRecievedLock.wait(timeout);
                rb = returnData;
                LogUtils.i("thread notify");
            }
        } catch (InterruptedException e) {
            LogUtils.i("thread Interrupted");
        } finally {
            dataSendLock.unlock();
        }

        return rb;
    }

    /**
     * Send transparent transmission and wait for the return data of waitCmdId
     *
     * @param data
     * @param timeout wait time in ms
     * @return
     */
    public byte[] sendBytesDataByCmdId(byte waitCmdId, byte[] data, long timeout) {
        byte[] rb = {};
        if (!PrintUtils.canExcute() || !isConnected()) return rb;
        if (timeout <= 0) {
            sendBytesData(data);
            return rb;
        }
        try {
            dataSendLock.lock();
            synchronized (dataRecievedLock) {
                // Set while holding the monitor, so notifyDataReceivedByCmdId sees the expected id
                // before any reply to this command arrives. Plain replies through doNormalData
                // still wake the wait whatever their id.
                this.waitCmdId = waitCmdId;
                returnData = null;
                sendDataCheckStatus(data);
                LogUtils.i(TAG, "" + Utils.bytesToHexString(data));
                LogUtils.i("thread wait");
                dataRecievedLock.wait(timeout);
                rb = returnData;
                LogUtils.i("thread notify");
            }
        } catch (InterruptedException e) {
            LogUtils.i("thread Interrupted");
        } finally {
            // Restored in finally so notifyDataReceivedByCmdId wakes on any id again, even after a
            // timeout or an interrupt.
            this.waitCmdId = -1;
            dataSendLock.unlock();
        }

        return rb;
    }
    @Override
    public byte[] getBatteryInfo() {
        byte[] cmd = {};
        // Returns null when no reply arrives within 1500 ms.
        return sendBytesData(cmd, 1500);
    }

    @Override
    public String getDeviceName() {
        byte[] cmd = {};
        byte[] data = sendBytesData(cmd, 1500);
        if (data == null || data.length <= 0) return null;
        // Reply bytes are read as UTF-8; no reply gives null rather than an empty name.
        return new String(data, Charsets.UTF_8);
    }

    private void sendDataCheckStatus(byte[] data) {
        // Every write goes through here, so this execution check also applies to single writes and
        // to reply-waiting sends.
        if (!PrintUtils.canExcute()){
            LogUtils.i("\u7ebf\u7a0b\u4e2d\u65ad\u505c\u6b62\u53d1\u9001");
            return;
        }

        // Cleared before writing so isDataSendCompleted waits for this write's progress report,
        // not an earlier one.
        isDataSendCompleted = false;
        BluetoothUtil.getInstance().send(data);
    }

    @Override
    public void clearReturnData6068() {
    }

    @Override
    public byte[] getReturnData6068() {
        return null;
    }

    private OnDataReceiveListener dataHandler6068;

    /**
     * Reassembles reply frames that arrive split over several chunks or mixed with other bytes. It
     * publishes a whole frame in returnData and then wakes the waiting sender.
     */
    private class DataHandler6068 implements OnDataReceiveListener {

        /**
         * Bytes received so far that do not yet form a whole frame; cleared after each complete
         * frame.
         */
        private byte[] leftData;
        private static final int CODE_6068DATA = 1;


        /**
         * Receiving data can cause packet sticking, the remaining bytes are kept for processing
         */
        public DataHandler6068() {
        }

        @Override
        public void onDataReceive(byte[] data) {
            // Each new chunk cancels the pending fallback, so the 200 ms timer restarts from the
            // latest chunk.
            handler.removeMessages(CODE_6068DATA);
            if (analysis6068Data(data)) {
                LogUtils.i("60 68 data");
                leftData = new byte[0];
                synchronized (dataRecievedLock) {
                    dataRecievedLock.notify();
                }
            } else {
                LogUtils.i("receive delay");
                // If no further chunk arrives within 200 ms, the handler publishes this chunk
                // alone as the reply and leaves leftData as it is.
                Message msg = Message.obtain(handler, CODE_6068DATA, data);
                handler.sendMessageDelayed(msg, 200);
            }
        }

        private boolean analysis6068Data(byte[] data) {
            leftData = PrintUtils.byteMerger(leftData, data);
            // A frame needs a three-byte header and a two-byte length, and nothing is examined
            // until the buffer holds more than five bytes.
            if (leftData.length <= 5) return false;
            LogUtils.i("" + Utils.bytesToHexString(leftData));
            // Frames start with 1D 28 4C. When the buffer does not begin with that header, the
            // bytes before the first header found are discarded.
            if ((leftData[0] == 0x1d) && (leftData[1] == 0x28) && (leftData[2] == 0x4c)) {
                LogUtils.i("");
            } else {
                int i;
                for (i = 0; i < (leftData.length - 5); i++) {
                    if ((leftData[i] == 0x1d) && (leftData[i + 1] == 0x28) && (leftData[i + 2] == 0x4c)) {
                        break;
                    }
                }
                // No header found, so everything is kept until more data arrives. A header that
                // starts within the last five bytes is not searched this time and is found after
                // the next chunk.
                if (i == (leftData.length - 5)) {
                    return false;
                }
                leftData = PrintUtils.subByte(leftData, i, leftData.length - i);
            }
            // Bytes 3 and 4 hold the payload length little-endian: 03 00 gives 3, so the whole
            // frame is 5 + 3 = 8 bytes.
            int length = (leftData[4] & 0xff) * 256 * 1 + (leftData[3] & 0xff);
            if ((length + 5) > leftData.length) {
                LogUtils.i("length:" + length + "," + leftData[3] + "," + leftData[4] + "," + Utils.bytesToHexString(leftData));
                return false;
            }
            // The complete frame becomes returnData, and the buffer starts empty for the next
            // reply.
            returnData = PrintUtils.subByte(leftData, 0, 5 + length);
            leftData = new byte[0];
            return true;
        }

        /**
         * Created without a Looper argument, so it runs on the Looper of the thread that
         * constructed PrinterInstance, and that thread must have a Looper.
         */
        private Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case CODE_6068DATA:
                        // Fallback path: the chunk carried in the message becomes the reply as it
                        // is, even though it was never recognised as a frame.
                        returnData = (byte[]) msg.obj;
                        synchronized (dataRecievedLock) {
                            dataRecievedLock.notify();
                        }
                        break;
                }
            }
        };
    }

}
