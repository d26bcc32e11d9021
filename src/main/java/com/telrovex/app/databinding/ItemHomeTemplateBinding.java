/*
 * Holds direct references to the image view and the two text views of the item_home_template
 * layout, whose root is a ShapeLinearLayout, so callers can read them without repeated lookups.
 * Both inflate overloads end in bind. bind looks up each required child by ID in a fixed order and
 * builds the holder only when all of them are found; otherwise it throws, naming the first ID that
 * is absent.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.telrovex.app.R;

public final class ItemHomeTemplateBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView imgTemplate;

  @NonNull
  public final TextView tvTemplateName;

  @NonNull
  public final TextView tvTemplateSpec;

  private ItemHomeTemplateBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView imgTemplate, @NonNull TextView tvTemplateName,
      @NonNull TextView tvTemplateSpec) {
    this.rootView = rootView;
    this.imgTemplate = imgTemplate;
    this.tvTemplateName = tvTemplateName;
    this.tvTemplateSpec = tvTemplateSpec;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root takes no layout params from a container and is
    // attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root rather than the parent, which
    // bind relies on; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_home_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTemplateBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this labelled block with id still holding the failed ID. For
    // example, with no tvTemplateName view the message ends with the resource name for
    // id/tvTemplateName.
    missingId: {
      id = R.id.imgTemplate;
      ImageView imgTemplate = ViewBindings.findChildViewById(rootView, id);
      if (imgTemplate == null) {
        break missingId;
      }

      id = R.id.tvTemplateName;
      TextView tvTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateName == null) {
        break missingId;
      }

      id = R.id.tvTemplateSpec;
      TextView tvTemplateSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateSpec == null) {
        break missingId;
      }

      // The root must be a ShapeLinearLayout; any other root type fails this cast with
      // ClassCastException.
      return new ItemHomeTemplateBinding((ShapeLinearLayout) rootView, imgTemplate, tvTemplateName,
          tvTemplateSpec);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
