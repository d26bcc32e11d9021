/*
 * Holds two fixed tables of resource ids for the YY editor's insert bar. Callers pair the entries
 * by index.
 */
package com.telrovex.app.uitls;

import com.telrovex.app.R;

/**
 * Icons and names of the insert bar of the family (YY) label editor. The two arrays are parallel
 * and NewActivityYY acts on the position, so the order must stay: template, text, logo,
 * background, line, image, rectangle, time, doodle, barcode, QR code, table, picture recognition.
 */
public class GrideviewList {

    /**
     * Drawable ids. This array must keep the same length and order as TAB_INSERT_TITLES_YY,
     * because entry i of each describes the same tool.
     */
    private static final int[] TAB_INSERT_IMGS_YY = {
            R.mipmap.insert_template_yy, R.mipmap.insert_text_yy, R.mipmap.insert_logo_yy,
            R.mipmap.insert_background_yy, R.mipmap.insert_line_yy, R.mipmap.insert_image_yy,
            R.mipmap.insert_rectangle_yy, R.mipmap.insert_time_yy, R.mipmap.insert_doodle_yy,
            R.mipmap.insert_barcode_yy, R.mipmap.insert_qrcode_yy, R.mipmap.insert_table_yy,
            R.mipmap.insert_recognition_yy};

    private static final int[] TAB_INSERT_TITLES_YY = {
            R.string.template, R.string.text, R.string.element_logo,
            R.string.element_background, R.string.element_line, R.string.element_image,
            R.string.element_rectangle, R.string.time, R.string.element_doodle,
            R.string.onbCode, R.string.qr, R.string.element_table,
            R.string.picture_recognition};

    /**
     * Both getters return the shared array itself, so a caller that writes into it changes the bar
     * for every later caller.
     */
    public static int[] getTabInsertImgsYY() {
        return TAB_INSERT_IMGS_YY;
    }

    public static int[] getTabInsertTitlesYY() {
        return TAB_INSERT_TITLES_YY;
    }
}
