/*
 * Binds the views of the template screen layout to typed final fields. Control enters through
 * inflate, which builds the tree and passes its root to bind. Bind looks up each child by ID and
 * calls the private constructor only once all of them are found; otherwise it throws, naming the
 * resource ID it could not find.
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

public final class ActivityTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearchTemplate;

  @NonNull
  public final LinearLayout llMachineType;

  @NonNull
  public final LinearLayout llTemplate;

  @NonNull
  public final SlidingTabLayout stTabLayout;

  @NonNull
  public final TextView tvMachineType;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final NoScrollViewPager vpViewPager;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityTemplateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivSearchTemplate, @NonNull LinearLayout llMachineType,
      @NonNull LinearLayout llTemplate, @NonNull SlidingTabLayout stTabLayout,
      @NonNull TextView tvMachineType, @NonNull TextView tvTitle,
      @NonNull NoScrollViewPager vpViewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSearchTemplate = ivSearchTemplate;
    this.llMachineType = llMachineType;
    this.llTemplate = llTemplate;
    this.stTabLayout = stTabLayout;
    this.tvMachineType = tvMachineType;
    this.tvTitle = tvTitle;
    this.vpViewPager = vpViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attachment is done by hand afterwards, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind runs after addView, so a failed lookup throws with the root already attached.
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Same jump pattern: id holds the ID of the lookup in progress, so breaking out leaves it
    // naming the first view not found, in field-name order.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search_template;
      ImageView ivSearchTemplate = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchTemplate == null) {
        break missingId;
      }

      id = R.id.ll_machine_type;
      LinearLayout llMachineType = ViewBindings.findChildViewById(rootView, id);
      if (llMachineType == null) {
        break missingId;
      }

      // The root doubles as llTemplate, so the layout's top element must be a LinearLayout or this
      // cast throws a ClassCastException.
      LinearLayout llTemplate = (LinearLayout) rootView;

      id = R.id.st_tab_layout;
      SlidingTabLayout stTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (stTabLayout == null) {
        break missingId;
      }

      id = R.id.tv_machine_type;
      TextView tvMachineType = ViewBindings.findChildViewById(rootView, id);
      if (tvMachineType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_view_pager;
      // The custom pager type must match the class the layout declares for this ID, or the
      // assignment fails with a ClassCastException.
      NoScrollViewPager vpViewPager = ViewBindings.findChildViewById(rootView, id);
      if (vpViewPager == null) {
        break missingId;
      }

      return new ActivityTemplateBinding((LinearLayout) rootView, ivBack, ivSearchTemplate,
          llMachineType, llTemplate, stTabLayout, tvMachineType, tvTitle, vpViewPager);
    }
    // Converts id to its resource name for the message; bind throws rather than return null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
