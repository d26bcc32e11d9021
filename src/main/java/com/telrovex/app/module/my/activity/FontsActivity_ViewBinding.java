/*
 * Binds FontsActivity's annotated view fields by id under a root view and routes clicks on the
 * back button and the default-font row to onViewClicked. unbind undoes this by clearing the fields
 * and removing the click listeners; calling it a second time throws.
 */
package com.telrovex.app.module.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.telrovex.app.R;

public class FontsActivity_ViewBinding implements Unbinder {
    private FontsActivity target;
    /**
     * The clickable views are kept only so unbind can remove their listeners.
     */
    private View ivBackView, rlDefaultFontView;

    public FontsActivity_ViewBinding(FontsActivity target) {
        // Uses the window's decor view as the root, so the content layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public FontsActivity_ViewBinding(final FontsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // message names the field.
        target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
        target.ivSelectFont = Utils.findRequiredViewAsType(source, R.id.iv_select_font, "field 'ivSelectFont'", ImageView.class);
        target.fontManagementTabLayout = Utils.findRequiredViewAsType(source, R.id.font_management_tabLayout, "field 'fontManagementTabLayout'", SlidingTabLayout.class);
        target.viewPagerFontManager = Utils.findRequiredViewAsType(source, R.id.viewPagerFontManager, "field 'viewPagerFontManager'", ViewPager.class);
        target.tvManagement = Utils.findRequiredViewAsType(source, R.id.tv_management, "field 'tvManagement'", TextView.class);

        ivBackView = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        // The debouncing listener drops a click that follows another too closely; both views share
        // one handler that switches on the view id.
        ivBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        rlDefaultFontView = Utils.findRequiredView(source, R.id.rl_default_font, "method 'onViewClicked'");
        rlDefaultFontView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        FontsActivity target = this.target;
        // target is nulled below, so null here means the bindings were already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvBreakTitle = null;
        target.ivSelectFont = null;
        target.fontManagementTabLayout = null;
        target.viewPagerFontManager = null;
        target.tvManagement = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
        rlDefaultFontView.setOnClickListener(null);
        rlDefaultFontView = null;
    }
}
