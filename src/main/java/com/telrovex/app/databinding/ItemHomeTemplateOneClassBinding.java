/*
 * Binds the item_home_template_one_class layout: a LinearLayout root holding a ShapeFrameLayout
 * title area, a title text view and a RecyclerView. inflate creates the root without attaching it,
 * optionally adds it to the parent, and hands it to bind. bind resolves the three children in
 * declaration order and stops at the first one that is absent.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeFrameLayout;
import com.telrovex.app.R;

public final class ItemHomeTemplateOneClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeFrameLayout layoutTitle;

  /**
   * Only the view is held here; its adapter and layout manager are left for the caller to set.
   */
  @NonNull
  public final RecyclerView rvTemplateTwoClass;

  @NonNull
  public final TextView tvTitle;

  private ItemHomeTemplateOneClassBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeFrameLayout layoutTitle, @NonNull RecyclerView rvTemplateTwoClass,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.rvTemplateTwoClass = rvTemplateTwoClass;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTemplateOneClassBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated standalone, so the caller decides where it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTemplateOneClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout root itself; when attachToParent is
    // true, addView attaches it afterwards.
    View root = inflater.inflate(R.layout.item_home_template_one_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTemplateOneClassBinding bind(@NonNull View rootView) {
    int id;
    // On each null lookup the break skips the constructor, and id names the view that failed. If
    // rvTemplateTwoClass is missing, the exception cites its resource name even though layoutTitle
    // was already found.
    missingId: {
      id = R.id.layoutTitle;
      ShapeFrameLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.rvTemplateTwoClass;
      RecyclerView rvTemplateTwoClass = ViewBindings.findChildViewById(rootView, id);
      if (rvTemplateTwoClass == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ItemHomeTemplateOneClassBinding((LinearLayout) rootView, layoutTitle,
          rvTemplateTwoClass, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
