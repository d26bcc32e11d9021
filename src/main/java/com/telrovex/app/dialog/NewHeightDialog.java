/*
 * Collects a new height. The field is prefilled from the "height" extra and restricted to the
 * characters in the digits_decimal resource. After 300 ms it is focused with its text selected and
 * the soft keyboard is requested. On confirm, the trimmed text must parse as a float strictly
 * above 9 and at most 900. It is then returned as RESULT_OK under NEW_HEIGHT, while cancel or an
 * outside tap finishes with no result.
 */
package com.telrovex.app.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.uitls.FinishActivityManager;

public class NewHeightDialog extends BaseActivity implements View.OnClickListener {

    /**
     * Carries the trimmed text exactly as typed, not the parsed float, so "10.50" comes back as
     * "10.50".
     */
    public static final String NEW_HEIGHT = "new_height";
    private EditText et_height;
    private TextView cancal;
    private TextView sure;

    @Override
    protected void setTheme() {
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.dialog_input_value;
    }

    @Override
    protected int getShowStatusBarRootID() {
        return 0;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {

        et_height = (EditText) findViewById(R.id.et_hight_dialog);

        TextView tv_title = (TextView) findViewById(R.id.tv_title_dialog);
        TextView tv_tag = (TextView) findViewById(R.id.tv_unit_dialog);

        tv_title.setText(getString(R.string.new_height));
        tv_tag.setText(getString(R.string.new_height_unit));
        et_height.setHint(getString(R.string.new_height_hint));
        // DigitsKeyListener only filters which characters may be typed, not their order, so the
        // float parse in onClick is still needed.
        et_height.setKeyListener(DigitsKeyListener.getInstance(getString(R.string.digits_decimal)));

        Intent intent = getIntent();
        // A missing extra yields null, which setText shows as an empty field.
        String height = intent.getStringExtra("height");
        et_height.setText(height);

        cancal = (TextView) findViewById(R.id.tv_cancal);
        sure = (TextView) findViewById(R.id.tv_sure);

        cancal.setOnClickListener(this);
        sure.setOnClickListener(this);

        setFinishOnTouchOutside(true);

        //延迟键盘弹出
                new Handler().postDelayed(new Runnable() {
            // Runs 300 ms later so focus and the keyboard request land once the dialog window is
            // showing; selectAll makes the first keystroke replace the prefilled height.
            public void run() {
                et_height.setFocusable(true);
                et_height.setFocusableInTouchMode(true);
                et_height.requestFocus();
                et_height.selectAll();
                InputMethodManager imm = (InputMethodManager)et_height.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et_height,0);
            }

        }, 300);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancal:
                FinishActivityManager.getManager().finishActivity(this);
                break;
            case R.id.tv_sure:
                String string = et_height.getText().toString().trim();
                if (TextUtils.isEmpty(string)) {
                    Toast.makeText(mContext,getResources().getString(R.string.content_not_empty), Toast.LENGTH_SHORT).show();
                    return;
                }
                float value;
                try {
                    // Malformed text that the key listener let through fails here and gets the
                    // same number toast as an out-of-range value.
                    value = Float.parseFloat(string);
                } catch (NumberFormatException e) {
                    Toast.makeText(mContext, getString(R.string.common_please_input_number), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Bounds are (9, 900]: "9" is rejected, "9.5" and "900" are accepted, "900.1" is
                // rejected, all with the same generic number toast.
                if (value <= 9 || value > 900) {
                    Toast.makeText(mContext, getString(R.string.common_please_input_number), Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra(NEW_HEIGHT, string);
                setResult(RESULT_OK, intent);
                FinishActivityManager.getManager().finishActivity(this);
                break;
        }
    }



    }
