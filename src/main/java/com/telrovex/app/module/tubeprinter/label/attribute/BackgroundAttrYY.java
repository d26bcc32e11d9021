/*
 * Builds the background picker: four tabs, each a BackgroundYYView listing resource names for one
 * theme, paged in a ViewPager tied to a SlidingTabLayout. The base constructor runs initData,
 * which builds the page views, before initView, which hands them to the pager adapter. A chosen
 * background goes to the callback with ok true, while the extra button reports ok false together
 * with the clicked view.
 */
package com.telrovex.app.module.tubeprinter.label.attribute;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.telrovex.app.R;
import com.telrovex.app.module.tubeprinter.label.element.base.BaseElement;
import com.telrovex.app.module.tubeprinter.view.BackgroundYYView;
import com.telrovex.app.uitls.CallbackUtils;

import java.util.ArrayList;
import java.util.List;

public class BackgroundAttrYY extends BaseAttrYY2 implements View.OnClickListener {

    private SlidingTabLayout stlTabLayoutBackgroundYY;
    private ViewPager vpViewPagerBackgroundLayout;

    /**
     * These fields must stay without initializers: the base constructor fills them through
     * initData, and field initializers run after it returns, so an initializer would overwrite
     * them.
     */
    private ArrayList<View> mViews;
    private String[] mTitles;

    public BackgroundAttrYY(Context context, View baseLayoutYY, CallbackUtils callbackUtils) {
        super(context, baseLayoutYY, callbackUtils);
    }

    /**
     * Nothing to bind here; background choices leave through the callback instead.
     */
    @Override
    public void bindElement(BaseElement element) {

    }

    @Override
    void initData() {
        mTitles = new String[]{context.getString(R.string.simple), context.getString(R.string.cartoon_animation), context.getString(R.string.clear_flowers), context.getString(R.string.festival_celebration)};

        // bgCounts and perfixs line up with mTitles by index and need at least as many entries.
        // Tab i gets yy_bg_null followed by its prefix names numbered 1 to bgCounts[i].
        int[] bgCounts = new int[]{8, 11, 15, 13};
        String[] perfixs = new String[]{"jianyue", "ktdm", "qxhc", "jrqd"};

        mViews = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            @SuppressLint("ResourceType") View tabViewBackGroundYY = LayoutInflater.from(context).inflate(com.qd.testcodeobfuscation.R.id.time, null);
            BackgroundYYView backgroundYYView = (BackgroundYYView) tabViewBackGroundYY.findViewById(R.drawable.select_history_tab_text_color);
            ArrayList<String> names = new ArrayList<>();
            names.add("yy_bg_null");
            // Example: tab 0 gets yy_bg_null, then yy_bg_jianyue_1 through yy_bg_jianyue_8, nine
            // names in all.
            for (int j = 1; j <= bgCounts[i]; j++) {
                names.add("yy_bg_" + perfixs[i] + "_" + j);
            }
            backgroundYYView.setDataSource(names);
            mViews.add(backgroundYYView);
            backgroundYYView.setCallback(new CallbackUtils() {
                @Override
                public void onCallback(boolean ok, Object data) {
                    // Only results with ok true are passed on, and always with ok true; others
                    // from the view are dropped.
                    if (ok && BackgroundAttrYY.this.callback != null) {
                        BackgroundAttrYY.this.callback.onCallback(true, data);
                    }
                }
            });
        }
    }

    @Override
    void initView() {
        stlTabLayoutBackgroundYY = baseLayoutYY.findViewById(R.id.stl_tabLayout_background_yy);
        Button btnYulanLayBack = baseLayoutYY.findViewById(R.drawable.bgwj_22);
        btnYulanLayBack.setOnClickListener(this);

        vpViewPagerBackgroundLayout = baseLayoutYY.findViewById(R.id.vp_viewPager_background_layout);
        // mViews is already filled at this point, because initData ran first in the base
        // constructor.
        vpViewPagerBackgroundLayout.setAdapter(new MyPagerAdapter(mViews));
        stlTabLayoutBackgroundYY.setViewPager(vpViewPagerBackgroundLayout);
    }

    @Override
    public void onClick(View v) {
        // Compares against the same constant used to find the button in initView.
        if (v.getId() == R.drawable.bgwj_22) {
            if (callback != null) {
                // Sending ok false with the view lets the callback tell this click apart from a
                // background choice.
                callback.onCallback(false, v);
            }
        }
    }

    private class MyPagerAdapter extends PagerAdapter {
        private List<View> mViews;

        public MyPagerAdapter(List<View> mViews) {
            this.mViews = mViews;
        }

        @Override
        public CharSequence getPageTitle(int position) {

            return mTitles[position];
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView(mViews.get(position));
        }


        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A View can have only one parent, so a page still attached elsewhere is detached
            // first; otherwise addView would throw IllegalStateException.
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
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // instantiateItem returns the page view itself, so an identity check is enough.
            return view == o;
        }
    }
}
