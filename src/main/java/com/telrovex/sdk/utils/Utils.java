/*
 * Shared helpers: hex text for logs, and picking the print head resolution from the current
 * printer's firmware version.
 */
package com.telrovex.sdk.utils;

import android.text.TextUtils;

import com.telrovex.printer.BasePrinter;

/**
 * 通用工具
 */
public class Utils {

    /**
     * 十六进制字符串，每字节以空格分隔（日志用）
     */
    public static String bytesToHexString(byte[] bytes) {
        return BytesUtils.bytes2HexString(bytes);
    }

    /**
     * 当前打印机是否 8 点/毫米（203dpi），否则 7.09 点/毫米（180dpi）。
     * Same rule as the printer classes: an unknown firmware version counts as 8 dots/mm, and only a
     * version starting with "_01.001" is the 7.09 head.
     */
    public static boolean getIs8F() {
        BasePrinter printer = BasePrinter.getCurrentPrinter();
        String version = printer == null ? null : printer.getFirmwareVersion();
        // A null printer, a null version or an empty version all give true. "_01.001..." gives
        // false, and any other version, such as "_02.000", gives true.
        return TextUtils.isEmpty(version) || !version.startsWith("_01.001");
    }
}
