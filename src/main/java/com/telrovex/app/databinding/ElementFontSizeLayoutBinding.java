/*
 * Binds the element_font_size_layout layout, whose root is a ShapeLinearLayout rather than a plain
 * LinearLayout, to four CheckBoxes, a RadioGroup, a SeekbarControl and a TextView. inflate
 * produces the tree and delegates to bind. bind resolves the seven children by id in order and
 * either builds the binding with all of them or throws, naming the first one absent. getRoot
 * returns the ShapeLinearLayout type, so callers get that class without casting.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.telrovex.app.R;
import com.telrovex.app.module.tubeprinter.view.SeekbarControl;

/**
 * A view binding class for the layout file {@code element_font_size_layout.xml}.
 */
public final class ElementFontSizeLayoutBinding implements ViewBinding {
  /**
   * Typed as ShapeLinearLayout; bind casts to it, so a root of any other class fails there.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final CheckBox ivBloder;

  @NonNull
  public final CheckBox ivDeletLine;

  @NonNull
  public final CheckBox ivItalics;

  @NonNull
  public final CheckBox ivUnderline;

  @NonNull
  public final RadioGroup radio2;

  /**
   * The app's own SeekbarControl view; the layout must declare that class under the
   * seekbarFontSize id, whose camel-case spelling differs from the underscore style of the other
   * ids.
   */
  @NonNull
  public final SeekbarControl seekbarFontSize;

  @NonNull
  public final TextView tvFont;

  private ElementFontSizeLayoutBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull CheckBox ivBloder, @NonNull CheckBox ivDeletLine, @NonNull CheckBox ivItalics,
      @NonNull CheckBox ivUnderline, @NonNull RadioGroup radio2,
      @NonNull SeekbarControl seekbarFontSize, @NonNull TextView tvFont) {
    this.rootView = rootView;
    this.ivBloder = ivBloder;
    this.ivDeletLine = ivDeletLine;
    this.ivItalics = ivItalics;
    this.ivUnderline = ivUnderline;
    this.radio2 = radio2;
    this.seekbarFontSize = seekbarFontSize;
    this.tvFont = tvFont;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementFontSizeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementFontSizeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the root as the returned view; it is added to parent afterwards only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.element_font_size_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementFontSizeLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // Checking starts with iv_bloder; if it is absent, id is R.id.iv_bloder and none of the
      // other six ids is searched.
      id = R.id.iv_bloder;
      CheckBox ivBloder = ViewBindings.findChildViewById(rootView, id);
      if (ivBloder == null) {
        break missingId;
      }

      id = R.id.iv_delet_line;
      CheckBox ivDeletLine = ViewBindings.findChildViewById(rootView, id);
      if (ivDeletLine == null) {
        break missingId;
      }

      id = R.id.iv_italics;
      CheckBox ivItalics = ViewBindings.findChildViewById(rootView, id);
      if (ivItalics == null) {
        break missingId;
      }

      id = R.id.iv_underline;
      CheckBox ivUnderline = ViewBindings.findChildViewById(rootView, id);
      if (ivUnderline == null) {
        break missingId;
      }

      id = R.id.radio2;
      RadioGroup radio2 = ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.seekbarFontSize;
      SeekbarControl seekbarFontSize = ViewBindings.findChildViewById(rootView, id);
      if (seekbarFontSize == null) {
        break missingId;
      }

      id = R.id.tv_font;
      TextView tvFont = ViewBindings.findChildViewById(rootView, id);
      if (tvFont == null) {
        break missingId;
      }

      // The root cast must match the ShapeLinearLayout field type. The other arguments follow the
      // constructor's parameter order, where four CheckBoxes in a row could be swapped without a
      // type error.
      return new ElementFontSizeLayoutBinding((ShapeLinearLayout) rootView, ivBloder, ivDeletLine,
          ivItalics, ivUnderline, radio2, seekbarFontSize, tvFont);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by break from the block above, so id always names a view that came back null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
