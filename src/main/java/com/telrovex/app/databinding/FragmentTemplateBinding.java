/*
 * Wraps the template screen layout, a LinearLayout root with a search icon, a SlidingTabLayout,
 * two text views and a NoScrollViewPager. Both inflate overloads lead into bind, which finds the
 * five children by ID in order. It builds the binding only when all five exist, so every public
 * field on a returned instance is non-null. When a child is absent, bind throws a
 * NullPointerException carrying that child's resource name.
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

import com.flyco.tablayout.SlidingTabLayout;
import com.telrovex.app.R;
import com.telrovex.app.view.NoScrollViewPager;

public final class FragmentTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSearchTemplate;

  @NonNull
  public final SlidingTabLayout stTabLayout;

  @NonNull
  public final TextView tvScanCodeModeling;

  @NonNull
  public final TextView tvTemplateScreening;

  @NonNull
  public final NoScrollViewPager vpViewPager;

  private FragmentTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSearchTemplate, @NonNull SlidingTabLayout stTabLayout,
      @NonNull TextView tvScanCodeModeling, @NonNull TextView tvTemplateScreening,
      @NonNull NoScrollViewPager vpViewPager) {
    this.rootView = rootView;
    this.ivSearchTemplate = ivSearchTemplate;
    this.stTabLayout = stTabLayout;
    this.tvScanCodeModeling = tvScanCodeModeling;
    this.tvTemplateScreening = tvTemplateScreening;
    this.vpViewPager = vpViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_template, parent, false);
    // The view is attached here rather than by the inflater, which was told not to attach. Passing
    // attachToParent as true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTemplateBinding bind(@NonNull View rootView) {
    int id;
    // Reaching the end of this labeled block means every lookup succeeded. Any break skips the
    // return and falls through to the error path, with id still naming the view that failed.
    missingId: {
      id = R.id.iv_search_template;
      ImageView ivSearchTemplate = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchTemplate == null) {
        break missingId;
      }

      id = R.id.st_tab_layout;
      SlidingTabLayout stTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (stTabLayout == null) {
        break missingId;
      }

      id = R.id.tv_scan_code_modeling;
      TextView tvScanCodeModeling = ViewBindings.findChildViewById(rootView, id);
      if (tvScanCodeModeling == null) {
        break missingId;
      }

      id = R.id.tv_template_screening;
      TextView tvTemplateScreening = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateScreening == null) {
        break missingId;
      }

      id = R.id.vp_view_pager;
      NoScrollViewPager vpViewPager = ViewBindings.findChildViewById(rootView, id);
      if (vpViewPager == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException.
      return new FragmentTemplateBinding((LinearLayout) rootView, ivSearchTemplate, stTabLayout,
          tvScanCodeModeling, tvTemplateScreening, vpViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
