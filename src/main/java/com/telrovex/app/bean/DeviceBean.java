/*
 * Uniform description of a printer found over Bluetooth or Wi-Fi, with static converters that turn
 * BlueTooch and WifiPrinter records into lists for display. The connection kind is held in
 * deviceType, and only the matching address field is filled in.
 */
package com.telrovex.app.bean;

import com.telrovex.app.database.table.BlueTooch;
import com.telrovex.app.module.tubeprinter.database.bean.WifiPrinter;
import com.telrovex.sdk.constant.ConnectionMode;

import java.util.ArrayList;
import java.util.List;

/**
 * @decription 打印设备
 */

public class DeviceBean {
    /**
     * Defaults to Bluetooth, so a bean built with the empty constructor counts as a Bluetooth
     * device until setDeviceType is called.
     */
    private int    deviceType           = ConnectionMode.BLUETOOTH;
    private String deviceName;
    private String macAddress;
    private String ipAddress;
    private String imgUrl;
    private int    bluetoothRssi;
    private int    machineId;
    private int    seriesId;

    public DeviceBean() {
    }

    /**
     * Wi-Fi form: the third argument is the IP address. macAddress stays null and bluetoothRssi
     * stays 0. It differs from the Bluetooth constructor only by taking one fewer argument.
     */
    public DeviceBean(int deviceType, String deviceName, String ipAddress, String imgUrl, int machineId, int seriesId) {
        this.deviceType = deviceType;
        this.deviceName = deviceName;
        this.ipAddress = ipAddress;
        this.imgUrl = imgUrl;
        this.machineId = machineId;
        this.seriesId = seriesId;
    }

    /**
     * Bluetooth form: the third argument is the MAC address and the fifth is the signal strength,
     * while ipAddress stays null.
     */
    public DeviceBean(int deviceType, String deviceName, String macAddress, String imgUrl, int bluetoothRssi, int machineId, int seriesId) {
        this.deviceType = deviceType;
        this.deviceName = deviceName;
        this.macAddress = macAddress;
        this.imgUrl = imgUrl;
        this.bluetoothRssi = bluetoothRssi;
        this.machineId = machineId;
        this.seriesId = seriesId;
    }


    /**
     * A null input gives an empty list, never null. Each record's getIndex value becomes
     * machineId, and its address and rssi fill the Bluetooth fields, in input order.
     */
    public static List<DeviceBean> convertToDeviceBeanListByBlueTooth(List<BlueTooch> listTemp) {
        List<DeviceBean> deviceBeans = new ArrayList<>();
        if (listTemp != null) {
            for (BlueTooch bcl : listTemp) {
                deviceBeans.add(new DeviceBean(ConnectionMode.BLUETOOTH, bcl.getName(), bcl.getAdress(),
                        bcl.getImgUrl(), bcl.getRssi(), bcl.getIndex(), bcl.getSeriesId()));
            }
        }
        return deviceBeans;
    }

    /**
     * Same contract as the Bluetooth converter: null gives an empty list, order is kept, and each
     * entry is typed as Wi-Fi with its IP address.
     */
    public static List<DeviceBean> convertToDeviceBeanListByWifi(List<WifiPrinter> listTemp) {
        List<DeviceBean> deviceBeans = new ArrayList<>();
        if (listTemp != null) {
            for (WifiPrinter bpc : listTemp) {
                deviceBeans.add(new DeviceBean(ConnectionMode.WIFI, bpc.getName(), bpc.getIpAddress(), bpc.getImgUrl(), bpc.getMachineId(), bpc.getSeriesId()));
            }
        }
        return deviceBeans;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getBluetoothRssi() {
        return bluetoothRssi;
    }

    public void setBluetoothRssi(int bluetoothRssi) {
        this.bluetoothRssi = bluetoothRssi;
    }

    public int getMachineId() {
        return machineId;
    }

    public void setMachineId(int machineId) {
        this.machineId = machineId;
    }


    public int getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(int seriesId) {
        this.seriesId = seriesId;
    }
}
