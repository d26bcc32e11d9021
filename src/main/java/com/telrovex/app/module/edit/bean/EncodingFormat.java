/*
 * Fields are set only in the constructor and read through getters, so the pair never changes, and
 * widgets that call toString show the name, not the tag.
 */
package com.telrovex.app.module.edit.bean;

/**
 * One option of a picker or radio list: the value (tag) and the text shown for it (name).
 */
public class EncodingFormat {
    private int tag;
    private String name;

    public EncodingFormat(int tag, String name) {
        this.tag = tag;
        this.name = name;
    }

    public int getTag() {
        return tag;
    }

    public String getName() {
        return name;
    }

    /**
     * Pickers show an option by its text.
     */
    @Override
    public String toString() {
        return name;
    }
}
