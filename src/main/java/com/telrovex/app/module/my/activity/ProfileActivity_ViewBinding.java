/*
 * Binds ProfileActivity's views and clicks for ButterKnife. The constructor looks up five fields
 * by id and gives eight rows a debouncing listener that forwards to onViewClicked. It keeps those
 * rows so unbind can detach them. unbind then clears the target's fields and listeners, and a
 * second call throws.
 */
package com.telrovex.app.module.my.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;
import com.telrovex.app.view.CircleImageView;

public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as the guard against unbinding twice.
   */
  private ProfileActivity target;

  private View backView;

  private View myAvatarView;

  private View nicknameView;

  private View accountView;

  private View changePasswordView;

  private View changePhoneNumberView;

  private View signOutView;

  private View revokeView;

  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // Uses the window's decor view as the root, so every id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted description if the id is missing or the view is not of the given
    // type, so a layout change surfaces here at bind time.
    target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.ivCenterImageHead = Utils.findRequiredViewAsType(source, R.id.iv_center_img_head, "field 'ivCenterImageHead'", CircleImageView.class);
    target.tvUpdatePassword = Utils.findRequiredViewAsType(source, R.id.tv_update_password, "field 'tvUpdatePassword'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener drops further clicks until it re-enables itself, so a quick double
    // tap on one row cannot, for example, open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_avatar, "method 'onViewClicked'");
    myAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nickname, "method 'onViewClicked'");
    nicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound like the other rows, though onViewClicked has no case for this id.
    view = Utils.findRequiredView(source, R.id.rl_account, "method 'onViewClicked'");
    accountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_password, "method 'onViewClicked'");
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_phone_number, "method 'onViewClicked'");
    changePhoneNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sign_out, "method 'onViewClicked'");
    signOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_revoke, "method 'onViewClicked'");
    revokeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a later unbind fails the null check above.
    this.target = null;

    target.tvBreakTitle = null;
    target.tvNickname = null;
    target.tvAccount = null;
    target.ivCenterImageHead = null;
    target.tvUpdatePassword = null;

    // Listeners are removed so the views no longer reference the activity through them after
    // unbinding.
    backView.setOnClickListener(null);
    backView = null;
    myAvatarView.setOnClickListener(null);
    myAvatarView = null;
    nicknameView.setOnClickListener(null);
    nicknameView = null;
    accountView.setOnClickListener(null);
    accountView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    changePhoneNumberView.setOnClickListener(null);
    changePhoneNumberView = null;
    signOutView.setOnClickListener(null);
    signOutView = null;
    revokeView.setOnClickListener(null);
    revokeView = null;
  }
}
