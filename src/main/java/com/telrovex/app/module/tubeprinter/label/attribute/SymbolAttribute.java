/*
 * Runs the symbol panel in two modes. show() opens the category catalogue and fetches it from the
 * server, while bindElement shows the highlight switch for a SymbolTubeElement already on the
 * canvas. The response becomes one BackgroundYYView page per category in a ViewPager, each given
 * that category's image paths and the shared callback. When a page passes a path to that callback,
 * loadSymbolImage downloads the image with Glide, decodes it and adds it to the drawing area as a
 * new element. It then records an undo step and redraws.
 */
package com.telrovex.app.module.tubeprinter.label.attribute;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.databinding.LayoutAttrSymbolBinding;
import com.telrovex.app.module.TubeTFBaseActivity;
import com.telrovex.app.module.tubeprinter.bean.SymbolClassInfoBean;
import com.telrovex.app.module.tubeprinter.label.controller.DrawAreaYY;
import com.telrovex.app.module.tubeprinter.label.element.SymbolTubeElement;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.module.tubeprinter.view.BackgroundYYView;
import com.telrovex.app.uitls.CallbackUtils;
import com.telrovex.app.uitls.ReturnCodeUtils;
import com.telrovex.sdk.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SymbolAttribute extends BaseTubeAttribute<SymbolTubeElement> implements View.OnClickListener {

    private LayoutAttrSymbolBinding binding;

    public SymbolAttribute(TubeTFBaseActivity activity, View attrRootView) {
        super(activity);

        this.binding = LayoutAttrSymbolBinding.bind(attrRootView);
        initView();
        initListener();
    }

    public void show() {
        // Catalogue mode: the class list is shown and the symbol settings are hidden, the reverse
        // of bindElement.
        activity.setAttributeLayoutVisibility(R.id.layoutSymbolAttribute);
        binding.llSymbol.setVisibility(View.GONE);
        binding.llClassInfo.setVisibility(View.VISIBLE);
        // Only the first call fetches; later calls reuse the pages already built.
        initData();
    }

    @Override
    public void bindElement(SymbolTubeElement tubeElement) {
        super.bindElement(tubeElement);

        binding.llSymbol.setVisibility(View.VISIBLE);
        binding.llClassInfo.setVisibility(View.GONE);
        // Setting the switch fires its listener, which returns early when the value already
        // matches the element.
        binding.switchHighlight.setChecked(tubeElement.isAntiWhite);
        activity.setAttributeLayoutVisibility(R.id.layoutSymbolAttribute);
    }

    private ArrayList<View> mViews;
    private CallbackUtils callback;
    private String[] mTitles;

    private void initView() {

    }

    private void initListener() {
        // The shared callback treats any non-null object as a relative image path.
        callback = new CallbackUtils() {
            @Override
            public void onCallback(boolean isChecked, Object object) {
                if (object != null) {
                    String path = (String) object;
                    loadSymbolImage(path);
                }
            }
        };

        binding.switchHighlight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Skips unchanged values, so no redundant init or undo record is made.
                if(element.isAntiWhite==isChecked){
                    return;
                }
                element.isAntiWhite = isChecked;
                element.init();
                addOperateRecord();
                DrawAreaYY.dragView.invalidate();
            }
        });
    }

    private void initData() {
        // mViews is created before the request is sent, so a second show() does not start another
        // fetch while the first is still pending.
        if (mViews == null) {
            mViews = new ArrayList<>();
            getSymbolInfoByNetwork();
        }
    }

    private void loadSymbolImage(String path) {
        // Paths from the catalogue are relative and are appended to the photo base URL.
        final String url = HttpUtil.httpsUrlPhoto + path;

        Glide.with(activity)
                .asFile()
                .load(url)
                .listener(new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        TubeToast.debugShow("边框图片加载失败");
                        // Returning false lets Glide go on with its default failure handling after
                        // the debug toast.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        // The draw-area changes are posted to the UI thread whatever thread
                        // delivers this callback.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The image is downloaded as a file and decoded here into a
                                // full-size bitmap.
                                Bitmap bitmap = BitmapFactory.decodeFile(resource.getAbsolutePath());
                                // 17: symbol element type
                                activity._drawArea.addSingleView(17, "", bitmap, null);
                                addOperateRecord();
                                DrawAreaYY.dragView.invalidate();
                            }
                        });
                        return false;
                    }
                }).submit();

    }

    private void getSymbolInfoByNetwork() {
        HashMap<String, String> params = new HashMap<>();
        // The server method name picks the combined category-and-symbol list.
        params.put("method", "symbol.classificationAndSymbol.get");
        HttpUtil.post(activity, true, false, "symbolget", params, "", new HttpCallBack<List<SymbolClassInfoBean>>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<List<SymbolClassInfoBean>> responseBean) {
                try {
                    if (responseBean.isSuccess()) {
                        List<SymbolClassInfoBean> data = responseBean.getData();
                        // A null list is replaced by an empty one, so the pager is still set up,
                        // with no pages.
                        if (data == null) {
                            data = new ArrayList<>();
                        }
                        bindFrameData(data);
                    } else {
                        // A non-success response shows its code and description instead of
                        // building pages.
                        ReturnCodeUtils.show(activity, responseBean.getCode(), responseBean.getDesc());
                    }
                } catch (Exception e) {
                    LogUtils.e(e);
                }
            }

            @Override
            public void callBackWhenFail(String erroMsg) {
                TubeToast.show(erroMsg);
                LogUtils.e("requestLogFromServer callBackWhenFail:" + erroMsg);
            }
        });
    }

    private void bindFrameData(List<SymbolClassInfoBean> infoBeans) {
        // Titles and pages are filled at the same index j, which getPageTitle relies on. For
        // example, two categories give mTitles[0] and [1] for pages 0 and 1.
        mTitles = new String[infoBeans.size()];
        for (int j = 0; j < mTitles.length; j++) {
            SymbolClassInfoBean infoBean = infoBeans.get(j);
            mTitles[j] = infoBean.getClassificationName();
            BackgroundYYView backgroundYYView = new BackgroundYYView(activity);
            ArrayList<String> strings = new ArrayList<>();
            // Only each symbol's path is passed to the page; it is used later to build the
            // download URL.
            for (SymbolClassInfoBean.SymbolBean symbolList : infoBean.getSymbolList()) {
                strings.add(symbolList.getPath());
            }
            backgroundYYView.setDataSource(strings);
            mViews.add(backgroundYYView);
            // Every page shares one callback, so a pick on any page reaches loadSymbolImage.
            backgroundYYView.setCallback(callback);
        }
        binding.vpSymbol.setAdapter(new SymbolPagerAdapter(mViews));
        // The tab strip is linked only after the adapter is set, so it reads the final titles.
        binding.symbolClass.setViewPager(binding.vpSymbol);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_carry_out_background_layout:
                if (callback != null) {
                    callback.onCallback(false, v);
                }
                break;
        }
    }

    @Override
    protected View getLayoutRoot() {
        return binding.layoutRoot;
    }

    protected void addOperateRecord() {
        if (activity != null) {
            activity.addOperateRecord();
        }
    }

    /**
     * Serves a fixed list of prebuilt views; pages are never recreated.
     */
    private class SymbolPagerAdapter extends PagerAdapter {
        private List<View> mViews;

        public SymbolPagerAdapter(List<View> mViews) {
            this.mViews = mViews;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view is only detached and stays in the list for reuse.
            container.removeView(mViews.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Prebuilt views are reused across calls, so one may still be attached from an earlier
            // instantiate.
            if (mViews.get(position).getParent() != null) {
                //先从容器中移除,防止直接添加报错
                ((ViewGroup) mViews.get(position).getParent()).removeView(mViews.get(position));
            }
            container.addView(mViews.get(position));
            return mViews.get(position);
        }

        @Override
        public int getCount() {
            return mViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page key is the view itself, so identity comparison matches them.
            return view == object;
        }
    }
}
