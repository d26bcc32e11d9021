/*
 * Runs the first screen of a password reset. The user picks a country area code, enters a phone
 * number, asks the server to send a verification code, then submits that code for checking. The
 * area-code list is read from a JSON asset into list, and position indexes it; position is loaded
 * from and saved to SharePreUtil and is changed by the result of NationalRegionActivity. getCode
 * and proofreadingVerificationCode each post a parameter map through HttpUtil while a progress
 * dialog shows, and a successful check opens ForgetPassword2Activity with the phone number. After
 * a code is sent, runnable counts the get-code button down once per second, and doRecycle removes
 * any pending tick.
 */
package com.telrovex.app.module.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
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
import com.telrovex.app.module.login.bean.NationalRegion;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.AssetsReader;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.ReturnCodeUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.StatusBarUtils;

import java.util.ArrayList;
import java.util.HashMap;

import qiu.niorgai.StatusBarCompat;

public class ForgetPasswordActivity extends BKBaseActivity {

    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    @BindView(R.id.viewPlaceHolder)
    View viewPlaceHolder;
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
    /**
     * Created at the end of initView, so both network methods need initView to have run before
     * them.
     */
    private NewProgressDialog newProgressDialog;
    private ArrayList<NationalRegion> list;
    /**
     * Index into list of the chosen area code; every read of list checks list.size() > position
     * first.
     */
    private int position;

    @Override
    protected void initStatusBar() {
        StatusBarCompat.translucentStatusBar(this, true);
        // Sets the placeholder view's height to the status bar height so content below it is not
        // covered by the translucent status bar.
        viewPlaceHolder.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvBreakTitle.setText("");
        // The saved index may not fit the parsed list; with 3 entries and a saved index of 5, the
        // size check below fails and the area code text keeps its layout value.
        position = SharePreUtil.getAreaCode();
        String st = AssetsReader.getFromAssets(getActivity(), "country.json");
        list = gson.fromJson(st, new TypeToken<ArrayList<NationalRegion>>() {
        }.getType());
        if (list != null && list.size() > position) {
            tvAreaCode.setText("+" + list.get(position).getCode());
        }
        initEditText();
        newProgressDialog = new NewProgressDialog(this);
    }

    private void initEditText() {
        etPhoneNumber.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The delete icon is shown only while the phone field has text, so clearing the
                // field by any means also hides it.
                if (TextUtils.isEmpty(etPhoneNumber.getText().toString())) {
                    ivDeletePhoneNumber.setVisibility(View.INVISIBLE);
                } else {
                    ivDeletePhoneNumber.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_forget_password;
    }


    @OnClick({R.id.iv_delete_phone_number, R.id.tv_area_code, R.id.btn_get_code, R.id.btn_next_step, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_area_code:
                // The result comes back in onActivityResult under the same request code 222.
                startActivityForResult(new Intent(ForgetPasswordActivity.this, NationalRegionActivity.class), 222);
                break;
            case R.id.iv_delete_phone_number:
                etPhoneNumber.setText("");
                view.setVisibility(View.INVISIBLE);
                break;
            case R.id.btn_get_code:
                getCode();
                break;
            case R.id.btn_next_step:
                proofreadingVerificationCode();
                break;
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(this);
                break;
            default:
                break;
        }
    }

    /**
     * Checks the phone number and the code locally, stopping with a toast at the first failure,
     * then asks the server to check them. A code shorter than 6 characters, such as "12345", is
     * rejected before any request is made. On success the phone number goes to
     * ForgetPassword2Activity under the "mobile" extra.
     */
    void proofreadingVerificationCode() {
        String phoneNumber = etPhoneNumber.getText().toString();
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
        newProgressDialog.show();
        //请求服务器数据
        HashMap params = new HashMap<>();
        params.put("method", "mobile.check");
        params.put("mobile", phoneNumber);
        params.put("verification_code", code);
        // regions is left out of the request when position does not fit the list.
        if (list != null && list.size() > position) {
            params.put("regions", "+" + list.get(position).getCode());
        }
        HttpUtil.post(getActivity(), params, "", new HttpCallBack<Object>() {

            @Override
            public void callBackWhenSuccess(SimpleResponse r) {
                newProgressDialog.dismiss();
                // A null response and a non-success response are both reported through
                // ReturnCodeUtils; only the dialog dismiss is common to every branch.
                if (r != null) {
                    if (r.isSuccess()) {
                        Intent intent = new Intent(ForgetPasswordActivity.this, ForgetPassword2Activity.class);
                        intent.putExtra("mobile", phoneNumber);
                        startActivity(intent);
                    } else {
                        ReturnCodeUtils.show(getActivity(), r.getCode(), r.getDesc());
                    }
                } else {
                    ReturnCodeUtils.show(getActivity());
                }
            }

            @Override
            public void callBackWhenFail(String errorMsg) {
                newProgressDialog.dismiss();
                TubeToast.show(errorMsg);
            }
        });
    }

    /**
     * Asks the server to send a code to the entered number. The button is made unclickable before
     * the request so that repeated taps cannot send a second request. Every failure branch makes
     * it clickable again, and on success the countdown keeps it locked.
     */
    void getCode() {
        String phoneNumber = etPhoneNumber.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            TubeToast.show(getString(R.string.phone_number_can_not_be_blank));
            return;
        }
        //请求服务器数据
        HashMap params = new HashMap<>();
        params.put("method", "code.send");
        params.put("mobile", phoneNumber);
        params.put("type", "3");
        if (list != null && list.size() > position) {
            params.put("regions", "+" + list.get(position).getCode());
        }
        btnGetCode.setClickable(false);
        newProgressDialog.show();
        HttpUtil.post(getActivity(), params, "", new HttpCallBack<Object>() {

            @Override
            public void callBackWhenSuccess(SimpleResponse r) {
                newProgressDialog.dismiss();
                if (r != null) {
                    // Only a response code of "0" starts the countdown; any other code re-enables
                    // the button and shows the server's code and description.
                    if ("0".equals(r.getCode())) {
                        // A delay of 0 posts the first tick to the button's message queue rather
                        // than running it inline.
                        btnGetCode.postDelayed(runnable, 0);
                        TubeToast.show(getString(R.string.verification_code_sent));
                    } else {
                        btnGetCode.setClickable(true);
                        ReturnCodeUtils.show(getActivity(), r.getCode(), r.getDesc());
                    }
                } else {
                    btnGetCode.setClickable(true);
                    ReturnCodeUtils.show(getActivity());
                }
            }

            @Override
            public void callBackWhenFail(String errorMsg) {
                newProgressDialog.dismiss();
                btnGetCode.setClickable(true);
            }
        });
    }

    /**
     * Seconds left on the get-code button; reset to 60 after each full run so the next send starts
     * again from 60.
     */
    int countdown = 60;
    /**
     * Each run shows the current count, then decrements and reposts itself one second later.
     * Trace: the first run shows "60s" and leaves 59. The run that shows "0s" leaves -1, so it
     * resets countdown to 60 and at once replaces the text with the reacquire string, about 60
     * seconds after the first tick.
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
        // Removes any pending tick so the runnable does not keep reposting against the button
        // after the activity is recycled.
        if (runnable != null) btnGetCode.removeCallbacks(runnable);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 333 from the region screen is taken; the chosen index is saved so that
        // the next initView starts from it.
        if (requestCode == 222) {
            if (resultCode == 333) {
                position = data.getIntExtra("position", 0);
                SharePreUtil.setAreaCode(position);
                if (list != null && list.size() > position) {
                    tvAreaCode.setText("+" + list.get(position).getCode());
                }
            }
        }
    }
}
