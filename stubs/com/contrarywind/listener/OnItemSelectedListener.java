// Stand-in for Android-PickerView wheelview 4.1.x (not served by any registry): told the item a wheel stopped on.
package com.contrarywind.listener;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
