/*
 * Binds the form_layout_family layout to typed fields. inflate builds the view tree and hands its
 * root to bind, which looks up each required child by id and passes them all to the private
 * constructor; callers may also call bind directly on a tree they inflated themselves. If a
 * required id is absent, bind stops at the first one and throws a NullPointerException naming it,
 * so a binding that is returned has every field set. The root must be a LinearLayout, and it
 * serves both as getRoot's result and as the formLayout field.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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

import com.hjq.shape.view.ShapeImageView;
import com.telrovex.app.R;

/**
 * Instances come only from bind, because the constructor is private. Every field is final, so a
 * binding keeps the view references found at bind time and does not follow later changes to the
 * tree.
 */
public final class FormLayoutFamilyBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayout; it is the same object as formLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btMerge;

  @NonNull
  public final Button btSplit;

  @NonNull
  public final Button btnSelectedForm;

  /**
   * Not looked up by id: bind assigns the root itself here, so formLayout and getRoot() return one
   * and the same LinearLayout.
   */
  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final ScrollView formScrollView;

  @NonNull
  public final CheckBox isprint;

  @NonNull
  public final ImageView ivBegin;

  @NonNull
  public final ImageView ivScanGetContent;

  @NonNull
  public final ImageView ivSelectMun;

  @NonNull
  public final ImageView ivSelectSingle;

  @NonNull
  public final ImageView ivShadowe;

  /**
   * Typed as the shape library's ShapeImageView rather than ImageView, so the view under
   * iv_table_merge must be that class or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeImageView ivTableMerge;

  @NonNull
  public final ImageView jiaColum;

  @NonNull
  public final ImageView jiaJ;

  @NonNull
  public final ImageView jiaRow;

  @NonNull
  public final ImageView jianColum;

  @NonNull
  public final ImageView jianJ;

  @NonNull
  public final ImageView jianRow;

  @NonNull
  public final LinearLayout llAttrs;

  @NonNull
  public final LinearLayout llCellsGroup;

  @NonNull
  public final LinearLayout llColumW;

  @NonNull
  public final LinearLayout llDataListing;

  @NonNull
  public final LinearLayout llFileName;

  @NonNull
  public final LinearLayout llFormAttributes;

  @NonNull
  public final LinearLayout llJumpPage;

  @NonNull
  public final LinearLayout llLatticeAttribute;

  @NonNull
  public final LinearLayout llNow;

  @NonNull
  public final LinearLayout llRowH;

  @NonNull
  public final LinearLayout llStyleGroup;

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
  public final RadioGroup rgTextLayout;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView textJ;

  @NonNull
  public final TextView textRow;

  /**
   * Declared as RadioButton, like tvFramGroup and tvStyleGroup, while the other tv fields are
   * TextViews; bind's typed assignment requires the views under those ids to be RadioButtons.
   */
  @NonNull
  public final RadioButton tvCellsGroup;

  @NonNull
  public final TextView tvDataListingName;

  @NonNull
  public final TextView tvDatapages;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final RadioButton tvFramGroup;

  @NonNull
  public final TextView tvNow;

  @NonNull
  public final RadioButton tvStyleGroup;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no argument is null; it stores
   * each reference unchanged, with rootView and formLayout receiving the same object.
   */
  private FormLayoutFamilyBinding(@NonNull LinearLayout rootView, @NonNull Button btMerge,
      @NonNull Button btSplit, @NonNull Button btnSelectedForm, @NonNull LinearLayout formLayout,
      @NonNull ScrollView formScrollView, @NonNull CheckBox isprint, @NonNull ImageView ivBegin,
      @NonNull ImageView ivScanGetContent, @NonNull ImageView ivSelectMun,
      @NonNull ImageView ivSelectSingle, @NonNull ImageView ivShadowe,
      @NonNull ShapeImageView ivTableMerge, @NonNull ImageView jiaColum, @NonNull ImageView jiaJ,
      @NonNull ImageView jiaRow, @NonNull ImageView jianColum, @NonNull ImageView jianJ,
      @NonNull ImageView jianRow, @NonNull LinearLayout llAttrs, @NonNull LinearLayout llCellsGroup,
      @NonNull LinearLayout llColumW, @NonNull LinearLayout llDataListing,
      @NonNull LinearLayout llFileName, @NonNull LinearLayout llFormAttributes,
      @NonNull LinearLayout llJumpPage, @NonNull LinearLayout llLatticeAttribute,
      @NonNull LinearLayout llNow, @NonNull LinearLayout llRowH, @NonNull LinearLayout llStyleGroup,
      @NonNull ImageView next, @NonNull ImageView previous, @NonNull RadioGroup radio3,
      @NonNull RadioButton radio3Btn1, @NonNull RadioButton radio3Btn3,
      @NonNull RadioGroup rgTextLayout, @NonNull TextView text4, @NonNull TextView textJ,
      @NonNull TextView textRow, @NonNull RadioButton tvCellsGroup,
      @NonNull TextView tvDataListingName, @NonNull TextView tvDatapages,
      @NonNull TextView tvFileName, @NonNull RadioButton tvFramGroup, @NonNull TextView tvNow,
      @NonNull RadioButton tvStyleGroup) {
    this.rootView = rootView;
    this.btMerge = btMerge;
    this.btSplit = btSplit;
    this.btnSelectedForm = btnSelectedForm;
    this.formLayout = formLayout;
    this.formScrollView = formScrollView;
    this.isprint = isprint;
    this.ivBegin = ivBegin;
    this.ivScanGetContent = ivScanGetContent;
    this.ivSelectMun = ivSelectMun;
    this.ivSelectSingle = ivSelectSingle;
    this.ivShadowe = ivShadowe;
    this.ivTableMerge = ivTableMerge;
    this.jiaColum = jiaColum;
    this.jiaJ = jiaJ;
    this.jiaRow = jiaRow;
    this.jianColum = jianColum;
    this.jianJ = jianJ;
    this.jianRow = jianRow;
    this.llAttrs = llAttrs;
    this.llCellsGroup = llCellsGroup;
    this.llColumW = llColumW;
    this.llDataListing = llDataListing;
    this.llFileName = llFileName;
    this.llFormAttributes = llFormAttributes;
    this.llJumpPage = llJumpPage;
    this.llLatticeAttribute = llLatticeAttribute;
    this.llNow = llNow;
    this.llRowH = llRowH;
    this.llStyleGroup = llStyleGroup;
    this.next = next;
    this.previous = previous;
    this.radio3 = radio3;
    this.radio3Btn1 = radio3Btn1;
    this.radio3Btn3 = radio3Btn3;
    this.rgTextLayout = rgTextLayout;
    this.text4 = text4;
    this.textJ = textJ;
    this.textRow = textRow;
    this.tvCellsGroup = tvCellsGroup;
    this.tvDataListingName = tvDataListingName;
    this.tvDatapages = tvDatapages;
    this.tvFileName = tvFileName;
    this.tvFramGroup = tvFramGroup;
    this.tvNow = tvNow;
    this.tvStyleGroup = tvStyleGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormLayoutFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params from the root's layout attributes,
    // and the returned root is attached nowhere until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormLayoutFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even with a parent, because inflating with true would
    // return the parent rather than the layout's root and bind would then search the wrong tree;
    // the parent is still used to create layout params.
    View root = inflater.inflate(R.layout.form_layout_family, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly; the root is appended after the parent's existing children.
      parent.addView(root);
    }
    // bind runs after attaching, so a missing id throws here even though the root may already be
    // in parent.
    return bind(root);
  }

  /**
   * Accepts any tree built from this layout, not only one from inflate. Lookups run in the order
   * below and each result is checked before the next lookup, so once one id fails, the later ids
   * are never searched.
   */
  @NonNull
  public static FormLayoutFamilyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores the sought id before the lookup so that the exception path can name it;
      // this order also decides which id is reported when several are missing, e.g. with both
      // bt_split and tv_now absent, bt_split is named.
      id = R.id.bt_merge;
      // findChildViewById is generic, so the declared local type causes an implicit cast: a view
      // of another class under this id throws ClassCastException instead of reaching the
      // missing-view message.
      Button btMerge = ViewBindings.findChildViewById(rootView, id);
      if (btMerge == null) {
        break missingId;
      }

      id = R.id.bt_split;
      Button btSplit = ViewBindings.findChildViewById(rootView, id);
      if (btSplit == null) {
        break missingId;
      }

      id = R.id.btn_selected_form;
      Button btnSelectedForm = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectedForm == null) {
        break missingId;
      }

      // This step sets no id and cannot break out. The lookups search only the root's descendants
      // and skip the root itself, so the root is bound by cast instead; a root that is not a
      // LinearLayout throws ClassCastException here, after the three button lookups have passed.
      LinearLayout formLayout = (LinearLayout) rootView;

      id = R.id.formScrollView;
      ScrollView formScrollView = ViewBindings.findChildViewById(rootView, id);
      if (formScrollView == null) {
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

      id = R.id.iv_select_mun;
      ImageView ivSelectMun = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectMun == null) {
        break missingId;
      }

      id = R.id.iv_select_single;
      ImageView ivSelectSingle = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectSingle == null) {
        break missingId;
      }

      id = R.id.iv_shadowe;
      ImageView ivShadowe = ViewBindings.findChildViewById(rootView, id);
      if (ivShadowe == null) {
        break missingId;
      }

      id = R.id.iv_table_merge;
      ShapeImageView ivTableMerge = ViewBindings.findChildViewById(rootView, id);
      if (ivTableMerge == null) {
        break missingId;
      }

      id = R.id.jia_colum;
      ImageView jiaColum = ViewBindings.findChildViewById(rootView, id);
      if (jiaColum == null) {
        break missingId;
      }

      id = R.id.jia_j;
      ImageView jiaJ = ViewBindings.findChildViewById(rootView, id);
      if (jiaJ == null) {
        break missingId;
      }

      id = R.id.jia_row;
      ImageView jiaRow = ViewBindings.findChildViewById(rootView, id);
      if (jiaRow == null) {
        break missingId;
      }

      id = R.id.jian_colum;
      ImageView jianColum = ViewBindings.findChildViewById(rootView, id);
      if (jianColum == null) {
        break missingId;
      }

      id = R.id.jian_j;
      ImageView jianJ = ViewBindings.findChildViewById(rootView, id);
      if (jianJ == null) {
        break missingId;
      }

      id = R.id.jian_row;
      ImageView jianRow = ViewBindings.findChildViewById(rootView, id);
      if (jianRow == null) {
        break missingId;
      }

      id = R.id.ll_attrs;
      LinearLayout llAttrs = ViewBindings.findChildViewById(rootView, id);
      if (llAttrs == null) {
        break missingId;
      }

      id = R.id.ll_cells_group;
      LinearLayout llCellsGroup = ViewBindings.findChildViewById(rootView, id);
      if (llCellsGroup == null) {
        break missingId;
      }

      id = R.id.ll_colum_w;
      LinearLayout llColumW = ViewBindings.findChildViewById(rootView, id);
      if (llColumW == null) {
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

      id = R.id.ll_form_attributes;
      LinearLayout llFormAttributes = ViewBindings.findChildViewById(rootView, id);
      if (llFormAttributes == null) {
        break missingId;
      }

      id = R.id.ll_jump_page;
      LinearLayout llJumpPage = ViewBindings.findChildViewById(rootView, id);
      if (llJumpPage == null) {
        break missingId;
      }

      id = R.id.ll_lattice_attribute;
      LinearLayout llLatticeAttribute = ViewBindings.findChildViewById(rootView, id);
      if (llLatticeAttribute == null) {
        break missingId;
      }

      id = R.id.ll_now;
      LinearLayout llNow = ViewBindings.findChildViewById(rootView, id);
      if (llNow == null) {
        break missingId;
      }

      id = R.id.ll_row_h;
      LinearLayout llRowH = ViewBindings.findChildViewById(rootView, id);
      if (llRowH == null) {
        break missingId;
      }

      id = R.id.ll_style_group;
      LinearLayout llStyleGroup = ViewBindings.findChildViewById(rootView, id);
      if (llStyleGroup == null) {
        break missingId;
      }

      // Each lookup searches the subtrees of all the root's children, not just direct children, so
      // a view nested at any depth under the root is found.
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

      id = R.id.rg_text_layout;
      RadioGroup rgTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (rgTextLayout == null) {
        break missingId;
      }

      id = R.id.text_4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text_j;
      TextView textJ = ViewBindings.findChildViewById(rootView, id);
      if (textJ == null) {
        break missingId;
      }

      id = R.id.text_row;
      TextView textRow = ViewBindings.findChildViewById(rootView, id);
      if (textRow == null) {
        break missingId;
      }

      id = R.id.tv_cells_group;
      RadioButton tvCellsGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvCellsGroup == null) {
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

      id = R.id.tv_fram_group;
      RadioButton tvFramGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvFramGroup == null) {
        break missingId;
      }

      id = R.id.tv_now;
      TextView tvNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNow == null) {
        break missingId;
      }

      // Last lookup; once it passes, every local above is non-null and the block returns rather
      // than falling through to the exception.
      id = R.id.tv_style_group;
      RadioButton tvStyleGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleGroup == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the first argument,
      // giving the same object already passed as formLayout.
      return new FormLayoutFamilyBinding((LinearLayout) rootView, btMerge, btSplit,
          btnSelectedForm, formLayout, formScrollView, isprint, ivBegin, ivScanGetContent,
          ivSelectMun, ivSelectSingle, ivShadowe, ivTableMerge, jiaColum, jiaJ, jiaRow, jianColum,
          jianJ, jianRow, llAttrs, llCellsGroup, llColumW, llDataListing, llFileName,
          llFormAttributes, llJumpPage, llLatticeAttribute, llNow, llRowH, llStyleGroup, next,
          previous, radio3, radio3Btn1, radio3Btn3, rgTextLayout, text4, textJ, textRow,
          tvCellsGroup, tvDataListingName, tvDatapages, tvFileName, tvFramGroup, tvNow,
          tvStyleGroup);
    }
    // id still holds the value of the lookup that failed, so the reported name is the missing one,
    // in the form "com.telrovex.app:id/bt_split".
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers of inflate or bind need no try block. The
    // resource name is looked up only on this failure path, so a successful bind never reads it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
