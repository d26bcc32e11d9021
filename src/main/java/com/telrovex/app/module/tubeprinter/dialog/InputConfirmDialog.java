/*
 * Shows a centered dialog with a title, a text field and cancel and confirm buttons, and hands the
 * typed text to a listener. The constructors turn the title and hint resource ids into strings
 * right away and store them with the initial text, input type and length limit. onCreate then
 * binds the layout, applies these values to the field and attaches the button clicks. Confirm
 * passes the field's current text, while cancel passes nothing.
 */
package com.telrovex.app.module.tubeprinter.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.telrovex.app.R;
import com.telrovex.app.databinding.DialogInputConfirmBinding;

public class InputConfirmDialog extends CenterPopupView implements View.OnClickListener {
    public interface OnInputListener {
        // 确认
        void onConfirm(String content);

        // 取消
        void onCancel();
    }

    private DialogInputConfirmBinding binding;

    private OnInputListener onInputListener;

    private String title;
    private String content;
    private String hint;
    private int maxLength;
    private int inputType;

    /**
     * Defaults to one line. It is read only in initViews, so setInputSingleLine has an effect only
     * if it is called before the dialog is created.
     */
    private boolean singleLine = true;

    public InputConfirmDialog(@NonNull Context context, int titleResId, String content,
            String hint, int maxLength, int inputType, OnInputListener onInputListener) {
        super(context);
        this.title = context.getString(titleResId);
        this.content = content;
        this.hint = hint;
        this.maxLength = maxLength;
        this.inputType = inputType;
        this.onInputListener = onInputListener;
    }

    public InputConfirmDialog(@NonNull Context context, int titleResId, String content,
            int hintResId, int maxLength, int inputType, OnInputListener onInputListener) {
        this(context, titleResId, content, context.getString(hintResId), maxLength, inputType,
                onInputListener);
    }

    public InputConfirmDialog(@NonNull Context context, int titleResId, String content, int maxLength,
                              int inputType, OnInputListener onInputListener) {
        // A null hint makes initViews skip setHint, which leaves whatever hint the layout defines.
        this(context, titleResId, content, null, maxLength, inputType,
                onInputListener);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = DialogInputConfirmBinding.bind(getPopupImplView());
        initViews();
        initListener();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog__input_confirm;
    }

    private void initViews() {
        binding.tvTitle.setText(title);
        if(!TextUtils.isEmpty(hint))
        {
            binding.editContent.setHint(hint);
        }
        binding.editContent.setText(content);
        binding.editContent.setInputType(inputType);
        binding.editContent.setMaxLength(maxLength);
        // All the prefilled text is selected so that the first keystroke replaces it. This is
        // skipped when content is null or empty.
        if(!TextUtils.isEmpty(content))
        {
            binding.editContent.setSelection(0, content.length());
        }
        binding.editContent.setSingleLine(singleLine);
    }

    private void initListener() {
        binding.tvCancel.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
    }

    /**
     * Cancel and confirm are told apart by view id. When a listener is set, each button reports to
     * it and then closes the dialog.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvCancel) {
            if (onInputListener != null) {
                onInputListener.onCancel();
                dismiss();
            }
        } else if (id == R.id.tvConfirm) {
            if (onInputListener != null) {
                onInputListener.onConfirm(binding.editContent.getText().toString());
                dismiss();
            }
        }
    }

    public void setInputSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
    }
}
