/*
 * Pairs an integer id with a display name, and both can be changed through setters;
 * BlankAreaAdapter reads only the name.
 */
package com.telrovex.app.module.tf980s.bean;

public class BlankAreaBean { 

    private int BlankAreaId;
    private String BlankAreaName;

    public BlankAreaBean(int BlankAreaId, String BlankAreaName) {
        this.BlankAreaId = BlankAreaId;
        this.BlankAreaName = BlankAreaName;
    }

    public int getBlankAreaId() {
        return BlankAreaId;
    }

    public void setBlankAreaId(int blankAreaId) {
        BlankAreaId = blankAreaId;
    }

    public String getBlankAreaName() {
        return BlankAreaName;
    }

    public void setBlankAreaName(String blankAreaName) {
        BlankAreaName = blankAreaName;
    }
}
