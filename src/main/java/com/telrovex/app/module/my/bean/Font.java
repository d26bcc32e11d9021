/*
 * Holds the state of one font entry: its name, whether and where it is stored locally, the byte
 * counts and status of its download, the remote URLs of the font file and its two preview
 * pictures, an id, and a UI flag. toString and fromString form a pipe-delimited round trip over
 * ten of these fields, with id left out. getDownloadProgress turns the two byte counts into a
 * whole percentage.
 */
package com.telrovex.app.module.my.bean;

import android.util.Log;

import java.io.Serializable;

public class Font implements Serializable {
    //字体名称
    private String name;
    //是否存在本地
    private boolean isExists;
    //本地路径
    private String lpath;
    //下载过程中字体大小
    private long contentLength;
    //下载过程中字体已下载大小
    private long savedLength;
    //下载过程状态标志 2 下载暂停
    private int downloadStatus;

    //字体下载路径
    private String fontfaceUrl;
    //正面背景图
    private String front_picture_url;
    //反面背景图
    private String after_picture_url;
    //id
    private String id;
    //是否显示字体管理界面
    private boolean isShowManagementUi;

    /**
     * No-argument form used by fromString, which then fills every field except id through the
     * setters.
     */
    public Font() {
    }

    /**
     * Builds an online entry: isExists stays false and both byte counts and downloadStatus stay 0
     * until a download updates them.
     */
    public Font(String name, String fontfaceUrl, String after_picture_url) {
        this.name = name;
        this.fontfaceUrl = fontfaceUrl;
        this.after_picture_url = after_picture_url;
    }

    /**
     * Builds an entry for a font already on disk, with lpath pointing at the stored file.
     */
    public Font(String name, boolean isExists, String lpath) {
        this.name = name;
        this.isExists = isExists;
        this.lpath = lpath;

    }

    /**
     * Writes ten fields in a fixed order joined by "|", leaving out id; fromString reads the same
     * positions, so adding or reordering a field must change both. A null String is written as the
     * text "null".
     */
    @Override
    public String toString() {
        return name + "|" + isExists + "|" + lpath + "|" + contentLength + "|" + savedLength + "|" + downloadStatus + "|" + fontfaceUrl + "|" + front_picture_url + "|" + after_picture_url + "|" + isShowManagementUi;
    }

    /**
     * Splitting on "|" means a field value that itself contains "|" changes the item count and
     * makes parsing fail. Text fields that were null come back as the string "null", not as null.
     */
    public static Font fromString(String string) {
        String[] items = string.split("\\|");
        // Any count other than ten returns null; a count of ten with a non-numeric length or
        // status throws NumberFormatException from the parse calls.
        if (items.length == 10) {
            Font font = new Font();
            font.setName(items[0]);
            font.setExists(Boolean.parseBoolean(items[1]));
            font.setLpath(items[2]);
            font.setContentLength(Long.parseLong(items[3]));
            font.setSavedLength(Long.parseLong(items[4]));
            font.setDownloadStatus(Integer.parseInt(items[5]));
            font.setFontfaceUrl(items[6]);
            font.setFront_picture_url(items[7]);
            font.setAfter_picture_url(items[8]);
            font.setShowManagementUi(Boolean.parseBoolean(items[9]));
            return font;

        }
        return null;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isExists() {
        return isExists;
    }

    public void setExists(boolean exists) {
        isExists = exists;
    }

    public String getLpath() {
        return lpath;
    }

    public void setLpath(String lpath) {
        this.lpath = lpath;
    }

    public long getContentLength() {
        return contentLength;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public long getSavedLength() {
        return savedLength;
    }

    public void setSavedLength(long savedLength) {
        this.savedLength = savedLength;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public String getFontfaceUrl() {
        return fontfaceUrl;
    }

    public void setFontfaceUrl(String fontfaceUrl) {
        this.fontfaceUrl = fontfaceUrl;
    }

    public String getFront_picture_url() {
        return front_picture_url;
    }

    public void setFront_picture_url(String front_picture_url) {
        this.front_picture_url = front_picture_url;
    }

    public String getAfter_picture_url() {
        return after_picture_url;
    }

    public void setAfter_picture_url(String after_picture_url) {
        this.after_picture_url = after_picture_url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isShowManagementUi() {
        return isShowManagementUi;
    }

    public void setShowManagementUi(boolean showManagementUi) {
        isShowManagementUi = showManagementUi;
    }



    /**
     * Float division keeps the fraction before scaling, where long division would truncate
     * 512/2048 to 0. Example: savedLength 512 and contentLength 2048 give 0.25 * 100 = 25, and the
     * int cast drops any remainder.
     */
    public int getDownloadProgress(){
        // A zero total returns 0 instead of dividing by zero, so a download whose length is not
        // yet known shows 0 percent.
        if(contentLength == 0) return 0;
        // The value computed here is only logged; the return line computes the same expression
        // again.
        int progress = (int) ((savedLength * 1.0f / contentLength * 100));
        Log.i("sjjjj","getDownloadProgress: savedLength = " + savedLength + " ,contentLength = " + contentLength + " ,progress = " + progress);
        return (int) ((savedLength * 1.0f / contentLength * 100));
    }
}
