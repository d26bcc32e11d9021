/*
 * Model subclass whose only member is an empty public no-argument constructor.
 */
package com.telrovex.app.linenumber.model;

import com.computybase.base.BaseModel;

public class SelectModel<T> extends BaseModel {

    public SelectModel() {

    }


}
