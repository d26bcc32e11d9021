/*
 * Represents a date/time text element on a tube label and builds its display text from a stored
 * date plus a date pattern and a time pattern, each chosen by index. Both constructors set up the
 * pattern tables and the date, then call updateTimeContent, which takes saved deviation strings
 * over fresh formatting, stores freshly formatted parts back into those fields, prefixes the label
 * or element time prefix, and resizes the element when a multi-line layout changes its line count.
 */
package com.telrovex.app.module.tubeprinter.label.element;

import android.content.Context;
import android.text.TextUtils;

import com.telrovex.app.module.tubeprinter.label.TubeLabel;
import com.telrovex.app.uitls.DateUtils;
import com.telrovex.app.uitls.languagelib.MultiLanguageUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeTubeElement extends TextTubeElement {

    public String[] timeChoice;

    public String[] dateChoice;

    public Date date;

    public boolean isActualTime = true;

    /**
     * Uses the current moment, date pattern 4 for an English locale or 7 otherwise, and time
     * pattern 1.
     */
    public TimeTubeElement(Context context, String content, float w, float h,
                           TubeLabel lb) {
        super(context, content, w, h, lb);
        type = 9;
        Title = "日期属性";
        date = new Date();
        dateChoice = DateUtils.GetDate_choice(context);
        timeChoice = DateUtils.time_choice;
        if (MultiLanguageUtils.isEnglish(context))
            date_format = 4;
        else
            date_format = 7;
        time_format = 1;
        updateTimeContent();
    }

    /**
     * Rebuilds an element from saved values: when isActualTime is true, dateTime is ignored and
     * the current moment is used instead.
     */
    public TimeTubeElement(Context context, String content, String datedeviation, String timedeviation, int date_format, int time_format,
                           boolean isActualTime, long dateTime, float w, float h, TubeLabel lb) {
        super(context, content, w, h, lb);
        type = 9;
        Title = "日期属性";
        dateChoice = DateUtils.GetDate_choice(context);
        timeChoice = DateUtils.time_choice;
        this.datedeviation = datedeviation;
        this.timedeviation = timedeviation;
        this.date_format = date_format;
        this.time_format = time_format;
        this.isActualTime = isActualTime;
        if (isActualTime) {
            date = new Date();
        } else {
            date = new Date(dateTime);
        }
        updateTimeContent();
    }

    /**
     * Only saved deviation strings longer than three characters count as content.
     */
    public void updateTimeContent() {
        SimpleDateFormat actualTimeFormat = null;
        SimpleDateFormat actualDateFormat = null;
        // format index 0 means "no date/time part"
        if (date_format != 0) {
            actualDateFormat = new SimpleDateFormat(dateChoice[date_format]);
        }
        if (time_format != 0) {
            actualTimeFormat = new SimpleDateFormat(timeChoice[time_format]);
        }
        // When both saved strings qualify, they are joined with no separator and neither is
        // trimmed; only the date-only branch trims.
        if (!TextUtils.isEmpty(datedeviation) && datedeviation.length() > 3 && !TextUtils.isEmpty(timedeviation) && timedeviation.length() > 3) {
            this._content = datedeviation + timedeviation;
        } else if (!TextUtils.isEmpty(datedeviation) && datedeviation.length() > 3) {
            this._content = datedeviation.trim();
        } else if (!TextUtils.isEmpty(timedeviation) && timedeviation.length() > 3) {
            this._content = timedeviation;
        } else {
            String dateTimeStr = actualDateFormat == null ? "" : actualDateFormat.format(date);
            String timeStr = actualTimeFormat == null ? "" : actualTimeFormat.format(date);
            dateTimeStr = TextUtils.isEmpty(dateTimeStr) ? "" : dateTimeStr;
            timeStr = TextUtils.isEmpty(timeStr) ? "" : timeStr;
            // The formatted parts are written back, so on a later call a part longer than three
            // characters is reused as it is rather than formatted again from date.
            datedeviation = dateTimeStr;
            timedeviation = timeStr;
            this._content = dateTimeStr + timeStr;
        }

        String timePrefixStr = "";
        // A null timePrefix is filled from the label once, so later label changes no longer reach
        // this element; an empty prefix adds no colon.
        if (timePrefix == null) {
            if (!TextUtils.isEmpty(lb.timePrefix)) timePrefixStr = lb.timePrefix + ":";
            timePrefix = lb.timePrefix;
        } else {
            if (!TextUtils.isEmpty(timePrefix)) timePrefixStr = timePrefix + ":";
        }
        this._content = timePrefixStr + this._content;
        if (isSingleLine()) {
            this.splitedContent = this._content;
        } else {
            // The old split text is kept so the line counts before and after can be compared;
            // resetHeight runs only when the count differs, e.g. going from 1 line to 2.
            String temp = this.splitedContent;
            this.splitedContent = spliteText();
            String[] lines_new = splitedContent.split("\r\n|\r|\n", -1);
            String[] lines_temp = temp.split("\r\n|\r|\n", -1);
            int lineCount = lines_new.length;
            int beforelineCount = lines_temp.length;
            if (lineCount != beforelineCount) {
                resetHeight();
            }
        }
    }

}
