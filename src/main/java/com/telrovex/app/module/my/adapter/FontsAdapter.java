/*
 * Binds Font items to the rows of a font picker. Each row shows the font's name or a preview
 * image, a check mark for the font whose name matches fontUsedName, and download controls for
 * fonts not yet on the device. convert runs three steps in a fixed order: preview content, then
 * selection marker and border, then download state. The download step runs last and rewrites
 * iv_select_font, so its visibility rule wins. Taps on the download button and the progress ring
 * go to the host as child clicks.
 */
package com.telrovex.app.module.my.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.PrintApplication;
import com.telrovex.app.dialog.SelectFontDialog;
import com.telrovex.app.module.my.bean.Font;
import com.telrovex.app.uitls.GlideUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.view.CircleProgressBar;

import java.util.Objects;

public class FontsAdapter extends BaseQuickAdapter<Font, BaseViewHolder> {
    /**
     * Name of the font in use. It is compared with each item's name on every bind, so after
     * setFontUsedName the list must be rebound before the marker moves.
     */
    private String fontUsedName;
    public FontsAdapter(String currentFontName, @LayoutRes int layoutResId) {
        super(layoutResId);
    }
    public void setFontUsedName(String currentFontName) {
        fontUsedName = currentFontName;
    }
    @Override
    protected void convert(BaseViewHolder holder, Font item) {
        updateFontView(holder,item,mContext, HttpUtil.fileUrl);
        holder.addOnClickListener(R.id.download1,R.id.psv_progressBar1);
        updateFontSelection(holder,item,fontUsedName);
        updateFontDownloadStatus(holder,item,mContext,fontUsedName);
    }
    /**
     * The row whose name matches gets a VISIBLE check icon, and the others get INVISIBLE.
     * TextUtils.equals is used, so two nulls also match. The border is changed only when the
     * dialog was entered from the window. Non-matching rows clear it so that a recycled row does
     * not keep an old selection border.
     */
    private void updateFontSelection(BaseViewHolder holder, Font item ,String currentFontName) {
        if (TextUtils.equals(currentFontName,item.getName())){
            holder.setVisible(R.id.iv_select_font,true);
            if(SelectFontDialog.isEnterFromWindow){
                FrameLayout rlBorder = holder.getView(R.id.rl_select_border);
                // The Q1 and YY themes use the family-styled border drawable, and every other
                // theme uses the default one.
                if (SharePreUtil.getTheme() == R.style.Q1Theme
                        || SharePreUtil.getTheme() == R.style.YYTheme) {
                    rlBorder.setBackground(ContextCompat.getDrawable(PrintApplication.getContext(), R.drawable.select_border_family));
                } else {
                    rlBorder.setBackground(ContextCompat.getDrawable(PrintApplication.getContext(), R.drawable.select_border));
                }
            }
        }else {
            holder.setVisible(R.id.iv_select_font,false);
            if(SelectFontDialog.isEnterFromWindow) {
                holder.<FrameLayout>getView(R.id.rl_select_border).setBackground(null);
            }
        }
    }
    /**
     * In this adapter setGone(id, true) shows a view and false makes it GONE. Status 2 shows the
     * continue-download text with the saved percentage, plus the download button. Status 1 shows
     * only the progress ring, filled to the saved progress. Any other status shows only the
     * download button. Fonts already on the device hide all three download views and show the
     * check icon only for the font in use.
     */
    private void updateFontDownloadStatus(BaseViewHolder holder, Font item , Context mContext,String currentFontName) {
        if (!item.isExists()){
            //不存在显示点击下载
            holder.setGone(R.id.iv_select_font,false);
            if (2 == item.getDownloadStatus() ){
                //点击继续下载
                holder.setGone(R.id.tv_download_progress,true);
                holder.setGone(R.id.psv_progressBar1,false);
                holder.setGone(R.id.download1,true);
                int progress = item.getDownloadProgress();
                // The string resource is used as a format pattern, with the progress value as its
                // only argument.
                holder.setText(R.id.tv_download_progress,String.format(mContext.getString(R.string.click_continue_download),progress));
            }else if (1 == item.getDownloadStatus()){
                //显示下载进度
                holder.setGone(R.id.tv_download_progress,false);
                holder.setGone(R.id.psv_progressBar1,true);
                holder.setGone(R.id.download1,false);
                int progress = item.getDownloadProgress();
                CircleProgressBar progressBar = holder.getView(R.id.psv_progressBar1);
                progressBar.setProgress(progress);
            }else {
                //显示点击下载
                holder.setGone(R.id.tv_download_progress,false);
                holder.setGone(R.id.psv_progressBar1,false);
                holder.setGone(R.id.download1,true);
            }
        }else {
            //存在 显示当前使用的字体
            holder.setGone(R.id.tv_download_progress,false);
            holder.setGone(R.id.psv_progressBar1,false);
            holder.setGone(R.id.download1,false);
            holder.setGone(R.id.iv_select_font,TextUtils.equals(currentFontName,item.getName()));
        }
    }

    /**
     * When there is no after-picture URL, the font name is shown as text; the literal string
     * "null" counts as empty here. The text is black for a downloaded font and gray otherwise.
     * When the URL exists, the image is loaded from fileUrl plus a relative path: the after
     * picture for downloaded fonts, the front picture for the rest.
     */
    private void updateFontView(BaseViewHolder holder, Font item , Context mContext,String fileUrl) {
        TextView tvFontName = holder.getView(R.id.tv_font2);
        ImageView ivFontImg = holder.getView(R.id.iv_font_img);
        if (TextUtils.isEmpty(item.getAfter_picture_url()) || Objects.equals(item.getAfter_picture_url(), "null")) {
            ivFontImg.setVisibility(View.GONE);
            tvFontName.setVisibility(View.VISIBLE);
            tvFontName.setText(item.getName());
            if (item.isExists()){
                //黑色
                tvFontName.setTextColor(Color.BLACK);
            }else {
                //灰色
                tvFontName.setTextColor(Color.GRAY);
            }
        }else {
            ivFontImg.setVisibility(View.VISIBLE);
            tvFontName.setVisibility(View.GONE );
            if (item.isExists()){
                GlideUtils.show(mContext,fileUrl+item.getAfter_picture_url(),ivFontImg);
            }else {
                GlideUtils.show(mContext,fileUrl+item.getFront_picture_url(),ivFontImg);
                Log.i(TAG, "updateFontView3: "+fileUrl+item.getFront_picture_url());
            }
        }
    }
}
