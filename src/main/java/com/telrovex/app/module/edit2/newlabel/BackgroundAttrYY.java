/*
 * Fills the background picker panel. It asks the server for background categories, builds one
 * BackgroundYYView page per category inside a ViewPager tied to a SlidingTabLayout, and loads the
 * first page of image paths for the first category. If the category request fails, is unsuccessful
 * or returns an empty list, it builds four fixed local categories instead. The fields classifyId
 * and getPosition record the selected tab, and the shared pageChangeListener reads them so that a
 * page's load-more and pull-to-refresh actions request the right category.
 */
package com.telrovex.app.module.edit2.newlabel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.telrovex.app.module.edit2.view.BackgroundYYView;
import com.telrovex.app.module.home.bean.FrameGet;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.CallbackUtils;
import com.telrovex.app.uitls.NetUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.sdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BackgroundAttrYY extends BaseAttrYY2 {
    /**
     * Always the first entry of every background list, both server-loaded and local, placed ahead
     * of the real backgrounds.
     */
    public static final String EMPTY_BACKGROUND = "yy_bg_null";

    private SlidingTabLayout stlTabLayoutBackgroundYY;
    private ViewPager vpViewPagerBackgroundLayout;

    /**
     * mViews and mTitles are parallel: the index of a view is its pager position and the index of
     * its tab title.
     */
    private ArrayList<View> mViews;
    private String[] mTitles;
    /**
     * A single instance shared by every server-built page; its callbacks act on whichever category
     * is currently selected.
     */
    private BackgroundAttrYY.pageChangeListener pageChangeListener;
    /**
     * classifyId and getPosition hold the selected category's id and tab index, set to the first
     * category on load and updated on every page selection.
     */
    private int classifyId;
    /**
     * Starts at 1 and is what refresh and the first load send as page_no.
     */
    private int pageIndex = 1;
    private int getPosition;


    public BackgroundAttrYY(Context context, View baseLayoutYY, CallbackUtils callback) {
        super(context, baseLayoutYY, callback);
    }

    @Override
    void initView() {

    }


    @Override
    void initData() {
        // The views must be looked up before initBackgroundFromServer, because its callbacks set
        // the pager adapter on them.
        stlTabLayoutBackgroundYY = baseLayoutYY.findViewById(R.id.stl_tab_layout_background_yy);
        vpViewPagerBackgroundLayout = baseLayoutYY.findViewById(R.id.vp_view_pager_background_layout);
        initBackgroundFromServer();
        // requestMaterialByClassify hands this listener to each page, so it must be assigned
        // before the category request's success callback runs.
        pageChangeListener = new pageChangeListener() {
            @Override
            public void onPageSelected(int currentPage) {
                // Load-more from a page: it requests the page number that the view reports for the
                // selected category.
                requestMaterialByClassifyId(classifyId, mTitles[getPosition],currentPage);
            }

            @Override
            public void onRefresh() {
                // Pull-to-refresh from a page restarts the selected category at page 1.
                refresh(classifyId, mTitles[getPosition]);
            }
        };
    }

    /**
     * Loads one page of 30 background paths for a category and feeds them to the pager page that
     * is showing when the call is made. With no network it shows a toast and sends nothing.
     */
    private void requestMaterialByClassifyId(int classify, String name,int pageIndex) {
        if (!NetUtils.isNetworkConnected(context)) {
            TubeToast.show(context.getString(R.string.network_error_try_again));
            return;
        }
        // The target view is captured now, so a response that arrives after the user swipes still
        // lands in the page that asked for it.
        int currentPostion = vpViewPagerBackgroundLayout.getCurrentItem();
        BackgroundYYView currentView = (BackgroundYYView) mViews.get(currentPostion);

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("method", "frame.get");
        map.put("classification_id", classify + "");
        map.put("page_no", pageIndex + "");
        map.put("page_size", 30 + "");
        map.put("language", SharePreUtil.getLanguageId());
        // The cache tag is built from the language, classification and page number. For example,
        // page 2 gives BACKGROUND_YY_GET_LISTYY + language + "_" + classification + "_2".
        String tag = CacheKey.BACKGROUND_YY_GET_LISTYY + SharePreUtil.getLanguageId() + "_" + classify + "_" + pageIndex;
        // The tag serves both as the request tag and as the cache key passed to HttpUtil.
        HttpUtil.post(context, tag, true, false, tag, map, "",
                new HttpCallBack<List<FrameGet.DataBean.FrameListBean>>() {
                    @Override
                    public void callBackWhenSuccess(SimpleResponse<List<FrameGet.DataBean.FrameListBean>> result) {
                        // The refresh spinner is stopped first, whatever the outcome.
                        if (currentView.getSwipeRefreshLayout() != null) {
                            currentView.getSwipeRefreshLayout().setRefreshing(false);
                        }
                        // An unsuccessful result or a null list marks load-more as failed and
                        // leaves the page's data unchanged.
                        if (!result.isSuccess() || result.getData() == null) {
                            currentView.getBackgroundYYAdapter().loadMoreFail();
                            return;
                        }
                        if (result.getData().size() == 0) {
                            currentView.getBackgroundYYAdapter().loadMoreEnd();
                        }
                        // The page receives EMPTY_BACKGROUND followed by the returned paths; for
                        // example, 12 results give a list of 13 entries.
                        ArrayList<String> backgroundList = new ArrayList<String>();
                        backgroundList.add(EMPTY_BACKGROUND);
                        for (FrameGet.DataBean.FrameListBean bean : result.getData()) {
                            backgroundList.add(bean.getPath());
                        }
                        currentView.updateData(backgroundList);
                        // A full page of 30 means more may exist, so load-more stays enabled; with
                        // 12 results the adapter is told the list has ended.
                        if (result.getData().size() < 30) {
                            currentView.getBackgroundYYAdapter().loadMoreEnd();
                        } else {
                            currentView.getBackgroundYYAdapter().loadMoreComplete();
                        }
                    }

                    @Override
                    public void callBackWhenFail(String errMsg) {
                        // A transport failure stops the spinner and marks load-more as failed; it
                        // does not fall back to the local backgrounds.
                        LogUtils.i("requestLogFromServer callBackWhenFail:" + errMsg);
                        if (currentView.getSwipeRefreshLayout() != null) {
                            currentView.getSwipeRefreshLayout().setRefreshing(false);
                        }
                        if (currentView.getBackgroundYYAdapter() != null) {
                            currentView.getBackgroundYYAdapter().loadMoreFail();
                        }
                    }
                });
    }


    /**
     * Fetches the category list for the current language. An unsuccessful result, an empty list or
     * a failure all fall back to the local categories.
     */
    private void initBackgroundFromServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("method", "frame.classification.get");

        map.put("language", SharePreUtil.getLanguageId());
        String tag = CacheKey.BACKGROUND_YY_GET_LISTYY + SharePreUtil.getLanguageId();
        HttpUtil.post(context, tag, true, false, tag, map, "",
                new HttpCallBack<List<FrameGet.DataBean>>() {
                    @Override
                    public void callBackWhenSuccess(SimpleResponse<List<FrameGet.DataBean>> result) {
                        // Only a successful, non-empty category list builds server-driven tabs.
                        if (result.isSuccess()) {
                            if (result.getData() != null && result.getData().size() > 0) {
                                requestMaterialByClassify(result.getData());
                            } else {
                                initBackgroundFromRessource();
                            }
                        } else {
                            initBackgroundFromRessource();
                        }
                    }

                    @Override
                    public void callBackWhenFail(String errMsg) {
                        initBackgroundFromRessource();
                    }
                });
    }

    /**
     * Builds one page and one tab title per server category, wires each page to the shared
     * callback and page listener, and then starts loading the first category.
     */
    private void requestMaterialByClassify(List<FrameGet.DataBean> modules) {

        mTitles = new String[modules.size()];
        mViews = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int i = 0; i < mTitles.length; i++) {
            FrameGet.DataBean datasBean = modules.get(i);
            mTitles[i] = datasBean.getClassificationName();
            View view = inflater.inflate(R.layout.background_yy_view, null);
            BackgroundYYView backgroundYYView = view.findViewById(R.id.image_yy_layout);
            mViews.add(backgroundYYView);
            backgroundYYView.setCallback(callback);
            // These assignments repeat on every pass but always select the first category and tab.
            classifyId = modules.get(0).getId();
            getPosition = 0;
            backgroundYYView.setPageChangeListener(pageChangeListener);
        }
        // Without the pager nothing is attached and no material request is made.
        if (vpViewPagerBackgroundLayout != null) {
            vpViewPagerBackgroundLayout.setAdapter(new MyPagerAdapter(mViews));
            stlTabLayoutBackgroundYY.setViewPager(vpViewPagerBackgroundLayout);
            setupTabListener(modules);
            // The first load uses category 0 and pageIndex, which is 1.
            requestMaterialByClassifyId(modules.get(0).getId(), mTitles[0],pageIndex);
        }
    }

    /**
     * Connects the tabs to the pager. A tab tap jumps to its page without animation, and each page
     * selection records the new category and reloads it from page 1.
     */
    private void setupTabListener(List<FrameGet.DataBean> modules) {

        stlTabLayoutBackgroundYY.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpViewPagerBackgroundLayout.setCurrentItem(position, false);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        vpViewPagerBackgroundLayout.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // These fields must be updated before refresh, because the shared
                // pageChangeListener reads them for later load-more and refresh calls.
                classifyId = modules.get(position).getId();
                getPosition = position;
                refresh(classifyId, mTitles[position]);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Resets the current page to an empty list scrolled to the top with the spinner showing, sets
     * the view's own page counter back to 1, and then requests the first page.
     */
    private void refresh(int id, String name) {
        int currentPostion = vpViewPagerBackgroundLayout.getCurrentItem();
        BackgroundYYView currentView = (BackgroundYYView) mViews.get(currentPostion);
        currentView.getSwipeRefreshLayout().setRefreshing(true);
        currentView.getRvBackgroundYyRecyclerView().scrollToPosition(0);
        // The adapter's list is cleared in place and then notified, so the next response replaces
        // the old items instead of adding to them.
        currentView.getBackgroundYYAdapter().getData().clear();
        currentView.getBackgroundYYAdapter().notifyDataSetChanged();
        currentView.setPageIndex(1);
        requestMaterialByClassifyId(id, name,pageIndex);
    }

    /**
     * Implemented in initData; pages call onPageSelected with the page number to fetch and
     * onRefresh to restart from page 1.
     */
    public abstract class pageChangeListener {
        public abstract void onPageSelected(int position);

        public abstract void onRefresh();
    }

    /**
     * Local fallback with four fixed categories. Each list is EMPTY_BACKGROUND followed by the
     * names "yy_bg_" + prefix + "_" + n for n from 1 to that category's count. No tab or
     * page-change listeners are attached here, so these tabs never make network requests.
     */
    private void initBackgroundFromRessource() {

        mTitles = new String[]{context.getString(R.string.simple),
                context.getString(R.string.cartoon_animation),
                context.getString(R.string.clear_flowers),
                context.getString(R.string.festival_celebration)
        };

        // Entry counts for each category in the same order as mTitles and pageNames; for example,
        // the first tab gets yy_bg_jianyue_1 to yy_bg_jianyue_8, which makes 9 entries with the
        // empty one.
        int[] pageNums = {8, 11, 15, 13};

        String[] pageNames = {"jianyue", "ktdm", "qxhc", "jrqd"};

        mViews = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            View view = LayoutInflater.from(context).inflate(R.layout.background_yy_view, null);
            BackgroundYYView backgroundYYView = view.findViewById(R.id.image_yy_layout);
            ArrayList<String> backgroundList = new ArrayList<>();
            backgroundList.add(EMPTY_BACKGROUND);
            for (int j = 1; j <= pageNums[i]; j++) {
                backgroundList.add("yy_bg_" + pageNames[i] + "_" + j);
            }
            backgroundYYView.setDataSource(backgroundList);
            mViews.add(backgroundYYView);
            backgroundYYView.setCallback(callback);
        }
        // The tab layout is bound only after the adapter is set, so it can build one tab per page.
        vpViewPagerBackgroundLayout.setAdapter(new MyPagerAdapter(mViews));
        stlTabLayoutBackgroundYY.setViewPager(vpViewPagerBackgroundLayout);

    }

    /**
     * Binding an element makes no change to the panel's state here; the call only passes 16 to the
     * activity's setVisibility.
     */
    @Override
    public void bindElement(Element element) {
        ((NewActivityYY)context).setVisibility(16);

    }



    /**
     * Serves the views it is given, which stay alive when they leave the screen; pages are only
     * detached and re-added, never recreated.
     */
    private class MyPagerAdapter extends PagerAdapter {
        private List<View> mViews;

        public MyPagerAdapter(List<View> view) {
            mViews = view;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Tab labels come from the outer mTitles, which must match the views list in length
            // and order.
            return mTitles[position];

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view is only removed from the container; it stays in the list for reuse by
            // instantiateItem.
            container.removeView(mViews.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            //如果View已经在之前添加到了一个父组件，则必须先remove，否则会抛出IllegalStateException。
            if (mViews.get(position).getParent() != null) {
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
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Each page's key object is the view itself, so identity comparison is enough.
            return arg0 == arg1;
        }
    }
}
