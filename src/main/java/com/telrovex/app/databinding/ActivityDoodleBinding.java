/*
 * Holds typed references to the views of the activity_doodle layout, so callers need no
 * findViewById calls. Both inflate overloads end in bind. bind looks up each required child by id
 * in a fixed order, then either builds the binding through the private constructor or throws,
 * naming the first id it could not find. Once built, every field is final and points at a view
 * inside the tree whose root getRoot returns. The binding keeps no other state and does not change
 * the views.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;
import com.telrovex.app.module.a4print.view.DoodleView;

public final class ActivityDoodleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final DoodleView doodleView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSelect;

  /**
   * The five numbered radio buttons, and the five numbered RelativeLayouts below, are each looked
   * up from their own id; nothing in this class groups them or links one to another.
   */
  @NonNull
  public final RadioButton rbSelectBrushSize1;

  @NonNull
  public final RadioButton rbSelectBrushSize2;

  @NonNull
  public final RadioButton rbSelectBrushSize3;

  @NonNull
  public final RadioButton rbSelectBrushSize4;

  @NonNull
  public final RadioButton rbSelectBrushSize5;

  @NonNull
  public final RelativeLayout rlRestore;

  @NonNull
  public final RelativeLayout rlRevoke;

  @NonNull
  public final RelativeLayout rlSelectBrushSize1;

  @NonNull
  public final RelativeLayout rlSelectBrushSize2;

  @NonNull
  public final RelativeLayout rlSelectBrushSize3;

  @NonNull
  public final RelativeLayout rlSelectBrushSize4;

  @NonNull
  public final RelativeLayout rlSelectBrushSize5;

  @NonNull
  public final RelativeLayout topBar;

  /**
   * Private, so bind is the only way to build one; it stores each reference as given, with no
   * checks, relying on bind having rejected every null.
   */
  private ActivityDoodleBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomBar, @NonNull DoodleView doodleView, @NonNull ImageView ivClose,
      @NonNull ImageView ivSelect, @NonNull RadioButton rbSelectBrushSize1,
      @NonNull RadioButton rbSelectBrushSize2, @NonNull RadioButton rbSelectBrushSize3,
      @NonNull RadioButton rbSelectBrushSize4, @NonNull RadioButton rbSelectBrushSize5,
      @NonNull RelativeLayout rlRestore, @NonNull RelativeLayout rlRevoke,
      @NonNull RelativeLayout rlSelectBrushSize1, @NonNull RelativeLayout rlSelectBrushSize2,
      @NonNull RelativeLayout rlSelectBrushSize3, @NonNull RelativeLayout rlSelectBrushSize4,
      @NonNull RelativeLayout rlSelectBrushSize5, @NonNull RelativeLayout topBar) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.doodleView = doodleView;
    this.ivClose = ivClose;
    this.ivSelect = ivSelect;
    this.rbSelectBrushSize1 = rbSelectBrushSize1;
    this.rbSelectBrushSize2 = rbSelectBrushSize2;
    this.rbSelectBrushSize3 = rbSelectBrushSize3;
    this.rbSelectBrushSize4 = rbSelectBrushSize4;
    this.rbSelectBrushSize5 = rbSelectBrushSize5;
    this.rlRestore = rlRestore;
    this.rlRevoke = rlRevoke;
    this.rlSelectBrushSize1 = rlSelectBrushSize1;
    this.rlSelectBrushSize2 = rlSelectBrushSize2;
    this.rlSelectBrushSize3 = rlSelectBrushSize3;
    this.rlSelectBrushSize4 = rlSelectBrushSize4;
    this.rlSelectBrushSize5 = rlSelectBrushSize5;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoodleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoodleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout root itself rather than the parent;
    // the parent, if given, only supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_doodle, parent, false);
    // Attaching is done by hand after inflation; attachToParent true with a null parent fails here
    // with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoodleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id first, so when a view is missing the break leaves id naming that view.
    // Example: if bottom_bar, doodle_view and ivClose are found but ivSelect is not, id holds
    // R.id.ivSelect at the break, and the thrown message ends with that id's resource name.
    missingId: {
      id = R.id.bottom_bar;
      // The found view is cast to the declared type on assignment, so a view with this id but a
      // different class ends in a ClassCastException rather than the missing-view error.
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.doodle_view;
      DoodleView doodleView = ViewBindings.findChildViewById(rootView, id);
      if (doodleView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.rb_select_brush_size1;
      RadioButton rbSelectBrushSize1 = ViewBindings.findChildViewById(rootView, id);
      if (rbSelectBrushSize1 == null) {
        break missingId;
      }

      id = R.id.rb_select_brush_size2;
      RadioButton rbSelectBrushSize2 = ViewBindings.findChildViewById(rootView, id);
      if (rbSelectBrushSize2 == null) {
        break missingId;
      }

      id = R.id.rb_select_brush_size3;
      RadioButton rbSelectBrushSize3 = ViewBindings.findChildViewById(rootView, id);
      if (rbSelectBrushSize3 == null) {
        break missingId;
      }

      id = R.id.rb_select_brush_size4;
      RadioButton rbSelectBrushSize4 = ViewBindings.findChildViewById(rootView, id);
      if (rbSelectBrushSize4 == null) {
        break missingId;
      }

      id = R.id.rb_select_brush_size5;
      RadioButton rbSelectBrushSize5 = ViewBindings.findChildViewById(rootView, id);
      if (rbSelectBrushSize5 == null) {
        break missingId;
      }

      id = R.id.rlRestore;
      RelativeLayout rlRestore = ViewBindings.findChildViewById(rootView, id);
      if (rlRestore == null) {
        break missingId;
      }

      id = R.id.rlRevoke;
      RelativeLayout rlRevoke = ViewBindings.findChildViewById(rootView, id);
      if (rlRevoke == null) {
        break missingId;
      }

      id = R.id.rl_select_brush_size1;
      RelativeLayout rlSelectBrushSize1 = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectBrushSize1 == null) {
        break missingId;
      }

      id = R.id.rl_select_brush_size2;
      RelativeLayout rlSelectBrushSize2 = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectBrushSize2 == null) {
        break missingId;
      }

      id = R.id.rl_select_brush_size3;
      RelativeLayout rlSelectBrushSize3 = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectBrushSize3 == null) {
        break missingId;
      }

      id = R.id.rl_select_brush_size4;
      RelativeLayout rlSelectBrushSize4 = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectBrushSize4 == null) {
        break missingId;
      }

      id = R.id.rl_select_brush_size5;
      RelativeLayout rlSelectBrushSize5 = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectBrushSize5 == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the root cast throws a
      // ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityDoodleBinding((RelativeLayout) rootView, bottomBar, doodleView, ivClose,
          ivSelect, rbSelectBrushSize1, rbSelectBrushSize2, rbSelectBrushSize3, rbSelectBrushSize4,
          rbSelectBrushSize5, rlRestore, rlRevoke, rlSelectBrushSize1, rlSelectBrushSize2,
          rlSelectBrushSize3, rlSelectBrushSize4, rlSelectBrushSize5, topBar);
    }
    // getResourceName turns the int id into its package:type/entry name for the message; it throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
