/*
 * Wraps a one-column options picker. The constructor builds and styles it once from the title, the
 * string resources and a theme colour, then loads the given list, and show() displays it. When the
 * user confirms, only the first-column index goes to the caller's OnOptionsSelect, so callers
 * receive positions in data.
 */
package com.telrovex.app.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.telrovex.app.R;
import com.telrovex.app.uitls.SharePreUtil;

import java.util.List;

public class RadioUtilDialog {
    private final OptionsPickerView<String> pvOptions;

    /**
     * select is the index in data that is highlighted at first. A null optionsSelect is allowed,
     * and then confirming does nothing.
     */
    public RadioUtilDialog(Context context, String title, int select, List<String> data, final OnOptionsSelect optionsSelect) {
        // The library listener always gets three column indexes. options2 and options3 are ignored
        // because setPicker receives a single list.
        pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if(optionsSelect != null){
                    optionsSelect.onOptionsSelect(options1);
                }
            }
        })
                .setTitleText(title)
                .setCancelText(context.getString(R.string.cancel))
                .setSubmitText(context.getString(R.string.sure))
                .setTitleSize(17)
                .setContentTextSize(18)
                .setDividerColor(0xffEEEEEE)
                .setSelectOptions(select, 1)
                .setBgColor(0xffffffff)
                .setTitleBgColor(0xffffffff)
                .setTitleBg((context.getDrawable(R.drawable.bg_white_round_top_19)))
                .setTitleColor(0xff000000)
                .setCancelColor(0xff000000)
                .setSubmitColor(TextColor(context))
                .setTextColorCenter(0xff000000)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setOutSideColor(0x66999999)//遮罩的颜色
                .build();
        pvOptions.setPicker(data);//默认只显示此数据，初始化adapter
    }

    public void show() {
        if (pvOptions != null)
            pvOptions.show();
    }
    /**
     * Picks the submit button colour from the saved theme. YYTheme and Q1Theme map to theme_yy and
     * every other theme maps to theme, then the resource id is resolved to an ARGB int through the
     * given context.
     */
    public @ColorInt int TextColor(Context context) {
        @ColorRes int resId;
        switch (SharePreUtil.getTheme()) {
            case R.style.YYTheme:
            case R.style.Q1Theme:
                resId = R.color.theme_yy; break;
            default:
                resId = R.color.theme; break;
        }
        return ContextCompat.getColor(context, resId);
    }
    public interface OnOptionsSelect {
        void onOptionsSelect(int option1);
    }
}
