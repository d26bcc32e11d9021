/*
 * Shows a modal confirm/cancel dialog whose message embeds two clickable agreement names. The
 * constructor inflates the layout, builds the styled message through showRequestFailInviteRecord,
 * wires both buttons and shows the dialog at once. Button taps dismiss first and then notify the
 * listener. Taps on the agreement names notify the listener without dismissing, and each name has
 * its own flag that blocks repeat taps for 500 ms.
 */
package com.telrovex.app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telrovex.app.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DialogUtilsPrivacyClause {
    private final MyDialog dialog;
    /**
     * Per-link repeat guards: repeatClick1 covers the license name and repeatClick2 the policy
     * name. Each flag is set on a tap and cleared 500 ms later by a runnable posted to one of the
     * buttons.
     */
    private boolean repeatClick1 = false;
    private boolean repeatClick2 = false;
    private final TextView btnCancel;
    private final TextView btnConfirm;

    public DialogUtilsPrivacyClause(Context context, final OnClickListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_cancel_privacy_clause, null);
        dialog = new MyDialog(context, 0, 0, view, R.style.dialog);
        // Touching outside does not close it. Back is not disabled here, and closing that way
        // calls none of the listener methods.
        dialog.setCanceledOnTouchOutside(false);

        TextView dMessage = (TextView) view.findViewById(R.id.back_message);
        btnCancel = (TextView) view.findViewById(R.id.btn_cancel);
        btnConfirm = (TextView) view.findViewById(R.id.btn_confirm);
        showRequestFailInviteRecord(context, dMessage, listener);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (listener != null) {
                    listener.onClickCancelListener();
                }
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (listener != null) {
                    listener.onClickListener();
                }
            }
        });

        dialog.show();

    }

    //设置富文本
    public void showRequestFailInviteRecord(@NonNull Context context, TextView tvPrintTips,
                                            OnClickListener onClickListener) {
        // The message is prefix + license name + joiner + policy name + suffix. The span offsets
        // below are running lengths of that same sequence.
        String totalContent = context.getString(R.string.service_agreement1) +
                context.getString(R.string.public_user_license_agreement) +
                context.getString(R.string.with) +
                context.getString(R.string.privacy_policy) +
                context.getString(R.string.service_agreement2);
        SpannableString spannableString = new SpannableString(totalContent);

        // Example: if the five strings have lengths 5, 6, 1, 4 and 3, the license name occupies
        // [5, 11) and the policy name [12, 16), with the end index exclusive.
        int startIndex1 = context.getString(R.string.service_agreement1).length();
        int endIndex1 = (context.getString(R.string.service_agreement1) +
                context.getString(R.string.public_user_license_agreement)).length();
        spannableString.setSpan(new ForegroundColorSpan(Color.BLACK), startIndex1, endIndex1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        int startIndex2 = (context.getString(R.string.service_agreement1) +
                context.getString(R.string.public_user_license_agreement) +
                context.getString(R.string.with)).length();
        int endIndex2 = (context.getString(R.string.service_agreement1) +
                context.getString(R.string.public_user_license_agreement) +
                context.getString(R.string.with) +
                context.getString(R.string.privacy_policy)).length();
        spannableString.setSpan(new ForegroundColorSpan(Color.BLACK), startIndex2, endIndex2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The names are compiled as regular expressions and matched across the whole message, so
        // every occurrence gets a clickable span, not only the one coloured above.
        Pattern userPattern = Pattern.compile(context.getString(R.string.public_user_license_agreement));
        Pattern privacyPattern = Pattern.compile(context.getString(R.string.privacy_policy));
        Matcher userMatcher = userPattern.matcher(totalContent);
        Matcher privacyMatcher = privacyPattern.matcher(totalContent);

        // Each match gets its own ClickableSpan, but all of them share repeatClick1, so a tap on
        // any license link blocks the others for the same 500 ms.
        while (userMatcher.find()) {
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    //防连点（控制double Click）
                    if (!repeatClick1) {
                        if (onClickListener != null) {
                            onClickListener.onClickAgreement1Listener();
                        }
                        repeatClick1 = true;
                        // Posting through btnCancel runs the reset on the UI thread, which also
                        // handles the taps, so the flag is read and written on one thread.
                        btnCancel.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                repeatClick1 = false;
                            }
                        }, 500);
                    }
                }
            };
            spannableString.setSpan(clickableSpan, userMatcher.start(), userMatcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Same scheme for the policy name, guarded by repeatClick2 and reported through
        // onClickAgreement2Listener.
        while (privacyMatcher.find()) {
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    //防连点（控制double Click）
                    if (!repeatClick2) {
                        if (onClickListener != null) {
                            onClickListener.onClickAgreement2Listener();
                        }
                        repeatClick2 = true;
                        btnConfirm.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                repeatClick2 = false;
                            }
                        }, 500);
                    }
                }
            };
            spannableString.setSpan(clickableSpan, privacyMatcher.start(), privacyMatcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvPrintTips.setText(spannableString);
        tvPrintTips.setMovementMethod(LinkMovementMethod.getInstance()); //如果不设置该属性，则点击在文本上的链接无响应。
    }

    /**
     * Only onClickListener, the confirm action, must be implemented. Cancel and the two agreement
     * callbacks default to doing nothing.
     */
    public static abstract class OnClickListener {

        public void onClickCancelListener() {
        }

        public abstract void onClickListener();

        public void onClickAgreement1Listener() {
        }

        public void onClickAgreement2Listener() {
        }
    }
}
