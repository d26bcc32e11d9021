/*
 * BaseQuickAdapter over relative picture paths: each bound row puts HttpUtil.fileUrl before its
 * path and has GlideUtils load the result.
 */
package com.telrovex.app.module.my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.uitls.GlideUtils;

import java.util.List;

/**
 * The pictures attached to a feedback, each a statics path shown in the row's imageView.
 */
public class RequestImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public RequestImgAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The row layout given to the constructor must contain a view with id imageView, or there
        // is nothing to load into.
        GlideUtils.show(mContext, HttpUtil.fileUrl + item, helper.getView(R.id.imageView));
    }
}
