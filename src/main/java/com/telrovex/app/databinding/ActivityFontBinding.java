/*
 * Wraps the activity_font layout, rooted at a LinearLayout, exposing a SlidingTabLayout, a
 * ViewPager, a RelativeLayout, an ImageView and two TextViews. Inflation always goes through bind.
 * bind resolves the six children in declaration order and fails fast with a NullPointerException
 * naming the first id not present. A returned instance therefore has every field non-null and
 * inside the tree from getRoot. The class itself does not connect the tab strip to the pager.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.telrovex.app.R;

public final class ActivityFontBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view declared under font_management_tabLayout must be a SlidingTabLayout or a subclass,
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SlidingTabLayout fontManagementTabLayout;

  @NonNull
  public final ImageView ivSelectFont;

  @NonNull
  public final RelativeLayout rlDefaultFont;

  @NonNull
  public final TextView tvFont2;

  @NonNull
  public final TextView tvManagement;

  @NonNull
  public final ViewPager viewPagerFontManager;

  private ActivityFontBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout fontManagementTabLayout, @NonNull ImageView ivSelectFont,
      @NonNull RelativeLayout rlDefaultFont, @NonNull TextView tvFont2,
      @NonNull TextView tvManagement, @NonNull ViewPager viewPagerFontManager) {
    this.rootView = rootView;
    this.fontManagementTabLayout = fontManagementTabLayout;
    this.ivSelectFont = ivSelectFont;
    this.rlDefaultFont = rlDefaultFont;
    this.tvFont2 = tvFont2;
    this.tvManagement = tvManagement;
    this.viewPagerFontManager = viewPagerFontManager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFontBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout_width and layout_height from
    // the XML are dropped, and a container later supplies its defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only serves to create LayoutParams; attaching is left to the branch
    // below so that root is the layout's own root view.
    View root = inflater.inflate(R.layout.activity_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFontBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the shared error path with id still set
    // to the failing id.
    missingId: {
      id = R.id.font_management_tabLayout;
      SlidingTabLayout fontManagementTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (fontManagementTabLayout == null) {
        break missingId;
      }

      id = R.id.iv_select_font;
      ImageView ivSelectFont = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectFont == null) {
        break missingId;
      }

      id = R.id.rl_default_font;
      RelativeLayout rlDefaultFont = ViewBindings.findChildViewById(rootView, id);
      if (rlDefaultFont == null) {
        break missingId;
      }

      id = R.id.tv_font2;
      TextView tvFont2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFont2 == null) {
        break missingId;
      }

      id = R.id.tv_management;
      TextView tvManagement = ViewBindings.findChildViewById(rootView, id);
      if (tvManagement == null) {
        break missingId;
      }

      id = R.id.viewPagerFontManager;
      ViewPager viewPagerFontManager = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerFontManager == null) {
        break missingId;
      }

      // Unchecked cast of the root to LinearLayout, so any other root class throws
      // ClassCastException.
      return new ActivityFontBinding((LinearLayout) rootView, fontManagementTabLayout,
          ivSelectFont, rlDefaultFont, tvFont2, tvManagement, viewPagerFontManager);
    }
    // Resolves the integer id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
