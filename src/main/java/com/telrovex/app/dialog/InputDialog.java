/*
 * Shows a generic one-field input dialog in the shared dialog_input_value layout. Its title, unit
 * tag, hint, starting text, numeric mode and multi-line mode all come from the launching Intent's
 * extras. initViews applies those extras, then 300 ms later focuses the field, selects its text
 * and asks for the soft keyboard. onClick either closes without a result, or checks the trimmed
 * text for emptiness and, in numeric mode, for being a number, then returns it as RESULT_OK under
 * RETRUN_VALUE.
 */
package com.telrovex.app.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.FormatUtil;

public class InputDialog extends BaseActivity implements View.OnClickListener {

    /**
     * Extra key under which the caller receives the trimmed text that passed validation.
     */
    public static final String RETRUN_VALUE = "return_value";

    private EditText et_height;
    private TextView cancal;
    private TextView sure;
    /**
     * When 1, the text must pass FormatUtil.isNum on confirm, and the keyboard is numeric unless
     * multi-line is on; any other value accepts free text.
     */
    int checkMode=0;
    /**
     * When 1, the field becomes multi-line text; it is read from the numinput extra and falls back
     * to its starting value of 0.
     */
    int munInputType=0;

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
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String tag = intent.getStringExtra("tag");
        String hint = intent.getStringExtra("hint");
        String content = intent.getStringExtra("content");
        checkMode= intent.getIntExtra("mode",checkMode);

        int numInputType=0;
        numInputType=munInputType;
        munInputType=intent.getIntExtra("numinput",numInputType);

        et_height = (EditText) findViewById(R.id.et_hight_dialog);
        if(munInputType==1){
            et_height.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        }

        TextView tv_title = (TextView) findViewById(R.id.tv_title_dialog);
        TextView tv_tag = (TextView) findViewById(R.id.tv_unit_dialog);

        tv_title.setText(title);
        tv_tag.setText(tag);
        et_height.setHint(hint);
        et_height.setText(content);
        // Multi-line wins over numeric: with mode 1 and numinput 1 the keyboard stays text, yet
        // onClick still applies the numeric check.
        if(checkMode==1 && munInputType!=1){
            et_height.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        cancal = (TextView) findViewById(R.id.tv_cancal);
        sure = (TextView) findViewById(R.id.tv_sure);

        cancal.setOnClickListener(this);
        sure.setOnClickListener(this);

        setFinishOnTouchOutside(true);


        //延迟键盘弹出
                new Handler().postDelayed(new Runnable() {
            // Posted 300 ms later so focus and the soft-keyboard request happen once the dialog
            // window is up; selectAll lets typing replace the preset content.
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
                // Finishes without setResult, so the caller gets Android's default canceled result
                // and no extra.
                FinishActivityManager.getManager().finishActivity(this);
                break;
            case R.id.tv_sure:
                String string = et_height.getText().toString().trim();
                if (TextUtils.isEmpty(string)) {
                    Toast.makeText(mContext, getResources().getString(R.string.content_not_empty), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Checked only in mode 1; in any other mode any non-blank text is returned as
                // typed, minus surrounding whitespace.
                if (checkMode==1  && !FormatUtil.isNum(et_height.getText().toString().trim())) {
                    Toast.makeText(mContext, getResources().getString(R.string.common_please_input_number), Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra(RETRUN_VALUE, string);
                setResult(RESULT_OK, intent);
                FinishActivityManager.getManager().finishActivity(this);
                break;

        }
    }
}
