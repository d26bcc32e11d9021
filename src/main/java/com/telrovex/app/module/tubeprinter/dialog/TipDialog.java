/*
 * Shows a centered notice with content text, an optional title and button label, and one button
 * that dismisses it. The setters only store values, and initViews copies them into the views once
 * when the popup is created. They therefore have to be called before it is first shown. Null or
 * empty values leave whatever text the layout already has.
 */
package com.telrovex.app.module.tubeprinter.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.lxj.xpopup.core.CenterPopupView;
import com.telrovex.app.R;
import com.telrovex.app.databinding.DialogTipBinding;

public class TipDialog extends CenterPopupView {
    private DialogTipBinding binding;
    private String title;
    private String content;
    private String btnSureText;
    /**
     * Content is centered unless the three-argument constructor supplies another Gravity value.
     */
    private int contentGravity = Gravity.CENTER;

    public TipDialog(Context context, String content) {
        super(context);
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBtnSureText(String btnSureText) {
        this.btnSureText = btnSureText;
    }

    public TipDialog(Context context, String content, int contentGravity) {
        super(context);
        this.content = content;
        this.contentGravity = contentGravity;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_tip;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = DialogTipBinding.bind(getPopupImplView());
        initViews();
        initListener();

    }

    private void initViews() {
        // Gravity is applied even when content is empty, so it also affects any text the layout
        // already has.
        binding.tvContent.setGravity(contentGravity);

        if (!TextUtils.isEmpty(title)) {
            binding.tvTitle.setText(title);
        }

        if (!TextUtils.isEmpty(content)) {
            binding.tvContent.setText(content);
        }

        if (!TextUtils.isEmpty(btnSureText)) {
            binding.tvSure.setText(btnSureText);
        }
    }

    private void initListener() {
        // The only action the dialog offers; it reports nothing back to the caller.
        binding.tvSure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }
}
