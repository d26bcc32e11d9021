/*
 * Lists print preview items in a reorderable list. Each row shows its 1-based index, width by
 * height in millimetres, repeat count and a preview image loaded with Glide. The item's checked
 * flag marks the image frame as selected.
 */
package com.telrovex.app.module.tubeprinter.adapter;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.module.tubeprinter.bean.PrintPreviewBean;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 打印预览适配器
 */

public class PrintPreviewAdapter extends BaseItemDraggableAdapter<PrintPreviewBean, BaseViewHolder> {

    private Context context;
    /**
     * One "0.0" formatter is reused for every row, giving heights one decimal place.
     */
    private DecimalFormat decimalFormat;

    public PrintPreviewAdapter(Context context, int layoutResId, List<PrintPreviewBean> data) {
        super(layoutResId, data);
        this.context = context;
        decimalFormat = new DecimalFormat("0.0");
    }

    @Override
    protected void convert(BaseViewHolder helper, PrintPreviewBean item) {
        StringBuilder labelWH = new StringBuilder();
        // Width is rounded up to a whole number and height is formatted to one decimal. The third
        // row with width 12.3 and height 4.25 reads "3. 13*4.2mm", because DecimalFormat rounds
        // half to even.
        labelWH.append(helper.getLayoutPosition() + 1).append(".")
                .append(" ").append((int) (Math.ceil(item.getWidth())))
                .append("*").append(decimalFormat.format(item.getHeight()))
                .append("mm");
        helper.setText(R.id.tvLabelWH, labelWH.toString());
        StringBuilder repeatLabel = new StringBuilder();
        // Built as the repeat text, "*" and the count, for example repeat*2.
        repeatLabel.append(context.getString(R.string.repeat)).append("*").append(item.getRepeatCount());
        helper.setText(R.id.tvRepeatCount, repeatLabel.toString());

        FrameLayout layoutPreviewImage = helper.getView(R.id.layoutPreviewImage);
        layoutPreviewImage.setSelected(item.isChecked());
        ImageView imgPrintPreview = helper.getView(R.id.imgPrintPreview);
        // The image is sized to the frame's current pixel size and fitted inside it, with a
        // placeholder shown until it loads.
        Glide.with(context).load(item.getPreviewImageUrl()).override(layoutPreviewImage.getWidth(), layoutPreviewImage.getHeight())
                .fitCenter().placeholder(R.drawable.holder_preview_image)
                .into(imgPrintPreview);
    }

}
