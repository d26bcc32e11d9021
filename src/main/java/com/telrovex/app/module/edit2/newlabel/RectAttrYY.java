/*
 * Property panel that edits the selected rectangle-family element on the label canvas: corner
 * radius, stroke width, fill, solid or dashed line, shape kind and polygon edge count. bindElement
 * copies the element's values into the controls and picks which control group is visible. The
 * listeners then write each change back into the element, call init(), redraw DrawAreaYY.dragView
 * and record an undo step through addOperateRecord. The lineType code drives both the highlighted
 * shape button (changeRectElementYYShape) and the visible group (changeFinalUI): 0/1 give a plain
 * rectangle with the radius slider, 2/3 give the round styles, and 4 gives a polygon with an edge
 * count.
 */
package com.telrovex.app.module.edit2.newlabel;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.dialog.TagAttributeInputDialog;
import com.telrovex.app.module.edit2.activity.NewActivityYY;
import com.telrovex.app.module.tubeprinter.utils.BigDecimalUtils;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.module.tubeprinter.view.SeekbarControl;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv2.core2.RectFamilyElement;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Implements OnClickListener so that one onClick handles the shape, round-style, stroke and edge
 * buttons by view id.
 */
public class RectAttrYY extends BaseAttrYY implements View.OnClickListener {
    /**
     * Slider in display units: it shows rectRound divided by 8, and resetRadius multiplies by 8 to
     * store the value.
     */
    private SeekbarControl seekbarRadius;
    private ImageView ivShapeRect, ivShapeRound, ivShapeSquare;
    private ImageView ivRoundCircular, ivRoundEllipse;
    private Button ivLineSolid, ivLineDashed;
    private ImageView jianLine;
    private ImageView jiaLine;
    private ImageView jianEdgeNumber;
    private ImageView jiaEdgeNumber;
    private ScrollView rectScrollView;
    private Switch fillrectSwitch;

    private RadioGroup rgLineStyle;
    private TextView lineThickness;
    /**
     * Shows the polygon edge count, which the plus and minus buttons keep within 3..10.
     */
    private TextView EdgeNumber;


    private LinearLayout llRoundStyle;// 选样式的布局
    private LinearLayout seekbarLineSize;// 选线条粗细的布局
    /**
     * Layout that holds the edge-count controls; it is shown only for lineType 4.
     */
    private LinearLayout seekbarNumberEdges;

    public ScrollView getRectScrollView() {
        return rectScrollView;
    }

    @Override
    public void bindElement(Element element) {
        // Calls super.bindElement only when nothing is bound or a different entityId arrives;
        // rebinding the same element only refreshes the controls.
        if (this._element == null || !this._element.entityId.equals(element.entityId)) {
            super.bindElement(element);
            this._context.setVisibility(7);
        }

        this._element = element;
        RectFamilyElement rectelement = (RectFamilyElement) element;

        //使用原始宽/高计算
        float min = Math.min(element.width, element.height) / element.scale / 2;
        // Caps the corner radius at half the shorter unscaled side. For example, width 200, height
        // 100 and scale 2 give min = 100/2/2 = 25, so a stored radius of 30 becomes 25.
        if (rectelement.rectRound >= min) {
            rectelement.rectRound = min;
        }

        // The slider range runs from 0 to the same cap divided by 8, with step 0.1 and format
        // "0.0". With the numbers above, max = 100/2/8/2 = 3.125 and the current value is 25/8 =
        // 3.125.
        seekbarRadius.initViewData(_context.getString(R.string.rectangle_set2), 0, Math.min(element.width, element.height) / element.scale / 8 / 2, rectelement.rectRound / 8, 0.1f, "0.0");
        lineThickness.setText(String.valueOf(rectelement.lineStrokeWidth));//这个是，线条粗细

        EdgeNumber.setText(String.valueOf(rectelement.numberEdges));

        // fillRect uses 1 for filled and 0 for outline. setChecked can trigger the switch
        // listener, which returns early when the value already matches.
        fillrectSwitch.setChecked(rectelement.fillRect == 1);
        changeRectElementYYShape(rectelement);// 这个是UI变化
        changeFinalUI(rectelement);

        // lineStyle 0 maps to the solid button and any other value maps to dashed.
        rgLineStyle.check(rectelement.lineStyle == 0 ? R.id.solid : R.id.dashed);

        this._context.setVisibility(7);
        this._element.isLastSelected = true;
        // An element sitting exactly at the origin is moved to (10, 10).
        if (element.left == 0 && element.top == 0) {
            element.left = 10f;
            element.top = 10f;
        }

        this.updateListener();
    }

    LinearLayout ll_attrs;

    public RectAttrYY(NewActivityYY context) {
        // Hands the panel layout id to the base class; initViews then looks up every control
        // inside contentView.
        super(context, R.id.rectanger_layout_yy, false);

        initViews();
    }

    private void initViews() {
        seekbarRadius = contentView.findViewById(R.id.seekbar_radius);
        seekbarLineSize = contentView.findViewById(R.id.seekbar_line_size);
        lineThickness = contentView.findViewById(R.id.text_j);

        EdgeNumber = contentView.findViewById(R.id.tv_number_edges);
        seekbarNumberEdges = contentView.findViewById(R.id.ll_number_edges);
        rectScrollView = contentView.findViewById(R.id.rectScrollView);

        seekbarRadius.updateImgResource(R.mipmap.number_add_icon, R.mipmap.number_sub_icon);
        seekbarRadius.setOnChangeListener((value, isChangingStop) -> resetRadius(value, isChangingStop));

        ll_attrs = contentView.findViewById(R.id.ll_attrs);

        // Stores the width and height views in fields of the activity, not of this panel.
        _context.widthRecy = contentView.findViewById(R.id.text_w_recy);
        _context.heightRecy = contentView.findViewById(R.id.text_h_recy);

        fillrectSwitch = contentView.findViewById(R.id.rg_fillrect);
        fillrectSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (_element == null) {
                    return;
                }
                if (!_element.isselected) {
                    return;
                }
                RectFamilyElement rectelement = (RectFamilyElement) _element;
                // Returns when the switch already matches fillRect, so a programmatic setChecked
                // in bindElement adds no undo step.
                if (rectelement.fillRect == 1 && isChecked
                        || rectelement.fillRect == 0 && !isChecked) {
                    return;
                }
                rectelement.fillRect = isChecked ? 1 : 0;
                addOperateRecord();
                rectelement.init();
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.refreshImage();
            }
        });

        rgLineStyle = contentView.findViewById(R.id.rg_line_style);// 线条样式
        rgLineStyle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (_element == null) {
                    return;
                }
                if (!_element.isselected) {
                    return;
                }
                RectFamilyElement rectelement = (RectFamilyElement) _element;
                // Any checked id other than solid is stored as dashed (1).
                if (checkedId == R.id.solid) {
                    rectelement.lineStyle = 0;
                } else {
                    rectelement.lineStyle = 1;
                }
                rectelement.init();
                addOperateRecord();
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.refreshImage();
            }
        });

        //  注册监听
        ivShapeRect = contentView.findViewById(R.id.bt1);
        ivShapeRound = contentView.findViewById(R.id.bt4);
        ivShapeSquare = contentView.findViewById(R.id.bt3);
        ivShapeRect.setOnClickListener(this);
        ivShapeRound.setOnClickListener(this);
        ivShapeSquare.setOnClickListener(this);
        // 注册线条点击
        lineThickness.setOnClickListener(this);

        llRoundStyle = contentView.findViewById(R.id.ll_round_style);

        //获取
        ivLineSolid = contentView.findViewById(R.id.solid);
        ivLineDashed = contentView.findViewById(R.id.dashed);
        ivRoundCircular = contentView.findViewById(R.id.circular);
        ivRoundEllipse = contentView.findViewById(R.id.ellipse);
        jianLine = contentView.findViewById(R.id.jian_line);
        jiaLine = contentView.findViewById(R.id.jia_line);
        jianEdgeNumber = contentView.findViewById(R.id.jian_number_edges);
        jiaEdgeNumber = contentView.findViewById(R.id.jia_number_edges);
        //设置监听
        ivRoundCircular.setOnClickListener(this);
        ivRoundEllipse.setOnClickListener(this);

        jianLine.setOnClickListener(this);
        jiaLine.setOnClickListener(this);
        jianEdgeNumber.setOnClickListener(this);
        jiaEdgeNumber.setOnClickListener(this);

    }


    private void resetLineSize(float value, boolean isChangingStop) {
        RectFamilyElement rectelement = (RectFamilyElement) _element;
        if (!_element.isselected) {
            return;
        }
        rectelement.lineStrokeWidth = value;
        rectelement.init();
        if (isChangingStop) {
            addOperateRecord();
        }
        DrawAreaYY.dragView.invalidate();
        DrawAreaYY.dragView.refreshImage();
    }

    /**
     * Casts before the selection check, so _element must already be bound when the slider fires.
     */
    private void resetRadius(float value, boolean isChangingStop) {
        RectFamilyElement rectelement = (RectFamilyElement) _element;
        if (!_element.isselected) {
            return;
        }

        // Converts the slider value back to the stored radius. For example, 1.5 becomes 12.
        rectelement.rectRound = value * 8;
        rectelement.init();
        // Records only when the drag stops, so one drag creates one undo step rather than one per
        // tick.
        if (isChangingStop) {
            addOperateRecord();
        }
        DrawAreaYY.dragView.invalidate();
        DrawAreaYY.dragView.refreshImage();
    }

    @Override
    public void updateListener() {

        // Does nothing until an element is bound; otherwise it clears the click handler on
        // ll_attrs and makes the fill switch clickable.
        if (_element == null) return;
        ll_attrs.setOnClickListener(null);
        fillrectSwitch.setClickable(true);
    }


    @Override
    public void onClick(View view) {

        // Requires a bound element; clicks are ignored while it is not selected.
        if (!_element.isselected) {
            return;
        }

        switch (view.getId()) {
            // Plain rectangle: lineType 1 with the radius reset to 0.
            case R.id.bt1:
                RectFamilyElement rectf = (RectFamilyElement) _element;
                rectf.lineType = 1;
                rectf.rectRound = 0;
                changeRectElementYYShape(rectf);
                changeFinalUI(rectf);
                addOperateRecord();
                break;

            case R.id.bt3:
                RectFamilyElement polygon = (RectFamilyElement) _element;
                polygon.lineType = 4;
                changeRectElementYYShape(polygon);
                changeFinalUI(polygon);
                addOperateRecord();
                break;
            // The bt4 button and the circular button both set lineType 3; only the ellipse button
            // sets lineType 2.
            case R.id.bt4:
                RectFamilyElement roundRect = (RectFamilyElement) _element;
                roundRect.lineType = 3;
                changeRectElementYYShape(roundRect);
                changeFinalUI(roundRect);
                addOperateRecord();
                break;
            case R.id.circular:
                // 圆角矩阵
                RectFamilyElement roundRect2 = (RectFamilyElement) _element;
                roundRect2.lineType = 3;
                changeRectElementYYShape(roundRect2);
                changeFinalUI(roundRect2);
                addOperateRecord();
                break;
            case R.id.ellipse:
                RectFamilyElement roundRect3 = (RectFamilyElement) _element;
                roundRect3.lineType = 2;
                changeRectElementYYShape(roundRect3);
                changeFinalUI(roundRect3);
                addOperateRecord();
                break;
            case R.id.jia_line:
                // 线条加粗，最大3
                if (!_element.isselected) {
                    return;
                }
                RectFamilyElement rectlinf = (RectFamilyElement) _element;
                // Steps the stroke up by 0.1 and drops the click when the result passes 3. For
                // example, 2.95 gives 3.05, so nothing changes.
                float add = BigDecimalUtils.add(rectlinf.lineStrokeWidth, 0.1F);
                if (add > 3F) return;

                lineThickness.setText(String.valueOf(add));
                rectlinf.lineStrokeWidth = add;
                rectlinf.init();
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.refreshImage();
                addOperateRecord();
                break;
            case R.id.jia_number_edges:
                if (_element == null)
                    return;
                if (!_element.isselected) {
                    return;
                }
                RectFamilyElement rectnumberEdges = (RectFamilyElement) _element;
                // Steps the edge count up and caps it at 10; a click at 10 still re-inits the
                // element and records an undo step.
                rectnumberEdges.numberEdges = rectnumberEdges.numberEdges + 1;
                if (rectnumberEdges.numberEdges > 10) {
                    rectnumberEdges.numberEdges = 10;
                }
                EdgeNumber.setText(String.valueOf(rectnumberEdges.numberEdges));
                rectnumberEdges.init();
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.refreshImage();
                addOperateRecord();
                break;
            case R.id.jian_line:
                if (!_element.isselected) {
                    return;
                }
                RectFamilyElement rectlinf2 = (RectFamilyElement) _element;
                float add2 = BigDecimalUtils.sub(rectlinf2.lineStrokeWidth, 0.1F);
                // Steps the stroke down by 0.1 and drops the click below 0.3. For example, 0.35
                // gives 0.25, which is ignored.
                if (add2 < 0.3F) return;

                lineThickness.setText(String.valueOf(add2));
                rectlinf2.lineStrokeWidth = add2;
                rectlinf2.init();
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.refreshImage();
                addOperateRecord();
                break;
            case R.id.jian_number_edges:
                if (_element == null)
                    return;
                if (!_element.isselected) {
                    return;
                }
                RectFamilyElement rectnumberEdges2 = (RectFamilyElement) _element;
                // Steps the edge count down but never below 3.
                if (rectnumberEdges2.numberEdges > 3) {
                    rectnumberEdges2.numberEdges = rectnumberEdges2.numberEdges - 1;
                } else {
                    rectnumberEdges2.numberEdges = 3;
                }
                EdgeNumber.setText(String.valueOf(rectnumberEdges2.numberEdges));
                rectnumberEdges2.init();
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.refreshImage();
                addOperateRecord();
                break;
            case R.id.text_j:
                // 输入线条粗细
                if (_element == null)
                    return;

                RectFamilyElement rectFamilyElement = (RectFamilyElement) _element;
                // Opens a decimal-number input dialog prefilled with the thickness text that is
                // currently shown.
                new TagAttributeInputDialog(this._context, this._context.getResources().getString(R.string.line_thickness), "", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, lineThickness.getText().toString(), 3, new TagAttributeInputDialog.OnInputDialogComfirm() {

                    @Override
                    public void onInputDialogComfirm(String inputData) {
                        // An empty input or a lone "." would make Float.parseFloat throw, so both
                        // are ignored.
                        if (TextUtils.isEmpty(inputData)) return;
                        if (".".equals(inputData)) return;

                        float temp = Float.parseFloat(inputData);
                        float value = 0.3f;
                        // Inputs above 3 are clamped to 3 with a toast. Inputs below 0.3 show a
                        // toast and fall back to 0.3. For example, 5 gives 3 and 0.1 gives 0.3.
                        if (temp > 3) {
                            TubeToast.show(_context.getString(R.string.not_exceed_maximum) + 3f);
                            temp = 3;
                        }
                        if (temp < 0.3f) {
                            TubeToast.show(_context.getString(R.string.not_minimum_value) + 0.3f);
                        } else {
                            value = temp;
                        }

                        // Only the displayed text is truncated to one decimal; the element keeps
                        // the full value. For example, 1.29 shows "1.2" but stores 1.29.
                        DecimalFormat format = new DecimalFormat("0.0");
                        format.setRoundingMode(RoundingMode.DOWN);// "总是只舍不入"

                        lineThickness.setText(format.format(value));

                        rectFamilyElement.lineStrokeWidth = value;
                        rectFamilyElement.init();
                        DrawAreaYY.dragView.invalidate();
                        DrawAreaYY.dragView.refreshImage();
                        addOperateRecord();
                    }
                });
                break;
            default:
                break;
        }
    }


    /**
     * Highlights the top-level shape button for the lineType. The circular and ellipse buttons
     * change only for types 2 and 3, and any other value leaves all highlights unchanged.
     */
    private void changeRectElementYYShape(RectFamilyElement rec) {
        switch (rec.lineType) {
            case 0:
            case 1:
                ivShapeRect.setSelected(true);
                ivShapeRound.setSelected(false);
                ivShapeSquare.setSelected(false);
                break;
            case 2: // 椭圆
                ivShapeRect.setSelected(false);
                ivShapeRound.setSelected(true);
                ivShapeSquare.setSelected(false);
                ivRoundCircular.setSelected(false);
                ivRoundEllipse.setSelected(true);
                break;
            case 3: // 圆
                ivShapeRect.setSelected(false);
                ivShapeRound.setSelected(true);
                ivShapeSquare.setSelected(false);
                ivRoundCircular.setSelected(true);
                ivRoundEllipse.setSelected(false);
                break;
            case 4: // 多边形
                ivShapeRect.setSelected(false);
                ivShapeRound.setSelected(false);
                ivShapeSquare.setSelected(true);
                break;
        }
    }

    /**
     * Re-inits and invalidates the element, then shows exactly one control group for lineTypes 0
     * to 4; any other type hides all three groups.
     */
    private void changeFinalUI(RectFamilyElement element) {
        element.init();
        DrawAreaYY.dragView.invalidate();
        // 圆角
        if (element.lineType == 1 || element.lineType == 0) {
            seekbarRadius.setVisibility(View.VISIBLE);
            llRoundStyle.setVisibility(View.GONE);
            seekbarNumberEdges.setVisibility(View.GONE);
        } else if (element.lineType == 2 || element.lineType == 3) {
            seekbarRadius.setVisibility(View.GONE);
            llRoundStyle.setVisibility(View.VISIBLE);
            seekbarNumberEdges.setVisibility(View.GONE);
        } else if (element.lineType == 4) {
            seekbarRadius.setVisibility(View.GONE);
            llRoundStyle.setVisibility(View.GONE);
            seekbarNumberEdges.setVisibility(View.VISIBLE);
        } else {
            seekbarRadius.setVisibility(View.GONE);
            llRoundStyle.setVisibility(View.GONE);
            seekbarNumberEdges.setVisibility(View.GONE);
        }
    }

}
