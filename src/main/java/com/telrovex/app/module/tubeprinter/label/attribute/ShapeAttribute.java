/*
 * Connects the shape settings panel to a RectTubeElement. Each control writes one field of the
 * bound element: lineType, rectRound, numberEdges, fillRect, lineStyle or lineStrokeWidth. It then
 * calls init on the element, records an undo step through the activity and redraws the shared
 * DrawAreaYY.dragView. The listeners act on the inherited element field, so bindElement must run
 * before any control is used; it also copies the element's current values into the controls. The
 * format/style radio group picks which of two layouts is visible, and showViewById toggles
 * children only inside the checked one.
 */
package com.telrovex.app.module.tubeprinter.label.attribute;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.blankj.utilcode.util.ArrayUtils;
import com.telrovex.app.R;
import com.telrovex.app.databinding.LayoutAttrShapeBinding;
import com.telrovex.app.module.TubeTFBaseActivity;
import com.telrovex.app.module.tubeprinter.label.controller.DrawAreaYY;
import com.telrovex.app.module.tubeprinter.label.element.RectTubeElement;
import com.telrovex.app.module.tubeprinter.view.SeekbarControl;

public class ShapeAttribute extends BaseTubeAttribute<RectTubeElement> implements View.OnClickListener {
    private LayoutAttrShapeBinding binding;
    /**
     * Kept for string lookups, undo records and switching the visible attribute panel.
     */
    private TubeTFBaseActivity activity;

    public ShapeAttribute(TubeTFBaseActivity activity, View attrRootView) {
        super(activity);
        this.activity = activity;
        this.binding = LayoutAttrShapeBinding.bind(attrRootView);

        initViews();
        initListener();
    }

    private void initViews() {

    }

    private void initListener() {
        // Shows exactly one of the two tab layouts; any other checked id leaves visibility
        // unchanged.
        binding.rgSettingOptions.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rdbFormat:
                        binding.layoutFormat.setVisibility(View.VISIBLE);
                        binding.layoutStyle.setVisibility(View.GONE);
                        break;
                    case R.id.rdbStyle:
                        binding.layoutFormat.setVisibility(View.GONE);
                        binding.layoutStyle.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        // One listener serves all three shape images, which behave as a radio group. The cast
        // assumes every child of layoutShapeChoose is an ImageView.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < binding.layoutShapeChoose.getChildCount(); i++) {
                    ImageView imageView = (ImageView) binding.layoutShapeChoose.getChildAt(i);


                    if (v.getId() == imageView.getId()) {
                        imageView.setSelected(true);
                    } else {
                        imageView.setSelected(false);
                    }
                }
                // lineType: 1 rectangle, 2 ellipse, 3 perfect circle, 4 polygon
                switch (v.getId()) {
                    case R.id.imgRdbRect:
                        showViewById(R.id.layoutShape, R.id.seekbarRadius);
                        element.lineType = 1;
                        break;
                    // The round shape reads the circle radio's current state, so with
                    // rdbPerfectCircle checked the element gets lineType 3 rather than 2.
                    case R.id.imgRdbRound:
                        showViewById(R.id.layoutShape, R.id.layoutCircle);
                        if (binding.rdbPerfectCircle.isChecked()) {
                            element.lineType = 3;
                        } else {
                            element.lineType = 2;
                        }
                        break;
                    case R.id.imgRdbTriangle:
                        showViewById(R.id.layoutShape, R.id.seekbarSides);
                        element.lineType = 4;
                        break;
                }
                // Every control ends with the same sequence: init on the changed element, then an
                // undo record, then a canvas redraw.
                element.init();
                addOperateRecord();
                DrawAreaYY.dragView.invalidate();
            }
        }, binding.imgRdbRect, binding.imgRdbRound, binding.imgRdbTriangle);

        binding.rgRoundStyle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Ids other than the two round styles leave lineType unchanged but still re-init,
                // record and redraw.
                switch (checkedId) {
                    case R.id.rdbElliptic:
                        element.lineType = 2;
                        break;
                    case R.id.rdbPerfectCircle:
                        element.lineType = 3;
                        break;
                }
                element.init();
                addOperateRecord();
                DrawAreaYY.dragView.invalidate();
            }
        });

        binding.switchInnerPadding.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Changes are applied only while the bound element is selected.
                if (!element.isselected) {
                    return;
                }
                // The equality check means bindElement setting the switch to the element's
                // existing fillRect adds no undo step.
                if (element.fillRect != (isChecked ? 1 : 0)) {
                    element.fillRect = isChecked ? 1 : 0;
                    element.init();
                    addOperateRecord();
                    DrawAreaYY.dragView.invalidate();
                }
            }
        });
        binding.rdbLineStyle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int style = 0;
                if (!element.isselected) {
                    return;
                }
                // Any id other than solid, including the dashed button, maps to style 1.
                if (checkedId == R.id.rdbLineSolid) {
                    style = 0;
                } else {
                    style = 1;
                }
                if(element.lineStyle != style){
                    element.lineStyle = style;
                    element.init();
                    addOperateRecord();
                    DrawAreaYY.dragView.invalidate();
                }
            }
        });

        binding.seekbarLineSize.setOnChangeListener(new SeekbarControl.OnChangeListener() {
            @Override
            public void onChange(float progress, boolean isChangingStop) {
                if (!element.isselected) {
                    return;
                }
                // The width updates and redraws on every slider move, but an undo step is recorded
                // only when the drag ends.
                element.lineStrokeWidth = progress;
                element.init();
                if (isChangingStop) {
                    addOperateRecord();
                }
                DrawAreaYY.dragView.invalidate();
            }
        });

        binding.seekbarRadius.setOnChangeListener(new SeekbarControl.OnChangeListener() {
            @Override
            public void onChange(float progress, boolean isChangingStop) {
                if (!element.isselected) {
                    return;
                }
                // rectRound is stored at 8 times the slider value, so slider 1.5 gives rectRound
                // 12. Unchanged values skip redraws, but a drag end always passes so that its undo
                // record is made.
                if (element.rectRound != progress * 8 || isChangingStop) {
                    element.rectRound = progress * 8;
                    element.init();
                    if (isChangingStop) {
                        addOperateRecord();
                    }
                    DrawAreaYY.dragView.invalidate();
                }
            }
        });

        binding.seekbarSides.setOnChangeListener(new SeekbarControl.OnChangeListener() {
            @Override
            public void onChange(float progress, boolean isChangingStop) {
                if (!element.isselected) {
                    return;
                }
                // The cast truncates the float progress, and the slider range set in bindElement
                // is 3 to 10 edges.
                if (element.numberEdges != (int) progress || isChangingStop) {
                    element.numberEdges = (int) progress;
                    element.init();
                    if (isChangingStop) {
                        addOperateRecord();
                    }
                    DrawAreaYY.dragView.invalidate();
                }
            }
        });
    }

    @Override
    public void bindElement(RectTubeElement tubeElement) {
        super.bindElement(tubeElement);

        // Forces the format tab first, so the showViewById calls below target layoutFormat.
        binding.rdbFormat.setChecked(true);
        binding.imgRdbRect.setSelected(false);
        binding.imgRdbRound.setSelected(false);
        binding.imgRdbTriangle.setSelected(false);

        // lineType 0 is shown the same as the rectangle (1).
        switch (tubeElement.lineType) {
            case 1:
            case 0:
                showViewById(R.id.layoutShape, R.id.seekbarRadius);
                binding.imgRdbRect.setSelected(true);
                break;
            case 2:
                showViewById(R.id.layoutShape, R.id.layoutCircle);
                binding.imgRdbRound.setSelected(true);
                binding.rdbElliptic.setChecked(true);
                break;
            case 3:
                showViewById(R.id.layoutShape, R.id.layoutCircle);
                binding.imgRdbRound.setSelected(true);
                binding.rdbPerfectCircle.setChecked(true);
                break;
            case 4:
                showViewById(R.id.layoutShape, R.id.seekbarSides);
                binding.imgRdbTriangle.setSelected(true);
                break;

        }
        // Corner radius can be at most half of the shorter side
        if (tubeElement.rectRound >= Math.min(tubeElement.width, tubeElement.height) / tubeElement.scale / 2) {
            tubeElement.rectRound = (Math.min(tubeElement.width, tubeElement.height) / tubeElement.scale / 2);
        }
        // The slider works in rectRound/8 units to match the factor of 8 in its listener. With the
        // figures above, its maximum is 160/1/8/2 = 10 and it starts at 80/8 = 10.
        binding.seekbarRadius.initViewData(activity.getString(R.string.r_angular_radius2), 0f,
                Math.min(tubeElement.width, tubeElement.height) / tubeElement.scale / 8 / 2, tubeElement.rectRound / 8, 0.1f, "0.0");
        binding.seekbarSides.initViewData(activity.getString(R.string.number_edges2), 3f, 10f, (float) tubeElement.numberEdges, 1f, "0");


        // These setChecked calls fire the listeners above, whose equality checks keep unchanged
        // values from adding undo steps.
        binding.switchInnerPadding.setChecked(tubeElement.fillRect == 1);
        if(tubeElement.lineStyle==0){
            binding.rdbLineSolid.setChecked(true);
        }else {
            binding.rdbLineDash.setChecked(true);
        }
        binding.seekbarLineSize.initViewData(activity.getString(R.string.line_thickness), 0.3f, 3f, tubeElement.lineStrokeWidth, 0.1f, "0.0");

        // Shows this panel last, after every control holds the element's values.
        activity.setAttributeLayoutVisibility(R.id.layoutShapeAttribute);
    }


    /**
     * Shows the children of the checked tab layout whose id is in ids and hides every other child.
     * For example, (layoutShape, seekbarRadius) leaves only those two visible in that layout.
     */
    private void showViewById(int... ids) {
        ViewGroup checkedLayout = null;
        if (binding.rdbFormat.isChecked()) {
            checkedLayout = binding.layoutFormat;
        } else if (binding.rdbStyle.isChecked()) {
            checkedLayout = binding.layoutStyle;
        }
        for (int i = 0; i < checkedLayout.getChildCount(); i++) {
            View childAt = checkedLayout.getChildAt(i);
            if (ArrayUtils.contains(ids, childAt.getId())) {
                childAt.setVisibility(View.VISIBLE);
            } else {
                childAt.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Forwards to the activity's undo history; does nothing without an activity.
     */
    protected void addOperateRecord() {
        if (activity != null) {
            activity.addOperateRecord();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgRdbRect:

                break;
        }
    }

    /**
     * Attaches one listener to each view given.
     */
    private void setOnClickListener(View.OnClickListener onClickListener, View... views) {
        for (View view : views) {
            view.setOnClickListener(onClickListener);
        }
    }

    @Override
    protected View getLayoutRoot() {
        return binding.layoutRoot;
    }
}
