/*
 * Collects a new width. The field is prefilled from the "width" extra and restricted to the
 * digits_decimal characters. After 500 ms it is focused with its text selected and the keyboard is
 * requested. On confirm, commas become dots, and the result must parse as a float strictly above 9
 * and at most 900. The normalized string is then returned as RESULT_OK under NEW_WIDTH; cancel or
 * an outside tap finishes with no result.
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

public class NewWidthDialog extends BaseActivity implements View.OnClickListener {

    private EditText et_height;
    private TextView cancal;
    private TextView sure;

    /**
     * Unlike the other keys this one is upper case, so callers must read exactly "NEW_WIDTH".
     */
    public static final String NEW_WIDTH = "NEW_WIDTH";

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

        et_height = (EditText)findViewById(R.id.et_hight_dialog);

        TextView tv_title = (TextView) findViewById(R.id.tv_title_dialog);
        TextView tv_tag = (TextView) findViewById(R.id.tv_unit_dialog);

        tv_title.setText(getString(R.string.new_width));
        tv_tag.setText(getString(R.string.new_width_unit));
        et_height.setHint(getString(R.string.new_width_hint));
        // The key listener limits which characters may be typed but not their order, so onClick
        // still parses and range-checks the value.
        et_height.setKeyListener(DigitsKeyListener.getInstance(getString(R.string.digits_decimal)));

        Intent intent = getIntent();
        String width = intent.getStringExtra("width");
        et_height.setText(width);

        cancal = (TextView) findViewById(R.id.tv_cancal);
        sure = (TextView) findViewById(R.id.tv_sure);

        cancal.setOnClickListener(this);
        sure.setOnClickListener(this);

        setFinishOnTouchOutside(true);

        //延迟键盘弹出
                new Handler().postDelayed(new Runnable() {
            // Posted 500 ms after initViews so focus and the keyboard request happen once the
            // window is up; selectAll makes the first keystroke replace the prefilled width.
            public void run() {
                et_height.setFocusable(true);
                et_height.setFocusableInTouchMode(true);
                et_height.requestFocus();
                et_height.selectAll();
                InputMethodManager imm = (InputMethodManager)et_height.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et_height,0);
            }

        }, 500);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancal:
                FinishActivityManager.getManager().finishActivity(this);
                break;
            case R.id.tv_sure:

                String string0  = et_height.getText().toString().trim();
                String string1 ="";
                // accept a comma as the decimal separator
                if(string0.contains(",")){
                    // Every comma is replaced, so "12,5" becomes "12.5", while "1,2,5" becomes
                    // "1.2.5" and fails the parse below.
                    String tempString= string0.replace(",",".");
                    string1=tempString;
                }else{
                    // This is the same trimmed text as string0, read again from the field.
                    string1=et_height.getText().toString().trim();
                }

                if (TextUtils.isEmpty(string1)) {
                    Toast.makeText(mContext,getResources().getString(R.string.content_not_empty), Toast.LENGTH_SHORT).show();
                    return;
                }
                float value;
                try {
                    value = Float.parseFloat(string1);
                } catch (NumberFormatException e) {
                    Toast.makeText(mContext, getString(R.string.common_please_input_number), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Bounds are (9, 900]: "9" and "9,0" are rejected, "12,5" passes as 12.5, and
                // "900.1" is rejected.
                if (value <= 9 || value > 900) {
                    Toast.makeText(mContext, getString(R.string.common_please_input_number), Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                // Returns the comma-normalized text, for example "12.5" for an entry of "12,5",
                // not the parsed float.
                intent.putExtra(NEW_WIDTH, string1);
                setResult(RESULT_OK, intent);
                FinishActivityManager.getManager().finishActivity(this);
                break;
        }
    }


    }
