/*
 * Holds direct references to the views of R.layout.rectanger_layout_yy so callers can reach them
 * without repeated lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up each required view by id below that root and only then calls the private
 * constructor, so every public field is non-null once an instance exists. A missing view stops
 * bind with a NullPointerException naming the first absent id. getRoot returns the same
 * LinearLayout that rectangerLayoutYy also holds.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeRadioButton;
import com.telrovex.app.R;
import com.telrovex.app.module.tubeprinter.view.SeekbarControl;

/**
 * Instances come only from bind, because the constructor is private, and the view references never
 * change after construction.
 */
public final class RectangerLayoutYyBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts it to LinearLayout, so the layout's root element must be a
   * LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bt1;

  @NonNull
  public final ImageView bt3;

  @NonNull
  public final ImageView bt4;

  @NonNull
  public final Button btnCarryOutShapeLayout;

  @NonNull
  public final ImageView circular;

  @NonNull
  public final ShapeRadioButton dashed;

  @NonNull
  public final ImageView ellipse;

  @NonNull
  public final ImageView jiaLine;

  @NonNull
  public final ImageView jiaNumberEdges;

  @NonNull
  public final ImageView jianLine;

  @NonNull
  public final ImageView jianNumberEdges;

  @NonNull
  public final LinearLayout llAttrs;

  @NonNull
  public final ShapeLinearLayout llFilletRadius;

  @NonNull
  public final ShapeLinearLayout llLineSize;

  @NonNull
  public final ShapeLinearLayout llNumberEdges;

  @NonNull
  public final ShapeLinearLayout llRoundStyle;

  @NonNull
  public final LinearLayout radio1;

  @NonNull
  public final RadioButton rbTimeLayoutFormat;

  @NonNull
  public final ScrollView rectScrollView;

  /**
   * Same object as rootView: bind assigns the cast root here instead of searching for it by id.
   */
  @NonNull
  public final LinearLayout rectangerLayoutYy;

  /**
   * Declared as a Switch, so the view with id rg_fillrect must be a Switch or a subclass, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final Switch rgFillrect;

  @NonNull
  public final RadioGroup rgLineStyle;

  @NonNull
  public final RadioGroup rgTimeLayout;

  /**
   * Custom control from the tubeprinter module's view package, looked up the same way as the
   * platform widgets.
   */
  @NonNull
  public final SeekbarControl seekbarRadius;

  @NonNull
  public final ShapeRadioButton solid;

  @NonNull
  public final TextView textJ;

  @NonNull
  public final TextView tvNumberEdges;

  /**
   * Receives views that bind has already checked against null, in the same order as the fields.
   */
  private RectangerLayoutYyBinding(@NonNull LinearLayout rootView, @NonNull ImageView bt1,
      @NonNull ImageView bt3, @NonNull ImageView bt4, @NonNull Button btnCarryOutShapeLayout,
      @NonNull ImageView circular, @NonNull ShapeRadioButton dashed, @NonNull ImageView ellipse,
      @NonNull ImageView jiaLine, @NonNull ImageView jiaNumberEdges, @NonNull ImageView jianLine,
      @NonNull ImageView jianNumberEdges, @NonNull LinearLayout llAttrs,
      @NonNull ShapeLinearLayout llFilletRadius, @NonNull ShapeLinearLayout llLineSize,
      @NonNull ShapeLinearLayout llNumberEdges, @NonNull ShapeLinearLayout llRoundStyle,
      @NonNull LinearLayout radio1, @NonNull RadioButton rbTimeLayoutFormat,
      @NonNull ScrollView rectScrollView, @NonNull LinearLayout rectangerLayoutYy,
      @NonNull Switch rgFillrect, @NonNull RadioGroup rgLineStyle, @NonNull RadioGroup rgTimeLayout,
      @NonNull SeekbarControl seekbarRadius, @NonNull ShapeRadioButton solid,
      @NonNull TextView textJ, @NonNull TextView tvNumberEdges) {
    this.rootView = rootView;
    this.bt1 = bt1;
    this.bt3 = bt3;
    this.bt4 = bt4;
    this.btnCarryOutShapeLayout = btnCarryOutShapeLayout;
    this.circular = circular;
    this.dashed = dashed;
    this.ellipse = ellipse;
    this.jiaLine = jiaLine;
    this.jiaNumberEdges = jiaNumberEdges;
    this.jianLine = jianLine;
    this.jianNumberEdges = jianNumberEdges;
    this.llAttrs = llAttrs;
    this.llFilletRadius = llFilletRadius;
    this.llLineSize = llLineSize;
    this.llNumberEdges = llNumberEdges;
    this.llRoundStyle = llRoundStyle;
    this.radio1 = radio1;
    this.rbTimeLayoutFormat = rbTimeLayoutFormat;
    this.rectScrollView = rectScrollView;
    this.rectangerLayoutYy = rectangerLayoutYy;
    this.rgFillrect = rgFillrect;
    this.rgLineStyle = rgLineStyle;
    this.rgTimeLayout = rgTimeLayout;
    this.seekbarRadius = seekbarRadius;
    this.solid = solid;
    this.textJ = textJ;
    this.tvNumberEdges = tvNumberEdges;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RectangerLayoutYyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RectangerLayoutYyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the layout's own root rather than parent,
    // which is what bind needs. Passing parent still lets the root take LayoutParams suited to
    // that container.
    View root = inflater.inflate(R.layout.rectanger_layout_yy, parent, false);
    if (attachToParent) {
      // The view is attached by hand after inflation, so the binding still points at the layout
      // root and not at parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RectangerLayoutYyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw below,
    // with id still holding the id whose lookup returned null.
    missingId: {
      id = R.id.bt1;
      // findChildViewById searches the children of rootView, so the root itself never satisfies a
      // lookup.
      ImageView bt1 = ViewBindings.findChildViewById(rootView, id);
      if (bt1 == null) {
        break missingId;
      }

      id = R.id.bt3;
      ImageView bt3 = ViewBindings.findChildViewById(rootView, id);
      if (bt3 == null) {
        break missingId;
      }

      id = R.id.bt4;
      ImageView bt4 = ViewBindings.findChildViewById(rootView, id);
      if (bt4 == null) {
        break missingId;
      }

      id = R.id.btn_carry_out_shape_layout;
      Button btnCarryOutShapeLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnCarryOutShapeLayout == null) {
        break missingId;
      }

      id = R.id.circular;
      ImageView circular = ViewBindings.findChildViewById(rootView, id);
      if (circular == null) {
        break missingId;
      }

      id = R.id.dashed;
      ShapeRadioButton dashed = ViewBindings.findChildViewById(rootView, id);
      if (dashed == null) {
        break missingId;
      }

      id = R.id.ellipse;
      ImageView ellipse = ViewBindings.findChildViewById(rootView, id);
      if (ellipse == null) {
        break missingId;
      }

      id = R.id.jia_line;
      ImageView jiaLine = ViewBindings.findChildViewById(rootView, id);
      if (jiaLine == null) {
        break missingId;
      }

      id = R.id.jia_number_edges;
      ImageView jiaNumberEdges = ViewBindings.findChildViewById(rootView, id);
      if (jiaNumberEdges == null) {
        break missingId;
      }

      id = R.id.jian_line;
      ImageView jianLine = ViewBindings.findChildViewById(rootView, id);
      if (jianLine == null) {
        break missingId;
      }

      id = R.id.jian_number_edges;
      ImageView jianNumberEdges = ViewBindings.findChildViewById(rootView, id);
      if (jianNumberEdges == null) {
        break missingId;
      }

      id = R.id.ll_attrs;
      LinearLayout llAttrs = ViewBindings.findChildViewById(rootView, id);
      if (llAttrs == null) {
        break missingId;
      }

      id = R.id.ll_fillet_radius;
      ShapeLinearLayout llFilletRadius = ViewBindings.findChildViewById(rootView, id);
      if (llFilletRadius == null) {
        break missingId;
      }

      id = R.id.ll_line_size;
      ShapeLinearLayout llLineSize = ViewBindings.findChildViewById(rootView, id);
      if (llLineSize == null) {
        break missingId;
      }

      id = R.id.ll_number_edges;
      ShapeLinearLayout llNumberEdges = ViewBindings.findChildViewById(rootView, id);
      if (llNumberEdges == null) {
        break missingId;
      }

      id = R.id.ll_round_style;
      ShapeLinearLayout llRoundStyle = ViewBindings.findChildViewById(rootView, id);
      if (llRoundStyle == null) {
        break missingId;
      }

      id = R.id.radio1;
      LinearLayout radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.rb_time_layout_format;
      RadioButton rbTimeLayoutFormat = ViewBindings.findChildViewById(rootView, id);
      if (rbTimeLayoutFormat == null) {
        break missingId;
      }

      id = R.id.rectScrollView;
      ScrollView rectScrollView = ViewBindings.findChildViewById(rootView, id);
      if (rectScrollView == null) {
        break missingId;
      }

      // The root is used as rectangerLayoutYy directly, with no id lookup, so this step can never
      // break out of the block.
      LinearLayout rectangerLayoutYy = (LinearLayout) rootView;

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

      id = R.id.rg_time_layout;
      RadioGroup rgTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rgTimeLayout == null) {
        break missingId;
      }

      id = R.id.seekbar_radius;
      SeekbarControl seekbarRadius = ViewBindings.findChildViewById(rootView, id);
      if (seekbarRadius == null) {
        break missingId;
      }

      id = R.id.solid;
      ShapeRadioButton solid = ViewBindings.findChildViewById(rootView, id);
      if (solid == null) {
        break missingId;
      }

      id = R.id.text_j;
      TextView textJ = ViewBindings.findChildViewById(rootView, id);
      if (textJ == null) {
        break missingId;
      }

      id = R.id.tv_number_edges;
      TextView tvNumberEdges = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberEdges == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeeded. rootView is passed twice, once as the root and
      // once as rectangerLayoutYy.
      return new RectangerLayoutYyBinding((LinearLayout) rootView, bt1, bt3, bt4,
          btnCarryOutShapeLayout, circular, dashed, ellipse, jiaLine, jiaNumberEdges, jianLine,
          jianNumberEdges, llAttrs, llFilletRadius, llLineSize, llNumberEdges, llRoundStyle, radio1,
          rbTimeLayoutFormat, rectScrollView, rectangerLayoutYy, rgFillrect, rgLineStyle,
          rgTimeLayout, seekbarRadius, solid, textJ, tvNumberEdges);
    }
    // getResourceName returns the full package:type/entry form. For example, if no view has id
    // bt3, the message ends with the package name followed by :id/bt3.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
