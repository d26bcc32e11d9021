/*
 * Adapts the address-based connection callbacks into callbacks that take a BluetoothDevice, so an
 * implementer can work with device objects instead of MAC strings. When an SPP connect or
 * disconnect arrives as a MAC string, the default methods look that address up on the default
 * adapter and forward it to the device overloads. WIFI events are accepted and ignored.
 */
package com.telrovex.sdk.callback;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

/**
 * 打印机连接回调（蓝牙设备形式）。
 * Every method has a default, so an implementer overrides only what it needs. The address-based
 * SPP callbacks are passed on as the BluetoothDevice for that address.
 */
public interface PutySppCallbacksImp extends CommunicationCallback {

    default void sppConnected(BluetoothDevice device) {
    }

    default void sppDisconnected(BluetoothDevice device) {
    }

    @Override
    default void sppConnected(String mac) {
        // When the address cannot be turned into a device, the event is dropped and the device
        // overload is never called.
        BluetoothDevice device = toDevice(mac);
        if (device != null) {
            sppConnected(device);
        }
    }

    @Override
    default void sppDisconnected(String mac) {
        BluetoothDevice device = toDevice(mac);
        if (device != null) {
            sppDisconnected(device);
        }
    }

    @Override
    default void wifiConnected(String ip) {
    }

    @Override
    default void wifiDisconnected(String ip) {
    }

    private static BluetoothDevice toDevice(String mac) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Returns null when there is no Bluetooth adapter (as on a device without Bluetooth), when
        // mac is null, or when mac is not a valid address such as "00:11:22:33:44:55".
        // getRemoteDevice would throw on an invalid address.
        if (adapter == null || mac == null || !BluetoothAdapter.checkBluetoothAddress(mac)) {
            return null;
        }
        return adapter.getRemoteDevice(mac);
    }
}
