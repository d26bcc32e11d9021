/*
 * Binds the views of the template attribute layout to typed final fields, so a screen can reach
 * them without repeated lookups. Entry is through one of the inflate overloads or bind: inflate
 * builds the view tree from the layout resource and passes its root to bind. Bind resolves each
 * required child by ID and hands them all to the private constructor. The resulting object only
 * holds references and adds no behaviour of its own. If the tree lacks any of these IDs, bind
 * throws rather than returning a partly filled binding.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;
import com.telrovex.app.view.XEditText;

/**
 * Every field is final and set once in the constructor, so the bound views cannot be swapped after
 * bind returns.
 */
public final class ActivityTemplateAttributeYyBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same object that is also stored in
   * llTemplateAttribute.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final EditText etTemplateHeight;

  /**
   * Declared as the app's own XEditText type, so the layout must use that class for this ID;
   * otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final XEditText etTemplateName;

  @NonNull
  public final EditText etTemplateWidth;

  @NonNull
  public final ImageView jiaBlank;

  @NonNull
  public final ImageView jianBlank;

  @NonNull
  public final LinearLayout llLeftRightBlank;

  /**
   * Despite the ll prefix this is a RelativeLayout: it is the root view itself, not a child found
   * by ID.
   */
  @NonNull
  public final RelativeLayout llTemplateAttribute;

  @NonNull
  public final LinearLayout llTemplateHeight;

  @NonNull
  public final LinearLayout llTemplateName;

  @NonNull
  public final LinearLayout llTemplateWidth;

  @NonNull
  public final TextView paperType;

  @NonNull
  public final RadioButton rbAlignCenter;

  @NonNull
  public final RadioButton rbAlignLeft;

  @NonNull
  public final RadioButton rbAlignRight;

  @NonNull
  public final RadioButton rbBlankLess;

  @NonNull
  public final RadioButton rbBlankMany;

  @NonNull
  public final RadioButton rbBlankNormal;

  @NonNull
  public final RadioButton rbPrintingDirection0;

  @NonNull
  public final RadioButton rbPrintingDirection180;

  @NonNull
  public final RadioButton rbPrintingDirection270;

  @NonNull
  public final RadioButton rbPrintingDirection90;

  @NonNull
  public final RadioButton rbSetTemplateWidthAutomatic;

  @NonNull
  public final RadioButton rbSetTemplateWidthFixed;

  @NonNull
  public final RadioGroup rgAlign;

  @NonNull
  public final RadioGroup rgBlankArea;

  @NonNull
  public final RadioGroup rgPrintingDirection;

  @NonNull
  public final RadioGroup rgWidthMode;

  @NonNull
  public final RelativeLayout rlAlign;

  @NonNull
  public final RelativeLayout rlBlankArea;

  @NonNull
  public final RelativeLayout rlPaperType;

  @NonNull
  public final RelativeLayout rlWidthMode;

  @NonNull
  public final TextView tvLabelBlank;

  @NonNull
  public final TextView tvMachineType;

  @NonNull
  public final TextView tvNTag;

  @NonNull
  public final TextView tvPaperType;

  @NonNull
  public final TextView tvTemplateHeight;

  @NonNull
  public final TextView tvTemplateWidth;

  /**
   * Private, so instances come only from bind; it does no checks and relies on bind having already
   * resolved every argument to a non-null view.
   */
  private ActivityTemplateAttributeYyBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSure, @NonNull EditText etTemplateHeight,
      @NonNull XEditText etTemplateName, @NonNull EditText etTemplateWidth,
      @NonNull ImageView jiaBlank, @NonNull ImageView jianBlank,
      @NonNull LinearLayout llLeftRightBlank, @NonNull RelativeLayout llTemplateAttribute,
      @NonNull LinearLayout llTemplateHeight, @NonNull LinearLayout llTemplateName,
      @NonNull LinearLayout llTemplateWidth, @NonNull TextView paperType,
      @NonNull RadioButton rbAlignCenter, @NonNull RadioButton rbAlignLeft,
      @NonNull RadioButton rbAlignRight, @NonNull RadioButton rbBlankLess,
      @NonNull RadioButton rbBlankMany, @NonNull RadioButton rbBlankNormal,
      @NonNull RadioButton rbPrintingDirection0, @NonNull RadioButton rbPrintingDirection180,
      @NonNull RadioButton rbPrintingDirection270, @NonNull RadioButton rbPrintingDirection90,
      @NonNull RadioButton rbSetTemplateWidthAutomatic,
      @NonNull RadioButton rbSetTemplateWidthFixed, @NonNull RadioGroup rgAlign,
      @NonNull RadioGroup rgBlankArea, @NonNull RadioGroup rgPrintingDirection,
      @NonNull RadioGroup rgWidthMode, @NonNull RelativeLayout rlAlign,
      @NonNull RelativeLayout rlBlankArea, @NonNull RelativeLayout rlPaperType,
      @NonNull RelativeLayout rlWidthMode, @NonNull TextView tvLabelBlank,
      @NonNull TextView tvMachineType, @NonNull TextView tvNTag, @NonNull TextView tvPaperType,
      @NonNull TextView tvTemplateHeight, @NonNull TextView tvTemplateWidth) {
    // Arguments are stored as given, so rootView and llTemplateAttribute end up referring to one
    // RelativeLayout.
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.etTemplateHeight = etTemplateHeight;
    this.etTemplateName = etTemplateName;
    this.etTemplateWidth = etTemplateWidth;
    this.jiaBlank = jiaBlank;
    this.jianBlank = jianBlank;
    this.llLeftRightBlank = llLeftRightBlank;
    this.llTemplateAttribute = llTemplateAttribute;
    this.llTemplateHeight = llTemplateHeight;
    this.llTemplateName = llTemplateName;
    this.llTemplateWidth = llTemplateWidth;
    this.paperType = paperType;
    this.rbAlignCenter = rbAlignCenter;
    this.rbAlignLeft = rbAlignLeft;
    this.rbAlignRight = rbAlignRight;
    this.rbBlankLess = rbBlankLess;
    this.rbBlankMany = rbBlankMany;
    this.rbBlankNormal = rbBlankNormal;
    this.rbPrintingDirection0 = rbPrintingDirection0;
    this.rbPrintingDirection180 = rbPrintingDirection180;
    this.rbPrintingDirection270 = rbPrintingDirection270;
    this.rbPrintingDirection90 = rbPrintingDirection90;
    this.rbSetTemplateWidthAutomatic = rbSetTemplateWidthAutomatic;
    this.rbSetTemplateWidthFixed = rbSetTemplateWidthFixed;
    this.rgAlign = rgAlign;
    this.rgBlankArea = rgBlankArea;
    this.rgPrintingDirection = rgPrintingDirection;
    this.rgWidthMode = rgWidthMode;
    this.rlAlign = rlAlign;
    this.rlBlankArea = rlBlankArea;
    this.rlPaperType = rlPaperType;
    this.rlWidthMode = rlWidthMode;
    this.tvLabelBlank = tvLabelBlank;
    this.tvMachineType = tvMachineType;
    this.tvNTag = tvNTag;
    this.tvPaperType = tvPaperType;
    this.tvTemplateHeight = tvTemplateHeight;
    this.tvTemplateWidth = tvTemplateWidth;
  }

  /**
   * Overrides the ViewBinding method with a narrowed return type, so callers get the
   * RelativeLayout without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a detached tree: with no parent, the inflater has no container to build
   * the root's layout params against, and nothing is attached.
   */
  @NonNull
  public static ActivityTemplateAttributeYyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateAttributeYyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and attaches by hand below; passing parent still
    // lets the inflater build layout params for the root from the parent's type. When
    // attachToParent is true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_template_attribute_yy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing ID throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateAttributeYyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block used as a forward jump: each lookup first stores its ID in id, so when a
    // lookup returns null the break leaves id naming exactly that view, and the code after the
    // block reports it. Lookups run in field-name order, so only the first missing ID is reported
    // even when several are absent.
    missingId: {
      id = R.id.btn_sure;
      // findChildViewById searches the views below rootView and returns null rather than throwing
      // when the ID is absent; its generic result is cast to the variable's declared type at
      // assignment.
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.et_template_height;
      EditText etTemplateHeight = ViewBindings.findChildViewById(rootView, id);
      if (etTemplateHeight == null) {
        break missingId;
      }

      id = R.id.et_template_name;
      XEditText etTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (etTemplateName == null) {
        break missingId;
      }

      id = R.id.et_template_width;
      EditText etTemplateWidth = ViewBindings.findChildViewById(rootView, id);
      if (etTemplateWidth == null) {
        break missingId;
      }

      id = R.id.jia_blank;
      ImageView jiaBlank = ViewBindings.findChildViewById(rootView, id);
      if (jiaBlank == null) {
        break missingId;
      }

      id = R.id.jian_blank;
      ImageView jianBlank = ViewBindings.findChildViewById(rootView, id);
      if (jianBlank == null) {
        break missingId;
      }

      id = R.id.llLeftRightBlank;
      LinearLayout llLeftRightBlank = ViewBindings.findChildViewById(rootView, id);
      if (llLeftRightBlank == null) {
        break missingId;
      }

      // No lookup here: the root itself fills this field, so the layout's top element must be a
      // RelativeLayout or this cast throws. The constructor below receives this same object twice.
      RelativeLayout llTemplateAttribute = (RelativeLayout) rootView;

      id = R.id.ll_template_height;
      LinearLayout llTemplateHeight = ViewBindings.findChildViewById(rootView, id);
      if (llTemplateHeight == null) {
        break missingId;
      }

      id = R.id.ll_template_name;
      LinearLayout llTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (llTemplateName == null) {
        break missingId;
      }

      id = R.id.ll_template_width;
      LinearLayout llTemplateWidth = ViewBindings.findChildViewById(rootView, id);
      if (llTemplateWidth == null) {
        break missingId;
      }

      id = R.id.paper_type;
      TextView paperType = ViewBindings.findChildViewById(rootView, id);
      if (paperType == null) {
        break missingId;
      }

      id = R.id.rb_align_center;
      RadioButton rbAlignCenter = ViewBindings.findChildViewById(rootView, id);
      if (rbAlignCenter == null) {
        break missingId;
      }

      id = R.id.rb_align_left;
      RadioButton rbAlignLeft = ViewBindings.findChildViewById(rootView, id);
      if (rbAlignLeft == null) {
        break missingId;
      }

      id = R.id.rb_align_right;
      RadioButton rbAlignRight = ViewBindings.findChildViewById(rootView, id);
      if (rbAlignRight == null) {
        break missingId;
      }

      id = R.id.rb_blank_less;
      RadioButton rbBlankLess = ViewBindings.findChildViewById(rootView, id);
      if (rbBlankLess == null) {
        break missingId;
      }

      id = R.id.rb_blank_many;
      RadioButton rbBlankMany = ViewBindings.findChildViewById(rootView, id);
      if (rbBlankMany == null) {
        break missingId;
      }

      id = R.id.rb_blank_normal;
      RadioButton rbBlankNormal = ViewBindings.findChildViewById(rootView, id);
      if (rbBlankNormal == null) {
        break missingId;
      }

      id = R.id.rb_printing_direction0;
      RadioButton rbPrintingDirection0 = ViewBindings.findChildViewById(rootView, id);
      if (rbPrintingDirection0 == null) {
        break missingId;
      }

      id = R.id.rb_printing_direction180;
      RadioButton rbPrintingDirection180 = ViewBindings.findChildViewById(rootView, id);
      if (rbPrintingDirection180 == null) {
        break missingId;
      }

      id = R.id.rb_printing_direction270;
      RadioButton rbPrintingDirection270 = ViewBindings.findChildViewById(rootView, id);
      if (rbPrintingDirection270 == null) {
        break missingId;
      }

      id = R.id.rb_printing_direction90;
      RadioButton rbPrintingDirection90 = ViewBindings.findChildViewById(rootView, id);
      if (rbPrintingDirection90 == null) {
        break missingId;
      }

      id = R.id.rb_set_template_width_automatic;
      RadioButton rbSetTemplateWidthAutomatic = ViewBindings.findChildViewById(rootView, id);
      if (rbSetTemplateWidthAutomatic == null) {
        break missingId;
      }

      id = R.id.rb_set_template_width_fixed;
      RadioButton rbSetTemplateWidthFixed = ViewBindings.findChildViewById(rootView, id);
      if (rbSetTemplateWidthFixed == null) {
        break missingId;
      }

      id = R.id.rg_align;
      RadioGroup rgAlign = ViewBindings.findChildViewById(rootView, id);
      if (rgAlign == null) {
        break missingId;
      }

      id = R.id.rg_blank_area;
      RadioGroup rgBlankArea = ViewBindings.findChildViewById(rootView, id);
      if (rgBlankArea == null) {
        break missingId;
      }

      id = R.id.rg_printing_direction;
      RadioGroup rgPrintingDirection = ViewBindings.findChildViewById(rootView, id);
      if (rgPrintingDirection == null) {
        break missingId;
      }

      id = R.id.rg_width_mode;
      RadioGroup rgWidthMode = ViewBindings.findChildViewById(rootView, id);
      if (rgWidthMode == null) {
        break missingId;
      }

      id = R.id.rl_align;
      RelativeLayout rlAlign = ViewBindings.findChildViewById(rootView, id);
      if (rlAlign == null) {
        break missingId;
      }

      id = R.id.rl_blank_area;
      RelativeLayout rlBlankArea = ViewBindings.findChildViewById(rootView, id);
      if (rlBlankArea == null) {
        break missingId;
      }

      id = R.id.rl_paper_type;
      RelativeLayout rlPaperType = ViewBindings.findChildViewById(rootView, id);
      if (rlPaperType == null) {
        break missingId;
      }

      id = R.id.rl_width_mode;
      RelativeLayout rlWidthMode = ViewBindings.findChildViewById(rootView, id);
      if (rlWidthMode == null) {
        break missingId;
      }

      id = R.id.tv_label_blank;
      TextView tvLabelBlank = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelBlank == null) {
        break missingId;
      }

      id = R.id.tv_machine_type;
      TextView tvMachineType = ViewBindings.findChildViewById(rootView, id);
      if (tvMachineType == null) {
        break missingId;
      }

      id = R.id.tv_n_tag;
      TextView tvNTag = ViewBindings.findChildViewById(rootView, id);
      if (tvNTag == null) {
        break missingId;
      }

      id = R.id.tv_paper_type;
      TextView tvPaperType = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperType == null) {
        break missingId;
      }

      id = R.id.tv_template_height;
      TextView tvTemplateHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateHeight == null) {
        break missingId;
      }

      id = R.id.tv_template_width;
      TextView tvTemplateWidth = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateWidth == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the private root
      // field.
      return new ActivityTemplateAttributeYyBinding((RelativeLayout) rootView, btnSure,
          etTemplateHeight, etTemplateName, etTemplateWidth, jiaBlank, jianBlank, llLeftRightBlank,
          llTemplateAttribute, llTemplateHeight, llTemplateName, llTemplateWidth, paperType,
          rbAlignCenter, rbAlignLeft, rbAlignRight, rbBlankLess, rbBlankMany, rbBlankNormal,
          rbPrintingDirection0, rbPrintingDirection180, rbPrintingDirection270,
          rbPrintingDirection90, rbSetTemplateWidthAutomatic, rbSetTemplateWidthFixed, rgAlign,
          rgBlankArea, rgPrintingDirection, rgWidthMode, rlAlign, rlBlankArea, rlPaperType,
          rlWidthMode, tvLabelBlank, tvMachineType, tvNTag, tvPaperType, tvTemplateHeight,
          tvTemplateWidth);
    }
    // Turns the numeric ID left in id into its resource name in package:type/entry form, for
    // example one ending in id/btn_sure if the first lookup failed, so the message names the view
    // the layout lacks. Throwing here keeps bind's non-null return contract.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
