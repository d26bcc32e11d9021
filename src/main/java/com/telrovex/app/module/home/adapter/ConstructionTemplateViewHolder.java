/*
 * A view holder that also keeps the type-chooser popup made for its row, so the popup is built on
 * the first tap and reused on later taps.
 */
package com.telrovex.app.module.home.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.dialog.PaperTypePopup;

public class ConstructionTemplateViewHolder extends BaseViewHolder {
    private PaperTypePopup paperTypePopup;

    public ConstructionTemplateViewHolder(View view) {
        super(view);
    }

    public void setPaperTypePopup(PaperTypePopup paperTypePopup) {
        this.paperTypePopup = paperTypePopup;
    }

    public PaperTypePopup getPaperTypePopup() {
        return paperTypePopup;
    }
}
