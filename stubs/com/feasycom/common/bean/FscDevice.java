// Stand-in for the Feasycom SPP SDK (proprietary, not served): a device found by a scan.
package com.feasycom.common.bean;

import android.bluetooth.BluetoothDevice;

public class FscDevice {
    private final BluetoothDevice device;

    public FscDevice(BluetoothDevice device) {
        this.device = device;
    }

    public BluetoothDevice getDevice() {
        return device;
    }
}
