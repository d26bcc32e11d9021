/*
 * Gives typed access to the views of the dialog_bottom_set_repeat_count layout: a button, a text
 * input, two images, a LinearLayout and two text labels. Unlike the other dialogs, the root here
 * is a RelativeLayout. inflate builds the tree and hands it to bind, which finds each child by id
 * in a fixed order, throws on the first one missing, and otherwise returns an object whose fields
 * are final.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

/**
 * Created only through bind, so each public field refers to a view that was found.
 */
public final class DialogBottomSetRepeatCountBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns that type and the root passed to bind must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText editRepeatCount;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgSub;

  @NonNull
  public final LinearLayout layoutRepeatCount;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores the already-found views; the parameter order matches the lookup order in bind.
   */
  private DialogBottomSetRepeatCountBinding(@NonNull RelativeLayout rootView, @NonNull Button btnOk,
      @NonNull EditText editRepeatCount, @NonNull ImageView imgAdd, @NonNull ImageView imgSub,
      @NonNull LinearLayout layoutRepeatCount, @NonNull TextView tvCancel,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.editRepeatCount = editRepeatCount;
    this.imgAdd = imgAdd;
    this.imgSub = imgSub;
    this.layoutRepeatCount = layoutRepeatCount;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSetRepeatCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSetRepeatCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by hand, so parent is needed only when
    // attachToParent is true; in that case a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_bottom_set_repeat_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSetRepeatCountBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id tracks the current lookup, so a break reaches the throw with the first missing view's id.
    // If imgAdd and imgSub were both absent, imgAdd would be reported because it is checked first.
    missingId: {
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.editRepeatCount;
      EditText editRepeatCount = ViewBindings.findChildViewById(rootView, id);
      if (editRepeatCount == null) {
        break missingId;
      }

      id = R.id.imgAdd;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.imgSub;
      ImageView imgSub = ViewBindings.findChildViewById(rootView, id);
      if (imgSub == null) {
        break missingId;
      }

      id = R.id.layoutRepeatCount;
      LinearLayout layoutRepeatCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutRepeatCount == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to RelativeLayout means a root of any other type fails with a ClassCastException
      // instead of the missing-view message.
      return new DialogBottomSetRepeatCountBinding((RelativeLayout) rootView, btnOk, editRepeatCount,
          imgAdd, imgSub, layoutRepeatCount, tvCancel, tvTitle);
    }
    // getResourceName turns the failed id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
