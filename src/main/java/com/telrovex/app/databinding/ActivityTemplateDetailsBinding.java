/*
 * Wraps the inflated template-details screen, a LinearLayout tree, in one object whose final
 * fields hold typed references to its child views, so callers use fields instead of repeated id
 * lookups. Both inflate overloads build the tree from the layout resource and then hand it to
 * bind, which does every lookup once and checks each result. If any required child is absent, bind
 * throws before an instance exists. A binding is therefore either complete or never created. The
 * root comes back through getRoot for the caller to place in the window or a parent.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

/**
 * Every field is final and set once in the private constructor, so the references stay fixed for
 * the binding's lifetime and point into the one tree that bind received.
 */
public final class ActivityTemplateDetailsBinding implements ViewBinding {
  /**
   * Holds the same object as llTemplateDetails, because bind passes the root for both parameters.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnPrintLabel;

  @NonNull
  public final TextView deleteOrScan;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout ivBackgroundImage;

  @NonNull
  public final ImageView ivBgImage;

  @NonNull
  public final ImageView ivBgImage0;

  @NonNull
  public final LinearLayout ivDetailsDelete;

  @NonNull
  public final ImageView ivPreviewImage;

  @NonNull
  public final TextView ivShareTemplate;

  @NonNull
  public final LinearLayout ivUpdateTemplate;

  @NonNull
  public final LinearLayout llPaperType;

  @NonNull
  public final LinearLayout llPrintDirection;

  @NonNull
  public final LinearLayout llSpecificationType;

  @NonNull
  public final LinearLayout llTailInfo;

  @NonNull
  public final LinearLayout llTailLength;

  /**
   * Not looked up by id like the other fields; bind fills it by casting the root itself.
   */
  @NonNull
  public final LinearLayout llTemplateDetails;

  @NonNull
  public final TextView printOrAdd;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvAdaptationModel;

  @NonNull
  public final TextView tvBreakTitle;

  @NonNull
  public final TextView tvPageTypeTitle;

  @NonNull
  public final TextView tvPaperType;

  @NonNull
  public final TextView tvPrintDirection;

  @NonNull
  public final TextView tvSpecificationType;

  @NonNull
  public final TextView tvTailDirection;

  @NonNull
  public final TextView tvTailLength;

  @NonNull
  public final TextView tvTemplateName;

  @NonNull
  public final TextView tvTemplateWidthHeight;

  /**
   * Declared as plain View, so whatever widget type carries the view_blank id passes the lookup
   * without a cast failure.
   */
  @NonNull
  public final View viewBlank;

  /**
   * Private, so bind is the only way to create an instance, and bind reaches this call only after
   * all lookups return non-null.
   */
  private ActivityTemplateDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnPrintLabel, @NonNull TextView deleteOrScan, @NonNull ImageView ivBack,
      @NonNull LinearLayout ivBackgroundImage, @NonNull ImageView ivBgImage,
      @NonNull ImageView ivBgImage0, @NonNull LinearLayout ivDetailsDelete,
      @NonNull ImageView ivPreviewImage, @NonNull TextView ivShareTemplate,
      @NonNull LinearLayout ivUpdateTemplate, @NonNull LinearLayout llPaperType,
      @NonNull LinearLayout llPrintDirection, @NonNull LinearLayout llSpecificationType,
      @NonNull LinearLayout llTailInfo, @NonNull LinearLayout llTailLength,
      @NonNull LinearLayout llTemplateDetails, @NonNull TextView printOrAdd,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvAdaptationModel,
      @NonNull TextView tvBreakTitle, @NonNull TextView tvPageTypeTitle,
      @NonNull TextView tvPaperType, @NonNull TextView tvPrintDirection,
      @NonNull TextView tvSpecificationType, @NonNull TextView tvTailDirection,
      @NonNull TextView tvTailLength, @NonNull TextView tvTemplateName,
      @NonNull TextView tvTemplateWidthHeight, @NonNull View viewBlank) {
    this.rootView = rootView;
    this.btnPrintLabel = btnPrintLabel;
    this.deleteOrScan = deleteOrScan;
    this.ivBack = ivBack;
    this.ivBackgroundImage = ivBackgroundImage;
    this.ivBgImage = ivBgImage;
    this.ivBgImage0 = ivBgImage0;
    this.ivDetailsDelete = ivDetailsDelete;
    this.ivPreviewImage = ivPreviewImage;
    this.ivShareTemplate = ivShareTemplate;
    this.ivUpdateTemplate = ivUpdateTemplate;
    this.llPaperType = llPaperType;
    this.llPrintDirection = llPrintDirection;
    this.llSpecificationType = llSpecificationType;
    this.llTailInfo = llTailInfo;
    this.llTailLength = llTailLength;
    this.llTemplateDetails = llTemplateDetails;
    this.printOrAdd = printOrAdd;
    this.rlTitle = rlTitle;
    this.tvAdaptationModel = tvAdaptationModel;
    this.tvBreakTitle = tvBreakTitle;
    this.tvPageTypeTitle = tvPageTypeTitle;
    this.tvPaperType = tvPaperType;
    this.tvPrintDirection = tvPrintDirection;
    this.tvSpecificationType = tvSpecificationType;
    this.tvTailDirection = tvTailDirection;
    this.tvTailLength = tvTailLength;
    this.tvTemplateName = tvTemplateName;
    this.tvTemplateWidthHeight = tvTemplateWidthHeight;
    this.viewBlank = viewBlank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplateDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams from the root's layout_*
    // attributes; attaching is kept false here and done on the next lines, so bind always receives
    // the layout root.
    View root = inflater.inflate(R.layout.activity_template_details, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups and the missing-view check happen only in bind, so the result is the same as binding
    // a tree inflated elsewhere.
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup leaves the labeled block with id still set to the id that failed, and
    // control falls through to the throw below. Lookups run in field order, so when several views
    // are missing only the first one here is reported.
    missingId: {
      id = R.id.btn_print_label;
      // findChildViewById returns null when no descendant carries the id. The assignment then
      // casts to the declared type, so a view of another type under the same id throws
      // ClassCastException instead of null.
      LinearLayout btnPrintLabel = ViewBindings.findChildViewById(rootView, id);
      if (btnPrintLabel == null) {
        break missingId;
      }

      id = R.id.delete_or_scan;
      TextView deleteOrScan = ViewBindings.findChildViewById(rootView, id);
      if (deleteOrScan == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_background_image;
      LinearLayout ivBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundImage == null) {
        break missingId;
      }

      id = R.id.iv_bg_image;
      ImageView ivBgImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBgImage == null) {
        break missingId;
      }

      id = R.id.iv_bg_image0;
      ImageView ivBgImage0 = ViewBindings.findChildViewById(rootView, id);
      if (ivBgImage0 == null) {
        break missingId;
      }

      id = R.id.iv_details_delete;
      LinearLayout ivDetailsDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailsDelete == null) {
        break missingId;
      }

      id = R.id.iv_preview_image;
      ImageView ivPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewImage == null) {
        break missingId;
      }

      id = R.id.iv_share_template;
      TextView ivShareTemplate = ViewBindings.findChildViewById(rootView, id);
      if (ivShareTemplate == null) {
        break missingId;
      }

      id = R.id.iv_update_template;
      LinearLayout ivUpdateTemplate = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateTemplate == null) {
        break missingId;
      }

      id = R.id.ll_paper_type;
      LinearLayout llPaperType = ViewBindings.findChildViewById(rootView, id);
      if (llPaperType == null) {
        break missingId;
      }

      id = R.id.ll_print_direction;
      LinearLayout llPrintDirection = ViewBindings.findChildViewById(rootView, id);
      if (llPrintDirection == null) {
        break missingId;
      }

      id = R.id.ll_specification_type;
      LinearLayout llSpecificationType = ViewBindings.findChildViewById(rootView, id);
      if (llSpecificationType == null) {
        break missingId;
      }

      id = R.id.ll_tail_info;
      LinearLayout llTailInfo = ViewBindings.findChildViewById(rootView, id);
      if (llTailInfo == null) {
        break missingId;
      }

      id = R.id.ll_tail_length;
      LinearLayout llTailLength = ViewBindings.findChildViewById(rootView, id);
      if (llTailLength == null) {
        break missingId;
      }

      // No id is assigned and no null check runs, because the root object itself fills this field;
      // if the block exits later, id still names the last view that failed.
      LinearLayout llTemplateDetails = (LinearLayout) rootView;

      id = R.id.print_or_add;
      TextView printOrAdd = ViewBindings.findChildViewById(rootView, id);
      if (printOrAdd == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_adaptation_model;
      TextView tvAdaptationModel = ViewBindings.findChildViewById(rootView, id);
      if (tvAdaptationModel == null) {
        break missingId;
      }

      id = R.id.tv_break_title;
      TextView tvBreakTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBreakTitle == null) {
        break missingId;
      }

      id = R.id.tv_page_type_title;
      TextView tvPageTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_paper_type;
      TextView tvPaperType = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperType == null) {
        break missingId;
      }

      id = R.id.tv_print_direction;
      TextView tvPrintDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintDirection == null) {
        break missingId;
      }

      id = R.id.tv_specification_type;
      TextView tvSpecificationType = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecificationType == null) {
        break missingId;
      }

      id = R.id.tv_tail_direction;
      TextView tvTailDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvTailDirection == null) {
        break missingId;
      }

      id = R.id.tv_tail_length;
      TextView tvTailLength = ViewBindings.findChildViewById(rootView, id);
      if (tvTailLength == null) {
        break missingId;
      }

      id = R.id.tv_template_name;
      TextView tvTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateName == null) {
        break missingId;
      }

      id = R.id.tv_template_width_height;
      TextView tvTemplateWidthHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateWidthHeight == null) {
        break missingId;
      }

      id = R.id.view_blank;
      // This is the last of 28 id lookups; if it succeeds the block runs to the return and never
      // reaches the throw.
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      // Reached only when all 28 lookups found a view, so every non-null annotation on the fields
      // holds. The root appears twice, as rootView and as llTemplateDetails.
      return new ActivityTemplateDetailsBinding((LinearLayout) rootView, btnPrintLabel,
          deleteOrScan, ivBack, ivBackgroundImage, ivBgImage, ivBgImage0, ivDetailsDelete,
          ivPreviewImage, ivShareTemplate, ivUpdateTemplate, llPaperType, llPrintDirection,
          llSpecificationType, llTailInfo, llTailLength, llTemplateDetails, printOrAdd, rlTitle,
          tvAdaptationModel, tvBreakTitle, tvPageTypeTitle, tvPaperType, tvPrintDirection,
          tvSpecificationType, tvTailDirection, tvTailLength, tvTemplateName,
          tvTemplateWidthHeight, viewBlank);
    }
    // getResourceName turns the numeric id into "package:type/entry" form. For example, a tree
    // without iv_back stops at that check and produces a message ending in
    // com.telrovex.app:id/iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's non-null return contract, so callers never
    // receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
