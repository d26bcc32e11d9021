/*
 * Builds the printer-connection screen from its layout and holds typed references to its required
 * child views, so callers read fields instead of looking views up by id. Both inflate overloads
 * inflate the layout and pass the root to bind. bind resolves each child in a fixed order and
 * throws a NullPointerException naming the first id it cannot find. The root LinearLayout is held
 * twice: as the private root that getRoot returns, and as the public homeConnection field.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeEditText;
import com.telrovex.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, through the private constructor, so every field is non-null once
 * an object exists.
 */
public final class ActivityPrinterConnectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSearchAgain;

  /**
   * This is the same object as the root view. bind sets it by casting the root, not by an id
   * lookup.
   */
  @NonNull
  public final LinearLayout homeConnection;

  @NonNull
  public final ShapeEditText ipAddress;

  @NonNull
  public final TextView ipExample;

  @NonNull
  public final LinearLayout pleaseInputAddress;

  @NonNull
  public final RecyclerView rvRecyclerView;

  @NonNull
  public final SmartRefreshLayout srlSmartRefreshLayout;

  @NonNull
  public final TextView tvScanTip;

  @NonNull
  public final ShapeButton wifiConnect;

  private ActivityPrinterConnectionBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSearchAgain, @NonNull LinearLayout homeConnection,
      @NonNull ShapeEditText ipAddress, @NonNull TextView ipExample,
      @NonNull LinearLayout pleaseInputAddress, @NonNull RecyclerView rvRecyclerView,
      @NonNull SmartRefreshLayout srlSmartRefreshLayout, @NonNull TextView tvScanTip,
      @NonNull ShapeButton wifiConnect) {
    this.rootView = rootView;
    this.btnSearchAgain = btnSearchAgain;
    this.homeConnection = homeConnection;
    this.ipAddress = ipAddress;
    this.ipExample = ipExample;
    this.pleaseInputAddress = pleaseInputAddress;
    this.rvRecyclerView = rvRecyclerView;
    this.srlSmartRefreshLayout = srlSmartRefreshLayout;
    this.tvScanTip = tvScanTip;
    this.wifiConnect = wifiConnect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrinterConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated with no parent, so the root gets no LayoutParams from a container until
    // a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrinterConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams that suit the
    // parent without adding the view. The optional add follows. When attachToParent is true,
    // parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_printer_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrinterConnectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so after any break, id still holds the id that failed.
    // For example, if btn_search_again is found but ipAddress is not, the block exits at the
    // ipAddress check with id equal to R.id.ipAddress, and no later lookups run.
    missingId: {
      id = R.id.btn_search_again;
      Button btnSearchAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchAgain == null) {
        break missingId;
      }

      // The root is taken by cast, not looked up, because findChildViewById searches only the
      // root's children. A root that is not a LinearLayout throws ClassCastException here rather
      // than the missing-view error.
      LinearLayout homeConnection = (LinearLayout) rootView;

      id = R.id.ipAddress;
      ShapeEditText ipAddress = ViewBindings.findChildViewById(rootView, id);
      if (ipAddress == null) {
        break missingId;
      }

      id = R.id.ipExample;
      TextView ipExample = ViewBindings.findChildViewById(rootView, id);
      if (ipExample == null) {
        break missingId;
      }

      id = R.id.pleaseInputAddress;
      LinearLayout pleaseInputAddress = ViewBindings.findChildViewById(rootView, id);
      if (pleaseInputAddress == null) {
        break missingId;
      }

      id = R.id.rv_recycler_view;
      RecyclerView rvRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rvRecyclerView == null) {
        break missingId;
      }

      id = R.id.srl_smart_refresh_layout;
      SmartRefreshLayout srlSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (srlSmartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvScanTip;
      TextView tvScanTip = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTip == null) {
        break missingId;
      }

      id = R.id.wifiConnect;
      ShapeButton wifiConnect = ViewBindings.findChildViewById(rootView, id);
      if (wifiConnect == null) {
        break missingId;
      }

      return new ActivityPrinterConnectionBinding((LinearLayout) rootView, btnSearchAgain,
          homeConnection, ipAddress, ipExample, pleaseInputAddress, rvRecyclerView,
          srlSmartRefreshLayout, tvScanTip, wifiConnect);
    }
    // The failed id becomes its full resource name, of the form package:id/entry, so the message
    // names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
