/*
 * A @Deprecated font picker. It loads the server font list with fontface.get into a FontsAdapter,
 * then puts in place any matching fonts already stored locally. Row buttons pause, delete or start
 * a download through FontUtil. Progress comes back as EventBus code 7 messages, which refresh the
 * matching row. Picking a downloaded font, or the default-font row, saves the choice in
 * SharePreUtil, sets RESULT_OK and closes the screen. initData depends on the newProgressDialog
 * that initView creates.
 */
package com.telrovex.app.module.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.CollectionUtils;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.activity.BKBaseActivity;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.dialog.NewProgressDialog;
import com.telrovex.app.module.my.adapter.FontsAdapter;
import com.telrovex.app.module.my.bean.Font;
import com.telrovex.app.module.my.bean.FontfaceGet;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.DpUtil;
import com.telrovex.app.uitls.EventMessage;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.FontUtil;
import com.telrovex.app.uitls.RecycleViewDivider;
import com.telrovex.app.uitls.ReturnCodeUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.sdk.utils.LogUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class FontActivity extends BKBaseActivity {
    /**
     * Result extra key; only the default-font choice fills it, and then with an empty string.
     */
    public static final String FONT_STRING = "FONT_STRING";
    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    @BindView(R.id.iv_select_font)
    ImageView ivSelectFont;
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;
    NewProgressDialog newProgressDialog;
    private FontsAdapter adapter;
    private TextView tvDownloaded;
    private TextView tvNotDownloaded;
    private View downloadedBg;
    private View notDownloadedBg;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_font;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvBreakTitle.setText(getString(R.string.Font_Admin));

        // The default row's check mark shows only when no font path is saved.
        if (TextUtils.isEmpty(SharePreUtil.getFontUsedPuth())) {
            ivSelectFont.setVisibility(View.VISIBLE);
        } else {
            ivSelectFont.setVisibility(View.GONE);
        }

        adapter = new FontsAdapter(SharePreUtil.getFontUsedName(), R.layout.listviewfonts);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecycleViewDivider lineItemDecoration = new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, DpUtil.dip2px(this, 1), 0xFFE6E6E6);
        rvRecyclerView.addItemDecoration(lineItemDecoration);
        rvRecyclerView.setAdapter(adapter);
        // With no item animator, the frequent notifyItemChanged calls during downloads redraw rows
        // without change animations.
        rvRecyclerView.setItemAnimator(null);

        // Child clicks act on the font at the tapped position. The progress bar cancels OkHttp
        // requests tagged with the font's name and marks the download paused. Delete removes the
        // file. Download starts FontUtil's download, whose progress later reaches onGetMessage.
        adapter.setOnItemChildClickListener((adapter, view, i) -> {
            Font font = this.adapter.getData().get(i);
            switch (view.getId()) {
                case R.id.psv_progressBar1:
                    OkHttpUtils.getInstance().cancelTag(font.getName());
                    FontUtil.setFontDownloadPause(font);
                    this.adapter.notifyItemChanged(i);
                    break;
                case R.id.btn_delete:
                    FontUtil.deleteFontFile(font);
                    this.adapter.notifyItemChanged(i);
                    break;
                case R.id.download1:
                    FontUtil.downloadFont(font);
                    break;
                default:
                    LogUtils.i("other item click:" + view);
                    break;
            }

        });

        // Only fonts whose isExists is true can be chosen; tapping a missing font does nothing.
        // The result intent carries no extras, so callers read the choice from SharePreUtil.
        adapter.setOnItemClickListener((adapter, view, i) -> {
            Font font = this.adapter.getData().get(i);
            if (font.isExists()) {
                SharePreUtil.setFontUsedName(font.getName());
                SharePreUtil.setFontUsedPuth(font.getLpath());
                setResult(Activity.RESULT_OK, new Intent());
                FinishActivityManager.getManager().finishActivity(this);
            }
        });
        newProgressDialog = new NewProgressDialog(this);

        // These tab views are looked up by hand. Their clicks only swap which background view is
        // visible and leave the list unchanged.
        tvDownloaded = findViewById(R.id.tv_downloaded);
        tvNotDownloaded = findViewById(R.id.tv_not_downloaded);
        downloadedBg = findViewById(R.id.downloaded_bg);
        notDownloadedBg = findViewById(R.id.not_downloaded_bg);
        tvDownloaded.setOnClickListener(view -> {
            downloadedBg.setVisibility(View.VISIBLE);
            notDownloadedBg.setVisibility(View.GONE);
        });
        tvNotDownloaded.setOnClickListener(view -> {
            downloadedBg.setVisibility(View.GONE);
            notDownloadedBg.setVisibility(View.VISIBLE);
        });
    }

    @Override
    protected void initData() {
        newProgressDialog.show();
        requestFontData();
    }

    /**
     * Merges local fonts into the server list by name, skipping index 0 of the local list, so a
     * size of 1 or less has nothing to merge. A match copies the server's URLs onto the local
     * Font, which then replaces the server entry. For example, server [A, B] and local [x, B']
     * puts B' at position 1. Only the first local match per name is used.
     */
    private void loadLocalData() {
        List<Font> localFonts = FontUtil.loadAllFont(getActivity());
        if (localFonts.size() <= 1) {
            return;
        }

        List<Font> netFonts = adapter.getData();
        if (CollectionUtils.isEmpty(netFonts)) {
            return;
        }


        for (int i = 0; i < netFonts.size(); i++) {
            Font netFont = netFonts.get(i);

            for (int j = 1; j < localFonts.size(); j++) {
                Font localFont = localFonts.get(j);
                if (TextUtils.equals(localFont.getName(), netFont.getName())) {
                    localFont.setFontfaceUrl(netFont.getFontfaceUrl());
                    localFont.setAfter_picture_url(netFont.getAfter_picture_url());
                    localFont.setFront_picture_url(netFont.getFront_picture_url());
                    adapter.getData().set(i, localFont);
                    adapter.notifyItemChanged(i);
                    break;
                }
            }


        }
    }

    private void requestFontData() {
        HashMap<String, String> postParam = new HashMap<>();
        postParam.put("method", "fontface.get");

        String key = "fontface.get" + "_" + SharePreUtil.getLanguage();
        // The key ends with the current language. The dialog is dismissed on every outcome. A null
        // or empty data list keeps the current adapter contents, but local fonts are still merged.
        HttpUtil.post(getActivity(), true, false, key, postParam, "", new HttpCallBack<List<FontfaceGet.DataBean>>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<List<FontfaceGet.DataBean>> response) {
                newProgressDialog.dismiss();
                if (response.isSuccess()) {

                    if (response.getData() != null) {
                        if (response.getData().size() > 0) {
                            List<Font> data = new ArrayList<>();
                            for (int i = 0; i < response.getData().size(); i++) {
                                FontfaceGet.DataBean dataBean = response.getData().get(i);
                                // Each entry is built from name, fontface URL and after-picture
                                // URL; the front picture URL is left unset.
                                Font font = new Font(dataBean.getFontface_name(), dataBean.getFontface_url(), dataBean.getAfter_picture_url());
                                data.add(font);
                            }
                            adapter.setNewData(data);
                        }
                    }

                    loadLocalData();
                } else {
                    ReturnCodeUtils.show(getActivity(), response.getCode(), response.getDesc());
                }
            }

            @Override
            public void callBackWhenFail(String message) {
                newProgressDialog.dismiss();
                TubeToast.show(message);
            }
        });

    }

    /**
     * Runs on the main thread, so it can touch the adapter directly. Only code 7 is handled, and
     * its object must be a Font.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventMessage eventMessage) {
        switch (eventMessage.code) {
            case 7:
                refreshFontDownload((Font) eventMessage.object);
                break;
        }
    }

    /**
     * Finds the row holding the same Font instance, or one with the same name. A different
     * instance gets the download fields copied so that its row shows the new state. Only the first
     * match is refreshed, and a font not in the list changes nothing.
     */
    private void refreshFontDownload(Font font) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            Font font2 = adapter.getData().get(i);
            if (font2 == font || TextUtils.equals(font.getName(), font2.getName())) {
                if (font2 != font) {
                    font2.setExists(font.isExists());
                    font2.setDownloadStatus(font.getDownloadStatus());
                    font2.setSavedLength(font.getSavedLength());
                    font2.setContentLength(font.getContentLength());
                }
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    protected void doRecycle() {
        super.doRecycle();

    }


    @OnClick({R.id.iv_back, R.id.rl_default_font})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(this);
                break;
            // Clears both saved values and returns empty FONT_STRING and FONT_PATH extras, so the
            // caller switches back to the default font.
            case R.id.rl_default_font:
                SharePreUtil.setFontUsedName("");
                SharePreUtil.setFontUsedPuth("");
                Intent intent = new Intent();
                intent.putExtra(FONT_STRING, "");
                intent.putExtra("FONT_PATH", "");
                setResult(Activity.RESULT_OK, intent);
                FinishActivityManager.getManager().finishActivity(this);
                break;
        }
    }
}
