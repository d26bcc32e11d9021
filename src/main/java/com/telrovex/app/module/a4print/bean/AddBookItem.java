/*
 * List entry with item type 0, which sets it apart from ErrorBook entries, which report 1.
 */
package com.telrovex.app.module.a4print.bean;

public class AddBookItem implements BaseItem {
    @Override
    public int getItemType() {
        return 0;
    }
}
