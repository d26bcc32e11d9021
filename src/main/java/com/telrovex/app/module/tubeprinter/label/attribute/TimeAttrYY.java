/*
 * Lets the user edit a time label element's content, font, style and size from a bottom panel of
 * radio groups, three embedded date/time pickers and three wheels. bindElement attaches the
 * element, restores each wheel and the date/time mode from the element's fields, and seeds the
 * matching picker. Picker changes flow into onTimeSelect, which rewrites the element's format
 * codes and formatted strings, refreshes the page, and shrinks the size wheel to the largest index
 * that still fits. Wheel changes write font, style flags or size index straight onto the shared
 * element, so initData must run before initView builds the adapters, and initView before
 * bindElement.
 */
package com.telrovex.app.module.tubeprinter.label.attribute;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.module.edit.bean.EncodingFormat;
import com.telrovex.app.module.edit2.activity.NewActivityYY;
import com.telrovex.app.module.my.bean.Font;
import com.telrovex.app.module.tubeprinter.label.element.TimeElementYY;
import com.telrovex.app.module.tubeprinter.label.element.base.BaseElement;
import com.telrovex.app.module.tubeprinter.utils.GlobalYY;
import com.telrovex.app.uitls.CallbackUtils;
import com.telrovex.app.uitls.DateUtils;
import com.telrovex.app.uitls.languagelib.MultiLanguageUtils;
import com.telrovex.sdk.utils.LogUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class TimeAttrYY extends BaseAttrYY2 implements View.OnClickListener {
    private static final String TAG = "tt5";

    private LinearLayout llTimeLayoutSelectTime;

    private FrameLayout flTimeLayoutFrame1;
    private FrameLayout flTimeLayoutFrame2;
    private FrameLayout flTimeLayoutFrame3;

    private WheelView wvTimeFont;
    private WheelView wvTimeStyle;
    private WheelView wvTimeSize;

    private RadioGroup rgTimeLayoutSelectTime;

    /**
     * Each picker lives in the frame of the same number: pvTime1 edits date and time, pvTime2 only
     * the date, pvTime3 only hours and minutes; only one frame is visible at a time.
     */
    private TimePickerView pvTime1;
    private TimePickerView pvTime2;
    private TimePickerView pvTime3;

    /**
     * Size wheel entries; each entry's tag is its index into the GlobalYY font tables, and because
     * the list always starts at index 0, the wheel position equals the tag.
     */
    private ArrayList<EncodingFormat> wvSizeItems;
    private ArrayList<String> wvStyleItems;
    private ArrayList<String> wvFontItems;

    /**
     * Kept parallel to wvFontItems so a font wheel index picks the matching Font; entry 0 is the
     * system font with an empty file name.
     */
    private ArrayList<Font> fontArrayList;

    public TimeAttrYY(Context context, View contentView, CallbackUtils callbackUtils) {
        super(context, contentView, callbackUtils);
    }

    @Override
    public void initData() {
        // The system font goes first in both lists, so index 0 always means the default typeface
        // in the font wheel listener.
        fontArrayList = new ArrayList<>();
        fontArrayList.add(new Font(context.getString(R.string.system_font), true, ""));
        wvFontItems = new ArrayList<>();
        wvFontItems.add(context.getString(R.string.system_font));
        String path = context.getFilesDir() + "/dfonts/";

        File file = new File(path);
        if (file.exists()) {
            File[] files = file.listFiles();
            // Each file becomes a font named by its file name up to the last dot, while the full
            // file name is kept for building the path later; for example "Serif.ttf" is shown as
            // "Serif".
            for (File f : files) {
                String name = f.getName();
                int index = name.lastIndexOf(".");
                fontArrayList.add(new Font(name.substring(0,index), true, name));
                wvFontItems.add(name.substring(0,index));
            }
        }

        wvStyleItems = new ArrayList<>();
        wvStyleItems.add(context.getString(R.string.regular));
        wvStyleItems.add(context.getString(R.string.blod));
        wvStyleItems.add(context.getString(R.string.underline));
        wvStyleItems.add(context.getString(R.string.italic));
        wvStyleItems.add(context.getString(R.string.blod) + "-" + context.getString(R.string.underline));
        wvStyleItems.add(context.getString(R.string.blod) + "-" + context.getString(R.string.italic));
        wvStyleItems.add(context.getString(R.string.italic) + "-" + context.getString(R.string.underline));
        wvStyleItems.add(context.getString(R.string.blod) + "-" + context.getString(R.string.italic) + "-" + context.getString(R.string.underline));
        wvSizeItems = new ArrayList<>();
        // Starts with the size list cut at index 15; bindElement and onTimeSelect rebuild it for
        // the element's own limit.
        getFontSizeItems(15);
    }

    @Override
    void initView() {
        llTimeLayoutSelectTime = baseLayoutYY.findViewById(R.id.ll_time_layout_select_time);
        flTimeLayoutFrame1 = baseLayoutYY.findViewById(R.id.fl_time_layout_frame1);
        flTimeLayoutFrame2 = baseLayoutYY.findViewById(R.id.fl_time_layout_frame2);
        flTimeLayoutFrame3 = baseLayoutYY.findViewById(R.id.fl_time_layout_frame3);
        // Must follow the frame lookups above, because each picker is attached to one of those
        // frames as its decor view.
        initTimePicker();

        rgTimeLayoutSelectTime = baseLayoutYY.findViewById(R.id.rg_time_layout_select_time);
        rgTimeLayoutSelectTime.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                updatePickerData(checkedId);
            }
        });

        LinearLayout ll_time_layout_style = baseLayoutYY.findViewById(R.id.ll_time_layout_style);

        RadioGroup rgTimeLayoutSelect = baseLayoutYY.findViewById(R.id.rg_time_layout_select);
        rgTimeLayoutSelect.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId==R.id.rb_time_layout_select_time){
                    llTimeLayoutSelectTime.setVisibility(View.VISIBLE);
                    ll_time_layout_style.setVisibility(View.GONE);
                }else{
                    llTimeLayoutSelectTime.setVisibility(View.GONE);
                    ll_time_layout_style.setVisibility(View.VISIBLE);
                }
            }
        });

        Button buttonBack = baseLayoutYY.findViewById(R.id.btn_menu_back);
        buttonBack.setOnClickListener(this);

        wvTimeFont = baseLayoutYY.findViewById(R.id.wv_time_font);
        wvTimeFont.setTextSize(18f);
        wvTimeFont.setLineSpacingMultiplier(2f);
        wvTimeFont.setCyclic(false);
        wvTimeFont.setItemsVisibleCount(7);

        wvTimeStyle = baseLayoutYY.findViewById(R.id.wv_time_size_style);
        wvTimeStyle.setTextSize(18f);
        wvTimeStyle.setLineSpacingMultiplier(2f);
        wvTimeStyle.setCyclic(false);
        wvTimeStyle.setItemsVisibleCount(7);

        wvTimeSize = baseLayoutYY.findViewById(R.id.wv_time_size_size);
        wvTimeSize.setTextSize(18f);
        wvTimeSize.setLineSpacingMultiplier(2f);
        wvTimeSize.setCyclic(false);
        wvTimeSize.setItemsVisibleCount(7);

        wvTimeFont.setAdapter(new ArrayWheelAdapter<>(wvFontItems));
        wvTimeFont.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Sets the family name and typeface together: index 0 maps to Typeface.DEFAULT,
                // other indexes load the file from the dfonts folder, and a font file that has
                // since disappeared leaves the typeface null.
                if(element!=null){
                    Font font = fontArrayList.get(index);
                    TimeElementYY textElement = (TimeElementYY) element;
                    textElement.familyName = font.getName();

                    String lpath = "";
                    if(index == 0){
                        lpath = "";
                    }else{
                        lpath = context.getFilesDir().getPath() + "/dfonts/" + font.getLpath();
                    }

                    if(lpath.equals("")){
                        textElement.typeface = Typeface.DEFAULT;
                    }else{
                        File file = new File(lpath);
                        if(file.exists()){
                            textElement.typeface = Typeface.createFromFile(lpath);
                        }else{
                            textElement.typeface = null;
                        }
                    }
                    refreshPage();
                }
            }
        });

        wvTimeStyle.setAdapter(new ArrayWheelAdapter<>(wvStyleItems));
        wvTimeStyle.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // All style flags are cleared first so each wheel position sets exactly its own
                // combination: 0 regular, 1 bold, 2 underline, 3 italic, 4 bold+underline, 5
                // bold+italic, 6 italic+underline, 7 all three; getStyleCurrentItem is the reverse
                // mapping.
                if(element!=null){
                    element.fontBlod = 0;
                    element.fontItalic = 0;
                    element.fontUnderline = 0;
                    element.fontDelete = 0;
                    if(index == 1){
                        element.fontBlod = 1;
                    }else if(index == 2){
                        element.fontUnderline = 1;
                    }else if(index == 3){
                        element.fontItalic = 1;
                    }else if(index == 4){
                        element.fontBlod = 1;
                        element.fontUnderline = 1;
                    }else if(index == 5){
                        element.fontItalic = 1;
                        element.fontBlod = 1;
                    }else if(index == 6){
                        element.fontItalic = 1;
                        element.fontUnderline = 1;
                    }else if(index == 7){
                        element.fontBlod = 1;
                        element.fontItalic = 1;
                        element.fontUnderline = 1;
                    }

                    // A new style can make the text wider, so the size is checked again: the
                    // height at the largest fitting index is fontSize[maxFont] * 8 * scale, and if
                    // the current size is larger the element drops to that index and the size
                    // wheel follows. With a table value of 2 and scale 1.5 the limit is 24, so an
                    // element size of 30 would be reduced.
                    if(element instanceof TimeElementYY){
                        int maxFont = ((TimeElementYY)element).getFitFontIndex(true);
                        float curFontHeight = GlobalYY.fontSize[maxFont] * 8f * element.scale;
                        if(curFontHeight < element.fontSize){//超高
                            element.fontIndex = maxFont;
                            element.setFontSize();
                            wvTimeSize.setCurrentItem(element.fontIndex);
                        }
                    }

                    refreshPage();
                }
            }
        });

        wvTimeSize.setAdapter(new ArrayWheelAdapter<>(wvSizeItems));
        wvTimeSize.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (element!=null) {
                    // The entry's tag, not the wheel position, is the font table index.
                    int ii = wvSizeItems.get(index).getTag();
                    if (element instanceof TimeElementYY) {
                        // A chosen size larger than the largest fitting index is refused: the
                        // wheel is moved back to maxFont and the element takes that index instead.
                        int maxFont = ((TimeElementYY) element).getFitFontIndex(true);
                        if(GlobalYY.fontSize[Integer.valueOf(ii)] > GlobalYY.fontSize[Integer.valueOf(maxFont)]){
                            wvTimeSize.setCurrentItem(maxFont);
                            element.fontIndex = maxFont;
                        }else{
                            element.fontIndex = ii;
                        }
                    }else{
                        element.fontIndex = ii;
                    }
                    // Recomputes the element's size from the index just stored before the page is
                    // redrawn.
                    element.setFontSize();
                    refreshPage();
                }
            }
        });
    }

    private void updatePickerData(int checkedId) {
        // Any failure here, such as no element bound yet, is caught and only logged, so the panel
        // stays usable.
        try {
            // A date part counts as missing when its format code is 0 or less or its text has 3
            // characters or fewer; it is then filled with format 7 and today's date so the pickers
            // have a value to start from.
            if (element.date_format <= 0 || element.datedeviation.length() <= 3) {
                if (element instanceof TimeElementYY) {
                    element.date_format = 7;
                    // The date pattern comes from DateUtils unless the locale is Taiwan, which
                    // uses the element's own table.
                    if (!MultiLanguageUtils.isTaiwan(context)) {
                        element.datedeviation = getTime(new Date(), DateUtils.GetDate_choice(context)[element.date_format]);
                    } else {
                        element.datedeviation = getTime(new Date(), ((TimeElementYY) element).date_choiceTW[element.date_format]);
                    }
                }
            }
            if (element.time_format <= 0 || element.timedeviation.length() <= 3) {
                if (element instanceof TimeElementYY) {
                    element.time_format = 2;
                    // The time pattern is chosen by isChinese, not isTaiwan, so the language
                    // checks differ between date and time.
                    if (MultiLanguageUtils.isChinese(context)) {
                        element.timedeviation = getTime(new Date(), ((TimeElementYY) element).time_choice[element.time_format]);
                    } else {
                        element.timedeviation = getTime(new Date(), ((TimeElementYY) element).time_choiceTW[element.time_format]);
                    }
                }
            }
            if (checkedId == R.id.rb_time_layout_select_all) {
                flTimeLayoutFrame1.setVisibility(View.VISIBLE);
                flTimeLayoutFrame2.setVisibility(View.GONE);
                flTimeLayoutFrame3.setVisibility(View.GONE);
                TimeElementYY textElement = (TimeElementYY) element;
                // The picker is seeded from the element's stored date and returnData then hands
                // the picker's value back through the select listener, so onTimeSelect rewrites
                // the element's fields for the newly shown mode.
                setDate(textElement, pvTime1);
                pvTime1.returnData();
            } else if (checkedId == R.id.rb_time_layout_select_date) {
                flTimeLayoutFrame1.setVisibility(View.GONE);
                flTimeLayoutFrame2.setVisibility(View.VISIBLE);
                flTimeLayoutFrame3.setVisibility(View.GONE);
                TimeElementYY textElement = (TimeElementYY) element;
                setDate(textElement, pvTime2);
                pvTime2.returnData();
            } else {
                flTimeLayoutFrame1.setVisibility(View.GONE);
                flTimeLayoutFrame2.setVisibility(View.GONE);
                flTimeLayoutFrame3.setVisibility(View.VISIBLE);
                TimeElementYY textElement = (TimeElementYY) element;
                setDate(textElement, pvTime3);
                pvTime3.returnData();
            }
        }catch (Exception e){
            LogUtils.e("updatePickerData","e:"+e);
        }
    }

    private void initTimePicker() {
        // All three pickers start at the current time; setDate later moves the visible one to the
        // element's date.
        Calendar selectedDate = Calendar.getInstance();

        pvTime1 = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Qualified with TimeAttrYY.this because inside this listener the name
                // onTimeSelect first finds the listener's own two-argument method.
                TimeAttrYY.this.onTimeSelect(date);
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                // Scrolling reports every change, so the label updates live without a confirm
                // step.
                onTimeSelect(date);
            }
        }).setLayoutRes(getRes(), new CustomListener() {
            @Override
            public void customLayout(View v) {

            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("", "", "", "", "", "")
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(20)
                .setDate(selectedDate)
                .setDecorView(flTimeLayoutFrame1)
                .setOutSideColor(Color.TRANSPARENT)
                .setOutSideCancelable(false)
                .build(false);
        // Back key and outside touches are disabled because the picker is part of the panel, not a
        // dialog, and is shown immediately inside its frame.
        pvTime1.setKeyBackCancelable(false);
        pvTime1.show();

        pvTime2 = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                TimeAttrYY.this.onTimeSelect(date);
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                onTimeSelect(date);
            }
        }).setLayoutRes(getRes(), new CustomListener() {
            @Override
            public void customLayout(View v) {

            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(20)
                .setDate(selectedDate)
                .setDecorView(flTimeLayoutFrame2)
                .setOutSideColor(Color.TRANSPARENT)
                .setOutSideCancelable(false)
                .build(false);
        pvTime2.setKeyBackCancelable(false);
        pvTime2.show();

        pvTime3 = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                TimeAttrYY.this.onTimeSelect(date);
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                onTimeSelect(date);
            }
        }).setLayoutRes(getRes(), new CustomListener() {
            @Override
            public void customLayout(View v) {

            }
        }).setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("", "", "", "", "", "")
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(20)
                .setDate(selectedDate)
                .setDecorView(flTimeLayoutFrame3)
                .setOutSideColor(Color.TRANSPARENT)
                .setOutSideCancelable(false)
                .build(false);
        pvTime3.setKeyBackCancelable(false);
        pvTime3.show();
    }

    private void onTimeSelect(Date date) {
        if (element!=null){
            TimeElementYY textElement = (TimeElementYY) element;
            // The format codes written below are what bindElement reads to restore the mode:
            // date-only mode sets time_format 0 with empty time text, so on the next bind the
            // "all" test fails and the date test passes, bringing back the same mode.
            int checkedRadioButtonId = rgTimeLayoutSelectTime.getCheckedRadioButtonId();
            if (checkedRadioButtonId == R.id.rb_time_layout_select_all) {
                textElement.time_format = 2;
                textElement.date_format = 7;
                if (!MultiLanguageUtils.isTaiwan(context)) {
                    textElement.datedeviation = getTime(date, DateUtils.GetDate_choice(context)[textElement.date_format]);
                    textElement.timedeviation = getTime(date, textElement.time_choice[textElement.time_format]);
                } else {
                    textElement.datedeviation = getTime(date, textElement.date_choiceTW[textElement.date_format]);
                    textElement.timedeviation = getTime(date, textElement.time_choiceTW[textElement.time_format]);
                }
            } else if (checkedRadioButtonId == R.id.rb_time_layout_select_date) {
                textElement.time_format = 0;
                textElement.date_format = 7;
                if (!MultiLanguageUtils.isTaiwan(context)) {
                    textElement.datedeviation = getTime(date, DateUtils.GetDate_choice(context)[textElement.date_format]);
                    textElement.timedeviation = "";
                } else {
                    textElement.datedeviation = getTime(date, textElement.date_choiceTW[textElement.date_format]);
                    textElement.timedeviation = "";
                }

            } else {
                textElement.time_format = 2;
                textElement.date_format = 0;
                // Time-only mode picks the time table by isChinese, matching the choice made in
                // updatePickerData.
                if (MultiLanguageUtils.isChinese(context)) {
                    textElement.datedeviation = "";
                    textElement.timedeviation = getTime(date, textElement.time_choice[textElement.time_format]);
                } else {
                    textElement.datedeviation = "";
                    textElement.timedeviation = getTime(date, textElement.time_choiceTW[textElement.time_format]);
                }
            }
            // The page is redrawn with the new text before the size limit is checked.
            refreshPage();

            // The new text can change the largest size that fits, so an index above it is clamped
            // and the size wheel is rebuilt to offer only indexes up to that limit.
            int maxFont = ((TimeElementYY) element).getFitFontIndex(true);
            if(element.fontIndex > maxFont){
                element.fontIndex = maxFont;
                element.setFontSize();
            }
            getFontSizeItems(maxFont);
            wvTimeSize.setAdapter(new ArrayWheelAdapter<>(wvSizeItems));
            wvTimeSize.setCurrentItem(element.fontIndex);
        }
    }

    /**
     * Formats with SimpleDateFormat in the device's default locale; a bad pattern throws, and
     * inside updatePickerData that is caught and logged.
     */
    private String getTime(Date date, String choice) {
        LogUtils.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat sdf=new SimpleDateFormat(choice);
        return sdf.format(date);
    }

    /**
     * Returns the first font whose name equals the element's family name, or 0 (system font) when
     * there is no match, no family name or no element.
     */
    int getFontCurrentItem(){
        if(fontArrayList != null && fontArrayList.size() > 0){
            if(element != null && !TextUtils.isEmpty(element.familyName)){
                for(int i=0; i < fontArrayList.size(); i++){
                    Font font = fontArrayList.get(i);
                    if(font.getName().equals(element.familyName)){
                        return i;
                    }
                }
            }
        }

        return 0;
    }

    /**
     * Combinations are tested before single flags so the most specific wheel entry wins; for
     * example bold plus italic returns 5, not 1.
     */
    int getStyleCurrentItem(){
        if (wvStyleItems != null) {
            if(element != null){
                if(element.fontBlod > 0 && element.fontUnderline > 0 && element.fontItalic > 0){
                    return 7;
                }
                if((element.fontUnderline > 0) && (element.fontItalic > 0)){
                    return 6;
                }
                if((element.fontBlod > 0) && (element.fontItalic > 0)){
                    return 5;
                }
                if((element.fontBlod > 0) && (element.fontUnderline > 0)){
                    return 4;
                }

                if(element.fontBlod > 0){
                    return 1;
                }
                if(element.fontUnderline > 0){
                    return 2;
                }
                if(element.fontItalic > 0){
                    return 3;
                }
            }
        }

        return 0;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_menu_back){
            if (callback!=null) {
                callback.onCallback(true,v);
            }
        }
    }

    @Override
    public void bindElement(BaseElement baseElement) {
        // The element is stored before any wheel is moved, because the wheel listeners write to
        // whatever element is current.
        this.element = baseElement;
        ((NewActivityYY)context).setVisibility(9);
        // Non-time elements are stored but leave the wheels and pickers untouched.
        if (baseElement != null && baseElement instanceof TimeElementYY) {
            wvTimeFont.setCurrentItem(getFontCurrentItem());
            wvTimeStyle.setCurrentItem(getStyleCurrentItem());
            int checkedRadioButtonID = -1;
            // Mode comes from which parts hold a valid code and text longer than 3 characters:
            // both parts give date+time, only the date gives date mode, anything else falls back
            // to time mode.
            if (baseElement.date_format > 0 && baseElement.datedeviation.length() > 3 && baseElement.time_format > 0 && baseElement.timedeviation.length() > 3) {
                checkedRadioButtonID = R.id.rb_time_layout_select_all;
            } else if (baseElement.date_format > 0 && baseElement.datedeviation.length() > 3) {
                checkedRadioButtonID = R.id.rb_time_layout_select_date;
            } else {
                checkedRadioButtonID = R.id.rb_time_layout_select_time;
            }
            // check does not notify the listener when the button is already checked, so
            // updatePickerData is also called directly to make sure the picker is seeded every
            // time; when the check does change, it runs twice.
            rgTimeLayoutSelectTime.check(checkedRadioButtonID);
            updatePickerData(checkedRadioButtonID);

            // The size list is limited to what fits this element before its saved index is
            // restored; this relies on entry positions matching their tags.
            int maxFont = ((TimeElementYY) baseElement).getFitFontIndex(true);
            getFontSizeItems(maxFont);
            wvTimeSize.setAdapter(new ArrayWheelAdapter<>(wvSizeItems));
            wvTimeSize.setCurrentItem(baseElement.fontIndex);
        }
    }

    private int getRes() {
        // English locales get a different picker layout; every other language uses the default
        // one.
        int laouts = R.layout.pickerview_base_layout_en;
        if (MultiLanguageUtils.isEnglish(context)) {
            laouts = R.layout.pickerview_base_layout_en2;
        }
        return laouts;
    }

    @Override
    public void unBindElement() {

    }

    public void callback() {
    }

    /**
     * Adds entries from index 0 upward while their real size is at most the size at index len, and
     * stops at the first larger one, so the table is read as rising; for len 3 on a rising table
     * the wheel shows indexes 0 to 3.
     */
    private void getFontSizeItems(int len){
        wvSizeItems.clear();
        String[] items;
        // Labels come from the Chinese table when the API language is "cn", otherwise from the
        // other table, but the loop length always follows fontTip.
        if ("cn".equals(HttpUtil.getLanguage())) {
            items = GlobalYY.fontTip;
        } else {
            items = GlobalYY.fontTipUs;
        }

        float h = GlobalYY.fontRealArr[len];
        for (int i = 0; i < GlobalYY.fontTip.length; i++) {
            if(GlobalYY.fontRealArr[i] <= h){
                wvSizeItems.add(new EncodingFormat(i, items[i]));
            }else{
                break;
            }
        }
    }

    /**
     * 设置选择器的时间
     */
    private void setDate(TimeElementYY timeElement, TimePickerView pickerView) {
        // 用元素的时间初始化选择器，没有则用系统当前时间
        Calendar calendar = Calendar.getInstance();
        // A missing element date falls back to now so the picker always receives a calendar.
        Date date = timeElement.getDate();
        if (date == null) {
            date = new Date();
        }
        calendar.setTime(date);
        pickerView.setDate(calendar);
    }

}
