/*
 * Second step of password recovery: the user enters a new password twice and submits it for the
 * phone number passed in the "mobile" extra. initView wires text watchers that show each clear
 * icon only while its field has text. It also wires checkboxes that switch each field between
 * masked and visible characters. forgetPassword validates locally and posts a "password.find"
 * request. On success it closes the first recovery screen and then this one through
 * FinishActivityManager.
 */
package com.telrovex.app.module.login.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrovex.app.R;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.activity.BKBaseActivity;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.dialog.NewProgressDialog;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.ReturnCodeUtils;
import com.telrovex.app.uitls.StatusBarUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import qiu.niorgai.StatusBarCompat;

public class ForgetPassword2Activity extends BKBaseActivity {

    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_delete_password)
    ImageView ivDeletePassword;
    @BindView(R.id.cb_show_password)
    CheckBox cbShowPassword;
    @BindView(R.id.et_password2)
    EditText etPassword2;
    @BindView(R.id.iv_delete_password2)
    ImageView ivDeletePassword2;
    @BindView(R.id.cb_show_two_password)
    CheckBox cbShowPasswordTwo;
    @BindView(R.id.viewPlaceHolder)
    View viewPlaceHolder;

    /**
     * Shown just before the request and dismissed in both callbacks.
     */
    private NewProgressDialog newProgressDialog;

    //上一步传入的手机号
    private String mobile;


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_forget_password2;
    }

    @Override
    protected void initStatusBar() {
        StatusBarCompat.translucentStatusBar(this,true);
        ViewGroup.LayoutParams layoutParams =  viewPlaceHolder.getLayoutParams();
        layoutParams.height = StatusBarUtils.getStatusBarHeight(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvBreakTitle.setText("");
        initEditText();
        initCheckBox();
        // Put into the request map by forgetPassword without any check of its own.
        mobile = getIntent().getStringExtra("mobile");
        newProgressDialog = new NewProgressDialog(this);
    }
    /**
     * Each checkbox drives only its own field: checked shows characters via
     * HideReturnsTransformationMethod, unchecked masks them again.
     */
    private void initCheckBox() {
        cbShowPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Keeps typing at the end of the text after the display mode changes.
                etPassword.setSelection(etPassword.getText().length());//设置光标
            }
        });
        cbShowPasswordTwo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    etPassword2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etPassword2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                etPassword2.setSelection(etPassword2.getText().length());//设置光标
            }
        });
    }

    /**
     * One watcher per field, each toggling only its own clear icon: hidden while the field is
     * empty, visible otherwise.
     */
    private void initEditText() {
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(etPassword.getText().toString())) {
                    ivDeletePassword.setVisibility(View.INVISIBLE);
                } else {
                    ivDeletePassword.setVisibility(View.VISIBLE);
                }
            }
        });
        etPassword2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(etPassword2.getText().toString())) {
                    ivDeletePassword2.setVisibility(View.INVISIBLE);
                } else {
                    ivDeletePassword2.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {

    }



    /**
     * Dispatches the four clickable views by id; the clear cases empty their field and hide the
     * tapped icon.
     */
    @OnClick({R.id.iv_back, R.id.iv_delete_password, R.id.iv_delete_password2, R.id.btn_forget_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_forget_password:
                forgetPassword();
                break;
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(this);
                break;
            case R.id.iv_delete_password:
                etPassword.setText("");
                view.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_delete_password2:
                etPassword2.setText("");
                view.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * The checks run in order and stop at the first failure: empty, shorter than 6, not matching
     * the password_regularity string resource, then different from the second field. For example
     * "abc12" fails on length before the pattern is tried. A well-formed password with a different
     * confirmation fails only at the last check.
     */
    void forgetPassword() {

        String password = etPassword.getText().toString();
        String password2 = etPassword2.getText().toString();
        if (TextUtils.isEmpty(password)) {
            TubeToast.show(getString(R.string.password_can_not_be_blank));
            return;
        }
        if (password.length() < 6) {
            TubeToast.show(getString(R.string.password_cannot_be_lower_than_6_digits));
            return;
        }
        // The pattern is read from a string resource, so it follows the active resource
        // configuration; matches() requires the whole password to fit it.
        Pattern p = Pattern.compile(getString(R.string.password_regularity));
        Matcher m = p.matcher(password);
        if (!m.matches()) {
            TubeToast.show(getString(R.string.the_password_format_is_incorrect));
            return;
        }
        if (!password.equals(password2)) {
            TubeToast.show(getString(R.string.two_passwords_are_inconsistent));
            return;
        }
        newProgressDialog.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("method", "password.find");
        map.put("mobile", mobile);
        map.put("new_password1", password);
        // Both entries are sent even though the mismatch check above already guarantees they are
        // equal.
        map.put("new_password2", password2);
        HttpUtil.post(getActivity(), map, "", new HttpCallBack<Object>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse res) {
                newProgressDialog.dismiss();
                if (res != null) {
                    // On code "0" the earlier ForgetPasswordActivity is closed first, the success
                    // message is shown, and this activity is finished last.
                    if ("0".equals(res.getCode())) {
                        FinishActivityManager.getManager().finishActivity(ForgetPasswordActivity.class);
                        ReturnCodeUtils.show(getActivity(), res.getCode(), getString(R.string.password_setting_is_successful));
                        FinishActivityManager.getManager().finishActivity(ForgetPassword2Activity.this);
                    } else {
                        // Other codes show the server's desc; a null response falls back to the
                        // no-argument ReturnCodeUtils.show.
                        ReturnCodeUtils.show(getActivity(), res.getCode(), res.getDesc());
                    }
                } else {
                    ReturnCodeUtils.show(getActivity());
                }
            }

            @Override
            public void callBackWhenFail(String msg) {
                // The screen stays open on failure so the user can submit again.
                newProgressDialog.dismiss();
                TubeToast.show(msg);
            }
        });

    }
}
