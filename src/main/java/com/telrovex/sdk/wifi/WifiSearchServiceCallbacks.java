/*
 * Events from the LAN printer search: listener started, listener closed, errors, and the raw bytes
 * of each datagram received.
 */
package com.telrovex.sdk.wifi;

/**
 * 局域网打印机搜索(UDP)回调
 */
public abstract class WifiSearchServiceCallbacks {

    public abstract void onStarted();

    public abstract void onClosed();

    public abstract void onException(String message);

    public abstract void onMessageReceived(byte[] message);
}
