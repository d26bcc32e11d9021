/*
 * Connects the align and move buttons of the attribute panel to the shared drag view in
 * DrawAreaYY. Each button's tag is parsed as an integer and passed to alignViews or moveViews,
 * after which the view is redrawn. A move along the label's length axis also recomputes the label
 * width, since it can shift the farthest element edge.
 */
package com.telrovex.app.module.tubeprinter.label.attribute;

import android.view.View;

import com.telrovex.app.R;
import com.telrovex.app.databinding.LayoutAttrAlignBinding;
import com.telrovex.app.module.TubeTFBaseActivity;
import com.telrovex.app.module.tubeprinter.label.controller.DrawAreaYY;

public class AlignAttribute {

    protected TubeTFBaseActivity activity;
    protected LayoutAttrAlignBinding binding;

    public AlignAttribute(TubeTFBaseActivity tubePrinterBaseActivity, View layoutAlignAttribute) {
        activity = tubePrinterBaseActivity;
        binding = LayoutAttrAlignBinding.bind(layoutAlignAttribute);
        // Binding must exist before initListener, because the listeners are attached to its views.
        initViews();
        initListener();
    }

    private void initListener() {
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every button in this group needs an integer tag, or parseInt throws.
                int align = Integer.parseInt(view.getTag().toString());
                DrawAreaYY.dragView.alignViews(align);
                DrawAreaYY.dragView.invalidate();
            }
        }, binding.imgAlignRight, binding.imgAlignHorizontalCenter, binding.imgAlignLeft,
                binding.imgAlignHorizontalAverage, binding.imgAlignTop, binding.imgAlignVerticalCenter,
                binding.imgAlignBottom, binding.imgAlignVerticalAverage);

        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int direction = Integer.parseInt(view.getTag().toString());
                DrawAreaYY.dragView.moveViews(direction);
                DrawAreaYY.dragView.invalidate();
                // The width is recomputed only for moves along the length axis: directions 0 and 2
                // in orientation 0, and directions 1 and 3 otherwise. Other moves cannot change
                // the measured length.
                if (DrawAreaYY.dragView.orientation == 0) {
                    if (direction == 0 || direction == 2) {
                        DrawAreaYY.dragView.updateLabelWidthByContent();
                    }
                } else {
                    if (direction == 1 || direction == 3) {
                        DrawAreaYY.dragView.updateLabelWidthByContent();
                    }
                }
            }
        }, binding.imgMoveLeft, binding.imgMoveTop, binding.imgMoveRight, binding.imgMoveBottom);
    }

    private void initViews() {

    }

    /**
     * Only shows the align panel; it holds no element state.
     */
    public void bindElement() {
        activity.setAttributeLayoutVisibility(R.id.layoutAlignAttribute);
    }

    private void setOnClickListener(View.OnClickListener clickListener, View... views) {
        for (View view : views) {
            view.setOnClickListener(clickListener);
        }
    }

}
