/*
 * Lists the app's selectable languages and marks the one whose type matches the saved language
 * setting. The saved type is read once, when the adapter is built, while the list can still grow
 * through the add methods. Row clicks and long clicks are forwarded to an optional
 * OnItemClikListener, with the row's position at the moment of the tap.
 */
package com.telrovex.app.module.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrovex.app.R;
import com.telrovex.app.module.my.bean.Language;
import com.telrovex.app.uitls.SharePreUtil;

import java.util.ArrayList;
import java.util.List;

public class LanguageManagementAdapter extends RecyclerView.Adapter<LanguageManagementAdapter.ViewHolder>{
    private Context mContext;
    /**
     * The constructor copies the caller's list into this one, so later changes to that list do not
     * reach the adapter. getDataList, however, returns this live list.
     */
    private List<Language> dataList = new ArrayList<>();
    private final int languageType;
    private OnItemClikListener mOnItemClikListener;
    public LanguageManagementAdapter(Context context, List<Language> dataBeans){
        this.mContext = context;
        // Saved language type, 0 when unset. It is read only here, so a change made after
        // construction shows only in a new adapter.
        languageType = SharePreUtil.getInt("SP_MultiLanguage",0);
        dataList.addAll(dataBeans);
    }

    public List<Language> getDataList(){
        return dataList;
    }

    /**
     * Neither add method notifies the RecyclerView, so callers must call a notify method
     * afterwards for the new rows to appear.
     */
    public void addDataList(List<Language> dataBeans){
        dataList.addAll(dataBeans);
    }

    public void addDataList(Language dataBean){
        dataList.add(dataBean);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.listview_item_language_management,parent,false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * 此方法每次都是在滚动的过程中被调用
     * 也就是告诉开发者，那个位置的数据需要显示到holder中
     *
     * 提高效率：利用好convertView.但是在recyclerView中已经被封装好了；
     *
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder,
                                 final int position) {
        Language bean = dataList.get(position);
        // Only the row whose type equals the saved type shows the check image. Other rows use
        // INVISIBLE, which keeps the image's space so rows stay the same width.
        if (languageType == bean.getType()){
            holder.tvYes.setVisibility(View.VISIBLE);
        }else {
            holder.tvYes.setVisibility(View.INVISIBLE);
            holder.tvLanguage.setTextColor(0xff333333);
        }
        // getName returns a string resource id, which is resolved here in the current locale.
        holder.tvLanguage.setText(mContext.getString(bean.getName()));

        // The listener must be set before rows are bound. Rows bound while it is null get no click
        // handlers until they are rebound.
        if(mOnItemClikListener!=null) {

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // The position is read at tap time rather than captured at bind time, so a row
                    // that has moved since binding reports its current place.
                    int pos = holder.getLayoutPosition();
                    mOnItemClikListener.onItemClik(holder.itemView, pos);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener(){
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClikListener.onItemLongClik(holder.itemView,pos);
                    // Returning false leaves the long press unconsumed, so the platform still
                    // delivers the normal click when the finger lifts.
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
        private TextView tvLanguage;
        private ImageView tvYes;

        public ViewHolder(View itemView) {
            super(itemView);
            tvLanguage = itemView.findViewById(R.id.tv_language);
            tvYes = itemView.findViewById(R.id.isSelect);
        }

    }

    public static interface OnItemClikListener{
        public void onItemClik(View view, int pos);
        public void onItemLongClik(View view, int pos); }
    public void setItemClikListener(OnItemClikListener mOnItemClikListener){
        this.mOnItemClikListener =  mOnItemClikListener;
    }
}
