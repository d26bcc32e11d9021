/*
 * Static factory for printer command frames, each built by U6PrintProtocol.buildFrame from a
 * one-byte command code and an optional payload. Parameterless commands pass a null payload, which
 * buildFrame turns into a single 0x00 byte. Setter commands first range-check their argument,
 * throwing IllegalArgumentException before any frame is built. They then encode the value as one
 * byte or as two bytes, high byte first. No state is kept, so the methods can be called in any
 * order and each returns a new array.
 */
package com.telrovex.sdk.dataparse.u6;

/**
 * 打印机指令集合
 */
public class U6PrintCmd {
    /**
     * Private constructor blocks instantiation; every member is static.
     */
    private U6PrintCmd() {
    }

    /** 0x01 打印自检页 */
    public static byte[] printSelfTest() {
        return U6PrintProtocol.buildFrame((byte) 0x01, null);
    }

    /** 0x03 软件版本 */
    public static byte[] getVersion() {
        return U6PrintProtocol.buildFrame((byte) 0x03, null);
    }

    /** 0x05 型号 */
    public static byte[] getDeviceModel() {
        return U6PrintProtocol.buildFrame((byte) 0x05, null);
    }

    /** 0x07 DPI */
    public static byte[] getDpi() {
        return U6PrintProtocol.buildFrame((byte) 0x07, null);
    }

    /** 0x09 蓝牙 MAC */
    public static byte[] getBluetoothMac() {
        return U6PrintProtocol.buildFrame((byte) 0x09, null);
    }

    /** 0x0B 蓝牙名称 */
    public static byte[] getBluetoothName() {
        return U6PrintProtocol.buildFrame((byte) 0x0B, null);
    }

    /** 0x0F 序列号 */
    public static byte[] getSerialNumber() {
        return U6PrintProtocol.buildFrame((byte) 0x0F, null);
    }

    /** 0x11 打印机状态 */
    public static byte[] getPrinterStatus() {
        return U6PrintProtocol.buildFrame((byte) 0x11, null);
    }

    /** 0x51 打印状态 */
    public static byte[] getPrintStatus() {
        return U6PrintProtocol.buildFrame((byte) 0x51, null);
    }

    /** 0x13 电量 */
    public static byte[] getBatteryLevel() {
        return U6PrintProtocol.buildFrame((byte) 0x13, null);
    }

    /** 0x16 自动关机时间 */
    public static byte[] getShutdownTime() {
        return U6PrintProtocol.buildFrame((byte) 0x16, null);
    }

    /** 0x18 已打印长度 */
    public static byte[] getPrintedDistance() {
        return U6PrintProtocol.buildFrame((byte) 0x18, null);
    }

    /** 0x1B 浓度 */
    public static byte[] getPrintDensity() {
        return U6PrintProtocol.buildFrame((byte) 0x1B, null);
    }

    /** 0x34 获取所有信息 */
    public static byte[] getAllInfo() {
        return U6PrintProtocol.buildFrame((byte) 0x34, null);
    }

    /** 0x2E 获取可用内存 */
    public static byte[] getCacheSize() {
        return U6PrintProtocol.buildFrame((byte) 0x2E, null);
    }

    /** 0x2A 发送 Bitmap 完成 */
    public static byte[] sendBitmapCompletedCmd() {
        return U6PrintProtocol.buildFrame((byte) 0x2A, null);
    }

    /* ===================== 带数据的常用指令 ===================== */

    /**
     * 设置浓度 0~8
     */
    public static byte[] setPrintDensity(int density) {
        // Keeping the value within 0 to 8 makes the narrowing cast to byte lossless.
        if (density < 0 || density > 8) {
            throw new IllegalArgumentException("浓度值应为 0~8");
        }
        return U6PrintProtocol.buildFrame((byte) 0x1A,
                new byte[]{(byte) density});
    }

    /**
     * 设置纸张类型 0~3
     */
    public static byte[] setPaperType(int paperType) {
        // Range 0 to 3 is enforced here, so only these four values reach the one-byte payload.
        if (paperType < 0 || paperType > 3) {
            throw new IllegalArgumentException("纸张类型应为 0~3");
        }
        return U6PrintProtocol.buildFrame((byte) 0x23,
                new byte[]{(byte) paperType});
    }

    /**
     * 设置自动关机时间 0~65535，值为255时按65535发送
     */
    public static byte[] setShutdownTime(int sec) {
        if (sec < 0 || sec > 0xFFFF) {
            throw new IllegalArgumentException("时间范围 0~65535");
        }
        // 255 is sent as 0xFFFF, so 255 itself can never be transmitted; sec=255 gives payload FF
        // FF, while sec=300 (0x12C) gives 01 2C.
        if (sec == 255) {
            sec = 0xFFFF;
        }
        // High byte first, the same byte order buildFrame uses for its length field.
        byte h = (byte) (sec >> 8);
        byte l = (byte) sec;
        return U6PrintProtocol.buildFrame((byte) 0x15,
                new byte[]{h, l});
    }

    /**
     * 设置打印机走纸长度
     */
    public static byte[] setFeedDistance(int pixels) {
        // No range check: only the low 16 bits are sent, so pixels=70000 (0x11170) becomes 11 70
        // and negative values wrap.
        byte h = (byte) (pixels >> 8);
        byte l = (byte) pixels;
        return U6PrintProtocol.buildFrame((byte) 0x26,
                new byte[]{h, l});
    }

}
