/*
 * Binds the er_layout resource to typed public fields: a LinearLayout root holding a scroll view,
 * checkboxes, image and text views, radio groups and buttons, a SeekbarControl and several
 * containers. The inflate overloads create the tree and pass its root to bind. bind checks each
 * required id one at a time, in the same order as the fields, and either builds the binding or
 * throws a NullPointerException naming the first absent id. The root is stored twice, as rootView
 * behind getRoot and as the erLayout field, so both always refer to the same view.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeRadioButton;
import com.telrovex.app.R;
import com.telrovex.app.module.tubeprinter.view.SeekbarControl;

public final class ErLayoutBinding implements ViewBinding {
   /**
    * The same object as erLayout. getRoot returns it typed as LinearLayout.
    */
   private final LinearLayout rootView;

   public final RadioButton bt1;

   public final CheckBox cbShowQrCodeLogo;

   /**
    * Not looked up by id. bind fills it with the root view itself, so it never refers to a
    * separate child.
    */
   public final LinearLayout erLayout;

   public final ScrollView erScrollView;

   public final CheckBox isprint;

   public final ImageView ivBegin;

   public final ImageView ivScanGetContent;

   public final ImageView ivShadowe;

   public final ImageView jiaHQr;

   public final ImageView jiaWQr;

   public final ImageView jiaXQr;

   public final ImageView jiaYQr;

   public final ImageView jianHQr;

   public final ImageView jianWQr;

   public final ImageView jianXQr;

   public final ImageView jianYQr;

   /**
    * Typed as plain View, so these two ids accept any kind of view. Every other looked-up field
    * needs a view of its declared class or a subclass.
    */
   public final View line1;

   public final View line2;

   public final LinearLayout llAttrs;

   public final LinearLayout llDataListing;

   public final LinearLayout llFileName;

   public final LinearLayout llJumpPage;

   public final LinearLayout llNow;

   /**
    * ShapeLinearLayout and ShapeRadioButton come from the com.hjq.shape library. The views behind
    * those ids must be of these classes, or the assignment in bind throws ClassCastException
    * instead of reaching the missing-view path.
    */
   public final ShapeLinearLayout llSwitchTextPostion;

   public final LinearLayout llTextAlign;

   public final ShapeLinearLayout llTextSize;

   public final ImageView next;

   public final ImageView previous;

   /**
    * radio1, radio3, radioTextMode and rgTextPosition are groups. Their buttons are found by their
    * own ids, and nothing in this class links a button field to the group that holds it.
    */
   public final RadioGroup radio1;

   public final RadioGroup radio3;

   public final RadioButton radio3Btn1;

   public final RadioButton radio3Btn3;

   public final RadioGroup radioTextMode;

   public final RadioGroup rgTextPosition;

   public final ShapeRadioButton rgTextPositionDown;

   public final ShapeRadioButton rgTextPositionNo;

   public final ShapeRadioButton rgTextPositionUp;

   public final RelativeLayout rlEncodingFormat;

   public final SeekbarControl seekbarFontSize;

   public final TextView textHQr;

   public final TextView textWQr;

   public final TextView textXQr;

   public final TextView textYQr;

   public final TextView tvDataListingName;

   public final TextView tvDatapages;

   public final TextView tvEncodingFormat;

   public final TextView tvFileName;

   public final TextView tvFont;

   public final TextView tvNow;

   /**
    * Private and purely positional. Many neighbouring parameters share a type, such as the eight
    * ImageViews jiaHQr through jianYQr, and each is matched by place to the argument list in bind.
    * Reordering one side without the other still compiles but puts views in the wrong fields.
    */
   private ErLayoutBinding(LinearLayout rootView, RadioButton bt1, CheckBox cbShowQrCodeLogo,
       LinearLayout erLayout, ScrollView erScrollView, CheckBox isprint, ImageView ivBegin,
       ImageView ivScanGetContent, ImageView ivShadowe, ImageView jiaHQr, ImageView jiaWQr,
       ImageView jiaXQr, ImageView jiaYQr, ImageView jianHQr, ImageView jianWQr,
       ImageView jianXQr, ImageView jianYQr, View line1, View line2, LinearLayout llAttrs,
       LinearLayout llDataListing, LinearLayout llFileName, LinearLayout llJumpPage,
       LinearLayout llNow, ShapeLinearLayout llSwitchTextPostion, LinearLayout llTextAlign, 
       ShapeLinearLayout llTextSize, ImageView next, ImageView previous, RadioGroup radio1,
       RadioGroup radio3, RadioButton radio3Btn1, RadioButton radio3Btn3, RadioGroup radioTextMode,
       RadioGroup rgTextPosition, ShapeRadioButton rgTextPositionDown,
       ShapeRadioButton rgTextPositionNo, ShapeRadioButton rgTextPositionUp,
       RelativeLayout rlEncodingFormat, SeekbarControl seekbarFontSize, TextView textHQr,
       TextView textWQr, TextView textXQr, TextView textYQr, TextView tvDataListingName,
       TextView tvDatapages, TextView tvEncodingFormat, TextView tvFileName, TextView tvFont,
       TextView tvNow) {
      // No null checks here, because bind has already stopped at any missing child before calling.
      // Only rootView itself is not tested there.
      this.rootView = rootView;
      this.bt1 = bt1;
      this.cbShowQrCodeLogo = cbShowQrCodeLogo;
      this.erLayout = erLayout;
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
      this.line1 = line1;
      this.line2 = line2;
      this.llAttrs = llAttrs;
      this.llDataListing = llDataListing;
      this.llFileName = llFileName;
      this.llJumpPage = llJumpPage;
      this.llNow = llNow;
      this.llSwitchTextPostion = llSwitchTextPostion;
      this.llTextAlign = llTextAlign;
      this.llTextSize = llTextSize;
      this.next = next;
      this.previous = previous;
      this.radio1 = radio1;
      this.radio3 = radio3;
      this.radio3Btn1 = radio3Btn1;
      this.radio3Btn3 = radio3Btn3;
      this.radioTextMode = radioTextMode;
      this.rgTextPosition = rgTextPosition;
      this.rgTextPositionDown = rgTextPositionDown;
      this.rgTextPositionNo = rgTextPositionNo;
      this.rgTextPositionUp = rgTextPositionUp;
      this.rlEncodingFormat = rlEncodingFormat;
      this.seekbarFontSize = seekbarFontSize;
      this.textHQr = textHQr;
      this.textWQr = textWQr;
      this.textXQr = textXQr;
      this.textYQr = textYQr;
      this.tvDataListingName = tvDataListingName;
      this.tvDatapages = tvDatapages;
      this.tvEncodingFormat = tvEncodingFormat;
      this.tvFileName = tvFileName;
      this.tvFont = tvFont;
      this.tvNow = tvNow;
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   public static ErLayoutBinding inflate(LayoutInflater inflater) {
      // No parent is passed, so the root gets no layout params from a container and stays
      // detached.
      return inflate(inflater, null, false);
   }

   public static ErLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
       boolean attachToParent) {
      // The inflater uses parent only for layout params and does not attach the root. Attaching
      // happens in addView below, which needs a non-null parent when attachToParent is true.
      View root = inflater.inflate(R.layout.er_layout, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      // Both inflate paths end here, so a layout lacking any bound id fails right at inflation
      // rather than at first use of a field.
      return bind(root);
   }

   public static ErLayoutBinding bind(View rootView) {
      int id;
      // Each step stores its id before the lookup, so a break leaves id at the first failing view
      // and skips all later checks. For example, if bt1 is found but cb_show_qr_code_logo is not,
      // id stays at R.id.cb_show_qr_code_logo and the exception names that view.
      missingId: {
         id = R.id.bt1;
         RadioButton bt1 = ViewBindings.findChildViewById(rootView, id);
         if (bt1 == null) {
           break missingId;
         }

         id = R.id.cb_show_qr_code_logo;
         CheckBox cbShowQrCodeLogo = ViewBindings.findChildViewById(rootView, id);
         if (cbShowQrCodeLogo == null) {
           break missingId;
         }

         // This cast comes after the first two lookups. A root that is not a LinearLayout
         // therefore throws ClassCastException only once bt1 and cb_show_qr_code_logo are found;
         // if either is missing, the missing-view exception is thrown first.
         LinearLayout erLayout = (LinearLayout) rootView;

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

         // line1 and line2 only need some view under these ids, so these two lookups can fail only
         // by absence, never by type.
         id = R.id.line1;
         View line1 = ViewBindings.findChildViewById(rootView, id);
         if (line1 == null) {
           break missingId;
         }

         id = R.id.line2;
         View line2 = ViewBindings.findChildViewById(rootView, id);
         if (line2 == null) {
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

         // The id is spelled ll_switch_text_postion, and the field follows that spelling. Renaming
         // either the id or the field means editing both the lookup here and the constructor.
         id = R.id.ll_switch_text_postion;
         ShapeLinearLayout llSwitchTextPostion = ViewBindings.findChildViewById(rootView, id);
         if (llSwitchTextPostion == null) {
           break missingId;
         }

         id = R.id.ll_text_align;
         LinearLayout llTextAlign = ViewBindings.findChildViewById(rootView, id);
         if (llTextAlign == null) {
           break missingId;
         }

         id = R.id.ll_text_size;
         ShapeLinearLayout llTextSize = ViewBindings.findChildViewById(rootView, id);
         if (llTextSize == null) {
           break missingId;
         }

         // next and previous have short, general ids. If the same id appears more than once under
         // the root, the lookup returns whichever match it reaches first.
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

         // These two buttons are found by their own ids, not through radio3. Moving them to
         // another group in the layout would still satisfy bind.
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

         id = R.id.radio_text_mode;
         RadioGroup radioTextMode = ViewBindings.findChildViewById(rootView, id);
         if (radioTextMode == null) {
           break missingId;
         }

         id = R.id.rg_text_position;
         RadioGroup rgTextPosition = ViewBindings.findChildViewById(rootView, id);
         if (rgTextPosition == null) {
           break missingId;
         }

         // The three rg_text_position buttons must be ShapeRadioButton instances. A plain
         // RadioButton under any of these ids fails on the assignment rather than at the null
         // check.
         id = R.id.rg_text_position_down;
         ShapeRadioButton rgTextPositionDown = ViewBindings.findChildViewById(rootView, id);
         if (rgTextPositionDown == null) {
           break missingId;
         }

         id = R.id.rg_text_position_no;
         ShapeRadioButton rgTextPositionNo = ViewBindings.findChildViewById(rootView, id);
         if (rgTextPositionNo == null) {
           break missingId;
         }

         id = R.id.rg_text_position_up;
         ShapeRadioButton rgTextPositionUp = ViewBindings.findChildViewById(rootView, id);
         if (rgTextPositionUp == null) {
           break missingId;
         }

         id = R.id.rl_encoding_format;
         RelativeLayout rlEncodingFormat = ViewBindings.findChildViewById(rootView, id);
         if (rlEncodingFormat == null) {
           break missingId;
         }

         // SeekbarControl is a custom view from the tubeprinter module. The id is camel case like
         // erScrollView, and the R.id constant uses that exact spelling.
         id = R.id.seekbarFontSize;
         SeekbarControl seekbarFontSize = ViewBindings.findChildViewById(rootView, id);
         if (seekbarFontSize == null) {
           break missingId;
         }

         // The text_h, text_w, text_x and text_y views are plain TextViews. A subclass such as an
         // EditText also passes this lookup.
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

         // These TextViews are the last six checks. A missing tv_now is reported only after every
         // earlier id has been found.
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

         // rootView is cast again here, and the same object goes in as both the root and the
         // erLayout argument.
         return new ErLayoutBinding((LinearLayout) rootView, bt1, cbShowQrCodeLogo, erLayout,
             erScrollView, isprint, ivBegin, ivScanGetContent, ivShadowe, jiaHQr, jiaWQr, jiaXQr,
             jiaYQr, jianHQr, jianWQr, jianXQr, jianYQr, line1, line2, llAttrs, llDataListing,
             llFileName, llJumpPage, llNow, llSwitchTextPostion, llTextAlign, llTextSize, next,
             previous, radio1, radio3, radio3Btn1, radio3Btn3, radioTextMode, rgTextPosition, 
             rgTextPositionDown, rgTextPositionNo, rgTextPositionUp, rlEncodingFormat,
             seekbarFontSize, textHQr, textWQr, textXQr, textYQr, tvDataListingName, tvDatapages,
             tvEncodingFormat, tvFileName, tvFont, tvNow);
      }
      // getResourceName gives the full name, such as com.telrovex.app:id/tv_now when that view was
      // the one missing. Callers see a NullPointerException whose message carries it.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
