/*
 * Mutable holder for one entry in a print preview list: label id, width and height, repeat count,
 * preview image URL and a checked flag. The five-argument constructor leaves isChecked false, so a
 * new entry starts unchecked until setChecked is called; the no-argument constructor leaves every
 * field at its default for filling through setters.
 */
package com.telrovex.app.module.tubeprinter.bean;

public class PrintPreviewBean{
    private String labelId;
    private float width;
    private float height;
    /**
     * repeatCount is stored as given, and nothing here rejects zero or negative counts.
     */
    private int repeatCount;
    private boolean isChecked;
    private String previewImageUrl;

    public PrintPreviewBean() {
    }

    public PrintPreviewBean(String labelId, float width, float height, int repeatCount, String previewImageUrl) {
        this.labelId = labelId;
        this.width = width;
        this.height = height;
        this.repeatCount = repeatCount;
        this.previewImageUrl = previewImageUrl;
    }

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public String getPreviewImageUrl() {
        return previewImageUrl;
    }

    public void setPreviewImageUrl(String previewImageUrl) {
        this.previewImageUrl = previewImageUrl;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
