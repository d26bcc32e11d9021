/*
 * Byte channel that PrinterBase prints through: it sets the event handler, starts listening,
 * sends, and finally stops listening.
 */
package com.telrovex.fastPrint.sdk.interfaces;

/**
 * 打印数据的发送通道，由使用方实现
 */
public interface IBluetoothDevice {

    boolean SendByte(byte b);

    boolean SendBytes(byte[] data);

    /**
     * @param speedMode 0 小包慢速，其他 大包
     */
    void setSpeedMode(int speedMode);

    void SetCallbackHandler(IBluetoothEventCallbackHandler callbackHandler);

    void StartListen();

    void StopListen();
}
