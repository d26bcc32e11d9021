/*
 * Shows the user's own logos. One shared flag, toggled by setDelete, decides whether every cell
 * shows a delete icon, and a tap on that icon reports the cell's current adapter position to the
 * listener. Changing the flag through setDelete rebinds every cell.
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

import java.util.List;

/**
 * 类描述 我的模板logo适配器
 */
public class MyLogoAdapter extends BaseQuickAdapter<LogoGet.DataBean, BaseViewHolder> {
    /**
     * The field is public, so it can also be set directly, but then the cells only change at the
     * next notify.
     */
    public boolean isShowDeleteIcon;
    onDeleteMyLogoClickListener listener;

    public interface onDeleteMyLogoClickListener {
        void onDeleteMyLogoClickListener(int position);
    }

    public MyLogoAdapter(List<LogoGet.DataBean> data, onDeleteMyLogoClickListener listener) {
        super(R.layout.item_option_mylogo, data);
        this.listener = listener;
    }

    public void setDelete(boolean isShowDelete) {
        this.isShowDeleteIcon = isShowDelete;
        // Rebinds all cells so the icons follow the new flag at once.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, LogoGet.DataBean bean) {
        ImageView ivLogo = holder.getView(R.id.LogoIcon);
        GlideUtils.show(mContext, HttpUtil.fileUrl + bean.getLogo_image(), ivLogo);
        View deleteLogoIcon = holder.getView(R.id.my_logo_delete);
        if (isShowDeleteIcon) {
            deleteLogoIcon.setVisibility(View.VISIBLE);
            deleteLogoIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Reads the position at tap time so it stays correct after removals; it is
                        // NO_POSITION (-1) if the holder no longer maps to adapter data.
                        listener.onDeleteMyLogoClickListener(holder.getAdapterPosition());
                    }
                }
            });
        } else {
            // No new listener is set when hidden; any old one stays, but a GONE view gets no taps.
            deleteLogoIcon.setVisibility(View.GONE);
        }
    }
}
