/*
 * A grid of the user's templates. The first cell is always a "create new" tile, and every other
 * cell shows a preview, a cloud or local badge, and the name with its size. Data only grows
 * through the two add methods, which do not notify the adapter, so callers must refresh it
 * themselves. Previews keep a fixed 154dp width and take their height from the template's own
 * width and height. One listener set from outside receives both clicks and long clicks.
 */
package com.telrovex.app.module.home.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class HomeMyAdapter extends RecyclerView.Adapter<HomeMyAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Index 0 must hold an entry even though it is drawn as the create tile, because binding reads
     * it and sets its name text.
     */
    private List<TemplateGet.DataBean> dataList = new ArrayList<>();
    private final int imgWidth;

    public HomeMyAdapter(Context mContext) {
        this.mContext = mContext;
        // Converted once, since every cell uses this width.
        imgWidth = DpUtil.dip2px(mContext, 154);
    }

    /**
     * Returns the live list, so changes made through it affect what gets bound.
     */
    public List<TemplateGet.DataBean> getDataList() {
        return dataList;
    }

    public void addDataList(List<TemplateGet.DataBean> dataList) {
        this.dataList.addAll(dataList);
    }

    public void addDataList(TemplateGet.DataBean dataBean) {
        this.dataList.add(dataBean);
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.listview_item_home_my, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        TemplateGet.DataBean dataBean = dataList.get(position);
        // Each view toggled here is toggled back in the other branch, because a recycled holder
        // keeps the previous row's state.
        if (position==0){    //首位置显示新建
            holder.vLin.setVisibility(View.GONE);
            holder.rlBottom.setVisibility(View.GONE);
            holder.tvNewlyBuildText.setVisibility(View.VISIBLE);
            holder.ivHomeMyItemImg.setImageResource(R.mipmap.ic_newly_build);

            //处理自适应
            ViewGroup.LayoutParams imgLayoutParams = holder.ivHomeMyItemImg.getLayoutParams();
            imgLayoutParams.width = imgWidth;
            // The create tile uses a fixed 154 by 70 dp size, whatever the data at index 0 says.
            imgLayoutParams.height = DpUtil.dip2px(mContext, 70);
            Glide.with(mContext).load(R.mipmap.ic_newly_build).into(holder.ivHomeMyItemImg);

        }else {
            holder.vLin.setVisibility(View.VISIBLE);
            holder.rlBottom.setVisibility(View.VISIBLE);
            holder.tvNewlyBuildText.setVisibility(View.GONE);
            // isLocal picks both this badge and, further down, the preview source: a Base64 string
            // stored on the bean, or a path on the file server.
            if (dataBean.isLocal()){   //本地
                holder.ivCloudImg.setImageResource(R.mipmap.ic_cloud_false);
            }else {         //非本地
                holder.ivCloudImg.setImageResource(R.mipmap.ic_cloud_true);
            }
            //处理自适应
            ViewGroup.LayoutParams imgLayoutParams = holder.ivHomeMyItemImg.getLayoutParams();
            imgLayoutParams.width = imgWidth;
            // Example: with imgWidth 462 px and a template of width "60" and height "40", the
            // height is 462 / 60 * 40 = 308 px. Both strings must parse as numbers. If either is
            // empty, the height keeps whatever value the params already had, which may come from a
            // row bound earlier.
            if (!TextUtils.isEmpty(dataBean.getWidth()) && !TextUtils.isEmpty(dataBean.getHeight()))  //判断非空
                imgLayoutParams.height = (int) ((double)imgWidth / Double.valueOf(dataBean.getWidth()) * Double.valueOf(dataBean.getHeight()));



            if (dataBean.isLocal()){   //本地
                Bitmap addBitmap = BitmapUtils.base64ToBitmap(dataBean.getBase64());
                holder.ivHomeMyItemImg.setImageBitmap(addBitmap);
            }else {     //云端
                GlideUtils.show(mContext, HttpUtil.fileUrl +dataBean.getPreview_image(),holder.ivHomeMyItemImg,imgLayoutParams.width,imgLayoutParams.height);
            }
        }
        // This also runs for the create tile, using the data at index 0.
        holder.tvLabelName.setText(dataBean.getTemplate_name()+"("+dataBean.getWidth()+"*"+dataBean.getHeight()+")");
        // Listeners are attached only if one is registered before binding, so registering later
        // affects only rows bound after that.
        if (mOnItemClikListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the position at tap time rather than the bound position, so a row that
                    // has moved reports where it is now.
                    int position = holder.getLayoutPosition();
                    mOnItemClikListener.onItemClik(holder.itemView,position);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    int position = holder.getLayoutPosition();
                    mOnItemClikListener.onItemLongClik(holder.itemView,position);
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private View vLin;
        private LinearLayout rlBottom;
        private TextView tvNewlyBuildText;      //新建文字
        private ImageView ivHomeMyItemImg;
        private ImageView ivCloudImg;
        private TextView tvLabelName;         //模板名称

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


    //item的单击事件的接口，自定义
    public interface OnItemClikListener {
        void onItemClik(View view, int position);
        void onItemLongClik(View view,int position);
    }

    private OnItemClikListener mOnItemClikListener;

    public void setItemClikListener(OnItemClikListener mOnItemClikListener) {
        this.mOnItemClikListener = mOnItemClikListener;
    }

}
