/*
 * Base class for attribute panels. resetTextByRecord sets a TextView's text and calls the
 * subclass's addOperateRecord only when the text actually changes, so identical text records
 * nothing.
 */
package com.telrovex.app.module.edit2.newlabel;

import android.text.TextUtils;
import android.widget.TextView;

public abstract  class SuperAttribute {
    protected abstract void addOperateRecord();

    protected void resetTextByRecord(String newText, TextView textView) {
        String oldText = textView.getText().toString();
        if (TextUtils.equals(newText, oldText)) {
            return;
        }
        textView.setText(newText);
        addOperateRecord();
    }
}
