/*
 * Keeps three float values in static fields behind static accessors, so every caller in the
 * process reads and writes one shared copy and the last set wins. templateWidth and displayLength
 * start at 0, and displayHeight starts at 6.
 */
package com.telrovex.app.bean;

public class TTYBean {
    private static float templateWidth = 0;

    public static float getTemplateWidth() {
        return templateWidth;
    }

    public static void setTemplateWidth(float tWidth) {
        TTYBean.templateWidth = tWidth;
    }

    private static float displayLength = 0;

    public static float getDisplayLength() {
        return displayLength;
    }

    public static void setDisplayLength(float dLength) {
        TTYBean.displayLength = dLength;
    }

    private static float displayHeight = 6;

    public static float getDisplayHeight() {
        return displayHeight;
    }

    public static void setDisplayHeight(float dHeight) {
        TTYBean.displayHeight = dHeight;
    }
}
