/*
 * Holds one label template as a stored ObjectBox entity: its size, the tube text and its length
 * limits, image links, print offsets, margin and blank-area settings, print density and speed, the
 * machine it belongs to, and the Excel and serial-number options. The class only holds fields
 * behind getters and setters and checks nothing. When the object is stored, LabelDbCursor reads
 * every getter and then writes the assigned key back through setId. LabelDb_ describes each of
 * these fields to the store.
 */
package com.telrovex.app.module.tubeprinter.database.bean;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * Marks the class for the store, so every non-static field below becomes a stored property. The
 * property names in LabelDb_ repeat these field names exactly, including the capitalised ones such
 * as LabelName, PageType and PrintDestiny.
 */
@Entity
public class LabelDb {
    /**
     * Store key. A value of 0 means the object has not been stored yet. A put replaces it with the
     * key the store assigns, so putting the same object again updates that record.
     */
    @Id
    private long id;
    /**
     * Sort position with no initial value, so a new label has 0 until a caller sets it.
     */
    private int orderNum; //标签排

    /**
     * The put in LabelDbCursor skips this and every other String field when it is null, so nothing
     * is written for it.
     */
    private String labelId;
    private String LabelName; //标签名称
    private float width; //宽
    private float height; //高
    /**
     * Nothing in the class keeps min ≤ default ≤ max for these three lengths, and each setter
     * accepts any int.
     */
    private int paragraphLengthDefault;//套管字符串默认长度
    private int paragraphLengthMax;//套管字符串最大长度
    private int paragraphLengthMin;//套管字符串最小长度
    private String content; //标签中套管所用文字
    private String previewImageUrl; //标签预览图
    private String backgroundImageUrl; //编辑界面背景图

    /**
     * The offsets are stored as doubles, while moveX and moveY below are floats; both pairs start
     * at 0.
     */
    private double offsetX=0;
    private double offsetY=0;
    /**
     * Starts at 1 rather than 0, and the value is never range-checked.
     */
    private int repeatCount=1;

    /**
     * The initial values (PageType 1, PrintDirect 0, PrintDestiny 3, PrintSpeed 3) apply to
     * objects made with new. Any value set later is stored as it is.
     */
    private int PageType=1; //页边距样式
    private int PrintDirect=0; //墨盒打印方向
    private int blankArea; //空白区域
    /**
     * blankArea is never clamped between blankAreaMin and blankAreaMax in this class.
     */
    private int blankAreaMax;
    private int blankAreaMin;
    /**
     * Unlike the other blank-area fields this one is a float, so the cursor writes it in a float
     * slot.
     */
    private float upLowBlankArea;
    private int PrintDestiny = 3; //打印浓度
    private int PrintSpeed = 3; //打印速度

    private float moveX = 0;
    private float moveY = 0;

    /**
     * Starts at 0, like moveX and moveY.
     */
    private float printerFontSize = 0;//机器端文字大小
    /**
     * Kept as free text; no format is enforced, and null is allowed.
     */
    private String updateTime;//更新时间

    private String seriesId; //系列号
    private String machineId; //机器型号id
    private String machineName; //机器型号

    private String languages; //语言
    /**
     * Stored as an int flag that starts at 0.
     */
    private int fixedLength = 0; //是否需要固定长度
    private int alignment = 0; //打印方式 左对齐 居中 右对齐

    /**
     * Both ends start at 1, giving the range 1 to 1, and nothing checks that the start is at most
     * the end.
     */
    private int excelPrintRangeStart = 1; //excel打印范围 起始位置
    private int excelPrintRangeEnd = 1; //excel打印范围 结束位置
    private int excelState = 0; //excel打印状态
    private int serialNumber = 0; //序号生成 0为不生成，1为按升序生成，2为按降序生成

    /**
     * Because this is a String and not an int, compare it with equals against "1", "3" or "5".
     * Using == would compare references, not text.
     */
    private String clientType = "1";//用户类型："1"，“3”，“5” 1普通模式 3excel模式 5变量模式

    public long getId() {
        return id;
    }

    /**
     * LabelDbCursor.put also calls this with the key the store assigned.
     */
    public void setId(long id) {
        this.id = id;
    }

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public String getLabelName() {
        return LabelName;
    }

    /**
     * The parameter differs from the field LabelName only in the case of its first letter, so the
     * plain assignment targets the field.
     */
    public void setLabelName(String labelName) {
        LabelName = labelName;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public int getParagraphLengthDefault() {
        return paragraphLengthDefault;
    }

    public void setParagraphLengthDefault(int paragraphLengthDefault) {
        this.paragraphLengthDefault = paragraphLengthDefault;
    }

    public int getParagraphLengthMax() {
        return paragraphLengthMax;
    }

    public void setParagraphLengthMax(int paragraphLengthMax) {
        this.paragraphLengthMax = paragraphLengthMax;
    }

    public int getParagraphLengthMin() {
        return paragraphLengthMin;
    }

    public void setParagraphLengthMin(int paragraphLengthMin) {
        this.paragraphLengthMin = paragraphLengthMin;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPreviewImageUrl() {
        return previewImageUrl;
    }

    public void setPreviewImageUrl(String previewImageUrl) {
        this.previewImageUrl = previewImageUrl;
    }

    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

    public void setBackgroundImageUrl(String backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public double getOffsetX() {
        return offsetX;
    }

    public void setOffsetX(double offsetX) {
        this.offsetX = offsetX;
    }

    public double getOffsetY() {
        return offsetY;
    }

    public void setOffsetY(double offsetY) {
        this.offsetY = offsetY;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public int getPageType() {
        return PageType;
    }

    public void setPageType(int pageType) {
        PageType = pageType;
    }

    public int getPrintDirect() {
        return PrintDirect;
    }

    public void setPrintDirect(int printDirect) {
        PrintDirect = printDirect;
    }

    public int getBlankArea() {
        return blankArea;
    }

    public void setBlankArea(int blankArea) {
        this.blankArea = blankArea;
    }

    public int getBlankAreaMax() {
        return blankAreaMax;
    }

    public void setBlankAreaMax(int blankAreaMax) {
        this.blankAreaMax = blankAreaMax;
    }

    public int getBlankAreaMin() {
        return blankAreaMin;
    }

    public void setBlankAreaMin(int blankAreaMin) {
        this.blankAreaMin = blankAreaMin;
    }

    public float getUpLowBlankArea() {
        return upLowBlankArea;
    }

    public void setUpLowBlankArea(float upLowBlankArea) {
        this.upLowBlankArea = upLowBlankArea;
    }

    public int getPrintDestiny() {
        return PrintDestiny;
    }

    public void setPrintDestiny(int printDestiny) {
        PrintDestiny = printDestiny;
    }

    public int getPrintSpeed() {
        return PrintSpeed;
    }

    public void setPrintSpeed(int printSpeed) {
        PrintSpeed = printSpeed;
    }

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

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public String getMachineId() {
        return machineId;
    }

    public void setMachineId(String machineId) {
        this.machineId = machineId;
    }

    public String getMachineName() {
        return machineName;
    }

    public void setMachineName(String machineName) {
        this.machineName = machineName;
    }

    public String getLanguages() {
        return languages;
    }

    public void setLanguages(String languages) {
        this.languages = languages;
    }

    public int getFixedLength() {
        return fixedLength;
    }

    public void setFixedLength(int fixedLength) {
        this.fixedLength = fixedLength;
    }

    public int getAlignment() {
        return alignment;
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    public String getClientType() {
        return clientType;
    }

    /**
     * Null is accepted, and put then leaves the property out of the stored record.
     */
    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public float getPrinterFontSize() {
        return printerFontSize;
    }

    public void setPrinterFontSize(float printerFontSize) {
        this.printerFontSize = printerFontSize;
    }

    public int getExcelPrintRangeStart() {
        return excelPrintRangeStart;
    }

    public void setExcelPrintRangeStart(int excelPrintRangeStart) {
        this.excelPrintRangeStart = excelPrintRangeStart;
    }

    public int getExcelPrintRangeEnd() {
        return excelPrintRangeEnd;
    }

    public void setExcelPrintRangeEnd(int excelPrintRangeEnd) {
        this.excelPrintRangeEnd = excelPrintRangeEnd;
    }

    public int getExcelState() {
        return excelState;
    }

    public void setExcelState(int excelState) {
        this.excelState = excelState;
    }

    public int getSerialNumber() {
        return serialNumber;
    }

    /**
     * No check limits the value to the 0, 1 and 2 described on the field.
     */
    public void setSerialNumber(int serialNumber) {
        this.serialNumber = serialNumber;
    }
}
