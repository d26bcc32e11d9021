/*
 * Holds one path string; BorderClassInfoBean lists these as a category's frameList.
 */
package com.telrovex.app.module.tubeprinter.bean;

/**
 * One border image offered by the server; path is relative to the file server.
 */
public class BorderBean {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
