/*
 * Gives typed, final access to the five required children of the fragment_home layout: a Banner,
 * two ImageViews, a SlidingTabLayout and a NoScrollViewPager. The inflate overloads inflate
 * R.layout.fragment_home and pass the root to bind. bind looks up each child in turn and throws a
 * NullPointerException naming the first one not found. The root must be a LinearLayout, and the
 * fields never change after construction.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;
import com.telrovex.app.R;
import com.telrovex.app.view.NoScrollViewPager;
import com.youth.banner.Banner;

/**
 * Created only through bind, because the constructor is private. Every field is therefore a view
 * that was found under the root.
 */
public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Banner bBanner;

    @NonNull
    public final ImageView ivDeviceList;

    @NonNull
    public final ImageView ivHomeSearch;

    @NonNull
    public final SlidingTabLayout stTabLayout;

    @NonNull
    public final NoScrollViewPager vpViewPager;

    /**
     * The two ImageView parameters sit next to each other. Swapping them in the call from bind
     * would compile but bind the wrong views.
     */
    private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull Banner bBanner,
        @NonNull ImageView ivDeviceList, @NonNull ImageView ivHomeSearch,
        @NonNull SlidingTabLayout stTabLayout, @NonNull NoScrollViewPager vpViewPager) {
        this.rootView = rootView;
        this.bBanner = bBanner;
        this.ivDeviceList = ivDeviceList;
        this.ivHomeSearch = ivHomeSearch;
        this.stTabLayout = stTabLayout;
        this.vpViewPager = vpViewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false so that the returned view is the layout root that bind expects. A
        // supplied parent still lets LayoutInflater build the root's LayoutParams.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        // Needs a non-null parent when attachToParent is true; otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its ID.
        int id;
        // A break leaves id holding the ID that was not found and skips the return. Example: if
        // b_banner is missing, the error names a resource ending in id/b_banner.
        missingId: {
            id = R.id.b_banner;
            Banner bBanner = ViewBindings.findChildViewById(rootView, id);
            if (bBanner == null) {
                break missingId;
            }

            id = R.id.iv_device_list;
            ImageView ivDeviceList = ViewBindings.findChildViewById(rootView, id);
            if (ivDeviceList == null) {
                break missingId;
            }

            id = R.id.iv_home_search;
            ImageView ivHomeSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivHomeSearch == null) {
                break missingId;
            }

            id = R.id.st_tab_layout;
            SlidingTabLayout stTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (stTabLayout == null) {
                break missingId;
            }

            id = R.id.vp_view_pager;
            NoScrollViewPager vpViewPager = ViewBindings.findChildViewById(rootView, id);
            if (vpViewPager == null) {
                break missingId;
            }

            // The cast throws a ClassCastException if the root is not a LinearLayout. That only
            // happens after all five children were found.
            return new FragmentHomeBinding((LinearLayout) rootView, bBanner, ivDeviceList,
                ivHomeSearch, stTabLayout, vpViewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
