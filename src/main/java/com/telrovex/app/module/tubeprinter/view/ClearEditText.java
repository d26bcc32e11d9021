/*
 * An edit text that shows a clear icon in its end drawable slot only while it is focused and holds
 * text; tapping the icon empties it. It registers itself through super as its own touch, focus and
 * text listener. The public setters are overridden to only store outside listeners, which the
 * internal handlers then call afterwards. This way callers add behaviour without replacing the
 * icon logic.
 */
package com.telrovex.app.module.tubeprinter.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.telrovex.app.R;

/**
 * 输入框中有【清空按钮】的EditText
 */
public final class ClearEditText extends AppCompatEditText implements
        View.OnTouchListener, View.OnFocusChangeListener, TextWatcher {

    private final Drawable mClearDrawable;
    @Nullable
    private OnFocusChangeListener mFocusChangeListener;
    @Nullable
    private OnTouchListener mTouchListener;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 0 of the styleable supplies the icon resource, with input_delete_ic as the
        // default. The TypedArray is recycled only after every read.
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.ClearEditText);
        // the first styleable attribute holds the clear icon
        mClearDrawable = DrawableCompat.wrap(
                ContextCompat.getDrawable(context, t.getResourceId(0, R.drawable.input_delete_ic)));
        // The icon is drawn in a 12dp square, whatever its intrinsic size.
        mClearDrawable.setBounds(0, 0, getResources().getDimensionPixelOffset(R.dimen._12dp), getResources().getDimensionPixelOffset(R.dimen._12dp));
        // Drawables start out visible, so this call really runs: it hides the icon and empties the
        // end slot.
        setDrawableVisible(false);
        // The super setters are used because the overrides below only store listeners and would
        // never register this view.
        super.setOnTouchListener(this);
        super.setOnFocusChangeListener(this);
        super.addTextChangedListener(this);
        t.recycle();
    }

    public void setMaxLength(int maxLength) {
        // Zero or negative values are ignored. A positive value replaces every existing input
        // filter with one length filter.
        if (maxLength > 0) {
            setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
    }

    private void setDrawableVisible(boolean visible) {
        // Returning early avoids resetting the compound drawables when visibility has not changed.
        if (mClearDrawable.isVisible() == visible) {
            return;
        }
        mClearDrawable.setVisible(visible, false);
        final Drawable[] compoundDrawables = getCompoundDrawablesRelative();
        // In relative order (start, top, end, bottom), only index 2, the end slot, is swapped. The
        // other three drawables are kept.
        setCompoundDrawablesRelative(compoundDrawables[0], compoundDrawables[1],
                visible ? mClearDrawable : null, compoundDrawables[3]);
    }

    @Override
    public void setOnFocusChangeListener(@Nullable OnFocusChangeListener f) {
        // This is only stored; onFocusChange forwards to it after updating the icon.
        mFocusChangeListener = f;
    }

    @Override
    public void setOnTouchListener(@Nullable OnTouchListener t) {
        mTouchListener = t;
    }

    @Override
    public void onFocusChange(@NonNull View v, boolean hasFocus) {
        // On gaining focus, the icon appears only if text is present. Losing focus always hides
        // it.
        if (hasFocus && getText() != null) {
            setDrawableVisible(getText().length() > 0);
        } else {
            setDrawableVisible(false);
        }
        if (mFocusChangeListener != null) {
            mFocusChangeListener.onFocusChange(v, hasFocus);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean isClearClick = false;
        if (mClearDrawable.isVisible()) {
            int x = (int) event.getX();
            if (getLayoutDirection() == LAYOUT_DIRECTION_LTR) {
                // In LTR the icon sits before the end padding. With width 300, icon width 36 and
                // end padding 20, a hit needs 244 < x < 280.
                isClearClick = x > getWidth() - mClearDrawable.getIntrinsicWidth() - getPaddingEnd() && x < getWidth() - getPaddingEnd();
            } else if (getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
                // In RTL the icon sits after the start padding, so the hit range is measured from
                // the left edge.
                isClearClick = x > getPaddingStart() && x < getPaddingStart() + mClearDrawable.getIntrinsicWidth();
            }
            if (isClearClick) {
                // Every event of a touch on the icon is consumed, but the text is cleared only on
                // ACTION_UP.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    setText("");
                }
                return true;
            }
        }
        // Touches elsewhere go to the stored listener. Returning false lets the edit text handle
        // them normally.
        return mTouchListener != null && mTouchListener.onTouch(v, event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only typing while focused toggles the icon; text set while unfocused leaves it hidden.
        if (isFocused()) {
            setDrawableVisible(s.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
