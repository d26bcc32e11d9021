/*
 * Static helpers that turn byte arrays into hex or binary text and read an unsigned big-endian
 * integer from bytes.
 */
package com.telrovex.sdk.utils;

/**
 * 字节转换工具
 */
public class BytesUtils {

    /**
     * Lookup table indexed by a nibble from 0 to 15, giving uppercase hex digits.
     */
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    /**
     * 十六进制字符串，每字节以空格分隔，如 "0A 1B"；null 返回 "null"
     */
    public static String bytes2HexString(byte[] bytes) {
        if (bytes == null) {
            return "null";
        }
        // Sized for two digits plus a separator per byte, so n bytes need at most 3n characters.
        StringBuilder sb = new StringBuilder(bytes.length * 3);
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(byteToHex(bytes[i]));
        }
        return sb.toString();
    }

    /**
     * 连续的十六进制字符串，如 "0A1B"；null 返回 null
     */
    public static String byHexString(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(byteToHex(b));
        }
        return sb.toString();
    }

    public static String byteToHex(byte b) {
        // The shift keeps the sign bits, and the mask removes them: (byte) 0xAB gives (0xAB >> 4)
        // & 0x0F = 0xA and 0xAB & 0x0F = 0xB, so the output is "AB".
        return new String(new char[]{HEX[(b >> 4) & 0x0F], HEX[b & 0x0F]});
    }

    /**
     * 二进制字符串，每字节8位、以空格分隔，如 "00001001 00000000"
     */
    public static String bytes2BinaryString(byte[] bytes) {
        if (bytes == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 9);
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                sb.append(' ');
            }
            // Masking with 0xFF stops a negative byte from printing as 32 bits: (byte) 0x80 gives
            // "10000000".
            String s = Integer.toBinaryString(bytes[i] & 0xFF);
            // toBinaryString drops leading zeros, so 9 gives "1001", which is padded here to
            // "00001001".
            for (int j = s.length(); j < 8; j++) {
                sb.append('0');
            }
            sb.append(s);
        }
        return sb.toString();
    }

    /**
     * 无符号大端整数，如 {0x00, 0x64} 得 100；null 或空数组得 0
     */
    public static int byteToInt(byte[] bytes) {
        int value = 0;
        if (bytes != null) {
            for (byte b : bytes) {
                // Each byte shifts the earlier value up by eight bits: {0x01, 0x2C} gives 0x012C =
                // 300. With more than four bytes only the last four remain, and four bytes whose
                // first byte is 0x80 or more give a negative int.
                value = (value << 8) | (b & 0xFF);
            }
        }
        return value;
    }
}
