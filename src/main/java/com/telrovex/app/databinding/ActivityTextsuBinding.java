/*
 * Wraps the inflated activity_textsu LinearLayout tree in an object whose final fields give typed
 * access to its radio groups, radio button, text views, image views and divider views. Both
 * inflate overloads create the tree from the layout resource and pass it to bind. bind looks up
 * each child once and returns an instance only when all are present; otherwise it throws with the
 * resource name of the first missing id.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

/**
 * The fields are final and set only by the private constructor, so they point into the tree given
 * to bind for as long as the binding lives.
 */
public final class ActivityTextsuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bt1 is found by its own id anywhere under the root, not through radio1 or radio2, so it binds
   * wherever it sits in the tree.
   */
  @NonNull
  public final RadioButton bt1;

  @NonNull
  public final TextView edText;

  @NonNull
  public final TextView huifuTextsu;

  @NonNull
  public final ImageView jiaJ;

  @NonNull
  public final ImageView jiaS;

  @NonNull
  public final ImageView jianJ;

  @NonNull
  public final ImageView jianS;

  /**
   * line and line3 are plain View fields, so any widget type with those ids is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line3;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final RadioGroup radio1;

  @NonNull
  public final RadioGroup radio2;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final TextView textJ;

  @NonNull
  public final TextView textSize;

  @NonNull
  public final TextView tvPrint;

  /**
   * Private, so instances come only from bind, after all 16 lookups have returned non-null.
   */
  private ActivityTextsuBinding(@NonNull LinearLayout rootView, @NonNull RadioButton bt1,
      @NonNull TextView edText, @NonNull TextView huifuTextsu, @NonNull ImageView jiaJ,
      @NonNull ImageView jiaS, @NonNull ImageView jianJ, @NonNull ImageView jianS,
      @NonNull View line, @NonNull View line3, @NonNull ImageView moreIv,
      @NonNull RadioGroup radio1, @NonNull RadioGroup radio2, @NonNull RelativeLayout rlName,
      @NonNull TextView textJ, @NonNull TextView textSize, @NonNull TextView tvPrint) {
    this.rootView = rootView;
    this.bt1 = bt1;
    this.edText = edText;
    this.huifuTextsu = huifuTextsu;
    this.jiaJ = jiaJ;
    this.jiaS = jiaS;
    this.jianJ = jianJ;
    this.jianS = jianS;
    this.line = line;
    this.line3 = line3;
    this.moreIv = moreIv;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.rlName = rlName;
    this.textJ = textJ;
    this.textSize = textSize;
    this.tvPrint = tvPrint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityTextsuBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither parent nor attaching is used, so the root's layout_* attributes are not applied
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextsuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attaching off so the inflater builds matching LayoutParams, and
    // the returned view stays the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_textsu, parent, false);
    // attachToParent true needs a non-null parent; with null, the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextsuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block with id still holding the failing id, so checks run
    // in this order and only the first missing view is named.
    missingId: {
      id = R.id.bt1;
      // The assignment casts the result to the declared type, so a view of a different type under
      // this id throws ClassCastException rather than reaching the null check.
      RadioButton bt1 = ViewBindings.findChildViewById(rootView, id);
      if (bt1 == null) {
        break missingId;
      }

      id = R.id.ed_text;
      TextView edText = ViewBindings.findChildViewById(rootView, id);
      if (edText == null) {
        break missingId;
      }

      id = R.id.huifu_textsu;
      TextView huifuTextsu = ViewBindings.findChildViewById(rootView, id);
      if (huifuTextsu == null) {
        break missingId;
      }

      id = R.id.jia_j;
      ImageView jiaJ = ViewBindings.findChildViewById(rootView, id);
      if (jiaJ == null) {
        break missingId;
      }

      id = R.id.jia_s;
      ImageView jiaS = ViewBindings.findChildViewById(rootView, id);
      if (jiaS == null) {
        break missingId;
      }

      id = R.id.jian_j;
      ImageView jianJ = ViewBindings.findChildViewById(rootView, id);
      if (jianJ == null) {
        break missingId;
      }

      id = R.id.jian_s;
      ImageView jianS = ViewBindings.findChildViewById(rootView, id);
      if (jianS == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.more_iv;
      ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.radio1;
      RadioGroup radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio2;
      RadioGroup radio2 = ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.rl_name;
      RelativeLayout rlName = ViewBindings.findChildViewById(rootView, id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.text_j;
      TextView textJ = ViewBindings.findChildViewById(rootView, id);
      if (textJ == null) {
        break missingId;
      }

      id = R.id.text_size;
      TextView textSize = ViewBindings.findChildViewById(rootView, id);
      if (textSize == null) {
        break missingId;
      }

      id = R.id.tv_print;
      TextView tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      // Only reached when all 16 lookups succeeded.
      return new ActivityTextsuBinding((LinearLayout) rootView, bt1, edText, huifuTextsu, jiaJ, jiaS,
          jianJ, jianS, line, line3, moreIv, radio1, radio2, rlName, textJ, textSize, tvPrint);
    }
    // For example, when text_size is missing but all earlier ids are found, id holds
    // R.id.text_size and the message ends with com.telrovex.app:id/text_size.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
