/*
 * Binds the yi_layout layout to typed fields for its root LinearLayout and a fixed set of
 * descendant views: radio groups and buttons, check boxes, image views, nested layouts, text views
 * and a scroll view. The inflate overloads build the view tree and pass its root to bind. bind
 * resolves each id in turn and constructs the binding only when every lookup succeeds. The first
 * id that finds no view aborts binding with a NullPointerException carrying that id's resource
 * name, so a constructed binding never holds a null field.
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

/**
 * Instances come only from bind, since the constructor is private, and each one refers to views of
 * the single tree that was passed to bind.
 */
public final class YiLayoutBinding implements ViewBinding {
  /**
   * The root is private and exposed through getRoot, which meets the ViewBinding contract with the
   * narrower LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup b1dradio;

  @NonNull
  public final CheckBox isprint;

  @NonNull
  public final ImageView ivBegin;

  @NonNull
  public final CheckBox ivBloder;

  @NonNull
  public final CheckBox ivDeletLine;

  @NonNull
  public final ImageView ivFontSizeAdd;

  @NonNull
  public final ImageView ivFontSizeReduce;

  @NonNull
  public final CheckBox ivItalics;

  @NonNull
  public final ImageView ivScanGetContent;

  @NonNull
  public final ImageView ivShadowe;

  @NonNull
  public final CheckBox ivUnderline;

  @NonNull
  public final ImageView jiaHOne;

  @NonNull
  public final ImageView jiaWOne;

  @NonNull
  public final ImageView jiaXOne;

  @NonNull
  public final ImageView jiaYOne;

  @NonNull
  public final ImageView jianHOne;

  @NonNull
  public final ImageView jianWOne;

  @NonNull
  public final ImageView jianXOne;

  @NonNull
  public final ImageView jianYOne;

  @NonNull
  public final LinearLayout llAttrs;

  @NonNull
  public final LinearLayout llDataListing;

  @NonNull
  public final LinearLayout llFileName;

  @NonNull
  public final LinearLayout llJumpPage;

  @NonNull
  public final LinearLayout llNow;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ImageView previous;

  @NonNull
  public final RadioGroup radio2;

  @NonNull
  public final RadioGroup radio3;

  @NonNull
  public final RadioButton radio3Btn1;

  @NonNull
  public final RadioButton radio3Btn3;

  @NonNull
  public final RelativeLayout rlEncodingFormat;

  @NonNull
  public final TextView textHOne;

  @NonNull
  public final TextView textS;

  @NonNull
  public final TextView textWOne;

  @NonNull
  public final TextView textXOne;

  @NonNull
  public final TextView textYOne;

  @NonNull
  public final TextView tvDataListingName;

  @NonNull
  public final TextView tvDatapages;

  @NonNull
  public final TextView tvEncodingFormat;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFont;

  @NonNull
  public final TextView tvNow;

  /**
   * This view is not found by id: bind stores the root itself here, so yiLayout and getRoot()
   * return the same object.
   */
  @NonNull
  public final LinearLayout yiLayout;

  @NonNull
  public final ScrollView yiScrollView;

  /**
   * Arguments are positional and many share a type, so their order must match the call in bind
   * exactly. Two swapped ImageView arguments would still compile but would bind the wrong views.
   */
  private YiLayoutBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup b1dradio,
      @NonNull CheckBox isprint, @NonNull ImageView ivBegin, @NonNull CheckBox ivBloder,
      @NonNull CheckBox ivDeletLine, @NonNull ImageView ivFontSizeAdd,
      @NonNull ImageView ivFontSizeReduce, @NonNull CheckBox ivItalics,
      @NonNull ImageView ivScanGetContent, @NonNull ImageView ivShadowe,
      @NonNull CheckBox ivUnderline, @NonNull ImageView jiaHOne, @NonNull ImageView jiaWOne,
      @NonNull ImageView jiaXOne, @NonNull ImageView jiaYOne, @NonNull ImageView jianHOne,
      @NonNull ImageView jianWOne, @NonNull ImageView jianXOne, @NonNull ImageView jianYOne,
      @NonNull LinearLayout llAttrs, @NonNull LinearLayout llDataListing,
      @NonNull LinearLayout llFileName, @NonNull LinearLayout llJumpPage,
      @NonNull LinearLayout llNow, @NonNull ImageView next, @NonNull ImageView previous,
      @NonNull RadioGroup radio2, @NonNull RadioGroup radio3, @NonNull RadioButton radio3Btn1,
      @NonNull RadioButton radio3Btn3, @NonNull RelativeLayout rlEncodingFormat,
      @NonNull TextView textHOne, @NonNull TextView textS, @NonNull TextView textWOne,
      @NonNull TextView textXOne, @NonNull TextView textYOne, @NonNull TextView tvDataListingName,
      @NonNull TextView tvDatapages, @NonNull TextView tvEncodingFormat,
      @NonNull TextView tvFileName, @NonNull TextView tvFont, @NonNull TextView tvNow,
      @NonNull LinearLayout yiLayout, @NonNull ScrollView yiScrollView) {
    this.rootView = rootView;
    this.b1dradio = b1dradio;
    this.isprint = isprint;
    this.ivBegin = ivBegin;
    this.ivBloder = ivBloder;
    this.ivDeletLine = ivDeletLine;
    this.ivFontSizeAdd = ivFontSizeAdd;
    this.ivFontSizeReduce = ivFontSizeReduce;
    this.ivItalics = ivItalics;
    this.ivScanGetContent = ivScanGetContent;
    this.ivShadowe = ivShadowe;
    this.ivUnderline = ivUnderline;
    this.jiaHOne = jiaHOne;
    this.jiaWOne = jiaWOne;
    this.jiaXOne = jiaXOne;
    this.jiaYOne = jiaYOne;
    this.jianHOne = jianHOne;
    this.jianWOne = jianWOne;
    this.jianXOne = jianXOne;
    this.jianYOne = jianYOne;
    this.llAttrs = llAttrs;
    this.llDataListing = llDataListing;
    this.llFileName = llFileName;
    this.llJumpPage = llJumpPage;
    this.llNow = llNow;
    this.next = next;
    this.previous = previous;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radio3Btn1 = radio3Btn1;
    this.radio3Btn3 = radio3Btn3;
    this.rlEncodingFormat = rlEncodingFormat;
    this.textHOne = textHOne;
    this.textS = textS;
    this.textWOne = textWOne;
    this.textXOne = textXOne;
    this.textYOne = textYOne;
    this.tvDataListingName = tvDataListingName;
    this.tvDatapages = tvDatapages;
    this.tvEncodingFormat = tvEncodingFormat;
    this.tvFileName = tvFileName;
    this.tvFont = tvFont;
    this.tvNow = tvNow;
    this.yiLayout = yiLayout;
    this.yiScrollView = yiScrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the same object as yiLayout, and the LinearLayout return type spares callers a cast.
    return rootView;
  }

  @NonNull
  public static YiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, container-dependent attributes on the layout's root, such as its width and
    // height, become no layout parameters, and the caller adds the returned root to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets LayoutInflater build layout parameters that
    // suit that parent without adding the view. Leaving the attaching to addView means the
    // returned view is always the inflated root and never the parent.
    View root = inflater.inflate(R.layout.yi_layout, parent, false);
    // The parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first id not found. For example, if both tv_font
   * and tv_now are absent, only tv_font is named in the exception.
   */
  @NonNull
  public static YiLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the failing resource id, with no nested ifs or flag.
    missingId: {
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view has the id.
      id = R.id.b1dradio;
      // The generic result is cast at assignment, so a view with this id but of another class
      // throws ClassCastException rather than taking the missing-id path.
      RadioGroup b1dradio = ViewBindings.findChildViewById(rootView, id);
      if (b1dradio == null) {
        break missingId;
      }

      id = R.id.isprint;
      CheckBox isprint = ViewBindings.findChildViewById(rootView, id);
      if (isprint == null) {
        break missingId;
      }

      id = R.id.iv_begin;
      ImageView ivBegin = ViewBindings.findChildViewById(rootView, id);
      if (ivBegin == null) {
        break missingId;
      }

      id = R.id.iv_bloder;
      CheckBox ivBloder = ViewBindings.findChildViewById(rootView, id);
      if (ivBloder == null) {
        break missingId;
      }

      id = R.id.iv_delet_line;
      CheckBox ivDeletLine = ViewBindings.findChildViewById(rootView, id);
      if (ivDeletLine == null) {
        break missingId;
      }

      id = R.id.iv_font_size_add;
      ImageView ivFontSizeAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivFontSizeAdd == null) {
        break missingId;
      }

      id = R.id.iv_font_size_reduce;
      ImageView ivFontSizeReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivFontSizeReduce == null) {
        break missingId;
      }

      id = R.id.iv_italics;
      CheckBox ivItalics = ViewBindings.findChildViewById(rootView, id);
      if (ivItalics == null) {
        break missingId;
      }

      id = R.id.iv_scan_get_content;
      ImageView ivScanGetContent = ViewBindings.findChildViewById(rootView, id);
      if (ivScanGetContent == null) {
        break missingId;
      }

      id = R.id.iv_shadowe;
      ImageView ivShadowe = ViewBindings.findChildViewById(rootView, id);
      if (ivShadowe == null) {
        break missingId;
      }

      id = R.id.iv_underline;
      CheckBox ivUnderline = ViewBindings.findChildViewById(rootView, id);
      if (ivUnderline == null) {
        break missingId;
      }

      id = R.id.jia_h_one;
      ImageView jiaHOne = ViewBindings.findChildViewById(rootView, id);
      if (jiaHOne == null) {
        break missingId;
      }

      id = R.id.jia_w_one;
      ImageView jiaWOne = ViewBindings.findChildViewById(rootView, id);
      if (jiaWOne == null) {
        break missingId;
      }

      id = R.id.jia_x_one;
      ImageView jiaXOne = ViewBindings.findChildViewById(rootView, id);
      if (jiaXOne == null) {
        break missingId;
      }

      id = R.id.jia_y_one;
      ImageView jiaYOne = ViewBindings.findChildViewById(rootView, id);
      if (jiaYOne == null) {
        break missingId;
      }

      id = R.id.jian_h_one;
      ImageView jianHOne = ViewBindings.findChildViewById(rootView, id);
      if (jianHOne == null) {
        break missingId;
      }

      id = R.id.jian_w_one;
      ImageView jianWOne = ViewBindings.findChildViewById(rootView, id);
      if (jianWOne == null) {
        break missingId;
      }

      id = R.id.jian_x_one;
      ImageView jianXOne = ViewBindings.findChildViewById(rootView, id);
      if (jianXOne == null) {
        break missingId;
      }

      id = R.id.jian_y_one;
      ImageView jianYOne = ViewBindings.findChildViewById(rootView, id);
      if (jianYOne == null) {
        break missingId;
      }

      id = R.id.ll_attrs;
      LinearLayout llAttrs = ViewBindings.findChildViewById(rootView, id);
      if (llAttrs == null) {
        break missingId;
      }

      id = R.id.ll_data_listing;
      LinearLayout llDataListing = ViewBindings.findChildViewById(rootView, id);
      if (llDataListing == null) {
        break missingId;
      }

      id = R.id.ll_file_name;
      LinearLayout llFileName = ViewBindings.findChildViewById(rootView, id);
      if (llFileName == null) {
        break missingId;
      }

      id = R.id.ll_jump_page;
      LinearLayout llJumpPage = ViewBindings.findChildViewById(rootView, id);
      if (llJumpPage == null) {
        break missingId;
      }

      id = R.id.ll_now;
      LinearLayout llNow = ViewBindings.findChildViewById(rootView, id);
      if (llNow == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.previous;
      ImageView previous = ViewBindings.findChildViewById(rootView, id);
      if (previous == null) {
        break missingId;
      }

      id = R.id.radio2;
      RadioGroup radio2 = ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.radio3;
      RadioGroup radio3 = ViewBindings.findChildViewById(rootView, id);
      if (radio3 == null) {
        break missingId;
      }

      // Only these two buttons are bound on their own; b1dradio, radio2 and radio3 are otherwise
      // reached as whole groups.
      id = R.id.radio3_btn1;
      RadioButton radio3Btn1 = ViewBindings.findChildViewById(rootView, id);
      if (radio3Btn1 == null) {
        break missingId;
      }

      id = R.id.radio3_btn3;
      RadioButton radio3Btn3 = ViewBindings.findChildViewById(rootView, id);
      if (radio3Btn3 == null) {
        break missingId;
      }

      id = R.id.rl_encoding_format;
      RelativeLayout rlEncodingFormat = ViewBindings.findChildViewById(rootView, id);
      if (rlEncodingFormat == null) {
        break missingId;
      }

      id = R.id.text_h_one;
      TextView textHOne = ViewBindings.findChildViewById(rootView, id);
      if (textHOne == null) {
        break missingId;
      }

      id = R.id.text_s;
      TextView textS = ViewBindings.findChildViewById(rootView, id);
      if (textS == null) {
        break missingId;
      }

      id = R.id.text_w_one;
      TextView textWOne = ViewBindings.findChildViewById(rootView, id);
      if (textWOne == null) {
        break missingId;
      }

      id = R.id.text_x_one;
      TextView textXOne = ViewBindings.findChildViewById(rootView, id);
      if (textXOne == null) {
        break missingId;
      }

      id = R.id.text_y_one;
      TextView textYOne = ViewBindings.findChildViewById(rootView, id);
      if (textYOne == null) {
        break missingId;
      }

      id = R.id.tv_data_listing_name;
      TextView tvDataListingName = ViewBindings.findChildViewById(rootView, id);
      if (tvDataListingName == null) {
        break missingId;
      }

      id = R.id.tv_datapages;
      TextView tvDatapages = ViewBindings.findChildViewById(rootView, id);
      if (tvDatapages == null) {
        break missingId;
      }

      id = R.id.tv_encoding_format;
      TextView tvEncodingFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvEncodingFormat == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_font;
      TextView tvFont = ViewBindings.findChildViewById(rootView, id);
      if (tvFont == null) {
        break missingId;
      }

      id = R.id.tv_now;
      TextView tvNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNow == null) {
        break missingId;
      }

      // The root is taken directly because findChildViewById skips it. The cast throws
      // ClassCastException if the top element is not a LinearLayout, and it runs before the scroll
      // view check, so a wrong root type is reported that way even when yiScrollView is also
      // missing.
      LinearLayout yiLayout = (LinearLayout) rootView;

      // This is the last lookup, so a layout that lacks only yiScrollView still runs every earlier
      // lookup before it fails.
      id = R.id.yiScrollView;
      ScrollView yiScrollView = ViewBindings.findChildViewById(rootView, id);
      if (yiScrollView == null) {
        break missingId;
      }

      // The private root field gets the same object as yiLayout, so getRoot and yiLayout never
      // differ.
      return new YiLayoutBinding((LinearLayout) rootView, b1dradio, isprint, ivBegin, ivBloder,
          ivDeletLine, ivFontSizeAdd, ivFontSizeReduce, ivItalics, ivScanGetContent, ivShadowe,
          ivUnderline, jiaHOne, jiaWOne, jiaXOne, jiaYOne, jianHOne, jianWOne, jianXOne, jianYOne,
          llAttrs, llDataListing, llFileName, llJumpPage, llNow, next, previous, radio2, radio3,
          radio3Btn1, radio3Btn3, rlEncodingFormat, textHOne, textS, textWOne, textXOne, textYOne,
          tvDataListingName, tvDatapages, tvEncodingFormat, tvFileName, tvFont, tvNow, yiLayout,
          yiScrollView);
    }
    // This line is reached only through a break, so id holds the last value assigned, which is the
    // id whose lookup returned null. getResourceName gives it in package:type/entry form, for
    // example ending in id/tv_font.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull result of bind, and of both
    // inflate overloads that return it, true for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
