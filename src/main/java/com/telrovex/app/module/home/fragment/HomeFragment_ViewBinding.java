/*
 * Binds HomeFragment's views from a root view and connects both clickable icons to the fragment's
 * onViewClicked. The constructor fills the fragment's fields and keeps the two clickable views.
 * unbind, allowed once, nulls those fields and removes the listeners.
 */
package com.telrovex.app.module.home.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.telrovex.app.R;
import com.telrovex.app.view.NoScrollViewPager;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    /**
     * These two views are kept only so unbind can detach their click listeners.
     */
    private View ivDeviceListView;
    private View ivHomeSearchView;

    /**
     * Each lookup throws if its ID is missing from source or has the wrong type, so binding fails
     * at once rather than leaving a null field.
     */
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_device_list, "field 'ivDeviceList' and method 'onViewClicked'");
        target.ivDeviceList = Utils.castView(view, R.id.iv_device_list, "field 'ivDeviceList'", ImageView.class);
        ivDeviceListView = view;
        // DebouncingOnClickListener ignores extra clicks that arrive before the next frame, which
        // limits how many activities a double tap can start.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.bBanner = Utils.findRequiredViewAsType(source, R.id.b_banner, "field 'bBanner'", Banner.class);
        target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_view_pager, "field 'vpViewPager'", NoScrollViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_home_search, "field 'ivHomeSearch' and method 'onViewClicked'");
        target.ivHomeSearch = Utils.castView(view, R.id.iv_home_search, "field 'ivHomeSearch'", ImageView.class);
        ivHomeSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.stTabLayout = Utils.findRequiredViewAsType(source, R.id.st_tab_layout, "field 'stTabLayout'", SlidingTabLayout.class);
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivDeviceList = null;
        target.bBanner = null;
        target.vpViewPager = null;
        target.ivHomeSearch = null;
        target.stTabLayout = null;

        // Listeners are removed so the detached views no longer reference the fragment.
        ivDeviceListView.setOnClickListener(null);
        ivDeviceListView = null;
        ivHomeSearchView.setOnClickListener(null);
        ivHomeSearchView = null;

    }
}
