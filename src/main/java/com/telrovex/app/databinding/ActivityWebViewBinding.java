/*
 * Binds the activity_web_view layout: a LinearLayout root exposed twice, as getRoot() and as
 * llWebView, and one WebView inside it. inflate creates the tree and passes it to bind. bind
 * requires the wv_WebView child and throws, naming that id, when it is absent.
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

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, since bind assigns both from one cast of the root.
   */
  @NonNull
  public final LinearLayout llWebView;

  @NonNull
  public final WebView wvWebView;

  private ActivityWebViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llWebView,
      @NonNull WebView wvWebView) {
    this.rootView = rootView;
    this.llWebView = llWebView;
    this.wvWebView = wvWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the result is the layout's own root, then adds it to
   * parent only on request. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The cast comes before the lookup, so a root of the wrong type fails with
      // ClassCastException before the WebView is searched for.
      LinearLayout llWebView = (LinearLayout) rootView;

      id = R.id.wv_WebView;
      WebView wvWebView = ViewBindings.findChildViewById(rootView, id);
      if (wvWebView == null) {
        break missingId;
      }

      return new ActivityWebViewBinding((LinearLayout) rootView, llWebView, wvWebView);
    }
    // The id reaching here can only be wv_WebView, the one lookup that can break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
