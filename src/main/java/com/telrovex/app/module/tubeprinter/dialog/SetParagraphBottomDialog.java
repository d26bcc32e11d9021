/*
 * Shows a bottom sheet that edits a ParagraphBean's paragraph mode (auto or fixed), paragraph
 * length and blank length. The saved theme chooses between two blank editors: a numeric field with
 * +/- steppers, or a four-level picker whose choice maps to fixed lengths. Pressing Done on either
 * field only toasts a warning and never corrects the value. OK re-checks everything, writes the
 * result into the same bean passed to the constructor, notifies the listener and dismisses.
 * selectBlankAreaId is shared state: initViews sets it from the bean's blank, the picker callback
 * updates it, and OK reads it.
 */
package com.telrovex.app.module.tubeprinter.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.hjq.toast.Toaster;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.telrovex.app.R;
import com.telrovex.app.databinding.DialogBottomSetParagraphBinding;
import com.telrovex.app.module.tf980s.bean.BlankAreaBean;
import com.telrovex.app.module.tf980s.dialog.ChooseBlankAreaPopup;
import com.telrovex.app.module.tubeprinter.bean.ParagraphBean;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.SharePreUtil;

import java.util.ArrayList;
import java.util.List;

public class SetParagraphBottomDialog extends BottomPopupView implements View.OnClickListener {
    private DialogBottomSetParagraphBinding binding;
    private OnParagraphListener paragraphListener;
    private ParagraphBean paragraphBean;
    /**
     * Holds the four picker choices with ids 0 to 3. initData fills it, and it is handed to
     * ChooseBlankAreaPopup when the blank text is tapped.
     */
    List<BlankAreaBean> blankAreaBeanList = new ArrayList<>();
    /**
     * Holds the picker's current id, with -1 meaning none. getBlankType always sets it to 0 to 3
     * during initViews, so by the time OK can be pressed it already holds a level.
     */
    private int selectBlankAreaId = -1;
    /**
     * Created on the first tap of the blank text and then reused. Later taps only push the current
     * selection into it.
     */
    private ChooseBlankAreaPopup chooseBlankAreaPopup;

    public SetParagraphBottomDialog(Context context, ParagraphBean paragraphBean, OnParagraphListener paragraphListener) {
        super(context);
        this.paragraphBean = paragraphBean;
        this.paragraphListener = paragraphListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_bottom_set_paragraph;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must exist before the init calls, because all of them read views through it.
        binding = DialogBottomSetParagraphBinding.bind(getPopupImplView());
        initViews();
        initListener();
        initData();
    }

    private void initViews() {
        // The wire-mark theme shows the numeric blank editor; any other theme shows the level
        // picker. The same check in onClick decides where the saved blank comes from.
        if (SharePreUtil.getTheme() == R.style.WireMarkMachineTheme) {
            binding.llTube.setVisibility(VISIBLE);
            binding.llT980S.setVisibility(GONE);
        } else {
            binding.llT980S.setVisibility(VISIBLE);
            binding.llTube.setVisibility(GONE);
        }
        // Registered before the radio button is checked below, so that initial check already shows
        // or hides the length field.
        binding.rgParagraph.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.rdb_auto:
                        binding.layoutParagraphLength.setVisibility(View.GONE);
                        break;
                    case R.id.rdb_fixed:
                        binding.layoutParagraphLength.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        // Way 0 selects auto; any other stored value opens the dialog in fixed mode.
        if (paragraphBean.getParagraphWay() == 0) {
            binding.rdbAuto.setChecked(true);
        } else {
            binding.rdbFixed.setChecked(true);
        }

        // The hint shows the allowed range, e.g. min 10 and max 200 give "10-200mm".
        binding.editParagraphLength.setHint(paragraphBean.getParagraphLengthMin() + "-" + paragraphBean.getParagraphLengthMax() + "mm");
        binding.editParagraphLength.setText("" + paragraphBean.getParagraphLength());
        binding.editBlank.setHint(paragraphBean.getBlankAreaMin() + "-" + paragraphBean.getBlankAreaMax() + "mm");
        binding.editBlank.setText("" + paragraphBean.getBlank());

        // Besides returning the label, getBlankType sets selectBlankAreaId to the matching level.
        binding.tvTF980sBlank.setText(getBlankType(paragraphBean.getBlank()));

    }

    private void initListener() {
        binding.imgBlankAdd.setOnClickListener(this);
        binding.imgBlankSub.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        binding.btnOk.setOnClickListener(this);
        binding.tvTF980sBlank.setOnClickListener(this);

        // Done always consumes the IME action, so the result is true whether or not a warning was
        // shown. Out-of-range text stays in the field, and OK is what enforces the limits.
        binding.editParagraphLength.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    KeyboardUtils.hideSoftInput(SetParagraphBottomDialog.this);
                    clearFocus();
                    if (binding.rdbFixed.isChecked()) {
                        // An empty field reads as 0, so in fixed mode it triggers the
                        // minimum-length toast.
                        int len = getParagraphLength();
                        int minLen = paragraphBean.getParagraphLengthMin();
                        if (len < minLen) {
                            Toaster.showShort(getContext().getString(R.string.paragraph_length_min_tip) + minLen);
                            return true;
                        }
                        int maxLen = paragraphBean.getParagraphLengthMax();
                        if (len > maxLen) {
                            Toaster.showShort(getContext().getString(R.string.paragraph_length_max_tip) + maxLen);
                            return true;
                        }

                        // This only warns, without returning early, when the length leaves no room
                        // for a blank at each end. For example, blank 10 and length 20 gives 20 <=
                        // 20.
                        if (len <= getBlank() * 2) {
                            Toaster.showShort(getContext().getString(R.string.paragraph_tip));
                        }
                    }
                    return true;
                }
                return false;
            }
        });

        binding.editBlank.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    KeyboardUtils.hideSoftInput(SetParagraphBottomDialog.this);
                    clearFocus();

                    // Empty text reads as 0 here and is then compared with the minimum.
                    int blank = getBlank();
                    int blankMin = paragraphBean.getBlankAreaMin();
                    if (blank < blankMin) {
                        Toaster.showShort(getContext().getString(R.string.blank_length_min_tip) + blankMin);
                        return true;
                    }

                    int blankMax = paragraphBean.getBlankAreaMax();
                    if (blank > blankMax) {
                        Toaster.showShort(getContext().getString(R.string.blank_length_max_tip) + blankMax);
                        return true;
                    }

                    if (binding.rdbFixed.isChecked()) {
                        // Same rule as OK's paragraphLength <= 2 * blank, written from the blank's
                        // side. For example, length 25 and blank 13 gives 13 >= 12.5, and OK would
                        // reject it because 25 <= 26.
                        if (blank >= getParagraphLength() / 2.0) {
                            Toaster.showShort(getContext().getString(R.string.blank_tip));
                            return true;
                        }
                    }
                    return true;
                }
                return false;
            }
        });
    }


    private void initData() {
        // The ids here must match the cases in getBlankByAreaId and getBlankType.
        blankAreaBeanList.add(new BlankAreaBean(0, getActivity().getString(R.string.very_few)));
        blankAreaBeanList.add(new BlankAreaBean(1, getActivity().getString(R.string.less)));
        blankAreaBeanList.add(new BlankAreaBean(2, getActivity().getString(R.string.ordinary)));
        blankAreaBeanList.add(new BlankAreaBean(3, getActivity().getString(R.string.many)));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imgBlankAdd) {
            addOrSub("+", paragraphBean.getBlankAreaMin(), paragraphBean.getBlankAreaMax());
        } else if (id == R.id.imgBlankSub) {
            addOrSub("-", paragraphBean.getBlankAreaMin(), paragraphBean.getBlankAreaMax());
        } else if (id == R.id.tvCancel) {
            dismiss();
        } else if (id == R.id.tvTF980sBlank) {
            // The first tap builds the picker with the current selection. Later taps update its
            // selected id and refresh its list so the highlighted item follows selectBlankAreaId.
            if (chooseBlankAreaPopup == null) {
                chooseBlankAreaPopup = new ChooseBlankAreaPopup(getActivity(), blankAreaBeanList, new ChooseBlankAreaPopup.OnLabelClickListener() {
                    @Override
                    public void onLabelClick(BlankAreaBean blankAreaBean) {
                        binding.tvTF980sBlank.setText(blankAreaBean.getBlankAreaName());
                        selectBlankAreaId = blankAreaBean.getBlankAreaId();
                    }
                }, selectBlankAreaId);
            } else {
                chooseBlankAreaPopup.setSelectedId(selectBlankAreaId);
                chooseBlankAreaPopup.refreshDataAndSelectedItem();
            }
            // A new builder is used on every tap, anchoring the picker to the blank text and
            // making it the same width.
            new XPopup.Builder(getActivity())
                    .atView(binding.tvTF980sBlank)
                    .isLightStatusBar(true)
                    .isCenterHorizontal(true)
                    .hasShadowBg(false)
                    .popupWidth(binding.tvTF980sBlank.getWidth())
                    .asCustom(chooseBlankAreaPopup)
                    .show();
        } else if (id == R.id.btnOk) {
            // Stays 0 (auto) if neither radio button is checked.
            int paragraphWay = 0;
            switch (binding.rgParagraph.getCheckedRadioButtonId()) {
                case R.id.rdb_auto:
                    paragraphWay = 0;
                    break;
                case R.id.rdb_fixed:
                    paragraphWay = 1;
                    break;
            }
            // Auto mode saves the bean's default length and ignores whatever is typed in the
            // length field.
            int paragraphLength = paragraphBean.getParagraphLengthDefault();
            if (paragraphWay == 1) {
                String len = binding.editParagraphLength.getText().toString();
                if (TextUtils.isEmpty(len)) {
                    Toaster.showShort(R.string.paragraph_length_cannot_empty);
                    return;
                }
                // In fixed mode, empty text is refused here rather than read as 0. Any failed
                // check toasts and keeps the dialog open with nothing saved.
                paragraphLength = Integer.parseInt(len);
                int minLen = paragraphBean.getParagraphLengthMin();
                if (paragraphLength < minLen) {
                    Toaster.showShort(getContext().getString(R.string.paragraph_length_min_tip) + minLen);
                    return;
                }
                int maxLen = paragraphBean.getParagraphLengthMax();
                if (paragraphLength > maxLen) {
                    Toaster.showShort(getContext().getString(R.string.paragraph_length_max_tip) + maxLen);
                    return;
                }
            }
            int blank = 0;
            // The wire-mark theme takes the typed blank and validates it. Other themes convert the
            // picked level to a length with no range check.
            if (SharePreUtil.getTheme() == R.style.WireMarkMachineTheme) {
                String blankStr = binding.editBlank.getText().toString();
                if (TextUtils.isEmpty(blankStr)) {
                    Toaster.showShort(getContext().getString(R.string.blank_cannot_empty));
                    return;
                }
                blank = Integer.parseInt(blankStr);
                int blankMin = paragraphBean.getBlankAreaMin();
                if (blank < blankMin) {
                    Toaster.showShort(getContext().getString(R.string.blank_length_min_tip) + blankMin);
                    return;
                }

                int blankMax = paragraphBean.getBlankAreaMax();
                if (blank > blankMax) {
                    Toaster.showShort(getContext().getString(R.string.blank_length_max_tip) + blankMax);
                    return;
                }

                // Fixed length must exceed twice the blank, e.g. blank 10 needs length 21 or more.
                // Unlike the Done handler, this blocks saving.
                if (paragraphWay == 1) {
                    if (paragraphLength <= 2 * blank) {
                        TubeToast.show(getContext().getString(R.string.paragraph_tip));
                        return;
                    }
                }
            } else {
                blank = getBlankByAreaId();
            }
            // The bean is updated in place, so the caller's object changes even before the
            // listener runs.
            paragraphBean.setParagraphWay(paragraphWay);
            paragraphBean.setParagraphLength(paragraphLength);
            paragraphBean.setBlank(blank);
            if (paragraphListener != null) {
                paragraphListener.onParagraphChanged(paragraphBean);
            }
            dismiss();
        }
    }

    /**
     * Empty text counts as 0. The value is stepped by one and then clamped to [minCount,
     * maxCount]. For example, with range 5 to 20, empty plus "+" gives 1 and is raised to 5, while
     * 20 plus "+" gives 21 and is lowered to 20. A type other than "+" or "-" leaves the field
     * unchanged.
     */
    private void addOrSub(String type, int minCount, int maxCount) {
        clearFocus();
        String numStr = binding.editBlank.getText().toString();
        numStr = TextUtils.isEmpty(numStr) ? "0" : numStr;
        int numInt = Integer.parseInt(numStr);
        switch (type) {
            case "+":
                numInt++;
                if (numInt < minCount) {
                    numInt = minCount;
                }
                if (numInt > maxCount) {
                    numInt = maxCount;
                }
                binding.editBlank.setText("" + numInt);
                break;
            case "-":
                numInt--;
                if (numInt < minCount) {
                    numInt = minCount;
                }
                if (numInt > maxCount) {
                    numInt = maxCount;
                }
                binding.editBlank.setText("" + numInt);
                break;
        }
    }

    /**
     * Returns 0 for empty text. It is used only by the Done handlers, where 0 fails the minimum
     * check.
     */
    private int getParagraphLength() {
        int len = 0;
        String lenStr = binding.editParagraphLength.getText().toString();
        if (!TextUtils.isEmpty(lenStr)) {
            len = Integer.parseInt(lenStr);
        }
        return len;
    }

    private int getBlank() {
        int blank = 0;
        String blankStr = binding.editBlank.getText().toString();
        if (!TextUtils.isEmpty(blankStr)) {
            blank = Integer.parseInt(blankStr);
        }
        return blank;
    }

    /**
     * Maps the selected blank area to its blank length; no selection counts as "ordinary".
     */
    private int getBlankByAreaId() {
        // Levels 0 to 3 map to 2, 4, 10 and 18. With no selection, -1 returns 10, the value for
        // level 2, and any other unknown id falls through to 0.
        int blank = 0;
        if (selectBlankAreaId == -1) {
            return 10;
        }
        switch (selectBlankAreaId) {
            case 0:
                blank = 2;
                break;
            case 1:
                blank = 4;
                break;
            case 2:
                blank = 10;
                break;
            case 3:
                blank = 18;
                break;
        }
        return blank;
    }

    /**
     * Inverse of getBlankByAreaId, and it also sets selectBlankAreaId. A blank that is not 2, 4,
     * 10 or 18 is shown as ordinary with level 2. For example, a stored blank of 7 displays as
     * ordinary, and pressing OK without picking saves 10.
     */
    private String getBlankType(int blank) {
        String blankType = "";
        switch (blank) {
            case 2:
                blankType = getActivity().getString(R.string.very_few);
                selectBlankAreaId = 0;
                break;
            case 4:
                blankType = getActivity().getString(R.string.less);
                selectBlankAreaId = 1;
                break;
            case 10:
                blankType = getActivity().getString(R.string.ordinary);
                selectBlankAreaId = 2;
                break;
            case 18:
                blankType = getActivity().getString(R.string.many);
                selectBlankAreaId = 3;
                break;
            default:
                blankType = getActivity().getString(R.string.ordinary);
                selectBlankAreaId = 2;
        }
        return blankType;
    }


    /**
     * Called only from OK, after validation passes, with the same bean instance the dialog was
     * given.
     */
    public interface OnParagraphListener {
        void onParagraphChanged(ParagraphBean paragraphBean);
    }
}
