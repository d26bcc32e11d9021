/*
 * A row-height or column-width stepper that keeps its value in internal units, where one displayed
 * unit equals 8 × DrawAreaYY.dragView.lb.scale internal units. The plus and minus buttons move the
 * value by 8 internal units. Tapping the number opens an input dialog whose entry is clamped to
 * the label's Height or Width, then converted to internal units. Every change goes out through
 * OnNumberChangedListener, but the shown number only changes through setCurrentNum, so the
 * listener's owner is expected to call it back. The constructor reads
 * DrawAreaYY.dragView.lb.scale, so that object must exist before the view is built.
 */
package com.telrovex.app.module.tubeprinter.view;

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
import com.telrovex.app.module.tubeprinter.label.controller.DrawAreaYY;

import java.text.DecimalFormat;

public class LineSetViewYY extends RelativeLayout implements View.OnClickListener {

    /**
     * Value in internal units, not the displayed number.
     */
    private float currentNum = 1; // 当前数值
    private Context context;
    public static final int TYPE_ROW=1;
    public static final int TYPE_COLUM=2;
    private OnNumberChangedListener mListener;
    private TextView tvCount;
    private ImageView imgAdd;
    private ImageView imgSub;
    private TextView tvRowColumNumber;
    /**
     * Either TYPE_ROW or TYPE_COLUM; it picks the divider and badge visibility, the dialog texts
     * and whether Height or Width is the upper limit.
     */
    private int rowOrColum; // 行还是列
    /**
     * Kept as text so that getIndex can parse it back to a number.
     */
    private String index;
    private View viewStub; // 分割线

    public LineSetViewYY(Context context, AttributeSet attrs, int defStyleAttr,int row_or_colum) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.rowOrColum = row_or_colum;
        View contentView = LayoutInflater.from(context).inflate(R.layout.line_set_view_yy, this, true);
        tvCount = (TextView) contentView.findViewById(R.id.tvCount);
        imgAdd = (ImageView) contentView.findViewById(R.id.imgAdd);
        imgSub = (ImageView) contentView.findViewById(R.id.imgSub);
        viewStub = contentView.findViewById(R.id.viewStub);
        // 根据页面模式显示横向分割线
        if(rowOrColum==TYPE_ROW){
            viewStub.setVisibility(View.VISIBLE);
        }else{
            viewStub.setVisibility(View.GONE);
        }
        tvRowColumNumber = (TextView) contentView.findViewById(R.id.tvRowColumNumber);
        // 根据页面模式显示区域角标
        if (rowOrColum==TYPE_ROW) {
            tvRowColumNumber.setVisibility(VISIBLE);
        } else {
            tvRowColumNumber.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(index)) {
            setIndex(index);
        }
        // Displayed number = internal value / 8 / scale, rounded to a whole number; with the start
        // value 1 and scale 1 this gives 0.125, shown as "0".
        tvCount.setText(new DecimalFormat("0").format(currentNum / 8 / DrawAreaYY.dragView.lb.scale));
        tvCount.setOnClickListener(this);
        imgAdd.setOnClickListener(this);
        imgSub.setOnClickListener(this);
    }

    /**
     * 数值变化时回调，内部数字以监听方式传出
     */
    public void setOnNumberChangedListener(OnNumberChangedListener listener) {
        mListener = listener;
    }

    public interface OnNumberChangedListener {
        void crease(float num);
    }

    public LineSetViewYY(Context context,int row_or_colum) {
        this(context, null,row_or_colum);
    }

    public LineSetViewYY(Context context, AttributeSet attrs,int row_or_colum) {
        this(context, attrs, 0,row_or_colum);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvCount) {
                String title = context.getString(R.string.set_column_width);
                String msg = context.getString(R.string.please_enter_the_column_width);
                if (rowOrColum == TYPE_ROW) {
                    title = context.getString(R.string.set_line_height);
                    msg = context.getString(R.string.please_enter_the_line_height);
                }
                // The dialog is prefilled with the number currently shown and accepts decimal
                // digits.
                new TagAttributeInputDialog(context, title, msg, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, tvCount.getText().toString(), 3, new TagAttributeInputDialog.OnInputDialogComfirm() {
                    @Override
                    public void onInputDialogComfirm(String inputContext) {
                        // Empty input counts as 0, and the lower bound below then raises it to 1.
                        if (TextUtils.isEmpty(inputContext)) inputContext = "0";
                        // 点高或点宽是否超出范围
                        Float number = Float.valueOf(inputContext);
                        Float value = 0f;
                        if(rowOrColum==TYPE_ROW){
                            // Example: Height 30 and input 50 give 30; with scale 2, currentNum
                            // becomes 8 × 30 × 2 = 480.
                            value = Float.valueOf(number > DrawAreaYY.dragView.lb.Height ? DrawAreaYY.dragView.lb.Height : number);
                        }else{
                            value = Float.valueOf(number > DrawAreaYY.dragView.lb.Width ? DrawAreaYY.dragView.lb.Width : number);
                        }
                        // Whatever the input, at least 1 displayed unit is kept.
                        value = Math.max(1,value);
                        // Converted back into internal units; only the listener is told, and
                        // tvCount is left unchanged here.
                        currentNum = 8 * value * DrawAreaYY.dragView.lb.scale;
                        if (mListener != null) {
                            mListener.crease(currentNum);
                        }
                    }
                });
        } else if (id == R.id.imgAdd) {
                // 8 internal units are 1/scale of a displayed unit, so with scale 1 each tap adds
                // 1 to the shown number.
                currentNum = currentNum + 8;
                if (mListener != null) {
                    mListener.crease(currentNum);
                }
        } else if (id == R.id.imgSub) {
                // A step that would reach zero or below is dropped: 16 becomes 8, but 8 stays 8.
                // The listener is still called with the unchanged value.
                currentNum = currentNum - 8 <= 0 ? currentNum : currentNum - 8;
                if (mListener != null) {
                    mListener.crease(currentNum);
                }
        }
    }

    /**
     * Stores the index and builds the badge text by placing it between two string resources.
     */
    public void setIndex(String parseInt) {
        index = parseInt;
        tvRowColumNumber.setText(context.getText(R.string.auxiliary) + parseInt + context.getText(R.string.row_and_colum));
    }

    /**
     * Integer.parseInt throws NumberFormatException when setIndex was never called or the index is
     * not a whole number.
     */
    public int getIndex() {
        return Integer.parseInt(index);
    }

    /**
     * The value is stored at once, but the text update is posted to the UI thread, so the context
     * must be an Activity or the cast throws.
     */
    public void setCurrentNum(final float num) {
        currentNum = num;
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvCount.setText(new DecimalFormat("0").format(num / 8 / DrawAreaYY.dragView.lb.scale));
            }
        });
    }

}
