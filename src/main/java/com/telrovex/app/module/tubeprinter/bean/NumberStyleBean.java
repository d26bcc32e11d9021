/*
 * Catalogue of sequence-number styles. A static list holds five fixed entries: three numeric ones
 * that carry a styleFormat, and an upper-case and a lower-case letter style without one.
 * getNumberStyleBeanByStyle finds an entry by its display string, and isNumberStyle tells the
 * numeric style type apart from the two letter types.
 */
package com.telrovex.app.module.tubeprinter.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class NumberStyleBean {
    public static int STYLE_NUMBER=0;
    public static int STYLE_UPPER_LETTER=1;
    public static int STYLE_LOWER_LETTER = 2;

    /**
     * Filled once by the static block below; each entry's id equals its position in the list (0 to
     * 4), though lookups go by style string, not id.
     */
    public static final List<NumberStyleBean> numberStyleBeans = new ArrayList<>();
    static {
        numberStyleBeans.add(new NumberStyleBean(0,"0-999",STYLE_NUMBER,"0"));
        numberStyleBeans.add(new NumberStyleBean(1,"00-999",STYLE_NUMBER,"00"));
        numberStyleBeans.add(new NumberStyleBean(2,"000-999",STYLE_NUMBER,"000"));
        numberStyleBeans.add(new NumberStyleBean(3,"A-Z",STYLE_UPPER_LETTER));
        numberStyleBeans.add(new NumberStyleBean(4,"a-z",STYLE_LOWER_LETTER));
    }

    public static boolean isNumberStyle(int styleType){
        return styleType == STYLE_NUMBER;
    }

    private int id;
    private int styleType;
    private String style;
    private String styleFormat;

    /**
     * Used for the letter styles; styleFormat stays null, so code must not expect a format from
     * them.
     */
    public NumberStyleBean(int id, String style, int styleType) {
        this.id = id;
        this.style = style;
        this.styleType = styleType;
    }

    public NumberStyleBean(int id, String style, int styleType,String styleFormat) {
        this.id = id;
        this.styleType = styleType;
        this.style = style;
        this.styleFormat = styleFormat;

    }

    /**
     * Throws NullPointerException on null or empty input instead of returning null. Otherwise it
     * returns the first entry whose style matches exactly: "00-999" gives id 1 with format "00",
     * while an unknown string such as "A-z" gives null.
     */
    public static NumberStyleBean getNumberStyleBeanByStyle(String style){
        if(TextUtils.isEmpty(style)) throw new NullPointerException("序号样式不能为空");
        for(NumberStyleBean numberStyleBean : numberStyleBeans){
            if(numberStyleBean.getStyle().equals(style)){
                return numberStyleBean;
            }
        }
        return null;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStyleType() {
        return styleType;
    }

    public void setStyleType(int styleType) {
        this.styleType = styleType;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getStyleFormat() {
        return styleFormat;
    }

    public void setStyleFormat(String styleFormat) {
        this.styleFormat = styleFormat;
    }
}
