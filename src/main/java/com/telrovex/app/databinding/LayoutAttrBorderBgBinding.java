/*
 * Binds the border and background attribute layout: a SlidingTabLayout and a ViewPager under a
 * LinearLayout root. The inflate methods inflate the layout unattached, optionally add it to a
 * parent, and then call bind. bind casts the root first, then finds the tab layout and the pager.
 * It throws a NullPointerException naming the first one that is missing. Nothing here connects the
 * tabs to the pager; the binding only exposes both.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.telrovex.app.R;

public final class LayoutAttrBorderBgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, assigned from a cast rather than a lookup.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final SlidingTabLayout tabBgBorderClass;

  @NonNull
  public final ViewPager vpBgBorder;

  private LayoutAttrBorderBgBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutRoot, @NonNull SlidingTabLayout tabBgBorderClass,
      @NonNull ViewPager vpBgBorder) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.tabBgBorderClass = tabBgBorderClass;
    this.vpBgBorder = vpBgBorder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAttrBorderBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAttrBorderBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_attr_border_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAttrBorderBgBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a non-LinearLayout root fails with ClassCastException
      // before either child is checked.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.tabBgBorderClass;
      // Null means no descendant has this id; the break skips the pager lookup, and the error path
      // then names this id.
      SlidingTabLayout tabBgBorderClass = ViewBindings.findChildViewById(rootView, id);
      if (tabBgBorderClass == null) {
        break missingId;
      }

      id = R.id.vpBgBorder;
      ViewPager vpBgBorder = ViewBindings.findChildViewById(rootView, id);
      if (vpBgBorder == null) {
        break missingId;
      }

      return new LayoutAttrBorderBgBinding((LinearLayout) rootView, layoutRoot, tabBgBorderClass,
          vpBgBorder);
    }
    // id holds the failed lookup, e.g. a missing pager gives a name ending in id/vpBgBorder in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
