/*
 * Connects the printer to a Bluetooth address and keeps retrying in the background until the
 * shared StaticVariable.isConnected flag becomes true. connectBluetooth saves the name and
 * address, closes any open link, connects at once and schedules a one-shot check three seconds
 * later. If that check finds no connection, it connects again and hands off to repeatConnect,
 * which chains further one-shot three-second checks. Pending retries are tracked in static Timer
 * and TimerTask fields, where null means none is pending. The connection methods are static and do
 * not use the lazily created singleton instance.
 */
package com.telrovex.app.uitls;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import com.telrovex.app.base.StaticVariable;
import com.telrovex.sdk.PrinterInstance;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class AppConnectBluetoothSingleton {

    /**
     * volatile is needed so that a thread passing the unlocked null check sees a fully constructed
     * instance.
     */
    private static volatile AppConnectBluetoothSingleton appConnectBluetoothSingleton = null;

    private AppConnectBluetoothSingleton( ) {
    }

    //静态工厂方法
    public static AppConnectBluetoothSingleton getAppConnectBluetoothSingleton(){
         if(appConnectBluetoothSingleton ==null){
             synchronized(AppConnectBluetoothSingleton.class){
                 // The second check stops two threads that both passed the first check from each
                 // creating an instance.
                 if(appConnectBluetoothSingleton ==null){
                     appConnectBluetoothSingleton =new AppConnectBluetoothSingleton();
                 }
             }
         }
         return appConnectBluetoothSingleton;
    }

    public static void connectBluetooth(String name,String adress){
        LogUtils.e(" 35  connectBluetooth"+name+"  "+adress);
        // A null or empty address returns before any saved value or connection is touched.
        if(TextUtils.isEmpty(adress))return;
        // The call returns early only when the name and address match the saved ones and the link
        // is up. For the same device while disconnected, it goes on and reconnects.
        if(name.equals(SharePreUtil.getBluetoothName())
                &&adress.equals(SharePreUtil.getBluetoothAdress())){
            if(StaticVariable.isConnected){
                return;
            }
        }
        // The saved name is stored upper-cased.
        SharePreUtil.setBluetoothName(name.toUpperCase());
        SharePreUtil.setBluetoothAdress(adress);
        StaticVariable.isReconnect=false;
        // Any open link is closed first, so only one connection exists before connecting to the
        // new address.
        if (StaticVariable.isConnected) {
            PrinterInstance.getInstance().closeConnection();
            StaticVariable.isConnected = false;
        }

        PrinterInstance.getInstance().connect( adress);
        // While a check is still pending, calls made within the three seconds reuse it, along with
        // the name and address it captured.
        if(task1==null){
            task1 = new TimerTask() {

                @Override
                public void run() {
                    if(!StaticVariable.isConnected) {
                        LogUtils.e(" 51  connectBluetooth"+name+"  "+adress);
                        PrinterInstance.getInstance().connect( adress);
                        // Clearing both fields lets a later connectBluetooth call create and
                        // schedule a fresh check.
                        if(task1!=null)task1 = null;
                        if(timer1!=null)timer1 = null;
                        //这里间隔3秒，如果还是会连接不上，那就需要再次进行连接
                        repeatConnect(SharePreUtil.getBluetoothName(),SharePreUtil.getBluetoothAdress());
                    }
                }
            };
        }

        if(timer1==null){
            timer1 = new Timer("Timer");
            //3秒钟之后执行
            timer1.schedule(task1,3000);
        }
    }
    //定时器
    static Timer timer1;
    static TimerTask task1;
    static Timer connectTimer;
    static TimerTask timerTask;

    /**
     * Starts a thread that loops without end. Every three seconds it logs whether Bluetooth is
     * enabled and, for each bonded device, its name, address and connection state. An exception is
     * printed and the loop goes on.
     */
    private static void heartBeat() throws InvocationTargetException{

        // 开一条线程定时检测连接状态

        // 第一步，创建一条线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 第二步，开始死循环检测是否连接
                while (true) {
                    try {
                        Thread.sleep(3000);
                        LogUtils.e("蓝牙连接状态  "+PrinterInstance.getInstance().isBtEnabled());
                        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                        Set<BluetoothDevice> deviceList=adapter.getBondedDevices();
                        LogUtils.e("deviceList  deviceList :"+deviceList.size());
                        for (final BluetoothDevice device:deviceList) {
                            LogUtils.e("RobinName:"+device.getName()+"   Mac:"+device.getAddress());
                            // isConnected is not public on BluetoothDevice, so it is looked up as
                            // a declared method and made accessible before it is invoked.
                            Method isConnectedMethod = BluetoothDevice.class.getDeclaredMethod("isConnected", (Class[]) null);
                            isConnectedMethod.setAccessible(true);
                            Boolean isConnected = (boolean) isConnectedMethod.invoke(device, (Object[]) null);
                            LogUtils.e("RobinisConnected："+isConnected);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }


    /*****
     * 相当于递归调用
     */
    private static void repeatConnect(String name,String adress) {
        // After 3 seconds, if still not connected, this closes the failed attempt, connects again,
        // clears its fields and calls itself. It repeats roughly every 3 seconds until isConnected
        // is true.
        if(timerTask==null){
            timerTask = new TimerTask() {

                @Override
                public void run() {
                    if(!StaticVariable.isConnected) {
                        LogUtils.e(" 78  connectBluetooth"+name+"  "+adress);
                        PrinterInstance.getInstance().closeConnection();
                        // This round connects to the captured address. The recursive call below
                        // reads the saved address again, so a newer connectBluetooth call
                        // redirects the next round.
                        PrinterInstance.getInstance().connect( adress);
                        if(timerTask!=null)timerTask = null;
                        if(connectTimer!=null)connectTimer = null;
                        repeatConnect(SharePreUtil.getBluetoothName(),SharePreUtil.getBluetoothAdress());
                    }
                }
            };
        }
        if(connectTimer==null){
            connectTimer = new Timer("Timer");
            // The schedule is one-shot. Repetition comes only from the task nulling both fields
            // and calling repeatConnect, which lets the null checks pass again.
            connectTimer.schedule(timerTask,3000);
        }
    }
}
