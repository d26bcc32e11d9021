/*
 * Drives a text-attribute panel of the label editor. Its buttons either step through rows of a
 * loaded spreadsheet (data mode) or raise or lower a number inside the element's text (sequence
 * mode). Each result is written into the bound element, and the shared canvas is redrawn. Label
 * state lives in the static DrawAreaYY.dragView and its lb, whose excelDataSource uses row 0 as
 * the header and rows 1 to size-1 as data. Plain elements keep row, column and step in BaseElement
 * fields, while type 5 elements are cast to TableElement and keep them per cell in string maps
 * keyed by tokens from callarray. The constructor runs the subclass's initData and initView before
 * wiring any listener, and subclasses may override changeDataExecl and isElementMirrorEnabled.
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
import android.widget.LinearLayout;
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
 * Subclasses supply initData and initView; everything else here works on whatever element the
 * subclass or caller puts in the public element field.
 */
public abstract class BaseAttTextrYY {
    /**
     * The editor activity, used for dialogs, strings and startActivityForResult; context is the
     * separate Context used to build the source dialog and to launch other apps.
     */
    public TubePrinterLabelEditActivity _context;
    Context context;
    View baseLayoutYY;
    public BaseElement element;
    public View contentView;
    /**
     * When false, the constructor stops right after the mirror setup, so none of the views below
     * are looked up, and bindElement returns before touching them.
     */
    boolean _isBindExcel;
    public TextView textContent;
    public ImageView scanGetContent;
    public TextView tv_datapages;
    ImageView iv_begin;
    ImageView previous;
    ImageView next;
    ImageView iv_shadowe;
    public View rl_dibian, llNow, llFileName,llJumpPage;
    public TextView tvFileName;
    public View llDataListing;
    public TextView tvDataListingName;

    public RadioGroup radioGroupInputMode;

    public TextView textViewdibian;
    private ImageView jia_x_dibian;
    private ImageView jian_x_dibian;


    CallbackUtils callback;


    /**
     * Labels of the three choices offered when the file-name view is tapped; their order matches
     * cases 0, 1 and 2 in the dialog callback.
     */
    private ArrayList<String> excelSource;
    /**
     * Protected and never assigned in this class; while it is null, updateMirrorSettingVisibility
     * leaves it alone.
     */
    protected LinearLayout elementMirrorLinearLayout;

    public BaseAttTextrYY(TubePrinterLabelEditActivity _context, Context context, View baseLayoutYY, CallbackUtils callback, boolean _isBindExcel) {
        this._context = _context;
        this.context = context;
        this.baseLayoutYY = baseLayoutYY;
        this.callback = callback;
        // initData and initView run before _isBindExcel is assigned, so inside them that field
        // still reads false.
        initData();
        initView();
        this._isBindExcel = _isBindExcel;
        // Runs after initView, so a mirror layout assigned there is already in place.
        updateMirrorSettingVisibility();
        if (!_isBindExcel) {
            return;
        }
        textContent = baseLayoutYY.findViewById(R.id.tv_addr_contacts_name);
        scanGetContent = baseLayoutYY.findViewById(R.drawable.shape_indicator_selected);

        tv_datapages = baseLayoutYY.findViewById(R.id.tv_leveltwo);
        tv_datapages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skip();
            }
        });
        // First-row button: in data mode it jumps to data row 1; in sequence mode it restarts a
        // numeric text at 1.
        iv_begin = baseLayoutYY.findViewById(R.drawable.selector_pickerview_btn);
        iv_begin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checked radio button's tag is parsed as an int, and 1 selects row navigation
                // in the loaded sheet while any other value rewrites the text itself; the
                // previous, next and last handlers repeat this lookup.
                int type = Integer.parseInt(radioGroupInputMode.findViewById(radioGroupInputMode.getCheckedRadioButtonId()).getTag().toString());

                if (type == 1) {
                    // Type 5 elements are tables: the row for the cell named by
                    // getSelectedPosition is stored as a string in textExcelRowIndex and
                    // changeDataExecl applies it, while other elements use dataSourceRowIndex and
                    // changeData.
                    if (element.type == 5) {
                        String position = getSelectedPosition();
                        ((TableElement) element).textExcelRowIndex.put(position, "1");
                        changeDataExecl();

                    } else {
                        // Row 1 is the first data row, because row 0 of excelDataSource is the
                        // header.
                        element.dataSourceRowIndex = 1;
                        changeData();
                    }
                } else {
                    // Only an all-numeric text is reset to "1"; text such as "AB12" is left as it
                    // is but is still redisplayed and redrawn.
                    if (FormatUtil.isNumeric(element._content)) {
                        element._content = "1";
                    }
                    textContent.setText(element._content);
                    tv_datapages.setText(element._content);
                    // Every sequence-mode edit ends the same way: re-init the element from its new
                    // content, redraw the canvas, then send the binding-element message for it.
                    element.init();
                    DrawAreaYY.dragView.invalidate();
                    DrawAreaYY.dragView.sendBindingElementMessage(element);
                }
            }
        });
        // Previous button: one data row back, or in sequence mode subtract ddStep from the number
        // in the text.
        previous = baseLayoutYY.findViewById(2131231842);
        previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int type = Integer.parseInt(radioGroupInputMode.findViewById(radioGroupInputMode.getCheckedRadioButtonId()).getTag().toString());
                if (type == 1) {
                    if (element.type == 5) {
                        String position = getSelectedPosition();
                        // A missing or empty map entry counts as row 1, and the decremented value
                        // is floored at 1 so the header row is never chosen; for example a stored
                        // "1" becomes 0 and is put back to 1.
                        int num = 1;
                        String positionNum = ((TableElement) element).textExcelRowIndex.get(position);
                        if (!TextUtils.isEmpty(positionNum)) {
                            num = Integer.valueOf(positionNum);
                        }
                        num--;
                        if (num >= 1) {
                        } else {
                            num = 1;
                        }


                        ((TableElement) element).textExcelRowIndex.put(position, String.valueOf(num));
                        changeDataExecl();
                    } else {
                        // For example row 3 becomes 2, while row 1 becomes 0 and is clamped back
                        // to 1.
                        element.dataSourceRowIndex--;
                        element.dataSourceRowIndex = element.dataSourceRowIndex > 1 ? element.dataSourceRowIndex : 1;
                        changeData();
                    }
                } else {
                    boolean isNum = FormatUtil.isNumeric(element._content);
                    if (isNum && element._content != "") {
                        // Whole-number text is decremented by ddStep with BigInteger and floored
                        // at 1, and leading zeros are not rebuilt, so "007" with step 1 becomes
                        // "6" and "2" with step 5 becomes "1".
                        BigInteger value = new BigInteger(element._content);
                        value = value.subtract(BigInteger.valueOf(element.ddStep)).max(BigInteger.ONE);
                        element._content = String.valueOf(value);
                    } else {
                        // Otherwise only the trailing run of digits changes and is floored at 1,
                        // so "AB10" with step 3 gives "AB7"; text that does not end in a digit
                        // stays unchanged.
                        Pattern pattern = Pattern.compile("\\d+$");
                        Matcher matcher = pattern.matcher(element._content);
                        if (matcher.find()) {
                            String group = matcher.group();// 所有连续的数字
                            long value = Long.parseLong(group);
                            value -= element.ddStep;
                            value = value > 1 ? value : 1;
                            element._content = element._content.substring(0, element._content.length() - matcher.group().length()) + String.valueOf(value);
                        }
                    }
                    textContent.setText(element._content);
                    tv_datapages.setText(element._content);
                    element.init();
                    DrawAreaYY.dragView.invalidate();
                    DrawAreaYY.dragView.sendBindingElementMessage(element);
                }
            }
        });
        // Next button: one data row forward, or in sequence mode add ddStep to the number in the
        // text.
        next = baseLayoutYY.findViewById(2131231788);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int type = Integer.parseInt(radioGroupInputMode.findViewById(radioGroupInputMode.getCheckedRadioButtonId()).getTag().toString());
                if (type == 1) {
                    if (element.type == 5) {
                        String position = getSelectedPosition();

                        int num = 1;
                        String positionNum = ((TableElement) element).textExcelRowIndex.get(position);
                        if (!TextUtils.isEmpty(positionNum)) {
                            num = Integer.valueOf(positionNum);
                        }
                        num++;
                        // Capped at size-1, the last data row; for example with a header and 10
                        // data rows (size 11) the stored row never passes 10.
                        if (num > DrawAreaYY.dragView.lb.excelDataSource.size() - 1) {
                            num = DrawAreaYY.dragView.lb.excelDataSource.size() - 1;
                        }


                        ((TableElement) element).textExcelRowIndex.put(position, String.valueOf(num));
                        changeDataExecl();
                    } else {
                        element.dataSourceRowIndex++;
                        // After the increment, a non-positive index is replaced by 2, and the
                        // result is then capped at the last data row, size-1.
                        element.dataSourceRowIndex = element.dataSourceRowIndex > 0 ? element.dataSourceRowIndex : 2;
                        int max = DrawAreaYY.dragView.lb.excelDataSource.size() - 1;
                        element.dataSourceRowIndex = element.dataSourceRowIndex < max ? element.dataSourceRowIndex : max;
                        changeData();
                    }
                } else {
                    boolean isNum = FormatUtil.isNumeric(element._content);
                    if (isNum && element._content != "") {
                        // Increments are capped at sixteen nines, the same value the last-row
                        // button writes in sequence mode.
                        BigInteger maxNum = new BigInteger("9999999999999999");
                        BigInteger value = new BigInteger(element._content);
                        // The original width is kept by left-padding with zeros: "007" plus 1 is
                        // 8, two digits shorter, so the result is "008". A result longer than the
                        // original gets no padding, so "99" plus 1 becomes "100".
                        int Contentlength = element._content.length();
                        value = value.add(BigInteger.valueOf(element.ddStep)).min(maxNum);
                        int length = String.valueOf(value).length();
                        String zeroStr = "";
                        for (int a = 0; a < Contentlength - length; a++) {
                            zeroStr += "0";
                        }

                        element._content = zeroStr + value;

                    } else {
                        Pattern pattern = Pattern.compile("\\d+$");
                        Matcher matcher = pattern.matcher(element._content);
                        if (matcher.find()) {
                            BigInteger maxNum = new BigInteger("9999999999999999");
                            String group = matcher.group();// 所有连续的数字
                            BigInteger value = new BigInteger(group);
                            value = value.add(BigInteger.valueOf(element.ddStep)).min(maxNum);
                            // orgLength is the text length minus the new number's length minus the
                            // prefix length, i.e. how many digits the new number lacks against the
                            // old suffix. With step 1, "A009" gives 4-2-1 = 1 zero, producing
                            // "A010"; with step 2, "AB09" gives 4-2-2 = 0, producing "AB11".
                            int orgLength = element._content.length() - String.valueOf(value).length() - element._content.substring(0, element._content.length() - matcher.group().length()).length();
                            String zeroStr = "";
                            for (int a = 0; a < orgLength; a++) {
                                zeroStr += "0";
                            }
                            element._content = element._content.substring(0, element._content.length() - matcher.group().length()) + zeroStr + value;
                        }
                    }
                    textContent.setText(element._content);
                    tv_datapages.setText(element._content);
                    element.init();
                    DrawAreaYY.dragView.invalidate();
                    DrawAreaYY.dragView.sendBindingElementMessage(element);
                }
            }
        });
        // Last-row button: jumps to the final data row, or in sequence mode sets numeric text to
        // the ceiling.
        iv_shadowe = baseLayoutYY.findViewById(R.drawable.smdq_10);
        iv_shadowe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int type = Integer.parseInt(radioGroupInputMode.findViewById(radioGroupInputMode.getCheckedRadioButtonId()).getTag().toString());
                if (type == 1) {
                    // The last data row is size-1, because the size counts the header row.
                    int max = DrawAreaYY.dragView.lb.excelDataSource.size() - 1;
                    if (element.type == 5) {
                        String position = getSelectedPosition();
                        ((TableElement) element).textExcelRowIndex.put(position, String.valueOf(max));
                        changeDataExecl();
                    } else {
                        element.dataSourceRowIndex = max;
                        changeData();
                    }
                } else {

                    boolean isNum = FormatUtil.isNumeric(element._content);
                    // Numeric text jumps straight to the sixteen-nine ceiling used by next;
                    // non-numeric text is only redisplayed.
                    if (isNum) {
                        String max = "9999999999999999";

                        element._content = max;
                    }

                    textContent.setText(element._content);
                    tv_datapages.setText(element._content);
                    element.init();
                    DrawAreaYY.dragView.invalidate();
                    DrawAreaYY.dragView.sendBindingElementMessage(element);
                }
            }
        });

        rl_dibian = baseLayoutYY.findViewById(R.id.rl_dibian);
        llNow = baseLayoutYY.findViewById(R.id.ll_now);
        llFileName = baseLayoutYY.findViewById(R.id.ll_file_name);
        tvFileName = baseLayoutYY.findViewById(R.id.tv_file_name);
        llDataListing = baseLayoutYY.findViewById(R.id.ll_data_listing);
        tvDataListingName = baseLayoutYY.findViewById(R.id.tv_data_listing_name);
        llJumpPage = baseLayoutYY.findViewById(R.id.ll_jump_page);

        // Index 0 opens the in-app file list, while 1 and 2 try to open other installed apps; the
        // switch below handles each.
        excelSource = new ArrayList<>();
        excelSource.add(context.getString(R.string.text_from_excel));
        excelSource.add(context.getString(R.string.text_from_qq));
        excelSource.add(context.getString(R.string.text_from_wechat));
        // The source picker is only wired when the layout contains the file-name view.
        if (tvFileName != null) {
            tvFileName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    new DialogUtils4(BaseAttTextrYY.this.context, excelSource, new DialogUtils4.OnItemClick() {
                        @Override
                        public void onItemClick(View v, int item) {
                            switch (item) {
                                case 0:
                                    // The result is delivered to _context under request code 2424,
                                    // not to this class.
                                    Intent intent = new Intent(_context, ExcelListActivityYY.class);
                                    _context.startActivityForResult(intent, 2424);
                                    break;
                                case 1:
                                    try {
                                        Intent it = new Intent();
                                        // Launches another app by explicit component in a new
                                        // task; if it is not installed, startActivity throws and
                                        // the catch shows a failure toast instead.
                                        it.setComponent(new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.SplashActivity"));
                                        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(it);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        ToastUtils.show(context, _context.getString(R.string.text_from_qq_failed));
                                    }
                                    break;
                                case 2:
                                    try {
                                        Intent intentWX = new Intent();
                                        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                                        intentWX.setAction(Intent.ACTION_MAIN);
                                        intentWX.addCategory(Intent.CATEGORY_LAUNCHER);
                                        intentWX.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intentWX.setComponent(cmp);
                                        context.startActivity(intentWX);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        ToastUtils.show(context, context.getString(R.string.text_from_wechat_failed));
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                }
            });
        }

        // Column picker: lists the header names and binds the chosen column.
        llDataListing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Column names come from row 0. The dialog preselects the current column, read
                // from textExcelColIndex for tables or from dataSourceColIndex otherwise, and
                // defaults to 0.
                List<List<String>> data = DrawAreaYY.dragView.lb.excelDataSource;
                List<String> cols = data.get(0);
                int defineIndex = 0;
                if (element != null && element.type == 5) {
                    String position = getSelectedPosition();
                    String positionNum = ((TableElement) element).textExcelColIndex.get(position);
                    if (!TextUtils.isEmpty(positionNum)) {
                        defineIndex = Integer.valueOf(positionNum);
                    }
                } else if (element.dataSourceColIndex >= 0) {
                    defineIndex = element.dataSourceColIndex;
                }
                new RadioUtilDialog(context,
                        _context.getString(R.string.text_data_listing___s), defineIndex,
                        cols, new RadioUtilDialog.OnOptionsSelect() {
                    @Override
                    public void onOptionsSelect(int index) {
                        if (element != null && element.type == 5) {
                            // For a table, the chosen column goes to every callarray token longer
                            // than two characters (parentheses stripped), and each of those cells
                            // restarts at row 1; for example "(ab)|(cd)" updates keys "ab" and
                            // "cd".
                            String[] numbers = ((TableElement) element).callarray.split("\\|");
                            for (int a = 0; a < numbers.length; a++) {
                                if (numbers[a].length() > 2) {
                                    numbers[a] = numbers[a].replace("(", "");
                                    numbers[a] = numbers[a].replace(")", "");
                                    ((TableElement) element).textExcelRowIndex.put(numbers[a], "1");
                                    ((TableElement) element).textExcelColIndex.put(numbers[a], String.valueOf(index));
                                }
                            }
                            changeDataExecl();


                        } else {
                            // For other elements a new column also restarts at the first data row.
                            element.dataSourceRowIndex = 1;
                            element.dataSourceColIndex = index;
                            changeData();
                        }


                    }
                }).show();
            }
        });

        // Assigned after the handlers above that read it, but those only run on later clicks, by
        // which time it is set.
        radioGroupInputMode = (RadioGroup) baseLayoutYY.findViewById(R.id.rg_input_mode);
        // Button whose handler sets inputMode to 0. It shows rl_dibian and llNow, hides the file,
        // column and jump rows, and only then checks for a bound element and loaded data.
        baseLayoutYY.findViewById(2131231857).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_dibian.setVisibility(View.VISIBLE);
                llNow.setVisibility(View.VISIBLE);
                llDataListing.setVisibility(View.GONE);
                llFileName.setVisibility(View.GONE);
                llJumpPage.setVisibility(View.GONE);
                if (element == null) return;
                element.inputMode = 0;
                tv_datapages.setText(element._content);
                if (element.type == 5) {
                    // Without loaded sheet data, nothing more is cleared.
                    if (DrawAreaYY.dragView.lb.excelDataSource == null || DrawAreaYY.dragView.lb.excelDataSource.size() <= 0)
                        return;
                    tvFileName.setText("");
                    llDataListing.setVisibility(View.GONE);
                    llJumpPage.setVisibility(View.GONE);
                    // Row and column are reset to -1, and every per-cell entry of the table's row,
                    // column, column-name and input-mode maps is removed; changeData is not called
                    // for tables.
                    element.dataSourceRowIndex = -1;
                    Log.i("TAG", "这里改变了");
                    element.dataSourceColIndex = -1;

                    String[] numbers = ((TableElement) element).callarray.split("\\|");
                    for (int a = 0; a < numbers.length; a++) {
                        if (numbers[a].length() > 2) {
                            numbers[a] = numbers[a].replace("(", "");
                            numbers[a] = numbers[a].replace(")", "");
                            ((TableElement) element).textExcelRowIndex.remove(numbers[a]);
                            ((TableElement) element).textExcelColIndex.remove(numbers[a]);
                            ((TableElement) element).textExcelSourceColName.remove(numbers[a]);
                            ((TableElement) element).textInputMode.remove(numbers[a]);
                        }
                    }

                } else {
                    if (DrawAreaYY.dragView.lb.excelDataSource == null || DrawAreaYY.dragView.lb.excelDataSource.size() <= 0)
                        return;


                    tvFileName.setText("");
                    llDataListing.setVisibility(View.GONE);
                    llJumpPage.setVisibility(View.GONE);
                    element.dataSourceRowIndex = -1;
                    Log.i("TAG", "这里改变了");
                    element.dataSourceColIndex = -1;
                    // changeData turns the -1 row back into 1. Since the column is -1, it only
                    // refreshes the page counter and the other selected data-bound elements,
                    // leaving this element's content untouched.
                    changeData();
                }
            }
        });
        // Button checked for data mode. Table elements only get the visibility change, and
        // inputMode is set to 1 only for other elements.
        baseLayoutYY.findViewById(2131231858).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseLayoutYY.findViewById(R.id.rl_dibian).setVisibility(View.GONE);

                rl_dibian.setVisibility(View.GONE);
                llNow.setVisibility(View.GONE);
                llFileName.setVisibility(View.VISIBLE);

                if (element == null) return;
                if (element.type != 5) {
                    element.inputMode = 1;
                    if (DrawAreaYY.dragView.lb.excelDataSource == null || DrawAreaYY.dragView.lb.excelDataSource.size() <= 0)
                        return;
                    tvFileName.setText(DrawAreaYY.dragView.excelFileName);
                    llDataListing.setVisibility(View.VISIBLE);
                    llJumpPage.setVisibility(View.VISIBLE);
                    // The first switch into data mode binds column 0 and row 1, so a cell value
                    // shows at once.
                    if (element.dataSourceColIndex < 0) {
                        element.dataSourceColIndex = 0;
                        element.dataSourceRowIndex = 1;
                    }

                    changeData();
                }

            }
        });

        // textViewdibian shows the step that sequence mode adds or subtracts; the two image
        // buttons below change it.
        textViewdibian = baseLayoutYY.findViewById(R.id.text_dibian);
        jia_x_dibian = baseLayoutYY.findViewById(R.drawable.switch_track_pink_off);
        jian_x_dibian = baseLayoutYY.findViewById(R.drawable.ucrop_ic_crop);
        jian_x_dibian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Step buttons act only on a selected element. This one floors the step at 0, and
                // the plus button caps it at 999.
                if (element.isselected == false) {
                    return;
                }
                // For tables each callarray cell key keeps its own step in textDdStep, and a
                // missing entry starts from 0; the label ends up showing the last processed cell's
                // value.
                if (element.type == 5) {
                    String[] numbers = ((TableElement) element).callarray
                            .split("\\|");
                    for (int a = 0; a < numbers.length; a++) {
                        if (numbers[a].length() > 2) {
                            numbers[a] = numbers[a].replace("(", "");
                            numbers[a] = numbers[a].replace(")", "");
                            int stepnum = 0;
                            String positionNum = ((TableElement) element).textDdStep
                                    .get(numbers[a]);
                            if (!TextUtils.isEmpty(positionNum)) {
                                stepnum = Integer.valueOf(positionNum);
                            }
                            stepnum--;
                            if (stepnum < 0)
                                stepnum = 0;
                            ((TableElement) element).textDdStep.put(numbers[a],
                                    String.valueOf(stepnum));
                            textViewdibian.setText(String.valueOf(stepnum));
                        }
                    }
                } else {
                    // This branch changes only element.ddStep, which is the step the previous and
                    // next handlers add or subtract.
                    element.ddStep--;
                    element.ddStep = element.ddStep > 0 ? element.ddStep : 0;
                    textViewdibian.setText(String.valueOf(element.ddStep));
                }
            }
        });
        jia_x_dibian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (element.isselected == false) {
                    return;
                }
                if (element.type == 5) {
                    String[] numbers = ((TableElement) element).callarray
                            .split("\\|");
                    for (int a = 0; a < numbers.length; a++) {
                        if (numbers[a].length() > 2) {
                            numbers[a] = numbers[a].replace("(", "");
                            numbers[a] = numbers[a].replace(")", "");
                            int stepnum = 0;
                            String positionNum = ((TableElement) element).textDdStep
                                    .get(numbers[a]);
                            if (!TextUtils.isEmpty(positionNum)) {
                                stepnum = Integer.valueOf(positionNum);
                            }
                            stepnum++;
                            if (stepnum < 0)
                                stepnum = 0;
                            if (stepnum >= 999) {
                                stepnum = 999;
                            }
                            ((TableElement) element).textDdStep.put(numbers[a],
                                    String.valueOf(stepnum));
                            textViewdibian.setText(String.valueOf(stepnum));
                        }
                    }
                } else {
                    // 999 is the ceiling here as well, matching the table branch and the input
                    // dialog.
                    if (element.ddStep < 999)
                        element.ddStep++;
                    textViewdibian.setText(String.valueOf(element.ddStep));
                }
            }
        });
        textViewdibian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a numeric input prefilled with the shown step; the confirmed value is
                // clamped to 0..999 and, for tables, copied to every cell key.
                new TagAttributeInputDialog(_context,
                        _context.getString(R.string.text_input_dialog_title),
                        _context.getString(R.string.text_input_dialog_rang),
                        InputType.TYPE_CLASS_NUMBER, textViewdibian.getText()
                        .toString(), 9,
                        new TagAttributeInputDialog.OnInputDialogComfirm() {
                            @Override
                            public void onInputDialogComfirm(String result) {
                                // Empty input means step 0, and entering 1500 stores 999.
                                if (TextUtils.isEmpty(result)) {
                                    element.ddStep = 0;
                                } else {
                                    element.ddStep = Integer.valueOf(result);
                                }
                                if (element.ddStep <= 0) {
                                    element.ddStep = 0;
                                } else if (element.ddStep >= 999) {
                                    element.ddStep = 999;
                                }
                                if (element.type == 5) {
                                    String[] numbers = ((TableElement) element).callarray.split("\\|");
                                    for (int a = 0; a < numbers.length; a++) {
                                        if (numbers[a].length() > 2) {
                                            String key = numbers[a].replace("(", "").replace(")", "");
                                            ((TableElement) element).textDdStep.put(key, String.valueOf(element.ddStep));
                                        }
                                    }
                                }

                                textViewdibian.setText(String.valueOf(element.ddStep));
                            }
                        });
            }
        });
    }


    /**
     * Syncs the panel to an element. It refreshes mirror visibility, then returns early if an
     * element with the same entityId is already held or the panel is not data-bindable. With no
     * sheet loaded it forces manual mode. It sets the radio group and row visibility from
     * inputMode and shows the step and column name, but it does not assign this.element itself.
     */
    public void bindElement(BaseElement element) {
        updateMirrorSettingVisibility();
        if (this.element != null && this.element.entityId.equals(element.entityId)) return;
        if (!_isBindExcel) return;
        // An empty sheet forces manual mode, overwriting the element's stored inputMode.
        if (DrawAreaYY.dragView.lb.excelDataSource.size() <= 0) {
            element.inputMode = 0;
        }
        if (element.inputMode == 0) {
            // This id is the button whose click handler sets inputMode 0; the else branch checks
            // the data-mode button.
            radioGroupInputMode.check(2131231857);
            rl_dibian.setVisibility(View.VISIBLE);
            llNow.setVisibility(View.VISIBLE);
            llFileName.setVisibility(View.GONE);
            llDataListing.setVisibility(View.GONE);
            llJumpPage.setVisibility(View.GONE);
        } else {
            radioGroupInputMode.check(2131231858);
            rl_dibian.setVisibility(View.GONE);
            llNow.setVisibility(View.GONE);
            llFileName.setVisibility(View.VISIBLE);
            if (DrawAreaYY.dragView.lb.excelDataSource != null && DrawAreaYY.dragView.lb.excelDataSource.size() > 0) {
                tvFileName.setText(DrawAreaYY.dragView.excelFileName);
                llDataListing.setVisibility(View.VISIBLE);
                llJumpPage.setVisibility(View.VISIBLE);

                // The counter shows the row over the number of data rows, with a non-positive row
                // shown as 1; row 3 of a sheet with a header plus 10 rows shows "3/10".
                int mRowIndex = element.dataSourceRowIndex > 0 ? element.dataSourceRowIndex : 1;
                tv_datapages.setText(mRowIndex + "/" + (DrawAreaYY.dragView.lb.excelDataSource.size() - 1));
            }
        }
        textViewdibian.setText(String.valueOf(element.ddStep));
        tvDataListingName.setText(element.dataSourceColName);
    }

    /**
     * Shows or hides the mirror row according to isElementMirrorEnabled.
     */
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
     * Always true here; overriding it to false hides the mirror row.
     */
    protected boolean isElementMirrorEnabled() {
        return true;
    }


    /**
     * Loads the current sheet cell into the element: the row comes from dataSourceRowIndex
     * (negative becomes 1) and the column from dataSourceColIndex, with row 0 supplying the column
     * name. It does nothing without a canvas, label or sheet data. With no column bound it skips
     * the content update but still refreshes the page counter and the other selected data-bound
     * elements.
     */
    public void changeData() {
        if (DrawAreaYY.dragView == null || DrawAreaYY.dragView.lb == null || DrawAreaYY.dragView.lb.excelDataSource == null || DrawAreaYY.dragView.lb.excelDataSource.size() <= 0)
            return;
        if (element == null) return;
        if (element.dataSourceRowIndex < 0) {
            element.dataSourceRowIndex = 1;
        }
        List<String> cols = DrawAreaYY.dragView.lb.excelDataSource.get(0);
        // data stays null when the row index is past the last row, which leads to empty content
        // below.
        List<String> data = null;
        if (element.dataSourceRowIndex < DrawAreaYY.dragView.lb.excelDataSource.size()) {
            data = DrawAreaYY.dragView.lb.excelDataSource.get(element.dataSourceRowIndex);
        }
        if (element.dataSourceColIndex >= 0) {
            String colName = "";
            if (cols != null && cols.size() > 0) {
                colName = cols.get(element.dataSourceColIndex);
            }

            tvDataListingName.setText(colName);
            // regroup only feeds the character check below. A missing row or cell leaves regroup
            // as the text_content string and also writes a placeholder content ("12345678" for
            // type 2, text_content otherwise). That placeholder survives only when the element is
            // type 2 and regroup fails the check.
            String regroup = _context.getString(R.string.text_content);
            if (data != null && data.size() != 0 && data.size() > element.dataSourceColIndex) {
                if (data.size() > element.dataSourceColIndex) {
                    regroup = data.get(element.dataSourceColIndex);
                } else {
                    regroup = _context.getString(R.string.text_content);
                }
            } else {
                if (element.type == 2) {
                    element._content = "12345678";
                } else {
                    element._content = _context.getString(R.string.text_content);
                }
            }

            // Allowed characters are ASCII letters, digits, plus, minus, slash, percent, dollar,
            // underscore, dot and space; "AB-12" passes, while any other character fails the
            // match.
            Pattern pattern = Pattern.compile("^[A-Za-z0-9\\+\\-/\\%\\$\\_\\. ]+$");
            Matcher matcher = pattern.matcher(regroup);
            if (matcher.matches() == true) {
                if (data != null) {

                    if (element.dataSourceColIndex < data.size()) {
                        String value = data.get(element.dataSourceColIndex);
                        if (value != "") {
                            element._content = value;
                        } else {
                            element._content = "";
                        }
                    } else {
                        element._content = "";
                    }
                } else {
                    element._content = "";
                }
                textContent.setText(element._content);
                element.dataSourceColName = colName;
            } else {
                // For type 2, a cell that fails the check only raises a toast, and the element
                // keeps its previous content and column name; other types take the value anyway.
                if (element.type == 2) {
                    Toast.makeText(_context, _context.getResources().getString(R.string.barcode_char), Toast.LENGTH_LONG).show();
                } else {
                    if (data != null) {

                        if (element.dataSourceColIndex < data.size()) {
                            String value = data.get(element.dataSourceColIndex).toString();
                            if (value != "") {
                                element._content = value;
                            } else {
                                element._content = "";
                            }
                        } else {
                            element._content = "";
                        }
                    } else {
                        element._content = "";
                    }
                    textContent.setText(element._content);
                    element.dataSourceColName = colName;
                }

            }

            // Only type 1 is resized. For 0/180 rotation the width grows to at least length × font
            // size × 8 × scale (5 characters, font size 3 and scale 1 give 120), then is cut so
            // the right edge stays 16×scale inside the canvas. For 90/270 the width is set to that
            // product and the height is cut against the canvas bottom.
            if (element.type == 1) {
                if (element.rate == 0 || element.rate == 180) {
                    if (element._content.length() * Global.fontSize[element.fontIndex] * 8 * DrawAreaYY.dragView.lb.scale > element.width) {
                        element.width = element._content.length() * Global.fontSize[element.fontIndex] * 8 * DrawAreaYY.dragView.lb.scale;
                    }
                    if (element.width + element.left > DrawAreaYY.dragView.getWidth() - DrawAreaYY.dragView.lb.scale * 16) {
                        element.width = DrawAreaYY.dragView.getWidth() - element.left - DrawAreaYY.dragView.lb.scale * 16;
                    }
                }
                if (element.rate == 90 || element.rate == 270) {
                    element.width = element._content.length() * Global.fontSize[element.fontIndex] * 8 * DrawAreaYY.dragView.lb.scale;
                    if (element.height + element.top > DrawAreaYY.dragView.getHeight() - DrawAreaYY.dragView.lb.scale * 16) {
                        element.height = DrawAreaYY.dragView.getHeight() - element.top - DrawAreaYY.dragView.lb.scale * 16;
                    }
                }
            }

            // getFitFontIndex(true) gives the largest font index that fits; a higher index is
            // lowered to it, unless the content is empty.
            int maxNum = ((TextElementYY) element).getFitFontIndex(true);
            if (element.fontIndex > maxNum && element._content.length() > 0) {
                element.fontIndex = maxNum;
                element.setFontSize();
            }
            element.init();
            DrawAreaYY.dragView.invalidate();
        }
        // Runs even when no column is bound, so the counter always shows row over data-row count.
        tv_datapages.setText((element.dataSourceRowIndex) + "/" + (DrawAreaYY.dragView.lb.excelDataSource.size() - 1));
        exceltext(element.dataSourceRowIndex);

    }

    /**
     * Copies the row index to every element in lb.Elements that is selected and has inputMode 1 or
     * more, which can include this.element itself.
     */
    private void exceltext(int element22) {

        for (BaseElement ele : DrawAreaYY.dragView.lb.Elements) {
            if (ele.isselected && ele.inputMode >= 1) {

                setexceltext(element22, ele);
            }
        }
    }

    /**
     * Sets one element's row and content from the sheet. The type tested is that of this.element,
     * not ele: when it is 2, ele takes this.element's content for a non-empty cell, or "12345678"
     * when the row or cell is missing. Elements with no bound column only get the new row index
     * and are not re-initialised.
     */
    private void setexceltext(int element, BaseElement ele) {
        ele.dataSourceRowIndex = element;
        List<String> data = null;
        if (element < DrawAreaYY.dragView.lb.excelDataSource.size()) {
            data = DrawAreaYY.dragView.lb.excelDataSource.get(element);
        }
        if (ele.dataSourceColIndex >= 0) {
            if (data != null) {
                if (ele.dataSourceColIndex < data.size()) {
                    String value = data.get(ele.dataSourceColIndex);
                    if (!TextUtils.isEmpty(value)) {

                        if (this.element.type == 2) {
                            ele._content = this.element._content;
                        } else {
                            ele._content = value;
                        }
                    } else {
                        ele._content = "";
                    }
                } else {
                    if (this.element.type == 2) {
                        ele._content = "12345678";
                    } else {
                        ele._content = "";
                    }
                }

            } else {
                if (this.element.type == 2) {
                    ele._content = "12345678";
                } else {
                    ele._content = "";
                }
            }
            ele.init();
            DrawAreaYY.dragView.invalidate();
        }
    }

    /**
     * Does nothing in this class; table paths call it after writing textExcelRowIndex or
     * textExcelColIndex, so within this class those table edits are stored but not redrawn.
     */
    public void changeDataExecl() {
    }


    /**
     * Only hides the layout. element keeps its last value, so a later bindElement with the same
     * entityId returns early.
     */
    public void unBindElement() {
        if (baseLayoutYY != null)
            baseLayoutYY.setVisibility(View.GONE);
    }

    abstract void initData();

    abstract void initView();


    /**
     * Shows a dialog for jumping to a typed data row.
     */
    private void skip() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(_context);
        View dataDialog = View.inflate(_context, R.layout.dialog_text, null);
        builder.setView(dataDialog);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        TextView tv_title = dataDialog.findViewById(R.id.tv_continued_printing_setting);
        tv_title.setText(_context.getResources().getString(R.string.text_jump_title2));
        TextView tv_content = dataDialog.findViewById(R.id.tv_continued_printing_interval);
        tv_content.setText(_context.getResources().getString(R.string.text_jump_title));
        // The key listener restricts typing to decimal digits.
        final EditText et_height = dataDialog.findViewById(R.drawable.num_oval_blue);
        et_height.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        et_height.setSingleLine(true);
        et_height.setGravity(Gravity.TOP);
        et_height.setKeyListener(DigitsKeyListener.getInstance("0123456789"));

        // Posted 300 ms ahead, so it runs after dialog.show() at the end of this method, and
        // focus, select-all and the soft keyboard apply to a field already on screen.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                et_height.setFocusable(true);
                et_height.setFocusableInTouchMode(true);
                et_height.requestFocus();
                et_height.selectAll();
                InputMethodManager inputManager = (InputMethodManager) et_height.getContext().
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et_height, 0);
            }
        }, 300);

        dataDialog.findViewById(R.drawable.cfsw_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dataDialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty or unparseable input stays 0 and is rejected like 0. The valid range is 1
                // to size-1, so a sheet with a header plus 10 rows accepts 1..10, and the dialog
                // is dismissed in every case.
                String validString = et_height.getText().toString();
                int value = 0;
                try {
                    value = Integer.valueOf(validString);
                } catch (NumberFormatException e) {
                }
                if (value < 1) {
                    Toast.makeText(_context, "无法跳转到第" + validString + "页", Toast.LENGTH_SHORT).show();
                } else if (value > DrawAreaYY.dragView.lb.excelDataSource.size() - 1) {
                    Toast.makeText(_context, _context.getResources().getString(R.string.text_jump_title1), Toast.LENGTH_SHORT).show();
                } else {
                    if (element.type == 5) {
                        String position = getSelectedPosition();
                        ((TableElement) element).textExcelRowIndex.put(position, validString);
                        changeDataExecl();
                    } else {
                        element.dataSourceRowIndex = value;
                        changeData();
                    }

                }
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Returns the first callarray token without parentheses, so "(ab)|(cd)" gives "ab". If the
     * first token is empty, as in "|(cd)", the second one is used, and an empty callarray gives
     * "".
     */
    String getSelectedPosition() {
        String position = "";
        if (!TextUtils.isEmpty(((TableElement) element).callarray)) {
            String[] numbers = ((TableElement) element).callarray.split("\\|");
            if (numbers != null && numbers.length > 0) {
                if (!TextUtils.isEmpty(numbers[0])) {
                    numbers[0] = numbers[0].replace("(", "");
                    position = numbers[0].replace(")", "");
                } else {
                    numbers[1] = numbers[1].replace("(", "");
                    position = numbers[1].replace(")", "");
                }

            }
        }
        return position;
    }

    /**
     * Re-initialises and redraws, with both steps null-guarded so it can run before any element is
     * bound.
     */
    public void refreshPage() {
        if (element != null) {
            element.init();
        }
        if (DrawAreaYY.dragView != null) {
            DrawAreaYY.dragView.invalidate();
        }
    }
}
