/*
 * Binds the activity_certificate_printing layout to typed view references. inflate builds the view
 * tree from that layout resource and passes its root to bind. bind looks up each required child by
 * id, wraps the included title view in its own binding, and only then calls the private
 * constructor. Callers therefore get either a binding whose fields are all non-null or a
 * NullPointerException naming the first id that could not be found.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.telrovex.app.R;

/**
 * Implementing ViewBinding lets callers reach the outermost view through getRoot, as with any
 * other binding; an instance holds nothing but the view references.
 */
public final class ActivityCertificatePrintingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout BankCardFront;

  @NonNull
  public final ImageView BankCardFrontImg;

  @NonNull
  public final FrameLayout BankCardVerso;

  @NonNull
  public final ImageView BankCardVersoImg;

  @NonNull
  public final FrameLayout BusinessLicense;

  @NonNull
  public final ImageView BusinessLicenseImg;

  @NonNull
  public final FrameLayout idFrontIdImg;

  @NonNull
  public final ImageView idFrontIdImgImg;

  @NonNull
  public final FrameLayout idVersoIdImg;

  @NonNull
  public final ImageView idVersoIdImgImg;

  @NonNull
  public final IncludeImageEditTitleBinding includeTitle;

  @NonNull
  public final ShapeLinearLayout llBankCard;

  @NonNull
  public final ShapeLinearLayout llBusinessLicense;

  @NonNull
  public final ShapeLinearLayout llIdCard;

  private ActivityCertificatePrintingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout BankCardFront, @NonNull ImageView BankCardFrontImg,
      @NonNull FrameLayout BankCardVerso, @NonNull ImageView BankCardVersoImg,
      @NonNull FrameLayout BusinessLicense, @NonNull ImageView BusinessLicenseImg,
      @NonNull FrameLayout idFrontIdImg, @NonNull ImageView idFrontIdImgImg,
      @NonNull FrameLayout idVersoIdImg, @NonNull ImageView idVersoIdImgImg,
      @NonNull IncludeImageEditTitleBinding includeTitle, @NonNull ShapeLinearLayout llBankCard,
      @NonNull ShapeLinearLayout llBusinessLicense, @NonNull ShapeLinearLayout llIdCard) {
    this.rootView = rootView;
    this.BankCardFront = BankCardFront;
    this.BankCardFrontImg = BankCardFrontImg;
    this.BankCardVerso = BankCardVerso;
    this.BankCardVersoImg = BankCardVersoImg;
    this.BusinessLicense = BusinessLicense;
    this.BusinessLicenseImg = BusinessLicenseImg;
    this.idFrontIdImg = idFrontIdImg;
    this.idFrontIdImgImg = idFrontIdImgImg;
    this.idVersoIdImg = idVersoIdImg;
    this.idVersoIdImgImg = idVersoIdImgImg;
    this.includeTitle = includeTitle;
    this.llBankCard = llBankCard;
    this.llBusinessLicense = llBusinessLicense;
    this.llIdCard = llIdCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertificatePrintingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach request, so the root gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertificatePrintingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is always told not to attach, and attaching is done by hand below; passing
    // parent still lets the inflater build layout params for the root from it.
    View root = inflater.inflate(R.layout.activity_certificate_printing, parent, false);
    // When attachToParent is true, parent must be non-null. For example, inflate(inflater, null,
    // true) reaches parent.addView and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached, so a missing id throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCertificatePrintingBinding bind(@NonNull View rootView) {
    // Each step assigns id before it searches, so after any break this still holds the id whose
    // lookup failed.
    int id;
    // A break anywhere in the labeled block skips the return and falls through to the error path
    // below; reaching the end of the block means every lookup succeeded.
    missingId: {
      id = R.id.BankCardFront;
      // The search covers rootView's descendants. The result is assigned to a FrameLayout without
      // a check, so a view of another class under this id fails with ClassCastException rather
      // than NullPointerException.
      FrameLayout BankCardFront = ViewBindings.findChildViewById(rootView, id);
      if (BankCardFront == null) {
        break missingId;
      }

      id = R.id.BankCardFrontImg;
      ImageView BankCardFrontImg = ViewBindings.findChildViewById(rootView, id);
      if (BankCardFrontImg == null) {
        break missingId;
      }

      id = R.id.BankCardVerso;
      FrameLayout BankCardVerso = ViewBindings.findChildViewById(rootView, id);
      if (BankCardVerso == null) {
        break missingId;
      }

      id = R.id.BankCardVersoImg;
      ImageView BankCardVersoImg = ViewBindings.findChildViewById(rootView, id);
      if (BankCardVersoImg == null) {
        break missingId;
      }

      id = R.id.BusinessLicense;
      FrameLayout BusinessLicense = ViewBindings.findChildViewById(rootView, id);
      if (BusinessLicense == null) {
        break missingId;
      }

      id = R.id.BusinessLicenseImg;
      ImageView BusinessLicenseImg = ViewBindings.findChildViewById(rootView, id);
      if (BusinessLicenseImg == null) {
        break missingId;
      }

      id = R.id.idFrontIdImg;
      FrameLayout idFrontIdImg = ViewBindings.findChildViewById(rootView, id);
      if (idFrontIdImg == null) {
        break missingId;
      }

      id = R.id.idFrontIdImgImg;
      ImageView idFrontIdImgImg = ViewBindings.findChildViewById(rootView, id);
      if (idFrontIdImgImg == null) {
        break missingId;
      }

      id = R.id.idVersoIdImg;
      FrameLayout idVersoIdImg = ViewBindings.findChildViewById(rootView, id);
      if (idVersoIdImg == null) {
        break missingId;
      }

      id = R.id.idVersoIdImgImg;
      ImageView idVersoIdImgImg = ViewBindings.findChildViewById(rootView, id);
      if (idVersoIdImgImg == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The nested bind is called only after the include view is found, so a missing include is
      // reported as include_title and not as one of the title's inner ids.
      IncludeImageEditTitleBinding binding_includeTitle = IncludeImageEditTitleBinding.bind(includeTitle);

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

      id = R.id.llIdCard;
      ShapeLinearLayout llIdCard = ViewBindings.findChildViewById(rootView, id);
      if (llIdCard == null) {
        break missingId;
      }

      // The root is cast here, after all lookups have passed, so a root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new ActivityCertificatePrintingBinding((ConstraintLayout) rootView, BankCardFront,
          BankCardFrontImg, BankCardVerso, BankCardVersoImg, BusinessLicense, BusinessLicenseImg,
          idFrontIdImg, idFrontIdImgImg, idVersoIdImg, idVersoIdImgImg, binding_includeTitle,
          llBankCard, llBusinessLicense, llIdCard);
    }
    // getResourceName turns the int id into its full package:type/entry name, so a missing
    // BankCardFront is reported by that full name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups run in a fixed order and the first one that fails ends the search. A partly filled
    // binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
