/*
 * Binds the fragment_answer_detail layout, whose root is a ScrollView, to an ImageView, a
 * ProgressBar and a WebView. inflate creates the tree and hands the root to bind, which finds the
 * three views by id in that order and passes them to the private constructor. The first id not
 * found stops the lookups and is reported by name in a NullPointerException. Content is not loaded
 * into the WebView and no progress is shown by this code.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

public final class FragmentAnswerDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivQuestionImg;

  @NonNull
  public final ProgressBar pbWebLoading;

  @NonNull
  public final WebView webViewContent;

  /**
   * Only bind calls this, after all three lookups succeeded, so every argument is non-null.
   */
  private FragmentAnswerDetailBinding(@NonNull ScrollView rootView, @NonNull ImageView ivQuestionImg,
      @NonNull ProgressBar pbWebLoading, @NonNull WebView webViewContent) {
    this.rootView = rootView;
    this.ivQuestionImg = ivQuestionImg;
    this.pbWebLoading = pbWebLoading;
    this.webViewContent = webViewContent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnswerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnswerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the ScrollView root, not the parent, is returned and given to
    // bind.
    View root = inflater.inflate(R.layout.fragment_answer_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnswerDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order is ivQuestionImg, pbWebLoading, then webViewContent, which decides which id
      // is reported when several are missing.
      id = R.id.ivQuestionImg;
      ImageView ivQuestionImg = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionImg == null) {
        break missingId;
      }

      id = R.id.pbWebLoading;
      ProgressBar pbWebLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbWebLoading == null) {
        break missingId;
      }

      id = R.id.webViewContent;
      WebView webViewContent = ViewBindings.findChildViewById(rootView, id);
      if (webViewContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ScrollView.
      return new FragmentAnswerDetailBinding((ScrollView) rootView, ivQuestionImg, pbWebLoading,
          webViewContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is read only on this failure path, and the exception is unchecked, so
    // callers of inflate or bind need no try block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
