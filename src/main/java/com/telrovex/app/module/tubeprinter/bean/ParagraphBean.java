/*
 * Holds the paragraph dialog's current values next to fixed limits. The three current values have
 * setters, while the default and the min and max limits are final and set once in the constructor.
 */
package com.telrovex.app.module.tubeprinter.bean;

/**
 * Values edited in the paragraph dialog: the length mode (0 follows the content, 1 is fixed), the
 * length and the blank area in mm, with their limits from the template.
 */
public class ParagraphBean {
    /**
     * Any int is stored here; only 0 and 1 have a meaning.
     */
    private int paragraphWay;
    private int paragraphLength;
    private int blank;
    private final int paragraphLengthDefault;
    private final int paragraphLengthMax;
    private final int paragraphLengthMin;
    private final int blankAreaMax;
    private final int blankAreaMin;

    /**
     * Arguments run: way, length, blank, then the default length, length max, length min, blank
     * max and blank min. Max comes before min, and all are plain ints, so a swap still compiles.
     */
    public ParagraphBean(int paragraphWay, int paragraphLength, int blank, int paragraphLengthDefault,
                         int paragraphLengthMax, int paragraphLengthMin, int blankAreaMax, int blankAreaMin) {
        this.paragraphWay = paragraphWay;
        this.paragraphLength = paragraphLength;
        this.blank = blank;
        this.paragraphLengthDefault = paragraphLengthDefault;
        this.paragraphLengthMax = paragraphLengthMax;
        this.paragraphLengthMin = paragraphLengthMin;
        this.blankAreaMax = blankAreaMax;
        this.blankAreaMin = blankAreaMin;
    }

    public int getParagraphWay() {
        return paragraphWay;
    }

    public void setParagraphWay(int paragraphWay) {
        this.paragraphWay = paragraphWay;
    }

    public int getParagraphLength() {
        return paragraphLength;
    }

    /**
     * Setters store values as given and nothing here clamps them to the min and max, so callers
     * check the limits.
     */
    public void setParagraphLength(int paragraphLength) {
        this.paragraphLength = paragraphLength;
    }

    public int getBlank() {
        return blank;
    }

    public void setBlank(int blank) {
        this.blank = blank;
    }

    public int getParagraphLengthDefault() {
        return paragraphLengthDefault;
    }

    public int getParagraphLengthMax() {
        return paragraphLengthMax;
    }

    public int getParagraphLengthMin() {
        return paragraphLengthMin;
    }

    public int getBlankAreaMax() {
        return blankAreaMax;
    }

    public int getBlankAreaMin() {
        return blankAreaMin;
    }
}
