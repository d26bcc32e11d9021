/*
 * Keeps one default attribute object per label element kind (label, text, 1D barcode, 2D barcode,
 * image, rectangle) and persists it as JSON in shared preferences. Each ATTRS_ constant is both
 * the preference key and the selector. It picks the matching static field in save and the matching
 * class in load. save serializes the current static instance. load returns a freshly parsed object
 * and does not replace the static field, so callers must assign it themselves for the stored
 * defaults to take effect.
 */
package com.telrovex.app.uitls;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.telrovex.app.attributes.Barcode1dAttributes;
import com.telrovex.app.attributes.Barcode2dAttriutes;
import com.telrovex.app.attributes.BaseAttributes;
import com.telrovex.app.attributes.ImageAttributes;
import com.telrovex.app.attributes.LabelAttributes;
import com.telrovex.app.attributes.RectAttributes;
import com.telrovex.app.attributes.TextAttributes;

public class DetaultLabelInfo {

    /**
     * Preference keys; the same string picks the attribute class in load and save.
     */
    public static final String ATTRS_LABEL = "attrs_label";
    public static final String ATTRS_TEXT = "attrs_text";
    public static final String ATTRS_BARCODE1D = "attrs_barcode1d";
    public static final String ATTRS_BARCODE2D = "attrs_barcode2d";
    public static final String ATTRS_IMAGE = "attrs_image";
    public static final String ATTRS_RECT = "attrs_rect";

    /**
     * Live defaults that save writes out. They start as freshly constructed objects until other
     * code assigns or mutates them.
     */
    public static LabelAttributes labelAttributes = new LabelAttributes();

    public static TextAttributes textAttributes=new TextAttributes();

    public static Barcode1dAttributes barcode1dAttributes = new Barcode1dAttributes();

    public static Barcode2dAttriutes barcode2dAttriutes = new Barcode2dAttriutes();

    public static ImageAttributes imageAttributes=new ImageAttributes();

    public static RectAttributes rectAttributes = new RectAttributes();

    public static BaseAttributes load(Context context,String s) {
        // A missing or empty stored value returns null without calling Gson.
        String json = SharePreUtil.getString(s, "");
        if(!TextUtils.isEmpty(json)){
            Gson gson = new Gson();
            BaseAttributes attributes = null;
            // A key matched by no case leaves attributes null, so null also comes back for unknown
            // keys.
            switch (s) {
                case ATTRS_LABEL:
                    // Malformed stored JSON makes Gson throw out of this method; nothing here
                    // catches it.
                    attributes = gson.fromJson(json, LabelAttributes.class);
                    break;
                case ATTRS_TEXT:
                    attributes = gson.fromJson(json,TextAttributes.class);
                    break;
                case ATTRS_BARCODE1D:
                    attributes = gson.fromJson(json,Barcode1dAttributes.class);
                    break;
                case ATTRS_BARCODE2D:
                    attributes = gson.fromJson(json,Barcode2dAttriutes.class);
                    break;
                case ATTRS_IMAGE:
                    attributes = gson.fromJson(json,ImageAttributes.class);
                    break;
                case ATTRS_RECT:
                    attributes = gson.fromJson(json,RectAttributes.class);
                    break;
            }
            return attributes;
        }else{
            return null;
        }
    }


    /**
     * Serializes the static default for the key. An unrecognized key leaves json null, and that
     * null is what gets passed to SharePreUtil.setString.
     */
    public static void save(Context context,String s) {
        Gson gson = new Gson();
        String json = null;
        switch (s) {
            case ATTRS_LABEL:
                json = gson.toJson(labelAttributes);
                break;
            case ATTRS_TEXT:
                json = gson.toJson(textAttributes);
                break;
            case ATTRS_BARCODE1D:
                json = gson.toJson(barcode1dAttributes);
                break;
            case ATTRS_BARCODE2D:
                json = gson.toJson(barcode2dAttriutes);
                break;
            case ATTRS_IMAGE:
                json = gson.toJson(imageAttributes);
                break;
            case ATTRS_RECT:
                json = gson.toJson(rectAttributes);
                break;
        }
        SharePreUtil.setString(s, json);
    }


}
