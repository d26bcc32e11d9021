/*
 * Callback a Bluetooth scan calls for each SPP device it finds, with its RSSI.
 */
package com.telrovex.sdk.callback;

import android.bluetooth.BluetoothDevice;

/**
 * 蓝牙扫描发现设备回调
 */
public abstract class DeviceFoundImp {

    public abstract void sppDeviceFound(BluetoothDevice device, int rssi);
}
