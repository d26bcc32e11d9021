/*
 * Shows the logo images of one list. With logoType 0, each cell gets a delete icon whose tap
 * reports the cell's current adapter position to the listener; any other type hides the icon.
 * logoType is fixed at construction.
 */
package com.telrovex.app.module.edit.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.module.edit.bean.LogoGet;
import com.telrovex.app.uitls.GlideUtils;

import java.util.ArrayList;

/**
 * 类描述 logo列表适配器
 */
public class LogoAdapter extends BaseQuickAdapter<LogoGet.DataBean, BaseViewHolder> {
    int logoType;
    LogoAdapter.OnDeleleLogoClickListener listener;

    public LogoAdapter(ArrayList<LogoGet.DataBean> data, int logoType, LogoAdapter.OnDeleleLogoClickListener listener) {
        super(R.layout.listview_item_logo, data);
        this.logoType = logoType;
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, LogoGet.DataBean item) {
        ImageView ivLogo = helper.getView(R.id.iv_logo);
        // The image URL is HttpUtil.fileUrl followed by the logo's image path.
        GlideUtils.show(mContext, HttpUtil.fileUrl + item.getLogo_image(), ivLogo);

        View deleteLogoIcon = helper.getView(R.id.iv_delete_logo);
        if (logoType == 0) {
            deleteLogoIcon.setVisibility(View.VISIBLE);
            deleteLogoIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // Reads the position at tap time rather than bind time, so it stays right
                        // after earlier items are removed. It is RecyclerView.NO_POSITION (-1)
                        // while a removal is pending.
                        listener.onDeleleLogoClickListener(helper.getAdapterPosition());
                    }
                }
            });
        } else {
            // A hidden icon may keep a listener from an earlier bind, but a GONE view receives no
            // taps.
            deleteLogoIcon.setVisibility(View.GONE);
        }

    }

    public interface OnDeleleLogoClickListener {
        void onDeleleLogoClickListener(int position);
    }
}
