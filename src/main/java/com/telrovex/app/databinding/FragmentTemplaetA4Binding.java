/*
 * Wraps the A4 template layout, a LinearLayoutCompat root containing two radio buttons, their
 * RadioGroup, a RelativeLayout and a ViewPager2. Callers either inflate the layout through an
 * inflate overload or pass an existing view to bind, and both paths end in bind. bind resolves the
 * five children in declaration order. It either returns a binding holding all of them or throws a
 * NullPointerException naming the first absent ID.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.telrovex.app.R;

public final class FragmentTemplaetA4Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RadioButton rbStudy;

  @NonNull
  public final RadioButton rbWorking;

  @NonNull
  public final RadioGroup rgTemplateGroup;

  @NonNull
  public final RelativeLayout rlTemplateGroup;

  @NonNull
  public final ViewPager2 vpTemplate;

  private FragmentTemplaetA4Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull RadioButton rbStudy, @NonNull RadioButton rbWorking,
      @NonNull RadioGroup rgTemplateGroup, @NonNull RelativeLayout rlTemplateGroup,
      @NonNull ViewPager2 vpTemplate) {
    this.rootView = rootView;
    this.rbStudy = rbStudy;
    this.rbWorking = rbWorking;
    this.rgTemplateGroup = rgTemplateGroup;
    this.rlTemplateGroup = rlTemplateGroup;
    this.vpTemplate = vpTemplate;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTemplaetA4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemplaetA4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the inflater size the root from the parent's
    // layout params. The manual addView then attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_templaet_a4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTemplaetA4Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order rbStudy, rbWorking, rgTemplateGroup, rlTemplateGroup, vpTemplate.
    // If both rbWorking and vpTemplate are absent, the error names rbWorking, because the search
    // stops at the first failure.
    missingId: {
      id = R.id.rbStudy;
      RadioButton rbStudy = ViewBindings.findChildViewById(rootView, id);
      if (rbStudy == null) {
        break missingId;
      }

      id = R.id.rbWorking;
      RadioButton rbWorking = ViewBindings.findChildViewById(rootView, id);
      if (rbWorking == null) {
        break missingId;
      }

      id = R.id.rgTemplateGroup;
      RadioGroup rgTemplateGroup = ViewBindings.findChildViewById(rootView, id);
      if (rgTemplateGroup == null) {
        break missingId;
      }

      id = R.id.rlTemplateGroup;
      RelativeLayout rlTemplateGroup = ViewBindings.findChildViewById(rootView, id);
      if (rlTemplateGroup == null) {
        break missingId;
      }

      id = R.id.vpTemplate;
      ViewPager2 vpTemplate = ViewBindings.findChildViewById(rootView, id);
      if (vpTemplate == null) {
        break missingId;
      }

      return new FragmentTemplaetA4Binding((LinearLayoutCompat) rootView, rbStudy, rbWorking,
          rgTemplateGroup, rlTemplateGroup, vpTemplate);
    }
    // getResourceName turns the integer ID held in id back into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
