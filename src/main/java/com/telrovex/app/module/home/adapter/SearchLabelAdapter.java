/*
 * Shows template search results as cards in a RecyclerView, each with a preview scaled to a fixed
 * width, a cloud badge and a "name(width*height)" caption. The adapter owns its list, and
 * addDataList only appends to it, so callers must notify the adapter afterward for new rows to
 * appear. Each bind sizes the preview from the item's own width and height. It then takes the
 * image from an embedded base64 string for local items or from the file server for remote ones.
 * Click and long-click events go to a listener that must be set before rows are bound.
 */
package com.telrovex.app.module.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.module.home.bean.TemplateGet;
import com.telrovex.app.uitls.BitmapUtils;
import com.telrovex.app.uitls.DpUtil;
import com.telrovex.app.uitls.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchLabelAdapter extends RecyclerView.Adapter<SearchLabelAdapter.ViewHolder> {

    private List<TemplateGet.DataBean> dataList = new ArrayList<>();

    private Context mContext;
    /**
     * A value of 1 hides the cloud badge; any other value leaves its visibility as the layout set
     * it.
     */
    int search_label_type;


    public SearchLabelAdapter(Context context, int type) {
        this.mContext = context;
        this.search_label_type = type;
        // imgWidth is 154 dp converted to pixels, computed once here because every card uses the
        // same width.
        imgWidth = DpUtil.dip2px(mContext, 154);
    }

    public List<TemplateGet.DataBean> getDataList() {
        return dataList;
    }

    public void addDataList(List<TemplateGet.DataBean> dataList) {
        this.dataList.addAll(dataList);
    }
    public void addDataList(TemplateGet.DataBean dataBean) {
        dataList.add(dataBean);
    }

    private final int imgWidth;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View contactView = inflater.inflate(R.layout.listview_item_home_my, parent, false);
        ViewHolder viewHolder = new ViewHolder(contactView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final TemplateGet.DataBean bean = dataList.get(position);
        holder.vLin.setVisibility(View.VISIBLE);
        holder.rlBottom.setVisibility(View.VISIBLE);
        holder.tvNewlyBuildText.setVisibility(View.GONE);
        ViewGroup.LayoutParams layoutParams = holder.ivHomeMyItemImg.getLayoutParams();
        layoutParams.width = imgWidth;
        // The height keeps the item's aspect ratio: with imgWidth 308 px, a width of "40" and a
        // height of "30", d is 7.7 and the height becomes 231 px. Both strings must parse as
        // numbers; when either is empty the height is left unchanged.
        if (!TextUtils.isEmpty(bean.getWidth()) && !TextUtils.isEmpty(bean.getHeight())) {
            double d = Double.valueOf(imgWidth) / Double.valueOf(bean.getWidth());
            double imgHeight = d * Double.valueOf(bean.getHeight());
            layoutParams.height = (int) imgHeight;
        }
        if (search_label_type == 1) {
            holder.ivCloudImg.setVisibility(View.GONE);
        }
        if (bean.isLocal()){
            holder.ivCloudImg.setImageResource(R.mipmap.ic_cloud_false);
            // Clearing Glide first cancels any remote load still pending for this recycled view,
            // which would otherwise replace the decoded bitmap when it finished.
            Glide.with(mContext).clear(holder.ivHomeMyItemImg);
            holder.ivHomeMyItemImg.setImageBitmap(BitmapUtils.base64ToBitmap(bean.getBase64()));
        }else {
            // The URL is the server file prefix plus the preview path, and the computed width and
            // height are handed to GlideUtils with it.
            GlideUtils.show(mContext, HttpUtil.fileUrl + bean.getPreview_image(), holder.ivHomeMyItemImg, layoutParams.width, layoutParams.height);
            holder.ivCloudImg.setImageResource(R.mipmap.ic_cloud_true);
        }
        holder.tvLabelName.setText(bean.getTemplate_name()+"("+bean.getWidth()+"*"+bean.getHeight()+")");
        if (mOnItemClikListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time rather than captured at bind time, so it
                    // stays correct after rows are inserted or removed.
                    int layoutPosition = holder.getLayoutPosition();
                    mOnItemClikListener.onItemClik(holder.itemView, layoutPosition);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    int layoutPosition = holder.getLayoutPosition();
                    mOnItemClikListener.onItemLongClik(holder.itemView, layoutPosition);
                    // Returning false leaves the long press unconsumed, so the view may still
                    // deliver a normal click afterward.
                    return false;
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /*
         *  声明列表中的布局元素
         * */
        private View vLin;
        private LinearLayout rlBottom;
        private TextView tvNewlyBuildText;
        private ImageView ivHomeMyItemImg;
        private ImageView ivCloudImg;
        private TextView tvLabelName;

        public ViewHolder(View itemView) {
            super(itemView);
            vLin = itemView.findViewById(R.id.v_lin);
            rlBottom = itemView.findViewById(R.id.rl_bottom);
            tvNewlyBuildText = itemView.findViewById(R.id.tv_newly_build_text);
            ivHomeMyItemImg = itemView.findViewById(R.id.iv_home_my_item_img);
            ivCloudImg = itemView.findViewById(R.id.iv_cloud_img);
            tvLabelName = itemView.findViewById(R.id.tv_label_name);
        }
    }

    //点击事件的实现
    private OnItemClikListener mOnItemClikListener;

    public void setItemClikListener(OnItemClikListener listener) {
        this.mOnItemClikListener = listener;
    }

    public interface OnItemClikListener {
        void onItemClik(View view, int layoutPosition);
        void onItemLongClik(View view, int layoutPosition);
    }

}
