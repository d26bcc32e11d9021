package com.telrovex.sdk.constant;

/**
 * 连接方式
 */
public class ConnectionMode {
    /**
     * These are not final, so they are not compile-time constants and cannot be used as switch
     * case labels.
     */
    public static int BLUETOOTH = 0;    //蓝牙连接
    public static int WIFI = 1;         //wifi 连接

}
