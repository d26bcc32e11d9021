/*
 * Plain value holder for one tube paragraph: its repeat count, length mode and length, blank area,
 * element JSON, alignment, an Excel page range and two more int settings. It is filled either
 * through the ten-argument constructor or, when parsed, through the no-argument constructor and
 * setters.
 */
package com.telrovex.app.module.tubeprinter.bean;

/**
 * One paragraph (label) of a tube template as exchanged with the server in
 * "templateTubeParagraph". Read back with JSON.parseArray, so it keeps a no-argument constructor
 * and setters.
 */
public class TemplateParagraphBean {
    /**
     * Any int is accepted; no lower bound is checked here.
     */
    private int repeatNum; //重复次数
    private int paragraphType; //0 自动长度 1 固定长度
    /**
     * A float, so fractional millimetres survive, unlike the int fields around it.
     */
    private float paragraphLength; //段落长度 mm
    private int blankArea; //空白区域
    /**
     * Holds the elements as one JSON string that this bean never parses; readers decode it
     * separately.
     */
    private String content; //元素json
    private int alignment;
    private int pageNumStart; //excel打印范围 起始
    private int pageNumEnd; //excel打印范围 结束
    private int tExcelState;
    private int tSerialNumber;

    public TemplateParagraphBean() {
    }

    /**
     * Ten positional arguments in field order, most of them int. Swapping two ints still compiles,
     * so check the order against the field list.
     */
    public TemplateParagraphBean(int repeatNum, int paragraphType, float paragraphLength, int blankArea, String content,
                                 int alignment, int pageNumStart, int pageNumEnd, int tExcelState, int tSerialNumber) {
        this.repeatNum = repeatNum;
        this.paragraphType = paragraphType;
        this.paragraphLength = paragraphLength;
        this.blankArea = blankArea;
        this.content = content;
        this.alignment = alignment;
        this.pageNumStart = pageNumStart;
        this.pageNumEnd = pageNumEnd;
        this.tExcelState = tExcelState;
        this.tSerialNumber = tSerialNumber;
    }

    public int getRepeatNum() {
        return repeatNum;
    }

    public void setRepeatNum(int repeatNum) {
        this.repeatNum = repeatNum;
    }

    public int getParagraphType() {
        return paragraphType;
    }

    public void setParagraphType(int paragraphType) {
        this.paragraphType = paragraphType;
    }

    public float getParagraphLength() {
        return paragraphLength;
    }

    public void setParagraphLength(float paragraphLength) {
        this.paragraphLength = paragraphLength;
    }

    public int getBlankArea() {
        return blankArea;
    }

    public void setBlankArea(int blankArea) {
        this.blankArea = blankArea;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getAlignment() {
        return alignment;
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    public int getPageNumStart() {
        return pageNumStart;
    }

    public void setPageNumStart(int pageNumStart) {
        this.pageNumStart = pageNumStart;
    }

    public int getPageNumEnd() {
        return pageNumEnd;
    }

    public void setPageNumEnd(int pageNumEnd) {
        this.pageNumEnd = pageNumEnd;
    }

    /**
     * Accessor names spell the field's leading t as a capital T.
     */
    public int getTExcelState() {
        return tExcelState;
    }

    public void setTExcelState(int tExcelState) {
        this.tExcelState = tExcelState;
    }

    public int getTSerialNumber() {
        return tSerialNumber;
    }

    public void setTSerialNumber(int tSerialNumber) {
        this.tSerialNumber = tSerialNumber;
    }
}
