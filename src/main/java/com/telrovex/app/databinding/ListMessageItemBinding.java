/*
 * Inflates or wraps the list_message_item layout and keeps typed references to its seven required
 * children: two RecyclerViews and five TextViews under a LinearLayoutCompat root. The inflate
 * overloads build the tree and hand it to bind, or bind can take a tree that already exists. bind
 * finds the children one at a time in a fixed order and throws at the first one that is missing,
 * and it names that view in the message. The binding only holds references and sets no text,
 * adapters or layout managers, so callers must configure the two RecyclerViews before they show
 * anything.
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

import com.telrovex.app.R;

public final class ListMessageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Nothing in this class gives this list an adapter or a layout manager; the caller provides
   * both.
   */
  @NonNull
  public final RecyclerView rvRequestImg;

  /**
   * Like rvRequestImg, this list arrives unconfigured and must be set up by the caller.
   */
  @NonNull
  public final RecyclerView rvResponseImg;

  @NonNull
  public final TextView tvMessageContent;

  @NonNull
  public final TextView tvMessageTitle;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvReplyContent;

  @NonNull
  public final TextView tvReplyTime;

  private ListMessageItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvRequestImg, @NonNull RecyclerView rvResponseImg,
      @NonNull TextView tvMessageContent, @NonNull TextView tvMessageTitle,
      @NonNull TextView tvReply, @NonNull TextView tvReplyContent, @NonNull TextView tvReplyTime) {
    this.rootView = rootView;
    this.rvRequestImg = rvRequestImg;
    this.rvResponseImg = rvResponseImg;
    this.tvMessageContent = tvMessageContent;
    this.tvMessageTitle = tvMessageTitle;
    this.tvReply = tvReply;
    this.tvReplyContent = tvReplyContent;
    this.tvReplyTime = tvReplyTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller has to add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than the parent, and bind
    // depends on getting that root.
    View root = inflater.inflate(R.layout.list_message_item, parent, false);
    // Attaching by hand after inflation requires a non-null parent whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMessageItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Seven lookups share this block, and a break from any of them skips the constructor and goes
    // to the error report.
    missingId: {
      id = R.id.rvRequestImg;
      // The generic result is cast on assignment, so a child of the wrong class with this id
      // throws ClassCastException rather than returning null.
      RecyclerView rvRequestImg = ViewBindings.findChildViewById(rootView, id);
      if (rvRequestImg == null) {
         break missingId;
      }

      id = R.id.rvResponseImg;
      RecyclerView rvResponseImg = ViewBindings.findChildViewById(rootView, id);
      if (rvResponseImg == null) {
         break missingId;
      }

      id = R.id.tvMessageContent;
      TextView tvMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageContent == null) {
        break missingId;
      }

      id = R.id.tvMessageTitle;
      TextView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      // tvReply, tvReplyContent and tvReplyTime are all required, so a layout that leaves out any
      // of them fails at bind time, not later when a field is used.
      id = R.id.tvReply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tvReplyContent;
      TextView tvReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyContent == null) {
        break missingId;
      }

      id = R.id.tvReplyTime;
      TextView tvReplyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyTime == null) {
        break missingId;
      }

      // The layout root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new ListMessageItemBinding((LinearLayoutCompat) rootView, rvRequestImg, rvResponseImg,
          tvMessageContent, tvMessageTitle, tvReply, tvReplyContent, tvReplyTime);
    }
    // The message carries the full resource name, e.g. "com.telrovex.app:id/tvReplyTime" if that
    // lookup was the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
