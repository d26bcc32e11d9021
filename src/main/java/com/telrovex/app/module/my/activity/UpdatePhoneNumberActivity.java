/*
 * Runs one screen in three modes picked by the "type" extra: checking the current phone number,
 * setting a new one, or deleting the account. The user passes a slider puzzle, the app requests an
 * SMS code, and a 60-second countdown locks the code button. The typed code is then sent with the
 * number and the selected region prefix. A successful check of the old number opens a second copy
 * of this activity in new-number mode and passes the verified number on. That copy's request
 * updates the stored user name, and the delete flow clears login state. The region index is shared
 * by every request and comes from preferences or from the region picker.
 */
package com.telrovex.app.module.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.telrovex.app.R;
import com.telrovex.app.api.CacheKey;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.activity.BKBaseActivity;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.dialog.BlockPuzzleDialog;
import com.telrovex.app.dialog.NewProgressDialog;
import com.telrovex.app.dialog.ShowConfirmDialog;
import com.telrovex.app.module.login.activity.NationalRegionActivity;
import com.telrovex.app.module.login.bean.NationalRegion;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.AssetsReader;
import com.telrovex.app.uitls.EventMessage;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.ReturnCodeUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.StatusBarUtils;
import com.telrovex.sdk.utils.LogUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import qiu.niorgai.StatusBarCompat;

public class UpdatePhoneNumberActivity extends BKBaseActivity {

    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.iv_delete_phone_number)
    ImageView ivDeletePhoneNumber;
    @BindView(R.id.tv_area_code)
    TextView tvAreaCode;
    @BindView(R.id.btn_carry_out)
    Button btnCarryOut;
    @BindView(R.id.btn_get_code)
    TextView btnGetCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.revoke_call1)
    LinearLayout revoke_call1;
    @BindView(R.id.revoke_call)
    LinearLayout revoke_call;
    @BindView(R.id.revoke_v1)
    View revoke_v1;
    @BindView(R.id.revoke_v)
    View revoke_v;
    @BindView(R.id.tv_phone_number1)
    TextView tvPhoneNumber;
    @BindView(R.id.tv_area_code1)
    TextView tvAreaCode1;
    @BindView(R.id.viewPlaceHolder)
    View viewPlaceHolder;
    @BindView(R.id.title_text)
    TextView titleText;
    /**
     * Filled only in new-number mode from the "phoneNumber" extra; in the other modes it stays
     * empty.
     */
    private String oldPhoneNumber = "";
    /**
     * 0:编辑旧的手机号    1:输入新手机号    2:注销账户
     */
    private int type;

    /**
     * Region list parsed from the bundled country.json; may be null or shorter than position, so
     * every read checks the size first.
     */
    private ArrayList<NationalRegion> list;
    /**
     * Index into list of the chosen region; read from preferences at start and replaced when the
     * region picker returns.
     */
    private int position;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_update_phone_number;
    }

    @Override
    protected void initStatusBar() {
        StatusBarCompat.translucentStatusBar(this, true);
        // The translucent status bar lets content draw under it, so this placeholder is sized to
        // the bar's height to push the layout down.
        viewPlaceHolder.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing extra falls back to 0, the old-number mode.
        type = getIntent().getIntExtra("type", 0);
        tvBreakTitle.setText("");
        position = SharePreUtil.getAreaCode();
        String json = AssetsReader.getFromAssets(getActivity(), "country.json");
        Type listType = new TypeToken<ArrayList<NationalRegion>>() {
        }.getType();
        list = gson.fromJson(json, listType);
        // If the JSON cannot be parsed or the saved index is past the end, the area-code labels
        // keep their layout text and requests omit the region.
        if (list != null && list.size() > position) {
            tvAreaCode.setText("+" + list.get(position).getCode());
            tvAreaCode1.setText("+" + list.get(position).getCode());
        }
        // The stored number is prefilled and the field made unfocusable so the user cannot type in
        // it, though the delete icon can still clear it.
        if (type == 0) {
            etPhoneNumber.setText(SharePreUtil.getUserName());
            etPhoneNumber.setHint(R.string.old_mobile_phone_number);
            btnCarryOut.setText(R.string.next_step);
            etPhoneNumber.setFocusable(false);
        } else if (type == 2) {
            tvBreakTitle.setText("");
            etPhoneNumber.setText(SharePreUtil.getUserName());
            tvPhoneNumber.setText(SharePreUtil.getUserName());
            btnCarryOut.setText(getString(R.string.revoke_account));
            titleText.setText(getString(R.string.revoke_account));
            revoke_call1.setVisibility(View.VISIBLE);
            revoke_call.setVisibility(View.GONE);
            revoke_v.setVisibility(View.GONE);
        } else {
            // Any other type is treated as new-number mode; the extra carries the number already
            // verified by the previous screen.
            oldPhoneNumber = getIntent().getStringExtra("phoneNumber");
            etPhoneNumber.setFocusable(true);
        }

        newProgressDialog = new NewProgressDialog(this);
        initEditText();
        LogUtils.i("test", "UpdatePhoneNumberActivity");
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
                // Shows the clear icon only while the field has text.
                if (TextUtils.isEmpty(etPhoneNumber.getText().toString())) {
                    ivDeletePhoneNumber.setVisibility(View.INVISIBLE);
                } else {
                    ivDeletePhoneNumber.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @OnClick({R.id.iv_back, R.id.tv_area_code, R.id.iv_delete_phone_number,
            R.id.btn_carry_out, R.id.btn_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(this);
                break;
            case R.id.tv_area_code:
                Intent intent = new Intent(UpdatePhoneNumberActivity.this, NationalRegionActivity.class);
                // onActivityResult only acts on this request code paired with result code 333.
                startActivityForResult(intent, 222);
                break;
            case R.id.iv_delete_phone_number:
                etPhoneNumber.setText("");
                view.setVisibility(View.INVISIBLE);
                break;
            case R.id.btn_carry_out:
                // In delete mode the main button calls Revoke, so verifyPhone never runs with type
                // 2 from this handler.
                if (type == 2) {
                    LogUtils.i("rr", "revoke ...");
                    Revoke();
                } else {
                    verifyPhone();
                }
                break;
            case R.id.btn_get_code:
                // The code request is only sent after the puzzle reports a result; the result text
                // is not used.
                BlockPuzzleDialog blockPuzzleDialog = new BlockPuzzleDialog(this);
                blockPuzzleDialog.setOnResultsListener(new BlockPuzzleDialog.OnResultsListener() {
                    @Override
                    public void onResultsClick(String text) {
                        blockPuzzleDialog.dismiss();
                        getCode();
                    }
                });
                blockPuzzleDialog.show();
                break;
        }
    }

    /**
     * Created in initView and shared by the requests here; each callback dismisses it on success
     * and on failure.
     */
    private NewProgressDialog newProgressDialog;

    /**
     * 点击下一步验证手机号
     */
    void verifyPhone() {
        // Checks run in order: number present, code present, code at least 6 characters; the first
        // failure shows a toast and stops before any request.
        String s = etPhoneNumber.getText().toString();
        if (TextUtils.isEmpty(s)) {
            TubeToast.show(getString(R.string.phone_number_can_not_be_blank));
            return;
        }
        String s1 = etCode.getText().toString();
        if (TextUtils.isEmpty(s1)) {
            TubeToast.show(getString(R.string.verification_code_must_be_filled));
            return;
        }
        if (s1.length() < 6) {
            TubeToast.show(getString(R.string.verification_code_cannot_be_lower_than_6_digits));
            return;
        }
        newProgressDialog.show();
        if (type == 0) {
            verifyOldPhone(s, s1);
        } else if (type == 2) {
            verifyOldPhone(s, s1);
        } else {
            verifyNewPhone(s, s1);
        }
    }

    /**
     * 验证旧手机号
     */
    void verifyOldPhone(final String phoneNumber, String code) {
        // On success this screen stays open and a new instance in mode 1 is started with the
        // verified number, which becomes oldPhoneNumber there.
        HashMap<String, String> map = new HashMap<>();
        map.put("method", "mobile.check");
        map.put("mobile", phoneNumber);
        map.put("verification_code", code);
        if (list != null && list.size() > position) {
            map.put("regions", "+" + list.get(position).getCode());
        }
        HttpUtil.post(getActivity(), map, "", new HttpCallBack<Object>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse noDataBean) {
                newProgressDialog.dismiss();
                if (noDataBean.isSuccess()) {
                    Intent intent = new Intent(UpdatePhoneNumberActivity.this, UpdatePhoneNumberActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("phoneNumber", phoneNumber);
                    startActivity(intent);
                } else {
                    ReturnCodeUtils.show(getActivity(), noDataBean.getCode(), noDataBean.getDesc());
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
     * 验证新手机号并且修改
     */
    void verifyNewPhone(final String phoneNumber, String code) {
        HashMap<String, String> map = new HashMap<>();
        map.put("method", "mobile.new");
        // The previously verified number goes in "mobile1" and the new one in "mobile" so the
        // server can pair them.
        map.put("mobile1", oldPhoneNumber);
        map.put("mobile", phoneNumber);
        map.put("verification_code", code);
        if (list != null && list.size() > position) {
            map.put("regions", "+" + list.get(position).getCode());
        }
        HttpUtil.post(getActivity(), map, "", new HttpCallBack<Object>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<Object> noDataBean) {
                newProgressDialog.dismiss();
                if (noDataBean.isSuccess()) {
                    // Stores the new number as the user name so later screens and the old-number
                    // mode prefill it.
                    SharePreUtil.setUserName(phoneNumber);
                    TubeToast.show(getString(R.string.successfully_modified));
                    // Finishes the profile screen and this activity's class, closing both phone
                    // screens together.
                    FinishActivityManager.getManager().finishActivity(ProfileActivity.class);
                    FinishActivityManager.getManager().finishActivity(UpdatePhoneNumberActivity.class);
                } else {
                    ReturnCodeUtils.show(getActivity(), noDataBean.getCode(), noDataBean.getDesc());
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
     * 获取验证码
     */
    void getCode() {
        String s = etPhoneNumber.getText().toString();
        if (TextUtils.isEmpty(s)) {
            TubeToast.show(getString(R.string.phone_number_can_not_be_blank));
            return;
        }

        // Validation is skipped when the region list is unavailable; otherwise an invalid number
        // returns here with no request sent.
        boolean valid = list == null || list.size() <= position
                || AppUtil.isPhoneNumberValid(getActivity(), list.get(position).getCode(), s);
        if (!valid) return;

        HashMap<String, String> map = new HashMap<>();
        map.put("method", "code.send");
        map.put("mobile", s);
        // The "type" value sent depends on the screen mode: mode 0 sends "4", mode 2 sends "6",
        // any other mode sends "5".
        if (type == 0) {
            map.put("type", "4");
        } else if (type == 2) {
            map.put("type", "6");
        } else {
            map.put("type", "5");
        }
        if (list != null && list.size() > position) {
            map.put("regions", "+" + list.get(position).getCode());
        }
        // Disabled before the request so repeated taps cannot send several codes; failure paths
        // re-enable it, and success leaves it to the countdown.
        btnGetCode.setClickable(false);
        newProgressDialog.show();
        HttpUtil.post(getActivity(), map, "", new HttpCallBack<Object>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse codeSend) {
                newProgressDialog.dismiss();
                if (codeSend.isSuccess()) {
                    // A zero delay starts the countdown on the next pass of the main thread.
                    btnGetCode.postDelayed(runnable, 0);
                    TubeToast.show(getString(R.string.verification_code_sent));
                } else {
                    btnGetCode.setClickable(true);
                    ReturnCodeUtils.show(getActivity(), codeSend.getCode(), codeSend.getDesc());
                }
            }

            @Override
            public void callBackWhenFail(String msg) {
                newProgressDialog.dismiss();
                btnGetCode.setClickable(true);
                TubeToast.show(msg);
            }
        });
    }

    /**
     * Seconds left before another code can be requested; reset to 60 when the countdown ends.
     */
    int countdown = 60;
    /**
     * Each run shows the value, then decrements it and reposts itself after one second. Starting
     * from 60 it shows 60s down to 1s. On the run that shows 0s, countdown drops to -1, so the
     * same run replaces the text with the retry label and re-enables the button. About 60 seconds
     * pass in total.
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
    protected void doRecycle() {
        super.doRecycle();
        // Drops any pending tick so the countdown does not touch the button after teardown.
        if (runnable != null) {
            btnGetCode.removeCallbacks(runnable);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match: 222 is the request code sent to the picker and 333 is the result
        // code it returns.
        if (requestCode == 222 && resultCode == 333) {
            // The index is saved to preferences so the next opening of any screen reading
            // getAreaCode starts with this region.
            position = data.getIntExtra("position", 0);
            SharePreUtil.setAreaCode(position);
            if (list != null && list.size() > position) {
                tvAreaCode.setText("+" + list.get(position).getCode());
                tvAreaCode1.setText("+" + list.get(position).getCode());
            }

        }
    }

    //注销账户
    private void Revoke() {
        // Reads the read-only label filled in delete mode, not the edit field.
        String phoneNumber = tvPhoneNumber.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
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

        // The request is sent only after the user confirms in the dialog; the checks above run
        // before the dialog opens.
        new ShowConfirmDialog(getActivity(), "", "",
                getString(R.string.do_you_want_to_revoke), new ShowConfirmDialog.OnClickListener() {
            @Override
            public void onClickListener() {
                // Falls back to an empty prefix when the region list is unavailable, leaving a
                // leading "-" in the mobile value.
                String s = list != null && list.size() > position ? list.get(position).getCode() : "";
                HashMap<String, String> map = new HashMap<>();
                map.put("method", "account.logout");
                // The region code goes without "+" and is joined to the number by a hyphen: code
                // 44 with number 7000 gives "44-7000".
                map.put("mobile", s + "-" + phoneNumber);
                map.put("code", code);
                LogUtils.i("rr", "method:" + map.get("method"));
                HttpUtil.post(getActivity(), map, "", new HttpCallBack<Object>() {
                    @Override
                    public void callBackWhenSuccess(SimpleResponse noDataBean) {
                        newProgressDialog.dismiss();
                        if (noDataBean.isSuccess()) {
                            // Clears local login data and cache, then posts an event so other
                            // listeners refresh their login state before the screens close.
                            SharePreUtil.clearLoginStatus();
                            SharePreUtil.clearNickname();
                            //清理缓存
                            CacheKey.logoutClearCache();
                            EventBus.getDefault().post(new EventMessage(1, "REFRESH_LOGIN_STATUS", "",""));
                            TubeToast.show(getString(R.string.revoke_successed));
                            FinishActivityManager.getManager().finishActivity(UpdatePhoneNumberActivity.class);
                            FinishActivityManager.getManager().finishActivity(ProfileActivity.class);
                        } else {
                            ReturnCodeUtils.show(getActivity(), noDataBean.getCode(), noDataBean.getDesc());
                        }
                    }

                    @Override
                    public void callBackWhenFail(String msg) {
                        newProgressDialog.dismiss();
                        TubeToast.show(msg);
                    }
                });
            }
        });


    }
}
