/*
 * Builds and drives the attribute panel for a table element in the label editor. The constructor
 * looks up every control in contentView and attaches listeners that edit the bound TableElement;
 * most then call init() on it and invalidate DrawAreaYY.dragView so the canvas redraws.
 * bindElement attaches a table and rebuilds the per-row and per-column size editors only when a
 * different entityId arrives. It also registers an OnSelecting callback that reloads the
 * cell-level controls whenever the cell selection changes. Cell settings live in string-keyed maps
 * on the table, keyed by "x,y" strings parsed from the "|"-separated callarray selection. Frame
 * size, position, stroke width and row/column counts apply to the whole table.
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
 * 表格属性板设计
 */
public class TableAttrYY4 extends BaseAttrYY4 implements View.OnClickListener {
    View view;
    /**
     * Switches between the two selection modes of the table; its listener writes isMunSelect and
     * enables the merge and split buttons only in the second mode.
     */
    private final RadioGroup radioSlect;
    /**
     * Shows the row spacing of the representative cell; tapping it opens a numeric dialog whose
     * result is clamped to 0..99 and stored per selected cell in textRowmap.
     */
    private final TextView lineSpacing;
    /**
     * Font size choices for the size dialog, one entry per index of Global.fontTip; the index, not
     * the label text, is what gets stored per cell in textsizemap.
     */
    private final ArrayList<EncodingFormat> fontSizeList;
    /**
     * Frame steppers: each pair adds or subtracts one unit times the element scale to width,
     * height, left or top in onClick.
     */
    private final ImageView jia_w_fram;
    private final ImageView jian_w_fram;
    private final ImageView jia_h_fram;
    private final ImageView jian_h_fram;
    private final ImageView jia_x_fram;
    private final ImageView jian_x_fram;
    private final ImageView jia_y_fram;
    private final ImageView jian_y_fram;
    /**
     * Table-level panel, shown by buttonRectFocused and hidden when OnSelecting reports a cell
     * selection.
     */
    public final View llFormAttributes;
    /**
     * Cell-level panel, made visible at the end of the OnSelecting callback and hidden again by
     * buttonRectFocused.
     */
    public final View llLatticeAttribute;
    /**
     * Attribute container whose click listener is cleared in updateListener.
     */
    LinearLayout ll_attrs=contentView.findViewById(R.id.ll_attrs);

    /**
     * Holds one LineSetView per table row in row order, so child i edits row i; the row add and
     * remove handlers add or drop the last child alongside each row change.
     */
    LinearLayout ll_row_h =contentView.findViewById(R.id.ll_row_h);

    /**
     * Holds one LineSetView per column in column order, so child i edits column i; the column add
     * and remove handlers keep it in step with cellcount.
     */
    LinearLayout ll_colum_w =contentView.findViewById(R.id.ll_colum_w);

    /**
     * Printable flag; a click copies its checked state to isPrinter as 1 or 0 on the selected
     * element.
     */
    CheckBox isprint;

    /**
     * Frame position and size in panel units: bindElement fills them by dividing pixel values by
     * the label scale and by 8. mX and tv_x look up the same view id, as do mY/tv_y,
     * mWidth/tv_width and mHeight/tv_height.
     */
    TextView mX;

    TextView mY;

    TextView mWidth;

    TextView mHeight;
    private Button bt_merge;

    private Button bt_split;
    /**
     * Shows the table stroke width with one decimal; a tap opens the capped line width dialog in
     * showDialog.
     */
    TextView textViewLineWidth;
    private ImageView jian_j;
    private ImageView jia_j;
    /**
     * Shows the spacing value of the representative cell as stored in textlinemap, with one
     * decimal.
     */
    TextView textViewCellSpace;
    private ImageView jian_j_space;
    private ImageView jia_j_space;
    TextView textViewfont;
    TextView textViewfontSize;
    RadioGroup radioGroupH;
    CheckBox cbBold;
    CheckBox cbItalic;
    CheckBox cbUnderline;
    CheckBox cbD;
    /**
     * Row count label; both the add button and the count dialog stop at 20 rows.
     */
    TextView textViewRows;

    private ImageView jian_row;
    private ImageView jia_row;
    private ImageView jian_colum;
    private ImageView jia_colum;
    /**
     * Column count label; both the add button and the count dialog stop at 20 columns.
     */
    TextView textViewCells;

    private TextView tv_x;

    private TextView tv_y;

    private TextView tv_width;

    private TextView tv_height;

    /**
     * Wires each control's listener once. Every listener reads _element at click time, so the same
     * panel serves whichever table bindElement last attached. Most listeners end with init() on
     * the element and invalidate() on DrawAreaYY.dragView. Dropping either call leaves the canvas
     * showing the old geometry until something else redraws.
     */
    public TableAttrYY4(final TubePrinterLabelEditActivity activity) {
        super(activity, R.drawable.mtrl_popupmenu_background, true);
        isprint=contentView.findViewById(R.id.isPrinter);
        isprint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks do nothing until a table is bound and selected; the same two guards open
                // most handlers below.
                if (_element == null) return;
                if (_element.isselected == false) return;
                _element.isPrinter=isprint.isChecked()?1:0;
           }
        });

        mX=contentView.findViewById(R.id.tv_x);

        mY=contentView.findViewById(R.id.tv_y);

        mWidth=contentView.findViewById(R.id.tv_width);

        mHeight=contentView.findViewById(R.id.tv_height);

        // Opens a text dialog preset with the content of the representative cell returned by
        // getSelectedPosition.
        textContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) return;
                if (_element.isselected == false) return;


                TextView textcontent = (TextView) v;
                final TableElement table = (TableElement) _element;
                // Captured when the dialog opens, so the entered text goes to the cell that was
                // selected then, even if the selection changes before confirming.
                final String selectedPosition = getSelectedPosition();
                String content = table.contentmap.get(selectedPosition);
                new TagAttributeInputDialog(_context, "", "", 65536, content, -1, new TagAttributeInputDialog.OnInputDialogComfirm() {
                    @Override
                    public void onInputDialogComfirm(String rtn) {
                        // Selection is checked again on confirm because the table can be
                        // deselected while the dialog is open.
                        if (_element.isselected == false) return;
                        // In input mode 0 the page field also mirrors the entered text.
                        if (_element.inputMode == 0){
                            tv_datapages.setText(rtn);
                        }
                        // Updates both the cell map and the element-wide _content, then runs
                        // setFontSize and init on the element before the canvas redraws and the
                        // label takes the new text.
                        table.contentmap.put(selectedPosition, rtn);
                        _element._content = rtn;
                        _element.setFontSize();
                        _element.init();
                        DrawAreaYY.dragView.invalidate();
                        textcontent.setText(rtn);
                    }
                });
            }
        });

        // Offers three content sources by list position: 0 barcode scan, 1 speech, 2 photo text
        // recognition.
        scanGetContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayList<String> strings_tiaoxing = new ArrayList<>();
                        strings_tiaoxing.add(_context.getString(R.string.one_dimensional_barcode));
                        strings_tiaoxing.add(_context.getString(R.string.voicebox_));
                        strings_tiaoxing.add(_context.getString(R.string.text_photo));
                        new DialogUtils4(_context, strings_tiaoxing, new DialogUtils4.OnItemClick() {
                            @Override
                            public void onItemClick(View view, int pos) {
                                switch (pos) {
                                    case 0:
                                        // A repeated tap detected by CheckDoubleClick does not
                                        // start a second scan.
                                        if (!CheckDoubleClick.isDoubleClick(view)) {
                                            Sweep sweep = new Sweep();
                                            sweep.initSweep(_context, 9963);
                                        }
                                        break;
                                    case 1:
                                        // On API 23 and later the record-audio permission is
                                        // requested if missing, but speech starts below without
                                        // waiting for the user's answer.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                            if (_context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                                                _context.requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 1);
                                            }
                                        }
                                        Speech speech2 = new Speech();
                                        // Only the speech option returns text to this listener;
                                        // the recognised string becomes the content of the
                                        // representative cell and the element's _content.
                                        speech2.initSpeech(_context, textContent, new Speech.OnSuccessfulRecognition() {
                                            @Override
                                            public void onSuccessfulRecognition(String content) {
                                                if (_element == null) return;
                                                TableElement table = (TableElement) _element;
                                                if (table != null)
                                                    table.contentmap.put(getSelectedPosition(), content);
                                                _element._content = content;
                                                _element.init();
                                                DrawAreaYY.dragView.invalidate();
                                            }
                                        });
                                        break;
                                    case 2:
                                        Ocr ocr = new Ocr();
                                        ocr.takePhoto(_context, 7534);
                                        break;
                                }
                            }
                        });
                    }
                });
        bt_merge =contentView.findViewById(R.id.bt_merge);
        bt_merge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) return;
                // DrawtableUtil.mergetable records the merge on the table; the newest mergeList
                // entry is then taken as the block just merged, and nothing moves if the list is
                // empty.
                DrawtableUtil.mergetable(_element);
                TableElement table = (TableElement) _element;
                if (table.mergeList.size() > 0) {
                    TableMergeBean tableMergeBean = table.mergeList.get(table.mergeList.size() - 1);
                    String textContent = "";
                    // Merge bounds are offset by one to match the one-based cell keys. Each
                    // non-empty cell in the block is appended, x outer and y inner, then cleared
                    // along with its input mode. Example: bounds x 0..1, y 0..0 with "1,1"="A" and
                    // "2,1"="B" end as "1,1"="AB" and "2,1"="" after the put below.
                    for (int i = tableMergeBean.getxMin() + 1; i <= tableMergeBean.getxMax() + 1; i++) {
                        for (int j = tableMergeBean.getyMin() + 1; j <= tableMergeBean.getyMax() + 1; j++) {
                            if (!TextUtils.isEmpty(table.contentmap.get(i + "," + j))) {
                                textContent += table.contentmap.get(i + "," + j);
                                table.contentmap.put(i + "," + j, "");
                                table.textInputMode.put(i + "," + j, "");
                            }
                        }
                    }

                    // The joined text goes to the block's top-left key; that cell was cleared in
                    // the loop first, so its own text leads the result.
                    table.contentmap.put(tableMergeBean.getxMin() + 1 + "," + (tableMergeBean.getyMin() + 1), textContent);
                }
                _element.init();
                DrawAreaYY.dragView.invalidate();
            }
        });

        bt_split =contentView.findViewById(R.id.bt_split);
        bt_split.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) return;
                // Splitting is left entirely to DrawtableUtil; the content maps are not touched
                // here.
                DrawtableUtil.splittable(_element);
                _element.init();
                DrawAreaYY.dragView.invalidate();
            }
        });
        textViewLineWidth = contentView.findViewById(R.id.textViewLineWidth);
        jian_j = contentView.findViewById(R.id.img_1);
        jia_j = contentView.findViewById(R.id.img_2);
        jian_j.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) return;
                if (_element.isselected == false) return;
                TableElement table = (TableElement) _element;
                // Steps down by 0.1 with a floor of 0.1, so 0.3 becomes about 0.2 and 0.1 stays
                // 0.1.
                table.strokeWidth -= 0.1;
                table.strokeWidth = table.strokeWidth <= 0.1 ? 0.1f : table.strokeWidth;
                DecimalFormat decimalFormat = new DecimalFormat("0.0");
                textViewLineWidth.setText(decimalFormat.format(table.strokeWidth));
                _element.init();
                DrawAreaYY.dragView.invalidate();
            }
        });
        jia_j.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) return;
                if (_element.isselected == false) return;
                TableElement table = (TableElement) _element;
                // Steps up by 0.1 with no upper bound here; only the line width dialog in
                // showDialog caps the value.
                table.strokeWidth = (float) (table.strokeWidth + 0.1);
                DecimalFormat decimalFormat = new DecimalFormat("0.0");
                textViewLineWidth.setText(decimalFormat.format(table.strokeWidth));
                _element.init();
                DrawAreaYY.dragView.invalidate();
            }
        });

        radioSlect = (RadioGroup) contentView.findViewById(R.id.radioSlect);
        radioSlect.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (_element == null) return;
                // Count mode clears the cell selection and disables merge and split; connect mode
                // enables both and leaves the selection as it is.
                if (checkedId == R.id.rb_count) {
                    ((TableElement) _element).isMunSelect = 0;
                    ((TableElement) _element).callarray = "";
                    bt_merge.setEnabled(false);
                    bt_split.setEnabled(false);
                } else if (checkedId == R.id.rb_connect) {
                    ((TableElement) _element).isMunSelect = 1;
                    bt_merge.setEnabled(true);
                    bt_split.setEnabled(true);
                }
                _element.init();
                DrawAreaYY.dragView.invalidate();
            }
        });

        lineSpacing = (TextView) contentView.findViewById(R.id.lineSpacing);
        lineSpacing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final TextView textLineSpace = (TextView) v;
                new TagAttributeInputDialog(_context, _context.getResources().getString(R.string.row_spacing), _context.getResources().getString(R.string.unlimited), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, textLineSpace.getText().toString(), 4, new TagAttributeInputDialog.OnInputDialogComfirm() {
                    @Override
                    public void onInputDialogComfirm(String rtn) {
                        if (_element == null) return;
                        // An empty entry or a lone decimal point counts as 0.0.
                        if (rtn.equals("") || rtn.equals(".")) {
                            rtn = "0.0";
                        }
                        TableElement table = (TableElement) _element;
                        // callarray holds the selection as "|"-separated entries. Entries longer
                        // than two characters have their parentheses stripped, so "(2,3)" becomes
                        // the key "2,3". Every per-cell handler below repeats this parsing. A
                        // too-short entry, such as the single empty string from splitting an empty
                        // selection, is skipped.
                        String[] callarray = ((TableElement) _element).callarray.split("\\|");
                        // Starts from textCellSpace so the label has a value when no cell is
                        // selected; otherwise it ends up showing the clamped entry.
                        float rowspace = table.textCellSpace;
                        for (int i = 0; i < callarray.length; i++) {
                            if (callarray[i].length() > 2) {
                                callarray[i] = callarray[i].replace("(", "");
                                callarray[i] = callarray[i].replace(")", "");

                                if (rtn != null)
                                    rowspace = Float.valueOf(rtn);
                                // Clamped to 0..99, so 120 is stored as 99 and -3 as 0.
                                if (rowspace <= 0) {
                                    rowspace = 0;
                                } else if (rowspace > 99) {
                                    rowspace = 99;
                                }
                                ((TableElement) _element).textRowmap.put(callarray[i], String.valueOf(rowspace));
                            }
                        }
                        DecimalFormat decimalFormat = new DecimalFormat("0.0");
                        lineSpacing.setText(decimalFormat.format(rowspace));
                        table.init();
                        DrawAreaYY.dragView.invalidate();
                    }
                });

            }
        });
        contentView.findViewById(R.id.lineSpacingJian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) return;
                if (_element.isselected == false) return;
                TableElement table = (TableElement) _element;
                String[] callarray = ((TableElement) _element).callarray.split("\\|");
                // Each selected cell steps its own stored row spacing down by 0.1 within 0..99.
                // rowspace is not reset per cell. A cell with no stored value therefore starts
                // from the previous cell's result, or from textCellSpace for the first. The label
                // shows the last cell's value.
                float rowspace = table.textCellSpace;
                for (int i = 0; i < callarray.length; i++) {
                    if (callarray[i].length() > 2) {
                        callarray[i] = callarray[i].replace("(", "");
                        callarray[i] = callarray[i].replace(")", "");
                        String row = ((TableElement) _element).textRowmap.get(callarray[i]);
                        if (row != null)
                            rowspace = Float.valueOf(row);
                        rowspace -= 0.1f;
                        if (rowspace <= 0) {
                            rowspace = 0;
                        } else if (rowspace > 99) {
                            rowspace = 99;
                        }
                        ((TableElement) _element).textRowmap.put(callarray[i], String.valueOf(rowspace));
                    }
                }
                DecimalFormat decimalFormat = new DecimalFormat("0.0");
                lineSpacing.setText(decimalFormat.format(rowspace));
                table.init();
                DrawAreaYY.dragView.invalidate();
            }
        });

        contentView.findViewById(R.id.lineSpacingJia).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) return;
                if (_element.isselected == false) return;
                TableElement table = (TableElement) _element;
                String[] callarray = ((TableElement) _element).callarray.split("\\|");
                // Same walk as the decrement handler with +0.1; for example 98.95 steps to 99.05
                // and is clamped to 99.
                float rowspace = table.textCellSpace;
                for (int i = 0; i < callarray.length; i++) {
                    if (callarray[i].length() > 2) {
                        callarray[i] = callarray[i].replace("(", "");
                        callarray[i] = callarray[i].replace(")", "");
                        String row = ((TableElement) _element).textRowmap.get(callarray[i]);
                        if (row != null)
                            rowspace = Float.valueOf(row);
                        rowspace += 0.1f;
                        if (rowspace <= 0) {
                            rowspace = 0;
                        } else if (rowspace > 99) {
                            rowspace = 99;
                        }
                        ((TableElement) _element).textRowmap.put(callarray[i], String.valueOf(rowspace));
                    }
                }
                DecimalFormat decimalFormat = new DecimalFormat("0.0");
                lineSpacing.setText(decimalFormat.format(rowspace));
                table.init();
                DrawAreaYY.dragView.invalidate();
            }
        });
        textViewCellSpace = (TextView) contentView.findViewById(R.id.textViewCellSpace);
        textViewCellSpace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final TextView textCellSpace = (TextView) v;
                new TagAttributeInputDialog(_context, _context.getResources().getString(R.string.font_space), _context.getResources().getString(2131755825), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, textCellSpace.getText().toString(), 4, new TagAttributeInputDialog.OnInputDialogComfirm() {
                    @Override
                    public void onInputDialogComfirm(String rtn) {
                        if (_element == null) return;
                        // Empty or "." counts as 0. The entry is clamped to 0..99, written to
                        // textlinemap for each selected cell, and the label shows the clamped
                        // value.
                        if (rtn.equals("") || rtn.equals(".")) {
                            rtn = "0";
                        }
                        if (_element.isselected == false) return;
                        TableElement table = (TableElement) _element;
                        String[] callarray = ((TableElement) _element).callarray.split("\\|");
                        for (int i = 0; i < callarray.length; i++) {
                            if (callarray[i].length() > 2) {
                                callarray[i] = callarray[i].replace("(", "");
                                callarray[i] = callarray[i].replace(")", "");
                                float tablekongbai = Float.valueOf(rtn);
                                if (tablekongbai <= 0) {
                                    tablekongbai = 0;
                                } else if (tablekongbai > 99) {
                                    tablekongbai = 99;
                                }
                                DecimalFormat decimalFormat = new DecimalFormat("0.0");
                                textViewCellSpace.setText(decimalFormat.format(tablekongbai));
                                ((TableElement) _element).textlinemap.put(callarray[i], String.valueOf(tablekongbai));
                            }
                        }
                        table.init();
                        DrawAreaYY.dragView.invalidate();
                    }
                });

            }
        });
        jian_j_space = (ImageView) contentView.findViewById(R.id.img_12);
        jia_j_space = (ImageView) contentView.findViewById(R.id.img_15);

        jian_j_space.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) return;
                if (_element.isselected == false) return;
                TableElement table = (TableElement) _element;
                String[] callarray = ((TableElement) _element).callarray.split("\\|");

                for (int i = 0; i < callarray.length; i++) {
                    if (callarray[i].length() > 2) {
                        callarray[i] = callarray[i].replace("(", "");
                        callarray[i] = callarray[i].replace(")", "");
                        String line = ((TableElement) _element).textlinemap.get(callarray[i]);
                        // Unlike the row spacing steppers, each cell restarts from 0 when it has
                        // no stored spacing, so a fresh cell goes to -0.1 and clamps to 0.
                        float celine = 0;
                        if (line != null)
                            celine = Float.valueOf(line);
                        celine -= 0.1f;
                        if (celine <= 0) {
                            celine = 0;
                        } else if (celine > 99) {
                            celine = 99;
                        }
                        DecimalFormat decimalFormat = new DecimalFormat("0.0");
                        textViewCellSpace.setText(decimalFormat.format(celine));
                        ((TableElement) _element).textlinemap.put(callarray[i], String.valueOf(celine));
                    }
                }
                table.init();
                DrawAreaYY.dragView.invalidate();
            }
        });
        jia_j_space.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) return;
                if (_element.isselected == false) return;
                TableElement table = (TableElement) _element;
                String[] callarray = ((TableElement) _element).callarray.split("\\|");

                for (int i = 0; i < callarray.length; i++) {
                    if (callarray[i].length() > 2) {
                        callarray[i] = callarray[i].replace("(", "");
                        callarray[i] = callarray[i].replace(")", "");
                        String line = ((TableElement) _element).textlinemap.get(callarray[i]);
                        float celine = 0;
                        if (line != null)
                            celine = Float.valueOf(line);
                        // Adds 0.1 within 0..99; a cell with no stored value becomes 0.1.
                        celine += 0.1f;
                        if (celine <= 0) {
                            celine = 0;
                        } else if (celine > 99) {
                            celine = 99;
                        }
                        DecimalFormat decimalFormat = new DecimalFormat("0.0");
                        textViewCellSpace.setText(decimalFormat.format(celine));
                        ((TableElement) _element).textlinemap.put(callarray[i], String.valueOf(celine));
                    }
                }
                table.init();
                DrawAreaYY.dragView.invalidate();
            }
        });
        // Font choices are built once, at construction. Index 0 is the system default with an
        // empty path, followed by each file in the app's dfonts folder, named without its
        // extension. fontArrayList and types share indexes, so a dialog index maps straight to a
        // font.
        ArrayList<Font> fontArrayList = new ArrayList<>();
        fontArrayList.add(new Font(_context.getString(R.string.system_default_font), true, ""));
        final ArrayList<String> types = new ArrayList<>();
        types.add(_context.getString(R.string.system_default_font));
        String dirFonts = _context.getFilesDir() + "/dfonts/";
        if (new File(dirFonts).exists()) {
            File f = new File(dirFonts);
            File[] files = f.listFiles();
            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                String name = file.getName();
                fontArrayList.add(new Font(name.substring(0, name.lastIndexOf(".")), true, name));
                types.add(name.substring(0, name.lastIndexOf(".")));
            }
        }
        textViewfont = (TextView) contentView.findViewById(R.id.textViewfont);
        textViewfont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) return;
                // Preselects the font stored for the representative cell; an unknown or missing
                // name leaves index 0.
                final String selectedPosition = getSelectedPosition();
                String fontName = ((TableElement) _element).textFontName.get(selectedPosition);
                int select = 0;
                for (int i = 0; i < types.size(); i++) {
                    if (types.get(i).equals(fontName)) {
                        select = i;
                        break;
                    }
                }
                new RadioUtilDialog(_context, _context.getString(R.string.select_font_library), select, types, new RadioUtilDialog.OnOptionsSelect() {
                    @Override
                    public void onOptionsSelect(int index) {
                        String rtn = fontArrayList.get(index).getName();
                        // Index 0 passes an empty path, which refreshFonts handles in its no-file
                        // branch by dropping the cell fonts; other indexes pass the full file
                        // path.
                        String dirFonts = index == 0 ? "" : _context.getFilesDir().getPath() + "/dfonts/" + fontArrayList.get(index).getLpath();
                        refreshFonts(rtn, dirFonts);
                    }
                }).show();
            }
        });
        textViewfontSize = (TextView) contentView.findViewById(R.id.textViewfontSize);
        fontSizeList = new ArrayList<>();
        // Country codes containing CN or ZH use Global.fontTip, TW uses fontTipTw, and any other
        // uses fontTipUs. The loop runs over Global.fontTip's length, so the chosen array must be
        // at least that long.
        String[] fontTipVariable = contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("CN") ? Global.fontTip : contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("ZH") ? Global.fontTip : contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("TW") ? Global.fontTipTw : Global.fontTipUs;
        for (int i = 0; i < Global.fontTip.length; i++) {
            fontSizeList.add(new EncodingFormat(i, fontTipVariable[i]));
        }

        contentView.findViewById(R.id.lineSize).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initFontSize();
            }
        });

        // Moves the element's fontIndex down one, not below 0, and applies it to the selected
        // cells through setFontSize.
        contentView.findViewById(R.id.fontSizeJian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _element.fontIndex--;
                if (_element.fontIndex < 0) {
                    _element.fontIndex = 0;
                }
                setFontSize(_element.fontIndex, fontSizeList);
            }
        });
        // Moves fontIndex up one, at most to the last index of Global.fontTip, then applies it to
        // the selected cells.
        contentView.findViewById(R.id.fontSizeJia).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _element.fontIndex++;
                if (_element.fontIndex >= Global.fontTip.length) {
                    _element.fontIndex = Global.fontTip.length - 1;
                }
                setFontSize(_element.fontIndex, fontSizeList);
            }
        });

        // Each alignment button's tag is stored as text per selected cell in textModemap.
        // bindElement later reads that text as the index of the child to check, so each tag must
        // equal its button's position in the group.
        radioGroupH = (RadioGroup) contentView.findViewById(R.id.radioPosition);
        int childCount = radioGroupH.getChildCount();
        for (int i = 0; i < childCount; i++) {
            radioGroupH.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (_element == null) return;
                    if (_element.isselected == false) return;
                    TableElement table = (TableElement) _element;
                    String[] callarray = table.callarray.split("\\|");
                    if (callarray.length > 0) {
                        for (int i = 0; i < callarray.length; i++) {
                            if (callarray[i].length() > 2) {
                                callarray[i] = callarray[i].replace("(", "");
                                callarray[i] = callarray[i].replace(")", "");
                                table.textModemap.put(callarray[i], v.getTag().toString());
                            }
                        }
                    }
                    _element.init();
                    DrawAreaYY.dragView.invalidate();
                }
            });
        }

        cbBold = (CheckBox) contentView.findViewById(R.id.cbBold);
        cbItalic = (CheckBox) contentView.findViewById(R.id.cbItalic);
        cbUnderline = (CheckBox) contentView.findViewById(R.id.cbUnderline);
        cbD = (CheckBox) contentView.findViewById(R.id.cbD);
        // Each style checkbox flips the stored flag of each selected cell on its own rather than
        // copying the checkbox state. With cells at 1 and 0, one click leaves them at 0 and 1. A
        // missing entry counts as 0.
        cbBold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) return;
                if (_element.isselected == false) return;
                TableElement table = (TableElement) _element;
                String[] callarray = ((TableElement) _element).callarray.split("\\|");
                for (int i = 0; i < callarray.length; i++) {
                    if (callarray[i].length() > 2) {
                        callarray[i] = callarray[i].replace("(", "");
                        callarray[i] = callarray[i].replace(")", "");
                        String bold = ((TableElement) _element).textBmap.get(callarray[i]);
                        int cebold = 0;
                        if (bold != null)
                            cebold = Integer.valueOf(bold);
                        cebold = cebold == 1 ? 0 : 1;
                        ((TableElement) _element).textBmap.put(callarray[i], String.valueOf(cebold));
                    }
                }
                table.init();
                DrawAreaYY.dragView.invalidate();
            }
        });
        // Same per-cell flip as bold, stored in textImap.
        cbItalic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) return;
                if (_element.isselected == false) return;
                TableElement table = (TableElement) _element;
                String[] callarray = ((TableElement) _element).callarray.split("\\|");

                for (int i = 0; i < callarray.length; i++) {
                    if (callarray[i].length() > 2) {
                        callarray[i] = callarray[i].replace("(", "");
                        callarray[i] = callarray[i].replace(")", "");
                        String italic = ((TableElement) _element).textImap.get(callarray[i]);
                        int ceitalic = 0;
                        if (italic != null)
                            ceitalic = Integer.valueOf(italic);
                        ceitalic = ceitalic == 1 ? 0 : 1;
                        ((TableElement) _element).textImap.put(callarray[i], String.valueOf(ceitalic));
                    }
                }
                table.init();
                DrawAreaYY.dragView.invalidate();
            }
        });
        // Same per-cell flip as bold, stored in textUmap.
        cbUnderline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) return;
                if (_element.isselected == false) return;
                TableElement table = (TableElement) _element;
                String[] callarray = ((TableElement) _element).callarray.split("\\|");

                for (int i = 0; i < callarray.length; i++) {
                    if (callarray[i].length() > 2) {
                        callarray[i] = callarray[i].replace("(", "");
                        callarray[i] = callarray[i].replace(")", "");
                        String underline = ((TableElement) _element).textUmap.get(callarray[i]);
                        int ceunderline = 0;
                        if (underline != null)
                            ceunderline = Integer.valueOf(underline);
                        ceunderline = ceunderline == 1 ? 0 : 1;
                        ((TableElement) _element).textUmap.put(callarray[i], String.valueOf(ceunderline));
                    }
                }
                table.init();
                DrawAreaYY.dragView.invalidate();
            }
        });
        // Same per-cell flip as bold, stored in textDmap.
        cbD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) return;
                if (_element.isselected == false) return;
                TableElement table = (TableElement) _element;
                String[] callarray = ((TableElement) _element).callarray.split("\\|");

                for (int i = 0; i < callarray.length; i++) {
                    if (callarray[i].length() > 2) {
                        callarray[i] = callarray[i].replace("(", "");
                        callarray[i] = callarray[i].replace(")", "");
                        String d = ((TableElement) _element).textDmap.get(callarray[i]);
                        int ced = 0;
                        if (d != null)
                            ced = Integer.valueOf(d);
                        ced = ced == 1 ? 0 : 1;
                        ((TableElement) _element).textDmap.put(callarray[i], String.valueOf(ced));
                    }
                }
                table.init();
                DrawAreaYY.dragView.invalidate();
            }
        });

        textViewRows = (TextView) contentView.findViewById(R.id.textViewRows);
        jian_row = contentView.findViewById(R.id.img_3);
        jia_row = contentView.findViewById(R.id.img_4);
        jian_colum = contentView.findViewById(R.id.img_23);
        jia_colum = contentView.findViewById(R.id.img_24);
        // Clears the selection, removes a row, then drops the child at the new rowcount, which is
        // the last row's editor; 4 rows become 3 and child 3 is removed.
        jian_row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) return;
                if (_element.isselected == false) return;
                TableElement table = (TableElement) _element;
                table.callarray = "";
                table.removeRow();
                textViewRows.setText(String.valueOf(table.rowcount));
                ll_row_h.removeView(ll_row_h.getChildAt(table.rowcount));
            }
        });
        jia_row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) return;
                if (_element.isselected == false) return;
                TableElement table = (TableElement) _element;
                table.callarray = "";

                // Adding stops at 20 rows; the selection has already been cleared by then.
                if (table.rowcount >= 20)
                    return;

                table.addRow();
                // The zoom listener is set again after each add; it moves the editor at the
                // reported position to the new height and skips positions with no child.
                table.setZoomHChangedListener(new TableElement.ZoomHChangedListener() {
                    @Override
                    public void zoomRowH(int position, float height) {
                        if (ll_row_h.getChildAt(position) == null) return;
                        ((LineSetView) ll_row_h.getChildAt(position)).setCurrentNum((int) height);
                    }
                });
                textViewRows.setText(String.valueOf(table.rowcount));
                // The new editor is numbered with the new count, so its zero-based row is count -
                // 1.
                addRows(table, table.rowcount);
            }
        });

        textViewCells = (TextView) contentView.findViewById(R.id.textViewCells);
        // Column counterpart of the row decrement: clears the selection, removes a column, then
        // drops the editor at the new cellcount.
        jian_colum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) return;
                if (_element.isselected == false) return;
                TableElement table = (TableElement) _element;
                table.callarray = "";
                table.removeColum();
                textViewCells.setText(String.valueOf(table.cellcount));
                ll_colum_w.removeView(ll_colum_w.getChildAt(table.cellcount));
            }
        });
        // Column counterpart of the row increment, capped at 20 columns, with its own zoom
        // listener and an editor numbered with the new count.
        jia_colum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) return;
                if (_element.isselected == false) return;
                TableElement table = (TableElement) _element;
                table.callarray = "";

                if (table.cellcount >= 20)
                    return;

                table.addColum();
                table.setZoomWChangedListener(new TableElement.ZoomWChangedListener() {
                    @Override
                    public void zoomColumW(int position, float w) {
                        if (ll_colum_w.getChildAt(position) == null) return;
                        ((LineSetView) ll_colum_w.getChildAt(position)).setCurrentNum((int) w);
                    }
                });
                textViewCells.setText(String.valueOf(table.cellcount));
                addColums(table, table.cellcount);
            }
        });

        jia_w_fram = (ImageView) contentView.findViewById(R.id.ivAdj1);
        jian_w_fram = (ImageView) contentView.findViewById(R.id.ivLess1);
        jia_h_fram = (ImageView) contentView.findViewById(R.id.ivAdj2);
        jian_h_fram = (ImageView) contentView.findViewById(R.id.ivLess2);
        jia_x_fram = (ImageView) contentView.findViewById(R.id.ivAdj3);
        jian_x_fram = (ImageView) contentView.findViewById(R.id.ivLess3);
        jia_y_fram = (ImageView) contentView.findViewById(R.id.ivAdj4);
        jian_y_fram = (ImageView) contentView.findViewById(R.id.ivLess4);
        // The eight frame steppers and the fields below all route to this class's onClick, which
        // dispatches by view id.
        jia_w_fram.setOnClickListener(this);
        jian_w_fram.setOnClickListener(this);
        jia_h_fram.setOnClickListener(this);
        jian_h_fram.setOnClickListener(this);
        jia_x_fram.setOnClickListener(this);
        jian_x_fram.setOnClickListener(this);
        jia_y_fram.setOnClickListener(this);
        jian_y_fram.setOnClickListener(this);
        tv_x = (TextView) contentView.findViewById(R.id.tv_x);
        tv_y = (TextView) contentView.findViewById(R.id.tv_y);
        tv_width = (TextView) contentView.findViewById(R.id.tv_width);
        tv_height = (TextView) contentView.findViewById(R.id.tv_height);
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

        llFormAttributes = contentView.findViewById(R.id.llFormAttributes);
        llLatticeAttribute = contentView.findViewById(R.id.llLatticeAttribute);
        // Returns to the table-level panel and clears the cell selection, so per-cell handlers
        // then find no cell entries to edit.
        Button buttonRectFocused = (Button) contentView.findViewById(R.id.buttonRectFocused);
        buttonRectFocused.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) return;
                llFormAttributes.setVisibility(View.VISIBLE);
                llLatticeAttribute.setVisibility(View.GONE);
                ((TableElement) _element).callarray = "";
                _element.init();
                DrawAreaYY.dragView.invalidate();
            }
        });
    }
    /**
     * Copies the activity's sys text into the content label.
     */
    public void setTxt() {
        textContent.setText(_context.sys);
    }
    /**
     * Attaches a table to the panel. The editors, counts, stroke width and zoom listeners are
     * rebuilt only when nothing is bound or the entityId differs, so rebinding the same table
     * keeps its editors. The selection marks, frame fields, cell fields and OnSelecting callback
     * are refreshed on every call.
     */
    @Override
    public void bindElement(final BaseElement element) {
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        boolean flag = false;
        if (_element == null || !_element.entityId.equals(element.entityId)) {
            flag = true;
        }
        if (_element == null || flag) {
            super.bindElement(element);
            textContent.setText(element._content);
            isprint.setChecked(element.isPrinter==1?true:false);

            final TableElementYY tableelement = (TableElementYY) element;
            radio(tableelement);
            textViewLineWidth.setText(decimalFormat.format(tableelement.strokeWidth));

            textViewRows.setText(String.valueOf(tableelement.rowcount));
            textViewCells.setText(String.valueOf(tableelement.cellcount));
            ll_row_h.removeAllViews();
            ll_colum_w.removeAllViews();
            // One type-1 LineSetView per row, numbered from 1. A change goes to setRowHeight with
            // index - 1, and the callback writes back the height the table actually applied.
            for (int i = 0; i < tableelement.rowcount; i++) {
                final LineSetView lineSetView = new LineSetView(_context, 1);
                lineSetView.setIndex(String.valueOf(i + 1));
                lineSetView.setCurrentNum(tableelement.rowHeights.get(i).intValue());

                lineSetView.setOnNumberChangedListener(new LineSetView.OnNumberChangedListener() {
                    @Override
                    public void crease(float current) {
                        tableelement.setRowHeight(lineSetView.getIndex() - 1, current, new TableElementYY.RowHColumWChangedListener() {
                            @Override
                            public void rowHChanged(Float current) {
                                lineSetView.setCurrentNum(current.intValue());
                            }

                            @Override
                            public void columWChanged(Float current) {
                            }
                        });
                    }
                });
                ll_row_h.addView(lineSetView);
            }

            // One type-2 LineSetView per column, numbered from 1; changes go to setColumWidth with
            // index - 1 and show the accepted width.
            for (int i = 0; i < tableelement.cellcount; i++) {
                final LineSetView lineSetView = new LineSetView(_context, 2);
                lineSetView.setIndex(String.valueOf(i + 1));
                lineSetView.setCurrentNum(tableelement.columWidths.get(i).intValue());

                lineSetView.setOnNumberChangedListener(new LineSetView.OnNumberChangedListener() {
                    @Override
                    public void crease(float current) {
                        tableelement.setColumWidth(lineSetView.getIndex() - 1, current, new TableElementYY.RowHColumWChangedListener() {
                            @Override
                            public void rowHChanged(Float current) {
                            }

                            @Override
                            public void columWChanged(Float current) {
                                lineSetView.setCurrentNum(current.intValue());
                            }
                        });
                    }
                });
                ll_colum_w.addView(lineSetView);
            }

            // Zoom listeners keep the editors in step when the table resizes rows or columns
            // itself; a position with no child is ignored.
            tableelement.setZoomHChangedListener(new TableElementYY.ZoomHChangedListener() {
                @Override
                public void zoomRowH(int position, float height) {
                    if (ll_row_h.getChildAt(position) == null) return;
                    ((LineSetView) ll_row_h.getChildAt(position)).setCurrentNum((int) height);
                }
            });
            tableelement.setZoomWChangedListener(new TableElementYY.ZoomWChangedListener() {
                @Override
                public void zoomColumW(int position, float w) {
                    if (ll_colum_w.getChildAt(position) == null) return;
                    ((LineSetView) ll_colum_w.getChildAt(position)).setCurrentNum((int) w);
                }
            });

        }
        _element = element;
        // Marks only this element as last selected across lb.Elements, matched by entityId.
        _element.isLastSelected = true;
        //设置其他元素未选择
        for (BaseElement ele : DrawAreaYY.dragView.lb.Elements) {
            if (!ele.entityId.equals(_element.entityId))
                ele.isLastSelected = false;
        }

        // Pixels to panel units: divide by lb.scale and by 8, so left 160 at scale 2 shows 10.0.
        mX.setText(decimalFormat.format(element.left / DrawAreaYY.dragView.lb.scale / 8f));
        mY.setText(decimalFormat.format(element.top / DrawAreaYY.dragView.lb.scale / 8f));
        mWidth.setText(decimalFormat.format(element.width / DrawAreaYY.dragView.lb.scale / 8f));
        mHeight.setText(decimalFormat.format(element.height / DrawAreaYY.dragView.lb.scale / 8f));
        updateListener();
        // The size label uses the element's fontIndex unless the representative cell has its own
        // textsizemap entry.
        int eleinfo2 = _element.fontIndex;
        String selectedPosition = getSelectedPosition();
        String number = ((TableElement) _element).textsizemap.get(selectedPosition);
        if (!TextUtils.isEmpty(number)) {
            eleinfo2 = Integer.valueOf(number);
        }
        if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("CN")) {
            textViewfontSize.setText(Global.fontTip[eleinfo2]);
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("ZH")) {
            textViewfontSize.setText(Global.fontTip[eleinfo2]);
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("TW")) {
            textViewfontSize.setText(Global.fontTipTw[eleinfo2]);
        } else {
            textViewfontSize.setText(Global.fontTipUs[eleinfo2]);
        }
        String fontName = ((TableElement) _element).textFontName.get(selectedPosition);
        textViewfont.setText(TextUtils.isEmpty(fontName) ? _context.getString(R.string.system_default_font) : fontName);

        String moudle_string = ((TableElement) _element).textModemap.get(selectedPosition);
        // Checks the alignment button at the stored index, or the first button when none is
        // stored.
        radioGroupH.check(radioGroupH.getChildAt(TextUtils.isEmpty(moudle_string) ? 0 : Integer.valueOf(moudle_string)).getId());

        String tablekongbai = ((TableElement) _element).textlinemap.get(selectedPosition);
        tablekongbai = TextUtils.isEmpty(tablekongbai) ? "0.0" : tablekongbai;
        decimalFormat = new DecimalFormat("0.0");
        textViewCellSpace.setText(decimalFormat.format(Float.valueOf(tablekongbai)));
        ((TableElement) _element).setOnSelecting(new TableElement.OnSelecting() {
            @Override
            public void onSelecting(String selectedPosition) {
                if (_element == null) return;
                int eleinfo2 = _element.fontIndex;
                String selectedPosition2 = getSelectedPosition();
                String number2 = ((TableElement) _element).textsizemap.get(selectedPosition2);
                if (!TextUtils.isEmpty(number2)) {
                    eleinfo2 = Integer.valueOf(number2);
                }
                String textcontent = ((TableElement) _element).contentmap.get(selectedPosition2);
                if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("CN")) {
                    textViewfontSize.setText(Global.fontTip[eleinfo2]);
                } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("ZH")) {
                    textViewfontSize.setText(Global.fontTip[eleinfo2]);
                } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("TW")) {
                    textViewfontSize.setText(Global.fontTipTw[eleinfo2]);
                } else {
                    textViewfontSize.setText(Global.fontTipUs[eleinfo2]);
                }
                String tablehang = ((TableElement) _element).textRowmap.get(selectedPosition2);
                tablehang = TextUtils.isEmpty(tablehang) ? "0.0" : tablehang;
                DecimalFormat decimalFormat = new DecimalFormat("0.0");
                lineSpacing.setText(decimalFormat.format(Float.valueOf(tablehang)));
                String tablekongbai = ((TableElement) _element).textlinemap.get(selectedPosition2);
                tablekongbai = TextUtils.isEmpty(tablekongbai) ? "0.0" : tablekongbai;
                decimalFormat = new DecimalFormat("0.0");
                textViewCellSpace.setText(decimalFormat.format(Float.valueOf(tablekongbai)));
                textContent.setText(textcontent);

                String bold = ((TableElement) _element).textBmap.get(selectedPosition2);
                int cebold = 0;
                if (bold != null)
                    cebold = Integer.valueOf(bold);
                cbBold.setChecked(cebold == 1 ? true : false);
                String italic = ((TableElement) _element).textImap.get(selectedPosition2);
                int ceitalic = 0;
                if (italic != null)
                    ceitalic = Integer.valueOf(italic);
                cbItalic.setChecked(ceitalic == 1 ? true : false);
                String underline = ((TableElement) _element).textUmap.get(selectedPosition2);
                int ceunderline = 0;
                if (underline != null)
                    ceunderline = Integer.valueOf(underline);
                cbUnderline.setChecked(ceunderline == 1 ? true : false);
                String d = ((TableElement) _element).textDmap.get(selectedPosition2);
                int ced = 0;
                if (d != null)
                    ced = Integer.valueOf(d);
                cbD.setChecked(ced == 1 ? true : false);

                String fontName = ((TableElement) _element).textFontName.get(selectedPosition2);
                textViewfont.setText(TextUtils.isEmpty(fontName) ? _context.getString(R.string.system_default_font) : fontName);

                // A stored mode above 0 selects the spreadsheet source and shows its file and
                // column fields. A mode of 0, or none, selects the default source with the step
                // value from textDdStep, defaulting to 0.
                String cmode = ((TableElement) _element).textInputMode.get(selectedPosition2);
                int inputMode = 0;
                if (!TextUtils.isEmpty(cmode)){
                    inputMode = Integer.valueOf(cmode);
                }
                radioGroupInputMode.check(inputMode > 0 ? R.id.input_area_rb_local_excel : R.id.input_area_rb_local_Def);
                if (inputMode <= 0) {
                    radioGroupInputMode.check(R.id.input_area_rb_local_Def);
                    rl_dibian.setVisibility(View.VISIBLE);
                    llNow.setVisibility(View.VISIBLE);
                    llFileName.setVisibility(View.GONE);
                    llDataListing.setVisibility(View.GONE);
                    llJumpPage.setVisibility(View.GONE);

                    String dibian = ((TableElement) _element).textDdStep.get(selectedPosition2);
                    dibian = TextUtils.isEmpty(dibian) ? "0" : dibian;
                    textViewdibian.setText(dibian);
                } else {
                    radioGroupInputMode.check(R.id.input_area_rb_local_excel);
                    rl_dibian.setVisibility(View.GONE);
                    llNow.setVisibility(View.GONE);
                    llFileName.setVisibility(View.VISIBLE);
                    // Spreadsheet fields fill only when the label has loaded data. Row 0 of
                    // excelDataSource supplies column names. The page field shows the stored row
                    // index, at least 1, over size - 1, so 11 source rows and no stored index give
                    // "1/10".
                    if (DrawAreaYY.dragView.lb.excelDataSource != null && DrawAreaYY.dragView.lb.excelDataSource.size() > 0) {
                        llDataListing.setVisibility(View.VISIBLE);
                        llJumpPage.setVisibility(View.VISIBLE);
                        tvFileName.setText(DrawAreaYY.dragView.excelFileName);
                        String textExcelColIndex = ((TableElement) _element).textExcelColIndex.get(selectedPosition2);
                        int excelColIndex = 0;
                        if (!TextUtils.isEmpty(textExcelColIndex)) {
                            excelColIndex = Integer.parseInt(textExcelColIndex);
                        }
                        if (DrawAreaYY.dragView.lb.excelDataSource.size() > 0) {
                            // A stored column index beyond the header row's length shows an empty
                            // column name.
                            if (DrawAreaYY.dragView.lb.excelDataSource.get(0).size() > excelColIndex) {
                                String col = DrawAreaYY.dragView.lb.excelDataSource.get(0).get(excelColIndex);
                                tvDataListingName.setText(!TextUtils.isEmpty(col) ? col : "");
                            } else {
                                tvDataListingName.setText("");
                            }
                        }
                        String textExcelRowIndex = ((TableElement) _element).textExcelRowIndex.get(selectedPosition2);
                        int excelRowIndex = 0;
                        if (!TextUtils.isEmpty(textExcelRowIndex) && Integer.valueOf(textExcelRowIndex) >= 1) {
                            excelRowIndex = Integer.valueOf(textExcelRowIndex);
                        } else {
                            excelRowIndex = 1;
                        }
                        tv_datapages.setText(excelRowIndex + "/" + (DrawAreaYY.dragView.lb.excelDataSource.size() - 1));
                    }
                }
                llFormAttributes.setVisibility(View.GONE);
                llLatticeAttribute.setVisibility(View.VISIBLE);
            }
        });
        // RadioGroup.check notifies the listener when the checked button changes, so binding a
        // table in count mode also clears its selection and disables merge and split.
        radioSlect.check(((TableElement) _element).isMunSelect == 0 ? R.id.rb_count : R.id.rb_connect);
    }

    /**
     * Returns the representative cell key: the smallest x and the smallest y among the selected
     * entries, taken separately. Both lists are sorted in descending integer order and the last
     * element is read, so "(3,2)|(1,4)" gives "1,2". An empty selection or no bound element gives
     * "".
     */
    @Override
    public String getSelectedPosition() {

        if (_element == null) return "";
        String value = "";
        if (!TextUtils.isEmpty(((TableElement) _element).callarray)) {
            String[] callarray = ((TableElement) _element).callarray.split("\\|");
            if (callarray != null && callarray.length > 0) {
                ArrayList<String> xq = new ArrayList<>();
                ArrayList<String> yq = new ArrayList<>();
                for (int i = 0; i < callarray.length; i++) {
                    if (callarray[i].length() > 2) {
                        callarray[i] = callarray[i].replace("(", "");
                        callarray[i] = callarray[i].replace(")", "");
                        String[] cos = callarray[i].split(",");
                        xq.add(cos[0]);
                        yq.add(cos[1]);
                    }
                }
                // Pairwise swaps move larger values toward the front; only the final element is
                // read afterwards.
                for (int i = 0; i < xq.size(); i++) {
                    for (int j = i + 1; j < xq.size(); j++) {
                        if (!TextUtils.isEmpty(xq.get(i)) && !TextUtils.isEmpty(xq.get(j))) {
                            if (Integer.valueOf(xq.get(i)) < Integer.valueOf(xq.get(j))) {
                                String temp = xq.get(j);
                                xq.set(j, xq.get(i));
                                xq.set(i, temp);
                                Log.i("Tag", "xxxxxxxxxxxxxxxx" + i + "--" + j);
                            }
                        }
                    }
                }
                for (int i = 0; i < yq.size(); i++) {
                    for (int j = i + 1; j < yq.size(); j++) {
                        if (!TextUtils.isEmpty(yq.get(i)) && !TextUtils.isEmpty(yq.get(j))) {
                            if (Integer.valueOf(yq.get(i)) < Integer.valueOf(yq.get(j))) {
                                String temp = yq.get(j);
                                yq.set(j, yq.get(i));
                                yq.set(i, temp);
                                Log.i("Tag", "yyyyyyyyyyyyyyy" + i + "--" + j);
                            }
                        }
                    }
                }
                value = xq.get(xq.size() - 1) + "," + yq.get(yq.size() - 1);
            }
        }
        return value;
    }

    /**
     * Appends a column editor labelled index, starting at the table's mColumWidth; a change goes
     * to column index - 1 and the editor then shows the width the table accepted.
     */
    void addColums(final TableElement tableelement, int index) {
        final LineSetView lineSetView = new LineSetView(_context, 2);
        lineSetView.setIndex(String.valueOf(index));
        lineSetView.setCurrentNum((int) tableelement.mColumWidth);
        lineSetView.setOnNumberChangedListener(new LineSetView.OnNumberChangedListener() {
            @Override
            public void crease(float current) {
                tableelement.setColumWidth(lineSetView.getIndex() - 1, current, new TableElement.RowHColumWChangedListener() {
                    @Override
                    public void rowHChanged(Float current) {
                    }

                    @Override
                    public void columWChanged(Float current) {
                        lineSetView.setCurrentNum(current.intValue());
                    }
                });
            }
        });
        ll_colum_w.addView(lineSetView);
    }

    /**
     * Appends a row editor labelled index, starting at mRowHeight; a change goes to row index - 1
     * and the editor then shows the accepted height.
     */
    void addRows(final TableElement tableelement, int index) {
        final LineSetView lineSetView = new LineSetView(_context, 1);
        lineSetView.setIndex(String.valueOf(index));
        lineSetView.setCurrentNum((int) tableelement.mRowHeight);

        lineSetView.setOnNumberChangedListener(new LineSetView.OnNumberChangedListener() {

            @Override
            public void crease(float current) {
                tableelement.setRowHeight(lineSetView.getIndex() - 1, current, new TableElement.RowHColumWChangedListener() {
                    @Override
                    public void rowHChanged(Float current) {
                        lineSetView.setCurrentNum(current.intValue());
                    }

                    @Override
                    public void columWChanged(Float current) {
                    }
                });
            }
        });
        ll_row_h.addView(lineSetView);
    }

    /**
     * Writes rtn as the content of the representative cell and as the element's _content, updates
     * the label, then re-initialises and redraws.
     */
    public void Currency(String rtn) {
        if (_element == null) return;
        textContent.setText(rtn);
        TableElement table = (TableElement) _element;
        if (table != null) {
            table.contentmap.put(getSelectedPosition(), rtn);
            _element._content = rtn;
        }
        _element.init();
        DrawAreaYY.dragView.invalidate();
    }

    /**
     * 字库设置
     */
    public void refreshFonts(String fontName, String path) {
        // When path names an existing file, each selected cell gets a typeface loaded from it, one
        // createFromFile call per cell, plus the display name. Otherwise both entries are removed
        // so the cell has no own font. The label shows fontName in both cases.
        if (_element == null) return;
        if (_element.isselected == false) return;
        String[] callarray = ((TableElement) _element).callarray.split("\\|");
        if (new File(path).exists()) {
            for (int i = 0; i < callarray.length; i++) {
                if (callarray[i].length() > 2) {
                    callarray[i] = callarray[i].replace("(", "");
                    callarray[i] = callarray[i].replace(")", "");
                    ((TableElement) _element).textFont.put(callarray[i], Typeface.createFromFile(path));
                    ((TableElement) _element).textFontName.put(callarray[i], fontName);
                }
            }

        } else {
            for (int i = 0; i < callarray.length; i++) {
                if (callarray[i].length() > 2) {
                    callarray[i] = callarray[i].replace("(", "");
                    callarray[i] = callarray[i].replace(")", "");
                    ((TableElement) _element).textFont.remove(callarray[i]);
                    ((TableElement) _element).textFontName.remove(callarray[i]);
                }
            }
        }
        textViewfont.setText(fontName);
        _element.init();
        DrawAreaYY.dragView.invalidate();

    }

    /**
     * Size index in force before the size dialog opened; initFontSize overwrites the starting 7
     * before the dialog can use it.
     */
    private int index2 = 7;

    /**
     * Opens the size dialog at the representative cell's size, or at fontIndex if that cell has
     * none. Each change inside the dialog is applied to the selected cells at once, so the canvas
     * previews it before confirm.
     */
    public void initFontSize() {
        if (_element == null) return;
        index2 = _element.fontIndex;
        String selectedPosition = getSelectedPosition();
        String number = ((TableElement) _element).textsizemap.get(selectedPosition);
        if (!TextUtils.isEmpty(number)) {
            index2 = Integer.valueOf(number);
        }
        //取消回到原来字体大小，确定则换成选中字体大小
        new RadioFontSizeUtilDialog(_context, _context.getString(R.string.font_size), index2, fontSizeList, new RadioFontSizeUtilDialog.OnOptionsSelect() {
            @Override
            public void onOptionsSelect(int index) {
                setFontSize(index, fontSizeList);
                index2 = index;
            }

            @Override
            public void onOptionsSelectChanged(int index) {
                setFontSize(index, fontSizeList);
            }

            @Override
            public void onCanceled(View v) {
                setFontSize(index2, fontSizeList);
            }
        }).show();
    }

    /**
     * Stores index as text in textsizemap for each selected cell, then runs setFontSize and init
     * on the element before the redraw. The label picks the same locale array as the constructor,
     * so index must fall within that array.
     */
    void setFontSize(int index, ArrayList<EncodingFormat> fontSizeList) {
        if (_element == null) return;
        if (_element.isselected == false) return;
        String[] callarray = ((TableElement) _element).callarray.split("\\|");
        for (int i = 0; i < callarray.length; i++) {
            if (callarray[i].length() > 2) {
                callarray[i] = callarray[i].replace("(", "");
                callarray[i] = callarray[i].replace(")", "");
                ((TableElement) _element).textsizemap.put(callarray[i], String.valueOf(index));
            }
        }
        _element.setFontSize();
        _element.init();
        DrawAreaYY.dragView.invalidate();
        if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("CN")) {
            textViewfontSize.setText(Global.fontTip[index]);
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("ZH")) {
            textViewfontSize.setText(Global.fontTip[index]);
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("TW")) {
            textViewfontSize.setText(Global.fontTipTw[index]);
        } else {
            textViewfontSize.setText(Global.fontTipUs[index]);
        }
    }

    /**
     * Clears any click listener on ll_attrs and makes the print checkbox and the steppers
     * clickable again for the bound element.
     */
    @Override
    public void updateListener() {
        if (_element == null) return;
        ll_attrs.setOnClickListener(null);

        isprint.setClickable(true);
        jian_j.setClickable(true);
        jia_j.setClickable(true);
        jian_row.setClickable(true);
        jia_row.setClickable(true);
        jian_colum.setClickable(true);
        jia_colum.setClickable(true);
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
     * Dispatches the frame steppers and field taps. Width and height steps change by one times the
     * element scale and re-init, so at scale 2 one tap on ivAdj1 widens by 2 pixels. Position
     * steps skip init and are refused when isLock is 1, returning before the redraw. Field taps
     * open showDialog.
     */
    @Override
    public void onClick(View v) {
        if (_element == null) return;
        if (_element.isselected == false) return;
        switch (v.getId()) {
            case R.id.ivAdj1:
                _element.width += 1f * _element.scale;
                _element.init();
                break;
            case R.id.ivLess1:
                _element.width -= 1f * _element.scale;
                _element.init();
                break;
            case R.id.ivAdj2:
                _element.height += 1f * _element.scale;
                _element.init();
                break;
            case R.id.ivLess2:
                _element.height -= 1f * _element.scale;
                _element.init();
                break;
            case R.id.ivAdj3:
                if (_element.isLock == 1)
                    return;
                _element.left += 1f * _element.scale;
                break;
            case R.id.ivLess3:
                if (_element.isLock == 1)
                    return;
                _element.left -= 1f * _element.scale;
                break;
            case R.id.ivAdj4:
                if (_element.isLock == 1)
                    return;
                _element.top += 1f * _element.scale;
                break;
            case R.id.ivLess4:
                if (_element.isLock == 1)
                    return;
                _element.top -= 1f * _element.scale;
                break;


            case R.id.textViewRows:
                showDialog(textViewRows, _context.getResources().getString(R.string.rows), _context.getResources().getString(R.string.row_rules), 2);
                break;
            case R.id.textViewCells:
                showDialog(textViewCells, _context.getResources().getString(R.string.column), _context.getResources().getString(R.string.column_rules), 2);
                break;
            case R.id.tv_x:
                showDialog(tv_x, _context.getResources().getString(R.string.resize), _context.getResources().getString(R.string.x_rules), 5);
                break;
            case R.id.tv_y:
                showDialog(tv_y, _context.getResources().getString(R.string.resize), _context.getResources().getString(R.string.y_rules), 5);
                break;
            case R.id.tv_width:
                showDialog(tv_width, _context.getResources().getString(R.string.resize), _context.getResources().getString(R.string.width_rules), 5);
                break;
            case R.id.tv_height:
                showDialog(tv_height, _context.getResources().getString(R.string.resize), _context.getResources().getString(R.string.height_rules), 5);
                break;
            case R.id.textViewLineWidth:
                showDialog(textViewLineWidth, _context.getResources().getString(R.string.line_width), _context.getResources().getString(R.string.width_tip), 4);
                break;

        }
        // After any case that did not return, the canvas redraws and the element is passed to
        // sendBindingElementMessage.
        DrawAreaYY.dragView.invalidate();
        DrawAreaYY.dragView.sendBindingElementMessage(_element);
    }

    /*
    * 自定义x y宽高
    * */
    private void showDialog(TextView textView, String name, String tip, int type) {
        // Opens a numeric dialog preset with the field's text. On confirm, the target view's id
        // chooses the branch, and type is passed through to the dialog.
        new TagAttributeInputDialog(_context, name, tip, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, textView.getText().toString(), type, new TagAttributeInputDialog.OnInputDialogComfirm() {
            @Override
            public void onInputDialogComfirm(String rtn) {
                if (_element == null) return;
                // Empty input or a lone decimal point changes nothing. value is the input rounded
                // to one decimal and is what the branches store unless a bound replaces it.
                if (!TextUtils.isEmpty(rtn) && !rtn.equals(".")) {
                    DecimalFormat decimalFormat = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
                    String value = decimalFormat.format(Float.parseFloat(rtn));
                    switch (textView.getId()) {
                        case R.id.textViewRows:
                            // Counts are capped at 20 with a notice and truncated to int, so 4.7
                            // means 4. Growing adds editors numbered rowsize + 1 up to the new
                            // count, so going from 3 to 5 adds editors 4 and 5. Shrinking removes
                            // trailing editors, and setRow then changes the table.
                            float row = Float.parseFloat(rtn);
                            if (row > 20) {
                                ToastUtils.show(_context, _context.getString(R.string.row_rules_too_tall));
                                row = 20;
                            }
                            int rowsize = ((TableElement) _element).rowcount;
                            if (rowsize > row) {
                                for (int i = rowsize; i >= (int) row; i--)
                                    ll_row_h.removeView(ll_row_h.getChildAt(i));
                            } else if (rowsize < (int) row) {
                                for (int i = rowsize; i < (int) row; ) {
                                    i += 1;
                                    addRows((TableElement) _element, i);
                                }
                            }
                            ((TableElement) _element).setRow((int) row);
                            textViewRows.setText(String.valueOf(((TableElement) _element).rowcount));
                            break;

                        case R.id.textViewCells:
                            // Same steps as the row branch, for columns, using addColums and
                            // setColum.
                            float column = Float.parseFloat(rtn);
                            if (column > 20) {
                                ToastUtils.show(_context, _context.getString(R.string.column_rules_too_tall));
                                column = 20;
                            }
                            int columnsize = ((TableElement) _element).cellcount;
                            if (columnsize > (int) column) {
                                for (int i = columnsize; i >= (int) column; i--)
                                    ll_colum_w.removeView(ll_colum_w.getChildAt(i));
                            } else if (columnsize < (int) column) {
                                for (int i = columnsize; i < (int) column; ) {
                                    i += 1;
                                    addColums((TableElement) _element, i);
                                }
                            }
                            ((TableElement) _element).setColum((int) column);
                            textViewCells.setText(String.valueOf(((TableElement) _element).cellcount));
                            break;
                        case R.id.tv_x:
                            // Largest left edge that keeps the frame 8 pixels inside the view:
                            // (view width - frame width - 8) / 8 / scale. With 800, 240 and scale
                            // 2 this is 34.5, so an entry of 40 becomes 34.5 and left becomes 552.
                            // A capped value is shown unrounded.
                            float max_x = (DrawAreaYY.dragView.getWidth() - _element.width - 8f) / 8 / _element.scale;
                            if (Float.parseFloat(rtn) > max_x) {
                                value = String.valueOf(max_x);
                            }
                            tv_x.setText(value);
                            _element.left = Float.parseFloat(value) * 8 * _element.scale;

                            break;
                        case R.id.tv_y:
                            // Same bound as x, using the view height and frame height; for example
                            // 600, 200 and scale 2 give (600 - 200 - 8) / 16 = 24.5.
                            float max_y = (DrawAreaYY.dragView.getHeight() - _element.height - 8f) / 8 / _element.scale;
                            if (Float.parseFloat(rtn) > max_y) {
                                value = String.valueOf(max_y);

                            }
                            tv_y.setText(value);
                            _element.top = Float.parseFloat(value) * 8 * _element.scale;
                            break;
                        case R.id.tv_width:
                            TableElement element_width = (TableElement) _element;
                            // Bounded above by the room to the right of the left edge, and below
                            // by the column count.
                            float max_w = (DrawAreaYY.dragView.getWidth() - _element.left - 8f) / 8 / _element.scale;

                            if (Float.parseFloat(rtn) > max_w) {
                                value = String.valueOf(max_w);
                            } else if (Float.parseFloat(rtn) < element_width.cellcount) {
                                value = String.valueOf(element_width.cellcount);
                            }
                            tv_width.setText(value);
                            // The old width is kept because each column is rescaled by new width
                            // over old, with a floor of lb.scale * 8 pixels; doubling 200 to 400
                            // turns a 50 column into 100.
                            float wd = _element.width;
                            _element.width = Float.parseFloat(value) * 8 * _element.scale;
                            for (int i = 0; i < element_width.columWidths.size(); i++) {
                                Float rowH = element_width.columWidths.get(i);
                                rowH = rowH / wd * element_width.width;
                                rowH = rowH < DrawAreaYY.dragView.lb.scale * 8 ? DrawAreaYY.dragView.lb.scale * 8 : rowH;
                                element_width.columWidths.set(i, rowH);
                            }
                            break;
                        case R.id.tv_height:
                            TableElement element_height = (TableElement) _element;
                            // Bounded above by the room below the top edge and below by the row
                            // count; row heights are then rescaled by new height over old with the
                            // same pixel floor as columns.
                            float max_h = (DrawAreaYY.dragView.getHeight() - _element.top - 8f) / 8 / _element.scale;
                            if (Float.parseFloat(rtn) > max_h) {
                                value = String.valueOf(max_h);
                            } else if (Float.parseFloat(rtn) < element_height.rowcount) {
                                value = String.valueOf(element_height.rowcount);
                            }
                            tv_height.setText(value);
                            float ht = _element.height;
                            _element.height = Float.parseFloat(value) * 8 * _element.scale;
                            for (int i = 0; i < element_height.rowHeights.size(); i++) {
                                Float rowH = element_height.rowHeights.get(i);
                                rowH = rowH / ht * element_height.height;
                                rowH = rowH < DrawAreaYY.dragView.lb.scale * 8 ? DrawAreaYY.dragView.lb.scale * 8 : rowH;
                                element_height.rowHeights.set(i, rowH);
                            }
                            break;
                        case R.id.textViewLineWidth:
                            TableElement chuizhi = (TableElement) _element;
                            // Stroke width is limited to the smaller of the mean row height and
                            // mean column width in panel units, then to 0.1..99. Height 160, width
                            // 320, scale 2, 4 rows and 4 columns give 2.5 and 5, so an entry of 3
                            // becomes 2.5.
                            float hang_h = (_element.height / 8f / _element.scale) / chuizhi.rowcount;
                            float lie_w = (_element.width / 8f / _element.scale) / chuizhi.cellcount;
                            float max_width = lie_w > hang_h ? hang_h : lie_w;
                            max_width = Float.parseFloat(value) > max_width ? max_width : Float.parseFloat(value);
                            if (max_width > 99) {
                                max_width = 99;
                            } else if (max_width < 0.1) {
                                max_width = 0.1f;
                            }
                            ((TableElement) _element).strokeWidth = max_width;
                            textViewLineWidth.setText(decimalFormat.format(max_width));
                            _element.init();
                            DrawAreaYY.dragView.invalidate();
                            break;
                    }
                    // Every confirmed branch ends here: re-initialise, redraw, and pass the
                    // element to sendBindingElementMessage.
                    _element.init();
                    DrawAreaYY.dragView.invalidate();
                    DrawAreaYY.dragView.sendBindingElementMessage(_element);
                }
            }
        });
    }

    public void changeDataExeclFirst() {

    }
}
