/*
 * Builds and drives the attribute panel for a time element on the label editor: it reads the bound
 * TimeFamilyElement into the widgets, and writes every widget change back to that element before
 * redrawing the shared drag view. bindElement must run before any listener fires, because the
 * handlers dereference element and timeElement. Each element bound here is also added to a set.
 * While any element in that set is in real-time mode, a Handler loop rewrites its date and time
 * once per second. Most edits end in addOperateRecord, which forwards to the hosting
 * NewActivityYY; slider edits record only when tracking stops.
 */
package com.telrovex.app.module.edit2.newlabel;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lxj.xpopup.XPopup;
import com.telrovex.app.R;
import com.telrovex.app.dialog.DialogFontSelect;
import com.telrovex.app.dialog.PrefixBottomDialog;
import com.telrovex.app.dialog.RadioTimeUtilDialog;
import com.telrovex.app.dialog.RealTimeBottomDialog;
import com.telrovex.app.dialog.SelectFontDialog;
import com.telrovex.app.module.edit.bean.EncodingFormat;
import com.telrovex.app.module.edit2.activity.NewActivityYY;
import com.telrovex.app.module.my.bean.Font;
import com.telrovex.app.module.my.fragment.OnSelectFont;
import com.telrovex.app.module.tubeprinter.view.SeekbarControl;
import com.telrovex.app.uitls.CallbackUtils;
import com.telrovex.app.uitls.DateUtils;
import com.telrovex.app.uitls.FontUtil;
import com.telrovex.app.uitls.languagelib.MultiLanguageUtils;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv2.core2.TextFamilyElement;
import com.telrovex.app.view.stv2.core2.TimeFamilyElement;
import com.telrovex.app.view.stv2.tool2.GlobalYY;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class TimeAttrYY extends BaseAttrYY2 implements View.OnClickListener {
    private DialogFontSelect fontSelect;
    /**
     * Message code for the once-per-second real-time refresh; checkActualTime and changeActualTime
     * key their scheduling and cancelling on this value.
     */
    private static final int MSG_REFRESH_TIME = 10;

    /**
     * Runs the real-time loop: for each bound element in real-time mode it copies the current date
     * and time into the element and regenerates its text, then redraws. It reschedules itself only
     * if at least one element was refreshed, so the loop stops once none is real-time. It also
     * stops for good when the drag view is null, since that early return skips the reschedule.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (DrawAreaYY.dragView == null) {
                return;
            }
            if (msg.what == MSG_REFRESH_TIME) {
                Date date = new Date();
                boolean shouldRefresh = false;
                for (TimeFamilyElement bindedElement : bindedElements) {
                    if (!bindedElement.isActualTime) {
                        continue;
                    }
                    shouldRefresh = true;
                    // For real-time elements, resetDate and resetTime only overwrite the Date
                    // fields; the "0" deviation markers are left alone because their formatting
                    // branch is skipped.
                    resetDate(date, bindedElement);
                    resetTime(date, bindedElement);
                    bindedElement.changeDateTimeContent();
                }
                if (shouldRefresh) {
                    DrawAreaYY.dragView.invalidate();
                    sendEmptyMessageDelayed(MSG_REFRESH_TIME, 1000);
                }
            }
        }
    };
    private PrefixBottomDialog prefixBottomDialog;
    /**
     * Every element ever passed to bindElement, until removeTimeElement drops it; the refresh loop
     * walks this whole set, not only the element currently shown.
     */
    private Set<TimeFamilyElement> bindedElements;
    private SeekbarControl seekLineSpace;
    private SeekbarControl seekWordSpace;
    private SeekbarControl seekFontSize;
    /**
     * Index into the font-size tables rather than a point size; the slider maps it to a display
     * value through GlobalYY.FONT_FAMILY_SIZE_REAL_ARR.
     */
    private int fontSizeIndex;
    private TextView tvTimeGroup;
    private TextView tvStyleGroup;
    private View llParentStyle;
    private View llParentTime;
    private TextView tvAutomaticDate;
    private TextView tvAutomaticTime;
    private View llCreateTime;
    private ImageView ivTextDirectionLtr;
    private ImageView ivTextDirectionHor;
    private ImageView ivTextDirectionVer;
    private TextView tvFont;
    private ImageView ivStyleBold;
    private ImageView ivStyleItalics;
    private ImageView ivStyleUnderline;
    private ImageView ivStyleDeletLine;
    /**
     * Same object as the inherited element after bindElement, held with its concrete type so
     * time-specific fields can be reached without casting.
     */
    private TimeFamilyElement timeElement;
    private Switch ivActualTime;
    private RadioGroup radioTextMode;
    private TextView tvTimePrefix;
    private TextView tvFormatDate;
    private ScrollView timeScrollView;

    public ScrollView getTimeScrollView() {
        return timeScrollView;
    }

    public TimeAttrYY(Context context, View baseLayoutYY, CallbackUtils callback) {
        super(context, baseLayoutYY, callback);
    }

    @Override
    public void initData() {
        // Starting index only; bindElement replaces it with the bound element's own fontIndex.
        fontSizeIndex = 7;
        bindedElements = new HashSet<>();
    }

    @Override
    protected void initView() {
        ivActualTime = baseLayoutYY.findViewById(R.id.iv_actual_time);
        tvTimeGroup = baseLayoutYY.findViewById(R.id.tv_time_group);
        tvStyleGroup = baseLayoutYY.findViewById(R.id.tv_style_group);
        llParentStyle = baseLayoutYY.findViewById(R.id.ll_parent_style);
        llParentTime = baseLayoutYY.findViewById(R.id.ll_parent_time);
        llCreateTime = baseLayoutYY.findViewById(R.id.ll_create_time);

        tvAutomaticDate = baseLayoutYY.findViewById(R.id.tv_automatic_date);
        tvAutomaticTime = baseLayoutYY.findViewById(R.id.tv_automatic_time);
        ivTextDirectionLtr = baseLayoutYY.findViewById(R.id.iv_text_direction_ltr);
        ivTextDirectionHor = baseLayoutYY.findViewById(R.id.iv_text_direction_hor);
        ivTextDirectionVer = baseLayoutYY.findViewById(R.id.iv_text_direction_ver);

        ivStyleBold = baseLayoutYY.findViewById(R.id.iv_style_bold);
        ivStyleItalics = baseLayoutYY.findViewById(R.id.iv_style_italics);
        ivStyleUnderline = baseLayoutYY.findViewById(R.id.iv_style_underline);
        ivStyleDeletLine = baseLayoutYY.findViewById(R.id.iv_style_delet_line);
        tvFont = baseLayoutYY.findViewById(R.id.tv_font);
        seekLineSpace = baseLayoutYY.findViewById(R.id.sw_line_space);
        seekWordSpace = baseLayoutYY.findViewById(R.id.sw_word_space);
        seekFontSize = baseLayoutYY.findViewById(R.id.sw_fond_size);
        radioTextMode = baseLayoutYY.findViewById(R.id.radio_text_mode);
        tvTimePrefix = baseLayoutYY.findViewById(R.id.time_prefix);
        tvFormatDate = baseLayoutYY.findViewById(R.id.tv_format_date);
        timeScrollView = baseLayoutYY.findViewById(R.id.timeScrollView);
        // The time tab starts out selected, matching changeTimeOrStyle's later toggling between
        // the time and style groups.
        tvTimeGroup.setSelected(true);
        initListener();
    }

    private void initListener() {
        // The guard makes the listener act only when the switch disagrees with the element.
        // changeActualTime and bindElement both set the element first and then call setChecked, so
        // their programmatic updates do not toggle the state a second time.
        ivActualTime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked != timeElement.isActualTime)
                    changeActualTime();
            }
        });
        tvTimeGroup.setOnClickListener(this);
        tvStyleGroup.setOnClickListener(this);
        llParentStyle.setOnClickListener(this);
        llParentTime.setOnClickListener(this);
        ivTextDirectionLtr.setOnClickListener(this);
        ivTextDirectionHor.setOnClickListener(this);
        ivTextDirectionVer.setOnClickListener(this);
        ivStyleBold.setOnClickListener(this);
        ivStyleItalics.setOnClickListener(this);
        ivStyleUnderline.setOnClickListener(this);
        ivStyleDeletLine.setOnClickListener(this);
        baseLayoutYY.findViewById(R.id.rl_time_prefix).setOnClickListener(this);
        baseLayoutYY.findViewById(R.id.rl_format_date).setOnClickListener(this);
        baseLayoutYY.findViewById(R.id.ivTimeWhy).setOnClickListener(this);
        baseLayoutYY.findViewById(R.id.ll_automatic_date).setOnClickListener(this);
        baseLayoutYY.findViewById(R.id.ll_automatic_time).setOnClickListener(this);
        baseLayoutYY.findViewById(R.id.rl_parent_text_font).setOnClickListener(this);

        // bindElement checks the child at position textMode, while a click stores the child's tag.
        // A child's tag and its position must therefore agree, or the checked button will not
        // match the stored mode; a non-numeric tag makes parseInt throw.
        for (int i = 0; i < radioTextMode.getChildCount(); i++) {
            View checkedView = radioTextMode.getChildAt(i);
            checkedView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // the tag of each radio child holds its text mode
                    timeElement.textMode = Integer.parseInt(v.getTag().toString());
                    addOperateRecord();
                    DrawAreaYY.dragView.invalidate();
                }
            });
        }
        seekLineSpace.updateImgResource(R.mipmap.number_add_icon, R.mipmap.number_sub_icon);
        // The three sliders pass stopTracking through, so dragging redraws continuously but adds
        // one undo record when the finger lifts.
        seekLineSpace.setOnChangeListener(new SeekbarControl.OnChangeListener() {
            @Override
            public void onChange(float value, boolean stopTracking) {
                resetLineSpace(value, stopTracking);
            }
        });
        seekFontSize.updateImgResource(R.mipmap.number_add_icon, R.mipmap.number_sub_icon);
        seekFontSize.setOnChangeListener(new SeekbarControl.OnChangeListener() {
            @Override
            public void onChange(float value, boolean stopTracking) {
                resetFontSize(value, stopTracking);
            }
        });
        // Converts the slider's integer progress, used as an index, into the size value shown
        // beside it.
        seekFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
            @Override
            public float progressToValue(int progress) {
                return GlobalYY.FONT_FAMILY_SIZE_REAL_ARR[progress];
            }
        });
        seekWordSpace.updateImgResource(R.mipmap.number_add_icon, R.mipmap.number_sub_icon);
        seekWordSpace.setOnChangeListener(new SeekbarControl.OnChangeListener() {
            @Override
            public void onChange(float value, boolean stopTracking) {
                resetWordSpace(value, stopTracking);
            }
        });
    }

    /**
     * Creates a new formatter on each call with the default locale; the result is the element's
     * date or time written in the given pattern.
     */
    private String getTime(Date date, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date);
    }

    @Override
    public void onClick(View v) {
        // Ignores every panel click while the bound element is not selected on the canvas.
        if (!element.isselected)
            return;
        switch (v.getId()) {
            case R.id.tv_time_group:
            case R.id.tv_style_group:
                changeTimeOrStyle(v);
                break;
            case R.id.iv_text_direction_ltr:
            case R.id.iv_text_direction_hor:
            case R.id.iv_text_direction_ver:
                changeTextDirection(v);
                break;
            case R.id.iv_style_bold:
                // Each style toggle flips a 0/1 flag on the element, mirrors it onto the button's
                // selected state, records it and redraws; italic also calls fontItalicChanged so
                // the element can react beyond the flag.
                timeElement.fontBlod = (timeElement.fontBlod == 1) ? 0 : 1;
                v.setSelected(element.fontBlod == 1);
                addOperateRecord();
                DrawAreaYY.dragView.invalidate();
                break;
            case R.id.iv_style_italics:
                timeElement.fontItalic = (timeElement.fontItalic == 1) ? 0 : 1;
                v.setSelected(element.fontItalic == 1);
                timeElement.fontItalicChanged();
                addOperateRecord();
                DrawAreaYY.dragView.invalidate();
                break;
            case R.id.iv_style_underline:
                timeElement.fontUnderline = (timeElement.fontUnderline == 1) ? 0 : 1;
                v.setSelected(element.fontUnderline == 1);
                addOperateRecord();
                DrawAreaYY.dragView.invalidate();
                break;
            case R.id.iv_style_delet_line:
                timeElement.fontDelete = (timeElement.fontDelete == 1) ? 0 : 1;
                v.setSelected(element.fontDelete == 1);
                addOperateRecord();
                DrawAreaYY.dragView.invalidate();
                break;
            case R.id.rl_time_prefix:
                if (!timeElement.isselected) {
                    return;
                }
                showPrefixSelect();
                break;
            case R.id.rl_format_date:
                showDateFormatSelect();
                break;
            case R.id.ll_automatic_date:
                showDateSelect();
                break;
            case R.id.ll_automatic_time:
                showTimeSelect();
                break;
            case R.id.rl_parent_text_font:
                setectFont();
                break;
            case R.id.ivTimeWhy:
                RealTimeBottomDialog realTimeBottomDialog = new RealTimeBottomDialog(context);
                new XPopup.Builder(context)
                        .dismissOnTouchOutside(true)
                        .asCustom(realTimeBottomDialog)
                        .show();
                break;
        }
    }

    /**
     * Starts the one-second loop if any bound element is real-time and no refresh is already
     * queued, which keeps more than one message from running at a time; otherwise it cancels any
     * queued refresh.
     */
    private void checkActualTime() {
        boolean shouldStartTime = false;
        for (TimeFamilyElement bindedElement : bindedElements) {
            if (bindedElement.isActualTime) {
                shouldStartTime = true;
                break;
            }
        }
        if (shouldStartTime) {
            if (!handler.hasMessages(MSG_REFRESH_TIME)) {
                handler.sendEmptyMessageDelayed(MSG_REFRESH_TIME, 1000);
            }
        } else {
            handler.removeMessages(MSG_REFRESH_TIME);
        }
    }

    /**
     * Drops an element from the refresh set and re-evaluates the loop, so deleting the last
     * real-time element stops the timer.
     */
    public void removeTimeElement(TimeFamilyElement element) {
        bindedElements.remove(element);
        checkActualTime();
    }

    /**
     * Toggles real-time mode. In real-time mode the manual date and time row is hidden and both
     * deviations are set to "0", the pair that bindElement later reads back as real-time. Turning
     * it off cancels queued refreshes and stamps the element with the current moment, so the
     * manual fields start from now.
     */
    private void changeActualTime() {
        timeElement.isActualTime = !timeElement.isActualTime;
        ivActualTime.setChecked(timeElement.isActualTime);
        if (timeElement.isActualTime) {
            llCreateTime.setVisibility(View.GONE);
        } else {
            handler.removeMessages(MSG_REFRESH_TIME);
            llCreateTime.setVisibility(View.VISIBLE);
        }

        checkActualTime();
        if (ivActualTime.isChecked()) {
            //实时时间，偏移量为零
            element.datedeviation = "0";
            element.timedeviation = "0";
        } else {
            // isActualTime is already false here, so resetDate and resetTime also rewrite the
            // deviation strings and the on-screen labels.
            Date date = new Date();
            resetDate(date, timeElement);
            resetTime(date, timeElement);
        }
        refreshTimeContent(true);
    }

    /**
     * Shows exactly one of the time and style sections and marks the matching tab, according to
     * which tab was clicked.
     */
    private void changeTimeOrStyle(View v) {
        tvTimeGroup.setSelected(v == tvTimeGroup);
        tvStyleGroup.setSelected(v == tvStyleGroup);
        llParentTime.setVisibility(v == tvTimeGroup ? View.VISIBLE : View.GONE);
        llParentStyle.setVisibility(v == tvStyleGroup ? View.VISIBLE : View.GONE);
    }

    /**
     * Word spacing goes through changeWordSpace; line spacing below is written directly and then
     * resetSize recomputes the element's bounds.
     */
    private void resetWordSpace(float wordSpace, boolean stopTracking) {
        timeElement.changeWordSpace(wordSpace);
        if (stopTracking) {
            addOperateRecord();
        }
        refreshPage();
    }

    private void resetLineSpace(float lineSpace, boolean stopTracking) {
        element.textRowSpace = lineSpace;
        timeElement.resetSize();
        if (stopTracking) {
            addOperateRecord();
        }
        refreshPage();
    }

    /**
     * The slider value is truncated to an index and compared with the element's stored index to
     * choose the resize direction; for example, going from 7 to 5 calls reduceTextSize. An equal
     * index falls into the else branch and calls biggerTextSize.
     */
    private void resetFontSize(float progress, boolean stopTracking) {
        fontSizeIndex = (int) progress;
        //비교하여 더 커졌는지 더 작아졌는지를 본다
        if (fontSizeIndex < element.fontIndex) {
            element.fontIndex = fontSizeIndex;
            timeElement.reduceTextSize();
        } else {
            element.fontIndex = fontSizeIndex;
            timeElement.biggerTextSize();
        }
        if (stopTracking) {
            addOperateRecord();
        }
        DrawAreaYY.dragView.invalidate();
    }

    /**
     * Opens the font picker with the current family name, replacing an empty name with the
     * localized default first. On a pick, the code rebuilds the typeface and style, then
     * recomputes height before width. The cast requires the bound element to be a
     * TextFamilyElement.
     */
    private void setectFont() {
        SelectFontDialog selectFontDialog = new SelectFontDialog(context, new OnSelectFont() {
            @Override
            public void onSelectFont(Font font) {
                element.familyName = font.getName();
                element.typeface = FontUtil.createTypeface(element.familyName);
                TextFamilyElement textFontElement = (TextFamilyElement) element;
                textFontElement.reflashTextStyle();
                textFontElement.resetHeight();
                textFontElement.tryResetWidth();
                addOperateRecord();
                tvFont.setText(element.familyName);
                refreshPage();
            }
        });
        if (Objects.equals(element.familyName, "")) {
            element.familyName = context.getString(R.string.default_font);
        }
        selectFontDialog.setUserFontName(element.familyName);
        new XPopup.Builder(context)
                .enableDrag(false)
                .autoFocusEditText(false) //是否让弹窗内的EditText自动获取焦点，默认是true
                .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                .isViewMode(true)
                .asCustom(selectFontDialog).show();
    }

    /**
     * Clicking the direction that is already active does nothing and adds no undo record.
     * Otherwise the code stores 0 for ltr, 1 for hor and 2 for ver, and recomputes the element's
     * size for the new layout.
     */
    private void changeTextDirection(View v) {
        if (v.isSelected())
            return;
        ivTextDirectionLtr.setSelected(v == ivTextDirectionLtr);
        ivTextDirectionHor.setSelected(v == ivTextDirectionHor);
        ivTextDirectionVer.setSelected(v == ivTextDirectionVer);
        if (ivTextDirectionLtr.isSelected()) {
            element.textDirection = 0;
        } else if (ivTextDirectionVer.isSelected()) {
            element.textDirection = 2;
        } else if (ivTextDirectionHor.isSelected()) {
            element.textDirection = 1;
        }
        timeElement.resetSize();
        addOperateRecord();
        refreshPage();
    }

    /**
     * Lists the date patterns from DateUtils and the element's own time patterns, with each
     * entry's id set to its array index. The dialog opens on the element's current date_format and
     * time_format indices.
     */
    private void showDateFormatSelect() {
        String[] formatDate = DateUtils.GetDate_choice(context);
        String[] formatTime = timeElement.timeChoice;
        List<EncodingFormat> dateStringList = new ArrayList<>();
        for (int i = 0; i < formatDate.length; i++) {
            dateStringList.add(new EncodingFormat(i, formatDate[i]));
        }
        List<EncodingFormat> timeStringList = new ArrayList<>();
        for (int i = 0; i < formatTime.length; i++) {
            timeStringList.add(new EncodingFormat(i, formatTime[i]));
        }
        RadioTimeUtilDialog utilDialog = new RadioTimeUtilDialog(context, context.getString(R.string.format), timeElement.date_format,
                timeElement.time_format, dateStringList, timeStringList, new RadioTimeUtilDialog.OnOptionsSelect() {
            @Override
            public void onOptionsSelect(int p1, int p2) {
                // The summary label joins the two chosen entries with a hyphen, for example a date
                // entry and a time entry become "date-time".
                String tx = dateStringList.get(p1).getName() + "-" + timeStringList.get(p2).getName().trim();
                tvFormatDate.setText(tx);
                timeElement.date_format = p1;
                timeElement.time_format = p2;
                // Deviations are reformatted only when one of them is longer than 3 characters,
                // that is, a formatted value. Real-time elements, whose deviations are the "0"
                // markers, and empty deviations keep their values and are not converted.
                if (!TextUtils.isEmpty(timeElement.timedeviation) && timeElement.timedeviation.length() > 3 ||
                        !TextUtils.isEmpty(timeElement.datedeviation) && timeElement.datedeviation.length() > 3) {
                    String[] formatDate = DateUtils.GetDate_choice(context);
                    String[] formatTime = timeElement.timeChoice;
                    // Index 0 of either list produces an empty string instead of a formatted
                    // value, matching how resetDate and resetTime treat index 0.
                    if (p1 != 0) {
                        timeElement.datedeviation = getTime(timeElement.date, formatDate[p1]);//偏移量
                    } else {
                        timeElement.datedeviation = "";
                    }
                    if (timeElement.time_format != 0) {
                        timeElement.timedeviation = getTime(timeElement.date, formatTime[timeElement.time_format]);//偏移量
                    } else {
                        timeElement.timedeviation = "";
                    }
                    if (TextUtils.isEmpty(timeElement.timedeviation) || timeElement.timedeviation.length() < 3) {
                        if (timeElement.time_format != 0) {
                            timeElement.timedeviation = getTime(timeElement.date, formatTime[timeElement.time_format]);//偏移量
                        } else {
                            timeElement.timedeviation = "";
                        }

                        if (timeElement.date_format != 0) {
                            timeElement.datedeviation = getTime(timeElement.date, formatDate[timeElement.date_format]);//偏移量
                        } else {
                            timeElement.datedeviation = "";
                        }
                    }
                }
                tvAutomaticDate.setText(timeElement.datedeviation);
                refreshTimeContent(true);
                // After the text changes, a single-line element gets its height and width
                // recomputed, except in text mode 3.
                if (timeElement.textMode != 3) {
                    if (timeElement.isSingleLine()) {
                        timeElement.resetHeight();
                        timeElement.tryResetWidth();
                    }
                }
            }

            @Override
            public void onOptionsSelectChanged(int p1, int p2) {

            }

            @Override
            public void onCanceled(View view) {
            }
        });
        utilDialog.show();
    }

    /**
     * Does nothing while date format index 0 is selected. Otherwise it opens a picker starting at
     * the element's date; the year column appears only if the pattern contains "yy", the day
     * column only if it contains "dd", and month is always shown. Scrolling updates the preview
     * without an undo record, and confirming records once.
     */
    private void showDateSelect() {
        if (timeElement.date_format == 0) {
            return;
        }
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(timeElement.date);
        boolean year = timeElement.dateChoice[timeElement.date_format].contains("yy");
        boolean day = timeElement.dateChoice[timeElement.date_format].contains("dd");
        TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                resetDate(date, timeElement);
                refreshTimeContent(true);
            }
        }).setDate(selectedDate).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                resetDate(date, timeElement);
                refreshTimeContent(false);
            }
        }).setLayoutRes(getRes(), new CustomListener() {
            @Override
            public void customLayout(View v) {

            }
        }).setLabel("Y", "M", "D", "H", "M", "S")//默认设置为年月日时分秒
                .setCancelText(context.getString(R.string.cancel))
                .setSubmitText(context.getString(R.string.sure))
                .setType(new boolean[]{year, true, day, false, false, false})
                .build(true);
        pvTime.show();
    }

    /**
     * Regenerates the element's visible text from its date and format fields, optionally records
     * the change, and redraws the drag view.
     */
    private void refreshTimeContent(boolean addRecord) {
        timeElement.changeDateTimeContent();
        if (addRecord) {
            addOperateRecord();
        }
        DrawAreaYY.dragView.invalidate();
    }

    /**
     * Copies only year, month and day, so the element keeps its time of day. The Taiwan locale
     * takes patterns from the element's dateChoice, while other locales take them from
     * DateUtils.GetDate_choice.
     */
    private void resetDate(Date date, TimeFamilyElement element) {
        element.date.setYear(date.getYear());
        element.date.setMonth(date.getMonth());
        element.date.setDate(date.getDate());
        if (!element.isActualTime) {
            String[] formatDate;
            if (!MultiLanguageUtils.isTaiwan(context)) {
                formatDate = DateUtils.GetDate_choice(context);
            } else {
                formatDate = element.dateChoice;
            }
            if (element.date_format != 0) {
                SimpleDateFormat sdfdata = new SimpleDateFormat(formatDate[element.date_format]);
                element.datedeviation = sdfdata.format(date);//偏移量
            } else {
                element.datedeviation = "";
            }
            // The refresh loop calls this for any bound element, so the shared label is only
            // written when the element is the one currently shown.
            if (TextUtils.equals(element.entityId, timeElement.entityId)) {
                tvAutomaticDate.setText(element.datedeviation);
            }
        }
    }

    /**
     * Mirror of resetDate for hours, minutes and seconds, always using the element's own
     * timeChoice patterns; the calendar date is left unchanged.
     */
    private void resetTime(Date date, TimeFamilyElement element) {
        element.date.setHours(date.getHours());
        element.date.setMinutes(date.getMinutes());
        element.date.setSeconds(date.getSeconds());
        if (!element.isActualTime) {
            String[] formatTime = element.timeChoice;
            if (element.time_format != 0) {
                SimpleDateFormat sdfTime = new SimpleDateFormat(formatTime[element.time_format]);
                element.timedeviation = sdfTime.format(date);//偏移量
            } else {
                element.timedeviation = "";
            }
            if (TextUtils.equals(element.entityId, timeElement.entityId)) {
                tvAutomaticTime.setText(element.timedeviation);
            }
        }
    }

    /**
     * The "no prefix" entry is stored as an empty string, while the label still shows the entry's
     * text. The prefix is also copied to timeElement.lb, and the size is recomputed after the text
     * is rebuilt so the bounds include the prefix.
     */
    private void showPrefixSelect() {
        prefixBottomDialog = new PrefixBottomDialog(context, timeElement.timePrefix, new PrefixBottomDialog.OnSelectPrefix() {
            @Override
            public void selectPrefix(String name) {
                if (!context.getString(R.string.no_prefix).equals(name)) {
                    timeElement.timePrefix = name;
                } else {
                    timeElement.timePrefix = "";
                }
                timeElement.lb.timePrefix = timeElement.timePrefix;
                tvTimePrefix.setText(name);
                refreshTimeContent(true);
                timeElement.resetSize();
            }
        });
        new XPopup.Builder(context)
                .enableDrag(false)
                .autoFocusEditText(false) //是否让弹窗内的EditText自动获取焦点，默认是true
                .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                .isViewMode(true)
                .asCustom(prefixBottomDialog)
                .show();
    }

    /**
     * Mirror of showDateSelect for time: it returns early for format index 0. The hour column
     * appears only for an "HH" pattern and the seconds column only for "ss"; minutes are always
     * shown. Unlike the date picker, it applies changes only on confirm.
     */
    private void showTimeSelect() {
        int timeFormat = timeElement.time_format;
        if (timeFormat == 0) {
            return;
        }
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(timeElement.date);
        boolean hour = timeElement.timeChoice[timeElement.time_format].contains("HH");
        boolean second = timeElement.timeChoice[timeElement.time_format].contains("ss");
        TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                resetTime(date, timeElement);
                refreshTimeContent(true);
            }
        }).setDate(selectedDate).setLabel("y", "M", "d", "H", "m", "s")
                .setCancelText(context.getString(R.string.cancel))
                .setSubmitText(context.getString(R.string.sure))
                .setType(new boolean[]{false, false, false, hour, true, second})
                .setTitleBg(context.getDrawable(R.drawable.bg_white_round_top_19))
                .build(true);
        pvTime.show();
    }

    /**
     * Loads the element into every widget and adds it to the refresh set. The order matters:
     * isActualTime is derived from the two "0" markers before the switch is set, so the switch
     * listener sees no mismatch. The element is added to the set before checkActualTime, so a
     * real-time element starts the loop at once.
     */
    @Override
    public void bindElement(Element element) {
        this.element = element;
        timeElement = (TimeFamilyElement) element;
        // textMode is used as a child position here, so it must be a valid index into the radio
        // group.
        radioTextMode.check(radioTextMode.getChildAt(timeElement.textMode).getId());
        if (!MultiLanguageUtils.isTaiwan(context)) {
            String dateTxt = DateUtils.GetDate_choice(context)[timeElement.date_format].trim();
            String timeTxt = timeElement.timeChoice[timeElement.time_format].trim();
            tvFormatDate.setText(dateTxt + "-" + timeTxt);
        } else {
            String dateTxt = timeElement.dateChoice[timeElement.date_format].trim();
            String timeTxt = timeElement.timeChoice[timeElement.time_format].trim();
            tvFormatDate.setText(dateTxt + "-" + timeTxt);
        }
        // A null or empty prefix is normalized to "", and the label shows the localized "no
        // prefix" text instead.
        if (timeElement.timePrefix != null && !"".equals(timeElement.timePrefix)) {
            tvTimePrefix.setText(timeElement.timePrefix);
        } else {
            timeElement.timePrefix = "";
            tvTimePrefix.setText(context.getString(R.string.no_prefix));
        }

        tvAutomaticDate.setText(timeElement.datedeviation);
        tvAutomaticTime.setText(timeElement.timedeviation);

        fontSizeIndex = timeElement.fontIndex;
        initTextDirection();
        ivStyleBold.setSelected(element.fontBlod == 1);
        ivStyleItalics.setSelected(element.fontItalic == 1);
        ivStyleUnderline.setSelected(element.fontUnderline == 1);
        ivStyleDeletLine.setSelected(element.fontDelete == 1);
        if ("0".equals(element.datedeviation) && "0".equals(element.timedeviation)) {
            timeElement.isActualTime = true;
        } else {
            timeElement.isActualTime = false;
        }
        ivActualTime.setChecked(timeElement.isActualTime);
        if (timeElement.isActualTime) {
            llCreateTime.setVisibility(View.GONE);
        } else {
            handler.removeMessages(MSG_REFRESH_TIME);
            llCreateTime.setVisibility(View.VISIBLE);
        }

        tvFont.setText(element.familyName);
        element.typeface = FontUtil.createTypeface(element.familyName);
        bindedElements.add(timeElement);
        checkActualTime();
        ((NewActivityYY) context).setVisibility(9);
        baseLayoutYY.findViewById(R.id.ll_antwhite).setVisibility(View.GONE);
        baseLayoutYY.findViewById(R.id.antwhite_line).setVisibility(View.GONE);
        // Line and word spacing sliders run from 0 to 5 in steps of 0.1; the font slider runs over
        // every index of GlobalYY.fontSize in steps of 1.
        seekLineSpace.initViewData(context.getString(R.string.text_set4), 0F, 5F, element.textRowSpace, 0.1f, "0.0");
        seekWordSpace.initViewData(context.getString(R.string.text_set5), 0F, 5F, timeElement.textCellSpace, 0.1f, "0.0");
        seekFontSize.initViewData(context.getString(R.string.fint_size_lable), 0F, GlobalYY.fontSize.length - 1, fontSizeIndex, 1f, "#.#");
    }

    /**
     * Maps 0, 1 and 2 to the ltr, hor and ver buttons; any other value leaves cacheImage null, so
     * all three buttons end up deselected.
     */
    private void initTextDirection() {
        //初始化显示方式
        ImageView cacheImage = null;
        switch (element.textDirection) {
            case 0:
                cacheImage = ivTextDirectionLtr;
                break;
            case 1:
                cacheImage = ivTextDirectionHor;
                break;
            case 2:
                cacheImage = ivTextDirectionVer;
                break;
        }
        ivTextDirectionHor.setSelected(ivTextDirectionHor == cacheImage);
        ivTextDirectionLtr.setSelected(ivTextDirectionLtr == cacheImage);
        ivTextDirectionVer.setSelected(ivTextDirectionVer == cacheImage);
    }

    /**
     * English uses the pickerview_time2 layout and every other language uses pickerview_time; only
     * the date picker passes this layout in.
     */
    private int getRes() {
        return MultiLanguageUtils.isEnglish(context)?R.layout.pickerview_time2:R.layout.pickerview_time;
    }

    @Override
    protected void addOperateRecord() {
        if (context != null)
            ((NewActivityYY) context).addOperateRecord();
    }

}
