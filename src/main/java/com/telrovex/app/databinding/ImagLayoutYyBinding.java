package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.telrovex.app.R;

/**
 * A view Binding class for the layout file R.layout.imag_layout_yy.
 * It provides direct access to the views in that layout file,
 * and creates an instance of this class will inflate that layout.
 */
public final class ImagLayoutYyBinding implements ViewBinding {
  /**
   * Root LinearLayout. llImageLayoutYy refers to this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCarryOutImageLayout;

  @NonNull
  public final LinearLayout llImageLayoutYy;

  @NonNull
  public final SlidingTabLayout stlTabLayoutImageYy;

  @NonNull
  public final ViewPager vpViewPagerImageLayout;

  private ImagLayoutYyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCarryOutImageLayout, @NonNull LinearLayout llImageLayoutYy,
      @NonNull SlidingTabLayout stlTabLayoutImageYy, @NonNull ViewPager vpViewPagerImageLayout) {
    this.rootView = rootView;
    this.btnCarryOutImageLayout = btnCarryOutImageLayout;
    this.llImageLayoutYy = llImageLayoutYy;
    this.stlTabLayoutImageYy = stlTabLayoutImageYy;
    this.vpViewPagerImageLayout = vpViewPagerImageLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A view Binding class for the layout file R.layout.imag_layout_yy.
   * Create an instance of this class will inflate that layout.
   */
  @NonNull
  public static ImagLayoutYyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A view Binding class for the layout file R.layout.imag_layout_yy.
   * Create an instance of this class will inflate that layout. Passing true for the
   * attachToParent argument specifies that the Binding class should automatically connect this layout to the specified parent.
   */
  @NonNull
  public static ImagLayoutYyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so that bind gets the layout root, not the parent. A non-null parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.imag_layout_yy, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@link View} to a new instance of {@link ImagLayoutYyBinding}.
   */
  @NonNull
  public static ImagLayoutYyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_carry_out_image_layout;
      // The lookup result is cast on assignment; a view of another class under this ID throws
      // ClassCastException.
      Button btnCarryOutImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnCarryOutImageLayout == null) {
        break missingId;
      }

      // The root is cast, not searched. This runs only after the button is found, so a missing
      // button is reported first.
      LinearLayout llImageLayoutYy = (LinearLayout) rootView;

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

      return new ImagLayoutYyBinding((LinearLayout) rootView, btnCarryOutImageLayout, llImageLayoutYy,
          stlTabLayoutImageYy, vpViewPagerImageLayout);
    }
    // id still holds the ID whose lookup failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
