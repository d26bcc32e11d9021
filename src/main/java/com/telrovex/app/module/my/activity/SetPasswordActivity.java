/*
 * Runs a screen where the user types a new password twice and submits it to the server. The "show"
 * checkboxes switch each field between masked and plain text. Text watchers show each field's
 * clear icon only while that field holds text. SetPassword checks the input locally first. Only if
 * every check passes does it post a "password.set" request. On success it stores a flag and closes
 * the screen. On failure it shows the error and, on EMUI, closes the keyboard. The @BindView
 * fields and click wiring come from SetPasswordActivity_ViewBinding.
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
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.activity.BKBaseActivity;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.dialog.NewProgressDialog;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.InputUtil;
import com.telrovex.app.uitls.ReturnCodeUtils;
import com.telrovex.app.uitls.RomUtil;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.StatusBarUtils;
import com.telrovex.sdk.utils.LogUtils;

import java.util.HashMap;
import java.util.regex.Pattern;

import qiu.niorgai.StatusBarCompat;

// 設置密碼界面
public class SetPasswordActivity extends BKBaseActivity {
    /**
     * Spacer whose height initStatusBar sets to the status bar height, so the content starts below
     * the translucent status bar.
     */
    @BindView(R.id.viewPlaceHolder)
    View viewPlaceHolder;
    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    @BindView(R.id.cb_show_password_new)
    CheckBox cbShowPasswordNew;
    @BindView(R.id.cb_show_two_password_new)
    CheckBox cbShowPasswordNewTwo;
    @BindView(R.id.et_new_password1)
    EditText etNewPassword1;
    @BindView(R.id.iv_delete_new_password1)
    ImageView ivDeleteNewPassword1;
    @BindView(R.id.et_new_password2)
    EditText etNewPassword2;
    @BindView(R.id.iv_delete_new_password2)
    ImageView ivDeleteNewPassword2;
    /**
     * Created in initView, shown just before the request is sent, and dismissed in both network
     * callbacks.
     */
    private NewProgressDialog newProgressDialog;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_set_password;
    }

    @Override
    protected void initStatusBar() {
        // With a translucent status bar the layout draws beneath it, which is why the placeholder
        // view must be given the bar's height.
        StatusBarCompat.translucentStatusBar(this, true);
        viewPlaceHolder.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvBreakTitle.setText("");
        initEditText();
        initCheckBox();
        // SetPassword uses this dialog, so SetPassword must not run before initView has created
        // it.
        newProgressDialog = new NewProgressDialog(this);
        LogUtils.i("test", "UpdatePasswordActivity");
    }

    /**
     * Each checkbox controls only its own field: the first controls etNewPassword1 and the second
     * controls etNewPassword2.
     */
    private void initCheckBox() {//设置密碼輸入框是否顯示
        cbShowPasswordNew.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //当按钮被选中，文本显示为普通文本
                    etNewPassword1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //当按钮未被选中，文本显示为密文
                    etNewPassword1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                //光标移到文本末尾
                etNewPassword1.setSelection(etNewPassword1.getText().length());
            }
        });
        cbShowPasswordNewTwo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //当按钮被选中，文本显示为普通文本
                    etNewPassword2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //当按钮未被选中，文本显示为密文
                    etNewPassword2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                //光标移到文本末尾
                etNewPassword2.setSelection(etNewPassword2.getText().length());
            }
        });
    }

    /**
     * The watchers make each clear icon INVISIBLE when its field is empty, which keeps its layout
     * space, and VISIBLE otherwise. Clearing a field through its icon also triggers
     * afterTextChanged, so the icon state stays consistent.
     */
    private void initEditText() {
        etNewPassword1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(etNewPassword1.getText().toString())) {
                    ivDeleteNewPassword1.setVisibility(View.INVISIBLE);
                } else {
                    ivDeleteNewPassword1.setVisibility(View.VISIBLE);
                }
            }
        });
        etNewPassword2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(etNewPassword2.getText().toString())) {
                    ivDeleteNewPassword2.setVisibility(View.INVISIBLE);
                } else {
                    ivDeleteNewPassword2.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * One handler serves four views and picks the action by view id. The binding class forwards
     * clicks from all four views here.
     */
    @OnClick({R.id.iv_back, R.id.btn_registered, R.id.iv_delete_new_password1, R.id.iv_delete_new_password2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(this);
                break;
            case R.id.btn_registered:
                SetPassword();
                break;
            case R.id.iv_delete_new_password1:
                etNewPassword1.setText("");
                // The watcher would hide the icon too, because setText("") fires afterTextChanged,
                // so this line only makes the hide immediate.
                view.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_delete_new_password2:
                etNewPassword2.setText("");
                view.setVisibility(View.INVISIBLE);
                break;
        }
    }


    /**
     * The checks run in a fixed order, and the first failure shows its toast and returns, so only
     * one message appears. Example: "abc" is not empty but 3 < 6, so the user sees the "lower than
     * 6 digits" toast and the pattern and match checks never run.
     */
    void SetPassword() {
        String newPassword1 = etNewPassword1.getText().toString();
        String newPassword2 = etNewPassword2.getText().toString();

        if (TextUtils.isEmpty(newPassword1)) {
            TubeToast.show(getString(R.string.password_can_not_be_blank));
            return;
        }
        // length() counts UTF-16 chars, so a password needs at least 6 of them to pass.
        if (newPassword1.length() < 6) {
            TubeToast.show(getString(R.string.password_cannot_be_lower_than_6_digits));
            return;
        }
        // The pattern is read from a string resource and compiled on each call. matches() requires
        // the whole password to fit the pattern, not just a part of it.
        boolean matches = Pattern.compile(getString(R.string.password_regularity)).matcher(newPassword1).matches();
        if (!matches) {
            TubeToast.show(getString(R.string.the_password_format_is_incorrect));
            return;
        }
        // Only newPassword1 went through the length and pattern checks. Because the two values
        // must be equal, passing this test means newPassword2 satisfies those checks as well.
        if (!newPassword1.equals(newPassword2)) {
            TubeToast.show(getString(R.string.two_passwords_are_inconsistent));
            return;
        }
        newProgressDialog.show();

        // The request names its operation through the "method" entry and sends both copies of the
        // password.
        HashMap<String, String> params = new HashMap<>();
        params.put("method", "password.set");
        params.put("new_password1", newPassword1);
        params.put("new_password2", newPassword2);

        HttpUtil.post(getActivity(), params, "", new HttpCallBack<Object>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse response) {
                // The dialog is dismissed before the result is examined, so it closes whether the
                // server accepted the change or not.
                newProgressDialog.dismiss();
                if (response.isSuccess()) {
                    TubeToast.show(getString(R.string.successfully_modified));
                    // The flag is stored as 1 before the activity finishes, so it is recorded only
                    // for a successful response.
                    SharePreUtil.setIsPassword(1);
                    FinishActivityManager.getManager().finishActivity(SetPasswordActivity.this);
                } else {
                    // A rejected request leaves the screen open with the input intact.
                    // ReturnCodeUtils receives the server's code and description.
                    ReturnCodeUtils.show(getActivity(), response.getCode(), response.getDesc());
                    hideHuaWeiKeyboard();
                }
            }

            @Override
            public void callBackWhenFail(String msg) {
                // This path covers a request that produced no usable response. The failure message
                // is shown to the user unchanged.
                newProgressDialog.dismiss();
                TubeToast.show(msg);
                hideHuaWeiKeyboard();
            }
        });
    }

    /**
     * Acts only on EMUI devices and only when the focused view is an EditText. Otherwise it does
     * nothing.
     */
    void hideHuaWeiKeyboard() {
        if (RomUtil.isEmui()) {
            View view = getWindow().getDecorView().findFocus();
            if (view instanceof EditText) {
                InputUtil.closeKeybord(((EditText) view), SetPasswordActivity.this);
            }
        }
    }

}
