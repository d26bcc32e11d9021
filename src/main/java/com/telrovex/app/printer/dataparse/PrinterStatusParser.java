/*
 * Scans a raw byte buffer for frames that begin 0x10 0x06, followed by a length byte that counts
 * the bytes after it. Only frames whose fifth byte is 0x30 become PrinterStatus objects, which
 * hold the function byte, that status byte and the remaining payload. Other matches are passed
 * over one byte at a time.
 */
package com.telrovex.app.printer.dataparse;

import java.util.ArrayList;
import java.util.List;

public class PrinterStatusParser {

    // 打印机状态数据帧常量
    private static final int START_BYTE_1 = 0x10; // 起始符第一字节
    private static final int START_BYTE_2 = 0x06; // 起始符第二字节
    private static final int MIN_PACKET_LENGTH = 6; // 最小数据包长度

    /**
     * 解析打印机状态数据
     * @param data 原始数据
     * @return 包含所有解析出的打印机状态对象的列表
     */
    public static List<PrinterStatus> parse(byte[] data) {
        List<PrinterStatus> statusList = new ArrayList<>();
        int index = 0;

        // A frame needs at least six bytes (two start bytes, the length byte and at least three
        // counted bytes), so no scan starts closer to the end than that; a 10-byte buffer checks
        // indices 0 to 4.
        while (index <= data.length - MIN_PACKET_LENGTH) {
            // 1. 寻找帧起始符
            if ((data[index] & 0xFF) == START_BYTE_1 && (data[index + 1] & 0xFF) == START_BYTE_2) {
                // 2. 找到起始符，读取数据长度 (数据帧有效字节个数)
                int length = data[index + 2] & 0xFF;

                // 3. 校验数据长度是否合理
                if (length < 3) {
                    // 长度不合理，继续寻找下一个帧
                    index++;
                    continue;
                }
                // An incomplete trailing frame ends parsing: the frames found so far are returned
                // and no later bytes are scanned.
                if ((index + 3 + length) > data.length) {
                    // 帧超出当前数据缓冲区，停止解析
                    return statusList;
                }

                // 4. 提取功能号和状态码
                int functionNumber = data[index + 3] & 0xFF;
                int statusCode = data[index + 4] & 0xFF;

                // 5. 只解析状态码为 0x30 的帧
                if (statusCode == 0x30) {
                    // 数据长度（N1）减去功能号和状态码
                    int extraDataLength = length - 2;
                    // With length 3 there is one extra byte, so the bytes 10 06 03 01 30 05 yield
                    // fn 1, status 0x30 and data {05}.
                    byte[] extraData = new byte[extraDataLength];
                    // 复制附加数据（如果有）
                    System.arraycopy(data, index + 5, extraData, 0, extraDataLength);

                    // 将解析出的状态对象添加到列表
                    statusList.add(new PrinterStatus(functionNumber, statusCode, extraData));

                    // 6. 计算下一个帧的起始索引，以便继续解析
                    index += (3 + length);
                    // Jump past the whole frame, which in the example above is 3 + 3 = 6 bytes.
                    continue;
                }

                // 其他状态码，从下一个字节继续扫描
                index++;

            } else {
                // 未找到起始符，继续向前扫描
                index++;
            }
        }
        return statusList;
    }

    /**
     * 打印机状态数据结构
     */
    public static class PrinterStatus {
        private final int fn;
        private final int m;
        private final byte[] data;

        public PrinterStatus(int fn, int m, byte[] data) {
            this.fn = fn;
            this.m = m;
            this.data = data;
        }

        public int getFn() {
            return fn;
        }

        public int getM() {
            return m;
        }

        public byte[] getData() {
            return data;
        }
    }

    /**
     * 辅助函数：将字节数组转换为十六进制字符串
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Negative bytes still print as two digits, so -1 gives "FF"; trim drops the final
            // space, and an empty array gives "".
            sb.append(String.format("%02X ", b));
        }
        return sb.toString().trim();
    }
}
