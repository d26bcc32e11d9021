/*
 * Gives typed access to the seven views of the dialog_bottom_select_logo layout under a
 * LinearLayout root: a button, two RelativeLayouts, a close image, a ShapeTextView, a
 * SlidingTabLayout and a ViewPager. inflate builds the tree and delegates to bind. bind resolves
 * each view by id, stops at the first one missing, and otherwise returns an object whose fields
 * never change. Field names are camel-case forms of the layout ids; for example, btn_upload
 * becomes btnUpload.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.hjq.shape.view.ShapeTextView;
import com.telrovex.app.R;

/**
 * Instances come only from bind, so every public field refers to a view that exists in the bound
 * tree.
 */
public final class DialogBottomSelectLogoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final RelativeLayout fragmentContainer;

  @NonNull
  public final ImageView ivCloseWindow;

  @NonNull
  public final ShapeTextView myLogoManage;

  @NonNull
  public final RelativeLayout rlUpload;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager vpViewPager;

  private DialogBottomSelectLogoBinding(@NonNull LinearLayout rootView, @NonNull Button btnUpload,
      @NonNull RelativeLayout fragmentContainer, @NonNull ImageView ivCloseWindow,
      @NonNull ShapeTextView myLogoManage, @NonNull RelativeLayout rlUpload,
      @NonNull SlidingTabLayout tabLayout, @NonNull ViewPager vpViewPager) {
    this.rootView = rootView;
    this.btnUpload = btnUpload;
    this.fragmentContainer = fragmentContainer;
    this.ivCloseWindow = ivCloseWindow;
    this.myLogoManage = myLogoManage;
    this.rlUpload = rlUpload;
    this.tabLayout = tabLayout;
    this.vpViewPager = vpViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSelectLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSelectLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately from inflation, so a non-null parent is needed only when
    // attachToParent is true; with a null parent and a true flag, addView fails.
    View root = inflater.inflate(R.layout.dialog_bottom_select_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSelectLogoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Breaking out of this block skips the return and reaches the throw, with id still set to the
    // lookup that failed.
    missingId: {
      // The layout uses the underscore id btn_upload, while the field uses the camel-case form.
      id = R.id.btn_upload;
      Button btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      RelativeLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.ivCloseWindow;
      ImageView ivCloseWindow = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseWindow == null) {
        break missingId;
      }

      id = R.id.myLogoManage;
      ShapeTextView myLogoManage = ViewBindings.findChildViewById(rootView, id);
      if (myLogoManage == null) {
        break missingId;
      }

      id = R.id.rl_upload;
      RelativeLayout rlUpload = ViewBindings.findChildViewById(rootView, id);
      if (rlUpload == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // The result is assigned as the declared type, so a view with this id that is not a
      // SlidingTabLayout fails with a ClassCastException rather than being reported as missing.
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vpViewPager;
      ViewPager vpViewPager = ViewBindings.findChildViewById(rootView, id);
      if (vpViewPager == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed.
      return new DialogBottomSelectLogoBinding((LinearLayout) rootView, btnUpload, fragmentContainer,
          ivCloseWindow, myLogoManage, rlUpload, tabLayout, vpViewPager);
    }
    // getResourceName turns the id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
