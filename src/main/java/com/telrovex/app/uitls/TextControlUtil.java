/*
 * Attaches two listeners to one EditText at construction. The object holds no state of its own, so
 * creating it is all that is needed.
 */
package com.telrovex.app.uitls;

import android.view.View;
import android.widget.EditText;

/**
 * Keeps the cursor of a short numeric field at the end of its text whenever the field is focused
 * or tapped, so typing always appends.
 */
public class TextControlUtil {

    /**
     * Replaces any focus-change or click listener already set on editText, because a view holds
     * only one of each.
     */
    public TextControlUtil(final EditText editText) {
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    editText.setSelection(editText.getText().length());
                }
            }
        });
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setSelection(editText.getText().length());
            }
        });
    }
}
