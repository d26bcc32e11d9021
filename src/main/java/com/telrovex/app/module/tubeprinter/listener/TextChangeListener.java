/*
 * Routes TextWatcher's onTextChanged to an abstract overload that also gets the EditText given at
 * construction, and leaves the before and after callbacks empty, so a subclass implements only
 * that one method.
 */
package com.telrovex.app.module.tubeprinter.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * A TextWatcher bound to one EditText that reports only the change itself, together with its
 * field, so one handler can serve several fields.
 */
public abstract class TextChangeListener implements TextWatcher {

    private final EditText editText;

    public TextChangeListener(EditText editText) {
        this.editText = editText;
    }

    public abstract void onTextChanged(EditText editText, CharSequence text, int start, int before, int count);

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The field passed along is the one from the constructor, not one found from s, so the
        // watcher must be added to that same EditText.
        onTextChanged(editText, s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
