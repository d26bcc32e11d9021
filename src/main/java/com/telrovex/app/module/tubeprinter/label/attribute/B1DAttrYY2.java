/*
 * Drives the barcode attribute panel: it builds the list of seven encoding formats for
 * ExcelOption, passes the bound BarCodeElementYY to ExcelOption and TypefaceOption, and handles
 * the text-position buttons itself. The constructor binds the views and wires the listeners once,
 * and bindElement must run before any click is handled, since onClick reads element. A
 * text-position click moves the button highlight, writes element.textPlace, records an operation
 * through the activity, re-initialises the element and redraws DrawAreaYY.dragView.
 */
package com.telrovex.app.module.tubeprinter.label.attribute;

import android.view.View;
import android.widget.RadioGroup;

import com.telrovex.app.R;
import com.telrovex.app.databinding.LayoutAttrQrCodeBinding;
import com.telrovex.app.module.edit.bean.EncodingFormat;
import com.telrovex.app.module.tubeprinter.activity.TubePrinterLabelEditActivity;
import com.telrovex.app.module.tubeprinter.label.controller.DrawAreaYY;
import com.telrovex.app.module.tubeprinter.label.element.BarCodeElementYY;

import java.util.ArrayList;

public class B1DAttrYY2 implements View.OnClickListener {

    // 文字位置按钮的视图 id
    private static final int ID_TEXT_POSITION_BOTTOM = R.id.tvTextPositionBottom;
    private static final int ID_TEXT_POSITION_NO = R.id.tvTextPositionNo;
    private static final int ID_TEXT_POSITION_TOP = R.id.tvTextPositionTop;

    // 设置选项单选按钮的视图 id
    private static final int ID_OPTION_FORMAT = R.id.rdbFormat;
    private static final int ID_OPTION_STYLE = R.id.rdbStyle;
    private static final int ID_OPTION_TYPEFACE = R.id.rdbTypeface;

    public BarCodeElementYY element;
    public LayoutAttrQrCodeBinding binding;
    public ExcelOption<BarCodeElementYY> excelOption;
    private TypefaceOption<BarCodeElementYY> typefaceOption;
    private TubePrinterLabelEditActivity activity;
    private final ArrayList<EncodingFormat> list = new ArrayList<>();

    public B1DAttrYY2(TubePrinterLabelEditActivity activity, View rootView) {
        this.activity = activity;
        this.binding = LayoutAttrQrCodeBinding.bind(rootView);
        // Must run before ExcelOption is built on the next line, because that option receives this
        // list.
        initEncodingFormatData();
        excelOption = new ExcelOption<>(activity, binding.layoutAttrExcel.layoutRoot, list);
        typefaceOption = new TypefaceOption<>(activity, binding.layoutAttrTypeface.layoutRoot);
        initListener();

    }

    public void bindElement(BarCodeElementYY element) {
        this.element = element;
        excelOption.bindElement(element);
        typefaceOption.bindElement(element);
        // Checking the format option makes the radio group listener show the format section and
        // hide the other two, when the check state changes.
        binding.rdbFormat.setChecked(true);
        // textPlace maps 0 to no text, 1 to top and 2 to bottom; any other value leaves the button
        // highlight as it was.
        int textPlace = element.textPlace;
        switch (textPlace) {
            case 0:
                setTextPositionChanged(ID_TEXT_POSITION_NO);
                break;
            case 1:
                setTextPositionChanged(ID_TEXT_POSITION_TOP);
                break;
            case 2:
                setTextPositionChanged(ID_TEXT_POSITION_BOTTOM);

                break;
        }
        // Passes this panel's root id to the activity so that layout is the one shown.
        activity.setAttributeLayoutVisibility(binding.getRoot().getId());
    }

    private void initEncodingFormatData() {
        // The ids 0 to 6 follow list order, so id and index match; for example id 4 sits at index
        // 4.
        list.add(new EncodingFormat(0, activity.getString(R.string.code128)));
        list.add(new EncodingFormat(1, activity.getString(R.string.code39)));
        list.add(new EncodingFormat(2, activity.getString(R.string.code_codabar)));
        list.add(new EncodingFormat(3, activity.getString(R.string.ean_8)));
        list.add(new EncodingFormat(4, activity.getString(R.string.ean_13)));
        list.add(new EncodingFormat(5, activity.getString(R.string.upc_a)));
        list.add(new EncodingFormat(6, activity.getString(R.string.jan_13)));

    }

    private void initListener() {

        binding.rgSettingOptions.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Exactly one of the three sections stays visible; an id matching no case leaves
                // visibility unchanged.
                switch (checkedId) {
                    case ID_OPTION_FORMAT:
                        binding.layoutFormat.setVisibility(View.VISIBLE);
                        binding.layoutStyle.setVisibility(View.GONE);
                        binding.layoutTypeface.setVisibility(View.GONE);
                        break;
                    case ID_OPTION_STYLE:
                        binding.layoutFormat.setVisibility(View.GONE);
                        binding.layoutStyle.setVisibility(View.VISIBLE);
                        binding.layoutTypeface.setVisibility(View.GONE);
                        break;
                    case ID_OPTION_TYPEFACE:
                        binding.layoutFormat.setVisibility(View.GONE);
                        binding.layoutStyle.setVisibility(View.GONE);
                        binding.layoutTypeface.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        binding.tvTextPositionBottom.setOnClickListener(this);
        binding.tvTextPositionTop.setOnClickListener(this);
        binding.tvTextPositionNo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored while the bound element is not selected; if bindElement was never
        // called, element is null and this throws NullPointerException.
        if (!element.isselected) {
            return;
        }
        switch (v.getId()) {
            case ID_TEXT_POSITION_NO:
                // Clicking the button that is already highlighted does nothing, so no operation is
                // recorded.
                if (!binding.tvTextPositionNo.isSelected()) {
                    setTextPositionChanged(ID_TEXT_POSITION_NO);
                    setTextPosition(0);
                }
                break;
            case ID_TEXT_POSITION_BOTTOM:
                if (!binding.tvTextPositionBottom.isSelected()) {
                    // Bottom writes 2 and top writes 1, the same mapping bindElement reads back.
                    setTextPositionChanged(ID_TEXT_POSITION_BOTTOM);
                    setTextPosition(2);
                }
                break;
            case ID_TEXT_POSITION_TOP:
                if (!binding.tvTextPositionTop.isSelected()) {
                    setTextPositionChanged(ID_TEXT_POSITION_TOP);
                    setTextPosition(1);
                }
                break;
            default:
                break;
        }
    }

    protected void setTextPositionChanged(int viewId) {
        // Selects only the child whose id equals viewId and clears every other child, so at most
        // one button stays highlighted; an id with no matching child clears them all.
        for (int i = 0; i < binding.layoutTextPosition.getChildCount(); i++) {
            View child = binding.layoutTextPosition.getChildAt(i);
            if (child.getId() == viewId) {
                child.setSelected(true);
            } else {
                child.setSelected(false);
            }
        }
    }

    protected void setTextPosition(int textPlace) {
        // Returning early on an unchanged value skips the operation record, the re-initialisation
        // and the redraw.
        if (textPlace == element.textPlace) {
            return;
        }
        // The new value is written before init runs, so init works with the new text position.
        element.textPlace = textPlace;
        addOperateRecord();
        element.init();
        // dragView is a static field read here without a null check, so a draw view must already
        // be set.
        DrawAreaYY.dragView.invalidate();
    }

    protected void addOperateRecord() {
        if (activity != null) {
            activity.addOperateRecord();
        }
    }

}
