/*
 * Shows an A4 label as a white page on a gray background and lets the user select, drag, resize
 * and delete its elements by touch. On touch-down, dispatchTouchEvent hit-tests the elements and
 * sets currentTouchElement and userAction before onTouchEvent runs. actionMove and actionUp then
 * act on that state, and actionUp resets it at the end of every gesture. Pinch gestures go through
 * a ScaleGestureDetector that resizes currentTouchElement around its centre. The label's
 * isMunSelect flag decides whether moves and zooms apply to the touched element alone (0) or to
 * every unlocked selected element, and listeners report selections, clearing and delete taps to
 * the owner.
 */
package com.telrovex.app.module.a4print.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.telrovex.app.R;
import com.telrovex.app.module.a4print.activity.A4PrintLabelEditActivity;
import com.telrovex.app.module.a4print.label.LabelA4;
import com.telrovex.app.module.a4print.label.element.ImageA4Element;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.sdk.utils.LogUtils;

import java.util.List;

public class LabelViewA4 extends View {
    private final String Tag = getClass().getSimpleName();
    private LabelA4 label; // 标签对象

    /**
     * currentTouchElement is set by the hit test on every touch-down and is null when the touch
     * missed every element. lastTouchElement copies it at the end of each actionUp, and
     * cancelAllElementSelected nulls both.
     */
    public Element lastTouchElement, currentTouchElement;

    private ScaleGestureDetector scaleGestureDetector;  // 添加缩放手势检测器
    /**
     * A move counts only when x or y has changed by more than this many pixels since the last
     * accepted move point.
     */
    private int mTouchSlop; // 最小识别距离 判断位移触发事件
    /**
     * actionUp passes this point to selecting(x, y) when the gesture was a plain tap.
     */
    private PointF lastDownPoint = new PointF();
    /**
     * Base for drag and zoom deltas. It is updated only when a move passes the slop, so small
     * moves add up until together they exceed it.
     */
    private PointF lastMovePoint = new PointF();
    /**
     * The hit test sets this on touch-down. The first accepted move changes TOUCH_ELEMENT to
     * MOVE_ELEMENT, and actionUp always resets it to UNSELECTED_ELEMENT.
     */
    private UserAction userAction = UserAction.UNSELECTED_ELEMENT;
    private long lastClickTime = 0;
    private A4PrintLabelEditActivity activity;

    private onElementClickListener onElementClickListener;

    private RectF rectF;

    // 选中了元素 | 未选中元素
    public interface OnElementSelectedListener {
        /**
         * Called after a tap selects an element in single-select mode, and after every drag or
         * resize ends.
         */
        void onElementSelected(Element element);

        /**
         * Called from cancelAllElementSelected: on a touch that started on empty space, after a
         * delete tap, and whenever the owner calls that method.
         */
        void onNothingSelected();
    }

    private OnElementSelectedListener onElementSelectedListener;

    public interface onElementClickListener {
        /**
         * Receives the element whose delete icon was tapped, on touch-up; the view then clears all
         * selection itself.
         */
        void onClickDelete(Element element);

    }

    // 获取标签对象
    public LabelA4 getLabel() {
        return label;
    }

    // 设置标签对象
    public void setLabel(LabelA4 label) {
        this.label = label;
    }

    // 设置元素选择监听器
    public void setOnElementSelectedListener(OnElementSelectedListener l) {
        this.onElementSelectedListener = l;
    }

    public void setOnElementClickListener(onElementClickListener l) {
        this.onElementClickListener = l;
    }


    /**
     * Page size in pixels, set by refresh. onDraw paints the white page at this size from the
     * top-left corner.
     */
    private int widthPx;
    private int heightPx;

    public int getWidthPx() {
        return widthPx;
    }

    public int getHeightPx() {
        return heightPx;
    }

    // 更新标签
    public void refresh(LabelA4 label) {
        // Replaces the label without calling invalidate; the page size is then recomputed from the
        // new label.
        this.label = label;
        // A4 标签宽高像素
        float width = this.label.Width * 8 * this.label.scale;
        float height = this.label.Height * 8 * this.label.scale;
        widthPx = (int) width;
        heightPx = (int) height;
    }

    private Paint colorPaint; // 画笔

    /**
     * This fill is used only for the page rectangle in onDraw.
     */
    private void initColorPaint() {
        colorPaint = new Paint();
        colorPaint.setAntiAlias(true);
        colorPaint.setColor(Color.WHITE);
        colorPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * The context must be an A4PrintLabelEditActivity, or the cast below throws
     * ClassCastException. refresh runs first so widthPx and heightPx are set before the first
     * draw.
     */
    public LabelViewA4(Context context, LabelA4 label) {
        super(context);
        this.activity = (A4PrintLabelEditActivity) context;
        this.refresh(label);
        initColorPaint();
        rectF = new RectF();


        mTouchSlop = ConvertUtils.dp2px(0.5f); // 设置最小识别距离 （在触摸事件中判断移动位置 才触发拖动等事件）

        // Resizes only the touched element; a pinch that began off every element changes nothing.
        // onTouchEvent feeds every event to this detector before the drag logic runs.
        scaleGestureDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (currentTouchElement != null) {
                    // Index 0 is used as the width limit and index 1 as the height limit.
                    float[] maxSizes = currentTouchElement.getMaxSizes();
                    float maxWidth = maxSizes[0];
                    float maxHeight = maxSizes[1];

                    float scaleFactor = detector.getScaleFactor();
                    float newWidth = currentTouchElement.width * scaleFactor;
                    float newHeight = currentTouchElement.height * scaleFactor;

                    // 计算新的宽高是否同时超过最大限制
                    if (newWidth > maxWidth && newHeight > maxHeight) {
                        // 按照宽高比例来调整宽高
                        float ratio = newWidth / newHeight;
                        // Clamping happens only when both limits are passed; if just one is
                        // passed, the scaled size is kept. The side that overshoots more is pinned
                        // to its limit and the other follows the ratio: 100×50 with limits 150×60
                        // and factor 2 gives 200×100, widthScale 1.33 and heightScale 1.67, so the
                        // height becomes 60 and the width 60 × 2 = 120.
                        float widthScale = newWidth / maxWidth;
                        float heightScale = newHeight / maxHeight;
                        if (widthScale > heightScale) {
                            newWidth = maxWidth;
                            newHeight = maxWidth / ratio;
                        } else if (heightScale > widthScale) {
                            newWidth = maxHeight * ratio;
                            newHeight = maxHeight;
                        } else {
                            newWidth = maxWidth;
                            newHeight = maxHeight;
                        }
                    }

                    // 更新元素的宽高，并保持中心点不变
                    float centerX = currentTouchElement.left + currentTouchElement.width / 2;
                    float centerY = currentTouchElement.top + currentTouchElement.height / 2;

                    currentTouchElement.width = newWidth;
                    currentTouchElement.height = newHeight;

                    // 调整左上角坐标以保持中心点不变
                    currentTouchElement.left = centerX - newWidth / 2;
                    currentTouchElement.top = centerY - newHeight / 2;

                    // 重新绘制视图
                    invalidate();
                }

                // Returning true makes the detector measure the next factor from the current span,
                // so each factor is a step relative to the last call.
                return true;
            }
        });

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Hit-testing here means userAction and currentTouchElement are ready before super passes
        // the same down event to onTouchEvent. When an element is hit, the parent is asked not to
        // intercept, so a scrolling container does not take over the drag.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentTouchElement = getSelectedElementAndSetUserAction(event.getX(), event.getY());
                if (currentTouchElement != null)
                    getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_CANCEL:
                LogUtils.d(Tag, "dispatchTouchEvent Action_Cancel");
                break;
            case MotionEvent.ACTION_OUTSIDE:
                LogUtils.d(Tag, "dispatchTouchEvent Action_OutSize");
                break;
        }
        // onTouchEvent returns true for every event, so this view keeps the whole gesture.
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 让标签视图支持缩放
        scaleGestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                actionDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1) { // 只允许一个指针拖动
                    if (isMovedElement(event.getX(), event.getY())) {
                        actionMove(event);
                        // These are updated after actionMove, so each step moves by the delta from
                        // the previous accepted point.
                        lastMovePoint.x = event.getX();
                        lastMovePoint.y = event.getY();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                actionUp(event);
                break;
            case MotionEvent.ACTION_CANCEL:
                LogUtils.d(Tag, "onTouchEvent Action_Cancel");
                break;
            case MotionEvent.ACTION_OUTSIDE:
                LogUtils.d(Tag, "onTouchEvent Action_OutSize");
                break;
        }
        return true;
    }

    /**
     * Both points start at the landing position, so the first move delta is measured from where
     * the finger went down.
     */
    private void actionDown(MotionEvent event) {
        lastDownPoint.x = event.getX();
        lastDownPoint.y = event.getY();
        lastMovePoint.x = lastDownPoint.x;
        lastMovePoint.y = lastDownPoint.y;
    }

    /**
     * Measured against the last accepted move point, not the down point. Passing the slop on
     * either axis is enough.
     */
    private boolean isMovedElement(float movePointX, float movePointY) {
        float diffX = Math.abs(movePointX - lastMovePoint.x);
        float diffY = Math.abs(movePointY - lastMovePoint.y);
        return diffX > mTouchSlop || diffY > mTouchSlop;
    }

    private void actionMove(MotionEvent event) {
        // The first accepted move of a touch only turns TOUCH_ELEMENT into MOVE_ELEMENT and
        // updates selection. The element starts moving on the next move event.
        switch (userAction) {
            case TOUCH_ELEMENT:
                userAction = UserAction.MOVE_ELEMENT;
                // With isMunSelect 0 the touched element becomes the only selected one; otherwise
                // it is added to the existing selection. In both cases selecting(false) is called
                // on every element.
                if (label.isMunSelect == 0) {
                    for (Element element : label.elements) {
                        element.isselected = element == currentTouchElement;
                        element.selecting(false);
                    }
                } else {
                    currentTouchElement.isselected = true;
                    for (Element element : label.elements) {
                        element.selecting(false);
                    }
                }
                break;
            case MOVE_ELEMENT:
                currentTouchElement.ismoving = true;
                // Redraws only when moveElement reports a change, so nothing is redrawn for a
                // locked element or one already at an edge.
                if (moveElement(event.getX() - lastMovePoint.x, event.getY() - lastMovePoint.y))
                    invalidate();
                break;
            case ZOOM_ELEMENT:
                // Zoom deltas come from lastMovePoint just as drag deltas do, and the view's
                // current size is passed along with them.
                float moveX = event.getX() - lastMovePoint.x;
                float moveY = event.getY() - lastMovePoint.y;

                // Locked elements, where isLock is not 0, are skipped in both modes.
                if (label.isMunSelect == 0) {
                    if (currentTouchElement.isLock == 0) {
                        currentTouchElement.zoom(moveX, moveY, getWidth(), getHeight());
                    }
                } else {
                    for (Element element : label.elements) {
                        if (element.isLock == 0 && element.isselected) {
                            element.zoom(moveX, moveY, getWidth(), getHeight());
                        }
                    }
                }

                invalidate();
                break;
            default:
                break;
        }
    }

    private void actionUp(MotionEvent event) {
        switch (userAction) {
            case TOUCH_ELEMENT:// 取消其他元素的选择
                // A tap without a move. In single-select mode the element becomes the only
                // selected one and the listener is told; in multi-select mode this case changes
                // nothing.
                if (label.isMunSelect == 0) {
                    currentTouchElement.selecting();
                    currentTouchElement.isselected = true;
                    currentTouchElement.selecting(lastDownPoint.x, lastDownPoint.y);
                    for (Element element : label.elements) {
                        if (element != currentTouchElement) {
                            element.isselected = false;
                            element.selecting(false);
                        }
                    }
                    if (onElementSelectedListener != null)
                        onElementSelectedListener.onElementSelected(currentTouchElement);
                }

                break;
            case MOVE_ELEMENT:
                // Clears the moving flag that each MOVE_ELEMENT step sets, then reports the
                // element's final state.
                currentTouchElement.ismoving = false;
                if (onElementSelectedListener != null)
                    onElementSelectedListener.onElementSelected(currentTouchElement);
                break;
            case ZOOM_ELEMENT:
                currentTouchElement.iszoom = false;
                if (onElementSelectedListener != null) {
                    onElementSelectedListener.onElementSelected(currentTouchElement);
                }
                break;
            case UNSELECTED_ELEMENT:
                // A touch that started on empty space clears every selection, even if the finger
                // moved.
                cancelAllElementSelected();
                break;
            case DELETE_ELEMENT:

                // The listener must get the element before cancelAllElementSelected runs, because
                // that call sets currentTouchElement to null.
                if (onElementClickListener != null) {
                    onElementClickListener.onClickDelete(currentTouchElement);
                    currentTouchElement = null;
                }

                cancelAllElementSelected();
                break;
        }
        // Runs after every case, so lastTouchElement is null after an empty-space touch or a
        // delete and holds the touched element otherwise.
        lastTouchElement = currentTouchElement;
        userAction = UserAction.UNSELECTED_ELEMENT;
        invalidate();
    }

    /**
     * Returns whether any coordinate changed. Each axis is handled separately: a move toward an
     * edge is clipped at the view edge. An element already at or past that edge moves only if it
     * is larger than the view on that axis, and then it moves without a clip.
     */
    private boolean moveElement(float moveX, float moveY) {
        boolean moved = false;
        if (label.isMunSelect == 0) {
            if (currentTouchElement.isLock == 0) {
                float new_left = currentTouchElement.left + moveX;
                float new_top = currentTouchElement.top + moveY;
                // For example, left 5 and moveX -10 give new_left -5, so left is clipped to 0.
                if (moveX < 0) {
                    if (currentTouchElement.left > 0) {
                        currentTouchElement.left = new_left < 0 ? 0 : new_left;
                        moved = true;
                    } else {
                        if (currentTouchElement.width > getWidth()) {
                            currentTouchElement.left = new_left;
                            moved = true;
                        }
                    }
                } else if (moveX > 0) {
                    // With view width 500, left 450 and width 40, moveX 20 gives new_left 470.
                    // Since 470 + 40 > 500, left becomes 460 and the right edge sits at 500.
                    if (currentTouchElement.left + currentTouchElement.width < getWidth()) {
                        currentTouchElement.left = currentTouchElement.width + new_left > getWidth() ? getWidth() - currentTouchElement.width : new_left;
                        moved = true;
                    } else {
                        if (currentTouchElement.width > getWidth()) {
                            currentTouchElement.left = new_left;
                            moved = true;
                        }
                    }
                }

                if (moveY < 0) {
                    if (currentTouchElement.top > 0) {
                        currentTouchElement.top = new_top < 0 ? 0 : new_top;
                        moved = true;
                    } else {
                        if (currentTouchElement.height > getHeight()) {
                            currentTouchElement.top = new_top;
                            moved = true;
                        }
                    }
                } else if (moveY > 0) {
                    if (currentTouchElement.top + currentTouchElement.height < getHeight()) {
                        currentTouchElement.top = currentTouchElement.height + new_top > getHeight() ? getHeight() - currentTouchElement.height : new_top;
                        moved = true;
                    } else {
                        if (currentTouchElement.height > getHeight()) {
                            currentTouchElement.top = new_top;
                            moved = true;
                        }
                    }
                }
            } else {
                // Shown on each accepted move step while a locked element is dragged; moved stays
                // false.
                TubeToast.show(getContext().getString(R.string.lock_move_context));
            }
        } else {
            // Multi-select: the bounding box starts from the touched element and grows to cover
            // every unlocked selected element. The shift is then clipped so that the box as a
            // whole, rather than each element, stays inside the view.
            RectF totalRect = new RectF(
                    currentTouchElement.left,
                    currentTouchElement.top,
                    currentTouchElement.left + currentTouchElement.width,
                    currentTouchElement.top + currentTouchElement.height
            );

            for (Element element : label.elements) {
                if (element.isLock == 0 && element.isselected) {
                    totalRect.left = Math.min(totalRect.left, element.left);
                    totalRect.top = Math.min(totalRect.top, element.top);
                    totalRect.right = Math.max(totalRect.right, element.left + element.width);
                    totalRect.bottom = Math.max(totalRect.bottom, element.top + element.height);
                }
            }

            // Now use this totalRect to create a boundary for all selected elements
            for (Element element : label.elements) {
                if (element.isLock == 0 && element.isselected) {
                    // new_left and new_top are the box's edges after the move, not the element's.
                    float new_left = totalRect.left + moveX;
                    float new_top = totalRect.top + moveY;

                    if (moveX < 0) {
                        if (totalRect.left > 0) {
                            if (new_left < 0) {
                                // Shifts by the box's distance to the edge, so the box's left side
                                // lands on 0. For example, box left 10 and moveX -30 move every
                                // selected element left by 10.
                                element.left -= totalRect.left;
                            } else {
                                element.left += moveX;
                            }
                            moved = true;
                        } else {
                            if (totalRect.width() > getWidth()) {
                                element.left = new_left;
                                moved = true;
                            }
                        }
                    } else if (moveX > 0) {
                        if (totalRect.right < getWidth()) {
                            if (new_left + totalRect.width() > getWidth()) {
                                // Moves by the gap between the box's right edge and the view edge,
                                // so the box ends flush with the view.
                                element.left += getWidth() - totalRect.right;
                            } else {
                                element.left += moveX;
                            }
                            moved = true;
                        } else {
                            if (totalRect.width() > getWidth()) {
                                element.left = new_left;
                                moved = true;
                            }
                        }
                    }

                    if (moveY < 0) {
                        if (totalRect.top > 0) {
                            if (new_top < 0) {
                                element.top -= totalRect.top;
                            } else {
                                element.top += moveY;
                            }
                            moved = true;
                        } else {
                            if (totalRect.height() > getHeight()) {
                                element.top = new_top;
                                moved = true;
                            }
                        }
                    } else if (moveY > 0) {
                        if (totalRect.bottom < getHeight()) {
                            if (new_top + totalRect.height() > getHeight()) {
                                element.top += getHeight() - totalRect.bottom;
                            } else {
                                element.top += moveY;
                            }
                            moved = true;
                        } else {
                            if (totalRect.height() > getHeight()) {
                                element.top = new_top;
                                moved = true;
                            }
                        }
                    }
                }
            }
        }
        return moved;
    }

    // 获取选中的元素并设置用户操作状态
    private Element getSelectedElementAndSetUserAction(float x, float y) {
        // Walks from the last element back, so the element drawn on top wins. A selected element's
        // zoom and delete icons are checked before its body; unselected elements match only on
        // their body.
        for (int i = label.elements.size() - 1; i >= 0; i--) {
            Element element = label.elements.get(i);
            if (element.isselected && element.isClickScaleIconRectF(x, y)) {
                userAction = UserAction.ZOOM_ELEMENT;
                // iszoom is cleared again in actionUp's ZOOM_ELEMENT case or by
                // cancelAllElementSelected.
                element.iszoom = true;
                return element;
            } else if (element.isselected && element.isClickDeleteIconRectF(x, y)) {
                userAction = UserAction.DELETE_ELEMENT;
                return element;
            } else if (element.isClickElementRectF(x, y)) {
                userAction = UserAction.TOUCH_ELEMENT;
                return element;
            }
        }
        // A miss leaves UNSELECTED_ELEMENT, which makes actionUp clear all selection.
        userAction = UserAction.UNSELECTED_ELEMENT;
        return null;
    }

    /**
     * Clears both references and every element's selection flags, then tells the listener. It does
     * not redraw; actionUp calls invalidate afterwards.
     */
    public void cancelAllElementSelected() {
        currentTouchElement = null;
        lastTouchElement = null;
        for (Element element : label.elements) {
            element.isselected = false;
            element.iszoom = false;
            element.isLastSelected = false;
        }

        if (onElementSelectedListener != null)
            onElementSelectedListener.onNothingSelected();
    }

    public boolean deleteSelected() {
        boolean is = false;
        // Iterates backwards so that removing an index does not shift elements not yet checked.
        // Returns true if at least one element was removed, and does not redraw.
        for (int i = label.elements.size() - 1; i >= 0; i--) {
            if (label.elements.get(i).isselected) {
                label.elements.remove(i);
                is = true;
            }
        }
        return is;
    }

    // 获取选中的元素
    public Element getSelectedElement() {
        // Returns the selected element with the lowest index, or null. When several are selected,
        // only that first one is returned.
        List<Element> elements = label.elements;
        for (int i = 0; i < elements.size(); i++) {
            if (elements.get(i).isselected)
                return elements.get(i);
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Gray fills the whole view, the white page covers only widthPx by heightPx from the
        // top-left, and the elements are drawn over it. Zero corner radii make the round rect a
        // plain rectangle.
        int color = ContextCompat.getColor(getContext(), R.color.gray);
        canvas.drawColor(color);
        canvas.drawRoundRect(new RectF(0, 0, widthPx, heightPx), 0, 0, colorPaint);
        drawElement(canvas);
    }

    // 用户操作类型
    private enum UserAction {
        UNSELECTED_ELEMENT,     // 未选中元素
        TOUCH_ELEMENT,          // 点击元素
        MOVE_ELEMENT,           // 移动元素
        ZOOM_ELEMENT,           // 缩放元素
        DELETE_ELEMENT          // 删除元素
    }


    /**
     * Draws in list order, so later elements appear above earlier ones, matching the reverse order
     * of the hit test. On every onDraw, each element is treated as an ImageA4Element and has
     * isShow set and init() called before draw.
     */
    public void drawElement(Canvas canvas) {
        if (label != null) {
            List<Element> elements = label.elements;
            for (int i = 0; i < elements.size(); i++) {
                ImageA4Element labelBitmapElement = (ImageA4Element) elements.get(i);
                labelBitmapElement.isShow = true;
                labelBitmapElement.init();
                labelBitmapElement.draw(canvas);
            }
        }
    }
}
