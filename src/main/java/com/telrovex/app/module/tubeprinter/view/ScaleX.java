/*
 * Draws a horizontal ruler straight onto the canvas. The ruler spreads templateWidth units across
 * the view width times zoomRatio and puts a tick at each unit. Both ends and every tenth unit get
 * longer ticks with number labels. The setters do not invalidate the view, so a caller must
 * trigger a redraw after changing them. The height defaults to 16dp unless it is given exactly.
 */
package com.telrovex.app.module.tubeprinter.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 水平刻度尺
 */
public class ScaleX extends View {
    /**
     * 文本画笔
     */
    private Paint textPaint;
    /**
     * 线条画笔
     */
    private Paint linePaint;
    /**
     * 简约模板宽度
     */
    float templateWidth = 30f;
    /**
     * 缩放比例
     */
    private int zoomRatio =  1;

    public ScaleX(Context context) {
        super(context);
        initPaint();
    }

    public ScaleX(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public ScaleX(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public void setTemplateWidth(float templateWidth){
        this.templateWidth = templateWidth;
    }

    public void setZoomRatio(int zoomRatio){
        this.zoomRatio = zoomRatio;
    }

    private void initPaint(){
        // 创建文本绘制笔
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStrokeWidth(SizeUtils.dp2px(1));
        textPaint.setColor(0xff999999);
        textPaint.setTextSize(SizeUtils.dp2px(12f/2));
        // 创建线条绘制笔
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(SizeUtils.dp2px(1));
        linePaint.setColor(0xff999999);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // The width always follows the spec size. The height is 16dp unless the parent asks for an
        // exact height.
        setMeasuredDimension(width, MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY ? SizeUtils.dp2px(32f/2) : height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawingScale(canvas);
    }

    /**
     * 绘制标尺
     */
    void drawingScale(Canvas canvas) {
        float w = getWidth();
        // Pixels per unit; example: width 300, templateWidth 30 and zoomRatio 1 give 10 px per
        // tick, while zoomRatio 2 gives 20 px, so ticks past 15 fall outside the view.
        float avgWidth = w / templateWidth * zoomRatio;
        // The cast truncates, so templateWidth 30.5 draws ticks 0 to 30 but spaces them as if
        // there were 30.5 units.
        int scaleNum = (int) templateWidth;
        String text = "" + (int) templateWidth;
        Rect finishRect = new Rect();
        // The pixel width of the final label is measured once and used to right-align the last
        // label and to roughly centre the labels at tens.
        textPaint.getTextBounds(text, 0, text.length(), finishRect);
        int scaleHeight = finishRect.height();
        int scaleWidth = finishRect.width();
        for (int i = 0; i <= scaleNum; i++) {
            if (i == 0) {
                canvas.drawLine(i * avgWidth,0, i * avgWidth, SizeUtils.dp2px(14f/2), linePaint);
                // The first label starts at x = 0, with its baseline at 13dp.
                canvas.drawText("" + i, i*avgWidth, SizeUtils.dp2px(13), textPaint);
            } else if (i == scaleNum) {
                canvas.drawLine(i * avgWidth, 0, i * avgWidth, SizeUtils.dp2px(14f/2), linePaint);
                // Shifted left by its own width so that the end label finishes at the last tick
                // and stays inside the view.
                canvas.drawText("" + i, i*avgWidth - scaleWidth, SizeUtils.dp2px(13), textPaint);
            } else {
                if (i%10 == 0) {
                    canvas.drawLine(i * avgWidth, 0, i * avgWidth, SizeUtils.dp2px(14f/2), linePaint);
                    // Centred using half the final label's width (integer division), so shorter
                    // numbers sit only close to centre.
                    canvas.drawText("" + i, i*avgWidth - scaleWidth / 2, SizeUtils.dp2px(13), textPaint);
                } else {
                    // Minor ticks are 3dp tall, against 7dp for labelled ticks.
                    canvas.drawLine(i * avgWidth, 0, i * avgWidth, SizeUtils.dp2px(6f/2), linePaint);
                }
            }
        }
    }

}
