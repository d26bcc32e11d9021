/*
 * Binds LogDetailsActivity's title, log text and feedback views by id under a root view. Clicks on
 * the feedback and back views go to onViewClicked through debouncing listeners. unbind clears all
 * three fields and both listeners, and it throws on a second call.
 */
package com.telrovex.app.module.my.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class LogDetailsActivity_ViewBinding implements Unbinder {
    private LogDetailsActivity target;
    private View tvBreakSettingsView, ivBackView;

    public LogDetailsActivity_ViewBinding(LogDetailsActivity target) {
        // The decor view serves as the root, so the layout must be inflated before binding.
        this(target, target.getWindow().getDecorView());
    }

    public LogDetailsActivity_ViewBinding(final LogDetailsActivity target, View source) {
        this.target = target;

        target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
        target.log_details = Utils.findRequiredViewAsType(source, R.id.tv_log_details, "field 'log_details'", TextView.class);

        // A single lookup serves both the tvSettings field and the click handler, because the same
        // view is both.
        View view = Utils.findRequiredView(source, R.id.tv_break_settings, "field 'tvSettings' and method 'onViewClicked'");
        // castView checks that the view found is a TextView and throws with the field name if it
        // is not.
        target.tvSettings = Utils.castView(view, R.id.tv_break_settings, "field 'tvSettings'", TextView.class);
        // Kept separately so unbind can remove this listener after tvSettings is nulled.
        tvBreakSettingsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        ivBackView = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        LogDetailsActivity target = this.target;
        // Null means the bindings were already cleared, so a second unbind fails fast.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvBreakTitle = null;
        target.log_details = null;
        target.tvSettings = null;

        // Removing the listeners drops their references to the activity.
        tvBreakSettingsView.setOnClickListener(null);
        tvBreakSettingsView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
