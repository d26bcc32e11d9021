/*
 * Holds one immutable pairing of menu icon and label. Both fields are final and are set only in
 * the constructor, so changing an entry means building a new instance.
 */
package com.telrovex.app.module.history.bean;

import android.graphics.drawable.Drawable;

/**
 * One entry of a folder or template "more" menu: an icon and its text.
 */
public class CategoryFolderItemData {
    private final Drawable drawable;
    private final String text;

    public CategoryFolderItemData(Drawable drawable, String text) {
        this.drawable = drawable;
        this.text = text;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public String getText() {
        return text;
    }
}
