// Stand-in for Android-PickerView 4.1.x (not served by any registry): one to three independent wheels of options.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final WheelView[] mWheels;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        mWheels = createContent("options1", "options2", "options3");
        for (WheelView wheel : mWheels) {
            wheel.setOnItemSelectedListener(index -> {
                if (mPickerOptions.optionsSelectChangeListener != null) {
                    mPickerOptions.optionsSelectChangeListener.onOptionsSelectChanged(
                            current(0), current(1), current(2));
                }
            });
        }
    }

    /** One wheel; it starts on the first option given to the builder's setSelectOptions. */
    public void setPicker(List<T> optionsItems) {
        setNPicker(optionsItems, null, null);
    }

    /** Independent wheels; a null list leaves its wheel out. */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        setWheel(mWheels[0], options1Items, mPickerOptions.option1);
        setWheel(mWheels[1], options2Items, mPickerOptions.option2);
        setWheel(mWheels[2], options3Items, mPickerOptions.option3);
    }

    private static <T> void setWheel(WheelView wheel, List<T> items, int selected) {
        wheel.setVisibility(items == null ? View.GONE : View.VISIBLE);
        if (items != null) {
            wheel.setAdapter(new ArrayWheelAdapter<>(items));
            wheel.setCurrentItem(selected);
        }
    }

    private int current(int wheel) {
        return mWheels[wheel].getVisibility() == View.VISIBLE ? mWheels[wheel].getCurrentItem() : 0;
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(current(0), current(1), current(2), mClickView);
        }
    }
}
