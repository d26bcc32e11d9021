/*
 * Runs the attribute panel for a label element in the tube printer editor. The constructor looks
 * up the panel's widgets and attaches click handlers. bindElement copies a chosen element's print
 * flag, line style, position and size into those widgets, and the handlers write edits back to the
 * bound _element. Every handler returns early unless _element.isselected, and every accepted edit
 * except the print toggle ends by redrawing the shared DrawAreaYY.dragView. Sizes and positions
 * are shown in units where one unit equals 8 × scale of the element's raw coordinates, so a 0.1
 * size step is 0.8 × scale raw.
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
import com.telrovex.app.module.tubeprinter.label.element.LineElementYY;
import com.telrovex.app.module.tubeprinter.label.element.base.BaseElement;
import com.telrovex.app.uitls.CallbackUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Acts as its own OnClickListener for the eight ± size and position buttons and the four value
 * texts, and onClick tells them apart by view id.
 */
public class LineAttrYY extends BaseAttrYY implements View.OnClickListener {
    private static float lastHeight = -1;

    View view;

    LinearLayout ll_attrs;
    CheckBox isprint;

    LinearLayout rl_x_line;
    TextView tv_x_line_space_width;
    private ImageView jian_6;
    private ImageView jia_6;

    RadioGroup radioGroupLineType;
    private final ImageView jia_w_line;
    private final ImageView jian_w_line;
    private final ImageView jia_h_line;
    private final ImageView jian_h_line;
    private final ImageView jia_x_line;
    private final ImageView jian_x_line;
    private final ImageView jia_y_line;
    private final ImageView jian_y_line;
    private TextView tv_x;
    private TextView tv_y;
    private TextView tv_width;
    private TextView tv_height;

    /**
     * Handlers read _element only when clicked, so the panel can be built before any element
     * exists, but bindElement must run before the first click reaches them.
     */
    public LineAttrYY(TubePrinterLabelEditActivity context, LinearLayout layout,
                      CallbackUtils callbackUtils) {
        super(context, R.drawable.yy_bg_ktdm_9, false);

        //屬性所有需要處理值得組件
        ll_attrs=contentView.findViewById(2131231595);//属性的布局
        //打印开关
        isprint=contentView.findViewById(R.drawable.select_time_layout_select_time);
        // Copies the checkbox state into isPrinter as 1 or 0, with no init() or redraw afterwards.
        isprint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!_element.isselected){
                    return;
                }
                _element.isPrinter =isprint.isChecked() ? 1 : 0;
            }
        });
        rl_x_line = contentView.findViewById(2131232066);
        tv_x_line_space_width = contentView.findViewById(2131232276);

        jian_6 = contentView.findViewById(R.drawable.sxxz_22);
        jia_6 = contentView.findViewById(R.drawable.smdq_18);
        jian_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!_element.isselected){
                    return;
                }
                LineElementYY element = (LineElementYY) _element;

                // Steps the spacing down by one.
                element.lineSpace--;
                // Floors the result at 0, so pressing again at 0 keeps it at 0.
                element.lineSpace = element.lineSpace <= 0 ? 0 : element.lineSpace;

                // Pattern ".0" has no minimum integer digit, so 5 formats as 5.0 but 0 formats as
                // .0, which Float.valueOf still reads as 0.
                String format = new DecimalFormat(".0").format(element.lineSpace);
                if (Float.valueOf(format) >30){//行间距大于30时提示
                    Toast.makeText(_context, _context.getResources().getString(2131755420), Toast.LENGTH_LONG).show();
                }

                // Only the toast and the shown text are capped at 30: a spacing of 31 displays
                // 30.0 while element.lineSpace keeps 31.
                tv_x_line_space_width.setText(Float.valueOf(format) >30 ? "30.0" : new DecimalFormat(".0").format(element.lineSpace));
                // init() runs before invalidate() so the redraw sees the element's state after the
                // change.
                _element.init();
                DrawAreaYY.dragView.invalidate();
            }
        });
        jia_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!_element.isselected){
                    return;
                }
                LineElementYY element = (LineElementYY) _element;
                // Increments with no upper bound; the 30 check below affects only the toast and
                // the displayed text.
                element.lineSpace++;

                String format = new DecimalFormat(".0").format(element.lineSpace);
                if (Float.valueOf(format) >30){//行间距大于30时提示
                    Toast.makeText(_context, _context.getResources().getString(2131755420), Toast.LENGTH_LONG).show();
                }

                tv_x_line_space_width.setText(Float.valueOf(format) >30 ? "30.0" : new DecimalFormat(".0").format(element.lineSpace));
                _element.init();
                DrawAreaYY.dragView.invalidate();
            }
        });
        tv_x_line_space_width.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a numeric decimal input prefilled with the current spacing and applies the
                // result in the confirm callback.
                new TagAttributeInputDialog(_context,
                        _context.getString(2131755041),
                        _context.getString(2131755731),
                        InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL,
                        ((LineElementYY) _element).lineSpace +"", 5,
                        new TagAttributeInputDialog.OnInputDialogComfirm() {
                            @Override
                            public void onInputDialogComfirm(String input) {
                                if (!_element.isselected){
                                    return;
                                }
                                // An empty confirmation leaves the spacing unchanged.
                                if(TextUtils.isEmpty(input)){
                                    return;
                                }
                                LineElementYY element = (LineElementYY) _element;
                                // The int cast truncates the parsed number, so input 12.7 stores
                                // 12.
                                element.lineSpace=(int) Float.parseFloat(input);

                                // Pattern "0.0" forces an integer digit, so 12 shows as 12.0 and 0
                                // as 0.0, unlike the ".0" pattern used by the ± buttons.
                                String format = new DecimalFormat("0.0").format(element.lineSpace);
                                if (Float.valueOf(format) >30){//行间距大于30时提示
                                    Toast.makeText(_context, _context.getResources().getString(2131755420), Toast.LENGTH_LONG).show();
                                }

                                tv_x_line_space_width.setText(Float.valueOf(format) >30 ? "30.0" : new DecimalFormat("0.0").format(element.lineSpace));
                                _element.init();
                                DrawAreaYY.dragView.invalidate();
                            }
                        });
            }
        });

        //線條類型
        radioGroupLineType = contentView.findViewById(2131231856);
        // Each radio child's tag must hold its integer line type, because the handler parses the
        // tag while bindElement selects the child at index lineType. Tag values must therefore
        // match child order for the selection to round-trip.
        int childCount = radioGroupLineType.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = radioGroupLineType.getChildAt(i);
            childAt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!_element.isselected){
                        return;
                    }
                    LineElementYY element = (LineElementYY) _element;
                    int lineType = Integer.parseInt(view.getTag().toString());
                    element.lineType=lineType;
                    // Hides the spacing row first and shows it again only for line type 1.
                    rl_x_line.setVisibility(View.GONE);
                    if(element.lineType==1){
                        rl_x_line.setVisibility(View.VISIBLE);
                    }
                    _element.init();
                    DrawAreaYY.dragView.invalidate();
                }
            });

        }


        //---------------------------------------------------------加寬shape
        _context.mXLine = contentView.findViewById(2131232316);
        // These activity fields receive the same views as tv_x, tv_y, tv_width and tv_height
        // below, since both look up the same ids. bindElement writes through the activity fields
        // and the dialogs write through the local ones.
        _context.mYLine = contentView.findViewById(2131232325);
        _context.widthLine = contentView.findViewById(2131232305);
        _context.heightLine = contentView.findViewById(2131232281);

        jia_w_line = contentView.findViewById(R.drawable.switch_thumb_blue_off);
        jian_w_line = contentView.findViewById(R.drawable.text_direction_ver);
        jia_h_line = contentView.findViewById(R.drawable.smdq_25);
        jian_h_line = contentView.findViewById(R.drawable.sxxz_8);

        jia_x_line = contentView.findViewById(R.drawable.sxxz_1);
        jian_x_line = contentView.findViewById(R.drawable.ucrop_ic_cross);
        jia_y_line = contentView.findViewById(R.drawable.sxxz_17);
        jian_y_line = contentView.findViewById(R.drawable.ucrop_rotate);

        //设置监听
        jia_w_line.setOnClickListener(this);
        jian_w_line.setOnClickListener(this);
        jia_h_line.setOnClickListener(this);
        jian_h_line.setOnClickListener(this);

        jia_x_line.setOnClickListener(this);
        jian_x_line.setOnClickListener(this);
        jia_y_line.setOnClickListener(this);
        jian_y_line.setOnClickListener(this);


        //初始化点击获取dialog xywh值
        tv_x = contentView.findViewById(2131232316);
        tv_y = contentView.findViewById(2131232325);
        tv_width = contentView.findViewById(2131232305);
        tv_height = contentView.findViewById(2131232281);
        // The value texts also route to onClick, which opens an input dialog for the tapped value.
        tv_x.setOnClickListener(this);
        tv_y.setOnClickListener(this);
        tv_width.setOnClickListener(this);
        tv_height.setOnClickListener(this);

    }

    @Override
    public void updateListener() {
        // Does nothing while no element is bound.
        if (_element == null) {
            return;
        }
        //属性所有需要处理值得组件
        ll_attrs.setOnClickListener(null);

        // Makes the print box, spacing buttons, line-type options and the eight size and position
        // buttons clickable again, along with clearing the container's click listener above.
        isprint.setClickable(true);
        jian_6.setClickable(true);
        jia_6.setClickable(true);
        int childCount = radioGroupLineType.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = radioGroupLineType.getChildAt(i);
            childAt.setClickable(true);
        }

        jia_w_line.setClickable(true);
        jian_w_line.setClickable(true);
        jia_h_line.setClickable(true);
        jian_h_line.setClickable(true);
        jia_x_line.setClickable(true);
        jian_x_line.setClickable(true);
        jia_y_line.setClickable(true);
        jian_y_line.setClickable(true);

    }


    @Override
    public void bindElement(BaseElement element) {
        // Refreshes the print box, spacing and line type only when nothing was bound before or the
        // new element has a different entityId. Rebinding the same entity skips straight to the
        // position and size update.
        if (_element == null || !_element.entityId.equals(element.entityId)) {

            isprint.setChecked(element.isPrinter==1);

            //默认所有内容 显示当前属性
            rl_x_line.setVisibility(View.VISIBLE);
            // 06 is an octal literal equal to 6, the same code passed to
            // setAttributeLayoutVisibility below; only this type is cast to LineElementYY.
            if (element.type==06){
                LineElementYY lineElement=(LineElementYY)element;
                contentView.findViewById(2131231739).setVisibility(View.GONE);
                contentView.findViewById(2131232599).setVisibility(View.GONE);
                // Sets the spacing text only for line type 1, so other types keep whatever text
                // was shown before.
                if (lineElement.lineType==1) {
                    DecimalFormat df = new DecimalFormat("#.0");
                    String format = df.format(lineElement.lineSpace);
                    tv_x_line_space_width.setText(Float.valueOf(format) >30 ? "30.0" : df.format(lineElement.lineSpace));
                }
                // lineType is used as a child index here, so it must lie within the radio group's
                // child count.
                radioGroupLineType.check(radioGroupLineType.getChildAt(lineElement.lineType).getId());
                contentView.findViewById(R.drawable.yy_bg_null).setVisibility(View.VISIBLE);
                contentView.findViewById(2131232066).setVisibility(View.VISIBLE);
            }else{
                contentView.findViewById(2131231739).setVisibility(View.GONE);
                contentView.findViewById(2131232599).setVisibility(View.GONE);
                contentView.findViewById(R.drawable.yy_bg_null).setVisibility(View.GONE);
                contentView.findViewById(2131232066).setVisibility(View.GONE);
            }

        }

        // Assigned only after the entityId comparison above, which needs the previously bound
        // element.
        _element = element;
        //主页面切换布局
        _context.setAttributeLayoutVisibility(06);
        _element.isLastSelected = true;

        //加寬
        DecimalFormat df = new DecimalFormat("0.0");

        //默认给值
        if (element.left==0&&element.top==0) {
            element.left = 10;
            element.top = 10;
        }

        //初始化xyh到页面上
        _context.mXLine.setText(df.format(element.left / DrawAreaYY.dragView.lb.scale / 8));
        _context.mYLine.setText(df.format(element.top / DrawAreaYY.dragView.lb.scale / 8));
        _context.widthLine.setText(df.format(element.width / DrawAreaYY.dragView.lb.scale / 8));
        _context.heightLine.setText(df.format(element.height / DrawAreaYY.dragView.lb.scale / 8));

        //对添加的控件赋值 并最后调用
        updateListener();
    }



    @Override
    public void onClick(View view) {
        // Ignored unless the bound element is selected.
        if (!_element.isselected){
            return;
        }
        switch (view.getId()) {
            case R.drawable.smdq_25:
                // The ratio is taken before the change so types 3 and 8 can keep their
                // proportions. At width 40, height 20 and scale 2, one press gives height 21.6 and
                // width 21.6 × 2 = 43.2.
                float w = _element.width / _element.height;
                // baseHeight tracks the displayed value and moves 0.1 per press while height moves
                // 0.8 × scale, matching the 8 × scale conversion. The step is refused once
                // baseHeight + 0.1 would reach 50, so 49.9 gets the toast.
                if (_element.baseHeight + 0.1 < 50) {
                    _element.height += 0.8 * _element.scale;
                    _element.baseHeight += 0.1;
                    if (_element.type==3 || _element.type==8) {
                        _element.width = _element.height * w;
                        _element.baseWidth = _element.baseHeight * w;
                    }

                    _element.init();
                    DrawAreaYY.dragView.invalidate();
                    DrawAreaYY.dragView.sendBindingElementMessage(_element);
                }else {
                    Toast.makeText(_context, _context.getResources().getString(2131755970), Toast.LENGTH_LONG).show();
                }
                break;
            case R.drawable.switch_thumb_blue_off:
                // Mirrors the height step for width, and types 3 and 8 derive height from the
                // pre-change ratio.
                float w1 = _element.width / _element.height;
                if (_element.baseWidth + 0.1 < 50) {
                    _element.width += 0.8 * _element.scale;
                    _element.baseWidth += 0.1;
                    if (_element.type==3 || _element.type==8) {
                        _element.height = _element.width / w1;
                        _element.baseHeight = _element.baseWidth / w1;
                    }

                    _element.init();
                    DrawAreaYY.dragView.invalidate();
                    DrawAreaYY.dragView.sendBindingElementMessage(_element);

                }else {
                    Toast.makeText(_context, _context.getResources().getString(2131755970), Toast.LENGTH_LONG).show();
                }
                break;
            case R.drawable.sxxz_1:
                // Locked elements (isLock 1) do not move. Otherwise left shifts by one scale,
                // which is 1/8 of a displayed unit, and init() is not called.
                if (_element.isLock==1) {
                    return;
                }
                _element.left += _element.scale * 1;
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.sendBindingElementMessage(_element);
                break;
            case R.drawable.sxxz_17:
                if (_element.isLock==1) {
                    return;
                }
                _element.top += _element.scale * 1;
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.sendBindingElementMessage(_element);
                break;
            case R.drawable.sxxz_8:
                float w2 = _element.width / _element.height;
                // Shrinking is refused when baseHeight - 0.1 would fall below 1, so the step down
                // from 1.0 shows the toast.
                if (_element.baseHeight - 0.1 >= 1) {
                    _element.height -= 0.8 * _element.scale;
                    _element.baseHeight -= 0.1;
                    if (_element.type==3 || _element.type==8) {
                        _element.width = _element.height  * w2;
                        _element.baseWidth = _element.baseHeight * w2;
                    }

                    _element.init();
                    DrawAreaYY.dragView.invalidate();
                    DrawAreaYY.dragView.sendBindingElementMessage(_element);

                }else {
                    Toast.makeText(_context, _context.getResources().getString(2131755970), Toast.LENGTH_LONG).show();
                }
                break;
            case R.drawable.text_direction_ver:
                float w3 = _element.width / _element.height;
                // Same lower bound of 1 for width, with height following the ratio for types 3 and
                // 8.
                if (_element.baseWidth - 0.1 >= 1) {
                    _element.width -= 0.8 * _element.scale;
                    _element.baseWidth -= 0.1;
                    if (_element.type==3 || _element.type==8) {
                        _element.height = _element.width / w3;
                        _element.baseHeight = _element.baseWidth / w3;
                    }

                    _element.init();
                    DrawAreaYY.dragView.invalidate();
                    DrawAreaYY.dragView.sendBindingElementMessage(_element);

                }else {
                    Toast.makeText(_context, _context.getResources().getString(2131755970), Toast.LENGTH_LONG).show();
                }
                break;
            // Moves left by one scale unless locked, the reverse of the step above.
            case R.drawable.ucrop_ic_cross:
                if (_element.isLock==1) {
                    return;
                }
                _element.left -= _element.scale * 1;
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.sendBindingElementMessage(_element);
                break;
            case R.drawable.ucrop_rotate:
                if (_element.isLock==1) {
                    return;
                }
                _element.top -= _element.scale * 1;
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.sendBindingElementMessage(_element);
                break;

            // Each value text opens a dialog with a shared title and a field-specific prompt,
            // prefilled with the text it currently shows.
            case 2131232281: {//tv 点击监听
                showDialog(tv_height, _context.getResources().getString(2131755043), _context.getResources().getString(2131755048));
            }
            break;
            case 2131232305: {
                showDialog(tv_width, _context.getResources().getString(2131755043), _context.getResources().getString(2131755049));
            }
            break;
            case 2131232316: {
                showDialog(tv_x, _context.getResources().getString(2131755043), _context.getResources().getString(2131755050));
            }
            break;
            case 2131232325: {
                showDialog(tv_y, _context.getResources().getString(2131755043), _context.getResources().getString(2131755051));
            }
            break;
        }
    }


    /**
     * Asks for a new number for the tapped value text, then writes the result both to that text
     * and to the element in raw units.
     */
    private void showDialog(final TextView textView, String title, String text) {
        new TagAttributeInputDialog(_context,
                title,
                text,
                InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, textView.getText().toString(), 5,
                new TagAttributeInputDialog.OnInputDialogComfirm() {
                    @Override
                    public void onInputDialogComfirm(String input) {
                        // Empty input changes nothing, not even the redraw.
                        if (!TextUtils.isEmpty(input)) {
                            // Locale.US keeps the decimal separator a dot, so input1 can be parsed
                            // again with Float.parseFloat below.
                            DecimalFormat df = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
                            String input1 = df.format(Float.parseFloat(input));
                            float w, w1, h;
                            switch (textView.getId()) {
                                case 2131232281:
                                    h = DrawAreaYY.dragView.getHeight();

                                    float maxHeight = ( _element.top) / _element.scale;

                                    // Height is clamped to 1–50 displayed units before conversion.
                                    // Input 72 becomes 50, giving height 50 × 8 × scale, which is
                                    // 800 at scale 2.
                                    if (Float.parseFloat(input) > 50) {
                                        input1 = String.valueOf(50);
                                    }
                                    if (Float.parseFloat(input) < 1) {
                                        input1 = String.valueOf(1);
                                    }

                                    // The ratio is taken before height changes. Here types 3, 4
                                    // and 8 keep their proportions, while the ± buttons do so only
                                    // for 3 and 8.
                                    w1 = (_element.width / _element.height);
                                    tv_height.setText(input1);
                                    _element.height = Float.parseFloat(input1) * 8 * _element.scale;
                                    _element.baseHeight = Float.parseFloat(input1);
                                    if (_element.type == 3 || _element.type == 4 ||_element.type == 8) {
                                        _element.width = _element.height * w1;
                                        _element.baseWidth = _element.baseHeight * w1;
                                    }

                                    break;
                                case 2131232305:
                                    w = DrawAreaYY.dragView.getWidth();

                                    float maxWidth = ( _element.left) / _element.scale;

                                    // Width uses the same 1–50 clamp, and for types 3, 4 and 8
                                    // height is derived from the pre-change ratio.
                                    if (Float.parseFloat(input) > 50) {
                                        input1 = String.valueOf(50);
                                    }
                                    if (Float.parseFloat(input) < 1) {
                                        input1 = String.valueOf(1);
                                    }

                                    w1 = (_element.width / _element.height);
                                    tv_width.setText(input1);
                                    _element.width = Float.parseFloat(input1) * 8 * _element.scale;
                                    _element.baseWidth = Float.parseFloat(input1);
                                    if (_element.type == 3 || _element.type == 4 ||_element.type == 8) {
                                        _element.height = _element.width / w1;
                                        _element.baseHeight = _element.baseWidth / w1;
                                    }

                                    break;
                                case 2131232316: {//起点xy
                                    // This is the largest x that keeps the element 8 raw units
                                    // short of the drawing area's right edge, in displayed units.
                                    // A drag width of 800, element width 160 and scale 2 give (800
                                    // - 160 - 8) / 8 / 2 = 39.5, so input 45 becomes 39.5; no
                                    // lower bound is applied.
                                    float maxLeft = (DrawAreaYY.dragView.getWidth() - _element.width-8) / 8 / _element.scale;
                                    if (Float.parseFloat(input) > maxLeft) {
                                        input1 = String.valueOf(maxLeft);
                                    }
                                    tv_x.setText(input1);
                                    _element.left = Float.parseFloat(input1) * 8 * _element.scale;
                                }
                                break;
                                case 2131232325: {
                                    // Same bound for y, using the drawing area's height and the
                                    // element's height.
                                    float v = (DrawAreaYY.dragView.getHeight() - _element.height-8) / 8 / _element.scale;
                                    if (Float.parseFloat(input) > v) {
                                        input1 = String.valueOf(v);
                                    }
                                    tv_y.setText(input1);
                                    _element.top = Float.parseFloat(input1) * 8 * _element.scale;
                                }
                                break;
                            }
                            // Every branch redraws and sends the element on, and none of them
                            // calls init().
                            DrawAreaYY.dragView.invalidate();
                            DrawAreaYY.dragView.sendBindingElementMessage(_element);
                        }
                    }
                });
    }

}
