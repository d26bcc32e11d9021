/*
 * Converts a signed byte to its unsigned value, e.g. (byte) -1 gives 255.
 */
package com.telrovex.fastPrint.sdk.utils;

/**
 * <b>项目名：</b>fastPrint<br>
 * <b>类名：</b>ByteUtil<br>
 * <b>描述：</b>字节转换工具类<br>
 * <br>
 */

public class ByteUtil {
    public static int getPositiveValue(byte b) {
        return Byte.toUnsignedInt(b);
    }
}
