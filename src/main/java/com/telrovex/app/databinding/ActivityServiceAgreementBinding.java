/*
 * Binds the activity_service_agreement layout, exposing the root LinearLayout and the single
 * WebView as typed fields. inflate builds the tree, and bind casts the root and looks up the
 * WebView by ID. It throws a NullPointerException naming that ID if the WebView is absent.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

/**
 * 服务协议
 */
public final class ActivityServiceAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llServiceAgreement;

  @NonNull
  public final WebView wvWebView;

  private ActivityServiceAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llServiceAgreement, @NonNull WebView wvWebView) {
    this.rootView = rootView;
    this.llServiceAgreement = llServiceAgreement;
    this.wvWebView = wvWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself, so attaching is done separately. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_service_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceAgreementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is used as is, with no lookup. A root that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout llServiceAgreement = (LinearLayout) rootView;

      // This is the only assignment to id, and it comes before the only break, so the exception
      // below always names the WebView's ID.
      id = R.id.wv_WebView;
      WebView wvWebView = ViewBindings.findChildViewById(rootView, id);
      if (wvWebView == null) {
        break missingId;
      }

      return new ActivityServiceAgreementBinding((LinearLayout) rootView, llServiceAgreement,
          wvWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
