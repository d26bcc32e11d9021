/*
 * Shows an image through a matrix, fitting it centred into the padded area on the first draw, and
 * lets the user move it by dragging inside it or resize it by dragging the icon at its
 * bottom-right corner. onDraw maps the drawable rectangle through the image matrix to place a blue
 * border and the icon. On ACTION_DOWN, onTouchEvent repeats that mapping to choose zooming,
 * dragging or deselecting, and ACTION_MOVE then edits the shared matrix with postScale or
 * postTranslate. isInitialized gates the one-time fit, and resetAndInitMatrix clears it so the
 * next draw fits again.
 */
package com.telrovex.app.module.a4print.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.telrovex.app.R;

public class ZoomImageView extends AppCompatImageView {

    private Paint borderPaint;
    private Bitmap zoomIcon;
    private Matrix matrix;
    private float currentScale = 1.0f;
    private RectF borderRect;
    private boolean isInZoomArea = false;
    private float lastTouchX;
    private float lastTouchY;
    private float lastDragX;
    private float lastDragY;
    private boolean isDragging = false;
    /**
     * Starts true so the border and icon show until a touch lands outside the image.
     */
    private boolean isSelected = true;
    private Context context;
    private boolean isInitialized = false; // 标志变量，用于跟踪是否已经初始化了 matrix

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        // The matrix set below only takes effect with the MATRIX scale type.
        setScaleType(ScaleType.MATRIX);
        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(0xFF3D68E8); // 设置边框颜色
        borderPaint.setStrokeWidth(5);
        zoomIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.zoom_out_icon);
        matrix = new Matrix();
        setImageMatrix(matrix);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable drawable = getDrawable();
        if (drawable == null) return;

        RectF drawableRect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

        // 只在第一次初始化 matrix
        if (!isInitialized) {
            float width = getWidth() - getPaddingLeft() - getPaddingRight();
            float height = getHeight() - getPaddingTop() - getPaddingBottom();
            // The smaller ratio keeps the whole image visible; for a 1000x800 area and a 500x500
            // image, scale is 1.6, dx is 100 and dy is 0.
            float scale = Math.min(width / drawableRect.width(), height / drawableRect.height());
            float dx = (width - drawableRect.width() * scale) / 2;
            float dy = (height - drawableRect.height() * scale) / 2;
            matrix.setScale(scale, scale);
            matrix.postTranslate(dx, dy);
            setImageMatrix(matrix);
            isInitialized = true; // 设置标志为 true，避免重复设置
        }

        // When deselected only the image is drawn, with no border or icon.
        if (!isSelected) return;

        // 使用当前的变换获取绘制边界
        Matrix matrix = getImageMatrix();
        RectF borderRect = new RectF();
        matrix.mapRect(borderRect, drawableRect);

        // 因为内边距，需要添加偏移量
        borderRect.offset(getPaddingLeft(), getPaddingTop());

        canvas.drawRect(borderRect, borderPaint);

        // 绘制缩放标识
        if (zoomIcon != null) {
            // The icon is centred on the border's bottom-right corner, half over the image and
            // half outside it, and its side is the bitmap width.
            float iconSize = zoomIcon.getWidth();
            Rect iconRect = new Rect(0, 0, zoomIcon.getWidth(), zoomIcon.getHeight());
            RectF drawRect = new RectF(
                    borderRect.right - iconSize / 2,
                    borderRect.bottom - iconSize / 2,
                    borderRect.right + iconSize / 2,
                    borderRect.bottom + iconSize / 2
            );
            canvas.drawBitmap(zoomIcon, iconRect, drawRect, null);
        }
    }

    // 提供一个方法来手动重置 matrix（如果需要）
    public void resetAndInitMatrix() {
        // The next onDraw refits the image to the current view size, dropping any zoom or drag.
        isInitialized = false;
        invalidate(); // 触发重绘，会重新设置 matrix
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Drawable drawable = getDrawable();
                if (drawable != null) {
                    RectF drawableRect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    RectF borderRect = new RectF();
                    matrix.mapRect(borderRect, drawableRect);
                    // The icon test runs before the border test, so a touch on the part of the
                    // icon over the image starts a zoom rather than a drag.
                    float iconSize = zoomIcon.getWidth();
                    RectF zoomRect = new RectF(
                            borderRect.right - iconSize / 2,
                            borderRect.bottom - iconSize / 2,
                            borderRect.right + iconSize / 2,
                            borderRect.bottom + iconSize / 2
                    );
                    if (zoomRect.contains(x, y)) {
                        isInZoomArea = true;
                        lastTouchX = x;
                        lastTouchY = y;
                        isSelected = true;
                    } else if (borderRect.contains(x, y)) {
                        isDragging = true;
                        lastDragX = x;
                        lastDragY = y;
                        isSelected = true;
                    } else {
                        // A touch outside only hides the border, and later moves in this gesture
                        // do nothing because neither mode flag is set.
                        isSelected = false;
                        invalidate(); // 取消选择，重绘以移除边框和缩放标识
                    }
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (isInZoomArea) {
                    float dx = x - lastTouchX;
                    float dy = y - lastTouchY;
                    // The drag direction picks growth or shrinkage, and the distance relative to
                    // the view width sets the amount; with dx 30, dy 40 and a width of 500 the
                    // factor is 1 + 50/500 * 2 = 1.2, or 0.8 if moving up-left.
                    float scale = (dx + dy > 0) ? 1.0f : -1.0f;
                    scale = scale * ((float) Math.sqrt(dx * dx + dy * dy) / getWidth()) * 2.0f + 1.0f;

                    // 设置最小和最大缩放比例
                    float[] values = new float[9];
                    matrix.getValues(values);
                    float newScale = values[Matrix.MSCALE_X] * scale;
                    // A step that would push the x scale outside 0.5 to 3.0 is skipped whole, and
                    // scaling is about the view centre rather than the icon.
                    if (newScale >= 0.5f && newScale <= 3.0f) { // 限制缩放范围
                        matrix.postScale(scale, scale, getWidth() / 2.0f, getHeight() / 2.0f);
                        setImageMatrix(matrix);
                        invalidate(); // 重绘以更新 Zoom Icon
                    }
                    // The reference point moves even after a skipped step, so the next factor
                    // comes only from new movement.
                    lastTouchX = x;
                    lastTouchY = y;
                } else if (isDragging) {
                    float dx = x - lastDragX;
                    float dy = y - lastDragY;
                    // postTranslate adds the finger's movement in view pixels after the current
                    // scale, so the image follows the finger one to one.
                    matrix.postTranslate(dx, dy);
                    setImageMatrix(matrix);
                    lastDragX = x;
                    lastDragY = y;
                    invalidate(); // 重绘以更新 Zoom Icon 位置
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Both flags are cleared so a new ACTION_DOWN chooses the mode again; selection is
                // kept.
                isInZoomArea = false;
                isDragging = false;
                break;
        }

        // Returning true for every action, including ACTION_DOWN with no drawable, keeps this view
        // receiving the rest of the gesture.
        return true;
    }
}
