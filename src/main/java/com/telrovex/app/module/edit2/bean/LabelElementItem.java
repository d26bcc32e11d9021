/*
 * Holds the icon and name resource ids of one grid entry. Both are fixed at construction and read
 * back unchanged by the two getters.
 */
package com.telrovex.app.module.edit2.bean;

/**
 * One entry of the family editor's "insert element" grid: its icon and its name (resource ids).
 */
public class LabelElementItem {
    private final int imgId;
    private final int nameId;

    public LabelElementItem(int imgId, int nameId) {
        this.imgId = imgId;
        this.nameId = nameId;
    }

    public int getImgId() {
        return imgId;
    }

    public int getNameId() {
        return nameId;
    }
}
