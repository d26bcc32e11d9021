/*
 * Binds the teach screen's layout, a LinearLayout root holding a machine-type row, a
 * SlidingTabLayout and a ViewPager, to an object with those views as final fields. inflate builds
 * the tree and passes its root to bind. bind looks up each required view below the root and either
 * returns a complete instance or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.telrovex.app.R;

public final class ActivityTeachBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMachineType;

  @NonNull
  public final LinearLayout llTeach;

  @NonNull
  public final SlidingTabLayout stTabLayout;

  @NonNull
  public final TextView tvMachineType;

  @NonNull
  public final ViewPager vpViewPager;

  private ActivityTeachBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMachineType, @NonNull LinearLayout llTeach,
      @NonNull SlidingTabLayout stTabLayout, @NonNull TextView tvMachineType,
      @NonNull ViewPager vpViewPager) {
    this.rootView = rootView;
    this.llMachineType = llMachineType;
    this.llTeach = llTeach;
    this.stTabLayout = stTabLayout;
    this.tvMachineType = tvMachineType;
    this.vpViewPager = vpViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that bind receives this layout's root rather than the parent.
    // attachToParent set to true needs a non-null parent for the manual addView.
    View root = inflater.inflate(R.layout.activity_teach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeachBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.ll_machine_type;
      LinearLayout llMachineType = ViewBindings.findChildViewById(rootView, id);
      if (llMachineType == null) {
        break missingId;
      }

      // llTeach is the root cast, not a searched child, because the child search never returns the
      // root. It and getRoot() refer to the same view, and a root of another type throws
      // ClassCastException.
      LinearLayout llTeach = (LinearLayout) rootView;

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

      id = R.id.vp_view_pager;
      ViewPager vpViewPager = ViewBindings.findChildViewById(rootView, id);
      if (vpViewPager == null) {
        break missingId;
      }

      return new ActivityTeachBinding((LinearLayout) rootView, llMachineType, llTeach, stTabLayout,
          tvMachineType, vpViewPager);
    }
    // For example, if ll_machine_type was found but st_tab_layout is absent, id was last set to
    // st_tab_layout before the break, so the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
