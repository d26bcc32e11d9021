/*
 * Both fields are set once in the constructor and have no setters; the path is what the file
 * picker returns.
 */
package com.telrovex.app.module.edit.bean;

/**
 * A local file found on the device: its name and full path.
 */
public class FileBean {
    private String name;
    private String path;

    public FileBean(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
