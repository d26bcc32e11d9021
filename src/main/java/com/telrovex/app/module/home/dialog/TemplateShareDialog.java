/*
 * A dialog that collects an area code and a phone number for sharing a template, then passes them
 * to the caller's listener on confirm. The area-code row opens NationalRegionActivity with request
 * code 222. The host activity must handle that result and call setAreaCode, which stores the
 * chosen index and shows the code. Confirm blocks the signed-in user's own number with a toast and
 * closes. Otherwise the dialog stays open, leaving dismissal to the listener.
 */
package com.telrovex.app.module.home.dialog;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.dialog.MyDialog;
import com.telrovex.app.module.login.activity.NationalRegionActivity;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.SharePreUtil;

/**
 * 分享模板弹框
 */
public class TemplateShareDialog {

    private final MyDialog dialog;
    private final TextView tvAreaCode;
    /**
     * Stays 0 until setAreaCode is called, so confirm sends index 0 if no region was picked.
     */
    int areaCodeIndex = 0;

    public interface OnClickListener {
        void onClickListener(int areaCodeIndex, String phoneNumber);
    }

    public TemplateShareDialog(Activity activity, String qdText, OnClickListener listener) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_template_share, null);
        dialog = new MyDialog(activity, 0, 0, view, R.style.dialog);
        // Outside touches are ignored, so only the buttons close the dialog.
        dialog.setCanceledOnTouchOutside(false);

        TextView btnCancel = view.findViewById(R.id.btn_cancel);
        TextView btnConfirm = view.findViewById(R.id.btn_confirm);
        view.findViewById(R.id.ll_area_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, NationalRegionActivity.class);
                // The result goes to the activity's onActivityResult with code 222, not to this
                // dialog.
                activity.startActivityForResult(intent, 222);
            }
        });

        tvAreaCode = view.findViewById(R.id.tv_area_code);
        EditText etPhoneNumber = view.findViewById(R.id.et_phone_number);

        // A null or empty qdText keeps the layout's default confirm label.
        if (!TextUtils.isEmpty(qdText)) {
            btnConfirm.setText(qdText);
        }

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) dialog.dismiss();
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phoneNumber = "";
                if (etPhoneNumber != null) {
                    phoneNumber = etPhoneNumber.getText().toString().trim();
                    // Compares the trimmed input with the trimmed saved user name. The area code
                    // plays no part in this check.
                    if (SharePreUtil.getUserName().trim().equals(phoneNumber)) {
                        TubeToast.show(R.string.cannot_share_login_account);
                        dismiss();
                        return;
                    }
                }
                // An empty number is passed as "" because no format check is made here.
                listener.onClickListener(areaCodeIndex, phoneNumber);
            }
        });
    }

    /**
     * 显示弹窗
     */
    public void show() {
        if (dialog != null) dialog.show();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    /**
     * position is the index of the chosen region. For example, setAreaCode(3, "44") stores 3 and
     * shows "+44".
     */
    public void setAreaCode(int position, String areaCode) {
        areaCodeIndex = position;
        if (tvAreaCode != null) {
            tvAreaCode.setText("+" + areaCode);
        }
    }
}
