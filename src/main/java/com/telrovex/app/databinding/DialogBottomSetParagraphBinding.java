/*
 * Gives typed access to the fourteen views of the dialog_bottom_set_paragraph layout under a
 * LinearLayout root: a button, two text inputs, two image buttons, three nested LinearLayouts, two
 * ShapeRadioButtons with a RadioGroup, and three text labels. The inflate overloads build the tree
 * and pass it to bind. bind checks each id in a fixed order and either throws on the first absent
 * view or returns a fully populated object. The references never change after construction, so
 * callers can keep the binding for the dialog's lifetime.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeRadioButton;
import com.telrovex.app.R;

/**
 * The constructor is private; bind is the only path that creates an instance, so no field is null
 * on a returned object.
 */
public final class DialogBottomSetParagraphBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText editBlank;

  @NonNull
  public final EditText editParagraphLength;

  @NonNull
  public final ImageView imgBlankAdd;

  @NonNull
  public final ImageView imgBlankSub;

  @NonNull
  public final LinearLayout layoutParagraphLength;

  @NonNull
  public final LinearLayout llT980S;

  @NonNull
  public final LinearLayout llTube;

  /**
   * rdbAuto and rdbFixed are looked up one by one like any other view; nothing here links them to
   * rgParagraph beyond their place in the layout.
   */
  @NonNull
  public final ShapeRadioButton rdbAuto;

  @NonNull
  public final ShapeRadioButton rdbFixed;

  @NonNull
  public final RadioGroup rgParagraph;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTF980sBlank;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the views in the same order bind finds them and only assigns them.
   */
  private DialogBottomSetParagraphBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull EditText editBlank, @NonNull EditText editParagraphLength,
      @NonNull ImageView imgBlankAdd, @NonNull ImageView imgBlankSub,
      @NonNull LinearLayout layoutParagraphLength, @NonNull LinearLayout llT980S,
      @NonNull LinearLayout llTube, @NonNull ShapeRadioButton rdbAuto,
      @NonNull ShapeRadioButton rdbFixed, @NonNull RadioGroup rgParagraph,
      @NonNull TextView tvCancel, @NonNull TextView tvTF980sBlank, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.editBlank = editBlank;
    this.editParagraphLength = editParagraphLength;
    this.imgBlankAdd = imgBlankAdd;
    this.imgBlankSub = imgBlankSub;
    this.layoutParagraphLength = layoutParagraphLength;
    this.llT980S = llT980S;
    this.llTube = llTube;
    this.rdbAuto = rdbAuto;
    this.rdbFixed = rdbFixed;
    this.rgParagraph = rgParagraph;
    this.tvCancel = tvCancel;
    this.tvTF980sBlank = tvTF980sBlank;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSetParagraphBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSetParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false lets the parent supply layout parameters without attaching; the addView
    // below attaches instead, and it needs a non-null parent whenever the flag is true.
    View root = inflater.inflate(R.layout.dialog_bottom_set_paragraph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSetParagraphBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is updated before every search, so on a break it names the missing view. Because the
    // order is fixed, if both editBlank and tvTitle are absent, editBlank is reported.
    missingId: {
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.editBlank;
      EditText editBlank = ViewBindings.findChildViewById(rootView, id);
      if (editBlank == null) {
        break missingId;
      }

      id = R.id.editParagraphLength;
      EditText editParagraphLength = ViewBindings.findChildViewById(rootView, id);
      if (editParagraphLength == null) {
        break missingId;
      }

      id = R.id.imgBlankAdd;
      ImageView imgBlankAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgBlankAdd == null) {
        break missingId;
      }

      id = R.id.imgBlankSub;
      ImageView imgBlankSub = ViewBindings.findChildViewById(rootView, id);
      if (imgBlankSub == null) {
        break missingId;
      }

      id = R.id.layoutParagraphLength;
      LinearLayout layoutParagraphLength = ViewBindings.findChildViewById(rootView, id);
      if (layoutParagraphLength == null) {
        break missingId;
      }

      id = R.id.llT980S;
      LinearLayout llT980S = ViewBindings.findChildViewById(rootView, id);
      if (llT980S == null) {
        break missingId;
      }

      id = R.id.llTube;
      LinearLayout llTube = ViewBindings.findChildViewById(rootView, id);
      if (llTube == null) {
        break missingId;
      }

      // The layout ids rdb_auto and rdb_fixed use underscores, while the fields use the camel-case
      // forms.
      id = R.id.rdb_auto;
      ShapeRadioButton rdbAuto = ViewBindings.findChildViewById(rootView, id);
      if (rdbAuto == null) {
        break missingId;
      }

      id = R.id.rdb_fixed;
      ShapeRadioButton rdbFixed = ViewBindings.findChildViewById(rootView, id);
      if (rdbFixed == null) {
        break missingId;
      }

      id = R.id.rgParagraph;
      RadioGroup rgParagraph = ViewBindings.findChildViewById(rootView, id);
      if (rgParagraph == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvTF980sBlank;
      TextView tvTF980sBlank = ViewBindings.findChildViewById(rootView, id);
      if (tvTF980sBlank == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws before any object is returned.
      return new DialogBottomSetParagraphBinding((LinearLayout) rootView, btnOk, editBlank,
          editParagraphLength, imgBlankAdd, imgBlankSub, layoutParagraphLength, llT980S, llTube,
          rdbAuto, rdbFixed, rgParagraph, tvCancel, tvTF980sBlank, tvTitle);
    }
    // getResourceName maps the numeric id to its full name, so the message shows which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
