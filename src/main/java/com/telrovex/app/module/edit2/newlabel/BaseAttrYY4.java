/*
 * Adds the edited element and the panel view to the content-source logic for barcode, QR code and
 * table panels. With isBindExcel the source controls under contentView are wired, and bindElement
 * shows the element's source state. Without it the source views stay null and bindElement shows
 * nothing here. changeDataExeclFirst sets up a table's selected cells once a file is loaded.
 */
package com.telrovex.app.module.edit2.newlabel;

import android.view.View;

import androidx.annotation.IdRes;

import com.telrovex.app.module.edit2.activity.NewActivityYY;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv2.core2.TableFamilyElement;

import java.util.List;

/**
 * Base of the family panels for barcodes, QR codes and tables. The panel is the view with
 * contentRes in the editor; with isBindExcel its content can come from Excel rows.
 */
public abstract class BaseAttrYY4 extends BaseDataSourceAttrYY {
    public Element _element = null;
    public View contentView;
    boolean _isBindExcel;

    public BaseAttrYY4(NewActivityYY context, @IdRes int contentRes, boolean isBindExcel) {
        _context = context;
        _isBindExcel = isBindExcel;
        contentView = context.findViewById(contentRes);
        if (isBindExcel) {
            initDataSource(contentView);
        }
    }

    @Override
    protected Element getBoundElement() {
        return _element;
    }

    @Override
    public void bindElement(Element element) {
        if (_isBindExcel) {
            super.bindElement(element);
        }
    }

    /**
     * Binds the selected cells of the table to the first column from the first data row, as
     * when a file has just been chosen for the table.
     */
    public void changeDataExeclFirst() {
        // Only a table with loaded rows is changed; anything else returns with no effect.
        if (!(_element instanceof TableFamilyElement) || dataSource().isEmpty()) {
            return;
        }
        TableFamilyElement table = (TableFamilyElement) _element;
        List<String> cells = selectedCells(table);
        for (String cell : cells) {
            // Per-cell values are strings: mode "1" means Excel, row "1" is the first data row
            // after header row 0, and column "0" is the first column.
            table.textInputMode.put(cell, "1");
            table.textExcelRowIndex.put(cell, "1");
            table.textExcelColIndex.put(cell, "0");
        }
        table.inputMode = 1;
        loadCells(table, cells);
        if (tv_datapages != null) {
            // With 11 rows loaded, for example, this shows "1/10" because the header is not
            // counted.
            tv_datapages.setText("1/" + (dataSource().size() - 1));
        }
        refreshPage();
    }
}
