/*
 * A progress bar with a white text label over it, built from the view_progress layout. Its max,
 * progress and text come from the ProgressStateView styled attributes and can be changed later
 * with the setters.
 */
package com.telrovex.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrovex.app.R;

public class ProgressStateView extends RelativeLayout {

    private TextView mTvPro;
    private ProgressBar mProgressBar;

    public ProgressStateView(Context context) {
        this(context, null);
    }

    public ProgressStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.view_progress, this);

        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ProgressStateView);
        // Styleable entries are read by position: 2 is the text, 0 the max (default 100) and 1 the
        // progress (default 0).
        String text = array.getString(2);
        int max = array.getInteger(0, 100);
        int progress = array.getInteger(1, 0);
        // The TypedArray is recycled only after all three values have been read.
        array.recycle();

        mTvPro = findViewById(R.id.pro);
        mProgressBar = findViewById(R.id.pb_psv);
        mProgressBar.setMax(max);
        mProgressBar.setProgress(progress);

        mTvPro.setText(text);
        // The label is white whatever the layout sets, here and in setTvPro.
        mTvPro.setTextColor(Color.WHITE);
    }

    public void setTvPro(String tvPro) {
        mTvPro.setText(tvPro);
        mTvPro.setTextColor(Color.WHITE);
    }

    public void setMax(int max) {
        mProgressBar.setMax(max);
    }

    public void setProgress(int progress) {
        mProgressBar.setProgress(progress);
    }
}
