/*
 * The caller creates it with wrap and sets it as a view's click listener in place of the real one.
 * The caller must then call clearOnDetach with the dialog that owns the view. Until the window
 * detaches, each click passes straight through; after that the delegate field is null and clicks
 * do nothing. The view still references this wrapper, so only the delegate is released.
 */
package com.telrovex.app.dialog;

import android.app.Dialog;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Click listener wrapper that drops its delegate once the dialog's window is detached, so a
 * dismissed dialog does not keep the caller alive.
 */
public final class DetachableClickListener implements View.OnClickListener {
    /**
     * Not final, because clearOnDetach or the detach callback sets it to null. onClick checks it
     * on every click.
     */
    private View.OnClickListener delegate;

    private DetachableClickListener(View.OnClickListener delegate) {
        this.delegate = delegate;
    }

    public static DetachableClickListener wrap(View.OnClickListener delegate) {
        return new DetachableClickListener(delegate);
    }

    @Override
    public void onClick(View v) {
        if (delegate != null) {
            delegate.onClick(v);
        }
    }

    public void clearOnDetach(Dialog dialog) {
        // With no window there is nothing to watch, so the delegate is dropped at once and every
        // later click is ignored.
        if (dialog.getWindow() == null) {
            delegate = null;
            return;
        }
        // The listener stays registered on the decor view's observer. It only nulls the field, so
        // a second detach changes nothing.
        dialog.getWindow().getDecorView().getViewTreeObserver().addOnWindowAttachListener(new ViewTreeObserver.OnWindowAttachListener() {
            @Override
            public void onWindowAttached() {
            }

            @Override
            public void onWindowDetached() {
                delegate = null;
            }
        });
    }
}
