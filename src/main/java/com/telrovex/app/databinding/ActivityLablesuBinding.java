/*
 * Binds the activity_lablesu layout, holding 26 child views: eleven text views, eight image views,
 * four plain views, two radio groups and one radio button. None come from an include, so each
 * field is a direct child lookup. The inflate overloads build the tree and call bind. bind walks
 * the ids in a fixed order and stops at the first one missing, throwing with its resource name.
 * Otherwise it passes all 26 views and the root to the private constructor. The result is
 * immutable, so callers read and change view state but never swap the views themselves.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

/**
 * The field set must stay in step with the constructor parameters and the lookups in bind; adding
 * or removing a view touches all three.
 */
public final class ActivityLablesuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bt1 is found by its own id, separately from radio and radio1, so its state can be read without
   * going through either group.
   */
  @NonNull
  public final RadioButton bt1;

  @NonNull
  public final TextView direction;

  @NonNull
  public final TextView direction1;

  @NonNull
  public final TextView huifuLablesu;

  @NonNull
  public final ImageView jiaH;

  @NonNull
  public final ImageView jiaN;

  @NonNull
  public final ImageView jiaS;

  @NonNull
  public final ImageView jiaW;

  @NonNull
  public final ImageView jianH;

  @NonNull
  public final ImageView jianN;

  @NonNull
  public final ImageView jianS;

  @NonNull
  public final ImageView jianW;

  /**
   * The four line fields are typed as plain View, so only View members are available on them
   * without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  /**
   * Holds the view with id line_1, which is a different view from line1 held in the field above.
   */
  @NonNull
  public final View line11;

  @NonNull
  public final View line2;

  @NonNull
  public final RadioGroup radio;

  @NonNull
  public final RadioGroup radio1;

  @NonNull
  public final TextView textH;

  @NonNull
  public final TextView textHm;

  @NonNull
  public final TextView textN;

  @NonNull
  public final TextView textS;

  @NonNull
  public final TextView textW;

  @NonNull
  public final TextView textWm;

  @NonNull
  public final TextView tvNMsg;

  @NonNull
  public final TextView tvSMsg;

  /**
   * Receives the views already checked by bind; this constructor does no checking of its own.
   */
  private ActivityLablesuBinding(@NonNull LinearLayout rootView, @NonNull RadioButton bt1,
      @NonNull TextView direction, @NonNull TextView direction1, @NonNull TextView huifuLablesu,
      @NonNull ImageView jiaH, @NonNull ImageView jiaN, @NonNull ImageView jiaS,
      @NonNull ImageView jiaW, @NonNull ImageView jianH, @NonNull ImageView jianN,
      @NonNull ImageView jianS, @NonNull ImageView jianW, @NonNull View line, @NonNull View line1,
      @NonNull View line11, @NonNull View line2, @NonNull RadioGroup radio,
      @NonNull RadioGroup radio1, @NonNull TextView textH, @NonNull TextView textHm,
      @NonNull TextView textN, @NonNull TextView textS, @NonNull TextView textW,
      @NonNull TextView textWm, @NonNull TextView tvNMsg, @NonNull TextView tvSMsg) {
    this.rootView = rootView;
    this.bt1 = bt1;
    this.direction = direction;
    this.direction1 = direction1;
    this.huifuLablesu = huifuLablesu;
    this.jiaH = jiaH;
    this.jiaN = jiaN;
    this.jiaS = jiaS;
    this.jiaW = jiaW;
    this.jianH = jianH;
    this.jianN = jianN;
    this.jianS = jianS;
    this.jianW = jianW;
    this.line = line;
    this.line1 = line1;
    this.line11 = line11;
    this.line2 = line2;
    this.radio = radio;
    this.radio1 = radio1;
    this.textH = textH;
    this.textHm = textHm;
    this.textN = textN;
    this.textS = textS;
    this.textW = textW;
    this.textWm = textWm;
    this.tvNMsg = tvNMsg;
    this.tvSMsg = tvSMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLablesuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLablesuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only lends layout parameters here; attachment happens in the next step
    // when requested.
    View root = inflater.inflate(R.layout.activity_lablesu, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null, so attaching needs a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLablesuBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run in the order the fields are declared, and each sets id first, so a break reports
    // the earliest missing view. If jian_s and tv_n_msg are both absent, the check for jian_s
    // comes first and the message names it; tv_n_msg is never looked up.
    missingId: {
      id = R.id.bt1;
      RadioButton bt1 = ViewBindings.findChildViewById(rootView, id);
      if (bt1 == null) {
        break missingId;
      }

      id = R.id.direction;
      TextView direction = ViewBindings.findChildViewById(rootView, id);
      if (direction == null) {
        break missingId;
      }

      id = R.id.direction1;
      TextView direction1 = ViewBindings.findChildViewById(rootView, id);
      if (direction1 == null) {
        break missingId;
      }

      id = R.id.huifu_lablesu;
      TextView huifuLablesu = ViewBindings.findChildViewById(rootView, id);
      if (huifuLablesu == null) {
        break missingId;
      }

      id = R.id.jia_h;
      ImageView jiaH = ViewBindings.findChildViewById(rootView, id);
      if (jiaH == null) {
        break missingId;
      }

      id = R.id.jia_n;
      ImageView jiaN = ViewBindings.findChildViewById(rootView, id);
      if (jiaN == null) {
        break missingId;
      }

      id = R.id.jia_s;
      ImageView jiaS = ViewBindings.findChildViewById(rootView, id);
      if (jiaS == null) {
        break missingId;
      }

      id = R.id.jia_w;
      ImageView jiaW = ViewBindings.findChildViewById(rootView, id);
      if (jiaW == null) {
        break missingId;
      }

      id = R.id.jian_h;
      ImageView jianH = ViewBindings.findChildViewById(rootView, id);
      if (jianH == null) {
        break missingId;
      }

      id = R.id.jian_n;
      ImageView jianN = ViewBindings.findChildViewById(rootView, id);
      if (jianN == null) {
        break missingId;
      }

      id = R.id.jian_s;
      ImageView jianS = ViewBindings.findChildViewById(rootView, id);
      if (jianS == null) {
        break missingId;
      }

      id = R.id.jian_w;
      ImageView jianW = ViewBindings.findChildViewById(rootView, id);
      if (jianW == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      // The id here is line_1; the resulting view goes into line11, not line1.
      id = R.id.line_1;
      View line11 = ViewBindings.findChildViewById(rootView, id);
      if (line11 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.radio;
      RadioGroup radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.radio1;
      RadioGroup radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.text_h;
      TextView textH = ViewBindings.findChildViewById(rootView, id);
      if (textH == null) {
        break missingId;
      }

      id = R.id.text_hm;
      TextView textHm = ViewBindings.findChildViewById(rootView, id);
      if (textHm == null) {
        break missingId;
      }

      id = R.id.text_n;
      TextView textN = ViewBindings.findChildViewById(rootView, id);
      if (textN == null) {
        break missingId;
      }

      id = R.id.text_s;
      TextView textS = ViewBindings.findChildViewById(rootView, id);
      if (textS == null) {
        break missingId;
      }

      id = R.id.text_w;
      TextView textW = ViewBindings.findChildViewById(rootView, id);
      if (textW == null) {
        break missingId;
      }

      id = R.id.text_wm;
      TextView textWm = ViewBindings.findChildViewById(rootView, id);
      if (textWm == null) {
        break missingId;
      }

      id = R.id.tv_n_msg;
      TextView tvNMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvNMsg == null) {
        break missingId;
      }

      id = R.id.tv_s_msg;
      TextView tvSMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSMsg == null) {
        break missingId;
      }

      // Many arguments share a type, such as the eight ImageViews and eleven TextViews, so the
      // order must match the constructor exactly; swapping jiaN and jianN would compile but bind
      // the wrong view. The cast needs a LinearLayout root or throws ClassCastException.
      return new ActivityLablesuBinding((LinearLayout) rootView, bt1, direction, direction1,
          huifuLablesu, jiaH, jiaN, jiaS, jiaW, jianH, jianN, jianS, jianW, line, line1, line11,
          line2, radio, radio1, textH, textHm, textN, textS, textW, textWm, tvNMsg, tvSMsg);
    }
    // Reports the resource name, for example com.telrovex.app:id/tv_s_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
