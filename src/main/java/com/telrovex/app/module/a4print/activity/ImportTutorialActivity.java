/*
 * Static help screen showing an import tutorial text whose first five characters are bold; the
 * only interaction is the back button.
 */
package com.telrovex.app.module.a4print.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;

import com.telrovex.app.R;
import com.telrovex.app.base.activity.VBBaseActivity;
import com.telrovex.app.databinding.ActivityImportTutorialBinding;

public class ImportTutorialActivity extends VBBaseActivity<ActivityImportTutorialBinding> {
    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.includeBreakTitle.tvBreakTitle.setText(R.string.import_tutorial_title);
        binding.includeBreakTitle.tvBreakTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        // 获取字符串并设置部分加粗
        SpannableString spannableString = new SpannableString(getString(R.string.import_tutorial_tip_text));
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. A tip string shorter than five characters
        // would make setSpan throw.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, 33);
        binding.textViewTutorialTip.setText(spannableString);
    }

    @Override
    protected void initListener() {
        binding.includeBreakTitle.ivBack.setOnClickListener(v -> finish());
    }

    @Override
    protected ActivityImportTutorialBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityImportTutorialBinding.inflate(layoutInflater);
    }

    @Override
    protected void initData() {

    }
}
