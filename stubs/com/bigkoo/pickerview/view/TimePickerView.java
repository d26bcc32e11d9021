// Stand-in for Android-PickerView 4.1.x (not served by any registry): wheels for year, month, day, hour, minute
// and second; the type chosen on the builder says which of them are shown.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Hidden wheels keep the values of the date set last, so the reported date carries them over.
 */
public class TimePickerView extends BasePickerView {

    private static final int YEAR = 0;
    private static final int MONTH = 1;
    private static final int DAY = 2;
    private static final int HOUR = 3;
    private static final int MINUTE = 4;
    private static final int SECOND = 5;

    private final WheelView[] mWheels;

    public TimePickerView(PickerOptions options) {
        super(options);
        mWheels = createContent("year", "month", "day", "hour", "min", "second");
        mWheels[YEAR].setAdapter(new ArrayWheelAdapter<>(range(options.startYear, options.endYear)));
        mWheels[MONTH].setAdapter(new ArrayWheelAdapter<>(range(1, 12)));
        mWheels[HOUR].setAdapter(new ArrayWheelAdapter<>(range(0, 23)));
        mWheels[MINUTE].setAdapter(new ArrayWheelAdapter<>(range(0, 59)));
        mWheels[SECOND].setAdapter(new ArrayWheelAdapter<>(range(0, 59)));
        for (int i = 0; i < mWheels.length; i++) {
            final int wheel = i;
            mWheels[i].setVisibility(options.type.length > i && options.type[i] ? View.VISIBLE : View.GONE);
            mWheels[i].setLabel(options.labels[i]);
            mWheels[i].setOnItemSelectedListener(index -> {
                if (wheel == YEAR || wheel == MONTH) {
                    updateDays(mWheels[DAY].getCurrentItem());
                }
                if (mPickerOptions.timeSelectChangeListener != null) {
                    mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(getDate());
                }
            });
        }
        setDate(options.date != null ? options.date : Calendar.getInstance());
    }

    /** Turns the wheels to the date; a year outside the wheel's range goes to its nearest end. */
    public void setDate(Calendar date) {
        int year = Math.max(mPickerOptions.startYear, Math.min(mPickerOptions.endYear, date.get(Calendar.YEAR)));
        mWheels[YEAR].setCurrentItem(year - mPickerOptions.startYear);
        mWheels[MONTH].setCurrentItem(date.get(Calendar.MONTH));
        updateDays(date.get(Calendar.DAY_OF_MONTH) - 1);
        mWheels[HOUR].setCurrentItem(date.get(Calendar.HOUR_OF_DAY));
        mWheels[MINUTE].setCurrentItem(date.get(Calendar.MINUTE));
        mWheels[SECOND].setCurrentItem(date.get(Calendar.SECOND));
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(getDate(), mClickView);
        }
    }

    private Date getDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mPickerOptions.startYear + mWheels[YEAR].getCurrentItem(), mWheels[MONTH].getCurrentItem(),
                mWheels[DAY].getCurrentItem() + 1, mWheels[HOUR].getCurrentItem(),
                mWheels[MINUTE].getCurrentItem(), mWheels[SECOND].getCurrentItem());
        return calendar.getTime();
    }

    /** Gives the day wheel the days of the chosen month and keeps dayIndex within them. */
    private void updateDays(int dayIndex) {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(mPickerOptions.startYear + mWheels[YEAR].getCurrentItem(), mWheels[MONTH].getCurrentItem(), 1);
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        mWheels[DAY].setAdapter(new ArrayWheelAdapter<>(range(1, days)));
        mWheels[DAY].setCurrentItem(Math.min(dayIndex, days - 1));
    }

    private static List<Integer> range(int from, int to) {
        List<Integer> items = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            items.add(i);
        }
        return items;
    }
}
