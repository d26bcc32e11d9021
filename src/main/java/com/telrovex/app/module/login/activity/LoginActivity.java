/*
 * Signs a user in either with a phone number and password or through WeChat authorization. On
 * success it stores the returned session and profile through SharePreUtil, then either reports
 * RESULT_OK to its caller or opens MainActivity. initView loads the country list from the
 * country.json asset and selects the saved area-code index; login and onActivityResult both use
 * that list and index. The WeChat path runs a chain of steps: a SendAuth request, an EventBus
 * message carrying the authorization code, a token exchange, a user-info fetch and a server check
 * of whether the openid is bound, which ends in WeChat.login or BindAccountActivity.
 */
package com.telrovex.app.module.login.activity;

import android.content.Intent;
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

import com.google.gson.reflect.TypeToken;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.activity.BKBaseActivity;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.dialog.NewProgressDialog;
import com.telrovex.app.module.MainActivity;
import com.telrovex.app.module.login.bean.NationalRegion;
import com.telrovex.app.module.login.bean.UsernameLogin;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.AssetsReader;
import com.telrovex.app.uitls.CheckDoubleClick;
import com.telrovex.app.uitls.EventMessage;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.InputUtil;
import com.telrovex.app.uitls.ReturnCodeUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.StatusBarUtils;
import com.telrovex.app.uitls.ToastUtils;
import com.telrovex.sdk.utils.LogUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import qiu.niorgai.StatusBarCompat;

public class LoginActivity extends BKBaseActivity {

    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    @BindView(R.id.im_wechat_login)
    ImageView imWechatLogin;
    @BindView(R.id.tv_area_code)
    TextView tvAreaCode;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.iv_delete_phone_number)
    ImageView ivDeletePhoneNumber;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_delete_password)
    ImageView ivDeletePassword;
    @BindView(R.id.cb_show_password)
    CheckBox cbShowPassword;
    @BindView(R.id.cb_is_protocol)
    CheckBox cbIsProtocol;
    @BindView(R.id.viewPlaceHolder)
    View viewPlaceHolder;

    /**
     * Created and registered in initView. wechat() uses it to check that the client is installed
     * and to send the authorization request.
     */
    private IWXAPI wxapi;

    /**
     * One dialog serves both login paths. Each path shows it before its first request, and every
     * terminal success, error or exception branch dismisses it.
     */
    private NewProgressDialog newProgressDialog;
    /**
     * Parsed once from country.json, so it stays null if parsing yields nothing. position indexes
     * into it.
     */
    private ArrayList<NationalRegion> list;
    /**
     * Index of the selected region. It is loaded from SharePreUtil in initView and replaced by
     * NationalRegionActivity's result in onActivityResult.
     */
    private int position;
    /**
     * Read once from the launching intent with default 0, so any value other than 1 sends a
     * successful login to MainActivity.
     */
    private int type; // 1: return a result instead of opening MainActivity after login


    @Override
    protected void initStatusBar() {
        StatusBarCompat.translucentStatusBar(this, true);
        // The status bar is made translucent so the layout draws beneath it. The placeholder is
        // sized to the bar's height to push the real content below it.
        viewPlaceHolder.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(this);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 0);
        wxapi = WXAPIFactory.createWXAPI(this, getString(R.string.weixin_app_id), false);
        // The app id is registered with the WeChat client before any SendAuth request is sent from
        // wechat().
        wxapi.registerApp(getString(R.string.weixin_app_id));

        tvBreakTitle.setText("");
        // The index saved by onActivityResult, so the last chosen region survives restarts.
        position = SharePreUtil.getAreaCode();
        String fromAssets = AssetsReader.getFromAssets(getActivity(), "country.json");
        // A TypeToken keeps the generic ArrayList<NationalRegion> type for Gson. gson is not
        // declared here, so it comes from BKBaseActivity.
        list = gson.fromJson(fromAssets, new TypeToken<ArrayList<NationalRegion>>() {
        }.getType());
        // The bounds check keeps a stale saved index from crashing: with 200 entries and a saved
        // index of 250, the label simply keeps its layout default.
        if (list != null && list.size() > position) {
            tvAreaCode.setText("+" + list.get(position).getCode());
        }

        initEditText();
        initCheckBox();
        newProgressDialog = new NewProgressDialog(this);
    }


    private void initCheckBox() {
        cbShowPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // HideReturnsTransformationMethod shows the characters as typed, and
                    // PasswordTransformationMethod masks them.
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }

                // Swapping the transformation method moves the caret. Setting the selection to the
                // text length puts it back at the end, for example at 8 for an 8-character
                // password.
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
                // INVISIBLE rather than GONE keeps the clear icon's space in the layout while the
                // field is empty.
                if (TextUtils.isEmpty(etPhoneNumber.getText().toString())) {
                    ivDeletePhoneNumber.setVisibility(View.INVISIBLE);
                } else {
                    ivDeletePhoneNumber.setVisibility(View.VISIBLE);
                }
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
                if (TextUtils.isEmpty(etPassword.getText().toString())) {
                    ivDeletePassword.setVisibility(View.INVISIBLE);
                } else {
                    ivDeletePassword.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Every bound click reaches this single handler through LoginActivity_ViewBinding, which wraps
     * each listener in a debouncing listener.
     */
    @OnClick({R.id.iv_back, R.id.btn_login, R.id.tv_registered_account, R.id.tv_forget_password, R.id.iv_delete_phone_number, R.id.iv_delete_password, R.id.tv_protocol1, R.id.tv_protocol2, R.id.tv_area_code,R.id.im_wechat_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back: // 返回
                FinishActivityManager.getManager().finishActivity(this);
                break;
            case R.id.iv_delete_phone_number: // 删除输入的电话号码
                etPhoneNumber.setText("");
                // Clearing the text also fires the watcher, which hides the icon too, so hiding it
                // directly here only makes that immediate.
                view.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_delete_password: // 删除输入的密码
                etPassword.setText("");
                view.setVisibility(View.INVISIBLE);
                break;
            case R.id.btn_login: // 登陆
                // A tap that CheckDoubleClick reports as a repeat is dropped, so a second tap
                // cannot start a second username.login request.
                if (CheckDoubleClick.isDoubleClick(view)) {
                    return;
                }
                login();
                break;
            case R.id.tv_registered_account: // 注册账号
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_forget_password: // 忘记密码
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
            case R.id.tv_protocol1:
                Intent intent = new Intent(this, ServiceAgreementActivity.class);
                // The two protocol links open the same activity and differ only in the type extra,
                // 1 or 2.
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.tv_protocol2:
                Intent intent1 = new Intent(this, ServiceAgreementActivity.class);
                intent1.putExtra("type", 2);
                startActivity(intent1);
                break;
            case R.id.tv_area_code:
                // onActivityResult acts on request code 222 only when the result code is 333.
                startActivityForResult(new Intent(this, NationalRegionActivity.class), 222);
                break;
            case R.id.im_wechat_login: // 微信登录
                if (CheckDoubleClick.isDoubleClick(view)) {
                    return;
                }
                wechat();
                break;
        }
    }


    /**
     * The checks run in order, and the first failure shows a toast and returns before the dialog
     * appears: empty phone, invalid phone for the selected region, empty password, password
     * shorter than 6, protocol unchecked.
     */
    void login() {
        InputUtil.hideKeyboard(etPhoneNumber);
        String phoneNumber = etPhoneNumber.getText().toString();
        String password = etPassword.getText().toString();
        // 判断是否为空
        if (TextUtils.isEmpty(phoneNumber)) {
            TubeToast.show(getString(R.string.phone_number_can_not_be_blank));
            return;
        }
        // 判断手机号是否合法
        if (!AppUtil.isPhoneNumberValid(getActivity(), list.get(position).getCode(), phoneNumber)) {
            return;
        }

        if (TextUtils.isEmpty(password)) {
            TubeToast.show(getString(R.string.password_can_not_be_blank));
            return;
        }

        // Counts characters only: "12345" is rejected and "123456" passes.
        if (password.length() < 6) {
            TubeToast.show(getString(R.string.password_cannot_be_lower_than_6_digits));
            return;
        }

        if (!cbIsProtocol.isChecked()) {
            TubeToast.show(getString(R.string.check_privacy_policy));
            return;
        }
        // Once the activity is destroyed, neither the dialog nor the request is started.
        if (isDestroyed()) {
            return;
        }
        newProgressDialog.setCanceledOnTouchOutside(false);
        newProgressDialog.show();

        // The method entry selects the server operation. client_type is always "1" on this path.
        HashMap<String, String> params = new HashMap<>();
        params.put("method", "username.login");
        params.put("mobile", phoneNumber);
        params.put("password", password);
        params.put("client_type", "1");

        // The region is sent only for a valid index, prefixed with "+", so a code of 86 is sent as
        // "+86".
        if(list != null && list.size() > position) {
            params.put("regions", "+" + list.get(position).getCode());
        }

        HttpUtil.post(getActivity(), params, new HttpCallBack<UsernameLogin>() {

            @Override
            public void callBackWhenSuccess(SimpleResponse<UsernameLogin> usernameLogin) {
                // The dialog is dismissed before any result is examined, so no outcome leaves it
                // showing.
                newProgressDialog.dismiss();
                if (usernameLogin != null) {
                    if ("0".equals(usernameLogin.getCode())) {
                        // When the code is "0" but data is null, the activity stays open and no
                        // message is shown.
                        if (usernameLogin.getData() != null) {

                            SharePreUtil.setSessionId(usernameLogin.getData().getSession());
                            SharePreUtil.setUserId(usernameLogin.getData().getUser_id());
                            SharePreUtil.setUserName(usernameLogin.getData().getUser_name());
                            SharePreUtil.setNickname(usernameLogin.getData().getNick_name());
                            SharePreUtil.setHeadImgUrl(usernameLogin.getData().getHead_img_url());

                            // Tells other EventBus subscribers that the login state changed before
                            // this screen closes.
                            EventBus.getDefault().post(new EventMessage(1, "REFRESH_LOGIN_STATUS", "", ""));

                            // A caller that launched with type 1 gets RESULT_OK. Otherwise
                            // MainActivity is opened with type_data 0.
                            if (type == 1) {
                                setResult(RESULT_OK);
                            } else {
                                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                intent.putExtra("type_data", 0);
                                startActivity(intent);
                            }

                            // Runs in both branches, so the login screen always closes after a
                            // stored login.
                            FinishActivityManager.getManager().finishActivity(LoginActivity.this);
                        }
                    } else {
                        // A non-zero code is passed with its description to ReturnCodeUtils for
                        // display.
                        ReturnCodeUtils.show(getActivity(), usernameLogin.getCode(), usernameLogin.getDesc());
                    }

                } else {
                    ReturnCodeUtils.show(getActivity());
                }
            }

            @Override
            public void callBackWhenFail(String msg) {
                newProgressDialog.dismiss();
                TubeToast.show(msg);
            }

        });
    }

    /**
     * Requires the protocol checkbox and an installed WeChat client. The result is not returned
     * here; it arrives later in onEventMessage as an event with code 11.
     */
    void wechat() {
        if (!cbIsProtocol.isChecked()) {
            TubeToast.show(getString(R.string.check_privacy_policy));
            return;
        }
        if (!wxapi.isWXAppInstalled()) {
            TubeToast.show(R.string.you_have_not_installed_wechat_client);
            return;
        }

        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo is the scope the later userinfo request in getUserMesg depends on.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        wxapi.sendReq(req);
    }

    /**
     * Delivered on the main thread, so the dialog can be shown directly from this handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage event) {
        if (11 == event.code) {
            // For code 11 the event's object is cast to String and taken as the WeChat
            // authorization code.
            String code = (String) event.object;
            newProgressDialog.setCanceledOnTouchOutside(false);
            newProgressDialog.show();
            getAccess_token(code);
        }
    }

    /**
     * The first network step of the WeChat chain. It exchanges the code for openid and
     * access_token, and the dialog stays up until a later step finishes or an error dismisses it.
     */
    private void getAccess_token(final String code) {
        String getAccess_toke = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + getString(R.string.weixin_app_id) + "&secret=" + getString(R.string.app_secret) + "&code=" + code + "&grant_type=authorization_code";
        OkHttpUtils
                .get()
                .url(getAccess_toke)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        TubeToast.show(getString(R.string.wx_login_error_try_again));
                        newProgressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getString throws JSONException when the key is absent, so an error
                            // reply without openid goes to the catch branch and dismisses the
                            // dialog.
                            String openid = jsonObject.getString("openid").toString().trim();
                            String access_token = jsonObject.getString("access_token").toString().trim();
                            getUserMesg(access_token, openid);
                        } catch (JSONException e) {
                            LogUtils.e(e);
                            TubeToast.show(getString(R.string.wx_login_error_try_again));
                            newProgressDialog.dismiss();
                        }
                    }
                });
    }


    /**
     * Fetches the WeChat user profile and passes the raw response string on to BindPhone
     * unchanged.
     */
    private void getUserMesg(final String token, final String openid) {
        String getUserMessage = "https://api.weixin.qq.com/sns/userinfo?access_token=" + token + "&openid=" + openid;
        OkHttpUtils
                .get()
                .url(getUserMessage)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.show(getString(R.string.wx_login_failed_try_again));
                        newProgressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        BindPhone(response);
                    }
                });
    }

    /**
     * Asks the server whether the openid from the userinfo JSON is bound to an account. There are
     * three outcomes: log in, open the binding screen, or show the returned error.
     */
    private void BindPhone(final String WXResponse) {
        try {
            JSONObject jsonObject = new JSONObject(WXResponse);

            HashMap<String, String> params = new HashMap<>();
            String openid = jsonObject.getString("openid");
            params.put("method", "WeChatPhone.whether");
            params.put("openid", openid);
            params.put("t_client_type", "1");
            HttpUtil.post(this, params, "", new HttpCallBack<Object>() {
                @Override
                public void callBackWhenSuccess(SimpleResponse<Object> response) {
                    // When the openid is bound, the dialog is kept open because Login sends
                    // another request and dismisses it.
                    if (response.isSuccess()) {//已绑定
                        Login(openid);
                    } else if ("-530002".equals(response.getCode())) {//没绑定
                        newProgressDialog.dismiss();
                        // Code "-530002" opens BindAccountActivity and hands it the whole userinfo
                        // JSON string as the response extra.
                        Intent intent = new Intent(LoginActivity.this, BindAccountActivity.class);
                        intent.putExtra("response", WXResponse);
                        startActivity(intent);
                    } else {
                        newProgressDialog.dismiss();
                        ReturnCodeUtils.show(LoginActivity.this, response.getCode(), response.getDesc());
                    }
                }

                @Override
                public void callBackWhenFail(String msg) {
                    TubeToast.show(msg);
                    newProgressDialog.dismiss();
                }
            });
        } catch (JSONException e) {
            LogUtils.e(e);
            TubeToast.show(getString(R.string.wx_login_failed_try_again));
            newProgressDialog.dismiss();
        }
    }

    /**
     * Mirrors the success handling of login() for WeChat.login, and additionally stores
     * is_password.
     */
    private void Login(String openid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("method", "WeChat.login");
        params.put("openid", openid);
        params.put("client_type", "1");
        HttpUtil.post(this, params, new HttpCallBack<UsernameLogin>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<UsernameLogin> usernameLogin) {
                newProgressDialog.dismiss();
                if (usernameLogin != null) {
                    if ("0".equals(usernameLogin.getCode())) {
                        if (usernameLogin.getData() != null) {
                            SharePreUtil.setSessionId(usernameLogin.getData().getSession());
                            SharePreUtil.setUserId(usernameLogin.getData().getUser_id());
                            SharePreUtil.setUserName(usernameLogin.getData().getUser_name());
                            SharePreUtil.setNickname(usernameLogin.getData().getNick_name());
                            SharePreUtil.setHeadImgUrl(usernameLogin.getData().getHead_img_url());
                            // Stored only on the WeChat path. The username path never writes it.
                            SharePreUtil.setIsPassword(usernameLogin.getData().getIs_password());

                            EventBus.getDefault().post(new EventMessage(1, "REFRESH_LOGIN_STATUS", "", ""));
                            if (type == 1) {
                                setResult(RESULT_OK);
                            } else {
                                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                intent.putExtra("type_data", 0);
                                startActivity(intent);
                            }

                            // Closes the screen after either RESULT_OK or the MainActivity launch,
                            // as in login().
                            FinishActivityManager.getManager().finishActivity(LoginActivity.this);
                        }
                    } else {
                        ReturnCodeUtils.show(LoginActivity.this, usernameLogin.getCode(), usernameLogin.getDesc());
                    }

                } else {
                    ReturnCodeUtils.show(LoginActivity.this);
                }
            }

            @Override
            public void callBackWhenFail(String msg) {
                TubeToast.show(msg);
                newProgressDialog.dismiss();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chosen index is read with default 0, saved for later launches, and shown only when
        // it lies inside list.
        if (requestCode == 222 && resultCode == 333) {//国家区号选择
            position = data.getIntExtra("position", 0);
            SharePreUtil.setAreaCode(position);
            if (list != null && list.size() > position) {
                tvAreaCode.setText("+" + list.get(position).getCode());
            }
        }
    }


    @Override
    protected void doRecycle() {
        super.doRecycle();
    }

    /**
     * Left empty; all setup is done in initView.
     */
    @Override
    protected void initData() {
    }

}
