/*
 * Shows a full-width, bottom-docked dialog that lists the default font plus the fonts returned by
 * the "fontface.get" server call. Each server font is marked as present when FontUtil already has
 * a font of the same name. Tapping a present font reports it through OnSelectListener and
 * highlights it. Tapping a missing font, or its download icon, fetches the file with OkHttp into
 * FontUtil's font folder and shows progress on that row. downloadMap holds positions being
 * downloaded and views holds the last view bound at each position; updateProgress and the
 * adapter's convert use both to keep the progress display right when rows are rebound.
 */
package com.telrovex.app.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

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
import com.telrovex.app.uitls.FontUtil;
import com.telrovex.app.uitls.NetUtils;
import com.telrovex.app.uitls.ReturnCodeUtils;
import com.telrovex.app.uitls.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class DialogFontSelect extends Dialog {
    private RecyclerView rvFontList;
    private FontAdapter fontAdapter;
    private String oldFontName;
    private OnSelectListener onSelectListener;

    public DialogFontSelect(Context context, String oldFontName, OnSelectListener onSelectListener) {
        super(context);
        // The context must be an Activity or this cast throws ClassCastException; the download
        // callbacks use it to detect a finishing activity.
        activity= (Activity) context;
        this.oldFontName = oldFontName;
        init(context);
        this.onSelectListener = onSelectListener;
    }

    /**
     * Keyed by list position; an entry means a download for that row is in progress.
     */
    public Map<Integer, Font> downloadMap = new HashMap<>();
    private Activity activity;
    /**
     * Filled by FontAdapter.convert with the item view last bound at each adapter position.
     */
    public Map<Integer, View> views = new HashMap<>();

    /**
     * Selects the first font with an equal name and redraws the list; it does nothing if the list
     * is not loaded yet or has no match.
     */
    public void resetSelectFont(String name) {
        if (results != null) {
            for (int i = 0; i < results.size(); i++) {
                if (TextUtils.equals(results.get(i).getName(), name)) {
                    fontAdapter.selectedIndex = i;
                    fontAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    private void init(Context context) {

        Window window = getWindow();
        window.setContentView(R.layout.dialog_font_select);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Width MATCH_PARENT, height WRAP_CONTENT and bottom gravity make the dialog a full-width
        // sheet at the screen bottom.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        //使用ViewGroup.LayoutParams，以便Dialog 宽度充满整个屏幕
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        //显示在底部
        attributes.gravity = Gravity.BOTTOM;
        //设置属性
        getWindow().setAttributes(attributes);//必须设置
        rvFontList = findViewById(R.id.rv_font_list);
        // A maximum of 0 for view type 0 keeps no item views of that type in the shared recycle
        // pool.
        rvFontList.getRecycledViewPool().setMaxRecycledViews(0, 0);
        rvFontList.setLayoutManager(new LinearLayoutManager(context));
        fontAdapter = new FontAdapter();
        fontAdapter.bindToRecyclerView(rvFontList);
        getData();
        fontAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions index results directly because the adapter was filled from results in
                // the same order.
                Font font = results.get(position);
                if (font.isExists()) {
                    // Selection changes only when a listener exists and the row is not already
                    // selected, so tapping the current font again does nothing.
                    if (onSelectListener != null && !view.isSelected()) {
                        onSelectListener.onSelect(font);
                        fontAdapter.selectedIndex = position;
                        view.setSelected(true);
                        fontAdapter.notifyDataSetChanged();
                    }
                } else {
                    downloadFont(position);
                }
            }
        });
        fontAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_font_download) {
                    downloadFont(position);
                }
            }
        });

    }

    private void downloadFont(int position) {
        Font font = results.get(position);
        // The extension is the last dot-separated part of the server path; e.g. "fonts/abc.ttf"
        // gives "ttf".
        String[] arrs = font.getLpath().split("\\.");
        if (!NetUtils.isNetworkConnected(getContext())) {
            ToastUtils.show(getContext().getResources().getString(R.string.please_check_the_network_and_try_again));
            return;
        }

        // A second tap during a download returns here, so the same row never starts two requests.
        if (downloadMap.containsKey(position)) {
            //当前已经在下载了
            return;
        }
        // The download icon is swapped for the progress bar before the request starts.
        View item = fontAdapter.getViewByPosition(position, R.id.layoutRoot);
        View view = item.findViewById(R.id.iv_font_download);
        view.setVisibility(View.GONE);
        item.findViewById(R.id.psv_progressBar1).setVisibility(View.VISIBLE);
        String url = HttpUtil.httpsUrlPhoto + font.getLpath();
        String folderName = FontUtil.getFontPath();
        // The file is named after the font with the server extension; font "Foo" with path
        // "x/y.otf" is saved as "Foo.otf".
        File file = new File(folderName, font.getName() + "." + arrs[arrs.length - 1]);
        downloadMap.put(position, font);
        // Each request carries HTTP_TAG, so one cancelTag call in checkActivityFinish cancels
        // every download from this dialog.
        OkHttpUtils.get().tag(HTTP_TAG).url(url).build().execute(new FileCallBack(folderName, file.getName()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure the row shows its download icon again, the position is freed for
                // another try, and a partial file is deleted.
                if (checkActivityFinish()) return;
                Toast.makeText(DialogFontSelect.this.getContext(), DialogFontSelect.this.getContext().getResources().getString(R.string.xzsb), Toast.LENGTH_SHORT).show();
                downloadMap.remove(position);
                view.setVisibility(View.VISIBLE);
                item.findViewById(R.id.psv_progressBar1).setVisibility(View.GONE);
                if (file.exists()) {
                    file.delete();
                }
            }

            // When the activity is gone or finishing, this deletes the file, cancels all tagged
            // requests and returns true so the callback skips UI work.
            private boolean checkActivityFinish() {
                if (activity == null || activity.isFinishing()) {
                    if (file.exists()) {
                        file.delete();
                    }
                    OkHttpUtils.getInstance().cancelTag(HTTP_TAG);
                    return true;
                }
                return false;
            }

            @Override
            public void inProgress(float progress, long total, int id) {
                if (checkActivityFinish()) return;
                // The progress fraction becomes a whole percentage; 0.42 becomes 42.
                updateProgress(position, (int) (progress * 100));
            }

            @Override
            public void onResponse(File response, int id) {
                if (checkActivityFinish()) return;
                item.findViewById(R.id.psv_progressBar1).setVisibility(View.GONE);
                view.setVisibility(View.GONE);
                downloadMap.remove(position);
                Font the = results.get(position);
                // The path becomes the local file name and the font is marked present, so the next
                // tap selects it instead of downloading again.
                the.setLpath(the.getName() + "." + arrs[arrs.length - 1]);
                the.setExists(true);
                if (the.isExists()) {
                    if (onSelectListener != null) {
                        fontAdapter.notifyDataSetChanged();
                    }
                }

            }
        });
    }

    private void updateProgress(int position, int val) {
        View view = views.get(position);
        // Progress is applied only if the stored view still carries this position as its tag,
        // because the view may have been rebound to another row.
        if (view.getTag() != null && (int) (view.getTag()) == position) {
            view.findViewById(R.id.iv_font_download).setVisibility(View.GONE);
            view.findViewById(R.id.psv_progressBar1).setVisibility(View.VISIBLE);
            ProgressStateView psv = view.findViewById(R.id.psv_progressBar1);
            // The value is also kept on the progress view's tag, so convert can restore it when
            // the row is rebound.
            psv.setTag(val);
            psv.setProgress(val);
            psv.setTvPro(val + "%");
        }
    }

    /**
     * Builds results with the default font first (present, empty path), then the server fonts in
     * order; with "A" installed and server fonts [A, B], the list is [default(present),
     * A(present), B(missing)].
     */
    private void convertData(List<FontfaceGet.DataBean> data) {
        List<Font> fonts = FontUtil.loadAllFont(getContext());
        results = new ArrayList<>();
        results.add(new Font(getContext().getString(R.string.default_font), true, ""));
        for (FontfaceGet.DataBean datum : data) {
            boolean exists = false;
            for (Font f : fonts) {
                if (TextUtils.equals(f.getName(), datum.getFontface_name())) {
                    exists = true;
                    break;
                }
            }
            results.add(new Font(datum.getFontface_name(), exists, datum.getFontface_url()));
        }

        // The first entry whose name equals oldFontName is reported to the listener and
        // preselected before the rows are added.
        for (int i = 0; i < results.size(); i++) {
            if (TextUtils.equals(results.get(i).getName(), oldFontName)) {
                onSelectListener.onSelect(results.get(i));
                fontAdapter.selectedIndex = i;
                break;
            }
        }
        fontAdapter.addData(results);
    }

    private List<Font> results;
    /**
     * One tag shared by every download request this class starts.
     */
    private static final String HTTP_TAG = "DialogFontSelect_Download";


    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("method", "fontface.get");
        HttpUtil.post(getContext(), map, "", new HttpCallBack<List<FontfaceGet.DataBean>>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<List<FontfaceGet.DataBean>> objectSimpleResponse) {
                // A response that is not a success shows its code and description; a transport
                // failure goes to callBackWhenFail.
                if (objectSimpleResponse.isSuccess()) {
                    List<FontfaceGet.DataBean> data = objectSimpleResponse.getData();
                    convertData(data);
                } else {
                    ReturnCodeUtils.show(DialogFontSelect.this.getContext(), objectSimpleResponse.getCode(), objectSimpleResponse.getDesc());
                }
            }

            @Override
            public void callBackWhenFail(String desc) {
                ToastUtils.show(DialogFontSelect.this.getContext(), desc);
            }
        });
    }

    private class FontAdapter extends BaseQuickAdapter<Font, BaseViewHolder> {

        /**
         * -1 means no row is selected.
         */
        private int selectedIndex = -1;
        public FontAdapter() {
            super(R.layout.item_font_select);
        }

        @Override
        protected void convert(BaseViewHolder helper, Font item) {
            // The position tag lets updateProgress check that this view still shows the row being
            // downloaded.
            helper.itemView.setTag(helper.getAdapterPosition());
            views.put(helper.getAdapterPosition(), helper.itemView);
            helper.setText(R.id.tv_font_name, item.getName());
            helper.addOnClickListener(R.id.iv_font_download);
            View rootView = helper.getView(R.id.layoutRoot);
            // A present font shows the success mark only when its row is the selected one.
            if (item.isExists()) {
                helper.setTextColor(R.id.tv_font_name, mContext.getResources().getColor(R.color.black));
                if (helper.getAdapterPosition() == selectedIndex) {
                    helper.setGone(R.id.iv_font_download_success, true);
                    helper.setGone(R.id.iv_font_download, false);
                    rootView.setSelected(true);
                } else {
                    helper.setGone(R.id.iv_font_download_success, false);
                    helper.setGone(R.id.iv_font_download, false);
                    rootView.setSelected(false);
                }
            } else {
                // A row being downloaded restores its stored percentage, or 0 if none is stored
                // yet.
                if (downloadMap.containsKey(helper.getAdapterPosition())) {
                    ProgressStateView psv = helper.getView(R.id.psv_progressBar1);
                    int val = psv.getTag() != null ? (int) psv.getTag() : 0;
                    psv.setProgress(val);
                    psv.setTvPro(val + "%");
                    helper.setGone(R.id.iv_font_download, false);
                    helper.setGone(R.id.psv_progressBar1, true);
                } else {
                    // A missing font that is not downloading gets grey text and shows the download
                    // icon.
                    helper.setGone(R.id.psv_progressBar1, false);
                    helper.setTextColor(R.id.tv_font_name, mContext.getResources().getColor(R.color.black2));
                    helper.setGone(R.id.iv_font_download_success, false);
                    helper.setGone(R.id.iv_font_download, true);
                    rootView.setSelected(false);
                }
            }
        }
    }

    public interface OnSelectListener {
        void onSelect(Font font);
    }
}
