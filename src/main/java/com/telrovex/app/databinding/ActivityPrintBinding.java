/*
 * Gives typed, final references to the views of the activity_print layout, which must have a
 * LinearLayout at its root. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated tree to bind. Both paths end in bind, which looks up each
 * required view by id in a fixed order and builds the instance through the private constructor. If
 * any lookup finds nothing, bind throws instead of returning a partly filled binding, so every
 * field of a returned instance is non-null. The instance holds only these view references, and
 * being final they never change after construction.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

public final class ActivityPrintBinding implements ViewBinding {
  /**
   * The layout's root. bind stores this same object in homePrint as well, so both fields refer to
   * one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSelectPaging;

  @NonNull
  public final LinearLayout homePrint;

  @NonNull
  public final ImageView ivAddOffsetX;

  @NonNull
  public final ImageView ivAddOffsetY;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLessOffsetX;

  @NonNull
  public final ImageView ivLessOffsetY;

  @NonNull
  public final ImageView ivPreviewImage;

  @NonNull
  public final ImageView jiaD;

  @NonNull
  public final ImageView jiaGap;

  @NonNull
  public final ImageView jiaN;

  @NonNull
  public final ImageView jiaS;

  @NonNull
  public final ImageView jiaX;

  @NonNull
  public final ImageView jianD;

  @NonNull
  public final ImageView jianGap;

  @NonNull
  public final ImageView jianN;

  @NonNull
  public final ImageView jianS;

  @NonNull
  public final ImageView jianX;

  @NonNull
  public final LinearLayout llFold;

  @NonNull
  public final LinearLayout llGapSetting;

  @NonNull
  public final LinearLayout llNumberOfCopies;

  @NonNull
  public final LinearLayout llOffsetX;

  @NonNull
  public final LinearLayout llOffsetY;

  @NonNull
  public final LinearLayout llPrintSpeed;

  @NonNull
  public final LinearLayout llSaveTid;

  @NonNull
  public final LinearLayout llSelectPaging;

  @NonNull
  public final LinearLayout llTidFile;

  @NonNull
  public final TextView printLabel;

  /**
   * The four direction buttons are each looked up from the root, not through rgPrintingDirection,
   * so the binding itself does not check that they sit inside that group.
   */
  @NonNull
  public final RadioButton rbPrintingDirection0;

  @NonNull
  public final RadioButton rbPrintingDirection180;

  @NonNull
  public final RadioButton rbPrintingDirection270;

  @NonNull
  public final RadioButton rbPrintingDirection90;

  @NonNull
  public final TextView redTipContent;

  @NonNull
  public final RadioGroup rgPrintingDirection;

  /**
   * Despite its rg prefix this field is a Switch, bound from the id rg_save_tid, so RadioGroup
   * methods are not available through it.
   */
  @NonNull
  public final Switch rgSaveTid;

  @NonNull
  public final LinearLayout rlDibian;

  @NonNull
  public final LinearLayout rlName;

  /**
   * textD, textGap and textX are typed EditText while textN and textS are plain TextView, so only
   * the first three expose the editable-field API through these fields.
   */
  @NonNull
  public final EditText textD;

  @NonNull
  public final EditText textGap;

  @NonNull
  public final TextView textN;

  @NonNull
  public final TextView textS;

  @NonNull
  public final EditText textX;

  @NonNull
  public final TextView tvBreakSettings;

  @NonNull
  public final TextView tvBreakTitle;

  /**
   * tvOffsetX and tvOffsetY are EditText despite their tv prefix.
   */
  @NonNull
  public final EditText tvOffsetX;

  @NonNull
  public final EditText tvOffsetY;

  @NonNull
  public final TextView tvPrint;

  /**
   * Private, so bind is the only way to create an instance. It receives each view already checked
   * non-null and stores it unchanged.
   */
  private ActivityPrintBinding(@NonNull LinearLayout rootView, @NonNull EditText etSelectPaging,
      @NonNull LinearLayout homePrint, @NonNull ImageView ivAddOffsetX,
      @NonNull ImageView ivAddOffsetY, @NonNull ImageView ivBack, @NonNull ImageView ivLessOffsetX,
      @NonNull ImageView ivLessOffsetY, @NonNull ImageView ivPreviewImage, @NonNull ImageView jiaD,
      @NonNull ImageView jiaGap, @NonNull ImageView jiaN, @NonNull ImageView jiaS,
      @NonNull ImageView jiaX, @NonNull ImageView jianD, @NonNull ImageView jianGap,
      @NonNull ImageView jianN, @NonNull ImageView jianS, @NonNull ImageView jianX,
      @NonNull LinearLayout llFold, @NonNull LinearLayout llGapSetting,
      @NonNull LinearLayout llNumberOfCopies, @NonNull LinearLayout llOffsetX,
      @NonNull LinearLayout llOffsetY, @NonNull LinearLayout llPrintSpeed,
      @NonNull LinearLayout llSaveTid, @NonNull LinearLayout llSelectPaging,
      @NonNull LinearLayout llTidFile, @NonNull TextView printLabel,
      @NonNull RadioButton rbPrintingDirection0, @NonNull RadioButton rbPrintingDirection180,
      @NonNull RadioButton rbPrintingDirection270, @NonNull RadioButton rbPrintingDirection90,
      @NonNull TextView redTipContent, @NonNull RadioGroup rgPrintingDirection,
      @NonNull Switch rgSaveTid, @NonNull LinearLayout rlDibian, @NonNull LinearLayout rlName,
      @NonNull EditText textD, @NonNull EditText textGap, @NonNull TextView textN,
      @NonNull TextView textS, @NonNull EditText textX, @NonNull TextView tvBreakSettings,
      @NonNull TextView tvBreakTitle, @NonNull EditText tvOffsetX, @NonNull EditText tvOffsetY,
      @NonNull TextView tvPrint) {
    this.rootView = rootView;
    this.etSelectPaging = etSelectPaging;
    this.homePrint = homePrint;
    this.ivAddOffsetX = ivAddOffsetX;
    this.ivAddOffsetY = ivAddOffsetY;
    this.ivBack = ivBack;
    this.ivLessOffsetX = ivLessOffsetX;
    this.ivLessOffsetY = ivLessOffsetY;
    this.ivPreviewImage = ivPreviewImage;
    this.jiaD = jiaD;
    this.jiaGap = jiaGap;
    this.jiaN = jiaN;
    this.jiaS = jiaS;
    this.jiaX = jiaX;
    this.jianD = jianD;
    this.jianGap = jianGap;
    this.jianN = jianN;
    this.jianS = jianS;
    this.jianX = jianX;
    this.llFold = llFold;
    this.llGapSetting = llGapSetting;
    this.llNumberOfCopies = llNumberOfCopies;
    this.llOffsetX = llOffsetX;
    this.llOffsetY = llOffsetY;
    this.llPrintSpeed = llPrintSpeed;
    this.llSaveTid = llSaveTid;
    this.llSelectPaging = llSelectPaging;
    this.llTidFile = llTidFile;
    this.printLabel = printLabel;
    this.rbPrintingDirection0 = rbPrintingDirection0;
    this.rbPrintingDirection180 = rbPrintingDirection180;
    this.rbPrintingDirection270 = rbPrintingDirection270;
    this.rbPrintingDirection90 = rbPrintingDirection90;
    this.redTipContent = redTipContent;
    this.rgPrintingDirection = rgPrintingDirection;
    this.rgSaveTid = rgSaveTid;
    this.rlDibian = rlDibian;
    this.rlName = rlName;
    this.textD = textD;
    this.textGap = textGap;
    this.textN = textN;
    this.textS = textS;
    this.textX = textX;
    this.tvBreakSettings = tvBreakSettings;
    this.tvBreakTitle = tvBreakTitle;
    this.tvOffsetX = tvOffsetX;
    this.tvOffsetY = tvOffsetY;
    this.tvPrint = tvPrint;
  }

  /**
   * Returns the root LinearLayout, which is the same object held in homePrint.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the returned root is not added to any view group
   * and gets no layout params from one.
   */
  @NonNull
  public static ActivityPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it directly.
   */
  @NonNull
  public static ActivityPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when parent is given. That lets the inflater take
    // layout params from parent while still returning the layout's own root rather than the
    // parent, which is what bind needs for its cast.
    View root = inflater.inflate(R.layout.activity_print, parent, false);
    // Adding the view after inflation has the same effect as attaching during inflation, but keeps
    // the layout root in hand for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view tree already inflated from activity_print. rootView must be a LinearLayout, or
   * the cast that fills homePrint throws ClassCastException.
   */
  @NonNull
  public static ActivityPrintBinding bind(@NonNull View rootView) {
    // id is always set to the id of the lookup in progress, so after a break it names the view
    // that was missing.
    int id;
    // The labeled block gives all failed lookups a single exit: each null result breaks to the
    // code after the block, while a full pass returns from inside it.
    missingId: {
      // id must be assigned before the lookup, because the error message built after the block
      // reads it.
      id = R.id.et_select_paging;
      // findChildViewById searches below rootView and casts its generic result to the declared
      // type. A view with this id but of another class fails with ClassCastException rather than
      // the missing-view error.
      EditText etSelectPaging = ViewBindings.findChildViewById(rootView, id);
      if (etSelectPaging == null) {
        break missingId;
      }

      // The root itself serves as homePrint, so there is no id lookup or null check here. This
      // cast runs only after et_select_paging has been found.
      LinearLayout homePrint = (LinearLayout) rootView;

      id = R.id.iv_add_offset_x;
      ImageView ivAddOffsetX = ViewBindings.findChildViewById(rootView, id);
      if (ivAddOffsetX == null) {
        break missingId;
      }

      id = R.id.iv_add_offset_y;
      ImageView ivAddOffsetY = ViewBindings.findChildViewById(rootView, id);
      if (ivAddOffsetY == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_less_offset_x;
      ImageView ivLessOffsetX = ViewBindings.findChildViewById(rootView, id);
      if (ivLessOffsetX == null) {
        break missingId;
      }

      id = R.id.iv_less_offset_y;
      ImageView ivLessOffsetY = ViewBindings.findChildViewById(rootView, id);
      if (ivLessOffsetY == null) {
        break missingId;
      }

      id = R.id.iv_preview_image;
      ImageView ivPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewImage == null) {
        break missingId;
      }

      // Each jia and jian view is required like every other view here. Removing any of them from
      // the layout makes bind throw.
      id = R.id.jia_d;
      ImageView jiaD = ViewBindings.findChildViewById(rootView, id);
      if (jiaD == null) {
        break missingId;
      }

      id = R.id.jia_gap;
      ImageView jiaGap = ViewBindings.findChildViewById(rootView, id);
      if (jiaGap == null) {
        break missingId;
      }

      id = R.id.jia_n;
      ImageView jiaN = ViewBindings.findChildViewById(rootView, id);
      if (jiaN == null) {
        break missingId;
      }

      id = R.id.jia_s;
      ImageView jiaS = ViewBindings.findChildViewById(rootView, id);
      if (jiaS == null) {
        break missingId;
      }

      id = R.id.jia_x;
      ImageView jiaX = ViewBindings.findChildViewById(rootView, id);
      if (jiaX == null) {
        break missingId;
      }

      id = R.id.jian_d;
      ImageView jianD = ViewBindings.findChildViewById(rootView, id);
      if (jianD == null) {
        break missingId;
      }

      id = R.id.jian_gap;
      ImageView jianGap = ViewBindings.findChildViewById(rootView, id);
      if (jianGap == null) {
        break missingId;
      }

      id = R.id.jian_n;
      ImageView jianN = ViewBindings.findChildViewById(rootView, id);
      if (jianN == null) {
        break missingId;
      }

      id = R.id.jian_s;
      ImageView jianS = ViewBindings.findChildViewById(rootView, id);
      if (jianS == null) {
        break missingId;
      }

      id = R.id.jian_x;
      ImageView jianX = ViewBindings.findChildViewById(rootView, id);
      if (jianX == null) {
        break missingId;
      }

      id = R.id.ll_fold;
      LinearLayout llFold = ViewBindings.findChildViewById(rootView, id);
      if (llFold == null) {
        break missingId;
      }

      id = R.id.ll_gap_setting;
      LinearLayout llGapSetting = ViewBindings.findChildViewById(rootView, id);
      if (llGapSetting == null) {
        break missingId;
      }

      id = R.id.ll_number_of_copies;
      LinearLayout llNumberOfCopies = ViewBindings.findChildViewById(rootView, id);
      if (llNumberOfCopies == null) {
        break missingId;
      }

      id = R.id.ll_offset_x;
      LinearLayout llOffsetX = ViewBindings.findChildViewById(rootView, id);
      if (llOffsetX == null) {
        break missingId;
      }

      id = R.id.ll_offset_y;
      LinearLayout llOffsetY = ViewBindings.findChildViewById(rootView, id);
      if (llOffsetY == null) {
        break missingId;
      }

      id = R.id.ll_print_speed;
      LinearLayout llPrintSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llPrintSpeed == null) {
        break missingId;
      }

      id = R.id.ll_save_tid;
      LinearLayout llSaveTid = ViewBindings.findChildViewById(rootView, id);
      if (llSaveTid == null) {
        break missingId;
      }

      id = R.id.ll_select_paging;
      LinearLayout llSelectPaging = ViewBindings.findChildViewById(rootView, id);
      if (llSelectPaging == null) {
        break missingId;
      }

      id = R.id.ll_tid_file;
      LinearLayout llTidFile = ViewBindings.findChildViewById(rootView, id);
      if (llTidFile == null) {
        break missingId;
      }

      id = R.id.printLabel;
      TextView printLabel = ViewBindings.findChildViewById(rootView, id);
      if (printLabel == null) {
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

      id = R.id.red_tip_content;
      TextView redTipContent = ViewBindings.findChildViewById(rootView, id);
      if (redTipContent == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when several views are missing only the first in this
      // order is reported. Here the group is checked after its four buttons.
      id = R.id.rg_printing_direction;
      RadioGroup rgPrintingDirection = ViewBindings.findChildViewById(rootView, id);
      if (rgPrintingDirection == null) {
        break missingId;
      }

      // The id rg_save_tid is bound as a Switch. A view of another class with this id fails the
      // cast.
      id = R.id.rg_save_tid;
      Switch rgSaveTid = ViewBindings.findChildViewById(rootView, id);
      if (rgSaveTid == null) {
        break missingId;
      }

      id = R.id.rl_dibian;
      LinearLayout rlDibian = ViewBindings.findChildViewById(rootView, id);
      if (rlDibian == null) {
        break missingId;
      }

      id = R.id.rl_name;
      LinearLayout rlName = ViewBindings.findChildViewById(rootView, id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.text_d;
      EditText textD = ViewBindings.findChildViewById(rootView, id);
      if (textD == null) {
        break missingId;
      }

      id = R.id.text_gap;
      EditText textGap = ViewBindings.findChildViewById(rootView, id);
      if (textGap == null) {
        break missingId;
      }

      id = R.id.text_n;
      TextView textN = ViewBindings.findChildViewById(rootView, id);
      if (textN == null) {
        break missingId;
      }

      id = R.id.text_s;
      TextView textS = ViewBindings.findChildViewById(rootView, id);
      if (textS == null) {
        break missingId;
      }

      id = R.id.text_x;
      EditText textX = ViewBindings.findChildViewById(rootView, id);
      if (textX == null) {
        break missingId;
      }

      id = R.id.tv_break_settings;
      TextView tvBreakSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvBreakSettings == null) {
        break missingId;
      }

      id = R.id.tv_break_title;
      TextView tvBreakTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBreakTitle == null) {
        break missingId;
      }

      id = R.id.tv_offset_x;
      EditText tvOffsetX = ViewBindings.findChildViewById(rootView, id);
      if (tvOffsetX == null) {
        break missingId;
      }

      id = R.id.tv_offset_y;
      EditText tvOffsetY = ViewBindings.findChildViewById(rootView, id);
      if (tvOffsetY == null) {
        break missingId;
      }

      id = R.id.tv_print;
      TextView tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the private rootView
      // field; it is the same object already passed as homePrint.
      return new ActivityPrintBinding((LinearLayout) rootView, etSelectPaging, homePrint,
          ivAddOffsetX, ivAddOffsetY, ivBack, ivLessOffsetX, ivLessOffsetY, ivPreviewImage, jiaD,
          jiaGap, jiaN, jiaS, jiaX, jianD, jianGap, jianN, jianS, jianX, llFold, llGapSetting,
          llNumberOfCopies, llOffsetX, llOffsetY, llPrintSpeed, llSaveTid, llSelectPaging,
          llTidFile, printLabel, rbPrintingDirection0, rbPrintingDirection180,
          rbPrintingDirection270, rbPrintingDirection90, redTipContent, rgPrintingDirection,
          rgSaveTid, rlDibian, rlName, textD, textGap, textN, textS, textX, tvBreakSettings,
          tvBreakTitle, tvOffsetX, tvOffsetY, tvPrint);
    }
    // Example: if iv_back is the first missing view, id still holds its id, and getResourceName
    // gives a name of the form package:id/iv_back for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown for any missing view, so callers see one exception type
    // regardless of which view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
