/*
 * Base class for the attribute panels of the label editor. It ties one panel layout to the element
 * being edited and turns panel actions into changes on that element, followed by a redraw of
 * DrawArea.labelView. The constructor picks the panel view from the activity binding and wires the
 * mirror toggle. Panels built with isBindExcel also get row navigation, the manual/data-source
 * mode switch, a column picker and the step controls. changeData and changeDataExecl copy one cell
 * of the label's excelDataSource into element content, where row 0 holds the column names. Table
 * elements keep per-cell row, column and mode in string maps keyed by the positions listed in
 * callarray.
 */
package com.telrovex.app.module.edit.newlabel;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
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

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.lxj.xpopup.XPopup;
import com.telrovex.app.R;
import com.telrovex.app.dialog.DialogFontSelect;
import com.telrovex.app.dialog.RadioUtilDialog;
import com.telrovex.app.dialog.SelectFontDialog;
import com.telrovex.app.dialog.TagAttributeInputDialog;
import com.telrovex.app.module.edit.activity.ExcelListActivity;
import com.telrovex.app.module.edit.activity.NewActivity;
import com.telrovex.app.module.my.bean.Font;
import com.telrovex.app.module.my.fragment.OnSelectFont;
import com.telrovex.app.module.tubeprinter.constant.CodeConstants;
import com.telrovex.app.module.tubeprinter.utils.BigDecimalUtils;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.FontUtil;
import com.telrovex.app.uitls.FormatUtil;
import com.telrovex.app.uitls.StringUtils;
import com.telrovex.app.view.stv.core.Barcode1DIndustryElement;
import com.telrovex.app.view.stv.core.Barcode2DIndustryElement;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.IndustryElement;
import com.telrovex.app.view.stv.core.LineIndustryElement;
import com.telrovex.app.view.stv.core.TableIndustryElement;
import com.telrovex.app.view.stv.core.TextIndustryElement;

import java.math.BigInteger;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class BaseAttr {

    /**
     * Owning editor activity, used for the view binding, strings, dialogs, update2 and the
     * isSerialElement and mirrorLabelType flags.
     */
    public NewActivity _context;
    /**
     * Element shown in this panel, or null. Only the mirror listener, the column picker, the
     * input-mode buttons and refreshMirrorSetting test it for null; the other listeners and
     * helpers dereference it directly.
     */
    public Element _element = null;
    /**
     * Receives the text copied out of the data source by changeData and changeDataExecl, and the
     * stepped content in manual mode.
     */
    public TextView textContent;
    public ImageView scanGetContent;
    /**
     * Shows either pager text "row/last" or, in manual mode, the element content. The last row is
     * excelDataSource.size() - 1 because row 0 holds column names. Tapping it opens the jump
     * dialog built in skip.
     */
    public TextView tv_datapages;

    ImageView iv_begin;
    ImageView previous;
    ImageView next;
    ImageView iv_shadowe;

    public View contentView;

    public View rl_dibian;

    public View llNow;

    public View llFileName;
    public TextView tvFileName;
    public View llDataListing;
    public TextView tvDataListingName;
    public View llJumpPage;

    /**
     * When false, the constructor returns after the mirror setup, so every Excel and step view
     * field below stays null for that panel; bindElement tests this flag before touching them.
     */
    boolean _isBindExcel;
    private ArrayList<String> excelSource;
    /**
     * The buttons of this group carry integer tags. The navigation listeners parse the tag of the
     * checked button, and a tag of 1 takes the data-source branch, while any other value steps the
     * content itself.
     */
    public RadioGroup radioGroupInputMode;

    protected RadioGroup elementMirrorRadioGroup;//镜像打印切换RadioGroup
    protected DialogFontSelect fontSelect;

    /**
     * id must be one of the ten layout ids in the switch, because contentView is only set there
     * and every findViewById below searches inside it. The mirror wiring runs for all panels; the
     * Excel and step wiring runs only when isBindExcel is true.
     */
    public BaseAttr(NewActivity context, @IdRes int id, boolean isBindExcel) {
        _context = context;
        _isBindExcel = isBindExcel;

        switch (id) {
            case R.id.text_layout:
                contentView = context.getBinding().layoutTextAttribute.textLayout;
                break;
            case R.id.logo_layout:
                contentView = context.getBinding().layoutLogoAttribute.logoLayout;
                break;
            case R.id.imag_layout:
                contentView = context.getBinding().layoutImageAttribute.imagLayout;
                break;
            case R.id.time_layout:
                contentView = context.getBinding().layoutTimeAttribute.timeLayout;
                break;
            case R.id.yi_layout:
                contentView = context.getBinding().layoutBarCodeAttribute.yiLayout;
                break;
            case R.id.er_layout:
                contentView = context.getBinding().layoutQrCodeAttribute.erLayout;
                break;
            case R.id.rectanger_layout:
                this.contentView = context.getBinding().layoutShapeAttribute.rectangerLayout;
                break;
            case R.id.form_layout:
                this.contentView = context.getBinding().layoutTableAttribute.formLayout;
                break;
            case R.id.line_layout:
                this.contentView = context.getBinding().layoutLineAttribute.lineLayout;
                break;
            case R.id.serial_number_layout:
                this.contentView = context.getBinding().layoutSerialAttribute.serialNumberLayout;
                break;
        }

        // The mirror views are optional: a panel whose layout lacks them gets null here, and both
        // the listener setup and updateMirrorSettingVisibility skip null views.
        elementMirrorRadioGroup = contentView.findViewById(R.id.rg_mirror);
        elementMirrorLinearLayout = contentView.findViewById(R.id.rgmirror_linear_layout);

        if (elementMirrorRadioGroup != null) {
            elementMirrorRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                    if (_element == null) {
                        return;
                    }
                    // rb_mirror1 stores 0 and any other button stores 1. init rebuilds the element
                    // with the new flag, and update2 lets the activity refresh.
                    if (checkedId == R.id.rb_mirror1) {
                        _element.isMirror = 0;
                    } else {
                        _element.isMirror = 1;
                    }
                    _element.init();
                    _context.update2();
                }
            });
        }
        // Runs here so that the mirror row is already hidden when the activity's mirrorLabelType
        // is 1 or 2, before any element is bound.
        updateMirrorSettingVisibility();

        // Panels without data binding stop here, so none of the listeners below are attached for
        // them.
        if (!_isBindExcel) return;

        textContent = contentView.findViewById(R.id.tv_now);
        scanGetContent = contentView.findViewById(R.id.iv_scan_get_content);


        tv_datapages = contentView.findViewById(R.id.tv_datapages);
        tv_datapages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skip();
            }
        });

        iv_begin = contentView.findViewById(R.id.iv_begin);
        // Jumps to the first record. In data mode that is row 1, the first row after the header:
        // table elements store "1" under the selected cell key and refresh through
        // changeDataExecl, while other elements set dataSourceRowIndex and go through changeData.
        // In manual mode numeric content resets to "1", other content is kept, and the panel and
        // label redraw.
        iv_begin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int type = Integer.parseInt(radioGroupInputMode.findViewById(radioGroupInputMode.getCheckedRadioButtonId()).getTag().toString());
                if (type == 1) {
                    if (_element.type == 5) {
                        String pos = getSelectedPosition();
                        ((TableIndustryElement) _element).textExcelRowIndex.put(pos, "1");
                        changeDataExecl(_element, pos);
                    } else {
                        _element.dataSourceRowIndex = 1;
                        changeData(_element);
                    }
                } else {
                    if (FormatUtil.isNumeric(_element._content)) {
                        _element._content = "1";
                    }
                    textContent.setText(_element._content);
                    tv_datapages.setText(_element._content);
                    _element.init();
                    DrawArea.labelView.invalidate();
                    DrawArea.labelView.refreshImage();
                }
            }
        });

        previous = contentView.findViewById(R.id.previous);
        // Steps back one record in data mode, or by ddStep in manual mode. The row never goes
        // below 1, so the header row 0 is never shown as data.
        previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int type = Integer.parseInt(radioGroupInputMode.findViewById(radioGroupInputMode.getCheckedRadioButtonId()).getTag().toString());
                if (type == 1) {
                    if (_element.type == 5) {
                        String pos = getSelectedPosition();
                        // A missing or empty cell entry counts as row 1, so "3" becomes 2, while
                        // "1" or a missing entry stays at 1 after the clamp.
                        String num = ((TableIndustryElement) _element).textExcelRowIndex.get(pos);
                        int data = !TextUtils.isEmpty(num) ? Integer.valueOf(num) : 1;
                        data--;
                        data = data >= 1 ? data : 1;
                        ((TableIndustryElement) _element).textExcelRowIndex.put(pos, String.valueOf(data));
                        changeDataExecl(_element, pos);
                    } else {
                        _element.dataSourceRowIndex--;
                        _element.dataSourceRowIndex = _element.dataSourceRowIndex > 1 ? _element.dataSourceRowIndex : 1;
                        changeData(_element);
                    }
                } else {
                    // Fully numeric content is handled as a BigInteger so that long digit strings
                    // do not overflow. The result is floored at 1 and written without padding, so
                    // "0010" with step 3 becomes "7".
                    if (FormatUtil.isNumeric(_element._content) && _element._content != "") {
                        BigInteger data = new BigInteger(_element._content).subtract(BigInteger.valueOf(_element.ddStep)).max(BigInteger.ONE);
                        _element._content = String.valueOf(data);
                    } else {
                        // Mixed content changes only its trailing digit run and keeps the prefix.
                        // "AB010" with step 3 gives 10 - 3 = 7, so it becomes "AB7"; "AB5" with
                        // step 9 is floored to "AB1"; content with no trailing digits is left as
                        // is.
                        Pattern pattern = Pattern.compile("\\d+$"); // 匹配字符串末尾的连续数字
                        Matcher matcher = pattern.matcher(_element._content);
                        if (matcher.find()) {
                            Long data = Long.parseLong(matcher.group()) - _element.ddStep;
                            data = data > 1 ? data : 1;
                            _element._content = _element._content.substring(0, _element._content.length() - matcher.group().length()) + String.valueOf(data);
                        }
                    }
                    textContent.setText(_element._content);
                    tv_datapages.setText(_element._content);
                    _element.init();
                    DrawArea.labelView.invalidate();
                    DrawArea.labelView.refreshImage();
                }
            }
        });

        next = contentView.findViewById(R.id.next);
        // Steps forward one record in data mode, or by ddStep in manual mode, with the row capped
        // at the last data row excelDataSource.size() - 1.
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int type = Integer.parseInt(radioGroupInputMode.findViewById(radioGroupInputMode.getCheckedRadioButtonId()).getTag().toString());
                if (type == 1) {
                    if (_element.type == 5) {
                        String pos = getSelectedPosition();
                        String num = ((TableIndustryElement) _element).textExcelRowIndex.get(pos);
                        int data = !TextUtils.isEmpty(num) ? Integer.valueOf(num) : 1;
                        data++;
                        // With 11 rows in excelDataSource (header plus 10 records), a stored "10"
                        // becomes 11 and is capped back to 10.
                        data = data > DrawArea.labelView.getLabel().excelDataSource.size() - 1 ? DrawArea.labelView.getLabel().excelDataSource.size() - 1 : data;
                        ((TableIndustryElement) _element).textExcelRowIndex.put(pos, String.valueOf(data));
                        changeDataExecl(_element, pos);
                    } else {
                        // A row of -1 (no row chosen) becomes 0 and is then lifted to 2 by the
                        // next line. The third line caps it at size - 1, so a one-row source can
                        // drive it down to 0.
                        _element.dataSourceRowIndex++;
                        _element.dataSourceRowIndex = _element.dataSourceRowIndex > 0 ? _element.dataSourceRowIndex : 2;
                        _element.dataSourceRowIndex = _element.dataSourceRowIndex < DrawArea.labelView.getLabel().excelDataSource.size() - 1 ? _element.dataSourceRowIndex : DrawArea.labelView.getLabel().excelDataSource.size() - 1;
                        changeData(_element);
                    }
                } else {
                    // Adds ddStep, caps the sum at 9999999999999999, and left-pads with zeros to
                    // keep the old length. For "0099" with step 1 the sum is 100, the length
                    // difference is 4 - 3 = 1, and the result is "0100". If the sum is longer, the
                    // loop adds nothing.
                    if (FormatUtil.isNumeric(_element._content) && _element._content != "") {
                        BigInteger maxValue = new BigInteger("9999999999999999");
                        BigInteger data = new BigInteger(_element._content);
                        int length = _element._content.length();
                        BigInteger add = data.add(BigInteger.valueOf(_element.ddStep)).min(maxValue);

                        int len = length - String.valueOf(add).length();
                        String ddl = "";
                        for (int i = 0; i < len; i++) {
                            ddl += "0";
                        }
                        _element._content = ddl + add;
                    } else {
                        // Same stepping for a trailing digit run. The pad is the whole length
                        // minus the new number's length minus the prefix length, so "AB009" with
                        // step 2 gives 11, pad 5 - 2 - 2 = 1, and the result is "AB011". "A99"
                        // with step 1 becomes "A100".
                        Pattern pattern = Pattern.compile("\\d+$"); // 匹配字符串末尾的连续数字
                        Matcher matcher = pattern.matcher(_element._content);
                        if (matcher.find()) {
                            BigInteger maxValue = new BigInteger("9999999999999999");
                            BigInteger data = new BigInteger(matcher.group());
                            BigInteger add = data.add(BigInteger.valueOf(_element.ddStep)).min(maxValue);

                            int len = _element._content.length() - String.valueOf(add).length() - _element._content.substring(0, _element._content.length() - matcher.group().length()).length();
                            String ddl = "";
                            for (int i = 0; i < len; i++) {
                                ddl += "0";
                            }
                            _element._content = _element._content.substring(0, _element._content.length() - matcher.group().length()) + ddl + add;
                        }
                    }
                    textContent.setText(_element._content);
                    tv_datapages.setText(_element._content);
                    _element.init();
                    DrawArea.labelView.invalidate();
                    DrawArea.labelView.refreshImage();
                }
            }
        });

        iv_shadowe = contentView.findViewById(R.id.iv_shadowe);
        iv_shadowe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps to the last data row, size - 1, in data mode. In manual mode, numeric
                // content is set to the cap that the next button also uses, and other content is
                // unchanged.
                int type = Integer.parseInt(radioGroupInputMode.findViewById(radioGroupInputMode.getCheckedRadioButtonId()).getTag().toString());
                if (type == 1) {
                    int position = DrawArea.labelView.getLabel().excelDataSource.size() - 1;
                    if (_element.type == 5) {
                        String pos = getSelectedPosition();
                        ((TableIndustryElement) _element).textExcelRowIndex.put(pos, String.valueOf(position));
                        changeDataExecl(_element, pos);
                    } else {
                        _element.dataSourceRowIndex = position;
                        changeData(_element);
                    }
                } else {
                    if (FormatUtil.isNumeric(_element._content)) {
                        _element._content = "9999999999999999";
                    }
                    textContent.setText(_element._content);
                    tv_datapages.setText(_element._content);
                    _element.init();
                    DrawArea.labelView.invalidate();
                    DrawArea.labelView.refreshImage();
                }
            }
        });

        rl_dibian = contentView.findViewById(R.id.rl_dibian);


        llNow = contentView.findViewById(R.id.ll_now);


        llFileName = contentView.findViewById(R.id.ll_file_name);
        tvFileName = contentView.findViewById(R.id.tv_file_name);


        llDataListing = contentView.findViewById(R.id.ll_data_listing);
        tvDataListingName = contentView.findViewById(R.id.tv_data_listing_name);


        llJumpPage = contentView.findViewById(R.id.ll_jump_page);
        excelSource = new ArrayList<>();
        excelSource.add(context.getString(R.string.my_import_excel));
        excelSource.add(context.getString(R.string.qq_import_excel));
        excelSource.add(context.getString(R.string.wechat_import_excel));

        // The chosen file goes back to the activity through startActivityForResult under
        // CHOOSE_LOCAL_EXCEL_REQUEST_CODE, so its result reaches the activity's onActivityResult
        // rather than this class.
        if (tvFileName != null) {
            tvFileName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    _context.startActivityForResult(new Intent(_context, ExcelListActivity.class), CodeConstants.CHOOSE_LOCAL_EXCEL_REQUEST_CODE);
                }
            });
        }

        llDataListing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Offers the header row, row 0 of excelDataSource, as the list of columns. The
                // preselected entry is the element's column, or the selected cell's stored column
                // for tables; a negative or empty value falls back to entry 0.
                List<List<String>> allData = DrawArea.labelView.getLabel().excelDataSource;
                List<String> firstRow = allData.get(0);
                int mCheckedIndex = 0;
                if (_element == null) return;
                if (_element.type != 5) {
                    mCheckedIndex = _element.dataSourceColIndex >= 0 ? _element.dataSourceColIndex : 0;
                } else {
                    String pos = getSelectedPosition();
                    String index = ((TableIndustryElement) _element).textExcelColIndex.get(pos);
                    mCheckedIndex = !TextUtils.isEmpty(index) ? Integer.valueOf(index) : 0;
                }
                new RadioUtilDialog(_context, _context.getString(R.string.Data_listing2), mCheckedIndex, firstRow, new RadioUtilDialog.OnOptionsSelect() {
                    @Override
                    public void onOptionsSelect(int position) {
                        // Elements other than tables restart at row 1 in the picked column. Tables
                        // put row "1" and the picked column on every selected cell key of
                        // callarray (entries longer than two characters, parentheses removed),
                        // then refresh through the first selected key.
                        if (_element == null || _element.type != 5) {
                            _element.dataSourceRowIndex = 1;
                            _element.dataSourceColIndex = position;
                            changeData(_element);
                        } else {
                            String[] arr = ((TableIndustryElement) _element).callarray.split("\\|");
                            for (int i = 0; i < arr.length; i++) {
                                if (arr[i].length() > 2) {
                                    arr[i] = arr[i].replace("(", "");
                                    arr[i] = arr[i].replace(")", "");
                                    ((TableIndustryElement) _element).textExcelRowIndex.put(arr[i], "1");
                                    ((TableIndustryElement) _element).textExcelColIndex.put(arr[i], String.valueOf(position));
                                }
                            }
                            changeDataExecl(_element, getSelectedPosition());
                        }
                    }
                }).show();
            }
        });


        radioGroupInputMode = contentView.findViewById(R.id.radio3);
        // Switches to manual input: it shows the step and current-value rows, hides the file,
        // column and jump rows, and sets inputMode to 0.
        contentView.findViewById(R.id.radio3_btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rl_dibian.setVisibility(View.VISIBLE);
                llNow.setVisibility(View.VISIBLE);
                llDataListing.setVisibility(View.GONE);
                llFileName.setVisibility(View.GONE);
                llJumpPage.setVisibility(View.GONE);
                if (_element != null) {
                    _element.inputMode = 0;
                    tv_datapages.setText(_element._content);
                    // For a table, each selected cell loses its row, column, column-name and
                    // input-mode entries, so getExcelPosition and the other loops no longer treat
                    // it as data-bound.
                    if (_element.type == 5) {
                        tvFileName.setText("");
                        llDataListing.setVisibility(View.GONE);
                        llJumpPage.setVisibility(View.GONE);
                        _element.dataSourceRowIndex = -1;
                        _element.dataSourceColIndex = -1;
                        String[] arr = ((TableIndustryElement) _element).callarray.split("\\|");
                        for (int i = 0; i < arr.length; i++) {
                            if (arr[i].length() > 2) {
                                arr[i] = arr[i].replace("(", "");
                                arr[i] = arr[i].replace(")", "");
                                ((TableIndustryElement) _element).textExcelRowIndex.remove(arr[i]);
                                ((TableIndustryElement) _element).textExcelColIndex.remove(arr[i]);
                                ((TableIndustryElement) _element).textExcelSourceColName.remove(arr[i]);
                                ((TableIndustryElement) _element).textInputMode.remove(arr[i]);
                            }
                        }
                    } else {
                        llDataListing.setVisibility(View.GONE);
                        llJumpPage.setVisibility(View.GONE);
                        // After the indices are set to -1, changeData (when data is loaded) resets
                        // the row to 1 because it is negative, leaves the content alone because
                        // the column is -1, updates the pager, and moves every element still in
                        // data mode to row 1 through exceltext.
                        _element.dataSourceRowIndex = -1;
                        _element.dataSourceColIndex = -1;
                        changeData(_element);
                    }

                    // The activity's navigation bar stays visible only if some element still has
                    // inputMode >= 1 and non-negative row and column while data is loaded.
                    boolean isDataListing = false;
                    for (Element e : DrawArea.labelView.getLabel().elements) {
                        if (e.inputMode >= 1 && DrawArea.labelView.getLabel().excelDataSource.size() > 0 && e.dataSourceRowIndex >= 0 && e.dataSourceColIndex >= 0) {
                            isDataListing = true;
                            break;
                        }
                    }

                    if (isDataListing) {
                        context.getBinding().rlExcelNavigation.setVisibility(View.VISIBLE);
                    } else {
                        context.getBinding().rlExcelNavigation.setVisibility(View.GONE);
                    }
                }
            }
        });
        contentView.findViewById(R.id.radio3_btn3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switches to data-source input. It is refused while the activity's
                // isSerialElement is set; otherwise the step and current-value rows give way to
                // the file row, and the column row appears once data is loaded.
                if (context.isSerialElement) {
                    TubeToast.show(R.string.unable_select_excel_because_serial_number_hint);
                    return;
                }
                rl_dibian.setVisibility(View.GONE);
                llNow.setVisibility(View.GONE);
                llFileName.setVisibility(View.VISIBLE);
                if (_element == null) return;
                if (_element.type == 5) {
                    _element.inputMode = 1;
                    if (BaseAttr.this instanceof TableAttr) {
                        // The selected cell is marked with mode "1", which getExcelPosition later
                        // reads back as data-bound.
                        String pos = ((TableAttr) BaseAttr.this).getSelectedPosition();
                        ((TableIndustryElement) _element).textInputMode.put(pos, String.valueOf(1));
                        if (DrawArea.labelView.getLabel().excelDataSource != null && DrawArea.labelView.getLabel().excelDataSource.size() > 0) {
                            tvFileName.setText(DrawArea.labelView.excelFileName);
                            llDataListing.setVisibility(View.VISIBLE);
                            llJumpPage.setVisibility(View.GONE);
                            context.getBinding().rlExcelNavigation.setVisibility(View.VISIBLE);

                            // A cell with no column or a negative one defaults to column 0, row 1.
                            String index = ((TableIndustryElement) _element).textExcelColIndex.get(pos);
                            if (TextUtils.isEmpty(index) || Integer.valueOf(index) < 0) {
                                ((TableIndustryElement) _element).textExcelColIndex.put(pos, "0");
                                ((TableIndustryElement) _element).textExcelRowIndex.put(pos, "1");
                            }

                            // Every cell that findTextContentWithCoordinates returns is then
                            // forced to column 0, row 1 and refreshed one at a time, so for those
                            // cells this overrides any column set earlier.
                            List<String> list = ((TableAttr) BaseAttr.this).findTextContentWithCoordinates(_element);

                            for (int i = 0; i < list.size(); i++) {
                                String position = String.valueOf(list.get(i));
                                ((TableIndustryElement) _element).textExcelColIndex.put(position, "0");
                                ((TableIndustryElement) _element).textExcelRowIndex.put(position, "1");
                                changeDataExecl(_element, position);
                            }


                            // Every non-table element on the label in Excel mode is moved to
                            // column 0, row 1, so all of them show the same first record.
                            for (int i = 0; i < DrawArea.labelView.getLabel().elements.size(); i++) {
                                if (!(DrawArea.labelView.getLabel().elements.get(i) instanceof TableIndustryElement) && DrawArea.labelView.getLabel().elements.get(i).inputMode >= 1) {
                                    DrawArea.labelView.getLabel().elements.get(i).dataSourceColIndex = 0;
                                    DrawArea.labelView.getLabel().elements.get(i).dataSourceRowIndex = 1;
                                    changeData(DrawArea.labelView.getLabel().elements.get(i));
                                }
                            }
                        }
                    }
                } else {
                    // Elements other than tables keep their chosen column if they have one;
                    // otherwise they start at column 0, row 1 before changeData fills in the
                    // content.
                    _element.inputMode = 1;
                    if (DrawArea.labelView.getLabel().excelDataSource != null && DrawArea.labelView.getLabel().excelDataSource.size() > 0) {
                        tvFileName.setText(DrawArea.labelView.excelFileName);
                        llDataListing.setVisibility(View.VISIBLE);
                        llJumpPage.setVisibility(View.GONE);
                        context.getBinding().rlExcelNavigation.setVisibility(View.VISIBLE);

                        if (_element.dataSourceColIndex < 0) {
                            _element.dataSourceColIndex = 0;
                            _element.dataSourceRowIndex = 1;
                        }
                        changeData(_element);

                        // Each table on the label then has every cell in data mode reset to column
                        // 0, row 1, so all data-bound table cells start on the same first record
                        // as this element.
                        for (int i = 0; i < DrawArea.labelView.getLabel().elements.size(); i++) {
                            if (DrawArea.labelView.getLabel().elements.get(i) instanceof TableIndustryElement) {
                                List<String> list = getExcelPosition(DrawArea.labelView.getLabel().elements.get(i));
                                for (int j = 0; j < list.size(); j++) {
                                    String pos = String.valueOf(list.get(j));
                                    ((TableIndustryElement) DrawArea.labelView.getLabel().elements.get(i)).textExcelColIndex.put(pos, "0");
                                    ((TableIndustryElement) DrawArea.labelView.getLabel().elements.get(i)).textExcelRowIndex.put(pos, "1");
                                    changeDataExecl(DrawArea.labelView.getLabel().elements.get(i), pos);
                                }
                            }
                        }
                    }
                }
            }
        });

        // Step controls: the value shown is ddStep for plain elements, or the textDdStep entry of
        // the selected cells for tables. The range is 0 to 999.
        textViewdibian = contentView.findViewById(R.id.text_x_dibian);
        jia_x_dibian = contentView.findViewById(R.id.jia_x_dibian);
        jian_x_dibian = contentView.findViewById(R.id.jian_x_dibian);

        jian_x_dibian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For a table, each selected cell is decremented in turn. A cell already at 0
                // makes the method return, which leaves cells earlier in callarray changed and
                // later ones untouched.
                if (!_element.isselected) return;
                if (_element.type == 5) {
                    String[] arr = ((TableIndustryElement) _element).callarray.split("\\|");
                    for (int i = 0; i < arr.length; i++) {
                        if (arr[i].length() > 2) {
                            arr[i] = arr[i].replace("(", "");
                            arr[i] = arr[i].replace(")", "");
                            String num = ((TableIndustryElement) _element).textDdStep.get(arr[i]);
                            int dd = !TextUtils.isEmpty(num) ? Integer.valueOf(num) : 0;
                            dd--;
                            if (dd < 0) return;
                            ((TableIndustryElement) _element).textDdStep.put(arr[i], String.valueOf(dd));
                            textViewdibian.setText(String.valueOf(dd));
                        }
                    }
                } else {
                    // Plain elements are floored at 0.
                    _element.ddStep = Math.max(_element.ddStep - 1, 0);
                    textViewdibian.setText(String.valueOf(_element.ddStep));
                }
            }
        });

        jia_x_dibian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For a table, a cell that would reach 999 or more only has the new number shown,
                // not stored, and the remaining cells are skipped.
                if (!_element.isselected) return;
                if (_element.type == 5) {
                    String[] arr = ((TableIndustryElement) _element).callarray.split("\\|");
                    for (int i = 0; i < arr.length; i++) {
                        if (arr[i].length() > 2) {
                            arr[i] = arr[i].replace("(", "");
                            arr[i] = arr[i].replace(")", "");
                            String num = ((TableIndustryElement) _element).textDdStep.get(arr[i]);
                            int dd = !TextUtils.isEmpty(num) ? Integer.valueOf(num) : 0;
                            dd++;
                            if (dd >= 999) {
                                textViewdibian.setText(String.valueOf(dd));
                                return;
                            }
                            ((TableIndustryElement) _element).textDdStep.put(arr[i], String.valueOf(dd));
                            textViewdibian.setText(String.valueOf(dd));
                        }
                    }
                } else {
                    // Plain elements are capped at 999.
                    _element.ddStep = Math.min(_element.ddStep + 1, 999);
                    textViewdibian.setText(String.valueOf(_element.ddStep));
                }
            }
        });

        textViewdibian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The input dialog is prefilled with the current step: ddStep for plain elements,
                // or the selected cell's textDdStep for tables, with a missing entry shown as "0".
                String num = _element.ddStep + "";
                if (_element.type == 5) {
                    TableIndustryElement tableIndustryElement = (TableIndustryElement) _element;
                    String pos = getSelectedPosition();
                    num = ((TableIndustryElement) _element).textDdStep.get(pos);
                    num = TextUtils.isEmpty(num) ? "0" : num;
                }

                new TagAttributeInputDialog(_context, _context.getString(R.string.recursive_variable), _context.getString(R.string.please_enter_variable), 2, num, 3, new TagAttributeInputDialog.OnInputDialogComfirm() {
                    @Override
                    public void onInputDialogComfirm(String inputContext) {
                        // The typed text goes through StringUtils.convertDdstep, and the resulting
                        // int is written to ddStep or to every selected table cell. Unlike the
                        // plus and minus buttons, no 0 to 999 clamp is applied here.
                        int dd = StringUtils.convertDdstep(inputContext);
                        if (_element.type == 5) {
                            String[] arr = ((TableIndustryElement) _element).callarray.split("\\|");
                            for (int i = 0; i < arr.length; i++) {
                                if (arr[i].length() > 2) {
                                    arr[i] = arr[i].replace("(", "");
                                    arr[i] = arr[i].replace(")", "");
                                    ((TableIndustryElement) _element).textDdStep.put(arr[i], String.valueOf(dd));
                                    textViewdibian.setText(String.valueOf(dd));
                                }
                            }
                        } else {
                            _element.ddStep = dd;
                            textViewdibian.setText(_element.ddStep + "");
                        }
                    }
                });
            }
        });
    }


    /**
     * Clears _element on each of the nine attribute panels held in _viewAttributes, and does not
     * itself assign the new one. It then syncs the mirror row and, for data-bound panels, rebuilds
     * the input-mode controls from the element's fields.
     */
    public void bindElement(Element element) {
        _context._viewAttributes.qrCodeAttr._element = null;
        _context._viewAttributes.textAttributes._element = null;
        _context._viewAttributes.imageAttr._element = null;
        _context._viewAttributes.lineAttr._element = null;
        _context._viewAttributes.logoAttr._element = null;
        _context._viewAttributes.rectAttr._element = null;
        _context._viewAttributes.tableAttr._element = null;
        _context._viewAttributes.b1DAttr._element = null;
        _context._viewAttributes.timeAttr._element = null;
        //更新镜像打印设置界面显示
        updateMirrorSettingVisibility();
        if (elementMirrorRadioGroup != null) {
            elementMirrorRadioGroup.check(element.isMirror == 0 ? R.id.rb_mirror1 : R.id.rb_mirror2);
        }
        //select a new element
        if (_element == null || !_element.entityId.equals(element.entityId)) {
            if (!_isBindExcel) return;

            // With no data loaded the element is forced back to manual mode, so it never shows
            // data-mode controls without rows behind them.
            if (DrawArea.labelView.getLabel().excelDataSource.size() <= 0) {
                element.inputMode = 0;
            }
            if (element.inputMode == 0) {
                radioGroupInputMode.check(R.id.radio3_btn1);
                rl_dibian.setVisibility(View.VISIBLE);
                llNow.setVisibility(View.VISIBLE);
                llFileName.setVisibility(View.GONE);
                llDataListing.setVisibility(View.GONE);
                llJumpPage.setVisibility(View.GONE);
            } else {
                radioGroupInputMode.check(R.id.radio3_btn3);
                rl_dibian.setVisibility(View.GONE);
                llNow.setVisibility(View.GONE);
                llFileName.setVisibility(View.VISIBLE);
                llDataListing.setVisibility(View.VISIBLE);
                llJumpPage.setVisibility(View.GONE);
            }

            textViewdibian.setText(String.valueOf(element.ddStep));

            tvDataListingName.setText(element.dataSourceColName);

            // The pager shows the stored row only when both indices are set; otherwise "1". With
            // 11 rows, row 4 reads "4/10".
            String index = (element.dataSourceColIndex != -1 && element.dataSourceRowIndex != -1) ? String.valueOf(element.dataSourceRowIndex) : "1";
            // In manual mode with a positive step, the pager shows the content being stepped
            // instead of a row count.
            if (element.inputMode == 0 && element.ddStep > 0) {
                tv_datapages.setText(element._content);
            } else {
                tv_datapages.setText(index + "/" + (DrawArea.labelView.getLabel().excelDataSource.size() - 1));

                // A data-bound element with a column and loaded rows gets its content refilled
                // through changeData, which also moves all other data-mode elements to its row.
                if (element.inputMode >= 1 && DrawArea.labelView.getLabel().excelDataSource.size() > 0 && element.dataSourceColIndex >= 0) {
                    rl_dibian.setVisibility(View.GONE);
                    llNow.setVisibility(View.GONE);
                    llFileName.setVisibility(View.VISIBLE);
                    if (DrawArea.labelView.getLabel().excelDataSource != null && DrawArea.labelView.getLabel().excelDataSource.size() > 0) {
                        tvFileName.setText(DrawArea.labelView.excelFileName);
                        llDataListing.setVisibility(View.VISIBLE);
                        llJumpPage.setVisibility(View.GONE);
                        changeData(element);
                    }
                }
            }
        }
    }

    /**
     * 显示字体选择对话框
     */
    protected void showFontSelectFialog() {
        SelectFontDialog selectFontDialog = new SelectFontDialog(_context, new OnSelectFont() {
            @Override
            public void onSelectFont(Font selectedFont) {
                refreshFonts(selectedFont);
            }
        });
        // An empty family name is replaced by the default font string so the dialog has a name to
        // mark as current.
        if (Objects.equals(_element.familyName, "")) {
            _element.familyName = _context.getString(R.string.default_font);
        }
        selectFontDialog.setUserFontName(_element.familyName);

        new XPopup.Builder(_context)
                .enableDrag(false)
                .autoFocusEditText(false)
                .isDestroyOnDismiss(true)
                .isViewMode(true)
                .asCustom(selectFontDialog)
                .show();
    }

    /**
     * 应用新的字体到选中的元素
     */
    protected void refreshFonts(@NonNull Font font) {
        // Does nothing unless the bound element is selected. When the label's isMunSelect is 1,
        // the font goes to every selected element; otherwise only to _element.
        if (!_element.isselected) return;

        List<Element> elements;
        if (DrawArea.labelView.getLabel().isMunSelect == 1) {
            elements = DrawArea.labelView.getSelectedElement();
        } else {
            elements = new ArrayList<>();
            elements.add(_element);
        }

        for (Element element : elements) {
            element.familyName = font.getName();
            // The typeface is rebuilt from the new family name before init, so that init lays the
            // element out with the new font.
            element.typeface = FontUtil.createTypeface(element.familyName);
            element.init();
        }
        // Redraw, then addRecord, so the font change is recorded after the view is refreshed.
        DrawArea.labelView.invalidate();
        DrawArea.labelView.refreshImage();
        DrawArea.labelView.addRecord();
    }

    protected LinearLayout elementMirrorLinearLayout;//镜像打印父窗体

    /**
     * 更新镜像打印设置界面显示
     */
    protected void updateMirrorSettingVisibility() {
        // No-op for layouts without the mirror row; otherwise visibility follows
        // isElementMirrorEnabled.
        if (elementMirrorLinearLayout != null) {
            if (isElementMirrorEnabled()) {
                elementMirrorLinearLayout.setVisibility(View.VISIBLE);
            } else {
                elementMirrorLinearLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 更新镜像打印设置界面显示及选中状态
     */
    protected void refreshMirrorSetting() {
        // Same as the constructor's visibility step, plus checking the button that matches
        // _element.isMirror when an element is bound.
        updateMirrorSettingVisibility();
        if (elementMirrorRadioGroup != null && _element != null) {
            elementMirrorRadioGroup.check(_element.isMirror == 0 ? R.id.rb_mirror1 : R.id.rb_mirror2);
        }
    }

    /**
     * Fills one table cell, given by position, from the data source. It reads the cell's row,
     * column and mode strings, picks that row's entry in the header column, stores it in
     * contentmap and textExcelSourceColName, then redraws and updates both pagers.
     */
    public void changeDataExecl(Element _element, String position) {
        if (_element == null) return;

        TableIndustryElement element = (TableIndustryElement) _element;
        String num = element.textExcelRowIndex.get(position);
        String i = element.textExcelColIndex.get(position);
        String m = element.textInputMode.get(position);
        // Parsed values: a row of "3" gives 3, while "0" or a missing row gives 1. The column,
        // named row here, becomes 0 when empty or not positive. The mode becomes 0 unless it is
        // positive.
        int index = !TextUtils.isEmpty(num) && Integer.valueOf(num) > 0 ? Integer.valueOf(num) : 1;
        int row = !TextUtils.isEmpty(i) && Integer.valueOf(i) > 0 ? Integer.valueOf(i) : 0;
        int mode = !TextUtils.isEmpty(m) && Integer.valueOf(m) > 0 ? Integer.valueOf(m) : 0;
        if (DrawArea.labelView.getLabel().excelDataSource.size() > 0) {
            List<String> firstRow = DrawArea.labelView.getLabel().excelDataSource.get(0);
            // Nothing is copied when the row is past the end or the column is outside the header;
            // the pager text below is still updated.
            if (index < DrawArea.labelView.getLabel().excelDataSource.size()) {
                List<String> targetRow = DrawArea.labelView.getLabel().excelDataSource.get(index);
                if (row >= 0 && row < firstRow.size()) {
                    String targetColumnName = firstRow.get(row);
                    tvDataListingName.setText(targetColumnName);
                    String targetCellContent = "";
                    // An empty row first gets the placeholder in mode 1, or "" otherwise. A row
                    // with the column present gives the cell as targetCellContent, which picks the
                    // branch below.
                    if (targetRow.size() == 0) {
                        if (mode == 1) {
                            element.contentmap.put(position, "12345678");
                        } else {
                            element.contentmap.put(position, "");
                        }
                    } else {
                        if (targetRow.size() > row) {
                            targetCellContent = targetRow.get(row);
                        }
                    }

                    // Both branches store the cell text, or "" when the row is shorter than the
                    // column, and record the column name, so the cell and its header stay in step.
                    Pattern pattern = Pattern.compile("[0-9]*");
                    Matcher matcher = pattern.matcher(targetCellContent);
                    if (matcher.matches()) {
                        if (targetRow != null) {
                            if (row < targetRow.size()) {
                                String text = targetRow.get(row);
                                if (!TextUtils.isEmpty(text)) {
                                    element.contentmap.put(position, text);
                                } else {
                                    element.contentmap.put(position, "");
                                }
                            } else {
                                element.contentmap.put(position, "");
                            }
                        } else {
                            element.contentmap.put(position, "");
                        }
                        textContent.setText(element.contentmap.get(position));
                        element.textExcelSourceColName.put(position, targetColumnName);
                    } else {
                        if (targetRow != null) {
                            if (row < targetRow.size()) {
                                String text = targetRow.get(row);
                                if (text != "") {
                                    element.contentmap.put(position, text);
                                } else {
                                    element.contentmap.put(position, "");
                                }
                            } else {
                                element.contentmap.put(position, "");
                            }
                        } else {
                            element.contentmap.put(position, "");
                        }
                        textContent.setText(element.contentmap.get(position));
                        element.textExcelSourceColName.put(position, targetColumnName);
                    }

                    // addRecord comes after the redraw, so each filled cell is recorded once.
                    _element.init();
                    DrawArea.labelView.invalidate();
                    DrawArea.labelView.refreshImage();
                    DrawArea.labelView.addRecord();
                }
            }
        }

        // The pager shows the raw stored row string over the last row index, on both this panel
        // and the activity's top bar.
        String d = ((TableIndustryElement) _element).textExcelRowIndex.get(position);
        tv_datapages.setText(d + "/" + (DrawArea.labelView.getLabel().excelDataSource.size() - 1));
        _context.getBinding().tvDatapages.setText(d + "/" + (DrawArea.labelView.getLabel().excelDataSource.size() - 1));

    }

    /**
     * Fills a non-table element from the data source at its dataSourceRowIndex and
     * dataSourceColIndex, then redraws and syncs every data-mode element to the same row through
     * exceltext. It returns at once when no rows are loaded or no element is given.
     */
    public void changeData(Element _element) {
        if (DrawArea.labelView.getLabel().excelDataSource == null || DrawArea.labelView.getLabel().excelDataSource.size() <= 0
        ) return;

        if (_element == null) return;

        // For element type 1, automatic font sizing is switched off, and the matching switch in
        // TextAttributes is unchecked so the panel agrees with the element.
        if (_element.type == 1) {
            ((TextIndustryElement) _element).autoFontSize = false;
            if (this instanceof TextAttributes) {
                ((TextAttributes) this).binding.selfAdaption.setChecked(false);
            }

        }

        // A negative row means no row was chosen, and it is replaced by 1, the first data row.
        if (_element.dataSourceRowIndex < 0) {
            _element.dataSourceRowIndex = 1;
        }
        List<String> firstRow = DrawArea.labelView.getLabel().excelDataSource.get(0);
        List<String> targetRow = null;
        // A row index at or past size leaves targetRow null, which the code below treats as a
        // missing cell.
        if (_element.dataSourceRowIndex < DrawArea.labelView.getLabel().excelDataSource.size()) {
            targetRow = DrawArea.labelView.getLabel().excelDataSource.get(_element.dataSourceRowIndex);
        }
        if (_element.dataSourceColIndex >= 0) {
            String targetColumnName = "";
            if (firstRow != null && firstRow.size() > 0) {
                targetColumnName = firstRow.get(_element.dataSourceColIndex);
            }
            tvDataListingName.setText(targetColumnName);
            String targetCellContent = _context.getString(R.string.text);
            // For a missing row or a short row, the content becomes a placeholder: "12345678" for
            // type 2, otherwise the R.string.text string.
            if (targetRow == null || targetRow.size() == 0 || targetRow.size() <= _element.dataSourceColIndex) {
                if (_element.type == 2) {
                    _element._content = "12345678";
                } else {
                    _element._content = _context.getString(R.string.text);
                }
            } else {
                if (targetRow.size() > _element.dataSourceColIndex) {
                    targetCellContent = targetRow.get(_element.dataSourceColIndex);
                } else {
                    targetCellContent = _context.getString(R.string.text);
                }
            }
            // Cells made only of ASCII letters, digits, space and + - / % $ _ . are copied into
            // the content. For other cells, type 2 keeps its current content and records only the
            // column name, while other types still copy the cell.
            Pattern pattern = Pattern.compile("^[A-Za-z0-9\\+\\-/\\%\\$\\_\\. ]+$");
            Matcher matcher = pattern.matcher(targetCellContent);
            if (matcher.matches()) {
                if (targetRow != null) {
                    if (_element.dataSourceColIndex < targetRow.size()) {
                        String text = targetRow.get(_element.dataSourceColIndex);
                        if (text != "") {
                            _element._content = text;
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
                _element.dataSourceColName = targetColumnName;
            } else {
                if (_element.type == 2) {
                    _element.dataSourceColName = targetColumnName;
                } else {
                    if (targetRow != null) {
                        if (_element.dataSourceColIndex < targetRow.size()) {
                            String text = targetRow.get(_element.dataSourceColIndex).toString();
                            if (text != "") {
                                _element._content = text;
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
                    _element.dataSourceColName = targetColumnName;
                }
            }
            _element.init();
            DrawArea.labelView.invalidate();
            DrawArea.labelView.refreshImage();
            DrawArea.labelView.addRecord();
        }

        // The pager uses the integer row. With 11 rows and row 4 it reads "4/10" on both this
        // panel and the activity's top bar.
        tv_datapages.setText(_element.dataSourceRowIndex + "/" + (DrawArea.labelView.getLabel().excelDataSource.size() - 1));
        _context.getBinding().tvDatapages.setText(_element.dataSourceRowIndex + "/" + (DrawArea.labelView.getLabel().excelDataSource.size() - 1));

        // Every element with inputMode >= 1 is moved to the same row, so all data-bound fields
        // show one record together.
        exceltext(_element.dataSourceRowIndex);
    }

    /**
     * Makes the navigation, column, mode and step controls clickable again. It needs a data-bound
     * panel, since these fields are only set when isBindExcel is true.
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
     * Returns the key of the first selected table cell: callarray is split on "|", and the first
     * entry is used, or the second when the first is empty, with parentheses stripped. It returns
     * "" when callarray is empty.
     */
    String getSelectedPosition() {
        String pos = "";
        if (!TextUtils.isEmpty(((TableIndustryElement) _element).callarray)) {
            String[] arr = ((TableIndustryElement) _element).callarray.split("\\|");
            if (arr != null && arr.length > 0) {
                if (!TextUtils.isEmpty(arr[0])) {
                    arr[0] = arr[0].replace("(", "");
                    arr[0] = arr[0].replace(")", "");
                    pos = arr[0];
                } else {
                    arr[1] = arr[1].replace("(", "");
                    arr[1] = arr[1].replace(")", "");
                    pos = arr[1];
                }
            }
        }
        return pos;
    }

    /**
     * Lists the cell keys whose textInputMode entry is "1", in the map's iteration order; these
     * are the cells bound to the data source.
     */
    List<String> getExcelPosition(Element element) {
        List<String> list = new ArrayList<>();
        TableIndustryElement e = (TableIndustryElement) element;
        for (Map.Entry<String, String> stringStringEntry : e.textInputMode.entrySet()) {
            Map.Entry entry = (Map.Entry) stringStringEntry;
            String rowNumber = (String) entry.getKey();
            String rowValue = (String) entry.getValue();
            if ("1".equals(rowValue)) {
                list.add(rowNumber);
            }
        }
        return list;
    }

    /**
     * Step-value display. It is set only for data-bound panels and reused by bindElement to show
     * ddStep.
     */
    public TextView textViewdibian;
    private ImageView jia_x_dibian;
    private ImageView jian_x_dibian;

    /**
     * The mirror row is offered unless the activity's mirrorLabelType is 1 or 2.
     */
    protected boolean isElementMirrorEnabled() {
        return _context.mirrorLabelType != 1 && _context.mirrorLabelType != 2;
    }

    /**
     * Checks the mode button that matches the element. It applies only to text, 1D code, 2D code
     * and table elements; any other type or null is ignored.
     */
    public void radio(IndustryElement indus) {
        if (indus == null || !(indus instanceof TextIndustryElement || indus
                instanceof Barcode2DIndustryElement || indus instanceof
                Barcode1DIndustryElement || indus instanceof TableIndustryElement))
            return;
        // Relies on child order in the group: child 0 for inputMode 0 or below, child 1 for
        // anything positive.
        RadioButton
                radioButton = (RadioButton) radioGroupInputMode.getChildAt(indus.inputMode
                > 0 ? 1 : 0);
        radioButton.setChecked(true);

    }

    /**
     * Opens a dialog for jumping to a given data row. The same prompt string fills both labels,
     * and the entry field accepts digits only.
     */
    private void skip() {
        AlertDialog.Builder builder = new AlertDialog.Builder(_context);
        View view = View.inflate(_context, R.layout.dialog_height, null);
        builder.setView(view);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        TextView trt = view.findViewById(R.id.tv_1);
        trt.setText(_context.getResources().getString(R.string.qsrtzy));
        TextView tr = view.findViewById(R.id.tv_2);
        tr.setText(_context.getResources().getString(R.string.qsrtzy));
        EditText et_height = view.findViewById(R.id.height_et);//自定义值编辑框

        et_height.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        et_height.setSingleLine(true);
        et_height.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        //创建一个数字只能输入哪些的过滤器
        DigitsKeyListener digitsKeyListener = DigitsKeyListener.getInstance("0123456789");
        // 设置过滤器
        et_height.setKeyListener(digitsKeyListener);
        // Focus and the soft keyboard are requested from a delayed post, so they run after
        // dialog.show() at the end of this method has put the field on screen.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                et_height.setFocusable(true);
                et_height.setFocusableInTouchMode(true);
                et_height.requestFocus();
                et_height.selectAll();
                InputMethodManager inputManager = (InputMethodManager) et_height.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et_height, 0);
            }
        }, 300L);
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text that does not parse leaves errors at 0, so empty input is rejected by the
                // first check. Valid rows run from 1 to size - 1, and the dialog closes in every
                // case.
                String datapage = et_height.getText().toString();
                int errors = 0;
                try {
                    errors = Integer.valueOf(datapage);
                } catch (NumberFormatException e) {

                }
                if (errors < 1) {
                    Toast.makeText(_context, "无法跳转到第" + datapage + "页", Toast.LENGTH_SHORT).show();
                } else if (errors > (DrawArea.labelView.getLabel().excelDataSource.size() - 1)) {
                    Toast.makeText(_context, _context.getResources().getString(R.string.cczdys), Toast.LENGTH_SHORT).show();
                } else {
                    // Tables store the typed string as is, so "007" is saved as "007" and parsed
                    // to 7 by changeDataExecl, while the pager shows "007". Other elements store
                    // the parsed int.
                    if (_element.type == 5) {
                        String pos = getSelectedPosition();
                        ((TableIndustryElement) _element).textExcelRowIndex.put(pos, datapage);
                        changeDataExecl(_element, pos);
                    } else {
                        _element.dataSourceRowIndex = errors;
                        changeData(_element);
                    }
                }
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Skips elements in manual mode (inputMode below 1) and moves every other element on the label
     * to the given row.
     */
    private void exceltext(int index) {
        for (Element el : DrawArea.labelView.getLabel().elements) {
            if (el.inputMode < 1) continue;
            setexceltext(index, el);
        }
    }

    /**
     * Sets the element's row even when it has no column, but only rewrites content and redraws
     * when a column is set. A missing row or column gives "12345678" for type 2 and "" otherwise.
     */
    private void setexceltext(int index, Element el) {
        el.dataSourceRowIndex = index;
        List<String> targetRow = null;
        if (index < DrawArea.labelView.getLabel().excelDataSource.size()) {
            targetRow = DrawArea.labelView.getLabel().excelDataSource.get(index);
        }
        if (el.dataSourceColIndex >= 0) {
            if (targetRow == null) {
                if (el.type == 2) {
                    el._content = "12345678";
                } else {
                    el._content = "";
                }
            } else {
                if (el.dataSourceColIndex < targetRow.size()) {
                    String text = targetRow.get(el.dataSourceColIndex);
                    if (!TextUtils.isEmpty(text)) {
                        el._content = text;
                    } else {
                        el._content = "";
                    }
                } else {
                    if (el.type == 2) {
                        el._content = "12345678";
                    } else {
                        el._content = "";
                    }
                }
            }

            el.init();
            DrawArea.labelView.invalidate();
            DrawArea.labelView.refreshImage();
        }
    }

    /**
     * Moves the element left by 0.1 × 8 × scale pixels unless it is locked (isLock 1), never past
     * 0. It redraws, calls addRecord, and shows left / (8 × scale) to one decimal. At scale 1, a
     * left of 4.0 becomes 3.2 and shows 0.4.
     */
    protected void subX(TextView tv_x) {
        if (_element.isLock == 1) {
            return;
        }
        _element.left = BigDecimalUtils.sub(_element.left, BigDecimalUtils.mul(0.1F, 8.0F, _element.scale));
        if (_element.left < 0.0F)
            _element.left = 0.0F;
        DrawArea.labelView.invalidate();
        DrawArea.labelView.refreshImage();
        DrawArea.labelView.addRecord();
        tv_x.setText(String.valueOf(BigDecimalUtils.div(_element.left, BigDecimalUtils.mul(8.0F, _element.scale),1)));
    }

    /**
     * Same step to the right. There is no upper clamp here, so the element can be pushed past the
     * label edge.
     */
    protected void addX(TextView tv_x) {
        if (_element.isLock == 1) {
            return;
        }
        _element.left = BigDecimalUtils.add(_element.left, BigDecimalUtils.mul(0.1F, 8.0F, _element.scale));
        DrawArea.labelView.invalidate();
        DrawArea.labelView.refreshImage();
        DrawArea.labelView.addRecord();
        tv_x.setText(String.valueOf(BigDecimalUtils.div(_element.left, BigDecimalUtils.mul(8.0F, _element.scale),1)));
    }

    /**
     * Vertical counterpart of subX: top drops by 0.1 × 8 × scale pixels and is floored at 0, and
     * the field shows top / (8 × scale).
     */
    protected void subY(TextView tv_y) {
        if (_element.isLock == 1) {
            return;
        }
        _element.top = BigDecimalUtils.sub(_element.top, BigDecimalUtils.mul(0.1F, 8.0F, _element.scale));
        if (_element.top < 0.0F)
            _element.top = 0.0F;
        DrawArea.labelView.invalidate();
        DrawArea.labelView.refreshImage();
        DrawArea.labelView.addRecord();
        tv_y.setText(String.valueOf(BigDecimalUtils.div(_element.top, BigDecimalUtils.mul(8.0F, _element.scale),1)));
    }

    /**
     * Vertical counterpart of addX, with no lower or upper clamp beyond the lock check.
     */
    protected void addY(TextView tv_y) {
        if (_element.isLock == 1) {
            return;
        }
        _element.top = BigDecimalUtils.add(_element.top, BigDecimalUtils.mul(0.1F, 8.0F, _element.scale));
        DrawArea.labelView.invalidate();
        DrawArea.labelView.refreshImage();
        DrawArea.labelView.addRecord();
        tv_y.setText(String.valueOf(BigDecimalUtils.div(_element.top, BigDecimalUtils.mul(8.0F, _element.scale),1)));
    }

    /**
     * Shrinks the width by 0.1 × 8 × scale pixels. It does nothing when already at
     * getMinSizes()[0]; otherwise it clamps to that minimum and to at least 1 pixel, then redraws
     * and shows the width in display units.
     */
    protected void subWidth(TextView width) {
        float subStepValue = 0.1f;
        float minSize = _element.getMinSizes()[0];
        if (_element.width <= minSize) return;
        subStepValue = BigDecimalUtils.mul(subStepValue, 8.0F, _element.scale);
        _element.width = BigDecimalUtils.sub(_element.width, subStepValue);

        _element.width = Math.max(_element.width, minSize);
        if (_element.width < 1.0F) {
            _element.width = 1.0F;
        }
        // A 1D code element whose isReduce is true gets its font shrunk to fit the narrower width
        // before init rebuilds it.
        if (_element instanceof Barcode1DIndustryElement) {
            Barcode1DIndustryElement brcElement = (Barcode1DIndustryElement) _element;
            if (brcElement.isReduce())
                ((Barcode1DIndustryElement) _element).reduceFontSizeToFit();
        }
        _element.init();
        DrawArea.labelView.invalidate();
        DrawArea.labelView.refreshImage();
        DrawArea.labelView.addRecord();
        width.setText(String.valueOf(BigDecimalUtils.div(_element.width, BigDecimalUtils.mul(8.0F, _element.scale),1)));
    }

    /**
     * Grows the width by the same step. It does nothing when already at getMaxSizes()[0], and the
     * result is capped at that maximum, so 0.5 below the cap with a 0.8 step lands exactly on the
     * cap.
     */
    protected void addWidth(TextView width) {
        float addStepValue = 0.1f;
        float maxSize = _element.getMaxSizes()[0];
        if (_element.width >= maxSize) return;
        addStepValue = BigDecimalUtils.mul(addStepValue, 8.0F, _element.scale);
        _element.width = BigDecimalUtils.add(_element.width, addStepValue);
        _element.width = Math.min(_element.width, maxSize);
        _element.init();
        DrawArea.labelView.invalidate();
        DrawArea.labelView.refreshImage();
        DrawArea.labelView.addRecord();
        width.setText(String.valueOf(BigDecimalUtils.div(_element.width,BigDecimalUtils.mul(8.0F, _element.scale),1)));
    }

    /**
     * Height counterpart of subWidth, limited by getMinSizes()[1] only, with no 1-pixel floor.
     */
    protected void subHeight(TextView tv_height) {
        float subStepValue = 0.1f;

        float minSize = _element.getMinSizes()[1];
        if (_element.height <= minSize) return;
        subStepValue = BigDecimalUtils.mul(subStepValue, 8.0F, _element.scale);
        _element.height = BigDecimalUtils.sub(_element.height, subStepValue);
        _element.height = Math.max(minSize, _element.height);
        _element.init();
        DrawArea.labelView.invalidate();
        DrawArea.labelView.refreshImage();
        DrawArea.labelView.addRecord();
        tv_height.setText(String.valueOf(BigDecimalUtils.div(_element.height, BigDecimalUtils.mul(8.0F, _element.scale),1)));
    }

    /**
     * Height counterpart of addWidth, capped at getMaxSizes()[1].
     */
    protected void addHeight(TextView tv_height) {
        float addStepValue = 0.1f;

        float maxSize = _element.getMaxSizes()[1];
        if (_element.height >= maxSize) return;
        addStepValue = BigDecimalUtils.mul(addStepValue, 8.0F, _element.scale);
        _element.height = BigDecimalUtils.add(_element.height, addStepValue);
        _element.height = Math.min(maxSize, _element.height);
        _element.init();
        DrawArea.labelView.invalidate();
        DrawArea.labelView.refreshImage();
        DrawArea.labelView.addRecord();
        tv_height.setText(String.valueOf(BigDecimalUtils.div(_element.height,BigDecimalUtils.mul(8.0F, _element.scale),1)));
    }

    /**
     * Applies a typed width in millimetres. Empty input or a lone "." is ignored. The pixel limits
     * are converted to mm, a toast appears when the input is outside them, and the clamped value
     * is shown with one decimal and stored back as pixels. With a 50 mm limit, typing 60 shows
     * 50.0. This method neither calls init nor redraws.
     */
    protected void inputElementWidth(String editString,TextView width) {
        if (TextUtils.isEmpty(editString) || ".".equals(editString)) {
            return;
        }
        float inputWidth = 0;
        inputWidth = Float.parseFloat(editString);
        float maxWidth = _element.getMmByPix(_element.getMaxSizes()[0]);
        float minWidth = _element.getMmByPix(_element.getMinSizes()[0]);
        if (inputWidth > maxWidth) {
            TubeToast.show(_context.getString(R.string.not_exceed_maximum) + maxWidth);
        }
        if (inputWidth < minWidth) {
            TubeToast.show(_context.getString(R.string.not_minimum_value) + minWidth);
        }
        inputWidth = Math.min(inputWidth, maxWidth);
        inputWidth = Math.max(inputWidth, minWidth);
        DecimalFormat df = new DecimalFormat("0.0");
        width.setText(df.format(inputWidth));
        _element.width = _element.getPixBymm(inputWidth);
        // A line element at a rotation that is not a multiple of 180 also takes the mm value as
        // lineHeight.
        if (_element instanceof LineIndustryElement && _element.rate % 180 != 0) {
            _element.lineHeight = inputWidth;
        }
    }

    /**
     * Height counterpart of inputElementWidth, using getMaxSizes()[1] and getMinSizes()[1], and
     * with no line special case.
     */
    protected void inputElementHeight(String editString,TextView height) {
        if (TextUtils.isEmpty(editString) || ".".equals(editString)) {
            return;
        }
        float inputHeight = 0;
        inputHeight = Float.parseFloat(editString);

        float maxHeight = _element.getMmByPix(_element.getMaxSizes()[1]);
        float minHeight = _element.getMmByPix(_element.getMinSizes()[1]);
        if (inputHeight > maxHeight) {
            TubeToast.show(_context.getString(R.string.not_exceed_maximum) + maxHeight);
        }
        if (inputHeight < minHeight) {
            TubeToast.show(_context.getString(R.string.not_minimum_value) + minHeight);
        }
        inputHeight = Math.min(inputHeight, maxHeight);
        inputHeight = Math.max(inputHeight, minHeight);
        DecimalFormat df = new DecimalFormat("0.0");
        height.setText(df.format(inputHeight));
        _element.height = _element.getPixBymm(inputHeight);
    }

    private final String WidePrinterSeriesID = "5";//宽幅打印机
}
