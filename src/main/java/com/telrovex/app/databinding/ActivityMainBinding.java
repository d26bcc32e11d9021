/*
 * Gives typed access to the activity_main layout: a Button, a CommonTabLayout and a
 * NoScrollViewPager under a LinearLayout root that is also exposed as llMainActivity. inflate
 * builds the tree and hands its root to bind. bind looks up the three children in order and
 * returns a binding only when all are found. Otherwise it throws a NullPointerException naming the
 * first missing ID.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.telrovex.app.R;
import com.telrovex.app.view.NoScrollViewPager;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btn2;

  @NonNull
  public final LinearLayout llMainActivity;

  @NonNull
  public final CommonTabLayout tlTabLayout;

  @NonNull
  public final NoScrollViewPager vpViewPager;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull Button btn2,
      @NonNull LinearLayout llMainActivity, @NonNull CommonTabLayout tlTabLayout,
      @NonNull NoScrollViewPager vpViewPager) {
    this.rootView = rootView;
    this.btn2 = btn2;
    this.llMainActivity = llMainActivity;
    this.tlTabLayout = tlTabLayout;
    this.vpViewPager = vpViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent; the addView below attaches, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource ID for the error message.
    int id;
    missingId: {
      id = R.id.btn2;
      Button btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      // The root is taken by cast after the btn2 lookup, so a missing btn2 is reported before a
      // wrong root type raises ClassCastException.
      LinearLayout llMainActivity = (LinearLayout) rootView;

      id = R.id.tl_tab_layout;
      CommonTabLayout tlTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tlTabLayout == null) {
        break missingId;
      }

      id = R.id.vp_view_pager;
      // vp_view_pager is looked up last; if it and tl_tab_layout are both absent, the message
      // names tl_tab_layout.
      NoScrollViewPager vpViewPager = ViewBindings.findChildViewById(rootView, id);
      if (vpViewPager == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, btn2, llMainActivity, tlTabLayout,
          vpViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
