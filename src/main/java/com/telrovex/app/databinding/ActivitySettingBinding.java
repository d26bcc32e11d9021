/*
 * Binds the settings screen's layout, whose root is a LinearLayout, to an object that holds its
 * three RelativeLayout rows, three ImageViews and two TextViews as final fields. inflate creates
 * the tree and passes its root to bind. bind resolves each view under the root in a fixed order
 * and builds the instance only when all are present. Otherwise it throws a NullPointerException
 * with the resource name of the first absent id. The fields are public, so callers read them
 * directly instead of calling findViewById.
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

import com.telrovex.app.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout ReDefault;

  @NonNull
  public final RelativeLayout ReFont;

  @NonNull
  public final RelativeLayout ReNum;

  @NonNull
  public final LinearLayout homeSetting;

  @NonNull
  public final ImageView moreIv2;

  @NonNull
  public final ImageView moreIv4;

  @NonNull
  public final ImageView moreIv6;

  @NonNull
  public final TextView tvFont;

  @NonNull
  public final TextView tvNum;

  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout ReDefault, @NonNull RelativeLayout ReFont,
      @NonNull RelativeLayout ReNum, @NonNull LinearLayout homeSetting,
      @NonNull ImageView moreIv2, @NonNull ImageView moreIv4, @NonNull ImageView moreIv6,
      @NonNull TextView tvFont, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.ReDefault = ReDefault;
    this.ReFont = ReFont;
    this.ReNum = ReNum;
    this.homeSetting = homeSetting;
    this.moreIv2 = moreIv2;
    this.moreIv4 = moreIv4;
    this.moreIv6 = moreIv6;
    this.tvFont = tvFont;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's root for bind, and the
    // parent only lends layout parameters. Attaching follows only when asked, and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.Re_default;
      RelativeLayout ReDefault = ViewBindings.findChildViewById(rootView, id);
      if (ReDefault == null) {
        break missingId;
      }

      id = R.id.Re_font;
      RelativeLayout ReFont = ViewBindings.findChildViewById(rootView, id);
      if (ReFont == null) {
        break missingId;
      }

      id = R.id.Re_num;
      RelativeLayout ReNum = ViewBindings.findChildViewById(rootView, id);
      if (ReNum == null) {
        break missingId;
      }

      // homeSetting is the root itself, cast rather than searched for, since the child search
      // never matches the root. It is the same object getRoot() returns, and a root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout homeSetting = (LinearLayout) rootView;

      id = R.id.more_iv2;
      ImageView moreIv2 = ViewBindings.findChildViewById(rootView, id);
      if (moreIv2 == null) {
        break missingId;
      }

      id = R.id.more_iv4;
      ImageView moreIv4 = ViewBindings.findChildViewById(rootView, id);
      if (moreIv4 == null) {
        break missingId;
      }

      id = R.id.more_iv6;
      ImageView moreIv6 = ViewBindings.findChildViewById(rootView, id);
      if (moreIv6 == null) {
        break missingId;
      }

      id = R.id.tv_font;
      TextView tvFont = ViewBindings.findChildViewById(rootView, id);
      if (tvFont == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      return new ActivitySettingBinding((LinearLayout) rootView, ReDefault, ReFont, ReNum,
          homeSetting, moreIv2, moreIv4, moreIv6, tvFont, tvNum);
    }
    // This line is reached only through a break, so id still holds the value set just before the
    // failed lookup. For example, if more_iv6 was found but tv_font is absent, the name of tv_font
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
