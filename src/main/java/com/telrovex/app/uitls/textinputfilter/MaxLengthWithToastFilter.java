/*
 * Caps text input at mMax characters by working out the room left once the edit's replaced range
 * is removed. When an insertion would overflow, it shows a toast naming the limit and cuts the
 * insertion to fit.
 */
package com.telrovex.app.uitls.textinputfilter;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

import com.telrovex.app.R;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;

/**
 * 最大输入限制及弹窗提示
 */
public class MaxLengthWithToastFilter implements InputFilter {

    private final int mMax;
    private final Context mContext;
    private Toast mToast;

    public MaxLengthWithToastFilter(int max, Context context) {
        mMax = max;
        // Only the application context is kept; it is used to resolve the limit message.
        mContext = context.getApplicationContext();
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        int oldLength = dest.length();
        int removeLength = dend - dstart;

        // Example: mMax 10, dest length 8 and 2 characters replaced leave 10 - 6 = 4 free; pasting
        // 6 characters returns the first 4 and shows the toast.
        int keepLength = mMax - (oldLength - removeLength);// 允许保留内容的最大长度

        int addLength = end - start;

        if (keepLength < addLength) {
            TubeToast.show(mContext.getString(R.string.max_input_characters, mMax));
        }

        if (keepLength <= 0) {
            // With no room left, the empty string drops the insertion entirely.
            return "";
        } else if (keepLength >= end - start) {
            return null; // keep original 保持原输入内容
        } else {
            return source.subSequence(start, start + keepLength);
        }
    }
}
