/*
 * A titled SeekBar with plus and minus buttons that maps a float range onto integer progress.
 * Progress is (value − min) × multiple, where multiple is 10 raised to the number of decimal
 * places in the step. initViewData must be called before any progress change or click, since only
 * it assigns the number format, offset, multiple, max and step. OnChangeListener receives
 * converted values with isUserFinish set to false while dragging and true after a button tap or at
 * the end of a drag. OnTextValueChangeListener, if set, replaces only the conversion used for the
 * shown text.
 */
package com.telrovex.app.module.tubeprinter.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.module.tubeprinter.utils.BigDecimalUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * 已知问题：
 * 由于浮点型在开环公式多次乘除倍数以消除小数的时候，会出现误差的浮点值，
 * 所以要用bigDecimal，初始的时候，开环乘除了倍数，那么在加减乘除的时候应该
 * 乘除消除小数点，并只出去倍数
 */
public class SeekbarControl extends LinearLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    private TextView tvTitle;
    private TextView  tvValue;
    private SeekBar seekBar;
    private ImageView imgAdd;
    private ImageView imgSub;
    private OnChangeListener changeListener;
    private int step;
    private NumberFormat decimalFormat;
    private OnTextValueChangeListener textValueChangeListener;
    /**
     * The minimum value; progress 0 stands for it.
     */
    private float offset = 0f;
    /**
     * Power of ten that turns a decimal step into whole progress units; it stays 1 for
     * whole-number steps.
     */
    private int multiple = 1;
    /**
     * True between onStartTrackingTouch and onStopTrackingTouch.
     */
    private boolean isUserSlideChange = false;
    /**
     * Set just before a button-driven setProgress and cleared once that change has been reported.
     */
    private boolean isUserClickChange = false;

    public void setOnTextValueChangeListener(OnTextValueChangeListener textValueChangeListener) {
        this.textValueChangeListener = textValueChangeListener;
    }

    public SeekbarControl(Context context) {
        this(context, null);
    }

    public SeekbarControl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeekbarControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SeekbarControl);
        // Attributes are read by position: 0 progress drawable, 1 control height, 2 text size, 3
        // title, 4 title width; -1 marks an absent dimension.
        String title = array.getString(3);
        float textSize = array.getDimension(2, -1);
        Drawable progress = array.getDrawable(0);
        float controlWidth = array.getDimension(4, -1);
        float controlHeight = array.getDimension(1, -1);
        array.recycle();
        if (title != null) {
            tvTitle.setText(title);
        }
        if (textSize != -1) {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tvValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        if (controlWidth != -1) {
            tvTitle.setWidth((int) controlWidth);
        }
        if (progress != null) {
            seekBar.setProgressDrawable(progress);
        }
        // Only whether the height attribute is given matters here; when it is present, the minus
        // button's left margin is removed.
        if (controlHeight != -1) {
            LinearLayout.LayoutParams params = (LayoutParams) imgSub.getLayoutParams();
            params.leftMargin = 0;
            imgSub.setLayoutParams(params);
        }
    }

    private void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_seekbar, null);
        addView(view);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvValue = (TextView) view.findViewById(R.id.tv_value);
        seekBar = (SeekBar) view.findViewById(R.id.seekbar);
        imgAdd = (ImageView) view.findViewById(R.id.iv_add);
        imgSub = (ImageView) view.findViewById(R.id.iv_sub);
        seekBar.setOnSeekBarChangeListener(this);
        imgAdd.setOnClickListener(this);
        imgSub.setOnClickListener(this);
    }

    public void initViewData(String title, float min, float max, float defVal, float step, String patternDecimalNum) {
        this.decimalFormat = new DecimalFormat(patternDecimalNum);
        this.tvTitle.setText(title);
        this.offset = min - 0;
        float eStep = step;
        // 小数步长时按小数位数放大为整数进度
        if (step != ((float) ((int) step))) {
            String flatStep = Float.toString(step);
            if (flatStep.contains(".")) {
                this.multiple = (int) Math.pow(10, flatStep.split("\\.")[1].length());
            }
        }
        // Max is set before progress so that the default is not clipped by an older, smaller max.
        // Example: min 0.5, max 2, step 0.1 gives multiple 10, max progress 15 and default 1 →
        // progress 5.
        this.seekBar.setMax(valueToProgress(max));
        this.seekBar.setProgress(valueToProgress(defVal));
        // Step in progress units, for example 0.1 × 10 = 1. BigDecimalUtils is used to avoid float
        // error in the multiplication.
        this.step = (int) (BigDecimalUtils.mul(eStep, (float) this.multiple));
        if (this.textValueChangeListener != null) {
            this.tvValue.setText(this.decimalFormat.format(this.textValueChangeListener.progressToValue(this.seekBar.getProgress())));
        } else {
            this.tvValue.setText(this.decimalFormat.format((double) defVal));
        }
    }

    private float progressToValue(int progress) {
        // Progress / multiple + offset; example: progress 5 with multiple 10 and offset 0.5 gives
        // 1.0.
        return BigDecimalUtils.add(BigDecimalUtils.div((float)progress, (float)multiple), offset);
    }

    public int valueToProgress(float value){
        // (value − offset) × multiple, truncated toward zero by the int cast.
        return (int) BigDecimalUtils.mul(BigDecimalUtils.sub(value, offset), (float) multiple);
    }

    public void updateImgResource(int addImg, int imgSub) {
        imgAdd.setImageResource(addImg);
        imgAdd.setBackgroundResource(0);
        this.imgSub.setImageResource(imgSub);
        this.imgSub.setBackgroundResource(0);
        this.tvTitle.setTextSize(14f);
    }

    public void setOnChangeListener(OnChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_add) {
                // A tap applies only a full step: if the room left below max is smaller than step,
                // nothing happens.
                int progressAdd = seekBar.getProgress() + step;
                if (progressAdd<=seekBar.getMax()) {
                    // The flag is set before setProgress because SeekBar reports the change
                    // synchronously inside that call.
                    isUserClickChange = true;
                    seekBar.setProgress(progressAdd);
                }
        } else if (id == R.id.iv_sub) {
                int progressSub = seekBar.getProgress() - step;
                // valueToProgress(offset) is 0, so this keeps progress from going below the
                // minimum value.
                if (progressSub>=valueToProgress(offset)) {
                    isUserClickChange = true;
                    seekBar.setProgress(progressSub);
                }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (textValueChangeListener != null) {
            tvValue.setText(decimalFormat.format(textValueChangeListener.progressToValue(progress)));
        } else {
            tvValue.setText(decimalFormat.format(progressToValue(progress)));
        }
        if (changeListener != null) {
            if (isUserSlideChange) {
                // Reported values always use the built-in conversion, even when a text listener
                // shapes the shown value.
                changeListener.onChange(progressToValue(progress), false);
            }
            if (isUserClickChange) {
                changeListener.onChange(progressToValue(progress), true);
                // Cleared so that later programmatic progress changes are not reported as clicks.
                isUserClickChange = false;
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        isUserSlideChange = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        isUserSlideChange = false;
        if (changeListener != null) {
            // The value is reported once more at release with isUserFinish true, after the in-drag
            // reports that used false.
            changeListener.onChange(progressToValue(seekBar.getProgress()), true);
        }
    }

    public interface OnChangeListener {
        void onChange(float number, boolean isUserFinish);
    }

    public interface OnTextValueChangeListener {
        float progressToValue(int value);
    }
}
