/*
 * Shows XPopup dialogs: a one-button tip, a confirm/cancel dialog, and a text-input dialog.
 * Overloads that take string resource ids resolve them and chain down to a single method per kind,
 * so behaviour changes belong in those. Tip and confirm dialogs cannot be closed with back or an
 * outside touch, while the input dialog uses the builder defaults and opens the soft keyboard. The
 * caller's listener may be null; taps are then ignored.
 */
package com.telrovex.app.module.tubeprinter.view;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.StringRes;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.telrovex.app.R;
import com.telrovex.app.module.tubeprinter.dialog.TipDialog;

/**
 * description:
 * 弹框工具类
 */
public class DialogUtils {

    public static void showTipDialog(Context context, @StringRes int contentResId, @StringRes int btnSureTextResId) {
        // Content is centred when no gravity is given.
        showTipDialog(context, context.getString(contentResId), Gravity.CENTER, context.getString(btnSureTextResId));
    }

    public static void showTipDialog(Context context, @StringRes int contentResId, int contentGravity, @StringRes int btnSureTextResId) {
        showTipDialog(context, context.getString(contentResId), contentGravity, context.getString(btnSureTextResId));
    }

    public static void showTipDialog(Context context, String content, int contentGravity, String btnSureText) {
        TipDialog tipDialog = new TipDialog(context, content, contentGravity);
        tipDialog.setBtnSureText(btnSureText);
        // The content and button text are set on TipDialog before it is shown.
        new XPopup.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(tipDialog).show();
    }

    public static void showConfirmDialog(Context context, @StringRes int contentResId, OnSelectedListener onSelectedListener) {
        // The title is R.string.attention. Both button resource ids are 0, which the method below
        // passes on as null text.
        showConfirmDialog(context, R.string.attention, contentResId, 0, 0, onSelectedListener);
    }

    public static BasePopupView showConfirmDialog(Context context, @StringRes int titleResId, @StringRes int contentResId, @StringRes int cancelBtnTextResId, @StringRes int confirmBtnTextResId, OnSelectedListener onSelectedListener) {
        return showConfirmDialog(context, titleResId, context.getString(contentResId), cancelBtnTextResId, confirmBtnTextResId, onSelectedListener);
    }

    public static BasePopupView showConfirmDialog(Context context, @StringRes int titleResId, String content, @StringRes int cancelBtnTextResId, @StringRes int confirmBtnTextResId, OnSelectedListener onSelectedListener) {
        String title = context.getString(titleResId);
        // A resource id of 0 is treated as no text and becomes null, rather than calling
        // getString(0), which would throw Resources.NotFoundException.
        String cancelBtnText = cancelBtnTextResId == 0 ? null : context.getString(cancelBtnTextResId);
        String confirmBtnText = confirmBtnTextResId == 0 ? null : context.getString(confirmBtnTextResId);
        // The false argument keeps the cancel button shown, and popup_confirm is the custom layout
        // used.
        BasePopupView basePopupView = new XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asConfirm(title, content, cancelBtnText, confirmBtnText,
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                if (onSelectedListener != null) {
                                    onSelectedListener.onConfirm();
                                }
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {
                                if (onSelectedListener != null) {
                                    onSelectedListener.onCancel();
                                }
                            }
                        },
                        false,
                        R.layout.popup_confirm);
        basePopupView.show();
        // The shown popup is returned so the caller can dismiss it later.
        return basePopupView;
    }

    public static void showInputConfirmDialog(Context context, String inputContent, @StringRes int inputHintResId, OnInputListener onInputListener) {
        // The title defaults to R.string.attention.
        showInputConfirmDialog(context, R.string.attention, inputContent, inputHintResId, onInputListener);
    }

    public static void showInputConfirmDialog(Context context, @StringRes int titleResId, String inputContent, @StringRes int inputHintResId, OnInputListener onInputListener) {
        String title = context.getString(titleResId);
        String inputHint = context.getString(inputHintResId);
        // The content text is "". inputContent pre-fills the field and inputHint is shown while it
        // is empty. The popup is not returned, so callers cannot dismiss it themselves.
        BasePopupView basePopupView = new XPopup.Builder(context)
                .autoOpenSoftInput(true)
                .asInputConfirm(title, "", inputContent, inputHint,
                        new OnInputConfirmListener() {
                            @Override
                            public void onConfirm(String text) {
                                if (onInputListener != null) {
                                    onInputListener.onConfirm(text);
                                }
                            }
                        },
                        new OnCancelListener() {
                            @Override
                            public void onCancel() {
                                if (onInputListener != null) {
                                    onInputListener.onCancel();
                                }
                            }
                        },
                        R.layout.popup__input_confirm);
        basePopupView.show();
    }

    /**
     * Receives the confirm dialog's button choice.
     */
    public interface OnSelectedListener {

        void onConfirm();

        void onCancel();
    }

    /**
     * onConfirm receives the text in the field when confirm is tapped.
     */
    public interface OnInputListener {

        void onConfirm(String inputText);

        void onCancel();
    }

}
