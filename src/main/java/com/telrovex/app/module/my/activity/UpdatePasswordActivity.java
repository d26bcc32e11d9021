/*
 * Lets the user change their password from three masked input fields and sends the change to the
 * server. Each field has a show/hide checkbox and a clear icon, wired up in initView through
 * initCheckBox and initEditText. The submit button reaches updatePassword through onViewClicked;
 * it checks the input locally and, only if every check passes, posts a password.reset request.
 * initView must run before updatePassword because the request path shows and dismisses the
 * progress dialog created there. On server success the stored login state and cache are cleared, a
 * refresh event is posted, and both this screen and ProfileActivity are finished; on any failure
 * the user stays here with the fields unchanged.
 */
package com.telrovex.app.module.my.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrovex.app.R;
import com.telrovex.app.api.CacheKey;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.activity.BKBaseActivity;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.dialog.NewProgressDialog;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.EventMessage;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.InputUtil;
import com.telrovex.app.uitls.ReturnCodeUtils;
import com.telrovex.app.uitls.RomUtil;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.StatusBarUtils;
import com.telrovex.sdk.utils.LogUtils;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

import qiu.niorgai.StatusBarCompat;

/**
 * 修改密码
 */

public class UpdatePasswordActivity extends BKBaseActivity {

    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    @BindView(R.id.cb_show_password)
    CheckBox cbShowPassword;
    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.iv_delete_old_password)
    ImageView ivDeleteOldPassword;
    @BindView(R.id.cb_show_password_new)
    CheckBox cbShowPasswordNew;
    @BindView(R.id.et_new_password1)
    EditText etNewPassword1;
    @BindView(R.id.iv_delete_new_password1)
    ImageView ivDeleteNewPassword1;
    @BindView(R.id.et_new_password2)
    EditText etNewPassword2;
    @BindView(R.id.iv_delete_new_password2)
    ImageView ivDeleteNewPassword2;
    @BindView(R.id.cb_show_two_password_new)
    CheckBox cbShowPasswordNewTwo;
    @BindView(R.id.viewPlaceHolder)
    View viewPlaceHolder;


    /**
     * Created in initView. It is shown just before the request and dismissed first thing in both
     * callbacks, so the user cannot submit again while a request is in flight.
     */
    private NewProgressDialog newProgressDialog;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_update_password;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initStatusBar() {
        // Lets the layout draw under a translucent status bar.
        StatusBarCompat.translucentStatusBar(this, true);
        // Sizes the placeholder to the status bar height so the content below it starts under the
        // bar instead of behind it.
        viewPlaceHolder.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(this);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        tvBreakTitle.setText("");
        initEditText();
        initCheckBox();

        // updatePassword and both HTTP callbacks use this dialog, so it has to exist before the
        // submit button can be pressed.
        newProgressDialog = new NewProgressDialog(this);
        LogUtils.i("test", "UpdatePasswordActivity");


    }

    private void initCheckBox() {
        // Each of the three listeners toggles only its own field between plain text and masked
        // text. Swapping the transformation method can move the cursor, which is why each listener
        // then puts the selection back at the end of the text.
        cbShowPassword.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // 显示为明文
                    etOldPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    // 显示为密码
                    etOldPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }

                // 移动到 文字输入 最后面
                etOldPassword.setSelection(etOldPassword.getText().length());
            }
        });

        cbShowPasswordNew.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // 显示为明文
                    etNewPassword1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    // 显示为密码
                    etNewPassword1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }

                // 移动到 文字输入 最后面
                etNewPassword1.setSelection(etNewPassword1.getText().length());
            }
        });

        cbShowPasswordNewTwo.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // 显示为明文
                    etNewPassword2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    // 显示为密码
                    etNewPassword2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }

                // 移动到 文字输入 最后面
                etNewPassword2.setSelection(etNewPassword2.getText().length());
            }
        });
    }

    private void initEditText() {
        // Each watcher keeps its clear icon visible only while its field holds text. INVISIBLE
        // rather than GONE keeps the icon's space in the layout.
        etOldPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This also runs when onViewClicked empties the field with setText(""), so the
                // icon is hidden on that path as well.
                if (TextUtils.isEmpty(etOldPassword.getText().toString())) {
                    ivDeleteOldPassword.setVisibility(View.INVISIBLE);
                } else {
                    ivDeleteOldPassword.setVisibility(View.VISIBLE);
                }
            }
        });


        etNewPassword1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(etNewPassword1.getText().toString())) {
                    ivDeleteNewPassword1.setVisibility(View.INVISIBLE);
                } else {
                    ivDeleteNewPassword1.setVisibility(View.VISIBLE);
                }
            }
        });

        etNewPassword2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(etNewPassword2.getText().toString())) {
                    ivDeleteNewPassword2.setVisibility(View.INVISIBLE);
                } else {
                    ivDeleteNewPassword2.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * One handler for all five clickable views, chosen by view id. The binding class forwards each
     * view's click here.
     */
    @OnClick({R.id.iv_back,R.id.iv_delete_new_password1, R.id.iv_delete_new_password2, R.id.iv_delete_old_password, R.id.btn_registered})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(this);
                break;
            case R.id.iv_delete_new_password1:
                // Emptying the field also fires its watcher, which hides the same icon.
                etNewPassword1.setText("");
                view.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_delete_new_password2:
                etNewPassword2.setText("");
                view.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_delete_old_password:
                etOldPassword.setText("");
                view.setVisibility(View.INVISIBLE);
                break;
            case R.id.btn_registered:
                // 更新密码接口
                updatePassword();

                break;
        }
    }


    /**
     * Runs the checks in a fixed order, and the first one that fails shows its own toast and
     * returns without sending anything. The order is: old password not empty, new password not
     * empty, new password at least 6 characters, new password matching the resource regex, and
     * confirmation equal to the new password. For example, old "abc" with new "12345" stops at the
     * length check because 5 < 6, before the regex is ever tried.
     */
    void updatePassword() {
        String oldPassword = etOldPassword.getText().toString();
        String newPassword1 = etNewPassword1.getText().toString();
        String newPassword2 = etNewPassword2.getText().toString();

        if (TextUtils.isEmpty(oldPassword)) {
            TubeToast.show(getString(R.string.old_password_cannot_be_empty));
            return;
        }

        if (TextUtils.isEmpty(newPassword1)) {
            TubeToast.show(getString(R.string.new_password_cannot_be_empty));
            return;
        }

        // This counts characters, so an input of exactly 6 characters passes.
        if (newPassword1.length() < 6) {
            TubeToast.show(getString(R.string.new_password_cannot_be_lower_than_6_digits));
            return;
        }

        // The pattern comes from a string resource, so it can differ per resource configuration.
        // matches() requires the whole input to fit the pattern, not just a part of it.
        Pattern passwordPattern = Pattern.compile(getString(R.string.password_regularity));
        Matcher matcher = passwordPattern.matcher(newPassword1);
        if (!matcher.matches()) {
            TubeToast.show(getString(R.string.the_new_password_format_is_incorrect));
            return;
        }

        // The confirmation is never validated on its own; it only has to equal a new password that
        // has already passed every earlier check.
        if (!newPassword1.equals(newPassword2)) {
            TubeToast.show(getString(R.string.two_passwords_are_inconsistent));
            return;
        }

        // Reached only when every check passed.
        newProgressDialog.show();
        // Request parameters: the method value names the server action, the old password goes
        // under "password", and both new-password entries are sent exactly as typed.
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("method", "password.reset");
        parameter.put("password", oldPassword);
        parameter.put("new_password1", newPassword1);
        parameter.put("new_password2", newPassword2);

        // The result arrives in one of two callbacks. The success callback carries a
        // SimpleResponse that can still report a rejection through isSuccess(); the failure
        // callback carries only an error message.
        HttpUtil.post(getActivity(), parameter, "", new HttpCallBack<Object>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse noDataBean) {
                newProgressDialog.dismiss();
                // An accepted change ends the current session. Login status and cache are cleared,
                // REFRESH_LOGIN_STATUS is broadcast so subscribers can update, and then the
                // profile screen and this screen are closed.
                if (noDataBean.isSuccess()) {
                    TubeToast.show(getString(R.string.successfully_modified));
                    // 清除登录状态
                    SharePreUtil.clearLoginStatus();
                    // 退出清缓存事件
                    CacheKey.logoutClearCache();

                    // 刷新界面
                    EventBus.getDefault().post(new EventMessage(1, "REFRESH_LOGIN_STATUS", "", ""));
                    // ProfileActivity is finished by its class, while this screen is finished by
                    // its instance.
                    FinishActivityManager.getManager().finishActivity(ProfileActivity.class);
                    FinishActivityManager.getManager().finishActivity(UpdatePasswordActivity.this);
                } else {
                    // The server's code and description are passed to ReturnCodeUtils for display.
                    // The fields keep their text, so the user can correct them and submit again.
                    ReturnCodeUtils.show(getActivity(), noDataBean.getCode(), noDataBean.getDesc());
                    // 在华为手机上关闭软键盘
                    hideHuaWeiKeyboard();
                }
            }

            @Override
            public void callBackWhenFail(String errMsg) {
                newProgressDialog.dismiss();
                // The error message from the HTTP layer is shown to the user as it is.
                TubeToast.show(errMsg);
                // 在华为手机上关闭软键盘
                hideHuaWeiKeyboard();
            }
        });
    }

    /**
     * 在华为（EMUI）手机上关闭当前焦点输入框的软键盘
     */
    void hideHuaWeiKeyboard() {
        // Acts only on EMUI devices, and only when the focused view is an EditText. If nothing has
        // focus, findFocus returns null, the instanceof check fails, and no keyboard is closed.
        if (RomUtil.isEmui()) {
            View currentFocus = getWindow().getDecorView().findFocus();
            if (currentFocus instanceof EditText) {
                InputUtil.closeKeybord((EditText) currentFocus, this);
            }
        }
    }

}
