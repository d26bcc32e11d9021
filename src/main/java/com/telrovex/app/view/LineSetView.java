/*
 * A row or column size stepper that edits one float, currentNum, with plus and minus buttons or a
 * typed value, and reports each change through OnNumberChangedListener. The shown number is
 * currentNum divided by 8 and by the scale of the label in DrawArea.labelView, rounded to a whole
 * number, so that label must exist before construction. Button and dialog changes only update
 * currentNum and notify the listener; the text changes only when setCurrentNum is called. The
 * constructor's last int picks row (TYPE_ROW) or column behaviour.
 */
package com.telrovex.app.view;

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
import com.telrovex.app.module.edit.newlabel.DrawArea;

import java.text.DecimalFormat;

/**
 * 行或列设置View
 **/
public class LineSetView extends RelativeLayout implements View.OnClickListener {

    /**
     * Values for the constructor's last argument: TYPE_ROW shows the index caption and makes the
     * dialog ask for line height, and any other value is handled as a column.
     */
    public static final int TYPE_ROW = 1;
    public static final int TYPE_COLUM = 2;

    private TextView tv_number;
    private ImageView iv_jia;;
    private ImageView iv_jian;
    /**
     * Held in scaled units, 8 per shown unit times the label scale; at scale 1 the initial 1.0
     * shows as 0, because 0.125 rounds down.
     */
    private float currentNum = 1.0f;
    private TextView tv_row_colum;
    private int rowOrColum;
    private Context context;
    /**
     * Kept as text for the caption; getIndex parses it, so it must hold an integer by the time
     * that is called.
     */
    private String index;

    public LineSetView(Context context, int i) {
        this(context, null, i);
    }

    public LineSetView(Context context, AttributeSet attrs, int i) {
        this(context, attrs, 0,i);
    }

    public LineSetView(Context context, AttributeSet attrs, int defStyleAttr,int i) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.rowOrColum = i;
        View view = LayoutInflater.from(context).inflate(R.layout.line_set_view, this, true);
        tv_number = view.findViewById(R.id.tv_number);
        iv_jia = view.findViewById(R.id.iv_jia);
        iv_jian = view.findViewById(R.id.iv_jian);
        tv_row_colum =  view.findViewById(R.id.tv_row_colum);

        // Only rows show the index caption.
        if (rowOrColum==1){
            tv_row_colum.setVisibility(View.VISIBLE);
        }else {
            tv_row_colum.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(index)){
            tv_row_colum.setText(context.getText(R.string.di)+index+context.getText(R.string.rank));
        }

        // For example, currentNum 40 with scale 2.5 gives 2.
        tv_number.setText(new DecimalFormat("0").format(currentNum/8/ DrawArea.labelView.getLabel().scale));

        tv_number.setOnClickListener(this);
        iv_jia.setOnClickListener(this);
        iv_jian.setOnClickListener(this);
    }

    private OnNumberChangedListener mListener;

    public void setOnNumberChangedListener(OnNumberChangedListener listener){
        this.mListener = listener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_number:
                String title = context.getString(R.string.set_column_width);
                String tip = context.getString(R.string.please_enter_the_column_width);
                if (rowOrColum == LineSetView.TYPE_ROW){
                    title = context.getString(R.string.set_line_height);
                    tip = context.getString(R.string.please_enter_the_line_height);
                }
                int INPUT_LIMIT_NUM =3;
                new TagAttributeInputDialog(context, title, tip, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, tv_number.getText().toString(),
                        INPUT_LIMIT_NUM, new TagAttributeInputDialog.OnInputDialogComfirm() {
                    @Override
                    public void onInputDialogComfirm(String inputContext) {
                        // Empty input becomes 0, which the floor below then raises to 1.
                        Float inputH = Float.valueOf(TextUtils.isEmpty(inputContext)?"0":inputContext);
                        float cell = 1;
                        if (LineSetView.this.rowOrColum == LineSetView.TYPE_ROW){
                            // The typed size is capped at the label's Height for rows and its
                            // Width for columns.
                            if (inputH>DrawArea.labelView.getLabel().Height){
                                cell = DrawArea.labelView.getLabel().Height;
                            }else {
                                cell = inputH;
                            }
                        }else {
                            if (inputH>DrawArea.labelView.getLabel().Width){
                                cell = DrawArea.labelView.getLabel().Width;
                            }else {
                                cell = inputH;
                            }
                        }

                        // Keeps at least one shown unit, so input 0.5 or 0 becomes 1.
                        cell = Math.max(1,cell);

                        // Converts back to scaled units: input 5 at scale 2 gives 80.
                        currentNum = cell*8*DrawArea.labelView.getLabel().scale;
                        if (mListener!=null) {
                            mListener.crease(currentNum);
                        }
                    }
                });
                break;
            case R.id.iv_jia:
                // One step is 8 scaled units, which is one shown unit only at scale 1; at scale 2
                // the shown number rises by 0.5.
                currentNum += 8;
                if (mListener!=null) {
                    mListener.crease(currentNum);
                }
                break;

            case R.id.iv_jian:
                // Steps down only if the result stays above zero: 10 becomes 2, but 8 stays 8.
                currentNum = currentNum-8<=0 ? currentNum : (currentNum-8);
                if (mListener!=null) {
                    mListener.crease(currentNum);
                }
                break;
        }
    }

    public void setIndex(final String index){
        this.index = index;
        tv_row_colum.setText(context.getText(R.string.di)+index+context.getText(R.string.rank));
    }

    public int getIndex(){
        return Integer.parseInt(index);
    }

    /**
     * Stores the value at once and sets the text on the UI thread, so this may be called off the
     * UI thread, but context must be an Activity or the cast fails.
     */
    public void setCurrentNum(final float currentNum){
        this.currentNum = currentNum;
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tv_number.setText(new DecimalFormat("0").format(currentNum/8/ DrawArea.labelView.getLabel().scale));
            }
        });
    }

    /**
     * The argument is the new total currentNum, not a difference.
     */
    public interface  OnNumberChangedListener{
        void crease(float increase);
    }
}
