/*
 * Label template record stored through LitePal, with lid under a unique constraint, so each object
 * stands for one stored template. Its fields hold the layout JSON, the size, print settings,
 * cable-tail values, the Excel binding and RFID options, each with a declared default. The
 * no-argument constructor keeps those defaults. The long constructor overwrites most of them but
 * fixes client_type at "1" and leaves the array, mirror and RFID fields at their defaults. Getters
 * and setters are plain field access, and toString prints only part of the state.
 */
package com.telrovex.app.database.table;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class LabelModel extends LitePalSupport {
    /**
     * Independent of lid: the uniqueness constraint sits on lid, not on this field.
     */
    public long id;
    /**
     * The unique constraint makes the database reject a second row with the same lid, so lid is
     * the value to look up or replace a stored template by.
     */
    @Column(defaultValue = "", unique = true) // lid 唯一
    public String lid;                              //标识id

    public String content;                          //内容json

    public String template_name;                     //模板名称

    public String background_image;                     //背景图片url

    /**
     * Declared float, but the long constructor takes int width and height, so a fractional size
     * such as 40.5 can only be set through setWidth or setHeight.
     */
    public float width;                                 //标签宽mm

    public float height;                                //标签高mm

    public double offsetX = 0;                             //偏移X

    public double offsetY = 0;                                 //偏移Y

    public String base64;                                   //转成base64的字符串

    public String preview_image;                                  //预览图URl

    /**
     * These defaults (direction "0", paper type 2, client type "1", adaptation 1, density 6, speed
     * 3) apply to any model built with the no-argument constructor and kept unless a setter or the
     * long constructor replaces them.
     */
    public String print_direction = "0";   //打印方向

    public int paper_type = 2;   //纸张类型

    public String client_type = "1";   //客户类型Client type

    public int adaptation_model = 1;   //标签模板适配类型

    /**
     * Starts as an empty array, not null; getArrayModel returns this same array and setArrayModel
     * stores the caller's array, so edits on either side change the model.
     */
    public int[] arrayModel = new int[0];    //标签模板适配类型

    public int cableLabel = 0;    //线缆标签类型

    public int tailDirection = 0;    // 尾部方向

    public double tailLength = 0;    // 尾部长度

    public int printDestiny = 6;    // 打印浓度

    public int printSpeed = 3;    // 打印速度

    public int mirrorLabelType = 0;    // 镜像标签

    public int tExcelState = 0;   // 是否绑定了Excel

    public String tExcelContent;   // Excel数据

    public String tExcelName;   // Excel 模板名称

    public int rfidMode = 0;   // RFID 模式

    public int rfidDataMode = 0;   // RFID Data 模式

    /**
     * The only long besides id, so step values beyond the int range are kept intact.
     */
    public long rfidDataStep = 0;   // RFID 步进值

    public String rfidContent;   // RFID 设置内容

    /**
     * Starts at -1, while every other int field here starts at zero or a positive value; neither
     * constructor changes it.
     */
    public int rfidDataSourceColIndex = -1;   // RFID Data 来源列索引

    public String rfidDataSourceColName;   // RFID Data 来源列名称

    public String series;  // 系列

    public int alignment = 0;       //对齐方式

    public int fixedLength = 0;    //定长模式

    public String updateTime;   // 修改时间

    public int blankArea = 0;

    /**
     * Leaves every field at its declared default, so a model filled only through setters starts
     * from paper_type 2, printDestiny 6, printSpeed 3 and the other declared values.
     */
    public LabelModel() {

    }

    /**
     * Copies most arguments straight into fields and stores update_time as updateTime. client_type
     * is forced to "1" with no parameter for it, while arrayModel, mirrorLabelType, client choice
     * and all rfid fields keep their declared defaults.
     */
    public LabelModel(String lid, String template_name, String content, String background_image, int width, int height, String base64, String preview_image, String print_direction, int paper_type, int adaptation_model, int cableLabel, int tailDirection, double tailLength, int printDestiny, int printSpeed, int tExcelState, String tExcelContent, String tExcelName, String series, String update_time, int fixedLength, int alignment, int blankArea, double offsetX, double offsetY) {
        this.lid = lid;
        this.template_name = template_name;
        this.content = content;
        this.background_image = background_image;
        // The int argument widens to float here, so passing 40 stores 40.0.
        this.width = width;
        this.height = height;
        this.base64 = base64;
        this.preview_image = preview_image;
        this.print_direction = print_direction;
        this.paper_type = paper_type;
        // Fixed no matter who calls; use setClient_type afterwards to store another value.
        this.client_type = "1";
        this.adaptation_model = adaptation_model;
        this.cableLabel = cableLabel;
        this.tailDirection = tailDirection;
        this.tailLength = tailLength;
        this.printDestiny = printDestiny;
        this.printSpeed = printSpeed;
        this.tExcelState = tExcelState;
        this.tExcelContent = tExcelContent;
        this.tExcelName = tExcelName;
        this.tExcelName = tExcelName;
        this.series = series;
        this.fixedLength = fixedLength;
        this.updateTime = update_time;
        this.alignment = alignment;
        this.blankArea = blankArea;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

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

    public String getPrint_direction() {
        return print_direction;
    }

    public void setPrint_direction(String print_direction) {
        this.print_direction = print_direction;
    }

    public int getPaper_type() {
        return paper_type;
    }

    public void setPaper_type(int paper_type) {
        this.paper_type = paper_type;
    }

    public String getClient_type() {
        return client_type;
    }

    public void setClient_type(String client_type) {
        this.client_type = client_type;
    }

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

    public void setPrintSpeed(int printSpeed) {
        this.printSpeed = printSpeed;
    }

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

    public int[] getArrayModel() {
        return arrayModel;
    }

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

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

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
     * Reads offsetX, whose accessor name uses offset_x rather than the field's own name; the same
     * holds for the other three offset accessors.
     */
    public double getOffset_x() {
        return offsetX;
    }

    public void setOffset_x(double offsetX) {
        this.offsetX = offsetX;
    }

    public double getOffset_y() {
        return offsetY;
    }

    public void setOffset_y(double offsetY) {
        this.offsetY = offsetY;
    }

    @Override
    public String toString() {
        // Prints lid through offsetY but leaves out id, arrayModel, printSpeed, mirrorLabelType
        // and the Excel and RFID fields. Two models with the same output can still differ. content
        // and base64 are printed in full and can make the text long.
        return "LabelModel{" +
                "lid='" + lid + '\'' +
                ", content='" + content + '\'' +
                ", template_name='" + template_name + '\'' +
                ", background_image='" + background_image + '\'' +
                ", width=" + width + '\'' +
                ", height=" + height + '\'' +
                ", base64='" + base64 + '\'' +
                ", preview_image='" + preview_image + '\'' +
                ", print_direction='" + print_direction + '\'' +
                ", paper_type=" + paper_type + '\'' +
                ", client_type='" + client_type + '\'' +
                ", adaptation_model=" + adaptation_model +
                ", cableLabel=" + cableLabel + '\'' +
                ", tailDirection=" + tailDirection + '\'' +
                ", tailLength=" + tailLength + '\'' +
                ", printDestiny=" + printDestiny + '\'' +
                ", series=" + series + '\'' +
                ", fixedLength=" + fixedLength + '\'' +
                ", updateTime=" + updateTime + '\'' +
                ", alignment=" + alignment + '\'' +
                ", blankArea=" + blankArea + '\'' +
                ", offsetX='" + offsetX + '\'' +
                ", offsetY='" + offsetY + '\'' +
                '}';
    }
}
