// Stand-in for Android-PickerView 4.1.x (not served by any registry): told whenever a wheel of an options picker stops.
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {

    void onOptionsSelectChanged(int options1, int options2, int options3);
}
