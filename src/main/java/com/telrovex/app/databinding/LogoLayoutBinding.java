/*
 * Binds a layout with a LinearLayout root holding two CheckBoxes, nine ImageViews, a nested
 * LinearLayout, a ScrollView, a Switch and six TextViews. inflate leads into bind, which looks up
 * each child in a fixed order. bind takes the root itself as logoLayout without searching for it,
 * then either builds the holder or throws with the name of the first missing id. Nothing is stored
 * beyond the view references, so the holder carries no state of its own.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

public final class LogoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox isprint;

  @NonNull
  public final CheckBox isscale;

  @NonNull
  public final ImageView ivScanGetContent;

  @NonNull
  public final ImageView jiaHLogo;

  @NonNull
  public final ImageView jiaWLogo;

  @NonNull
  public final ImageView jiaXLogo;

  @NonNull
  public final ImageView jiaYLogo;

  @NonNull
  public final ImageView jianHLogo;

  @NonNull
  public final ImageView jianWLogo;

  @NonNull
  public final ImageView jianXLogo;

  @NonNull
  public final ImageView jianYLogo;

  @NonNull
  public final LinearLayout llAttrs;

  /**
   * Same object as the root returned by getRoot, since bind assigns it from rootView rather than
   * finding it among the children.
   */
  @NonNull
  public final LinearLayout logoLayout;

  @NonNull
  public final ScrollView logoScrollView;

  @NonNull
  public final Switch rgAntiWhite;

  @NonNull
  public final TextView textHLogo;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textWLogo;

  @NonNull
  public final TextView textXLogo;

  @NonNull
  public final TextView textYLogo;

  @NonNull
  public final TextView tvNow;

  /**
   * Takes every child already resolved by bind. The constructor is private and bind calls it only
   * after every lookup returned a view, so each field is non-null.
   */
  private LogoLayoutBinding(@NonNull LinearLayout rootView, @NonNull CheckBox isprint,
      @NonNull CheckBox isscale, @NonNull ImageView ivScanGetContent, @NonNull ImageView jiaHLogo,
      @NonNull ImageView jiaWLogo, @NonNull ImageView jiaXLogo, @NonNull ImageView jiaYLogo,
      @NonNull ImageView jianHLogo, @NonNull ImageView jianWLogo, @NonNull ImageView jianXLogo,
      @NonNull ImageView jianYLogo, @NonNull LinearLayout llAttrs, @NonNull LinearLayout logoLayout,
      @NonNull ScrollView logoScrollView, @NonNull Switch rgAntiWhite, @NonNull TextView textHLogo,
      @NonNull TextView textView11, @NonNull TextView textWLogo, @NonNull TextView textXLogo,
      @NonNull TextView textYLogo, @NonNull TextView tvNow) {
    this.rootView = rootView;
    this.isprint = isprint;
    this.isscale = isscale;
    this.ivScanGetContent = ivScanGetContent;
    this.jiaHLogo = jiaHLogo;
    this.jiaWLogo = jiaWLogo;
    this.jiaXLogo = jiaXLogo;
    this.jiaYLogo = jiaYLogo;
    this.jianHLogo = jianHLogo;
    this.jianWLogo = jianWLogo;
    this.jianXLogo = jianXLogo;
    this.jianYLogo = jianYLogo;
    this.llAttrs = llAttrs;
    this.logoLayout = logoLayout;
    this.logoScrollView = logoScrollView;
    this.rgAntiWhite = rgAntiWhite;
    this.textHLogo = textHLogo;
    this.textView11 = textView11;
    this.textWLogo = textWLogo;
    this.textXLogo = textXLogo;
    this.textYLogo = textYLogo;
    this.tvNow = tvNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without attaching. When attachToParent is
    // true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.logo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogoLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that could not be found.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id
    // still set to the failing resource. A complete pass returns from inside the block.
    missingId: {
      id = R.id.isprint;
      // findChildViewById has a generic return type, so a view of the wrong type at this id is not
      // treated as missing. It fails on assignment with ClassCastException instead of reaching the
      // null check.
      CheckBox isprint = ViewBindings.findChildViewById(rootView, id);
      if (isprint == null) {
        break missingId;
      }

      id = R.id.isscale;
      CheckBox isscale = ViewBindings.findChildViewById(rootView, id);
      if (isscale == null) {
        break missingId;
      }

      id = R.id.iv_scan_get_content;
      ImageView ivScanGetContent = ViewBindings.findChildViewById(rootView, id);
      if (ivScanGetContent == null) {
        break missingId;
      }

      id = R.id.jia_h_logo;
      ImageView jiaHLogo = ViewBindings.findChildViewById(rootView, id);
      if (jiaHLogo == null) {
        break missingId;
      }

      id = R.id.jia_w_logo;
      ImageView jiaWLogo = ViewBindings.findChildViewById(rootView, id);
      if (jiaWLogo == null) {
        break missingId;
      }

      id = R.id.jia_x_logo;
      ImageView jiaXLogo = ViewBindings.findChildViewById(rootView, id);
      if (jiaXLogo == null) {
        break missingId;
      }

      id = R.id.jia_y_logo;
      ImageView jiaYLogo = ViewBindings.findChildViewById(rootView, id);
      if (jiaYLogo == null) {
        break missingId;
      }

      id = R.id.jian_h_logo;
      ImageView jianHLogo = ViewBindings.findChildViewById(rootView, id);
      if (jianHLogo == null) {
        break missingId;
      }

      id = R.id.jian_w_logo;
      ImageView jianWLogo = ViewBindings.findChildViewById(rootView, id);
      if (jianWLogo == null) {
        break missingId;
      }

      id = R.id.jian_x_logo;
      ImageView jianXLogo = ViewBindings.findChildViewById(rootView, id);
      if (jianXLogo == null) {
        break missingId;
      }

      id = R.id.jian_y_logo;
      ImageView jianYLogo = ViewBindings.findChildViewById(rootView, id);
      if (jianYLogo == null) {
        break missingId;
      }

      id = R.id.ll_attrs;
      LinearLayout llAttrs = ViewBindings.findChildViewById(rootView, id);
      if (llAttrs == null) {
        break missingId;
      }

      // The root is not looked up, because findChildViewById searches only among rootView's
      // children. It is cast and reused instead. id stays at R.id.ll_attrs because this step
      // cannot produce null.
      LinearLayout logoLayout = (LinearLayout) rootView;

      id = R.id.logoScrollView;
      ScrollView logoScrollView = ViewBindings.findChildViewById(rootView, id);
      if (logoScrollView == null) {
        break missingId;
      }

      id = R.id.rg_anti_white;
      Switch rgAntiWhite = ViewBindings.findChildViewById(rootView, id);
      if (rgAntiWhite == null) {
        break missingId;
      }

      id = R.id.text_h_logo;
      TextView textHLogo = ViewBindings.findChildViewById(rootView, id);
      if (textHLogo == null) {
        break missingId;
      }

      // Lookups follow the order written here, so if both text_h_logo and textView11 were missing,
      // only text_h_logo would be reported.
      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.text_w_logo;
      TextView textWLogo = ViewBindings.findChildViewById(rootView, id);
      if (textWLogo == null) {
        break missingId;
      }

      id = R.id.text_x_logo;
      TextView textXLogo = ViewBindings.findChildViewById(rootView, id);
      if (textXLogo == null) {
        break missingId;
      }

      id = R.id.text_y_logo;
      TextView textYLogo = ViewBindings.findChildViewById(rootView, id);
      if (textYLogo == null) {
        break missingId;
      }

      id = R.id.tv_now;
      TextView tvNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNow == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as logoLayout, so both fields refer to
      // the same LinearLayout.
      return new LogoLayoutBinding((LinearLayout) rootView, isprint, isscale, ivScanGetContent,
          jiaHLogo, jiaWLogo, jiaXLogo, jiaYLogo, jianHLogo, jianWLogo, jianXLogo, jianYLogo,
          llAttrs, logoLayout, logoScrollView, rgAntiWhite, textHLogo, textView11, textWLogo,
          textXLogo, textYLogo, tvNow);
    }
    // Only the first missing view is reported. If jia_w_logo and tv_now were both absent, the
    // message would name jia_w_logo, and the later lookups would never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
