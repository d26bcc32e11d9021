// Stand-in for the Feasycom SPP SDK (proprietary, not served): the central (phone side) API. Its only
// peer is the printer stand-in (printerstandin.StandInPrinter): a scan finds it, connect/send/disconnect
// reach it, and its answers come back through the callbacks.
package com.feasycom.spp.controler;

import android.content.Context;

public interface FscSppCentralApi {

    static FscSppCentralApi getInstance(Context context) {
        return SppCentralStandIn.INSTANCE;
    }

    void initialize();

    void isShowLog(boolean show);

    void setCallbacks(FscSppCentralCallbacksImp callbacks);

    boolean isEnabled();

    void startScan();

    void stopScan();

    void connect(String address);

    void disconnect();

    void disconnect(String address);

    boolean isConnected(String address);

    void send(byte[] data);

    void stopSend(String address);
}
