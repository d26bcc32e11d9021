/*
 * Keeps the app's settings, login details, printer connection data and search histories in
 * SharedPreferences, using static methods that wrap typed put and get calls. Most values live in
 * the one file held by sp; the search histories, printer category list and prefix list go to other
 * files or into single string or JSON entries. Most setters write with apply, and most getters
 * pass a fixed default that stands for "never set". Theme, series, machine name, machine id and
 * the network Bluetooth name are also cached in static fields. Each of their getters reads storage
 * only while the cache holds 0 or an empty string, and each setter updates the cache and storage
 * together.
 */
package com.telrovex.app.uitls;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telrovex.app.R;
import com.telrovex.app.base.PrintApplication;
import com.telrovex.app.bean.CategorySeriesMachineBean;
import com.telrovex.app.module.edit.bean.PrefixBean;
import com.telrovex.app.uitls.languagelib.MultiLanguageUtils;
import com.telrovex.sdk.constant.ConnectionMode;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SharePreUtil {

    /**
     * SharedPreferences文件名称
     */
    public static final String FILE_NAME = "defaultprinterinfo";
    /**
     * In-memory copy of the "nbtname" entry; an empty value means it has not been loaded yet, see
     * getNetBTName.
     */
    private static String NetBTName = "";

    /**
     * Series ids passed to setSeries; none of them is 0, so getSeriesId can treat 0 as "no cached
     * value".
     */
    public static final int pt_50_series = 1;
    public static final int pt_66_series = 2;
    public static final int pt_80_series = 3;
    public static final int rfid_series = 4;
    public static final int wide_series = 5;
    public static final int pt_210e_series = 6;
    public static final int q1_series = 7;
    public static final int pt801_series = 8;
    public static final int q20_series = 9;
    public static final int tf_980s_series = 34;
    public static final int tube_series = 15;

    /**
     * Holds ids 1 to 9 only; tf_980s_series and tube_series are not in this array.
     */
    public static final int[] seires_all = {pt_50_series, pt_66_series, pt_80_series, rfid_series, wide_series,
            pt_210e_series, q1_series, pt801_series, q20_series};

    /**
     * Cached series id; 0 until setSeries or the first getSeriesId call loads it.
     */
    private static int series;

    /**
     * Cached theme as a style resource id, not the 101 to 107 code that is stored; 0 means not
     * loaded.
     */
    private static int theme;

    /**
     * Held in memory only; nothing in this class writes it to preferences.
     */
    public static int scaleAlgo = 0;

    /**
     * Opened when the class is first loaded, so PrintApplication must already have its instance by
     * then. Every method here that takes no Context reads and writes this file.
     */
    public static SharedPreferences sp = PrintApplication.getInstance().getSharedPreferences(FILE_NAME,
            Context.MODE_PRIVATE);

    //存String类型的数据
    public static void setString(String key, String defValue) {
        // apply writes to disk in the background, but the new value is visible to getString on
        // this object at once.
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(key, defValue);
        edit.apply();
    }

    //取String类型的数据
    public static String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    //存int类型的数据
    public static void setInt(String key, int defValue) {
        SharedPreferences.Editor edit = sp.edit();
        edit.putInt(key, defValue);
        edit.apply();
    }

    //取int类型的数据
    public static int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    //取boolean类型的数据
    public static boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    //存boolean类型的数据
    public static void setBoolean(String key, boolean defValue) {
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean(key, defValue);
        edit.apply();
    }

    /**
     * Turns a style resource id into a fixed code from 101 to 107, so the stored value does not
     * depend on generated resource ids. For example, R.style.Q1Theme is saved as 102 and read back
     * by getTheme as R.style.Q1Theme. A style outside this switch saves nothing, but it is still
     * cached and returned by getTheme for the rest of the process.
     */
    public static void setTheme(int theme) {
        switch (theme) {
            case R.style.A4PrinterTheme:
                setInt("theme", 106);
                break;
            case R.style.AppTheme:
                setInt("theme", 101);
                break;
            case R.style.Q1Theme:
                setInt("theme", 102);
                break;
            case R.style.TF980SMachineTheme:
                setInt("theme", 105);
                break;
            case R.style.TattooMachineTheme:
                setInt("theme", 107);
                break;
            case R.style.WireMarkMachineTheme:
                setInt("theme", 104);
                break;
            case R.style.YYTheme:
                setInt("theme", 103);
                break;
        }
        SharePreUtil.theme = theme;
    }

    /**
     * Reads "theme" once per process, with 101 (AppTheme) as the default, and maps the code back
     * to a style id. A stored value that matches no case falls to default and is returned exactly
     * as stored.
     */
    public static int getTheme() {
        if (theme == 0) {
            theme = getInt("theme", 101);
            // stored raw style resource ids are mapped as well
            switch (theme) {
                case 2131755014:
                case 101:
                    theme = R.style.AppTheme;
                    break;
                case 2131755228:
                case 102:
                    theme = R.style.Q1Theme;
                    break;
                case 2131755520:
                case 103:
                    theme = R.style.YYTheme;
                    break;
                case 104:
                    theme = R.style.WireMarkMachineTheme;
                    break;
                case 105:
                    theme = R.style.TF980SMachineTheme;
                    break;
                case 106:
                    theme = R.style.A4PrinterTheme;
                    break;
                case 107:
                    theme = R.style.TattooMachineTheme;
                    break;
                default:
            }
        }
        return theme;
    }

    /**
     * Writes the cache first and then storage, so getSeriesId returns the new id at once.
     */
    public static void setSeries(int seriesId) {
        series = seriesId;
        setInt("series", series);
    }

    /**
     * Returns 0 when nothing was saved; since 0 also means "not cached", every such call reads
     * preferences again.
     */
    public static int getSeriesId() {
        if (series == 0) {
            series = getInt("series", 0);
        }
        return series;
    }

    private static String machineName = "";

    /**
     * The key "machine_Name" has a capital N; getMachineName reads the same spelling.
     */
    public static void setMachineName(String machineName) {
        SharePreUtil.machineName = machineName;
        setString("machine_Name", machineName);
    }

    public static void setMachineIndex(int index) {
        setInt("machine_index", index);
    }

    /**
     * Returns 0 until an index is saved.
     */
    public static int getMachineIndex() {
        return getInt("machine_index", 0);
    }

    /**
     * Loads from storage only while the cache is empty. A saved empty name makes each call read
     * storage again, still returning "".
     */
    public static String getMachineName() {
        if (TextUtils.isEmpty(machineName)) {
            machineName = getString("machine_Name", "");
        }
        return machineName;
    }

    private static String machineId = "";

    /**
     * Same cache-plus-storage pattern as setMachineName, under the key "machine_id".
     */
    public static void setMachineId(String machineId) {
        SharePreUtil.machineId = machineId;
        setString("machine_id", machineId);
    }

    public static String getMachineId() {
        if (TextUtils.isEmpty(machineId)) {
            machineId = getString("machine_id", "");
        }
        return machineId;
    }
    /**
     * Updates the static cache and the "nbtname" entry together.
     */
    public static void setNetBTName(String netBTName) {
        NetBTName = netBTName;
        setString("nbtname", netBTName);
    }
    public static String getNetBTName() {
        if (TextUtils.isEmpty(NetBTName)) {
            NetBTName = getString("nbtname", "");
        }
        return NetBTName;
    }

    /**
     * 获取系统语言ID
     *
     * @param context
     * @return "1"(中文)"2"(英文)
     */
    public static String getCurrentSystemLanguage(Context context) {
        boolean chinese = MultiLanguageUtils.isChinese(context);
        return chinese ? "1" : "2";
    }

    public static void setLanguageId(String languageId) {
        setString("language_id", languageId);
    }

    /**
     * When no id was saved, the system language is used but not stored. A later locale change
     * therefore still shows through until setLanguageId is called.
     */
    public static String getLanguageId() {
        String language_id = getString("language_id", "");
        if (TextUtils.isEmpty(language_id)) {
            language_id = getCurrentSystemLanguage(PrintApplication.getInstance());
        }
        return language_id;
    }

    public static void setLanguage(String language) {
        setString("language", language);
    }

    public static String getLanguage() {
        return getString("language", "");
    }

    public static void setAreaCode(int areaCode) {
        setInt("area_code", areaCode);
    }

    public static int getAreaCode() {
        return getInt("area_code", 0);
    }

    public static void setExcelpath(String excelpath) {
        setString("excelpath", excelpath);
    }

    public static String getExcelpath() {
        return getString("excelpath", "");
    }

    public static void setBluetoothName(String name) {
        setString("name", name);
    }

    public static String getBluetoothName() {
        return getString("name", "");
    }

    /**
     * Reads the raw key directly rather than through getInt; the default is 0 until
     * setLocationAuthAgree runs.
     */
    public static int getLocationAuthAgree() {
        return sp.getInt("LocationAuthAgree", 0);
    }

    public static void setLocationAuthAgree(int agree) {
        SharedPreferences.Editor edit = sp.edit();
        edit.putInt("LocationAuthAgree", agree);
        edit.apply();
    }

    public static int getUserAgree() {
        return sp.getInt("Agree", 0);
    }

    public static void setUserAgree(int agree) {
        SharedPreferences.Editor edit = sp.edit();
        edit.putInt("Agree", agree);
        edit.apply();
    }

    public static void setConnectionMode(int connectionMode) {
        setInt("connectionMode", connectionMode);
    }

    public static int getConnectionMode() {
        // With no mode saved, the connection counts as Bluetooth.
        return getInt("connectionMode", ConnectionMode.BLUETOOTH);
    }

    public static void setBluetoothAdress(String adress) {
        setString("adress", adress);
    }

    public static String getBluetoothAdress() {
        return getString("adress", "");
    }

    /**
     * Returns the saved Bluetooth address when the mode is BLUETOOTH, including when no mode was
     * ever saved. Any other mode returns the IP address. Either one may be empty.
     */
    public static String getConnectedAddress() {
        return (getConnectionMode() == ConnectionMode.BLUETOOTH) ? getBluetoothAdress() : getIpAddress();
    }

    public static void setIpAddress(String ipAddress) {
        setString("ipAddress", ipAddress);
    }

    public static String getIpAddress() {
        return getString("ipAddress", "");
    }

    public static void setFontUsedPuth(String fontUsedPuth) {
        setString("font_used_puth", fontUsedPuth);
    }

    public static String getFontUsedPuth() {
        return getString("font_used_puth", "");
    }

    public static void setFontUsedName(String fontUsedName) {
        setString("font_used_name", fontUsedName);
    }

    public static String getFontUsedName() {
        return getString("font_used_name", "");
    }

    public static String getTemporaryFontName() {
        return getString("temporary_font_name", "");
    }

    public static void setTemporaryFontName(String fontName) {
        setString("temporary_font_name", fontName);
    }

    public static void setTemporaryFontPuth(String fontPuth) {
        setString("temporary_font_puth", fontPuth);
    }

    public static String getTemporaryFontPuth() {
        return getString("temporary_font_puth", "");
    }

    public static void setSessionId(String sessionId) {
        setString("session_id", sessionId);
    }

    public static String getSessionId() {
        return getString("session_id", "");
    }

    public static void setUserId(String userId) {
        setString("user_id", userId);
    }

    public static String getUserId() {
        return getString("user_id", "");
    }

    public static void setUserName(String userName) {
        setString("user_name", userName);
    }

    public static String getUserName() {
        return getString("user_name", "");
    }

    public static void setNickname(String value) {
        setString("nick_name", value);
    }

    public static String getNickname() {
        return getString("nick_name", "");
    }

    public static void setHeadImgUrl(String value) {
        setString("head_img_url", value);
    }

    public static String getHeadImgUrl() {
        return getString("head_img_url", "");
    }

    public static int getIsPassword() {
        // Defaults to 1 when nothing was saved, unlike the other int getters here, which default
        // to 0.
        return getInt("is_password", 1);
    }

    public static void setIsPassword(int ispassword) {
        setInt("is_password", ispassword);
    }

    /**
     * 数据转换提示预设
     */
    public static void setDataConversion(int position) {
        setInt("data_conversion", position);
    }

    public static int getDataConversion() {
        // Returns -1 until a position is saved, so position 0 can be told apart from no choice.
        return getInt("data_conversion", -1);
    }

    public static void setUpdateTips(boolean value) {
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean("UpdateTips", value);
        edit.apply();
    }

    public static boolean getUpdateTips() {
        return sp.getBoolean("UpdateTips", false);
    }

    public static void setNewUpdateTips(boolean value) {
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean("NewUpdateTips", value);
        edit.apply();
    }

    public static boolean getNewUpdateTips() {
        return sp.getBoolean("NewUpdateTips", false);
    }

    public static void setPersonalClassification(Set<String> value) {
        SharedPreferences.Editor edit = sp.edit();
        edit.putStringSet("PersonalClassification", value);
        edit.apply();
    }

    public static Set<String> getPersonalClassification() {
        // Returns a new empty set when nothing is saved. A saved set comes straight from
        // SharedPreferences and should be copied before it is changed.
        return sp.getStringSet("PersonalClassification", new HashSet<>());
    }

    /**
     * 放弃这个版本id
     */
    public static String getRefuseVersionName() {
        return sp.getString("RefuseVersionName", "");
    }

    /**
     * 放弃这个版本id
     */
    public static void setRefuseVersionName(String apkCode) {
        // Uses commit, so the write finishes on the calling thread before this returns; its
        // boolean result is ignored.
        sp.edit().putString("RefuseVersionName", apkCode).commit();
    }

    /**
     * 添加一个新的搜索关键字到历史记录中
     * @param context 上下文
     * @param query   搜索关键字
     * @param select  为2时使用标签纸搜索历史
     */
    public static void addSearchQuery(Context context, String query, int select) {
        if (TextUtils.isEmpty(query)) {
            return;
        }
        List<String> history;
        // Any select other than 2 works on the general search history.
        if (select == 2) {
            history = getTagSearchHistory(context);
        } else {
            history = getSearchHistory(context);
        }
        // 移除相同的关键字
        if (history.contains(query)) {
            history.remove(query);
        }
        // The newest query always goes first. For history [a, b, c] and query b, the list becomes
        // [b, a, c]; for a new query d it becomes [d, a, b, c].
        history.add(0, query);
        // 限制历史记录的数量，最多保存10条
        if (history.size() > 10) {
            // An eleventh entry pushes out the oldest one at index 10. The subList view is only
            // read by the save below.
            history = history.subList(0, 10);
        }
        if (select == 2) {
            saveTagSearchHistory(context, history);
        } else {
            saveSearchHistory(context, history);
        }
    }

    /**
     * 获取搜索历史记录
     */
    public static List<String> getSearchHistory(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("SearchHistory", Context.MODE_PRIVATE);
        String jsonString = prefs.getString("search_history", "");
        List<String> list = new ArrayList<>();
        // Entries are stored as one comma-joined string. Splitting an empty string gives one empty
        // piece, which the check below drops, so a first read returns an empty list.
        for (String s : jsonString.split(",")) {
            if (!TextUtils.isEmpty(s)) {
                list.add(s);
            }
        }
        return list;
    }

    /**
     * 保存更新后的历史记录到SharedPreferences
     */
    public static void saveSearchHistory(Context context, List<String> historyList) {
        SharedPreferences prefs = context.getSharedPreferences("SearchHistory", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Joins the entries with commas in list order, newest first, replacing the whole saved
        // history.
        editor.putString("search_history", TextUtils.join(",", historyList));
        editor.apply();// 异步提交
    }

    /**
     * 保存更新后的历史记录到SharedPreferences
     */
    public static void saveTagSearchHistory(Context context, List<String> historyList) {
        // Tag paper history uses its own file and key, so it never mixes with the general search
        // history.
        SharedPreferences prefs = context.getSharedPreferences("tagPaperHistory", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("tagPaper_history", TextUtils.join(",", historyList));
        editor.apply();// 异步提交
    }

    public static List<String> getTagSearchHistory(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("tagPaperHistory", Context.MODE_PRIVATE);
        String jsonString = prefs.getString("tagPaper_history", "");
        List<String> list = new ArrayList<>();
        // Parsed the same way as getSearchHistory, from the tag paper file.
        for (String s : jsonString.split(",")) {
            if (!TextUtils.isEmpty(s)) {
                list.add(s);
            }
        }
        return list;
    }

    /**
     * 保存分类对应打印机到本地
     */
    public static void saveCategorySeriesMachineBeans(Context context, List<CategorySeriesMachineBean> categorySeriesMachineBeans) {
        SharedPreferences.Editor editor = context.getSharedPreferences("MachineInfo", Context.MODE_PRIVATE).edit();
        // The whole list is serialised with fastjson and replaces any earlier list in the
        // "MachineInfo" file.
        String listJson = JSON.toJSONString(categorySeriesMachineBeans);
        editor.putString("categorySeriesMachineBeans", listJson);
        editor.apply();

    }

    /**
     * 从SharedPreferences获取分类对应打印机
     */
    public static List<CategorySeriesMachineBean> getCategorySeriesMachineBeans(Context context) {
        // Reads from the "MachineInfo" file, not the default preference file.
        SharedPreferences prefs = context.getSharedPreferences("MachineInfo", Context.MODE_PRIVATE);
        String listJson = prefs.getString("categorySeriesMachineBeans", "");
        return JSON.parseArray(listJson, CategorySeriesMachineBean.class);
    }

    /**
     * Stores the version followed by the current time in milliseconds, as "version,millis". An
     * empty version clears the entry to "" with no time.
     */
    public static void setCancelVersion(String cancelVersion) {
        long currentTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(cancelVersion)) {
            setString("cancel_version_update", "");
        } else {
            setString("cancel_version_update", cancelVersion + "," + currentTime);
        }
    }

    public static void setClassificationId(String classificationId) {
        setString("classification_id", classificationId);
    }

    public static String getClassificationId() {
        return getString("classification_id", "");
    }

    public static void setOneClassificationId(String classificationId) {
        setString("OneClassification_id", classificationId);
    }

    public static String getOneClassificationId() {
        return getString("OneClassification_id", "");
    }

    /**
     * The YY variants keep a separate pair of keys from the plain classification ids.
     */
    public static void setClassificationIdYY(String classificationId) {
        setString("classification_id_yy", classificationId);
    }

    public static String getClassificationIdYY() {
        return getString("classification_id_yy", "");
    }

    public static void setOneClassificationIdYY(String classificationId) {
        setString("OneClassification_id_yy", classificationId);
    }

    public static String getOneClassificationIdYY() {
        return getString("OneClassification_id_yy", "");
    }

    /**
     * Returns the raw "version,millis" string written by setCancelVersion, or "" when nothing is
     * set.
     */
    public static String getCancelVersion() {
        return getString("cancel_version_update", "");
    }

    /**
     * Resets the area code, connection names and addresses, font choice and login entries.
     * Connection mode, theme, series, nickname, search histories and the static caches are left as
     * they are.
     */
    public static void clear() {
        setAreaCode(0);
        setBluetoothName("");
        setBluetoothAdress("");
        setIpAddress("");
        setFontUsedPuth("");
        setFontUsedName("");
        setSessionId("");
        setUserId("");
        setUserName("");
    }

    /**
     * Drops the session and user identity and empties the personal classification set. Nickname
     * and head image are cleared separately by clearNickname.
     */
    public static void clearLoginStatus() {
        setSessionId("");
        setUserId("");
        setUserName("");
        setPersonalClassification(new HashSet<>());
    }

    public static void clearNickname() {
        setNickname("");
        setHeadImgUrl("");
    }

    /**
     * 清除分类id
     */
    public static void clearClassificationId() {
        // Resets only the plain pair; the YY classification ids are kept.
        setClassificationId("");
        setOneClassificationId("");
    }

    /**
     * 获取字体的下载状态
     */
    public static String getFontDownloadStatus(String fontName) {
        // Returns null when no partial download is recorded for the font, both before any download
        // and after one has finished.
        return sp.getString("download_status_font_" + fontName, null);
    }

    /**
     * 设置字体的下载状态
     */
    public static void setFontDownloadStatus(String fontName, int index, long downloadLength, long fontLength) {
        // A record is kept only while a download is unfinished. With index 2 and 500 of 1000
        // downloaded, it stores "2,500,1000"; once downloadLength reaches fontLength, the entry is
        // removed. A fontLength of 0 removes it for any non-negative downloadLength.
        if (downloadLength >= fontLength) {
            sp.edit().remove("download_status_font_" + fontName).apply();
        } else {
            sp.edit().putString("download_status_font_" + fontName, index + "," + downloadLength + "," + fontLength).apply();
        }
    }

    /**
     * 保存左或右偏移量
     */
    public static void saveLeftAdnRightOffset(String name, String value) {
        // The caller's name is used as the key itself in the shared file, so it must not clash
        // with any other key here.
        setString(name, value);
    }
    /**
     * 获取左或右偏移量
     */
    public static String getLeftAdnRightOffset(String name) {
        // Returns "0" for a name that was never saved.
        return getString(name, "0");
    }

    /**
     * 保存上或下偏移量
     */
    public static void saveTopAdnDownOffset(String name, String value) {
        setString(name, value);
    }
    /**
     * 获取上或下偏移量
     */
    public static String getTopAdnDownOffset(String name) {
        return getString(name, "0");
    }


    /**
     * 保存间隙设置偏移量
     */
    public static void saveGapSettingOffset(String name, String value) {
        setString(name, value);
    }
    /**
     * 获取间隙设置偏移量
     */
    public static String getGapSettingOffset(String name) {
        // Unlike the left, right, top and bottom offsets, a gap offset that was never saved reads
        // as "10".
        return getString(name, "10");
    }



    /**
     * 保存前缀列表
     * @param list 前缀列表
     */
    public static void savePrefixBean(List<PrefixBean> list) {
        // Fixed prefixes are filtered out, so only the others reach storage. An empty result is
        // saved as "[]".
        List<PrefixBean> prefixBeans = new ArrayList<>();
        for (PrefixBean bean : list) {
            if (!bean.isFixed()) {
                prefixBeans.add(bean);
            }
        }
        Gson gson = new Gson();
        String json = gson.toJson(prefixBeans);
        setString("prefix_list", json);
    }

    /**
     * 获取前缀列表
     * @return 前缀列表
     */
    public static List<PrefixBean> getPrefixBean() {
        // Returns an empty list when nothing was saved. The TypeToken makes Gson build a List of
        // PrefixBean rather than generic maps.
        Gson gson = new Gson();
        String json = getString("prefix_list", null);
        if (json != null) {
            Type type = new TypeToken<List<PrefixBean>>() {
            }.getType();
            return gson.fromJson(json, type);
        } else {
            return new ArrayList<>();
        }
    }

}
