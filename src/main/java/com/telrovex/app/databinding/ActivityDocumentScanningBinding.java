/*
 * Binds the activity_document_scanning layout, rooted in a ConstraintLayout, to one included title
 * and eight linear layouts. The title is wrapped in an IncludeBreakTitleBinding. Six of the eight
 * linear layouts are ShapeLinearLayouts and two are plain LinearLayouts. inflate builds the tree
 * and hands its root to bind, which checks each id in order. bind builds the binding only when
 * every view is found, and otherwise throws a NullPointerException naming the missing id.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.telrovex.app.R;

public final class ActivityDocumentScanningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a View, so the title's own children are reached through this
   * field.
   */
  @NonNull
  public final IncludeBreakTitleBinding includeBreakTitle;

  @NonNull
  public final ShapeLinearLayout llAlbum;

  @NonNull
  public final ShapeLinearLayout llBankCard;

  @NonNull
  public final ShapeLinearLayout llBusinessLicense;

  /**
   * llDocumentScanning and llInvoicePrint are plain LinearLayouts, unlike the ShapeLinearLayout
   * fields beside them. Their declared type must match the layout or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout llDocumentScanning;

  @NonNull
  public final ShapeLinearLayout llIdCard;

  @NonNull
  public final LinearLayout llInvoicePrint;

  @NonNull
  public final ShapeLinearLayout llPDF;

  @NonNull
  public final ShapeLinearLayout llTakePictures;

  /**
   * Private and called only at the end of bind, so every argument has already passed a null check.
   */
  private ActivityDocumentScanningBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeBreakTitleBinding includeBreakTitle, @NonNull ShapeLinearLayout llAlbum,
      @NonNull ShapeLinearLayout llBankCard, @NonNull ShapeLinearLayout llBusinessLicense,
      @NonNull LinearLayout llDocumentScanning, @NonNull ShapeLinearLayout llIdCard,
      @NonNull LinearLayout llInvoicePrint, @NonNull ShapeLinearLayout llPDF,
      @NonNull ShapeLinearLayout llTakePictures) {
    this.rootView = rootView;
    this.includeBreakTitle = includeBreakTitle;
    this.llAlbum = llAlbum;
    this.llBankCard = llBankCard;
    this.llBusinessLicense = llBusinessLicense;
    this.llDocumentScanning = llDocumentScanning;
    this.llIdCard = llIdCard;
    this.llInvoicePrint = llInvoicePrint;
    this.llPDF = llPDF;
    this.llTakePictures = llTakePictures;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentScanningBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets default layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentScanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the code below, even when a parent is supplied for layout
    // params.
    View root = inflater.inflate(R.layout.activity_document_scanning, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentScanningBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so that a break leaves the failing id for the message.
    int id;
    missingId: {
      // The include is looked up first. If a later id is missing, the nested binding built on the
      // next statement is thrown away along with everything else.
      id = R.id.include_break_title;
      View includeBreakTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeBreakTitle == null) {
        break missingId;
      }
      IncludeBreakTitleBinding binding_includeBreakTitle = IncludeBreakTitleBinding.bind(includeBreakTitle);

      id = R.id.llAlbum;
      ShapeLinearLayout llAlbum = ViewBindings.findChildViewById(rootView, id);
      if (llAlbum == null) {
        break missingId;
      }

      id = R.id.llBankCard;
      ShapeLinearLayout llBankCard = ViewBindings.findChildViewById(rootView, id);
      if (llBankCard == null) {
        break missingId;
      }

      id = R.id.llBusinessLicense;
      ShapeLinearLayout llBusinessLicense = ViewBindings.findChildViewById(rootView, id);
      if (llBusinessLicense == null) {
        break missingId;
      }

      id = R.id.llDocumentScanning;
      LinearLayout llDocumentScanning = ViewBindings.findChildViewById(rootView, id);
      if (llDocumentScanning == null) {
        break missingId;
      }

      id = R.id.llIdCard;
      ShapeLinearLayout llIdCard = ViewBindings.findChildViewById(rootView, id);
      if (llIdCard == null) {
        break missingId;
      }

      id = R.id.llInvoicePrint;
      LinearLayout llInvoicePrint = ViewBindings.findChildViewById(rootView, id);
      if (llInvoicePrint == null) {
        break missingId;
      }

      id = R.id.llPDF;
      ShapeLinearLayout llPDF = ViewBindings.findChildViewById(rootView, id);
      if (llPDF == null) {
        break missingId;
      }

      id = R.id.llTakePictures;
      ShapeLinearLayout llTakePictures = ViewBindings.findChildViewById(rootView, id);
      if (llTakePictures == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child lookup succeeds; a root of
      // another type throws ClassCastException here.
      return new ActivityDocumentScanningBinding((ConstraintLayout) rootView,
          binding_includeBreakTitle, llAlbum, llBankCard, llBusinessLicense, llDocumentScanning,
          llIdCard, llInvoicePrint, llPDF, llTakePictures);
    }
    // The id is converted to its full resource name for the message, and the first missing id in
    // lookup order is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
