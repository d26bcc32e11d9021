/*
 * ObjectBox entity holding one A4 label, either a saved template or a print-history entry, with
 * its size, preview path, print type and element JSON.
 */
package com.telrovex.app.module.tubeprinter.database.bean;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A4 template or print-history record stored by ObjectBox. LabelA4DbCursor reads the fields
 * directly, so they stay visible to it; the field names are the property names in LabelA4Db_.
 */
@Entity
public class LabelA4Db {
    /**
     * 0 until the first put, which writes the assigned key back here.
     */
    @Id
    public long localId;
    /**
     * Stored as text; no language object is built from it here.
     */
    public String currentLanguage;
    public int templateType; //模块类型
    public String templateName;
    /**
     * Width and height are stored as text, so callers parse them before doing arithmetic.
     */
    public String width;
    public String height;
    public String previewImage; //预览图路径
    public int printType;
    public String content; //元素json
    /**
     * Kept as text in whatever format the caller writes, so ordering by it follows string order.
     */
    public String dateTime;
    public int saveType; //0 保存的模板 1 打印记录

    /**
     * ObjectBox needs this no-argument constructor to create objects when reading rows.
     */
    public LabelA4Db() {
    }

    public long getLocalId() {
        return localId;
    }

    public void setLocalId(long localId) {
        this.localId = localId;
    }

    public String getCurrentLanguage() {
        return currentLanguage;
    }

    public void setCurrentLanguage(String currentLanguage) {
        this.currentLanguage = currentLanguage;
    }

    public int getTemplateType() {
        return templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    /**
     * templateName has a setter but no getter, so code reading it uses the public field.
     */
    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getPreviewImage() {
        return previewImage;
    }

    public void setPreviewImage(String previewImage) {
        this.previewImage = previewImage;
    }

    public int getPrintType() {
        return printType;
    }

    public void setPrintType(int printType) {
        this.printType = printType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    /**
     * Likewise, saveType is set here and read through the public field; with it, templates and
     * print records share one box.
     */
    public void setSaveType(int saveType) {
        this.saveType = saveType;
    }
}
