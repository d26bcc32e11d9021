// Stand-in for Android-PickerView 4.1.x (not served by any registry): the settings a builder hands to its picker.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {

    public final Context context;

    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public View.OnClickListener cancelListener;
    public CustomListener customListener;

    /** 0 for the built-in layout: a title bar with cancel and submit above the wheels. */
    public int layoutRes;
    /** Where the picker is embedded; null shows it as a dialog at the bottom of the screen. */
    public ViewGroup decorView;
    public boolean isDialog;

    public String titleText = "";
    public String submitText;
    public String cancelText;
    public int titleSize = 18;
    public int submitCancelSize = 17;
    public int contentTextSize = 18;
    public int titleColor = 0xFF000000;
    public int submitColor = 0xFF057DFF;
    public int cancelColor = 0xFF057DFF;
    public int titleBgColor = 0xFFF5F5F5;
    public Drawable titleBg;
    public int bgColorWheel = 0xFFFFFFFF;
    public int dividerColor = 0xFFD5D5D5;
    public int textColorCenter = 0xFF2A2A2A;
    public int textColorOut = 0xFFA8A8A8;
    public int outSideColor = 0x60000000;
    public boolean outSideCancelable = true;
    public float lineSpacingMultiplier = 1.6f;
    public int itemsVisibleCount = 7;
    public boolean isCenterLabel = true;

    public int option1;
    public int option2;
    public int option3;

    /** Year, month, day, hour, minute, second. */
    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels = new String[6];
    public Calendar date;
    public int startYear = 1900;
    public int endYear = 2100;

    public PickerOptions(Context context) {
        this.context = context;
        submitText = context.getString(android.R.string.ok);
        cancelText = context.getString(android.R.string.cancel);
    }
}
