/*
 * Binds the third user guide layout to final fields. Its root is a RelativeLayout with five
 * required children: an ImageView, a LinearLayout and three TextViews. inflate builds the tree
 * from layout_user_guide3 and hands it to bind, which looks up iv_line, ll_template_name,
 * tv_content, tv_know and tv_skip in order. It constructs the binding only when all five exist.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

public final class LayoutUserGuide3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final LinearLayout llTemplateName;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvKnow;

  @NonNull
  public final TextView tvSkip;

  private LayoutUserGuide3Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLine,
      @NonNull LinearLayout llTemplateName, @NonNull TextView tvContent, @NonNull TextView tvKnow,
      @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.ivLine = ivLine;
    this.llTemplateName = llTemplateName;
    this.tvContent = tvContent;
    this.tvKnow = tvKnow;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserGuide3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserGuide3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the RelativeLayout root is returned; the optional parent is
    // used only for layout params.
    View root = inflater.inflate(R.layout.layout_user_guide3, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserGuide3Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      // Each id assignment precedes its lookup, so a break leaves id naming the view that was not
      // found.
      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.ll_template_name;
      // The view with this id must be a LinearLayout, since the lookup result is returned as that
      // type.
      LinearLayout llTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (llTemplateName == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_know;
      TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout and throws ClassCastException otherwise.
      return new LayoutUserGuide3Binding((RelativeLayout) rootView, ivLine, llTemplateName,
          tvContent, tvKnow, tvSkip);
    }
    // Converts the id left by the failed lookup into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
