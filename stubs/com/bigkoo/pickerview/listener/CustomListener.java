// Stand-in for Android-PickerView 4.1.x (not served by any registry): gets the picker's own layout once inflated.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {

    void customLayout(View v);
}
