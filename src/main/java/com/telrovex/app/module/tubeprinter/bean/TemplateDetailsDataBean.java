/*
 * Holds one label template's settings as a plain data object: size and offsets, print direction,
 * density and speed, tail and mirror options, RFID writing settings, extra options, and the
 * printer models and languages the template applies to. Most fields are public and also have plain
 * getters and setters, so reading or writing either way has the same effect. No method checks,
 * converts or defaults a value beyond the few field initializers, so codes and ranges hold only as
 * far as the field comments describe them. The outer class and its nested beans implement
 * Serializable, so a whole template can travel as one Java-serialized graph. AdditionalBean,
 * MachineBean and LanguagesBean also implement Parcelable, for when they are passed on their own.
 */
package com.telrovex.app.module.tubeprinter.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * Only Serializable is implemented, so putting this object in an Intent or Bundle uses Java
 * serialization of every reachable field. Each nested type, and each List implementation assigned
 * to machine and languages, must be Serializable, or writing fails with NotSerializableException.
 * No serialVersionUID is declared, so the JVM computes one from the class shape, and adding or
 * removing fields can make older serialized copies fail to load with InvalidClassException.
 */
public class TemplateDetailsDataBean implements Serializable{
    /**
     * id
     */
    public long id;
    public String type;
    /**
     * 配置id
     */
    public String templateIdentification;
    /**
     * 纸张大小
     */
    public String paperType;
    /**
     * 模板分类
     */
    public String tableName;
    /**
     * 标签纸宽 宽度
     */
    public double width;
    /**
     * 标签纸高度 高度
     */
    public double height;
    /**
     * 走纸方向
     */
    public String printDirection;
    /**
     * 模板左侧标签
     */
    public String classificationId;
    /**
     * 模板id
     */
    public String content;
    /**
     * 标签绘制背景图
     */
    public String backgroundImage;
    /**
     * 标签预览图
     */
    public String previewImage;

    /**
     *  0 为空
     *  1  电缆标签
     *  2  走纸方向标签
     */
    public int cableLabel;

    /**
     *  0  为空
     *  1代表 方形
     *  2代表 半圆
     *  3代表 圆形
     */
    public String tailDirection;

    /**
     * 尾部长度
     */
    public String tailLength;

    /**
     *  0 默认打印
     *  1 左右镜像打印 绘制区域打印到病历纸的右侧
     *  2 左右镜像打印，绘制区域打印到病历纸的左侧
     */
    public int mirrorLabelType;

    /**
     * 横纵比
     */
    public String proportion;

    /**
     * 打印浓度
     */
    public int printConcentration;

    /**
     * 默认打印模板展示图
     */
    public String displayImage;

    /**
     * 打印速度
     */
    public String printSpeed;

    /**
     *  打印间隙长度
     *  0代表 默认
     *  1代表 间隙
     *
     *  尾部有间隙 也可以用 string
     */
    public String gapLength;

    /**
     *  X轴偏移 默认为0
     */
    public double offsetX;

    /**
     * 纸张id
     */
    public String consumablesId;

    /**
     *  Y轴偏移 默认为0
     */
    public double offsetY;

    /**
     * 用户类型 默认为0
     */
    public String clientType;

    /**
     * 订单号
     */
    public String orderNum;

    /**
     * 收藏标识 1默认未收藏
     */
    public String hot;

    /**
     * 1代表 新版本 rfid   0代表老的dd排序
     */
    public int rfid;

    /**
     * rfid功能参数  只有为1的时候才会有参数给你
     */
    public TemplateRfidBean templateRfid;

    /**
     * 附加参数
     */
    public AdditionalBean additional;
    /**创建时间*/
    public String createTime;
    /**
     * 更新时间
     */
    public String updateTime;

    /**
     * 机型
     */
    public List<MachineBean> machine;

    /**
     * 语言
     */
    public List<LanguagesBean> languages;

    /**
     * Builds a one-line log text by concatenation, and nested beans and list elements print
     * through their own toString. Only the fields named in the chain appear: createTime, ddStep,
     * printInterval, moveX, moveY and print_history_type are not included, so a new field shows in
     * the log only if it is added here too.
     */
    @Override
    public String toString() {
        // The text starts with the label DataBean, not the class name. A null templateRfid,
        // additional, machine or languages prints as the word null instead of throwing.
        return "DataBean{" +
                "createUser='" + createUser + '\'' +
                ", id='" + id + '\'' +
                ", type='" + type + '\'' +
                ", templateIdentification='" + templateIdentification + '\'' +
                ", paperType='" + paperType + '\'' +
                ", tableName='" + tableName + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", printDirection='" + printDirection + '\'' +
                ", classificationId='" + classificationId + '\'' +
                ", content='" + content + '\'' +
                ", backgroundImage='" + backgroundImage + '\'' +
                ", previewImage='" + previewImage + '\'' +
                ", cableLabel=" + cableLabel +
                ", tailDirection='" + tailDirection + '\'' +
                ", tailLength=" + tailLength +
                ", mirrorLabelType='" + mirrorLabelType + '\'' +
                ", proportion='" + proportion + '\'' +
                ", printConcentration=" + printConcentration +
                ", displayImage='" + displayImage + '\'' +
                ", printSpeed=" + printSpeed +
                ", gapLength='" + gapLength + '\'' +
                ", offsetX=" + offsetX +
                ", consumablesId='" + consumablesId + '\'' +
                ", offsetY=" + offsetY +
                ", clientType='" + clientType + '\'' +
                ", orderNum='" + orderNum + '\'' +
                ", hot='" + hot + '\'' +
                ", rfid=" + rfid +
                ", templateRfid=" + templateRfid +
                ", additional=" + additional +
                ", updateTime='" + updateTime + '\'' +
                ", machine=" + machine +
                ", languages=" + languages +
                '}';
    }

    /**
     * printInterval is declared just below its accessors; Java allows this, since field order
     * within a class doesn't limit where members are used.
     */
    public String getPrintInterval() {
        return printInterval;
    }

    public void setPrintInterval(String printInterval) {
        this.printInterval = printInterval;
    }
    /**
     * Starts at 0, the same value Java gives any int field, and has no accessors, so code reads
     * and writes the field directly.
     */
    public int ddStep =0;
    /**
     * Has no initializer, so it is null until setPrintInterval or a direct write gives it a value.
     */
    public String printInterval;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * toString prints this field first, although it is declared here; its accessors follow further
     * down.
     */
    public String createUser;

    /**
     * Returns the int mirror code described on the field; a template that never set it reads 0,
     * the Java default for int.
     */
    public int getMirrorLabelType() {
        return mirrorLabelType;
    }

    public void setMirrorLabelType(int mirrorLabelType) {
        this.mirrorLabelType = mirrorLabelType;
    }

    /**
     * These are floats while offsetX and offsetY are doubles, so assigning an offset here needs an
     * explicit cast and can lose precision. Both default to 0.
     */
    public float moveX;
    public float moveY;

    public float getMoveX() {
        return moveX;
    }

    public void setMoveX(float moveX) {
        this.moveX = moveX;
    }

    public float getMoveY() {
        return moveY;
    }

    public void setMoveY(float moveY) {
        this.moveY = moveY;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTemplateIdentification() {
        return templateIdentification;
    }

    public void setTemplateIdentification(String templateIdentification) {
        this.templateIdentification = templateIdentification;
    }

    public String getPaperType() {
        return paperType;
    }

    public void setPaperType(String paperType) {
        this.paperType = paperType;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    /**
     * Returns the stored width unchanged; no unit conversion happens in this class, so any scaling
     * is up to the caller.
     */
    public double getWidth() {
        return width;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public String getPrintDirection() {
        return printDirection;
    }

    public void setPrintDirection(String printDirection) {
        this.printDirection = printDirection;
    }

    public String getClassificationId() {
        return classificationId;
    }

    public void setClassificationId(String classificationId) {
        this.classificationId = classificationId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public String getPreviewImage() {
        return previewImage;
    }

    public void setPreviewImage(String previewImage) {
        this.previewImage = previewImage;
    }

    public int getCableLabel() {
        return cableLabel;
    }

    public void setCableLabel(int cableLabel) {
        this.cableLabel = cableLabel;
    }

    /**
     * The shape code is a String, so it must be compared as text with equals, for example "2", not
     * as a number. A template that never set it holds null rather than "0".
     */
    public String getTailDirection() {
        return tailDirection;
    }

    public void setTailDirection(String tailDirection) {
        this.tailDirection = tailDirection;
    }

    /**
     * The length is kept as text, so numeric use needs parsing by the caller, and that parsing
     * fails on null or on non-numeric text.
     */
    public String getTailLength() {
        return tailLength;
    }

    public void setTailLength(String tailLength) {
        this.tailLength = tailLength;
    }

    public String getProportion() {
        return proportion;
    }

    public void setProportion(String proportion) {
        this.proportion = proportion;
    }

    /**
     * Returns the density exactly as set; no range is enforced here, so any int, including
     * negatives, passes through.
     */
    public int getPrintConcentration() {
        return printConcentration;
    }

    public void setPrintConcentration(int printConcentration) {
        this.printConcentration = printConcentration;
    }

    public String getDisplayImage() {
        return displayImage;
    }

    public void setDisplayImage(String displayImage) {
        this.displayImage = displayImage;
    }

    public String getPrintSpeed() {
        return printSpeed;
    }

    public void setPrintSpeed(String printSpeed) {
        this.printSpeed = printSpeed;
    }

    public String getGapLength() {
        return gapLength;
    }

    public void setGapLength(String gapLength) {
        this.gapLength = gapLength;
    }

    public double getOffsetX() {
        return offsetX;
    }

    public void setOffsetX(double offsetX) {
        this.offsetX = offsetX;
    }

    public String getConsumablesId() {
        return consumablesId;
    }

    public void setConsumablesId(String consumablesId) {
        this.consumablesId = consumablesId;
    }

    public double getOffsetY() {
        return offsetY;
    }

    public void setOffsetY(double offsetY) {
        this.offsetY = offsetY;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getHot() {
        return hot;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    /**
     * Returns the RFID flag described on the field. Nothing in this class ties it to templateRfid,
     * so code must check templateRfid for null itself, whatever this value is.
     */
    public int getRfid() {
        return rfid;
    }

    public void setRfid(int rfid) {
        this.rfid = rfid;
    }

    /**
     * Null unless something set it. It is not created when rfid is 1.
     */
    public TemplateRfidBean getTemplateRfid() {
        return templateRfid;
    }

    public void setTemplateRfid(TemplateRfidBean templateRfid) {
        this.templateRfid = templateRfid;
    }

    public AdditionalBean getAdditional() {
        return additional;
    }

    public void setAdditional(AdditionalBean additional) {
        this.additional = additional;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Returns the stored list reference itself, so changes made through it alter this template; it
     * is null until set.
     */
    public List<MachineBean> getMachine() {
        return machine;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show up
     * here.
     */
    public void setMachine(List<MachineBean> machine) {
        this.machine = machine;
    }

    public List<LanguagesBean> getLanguages() {
        return languages;
    }

    public void setLanguages(List<LanguagesBean> languages) {
        this.languages = languages;
    }

    /**
     * Starts as a non-null String, so calls on it need no null check unless code assigns null. It
     * has no accessors and is left out of toString.
     */
    public String print_history_type="";

    /**
     * Serializable only, so it is carried inside the outer bean's Java serialization. It is not
     * Parcelable and can't be written into a Parcel as a Parcelable on its own.
     */
    public static class TemplateRfidBean implements Serializable{
        /**id*/
        public int id;
        /**
         * RFID模式    default  默认写入 int 表示路径  不设置表示默认
         * custom   定制写入
         */
        public int rfidMode;
        /**
         * 内容数据模式    区分直接DD
         */
        public int rfidDataMode;

        /**
         * 性质区分
         */
        public int rfidDataStep;
        /**
         * 具体内容
         */
        public String rfidContent;
        /**
         * excel当前选中列索引
         */
        public int rfidDataSourceColIndex;
        /**
         * excel当前选中列名
         */
        public String rfidDataSourceColName;

        /**
         *  excel选中单元格索引
         */
        public int rfidDataSourceCellIndex;

        /**
         * The cell index has accessors, but toString below does not print it, so the log shows the
         * column index and name but not the cell.
         */
        public int getRfidDataSourceCellIndex() {
            return rfidDataSourceCellIndex;
        }

        public void setRfidDataSourceCellIndex(int rfidDataSourceCellIndex) {
            this.rfidDataSourceCellIndex = rfidDataSourceCellIndex;
        }

        /**
         * An int id, unlike the outer class's long id.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getRfidMode() {
            return rfidMode;
        }

        public void setRfidMode(int rfidMode) {
            this.rfidMode = rfidMode;
        }

        public int getRfidDataMode() {
            return rfidDataMode;
        }

        public void setRfidDataMode(int rfidDataMode) {
            this.rfidDataMode = rfidDataMode;
        }

        public int getRfidDataStep() {
            return rfidDataStep;
        }

        public void setRfidDataStep(int rfidDataStep) {
            this.rfidDataStep = rfidDataStep;
        }

        public String getRfidContent() {
            return rfidContent;
        }

        public void setRfidContent(String rfidContent) {
            this.rfidContent = rfidContent;
        }

        public int getRfidDataSourceColIndex() {
            return rfidDataSourceColIndex;
        }

        public void setRfidDataSourceColIndex(int rfidDataSourceColIndex) {
            this.rfidDataSourceColIndex = rfidDataSourceColIndex;
        }

        public String getRfidDataSourceColName() {
            return rfidDataSourceColName;
        }

        public void setRfidDataSourceColName(String rfidDataSourceColName) {
            this.rfidDataSourceColName = rfidDataSourceColName;
        }

        @Override
        public String toString() {
            // Every value, ints included, is wrapped in single quotes, so an id of 7 prints as
            // id='7'.
            return "TemplateRfidBean{"  +
                    "id='" + id + '\'' +
                    ", rfidMode='" + rfidMode + '\'' +
                    ", rfidDataMode='" + rfidDataMode + '\'' +
                    ", rfidDataStep='" + rfidDataStep + '\'' +
                    ", rfidContent='" + rfidContent + '\'' +
                    ", rfidDataSourceColIndex='" + rfidDataSourceColIndex + '\'' +
                    ", rfidDataSourceColName='" + rfidDataSourceColName + '\'' +
                    '}';
        }
    }

    /**
     * Java serialization of the outer bean writes all 20 instance fields of this class, but the
     * Parcel form writes only 15 of them. Which path carries an instance decides which fields
     * arrive.
     */
    public static class AdditionalBean implements Parcelable, Serializable {
        /**
         * machineName, cutterflag and the three image fields below are not written to or read from
         * a Parcel, so all five are null after a Parcel round trip. They do survive Java
         * serialization.
         */
        public String machineName;
        /**
         * 是否切刀
         */
        public String cutterflag;
        /**
         * 背景图
         */
        public String backgroundImageBase64;
        /**
         * 模板图片
         */
        public String previewImageBase64;

        public String previewImageBase64Url;
        /**id*/
        public String id;

        /**模板id*/
        public String templateId;

        /**订单号*/
        public String orderNum;

        /**是否收藏*/
        public String hot;

        /**
         * This flag is a String, so it is tested as text, and it is null when unset.
         */
        public String isCreateQrcode;

        public String excelContent;

        public String excelState;

        public String excelName;

        /**
         * Defaults to "0" for objects built with the no-arg constructor. The Parcel constructor
         * overwrites it with whatever was written, possibly null, because field initializers run
         * before the constructor body.
         */
        public String fixedLength="0";

        /**
         * The int fields default to 0 and are written with writeInt, so they can't be null after a
         * round trip.
         */
        public int blankArea;

        public int alignment;

        public String paperDirection;
        /**是否可以停标*/
        public String stopFlag;
        /**是否删除*/
        public String delFlag;
        /**下载次数*/
        public String tdownloadNum;

        /**
         * Leaves every field at its default: null Strings, 0 ints, and fixedLength set to "0".
         */
        public AdditionalBean() {
        }

        /**
         * Android finds this field by the name CREATOR to rebuild the class from a Parcel, so it
         * must stay public static final under this name.
         */
        public static final Creator<AdditionalBean> CREATOR = new Creator<AdditionalBean>() {
            @Override
            public AdditionalBean createFromParcel(Parcel in) {
                // Delegates to the Parcel constructor, which reads the values back in the order
                // writeToParcel wrote them.
                return new AdditionalBean(in);
            }

            @Override
            public AdditionalBean[] newArray(int size) {
                // Returns an array of the requested size filled with nulls, which Parcel fills
                // when reading typed arrays.
                return new AdditionalBean[size];
            }
        };

        public String getMachineName() {
            return machineName;
        }

        public void setMachineName(String machineName) {
            this.machineName = machineName;
        }

        public String getCutterflag() {
            return cutterflag;
        }

        public void setCutterflag(String cutterflag) {
            this.cutterflag = cutterflag;
        }

        public String getBackgroundImageBase64() {
            return backgroundImageBase64;
        }

        public void setBackgroundImageBase64(String backgroundImageBase64) {
            this.backgroundImageBase64 = backgroundImageBase64;
        }

        public String getPreviewImageBase64() {
            return previewImageBase64;
        }

        public void setPreviewImageBase64(String previewImageBase64) {
            this.previewImageBase64 = previewImageBase64;
        }

        public String getPreviewImageBase64Url() {
            return previewImageBase64Url;
        }

        public void setPreviewImageBase64Url(String previewImageBase64Url) {
            this.previewImageBase64Url = previewImageBase64Url;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTemplateId() {
            return templateId;
        }

        public void setTemplateId(String templateId) {
            this.templateId = templateId;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public String getHot() {
            return hot;
        }

        public void setHot(String hot) {
            this.hot = hot;
        }

        public String getIsCreateQrcode() {
            return isCreateQrcode;
        }

        public void setIsCreateQrcode(String isCreateQrcode) {
            this.isCreateQrcode = isCreateQrcode;
        }

        public String getExcelContent() {
            return excelContent;
        }

        public void setExcelContent(String excelContent) {
            this.excelContent = excelContent;
        }

        public String getExcelState() {
            return excelState;
        }

        public void setExcelState(String excelState) {
            this.excelState = excelState;
        }

        public String getExcelName() {
            return excelName;
        }

        public void setExcelName(String excelName) {
            this.excelName = excelName;
        }

        /**
         * Returns "0" on a fresh object unless a setter or a Parcel read has replaced it.
         */
        public String getFixedLength() {
            return fixedLength;
        }

        public void setFixedLength(String fixedLength) {
            this.fixedLength = fixedLength;
        }

        public int getBlankArea() {
            return blankArea;
        }

        public void setBlankArea(int blankArea) {
            this.blankArea = blankArea;
        }

        public int getAlignment() {
            return alignment;
        }

        public void setAlignment(int alignment) {
            this.alignment = alignment;
        }

        public String getPaperDirection() {
            return paperDirection;
        }

        public void setPaperDirection(String paperDirection) {
            this.paperDirection = paperDirection;
        }

        public String getStopFlag() {
            return stopFlag;
        }

        public void setStopFlag(String stopFlag) {
            this.stopFlag = stopFlag;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public String getTdownloadNum() {
            return tdownloadNum;
        }

        public void setTdownloadNum(String tdownloadNum) {
            this.tdownloadNum = tdownloadNum;
        }

        /**
         * Reads nine Strings, then two ints, then four Strings, exactly as writeToParcel writes
         * them. A Parcel holds no field names, so a field added or moved in one method must change
         * in the other the same way, or every later read picks up the wrong value.
         */
        public AdditionalBean(Parcel in) {
            id = in.readString();
            templateId = in.readString();
            orderNum = in.readString();
            hot = in.readString();
            isCreateQrcode = in.readString();
            excelContent = in.readString();
            excelState = in.readString();
            excelName = in.readString();
            // readString returns null if null was written, which replaces the "0" default.
            fixedLength = in.readString();
            // The two ints sit between fixedLength and paperDirection. Reading them with
            // readString instead would misalign all four reads that follow.
            blankArea = in.readInt();
            alignment = in.readInt();
            paperDirection = in.readString();
            stopFlag=in.readString();
            delFlag=in.readString();
            tdownloadNum=in.readString();
        }

        /**
         * Returning 0 declares that no file descriptors are in the Parcel, which fits, since only
         * Strings and ints are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The flags argument i is not used. writeString accepts null and the matching readString
         * returns null, so unset Strings round-trip as null.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(id);
            parcel.writeString(templateId);
            parcel.writeString(orderNum);
            parcel.writeString(hot);
            parcel.writeString(isCreateQrcode);
            parcel.writeString(excelContent);
            parcel.writeString(excelState);
            parcel.writeString(excelName);
            parcel.writeString(fixedLength);
            // blankArea and alignment are written as ints at this point, matching the readInt
            // calls in the Parcel constructor.
            parcel.writeInt(blankArea);
            parcel.writeInt(alignment);
            parcel.writeString(paperDirection);
            parcel.writeString(stopFlag);
            parcel.writeString(delFlag);
            parcel.writeString(tdownloadNum);
        }
    }

    /**
     * 打印机类型
     */
    public static class MachineBean implements Parcelable,Serializable {
        /**
         * Reads id as an int and then name as a String, the order writeToParcel uses. The fields
         * are declared further down, which Java allows.
         */
        public MachineBean(Parcel in) {
            id = in.readInt();
            name = in.readString();
        }

        /**
         * Android looks up this static field by the name CREATOR to rebuild MachineBean from a
         * Parcel, for example when it is read back from a Bundle.
         */
        public static final Creator<MachineBean> CREATOR = new Creator<MachineBean>() {
            @Override
            public MachineBean createFromParcel(Parcel in) {
                return new MachineBean(in);
            }

            @Override
            public MachineBean[] newArray(int size) {
                return new MachineBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the int before the String, matching the Parcel constructor above. Swapping either
         * side alone would read the name's data as the id.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(id);
            parcel.writeString(name);
        }

        /**
         * An int id here, while the outer template uses a long id.
         */
        public int id;
        public String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Prints id unquoted and name in quotes, so id 3 with a null name gives MachineBean{id=3,
         * name='null'}.
         */
        @Override
        public String toString() {
            return "MachineBean{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    '}';
        }

        /**
         * Declaring the Parcel constructor removes Java's implicit no-arg constructor, so this one
         * is written out. It leaves id at 0 and name null.
         */
        public MachineBean() {
        }
    }

    /**
     * 语言
     */
    public static class LanguagesBean implements Parcelable,Serializable {
        /**
         * id : 1
         * name : 汉语
         */

        public int id;
        /**
         * Null until set, and written with writeString, so null survives a Parcel round trip.
         */
        public String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            // Uses the same format as MachineBean, so an id of 1 with no name prints as
            // LanguagesBean{id=1, name='null'}.
            return "LanguagesBean{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    '}';
        }

        /**
         * Reads id as an int, then name as a String, matching writeToParcel below.
         */
        public LanguagesBean(Parcel in) {
            id = in.readInt();
            name = in.readString();
        }

        /**
         * Kept alongside the Parcel constructor so the class can still be built empty, with id 0
         * and name null.
         */
        public LanguagesBean() {
        }

        /**
         * The required public static CREATOR that Android uses to rebuild LanguagesBean objects
         * and arrays from a Parcel.
         */
        public static final Creator<LanguagesBean> CREATOR = new Creator<LanguagesBean>() {
            @Override
            public LanguagesBean createFromParcel(Parcel in) {
                return new LanguagesBean(in);
            }

            @Override
            public LanguagesBean[] newArray(int size) {
                return new LanguagesBean[size];
            }
        };

        /**
         * Returning 0 declares that no file descriptors are in the Parcel; only an int and a
         * String are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes id, then name, the order the Parcel constructor reads them. A field added here
         * needs a read at the same position there.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(id);
            parcel.writeString(name);
        }
    }
}
