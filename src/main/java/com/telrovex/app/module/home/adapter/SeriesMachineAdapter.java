/*
 * Lists printer series with their machine names, optionally grouped under category titles, and
 * colors every occurrence of a search keyword red. searchHighLightShow stores the keyword in upper
 * case and cancelSearchHighLightShow clears it, and each redraws all rows when it acts.
 * findFirstMatchPosition gives a caller the first row whose machine names contain a keyword, for
 * scrolling to it.
 */
package com.telrovex.app.module.home.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.bean.SeriesMachineAdapterDataBean;
import com.telrovex.app.uitls.AppUtil;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SeriesMachineAdapter extends BaseQuickAdapter<SeriesMachineAdapterDataBean, BaseViewHolder> {

    private String mKeyword = "";

    public SeriesMachineAdapter(int layoutResId, List<SeriesMachineAdapterDataBean> data) {
        super(layoutResId, data);
    }

    public void searchHighLightShow(String keyword) {
        // The keyword is trimmed and upper-cased; a null or empty result clears the stored value
        // without calling notifyDataSetChanged.
        mKeyword = (keyword == null) ? "" : keyword.trim().toUpperCase();
        if (!mKeyword.isEmpty()) {
            notifyDataSetChanged();
        }
    }

    public void cancelSearchHighLightShow() {
        if (!mKeyword.isEmpty()) {
            mKeyword = "";
            notifyDataSetChanged();
        }
    }

    public int findFirstMatchPosition(String keyword) {
        if (keyword == null || keyword.trim().isEmpty()) {
            return RecyclerView.NO_POSITION;
        }
        // This keyword is upper-cased but not trimmed, unlike the one stored for highlighting, so
        // surrounding spaces take part in the match.
        String searchKeyword = keyword.toUpperCase();
        for (int i = 0; i < mData.size(); i++) {
            SeriesMachineAdapterDataBean bean = mData.get(i);
            String machineName = bean.machineListName.toUpperCase();
            if (machineName.contains(searchKeyword)) {
                return i;
            }
        }
        return RecyclerView.NO_POSITION;
    }

    @Override
    protected void convert(BaseViewHolder holder, SeriesMachineAdapterDataBean item) {
        // BaseViewHolder.setGone shows the title when the flag is true and hides it otherwise.
        holder.setGone(R.id.layoutSerialTitle, item.isShowCategoryName);
        holder.setText(R.id.tvCategoryName, item.categoryName);

        Glide.with(mContext)
                .load(item.seriesMachineImgUrl)
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .into((ImageView) holder.getView(R.id.imgPrinter));
        holder.setText(R.id.tvSerialName, AppUtil.GetSeries(mContext, item.seriesName));

        if (mKeyword.isEmpty()) {
            holder.setText(R.id.tvMachines, item.machineListName);
        } else {
            String fullText = item.machineListName;
            SpannableStringBuilder builder = new SpannableStringBuilder(fullText);
            // Pattern.quote makes the keyword match as literal text, and the case-insensitive flag
            // lets the upper-cased keyword match any case. For "TP" in "tp80/TP90", both "tp" and
            // "TP" are colored.
            Pattern p = Pattern.compile(Pattern.quote(mKeyword), Pattern.CASE_INSENSITIVE);
            Matcher m = p.matcher(fullText);
            while (m.find()) {
                builder.setSpan(
                        new ForegroundColorSpan(Color.RED),
                        m.start(),
                        m.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            }
            holder.setText(R.id.tvMachines, builder);
        }
        // Taps on the row's machine area are routed to the adapter's item-child click listener.
        holder.addOnClickListener(R.id.layoutSerialMachine);
    }
}
