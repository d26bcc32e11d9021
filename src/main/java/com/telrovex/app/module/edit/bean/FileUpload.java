/*
 * Holds the stored file's path from an upload reply in one nested bean with a plain getter and
 * setter.
 */
package com.telrovex.app.module.edit.bean;

/**
 * Reply of the file upload endpoints (/fileupload, /fileuploadnochange).
 */
public class FileUpload {

    /**
     * The stored file: its statics-relative path, e.g. "/upload/x.png".
     */
    public static class DataBean {
        /**
         * No default, so it is null until set.
         */
        private String file_url;

        public String getFile_url() {
            return file_url;
        }

        public void setFile_url(String file_url) {
            this.file_url = file_url;
        }
    }
}
