/*
 * Binds the tag-paper screen's layout to one object that holds its search row, two RecyclerViews,
 * a SwipeRefreshLayout, several plain views and a nested binding for an included title block.
 * inflate builds the tree detached from its parent and passes the root to bind. bind resolves each
 * view beneath the root in a fixed order. The first view not found ends the search and produces a
 * NullPointerException with that id's resource name, so no instance exists with a view absent. The
 * root is a LinearLayoutCompat and is kept apart from the eleven public fields.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

public final class ActivityTagPaperBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText editTextSelect;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rvTemplate;

  @NonNull
  public final RecyclerView rvTemplateOneClass;

  @NonNull
  public final ImageView scanMode;

  @NonNull
  public final SwipeRefreshLayout srlRefreshLayout;

  /**
   * Holds a binding object for the included title views rather than a view, so those inner views
   * are reached through this field's own members.
   */
  @NonNull
  public final IncludeBreakTitleBinding title;

  @NonNull
  public final TextView tvAdministration;

  @NonNull
  public final View verticalLine;

  private ActivityTagPaperBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditText editTextSelect, @NonNull ImageView ivDelete,
      @NonNull LinearLayout layoutSearch, @NonNull RelativeLayout rlSearch,
      @NonNull RecyclerView rvTemplate, @NonNull RecyclerView rvTemplateOneClass,
      @NonNull ImageView scanMode, @NonNull SwipeRefreshLayout srlRefreshLayout,
      @NonNull IncludeBreakTitleBinding title, @NonNull TextView tvAdministration,
      @NonNull View verticalLine) {
    this.rootView = rootView;
    this.editTextSelect = editTextSelect;
    this.ivDelete = ivDelete;
    this.layoutSearch = layoutSearch;
    this.rlSearch = rlSearch;
    this.rvTemplate = rvTemplate;
    this.rvTemplateOneClass = rvTemplateOneClass;
    this.scanMode = scanMode;
    this.srlRefreshLayout = srlRefreshLayout;
    this.title = title;
    this.tvAdministration = tvAdministration;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTagPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTagPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root rather than the parent.
    // Attaching then happens by hand, so attachToParent set to true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_tag_paper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTagPaperBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.editTextSelect;
      EditText editTextSelect = ViewBindings.findChildViewById(rootView, id);
      if (editTextSelect == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rvTemplate;
      RecyclerView rvTemplate = ViewBindings.findChildViewById(rootView, id);
      if (rvTemplate == null) {
        break missingId;
      }

      id = R.id.rvTemplateOneClass;
      RecyclerView rvTemplateOneClass = ViewBindings.findChildViewById(rootView, id);
      if (rvTemplateOneClass == null) {
        break missingId;
      }

      id = R.id.scan_mode;
      ImageView scanMode = ViewBindings.findChildViewById(rootView, id);
      if (scanMode == null) {
        break missingId;
      }

      id = R.id.srl_refresh_layout;
      SwipeRefreshLayout srlRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (srlRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title;
      // The included block is first looked up as a plain View, so a missing include is reported by
      // id like any other view.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The found view is then handed to IncludeBreakTitleBinding.bind, and its result is stored
      // in title. A failure inside that call propagates from here instead of passing through the
      // missingId break.
      IncludeBreakTitleBinding binding_title = IncludeBreakTitleBinding.bind(title);

      id = R.id.tvAdministration;
      TextView tvAdministration = ViewBindings.findChildViewById(rootView, id);
      if (tvAdministration == null) {
        break missingId;
      }

      id = R.id.vertical_line;
      View verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      // Every local here was checked as non-null above, so only the root cast can still fail,
      // throwing ClassCastException if the root is not a LinearLayoutCompat.
      return new ActivityTagPaperBinding((LinearLayoutCompat) rootView, editTextSelect, ivDelete,
          layoutSearch, rlSearch, rvTemplate, rvTemplateOneClass, scanMode, srlRefreshLayout,
          binding_title, tvAdministration, verticalLine);
    }
    // When several views are absent, only the first in lookup order is named. If both rvTemplate
    // and vertical_line are missing, the message names rvTemplate's id, and the later lookups
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
