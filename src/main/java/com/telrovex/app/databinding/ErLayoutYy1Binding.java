/*
 * Holds typed references to the views of the er_layout_yy1 layout, whose root is a LinearLayout,
 * so callers can reach each widget without their own lookups. Both inflate overloads inflate the
 * layout and hand its root to bind. bind looks up every required child by id, stops at the first
 * one that is absent, and otherwise passes them all to the private constructor. Since that
 * constructor is reachable only through bind, every instance has all of its fields set to views
 * found under one root, and getRoot returns that same root.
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
 * Every field is final and assigned once in the constructor, so a binding keeps pointing at the
 * views found at bind time; it never repeats a lookup.
 */
public final class ErLayoutYy1Binding implements ViewBinding {
  /**
   * The inflated or passed-in root, kept private and exposed through getRoot, whose return type
   * lets callers use it as a LinearLayout without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton bt1;

  @NonNull
  public final CheckBox cbShowQrCodeLogo;

  /**
   * Refers to the same object as rootView. bind fills it by casting the root instead of by a
   * lookup, because the child search covers only the root's descendants and never matches the root
   * itself.
   */
  @NonNull
  public final LinearLayout erLayoutYy1;

  @NonNull
  public final ScrollView erScrollView;

  @NonNull
  public final CheckBox isprint;

  @NonNull
  public final ImageView ivBegin;

  @NonNull
  public final ImageView ivScanGetContent;

  @NonNull
  public final ImageView ivShadowe;

  @NonNull
  public final ImageView jiaHQr;

  @NonNull
  public final ImageView jiaWQr;

  @NonNull
  public final ImageView jiaXQr;

  @NonNull
  public final ImageView jiaYQr;

  @NonNull
  public final ImageView jianHQr;

  @NonNull
  public final ImageView jianWQr;

  @NonNull
  public final ImageView jianXQr;

  @NonNull
  public final ImageView jianYQr;

  /**
   * Declared as plain View, so whatever widget class carries this id in the layout is accepted
   * without a cast failure; line3 is declared the same way.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final LinearLayout llAttrs;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llDataListing;

  @NonNull
  public final LinearLayout llFileName;

  @NonNull
  public final LinearLayout llJumpPage;

  @NonNull
  public final LinearLayout llNow;

  @NonNull
  public final LinearLayout llStyle;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ImageView previous;

  @NonNull
  public final RadioGroup radio1;

  @NonNull
  public final RadioGroup radio3;

  @NonNull
  public final RadioButton radio3Btn1;

  @NonNull
  public final RadioButton radio3Btn3;

  @NonNull
  public final RadioButton rbQrCodeLayoutFormat;

  @NonNull
  public final RadioGroup rgQrCodeLayout;

  @NonNull
  public final RelativeLayout rlEncodingFormat;

  @NonNull
  public final TextView textHQr;

  @NonNull
  public final TextView textWQr;

  @NonNull
  public final TextView textXQr;

  @NonNull
  public final TextView textYQr;

  @NonNull
  public final TextView tvDataListingName;

  @NonNull
  public final TextView tvDatapages;

  @NonNull
  public final TextView tvEncodingFormat;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvNow;

  /**
   * Private, so bind is the only path that creates a binding. The constructor checks nothing
   * itself and relies on bind having already rejected missing views.
   */
  private ErLayoutYy1Binding(@NonNull LinearLayout rootView, @NonNull RadioButton bt1,
      @NonNull CheckBox cbShowQrCodeLogo, @NonNull LinearLayout erLayoutYy1,
      @NonNull ScrollView erScrollView, @NonNull CheckBox isprint, @NonNull ImageView ivBegin,
      @NonNull ImageView ivScanGetContent, @NonNull ImageView ivShadowe, @NonNull ImageView jiaHQr,
      @NonNull ImageView jiaWQr, @NonNull ImageView jiaXQr, @NonNull ImageView jiaYQr,
      @NonNull ImageView jianHQr, @NonNull ImageView jianWQr, @NonNull ImageView jianXQr,
      @NonNull ImageView jianYQr, @NonNull View line2, @NonNull View line3,
      @NonNull LinearLayout llAttrs, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llDataListing, @NonNull LinearLayout llFileName,
      @NonNull LinearLayout llJumpPage, @NonNull LinearLayout llNow, @NonNull LinearLayout llStyle,
      @NonNull ImageView next, @NonNull ImageView previous, @NonNull RadioGroup radio1,
      @NonNull RadioGroup radio3, @NonNull RadioButton radio3Btn1, @NonNull RadioButton radio3Btn3,
      @NonNull RadioButton rbQrCodeLayoutFormat, @NonNull RadioGroup rgQrCodeLayout,
      @NonNull RelativeLayout rlEncodingFormat, @NonNull TextView textHQr,
      @NonNull TextView textWQr, @NonNull TextView textXQr, @NonNull TextView textYQr,
      @NonNull TextView tvDataListingName, @NonNull TextView tvDatapages,
      @NonNull TextView tvEncodingFormat, @NonNull TextView tvFileName, @NonNull TextView tvNow) {
    this.rootView = rootView;
    this.bt1 = bt1;
    this.cbShowQrCodeLogo = cbShowQrCodeLogo;
    this.erLayoutYy1 = erLayoutYy1;
    this.erScrollView = erScrollView;
    this.isprint = isprint;
    this.ivBegin = ivBegin;
    this.ivScanGetContent = ivScanGetContent;
    this.ivShadowe = ivShadowe;
    this.jiaHQr = jiaHQr;
    this.jiaWQr = jiaWQr;
    this.jiaXQr = jiaXQr;
    this.jiaYQr = jiaYQr;
    this.jianHQr = jianHQr;
    this.jianWQr = jianWQr;
    this.jianXQr = jianXQr;
    this.jianYQr = jianYQr;
    this.line2 = line2;
    this.line3 = line3;
    this.llAttrs = llAttrs;
    this.llContent = llContent;
    this.llDataListing = llDataListing;
    this.llFileName = llFileName;
    this.llJumpPage = llJumpPage;
    this.llNow = llNow;
    this.llStyle = llStyle;
    this.next = next;
    this.previous = previous;
    this.radio1 = radio1;
    this.radio3 = radio3;
    this.radio3Btn1 = radio3Btn1;
    this.radio3Btn3 = radio3Btn3;
    this.rbQrCodeLayoutFormat = rbQrCodeLayoutFormat;
    this.rgQrCodeLayout = rgQrCodeLayout;
    this.rlEncodingFormat = rlEncodingFormat;
    this.textHQr = textHQr;
    this.textWQr = textWQr;
    this.textXQr = textXQr;
    this.textYQr = textYQr;
    this.tvDataListingName = tvDataListingName;
    this.tvDatapages = tvDatapages;
    this.tvEncodingFormat = tvEncodingFormat;
    this.tvFileName = tvFileName;
    this.tvNow = tvNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErLayoutYy1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching. With a null parent the inflater has no container to build
    // layout params from, so the root starts without any until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErLayoutYy1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned view is the layout's own root and not the
    // parent. parent is still passed so it can supply layout params of its own type.
    View root = inflater.inflate(R.layout.er_layout_yy1, parent, false);
    // Attaching is done by hand after inflation; a true flag with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view is reported only after the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ErLayoutYy1Binding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Lookups run in field order and each one writes its id before searching. If several views are
    // missing, only the first in this order is named, and the views after it are never checked.
    missingId: {
      id = R.id.bt1;
      // findChildViewById returns null when nothing matches. Its result is cast to the declared
      // type, so a view that has this id but another class throws ClassCastException instead of
      // taking the missing path.
      RadioButton bt1 = ViewBindings.findChildViewById(rootView, id);
      if (bt1 == null) {
        break missingId;
      }

      // Checked before the root cast below, so a missing cb_show_qr_code_logo is reported as a
      // missing view even when the root has the wrong class.
      id = R.id.cb_show_qr_code_logo;
      CheckBox cbShowQrCodeLogo = ViewBindings.findChildViewById(rootView, id);
      if (cbShowQrCodeLogo == null) {
        break missingId;
      }

      // The cast falls mid-sequence. A root that is not a LinearLayout throws ClassCastException
      // here once bt1 and cb_show_qr_code_logo are found, before any later view is checked.
      LinearLayout erLayoutYy1 = (LinearLayout) rootView;

      id = R.id.erScrollView;
      ScrollView erScrollView = ViewBindings.findChildViewById(rootView, id);
      if (erScrollView == null) {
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

      id = R.id.jia_h_qr;
      ImageView jiaHQr = ViewBindings.findChildViewById(rootView, id);
      if (jiaHQr == null) {
        break missingId;
      }

      id = R.id.jia_w_qr;
      ImageView jiaWQr = ViewBindings.findChildViewById(rootView, id);
      if (jiaWQr == null) {
        break missingId;
      }

      id = R.id.jia_x_qr;
      ImageView jiaXQr = ViewBindings.findChildViewById(rootView, id);
      if (jiaXQr == null) {
        break missingId;
      }

      id = R.id.jia_y_qr;
      ImageView jiaYQr = ViewBindings.findChildViewById(rootView, id);
      if (jiaYQr == null) {
        break missingId;
      }

      id = R.id.jian_h_qr;
      ImageView jianHQr = ViewBindings.findChildViewById(rootView, id);
      if (jianHQr == null) {
        break missingId;
      }

      id = R.id.jian_w_qr;
      ImageView jianWQr = ViewBindings.findChildViewById(rootView, id);
      if (jianWQr == null) {
        break missingId;
      }

      id = R.id.jian_x_qr;
      ImageView jianXQr = ViewBindings.findChildViewById(rootView, id);
      if (jianXQr == null) {
        break missingId;
      }

      id = R.id.jian_y_qr;
      ImageView jianYQr = ViewBindings.findChildViewById(rootView, id);
      if (jianYQr == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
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

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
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

      id = R.id.ll_style;
      LinearLayout llStyle = ViewBindings.findChildViewById(rootView, id);
      if (llStyle == null) {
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

      id = R.id.radio1;
      RadioGroup radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      // radio3Btn1 and radio3Btn3 are looked up from rootView, not from inside radio3, so they
      // resolve wherever they sit under the root.
      id = R.id.radio3;
      RadioGroup radio3 = ViewBindings.findChildViewById(rootView, id);
      if (radio3 == null) {
        break missingId;
      }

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

      // rbQrCodeLayoutFormat is looked up before rgQrCodeLayout because of field order, not
      // nesting, so a missing button is reported ahead of a missing group.
      id = R.id.rb_qr_code_layout_format;
      RadioButton rbQrCodeLayoutFormat = ViewBindings.findChildViewById(rootView, id);
      if (rbQrCodeLayoutFormat == null) {
        break missingId;
      }

      id = R.id.rg_qr_code_layout;
      RadioGroup rgQrCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rgQrCodeLayout == null) {
        break missingId;
      }

      id = R.id.rl_encoding_format;
      RelativeLayout rlEncodingFormat = ViewBindings.findChildViewById(rootView, id);
      if (rlEncodingFormat == null) {
        break missingId;
      }

      id = R.id.text_h_qr;
      TextView textHQr = ViewBindings.findChildViewById(rootView, id);
      if (textHQr == null) {
        break missingId;
      }

      id = R.id.text_w_qr;
      TextView textWQr = ViewBindings.findChildViewById(rootView, id);
      if (textWQr == null) {
        break missingId;
      }

      id = R.id.text_x_qr;
      TextView textXQr = ViewBindings.findChildViewById(rootView, id);
      if (textXQr == null) {
        break missingId;
      }

      id = R.id.text_y_qr;
      TextView textYQr = ViewBindings.findChildViewById(rootView, id);
      if (textYQr == null) {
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

      // This is the last lookup; the constructor call is reached only when tvNow is also found.
      id = R.id.tv_now;
      TextView tvNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNow == null) {
        break missingId;
      }

      // rootView is cast again here and passed both as the private root and as erLayoutYy1, so
      // those two fields hold one object.
      return new ErLayoutYy1Binding((LinearLayout) rootView, bt1, cbShowQrCodeLogo, erLayoutYy1,
          erScrollView, isprint, ivBegin, ivScanGetContent, ivShadowe, jiaHQr, jiaWQr, jiaXQr,
          jiaYQr, jianHQr, jianWQr, jianXQr, jianYQr, line2, line3, llAttrs, llContent,
          llDataListing, llFileName, llJumpPage, llNow, llStyle, next, previous, radio1, radio3,
          radio3Btn1, radio3Btn3, rbQrCodeLayoutFormat, rgQrCodeLayout, rlEncodingFormat, textHQr,
          textWQr, textXQr, textYQr, tvDataListingName, tvDatapages, tvEncodingFormat, tvFileName,
          tvNow);
    }
    // getResourceName gives the full "package:type/entry" form, so a missing bt1 is reported as
    // "com.telrovex.app:id/bt1".
    String missingId = rootView.getResources().getResourceName(id);
    // This line is reached only through a break, so id is always assigned here. The exception
    // names that one id and says nothing about later views that may also be missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
