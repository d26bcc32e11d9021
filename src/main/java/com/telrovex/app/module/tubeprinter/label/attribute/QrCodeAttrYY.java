/*
 * Connects a QR code element to its attribute panel. The constructor binds the given root view,
 * fills the encoding format list and hands it to an ExcelOption, and bindElement later passes each
 * element on to that option.
 */
package com.telrovex.app.module.tubeprinter.label.attribute;

import android.view.View;

import com.telrovex.app.R;
import com.telrovex.app.databinding.LayoutAttrQrCodeBinding;
import com.telrovex.app.module.edit.bean.EncodingFormat;
import com.telrovex.app.module.tubeprinter.activity.TubePrinterLabelEditActivity;
import com.telrovex.app.module.tubeprinter.label.element.QrCodeElementYY;

import java.util.ArrayList;

public class QrCodeAttrYY {

    protected TubePrinterLabelEditActivity activity;
    private QrCodeElementYY element;

    public LayoutAttrQrCodeBinding binding;
    public ExcelOption<QrCodeElementYY> excelOption;

    private final ArrayList<EncodingFormat> list = new ArrayList<>();

    public QrCodeAttrYY(TubePrinterLabelEditActivity activity, View attributeRoot) {
        this.activity = activity;
        binding = LayoutAttrQrCodeBinding.bind(attributeRoot);
        initEncodingFormat();
        // initEncodingFormat runs first so the list already holds the formats when ExcelOption
        // receives it.
        excelOption = new ExcelOption<>(activity, binding.layoutAttrExcel.layoutRoot, list);
        binding.rdbStyle.setVisibility(View.GONE);
        binding.rdbTypeface.setVisibility(View.GONE);
    }

    public void bindElement(QrCodeElementYY element) {
        this.element = element;
        //绑定属性组件
        excelOption.bindElement(element);
        binding.rdbFormat.setChecked(true);
        // The root view's own id serves as the key for switching the editor's attribute layout.
        activity.setAttributeLayoutVisibility(binding.getRoot().getId());
    }

    private void initEncodingFormat(){
        // Format codes 0–3 follow the order they are added.
        list.add(new EncodingFormat(0,"QR-CODE"));
        list.add(new EncodingFormat(1,"AZTEC"));
        list.add(new EncodingFormat(2,"PDF417"));
        list.add(new EncodingFormat(3,"DATA-MATRIX"));
    }
}
