/*
 * Connects ScanCodeModelingActivity's fields and clicks to its layout and undoes this on unbind.
 * The one-argument constructor binds against the window's decor view. The other constructor looks
 * up the scanner view, both image buttons and the back view, and throws if any of them is missing
 * or of the wrong type. The flashlight button and the back view forward clicks to onViewClicked
 * through DebouncingOnClickListener, which ignores further clicks that come in quick succession.
 */
package com.telrovex.app.module.template.activity;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.telrovex.app.R;

public class ScanCodeModelingActivity_ViewBinding implements Unbinder {
  private ScanCodeModelingActivity target;

  private View flashlightView;

  private View backView;

  @UiThread
  public ScanCodeModelingActivity_ViewBinding(ScanCodeModelingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanCodeModelingActivity_ViewBinding(final ScanCodeModelingActivity target, View source) {
    this.target = target;

    target.zxZxingView = Utils.findRequiredViewAsType(source, R.id.zx_zxing_view, "field 'zxZxingView'", ZBarView.class);
    View view = Utils.findRequiredView(source, R.id.img_btn_flashlight, "field 'imgBtnFlashlight' and method 'onViewClicked'");
    target.imgBtnFlashlight = Utils.castView(view, R.id.img_btn_flashlight, "field 'imgBtnFlashlight'", ImageButton.class);
    // The view is kept so unbind can remove its click listener later.
    flashlightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgBtnAlbum = Utils.findRequiredViewAsType(source, R.id.img_btn_album, "field 'imgBtnAlbum'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanCodeModelingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw above rather than clear the fields twice.
    this.target = null;

    target.zxZxingView = null;
    target.imgBtnFlashlight = null;
    target.imgBtnAlbum = null;

    // The listeners are removed so the views no longer hold a reference back to the activity.
    flashlightView.setOnClickListener(null);
    flashlightView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
