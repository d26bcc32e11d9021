/*
 * Lets the user drag the image inside an ImageView by moving its image matrix. A touch-down saves
 * the start point and the current image matrix. Each move then applies that saved matrix plus the
 * total offset from the start point.
 */
package com.telrovex.app.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class MyView extends ImageView {

    Matrix matrix;
    Matrix currentMatrix;
    PointF mStartPoin;

    public MyView(Context context) {
        super(context);
        init();
    }

    public MyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The MATRIX scale type is needed for setImageMatrix to take effect.
        this.setScaleType(ScaleType.MATRIX);

        mStartPoin = new PointF();

        currentMatrix=new Matrix();
        matrix=new Matrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float currentX=0;
        float currentY=0;
        float dx=0;
        float dy=0;

        switch(event.getAction())
        {
            //表示当触屏时进行的动作
            case MotionEvent.ACTION_DOWN:
                //获得开始时的坐标，记住是Start　point
                mStartPoin.set(event.getX(),event.getY());
                //获得当前图片的位置及其他状态的矩阵
                currentMatrix.set(this.getImageMatrix());
                // Taking a copy here makes each drag start from wherever the last one left the
                // image.
                break;
            //表示移动时进行的动作
            case MotionEvent.ACTION_MOVE:
                //获得当前触屏时的坐标，　记住是current point
                currentX=event.getX();
                currentY=event.getY();
                //计算相对开始坐标的偏移量
                dx=currentX-mStartPoin.x;
                // The offset is measured from the touch-down point, not from the previous move, so
                // steps do not add up twice: down at (100, 50) and a move to (130, 40) shifts the
                // saved matrix by (30, -10).
                dy=currentY-mStartPoin.y;

                //将该矩阵设置给matrix
                matrix.set(currentMatrix);
                //针对matrix进行一定的平移，后又setImageMatrix应用在ImageView上
                matrix.postTranslate(dx,dy);
                this.setImageMatrix(matrix);
                break;
            default:
                break;
        }
        // Always consuming the event is what keeps the MOVE events coming after DOWN.
        return true;
    }
}
