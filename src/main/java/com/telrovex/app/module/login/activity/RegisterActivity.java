/*
 * Runs sign-up by phone number: it collects the region code, phone, password and SMS code, then
 * creates the account through the HTTP API. The chosen region is kept as an index (position) into
 * the country list parsed from country.json. It is read from SharePreUtil at start and replaced by
 * NationalRegionActivity's result, and every request reads its code from that list. Getting a code
 * checks the phone, shows a block-puzzle dialog, sends "code.send" and then runs a 60-second
 * countdown on the button. Registering checks every field in turn, sends "user.register", stores
 * the session and user details, notifies listeners over EventBus, opens MainActivity and closes
 * both the login screen and this one.
 */
package com.telrovex.app.module.login.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.activity.BKBaseActivity;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.dialog.BlockPuzzleDialog;
import com.telrovex.app.dialog.NewProgressDialog;
import com.telrovex.app.module.MainActivity;
import com.telrovex.app.module.login.bean.NationalRegion;
import com.telrovex.app.module.login.bean.UserRegister;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.AssetsReader;
import com.telrovex.app.uitls.EventMessage;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.ReturnCodeUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.StatusBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

import qiu.niorgai.StatusBarCompat;

public class RegisterActivity extends BKBaseActivity {

    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.iv_delete_phone_number)
    ImageView ivDeletePhoneNumber;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.cb_show_password)
    CheckBox cbShowPassword;
    @BindView(R.id.iv_delete_password)
    ImageView ivDeletePassword;
    @BindView(R.id.tv_area_code)
    TextView tvAreaCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_get_code)
    TextView btnGetCode;
    @BindView(R.id.cb_is_protocol)
    CheckBox cbIsProtocol;
    @BindView(R.id.password_rule)
    TextView passwordRule;
    @BindView(R.id.viewPlaceHolder)
    View viewPlaceHolder;

    /**
     * Last phone number read from the field; registered and getCode each overwrite it before
     * sending.
     */
    private String phoneNumber;
    private NewProgressDialog newProgressDialog;
    /**
     * Index into list for the selected region; it must stay below list.size() for the region code
     * to be shown or sent.
     */
    private int position;
    /**
     * Parsed once in initView; the code paths that display the region or add it to a request check
     * it for null and length first.
     */
    private ArrayList<NationalRegion> list;

    /**
     * Seconds left before another code can be requested; the runnable puts it back to 60 when it
     * runs out.
     */
    int countdown = 60;
    /**
     * Each tick shows the current value, then counts down and posts itself again one second later
     * while the count is still above -1. Starting from 60 the button reads "60s", "59s" … "0s"; on
     * the "0s" tick the count drops to -1, so it resets to 60 and the button becomes clickable
     * again with the reacquire text.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            btnGetCode.setText(countdown + "s");
            btnGetCode.setClickable(false);
            countdown--;
            if (countdown > -1) {
                btnGetCode.postDelayed(this, 1000);
            } else {
                countdown = 60;
                btnGetCode.setClickable(true);
                btnGetCode.setText(R.string.reacquire);
            }
        }
    };

    @Override
    protected void initStatusBar() {
        // The translucent status bar lets content draw under it, so the placeholder view is given
        // the status bar's height to push the layout down below it.
        StatusBarCompat.translucentStatusBar(this, true);
        viewPlaceHolder.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(this);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_register;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvBreakTitle.setText("");

        position = SharePreUtil.getAreaCode();

        String json = AssetsReader.getFromAssets(getActivity(), "country.json");
        list = gson.fromJson(json, new TypeToken<ArrayList<NationalRegion>>() {
        }.getType());
        // If the saved index falls outside the parsed list, the area-code label keeps the text it
        // has in the layout.
        if (list != null && list.size() > position)
            tvAreaCode.setText("+" + list.get(position).getCode());
        // A single progress dialog is created here and reused by both network requests.
        newProgressDialog = new NewProgressDialog(this, getString(R.string.loading));
        initEditText();
        initCheckBox();
        showFirstRed();
    }

    /**
     * Colours the first character of the password-rule text red; empty text is skipped because a
     * 0..1 span would fall outside it.
     */
    private void showFirstRed() {
        String spartan = passwordRule.getText().toString();
        SpannableString spannableString = new SpannableString(spartan);
        if (spartan.length() > 0) {
            spannableString.setSpan(
                    new ForegroundColorSpan(Color.RED),
                    0,
                    1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        passwordRule.setText(spannableString);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initCheckBox() {
        cbShowPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Changing the transformation method can move the cursor, so it is put back at the
                // end of the text so typing continues after it.
                etPassword.setSelection(etPassword.getText().length());
            }
        });
    }

    private void initEditText() {
        etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each clear icon is visible only while its field has text, and the delete
                // handlers hide it again directly after clearing.
                if (TextUtils.isEmpty(etPhoneNumber.getText().toString()))
                    ivDeletePhoneNumber.setVisibility(View.INVISIBLE);
                else
                    ivDeletePhoneNumber.setVisibility(View.VISIBLE);
            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(etPassword.getText().toString()))
                    ivDeletePassword.setVisibility(View.INVISIBLE);
                else
                    ivDeletePassword.setVisibility(View.VISIBLE);
            }
        });
    }

    @OnClick({R.id.btn_registered, R.id.iv_back, R.id.tv_protocol1, R.id.tv_protocol2,
            R.id.iv_delete_phone_number, R.id.iv_delete_password, R.id.tv_area_code,
            R.id.btn_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_area_code:
                // Request code 222 is matched in onActivityResult, together with the picker's
                // result code 333.
                startActivityForResult(new Intent(this, NationalRegionActivity.class), 222);
                break;
            case R.id.tv_protocol1:
                Intent intent1 = new Intent(this, ServiceAgreementActivity.class);
                // Both agreement links open the same screen; the "type" extra of 1 or 2 picks
                // which text it shows.
                intent1.putExtra("type", 1);
                startActivity(intent1);
                break;
            case R.id.tv_protocol2:
                Intent intent2 = new Intent(this, ServiceAgreementActivity.class);
                intent2.putExtra("type", 2);
                startActivity(intent2);
                break;
            case R.id.btn_registered:
                registered();
                break;
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(this);
                break;
            case R.id.iv_delete_phone_number:
                etPhoneNumber.setText("");
                view.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_delete_password:
                etPassword.setText("");
                view.setVisibility(View.INVISIBLE);
                break;
            case R.id.btn_get_code:
                // The phone is checked before the puzzle is shown so an invalid number never
                // reaches the dialog; getCode checks again because the field can change while the
                // puzzle is open.
                if (TextUtils.isEmpty(etPhoneNumber.getText().toString())) {
                    TubeToast.show(getString(R.string.phone_number_can_not_be_blank));
                    return;
                }
                if (!AppUtil.isPhoneNumberValid(getActivity(), list.get(position).getCode(), etPhoneNumber.getText().toString())) {
                    return;
                }
                BlockPuzzleDialog blockPuzzleDialog = new BlockPuzzleDialog(this);
                blockPuzzleDialog.setOnResultsListener(new BlockPuzzleDialog.OnResultsListener() {
                    @Override
                    public void onResultsClick(String captchaVerification) {
                        // Only a solved puzzle leads on to the code request; closing the dialog
                        // any other way sends nothing.
                        blockPuzzleDialog.dismiss();
                        getCode();
                    }
                });
                blockPuzzleDialog.show();
                break;
        }
    }

    /**
     * Checks run in a fixed order and the first failure shows its message and stops: phone
     * present, phone valid for the region, password present, at least 6 characters, matches the
     * pattern, code present, code at least 6 characters, agreement ticked. For example, "abc12"
     * fails the length check before the pattern is ever tried.
     */
    void registered() {
        phoneNumber = etPhoneNumber.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            TubeToast.show(getString(R.string.phone_number_can_not_be_blank));
            return;
        }
        if (!AppUtil.isPhoneNumberValid(getActivity(), list.get(position).getCode(), phoneNumber)) {
            return;
        }
        String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            TubeToast.show(getString(R.string.password_can_not_be_blank));
            return;
        }
        if (password.length() < 6) {
            TubeToast.show(getString(R.string.password_cannot_be_lower_than_6_digits));
            return;
        }
        // The pattern comes from a string resource, so it can differ by locale; matches() requires
        // the whole password to fit it, not just a part.
        Pattern pattern = Pattern.compile(getString(R.string.password_regularity));
        Matcher matcher = pattern.matcher(password);
        boolean b = matcher.matches();
        if (!b) {
            TubeToast.show(getString(R.string.the_password_format_is_incorrect));
            return;
        }
        String code = etCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            TubeToast.show(getString(R.string.verification_code_must_be_filled));
            return;
        }
        if (code.length() < 6) {
            TubeToast.show(getString(R.string.verification_code_cannot_be_lower_than_6_digits));
            return;
        }
        if (!cbIsProtocol.isChecked()) {
            TubeToast.show(getString(R.string.check_privacy_policy));
            return;
        }
        // The dialog is shown just before the request and dismissed in both the success and
        // failure callbacks.
        newProgressDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("method", "user.register");
        params.put("password", password);
        params.put("mobile", phoneNumber);
        params.put("verification_code", code);
        if (list != null && list.size() > position)
            params.put("regions", "+" + list.get(position).getCode());
        HttpUtil.post(getActivity(), params, new HttpCallBack<UserRegister>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<UserRegister> userRegisterSimpleResponse) {
                newProgressDialog.dismiss();
                if (userRegisterSimpleResponse != null) {
                    // A code of "0" means success; any other code is shown through ReturnCodeUtils
                    // with its description, and a null response gets its generic message.
                    if ("0".equals(userRegisterSimpleResponse.getCode())) {
                        // A success reply without data does nothing beyond closing the progress
                        // dialog.
                        if (userRegisterSimpleResponse.getData() != null) {
                            SharePreUtil.setSessionId(userRegisterSimpleResponse.getData().getSession());
                            SharePreUtil.setUserId(userRegisterSimpleResponse.getData().getUser_id());
                            SharePreUtil.setUserName(userRegisterSimpleResponse.getData().getUser_name());
                            // Tells other screens subscribed on EventBus to refresh their login
                            // state now that a session is stored.
                            EventBus.getDefault().post(new EventMessage(1, "REFRESH_LOGIN_STATUS", "", ""));
                            Intent intent = new Intent(RegisterActivity.this, MainActivity.class);
                            intent.putExtra("type_data", 0);
                            RegisterActivity.this.startActivity(intent);
                            // The login screen is closed by its class and this screen by instance,
                            // so backing out of MainActivity returns to neither of them.
                            FinishActivityManager.getManager().finishActivity(LoginActivity.class);
                            FinishActivityManager.getManager().finishActivity(RegisterActivity.this);
                        }
                    } else {
                        ReturnCodeUtils.show(getActivity(), userRegisterSimpleResponse.getCode(), userRegisterSimpleResponse.getDesc());
                    }
                } else {
                    ReturnCodeUtils.show(getActivity());
                }
            }

            @Override
            public void callBackWhenFail(String errMsg) {
                newProgressDialog.dismiss();
                TubeToast.show(errMsg);
            }
        });
    }

    /**
     * Sends the SMS code request for the current phone and region. The button is disabled before
     * the request so it cannot be sent twice. Every failure path re-enables it, while on success
     * the countdown keeps it disabled until it runs out.
     */
    void getCode() {
        phoneNumber = etPhoneNumber.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            TubeToast.show(getString(R.string.phone_number_can_not_be_blank));
            return;
        }
        if (!AppUtil.isPhoneNumberValid(getActivity(), list.get(position).getCode(), phoneNumber)) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("method", "code.send");
        params.put("mobile", phoneNumber);
        params.put("type", "2");
        if (list != null && list.size() > position)
            params.put("regions", "+" + list.get(position).getCode());
        btnGetCode.setClickable(false);
        // Touching outside the dialog cannot dismiss it while the request is pending.
        newProgressDialog.setCanceledOnTouchOutside(false);
        newProgressDialog.show();
        HttpUtil.post(getActivity(), params, "", new HttpCallBack<Object>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<Object> simpleResponse) {
                newProgressDialog.dismiss();
                if (simpleResponse != null) {
                    if ("0".equals(simpleResponse.getCode())) {
                        // A zero delay runs the first countdown tick on the next message-loop
                        // pass, showing "60s" at once.
                        btnGetCode.postDelayed(runnable, 0);
                        TubeToast.show(getString(R.string.verification_code_sent));
                    } else {
                        btnGetCode.setClickable(true);
                        ReturnCodeUtils.show(getActivity(), simpleResponse.getCode(), simpleResponse.getDesc());
                    }
                } else {
                    btnGetCode.setClickable(true);
                    ReturnCodeUtils.show(getActivity());
                }
            }

            @Override
            public void callBackWhenFail(String errMsg) {
                newProgressDialog.dismiss();
                btnGetCode.setClickable(true);
                TubeToast.show(errMsg);
            }
        });
    }

    @Override
    protected void doRecycle() {
        super.doRecycle();
        // Removes any pending countdown tick so it no longer updates the button after the screen
        // is torn down.
        if (runnable != null)
            btnGetCode.removeCallbacks(runnable);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match, so backing out of the picker, which sets no result, leaves the
        // current region unchanged.
        if (requestCode == 222 && resultCode == 333) {
            // The chosen index is stored in SharePreUtil so the next launch starts with the same
            // region.
            position = data.getIntExtra("position", 0);
            SharePreUtil.setAreaCode(position);
            if (list != null && list.size() > position) {
                tvAreaCode.setText("+" + list.get(position).getCode());
            }
        }
    }
}
