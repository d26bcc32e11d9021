// Stand-in for XPopup 2.x (not served by any registry): centred title/content/cancel/confirm dialog on the app layout
// given as bindLayoutId, whose views have the ids tv_title, tv_content, tv_cancel and tv_confirm. Each button runs
// its listener and closes the popup.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends CenterPopupView {
    protected final int bindLayoutId;
    protected CharSequence title;
    protected CharSequence content;
    protected CharSequence cancelText;
    protected CharSequence confirmText;
    protected boolean isHideCancel;
    protected OnConfirmListener confirmListener;
    protected OnCancelListener cancelListener;
    protected TextView tvTitle;
    protected TextView tvContent;
    protected TextView tvCancel;
    protected TextView tvConfirm;

    public ConfirmPopupView(Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    public ConfirmPopupView setTitleContent(CharSequence title, CharSequence content) {
        this.title = title;
        this.content = content;
        return this;
    }

    public ConfirmPopupView setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public ConfirmPopupView setConfirmText(CharSequence confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public ConfirmPopupView setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        return this;
    }

    public ConfirmPopupView setHideCancel(boolean hideCancel) {
        this.isHideCancel = hideCancel;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        // With a bindLayoutId of 0, this stub inflates nothing and shows an empty popup without
        // any buttons. XPopup falls back to its own built-in confirm layout in that case.
        return bindLayoutId;
    }

    @Override
    protected View createImplView(ViewGroup container) {
        View root = super.createImplView(container);
        tvTitle = findByName(root, "tv_title");
        tvContent = findByName(root, "tv_content");
        tvCancel = findByName(root, "tv_cancel");
        tvConfirm = findByName(root, "tv_confirm");
        findInputView(root);
        return root;
    }

    /** A view of the bound app layout by its id name, or null. */
    @SuppressWarnings("unchecked")
    protected <V extends View> V findByName(View root, String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return root != null && id != 0 ? (V) root.findViewById(id) : null;
    }

    /** Input popups take their input field from the bound layout here. */
    protected void findInputView(View root) {
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        if (tvTitle != null) {
            tvTitle.setText(title);
            tvTitle.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        }
        if (tvContent != null) {
            tvContent.setText(content);
            tvContent.setVisibility(TextUtils.isEmpty(content) ? GONE : VISIBLE);
        }
        if (tvCancel != null) {
            if (!TextUtils.isEmpty(cancelText)) {
                tvCancel.setText(cancelText);
            }
            tvCancel.setVisibility(isHideCancel ? GONE : VISIBLE);
            tvCancel.setOnClickListener(v -> {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                dismiss();
            });
        }
        if (tvConfirm != null) {
            if (!TextUtils.isEmpty(confirmText)) {
                tvConfirm.setText(confirmText);
            }
            tvConfirm.setOnClickListener(v -> {
                onConfirmClick();
                dismiss();
            });
        }
    }

    protected void onConfirmClick() {
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
    }
}
