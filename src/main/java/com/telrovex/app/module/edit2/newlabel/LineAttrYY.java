/*
 * Shows and edits a line-family element's attributes: line-type radio buttons, a spacing seekbar
 * shown only for line type 1, a thickness value changed by 0.1 step buttons or typed into a
 * dialog, and an anti-white switch. bindElement chooses which controls are visible from
 * element.type, fills them while bindingFlag is set, and stores the element in _element. Every
 * edit handler writes to that shared element, calls init, redraws DrawAreaYY.dragView and calls
 * addOperateRecord; the seekbar calls it only when tracking stops. All handlers except the
 * anti-white switch first require the element to be selected.
 */
package com.telrovex.app.module.edit2.newlabel;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.dialog.TagAttributeInputDialog;
import com.telrovex.app.module.edit2.activity.NewActivityYY;
import com.telrovex.app.module.tubeprinter.utils.BigDecimalUtils;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.module.tubeprinter.view.SeekbarControl;
import com.telrovex.app.uitls.CallbackUtils;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv2.core2.LineFamilyElement;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 线段属性界面
 */
public class LineAttrYY extends BaseAttrYY implements View.OnClickListener {
    //线段类型
    private RadioGroup radioGroupLineType;
    private View llLineSpace;
    //粗细线间距
    private SeekbarControl seekbarLineSpace;
    private View line;
    private ImageView jianLine;
    private ImageView jiaLine;
    //线段粗细
    private TextView lineThickness;
    //反白属性
    private View llAntWhite;
    private Switch switchAntWhite;
    //绑定数据时禁止监听器执行
    private boolean bindingFlag = false;
    LinearLayout ll_attrs;


    public LineAttrYY(NewActivityYY context, LinearLayout linearLayout_line, CallbackUtils callbackUtils) {
        super(context, R.id.line_layout, false);
        initViews();
    }

    @Override
    public void bindElement(Element element) {
        bindingFlag = true;
        // Each handled type shows a different set of controls. A type matching none of these cases
        // changes no visibility but is still bound below.
        switch (element.type) {
            case 4:
                contentView.findViewById(R.id.line_type).setVisibility(View.GONE);
                llLineSpace.setVisibility(View.GONE);
                llAntWhite.setVisibility(View.GONE);
                seekbarLineSpace.setVisibility(View.GONE);
                break;
            case 6:
                LineFamilyElement lineElement = (LineFamilyElement) element;
                // lineType serves as a child index, so it must lie within the radio group's child
                // count; otherwise getChildAt returns null and getId fails.
                radioGroupLineType.check(radioGroupLineType.getChildAt(lineElement.lineType).getId());

                contentView.findViewById(R.id.line_type).setVisibility(View.VISIBLE);
                llLineSpace.setVisibility(View.VISIBLE);
                if (lineElement.lineType == 1) {
                    seekbarLineSpace.setVisibility(View.VISIBLE);
                }else {
                    seekbarLineSpace.setVisibility(View.GONE);
                }

                lineThickness.setText(String.valueOf(lineElement.lineHeight));
                //选中线条特殊处理，没有反白属性
                llAntWhite.setVisibility(View.GONE);
                // Spacing runs from 1 to 30 with step 0.1 and one decimal, the same bounds
                // resetLineSpace clamps to.
                seekbarLineSpace.initViewData(_context.getString(R.string.Line_space), 1f, 30f,
                        ((LineFamilyElement) element).lineSpace, 0.1f, "0.0");
                break;
            case 8:
                contentView.findViewById(R.id.line_type).setVisibility(View.GONE);
                llLineSpace.setVisibility(View.GONE);
                seekbarLineSpace.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
                llAntWhite.setVisibility(View.VISIBLE);
                switchAntWhite.setChecked(element.isAntiWhite);
                break;
        }

        _element = element;
        _context.setVisibility(6);
        _element.isLastSelected = true;

        if (element.left ==0 && element.top ==0){
            element.left = 10;
            element.top = 10;
        }

        // updateListener runs after _element is set, because it returns early while _element is
        // null.
        updateListener();
        bindingFlag = false;
    }

    /**
     * 初始化控件
     */
    private void initViews() {
//        --------------反白------------------
        switchAntWhite = contentView.findViewById(R.id.switch_ant_white);
        llAntWhite = contentView.findViewById(R.id.ll_antwhite);
        switchAntWhite.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unlike the other handlers, this listener does not check isselected.
                if (bindingFlag)
                    return;

                _element.isAntiWhite = isChecked;
                _element.init();
                addOperateRecord();
                //操作画布界面
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.refreshImage();
            }
        });

//        -------------线段-----------------------
        ll_attrs = contentView.findViewById(R.id.ll_attrs);
        line=contentView.findViewById(R.id.line);
        lineThickness = contentView.findViewById(R.id.text_j);
        llLineSpace = contentView.findViewById(R.id.ll_line_space);
        seekbarLineSpace = contentView.findViewById(R.id.seekbar_line_size);
        radioGroupLineType = contentView.findViewById(R.id.radio3);
        // Each radio child gets its own click listener. A click reads the type from the button's
        // tag through Integer.parseInt, so every child needs an integer tag, whereas bindElement
        // selects a button by position.
        int childCount = radioGroupLineType.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View rb = radioGroupLineType.getChildAt(i);
            rb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!_element.isselected)
                        return;
                    LineFamilyElement element = ((LineFamilyElement) _element);
                    element.lineType = Integer.parseInt(v.getTag().toString());
                    // Type 1 shows the spacing seekbar and its divider; any other type hides both.
                    if( element.lineType ==1){
                        seekbarLineSpace.setVisibility(View.VISIBLE);
                        line.setVisibility(View.VISIBLE);
                    }else {
                        seekbarLineSpace.setVisibility(View.GONE);
                        line.setVisibility(View.GONE);
                    }
                    // The thickness text is refreshed from the element, which a type change does
                    // not alter.
                    lineThickness.setText(String.valueOf(element.lineHeight));
                    _element.init();
                    addOperateRecord();
                    DrawAreaYY.dragView.invalidate();
                    DrawAreaYY.dragView.refreshImage();
                }
            });
        }
        //设置+-号显示icon
        seekbarLineSpace.updateImgResource(R.mipmap.number_add_icon, R.mipmap.number_sub_icon);
        //线段粗细间距
        seekbarLineSpace.setOnChangeListener(new SeekbarControl.OnChangeListener() {
            @Override
            public void onChange(float value, boolean stopTtracking) {
                resetLineSpace(value, stopTtracking);
            }
        });
        jianLine = (ImageView) contentView.findViewById(R.id.jian_line);
        jiaLine = (ImageView) contentView.findViewById(R.id.jia_line);
        jianLine.setOnClickListener(this);
        jiaLine.setOnClickListener(this);
        lineThickness.setOnClickListener(this);

        // The activity's widthLine and heightLine fields are pointed at text views inside this
        // layout.
        _context.widthLine = contentView.findViewById(R.id.text_w_line);
        _context.heightLine = contentView.findViewById(R.id.text_h_line);
    }

    /**
     * 线段粗细间距
     *
     * @param value   间距值
     * @param stopTtracking   是否停止拉动
     */
    private void resetLineSpace(float value, boolean stopTtracking) {
        if (!_element.isselected)
            return;
        LineFamilyElement element = (LineFamilyElement) _element;
        element.lineSpace = value;
        // Clamped to the range 1 to 30: 0.5 becomes 1 and 42 becomes 30.
        element.lineSpace = Math.max(1,element.lineSpace);
        element.lineSpace = Math.min(30,element.lineSpace);
        _element.init();
        // init and the redraw run on every move, and addOperateRecord only once the drag ends.
        if (stopTtracking)
            addOperateRecord();
        //操作画布界面
        DrawAreaYY.dragView.invalidate();
        DrawAreaYY.dragView.refreshImage();
    }

    @Override
    public void updateListener() {
        if (_element == null)
            return;
        // Clears any click listener on the attribute container.
        ll_attrs.setOnClickListener(null);

    }


    @Override
    public void onClick(View v) {
        if (!_element.isselected)
            return;

        LineFamilyElement lineelement = ((LineFamilyElement) _element);
        float value;
        switch (v.getId()) {
            case R.id.jian_line:
                // Steps down by 0.1 through BigDecimalUtils. Only a negative result is rejected,
                // so 0.1 goes to 0.0 while 0.0 stays put.
                value = BigDecimalUtils.sub(lineelement.lineHeight, 0.1f);
                if (value < 0)
                    return;
                lineThickness.setText(String.valueOf(value));
                lineelement.lineHeight = value;
                _element.init();
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.refreshImage();
                addOperateRecord();
                break;
            case R.id.jia_line:
                // Steps up by 0.1. A result above 3 is rejected, so 2.9 goes to 3.0 while 3.0
                // stays put.
                value = BigDecimalUtils.add(lineelement.lineHeight, 0.1f);
                if (value > 3f)
                    return;
                lineThickness.setText(String.valueOf(value));
                lineelement.lineHeight = value;
                _element.init();
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.refreshImage();
                addOperateRecord();
                break;
            case R.id.text_j:
                // Opens a decimal-number input dialog prefilled with the current thickness text;
                // nothing changes until the confirm callback runs.
                new TagAttributeInputDialog(_context,_context.getResources().getString(R.string.line_thickness), "",
                        InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL,
                        lineThickness.getText().toString(), 3,
                        new TagAttributeInputDialog.OnInputDialogComfirm() {
                            @Override
                            public void onInputDialogComfirm(String str) {
                                // An empty entry or a lone decimal point is ignored rather than
                                // parsed.
                                if (TextUtils.isEmpty(str) || ".".equals(str))
                                    return;
                                float thickness = Float.parseFloat(str);
                                // Out-of-range input is clamped with a toast: 5 becomes 3, and
                                // 0.05 becomes 0.1.
                                if (thickness > 3f){
                                    TubeToast.show(_context.getString(R.string.not_exceed_maximum)+3f);
                                    thickness = 3f;
                                }

                                if (thickness < 0.1f){
                                    TubeToast.show(_context.getString(R.string.not_minimum_value)+0.1f);
                                    thickness = 0.1f;
                                }

                                // The display rounds down to one decimal while the stored value
                                // keeps full precision, so 1.27 shows as 1.2 but lineHeight holds
                                // 1.27.
                                DecimalFormat df = new DecimalFormat("0.0");
                                df.setRoundingMode(RoundingMode.DOWN);
                                lineThickness.setText(df.format(thickness));
                                lineelement.lineHeight = thickness;
                                _element.init();
                                DrawAreaYY.dragView.invalidate();
                                DrawAreaYY.dragView.refreshImage();
                                addOperateRecord();
                            }
                        });
                break;
        }
    }

}
