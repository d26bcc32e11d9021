/*
 * Binds the item_machine_series layout to seven public view references under a LinearLayout root.
 * Callers inflate the layout, or supply an already inflated root, and bind resolves an image, a
 * ShapeRelativeLayout, a LinearLayoutCompat title row and three text views by ID. layoutRoot is
 * taken from the root itself instead of being searched for, so it always equals getRoot. Any
 * lookup that returns null stops binding and raises an exception that names that view's resource.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.telrovex.app.R;

public final class ItemMachineSeriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPrinter;

  /**
   * Same LinearLayout as rootView, exposed as a public field.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  /**
   * Found among the root's children, so unlike layoutRoot it is a separate view below the root.
   */
  @NonNull
  public final ShapeRelativeLayout layoutSerialMachine;

  @NonNull
  public final LinearLayoutCompat layoutSerialTitle;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvMachines;

  @NonNull
  public final TextView tvSerialName;

  private ItemMachineSeriesBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgPrinter,
      @NonNull LinearLayout layoutRoot, @NonNull ShapeRelativeLayout layoutSerialMachine,
      @NonNull LinearLayoutCompat layoutSerialTitle, @NonNull TextView tvCategoryName,
      @NonNull TextView tvMachines, @NonNull TextView tvSerialName) {
    this.rootView = rootView;
    this.imgPrinter = imgPrinter;
    this.layoutRoot = layoutRoot;
    this.layoutSerialMachine = layoutSerialMachine;
    this.layoutSerialTitle = layoutSerialTitle;
    this.tvCategoryName = tvCategoryName;
    this.tvMachines = tvMachines;
    this.tvSerialName = tvSerialName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMachineSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMachineSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the returned view as the item root; returning the parent would break the
    // casts in bind.
    View root = inflater.inflate(R.layout.item_machine_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMachineSeriesBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, and id is overwritten before each one, so after a break it
    // holds the first absent ID. For example, if tvCategoryName is missing, tvMachines and
    // tvSerialName are never searched, and the message names tvCategoryName.
    missingId: {
      id = R.id.imgPrinter;
      ImageView imgPrinter = ViewBindings.findChildViewById(rootView, id);
      if (imgPrinter == null) {
        break missingId;
      }

      // The root is cast, not searched for, so this step never breaks out; a root that is not a
      // LinearLayout throws ClassCastException instead.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.layoutSerialMachine;
      ShapeRelativeLayout layoutSerialMachine = ViewBindings.findChildViewById(rootView, id);
      if (layoutSerialMachine == null) {
        break missingId;
      }

      id = R.id.layoutSerialTitle;
      LinearLayoutCompat layoutSerialTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutSerialTitle == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tvMachines;
      TextView tvMachines = ViewBindings.findChildViewById(rootView, id);
      if (tvMachines == null) {
        break missingId;
      }

      id = R.id.tvSerialName;
      TextView tvSerialName = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialName == null) {
        break missingId;
      }

      // Eight references are passed, with rootView and layoutRoot pointing to one object.
      return new ItemMachineSeriesBinding((LinearLayout) rootView, imgPrinter, layoutRoot,
          layoutSerialMachine, layoutSerialTitle, tvCategoryName, tvMachines, tvSerialName);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
