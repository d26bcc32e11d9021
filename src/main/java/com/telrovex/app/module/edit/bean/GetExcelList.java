/*
 * Carries one entry of the uploaded Excel file list, a numeric id and a display name, each with a
 * plain getter and setter.
 */
package com.telrovex.app.module.edit.bean;

/**
 * The user's uploaded Excel files (excel.get type 2).
 */
public class GetExcelList {

    /**
     * One file: its id (for loading rows or deleting) and its name.
     */
    public static class DataBean {
        /**
         * Kept as int, so it reads 0 until set.
         */
        private int excel_id;
        private String excel_name;

        public int getExcel_id() {
            return excel_id;
        }

        public void setExcel_id(int excel_id) {
            this.excel_id = excel_id;
        }

        public String getExcel_name() {
            return excel_name;
        }

        public void setExcel_name(String excel_name) {
            this.excel_name = excel_name;
        }
    }
}
