/*
 * Binds the WebView of CommonProblemFragment to its layout and clears that reference again on
 * unbind.
 */
package com.telrovex.app.module.my.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class CommonProblemFragment_ViewBinding implements Unbinder {
  private CommonProblemFragment target;

  /**
   * findRequiredViewAsType throws if R.id.wv_WebView is missing from source or has a different
   * type, so a layout change fails at bind time.
   */
  public CommonProblemFragment_ViewBinding(CommonProblemFragment target, View source) {
    this.target = target;

    target.wvWebView = Utils.findRequiredViewAsType(source, R.id.wv_WebView, "field 'wvWebView'", WebView.class);
  }

  /**
   * Nulls target before clearing the view, so a second unbind call reaches the check and throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    CommonProblemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvWebView = null;
  }
}
