/*
 * Round-trips one string through the intent: read in initData, edited by the user, and written
 * back by onViewClicked under the same key.
 */
package com.telrovex.app.module.edit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.base.activity.BKBaseActivity;
import com.telrovex.app.uitls.FinishActivityManager;

/**
 * Shows the text recognized in a picture ("imageContent" extra) for editing. Save returns the
 * edited text under the same extra with RESULT_OK; back returns nothing.
 */
public class PictureRecognitionActivity extends BKBaseActivity {
    public static final String EXTRA_IMAGE_CONTENT = "imageContent";

    TextView tvBreakTitle;
    EditText etImageContent;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_picture_recognition;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvBreakTitle.setText(R.string.picture_recognition);
    }

    @Override
    protected void initData() {
        String content = getIntent().getStringExtra(EXTRA_IMAGE_CONTENT);
        // A missing extra shows an empty editor instead of passing null to setText.
        etImageContent.setText(content == null ? "" : content);
        // Puts the cursor after the last character, so typing continues the text.
        etImageContent.setSelection(etImageContent.length());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // No result is set, so the caller gets RESULT_CANCELED and no data.
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(this);
                break;
            case R.id.tv_save:
                Intent intent = new Intent();
                // The editor's current text is returned even if it is unchanged.
                intent.putExtra(EXTRA_IMAGE_CONTENT, etImageContent.getText().toString());
                setResult(RESULT_OK, intent);
                FinishActivityManager.getManager().finishActivity(this);
                break;
        }
    }
}
