/*
 * Value object for one terminal cell with an index, text and width, copyable through clone.
 */
package com.telrovex.app.module.tubeprinter.bean;

import java.io.Serializable;

/**
 * One cell of a terminal element: its text and its width in mm. Saved with the element as JSON,
 * so it keeps a no-argument constructor and bean accessors.
 */
public class TerminalCellBean implements Cloneable, Serializable {
    /**
     * Left at 0 by the no-argument and two-argument constructors.
     */
    private int index;
    private String content;
    private int width;

    public TerminalCellBean() {
    }

    public TerminalCellBean(String content, int width) {
        this.content = content;
        this.width = width;
    }

    public TerminalCellBean(int index, String content, int width) {
        this.index = index;
        this.content = content;
        this.width = width;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public TerminalCellBean clone() {
        try {
            return (TerminalCellBean) super.clone();
        } catch (CloneNotSupportedException e) {
            return new TerminalCellBean(index, content, width);
        }
    }
}
