/*
 * Edits a name of up to 100 characters in the shared dialog_input_value layout. The field is
 * prefilled from the "name" extra and may wrap over several lines. After 500 ms it takes focus,
 * selects its text and requests the soft keyboard. Confirm returns any non-blank trimmed text as
 * RESULT_OK under NEW_NAME; cancel or an outside tap finishes with no result.
 */
package com.telrovex.app.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.uitls.FinishActivityManager;

public class NewNameDialog extends BaseActivity implements View.OnClickListener {

    private EditText et_height;
    private TextView cancal;
    private TextView sure;
    /**
     * Extra key for the trimmed name; no content check is made beyond non-blank.
     */
    public static final String NEW_NAME = "new_name";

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

        tv_title.setText(getString(R.string.new_name));
        tv_tag.setText(getString(R.string.new_name_tag));
        et_height.setHint(getString(R.string.new_name_hint));
        // setFilters replaces the field's filter list with a single 100-character cap, and that
        // cap also clips a longer prefilled name set just below.
        et_height.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});

        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        et_height.setText(name);
        // Turns off single-line mode so long names wrap instead of scrolling sideways.
        et_height.setSingleLine(false);
        cancal = (TextView) findViewById(R.id.tv_cancal);
        sure = (TextView) findViewById(R.id.tv_sure);

        cancal.setOnClickListener(this);
        sure.setOnClickListener(this);

        setFinishOnTouchOutside(true);

        //延迟键盘弹出
                new Handler().postDelayed(new Runnable() {
            // Delayed 500 ms so focus and the keyboard request happen once the window is showing;
            // selectAll lets typing replace the old name at once.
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
                // trim drops leading and trailing whitespace, including newlines from the
                // multi-line field, before the empty check, so "  " counts as empty.
                String string = et_height.getText().toString().trim();
                if (TextUtils.isEmpty(string)) {
                    Toast.makeText(mContext,getResources().getString(R.string.content_not_empty), Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra(NEW_NAME, string);
                setResult(RESULT_OK, intent);
                FinishActivityManager.getManager().finishActivity(this);
                break;
        }
    }


    }
