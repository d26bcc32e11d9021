/*
 * Shows the border and background picker for the tube label editor and applies the chosen border
 * to the shared canvas in DrawAreaYY.dragView. The first call to show() requests the border
 * categories from the server. bindFrameData then builds one BackgroundYYView page per category,
 * each starting with EMPTY_BACKGROUND, and puts the pages in a ViewPager with tab titles. Every
 * page reports a pick through the one shared callback. A pick either removes the current border
 * element or downloads the image with Glide and installs it, records the operation through the
 * activity and redraws. mViews and mTitles are shared by bindFrameData and the pager adapter and
 * must stay aligned by position.
 */
package com.telrovex.app.module.tubeprinter.label.attribute;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.orhanobut.logger.Logger;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.databinding.LayoutAttrBorderBgBinding;
import com.telrovex.app.module.TubeTFBaseActivity;
import com.telrovex.app.module.tubeprinter.bean.BorderBean;
import com.telrovex.app.module.tubeprinter.bean.BorderClassInfoBean;
import com.telrovex.app.module.tubeprinter.label.controller.DrawAreaYY;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.module.tubeprinter.view.BackgroundYYView;
import com.telrovex.app.uitls.CallbackUtils;
import com.telrovex.app.uitls.ReturnCodeUtils;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.sdk.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BorderBgAttribute implements View.OnClickListener {

    protected TubeTFBaseActivity activity;
    /**
     * Sentinel put first in every page's data source; selecting it clears the border instead of
     * loading an image, and it is compared case-insensitively.
     */
    public static final String EMPTY_BACKGROUND = "yy_bg_null";
    /**
     * One page view per category; null means the border data was never requested.
     */
    private ArrayList<View> mViews;
    /**
     * Tab titles, indexed like mViews, and read by BorderBgPagerAdapter.getPageTitle.
     */
    private String[] mTitles;
    /**
     * Shared by every page, so it must be built before bindFrameData hands it to the pages.
     */
    private CallbackUtils callback;
    public LayoutAttrBorderBgBinding binding;

    /**
     * initListener runs in the constructor, so callback exists before show() can start the fetch
     * that builds the pages.
     */
    public BorderBgAttribute(TubeTFBaseActivity activity, View view) {
        this.activity = activity;
        binding = LayoutAttrBorderBgBinding.bind(view);
        initView();
        initListener();
    }

    /**
     * 显示
     */
    public void show() {
        // 隐藏所有属性
        activity.setAttributeLayoutVisibility(R.id.layoutBorderBgAttribute);
        // 设置背景数据
        initData();
    }

    private void initListener() {
        callback = new CallbackUtils() {
            @Override
            public void onCallback(boolean result, Object obj) {
                // Pages report the chosen entry as a String path or EMPTY_BACKGROUND; a null obj
                // skips loading and only switches back to the element menu.
                if (obj != null) {
                    String imageUrl = (String) obj;
                    loadBorderBgImage(imageUrl);
                }

                // 切换到主界面
                activity.setAttributeLayoutVisibility(R.id.layoutElementMenu);
            }
        };
    }

    /**
     * mViews is created before the request is sent, so later calls to show() never fetch again,
     * whatever the request's outcome.
     */
    private void initData() {
        if (mViews == null) {
            mViews = new ArrayList<>();
            // 从网络获取边框数据
            getBorderInfoByNetwork();
        }
    }

    /**
     * 根据Url加载指定边框图片
     *
     * @param tmpUrl
     */
    private void loadBorderBgImage(final String tmpUrl) {
        // Empty choice: clear the border URL, bitmap and element, record the operation, then
        // redraw so the border disappears at once.
        if (BorderBgAttribute.EMPTY_BACKGROUND.equalsIgnoreCase(tmpUrl)) {
            deleteBorderElement();
            addOperateRecord();

            //重新绘制
            DrawAreaYY.dragView.invalidate();
        } else {
            // The page holds a relative path; the full URL is stored in borderBgImageUrl, while
            // the relative tmpUrl is what addOrUpdateBorderElement receives.
            final String url = HttpUtil.httpsUrlPhoto + tmpUrl;

            // asFile().submit() downloads into a file with no view target, so the listener is the
            // only place the result is used.
            Glide.with(activity)
                    .asFile()
                    .load(url)
                    .listener(new RequestListener<File>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                            TubeToast.debugShow("边框图片加载失败");
                            // Returning false lets Glide carry on with its default failure
                            // handling; the canvas is left unchanged.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(final File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                            // The canvas fields and invalidate() are touched through
                            // runOnUiThread, which keeps them on the main thread whichever thread
                            // delivers the file.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // decodeFile returns null when the file cannot be decoded, and
                                    // that null becomes the canvas image.
                                    Bitmap _bm = BitmapFactory.decodeFile(resource.getAbsolutePath());
                                    DrawAreaYY.dragView.lb.borderBgImageUrl = url;
                                    DrawAreaYY.dragView.currentEditAreaImage = _bm;
                                    DrawAreaYY.dragView.lb.addOrUpdateBorderElement(activity, tmpUrl);

                                    addOperateRecord();
                                    //刷新画布
                                    DrawAreaYY.dragView.invalidate();
                                }
                            });

                            // false keeps Glide's normal completion; the file has already been
                            // used above.
                            return false;
                        }
                    })
                    .submit();
        }
    }

    /**
     * 删除已经绘制好了的边框
     */
    public void deleteBorderElement(){
        // Clears the URL and bitmap first, then removes only the first element whose type is 16;
        // the break stops the loop right after the removal, so the shifted index is never used.
        DrawAreaYY.dragView.lb.borderBgImageUrl = "";
        DrawAreaYY.dragView.currentEditAreaImage = null;

        List<Element> elements = DrawAreaYY.dragView.lb.elements;
        for(int i = 0 ; i < elements.size() ; i ++){
            Element element = elements.get(i);
            // 16 为边框元素类型
            if(element.type == 16) {
                elements.remove(i);
                break;
            }
        }
    }

    /**
     * 获取边框信息
     */
    private void getBorderInfoByNetwork() {
        // The body carries only the method name; the category list comes back as the response
        // data.
        HashMap<String, String> requestBody = new HashMap<>();
        // 方法
        requestBody.put("method", "frame.classificationAndFrame.get");

        HttpUtil.post(activity,
                true,
                false,
                "GetTubeBorderBgImageData",
                requestBody,
                "",
                new HttpCallBack<List<BorderClassInfoBean>>() {
                    @Override
                    public void callBackWhenSuccess(SimpleResponse<List<BorderClassInfoBean>> responseBean) {
                        try {
                            if (responseBean.isSuccess()) {
                                List<BorderClassInfoBean> list = responseBean.getData();

                                // Null data counts as an empty list, so the pager is still set up,
                                // with no pages.
                                if (list == null) {
                                    list = new ArrayList<>();
                                }
                                bindFrameData(list);
                            } else {
                                // A non-success response shows its code and description and builds
                                // no pages.
                                ReturnCodeUtils.show(activity, responseBean.getCode(), responseBean.getDesc());
                            }
                        } catch (Exception e) {
                            // Any exception while binding is only logged, so the pager can end up
                            // partly filled.
                            LogUtils.e(e);
                            Logger.e(e.getMessage());
                        }
                    }

                    @Override
                    public void callBackWhenFail(String msg) {
                        TubeToast.show(msg);
                        LogUtils.e("requestLogFromServer callBackWhenFail:" + msg);
                    }
                });
    }

    /**
     * 绑定数据至界面
     *
     * @param data
     */
    private void bindFrameData(List<BorderClassInfoBean> data) {
        // Titles and pages are filled at the same index, so position i in the adapter matches
        // category i in the response.
        mTitles = new String[data.size()];
        for (int i = 0; i < mTitles.length; i++) {
            BorderClassInfoBean item = data.get(i);

            // 设置标题
            mTitles[i] = item.getClassificationName();

            BackgroundYYView backgroundView =
                    new BackgroundYYView(activity);

            // 数据源
            ArrayList<String> dataSource = new ArrayList<>();
            // Position 0 of every page clears the border; a category with three frames yields
            // [EMPTY_BACKGROUND, p1, p2, p3].
            dataSource.add(EMPTY_BACKGROUND);

            for (BorderBean frameInfo : item.getFrameList()) {
                dataSource.add(frameInfo.getPath());
            }
            backgroundView.setDataSource(dataSource);
            mViews.add(backgroundView);
            backgroundView.setCallback(callback);
        }

        // 为viewpager赋值adapter
        binding.vpBgBorder.setAdapter(new BorderBgPagerAdapter(mViews));
        // The tab strip is bound after the adapter is set, so it can read the titles through
        // getPageTitle.
        binding.tabBgBorderClass.setViewPager(binding.vpBgBorder);
    }

    /**
     * Builds four local categories from resource-style names; category 0 yields "yy_bg_null"
     * followed by "yy_bg_jianyue_1" to "yy_bg_jianyue_8". It only appends to mViews, so mViews
     * must be non-null, and it sets no adapter.
     */
    private void initBackgroundFromLocal() {
        mTitles = new String[]{
                activity.getString(R.string.simple),
                activity.getString(R.string.cartoon_animation),
                activity.getString(R.string.clear_flowers),
                activity.getString(R.string.festival_celebration),
        };

        // Parallel to mTitles: imageCount[i] and keywords[i] describe category i, and all three
        // arrays have length 4.
        int[] imageCount = new int[]{8, 11, 15, 13};
        String[] keywords = new String[]{"jianyue", "ktdm", "qxhc", "jrqd"};

        for (int i = 0; i < mTitles.length; i++) {
            LayoutInflater mInflater = LayoutInflater.from(activity);

            // Inflated with no parent; the page is the inner BackgroundYYView, which stays
            // attached to this inflated root until instantiateItem detaches it.
            View view = mInflater.inflate(R.layout.background_yy_view, null);
            BackgroundYYView bgLayout = view.findViewById(R.id.image_yy_layout);

            ArrayList<String> dataSource = new ArrayList<>();
            dataSource.add("yy_bg_null");

            for (int j = 1; j <= imageCount[i]; j++) {
                dataSource.add("yy_bg_" + keywords[i] + "_" + j);
            }
            bgLayout.setDataSource(dataSource);

            mViews.add(bgLayout);

            bgLayout.setCallback(callback);
        }
    }

    /**
     * Forwards the finish button to the shared callback with result false and the clicked view as
     * obj.
     */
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

    /**
     * Serves the page views from the given list and takes titles from the outer mTitles.
     */
    private class BorderBgPagerAdapter extends PagerAdapter {

        private List<View> mViews;

        public BorderBgPagerAdapter(List<View> views) {
            mViews = views;
        }

        // tab标题
        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view is only detached; it stays in mViews so the same instance can be reattached
            // later.
            container.removeView(mViews.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // addView throws if the child already has a parent, so the page is first detached from
            // any earlier container or inflated root.
            if (mViews.get(position).getParent() != null) {
                ((ViewGroup) mViews.get(position).getParent())
                        .removeView(mViews.get(position));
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
            // instantiateItem returns the page view itself as the key, so an identity check
            // matches the two.
            return view == object;
        }
    }

    private void initView() {

    }

    /**
     * Records the current canvas state through the activity, guarded against a null activity.
     */
    protected void addOperateRecord() {
        if (activity != null) {
            activity.addOperateRecord();
        }
    }
}
