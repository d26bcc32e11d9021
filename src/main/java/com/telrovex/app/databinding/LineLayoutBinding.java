/*
 * Wraps the line_layout layout, whose root is a LinearLayout. bind looks up twenty-three child
 * views by id and pairs them with the root in final fields, and both inflate overloads end in
 * bind. The fields are set once in the private constructor and never change, so a caller holding
 * this object can reach every view without further lookups. If any required child is missing, bind
 * throws and no binding is returned. lineLayout and the private rootView both hold the root view
 * itself, so getRoot and lineLayout return the same object.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeRadioButton;
import com.telrovex.app.R;
import com.telrovex.app.module.tubeprinter.view.SeekbarControl;

/**
 * A view binding object inflates the XML layout resource and directly references all views in it that have
 * IDs.
 */
@SuppressWarnings({"unchecked", "deprecation", "NullableProblems"})
public final class LineLayoutBinding implements ViewBinding {
  // Returned by getRoot, and the same object that bind also places in lineLayout.
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox isprint;

  @NonNull
  public final ImageView jiaHLine;

  @NonNull
  public final ImageView jiaJ;

  @NonNull
  public final ImageView jiaWLine;

  @NonNull
  public final ImageView jiaXLine;

  @NonNull
  public final ImageView jiaYLine;

  @NonNull
  public final ImageView jianHLine;

  @NonNull
  public final ImageView jianJ;

  @NonNull
  public final ImageView jianWLine;

  @NonNull
  public final ImageView jianXLine;

  @NonNull
  public final ImageView jianYLine;

  // Typed only as View, so code that needs a subclass method on it must cast.
  @NonNull
  public final View line;

  // Not a child lookup: bind fills it by casting the root, so it is always identical to getRoot().
  @NonNull
  public final LinearLayout lineLayout;

  @NonNull
  public final ScrollView lineScrollView;

  @NonNull
  public final LinearLayout llAttrs;

  @NonNull
  public final RadioGroup radio3;

  @NonNull
  public final ShapeRadioButton rb1;

  @NonNull
  public final ShapeRadioButton rb2;

  // A view class from the app's own tubeprinter package. The typed local it is assigned to in bind
  // makes a layout element of another class fail there with ClassCastException.
  @NonNull
  public final SeekbarControl seekbarLineDash;

  @NonNull
  public final TextView textHLine;

  @NonNull
  public final TextView textJ;

  @NonNull
  public final TextView textWLine;

  @NonNull
  public final TextView textXLine;

  @NonNull
  public final TextView textYLine;

  // Private, so instances come only from bind, which has already checked every argument before
  // calling it.
  private LineLayoutBinding(@NonNull LinearLayout rootView, @NonNull CheckBox isprint,
      @NonNull ImageView jiaHLine, @NonNull ImageView jiaJ, @NonNull ImageView jiaWLine,
      @NonNull ImageView jiaXLine, @NonNull ImageView jiaYLine, @NonNull ImageView jianHLine,
      @NonNull ImageView jianJ, @NonNull ImageView jianWLine, @NonNull ImageView jianXLine,
      @NonNull ImageView jianYLine, @NonNull View line, @NonNull LinearLayout lineLayout,
      @NonNull ScrollView lineScrollView, @NonNull LinearLayout llAttrs,
      @NonNull RadioGroup radio3, @NonNull ShapeRadioButton rb1, @NonNull ShapeRadioButton rb2,
      @NonNull SeekbarControl seekbarLineDash, @NonNull TextView textHLine, @NonNull TextView textJ,
      @NonNull TextView textWLine, @NonNull TextView textXLine, @NonNull TextView textYLine) {
    this.rootView = rootView;
    this.isprint = isprint;
    this.jiaHLine = jiaHLine;
    this.jiaJ = jiaJ;
    this.jiaWLine = jiaWLine;
    this.jiaXLine = jiaXLine;
    this.jiaYLine = jiaYLine;
    this.jianHLine = jianHLine;
    this.jianJ = jianJ;
    this.jianWLine = jianWLine;
    this.jianXLine = jianXLine;
    this.jianYLine = jianYLine;
    this.line = line;
    this.lineLayout = lineLayout;
    this.lineScrollView = lineScrollView;
    this.llAttrs = llAttrs;
    this.radio3 = radio3;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.seekbarLineDash = seekbarLineDash;
    this.textHLine = textHLine;
    this.textJ = textJ;
    this.textWLine = textWLine;
    this.textXLine = textXLine;
    this.textYLine = textYLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only so the inflater can build layout params. Attaching is done by the
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.line_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineLayoutBinding bind(@NonNull View rootView) {
    // The first missing child view's id is reported in the exception below.
    int id;
    // Lookups run in field order, and the first one that fails sets id and breaks out of this
    // block. If, say, both rb2 and text_j are absent, rb2 is reported and no later lookup runs.
    missingId: {
      CheckBox isprint = ViewBindings.findChildViewById(rootView, R.id.isprint);
      if (isprint == null) {
        id = R.id.isprint;
        break missingId;
      }
      ImageView jiaHLine = ViewBindings.findChildViewById(rootView, R.id.jia_h_line);
      if (jiaHLine == null) {
        id = R.id.jia_h_line;
        break missingId;
      }
      ImageView jiaJ = ViewBindings.findChildViewById(rootView, R.id.jia_j);
      if (jiaJ == null) {
        id = R.id.jia_j;
        break missingId;
      }
      ImageView jiaWLine = ViewBindings.findChildViewById(rootView, R.id.jia_w_line);
      if (jiaWLine == null) {
        id = R.id.jia_w_line;
        break missingId;
      }
      ImageView jiaXLine = ViewBindings.findChildViewById(rootView, R.id.jia_x_line);
      if (jiaXLine == null) {
        id = R.id.jia_x_line;
        break missingId;
      }
      ImageView jiaYLine = ViewBindings.findChildViewById(rootView, R.id.jia_y_line);
      if (jiaYLine == null) {
        id = R.id.jia_y_line;
        break missingId;
      }
      ImageView jianHLine = ViewBindings.findChildViewById(rootView, R.id.jian_h_line);
      if (jianHLine == null) {
        id = R.id.jian_h_line;
        break missingId;
      }
      ImageView jianJ = ViewBindings.findChildViewById(rootView, R.id.jian_j);
      if (jianJ == null) {
        id = R.id.jian_j;
        break missingId;
      }
      ImageView jianWLine = ViewBindings.findChildViewById(rootView, R.id.jian_w_line);
      if (jianWLine == null) {
        id = R.id.jian_w_line;
        break missingId;
      }
      ImageView jianXLine = ViewBindings.findChildViewById(rootView, R.id.jian_x_line);
      if (jianXLine == null) {
        id = R.id.jian_x_line;
        break missingId;
      }
      ImageView jianYLine = ViewBindings.findChildViewById(rootView, R.id.jian_y_line);
      if (jianYLine == null) {
        id = R.id.jian_y_line;
        break missingId;
      }
      // Fetched as a plain View, so any view class with this id is accepted without a cast
      // failure.
      View line = ViewBindings.findChildViewById(rootView, R.id.line);
      if (line == null) {
        id = R.id.line;
        break missingId;
      }
      // The root itself is this view, so it is taken by cast and no id check can fail for it. A
      // root that is not a LinearLayout throws ClassCastException here, before the remaining
      // lookups.
      LinearLayout lineLayout = (LinearLayout) rootView;
      ScrollView lineScrollView = ViewBindings.findChildViewById(rootView, R.id.lineScrollView);
      if (lineScrollView == null) {
        id = R.id.lineScrollView;
        break missingId;
      }
      LinearLayout llAttrs = ViewBindings.findChildViewById(rootView, R.id.ll_attrs);
      if (llAttrs == null) {
        id = R.id.ll_attrs;
        break missingId;
      }
      RadioGroup radio3 = ViewBindings.findChildViewById(rootView, R.id.radio3);
      if (radio3 == null) {
        id = R.id.radio3;
        break missingId;
      }
      ShapeRadioButton rb1 = ViewBindings.findChildViewById(rootView, R.id.rb1);
      if (rb1 == null) {
        id = R.id.rb1;
        break missingId;
      }
      ShapeRadioButton rb2 = ViewBindings.findChildViewById(rootView, R.id.rb2);
      if (rb2 == null) {
        id = R.id.rb2;
        break missingId;
      }
      SeekbarControl seekbarLineDash = ViewBindings.findChildViewById(rootView, R.id.seekbarLineDash);
      if (seekbarLineDash == null) {
        id = R.id.seekbarLineDash;
        break missingId;
      }
      TextView textHLine = ViewBindings.findChildViewById(rootView, R.id.text_h_line);
      if (textHLine == null) {
        id = R.id.text_h_line;
        break missingId;
      }
      TextView textJ = ViewBindings.findChildViewById(rootView, R.id.text_j);
      if (textJ == null) {
        id = R.id.text_j;
        break missingId;
      }
      TextView textWLine = ViewBindings.findChildViewById(rootView, R.id.text_w_line);
      if (textWLine == null) {
        id = R.id.text_w_line;
        break missingId;
      }
      TextView textXLine = ViewBindings.findChildViewById(rootView, R.id.text_x_line);
      if (textXLine == null) {
        id = R.id.text_x_line;
        break missingId;
      }
      TextView textYLine = ViewBindings.findChildViewById(rootView, R.id.text_y_line);
      if (textYLine == null) {
        id = R.id.text_y_line;
        break missingId;
      }
      // Reached only when every lookup above returned non-null. The root is cast again for
      // rootView, giving the same object as lineLayout.
      return new LineLayoutBinding((LinearLayout) rootView, isprint, jiaHLine, jiaJ, jiaWLine,
          jiaXLine, jiaYLine, jianHLine, jianJ, jianWLine, jianXLine, jianYLine, line,
          lineLayout, lineScrollView, llAttrs, radio3, rb1, rb2, seekbarLineDash, textHLine, textJ,
          textWLine, textXLine, textYLine);
    }
    // Converts the numeric id into its resource name for the message. An absent seekbarLineDash,
    // for example, yields a message ending in id/seekbarLineDash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
