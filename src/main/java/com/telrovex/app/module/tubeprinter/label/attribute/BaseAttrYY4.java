/*
 * Builds the label editor's attribute panel for one element and connects its controls to the
 * shared canvas DrawAreaYY.dragView. The mirror radio group always writes isMirror onto the
 * element. When the panel is data-bound, the element's content either steps as a serial value or
 * comes from a cell of dragView.lb.excelDataSource, whose row 0 holds the column names and whose
 * rows 1 to size-1 hold data. Table elements (type 5) keep per-cell maps keyed by
 * getSelectedPosition and are refreshed by changeDataExecl. Other elements use their own row and
 * column fields and are refreshed by changeData, which also passes the row on to other selected
 * data-bound elements.
 */
package com.telrovex.app.module.tubeprinter.label.attribute;

import android.annotation.SuppressLint;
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.telrovex.app.R;
import com.telrovex.app.dialog.DialogUtils4;
import com.telrovex.app.dialog.RadioUtilDialog;
import com.telrovex.app.dialog.TagAttributeInputDialog;
import com.telrovex.app.module.tubeprinter.activity.ExcelListActivityYY;
import com.telrovex.app.module.tubeprinter.activity.TubePrinterLabelEditActivity;
import com.telrovex.app.module.tubeprinter.label.controller.DrawAreaYY;
import com.telrovex.app.module.tubeprinter.label.element.BarCodeElementYY;
import com.telrovex.app.module.tubeprinter.label.element.ElementYY;
import com.telrovex.app.module.tubeprinter.label.element.QrCodeElementYY;
import com.telrovex.app.module.tubeprinter.label.element.TextElementYY;
import com.telrovex.app.module.tubeprinter.label.element.base.BaseElement;
import com.telrovex.app.module.tubeprinter.label.other.TableElement;
import com.telrovex.app.uitls.CallbackUtils;
import com.telrovex.app.uitls.FormatUtil;
import com.telrovex.app.uitls.ToastUtils;
import com.telrovex.app.view.stv.tool.Global;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Subclasses pass the layout that holds the controls and can override isElementMirrorEnabled.
 * getSelectedPosition casts _element to TableElement, so it must only run while a table element is
 * bound.
 */
public abstract class BaseAttrYY4 {
    /**
     * The element being edited, or null when none is bound. Every listener reads it at click time
     * rather than capturing it, so rebinding takes effect without re-registering listeners.
     */
    public BaseElement _element = null;

    View baseLayoutYY;
    public TubePrinterLabelEditActivity _context;
    public View contentView; // 布局材料
    CallbackUtils callback; // 回调类
    Context context;
    //宽幅机型系列编号
    private final String WidePrinterSeriesID="5";
    
    public TextView textContent;                    //正文
    public ImageView scanGetContent;                //扫码按钮
    public TextView tv_datapages;                 // 数据页码
    public View llNow, llFileName, rl_dibian;
    public RadioGroup radioGroupInputMode;
    ImageView iv_begin, previous, next, iv_shadowe;
    /**
     * Labels of the three data-source choices, in the order the chooser's positions 0, 1 and 2 are
     * handled below.
     */
    private ArrayList<String> excelSource;
    protected RadioGroup elementMirrorRadioGroup;
    protected LinearLayout elementMirrorLinearLayout;
    public View llDataListing, llJumpPage;
    public TextView tvFileName, tvDataListingName, textViewdibian;
    private ImageView jia_x_dibian, jian_x_dibian;
    /**
     * When false, the constructor stops after the mirror setup, so all row, step and data-source
     * views below stay null for this panel.
     */
    boolean _isBindExcel = false;


    /**
     * Looks up the mirror controls inside contentRes first, because they exist for every panel.
     * Only for data-bound panels does it go on to wire navigation, data-source selection, mode
     * switching and step editing.
     */
    public BaseAttrYY4(TubePrinterLabelEditActivity context, int contentRes, boolean isBindExcel) {
        _context = context;
        _isBindExcel = isBindExcel;
        contentView = _context.findViewById(contentRes);
        elementMirrorRadioGroup = contentView.findViewById(R.id.layout_attr_pic_radio_group_mirror);
        elementMirrorLinearLayout = contentView.findViewById(R.id.ll_attr_pic_mirror);
        if (elementMirrorRadioGroup != null) {
            // Fires on user taps and on programmatic check() calls alike. The null check lets
            // bindElement silence it by clearing _element for a moment.
            elementMirrorRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                if (_element == null) return;
                if (checkedId == R.id.layout_attr_pic_radio_false) {
                    //镜像镜像没有选
                    _element.isMirror = false;
                } else {
                    //选了镜像
                    _element.isMirror = true;
                }
                //镜像元素刷新
                _element.init();
            });
        }
        updateMirrorSettingVisibility();
        // Panels without spreadsheet binding need nothing past this point.
        if (!_isBindExcel) {
            return;
        }
        textContent = contentView.findViewById(R.id.textContent);
        scanGetContent= contentView.findViewById(R.id.iv_text_point);
        tv_datapages = contentView.findViewById(R.id.tv_datapages);
        tv_datapages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skip();
            }
        });

        iv_begin = contentView.findViewById(R.id.iv_begin);
        iv_begin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checked mode button's tag picks the branch: 1 moves through spreadsheet
                // rows, and any other value edits the serial content directly.
                if (Integer.parseInt(radioGroupInputMode.findViewById(radioGroupInputMode.getCheckedRadioButtonId()).getTag().toString()) == 1) {
                    if (_element.type == 5) {
                        // A table cell stores its row as a string in textExcelRowIndex under the
                        // selected cell's key, so "first" writes "1" there and changeDataExecl
                        // reloads that cell.
                        String position = getSelectedPosition();
                        ((TableElement) _element).textExcelRowIndex.put(position, "1");
                        changeDataExecl();
                    } else {
                        _element.dataSourceRowIndex = 1;
                        changeData();
                    }
                } else {
                    // Only purely numeric content is reset to 1. Text with a numeric suffix is
                    // left as it is, but the views are still refreshed.
                    if (FormatUtil.isNumeric(_element._content)) {
                        _element._content = "1";
                    }
                    textContent.setText(_element._content);
                    tv_datapages.setText(_element._content);
                    _element.init();
                    // Every serial edit ends with the same three steps: init rebuilds the element
                    // from its new content, the canvas redraws, and the element goes to
                    // sendBindingElementMessage.
                    DrawAreaYY.dragView.invalidate();
                    DrawAreaYY.dragView.sendBindingElementMessage(_element);
                }
            }
        });
        previous = contentView.findViewById(R.id.previous);
        previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Integer.parseInt(radioGroupInputMode.findViewById(radioGroupInputMode.getCheckedRadioButtonId()).getTag().toString()) == 1) {
                    if (_element.type == 5) {
                        String position = getSelectedPosition();
                        // A missing entry counts as row 1. The result is floored at 1 because row
                        // 0 is the header row, so from row 1 the cell stays on 1.
                        String rowindex = ((TableElement) _element).textExcelRowIndex.get(position);
                        int row = 1;
                        if (!TextUtils.isEmpty(rowindex)) {
                            row = Integer.valueOf(rowindex);
                        }
                        row -= 1;
                        if (row < 1) {
                            row = 1;
                        }
                        ((TableElement) _element).textExcelRowIndex.put(position, String.valueOf(row));
                        changeDataExecl();
                    } else {
                        // The floor at 1 keeps the row off the header. For example, row 3 becomes
                        // 2, and row 1 stays 1.
                        _element.dataSourceRowIndex = _element.dataSourceRowIndex - 1;
                        _element.dataSourceRowIndex = _element.dataSourceRowIndex > 1 ? _element.dataSourceRowIndex : 1;
                        changeData();
                    }
                } else {
                    // The step is subtracted as a BigInteger and floored at 1. Leading zeros are
                    // not kept: "0100" with step 1 becomes "99", and "3" with step 5 becomes "1".
                    if (FormatUtil.isNumeric(_element._content) && _element._content != "") {
                        BigInteger number = new BigInteger(_element._content).subtract(BigInteger.valueOf(_element.ddStep));
                        _element._content = String.valueOf(number.max(BigInteger.ONE));
                    } else {
                        // For text ending in digits, only the trailing run changes. It is parsed
                        // as a long, reduced by ddStep and floored at 1, so "A010" with step 1
                        // becomes "A9".
                        Pattern pt = Pattern.compile("\\d+$");
                        Matcher mc = pt.matcher(_element._content);
                        if (mc.find()) {
                            long number = Long.parseLong(mc.group()) - _element.ddStep;
                            _element._content = _element._content.substring(0, _element._content.length() - mc.group().length()) + String.valueOf(number > 1 ? number : 1);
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
        next = contentView.findViewById(R.id.next);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Integer.parseInt(radioGroupInputMode.findViewById(radioGroupInputMode.getCheckedRadioButtonId()).getTag().toString()) == 1) {
                    if (_element.type == 5) {
                        String position = getSelectedPosition();
                        String rowindex = ((TableElement) _element).textExcelRowIndex.get(position);
                        int row = 1;
                        if (!TextUtils.isEmpty(rowindex)) {
                            row = Integer.valueOf(rowindex);
                        }
                        row += 1;

                        // Clamps to the last data row, which is size-1. With 6 rows, row 5 stays 5
                        // after "next".
                        row = (row > DrawAreaYY.dragView.lb.excelDataSource.size() - 1) ? (DrawAreaYY.dragView.lb.excelDataSource.size() - 1) : row;


                        ((TableElement) _element).textExcelRowIndex.put(position, String.valueOf(row));
                        changeDataExecl();
                    } else {
                        _element.dataSourceRowIndex = _element.dataSourceRowIndex + 1;
                        // A row of 0 or less after the increment means none was set, so it jumps
                        // to 2. For example, -1 becomes 0 and then 2. The result is then clamped
                        // to the last data row.
                        _element.dataSourceRowIndex = _element.dataSourceRowIndex <= 0 ? 2 : _element.dataSourceRowIndex;
                        int maxExcel = DrawAreaYY.dragView.lb.excelDataSource.size() - 1;
                        _element.dataSourceRowIndex = _element.dataSourceRowIndex < maxExcel ? _element.dataSourceRowIndex : maxExcel;
                        changeData();
                    }
                } else {
                    String num = "";
                    // The sum is capped at 9999999999999999, and zeros are added back so the width
                    // does not shrink. For example, "0099" with step 1 gives 100; the lengths are
                    // 4 and 3, so one zero is added, giving "0100".
                    if (FormatUtil.isNumeric(_element._content) && _element._content != "") {
                        BigInteger MAX = new BigInteger("9999999999999999");
                        BigInteger oldValue = new BigInteger(_element._content);
                        int oldLen = _element._content.length();
                        BigInteger newValue = oldValue.add(BigInteger.valueOf(_element.ddStep)).min(MAX);
                        int newLen = String.valueOf(newValue).length();
                        int count = oldLen - newLen;
                        for (int i = 0; i < count; i++) {
                            num += "0";
                        }
                        _element._content = num + newValue;
                    } else {
                        // 文本末尾数字自增
                        Pattern pt = Pattern.compile("\\d+$");
                        Matcher mc = pt.matcher(_element._content);
                        if (mc.find()) {
                            // The prefix length is taken out of the padding count. For example,
                            // "A009" with step 2 gives 11; the count is 4-2-1 = 1, so the result
                            // is "A011". The suffix is capped at the same 16-digit maximum.
                            BigInteger MAX = new BigInteger("9999999999999999");
                            BigInteger oldValue = new BigInteger(mc.group()).add(BigInteger.valueOf(_element.ddStep)).min(MAX);
                            int oldLen = _element._content.length();
                            int newLen = String.valueOf(oldValue).length();
                            int count = oldLen - newLen - _element._content.substring(0, _element._content.length() - mc.group().length()).length();
                            for (int i = 0; i < count; i++) {
                                num += "0";
                            }
                            _element._content = _element._content.substring(0, _element._content.length() - mc.group().length()) + num + oldValue;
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
        iv_shadowe = contentView.findViewById(R.id.iv_shadowe);
        iv_shadowe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (Integer.parseInt(radioGroupInputMode.findViewById(radioGroupInputMode.getCheckedRadioButtonId()).getTag().toString()) == 1) {
                    // The last data row is size-1, because row 0 is the header.
                    int maxExcelDataSource = DrawAreaYY.dragView.lb.excelDataSource.size() - 1;
                    if (_element.type == 5) {
                        String position = getSelectedPosition();
                        ((TableElement) _element).textExcelRowIndex.put(position, String.valueOf(maxExcelDataSource));
                        changeDataExecl();
                    } else {
                        _element.dataSourceRowIndex = maxExcelDataSource;
                        changeData();
                    }
                } else {
                    // Numeric content jumps to the same 16-digit cap that "next" enforces.
                    // Non-numeric content is only redrawn.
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
        llNow = contentView.findViewById(R.id.llNow);
        llFileName = contentView.findViewById(R.id.llFileName);
        tvFileName = contentView.findViewById(R.id.tvFileName);
        llDataListing = contentView.findViewById(R.id.llDataListing);
        tvDataListingName = contentView.findViewById(R.id.tvDataListingName);
        llJumpPage = contentView.findViewById(R.id.llJumpPage);
        // 数据源选择框
        excelSource = new ArrayList<>();
        excelSource.add(_context.getString(R.string.bag_label_design_select_data_source_excel));
        excelSource.add(_context.getString(R.string.bag_label_design_select_data_source_qq));
        excelSource.add(_context.getString(R.string.bag_label_design_select_data_source_wechat));
        //选择数据源
        if (tvFileName != null) {
            // Opens a chooser over excelSource. The click callback handles only positions 0, 1 and
            // 2.
            tvFileName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DialogUtils4 dialogUtils = new DialogUtils4(_context, excelSource, new DialogUtils4.OnItemClick() {
                        @Override
                        public void onItemClick(View v, int position) {
                            // 点击正要绑定的Excel
                            if (position == 0) {
                                // The spreadsheet list is started for a result under request code
                                // 2424, so the code that receives that result decides what gets
                                // loaded.
                                Intent intent = new Intent(_context, ExcelListActivityYY.class);
                                _context.startActivityForResult(intent, 2424);
                            } else if (position == 1) {
                                //QQ
                                try {
                                    // Starts another installed app by an explicit component name.
                                    // startActivity throws when no such activity exists, and the
                                    // catch turns that into a toast instead of a crash.
                                    Intent intent = new Intent();
                                    intent.setComponent(new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.SplashActivity"));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    _context.startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ToastUtils.show(_context, _context.getString(R.string.please_open_the_qq_apk));
                                }
                            } else if (position == 2) {
                                //微信
                                try {
                                    Intent intent = new Intent();
                                    ComponentName cn = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                                    intent.setAction(Intent.ACTION_MAIN);
                                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setComponent(cn);
                                    _context.startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ToastUtils.show(_context, _context.getString(R.string.please_open_the_wet_chat_apk));
                                }
                            }
                        }
                    });
                }
            });
        }
        // 打开选择数据列表框
        llDataListing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The column dialog lists the header row and preselects the column currently
                // bound. That is the selected cell's column for tables, or dataSourceColIndex when
                // it is not negative; otherwise it defaults to column 0.
                int selectedIndex = 0;
                List<String> items = DrawAreaYY.dragView.lb.excelDataSource.get(0);
                if (_element != null && _element.type == 5) {
                    //表格 区分里面的元素 去读取对应勾选元素对应的内容
                    String position = getSelectedPosition();
                    String colindex = ((TableElement) _element).textExcelColIndex.get(position);
                    if (!TextUtils.isEmpty(colindex)) {
                        selectedIndex = Integer.valueOf(colindex);
                    }
                } else {
                    if (_element.dataSourceColIndex >= 0) {
                        selectedIndex = _element.dataSourceColIndex;
                    }
                }
                new RadioUtilDialog(_context, _context.getString(R.string.index_label_select_sheet), selectedIndex, items, new RadioUtilDialog.OnOptionsSelect() {
                    @Override
                    public void onOptionsSelect(int index) {
                        if (_element != null && _element.type == 5) {
                            //表格 区分里面的元素 去绑定对应勾选元素对应的内容
                            String multifun[] = ((TableElement) _element).callarray.split("\\|");
                            for (int x = 0; x < multifun.length; x++) {
                                if (multifun[x].length() > 2) {
                                    multifun[x] = multifun[x].replace("(", "");
                                    multifun[x] = multifun[x].replace(")", "");
                                    ((TableElement) _element).textExcelRowIndex.put(multifun[x], "1");
                                    ((TableElement) _element).textExcelColIndex.put(multifun[x], String.valueOf(index));
                                }
                            }
                            changeDataExecl();
                        } else {
                            // Choosing a column restarts at the first data row, so a leftover row
                            // index from another column is not reused.
                            _element.dataSourceRowIndex = 1;
                            _element.dataSourceColIndex = index;
                            changeData();
                        }
                    }
                }).show();
            }
        });
        // 选择数据源切换
        radioGroupInputMode = contentView.findViewById(R.id.rg_input_mode);
        // 切换到递变模式
        final RadioButton rb_serial = contentView.findViewById(R.id.identifier_dibian);
        // Switching to serial mode shows the step controls and hides every data-source row before
        // any element check, so the layout changes even when nothing is bound.
        rb_serial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_dibian.setVisibility(View.VISIBLE);
                llNow.setVisibility(View.VISIBLE);
                llDataListing.setVisibility(View.GONE);
                llFileName.setVisibility(View.GONE);
                llJumpPage.setVisibility(View.GONE);
                if (_element != null) {
                    _element.inputMode = 0;
                    tv_datapages.setText(_element._content);
                    if (_element.type == 5) {
                        // When data is loaded, each selected cell drops its row, column,
                        // column-name and input-mode entries, and the table's own indices are set
                        // to -1.
                        if ((DrawAreaYY.dragView.lb.excelDataSource != null && DrawAreaYY.dragView.lb.excelDataSource.size() > 0)) {
                            tvFileName.setText("");
                            llDataListing.setVisibility(View.GONE);
                            llJumpPage.setVisibility(View.GONE);
                            _element.dataSourceRowIndex = -1;
                            Log.i("TAG", "这里改变了");
                            _element.dataSourceColIndex = -1;
                            String multifun[] = ((TableElement) _element).callarray.split("\\|");
                            for (int x = 0; x < multifun.length; x++) {
                                if (multifun[x].length() > 2) {
                                    multifun[x] = multifun[x].replace("(", "");
                                    multifun[x] = multifun[x].replace(")", "");
                                    ((TableElement) _element).textExcelRowIndex.remove(multifun[x]);
                                    ((TableElement) _element).textExcelColIndex.remove(multifun[x]);
                                    ((TableElement) _element).textExcelSourceColName.remove(multifun[x]);
                                    ((TableElement) _element).textInputMode.remove(multifun[x]);
                                }
                            }
                        }
                    } else {
                        // changeData turns the -1 row back into 1. With column -1 it leaves the
                        // content alone, but it rewrites tv_datapages as row/count and passes row
                        // 1 on to other selected data-bound elements.
                        if ((DrawAreaYY.dragView.lb.excelDataSource != null && DrawAreaYY.dragView.lb.excelDataSource.size() > 0)) {
                            tvFileName.setText("");
                            llDataListing.setVisibility(View.GONE);
                            llJumpPage.setVisibility(View.GONE);
                            _element.dataSourceRowIndex = -1;
                            Log.i("TAG", "这里改变了");
                            _element.dataSourceColIndex = -1;
                            changeData();
                        }
                    }
                }
            }
        });
        // 切换到Excel数据源模式
        final RadioButton rb_point = contentView.findViewById(R.id.identifier_quanxuan);
        // Switching to spreadsheet mode hides the serial controls. The list and jump rows appear
        // only once data has been loaded.
        rb_point.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contentView.findViewById(R.id.rl_dibian).setVisibility(View.GONE);
                rl_dibian.setVisibility(View.GONE);
                llNow.setVisibility(View.GONE);
                llFileName.setVisibility(View.VISIBLE);
                if (_element == null) {
                    return;
                }
                if (_element.type == 5) {
                    //表格 区分里面的元素 去绑定对应的Excel副本对应的内容
                    _element.inputMode = 1;
                    // The per-cell mode is recorded only when the subclass is TableAttrYY4, but
                    // changeDataExecl below still runs for any table element when data exists.
                    if (BaseAttrYY4.this instanceof TableAttrYY4) {
                        String position = ((TableAttrYY4) BaseAttrYY4.this).getSelectedPosition();
                        ((TableElement) _element).textInputMode.put(position, String.valueOf(1));
                        if (DrawAreaYY.dragView.lb.excelDataSource != null && DrawAreaYY.dragView.lb.excelDataSource.size() > 0) {
                            tvFileName.setText(DrawAreaYY.dragView.excelFileName);
                            llDataListing.setVisibility(View.VISIBLE);
                            llJumpPage.setVisibility(View.VISIBLE);
                            String colindex = ((TableElement) _element).textExcelColIndex.get(position);
                            // A missing or negative column binds the cell to column 0 at row 1, so
                            // entering this mode always shows a real cell.
                            if (TextUtils.isEmpty(colindex) || Integer.valueOf(colindex) < 0) {
                                ((TableElement) _element).textExcelColIndex.put(position, "0");
                                ((TableElement) _element).textExcelRowIndex.put(position, "1");
                            }
                        }
                    }
                    if (DrawAreaYY.dragView.lb.excelDataSource != null && DrawAreaYY.dragView.lb.excelDataSource.size() > 0) {
                        changeDataExecl();
                    }
                } else {
                    _element.inputMode = 1;
                    if (DrawAreaYY.dragView.lb.excelDataSource != null && DrawAreaYY.dragView.lb.excelDataSource.size() > 0) {
                        tvFileName.setText(DrawAreaYY.dragView.excelFileName);
                        llDataListing.setVisibility(View.VISIBLE);
                        llJumpPage.setVisibility(View.VISIBLE);
                        // Same defaults for ordinary elements: a negative column means unbound, so
                        // column 0 and row 1 are set before loading.
                        if (_element.dataSourceColIndex < 0) {
                            _element.dataSourceColIndex = 0;
                            _element.dataSourceRowIndex = 1;
                        }
                        changeData();
                    }
                }
            }
        });
        //步长加减
        textViewdibian = contentView.findViewById(R.id.textViewdibian);
        jia_x_dibian = contentView.findViewById(R.id.jia_x_dibian);
        jian_x_dibian = contentView.findViewById(R.id.jian_x_dibian);
        // 减少步长
        jian_x_dibian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Step changes apply only while the element is marked selected.
                if (!_element.isselected) {
                    return;
                }
                int oldStep = 0;
                // Each selected cell's own step is lowered by one, with a floor of 0. The text
                // view ends up showing the last cell processed. For tables, _element.ddStep, which
                // previous and next read, is not changed here.
                if (_element.type == 5) {
                    String multifun[] = ((TableElement) _element).callarray.split("\\|");
                    for (int x = 0; x < multifun.length; x++) {
                        if (multifun[x].length() > 2) {
                            multifun[x] = multifun[x].replace("(", "");
                            multifun[x] = multifun[x].replace(")", "");
                            String s = ((TableElement) _element).textDdStep.get(multifun[x]);
                            if (!TextUtils.isEmpty(s)) {
                                oldStep = Integer.valueOf(s);
                            } else {
                                oldStep = 0;
                            }
                            oldStep -= 1;
                            oldStep = oldStep < 0 ? 0 : oldStep;
                            ((TableElement) _element).textDdStep.put(multifun[x], String.valueOf(oldStep));
                            textViewdibian.setText(String.valueOf(oldStep));
                        }
                    }
                } else {
                    // The step never goes below 0. For example, a step of 0 stays 0.
                    _element.ddStep = _element.ddStep - 1;
                    _element.ddStep = _element.ddStep > 0 ? _element.ddStep : 0;
                    textViewdibian.setText(String.valueOf(_element.ddStep));
                }
            }
        });
        // 增加步长
        jia_x_dibian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!_element.isselected) {
                    return;
                }
                int oldStep = 0;
                if (_element.type == 5) {
                    String multifun[] = ((TableElement) _element).callarray.split("\\|");
                    for (int x = 0; x < multifun.length; x++) {
                        if (multifun[x].length() > 2) {
                            multifun[x] = multifun[x].replace("(", "");
                            multifun[x] = multifun[x].replace(")", "");
                            String s = ((TableElement) _element).textDdStep.get(multifun[x]);
                            if (!TextUtils.isEmpty(s)) {
                                oldStep = Integer.valueOf(s);
                            } else {
                                oldStep = 0;
                            }
                            oldStep += 1;
                            oldStep = oldStep < 0 ? 0 : oldStep;
                            // Each selected cell's step goes up by one and is capped at 999.
                            oldStep = oldStep >= 999 ? 999 : oldStep;
                            ((TableElement) _element).textDdStep.put(multifun[x], String.valueOf(oldStep));
                            textViewdibian.setText(String.valueOf(oldStep));
                        }
                    }
                } else {
                    // The plain step stops at 999, the same cap the typed input enforces.
                    if (_element.ddStep < 999) {
                        _element.ddStep = _element.ddStep + 1;
                    }
                    textViewdibian.setText(String.valueOf(_element.ddStep));
                }

            }
        });
        // 设置步长
        textViewdibian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For tables the typed step is also written to every selected cell, as the +/-
                // buttons do. Input is clamped to the range 0 to 999.
                TagAttributeInputDialog dialog = new TagAttributeInputDialog(_context, _context.getString(R.string.length_label_print_jump), _context.getString(R.string.common_please_input_number), InputType.TYPE_CLASS_NUMBER, textViewdibian.getText().toString(), 9, new TagAttributeInputDialog.OnInputDialogComfirm() {
                    @Override
                    public void onInputDialogComfirm(String text) {
                        // Empty input counts as a step of 0.
                        if (TextUtils.isEmpty(text)) {
                            _element.ddStep = 0;
                        } else {
                            _element.ddStep = Integer.valueOf(text);
                        }
                        if (_element.ddStep <= 0) {
                            _element.ddStep = 0;
                        } else if (_element.ddStep >= 999) {
                            _element.ddStep = 999;
                        }
                        if (_element.type == 5) {
                            String[] multifun = ((TableElement) _element).callarray.split("\\|");
                            for (int x = 0; x < multifun.length; x++) {
                                if (multifun[x].length() > 2) {
                                    String key = multifun[x].replace("(", "").replace(")", "");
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
     * 绑定要素属性内容
     *
     * @param element 绑定要素
     */
    public void bindElement(BaseElement element) {
        // Resyncs the mirror control, then reloads the mode and step controls when the element
        // differs by entityId from the one bound, or when none is bound.
        updateMirrorSettingVisibility();
        if (elementMirrorRadioGroup != null) {
            // Calling check() also fires the mirror listener, so _element is cleared meanwhile to
            // keep the listener from writing onto the previously bound element.
            BaseElement previousElement = _element;
            _element = null;
            elementMirrorRadioGroup.check(element.isMirror ? R.id.layout_attr_pic_radio_true : R.id.layout_attr_pic_radio_false);
            _element = previousElement;
        }
        if (_element == null || !_element.entityId.equals(element.entityId)) {
            if (!_isBindExcel) {
                return;
            }
            // With no spreadsheet data loaded, the element is forced into serial mode, so
            // spreadsheet mode cannot be shown without rows.
            if (DrawAreaYY.dragView.lb.excelDataSource.size() <= 0) {
                element.inputMode = 0;
            }
            if (element.inputMode == 0) {
                // check() on the radio group does not fire the buttons' click listeners, so the
                // panel visibilities are set here by hand.
                radioGroupInputMode.check(R.id.identifier_dibian);
                rl_dibian.setVisibility(View.VISIBLE);
                llNow.setVisibility(View.VISIBLE);
                llFileName.setVisibility(View.GONE);
                llDataListing.setVisibility(View.GONE);
                llJumpPage.setVisibility(View.GONE);
            } else {
                radioGroupInputMode.check(R.id.identifier_quanxuan);
                contentView.findViewById(R.id.rl_dibian).setVisibility(View.GONE);
                rl_dibian.setVisibility(View.GONE);
                llNow.setVisibility(View.GONE);
                llFileName.setVisibility(View.VISIBLE);
                if (DrawAreaYY.dragView.lb.excelDataSource != null && DrawAreaYY.dragView.lb.excelDataSource.size() > 0) {
                    tvFileName.setText(DrawAreaYY.dragView.excelFileName);
                    llDataListing.setVisibility(View.VISIBLE);
                    llJumpPage.setVisibility(View.VISIBLE);
                    // Shows the current row out of the data-row count. For example, row 2 with 6
                    // rows in excelDataSource shows "2/5".
                    tv_datapages.setText(element.dataSourceRowIndex + "/" + (DrawAreaYY.dragView.lb.excelDataSource.size() - 1));
                }
            }
            textViewdibian.setText(String.valueOf(element.ddStep));
            tvDataListingName.setText(element.dataSourceColName);
        }
    }

    // 是否启用元素镜像设置
    protected boolean isElementMirrorEnabled() {
        return true;
    }

    protected void updateMirrorSettingVisibility() {
        if (elementMirrorLinearLayout != null) {
            if (isElementMirrorEnabled()) {
                elementMirrorLinearLayout.setVisibility(View.VISIBLE);
            } else {
                elementMirrorLinearLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * When the group shows a different choice from _element, check() fires the mirror listener,
     * which writes the same flag back and re-runs init.
     */
    protected void refreshMirrorSetting() {
        updateMirrorSettingVisibility();
        if (elementMirrorRadioGroup != null && _element != null) {
            elementMirrorRadioGroup.check(_element.isMirror ? R.id.layout_attr_pic_radio_true : R.id.layout_attr_pic_radio_false);
        }
    }

    /**
     * 更改数据  多模式
     */
    public void changeDataExecl() {
        // The cell lookup runs only for TableAttrYY4 panels. The row-counter update after it runs
        // for any caller and casts _element to TableElement.
        String position = "";
        if (this instanceof TableAttrYY4) {
            position = ((TableAttrYY4) this).getSelectedPosition();
            String rowindex = ((TableElement) _element).textExcelRowIndex.get(position);
            String colindex = ((TableElement) _element).textExcelColIndex.get(position);
            String inputMode = ((TableElement) _element).textInputMode.get(position);
            int row = 1;
            int col = 0;
            int mode = 0;
            // Missing or non-positive map values fall back to row 1, column 0 and mode 0. For
            // example, a stored row "0" is read as row 1.
            if (!TextUtils.isEmpty(rowindex) && Integer.valueOf(rowindex) > 0) {
                row = Integer.valueOf(rowindex);
            }
            if (!TextUtils.isEmpty(colindex) && Integer.valueOf(colindex) > 0) {
                col = Integer.valueOf(colindex);
            }
            if (!TextUtils.isEmpty(inputMode) && Integer.valueOf(inputMode) > 0) {
                mode = Integer.valueOf(inputMode);
            }
            if (DrawAreaYY.dragView.lb.excelDataSource.size() > 0) {
                List<String> items = DrawAreaYY.dragView.lb.excelDataSource.get(0);
                // A row past the data, or a column outside the header, leaves the cell content
                // unchanged.
                if (row < DrawAreaYY.dragView.lb.excelDataSource.size()) {
                    List<String> text = DrawAreaYY.dragView.lb.excelDataSource.get(row);
                    if (col >= 0 && col < items.size()) {
                        String excelSource = items.get(col);
                        tvDataListingName.setText(excelSource);
                        String ExcelValue = "";
                        if (text.size() == 0) {
                            //mode=1 组码
                            if (mode == 1) {
                                ((TableElement) _element).contentmap.put(position, "12345678");
                            } else {
                                ((TableElement) _element).contentmap.put(position, "");
                            }
                        } else if (text.size() > col) {
                            ExcelValue = text.get(col);
                        }

                        // In both branches the cell text, or an empty string when the row has no
                        // such column, goes into contentmap and textContent, and the header name
                        // goes into textExcelSourceColName.
                        boolean isNumeric = Pattern.compile("[0-9]*").matcher(ExcelValue).matches();
                        if (isNumeric) {
                            if (text != null) {
                                if (col < text.size()) {
                                    String string = text.get(col);
                                    if (!TextUtils.isEmpty(string)) {
                                        ((TableElement) _element).contentmap.put(position, string);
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
                            ((TableElement) _element).textExcelSourceColName.put(position, excelSource);
                        } else {
                            if (text != null) {
                                if (col < text.size()) {
                                    String string = text.get(col);
                                    if (string != "") {
                                        ((TableElement) _element).contentmap.put(position, string);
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
                            ((TableElement) _element).textExcelSourceColName.put(position, excelSource);
                        }
                        _element.init();
                        DrawAreaYY.dragView.invalidate();
                    }
                }
            }
        }
        // Runs for every caller. The counter shows the stored row string as typed, over the
        // data-row count, and the element is marked selected before it is sent.
        position = getSelectedPosition();
        String rowindex = ((TableElement) _element).textExcelRowIndex.get(position);
        tv_datapages.setText(rowindex + "/" + (DrawAreaYY.dragView.lb.excelDataSource.size() - 1));
        _element.isselected = true;
        DrawAreaYY.dragView.sendBindingElementMessage(_element);
    }

    /**
     * 更改数据 单模式
     */
    public void changeData() {
        // Nothing happens until spreadsheet rows exist and an element is bound. The row, column
        // and counter logic below assumes both.
        if (DrawAreaYY.dragView.lb.excelDataSource == null || DrawAreaYY.dragView.lb.excelDataSource.size() <= 0 || _element == null) {
            return;
        }
        // A negative row means unbound, so it is read as the first data row.
        if (_element.dataSourceRowIndex < 0) {
            _element.dataSourceRowIndex = 1;
        }
        List<String> items = DrawAreaYY.dragView.lb.excelDataSource.get(0);
        List<String> text = null;
        // A row past the end leaves text null, which every branch below treats as a missing cell.
        if (_element.dataSourceRowIndex < DrawAreaYY.dragView.lb.excelDataSource.size()) {
            text = DrawAreaYY.dragView.lb.excelDataSource.get(_element.dataSourceRowIndex);
        }

        // A negative column means no column is bound. In that case the content is not touched, and
        // only the counter and the other selected elements update.
        if (_element.dataSourceColIndex >= 0) {
            String excelSource = "";
            if (items != null && items.size() > 0) {
                excelSource = items.get(_element.dataSourceColIndex);
            }
            tvDataListingName.setText(excelSource);
            String ExcelValue = _context.getString(R.string.sub_user);
            // When the row has the column, the cell becomes the candidate value. Otherwise the
            // content gets a fallback: "12345678" for type 2, or the sub_user string.
            if (text != null && text.size() != 0 && text.size() > _element.dataSourceColIndex) {
                ExcelValue = text.size() > _element.dataSourceColIndex ? text.get(_element.dataSourceColIndex) : _context.getString(R.string.sub_user);
            } else {
                if (_element.type == 2) {
                    _element._content = "12345678";
                } else {
                    _element._content = _context.getString(R.string.sub_user);
                }
            }

            // Checks whether the value contains only ASCII letters, digits, space and + - / % $ _
            // . characters. Matching values replace _content with the cell text, or with an empty
            // string if the row or column is missing.
            Pattern pattern = Pattern.compile("^[A-Za-z0-9\\+\\-/\\%\\$\\_\\. ]+$");
            Matcher matcher = pattern.matcher(ExcelValue);
            if (matcher.matches()) {
                if (text != null) {
                    if (_element.dataSourceColIndex < text.size()) {
                        String string = text.get(_element.dataSourceColIndex);
                        if (string != "") {
                            _element._content = string;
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
                _element.dataSourceColName = excelSource;
            } else {

                // Type 2 refuses other characters with a toast and keeps its previous content.
                // Other types take the cell text anyway.
                if (_element.type == 2) {
                    Toast.makeText(_context, _context.getResources().getString(R.string.not_ascll), Toast.LENGTH_LONG).show();
                } else {
                    if (text != null) {
                        if (_element.dataSourceColIndex < text.size()) {
                            String string = text.get(_element.dataSourceColIndex).toString();
                            if (string != "") {

                                _element._content = string;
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
                    _element.dataSourceColName = excelSource;
                }
            }
            if (_element.type == 1) {

                // Horizontal text widens to fit, then is clipped so its right edge stays scale*16
                // inside the canvas. For example, 5 characters with a font-size entry of 3 and
                // scale 1 need 5*3*8*1 = 120.
                if (_element.rate == 0 || _element.rate == 180) {
                    if (_element._content.length() * Global.fontSize[_element.fontIndex] * 8 * DrawAreaYY.dragView.lb.scale > _element.width) {
                        _element.width = _element._content.length() * Global.fontSize[_element.fontIndex] * 8 * DrawAreaYY.dragView.lb.scale;
                    }
                    if (_element.width + _element.left > DrawAreaYY.dragView.getWidth() - DrawAreaYY.dragView.lb.scale * 16) {
                        _element.width = DrawAreaYY.dragView.getWidth() - _element.left - DrawAreaYY.dragView.lb.scale * 16;
                    }
                }
                // For rotated text the width is recomputed without a bound, and the height is
                // clipped so the bottom edge stays scale*16 inside the canvas.
                if (_element.rate == 90 || _element.rate == 270) {
                    _element.width = _element._content.length() * Global.fontSize[_element.fontIndex] * 8 * DrawAreaYY.dragView.lb.scale;
                    if (_element.height + _element.top > DrawAreaYY.dragView.getHeight() - DrawAreaYY.dragView.lb.scale * 16) {
                        _element.height = DrawAreaYY.dragView.getHeight() - _element.top - DrawAreaYY.dragView.lb.scale * 16;
                    }
                }
            }
            _element.init();
            DrawAreaYY.dragView.invalidate();

        }
        // Updates the row counter, then moves every selected data-bound element to the same row.
        tv_datapages.setText(_element.dataSourceRowIndex + "/" + (DrawAreaYY.dragView.lb.excelDataSource.size() - 1));
        exceltext(_element.dataSourceRowIndex);
    }

    /**
     * Turns the navigation, mode and step controls clickable again. It needs the views that only
     * data-bound panels look up.
     */
    public void updateListener() {
        llDataListing.setClickable(true);
        iv_begin.setClickable(true);
        previous.setClickable(true);
        next.setClickable(true);
        iv_shadowe.setClickable(true);
        for (int i = 0; i < radioGroupInputMode.getChildCount(); i++) {
            radioGroupInputMode.getChildAt(i).setClickable(true);
        }
        radioGroupInputMode.setClickable(true);
        jian_x_dibian.setClickable(true);
        jia_x_dibian.setClickable(true);
    }

    /**
     * Returns the key of the first selected table cell: the first "|"-separated entry with its
     * parentheses removed, or the second entry when the first is empty. For example, "(a)|(b)"
     * gives "a" and "|(b)" gives "b". Empty callarray gives "".
     */
    String getSelectedPosition() {
        String position = "";
        if (!TextUtils.isEmpty(((TableElement) _element).callarray)) {
            String multifun[] = ((TableElement) _element).callarray.split("\\|");
            if (multifun == null || multifun.length <= 0) {
                return position;
            }
            if (!TextUtils.isEmpty(multifun[0])) {
                multifun[0] = multifun[0].replace("(", "");
                position = multifun[0].replace(")", "");
            } else {
                multifun[1] = multifun[1].replace("(", "");
                position = multifun[1].replace(")", "");
            }
        }
        return position;
    }


    /**
     * 根据选择的要素，显示是数据源还是递变
     *
     * @param elementYY
     */
    public void radio(ElementYY elementYY) {
        // Only text, QR and barcode elements switch the mode radio. Child 1 is used for inputMode
        // above 0, otherwise child 0. setChecked does not run the buttons' click handlers.
        if (elementYY != null && (elementYY instanceof TextElementYY || elementYY instanceof QrCodeElementYY || elementYY instanceof BarCodeElementYY)) {
            RadioButton rdb = (RadioButton) radioGroupInputMode.getChildAt(elementYY.inputMode > 0 ? 1 : 0);
            rdb.setChecked(true);
        }
    }

    /**
     * 跳转
     */

    @SuppressLint("WrongConstant")
    private void skip() {
        // Asks for a row number and jumps to it if it is within the data rows 1 to size-1.
        final AlertDialog.Builder builder = new AlertDialog.Builder(_context);
        final View view = View.inflate(_context, R.layout.dialog_new_edit_parameter, null);

        builder.setView(view);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();

        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText(_context.getResources().getString(R.string.step_label_design_jump_label));
        TextView tv_msg = (TextView) view.findViewById(R.id.tv_msg);
        tv_msg.setText(_context.getResources().getString(R.string.number_of_jump_pages));
        final EditText et_height = ((EditText) view.findViewById(R.id.et_height));
        et_height.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        et_height.setSingleLine(true);
        et_height.setGravity(Gravity.TOP);
        // The key listener accepts digits only. Even so, an empty or overlong entry still fails to
        // parse below.
        et_height.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        // 延迟弹出输入法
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
        ((TextView) view.findViewById(R.id.tv_dialog_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ((TextView) view.findViewById(R.id.tv_dialog_confirm)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input that does not parse stays 0. This includes empty text and values above the
                // int range, such as "99999999999", and leads to the "cannot jump" toast.
                String mEtInput = et_height.getText().toString();
                int index = 0;
                try {
                    index = Integer.valueOf(mEtInput);
                } catch (NumberFormatException e) {
                    // 非数字输入按0处理
                }
                // Rows below 1 or past the last data row are rejected with a toast. For example,
                // with 6 rows, entering 6 is past the last row.
                if (index < 1) {
                    Toast.makeText(_context, "无法跳转到第" + mEtInput + "页", 0).show();
                } else if (index > DrawAreaYY.dragView.lb.excelDataSource.size() - 1) {
                    Toast.makeText(_context, _context.getResources().getString(R.string.beyond_the_last_page), 0).show();
                } else {
                    if (_element.type == 5) {
                        String position = getSelectedPosition();
                        ((TableElement) _element).textExcelRowIndex.put(position, mEtInput);
                        changeDataExecl();
                    } else {
                        _element.dataSourceRowIndex = index;
                        changeData();
                    }
                }
                // The dialog closes whether or not the jump succeeded.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 根据多选框来绑定数据执行更改
     *
     * @param i 数据行号
     */
    private void exceltext(int i) {
        // Every selected element in data mode follows the row, including the one this panel edits.
        for (BaseElement elementYY : DrawAreaYY.dragView.lb.Elements) {
            if (elementYY.isselected && elementYY.inputMode >= 1) {
                setexceltext(i, elementYY);
            }
        }
    }

    /**
     * 执行方法更改数据源
     *
     * @param i         数据行号
     * @param elementYY 要更新的元素
     */
    private void setexceltext(int i, BaseElement elementYY) {

        // The row is stored even when the element has no column bound, which leaves its content
        // unchanged.
        elementYY.dataSourceRowIndex = i;
        List<String> columns = null;
        if (i < DrawAreaYY.dragView.lb.excelDataSource.size()) {
            columns = DrawAreaYY.dragView.lb.excelDataSource.get(i);
        }
        if (elementYY.dataSourceColIndex >= 0) {
            if (columns != null) {
                if (elementYY.dataSourceColIndex < columns.size()) {
                    String s = columns.get(elementYY.dataSourceColIndex);
                    if (!TextUtils.isEmpty(s)) {
                        // The panel's own element keeps the content already set by changeData,
                        // and every other element takes its own cell.
                        if (elementYY == _element) {
                            elementYY._content = _element._content;
                        } else {
                            elementYY._content = s;
                        }
                    } else {
                        elementYY._content = "";
                    }

                } else {
                    // When the cell is missing, the fallback is chosen by the panel's own element
                    // type: type 2 gets "12345678" and others get an empty string.
                    if (_element.type == 2) {
                        elementYY._content = "12345678";
                    } else {
                        elementYY._content = "";
                    }
                }
            } else {
                if (_element.type == 2) {
                    elementYY._content = "12345678";
                } else {
                    elementYY._content = "";
                }
            }
            elementYY.init();
            DrawAreaYY.dragView.invalidate();
        }
    }

    /**
     * 刷新
     */
    public void refreshPage() {
        // Both checks make this usable before an element is bound or before the canvas exists.
        if (_element != null) {
            _element.init();
        }
        if (DrawAreaYY.dragView != null) {
            DrawAreaYY.dragView.invalidate();
        }
    }
}
