/*
 * Drives the attribute panel for a table element in the label editor. The constructor looks up
 * each control in contentView and attaches listeners. bindElement loads the bound element's values
 * into those controls. Each listener writes the user's edit back into the element, then calls
 * init() and invalidates DrawAreaYY.dragView so the canvas redraws. Per-cell settings live in
 * string maps on TableElement keyed "x,y"; handlers get the selected cells by splitting the
 * element's callarray on '|' and stripping the parentheses. Row and column counts are mirrored by
 * LineSetView children in ll_row_h and ll_colum_w, whose order must follow the element's rows and
 * columns.
 */
package com.telrovex.app.module.tubeprinter.label.attribute;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.bean.TableMergeBean;
import com.telrovex.app.dialog.DialogUtils4;
import com.telrovex.app.dialog.RadioFontSizeUtilDialog;
import com.telrovex.app.dialog.RadioUtilDialog;
import com.telrovex.app.dialog.TagAttributeInputDialog;
import com.telrovex.app.module.edit.bean.EncodingFormat;
import com.telrovex.app.module.my.bean.Font;
import com.telrovex.app.module.tubeprinter.activity.TubePrinterLabelEditActivity;
import com.telrovex.app.module.tubeprinter.label.controller.DrawAreaYY;
import com.telrovex.app.module.tubeprinter.label.element.TableElementYY;
import com.telrovex.app.module.tubeprinter.label.element.base.BaseElement;
import com.telrovex.app.module.tubeprinter.label.other.TableElement;
import com.telrovex.app.module.tubeprinter.utils.DrawtableUtil;
import com.telrovex.app.uitls.CheckDoubleClick;
import com.telrovex.app.uitls.Ocr;
import com.telrovex.app.uitls.Speech;
import com.telrovex.app.uitls.Sweep;
import com.telrovex.app.uitls.ToastUtils;
import com.telrovex.app.view.LineSetView;
import com.telrovex.app.view.stv.tool.Global;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

/**
 * The class is its own View.OnClickListener, so the step buttons and the numeric text fields share
 * one switch in onClick, keyed by view id.
 */
public class TableAttrYY extends BaseAttrYY implements View.OnClickListener {

    TextView textViewfontSize;
    /**
     * Font-size index that the size dialog reapplies on cancel. It starts at 7, and initFontSize
     * overwrites it with the selected cell's stored size or the element's fontIndex before the
     * dialog opens.
     */
    private int index2 = 7;
    View view;
    RadioGroup radioGroupH;
    /**
     * Copies the activity's static sys value into the content field only. No cell map is written
     * and the canvas is not redrawn, so the table is unchanged until another handler stores the
     * text.
     */
    public void setTxt() {
        textContent.setText(TubePrinterLabelEditActivity.sys);
    }

    /**
     * b, ii, u and d each toggle a 0/1 flag in their own per-cell map (textBmap, textImap,
     * textUmap, textDmap) for every selected cell. onSelecting re-checks them from those maps
     * whenever the selection moves.
     */
    CheckBox b;

    CheckBox ii;

    CheckBox u;
    CheckBox d;

    /**
     * Field initializers run after the superclass constructor returns, so contentView must already
     * be set by BaseAttrYY's constructor when these lookups execute.
     */
    LinearLayout ll_attrs = contentView.findViewById(R.id.ll_attrs);

    /**
     * One LineSetView per row, in row order. Child i edits row i, so every add or remove must keep
     * the child count equal to the table's row count. ll_colum_w keeps the same rule for columns.
     */
    LinearLayout ll_row_h = contentView.findViewById(R.id.ll_row_h);
    LinearLayout ll_colum_w = contentView.findViewById(R.id.ll_colum_w);

    //X、Y、width、height
    TextView mX,mY, mWidth, mHeight;
    CheckBox isprint;
    private Button bt_merge;
    private Button bt_split;

    TextView textViewCells;
    TextView textViewRows;
    TextView textViewLineWidth;
    private ImageView jian_j;
    private ImageView jia_j;
    private final RadioGroup radioSlect;
    private final TextView lineSpacing;
    TextView textViewCellSpace;
    private ImageView jian_j_space;
    private ImageView jia_j_space;
    private ImageView jian_row;
    private ImageView jia_row, jian_colum, jia_colum;
    private final ImageView jia_w_fram;

    private final ImageView jian_w_fram, jia_h_fram, jian_h_fram, jia_x_fram, jian_x_fram, jia_y_fram, jian_y_fram;

    private TextView tv_x, tv_y, tv_width, tv_height;
    TextView textViewfont;
    /**
     * Options for the font-size dialog, one EncodingFormat per entry of Global.fontTip, labelled
     * from whichever label array matches the device's country.
     */
    private final ArrayList<EncodingFormat> fontSizeList;


    public TableAttrYY(TubePrinterLabelEditActivity wordSelect) {

        super(wordSelect, R.drawable.mtrl_popupmenu_background, true);

        isprint = contentView.findViewById(R.drawable.select_time_layout_select_time);

        isprint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (_element == null) {
                    return;
                }
                if (!_element.isselected) {
                    return;
                }
                // The print flag is kept as an int, 1 when the box is checked and 0 when it is
                // not. The flag is only written while the element is selected.
                _element.isPrinter = isprint.isChecked() ? 1 : 0;
            }
        });

        // These four ids are looked up again later as tv_x, tv_y, tv_width and tv_height, so each
        // pair of fields points at one view. bindElement writes the values through mX..mHeight,
        // and the dialogs write through tv_x..tv_height.
        mX = contentView.findViewById(2131232313);
        mY = contentView.findViewById(2131232323);
        mWidth = contentView.findViewById(2131232303);
        mHeight = contentView.findViewById(2131232279);

        textContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) {
                    return;
                }
                if (!_element.isselected) {
                    return;
                }
                TextView tv = (TextView) v;
                TableElement table = (TableElement) _element;
                // The key is taken when the dialog opens and captured by the callback. The text
                // therefore goes to the cell that was top-left of the selection at click time,
                // even if the selection changes while the dialog is showing.
                String key = getSelectedPosition();

                // s is null when the cell has no entry yet, and it is passed to the dialog as the
                // preset text.
                String s = table.contentmap.get(key);
                new TagAttributeInputDialog(_context, "", "", InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE, s, -1
                        , new TagAttributeInputDialog.OnInputDialogComfirm() {
                    @Override
                    public void onInputDialogComfirm(String str) {
                        if (!_element.isselected) {
                            return;
                        }
                        // Only in input mode 0 is the typed string also mirrored into
                        // tv_datapages; the cell map is written in every mode.
                        if (_element.inputMode == 0) {
                            //更新序列页容器
                            tv_datapages.setText(str);
                        }
                        table.contentmap.put(key, str);
                        // The cell text goes both into contentmap and into _content. setFontSize
                        // and init then recompute the element before the redraw, and the clicked
                        // field shows the new text.
                        _element._content = str;
                        _element.setFontSize();
                        _element.init();
                        DrawAreaYY.dragView.invalidate();
                        tv.setText(str);
                    }
                });

            }
        });

        // Offers three sources for the cell text. Position 0 starts Sweep with request code 9963,
        // but not on a double click. Position 1 starts speech recognition and writes the result
        // here. Position 2 starts Ocr with request code 7534. For positions 0 and 2 this listener
        // writes nothing to the element itself.
        scanGetContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> itemList = new ArrayList<>();
                itemList.add(_context.getString(2131755929));
                itemList.add(_context.getString(2131755980));
                itemList.add(_context.getString(2131755710));
                new DialogUtils4(_context, itemList, new DialogUtils4.OnItemClick() {
                    @Override
                    public void onItemClick(View view, int position) {
                        switch (position) {
                            case 0: {
                                if (!CheckDoubleClick.isDoubleClick(view)) {
                                    Sweep swp = new Sweep();
                                    swp.initSweep(_context, 9963);
                                }
                                break;
                            }
                            case 1: {
                                // Runtime permission checks exist only from API 23. Recognition is
                                // started in the same click whether or not the permission request
                                // has been answered yet.
                                if (Build.VERSION.SDK_INT >= 23) {
                                    int i = _context.checkSelfPermission(Manifest.permission.RECORD_AUDIO);
                                    if (i != PackageManager.PERMISSION_GRANTED) {
                                        _context.requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 1);
                                    }
                                }
                                Speech speech = new Speech();
                                speech.initSpeech(_context, textContent, new Speech.OnSuccessfulRecognition() {
                                    @Override
                                    public void onSuccessfulRecognition(String res) {
                                        if (_element == null) {
                                            return;
                                        }
                                        TableElement t = (TableElement) _element;
                                        if (t != null) {
                                            // The key is recomputed when recognition succeeds, so
                                            // the result lands in whatever cell is top-left of the
                                            // selection at that moment. The text also replaces
                                            // _content.
                                            t.contentmap.put(getSelectedPosition(), res);
                                        }

                                        _element._content = res;
                                        _element.init();
                                        DrawAreaYY.dragView.invalidate();
                                    }
                                });
                                break;
                            }
                            case 2:
                                Ocr ocr = new Ocr();
                                ocr.takePhoto(_context, 7534);
                                break;
                        }
                    }
                });

            }
        });

        bt_merge = contentView.findViewById(R.drawable.bg_pink_fillet);

        bt_merge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) {
                    return;
                }
                // The text step below reads the last entry of mergeList, so it relies on that
                // entry being the merge that mergetable just handled. When mergeList is empty,
                // only init and the redraw run.
                DrawtableUtil.mergetable(_element);

                TableElement e = (TableElement) _element;
                if (e.mergeList.size() > 0) {
                    TableMergeBean obtain = e.mergeList.get(e.mergeList.size() - 1);
                    String value = "";

                    //将所有合并的文本内容写入到合并的第一个单元格内，并清空被合并单元格的文本内容
                    for (int c = obtain.getxMin() + 1; c <= obtain.getxMax() + 1; c++) {
                        for (int r = obtain.getyMin() + 1; r <= obtain.getyMax() + 1; r++) {
                            String text = e.contentmap.get(c + "," + r);
                            // Empty cells are skipped, so their textInputMode entries keep
                            // whatever they held.
                            if (!TextUtils.isEmpty(text)){
                                value += e.contentmap.get(c + "," + r);//累加被合并单元格的文本内容
                                e.contentmap.put(c + "," + r, "");//清空被合并单元格的文本内容
                                e.textInputMode.put(c + "," + r, "");//清空被合并单元格的输入模式
                            }
                        }
                    }

                    //将所有合并的文本内容写入到合并的第一个单元格内
                    e.contentmap.put((obtain.getxMin() + 1) + "," + ((obtain.getyMin() + 1)), value);
                }
                _element.init();
                DrawAreaYY.dragView.invalidate();

            }
        });
        bt_split = contentView.findViewById(R.drawable.bg_pink_left_round);
        bt_split.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) {
                    return;
                }
                // Splitting leaves contentmap alone, so text gathered into the first cell by a
                // merge stays in that cell.
                DrawtableUtil.splittable(_element);
                _element.init();
                DrawAreaYY.dragView.invalidate();
            }
        });

        //表格线宽
        textViewLineWidth = contentView.findViewById(2131232292);

        jian_j = contentView.findViewById(R.drawable.template_details_img_bg);
        jia_j = contentView.findViewById(R.drawable.smdq_30);

        jian_j.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) {
                    return;
                }

                if (!_element.isselected) {
                    return;
                }
                TableElement a = (TableElement) _element;

                // Each click lowers the width by 0.1 with a floor of 0.1. Example: 0.15 becomes
                // 0.05 and is then clamped to 0.1. The compound assignment narrows the double
                // result back to float.
                a.strokeWidth -= 0.1;
                a.strokeWidth = a.strokeWidth <= 0.1 ? .1F : a.strokeWidth;

                DecimalFormat df = new DecimalFormat("0.0");
                textViewLineWidth.setText(df.format(a.strokeWidth));
                _element.init();
                DrawAreaYY.dragView.invalidate();
            }
        });
        jia_j.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) {
                    return;
                }

                if (!_element.isselected) {
                    return;
                }

                TableElement a = (TableElement) _element;
                // Raising has no upper bound here. A typed-in value goes through showDialog
                // instead, where it is capped by the cell size and by 99.
                a.strokeWidth += 0.1;
                DecimalFormat df = new DecimalFormat("0.0");
                textViewLineWidth.setText(df.format(a.strokeWidth));

                _element.init();
                DrawAreaYY.dragView.invalidate();
            }
        });

        //单元格单选/多选
        radioSlect = contentView.findViewById(2131231859);
        radioSlect.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (_element == null) {
                    return;
                }
                // The single-select option empties callarray, so every per-cell handler then finds
                // no keys and getSelectedPosition returns an empty string. Merge and split are
                // enabled only in multi-select mode.
                if (checkedId == 2131231862) {
                    ((TableElement) _element).isMunSelect = 0;
                    ((TableElement) _element).callarray = "";
                    bt_merge.setEnabled(false);
                    bt_split.setEnabled(false);
                } else if (checkedId == 2131231863) {
                    ((TableElement) _element).isMunSelect = 1;
                    bt_merge.setEnabled(true);
                    bt_split.setEnabled(true);
                }

                _element.init();
                DrawAreaYY.dragView.invalidate();
            }
        });

        //字符行间距标题
        lineSpacing = contentView.findViewById(2131232277);
        lineSpacing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView textView = (TextView) v;
                new TagAttributeInputDialog(_context, _context.getResources().getString(2131756073)
                        , _context.getResources().getString(2131755740), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                        , textView.getText().toString(), 4, new TagAttributeInputDialog.OnInputDialogComfirm() {
                    @Override
                    public void onInputDialogComfirm(String str) {
                        if (_element == null) {
                            return;
                        }
                        // An empty input or a lone '.' is read as 0.0, so Float.valueOf gets a
                        // parseable string.
                        if (str.equals("") || str.equals(".")) {
                            str = "0.0";
                        }
                        TableElement a = (TableElement) _element;
                        String[] array = ((TableElement) _element).callarray.split("\\|");

                        //行间距
                        float lin = a.textCellSpace;

                        for (int i = 0; i < array.length; i++) {
                            // Tokens of two characters or fewer are skipped. This includes the
                            // single empty string that split returns for an empty callarray, so an
                            // empty selection writes nothing.
                            if (array[i].length() > 2) {
                                array[i] = array[i].replace("(", "");
                                array[i] = array[i].replace(")", "");
                                //行间距
                                lin = Float.valueOf(str);
                                // The value is clamped to 0..99 and stored through
                                // String.valueOf(float). Example: 120 is stored as "99.0", -3 as
                                // "0.0" and 2 as "2.0". Every selected cell gets the same value.
                                if (lin <= 0) {
                                    lin = 0;
                                } else {
                                    if (lin > 99) {
                                        lin = 99;
                                    }
                                }
                                ((TableElement) _element).textRowmap.put(array[i], String.valueOf(lin));
                            }
                        }
                        DecimalFormat df = new DecimalFormat("0.0");
                        lineSpacing.setText(df.format(lin));
                        a.init();
                        DrawAreaYY.dragView.invalidate();
                    }
                });
            }
        });
        //字符行间距
        contentView.findViewById(R.drawable.sxxz_23).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) {
                    return;
                }
                if (!_element.isselected) {
                    return;
                }
                TableElement a = (TableElement) _element;
                String[] array = ((TableElement) _element).callarray.split("\\|");

                //行间距
                float lin = a.textCellSpace;

                for (int i = 0; i < array.length; i++) {
                    if (array[i].length() > 2) {
                        array[i] = array[i].replace("(", "");
                        array[i] = array[i].replace(")", "");
                        String str = ((TableElement) _element).textRowmap.get(array[i]);
                        if (str != null) {
                            lin = Float.valueOf(str);
                        }
                        // The 0.1 step is in float, so stored strings can carry rounding digits.
                        // The label rounds to one decimal, and the result is clamped to 0..99
                        // before it is stored.
                        lin = lin - 0.1f;
                        if (lin <= 0) {
                            lin = 0;
                        } else {
                            if (lin > 99) {
                                lin = 99;
                            }
                        }
                        ((TableElement) _element).textRowmap.put(array[i], String.valueOf(lin));
                    }
                }
                DecimalFormat df = new DecimalFormat("0.0");
                // The label shows the last processed cell's value. With no selection it shows
                // textCellSpace unchanged, and nothing is stored.
                lineSpacing.setText(df.format(lin));
                a.init();
                DrawAreaYY.dragView.invalidate();
            }
        });
        // Works like the decrease button, but adds 0.1. It uses the same carry-over for cells with
        // no entry and the same 0..99 clamp before storing in textRowmap.
        contentView.findViewById(R.drawable.smdq_19).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) {
                    return;
                }
                if (!_element.isselected) {
                    return;
                }
                TableElement a = (TableElement) _element;
                String[] array = ((TableElement) _element).callarray.split("\\|");
                //行间距
                float lin = a.textCellSpace;
                for (int i = 0; i < array.length; i++) {
                    if (array[i].length() > 2) {
                        array[i] = array[i].replace("(", "");
                        array[i] = array[i].replace(")", "");
                        String str = ((TableElement) _element).textRowmap.get(array[i]);
                        if (str != null) {
                            lin = Float.valueOf(str);
                        }
                        lin = lin + 0.1f;
                        if (lin <= 0) {
                            lin = 0;
                        } else {
                            if (lin > 99) {
                                lin = 99;
                            }
                        }
                        ((TableElement) _element).textRowmap.put(array[i], String.valueOf(lin));
                    }
                }
                DecimalFormat df = new DecimalFormat("0.0");
                lineSpacing.setText(df.format(lin));
                a.init();
                DrawAreaYY.dragView.invalidate();
            }
        });
        //字符字间距标题
        textViewCellSpace = contentView.findViewById(2131232293);
        textViewCellSpace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView textView = (TextView) v;
                new TagAttributeInputDialog(_context, _context.getResources().getString(2131756072)
                        , _context.getResources().getString(2131755825), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                        , textView.getText().toString(), 4, new TagAttributeInputDialog.OnInputDialogComfirm() {
                    @Override
                    public void onInputDialogComfirm(String str) {
                        if (_element == null) {
                            return;
                        }
                        // Here an empty input becomes "0" rather than "0.0"; both parse to 0. This
                        // dialog also returns without storing when the element is no longer
                        // selected.
                        if (str.equals("") || str.equals(".")) {
                            str = "0";
                        }
                        if (!_element.isselected) {
                            return;
                        }
                        TableElement a = (TableElement) _element;
                        String[] array = ((TableElement) _element).callarray.split("\\|");
                        for (int i = 0; i < array.length; i++) {
                            if (array[i].length() > 2) {
                                array[i] = array[i].replace("(", "");
                                array[i] = array[i].replace(")", "");
                                //字间距
                                float lin = Float.valueOf(str);

                                if (lin <= 0) {
                                    lin = 0;
                                } else {
                                    if (lin > 99) {
                                        lin = 99;
                                    }
                                }
                                // The label is rewritten inside the loop, so it shows the clamped
                                // typed value once at least one cell is selected. With no
                                // selection it keeps its old text.
                                DecimalFormat df = new DecimalFormat("0.0");
                                textViewCellSpace.setText(df.format(lin));

                                ((TableElement) _element).textlinemap.put(array[i], String.valueOf(lin));
                            }
                        }
                        a.init();
                        DrawAreaYY.dragView.invalidate();
                    }
                });
            }
        });
        jian_j_space = contentView.findViewById(R.drawable.template_details_img_bg_yy);
        jia_j_space = contentView.findViewById(R.drawable.smdq_4);

        jian_j_space.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //字间距
                if (_element == null) {
                    return;
                }
                if (!_element.isselected) {
                    return;
                }
                TableElement a = (TableElement) _element;
                String[] array = ((TableElement) _element).callarray.split("\\|");
                DecimalFormat df = new DecimalFormat("0.0");

                float lin;
                for (int i = 0; i < array.length; i++) {
                    if (array[i].length() > 2) {
                        array[i] = array[i].replace("(", "");
                        array[i] = array[i].replace(")", "");
                        String str = ((TableElement) _element).textlinemap.get(array[i]);

                        // A missing character-spacing entry counts as 0, whereas row spacing falls
                        // back to textCellSpace. The first decrease on an unset cell gives -0.1,
                        // which is clamped and stored as 0.
                        lin = str == null ? 0 : Float.valueOf(str);

                        lin = lin - 0.1f;

                        if (lin <= 0) {
                            lin = 0;
                        } else {
                            if (lin > 99) {
                                lin = 99;
                            }
                        }
                        // Each cell is stepped from its own stored value, so cells in a mixed
                        // selection keep their differences, and the label ends on the last cell's
                        // value.
                        textViewCellSpace.setText(df.format(lin));
                        ((TableElement) _element).textlinemap.put(array[i], String.valueOf(lin));

                    }
                }
                a.init();
                DrawAreaYY.dragView.invalidate();
            }
        });


        jia_j_space.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //字间距
                if (_element == null) {
                    return;
                }
                if (!_element.isselected) {
                    return;
                }
                TableElement a = (TableElement) _element;
                String[] array = ((TableElement) _element).callarray.split("\\|");
                DecimalFormat df = new DecimalFormat("0.0");

                float lin;
                for (int i = 0; i < array.length; i++) {
                    if (array[i].length() > 2) {
                        array[i] = array[i].replace("(", "");
                        array[i] = array[i].replace(")", "");
                        String str = ((TableElement) _element).textlinemap.get(array[i]);

                        // A missing entry again counts as 0, so the first increase on an unset
                        // cell stores about 0.1. Values above 99 are held at 99.
                        lin = str == null ? 0 : Float.valueOf(str);

                        lin = lin + 0.1f;

                        if (lin <= 0) {
                            lin = 0;
                        } else {
                            if (lin > 99) {
                                lin = 99;
                            }
                        }
                        textViewCellSpace.setText(df.format(lin));
                        ((TableElement) _element).textlinemap.put(array[i], String.valueOf(lin));
                    }
                }
                a.init();
                DrawAreaYY.dragView.invalidate();
            }
        });

        // Index 0 of both lists is the default entry with an empty path. Every later index matches
        // one file found under filesDir/dfonts, shown by its name up to the last dot. The two
        // lists stay index-aligned, which the font dialog relies on. They are built once here, so
        // fonts added to the folder later do not appear in this panel.
        ArrayList<Font> fontArrayList = new ArrayList<>();
        fontArrayList.add(new Font(_context.getString(2131755252)
                , true, ""));

        ArrayList<String> stringArrayList = new ArrayList<>();
        stringArrayList.add(_context.getString(2131755252));

        String dfonts = wordSelect.getFilesDir() + "/dfonts/";
        File file = new File(dfonts);
        if (file.exists()) {
            File[] files = file.listFiles();
            for (File f : files) {
                String name = f.getName();
                // Example: "Serif.ttf" is listed as "Serif", and "a.b.ttf" as "a.b".
                int i = name.lastIndexOf(".");
                String substring = name.substring(0, i);
                fontArrayList.add(new Font(substring
                        , true, name));
                stringArrayList.add(substring);
            }
        }

        textViewfont = contentView.findViewById(2131232469);
        textViewfont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) {
                    return;
                }
                // Preselects the font name stored for the top-left selected cell. A cell with no
                // stored name, or a name not found in the list, preselects index 0.
                String key = getSelectedPosition();
                String name = ((TableElement) _element).textFontName.get(key);
                int index = 0;
                for (int i = 0; i < stringArrayList.size(); i++) {
                    if (stringArrayList.get(i).equals(name)) {
                        index = i;
                        break;
                    }
                }
                new RadioUtilDialog(_context/* 上下文对象 */
                        , _context.getString(2131755024)/* 标题 */
                        , index/* 默认选项 */
                        , stringArrayList/* 待选的集合 */
                        , new RadioUtilDialog.OnOptionsSelect() {/* 选择监听 */
                    @Override
                    public void onOptionsSelect(int position) {
                        //dialog关闭的时候，选中的index = position
                        String fontName = fontArrayList.get(position).getName();
                        // Position 0 passes an empty path. Every other position passes the full
                        // path of its file under filesDir/dfonts, and refreshFonts decides by
                        // whether that path names an existing file.
                        String fontpath = position == 0 ? "" : (_context.getFilesDir().getPath() + "/dfonts/" + fontArrayList.get(position).getLpath());
                        refreshFonts(fontName, fontpath);
                    }
                }).show();
            }
        });

        textViewfontSize = contentView.findViewById(2131232298);
        fontSizeList = new ArrayList<>();
        // The label array is chosen by country code: CN or ZH gives fontTip, TW gives fontTipTw,
        // and anything else gives fontTipUs. bindElement, onSelecting and setFontSize repeat the
        // same checks, so every size label comes from one array.
        String[] fontTip = contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("CN") ? Global.fontTip : (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("ZH") ? Global.fontTip : (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("TW") ? Global.fontTipTw : Global.fontTipUs));
        // The loop runs to Global.fontTip's length whichever array was chosen, so fontTipTw and
        // fontTipUs must have at least that many entries.
        for (int i = 0; i < Global.fontTip.length; i++) {
            fontSizeList.add(new EncodingFormat(i, fontTip[i]));
        }
        //字号标题
        contentView.findViewById(2131232109).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initFontSize();
            }
        });
        contentView.findViewById(R.drawable.selector_widget_actiondialog_single).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps the element-wide fontIndex down with a floor of 0, then applies it to
                // every selected cell. The plus button below clamps at the last index of
                // Global.fontTip. Both start from fontIndex rather than a cell's stored size.
                --_element.fontIndex;
                if (_element.fontIndex < 0) {
                    _element.fontIndex = 0;
                }

                setFontSize(_element.fontIndex, fontSizeList);


            }
        });
        contentView.findViewById(R.drawable.selector_widget_actiondialog_middle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ++_element.fontIndex;
                if (_element.fontIndex >= Global.fontTip.length) {
                    _element.fontIndex = Global.fontTip.length - 1;
                }

                setFontSize(_element.fontIndex, fontSizeList);
            }
        });

        radioGroupH = contentView.findViewById(2131231855);
        int childCount = radioGroupH.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View radioButton = radioGroupH.getChildAt(i);
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (_element == null) {
                        return;
                    }
                    if (!_element.isselected) {
                        return;
                    }
                    TableElement a = (TableElement) _element;
                    String[] array = ((TableElement) _element).callarray.split("\\|");
                    // Each child's tag string is stored as-is for every selected cell. bindElement
                    // later parses the stored string as a child index of this group, so the tags
                    // must be the integers of the children's positions.
                    if (array.length > 0) {

                        for (int i = 0; i < array.length; i++) {
                            if (array[i].length() > 2) {
                                array[i] = array[i].replace("(", "");
                                array[i] = array[i].replace(")", "");
                                a.textModemap.put(array[i], v.getTag().toString());
                            }
                        }
                    }
                    _element.init();
                    DrawAreaYY.dragView.invalidate();
                }
            });
        }

        b = contentView.findViewById(R.drawable.selector_shape_elliptic);
        ii = contentView.findViewById(R.drawable.selector_widget_md_dialog);
        u = contentView.findViewById(R.drawable.smdq_15);
        d = contentView.findViewById(R.drawable.selector_template_one_class);

        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) {
                    return;
                }

                if (!_element.isselected) {
                    return;
                }
                TableElement a = (TableElement) _element;
                String[] array = ((TableElement) _element).callarray.split("\\|");
                for (int i = 0; i < array.length; i++) {
                    if (array[i].length() > 2) {
                        array[i] = array[i].replace("(", "");
                        array[i] = array[i].replace(")", "");
                        // The toggle works per cell: a missing entry or "0" becomes "1", and "1"
                        // becomes "0". Cells flip independently, so a selection with mixed flags
                        // stays mixed.
                        String s = ((TableElement) _element).textBmap.get(array[i]);
                        int j = s != null ? Integer.valueOf(s) : 0;
                        int k = j == 1 ? 0 : 1;
                        ((TableElement) _element).textBmap.put(array[i], String.valueOf(k));
                    }
                }
                a.init();
                DrawAreaYY.dragView.invalidate();
            }
        });
        ii.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) {
                    return;
                }
                if (!_element.isselected) {
                    return;
                }
                TableElement a = (TableElement) _element;
                String[] array = ((TableElement) _element).callarray.split("\\|");
                for (int i = 0; i < array.length; i++) {
                    if (array[i].length() > 2) {
                        array[i] = array[i].replace("(", "");
                        array[i] = array[i].replace(")", "");
                        // The same per-cell toggle as above, kept in textImap.
                        String s = ((TableElement) _element).textImap.get(array[i]);
                        int j = s != null ? Integer.valueOf(s) : 0;
                        int k = j == 1 ? 0 : 1;
                        ((TableElement) _element).textImap.put(array[i], String.valueOf(k));
                    }
                }
                a.init();
                DrawAreaYY.dragView.invalidate();
            }
        });

        u.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) {
                    return;
                }
                if (!_element.isselected) {
                    return;
                }
                TableElement a = (TableElement) _element;
                String[] array = ((TableElement) _element).callarray.split("\\|");
                for (int i = 0; i < array.length; i++) {
                    if (array[i].length() > 2) {
                        array[i] = array[i].replace("(", "");
                        array[i] = array[i].replace(")", "");
                        // The same per-cell toggle, kept in textUmap.
                        String s = ((TableElement) _element).textUmap.get(array[i]);
                        int j = s != null ? Integer.valueOf(s) : 0;
                        int k = j == 1 ? 0 : 1;
                        ((TableElement) _element).textUmap.put(array[i], String.valueOf(k));
                    }
                }
                a.init();
                DrawAreaYY.dragView.invalidate();
            }
        });

        d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) {
                    return;
                }
                if (!_element.isselected) {
                    return;
                }
                TableElement a = (TableElement) _element;
                String[] array = ((TableElement) _element).callarray.split("\\|");
                for (int i = 0; i < array.length; i++) {
                    if (array[i].length() > 2) {
                        array[i] = array[i].replace("(", "");
                        array[i] = array[i].replace(")", "");
                        // The same per-cell toggle, kept in textDmap.
                        String s = ((TableElement) _element).textDmap.get(array[i]);
                        int j = s != null ? Integer.valueOf(s) : 0;
                        int k = j == 1 ? 0 : 1;
                        ((TableElement) _element).textDmap.put(array[i], String.valueOf(k));
                    }
                }
                a.init();
                DrawAreaYY.dragView.invalidate();
            }
        });


        //表格行数量
        textViewRows = contentView.findViewById(2131232297);

        jian_row = contentView.findViewById(R.drawable.text_bg_normal);
        jia_row = contentView.findViewById(R.drawable.smdq_7);
        jian_colum = contentView.findViewById(R.drawable.sxxz_24);
        jia_colum = contentView.findViewById(R.drawable.smdq_2);
        jian_row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) {
                    return;
                }

                if (!_element.isselected) {
                    return;
                }
                TableElement a = (TableElement) _element;
                // Any change to the row count clears the selection first, so no selected key can
                // refer to a row that is gone.
                a.callarray = "";
                a.removeRow();
                textViewRows.setText(String.valueOf(a.rowcount));
                // Removes the child whose index equals the row count read after removeRow. When
                // removeRow lowered the count by one, this is the last row's view: 5 rows become
                // 4, and child 4 is removed.
                ll_row_h.removeView(ll_row_h.getChildAt(a.rowcount));
            }
        });
        jia_row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) {
                    return;
                }
                if (!_element.isselected) {
                    return;
                }
                TableElement a = (TableElement) _element;
                a.callarray = "";
                // Rows are capped at 20. At the cap, the click only clears the selection.
                if (a.rowcount >= 20) {
                    return;
                }
                a.addRow();
                // The zoom listener is registered again on every add. It forwards row-height
                // changes from the element to the LineSetView at that index, and ignores indices
                // that have no view.
                a.setZoomHChangedListener(new TableElement.ZoomHChangedListener() {
                    @Override
                    public void zoomRowH(int rowIndex, float value) {
                        View v = ll_row_h.getChildAt(rowIndex);
                        if (v == null) {
                            return;
                        }
                        LineSetView ls = (LineSetView) ll_row_h.getChildAt(rowIndex);
                        ls.setCurrentNum((int) value);
                    }
                });
                textViewRows.setText(String.valueOf(a.rowcount));
                // The new view is labelled with the new count and starts at mRowHeight. Its edits
                // address row label − 1, which matches its child index only because it is appended
                // last.
                addRows(a, a.rowcount);
            }
        });

        //表格列数量
        textViewCells = contentView.findViewById(2131232275);
        jian_colum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) {
                    return;
                }

                if (!_element.isselected) {
                    return;
                }
                TableElement a = (TableElement) _element;
                a.callarray = "";
                a.removeColum();
                textViewCells.setText(String.valueOf(a.cellcount));
                // Same rule as for rows: after removeColum, the child at the new count is removed,
                // which is the last one when the count dropped by one.
                ll_colum_w.removeView(ll_colum_w.getChildAt(a.cellcount));
            }
        });
        jia_colum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) {
                    return;
                }

                if (!_element.isselected) {
                    return;
                }
                TableElement a = (TableElement) _element;
                a.callarray = "";
                // Columns share the cap of 20. The new width editor is appended with the new count
                // as its label, so it lines up with its child index.
                if (a.cellcount >= 20) {
                    return;
                }
                a.addColum();

                a.setZoomWChangedListener(new TableElement.ZoomWChangedListener() {
                    @Override
                    public void zoomColumW(int colum, float value) {
                        View v = ll_colum_w.getChildAt(colum);
                        if (v == null) {
                            return;
                        }
                        LineSetView ls = (LineSetView) ll_colum_w.getChildAt(colum);
                        ls.setCurrentNum((int) value);
                    }
                });
                textViewCells.setText(String.valueOf(a.cellcount));
                addColums(a, a.cellcount);
            }
        });
        jia_w_fram = contentView.findViewById(R.drawable.switch_thumb_blue);
        jian_w_fram = contentView.findViewById(R.drawable.text_direction_ltr);
        jia_h_fram = contentView.findViewById(R.drawable.smdq_24);
        jian_h_fram = contentView.findViewById(R.drawable.sxxz_7);
        jia_x_fram = contentView.findViewById(R.drawable.switch_track_pink_on);
        jian_x_fram = contentView.findViewById(R.drawable.ucrop_ic_crop_unselected);
        jia_y_fram = contentView.findViewById(R.drawable.sxxz_16);
        jian_y_fram = contentView.findViewById(R.drawable.ucrop_ic_scale_unselected);
        // All eight step buttons and the text fields below share onClick in this class, which
        // branches on view id.
        jia_w_fram.setOnClickListener(this);
        jian_w_fram.setOnClickListener(this);
        jia_h_fram.setOnClickListener(this);
        jian_h_fram.setOnClickListener(this);
        jia_x_fram.setOnClickListener(this);
        jian_x_fram.setOnClickListener(this);
        jia_y_fram.setOnClickListener(this);
        jian_y_fram.setOnClickListener(this);
        tv_x = contentView.findViewById(2131232313);
        tv_y = contentView.findViewById(2131232323);
        tv_width = contentView.findViewById(2131232303);
        tv_height = contentView.findViewById(2131232279);
        tv_x.setOnClickListener(this);
        tv_y.setOnClickListener(this);
        tv_width.setOnClickListener(this);
        tv_height.setOnClickListener(this);
        tv_x.setOnClickListener(this);
        tv_y.setOnClickListener(this);
        tv_width.setOnClickListener(this);
        tv_height.setOnClickListener(this);
        textViewLineWidth.setOnClickListener(this);
        textViewRows.setOnClickListener(this);
        textViewCells.setOnClickListener(this);

        // onSelecting shows the lattice panel and hides the form panel. The button below reverses
        // that and empties the cell selection.
        llFormAttributes = contentView.findViewById(2131231621);

        llLatticeAttribute = contentView.findViewById(2131231635);

        contentView.findViewById(R.drawable.buttonrectfocused).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) {
                    return;
                }

                llFormAttributes.setVisibility(View.VISIBLE);
                llLatticeAttribute.setVisibility(View.GONE);
                ((TableElement) _element).callarray = "";
                _element.init();
                DrawAreaYY.dragView.invalidate();
            }
        });
    }

    /**
     * Rebuilds the counts, labels and LineSetView lists only when a different element, by
     * entityId, is bound, so rebinding the same element keeps its views and listeners. The
     * position fields, last-selected flags and per-cell widgets are refreshed on every call.
     */
    @Override
    public void bindElement(BaseElement element) {
        DecimalFormat df = new DecimalFormat("0.0");
        if (_element == null || !_element.entityId.equals(element.entityId)) {
            super.bindElement(element);

            textContent.setText(element._content);
            isprint.setChecked(element.isPrinter == 1);
            final TableElementYY tableelement = (TableElementYY) element;
            radio(tableelement);
            textViewLineWidth.setText(df.format(tableelement.strokeWidth));
            textViewRows.setText(String.valueOf(tableelement.rowcount));
            textViewCells.setText(String.valueOf(tableelement.cellcount));

            // Both lists are cleared and refilled from rowHeights and columWidths, one view per
            // row or column, labelled from 1. Each view's edits call setRowHeight or setColumWidth
            // with label − 1, and the callback writes the resulting size back into the view.
            ll_row_h.removeAllViews();
            ll_colum_w.removeAllViews();
            for (int i = 0; i < tableelement.rowcount; i++) {
                final LineSetView lineSetView = new LineSetView(_context, 1);
                lineSetView.setIndex(String.valueOf(i + 1));
                lineSetView.setCurrentNum(tableelement.rowHeights.get(i).intValue());
                lineSetView.setOnNumberChangedListener(new LineSetView.OnNumberChangedListener() {
                    @Override
                    public void crease(float result) {
                        tableelement.setRowHeight(lineSetView.getIndex() - 1, result, new TableElementYY.RowHColumWChangedListener() {
                            @Override
                            public void rowHChanged(Float result) {
                                lineSetView.setCurrentNum(result.intValue());
                            }

                            @Override
                            public void columWChanged(Float result) {

                            }
                        });
                    }
                });
                ll_row_h.addView(lineSetView);
            }
            for (int i = 0; i < tableelement.cellcount; i++) {
                final LineSetView lineSetView = new LineSetView(_context, 2);
                lineSetView.setIndex(String.valueOf(i + 1));
                lineSetView.setCurrentNum(tableelement.columWidths.get(i).intValue());
                lineSetView.setOnNumberChangedListener(new LineSetView.OnNumberChangedListener() {
                    @Override
                    public void crease(float result) {
                        tableelement.setColumWidth(lineSetView.getIndex() - 1, result, new TableElementYY.RowHColumWChangedListener() {
                            @Override
                            public void columWChanged(Float result) {
                                lineSetView.setCurrentNum(result.intValue());
                            }

                            @Override
                            public void rowHChanged(Float result) {

                            }
                        });
                    }
                });
                ll_colum_w.addView(lineSetView);
            }
            // These listeners push size changes made by the element's zoom back into the views, by
            // index.
            tableelement.setZoomHChangedListener(new TableElementYY.ZoomHChangedListener() {
                @Override
                public void zoomRowH(int rowIndex, float value) {
                    View v = ll_row_h.getChildAt(rowIndex);
                    if (v == null) {
                        return;
                    }
                    LineSetView ls = (LineSetView) ll_row_h.getChildAt(rowIndex);
                    ls.setCurrentNum((int) value);
                }
            });
            tableelement.setZoomWChangedListener(new TableElementYY.ZoomWChangedListener() {
                @Override
                public void zoomColumW(int colum, float value) {
                    View v = ll_colum_w.getChildAt(colum);
                    if (v == null) {
                        return;
                    }
                    LineSetView ls = (LineSetView) ll_colum_w.getChildAt(colum);
                    ls.setCurrentNum((int) value);
                }
            });
        }

        _element = element;
        _element.isLastSelected = true;
        // After this loop only the bound element keeps isLastSelected set; every other element on
        // the drag view has it cleared.
        for (BaseElement e : DrawAreaYY.dragView.lb.Elements) {
            if (!e.entityId.equals(_element.entityId)) {
                e.isLastSelected = false;
            }
        }

        // Canvas pixels are shown as pixels / lb.scale / 8, to one decimal. Example: left 320 at
        // scale 2 shows 20.0.
        mX.setText(df.format(element.left / DrawAreaYY.dragView.lb.scale / 8F));
        mY.setText(df.format(element.top / DrawAreaYY.dragView.lb.scale / 8F));
        mWidth.setText(df.format(element.width / DrawAreaYY.dragView.lb.scale / 8F));
        mHeight.setText(df.format(element.height / DrawAreaYY.dragView.lb.scale / 8F));
        updateListener();


        // The size label prefers the top-left selected cell's stored index and falls back to the
        // element's fontIndex. With no selection the key is the empty string, which is looked up
        // like any other key.
        int i = _element.fontIndex;
        {
            String key = getSelectedPosition();
            String size = ((TableElement) _element).textsizemap.get(key);
            if (!TextUtils.isEmpty(size)) {
                i = Integer.valueOf(size);
            }
            if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("CN")) {
                textViewfontSize.setText(Global.fontTip[i]);
            } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("ZH")) {
                textViewfontSize.setText(Global.fontTip[i]);
            } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("TW")) {
                textViewfontSize.setText(Global.fontTipTw[i]);
            } else {
                textViewfontSize.setText(Global.fontTipUs[i]);
            }
            String name = ((TableElement) _element).textFontName.get(key);
            textViewfont.setText(TextUtils.isEmpty(name) ? _context.getString(2131755252) : name);


            String str = ((TableElement) _element).textModemap.get(key);
            // A cell with no stored alignment checks the group's first child.
            radioGroupH.check(radioGroupH.getChildAt(TextUtils.isEmpty(str) ? 0 : Integer.valueOf(str)).getId());

            String lin = ((TableElement) _element).textlinemap.get(key);
            if (TextUtils.isEmpty(lin)) {
                lin = "0.0";
            }
            textViewCellSpace.setText(new DecimalFormat("0.0").format(Float.valueOf(lin)));

            ((TableElement) _element).setOnSelecting(new TableElement.OnSelecting() {
                @Override
                public void onSelecting(String s) {
                    if (_element == null) {
                        return;
                    }
                    int i = _element.fontIndex;
                    String key = getSelectedPosition();
                    String size = ((TableElement) _element).textsizemap.get(key);
                    if (!TextUtils.isEmpty(size)) {
                        i = Integer.valueOf(size);
                    }
                    String t = ((TableElement) _element).contentmap.get(key);
                    if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("CN")) {
                        textViewfontSize.setText(Global.fontTip[i]);
                    } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("ZH")) {
                        textViewfontSize.setText(Global.fontTip[i]);
                    } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("TW")) {
                        textViewfontSize.setText(Global.fontTipTw[i]);
                    } else {
                        textViewfontSize.setText(Global.fontTipUs[i]);
                    }

                    String ow = ((TableElement) _element).textRowmap.get(key);
                    if (TextUtils.isEmpty(ow)) {
                        ow = "0.0";
                    }
                    lineSpacing.setText(new DecimalFormat("0.0").format(Float.valueOf(ow)));

                    String lin = ((TableElement) _element).textlinemap.get(key);
                    if (TextUtils.isEmpty(lin)) {
                        lin = "0.0";
                    }
                    textViewCellSpace.setText(new DecimalFormat("0.0").format(Float.valueOf(lin)));
                    textContent.setText(t);

                    String b = ((TableElement) _element).textBmap.get(key);
                    int j = b != null ? Integer.valueOf(b) : 0;
                    TableAttrYY.this.b.setChecked(j == 1);
                    String i1 = ((TableElement) _element).textImap.get(key);
                    int j1 = i1 != null ? Integer.valueOf(i1) : 0;
                    ii.setChecked(j1 == 1);
                    String u = ((TableElement) _element).textUmap.get(key);
                    int j2 = u != null ? Integer.valueOf(u) : 0;
                    TableAttrYY.this.u.setChecked(j2 == 1);
                    String d = ((TableElement) _element).textDmap.get(key);
                    int j3 = d != null ? Integer.valueOf(d) : 0;
                    TableAttrYY.this.d.setChecked(j3 == 1);
                    String name = ((TableElement) _element).textFontName.get(key);
                    textViewfont.setText(TextUtils.isEmpty(name) ? _context.getString(2131755252) : name);


                    String inputMode = ((TableElement) _element).textInputMode.get(key);
                    // A missing input mode counts as 0. Any value above 0 shows the data-source
                    // rows, and 0 shows the step field instead.
                    int intInputMode = TextUtils.isEmpty(inputMode) ? 0 : Integer.valueOf(inputMode);
                    radioGroupInputMode.check(intInputMode > 0 ? 2131231858 : 2131231857);

                    if (intInputMode>0){
                        radioGroupInputMode.check(2131231858);

                        rl_dibian.setVisibility(View.GONE);
                        llNow.setVisibility(View.GONE);
                        llFileName.setVisibility(View.VISIBLE);

                        // The file, column and page rows appear only when the label has a
                        // non-empty excelDataSource. Otherwise they keep the visibility they had.
                        if (DrawAreaYY.dragView.lb.excelDataSource != null && DrawAreaYY.dragView.lb.excelDataSource.size()>0) {
                            llDataListing.setVisibility(View.VISIBLE);
                            llJumpPage.setVisibility(View.VISIBLE);

                            tvFileName.setText(DrawAreaYY.dragView.excelFileName);

                            // Row 0 of the source supplies the column's display name. A stored
                            // column index past that row's length shows an empty name.
                            String colIndex2 = ((TableElement) _element).textExcelColIndex.get(key);
                            int index2 = TextUtils.isEmpty(colIndex2) ? 0 : Integer.valueOf(colIndex2);
                            if (DrawAreaYY.dragView.lb.excelDataSource.size() > 0 && DrawAreaYY.dragView.lb.excelDataSource.get(0).size() > index2) {
                                String s2 = DrawAreaYY.dragView.lb.excelDataSource.get(0).get(index2);
                                tvDataListingName.setText(TextUtils.isEmpty(s2) ? "" : s2);
                            } else {
                                tvDataListingName.setText("");
                            }


                            String rowIndex2 = ((TableElement) _element).textExcelRowIndex.get(key);
                            // A missing stored row index, or one below 1, becomes 1, and the page
                            // total is the source size − 1. Example: 11 source rows with a stored
                            // "0" shows "1/10".
                            int rowIndex = TextUtils.isEmpty(rowIndex2) ? 1 : Integer.valueOf(rowIndex2) < 1 ? 1 : Integer.valueOf(rowIndex2);
                            String pageNo = rowIndex + "/" + (DrawAreaYY.dragView.lb.excelDataSource.size() - 1);
                            tv_datapages.setText(pageNo);

                        }
                    }else {
                        radioGroupInputMode.check(2131231857);

                        rl_dibian.setVisibility(View.VISIBLE);
                        llNow.setVisibility(View.VISIBLE);
                        llFileName.setVisibility(View.GONE);
                        llDataListing.setVisibility(View.GONE);
                        llJumpPage.setVisibility(View.GONE);

                        String textDdStep = ((TableElement) _element).textDdStep.get(key);
                        // A cell with no textDdStep entry shows "0".
                        textViewdibian.setText(TextUtils.isEmpty(textDdStep) ? "0" : textDdStep);
                    }


                    TableAttrYY.this.llFormAttributes.setVisibility(View.GONE);
                    TableAttrYY.this.llLatticeAttribute.setVisibility(View.VISIBLE);
                }
            });


            // Checking the saved mode fires radioSlect's listener when the checked id changes. In
            // single mode, that listener empties callarray and disables merge and split.
            radioSlect.check(((TableElement) _element).isMunSelect == 0 ? 2131231862 : 2131231863);
        }

    }

    /**
     * Reduces the selection to "x,y" made from its smallest column and smallest row, taken
     * separately. Each list is sorted descending by swapping whenever an earlier entry is smaller,
     * so its last entry is the minimum. Example: "(3,2)|(1,5)" gives x [3,1] and y [5,2],
     * returning "1,2". An empty callarray returns "".
     */
    @Override
    public String getSelectedPosition() {
        if (_element == null) {
            return "";
        }
        if (!TextUtils.isEmpty(((TableElement) _element).callarray)) {
            String[] array2 = ((TableElement) _element).callarray.split("\\|");

            if (array2 == null || array2.length <= 0) {
                return "";
            }

            ArrayList<String> xList = new ArrayList<>();
            ArrayList<String> yList = new ArrayList<>();

            for (int i = 0; i < array2.length; i++) {
                if (array2[i].length() > 2) {
                    array2[i] = array2[i].replace("(", "");
                    array2[i] = array2[i].replace(")", "");

                    // Each stripped token is split on ',' into two parts, kept as strings and
                    // compared later with Integer.valueOf.
                    String[] posaay = array2[i].split(",");
                    xList.add(posaay[0]);
                    yList.add(posaay[1]);
                }
            }

            for (int i = 0; i < xList.size(); i++) {
                for (int j = i + 1; j < xList.size(); j++) {
                    // A pair is compared only when both entries are non-empty; otherwise the two
                    // are left in place.
                    if (!TextUtils.isEmpty(xList.get(i)) && !TextUtils.isEmpty(xList.get(j))){
                        if (Integer.valueOf(xList.get(i)) < Integer.valueOf(xList.get(j))) {
                            //交换两个数的位置
                            String s = xList.get(j);
                            String www = xList.get(i);
                            xList.set(j, www);
                            xList.set(i, s);

                            Log.i("Tag", "xxxxxxxxxxxxxxxx" + i + "--" + j);
                        }
                    }
                }
            }

            for (int i = 0; i < yList.size(); i++) {
                for (int j = i + 1; j < yList.size(); j++) {
                    if (!TextUtils.isEmpty(yList.get(i)) && !TextUtils.isEmpty(yList.get(j))){
                        if (Integer.valueOf(yList.get(i)) < Integer.valueOf(yList.get(j))) {
                            //交换两个数的位置
                            String s = yList.get(j);
                            String www = yList.get(i);
                            yList.set(j, www);
                            yList.set(i, s);

                            Log.i("Tag", "yyyyyyyyyyyyyyy" + i + "--" + j);
                        }
                    }
                }
            }
            return xList.get(xList.size() - 1) + "," + yList.get(yList.size() - 1);
        } else {
            return "";
        }
    }

    /**
     * Appends one width editor labelled colum, starting at the element's mColumWidth, whose edits
     * address column colum − 1. Callers pass labels in ascending order, so child index and column
     * index stay equal.
     */
    void addColums(final TableElement tableelement, int colum) {
        final LineSetView lineSetView = new LineSetView(_context, 2);
        lineSetView.setIndex(String.valueOf(colum));
        lineSetView.setCurrentNum((int) tableelement.mColumWidth);
        lineSetView.setOnNumberChangedListener(new LineSetView.OnNumberChangedListener() {
            @Override
            public void crease(float result) {
                tableelement.setColumWidth(lineSetView.getIndex() - 1, result, new TableElement.RowHColumWChangedListener() {
                    @Override
                    public void columWChanged(Float result) {
                        lineSetView.setCurrentNum(result.intValue());
                    }

                    @Override
                    public void rowHChanged(Float result) {

                    }
                });
            }
        });
        ll_colum_w.addView(lineSetView);
    }

    /**
     * Appends one height editor labelled rows, starting at mRowHeight, whose edits address row
     * rows − 1. It follows the same ordering rule as addColums.
     */
    void addRows(final TableElement tableelement, int rows) {
        final LineSetView lineSetView = new LineSetView(_context, 1);
        lineSetView.setIndex(String.valueOf(rows));
        lineSetView.setCurrentNum((int) tableelement.mRowHeight);
        lineSetView.setOnNumberChangedListener(new LineSetView.OnNumberChangedListener() {
            @Override
            public void crease(float result) {
                tableelement.setRowHeight(lineSetView.getIndex() - 1, result, new TableElement.RowHColumWChangedListener() {
                    @Override
                    public void rowHChanged(Float result) {
                        lineSetView.setCurrentNum(result.intValue());
                    }

                    @Override
                    public void columWChanged(Float result) {

                    }
                });
            }
        });
        ll_row_h.addView(lineSetView);
    }

    /**
     * Writes str into the field, the top-left selected cell and _content, then redraws. With no
     * selection the text is stored under the empty key.
     */
    public void Currency(String str) {
        if (_element == null) {
            return;
        }
        textContent.setText(str);
        TableElement t = (TableElement) _element;
        if (t != null) {
            t.contentmap.put(getSelectedPosition(), str);
            _element._content = str;
        }
        _element.init();
        DrawAreaYY.dragView.invalidate();
    }

    public final View llFormAttributes, llLatticeAttribute;

    /**
     * Applies a font to every selected cell. When fontpath names an existing file, a Typeface is
     * created from it for each cell and the display name is stored. Otherwise both entries are
     * removed, so those cells fall back to the element's own font. The label shows fontName in
     * both cases.
     */
    public void refreshFonts(String fontName, String fontpath) {
        if (_element == null) {
            return;
        }
        if (!_element.isselected) {
            return;
        }

        String[] array = ((TableElement) _element).callarray.split("\\|");
        boolean exists = new File(fontpath).exists();
        if (exists) {
            for (int i = 0; i < array.length; i++) {
                if (array[i].length() > 2) {
                    array[i] = array[i].replace("(", "");
                    array[i] = array[i].replace(")", "");

                    ((TableElement) _element).textFont.put(array[i], Typeface.createFromFile(fontpath));
                    ((TableElement) _element).textFontName.put(array[i], fontName);
                }
            }
        } else {
            for (int i = 0; i < array.length; i++) {
                if (array[i].length() > 2) {
                    array[i] = array[i].replace("(", "");
                    array[i] = array[i].replace(")", "");
                    ((TableElement) _element).textFont.remove(array[i]);
                    ((TableElement) _element).textFontName.remove(array[i]);
                }
            }
        }

        textViewfont.setText(fontName);
        _element.init();
        DrawAreaYY.dragView.invalidate();
    }

    /**
     * Opens the size dialog preset to the top-left cell's size, or to fontIndex. Each highlight
     * change is applied at once as a preview. A confirm remembers the position in index2, and
     * cancel reapplies index2, which undoes the preview.
     */
    public void initFontSize() {
        if (_element == null) {
            return;
        }
        int i = _element.fontIndex;
        String key = getSelectedPosition();
        String size = ((TableElement) _element).textsizemap.get(key);
        index2 = !TextUtils.isEmpty(size) ? Integer.valueOf(size) : i;

        new RadioFontSizeUtilDialog(_context/* 上下文对象 */
                , _context.getString(2131756070)/* 标题 */
                , index2/* 默认选项 */
                , fontSizeList/* 待选的集合 */
                , new RadioFontSizeUtilDialog.OnOptionsSelect() {/* 选择监听 */
            @Override
            public void onOptionsSelect(int position) {
                setFontSize(position, fontSizeList);
                index2 = position;
            }

            @Override
            public void onOptionsSelectChanged(int position) {
                setFontSize(position, fontSizeList);
            }

            @Override
            public void onCanceled(View view) {
                setFontSize(index2, fontSizeList);
            }
        }).show();


    }

    /**
     * Stores position as a string in textsizemap for every selected cell, then recomputes and
     * redraws. The label is updated even when no cell is selected. position must be a valid index
     * into the chosen label array.
     */
    void setFontSize(int position, ArrayList<EncodingFormat> fontSizeList) {
        if (_element == null) {
            return;
        }
        if (!_element.isselected) {
            return;
        }
        {
            String[] array = ((TableElement) _element).callarray.split("\\|");
            for (int i = 0; i < array.length; i++) {
                if (array[i].length() > 2) {
                    array[i] = array[i].replace("(", "");
                    array[i] = array[i].replace(")", "");
                    ((TableElement) _element).textsizemap.put(array[i], String.valueOf(position));
                }
            }

        }
        _element.setFontSize();
        _element.init();
        DrawAreaYY.dragView.invalidate();
        {
            if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("CN")) {
                textViewfontSize.setText(Global.fontTip[position]);
            } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("ZH")) {
                textViewfontSize.setText(Global.fontTip[position]);
            } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("TW")) {
                textViewfontSize.setText(Global.fontTipTw[position]);
            } else {
                textViewfontSize.setText(Global.fontTipUs[position]);
            }
        }
    }

    /**
     * Makes the print box and every step button clickable again and removes any click handler from
     * ll_attrs. It does nothing when no element is bound.
     */
    @Override
    public void updateListener() {
        if (_element == null) {
            return;
        }
        ll_attrs.setOnClickListener(null);
        //是否打印
        isprint.setClickable(true);
        //线框宽度加减
        jian_j.setClickable(true);
        jia_j.setClickable(true);

        //表格行加减
        jian_row.setClickable(true);
        jia_row.setClickable(true);

        //表格列加减
        jian_colum.setClickable(true);
        jia_colum.setClickable(true);

        //x y width height加减
        jia_w_fram.setClickable(true);
        jian_w_fram.setClickable(true);
        jia_h_fram.setClickable(true);
        jian_h_fram.setClickable(true);
        jia_x_fram.setClickable(true);
        jian_x_fram.setClickable(true);
        jia_y_fram.setClickable(true);
        jian_y_fram.setClickable(true);
    }

    /**
     * Step buttons move or resize by _element.scale pixels per click. showDialog converts shown
     * units with 8 × scale, so each click changes the shown value by 1/8. Moves are refused while
     * isLock is 1, but resizes are not. Width and height changes call init so the cell geometry
     * follows, while moves only redraw.
     */
    @Override
    public void onClick(View v) {
        if (_element == null) {
            return;
        }
        if (!_element.isselected) {
            return;
        }

        switch (v.getId()) {
            //x
            case R.drawable.switch_track_pink_on:
                if (_element.isLock == 1) {
                    return;
                }
                _element.left += (_element.scale * 1);
                break;
            case R.drawable.ucrop_ic_crop_unselected:
                if (_element.isLock == 1) {
                    return;
                }
                _element.left -= (_element.scale * 1);
                break;
            //y
            case R.drawable.sxxz_16:
                if (_element.isLock == 1) {
                    return;
                }
                _element.top += (_element.scale * 1);
                break;
            case R.drawable.ucrop_ic_scale_unselected:
                if (_element.isLock == 1) {
                    return;
                }
                _element.top -= (_element.scale * 1);
                break;
            //width
            case R.drawable.switch_thumb_blue:
                _element.width += (_element.scale * 1);
                _element.init();
                break;
            case R.drawable.text_direction_ltr:
                _element.width -= (_element.scale * 1);
                _element.init();
                break;
            case R.drawable.smdq_24:
                _element.height += (_element.scale * 1);
                _element.init();
                break;
            case R.drawable.sxxz_7:
                _element.height -= (_element.scale * 1);
                _element.init();
                break;

            // These ids are the four position and size fields. Each opens a numeric dialog through
            // showDialog, preset to the field's current text, and the value is applied only on
            // confirm.
            case 2131232313:
                showDialog(tv_x, _context.getResources().getString(2131755043)
                        , _context.getResources().getString(2131755050), 5);
                break;
            case 2131232323:
                showDialog(tv_y, _context.getResources().getString(2131755043)
                        , _context.getResources().getString(2131755051), 5);
                break;
            case 2131232303:
                showDialog(tv_width, _context.getResources().getString(2131755043)
                        , _context.getResources().getString(2131755049), 5);
                break;
            case 2131232279:
                showDialog(tv_height, _context.getResources().getString(2131755043)
                        , _context.getResources().getString(2131755048), 5);
                break;

            //表格行数
            case 2131232297:
                showDialog(textViewRows, _context.getResources().getString(2131755039)
                        , _context.getResources().getString(2131755739), 2);
                break;
            //表格列数
            case 2131232275:
                showDialog(textViewCells, _context.getResources().getString(2131755012)
                        , _context.getResources().getString(2131755732), 2);
                break;
            //线框宽度
            case 2131232292:
                showDialog(textViewLineWidth, _context.getResources().getString(2131755849)
                        , _context.getResources().getString(2131755824), 4);
                break;

        }
        // Every case that does not return early ends with a redraw and sendBindingElementMessage.
        // This includes the dialog cases, which reach this point while the dialog is still open.
        DrawAreaYY.dragView.invalidate();
        DrawAreaYY.dragView.sendBindingElementMessage(_element);
    }

    /**
     * Shows a decimal-number dialog preset to the field's text. The confirmed value is applied by
     * matching the field's id, and empty input or a lone '.' is ignored.
     */
    private void showDialog(TextView view, String title, String message, int len) {
        new TagAttributeInputDialog(_context, title, message, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, view.getText().toString(), len, new TagAttributeInputDialog.OnInputDialogComfirm() {
            @Override
            public void onInputDialogComfirm(String str) {
                if (_element == null) {
                    return;
                }
                // Empty input or a lone decimal point changes nothing.
                if (!TextUtils.isEmpty(str) && !str.equals(".")) {
                    DecimalFormat df = new DecimalFormat("0.0");
                    // result is formatted with a period separator under Locale.US, so
                    // Float.parseFloat can read it back. df uses the device locale and only
                    // formats the line-width label.
                    String result = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US)).format(Float.parseFloat(str));
                    switch (view.getId()) {
                        //表格列数
                        case 2131232275:
                            // Counts over 20 are cut to 20 with a toast message. The int cast then
                            // drops any fraction, so 3.7 becomes 3.
                            float row = Float.parseFloat(str);
                            if (row > 20) {
                                row = 20;
                                ToastUtils.show(_context, _context.getString(2131755615));
                            }
                            int num = ((TableElement) _element).cellcount;
                            int count = (int) row;
                            if (num > count) {
                                // Removes children from index num down to count. Example: going
                                // from 5 columns to 3 removes indices 5 (no such child), 4 and 3,
                                // leaving three views. Going from 3 to 5 appends views labelled 4
                                // and 5.
                                for (int i = num; i >= count; i--) {
                                    ll_colum_w.removeView(ll_colum_w.getChildAt(i));
                                }
                            } else if (num < count) {
                                for (int i = num + 1; i <= count; i++) {
                                    addColums((TableElement) _element, i);
                                }
                            }

                            ((TableElement) _element).setColum(count);
                            textViewCells.setText(String.valueOf(((TableElement) _element).cellcount));
                            break;
                        //表格行数
                        case 2131232297:
                            // The comparison is in float, so a fractional count is handled by the
                            // loops differently from setRow. Example: 3.5 with 3 rows starts the
                            // add loop at 4, which fails 4 ≤ 3.5, so no view is added and setRow
                            // gets 3.
                            float colum = Float.parseFloat(str);
                            if (colum > 20) {
                                colum = 20;
                                ToastUtils.show(_context, _context.getString(2131756082));
                            }
                            int num2 = ((TableElement) _element).rowcount;
                            if (num2 > colum) {
                                for (int i = num2; i >= (int) colum; i--) {
                                    ll_row_h.removeView(ll_row_h.getChildAt(i));
                                }
                            } else if (num2 < colum) {
                                for (int i = num2 + 1; i <= colum; i++) {
                                    addRows((TableElement) _element, i);
                                }
                            }

                            ((TableElement) _element).setRow((int) colum);
                            textViewRows.setText(String.valueOf(((TableElement) _element).rowcount));
                            break;
                        //线框宽度
                        case 2131232292:
                            TableElement x = (TableElement) _element;
                            // The allowed maximum is the smaller of one average column width and
                            // one average row height, in shown units. Example: width 400 px, scale
                            // 1 and 5 columns gives 10; height 240 px and 3 rows gives 10; so 12
                            // becomes 10. The result is then held to 0.1..99.
                            float lin = x.width / 8.0F / x.scale / x.cellcount;
                            float length2 = x.height / 8.0F / x.scale / x.rowcount;
                            lin = lin > length2 ? length2 : lin;
                            float v = Float.parseFloat(result);
                            if (v > lin) {
                                v = lin;
                            }

                            x.strokeWidth = v > 99 ? 99 : v < 0.1 ? .1F : v;
                            textViewLineWidth.setText(df.format(x.strokeWidth));
                            _element.init();
                            DrawAreaYY.dragView.invalidate();
                            break;

                        case 2131232313:
                            // x is capped so the right edge stays 8 px inside the view: max =
                            // (viewWidth − width − 8) / 8 / scale. Example: view 808, width 400,
                            // scale 1 gives 50, so 60 puts left at 400 px. A capped value is shown
                            // unformatted through String.valueOf.
                            float xx = ((float) DrawAreaYY.dragView.getWidth() - _element.width - 8.0F) / 8.0F / _element.scale;
                            if (Float.parseFloat(str) > xx) {
                                result = String.valueOf(xx);
                            }
                            tv_x.setText(result);
                            _element.left = Float.parseFloat(result) * 8.0F * _element.scale;
                            break;
                        case 2131232323:
                            // The same rule for y, using the view height and the element height.
                            float yy = ((float) DrawAreaYY.dragView.getHeight() - _element.height - 8.0F) / 8.0F / _element.scale;
                            if (Float.parseFloat(str) > yy) {
                                result = String.valueOf(yy);
                            }
                            tv_y.setText(result);
                            _element.top = Float.parseFloat(result) * 8.0F * _element.scale;
                            break;
                        case 2131232303:
                            TableElement xs = (TableElement) _element;
                            // Width is capped by the room to the right of left, with the same 8 px
                            // margin. It is floored at one shown unit per column, so with 5
                            // columns an input of 3 becomes 5.
                            float w = ((float) DrawAreaYY.dragView.getWidth() - _element.left - 8.0F) / 8.0F / _element.scale;
                            if (Float.parseFloat(str) > w) {
                                result = String.valueOf(w);
                            } else if (Float.parseFloat(str) < xs.cellcount) {
                                result = String.valueOf(xs.cellcount); //宽度不小于列数
                            }
                            tv_width.setText(result);
                            float columWidth = _element.width; //旧宽度
                            _element.width = Float.parseFloat(result) * 8.0F * _element.scale; //新宽度
                            for (int i = 0; i < xs.columWidths.size(); i++) {
                                Float value = xs.columWidths.get(i);
                                // Each column width is scaled by the ratio of new to old total
                                // width, with a floor of lb.scale × 8 px. Example: old 400, new
                                // 800, column 100 becomes 200.
                                float columC = value / columWidth * xs.width;  //按旧宽度与新宽度的比率计算出子控件新宽度
                                columC = columC < (DrawAreaYY.dragView.lb.scale * 8.0F) ? (DrawAreaYY.dragView.lb.scale * 8.0F) : columC;
                                xs.columWidths.set(i, columC);
                            }
                            break;
                        case 2131232279:
                            TableElement as = (TableElement) _element;
                            // Height follows the same rules as width: capped by the room below top
                            // and floored at one unit per row. Row heights are then scaled by the
                            // ratio of new to old height, each at least lb.scale × 8 px.
                            float h = ((float) DrawAreaYY.dragView.getHeight() - _element.top - 8.0F) / 8.0F / _element.scale;
                            if (Float.parseFloat(str) > h) {
                                result = String.valueOf(h);
                            } else if (Float.parseFloat(str) < as.rowcount) {
                                result = String.valueOf(as.rowcount); //高度不小于行数
                            }
                            tv_height.setText(result);
                            float rowHeight = _element.height;  //旧高度
                            _element.height = Float.parseFloat(result) * 8.0F * _element.scale; //新高度
                            for (int i = 0; i < as.rowHeights.size(); i++) {
                                Float aFloat = as.rowHeights.get(i);
                                float rowH = aFloat / rowHeight * as.height; //按旧高度与新高度的比率计算出子控件新高度
                                rowH = rowH < (DrawAreaYY.dragView.lb.scale * 8.0F) ? (DrawAreaYY.dragView.lb.scale * 8.0F) : rowH;
                                as.rowHeights.set(i, rowH);
                            }
                            break;

                    }
                    // Every confirmed value ends with init, a redraw and
                    // sendBindingElementMessage, so the element and its canvas reflect the new
                    // value.
                    _element.init();
                    DrawAreaYY.dragView.invalidate();
                    DrawAreaYY.dragView.sendBindingElementMessage(_element);
                }
            }
        });
    }
}
