/*
 * Binds each logo entry to an image view and loads the picture through GlideUtils.
 */
package com.telrovex.app.module.edit.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.module.edit.bean.LogoGet;
import com.telrovex.app.uitls.GlideUtils;

import java.util.List;

public class PublicLogoAdapter extends BaseQuickAdapter<LogoGet.DataBean, BaseViewHolder> {

    public PublicLogoAdapter(List<LogoGet.DataBean> data) {
        super(R.layout.item_option_public_logo, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogoGet.DataBean item) {
        ImageView logIcon = helper.getView(R.id.LogoIcon);
        // The address is the HttpUtil fileUrl base followed directly by the entry's logo_image
        // path, with no separator added between them.
        GlideUtils.show(mContext, HttpUtil.fileUrl + item.getLogo_image(), logIcon);
    }
}
