/*
 * Holds one pushed packet as a byte list and checks raw bytes before they are parsed; the payload
 * and RFID text are derived from the bytes after the command byte.
 */
package com.telrovex.fastPrint.sdk.cmd;

import com.telrovex.sdk.utils.BytesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 打印机上报的数据包：0A lenL lenH cmd data...，len 为 0A 之后的字节数（小端）。
 */
public class PutyCmdDataPack {
    public static final byte HEAD = 0x0A;

    /** 整包字节 */
    public final List<Byte> Data = new ArrayList<>();
    /** 包头中的长度（0A 之后的字节数） */
    public int Length;
    /** 已收到的字节数 */
    public int ReceivedLength;
    public PutyCallbackCmd CallbackCmd = PutyCallbackCmd.Unknown;

    /**
     * 包头 0A、长度与字节数一致、命令已知
     */
    public static boolean IsValidData(byte[] data) {
        if (data == null || data.length < PutyCallbackDataParser.MinPackLength || data[0] != HEAD) {
            return false;
        }
        int length = (data[1] & 0xFF) | (data[2] & 0xFF) << 8;
        // An error packet 0A 05 00 02 b0 b1 has length 5 and 6 bytes, so it passes; the 1024 cap
        // and the known-command check reject anything else.
        return length == data.length - 1 && length <= PutyCallbackDataParser.MaxPackLength
                && PutyCallbackCmd.GetCmd(data[3]) != PutyCallbackCmd.Unknown;
    }

    public static boolean IsValidData(List<Byte> data) {
        if (data == null) {
            return false;
        }
        // Copies the list into an array so both overloads share one check.
        byte[] bytes = new byte[data.size()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = data.get(i);
        }
        return IsValidData(bytes);
    }

    /**
     * 命令之后的数据
     */
    public byte[] getPayload() {
        // Skips 0A, the two length bytes and the command; a list of 4 or fewer bytes gives an
        // empty payload.
        int size = Math.max(0, Data.size() - PutyCallbackDataParser.MinPackLength);
        byte[] payload = new byte[size];
        for (int i = 0; i < size; i++) {
            payload[i] = Data.get(PutyCallbackDataParser.MinPackLength + i);
        }
        return payload;
    }

    /**
     * RFID 数据（十六进制字符串），无数据时为 null
     */
    public String getRfidData() {
        byte[] payload = getPayload();
        return payload.length == 0 ? null : BytesUtils.byHexString(payload);
    }
}
