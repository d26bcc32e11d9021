/*
 * Binds a layout whose LinearLayout root holds a Button, a SlidingTabLayout from an external tab
 * library, and an AndroidX ViewPager. inflate leads into bind, which resolves the three children
 * in order and reuses the root as llLogoLayoutYy. If a child is absent, bind throws with the name
 * of the first missing id. The class only exposes these views; it does not connect the tab layout
 * to the pager.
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

public final class LogoLayoutYyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCarryOutImageLayout;

  /**
   * Refers to the same view as getRoot, because bind assigns it from rootView.
   */
  @NonNull
  public final LinearLayout llLogoLayoutYy;

  @NonNull
  public final SlidingTabLayout stlTabLayoutImageYy;

  @NonNull
  public final ViewPager vpViewPagerImageLayout;

  private LogoLayoutYyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCarryOutImageLayout, @NonNull LinearLayout llLogoLayoutYy,
      @NonNull SlidingTabLayout stlTabLayoutImageYy, @NonNull ViewPager vpViewPagerImageLayout) {
    this.rootView = rootView;
    this.btnCarryOutImageLayout = btnCarryOutImageLayout;
    this.llLogoLayoutYy = llLogoLayoutYy;
    this.stlTabLayoutImageYy = stlTabLayoutImageYy;
    this.vpViewPagerImageLayout = vpViewPagerImageLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogoLayoutYyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogoLayoutYyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without attaching. When attachToParent is
    // true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.logo_layout_yy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogoLayoutYyBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that could not be found.
    int id;
    missingId: {
      id = R.id.btn_carry_out_image_layout;
      Button btnCarryOutImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnCarryOutImageLayout == null) {
        break missingId;
      }

      // Taken from rootView directly, because the child search does not match the root itself. id
      // still holds the button's id here, which does no harm since this step cannot produce null.
      LinearLayout llLogoLayoutYy = (LinearLayout) rootView;

      id = R.id.stl_tab_layout_image_yy;
      SlidingTabLayout stlTabLayoutImageYy = ViewBindings.findChildViewById(rootView, id);
      if (stlTabLayoutImageYy == null) {
        break missingId;
      }

      id = R.id.vp_view_pager_image_layout;
      ViewPager vpViewPagerImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (vpViewPagerImageLayout == null) {
        break missingId;
      }

      return new LogoLayoutYyBinding((LinearLayout) rootView, btnCarryOutImageLayout,
          llLogoLayoutYy, stlTabLayoutImageYy, vpViewPagerImageLayout);
    }
    // With the button and tabs present but the pager missing, id ends as
    // R.id.vp_view_pager_image_layout, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
