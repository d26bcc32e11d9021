/*
 * Static helpers shared across the app: phone number checks, choosing and restoring the printer
 * link, screen metrics, resource lookups, localising series names and theme tests. The connection
 * helpers all work through the BluetoothUtil singleton and keep SharePreUtil in step with it. They
 * save the device name, address or IP and the connection mode before connecting, so
 * connectDeviceFromSharedPreferences can rebuild the same link later. A disconnect made by the
 * user is stored in disconnectFromUser and blocks that automatic reconnect until it is cleared.
 * The series and cut-paper helpers read the current model from
 * StaticVariable.getModelBaseBySeriesId.
 */
package com.telrovex.app.uitls;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.CConst;
import com.telrovex.app.base.StaticVariable;
import com.telrovex.app.bean.ModelBase;
import com.telrovex.app.database.table.BlueTooch;
import com.telrovex.app.module.tubeprinter.database.bean.WifiPrinter;
import com.telrovex.app.module.tubeprinter.database.manager.WifiPrinterDbManager;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.languagelib.MultiLanguageUtils;
import com.telrovex.app.view.stv.core.Label;
import com.telrovex.sdk.BluetoothUtil;
import com.telrovex.sdk.constant.ConnectionMode;
import com.telrovex.sdk.utils.LogUtils;

import java.util.List;
import java.util.regex.Pattern;

public class AppUtil {

    public static String TEMPLATE_VERSION = "1";

    public static Typeface globalFont;
    public static String fontName  = "";
    public static int scaleYY = 8;

    /**
     * 验证手机格式
     */
    public static boolean isMobile(String mobile) {
        // Matches 11-digit numbers that start with 1 and have 3 to 9 as the second digit, so
        // "13812345678" passes while "12812345678" and the 10-digit "1381234567" fail; the case
        // flag has no effect on digits.
        String telRegex = "^((13[0-9])|(14[0-9])|(15([0-9]))|(16[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$";
        return Pattern.compile(telRegex, Pattern.CASE_INSENSITIVE).matcher(mobile).matches();
    }

    /**
     * Kept here and also pushed into BluetoothUtil by the setter, so both sides hold the same
     * value.
     */
    private static boolean disconnectFromUser = false;

    public static void setDisconnectFromUser(boolean disconnectFromUser){
        AppUtil.disconnectFromUser = disconnectFromUser;
        BluetoothUtil.getInstance().setDisconnectFromUser(disconnectFromUser);
    }

    public static boolean isDisconnectFromUser(){
        return disconnectFromUser;
    }

    public static boolean isPhoneNumberValid(Context context, String areaCode, String phoneNumber) {
        // Area code 86 uses the local pattern and a fixed message, while other codes use
        // libphonenumber and a localised message; a null areaCode throws here.
        if (areaCode.equals("86")) {
            if (!AppUtil.isMobile(phoneNumber)) {
                TubeToast.show("请输入正确的手机号码");
                return false;
            } else{
                return true;
            }
        } else {
            if (!phoneNumberValid(phoneNumber, areaCode)) {
                TubeToast.show(context.getString(R.string.please_enter_a_valid_phone_phone));
                return false;
            } else{
                return true;
            }
        }
    }

    public static boolean phoneNumberValid(String mobile, String countryCode) {
        boolean re = false;
        try {
            PhoneNumberUtil instance = PhoneNumberUtil.getInstance();
            // Because the text starts with "+", the calling code inside it decides the country and
            // the region argument is only a fallback, so "44" with "7911123456" parses as
            // "+447911123456"; unparseable input is logged and gives false.
            Phonenumber.PhoneNumber phoneNumber = instance.parse("+" + countryCode + mobile, countryCode);
            re = instance.isValidNumber(phoneNumber);
            LogUtils.e("电话号码是否合法  " + re + "  " + phoneNumber);
        } catch (NumberParseException e) {
            LogUtils.e(e);
        }
        return re;
    }

    public static void connectDeviceFromSharedPreferences() {
        if (isDisconnectFromUser()) {
            LogUtils.i("user close connection");
            return;
        }
        // Stays true unless the saved name and address match a stored device for the current
        // series and language, so a saved device missing from that list gets its link closed
        // rather than restored.
        boolean closeConnect = true;
        if (BluetoothUtil.getInstance().getConnectionMode() == ConnectionMode.BLUETOOTH) {
            String bluetoothAddress = SharePreUtil.getBluetoothAdress();
            if (TextUtils.isEmpty(bluetoothAddress)) {
                // Nothing saved for this mode means there is nothing to restore or close.
                return;
            }
            String bluetoothName = SharePreUtil.getBluetoothName();
            List<BlueTooch> blueToochListBySeriesIdAndLanguage = BlueTooch.getBlueToochListBySeriesIdAndLanguage(SharePreUtil.getSeriesId(), HttpUtil.getLanguage());
            if (blueToochListBySeriesIdAndLanguage != null) {
                for (BlueTooch blueTooch : blueToochListBySeriesIdAndLanguage) {
                    if (bluetoothName.equals(blueTooch.getName()) && bluetoothAddress.equals(blueTooch.getAdress())) {
                        closeConnect = false;
                        break;
                    }
                }
            }
            if (closeConnect) {
                LogUtils.i("closeConnect:" + closeConnect + ",bluetoothName:" + bluetoothName);
                closeBluetoothConnect();
            } else {
                connectBluetooth(bluetoothName, bluetoothAddress);
            }
        } else {
            String ip = SharePreUtil.getIpAddress();
            if (TextUtils.isEmpty(ip)) {
                return;
            }
            // The Wi-Fi branch reads the saved Bluetooth name preference as the printer name,
            // because connectWifi stores the device name under that same key.
            String bluetoothName = SharePreUtil.getBluetoothName();
            List<WifiPrinter> wifiPrinters = WifiPrinterDbManager.queryAllWifiPrinterBySeriesIdAndLanguage(SharePreUtil.getSeriesId(),HttpUtil.getLanguage());
            if (wifiPrinters != null) {
                for (WifiPrinter wifiPrinter : wifiPrinters) {
                    if (bluetoothName.equals(wifiPrinter.getName()) && ip.equals(wifiPrinter.getIpAddress())) {
                        closeConnect = false;
                        break;
                    }
                }
            }
            if (closeConnect) {
                LogUtils.i("closeConnect:" + closeConnect + ",bluetoothName:" + bluetoothName);
                closeWifiConnect();
            } else {
                connectWifi(bluetoothName, ip);
            }
        }
    }


    public static void connectBluetooth(String deviceName, String address) {
        if (TextUtils.isEmpty(deviceName)) {
            deviceName = "";
        }
        // Names are stored trimmed and upper-cased, so later comparisons against
        // SharePreUtil.getBluetoothName need the same normalised form.
        deviceName = deviceName.trim().toUpperCase();
        if (TextUtils.isEmpty(address)) {
            return;
        }
        BluetoothUtil bluetoothUtil = BluetoothUtil.getInstance();
        if (bluetoothUtil.getConnectionMode() == ConnectionMode.BLUETOOTH) {
            // Skips reconnecting when the same device is already linked over Bluetooth; any
            // mismatch or a dropped link falls through to a full reconnect.
            if (deviceName.equals(SharePreUtil.getBluetoothName()) &&
                    address.equals(SharePreUtil.getBluetoothAdress()) &&
                    BluetoothUtil.getInstance().isBluetoothConnected()
            ) {
                return;
            }
        }
        LogUtils.i("connect :" + deviceName + "," + address);
        SharePreUtil.setBluetoothName(deviceName);
        SharePreUtil.setBluetoothAdress(address);
        // The other transport is closed and the mode is switched in both the singleton and the
        // preferences before connecting, so only one link is active and the saved mode matches the
        // one used on restore.
        bluetoothUtil.closeWifiConnection();
        bluetoothUtil.setConnectionMode(ConnectionMode.BLUETOOTH);
        SharePreUtil.setConnectionMode(ConnectionMode.BLUETOOTH);
        bluetoothUtil.connectBluetooth(address, true);
    }

    public static void connectWifi(String deviceName, String ip) {
        if (TextUtils.isEmpty(deviceName)) {
            deviceName = "";
        }
        deviceName = deviceName.trim().toUpperCase();
        if (TextUtils.isEmpty(ip)) {
            return;
        }
        BluetoothUtil bluetoothUtil = BluetoothUtil.getInstance();
        // Same early return as connectBluetooth, here for the same name, the same IP and a live
        // Wi-Fi link.
        if (bluetoothUtil.getConnectionMode() == ConnectionMode.WIFI) {
            if (deviceName.equals(SharePreUtil.getBluetoothName()) &&
                    ip.equals(SharePreUtil.getIpAddress()) &&
                    BluetoothUtil.getInstance().isWifiConnected()
            ) {
                return;
            }
        }
        LogUtils.i("connect :" + deviceName + "," + ip);
        SharePreUtil.setBluetoothName(deviceName);
        SharePreUtil.setIpAddress(ip);
        bluetoothUtil.closeBluetoothConnection();
        bluetoothUtil.setConnectionMode(ConnectionMode.WIFI);
        SharePreUtil.setConnectionMode(ConnectionMode.WIFI);
        bluetoothUtil.connectWifi(ip, true);
    }

    /**
     * A typed IP has no device name, so the saved name is cleared; this method always closes
     * Bluetooth and reconnects, even when the same IP is already linked.
     */
    public static void connectWifiByInputIp(String ip) {
        LogUtils.i("connect :" + ip);
        SharePreUtil.setBluetoothName("");
        SharePreUtil.setIpAddress(ip);
        BluetoothUtil bluetoothUtil = BluetoothUtil.getInstance();
        bluetoothUtil.closeBluetoothConnection();
        bluetoothUtil.setConnectionMode(ConnectionMode.WIFI);
        SharePreUtil.setConnectionMode(ConnectionMode.WIFI);
        bluetoothUtil.connectWifi(ip, true);
    }

    public static boolean isBluetoothConnected() {
        return BluetoothUtil.getInstance().isBluetoothConnected();
    }

    public static boolean isWifiConnected() {
        return BluetoothUtil.getInstance().isWifiConnected();
    }

    public static boolean isConnected() {
        return BluetoothUtil.getInstance().isConnected();
    }


    public static void closeBluetoothConnect() {
        BluetoothUtil.getInstance().closeBluetoothConnection();
    }

    public static void closeWifiConnect() {
        BluetoothUtil.getInstance().closeWifiConnection();
    }

    public static void closeConnect() {
        BluetoothUtil bluetoothUtil = BluetoothUtil.getInstance();
        // Any mode other than BLUETOOTH is treated as Wi-Fi.
        if (bluetoothUtil.getConnectionMode() == ConnectionMode.BLUETOOTH) {
            bluetoothUtil.closeBluetoothConnection();
        } else {
            bluetoothUtil.closeWifiConnection();
        }
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        WindowManager WM = (WindowManager) context.getSystemService(
                Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        // Reads the metrics of the window's default display, while the width and height helpers
        // below read the metrics held by the resources.
        WM.getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }


    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    public static int getResourceDrawableId(Context context, String name) {
        // getIdentifier returns 0 when no drawable of that name exists in this package.
        return (context.getResources().getIdentifier(name, "drawable", context.getPackageName()));
    }

    public static String GetSeries(Context context, String sname) {
        if (context == null) return sname;
        // The last entry of CConst.series is left out here and handled below; each match replaces
        // the whole name with the string at the same index of CConst.sid, and later entries are
        // tested against that replaced text.
        for (int i = 0; i < CConst.series.length - 1; i++) {
            if (sname.contains(CConst.series[i])) {
                sname = context.getString(CConst.sid[i]);
            }
        }
        // Outside Chinese locales only the matching part is swapped for the localised series word,
        // and the rest of the name is kept.
        if (!MultiLanguageUtils.isChinese(context)) {
            if (sname.contains(CConst.series[CConst.series.length - 1])) {
                sname = sname.replace(CConst.series[CConst.series.length - 1], context.getString(R.string.series_list_series));
            }
        }
        return sname;
    }

    public static boolean Is200LineSeries() {
        ModelBase cm = StaticVariable.getModelBaseBySeriesId();
        // Detected by a fixed substring of the series name; a model without a series name counts
        // as outside that series.
        if (cm.getSeriesName() != null && cm.getSeriesName().trim().contains("200线缆系列")) {
            return true;
        }
        return false;
    }

    public static void SetCutPaper(Label lb) {
        if (Is200LineSeries()) {
            ModelBase cm = StaticVariable.getModelBaseBySeriesId();
            // Only models of that series copy their cut mode into the label's print settings;
            // other labels keep their current value.
            lb.printInfo.cutPaper = cm.getCutMode();
        }

    }

    public static boolean isSpecialMachineTheme() {
        int theme = SharePreUtil.getTheme();
        // Compares the stored theme resource id against a fixed set of style ids;
        // isTubeOrTFMachineTheme checks a two-style subset of the same set.
        return theme == R.style.WireMarkMachineTheme || theme == R.style.TF980SMachineTheme
                || theme == R.style.AppTheme
                || theme == R.style.A4PrinterTheme || theme == R.style.TattooMachineTheme;
    }

    /**
     * 是管机/线号机/其他TF打印机 系列
     */
    public static boolean isTubeOrTFMachineTheme() {
        int theme = SharePreUtil.getTheme();
        return theme == R.style.WireMarkMachineTheme || theme == R.style.TF980SMachineTheme;
    }

}
