/*
 * Holds one printer model's settings as a LitePal-backed row: each field becomes a column, and
 * each getter and setter only reads or writes its field, with no parsing or checks. Apart from the
 * int id, every value is kept as a String, including sizes, limits, speeds and offsets. Code that
 * computes with these values must parse them first and handle null for any field that was never
 * set. The field layout largely mirrors SeriesMachineBean.MachineListDTO, though several field
 * types and accessor names differ.
 */
package com.telrovex.app.bean;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

/**
 * Extending LitePalSupport gives instances LitePal's save, update and delete calls. LitePal
 * derives the table's columns from the fields below, so renaming or removing a field changes what
 * is stored.
 */
public class MachineListBean extends LitePalSupport {

    /**
     * LitePal treats a field named id as the table's primary key and fills it in when a new row is
     * saved, so it stays 0 on an instance that has not been saved.
     */
    private int id;
    /**
     * index has no matching field in SeriesMachineBean.MachineListDTO.
     */
    private String index;
    private String bluetoothName;
    private String createTime;
    private String updateTime;
    /**
     * The unique constraint lets the table hold at most one row per mUserId value. Saving a second
     * instance with the same value fails at the database instead of adding a row. The annotation
     * also gives the column a default for rows stored without a value.
     */
    @Column(unique = true, defaultValue = "")
    private String mUserId;
    private String userNaem;
    /**
     * mPrintWidth and the later printWidth are separate columns with their own accessors; writing
     * one leaves the other unchanged.
     */
    private String mRibbonWidth;
    private String mPrintAccuracy;
    private String mPrintWidth;
    private String mPrintMode;
    private String mSupportPaperSize;
    private String mType;
    private String mModel;
    private String mDescribe;
    private String series;
    private String tenant;
    /**
     * The min/max pairs below are stored as text. Nothing here checks that a minimum stays at or
     * below its maximum, or that either value parses as a number.
     */
    private String maxWidth;
    private String minWidth;
    private String maxHeight;
    private String minHeight;
    private String maxConcentration;
    private String minConcentration;
    private String maxSpeed;
    private String minSpeed;
    private String imgUrl;
    /**
     * isShow is text here, while MachineListDTO keeps it as an int.
     */
    private String isShow;
    private String printWidth;
    private String printHeadX;
    private String printHeadY;
    private String defaultWidth;
    private String defaultHeight;
    private String paperType;
    private String agreementType; //通信协议
    private String xSkewing; //横向B
    private String ySkewing; //纵向B
    private String cutMode; // 切刀模式



    private String templateHeight;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBluetoothName() {
        return bluetoothName;
    }

    public void setBluetoothName(String bluetoothName) {
        this.bluetoothName = bluetoothName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public Object getMUserId() {
        return mUserId;
    }

    public void setMUserId(String mUserId) {
        this.mUserId = mUserId;
    }

    public String getUserNaem() {
        return userNaem;
    }

    public void setUserNaem(String userNaem) {
        this.userNaem = userNaem;
    }

    public String getMRibbonWidth() {
        return mRibbonWidth;
    }

    public void setMRibbonWidth(String mRibbonWidth) {
        this.mRibbonWidth = mRibbonWidth;
    }

    public String getMPrintAccuracy() {
        return mPrintAccuracy;
    }

    public void setMPrintAccuracy(String mPrintAccuracy) {
        this.mPrintAccuracy = mPrintAccuracy;
    }

    public String getMPrintWidth() {
        return mPrintWidth;
    }

    public void setMPrintWidth(String mPrintWidth) {
        this.mPrintWidth = mPrintWidth;
    }

    public String getMPrintMode() {
        return mPrintMode;
    }

    public void setMPrintMode(String mPrintMode) {
        this.mPrintMode = mPrintMode;
    }

    public String getMSupportPaperSize() {
        return mSupportPaperSize;
    }

    public void setMSupportPaperSize(String mSupportPaperSize) {
        this.mSupportPaperSize = mSupportPaperSize;
    }

    public String getMType() {
        return mType;
    }

    public void setMType(String mType) {
        this.mType = mType;
    }

    public String getMModel() {
        return mModel;
    }

    public void setMModel(String mModel) {
        this.mModel = mModel;
    }

    public String getMDescribe() {
        return mDescribe;
    }

    public void setMDescribe(String mDescribe) {
        this.mDescribe = mDescribe;
    }

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public String getTenant() {
        return tenant;
    }

    public void setTenant(String tenant) {
        this.tenant = tenant;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getMaxWidth() {
        return maxWidth;
    }

    public void setMaxWidth(String maxWidth) {
        this.maxWidth = maxWidth;
    }

    public String getMinWidth() {
        return minWidth;
    }

    public void setMinWidth(String minWidth) {
        this.minWidth = minWidth;
    }

    public String getMaxHeight() {
        return maxHeight;
    }

    public void setMaxHeight(String maxHeight) {
        this.maxHeight = maxHeight;
    }

    public String getMinHeight() {
        return minHeight;
    }

    public void setMinHeight(String minHeight) {
        this.minHeight = minHeight;
    }

    public String getMaxConcentration() {
        return maxConcentration;
    }

    public void setMaxConcentration(String maxConcentration) {
        this.maxConcentration = maxConcentration;
    }

    public String getMinConcentration() {
        return minConcentration;
    }

    public void setMinConcentration(String minConcentration) {
        this.minConcentration = minConcentration;
    }

    public String getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(String maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public String getMinSpeed() {
        return minSpeed;
    }

    public void setMinSpeed(String minSpeed) {
        this.minSpeed = minSpeed;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getIsShow() {
        return isShow;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    /**
     * getXShewing and setXShewing are the accessors for the xSkewing field, and the Y pair below
     * works the same way for ySkewing. Searching for getXSkewing finds only the nested DTO in
     * SeriesMachineBean.
     */
    public String getXShewing() {
        return xSkewing;
    }

    public void setXShewing(String xShewing) {
        this.xSkewing = xShewing;
    }

    public String getYShewing() {
        return ySkewing;
    }

    public void setYShewing(String yShewing) {
        this.ySkewing = yShewing;
    }

    public String getPrintWidth() {
        return printWidth;
    }

    /**
     * The setter for printWidth is named setPringWidth while its getter is getPrintWidth, so
     * callers must use these exact names.
     */
    public void setPringWidth(String printWidth) {
        this.printWidth = printWidth;
    }

    public String getPrintHeadX() {
        return printHeadX;
    }

    public void setPrintHeadX(String printHeadX) {
        this.printHeadX = printHeadX;
    }

    public String getPrintHeadY() {
        return printHeadY;
    }

    public void setPrintHeadY(String printHeadY) {
        this.printHeadY = printHeadY;
    }

    public String getPaperType() {
        return paperType;
    }

    public void setPaperType(String paperType) {
        this.paperType = paperType;
    }

    public String getDefaultWidth() {
        return defaultWidth;
    }

    public void setDefaultWidth(String defaultWidth) {
        this.defaultWidth = defaultWidth;
    }

    public String getDefaultHeight() {
        return defaultHeight;
    }

    public void setDefaultHeight(String defaultHeight) {
        this.defaultHeight = defaultHeight;
    }

    public String getAgreementType() {
        return agreementType;
    }

    public void setAgreementType(String agreementType) {
        this.agreementType = agreementType;
    }

    public String getCutMode() {
        return cutMode;
    }

    public void setCutMode(String cutMode) {
        this.cutMode = cutMode;
    }

    /**
     * templateHeight is also text, so a caller that compares or scales it must parse it first and
     * handle null when it was never set.
     */
    public String getTemplateHeight() {
        return templateHeight;
    }

    public void setTemplateHeight(String templateHeight) {
        this.templateHeight = templateHeight;
    }
}
