/*
 * Wraps one lazily built XPopup loading popup with no shadow background that closes on back press
 * but not on outside touches. It is kept after dismissal, so later show calls reuse it, swap the
 * title and only show it when it is not already visible. dismiss does nothing before the first
 * show or when the popup is already closed.
 */
package com.telrovex.app.module.tubeprinter.view;

import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

/**
 * 加载框
 */
public class LoadingDialog {

    private LoadingPopupView loadingView;
    private Context context;

    public LoadingDialog(Context context) {
        this.context = context;
    }

    public void show(String title) {
        if (loadingView == null) {
            loadingView = new XPopup.Builder(context)
                    .hasShadowBg(false)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(false)
                    .isDestroyOnDismiss(false)
                    .asLoading(title);
        } else {
            loadingView.setTitle(title);
        }
        if (!loadingView.isShow()) {
            loadingView.show();
        }
    }

    public void show() {
        show("");
    }

    public void dismiss() {
        if (loadingView != null && !loadingView.isDismiss()) {
            loadingView.dismiss();
        }
    }

}
