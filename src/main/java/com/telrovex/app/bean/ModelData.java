/*
 * LitePal-backed record that holds one JSON string in jsonMD, read and written through its getter
 * and setter.
 */
package com.telrovex.app.bean;

import org.litepal.crud.LitePalSupport;

public class ModelData extends LitePalSupport {
    private String jsonMD; // json数据

    public String getJsonMD() {
        return jsonMD;
    }

    public void setJsonMD(String jsonMD) {
        this.jsonMD = jsonMD;
    }


}
