/*
 * Holds typed references to the dialog_answer_detail views: a take button, an image, a TabLayout
 * and a ViewPager2 inside a ShapeLinearLayout root. inflate builds the tree and passes it to bind.
 * bind looks up the four children in order and throws on the first one it cannot find. The root is
 * exposed twice, through getRoot and as shapeRoot.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.telrovex.app.R;

public final class DialogAnswerDetailBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeLinearLayout btTake;

  /**
   * The same object as the root, assigned by a cast in bind rather than by an id lookup.
   */
  @NonNull
  public final ShapeLinearLayout shapeRoot;

  @NonNull
  public final ImageView shapeView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so every instance comes from bind with every reference non-null.
   */
  private DialogAnswerDetailBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeLinearLayout btTake, @NonNull ShapeLinearLayout shapeRoot,
      @NonNull ImageView shapeView, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btTake = btTake;
    this.shapeRoot = shapeRoot;
    this.shapeView = shapeView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnswerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnswerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root is returned; the parent only contributes
    // layout params.
    View root = inflater.inflate(R.layout.dialog_answer_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnswerDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides which id the error reports: if both btTake and viewPager are absent,
      // the message names btTake.
      id = R.id.btTake;
      ShapeLinearLayout btTake = ViewBindings.findChildViewById(rootView, id);
      if (btTake == null) {
        break missingId;
      }

      // There is no lookup, so this cannot break out, but a root that is not a ShapeLinearLayout
      // throws ClassCastException here.
      ShapeLinearLayout shapeRoot = (ShapeLinearLayout) rootView;

      id = R.id.shapeView;
      ImageView shapeView = ViewBindings.findChildViewById(rootView, id);
      if (shapeView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // findChildViewById searches beneath rootView, so a viewPager nested anywhere in the tree is
      // found.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new DialogAnswerDetailBinding((ShapeLinearLayout) rootView, btTake, shapeRoot,
          shapeView, tabLayout, viewPager);
    }
    // id still holds the last id assigned before the break, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
