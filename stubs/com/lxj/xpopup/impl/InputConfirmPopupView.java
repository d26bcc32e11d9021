// Stand-in for XPopup 2.x (not served by any registry): confirm popup with a text field (id et_input in a bound layout) whose
// text goes to the OnInputConfirmListener.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public class InputConfirmPopupView extends ConfirmPopupView {
    private CharSequence inputContent;
    private CharSequence hint;
    private OnInputConfirmListener inputConfirmListener;
    protected EditText etInput;

    public InputConfirmPopupView(Context context, int bindLayoutId) {
        super(context, bindLayoutId);
    }

    public InputConfirmPopupView setInput(CharSequence inputContent, CharSequence hint) {
        this.inputContent = inputContent;
        this.hint = hint;
        return this;
    }

    public InputConfirmPopupView setListener(OnInputConfirmListener inputConfirmListener, OnCancelListener cancelListener) {
        this.inputConfirmListener = inputConfirmListener;
        this.cancelListener = cancelListener;
        return this;
    }

    @Override
    protected void findInputView(View root) {
        etInput = findByName(root, "et_input");
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        if (etInput != null) {
            if (!TextUtils.isEmpty(hint)) {
                etInput.setHint(hint);
            }
            if (!TextUtils.isEmpty(inputContent)) {
                etInput.setText(inputContent);
                etInput.setSelection(etInput.getText().length());
            }
        }
    }

    @Override
    protected void onConfirmClick() {
        if (inputConfirmListener != null) {
            // When the bound layout has no et_input view, this stub reports an empty string.
            // XPopup itself reads the field it looked up by id, with no such check.
            inputConfirmListener.onConfirm(etInput != null ? etInput.getText().toString() : "");
        }
    }
}
