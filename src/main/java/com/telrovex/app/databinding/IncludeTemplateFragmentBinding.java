/*
 * Binds the include_template_fragment layout, whose RelativeLayout root holds two background views
 * and two text views. The root is also exposed a second time as the reIncludedTemplate field. Both
 * inflate overloads funnel into bind, which looks up the four children by id and fills
 * reIncludedTemplate from the root itself. It throws a NullPointerException naming the first id
 * not found. Because reIncludedTemplate and getRoot() return the same object, changes made through
 * either affect the same view.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

public final class IncludeTemplateFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View industryTemplateBg;

  @NonNull
  public final View labelPaperBg;

  @NonNull
  public final RelativeLayout reIncludedTemplate;

  @NonNull
  public final TextView tvIndustryTemplate;

  @NonNull
  public final TextView tvLabelPaper;

  private IncludeTemplateFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull View industryTemplateBg, @NonNull View labelPaperBg,
      @NonNull RelativeLayout reIncludedTemplate, @NonNull TextView tvIndustryTemplate,
      @NonNull TextView tvLabelPaper) {
    this.rootView = rootView;
    this.industryTemplateBg = industryTemplateBg;
    this.labelPaperBg = labelPaperBg;
    this.reIncludedTemplate = reIncludedTemplate;
    this.tvIndustryTemplate = tvIndustryTemplate;
    this.tvLabelPaper = tvLabelPaper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTemplateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTemplateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters; attaching happens in the step below.
    View root = inflater.inflate(R.layout.include_template_fragment, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTemplateFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A failed lookup breaks out to the exception code after the block; success returns from
    // inside.
    missingId: {
      id = R.id.industryTemplateBg;
      View industryTemplateBg = ViewBindings.findChildViewById(rootView, id);
      if (industryTemplateBg == null) {
        break missingId;
      }

      id = R.id.labelPaperBg;
      View labelPaperBg = ViewBindings.findChildViewById(rootView, id);
      if (labelPaperBg == null) {
        break missingId;
      }

      // reIncludedTemplate is the root itself rather than a looked-up child, so id is not updated
      // and this step has no missing-view case. A root that is not a RelativeLayout throws
      // ClassCastException here, before the remaining two lookups run.
      RelativeLayout reIncludedTemplate = (RelativeLayout) rootView;

      id = R.id.tvIndustryTemplate;
      TextView tvIndustryTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustryTemplate == null) {
        break missingId;
      }

      id = R.id.tvLabelPaper;
      TextView tvLabelPaper = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPaper == null) {
        break missingId;
      }

      // reIncludedTemplate and the root argument are the same object, so the binding holds the
      // root twice.
      return new IncludeTemplateFragmentBinding((RelativeLayout) rootView, industryTemplateBg,
          labelPaperBg, reIncludedTemplate, tvIndustryTemplate, tvLabelPaper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
