/*
 * Asks for a new spacing value in the shared dialog_input_value layout, with fixed title, unit and
 * hint strings. It reads no extras, so the field is not prefilled, and it does not request the
 * soft keyboard. Confirm requires non-blank text that FormatUtil.isNum accepts and returns it as
 * RESULT_OK under NEW_GAP. Cancel finishes with no result.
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
import com.telrovex.app.uitls.FormatUtil;

public class NewGapDialog extends BaseActivity implements View.OnClickListener {

    private EditText et_height;
    private TextView cancal;
    private TextView sure;

    /**
     * Extra key holding the trimmed text, passed back as a string rather than a parsed number.
     */
    public static final String NEW_GAP = "new_gap";

    /**
     * Empty override, so whatever BaseActivity does in setTheme is skipped for this dialog.
     */
    @Override
    protected void setTheme() {
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {

        et_height = (EditText)findViewById(R.id.et_hight_dialog);

        TextView tv_title = (TextView) findViewById(R.id.tv_title_dialog);
        TextView tv_tag = (TextView) findViewById(R.id.tv_unit_dialog);

        tv_title.setText(getResources().getString(R.string.font_space));
        tv_tag.setText(getString(R.string.new_height_unit));
        et_height.setHint(getResources().getString(R.string.spacing_rules));

        cancal = (TextView) findViewById(R.id.tv_cancal);
        sure = (TextView) findViewById(R.id.tv_sure);

        cancal.setOnClickListener(this);
        sure.setOnClickListener(this);

        // A tap outside the dialog window finishes the activity the same way cancel does, with no
        // result set.
        setFinishOnTouchOutside(true);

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
                // Empty input was already rejected above, so this only reports text that is
                // present but that FormatUtil.isNum does not accept.
                if (!FormatUtil.isNum(et_height.getText().toString().trim())) {
                    Toast.makeText(mContext, getResources().getString(R.string.common_please_input_number), Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra(NEW_GAP, string);
                setResult(RESULT_OK, intent);
                FinishActivityManager.getManager().finishActivity(this);
                break;
        }
    }

    }
