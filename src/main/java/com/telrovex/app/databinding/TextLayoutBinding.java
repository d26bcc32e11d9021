/*
 * View binding for the text_layout resource, whose root is a LinearLayout: it turns an inflated or
 * existing view tree into one object whose final fields point at the layout's child views. Both
 * inflate overloads inflate the layout without attaching it, optionally add it to a parent
 * themselves, and then hand the root to bind. bind looks up every required id in a fixed order
 * inside one labeled block, wraps the two included sub-layouts in their own binding classes, and
 * calls the private constructor only once every lookup has succeeded. Otherwise it throws with the
 * resource name of the first id it could not find. Instances hold nothing but view references, so
 * a binding is tied to the one view tree it was built from.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.telrovex.app.R;
import com.telrovex.app.module.tubeprinter.view.SeekbarControl;

public final class TextLayoutBinding implements ViewBinding {
  /**
   * The root returned by getRoot; bind passes the same cast rootView here and to textLayout, so
   * both fields hold one instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton bt1;

  /**
   * Holds a nested binding object for an included layout, not a view, so its own children are
   * reached through its fields.
   */
  @NonNull
  public final ElementFontSizeLayoutBinding elementFont;

  @NonNull
  public final CheckBox isprint;

  @NonNull
  public final ImageView ivBegin;

  @NonNull
  public final ImageView ivScanGetContent;

  @NonNull
  public final ImageView ivShadowe;

  @NonNull
  public final ImageView ivTextWhy;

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
   * Looked up like the other containers; bind only requires that it exists and does not check its
   * children here.
   */
  @NonNull
  public final LinearLayout llAttrs;

  @NonNull
  public final ShapeLinearLayout llAutoFontSize;

  @NonNull
  public final LinearLayout llDataListing;

  /**
   * Like elementFont, this is the binding of an included layout, built from the view found under
   * the ll_dibian id.
   */
  @NonNull
  public final ElementDibianLayoutBinding llDibian;

  @NonNull
  public final LinearLayout llFileName;

  @NonNull
  public final ShapeLinearLayout llInputContent;

  @NonNull
  public final LinearLayout llJumpPage;

  @NonNull
  public final LinearLayout llNow;

  @NonNull
  public final LinearLayout llPostion;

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
  public final RadioButton rbAntiWhite3;

  @NonNull
  public final RadioButton rbAntiWhite4;

  /**
   * Typed as a Switch even though the name has a group prefix; the generic lookup in bind is cast
   * to Switch when assigned, so a view of another class under this id fails with
   * ClassCastException rather than the missing-id message.
   */
  @NonNull
  public final Switch rgAntiWhite;

  @NonNull
  public final RadioGroup rgAntiWhiteText;

  @NonNull
  public final SeekbarControl seekbarLineSpace;

  @NonNull
  public final SeekbarControl seekbarWordSpace;

  @NonNull
  public final Switch selfAdaption;

  @NonNull
  public final CheckBox textAutoWarp;

  @NonNull
  public final TextView textHText;

  /**
   * Not a separate child: bind fills it by casting the root itself, so it is the same object as
   * rootView and getRoot().
   */
  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final ScrollView textScrollView;

  @NonNull
  public final TextView textWText;

  @NonNull
  public final TextView textXText;

  @NonNull
  public final TextView textYText;

  @NonNull
  public final TextView tvDataListingName;

  @NonNull
  public final TextView tvDatapages;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvNow;

  /**
   * Private, so instances come only from bind, directly or through inflate; it does no null checks
   * because bind breaks out before reaching it whenever any lookup returns null.
   */
  private TextLayoutBinding(@NonNull LinearLayout rootView, @NonNull RadioButton bt1,
      @NonNull ElementFontSizeLayoutBinding elementFont, @NonNull CheckBox isprint,
      @NonNull ImageView ivBegin, @NonNull ImageView ivScanGetContent, @NonNull ImageView ivShadowe,
      @NonNull ImageView ivTextWhy, @NonNull ImageView jiaHText, @NonNull ImageView jiaWText,
      @NonNull ImageView jiaXText, @NonNull ImageView jiaYText, @NonNull ImageView jianHText,
      @NonNull ImageView jianWText, @NonNull ImageView jianXText, @NonNull ImageView jianYText,
      @NonNull LinearLayout llAttrs, @NonNull ShapeLinearLayout llAutoFontSize,
      @NonNull LinearLayout llDataListing, @NonNull ElementDibianLayoutBinding llDibian,
      @NonNull LinearLayout llFileName, @NonNull ShapeLinearLayout llInputContent,
      @NonNull LinearLayout llJumpPage, @NonNull LinearLayout llNow, @NonNull LinearLayout llPostion,
      @NonNull ImageView next, @NonNull ImageView previous, @NonNull RadioGroup radio1,
      @NonNull RadioGroup radio3, @NonNull RadioButton radio3Btn1, @NonNull RadioButton radio3Btn3,
      @NonNull RadioButton rbAntiWhite3, @NonNull RadioButton rbAntiWhite4,
      @NonNull Switch rgAntiWhite, @NonNull RadioGroup rgAntiWhiteText,
      @NonNull SeekbarControl seekbarLineSpace, @NonNull SeekbarControl seekbarWordSpace,
      @NonNull Switch selfAdaption, @NonNull CheckBox textAutoWarp, @NonNull TextView textHText,
      @NonNull LinearLayout textLayout, @NonNull ScrollView textScrollView,
      @NonNull TextView textWText, @NonNull TextView textXText, @NonNull TextView textYText,
      @NonNull TextView tvDataListingName, @NonNull TextView tvDatapages,
      @NonNull TextView tvFileName, @NonNull TextView tvNow) {
    this.rootView = rootView;
    this.bt1 = bt1;
    this.elementFont = elementFont;
    this.isprint = isprint;
    this.ivBegin = ivBegin;
    this.ivScanGetContent = ivScanGetContent;
    this.ivShadowe = ivShadowe;
    this.ivTextWhy = ivTextWhy;
    this.jiaHText = jiaHText;
    this.jiaWText = jiaWText;
    this.jiaXText = jiaXText;
    this.jiaYText = jiaYText;
    this.jianHText = jianHText;
    this.jianWText = jianWText;
    this.jianXText = jianXText;
    this.jianYText = jianYText;
    this.llAttrs = llAttrs;
    this.llAutoFontSize = llAutoFontSize;
    this.llDataListing = llDataListing;
    this.llDibian = llDibian;
    this.llFileName = llFileName;
    this.llInputContent = llInputContent;
    this.llJumpPage = llJumpPage;
    this.llNow = llNow;
    this.llPostion = llPostion;
    this.next = next;
    this.previous = previous;
    this.radio1 = radio1;
    this.radio3 = radio3;
    this.radio3Btn1 = radio3Btn1;
    this.radio3Btn3 = radio3Btn3;
    this.rbAntiWhite3 = rbAntiWhite3;
    this.rbAntiWhite4 = rbAntiWhite4;
    this.rgAntiWhite = rgAntiWhite;
    this.rgAntiWhiteText = rgAntiWhiteText;
    this.seekbarLineSpace = seekbarLineSpace;
    this.seekbarWordSpace = seekbarWordSpace;
    this.selfAdaption = selfAdaption;
    this.textAutoWarp = textAutoWarp;
    this.textHText = textHText;
    this.textLayout = textLayout;
    this.textScrollView = textScrollView;
    this.textWText = textWText;
    this.textXText = textXText;
    this.textYText = textYText;
    this.tvDataListingName = tvDataListingName;
    this.tvDatapages = tvDatapages;
    this.tvFileName = tvFileName;
    this.tvNow = tvNow;
  }

  /**
   * Satisfies ViewBinding by returning the stored root; callers pass this to setContentView or add
   * it to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent to build LayoutParams from and the root's
   * layout_ attributes are not applied until the view is added somewhere.
   */
  @NonNull
  public static TextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is then called directly
   * and a null parent throws NullPointerException; with false the parent is only used to build
   * LayoutParams.
   */
  @NonNull
  public static TextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so inflate returns the layout root itself; with true the inflater would
    // return the parent instead, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.text_layout, parent, false);
    // Attaching here, after inflation, keeps the returned root as the value handed to bind whether
    // or not the view is added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException instead of returning null, so callers get either a fully populated
   * binding or an exception naming the missing id.
   */
  @NonNull
  public static TextLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id whose
    // lookup just failed, which the message at the end reports.
    int id;
    // Every break lands after this block at the throw; the only way out without an exception is
    // the return at its end, reached when every lookup found a view.
    missingId: {
      id = R.id.bt1;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when the id is absent, which is what each check below relies on.
      RadioButton bt1 = ViewBindings.findChildViewById(rootView, id);
      if (bt1 == null) {
        break missingId;
      }

      id = R.id.element_font;
      // The included layout is fetched as a plain View because only its own binding class knows
      // its inner structure; the null check must run first since that binding's bind takes a
      // non-null view.
      View elementFont = ViewBindings.findChildViewById(rootView, id);
      if (elementFont == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything that nested bind reports happens ahead of
      // checks for later ids in this method.
      ElementFontSizeLayoutBinding binding_elementFont = ElementFontSizeLayoutBinding.bind(elementFont);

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

      id = R.id.ivTextWhy;
      ImageView ivTextWhy = ViewBindings.findChildViewById(rootView, id);
      if (ivTextWhy == null) {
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

      id = R.id.ll_attrs;
      LinearLayout llAttrs = ViewBindings.findChildViewById(rootView, id);
      if (llAttrs == null) {
        break missingId;
      }

      // ShapeLinearLayout comes from an external shape library; the lookup is cast to that class,
      // so a plain LinearLayout under this id would throw ClassCastException.
      id = R.id.ll_auto_font_size;
      ShapeLinearLayout llAutoFontSize = ViewBindings.findChildViewById(rootView, id);
      if (llAutoFontSize == null) {
        break missingId;
      }

      id = R.id.ll_data_listing;
      LinearLayout llDataListing = ViewBindings.findChildViewById(rootView, id);
      if (llDataListing == null) {
        break missingId;
      }

      id = R.id.ll_dibian;
      View llDibian = ViewBindings.findChildViewById(rootView, id);
      if (llDibian == null) {
        break missingId;
      }
      // Same pattern as element_font: null check first, then the nested bind wraps the found view.
      ElementDibianLayoutBinding binding_llDibian = ElementDibianLayoutBinding.bind(llDibian);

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

      // Lookups follow the field order, so the id that ends up in the message is simply the first
      // one missing in this sequence; for example, if ll_now and ll_postion were both absent, the
      // message names ll_now only.
      id = R.id.ll_postion;
      LinearLayout llPostion = ViewBindings.findChildViewById(rootView, id);
      if (llPostion == null) {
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

      id = R.id.rb_anti_white3;
      RadioButton rbAntiWhite3 = ViewBindings.findChildViewById(rootView, id);
      if (rbAntiWhite3 == null) {
        break missingId;
      }

      id = R.id.rb_anti_white4;
      RadioButton rbAntiWhite4 = ViewBindings.findChildViewById(rootView, id);
      if (rbAntiWhite4 == null) {
        break missingId;
      }

      id = R.id.rg_anti_white;
      Switch rgAntiWhite = ViewBindings.findChildViewById(rootView, id);
      if (rgAntiWhite == null) {
        break missingId;
      }

      id = R.id.rg_anti_white_text;
      RadioGroup rgAntiWhiteText = ViewBindings.findChildViewById(rootView, id);
      if (rgAntiWhiteText == null) {
        break missingId;
      }

      // SeekbarControl is a custom view from the module's own view package; its lookup and cast
      // work the same way as for the platform widgets.
      id = R.id.seekbarLineSpace;
      SeekbarControl seekbarLineSpace = ViewBindings.findChildViewById(rootView, id);
      if (seekbarLineSpace == null) {
        break missingId;
      }

      id = R.id.seekbarWordSpace;
      SeekbarControl seekbarWordSpace = ViewBindings.findChildViewById(rootView, id);
      if (seekbarWordSpace == null) {
        break missingId;
      }

      id = R.id.self_adaption;
      Switch selfAdaption = ViewBindings.findChildViewById(rootView, id);
      if (selfAdaption == null) {
        break missingId;
      }

      id = R.id.textAutoWarp;
      CheckBox textAutoWarp = ViewBindings.findChildViewById(rootView, id);
      if (textAutoWarp == null) {
        break missingId;
      }

      id = R.id.text_h_text;
      TextView textHText = ViewBindings.findChildViewById(rootView, id);
      if (textHText == null) {
        break missingId;
      }

      // The root is not searched for because findChildViewById skips rootView itself; the cast
      // throws ClassCastException, not the missing-id exception, if the root is not a
      // LinearLayout.
      LinearLayout textLayout = (LinearLayout) rootView;

      id = R.id.textScrollView;
      ScrollView textScrollView = ViewBindings.findChildViewById(rootView, id);
      if (textScrollView == null) {
        break missingId;
      }

      id = R.id.text_w_text;
      TextView textWText = ViewBindings.findChildViewById(rootView, id);
      if (textWText == null) {
        break missingId;
      }

      id = R.id.text_x_text;
      TextView textXText = ViewBindings.findChildViewById(rootView, id);
      if (textXText == null) {
        break missingId;
      }

      id = R.id.text_y_text;
      TextView textYText = ViewBindings.findChildViewById(rootView, id);
      if (textYText == null) {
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

      // The root is cast again for the rootView argument, so rootView and textLayout receive the
      // same instance; argument order must match the constructor's parameter list exactly, since
      // several neighbours share a type and a swap would still compile.
      return new TextLayoutBinding((LinearLayout) rootView, bt1, binding_elementFont, isprint,
          ivBegin, ivScanGetContent, ivShadowe, ivTextWhy, jiaHText, jiaWText, jiaXText, jiaYText,
          jianHText, jianWText, jianXText, jianYText, llAttrs, llAutoFontSize, llDataListing,
          binding_llDibian, llFileName, llInputContent, llJumpPage, llNow, llPostion, next,
          previous, radio1, radio3, radio3Btn1, radio3Btn3, rbAntiWhite3, rbAntiWhite4, rgAntiWhite,
          rgAntiWhiteText, seekbarLineSpace, seekbarWordSpace, selfAdaption, textAutoWarp,
          textHText, textLayout, textScrollView, textWText, textXText, textYText, tvDataListingName,
          tvDatapages, tvFileName, tvNow);
    }
    // getResourceName turns the numeric id into the package:type/entry form, so a missing ll_now
    // is reported ending in id/ll_now rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the signal for an absent view; the message carries only that one
    // resource name, so any later missing ids show up only on later calls.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
