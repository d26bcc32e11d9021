/*
 * Holds references to a list row that pairs an ImageView with a TextView, both found under a
 * LinearLayout root. Both inflate overloads lead into bind. bind checks each child in a fixed
 * order and either returns the holder or throws with the name of the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

public final class ListviewRecordListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteRecord;

  @NonNull
  public final TextView historyRecord;

  private ListviewRecordListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteRecord, @NonNull TextView historyRecord) {
    this.rootView = rootView;
    this.deleteRecord = deleteRecord;
    this.historyRecord = historyRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only shapes the layout parameters here. The view joins it in the
    // separate addView step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.listview_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewRecordListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that could not be found.
    int id;
    missingId: {
      id = R.id.deleteRecord;
      ImageView deleteRecord = ViewBindings.findChildViewById(rootView, id);
      if (deleteRecord == null) {
        break missingId;
      }

      // id is reassigned before each lookup, so on failure it names the view that was missing. For
      // example, when deleteRecord was found but historyRecord was not, the exception names
      // historyRecord.
      id = R.id.historyRecord;
      TextView historyRecord = ViewBindings.findChildViewById(rootView, id);
      if (historyRecord == null) {
        break missingId;
      }

      return new ListviewRecordListBinding((LinearLayout) rootView, deleteRecord, historyRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
