/*
 * Connects the @BindView fields and the onViewClicked handler of UpdatePasswordActivity to the
 * views in its layout, and undoes that connection in unbind. The constructor looks up each view by
 * id, stores it on the activity, and gives the five clickable views a debouncing listener that
 * forwards to target.onViewClicked. Those five views are also kept in this object's own fields so
 * unbind can later remove their listeners. unbind clears all of this once; calling it a second
 * time throws.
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

public class UpdatePasswordActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks the binding as already cleared.
     */
    private UpdatePasswordActivity target;

    /**
     * These hold the views that were given click listeners, so unbind can detach those listeners
     * later.
     */
    private View view7f09039a;
    private View view7f090398;
    private View view7f090399;
    private View view7f09037b;
    private View view7f09012f;

    public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target) {
        // Searches the window's decor view, so every id is looked up across the whole activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The required lookups fail immediately, with a message naming the field or method, when an id
     * is absent from source. A layout missing any of these views therefore fails here rather than
     * later through a null field.
     */
    public UpdatePasswordActivity_ViewBinding(final UpdatePasswordActivity target, View source) {
        this.target = target;

        View view;
        target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
        target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'etOldPassword'", EditText.class);
        // The clear icon is both a bound field and a click target, so it is looked up once and
        // then cast to ImageView.
        view = Utils.findRequiredView(source, R.id.iv_delete_old_password, "field 'ivDeleteOldPassword' and method 'onViewClicked'");
        target.ivDeleteOldPassword = Utils.castView(view, R.id.iv_delete_old_password, "field 'ivDeleteOldPassword'", ImageView.class);
        view7f09039a = view;
        // This ButterKnife listener ignores a repeat click that arrives before the main thread has
        // handled the first one, so a fast double tap triggers onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cbShowPassword = Utils.findRequiredViewAsType(source, R.id.cb_show_password, "field 'cbShowPassword'", CheckBox.class);
        target.cbShowPasswordNew = Utils.findRequiredViewAsType(source, R.id.cb_show_password_new, "field 'cbShowPasswordNew'", CheckBox.class);
        target.cbShowPasswordNewTwo = Utils.findRequiredViewAsType(source, R.id.cb_show_two_password_new, "field 'cbShowPasswordNewTwo'", CheckBox.class);
        target.etNewPassword1 = Utils.findRequiredViewAsType(source, R.id.et_new_password1, "field 'etNewPassword1'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_delete_new_password1, "field 'ivDeleteNewPassword1' and method 'onViewClicked'");
        target.ivDeleteNewPassword1 = Utils.castView(view, R.id.iv_delete_new_password1, "field 'ivDeleteNewPassword1'", ImageView.class);
        view7f090398 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etNewPassword2 = Utils.findRequiredViewAsType(source, R.id.et_new_password2, "field 'etNewPassword2'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_delete_new_password2, "field 'ivDeleteNewPassword2' and method 'onViewClicked'");
        target.ivDeleteNewPassword2 = Utils.castView(view, R.id.iv_delete_new_password2, "field 'ivDeleteNewPassword2'", ImageView.class);
        view7f090399 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The placeholder is bound as a plain View, so no cast is needed.
        target.viewPlaceHolder = Utils.findRequiredView(source, R.id.viewPlaceHolder, "field 'viewPlaceHolder'");
        // iv_back and btn_registered have no fields on the activity; they are looked up only so
        // their click listeners can be attached.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f09037b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_registered, "method 'onViewClicked'");
        view7f09012f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UpdatePasswordActivity target = this.target;
        // Because target is cleared on the first call, a second unbind reaches this check and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field, so the activity no longer refers to its views after unbinding.
        target.tvBreakTitle = null;
        target.etOldPassword = null;
        target.ivDeleteOldPassword = null;
        target.cbShowPassword = null;
        target.cbShowPasswordNew = null;
        target.cbShowPasswordNewTwo = null;
        target.etNewPassword1 = null;
        target.ivDeleteNewPassword1 = null;
        target.etNewPassword2 = null;
        target.ivDeleteNewPassword2 = null;
        target.viewPlaceHolder = null;

        // Each listener is removed before its view reference is dropped, so the views no longer
        // hold listeners that capture the activity.
        view7f09039a.setOnClickListener(null);
        view7f09039a = null;
        view7f090398.setOnClickListener(null);
        view7f090398 = null;
        view7f090399.setOnClickListener(null);
        view7f090399 = null;
        view7f09037b.setOnClickListener(null);
        view7f09037b = null;
        view7f09012f.setOnClickListener(null);
        view7f09012f = null;
    }
}
