/*
 * Edits a line element: a radio group switches between solid (lineType 0) and dashed (lineType 1),
 * and two SeekbarControl sliders set the thickness and the dash spacing. Each change writes to the
 * bound element, calls init(), records the operation and redraws the shared canvas. Slider changes
 * are recorded only when dragging stops. bindElement loads the element's values into the controls
 * and shows the panel.
 */
package com.telrovex.app.module.tubeprinter.label.attribute;

import android.view.View;
import android.widget.RadioGroup;

import com.telrovex.app.R;
import com.telrovex.app.databinding.LayoutAttrLineBinding;
import com.telrovex.app.module.TubeTFBaseActivity;
import com.telrovex.app.module.tubeprinter.label.controller.DrawAreaYY;
import com.telrovex.app.module.tubeprinter.label.element.LineTubeElement;
import com.telrovex.app.module.tubeprinter.view.SeekbarControl;

public class LineAttribute extends BaseTubeAttribute<LineTubeElement> implements View.OnClickListener {

    private LayoutAttrLineBinding binding;

    public LineAttribute(TubeTFBaseActivity activity, View view) {
        super(activity);
        binding = LayoutAttrLineBinding.bind(view);
        initViews();
        initListener();
    }

    private void initListener() {
        binding.rdbLineStyle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Changes apply only when the type actually differs, so re-checking the current
                // radio from bindElement records nothing.
                switch ((checkedId)) {
                    case R.id.rdbLineSolid:
                        if (element.lineType != 0) {
                            if (!element.isselected) return;
                            element.lineType = 0;
                            // The spacing slider only matters for dashed lines, so its visibility
                            // follows lineType.
                            binding.seekbarLineDash.setVisibility(View.GONE);
                            element.init();

                            addOperateRecord();
                            DrawAreaYY.dragView.invalidate();
                        }
                        break;
                    case R.id.rdbLineDash:

                        if (element.lineType != 1) {
                            if (!element.isselected) return;
                            element.lineType = 1;
                            binding.seekbarLineDash.setVisibility(View.VISIBLE);
                            element.init();

                            addOperateRecord();
                            DrawAreaYY.dragView.invalidate();
                        }
                        break;
                }
            }
        });
        //调节线的粗细
        binding.seekbarLineSize.setOnChangeListener(new SeekbarControl.OnChangeListener() {
            @Override
            public void onChange(float value, boolean isChangingStop) {
                if (!element.isselected) return;
                float size = Float.valueOf(value);
                element.setLineSize(size);
                element.init();
                // 添加记录
                if (isChangingStop) {
                    addOperateRecord();
                }
                DrawAreaYY.dragView.invalidate();
            }
        });
        binding.seekbarLineDash.setOnChangeListener(new SeekbarControl.OnChangeListener() {
            @Override
            public void onChange(float value, boolean isChangingStop) {
                if (!element.isselected) return;
                // 虚线间隔
                element.lineSpace = (int) value;
                element.init();
                // 添加记录
                if (isChangingStop) {
                    addOperateRecord();
                }
                DrawAreaYY.dragView.invalidate();
            }
        });
    }

    @Override
    public void bindElement(LineTubeElement element) {
        super.bindElement(element);

        // Any lineType other than 0 checks the dashed radio.
        if(element.lineType == 0){
            binding.rdbLineSolid.setChecked(true);
        }else {
            binding.rdbLineDash.setChecked(true);
        }
        binding.seekbarLineDash.setVisibility(element.lineType == 1 ? View.VISIBLE : View.GONE);
        // Both sliders are reinitialized on every bind, so they show the newly bound element's
        // size and spacing rather than the previous element's.
        binding.seekbarLineSize.initViewData(
                activity.getString(R.string.line_thickness),
                0.3f,
                3f,
                Float.valueOf(element.getLineSize()),
                0.1f,
                "0.0");
        binding.seekbarLineDash.initViewData(
                activity.getString(R.string.Line_space2),
                1,
                30,
                element.lineSpace,
                1,
                "0");
        activity.setAttributeLayoutVisibility(R.id.layoutLineAttribute);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    protected View getLayoutRoot() {
        return binding.layoutRoot;
    }

    /**
     * 记录对象操作
     */
    protected void addOperateRecord() {
        if (activity != null) {
            activity.addOperateRecord();
        }
    }

    private void initViews() {

    }
}
