/*
 * Bottom-sheet dialog listing server fonts merged with those installed on the device. The
 * constructor lays out the window, binds the adapter and requests the "fontface.get" list;
 * loadLocalData merges that reply with FontUtil's local fonts, marks the entry named oldFontName
 * as selected and reports it to the listener. Tapping an installed font selects it, and tapping a
 * missing one starts a download through FontUtil. Download progress returns as EventBus messages
 * with code 7, received only while the dialog is attached, and redraws the matching row. The
 * adapter's selectedIndex is the selection state that the click handler, resetSelectFont and
 * convert all share.
 */
package com.telrovex.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.module.my.bean.Font;
import com.telrovex.app.module.my.bean.FontfaceGet;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.EventMessage;
import com.telrovex.app.uitls.FontUtil;
import com.telrovex.app.uitls.GlideUtils;
import com.telrovex.app.uitls.ReturnCodeUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.view.ProgressStateView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 字体选择dialog
 */

public class DialogFontSelect extends Dialog {

    private RecyclerView rvFontList;
    private FontAdapter fontAdapter;
    /**
     * Fires on a user tap of an installed, unselected font, and once when the list loads if
     * oldFontName matches an entry.
     */
    private OnSelectListener onSelectListener;
    private String oldFontName;

    /**
     * True while the list is not idle; download updates are dropped during that time.
     */
    private boolean isScrolling = false;

    public DialogFontSelect(Context context, String oldFontName, OnSelectListener onSelectListener) {
        super(context);
        this.oldFontName = oldFontName;
        this.onSelectListener = onSelectListener;
        init(context);
    }

    private void init(Context context) {

        Window window = getWindow();
        window.setContentView(R.layout.dialog_font_select);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams windowLayoutParams = getWindow().getAttributes();
        windowLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        windowLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Full width, content height, pinned to the bottom edge of the screen.
        windowLayoutParams.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(windowLayoutParams);

        rvFontList = findViewById(R.id.rv_font_list);
        // Keeping zero recycled holders of view type 0 means each row scrolled in gets a freshly
        // inflated view rather than one reused from another font.
        rvFontList.getRecycledViewPool().setMaxRecycledViews(0, 0);
        rvFontList.setLayoutManager(new LinearLayoutManager(context));

        fontAdapter = new FontAdapter();
        fontAdapter.bindToRecyclerView(rvFontList);
        // The request is asynchronous, so the list stays empty until loadLocalData adds the merged
        // rows.
        getData();
        fontAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Font font = fontAdapter.getItem(position);
                if (font.isExists()) {
                    // Re-tapping the selected row does nothing; otherwise the new index is stored
                    // and the full refresh lets convert clear the previous row's highlight.
                    if (onSelectListener != null && !view.isSelected()) {
                        onSelectListener.onSelect(font);
                        fontAdapter.selectedIndex = position;
                        view.setSelected(true);
                        fontAdapter.notifyDataSetChanged();
                    }
                } else {
                    FontUtil.downloadFont( fontAdapter.getData().get(position));
                }
            }
        });
        fontAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_font_download) {
                    // Same download call as tapping an uninstalled row.
                    FontUtil.downloadFont(fontAdapter.getData().get(position));
                }
            }
        });

        rvFontList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged( RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 0 is RecyclerView.SCROLL_STATE_IDLE, so both dragging and settling count as
                // scrolling.
                isScrolling = newState != 0 ? true : false;
            }
        });
    }



    @Override
    public void onDetachedFromWindow() {
        // Registering on attach and unregistering on detach keeps this dialog subscribed only
        // while it is in a window; ThreadMode.MAIN delivers onGetMessage on the UI thread, where
        // the adapter may be touched.
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onAttachedToWindow() {
        EventBus.getDefault().register(this);
        super.onAttachedToWindow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventMessage eventMessage) {
        // Only code 7 is handled, and its object must be a Font; other codes are ignored.
        switch (eventMessage.code) {
            case 7:
                refreshFontDownload((Font) eventMessage.object);
                break;
        }
    }


    /**
     * 刷新字体下载进度
     *
     * @param font
     */
    public void refreshFontDownload(Font font) {

        // Updates arriving mid-scroll are dropped rather than queued; the row catches up with the
        // next message after scrolling stops.
        if (isScrolling) {
            return;
        }

        for (int i = 0; i < fontAdapter.getData().size(); i++) {
            Font aFont = fontAdapter.getData().get(i);
            //查找到要更新的字体
            if (TextUtils.equals(font.getName(), aFont.getName())) {
                // When the event carries the very object already in the list, its fields are
                // current and only the row is redrawn; otherwise installed state, status and both
                // lengths are copied across.
                if (aFont != font) {
                    aFont.setExists(font.isExists());
                    aFont.setDownloadStatus(font.getDownloadStatus());
                    aFont.setSavedLength(font.getSavedLength());
                    aFont.setContentLength(font.getContentLength());
                }
                fontAdapter.notifyItemChanged(i);
                return;
            }
        }
    }

    public interface OnSelectListener {
        void onSelect(Font font);
    }


    /**
     * 重新设置选择的字体
     *
     * @param familyName
     */
    public void resetSelectFont(String  familyName) {
        // Matches by name and stops at the first hit; if nothing matches, the previous
        // selectedIndex stays, and the full refresh redraws the old highlight off.
        for (int i = 0; i < fontAdapter.getItemCount(); i++) {
            if(TextUtils.equals(fontAdapter.getItem(i).getName(),familyName)){
                fontAdapter.selectedIndex = i;
                fontAdapter.notifyDataSetChanged();
                break;
            }
        }

    }



    private class FontAdapter extends BaseQuickAdapter<Font, BaseViewHolder> {
        /**
         * -1 means no row is selected, since no layout position equals it in convert.
         */
        private int selectedIndex = -1;

        public FontAdapter() {
            super(R.layout.item_font_select);
        }

        @Override
        protected void convert(final BaseViewHolder helper, Font item) {
            helper.getLayoutPosition();

            TextView tvFontName = helper.getView(R.id.tv_font_name);
            ImageView ivFontImg = helper.getView(R.id.iv_font_img);
            // With no front picture the font name is shown as text; with one, the picture loads
            // from HttpUtil.fileUrl and the name is hidden.
            if(item.getFront_picture_url() == null || "".equals(item.getFront_picture_url())){
                ivFontImg.setVisibility(View.GONE);
                tvFontName.setVisibility(View.VISIBLE);
                tvFontName.setText(item.getName());
            }else {
                tvFontName.setVisibility(View.GONE);
                GlideUtils.show(DialogFontSelect.this.getContext(), HttpUtil.fileUrl+item.getFront_picture_url(), ivFontImg);
            }

            // Registers the download icon for child clicks, which reach the listener set in init.
            helper.addOnClickListener(R.id.iv_font_download);
            View layoutRoot = helper.getView(R.id.layoutRoot);
            if (item.isExists()) {
                //字体安装成功
                helper.setGone(R.id.iv_font_download, false);
                helper.setTextColor(R.id.tv_font_name, mContext.getColor(R.color.black));
                // For an installed font the after picture replaces the front picture in the same
                // image view.
                GlideUtils.show(DialogFontSelect.this.getContext(), HttpUtil.fileUrl+item.getAfter_picture_url(), ivFontImg);
                helper.setGone(R.id.tv_download_progress, false);
                helper.setGone(R.id.psv_progressBar1, false);
                // The selected look comes from layoutRoot's selected state plus the success icon,
                // both set only for the row at selectedIndex.
                if (helper.getLayoutPosition() == selectedIndex) {
                    //若已安装字体部为当前选中字体则背景色加深
                    helper.setGone(R.id.iv_font_download_success, true);
                    layoutRoot.setSelected(true);
                } else {
                    helper.setGone(R.id.iv_font_download_success, false);
                    layoutRoot.setSelected(false);
                }
            } else {
                ProgressStateView progressView = helper.getView(R.id.psv_progressBar1);
                int progress = item.getDownloadProgress();
                if (2 == item.getDownloadStatus()) {
                    // 字体安装失败
                    helper.setGone(R.id.iv_font_download, true);
                    helper.setGone(R.id.tv_download_progress, true);
                    progressView.setVisibility(View.GONE);
                    // The string resource is formatted with the progress integer, so the retry
                    // prompt shows how far the failed download got.
                    helper.setText(R.id.tv_download_progress, String.format(mContext.getString(R.string.click_continue_download), progress));
                } else if (1 == item.getDownloadStatus()) {
                    // 正在安装字体
                    helper.setGone(R.id.iv_font_download, false);
                    helper.setGone(R.id.tv_download_progress, false);
                    progressView.setVisibility(View.VISIBLE);
                    progressView.setProgress(progress);
                    progressView.setTvPro(progress + "%");
                } else {
                    //默认初始状态
                    helper.setGone(R.id.iv_font_download, true);
                    helper.setGone(R.id.tv_download_progress, false);
                    progressView.setVisibility(View.GONE);
                    // Uninstalled, idle rows get the black2 text color and lose any selected look,
                    // with only the download icon shown.
                    helper.setTextColor(R.id.tv_font_name, mContext.getResources().getColor(R.color.black2));
                    helper.setGone(R.id.iv_font_download_success, false);
                    helper.setGone(R.id.iv_font_download, true);
                    layoutRoot.setSelected(false);
                }
            }
        }
    }


    private void getData() {
        // 字体列表
        Map<String, String> params = new HashMap();
        params.put("method", "fontface.get");
        // Joins the method with the current language, e.g. a language of "en" gives
        // "fontface.get_en", and passes it to HttpUtil.post with the params.
        String url = "fontface.get" + "_" + SharePreUtil.getLanguage();
        HttpUtil.post(getContext(),true,false,url,params, "",
                new HttpCallBack<List<FontfaceGet.DataBean>>() {
                    @Override
                    public void callBackWhenSuccess(SimpleResponse<List<FontfaceGet.DataBean>>  fontfaceGet) {
                        if (fontfaceGet.isSuccess()) {
                            // 请求成功
                            List<FontfaceGet.DataBean> data = fontfaceGet.getData();
                            loadLocalData(data);
                        } else {
                            ReturnCodeUtils.show(getContext(), fontfaceGet.getCode(), fontfaceGet.getDesc());
                        }
                    }

                    @Override
                    public void callBackWhenFail(String httpMeg) {
                        TubeToast.show(httpMeg);
                    }
                });
    }

    private void loadLocalData(List<FontfaceGet.DataBean> data) {
        //本低已安装字体列表
        List<Font> list = FontUtil.loadAllFont(getContext());

        //合并为字体列表
        List<Font> sortList = new ArrayList<>();
        // The first local font is placed first in the merged list, ahead of every server entry.
        sortList.add(list.get(0));//默认字体
        for (FontfaceGet.DataBean fontfaceGet : data) {
            boolean isExist = false;
            // A server entry matching a local font by name reuses that Font, keeping its installed
            // state and adding the server's URL, pictures and id; unmatched entries become new
            // Fonts marked not installed, and server order is kept.
            for (Font font : list) {
                if (TextUtils.equals(font.getName(), fontfaceGet.getFontface_name())) {
                    font.setFontfaceUrl(fontfaceGet.getFontface_url());
                    font.setFront_picture_url(fontfaceGet.getFront_picture_url());
                    font.setAfter_picture_url(fontfaceGet.getAfter_picture_url());
                    font.setId(fontfaceGet.getFontface_id());
                    isExist = true;
                    sortList.add(font);
                    break;
                }
            }

            if (!isExist) {
                //本地未安装
                Font font = new Font(fontfaceGet.getFontface_name(), false, null);
                font.setFontfaceUrl(fontfaceGet.getFontface_url());
                font.setFront_picture_url(fontfaceGet.getFront_picture_url());
                font.setAfter_picture_url(fontfaceGet.getAfter_picture_url());
                font.setId(fontfaceGet.getFontface_id());
                sortList.add(font);
            }
        }

        //查找当前选中字体位置，设置成选中状态
        for (int i = 0; i < sortList.size(); i++) {
            // The first name match is selected and reported before the rows are added, so the
            // first bind already draws it highlighted.
            if (TextUtils.equals(sortList.get(i).getName(), oldFontName)) {
                onSelectListener.onSelect(sortList.get(i));
                fontAdapter.selectedIndex = i;
                break;
            }
        }

        fontAdapter.addData(sortList);

    }
}
