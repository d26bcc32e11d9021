/*
 * Manages one printer connection over either Bluetooth SPP or a WiFi socket on port 9020, and
 * passes connection events, received bytes and send progress to registered listeners. Callers
 * build the singleton with init, then call connectBluetooth or connectWifi. Each connect method
 * records the target address and sets tryConnecting under LOCK_RECONNECT, then hands the work to
 * the SPP API or to WifiPrintUtil. The two inner callback classes take the results: a connection
 * to the target sets connectedDeviceAddress, and a drop of the target either resets state or calls
 * reconnectAuto, which retries at least 500 ms apart for up to five minutes. Neither connect
 * method changes connectionMode, yet isConnected, send, stopSend and reconnectAuto branch on it,
 * so it has to be set to match the transport before connecting. Listener notifications are posted
 * to the Handler and loop over the callback set while holding LOCK_REMOVE_LISTENER.
 */
package com.telrovex.sdk;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.feasycom.common.bean.ConnectType;
import com.feasycom.common.bean.FscDevice;
import com.feasycom.spp.controler.FscSppCentralApi;
import com.feasycom.spp.controler.FscSppCentralCallbacksImp;
import com.telrovex.sdk.callback.CommunicationCallback;
import com.telrovex.sdk.callback.DeviceFoundImp;
import com.telrovex.sdk.callback.OnDataReceiveListener;
import com.telrovex.sdk.constant.ConnectionMode;
import com.telrovex.sdk.utils.LogUtils;
import com.telrovex.sdk.wifi.WifiCentralCallbacks;
import com.telrovex.sdk.wifi.WifiPrintUtil;
import com.telrovex.spp.controler.FscSppCentralApiImp;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Singleton whose fields are shared between the public methods and the two inner callback classes.
 */
public class BluetoothUtil {

    private final String TAG = "BluetoothUtil";

    /**
     * WIFI端口
     */
    public static final int PORT = 9020;

    /**
     * 最大重连时间
     */
    private final long MAX_RECONNECT_TIME = 5 * 60 * 1000;

    /**
     * 两次重连最短时间间隔
     */
    private final long RECONNECT_DELAY = 500;

    /**
     * 连接 重连 断开连接 锁
     */
    private final Object LOCK_RECONNECT = new Object();

    /**
     * 监听器 加锁
     */
    private final Object LOCK_REMOVE_LISTENER = new Object();

    /**
     * 连接设备
     */
    private String connectedDeviceAddress;

    /**
     * 目标连接设备
     */
    private String targetDeviceAddress;

    /**
     * 用户主动断开标记
     */
    private boolean disconnectFromUser = false;

    /**
     * 连接模式
     */
    private int connectionMode = ConnectionMode.BLUETOOTH;

    /**
     * 重连标记 默认true
     */
    private boolean reconnectFlag = true;
    

    /**
     * 上次重连时间
     */
    private long lastReconnectTime = 0;

    /**
     * 重连开始时间
     */
    private long reconnectStartTime = 0;

    /**
     * 是否正在尝试连接
     */
    private boolean tryConnecting = false;

    /**
     * Static, so the SPP API is obtained and initialized only once even if init runs again, while
     * every new instance still installs its own callbacks on it.
     */
    private static FscSppCentralApi fscSppApi;
    /**
     * Replaced on each init call, and getInstance returns null until init has run.
     */
    private static BluetoothUtil mInstance = null;

    /**
     * 处理器
     */
    private Handler handler = new Handler();

    /**
     * 回调集合
     * 加锁保证多线程添加回调
     */
    private Set<CommunicationCallback> communicationCallbacks = new LinkedHashSet<>();

    /**
     * WiFi transport; the constructor points its callbacks at WifiCentralCallbacksImpl.
     */
    private WifiPrintUtil wifiPrintUtil;

    public int getConnectionMode() {
        return connectionMode;
    }

    /**
     * Any value other than ConnectionMode.BLUETOOTH is treated as WiFi by isConnected, send and
     * reconnectAuto.
     */
    public void setConnectionMode(int connectionMode) {
        this.connectionMode = connectionMode;
    }

    /**
     * When true, both connected callbacks reject even a connection to the target and close it; the
     * flag by itself does not stop reconnect attempts.
     */
    public void setDisconnectFromUser(boolean disconnectFromUser){
        this.disconnectFromUser = disconnectFromUser;
    }

    /**
     * Called directly on the callback's thread, before the Handler-posted CommunicationCallback
     * notifications; WiFi errors are not passed to it.
     */
    private OnDataReceiveListener mOnDataReceiveListener;
    /**
     * Receives scan results from sppPeripheralFound; while it is null, found devices are dropped.
     */
    private DeviceFoundImp deviceFoundImp;

    /**
     * Obtains and initializes the shared SPP API with its logging off if it does not exist yet,
     * then points both transports' callbacks at this instance.
     */
    private BluetoothUtil(Context context) {
        /*
         * 初始化SPP Master SDK
         * Initialize SPP Master SDK
         */
        // Get the instance of FscSppCentralApi
        if (fscSppApi == null) {
            fscSppApi = FscSppCentralApiImp.getInstance(context);
            fscSppApi.initialize();
            // Set whether to show log information，default false
            // 设置是否显示日志信息， 默认为 false
            fscSppApi.isShowLog(false);
        }

        // Set a callback to receive the processing results to the SDK
        // 设置一个回调来接收处理结果到 SDK
        fscSppApi.setCallbacks(new SppCallbacksImp());

        wifiPrintUtil = WifiPrintUtil.getInstance();
        wifiPrintUtil.setWifiCentralCallbacks(new WifiCentralCallbacksImpl());

    }

    /**
     * Builds a new instance on every call, replacing the previous one; its no-argument Handler
     * binds to the calling thread's Looper, so call this from a thread that has one, such as the
     * main thread.
     */
    public static void init(Context context) {
        mInstance = new BluetoothUtil(context);
    }

    public static BluetoothUtil getInstance() {
        return mInstance;
    }

    /**
     * Package-private, so only code in this package can install the direct data listener; a later
     * call replaces the earlier listener.
     */
    void setDataRecieved(OnDataReceiveListener mOnDataReceiveListener) {
        this.mOnDataReceiveListener = mOnDataReceiveListener;
    }

    public void connectBluetooth(String deviceAddress, boolean reconnectFlag) {
        // Returns without changing any state when Bluetooth is off or the address is null or
        // empty.
        if(!isBtEnabled() || TextUtils.isEmpty(deviceAddress)){
            return;
        }
        boolean currentConnect = false;
        synchronized (LOCK_RECONNECT) {
            //判断当前是否正在连接 重连 断开连接时获取 防止执行多次connect
            currentConnect = isBluetoothConnected();
            //判断当前连接设备是否正在连接  正在连接则不执行其他命令
            if (TextUtils.equals(deviceAddress, targetDeviceAddress) && (currentConnect || tryConnecting)) {
                // Same target already connected or mid-attempt: resetting both timestamps restarts
                // the five-minute reconnect window and spaces the next automatic retry at least
                // 500 ms from now.
                reconnectStartTime = lastReconnectTime = System.currentTimeMillis();
                LogUtils.d(TAG, "调用connect连接方法，发现当前设备正在连接中，不做其他操作");
                return;
            }
            String d = connectedDeviceAddress != null ? connectedDeviceAddress : "无";
            LogUtils.d(TAG, "当前尝试连接设备：" + deviceAddress + " 是否已连接其他设备：" + currentConnect + " 其他设备：" + d);
            //判断是否重连
            this.reconnectFlag = reconnectFlag;
            // Set before the thread starts, so a second call for the same address returns at the
            // guard instead of starting a parallel connect.
            tryConnecting = true;
            targetDeviceAddress = deviceAddress;
        }

        // Runs on a new thread so the caller returns at once; the old link is dropped first, and a
        // failure there is only logged, so the connect is still attempted.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    fscSppApi.disconnect();
                }catch (Exception e){
                    LogUtils.d(TAG,"断开旧连接发送错误："+e.getMessage());
                }
                LogUtils.d(TAG,"调用飞易通蓝牙连接方法，连接设备："+deviceAddress);
                fscSppApi.connect(deviceAddress);
            }
        }).start();
    }

    /**
     * Same guard and state updates as connectBluetooth, but with no Bluetooth check, and the
     * connect to PORT runs on the caller's thread.
     */
    public void connectWifi(String deviceAddress, boolean reconnectFlag){
        boolean currentConnect = false;
        synchronized (LOCK_RECONNECT) {
            //判断当前是否正在连接 重连 断开连接时获取 防止执行多次connect
            currentConnect = isWifiConnected();
            //判断当前连接设备是否正在连接  正在连接则不执行其他命令
            if (TextUtils.equals(deviceAddress, targetDeviceAddress) && (currentConnect || tryConnecting)) {
                reconnectStartTime = lastReconnectTime = System.currentTimeMillis();
                LogUtils.d(TAG, "调用connect连接方法，发现当前设备正在连接中，不做其他操作");
                return;
            }
            String d = connectedDeviceAddress != null ? connectedDeviceAddress : "无";
            LogUtils.d(TAG, "当前尝试连接设备：" + deviceAddress + " 是否已连接其他设备：" + currentConnect + " 其他设备：" + d);
            //判断是否重连
            this.reconnectFlag = reconnectFlag;
            tryConnecting = true;
            targetDeviceAddress = deviceAddress;
        }

        LogUtils.d(TAG,"开始连接" + deviceAddress);
        wifiPrintUtil.connect(deviceAddress,PORT);
    }

    /**
     * 重连实现
     */
    private void reconnectAuto() {
        // Three outcomes: retry now when reconnecting is on, more than 500 ms have passed since
        // the last attempt and less than 300000 ms since reconnectStartTime; post itself again
        // when only the spacing is too short; otherwise stop. Example: last attempt at 1000, now
        // 1300, so the 300 ms gap is too short and it reposts after 500 - 300 + 1 = 201 ms,
        // running at 1501 with a gap of 501.
        synchronized (LOCK_RECONNECT) {
            long curReconnectTime = System.currentTimeMillis();
            //重连时间间隔需要大于500毫秒 防止一直重连 定时执行
            boolean needReconnect = reconnectFlag && curReconnectTime - lastReconnectTime > RECONNECT_DELAY;
            //超出重连最大时间不再执行重连操作
            needReconnect &= curReconnectTime - reconnectStartTime < MAX_RECONNECT_TIME;
            if (needReconnect) {
                LogUtils.d(TAG, "尝试自动重连：" + targetDeviceAddress + ",用时：" + (curReconnectTime - reconnectStartTime));
                // Recorded before connecting, so the next retry is spaced from this attempt.
                lastReconnectTime = curReconnectTime;
                // The nested connect call takes LOCK_RECONNECT again, which is allowed because
                // Java monitors are reentrant.
                if (connectionMode == ConnectionMode.BLUETOOTH){
                    connectBluetooth(targetDeviceAddress, true);
                }else {
                    connectWifi(targetDeviceAddress,true);
                }
            } else if (reconnectFlag && curReconnectTime - reconnectStartTime < MAX_RECONNECT_TIME) {
                //间隔不足500毫秒 延迟后再次尝试重连
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        reconnectAuto();
                    }
                }, RECONNECT_DELAY - (curReconnectTime - lastReconnectTime) + 1);
            } else {
                LogUtils.d(TAG, "自动重连结束：" + "用时：" + (curReconnectTime - reconnectStartTime));
            }
        }
    }

    /**
     * 关闭当前连接
     */
    public void closeBluetoothConnection() {
        // Clearing reconnectFlag and tryConnecting first makes the following disconnect callback
        // take the reset-only branch instead of calling reconnectAuto; targetDeviceAddress is
        // kept.
        reconnectFlag = false;
        tryConnecting = false;
        reconnectStartTime = 0;
        LogUtils.d(TAG, "调用蓝牙框架连接断开方法，断开设备：" + targetDeviceAddress);
        fscSppApi.disconnect();
    }

    /**
     * WiFi counterpart of closeBluetoothConnection, with the same flags reset before the link is
     * closed.
     */
    public void closeWifiConnection(){
        reconnectFlag = false;
        tryConnecting = false;
        reconnectStartTime = 0;
        LogUtils.d(TAG, "调用wifi框架连接断开方法，断开设备：" + targetDeviceAddress);
        wifiPrintUtil.closeConnection();
    }


    public void setDeviceFoundImp(DeviceFoundImp deviceFoundImp) {
        this.deviceFoundImp = deviceFoundImp;
    }



    /**
     * 添加一个回调
     */
    public void addCommunicationCallback(CommunicationCallback communicationCallback) {
        // Guarded by LOCK_REMOVE_LISTENER because every notification loops over the set under that
        // lock; the LinkedHashSet keeps registration order and ignores a listener added twice.
        if (communicationCallbacks != null) {
            synchronized (LOCK_REMOVE_LISTENER) {
                communicationCallbacks.add(communicationCallback);
            }
        }
    }

    /**
     * 移除一个回调
     */
    public void removeCommunicationCallback(CommunicationCallback communicationCallback) {
        // Waits for any notification loop that holds the lock, so the set never changes while it
        // is being iterated.
        if (communicationCallbacks != null) {
            synchronized (LOCK_REMOVE_LISTENER) {
                communicationCallbacks.remove(communicationCallback);
            }
        }
    }


    /**
     * 判断蓝牙是否开启
     */
    public boolean isBtEnabled() {
        // False while the SPP API has not been created.
        return null != fscSppApi && fscSppApi.isEnabled();
    }

    /**
     * 开始扫描
     */
    public void startScan() {
        // Results arrive through sppPeripheralFound and are forwarded to deviceFoundImp.
        if (isBtEnabled()) {
            LogUtils.d("调用蓝牙框架蓝牙扫描方法");
            fscSppApi.startScan();
        } else {
            LogUtils.d("调用蓝牙框架蓝牙扫描方法失败，蓝牙不可用");
        }
    }

    /**
     * 停止扫描
     */
    public void stopScan() {
        if (isBtEnabled()) {
            LogUtils.d("调用蓝牙框架蓝牙停止扫描方法");
            fscSppApi.stopScan();
        } else {
            LogUtils.d("调用蓝牙框架蓝牙停止扫描方法失败，蓝牙不可用");
        }
    }

    public boolean isBluetoothConnected() {
        // Needs both the SPP API's view and connectedDeviceAddress, which only the
        // accepted-connection callback sets, so this stays false while an attempt is still in
        // progress.
        return isBtEnabled() && fscSppApi.isConnected(targetDeviceAddress) && connectedDeviceAddress != null;
    }

    public boolean isWifiConnected(){
        // Same two-part test against the WiFi transport, with no check that Bluetooth is on.
        return wifiPrintUtil.isConnected(targetDeviceAddress) && connectedDeviceAddress != null;
    }

    /**
     * 判断当前设备是否已连接
     */
    public boolean isConnected() {
        if (connectionMode == ConnectionMode.BLUETOOTH){
            return isBluetoothConnected();
        }
        return isWifiConnected();
    }

    public void send(byte[] datas) {
        // Null or empty data, or no accepted connection, drops the bytes without any error.
        if (null != datas && datas.length > 0 && isConnected()) {
           if (connectionMode == ConnectionMode.BLUETOOTH){
               fscSppApi.send(datas);
           }else {
               wifiPrintUtil.sendData(datas);
           }
        }
    }

    public void stopSend() {
        // Only the Bluetooth transport has a stop, so in WiFi mode this does nothing.
        if (isConnected()) {
            if (connectionMode == ConnectionMode.BLUETOOTH){
                fscSppApi.stopSend(targetDeviceAddress);
            }
        }
    }



    //region wifi连接回调

    class  WifiCentralCallbacksImpl implements WifiCentralCallbacks{

        /**
         * Accepts only a connection to the current target while the user has not disconnected; any
         * other connection is closed at once.
         */
        @Override
        public void onConnected(final String ip, int port) {
            if (TextUtils.equals(targetDeviceAddress, ip) && !disconnectFromUser) {
                LogUtils.d(TAG, "WIFI连接成功：目标连接设备：" + targetDeviceAddress + " 实际连接设备：" + ip);
                // Zeroing both times ends any reconnect window, and reconnectFlag is turned back
                // on so a later drop is retried automatically.
                lastReconnectTime = 0;
                reconnectStartTime = 0;
                connectedDeviceAddress = ip;
                tryConnecting = false;
                reconnectFlag = true;
                // Notification runs on the Handler's thread and holds LOCK_REMOVE_LISTENER, so add
                // and remove cannot change the set mid-loop.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (LOCK_REMOVE_LISTENER) {
                            for (CommunicationCallback communicationCallback : communicationCallbacks) {
                                communicationCallback.wifiConnected(ip);
                            }
                        }
                    }
                });
                return;
            }

            /* （连接的不是当前设备 或 用户主动断开当前设备） 调用WIFI框架断开wifi连接方法*/
            LogUtils.d(TAG, "连接的不是当前设备 或 用户主动断开当前设备 调用WIFI框架断开wifi连接方法");
            // Closes with no address, unlike the Bluetooth path, which disconnects the rejected
            // device by address.
            wifiPrintUtil.closeConnection();
        }

        @Override
        public void onDisconnected(final String ip, int port) {
            LogUtils.d(TAG, "Wifi连接断开 :" + ip);
            // Listeners hear of a drop only while connectedDeviceAddress is set, so a failed
            // attempt that was never accepted is not reported.
            if (connectedDeviceAddress != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (LOCK_REMOVE_LISTENER) {
                            for (CommunicationCallback communicationCallback : communicationCallbacks) {
                                communicationCallback.wifiDisconnected(ip);
                            }
                        }
                    }
                });
            }
            if (TextUtils.equals(targetDeviceAddress, ip)) {
                // Both flags false, as closeWifiConnection leaves them, means no retry, so state
                // is only reset.
                if (!tryConnecting && !reconnectFlag) {//判断是否需要重连
                    tryConnecting = false;
                    connectedDeviceAddress = null;
                    reconnectStartTime = 0;
                    LogUtils.d(TAG, "仅断开当前连接设备 并重置相关连接设置tryConnecting = false connectedDevice = null reconnectStartTime = 0");
                } else {
                    // Only the first drop in a series sets the start, so repeated failures during
                    // retries share one five-minute window.
                    if (reconnectStartTime == 0) {
                        reconnectStartTime = System.currentTimeMillis();
                        LogUtils.d(TAG, "更新重连开始时间");
                    }
                    // Cleared before reconnectAuto so the connect method's guard does not see the
                    // target as busy and skip the retry.
                    tryConnecting = false;
                    connectedDeviceAddress = null;
                    LogUtils.d(TAG, "重置相关连接设置tryConnecting=false和connectedDevice=null");
                    reconnectAuto();
                }
            } else {
                // A drop of another device while a new target is being tried means the old link is
                // gone, so only connectedDeviceAddress is cleared; when no attempt is in progress
                // nothing changes.
                if (tryConnecting) {
                    connectedDeviceAddress = null;
                    LogUtils.d(TAG, "其他设备正在尝试连接且还未连接成功 设置connectedDevice = null");
                }
            }

        }

        @Override
        public void onDataReceived(final String ip, final byte[] data) {
            // The direct listener runs at once on this callback's thread, and the
            // CommunicationCallbacks get the same array later on the Handler's thread.
            if (mOnDataReceiveListener != null) {
                mOnDataReceiveListener.onDataReceive(data);
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (LOCK_REMOVE_LISTENER) {
                        for (CommunicationCallback communicationCallback : communicationCallbacks) {
                            communicationCallback.packetReceived(ip, data);
                        }
                    }
                }
            });
        }

        /**
         * Uses the same two-step dispatch as received data: first the direct listener, then the
         * posted notifications.
         */
        @Override
        public void onSendPacketProgress(final String ip, final int percentage, final byte[] data) {
            LogUtils.d(TAG, "packetSend percentage:" + percentage + "," + data.length);

            if (mOnDataReceiveListener != null) {
                mOnDataReceiveListener.sendPacketProgress(ip, percentage, data);
            }

            handler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (LOCK_REMOVE_LISTENER) {
                        for (CommunicationCallback communicationCallback : communicationCallbacks) {
                            communicationCallback.sendPacketProgress(ip, percentage, data);
                        }
                    }
                }
            });

        }

        /**
         * Errors are logged and forwarded only to the CommunicationCallbacks, never to the direct
         * listener.
         */
        @Override
        public void onError(Exception e){
            LogUtils.e(e);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (LOCK_REMOVE_LISTENER) {
                        for (CommunicationCallback communicationCallback : communicationCallbacks) {
                            communicationCallback.wifiError(e);
                        }
                    }
                }
            });
        }
    };


    //endregion

    //region spp连接回调
    class SppCallbacksImp extends FscSppCentralCallbacksImp {

        /**
         * 返回发送数据包的进度
         * <p>
         * Returns the progress of sending a packet
         */
        @Override
        public void sendPacketProgress(final String address, final int percentage, final byte[] data) {
            // Mirrors the WiFi progress handler, with the direct listener first and the posted
            // notifications after it.
            LogUtils.d(TAG, "packetSend percentage:" + percentage + "," + data.length);
            if (mOnDataReceiveListener != null) {
                mOnDataReceiveListener.sendPacketProgress(address, percentage, data);
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (LOCK_REMOVE_LISTENER) {
                        for (CommunicationCallback communicationCallback : communicationCallbacks) {
                            communicationCallback.sendPacketProgress(address, percentage, data);
                        }
                    }
                }
            });

        }

        /**
         * 发现蓝牙外设
         * Bluetooth peripheral found
         *
         * @param device     Bluetooth device object
         * @param rssi       Signal strength
         */
        @Override
        public void sppPeripheralFound(FscDevice device, int rssi) {
            //将搜索到的设备交给UI层解析并显示
            if (deviceFoundImp != null) {
                // Unwraps the platform BluetoothDevice from the SPP library's device object before
                // passing it on.
                deviceFoundImp.sppDeviceFound(device.getDevice(), rssi);
            }
        }

        /**
         * Same acceptance rule as the WiFi handler, compared by Bluetooth address; an accepted
         * connection resets the timers and re-enables reconnecting.
         */
        @Override
        public void sppPeripheralConnected(BluetoothDevice bluetoothDevice, ConnectType connectType) {
            if (TextUtils.equals(targetDeviceAddress, bluetoothDevice.getAddress()) && !disconnectFromUser) {
                LogUtils.d(TAG, "蓝牙连接成功：目标连接设备：" + targetDeviceAddress + " 实际连接设备：" + bluetoothDevice.getAddress());
                lastReconnectTime = 0;
                reconnectStartTime = 0;
                connectedDeviceAddress = bluetoothDevice.getAddress();
                tryConnecting = false;
                reconnectFlag = true;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (LOCK_REMOVE_LISTENER) {
                            for (CommunicationCallback communicationCallback : communicationCallbacks) {
                                communicationCallback.sppConnected(bluetoothDevice.getAddress());
                            }
                        }
                    }
                });
                return;
            }

            /* （连接的不是当前设备 或 用户主动断开当前设备） 调用蓝牙框架断开蓝牙方法*/
            LogUtils.d(TAG, "连接的不是当前设备 或 用户主动断开当前设备 调用蓝牙框架断开蓝牙方法");
            // Disconnects only the rejected device's address instead of calling the no-argument
            // disconnect.
            fscSppApi.disconnect(bluetoothDevice.getAddress());
        }

        /**
         * Connection disconnection
         *
         * @param address address of the device
         */
        @Override
        public void sppPeripheralDisconnected(final String address) {
            // Same state rules as the WiFi onDisconnected: listeners are notified only if a
            // connection had been accepted, and only the target is retried, when either flag
            // allows it.
            LogUtils.d(TAG, "蓝牙连接断开 :" + address);
            if (connectedDeviceAddress != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (LOCK_REMOVE_LISTENER) {
                            for (CommunicationCallback communicationCallback : communicationCallbacks) {
                                communicationCallback.sppDisconnected(address);
                            }
                        }
                    }
                });
            }
            if (TextUtils.equals(targetDeviceAddress, address)) {
                // Both flags false, as closeBluetoothConnection leaves them, means the link stays
                // down and only state is reset.
                if (!tryConnecting && !reconnectFlag) {//判断是否需要重连
                    tryConnecting = false;
                    connectedDeviceAddress = null;
                    reconnectStartTime = 0;
                    LogUtils.d(TAG, "仅断开当前连接设备 并重置相关连接设置tryConnecting = false connectedDevice = null reconnectStartTime = 0");
                } else {
                    if (reconnectStartTime == 0) {
                        reconnectStartTime = System.currentTimeMillis();
                        LogUtils.d(TAG, "更新重连开始时间");
                    }
                    tryConnecting = false;
                    connectedDeviceAddress = null;
                    LogUtils.d(TAG, "重置相关连接设置tryConnecting=false和connectedDevice=null");
                    // Runs after tryConnecting and connectedDeviceAddress are cleared, so
                    // connectBluetooth's guard lets the retry through.
                    reconnectAuto();
                }
            } else {
                if (tryConnecting) {
                    connectedDeviceAddress = null;
                    LogUtils.d(TAG, "其他设备正在尝试连接且还未连接成功 设置connectedDevice = null");
                }
            }

        }

        /**
         * @param address Equipment Address
         * @param text    string data
         * @param hex     hex data
         * @param data    byte data
         */
        @Override
        public void packetReceived(final String address, String text, final String hex, final byte[] data) {
            // Only the hex form is logged; the byte array is what is passed on, first to the
            // direct listener and then to the posted notifications.
            LogUtils.d(TAG, "packetReceived = 0x:" + hex);
            if (mOnDataReceiveListener != null) {
                mOnDataReceiveListener.onDataReceive(data);
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (LOCK_REMOVE_LISTENER) {
                        for (CommunicationCallback communicationCallback : communicationCallbacks) {
                            communicationCallback.packetReceived(address, data);
                        }
                    }
                }
            });

        }
    }
    //endregion spp连接回调
}
