/*
 * Drives the content source of the element a panel edits. initDataSource looks up and wires the
 * source views; bindElement shows the element's mode, step, column and row; and the click handlers
 * change the source and reload content through changeData. All rows come from the label in
 * DrawAreaYY.dragView, so every panel sees the same loaded file. A plain element keeps its mode,
 * row and column in its own fields, while a table keeps them as strings per cell key. inputModeOf,
 * rowOf, columnOf and bindSource cover both cases. Each edit re-lays out the element, redraws it
 * and usually adds an undo record through the activity.
 */
package com.telrovex.app.module.edit2.newlabel;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.dialog.RadioUtilDialog;
import com.telrovex.app.dialog.TagAttributeInputDialog;
import com.telrovex.app.module.edit2.activity.NewActivityYY;
import com.telrovex.app.module.tubeprinter.activity.ExcelListActivityYY;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv2.core2.TableFamilyElement;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Content-source part of the family panels whose content can come from an imported Excel file
 * (text, barcodes, QR codes, tables): typed/serial input (radio3_btn1) or a bound column
 * (radio3_btn3), row paging, the column and file pickers and the serial step. Row 0 of the label's
 * excelDataSource holds the column names, so data rows run from 1 to size - 1. A table keeps the
 * source per selected cell, keyed "row,column" as in its callarray.
 */
public abstract class BaseDataSourceAttrYY extends SuperAttribute {
    /**
     * NewActivityYY binds the chosen file when the Excel list returns under this request code.
     */
    static final int REQ_SELECT_EXCEL = 2424;
    /**
     * Upper bound for stepped serial numbers, and the value the last button gives to purely
     * numeric content.
     */
    private static final String MAX_SERIAL = "9999999999999999";
    /**
     * Characters a barcode can carry; other cells leave a barcode's content unchanged.
     */
    private static final Pattern BARCODE_TEXT = Pattern.compile("^[A-Za-z0-9\\+\\-/\\%\\$\\_\\. ]+$");

    /**
     * Editor activity that opens the file picker and the dialogs and receives undo records;
     * subclasses set it.
     */
    public NewActivityYY _context;
    public TextView textContent;
    public ImageView scanGetContent;
    public TextView tv_datapages;
    public View rl_dibian, llNow, llFileName, llDataListing, llJumpPage;
    public TextView tvFileName, tvDataListingName, textViewdibian;
    public RadioGroup radioGroupInputMode;
    /**
     * Every view passed to wire, kept so that updateListener can make them all clickable again.
     */
    private final List<View> sourceControls = new ArrayList<>();

    /**
     * The element the panel edits, or null.
     */
    protected abstract Element getBoundElement();

    /**
     * Finds the source views under root and wires them; views a layout lacks stay null.
     */
    protected void initDataSource(View root) {
        textContent = root.findViewById(R.id.tv_now);
        scanGetContent = root.findViewById(R.id.iv_scan_get_content);
        tv_datapages = root.findViewById(R.id.tv_datapages);
        rl_dibian = root.findViewById(R.id.rl_dibian);
        llNow = root.findViewById(R.id.ll_now);
        llFileName = root.findViewById(R.id.ll_file_name);
        tvFileName = root.findViewById(R.id.tv_file_name);
        llDataListing = root.findViewById(R.id.ll_data_listing);
        tvDataListingName = root.findViewById(R.id.tv_data_listing_name);
        llJumpPage = root.findViewById(R.id.ll_jump_page);
        radioGroupInputMode = root.findViewById(R.id.radio3);
        textViewdibian = root.findViewById(R.id.text_x_dibian);

        // The first and last buttons pass 0 and 2. Previous and next pass -1 and 1, which page
        // also uses as the sign of the step.
        wire(root.findViewById(R.id.iv_begin), v -> page(0));
        wire(root.findViewById(R.id.previous), v -> page(-1));
        wire(root.findViewById(R.id.next), v -> page(1));
        wire(root.findViewById(R.id.iv_shadowe), v -> page(2));
        wire(root.findViewById(R.id.jian_x_dibian), v -> changeStep(-1));
        wire(root.findViewById(R.id.jia_x_dibian), v -> changeStep(1));
        wire(root.findViewById(R.id.radio3_btn1), v -> selectInputMode(false));
        wire(root.findViewById(R.id.radio3_btn3), v -> selectInputMode(true));
        wire(llDataListing, v -> chooseColumn());
        wire(tv_datapages, v -> jumpToRow());
        // The request code sends the chosen file to the activity's result handling. This view does
        // not go through wire, so updateListener leaves it alone.
        if (tvFileName != null) {
            tvFileName.setOnClickListener(v -> _context.startActivityForResult(new Intent(_context, ExcelListActivityYY.class), REQ_SELECT_EXCEL));
        }
    }

    /**
     * Null views are skipped, so a layout can omit any control.
     */
    private void wire(View view, View.OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener);
            sourceControls.add(view);
        }
    }

    /**
     * GONE rather than INVISIBLE, so hidden rows take up no space.
     */
    private static void show(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private static void setText(TextView view, String text) {
        if (view != null) {
            view.setText(text);
        }
    }

    /**
     * The label's Excel rows; empty when none are loaded.
     */
    protected List<List<String>> dataSource() {
        // Returns a new empty list when nothing is loaded, so callers can test isEmpty without a
        // null check. Writing to that list changes nothing shared.
        if (DrawAreaYY.dragView == null || DrawAreaYY.dragView.lb.excelDataSource == null) {
            return new ArrayList<>();
        }
        return DrawAreaYY.dragView.lb.excelDataSource;
    }

    /**
     * Key ("row,column") of the table cell the panel shows: the first selected cell.
     */
    public String getSelectedPosition() {
        List<String> cells = selectedCells(getBoundElement());
        // Gives an empty key when the element is not a table or no cell is selected.
        return cells.isEmpty() ? "" : cells.get(0);
    }

    /**
     * Keys of the selected cells of a table: callarray entries such as "(1,2)" without brackets.
     */
    protected static List<String> selectedCells(Element element) {
        List<String> cells = new ArrayList<>();
        if (element instanceof TableFamilyElement && !TextUtils.isEmpty(((TableFamilyElement) element).callarray)) {
            for (String entry : ((TableFamilyElement) element).callarray.split("\\|")) {
                // Entries of two characters or fewer, such as empty pieces or "()", are dropped.
                // "(1,2)|(3,0)" gives "1,2" and "3,0".
                if (entry.length() > 2) {
                    cells.add(entry.replace("(", "").replace(")", ""));
                }
            }
        }
        return cells;
    }

    /**
     * Null, empty and non-numeric text give the fallback; the per-cell maps store numbers as
     * strings.
     */
    private static int toInt(String value, int fallback) {
        try {
            return TextUtils.isEmpty(value) ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private boolean isExcelMode() {
        // The checked radio button decides the mode here, not the element's stored mode.
        return radioGroupInputMode != null && radioGroupInputMode.getCheckedRadioButtonId() == R.id.radio3_btn3;
    }

    /**
     * For a table these readers use the first selected cell and default to mode 0, row 1 and
     * column 0 when it has no entry.
     */
    private int inputModeOf(Element element) {
        if (element instanceof TableFamilyElement) {
            return toInt(((TableFamilyElement) element).textInputMode.get(getSelectedPosition()), 0);
        }
        return element.inputMode;
    }

    private int rowOf(Element element) {
        if (element instanceof TableFamilyElement) {
            return toInt(((TableFamilyElement) element).textExcelRowIndex.get(getSelectedPosition()), 1);
        }
        return element.dataSourceRowIndex;
    }

    private int columnOf(Element element) {
        if (element instanceof TableFamilyElement) {
            return toInt(((TableFamilyElement) element).textExcelColIndex.get(getSelectedPosition()), 0);
        }
        return element.dataSourceColIndex;
    }

    /**
     * A null row or column leaves that part unchanged. For a table, every selected cell gets the
     * same values.
     */
    private void bindSource(Element element, Integer row, Integer column) {
        if (element instanceof TableFamilyElement) {
            TableFamilyElement table = (TableFamilyElement) element;
            for (String cell : selectedCells(element)) {
                if (row != null) table.textExcelRowIndex.put(cell, String.valueOf(row));
                if (column != null) table.textExcelColIndex.put(cell, String.valueOf(column));
            }
        } else {
            if (row != null) element.dataSourceRowIndex = row;
            if (column != null) element.dataSourceColIndex = column;
        }
    }

    /**
     * Shows the controls of the typed/serial (false) or Excel (true) source.
     */
    private void showInputMode(boolean excel) {
        // Row paging and the column picker appear only in Excel mode with rows loaded. The file
        // name row shows in Excel mode even when no file is loaded.
        boolean rows = excel && !dataSource().isEmpty();
        if (radioGroupInputMode != null) {
            radioGroupInputMode.check(excel ? R.id.radio3_btn3 : R.id.radio3_btn1);
        }
        show(rl_dibian, !excel);
        show(llNow, !excel);
        show(llFileName, excel);
        show(llDataListing, rows);
        show(llJumpPage, rows);
        if (rows) {
            setText(tvFileName, DrawAreaYY.dragView.excelFileName);
        }
    }

    private void selectInputMode(boolean excel) {
        Element element = getBoundElement();
        showInputMode(excel);
        if (element == null) {
            return;
        }
        // The element-level mode is set for tables too, alongside each selected cell's own entry.
        element.inputMode = excel ? 1 : 0;
        if (element instanceof TableFamilyElement) {
            for (String cell : selectedCells(element)) {
                ((TableFamilyElement) element).textInputMode.put(cell, excel ? "1" : "0");
            }
        }
        if (excel && !dataSource().isEmpty()) {
            // With a negative column, loadElement would load nothing, so the first data row and
            // first column are bound first.
            if (columnOf(element) < 0) {
                bindSource(element, 1, 0);
            }
            changeData(true);
        } else if (!excel) {
            // Back in typed mode, the page label shows the content itself instead of a row count.
            setText(tv_datapages, element._content);
            addOperateRecord();
        }
    }

    /**
     * Puts the source state of the element into the panel.
     */
    public void bindElement(Element element) {
        // Nothing is shown unless initDataSource found the radio group, which layouts without
        // source controls lack.
        if (element == null || radioGroupInputMode == null) {
            return;
        }
        List<List<String>> data = dataSource();
        // With no rows, a plain element is switched to typed mode on the element itself; a table
        // keeps its per-cell modes.
        if (data.isEmpty() && !(element instanceof TableFamilyElement)) {
            element.inputMode = 0;
        }
        // Excel mode is shown only when rows are loaded and the element, or its first selected
        // cell, has a mode above 0.
        boolean excel = !data.isEmpty() && inputModeOf(element) > 0;
        showInputMode(excel);
        setText(textViewdibian, String.valueOf(element.ddStep));
        setText(tvDataListingName, element.dataSourceColName);
        if (!excel && element.ddStep > 0) {
            setText(tv_datapages, element._content);
        } else if (!data.isEmpty()) {
            // An unset or zero row shows as 1, for example "1/10" with 11 rows. This branch is
            // also reached in typed mode when the step is 0 and a file is loaded.
            setText(tv_datapages, Math.max(rowOf(element), 1) + "/" + (data.size() - 1));
        }
    }

    /**
     * Makes the source controls respond to clicks again.
     */
    public void updateListener() {
        // Only restores clickability; the listeners set in initDataSource stay attached.
        for (View view : sourceControls) {
            view.setClickable(true);
        }
    }

    /**
     * Checks the button without running selectInputMode, so no content is reloaded, no views are
     * shown or hidden and no undo step is added.
     */
    public void radio(Element element) {
        if (element != null && radioGroupInputMode != null) {
            radioGroupInputMode.check(inputModeOf(element) > 0 ? R.id.radio3_btn3 : R.id.radio3_btn1);
        }
    }

    /**
     * 0 first row, -1 previous, 1 next, 2 last row. With a typed source the trailing number of
     * the content is stepped instead (by the element's step, never below 1).
     */
    private void page(int which) {
        Element element = getBoundElement();
        if (element == null) {
            return;
        }
        if (isExcelMode()) {
            // Rows 1 to last are data. A file with only a header row gives last 0, and paging then
            // does nothing.
            int last = dataSource().size() - 1;
            if (last < 1) {
                return;
            }
            // With last 10 and the current row at 10, next gives 11, which is clamped back to 10.
            // Previous from row 1 stays at 1.
            int row = which == 0 ? 1 : which == 2 ? last : rowOf(element) + which;
            bindSource(element, Math.max(1, Math.min(row, last)), null);
            changeData(true);
            return;
        }
        // In typed mode, which also sets the sign: with step 3, next adds 3 and previous subtracts
        // 3.
        element._content = stepContent(element._content, which, element.ddStep);
        setText(textContent, element._content);
        setText(tv_datapages, element._content);
        refreshElement(element);
        addOperateRecord();
    }

    /**
     * Steps the trailing digits of content, keeping their width: "A009" + 2 gives "A011",
     * "5" - 3 gives "2" (never below 1). First and last set a pure number to 1 or to sixteen nines.
     */
    static String stepContent(String content, int which, int step) {
        // Null content becomes empty text; content that does not end in digits is returned
        // unchanged.
        if (content == null) {
            return "";
        }
        Matcher matcher = Pattern.compile("\\d+$").matcher(content);
        if (!matcher.find()) {
            return content;
        }
        // A match starting at 0 means the content is all digits. Content like "A009" is not
        // numeric, so first and last leave it as it is.
        boolean numeric = matcher.start() == 0;
        if (which == 0 || which == 2) {
            return numeric ? (which == 0 ? "1" : MAX_SERIAL) : content;
        }
        String digits = matcher.group();
        // BigInteger keeps digit runs of any length exact, including runs longer than a long can
        // hold.
        BigInteger value = new BigInteger(digits).add(BigInteger.valueOf((long) which * step));
        // Clamped to 1..MAX_SERIAL: "5" minus 3 gives 2, while minus 9 would be -4 and gives 1.
        value = value.max(BigInteger.ONE).min(new BigInteger(MAX_SERIAL));
        StringBuilder number = new StringBuilder(value.toString());
        // Pads with zeros back to the old width. A result that grows is kept whole, so "99" plus 1
        // gives "100".
        while (number.length() < digits.length()) {
            number.insert(0, '0');
        }
        return content.substring(0, matcher.start()) + number;
    }

    /**
     * Serial step from 0 to 999; a table keeps one per selected cell.
     */
    private void changeStep(int delta) {
        Element element = getBoundElement();
        if (element == null || !element.isselected) {
            return;
        }
        if (element instanceof TableFamilyElement) {
            TableFamilyElement table = (TableFamilyElement) element;
            for (String cell : selectedCells(element)) {
                // Each selected cell steps from its own value, clamped to 0..999. The label ends
                // up showing the last cell's step.
                int step = Math.max(0, Math.min(999, toInt(table.textDdStep.get(cell), 0) + delta));
                table.textDdStep.put(cell, String.valueOf(step));
                setText(textViewdibian, String.valueOf(step));
            }
        } else {
            // Clamped the same way, so minus at 0 stays 0 and plus at 999 stays 999.
            element.ddStep = Math.max(0, Math.min(999, element.ddStep + delta));
            setText(textViewdibian, String.valueOf(element.ddStep));
        }
    }

    private void chooseColumn() {
        final Element element = getBoundElement();
        List<List<String>> data = dataSource();
        if (element == null || data.isEmpty()) {
            return;
        }
        // Column names come from header row 0. The dialog starts on the current column, or on 0
        // when the column is negative.
        new RadioUtilDialog(_context, _context.getString(R.string.Data_listing2), Math.max(columnOf(element), 0), data.get(0), new RadioUtilDialog.OnOptionsSelect() {
            @Override
            public void onOptionsSelect(int column) {
                // A newly chosen column restarts at the first data row.
                bindSource(element, 1, column);
                changeData(true);
            }
        }).show();
    }

    private void jumpToRow() {
        final Element element = getBoundElement();
        final int last = dataSource().size() - 1;
        if (element == null || !isExcelMode() || last < 1) {
            return;
        }
        new TagAttributeInputDialog(_context, _context.getString(R.string.step_label_design_jump_label), _context.getString(R.string.number_of_jump_pages),
                InputType.TYPE_CLASS_NUMBER, String.valueOf(rowOf(element)), 9, new TagAttributeInputDialog.OnInputDialogComfirm() {
            @Override
            public void onInputDialogComfirm(String text) {
                // Unparseable text gives 0, which fails the range check. An out-of-range entry
                // only restores the current "row/last" label.
                int row = toInt(text, 0);
                if (row < 1 || row > last) {
                    setText(tv_datapages, rowOf(element) + "/" + last);
                    return;
                }
                bindSource(element, row, null);
                changeData(true);
            }
        });
    }

    /**
     * Loads the bound element's content from its row and column and shows "row/last"; the other
     * selected Excel-bound elements move to the same row. record adds an undo step.
     */
    public void changeData(boolean record) {
        Element element = getBoundElement();
        List<List<String>> data = dataSource();
        if (element == null || data.isEmpty()) {
            return;
        }
        // A table reloads only its selected cells, each from its own stored row and column.
        if (element instanceof TableFamilyElement) {
            loadCells((TableFamilyElement) element, selectedCells(element));
        } else {
            // Row 0 is the header, so a row below 1 is moved to the first data row.
            if (element.dataSourceRowIndex < 1) {
                element.dataSourceRowIndex = 1;
            }
            loadElement(element);
            // dragView is non-null here because dataSource returns rows only through it. Other
            // selected, Excel-bound plain elements move to this row but keep their own columns, so
            // one click pages several fields together.
            for (Element other : DrawAreaYY.dragView.lb.elements) {
                if (other != element && other.isselected && other.inputMode >= 1 && !(other instanceof TableFamilyElement)) {
                    other.dataSourceRowIndex = element.dataSourceRowIndex;
                    loadElement(other);
                }
            }
            setText(textContent, element._content);
            setText(tvDataListingName, element.dataSourceColName);
        }
        setText(tv_datapages, rowOf(element) + "/" + (data.size() - 1));
        refreshElement(element);
        if (record) {
            addOperateRecord();
        }
    }

    /**
     * Called only from changeData after the empty check, so header row 0 exists.
     */
    private void loadElement(Element element) {
        List<List<String>> data = dataSource();
        int column = element.dataSourceColIndex;
        if (column < 0) {
            return;
        }
        List<String> header = data.get(0);
        String cell = cell(data, element.dataSourceRowIndex, column);
        if (cell == null) {
            // A row or column outside the data gives empty content, or a fixed digit string for
            // type 2. A type 2 cell with characters outside BARCODE_TEXT keeps the old content.
            element._content = element.type == 2 ? "12345678" : "";
        } else if (element.type != 2 || BARCODE_TEXT.matcher(cell).matches()) {
            element._content = cell;
        }
        element.dataSourceColName = column < header.size() ? header.get(column) : "";
        element.init();
    }

    private static String cell(List<List<String>> data, int row, int column) {
        // Rows may differ in length, so the column is checked against that row's own size.
        if (row < 0 || row >= data.size() || column < 0 || column >= data.get(row).size()) {
            return null;
        }
        return data.get(row).get(column);
    }

    /**
     * Fills the given table cells from their own row and column.
     */
    protected void loadCells(TableFamilyElement table, List<String> cells) {
        List<List<String>> data = dataSource();
        if (data.isEmpty()) {
            return;
        }
        List<String> header = data.get(0);
        for (String key : cells) {
            // A stored row below 1 (or unset) is read as 1 and a column below 0 as 0, so the
            // header row is never loaded into a cell.
            int row = Math.max(1, toInt(table.textExcelRowIndex.get(key), 1));
            int column = Math.max(0, toInt(table.textExcelColIndex.get(key), 0));
            String cell = cell(data, row, column);
            table.contentmap.put(key, cell == null ? "" : cell);
            table.textExcelSourceColName.put(key, column < header.size() ? header.get(column) : "");
        }
        // The panel then shows the first selected cell's content and column name.
        String position = getSelectedPosition();
        setText(textContent, table.contentmap.get(position));
        setText(tvDataListingName, table.textExcelSourceColName.get(position));
        table.init();
    }

    private void refreshElement(Element element) {
        // init re-lays out the element from its new content before the view is invalidated and
        // refreshImage runs.
        element.init();
        if (DrawAreaYY.dragView != null) {
            DrawAreaYY.dragView.invalidate();
            DrawAreaYY.dragView.refreshImage();
        }
    }

    public void refreshPage() {
        Element element = getBoundElement();
        if (element != null) {
            refreshElement(element);
        } else if (DrawAreaYY.dragView != null) {
            DrawAreaYY.dragView.invalidate();
        }
    }

    @Override
    protected void addOperateRecord() {
        if (_context != null) {
            _context.addOperateRecord();
        }
    }
}
