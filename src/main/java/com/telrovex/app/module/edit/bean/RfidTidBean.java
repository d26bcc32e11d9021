/*
 * Holds one read tag's values as five text fields, each with a plain getter and setter, next to
 * the matching header row for export.
 */
package com.telrovex.app.module.edit.bean;

/**
 * One RFID tag read while printing, as a row of the TID Excel file. excelColumnNames is the header
 * in the order ExcelUtil writes the values.
 */
public class RfidTidBean {
    /**
     * Five names, one for each field below in the same order: time, serial number, record, ATQA,
     * size.
     */
    public static final String[] excelColumnNames = {"Time", "Serial number", "Record", "ATQA", "Size"};

    /**
     * Every value, time and size included, is kept as text, so this class applies no formatting or
     * parsing.
     */
    private String time;
    private String serialNumber;
    private String record;
    private String atqa;
    private String size;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getRecord() {
        return record;
    }

    public void setRecord(String record) {
        this.record = record;
    }

    public String getAtqa() {
        return atqa;
    }

    public void setAtqa(String atqa) {
        this.atqa = atqa;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
