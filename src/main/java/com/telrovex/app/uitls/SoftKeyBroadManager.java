/*
 * Checks every global layout of rootView's window, comparing the visible frame with the root
 * height to infer the keyboard state. keyboardOpened holds the last state reported, so listeners
 * hear only changes, not every layout pass.
 */
package com.telrovex.app.uitls;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells listeners when the soft keyboard opens or closes over the window of rootView, judged from
 * how much of the window is still visible.
 */
public class SoftKeyBroadManager implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }

    private final List<SoftKeyboardStateListener> listeners = new ArrayList<>();
    private final View rootView;
    private boolean keyboardOpened;

    public SoftKeyBroadManager(View rootView) {
        this.rootView = rootView;
        // Registers itself at once and has no removal method, so the observer keeps this object
        // for as long as the view tree lives.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void addSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int windowHeight = rootView.getRootView().getHeight();
        // Example: a 2000 px window with 1300 visible hides 700 px. That is more than 2000 / 4 =
        // 500, so the keyboard counts as open and the reported height is 700, which includes the
        // system bars.
        int hidden = windowHeight - visible.height();
        // More than a quarter of the window covered counts as the keyboard; the status and
        // navigation bars alone stay below that.
        if (!keyboardOpened && hidden > windowHeight / 4) {
            keyboardOpened = true;
            // Listeners are iterated over a copy, so a listener may add another listener during
            // the callback without a ConcurrentModificationException.
            for (SoftKeyboardStateListener listener : new ArrayList<>(listeners)) {
                listener.onSoftKeyboardOpened(hidden);
            }
        } else if (keyboardOpened && hidden <= windowHeight / 4) {
            keyboardOpened = false;
            for (SoftKeyboardStateListener listener : new ArrayList<>(listeners)) {
                listener.onSoftKeyboardClosed();
            }
        }
    }
}
