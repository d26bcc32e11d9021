/*
 * Immutable. All fields are final and are set only by the constructor, and only name has a getter,
 * so id and isSelected cannot be read outside this class.
 */
package com.telrovex.app.module.history.bean;

/**
 * One label size ("WxH" in mm) offered by the size filter, with its position and selected flag.
 * The adapter keeps the selection itself, so only the name is read.
 */
public class SizeItemData {
    private final int id;
    private final String name;
    private final boolean isSelected;

    public SizeItemData(int id, String name, boolean isSelected) {
        this.id = id;
        this.name = name;
        this.isSelected = isSelected;
    }

    public String getName() {
        return name;
    }
}
