/*
 * Drives the label-height stepper. updateUI or updateValidHeight turns a maximum height and an
 * optional top/bottom blank area into a min–max range and a starting height, and shows both on
 * screen. The add and subtract buttons then move validHeight one unit at a time inside that range
 * and report each new value to the callback. Until updateValidHeight has run, min and max are both
 * 0, so either button only shows a toast.
 */
package com.telrovex.app.module.edit2.newlabel;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.telrovex.app.R;
import com.telrovex.app.uitls.CallbackUtils;

public class SetTemplateHeightAttrYY implements View.OnClickListener {

    private View llTab;
    private ImageView ivSubHeight;
    private ImageView ivAddHeight;
    private TextView tvSetTemplateHeightLength;
    /**
     * Current height, kept as a float but always stepped and shown as a whole number.
     */
    float validHeight = 0;
    private Context context;
    private View llSetTemplateHeight;
    private TextView tvTitle;
    /**
     * Written only by updateValidHeight; onClick uses them as inclusive limits for stepping.
     */
    int min, max;
    String upDownBlank;
    CallbackUtils callback;

    public SetTemplateHeightAttrYY(Context context, View llView, View llTab, CallbackUtils callback) {
        this.context = context;
        this.llSetTemplateHeight = llView;
        this.callback = callback;
        initView();
    }

    private void initView() {
        tvSetTemplateHeightLength = llSetTemplateHeight.findViewById(R.id.tv_template_height);
        ivSubHeight = llSetTemplateHeight.findViewById(R.id.sub_height);
        ivSubHeight.setOnClickListener(this);
        ivAddHeight = llSetTemplateHeight.findViewById(R.id.add_height);
        ivAddHeight.setOnClickListener(this);
        tvTitle = llSetTemplateHeight.findViewById(R.id.tv_title_label_height);

    }

    /**
     * Stores the blank area first, because updateValidHeight reads upDownBlank; the fractional part
     * of maxHeight is dropped.
     */
    public void updateUI(String blankArea, float maxHeight) {
        this.upDownBlank = blankArea;
        updateValidHeight((int) maxHeight);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_height://点击了增加高度的按钮
                // The limit is checked before stepping, so the value never steps past max; at max
                // the button only toasts.
                if (validHeight < max) {
                    validHeight = validHeight + 1;
                    updateHeight(validHeight);
                } else {
                    Toaster.show(context.getString(R.string.max_height_reached));
                }
                break;
            case R.id.sub_height:
                if (validHeight > min) {
                    validHeight = validHeight - 1;
                    updateHeight(validHeight);
                } else {
                    Toaster.show(context.getString(R.string.min_height_reached));
                }
                break;
        }
    }

    public void updateValidHeight(int maxHeight) {
        max = maxHeight;
        // Example: maxHeight 8 gives max 8, validHeight 6 and min min(6, 6) = 6; maxHeight 5 gives
        // max 5, validHeight 3 and min 3.
        validHeight = maxHeight - 2;
        min = Math.min((int) validHeight, 6);
        // A maxHeight of 12 or more overrides the result: max 10, start 9, min min(9, 6) = 6.
        if (maxHeight >= 12) {
            max = 10;
            validHeight = 9;
            min = Math.min((int) validHeight, 6);
        }
        // A non-empty blank area must parse as a float. It changes only the starting height, to
        // maxHeight minus the blank on both sides, capped at max; min and max stay as computed.
        // Example: maxHeight 12 and blank "1" give min(10, 10) = 10.
        if (upDownBlank != null && !"".equals(upDownBlank)) {
            float blankArea = Float.parseFloat(upDownBlank);
            //有效编辑区域
            validHeight = Math.min(maxHeight - blankArea * 2, max);
        }
        tvSetTemplateHeightLength.setText(String.valueOf((int) validHeight));
        tvTitle.setText(context.getString(R.string.effective_edit) + "(" + min + "-" + max + "mm)");

    }

    private void updateHeight(float validHeight) {
        tvSetTemplateHeightLength.setText(String.valueOf((int) validHeight));
        // Only the stepper reaches this method, so the callback receives the float height with a
        // null second argument.
        callback.onCallback(validHeight, null);
    }

}
