/*
 * Static helpers that show, hide or toggle the soft keyboard through InputMethodManager. It also
 * moves an EditText's cursor to the end and gives a rough check of whether the keyboard is up. The
 * methods are independent, and none keeps any state between calls.
 */
package com.telrovex.app.uitls;

import android.app.Activity;
import android.content.Context;
import android.text.Selection;
import android.text.Spannable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 输入法相关工具类
 */

public class InputUtil {


    /**
     * 主动回收键盘（切换软键盘的显示状态）
     *
     * @param context
     */
    public static void closeInput(Context context) {

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            // toggleSoftInput flips the keyboard's current state, so this can also show the
            // keyboard when it was hidden.
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 关闭键盘事件
     *
     * @param v
     */
    public static void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            // Uses the window token of the view's application window, so v only needs to be
            // attached to a window.
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }

    /**
     * 被动关闭键盘（不影响当前输入状态，仅在下次打开键盘时才回收）
     *
     * @param context
     */
    public static void closeInput2(Activity context) {
        Window window = context.getWindow();
        // FLAG_ALT_FOCUSABLE_IM inverts how the window interacts with the input method. Nothing
        // here clears the flag again.
        window.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    /**
     * 主动弹出键盘
     *
     * @param context
     * @param view
     */
    public static void showInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 光标移动到最后
     *
     * @param et
     */
    public static void inputLast(EditText et) {
        CharSequence text = et.getText();
        // The cursor is moved only when the text is Spannable. An EditText's editable text is
        // Spannable.
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
    }

    /**
     * 打开软键盘
     */
    public static void openKeyBoard(EditText mEditText, Context mContext) {
        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);
        mEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED);
        // After requesting the keyboard for the field, the toggle with SHOW_FORCED is a second
        // attempt to make it appear.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public static void closeKeybord(EditText mEditText, Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    /**
     * 判断键盘是否弹出
     *
     * @param mActivity
     * @return
     */
    public static boolean isSoftInputShow(Activity mActivity) {
        if (mActivity.getWindow().peekDecorView() != null) {
            InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // 软键盘处于激活状态且界面上有获得焦点的控件
            return imm.isActive() && mActivity.getWindow().getCurrentFocus() != null;
        }
        return false;
    }

}
