/*
 * Asks for print page text in the shared dialog_input_value layout, with fixed title, tag and hint
 * strings. Confirm returns any non-blank trimmed text as RESULT_OK under PRINT_NAME, with no
 * numeric or length check. Cancel or an outside tap finishes with no result set.
 */
package com.telrovex.app.dialog;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.uitls.FinishActivityManager;

public class PrintPageDialog extends BaseActivity implements View.OnClickListener {

    private EditText et_height;
    private TextView cancal;
    private TextView sure;

    /**
     * Extra key for the confirmed text; the value is the trimmed input, so " 2 " is returned as
     * "2".
     */
    public static final String PRINT_NAME = "print_name";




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

        tv_title.setText(getString(R.string.print_page));
        tv_tag.setText(getString(R.string.print_page_tag));
        // No extras are read, so the field is not prefilled, and the soft keyboard is not
        // requested here.
        et_height.setHint(getString(R.string.print_page_hint));

        cancal = (TextView) findViewById(R.id.tv_cancal);
        sure = (TextView) findViewById(R.id.tv_sure);

        cancal.setOnClickListener(this);
        sure.setOnClickListener(this);

        setFinishOnTouchOutside(true);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancal:
                // Closes without setResult, so the caller gets Android's default canceled result.
                FinishActivityManager.getManager().finishActivity(this);
                break;
            case R.id.tv_sure:
                String string = et_height.getText().toString().trim();
                if (TextUtils.isEmpty(string)) {
                    Toast.makeText(mContext,getResources().getString(R.string.content_not_empty), Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra(PRINT_NAME, string);
                setResult(RESULT_OK, intent);
                FinishActivityManager.getManager().finishActivity(this);
                break;
        }
    }

}
