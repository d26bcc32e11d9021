/*
 * Wraps a two-column wheel picker from the pickerview library, built and styled in the constructor
 * and shown by show. Both lists go to setNPicker, the non-linked mode, so the second column's
 * choices do not depend on the first. Confirm and scroll changes forward the first two indices,
 * and the third column's index is dropped because no third list is given. A null listener leaves
 * all three events unreported.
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

public class RadioTimeUtilDialog {
    private final OptionsPickerView<EncodingFormat> pvOptions;


    /**
     * index is the position in the first column and subject the position in the second, matching
     * encodingFormats and encodingSubjects.
     */
    public interface OnOptionsSelect {
        void onOptionsSelect(int index, int subject);
        void onOptionsSelectChanged(int index, int subject);
        void onCanceled(View content);
    }

    public RadioTimeUtilDialog(Context context, String title, int index, int subIndex, List<EncodingFormat> encodingFormats, List<EncodingFormat> encodingSubjects, OnOptionsSelect listener) {
        // setSelectOptions(index, subIndex) presets both columns, which refer to positions in the
        // two lists handed to setNPicker after build; the colours follow the single-column picker,
        // with an opaque submit colour and a fully transparent outside so the background is not
        // dimmed.
        pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (listener != null) {
                    listener.onOptionsSelect(options1, options2);
                }
            }
        })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        if (listener != null) {
                            listener.onOptionsSelectChanged(options1, options2);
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
                .setSelectOptions(index, subIndex)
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
        // Passing null as the third list leaves only two columns.
        pvOptions.setNPicker(encodingFormats, encodingSubjects, null);
    }

    public void show() {
        if (pvOptions != null) {
            pvOptions.show();
        }
    }
}
