/*
 * Wraps the history page layout: a LinearLayout root holding a search icon, a label text, a
 * RadioGroup with two radio buttons and a ViewPager. Both inflate overloads inflate it unattached,
 * optionally add it to the parent, and call bind. bind looks up the six child views in a fixed
 * order. It either builds the holder with all of them or throws, naming the first one that is
 * absent.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.telrovex.app.R;

/**
 * 历史记录页面
 */
public final class FragmentHistoryRecordingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSearchLabel;

  @NonNull
  public final RadioButton rbHistoryButton1;

  @NonNull
  public final RadioButton rbHistoryButton2;

  @NonNull
  public final RadioGroup rgHistoryGroup;

  @NonNull
  public final TextView tvAdministration;

  @NonNull
  public final ViewPager vpViewPager;

  private FragmentHistoryRecordingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSearchLabel, @NonNull RadioButton rbHistoryButton1,
      @NonNull RadioButton rbHistoryButton2, @NonNull RadioGroup rgHistoryGroup,
      @NonNull TextView tvAdministration, @NonNull ViewPager vpViewPager) {
    this.rootView = rootView;
    this.ivSearchLabel = ivSearchLabel;
    this.rbHistoryButton1 = rbHistoryButton1;
    this.rbHistoryButton2 = rbHistoryButton2;
    this.rgHistoryGroup = rgHistoryGroup;
    this.tvAdministration = tvAdministration;
    this.vpViewPager = vpViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself rather than the parent. Attaching
    // happens only through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_history_recording, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryRecordingBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it names the view that was missing.
    // For example, if iv_search_label and both radio buttons are found but rg_history_group is
    // not, the break leaves id equal to R.id.rg_history_group. The message then ends with that
    // resource name.
    int id;
    missingId: {
      id = R.id.iv_search_label;
      ImageView ivSearchLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchLabel == null) {
        break missingId;
      }

      id = R.id.rb_history_button1;
      RadioButton rbHistoryButton1 = ViewBindings.findChildViewById(rootView, id);
      if (rbHistoryButton1 == null) {
        break missingId;
      }

      id = R.id.rb_history_button2;
      RadioButton rbHistoryButton2 = ViewBindings.findChildViewById(rootView, id);
      if (rbHistoryButton2 == null) {
        break missingId;
      }

      id = R.id.rg_history_group;
      // The group is looked up separately from its buttons. Each lookup searches all of the root's
      // descendants, so the buttons resolve whether or not they sit inside the group.
      RadioGroup rgHistoryGroup = ViewBindings.findChildViewById(rootView, id);
      if (rgHistoryGroup == null) {
        break missingId;
      }

      id = R.id.tv_administration;
      TextView tvAdministration = ViewBindings.findChildViewById(rootView, id);
      if (tvAdministration == null) {
        break missingId;
      }

      id = R.id.vp_view_pager;
      ViewPager vpViewPager = ViewBindings.findChildViewById(rootView, id);
      if (vpViewPager == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The cast requires the layout root to
      // be a LinearLayout.
      return new FragmentHistoryRecordingBinding((LinearLayout) rootView, ivSearchLabel,
          rbHistoryButton1, rbHistoryButton2, rgHistoryGroup, tvAdministration, vpViewPager);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
