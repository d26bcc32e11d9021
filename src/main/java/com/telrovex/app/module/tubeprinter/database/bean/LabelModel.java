/*
 * Label template record stored through LitePal, whose fields form the table's columns, with plain
 * getters and setters over them. The fields hold size, content and preview images, and print
 * settings such as direction, density, speed and cutter. They also hold tail-tube layout,
 * spreadsheet data binding and RFID data options. Defaults declared on the fields apply to the
 * no-argument constructor and to every field the long constructor leaves out.
 * getPreviewImageBase64 is the one accessor with logic: it resolves a stored .txt path to that
 * file's text.
 */
package com.telrovex.app.module.tubeprinter.database.bean;

import com.telrovex.app.api.CacheKey;
import com.telrovex.app.module.tubeprinter.utils.FileUtils;

import java.io.File;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

/**
 * 标签
 */
public class LabelModel extends LitePalSupport {

    /**
     * LitePal is told to keep this column unique, with an empty default; a new instance holds 0
     * until a value is set.
     */
    @Column(unique = true,defaultValue = "")
    public long id;//唯一的主键

    public String lid;// 模板ID
    /**
     * content is kept as a plain String, and nothing in this class parses it.
     */
    public String content;
    public String template_name;
    public String backGroundImageUrl;
    public String backgroundImageBase64;
    /**
     * Width and height are floats, but the long constructor takes them as int, so values set
     * through it have no fraction.
     */
    public float width;
    public float height;
    public String previewImageBase64;
    public String previewImageUrl;

    /**
     * A record has these defaults, direction "0", paper type 2, client "1" and model 1, unless a
     * setter or the long constructor changes them; that constructor always resets client_type to
     * "1".
     */
    public String print_direction = "0"; //打印方向
    public int paper_type = 2; //支持打印的机器类型，0：黑标纸，1：彩色纸，2：通用
    public String client_type = "1"; //0:Android SDK, 1:网页预览
    public int adaptation_model = 1; //适应机型

    public int cableLabel = 0; //是否为线号管
    public int tailDirection = 0; //尾巴管，0：标签紧跟左边的尾巴，1：标签紧跟右边的尾巴
    public double tailLength = 0; //尾巴管，标签跟左或右边尾巴的间距
    /**
     * A new record prints at density 6 and speed 3 unless these are set.
     */
    public int printDestiny = 6; //打印浓度
    public int printSpeed = 3; //打印速度
    public float moveX = 0;//标签需要移动的宽
    public float moveY = 0;//标签需要移动的高
    /**
     * machineId is a String here, while PrintSettingInfoBean keeps its machine id as an int;
     * neither constructor sets these three fields.
     */
    public String machineId;
    public String machineName;
    public String languages;

    public int orderNum = 0;
    /**
     * Both defaults come from CacheKey constants, so every new record starts with whatever those
     * constants hold.
     */
    public String printSaveOrHishory = CacheKey.PRINT_SAVE_OR_HISTORY;
    public String seriesType = CacheKey.INDUSTRIAL_OR_FAMILY_SERIES_TYPE;//行业机，或者是SQ系列，QX系列
    /**
     * Stored as text, and left null by both constructors.
     */
    public String paperDirection;//纸张的方向，0代表竖向，1表示横向

    /**
     * Starts at 0, the first case in the list above, and neither constructor changes it, so only
     * setMirrorLabelType moves it to another case.
     */
    public int mirrorLabelType = 0;//镜像标签，(0)正像，(1)镜像，(2)正像颠倒，(3)颠倒镜像

    /**
     * The flag, content and name go together; only the long constructor and the setters fill them.
     */
    public int tExcelState = 0;//excel，text是否启用
    public String tExcelContent;
    public String tExcelName;

    /**
     * The long constructor sets only rfid among these fields; the rest keep these defaults until
     * their setters run.
     */
    public int rfidMode = 0;
    public int rfid = 0;
    public int rfidId = 0;//rfid序列号
    public int rfidDataMode = 0;
    public long rfidDataStep = 0;
    public String rfidContent;
    /**
     * Starts at -1, unlike rfidDataSourceCellIndex, which starts at 0.
     */
    public int rfidDataSourceColIndex = -1;//数据源，获取那一列
    public String rfidDataSourceColName;//数据源，列名
    public int rfidDataSourceCellIndex;

    public String seriesId;
    public int fixedLength = 0;
    /**
     * Held as text; nothing here parses or checks its format.
     */
    public String updateTime;
    public int alignment = 0;
    public int blankArea = 0;//留白区

    /**
     * These doubles are reachable through two accessor pairs, getOffsetX/setOffsetX and
     * getOffset_x/setOffset_x, and both pairs read and write these same fields.
     */
    public double offsetX = 0;
    public double offsetY = 0;

    /**
     * Both flags are int values that default to 0; the long constructor sets cutterflag but leaves
     * isCreateQrcode at 0.
     */
    public int cutterflag = 0;//是否启用切刀，0不启用  1启用
    public int isCreateQrcode = 0;//是否生成二维码

    /**
     * ddStep, printInterval and paperList have no accessors, so code reads and writes them as
     * public fields.
     */
    public int ddStep;//数据自增步长
    public String printInterval;//逗号分隔的间隔  1,2,1,2
    public String paperList;//纸盒列表 bk,bx1,bx2

    /**
     * Leaves every field at its declared default, for example printDestiny 6 and
     * rfidDataSourceColIndex -1.
     */
    public LabelModel() {
    }

    /**
     * The arguments come in a different order from the fields: rfid first, then lid, then
     * template_name before content. Callers must match this order exactly, since swapping content
     * and template_name still compiles when both are Strings. width and height arrive as int and
     * widen to float. Fields outside the list, such as moveX, machineId, mirrorLabelType and the
     * other RFID options, keep their defaults.
     */
    public LabelModel(int rfid, String lid, String template_name, String content, String backGroundImageUrl, int width, int height, String previewImageBase64, String previewImageUrl, String print_direction, int paper_type, int adaptation_model, int cableLabel, int tailDirection, double tailLength, int printDestiny, int printSpeed, int tExcelState, String tExcelContent, String tExcelName, String seriesId, String updateTime, int fixedLength, int alignment, int blankArea, int cutterflag, double offsetX, double offsetY) {
        this.rfid = rfid;
        this.lid = lid;
        this.template_name = template_name;
        this.content = content;
        this.backGroundImageUrl = backGroundImageUrl;
        this.width = width;
        this.height = height;
        this.previewImageBase64 = previewImageBase64;
        this.previewImageUrl = previewImageUrl;
        this.print_direction = print_direction;
        this.paper_type = paper_type;
        // client_type has no parameter and is always set to "1" here, whatever it held before.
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
        this.seriesId = seriesId;
        this.fixedLength = fixedLength;
        this.updateTime = updateTime;
        this.alignment = alignment;
        this.blankArea = blankArea;
        this.cutterflag = cutterflag;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    /**
     * Unlike getPreviewImageBase64, this returns the stored string as it is, even when it ends in
     * .txt.
     */
    public String getBackgroundImageBase64() {
        return backgroundImageBase64;
    }

    public void setBackgroundImageBase64(String backgroundImageBase64) {
        this.backgroundImageBase64 = backgroundImageBase64;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public String getPrintSaveOrHishory() {
        return printSaveOrHishory;
    }

    public void setPrintSaveOrHishory(String printSaveOrHishory) {
        this.printSaveOrHishory = printSaveOrHishory;
    }

    public String getSeriesType() {
        return seriesType;
    }

    public void setSeriesType(String seriesType) {
        this.seriesType = seriesType;
    }


    public String getMachineId() {
        return machineId;
    }

    public void setMachineId(String machineId) {
        this.machineId = machineId;
    }

    public String getLanguages() {
        return languages;
    }

    public void setLanguages(String languages) {
        this.languages = languages;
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

    public int getRfidId() {
        return rfidId;
    }

    public void setRfidId(int rfidId) {
        this.rfidId = rfidId;
    }

    public int getRfidDataSourceCellIndex() {
        return rfidDataSourceCellIndex;
    }

    public void setRfidDataSourceCellIndex(int rfidDataSourceCellIndex) {
        this.rfidDataSourceCellIndex = rfidDataSourceCellIndex;
    }

    public String getPaperDirection() {
        return paperDirection;
    }

    public void setPaperDirection(String paperDirection) {
        this.paperDirection = paperDirection;
    }

    public int getIsCreateQrcode() {
        return isCreateQrcode;
    }

    public void setIsCreateQrcode(int isCreateQrcode) {
        this.isCreateQrcode = isCreateQrcode;
    }

    public int getCutterflag() {
        return cutterflag;
    }

    public void setCutterflag(int cutterflag) {
        this.cutterflag = cutterflag;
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

    public int getRfid() {
        return rfid;
    }

    public void setRfid(int rfid) {
        this.rfid = rfid;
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

    public String getBackGroundImageUrl() {
        return backGroundImageUrl;
    }

    public void setBackGroundImageUrl(String backGroundImageUrl) {
        this.backGroundImageUrl = backGroundImageUrl;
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

    /**
     * 以.txt结尾时，存的是文件路径，返回文件内容
     */
    public String getPreviewImageBase64() {
        // The stored value is treated as a file path when its last four characters are ".txt" in
        // any letter case. For example, "a/preview.TXT" returns that file's content, and anything
        // else, including null or a value under four characters, is returned as stored. The file
        // is read again on every call.
        if (previewImageBase64 != null && previewImageBase64.length() >= 4 && previewImageBase64.substring(previewImageBase64.length() - 4, previewImageBase64.length()).equalsIgnoreCase(".txt")) {
            // A relative path resolves against the process working directory, as java.io.File
            // does.
            File file = new File(previewImageBase64);
            return FileUtils.getFileContent(file);
        }
        return previewImageBase64;
    }

    /**
     * Stores the value unchanged; a value ending in .txt makes the getter read that file instead
     * of returning the string.
     */
    public void setPreviewImageBase64(String previewImageBase64) {
        this.previewImageBase64 = previewImageBase64;
    }

    public String getPreviewImageUrl() {
        return previewImageUrl;
    }

    public void setPreviewImageUrl(String previewImageUrl) {
        this.previewImageUrl = previewImageUrl;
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

    public String getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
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
     * Alias of getOffsetX over the same field, so both names return the same value.
     */
    public double getOffset_x() {
        return offsetX;
    }

    /**
     * Writes offsetX, the same field setOffsetX writes, so whichever call runs later wins.
     */
    public void setOffset_x(double offset_x) {
        this.offsetX = offset_x;
    }

    public double getOffset_y() {
        return offsetY;
    }

    public void setOffset_y(double offset_y) {
        this.offsetY = offset_y;
    }

    @Override
    public String toString() {
        // Lists only a subset of fields, leaving out id, printSpeed and the RFID, machine and
        // spreadsheet fields. previewImageBase64 is read straight from the field, so a stored .txt
        // path is printed as the path and no file is read.
        return "LabelModel{" +
                "lid='" + lid + '\'' +
                ", content='" + content + '\'' +
                ", template_name='" + template_name + '\'' +
                ", backGroundImageUrl='" + backGroundImageUrl + '\'' +
                ", width=" + width +
                "', height=" + height +
                "', previewImageBase64='" + previewImageBase64 + '\'' +
                ", previewImageUrl='" + previewImageUrl + '\'' +
                ", print_direction='" + print_direction + '\'' +
                ", paper_type=" + paper_type +
                "', client_type='" + client_type + '\'' +
                ", adaptation_model=" + adaptation_model +
                ", cableLabel=" + cableLabel +
                "', tailDirection=" + tailDirection +
                "', tailLength=" + tailLength +
                "', printDestiny=" + printDestiny +
                "', seriesId=" + seriesId +
                "', fixedLength=" + fixedLength +
                "', updateTime=" + updateTime +
                "', alignment=" + alignment +
                "', blankArea=" + blankArea +
                "', offsetX='" + offsetX + '\'' +
                ", offsetY='" + offsetY + '\'' +
                '}';
    }
}
