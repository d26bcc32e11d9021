/*
 * Click listener with an empty default handler plus a helper that points several views at this
 * same listener, so one onClick can switch on the view.
 */
package com.telrovex.app.module.tubeprinter.action;

import android.view.View;

/**
 * Implementers handle clicks in onClick and register their views in one call.
 */
public interface ClickAction extends View.OnClickListener {

    @Override
    default void onClick(View view) {
    }

    /**
     * Makes this the click listener of every given view; null views are skipped.
     */
    default void setOnClickListener(View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }
}
