/*
 * Holds one prefix entry: its text, whether it is built in, and whether it is currently chosen.
 */
package com.telrovex.app.module.edit.bean;

/**
 * A text prefix offered by the prefix picker. Fixed ones are built in; the others are the user's
 * own and are saved.
 */
public class PrefixBean {
    private String name;
    /**
     * Has no setter, so whether a prefix is built in is decided at construction.
     */
    private boolean fixed;
    /**
     * The only flag with a setter, so selection can change after construction.
     */
    private boolean selected;

    public PrefixBean(String name, boolean fixed, boolean selected) {
        this.name = name;
        this.fixed = fixed;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isFixed() {
        return fixed;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
