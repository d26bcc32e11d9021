/*
 * Gives typed access to the views of the activity_print_yy layout, whose root must be a
 * LinearLayout. Instances come only from bind: both inflate overloads inflate the layout and then
 * call bind. Bind looks up each required child ID under the root and either builds the binding or
 * throws an exception naming the first ID it could not find. Every field is final and set once in
 * the constructor, so a binding always reflects the one view tree it was bound to. Inflating again
 * produces a new tree and a new binding, and the old references stay tied to the old tree.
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
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeImageView;
import com.telrovex.app.R;

/**
 * Implements ViewBinding, so code that accepts any binding can reach this one's root through
 * getRoot. The public fields are meant to be read directly and cannot be reassigned after
 * construction.
 */
public final class ActivityPrintYyBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object as llGraffitiYy, because
   * bind passes the cast root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCount;

  @NonNull
  public final EditText etIncrement;

  @NonNull
  public final EditText etIncrementCount;

  @NonNull
  public final EditText etSelectPaging;

  @NonNull
  public final ImageView ivAddOffsetX;

  @NonNull
  public final ImageView ivAddOffsetY;

  @NonNull
  public final ImageView ivAddPrintSpeed;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivJiaCount;

  @NonNull
  public final ImageView ivJiaIncrement;

  @NonNull
  public final ImageView ivJiaIncrementCount;

  @NonNull
  public final ImageView ivJianCount;

  @NonNull
  public final ImageView ivJianIncrement;

  @NonNull
  public final ImageView ivJianIncrementCount;

  @NonNull
  public final ImageView ivLessOffsetX;

  @NonNull
  public final ImageView ivLessOffsetY;

  @NonNull
  public final ImageView ivPreviewImage;

  @NonNull
  public final ImageView ivSubtractPrintSpeed;

  @NonNull
  public final ImageView jiaN;

  @NonNull
  public final ImageView jianN;

  @NonNull
  public final LinearLayout llDensity;

  /**
   * Unlike the other fields, this one is not found by ID. Bind assigns it the root view cast to
   * LinearLayout, so it is always identical to getRoot().
   */
  @NonNull
  public final LinearLayout llGraffitiYy;

  @NonNull
  public final LinearLayout llPrintSpeed;

  @NonNull
  public final LinearLayout llSelectPaging;

  @NonNull
  public final TextView outputDirection;

  @NonNull
  public final TextView printLabel;

  @NonNull
  public final TextView printPreview;

  @NonNull
  public final LinearLayout printedNumber;

  /**
   * The rbBlank buttons are looked up from the root, not through rgBlankArea. They only need to
   * sit somewhere under the root, with a distinct ID each.
   */
  @NonNull
  public final RadioButton rbBlankLess;

  @NonNull
  public final RadioButton rbBlankMany;

  @NonNull
  public final RadioButton rbBlankNormal;

  /**
   * The rbSf1 to rbSf8 buttons are each bound separately, so adding or removing one in the layout
   * needs a matching field, constructor parameter, lookup in bind and constructor argument.
   */
  @NonNull
  public final RadioButton rbSf1;

  @NonNull
  public final RadioButton rbSf2;

  @NonNull
  public final RadioButton rbSf3;

  @NonNull
  public final RadioButton rbSf4;

  @NonNull
  public final RadioButton rbSf5;

  @NonNull
  public final RadioButton rbSf6;

  @NonNull
  public final RadioButton rbSf7;

  @NonNull
  public final RadioButton rbSf8;

  /**
   * Typed as ShapeImageView from the com.hjq.shape library. The view declared with this ID must be
   * that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeImageView redLittle;

  @NonNull
  public final RadioGroup rgBlankArea;

  @NonNull
  public final RadioGroup rgSf;

  @NonNull
  public final RelativeLayout rlCutMode;

  @NonNull
  public final LinearLayout rlIncrement;

  @NonNull
  public final LinearLayout rlIncrementPage;

  @NonNull
  public final RelativeLayout rlLabelBlank;

  @NonNull
  public final RelativeLayout rlMachineConnection;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Uses the framework android.widget.Switch, not a compat switch. The layout's view for this ID
   * has to be assignable to it.
   */
  @NonNull
  public final Switch switchHighlight;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvIncrementCount;

  @NonNull
  public final TextView tvNextPage;

  /**
   * Typed as EditText despite the tv prefix. The layout must declare an EditText (or subclass) for
   * tv_offset_x, and the same holds for tvOffsetY.
   */
  @NonNull
  public final EditText tvOffsetX;

  @NonNull
  public final EditText tvOffsetY;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvPrintDensity;

  @NonNull
  public final TextView tvPrintSpeed;

  @NonNull
  public final TextView tvTitleCount;

  @NonNull
  public final TextView tvTitleIncrement;

  @NonNull
  public final TextView tvTitleIncrementCount;

  /**
   * The last field, and the last argument the constructor receives from bind.
   */
  @NonNull
  public final LinearLayout upDown;

  /**
   * Private, so bind is the only way to build an instance. Many parameters share a type, so
   * swapping two same-typed arguments in bind would still compile but would hand each field the
   * other's view. The argument order in bind must follow this parameter list exactly.
   */
  private ActivityPrintYyBinding(@NonNull LinearLayout rootView, @NonNull EditText etCount,
      @NonNull EditText etIncrement, @NonNull EditText etIncrementCount,
      @NonNull EditText etSelectPaging, @NonNull ImageView ivAddOffsetX,
      @NonNull ImageView ivAddOffsetY, @NonNull ImageView ivAddPrintSpeed,
      @NonNull ImageView ivArrow, @NonNull ImageView ivBack, @NonNull ImageView ivJiaCount,
      @NonNull ImageView ivJiaIncrement, @NonNull ImageView ivJiaIncrementCount,
      @NonNull ImageView ivJianCount, @NonNull ImageView ivJianIncrement,
      @NonNull ImageView ivJianIncrementCount, @NonNull ImageView ivLessOffsetX,
      @NonNull ImageView ivLessOffsetY, @NonNull ImageView ivPreviewImage,
      @NonNull ImageView ivSubtractPrintSpeed, @NonNull ImageView jiaN, @NonNull ImageView jianN,
      @NonNull LinearLayout llDensity, @NonNull LinearLayout llGraffitiYy,
      @NonNull LinearLayout llPrintSpeed, @NonNull LinearLayout llSelectPaging,
      @NonNull TextView outputDirection, @NonNull TextView printLabel,
      @NonNull TextView printPreview, @NonNull LinearLayout printedNumber,
      @NonNull RadioButton rbBlankLess, @NonNull RadioButton rbBlankMany,
      @NonNull RadioButton rbBlankNormal, @NonNull RadioButton rbSf1, @NonNull RadioButton rbSf2,
      @NonNull RadioButton rbSf3, @NonNull RadioButton rbSf4, @NonNull RadioButton rbSf5,
      @NonNull RadioButton rbSf6, @NonNull RadioButton rbSf7, @NonNull RadioButton rbSf8,
      @NonNull ShapeImageView redLittle, @NonNull RadioGroup rgBlankArea, @NonNull RadioGroup rgSf,
      @NonNull RelativeLayout rlCutMode, @NonNull LinearLayout rlIncrement,
      @NonNull LinearLayout rlIncrementPage, @NonNull RelativeLayout rlLabelBlank,
      @NonNull RelativeLayout rlMachineConnection, @NonNull RelativeLayout rlTitle,
      @NonNull Switch switchHighlight, @NonNull TextView tvCount,
      @NonNull TextView tvIncrementCount, @NonNull TextView tvNextPage,
      @NonNull EditText tvOffsetX, @NonNull EditText tvOffsetY, @NonNull TextView tvPrint,
      @NonNull TextView tvPrintDensity, @NonNull TextView tvPrintSpeed,
      @NonNull TextView tvTitleCount, @NonNull TextView tvTitleIncrement,
      @NonNull TextView tvTitleIncrementCount, @NonNull LinearLayout upDown) {
    // No null checks are made here: the @NonNull contract rests on bind having rejected any
    // missing view before calling this.
    this.rootView = rootView;
    this.etCount = etCount;
    this.etIncrement = etIncrement;
    this.etIncrementCount = etIncrementCount;
    this.etSelectPaging = etSelectPaging;
    this.ivAddOffsetX = ivAddOffsetX;
    this.ivAddOffsetY = ivAddOffsetY;
    this.ivAddPrintSpeed = ivAddPrintSpeed;
    this.ivArrow = ivArrow;
    this.ivBack = ivBack;
    this.ivJiaCount = ivJiaCount;
    this.ivJiaIncrement = ivJiaIncrement;
    this.ivJiaIncrementCount = ivJiaIncrementCount;
    this.ivJianCount = ivJianCount;
    this.ivJianIncrement = ivJianIncrement;
    this.ivJianIncrementCount = ivJianIncrementCount;
    this.ivLessOffsetX = ivLessOffsetX;
    this.ivLessOffsetY = ivLessOffsetY;
    this.ivPreviewImage = ivPreviewImage;
    this.ivSubtractPrintSpeed = ivSubtractPrintSpeed;
    this.jiaN = jiaN;
    this.jianN = jianN;
    this.llDensity = llDensity;
    this.llGraffitiYy = llGraffitiYy;
    this.llPrintSpeed = llPrintSpeed;
    this.llSelectPaging = llSelectPaging;
    this.outputDirection = outputDirection;
    this.printLabel = printLabel;
    this.printPreview = printPreview;
    this.printedNumber = printedNumber;
    this.rbBlankLess = rbBlankLess;
    this.rbBlankMany = rbBlankMany;
    this.rbBlankNormal = rbBlankNormal;
    this.rbSf1 = rbSf1;
    this.rbSf2 = rbSf2;
    this.rbSf3 = rbSf3;
    this.rbSf4 = rbSf4;
    this.rbSf5 = rbSf5;
    this.rbSf6 = rbSf6;
    this.rbSf7 = rbSf7;
    this.rbSf8 = rbSf8;
    this.redLittle = redLittle;
    this.rgBlankArea = rgBlankArea;
    this.rgSf = rgSf;
    this.rlCutMode = rlCutMode;
    this.rlIncrement = rlIncrement;
    this.rlIncrementPage = rlIncrementPage;
    this.rlLabelBlank = rlLabelBlank;
    this.rlMachineConnection = rlMachineConnection;
    this.rlTitle = rlTitle;
    this.switchHighlight = switchHighlight;
    this.tvCount = tvCount;
    this.tvIncrementCount = tvIncrementCount;
    this.tvNextPage = tvNextPage;
    this.tvOffsetX = tvOffsetX;
    this.tvOffsetY = tvOffsetY;
    this.tvPrint = tvPrint;
    this.tvPrintDensity = tvPrintDensity;
    this.tvPrintSpeed = tvPrintSpeed;
    this.tvTitleCount = tvTitleCount;
    this.tvTitleIncrement = tvTitleIncrement;
    this.tvTitleIncrementCount = tvTitleIncrementCount;
    this.upDown = upDown;
  }

  /**
   * Narrows the interface's View return type to LinearLayout, so callers get the root without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object bind received and cast, not a copy or a new lookup.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params have nothing to resolve against. The
   * caller is left to attach the root, for example with setContentView.
   */
  @NonNull
  public static ActivityPrintYyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is then called on it. When
   * it is false, parent may be null and only affects how the layout params are resolved.
   */
  @NonNull
  public static ActivityPrintYyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so the inflater returns the layout's own root rather than
    // the parent. Bind needs that root, since it casts it to LinearLayout and searches under it.
    View root = inflater.inflate(R.layout.activity_print_yy, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, but bind only reads the subtree under root, so the order
      // does not change which views are found.
      parent.addView(root);
    }
    // Any missing view makes bind throw here, after the root may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * Can be used on a view tree inflated elsewhere, as long as rootView is the LinearLayout root of
   * activity_print_yy. It returns a fully populated binding or throws; it never returns null or a
   * partial binding.
   */
  @NonNull
  public static ActivityPrintYyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing ends the lookup
    // and its ID is reported.
    int id;
    // Labeled block: each "break missingId" skips the constructor call and falls through to the
    // exception code below, with id still holding the ID that failed.
    missingId: {
      // The id is assigned before every lookup so that, at any break, it names exactly the view
      // just tried rather than an earlier one.
      id = R.id.et_count;
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root itself. If et_count exists but et_increment does not, the break at the second check
      // leaves id equal to R.id.et_increment, and that name goes into the exception message.
      EditText etCount = ViewBindings.findChildViewById(rootView, id);
      if (etCount == null) {
        break missingId;
      }

      id = R.id.et_increment;
      EditText etIncrement = ViewBindings.findChildViewById(rootView, id);
      if (etIncrement == null) {
        break missingId;
      }

      id = R.id.et_increment_count;
      EditText etIncrementCount = ViewBindings.findChildViewById(rootView, id);
      if (etIncrementCount == null) {
        break missingId;
      }

      id = R.id.et_select_paging;
      EditText etSelectPaging = ViewBindings.findChildViewById(rootView, id);
      if (etSelectPaging == null) {
        break missingId;
      }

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

      id = R.id.iv_add_print_speed;
      ImageView ivAddPrintSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPrintSpeed == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_jia_count;
      ImageView ivJiaCount = ViewBindings.findChildViewById(rootView, id);
      if (ivJiaCount == null) {
        break missingId;
      }

      id = R.id.iv_jia_increment;
      ImageView ivJiaIncrement = ViewBindings.findChildViewById(rootView, id);
      if (ivJiaIncrement == null) {
        break missingId;
      }

      id = R.id.iv_jia_increment_count;
      ImageView ivJiaIncrementCount = ViewBindings.findChildViewById(rootView, id);
      if (ivJiaIncrementCount == null) {
        break missingId;
      }

      id = R.id.iv_jian_count;
      ImageView ivJianCount = ViewBindings.findChildViewById(rootView, id);
      if (ivJianCount == null) {
        break missingId;
      }

      id = R.id.iv_jian_increment;
      ImageView ivJianIncrement = ViewBindings.findChildViewById(rootView, id);
      if (ivJianIncrement == null) {
        break missingId;
      }

      id = R.id.iv_jian_increment_count;
      ImageView ivJianIncrementCount = ViewBindings.findChildViewById(rootView, id);
      if (ivJianIncrementCount == null) {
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

      id = R.id.iv_subtract_print_speed;
      ImageView ivSubtractPrintSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivSubtractPrintSpeed == null) {
        break missingId;
      }

      id = R.id.jia_n;
      ImageView jiaN = ViewBindings.findChildViewById(rootView, id);
      if (jiaN == null) {
        break missingId;
      }

      id = R.id.jian_n;
      ImageView jianN = ViewBindings.findChildViewById(rootView, id);
      if (jianN == null) {
        break missingId;
      }

      id = R.id.ll_density;
      LinearLayout llDensity = ViewBindings.findChildViewById(rootView, id);
      if (llDensity == null) {
        break missingId;
      }

      // The root is taken directly and cast, with no lookup: findChildViewById never matches the
      // root itself, so a lookup for the root's own ID could not find it. If the layout root is
      // not a LinearLayout, this cast throws ClassCastException.
      LinearLayout llGraffitiYy = (LinearLayout) rootView;

      // Lookups resume for the remaining IDs. The id variable still holds R.id.ll_density from the
      // previous step, which is harmless because it is reassigned before the next check.
      id = R.id.ll_print_speed;
      LinearLayout llPrintSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llPrintSpeed == null) {
        break missingId;
      }

      id = R.id.ll_select_paging;
      LinearLayout llSelectPaging = ViewBindings.findChildViewById(rootView, id);
      if (llSelectPaging == null) {
        break missingId;
      }

      id = R.id.output_direction;
      TextView outputDirection = ViewBindings.findChildViewById(rootView, id);
      if (outputDirection == null) {
        break missingId;
      }

      // Here the resource name is camelCase (printLabel), unlike the snake_case IDs around it. The
      // field name follows the ID, so renaming the ID in the layout means renaming it here too.
      id = R.id.printLabel;
      TextView printLabel = ViewBindings.findChildViewById(rootView, id);
      if (printLabel == null) {
        break missingId;
      }

      id = R.id.print_preview;
      TextView printPreview = ViewBindings.findChildViewById(rootView, id);
      if (printPreview == null) {
        break missingId;
      }

      id = R.id.printed_number;
      LinearLayout printedNumber = ViewBindings.findChildViewById(rootView, id);
      if (printedNumber == null) {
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

      id = R.id.rb_sf1;
      RadioButton rbSf1 = ViewBindings.findChildViewById(rootView, id);
      if (rbSf1 == null) {
        break missingId;
      }

      id = R.id.rb_sf2;
      RadioButton rbSf2 = ViewBindings.findChildViewById(rootView, id);
      if (rbSf2 == null) {
        break missingId;
      }

      id = R.id.rb_sf3;
      RadioButton rbSf3 = ViewBindings.findChildViewById(rootView, id);
      if (rbSf3 == null) {
        break missingId;
      }

      id = R.id.rb_sf4;
      RadioButton rbSf4 = ViewBindings.findChildViewById(rootView, id);
      if (rbSf4 == null) {
        break missingId;
      }

      id = R.id.rb_sf5;
      RadioButton rbSf5 = ViewBindings.findChildViewById(rootView, id);
      if (rbSf5 == null) {
        break missingId;
      }

      id = R.id.rb_sf6;
      RadioButton rbSf6 = ViewBindings.findChildViewById(rootView, id);
      if (rbSf6 == null) {
        break missingId;
      }

      id = R.id.rb_sf7;
      RadioButton rbSf7 = ViewBindings.findChildViewById(rootView, id);
      if (rbSf7 == null) {
        break missingId;
      }

      id = R.id.rb_sf8;
      RadioButton rbSf8 = ViewBindings.findChildViewById(rootView, id);
      if (rbSf8 == null) {
        break missingId;
      }

      // Ordering of these checks only decides which missing ID gets reported first; all of them
      // must be present for the constructor to be reached.
      id = R.id.red_little;
      ShapeImageView redLittle = ViewBindings.findChildViewById(rootView, id);
      if (redLittle == null) {
        break missingId;
      }

      id = R.id.rg_blank_area;
      RadioGroup rgBlankArea = ViewBindings.findChildViewById(rootView, id);
      if (rgBlankArea == null) {
        break missingId;
      }

      id = R.id.rg_sf;
      RadioGroup rgSf = ViewBindings.findChildViewById(rootView, id);
      if (rgSf == null) {
        break missingId;
      }

      id = R.id.rl_cut_mode;
      RelativeLayout rlCutMode = ViewBindings.findChildViewById(rootView, id);
      if (rlCutMode == null) {
        break missingId;
      }

      id = R.id.rl_increment;
      LinearLayout rlIncrement = ViewBindings.findChildViewById(rootView, id);
      if (rlIncrement == null) {
        break missingId;
      }

      id = R.id.rl_increment_page;
      LinearLayout rlIncrementPage = ViewBindings.findChildViewById(rootView, id);
      if (rlIncrementPage == null) {
        break missingId;
      }

      id = R.id.rl_label_blank;
      RelativeLayout rlLabelBlank = ViewBindings.findChildViewById(rootView, id);
      if (rlLabelBlank == null) {
        break missingId;
      }

      id = R.id.rl_machine_connection;
      RelativeLayout rlMachineConnection = ViewBindings.findChildViewById(rootView, id);
      if (rlMachineConnection == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // Another camelCase ID (switchHighlight), which is why the field name is unchanged from the
      // ID.
      id = R.id.switchHighlight;
      Switch switchHighlight = ViewBindings.findChildViewById(rootView, id);
      if (switchHighlight == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_increment_count;
      TextView tvIncrementCount = ViewBindings.findChildViewById(rootView, id);
      if (tvIncrementCount == null) {
        break missingId;
      }

      id = R.id.tv_next_page;
      TextView tvNextPage = ViewBindings.findChildViewById(rootView, id);
      if (tvNextPage == null) {
        break missingId;
      }

      // The tv_offset_x and tv_offset_y lookups assign into EditText locals. The checked cast at
      // each assignment fails if the layout declares a plain TextView for either ID.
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

      id = R.id.tv_print_density;
      TextView tvPrintDensity = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintDensity == null) {
        break missingId;
      }

      id = R.id.tv_print_speed;
      TextView tvPrintSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintSpeed == null) {
        break missingId;
      }

      id = R.id.tv_title_count;
      TextView tvTitleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCount == null) {
        break missingId;
      }

      id = R.id.tv_title_increment;
      TextView tvTitleIncrement = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleIncrement == null) {
        break missingId;
      }

      id = R.id.tv_title_increment_count;
      TextView tvTitleIncrementCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleIncrementCount == null) {
        break missingId;
      }

      // This is the final check. Only when up_down is also found does control reach the
      // constructor call rather than the exception code.
      id = R.id.up_down;
      LinearLayout upDown = ViewBindings.findChildViewById(rootView, id);
      if (upDown == null) {
        break missingId;
      }

      // Reached only if no break fired, so every local here is non-null. The cast is on rootView,
      // the same object stored as llGraffitiYy, so the two fields match.
      return new ActivityPrintYyBinding((LinearLayout) rootView, etCount, etIncrement,
          etIncrementCount, etSelectPaging, ivAddOffsetX, ivAddOffsetY, ivAddPrintSpeed, ivArrow,
          ivBack, ivJiaCount, ivJiaIncrement, ivJiaIncrementCount, ivJianCount, ivJianIncrement,
          ivJianIncrementCount, ivLessOffsetX, ivLessOffsetY, ivPreviewImage, ivSubtractPrintSpeed,
          jiaN, jianN, llDensity, llGraffitiYy, llPrintSpeed, llSelectPaging, outputDirection,
          printLabel, printPreview, printedNumber, rbBlankLess, rbBlankMany, rbBlankNormal, rbSf1,
          rbSf2, rbSf3, rbSf4, rbSf5, rbSf6, rbSf7, rbSf8, redLittle, rgBlankArea, rgSf,
          rlCutMode, rlIncrement, rlIncrementPage, rlLabelBlank, rlMachineConnection, rlTitle,
          switchHighlight, tvCount, tvIncrementCount, tvNextPage, tvOffsetX, tvOffsetY, tvPrint,
          tvPrintDensity, tvPrintSpeed, tvTitleCount, tvTitleIncrement, tvTitleIncrementCount,
          upDown);
    }
    // Runs only after a break. getResourceName gives the full "package:type/entry" form, so a
    // missing et_increment is reported with a name ending in id/et_increment.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resolved name appended. Callers see which single ID
    // failed, not a list of every missing view, since the lookup stops at the first one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
