/*
 * Drives the attribute panel for a date/time element on the tube label. bindElement shows the
 * element's format, prefix, date and time, and the click handlers open pickers whose results are
 * written into the element's date and its formatted strings. updateDate and updateTime re-format
 * those strings and update the visible text only for the element currently bound. Every element
 * ever bound is kept in bindedElements. A main-thread Handler ticks once a second and refreshes
 * every live-time element in that set. checkActualTime starts or stops that tick.
 */
package com.telrovex.app.module.tubeprinter.label.attribute;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.lxj.xpopup.XPopup;
import com.telrovex.app.R;
import com.telrovex.app.databinding.LayoutAttrTimeBinding;
import com.telrovex.app.dialog.PrefixBottomDialog;
import com.telrovex.app.dialog.RadioTimeUtilDialog;
import com.telrovex.app.module.TubeTFBaseActivity;
import com.telrovex.app.module.edit.bean.EncodingFormat;
import com.telrovex.app.module.tubeprinter.label.attribute.option.TypefaceOption;
import com.telrovex.app.module.tubeprinter.label.controller.DrawAreaYY;
import com.telrovex.app.module.tubeprinter.label.element.TimeTubeElement;
import com.telrovex.app.uitls.DateUtils;
import com.telrovex.app.uitls.languagelib.MultiLanguageUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TimeAttribute extends BaseTubeAttribute<TimeTubeElement> implements View.OnClickListener {

    /**
     * Message code for the once-a-second live-time refresh.
     */
    private static final int MSG_REFRESH_TIME = 10;

    public LayoutAttrTimeBinding binding;

    private TypefaceOption<TimeTubeElement> typefaceOption;
    private PrefixBottomDialog prefixBottomDialog;

    public TimeAttribute(TubeTFBaseActivity activity, View view){
        super(activity);
        binding = LayoutAttrTimeBinding.bind(view);
        typefaceOption = new TypefaceOption<>(activity, binding.layoutAttrTypeface.layoutRoot);
        initView();
        initListener();
    }

    @Override
    public void bindElement(TimeTubeElement el) {
        // Same early return as the text panel: rebinding the same entityId while this time
        // attribute layout is visible keeps the panel state.
        if(this.element!=null && this.element.entityId.equals(el.entityId) && getLayoutRoot().getVisibility() == View.VISIBLE ){
            // Rebinding the same element while this panel is visible keeps its state.
            return;
        }
        super.bindElement(el);
        typefaceOption.bindElement(el);

        // Checking Format fires the rgSettingOptions listener when the check changes, which shows
        // layoutFormat and hides layoutStyle.
        binding.rdbFormat.setChecked(true);
        // Shows the chosen date and time patterns joined by a dash. For example, indices 1 and 2
        // show dateChoice[1] and timeChoice[2], each trimmed.
        binding.tvDateFormat.setText(el.dateChoice[el.date_format].trim() + "-" + el.timeChoice[el.time_format].trim());

        if (el.timePrefix != null && !"".equals(el.timePrefix)) {
            binding.tvTimePrefix.setText(el.timePrefix);
        } else {
            // A null or empty prefix is stored as "" so later code can compare it as a string. The
            // view shows the localized "no prefix" label instead.
            el.timePrefix = "";
            binding.tvTimePrefix.setText(activity.getString(R.string.no_prefix));
        }

        binding.tvDate.setText(el.datedeviation);
        binding.tvTime.setText(el.timedeviation);

        // Adding the element to the set lets the tick refresh it even after another element is
        // bound.
        bindedElements.add(el);

        checkActualTime();
        activity.setAttributeLayoutVisibility(R.id.layoutTimeAttribute);
    }

    private void initListener() {
        binding.rgSettingOptions.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int tabId = 0;
                switch (checkedId) {
                    case R.id.rdbFormat:
                        tabId = R.id.layoutFormat;
                        break;
                    case R.id.rdbStyle:
                        tabId = R.id.layoutStyle;
                        break;
                }
                showTabView(tabId);
            }
        });

        binding.tvDateFormat.setOnClickListener(this);
        binding.tvTimePrefix.setOnClickListener(this);
        binding.tvDate.setOnClickListener(this);
        binding.tvTime.setOnClickListener(this);
    }

    private void showTabView(int tabId) {
        View[] tabContentViews = new View[]{binding.layoutFormat, binding.layoutStyle};

        for (int i = 0; i < tabContentViews.length; i++) {
            View view = tabContentViews[i];
            if (view.getId() == tabId) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v){
        // Clicks are ignored unless the bound element is selected.
        if(element.isselected == false) return;
        int id = v.getId();
        switch (id){
            case R.id.tvDateFormat:
                showDateFormatSelect();
                break;
            case R.id.tvTimePrefix:
                showTimePrefixSelect();
                break;
            case R.id.tvDate:
                showDateSelect();
                break;
            case R.id.tvTime:
                showTimeSelect();
                break;
        }
    }

    private void checkActualTime() {
        // 检查已绑定的元素中是否有实时时间
        boolean exist = false;
        for (TimeTubeElement it : bindedElements) {
            if (it.isActualTime) {
                exist = true;
                break;
            }
        }
        if (exist) {
            if (!handler.hasMessages(MSG_REFRESH_TIME)) {
                handler.sendEmptyMessageDelayed(MSG_REFRESH_TIME, 1000);
            }
        } else {
            handler.removeMessages(MSG_REFRESH_TIME);
        }
    }

    private void showDateFormatSelect(){

        // Each item's id is its array index, so the indices the dialog returns map straight back
        // into dateChoice and timeChoice.
        List<EncodingFormat> dateItems = new ArrayList<>();
        for (int i = 0; i < element.dateChoice.length; i++) {
            dateItems.add(new EncodingFormat(i, element.dateChoice[i]));
        }

        List<EncodingFormat> timeItems = new ArrayList<>();
        for (int i = 0; i < element.timeChoice.length; i++) {
            timeItems.add(new EncodingFormat(i, element.timeChoice[i]));
        }

        new RadioTimeUtilDialog(activity, activity.getString(R.string.format), element.date_format, element.time_format, dateItems, timeItems, new RadioTimeUtilDialog.OnOptionsSelect() {
            @Override
            public void onOptionsSelect(int date_format, int time_format) {
                String DateStr = dateItems.get(date_format).getName();
                String TimeStr = timeItems.get(time_format).getName();

                element.date_format = date_format;
                element.time_format = time_format;

                element.datedeviation = DateUtils.getDateTimeFormat(element.date, DateStr);
                element.timedeviation = DateUtils.getDateTimeFormat(element.date, TimeStr);

                // The picker label shows the pattern strings, while the date and time views show
                // the values formatted with them.
                binding.tvDateFormat.setText(DateStr.trim()  + "-" + TimeStr.trim());
                binding.tvDate.setText(element.datedeviation.trim());
                binding.tvTime.setText(element.timedeviation.trim());

                // index 0 means no date / no time
                if (date_format == 0) {
                    element.datedeviation = "";
                } else {
                    element.datedeviation = DateUtils.getDateTimeFormat(element.date, DateStr);
                }
                if (element.time_format == 0) {
                    element.timedeviation = "";
                } else {
                    element.timedeviation = DateUtils.getDateTimeFormat(element.date, TimeStr);
                }
                refreshTimeContent(true);
                // Only single-line elements whose textMode is not 3 are resized to fit the new
                // content. The label width is updated either way.
                if (element.textMode != 3 && element.isSingleLine()) {
                    element.resetHeight();
                    element.tryResetWidth();
                }
                DrawAreaYY.dragView.updateLabelWidthByContent();
            }

            @Override
            public void onOptionsSelectChanged(int options1, int options2) {

            }

            @Override
            public void onCanceled(View view) {

            }
        }).show();
    }

    private void showTimePrefixSelect(){

        if(element.isselected == false) return;

        prefixBottomDialog = new PrefixBottomDialog(activity, element.timePrefix, new PrefixBottomDialog.OnSelectPrefix() {
            @Override
            public void selectPrefix(String prefix) {

                // Picking the "no prefix" label stores an empty prefix, but the view still shows
                // the label the user picked.
                if(!activity.getString(R.string.no_prefix).equals(prefix)) {
                    element.timePrefix = prefix;
                } else {
                    element.timePrefix = "";
                }

                // The stored prefix, not the label shown, is copied into element.lb.
                element.lb.timePrefix = element.timePrefix;
                binding.tvTimePrefix.setText(prefix);
                refreshTimeContent(true);
                if(element.isSingleLine()) {
                    element.resetHeight();
                    element.tryResetWidth();
                }
                DrawAreaYY.dragView.updateLabelWidthByContent();
            }
        });
        new XPopup.Builder(activity)
                .enableDrag(false)
                .autoFocusEditText(false)
                .isDestroyOnDismiss(true)
                .isViewMode(true)
                .asCustom(prefixBottomDialog)
                .show();
    }

    private void showDateSelect(){

        // A date format of 0 has no date part, so there is nothing to pick.
        if(element.date_format == 0) return;

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(element.date);
        // The six flags pick the picker's year, month, day, hour, minute and second columns. For
        // example, a pattern containing "yy", "MM" and "dd" turns on flags 0 to 2 and leaves the
        // time columns hidden.
        boolean[] type = new boolean[6];
        if(element.dateChoice[element.date_format].contains("yy")){
            type[0] = true;
        }

        if(element.dateChoice[element.date_format].contains("MM")){
            type[1] = true;
        }

        if(element.dateChoice[element.date_format].contains("dd")){
            type[2] = true;
        }

        new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Clearing isActualTime stops the live tick from overwriting the picked value.
                // Once no bound element is live, the tick chain also ends.
                element.isActualTime = false;
                updateDate(element, date);
                refreshTimeContent(true);
            }
        }).setDate(calendar)
                .setLabel("Y", "M", "D", "H", "M", "S")
                .setCancelText(activity.getString(R.string.cancel))
                .setSubmitText(activity.getString(R.string.sure))
                .setType(type)
                .setTitleBg(activity.getDrawable(R.drawable.bg_white_round_top_19))
                .build(true)
                .show();
    }

    private void showTimeSelect(){
        // A time format of 0 has no time part. Otherwise, "HH", "mm" and "ss" in the pattern turn
        // on the hour, minute and second columns, flags 3 to 5.
        if(element.time_format == 0) return;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(element.date);
        boolean[] type = new boolean[6];
        if(element.timeChoice[element.time_format].contains("HH")){
            type[3] = true;
        }

        if(element.timeChoice[element.time_format].contains("mm")){
            type[4] = true;
        }

        if(element.timeChoice[element.time_format].contains("ss")){
            type[5] = true;
        }

        new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                element.isActualTime = false;
                updateTime(element, date);
                refreshTimeContent(true);
            }
        }).setDate(calendar)
                .setLabel("y", "M", "d", "H", "m", "s")
                .setCancelText(activity.getString(R.string.cancel))
                .setSubmitText(activity.getString(R.string.sure))
                .setType(type)
                .setTitleBg(activity.getDrawable(R.drawable.bg_white_round_top_19))
                .build(true)
                .show();
    }

    /**
     * Rebuilds the bound element's content from its formatted strings, records an undo step when
     * asked and redraws.
     */
    private void refreshTimeContent(boolean addRecord) {
        element.updateTimeContent();
        if (addRecord) addOperateRecord();
        DrawAreaYY.dragView.invalidate();
    }

    /**
     * Holds every element bound so far, so the tick can keep updating live-time elements that are
     * no longer shown in the panel.
     */
    private Set<TimeTubeElement> bindedElements = new HashSet<>();

    /**
     * Runs on the main looper so it can update views. Each tick sets the current date and time
     * into every live element and redraws. It queues the next tick only if at least one element
     * was live, so the chain stops by itself. It also stops, without re-queuing, while the drag
     * view is null.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (DrawAreaYY.dragView == null) return;
            if (msg.what == MSG_REFRESH_TIME) {
                boolean refresh = false;
                Date now = new Date();
                for (TimeTubeElement it : bindedElements) {
                    if (it.isActualTime) {
                        refresh = true;
                        updateDate(it, now);
                        updateTime(it, now);
                        it.updateTimeContent();
                    }
                }
                if (refresh) {
                    DrawAreaYY.dragView.invalidate();
                    sendEmptyMessageDelayed(MSG_REFRESH_TIME, 1000);
                }
            }
        }
    };

    /**
     * Copies only the year, month and day into el.date and keeps its time of day, then re-formats
     * the date string. The date view is updated only when el is the element bound to the panel,
     * since the tick also passes elements that are not.
     */
    private void updateDate(TimeTubeElement el, Date date) {
        el.date.setYear(date.getYear());
        el.date.setMonth(date.getMonth());
        el.date.setDate(date.getDate());
        if (el.date_format == 0) {
            el.datedeviation = "";
        } else {
            el.datedeviation = DateUtils.getDateTimeFormat(el.date, el.dateChoice[el.date_format]);
        }
        if (TextUtils.equals(element.entityId, el.entityId))
            binding.tvDate.setText(el.datedeviation.trim());
    }

    /**
     * Copies only hours, minutes and seconds into el.date and keeps its date part. It re-formats
     * the time string the same way, clearing it when time_format is 0.
     */
    private void updateTime(TimeTubeElement el, Date date) {
        el.date.setHours(date.getHours());
        el.date.setMinutes(date.getMinutes());
        el.date.setSeconds(date.getSeconds());
        if (el.time_format == 0) {
            el.timedeviation = "";
        } else {
            el.timedeviation = DateUtils.getDateTimeFormat(el.date, el.timeChoice[el.time_format]);
        }
        if (TextUtils.equals(element.entityId, el.entityId))
            binding.tvTime.setText(el.timedeviation.trim());
    }

    /**
     * Chooses the second picker layout when the app language is English, and the default layout
     * otherwise.
     */
    private int getRes() {
        if (MultiLanguageUtils.isEnglish(activity)) {
            return R.layout.pickerview_time2;
        } else {
            return R.layout.pickerview_time;
        }
    }

    protected void addOperateRecord(){
        // Records the undo step through the activity, and does nothing if there is no activity.
        if (activity != null) {
            activity.addOperateRecord();
        }
    }

    @Override
    protected View getLayoutRoot() {
        // Also used by bindElement's early return to test whether this panel is visible.
        return binding.layoutRoot;
    }

    private void initView() {
    }
}
