/*
 * Gives typed, non-null access to the views of the layout_attr_excel layout, whose root is a
 * LinearLayout. A caller either calls inflate, which builds the view tree and hands it to bind, or
 * passes an already inflated tree straight to bind. bind looks up each required child by id and
 * throws at the first one that is absent. When all are found, it passes them to the private
 * constructor, so an instance exists only when every view was found. The fields are final and
 * public, and getRoot returns the same LinearLayout that layoutRoot also holds.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

/**
 * Implements ViewBinding so that code working with any binding can reach the root through getRoot
 * without knowing this layout's fields.
 */
public final class LayoutAttrExcelBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object as layoutRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnFirstData;

  @NonNull
  public final ImageButton btnLastData;

  @NonNull
  public final ImageButton btnNextData;

  @NonNull
  public final ImageButton btnPreviewData;

  @NonNull
  public final ImageView imgScanCode;

  @NonNull
  public final LinearLayout layoutColumName;

  @NonNull
  public final LinearLayout layoutDataIndex;

  @NonNull
  public final LinearLayout layoutEncodingFormat;

  @NonNull
  public final LinearLayout layoutExcelFileName;

  @NonNull
  public final LinearLayout layoutExcelOption;

  @NonNull
  public final LinearLayout layoutPrintRange;

  @NonNull
  public final LinearLayout layoutQRCodeContent;

  /**
   * Not looked up by id: bind casts the root view itself to LinearLayout, so this field always
   * equals rootView.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final RadioButton rdbExcelInput;

  @NonNull
  public final RadioButton rdbManualInput;

  @NonNull
  public final RadioGroup rgInputContent;

  /**
   * bind only finds this RecyclerView and sets nothing on it; a RecyclerView lays out no items
   * until a caller attaches both an adapter and a layout manager.
   */
  @NonNull
  public final RecyclerView rvTerminalContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDataColumName;

  @NonNull
  public final TextView tvDataIndex;

  @NonNull
  public final TextView tvEncodingFormat;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvPrintEndRange;

  @NonNull
  public final TextView tvPrintStartRange;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private LayoutAttrExcelBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnFirstData,
      @NonNull ImageButton btnLastData, @NonNull ImageButton btnNextData,
      @NonNull ImageButton btnPreviewData, @NonNull ImageView imgScanCode,
      @NonNull LinearLayout layoutColumName, @NonNull LinearLayout layoutDataIndex,
      @NonNull LinearLayout layoutEncodingFormat, @NonNull LinearLayout layoutExcelFileName,
      @NonNull LinearLayout layoutExcelOption, @NonNull LinearLayout layoutPrintRange,
      @NonNull LinearLayout layoutQRCodeContent, @NonNull LinearLayout layoutRoot,
      @NonNull RadioButton rdbExcelInput, @NonNull RadioButton rdbManualInput,
      @NonNull RadioGroup rgInputContent, @NonNull RecyclerView rvTerminalContent,
      @NonNull TextView tvContent, @NonNull TextView tvDataColumName, @NonNull TextView tvDataIndex,
      @NonNull TextView tvEncodingFormat, @NonNull TextView tvFileName,
      @NonNull TextView tvPrintEndRange, @NonNull TextView tvPrintStartRange) {
    this.rootView = rootView;
    this.btnFirstData = btnFirstData;
    this.btnLastData = btnLastData;
    this.btnNextData = btnNextData;
    this.btnPreviewData = btnPreviewData;
    this.imgScanCode = imgScanCode;
    this.layoutColumName = layoutColumName;
    this.layoutDataIndex = layoutDataIndex;
    this.layoutEncodingFormat = layoutEncodingFormat;
    this.layoutExcelFileName = layoutExcelFileName;
    this.layoutExcelOption = layoutExcelOption;
    this.layoutPrintRange = layoutPrintRange;
    this.layoutQRCodeContent = layoutQRCodeContent;
    this.layoutRoot = layoutRoot;
    this.rdbExcelInput = rdbExcelInput;
    this.rdbManualInput = rdbManualInput;
    this.rgInputContent = rgInputContent;
    this.rvTerminalContent = rvTerminalContent;
    this.tvContent = tvContent;
    this.tvDataColumName = tvDataColumName;
    this.tvDataIndex = tvDataIndex;
    this.tvEncodingFormat = tvEncodingFormat;
    this.tvFileName = tvFileName;
    this.tvPrintEndRange = tvPrintEndRange;
    this.tvPrintStartRange = tvPrintStartRange;
  }

  /**
   * Returns the root given to bind, which is the view a caller adds to a parent or sets as
   * content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; with a null parent the inflater has
   * nothing to build the root's layout params from.
   */
  @NonNull
  public static LayoutAttrExcelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAttrExcelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from its
    // layout attributes; attaching is always false here and is done by hand below.
    View root = inflater.inflate(R.layout.layout_attr_excel, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so a layout lacking a required id fails here with the same
    // exception as a direct bind call.
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the casts further down throw ClassCastException instead of
   * the missing-view error.
   */
  @NonNull
  public static LayoutAttrExcelBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and breaks out, id
    // still holds that view's id. Lookups run in this fixed order, so if btnNextData and tvContent
    // are both absent, btnNextData is the one reported.
    missingId: {
      id = R.id.btnFirstData;
      // findChildViewById searches the root's descendants, and the result is cast to the declared
      // type; a view with this id but of another class throws ClassCastException, not the
      // missing-view error.
      ImageButton btnFirstData = ViewBindings.findChildViewById(rootView, id);
      if (btnFirstData == null) {
        break missingId;
      }

      id = R.id.btnLastData;
      ImageButton btnLastData = ViewBindings.findChildViewById(rootView, id);
      if (btnLastData == null) {
        break missingId;
      }

      id = R.id.btnNextData;
      ImageButton btnNextData = ViewBindings.findChildViewById(rootView, id);
      if (btnNextData == null) {
        break missingId;
      }

      id = R.id.btnPreviewData;
      ImageButton btnPreviewData = ViewBindings.findChildViewById(rootView, id);
      if (btnPreviewData == null) {
        break missingId;
      }

      id = R.id.imgScanCode;
      ImageView imgScanCode = ViewBindings.findChildViewById(rootView, id);
      if (imgScanCode == null) {
        break missingId;
      }

      id = R.id.layoutColumName;
      LinearLayout layoutColumName = ViewBindings.findChildViewById(rootView, id);
      if (layoutColumName == null) {
        break missingId;
      }

      id = R.id.layoutDataIndex;
      LinearLayout layoutDataIndex = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataIndex == null) {
        break missingId;
      }

      id = R.id.layoutEncodingFormat;
      LinearLayout layoutEncodingFormat = ViewBindings.findChildViewById(rootView, id);
      if (layoutEncodingFormat == null) {
        break missingId;
      }

      id = R.id.layoutExcelFileName;
      LinearLayout layoutExcelFileName = ViewBindings.findChildViewById(rootView, id);
      if (layoutExcelFileName == null) {
        break missingId;
      }

      id = R.id.layoutExcelOption;
      LinearLayout layoutExcelOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutExcelOption == null) {
        break missingId;
      }

      id = R.id.layoutPrintRange;
      LinearLayout layoutPrintRange = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrintRange == null) {
        break missingId;
      }

      id = R.id.layoutQRCodeContent;
      LinearLayout layoutQRCodeContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutQRCodeContent == null) {
        break missingId;
      }

      // Taken by a cast, not a lookup, because findChildViewById searches only below the root, and
      // this field stands for the root itself.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.rdbExcelInput;
      RadioButton rdbExcelInput = ViewBindings.findChildViewById(rootView, id);
      if (rdbExcelInput == null) {
        break missingId;
      }

      id = R.id.rdbManualInput;
      RadioButton rdbManualInput = ViewBindings.findChildViewById(rootView, id);
      if (rdbManualInput == null) {
        break missingId;
      }

      id = R.id.rgInputContent;
      RadioGroup rgInputContent = ViewBindings.findChildViewById(rootView, id);
      if (rgInputContent == null) {
        break missingId;
      }

      id = R.id.rvTerminalContent;
      RecyclerView rvTerminalContent = ViewBindings.findChildViewById(rootView, id);
      if (rvTerminalContent == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDataColumName;
      TextView tvDataColumName = ViewBindings.findChildViewById(rootView, id);
      if (tvDataColumName == null) {
        break missingId;
      }

      id = R.id.tvDataIndex;
      TextView tvDataIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvDataIndex == null) {
        break missingId;
      }

      id = R.id.tvEncodingFormat;
      TextView tvEncodingFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvEncodingFormat == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvPrintEndRange;
      TextView tvPrintEndRange = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintEndRange == null) {
        break missingId;
      }

      id = R.id.tvPrintStartRange;
      TextView tvPrintStartRange = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintStartRange == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root is passed twice, once as rootView and
      // once as layoutRoot.
      return new LayoutAttrExcelBinding((LinearLayout) rootView, btnFirstData, btnLastData,
          btnNextData, btnPreviewData, imgScanCode, layoutColumName, layoutDataIndex,
          layoutEncodingFormat, layoutExcelFileName, layoutExcelOption, layoutPrintRange,
          layoutQRCodeContent, layoutRoot, rdbExcelInput, rdbManualInput, rgInputContent,
          rvTerminalContent, tvContent, tvDataColumName, tvDataIndex, tvEncodingFormat, tvFileName,
          tvPrintEndRange, tvPrintStartRange);
    }
    // Reached only through a break; getResourceName turns the int id into its full name in the
    // form package:type/entry, such as one ending in id/btnFirstData.
    String missingId = rootView.getResources().getResourceName(id);
    // The name goes into a NullPointerException, so the crash message shows exactly which required
    // view the inflated tree lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
