/*
 * Drives the template width panel. A radio group switches between automatic and fixed width; fixed
 * mode enables the length stepper, the length text and three alignment buttons, and automatic mode
 * greys them out. The length is stored in view units (templateLength) and shown in millimetres,
 * converted through UtilYY when the context is a NewActivityYY. Stepper clicks and dialog input
 * both go through updateLength, which clamps the millimetre value between a minimum and a maximum
 * and converts it back. Every change goes to one shared callback with different argument shapes:
 * (Boolean, Float) for mode, (Float, null) for length and (Integer, this) for alignment.
 */
package com.telrovex.app.module.edit2.newlabel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.base.StaticVariable;
import com.telrovex.app.bean.ModelBase;
import com.telrovex.app.dialog.TagAttributeInputDialog;
import com.telrovex.app.module.edit2.activity.NewActivityYY;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.CallbackUtils;
import com.telrovex.app.uitls.SharePreUtil;

public class SetTemplateLengthAttrYY implements View.OnClickListener {

    private View llSetTemplateLength;
    private View llTab;
    private ImageView ivLessLength;
    private ImageView ivAddLength;
    private RadioGroup rgWidthMode;
    private TextView tvSetTemplateWidthLength, tvTitleLabelLength;
    /**
     * In view units, not millimetres; setTemplateLength is the only place it is written.
     */
    float templateLength = 0;
    /**
     * 0 means automatic width and 1 means fixed width; written only through setFixedLength.
     */
    int fixedLength;
    private Context context;
    CallbackUtils callback;
    /**
     * Chosen by the current theme in the constructor; supplies the minimum and maximum widths in
     * millimetres that updateLength and the input hint use.
     */
    private final ModelBase modelBase;

    public SetTemplateLengthAttrYY(Context context, View llView, View llTab, CallbackUtils callback) {
        this.context = context;
        this.llSetTemplateLength = llView;
        this.llTab = llTab;
        this.callback = callback;
        initView();
        if (SharePreUtil.getTheme() == R.style.Q1Theme) {
            modelBase = StaticVariable.getModelBase(29);
        } else {
            modelBase = StaticVariable.getModelBase(28);
        }
    }

    private void initView() {
        rgWidthMode = llSetTemplateLength.findViewById(R.id.rg_width_mode);
        rgWidthMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // 0: 自动宽度, 1: 固定宽度
                int fixedLength = checkedId == R.id.rb_set_template_width_automatic ? 0 : 1;
                setFixedLength(fixedLength);
                callback.onCallback(SetTemplateLengthAttrYY.this.fixedLength == 0, templateLength);
            }
        });
        rgWidthMode.check(R.id.rb_set_template_width_automatic);
        tvSetTemplateWidthLength = llSetTemplateLength.findViewById(R.id.tv_set_template_width_length);
        tvSetTemplateWidthLength.setOnClickListener(this);
        tvTitleLabelLength = llSetTemplateLength.findViewById(R.id.tv_title_label_length);
        ivLessLength = llSetTemplateLength.findViewById(R.id.iv_set_template_width_less_length);
        ivLessLength.setOnClickListener(this);
        ivLessLength.setClickable(false);
        ivAddLength = llSetTemplateLength.findViewById(R.id.iv_set_template_width_add_length);
        ivAddLength.setOnClickListener(this);
        ivAddLength.setClickable(false);
        ivAlignLeft = llSetTemplateLength.findViewById(R.id.iv_align_left);
        ivAlignCenter = llSetTemplateLength.findViewById(R.id.iv_align_center);
        ivAlignRight = llSetTemplateLength.findViewById(R.id.iv_align_right);
        ivAlignLeft.setOnClickListener(this);
        ivAlignCenter.setOnClickListener(this);
        ivAlignRight.setOnClickListener(this);
    }

    /**
     * Calling this from outside the listener with a different mode re-triggers onCheckedChanged
     * once, so the callback fires as well. Called from the listener, check() finds the id already
     * checked and does nothing further.
     */
    public void setFixedLength(int fixedLength) {
        this.fixedLength = fixedLength;
        if (fixedLength == 0) {
            rgWidthMode.check(R.id.rb_set_template_width_automatic);
            ivLessLength.setClickable(false);
            ivLessLength.setBackgroundResource(R.drawable.bg_grey_left_fillet);
            ivAddLength.setClickable(false);
            ivAddLength.setBackgroundResource(R.drawable.bg_grey_rigth_fillet);
            // In automatic mode the alignment buttons are disabled and faded as well as the
            // stepper.
            ivAlignLeft.setClickable(false);
            ivAlignLeft.setAlpha(0.5F);
            ivAlignRight.setClickable(false);
            ivAlignRight.setAlpha(0.5F);
            ivAlignCenter.setClickable(false);
            ivAlignCenter.setAlpha(0.5F);
            tvTitleLabelLength.setAlpha(0.5f);
            tvSetTemplateWidthLength.setClickable(false);
            tvSetTemplateWidthLength.setAlpha(0.5f);
        } else {
            rgWidthMode.check(R.id.rb_set_template_width_fixed);
            ivLessLength.setClickable(true);
            ivLessLength.setBackgroundResource(R.drawable.bg_green_left_fillet);
            ivAddLength.setClickable(true);
            ivAddLength.setBackgroundResource(R.drawable.bg_green_rigth_fillet);
            ivAlignLeft.setClickable(true);
            ivAlignLeft.setAlpha(1.0F);
            ivAlignRight.setClickable(true);
            ivAlignRight.setAlpha(1.0F);
            ivAlignCenter.setClickable(true);
            ivAlignCenter.setAlpha(1.0F);
            tvTitleLabelLength.setAlpha(1.0f);
            tvSetTemplateWidthLength.setClickable(true);
            tvSetTemplateWidthLength.setAlpha(1.0f);
        }
    }

    private ImageView ivAlignLeft;
    private ImageView ivAlignCenter;
    private ImageView ivAlignRight;
    int alignment;

    // 0: 左对齐, 1: 居中, 其他: 右对齐
    public void setAlignment(int alignment) {
        // All three buttons are cleared first so that only one stays selected. This method does
        // not notify anyone; onClick sends the callback after calling it.
        this.alignment = alignment;
        ivAlignLeft.setSelected(false);
        ivAlignCenter.setSelected(false);
        ivAlignRight.setSelected(false);
        if (alignment == 0) {
            ivAlignLeft.setSelected(true);
        } else if (alignment == 1) {
            ivAlignCenter.setSelected(true);
        } else {
            ivAlignRight.setSelected(true);
        }
    }


    public void setTemplateLength(float length) {
        this.templateLength = length;
        // Outside a NewActivityYY no conversion happens and the text shows "0 mm", even though the
        // stored length is kept.
        float d_length = 0;
        if (context instanceof NewActivityYY) {
            d_length = UtilYY.getDisplayLength(length, ((NewActivityYY) context).labelHeight, ((NewActivityYY) context).blankArea, ((NewActivityYY) context).pageTypeInt, ((NewActivityYY) context).fixedLength, false);
        }
        tvSetTemplateWidthLength.setText(Math.round(d_length) + " mm");
        // The callback gets the view-unit length, not the rounded millimetre value shown.
        callback.onCallback(length, null);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_set_template_width_less_length://点击了减少长度
                // A step is one view unit, not one millimetre; updateLength converts it and clamps
                // it.
                float lessLength = templateLength - 1;
                updateLength(lessLength);
                break;
            case R.id.iv_set_template_width_add_length://点击了增加长度
                float addLength = templateLength + 1;
                updateLength(addLength);
                break;
            case R.id.tv_set_template_width_length:
                // Reads the left/right blank area from the static drag view. The minimum is max(4
                // + 2 × blank, model minimum); for example, a blank of 2 mm with a model minimum
                // of 10 gives max(8, 10) = 10.
                int width = DrawAreaYY.dragView.lb.printInfo.blankArea;//左右空白
                float blankArea = UtilYY.getBlankAreaF(width);
                int minDLength = (int) Math.max(4 + 2 * blankArea, modelBase.getMinWidth());
                int maxDLength = modelBase.getMaxWidth();
                // The hint is built from the width-range string resource by replacing its literal
                // "10" and "999" with the computed minimum and maximum.
                String format = context.getString(R.string.new_width_tv).replace("10", minDLength + "").replace("999", maxDLength + "");
                showDialog(tvSetTemplateWidthLength, context.getResources().getString(R.string.please_enter_the_length), format);
                break;
            case R.id.iv_align_left:
                setAlignment(0);
                callback.onCallback(alignment, this);
                break;
            case R.id.iv_align_center:
                setAlignment(1);
                callback.onCallback(alignment, this);
                break;
            case R.id.iv_align_right:
                setAlignment(2);
                callback.onCallback(alignment, this);
                break;
        }
    }

    private void updateLength(float length) {
        // dLength is the millimetre value of the requested view length and is used only for the
        // range check. Outside a NewActivityYY it stays 0.
        float dLength = 0;
        if (context instanceof NewActivityYY) {
            dLength = UtilYY.getDisplayLength(length, ((NewActivityYY) context).labelHeight, ((NewActivityYY) context).blankArea, ((NewActivityYY) context).pageTypeInt, ((NewActivityYY) context).fixedLength, false);
        }
        int width = DrawAreaYY.dragView.lb.printInfo.blankArea;//左右空白
        float blankArea = UtilYY.getBlankAreaF(width);
        float minDLength = Math.max(4 + 2 * blankArea, modelBase.getMinWidth());
        // Above the maximum: show a toast, then replace the length with the view-unit equivalent
        // of the maximum width.
        if (modelBase != null && dLength > modelBase.getMaxWidth()) {
            String format = context.getString(R.string.new_width_tv).replace("10", (int) minDLength + "").replace("999", modelBase.getMaxWidth() + "");
            TubeToast.show(format);
            float viewLength = UtilYY.getViewLength(modelBase.getMaxWidth(), ((NewActivityYY) context).labelHeight, ((NewActivityYY) context).blankArea, ((NewActivityYY) context).pageTypeInt, ((NewActivityYY) context).fixedLength);
            length = viewLength;
        } else if (modelBase != null && dLength < minDLength) {
            String message = context.getString(R.string.new_width_tv).replace("10", (int) minDLength + "").replace("999", modelBase.getMaxWidth() + "");
            float viewLength = UtilYY.getViewLength(minDLength, ((NewActivityYY) context).labelHeight, ((NewActivityYY) context).blankArea, ((NewActivityYY) context).pageTypeInt, ((NewActivityYY) context).fixedLength);
            length = viewLength;
            TubeToast.show(message);
        }
        // Always reached, clamped or not, so the display and the callback are updated in every
        // case.
        setTemplateLength(length);
    }

    //弹出自定义输入dialog对话框
    private void showDialog(final TextView textView, String title, String hint) {
        // The dialog opens with the current text, without its " mm" suffix, as the starting input.
        new TagAttributeInputDialog(context, title, hint, 80, textView.getText().toString().replace(" mm", ""), 3, new TagAttributeInputDialog.OnInputDialogComfirm() {
            @Override
            public void onInputDialogComfirm(String s) {
                if (!TextUtils.isEmpty(s)) {
                    float length = 0;
                    try {
                        // Text that does not parse becomes 0. updateLength then compares its
                        // millimetre value against the minimum.
                        length = Float.parseFloat(s);
                    } catch (NumberFormatException e) {
                        length = 0;// 这里使用默认值，也可以提示用户输入无效
                    }
                    if (context instanceof NewActivityYY) {
                        // The dialog takes millimetres, so the value is converted to view units
                        // first because updateLength expects view units. Outside a NewActivityYY
                        // the input is dropped.
                        float d_length = UtilYY.getViewLength(length, ((NewActivityYY) context).labelHeight, ((NewActivityYY) context).blankArea, ((NewActivityYY) context).pageTypeInt, ((NewActivityYY) context).fixedLength);

                        updateLength(d_length);
                    }
                }
            }
        });
    }
}
