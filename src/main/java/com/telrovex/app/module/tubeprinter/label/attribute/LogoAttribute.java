/*
 * Edits a logo element through a single highlight switch that toggles isAntiWhite, re-initializes
 * the element, records the operation and redraws the shared canvas. Binding the same element
 * again, matched by entityId, while the logo panel is visible is skipped, so its controls keep
 * their state.
 */
package com.telrovex.app.module.tubeprinter.label.attribute;

import android.view.View;
import android.widget.CompoundButton;

import com.telrovex.app.R;
import com.telrovex.app.databinding.LayoutAttrLogoBinding;
import com.telrovex.app.module.TubeTFBaseActivity;
import com.telrovex.app.module.tubeprinter.label.controller.DrawAreaYY;
import com.telrovex.app.module.tubeprinter.label.element.LogoTubeElement;

public class LogoAttribute extends BaseTubeAttribute<LogoTubeElement> {

    public LayoutAttrLogoBinding binding;

    public LogoAttribute(final TubeTFBaseActivity activity, View view) {
        super(activity);
        this.activity = activity;
        binding = LayoutAttrLogoBinding.bind(view);
        initView();
        initListener();
    }

    private void initListener() {
        binding.switchHighlight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Returns early when the value is unchanged, so setChecked from bindElement
                // neither re-initializes nor records a duplicate operation.
                if (element.isAntiWhite == isChecked) return;
                element.isAntiWhite = isChecked;
                element.init();
                addOperateRecord();
                DrawAreaYY.dragView.invalidate();
            }
        });
    }

    @Override
    public void bindElement(LogoTubeElement element) {
        // Same entityId with the panel already visible means the element is already bound, so the
        // rebind and layout switch are skipped; identity is by entityId, not by reference.
        if (this.element != null && this.element.entityId.equals(element.entityId) &&
                activity.getLogoAttributeLayout().getVisibility() == View.VISIBLE
        ) {
            return;
        }
        super.bindElement(element);
        binding.switchHighlight.setChecked(element.isAntiWhite);


        activity.setAttributeLayoutVisibility(R.id.layoutLogoAttribute);
    }

    /*
     * 记录对象操作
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

    private void initView() {

    }
}
