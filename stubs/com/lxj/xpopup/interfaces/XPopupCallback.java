// Stand-in for XPopup 2.x (not served by any registry): life-cycle events of a popup (PopupInfo.xPopupCallback).
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {
    void onCreated(BasePopupView popupView);

    void beforeShow(BasePopupView popupView);

    void onShow(BasePopupView popupView);

    void beforeDismiss(BasePopupView popupView);

    void onDismiss(BasePopupView popupView);

    /** Return true to keep the popup open on back press. */
    boolean onBackPressed(BasePopupView popupView);
}
