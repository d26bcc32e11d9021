/*
 * A plain holder with a getter and setter per field and no logic. It is filled by hand before
 * saving or from JSON on load. Numbers that are never set stay 0, so a page parsed without a value
 * reads back as 0 rather than failing.
 */
package com.telrovex.app.module.a4print.bean;

/**
 * One page of a saved batch edit, stored as JSON in LabelA4Db.content: the saved image file and
 * the adjustments that are applied to it again on load.
 */
public class A4ImageEditInfo {
    /**
     * May be null if never set. Nothing in this class checks that the file exists.
     */
    private String imagePath;
    private int brightnessValue;
    private int contrastValue;
    private int saturationValue;
    /**
     * Stores any int. Its meaning and range are set by the code that reads it.
     */
    private int filterIndex;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public int getBrightnessValue() {
        return brightnessValue;
    }

    public void setBrightnessValue(int brightnessValue) {
        this.brightnessValue = brightnessValue;
    }

    public int getContrastValue() {
        return contrastValue;
    }

    public void setContrastValue(int contrastValue) {
        this.contrastValue = contrastValue;
    }

    public int getSaturationValue() {
        return saturationValue;
    }

    public void setSaturationValue(int saturationValue) {
        this.saturationValue = saturationValue;
    }

    public int getFilterIndex() {
        return filterIndex;
    }

    public void setFilterIndex(int filterIndex) {
        this.filterIndex = filterIndex;
    }
}
