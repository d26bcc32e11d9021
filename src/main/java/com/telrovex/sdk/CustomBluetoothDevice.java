/*
 * Adapts IBluetoothDevice to the PrinterInstance singleton. Sends go out through
 * PrinterInstance.sendBytesData, and incoming data and disconnects are passed to the handler given
 * to SetCallbackHandler. StartListen registers this object with PrinterInstance and turns
 * forwarding on; StopListen turns it off and unregisters the object. Events are dropped while not
 * listening or when no handler is set.
 */
package com.telrovex.sdk;

import android.util.Log;

import com.telrovex.fastPrint.sdk.cmd.PutyCmdDataPack;
import com.telrovex.fastPrint.sdk.interfaces.IBluetoothDevice;
import com.telrovex.fastPrint.sdk.interfaces.IBluetoothEventCallbackHandler;
import com.telrovex.sdk.utils.BytesUtils;
import com.telrovex.sdk.utils.LogUtils;

/**
 * <b>项目名：</b> fastPrint<br>
 * <b>类名：</b> CustomBluetoothDevice<br>
 * <b>描述：</b>蓝牙连接类 外部需要实现此类来实现打印数据发送和接收<br>
 */

public class CustomBluetoothDevice implements IBluetoothDevice {

    private int speedMode = 0;
    private int timeInterval = 50;
    private int packetSize = 512;
    private IBluetoothEventCallbackHandler _callbackHandler;

    private boolean _isListening = false;

    @Override
    public boolean SendByte(byte b) {
        byte[] data = new byte[]{b};
        // Sends the single byte with interval 10 and packet size 1, in the same argument order as
        // SendBytes; success means exactly one byte was written.
        int write = PrinterInstance.getInstance().sendBytesData(data,10,1);
        LogUtils.d("PrintStatus",""+ BytesUtils.bytes2HexString(data));
        return write == 1;
    }

    @Override
    public void setSpeedMode(int speedMode) {
        this.speedMode = speedMode;
    }

    @Override
    public boolean SendBytes(byte[] data) {
        // Mode 0 uses 255-byte packets at interval 45, and any other mode uses 512 at 50. The
        // choice is made on every call, so setSpeedMode takes effect from the next send and the
        // fields' initial values are always overwritten before use.
        if(speedMode == 0){
            timeInterval = 45;
            packetSize = 255;
        }else{
            timeInterval = 50;
            packetSize = 512;
        }
        LogUtils.d("PrintStatus","timeInterval="+timeInterval+" packetSize="+packetSize+"data.length="+data.length);
        int write = PrinterInstance.getInstance().sendBytesData(data,timeInterval, packetSize);
        // A partial write returns false.
        return write == data.length;
    }

    @Override
    public void SetCallbackHandler(IBluetoothEventCallbackHandler callbackHandler) {
        _callbackHandler = callbackHandler;
    }

    /**
     * 数据返回
     */
    public void OnDataCallback(PutyCmdDataPack dataPack) {
        Log.i("fastPrint", "dataReceived:" + dataPack.Data.size());
        if (_callbackHandler != null && _isListening) {
            _callbackHandler.OnDataCallback(dataPack);
        }
    }

    /**
     * 断开回调
     */
    public void OnDisconnected() {
        if (_callbackHandler != null && _isListening) {
            _callbackHandler.OnDisconnected();
        }
    }

    @Override
    public void StartListen() {
        _isListening = true;
        PrinterInstance.getInstance().setBluetoothDevice(this);
    }

    @Override
    public void StopListen() {
        _isListening = false;
        PrinterInstance.getInstance().setBluetoothDevice(null);
    }
}
