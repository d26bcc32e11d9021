/*
 * Wires RegisterActivity's view fields and its single click handler to the layout. The constructor
 * looks up each view in source and stores it in the activity's field. For each clickable view it
 * also keeps a private reference and installs a debounced listener that forwards the click to
 * target.onViewClicked. unbind reverses all of this: it drops the field references and listeners,
 * and it may run only once. The one-argument constructor uses the activity's whole window as the
 * lookup root.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind. A null value marks this binder as
   * already unbound.
   */
  private RegisterActivity target;

  /**
   * These private references let unbind remove every listener. That includes views the activity
   * has no field for: the register button, back and both protocol links.
   */
  private View viewIvDeletePhoneNumber;

  private View viewIvDeletePassword;

  private View viewTvAreaCode;

  private View viewBtnGetCode;

  private View viewBtnRegistered;

  private View viewIvBack;

  private View viewTvProtocol1;

  private View viewTvProtocol2;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view has another type. The quoted text
    // names the field in that error.
    target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    // Each clickable view is looked up once as a plain View and then cast for the field, so one
    // lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.iv_delete_phone_number, "field 'ivDeletePhoneNumber' and method 'onViewClicked'");
    target.ivDeletePhoneNumber = Utils.castView(view, R.id.iv_delete_phone_number, "field 'ivDeletePhoneNumber'", ImageView.class);
    viewIvDeletePhoneNumber = view;
    // The debouncing listener ignores further clicks until the main thread resets it, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method, so the activity must tell the views apart by the
        // view passed in.
        target.onViewClicked(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.cbShowPassword = Utils.findRequiredViewAsType(source, R.id.cb_show_password, "field 'cbShowPassword'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_password, "field 'ivDeletePassword' and method 'onViewClicked'");
    target.ivDeletePassword = Utils.castView(view, R.id.iv_delete_password, "field 'ivDeletePassword'", ImageView.class);
    viewIvDeletePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area_code, "field 'tvAreaCode' and method 'onViewClicked'");
    target.tvAreaCode = Utils.castView(view, R.id.tv_area_code, "field 'tvAreaCode'", TextView.class);
    viewTvAreaCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", TextView.class);
    viewBtnGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbIsProtocol = Utils.findRequiredViewAsType(source, R.id.cb_is_protocol, "field 'cbIsProtocol'", CheckBox.class);
    target.passwordRule = Utils.findRequiredViewAsType(source, R.id.password_rule, "field 'passwordRule'", TextView.class);
    // Bound as a plain View with no type cast.
    target.viewPlaceHolder = Utils.findRequiredView(source, R.id.viewPlaceHolder, "field 'viewPlaceHolder'");
    // Bound only for its click. The activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.btn_registered, "method 'onViewClicked'");
    viewBtnRegistered = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol1, "method 'onViewClicked'");
    viewTvProtocol1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol2, "method 'onViewClicked'");
    viewTvProtocol2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work, so the binder counts as unbound from this point on.
    this.target = null;

    // Nulling the activity's fields drops its references to the layout views.
    target.tvBreakTitle = null;
    target.etPhoneNumber = null;
    target.ivDeletePhoneNumber = null;
    target.etPassword = null;
    target.cbShowPassword = null;
    target.ivDeletePassword = null;
    target.tvAreaCode = null;
    target.etCode = null;
    target.btnGetCode = null;
    target.cbIsProtocol = null;
    target.passwordRule = null;
    target.viewPlaceHolder = null;

    // Each listener captures target, so a view left with its listener would keep the activity
    // reachable. Every listener is therefore removed before its reference is dropped.
    viewIvDeletePhoneNumber.setOnClickListener(null);
    viewIvDeletePhoneNumber = null;
    viewIvDeletePassword.setOnClickListener(null);
    viewIvDeletePassword = null;
    viewTvAreaCode.setOnClickListener(null);
    viewTvAreaCode = null;
    viewBtnGetCode.setOnClickListener(null);
    viewBtnGetCode = null;
    viewBtnRegistered.setOnClickListener(null);
    viewBtnRegistered = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvProtocol1.setOnClickListener(null);
    viewTvProtocol1 = null;
    viewTvProtocol2.setOnClickListener(null);
    viewTvProtocol2 = null;
  }
}
