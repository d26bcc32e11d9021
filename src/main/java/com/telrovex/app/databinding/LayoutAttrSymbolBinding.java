/*
 * Gives typed access to the views of the layout_attr_symbol layout, including a tab strip, a
 * ViewPager, a Switch and a TextView. inflate builds the tree, and bind casts the root and then
 * looks up each other view by id in order. bind throws on the first missing one; otherwise it
 * passes all of them to the private constructor.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.telrovex.app.R;

public final class LayoutAttrSymbolBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; layoutRoot points to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final LinearLayout llClassInfo;

  @NonNull
  public final LinearLayout llSymbol;

  @NonNull
  public final Switch switchHighlight;

  /**
   * symbolClass and vpSymbol are only found here, never linked to each other, so any pairing of
   * tabs and pages is up to the caller.
   */
  @NonNull
  public final SlidingTabLayout symbolClass;

  @NonNull
  public final TextView tvStyle;

  @NonNull
  public final ViewPager vpSymbol;

  private LayoutAttrSymbolBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutRoot,
      @NonNull LinearLayout llClassInfo, @NonNull LinearLayout llSymbol,
      @NonNull Switch switchHighlight, @NonNull SlidingTabLayout symbolClass,
      @NonNull TextView tvStyle, @NonNull ViewPager vpSymbol) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.llClassInfo = llClassInfo;
    this.llSymbol = llSymbol;
    this.switchHighlight = switchHighlight;
    this.symbolClass = symbolClass;
    this.tvStyle = tvStyle;
    this.vpSymbol = vpSymbol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAttrSymbolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAttrSymbolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_attr_symbol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAttrSymbolBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with ClassCastException
      // even when every id is present.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.llClassInfo;
      LinearLayout llClassInfo = ViewBindings.findChildViewById(rootView, id);
      if (llClassInfo == null) {
        break missingId;
      }

      id = R.id.llSymbol;
      LinearLayout llSymbol = ViewBindings.findChildViewById(rootView, id);
      if (llSymbol == null) {
        break missingId;
      }

      id = R.id.switchHighlight;
      Switch switchHighlight = ViewBindings.findChildViewById(rootView, id);
      if (switchHighlight == null) {
        break missingId;
      }

      id = R.id.symbolClass;
      SlidingTabLayout symbolClass = ViewBindings.findChildViewById(rootView, id);
      if (symbolClass == null) {
        break missingId;
      }

      id = R.id.tvStyle;
      TextView tvStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvStyle == null) {
        break missingId;
      }

      id = R.id.vpSymbol;
      ViewPager vpSymbol = ViewBindings.findChildViewById(rootView, id);
      if (vpSymbol == null) {
        break missingId;
      }

      return new LayoutAttrSymbolBinding((LinearLayout) rootView, layoutRoot, llClassInfo, llSymbol,
          switchHighlight, symbolClass, tvStyle, vpSymbol);
    }
    // Reached only by a break. For example, if vpSymbol is absent, id still holds R.id.vpSymbol,
    // and the message ends with its package:id/vpSymbol name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
