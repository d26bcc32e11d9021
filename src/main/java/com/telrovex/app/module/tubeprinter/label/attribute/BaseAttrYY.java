/*
 * Drives the data-binding half of a label element's attribute panel: a four-button toolbar that
 * steps an element's content either through the rows of a loaded spreadsheet or by a numeric
 * increment, plus controls for the input mode, the data file and the step size. Listeners wired in
 * the constructor read the checked input-mode radio's tag and branch between table elements (type
 * 5) and other elements. Table elements keep per-cell state in string maps keyed by the selected
 * cell position. Other elements keep row, column and content in fields on the element itself. Both
 * paths end in changeDataExecl or changeData, which copy a cell from the spreadsheet rows held on
 * DrawAreaYY.dragView into the element, re-init it and redraw. Row 0 of those rows holds column
 * titles, so data rows run from 1 to size minus 1, and the page counter shows that pair.
 */
package com.telrovex.app.module.tubeprinter.label.attribute;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.telrovex.app.R;
import com.telrovex.app.dialog.DialogUtils4;
import com.telrovex.app.dialog.TagAttributeInputDialog;
import com.telrovex.app.module.edit.activity.ExcelListActivity;
import com.telrovex.app.module.tubeprinter.activity.TubePrinterLabelEditActivity;
import com.telrovex.app.module.tubeprinter.label.controller.DrawAreaYY;
import com.telrovex.app.module.tubeprinter.label.element.BarCodeElementYY;
import com.telrovex.app.module.tubeprinter.label.element.ElementYY;
import com.telrovex.app.module.tubeprinter.label.element.QrCodeElementYY;
import com.telrovex.app.module.tubeprinter.label.element.base.BaseElement;
import com.telrovex.app.module.tubeprinter.label.other.TableElement;
import com.telrovex.app.uitls.FormatUtil;
import com.telrovex.app.uitls.ToastUtils;
import com.telrovex.app.view.stv.tool.Global;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Abstract base that holds the view references and listeners for the data part of an attribute
 * panel. When the instance is a TableAttrYY, table cells get their own row, column and input-mode
 * bookkeeping.
 */
public abstract class BaseAttrYY {

    public ImageView scanGetContent;
    /**
     * First, last, previous and next buttons; each one moves a spreadsheet row in data mode or
     * rewrites the content in manual mode.
     */
    ImageView iv_shadowe, iv_begin, next, previous;
    /**
     * Row containers whose visibility stylesetting and the input-mode radios switch; rl_dibian is
     * the row holding the step-size controls.
     */
    public View rl_dibian, llNow, llCodedFromat, llFontSize, llFontLocation, llFontAlignment, llFontStyle, llFileName, llJumpPage, llDataListing;
    /**
     * tv_datapages shows the manual content or "row/lastRow" in data mode, and tapping it opens
     * the page-jump dialog.
     */
    public TextView textContent, textViewdibian, tv_datapages, tvFileName, tvDataListingName;
    boolean _isBindExcel;         //是否绑定Excel数据 true 绑定 false没绑定
    /**
     * Every navigation listener parses the checked button's tag as an int, so each button in this
     * group must carry a numeric tag.
     */
    public RadioGroup radioGroupInputMode;
    /**
     * Element being edited; listeners dereference it without a null check (except the two mode
     * radios), so it has to be set before they fire. Type 5 is cast to TableElement, and types 1
     * and 2 get special width and placeholder handling.
     */
    public BaseElement _element = null;
    public TubePrinterLabelEditActivity _context;
    /**
     * Minus and plus buttons that change the increment step shown in textViewdibian.
     */
    private ImageView jia_x_dibian, jian_x_dibian;
    //文件来源的列表
    private ArrayList<String> excelSource;
    /**
     * Root of the panel; every other view is looked up inside it.
     */
    public View contentView;

    /**
     * Finds the panel root and, only when the panel binds spreadsheet data, looks up every control
     * and wires its listener. When _isBindExcel is false, every view field except contentView
     * stays null and bindElement returns before touching them.
     */
    public BaseAttrYY(TubePrinterLabelEditActivity context, int _contentViewId, boolean _isBindExcel) {
        this._context = context;
        this._isBindExcel = _isBindExcel;
        contentView = _context.findViewById(_contentViewId);
        if (!_isBindExcel) {
            return;
        }
        textContent = contentView.findViewById(R.id.et_text);
        scanGetContent = contentView.findViewById(R.drawable.shape_indicator_selected);
        tv_datapages = contentView.findViewById(R.id.tv_datapages);
        // Tapping the counter opens the page-jump dialog in skip.
        tv_datapages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skip();
            }
        });
        //开始
        iv_begin = contentView.findViewById(R.drawable.selector_pickerview_btn);
        iv_begin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tag value of 1 selects spreadsheet mode; any other value selects manual
                // content mode.
                if (Integer.parseInt(radioGroupInputMode.findViewById(radioGroupInputMode.getCheckedRadioButtonId()).getTag().toString()) == 1) {
                    // Table rows are stored per selected cell as strings, so the first data row is
                    // written as "1" under that cell's key.
                    if (_element.type == 5) {
                        String position = getSelectedPosition();
                        ((TableElement) _element).textExcelRowIndex.put(position, "1");
                        changeDataExecl();
                    } else {
                        //进入Excel文件
                        _element.dataSourceRowIndex = 1;
                        changeData();
                    }
                } else {
                    // In manual mode the first page resets content to "1" when FormatUtil reports
                    // it numeric; other content is left alone but is still redrawn and re-sent.
                    if (FormatUtil.isNumeric(_element._content)) {
                        _element._content = "1";
                    }
                    textContent.setText(_element._content);
                    tv_datapages.setText(_element._content);
                    // Same refresh used by every manual step: init the element from its new
                    // content, redraw the area, then post the element through
                    // sendBindingElementMessage.
                    _element.init();
                    DrawAreaYY.dragView.invalidate();
                    DrawAreaYY.dragView.sendBindingElementMessage(_element);
                }
            }
        });
        //上一页
        previous = contentView.findViewById(2131231842);
        previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Integer.parseInt(radioGroupInputMode.findViewById(radioGroupInputMode.getCheckedRadioButtonId()).getTag().toString()) == 1) {
                    if (_element.type == 5) {
                        String position = getSelectedPosition();
                        String textExcelRowIndex = ((TableElement) _element).textExcelRowIndex.get(position);
                        // A missing row entry counts as 1, and stepping back is floored at 1, so
                        // the title row is never reached: a stored "1" gives 0 and then 1 again.
                        int row = TextUtils.isEmpty(textExcelRowIndex) ? 1 : Integer.valueOf(textExcelRowIndex);
                        row -= 1;
                        row = row >= 1 ? row : 1;
                        ((TableElement) _element).textExcelRowIndex.put(position, String.valueOf(row));
                        changeDataExecl();
                    } else {
                        // Floored at 1: from row 3 two taps give 2 and then 1, and further taps
                        // stay at 1.
                        _element.dataSourceRowIndex--;
                        _element.dataSourceRowIndex = _element.dataSourceRowIndex > 1 ? _element.dataSourceRowIndex : 1;
                        changeData();
                    }
                } else {
                    // Numeric content is decremented by ddStep in BigInteger and floored at 1.
                    // Leading zeros are not restored: "0098" with step 5 becomes "93".
                    if (FormatUtil.isNumeric(_element._content) && _element._content != "") {
                        BigInteger data = new BigInteger(_element._content).subtract(BigInteger.valueOf(_element.ddStep));
                        data = data.max(BigInteger.ONE);
                        _element._content = String.valueOf(data);
                    } else {
                        // Otherwise only a trailing run of digits is stepped, parsed as a long:
                        // "AB009" with step 2 gives 7 and the content becomes "AB7". Content
                        // without trailing digits stays unchanged.
                        Pattern p = Pattern.compile("\\d+$");
                        Matcher m = p.matcher(_element._content);
                        if (m.find()) {
                            long data = Long.parseLong(m.group()) - _element.ddStep;
                            data = data > 1 ? data : 1;
                            _element._content = _element._content.substring(0, _element._content.length() - m.group().length()) + String.valueOf(data);
                        }
                    }
                    textContent.setText(_element._content);
                    tv_datapages.setText(_element._content);
                    _element.init();
                    DrawAreaYY.dragView.invalidate();
                    DrawAreaYY.dragView.sendBindingElementMessage(_element);
                }
            }
        });
        //下一页
        next = contentView.findViewById(2131231788);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Integer.parseInt(radioGroupInputMode.findViewById(radioGroupInputMode.getCheckedRadioButtonId()).getTag().toString()) == 1) {
                    //获取文件
                    if (_element.type == 5) {
                        String position = getSelectedPosition();
                        String textExcelRowIndex = ((TableElement) _element).textExcelRowIndex.get(position);
                        // A missing entry counts as 1, so the first tap gives 2. The result is
                        // capped at size minus 1, the last data row.
                        int row = TextUtils.isEmpty(textExcelRowIndex) ? 1 : Integer.valueOf(textExcelRowIndex);
                        row += 1;
                        row = row > (DrawAreaYY.dragView.lb.excelDataSource.size() - 1) ? (DrawAreaYY.dragView.lb.excelDataSource.size() - 1) : row;
                        ((TableElement) _element).textExcelRowIndex.put(position, String.valueOf(row));
                        changeDataExecl();
                    } else {
                        // After the increment, a non-positive index jumps to 2: an unbound -1
                        // becomes 0 and therefore 2. The result is then capped at the last data
                        // row, size minus 1.
                        _element.dataSourceRowIndex++;
                        _element.dataSourceRowIndex = _element.dataSourceRowIndex > 0 ? _element.dataSourceRowIndex : 2;
                        int size = DrawAreaYY.dragView.lb.excelDataSource.size() - 1;
                        _element.dataSourceRowIndex = (_element.dataSourceRowIndex < size) ? _element.dataSourceRowIndex : size;
                        changeData();
                    }
                } else {
                    // Numeric content is incremented in BigInteger, capped at sixteen nines, and
                    // left-padded with zeros to its original length. For example, "0098" with step
                    // 5 gives 103 and then "0103". A sum that grows longer than the original gets
                    // no padding.
                    if (FormatUtil.isNumeric(_element._content) && _element._content != "") {
                        BigInteger maxInt = new BigInteger("9999999999999999"); // 最大的16位数
                        BigInteger data = new BigInteger(_element._content);
                        int contlen = _element._content.length();//位数
                        data = data.add(BigInteger.valueOf(_element.ddStep));
                        data = data.min(maxInt);//防止数据超出最大数
                        String datastr = String.valueOf(data);//转换成str
                        int datalen = contlen - datastr.length();
                        String y = "";//如果增加后，数据位数小于原有数据，前面加零
                        for (int i = 0; i < datalen; i++) {
                            y += "0";
                        }
                        _element._content = y + data;
                    } else {
                        // Content ending in digits keeps its prefix, and only the trailing number
                        // is incremented, capped and zero-padded to the old digit-run width.
                        Pattern p = Pattern.compile("\\d+$");
                        Matcher m = p.matcher(_element._content);
                        if (m.find()) {
                            BigInteger maxInt = new BigInteger("9999999999999999"); // 最大的16位数
                            BigInteger data = new BigInteger(m.group());
                            data = data.add(BigInteger.valueOf(_element.ddStep));
                            data = data.min(maxInt);//防止数据超出最大数
                            String datastr = String.valueOf(data);//转换成str
                            // y is the prefix length. For "AB009" with step 2: y = 2, the sum is
                            // 11, padding = 5 − 2 − 2 = 1 zero, and the result is "AB011".
                            int y = _element._content.length() - m.group().length();
                            int datalen = datastr.length();
                            datalen = _element._content.length() - datalen - y;
                            String z = "";//如果增加后，数据位数小于原有数据，前面加零
                            for (int i = 0; i < datalen; i++) {
                                z += "0";
                            }
                            String data2 = _element._content.substring(0, _element._content.length() - m.group().length());
                            _element._content = data2 + z + String.valueOf(data);
                        }
                    }
                    textContent.setText(_element._content);
                    tv_datapages.setText(_element._content);
                    _element.init();
                    DrawAreaYY.dragView.invalidate();
                    DrawAreaYY.dragView.sendBindingElementMessage(_element);
                }
            }
        });
        iv_shadowe = contentView.findViewById(R.drawable.smdq_10);
        iv_shadowe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Integer.parseInt(radioGroupInputMode.findViewById(radioGroupInputMode.getCheckedRadioButtonId()).getTag().toString()) == 1) {
                    //获取文件最后一行
                    int lastIndex = DrawAreaYY.dragView.lb.excelDataSource.size() - 1;
                    if (_element.type == 5) {
                        String position = getSelectedPosition();
                        ((TableElement) _element).textExcelRowIndex.put(position, String.valueOf(lastIndex));
                        changeDataExecl();
                    } else {
                        _element.dataSourceRowIndex = lastIndex;
                        changeData();
                    }
                } else {
                    // In manual mode, numeric content jumps to the sixteen-nines ceiling that the
                    // forward step also caps at.
                    if (FormatUtil.isNumeric(_element._content)) {
                        _element._content = "9999999999999999";
                    }
                    textContent.setText(_element._content);
                    tv_datapages.setText(_element._content);
                    _element.init();
                    DrawAreaYY.dragView.invalidate();
                    DrawAreaYY.dragView.sendBindingElementMessage(_element);
                }
            }
        });

        rl_dibian = contentView.findViewById(R.id.rl_dibian);
        llNow = contentView.findViewById(R.id.ll_now);
        llCodedFromat = contentView.findViewById(R.id.ll_coded_format);
        llFontSize = contentView.findViewById(R.id.ll_font_size);
        llFontLocation = contentView.findViewById(R.id.ll_font_location);
        llFontAlignment = contentView.findViewById(R.id.ll_font_alignment);
        llFontStyle = contentView.findViewById(R.id.ll_font_style);
        llFileName = contentView.findViewById(R.id.ll_file_name);
        tvFileName = contentView.findViewById(R.id.tv_file_name);
        llDataListing = contentView.findViewById(R.id.ll_data_listing);
        tvDataListingName = contentView.findViewById(R.id.tv_data_listing_name);
        llJumpPage = contentView.findViewById(R.id.ll_jump_page);
        // The order of these three entries matches the cases of the file-source chooser below:
        // index 0 is the local file list, and indexes 1 and 2 are the two external-app sources.
        excelSource = new ArrayList<>();
        excelSource.add(_context.getString(R.string.local_excel_file));
        excelSource.add(_context.getString(R.string.qq));
        excelSource.add(_context.getString(R.string.weixin));

        //设置侧
        RadioGroup radioGroup = contentView.findViewById(R.id.radioGroup);
        // Every tab change re-runs stylesetting; the direct call right after gives the settings
        // tab's visibility before any tab is tapped.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                stylesetting(checkedId);
            }
        });
        stylesetting(R.id.rb_setting);
        // The file-source chooser is wired only when the layout contains tvFileName.
        if (tvFileName != null) {
            //选择文件
            tvFileName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new DialogUtils4(_context, excelSource, new DialogUtils4.OnItemClick() {
                        @Override
                        public void onItemClick(View view, int index) {
                            switch (index) {
                                //本地文件
                                case 0:
                                    // Opens the in-app file list; its result comes back to the
                                    // activity's onActivityResult under request code 2424.
                                    _context.startActivityForResult(new Intent(_context, ExcelListActivity.class), 2424);
                                    break;
                                //QQ
                                case 1:
                                    // Launches the external app through an explicit component. If
                                    // it is not installed, startActivity throws
                                    // ActivityNotFoundException, which is caught here and shown as
                                    // a toast.
                                    try {
                                        Intent intent = new Intent();
                                        intent.setComponent(new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.SplashActivity"));
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        _context.startActivity(intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        ToastUtils.show(_context, _context.getString(R.string.qq_is_not_installed));
                                    }
                                    break;
                                //微信
                                case 2:
                                    // Same pattern, but sent as a MAIN/LAUNCHER intent to the
                                    // app's launcher activity.
                                    try {
                                        Intent intent = new Intent();
                                        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                                        intent.setAction(Intent.ACTION_MAIN);
                                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.setComponent(cmp);
                                        _context.startActivity(intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        ToastUtils.show(_context, _context.getString(R.string.weixin_is_not_installed));
                                    }
                                    break;
                            }
                        }
                    });
                }
            });
        }
        // Assigned after the navigation listeners are created; they read it only when clicked,
        // which cannot happen before construction ends.
        radioGroupInputMode = contentView.findViewById(R.id.radioGroupInputMode);
        //选择当前
        contentView.findViewById(R.id.rb_now).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Manual mode shows the content row and hides the file, column and jump rows
                // before the null check, so the layout switches even with no element bound.
                llNow.setVisibility(View.VISIBLE);
                llDataListing.setVisibility(View.GONE);
                llFileName.setVisibility(View.GONE);
                llJumpPage.setVisibility(View.GONE);
                if (_element == null) {
                    return;
                }
                _element.inputMode = 0;
                tv_datapages.setText(_element._content);
                // With loaded data, a table clears the file name and resets both element indices
                // to -1. Then, for every selected cell in callarray (pieces longer than two
                // characters, parentheses stripped), it removes the row, column, column-name and
                // input-mode entries, so those cells fall back to defaults.
                if (_element.type == 5) {
                    if ((DrawAreaYY.dragView.lb.excelDataSource != null) && (DrawAreaYY.dragView.lb.excelDataSource.size() > 0)) {
                        // 清除掉列索引
                        tvFileName.setText("");
                        llDataListing.setVisibility(View.GONE);
                        llJumpPage.setVisibility(View.GONE);
                        _element.dataSourceRowIndex = -1;
                        Log.i("TAG", "这里改变了");
                        _element.dataSourceColIndex = -1;
                        String[] temp = ((TableElement) _element).callarray.split("\\|");
                        for (int i = 0; i < temp.length; i++) {
                            if (temp[i].length() > 2) {
                                temp[i] = temp[i].replace("(", "");
                                temp[i] = temp[i].replace(")", "");
                                ((TableElement) _element).textExcelRowIndex.remove(temp[i]);
                                ((TableElement) _element).textExcelColIndex.remove(temp[i]);
                                ((TableElement) _element).textExcelSourceColName.remove(temp[i]);
                                ((TableElement) _element).textInputMode.remove(temp[i]);
                            }
                        }
                    }
                } else {
                    if ((DrawAreaYY.dragView.lb.excelDataSource != null) && (DrawAreaYY.dragView.lb.excelDataSource.size() > 0)) {
                        // 清除掉列索引
                        tvFileName.setText("");
                        llDataListing.setVisibility(View.GONE);
                        llJumpPage.setVisibility(View.GONE);
                        // For other elements the indices reset to -1. changeData then turns the -1
                        // row into 1 and skips the content copy because the column is negative. It
                        // refreshes only the page counter and the other selected elements; this
                        // one is skipped because its inputMode is now 0.
                        _element.dataSourceRowIndex = -1;
                        Log.i("TAG", "这里改变了");
                        _element.dataSourceColIndex = -1;
                        changeData();
                    }
                }
            }
        });
        //选择文件
        contentView.findViewById(R.id.rb_excel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spreadsheet mode hides the step row and the manual content row and shows the
                // file row, even when no element is bound.
                rl_dibian.setVisibility(View.GONE);
                llNow.setVisibility(View.GONE);
                llFileName.setVisibility(View.VISIBLE);
                if (_element == null) {
                    return;
                }
                //表格
                if (_element.type == 5) {
                    _element.inputMode = 1;
                    // Per-cell bookkeeping happens only when this panel is a TableAttrYY. The cell
                    // is marked as input mode 1 and, if its column was never stored or is
                    // negative, defaults to column 0 and row 1.
                    if (BaseAttrYY.this instanceof TableAttrYY) {
                        String position = ((TableAttrYY) BaseAttrYY.this).getSelectedPosition();
                        ((TableElement) _element).textInputMode.put(position, String.valueOf(1));
                        if ((DrawAreaYY.dragView.lb.excelDataSource != null) && (DrawAreaYY.dragView.lb.excelDataSource.size() > 0)) {
                            tvFileName.setText(DrawAreaYY.dragView.excelFileName);
                            llDataListing.setVisibility(View.VISIBLE);
                            llJumpPage.setVisibility(View.VISIBLE);
                            String textExcelColIndexStr = ((TableElement) _element).textExcelColIndex.get(position);
                            //如果没有记录过 默认为第一列第一行
                            if (TextUtils.isEmpty(textExcelColIndexStr) || (Integer.valueOf(textExcelColIndexStr) < 0)) {
                                ((TableElement) _element).textExcelColIndex.put(position, "0");
                                ((TableElement) _element).textExcelRowIndex.put(position, "1");
                            }
                        }
                    }
                    // The cell copy runs only when rows are loaded; without data the table only
                    // changes mode.
                    if ((DrawAreaYY.dragView.lb.excelDataSource != null) && (DrawAreaYY.dragView.lb.excelDataSource.size() > 0)) {
                        changeDataExecl();
                    }
                    //其它元素
                } else {
                    _element.inputMode = 1;
                    // Without loaded rows the element changes mode, but its indices and content
                    // stay as they were. A negative column means it was never bound, so it starts
                    // at column 0.
                    if ((DrawAreaYY.dragView.lb.excelDataSource != null) && (DrawAreaYY.dragView.lb.excelDataSource.size() > 0)) {
                        tvFileName.setText(DrawAreaYY.dragView.excelFileName);
                        llDataListing.setVisibility(View.VISIBLE);
                        llJumpPage.setVisibility(View.VISIBLE);
                        if (_element.dataSourceColIndex < 0) {
                            _element.dataSourceColIndex = 0;
                            _element.dataSourceRowIndex = 1;  //excel原始数据第1行为列标题，所以从第2行开始
                        }
                        changeData();
                    }
                }
            }
        });
        textViewdibian = contentView.findViewById(R.id.textView_dibian);
        jia_x_dibian = contentView.findViewById(R.drawable.switch_track_pink_off);
        jian_x_dibian = contentView.findViewById(R.drawable.ucrop_ic_crop);
        jian_x_dibian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Step changes are ignored unless the element is selected.
                if (!_element.isselected) {
                    return;
                }
                if (_element.type == 5) {
                    // For tables, each selected cell's own step is lowered by one and floored at
                    // 0. A cell with no stored step counts as 0 and stays 0. The label ends up
                    // showing the last cell's value.
                    String[] temp = ((TableElement) _element).callarray.split("\\|");
                    for (int i = 0; i < temp.length; i++) {
                        if (temp[i].length() > 2) {
                            temp[i] = temp[i].replace("(", "");
                            temp[i] = temp[i].replace(")", "");
                            String ddStep = ((TableElement) _element).textDdStep.get(temp[i]);
                            int x = TextUtils.isEmpty(ddStep) ? 0 : Integer.valueOf(ddStep);
                            x = x -= 1;
                            x = x < 0 ? 0 : x;
                            ((TableElement) _element).textDdStep.put(temp[i], String.valueOf(x));
                            textViewdibian.setText(String.valueOf(x));
                        }
                    }
                } else {
                    // For plain elements, the step is lowered by one and floored at 0.
                    _element.ddStep -= 1;
                    _element.ddStep = _element.ddStep > 0 ? _element.ddStep : 0;
                    textViewdibian.setText(String.valueOf(_element.ddStep));
                }
            }
        });
        jia_x_dibian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!_element.isselected) {
                    return;
                }
                if (_element.type == 5) {
                    // Each selected cell's step rises by one and is capped at 999; an unset step
                    // counts as 0 and becomes 1.
                    String[] temp = ((TableElement) _element).callarray.split("\\|");
                    for (int i = 0; i < temp.length; i++) {
                        if (temp[i].length() > 2) {
                            temp[i] = temp[i].replace("(", "");
                            temp[i] = temp[i].replace(")", "");
                            String ddStep = ((TableElement) _element).textDdStep.get(temp[i]);
                            int x = TextUtils.isEmpty(ddStep) ? 0 : Integer.valueOf(ddStep);
                            x += 1;
                            x = x < 0 ? 0 : x;
                            x = x < 999 ? x : 999;
                            ((TableElement) _element).textDdStep.put(temp[i], String.valueOf(x));
                            textViewdibian.setText(String.valueOf(x));
                        }
                    }
                } else {
                    // Capped at 999, the same ceiling the input dialog enforces.
                    _element.ddStep = _element.ddStep < 999 ? _element.ddStep + 1 : _element.ddStep;
                    textViewdibian.setText(String.valueOf(_element.ddStep));
                }
            }
        });
        textViewdibian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens an input dialog prefilled with the step currently shown.
                TagAttributeInputDialog tagAttributeInputDialog = new TagAttributeInputDialog(_context, _context.getString(R.string.incremental_step), _context.getString(R.string.enter_range_form_0_to_999), 2, textViewdibian.getText().toString(), 9, new TagAttributeInputDialog.OnInputDialogComfirm() {
                    @Override
                    public void onInputDialogComfirm(String txt) {
                        // Empty input means 0, and parsed values are clamped to 0..999, so 1500
                        // becomes 999. The value is kept on the element even for tables and is
                        // then copied to every selected cell key.
                        if (TextUtils.isEmpty(txt)) {
                            _element.ddStep = 0;
                        } else {
                            _element.ddStep = Integer.valueOf(txt);
                        }
                        if (_element.ddStep <= 0) {
                            _element.ddStep = 0;
                        } else if (_element.ddStep >= 999) {
                            _element.ddStep = 999;
                        }
                        if (_element.type == 5) {
                            String[] temp = ((TableElement) _element).callarray.split("\\|");
                            for (int i = 0; i < temp.length; i++) {
                                if (temp[i].length() > 2) {
                                    String key = temp[i].replace("(", "").replace(")", "");
                                    ((TableElement) _element).textDdStep.put(key, String.valueOf(_element.ddStep));
                                }
                            }
                        }
                        textViewdibian.setText(String.valueOf(_element.ddStep));
                    }
                });
            }
        });
    }

    /**
     * Syncs the mode radios and visible rows to a newly bound element. It first clears the element
     * held by the activity's b1DAttrYY2 panel. It stops if the same element, matched by entityId,
     * is already current, or if this panel has no data controls. With no loaded rows the element
     * is forced into manual mode, so spreadsheet mode only shows when data exists.
     */
    public void bindElement(BaseElement element) {
        _context.b1DAttrYY2.element = null;
        if (_element != null && (_element.entityId.equals(element.entityId))) return;
        if (!_isBindExcel) return;
        if (DrawAreaYY.dragView.lb.excelDataSource.size() <= 0) {
            element.inputMode = 0;
        }
        if (element.inputMode == 0) {
            radioGroupInputMode.check(R.id.rb_now);
            llNow.setVisibility(View.VISIBLE);
            llFileName.setVisibility(View.GONE);
            llDataListing.setVisibility(View.GONE);
            llJumpPage.setVisibility(View.GONE);
        } else {
            radioGroupInputMode.check(R.id.rb_excel);
            rl_dibian.setVisibility(View.GONE);
            llNow.setVisibility(View.GONE);
            llFileName.setVisibility(View.VISIBLE);
        }
        textViewdibian.setText(String.valueOf(element.ddStep));
        tvDataListingName.setText(element.dataSourceColName);             // 数据清单
        if (element.dataSourceColIndex != -1 && element.dataSourceRowIndex != -1) {
            String.valueOf(element.dataSourceRowIndex);
        }
        // The page counter takes the manual content only when a step is set; otherwise it keeps
        // its previous text.
        if (element.inputMode == 0 && element.ddStep > 0) {
            tv_datapages.setText(element._content);
        }
    }

    /**
     * Copies one spreadsheet cell into the selected table cell. It reads that cell's row, column
     * and input mode from the TableElement maps, then looks up the title and the row. It stores
     * the text in contentmap and the title in textExcelSourceColName. The copy runs only when this
     * panel is a TableAttrYY; the counter refresh and binding message at the end run either way.
     */
    public void changeDataExecl() {
        if (BaseAttrYY.this instanceof TableAttrYY) {
            String position = ((TableAttrYY) BaseAttrYY.this).getSelectedPosition();
            String rowIt = ((TableElement) _element).textExcelRowIndex.get(position);
            String colIt = ((TableElement) _element).textExcelColIndex.get(position);
            String inputMode = ((TableElement) _element).textInputMode.get(position);
            // Defaults and clamps: a missing or non-positive row becomes 1, the first data row. A
            // missing or negative column becomes 0, and a missing or non-positive input mode
            // becomes 0. So a stored row "0" reads as 1 and a column "-1" as 0.
            int rowIndext = TextUtils.isEmpty(rowIt) ? 1 : Integer.valueOf(rowIt) > 0 ? Integer.valueOf(rowIt) : 1;             //默认选中第一个非标题Tag
            int columnIndex = TextUtils.isEmpty(colIt) ? 0 : Integer.valueOf(colIt) > 0 ? Integer.valueOf(colIt) : 0;
            int inputModeT = TextUtils.isEmpty(inputMode) ? 0 : Integer.valueOf(inputMode) > 0 ? Integer.valueOf(inputMode) : 0;
            if (DrawAreaYY.dragView.lb.excelDataSource.size() > 0) {
                //获取列名
                List<String> titles = DrawAreaYY.dragView.lb.excelDataSource.get(0);
                // A row past the last one, or a column outside the title row, skips the copy, and
                // the cell keeps its previous content.
                if (rowIndext < DrawAreaYY.dragView.lb.excelDataSource.size()) {
                    List<String> row = DrawAreaYY.dragView.lb.excelDataSource.get(rowIndext);
                    if (columnIndex >= 0 && columnIndex < titles.size()) {
                        //设置列名
                        String sourceName = titles.get(columnIndex);
                        tvDataListingName.setText(sourceName);
                        //设置文本
                        String text = "";
                        if (row.size() == 0) {
                            if (inputModeT == 1) {
                                ((TableElement) _element).contentmap.put(position, "12345678");
                            } else {
                                ((TableElement) _element).contentmap.put(position, "");
                            }
                        } else if (row.size() > columnIndex) {
                            text = row.get(columnIndex);
                        }
                        // Both branches of this digits-only test store the cell's text, or an
                        // empty string when the column is past the row's end, and record the
                        // column title for the cell.
                        String pattern = "[0-9]*";
                        if (Pattern.compile(pattern).matcher(text).matches()) {
                            if (row != null) {
                                if (columnIndex < row.size()) {
                                    String content = row.get(columnIndex);
                                    if (!TextUtils.isEmpty(content)) {
                                        ((TableElement) _element).contentmap.put(position, String.valueOf(content));
                                    } else {
                                        ((TableElement) _element).contentmap.put(position, "");
                                    }
                                } else {
                                    ((TableElement) _element).contentmap.put(position, "");
                                }
                            } else {
                                ((TableElement) _element).contentmap.put(position, "");
                            }
                            textContent.setText(((TableElement) _element).contentmap.get(position));
                            ((TableElement) _element).textExcelSourceColName.put(position, sourceName);
                        } else {
                            if (row != null) {
                                if (columnIndex < row.size()) {
                                    String content = row.get(columnIndex);
                                    if (content != "") {
                                        ((TableElement) _element).contentmap.put(position, content);
                                    } else {
                                        ((TableElement) _element).contentmap.put(position, "");
                                    }
                                } else {
                                    ((TableElement) _element).contentmap.put(position, "");
                                }
                            } else {
                                ((TableElement) _element).contentmap.put(position, "");
                            }
                            textContent.setText(((TableElement) _element).contentmap.get(position));
                            ((TableElement) _element).textExcelSourceColName.put(position, sourceName);
                        }
                        _element.init();
                        DrawAreaYY.dragView.invalidate();
                    }
                }
            }
        }
        // The counter shows the cell's stored row string over the last data row index, for example
        // "3/10" for eleven rows including titles; the element is then marked selected and
        // re-sent.
        String position = getSelectedPosition();
        String content = ((TableElement) _element).textExcelRowIndex.get(position);
        tv_datapages.setText(content + "/" + (DrawAreaYY.dragView.lb.excelDataSource.size() - 1));
        _element.isselected = true;
        DrawAreaYY.dragView.sendBindingElementMessage(_element);
    }

    /**
     * Copies the bound element's cell from the current row into _element._content and updates the
     * column-name label. It widens type 1 text to fit and refreshes the page counter. It then
     * pushes the same row to every other selected spreadsheet-bound element. It does nothing
     * without loaded rows or an element.
     */
    public void changeData() {
        if ((DrawAreaYY.dragView.lb.excelDataSource != null) && (DrawAreaYY.dragView.lb.excelDataSource.size() > 0) && (_element != null)) {
            // A negative row means unbound and is treated as the first data row.
            if (_element.dataSourceRowIndex < 0) _element.dataSourceRowIndex = 1;
            //获取列名
            List<String> titles = DrawAreaYY.dragView.lb.excelDataSource.get(0);
            List<String> row = null;
            // row stays null when the index is past the last row, and the checks below then use
            // the placeholders.
            if (_element.dataSourceRowIndex < DrawAreaYY.dragView.lb.excelDataSource.size()) {
                row = DrawAreaYY.dragView.lb.excelDataSource.get(_element.dataSourceRowIndex);
            }
            // A column of -1 means unbound: content and width stay untouched, and only the counter
            // and the other elements are refreshed.
            if (_element.dataSourceColIndex >= 0) {
                //设置列名
                String sourceName = "";
                if (titles != null && titles.size() > 0) {
                    sourceName = titles.get(_element.dataSourceColIndex);
                }
                tvDataListingName.setText(sourceName);
                //设置文本
                String text = _context.getString(R.string.no_content);
                // When the row or column is missing, type 2 gets the placeholder "12345678" and
                // the others get the no-content string. text keeps the no-content string for the
                // pattern test.
                if (row == null || row.size() == 0 || row.size() <= _element.dataSourceColIndex) {
                    if (_element.type == 2) {
                        _element._content = "12345678";
                    } else {
                        _element._content = _context.getString(R.string.no_content);
                    }
                } else if (row.size() > _element.dataSourceColIndex) {
                    text = row.get(_element.dataSourceColIndex);
                }
                // Cell text made only of ASCII letters, digits, space and + - / % $ _ . is copied
                // as is, or as empty when the cell is missing, and the title becomes
                // dataSourceColName.
                String pattern = "^[A-Za-z0-9\\+\\-/\\%\\$\\_\\. ]+$";
                if (Pattern.compile(pattern).matcher(text).matches()) {
                    if (row != null) {
                        if (_element.dataSourceColIndex < row.size()) {
                            String content = row.get(_element.dataSourceColIndex);
                            if (content != "") {
                                _element._content = content;
                            } else {
                                _element._content = "";
                            }
                        } else {
                            _element._content = "";
                        }
                    } else {
                        _element._content = "";
                    }
                    textContent.setText(_element._content);
                    _element.dataSourceColName = sourceName;
                } else {
                    // Text outside that set is refused for type 2 with a toast, and the element
                    // keeps its current content and column name; every other type copies it
                    // anyway.
                    if (_element.type == 2) {
                        Toast.makeText(_context, _context.getResources().getString(R.string.do_not_filter_text), Toast.LENGTH_LONG).show();
                    } else {
                        if (row != null) {
                            if (_element.dataSourceColIndex < row.size()) {
                                String content = row.get(_element.dataSourceColIndex).toString();
                                if (content != "") {
                                    _element._content = String.valueOf(content);
                                } else {
                                    _element._content = "";
                                }
                            } else {
                                _element._content =  "";
                            }
                        } else {
                            _element._content = "";
                        }
                        textContent.setText(_element._content);
                        _element.dataSourceColName = sourceName;
                    }
                }
                // For type 1 at 0 or 180 degrees, the width grows to length × fontSize[fontIndex]
                // × 8 × scale when the text needs more. It is then cut so the right edge stays 16
                // × scale inside the area. With 10 characters, a font factor of 1.5 and scale 2
                // that gives 240; with left 100 in a 300-wide area, it is cut to 300 − 100 − 32 =
                // 168.
                if (_element.type == 1) {
                    if (_element.rate == 0 || _element.rate == 180) {
                        if (_element._content.length() * Global.fontSize[_element.fontIndex] * 8.0F * DrawAreaYY.dragView.lb.scale > _element.width) {
                            _element.width = _element._content.length() * Global.fontSize[_element.fontIndex] * 8.0F * DrawAreaYY.dragView.lb.scale;
                        }
                        if ((_element.width + _element.left) > (DrawAreaYY.dragView.getWidth() - DrawAreaYY.dragView.lb.scale * 16)) {
                            _element.width = DrawAreaYY.dragView.getWidth() - _element.left - DrawAreaYY.dragView.lb.scale * 16;
                        }
                    }
                    // At 90 or 270 degrees, the same product is assigned to width unconditionally,
                    // while the height is cut so the bottom stays 16 × scale inside the area.
                    if (_element.rate == 90 || _element.rate == 270) {
                        _element.width = _element._content.length() * (Global.fontSize[_element.fontIndex]) * 8.0F * DrawAreaYY.dragView.lb.scale;
                        if ((_element.height + _element.top) > (DrawAreaYY.dragView.getHeight() - DrawAreaYY.dragView.lb.scale * 16)) {
                            _element.height = DrawAreaYY.dragView.getHeight() - _element.top - DrawAreaYY.dragView.lb.scale * 16;
                        }
                    }
                }
                _element.init();
                DrawAreaYY.dragView.invalidate();
            }
            // The counter shows the current row over the last data row, and then the same row
            // index is applied to the other selected bound elements.
            tv_datapages.setText(_element.dataSourceRowIndex + "/" + (DrawAreaYY.dragView.lb.excelDataSource.size() - 1));
            exceltext(_element.dataSourceRowIndex);
        }
    }

    //选中控件后点击设置屏幕可以点击
    public void updateListener() {
        // Re-enables clicks on the column row, the four navigation buttons, every input-mode radio
        // and the two step buttons.
        llDataListing.setClickable(true);
        iv_begin.setClickable(true);
        previous.setClickable(true);
        next.setClickable(true);
        iv_shadowe.setClickable(true);
        for (int i = 0, size = radioGroupInputMode.getChildCount(); i < size; i++) {
            radioGroupInputMode.getChildAt(i).setClickable(true);
        }
        radioGroupInputMode.setClickable(true);
        jian_x_dibian.setClickable(true);
        jia_x_dibian.setClickable(true);
    }

    /**
     * Hides every grouped row, then shows the rows of the checked tab. The settings tab shows the
     * content and code-format rows, the file tab shows the step row, and the layout tab shows the
     * four font rows. Any other id leaves all of them hidden.
     */
    private void stylesetting(int checkedId) {
        llNow.setVisibility(View.GONE);
        llCodedFromat.setVisibility(View.GONE);
        llFontSize.setVisibility(View.GONE);
        llFontLocation.setVisibility(View.GONE);
        llFontAlignment.setVisibility(View.GONE);
        llFontStyle.setVisibility(View.GONE);
        rl_dibian.setVisibility(View.GONE);
        switch (checkedId) {
            case R.id.rb_setting:
                llNow.setVisibility(View.VISIBLE);
                llCodedFromat.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_file:
                rl_dibian.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_layout:
                llFontSize.setVisibility(View.VISIBLE);
                llFontLocation.setVisibility(View.VISIBLE);
                llFontAlignment.setVisibility(View.VISIBLE);
                llFontStyle.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 取表格中选中单元格的位置
     */
    String getSelectedPosition() {
        // callarray lists the selected cells separated by "|", each wrapped in parentheses, and
        // the first piece with its parentheses removed is the key, so a value like "(2)|(5)" gives
        // "2". When the string starts with "|", the first piece is empty and the second one is
        // used. An empty callarray yields "". _element must be a TableElement here.
        String position = "";
        if (!TextUtils.isEmpty(((TableElement) _element).callarray)) {
            String[] temp = ((TableElement) _element).callarray.split("\\|");
            if (temp != null && temp.length > 0) {
                if (!TextUtils.isEmpty(temp[0])) {
                    temp[0] = temp[0].replace("(", "");
                    position = temp[0].replace(")", "");
                } else {
                    temp[1] = temp[1].replace("(", "");
                    position = temp[1].replace(")", "");
                }
            }
        }
        return position;
    }

    /**
     * 选中二维码或条形码修改输入方式
     *
     * @param element
     */
    public void radio(ElementYY element) {
        // Only barcode and QR elements move the radio: any positive input mode checks the second
        // child, otherwise the first. setChecked changes the selection without running the
        // buttons' click listeners, so no data is reloaded.
        if (element != null) {
            if (element instanceof BarCodeElementYY || element instanceof QrCodeElementYY) {
                RadioButton radiobtn = (RadioButton) radioGroupInputMode.getChildAt(element.inputMode > 0 ? 1 : 0);
                radiobtn.setChecked(true);
            }
        }
    }

    /**
     * 跳转到指定页的数据
     */
    private void skip() {
        // Builds a page-jump dialog whose field accepts only the digits 0 to 9.
        AlertDialog.Builder builder = new AlertDialog.Builder(_context);
        View view2 = View.inflate(_context, R.layout.alert_dialog_hint, null);
        builder.setView(view2);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        TextView tvContent = view2.findViewById(R.id.tv_content);
        tvContent.setText(_context.getResources().getString(R.string.skip_to_page));
        TextView tvName = view2.findViewById(R.id.tv_name);
        tvName.setText(_context.getResources().getString(R.string.input_numbers));
        final EditText et_height = view2.findViewById(R.drawable.num_oval_blue);
        et_height.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        et_height.setSingleLine(true);
        et_height.setGravity(Gravity.TOP);
        et_height.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        // Posted with a 300 ms delay, so the focus request and soft-keyboard call run after
        // dialog.show at the end of this method.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                et_height.setFocusable(true);
                et_height.setFocusableInTouchMode(true);
                et_height.requestFocus();
                et_height.selectAll();
                InputMethodManager inputManager = (InputMethodManager) et_height.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et_height, 0);
            }
        }, 300);

        view2.findViewById(R.drawable.cfsw_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view2.findViewById(R.id.ttv_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input, or a number too large for an int, fails to parse and leaves pageNum
                // at 0, which leads to the out-of-range toast.
                String text = et_height.getText().toString();
                int pageNum = 0;
                try {
                    pageNum = Integer.valueOf(text);
                } catch (NumberFormatException e) {
                }
                if (pageNum < 1) {   //如果小于1，提示超出范围
                    Toast.makeText(_context, "无法跳转到第" + text + "页", Toast.LENGTH_SHORT).show();
                } else if (pageNum > (DrawAreaYY.dragView.lb.excelDataSource.size() - 1)) { // 长度需要减去第一行的标题
                    Toast.makeText(_context, _context.getResources().getString(R.string.past_edge), Toast.LENGTH_SHORT).show();
                } else {
                    //表格
                    if (_element.type == 5) {
                        // Tables store the typed text as the cell's row string, which
                        // changeDataExecl parses back to a number; other elements take the parsed
                        // number directly.
                        String position = getSelectedPosition();
                        ((TableElement) _element).textExcelRowIndex.put(position, text);
                        changeDataExecl();
                    } else {
                        _element.dataSourceRowIndex = pageNum;
                        changeData();
                    }
                }
                // The dialog closes after every confirm, whether or not the jump happened.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 选择了excel 同时选择了多个标签 变换多个标签的值
     */
    private void exceltext(int dataSourceRowIndex) {
        // Applies the row to every selected element in spreadsheet mode, including _element itself
        // when it qualifies.
        for (BaseElement element : DrawAreaYY.dragView.lb.Elements) {
            if (element.isselected && element.inputMode >= 1) {
                setexceltext(dataSourceRowIndex, element);
            }
        }
    }

    /**
     * Sets the element's row and copies the cell from its own column into its content. Elements
     * with a negative column only get the row index, with no redraw.
     */
    private void setexceltext(int dataSourceRowIndex, BaseElement element) {
        element.dataSourceRowIndex = dataSourceRowIndex;
        List<String> row = null;
        if (element.dataSourceRowIndex < DrawAreaYY.dragView.lb.excelDataSource.size()) {
            row = DrawAreaYY.dragView.lb.excelDataSource.get(element.dataSourceRowIndex);
        }
        if (element.dataSourceColIndex >= 0) {
            if (row != null) {
                if (element.dataSourceColIndex < row.size()) {
                    String content = row.get(element.dataSourceColIndex);
                    if (!TextUtils.isEmpty(content)) {
                        // When the bound element is type 2, it keeps the content changeData has
                        // already checked; every other element takes its own cell.
                        if (_element.type == 2 && element == _element) {
                            element._content = _element._content;
                        } else {
                            element._content = String.valueOf(content);
                        }
                    } else {
                        element._content = "";
                    }
                } else {
                    // When the column is past the row's end or the row is missing, the placeholder
                    // "12345678" is used when the bound _element is type 2, regardless of the
                    // iterated element's own type; otherwise the content is emptied.
                    if (_element.type == 2) {
                        element._content = "12345678";
                    } else {
                        element._content = "";
                    }
                }
            } else {
                if (_element.type == 2) {
                    element._content = "12345678";
                } else {
                    element._content = "";
                }
            }
            // Each updated element is re-inited and the area redrawn, once per element in the
            // loop.
            element.init();
            DrawAreaYY.dragView.invalidate();
        }
    }

}
