/*
 * Binds SetPasswordActivity's views and clicks; the code is ButterKnife-generated. The constructor
 * looks up each id under the source view, assigns the activity's fields, and attaches debouncing
 * listeners that forward to onViewClicked. The two delete icons serve as both a field and a click
 * target, so they are found once and then cast. The back and register buttons are click targets
 * only, so they are kept in private fields just for unbind. unbind nulls the fields and detaches
 * every listener, and it may run only once.
 */
package com.telrovex.app.module.my.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class SetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the bindings as already released.
   */
  private SetPasswordActivity target;

  /**
   * These view references exist so unbind can remove the listeners it attached.
   */
  private View ivDeleteNewPassword1View;

  private View ivDeleteNewPassword2View;

  private View ivBackView;

  private View btnRegisteredView;

  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    // The default root is the window's decor view, so every bound id must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws, and the quoted description names the field
    // in that error.
    target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
    target.cbShowPasswordNew = Utils.findRequiredViewAsType(source, R.id.cb_show_password_new, "field 'cbShowPasswordNew'", CheckBox.class);
    target.cbShowPasswordNewTwo = Utils.findRequiredViewAsType(source, R.id.cb_show_two_password_new, "field 'cbShowPasswordNewTwo'", CheckBox.class);
    target.etNewPassword1 = Utils.findRequiredViewAsType(source, R.id.et_new_password1, "field 'etNewPassword1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_new_password1, "field 'ivDeleteNewPassword1' and method 'onViewClicked'");
    target.ivDeleteNewPassword1 = Utils.castView(view, R.id.iv_delete_new_password1, "field 'ivDeleteNewPassword1'", ImageView.class);
    ivDeleteNewPassword1View = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding to
    // onViewClicked, which helps avoid duplicate submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNewPassword2 = Utils.findRequiredViewAsType(source, R.id.et_new_password2, "field 'etNewPassword2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_new_password2, "field 'ivDeleteNewPassword2' and method 'onViewClicked'");
    target.ivDeleteNewPassword2 = Utils.castView(view, R.id.iv_delete_new_password2, "field 'ivDeleteNewPassword2'", ImageView.class);
    ivDeleteNewPassword2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast, because the activity changes only its layout height.
    target.viewPlaceHolder = Utils.findRequiredView(source, R.id.viewPlaceHolder, "field 'viewPlaceHolder'");
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_registered, "method 'onViewClicked'");
    btnRegisteredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetPasswordActivity target = this.target;
    // A second unbind call fails here instead of dereferencing the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBreakTitle = null;
    target.cbShowPasswordNew = null;
    target.cbShowPasswordNewTwo = null;
    target.etNewPassword1 = null;
    target.ivDeleteNewPassword1 = null;
    target.etNewPassword2 = null;
    target.ivDeleteNewPassword2 = null;
    target.viewPlaceHolder = null;

    // The anonymous listeners capture the activity, so removing them releases those references
    // from the views.
    ivDeleteNewPassword1View.setOnClickListener(null);
    ivDeleteNewPassword1View = null;
    ivDeleteNewPassword2View.setOnClickListener(null);
    ivDeleteNewPassword2View = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnRegisteredView.setOnClickListener(null);
    btnRegisteredView = null;
  }
}
