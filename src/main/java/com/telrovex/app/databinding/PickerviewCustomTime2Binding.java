/*
 * Binds a time picker layout that holds six WheelView wheels (year, month, day, hour, min, second)
 * and an inner LinearLayout container under a LinearLayout root. Callers inflate or bind once and
 * then read the public fields. bind checks all seven children in turn and throws on the first
 * absent id, so a returned instance always has every field set. It looks up the same ids as
 * PickerviewCustomTimeBinding but inflates the pickerview_custom_time2 layout instead.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.telrovex.app.R;

/**
 * Holds fixed references to the wheels so picker code can configure each WheelView directly
 * without any further id lookups.
 */
public final class PickerviewCustomTime2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final WheelView min;

  @NonNull
  public final WheelView month;

  @NonNull
  public final WheelView second;

  /**
   * Container looked up by id under the root. The root itself is kept separately in rootView and
   * returned by getRoot.
   */
  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final WheelView year;

  private PickerviewCustomTime2Binding(@NonNull LinearLayout rootView, @NonNull WheelView day,
      @NonNull WheelView hour, @NonNull WheelView min, @NonNull WheelView month,
      @NonNull WheelView second, @NonNull LinearLayout timepicker, @NonNull WheelView year) {
    this.rootView = rootView;
    this.day = day;
    this.hour = hour;
    this.min = min;
    this.month = month;
    this.second = second;
    this.timepicker = timepicker;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerviewCustomTime2Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that neither attaches the root nor gives it container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerviewCustomTime2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards keeps inflation the same in both cases.
    // When attachToParent is true, parent must not be null or addView fails.
    View root = inflater.inflate(R.layout.pickerview_custom_time2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerviewCustomTime2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow the alphabetical field order day, hour, min, month, second, timepicker, year.
    // If only month and year are absent, the exception names month because it is checked first.
    missingId: {
      WheelView day = ViewBindings.findChildViewById(rootView, R.id.day);
      if (day == null) {
        id = R.id.day;
        break missingId;
      }

      WheelView hour = ViewBindings.findChildViewById(rootView, R.id.hour);
      if (hour == null) {
        id = R.id.hour;
        break missingId;
      }

      WheelView min = ViewBindings.findChildViewById(rootView, R.id.min);
      if (min == null) {
        id = R.id.min;
        break missingId;
      }

      WheelView month = ViewBindings.findChildViewById(rootView, R.id.month);
      if (month == null) {
        id = R.id.month;
        break missingId;
      }

      WheelView second = ViewBindings.findChildViewById(rootView, R.id.second);
      if (second == null) {
        id = R.id.second;
        break missingId;
      }

      LinearLayout timepicker = ViewBindings.findChildViewById(rootView, R.id.timepicker);
      if (timepicker == null) {
        id = R.id.timepicker;
        break missingId;
      }

      WheelView year = ViewBindings.findChildViewById(rootView, R.id.year);
      if (year == null) {
        id = R.id.year;
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all seven
      // lookups have succeeded.
      return new PickerviewCustomTime2Binding((LinearLayout) rootView, day, hour, min, month,
          second, timepicker, year);
    }
    // The int id is resolved to its resource name so the message identifies the view by name, not
    // by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
