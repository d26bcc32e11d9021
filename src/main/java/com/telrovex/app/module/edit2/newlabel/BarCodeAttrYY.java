/*
 * Drives the barcode attribute panel. The bound element's content can be set by typing (1 to 8
 * characters) or by starting a scan, and refreshBarCodeData lets a caller push a new string in. In
 * serial-number mode, an increment step is adjusted with minus and plus buttons kept within -10 to
 * 10, or typed into a dialog. Every step change is written to both element.ddStep and
 * DrawAreaYY.dragView.lb.printInfo.ddStep. bindElement must run before the step controls are used,
 * because they write to element without a null check.
 */
package com.telrovex.app.module.edit2.newlabel;

import android.app.Activity;
import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.dialog.TagAttributeInputDialog;
import com.telrovex.app.module.edit2.activity.NewActivityYY;
import com.telrovex.app.module.tubeprinter.constant.CodeConstants;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.CallbackUtils;
import com.telrovex.app.uitls.CheckDoubleClick;
import com.telrovex.app.uitls.ScanCodeUtils;
import com.telrovex.app.view.stv.core.Element;

public class BarCodeAttrYY extends BaseAttrYY2 implements View.OnClickListener {

    private TextView tv_offset_x;
    private ImageView iv_less_offset_x,iv_add_offset_x;
    /**
     * Mirrors element.ddStep for the current element; bindElement reloads it, and every control
     * that changes the step writes it back.
     */
    int offsetX = 0;

    public BarCodeAttrYY(Context context, View baseLayoutYY, CallbackUtils callback) {
        super(context, baseLayoutYY, callback);
    }

    @Override
    void initView() {

        tv_offset_x = baseLayoutYY.findViewById(R.id.tv_offset_x);
        Button btn_carry_out_bar_code_layout = baseLayoutYY.findViewById(R.id.btn_carry_out_bar_code_layout);
        TextView tv_bar_code_layout_digital_input = baseLayoutYY.findViewById(R.id.tv_bar_code_layout_digital_input);
        TextView tv_bar_code_layout_sweep_to_enter = baseLayoutYY.findViewById(R.id.tv_bar_code_layout_sweep_to_enter);

        btn_carry_out_bar_code_layout.setOnClickListener(this);
        tv_bar_code_layout_digital_input.setOnClickListener(this);
        tv_bar_code_layout_sweep_to_enter.setOnClickListener(this);

        LinearLayout llTextLayoutStyle = baseLayoutYY.findViewById(R.id.llTextLayoutStyle);
        LinearLayout ll_offset_x = baseLayoutYY.findViewById(R.id.ll_offset_x);
        iv_less_offset_x = baseLayoutYY.findViewById(R.id.iv_less_offset_x);
        iv_less_offset_x.setOnClickListener(this);
        iv_add_offset_x = baseLayoutYY.findViewById(R.id.iv_add_offset_x);
        iv_add_offset_x.setOnClickListener(this);

        RadioGroup rg_text_layout = baseLayoutYY.findViewById(R.id.rg_text_layout);
        //加载RadioGroup监听器
        rg_text_layout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            // Choosing text shows the text-style row and hides the step row; choosing serial
            // number does the reverse. Any other id leaves both as they are.
            public void onCheckedChanged(RadioGroup arg0, int arg1) {
                if (arg1 == (R.id.rb_text_layout_text)) {//文本
                    llTextLayoutStyle.setVisibility(View.VISIBLE);
                    ll_offset_x.setVisibility(View.GONE);
                } else if (arg1 == (R.id.serial_number_setting)) {//递增变量
                    llTextLayoutStyle.setVisibility(View.GONE);
                    ll_offset_x.setVisibility(View.VISIBLE);

                }
            }
        });

        tv_offset_x.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a numeric input dialog prefilled with the current step. An empty entry
                // resets the step to 0. Typed values do not pass through the ±10 limits that the
                // buttons apply.
                TagAttributeInputDialog tagAttributeInputDialog = new TagAttributeInputDialog(context, context.getString(R.string.recursive_variable), context.getString(R.string.please_enter_variable), InputType.TYPE_CLASS_NUMBER,
                        tv_offset_x.getText().toString(), 9, new TagAttributeInputDialog.OnInputDialogComfirm() {
                    @Override
                    public void onInputDialogComfirm(String string) {
                        if (!TextUtils.isEmpty(string)) {
                            offsetX = Integer.parseInt(string);
                        } else {
                            offsetX = 0;
                        }
                        element.ddStep = offsetX;
                        DrawAreaYY.dragView.lb.printInfo.ddStep =offsetX;
                        tv_offset_x.setText(offsetX+"");
                    }
                });
            }
        });


    }

    @Override
    public void bindElement(Element element) {
        // The element is stored before its step is read, and every later click handler relies on
        // it.
        this.element = element;
        ((NewActivityYY)context).setVisibility(2);
        offsetX = element.ddStep;
        tv_offset_x.setText(offsetX+"");

    }

    @Override
    void initData() {

    }

    /**
     * Replaces the content only when an element is bound, then redraws; with no element the string
     * is ignored.
     */
    public void refreshBarCodeData(String str) {
        if (element != null) {
            element._content = str;
            refreshPage();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_carry_out_bar_code_layout:
                // The done button reports true together with the clicked view to the callback, if
                // one is set.
                if (callback != null) {
                    callback.onCallback(true, v);
                }
                break;
            case R.id.tv_bar_code_layout_digital_input:
                if (element != null) {
                    new TagAttributeInputDialog(context,  "",  "", -1,context.getString(R.string.one_dimensional_code_display_character), element._content, -1, new TagAttributeInputDialog.OnInputDialogComfirm() {
                        @Override
                        public void onInputDialogComfirm(String string) {
                            // Only 1 to 8 characters are accepted; for example, a 9-character
                            // entry shows an error toast and leaves the content unchanged.
                            if (!TextUtils.isEmpty(string) && string.length() <= 8) {
                                element._content = string;
                                refreshPage();
                            } else {
                                TubeToast.show(context.getString(R.string.cannot_generate_one_dimensional_code));
                            }
                        }
                    });
                }
                break;
            case R.id.tv_bar_code_layout_sweep_to_enter:
                // Repeated taps are ignored so that only one scan activity starts. The scan result
                // comes back to the activity under BAR_SCAN_CODE_REQUEST_CODE.
                if (CheckDoubleClick.isDoubleClick(v)) {
                    return;
                }
                ScanCodeUtils.startScan((Activity) context, CodeConstants.BAR_SCAN_CODE_REQUEST_CODE);
                break;
            case R.id.iv_less_offset_x:
                offsetX--;
                // Clamps at the lower bound: at -10, pressing minus gives -11, which is set back
                // to -10.
                if (offsetX<-10){
                    offsetX = -10;
                }
                element.ddStep = offsetX;
                DrawAreaYY.dragView.lb.printInfo.ddStep =offsetX;
                tv_offset_x.setText(String.valueOf(offsetX));
                break;
            case R.id.iv_add_offset_x:
                offsetX++;
                // Clamps at the upper bound: at 10, pressing plus stays at 10.
                if (offsetX>10){
                    offsetX = 10;
                }
                element.ddStep = offsetX;
                DrawAreaYY.dragView.lb.printInfo.ddStep =offsetX;
                tv_offset_x.setText(String.valueOf(offsetX));
                break;

        }
    }

}
