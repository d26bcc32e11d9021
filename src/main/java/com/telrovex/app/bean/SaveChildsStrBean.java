/*
 * Carries the content and style settings of one text element as a plain object that fastjson can
 * turn into JSON and back. Sizes, spacing and rotation are floats, and the other style and mode
 * settings are ints. The text itself, the font family and the data source column name are Strings.
 * Each accessor only reads or writes its field.
 */
package com.telrovex.app.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class SaveChildsStrBean {
    private int ddStep;//步长

    /**
     * The int and float fields without an initializer start at 0, so an element built without
     * setting them has each of those options at 0.
     */
    private int fontBlod;// 加粗
    @JSONField(name = "_content")
    private String _content;// 文案
    private int fontItalic;// 斜体
    private int fontUnderline;// 下划线
    private float fontIndex;// 旋转角度
    /**
     * Starts at -1 rather than Java's default 0, so a new instance does not name column 0. Code
     * reading this field has to treat -1 as a case separate from indexes 0 and up.
     */
    private int dataSourceColIndex = -1;// 数据源列索引号
    private String dataSourceColName;// 数据源列名
    private int fontDelete;// 删除线
    private int datamode;// 数据模式
    private int textMode;// 是否个性文本文本
    private String familyName;// 字体类型
    private float textRow;// 单行 1  多行 大于1 行数
    private float textRowSpace;// 行的间隔
    private float textline;// 行前距
    private float textCellSpace;// 单字间距

    public int getDdStep() {
        return ddStep;
    }

    public void setDdStep(int ddStep) {
        this.ddStep = ddStep;
    }

    public int getFontBlod() {
        return fontBlod;
    }

    public void setFontBlod(int fontBlod) {
        this.fontBlod = fontBlod;
    }

    public String get_content() {
        return _content;
    }

    public void set_content(String _content) {
        this._content = _content;
    }

    public int getFontItalic() {
        return fontItalic;
    }

    public void setFontItalic(int fontItalic) {
        this.fontItalic = fontItalic;
    }

    public int getFontUnderline() {
        return fontUnderline;
    }

    public void setFontUnderline(int fontUnderline) {
        this.fontUnderline = fontUnderline;
    }

    public float getFontIndex() {
        return fontIndex;
    }

    public void setFontIndex(float fontIndex) {
        this.fontIndex = fontIndex;
    }

    public int getDataSourceColIndex() {
        return dataSourceColIndex;
    }

    public void setDataSourceColIndex(int dataSourceColIndex) {
        this.dataSourceColIndex = dataSourceColIndex;
    }

    public String getDataSourceColName() {
        return dataSourceColName;
    }

    public void setDataSourceColName(String dataSourceColName) {
        this.dataSourceColName = dataSourceColName;
    }

    public int getFontDelete() {
        return fontDelete;
    }

    public void setFontDelete(int fontDelete) {
        this.fontDelete = fontDelete;
    }

    public int getDatamode() {
        return datamode;
    }

    public void setDatamode(int datamode) {
        this.datamode = datamode;
    }

    public int getTextMode() {
        return textMode;
    }

    public void setTextMode(int textMode) {
        this.textMode = textMode;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public float getTextRow() {
        return textRow;
    }

    public void setTextRow(float textRow) {
        this.textRow = textRow;
    }

    public float getTextRowSpace() {
        return textRowSpace;
    }

    public void setTextRowSpace(float textRowSpace) {
        this.textRowSpace = textRowSpace;
    }

    public float getTextline() {
        return textline;
    }

    public void setTextline(float textline) {
        this.textline = textline;
    }

    public float getTextCellSpace() {
        return textCellSpace;
    }

    public void setTextCellSpace(float textCellSpace) {
        this.textCellSpace = textCellSpace;
    }
}
