/*
 * Plain bean filled through its setters; the region adapter shows name as it is and puts "+"
 * before code, so code must hold no sign.
 */
package com.telrovex.app.module.login.bean;

/**
 * A country or region of the bundled country.json: its shown name and its dialing code without
 * the "+" (e.g. "86").
 */
public class NationalRegion {
    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
