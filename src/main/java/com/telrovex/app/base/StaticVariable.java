/*
 * Holds process-wide static state and lookups for printer machine models. Request codes and
 * connection flags are plain fields. Model lists come from a fixed in-code table, from a cache
 * filled from SqliteHelper, or from fresh SqliteHelper queries for the series id stored in
 * SharePreUtil. Lookups by id, name or Bluetooth name fall back to the first entry when nothing
 * matches. compareFirmwareVersion picks one of two version parsers depending on whether
 * BasePrinter's current printer is a BaseA4Printer.
 */
package com.telrovex.app.base;

import android.text.TextUtils;

import com.telrovex.app.R;
import com.telrovex.app.bean.MachineSeries;
import com.telrovex.app.bean.ModelBase;
import com.telrovex.app.global.SqliteHelper;
import com.telrovex.app.module.my.bean.Language;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.printer.BaseA4Printer;
import com.telrovex.printer.BasePrinter;
import com.telrovex.sdk.utils.LogUtils;

import java.util.ArrayList;

public class StaticVariable {
    /**
     * All request codes in this class differ from one another (100 to 104, 1, 2, 3332, 3333), so
     * results can be told apart by code.
     */
    public static final int GET_TARGETING_PERMISSIONS = 100;
    public static final int GET_CAMERA_PERMISSIONS = 101;
    public static final int SD_CARD_READ_AND_WRITE_PERMISSIONS = 102;
    public static final int POSITIONING_AND_SD_CARD_READ_AND_WRITE_PERMISSIONS = 103;
    public static final int PERMISSION_REQUEST_AUDIO = 104;

    public static final int REQUEST_BLUETOOTH_OPEN__CODE = 1;
    public static final int REQUEST_WIFI_OPEN__CODE = 2;
    public static final int REQUEST_BLUETOOTH_OPEN_AND_TO_SCAN_CODE = 3332;
    public static final int REQUEST_SELECT_SERIES = 3333;

    /**
     * Mutable shared flags; FirstNetFlag starts true and the others start false or 0 until
     * assigned.
     */
    public static boolean FirstNetFlag = true;
    public static int createLevel;
    public static boolean isConnected;
    public static boolean isReconnect;

    /**
     * Cache behind getMachineTypeList; it starts empty, not null, so the size check works on the
     * first call.
     */
    private static ArrayList<ModelBase> mList = new ArrayList<>();
    private static ArrayList<ModelBase> machineTypeList;

    private static ArrayList<Language> languageList;

    /**
     * Builds the list on the first call and returns the same object every time after, so a caller
     * that edits it changes what later callers see. The second Language argument runs 0 to 5 in
     * list order.
     */
    public static ArrayList<Language> getLanguageList() {
        if (languageList == null) {
            languageList = new ArrayList<>();
            languageList.add(new Language(R.string.follow_system, 0));
            languageList.add(new Language(R.string.simplified_chinese, 1));
            languageList.add(new Language(R.string.english, 2));
            languageList.add(new Language(R.string.korean, 3));
            languageList.add(new Language(R.string.russian, 4));
            languageList.add(new Language(R.string.arab, 5));
        }
        return languageList;
    }


    /**
     * Fixed table built in code on the first call; it never reads SqliteHelper, Clear does not
     * touch it, and the same list object is returned each time.
     */
    public static ArrayList<ModelBase> getMachineTypeList2() {
        if (machineTypeList == null) {
            machineTypeList = new ArrayList<>();
            machineTypeList.add(new ModelBase(45, "20", 10, 999, 10, 999, 0, 15, 0, 5));
            machineTypeList.add(new ModelBase(46, "26", 10, 999, 10, 999, 0, 15, 0, 5));
            machineTypeList.add(new ModelBase(1, "50DC", 10, 999, 10, 999, 0, 15, 0, 5));
            machineTypeList.add(new ModelBase(2, "51DC", 10, 999, 10, 999, 0, 15, 0, 5));
            machineTypeList.add(new ModelBase(41, "52DC", 10, 999, 10, 999, 0, 15, 0, 5));
            machineTypeList.add(new ModelBase(3, "55DC", 10, 999, 10, 999, 0, 15, 0, 5));
            machineTypeList.add(new ModelBase(42, "56DC", 10, 999, 10, 999, 0, 15, 0, 5));
            machineTypeList.add(new ModelBase(11, "60DC", 10, 999, 10, 999, 0, 15, 0, 5));
            machineTypeList.add(new ModelBase(44, "63DC", 10, 999, 10, 999, 0, 15, 0, 5));
            machineTypeList.add(new ModelBase(47, "64DC", 10, 999, 10, 999, 0, 15, 0, 5));
            machineTypeList.add(new ModelBase(48, "65DC", 10, 999, 10, 999, 0, 15, 0, 5));
            machineTypeList.add(new ModelBase(4, "66DC", 10, 999, 10, 999, 0, 15, 0, 5));
            machineTypeList.add(new ModelBase(31, "67DC", 10, 999, 10, 999, 0, 15, 0, 5));
            machineTypeList.add(new ModelBase(12, "68DC", 10, 999, 10, 999, 0, 15, 0, 5));
            machineTypeList.add(new ModelBase(32, "69DC", 10, 999, 10, 999, 0, 15, 0, 5));
            machineTypeList.add(new ModelBase(5, "80DC", 10, 999, 10, 999, 0, 15, 0, 5));
            machineTypeList.add(new ModelBase(6, "82DC", 10, 999, 10, 999, 0, 15, 0, 5));
            machineTypeList.add(new ModelBase(7, "112DC", 10, 999, 10, 999, 0, 15, 0, 5));

            machineTypeList.add(new ModelBase(8, "T3200", 60, 2000, 60, 2000, 0, 15, 0, 5));
            machineTypeList.add(new ModelBase(9, "T3210", 60, 2000, 60, 2000, 0, 15, 0, 5));
            machineTypeList.add(new ModelBase(10, "T3220", 60, 2000, 60, 2000, 0, 15, 0, 5));
            machineTypeList.add(new ModelBase(13, "T3280", 60, 2000, 60, 2000, 0, 15, 0, 5));
            machineTypeList.add(new ModelBase(14, "T6000AC", 60, 2000, 60, 2000, 0, 10, 0, 10));
            machineTypeList.add(new ModelBase(33, "T320Plus", 60, 2000, 60, 2000, 0, 15, 0, 5));
            machineTypeList.add(new ModelBase(34, "T320Pro", 60, 2000, 60, 2000, 0, 15, 0, 5));

            machineTypeList.add(new ModelBase(30, "801BT", 10, 999, 10, 999, 0, 15, 0, 5));

            machineTypeList.add(new ModelBase(28, "210E", 24, 999, 6, 12, 0, 15, 0, 5));
            machineTypeList.add(new ModelBase(29, "Q1", 24, 999, 10, 16, 0, 15, 0, 5));

            machineTypeList.add(new ModelBase(39, "KR80", 10, 999, 10, 999, 0, 15, 0, 5));

            machineTypeList.add(new ModelBase(43, "SP60", 10, 999, 10, 999, 0, 15, 0, 5));

            machineTypeList.add(new ModelBase(49, "PUTY-HD61-H", 10, 999, 10, 999, 0, 15, 0, 5));
            machineTypeList.add(new ModelBase(50, "MHT-P5800", 10, 999, 10, 999, 0, 15, 0, 5));
        }
        return machineTypeList;
    }

    /**
     * Queries SqliteHelper with -1 only while the cache is empty; an empty result leaves it empty,
     * so the query repeats on the next call.
     */
    public static ArrayList<ModelBase> getMachineTypeList() {
        if (mList.size() == 0) {
            mList = SqliteHelper.GetMachineType(-1);
        }
        return mList;
    }

    /**
     * Linear search by getIndex in the cached list, where the first match wins. With no match it
     * logs and returns the first entry; an empty list makes get(0) throw
     * IndexOutOfBoundsException.
     */
    public static ModelBase getModelBase(int index) {
        ArrayList<ModelBase> list = getMachineTypeList();

        for (int i = 0; i < list.size(); i++) {
            if (index == list.get(i).getIndex()) {
                return list.get(i);
            }
        }
        LogUtils.e("根据机型id查询机型信息查询失败，默认返回第一条数据");
        return list.get(0);
    }

    //根据机型名称查询机型
    public static ModelBase getModelBase(String machineType) {
        // Exact, case-sensitive match on getName. A null or empty name, or no match, returns the
        // first entry, with the same empty-list exception.
        ArrayList<ModelBase> list = getMachineTypeList();
        if (!TextUtils.isEmpty(machineType)) {
            for (int i = 0; i < list.size(); i++) {
                if (machineType.equals(list.get(i).getName())) {
                    return list.get(i);
                }
            }
        }
        return list.get(0);
    }

    public static ModelBase getModelByBluetoothName() {
        return getModelByBluetoothName(SharePreUtil.getBluetoothName());
    }

    //根据蓝牙名称查询机型
    public static ModelBase getModelByBluetoothName(String bluetoothName) {
        // Queries the series stored in SharePreUtil on every call instead of using the cache, so
        // only models of that series can match.
        ArrayList<ModelBase> list = SqliteHelper.GetMachineType(SharePreUtil.getSeriesId());
        if (!TextUtils.isEmpty(bluetoothName)) {
            // Both sides are lower-cased and trimmed, and the device name must start with the
            // model's Bluetooth name; the first match in list order wins. For example, " Abc-12 "
            // becomes "abc-12" and matches a model named "ABC".
            bluetoothName = bluetoothName.toLowerCase().trim();
            for (int i = 0; i < list.size(); i++) {
                if (bluetoothName.startsWith(list.get(i).getBluetoothName().toLowerCase().trim())) {
                    return list.get(i);
                }
            }
        }
        // With no match, or a null or empty name, the series' first model is returned; null comes
        // only when the series has no models.
        if (list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * Returns the first element of a copy of SqliteHelper's series list; an empty list makes
     * get(0) throw.
     */
    public static MachineSeries getMachine() {
        ArrayList<MachineSeries> machineSeriesList = new ArrayList<>(SqliteHelper.getSeriesIdListMachineSeries());
        return machineSeriesList.get(0);
    }


    /*
     * 根据series_id查询机型信息
     */
    public static ModelBase getModelBaseBySeriesId() {
        ArrayList<ModelBase> machineList = SqliteHelper.GetMachineType(SharePreUtil.getSeriesId());
        // Like getModelByBluetoothName, and unlike the other lookups, this returns null rather
        // than a fallback when the series has no machines.
        if (machineList.size() > 0) {
            return machineList.get(0);
        }
        return null;
    }

    public static boolean MachineTypeDataIsNull() {
        // Runs a fresh query instead of reading the cache, so it reports what the database holds
        // even while the cache is empty.
        ArrayList<ModelBase> list = SqliteHelper.GetMachineType(-1);
        if (list == null || list.size() == 0) {
            return true;
        } else {
            return false;
        }
    }

    /*
     * 判断当前系列是u20
     */
    public static boolean isU20() {
        // 23 is also one of CConst.highSeriesIds.
        if (SharePreUtil.getSeriesId() == 23) {
            return true;
        } else {
            return false;
        }
    }


    /*
     * 清除机型列表缓存
     */
    public static void Clear() {
        // Empties only the getMachineTypeList cache, so its next call queries SqliteHelper again.
        mList.clear();
    }

    //获取打印机序号
    public static int getDeviceIndex(String bluetoothName) {
        // Returns -1 for a null or empty name, or when no model of the stored series matches. The
        // prefix match here is case-sensitive and untrimmed, so "abc-12" does not match a model
        // named "ABC".
        if (TextUtils.isEmpty(bluetoothName)) {
            return -1;
        }
        ArrayList<ModelBase> machineTypeList2 = SqliteHelper.GetMachineType(SharePreUtil.getSeriesId());
        for (int i = 0; i < machineTypeList2.size(); i++) {
            if (bluetoothName.startsWith(machineTypeList2.get(i).getBluetoothName())) {
                return machineTypeList2.get(i).getIndex();
            }
        }
        return -1;
    }

    /**
     * 比较固件版本
     *
     * @param currentFirmwareVersion 当前固件版本
     * @param latestFirmwareVersion  最新固件版本
     * @return true 需要升级
     */
    public static boolean compareFirmwareVersion(String currentFirmwareVersion, String latestFirmwareVersion) {

        // The printer type decides which format is expected; the A4 parser catches its own
        // exceptions and the general one does not.
        Object currentPrinter = BasePrinter.getCurrentPrinter();
        if (currentPrinter instanceof BaseA4Printer) {
            return compareA4PrinterFirmwareVersion(currentFirmwareVersion, latestFirmwareVersion);
        } else {
            return compareGeneralPrinterFirmwareVersion(currentFirmwareVersion, latestFirmwareVersion);
        }
    }

    /**
     * 比较固件版本
     *
     * @param currentFirmwareVersion 当前固件版本
     * @param latestFirmwareVersion  最新固件版本
     * @return true 需要升级
     */
    private static boolean compareGeneralPrinterFirmwareVersion(String currentFirmwareVersion, String latestFirmwareVersion) {

        if (TextUtils.isEmpty(currentFirmwareVersion) || TextUtils.isEmpty(latestFirmwareVersion)) {
            return false;
        }
        // Each string must split on dots into exactly three parts: A of at least two characters, B
        // of four and C of six. Anything else returns false without comparing.
        String[] currentFirmwareVersionSplit = currentFirmwareVersion.split("\\.");
        String[] latestFirmwareVersionSplit = latestFirmwareVersion.split("\\.");

        //A 至少2位
        //B 4位
        //C 6位
        //例如：  PT-66_V1.0026.220825  PT-66_V2.0129.230403
        if (currentFirmwareVersionSplit.length != 3 ||
                latestFirmwareVersionSplit.length != 3 ||
                currentFirmwareVersionSplit[0].length() < 2 ||
                latestFirmwareVersionSplit[0].length() < 2 ||
                currentFirmwareVersionSplit[1].length() != 4 ||
                latestFirmwareVersionSplit[1].length() != 4 ||
                currentFirmwareVersionSplit[2].length() != 6 ||
                latestFirmwareVersionSplit[2].length() != 6) {
            return false;
        }


        // 比较A
        String currentFirmwareVersion0 = currentFirmwareVersionSplit[0];
        String latestFirmwareVersion0 = latestFirmwareVersionSplit[0];

        // An upgrade is offered only when A and B match; any difference, even a newer B, returns
        // false. C is a yymmdd date: a later year is newer, otherwise its last four digits decide.
        if (!currentFirmwareVersion0.equals(latestFirmwareVersion0)) {
            return false;
        }

        // 比较B
        String currentFirmwareVersion1 = currentFirmwareVersionSplit[1];
        String latestFirmwareVersion1 = latestFirmwareVersionSplit[1];

        if (!currentFirmwareVersion1.equals(latestFirmwareVersion1)) {
            return false;
        }

        // 比较C
        String currentFirmwareVersion2_1 = currentFirmwareVersionSplit[2].substring(0, 2);
        String latestFirmwareVersion2_1 = latestFirmwareVersionSplit[2].substring(0, 2);

        if (!currentFirmwareVersion2_1.equals(latestFirmwareVersion2_1)) {
            return Integer.parseInt(latestFirmwareVersion2_1) > Integer.parseInt(currentFirmwareVersion2_1);
        }

        int currentFirmwareVersion2_2 = Integer.parseInt(currentFirmwareVersionSplit[2].substring(2, 6));
        int latestFirmwareVersion2_2 = Integer.parseInt(latestFirmwareVersionSplit[2].substring(2, 6));
        if (latestFirmwareVersion2_2 > currentFirmwareVersion2_2) {
            return true;
        }
        return false;


    }

    /**
     * 比较固件版本
     *
     * @param currentFirmwareVersion 当前固件版本
     * @param latestFirmwareVersion  最新固件版本
     * @return true 需要升级
     */
    private static boolean compareA4PrinterFirmwareVersion(String currentFirmwareVersion, String latestFirmwareVersion) {

        // Any parse or index exception below ends in the catch: a debug toast, a log entry and
        // false.
        try {

            if (TextUtils.isEmpty(currentFirmwareVersion) || TextUtils.isEmpty(latestFirmwareVersion)) {
                return false;
            }

            currentFirmwareVersion = currentFirmwareVersion.replaceFirst("(?i)^V", "");
            latestFirmwareVersion = latestFirmwareVersion.replaceFirst("(?i)^V", "");


            // After a leading v or V is removed, each string is cut at its first underscore, and
            // the parts after it must be identical or no upgrade is offered. Without an underscore
            // the index is -1, so the later substring(0, -1) throws into the catch.
            int currentFirmwareUnderlineIndex = currentFirmwareVersion.indexOf('_');
            int latestFirmwareUnderlineIndex = latestFirmwareVersion.indexOf("_");

            if (!currentFirmwareVersion.substring(currentFirmwareUnderlineIndex + 1).
                    equals(latestFirmwareVersion.substring(latestFirmwareUnderlineIndex + 1))) {
                return false;
            }


            // Only the part before the underscore is used from here. For 2.03V_230406 that is
            // 2.03V: the point is at 1, V1 parses "2", V2 parses the two characters after the
            // point, "03", as 3, and the next character is 'V'.
            currentFirmwareVersion = currentFirmwareVersion.substring(0, currentFirmwareUnderlineIndex);
            latestFirmwareVersion = latestFirmwareVersion.substring(0, latestFirmwareUnderlineIndex);


            // 版本格式 ： 2.03V_230406

            int currentFirmwarePointIndex = currentFirmwareVersion.indexOf('.');
            int latestFirmwarePointIndex = latestFirmwareVersion.indexOf('.');

            int currentFirmwareV1 = Integer.parseInt(currentFirmwareVersion.substring(0, currentFirmwarePointIndex));
            int currentFirmwareV2 = Integer.parseInt(currentFirmwareVersion.substring(currentFirmwarePointIndex + 1, currentFirmwarePointIndex + 3));

            int latestFirmwareV1 = Integer.parseInt(latestFirmwareVersion.substring(0, latestFirmwarePointIndex));
            int latestFirmwareV2 = Integer.parseInt(latestFirmwareVersion.substring(latestFirmwarePointIndex + 1, latestFirmwarePointIndex + 3));


            // Major, then the two-digit minor, decide numerically: 2.03V against 2.04V gives 3 <
            // 4, true; 3.00V against 2.99V gives false.
            if (currentFirmwareV1 != latestFirmwareV1) {
                return currentFirmwareV1 < latestFirmwareV1;
            } else if (currentFirmwareV2 != latestFirmwareV2) {
                return currentFirmwareV2 < latestFirmwareV2;
            }


            // When both numbers match, the character after the minor digits is compared by char
            // code, so 2.03A against 2.03B is true. A string with nothing after those digits makes
            // charAt throw, which ends in false.
            char currentFirmwareC1 = currentFirmwareVersion.charAt(currentFirmwarePointIndex + 3);
            char latestFirmwareC1 = latestFirmwareVersion.charAt(latestFirmwarePointIndex + 3);

            return currentFirmwareC1 < latestFirmwareC1;

        } catch (Exception e) {
            TubeToast.debugShow("版本号不符合规范，比较版本号出现异常");
            LogUtils.e(e);
            return false;
        }
    }

}
