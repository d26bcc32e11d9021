/*
 * Draws a battery icon with a rounded outline, a small terminal on the right and a row of filled
 * bars inside. The outline width is divided into batteryLevel equal slots, and the first
 * batterySegmentCount slots are filled. Both counts come from XML attributes in init, or later
 * from setBatteryLevel, which redraws the view. onDraw sets the single shared Paint's colour once
 * and keeps it for the outline, the terminal and the bars, so all three always match.
 */
package com.telrovex.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.telrovex.app.R;

public class BatteryView extends View {

    /**
     * Number of slots the interior is split into (XML default 4); it is the divisor for each bar's
     * width.
     */
    private int batteryLevel;
    /**
     * Number of slots actually filled (XML default 2); at 1 or below the colour turns red.
     */
    private int batterySegmentCount;
    private int batteryLevelMargin = ConvertUtils.dp2px(0.5f);
    private int topBottomMargin = ConvertUtils.dp2px(0.2f);
    /**
     * Before the first draw this 2dp value is used for the outline's right edge; onDraw overwrites
     * it afterwards.
     */
    private int batteryHeadWidth = ConvertUtils.dp2px(2f);

    private int batteryHeadHeight = ConvertUtils.dp2px(5f);
    private Paint paint;
    private RectF batteryBorderRect;
    private RectF batteryHeadRect;

    private RectF batterySegmentRect;

    public BatteryView(Context context) {
        super(context);
        init(null, 0);
    }

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public BatteryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.BatteryView, defStyle, 0);

        // Indices are positions in the BatteryView styleable array, not attribute ids.
        batteryLevel = a.getInt(
                0, 4);

        batterySegmentCount = a.getInt(
                1, 2);

        a.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);
        batteryBorderRect = new RectF();
        batteryHeadRect = new RectF();
        batterySegmentRect = new RectF();
    }

    /**
     * Sets both counts together and calls invalidate so the next onDraw uses them.
     */
    public void setBatteryLevel(int batteryLevel, int batterySegmentCount) {
        this.batteryLevel = batteryLevel;
        this.batterySegmentCount = batterySegmentCount;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制电池外部边框
        int maxWidth = getWidth();
        int maxHeight= getHeight();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ConvertUtils.dp2px(2));
        // 判断是否需要改变边框颜色
        if (batterySegmentCount <= 1 ) {
            paint.setColor(Color.RED);
        } else {
            paint.setColor(Color.BLACK);
        }

        // Insets by half the stroke width so the centred stroke stays inside the view.
        batteryBorderRect.left = paint.getStrokeWidth()/2;
        batteryBorderRect.top = paint.getStrokeWidth()/2;
        // Uses the head width left by the previous draw (2dp on the first draw), because it is
        // recomputed only further down.
        batteryBorderRect.right = maxWidth - batteryHeadWidth - paint.getStrokeWidth()/2;
        batteryBorderRect.bottom = maxHeight - paint.getStrokeWidth()/2;
        float rx = ConvertUtils.dp2px(0.5f), ry = ConvertUtils.dp2px(0.5f);
        canvas.drawRoundRect(batteryBorderRect, rx, ry, paint);

        // 绘制电池头部
        paint.setStyle(Paint.Style.FILL);
        // Head height is a third of the view height, at least 2px, and head width is half of that,
        // at least 1px. For example, a height of 30 gives 10 by 5.
        batteryHeadHeight = Math.max(2,maxHeight/3);
        batteryHeadWidth = Math.max(1,batteryHeadHeight/2);
        batteryHeadRect.left = maxWidth - batteryHeadWidth;
        batteryHeadRect.top = (maxHeight - batteryHeadHeight) / 2;
        batteryHeadRect.right = maxWidth;
        batteryHeadRect.bottom = batteryHeadRect.top + batteryHeadHeight;
        canvas.drawRect(batteryHeadRect, paint);

        // 绘制电池电量条
        float maxBatterySegmentWidth = batteryBorderRect.width() - paint.getStrokeWidth();
        float batterySegmentWidth = batteryBorderRect.height() - paint.getStrokeWidth();
        float batterySegmentWidthTemp = (maxBatterySegmentWidth-(batteryLevel+1)*batteryLevelMargin)/batteryLevel;
        for (int i = 0; i < batterySegmentCount; i++) {
            // Bar i starts after i+1 margins and i bar widths, counted from the stroke. In the
            // example above, bar 0 spans 5 to 13.25.
            batterySegmentRect.left =  paint.getStrokeWidth() + (i+1) * batteryLevelMargin + i * batterySegmentWidthTemp;
            batterySegmentRect.right = paint.getStrokeWidth() + (i+1) * batteryLevelMargin + (i+1) * batterySegmentWidthTemp;
            // Top and bottom use the full stroke width plus a small margin, not the outline's own
            // inset.
            batterySegmentRect.top = paint.getStrokeWidth() + topBottomMargin;
            batterySegmentRect.bottom = maxHeight - paint.getStrokeWidth() - topBottomMargin;
            canvas.drawRect(batterySegmentRect, paint);
        }

    }

}
