/*
 * Binds the views of ForgetPassword2Activity's layout into that activity's fields. Clicks on the
 * two delete icons, the back icon and the btn_forget_password button all go to the activity's
 * single onViewClicked method. The constructor looks up each view under the given source view and
 * stores every clicked view in a view2131... field, so that unbind can later detach its listener.
 * unbind reverses the binding: it nulls the activity's fields and listeners, and it may run only
 * once per binding.
 */
package com.telrovex.app.module.login.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class ForgetPassword2Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private ForgetPassword2Activity target;

  private View view2131296428;

  private View view2131296540;

  private View view2131296541;

  private View view2131296552;

  /**
   * Uses the activity window's decor view as the lookup root, so the activity's content view must
   * already be set or the required lookups fail.
   */
  public ForgetPassword2Activity_ViewBinding(ForgetPassword2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPassword2Activity_ViewBinding(final ForgetPassword2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException when the id is missing or the view
    // has another type, and the quoted description names the field in that message.
    target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // The same View is kept as a field, cast into the activity field and given a listener, so one
    // lookup serves all three uses.
    view = Utils.findRequiredView(source, R.id.iv_delete_password, "field 'ivDeletePassword' and method 'onViewClicked'");
    target.ivDeletePassword = Utils.castView(view, R.id.iv_delete_password, "field 'ivDeletePassword'", ImageView.class);
    view2131296540 = view;
    // Each listener forwards to the same onViewClicked, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbShowPassword = Utils.findRequiredViewAsType(source, R.id.cb_show_password, "field 'cbShowPassword'", CheckBox.class);
    target.cbShowPasswordTwo = Utils.findRequiredViewAsType(source, R.id.cb_show_two_password, "field 'cbShowPasswordTwo'", CheckBox.class);
    target.etPassword2 = Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'etPassword2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_password2, "field 'ivDeletePassword2' and method 'onViewClicked'");
    target.ivDeletePassword2 = Utils.castView(view, R.id.iv_delete_password2, "field 'ivDeletePassword2'", ImageView.class);
    view2131296541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPlaceHolder = Utils.findRequiredView(source, R.id.viewPlaceHolder, "field 'viewPlaceHolder'");
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_forget_password, "method 'onViewClicked'");
    view2131296552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPassword2Activity target = this.target;
    // A second unbind call lands here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBreakTitle = null;
    target.etPassword = null;
    target.ivDeletePassword = null;
    target.cbShowPassword = null;
    target.cbShowPasswordTwo = null;
    target.etPassword2 = null;
    target.ivDeletePassword2 = null;
    target.viewPlaceHolder = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // listeners that capture the activity.
    view2131296540.setOnClickListener(null);
    view2131296540 = null;
    view2131296541.setOnClickListener(null);
    view2131296541 = null;
    view2131296428.setOnClickListener(null);
    view2131296428 = null;
    view2131296552.setOnClickListener(null);
    view2131296552 = null;
  }
}
