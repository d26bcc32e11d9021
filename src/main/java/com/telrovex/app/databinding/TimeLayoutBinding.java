/*
 * Binds the time_layout layout's views to typed fields, including a nested binding for the
 * element_font view. The inflate overloads build the tree and hand its root to bind. bind checks
 * each required child by id in a fixed order, binds element_font through
 * ElementFontSizeLayoutBinding.bind as soon as it is found, and only then calls the private
 * constructor. The first child found missing stops the checks and ends in a NullPointerException
 * naming its id. The root LinearLayout is stored twice, as rootView and as timeLayout.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.telrovex.app.R;

public final class TimeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding object made from the element_font view, not the view itself.
   */
  @NonNull
  public final ElementFontSizeLayoutBinding elementFont;

  @NonNull
  public final CheckBox isprint;

  @NonNull
  public final ImageView jiaHText;

  @NonNull
  public final ImageView jiaWText;

  @NonNull
  public final ImageView jiaXText;

  @NonNull
  public final ImageView jiaYText;

  @NonNull
  public final ImageView jianHText;

  @NonNull
  public final ImageView jianWText;

  @NonNull
  public final ImageView jianXText;

  @NonNull
  public final ImageView jianYText;

  /**
   * Typed as plain View, so any view class with this id passes; bind checks only that it is
   * present. The same holds for line3.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line3;

  @NonNull
  public final LinearLayout llAttrs;

  /**
   * The element with this id must be a ShapeLinearLayout or a subclass, or the typed assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final ShapeLinearLayout llAutoFontSize;

  @NonNull
  public final LinearLayout llAutomaticDate;

  @NonNull
  public final LinearLayout llAutomaticTime;

  @NonNull
  public final RelativeLayout rlTimeDate;

  @NonNull
  public final RelativeLayout rlTimePrefix;

  /**
   * Declared as android.widget.Switch, so the layout element with this id must be that class or a
   * subclass.
   */
  @NonNull
  public final Switch selfAdaption;

  @NonNull
  public final TextView textHTime;

  @NonNull
  public final TextView textWTime;

  @NonNull
  public final TextView textXTime;

  @NonNull
  public final TextView textYTime;

  @NonNull
  public final TextView timeDate;

  /**
   * Not looked up by id; bind fills it with the same root object held in rootView.
   */
  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView timePrefix;

  @NonNull
  public final ScrollView timeScrollView;

  @NonNull
  public final TextView tvAutomaticDate;

  @NonNull
  public final TextView tvAutomaticTime;

  /**
   * Stores 30 references without checks; only bind calls it, after verifying that each looked-up
   * child is non-null.
   */
  private TimeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ElementFontSizeLayoutBinding elementFont, @NonNull CheckBox isprint,
      @NonNull ImageView jiaHText, @NonNull ImageView jiaWText, @NonNull ImageView jiaXText,
      @NonNull ImageView jiaYText, @NonNull ImageView jianHText, @NonNull ImageView jianWText,
      @NonNull ImageView jianXText, @NonNull ImageView jianYText, @NonNull View line,
      @NonNull View line3, @NonNull LinearLayout llAttrs,
      @NonNull ShapeLinearLayout llAutoFontSize, @NonNull LinearLayout llAutomaticDate,
      @NonNull LinearLayout llAutomaticTime, @NonNull RelativeLayout rlTimeDate,
      @NonNull RelativeLayout rlTimePrefix, @NonNull Switch selfAdaption,
      @NonNull TextView textHTime, @NonNull TextView textWTime, @NonNull TextView textXTime,
      @NonNull TextView textYTime, @NonNull TextView timeDate, @NonNull LinearLayout timeLayout,
      @NonNull TextView timePrefix, @NonNull ScrollView timeScrollView,
      @NonNull TextView tvAutomaticDate, @NonNull TextView tvAutomaticTime) {
    this.rootView = rootView;
    this.elementFont = elementFont;
    this.isprint = isprint;
    this.jiaHText = jiaHText;
    this.jiaWText = jiaWText;
    this.jiaXText = jiaXText;
    this.jiaYText = jiaYText;
    this.jianHText = jianHText;
    this.jianWText = jianWText;
    this.jianXText = jianXText;
    this.jianYText = jianYText;
    this.line = line;
    this.line3 = line3;
    this.llAttrs = llAttrs;
    this.llAutoFontSize = llAutoFontSize;
    this.llAutomaticDate = llAutomaticDate;
    this.llAutomaticTime = llAutomaticTime;
    this.rlTimeDate = rlTimeDate;
    this.rlTimePrefix = rlTimePrefix;
    this.selfAdaption = selfAdaption;
    this.textHTime = textHTime;
    this.textWTime = textWTime;
    this.textXTime = textXTime;
    this.textYTime = textYTime;
    this.timeDate = timeDate;
    this.timeLayout = timeLayout;
    this.timePrefix = timePrefix;
    this.timeScrollView = timeScrollView;
    this.tvAutomaticDate = tvAutomaticDate;
    this.tvAutomaticTime = tvAutomaticTime;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast on the root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout_ attributes are not applied until a container
    // supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; parent is used only to build layout params for the root, and
    // attaching happens below.
    View root = inflater.inflate(R.layout.time_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if it throws, the root stays in parent.
    return bind(root);
  }

  @NonNull
  public static TimeLayoutBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after an early exit it names the lookup that returned null.
    int id;
    // Any null lookup breaks out here and skips the return. For example, if jia_x_text is absent,
    // element_font, isprint, jia_h_text and jia_w_text have already passed, id holds
    // R.id.jia_x_text, and nothing after it is examined.
    missingId: {
      id = R.id.element_font;
      // Fetched as a plain View because it is only handed to the nested bind and is never stored
      // itself.
      View elementFont = ViewBindings.findChildViewById(rootView, id);
      if (elementFont == null) {
        break missingId;
      }
      // The nested bind runs at once, before isprint and every later lookup, so any exception it
      // raises for the included layout surfaces ahead of a missing child of this layout.
      ElementFontSizeLayoutBinding binding_elementFont = ElementFontSizeLayoutBinding.bind(elementFont);

      id = R.id.isprint;
      CheckBox isprint = ViewBindings.findChildViewById(rootView, id);
      if (isprint == null) {
        break missingId;
      }

      id = R.id.jia_h_text;
      ImageView jiaHText = ViewBindings.findChildViewById(rootView, id);
      if (jiaHText == null) {
        break missingId;
      }

      id = R.id.jia_w_text;
      ImageView jiaWText = ViewBindings.findChildViewById(rootView, id);
      if (jiaWText == null) {
        break missingId;
      }

      id = R.id.jia_x_text;
      ImageView jiaXText = ViewBindings.findChildViewById(rootView, id);
      if (jiaXText == null) {
        break missingId;
      }

      id = R.id.jia_y_text;
      ImageView jiaYText = ViewBindings.findChildViewById(rootView, id);
      if (jiaYText == null) {
        break missingId;
      }

      id = R.id.jian_h_text;
      ImageView jianHText = ViewBindings.findChildViewById(rootView, id);
      if (jianHText == null) {
        break missingId;
      }

      id = R.id.jian_w_text;
      ImageView jianWText = ViewBindings.findChildViewById(rootView, id);
      if (jianWText == null) {
        break missingId;
      }

      id = R.id.jian_x_text;
      ImageView jianXText = ViewBindings.findChildViewById(rootView, id);
      if (jianXText == null) {
        break missingId;
      }

      id = R.id.jian_y_text;
      ImageView jianYText = ViewBindings.findChildViewById(rootView, id);
      if (jianYText == null) {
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

      id = R.id.ll_attrs;
      LinearLayout llAttrs = ViewBindings.findChildViewById(rootView, id);
      if (llAttrs == null) {
        break missingId;
      }

      id = R.id.ll_auto_font_size;
      ShapeLinearLayout llAutoFontSize = ViewBindings.findChildViewById(rootView, id);
      if (llAutoFontSize == null) {
        break missingId;
      }

      id = R.id.ll_automatic_date;
      LinearLayout llAutomaticDate = ViewBindings.findChildViewById(rootView, id);
      if (llAutomaticDate == null) {
        break missingId;
      }

      id = R.id.ll_automatic_time;
      LinearLayout llAutomaticTime = ViewBindings.findChildViewById(rootView, id);
      if (llAutomaticTime == null) {
        break missingId;
      }

      id = R.id.rl_time_date;
      RelativeLayout rlTimeDate = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeDate == null) {
        break missingId;
      }

      id = R.id.rl_time_prefix;
      RelativeLayout rlTimePrefix = ViewBindings.findChildViewById(rootView, id);
      if (rlTimePrefix == null) {
        break missingId;
      }

      id = R.id.self_adaption;
      Switch selfAdaption = ViewBindings.findChildViewById(rootView, id);
      if (selfAdaption == null) {
        break missingId;
      }

      id = R.id.text_h_time;
      TextView textHTime = ViewBindings.findChildViewById(rootView, id);
      if (textHTime == null) {
        break missingId;
      }

      id = R.id.text_w_time;
      TextView textWTime = ViewBindings.findChildViewById(rootView, id);
      if (textWTime == null) {
        break missingId;
      }

      id = R.id.text_x_time;
      TextView textXTime = ViewBindings.findChildViewById(rootView, id);
      if (textXTime == null) {
        break missingId;
      }

      id = R.id.text_y_time;
      TextView textYTime = ViewBindings.findChildViewById(rootView, id);
      if (textYTime == null) {
        break missingId;
      }

      id = R.id.time_date;
      TextView timeDate = ViewBindings.findChildViewById(rootView, id);
      if (timeDate == null) {
        break missingId;
      }

      // Root taken by cast after 24 successful lookups; a root that is not a LinearLayout throws
      // ClassCastException here only if those 24 views were all found.
      LinearLayout timeLayout = (LinearLayout) rootView;

      id = R.id.time_prefix;
      TextView timePrefix = ViewBindings.findChildViewById(rootView, id);
      if (timePrefix == null) {
        break missingId;
      }

      id = R.id.timeScrollView;
      ScrollView timeScrollView = ViewBindings.findChildViewById(rootView, id);
      if (timeScrollView == null) {
        break missingId;
      }

      id = R.id.tv_automatic_date;
      TextView tvAutomaticDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAutomaticDate == null) {
        break missingId;
      }

      id = R.id.tv_automatic_time;
      TextView tvAutomaticTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAutomaticTime == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeed. The nested binding, not the element_font view,
      // fills elementFont, and the root cast is passed both as rootView and as timeLayout.
      return new TimeLayoutBinding((LinearLayout) rootView, binding_elementFont, isprint, jiaHText,
          jiaWText, jiaXText, jiaYText, jianHText, jianWText, jianXText, jianYText, line, line3,
          llAttrs, llAutoFontSize, llAutomaticDate, llAutomaticTime, rlTimeDate, rlTimePrefix,
          selfAdaption, textHTime, textWTime, textXTime, textYTime, timeDate, timeLayout,
          timePrefix, timeScrollView, tvAutomaticDate, tvAutomaticTime);
    }
    // The name is package-qualified, e.g. "com.telrovex.app:id/element_font" if the include is absent.
    // Callers must catch NullPointerException to handle a layout that does not match.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
