/*
 * Binds the family_text_time_common layout to one object whose final fields hold twenty of its
 * child views as typed references. Both inflate overloads build the layout from that resource and
 * pass the root to bind, which can also be called directly on a tree inflated elsewhere. bind
 * looks up every child by ID in a fixed order and reaches the private constructor only when all
 * twenty are found, so no instance ever has a null field. The root must be a LinearLayout.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;
import com.telrovex.app.module.tubeprinter.view.SeekbarControl;

public final class FamilyTextTimeCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View antwhiteLine;

  @NonNull
  public final ImageView ivStyleBold;

  @NonNull
  public final ImageView ivStyleDeletLine;

  @NonNull
  public final ImageView ivStyleItalics;

  @NonNull
  public final ImageView ivStyleUnderline;

  @NonNull
  public final ImageView ivTextDirectionHor;

  @NonNull
  public final ImageView ivTextDirectionLtr;

  @NonNull
  public final ImageView ivTextDirectionVer;

  @NonNull
  public final ImageView ivTextWhy;

  @NonNull
  public final LinearLayout llAntwhite;

  @NonNull
  public final LinearLayoutCompat llParentStyle;

  @NonNull
  public final LinearLayout llTextDirection;

  @NonNull
  public final RadioGroup radioTextMode;

  @NonNull
  public final RelativeLayout rlParentTextFont;

  @NonNull
  public final SeekbarControl swFondSize;

  @NonNull
  public final SeekbarControl swLineSpace;

  @NonNull
  public final SeekbarControl swWordSpace;

  @NonNull
  public final Switch switchAntWhite;

  @NonNull
  public final TextView tvFont;

  @NonNull
  public final TextView tvTextFontTitle;

  /**
   * Private, so instances come only from bind, which hands over references it has already checked
   * for null; nothing is looked up here.
   */
  private FamilyTextTimeCommonBinding(@NonNull LinearLayout rootView,
      @NonNull View antwhiteLine, @NonNull ImageView ivStyleBold,
      @NonNull ImageView ivStyleDeletLine, @NonNull ImageView ivStyleItalics,
      @NonNull ImageView ivStyleUnderline, @NonNull ImageView ivTextDirectionHor,
      @NonNull ImageView ivTextDirectionLtr, @NonNull ImageView ivTextDirectionVer,
      @NonNull ImageView ivTextWhy, @NonNull LinearLayout llAntwhite,
      @NonNull LinearLayoutCompat llParentStyle, @NonNull LinearLayout llTextDirection,
      @NonNull RadioGroup radioTextMode, @NonNull RelativeLayout rlParentTextFont,
      @NonNull SeekbarControl swFondSize, @NonNull SeekbarControl swLineSpace,
      @NonNull SeekbarControl swWordSpace, @NonNull Switch switchAntWhite, @NonNull TextView tvFont,
      @NonNull TextView tvTextFontTitle) {
    this.rootView = rootView;
    this.antwhiteLine = antwhiteLine;
    this.ivStyleBold = ivStyleBold;
    this.ivStyleDeletLine = ivStyleDeletLine;
    this.ivStyleItalics = ivStyleItalics;
    this.ivStyleUnderline = ivStyleUnderline;
    this.ivTextDirectionHor = ivTextDirectionHor;
    this.ivTextDirectionLtr = ivTextDirectionLtr;
    this.ivTextDirectionVer = ivTextDirectionVer;
    this.ivTextWhy = ivTextWhy;
    this.llAntwhite = llAntwhite;
    this.llParentStyle = llParentStyle;
    this.llTextDirection = llTextDirection;
    this.radioTextMode = radioTextMode;
    this.rlParentTextFont = rlParentTextFont;
    this.swFondSize = swFondSize;
    this.swLineSpace = swLineSpace;
    this.swWordSpace = swWordSpace;
    this.switchAntWhite = switchAntWhite;
    this.tvFont = tvFont;
    this.tvTextFontTitle = tvTextFontTitle;
  }

  /**
   * Returns the LinearLayout that bind received, narrowing the View return type declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated without container layout params and left unattached, so
   * the caller must add getRoot to a view hierarchy itself.
   */
  @NonNull
  public static FamilyTextTimeCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because the root is added to it directly.
   */
  @NonNull
  public static FamilyTextTimeCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attaching. Parent still supplies layout params for the root,
    // and the inflater returns the layout root itself rather than parent, which is what bind must
    // receive.
    View root = inflater.inflate(R.layout.family_text_time_common, parent, false);
    if (attachToParent) {
      // addView keeps the layout params generated from parent during inflation, and it runs before
      // bind checks the children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyTextTimeCommonBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    // A failed check jumps past the constructor to the throw below, with id still holding the ID
    // just tried, so lookups after the first absent view never run. Example: if ll_antwhite is
    // absent, the nine lookups before it succeed, id equals R.id.ll_antwhite, and only that name
    // appears in the message.
    missingId: {
      // id is set before each lookup so the code after the block can name whichever view was
      // missing.
      id = R.id.antwhite_line;
      View antwhiteLine = ViewBindings.findChildViewById(rootView, id);
      if (antwhiteLine == null) {
        break missingId;
      }

      id = R.id.iv_style_bold;
      ImageView ivStyleBold = ViewBindings.findChildViewById(rootView, id);
      if (ivStyleBold == null) {
        break missingId;
      }

      id = R.id.iv_style_delet_line;
      ImageView ivStyleDeletLine = ViewBindings.findChildViewById(rootView, id);
      if (ivStyleDeletLine == null) {
        break missingId;
      }

      id = R.id.iv_style_italics;
      ImageView ivStyleItalics = ViewBindings.findChildViewById(rootView, id);
      if (ivStyleItalics == null) {
        break missingId;
      }

      id = R.id.iv_style_underline;
      ImageView ivStyleUnderline = ViewBindings.findChildViewById(rootView, id);
      if (ivStyleUnderline == null) {
        break missingId;
      }

      id = R.id.iv_text_direction_hor;
      ImageView ivTextDirectionHor = ViewBindings.findChildViewById(rootView, id);
      if (ivTextDirectionHor == null) {
        break missingId;
      }

      id = R.id.iv_text_direction_ltr;
      ImageView ivTextDirectionLtr = ViewBindings.findChildViewById(rootView, id);
      if (ivTextDirectionLtr == null) {
        break missingId;
      }

      id = R.id.iv_text_direction_ver;
      ImageView ivTextDirectionVer = ViewBindings.findChildViewById(rootView, id);
      if (ivTextDirectionVer == null) {
        break missingId;
      }

      id = R.id.ivTextWhy;
      ImageView ivTextWhy = ViewBindings.findChildViewById(rootView, id);
      if (ivTextWhy == null) {
        break missingId;
      }

      id = R.id.ll_antwhite;
      LinearLayout llAntwhite = ViewBindings.findChildViewById(rootView, id);
      if (llAntwhite == null) {
        break missingId;
      }

      id = R.id.ll_parent_style;
      LinearLayoutCompat llParentStyle = ViewBindings.findChildViewById(rootView, id);
      if (llParentStyle == null) {
        break missingId;
      }

      id = R.id.ll_text_direction;
      LinearLayout llTextDirection = ViewBindings.findChildViewById(rootView, id);
      if (llTextDirection == null) {
        break missingId;
      }

      id = R.id.radio_text_mode;
      RadioGroup radioTextMode = ViewBindings.findChildViewById(rootView, id);
      if (radioTextMode == null) {
        break missingId;
      }

      id = R.id.rl_parent_text_font;
      RelativeLayout rlParentTextFont = ViewBindings.findChildViewById(rootView, id);
      if (rlParentTextFont == null) {
        break missingId;
      }

      id = R.id.sw_fond_size;
      // The generic lookup result is cast to SeekbarControl on assignment, so a view of another
      // class under this ID fails with ClassCastException.
      SeekbarControl swFondSize = ViewBindings.findChildViewById(rootView, id);
      if (swFondSize == null) {
        break missingId;
      }

      id = R.id.sw_line_space;
      SeekbarControl swLineSpace = ViewBindings.findChildViewById(rootView, id);
      if (swLineSpace == null) {
        break missingId;
      }

      id = R.id.sw_word_space;
      SeekbarControl swWordSpace = ViewBindings.findChildViewById(rootView, id);
      if (swWordSpace == null) {
        break missingId;
      }

      id = R.id.switch_ant_white;
      Switch switchAntWhite = ViewBindings.findChildViewById(rootView, id);
      if (switchAntWhite == null) {
        break missingId;
      }

      id = R.id.tv_font;
      TextView tvFont = ViewBindings.findChildViewById(rootView, id);
      if (tvFont == null) {
        break missingId;
      }

      id = R.id.tv_text_font_title;
      TextView tvTextFontTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTextFontTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters. Several neighbours share a type,
      // such as the eight ImageViews, so a swap would still compile.
      return new FamilyTextTimeCommonBinding((LinearLayout) rootView, antwhiteLine, ivStyleBold,
          ivStyleDeletLine, ivStyleItalics, ivStyleUnderline, ivTextDirectionHor,
          ivTextDirectionLtr, ivTextDirectionVer, ivTextWhy, llAntwhite, llParentStyle,
          llTextDirection, radioTextMode, rlParentTextFont, swFondSize, swLineSpace, swWordSpace,
          switchAntWhite, tvFont, tvTextFontTitle);
    }
    // getResourceName returns the ID's full package:type/entry form, and throws
    // Resources.NotFoundException if the ID has none. This local may share the label's name
    // because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of inflate and bind never get a partly
    // bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
