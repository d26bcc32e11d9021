/*
 * Holds typed references to thirteen views of the activity_yi layout, under a LinearLayout root.
 * inflate inflates the layout and delegates to bind, which also works on an existing tree. bind
 * searches for the views in field order and constructs the object only when all are present. It
 * throws on the first missing one, so every field of a returned instance is non-null and fixed for
 * its lifetime.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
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

public final class ActivityYiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton bt1;

  @NonNull
  public final FrameLayout faCode;

  @NonNull
  public final GridView gvCode;

  @NonNull
  public final TextView huifuYisu;

  @NonNull
  public final ImageView jiaS;

  @NonNull
  public final ImageView jianS;

  /**
   * Declared as plain View, so whatever view class line3 has in the layout is accepted without a
   * cast.
   */
  @NonNull
  public final View line3;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final RadioGroup radio1;

  @NonNull
  public final RadioGroup radio3;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final TextView textSize;

  @NonNull
  public final TextView tvPrint;

  /**
   * Private; bind is the only caller and supplies arguments in the same order as the fields.
   */
  private ActivityYiBinding(@NonNull LinearLayout rootView, @NonNull RadioButton bt1,
      @NonNull FrameLayout faCode, @NonNull GridView gvCode, @NonNull TextView huifuYisu,
      @NonNull ImageView jiaS, @NonNull ImageView jianS, @NonNull View line3,
      @NonNull ImageView moreIv, @NonNull RadioGroup radio1, @NonNull RadioGroup radio3,
      @NonNull RelativeLayout rlName, @NonNull TextView textSize, @NonNull TextView tvPrint) {
    this.rootView = rootView;
    this.bt1 = bt1;
    this.faCode = faCode;
    this.gvCode = gvCode;
    this.huifuYisu = huifuYisu;
    this.jiaS = jiaS;
    this.jianS = jianS;
    this.line3 = line3;
    this.moreIv = moreIv;
    this.radio1 = radio1;
    this.radio3 = radio3;
    this.rlName = rlName;
    this.textSize = textSize;
    this.tvPrint = tvPrint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYiBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is always this layout's root, which
    // bind needs.
    View root = inflater.inflate(R.layout.activity_yi, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each search, so after a break it identifies exactly one missing
    // view, the earliest in this sequence.
    missingId: {
      id = R.id.bt1;
      RadioButton bt1 = ViewBindings.findChildViewById(rootView, id);
      if (bt1 == null) {
        break missingId;
      }

      id = R.id.fa_code;
      FrameLayout faCode = ViewBindings.findChildViewById(rootView, id);
      if (faCode == null) {
        break missingId;
      }

      id = R.id.gv_code;
      GridView gvCode = ViewBindings.findChildViewById(rootView, id);
      if (gvCode == null) {
        break missingId;
      }

      id = R.id.huifu_yisu;
      TextView huifuYisu = ViewBindings.findChildViewById(rootView, id);
      if (huifuYisu == null) {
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

      id = R.id.line3;
      // Only the id has to match here, since the target type is View.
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

      id = R.id.radio3;
      RadioGroup radio3 = ViewBindings.findChildViewById(rootView, id);
      if (radio3 == null) {
        break missingId;
      }

      id = R.id.rl_name;
      RelativeLayout rlName = ViewBindings.findChildViewById(rootView, id);
      if (rlName == null) {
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

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException.
      return new ActivityYiBinding((LinearLayout) rootView, bt1, faCode, gvCode, huifuYisu, jiaS,
          jianS, line3, moreIv, radio1, radio3, rlName, textSize, tvPrint);
    }
    // For example, a layout without more_iv makes bind stop at that lookup, and the message ends
    // with id/more_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
