/*
 * Binds the picture-recognition screen's title TextView and content EditText into the activity's
 * fields, and routes back and save taps to the activity's single onViewClicked(View) handler. The
 * constructor does every lookup and listener setup; unbind undoes all of it and may be called only
 * once per binding.
 */
package com.telrovex.app.module.edit.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class PictureRecognitionActivity_ViewBinding implements Unbinder {
  private PictureRecognitionActivity target;

  private View ivBack;

  private View tvSave;

  public PictureRecognitionActivity_ViewBinding(PictureRecognitionActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found by id.
    this(target, target.getWindow().getDecorView());
  }

  public PictureRecognitionActivity_ViewBinding(final PictureRecognitionActivity target, View source) {
    this.target = target;

    target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
    target.etImageContent = Utils.findRequiredViewAsType(source, R.id.et_image_content, "field 'etImageContent'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBack = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one is
    // handled, so a quick double tap on back or save reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PictureRecognitionActivity target = this.target;
    // A second unbind finds target already null and throws, because clearing it first is what
    // marks the binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBreakTitle = null;
    target.etImageContent = null;

    ivBack.setOnClickListener(null);
    ivBack = null;
    tvSave.setOnClickListener(null);
    tvSave = null;
  }
}
