/*
 * Describes one printer series together with the list of machine models in it, with the nested
 * MachineListDTO holding each model's settings. Each accessor only reads or writes its field, and
 * every field starts as null or 0 until set. MachineListDTO keeps nearly the same fields as
 * MachineListBean, but it does not extend LitePalSupport, so it has no save calls and no unique
 * constraint of its own. Moving data between the two types needs conversions for id and isShow.
 */
package com.telrovex.app.bean;

import java.util.List;

/**
 * Fields are private and reached only through getters and setters; the series id is a String while
 * each model's id is a long.
 */
public class SeriesMachineBean {

    private String id;
    private String createTime;
    private String updateTime;
    private String seriesName;
    private String classificationId;
    private String createUser;
    private String updateUser;
    /**
     * orderNum is a plain int that starts at 0; nothing in this class orders series by it.
     */
    private int orderNum;
    private String seriesImgUrl;
    private int colourType; //0 --- 单色  1 -- 彩色
    private int clientType;
    /**
     * Null until setMachineList is called, so code that walks the models must check for null
     * before iterating.
     */
    private List<MachineListDTO> machineList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public String getClassificationId() {
        return classificationId;
    }

    public void setClassificationId(String classificationId) {
        this.classificationId = classificationId;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public String getSeriesImgUrl() {
        return seriesImgUrl;
    }

    public void setSeriesImgUrl(String seriesImgUrl) {
        this.seriesImgUrl = seriesImgUrl;
    }

    public int getColourType() {
        return colourType;
    }

    public void setColourType(int colourType) {
        this.colourType = colourType;
    }

    public int getClientType() {
        return clientType;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this bean's list.
     */
    public List<MachineListDTO> getMachineList() {
        return machineList;
    }

    public void setMachineList(List<MachineListDTO> machineList) {
        this.machineList = machineList;
    }

    /**
     * Static nested class, so instances can be created without a SeriesMachineBean. It has
     * MachineListBean's fields apart from index and adds vId, pId and mSType. Its accessors are
     * getXSkewing/setXSkewing and setPrintWidth, where MachineListBean has getXShewing/setXShewing
     * and setPringWidth.
     */
    public static class MachineListDTO {
        /**
         * A long here but an int in MachineListBean. A plain (int) cast keeps only the low 32
         * bits, so ids up to 2147483647 pass unchanged while 2147483648L becomes -2147483648.
         */
        private long id;
        private String createTime;
        private String updateTime;
        private String mUserId;
        private String userNaem;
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
        private String bluetoothName;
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
         * An int here but a String in MachineListBean, so copying it across needs a conversion
         * such as String.valueOf, which turns 1 into "1".
         */
        private int isShow;

        private String printWidth;
        private String printHeadX;
        private String printHeadY;

        private String defaultWidth;
        private String defaultHeight;
        private String paperType;
        private String agreementType; //通信协议
        /**
         * vId, pId and mSType have no matching field in MachineListBean, so copying a model into
         * that class cannot keep them.
         */
        private String vId;
        private String pId;
        private String mSType;
        private String xSkewing; //横向B
        private String ySkewing; //纵向B
        private String cutMode; // 切刀模式
        private String templateHeight;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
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

        public String getMUserId() {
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

        public String getBluetoothName() {
            return bluetoothName;
        }

        public void setBluetoothName(String bluetoothName) {
            this.bluetoothName = bluetoothName;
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

        public int getIsShow() {
            return isShow;
        }

        public void setIsShow(int isShow) {
            this.isShow = isShow;
        }

        public String getPrintWidth() {
            return printWidth;
        }

        public void setPrintWidth(String printWidth) {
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

        public String getVId() {
            return vId;
        }

        public void setVId(String vId) {
            this.vId = vId;
        }

        public String getPId() {
            return pId;
        }

        public void setPId(String pId) {
            this.pId = pId;
        }

        public String getMSType() {
            return mSType;
        }

        public void setMSType(String mSType) {
            this.mSType = mSType;
        }

        public String getXSkewing() {
            return xSkewing;
        }

        public void setXSkewing(String xSkewing) {
            this.xSkewing = xSkewing;
        }

        public String getYSkewing() {
            return ySkewing;
        }

        public void setYSkewing(String ySkewing) {
            this.ySkewing = ySkewing;
        }

        public String getCutMode() {
            return cutMode;
        }

        public void setCutMode(String cutMode) {
            this.cutMode = cutMode;
        }

        public String getTemplateHeight() {
            return templateHeight;
        }

        public void setTemplateHeight(String templateHeight) {
            this.templateHeight = templateHeight;
        }
    }

}
