/*
 * Binds the dwoning layout: a LinearLayout root with three Buttons, four nested LinearLayouts and
 * three TextViews, exposed as public final fields. The inflate overloads produce the view tree and
 * feed it to bind. bind walks the ids in character order, uppercase names first, and stops at the
 * first view it cannot find. Only when all eleven are found does it call the private constructor,
 * so a binding is either returned complete or not at all.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

/**
 * A view binding class for the layout file {@code dwoning.xml}.
 */
public final class DwoningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names keep the ids' spelling, including the capital first letter of Button03 and
   * LinearLayout01.
   */
  @NonNull
  public final Button Button03;

  /**
   * A nested layout, distinct from the root, which getRoot returns instead.
   */
  @NonNull
  public final LinearLayout LinearLayout01;

  @NonNull
  public final LinearLayout bluetoothselectcontent;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final LinearLayout downloadinginner;

  @NonNull
  public final LinearLayout downloadingouter;

  @NonNull
  public final LinearLayout newvierisontip;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  /**
   * Private; the argument order must match the lookups in bind, since several parameters share a
   * type and a swap would pass type checks unnoticed.
   */
  private DwoningBinding(@NonNull LinearLayout rootView, @NonNull Button Button03,
      @NonNull LinearLayout LinearLayout01, @NonNull LinearLayout bluetoothselectcontent,
      @NonNull Button button1, @NonNull Button button2, @NonNull LinearLayout downloadinginner,
      @NonNull LinearLayout downloadingouter, @NonNull LinearLayout newvierisontip,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.Button03 = Button03;
    this.LinearLayout01 = LinearLayout01;
    this.bluetoothselectcontent = bluetoothselectcontent;
    this.button1 = button1;
    this.button2 = button2;
    this.downloadinginner = downloadinginner;
    this.downloadingouter = downloadingouter;
    this.newvierisontip = newvierisontip;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root; LinearLayout01, bluetoothselectcontent and the other layout fields were
    // all found beneath it.
    return rootView;
  }

  @NonNull
  public static DwoningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DwoningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflater's return value the layout's root; attaching it by hand afterwards
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.dwoning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DwoningBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.Button03;
      // With Button03 present but LinearLayout01 missing, the break leaves id at
      // R.id.LinearLayout01 and the remaining nine ids are skipped.
      Button Button03 = ViewBindings.findChildViewById(rootView, id);
      if (Button03 == null) {
        break missingId;
      }

      id = R.id.LinearLayout01;
      LinearLayout LinearLayout01 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout01 == null) {
        break missingId;
      }

      id = R.id.bluetoothselectcontent;
      LinearLayout bluetoothselectcontent = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothselectcontent == null) {
        break missingId;
      }

      id = R.id.button1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.downloadinginner;
      LinearLayout downloadinginner = ViewBindings.findChildViewById(rootView, id);
      if (downloadinginner == null) {
        break missingId;
      }

      id = R.id.downloadingouter;
      LinearLayout downloadingouter = ViewBindings.findChildViewById(rootView, id);
      if (downloadingouter == null) {
        break missingId;
      }

      id = R.id.newvierisontip;
      LinearLayout newvierisontip = ViewBindings.findChildViewById(rootView, id);
      if (newvierisontip == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; any other type throws
      // ClassCastException before the binding exists.
      return new DwoningBinding((LinearLayout) rootView, Button03, LinearLayout01,
          bluetoothselectcontent, button1, button2, downloadinginner, downloadingouter,
          newvierisontip, textView2, textView3, textView4);
    }
    // getResourceName converts the last attempted id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
