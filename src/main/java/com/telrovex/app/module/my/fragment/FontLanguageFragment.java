/*
 * Shows one language tab of a font picker: either the fonts the server lists for that language or
 * the recently used fonts, above a "default font" row. newInstance packs the language, row layout
 * and current font name into arguments, which onCreate reads; onCreateView builds the adapter,
 * wires the clicks and starts setRecentUsed or requestFontData. Download progress arrives as
 * EventBus code 7 between onStart and onStop, and refreshFontDownload merges it into the matching
 * row. The row layout picks the behaviour: listviewfonts stores the chosen font in preferences,
 * while new_item_font_select restyles the default row and reports the choice through OnSelectFont.
 */
package com.telrovex.app.module.my.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.PrintApplication;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.databinding.FragmentFontLanguageBinding;
import com.telrovex.app.module.my.adapter.FontsAdapter;
import com.telrovex.app.module.my.bean.Font;
import com.telrovex.app.module.my.bean.FontfaceGet;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.DpUtil;
import com.telrovex.app.uitls.EventMessage;
import com.telrovex.app.uitls.FontUtil;
import com.telrovex.app.uitls.RecentUseFontUtils;
import com.telrovex.app.uitls.RecycleViewDivider;
import com.telrovex.app.uitls.ReturnCodeUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FontLanguageFragment extends Fragment {
    private static final String ARG_LANGUAGE = "language";
    private static final String ARG_LAYOUT_RES = "layoutRes";
    private static final String ARG_FONT_NAME = "fontName";

    private String language;

    private FragmentFontLanguageBinding mBinding;

    public FontsAdapter adapter;

    private OnSelectFont onSelectFont;

    private final List<Font> mFontList = new ArrayList<>();

    private int layoutRes;

    private String userFontName;

    List<Font> localFonts;

    /**
     * The listener is kept only in a field, not in the arguments, so a fragment that the system
     * recreates from its arguments has no listener; every use checks for null.
     */
    public static FontLanguageFragment newInstance(
            String language,
            int layoutRes,
            String fontName,
            OnSelectFont onSelectFontListener
    ) {
        FontLanguageFragment fragment = new FontLanguageFragment();
        Bundle args = new Bundle();
        args.putString(ARG_LANGUAGE, language);
        args.putInt(ARG_LAYOUT_RES, layoutRes);
        args.putString(ARG_FONT_NAME, fontName);
        fragment.setArguments(args);
        fragment.setOnSelectFontListener(onSelectFontListener);
        return fragment;
    }

    public void setOnSelectFontListener(OnSelectFont onSelectFont) {
        this.onSelectFont = onSelectFont;
    }

    /**
     * Without arguments, language and userFontName stay null and layoutRes stays 0, which matches
     * neither layout branch in onCreateView.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            language = getArguments().getString(ARG_LANGUAGE);
            layoutRes = getArguments().getInt(ARG_LAYOUT_RES);
            userFontName = getArguments().getString(ARG_FONT_NAME);
        }
    }

    /**
     * Registration lasts only from onStart to onStop, so download events sent while the fragment
     * is stopped are not received.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Runs on the main thread because it touches the adapter. Code 7 carries a Font with updated
     * download fields; every other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventMessage msg) {
        switch (msg.code) {
            // 字体下载状态
            case 7:
                refreshFontDownload((Font) msg.object);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 出现默认字体
     */
    @SuppressLint("NotifyDataSetChanged")
    public void changeDefaultFontSelectedStatus() {
        if(layoutRes == R.layout.listviewfonts) {
            if("".equals(SharePreUtil.getFontUsedName())) {
                mBinding.ivSelectFont.setVisibility(View.VISIBLE);
            } else {
                mBinding.ivSelectFont.setVisibility(View.GONE);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 设置用户使用的字体名称
     */
    public void setUserFontName(String fontUsedName) {
        this.userFontName = fontUsedName;
        if (adapter != null) {
            adapter.setFontUsedName(fontUsedName);
            adapter.notifyDataSetChanged();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_font_language, container, false);
        mBinding.setLifecycleOwner(this);

        // The adapter starts with the font name from preferences, but the setFontUsedName call
        // below replaces it with userFontName from the arguments or from setUserFontName.
        adapter = new FontsAdapter(SharePreUtil.getFontUsedName(), layoutRes);
        mBinding.rvRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Builds a 1dp light grey divider, but it is added only for the listviewfonts layout.
        RecycleViewDivider divider = new RecycleViewDivider(getActivity(), 0,
                DpUtil.dip2px(getActivity(), 1), 0xffe6e6e6);
        if (layoutRes == R.layout.listviewfonts) {
            mBinding.rvRecyclerView.addItemDecoration(divider);

            if("".equals(SharePreUtil.getFontUsedName())) {
                mBinding.ivSelectFont.setVisibility(View.VISIBLE);
            } else {
                mBinding.ivSelectFont.setVisibility(View.GONE);
            }
        } else if (layoutRes == R.layout.new_item_font_select) {
            mBinding.divideLine.setVisibility(View.GONE);
            mBinding.viewDivide.setVisibility(View.VISIBLE);
            mBinding.viewTopDivide.setVisibility(View.VISIBLE);
        }
        adapter.setFontUsedName(this.userFontName);
        mBinding.rvRecyclerView.setAdapter(adapter);
        // With no item animator, the frequent notifyItemChanged calls made during download
        // progress redraw rows without change animations.
        mBinding.rvRecyclerView.setItemAnimator(null);
        // 设置在线item点击事件
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            Font font = this.adapter.getData().get(position);
            if (view.getId() == R.id.download1) {
                //点击下载
                FontUtil.downloadFont(font);
            }
        });
        //设置item点击事件
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Fonts not yet on disk ignore row taps, so selection and the OnSelectFont callback
            // happen only for downloaded fonts.
            Font font = this.adapter.getData().get(position);
            if (!font.isExists()) {
                return;
            }
            // 切换字体
            if (font.isExists()) {
                if (layoutRes == R.layout.listviewfonts) {
                    SharePreUtil.setFontUsedName(font.getName());
                    SharePreUtil.setFontUsedPuth(font.getLpath());
                    mBinding.ivSelectFont.setVisibility(View.GONE);
                } else if (layoutRes == R.layout.new_item_font_select) {
                    mBinding.ivSelectFont.setVisibility(View.GONE);
                    mBinding.rlDefaultFont.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.size_and_style));
                }
                //更新最近使用
                RecentUseFontUtils.addFont(font);
                this.adapter.setFontUsedName(font.getName());
                this.adapter.notifyDataSetChanged();
            }
            if (onSelectFont != null) {
                onSelectFont.onSelectFont(font);
            }
        });

        // In new_item_font_select mode the choice is reported as a new Font named by
        // R.string.default_font with null URL and picture, and preferences stay unchanged. In the
        // other mode the stored name and path are set to "", which the empty-name checks elsewhere
        // read as the default font.
        mBinding.rlDefaultFont.setOnClickListener(view -> {
            // 切换到默认字体
            mBinding.ivSelectFont.setVisibility(View.VISIBLE);
            if (layoutRes == R.layout.new_item_font_select) {
                if (SharePreUtil.getTheme() == R.style.Q1Theme||SharePreUtil.getTheme() == R.style.YYTheme) {
                    mBinding.rlDefaultFont.setBackground(ContextCompat.getDrawable(PrintApplication.getContext(),R.drawable.select_border_family));
                } else {
                    mBinding.rlDefaultFont.setBackground(ContextCompat.getDrawable(PrintApplication.getContext(),R.drawable.select_border));
                }
                if (onSelectFont != null) {
                    onSelectFont.onSelectFont(new Font(getString(R.string.default_font), null, null));
                }
            } else {
                SharePreUtil.setFontUsedName("");
                SharePreUtil.setFontUsedPuth("");
            }
            adapter.setFontUsedName("");
            adapter.notifyDataSetChanged();
        });

        //加载最近使用的字体
        if (TextUtils.equals(language, getContext().getString(R.string.recently_used))) {
            setRecentUsed();
        } else {
            requestFontData(language);
        }
         localFonts = FontUtil.loadAllFont(requireContext());
        return mBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mFontList.clear();
    }


    ///////////////////////////////////////////////////////////////////////////
    // 设置mProgress的暂停
    ///////////////////////////////////////////////////////////////////////////
    public  void setProgressPause() {
        for (Font font : mFontList) {
            if (font.getSavedLength() > 0 && (font.getContentLength() != font.getSavedLength())) {
                OkHttpUtils.getInstance().cancelTag(font.getName());
                font.setDownloadStatus(2);
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 字体下载状态变化
    ///////////////////////////////////////////////////////////////////////////
    public void refreshFontDownload(Font font) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            Font font1 = adapter.getData().get(i);
            if (font != font1 && !TextUtils.equals(font.getName(), font1.getName())) continue;
            if (font != font1) {
                font1.setExists(font.isExists());
                font1.setDownloadStatus(font.getDownloadStatus());
                font1.setSavedLength(font.getSavedLength());
                font1.setContentLength(font.getContentLength());
            }
            // Once the row's font exists on disk, the font from the event is added to the recent
            // list.
            if (font1.isExists()) {
                RecentUseFontUtils.addFont(font);
            }
            adapter.notifyItemChanged(i);
            break;
        }

    }

    /**
     * 请求字体数据
     */
    public void requestFontData(String language) {
        setVisibilityOnDefaultFont();
        HashMap<String, String> map = new HashMap<>();
        map.put("method", "fontface.get");
        map.put("languageCode", setLanguageCode(language));
        String key = "fontface.get" + "_" + language;
        mFontList.clear();
        HttpUtil.post(getActivity(), true, false, key, map, "", new HttpCallBack<List<FontfaceGet.DataBean>>() {

            @Override
            public void callBackWhenSuccess(SimpleResponse<List<FontfaceGet.DataBean>> bean) {
                if (bean.isSuccess()) {
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        for (int i = 0; i < bean.getData().size(); i++) {
                            FontfaceGet.DataBean dataBean = bean.getData().get(i);
                            Font font = new Font(dataBean.getFontface_name(), dataBean.getFontface_url(), dataBean.getAfter_picture_url());
                            font.setFront_picture_url(dataBean.getFront_picture_url());
                            font.setId(dataBean.getFontface_id());
                            mFontList.add(font);
                        }
                        adapter.setNewData(mFontList);
                    }
                    loadLocalData();
                    Log.i("FontLanguageFragment", "callBackWhenSuccess->mFontList = " + mFontList);
                } else {
                    ReturnCodeUtils.show(getActivity(), bean.getCode(), bean.getDesc());
                }
            }

            @Override
            public void callBackWhenFail(String msg) {
                TubeToast.show(msg);
            }

        });
    }

    /**
     * Maps a language display name to the server's code, e.g. "한국어" gives "ko"; "English" and any
     * unlisted name give "en". A null name throws NullPointerException from the String switch.
     */
    private String setLanguageCode(String targetName) {
        String senString = "en";
        switch (targetName) {
            case "Русский":
                senString = "ru";
                break;
            case "عربي":
                senString = "ar";
                break;
            case "한국어":
                senString = "ko";
                break;
            case "简体中文":
                senString = "zh-Hans";
                break;
            case "English":
            default:
                break;
        }
        return senString;
    }

    /**
     * Merges downloaded fonts into the online list. For each online row, the first local font with
     * the same name replaces it, taking the row's URLs, pictures and status. A local font that is
     * not on disk but has saved bytes is set to status 2. When zero or one local font is found,
     * the list is left unchanged.
     */
    private void loadLocalData() {
        List<Font> fonts = FontUtil.loadAllFont(getActivity());
        if (fonts.size() <= 1) return;
        List<Font> onlineFonts = adapter.getData();
        if (CollectionUtils.isEmpty(onlineFonts)) return;
        for (int i = 0; i < onlineFonts.size(); i++) {
            Font onlineFont = onlineFonts.get(i);
            for (int j = 0; j < fonts.size(); j++) {
                Font font = fonts.get(j);
                if (!TextUtils.equals(font.getName(), onlineFont.getName())) continue;
                font.setFontfaceUrl(onlineFont.getFontfaceUrl());
                font.setAfter_picture_url(onlineFont.getAfter_picture_url());
                font.setFront_picture_url(onlineFont.getFront_picture_url());
                font.setDownloadStatus(onlineFont.getDownloadStatus());
                if(!font.isExists() && font.getSavedLength() > 0){
                    font.setDownloadStatus(2);
                }
                adapter.getData().set(i, font);
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Shows the default row and fills the list from the stored recent fonts instead of making a
     * server request.
     */
    public void setRecentUsed() {
        setDefaultFontVisibility(true);
        List<Font> fonts = RecentUseFontUtils.getRecentFonts();
        adapter.setNewData(fonts);
    }

    /**
     * The default row looks selected only when userFontName equals the localised default font
     * name; the themed border drawable depends on whether the Q1 or YY theme is active. Passing
     * false refreshes the list and hides the row.
     */
    public void setDefaultFontVisibility(boolean isShow) {
        if (isShow) {
            mBinding.rlDefaultFont.setVisibility(View.VISIBLE);
            if(!getActivity().getResources().getString(R.string.default_font).equals(userFontName)) {
                mBinding.ivSelectFont.setVisibility(View.GONE);
                mBinding.rlDefaultFont.setBackground(ContextCompat.getDrawable(PrintApplication.getContext(), R.drawable.size_and_style));
            } else {
               mBinding.ivSelectFont.setVisibility(View.VISIBLE);
                if (SharePreUtil.getTheme() == R.style.Q1Theme || SharePreUtil.getTheme() == R.style.YYTheme) {
                    mBinding.rlDefaultFont.setBackground(ContextCompat.getDrawable(PrintApplication.getContext(),R.drawable.select_border_family));
                } else {
                    mBinding.rlDefaultFont.setBackground(ContextCompat.getDrawable(PrintApplication.getContext(),R.drawable.select_border));
                }
            }

        } else {
            adapter.notifyDataSetChanged();
            mBinding.rlDefaultFont.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the same empty-name rule as changeDefaultFontSelectedStatus, but only for the tick and
     * for every layout; requestFontData calls it before each load.
     */
    public void setVisibilityOnDefaultFont(){
        if("".equals(SharePreUtil.getFontUsedName())) {
            mBinding.ivSelectFont.setVisibility(View.VISIBLE);
        } else {
            mBinding.ivSelectFont.setVisibility(View.GONE);
        }
    }
}
