/*
 * Drives the barcode attribute panel for one BarCodeTubeElement. It builds the list of seven
 * encoding formats handed to the excel option and hosts the excel and typeface sub-options. It
 * switches between the format, style and typeface sections with a radio group, and edits where the
 * barcode text sits. bindElement must run before clicks are handled, because onClick and
 * setTextPosition read the bound element from the base class. A text-position change is written to
 * the element only when it differs from the current one. It is then recorded on the activity,
 * re-initialised and redrawn.
 */
package com.telrovex.app.module.tubeprinter.label.attribute;

import android.view.View;
import android.widget.RadioGroup;

import com.telrovex.app.R;
import com.telrovex.app.databinding.LayoutAttrQrCodeBinding;
import com.telrovex.app.module.TubeTFBaseActivity;
import com.telrovex.app.module.edit.bean.EncodingFormat;
import com.telrovex.app.module.tubeprinter.label.attribute.option.ExcelOption;
import com.telrovex.app.module.tubeprinter.label.attribute.option.TypefaceOption;
import com.telrovex.app.module.tubeprinter.label.controller.DrawAreaYY;
import com.telrovex.app.module.tubeprinter.label.element.BarCodeTubeElement;

import java.util.ArrayList;

public class BarCodeAttribute extends BaseTubeAttribute<BarCodeTubeElement> implements View.OnClickListener {

    public LayoutAttrQrCodeBinding binding;
    /**
     * Encoding formats with ids 0 to 6, filled once in the constructor and shared with
     * excelOption.
     */
    private final ArrayList<EncodingFormat> list = new ArrayList<>();
    public ExcelOption<BarCodeTubeElement> excelOption;
    private TypefaceOption<BarCodeTubeElement> typefaceOption;

    public BarCodeAttribute(TubeTFBaseActivity tubePrinterBaseActivity, View layoutAttrQrCode) {
        super(tubePrinterBaseActivity);
        binding = LayoutAttrQrCodeBinding.bind(layoutAttrQrCode);
        // This runs after super so that activity is set, because initEncodingFormatData calls
        // activity.getString.
        initEncodingFormatData();

        excelOption = new ExcelOption<>(tubePrinterBaseActivity,binding.layoutAttrExcel.layoutRoot,list);

        typefaceOption = new TypefaceOption<>(tubePrinterBaseActivity,binding.layoutAttrTypeface.layoutRoot);

        initListener();
    }

    @Override
    public void bindElement(BarCodeTubeElement element) {
        // super stores the element and sets enabled state from its lock before the sub-options are
        // bound.
        super.bindElement(element);
        excelOption.bindElement(element);
        typefaceOption.bindElement(element);
        // Each bind resets the panel to the format section.
        binding.rdbFormat.setChecked(true);
        // 文字位置：0无，1上方，2下方
        switch (element.textPlace) {
            case 2:
                setTextPositionChanged(R.id.tvTextPositionBottom);
                break;

            case 1:
                setTextPositionChanged(R.id.tvTextPositionTop);
                break;

            case 0:
                setTextPositionChanged(R.id.tvTextPositionNo);
                break;
        }
        activity.setAttributeLayoutVisibility(R.id.layoutBarCodeAttribute);
    }

    private void initEncodingFormatData() {
        list.add(new EncodingFormat(0, activity.getString(R.string.code128)));
        list.add(new EncodingFormat(1, activity.getString(R.string.code39)));
        list.add(new EncodingFormat(2, activity.getString(R.string.code_codabar)));
        list.add(new EncodingFormat(3, activity.getString(R.string.ean_8)));
        list.add(new EncodingFormat(4, activity.getString(R.string.ean_13)));
        list.add(new EncodingFormat(5, activity.getString(R.string.upc_a)));
        list.add(new EncodingFormat(6, activity.getString(R.string.jan_13)));
    }

    private void initListener(){
        binding.rgSettingOptions.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rdbFormat:
                        binding.layoutFormat.setVisibility(View.VISIBLE);
                        binding.layoutStyle.setVisibility(View.GONE);
                        binding.layoutTypeface.setVisibility(View.GONE);
                        break;

                    case R.id.rdbStyle:
                        binding.layoutFormat.setVisibility(View.GONE);
                        binding.layoutStyle.setVisibility(View.VISIBLE);
                        binding.layoutTypeface.setVisibility(View.GONE);
                        break;

                    case R.id.rdbTypeface:
                        binding.layoutFormat.setVisibility(View.GONE);
                        binding.layoutStyle.setVisibility(View.GONE);
                        binding.layoutTypeface.setVisibility(View.VISIBLE);
                        break;

                    default:
                        break;
                }
            }
        });
        binding.tvTextPositionBottom.setOnClickListener(this);
        binding.tvTextPositionTop.setOnClickListener(this);
        binding.tvTextPositionNo.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {

        // Clicks are ignored while the bound element is not selected.
        if (!element.isselected) return;

        switch (view.getId()) {
            case R.id.tvTextPositionBottom:
                // Re-clicking the already selected position does nothing, so no duplicate operate
                // record is added.
                if (!binding.tvTextPositionBottom.isSelected()) {
                    setTextPositionChanged(R.id.tvTextPositionBottom);
                    setTextPosition(2);
                }
                break;
            case R.id.tvTextPositionTop:
                if (!binding.tvTextPositionTop.isSelected()) {
                    setTextPositionChanged(R.id.tvTextPositionTop);
                    setTextPosition(1);
                }
                break;
            case R.id.tvTextPositionNo:
                if (!binding.tvTextPositionNo.isSelected()) {
                    setTextPositionChanged(R.id.tvTextPositionNo);
                    setTextPosition(0);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Marks exactly the child with the given id as selected and clears all the others, making the
     * text-position row behave like a single choice.
     */
    protected void setTextPositionChanged(int viewId) {
        View child;
        for (int i = 0; i < binding.layoutTextPosition.getChildCount(); i++) {
            child = binding.layoutTextPosition.getChildAt(i);
            if (child.getId() == viewId) {
                child.setSelected(true);
            } else {
                child.setSelected(false);
            }
        }
    }

    protected void setTextPosition(int textPlace) {
        // textPlace is assigned before addOperateRecord, then init is re-run on the element and
        // the drag view is redrawn.
        if (textPlace != element.textPlace) {
            element.textPlace = textPlace;
            addOperateRecord();
            element.init();
            DrawAreaYY.dragView.invalidate();
        }
    }

    /**
     * Skips recording when no activity is attached.
     */
    protected void addOperateRecord() {
        if (activity != null) {
            activity.addOperateRecord();
        }
    }

    @Override
    protected View getLayoutRoot() {
        return binding.layoutRoot;
    }

}
