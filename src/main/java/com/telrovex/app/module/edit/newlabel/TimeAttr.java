/*
 * Provides the attribute panel for a time element on the label canvas, where each control edits
 * the bound TimeIndustryElement held in _element. The constructor wires every listener once;
 * bindElement later points the panel at an element and fills the controls from it, so it must run
 * before any handler fires, because the handlers dereference _element. Most handlers return early
 * unless the element is selected, change one field, call init() on the element, then call
 * invalidate() and addRecord() on DrawArea.labelView. Date and time format indexes pick pattern
 * strings from locale-dependent arrays, and getTime turns those patterns into the datedeviation
 * and timedeviation strings.
 */
package com.telrovex.app.module.edit.newlabel;

import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.lxj.xpopup.XPopup;
import com.telrovex.app.R;
import com.telrovex.app.databinding.TimeLayoutBinding;
import com.telrovex.app.dialog.PrefixBottomDialog;
import com.telrovex.app.dialog.RadioFontSizeUtilDialog;
import com.telrovex.app.dialog.RadioTimeUtilDialog;
import com.telrovex.app.dialog.TagAttributeInputDialog;
import com.telrovex.app.module.edit.activity.NewActivity;
import com.telrovex.app.module.edit.bean.EncodingFormat;
import com.telrovex.app.module.my.bean.Font;
import com.telrovex.app.module.tubeprinter.utils.BigDecimalUtils;
import com.telrovex.app.module.tubeprinter.view.SeekbarControl;
import com.telrovex.app.uitls.DateUtils;
import com.telrovex.app.uitls.languagelib.MultiLanguageUtils;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.TimeIndustryElement;
import com.telrovex.app.view.stv.tool.Global;
import com.telrovex.sdk.utils.LogUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class TimeAttr extends BaseAttr implements View.OnClickListener {
    private TimeLayoutBinding binding;
    /**
     * Public handles to the automatic date and time text views, assigned from the binding near the
     * end of the constructor; they are null until then.
     */
    public TextView tvAutomaticDate;
    public TextView tvAutomaticTime;
    /**
     * Holds the most recent prefix dialog only; a new one is built on each click of the prefix
     * row.
     */
    private PrefixBottomDialog prefixBottomDialog;

    public TimeLayoutBinding getBinding() {
        return binding;
    }

    /**
     * Builds the panel in a fixed order: bind the layout, give the activity its X/Y time views,
     * attach every listener, then build fontSizeList. The handlers attached here read _element
     * only when they run, so binding an element later is enough for them to work.
     */
    public TimeAttr(final NewActivity context) {
        super(context, R.id.time_layout, false);
        binding = TimeLayoutBinding.bind(contentView);
        _context.mXTime = (TextView) _context.findViewById(R.id.text_x_time);
        _context.mYTime = (TextView) _context.findViewById(R.id.text_y_time);
        //是否随打印一起打印
       binding.isprint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!_element.isselected)
                    return;
                // Stores the checkbox as an int flag: checked gives 1 and unchecked gives 0;
                // bindElement reads it back with isPrinter == 1.
                _element.isPrinter = binding.isprint.isChecked() ? 1 : 0;
            }
        });
        //选择时间的样式
        binding.rlTimeDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!_element.isselected){
                    return;
                }
                TimeIndustryElement timeIndustryElement = (TimeIndustryElement) _element;
                String[] date_choice;
                String[] time_choice;
                // Date and time pattern lists depend on locale: non-Taiwan locales take dates from
                // DateUtils and times from the element's time_choice, and Taiwan takes both from
                // the element's TW arrays.
                if (!MultiLanguageUtils.isTaiwan(_context)) {
                    date_choice = DateUtils.GetDate_choice(_context);
                    time_choice = timeIndustryElement.time_choice;
                } else {
                    date_choice = timeIndustryElement.date_choiceTW;
                    time_choice = timeIndustryElement.time_choiceTW;
                }
                // Wraps each pattern as an EncodingFormat whose tag is its array position, so the
                // indexes the dialog returns map straight back into date_choice and time_choice.
                final ArrayList<EncodingFormat> list =new ArrayList<>();
                for (int i = 0;i < date_choice.length;i++){
                    list.add(new EncodingFormat(i,date_choice[i]));
                }
                final List<EncodingFormat> list1 = new ArrayList<>();
                for (int i = 0;i < time_choice.length;i++){
                    list1.add(new EncodingFormat(i,time_choice[i]));
                }

                timeFormat(list,list1, _element.date_format,_element.time_format,_context.getString(R.string.format), new RadioTimeUtilDialog.OnOptionsSelect() {
                    @Override
                    public void onOptionsSelect(int index0, int index) {
                        ((TimeIndustryElement) _element).autoFontSize = false;
                        binding.selfAdaption.setChecked(false);

                        // Shows both chosen names joined by a dash, and stores the raw indexes as
                        // the element's date_format and time_format.
                        binding.timeDate.setText(list.get(index0).getName().trim() + "-" + list1.get(index).getName().trim());
                        ((TimeIndustryElement) _element).date_format = index0;
                        ((TimeIndustryElement) _element).time_format = index;

                        // Index 0 in either list means that part is not shown, so its automatic
                        // picker row is hidden; the time branch sets line to GONE in both cases,
                        // so line ends hidden whatever date index was picked.
                        if (index0 == 0) {
                            binding.llAutomaticDate.setVisibility(View.GONE);
                            binding.line.setVisibility(View.GONE);
                        } else {
                            binding.llAutomaticDate.setVisibility(View.VISIBLE);
                            binding.line.setVisibility(View.VISIBLE);
                        }

                        if (index == 0) {
                            binding.llAutomaticTime.setVisibility(View.GONE);
                            binding.line.setVisibility(View.GONE);
                        } else {
                            binding.llAutomaticTime.setVisibility(View.VISIBLE);
                            binding.line.setVisibility(View.GONE);
                        }
                        // Regenerates the deviation strings only when one of them already holds
                        // more than 3 characters. Each non-zero format is re-applied to the
                        // current time and each zero format clears its string, so stored values
                        // keep matching the new patterns.
                        if ((!TextUtils.isEmpty(_element.timedeviation) && _element.timedeviation.length() > 3) ||
                                (!TextUtils.isEmpty(_element.datedeviation) && _element.datedeviation.length() > 3)) {
                            String[] date_choice;
                            String[] time_choice;
                            if (!MultiLanguageUtils.isTaiwan(_context)) {
                                date_choice = DateUtils.GetDate_choice(_context);
                                time_choice = ((TimeIndustryElement) _element).time_choice;
                            } else {
                                date_choice = ((TimeIndustryElement) _element).date_choiceTW;
                                time_choice = ((TimeIndustryElement) _element).time_choiceTW;
                            }
                            if (index0 != 0) {
                                _element.datedeviation = getTime(new Date(), date_choice[index0]);
                            } else {
                                _element.datedeviation = "";
                            }

                            if (index != 0) {
                                _element.timedeviation = getTime(new Date(), time_choice[((TimeIndustryElement) _element).time_format]);
                            } else {
                                _element.timedeviation = "";
                            }
                            // When the time string is still empty or shorter than 3 characters
                            // after the pass above, both strings are rebuilt again from the stored
                            // format fields, with the current time.
                            if (TextUtils.isEmpty(_element.timedeviation) || _element.timedeviation.length() < 3) {
                                if (((TimeIndustryElement) _element).time_format != 0) {
                                    _element.timedeviation = getTime(new Date(), time_choice[((TimeIndustryElement) _element).time_format]);
                                } else {
                                    _element.timedeviation = "";
                                }
                                if (((TimeIndustryElement) _element).date_format != 0) {
                                    _element.datedeviation = getTime(new Date(), date_choice[((TimeIndustryElement) _element).date_format]);
                                } else {
                                    _element.datedeviation = "";
                                }
                            }
                        }
                        // init() must run before the two automatic fields are read, since the text
                        // views below show the element's automaticDate and automaticTime as they
                        // stand after init().
                        _element.init();
                        binding.tvAutomaticDate.setText(((TimeIndustryElement) _element).automaticDate);
                        binding.tvAutomaticTime.setText(((TimeIndustryElement) _element).automaticTime);
                        DrawArea.labelView.invalidate();
                        DrawArea.labelView.addRecord();
                    }

                    @Override
                    public void onOptionsSelectChanged(int index0, int index) {

                    }

                    @Override
                    public void onCanceled(View view) {

                    }
                });
            }
        });

        /**
         * 时间标签
         */
        binding.rlTimePrefix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!_element.isselected) {
                    return;
                }
                // The dialog opens with the current prefix. Choosing the entry that matches the
                // no_prefix string stores an empty prefix, yet the row still displays the chosen
                // label text.
                prefixBottomDialog = new PrefixBottomDialog(_context,_element.timePrefix, new PrefixBottomDialog.OnSelectPrefix() {
                    @Override
                    public void selectPrefix(String prefix) {
                        if (!_context.getString(R.string.no_prefix).equals(prefix)) {
                            _element.timePrefix = prefix;
                        } else {
                            _element.timePrefix = "";
                        }
                        // The same prefix is copied into lb.timePrefix so both fields hold the
                        // same value before init() runs.
                        _element.lb.timePrefix = _element.timePrefix;
                        binding.timePrefix.setText(prefix);
                        _element.init();
                        DrawArea.labelView.invalidate();
                        DrawArea.labelView.addRecord();
                    }
                });
                // Shows the prefix dialog as a non-draggable popup that does not auto-focus its
                // text field and is destroyed when dismissed.
                new XPopup.Builder(_context)
                        .enableDrag(false)
                        .autoFocusEditText(false)
                        .isDestroyOnDismiss(true)
                        .isViewMode(true)
                        .asCustom(prefixBottomDialog)
                        .show();
            }
        });
        /**
         * 选择自动日期
         */
        binding.llAutomaticDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean[] bools;

                // Date format 0 has no date part, so the picker is not opened at all.
                final int index = ((TimeIndustryElement) _element).date_format;
                if(index==0){
                    return;
                }
                // The six flags select the year, month, day, hour, minute and second columns of
                // the picker. Month is always shown, the time columns never are, year shows for
                // indexes 1, 2, 4, 5, 7, 8, 10, 11 and 12, and day for 1, 3, 4, 6, 7, 9, 10, 11
                // and 12. For example, index 2 gives year and month, and index 3 gives month and
                // day.
                bools = new boolean[]{index == 1 || index == 2 || index == 4 ||
                        index == 5 || index == 7 || index == 8 ||
                        index == 10 || index == 11 || index == 12,
                        true, index == 1 || index == 3 || index == 4 ||
                        index == 6 || index == 7 || index == 9 ||
                        index == 10 || index == 11 || index == 12,
                        false, false, false};

                // Starts the picker on the date parsed from the automatic date text, or on the
                // current time if parsing fails.
                Calendar selectedDate = getSelectedTime(binding.timeDate, R.id.tv_automatic_date);
                new TimePickerBuilder(_context, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // Both the confirm callback and the scroll-change callback go through
                        // setDate, so the element and the canvas follow the wheels while the user
                        // is still scrolling, and each call ends with addRecord.
                        setDate(date);

                    }
                }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        setDate(date);
                    }

                }).setLayoutRes(getRes(), new CustomListener() {

                    @Override
                    public void customLayout(View v) {

                    }
                })
                        .setLabel("Y", "M", "D", "H", "M", "S")
                        .setCancelText(_context.getString(R.string.cancel))
                        .setSubmitText(_context.getString(R.string.sure))
                        .setDate(selectedDate)
                        .setType(bools)
                        .build(true)
                        .show();

            }
        });

        /**
         * 选择自动时间
         */
        binding.llAutomaticTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean[] bools;

                // Time format 0 means no time part, so no picker opens.
                final int index = ((TimeIndustryElement) _element).time_format;
                if(index==0){
                    return;
                }
                // Only hour, minute and second columns can appear: minutes always, hours for
                // indexes 1 or 2, seconds for indexes 1 or 3. For example, index 2 gives hours and
                // minutes, and index 3 gives minutes and seconds.
                bools = new boolean[]{false, false, false, index == 1 || index == 2, true, index == 1 || index == 3};
                Calendar selectedDate = getSelectedTime(binding.timeDate, R.id.tv_automatic_time);

                new TimePickerBuilder(_context, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        String[] date_choice;
                        String[] time_choice;
                        if (!MultiLanguageUtils.isTaiwan(_context)) {
                            date_choice = DateUtils.GetDate_choice(_context);
                            time_choice = ((TimeIndustryElement) _element).time_choice;
                        } else {
                            date_choice = ((TimeIndustryElement) _element).date_choiceTW;
                            time_choice = ((TimeIndustryElement) _element).time_choiceTW;
                        }
                        // When the time string is empty or shorter than 3 characters, the date
                        // string is refreshed from the current time first, then the time string is
                        // rebuilt from the picked date. Unlike the date picker, this one updates
                        // the element only on confirm.
                        if (TextUtils.isEmpty(_element.timedeviation) || _element.timedeviation.length() < 3) {
                            if (((TimeIndustryElement) _element).date_format != 0) {
                                _element.datedeviation = getTime(new Date(), date_choice[((TimeIndustryElement) _element).date_format]);
                            } else {
                                _element.datedeviation = "";
                            }
                        }
                        if (((TimeIndustryElement) _element).time_format != 0) {
                            _element.timedeviation = getTime(date, time_choice[((TimeIndustryElement) _element).time_format]);
                        } else {
                            _element.timedeviation = "";
                        }
                        _element.init();
                        binding.tvAutomaticTime.setText(((TimeIndustryElement) _element).automaticTime);
                        DrawArea.labelView.invalidate();
                        DrawArea.labelView.addRecord();
                    }

                })
                        .setLabel("y", "M", "d", "H", "m", "s")
                        .setCancelText(_context.getString(R.string.cancel))
                        .setSubmitText(_context.getString(R.string.sure))
                        .setType(bools)
                        .setTitleBg(_context.getDrawable(R.drawable.bg_white_round_top_19))
                        .setDate(selectedDate)
                        .setTitleBg(_context.getDrawable(R.drawable.bg_white_round_top_19))
                        .build(true)
                        .show();
            }
        });
        tvAutomaticDate = binding.tvAutomaticDate;
        tvAutomaticTime = binding.tvAutomaticTime;
        /**
         * 选择字体
         */
        binding.elementFont.tvFont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFontSelectFialog();
            }
        });

        // Builds the font size labels from the country of the configured locale: CN or ZH use
        // Global.fontTip, TW uses Global.fontTipTw, and others use Global.fontTipUs. The loop
        // length comes from Global.fontTip, so the chosen array must be at least that long.
        fontSizeList = new ArrayList<>();
        String[] str = contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("CN") ? Global.fontTip
                : contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("ZH") ? Global.fontTip :
                contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("TW") ? Global.fontTipTw :
                        Global.fontTipUs;
        for (int i = 0; i < Global.fontTip.length; i++) {
            fontSizeList.add(new EncodingFormat(i, str[i]));
        }

        binding.elementFont.seekbarFontSize.updateImgResource(R.mipmap.number_add_icon, R.mipmap.number_sub_icon);
        binding.elementFont.seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
            @Override
            public float progressToValue(int progress) {

                // This first converter shows the seekbar value from Global.fontRealArr.
                // setFontSize and initAttrs later replace it with converters that parse the locale
                // label arrays instead.
                return Global.fontRealArr[progress];
            }
        });
        binding.elementFont.seekbarFontSize.setOnChangeListener(new SeekbarControl.OnChangeListener() {
            @Override
            public void onChange(float progress, boolean release) {
                // Dragging the size seekbar turns automatic font sizing off in the checkbox and
                // applies the index as an integer. Only the checkbox is cleared here, not the
                // element's autoFontSize flag.
                binding.selfAdaption.setChecked(false);
                setFontSize((int) progress, fontSizeList);

            }
        });
        /**
         * 水平对齐方式
         */
        int count = binding.elementFont.radio2.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = binding.elementFont.radio2.getChildAt(i);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!_element.isselected) {
                        return;
                    }
                    ((TimeIndustryElement) _element).textMode = Integer.parseInt(v.getTag().toString());
                    _element.init();
                    DrawArea.labelView.invalidate();
                    DrawArea.labelView.addRecord();
                }
            });
        }
        /**
         * 加粗
         */
        binding.elementFont.ivBloder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!_element.isselected) {
                    return;
                }
                TimeIndustryElement tie = ((TimeIndustryElement) _element);
                // Each style flag toggles between 0 and 1: a value of 1 becomes 0, and any other
                // value becomes 1. bindElement shows a flag as checked when it is greater than 0.
                tie.fontBlod = tie.fontBlod == 1 ? 0 : 1;
                tie.init();
                DrawArea.labelView.invalidate();
                DrawArea.labelView.addRecord();
            }
        });
        /**
         * 斜体
         */
        binding.elementFont.ivItalics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!_element.isselected) {
                    return;
                }
                TimeIndustryElement tie = ((TimeIndustryElement) _element);
                tie.fontItalic = tie.fontItalic == 1 ? 0 : 1;
                tie.init();
                DrawArea.labelView.invalidate();
                DrawArea.labelView.addRecord();
            }
        });
        /**
         * 下滑线
         */
        binding.elementFont.ivUnderline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!_element.isselected) {
                    return;
                }
                TimeIndustryElement tie = ((TimeIndustryElement) _element);
                tie.fontUnderline = tie.fontUnderline == 1 ? 0 : 1;
                tie.init();
                DrawArea.labelView.invalidate();
                DrawArea.labelView.addRecord();
            }
        });
        /**
         * 删除线
         */
        binding.elementFont.ivDeletLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!_element.isselected) {
                    return;
                }
                TimeIndustryElement tie = ((TimeIndustryElement) _element);
                tie.fontDelete = tie.fontDelete == 1 ? 0 : 1;
                tie.init();
                DrawArea.labelView.invalidate();
                DrawArea.labelView.addRecord();

            }
        });
        binding.selfAdaption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the checkbox into autoFontSize. Only turning it on recomputes the
                // element's content width and refreshes the image; turning it off changes just the
                // flag, with no redraw and no addRecord.
                boolean b = binding.selfAdaption.isChecked();
                TimeIndustryElement timeIndustryElement = (TimeIndustryElement) _element;
                timeIndustryElement.autoFontSize = b;
                if (timeIndustryElement.autoFontSize) {
                    timeIndustryElement.refreshElementContentWidth();
                    DrawArea.labelView.invalidate();//实时预览所有的排版内容
                    DrawArea.labelView.refreshImage();
                }

            }
        });

        /**
         * 偏移位置
         */
        binding.jiaXText.setOnClickListener(this);
        // The class itself handles the offset and size controls through onClick below, which
        // switches on the view id.
        binding.jianXText.setOnClickListener(this);
        binding.jiaYText.setOnClickListener(this);
        binding.jianYText.setOnClickListener(this);
        binding.textXTime.setOnClickListener(this);
        binding.textYTime.setOnClickListener(this);
        binding.textWTime.setOnClickListener(this);
        binding.textHTime.setOnClickListener(this);
    }

    /**
     * Formats the chosen date with the current date pattern into datedeviation, or clears it for
     * format 0. timedeviation is filled from the current time only when it is empty or shorter
     * than 3 characters, so a time already set with its own picker is kept.
     */
    private void setDate(Date date) {
        String[] date_choice ;
        String[] time_choice ;
        if (!MultiLanguageUtils.isTaiwan(_context)) {
            date_choice = DateUtils.GetDate_choice(_context);
            time_choice = ((TimeIndustryElement) _element).time_choice;
        } else {
            date_choice = ((TimeIndustryElement) _element).date_choiceTW;
            time_choice = ((TimeIndustryElement) _element).time_choiceTW;
        }

        if (((TimeIndustryElement) _element).date_format != 0) {
            _element.datedeviation = getTime(date, date_choice[((TimeIndustryElement) _element).date_format]);
        } else {
            _element.datedeviation = "";
        }
        if(TextUtils.isEmpty(_element.timedeviation)||_element.timedeviation.length()<3) {
            if (((TimeIndustryElement) _element).time_format != 0) {
                _element.timedeviation = getTime(new Date(), time_choice[((TimeIndustryElement) _element).time_format]);
            } else {
                _element.timedeviation = "";
            }
        }
        _element.init();
        binding.tvAutomaticDate.setText(((TimeIndustryElement) _element).automaticDate);
        DrawArea.labelView.invalidate();
        DrawArea.labelView.addRecord();
    }

    /**
     * Formats the date with the given pattern string using SimpleDateFormat in the default locale.
     * A pattern that SimpleDateFormat rejects makes its constructor throw
     * IllegalArgumentException, which is not caught here.
     */
    private String getTime(Date date, String data) {
        Log.d("getTime()", "choice date millis: " + date.getTime());

        SimpleDateFormat format = null;
        format = new SimpleDateFormat(data);
        return format.format(date);
    }

    /**
     * 设置时间格式
     */
    public void timeFormat(ArrayList<EncodingFormat> dateChoice, final List<EncodingFormat> timeChoice, int date_format, int time_format, String format, RadioTimeUtilDialog.OnOptionsSelect onOptionsSelect) {
        // Opens the combined date/time format dialog, preselected on the given indexes; the
        // results come back only through the callback.
        RadioTimeUtilDialog timeDialog = new RadioTimeUtilDialog(_context, format, date_format, time_format, dateChoice, timeChoice, onOptionsSelect);
        timeDialog.show();
    }

    /**
     * Every font size label wrapped with its position as tag, built once in the constructor;
     * initFontSize and initAttrs take the prefix of it up to maxFontSizeIndex.
     */
    private final ArrayList<EncodingFormat> fontSizeList;
    /**
     * Last confirmed font size index, used to restore the size when the dialog is cancelled;
     * initFontSize overwrites the default of 7 with the element's fontIndex.
     */
    private int index = 7;

    /**
     * Offers only entries 0 through maxFontSizeIndex; for example, a maximum of 10 gives 11
     * entries. Scrolling previews each size live, confirming records the new index, and cancelling
     * re-applies the size held in index.
     */
    public void initFontSize() {
        index = ((TimeIndustryElement) _element).fontIndex;
        final ArrayList<EncodingFormat> list = new ArrayList<>();
        for (int i = 0; i < fontSizeList.size(); i++) {
            if (i > DrawArea.labelView.maxFontSizeIndex) break;
            list.add(fontSizeList.get(i));
        }

        RadioFontSizeUtilDialog timeDialog = new RadioFontSizeUtilDialog(_context, _context.getString(R.string.text_set1), ((TimeIndustryElement) _element).fontIndex,list,
                new RadioFontSizeUtilDialog.OnOptionsSelect() {
                    @Override
                    public void onOptionsSelect(int index) {
                        setFontSize(index, list);
                        TimeAttr.this.index = index;
                    }

                    @Override
                    public void onOptionsSelectChanged(int index) {
                        setFontSize(index, list);
                    }

                    @Override
                    public void onCanceled(View view) {
                        setFontSize(TimeAttr.this.index, list);
                    }
                });
        timeDialog.show();
    }

    /**
     * Maps the list position to its tag as the element's fontIndex; since tags equal positions,
     * position 5 gives fontIndex 5. It then lets the element update its size, redraws, records,
     * and reinstalls a locale-based seekbar converter that parses the label string at the current
     * progress.
     */
    void setFontSize(int index, ArrayList<EncodingFormat> list) {
        if (!_element.isselected) {
            return;
        }
        TimeIndustryElement elem = ((TimeIndustryElement) _element);
        elem.fontIndex = list.get(index).getTag();
        elem.setFontSize();
        elem.init();
        DrawArea.labelView.invalidate();
        DrawArea.labelView.addRecord();
        if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("CN")) {
            binding.elementFont.seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                @Override
                public float progressToValue(int progress) {
                    return Float.parseFloat(Global.fontTip[progress]);
                }
            });
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("ZH")) {
            binding.elementFont.seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                @Override
                public float progressToValue(int progress) {
                    return Float.parseFloat(Global.fontTip[progress]);
                }
            });
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("TW")) {
            binding.elementFont.seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                @Override
                public float progressToValue(int progress) {
                    return Float.parseFloat(Global.fontTipTw[progress]);
                }
            });
        } else {
            binding.elementFont.seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                @Override
                public float progressToValue(int progress) {
                    return Float.parseFloat(Global.fontTipUs[progress]);
                }
            });
        }
    }

    @Override
    public void bindElement(Element element) {
        _context.setAttributeLayoutVisibility(R.id.layoutTimeAttribute);
        final TimeIndustryElement tie = (TimeIndustryElement) element;
        if (_element == null || !_element.entityId.equals(element.entityId)) {
            super.bindElement(element);
            binding.isprint.setChecked(element.isPrinter == 1);
            binding.elementFont.tvFont.setText(element.familyName);
        }
        initAttrs(tie);
        this._element = element;
        refreshMirrorSetting();
        this._element.isLastSelected = true; //标记选择
        //其它的取消就选择
        List<Element> otherElements = DrawArea.labelView.getLabel().elements;
        Iterator<Element> it = otherElements.iterator();
        while (it.hasNext()) {
            Element elem = it.next();

            if (!elem.entityId.equals(this._element.entityId)) {
                elem.isLastSelected = false;
            }
        }
        DecimalFormat df = new DecimalFormat("0.0");
        // Shows the position in panel units: the coordinate divided by the label scale and then by
        // 8, formatted with one decimal. For example, left 160 at scale 2 reads 10.0.
        _context.mXTime.setText(df.format(BigDecimalUtils.div(element.left / DrawArea.labelView.getLabel().scale, 8.0F, 1)));
        _context.mYTime.setText(df.format(BigDecimalUtils.div(element.top / DrawArea.labelView.getLabel().scale, 8.0F, 1)));

        updateListener();
        binding.elementFont.ivBloder.setChecked(element.fontBlod > 0);
        binding.elementFont.ivItalics.setChecked(element.fontItalic > 0);
        binding.elementFont.ivUnderline.setChecked(element.fontUnderline > 0);
        binding.elementFont.ivDeletLine.setChecked(element.fontDelete > 0);
        binding.tvAutomaticDate.setText(((TimeIndustryElement) _element).automaticDate);
        binding.tvAutomaticTime.setText(((TimeIndustryElement) _element).automaticTime);
        // Runs after initAttrs, so this converter, which always uses Global.fontTip and does not
        // write fontIndex, replaces the locale-specific one installed there.
        binding.elementFont.seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
            @Override
            public float progressToValue(int progress) {
                return Float.parseFloat(Global.fontTip[progress]);
            }
        });
        // With multi-select on and more than one element selected, automatic font sizing is forced
        // off and its row is hidden; otherwise the checkbox shows the element's own flag.
        if (DrawArea.labelView.getLabel().isMunSelect == 1 && DrawArea.labelView.getSelectedElementSize() > 1) {
            tie.autoFontSize = false;
            binding.selfAdaption.setChecked(false);
            binding.llAutoFontSize.setVisibility(View.GONE);
        } else {
            binding.selfAdaption.setChecked(tie.autoFontSize);
            binding.llAutoFontSize.setVisibility(View.VISIBLE);

        }
        // A null or empty prefix is stored as an empty string and shown as the no_prefix text.
        if (tie.timePrefix == null || "".equals(tie.timePrefix)) {
            tie.timePrefix = "";
            binding.timePrefix.setText(_context.getString(R.string.no_prefix));
        } else {
            binding.timePrefix.setText(tie.timePrefix);
        }
    }

    @Override
    protected void refreshFonts(Font font) {
        super.refreshFonts(font);
        binding.elementFont.tvFont.setText(_element.familyName);
    }

    /**
     * Fills the format row, font name, size seekbar and alignment radio from the element. The
     * seekbar range is 0 to list.size() - 1, cut at maxFontSizeIndex like the dialog list, and its
     * converter also writes the progress back into the element's fontIndex.
     */
    private void initAttrs(final TimeIndustryElement timeelement) {
        binding.elementFont.tvFont.setText(timeelement.familyName);
        final ArrayList<EncodingFormat> list = new ArrayList<>();
        for (int i = 0; i < fontSizeList.size(); i++) {
            if (i > DrawArea.labelView.maxFontSizeIndex) break;
            list.add(fontSizeList.get(i));
        }
        if (!MultiLanguageUtils.isTaiwan(_context)) {
            // Builds the format row text from the stored indexes. In the Taiwan branch the date
            // comes from the TW array while the time still comes from time_choice.
            binding.timeDate.setText(DateUtils.GetDate_choice(_context)[timeelement.date_format].trim() + "-" + timeelement.time_choice[timeelement.time_format].trim());
        } else {
            binding.timeDate.setText(timeelement.date_choiceTW[timeelement.date_format].trim() + "-" + timeelement.time_choice[timeelement.time_format].trim());
        }

        binding.elementFont.seekbarFontSize.initViewData(_context.getString(R.string.fint_size_lable), 0, list.size() - 1, timeelement.fontIndex, 1, "#.#");
        if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("CN")) {
            binding.elementFont.seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                @Override
                public float progressToValue(int progress) {
                    timeelement.fontIndex = progress;
                    return Float.parseFloat(Global.fontTip[progress]);
                }
            });
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("ZH")) {
            binding.elementFont.seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                @Override
                public float progressToValue(int progress) {
                    timeelement.fontIndex = progress;
                    return Float.parseFloat(Global.fontTip[progress]);
                }
            });
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("TW")) {
            binding.elementFont.seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                @Override
                public float progressToValue(int progress) {
                    timeelement.fontIndex = progress;
                    return Float.parseFloat(Global.fontTipTw[progress]);
                }
            });
        } else {
            binding.elementFont.seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                @Override
                public float progressToValue(int progress) {
                    timeelement.fontIndex = progress;
                    return Float.parseFloat(Global.fontTipUs[progress]);
                }
            });
        }
        // textMode is used as a child position, so it must lie between 0 and the radio group's
        // child count minus 1.
        binding.elementFont.radio2.check(binding.elementFont.radio2.getChildAt(timeelement.textMode).getId());
        binding.elementFont.tvFont.setText(timeelement.familyName);

    }


    @Override
    public void onClick(View v) {
        // Offset buttons and input dialogs do nothing unless the bound element is selected.
        if (!_element.isselected) {
            return;
        }
        switch (v.getId()) {
            case R.id.jia_x_text:
                addX(binding.textXTime);
                break;
            case R.id.jia_y_text:
                addY(binding.textYTime);
                break;
            case R.id.jian_x_text:
                subX(binding.textXTime);
                break;
            case R.id.jian_y_text:
                subY(binding.textYTime);
                break;
            case R.id.text_w_time:
                showDialog(binding.textWTime, _context.getResources().getString(R.string.Locationandsize),
                        _context.getResources().getString(R.string.Plasew));
                break;
            case R.id.text_x_time:
                showDialog(binding.textXTime, _context.getResources().getString(R.string.Locationandsize),
                        _context.getResources().getString(R.string.Plasex));
                break;
            case R.id.text_y_time:
                showDialog(binding.textYTime, _context.getResources().getString(R.string.Locationandsize),
                        _context.getResources().getString(R.string.Plasey));
                break;
        }
    }

    @Override
    public void updateListener() {
        if (_element == null) {
            return;
        }
        // Removes the click listener on llAttrs and makes every editing control clickable again,
        // so controls disabled elsewhere respond after a rebind.
        binding.llAttrs.setOnClickListener(null);
        binding.isprint.setClickable(true);
        binding.elementFont.tvFont.setClickable(true);
        int count = binding.elementFont.radio2.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = binding.elementFont.radio2.getChildAt(i);
            view.setClickable(true);
        }
        binding.elementFont.ivBloder.setClickable(true);
        binding.elementFont.ivItalics.setClickable(true);
        binding.elementFont.ivUnderline.setClickable(true);
        binding.elementFont.ivDeletLine.setClickable(true);

        binding.jiaXText.setClickable(true);
        binding.jianXText.setClickable(true);
        binding.jiaYText.setClickable(true);
        binding.jianYText.setClickable(true);
    }


    private void showDialog(final TextView textView, String title, String hint) {

        // Opens a decimal number input prefilled with the field's current text; the 5 passed here
        // is a dialog setting.
        new TagAttributeInputDialog(_context, title, hint, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL,
                textView.getText().toString(), 5, new TagAttributeInputDialog.OnInputDialogComfirm() {
            @Override
            public void onInputDialogComfirm(String inputContext) {

                if (!TextUtils.isEmpty(inputContext)) {
                    //判断输入值
                    DecimalFormat df = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
                    String str = df.format(Float.parseFloat(inputContext));
                    switch (textView.getId()) {
                        case R.id.text_w_time:
                            // Caps the width so the element stays on the label: (label width -
                            // left - 8) / 8 / scale. For example, width 400, left 80 and scale 1
                            // give 39.0, so an input of 50 becomes 39.0 and the stored width is 39
                            // * 8 * 1 = 312. A capped value is shown through String.valueOf rather
                            // than the one-decimal format.
                            if (Float.parseFloat(inputContext) > ((DrawArea.labelView.getWidth() - _element.left - 8) / 8 / _element.scale)) {
                                str = String.valueOf((DrawArea.labelView.getWidth() - _element.left - 8) / 8 / _element.scale);
                            }
                            binding.textWTime.setText(str);
                            _element.width = (Float.parseFloat(str) * 8) * _element.scale;
                            break;
                        case R.id.text_x_time:
                            // X and Y are capped the same way from the element's width and height,
                            // and the shown value is converted back to canvas units by multiplying
                            // by 8 and by the element's scale.
                            if (Float.parseFloat(inputContext) > ((DrawArea.labelView.getWidth() - _element.width - 8) / 8 / _element.scale)) {
                                str = String.valueOf((DrawArea.labelView.getWidth() - _element.width - 8) / 8 / _element.scale);
                            }
                            binding.textXTime.setText(str);
                            _element.left = (Float.parseFloat(str) * 8) * _element.scale;
                            break;
                        case R.id.text_y_time:
                            if (Float.parseFloat(inputContext) > (DrawArea.labelView.getHeight() - _element.height - 8) / 8 / _element.scale) {
                                str = String.valueOf((DrawArea.labelView.getHeight() - _element.height - 8) / 8 / _element.scale);
                            }
                            binding.textYTime.setText(str);
                            _element.top = (Float.parseFloat(str) * 8) * _element.scale;
                            break;
                    }
                    DrawArea.labelView.invalidate();
                    DrawArea.labelView.addRecord();
                }
            }
        });
    }

    /**
     * Chooses the picker layout: English locales get one layout and every other language gets the
     * other.
     */
    private int getRes() {
        if (MultiLanguageUtils.isEnglish(_context)) {
            return R.layout.pickerview_time2;
        } else {
            return R.layout.pickerview_time;
        }
    }

    /**
     * Parses the text of the view with the given id, using the format row's text as the
     * SimpleDateFormat pattern. When parsing throws ParseException the current time is kept, so
     * the picker still opens on a valid date.
     */
    private Calendar getSelectedTime(TextView textView, int id) {
        Date date = new Date();
        try {
            String format = textView.getText().toString();
            SimpleDateFormat format1 = new SimpleDateFormat(format);
            String text = ((TextView) contentView.findViewById(id)).getText().toString();
            date = format1.parse(text);
        } catch (ParseException e) {
            LogUtils.e(e);
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }
}
