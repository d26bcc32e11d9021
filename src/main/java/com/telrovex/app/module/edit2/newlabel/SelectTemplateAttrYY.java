/*
 * Drives the template-picker panel. Two SelectTemplateFragment pages, "my" (index 0) and
 * "selected" (index 1), sit in a ViewPager linked to a sliding tab bar. The object registers on
 * EventBus when it is built and unregisters when the activity is destroyed; an upload-success
 * event reloads the first page of the list through myTemplateFragment's view model. The checked
 * button toggles whether both fragments filter by the activity's template width and height. A page
 * change or a toggle refreshes both fragments, and mPosition records the current tab to choose
 * between the private and public list requests.
 */
package com.telrovex.app.module.edit2.newlabel;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.telrovex.app.R;
import com.telrovex.app.module.edit2.activity.NewActivityYY;
import com.telrovex.app.module.edit2.fragment.SelectTemplateFragment;
import com.telrovex.app.uitls.CallbackUtils;
import com.telrovex.app.uitls.EventMessage;
import com.telrovex.app.uitls.SharePreUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectTemplateAttrYY {
    private final View llSelectTemplate;
    private SlidingTabLayout mSlidingTabLayout;
    private final NewActivityYY context;

    private SelectTemplateFragment myTemplateFragment;
    private SelectTemplateFragment selectedTemplateFragment;
    CallbackUtils callbackUtils;

    private ImageView mBtnChecked;

    /**
     * Index of the selected tab, set in onPageSelected; it starts at 0 to match the tab chosen in
     * initTabLayout.
     */
    private int mPosition = 0;

    private ImageView mIvClose;
    private final List<String> slidingTabLayoutTitle = new ArrayList<>();
    private final List<SelectTemplateFragment> fragments = new ArrayList<>();

    //一个布局，两个Fragment切换
    public SelectTemplateAttrYY(NewActivityYY context, View llSelectTemplate, View llTab, CallbackUtils callbackUtils) {
        this.context = context;
        this.llSelectTemplate = llSelectTemplate;
        this.callbackUtils = callbackUtils;

        // The lifecycle observer below unregisters on ON_DESTROY, so the bus stops delivering
        // events to this panel once the activity is gone.
        EventBus.getDefault().register(this);
        context.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                EventBus.getDefault().unregister(this);
            }
        });
        ButterKnife.bind(llSelectTemplate);
        initView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetResult(EventMessage eventMessage) {
        // Objects.equals keeps a null event type from throwing.
        if (Objects.equals(eventMessage.type, "UPLOAD_LOCAL_TEMPLATE_SUCCEEDED")) {
            // Both branches reload myTemplateFragment and request page 1 with the activity's width
            // and height as strings. Tab 0 requests the private list; any other tab requests the
            // public one.
            if (mPosition == 0) {
                myTemplateFragment.getViewModel().getPrivateTemplateList(1, Float.toString(context.templateWidthInt), Float.toString(context.templateHeightInt));
            } else {
                myTemplateFragment.getViewModel().getPublicTemplateList(1, Float.toString(context.templateWidthInt), Float.toString(context.templateHeightInt));
            }
            // Shows the refresh spinner while the reload runs.
            myTemplateFragment.getSwipeRefreshLayout().setRefreshing(true);
        }
    }

    private void initView() {
        mBtnChecked = llSelectTemplate.findViewById(R.id.btn_checked);
        mIvClose = llSelectTemplate.findViewById(R.id.iv_close);
        mSlidingTabLayout = llSelectTemplate.findViewById(R.id.select_template_tabLayout);
        ViewPager viewPager = llSelectTemplate.findViewById(R.id.viewPagerSelectTemplate);

        slidingTabLayoutTitle.add(context.getString(R.string.my_template));
        slidingTabLayoutTitle.add(context.getString(R.string.selected_template));

        //初始化列表碎片
        myTemplateFragment = new SelectTemplateFragment(callbackUtils, 0, llSelectTemplate);
        selectedTemplateFragment = new SelectTemplateFragment(callbackUtils, 1, llSelectTemplate);

        fragments.add(myTemplateFragment);
        fragments.add(selectedTemplateFragment);

        // The pages come from the fixed fragments list, whose order matches the titles, so index 0
        // is "my templates" and index 1 is "selected".
        viewPager.setAdapter(new FragmentPagerAdapter(context.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return slidingTabLayoutTitle.get(position);
            }
        });
// "tab"的切换
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {//选中
                // Refreshes both fragments on every page change, not only the visible one.
                mPosition = position;
                myTemplateFragment.refreshData();
                selectedTemplateFragment.refreshData();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mSlidingTabLayout.setViewPager(viewPager);

        // The button starts selected, meaning the size filter is on.
        mBtnChecked.setSelected(true);
        mBtnChecked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disables the button for 1000 ms after a click, so repeated taps within a second
                // start no extra refreshes.
                if (mBtnChecked.isEnabled()) {
                    mBtnChecked.setEnabled(false);
                    mBtnChecked.setSelected(!mBtnChecked.isSelected());
                    // The toggled state decides whether the fragments filter by size before both
                    // are refreshed.
                    updateTemplateDimensions(mBtnChecked.isSelected());
                    myTemplateFragment.refreshData();
                    selectedTemplateFragment.refreshData();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mBtnChecked.setEnabled(true);
                        }
                    }, 1000);

                }
            }

        });

        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing hands control back to the activity to restore its UI.
                context.refreshUiFromSelectTemplateAttrYY();
            }
        });

        initTabLayout();
    }

    /**
     * True passes the activity's template height and width as strings to both fragments, for
     * example 40.0 becomes "40.0". False passes empty strings to both.
     */
    public void updateTemplateDimensions(boolean isSelected) {
        if (isSelected) {
            myTemplateFragment.setHeight(Float.toString(context.templateHeightInt));// 模板高度数据
            myTemplateFragment.setWidth(Float.toString(context.templateWidthInt));
            selectedTemplateFragment.setHeight(Float.toString(context.templateHeightInt));
            selectedTemplateFragment.setWidth(Float.toString(context.templateWidthInt));
        } else {
            myTemplateFragment.setHeight("");
            myTemplateFragment.setWidth("");
            selectedTemplateFragment.setHeight("");
            selectedTemplateFragment.setWidth("");
        }
    }

    private void initTabLayout() {
        // The Q1 and YY themes get the theme_yy indicator color and other themes get theme; text
        // colors are black3 in every case.
        if (SharePreUtil.getTheme() == R.style.Q1Theme || SharePreUtil.getTheme() == R.style.YYTheme) {
            mSlidingTabLayout.setIndicatorColor(ContextCompat.getColor(context, R.color.theme_yy));
            mSlidingTabLayout.setTextSelectColor(ContextCompat.getColor(context, R.color.black3));
            mSlidingTabLayout.setTextUnselectColor(ContextCompat.getColor(context, R.color.black3));
        } else {
            mSlidingTabLayout.setIndicatorColor(ContextCompat.getColor(context, R.color.theme));
            mSlidingTabLayout.setTextSelectColor(ContextCompat.getColor(context, R.color.black3));
            mSlidingTabLayout.setTextUnselectColor(ContextCompat.getColor(context, R.color.black3));
        }
        // Posted so that it runs after the tab bar is laid out; it selects the first tab only when
        // tabs exist.
        mSlidingTabLayout.post(() -> {
            if (mSlidingTabLayout.getTabCount() > 0) {
                mSlidingTabLayout.setCurrentTab(0);
            }
        });
    }

}
