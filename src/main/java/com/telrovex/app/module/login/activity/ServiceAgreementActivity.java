/*
 * Reads the launching intent's "type" extra, sets the screen title, and loads the matching string
 * resource into the binding's WebView as a small generated HTML page. All the work happens in
 * initView; the listener and data hooks stay empty.
 */
package com.telrovex.app.module.login.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.telrovex.app.R;
import com.telrovex.app.base.activity.VBBaseActivity;
import com.telrovex.app.databinding.ActivityServiceAgreementBinding;

/**
 * Shows one agreement: extra "type" 1 is the user licence agreement, 2 the privacy policy. The text
 * is a plain string resource (line breaks start new lines), so it works offline.
 */
public class ServiceAgreementActivity extends VBBaseActivity<ActivityServiceAgreementBinding> {

    @Override
    protected ActivityServiceAgreementBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityServiceAgreementBinding.inflate(inflater);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing extra reads as 1, and any value other than 2 also shows the licence agreement.
        boolean privacy = getIntent().getIntExtra("type", 1) == 2;
        setTitle(getString(privacy ? R.string.privacy_policy : R.string.public_user_license_agreement));
        String text = getString(privacy ? R.string.privacy_policy_text : R.string.user_agreement_text);
        // Encoding comes before the line-break swap, so characters like < in the text show
        // literally while the inserted <br> tags still work as markup.
        String html = "<html><body style=\"padding:12px;line-height:1.5\">"
                + TextUtils.htmlEncode(text).replace("\n", "<br>") + "</body></html>";
        binding.wvWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }
}
