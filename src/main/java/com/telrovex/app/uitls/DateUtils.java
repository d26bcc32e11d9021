/*
 * Builds the current date-and-time text from user-selectable pattern tables and turns millisecond
 * durations into minute:second text. GetSimpleDateFormat chooses between two sets of tables.
 * Taiwan uses its own tables; otherwise GetDate_choice picks English or Chinese and also reassigns
 * the shared date_choice. It indexes the chosen tables with the static date_format and time_format
 * selections and caches the two halves in automaticDate and automaticTime. timeParse hands
 * anything over one second to timeParseMinute, which uses one shared UTC formatter.
 */
package com.telrovex.app.uitls;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.telrovex.app.R;
import com.telrovex.app.base.PrintApplication;
import com.telrovex.app.uitls.languagelib.MultiLanguageUtils;
import com.telrovex.sdk.utils.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DateUtils {
    /**
     * Read once at class load. Every pattern table below calls app.getString, so the application
     * instance must exist before DateUtils is first used.
     */
    public static PrintApplication app = PrintApplication.getInstance();
    /**
     * Indices into the date and time tables. The defaults 7 and 2 select the year/month/day slash
     * pattern and hour:minute.
     */
    public static int date_format = 7;
    public static int time_format = 2;
    /**
     * Index 0 of each table is the R.string.no2 text rather than a pattern. GetSimpleDateFormat
     * strips that text, so choosing 0 leaves an empty pattern and no output for that half. Date
     * patterns end in a space so date and time text can be joined directly.
     */
    public static String[] date_choice_cn = {app.getString(R.string.no2), "yyyy年MM月dd日 ", "yyyy年MM月 ", "MM月dd日 ", "yyyy-MM-dd ", "yyyy-MM ", "MM-dd ", "yyyy/MM/dd ", "yyyy/MM ", "MM/dd ", "MM-dd-yyyy ", "dd-MM-yyyy ", "dd/MM/yyyy "};
    /**
     * Same 13 positions as the Chinese table, but indices 8 and 9 put month before year and day
     * before month.
     */
    public static String[] date_choice_en = {app.getString(R.string.no2), "yyyy MM dd ", "yyyy MM ", "MM dd ", "yyyy-MM-dd ", "yyyy-MM ", "MM-dd ", "yyyy/MM/dd ", "MM/yyyy ", "dd/MM ", "MM-dd-yyyy ", "dd-MM-yyyy ", "dd/MM/yyyy "};
    public static String[] date_choice = date_choice_cn;
    /**
     * The Taiwan date table only reaches index 9, so a date_format of 10 to 12 throws inside
     * GetSimpleDateFormat, which then returns an empty string.
     */
    public static String[] date_choiceTW = {app.getString(R.string.no2), "yyyy MM dd ", "yyyy MM ", "MM dd ", "yyyy-MM-dd ", "yyyy-MM ", "MM-dd ", "yyyy/MM/dd ", "yyyy/MM ", "MM/dd "};
    public static String[] time_choice = {app.getString(R.string.no2), "HH:mm:ss", "HH:mm", "mm:ss"};
    public static String[] time_choiceTW = {app.getString(R.string.no2), "HH:mm:ss ", "HH:mm  ", "mm:ss  "};
    public static String automaticDate;
    public static String automaticTime;

    /**
     * Reassigns the shared date_choice field as a side effect, so later direct reads of
     * date_choice follow the last language checked.
     */
    public static String[] GetDate_choice(Context _context) {
        if (MultiLanguageUtils.isEnglish(_context)) {
            date_choice = date_choice_en;
        } else {
            date_choice = date_choice_cn;
        }
        return date_choice;
    }

    public static String GetSimpleDateFormat(Context _context) {
        String dateTime = "";
        try {
            String timeStr = "", dateStr = "";
            Date curDate = new Date(System.currentTimeMillis());
            SimpleDateFormat date = null;
            SimpleDateFormat time = null;
            if (!MultiLanguageUtils.isTaiwan(_context)) {
                date = new SimpleDateFormat(DateUtils.GetDate_choice(_context)[DateUtils.date_format].replaceAll(_context.getString(R.string.no2), ""));
                time = new SimpleDateFormat(DateUtils.time_choice[DateUtils.time_format].replaceAll(_context.getString(R.string.no2), ""));
            } else {
                date = new SimpleDateFormat(DateUtils.date_choiceTW[DateUtils.date_format].replaceAll(_context.getString(R.string.no2), ""));
                time = new SimpleDateFormat(DateUtils.time_choiceTW[DateUtils.time_format].replaceAll(_context.getString(R.string.no2), ""));
            }
            // With date index 7 and time index 2 the result is year/month/day with slashes, a
            // space, then hours and minutes.
            dateStr = date.format(curDate);
            timeStr = time.format(curDate);
            automaticDate = TextUtils.isEmpty(dateStr) ? "" : dateStr;
            automaticTime = TextUtils.isEmpty(timeStr) ? "" : timeStr;
            dateTime = date.format(curDate) + time.format(curDate);
        } catch (Exception e) {
            // On any exception the method returns an empty string, and automaticDate and
            // automaticTime keep whatever an earlier call stored.
            LogUtils.e("DateUtils", "GetSimpleDateFormat e:" + e);
        }
        return dateTime;
    }


    /**
     * Creates a new formatter on each call, so an invalid pattern throws IllegalArgumentException
     * to the caller. Output uses the default locale and time zone.
     */
    public static String getDateTimeFormat(Date date, String dataFormat) {
        SimpleDateFormat format = null;
        format = new SimpleDateFormat(dataFormat);
        return format.format(date);
    }

    /**
     * Shared by all callers. The UTC zone set below makes a millisecond count format as elapsed
     * time rather than local clock time. Hours are dropped, so 3,723,000 ms (1 h 2 min 3 s) gives
     * 02:03.
     */
    private static SimpleDateFormat msFormat = new SimpleDateFormat("mm:ss");

    static {
        msFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * 将毫秒转换为时间格式 ** 00:06
     */
    public static String timeParse(long timeMs) {
        String time = "";
        // Durations above one second go through msFormat. Only values up to 1000 ms reach the
        // manual path below, where minute is 0 and seconds round to 0 or 1: 600 ms gives 00:01 and
        // 400 ms gives 00:00.
        if (timeMs > 1000) {
            time = timeParseMinute(timeMs);
            return time;
        }
        long minute = timeMs / 60000; // 分
        float L = timeMs % 60000;
        long second = Math.round(L / 1000); // 秒
        // 分
        if (minute < 10) {
            time += "0";
        }
        time += minute + ":";
        // 秒
        if (second < 10) {
            time += "0";
        }
        time += second;
        return time;
    }

    public static String timeParseMinute(long timeMs) {
        // Returned unchanged if formatting throws.
        String time = "0:00";
        try {
            time = msFormat.format(timeMs);
        } catch (Exception e) {
            Log.e("DateUtils", "error", e);
        }
        return time;
    }

}
