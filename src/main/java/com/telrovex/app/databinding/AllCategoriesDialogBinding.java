/*
 * Binds the two RecyclerViews of the all_categories_dialog layout, whose root must be a
 * LinearLayoutCompat. inflate inflates the layout and passes the root to bind. bind finds
 * rvTemplateOneClass first and then rvTemplateTwoClass, and it throws with the resource name of
 * the first one missing.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

public final class AllCategoriesDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvTemplateOneClass;

  @NonNull
  public final RecyclerView rvTemplateTwoClass;

  private AllCategoriesDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvTemplateOneClass, @NonNull RecyclerView rvTemplateTwoClass) {
    this.rootView = rootView;
    this.rvTemplateOneClass = rvTemplateOneClass;
    this.rvTemplateTwoClass = rvTemplateTwoClass;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AllCategoriesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllCategoriesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind receives it directly; attaching to parent, when
    // requested, happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.all_categories_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllCategoriesDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out leaves id set to whichever RecyclerView id was searched last without success.
    missingId: {
      id = R.id.rvTemplateOneClass;
      RecyclerView rvTemplateOneClass = ViewBindings.findChildViewById(rootView, id);
      if (rvTemplateOneClass == null) {
        break missingId;
      }

      id = R.id.rvTemplateTwoClass;
      RecyclerView rvTemplateTwoClass = ViewBindings.findChildViewById(rootView, id);
      if (rvTemplateTwoClass == null) {
        break missingId;
      }

      // Requires a LinearLayoutCompat root, or the cast throws ClassCastException.
      return new AllCategoriesDialogBinding((LinearLayoutCompat) rootView, rvTemplateOneClass,
          rvTemplateTwoClass);
    }
    // getResourceName gives the id's full name, such as one ending in id/rvTemplateTwoClass when
    // only the second list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
