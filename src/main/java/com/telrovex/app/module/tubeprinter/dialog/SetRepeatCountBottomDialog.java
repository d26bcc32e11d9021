/*
 * Shows a bottom sheet for editing a repeat count kept between 1 and 250. The +/- buttons step the
 * typed value and clamp it to that range. OK parses the field, raises values below 1 to 1, refuses
 * values above 250, then reports the count through the listener and dismisses.
 */
package com.telrovex.app.module.tubeprinter.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.toast.Toaster;
import com.lxj.xpopup.core.BottomPopupView;
import com.telrovex.app.R;
import com.telrovex.app.databinding.DialogBottomSetRepeatCountBinding;

public class SetRepeatCountBottomDialog extends BottomPopupView implements View.OnClickListener {
    private DialogBottomSetRepeatCountBinding binding;
    private OnRepeatCountListener repeatCountListener;

    /**
     * Starting count, copied into the text field once in initViews.
     */
    private int repeatCount;

    public SetRepeatCountBottomDialog(Context context, int repeatCount, OnRepeatCountListener repeatCountListener) {
        super(context);
        this.repeatCount = repeatCount;
        this.repeatCountListener = repeatCountListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_bottom_set_repeat_count;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = DialogBottomSetRepeatCountBinding.bind(getPopupImplView());
        initViews();
        initListener();
        initData();
    }

    private void initViews() {
        binding.editRepeatCount.setText("" + repeatCount);
    }

    private void initListener() {
        binding.imgAdd.setOnClickListener(this);
        binding.imgSub.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        binding.btnOk.setOnClickListener(this);

        binding.editRepeatCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    private void initData() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imgAdd) {
            // The stepper bounds 1 and 250 match the limits OK enforces.
            addOrSub("+", 1, 250);
        } else if (id == R.id.imgSub) {
            addOrSub("-", 1, 250);
        } else if (id == R.id.tvCancel) {
            dismiss();
        } else if (id == R.id.btnOk) {
            String repeatCountStr = binding.editRepeatCount.getText().toString();
            // An empty field only toasts and leaves the dialog open.
            if (TextUtils.isEmpty(repeatCountStr)) {
                ToastUtils.showShort(getResources().getString(R.string.please_input_repeat_count));
                return;
            }
            int repeatCount = Integer.parseInt(repeatCountStr);
            // The two limits behave differently: too small is corrected and accepted, too large is
            // refused. For example, 0 becomes 1, is written back and reported, while 300 toasts
            // and the dialog stays open.
            if (repeatCount < 1) {
                binding.editRepeatCount.setText(1 + "");
                repeatCount = 1;
            } else if (repeatCount > 250) {
                Toaster.showShort(R.string.repeat_count_hint);
                return;
            }
            if (repeatCountListener != null) {
                repeatCountListener.onCountChanged(repeatCount);
            }
            dismiss();
        }
    }

    /**
     * Empty text counts as 0 before stepping. For example, "-" on an empty field gives -1, clamped
     * to 1, and "+" on 250 gives 251, clamped to 250.
     */
    private void addOrSub(String type, int minCount, int maxCount) {
        clearFocus();
        String numStr = binding.editRepeatCount.getText().toString();
        numStr = TextUtils.isEmpty(numStr) ? "0" : numStr;
        int numInt = Integer.parseInt(numStr);
        switch (type) {
            case "+":
                numInt++;
                if (numInt < minCount) {
                    numInt = minCount;
                }
                if (numInt > maxCount) {
                    numInt = maxCount;
                }
                binding.editRepeatCount.setText("" + numInt);
                break;
            case "-":
                numInt--;
                if (numInt < minCount) {
                    numInt = minCount;
                }
                if (numInt > maxCount) {
                    numInt = maxCount;
                }
                binding.editRepeatCount.setText("" + numInt);
                break;
        }
    }

    /**
     * Receives the accepted count, always in 1 to 250 when sent from OK.
     */
    public interface OnRepeatCountListener {
        void onCountChanged(int count);
    }
}
