/*
 * Property panel for a rectangle-like label element on the tube-printer edit screen: it shows the
 * element's print flag, fill, shape type, line width and style, corner radius, edge count,
 * position and size, and writes user edits back to the element. bindElement fills the widgets from
 * an element and keeps it in the shared _element field. Each control listener then mutates that
 * same object, calls init() on it where shape fields changed, and invalidates the static
 * DrawAreaYY.dragView so the canvas redraws. Position, size and radius are shown divided by 8.0F
 * (and by scale where it applies) and stored multiplied back. Tapping a value field opens
 * showDialog, whose confirm callback clamps the value per field and pushes it to the element and
 * the canvas.
 */
package com.telrovex.app.module.tubeprinter.label.attribute;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.telrovex.app.R;
import com.telrovex.app.dialog.TagAttributeInputDialog;
import com.telrovex.app.module.tubeprinter.activity.TubePrinterLabelEditActivity;
import com.telrovex.app.module.tubeprinter.label.controller.DrawAreaYY;
import com.telrovex.app.module.tubeprinter.label.element.RectElementYY;
import com.telrovex.app.module.tubeprinter.label.element.base.BaseElement;
import com.telrovex.app.module.tubeprinter.label.other.RectElement;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Implements View.OnClickListener so the value fields and the size and position step buttons share
 * the single onClick dispatcher below, which picks its action by view id.
 */
public class RectAttrYY extends BaseAttrYY implements View.OnClickListener {

    View view;
    /**
     * Container whose click listener is cleared by updateListener once an element is bound.
     */
    LinearLayout ll_attrs;
    private final TextView tvFilletRadius;
    /**
     * Row shown only while lineType is 2 or 3.
     */
    private final LinearLayout llRoundStyle;
    private final RadioGroup rgRoundStyle;
    private final RadioGroup rgLineStyle;
    /**
     * Row shown only while lineType is 4.
     */
    private final LinearLayout llNumberEdges;
    private final TextView tvNumberEdges;

    /**
     * Row shown only while lineType is 0 or 1.
     */
    private final LinearLayout llFilletRadius;

    /**
     * Widget values are rebuilt only when no element is bound yet or the new one has a different
     * entityId, so rebinding the same element leaves the panel's current values alone. The
     * position and size fields are refreshed on every call.
     */
    @Override
    public void bindElement(BaseElement element) {
        // Locale.US symbols keep the decimal separator a period whatever the device locale, so 1.5
        // formats as "1.5" and not "1,5".
        DecimalFormat df = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
        if (_element == null || !_element.entityId.equals(element.entityId)) {
            super.bindElement(element);
            _context.setAttributeLayoutVisibility(7);

            // isPrinter is an int flag, and only 1 checks the box.
            isprint.setChecked(element.isPrinter == 1);

            RectElementYY e = (RectElementYY) element;

            textViewlineWidth.setText(df.format(e.lineStrokeWidth));
            // fillRect 1 selects vcavailable, and any other value selects vcusable.
            fillrect.check(e.fillRect == 1 ? R.id.vcavailable : R.id.vcusable);
            // lineType 1 and 4 each map to their own child id; every other value, including 0,
            // selects the third.
            radioGroupRectType.check(e.lineType == 1 ? R.drawable.bg_light_grey_fillet_5 : e.lineType == 4 ? R.drawable.bg_next_page_button : R.drawable.bg_pink_border_fillet_5);
            // rectRound is stored at 8 times the shown value, so 12.0 shows "1.5".
            tvFilletRadius.setText(df.format(e.rectRound / 8.0F));

            // Exactly one of the three option rows is visible for a given lineType: 0 or 1 shows
            // the fillet radius row, 2 or 3 the round style row, 4 the edge count row, and any
            // other value hides all three. The type click listener repeats this mapping.
            if (e.lineType == 1 || e.lineType == 0) {
                llFilletRadius.setVisibility(View.VISIBLE);
                llRoundStyle.setVisibility(View.GONE);
                llNumberEdges.setVisibility(View.GONE);
            } else if (e.lineType == 2 || e.lineType == 3) {
                llFilletRadius.setVisibility(View.GONE);
                llRoundStyle.setVisibility(View.VISIBLE);
                llNumberEdges.setVisibility(View.GONE);
                rgRoundStyle.check(e.lineType == 3 ? R.id.rb_inward_radian : R.id.rb_outward_radian);
            } else if (e.lineType == 4) {
                llFilletRadius.setVisibility(View.GONE);
                llRoundStyle.setVisibility(View.GONE);
                llNumberEdges.setVisibility(View.VISIBLE);
            } else {
                llFilletRadius.setVisibility(View.GONE);
                llRoundStyle.setVisibility(View.GONE);
                llNumberEdges.setVisibility(View.GONE);
            }
            rgRoundStyle.check(e.lineType == 3 ? R.id.rb_inward_radian : R.id.rb_outward_radian);
            // lineStyle 0 checks the solid button; any other value checks the dotted one.
            rgLineStyle.check(e.lineStyle == 0 ? R.id.rb_solid_line : R.id.rb_dotted_line);
            tvNumberEdges.setText(String.valueOf(e.numberEdges));
        }

        // Assigned only after the entityId comparison, so that check always compares against the
        // previously bound element.
        _element = element;
        _context.setAttributeLayoutVisibility(7);
        _element.isLastSelected = true;
        // An element sitting exactly at the origin is moved to (10, 10) before its coordinates are
        // shown.
        if (element.left == 0 && element.top == 0) {
            element.left = 10.0F;
            element.top = 10.0F;
        }
        // Canvas coordinates are divided by the drag view's label scale and by 8.0F for display:
        // with left 80 and a scale of 2 the field shows "5.0".
        _context.mXRecy.setText(df.format(element.left / DrawAreaYY.dragView.lb.scale / 8.0F));
        _context.mYRecy.setText(df.format(element.top / DrawAreaYY.dragView.lb.scale / 8.0F));
        _context.widthRecy.setText(df.format(element.width / DrawAreaYY.dragView.lb.scale / 8.0F));
        _context.heightRecy.setText(df.format(element.height / DrawAreaYY.dragView.lb.scale / 8.0F));
        // Re-enables the controls now that _element is set.
        updateListener();
    }

    /**
     * Looks up every control in the inherited contentView and attaches the listeners. Those
     * listeners act on _element, which is set by bindElement.
     */
    public RectAttrYY(TubePrinterLabelEditActivity context) {
        super(context, 2131231995, false);

        ll_attrs = contentView.findViewById(R.id.ll_attrs);
        // The position and size fields are stored on the activity so bindElement can write them
        // through _context. tv_x to tv_height below hold the same views for the dialog path.
        _context.mXRecy = contentView.findViewById(R.id.mXRecy);
        _context.mYRecy = contentView.findViewById(R.id.mYRecy);
        _context.widthRecy = contentView.findViewById(R.id.widthRecy);
        _context.heightRecy = contentView.findViewById(R.id.heightRecy);

        llFilletRadius = contentView.findViewById(R.id.ll_fillet_radius);//圆角半径

        isprint = contentView.findViewById(R.drawable.select_time_layout_select_time);
        // Copies the checkbox state into isPrinter as 1 or 0 after each click.
        isprint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) {
                    return;
                }

                // For an element that is not selected the flag is left as it was, and only the box
                // toggles.
                if (!_element.isselected) return;

                _element.isPrinter = isprint.isChecked() ? 1 : 0;
            }
        });

        fillrect = contentView.findViewById(R.id.fillrect);
        fillrect.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (_element == null) {
                    return;
                }

                if (!_element.isselected) return;

                RectElementYY e = (RectElementYY) _element;

                // An id other than the two fill buttons leaves fillRect unchanged, but the element
                // is still re-inited and redrawn.
                switch (checkedId) {
                    case R.id.vcusable:
                        e.fillRect = 0;
                        break;
                    case R.id.vcavailable:
                        e.fillRect = 1;
                        break;
                }
                // init() runs after the field change and before invalidate(), so the redraw sees
                // whatever init derives from the new value.
                e.init();
                DrawAreaYY.dragView.invalidate();
            }
        });

        radioGroupRectType = contentView.findViewById(R.id.rg_type);

        // Each child of the type group gets its own click listener rather than a check listener on
        // the group. The child's tag holds the lineType as a decimal string, so a tag "4" sets
        // lineType 4.
        for (int i = 0, n = radioGroupRectType.getChildCount(); i < n; i++) {
            final View child = radioGroupRectType.getChildAt(i);
            child.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (_element == null) {
                        return;
                    }

                    if (!_element.isselected) return;

                    RectElementYY e = (RectElementYY) _element;

                    // The tag must parse as an int; otherwise Integer.parseInt throws
                    // NumberFormatException.
                    e.lineType = Integer.parseInt(v.getTag().toString());
                    e.init();
                    DrawAreaYY.dragView.invalidate();

                    // Same row mapping as in bindElement, so the panel follows the new type at
                    // once.
                    if (e.lineType == 1 || e.lineType == 0) {
                        llFilletRadius.setVisibility(View.VISIBLE);
                        llRoundStyle.setVisibility(View.GONE);
                        llNumberEdges.setVisibility(View.GONE);
                    } else if (e.lineType == 2 || e.lineType == 3) {
                        llFilletRadius.setVisibility(View.GONE);
                        llRoundStyle.setVisibility(View.VISIBLE);
                        llNumberEdges.setVisibility(View.GONE);
                        rgRoundStyle.check(e.lineType == 3 ? R.id.rb_inward_radian : R.id.rb_outward_radian);
                    } else if (e.lineType == 4) {
                        llFilletRadius.setVisibility(View.GONE);
                        llRoundStyle.setVisibility(View.GONE);
                        llNumberEdges.setVisibility(View.VISIBLE);
                    } else {
                        llFilletRadius.setVisibility(View.GONE);
                        llRoundStyle.setVisibility(View.GONE);
                        llNumberEdges.setVisibility(View.GONE);
                    }
                }
            });
        }

        textViewlineWidth = contentView.findViewById(R.id.textViewlineWidth);
        jia_j = contentView.findViewById(R.drawable.smdq_30);
        // Each click adds 0.1 to the line width with no upper bound on this path; the dialog path
        // caps the width at 99.
        jia_j.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!_element.isselected) return;

                RectElementYY e = (RectElementYY) _element;
                e.lineStrokeWidth += 0.1;
                DecimalFormat df = new DecimalFormat("0.0");
                textViewlineWidth.setText(df.format(e.lineStrokeWidth));
                e.init();
                DrawAreaYY.dragView.invalidate();
            }
        });
        jian_j = contentView.findViewById(R.drawable.template_details_img_bg);
        jian_j.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!_element.isselected) return;

                RectElementYY e = (RectElementYY) _element;
                // Subtracts 0.1 and floors the result at 0.1. From 0.2 the float result, about
                // 0.1, is clamped to exactly 0.1f, and further clicks stay there.
                e.lineStrokeWidth -= 0.1;
                e.lineStrokeWidth = e.lineStrokeWidth <= 0.1 ? 0.1f : e.lineStrokeWidth;

                DecimalFormat df = new DecimalFormat("0.0");
                textViewlineWidth.setText(df.format(e.lineStrokeWidth));
                e.init();
                DrawAreaYY.dragView.invalidate();
            }
        });

        tvFilletRadius = contentView.findViewById(R.id.tv_fillet_radius);
        tvFilletRadius.setOnClickListener(this);
        ImageView ivRadiusMinus = contentView.findViewById(R.drawable.sxxz_4);
        ImageView ivRadiusPlus = contentView.findViewById(R.drawable.smdq_21);
        // Each minus step removes 0.8 from rectRound, which is 0.1 in the shown value. Below 0.8
        // the radius drops to 0 instead of going negative: 0.5 becomes 0, and 2.4 becomes 1.6,
        // shown as "0.2".
        ivRadiusMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!_element.isselected) return;

                RectElementYY e = (RectElementYY) _element;

                if (e.rectRound < 0.8) {
                    e.rectRound = 0;
                } else {
                    e.rectRound -= 0.8;
                }

                DecimalFormat df = new DecimalFormat("0.0");
                tvFilletRadius.setText(df.format(e.rectRound / 8.0F));

                e.init();
                DrawAreaYY.dragView.invalidate();
            }
        });
        ivRadiusPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!_element.isselected) return;

                RectElementYY e = (RectElementYY) _element;

                // The plus button adds one 0.1 shown step with no upper limit.
                e.rectRound += 0.8;

                DecimalFormat df = new DecimalFormat("0.0");
                tvFilletRadius.setText(df.format(e.rectRound / 8.0F));

                e.init();
                DrawAreaYY.dragView.invalidate();
            }
        });

        llRoundStyle = contentView.findViewById(R.id.ll_round_style);
        rgRoundStyle = contentView.findViewById(R.id.rg_round_style);
        // Selects lineType 3 for the inward radio and 2 for any other checked id, so this group
        // alone switches between the two round styles.
        rgRoundStyle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (_element == null) {
                    return;
                }

                if (!_element.isselected) return;

                RectElementYY e = (RectElementYY) _element;

                if (R.id.rb_inward_radian == i) {
                    e.lineType = 3 ;
                } else {
                    e.lineType = 2 ;
                }

                e.init();
                DrawAreaYY.dragView.invalidate();
            }
        });

        rgLineStyle = contentView.findViewById(R.id.rg_line_style);
        // Sets lineStyle 0 for the solid button and 1 for any other checked id.
        rgLineStyle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (_element == null) {
                    return;
                }

                if (!_element.isselected) return;

                RectElementYY e = (RectElementYY) _element;

                if (i == R.id.rb_solid_line) {
                    e.lineStyle = 0;
                } else {
                    e.lineStyle = 1;
                }

                e.init();
                DrawAreaYY.dragView.invalidate();
            }
        });

        llNumberEdges = contentView.findViewById(R.id.ll_number_edges);
        tvNumberEdges = contentView.findViewById(R.id.tv_number_edges);
        tvNumberEdges.setOnClickListener(this);

        // Edge count minus button: it decrements while the count is above 3 and otherwise sets 3,
        // so 4 becomes 3, 3 stays 3, and a stored 2 is raised to 3.
        contentView.findViewById(R.drawable.text_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (_element == null) {
                    return;
                }

                if (!_element.isselected) return;

                RectElementYY e = (RectElementYY) _element;

                if (e.numberEdges > 3) {
                    e.numberEdges -=1 ;
                } else {
                    e.numberEdges =3 ;
                }

                tvNumberEdges.setText(String.valueOf(e.numberEdges));

                e.init();
                DrawAreaYY.dragView.invalidate();
            }
        });
        contentView.findViewById(R.drawable.smdq_6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (_element == null) {
                    return;
                }

                if (!_element.isselected) return;

                RectElementYY e = (RectElementYY) _element;

                // The plus button adds one edge with no upper limit.
                e.numberEdges +=1 ;
                tvNumberEdges.setText(String.valueOf(e.numberEdges));

                e.init();
                DrawAreaYY.dragView.invalidate();
            }
        });

        // The eight size and position step buttons are all handled by onClick, matched by these
        // same ids.
        jia_w_recy = contentView.findViewById(R.drawable.switch_track_blue);
        jian_w_recy = contentView.findViewById(R.drawable.tooltip_frame_dark);
        jia_h_recy = contentView.findViewById(R.drawable.smdq_29);
        jian_h_recy = contentView.findViewById(R.drawable.table_single_select);
        jia_x_recy = contentView.findViewById(R.drawable.sxxz_13);
        jian_x_recy = contentView.findViewById(R.drawable.ucrop_ic_rotate);
        jia_y_recy = contentView.findViewById(R.drawable.sxxz_20);
        jian_y_recy = contentView.findViewById(R.drawable.ucrop_vector_loader);

        jia_w_recy.setOnClickListener(this);
        jian_w_recy.setOnClickListener(this);
        jia_h_recy.setOnClickListener(this);
        jian_h_recy.setOnClickListener(this);
        jia_x_recy.setOnClickListener(this);
        jian_x_recy.setOnClickListener(this);
        jia_y_recy.setOnClickListener(this);
        jian_y_recy.setOnClickListener(this);

        // Same views as the _context fields set above, kept here for the switch on v.getId() in
        // the dialog callback.
        tv_x = contentView.findViewById(R.id.mXRecy);
        tv_y = contentView.findViewById(R.id.mYRecy);
        tv_width = contentView.findViewById(R.id.widthRecy);
        tv_height = contentView.findViewById(R.id.heightRecy);

        // Tapping any of these value fields opens the numeric input dialog through onClick.
        textViewlineWidth.setOnClickListener(this);
        tv_x.setOnClickListener(this);
        tv_y.setOnClickListener(this);
        tv_width.setOnClickListener(this);
        tv_height.setOnClickListener(this);


    }

    TextView textViewlineWidth;

    CheckBox isprint;
    RadioGroup fillrect;
    RadioGroup radioGroupRectType;

    private ImageView jia_j;
    private ImageView jian_j;
    private ImageView jia_w_recy;
    private ImageView jian_w_recy;
    private ImageView jia_h_recy;
    private ImageView jian_h_recy;
    private ImageView jia_x_recy;
    private ImageView jian_x_recy;
    private ImageView jia_y_recy;
    private ImageView jian_y_recy;

    private TextView tv_x;
    private TextView tv_y;
    private TextView tv_width;
    private TextView tv_height;

    /**
     * Called at the end of bindElement. With no bound element it does nothing; otherwise it clears
     * the click listener on ll_attrs and marks the print box, fill group, type buttons, line width
     * buttons and step buttons clickable.
     */
    @Override
    public void updateListener() {
        if (_element == null) {
            return;
        } else {
            ll_attrs.setOnClickListener(null);
        }
        isprint.setClickable(true);
        fillrect.setClickable(true);
        for (int i = 0, n = radioGroupRectType.getChildCount(); i < n; i++) {
            View child = radioGroupRectType.getChildAt(i);
            child.setClickable(true);
        }
        jia_j.setClickable(true);
        jian_j.setClickable(true);
        jia_w_recy.setClickable(true);
        jian_w_recy.setClickable(true);
        jia_h_recy.setClickable(true);
        jian_h_recy.setClickable(true);

        jia_x_recy.setClickable(true);
        jian_x_recy.setClickable(true);
        jia_y_recy.setClickable(true);
        jian_y_recy.setClickable(true);

    }

    /**
     * Returns at once when the bound element is not selected. A value field opens showDialog with
     * the view to update, two resource strings for title and hint, and a pattern flag passed
     * through to TagAttributeInputDialog. A step button changes size or position directly.
     */
    @Override
    public void onClick(View v) {
        if (!_element.isselected) return;
        switch (v.getId()) {
            case R.id.tv_fillet_radius:
                showDialog(tvFilletRadius, _context.getResources().getString(2131755827), _context.getResources().getString(2131755734), 3);
                break;
            case R.id.tv_number_edges:
                showDialog(tvNumberEdges, _context.getResources().getString(2131755613), _context.getResources().getString(2131755733), 2);
                break;
            case R.id.textViewlineWidth:
                showDialog(textViewlineWidth, _context.getResources().getString(2131755459), _context.getResources().getString(2131755824), 4);
                break;
            case R.id.widthRecy://宽度
                showDialog(tv_width, _context.getResources().getString(2131755043), _context.getResources().getString(2131755049), 5);
                break;
            case R.id.heightRecy://高度
                showDialog(tv_height, _context.getResources().getString(2131755043), _context.getResources().getString(2131755048), 5);
                break;
            case R.id.mXRecy://x
                showDialog(tv_x, _context.getResources().getString(2131755043), _context.getResources().getString(2131755050), 5);
                break;
            case R.id.mYRecy://y
                showDialog(tv_y, _context.getResources().getString(2131755043), _context.getResources().getString(2131755051), 5);
                break;

            // Width grows by scale * 0.8 canvas units and baseWidth by 0.1, which keeps width
            // equal to baseWidth * 8 * scale as the dialog sets it. The step is refused with a
            // toast once baseWidth would reach 50: from 49.95 the sum 50.05 is not below 50.
            case R.drawable.switch_track_blue://加宽度
                if ((_element.baseWidth + 0.1) < 50) {
                    _element.width += _element.scale * 0.8;
                    _element.baseWidth += 0.1;
                    _element.init();
                    DrawAreaYY.dragView.invalidate();
                    // After each size change the drag view is redrawn and then given the changed
                    // element through sendBindingElementMessage.
                    DrawAreaYY.dragView.sendBindingElementMessage(_element);
                } else {
                    Toast.makeText(_context, _context.getResources().getString(2131755970), Toast.LENGTH_LONG).show();
                }
                break;
            // Shrinks by the same step while baseWidth would stay above 1. From 1.05 the result
            // 0.95 fails the check, and a toast is shown instead.
            case R.drawable.tooltip_frame_dark://减宽度
                if ((_element.baseWidth - 0.1) > 1) {
                    _element.width -= _element.scale * 0.8;
                    _element.baseWidth -= 0.1;
                    _element.init();
                    DrawAreaYY.dragView.invalidate();
                    DrawAreaYY.dragView.sendBindingElementMessage(_element);
                } else {
                    Toast.makeText(_context, _context.getResources().getString(2131755970), Toast.LENGTH_LONG).show();
                }
                break;
            // Height steps mirror the width steps, using baseHeight and height and the same open
            // window from 1 to 50.
            case R.drawable.smdq_29://加高度
                if ((_element.baseHeight + 0.1) < 50) {
                    _element.height += _element.scale * 0.8;
                    _element.baseHeight += 0.1;
                    _element.init();
                    DrawAreaYY.dragView.invalidate();
                    DrawAreaYY.dragView.sendBindingElementMessage(_element);
                } else {
                    Toast.makeText(_context, _context.getResources().getString(2131755970), Toast.LENGTH_LONG).show();
                }
                break;
            case R.drawable.table_single_select://减高度
                if ((_element.baseHeight - 0.1) > 1) {
                    _element.height -= _element.scale * 0.8;
                    _element.baseHeight -= 0.1;
                    _element.init();
                    DrawAreaYY.dragView.invalidate();
                    DrawAreaYY.dragView.sendBindingElementMessage(_element);
                } else {
                    Toast.makeText(_context, _context.getResources().getString(2131755970), Toast.LENGTH_LONG).show();
                }
                break;
            // Position steps move the element by one scale unit, which is 0.125 in the shown
            // value, and are ignored when isLock is 1. Unlike the size steps they do not call
            // init() before the redraw.
            case R.drawable.sxxz_13://加x
                if (_element.isLock == 1) return;
                _element.left += 1 * _element.scale;
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.sendBindingElementMessage(_element);
                break;
            case R.drawable.ucrop_ic_rotate://减x
                if (_element.isLock == 1) return;
                _element.left -= 1 * _element.scale;
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.sendBindingElementMessage(_element);
                break;
            case R.drawable.sxxz_20://加y
                if (_element.isLock == 1) return;
                _element.top += 1 * _element.scale;
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.sendBindingElementMessage(_element);
                break;
            case R.drawable.ucrop_vector_loader://减y
                if (_element.isLock == 1) return;
                _element.top -= 1 * _element.scale;
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.sendBindingElementMessage(_element);
                break;

        }
    }

    /**
     * Opens TagAttributeInputDialog prefilled with the field's current text and a decimal number
     * keyboard. The confirm callback switches on the field's id to pick which element property to
     * set, and an empty confirmation changes nothing.
     */
    private void showDialog(TextView v, String dialogHead, String dialogHint, int patternFlag) {

        new TagAttributeInputDialog(
                _context,
                dialogHead,
                dialogHint,
                InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL,
                v.getText().toString(),
                patternFlag, new TagAttributeInputDialog.OnInputDialogComfirm() {

            @Override
            public void onInputDialogComfirm(String content) {

                if (!TextUtils.isEmpty(content)) {

                    // contentM is the input rounded to one decimal, so "2.36" becomes "2.4". Some
                    // branches use contentM and others parse the raw content.
                    DecimalFormat df = new DecimalFormat("0.0");
                    String contentM = df.format(Float.parseFloat(content));

                    switch (v.getId()) {
                        case R.id.tv_fillet_radius:
                            // Only this branch returns early for an element that is not selected,
                            // which also skips the redraw below.
                            if (!_element.isselected) return;
                            RectElementYY e = (RectElementYY) _element;
                            // Stored at 8 times the entered value, so 1.5 becomes 12.0.
                            e.rectRound = Float.parseFloat(content) * 8.0F;
                            tvFilletRadius.setText(df.format(e.rectRound / 8.0F));
                            e.init();
                            break;
                        case R.id.tv_number_edges:
                            RectElement element = (RectElement) _element;

                            float number = Float.parseFloat(content);

                            // Counts below 3 become 3, and the int cast truncates, so 5.7 stores
                            // 5.
                            if (number < 3) {
                                number = 3;
                            }

                            element.numberEdges = (int) number;
                            tvNumberEdges.setText(String.valueOf(number));
                            element.init();
                            break;
                        case R.id.textViewlineWidth:
                            RectElementYY e1 = (RectElementYY) _element;

                            float lineWidth = Float.parseFloat(contentM);
                            // The line width is kept in the range 0.1 to 99 using the rounded
                            // contentM, so an input of 0.04 rounds to "0.0" and is raised to 0.1.
                            if (lineWidth > 99) {
                                lineWidth = 99;
                            } else if (lineWidth < 0.1) {
                                lineWidth = 0.1f;
                            }
                            e1.lineStrokeWidth = lineWidth;
                            textViewlineWidth.setText(df.format(lineWidth));
                            _element.init();
                            break;
                        case R.id.mXRecy://x
                            // The largest x, in shown units, that keeps the element's right edge 8
                            // canvas units inside the drag view. With a view width of 808, an
                            // element width of 160 and a scale of 2, x is (808 - 160 - 8) / 8 / 2
                            // = 40, so entering 50 stores left = 40 * 8 * 2 = 640. There is no
                            // lower bound.
                            float x = (DrawAreaYY.dragView.getWidth() - _element.width - 8.0F)
                                    / 8.0F
                                    / _element.scale;
                            if (Float.parseFloat(content) > x) {
                                contentM = String.valueOf(x);
                            }
                            tv_x.setText(contentM);
                            _element.left = Float.parseFloat(contentM) * 8.0F * _element.scale;
                            break;
                        case R.id.mYRecy://y
                            // Same rule as x, using the view's height and the element's height to
                            // cap top.
                            float y = (DrawAreaYY.dragView.getHeight() - _element.height - 8.0F)
                                    / 8.0F
                                    / _element.scale;
                            if (Float.parseFloat(content) > y) {
                                contentM = String.valueOf(y);
                            }
                            tv_y.setText(contentM);
                            _element.top = Float.parseFloat(contentM) * 8.0F * _element.scale;
                            break;
                        case R.id.widthRecy://宽度
                            float w = DrawAreaYY.dragView.getWidth();
                            w = (w - _element.left - 8.0F)
                                    / 8.0F
                                    / _element.scale;
                            // Width is clamped to 1 to 50 shown units, with a toast when out of
                            // range. The stored width is the value * 8 * scale and baseWidth is
                            // the shown value itself, so 10 at scale 2 gives a width of 160.
                            if (Float.parseFloat(content) > 50) {
                                contentM = String.valueOf(50);
                                Toast.makeText(_context, _context.getResources().getString(2131755970), Toast.LENGTH_LONG).show();
                            } else if (Float.parseFloat(content) < 1) {
                                contentM = String.valueOf(1);
                                Toast.makeText(_context, _context.getResources().getString(2131755970), Toast.LENGTH_LONG).show();
                            }
                            tv_width.setText(contentM);
                            _element.width = Float.parseFloat(contentM) * 8.0F * _element.scale;
                            _element.baseWidth = Float.parseFloat(contentM);
                            break;
                        case R.id.heightRecy://高度
                            float h = DrawAreaYY.dragView.getHeight();
                            h = (h - _element.top - 8.0F) / 8.0F / _element.scale;
                            // Height follows the width rule, clamped to 1 to 50 with a toast, and
                            // it sets both height and baseHeight.
                            if (Float.parseFloat(content) > 50) {
                                contentM = String.valueOf(50);
                                Toast.makeText(_context, _context.getResources().getString(2131755970), Toast.LENGTH_LONG).show();
                            } else if (Float.parseFloat(content) < 1) {
                                contentM = String.valueOf(1);
                                Toast.makeText(_context, _context.getResources().getString(2131755970), Toast.LENGTH_LONG).show();
                            }
                            tv_height.setText(contentM);
                            _element.height = Float.parseFloat(contentM) * 8.0F * _element.scale;
                            _element.baseHeight = Float.parseFloat(contentM);
                            break;
                    }

                    // Every branch that does not return reaches this redraw and the binding
                    // message. The position and size branches rely on it without calling init().
                    DrawAreaYY.dragView.invalidate();
                    DrawAreaYY.dragView.sendBindingElementMessage(_element);
                }
            }
        });


    }

}
