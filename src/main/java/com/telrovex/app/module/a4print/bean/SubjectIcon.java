/*
 * Plain mutable holder for an id, the drawable resource shown for it and a selection flag, all
 * zero or false until their setters run.
 */
package com.telrovex.app.module.a4print.bean;

/**
 * A selectable subject icon for a wrong-question book. The id is stored in the book as its iconId.
 */
public class SubjectIcon {
    private int id;
    /**
     * Kept apart from id, which is the value saved; this one only decides what gets drawn.
     */
    private int iconResourceId;
    private boolean isSelected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIconResourceId() {
        return iconResourceId;
    }

    public void setIconResourceId(int iconResourceId) {
        this.iconResourceId = iconResourceId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
