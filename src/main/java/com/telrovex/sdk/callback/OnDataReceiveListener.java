package com.telrovex.sdk.callback;

public interface OnDataReceiveListener {
    /**
     * This is the only abstract method, so a lambda can implement this listener.
     */
    void onDataReceive(byte[] bytes); //获取数据

    default void sendPacketProgress(String mac, int length, byte[] packet) {} //Data return when sending data 当发送数据时数据返回
}
