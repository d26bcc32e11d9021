/*
 * Formats a timestamp relative to now. Today shows only a time-of-day word and the time. Yesterday
 * and the day before get a prefix word. Three to six days back in the same week of the month,
 * excluding Sunday, get a weekday name. Other dates this year show month-day, and other years add
 * the year. The base SimpleDateFormat pattern must produce exactly three space-separated parts
 * (year, month-day, time), which format splits and rearranges. The word tables are static and
 * filled only by the Context-and-format constructor, so every instance uses the words from the
 * latest such construction. The final text is passed through mFormat as a String.format template.
 */
package com.telrovex.app.uitls;

import android.content.Context;

import com.telrovex.app.R;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 动态时间格式化
 */
public class DynamicTimeFormat extends SimpleDateFormat {

    private static String[] weeks;
    private static String[] moments;

    /**
     * The Chinese locale is used for both the pattern and String.format, so field output does not
     * follow the device locale.
     */
    private static Locale locale = Locale.CHINA;
    private String yesterday;
    private String the_day_before_yesterday;

    /**
     * Joins the three parts with spaces, e.g. "yyyy-", "MM-dd", "HH:mm" give "yyyy- MM-dd HH:mm".
     * format relies on exactly these two spaces, so the parts themselves must contain none.
     */
    public DynamicTimeFormat(String year, String date, String time) {
        super(String.format(locale, "%s %s %s", year, date, time), locale);
    }

    public DynamicTimeFormat(Context mContext) {
        // Goes through the four-argument constructor, so mFormat is "%s" and the output is not
        // wrapped. This path does not load the word tables.
        this("%s", "yyyy-", "MM-dd", "HH:mm");
    }

    private String mFormat = "%s";

    public DynamicTimeFormat(Context mContext, String format) {
        this(mContext);
        mFormat = format;
        // Order follows Calendar.DAY_OF_WEEK minus one, so Sunday is index 0.
        weeks = new String[]{
                mContext.getString(R.string.sunday),
                mContext.getString(R.string.on_monday),
                mContext.getString(R.string.on_tuesday),
                mContext.getString( R.string.on_wednesday),
                mContext.getString(R.string.thursday),
                mContext.getString( R.string.friday),
                mContext.getString(R.string.on_saturday),};
        // Index 0 is used only at hour 12. Other hours map by hour / 6 + 1, so 0–5 go to 1, 6–11
        // to 2, 13–17 to 3 and 18–23 to 4.
        moments = new String[]{
                mContext.getString(R.string.noon), 
                mContext.getString(R.string.early_morning), 
                mContext.getString(R.string.morning), 
                mContext.getString(R.string.in_the_afternoon), 
                mContext.getString( R.string.at_night),
        };
        // The trailing space separates the word from the time text appended after it.
        yesterday = mContext.getString(R.string.yesterday) + " ";
        the_day_before_yesterday = mContext.getString(R.string.the_day_before_yesterday) + " ";
    }
    public DynamicTimeFormat(String format, String year, String date, String time) {
        this(year, date, time);
        mFormat = format;
    }

    @Override
    public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
        // super.format leaves this.calendar set to the formatted date, which is read below as the
        // past moment.
        StringBuffer text = super.format(date, toAppendTo, pos);
        Calendar then = this.calendar;
        Calendar now = Calendar.getInstance();
        int hour = then.get(Calendar.HOUR_OF_DAY);
        // With the default pattern, a time of 14:30 splits into the "yyyy-" part, the "MM-dd" part
        // and "14:30". Hour 14 gives 14 / 6 + 1 = 3, so ts[2] becomes moments[3], a space, then
        // 14:30.
        String[] ts = text.toString().split(" ");
        ts[2] = (hour == 12 ? moments[0] : moments[(hour / 6) + 1]) + " " + ts[2];
        String md_hm = ts[1] + " " + ts[2];
        // ts[0] keeps the dash from the pattern, so the year joins the month-day text with no
        // space.
        String ymd_hm = ts[0] + md_hm;
        // toAppendTo is the same buffer as text, so any text the caller already had in it is
        // cleared as well.
        text.delete(0, text.length());
        boolean sameYear = now.get(Calendar.YEAR) == then.get(Calendar.YEAR);
        if (sameYear) {
            boolean sameMonth = now.get(Calendar.MONTH) == then.get(Calendar.MONTH);
            if (sameMonth) {
                // Plain day-of-month difference within the same month. A later date in the same
                // month gives a negative value and falls to default.
                int day = now.get(Calendar.DAY_OF_MONTH) - then.get(Calendar.DAY_OF_MONTH);
                switch (day) {
                    case 0:
                        text.append(ts[2]);
                        break;
                    case 1:
                        text.append(yesterday);
                        text.append(ts[2]);
                        break;
                    case 2:
                        text.append(the_day_before_yesterday);
                        text.append(ts[2]);
                        break;
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        // Three to six days back shows the weekday only when both dates share
                        // WEEK_OF_MONTH and the past date is not Sunday (DAY_OF_WEEK 1); otherwise
                        // month-day is shown.
                        int week1 = then.get(Calendar.WEEK_OF_MONTH);
                        int week2 = now.get(Calendar.WEEK_OF_MONTH);
                        if (week1 == week2) {
                            if (then.get(Calendar.DAY_OF_WEEK) != 1) {
                                text.append(weeks[then.get(Calendar.DAY_OF_WEEK) - 1]);
                                text.append(' ');
                                text.append(ts[2]);
                            } else {
                                text.append(md_hm);
                            }
                        } else {
                            text.append(md_hm);
                        }
                        break;
                    default:
                        text.append(md_hm);
                        break;
                }
            } else {
                text.append(md_hm);
            }
        } else {
            text.append(ymd_hm);
        }
        // Replaces the built text with mFormat applied to it: the formatted copy is appended, then
        // the first len characters are removed. With "%s" the text is unchanged; a template such
        // as "at %s" wraps it.
        int len = text.length();
        text.append(String.format(locale, mFormat, text.toString()));
        text.delete(0, len);
        return text;
    }
}
