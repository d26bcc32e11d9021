/*
 * Validates a TF980S reply and reads its function code, payload length and payload at fixed
 * offsets; isValidDataBit tests a single status byte.
 */
package com.telrovex.cmd;

/**
 * TF980S 应答包：10 06 len fn 30 data，len = fn、30 与 data 的字节数。
 * The NoCheck getters expect a packet that isValidData accepted.
 */
public class TF980SCmdDataPack {

    private static final int HEAD_LENGTH = 5;

    /**
     * 包头 10 06、子代码 30、长度至少3 且与数组长度一致
     */
    public static boolean isValidData(byte[] data) {
        if (data == null || data.length < HEAD_LENGTH + 1) {
            return false;
        }
        int len = data[2] & 0xFF;
        // The length must match the array exactly: 10 06 04 fn 30 d1 d2 has len 4 and 7 = 4 + 3
        // bytes. The smallest accepted len is 3, which leaves one data byte.
        return data[0] == 0x10 && data[1] == 0x06 && data[4] == 0x30 && len >= 3 && data.length == len + 3;
    }

    /**
     * 请求码（功能码 fn）
     */
    public static int getRequestCodeNoCheck(byte[] data) {
        return data[3] & 0xFF;
    }

    /**
     * 数据长度（len - 2）
     */
    public static int getDataLengthNoCheck(byte[] data) {
        return (data[2] & 0xFF) - 2;
    }

    /**
     * 实际数据
     */
    public static byte[] getRealDataNoCheck(byte[] data) {
        byte[] realData = new byte[getDataLengthNoCheck(data)];
        // The payload starts at offset 5, after 10 06 len fn 30, so for the packet above this
        // copies d1 d2.
        System.arraycopy(data, HEAD_LENGTH, realData, 0, realData.length);
        return realData;
    }

    /**
     * 状态字节有效：bit0 为 1 且 bit1 为 0
     */
    public static boolean isValidDataBit(byte b) {
        return (b & 0x01) == 0x01 && (b & 0x02) == 0x00;
    }
}
