/*
 * Binds the views of the text_layout_yy layout to typed fields, so callers reach them without
 * their own id lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up each required child by id in a fixed order and hands all of them to the private
 * constructor. A binding is only created with every field filled; if any child is absent, bind
 * throws before construction. The root is held twice, through getRoot and through llTextLayoutYy,
 * and both refer to the same LinearLayout.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.telrovex.app.R;

public final class TextLayoutYyBinding implements ViewBinding {
  /**
   * bind fills this by casting the root view to LinearLayout, so a layout whose top-level element
   * is another class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBegin;

  @NonNull
  public final ImageView ivScanGetContent;

  @NonNull
  public final ImageView ivShadowe;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llDataListing;

  @NonNull
  public final LinearLayout llFileName;

  /**
   * Typed as the library's ShapeLinearLayout, so the element with this id must be that class or a
   * subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeLinearLayout llInputContent;

  @NonNull
  public final LinearLayout llJumpPage;

  @NonNull
  public final LinearLayout llNow;

  /**
   * Never looked up by id: it is the same root object held in rootView.
   */
  @NonNull
  public final LinearLayout llTextLayoutYy;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ImageView previous;

  @NonNull
  public final RadioGroup radio3;

  @NonNull
  public final RadioButton radio3Btn1;

  @NonNull
  public final RadioButton radio3Btn3;

  @NonNull
  public final RadioButton rbTextLayoutStyle;

  @NonNull
  public final RadioButton rbTextLayoutText;

  @NonNull
  public final RadioGroup rgTextLayout;

  @NonNull
  public final ScrollView textScrollView;

  @NonNull
  public final TextView tvDataListingName;

  @NonNull
  public final TextView tvDatapages;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvNow;

  /**
   * Private, so instances come only from bind, which has already checked each looked-up argument
   * for null; the constructor only stores references.
   */
  private TextLayoutYyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBegin,
      @NonNull ImageView ivScanGetContent, @NonNull ImageView ivShadowe,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llDataListing,
      @NonNull LinearLayout llFileName, @NonNull ShapeLinearLayout llInputContent,
      @NonNull LinearLayout llJumpPage, @NonNull LinearLayout llNow,
      @NonNull LinearLayout llTextLayoutYy, @NonNull ImageView next, @NonNull ImageView previous,
      @NonNull RadioGroup radio3, @NonNull RadioButton radio3Btn1, @NonNull RadioButton radio3Btn3,
      @NonNull RadioButton rbTextLayoutStyle, @NonNull RadioButton rbTextLayoutText,
      @NonNull RadioGroup rgTextLayout, @NonNull ScrollView textScrollView,
      @NonNull TextView tvDataListingName, @NonNull TextView tvDatapages,
      @NonNull TextView tvFileName, @NonNull TextView tvNow) {
    this.rootView = rootView;
    this.ivBegin = ivBegin;
    this.ivScanGetContent = ivScanGetContent;
    this.ivShadowe = ivShadowe;
    this.llContent = llContent;
    this.llDataListing = llDataListing;
    this.llFileName = llFileName;
    this.llInputContent = llInputContent;
    this.llJumpPage = llJumpPage;
    this.llNow = llNow;
    this.llTextLayoutYy = llTextLayoutYy;
    this.next = next;
    this.previous = previous;
    this.radio3 = radio3;
    this.radio3Btn1 = radio3Btn1;
    this.radio3Btn3 = radio3Btn3;
    this.rbTextLayoutStyle = rbTextLayoutStyle;
    this.rbTextLayoutText = rbTextLayoutText;
    this.rgTextLayout = rgTextLayout;
    this.textScrollView = textScrollView;
    this.tvDataListingName = tvDataListingName;
    this.tvDatapages = tvDatapages;
    this.tvFileName = tvFileName;
    this.tvNow = tvNow;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use LinearLayout methods
   * on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextLayoutYyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so the root's own
    // layout_ attributes are not applied; a container the view is later added to supplies default
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextLayoutYyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: parent serves only to build the root's layout params, and
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.text_layout_yy, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if it throws, a root added in the previous step stays in
    // parent.
    return bind(root);
  }

  @NonNull
  public static TextLayoutYyBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so on an early exit it holds the id whose lookup came back
    // null; the message after the block reports that id.
    int id;
    // Each null lookup breaks out of this labelled block and skips the return. Only the first
    // missing id in lookup order is reported: with both iv_begin and tv_now absent, id is left at
    // R.id.iv_begin and tv_now is never checked.
    missingId: {
      id = R.id.iv_begin;
      // findChildViewById searches the root's children rather than the root itself. Its result is
      // cast to the local's declared type, so a child with the right id but a different class
      // throws ClassCastException instead of taking the missing-id path.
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

      id = R.id.ll_input_content;
      ShapeLinearLayout llInputContent = ViewBindings.findChildViewById(rootView, id);
      if (llInputContent == null) {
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

      // The root comes from a cast, not an id lookup. This line follows the first nine lookups, so
      // a root that is not a LinearLayout throws ClassCastException here only if those nine views
      // were all found; otherwise the missing-id NullPointerException comes first.
      LinearLayout llTextLayoutYy = (LinearLayout) rootView;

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

      id = R.id.rb_text_layout_style;
      RadioButton rbTextLayoutStyle = ViewBindings.findChildViewById(rootView, id);
      if (rbTextLayoutStyle == null) {
        break missingId;
      }

      id = R.id.rb_text_layout_text;
      RadioButton rbTextLayoutText = ViewBindings.findChildViewById(rootView, id);
      if (rbTextLayoutText == null) {
        break missingId;
      }

      id = R.id.rg_text_layout;
      RadioGroup rgTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (rgTextLayout == null) {
        break missingId;
      }

      id = R.id.textScrollView;
      ScrollView textScrollView = ViewBindings.findChildViewById(rootView, id);
      if (textScrollView == null) {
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

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_now;
      TextView tvNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNow == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeed; the root cast to LinearLayout is passed both as
      // rootView and, through llTextLayoutYy, as a separate field.
      return new TextLayoutYyBinding((LinearLayout) rootView, ivBegin, ivScanGetContent,
          ivShadowe, llContent, llDataListing, llFileName, llInputContent, llJumpPage, llNow,
          llTextLayoutYy, next, previous, radio3, radio3Btn1, radio3Btn3, rbTextLayoutStyle,
          rbTextLayoutText, rgTextLayout, textScrollView, tvDataListingName, tvDatapages,
          tvFileName, tvNow);
    }
    // getResourceName gives the package-qualified form, e.g. "com.telrovex.app:id/iv_begin" when the
    // first lookup fails. Callers that want to handle a layout that does not match must catch
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
