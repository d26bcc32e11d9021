package com.telrovex.sdk.callback;

/**
 * 描述	   打印机连接回调。
 */

public interface CommunicationCallback {
    void sppConnected(String mac); //Called when the SPP connection is successful. 当 SPP 连接成功时调用

    void sppDisconnected(String mac); //SPP 断开连接时调用 Called when the SPP is disconnected

    void wifiConnected(String ip); //当 WIFI 连接成功时调用 Called when the WIFI connection is successful

    void wifiDisconnected(String ip); //当 WIFI 断开连接时调用 Called when WIFI is disconnected

    /**
     * Defaults do nothing, so an implementer only has to supply the four connect and disconnect
     * methods.
     */
    default void wifiError(final Exception ex) {}//当 WIFI 失败时调用 Called when WIFI fails

    default void packetReceived(String mac, byte[] packet) {}//Returns data when receiving data 当接收到数据时返回数据

    default void sendPacketProgress(String mac, int length, byte[] packet) {} //Data return when sending data 当发送数据时数据返回

}
