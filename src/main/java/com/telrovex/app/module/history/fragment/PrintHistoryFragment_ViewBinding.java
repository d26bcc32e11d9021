/*
 * When constructed, binds the delete button to onViewClicked through a debouncing listener; unbind
 * releases that listener and may run only once, since a second call finds the target cleared and
 * throws.
 */
package com.telrovex.app.module.history.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class PrintHistoryFragment_ViewBinding implements Unbinder {
    private PrintHistoryFragment target;

    private View viewBtnDelete;

    public PrintHistoryFragment_ViewBinding(final PrintHistoryFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onViewClicked'");
        viewBtnDelete = view;
        // Debouncing ignores rapid repeat taps, so one tap opens one confirm dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        viewBtnDelete.setOnClickListener(null);
        viewBtnDelete = null;
    }
}
