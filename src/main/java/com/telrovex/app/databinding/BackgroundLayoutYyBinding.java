/*
 * Binds the background_layout_yy layout, whose LinearLayout root holds a Button, a
 * SlidingTabLayout and a ViewPager. inflate builds the view tree and hands its root to bind. bind
 * resolves the three children by id and wraps them with the root. A missing child stops the
 * search, and bind throws with that child's resource name.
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
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.telrovex.app.R;

public final class BackgroundLayoutYyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCarryOutBackgroundLayout;

  @NonNull
  public final LinearLayout llBackgroundLayoutYy;

  @NonNull
  public final SlidingTabLayout stlTabLayoutBackgroundYy;

  @NonNull
  public final ViewPager vpViewPagerBackgroundLayout;

  private BackgroundLayoutYyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCarryOutBackgroundLayout, @NonNull LinearLayout llBackgroundLayoutYy,
      @NonNull SlidingTabLayout stlTabLayoutBackgroundYy,
      @NonNull ViewPager vpViewPagerBackgroundLayout) {
    this.rootView = rootView;
    this.btnCarryOutBackgroundLayout = btnCarryOutBackgroundLayout;
    this.llBackgroundLayoutYy = llBackgroundLayoutYy;
    this.stlTabLayoutBackgroundYy = stlTabLayoutBackgroundYy;
    this.vpViewPagerBackgroundLayout = vpViewPagerBackgroundLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackgroundLayoutYyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackgroundLayoutYyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps parent's layout parameters for the root without attaching it, so the
    // layout root is what gets bound. Attaching happens afterwards and then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.background_layout_yy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackgroundLayoutYyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_carry_out_background_layout;
      Button btnCarryOutBackgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnCarryOutBackgroundLayout == null) {
        break missingId;
      }

      // llBackgroundLayoutYy is the root itself, so it needs no lookup and leaves id unchanged.
      // getRoot and this field return the same LinearLayout, and a root of another type fails here
      // with a ClassCastException.
      LinearLayout llBackgroundLayoutYy = (LinearLayout) rootView;

      // Lookups keep this order, so when several children are missing, the reported id is the
      // first absent one in sequence. For example, the tab layout is named before the pager when
      // both are gone.
      id = R.id.stl_tab_layout_background_yy;
      SlidingTabLayout stlTabLayoutBackgroundYy = ViewBindings.findChildViewById(rootView, id);
      if (stlTabLayoutBackgroundYy == null) {
        break missingId;
      }

      id = R.id.vp_view_pager_background_layout;
      ViewPager vpViewPagerBackgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (vpViewPagerBackgroundLayout == null) {
        break missingId;
      }

      return new BackgroundLayoutYyBinding((LinearLayout) rootView, btnCarryOutBackgroundLayout,
          llBackgroundLayoutYy, stlTabLayoutBackgroundYy, vpViewPagerBackgroundLayout);
    }
    // id still holds the lookup that failed, and getResourceName turns it into the resource's full
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
