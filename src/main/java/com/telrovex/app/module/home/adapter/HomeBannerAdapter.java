/*
 * Feeds poster records to a banner as full-size, centre-cropped images created in code rather than
 * inflated. Each bind loads a poster from the file-server base URL joined with the record's image
 * path, with a placeholder chosen by the app theme.
 */
package com.telrovex.app.module.home.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.module.home.bean.PosterDataBean;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.GlideUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class HomeBannerAdapter extends BannerAdapter<PosterDataBean, HomeBannerAdapter.BannerViewHolder> {
    Context mContext;
    public HomeBannerAdapter(Context mContext, List<PosterDataBean> mDatas) {
        super(mDatas);
        this.mContext = mContext;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, PosterDataBean data, int position, int size) {
        // The same drawable serves as both the loading image and the error image.
        int placeholderImageResId = AppUtil.isSpecialMachineTheme() ? R.mipmap.ic_default_head : R.mipmap.ic_launcher_2;
        // The target size is the view's current size, read at bind time.
        GlideUtils.show(mContext, HttpUtil.fileUrl + data.getPoster_image(), holder.imageView, holder.imageView.getWidth(), holder.imageView.getHeight(), placeholderImageResId, placeholderImageResId);
    }


    /**
     * A non-static inner class; it only keeps the ImageView, so binding needs no view lookup.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
