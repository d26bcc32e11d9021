/*
 * Common type for multi-type list entries, where each implementer returns a fixed type code.
 */
package com.telrovex.app.module.a4print.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public interface BaseItem extends MultiItemEntity {
    int getItemType();
}
