/*
 * Shows the attribute panel for QR code elements. It fills a list of four encoding formats and
 * passes it, with the nested Excel layout, to an ExcelOption, which is given each bound element.
 * The style and typeface radio groups are hidden for this element type.
 */
package com.telrovex.app.module.tubeprinter.label.attribute;

import android.view.View;

import com.telrovex.app.R;
import com.telrovex.app.databinding.LayoutAttrQrCodeBinding;
import com.telrovex.app.module.TubeTFBaseActivity;
import com.telrovex.app.module.edit.bean.EncodingFormat;
import com.telrovex.app.module.tubeprinter.label.attribute.option.ExcelOption;
import com.telrovex.app.module.tubeprinter.label.element.QrCodeTubeElement;

import java.util.ArrayList;

public class QrCodeAttribute extends BaseTubeAttribute<QrCodeTubeElement> {

    public LayoutAttrQrCodeBinding binding;
    /**
     * Filled by initEncodingFormat with ids 0 to 3; the constructor fills it before creating
     * ExcelOption, so the option receives a populated list.
     */
    private final ArrayList<EncodingFormat> list = new ArrayList<>();//编码格式
    public ExcelOption<QrCodeTubeElement> excelOption;

    public QrCodeAttribute(final TubeTFBaseActivity activity, View view) {
        super(activity);
        binding = LayoutAttrQrCodeBinding.bind(view);

        initEncodingFormat();

        excelOption = new ExcelOption<>(activity, binding.layoutAttrExcel.layoutRoot, list);

        //隐藏部分
        binding.rdbStyle.setVisibility(View.GONE);
        binding.rdbTypeface.setVisibility(View.GONE);
    }

    @Override
    public void bindElement(QrCodeTubeElement element) {
        super.bindElement(element);

        // The nested Excel option is rebound on every bind, and the format radio is checked again
        // each time before the panel is shown.
        excelOption.bindElement(element);
        binding.rdbFormat.setChecked(true);
        activity.setAttributeLayoutVisibility(R.id.layoutQrCodeAttribute);
    }

    private void initEncodingFormat() {
        list.add(new EncodingFormat(0, "QR-CODE"));
        list.add(new EncodingFormat(1, "AZTEC"));
        list.add(new EncodingFormat(2, "PDF417"));
        list.add(new EncodingFormat(3, "DATA-MATRIX"));
    }

    @Override
    protected View getLayoutRoot() {
        return binding.layoutRoot;
    }
}
