/*
 * Two public fields, id and name; only id has an accessor.
 */
package com.telrovex.app.module.tubeprinter.bean;

/**
 * The language a saved template belongs to, stored as JSON in the template record.
 */
public class MachineBeanLB {
    public int id;
    public String name;

    public int getId() {
        return id;
    }
}
