/*
 * Runs the attribute panel for a table element in the label editor. It binds a TableFamilyElement,
 * builds one size editor per row and per column, and turns button, dialog, seek-bar and radio
 * events into edits of the element's per-cell maps, which are keyed "row,column". The cell
 * selection is kept in the element's callarray string as "(row,column)" pieces joined by "|". Most
 * handlers split that string, strip the parentheses and apply a value to each key, while
 * getSelectedPosition reduces it to one top-left key for reading values back. Nearly every change
 * follows the same order: mutate the element, call init(), add an operation record, then
 * invalidate or refresh DrawAreaYY.dragView.
 */
package com.telrovex.app.module.edit2.newlabel;

import android.graphics.Typeface;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.telrovex.app.R;
import com.telrovex.app.bean.TableMergeBean;
import com.telrovex.app.dialog.DialogFontSelect;
import com.telrovex.app.dialog.ListDialog;
import com.telrovex.app.dialog.SelectFontDialog;
import com.telrovex.app.dialog.ShowConfirmDialog;
import com.telrovex.app.dialog.TagAttributeInputDialog;
import com.telrovex.app.module.edit.bean.EncodingFormat;
import com.telrovex.app.module.edit2.activity.NewActivityYY;
import com.telrovex.app.module.edit2.view.LineSetViewYY;
import com.telrovex.app.module.my.bean.Font;
import com.telrovex.app.module.my.fragment.OnSelectFont;
import com.telrovex.app.module.tubeprinter.constant.CodeConstants;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.module.tubeprinter.view.SeekbarControl;
import com.telrovex.app.uitls.CheckDoubleClick;
import com.telrovex.app.uitls.FontUtil;
import com.telrovex.app.uitls.NumberUtil;
import com.telrovex.app.uitls.Ocr;
import com.telrovex.app.uitls.ScanCodeUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.Speech;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.tool.Global;
import com.telrovex.app.view.stv2.core2.TableFamilyElement;
import com.telrovex.app.view.stv2.tool2.GlobalYY;
import com.telrovex.sdk.utils.LogUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Receives its own clicks through onClick for the style toggles, the single and multi select
 * icons, the row, column and thickness labels, the font row and the column-minus button. Every
 * other control gets an anonymous listener in initViews.
 */
public class TableAttrYY4 extends BaseAttrYY4 implements View.OnClickListener {
    //表格属性
    private ImageView jia_line;
    private ImageView jian_line;
    private TextView lineSize;

    private ImageView jia_row;
    private ImageView jian_row;
    TextView textViewRows;

    private ImageView jia_colum;
    private ImageView jian_colum;
    TextView textViewCells;

    private ImageView ivSelectSingle;
    private ImageView ivSelectMun;
    private ImageView ivTableMerge;

    LinearLayout ll_attrs;
    LinearLayout ll_row_h;
    LinearLayout ll_colum_w;

    /**
     * These limits apply to the plus buttons, which refuse to go past them, and to the count
     * dialog, which clamps typed values down to them. The lower limit of one comes from the remove
     * paths and the same dialog.
     */
    public static final int FAMILY_TABLE_MAX_COLUM = 6;
    public static final int FAMILY_TABLE_MAX_ROW = 3;
    private TextView tvFont;
    private List<Font> fontArrayList;
    private DialogFontSelect fontSelect;// 字体选择.
    private ArrayList<EncodingFormat> fontSizeList;// 字号列表
    private Button bt_merge;
    TextView textViewfont;
    private RadioGroup radioTextMode;//字体摆放模式
    private Button bt_split;
    /**
     * This is only a starting value. bindElement, onSelecting and resetFontSize overwrite it with
     * the chosen font-size position.
     */
    private int fontSizeIndex = 7;
    private SeekbarControl seekWordSpace, seekLineSpace, seekFontSize;
    private ImageView ivStyleBold, ivStyleItalics, ivStyleUnderline, ivStyleDeletLine;//样式
    /**
     * The panels switch between whole-table mode (llFormAttributes and tvFramGroup visible) and
     * cell mode (llLatticeAttribute with the cells and style tabs). bindElement and the
     * select-form button show the first; onSelecting shows the second.
     */
    public View llFormAttributes, llLatticeAttribute, tvFramGroup, tvCellsGroup, tvStyleGroup, llCellsGroup, llStyleGroup;
    private ScrollView formScrollView;

    public ScrollView getFormScrollView() {
        return formScrollView;
    }

    /**
     * The base constructor receives the form layout id first, because initViews reads contentView
     * and _context right away.
     */
    public TableAttrYY4(NewActivityYY context) {
        super(context, R.id.form_layout, true);
        initViews();
    }

    /**
     * Looks up the widgets and wires their listeners once. The handlers read _element only when
     * they fire, so the element shown can change without rewiring.
     */
    private void initViews() {
        contentView.findViewById(R.id.ll_antwhite).setVisibility(View.GONE);
        contentView.findViewById(R.id.antwhite_line).setVisibility(View.GONE);
        textContent = contentView.findViewById(R.id.tv_now);
        textViewfont = contentView.findViewById(R.id.tv_font);
        TextView mTextFontTitle = contentView.findViewById(R.id.tv_text_font_title);
        mTextFontTitle.setText(R.string.text_set);
        // The list must not be empty, because the first font's name is shown as the default font
        // label a few steps below.
        fontArrayList = FontUtil.loadAllFont(_context);
        ivTableMerge = contentView.findViewById(R.id.iv_table_merge);
        ivSelectSingle = contentView.findViewById(R.id.iv_select_single);
        ivSelectMun = contentView.findViewById(R.id.iv_select_mun);
        View ll_text_direction = contentView.findViewById(R.id.ll_text_direction);
        ll_text_direction.setVisibility(View.GONE);
        View mParentStyle = contentView.findViewById(R.id.ll_parent_style);
        mParentStyle.setVisibility(View.VISIBLE);
        ivStyleBold = contentView.findViewById(R.id.iv_style_bold);
        ivStyleItalics = contentView.findViewById(R.id.iv_style_italics);
        ivStyleUnderline = contentView.findViewById(R.id.iv_style_underline);
        ivStyleDeletLine = contentView.findViewById(R.id.iv_style_delet_line);
        tvFont = contentView.findViewById(R.id.tv_font);
        seekLineSpace = contentView.findViewById(R.id.sw_line_space);//行间距
        seekWordSpace = contentView.findViewById(R.id.sw_word_space);//字间距
        seekFontSize = contentView.findViewById(R.id.sw_fond_size);//入字号
        radioTextMode = contentView.findViewById(R.id.radio_text_mode);
        lineSize = contentView.findViewById(R.id.text_j);
        formScrollView = contentView.findViewById(R.id.formScrollView);//表格属性
        // This mapper turns a seek-bar position into a shown size through FONT_FAMILY_SIZE.
        // bindElement later replaces it with one that reads FONT_FAMILY_SIZE_REAL_ARR.
        seekFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
            @Override
            public float progressToValue(int progress) {
                return GlobalYY.FONT_FAMILY_SIZE[progress];
            }
        });
        //默认选中第一个字体
        tvFont.setText(fontArrayList.get(0).getName());
        ll_attrs = contentView.findViewById(R.id.ll_attrs);
        ll_row_h = contentView.findViewById(R.id.ll_row_h);
        ll_colum_w = contentView.findViewById(R.id.ll_colum_w);

        // Tapping the content label opens a text dialog. The dialog is prefilled with the top-left
        // selected cell's text and limited to 50 characters.
        textContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (_element == null)
                    return;
                if (!_element.isselected)
                    return;
                final TextView textView = (TextView) view;
                final TableFamilyElement table = (TableFamilyElement) _element;
                //拼接当前选中的数据是  第几行（rowindex），第几列（x,y）
                final String selectedPosition = getSelectedPosition();
                //从集合中获取当前选中数据的值
                String content = table.contentmap.get(selectedPosition);
                //显示输入框
                new TagAttributeInputDialog(_context, "", "", InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE, content, 50, new TagAttributeInputDialog.OnInputDialogComfirm() {
                    @Override
                    public void onInputDialogComfirm(String inputContext) {
                        // Selection is checked again on confirm, since it may have changed while
                        // the dialog was open.
                        if (!_element.isselected)
                            return;
                        if (_element.inputMode == 0) {
                            tv_datapages.setText(inputContext);
                        }
                        // Only the single key captured from getSelectedPosition when the dialog
                        // opened is written, not every selected cell. _content keeps the last
                        // entered text, and setFontSize runs before init so the new text is
                        // measured with the current size.
                        table.contentmap.put(selectedPosition, inputContext);
                        _element._content = inputContext;
                        _element.setFontSize();
                        _element.init();
                        resetTextByRecord(inputContext, textView);//添加操作记录
                        DrawAreaYY.dragView.invalidate();
                    }
                });
            }
        });

        // Offers three input sources. The list order fixes the positions handled below: 0 is scan,
        // 1 is speech and 2 is photo recognition.
        scanGetContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<String> list = new ArrayList<>();
                list.add(_context.getString(R.string.scan_it));
                list.add(_context.getString(R.string.speech_recognition));
                list.add(_context.getString(R.string.picture_recognition));
                new ListDialog(_context, list, new ListDialog.OnItemClick() {
                    @Override
                    public void onItemClick(View view, int position) {
                        switch (position) {
                            case 0:
                                // The double-click guard stops a fast second tap from starting a
                                // second scan.
                                if (!CheckDoubleClick.isDoubleClick(view)) {
                                    ScanCodeUtils.startScan(_context, CodeConstants.TABLE_SCAN_CODE_REQUEST_CODE);
                                }
                                break;
                            case 1://语音输入
                                new Speech().setOnVoiceInputListener(_context, textContent, new Speech.OnSuccessfulRecognition() {
                                    @Override
                                    public void onSuccessfulRecognition(String result) {
                                        if (_element == null) return;
                                        ((TableFamilyElement) _element).contentmap.put(getSelectedPosition(), result);
                                        _element._content = result;
                                        _element.init();
                                        addOperateRecord();//添加操作记录
                                        DrawAreaYY.dragView.invalidate();
                                    }
                                });
                                break;
                            case 2://照片识别
                                Ocr ocr = new Ocr();
                                ocr.takePhoto(_context, 7534);
                                break;
                        }
                    }
                });
            }
        });

        //合并功能
        ivTableMerge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Merging needs multi-select mode (isMunSelect 1); in single mode the click does
                // nothing. If every selected cell already belongs to a merge, the same icon splits
                // instead and then shows the merge image again.
                TableFamilyElement tableElement = (TableFamilyElement) _element;
                if (tableElement.isMunSelect != 1)
                    return;
                if (DrawtableYYUtil.currentSelectAllMerged(tableElement)) {//拆分监听
                    DrawtableYYUtil.splittable(_element);
                    addOperateRecord();//添加操作记录
                    _element.init();
                    resetMergeStatus();
                    DrawAreaYY.dragView.invalidate();
                    DrawAreaYY.dragView.refreshImage();
                    ivTableMerge.setImageResource(R.mipmap.cell_merge_black);
                } else {
                    //没有拆分情况，判断选择的数根
                    String[] calllist = tableElement.callarray.split("\\|");
                    if (calllist == null || calllist.length <= 2) {
                        TubeToast.show(_context.getString(R.string.table_merge_error));
                    } else {
                        mergeTable();
                    }
                }
            }
        });

        fontSizeList = new ArrayList<>();
        String[] stringArray;

        // Picks the size-label array by country code. A code containing CN or ZH uses fontTip, TW
        // uses fontTipTw, and anything else uses fontTipUs.
        if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("CN")) {
            stringArray = Global.fontTip;
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("ZH")) {
            stringArray = Global.fontTip;
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("TW")) {
            stringArray = Global.fontTipTw;   //中文繁体
        } else {
            stringArray = Global.fontTipUs;
        }

        // The loop bound is Global.fontTip.length whichever array was chosen, so fontTipTw and
        // fontTipUs must have at least that many entries. Each label is paired with its index.
        for (int i = 0; i < Global.fontTip.length; i++) {
            EncodingFormat c = new EncodingFormat(i, stringArray[i]);
            fontSizeList.add(c);

        }
        textViewRows = contentView.findViewById(R.id.text_row);
        jian_row = contentView.findViewById(R.id.jian_row);
        jia_row = contentView.findViewById(R.id.jia_row);
        jian_colum = contentView.findViewById(R.id.jian_colum);
        jia_colum = contentView.findViewById(R.id.jia_colum);
        jian_row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeRowClick();
            }
        });

        // Adds one row, up to FAMILY_TABLE_MAX_ROW. callarray is cleared first so no cell stays
        // selected across the layout change. The zoom listener is registered again so zooming
        // keeps updating the row editors, and the new editor is labelled with the new rowcount.
        jia_row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) return;
                if (!_element.isselected) return;
                final TableFamilyElement tableElement = (TableFamilyElement) _element;
                // At exactly three rows the button shows the limit toast and changes nothing.
                if (tableElement.rowcount == FAMILY_TABLE_MAX_ROW) {
                    TubeToast.show(_context.getString(R.string.delete_table_row_limit_max));
                    return;
                }
                tableElement.callarray = "";
                tableElement.addRow();

                tableElement.setZoomHChangedListener(new TableFamilyElement.ZoomHChangedListener() {
                    @Override
                    public void zoomRowH(int row, float height) {
                        if (ll_row_h.getChildAt(row) == null) return;
                        ((LineSetViewYY) ll_row_h.getChildAt(row)).setCurrentNum((int) height);
                    }
                });

                resetTextByRecord(String.valueOf(tableElement.rowcount), textViewRows);
                addRows(tableElement, tableElement.rowcount);
                addOperateRecord();//添加操作记录

            }
        });

        textViewCells = contentView.findViewById(R.id.text_4);//列

        jian_colum.setOnClickListener(this);
        // Adds one column, up to FAMILY_TABLE_MAX_COLUM. It mirrors the row button: clear the
        // selection, add the column, register the width zoom listener, update the label, then
        // append an editor labelled with the new cellcount.
        jia_colum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) return;
                if (!_element.isselected) return;
                final TableFamilyElement tableElement = (TableFamilyElement) _element;
                if (tableElement.cellcount == FAMILY_TABLE_MAX_COLUM) {
                    TubeToast.show(_context.getString(R.string.delete_table_column_limit_max));
                    return;
                }
                tableElement.callarray = "";
                tableElement.addColum();

                tableElement.setZoomWChangedListener(new TableFamilyElement.ZoomWChangedListener() {
                    @Override
                    public void zoomColumW(int colum, float width) {
                        if (ll_colum_w.getChildAt(colum) == null) return;
                        ((LineSetViewYY) ll_colum_w.getChildAt(colum)).setCurrentNum((int) width);
                    }
                });

                textViewCells.setText(String.valueOf(tableElement.cellcount));
                addColums(tableElement, tableElement.cellcount);
                addOperateRecord();//添加操作记录
            }
        });

        jia_line = contentView.findViewById(R.id.jia_j);
        // Thickens the table lines by 0.1, capped at 3. For example, 2.95 becomes 3.05 and is then
        // capped to 3. The label uses one decimal with DecimalFormat's default half-even rounding.
        jia_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) return;
                if (!_element.isselected) return;
                TableFamilyElement tableFamilyElement = (TableFamilyElement) _element;
                tableFamilyElement.strokeWidth += 0.1;
                DecimalFormat df = new DecimalFormat("0.0");
                tableFamilyElement.strokeWidth = tableFamilyElement.strokeWidth > 3f ? 3f : tableFamilyElement.strokeWidth;
                lineSize.setText(df.format(tableFamilyElement.strokeWidth));
                _element.init();
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.refreshImage();
                addOperateRecord();//添加操作记录
            }
        });
        jian_line = contentView.findViewById(R.id.jian_j);
        jian_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) return;
                if (!_element.isselected) return;
                TableFamilyElement tableFamilyElement = (TableFamilyElement) _element;

                // Thins the lines by 0.3, with a floor of 0.3. For example, 1.0 becomes 0.7, and
                // 0.5 becomes 0.2, which is raised to 0.3.
                tableFamilyElement.strokeWidth -= 0.3;
                tableFamilyElement.strokeWidth = tableFamilyElement.strokeWidth <= 0.3 ? 0.3f : tableFamilyElement.strokeWidth;
                DecimalFormat df = new DecimalFormat("0.0");
                lineSize.setText(df.format(tableFamilyElement.strokeWidth));
                _element.init();
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.refreshImage();
                addOperateRecord();//添加操作记录
            }
        });
        // The row, column and thickness labels open numeric input dialogs through onClick and
        // showDialog.
        textViewRows.setOnClickListener(this);
        textViewCells.setOnClickListener(this);
        lineSize.setOnClickListener(this);
        //格式和格子属性切换
        llFormAttributes = contentView.findViewById(R.id.ll_form_attributes);
        llLatticeAttribute = contentView.findViewById(R.id.ll_lattice_attribute);
        tvFramGroup = contentView.findViewById(R.id.tv_fram_group);
        tvCellsGroup = contentView.findViewById(R.id.tv_cells_group);
        tvStyleGroup = contentView.findViewById(R.id.tv_style_group);
        llCellsGroup = contentView.findViewById(R.id.ll_cells_group);
        llStyleGroup = contentView.findViewById(R.id.ll_style_group);

        // The cells and style tabs share one area. Each tab highlights itself, dims the other, and
        // shows only its own group.
        tvCellsGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvStyleGroup.setBackgroundResource(R.drawable.time_and_style);
                tvCellsGroup.setBackgroundResource(R.drawable.bg_download_font_bg);
                llCellsGroup.setVisibility(View.VISIBLE);
                llStyleGroup.setVisibility(View.GONE);
            }
        });
        tvStyleGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvStyleGroup.setBackgroundResource(R.drawable.bg_download_font_bg);
                tvCellsGroup.setBackgroundResource(R.drawable.time_and_style);
                llCellsGroup.setVisibility(View.GONE);
                llStyleGroup.setVisibility(View.VISIBLE);
            }
        });

        // Returns to whole-table mode. It shows the table panel, hides the cell panel and its
        // tabs, and empties callarray so no cell stays selected, then re-inits and records the
        // change.
        final Button btn_selected_Form = contentView.findViewById(R.id.btn_selected_form);
        btn_selected_Form.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) return;
                llFormAttributes.setVisibility(View.VISIBLE);//展示整个表格
                llLatticeAttribute.setVisibility(View.GONE);//隐藏
                tvFramGroup.setVisibility(View.VISIBLE);
                tvCellsGroup.setVisibility(View.GONE);
                tvStyleGroup.setVisibility(View.GONE);
                TableFamilyElement tableElement = (TableFamilyElement) _element;
                tableElement.callarray = "";

                _element.init();
                addOperateRecord();//添加操作记录
                DrawAreaYY.dragView.invalidate();
            }
        });

        initViewListener();

    }

    /**
     * Removes the last column, refusing when only one is left. If any key ends with ",N", where N
     * is the current count, the column holds content and a confirm dialog runs first. With 4
     * columns, for example, "2,4" matches.
     */
    private void removeColumCLick() {
        final TableFamilyElement tableElement = (TableFamilyElement) _element;
        if (tableElement.cellcount == 1) {
            TubeToast.show(_context.getString(R.string.delete_table_column_limit_min));
            return;
        }

        String str3 = "," + tableElement.cellcount;
        boolean columHasContent = false;
        Iterator<Map.Entry<String, String>> it = tableElement.contentmap.entrySet().iterator();
        while (it.hasNext()) {
            if (it.next().getKey().endsWith(str3)) {
                columHasContent = true;
                break;
            }
        }
        if (columHasContent) {
            ShowConfirmDialog showConfirmDialog = new ShowConfirmDialog(_context, null, null, _context.getString(R.string.delete_table_have_content), new ShowConfirmDialog.OnClickListener() {
                @Override
                public void onClickListener() {
                    // _element is read again when the user confirms, so the removal applies to
                    // whatever element is bound at that moment.
                    TableFamilyElement tableElement = (TableFamilyElement) _element;
                    tableElement.callarray = "";
                    tableElement.removeColum();
                    // The editor removed is the child at the count read after removeColum. If the
                    // count drops from 4 to 3, child 3, the fourth and last editor, goes.
                    textViewCells.setText(String.valueOf(tableElement.cellcount));
                    ll_colum_w.removeView(ll_colum_w.getChildAt(tableElement.cellcount));//删除数据
                    addOperateRecord();//添加操作记录
                }
            });

        } else {
            tableElement.callarray = "";
            tableElement.removeColum();
            textViewCells.setText(String.valueOf(tableElement.cellcount));
            ll_colum_w.removeView(ll_colum_w.getChildAt(tableElement.cellcount));//删除数据
            addOperateRecord();//添加操作记录
        }

    }

    /**
     * Removes the last row, refusing at one. Content is detected by keys starting with "N,", so
     * with 3 rows, "3,1" matches and a confirm dialog runs first.
     */
    private void removeRowClick() {
        final TableFamilyElement tableElement = (TableFamilyElement) _element;
        if (tableElement.rowcount == 1) {
            TubeToast.show(_context.getString(R.string.delete_table_row_limit_min));
            return;
        }

        String str1 = tableElement.rowcount + ",";
        boolean rowHasContent = false;
        Iterator<Map.Entry<String, String>> it = tableElement.contentmap.entrySet().iterator();
        while (it.hasNext()) {
            if (it.next().getKey().startsWith(str1)) {
                rowHasContent = true;
                break;
            }
        }

        if (rowHasContent) {
            ShowConfirmDialog showConfirmDialog = new ShowConfirmDialog(_context, null, null, _context.getString(R.string.delete_table_have_content), new ShowConfirmDialog.OnClickListener() {
                @Override
                public void onClickListener() {
                    tableElement.callarray = "";
                    tableElement.removeRow();
                    resetTextByRecord(String.valueOf(tableElement.rowcount), textViewRows);
                    // As with columns, the child index is the rowcount read after removeRow. A
                    // drop from 3 to 2 removes the third editor.
                    ll_row_h.removeView(ll_row_h.getChildAt(tableElement.rowcount));
                    addOperateRecord();//添加操作记录

                }
            });
        } else {
            tableElement.callarray = "";
            tableElement.removeRow();
            resetTextByRecord(String.valueOf(tableElement.rowcount), textViewRows);
            ll_row_h.removeView(ll_row_h.getChildAt(tableElement.rowcount));
            addOperateRecord();//添加操作记录
        }
    }

    /**
     * Has DrawtableYYUtil.mergetable create the merge, then treats the last mergeList entry as the
     * new one. Bean bounds are 0-based while map keys are 1-based, hence the +1. Scanning row by
     * row, the first non-empty text moves to the top-left key and all other texts in the region
     * are dropped. For example, with rows 0–1 and columns 0–1, "1,2"=A and "2,1"=B end as "1,1"=A
     * only.
     */
    private void mergeTable() {
        DrawtableYYUtil.mergetable(_element);
        TableFamilyElement tableFamilyElement = (TableFamilyElement) _element;
        if (tableFamilyElement.mergeList.size() > 0) {
            TableMergeBean mergeBean = tableFamilyElement.mergeList.get(tableFamilyElement.mergeList.size() - 1);
            boolean hasAdd = false;
            for (int i = mergeBean.getxMin() + 1; i <= mergeBean.getxMax() + 1; i++) {
                for (int j = mergeBean.getyMin() + 1; j <= mergeBean.getyMax() + 1; j++) {
                    if (!TextUtils.isEmpty(tableFamilyElement.contentmap.get(i + "," + j))) {
                        if (!hasAdd) {
                            String newCellContent = tableFamilyElement.contentmap.get(i + "," + j);
                            tableFamilyElement.contentmap.remove(i + "," + j);
                            // The moved cell's own textInputMode entry is removed as well and is
                            // not carried over to the corner key.
                            tableFamilyElement.textInputMode.remove(i + "," + j);
                            tableFamilyElement.contentmap.put(mergeBean.getxMin() + 1 + "," + (mergeBean.getyMin() + 1), newCellContent);
                            hasAdd = true;
                        } else {
                            tableFamilyElement.contentmap.remove(i + "," + j);//把其他合并的单元格内容都清空
                            tableFamilyElement.textInputMode.remove(i + "," + j);//把其他合并的单元格内容都清空
                        }
                    }
                }
            }
        }
        addOperateRecord();//添加操作记录
        _element.init();
        // After merging, the icon shows the split state, matching what resetMergeStatus shows when
        // every selected cell is merged.
        ivTableMerge.setImageResource(R.mipmap.cell_split_checked_family);
        DrawAreaYY.dragView.invalidate();
        DrawAreaYY.dragView.refreshImage();
    }


    private void initViewListener() {
        ivStyleBold.setOnClickListener(this);
        ivStyleItalics.setOnClickListener(this);
        ivStyleUnderline.setOnClickListener(this);
        ivStyleDeletLine.setOnClickListener(this);

        ivSelectSingle.setOnClickListener(this);
        ivSelectMun.setOnClickListener(this);

        contentView.findViewById(R.id.rl_parent_text_font).setOnClickListener(this);//字体选择
        // Stores the checked button's tag string in textModemap for each selected cell. The
        // check() calls in bindElement and onSelecting also fire this when the checked id changes,
        // so restoring a cell's mode writes it back and adds a record.
        radioTextMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (_element != null && _element.isselected) {
                    TableFamilyElement mTableElement = (TableFamilyElement) _element;
                    // This is the shared selection-parsing pattern. Pieces of two characters or
                    // fewer, such as the empty piece from a leading "|", are skipped, and "(1,2)"
                    // becomes the key "1,2".
                    String[] calllist = mTableElement.callarray.split("\\|");
                    if (calllist.length > 0) {
                        for (int i = 0; i < calllist.length; i++) {
                            if (calllist[i].length() > 2) {
                                calllist[i] = calllist[i].replace("(", "");
                                calllist[i] = calllist[i].replace(")", "");
                                mTableElement.textModemap.put(calllist[i], group.findViewById(checkedId).getTag().toString());
                            }
                        }
                    }
                    _element.init();
                    addOperateRecord();//添加操作记录
                    DrawAreaYY.dragView.invalidate();
                    DrawAreaYY.dragView.refreshImage();
                }
            }
        });
        //行间距
        seekLineSpace.updateImgResource(R.mipmap.number_add_icon, R.mipmap.number_sub_icon);
        // Each seek bar reports a value plus a flag. The flag is true when the drag has stopped,
        // and the reset methods add a record only then.
        seekLineSpace.setOnChangeListener(new SeekbarControl.OnChangeListener() {
            @Override
            public void onChange(float value, boolean valueIsChangeStop) {
                resetLineSpace(value, valueIsChangeStop);
            }
        });
        //字体大小
        seekFontSize.updateImgResource(R.mipmap.number_add_icon, R.mipmap.number_sub_icon);
        seekFontSize.setOnChangeListener(new SeekbarControl.OnChangeListener() {
            @Override
            public void onChange(float value, boolean valueIsChangeStop) {
                resetFontSize(value, valueIsChangeStop);
            }
        });
        //字间距
        seekWordSpace.updateImgResource(R.mipmap.number_add_icon, R.mipmap.number_sub_icon);
        seekWordSpace.setOnChangeListener(new SeekbarControl.OnChangeListener() {
            @Override
            public void onChange(float value, boolean valueIsChangeStop) {
                resetWordSpace(value, valueIsChangeStop);
            }
        });

    }

    /**
     * Switches between single and multi cell selection and rewrites callarray to fit. Only the
     * single-select path changes the selection string.
     */
    private void changeSelect(View v) {
        TableFamilyElement tableFamilyElement = (TableFamilyElement) _element;
        if (v == ivSelectSingle) {
            tableFamilyElement.isMunSelect = 0;
            ivSelectSingle.setSelected(true);
            ivSelectMun.setSelected(false);
            String[] callList = tableFamilyElement.callarray.split("\\|");
            // With no merges, only the first real piece is kept, parentheses included. For
            // example, "(2,1)|(2,2)" becomes "(2,1)". A selection with no real piece becomes "".
            if (tableFamilyElement.mergeList.size() == 0) {
                String targetCell = "";
                if (callList.length > 0) {
                    for (int i = 0; i < callList.length; i++) {
                        if (callList[i].length() > 2) {//(1,1)
                            targetCell = callList[i];
                            break;
                        }
                    }
                }
                tableFamilyElement.callarray = targetCell;
            } else {//多选则转换，选中的第一个
                if (tableFamilyElement.mergeList.isEmpty()) {//选中的不是合并单元格
                    tableFamilyElement.callarray = "";
                } else {
                    // With merges present, the first real piece is parsed and turned from 1-based
                    // to 0-based. If that cell is in no merge, callarray becomes the bare "r,c"
                    // key. The handlers still accept it, since it is longer than two characters
                    // and the parenthesis removal does nothing.
                    if (callList.length > 0) {
                        for (int i = 0; i < callList.length; i++) {
                            if (callList[i].length() > 2) {
                                callList[i] = callList[i].replace("(", "");
                                callList[i] = callList[i].replace(")", "");
                                String[] cellNumList = callList[i].split(",");//只获取第一个点击的单元格
                                LogUtils.i("first cell:" + callList[i]);
                                TableMergeBean firstSelectCell = findMergeBean(Integer.valueOf(cellNumList[0]) - 1, Integer.valueOf(cellNumList[1]) - 1);

                                if (firstSelectCell == null) {
                                    tableFamilyElement.callarray = callList[i];
                                    break;
                                }
                                // If the first cell is inside a merge, every cell of that merge is
                                // selected. A bean with xMin 0, xMax 1 and yMin = yMax = 2 gives
                                // "|(1,3)|(2,3)". The leading "|" creates an empty first piece
                                // that the length filter skips.
                                StringBuilder newStr = new StringBuilder();
                                for (int x = firstSelectCell.getxMin(); x <= firstSelectCell.getxMax(); x++) {
                                    for (int y = firstSelectCell.getyMin(); y <= firstSelectCell.getyMax(); y++) {
                                        if (newStr.length() > 0) {
                                            newStr.append("|");
                                        }
                                        newStr.append("(");
                                        newStr.append((x + 1) + "," + (y + 1));
                                        newStr.append(")");
                                    }
                                }
                                LogUtils.i("builder:" + newStr);


                                tableFamilyElement.callarray = "|" + newStr;
                                break;
                            }
                        }
                    }
                }
            }

        } else if (v == ivSelectMun) {
            tableFamilyElement.isMunSelect = 1;
            ivSelectMun.setSelected(true);
            ivSelectSingle.setSelected(false);
        }
        _element.init();
        DrawAreaYY.dragView.invalidate();
        DrawAreaYY.dragView.refreshImage();
    }

    /**
     * Takes a 0-based row and column and returns the first bean whose inclusive bounds contain
     * them, or null if none does. List order decides which bean wins if two overlap.
     */
    private TableMergeBean findMergeBean(int row, int colum) {
        TableFamilyElement tableElement = (TableFamilyElement) _element;
        for (TableMergeBean mergeBean : tableElement.mergeList) {
            if (row >= mergeBean.getxMin() && row <= mergeBean.getxMax() && colum >= mergeBean.getyMin() && colum <= mergeBean.getyMax()) {
                return mergeBean;
            }
        }
        return null;
    }

    /**
     * 字间距
     *
     * @param v
     * @param valueIsChangeStop
     */
    private void resetWordSpace(float v, boolean valueIsChangeStop) {
        if (_element != null && _element.isselected) {
            TableFamilyElement mTableElement = (TableFamilyElement) _element;
            String[] calllist = ((TableFamilyElement) _element).callarray.split("\\|");
            for (int i = 0; i < calllist.length; i++) {
                if (calllist[i].length() > 2) {
                    calllist[i] = calllist[i].replace("(", "");
                    calllist[i] = calllist[i].replace(")", "");
                    mTableElement.textlinemap.put(calllist[i], String.valueOf(v));
                    mTableElement.init();
                    if (valueIsChangeStop) {
                        addOperateRecord();//添加操作记录
                    }
                    DrawAreaYY.dragView.invalidate();
                }
            }
        }
    }

    /**
     * 行间距
     *
     * @param v
     * @param valueIsChangeStop
     */
    private void resetLineSpace(float v, boolean valueIsChangeStop) {
        if (_element != null && _element.isselected) {
            TableFamilyElement mTableElement = (TableFamilyElement) _element;
            String[] calllist = ((TableFamilyElement) _element).callarray.split("\\|");
            for (int i = 0; i < calllist.length; i++) {
                if (calllist[i].length() > 2) {
                    calllist[i] = calllist[i].replace("(", "");
                    calllist[i] = calllist[i].replace(")", "");
                    ((TableFamilyElement) _element).textRowmap.put(calllist[i], String.valueOf(v));
                    mTableElement.init();
                    if (valueIsChangeStop) {
                        addOperateRecord();//添加操作记录
                    }
                    DrawAreaYY.dragView.invalidate();
                    DrawAreaYY.dragView.refreshImage();
                }
            }
        }
    }

    /**
     * 入字号
     *
     * @param v
     * @param valueIsChangeStop
     */
    private void resetFontSize(float v, boolean valueIsChangeStop) {
        if (_element != null && _element.isselected) {
            TableFamilyElement mTableElement = (TableFamilyElement) _element;
            String[] calllist = ((TableFamilyElement) _element).callarray.split("\\|");
            LogUtils.i("callarray:" + ((TableFamilyElement) _element).callarray + ",calllist:" + Arrays.toString(calllist));
            for (int i = 0; i < calllist.length; i++) {
                if (calllist[i].length() > 2) {
                    calllist[i] = calllist[i].replace("(", "");
                    calllist[i] = calllist[i].replace(")", "");
                    mTableElement.textsizemap.put(calllist[i], String.valueOf((int) v));
                    fontSizeIndex = (int) v;
                    _element.setFontSize();
                    _element.init();
                    if (valueIsChangeStop) {
                        addOperateRecord();//添加操作记录
                    }
                    DrawAreaYY.dragView.invalidate();
                }
            }
        }
    }

    /**
     * Opens the font picker with the element's current family name, replacing an empty name with
     * the default font string first. A choice is applied to the selected cells through
     * refreshFonts.
     */
    private void setectFont() {
        SelectFontDialog mSelectFontDialog = new SelectFontDialog(_context, new OnSelectFont() {
            @Override
            public void onSelectFont(Font font) {
                Typeface typeface = FontUtil.createTypeface(font.getName());
                refreshFonts(font.getName(), typeface);

            }
        });

        if (Objects.equals(_element.familyName, "")) {
            _element.familyName = _context.getString(R.string.default_font);
        }
        mSelectFontDialog.setUserFontName(_element.familyName);
        new XPopup.Builder(_context)
                .enableDrag(false)
                .autoFocusEditText(false)
                .isDestroyOnDismiss(true)
                .isViewMode(true)
                .asCustom(mSelectFontDialog)
                .show();
    }

    /**
     * Sets strokeWidth straight from the given value, with none of the 0.3–3 clamping the buttons
     * and dialog apply. It records only when the change has stopped.
     */
    private void resetLineSize(float v, boolean valueIsChangeStop) {
        TableFamilyElement tableFamilyElement = (TableFamilyElement) _element;
        if (!_element.isselected) return;
        tableFamilyElement.strokeWidth = v;
        _element.init();
        if (valueIsChangeStop) {
            addOperateRecord();//添加操作记录
        }
        DrawAreaYY.dragView.invalidate();
        DrawAreaYY.dragView.refreshImage();
    }

    @Override
    public void bindElement(Element element) {
        boolean bindSame = _element != null && _element.entityId.equals(element.entityId);
        boolean showing = _context.findViewById(R.id.form_layout).getVisibility() == View.VISIBLE;
        if (!(bindSame && showing)) {
            super.bindElement(element);//不是同一个元素 才这样,表示变换选择元素了
        } else {
            return;
        }
        llFormAttributes.setVisibility(View.VISIBLE);
        llLatticeAttribute.setVisibility(View.GONE);
        tvFramGroup.setVisibility(View.VISIBLE);
        tvCellsGroup.setVisibility(View.GONE);
        tvStyleGroup.setVisibility(View.GONE);

        textContent.setText(element._content);

        final TableFamilyElement tableElement = (TableFamilyElement) element;

        radio(tableElement);

        textViewRows.setText(String.valueOf(tableElement.rowcount));

        textViewCells.setText(String.valueOf(tableElement.cellcount));
        // Both editor lists are cleared before rebuilding so a rebind does not stack duplicates.
        // Each row gets a 1-based label and starts at rowHeights(i) truncated to int.
        ll_row_h.removeAllViews();
        ll_colum_w.removeAllViews();
        //设置行高
        for (int i = 0; i < tableElement.rowcount; i++) {
            final LineSetViewYY lineSetViewYY = new LineSetViewYY(_context, 1);
            lineSetViewYY.setIndex(String.valueOf(i + 1));
            lineSetViewYY.setCurrentNum(tableElement.rowHeights.get(i).intValue());
            lineSetViewYY.setOnNumberChangedListener(new LineSetViewYY.OnNumberChangedListener() {
                @Override
                public void crease(float number) {
                    // getIndex() - 1 turns the 1-based label back into a 0-based row. The callback
                    // puts the height the element settled on back into the editor and records the
                    // change.
                    tableElement.setRowHeight(lineSetViewYY.getIndex() - 1, number, new TableFamilyElement.RowHColumWChangedListener() {
                        @Override
                        public void rowHChanged(Float rowHeight) {
                            lineSetViewYY.setCurrentNum(rowHeight.intValue());
                            addOperateRecord();//添加操作记录
                        }

                        @Override
                        public void columWChanged(Float columWidth) {

                            addOperateRecord();//添加操作记录
                        }
                    });
                }
            });
            ll_row_h.addView(lineSetViewYY);
        }
        //设置列宽
        for (int i = 0; i < tableElement.cellcount; i++) {
            final LineSetViewYY lineSetViewYY = new LineSetViewYY(_context, 2);
            lineSetViewYY.setIndex(String.valueOf(i + 1));
            lineSetViewYY.setCurrentNum(tableElement.columWidths.get(i).intValue());
            lineSetViewYY.setOnNumberChangedListener(new LineSetViewYY.OnNumberChangedListener() {
                @Override
                public void crease(float number) {
                    // Works the same way for columns. The width the element reports goes back into
                    // this editor, and either callback adds a record.
                    tableElement.setColumWidth(lineSetViewYY.getIndex() - 1, number, new TableFamilyElement.RowHColumWChangedListener() {
                        @Override
                        public void rowHChanged(Float rowHeight) {

                            addOperateRecord();//添加操作记录
                        }

                        @Override
                        public void columWChanged(Float columWidth) {
                            lineSetViewYY.setCurrentNum(columWidth.intValue());
                            addOperateRecord();//添加操作记录
                        }
                    });
                }
            });
            ll_colum_w.addView(lineSetViewYY);
        }
        // The zoom listeners map a 0-based row or column straight to a child index. If that child
        // is missing, the update is ignored.
        tableElement.setZoomHChangedListener(new TableFamilyElement.ZoomHChangedListener() {
            @Override
            public void zoomRowH(int row, float height) {
                if (ll_row_h.getChildAt(row) == null) return;
                ((LineSetViewYY) ll_row_h.getChildAt(row)).setCurrentNum((int) height);
            }
        });
        tableElement.setZoomWChangedListener(new TableFamilyElement.ZoomWChangedListener() {
            @Override
            public void zoomColumW(int colum, float width) {
                if (ll_colum_w.getChildAt(colum) == null) return;
                ((LineSetViewYY) ll_colum_w.getChildAt(colum)).setCurrentNum((int) width);
            }
        });
        // _element is assigned only after super.bindElement. This element is then flagged as last
        // selected, and the flag is cleared on every other element on the canvas.
        _element = element;
        _element.isLastSelected = true;
        for (Element e : DrawAreaYY.dragView.lb.elements) {
            if (!e.entityId.equals(_element.entityId)) {
                e.isLastSelected = false;
            }
        }

        _context.setVisibility(5);

        updateListener();

        // The font-size position comes from the top-left cell's textsizemap entry if present,
        // otherwise from the element's fontIndex. An entry of "9", for example, places the bar at
        // position 9.
        int index = _element.fontIndex;
        String selectedPosition = getSelectedPosition();
        String textsize = ((TableFamilyElement) _element).textsizemap.get(selectedPosition);
        this.fontSizeIndex = (!TextUtils.isEmpty(textsize)) ? Integer.valueOf(textsize) : index;
        this.seekFontSize.initViewData(_context.getString(R.string.text_set1), 0, GlobalYY.FONT_FAMILY_SIZE.length - 1, fontSizeIndex, 1f, "#.#");
        seekFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
            @Override
            public float progressToValue(int progress) {
                return GlobalYY.FONT_FAMILY_SIZE_REAL_ARR[progress];
            }
        });

        // Restores the font label, the text-mode radio (child index 1 when unset) and the
        // word-space bar (0 to 5 in 0.1 steps) from the top-left cell's entries.
        String fontNameTemp = ((TableFamilyElement) _element).textFontName.get(selectedPosition);
        this.textViewfont.setText(TextUtils.isEmpty(fontNameTemp) ? _context.getString(R.string.default_font) : fontNameTemp);

        String textModeTemp = ((TableFamilyElement) _element).textModemap.get(selectedPosition);
        View radioButton = this.radioTextMode.getChildAt(TextUtils.isEmpty(textModeTemp) ? 1 : Integer.valueOf(textModeTemp));
        this.radioTextMode.check(radioButton.getId());
        float wordSpace = NumberUtil.convertFloat(((TableFamilyElement) _element).textlinemap.get(selectedPosition));
        this.seekWordSpace.initViewData(_context.getString(R.string.text_set5), 0, 5, wordSpace, 0.1f, "0.0");

        ((TableFamilyElement) _element).setOnSelecting(new TableFamilyElement.OnSelecting() {
            @Override
            public void onSelecting(String callarray) {
                if (_element == null) return;
                // replaceEmpty drops empty pieces so the count equals the number of cells.
                // "|(1,1)|(1,2)" counts as 2, which enables the merge icon in multi mode.
                String[] calllist = callarray.split("\\|");
                calllist = replaceEmpty(calllist);
                if (calllist.length > 1 && ((TableFamilyElement) _element).isMunSelect == 1) {
                    ivTableMerge.setEnabled(true);
                    resetMergeStatus();
                } else if (calllist.length <= 1 && ((TableFamilyElement) _element).isMunSelect == 1) {
                    ivTableMerge.setEnabled(false);
                    ivTableMerge.setImageResource(R.mipmap.cell_merge_unchecked);
                } else {
                    ivTableMerge.setEnabled(false);
                    ivTableMerge.setImageResource(R.mipmap.cell_merge_unchecked);
                }

                int index = _element.fontIndex;
                String selectedPosition = getSelectedPosition();
                String textsize = ((TableFamilyElement) _element).textsizemap.get(selectedPosition);
                int fontsize = (!TextUtils.isEmpty(textsize)) ? Integer.valueOf(textsize) : index;

                String content = ((TableFamilyElement) _element).contentmap.get(selectedPosition);
                fontSizeIndex = fontsize;
                textContent.setText(content);

                // Only a stored value of exactly 1 marks a style icon as selected.
                int bold = NumberUtil.convertInt(((TableFamilyElement) _element).textBmap.get(selectedPosition));
                ivStyleBold.setSelected(bold == 1);

                int italic = NumberUtil.convertInt(((TableFamilyElement) _element).textImap.get(selectedPosition));
                ivStyleItalics.setSelected(italic == 1);

                int underline = NumberUtil.convertInt(((TableFamilyElement) _element).textUmap.get(selectedPosition));
                ivStyleUnderline.setSelected(underline == 1);

                int dashLine = NumberUtil.convertInt(((TableFamilyElement) _element).textDmap.get(selectedPosition));
                ivStyleDeletLine.setSelected(dashLine == 1);


                String modeTemp = ((TableFamilyElement) _element).textModemap.get(selectedPosition);
                // An unset mode defaults to 1, and the mode doubles as the radio child index.
                int mode = TextUtils.isEmpty(modeTemp) ? 1 : NumberUtil.convertInt(modeTemp);
                radioTextMode.check(radioTextMode.getChildAt(mode).getId());

                // A missing font name falls back to the default font string. A non-empty name goes
                // through setFontUsedName, which may clear the stored font preferences.
                String fontName = ((TableFamilyElement) _element).textFontName.get(selectedPosition);
                fontName = TextUtils.isEmpty(fontName) ? _context.getString(R.string.default_font) : fontName;
                if (TextUtils.isEmpty(fontName)) {
                    fontName = _context.getString(R.string.default_font);
                } else {
                    setFontUsedName(fontName);
                }
                textViewfont.setText(fontName);

                float lineSpace = NumberUtil.convertFloat(((TableFamilyElement) _element).textRowmap.get(selectedPosition));
                seekLineSpace.initViewData(_context.getString(R.string.text_set4), 0, 5, lineSpace, 0.1f, "0.0");

                int inputMode = NumberUtil.convertInt(((TableFamilyElement) _element).textInputMode.get(selectedPosition));

                radioGroupInputMode.check(inputMode > 0 ? R.id.radio3_btn3 : R.id.radio3_btn1);
                // An input mode above zero switches to the data-source layout. Otherwise the
                // fixed-text layout shows the cell's step value.
                if (inputMode > 0) {
                    radioGroupInputMode.check(R.id.radio3_btn3);
                    rl_dibian.setVisibility(View.GONE);
                    llNow.setVisibility(View.GONE);
                    llFileName.setVisibility(View.VISIBLE);
                    if (DrawAreaYY.dragView.lb.excelDataSource != null && DrawAreaYY.dragView.lb.excelDataSource.size() > 0) {
                        llDataListing.setVisibility(View.VISIBLE);
                        llJumpPage.setVisibility(View.VISIBLE);
                        tvFileName.setText(DrawAreaYY.dragView.excelFileName);
                        // The column's display name is read from row 0 of the data source, but
                        // only when that row has enough entries; otherwise the name is blank.
                        int excelColIndex = NumberUtil.convertInt(((TableFamilyElement) _element).textExcelColIndex.get(selectedPosition));
                        if (DrawAreaYY.dragView.lb.excelDataSource.size() > 0 && DrawAreaYY.dragView.lb.excelDataSource.get(0).size() > excelColIndex) {
                            String name = DrawAreaYY.dragView.lb.excelDataSource.get(0).get(excelColIndex);
                            tvDataListingName.setText(TextUtils.isEmpty(name) ? "" : name);
                        } else {
                            tvDataListingName.setText("");
                        }
                        String excelRowIndex = ((TableFamilyElement) _element).textExcelRowIndex.get(selectedPosition);
                        // The page label shows the stored row index (1 if it is missing or below
                        // 1) over size - 1, so row 0 is not counted as a page. With 11 rows and
                        // index "3", the label reads "3/10".
                        int rowIndex = (!TextUtils.isEmpty(excelRowIndex) && Integer.valueOf(excelRowIndex) >= 1) ? Integer.valueOf(excelRowIndex) : 1;
                        tv_datapages.setText(rowIndex + "/" + (DrawAreaYY.dragView.lb.excelDataSource.size() - 1));
                    }
                } else {
                    radioGroupInputMode.check(R.id.radio3_btn1);
                    rl_dibian.setVisibility(View.VISIBLE);
                    llNow.setVisibility(View.VISIBLE);
                    llFileName.setVisibility(View.GONE);
                    llDataListing.setVisibility(View.GONE);
                    llJumpPage.setVisibility(View.GONE);

                    String stringTemp = ((TableFamilyElement) _element).textDdStep.get(selectedPosition);
                    // A missing step is shown as "0".
                    stringTemp = TextUtils.isEmpty(stringTemp) ? "0" : stringTemp;
                    textViewdibian.setText(stringTemp);
                }

                llFormAttributes.setVisibility(View.GONE);
                llLatticeAttribute.setVisibility(View.VISIBLE);
                tvFramGroup.setVisibility(View.GONE);
                tvCellsGroup.setVisibility(View.VISIBLE);
                tvStyleGroup.setVisibility(View.VISIBLE);
            }
        });

        // Syncs the two selection icons and the merge icon with the element's stored mode.
        TableFamilyElement tableFamilyElement = (TableFamilyElement) _element;
        ivSelectSingle.setSelected(tableFamilyElement.isMunSelect == 0);
        ivSelectMun.setSelected(tableFamilyElement.isMunSelect == 1);
        resetMergeStatus();
    }

    /**
     * Finds the first listed font with this name. If its file does not exist, the stored used-font
     * name and path are cleared.
     */
    private void setFontUsedName(String fontName) {
        List<Font> fontList = FontUtil.loadAllFont(_context);
        for (Font font : fontList) {
            String name = font.getName();
            if (name.equals(fontName) && !font.isExists()) {
                //清除本地字体
                SharePreUtil.setFontUsedName("");
                SharePreUtil.setFontUsedPuth("");
                break;
            }
        }
    }

    //重置合并状态
    private void resetMergeStatus() {
        TableFamilyElement tableFamilyElement = (TableFamilyElement) _element;
        if (tableFamilyElement.isMunSelect == 1) {
            if (DrawtableYYUtil.currentSelectAllMerged(tableFamilyElement)) {//当前选中的单元格已全部合并
                ivTableMerge.setImageResource(R.mipmap.cell_split_checked_family);
            } else {
                ivTableMerge.setImageResource(R.drawable.selector_table_cell_merge);
            }
        } else {
            ivTableMerge.setEnabled(false);
        }
    }


    @Override
    public String getSelectedPosition() {
        if (_element == null)
            return "";
        String position = "";
        if (!TextUtils.isEmpty(((TableFamilyElement) _element).callarray)) {
            String[] calllist = ((TableFamilyElement) _element).callarray.split("\\|");
            if (calllist != null && calllist.length > 0) {
                List<String> lines = new ArrayList<>();
                List<String> columns = new ArrayList<>();
                for (int i = 0; i < calllist.length; i++) {
                    if (calllist[i].length() > 2) {
                        calllist[i] = calllist[i].replace("(", "");
                        calllist[i] = calllist[i].replace(")", "");
                        String[] valueOfRowAndColumn = calllist[i].split(",");
                        lines.add(valueOfRowAndColumn[0]);
                        columns.add(valueOfRowAndColumn[1]);
                    }
                }
                // Both lists are sorted in descending numeric order by swaps, so the last entry is
                // the minimum. Comparison goes through Integer.valueOf, so "10" sorts above "9".
                for (int i = 0; i < lines.size(); i++) {
                    for (int j = i + 1; j < lines.size(); j++) {
                        if (!TextUtils.isEmpty(lines.get(i)) && !TextUtils.isEmpty(lines.get(j))) {
                            if (Integer.valueOf(lines.get(i)) < Integer.valueOf(lines.get(j))) {
                                String temp = lines.get(j);
                                lines.set(j, lines.get(i));
                                lines.set(i, temp);
                            }
                        }
                    }
                }
                for (int i = 0; i < columns.size(); i++) {
                    for (int j = i + 1; j < columns.size(); j++) {
                        if (!TextUtils.isEmpty(columns.get(i)) && !TextUtils.isEmpty(columns.get(j))) {
                            if (Integer.valueOf(columns.get(i)) < Integer.valueOf(columns.get(j))) {
                                String temp = columns.get(j);
                                columns.set(j, columns.get(i));
                                columns.set(i, temp);
                            }
                        }
                    }
                }
                position = lines.get(lines.size() - 1) + "," + columns.get(columns.size() - 1);
            }
        }
        return position;
    }


    @Override
    public void updateListener() {
    }

    /**
     * Appends one column-width editor labelled i, starting at the element's mColumWidth. Callers
     * pass the new 1-based column number, and edits go to column i - 1.
     */
    void addColums(final TableFamilyElement TableElementYY, int i) {
        final LineSetViewYY lineSetViewYY = new LineSetViewYY(_context, 2);
        lineSetViewYY.setIndex(String.valueOf(i));
        lineSetViewYY.setCurrentNum((int) TableElementYY.mColumWidth);
        lineSetViewYY.setOnNumberChangedListener(new LineSetViewYY.OnNumberChangedListener() {
            @Override
            public void crease(float number) {
                TableElementYY.setColumWidth(lineSetViewYY.getIndex() - 1, number, new TableFamilyElement.RowHColumWChangedListener() {
                    @Override
                    public void rowHChanged(Float rowHeight) {

                        addOperateRecord();//添加操作记录
                    }

                    @Override
                    public void columWChanged(Float columWidth) {
                        lineSetViewYY.setCurrentNum(columWidth.intValue());
                        addOperateRecord();//添加操作记录
                    }
                });
            }
        });
        ll_colum_w.addView(lineSetViewYY);
    }


    /**
     * Appends one row-height editor labelled i, starting at mRowHeight. Here the record is added
     * before the editor shows the height the element settled on.
     */
    void addRows(final TableFamilyElement TableElementYY, int i) {
        final LineSetViewYY lineSetViewYY = new LineSetViewYY(_context, 1);
        lineSetViewYY.setIndex(String.valueOf(i));
        lineSetViewYY.setCurrentNum((int) TableElementYY.mRowHeight);
        lineSetViewYY.setOnNumberChangedListener(new LineSetViewYY.OnNumberChangedListener() {
            @Override
            public void crease(float number) {
                TableElementYY.setRowHeight(lineSetViewYY.getIndex() - 1, number, new TableFamilyElement.RowHColumWChangedListener() {
                    @Override
                    public void rowHChanged(Float rowHeight) {

                        addOperateRecord();//添加操作记录
                        lineSetViewYY.setCurrentNum(rowHeight.intValue());
                    }

                    @Override
                    public void columWChanged(Float columWidth) {

                        addOperateRecord();//添加操作记录
                    }
                });
            }
        });
        ll_row_h.addView(lineSetViewYY);
    }

    /**
     * Writes the given text into the top-left selected cell, mirrors it into _content, and records
     * it through resetTextByRecord with the content label.
     */
    public void Currency(String imageContent) {
        if (_element == null) return;
        TableFamilyElement mElement = (TableFamilyElement) _element;

        if (mElement != null) {
            mElement.contentmap.put(getSelectedPosition(), imageContent);
            mElement._content = imageContent;
        }
        _element.init();
        resetTextByRecord(imageContent, textContent);
        DrawAreaYY.dragView.invalidate();
    }

    /**
     * A non-null typeface is stored with its name for each selected cell. A null typeface removes
     * both entries for those cells. Either way the font label shows newName.
     */
    public void refreshFonts(String newName, Typeface newFont) {

        if (_element == null) return;
        if (!_element.isselected) return;
        String[] calllist = ((TableFamilyElement) _element).callarray.split("\\|");
        if (newFont != null) {
            for (int i = 0; i < calllist.length; i++) {
                if (calllist[i].length() > 2) {
                    calllist[i] = calllist[i].replace("(", "");
                    calllist[i] = calllist[i].replace(")", "");
                    ((TableFamilyElement) _element).textFont.put(calllist[i], newFont);
                    ((TableFamilyElement) _element).textFontName.put(calllist[i], newName);
                }
            }
        } else {
            for (int i = 0; i < calllist.length; i++) {
                if (calllist[i].length() > 2) {
                    calllist[i] = calllist[i].replace("(", "");
                    calllist[i] = calllist[i].replace(")", "");
                    ((TableFamilyElement) _element).textFont.remove(calllist[i]);
                    ((TableFamilyElement) _element).textFontName.remove(calllist[i]);
                }
            }
        }
        _element.init();
        resetTextByRecord(newName, textViewfont);
        DrawAreaYY.dragView.invalidate();
    }

    @Override
    public void onClick(View v) {
        // This one guard covers every case, including the ones that only open dialogs. The
        // selection is split once here and used by the four style toggles.
        if (_element == null || !_element.isselected) return;
        TableFamilyElement mTableElement = (TableFamilyElement) _element;
        String[] calllist = mTableElement.callarray.split("\\|");
        switch (v.getId()) {
            //===========Table===========//
            case R.id.text_4:
                showDialog(textViewCells, _context.getResources().getString(R.string.Column_quantity), _context.getResources().getString(R.string.please_enter_number_columns), 2);
                break;
            case R.id.jian_colum:
                removeColumCLick();
                break;
            case R.id.text_row:
                showDialog(textViewRows, _context.getResources().getString(R.string.Line_quantity), _context.getResources().getString(R.string.please_enter_the_number), 2);
                break;
            case R.id.text_j:
                showDialog(lineSize, _context.getResources().getString(R.string.line_thickness), "", 3);
                break;
            case R.id.iv_select_mun:
            case R.id.iv_select_single:
                changeSelect(v);
                break;
            case R.id.rl_parent_text_font://选择字体
                setectFont();
                break;
            case R.id.iv_style_bold:
                // Each selected cell flips on its own between 0 and 1, and the icon shows the last
                // cell processed. For example, bold flags 1 and unset become 0 and 1, and the icon
                // ends up selected.
                for (int i = 0; i < calllist.length; i++) {
                    if (calllist[i].length() > 2) {
                        calllist[i] = calllist[i].replace("(", "");
                        calllist[i] = calllist[i].replace(")", "");
                        String textboldTemp = ((TableFamilyElement) _element).textBmap.get(calllist[i]);
                        int bCode = (textboldTemp != null) ? Integer.valueOf(textboldTemp) : 0;
                        bCode = bCode == 1 ? 0 : 1;
                        v.setSelected(bCode == 1);
                        ((TableFamilyElement) _element).textBmap.put(calllist[i], String.valueOf(bCode));
                    }
                }
                mTableElement.init();
                addOperateRecord();//添加操作记录
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.refreshImage();
                break;
            case R.id.iv_style_italics:
                for (int i = 0; i < calllist.length; i++) {
                    if (calllist[i].length() > 2) {
                        calllist[i] = calllist[i].replace("(", "");
                        calllist[i] = calllist[i].replace(")", "");
                        String textItalcTemp = ((TableFamilyElement) _element).textImap.get(calllist[i]);
                        int iCode = (textItalcTemp != null) ? Integer.valueOf(textItalcTemp) : 0;
                        iCode = iCode == 1 ? 0 : 1;
                        v.setSelected(iCode == 1);
                        ((TableFamilyElement) _element).textImap.put(calllist[i], String.valueOf(iCode));
                    }
                }
                mTableElement.init();
                addOperateRecord();//添加操作记录
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.refreshImage();
                break;
            case R.id.iv_style_underline:
                for (int i = 0; i < calllist.length; i++) {
                    if (calllist[i].length() > 2) {
                        calllist[i] = calllist[i].replace("(", "");
                        calllist[i] = calllist[i].replace(")", "");
                        String textUnderlineTemp = ((TableFamilyElement) _element).textUmap.get(calllist[i]);
                        int uCode = (textUnderlineTemp != null) ? Integer.valueOf(textUnderlineTemp) : 0;
                        uCode = uCode == 1 ? 0 : 1;
                        v.setSelected(uCode == 1);
                        ((TableFamilyElement) _element).textUmap.put(calllist[i], String.valueOf(uCode));
                    }
                }
                mTableElement.init();
                addOperateRecord();//添加操作记录
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.refreshImage();
                break;
            case R.id.iv_style_delet_line:
                for (int i = 0; i < calllist.length; i++) {
                    if (calllist[i].length() > 2) {
                        calllist[i] = calllist[i].replace("(", "");
                        calllist[i] = calllist[i].replace(")", "");
                        String delLineTemp = ((TableFamilyElement) _element).textDmap.get(calllist[i]);
                        int dCode = (delLineTemp != null) ? Integer.valueOf(delLineTemp) : 0;
                        dCode = dCode == 1 ? 0 : 1;
                        v.setSelected(dCode == 1);
                        ((TableFamilyElement) _element).textDmap.put(calllist[i], String.valueOf(dCode));
                    }
                }
                mTableElement.init();
                addOperateRecord();//添加操作记录
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.refreshImage();
                break;
        }
        // Runs after every handled click, including those that only open a dialog or switch
        // selection mode.
        DrawAreaYY.dragView.sendNoitcs(_element);
    }

    /**
     * Opens a numeric dialog that allows decimals, prefilled with the label's text. maxlength is 2
     * for the row and column counts and 3 for line thickness. The confirm handler applies the
     * value by which label was passed in.
     */
    private void showDialog(final TextView tv, String title, String hint, int maxlength) {
        new TagAttributeInputDialog(_context, title, hint, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, tv.getText().toString(), maxlength, new TagAttributeInputDialog.OnInputDialogComfirm() {
            @Override
            public void onInputDialogComfirm(String inputContext) {
                if (_element == null)
                    return;
                if (!TextUtils.isEmpty(inputContext)) {
                    //首先需要重新计算行宽列高(先设行数)
                    if (".".equals(inputContext))
                        return;
                    switch (tv.getId()) {
                        case R.id.text_4:
                            // Truncates toward zero, then clamps to the range 1 to 6. "4.8" gives
                            // 4, "9" gives 6 with a toast, and "0.5" gives 1 with a toast.
                            float newCells = Float.parseFloat(inputContext);
                            if (newCells > FAMILY_TABLE_MAX_COLUM) {
                                newCells = FAMILY_TABLE_MAX_COLUM;
                                TubeToast.show(_context.getString(R.string.number_of_columns_cannot_exceed_6));
                            }
                            if (newCells < 1) {
                                newCells = 1;
                                TubeToast.show(_context.getString(R.string.delete_table_column_limit_min));
                            }
                            int currentcellcount = ((TableFamilyElement) _element).cellcount;
                            int targetcell = (int) newCells;
                            // Editors are removed from the highest index downward, so each removal
                            // leaves the lower indices in place. Going from 5 to 3 columns leaves
                            // the editors at indices 0–2. The editor list is adjusted before
                            // setColum changes the element.
                            if (currentcellcount > targetcell) {
                                for (int i = currentcellcount; i >= targetcell; i--) {
                                    ll_colum_w.removeView(ll_colum_w.getChildAt(i));//删除数据

                                }
                            } else if (currentcellcount < targetcell) {
                                // New editors are numbered on from the current count, for example
                                // 4 and 5 when going from 3 to 5.
                                for (int i = currentcellcount + 1; i <= targetcell; i++) {
                                    addColums((TableFamilyElement) _element, i);

                                }
                            }
                            ((TableFamilyElement) _element).setColum(targetcell);
                            resetTextByRecord(String.valueOf(((TableFamilyElement) _element).cellcount), textViewCells);
                            break;
                        case R.id.text_row:
                            // Rows follow the same rule with a maximum of 3. "2.9" gives 2, and
                            // "7" gives 3 with a toast.
                            float newRows = Float.parseFloat(inputContext);
                            if (newRows > FAMILY_TABLE_MAX_ROW) {
                                newRows = FAMILY_TABLE_MAX_ROW;
                                TubeToast.show(_context.getString(R.string.the_number_of_rows_cannot_exceed_3));
                            }
                            if (newRows < 1) {
                                newRows = 1;
                                TubeToast.show(_context.getString(R.string.delete_table_row_limit_min));
                            }
                            int currentrowcount = ((TableFamilyElement) _element).rowcount;
                            int targetrow = (int) newRows;
                            if (currentrowcount > targetrow) {
                                for (int i = currentrowcount; i >= targetrow; i--) {
                                    ll_row_h.removeView(ll_row_h.getChildAt(i));

                                }
                            } else if (currentrowcount < targetrow) {
                                for (int i = currentrowcount + 1; i <= targetrow; i++) {
                                    addRows((TableFamilyElement) _element, i);
                                }
                            }
                            ((TableFamilyElement) _element).setRow(targetrow);
                            resetTextByRecord(String.valueOf(((TableFamilyElement) _element).rowcount), textViewRows);
                            break;
                        case R.id.text_j:
                            if (TextUtils.isEmpty(inputContext))
                                return;
                            if (".".equals(inputContext))
                                return;
                            // Clamps the thickness to between 0.3 and 3. The label truncates to
                            // one decimal with RoundingMode.DOWN, while the exact value is stored,
                            // so "1.29" shows as "1.2" but 1.29 is kept.
                            float width = Float.parseFloat(inputContext);
                            if (width > 3f) {
                                width = 3f;
                                TubeToast.show(_context.getString(R.string.not_exceed_maximum) + width);
                            }
                            if (width < 0.3f) {
                                width = 0.3f;
                                TubeToast.show(_context.getString(R.string.not_minimum_value) + width);
                            }
                            DecimalFormat df = new DecimalFormat("0.0");
                            df.setRoundingMode(RoundingMode.DOWN);
                            String s = df.format(width);
                            lineSize.setText(s);
                            ((TableFamilyElement) _element).strokeWidth = width;
                            break;
                    }
                    // Each dialog case that completes shares this tail: re-init, invalidate,
                    // notify the canvas, and record once.
                    _element.init();
                    DrawAreaYY.dragView.invalidate();
                    DrawAreaYY.dragView.sendNoitcs(_element);
                    addOperateRecord();//添加操作记录
                }
            }
        });
    }

    //去除字符串数组中为空的项
    private String[] replaceEmpty(String[] list) {
        // Returns a new array holding only the non-empty strings, in their original order. For
        // example, ["", "(1,1)"] becomes ["(1,1)"].
        List<String> temp = new ArrayList<>();
        for (String str : list) {
            if (!str.isEmpty()) {
                temp.add(str);
            }
        }
        list = temp.toArray(new String[0]);
        return list;
    }
}
