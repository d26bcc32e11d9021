/*
 * A two-field holder with getters and setters and no checks; either field stays null until it is
 * set.
 */
package com.telrovex.app.module.a4print.bean;

/**
 * One A4 template of a classification page (a4template.get): its name and the statics path of its
 * image.
 */
public class A4TemplateBean {
    private String tName;
    private String path;

    /**
     * The accessors follow the field name tName as written, giving gettName and settName.
     */
    public String gettName() {
        return tName;
    }

    public void settName(String tName) {
        this.tName = tName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
