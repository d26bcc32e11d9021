/*
 * Maps the inflated rectangle panel layout to typed final fields in one pass. A caller either uses
 * an inflate overload, which inflates the layout and passes the root to bind, or calls bind
 * directly on a view already inflated from this layout. bind looks up each required id in a fixed
 * order and stops at the first one that is absent, so any instance it builds has all 37 public
 * handles set. The binding keeps no other state, and getRoot returns the same LinearLayout that
 * rectangerLayout exposes.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;
import com.telrovex.app.module.tubeprinter.view.SeekbarControl;

/**
 * Typed handles to the views of rectanger_layout, the rectangle attribute panel. rectangerLayout
 * is the root itself; bind() finds every other view or throws.
 */
public final class RectangerLayoutBinding implements ViewBinding {
  /**
   * The view given to bind, kept for getRoot. It is the same object as rectangerLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton bt1;

  @NonNull
  public final RadioButton bt3;

  @NonNull
  public final RadioButton bt4;

  @NonNull
  public final CheckBox isprint;

  @NonNull
  public final ImageView jiaHRecy;

  @NonNull
  public final ImageView jiaJ;

  @NonNull
  public final ImageView jiaNumberEdges;

  @NonNull
  public final ImageView jiaWRecy;

  @NonNull
  public final ImageView jiaXRecy;

  @NonNull
  public final ImageView jiaYRecy;

  @NonNull
  public final ImageView jianHRecy;

  @NonNull
  public final ImageView jianJ;

  @NonNull
  public final ImageView jianNumberEdges;

  @NonNull
  public final ImageView jianWRecy;

  @NonNull
  public final ImageView jianXRecy;

  @NonNull
  public final ImageView jianYRecy;

  @NonNull
  public final LinearLayout llAttrs;

  @NonNull
  public final LinearLayout llFilletRadius;

  @NonNull
  public final LinearLayout llNumberEdges;

  @NonNull
  public final LinearLayout llRoundStyle;

  @NonNull
  public final RadioGroup radio1;

  @NonNull
  public final RadioButton rbLineStyle1;

  @NonNull
  public final RadioButton rbLineStyle2;

  @NonNull
  public final RadioButton rbRoundStyle1;

  @NonNull
  public final RadioButton rbRoundStyle2;

  @NonNull
  public final ScrollView rectScrollView;

  /**
   * Not looked up by id. bind casts the root itself into this field, so this field and getRoot
   * always refer to one view.
   */
  @NonNull
  public final LinearLayout rectangerLayout;

  @NonNull
  public final Switch rgFillrect;

  @NonNull
  public final RadioGroup rgLineStyle;

  @NonNull
  public final RadioGroup rgRoundStyle;

  /**
   * The only view type here that belongs to the app's own package. It is looked up like the
   * others, so the layout must declare seekbar_radius with this class.
   */
  @NonNull
  public final SeekbarControl seekbarRadius;

  @NonNull
  public final TextView textHRecy;

  @NonNull
  public final TextView textJ;

  @NonNull
  public final TextView textWRecy;

  @NonNull
  public final TextView textXRecy;

  @NonNull
  public final TextView textYRecy;

  @NonNull
  public final TextView tvNumberEdges;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private RectangerLayoutBinding(@NonNull LinearLayout rootView, @NonNull RadioButton bt1,
      @NonNull RadioButton bt3, @NonNull RadioButton bt4, @NonNull CheckBox isprint,
      @NonNull ImageView jiaHRecy, @NonNull ImageView jiaJ, @NonNull ImageView jiaNumberEdges,
      @NonNull ImageView jiaWRecy, @NonNull ImageView jiaXRecy, @NonNull ImageView jiaYRecy,
      @NonNull ImageView jianHRecy, @NonNull ImageView jianJ, @NonNull ImageView jianNumberEdges,
      @NonNull ImageView jianWRecy, @NonNull ImageView jianXRecy, @NonNull ImageView jianYRecy,
      @NonNull LinearLayout llAttrs, @NonNull LinearLayout llFilletRadius,
      @NonNull LinearLayout llNumberEdges, @NonNull LinearLayout llRoundStyle,
      @NonNull RadioGroup radio1, @NonNull RadioButton rbLineStyle1,
      @NonNull RadioButton rbLineStyle2, @NonNull RadioButton rbRoundStyle1,
      @NonNull RadioButton rbRoundStyle2, @NonNull ScrollView rectScrollView,
      @NonNull LinearLayout rectangerLayout, @NonNull Switch rgFillrect,
      @NonNull RadioGroup rgLineStyle, @NonNull RadioGroup rgRoundStyle,
      @NonNull SeekbarControl seekbarRadius, @NonNull TextView textHRecy, @NonNull TextView textJ,
      @NonNull TextView textWRecy, @NonNull TextView textXRecy, @NonNull TextView textYRecy,
      @NonNull TextView tvNumberEdges) {
    this.rootView = rootView;
    this.bt1 = bt1;
    this.bt3 = bt3;
    this.bt4 = bt4;
    this.isprint = isprint;
    this.jiaHRecy = jiaHRecy;
    this.jiaJ = jiaJ;
    this.jiaNumberEdges = jiaNumberEdges;
    this.jiaWRecy = jiaWRecy;
    this.jiaXRecy = jiaXRecy;
    this.jiaYRecy = jiaYRecy;
    this.jianHRecy = jianHRecy;
    this.jianJ = jianJ;
    this.jianNumberEdges = jianNumberEdges;
    this.jianWRecy = jianWRecy;
    this.jianXRecy = jianXRecy;
    this.jianYRecy = jianYRecy;
    this.llAttrs = llAttrs;
    this.llFilletRadius = llFilletRadius;
    this.llNumberEdges = llNumberEdges;
    this.llRoundStyle = llRoundStyle;
    this.radio1 = radio1;
    this.rbLineStyle1 = rbLineStyle1;
    this.rbLineStyle2 = rbLineStyle2;
    this.rbRoundStyle1 = rbRoundStyle1;
    this.rbRoundStyle2 = rbRoundStyle2;
    this.rectScrollView = rectScrollView;
    this.rectangerLayout = rectangerLayout;
    this.rgFillrect = rgFillrect;
    this.rgLineStyle = rgLineStyle;
    this.rgRoundStyle = rgRoundStyle;
    this.seekbarRadius = seekbarRadius;
    this.textHRecy = textHRecy;
    this.textJ = textJ;
    this.textWRecy = textWRecy;
    this.textXRecy = textXRecy;
    this.textYRecy = textYRecy;
    this.tvNumberEdges = tvNumberEdges;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RectangerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RectangerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the root's layout_ attributes become params for that parent.
    // Attaching is then done by hand, only when asked, so attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.rectanger_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RectangerLayoutBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress. When a lookup fails and control leaves the
    // block, the code after the block can name exactly that id.
    int id;
    // Labeled block. Any break jumps straight to the throw below, and only a full run of
    // successful lookups reaches the return.
    missingId: {
      id = R.id.bt1;
      // Each lookup searches the root's descendants and returns null when no view carries the id.
      RadioButton bt1 = ViewBindings.findChildViewById(rootView, id);
      if (bt1 == null) {
        break missingId;
      }

      id = R.id.bt3;
      RadioButton bt3 = ViewBindings.findChildViewById(rootView, id);
      if (bt3 == null) {
        break missingId;
      }

      id = R.id.bt4;
      RadioButton bt4 = ViewBindings.findChildViewById(rootView, id);
      if (bt4 == null) {
        break missingId;
      }

      id = R.id.isprint;
      CheckBox isprint = ViewBindings.findChildViewById(rootView, id);
      if (isprint == null) {
        break missingId;
      }

      id = R.id.jia_h_recy;
      ImageView jiaHRecy = ViewBindings.findChildViewById(rootView, id);
      if (jiaHRecy == null) {
        break missingId;
      }

      id = R.id.jia_j;
      ImageView jiaJ = ViewBindings.findChildViewById(rootView, id);
      if (jiaJ == null) {
        break missingId;
      }

      id = R.id.jia_number_edges;
      ImageView jiaNumberEdges = ViewBindings.findChildViewById(rootView, id);
      if (jiaNumberEdges == null) {
        break missingId;
      }

      id = R.id.jia_w_recy;
      ImageView jiaWRecy = ViewBindings.findChildViewById(rootView, id);
      if (jiaWRecy == null) {
        break missingId;
      }

      id = R.id.jia_x_recy;
      ImageView jiaXRecy = ViewBindings.findChildViewById(rootView, id);
      if (jiaXRecy == null) {
        break missingId;
      }

      id = R.id.jia_y_recy;
      ImageView jiaYRecy = ViewBindings.findChildViewById(rootView, id);
      if (jiaYRecy == null) {
        break missingId;
      }

      id = R.id.jian_h_recy;
      ImageView jianHRecy = ViewBindings.findChildViewById(rootView, id);
      if (jianHRecy == null) {
        break missingId;
      }

      id = R.id.jian_j;
      ImageView jianJ = ViewBindings.findChildViewById(rootView, id);
      if (jianJ == null) {
        break missingId;
      }

      id = R.id.jian_number_edges;
      ImageView jianNumberEdges = ViewBindings.findChildViewById(rootView, id);
      if (jianNumberEdges == null) {
        break missingId;
      }

      id = R.id.jian_w_recy;
      ImageView jianWRecy = ViewBindings.findChildViewById(rootView, id);
      if (jianWRecy == null) {
        break missingId;
      }

      id = R.id.jian_x_recy;
      ImageView jianXRecy = ViewBindings.findChildViewById(rootView, id);
      if (jianXRecy == null) {
        break missingId;
      }

      id = R.id.jian_y_recy;
      ImageView jianYRecy = ViewBindings.findChildViewById(rootView, id);
      if (jianYRecy == null) {
        break missingId;
      }

      id = R.id.ll_attrs;
      LinearLayout llAttrs = ViewBindings.findChildViewById(rootView, id);
      if (llAttrs == null) {
        break missingId;
      }

      id = R.id.ll_fillet_radius;
      LinearLayout llFilletRadius = ViewBindings.findChildViewById(rootView, id);
      if (llFilletRadius == null) {
        break missingId;
      }

      id = R.id.ll_number_edges;
      LinearLayout llNumberEdges = ViewBindings.findChildViewById(rootView, id);
      if (llNumberEdges == null) {
        break missingId;
      }

      id = R.id.ll_round_style;
      LinearLayout llRoundStyle = ViewBindings.findChildViewById(rootView, id);
      if (llRoundStyle == null) {
        break missingId;
      }

      id = R.id.radio1;
      RadioGroup radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.rb_line_style1;
      RadioButton rbLineStyle1 = ViewBindings.findChildViewById(rootView, id);
      if (rbLineStyle1 == null) {
        break missingId;
      }

      id = R.id.rb_line_style2;
      RadioButton rbLineStyle2 = ViewBindings.findChildViewById(rootView, id);
      if (rbLineStyle2 == null) {
        break missingId;
      }

      id = R.id.rb_round_style1;
      RadioButton rbRoundStyle1 = ViewBindings.findChildViewById(rootView, id);
      if (rbRoundStyle1 == null) {
        break missingId;
      }

      id = R.id.rb_round_style2;
      RadioButton rbRoundStyle2 = ViewBindings.findChildViewById(rootView, id);
      if (rbRoundStyle2 == null) {
        break missingId;
      }

      id = R.id.rectScrollView;
      ScrollView rectScrollView = ViewBindings.findChildViewById(rootView, id);
      if (rectScrollView == null) {
        break missingId;
      }

      // The root is taken by cast rather than looked up. If bind is given a root that is not a
      // LinearLayout, this cast throws ClassCastException before the remaining lookups run.
      LinearLayout rectangerLayout = (LinearLayout) rootView;

      id = R.id.rg_fillrect;
      Switch rgFillrect = ViewBindings.findChildViewById(rootView, id);
      if (rgFillrect == null) {
        break missingId;
      }

      id = R.id.rg_line_style;
      RadioGroup rgLineStyle = ViewBindings.findChildViewById(rootView, id);
      if (rgLineStyle == null) {
        break missingId;
      }

      id = R.id.rg_round_style;
      RadioGroup rgRoundStyle = ViewBindings.findChildViewById(rootView, id);
      if (rgRoundStyle == null) {
        break missingId;
      }

      id = R.id.seekbar_radius;
      SeekbarControl seekbarRadius = ViewBindings.findChildViewById(rootView, id);
      if (seekbarRadius == null) {
        break missingId;
      }

      id = R.id.text_h_recy;
      TextView textHRecy = ViewBindings.findChildViewById(rootView, id);
      if (textHRecy == null) {
        break missingId;
      }

      id = R.id.text_j;
      TextView textJ = ViewBindings.findChildViewById(rootView, id);
      if (textJ == null) {
        break missingId;
      }

      id = R.id.text_w_recy;
      TextView textWRecy = ViewBindings.findChildViewById(rootView, id);
      if (textWRecy == null) {
        break missingId;
      }

      id = R.id.text_x_recy;
      TextView textXRecy = ViewBindings.findChildViewById(rootView, id);
      if (textXRecy == null) {
        break missingId;
      }

      id = R.id.text_y_recy;
      TextView textYRecy = ViewBindings.findChildViewById(rootView, id);
      if (textYRecy == null) {
        break missingId;
      }

      id = R.id.tv_number_edges;
      TextView tvNumberEdges = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberEdges == null) {
        break missingId;
      }

      // rootView is passed twice: once as the private root and once as rectangerLayout.
      return new RectangerLayoutBinding((LinearLayout) rootView, bt1, bt3, bt4, isprint, jiaHRecy,
          jiaJ, jiaNumberEdges, jiaWRecy, jiaXRecy, jiaYRecy, jianHRecy, jianJ, jianNumberEdges,
          jianWRecy, jianXRecy, jianYRecy, llAttrs, llFilletRadius, llNumberEdges, llRoundStyle,
          radio1, rbLineStyle1, rbLineStyle2, rbRoundStyle1, rbRoundStyle2, rectScrollView,
          rectangerLayout, rgFillrect, rgLineStyle, rgRoundStyle, seekbarRadius, textHRecy, textJ,
          textWRecy, textXRecy, textYRecy, tvNumberEdges);
    }
    // Turns the int id into its full resource name (package:type/entry) for the message. For
    // example, a layout without tv_number_edges gets through every earlier lookup and then throws
    // "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
