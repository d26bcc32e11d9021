/*
 * Describes a serial number run and derives both its length (getSize) and the text of any entry
 * (getContentByIndex). Both methods read start, end and interval the same way and choose number or
 * letter handling through isNumberStyle, so they agree on the run.
 */
package com.telrovex.app.module.tubeprinter.bean;

import java.text.DecimalFormat;

/**
 * A serial number run: prefix + value + suffix, with the value going from start to end in steps of
 * interval. Number styles step integers and pad them to the style's format ("00" gives 01, 02...);
 * letter styles step the character code of the first letter.
 */
public class NumberInfoBean {
    private NumberStyleBean numberStyleBean;
    private String prefix;
    private String suffix;
    private String start;
    private String end;
    /**
     * Defaults to 1; values below 1 are read as 1 by getSize and getContentByIndex.
     */
    private int interval = 1;

    public NumberStyleBean getNumberStyleBean() {
        return numberStyleBean;
    }

    public void setNumberStyleBean(NumberStyleBean numberStyleBean) {
        this.numberStyleBean = numberStyleBean;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    private boolean isNumberStyle() {
        return numberStyleBean == null || NumberStyleBean.isNumberStyle(numberStyleBean.getStyleType());
    }

    /**
     * How many values the run holds, both ends included. Start 1, end 10, interval 3 gives 4 (1,
     * 4, 7, 10). Values that cannot be read give 0.
     */
    public int getSize() {
        int step = Math.max(interval, 1);
        try {
            if (isNumberStyle()) {
                int s = Integer.parseInt(start);
                int e = Integer.parseInt(end);
                // Integer division drops a partial last step: start 1, end 9, interval 3 gives 8 /
                // 3 + 1 = 3 values (1, 4, 7).
                return e < s ? 0 : (e - s) / step + 1;
            }
            // Letter runs compare only the first character's code: start A, end E, interval 2
            // gives (69 - 65) / 2 + 1 = 3 (A, C, E).
            char s = start.charAt(0);
            char e = end.charAt(0);
            return e < s ? 0 : (e - s) / step + 1;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * The text printed for the index-th value of the run (0 is the start).
     */
    public String getContentByIndex(int index) {
        int step = Math.max(interval, 1);
        String value;
        try {
            if (isNumberStyle()) {
                long number = Long.parseLong(start) + (long) index * step;
                String format = numberStyleBean == null ? null : numberStyleBean.getStyleFormat();
                // With format "00", 7 becomes "07"; a null format prints the plain number.
                value = format == null ? String.valueOf(number) : new DecimalFormat(format).format(number);
            } else {
                // Adds to the character code with no wrap: start Y, step 1, index 2 gives the
                // character after Z, not A.
                value = String.valueOf((char) (start.charAt(0) + index * step));
            }
        } catch (RuntimeException e) {
            // On a parse error the raw start text is printed, so a bad run shows the same text for
            // every index.
            value = start == null ? "" : start;
        }
        return (prefix == null ? "" : prefix) + value + (suffix == null ? "" : suffix);
    }
}
