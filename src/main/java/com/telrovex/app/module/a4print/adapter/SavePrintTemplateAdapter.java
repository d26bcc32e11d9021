/*
 * Lists saved A4 label templates with size, save time and preview image. In manage mode each row
 * shows a check box whose checked state comes from hashSet, a public set of selected localId
 * values that code outside the adapter fills and reads. Taps on the box are routed as child
 * clicks, and getItem maps a localId back to its row item.
 */
package com.telrovex.app.module.a4print.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.module.tubeprinter.database.bean.LabelA4Db;

import java.util.HashSet;

public class SavePrintTemplateAdapter extends BaseQuickAdapter<LabelA4Db, BaseViewHolder> {
    /**
     * Selection is kept by localId rather than by position, so it does not depend on row order.
     * Rows reflect changes to the set only when they are rebound.
     */
    public HashSet<Long> hashSet;
    private Context context;
    /**
     * Fixed at construction, because there is no setter.
     */
    private boolean isManage;

    public SavePrintTemplateAdapter(Context context, int layoutResId, boolean isManage) {
        super(layoutResId);
        this.hashSet = new HashSet<>();
        this.context = context;
        this.isManage = isManage;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LabelA4Db labelA4Db) {
        CheckBox checkBox = baseViewHolder.getView(R.id.cb_check_box_right);
        
        baseViewHolder.addOnClickListener(R.id.cb_check_box_right);
        // Width and height are joined into one label: 210 and 297 give "210*297mm".
        baseViewHolder.setText(R.id.tvTemplateSize, labelA4Db.width + "*" + labelA4Db.height + "mm");
        baseViewHolder.setText(R.id.tvTemplateTime, labelA4Db.dateTime);
        ImageView ivTemplateImg = baseViewHolder.getView(R.id.ivTemplateImg);
        // A null previewImage skips loading and leaves the view as it was.
        if (labelA4Db.previewImage != null) {
            Glide.with(context).load(labelA4Db.previewImage).fitCenter().placeholder(R.drawable.holder_preview_image).into(ivTemplateImg);
        }
        baseViewHolder.setVisible(R.id.cb_check_box_right,isManage);
        // Outside manage mode the check box is hidden and its checked state is not updated.
        if (isManage){
            checkBox.setChecked(hashSet.contains(labelA4Db.localId));
        }
    }
    /**
     * Linear search that returns the first item whose localId matches, or null when none does.
     */
    public LabelA4Db getItem(long localId) {
        LabelA4Db labelA4Db = null;
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).localId == localId) {
                labelA4Db = getData().get(i);
                break;
            }
        }
        return labelA4Db;
    }


}
