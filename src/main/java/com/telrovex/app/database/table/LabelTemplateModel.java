/*
 * Holds one label template's saved settings as a plain mutable object. These cover its
 * identifiers, the template JSON in content, image size and print offsets, and the paper,
 * direction, speed and resolution codes. They also cover the RFID and spreadsheet options and the
 * thumbnail strings. Every field is public and also reachable through a getter and setter that
 * simply read or store it with no checks, so a value written either way is the same value. offsetX
 * and offsetY each have two accessor pairs over one field, and toString writes most fields into a
 * single line.
 */
package com.telrovex.app.database.table;

import java.util.Arrays;

/**
 * Has only the implicit no-argument constructor, so a new instance starts from the defaults below,
 * such as paper_type 2 and printSpeed 3, and every field without a default is null or zero until
 * set.
 */
public class LabelTemplateModel {
    /**
     * Numeric key, 0 until set; lid is a separate String identifier and nothing in this class ties
     * the two together.
     */
    public long id;
    public String lid;

    //模板json
    public String content;

    /**
     * Snake-case field names are mirrored by their accessors, such as getTemplate_name, so
     * renaming a field means renaming its getter and setter to keep them in step.
     */
    public String template_name;
    public String background_image;

    //图片宽度
    public float width;
    //图片高度
    public float height;

    //偏移X
    public double offsetX = 0;
    //偏移Y
    public double offsetY = 0;

    //缩略图
    public String base64;
    /**
     * preview_image and base64 are independent Strings; setting one neither fills nor clears the
     * other.
     */
    public String preview_image;
    //打印方向(旋转角度 0：0度，1：90度，2：180度，3：270度)
    public String print_direction = "0";
    //纸张类型(1:连续纸,2:标签纸,3:黑标纸)
    public int paper_type = 2;
    //平台类型1:手机端
    public String client_type = "1";
    //适配机型(1标签机、2不干胶、3连续纸、4厂牌、5直片纸、6线缆标、7A4、8热敏标)
    public int adaptation_model = 1;
    //适配机型的型号
    public int[] arrayModel = {};
    //系列(mini、plus、pro、max)
    public String series;
    //线缆标(0:普通,1:线缆)
    public int cableLabel = 0;
    //尾部方向(0:旋转,1:竖线)
    public int tailDirection = 0;
    //尾部长度
    public double tailLength = 0;
    //打印分辨率(6:203DPI,8:300DPI)
    public int printDestiny=6;
    //打印速度(1-5,5最慢,6连续打印)
    public int printSpeed=3;
    //镜像打印(0:旋转,1:镜像)
    public int mirrorLabelType = 0;
    //表格 是否已经填写内容
    public int tExcelState = 0;
    //RFID模式(0:文本,1:表格)
    public int rfidMode = 0;
    //写入RFID数据(0:文档位置,1:循环填充)
    public int rfidDataMode = 0;
    //循环填充数据模式的循环增长值
    public long rfidDataStep = 0;
    //写入RFID的数据表格相对位置
    public String rfidContent;
    //写入RFID的数据表格权值
    public int rfidDataSourceColIndex = -1;
    //写入RFID的数据表格权值名称
    public String rfidDataSourceColName;
    //表格打印内容设置为空
    public String tExcelContent;
    //表格名称
    public String tExcelName;
    //更新时间
    public String updateTime;
    //固定长度:厘米
    public int fixedLength=0;
    //对齐方式（0：居中，1：居左，2：居右）
    public int alignment=0;
    //空白区域显示（0：跳色，1：黑标）
    public int blankArea=0;
    //模板版本
    public String templateVersion;
    //耗材标识
    public String consumableIdentification;
    //上下空白
    public String upDownBlank;
    //左右空白
    public float leftRightBlank;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getLid() {
        return lid;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTemplate_name() {
        return template_name;
    }

    public void setTemplate_name(String template_name) {
        this.template_name = template_name;
    }

    public String getBackground_image() {
        return background_image;
    }

    public void setBackground_image(String background_image) {
        this.background_image = background_image;
    }

    public float getWidth() {
        return width;
    }

    /**
     * Width and height are floats while the offsets are doubles; this class does no unit
     * conversion or rounding between them.
     */
    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public String getBase64() {
        return base64;
    }

    public void setBase64(String base64) {
        this.base64 = base64;
    }

    public String getPreview_image() {
        return preview_image;
    }

    public void setPreview_image(String preview_image) {
        this.preview_image = preview_image;
    }

    /**
     * The rotation code is kept as a String defaulting to "0", unlike paper_type and the other
     * codes, which are ints, so compare it as text, e.g. "1".equals(...) rather than == 1.
     */
    public String getPrint_direction() {
        return print_direction;
    }

    public void setPrint_direction(String print_direction) {
        this.print_direction = print_direction;
    }

    public int getPaper_type() {
        return paper_type;
    }

    /**
     * Stores any int without checking it against the listed paper codes; setPaper_type(7) keeps 7.
     */
    public void setPaper_type(int paper_type) {
        this.paper_type = paper_type;
    }

    public String getClient_type() {
        return client_type;
    }

    public void setClient_type(String client_type) {
        this.client_type = client_type;
    }

    /**
     * adaptation_model is one code while arrayModel holds a list of models; nothing here checks
     * that the two agree.
     */
    public int getAdaptation_model() {
        return adaptation_model;
    }

    public void setAdaptation_model(int adaptation_model) {
        this.adaptation_model = adaptation_model;
    }

    public int getCableLabel() {
        return cableLabel;
    }

    public void setCableLabel(int cableLabel) {
        this.cableLabel = cableLabel;
    }

    public int getTailDirection() {
        return tailDirection;
    }

    public void setTailDirection(int tailDirection) {
        this.tailDirection = tailDirection;
    }

    public double getTailLength() {
        return tailLength;
    }

    public void setTailLength(double tailLength) {
        this.tailLength = tailLength;
    }

    public int getPrintDestiny() {
        return printDestiny;
    }

    public void setPrintDestiny(int printDestiny) {
        this.printDestiny = printDestiny;
    }

    public int getPrintSpeed() {
        return printSpeed;
    }

    /**
     * No range check: setPrintSpeed(9) stores 9 even though the listed speeds run from 1 to 6.
     */
    public void setPrintSpeed(int printSpeed) {
        this.printSpeed = printSpeed;
    }

    /**
     * Accessor names keep the lower-case t after get or set, e.g. gettExcelState for tExcelState,
     * so look them up by that spelling.
     */
    public int gettExcelState() {
        return tExcelState;
    }

    public void settExcelState(int tExcelState) {
        this.tExcelState = tExcelState;
    }

    public String gettExcelContent() {
        return tExcelContent;
    }

    public void settExcelContent(String tExcelContent) {
        this.tExcelContent = tExcelContent;
    }

    public String gettExcelName() {
        return tExcelName;
    }

    public void settExcelName(String tExcelName) {
        this.tExcelName = tExcelName;
    }

    /**
     * Returns the stored array itself, not a copy, so writing into the result changes this model's
     * value; the default is an empty array, not null.
     */
    public int[] getArrayModel() {
        return arrayModel;
    }

    /**
     * Keeps the caller's array reference, so later changes the caller makes to that array show up
     * here. Passing null replaces the empty default, and toString then prints arrayModel=null.
     */
    public void setArrayModel(int[] arrayModel) {
        this.arrayModel = arrayModel;
    }

    public int getMirrorLabelType() {
        return mirrorLabelType;
    }

    public void setMirrorLabelType(int mirrorLabelType) {
        this.mirrorLabelType = mirrorLabelType;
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

    public long getRfidDataStep() {
        return rfidDataStep;
    }

    public void setRfidDataStep(long rfidDataStep) {
        this.rfidDataStep = rfidDataStep;
    }

    public String getRfidContent() {
        return rfidContent;
    }

    public void setRfidContent(String rfidContent) {
        this.rfidContent = rfidContent;
    }

    /**
     * Defaults to -1, unlike the other int settings, which start at 0 or a positive code;
     * rfidDataSourceColName is held apart and is not updated when this index changes.
     */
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

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public int getAlignment() {
        return alignment;
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    public int getFixedLength() {
        return fixedLength;
    }

    /**
     * Kept and returned as plain text; this class never parses or formats it.
     */
    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Sits after the updateTime accessors but writes only fixedLength, which defaults to 0.
     */
    public void setFixedLength(int fixedLength) {
        this.fixedLength = fixedLength;
    }

    public int getBlankArea() {
        return blankArea;
    }

    public void setBlankArea(int blankArea) {
        this.blankArea = blankArea;
    }

    /**
     * Reads offsetX, the same field as getOffsetX, so the two names are aliases: setOffset_x(2.5)
     * followed by getOffsetX() returns 2.5.
     */
    public double getOffset_x() {
        return offsetX;
    }

    public void setOffset_x(double offset_x) {
        this.offsetX = offset_x;
    }

    /**
     * Alias of getOffsetY over offsetY; both accessor pairs share that one field, which starts at
     * 0.
     */
    public double getOffset_y() {
        return offsetY;
    }

    public void setOffset_y(double offset_y) {
        this.offsetY = offset_y;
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

    public String getTemplateVersion() {
        return templateVersion;
    }

    public void setTemplateVersion(String templateVersion) {
        this.templateVersion = templateVersion;
    }

    public String getConsumableIdentification() {
        return consumableIdentification;
    }

    public void setConsumableIdentification(String consumableIdentification) {
        this.consumableIdentification = consumableIdentification;
    }

    /**
     * The up/down blank is a String while the left/right blank is a float, so the two margins are
     * read and stored in different forms.
     */
    public String getUpDownBlank() {
        return upDownBlank;
    }

    public void setUpDownBlank(String upDownBlank) {
        this.upDownBlank = upDownBlank;
    }

    public float getLeftRightBlank() {
        return leftRightBlank;
    }

    public void setLeftRightBlank(float leftRightBlank) {
        this.leftRightBlank = leftRightBlank;
    }

    @Override
    public String toString() {
        // Built by plain concatenation, with String fields wrapped in single quotes, so a null one
        // shows as lid='null'. content and base64 are written out in full, which can make the
        // result very long. arrayModel goes through Arrays.toString so it prints as [1, 2] rather
        // than an array identity.
        return "LabelTemplateModel{" +
                "id=" + id +
                ", lid='" + lid + '\'' +
                ", content='" + content + '\'' +
                ", template_name='" + template_name + '\'' +
                ", background_image='" + background_image + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", offsetX=" + offsetX +
                ", offsetY=" + offsetY +
                ", base64='" + base64 + '\'' +
                ", preview_image='" + preview_image + '\'' +
                ", print_direction='" + print_direction + '\'' +
                ", paper_type=" + paper_type +
                ", client_type='" + client_type + '\'' +
                ", adaptation_model=" + adaptation_model +
                ", arrayModel=" + Arrays.toString(arrayModel) +
                ", series='" + series + '\'' +
                ", cableLabel=" + cableLabel +
                ", tailDirection=" + tailDirection +
                ", tailLength=" + tailLength +
                ", printDestiny=" + printDestiny +
                ", printSpeed=" + printSpeed +
                ", mirrorLabelType=" + mirrorLabelType +
                ", tExcelState=" + tExcelState +
                ", rfidMode=" + rfidMode +
                ", rfidDataMode=" + rfidDataMode +
                ", rfidDataStep=" + rfidDataStep +
                ", rfidContent='" + rfidContent + '\'' +
                ", rfidDataSourceColIndex=" + rfidDataSourceColIndex +
                ", rfidDataSourceColName='" + rfidDataSourceColName + '\'' +
                ", tExcelContent='" + tExcelContent + '\'' +
                ", tExcelName='" + tExcelName + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", fixedLength=" + fixedLength +
                ", alignment=" + alignment +
                ", blankArea=" + blankArea +
                ", templateVersion='" + templateVersion + '\'' +
                ", consumableIdentification='" + consumableIdentification + '\'' +
                ", upDownBlank=" + upDownBlank +
                '}';
    }
}
