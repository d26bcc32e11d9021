/*
 * Runs the content and spreadsheet section of the label editor's attribute panel for one selected
 * element. It lets the user switch between manual and Excel input, edit content by dialog, scan,
 * speech or photo, pick the sheet column and row, set the print range and choose an encoding
 * format. bindElement must run before any click or radio change, because every handler
 * dereferences element. The imported sheet is a list of rows whose row 0 holds column names and
 * whose row 1 is the first data row. Table elements (type 5) keep their mode, column, row and
 * content per selected cell in string maps, while other types use fields on the element. Most
 * edits finish with element.init, an operation record and a redraw of DrawAreaYY.dragView.
 */
package com.telrovex.app.module.tubeprinter.label.attribute;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.telrovex.app.R;
import com.telrovex.app.databinding.LayoutAttrExcelBinding;
import com.telrovex.app.dialog.DialogUtils4;
import com.telrovex.app.dialog.RadioFontSizeUtilDialog;
import com.telrovex.app.dialog.RadioUtilDialog;
import com.telrovex.app.dialog.TagAttributeInputDialog;
import com.telrovex.app.module.edit.bean.EncodingFormat;
import com.telrovex.app.module.tubeprinter.activity.TubePrinterLabelEditActivity;
import com.telrovex.app.module.tubeprinter.constant.CodeConstants;
import com.telrovex.app.module.tubeprinter.dialog.ExcelImportDialog;
import com.telrovex.app.module.tubeprinter.dialog.InputConfirmDialog;
import com.telrovex.app.module.tubeprinter.label.controller.DrawAreaYY;
import com.telrovex.app.module.tubeprinter.label.element.TableElementYY;
import com.telrovex.app.module.tubeprinter.label.element.TerminalElement;
import com.telrovex.app.module.tubeprinter.label.element.base.BaseElement;
import com.telrovex.app.module.tubeprinter.utils.B1d;
import com.telrovex.app.module.tubeprinter.utils.B2d;
import com.telrovex.app.module.tubeprinter.utils.BarCodeRegexUtils;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.CheckDoubleClick;
import com.telrovex.app.uitls.Ocr;
import com.telrovex.app.uitls.Speech;
import com.telrovex.app.uitls.Sweep;
import com.telrovex.app.uitls.ToastUtils;
import com.telrovex.app.view.stv.tool.Global;

import java.util.ArrayList;
import java.util.List;

/**
 * 该类为模板内内容选项类
 **/
public class ExcelOption<T extends BaseElement> implements View.OnClickListener {

    /**
     * Host activity, used to build dialogs, read strings, request permissions and store operation
     * records; addOperateRecord checks it for null before use.
     */
    protected TubePrinterLabelEditActivity activity;
    /**
     * View binding over the layout passed to the constructor; every widget touched here comes from
     * it.
     */
    public LayoutAttrExcelBinding binding;

    // 当前选择的内容设置控件
    protected T element;
    /**
     * Encoding format entries shown in the format dialog; indexes from the change...ToSelectFormat
     * helpers are used directly as positions into this list, so they must be in range.
     */
    private ArrayList<EncodingFormat> list;

    /**
     * Listeners are installed here while element is still null, so the radio group and click
     * handlers must not fire before bindElement assigns an element.
     */
    public ExcelOption(TubePrinterLabelEditActivity activity, View layout_attribution, ArrayList<EncodingFormat> list) {
        this.activity = activity;
        binding = LayoutAttrExcelBinding.bind(layout_attribution);
        this.list = list;
        initViews();
        initListener();
    }

    private void initViews() {

    }

    /**
     * The radio group drives the input mode, and all other clickable views share this class's
     * onClick, which dispatches on the view id.
     */
    private void initListener() {
        // This callback fires only when the checked button actually changes, so re-checking the
        // button that is already checked does not re-run the switch methods.
        binding.rgInputContent.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rdb_manual_input:
                        switchToInput();
                        break;
                    case R.id.rdb_excel_input:
                        switchToExcel();
                        break;
                }
            }
        });
        binding.tvContent.setOnClickListener(this);
        binding.imgScanCode.setOnClickListener(this);

        binding.tvFileName.setOnClickListener(this);
        binding.tvDataColumName.setOnClickListener(this);
        binding.tvDataIndex.setOnClickListener(this);

        binding.btnFirstData.setOnClickListener(this);
        binding.btnPreviewData.setOnClickListener(this);
        binding.btnNextData.setOnClickListener(this);
        binding.btnLastData.setOnClickListener(this);

        binding.tvEncodingFormat.setOnClickListener(this);

        binding.tvPrintStartRange.setOnClickListener(this);
        binding.tvPrintEndRange.setOnClickListener(this);

    }

    /**
     * 切换手动输入状态
     */
    private void switchToInput() {
        // Shows the manual content row and hides both Excel rows, then records manual mode in the
        // place that matches the element type.
        TubeToast.show(R.string.select_input);
        binding.layoutQRCodeContent.setVisibility(View.VISIBLE);
        binding.layoutExcelFileName.setVisibility(View.GONE);
        binding.layoutExcelOption.setVisibility(View.GONE);
        // Tables store the mode as the string "0" under the selected cell's key, so other cells of
        // the same table keep their own modes.
        if (element.type == 5) {// 表格
            TableElementYY tableElement = (TableElementYY) element;
            String selectedPosition = tableElement.getSelectedPosition();
            tableElement.textInputMode.put(selectedPosition, "0");
        } else if (element.type == 10) {// 步骤终端
            binding.layoutQRCodeContent.setVisibility(View.GONE);
            binding.rvTerminalContent.setVisibility(View.VISIBLE);
        } else {
            element.inputMode = 0;
        }
    }

    /**
     * 切换到excel选择状态
     */
    private void switchToExcel() {
        // Shows the file name row and hides manual content, records Excel mode, and refreshes the
        // preview only when a usable sheet is present.
        TubeToast.show(R.string.select_excel);
        binding.layoutExcelFileName.setVisibility(View.VISIBLE);
        binding.layoutQRCodeContent.setVisibility(View.GONE);
        if (element.type == 5) {// 表格
            TableElementYY tableElement = (TableElementYY) element;
            String selectedPosition = tableElement.getSelectedPosition();
            tableElement.textInputMode.put(selectedPosition, "1");
        } else if (element.type == 10) {// 步骤终端
            binding.rvTerminalContent.setVisibility(View.GONE);
        } else {
            element.inputMode = 1;
        }

        // The sheet counts as usable only with a header row and at least one data row, both
        // non-empty; for example, a sheet holding only a header has size 1 and fails the check.
        List<List<String>> excelDataSource = element.lb.excelDataSource;
        //判断excel数据源是否正确
        if (excelDataSource.size() > 1 && excelDataSource.get(0).size() > 0 && excelDataSource.get(1).size() > 0) {
            //显示excel打印文件选项组件
            binding.layoutExcelOption.setVisibility(View.VISIBLE);
        } else {
            // With no usable sheet, the option block keeps its earlier visibility and neither the
            // file name nor the preview is refreshed.
            return;
        }

        // An empty or null file name is shown as an empty string so setText never receives null.
        String excelFileName = DrawAreaYY.dragView.excelFileName;
        if (TextUtils.isEmpty(excelFileName)) {
            excelFileName = "";
        }
        binding.tvFileName.setText(excelFileName);
        updateExcelDataAndView();
    }

    /**
     * 绑定内容设置控件的已选中图元
     *
     * @param element
     */
    protected void bindElement(T element) {
        // The element is assigned before the radio buttons are checked, because checking a
        // different button fires the listener, which then reads this new element and may also show
        // a toast.
        this.element = element;
        // 设置输入方式
        if (element.inputMode == 0) {
            // For every type, including tables, the starting radio state comes from
            // element.inputMode, not from the table's per-cell map.
            binding.rdbManualInput.setChecked(true);
        } else {
            binding.rdbExcelInput.setChecked(true);
        }
        // 内容
        binding.tvContent.setText(element._content);
        // excel文件名
        String excelFileName = DrawAreaYY.dragView.excelFileName;
        if (TextUtils.isEmpty(excelFileName)) {
            excelFileName = "";
        }
        binding.tvFileName.setText(excelFileName);
        binding.tvDataColumName.setText(element.dataSourceColName);
        binding.tvPrintStartRange.setText(String.valueOf(element.lb.excelPrintRangeStart));
        binding.tvPrintEndRange.setText(String.valueOf(element.lb.excelPrintRangeEnd));

        // 编码格式：组件名称
        if (element.type == 3) {
            // For type 3 the stored server encoding is mapped to a list position, and for type 2
            // the stored bformat is mapped the same way; tables and type 10 hide the format row
            // instead.
            int qrIndexFrom = B2d.changeQrcodeToSelectFormatFromServerFormat(element.encoding);
            binding.tvEncodingFormat.setText(list.get(qrIndexFrom).getName());
        } else if (element.type == 2) {
            int qrIndexFrom = B1d.changeBarcodeToSelectFormatFromServerFormat(element.bformat);
            binding.tvEncodingFormat.setText(list.get(qrIndexFrom).getName());
        } else if (element.type == 5) {
            binding.layoutEncodingFormat.setVisibility(View.GONE);
        } else if (element.type == 10) {// 步骤终端
            binding.layoutQRCodeContent.setVisibility(View.GONE);
            binding.layoutEncodingFormat.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored while the bound element is not selected, and the individual handlers
        // repeat this check where they can also be reached from other paths.
        if (!element.isselected)
            return;

        switch (v.getId()) {


            // 选择内容输入方式
            case R.id.img_scan_code:
                scanCode();
                break;
            case R.id.tv_data_colum_name:
                chooseColumName();
                break;
            // 首条
            case R.id.btn_first_data:
                choosepreviewFirst();
                break;
            // 上一条
            case R.id.btn_preview_data:
                choosePreviewPrevious();
                break;
            // 下一条
            case R.id.btn_next_data:
                choosePreviewNext();
                break;
            // 最后一条
            case R.id.btn_last_data:
                choosePreviewLast();
                break;
            // 编码格式
            case R.id.tv_encoding_format:
                chooseEncodingFormat();
                break;
            // 输入文本
            case R.id.tv_content:
                inputContent();
                break;
            // 选择文件
            case R.id.tv_file_name:
                chooseExcelFile();
                break;
            // 输入起始打印范围
            case R.id.tv_print_start_range:
                inputPrintStartRange();
                break;
            // 输入结束打印范围
            case R.id.tv_print_end_range:
                inputPrintEndRange();
                break;
            // 当前序号
            case R.id.tv_data_index:
                chooseDataIndex();
                break;
        }
    }

    // 选择Excel中的数据序号
    protected void chooseDataIndex() {
        // The index label holds text in the form "current/total", as written by
        // updateExcelDataAndView; the part before the slash seeds the dialog.
        String str = binding.tvDataIndex.getText().toString();
        int indexOf = str.indexOf('/');
        // A label without a slash makes indexOf return -1, and substring(0, -1) throws, so this
        // relies on the label having been filled first.
        str = str.substring(0, indexOf);
        new XPopup.Builder(activity)
                .asCustom(new InputConfirmDialog(activity, R.string.choose_input_content, str, R.string.num, 3, 2, new InputConfirmDialog.OnInputListener() {
                    @Override
                    public void onConfirm(String content) {
                        if (TextUtils.isEmpty(content)) {
                            TubeToast.show(R.string.preview_data_row_not_empty);
                            return;
                        }
                        // Accepted values run from 1 to size, where size is the number of data
                        // rows; with a header and 4 data rows, size is 4, so 0 and 5 are rejected
                        // with a toast.
                        int xuhao = Integer.parseInt(content);
                        // The header row is excluded from the count, which is why one is
                        // subtracted from the list size.
                        int size = element.lb.excelDataSource.size() - 1;
                        if (xuhao <= 0) {
                            TubeToast.show(R.string.serial_not_lower);
                            return;
                        } else if (xuhao > size) {
                            TubeToast.show(activity.getString(R.string.serial_not_greater) + size);
                            return;
                        }
                        // Tables store the row as a string under the selected cell key, while
                        // other types use the integer field.
                        if (element.type == 5) {
                            TableElementYY tableElement = (TableElementYY) element;
                            String selectedPosition = tableElement.getSelectedPosition();
                            tableElement.textExcelRowIndex.put(selectedPosition, String.valueOf(xuhao));
                        } else {
                            element.dataSourceRowIndex = xuhao;
                        }
                        updateExcelDataAndView();
                    }

                    @Override
                    public void onCancel() {
                    }
                })).show();
    }

    // 选择上一条
    protected void choosePreviewPrevious() {
        // Moves the preview one row up but stops at 1, the first data row; for example, 3 becomes
        // 2, and 1 stays 1 so the header row is never shown as data.
        if (element.type == 5) {
            TableElementYY tableElement = (TableElementYY) element;
            String selectedPosition = tableElement.getSelectedPosition();
            int rowIndex = tableElement.getRowIndex(selectedPosition);
            // The row index is written back even when it is unchanged, so the refresh below still
            // runs and redraws the element.
            if (rowIndex > 1) {
                rowIndex = rowIndex - 1;
            }
            tableElement.textExcelRowIndex.put(selectedPosition, String.valueOf(rowIndex));
        } else {
            int dataSourceRowIndex = element.dataSourceRowIndex;
            if (dataSourceRowIndex > 1) {
                dataSourceRowIndex -= 1;
            }
            element.dataSourceRowIndex = dataSourceRowIndex;
        }
        updateExcelDataAndView();
    }

    // 选择下一条
    protected void choosePreviewNext() {
        // Moves one row down but stops at the last data row; for example, with 5 data rows, 4
        // becomes 5 and 5 stays 5.
        int size = element.lb.excelDataSource.size() - 1;
        if (element.type == 5) {
            TableElementYY tableElement = (TableElementYY) element;
            String selectedPosition = tableElement.getSelectedPosition();
            int rowIndex = tableElement.getRowIndex(selectedPosition);
            // The bound is size, the number of data rows, which is also the largest valid index
            // because data starts at index 1.
            if (rowIndex < size) {
                rowIndex = rowIndex + 1;
            }
            tableElement.textExcelRowIndex.put(selectedPosition, String.valueOf(rowIndex));
        } else {
            int dataSourceRowIndex = element.dataSourceRowIndex;
            if (dataSourceRowIndex < size) {
                dataSourceRowIndex += 1;
            }
            element.dataSourceRowIndex = dataSourceRowIndex;
        }
        updateExcelDataAndView();
    }

    // 选择列名称
    protected void chooseColumName() {
        if (!element.isselected)
            return;
        // Column names come from the header row of the sheet on DrawAreaYY.dragView; without a
        // usable sheet, nothing opens and no message appears.
        List<List<String>> excelDataSource = DrawAreaYY.dragView.lb.excelDataSource;
        //判断excel数据源是否正确
        if (excelDataSource.size() > 1 && excelDataSource.get(0).size() > 0 && excelDataSource.get(1).size() > 0) {
            // 开启数据源选择表格柱状图列名与序号
            List<String> columName = excelDataSource.get(0);
            // The preselected column is the element field, which a table replaces with the column
            // stored for its selected cell.
            int checkIndex = element.dataSourceColIndex;
            if (element != null && element.type == 5) {
                TableElementYY tableElement = (TableElementYY) element;
                String selectedPosition = tableElement.getSelectedPosition();
                checkIndex = tableElement.getExcelColumIndex(selectedPosition);
            }
            new RadioUtilDialog(activity, activity.getString(R.string.choose_data_source), checkIndex, columName, new RadioUtilDialog.OnOptionsSelect() {
                public void onOptionsSelect(int position) {
                    if (element != null && element.type == 5) {
                        TableElementYY tableElement = (TableElementYY) element;
                        String callarray = tableElement.callarray;//  (11)|(12)|(13)
                        // The table's callarray lists cell tags separated by '|', each wrapped in
                        // parentheses, and the split uses an escaped pipe because split takes a
                        // regular expression.
                        String[] split = callarray.split("\\|");
                        for (int i = 0; i < split.length; i++) {
                            String tagName = split[i];
                            // Entries of two characters or fewer, such as "()", are skipped; for
                            // "(12)", the parentheses are stripped to give the key "12", and that
                            // cell gets row 1 and the chosen column.
                            if (tagName.length() > 2) {//过滤掉空的
                                tagName = tagName.replace("(", "");
                                tagName = tagName.replace(")", "");
                                tableElement.textExcelRowIndex.put(tagName, "1");//行序号默认为1 ,第0行为标题行
                                tableElement.textExcelColIndex.put(tagName, String.valueOf(position));//列序号 ,index从0开始
                            }
                        }
                    } else {
                        // Picking a column resets the row to 1 so the preview starts at the first
                        // data row of the new column.
                        element.dataSourceColIndex = position;
                        element.dataSourceRowIndex = 1; //行序号默认为1 ,第0行为标题行
                    }
                    updateExcelDataAndView();
                }
            }).show();
        }
    }

    //返回首条
    protected void choosepreviewFirst() {
        // Jumps to row 1, the first data row, because row 0 of the sheet holds column names.
        if (element.type == 5) {
            TableElementYY tableElement = (TableElementYY) element;
            String selectedPosition = tableElement.getSelectedPosition();
            tableElement.textExcelRowIndex.put(selectedPosition, String.valueOf(1));
        } else {
            element.dataSourceRowIndex = 1;//行序号默认为1 ,第0行为标题行
        }
        updateExcelDataAndView();
    }

    //返回末条
    protected void choosePreviewLast() {
        // Jumps to the last data row; with a header and 6 data rows, size is 6, which is also the
        // index of the last row.
        int size = element.lb.excelDataSource.size() - 1;
        if (element.type == 5) {
            TableElementYY tableElement = (TableElementYY) element;
            String selectedPosition = tableElement.getSelectedPosition();
            tableElement.textExcelRowIndex.put(selectedPosition, String.valueOf(size));
        } else {
            element.dataSourceRowIndex = size;
        }
        updateExcelDataAndView();
    }

    // 扫码、语音或拍照识别输入
    protected void scanCode() {
        // 点击二维码拍照图标
        ArrayList<String> permissionList = new ArrayList<String>();
        // The three strings become the dialog items in order, and onItemClick matches them by
        // position 0, 1 and 2.
        permissionList.add(activity.getString(R.string.content_input));
        permissionList.add(activity.getString(R.string.str_speech));
        permissionList.add(activity.getString(R.string.str_photo));
        new DialogUtils4(activity, permissionList, new DialogUtils4.OnItemClick() {
            @Override
            public void onItemClick(View view, int position) {
                switch (position) {
                    case 0: // 扫码输入
                        // A repeated tap on the same view is ignored so the scanner is not started
                        // twice.
                        if (CheckDoubleClick.isDoubleClick(view)) {
                            return;
                        }
                        // requestPermissions only asks the user, and the scan below is started
                        // within the same call.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                                && (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED
                                || ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED
                                || ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                                != PackageManager.PERMISSION_GRANTED)) {
                            ActivityCompat.requestPermissions(activity,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.CAMERA},
                                    1);
                        }
                        // The request code passed to the scanner depends on the element type, and
                        // types other than 2, 3 and 5 start no scan.
                        if (element.type == 3) {
                            Sweep sweep = new Sweep();
                            sweep.initSweep(activity, CodeConstants.QR_SCAN_CODE_REQUEST_CODE);
                        } else if (element.type == 2) {
                            Sweep sweep = new Sweep();
                            sweep.initSweep(activity, CodeConstants.BAR_SCAN_CODE_REQUEST_CODE);
                        } else if (element.type == 5) {
                            Sweep sweep = new Sweep();
                            sweep.initSweep(activity, CodeConstants.TABLE_SCAN_CODE_REQUEST_CODE);
                        }
                        break;
                    case 1: // 语音输入
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (activity.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                                activity.requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 1);
                            }
                        }
                        // Recognized text goes through the callback below; the binding's content
                        // view is handed to the speech helper along with the activity.
                        Speech speech = new Speech();
                        speech.initSpeech(activity, binding.tvContent, new Speech.OnSuccessfulRecognition() {
                            @Override
                            public void onSuccessfulRecognition(String content) {
                                if (element.type == 3) {

                                } else if (element.type == 2) {
                                    // For type 2 an empty result from the content-rule check
                                    // aborts the update, so rejected speech leaves the old content
                                    // in place.
                                    if (B1d.getNewContentWithjudgeContentRule(element.bformat, activity, element._context, content, true).isEmpty()) {
                                        // 判断content满足条码规则
                                        return;
                                    }
                                } else if (element.type == 5) {
                                    TableElementYY tableElement = (TableElementYY) element;
                                    String selectedPosition = tableElement.getSelectedPosition();
                                    tableElement.contentmap.put(selectedPosition, content);
                                }
                                // The recognized text also becomes the element's main content,
                                // even for tables, after the table cell map is updated.
                                element._content = content;
                                addOperateRecord();
                                element.init();
                                DrawAreaYY.dragView.invalidate();
                            }
                        });

                        break;
                    case 2: // 拍照
                        // Each supported type passes its own request code to the photo helper, and
                        // other types take no photo.
                        if (element.type == 3) {
                            new Ocr().takePhoto(activity, 7531);
                        } else if (element.type == 2) {
                            new Ocr().takePhoto(activity, 7532);
                        } else if (element.type == 5) {
                            new Ocr().takePhoto(activity, 7534);
                        }
                        break;
                }
            }
        });
    }

    // 点击编码格式布局
    public void chooseEncodingFormat() {
        if (!element.isselected)
            return;
        // Types other than 2 and 3 open the dialog with position 0 preselected.
        int selectedFormat = 0;
        if (element.type == 3) {
            // 选中之前设置
            // 条码格式：服务器编码格式转条码类型界面展示格式
            selectedFormat = B2d.changeQrcodeToSelectFormatFromServerFormat(element.encoding);
        } else if (element.type == 2) {
            selectedFormat = B1d.changeBarcodeToSelectFormatFromServerFormat(element.bformat);
        }
        new RadioFontSizeUtilDialog(activity, activity.getString(R.string.chooseFormat), selectedFormat, list, new RadioFontSizeUtilDialog.OnOptionsSelect() {
            @Override
            public void onCanceled(View view) {

            }

            /**
             * 选中之后设置
             * @param position
             */
            public void onOptionsSelect(int position) {
                // For type 3 the dialog position itself is converted, while for type 2 the tag of
                // the chosen list entry is converted instead.
                if (element.type == 3) {
                    // 条码规则：选中的格式转化成服务器编码格式
                    int changeQrcodeToServerFormatFromSelectFormat = B2d.changeQrcodeToServerFormatFromSelectFormat(position);
                    // Server format 6 is the DATA_MATRIX case, as marked below; content that fails
                    // that rule leaves the old encoding unchanged.
                    if (changeQrcodeToServerFormatFromSelectFormat == 6) { //格式为DATA_MATRIX
                        if (!B2d.judgeQrCodeRuleWithBarcodeFormatDATA_MATRIX(activity, element._content, true)) {
                            return; //判断二维码内容不满足DATA_MATRIX时
                        }
                    }
                    // The encoding changes only after validation passes, so a failed check leaves
                    // both the element and the displayed format name as they were.
                    element.encoding = changeQrcodeToServerFormatFromSelectFormat;
                } else if (element.type == 2) {
                    // 设置新的编码与各式
                    int select = B1d.changeBarcodeToServerFormatFromSelectFormat(list.get(position).getTag());
                    // 判断content满足条码规则
                    if (B1d.getNewContentWithjudgeContentRule(select, activity, element._context, element._content, true).isEmpty()) {
                        return;
                    }
                    // The new barcode format is stored only when the existing content satisfies
                    // its rule, as checked above.
                    element.bformat = select;

                }
                // The element is re-initialised before the operation record is written, so the
                // record reflects the new format.
                element.init();
                addOperateRecord();
                DrawAreaYY.dragView.invalidate();
                // 界面展示多选框名称
                binding.tvEncodingFormat.setText(list.get(position).getName());
            }

            @Override
            public void onOptionsSelectChanged(int option1) {

            }
        }).show();

    }


    // 选择excel文件
    protected void chooseExcelFile() {
        // Import happens inside ExcelImportDialog; this method only builds and shows it.
        XPopup.Builder builder = new XPopup.Builder(activity);
        BasePopupView basePopupView = builder.asCustom(
                new ExcelImportDialog(activity));
        basePopupView.show();
    }

    // 获取起始打印范围
    private int getRangeStart() {
        // Reads the start value from the label text rather than from the element, and falls back
        // to 1 when the label is empty.
        String range_start = binding.tvPrintStartRange.getText().toString();
        if (!TextUtils.isEmpty(range_start)) {
            return Integer.parseInt(range_start);
        }
        return 1;
    }

    // 获取结束打印范围
    private int getRangeEnd() {
        // Reads the end value from the label text, with the same fallback of 1 when empty.
        String range_end = binding.tvPrintEndRange.getText().toString();
        if (!TextUtils.isEmpty(range_end)) {
            return Integer.parseInt(range_end);
        }
        return 1;
    }

    // 输入起始打印范围
    protected void inputPrintStartRange() {
        // The current label text seeds the dialog, and a confirmed value is stored on element.lb
        // and shown in the label.
        String range_start = binding.tvPrintStartRange.getText().toString();
        XPopup.Builder builder = new XPopup.Builder(activity);
        BasePopupView asCustom = builder.asCustom(new InputConfirmDialog(activity, R.string.start_range, range_start, 3, 2, new InputConfirmDialog.OnInputListener() {
            @Override
            public void onConfirm(String content) {
                if (TextUtils.isEmpty(content)) {
                    TubeToast.show(R.string.print_range_not_empty);
                    return;
                }
                // A valid start must be at least 1 and no greater than the current end; with an
                // end of 5, entering 6 is rejected and 5 is accepted.
                int xuhao = Integer.parseInt(content);
                if (xuhao < 1) {
                    TubeToast.show(R.string.serial_not_lower_one);
                    return;
                } else if (xuhao > getRangeEnd()) {
                    TubeToast.show(activity.getString(R.string.start_range_not_greater));
                    return;
                }
                // The range is stored on the label object, not on the element itself.
                element.lb.excelPrintRangeStart = xuhao;
                binding.tvPrintStartRange.setText(String.valueOf(xuhao));
            }

            @Override
            public void onCancel() {
            }
        }));
        asCustom.show();
    }

    // 输入结束打印范围
    protected void inputPrintEndRange() {
        // A valid end must be no smaller than the start and no larger than the number of data
        // rows.
        String range_end = binding.tvPrintEndRange.getText().toString();
        XPopup.Builder builder = new XPopup.Builder(activity);
        BasePopupView asCustom = builder.asCustom(new InputConfirmDialog(activity, R.string.end_range, range_end, 3, 2, new InputConfirmDialog.OnInputListener() {
            @Override
            public void onConfirm(String content) {
                if (TextUtils.isEmpty(content)) {
                    TubeToast.show(R.string.print_range_not_empty);
                    return;
                }
                int xuhao = Integer.parseInt(content);
                // Comparing against the start label means, for example, that with start 3 an end
                // of 2 is rejected.
                if (xuhao < getRangeStart()) {
                    TubeToast.show(R.string.end_range_not_lower);
                    return;
                }
                // With no usable sheet the total is 0, so any end of 1 or more is rejected and the
                // toast shows 0.
                int excelDataTotal = getExcelDataTotal();
                if (xuhao > excelDataTotal) {
                    TubeToast.show(activity.getString(R.string.end_range_not_greater) + excelDataTotal);
                    return;
                }
                // Only an end value that passes both checks reaches the label and the label
                // object.
                element.lb.excelPrintRangeEnd = xuhao;
                binding.tvPrintEndRange.setText(String.valueOf(xuhao));
            }

            @Override
            public void onCancel() {
            }
        }));
        asCustom.show();
    }

    // 编辑内容
    protected void inputContent() {
        // Both guards are needed because this method can be reached from the tvContent click after
        // a null or deselected element.
        if (element == null)
            return;
        if (!element.isselected)
            return;
        String content = element._content;
        String msg = null;
        if (element.type == 2) {
            msg = activity.getString(R.string.content_rule_desc);
        }
        int inputType = -1;
        int digits = -1;
        if (element.type == 5) {
            // Tables open the dialog with their own input type and length values and edit the
            // selected cell's text from contentmap instead of _content.
            inputType = 65536;
            digits = 50;
            TableElementYY tableElement = (TableElementYY) element;
            String selectedPosition = tableElement.getSelectedPosition();
            content = tableElement.contentmap.get(selectedPosition);
        }
        // The starting text is captured in a final local so the callback can compare it with the
        // confirmed input.
        String finalContent = content;
        new TagAttributeInputDialog(activity, "", "", inputType,
                msg, content, digits, new TagAttributeInputDialog.OnInputDialogComfirm() {
            @Override
            public void onInputDialogComfirm(String content) {
                // The selection is checked again because the element may have been deselected
                // while the dialog was open.
                if (!element.isselected)
                    return;
                if (TextUtils.isEmpty(content))
                    return;
                // Empty input and unchanged input are both ignored, so no operation record is
                // created for them.
                if (content.equals(finalContent))
                    return;
                if (element.type == 3) {
                    if (element.encoding == 6) { //格式为DATA_MATRIX
                        if (!B2d.judgeQrCodeRuleWithBarcodeFormatDATA_MATRIX(activity, content, true))
                            return; //判断二维码内容不满足DATA_MATRIX时
                    }
                } else if (element.type == 2) {
                    // Barcode content longer than 80 characters is rejected before the format rule
                    // check runs.
                    if (content.length() > 80) {
                        ToastUtils.show(activity, activity.getString(R.string.bar_most_input_80));
                        return;
                    }
                    if (B1d.getNewContentWithjudgeContentRule(element.bformat, activity, element._context, content, true).isEmpty()) {
                        // 判断content满足条码规则
                        return;
                    }
                } else if (element.type == 5) {
                    TableElementYY tableElement = (TableElementYY) element;
                    String selectedPosition = tableElement.getSelectedPosition();
                    tableElement.contentmap.put(selectedPosition, content);
                }

                // Font size is recalculated before init, so the element is laid out with the new
                // text at its adjusted size.
                element._content = content;
                element.setFontSize();
                element.init();
                addOperateRecord();
                DrawAreaYY.dragView.invalidate();
                binding.tvContent.setText(content);
            }
        });

    }

    /**
     * 记录操作
     */
    protected void addOperateRecord() {
        // Delegates to the activity so operation records are kept in one place.
        if (activity != null) {
            activity.addOperateRecord();
        }
    }


    /**
     * Applies content handed in from outside this panel using the same per-type checks as speech
     * input, and also refreshes the content label before redrawing.
     */
    public void Currency(String content) {
        if (element.type == 3) {

        } else if (element.type == 2) {
            // 判断content满足条码规则
            if (B1d.getNewContentWithjudgeContentRule(element.bformat, activity, element._context, content, true).isEmpty()) {
                return;
            }
        } else if (element.type == 5) {
            TableElementYY tableElement = (TableElementYY) element;
            String selectedPosition = tableElement.getSelectedPosition();
            tableElement.contentmap.put(selectedPosition, content);
        }
        binding.tvContent.setText(content);
        element._content = content;
        element.init();
        addOperateRecord();
        DrawAreaYY.dragView.invalidate();
    }

    // 给元素设置显示内容,当dataSource有数据时，使用dataSource,
    // 否则使用相应的默认数据，一维码12345678，二维码0
    protected void setElementContent(T element, String content, boolean showToast) {
        // Empty content falls back to "12345678" for type 2 and "0" for type 3; other types keep
        // the empty value.
        if (TextUtils.isEmpty(content)) {
            if (showToast) {
                TubeToast.show(R.string.content_not_empty);
            }
            if (element.type == 2) {
                content = "12345678";// 设置默认值
            } else if (element.type == 3) {
                content = "0";// 设置默认值
            }
        } else {
            // 条码要进行Code128格式检测
            if (element.type == 2) {
                // A non-Code128 barcode value only triggers a warning toast when showToast is set,
                // and the value is stored either way.
                if (!BarCodeRegexUtils.isBarCode128(content) && showToast)
                    TubeToast.show(R.string.bar_injustice_patam);
            }
        }
        element._content = content;
    }

    /**
     * Reloads the column name, row label and content for the bound element from the sheet, then
     * re-lays out and redraws it; with an unusable sheet it only shows a toast.
     */
    public void updateExcelDataAndView() {
        if (!element.isselected)
            return;
        // This reads the sheet on the drag view, while switchToExcel and the row navigation
        // methods read element.lb.excelDataSource.
        List<List<String>> excelDataSource = DrawAreaYY.dragView.lb.excelDataSource;
        //判断excel数据源是否正确
        if (excelDataSource.size() > 1 && excelDataSource.get(0).size() > 0 && excelDataSource.get(1).size() > 0) {
            // 设置数据源列的值、列序号、行序号
            List<String> columnName = excelDataSource.get(0);
            // Tables keep their column, row and content per selected cell in the element's maps.
            // Tables skip the type 10 branch and the default branch below.
            if (element.type == 5) {
                TableElementYY tableElement = (TableElementYY) element;
                String selectedPosition = tableElement.getSelectedPosition();
                int excelColumIndex = tableElement.getExcelColumIndex(selectedPosition);
                String dataSourceColName = columnName.get(excelColumIndex);
                tableElement.textExcelSourceColName.put(selectedPosition, dataSourceColName);
                binding.tvDataColumName.setText(dataSourceColName);
                // The stored row index is used directly as a list index, so it must lie between 1
                // and the number of data rows.
                int rowIndex = tableElement.getRowIndex(selectedPosition);
                // element.lb.excelDataSource 为二维ArrayList ,excelData.get(0)为列名称,excelData.get(1)为第一条数据
                int dataSize = excelDataSource.size() - 1;
                // The label reads as "row/total"; with the third data row selected out of 7, it
                // shows "3/7", which chooseDataIndex later parses.
                binding.tvDataIndex.setText(rowIndex + "/" + dataSize);
                //设置文本显示内容
                List<String> stringList = excelDataSource.get(rowIndex);
                // The cell at the stored row and column becomes both the table cell's text and the
                // element's main content.
                String s = stringList.get(excelColumIndex);
                tableElement.contentmap.put(selectedPosition, s);
                element._content = s;
                binding.tvContent.setText(s);
            } else if (element.type == 10) {
                // Type 10 shows the selected column name and row label, but fills its cells from
                // the sheet rows starting at row 1 rather than from the selected row.
                element.dataSourceColName = columnName.get(element.dataSourceColIndex);
                binding.tvDataColumName.setText(element.dataSourceColName);
                int dataSize = excelDataSource.size() - 1;
                binding.tvDataIndex.setText(element.dataSourceRowIndex + "/" + dataSize);
                //设置文本显示内容
                TerminalElement terminalElement = (TerminalElement) element;
                // One cell is created per data row, capped at 80; for example, 120 data rows
                // produce a toast and 80 cells filled from rows 1 to 80.
                int cellCount = dataSize;
                if (cellCount > 80) {//最大支持80个
                    TubeToast.show(activity.getString(R.string.insufficient_remaining) + "80");
                    cellCount = 80;
                }
                terminalElement.setCellCount(cellCount);
                //将excel内容填充单元内内容
                for (int i = 1; i <= cellCount; i++) {
                    // Cell i-1 receives the value in the chosen column of sheet row i, because row
                    // 0 is the header.
                    List<String> strings = excelDataSource.get(i);
                    String signleRowvalue = strings.get(element.dataSourceColIndex);
                    terminalElement.terminalCellBeans.get(i - 1).setContent(signleRowvalue);
                }

                // The terminal panel on the activity is refreshed so its count and cell list match
                // the new cells.
                activity.terminalAttribute.binding.tvTerminalNumber.setText(String.valueOf(terminalElement.getCellCount()));
                activity.terminalAttribute.updateShowAllCellContent();
            } else {
                // Other types take the single cell at the selected row and column, and
                // setElementContent applies defaults or warnings to it.
                element.dataSourceColName = columnName.get(element.dataSourceColIndex);
                binding.tvDataColumName.setText(element.dataSourceColName);
                int dataSize = excelDataSource.size() - 1;
                binding.tvDataIndex.setText(element.dataSourceRowIndex + "/" + dataSize);
                // The row comes straight from dataSourceRowIndex, which the navigation methods
                // keep at 1 or more.
                List<String> stringList = excelDataSource.get(element.dataSourceRowIndex);
                String s = stringList.get(element.dataSourceColIndex);
                // 条码要进行Code128格式检测
                setElementContent(element, s, true);
                binding.tvContent.setText(element._content);
            }

            // For type 1 the width is estimated as text length × Global.fontSize[fontIndex] × 8 ×
            // scale; with 10 characters, a size of 1.5 and a scale of 2, that gives 240.
            if (element.type == 1) {
                // 控件自适应
                if (element.rate == 0 || element.rate == 180) {
                    // 判断内容宽度是否大于元素宽度
                    if (element._content.length() * Global.fontSize[element.fontIndex] * 8.0F * DrawAreaYY.dragView.lb.scale > element.width) {
                        // At 0 or 180 degrees the element only grows to fit its text and never
                        // shrinks here.
                        element.width = element._content.length() * Global.fontSize[element.fontIndex] * 8.0F * DrawAreaYY.dragView.lb.scale;
                    }
                    // 宽度超过标签边
                    if (element.width + element.left > DrawAreaYY.dragView.getWidth() - 16 * DrawAreaYY.dragView.lb.scale) {
                        // The width is then clamped so the right edge stays 16 × scale inside the
                        // view; with a view width of 600, left 400 and scale 2, a width of 240
                        // becomes 168.
                        element.width = DrawAreaYY.dragView.getWidth() - element.left - 16 * DrawAreaYY.dragView.lb.scale;
                    }
                }
                // At 90 or 270 degrees the width is reset to the text estimate in every case, and
                // only the height is clamped against the view's bottom edge.
                if (element.rate == 90 || element.rate == 270) {
                    // 高度超过标签边
                    element.width = element._content.length() * Global.fontSize[element.fontIndex] * 8.0F * DrawAreaYY.dragView.lb.scale;
                    if (element.height + element.top > DrawAreaYY.dragView.getHeight() - 16 * DrawAreaYY.dragView.lb.scale) {
                        element.height = DrawAreaYY.dragView.getHeight() - element.top - 16 * DrawAreaYY.dragView.lb.scale;
                    }
                }
            }
            // The element is re-initialised before the record is written and the view redrawn, and
            // a width update message is then sent to the drag view.
            element.init();
            addOperateRecord();
            DrawAreaYY.dragView.invalidate();
            DrawAreaYY.dragView.sendUpdateWidthMessage();
        } else {
            // Reached when the sheet lacks a header or a non-empty first data row.
            TubeToast.show(R.string.excel_label_empty_file);
        }
    }

    //获取excel数据条数
    protected int getExcelDataTotal() {
        // Returns the number of data rows, excluding the header, or 0 when the sheet fails the
        // usability check.
        int total = 0;
        List<List<String>> excelDataSource = DrawAreaYY.dragView.lb.excelDataSource;
        //判断excel数据源是否正确
        if (excelDataSource.size() > 1 && excelDataSource.get(0).size() > 0 && excelDataSource.get(1).size() > 0) {
            // element.lb.excelDataSource 为二维ArrayList ,excelData.get(0)为列名称,excelData.get(1)为第一条数据
            int dataSize = excelDataSource.size() - 1;
            // For a sheet with a header and 12 data rows, size is 13, so the total is 12.
            total = dataSize;
        }
        return total;
    }


}
