/*
 * Binds the activity_gsyvideo_player layout, whose root is a LinearLayout and whose children are
 * not captured, so bind needs no id lookups. Either inflate overload inflates the layout and
 * passes the root to bind. The root is exposed both through getRoot and as llGsyvideoPlayer.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class ActivityGsyvideoPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGsyvideoPlayer;

  private ActivityGsyvideoPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llGsyvideoPlayer) {
    this.rootView = rootView;
    this.llGsyvideoPlayer = llGsyvideoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGsyvideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGsyvideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_gsyvideo_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGsyvideoPlayerBinding bind(@NonNull View rootView) {
    // With no child lookups there is no id to report, so a null root fails here, with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as rootView; a root of any other type throws ClassCastException here.
    LinearLayout llGsyvideoPlayer = (LinearLayout) rootView;

    return new ActivityGsyvideoPlayerBinding((LinearLayout) rootView, llGsyvideoPlayer);
  }
}
