// Stand-in for the YK printer SDK's print helper (proprietary, not served): hands a print frame out in
// packets and reads the printer's answer frames (layout in com.yk.common.YkDataPacket).
package com.yk.helper;

import android.util.Log;

import com.yk.YKPrinterInfoV2;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class P84Helper {

    private static final int PACKET_SIZE = 1024;
    private static volatile boolean log;

    private byte[] pending = new byte[0];
    private volatile boolean printing;
    private volatile ICallbackCommandListener printListener;
    private IPrinterStatusNotifyListener statusListener;
    private IGetFirmwareVersionListener versionListener;
    private IPrintCompletedListener completedListener;
    private IGetAutoOffTimeListener autoOffListener;

    public static void setLog(boolean enable) {
        log = enable;
    }

    public void setPrinterStatusNotifyListener(IPrinterStatusNotifyListener listener) {
        statusListener = listener;
    }

    public void setGetFirmwareVersionListener(IGetFirmwareVersionListener listener) {
        versionListener = listener;
    }

    public void setPrintCompletedListener(IPrintCompletedListener listener) {
        completedListener = listener;
    }

    public void setGetAutoOffTimeListener(IGetAutoOffTimeListener listener) {
        autoOffListener = listener;
    }

    public boolean isPrinting() {
        return printing;
    }

    /** Hands {@code command} to {@code listener} in packets; printing lasts until the printer says done. */
    public void print(byte[] command, ICallbackCommandListener listener) {
        printing = true;
        printListener = listener;
        for (int from = 0; from < command.length && printing; from += PACKET_SIZE) {
            listener.onCallbackCommand(Arrays.copyOfRange(command, from, Math.min(command.length, from + PACKET_SIZE)));
        }
    }

    /** Ends the current print; a late "done" from the printer is then still reported. */
    public synchronized void release() {
        printing = false;
        printListener = null;
        pending = new byte[0];
    }

    public synchronized void handleData(byte[] data, int length) {
        byte[] all = Arrays.copyOf(pending, pending.length + length);
        System.arraycopy(data, 0, all, pending.length, length);
        int pos = 0;
        while (all.length - pos >= 7) {
            if (all[pos] != 0x1F || all[pos + 1] != 0x70) {
                pos++;
                continue;
            }
            long len = (all[pos + 3] & 0xFFL) | (all[pos + 4] & 0xFFL) << 8
                    | (all[pos + 5] & 0xFFL) << 16 | (all[pos + 6] & 0xFFL) << 24;
            if (all.length - pos - 7 < len) {
                break;
            }
            onFrame(all[pos + 2] & 0xFF, Arrays.copyOfRange(all, pos + 7, pos + 7 + (int) len));
            pos += 7 + (int) len;
        }
        pending = Arrays.copyOfRange(all, pos, all.length);
    }

    private void onFrame(int cmd, byte[] payload) {
        if (log) {
            Log.d("P84Helper", "frame " + Integer.toHexString(cmd) + ", " + payload.length + " bytes");
        }
        switch (cmd) {
            case 0x81:
                if (versionListener != null) {
                    versionListener.onGetFirmwareVersion(new String(payload, StandardCharsets.US_ASCII));
                }
                break;
            case 0x82:
                if (autoOffListener != null && payload.length >= 2) {
                    autoOffListener.onGetAutoOffTime((payload[0] & 0xFF) | (payload[1] & 0xFF) << 8);
                }
                break;
            case 0x85:
                if (payload.length < 2) {
                    break;
                }
                int flags = payload[0];
                YKPrinterInfoV2 info = new YKPrinterInfoV2((flags & 1) != 0, (flags & 2) != 0, (flags & 4) != 0,
                        (flags & 8) != 0, payload[1] & 0xFF);
                if (statusListener != null) {
                    statusListener.onPrinterStatusNotify(info);
                }
                ICallbackCommandListener listener = printListener;
                if (printing && info.isPaperOut() && listener != null) {
                    printing = false;
                    listener.onPrintInterrupt(2);
                }
                break;
            case 0x90:
                printing = false;
                if (completedListener != null) {
                    completedListener.onPrintCompleted();
                }
                break;
            default:
                break;
        }
    }

    public interface IPrinterStatusNotifyListener {
        void onPrinterStatusNotify(YKPrinterInfoV2 info);
    }

    public interface IGetFirmwareVersionListener {
        void onGetFirmwareVersion(String firmwareVersion);
    }

    public interface IPrintCompletedListener {
        void onPrintCompleted();
    }

    public interface IGetAutoOffTimeListener {
        void onGetAutoOffTime(int seconds);
    }

    public interface ICallbackCommandListener {
        void onCallbackCommand(byte[] data);

        /** {@code printerStatus} 2: paper out. */
        void onPrintInterrupt(int printerStatus);
    }
}
