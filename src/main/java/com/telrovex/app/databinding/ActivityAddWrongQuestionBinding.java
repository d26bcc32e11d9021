/*
 * Binds the activity_add_wrong_question layout to typed fields, one of which is a nested binding
 * for an included title layout. The inflate overloads inflate the layout and hand its root to
 * bind. bind looks up six ids in order and builds the nested binding as soon as the included root
 * is found. If any id is missing, it throws with the name of the first one.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeEditText;
import com.telrovex.app.R;

public final class ActivityAddWrongQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeEditText etRemark;

  /**
   * Holds a binding rather than a view. bind passes the view found under include_break_title to
   * IncludeBreakTitleBinding.bind, so the included layout's children are reached through this
   * field.
   */
  @NonNull
  public final IncludeBreakTitleBinding includeBreakTitle;

  @NonNull
  public final RecyclerView rvWrongBook;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvCreateBook;

  @NonNull
  public final TextView tvSave;

  /**
   * Private; only bind calls it, after every required view has been resolved.
   */
  private ActivityAddWrongQuestionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeEditText etRemark, @NonNull IncludeBreakTitleBinding includeBreakTitle,
      @NonNull RecyclerView rvWrongBook, @NonNull TextView tvBookName,
      @NonNull TextView tvCreateBook, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etRemark = etRemark;
    this.includeBreakTitle = includeBreakTitle;
    this.rvWrongBook = rvWrongBook;
    this.tvBookName = tvBookName;
    this.tvCreateBook = tvCreateBook;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddWrongQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddWrongQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so the root itself is returned; parent only supplies layout params, and
    // attaching happens separately.
    View root = inflater.inflate(R.layout.activity_add_wrong_question, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddWrongQuestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etRemark;
      ShapeEditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.include_break_title;
      // Looked up as a plain View, because its children are bound by the nested binding, not here.
      View includeBreakTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeBreakTitle == null) {
        break missingId;
      }
      // Runs before the remaining lookups. If the nested bind throws, that error surfaces even
      // when a later id in this layout is also missing.
      IncludeBreakTitleBinding binding_includeBreakTitle =
          IncludeBreakTitleBinding.bind(includeBreakTitle);

      id = R.id.rvWrongBook;
      RecyclerView rvWrongBook = ViewBindings.findChildViewById(rootView, id);
      if (rvWrongBook == null) {
        break missingId;
      }

      id = R.id.tvBookName;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tvCreateBook;
      TextView tvCreateBook = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateBook == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat only here, after all lookups. A root of another
      // type throws ClassCastException at this point.
      return new ActivityAddWrongQuestionBinding((LinearLayoutCompat) rootView, etRemark,
          binding_includeBreakTitle, rvWrongBook, tvBookName, tvCreateBook, tvSave);
    }
    // id still holds the lookup that failed. Its resource name goes into the message, so the
    // missing view can be traced in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
