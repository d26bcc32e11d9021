/*
 * The constructor does all the work: it picks a theme, sets the given view as content, then sizes
 * and centres the window. No further call is needed to show the dialog at that size.
 */
package com.telrovex.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.telrovex.app.R;

/**
 * Centred dialog around a ready-made content view. A width or height of 0 (or less) wraps the
 * content; any other value is the size in px.
 */
public class MyDialog extends Dialog {

    public MyDialog(Context context, int width, int height, View layout, int style) {
        // themeOrDefault is static so it can run inside the super call, before the dialog exists.
        super(context, themeOrDefault(context, style));
        setContentView(layout);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // For example, width 600 gives a 600 px window, while 0 or -1 both give WRAP_CONTENT.
            // MATCH_PARENT (-1) therefore cannot be passed through this constructor.
            params.width = width > 0 ? width : ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
    }

    /**
     * Some callers pass an id that is not a style; those get the app's dialog style.
     */
    private static int themeOrDefault(Context context, int style) {
        try {
            // getResourceTypeName throws NotFoundException for an id that names no resource, such
            // as 0. That case and ids of any other type, such as a layout, fall through to
            // R.style.dialog.
            if ("style".equals(context.getResources().getResourceTypeName(style))) {
                return style;
            }
        } catch (Resources.NotFoundException ignored) {
        }
        return R.style.dialog;
    }
}
