/*
 * Binds a social-login authorization to a phone account. The user picks a region code, requests an
 * SMS code, types it in, and submits both together with the profile JSON passed in the launching
 * intent. initView loads the region list from country.json and restores the saved index into
 * position. getCode, Login and onActivityResult all read that index to add the "regions" prefix,
 * but only when it falls inside the list. getCode starts the shared countdown runnable after a
 * successful send, and doRecycle removes it. A successful login stores the session fields in
 * SharePreUtil, posts a login-status event, opens MainActivity and finishes this screen.
 */
package com.telrovex.app.module.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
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
import com.telrovex.app.uitls.AssetsReader;
import com.telrovex.app.uitls.EventMessage;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.ReturnCodeUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.StatusBarUtils;
import com.telrovex.sdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import qiu.niorgai.StatusBarCompat;

public class BindAccountActivity extends BKBaseActivity {

    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    @BindView(R.id.tv_area_code)
    TextView tvAreaCode;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.iv_delete_phone_number)
    ImageView ivDeletePhoneNumber;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_get_code)
    TextView btnGetCode;
    @BindView(R.id.viewPlaceHolder)
    View viewPlaceHolder;

    /**
     * Shown just before each request and dismissed in every callback path of both requests,
     * including the JSON parse failure in Login.
     */
    private NewProgressDialog newProgressDialog;
    /**
     * Raw profile JSON from the "response" extra; it is only parsed when Login runs, not when the
     * screen opens.
     */
    private String WXResponse;
    /**
     * Region entries parsed from country.json and indexed by position; every reader checks for
     * null and for size before indexing.
     */
    private ArrayList<NationalRegion> list;
    /**
     * Index of the selected region, loaded from SharePreUtil and replaced by onActivityResult; it
     * is only used after a bounds check against list.size().
     */
    private int position;


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_bind_account;
    }

    @Override
    protected void initStatusBar() {
        StatusBarCompat.translucentStatusBar(this,true);
        // Sizes the placeholder to the status bar height so the layout content starts below the
        // translucent bar enabled on the previous line.
        ViewGroup.LayoutParams layoutParams =  viewPlaceHolder.getLayoutParams();
        layoutParams.height = StatusBarUtils.getStatusBarHeight(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvBreakTitle.setText("");
        // Restored before the list is read so the label below shows the last chosen region; e.g. a
        // saved 3 with a 200-entry list shows "+" plus entry 3's code, while a saved 250 leaves
        // the label unchanged.
        position = SharePreUtil.getAreaCode();
        //接收微信返回数据
        WXResponse = getIntent().getStringExtra("response");

        String json = AssetsReader.getFromAssets(getActivity(), "country.json");
        // The anonymous TypeToken subclass keeps the generic ArrayList<NationalRegion> type at
        // runtime so Gson can build typed entries.
        list = gson.fromJson(json, new TypeToken<ArrayList<NationalRegion>>() {
        }.getType());
        if (list != null && list.size() > position){
            tvAreaCode.setText("+" + list.get(position).getCode());
        }
        initEditText();
        newProgressDialog = new NewProgressDialog(this);


    }

    /**
     * Shows the clear icon only while the phone field has text, re-evaluated after every edit.
     */
    private void initEditText() {
        etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(etPhoneNumber.getText().toString())){
                    ivDeletePhoneNumber.setVisibility(View.INVISIBLE);
                }else {
                    ivDeletePhoneNumber.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    @Override
    protected void initData() {

    }


    /**
     * One handler for all five clickable views, dispatched by view id.
     */
    @OnClick({R.id.btn_get_code, R.id.btn_next_step, R.id.iv_back,R.id.iv_delete_phone_number,R.id.tv_area_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next_step:
                Login(WXResponse);
                break;
            case R.id.btn_get_code:
                getCode();
                break;
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(this);
                break;
            case R.id.iv_delete_phone_number:
                etPhoneNumber.setText("");
                view.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_area_code:
                // Opens the region picker; its result comes back through onActivityResult under
                // request code 222.
                startActivityForResult(new Intent(this,NationalRegionActivity.class),222);
                break;
        }
    }

    /**
     * Validates the phone and code fields, then posts a "WeChat.login" request that combines them
     * with the profile fields read from WXResponse. The checks stop at the first failure with a
     * toast, so an empty phone is reported before any code check, and a 5-character code such as
     * "12345" fails the length check.
     */
    void Login(String WXResponse) {
        String phone = etPhoneNumber.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            TubeToast.show(getString(R.string.phone_number_can_not_be_blank));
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
        // Shown before parsing, which is why the catch block also dismisses it; a parse failure
        // would otherwise leave the dialog up.
        newProgressDialog.show();
        //解析微信返回数据
        try {
            // Each getString throws JSONException when its key is absent, which jumps to the catch
            // below; the error is logged and no request is sent.
            JSONObject jsonObject = new JSONObject(WXResponse);
            String nickname = jsonObject.getString("nickname");
            String openid = jsonObject.getString("openid");
            // Read with get() and toString() so both a numeric and a string JSON value reach
            // parseInt; the map stores the result back as text.
            int sex = Integer.parseInt(jsonObject.get("sex").toString());
            String headimgurl = jsonObject.getString("headimgurl");
            String language = jsonObject.getString("language");
            String unionid = jsonObject.getString("unionid");
            String city = jsonObject.getString("city");
            String province = jsonObject.getString("province");
            String country = jsonObject.getString("country");
            HashMap<String, String> map = new HashMap<>();
            map.put("method", "WeChat.login");
            map.put("userName", phone);
            map.put("verifyCode", code);
            map.put("openid", openid);
            map.put("nickname", nickname);
            map.put("headimgurl", headimgurl);
            map.put("language", language);
            map.put("unionid", unionid);
            map.put("city", city);
            map.put("sex", String.valueOf(sex));
            map.put("province", province);
            map.put("country", country);
            map.put("client_type", "1");
            // "regions" is left out of the request when the list is missing or position is out of
            // range, rather than being sent empty.
            if (list != null && list.size() > position){
                map.put("regions", "+" + list.get(position).getCode());
            }
            HttpUtil.post(getActivity(), map, "", new HttpCallBack<UsernameLogin>() {
                @Override
                public void callBackWhenSuccess(SimpleResponse<UsernameLogin> usernameLogin) {
                    newProgressDialog.dismiss();
                    if (usernameLogin != null) {
                        // Success is the string code "0"; any other code goes to ReturnCodeUtils
                        // along with the server's desc.
                        if ("0".equals(usernameLogin.getCode())) {
                            if (usernameLogin.getData() != null) {
                                // The session fields are saved before the event is posted and
                                // MainActivity is started, so anything reading SharePreUtil after
                                // that sees the new session.
                                SharePreUtil.setSessionId(usernameLogin.getData().getSession());
                                SharePreUtil.setUserId(usernameLogin.getData().getUser_id());
                                SharePreUtil.setUserName(usernameLogin.getData().getUser_name());
                                SharePreUtil.setNickname(usernameLogin.getData().getNick_name());
                                SharePreUtil.setHeadImgUrl(usernameLogin.getData().getHead_img_url());
                                SharePreUtil.setIsPassword(usernameLogin.getData().getIs_password());
                                //发送登录或注销状态更改
                                EventBus.getDefault().post(new EventMessage(1, "REFRESH_LOGIN_STATUS", "", ""));
                                Intent intent = new Intent(BindAccountActivity.this, MainActivity.class);
                                intent.putExtra("type_data", 0);
                                startActivity(intent);
                                // Finished through FinishActivityManager, the same path the back
                                // button uses.
                                FinishActivityManager.getManager().finishActivity(BindAccountActivity.this);
                            }
                        } else {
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
        } catch (JSONException e) {
            newProgressDialog.dismiss();
            LogUtils.e(e);
        }
    }

    /**
     * Requests an SMS code for the entered phone; only an empty phone is rejected locally.
     */
    void getCode() {
        String phone = etPhoneNumber.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            TubeToast.show(getString(R.string.phone_number_can_not_be_blank));
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("method", "code.send");
        map.put("mobile", phone);
        map.put("type", "7");//7、微信授权绑定账号
        if (list != null && list.size() > position){
            map.put("regions", "+" + list.get(position).getCode());
        }
        // Disabled before the request so repeated taps cannot send twice. Each non-success path
        // re-enables it, and on success the countdown keeps it disabled.
        btnGetCode.setClickable(false);
        newProgressDialog.show();
        HttpUtil.post(getActivity(), map, "", new HttpCallBack<Object>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse res) {
                newProgressDialog.dismiss();
                if (res != null) {
                    if ("0".equals(res.getCode())) {
                        // A delay of 0 starts the countdown on the next main-thread pass, so "60s"
                        // appears first.
                        btnGetCode.postDelayed(runnable, 0);
                        TubeToast.show(getString(R.string.verification_code_sent));
                    } else {
                        btnGetCode.setClickable(true);
                        ReturnCodeUtils.show(getActivity(), res.getCode(), res.getDesc());
                    }
                } else {
                    btnGetCode.setClickable(true);
                    ReturnCodeUtils.show(getActivity());
                }
            }

            @Override
            public void callBackWhenFail(String msg) {
                // Re-enables the button but, unlike Login's failure path, shows no toast.
                newProgressDialog.dismiss();
                btnGetCode.setClickable(true);
            }
        });
    }

    /**
     * Shared by every countdown run and reset to 60 when a run ends, so the next send starts from
     * 60 again.
     */
    int countdown = 60;
    /**
     * Ticks once a second. Starting at 60 it shows 60s, 59s, … 0s, which is 61 ticks. After 0s is
     * shown the value drops to -1, rescheduling stops, the field resets, and the button shows the
     * reacquire text and becomes clickable.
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
                countdown = 60;// 成员变量 初始化 还原
                btnGetCode.setClickable(true);
                btnGetCode.setText(R.string.reacquire);
            }
        }
    };

    @Override
    protected void doRecycle() {
        super.doRecycle();
        if (runnable != null) {
            btnGetCode.removeCallbacks(runnable);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 222){
            if (resultCode == 333){
                position = data.getIntExtra("position",0);
                SharePreUtil.setAreaCode(position);
                if (list != null && list.size() > position){
                    tvAreaCode.setText("+" + list.get(position).getCode());
                }
            }
        }
    }
}
