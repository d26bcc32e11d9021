/*
 * Binds LoginActivity's annotated fields and its onViewClicked handler to views in the inflated
 * layout. The constructor looks up each view by id, assigns it to the matching activity field, and
 * attaches a DebouncingOnClickListener that forwards to onViewClicked. Every clickable view is
 * also kept in a private field so unbind can later detach its listener. unbind clears the
 * activity's view fields and those listeners, and it can succeed only once per instance.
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

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value marks the bindings as already
   * cleared.
   */
  private LoginActivity target;

  /**
   * These fields hold each clickable view only so unbind can remove its listener. Their names are
   * used as they stand.
   */
  private View view2131297147;

  private View view2131297179;

  private View view2131297181;

  private View view2131296544;

  private View view2131296960;

  private View view2131298684;

  private View view2131298747;

  private View view2131298811;

  private View view2131298812;

  private View view2131298819;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the lookup root, so it must run after the activity's content
    // view is set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Finds the view by id and casts it to the given class. The quoted text names the field in the
    // error raised when the view is missing or of the wrong type.
    target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    // A view that is both a field and a click target is looked up once and then cast, so a single
    // lookup serves both.
    view = Utils.findRequiredView(source, R.id.iv_delete_phone_number, "field 'ivDeletePhoneNumber' and method 'onViewClicked'");
    target.ivDeletePhoneNumber = Utils.castView(view, R.id.iv_delete_phone_number, "field 'ivDeletePhoneNumber'", ImageView.class);
    view2131297181 = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so rapid
    // taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_password, "field 'ivDeletePassword' and method 'onViewClicked'");
    target.ivDeletePassword = Utils.castView(view, R.id.iv_delete_password, "field 'ivDeletePassword'", ImageView.class);
    view2131297179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbShowPassword = Utils.findRequiredViewAsType(source, R.id.cb_show_password, "field 'cbShowPassword'", CheckBox.class);
    target.cbIsProtocol = Utils.findRequiredViewAsType(source, R.id.cb_is_protocol, "field 'cbIsProtocol'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_area_code, "field 'tvAreaCode' and method 'onViewClicked'");
    target.tvAreaCode = Utils.castView(view, R.id.tv_area_code, "field 'tvAreaCode'", TextView.class);
    view2131298684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Assigned as a plain View, so no cast is needed.
    target.viewPlaceHolder = Utils.findRequiredView(source, R.id.viewPlaceHolder, "field 'viewPlaceHolder'");
    view = Utils.findRequiredView(source, R.id.im_wechat_login, "field 'imWechatLogin' and method 'onViewClicked'");
    target.imWechatLogin = Utils.castView(view, R.id.im_wechat_login, "field 'imWechatLogin'", ImageView.class);
    view2131296960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views have no field in the activity. They are found only to attach a listener and are
    // stored so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131297147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    view2131296544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_registered_account, "method 'onViewClicked'");
    view2131298819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onViewClicked'");
    view2131298747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol1, "method 'onViewClicked'");
    view2131298811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol2, "method 'onViewClicked'");
    view2131298812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so it no longer references views from the released layout.
    target.tvBreakTitle = null;
    target.etPhoneNumber = null;
    target.ivDeletePhoneNumber = null;
    target.etPassword = null;
    target.ivDeletePassword = null;
    target.cbShowPassword = null;
    target.cbIsProtocol = null;
    target.tvAreaCode = null;
    target.viewPlaceHolder = null;
    target.imWechatLogin = null;

    // Each listener is removed before its reference is dropped, so the view can no longer forward
    // clicks to the activity.
    view2131297181.setOnClickListener(null);
    view2131297181 = null;
    view2131297179.setOnClickListener(null);
    view2131297179 = null;
    view2131298684.setOnClickListener(null);
    view2131298684 = null;
    view2131296960.setOnClickListener(null);
    view2131296960 = null;
    view2131297147.setOnClickListener(null);
    view2131297147 = null;
    view2131296544.setOnClickListener(null);
    view2131296544 = null;
    view2131298819.setOnClickListener(null);
    view2131298819 = null;
    view2131298747.setOnClickListener(null);
    view2131298747 = null;
    view2131298811.setOnClickListener(null);
    view2131298811 = null;
    view2131298812.setOnClickListener(null);
    view2131298812 = null;
  }
}
