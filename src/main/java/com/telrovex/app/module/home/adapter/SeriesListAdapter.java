/*
 * Renders one printer series per row, where each row item is a list of models that share that
 * series. convert keeps only models whose isShow flag is 1, joins their names with "/" and colors
 * the keyword match in each name red. It then shows the series name and image taken from the first
 * model in the list. The keyword comes from setmExactMatchKeyword and takes effect on the next
 * bind.
 */
package com.telrovex.app.module.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.bean.ModelBase;
import com.telrovex.app.uitls.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class SeriesListAdapter extends BaseQuickAdapter<ArrayList<ModelBase>, BaseViewHolder> {


    private RequestOptions options;
    private Context context;

    private String mExactMatchKeyword;

    public void setmExactMatchKeyword(String mExactMatchKeyword) {this.mExactMatchKeyword = mExactMatchKeyword;}

    public SeriesListAdapter(Context context) {
        super(R.layout.series_rv_item);
        this.context = context;
        // The placeholder icon depends on the theme, while a failed load always shows the template
        // placeholder drawable.
        int placeIcon = AppUtil.isSpecialMachineTheme() ? R.mipmap.ic_launcher : R.mipmap.ic_launcher_2;
        options = new RequestOptions()
                .error(R.drawable.bg_template_placeholder)
                .placeholder(placeIcon);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArrayList<ModelBase> item) {
        ImageView imageView = helper.getView(R.id.series_rv_item_iv);

        List<ModelBase> temp = new ArrayList<>();
        List<int[]> highlightRanges = new ArrayList<>();

        for (ModelBase modelBase : item) {
            if (modelBase.getIsShow() == 1) {
                temp.add(modelBase);
            }
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < temp.size(); i++) {
            ModelBase modelBase = temp.get(i);
            String name = modelBase.getName();
            // start records where this name begins in the joined string, so a match index inside
            // the name can be shifted to a position in the whole text.
            int start = sb.length();
            sb.append(name);
            int end = sb.length();

            if (!TextUtils.isEmpty(mExactMatchKeyword)) {
                String lowerName = name.toLowerCase();
                String lowerKeyword = mExactMatchKeyword.toLowerCase();
                // Only the first match in each name is recorded, compared without case. Example:
                // names "AB12" and "X1" with keyword "b1" join to "AB12/X1" and give one range, 1
                // to 3.
                int start2 = lowerName.indexOf(lowerKeyword);
                if (start2 != -1) {
                    highlightRanges.add(new int[]{start + start2, start + start2 + mExactMatchKeyword.length()});
                }
            }


            if (i < temp.size() - 1) {
                sb.append("/");
            }
        }
        String fullStr = sb.toString();
        SpannableString spannableString = new SpannableString(fullStr);

        for (int[] range : highlightRanges) {
            int start = range[0];
            int end = range[1];
            // Lowercasing can change a string's length for some characters, so this check keeps a
            // span from reaching past the end of the text.
            if (start >= 0 && end <= fullStr.length()) {
                spannableString.setSpan(
                        new ForegroundColorSpan(Color.RED),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            }
        }
        // The list must not be empty; the series name and image come from its first model even
        // when that model is hidden.
        helper.setText(R.id.series_rv_item_tv1, item.get(0).getSeriesName());
        helper.setText(R.id.series_rv_item_tv2, spannableString);

        String imgUrl = item.get(0).getSeriesImgUrl();
        // An empty image URL skips loading and clears the image view.
        if (!TextUtils.isEmpty(imgUrl)) {
            // SIZE_ORIGINAL asks Glide for the image at its full source size rather than at the
            // view's size.
            Glide.with(context)
                    .load(HttpUtil.fileUrl + item.get(0).getSeriesImgUrl())
                    .apply(options)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .into(imageView);
        } else {
            Glide.with(context).clear(imageView);
            imageView.setImageDrawable(null);
        }


    }
}
