/*
 * Binds LanguageManagementActivity's title and list views by id under a root view and sends
 * back-button clicks to onViewClicked through a debouncing listener. unbind clears those fields
 * and the listener, and it throws if it is called again.
 */
package com.telrovex.app.module.my.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class LanguageManagementActivity_ViewBinding implements Unbinder {
    private LanguageManagementActivity target;
    private View ivBackView;

    public LanguageManagementActivity_ViewBinding(LanguageManagementActivity target) {
        // Takes the decor view as the root, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public LanguageManagementActivity_ViewBinding(final LanguageManagementActivity target, View source) {
        this.target = target;

        // Throws if either id is missing or the found view has a different type.
        target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
        target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);

        ivBackView = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        // Rapid repeated taps are filtered, so a double tap finishes the screen only once.
        ivBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        LanguageManagementActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvBreakTitle = null;
        target.rvRecyclerView = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
