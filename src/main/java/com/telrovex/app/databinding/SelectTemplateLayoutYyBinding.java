/*
 * Holds typed references to the views of the select-template layout, whose root is a LinearLayout.
 * inflate builds the view tree and passes it to bind. bind finds each required child by id in a
 * fixed order and returns the binding only when every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first missing id. The root appears twice, as rootView behind
 * getRoot and as the public llSelectTemplate.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.telrovex.app.R;

public final class SelectTemplateLayoutYyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnChecked;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout llSelectTemplate;

    @NonNull
    public final SlidingTabLayout selectTemplateTabLayout;

    @NonNull
    public final TextView tvShowConsumables;

    @NonNull
    public final ViewPager viewPagerSelectTemplate;

    private SelectTemplateLayoutYyBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView btnChecked, @NonNull ImageView ivClose,
            @NonNull LinearLayout llSelectTemplate,
            @NonNull SlidingTabLayout selectTemplateTabLayout,
            @NonNull TextView tvShowConsumables, @NonNull ViewPager viewPagerSelectTemplate) {
        this.rootView = rootView;
        this.btnChecked = btnChecked;
        this.ivClose = ivClose;
        this.llSelectTemplate = llSelectTemplate;
        this.selectTemplateTabLayout = selectTemplateTabLayout;
        this.tvShowConsumables = tvShowConsumables;
        this.viewPagerSelectTemplate = viewPagerSelectTemplate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectTemplateLayoutYyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectTemplateLayoutYyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when a parent is given, so the parent only
        // supplies layout params; attaching is done by hand afterwards, and attachToParent true
        // with a null parent fails at parent.addView.
        View root = inflater.inflate(R.layout.select_template_layout_yy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectTemplateLayoutYyBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing
        int id;
        // Each id assignment comes before its lookup, so when a break leaves the block, id still
        // names the view that was not found; for example, if iv_close is absent the message ends
        // with id/iv_close. A view of the wrong class under a listed id instead throws
        // ClassCastException at the assignment.
        missingId: {
            id = R.id.btn_checked;
            ImageView btnChecked = ViewBindings.findChildViewById(rootView, id);
            if (btnChecked == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            // The root is taken by cast, not by lookup, because findChildViewById searches only
            // below the root; a root that is not a LinearLayout throws ClassCastException here,
            // after btn_checked and iv_close have already been found.
            LinearLayout llSelectTemplate = (LinearLayout) rootView;

            id = R.id.select_template_tabLayout;
            SlidingTabLayout selectTemplateTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectTemplateTabLayout == null) {
                break missingId;
            }

            id = R.id.tv_show_consumables;
            TextView tvShowConsumables = ViewBindings.findChildViewById(rootView, id);
            if (tvShowConsumables == null) {
                break missingId;
            }

            id = R.id.viewPagerSelectTemplate;
            ViewPager viewPagerSelectTemplate = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerSelectTemplate == null) {
                break missingId;
            }

            return new SelectTemplateLayoutYyBinding((LinearLayout) rootView, btnChecked, ivClose,
                    llSelectTemplate, selectTemplateTabLayout, tvShowConsumables,
                    viewPagerSelectTemplate);
        }
        // Reached only through a break; getResourceName turns the numeric id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
