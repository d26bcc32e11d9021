/*
 * Maps a printer's Bluetooth name to one of the machine and firmware type constants by reading the
 * part after the first underscore; names that don't fit this pattern give INVALID_STRING.
 */
package com.telrovex.app.uitls;

import android.text.TextUtils;

import com.telrovex.sdk.utils.LogUtils;

/**
 * 蓝牙打印机 型号 软件   工具类
 *
 */
public class BluetoothPrintMachineUtils {
    // 蓝牙名长度异常
    public static final int INVALID_STRING = -1;
    // 旧机型，旧软件
    public static final int OLD_MACHINE_OLD_FIRMWARE = 0;
    // 旧机型，新软件
    public static final int OLD_MACHINE_NEW_FIRMWARE_NO_RFID = 1;
    // 旧机型，新软件-有 RFID
    public static final int OLD_MACHINE_NEW_FIRMWARE_RFID = 2;
    // 新机型，新软件
    public static final int NEW_MACHINE_NEW_FIRMWARE_RFID = 3;


    /**
     * 根据蓝牙名得到机型和软件类型
     * @param bluetoothName 蓝牙名称
     * @return
            -1 表示蓝牙命名不规范，其它值为对应的类型
     */
    public static int getMachineByBluetoothName(String bluetoothName) {
        if (TextUtils.isEmpty(bluetoothName)) {
            LogUtils.i("getMachineByBluetoothName 方法参数 bluetoothName 为空");
            return INVALID_STRING;
        }
        // Spaces are removed first, so "AB _ 1234" is read like "AB_1234".
        bluetoothName = bluetoothName.replace(" ", "");
        int indexUnderLine = bluetoothName.indexOf('_');
        if (indexUnderLine >= 0) {
            String test = bluetoothName.substring(indexUnderLine + 1);
            // The suffix length decides. Four characters mean old machine with old firmware, and
            // five select by the last character, so "XY_12342" gives
            // OLD_MACHINE_NEW_FIRMWARE_RFID. Any other length, any other last character, or a name
            // with no underscore falls through to INVALID_STRING.
            if (test.length() == 4) {
                return OLD_MACHINE_OLD_FIRMWARE;
            } else if (test.length() == 5) {
                char number = test.charAt(test.length() - 1);
                switch (number) {
                    case '1':
                        return OLD_MACHINE_NEW_FIRMWARE_NO_RFID;
                    case '2':
                        return OLD_MACHINE_NEW_FIRMWARE_RFID;
                    case '3':
                        return NEW_MACHINE_NEW_FIRMWARE_RFID;
                }
            }
        }
        LogUtils.e("蓝牙名第5位未匹配到机型");
        return INVALID_STRING;
    }
}
