package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;
import com.telrovex.app.module.edit2.view.ImageYYView;

/**
 * A view Binding class for the layout file R.layout.image_yy_view.
 * It provides direct access to the views in that layout file,
 * and creates an instance of this class will inflate that layout.
 */
public final class ImageYyViewBinding implements ViewBinding {
  /**
   * Root LinearLayout of image_yy_view. It holds the single bound child.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageYYView imageYyLayout;

  private ImageYyViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageYYView imageYyLayout) {
    this.rootView = rootView;
    this.imageYyLayout = imageYyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A view Binding class for the layout file R.layout.image_yy_view.
   * Create an instance of this class will inflate that layout.
   */
  @NonNull
  public static ImageYyViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A view Binding class for the layout file R.layout.image_yy_view.
   * Create an instance of this class will inflate that layout. Passing true for the
   * attachToParent argument specifies that the Binding class should automatically connect this layout to the specified parent.
   */
  @NonNull
  public static ImageYyViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so bind receives the layout root rather than the parent. The parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.image_yy_view, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@link View} to a new instance of {@link ImageYyViewBinding}.
   */
  @NonNull
  public static ImageYyViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_yy_layout;
      // This is the only required view. If it is absent, bind throws with its resource name
      // instead of returning a binding.
      ImageYYView imageYyLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageYyLayout == null) {
        break missingId;
      }

      // The root cast happens only after the child is found; a root other than a LinearLayout
      // throws ClassCastException.
      return new ImageYyViewBinding((LinearLayout) rootView, imageYyLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
