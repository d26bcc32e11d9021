/*
 * Binds the register screen's layout to typed view references, so calling code can reach its
 * fields, checkboxes, buttons and labels without casting. Either inflate overload builds the view
 * tree from R.layout.activity_register and passes the root to bind. bind resolves each child by
 * its ID and hands the results to the private constructor. A bound instance holds only final
 * references, all pointing into the tree whose top is rootView. If any required child is absent,
 * bind throws before any instance exists.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

/**
 * Instances exist only through bind, so holding one means all fifteen public views were found; the
 * class stores references and adds no behaviour of its own.
 */
public final class ActivityRegisterBinding implements ViewBinding {
    /**
     * Top of the inflated tree and the value getRoot returns; it is the very same object as
     * llRegister, so either name reaches the same view.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as TextView, so only TextView methods are reachable here; a Button or any other
     * TextView subclass with this ID would also pass the lookup in bind.
     */
    @NonNull
    public final TextView btnGetCode;

    @NonNull
    public final Button btnRegistered;

    @NonNull
    public final CheckBox cbIsProtocol;

    @NonNull
    public final CheckBox cbShowPassword;

    @NonNull
    public final EditText etCode;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etPhoneNumber;

    @NonNull
    public final ImageView ivDeletePassword;

    @NonNull
    public final ImageView ivDeletePhoneNumber;

    /**
     * Not a child lookup: bind sets this to the root itself.
     */
    @NonNull
    public final LinearLayout llRegister;

    @NonNull
    public final TextView passwordRule;

    @NonNull
    public final TextView tvAreaCode;

    @NonNull
    public final TextView tvProtocol1;

    @NonNull
    public final TextView tvProtocol2;

    /**
     * Declared as a plain View, so any widget class with this ID passes; the other fields make
     * bind throw ClassCastException if the view found is not of their declared type.
     */
    @NonNull
    public final View viewPlaceHolder;

    /**
     * Private, so bind is the only way in; each argument is copied into a final field without
     * checks, and bind passes only non-null views.
     */
    private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull TextView btnGetCode,
            @NonNull Button btnRegistered, @NonNull CheckBox cbIsProtocol, @NonNull CheckBox cbShowPassword,
            @NonNull EditText etCode, @NonNull EditText etPassword, @NonNull EditText etPhoneNumber,
            @NonNull ImageView ivDeletePassword, @NonNull ImageView ivDeletePhoneNumber,
            @NonNull LinearLayout llRegister, @NonNull TextView passwordRule, @NonNull TextView tvAreaCode,
            @NonNull TextView tvProtocol1, @NonNull TextView tvProtocol2, @NonNull View viewPlaceHolder) {
        this.rootView = rootView;
        this.btnGetCode = btnGetCode;
        this.btnRegistered = btnRegistered;
        this.cbIsProtocol = cbIsProtocol;
        this.cbShowPassword = cbShowPassword;
        this.etCode = etCode;
        this.etPassword = etPassword;
        this.etPhoneNumber = etPhoneNumber;
        this.ivDeletePassword = ivDeletePassword;
        this.ivDeletePhoneNumber = ivDeletePhoneNumber;
        this.llRegister = llRegister;
        this.passwordRule = passwordRule;
        this.tvAreaCode = tvAreaCode;
        this.tvProtocol1 = tvProtocol1;
        this.tvProtocol2 = tvProtocol2;
        this.viewPlaceHolder = viewPlaceHolder;
    }

    /**
     * Returns the stored root, typed as LinearLayout through a covariant override of the
     * ViewBinding method.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflate(inflater, null, false): with no parent, the root gets no parent-derived
     * LayoutParams and stays detached.
     */
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflater from attaching the root. A non-null parent is still
        // used to build matching LayoutParams for the root, and attachment is done by hand below.
        View root = inflater.inflate(R.layout.activity_register, parent, false);
        if (attachToParent) {
            // Attachment happens before bind, so if bind throws, the root has already been added
            // to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves each required child of rootView by ID, then builds the binding; rootView must be
     * the LinearLayout this layout inflates, or the casts below throw ClassCastException.
     */
    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each failed lookup breaks out of this block with id still holding the missing ID, so the
        // code after the block knows what to report; on success the method returns from inside the
        // block and never reaches that code.
        missingId: {
            // Lookups follow the fields' alphabetical order, and that order decides which ID is
            // reported when several are absent.
            id = R.id.btn_get_code;
            TextView btnGetCode = ViewBindings.findChildViewById(rootView, id);
            if (btnGetCode == null) {
                break missingId;
            }

            id = R.id.btn_registered;
            Button btnRegistered = ViewBindings.findChildViewById(rootView, id);
            if (btnRegistered == null) {
                break missingId;
            }

            id = R.id.cb_is_protocol;
            CheckBox cbIsProtocol = ViewBindings.findChildViewById(rootView, id);
            if (cbIsProtocol == null) {
                break missingId;
            }

            id = R.id.cb_show_password;
            CheckBox cbShowPassword = ViewBindings.findChildViewById(rootView, id);
            if (cbShowPassword == null) {
                break missingId;
            }

            id = R.id.et_code;
            EditText etCode = ViewBindings.findChildViewById(rootView, id);
            if (etCode == null) {
                break missingId;
            }

            id = R.id.et_password;
            EditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.et_phone_number;
            EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (etPhoneNumber == null) {
                break missingId;
            }

            id = R.id.iv_delete_password;
            ImageView ivDeletePassword = ViewBindings.findChildViewById(rootView, id);
            if (ivDeletePassword == null) {
                break missingId;
            }

            id = R.id.iv_delete_phone_number;
            ImageView ivDeletePhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (ivDeletePhoneNumber == null) {
                break missingId;
            }

            // The layout's top-level view is the root itself, so it is cast rather than searched
            // for and needs no null check.
            LinearLayout llRegister = (LinearLayout) rootView;

            id = R.id.password_rule;
            TextView passwordRule = ViewBindings.findChildViewById(rootView, id);
            if (passwordRule == null) {
                break missingId;
            }

            id = R.id.tv_area_code;
            TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
            if (tvAreaCode == null) {
                break missingId;
            }

            id = R.id.tv_protocol1;
            TextView tvProtocol1 = ViewBindings.findChildViewById(rootView, id);
            if (tvProtocol1 == null) {
                break missingId;
            }

            id = R.id.tv_protocol2;
            TextView tvProtocol2 = ViewBindings.findChildViewById(rootView, id);
            if (tvProtocol2 == null) {
                break missingId;
            }

            id = R.id.viewPlaceHolder;
            View viewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
            if (viewPlaceHolder == null) {
                break missingId;
            }

            // Argument order must match the constructor exactly, because many arguments share a
            // type and a swap would still compile.
            return new ActivityRegisterBinding((LinearLayout) rootView, btnGetCode, btnRegistered, cbIsProtocol,
                    cbShowPassword, etCode, etPassword, etPhoneNumber, ivDeletePassword, ivDeletePhoneNumber,
                    llRegister, passwordRule, tvAreaCode, tvProtocol1, tvProtocol2, viewPlaceHolder);
        }
        // Example: if btn_get_code through et_password are found but et_phone_number is not, id
        // equals R.id.et_phone_number here and the message ends with that name in
        // package:id/et_phone_number form. Only the first missing view is ever reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
