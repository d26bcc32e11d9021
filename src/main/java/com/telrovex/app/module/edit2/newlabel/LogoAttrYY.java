/*
 * Builds a tabbed logo picker: it asks the server for image categories, creates one ImageYYView
 * page per category in a ViewPager tied to a SlidingTabLayout, and loads each category's image
 * URLs 30 at a time into the visible page. If the category request fails, returns an unsuccessful
 * response or returns an empty list, it fills nine categories from bundled drawables instead.
 * classifyId and getPosition track the selected category and are read by the paging callbacks that
 * ImageYYView triggers. initView attaches the adapter only if pages already exist, while the
 * category callbacks attach it only once the pager has been found, so the pages show up whichever
 * step comes second.
 */
package com.telrovex.app.module.edit2.newlabel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.telrovex.app.R;
import com.telrovex.app.api.CacheKey;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.module.edit2.activity.NewActivityYY;
import com.telrovex.app.module.edit2.view.ImageYYView;
import com.telrovex.app.module.home.bean.MaterialGet;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.CallbackUtils;
import com.telrovex.app.uitls.NetUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.sdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * LogoYY类容器
 */
public class LogoAttrYY extends BaseAttrYY2 implements View.OnClickListener {
    private SlidingTabLayout stlTabLayoutImageYY; //分类
    private ViewPager vpViewPagerImageLayout; //分类容器
    /**
     * One ImageYYView per category, in the same order as mTitles, so a pager position indexes both
     * arrays.
     */
    private ArrayList<View> mViews;
    private String[] mTitles; //分类名
    /**
     * Starts at 1 and is never reassigned in this class, so the first-page load and every refresh
     * request page 1.
     */
    private int pageIndex = 1;
    /**
     * Changes together with getPosition when the user switches page, so the paging callbacks
     * always query the visible category.
     */
    private int classifyId; //当前分类ID号
    private pageChangeListener pageChangeListener; //分类变化监听回调接口标识
    private int getPosition;
    /**
     * Forwards only long clicks from the image pages to the outer callback; short clicks stop
     * here.
     */
    private CallbackUtils callbackUtils;

    public LogoAttrYY(Context context, View baseLayoutYY, CallbackUtils callback) {
        super(context, baseLayoutYY, callback);
    }

    @Override
    void initData() {
        callbackUtils = new CallbackUtils() {
            @Override
            public void onCallback(boolean longClick, Object o) {
                if (longClick) {
                    if (callback != null) {
                        callback.onCallback(true, o);
                    }
                }

            }
        };
        //多类别TAT初始化
        mViews = new ArrayList<>();
        /**
         * 从远程服务器获取分类
         */
        requestMaterialFromServer();
        /**
         * 监听viewPage变化从RecyclerView上拉刷新加载新数据
         * viewPage滑动没有回调上下拉刷新，所以需要重写转发两个事件
         * onPageSelected对应上拉加载更多数据
         * onRefresh对应下拉刷新数据
         */
        pageChangeListener = new pageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The position received here is passed on as the page number to fetch, not as a
                // pager position.
                requestMaterialByClassifyId(classifyId, mTitles[getPosition], position);
            }

            @Override
            public void onRefresh() {
                refresh(classifyId, mTitles[getPosition]);
            }
        };
    }

    /**
     * 向服务器请求分类下更多图片
     *
     * @param classifyId   分类ID号
     * @param classifyName 分类名
     * @param pageIndex    分类下当前页
     */
    private void requestMaterialByClassifyId(int classifyId, String classifyName, int pageIndex) {
        // With no connection, nothing is requested and the page's refresh and load-more states are
        // left as they are.
        if (!NetUtils.isNetworkConnected(context)) {
            TubeToast.show(context.getString(R.string.network_error_try_again));
            return;
        }
        int currentItem = vpViewPagerImageLayout.getCurrentItem();
        // The target page is taken when the request is made, so the response fills that page even
        // if the user swipes away before it arrives.
        ImageYYView iLV = (ImageYYView) mViews.get(currentItem);
        HashMap<String, String> params = new HashMap<>();
        params.put("method", "material.get");
        params.put("classification_id", classifyId + "");
        params.put("page_no", pageIndex + "");
        params.put("page_size", "30");
        params.put("language", SharePreUtil.getLanguageId());

        // The cache key includes language, category and page, so each page of each category is
        // cached separately.
        String apiName = CacheKey.LOGO_YY_GET_LISTYY + SharePreUtil.getLanguageId() + "_" + classifyId + "_" + pageIndex;
        HttpUtil.post(context, apiName,
                true, false, apiName, params, "",
                new HttpCallBack<List<MaterialGet.MaterialListBean>>() {
                    @Override
                    public void callBackWhenSuccess(SimpleResponse<List<MaterialGet.MaterialListBean>> response) {
                        // The spinner is stopped before the empty-data check so that an empty
                        // response also ends the pull-to-refresh.
                        if (iLV.getSwipeRefreshLayout() != null) {
                            iLV.getSwipeRefreshLayout().setRefreshing(false);
                        }
                        if (response.getData() == null || response.getData().size() == 0) {
                            iLV.getImageYYAdapter().loadMoreEnd();
                            return;
                        }
                        List<Object> urlList = new ArrayList<>();
                        for (MaterialGet.MaterialListBean m : response.getData()) {
                            // Each item's relative path is prefixed with the photo host, so the
                            // page receives full URL strings.
                            urlList.add(HttpUtil.httpsUrlPhoto + m.getPath());
                        }
                        iLV.updateData(urlList);
                        // A page shorter than the page size of 30 is treated as the last one; for
                        // example, 12 items ends load-more, while exactly 30 leaves it open for
                        // another request.
                        if (response.getData().size() < 30) {
                            iLV.getImageYYAdapter().loadMoreEnd();
                        } else {
                            iLV.getImageYYAdapter().loadMoreComplete();
                        }
                    }

                    @Override
                    public void callBackWhenFail(String s) {
                        LogUtils.i("requestLogFromServer callBackWhenFail:" + s);
                        if (iLV.getSwipeRefreshLayout() != null) {
                            iLV.getSwipeRefreshLayout().setRefreshing(false);
                        }
                        // The adapter null check guards the fail path only; the success path calls
                        // the adapter directly.
                        if (iLV.getImageYYAdapter() != null) {
                            iLV.getImageYYAdapter().loadMoreFail();
                        }

                    }
                });

    }

    /**
     * 从服务器入口函数
     */
    private void requestMaterialFromServer() {
        HashMap<String, String> params = new HashMap<>();
        params.put("method", "material.classification.get");
        params.put("language", SharePreUtil.getLanguageId());

        // Category list cache key: language only. Page requests append "_", the category ID and the
        // page number, so the two do not collide.
        String apiName = CacheKey.LOGO_YY_GET_LISTYY + SharePreUtil.getLanguageId();
        HttpUtil.post(context, apiName,
                true, false, apiName, params, "",
                new HttpCallBack<List<MaterialGet>>() {
                    @Override
                    public void callBackWhenSuccess(SimpleResponse<List<MaterialGet>> response) {
                        // Any result other than a successful, non-empty category list falls back
                        // to the bundled drawables.
                        if (response.isSuccess()) {
                            if (response.getData() != null && response.getData().size() > 0) {
                                requestMaterialByClassify(response.getData());
                            } else {
                                initMaterialFromResouce();
                            }
                        } else {
                            initMaterialFromResouce();
                        }
                    }

                    @Override
                    public void callBackWhenFail(String s) {
                        initMaterialFromResouce();
                    }

                });


    }

    /**
     * 从服务器获取分类
     */
    private void requestMaterialByClassify(List<MaterialGet> dates) {
        //优先给服务器图片
        mTitles = new String[dates.size()];
        LayoutInflater inflaterType = android.view.LayoutInflater.from(context);
        for (int i = 0; i < mTitles.length; i++) {
            // The title at index i and the view added at index i both come from dates.get(i),
            // which keeps tabs, pages and category IDs aligned.
            mTitles[i] = dates.get(i).getClassificationName();

            View typeView = inflaterType.inflate(R.layout.image_yy_view, null);
            ImageYYView iLV = typeView.findViewById(R.id.image_yy_layout);
            mViews.add(iLV);
            iLV.setCallback(callbackUtils);
            // Set on every pass but always to the first category's ID, since the pager opens on
            // page 0.
            classifyId = dates.get(0).getId();
            getPosition = 0;
            iLV.setPageChangeListener(pageChangeListener);
        }
        // Without the pager the pages are only built, and initView attaches them later, but no
        // first-page request is sent in that case.
        if (vpViewPagerImageLayout != null) {
            vpViewPagerImageLayout.setAdapter(new MyPagerAdapter(mViews));
            stlTabLayoutImageYY.setViewPager(vpViewPagerImageLayout);
            setupTabListener(dates);
            requestMaterialByClassifyId(dates.get(0).getId(), mTitles[0], pageIndex);
        }
    }

    /**
     * 给Tab和ViewPager设置监听
     */
    private void setupTabListener(
            List<MaterialGet> dates) {

        stlTabLayoutImageYY.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Jumps without the scroll animation; the resulting page change still triggers the
                // refresh below.
                vpViewPagerImageLayout.setCurrentItem(position, false);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        vpViewPagerImageLayout.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // dates is captured by this listener, so the pager position maps directly to the
                // server's category list.
                classifyId = dates.get(position).getId();
                getPosition = position;
                refresh(classifyId, mTitles[position]);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * 刷新加载更多新数据
     * 刷新之前需要请空旧数据
     */
    private void refresh(int classifyId, String classifyName) {
        // Works on the page currently shown, which after a page change is the newly selected
        // category.
        int currentItem = vpViewPagerImageLayout.getCurrentItem();
        ImageYYView iLV = (ImageYYView) mViews.get(currentItem);
        iLV.getSwipeRefreshLayout().setRefreshing(true);
        iLV.getRvImageYyRecyclerView().scrollToPosition(0);
        //删掉原来的图片
        iLV.getImageYYAdapter().getData().clear();
        iLV.getImageYYAdapter().notifyDataSetChanged();
        iLV.setPageIndex(1);
        // Asks for the class field pageIndex rather than the view's page index; the field stays at
        // 1, so this requests the first page.
        requestMaterialByClassifyId(classifyId, classifyName, pageIndex);
    }

    /**
     * 远程服务器请求不到分类或图片选择
     * 由本地导入
     */
    private void initMaterialFromResouce() {
        mTitles = new String[]{context.getString(R.string.life), context.getString(R.string.kitchen_food), context.getString(R.string.family_role), context.getString(R.string.office_stationery), context.getString(R.string.festival_activities),
                context.getString(R.string.digital_appliances), context.getString(R.string.zodiac_signs), context.getString(R.string.sports), context.getString(R.string.transportation)};
        // Image counts per category, parallel to mTitles and activityCode; all three arrays must
        // stay the same length and order.
        int[] length = {30, 29, 30, 30, 30, 30, 24, 24, 24};
        String[] activityCode = new String[]{"sh", "cfsw", "jtjs", "bgwj", "jrhd", "smdq", "sxxz", "yd", "jtgj"};
        LayoutInflater inflaterType = android.view.LayoutInflater.from(context);
        for (int i = 0; i < mTitles.length; i++) {
            View typeView = inflaterType.inflate(R.layout.image_yy_view, null);
            ImageYYView iLV = typeView.findViewById(R.id.image_yy_layout);
            ArrayList<Object> dataSource = new ArrayList<>();
            for (int j = 1; j <= length[i]; j++) {
                // For example, the first category with count 30 yields names "sh_1" through
                // "sh_30".
                String resid = activityCode[i] + "_" + j;
                // Stores integer drawable IDs instead of URL strings; getIdentifier returns 0 for
                // a name with no matching drawable.
                dataSource.add(context.getResources().getIdentifier(resid, "drawable", context.getPackageName()));
            }
            iLV.setDataSource(dataSource);
            mViews.add(iLV);
            iLV.setCallback(callbackUtils);
            if (vpViewPagerImageLayout != null) {
                // The adapter is set again on every pass, so after the loop it covers all nine
                // pages.
                vpViewPagerImageLayout.setAdapter(new MyPagerAdapter(mViews));
                stlTabLayoutImageYY.setViewPager(vpViewPagerImageLayout);

            }
        }
    }

    /**
     * Delegates straight to the bundled-drawable setup.
     */
    private void requestMaterialFromSql() {
        initMaterialFromResouce();
    }


    @Override
    void initView() {
        stlTabLayoutImageYY = baseLayoutYY.findViewById(R.id.stl_tab_layout_image_yy);
        Button btnCarryOutImageLayout = baseLayoutYY.findViewById(R.id.btn_carry_out_image_layout);
        btnCarryOutImageLayout.setOnClickListener(this);
        vpViewPagerImageLayout = baseLayoutYY.findViewById(R.id.vp_view_pager_image_layout);
        // Pages that were built before the pager was found get attached here.
        if (mViews.size() > 0) {
            vpViewPagerImageLayout.setAdapter(new MyPagerAdapter(mViews));
            stlTabLayoutImageYY.setViewPager(vpViewPagerImageLayout);
        }
    }

    /**
     * 分类viewPage容器
     */
    private class MyPagerAdapter extends PagerAdapter {

        private List<View> mViews;

        /**
         * Holds the outer class's page list itself rather than a copy, so pages added to mViews
         * later are counted here.
         */
        public MyPagerAdapter(List<View> mViews) {
            this.mViews = mViews;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // SlidingTabLayout reads its tab labels through this method, so mTitles must have at
            // least as many entries as there are pages.
            return mTitles[position];
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mViews.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A View can have only one parent, and adding one that still has a parent throws, so
            // it is detached first.
            if (mViews.get(position).getParent() != null) {
                ViewGroup parent = (ViewGroup) mViews.get(position).getParent();
                parent.removeView(mViews.get(position));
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
            // Each page's key object is the page view itself, as returned by instantiateItem.
            return view == object;
        }

    }

    @Override
    public void bindElement(Element element) {
        ((NewActivityYY) context).setVisibility(-1);
    }

    /**
     * 照片选择完毕,确认按钮点击
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_carry_out_image_layout:
                //通过CallbackUtils回调到外部
                if (callback != null) {
                    // The done button reports with longClick false, which the outer callback can
                    // tell apart from forwarded long clicks.
                    callback.onCallback(false, v);
                }
                break;
            default:
                break;
        }
    }

    /**
     * ImageYYView-》LogoAttrYY数据交换接口
     */
    public abstract class pageChangeListener {
        /**
         * Triggered from ImageYYView; the argument is forwarded as the page number to load.
         */
        public abstract void onPageSelected(int position);

        public abstract void onRefresh();

    }
}
