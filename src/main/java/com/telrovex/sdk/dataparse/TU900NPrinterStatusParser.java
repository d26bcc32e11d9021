/*
 * Recognises printer status packets that start with 0x0D, then a length byte, the fixed bytes 0x63
 * and 0x01, a status code and an 8-bit additive checksum. isValidData checks a buffer that must be
 * exactly one six-byte packet. parseData scans a longer buffer, moves one byte past each rejected
 * header, and collects every packet that passes as a PrinterStatus with its status code and raw
 * bytes. Both use calculateChecksum, and neither keeps state.
 */
package com.telrovex.sdk.dataparse;

import com.telrovex.fastPrint.sdk.utils.ByteUtil;

import java.util.ArrayList;
import java.util.List;

public class TU900NPrinterStatusParser {

    // 包头固定为0x0D
    private static final byte PACKAGE_HEADER = 0x0D;

    // 第3字节固定值为0x63
    private static final byte FIXED_VALUE_1 = 0x63;

    // 第4字节固定值为0x01
    private static final byte FIXED_VALUE_2 = 0x01;

    /**
     * 验证传入数据是否符合规则
     *
     * @param data 传入的字节数据
     * @return 如果数据符合规则返回true，否则返回false
     */
    public static boolean isValidData(byte[] data) {
        // 检查数据是否为空或长度不为6
        if (data == null || data.length != 6) {
            // A null, shorter or concatenated buffer fails here, while parseData is the one that
            // handles several packets.
            return false;
        }

        // 检查包头是否为0x0D
        if (data[0] != PACKAGE_HEADER) {
            return false;
        }

        //检查第3字节固定值为0x63
        if (data[2] != FIXED_VALUE_1) {
            return false;
        }

        //检查第4字节固定值为0x01
        if (data[3] != FIXED_VALUE_2) {
            return false;
        }

        // 检查第2字节是否等于数据总长度减1
        if (data.length - 1 != ByteUtil.getPositiveValue(data[1])) {
            // The length byte, as returned by ByteUtil.getPositiveValue, must be 5, the count of
            // bytes after the header.
            return false;
        }

        // 检查校验和是否正确
        byte checksum = calculateChecksum(data, data.length - 1);
        // The last byte must equal the sum of the first five. Example: 0D 05 63 01 02 sums to
        // 0x78, so 0D 05 63 01 02 78 passes.
        if (data[data.length - 1] != checksum) {
            return false;
        }

        return true;
    }

    /**
     * 解析传入的数据，提取符合条件的打印机状态
     *
     * @param data 传入的字节数据
     * @return 包含所有解析出的打印机状态的列表
     */
    public static List<PrinterStatus> parseData(byte[] data) {
        List<PrinterStatus> statusList = new ArrayList<>();
        int index = 0;

        while (index < data.length) {
            // 查找包头
            while (index < data.length && data[index] != PACKAGE_HEADER) {
                index++;
            }
            // If no further header is found, the packets collected so far are returned, and an
            // empty array gives an empty list.
            if (index == data.length) {
                break; // 没有找到更多的包头
            }

            // 检查是否有足够的字节来读取长度
            if (index + 1 >= data.length) {
                break; // 没有足够的字节读取长度
            }

            // 读取长度字节，包总长度为长度字节的值加1
            int packageLength = (data[index + 1] & 0xFF) + 1;

            // 检查是否有足够的字节
            if (index + packageLength > data.length) {
                // The size is the length byte plus one for the header, and a packet cut off by the
                // buffer end stops the scan.
                break; // 没有足够的字节构成一个完整的包
            }

            // 包太短，无法包含状态码，跳到下一个字节继续查找包头
            if (packageLength < 5) {
                // Fewer than five bytes leave no index 4 for the status code.
                index++;
                continue;
            }

            // 提取完整的包
            byte[] packet = new byte[packageLength];
            System.arraycopy(data, index, packet, 0, packageLength);

            // 检查第3和第4字节是否符合条件
            if (packet[2] != FIXED_VALUE_1 || packet[3] != FIXED_VALUE_2) {
                // A 0x0D inside other data is a false header, so the search resumes one byte later
                // instead of skipping the claimed length.
                index++;
                continue; // 不符合条件，跳到下一个字节继续查找包头
            }

            // 验证校验和
            byte checksum = calculateChecksum(packet, packet.length - 1);
            if (packet[packet.length - 1] != checksum) {
                index++;
                continue; // 校验和不匹配，跳到下一个字节继续查找包头
            }

            // 解析第5字节为状态码
            int statusCode = packet[4] & 0xFF;

            // 创建打印机状态对象并添加到列表中
            statusList.add(new PrinterStatus(statusCode, packet));

            // Example: 0D 05 63 01 02 78 gives length 6 and status 2, and scanning resumes after
            // the checksum byte.
            index += packageLength; // 跳过已经处理过的包
        }
        return statusList;
    }

    /**
     * 计算校验和
     *
     * @param data 要计算校验和的数据
     * @param length 数据长度（不包括校验和字节本身）
     * @return 计算出的校验和
     */
    private static byte calculateChecksum(byte[] data, int length) {
        int sum = 0;
        for (int i = 0; i < length; i++) {
            sum += (data[i] & 0xFF);
        }
        // Unsigned byte values are summed and only the low eight bits are kept, so a sum of 0x178
        // also yields 0x78.
        return (byte) (sum & 0xFF);
    }

    /**
     * 表示打印机状态的类
     */
    public static class PrinterStatus {
        private final int statusCode;
        private final byte[] originalData;

        public PrinterStatus(int statusCode, byte[] originalData) {
            this.statusCode = statusCode;
            this.originalData = originalData;
        }

        public int getStatusCode() {
            return statusCode;
        }

        public byte[] getOriginalData() {
            return originalData;
        }

        @Override
        public String toString() {
            return "PrinterStatus{" +
                    ", statusCode = " + Integer.toHexString(statusCode) +
                    ", originalData = " + bytesToHex(originalData) +
                    '}';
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
    }
}
