/*
 * Mutable value type. The no-argument constructor plus setters allow filling it field by field,
 * and the four-argument constructor builds a range in one step.
 */
package com.telrovex.app.bean;

/**
 * A merged block of table cells, as 0-based column (x) and row (y) bounds, both inclusive. Stored
 * in label JSON as {"xMin":..,"xMax":..,"yMin":..,"yMax":..}.
 */
public class TableMergeBean {

    private int xMin;
    private int xMax;
    private int yMin;
    private int yMax;

    public TableMergeBean() {
    }

    /**
     * Bounds are stored unchecked. For example, (0, 2, 1, 1) covers columns 0 to 2 of row 1, three
     * cells; swapped bounds would be kept as given.
     */
    public TableMergeBean(int xMin, int xMax, int yMin, int yMax) {
        this.xMin = xMin;
        this.xMax = xMax;
        this.yMin = yMin;
        this.yMax = yMax;
    }

    /**
     * The accessors are spelled getxMin/setxMin rather than getXMin, which keeps the bean property
     * name xMin.
     */
    public int getxMin() {
        return xMin;
    }

    public void setxMin(int xMin) {
        this.xMin = xMin;
    }

    public int getxMax() {
        return xMax;
    }

    public void setxMax(int xMax) {
        this.xMax = xMax;
    }

    public int getyMin() {
        return yMin;
    }

    public void setyMin(int yMin) {
        this.yMin = yMin;
    }

    public int getyMax() {
        return yMax;
    }

    public void setyMax(int yMax) {
        this.yMax = yMax;
    }
}
