// Stand-in for XPopup 2.x (not served by any registry): confirm button of an input popup, with the typed text.
package com.lxj.xpopup.interfaces;

public interface OnInputConfirmListener {
    void onConfirm(String text);
}
