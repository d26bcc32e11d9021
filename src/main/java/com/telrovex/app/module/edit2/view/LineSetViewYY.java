/*
 * Offers a plus/minus stepper and a tappable number for setting one table row's height or one
 * column's width. The value is kept in drawing units in currentNum, which is eight times the
 * displayed number times the current label scale. The buttons and the input dialog update
 * currentNum and report it through OnNumberChangedListener. setCurrentNum pushes a value in from
 * outside and redraws the number on the UI thread.
 */
package com.telrovex.app.module.edit2.view;

import android.app.Activity;
import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.dialog.TagAttributeInputDialog;
import com.telrovex.app.module.edit2.newlabel.DrawAreaYY;

import java.text.DecimalFormat;

public class LineSetViewYY extends RelativeLayout implements View.OnClickListener{

    /**
     * Row mode shows the position label and asks for line height; the column mode hides the label
     * and asks for column width.
     */
    public static final int TYPE_ROW = 1;

    public static final int TYPE_COLUM = 2;

    private ImageView iv_jia;

    private ImageView iv_jian;

    private TextView tv_number;

    private TextView tv_row_colum;

    /**
     * Stored in drawing units, not in the number shown. With scale 1, a value of 8 displays as
     * "1".
     */
    private float currentNum = 1;

    private int rowOrColum;

    /**
     * Text for the position label, set through setIndex; getIndex parses it back to a number.
     */
    private String index;

    private Context context;

    public LineSetViewYY(Context context, int rowOrColum) {
        this(context, null, rowOrColum);
    }


    public LineSetViewYY(Context context, AttributeSet attrs, int rowOrColum) {
        this(context, attrs, 0, rowOrColum);
    }


    /**
     * The context must be an Activity, because setCurrentNum casts it to one.
     */
    public LineSetViewYY(Context context, AttributeSet attrs, int defStyle, int rowOrColum) {
        super(context, attrs, defStyle);
        this.context = context;
        this.rowOrColum = rowOrColum;
        LayoutInflater.from(context).inflate(R.layout.table_line_set_view_yy, this, true);
        tv_number = findViewById(R.id.tv_number);
        iv_jia = findViewById(R.id.iv_jia);
        iv_jian = findViewById(R.id.iv_jian);
        tv_row_colum = findViewById(R.id.tv_row_colum);
        if (rowOrColum == TYPE_ROW){
            tv_row_colum.setVisibility(VISIBLE);
        }else{
            tv_row_colum.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(index)) {
            tv_row_colum.setText(context.getText(R.string.di)+index+context.getText(R.string.rank));
        }
        DecimalFormat df = new DecimalFormat("0");
        // The displayed number is currentNum / 8 / scale with no decimals, so the starting value
        // of 1 at scale 1 gives 0.125 and displays as "0".
        tv_number.setText( df.format(currentNum/8f/ DrawAreaYY.dragView.lb.scale));

        tv_number.setOnClickListener(this);
        iv_jia.setOnClickListener(this);
        iv_jian.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_jia:
                // A step of 8 units changes the displayed number by 1 / scale, so by 1 at scale 1
                // and by 0.5 at scale 2.
                currentNum += 8;

                if (mListener != null) {
                    // The listener only receives the value, and the displayed number is not
                    // refreshed here; that happens when setCurrentNum is called.
                    mListener.crease(currentNum);
                }

                break;
            // At currentNum 8, subtracting would give 0, so the value stays 8, but the listener is
            // still called with it.
            case R.id.iv_jian:
                // never step down to zero or below
                if (!(currentNum - 8 <= 0)) {
                    currentNum -= 8;
                }
                if (mListener != null) {
                    mListener.crease(currentNum);
                }

                break;
            case R.id.tv_number:
               String string = context.getString(R.string.set_column_width);
                String editTextString = context.getString(R.string.please_enter_the_column_width);
                // The dialog texts default to column width and switch to line height in row mode.
                if (rowOrColum == TYPE_ROW){
                    string = context.getString(R.string.set_line_height);
                    editTextString = context.getString(R.string.please_enter_the_line_height);
                }
                new TagAttributeInputDialog(context,
                        string, editTextString, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL,
                        tv_number.getText().toString(), 3, new TagAttributeInputDialog.OnInputDialogComfirm() {
                    @Override
                    public void onInputDialogComfirm(String number) {
                        // Empty input becomes 0, and the floor of 1 below then turns it into 1.
                        Float aFloat = Float.valueOf(TextUtils.isEmpty(number) ? "0": number);
                        // Caps the entered value at the label's height in row mode and at its
                        // width in column mode.
                        aFloat = (rowOrColum == TYPE_ROW ?(aFloat > DrawAreaYY.dragView.lb.Height ? DrawAreaYY.dragView.lb.Height : aFloat) :(aFloat>DrawAreaYY.dragView.lb.Width ?DrawAreaYY.dragView.lb.Width:aFloat));

                        // Converts back to drawing units: an entry of 5 at scale 2 gives 5 × 8 × 2
                        // = 80, which setCurrentNum would display as 5 again.
                        currentNum = Math.max(1,aFloat)*8* DrawAreaYY.dragView.lb.scale;
                        if (mListener != null) {
                            mListener.crease(currentNum);
                        }
                    }
                });
                break;
        }
    }

    /**
     * 设置当前位置
     * @param index
     */
    public void setIndex(String index) {
        this.index = index;
        // Label text is the localized prefix, then the index, then the suffix.
        tv_row_colum.setText(context.getText(R.string.di)+index+context.getText(R.string.rank));
    }

    /**
     * 获取当前位置
     * @return
     */
    public int getIndex() {
        // Throws NumberFormatException if setIndex was never called or the index is not numeric.
        return Integer.parseInt(index);
    }


    public void setCurrentNum(final float currentNum) {
        // Stored right away, while the text update is posted to the UI thread, so calls from other
        // threads can set the value.
        this.currentNum = currentNum;
        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DecimalFormat df = new DecimalFormat("0");
                tv_number.setText(df.format(currentNum/8f/ DrawAreaYY.dragView.lb.scale));
            }
        });

    }

    public void setOnNumberChangedListener(OnNumberChangedListener listener) {
        mListener = listener;
    }


    private OnNumberChangedListener mListener;


    public interface OnNumberChangedListener {

        /**
         * Receives the new value in drawing units, the same units as currentNum.
         */
        void crease(float current);
    }


}
