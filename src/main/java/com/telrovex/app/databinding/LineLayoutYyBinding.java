/*
 * Declares the data binding class for the line_layout_yy layout, holding sixteen views of that
 * layout in final fields. It is abstract: the static inflate and bind methods hand the work to the
 * ViewDataBinding and DataBindingUtil runtime, which creates the concrete subclass and returns it
 * cast to this type. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so they all end in the two deprecated overloads that take
 * an explicit component.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeRadioButton;
import com.telrovex.app.R;
import com.telrovex.app.module.tubeprinter.view.SeekbarControl;

@SuppressWarnings("unchecked")
public abstract class LineLayoutYyBinding extends ViewDataBinding {
  @NonNull
  public final ShapeRadioButton dashed;

  @NonNull
  public final ImageView jiaLine;

  @NonNull
  public final ImageView jianLine;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout lineLayout;

  @NonNull
  public final LinearLayout lineType;

  @NonNull
  public final ShapeLinearLayout llAntwhite;

  @NonNull
  public final LinearLayout llAttrs;

  @NonNull
  public final ShapeLinearLayout llLineSpace;

  @NonNull
  public final RadioGroup radio3;

  @NonNull
  public final RadioButton rbTimeLayoutFormat;

  @NonNull
  public final RadioGroup rgTimeLayout;

  @NonNull
  public final SeekbarControl seekbarLineSize;

  @NonNull
  public final ShapeRadioButton solid;

  @NonNull
  public final Switch switchAntWhite;

  @NonNull
  public final TextView textJ;

  /**
   * Only subclasses call this, passing views already found by the runtime in exactly this
   * parameter order. _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected LineLayoutYyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeRadioButton dashed, ImageView jiaLine, ImageView jianLine, View line,
      LinearLayout lineLayout, LinearLayout lineType, ShapeLinearLayout llAntwhite,
      LinearLayout llAttrs, ShapeLinearLayout llLineSpace, RadioGroup radio3,
      RadioButton rbTimeLayoutFormat, RadioGroup rgTimeLayout, SeekbarControl seekbarLineSize,
      ShapeRadioButton solid, Switch switchAntWhite, TextView textJ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dashed = dashed;
    this.jiaLine = jiaLine;
    this.jianLine = jianLine;
    this.line = line;
    this.lineLayout = lineLayout;
    this.lineType = lineType;
    this.llAntwhite = llAntwhite;
    this.llAttrs = llAttrs;
    this.llLineSpace = llLineSpace;
    this.radio3 = radio3;
    this.rbTimeLayoutFormat = rbTimeLayoutFormat;
    this.rgTimeLayout = rgTimeLayout;
    this.seekbarLineSize = seekbarLineSize;
    this.solid = solid;
    this.switchAntWhite = switchAntWhite;
    this.textJ = textJ;
  }

  @NonNull
  public static LineLayoutYyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LineLayoutYyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates line_layout_yy and binds the result in one step, returning the
    // generated subclass typed as LineLayoutYyBinding.
    return ViewDataBinding.<LineLayoutYyBinding>inflateInternal(inflater, R.layout.line_layout_yy, null, false, component);
  }

  @NonNull
  public static LineLayoutYyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers without a component of their own end up in
    // the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LineLayoutYyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view binding classes, attaching to root is left to inflateInternal instead of a
    // separate addView call.
    return ViewDataBinding.<LineLayoutYyBinding>inflateInternal(inflater, R.layout.line_layout_yy, root, attachToRoot, component);
  }

  @NonNull
  public static LineLayoutYyBinding bind(@NonNull View view) {
    // Binds an already inflated view of line_layout_yy, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LineLayoutYyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the runtime which generated class to build. The cast holds only if the
    // view was inflated from line_layout_yy.
    return (LineLayoutYyBinding) bind(component, view, R.layout.line_layout_yy);
  }
}
