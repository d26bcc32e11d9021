/*
 * Splits a received byte buffer into printer status packets laid out as 0x10 0x06, a length byte,
 * a function code, a sub-code and data. parse slides one byte at a time to each start pair, checks
 * the length and sub-code, and keeps each accepted packet as a PrinterStatus holding both its data
 * part and the whole raw packet. bytesToHex formats those arrays for toString, and no state is
 * kept between calls.
 */
package com.telrovex.sdk.dataparse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PrinterStatusParser {
    /**
     * Start pair, length, fn and m fill five bytes, and the loop bound uses six so every index up
     * to pos+5 exists.
     */
    private static final int MIN_PACKET_LENGTH = 6; // 最小包长度
    private static final int START_BYTE_1 = 0x10; // 起始字节1
    private static final int START_BYTE_2 = 0x06; // 起始字节2

    /**
     * 解析字节数据中的所有数据包
     *
     * @param byteArray 输入的字节数据
     * @return 解析出的所有PrinterStatus数据包列表
     */
    public static List<PrinterStatus> parse(byte[] byteArray) {
        List<PrinterStatus> statuses = new ArrayList<>();
        int pos = 0;

        while (pos <= byteArray.length - MIN_PACKET_LENGTH) {
            // 查找起始字节组合
            if (byteArray[pos] == (byte) START_BYTE_1 &&
                    byteArray[pos + 1] == (byte) START_BYTE_2) {

                // 检查数据包长度
                int length = byteArray[pos + 2] & 0xFF;
                // The length byte counts fn, m and data, so below 3 there is no data byte and the
                // pair is treated as a false start.
                if (length < 3) {
                    pos++;
                    continue;
                }

                // 检查数据包是否完整
                int endPos = pos + 3 + length;
                // An incomplete packet stops parsing, so any bytes after it, including later
                // complete packets, are left out of this call's result.
                if (endPos > byteArray.length) {
                    break; // 数据不完整，结束解析
                }

                // 获取功能代码和子代码
                int fn = byteArray[pos + 3] & 0xFF;
                int m = byteArray[pos + 4] & 0xFF;

                // 只接受子代码为0x30的数据包
                if (m != 0x30) {
                    pos++;
                    continue;
                }

                // 提取数据部分
                byte[] data = new byte[length - 2];
                // Data runs from pos+5 for length-2 bytes and ends exactly at endPos. Example: 10
                // 06 03 01 30 AA gives length 3, endPos pos+6, fn 1, m 0x30 and data [AA].
                System.arraycopy(byteArray, pos + 5, data, 0, data.length);

                // 提取原始数据包
                byte[] originalData = Arrays.copyOfRange(byteArray, pos, endPos);

                // 创建PrinterStatus对象并添加到列表
                statuses.add(new PrinterStatus(fn, m, data, originalData));

                // 移动到下一个可能的数据包位置
                pos = endPos;
            } else {
                // Bytes that do not begin a start pair are skipped one at a time.
                pos++;
            }
        }

        return statuses;
    }

    /**
     * 辅助方法：将字节数组转换为十六进制字符串
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X ", b));
        }
        return sb.toString().trim();
    }

    /**
     * 打印机状态数据包类
     */
    public static class PrinterStatus {
        private final int fn; // 功能代码
        private final int m;  // 子代码
        private final byte[] data; // 数据部分
        private final byte[] originalData; // 原始数据包

        public PrinterStatus(int fn, int m, byte[] data, byte[] originalData) {
            this.fn = fn;
            this.m = m;
            this.data = data;
            this.originalData = originalData;
        }

        // Getters
        public int getFn() { return fn; }
        public int getM() { return m; }
        public byte[] getData() { return data; }
        public byte[] getOriginalData() { return originalData; }

        @Override
        public String toString() {
            return "PrinterStatus{" +
                    "fn=" + fn +
                    ", m=" + m +
                    ", data=" + bytesToHex(data) +
                    ", originalData=" + bytesToHex(originalData) +
                    '}';
        }
    }
}
