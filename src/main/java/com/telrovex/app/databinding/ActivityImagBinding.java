/*
 * Binds the activity_imag layout: a LinearLayout root plus a CheckBox, two TextViews and a
 * RadioGroup found by id. inflate inflates the layout and passes the root to bind. bind builds the
 * binding only if all four lookups return a view; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

public final class ActivityImagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBBlue;

  @NonNull
  public final TextView huifuImgsu;

  @NonNull
  public final RadioGroup radio3;

  @NonNull
  public final TextView textView6;

  /**
   * Private; only bind calls it, after all four views have been found.
   */
  private ActivityImagBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBBlue,
      @NonNull TextView huifuImgsu, @NonNull RadioGroup radio3, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.checkBBlue = checkBBlue;
    this.huifuImgsu = huifuImgsu;
    this.radio3 = radio3;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params only. Attachment is a separate addView call and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_imag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Lookups go checkB_blue, huifu_imgsu, radio3, textView6. If radio3 and textView6 are both
    // absent, radio3 is the one reported.
    missingId: {
      id = R.id.checkB_blue;
      CheckBox checkBBlue = ViewBindings.findChildViewById(rootView, id);
      if (checkBBlue == null) {
        break missingId;
      }

      id = R.id.huifu_imgsu;
      TextView huifuImgsu = ViewBindings.findChildViewById(rootView, id);
      if (huifuImgsu == null) {
        break missingId;
      }

      id = R.id.radio3;
      RadioGroup radio3 = ViewBindings.findChildViewById(rootView, id);
      if (radio3 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // The root is reachable only through getRoot, since no public field holds it. A root that is
      // not a LinearLayout throws ClassCastException here.
      return new ActivityImagBinding((LinearLayout) rootView, checkBBlue, huifuImgsu, radio3,
          textView6);
    }
    // Converts the recorded id to its package-qualified resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
