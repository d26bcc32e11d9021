/*
 * Callback with one method; implementers receive the Font object the list selected.
 */
package com.telrovex.app.module.my.fragment;

import com.telrovex.app.module.my.bean.Font;

/**
 * Told which font the user picked in a font list.
 */
public interface OnSelectFont {
    void onSelectFont(Font font);
}
