/*
 * Implements the label-editing canvas. Touch events become drag, resize or double-tap-edit actions
 * on the elements held in `lb.elements`, tracked through the inherited `ACTION` code (0 idle, 1
 * move, 2 resize, 4 edit) and the last touch `point`. `actionDown` picks the target and the
 * action, `actionMove` feeds incremental offsets to `Move`, and `actionUp` settles selection,
 * records undoable moves and reports the selection. `onDraw` paints the dashed printable area and
 * all elements into an off-screen bitmap sized by `setcanvas`, copies it to the screen, then
 * overlays guide lines and rulers. `elementPositionSort` lines selected elements up along one
 * axis.
 */
package com.telrovex.app.view.stv2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.telrovex.app.R;
import com.telrovex.app.module.edit2.activity.NewActivityYY;
import com.telrovex.app.module.edit2.newlabel.DrawtableYYUtil;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.DpUtil;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv2.core2.ImageFrameFamily;
import com.telrovex.app.view.stv2.core2.TableFamilyElement;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * @Description: 画布
 */
public class DragViewYY extends BaseDragYY {
    private final static String TAG = "DragViewYY";
    /**
     * Receives every touch event before any locking or action handling, so pinch gestures are
     * detected even on a locked label.
     */
    public ScaleGestureDetector scaleGestureDetector;
    public float scale = 0f;

    /**
     * The shared paint is a 3 px anti-aliased stroke dashed 5 px on and 5 px off; it draws both
     * the printable-area outline and the selection guide lines.
     */
    public DragViewYY(Activity context, int w, int h, float tw, float th, int screenOriention, ScaleGestureDetector scale) {
        super(context, w, h, tw, th, screenOriention);
        mPaint.setColor(getResources().getColor(R.color.black2));
        mPaint.setStrokeWidth(3f);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        PathEffect effects = new DashPathEffect(new float[]{5, 5}, 0);
        mPaint.setPathEffect(effects);

        rectF = new RectF();
        this.scaleGestureDetector = scale;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Fed first so the scale detector sees each event, including ones later swallowed by the
        // lock check.
        scaleGestureDetector.onTouchEvent(event);
        // A locked label consumes the event, reports no selection through `sendNoitcs(null)` and
        // performs no element action.
        if (lb.isLock == 1) {
            sendNoitcs(null);
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                actionDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                actionMove(event);
                break;
            case MotionEvent.ACTION_UP:
                actionUp(event);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger resets the action to idle, so the following moves return early
                // in `actionMove` instead of dragging the element.
                ACTION = 0;
                requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_CANCEL:
                setUnSelected();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    protected int lastX = 0;
    protected int lastY = 0;

    // 上次按下时间，用于双击判断
    protected long lstDownTime = 0;

    /**
     * 按下事件（ACTION：1 移动，2 缩放，4 双击编辑）
     *
     * @param event
     */
    void actionDown(MotionEvent event) {
        // The down position is kept apart from `point`, which `Move` keeps advancing, so
        // `actionUp` can measure the whole gesture distance.
        lastX = (int) event.getX();
        lastY = (int) event.getY();
        // 自动对齐缩放等点击的元素-检查
        point.x = (int) event.getX();
        point.y = (int) event.getY();
        // Resize handles are hit-tested before element bodies, so a touch on a handle starts a
        // resize even where it overlaps another element.
        Element ce = getScale(point.x, point.y);
        if (ce != null) {
            ce.selecting();
        }
        // Unless multi-select is on, other selections are cleared before the handle's element is
        // marked selected and zooming.
        if (ce != null) { // 缩放
            if (lb.isMunSelect == 0) {
                setUnSelected();
            }
            ce.isselected = true;
            ce.iszoom = true;
            ACTION = 2;
        } else { //单个元素点击检测
            ce = getSelected(point.x, point.y);
            if (ce != null) {
                ce.selecting();
                // 针对双击事件-记录时间
                long currentTime = System.currentTimeMillis();
                // Double tap: two downs on elements within 500 ms, where the second hits the
                // element already current. For example, downs at 1000 ms and 1400 ms give 400 ≤
                // 500, and `ACTION` becomes 4 if the entity ids match.
                if (lstDownTime <= 0) {
                    lstDownTime = currentTime;
                } else {
                    if (currentTime - lstDownTime <= 500) {
                        // 二次点击同一元素-进入属性编辑
                        if (currentElement != null && currentElement.entityId.equals(ce.entityId)) {
                            ACTION = 4;
                        }
                    }
                    // 记录本次点击时间
                    lstDownTime = new Date().getTime();
                }
                // Any element hit that is not a double tap starts a move.
                if (ACTION != 4) {
                    ACTION = 1;
                }
            }
            if ((lb.isMunSelect == 0)) {
                // Re-tapping the current table that has its own multi-select active keeps existing
                // selections; every other case clears all of them when multi-select is off.
                if (ce != null && ce.type == 5 && ce == currentElement) {
                    boolean isSlelWithTable = ((TableFamilyElement) ce).isMunSelect == 1;
                    if (!isSlelWithTable) {
                        for (Element e : lb.elements) {
                            e.isselected = false;
                            e.iszoom = false;
                        }
                    }
                } else {
                    for (Element e : lb.elements) {
                        e.isselected = false;
                        e.iszoom = false;
                    }
                }
            }
        }
        //最新选择对象
        currentElement = ce;
        if (currentElement != null) {
            requestDisallowInterceptTouchEvent(true);
        }
        // The editor opens only for types up to 3 and type 5 (text, 1D code, QR code, table),
        // which are marked selected first.
        if (ACTION == 4) {
            if (currentElement != null) {
                if (currentElement.type <= 3 || currentElement.type == 5) { //文本、一维码、二维码和表格
                    currentElement.isselected = true;
                    // The editor is opened about 10 ms later in a posted task, after this touch
                    // has been handled. The task checks `currentElement` again because it may have
                    // become null in the meantime.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (currentElement == null) {
                                return;
                            }
                            NewActivityYY _newActivity;
                            if (_context instanceof NewActivityYY) {
                                _newActivity = (NewActivityYY) _context;
                                switch (currentElement.type) {
                                    case 1:
                                        _newActivity.textAttributesYY2.textContent.callOnClick();
                                        break;
                                    case 2:
                                        _newActivity.b1DAttrYY2.textContent.callOnClick();
                                        break;
                                    case 5:
                                        // Tables receive the touch coordinates so the table helper
                                        // can work on the cell under the finger.
                                        DrawtableYYUtil.tablecall((TableFamilyElement) currentElement, point.x, point.y, (NewActivityYY) _context);
                                        break;
                                    case 3: // 二维码
                                        _newActivity.qrCodeAttrYY.textContent.callOnClick();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    }, 10);
                }
            }
        }
        // This flag keeps guide lines and rulers drawn in `onDraw` after the gesture ends, for as
        // long as an element is current.
        if (currentElement != null) {
            isSelectedElement = true;
        } else {
            isSelectedElement = false;
        }
        if (_context instanceof NewActivityYY) {
            NewActivityYY context = (NewActivityYY) _context;
            context.hideAlignmentPanelAndShowElementProperties();
        }
        invalidate();
    }

    private void addRecord() {
        NewActivityYY _newActivity = (NewActivityYY) _context;
        _newActivity.addOperateRecord();
    }

    /**
     * UP事件
     *
     * @param event
     */
    void actionUp(MotionEvent event) {
        // A finished move toggles selection. `isselected` becomes `ismoving || !isselected`, so a
        // plain tap on a selected element deselects it, and a dragged or unselected one ends up
        // selected. Tables still in their own selecting state are left as they are.
        if (ACTION == 1 && currentElement != null) {
            currentElement.selecting(point.x, point.y);
            if (currentElement.type != 5 || !((TableFamilyElement) currentElement).selecting) {
                currentElement.isselected = !(!currentElement.ismoving && currentElement.isselected);
            }
        }
        if (currentElement != null && currentElement.ismoving) {
            currentElement.ismoving = false;
        }
        // Reset before the record check, so the `ACTION == 0` test below always holds once this
        // line has run.
        ACTION = 0;
        // Multi-select is forced off while the operation record is added, then restored, so the
        // user's multi-select setting outlasts the gesture.
        int tempMunSelect = lb.isMunSelect;
        lb.isMunSelect = 0; //关闭多选控制
        // 确保汇报状态-点击时数据不会触发
        if (currentElement != null && currentElement.isselected && ACTION == 0) {
            // Manhattan distance from the down position. For example, 3 px in x and 4 px in y
            // gives 7 > 5, so an undo record is added, while tiny jitters add none.
            float offX = Math.abs(lastX - event.getX());
            float offY = Math.abs(lastY - event.getY());
            int tot = (int) (offX + offY);
            if (tot > 5) {
                addRecord();
            }
        }
        lb.isMunSelect = tempMunSelect; //关闭多选控制恢复状态
        //未选中的表格-处理刷新问题
        for (Element element : lb.elements) {
            if (element.type == 5) {
                TableFamilyElement tableElement = (TableFamilyElement) element;
                if (!tableElement.isselected) {
                    ((TableFamilyElement) element).callarray = "";
                    element.init();
                }
            }
        }
        // Reports the current element, which may be null, then redraws.
        sendNoitcs(currentElement);
        invalidate();
        refreshImage();
    }

    /**
     * 刷新图片
     */
    public void refreshImage() {

    }

    /**
     * MOVE事件
     *
     * @param event
     */
    void actionMove(MotionEvent event) {
        // Idle and edit-pending gestures never move anything, so a double tap cannot drag the
        // element.
        if (ACTION == 0 || ACTION == 4) {
            return;
        }
        int x = (int) event.getX();
        int y = (int) event.getY();
        //精度比较
        if (point.x - 1 <= x && point.x + 1 >= x && point.y - 1 <= y && point.y + 1 >= y) {
            // Movements within 1 px of the last point in both axes are ignored, which filters out
            // sensor jitter.
            return;
        }
        ACTION = ACTION == 0 ? 1 : ACTION;
        if (currentElement != null) {
            //区分点击与滑动 采用待定状态
            currentElement.selecting(false);
        }
        if (ACTION == 1 && currentElement != null) {
            currentElement.isselected = true;
            currentElement.ismoving = true;
        }
        int tempMunSelect = lb.isMunSelect;
        lb.isMunSelect = 0; // 关闭多选控制
        // The offset is relative to `point`, and `Move` sets `point` to the new position, so each
        // call applies only the step since the previous move event.
        Move(x - point.x, y - point.y, new PointF(x, y));
        lb.isMunSelect = tempMunSelect; //关闭多选控制恢复状态
        invalidate();
    }

    /**
     * @param f    x offset
     * @param f2   y offset
     * @param ptf2 point
     * @return
     */
    boolean Move(float f, float f2, PointF ptf2) {
        // Only selected elements are affected. Image frames are never dragged, and locked ones
        // show a toast on every move event instead of moving.
        List<Element> elements = lb.elements;
        if (ACTION == 1) {
//            上下左右距离保持8
            for (Element e : elements) {
                if (e.isselected && !(e instanceof ImageFrameFamily)) {
                    if (e.isLock == 1) {
                        TubeToast.show(_context.getString(R.string.element_is_locked));
                        continue;
                    }
                    // Each axis is clamped separately. An element smaller than the view stops 8 px
                    // from the left and top edges, and one as large as the view moves freely.
                    if (f <= 0) { // 向左
                        if (e.width >= getWidth()) {
                            // 自由移动
                            e.left += f;
                        } else {
                            // The bound is checked before the offset is applied, so one step can
                            // overshoot. With `left` = 10 and `f` = -5, `left` becomes 5, and the
                            // next leftward step pins it to 8.
                            if (e.left > 8)
                                e.left += f;
                            else
                                e.left = 8;
                        }
                    } else { //向右
                        if (e.width >= getWidth()) {
                            // 自由移动
                            e.left += f;
                        } else {
                            // The right-hand limit is the view width plus 40 dp. Once left+width+8
                            // reaches it, left is set to width − element width − 8 + 40 dp.
                            int dip2px = DpUtil.dip2px(_context, 40);
                            if (e.left + e.width + 8 < getWidth() + dip2px)
                                e.left += f;
                            else
                                e.left = getWidth() - e.width - 8 + dip2px;
                        }
                    }

                    if (f2 <= 0) { //向上
                        if (e.height >= getHeight()) {
                            // 自由移动
                            e.top += f2;
                        } else {
                            if (e.top > 8)
                                e.top += f2;
                            else
                                e.top = 8;
                        }
                    } else { //向下
                        if (e.height >= getHeight()) {
                            // 自由移动
                            e.top += f2;
                        } else {
                            // Unlike the right edge, the bottom has no extra allowance. With a
                            // height of 400 and an element 100 high, the top stops at 292.
                            if (e.top + e.height + 8 < getHeight())
                                e.top += f2;
                            else
                                e.top = getHeight() - e.height - 8;
                        }
                    }
                }
            }
        } else if (ACTION == 2) { //缩放
            // Resizing passes the raw finger offset and the view size to each selected, unlocked
            // element's own `zoom`.
            for (Element e : elements) {
                if (e.isLock == 1) {
                    continue;
                }
                if (e.isselected) {
                    e.zoom(f, f2, getWidth(), getHeight());
                }
            }
        }
        // Storing the new point here turns the next move's offset into an increment from this
        // position.
        point = ptf2;
        return true;
    }

    private RectF rectF;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The printable rectangle is the view inset by the outer margins plus the label paddings.
        // When `orientation` is not 0, the paddings are rotated: bottom padding on the left, left
        // on top, top on the right, right on the bottom.
        RectF margins = getOuterMargins();
        Rect paddings = lb.getPaddingsForFamily();
        float fixedWidth = 0f;
        float fixedHeight = 0f;
        if (orientation == 0) {
//            可容纳区域 除去margin 和 padding
            float rectFLeft = margins.left + paddings.left;
            float rectFTop = margins.top + paddings.top;
            float rectFRight = w - margins.right - paddings.right;
            float rectFBottom = h - margins.bottom - paddings.bottom;
            rectF.set(rectFLeft, rectFTop, rectFRight, rectFBottom);
//            固定长度时记录宽度 否则为0
            fixedHeight = rectF.bottom - rectF.top;
            // In the horizontal layout the height is always the limit, but the width limit applies
            // only when `lb.fixedLength` is 1; otherwise it stays 0.
            fixedWidth = lb.fixedLength == 1 ? rectF.right - rectF.left : 0f;
            mCanvas.drawRoundRect(rectF, 0, 0, mPaint);
        } else {
            float rectLeft = margins.left + paddings.bottom;
            float rectTop = margins.top + paddings.left;
            float rectRight = w - margins.right - paddings.top;
            float rectBottom = h - margins.bottom - paddings.right;
            rectF.set(rectLeft, rectTop, rectRight, rectBottom);
            //            固定长度时记录高度 否则为0
            fixedWidth = rectF.right - rectF.left;
            // The rotated layout swaps this: the width is always the limit, and the height only
            // for a fixed-length label.
            fixedHeight = lb.fixedLength == 1 ? rectF.bottom - rectF.top : 0f;
            mCanvas.drawRoundRect(rectF, 0, 0, mPaint);
        }
        // These limits are stored for use elsewhere before the elements are redrawn.
        maxWidthPixel = fixedWidth;
        maxHeightPixel = fixedHeight;
        // 刷新元素
        refresh(mCanvas);
        // The callback receives a message whose bundle carries "onDraw" = true after each repaint
        // of the elements.
        if (callBack != null) {
            Message msg = Message.obtain();
            Bundle b = new Bundle();// 存放数据
            b.putBoolean("onDraw", true);
            msg.setData(b);
            callBack.sendMessage(msg);
        }
        // Guides are drawn on the screen canvas after the buffer is copied, so they never enter
        // the off-screen label bitmap.
        canvas.drawBitmap(mBufferBitmap, 0, 0, null);
        // Guides and rulers show during a drag or resize, or while `isSelectedElement` holds after
        // the gesture.
        if (ACTION == 1 || ACTION == 2 || isSelectedElement) {
            showElementBaseLine(canvas, currentElement);//选中元素的边界辅助线
            drawRuleX(canvas);// 画直尺
            drawRuleY(canvas);// 画直尺
        }
    }

    /**
     * 刷新数据
     *
     * @param canvas
     */
    public void refresh(Canvas canvas) {
        // Elements draw in list order, so later ones paint over earlier ones.
        if (lb != null) {
            if (lb.elements != null) {
                for (Element el : lb.elements) {
                    el.draw(canvas);
                }
            }
        }
    }

    /**
     * Orders elements by ascending `left`, comparing floats directly.
     */
    public class ElementHorizontalComparator implements Comparator<Element> {
        public int compare(Element el1, Element el2) {
            if (el1.left > el2.left) {
                return 1;
            } else if (el1.left == el2.left) {
                return 0;
            } else {
                return -1;
            }
        }
    }
    /**
     * Orders elements by ascending `top`, comparing floats directly.
     */
    public class ElementVerticalComparator implements Comparator<Element> {
        public int compare(Element el1, Element el2) {
            if (el1.top > el2.top) {
                return 1;
            } else if (el1.top == el2.top) {
                return 0;
            } else {
                return -1;
            }
        }
    }
    /**
     * 元素自动对齐排列
     * @param elems
     * @return
     */
    public List<Element> elementPositionSort(List<Element> elems, int progGrav, float w,float h) {
//        0居上或者左 1居中 2靠下或者居右
        if (elems != null && elems.size() > 0) {
            // Horizontal labels sort by `left` and place every element on the top inner edge. A
            // sort failure is only printed, and the list is placed in its current order.
            if (orientation == 0) {
                try {
                    Collections.sort(elems, new ElementHorizontalComparator());
                } catch (Exception e) {
                    System.out.println("e:" + e);
                }
                // Gravity 0 packs elements edge to edge from the left inner edge, each starting at
                // the previous element's left plus its width.
                if (progGrav == 0) {
                    for (int i = 0; i < elems.size(); i++) {
                        elems.get(i).top = lb.getMarginsForFamily().top + lb.getPaddingsForFamily().top;
                        if (i == 0) {
                            elems.get(i).left = lb.getMarginsForFamily().left + lb.getPaddingsForFamily().left;
                        } else {
                            elems.get(i).left = elems.get(i - 1).left + elems.get(i - 1).width;
                        }
                    }
                } else if (progGrav == 1) {
                    // For centring, the widths are summed. For example, with w = 400, left and
                    // right margins of 10, paddings of 5, and widths 100 and 80, the first left is
                    // (400 − 20 − 10 − 180) / 2 + 15 = 110 and the second is 210.
                    float sumEleW = 0;
                    for (Element element : elems) {
                        sumEleW += element.width;
                    }
//                    先左对齐，合计之后，居中
                    for (int i = 0; i < elems.size(); i++) {
                        elems.get(i).top = lb.getMarginsForFamily().top + lb.getPaddingsForFamily().top;
                        if (i == 0) { //(总宽度-右-左-元素总宽度)/2 + 左
                            elems.get(i).left = ((((w - lb.getMarginsForFamily().left - lb.getMarginsForFamily().right) - lb.getPaddingsForFamily().left - lb.getPaddingsForFamily().right) - sumEleW) / 2) + lb.getMarginsForFamily().left + lb.getPaddingsForFamily().left;
                        } else {
                            elems.get(i).left = elems.get(i - 1).left + elems.get(i - 1).width;
                        }
                    }
                } else {
                    // Any other gravity walks backwards, putting the last element against the
                    // right inner edge and each earlier one directly to its left.
                    for (int i = elems.size() - 1; i >= 0; i--) {
                        elems.get(i).top = lb.getMarginsForFamily().top + lb.getPaddingsForFamily().top;
                        if (i == elems.size() - 1) { //总宽度-右-元素宽度-padding
                            elems.get(i).left = w - lb.getMarginsForFamily().right - elems.get(i).width - lb.getPaddingsForFamily().right;
                        } else {
                            elems.get(i).left = elems.get(i + 1).left - elems.get(i).width;
                        }
                    }
                }
            } else {
//                转数组
                Object[] objects = elems.toArray();
                // The vertical branch sorts a copy and then refills the list, so the caller's list
                // must support `clear` and `addAll`.
                List arr = Arrays.asList(objects);
                Collections.sort(arr, new ElementVerticalComparator());
                //                清空数组
                elems.clear();
                //                放上数组
                elems.addAll(arr);
                if (progGrav == 0) {
                    for (int i = 0; i < elems.size(); i++) {
                        // Rotated labels use the bottom padding as the left inset and the left
                        // padding as the top inset, as in `onDraw`.
                        elems.get(i).left = lb.getMarginsForFamily().left + lb.getPaddingsForFamily().bottom;
                        if (i == 0) {
                            elems.get(i).top = lb.getMarginsForFamily().top + lb.getPaddingsForFamily().left;
                        } else {
                            elems.get(i).top = elems.get(i - 1).top + elems.get(i - 1).height;
                        }
                    }
                } else if (progGrav == 1) {
                    float sumEleH = 0;
                    for (Element element : elems) {
                        sumEleH += element.height;
                    }
//                    上下 高度合计之后，居中
                    for (int i = 0; i < elems.size(); i++) {
                        elems.get(i).left = lb.getMarginsForFamily().left + lb.getPaddingsForFamily().bottom;
                        if (i == 0) { //(总高度-上-下-元素总高度)/2 + 上
                            // Vertical centring applies the same formula to heights, using left
                            // and right paddings as the top and bottom insets.
                            elems.get(i).top = ((((h - lb.getMarginsForFamily().top - lb.getMarginsForFamily().bottom) - lb.getPaddingsForFamily().left - lb.getPaddingsForFamily().right) - sumEleH) / 2) + lb.getMarginsForFamily().top + lb.getPaddingsForFamily().left;
                        } else {
                            elems.get(i).top = elems.get(i - 1).top + elems.get(i - 1).height;
                        }
                    }
                } else {
                    for (int i = elems.size() - 1; i >= 0; i--) {
                        elems.get(i).left = lb.getMarginsForFamily().left + lb.getPaddingsForFamily().bottom;
                        if (i == elems.size() - 1) { //总高度-下-元素高度-padding
                            // Bottom gravity puts the last element against the bottom inner edge,
                            // using the right padding as the bottom inset, and stacks earlier ones
                            // above it.
                            elems.get(i).top = h - lb.getMarginsForFamily().bottom - elems.get(i).height - lb.getPaddingsForFamily().right;
                        } else {
                            elems.get(i).top = elems.get(i + 1).top - elems.get(i).height;
                        }
                    }
                }
            }
        }
        return elems;
    }
    /**
     * 自动缩放比例
     * @param f
     */
    public void setscale(float f) {
        this.scale = f;
    }
    /**
     * 设置画布大小
     */
    public void setcanvas(int w, int h) {
        // Ensures `onDraw` runs for this view, since it paints everything itself.
        setWillNotDraw(false);
        // 高宽问题
        if (w <= 0)
            w = 1;
        // Sizes below 1 are raised to 1, because a bitmap cannot be created with zero or negative
        // dimensions.
        if (h <= 0)
            h = 1;
        this.w = w;
        this.h = h;
        // The old buffer is recycled only after the new one is allocated, so on an out-of-memory
        // failure the previous bitmap stays in use.
        Bitmap newBuffer = createBitmap(w, h);
        if (newBuffer != null) {
            if (mBufferBitmap != null && !mBufferBitmap.isRecycled()) {
                mBufferBitmap.recycle();
                mBufferBitmap = null;
            }
            mBufferBitmap = newBuffer;
        }
        // The shared drawing canvas is pointed at the current buffer only if it is still usable.
        if (mBufferBitmap != null && !mBufferBitmap.isRecycled()) {
            mCanvas.setBitmap(mBufferBitmap);
        }

    }

    private Bitmap createBitmap(int w, int h) {
        try {
            // RGB_565 uses 2 bytes per pixel and has no alpha, so the buffer is opaque.
            return Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        } catch (OutOfMemoryError ex) {
            return null;
        }
    }
    /**
     *
     * @param c 划布
     * @param el 元素
     */
    private void showElementBaseLine(Canvas c, Element el) {
        if (el != null && el.isselected) { //元素选中判断，类型16不参与
            // Four full-length dashed lines extend the selected element's edges across the view.
            // Type 16 gets none.
            if (el.type != 16){
                c.drawLine(el.left, 0, el.left, getHeight(), mPaint);//left Y
                c.drawLine(el.left + el.width, 0, el.left + el.width, getHeight(), mPaint);//right Y
                c.drawLine(0, el.top, getWidth(), el.top, mPaint);//top X
                c.drawLine(0, el.top + el.height, getWidth(), el.top + el.height, mPaint);//bottom X
            }
        }
    }
    public interface MotionEventCallback {
        void onEventCallback(boolean parent);
    }
}
