package com.telrovex.fastPrint.sdk.interfaces;

import com.telrovex.fastPrint.sdk.cmd.PutyCmdDataPack;

/**
 * <b>项目名：</b> fastPrint<br>
 * <b>类名：</b> IBluetoothEventCallbackHandler<br>
 * <b>描述：</b> 连接蓝牙后 事件回调接口<br>
 */

public interface IBluetoothEventCallbackHandler {
    /**
     * 数据回调接口
     *
     * @param dataPack 数据包
     */
    void OnDataCallback(PutyCmdDataPack dataPack);

    /**
     * 已连接回调
     */
    void OnConnected();

    /**
     * 已断开回调
     */
    void OnDisconnected();
}
