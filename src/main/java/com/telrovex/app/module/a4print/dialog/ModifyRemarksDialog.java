/*
 * Shows a bottom sheet for editing a remark of at most 200 characters, filled with the remark
 * passed in and showing a live count. Confirm sends non-empty text to the listener without closing
 * the sheet, and cancel closes it.
 */
package com.telrovex.app.module.a4print.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.telrovex.app.R;
import com.telrovex.app.databinding.ModifyRemarksDialogBinding;
import com.telrovex.app.module.tubeprinter.listener.TextChangeListener;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;

@SuppressLint("ViewConstructor")
public class ModifyRemarksDialog extends BottomPopupView {
    private ModifyRemarksDialogBinding binding;
    private String remark;
    /**
     * Set through setOnConfirmClickListener; until then, confirm clicks do nothing.
     */
    private OnConfirmClickListener onConfirmClickListener;

    public ModifyRemarksDialog(@NonNull Context context, String remark) {
        super(context);
        this.remark = remark;
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = ModifyRemarksDialogBinding.bind(getPopupImplView());
        binding.etRemark.setText(remark);
        // The remark must not be null, since its length is read here; an empty remark shows 0/200.
        binding.tvRemarkCount.setText(remark.length() + "/200");

        binding.tvConfirm.setOnClickListener(v -> {
            // Empty text is ignored without a message, while text of only spaces still passes.
            if (binding.etRemark.getText().toString().isEmpty()) {
                return;
            }
            if (onConfirmClickListener != null) {
                onConfirmClickListener.onConfirmClick(binding.etRemark.getText().toString());
            }
        });

        binding.tvCancel.setOnClickListener(v -> {
            dismiss();
        });

        binding.etRemark.addTextChangedListener(new TextChangeListener(binding.etRemark) {
            @Override
            public void onTextChanged(EditText editText, CharSequence s, int start, int before, int count) {
                // The counter is set before trimming. When the text runs past 200, setText fires
                // this listener again with 200 characters, which leaves the counter at 200/200.
                binding.tvRemarkCount.setText(s.length() + "/200");
                if (s.length() > 200) {
                    binding.etRemark.setText(s.subSequence(0, 200));
                    binding.etRemark.setSelection(200);
                    TubeToast.show(getActivity().getString(R.string.max_input_characters, 200));
                }
            }
        });

        // Move the cursor to the end once the text is laid out
        binding.etRemark.postDelayed(() -> {
            binding.etRemark.setSelection(binding.etRemark.getText().length());
        }, 100);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.modify_remarks_dialog;
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(String input);
    }
}
