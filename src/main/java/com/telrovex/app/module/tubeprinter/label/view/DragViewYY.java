/*
 * Touch-driven editing surface for a tube label: taps select elements, drags move or resize them,
 * a quick second tap opens the element's editor, and each draw pass renders a dashed frame plus
 * every element. onTouchEvent feeds the scale detector, then routes down, move and up events to
 * actionDown, actionMove and actionUp. These three share ACTION (0 idle, 1 move, 2 zoom, 4 open
 * editor), currentElement, point and downPoint, so actionDown must run first to set them. actionUp
 * resets ACTION to 0, may log an operation record, and pushes selection and lock state to the
 * activity. elementPositionSort lines elements up edge to edge along the label orientation using
 * the two comparators.
 */
package com.telrovex.app.module.tubeprinter.label.view;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.telrovex.app.R;
import com.telrovex.app.module.TubeTFBaseActivity;
import com.telrovex.app.module.tubeprinter.label.TubeLabel;
import com.telrovex.app.module.tubeprinter.label.element.NumberTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.TableTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.base.TubeElement;
import com.telrovex.app.module.tubeprinter.utils.TubeTableDrawUtil;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.Label;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DragViewYY extends BaseDragYY {
    /**
     * Dashed stroke paint, 3 px wide with 5 px dashes and 5 px gaps, shared by the frame in onDraw
     * and the guide lines in showElementBaseLine.
     */
    private Paint mPaint;
    private MotionEvent event;
    /*viewdown的对象点*/
    private PointF downPoint = new PointF();

    /**
     * The detector is stored so onTouchEvent can hand it every event, including events on a locked
     * label.
     */
    public DragViewYY(TubeTFBaseActivity context, float labelScaling, TubeLabel tubeLabel, ScaleGestureDetector scaleGestureDetector) {
        super(context, labelScaling, tubeLabel);
        initPaint();
        rectF = new RectF();
        this.scaleGestureDetector = scaleGestureDetector;
    }

    /**
     * Allocated once in the constructor and refilled with set() on every onDraw pass.
     */
    private RectF rectF;
    public ScaleGestureDetector scaleGestureDetector;

    private void initPaint() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(getResources().getColor(R.color.black2));
        mPaint.setStrokeWidth(3);
        mPaint.setStyle(Paint.Style.STROKE);
        PathEffect pathEffect = new DashPathEffect(new float[]{5, 5}, 0);
        mPaint.setPathEffect(pathEffect);
    }


    @Override
    public boolean onTouchEvent(MotionEvent evx) {

        // The detector sees the event before the lock check, so it receives touches even when
        // editing is blocked.
        scaleGestureDetector.onTouchEvent(evx);

        // A locked label still consumes the event but nothing is selected, moved or edited.
        if (lb.isLock == 1) {
            return true;
        }
        int action = evx.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                //判断获取是否点中textview
                actionDown(evx);
                break;
            case MotionEvent.ACTION_MOVE:
                actionMove(evx);
                break;
            case MotionEvent.ACTION_UP:
                actionUp(evx);
                break;
            // A second finger resets ACTION to 0, and actionMove then returns early, so the pinch
            // is left to the scale detector instead of also dragging.
            case MotionEvent.ACTION_POINTER_DOWN:
                ACTION = 0;
                requestDisallowInterceptTouchEvent(true);
                break;
        }
        // Returning true for every event keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Time of the previous tap on an element body; 0 means none, and actionMove resets it so a
     * drag breaks a double tap.
     */
    long lstDownTime = 0;
    /**
     * Collects the familyName of each element drawn in refresh; the set keeps each name once.
     */
    Set<String> stringList = new HashSet<String>();

    //点击之后将上次的内容恢复，ACTION = 1,设置该点击操作的元素？
    private void actionDown(MotionEvent evx) {
        downPoint.x = evx.getX();
        downPoint.y = evx.getY();
        point.x = (int) evx.getX();
        point.y = (int) evx.getY();
        // A hit from getScale means the gesture resizes: ACTION 2 makes Move call zoom on the
        // selected elements.
        Element element = getScale(downPoint.x, downPoint.y);
        if (element != null) {
            element.selecting();
        }
        //选中的重置状态为false
        if (null != element) {
            // Without multi-select, all other elements are cleared first so only the hit element
            // stays selected.
            if (lb.isMunSelect == 0) {
                for (Element el : lb.elements) {
                    el.isselected = false;
                    el.iszoom = false;
                }
            }
            //设置getscale的中心点和文本元素为isselected状态true
            element.isselected = true;
            element.iszoom = true;
            //调节文本的大小大小鼠标类型？
            ACTION = 2;
        } else {
            //获取点中的元素黑色的文本元素操作
            element = getSelected(downPoint.x, downPoint.y);
            if (element != null) {
                element.selecting();
                long nowDownTime = System.currentTimeMillis();
                if (lstDownTime <= 0) {
                    lstDownTime = nowDownTime;
                } else {
                    // Two downs within 500 ms on the same entityId as the previous currentElement
                    // form a double tap; for example, taps at 1000 ms and 1400 ms differ by 400,
                    // giving ACTION 4.
                    if (nowDownTime - lstDownTime <= 500) {
                        if (currentElement != null
                                && currentElement.entityId.equals(element.entityId)) {
                            ACTION = 4;
                        }
                    }
                    // The stamp is refreshed even when the taps were too slow, so a third tap can
                    // still pair with the second.
                    lstDownTime = new Date().getTime();
                }
                if (ACTION != 4) {
                    ACTION = 1;
                }
            }
            if (lb.isMunSelect == 0) {
                boolean keepTableMultiSelect = false;
                // Tapping the table that is already current while its own cell multi-select is on
                // keeps the other selections instead of clearing them.
                if (element != null && element.type == 5) {
                    keepTableMultiSelect = element == currentElement && ((TableTubeElement) element).isMunSelect == 1;
                }
                if (!keepTableMultiSelect) {
                    for (Element el : lb.elements) {
                        el.isselected = false;
                        el.iszoom = false;
                    }
                }
            }
        }
        // Replaced even with null, so a tap on empty space drops the previous element.
        currentElement = element;
        if (currentElement != null) {
            //请求父布局其不要拦截ACTION事件
            requestDisallowInterceptTouchEvent(true);
        }
        // A double tap opens an editor only for types 1, 2, 3, 5 and 15; the switch has no branch
        // for other types at or below 3.
        if (ACTION == 4 && null != currentElement && (currentElement.type <= 3 || currentElement.type == 5 || currentElement.type == 15)) {
            currentElement.isselected = true;
            Handler handler = new Handler();
            // Posted 10 ms later on this thread's looper; run rechecks currentElement because a
            // later touch may have cleared it.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (currentElement == null) return;
                    if (activity instanceof TubeTFBaseActivity) {
                        TubeTFBaseActivity ec = activity;
                        switch (currentElement.type) {
                            case 1:
                                ec.textAttribute.binding.layoutAttrExcel.tvContent.callOnClick();
                                break;
                            case 2:
                                ec.barCodeAttribute.binding.layoutAttrExcel.tvContent.callOnClick();
                                break;
                            case 3:
                                ec.qrCodeAttrYY.binding.layoutAttrExcel.tvContent.callOnClick();
                                break;
                            case 5:
                                // A table receives the tap point so TubeTableDrawUtil can work out
                                // which cell was hit.
                                TubeTableDrawUtil.tablecall((TableTubeElement) currentElement, point.x, point.y, activity);
                                break;
                            case 15:
                                //编辑序列号
                                final NumberTubeElement numberTubeElement = (NumberTubeElement) currentElement;
                                ec.addOrEditSerialNumberElement(false, numberTubeElement.getNumberInfoBean());
                                break;
                        }
                    }
                }
            }, 10);
        }
        // A tap that hits nothing clears the page selection.
        if (currentElement == null) {
            //取消页面元素选中？
            setUnSelected();
        }
        invalidate();
    }

    public void addRecord() {
        activity.addOperateRecord();
    }

    //元素移动后的状态重置
    private void actionUp(MotionEvent evx) {
        // A plain tap (ACTION 1) toggles selection, but an element that was dragged stays
        // selected; a table in cell-selecting mode is not toggled.
        if (ACTION == 1 && null != currentElement) {
            currentElement.selecting(point.x, point.y);
            if (currentElement.type != 5 || (currentElement.type == 5 && !((TableTubeElement) currentElement).selecting)) {
                currentElement.isselected = currentElement.ismoving ? true : !currentElement.isselected;
            }
        }
        if (currentElement != null) {
            // Clears the drag flags; the cast means every element reaching here must be a
            // TubeElement.
            currentElement.ismoving = false;
            ((TubeElement) currentElement).downMoveX = 0;
            ((TubeElement) currentElement).downMoveY = 0;
        }
        ACTION = 0;
        // A record is added only when the Manhattan distance from down to up exceeds 5 px; down
        // (100,100) and up (103,104) gives 7, which counts.
        if (null != currentElement && currentElement.isselected && ACTION == 0 && (int) (Math.abs(downPoint.x - evx.getX()) + Math.abs(downPoint.y - evx.getY())) > 5) {
            addRecord();
        }
        // Each unselected table has its callarray cleared and is re-initialised, dropping leftover
        // cell state.
        for (Element element : lb.elements) {
            if (element.type == 5) {
                TableTubeElement tableElement = (TableTubeElement) element;
                if (!tableElement.isselected) {
                    tableElement.callarray = "";
                    element.init();
                }
            }
        }
        if (currentElement != null) {
            if (currentElement.isselected) {
                //更新elment信息
                sendBindingElementMessage(currentElement);
            } else {
                // In multi-select, deselecting the last selected element fires onUnSelected; while
                // others remain, the align attribute panel rebinds to them.
                if (lb.isMunSelect != 0) {
                    boolean isUnSellelected = true;
                    for (Element el : lb.elements) {
                        if (el.isselected) {
                            isUnSellelected = false;
                            break;
                        }
                    }
                    if (isUnSellelected) {
                        //取消选择
                        if (onUnSelected != null) {
                            onUnSelected.onUnSelected();
                        }
                    } else {
                        //绑定元素属性
                        activity.alignAttribute.bindElement();
                    }
                } else {
                    if (!currentElement.isselected && onUnSelected != null) {
                        onUnSelected.onUnSelected();
                    }
                }
            }
            //判断是否被锁定，设置锁定按钮状态
            Label lb = currentElement.lb;
            if (lb.isMunSelect != 0) {
                // With multi-select the lock button shows locked if any selected element is
                // locked.
                boolean islock = false;
                for (Element el : lb.elements) {
                    if (el.isselected == true) {
                        if (el.isLock == 1) {
                            islock = true;
                            break;
                        }
                    }
                }
                activity.setLockStatus(islock);

            } else {
                activity.setLockStatus(currentElement.isLock == 1);
            }

        }
        invalidate();
        // Runs after every release, so label width follows any content change made by the gesture.
        updateLabelWidthByContent();
    }

    private void actionMove(MotionEvent evx) {
        // Idle gestures and pending double taps are not dragged, so a double tap cannot move the
        // element.
        if (ACTION == 0 || ACTION == 4) {
            return;
        }
        int ex = (int) evx.getX();
        int ey = (int) evx.getY();
        // Moves within 1 px of the last processed point on both axes count as jitter; point is
        // left unchanged, so small steps add up until they pass the threshold.
        if (point.x - 1 <= ex && point.x + 1 >= ex && point.y - 1 <= ey && point.y + 1 >= ey) {
            return;
        }
        ACTION = ACTION == 0 ? 1 : ACTION;
        lstDownTime = 0;
        if (null != currentElement) {
            currentElement.selecting(false);
        }
        if (ACTION == 1 && null != currentElement) {
            currentElement.isselected = true;
            currentElement.ismoving = true;
        }
        // The delta is measured from the last processed point, and Move stores the new point, so
        // each event applies only its own increment.
        Move(ex - point.x, ey - point.y, new PointF(ex, ey));
        invalidate();
    }

    //对选中的元素的移动进行处理
    private boolean Move(float x, float y, PointF newpoint) {
        List<Element> list = lb.elements;
        if (ACTION == 1) {
            for (Element item : list) {
                if (item.isselected) {
                    // A locked selected element is skipped, and a toast is shown for it on every
                    // move event.
                    if (item.isLock == 1) {
                        TubeToast.show(activity.getString(R.string.element_is_locked));
                        continue;
                    }
                    if (x <= 0) {//左移
                        // Elements at least as large as the view move freely with no clamping.
                        if (item.width >= this.getWidth()) {
                            item.left += x;
                        } else {
                            if (item.left > 8) {
                                item.left += x;
                            } else {
                                item.left = 8;
                            }
                        }
                    } else {//右移
                        if (item.width >= this.getWidth()) {
                            item.left += x;
                        } else {
                            if (item.left + item.width + 8 < this.getWidth()) {
                                item.left += x;
                            } else {
                                item.left = this.getWidth() - item.width - 8;
                            }
                        }
                    }

                    if (y <= 0) {//上移
                        if (item.height >= this.getHeight()) {
                            item.top += y;
                        } else {
                            if (item.top > 8) {
                                item.top += y;
                            } else {
                                item.top = 8;
                            }
                        }
                    } else {//下移
                        if (item.height >= this.getHeight()) {
                            item.top += y;
                        } else {
                            if (item.top + item.height + 8 < this.getHeight()) {
                                item.top += y;
                            } else {
                                item.top = this.getHeight() - item.height - 8;
                            }
                        }
                    }
                }
            }

        } else if (ACTION == 2) {
            for (Element item : list) {
                if (item.isLock == 1) {
                    continue;
                }
                if (item.isselected) {
                    // The view size is passed so zoom can bound the resize; locked elements are
                    // skipped.
                    item.zoom(x, y, this.getWidth(), this.getHeight());
                }
            }
        }
        point = newpoint;
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF lbMargin = lb.getOuterMargins();
        Rect rect = lb.getPaddings(currentEditAreaImage);
        // Horizontal layout applies paddings directly; vertical layout rotates them so rect.bottom
        // is the left inset, rect.left the top, rect.top the right and rect.right the bottom.
        if (orientation == 0) {//横排
            float left = lbMargin.left + rect.left;
            float top = lbMargin.top + rect.top;
            float right = w - lbMargin.right - rect.right;
            float bottom = h - lbMargin.bottom - rect.bottom;
            rectF.set(left, top, right, bottom);
            float tw = 0;
            float th = rectF.bottom - rectF.top;

            // A free length leaves maxWidthPixel at 0; with w 600, side margins 10 and side
            // paddings 20, a fixed length gives 570 - 30 = 540.
            if (lb.fixedLength == 1) {
                tw = rectF.right - rectF.left;
            }
            maxWidthPixel = tw;
            maxHeightPixel = th;
            mCanvas.drawRoundRect(rectF, 0, 0, mPaint);
        } else {
            float left = lbMargin.left + rect.bottom;
            float top = lbMargin.top + rect.left;
            float right = w - lbMargin.right - rect.top;
            float bottom = h - lbMargin.bottom - rect.right;
            rectF.set(left, top, right, bottom);
            float tw = rectF.right - rectF.left;
            float th = 0;
            // In vertical layout height is the free axis, so maxHeightPixel stays 0 unless the
            // length is fixed.
            if (lb.fixedLength == 1) {
                th = rectF.bottom - rectF.top;
            }
            maxWidthPixel = tw;
            maxHeightPixel = th;
            // A corner radius of 0 gives a square dashed frame.
            mCanvas.drawRoundRect(rectF, 0, 0, mPaint);
        }
        refresh(mCanvas);
        // Guide lines appear only while the current element is being dragged.
        if(currentElement!=null&&currentElement.ismoving){
            showElementBaseLine(mCanvas,currentElement);
        }

        // The buffer is copied to the screen only if it exists and has not been recycled.
        if (mBufferBitmap != null) {
            if (mBufferBitmap.isRecycled()==false) {
                canvas.drawBitmap(mBufferBitmap, 0, 0, null);
            }
        }
    }

    /**
     * Every element is marked shown, re-initialised and drawn in list order, so later elements
     * paint over earlier ones.
     */
    public void refresh(final Canvas canvas) {
        if (lb != null && lb.elements != null) {
            for (Element element : lb.elements) {
                stringList.add(element.familyName);
                element.isShow = true;
                element.init();
                element.draw(canvas);
            }
        }
    }

    //移动元素时，显示隐藏的属性的基准线
    private void showElementBaseLine(Canvas mCanvas, Element element){
        // Draws four dashed lines through the whole view along the element's left, right, top and
        // bottom edges, but only during a move (ACTION 1).
        if (element.isselected && ACTION == 1) {
            float top = element.top;// 上 高
            float left = element.left;// 左 宽
            float h = element.height;
            float w = element.width;

            mCanvas.drawLine(left, 0, left, getHeight(), mPaint);
            mCanvas.drawLine(left + w, 0, left + w, getHeight(), mPaint);
            mCanvas.drawLine(0, top, getWidth(), top, mPaint);
            mCanvas.drawLine(0, top + h, getWidth(), top + h, mPaint);
        }
    }

    /**
     * 元素位置顺序排列
     *
     * @param elements
     * @param simplifyAlign 0 顶上  1 居中 2 底下
     */
    public List<Element> elementPositionSort(List<Element> elements, int simplifyAlign, float tw, float th) {
        if (null == elements || elements.size() <= 0) {
            return elements;
        }
        RectF lbMargins = lb.getMargins();
        Rect rect = lb.getPaddings(currentEditAreaImage);

        if (orientation == 0) {
            // Sorting is in place; if it throws, the error is printed and layout continues in the
            // current order.
            try {
                Collections.sort(elements, new ElementHorizontalComparator());
            } catch (Exception e) {
                System.out.println("e:" + e);
            }
            if (simplifyAlign == 0) {
                for (int i = 0; i < elements.size(); i++) {
                    elements.get(i).top = lbMargins.top + rect.top;
                    if (i == 0) {
                        elements.get(i).left = lbMargins.left + rect.left;
                    } else {
                        elements.get(i).left = elements.get(i - 1).left + elements.get(i - 1).width;
                    }
                }
            } else if (simplifyAlign == 1) {
                float tmpwidth = 0;
                for (Element ee : elements) {
                    tmpwidth += ee.width;
                }
                for (int i = 0; i < elements.size(); i++) {
                    elements.get(i).top = lbMargins.top + rect.top;
                    if (i == 0) {
                        elements.get(i).left = lbMargins.left + (tw - lbMargins.left - lbMargins.right - rect.left - rect.right - tmpwidth) / 2 + rect.left;
                    } else {
                        elements.get(i).left = elements.get(i - 1).left + elements.get(i - 1).width;
                    }
                }
            } else {
                for (int i = elements.size() - 1; i >= 0; i--) {
                    elements.get(i).top = lbMargins.top + rect.top;
                    if (i == elements.size() - 1) {
                        elements.get(i).left = tw - lbMargins.right - elements.get(i).width - rect.right;
                    } else {
                        elements.get(i).left = elements.get(i + 1).left - elements.get(i).width;
                    }
                }
            }
        } else {
            // Sorts a copy and refills the list, so the given list must support clear and addAll.
            List<Element> list = Arrays.asList(elements.toArray(new Element[0]));
            Collections.sort(list, new ElementVerticalComparator());
            elements.clear();
            elements.addAll(list);
            if (simplifyAlign == 0) {
                for (int i = 0; i < elements.size(); i++) {
                    elements.get(i).left = lbMargins.left + rect.bottom;
                    if (i == 0) {
                        elements.get(i).top = lbMargins.top + rect.left;
                    } else {
                        elements.get(i).top = elements.get(i - 1).top + elements.get(i - 1).height;
                    }
                }
            } else if (simplifyAlign == 1) {
                float tmpheight = 0;
                for (Element ee : elements) {
                    tmpheight += ee.height;
                }
                for (int i = 0; i < elements.size(); i++) {
                    elements.get(i).left = lbMargins.left + rect.bottom;
                    if (i == 0) {
                        // Vertical centring treats rect.left and rect.right as top and bottom
                        // padding, matching the rotation used in onDraw.
                        elements.get(i).top = lbMargins.top + (th - lbMargins.top - lbMargins.bottom - rect.left - rect.right - tmpheight) / 2 + rect.left;
                    } else {
                        elements.get(i).top = elements.get(i - 1).top + elements.get(i - 1).height;
                    }
                }
            } else {
                // End packing walks backward: the last element sits against the bottom inset and
                // each earlier one is stacked directly above its successor.
                for (int i = elements.size() - 1; i >= 0; i--) {
                    elements.get(i).left = lbMargins.left + rect.bottom;
                    if (i == elements.size() - 1) {
                        elements.get(i).top = th - lbMargins.bottom - elements.get(i).height - rect.right;
                    } else {
                        elements.get(i).top = elements.get(i + 1).top - elements.get(i).height;
                    }
                }
            }
        }
        return elements;
    }

    //排序
    public class ElementVerticalComparator implements Comparator<Element> {
        @Override
        public int compare(Element o1, Element o2) {
            if (o1.top > o2.top) {
                return 1;
            } else if (o1.top == o2.top)
                return 0;
            else {
                return -1;
            }
        }
    }

    /**
     * Orders elements by ascending left, with ties keeping their original relative order.
     */
    public class ElementHorizontalComparator implements Comparator<Element> {
        @Override
        public int compare(Element o1, Element o2) {
            if (o1.left > o2.left) {
                return 1;
            } else if (o1.left == o2.left)
                return 0;
            else {
                return -1;
            }
        }
    }
}
