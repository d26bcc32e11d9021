// Stand-in for the Feasycom SPP SDK (proprietary, not served): callback base class; every event is
// ignored unless a subclass overrides it.
package com.feasycom.spp.controler;

import android.bluetooth.BluetoothDevice;

import com.feasycom.common.bean.ConnectType;
import com.feasycom.common.bean.FscDevice;

public class FscSppCentralCallbacksImp {

    public void sppPeripheralFound(FscDevice device, int rssi) {
    }

    public void sppPeripheralConnected(BluetoothDevice device, ConnectType type) {
    }

    public void sppPeripheralDisconnected(String address) {
    }

    public void packetReceived(String address, String text, String hex, byte[] data) {
    }

    public void sendPacketProgress(String address, int percentage, byte[] data) {
    }
}
