/*
 * Bottom sheet that edits one NumberInfoBean: a style taken from NumberStyleBean.numberStyleBeans,
 * a prefix, a suffix, a start, an end and an interval. The start and end fields change their input
 * rules with the style. Ids 0 to 2 take up to three digits, zero-padded to one, two or three
 * places when a field loses focus; ids 3 and 4 take one letter, forced to upper or lower case as
 * it is typed. Picking a style opens NumberStyleDropDownListDialog under the style label, and its
 * callback reapplies the rules to the current text. OK validates, fills the bean, hands it to
 * OnItemClickListener and dismisses.
 */
package com.telrovex.app.module.tubeprinter.dialog;

import android.app.Activity;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.KeyboardUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.telrovex.app.R;
import com.telrovex.app.databinding.DialogBottomNumberSettingBinding;
import com.telrovex.app.module.tubeprinter.bean.NumberInfoBean;
import com.telrovex.app.module.tubeprinter.bean.NumberStyleBean;
import com.telrovex.app.module.tubeprinter.listener.TextChangeListener;
import com.telrovex.app.module.tubeprinter.utils.CommonRegexUtils;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

public class NumberSettingBottomDialog extends BottomPopupView {

    private DialogBottomNumberSettingBinding binding;
    private Activity activity;
    /**
     * Style choices; initViews fills this from the shared static list when unset, and the
     * drop-down is given the same list.
     */
    private List<NumberStyleBean> styleBeans;
    /**
     * Current style; every formatting and validation branch reads its id, so it must be non-null
     * once onCreate has run.
     */
    private NumberStyleBean selectedStyleBean;
    /**
     * Null means a new entry, and OK then creates one; a non-null bean is modified in place and
     * passed back.
     */
    private NumberInfoBean numberInfoBean;
    private NumberSettingBottomDialog.OnItemClickListener onItemClickListener;
    /**
     * Zero-padding formats: for 7, oneFormat gives 7, twoFormat 07 and threeFormat 007.
     */
    private NumberFormat oneFormat = new DecimalFormat("0");
    private NumberFormat twoFormat = new DecimalFormat("00");
    private NumberFormat threeFormat = new DecimalFormat("000");
    /**
     * Kept as fields so setNumberContent and setEnglishContent can detach and reattach these exact
     * instances around their own setText calls.
     */
    private TextChangeListener startChangeListener;
    private TextChangeListener endChangeListener;

    public NumberSettingBottomDialog(Activity activity, NumberInfoBean numberInfoBean,
                                     NumberSettingBottomDialog.OnItemClickListener onItemClickListener) {
        super(activity);
        this.activity = activity;
        this.numberInfoBean = numberInfoBean;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void onCreate() {
        // Views are filled before any watcher exists, so restoring saved text does not trigger the
        // letter-case rewrite. Watchers are created before initData because setNumberInputType
        // reattaches them by reference.
        super.onCreate();
        binding = DialogBottomNumberSettingBinding.bind(getPopupImplView());
        initViews();
        initListener();
        initData();
    }

    /**
     * Without a saved bean, the first style is selected and the interval defaults to 1. With a
     * saved bean, its style replaces the default, every field is restored, and the int interval is
     * turned into text.
     */
    private void initViews() {
        if (styleBeans == null) {
            styleBeans = NumberStyleBean.numberStyleBeans;
        }
        selectedStyleBean = styleBeans.get(0);
        if (numberInfoBean != null) {
            selectedStyleBean = numberInfoBean.getNumberStyleBean();
            binding.tvStyle.setText(selectedStyleBean.getStyle());
            binding.editPrefix.setText(numberInfoBean.getPrefix());
            binding.editSuffix.setText(numberInfoBean.getSuffix());
            binding.editStart.setText(numberInfoBean.getStart());
            binding.editEnd.setText(numberInfoBean.getEnd());
            binding.editInterval.setText(numberInfoBean.getInterval() + "");
        } else {
            binding.editInterval.setText("1");
        }
    }

    /**
     * Applies the selected style's filter and input type, which also reformats restored text, e.g.
     * a saved start of 5 under style id 2 becomes 005.
     */
    private void initData() {
        binding.tvStyle.setText(selectedStyleBean.getStyle());
        setNumberInputType();
    }

    private void initListener() {
        binding.tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Both fields route edits to setInputText, which acts only for the letter styles.
        startChangeListener = new TextChangeListener(binding.editStart) {
            @Override
            public void onTextChanged(EditText editText, CharSequence text, int start, int before, int count) {
                setInputText(editText, text, before, count);
            }
        };
        binding.editStart.addTextChangedListener(startChangeListener);
        endChangeListener = new TextChangeListener(binding.editEnd) {
            @Override
            public void onTextChanged(EditText editText, CharSequence text, int start, int before, int count) {
                setInputText(editText, text, before, count);
            }
        };
        binding.editEnd.addTextChangedListener(endChangeListener);

        // On focus loss a numeric start is padded to the style's width; ids 3 and 4 match no case,
        // so the text is set back unchanged. Empty text is left alone, so the required-field check
        // on OK still sees it empty.
        binding.editStart.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String text = binding.editStart.getText().toString().trim();
                    if (text.length() == 0) {
                        return;
                    }
                    int type = selectedStyleBean.getId();
                    switch (type) {
                        case 0:
                            text = oneFormat.format(Integer.parseInt(text));
                            break;
                        case 1:
                            text = twoFormat.format(Integer.parseInt(text));
                            break;
                        case 2:
                            text = threeFormat.format(Integer.parseInt(text));
                            break;
                    }
                    binding.editStart.setText(text);
                }
            }
        });

        // Same padding for the end field, e.g. 12 under style id 2 becomes 012.
        binding.editEnd.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String text = binding.editEnd.getText().toString().trim();
                    if (text.length() == 0) {
                        return;
                    }
                    int type = selectedStyleBean.getId();
                    switch (type) {
                        case 0:
                            text = oneFormat.format(Integer.parseInt(text));
                            break;
                        case 1:
                            text = twoFormat.format(Integer.parseInt(text));
                            break;
                        case 2:
                            text = threeFormat.format(Integer.parseInt(text));
                            break;
                    }
                    binding.editEnd.setText(text);
                }
            }
        });

        binding.tvStyle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the soft keyboard is up it is hidden first, and the drop-down opens 150 ms
                // later, so it is anchored to tvStyle after the keyboard has closed; otherwise it
                // opens at once.
                if (KeyboardUtils.isSoftInputVisible(activity)) {
                    KeyboardUtils.hideSoftInput(NumberSettingBottomDialog.this);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showNumberStyleListDialog();
                        }
                    }, 150);
                } else {
                    showNumberStyleListDialog();
                }
            }
        });

        binding.btnOk.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing focus fires the focus listeners first, so start and end are already
                // padded when read below.
                clearFocus();
                // With no listener, the button does nothing and the dialog stays open.
                if (onItemClickListener != null) {
                    String prefix = binding.editPrefix.getText().toString().trim();
                    String suffix = binding.editSuffix.getText().toString().trim();
                    String start = binding.editStart.getText().toString().trim();
                    String end = binding.editEnd.getText().toString().trim();
                    String interval = binding.editInterval.getText().toString().trim();
                    if (TextUtils.isEmpty(start)) {
                        TubeToast.show(R.string.please_input_options_with_asterisk);
                        return;
                    }
                    if (TextUtils.isEmpty(end)) {
                        TubeToast.show(R.string.please_input_options_with_asterisk);
                        return;
                    }
                    // A blank interval falls back to 1 and is also written back into the field.
                    if (TextUtils.isEmpty(interval)) {
                        binding.editInterval.setText("1");
                        interval = "1";
                    }
                    int intInterval = Integer.parseInt(interval);
                    int styleId = selectedStyleBean.getId();
                    // For numeric styles the end must exceed the start, and the interval may not
                    // exceed their difference: start 3 and end 10 allow intervals up to 7, so 8 is
                    // rejected.
                    if (styleId == 0 || styleId == 1 || styleId == 2) {
                        if (CommonRegexUtils.isNumber(start)) {
                            int intStart = Integer.parseInt(start);
                            int intEnd = Integer.parseInt(end);
                            if (intStart >= intEnd) {
                                TubeToast.show(R.string.number_end_pass_start);
                                return;
                            }
                            if (intInterval > (intEnd - intStart)) {
                                TubeToast.show(R.string.interval_less_than_difference);
                                return;
                            }
                        } else {
                            TubeToast.debugShow("数据异常");
                        }
                    } else if (styleId == 3 || styleId == 4) {
                        if (start.compareTo(end) >= 0) {
                            TubeToast.show(R.string.number_end_pass_start);
                            return;
                        }
                        if (intInterval > ("abcdefghijklmnopqrstuvwxyz".indexOf(end.toLowerCase()) - "abcdefghijklmnopqrstuvwxyz".indexOf(start.toLowerCase()))) {
                            TubeToast.show(R.string.interval_less_than_difference);
                            return;
                        }

                    }
                    // Validation has passed; the caller's bean is updated in place or a new one is
                    // created, then sent to the listener before the dialog closes.
                    if (numberInfoBean == null) {
                        numberInfoBean = new NumberInfoBean();
                    }
                    numberInfoBean.setNumberStyleBean(selectedStyleBean);
                    numberInfoBean.setPrefix(prefix);
                    numberInfoBean.setSuffix(suffix);
                    numberInfoBean.setStart(start);
                    numberInfoBean.setEnd(end);
                    numberInfoBean.setInterval(Integer.parseInt(interval));
                    onItemClickListener.onItemClick(numberInfoBean);
                    dismiss();
                }
            }
        });
    }

    private void showNumberStyleListDialog() {
        // The drop-down is as wide as tvStyle, centred on it and has no shadow. It is destroyed on
        // dismiss, so each click builds a fresh one marked with the current style. A pick updates
        // the label and reapplies the input rules to the existing text.
        new XPopup.Builder(getContext())
                .atView(binding.tvStyle)
                .isCenterHorizontal(true)
                .hasShadowBg(false)
                .popupWidth(binding.tvStyle.getWidth())
                .isDestroyOnDismiss(true)
                .asCustom(new NumberStyleDropDownListDialog(getContext(), styleBeans,
                        selectedStyleBean, new NumberStyleDropDownListDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(NumberStyleBean bean) {
                        selectedStyleBean = bean;
                        binding.tvStyle.setText(selectedStyleBean.getStyle());
                        setNumberInputType();
                    }
                })).show();
    }

    private void setInputText(EditText editText, CharSequence text, int before, int count) {
        // Empty text and pure deletions (characters removed, none added) are ignored so backspace
        // works. Otherwise letter styles force the case of the typed letter, while numeric styles
        // do nothing here.
        if (text.length() == 0) {
            return;
        }
        if (before > 0 && count == 0) {
            return;
        }
        int numberType = selectedStyleBean.getId();
        if (numberType == 3) {
            setEnglishContent(editText, true);
        } else if (numberType == 4) {
            setEnglishContent(editText, false);
        }
    }

    private void setNumberInputType() {
        // Switches both fields to the rules of the selected id; an id outside 0 to 4 leaves them
        // as they are.
        int type = selectedStyleBean.getId();
        String start = binding.editStart.getText().toString().trim();
        String end = binding.editEnd.getText().toString().trim();
        switch (type) {
            case 0:
                setNumberTypeAndContent(binding.editStart, oneFormat);
                setNumberTypeAndContent(binding.editEnd, oneFormat);
                break;
            case 1:
                setNumberTypeAndContent(binding.editStart, twoFormat);
                setNumberTypeAndContent(binding.editEnd, twoFormat);
                break;
            case 2:
                setNumberTypeAndContent(binding.editStart, threeFormat);
                setNumberTypeAndContent(binding.editEnd, threeFormat);
                break;
            case 3:
                setEnglishTypeAndContent(binding.editStart, true);
                setEnglishTypeAndContent(binding.editEnd, true);
                break;
            case 4:
                setEnglishTypeAndContent(binding.editStart, false);
                setEnglishTypeAndContent(binding.editEnd, false);
                break;
        }
    }

    /**
     * 设置数字起始内容,加长度限制
     */
    private void setNumberTypeAndContent(EditText editText, NumberFormat numberFormat) {
        // Three digits at most caps values at 999, which keeps parseInt in range and fits the
        // widest pad.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        setNumberContent(editText, numberFormat);
    }

    /**
     * 设置英文起始内容以及格式，并加以长度限制
     */
    private void setEnglishTypeAndContent(EditText editText, boolean isUppercase) {
        // setFilters only limits later edits, so text already present is cleaned by
        // setEnglishContent instead.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        setEnglishContent(editText, isUppercase);
    }

    /**
     * Rewrites a field as zero-padded digits, or empties it if CommonRegexUtils.isNumber rejects
     * the text, such as a letter left over from a letter style.
     */
    private void setNumberContent(EditText editText, NumberFormat numberFormat) {
        String text = editText.getText().toString().trim();
        if (text.length() == 0) {
            return;
        }
        // The watcher is detached during setText so the rewrite is not fed back into setInputText.
        removeTextChangedListener(editText);
        String result = "";
        if (CommonRegexUtils.isNumber(text)) {
            result = numberFormat.format(Integer.parseInt(text));
        }
        editText.setText(result);
        editText.clearFocus();
        addTextChangedListener(editText);
    }

    /**
     * Puts accepted text into the requested case, and text that CommonRegexUtils.isEnglish rejects
     * becomes empty. setInputText calls this from inside the watcher, so detaching it first stops
     * setText from recursing back here.
     */
    private void setEnglishContent(EditText editText, boolean isUppercase) {
        String text = editText.getText().toString().trim();
        if (text.length() == 0) {
            return;
        }
        removeTextChangedListener(editText);
        String result = "";
        if (CommonRegexUtils.isEnglish(text)) {
            if (isUppercase) {
                if (CommonRegexUtils.isLowerLetter(text)) {
                    result = text.toUpperCase();
                } else {
                    result = text;
                }
            } else {
                if (CommonRegexUtils.isUpperLetter(text)) {
                    result = text.toLowerCase();
                } else {
                    result = text;
                }
            }
        }
        editText.setText(result);
        // The field also loses focus after every rewrite, so entering a letter ends editing of
        // that field.
        editText.clearFocus();
        addTextChangedListener(editText);
    }

    private void removeTextChangedListener(EditText editText) {
        // Picks the watcher by view id; any view other than editStart or editEnd is ignored.
        int id = editText.getId();
        switch (id) {
            case R.id.editStart:
                editText.removeTextChangedListener(startChangeListener);
                break;
            case R.id.editEnd:
                editText.removeTextChangedListener(endChangeListener);
                break;
        }
    }

    private void addTextChangedListener(EditText editText) {
        // Mirror of removeTextChangedListener, so each field gets back the same instance it lost.
        int id = editText.getId();
        switch (id) {
            case R.id.editStart:
                editText.addTextChangedListener(startChangeListener);
                break;
            case R.id.editEnd:
                editText.addTextChangedListener(endChangeListener);
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        // BottomPopupView inflates this layout, and onCreate binds it to
        // DialogBottomNumberSettingBinding.
        return R.layout.dialog_bottom_number_setting;
    }

    /**
     * Receives the filled bean only when OK passes validation.
     */
    public interface OnItemClickListener {
        void onItemClick(NumberInfoBean bean);
    }
}
