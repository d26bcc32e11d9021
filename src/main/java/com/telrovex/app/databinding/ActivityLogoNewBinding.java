/*
 * Gives typed access to the activity_logo_new layout: a Button, a RelativeLayout, a
 * SlidingTabLayout and a NoScrollViewPager under a LinearLayout root. inflate builds the tree and
 * passes the root to bind. bind checks the four children in order and returns a binding only when
 * all of them exist. Otherwise it throws a NullPointerException for the first missing ID.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;
import com.telrovex.app.R;
import com.telrovex.app.view.NoScrollViewPager;

public final class ActivityLogoNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final LinearLayout homeMain;

  @NonNull
  public final RelativeLayout rlUpload;

  @NonNull
  public final SlidingTabLayout stTabLayout;

  @NonNull
  public final NoScrollViewPager vpViewPager;

  private ActivityLogoNewBinding(@NonNull LinearLayout rootView, @NonNull Button btnUpload,
      @NonNull LinearLayout homeMain, @NonNull RelativeLayout rlUpload,
      @NonNull SlidingTabLayout stTabLayout, @NonNull NoScrollViewPager vpViewPager) {
    this.rootView = rootView;
    this.btnUpload = btnUpload;
    this.homeMain = homeMain;
    this.rlUpload = rlUpload;
    this.stTabLayout = stTabLayout;
    this.vpViewPager = vpViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params because attachToRoot is false; the
    // addView below attaches, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_logo_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoNewBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource ID for the error message.
    int id;
    missingId: {
      id = R.id.btn_upload;
      Button btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      // homeMain is the root itself, taken by cast. The cast sits after the btn_upload lookup, so
      // a missing btn_upload is reported before a wrong root type raises ClassCastException.
      LinearLayout homeMain = (LinearLayout) rootView;

      id = R.id.rl_upload;
      RelativeLayout rlUpload = ViewBindings.findChildViewById(rootView, id);
      if (rlUpload == null) {
        break missingId;
      }

      id = R.id.st_tab_layout;
      SlidingTabLayout stTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (stTabLayout == null) {
        break missingId;
      }

      id = R.id.vp_view_pager;
      // The generic lookup result is cast to NoScrollViewPager at this assignment, so a view of
      // another class under vp_view_pager throws ClassCastException.
      NoScrollViewPager vpViewPager = ViewBindings.findChildViewById(rootView, id);
      if (vpViewPager == null) {
        break missingId;
      }

      // rootView and homeMain receive the same object.
      return new ActivityLogoNewBinding((LinearLayout) rootView, btnUpload, homeMain, rlUpload,
          stTabLayout, vpViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
