/*
 * Wraps a single-column wheel picker from the pickerview library: the constructor builds and
 * styles it, loads the list and presets the row, and show displays it. The library's confirm,
 * scroll-change and cancel callbacks are forwarded to the OnOptionsSelect listener, keeping only
 * the first-column index because the picker holds one list. A null listener is allowed; the events
 * are then simply not reported.
 */
package com.telrovex.app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.telrovex.app.R;
import com.telrovex.app.module.edit.bean.EncodingFormat;

import java.util.List;

public class RadioFontSizeUtilDialog {
    private final OptionsPickerView<EncodingFormat> pvOptions;


    /**
     * Confirm reports the chosen index, each scroll change the centred index, and cancel the
     * clicked view.
     */
    public interface OnOptionsSelect {
        void onOptionsSelect(int index);
        void onOptionsSelectChanged(int index);
        void onCanceled(View content);
    }

    public RadioFontSizeUtilDialog(Context context, String title, int defaultSelected, List<EncodingFormat> data, OnOptionsSelect listener) {
        // Confirm delivers three indices and the view, but only options1 is passed on.
        // setSelectOptions presets row defaultSelected, and its second value addresses a second
        // column this single list does not fill. The submit colour is an opaque ARGB value and the
        // outside colour is fully transparent, so nothing dims behind the picker.
        pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (listener != null) {
                    listener.onOptionsSelect(options1);
                }
            }
        })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        if (listener != null) {
                            listener.onOptionsSelectChanged(options1);
                        }
                    }
                })
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onCanceled(v);
                        }
                    }
                })
                .setTitleText(title)
                .setCancelText(context.getString(R.string.cancel))
                .setSubmitText(context.getString(R.string.sure))
                .setTitleSize(16)
                .setContentTextSize(18)
                .setDividerColor(Color.WHITE)
                .setSelectOptions(defaultSelected,1)
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(context.getColor(R.color.black3))
                .setTitleBg(context.getDrawable(R.drawable.bg_white_round_top_19))
                .setCancelColor(Color.BLACK)
                .setSubmitColor(0xff3d68e7)
                .setTextColorCenter(Color.BLACK)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setOutSideColor(0x00000000)
                .build();
        // The list is attached after build; the row preset by setSelectOptions refers to positions
        // in this list.
        pvOptions.setPicker(data);
    }

    public void show() {
        if (pvOptions != null) {
            pvOptions.show();
        }
    }
}
