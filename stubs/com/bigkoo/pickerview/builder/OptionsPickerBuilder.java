// Stand-in for Android-PickerView 4.1.x (not served by any registry): sets up an OptionsPickerView.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {

    private final PickerOptions mOptions;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        mOptions = new PickerOptions(context);
        mOptions.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder setOptionsSelectChangeListener(OnOptionsSelectChangeListener listener) {
        mOptions.optionsSelectChangeListener = listener;
        return this;
    }

    public OptionsPickerBuilder addOnCancelClickListener(View.OnClickListener cancelListener) {
        mOptions.cancelListener = cancelListener;
        return this;
    }

    public OptionsPickerBuilder setTitleText(String titleText) {
        mOptions.titleText = titleText;
        return this;
    }

    public OptionsPickerBuilder setSubmitText(String submitText) {
        mOptions.submitText = submitText;
        return this;
    }

    public OptionsPickerBuilder setCancelText(String cancelText) {
        mOptions.cancelText = cancelText;
        return this;
    }

    public OptionsPickerBuilder setTitleSize(int titleSize) {
        mOptions.titleSize = titleSize;
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int contentTextSize) {
        mOptions.contentTextSize = contentTextSize;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int dividerColor) {
        mOptions.dividerColor = dividerColor;
        return this;
    }

    /** The options the wheels start on once the picker's lists are set. */
    public OptionsPickerBuilder setSelectOptions(int option1, int option2) {
        mOptions.option1 = option1;
        mOptions.option2 = option2;
        return this;
    }

    public OptionsPickerBuilder setBgColor(int bgColorWheel) {
        mOptions.bgColorWheel = bgColorWheel;
        return this;
    }

    public OptionsPickerBuilder setTitleBgColor(int titleBgColor) {
        mOptions.titleBgColor = titleBgColor;
        return this;
    }

    public OptionsPickerBuilder setTitleBg(Drawable titleBg) {
        mOptions.titleBg = titleBg;
        return this;
    }

    public OptionsPickerBuilder setTitleColor(int titleColor) {
        mOptions.titleColor = titleColor;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int cancelColor) {
        mOptions.cancelColor = cancelColor;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int submitColor) {
        mOptions.submitColor = submitColor;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int textColorCenter) {
        mOptions.textColorCenter = textColorCenter;
        return this;
    }

    /** Only matters for linked lists, which this picker does not offer. */
    public OptionsPickerBuilder isRestoreItem(boolean isRestoreItem) {
        // This stub ignores the argument, whereas Android-PickerView keeps it in its
        // PickerOptions.
        return this;
    }

    public OptionsPickerBuilder isCenterLabel(boolean isCenterLabel) {
        mOptions.isCenterLabel = isCenterLabel;
        return this;
    }

    public OptionsPickerBuilder setOutSideColor(int outSideColor) {
        mOptions.outSideColor = outSideColor;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(mOptions);
    }
}
