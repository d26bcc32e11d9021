/*
 * Gives typed, final references to the views of the activity_print_settings_yy layout, whose root
 * must be a LinearLayout. Both inflate methods lead to bind, which looks up each required view by
 * id in a fixed order and throws on the first one missing. A returned instance therefore has no
 * null fields. The root is stored twice, as rootView and as llGraffitiYy.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

public final class ActivityPrintSettingsYyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike in ActivityPrintBinding, homePrint here is a RelativeLayout child found by id, not the
   * root.
   */
  @NonNull
  public final RelativeLayout homePrint;

  @NonNull
  public final ImageView jiaS;

  @NonNull
  public final ImageView jianS;

  @NonNull
  public final LinearLayout llGraffitiYy;

  @NonNull
  public final RadioButton rbBlankLess;

  @NonNull
  public final RadioButton rbBlankMany;

  @NonNull
  public final RadioButton rbBlankNormal;

  @NonNull
  public final RadioGroup rgBlankArea;

  @NonNull
  public final LinearLayout rlDibian;

  @NonNull
  public final Switch switchHighlight;

  @NonNull
  public final TextView textS;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Despite its tv prefix this is an AppCompatSeekBar, so TextView methods are not available
   * through this field.
   */
  @NonNull
  public final AppCompatSeekBar tvPrintDensity;

  @NonNull
  public final TextView tvSTag;

  @NonNull
  public final TextView tvValue;

  private ActivityPrintSettingsYyBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout homePrint, @NonNull ImageView jiaS, @NonNull ImageView jianS,
      @NonNull LinearLayout llGraffitiYy, @NonNull RadioButton rbBlankLess,
      @NonNull RadioButton rbBlankMany, @NonNull RadioButton rbBlankNormal,
      @NonNull RadioGroup rgBlankArea, @NonNull LinearLayout rlDibian, @NonNull Switch switchHighlight,
      @NonNull TextView textS, @NonNull TextView tvConfirm,
      @NonNull AppCompatSeekBar tvPrintDensity, @NonNull TextView tvSTag, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.homePrint = homePrint;
    this.jiaS = jiaS;
    this.jianS = jianS;
    this.llGraffitiYy = llGraffitiYy;
    this.rbBlankLess = rbBlankLess;
    this.rbBlankMany = rbBlankMany;
    this.rbBlankNormal = rbBlankNormal;
    this.rgBlankArea = rgBlankArea;
    this.rlDibian = rlDibian;
    this.switchHighlight = switchHighlight;
    this.textS = textS;
    this.tvConfirm = tvConfirm;
    this.tvPrintDensity = tvPrintDensity;
    this.tvSTag = tvSTag;
    this.tvValue = tvValue;
  }

  /**
   * Returns the root, which is the same object held in llGraffitiYy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintSettingsYyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null since addView is called on it. Inflating
   * with attachToRoot false keeps the returned view the layout root that bind expects.
   */
  @NonNull
  public static ActivityPrintSettingsYyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_print_settings_yy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintSettingsYyBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it holds the id of the first view not found.
    int id;
    missingId: {
      id = R.id.home_print;
      // A view with this id that is not a RelativeLayout fails the generic cast with
      // ClassCastException instead of the missing-view error.
      RelativeLayout homePrint = ViewBindings.findChildViewById(rootView, id);
      if (homePrint == null) {
        break missingId;
      }

      id = R.id.jia_s;
      ImageView jiaS = ViewBindings.findChildViewById(rootView, id);
      if (jiaS == null) {
        break missingId;
      }

      id = R.id.jian_s;
      ImageView jianS = ViewBindings.findChildViewById(rootView, id);
      if (jianS == null) {
        break missingId;
      }

      // The root is used as llGraffitiYy without a lookup. This cast runs after three lookups, so
      // a missing home_print, jia_s or jian_s is reported before a wrong root type shows up.
      LinearLayout llGraffitiYy = (LinearLayout) rootView;

      id = R.id.rb_blank_less;
      RadioButton rbBlankLess = ViewBindings.findChildViewById(rootView, id);
      if (rbBlankLess == null) {
        break missingId;
      }

      id = R.id.rb_blank_many;
      RadioButton rbBlankMany = ViewBindings.findChildViewById(rootView, id);
      if (rbBlankMany == null) {
        break missingId;
      }

      id = R.id.rb_blank_normal;
      RadioButton rbBlankNormal = ViewBindings.findChildViewById(rootView, id);
      if (rbBlankNormal == null) {
        break missingId;
      }

      // The three blank-area buttons are looked up from the root on their own, so the binding does
      // not check that they belong to this group.
      id = R.id.rg_blank_area;
      RadioGroup rgBlankArea = ViewBindings.findChildViewById(rootView, id);
      if (rgBlankArea == null) {
        break missingId;
      }

      id = R.id.rl_dibian;
      LinearLayout rlDibian = ViewBindings.findChildViewById(rootView, id);
      if (rlDibian == null) {
        break missingId;
      }

      id = R.id.switchHighlight;
      Switch switchHighlight = ViewBindings.findChildViewById(rootView, id);
      if (switchHighlight == null) {
        break missingId;
      }

      id = R.id.text_s;
      TextView textS = ViewBindings.findChildViewById(rootView, id);
      if (textS == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_print_density;
      AppCompatSeekBar tvPrintDensity = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintDensity == null) {
        break missingId;
      }

      id = R.id.tv_s_tag;
      TextView tvSTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSTag == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for rootView and is the
      // same object passed as llGraffitiYy.
      return new ActivityPrintSettingsYyBinding((LinearLayout) rootView, homePrint, jiaS, jianS,
          llGraffitiYy, rbBlankLess, rbBlankMany, rbBlankNormal, rgBlankArea, rlDibian,
          switchHighlight, textS, tvConfirm, tvPrintDensity, tvSTag, tvValue);
    }
    // Example: with tv_value as the first missing view, id holds its id, and the message ends with
    // a name of the form package:id/tv_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
