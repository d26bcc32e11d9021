/*
 * Events from a WIFI TCP printer link, reported by printer IP: connect, disconnect, received data,
 * send progress and errors.
 */
package com.telrovex.sdk.wifi;

/**
 * WIFI(TCP) 连接回调
 */
public interface WifiCentralCallbacks {

    void onConnected(String ip, int port);

    void onDisconnected(String ip, int port);

    void onDataReceived(String ip, byte[] data);

    void onSendPacketProgress(String ip, int percentage, byte[] data);

    void onError(Exception e);
}
