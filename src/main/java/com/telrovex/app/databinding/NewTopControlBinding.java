/*
 * View binding for new_top_control. inflate creates the layout under an optional parent and bind
 * looks up six ImageViews and one TextView by id, in a fixed order. All seven views and the
 * RelativeLayout root go into final fields. If any lookup fails, bind stops and throws a
 * NullPointerException naming that view's resource id.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

public final class NewTopControlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView clearAll;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLabelSetting;

  @NonNull
  public final ImageView selectAll;

  @NonNull
  public final ImageView topivRedo;

  @NonNull
  public final ImageView topivRevoke;

  @NonNull
  public final TextView tvProportion;

  private NewTopControlBinding(@NonNull RelativeLayout rootView, @NonNull ImageView clearAll,
      @NonNull ImageView ivBack, @NonNull ImageView ivLabelSetting, @NonNull ImageView selectAll,
      @NonNull ImageView topivRedo, @NonNull ImageView topivRevoke,
      @NonNull TextView tvProportion) {
    this.rootView = rootView;
    this.clearAll = clearAll;
    this.ivBack = ivBack;
    this.ivLabelSetting = ivLabelSetting;
    this.selectAll = selectAll;
    this.topivRedo = topivRedo;
    this.topivRevoke = topivRevoke;
    this.tvProportion = tvProportion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewTopControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewTopControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, which bind requires;
    // parent still provides layout params.
    View root = inflater.inflate(R.layout.new_top_control, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewTopControlBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when a lookup fails it still names that view.
    int id;
    // Any null result breaks out of this labeled block; only a complete set of seven views reaches
    // the constructor.
    missingId: {
      id = R.id.clear_all;
      ImageView clearAll = ViewBindings.findChildViewById(rootView, id);
      if (clearAll == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_label_setting;
      ImageView ivLabelSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivLabelSetting == null) {
        break missingId;
      }

      id = R.id.select_all;
      ImageView selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.topiv_redo;
      ImageView topivRedo = ViewBindings.findChildViewById(rootView, id);
      if (topivRedo == null) {
        break missingId;
      }

      id = R.id.topiv_revoke;
      ImageView topivRevoke = ViewBindings.findChildViewById(rootView, id);
      if (topivRevoke == null) {
        break missingId;
      }

      id = R.id.tv_proportion;
      TextView tvProportion = ViewBindings.findChildViewById(rootView, id);
      if (tvProportion == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a RelativeLayout.
      return new NewTopControlBinding((RelativeLayout) rootView, clearAll, ivBack, ivLabelSetting,
          selectAll, topivRedo, topivRevoke, tvProportion);
    }
    // Example: if select_all is absent, the first three lookups succeed, id stays R.id.select_all,
    // and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
