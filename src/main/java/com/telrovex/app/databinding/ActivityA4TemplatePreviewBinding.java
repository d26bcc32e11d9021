/*
 * Binds the activity_a4_template_preview layout, whose root is a ConstraintLayout, to six required
 * child views: two buttons, a back image, a RelativeLayout, a text view and a ViewPager2. inflate
 * builds the tree, and bind resolves the children in order before the private constructor stores
 * them. Unlike the two edit-screen bindings, none of these children is an included layout, so no
 * nested binding is built. A missing child makes bind throw a NullPointerException carrying that
 * child's resource name.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.telrovex.app.R;

public final class ActivityA4TemplatePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView tvTemplateNum;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityA4TemplatePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDownload, @NonNull Button btnPrint, @NonNull ImageView ivBack,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView tvTemplateNum,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnPrint = btnPrint;
    this.ivBack = ivBack;
    this.relativeLayout = relativeLayout;
    this.tvTemplateNum = tvTemplateNum;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityA4TemplatePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is created unattached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityA4TemplatePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's root itself, which bind expects; a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_a4_template_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityA4TemplatePreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks out of this block with id set to the view that was not found, so
    // later views are not searched.
    missingId: {
      id = R.id.btnDownload;
      Button btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btnPrint;
      Button btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.tvTemplateNum;
      TextView tvTemplateNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateNum == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or a ClassCastException is
      // thrown.
      return new ActivityA4TemplatePreviewBinding((ConstraintLayout) rootView, btnDownload,
          btnPrint, ivBack, relativeLayout, tvTemplateNum, viewPager);
    }
    // The message carries the full resource name, e.g. com.telrovex.app:id/btnPrint, rather than
    // the bare int ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
