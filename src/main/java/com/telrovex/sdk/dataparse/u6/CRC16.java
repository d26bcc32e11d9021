/*
 * Computes a 16-bit CRC over a byte range, returned either as an int or as two bytes, most
 * significant first.
 */
package com.telrovex.sdk.dataparse.u6;

/**
 * CRC-16/CCITT-FALSE（多项式 0x1021，初值 0xFFFF，不反转，无异或输出）
 */
public class CRC16 {

    public static int getCrc16(byte[] data, int offset, int length) {
        int crc = 0xFFFF;
        for (int i = offset; i < offset + length; i++) {
            // Each input byte is XORed into the high byte of the register and then shifted out one
            // bit at a time, MSB first.
            crc ^= (data[i] & 0xFF) << 8;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        // The shifts let the register grow past 16 bits, so the mask keeps only the low 16; for
        // the ASCII bytes "123456789" the result is 0x29B1.
        return crc & 0xFFFF;
    }

    /**
     * @return 两字节，高字节在前
     */
    public static byte[] getCrc16Bytes(byte[] data) {
        int crc = getCrc16(data, 0, data.length);
        // For example, 0x29B1 becomes {0x29, (byte) 0xB1}.
        return new byte[]{(byte) (crc >> 8), (byte) crc};
    }
}
