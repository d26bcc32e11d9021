// Stand-in for Android-PickerView 4.1.x (not served by any registry): told whenever a wheel of a time picker stops.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {

    void onTimeSelectChanged(Date date);
}
