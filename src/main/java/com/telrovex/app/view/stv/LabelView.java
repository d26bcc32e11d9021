/*
 * Interactive Android view that paints one label and lets the user select, drag, resize, delete
 * and double-click its elements. It paints a grey background, then either a background image or a
 * white rounded frame, an optional dashed content border, every element with optional mirrored
 * copies, and snap guide lines. On ACTION_DOWN a hit test from the top of the element list down
 * picks a UserAction. Move events then drag or zoom, and ACTION_UP resolves the action, fires
 * listener callbacks and may push an undo snapshot. A single dragged element snaps its edges and
 * centres to other elements and to the label's centre lines; alignment, distribution and nudge
 * commands act on selected unlocked elements.
 */
package com.telrovex.app.view.stv;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.telrovex.app.R;
import com.telrovex.app.module.edit.activity.NewActivity;
import com.telrovex.app.module.edit.newlabel.DrawArea;
import com.telrovex.app.module.tubeprinter.utils.BigDecimalUtils;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.IndustryElement;
import com.telrovex.app.view.stv.core.Label;
import com.telrovex.app.view.stv.core.TableIndustryElement;
import com.telrovex.app.view.stv.core.TextIndustryElement;
import com.telrovex.app.view.stv.core.TimeIndustryElement;
import com.telrovex.app.view.stv.tool.Global;
import com.telrovex.sdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 界面 绘制线图，条码、文字这些
 */
public class LabelView extends View {
    //region 变量
    private final String Tag = this.getClass().getSimpleName();
    /**
     * 当前标签
     */
    private Label label;


    /**
     * When non-null, onDraw scales this bitmap into the widthPx by heightPx area instead of
     * painting the white rounded frame. For mirror type 1 only the top half of the source is used,
     * and for type 2 only the left half.
     */
    public Bitmap currentLabelImage = null;
    public String excelFileName;
    /**
     * White anti-aliased fill, used only for the rounded label frame when no background image is
     * set.
     */
    private Paint colorPaint;
    /**
     * Dashed stroke, 3 px wide, shared by the content border and by the full-length edge lines of
     * selected elements. Both drawing routines inset their lines by half of this width, which is
     * 1.5 px.
     */
    private Paint mPaint;
    private Paint elementAlignLinePaint;
    private Paint parentAlignLinePaint;
    // 标签宽度和高度
    private int widthPx;
    /**
     * Both sizes are set only in refresh, as label size times 8 times scale, truncated to int. The
     * snap centre lines and mirroring use them, but drag clamping uses getWidth()/getHeight() of
     * the view instead.
     */
    private int heightPx;

    /**
     * 方框最外侧距离左边边框和上边边框的距离
     */
    private float offsetX;
    /**
     * Taken from label.getSideLineDistance() in label units and multiplied by 8 times scale only
     * when drawn. A value above zero on an axis turns on the dashed content lines for that axis.
     */
    private float offsetY;

    private OnElementSelectedListener onElementSelectedListener;
    private onElementClickListener onElementClickListener;

    /**
     * A touch sets the action on ACTION_DOWN through the hit test, actionMove may promote
     * TOUCH_ELEMENT to MOVE_ELEMENT, and actionUp acts on the final value and then resets it to
     * UNSELECTED_ELEMENT. onDraw paints snap guides only while it is TOUCH_ELEMENT or
     * MOVE_ELEMENT.
     */
    private enum UserAction {
        UNSELECTED_ELEMENT,     // 未选择任何元素
        TOUCH_ELEMENT,          // 触摸元素
        MOVE_ELEMENT,           // 移动元素
        ZOOM_ELEMENT,           // 缩放元素
        ZOOM_LABEL,             // 缩放画布
        DOUBLE_CLICK_ELEMENT,   // 双击元素
        DELETE_ELEMENT,         // 删除元素
    }

    private UserAction userAction = UserAction.UNSELECTED_ELEMENT;
    /**
     * Set by the hit test on every ACTION_DOWN, so it is null when the press misses every element.
     * Most branches of actionMove and actionUp dereference it without a null check and rely on the
     * action chosen with it.
     */
    public Element currentTouchElement; // 当前被按下的元素
    /**
     * Copied from currentTouchElement at the end of each actionUp. The next tap compares against
     * it to detect a double click, and cancelAllElementSelected clears it so no double click can
     * span a deselection.
     */
    public Element lastTouchElement;    // 上一个被按下的元素
    private PointF lastDownPoint = new PointF();  // 按下的点
    /**
     * Advanced only when a move passes the slop test, so the slop is measured from the last
     * accepted point rather than from the previous raw event. Unsnapped drags and zooms use the
     * delta from this point.
     */
    private PointF lastMovePoint = new PointF();  // 移动的点

    /**
     * Holds the time of the first tap of a possible double click. It is set back to 0 after a
     * double click is recognised, so a third quick tap starts a new pair instead of firing again.
     */
    private long lastClickTime = 0;     // 上次点击时间

    // 元素移动基线
    private AdsorbLine adsorbLeftX = new AdsorbLine();
    /**
     * Each AdsorbLine holds an adsorbed flag plus start and stop points for one guide line.
     * moveElement fills them in while snapping, and drawElementAlignLine draws each line whose
     * flag is set.
     */
    private AdsorbLine adsorbCenterX = new AdsorbLine();
    private AdsorbLine adsorbRightX = new AdsorbLine();
    private AdsorbLine adsorbTopY = new AdsorbLine();
    private AdsorbLine adsorbCenterY = new AdsorbLine();
    private AdsorbLine adsorbBottomY = new AdsorbLine();

    // 标签中点移动基线
    private AdsorbLine adsorbParentCenterX = new AdsorbLine();
    /**
     * Guides for the label's own centre lines. They span the full label height or width and are
     * drawn with parentAlignLinePaint instead of the element guide paint.
     */
    private AdsorbLine adsorbParentCenterY = new AdsorbLine();

    /**
     * 强制吸附移动后记录手指开始位置
     */
    private PointF adsorbedFingerStartMovePoint = new PointF();

    /**
     * Set to 3 dp in the constructor. A feature closer than this, strictly less, can become a snap
     * target, and a snapped axis stays held while some matching feature is still this close.
     */
    private float maxAdsorbDistance;    // 最大吸附距离

    /**
     * Best snap candidate per axis, rebuilt during each move on an axis that is not yet snapped.
     * It stores the target object, which feature pair matched, the coordinate to snap to and its
     * distance, and the nearest candidate wins.
     */
    private AdsorbInfo adsorbInfoX = new AdsorbInfo();        // X轴吸附信息
    private AdsorbInfo adsorbInfoY = new AdsorbInfo();        // Y轴吸附信息

    private NewActivity activity;

    private boolean isXAdsorbed;    // 在移动过程中是否进入X轴吸附
    private boolean isYAdsorbed;    // 在移动过程中是否进入Y轴吸附
    /**
     * After a snap, later moves measure finger travel from adsorbedFingerStartMovePoint and
     * subtract this offset, which equals the snapped position minus the unsnapped position at the
     * moment of snapping. Adding the result to the snapped left gives back where the finger alone
     * would have put the element, so release is judged from the finger's true path.
     */
    private float adsorbXOffset;    // 在移动过程中X轴吸附点到移动点的距离
    private float adsorbYOffset;    // 在移动过程中Y轴吸附点到移动点的距离

    /**
     * Computed in refresh by Global.getMaxFontSizeIndex from the unscaled label width and height.
     */
    public int maxFontSizeIndex;    //标签最大字体大小

    private int mTouchSlop;
    //endregion

    public LabelView(Context context, Label l) {
        // The context is cast to NewActivity, so any other context throws ClassCastException here;
        // addRecord later calls back into that activity. refresh runs first because it needs the
        // label, and the paints and the reusable rectF are created before the first draw.
        super(context);
        activity = (NewActivity) context;
        refresh(l);
        initColorPaint();
        initPaint();
        rectF = new RectF();
        // 获取一下滑动事件 如果按下到移动距离太少时 认为是 点击事件 不是移动事件
        mTouchSlop = ConvertUtils.dp2px(0.5f);
        // Snap threshold in pixels. The touch slop above ignores jitter of at most 0.5 dp between
        // accepted move points.
        maxAdsorbDistance = ConvertUtils.dp2px(3f);
    }

    /**
     * onDoubleClick receives the element and the ACTION_DOWN point of the second tap.
     * onClickDelete fires when a press that began on a selected element's delete icon is released.
     */
    public interface onElementClickListener {
        void onDoubleClick(Element element, PointF point);
        void onClickDelete(Element element);
    }

    /**
     * Notified from actionUp and cancelAllElementSelected. In multi-select the callback chosen
     * depends on how many elements remain selected after a tap toggles one.
     */
    public interface OnElementSelectedListener {
        /**
         * 当用户点击到一个元素
         *
         * @param element
         */
        void onElementSelected(Element element);

        /**
         * 当一个或多个元素选中
         */
        void onElementsSelected();

        /**
         * 当取消选中该元素
         */
        void onNothingSelected();
    }

    public Label getLabel() {
        return label;
    }

    /**
     * Replaces the label but does not recompute widthPx, heightPx, offsets or maxFontSizeIndex the
     * way refresh does. Selection is then cleared through the view held in DrawArea.labelView, not
     * through this instance directly.
     */
    public void setLabel(Label label) {
        this.label = label;
        // 取消所有元素的选中状态
        DrawArea.labelView.cancelAllElementSelected();
    }

    public void setOnElementSelectedListener(OnElementSelectedListener elementSelectedListener) {
        this.onElementSelectedListener = elementSelectedListener;
    }

    public void setOnElementClickListener(onElementClickListener onLabelItemDoubleClickListener) {
        this.onElementClickListener = onLabelItemDoubleClickListener;
    }

    /**
     * 获取标签宽度（px）
     *
     * @return
     */
    public int getWidthPx() {
        return widthPx;
    }

    /**
     * 获取标签高度（px）
     *
     * @return
     */
    public int getHeightPx() {
        return heightPx;
    }

    /**
     * 重置X轴基线位置
     */
    private void resetAdsorbXLines() {
        // Clears every vertical guide, including the label centre guide, so nothing stale is drawn
        // after the X axis releases or a new touch starts.
        adsorbLeftX.reset();
        adsorbCenterX.reset();
        adsorbRightX.reset();
        adsorbParentCenterX.reset();
    }

    /**
     * 重置Y轴基线位置
     */
    private void resetAdsorbYLines() {
        adsorbTopY.reset();
        adsorbCenterY.reset();
        adsorbBottomY.reset();
        adsorbParentCenterY.reset();
    }

    /**
     * 更新UI
     *
     * @param l
     */
    public void refresh(Label l) {
        // Example: Width 40, Height 25 and scale 2 give 40*8*2 = 640 by 25*8*2 = 400 px. With
        // mirrorLabelType 2 the width becomes 320; with type 1 the height becomes 200. The int
        // cast truncates any fraction.
        this.label = l;
        float ww = this.label.Width * 8 * this.label.scale;
        float hh = this.label.Height * 8 * this.label.scale;

        if (this.label.mirrorLabelType == 1) {//如果上下翻转,那么高度减半
            hh = hh / 2;
        } else if (this.label.mirrorLabelType == 2) {//如果左右翻转,那么宽度减半
            ww = ww / 2;
        }
        // 绘制的宽高跟随标签对应尺寸改变
        widthPx = (int) ww;
        heightPx = (int) hh;
        // 重设最外侧方框距离边框距离
        float[] distance = this.label.getSideLineDistance();
        offsetX = distance[0];
        offsetY = distance[1];
        maxFontSizeIndex = Global.getMaxFontSizeIndex(l.Width, l.Height);
    }

    private void initColorPaint() {
        colorPaint = new Paint();
        colorPaint.setAntiAlias(true);
        colorPaint.setColor(Color.WHITE);
        colorPaint.setStyle(Style.FILL);
    }

    private void initPaint() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.black2));
        mPaint.setStrokeWidth(3f);
        mPaint.setStyle(Style.STROKE);
        // Dash pattern of 5 px drawn and 5 px skipped, starting at phase 0.
        mPaint.setPathEffect(new DashPathEffect(new float[]{5, 5}, 0));

        // 元素基线画笔颜色
        elementAlignLinePaint = new Paint();
        elementAlignLinePaint.setAntiAlias(true);
        elementAlignLinePaint.setColor(ContextCompat.getColor(getContext(), R.color.line_green));
        // Element guides and label-centre guides share the 1.5 dp stroke and differ only in
        // colour, so drawElementAlignLine can use one half-stroke offset for both.
        elementAlignLinePaint.setStrokeWidth(ConvertUtils.dp2px(1.5f));
        elementAlignLinePaint.setStyle(Style.STROKE);

        // 标签基线画笔颜色
        parentAlignLinePaint = new Paint();
        parentAlignLinePaint.setAntiAlias(true);
        parentAlignLinePaint.setColor(ContextCompat.getColor(getContext(), R.color.D96B05));
        parentAlignLinePaint.setStrokeWidth(ConvertUtils.dp2px(1.5f));
        parentAlignLinePaint.setStyle(Style.STROKE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Runs before onTouchEvent and can stop an event from reaching it. On ACTION_DOWN it runs
        // the hit test, which also sets userAction, so actionDown does not choose the action
        // itself.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // 锁定标签时 锁定元素
                if (label.isLock == 1) {
                    cancelAllElementSelected();
                    return false;
                }
                // 根据按下点坐标 获取当前元素对象
                currentTouchElement = getSelectedElementAndSetUserAction(event.getX(), event.getY());

                if (currentTouchElement != null) {
                    // 禁用父布局滑动事件
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger turns the gesture into ZOOM_LABEL and returns false, so
                // onTouchEvent never sees this event. actionMove has no case for ZOOM_LABEL, and
                // actionUp's case for it is empty, so the element stays unchanged.
                userAction = UserAction.ZOOM_LABEL;
                // 允许父布局滑动事件
                getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_CANCEL:
                LogUtils.d(Tag, "dispatchTouchEvent Action_Cancel");
                break;
            case MotionEvent.ACTION_OUTSIDE:
                LogUtils.d(Tag, "dispatchTouchEvent Action_OutSize");
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Always returns true so the view keeps receiving move and up events after a down it
        // accepted.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                actionDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves within the slop of the last accepted point are dropped entirely, including
                // the lastMovePoint update, so small jitter adds up until it crosses the slop.
                boolean isMove = isMovedElement(event.getX(), event.getY());
                if (isMove) {
                    actionMove(event);
                    // 保存移动的点
                    lastMovePoint.x = event.getX();
                    lastMovePoint.y = event.getY();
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
     * 判断手指按下
     *
     * @param event
     */
    private void actionDown(MotionEvent event) {
        // 当手指按下的时候
        lastDownPoint.x = event.getX();
        // Starts each gesture unsnapped: snap flags, offsets, candidates and guide flags are all
        // cleared. lastMovePoint starts at the down point so the first delta is measured from the
        // press.
        lastDownPoint.y = event.getY();

        lastMovePoint.x = lastDownPoint.x;
        lastMovePoint.y = lastDownPoint.y;

        isXAdsorbed = false;
        isYAdsorbed = false;
        adsorbXOffset = 0;
        adsorbYOffset = 0;
        adsorbInfoX.object = null;
        adsorbInfoY.object = null;

        // 重置基线绘制标志
        resetAdsorbXLines();
        resetAdsorbYLines();
    }

    /**
     * 判断移动距离是否足够触发移动事件
     *
     * @param x
     * @param y
     */
    private boolean isMovedElement(float x, float y) {
        // An event counts as movement when either axis differs by more than mTouchSlop from the
        // last accepted point; a diagonal with both deltas at or under the slop is ignored.
        float difX = Math.abs(x - lastMovePoint.x);
        float difY = Math.abs(y - lastMovePoint.y);
        return difX > mTouchSlop || difY > mTouchSlop;
    }

    /**
     * The first accepted move after TOUCH_ELEMENT only promotes the state to MOVE_ELEMENT and
     * fixes the selection, and the element starts to move on the next accepted move. Zooming acts
     * on every accepted move.
     */
    private void actionMove(MotionEvent event) {
        // 设置移动时该元素的选中状态为拖动状态
        switch (userAction) {
            case TOUCH_ELEMENT:
                // 按下元素后移动事件 设置当前元素为可移动状态
                userAction = UserAction.MOVE_ELEMENT;
                //多选时不能单独移动元素
                if (label.isMunSelect == 0) {
                    // 遍历所有元素 非点击到的元素全部设为非选中状态
                    for (Element lastTouchElement : label.elements) {
                        // Single-select mode keeps only the touched element selected, so a drag
                        // moves that element alone.
                        lastTouchElement.isselected = lastTouchElement == currentTouchElement;
                        lastTouchElement.selecting(false);
                    }
                } else {
                    // 按下元素后移动事件 设置当前元素为可移动状态
                    currentTouchElement.isselected = true;
                    for (Element lastTouchElement : label.elements) {
                        lastTouchElement.selecting(false);
                    }
                }
                break;
            case MOVE_ELEMENT:
                currentTouchElement.ismoving = true;

                // moveElement returns true only when a position or snap state changed, so a drag
                // pinned at an edge or held on both axes causes no redraw.
                if (moveElement(event)) {
                    invalidate();
                }
                break;
            case ZOOM_ELEMENT:
                // 在此处进行元素缩放
                float x = event.getX() - lastMovePoint.x;
                float y = event.getY() - lastMovePoint.y;
                if (label.isMunSelect == 0) {
                    if (currentTouchElement.isLock == 0)
                        currentTouchElement.zoom(x, y, getWidth(), getHeight());
                } else {
                    //多选时缩放所有选中元素
                    for (Element lastTouchElement : label.elements) {
                        if (lastTouchElement.isLock == 0 && lastTouchElement.isselected)
                            lastTouchElement.zoom(x, y, getWidth(), getHeight());
                    }
                }

                invalidate();
                break;
        }
    }

    private void actionUp(MotionEvent event) {
        // 判断是否为双击事件
        if (userAction == UserAction.TOUCH_ELEMENT) {
            // Example: taps on the same element released at 1000 ms and 1400 ms differ by 400,
            // which is within 500, so the second becomes DOUBLE_CLICK_ELEMENT and the timer resets
            // to 0. At 1600 ms instead, 600 exceeds 500, so the second tap only restarts the
            // timer.
            long clickTime = System.currentTimeMillis();
            if (currentTouchElement == lastTouchElement) {
                if (clickTime - lastClickTime <= 500) {
                    userAction = UserAction.DOUBLE_CLICK_ELEMENT;
                    lastClickTime = 0;
                } else {
                    lastClickTime = clickTime;
                }
            } else {
                lastClickTime = clickTime;
            }
        }

        switch (userAction) {
            case ZOOM_LABEL:
                break;
            case TOUCH_ELEMENT:
                if (label.isMunSelect == 0) {
                    // 设置当前元素选中
                    currentTouchElement.selecting();
                    currentTouchElement.isselected = true;
                    currentTouchElement.selecting(lastDownPoint.x, lastDownPoint.y);
                    // 遍历所有元素 非点击到的元素全部设为非选中状态
                    for (Element element : label.elements) {
                        if (element != currentTouchElement) {
                            element.isselected = false;
                            element.selecting(false);
                        }
                    }
                    // 回调方法
                    if (onElementSelectedListener != null) {
                        onElementSelectedListener.onElementSelected(currentTouchElement);
                    }
                } else {
                    // The tap toggles the touched element. The remaining selection is counted; 0
                    // reports nothing selected, 1 reports that remaining element (which may differ
                    // from the tapped one), and more reports a multi-selection.
                    int count = 0;
                    Element lastElement = null;
                    currentTouchElement.isselected = !currentTouchElement.isselected;
                    for (Element element : label.elements) {
                        element.selecting(false);
                        if (element.isselected) {
                            count++;
                            lastElement = element;
                        }
                    }
                    if (count == 0) {
                        if (onElementSelectedListener != null)
                            onElementSelectedListener.onNothingSelected();
                    } else if (count == 1) {
                        if (onElementSelectedListener != null)
                            onElementSelectedListener.onElementSelected(lastElement);
                    } else {
                        if (onElementSelectedListener != null)
                            onElementSelectedListener.onElementsSelected();
                    }
                }
                break;
            case MOVE_ELEMENT:
                // Clearing the candidates ends the drag's snap state; guide flags stay as they are
                // until the next ACTION_DOWN resets them.
                currentTouchElement.ismoving = false;
                adsorbInfoX.object = null;
                adsorbInfoY.object = null;
                // 回调方法
                if (onElementSelectedListener != null) {
                    onElementSelectedListener.onElementSelected(currentTouchElement);
                }
                break;
            case ZOOM_ELEMENT:
                // 刷新元素 对属性进行更新操作
                if (currentTouchElement.type == 1) {
                    TextIndustryElement textElement = (TextIndustryElement) currentTouchElement;
                    // 判断文字是否自动调整字体
                    if (textElement.autoFontSize) {
                        // 刷新元素属性 缩放元素
                        textElement.refreshElementContentWidth();
                    }
                } else if (currentTouchElement.type == 9) {
                    TimeIndustryElement clockElement = (TimeIndustryElement) currentTouchElement;
                    // 判断文字是否自动调整字体
                    if (clockElement.autoFontSize) {
                        // 刷新元素属性 缩放元素
                        clockElement.refreshElementContentWidth();
                    }
                }
                // 进行元素缩放后设置元素为非缩放状态
                currentTouchElement.iszoom = false;
                if (onElementSelectedListener != null) {
                    onElementSelectedListener.onElementSelected(currentTouchElement);
                }
                break;
            // The selection callback fires before the double-click callback, so a listener
            // handling the double click can assume the element is already reported as selected.
            case DOUBLE_CLICK_ELEMENT:
                // 回调方法
                if (onElementSelectedListener != null) {
                    onElementSelectedListener.onElementSelected(currentTouchElement);
                }
                if (onElementClickListener != null) {
                    onElementClickListener.onDoubleClick(currentTouchElement, lastDownPoint);
                }
                break;
            // currentTouchElement is nulled only when a click listener exists, and selection is
            // cleared in either case. With the reference gone, the undo check below is skipped for
            // a delete.
            case DELETE_ELEMENT:
                if (onElementClickListener != null) {
                    onElementClickListener.onClickDelete(currentTouchElement);
                    currentTouchElement = null;
                }
                cancelAllElementSelected();
                break;
            case UNSELECTED_ELEMENT:
                cancelAllElementSelected();
                break;
        }

        // Multi-select is forced off while the undo snapshot is cloned, so the stored label always
        // has isMunSelect 0, and the live value is restored afterwards.
        int isMunSelect = label.isMunSelect;
        label.isMunSelect = 0;
        //判断是否有操作元素变更了
        if (currentTouchElement != null && currentTouchElement.isselected) {
            // The Manhattan distance between the down and up points must exceed 5 px. Example: dx
            // 3 and dy 4 give 7 and record a step; dx 2 and dy 2 give 4 and record nothing. An
            // element toggled off in multi-select is not selected, so it records nothing.
            if ((int) (Math.abs(lastDownPoint.x - event.getX()) + Math.abs(lastDownPoint.y - event.getY())) > 5) {
                //添加撤消和重做记录
                addRecord();
            }
        }
        label.isMunSelect = isMunSelect;

        // 设置上一个触摸的元素
        lastTouchElement = currentTouchElement;
        // 更新操作状态 以及刷新界面
        userAction = UserAction.UNSELECTED_ELEMENT;
        // The action is reset before invalidate, so the redraw after lifting the finger no longer
        // paints snap guides.
        invalidate();
        refreshImage();
    }

    public void refreshImage() {
    }

    /**
     * 获取两点间的距离
     *
     * @param startValue
     * @param stopValue
     * @return
     */
    private float getAdsorbDistance(float startValue, float stopValue) {
        // Returns the absolute gap on one axis, the only distance measure used for snapping.
        return Math.abs(startValue - stopValue);
    }

    /**
     * 是否可以吸附元素
     *
     * @param moveElementPoint
     * @param adsorbPoint
     * @return
     */
    private boolean isCanAdsorb(float moveElementPoint, float adsorbPoint) {
        // Uses the 3 dp threshold. It decides whether a snapped axis may stay held; picking new
        // snap targets uses the same threshold inside updateAdsorbInfo.
        return getAdsorbDistance(moveElementPoint, adsorbPoint) < maxAdsorbDistance;
    }

    /**
     * 是否被吸附
     *
     * @param moveElementPoint
     * @param adsorbPoint
     * @return
     */
    private boolean isAdsorbed(float moveElementPoint, float adsorbPoint) {
        // A 1 px tolerance, used after snapping to decide which guide lines to draw. Snapping sets
        // the coordinate exactly, so the target itself passes at distance 0, and other elements
        // that happen to line up also get lines.
        return getAdsorbDistance(moveElementPoint, adsorbPoint) < 1;
    }

    /**
     * 移动元素
     */
    private boolean moveElement(MotionEvent event) {

        boolean ret;

        if (label.isMunSelect == 0) {
            // Single-select path: snapped drag of one unlocked element. The else branch further
            // down moves every selected unlocked element as one rigid box with no snapping.
            if (currentTouchElement.isLock == 0) {

                // 记录吸附基线移动前位置
                float leftX;
                float centerX;
                float rightX;
                float topY;
                float centerY;
                float bottomY;

                // 进入移动状态
                float moveX = 0;
                float moveY = 0;

                // 矩形移动距离
                if (isXAdsorbed) {
                    // Example: left 100 and finger at 200. The finger moves to 203, so leftX is
                    // 103, which snaps to a neighbour at 104; the offset becomes 1 and the start
                    // point becomes 203. At 206, moveX = 206 - 203 - 1 = 2 and leftX = 104 + 2 =
                    // 106, the same as 100 + 6 without snapping.
                    moveX = event.getX() - adsorbedFingerStartMovePoint.x - adsorbXOffset;
                } else {
                    moveX = event.getX() - lastMovePoint.x;
                }
                if (isYAdsorbed) {
                    moveY = event.getY() - adsorbedFingerStartMovePoint.y - adsorbYOffset;
                } else {
                    moveY = event.getY() - lastMovePoint.y;
                }
                Log.d("Adsorb", "moveX = " + moveX + " moveY = " + moveY);

                // Candidate edges and centre are where the element would be if it followed the
                // finger; the element itself is not changed until later.
                leftX = currentTouchElement.left + moveX;
                centerX = leftX + currentTouchElement.width / 2f;
                rightX = leftX + currentTouchElement.width;
                topY = currentTouchElement.top + moveY;
                centerY = topY + currentTouchElement.height / 2f;
                bottomY = topY + currentTouchElement.height;

                // 基线位置
                float parentCenterX = widthPx / 2f;
                // Snap targets for the label centre come from widthPx and heightPx, the painted
                // label size, not from the view size.
                float parentCenterY = heightPx / 2f;

                // X轴已经进入过吸附的元素，需要循环判断是否脱离X轴吸附
                if (isXAdsorbed) {
                    // A snapped axis stays held if the centre is still within 3 dp of the label
                    // centre, or if any other element still has a matching feature that close for
                    // a guide that is set. The matching element need not be the original target.
                    // Reaching the last index without a break releases the axis and clears its
                    // guides.
                    for (int i = 0; i < label.elements.size(); i++) {

                        // 先判断是否已吸附到中点
                        if (i == 0) {
                            if (adsorbParentCenterX.adsorbed && isCanAdsorb(centerX, parentCenterX)) {
                                Log.d("Adsorb", "移动元素依旧保持画布水平居中吸附");
                                break;
                            }
                        }
                        Element element = label.elements.get(i);
                        if (element != currentTouchElement) {
                            float elementLeftX = element.left;
                            float elementCenterX = elementLeftX + element.width / 2f;
                            float elementRightX = elementLeftX + element.width;
                            if ((adsorbLeftX.adsorbed && isCanAdsorb(leftX, elementLeftX)) ||
                                    (adsorbLeftX.adsorbed && isCanAdsorb(leftX, elementRightX)) ||
                                    (adsorbCenterX.adsorbed && isCanAdsorb(centerX, elementCenterX)) ||
                                    (adsorbRightX.adsorbed && isCanAdsorb(rightX, elementLeftX)) ||
                                    (adsorbRightX.adsorbed && isCanAdsorb(rightX, elementRightX))) {
                                Log.d("Adsorb", "移动元素依旧保持对其他元素水平吸附");
                                break;
                            }
                        }
                        // Release happens only on the last pass. With the label centre not holding
                        // and no other element matching, every index is passed and this runs once.
                        if (i == label.elements.size() - 1) {
                            isXAdsorbed = false;
                            adsorbXOffset = 0;
                            adsorbInfoX.object = null;
                            // 脱离吸附需要重置基线绘制标志
                            resetAdsorbXLines();
                            Log.d("Adsorb", "移动元素脱离水平吸附 isXAdsorbed = " + isXAdsorbed);
                        }
                    }
                }

                // Y轴已经进入过吸附的元素，需要循环判断是否脱离Y轴吸附
                if (isYAdsorbed) {
                    // Same release rule for the vertical axis, using top, centre and bottom
                    // instead of left, centre and right.
                    for (int i = 0; i < label.elements.size(); i++) {

                        // 先判断是否已吸附到中点
                        if (i == 0) {
                            if (adsorbParentCenterY.adsorbed && isCanAdsorb(centerY, parentCenterY)) {
                                Log.d("Adsorb", "移动元素依旧保持画布垂直居中吸附");
                                break;
                            }
                        }
                        Element element = label.elements.get(i);
                        if (element != currentTouchElement) {
                            float elementTopY = element.top;
                            float elementCenterY = elementTopY + element.height / 2f;
                            float elementBottomY = elementTopY + element.height;
                            if ((adsorbTopY.adsorbed && isCanAdsorb(topY, elementTopY)) ||
                                    (adsorbTopY.adsorbed && isCanAdsorb(topY, elementBottomY)) ||
                                    (adsorbCenterY.adsorbed && isCanAdsorb(centerY, elementCenterY)) ||
                                    (adsorbBottomY.adsorbed && isCanAdsorb(bottomY, elementTopY)) ||
                                    (adsorbBottomY.adsorbed && isCanAdsorb(bottomY, elementBottomY))) {
                                Log.d("Adsorb", "移动元素依旧保持对其他元素垂直吸附");
                                break;
                            }
                        }
                        if (i == label.elements.size() - 1) {
                            isYAdsorbed = false;
                            adsorbYOffset = 0;
                            adsorbInfoY.object = null;
                            // 脱离吸附需要重置基线绘制标志
                            resetAdsorbYLines();
                            Log.d("Adsorb", "移动元素脱离垂直吸附 isYAdsorbed = " + isYAdsorbed);
                        }
                    }
                }

                // X轴Y轴同时吸附时，不能够移动；只有其中一轴已经吸附，另一轴可以脱离之前的吸附点
                if (isXAdsorbed && isYAdsorbed) {
                    // With both axes held the element stays put and false is returned, so no
                    // redraw happens and the existing guides stay drawn. A finger that moves far
                    // enough on either axis fails its hold check above and releases it.
                    Log.d("Adsorb", "移动元素X轴Y轴同时吸附，无法移动 ,保存原有吸附线数据不变");
                    return false;
                } else {
                    // When only one axis is held, its candidate coordinates return to the
                    // element's current snapped position so the guide checks below measure from
                    // there. That axis's element guide flags are cleared so the loop below
                    // rebuilds them; the label-centre flag is kept.
                    if (isXAdsorbed) {
                        leftX = currentTouchElement.left;
                        centerX = leftX + currentTouchElement.width / 2f;
                        rightX = leftX + currentTouchElement.width;
                        adsorbLeftX.adsorbed = false;
                        adsorbCenterX.adsorbed = false;
                        adsorbRightX.adsorbed = false;
                    } else if (isYAdsorbed) {
                        topY = currentTouchElement.top;
                        centerY = topY + currentTouchElement.height / 2f;
                        bottomY = topY + currentTouchElement.height;
                        adsorbTopY.adsorbed = false;
                        adsorbCenterY.adsorbed = false;
                        adsorbBottomY.adsorbed = false;
                    }
                }

                // 判断是否已吸附到中点
                if (!isXAdsorbed) {
                    // 判断元素是否在标签水平中点吸附区域
                    updateAdsorbInfo(adsorbInfoX, this,
                            AdsorbInfo.AdsorbPosition.PARENT_CENTER_HORIZONTAL, centerX, parentCenterX);
                }
                // Only axes that are not held look for targets. The label centre is offered first,
                // then every other element's five feature pairs, and updateAdsorbInfo keeps the
                // nearest.
                if (!isYAdsorbed) {
                    // 判断元素是否在标签垂直中点吸附区域
                    updateAdsorbInfo(adsorbInfoY, this,
                            AdsorbInfo.AdsorbPosition.PARENT_CENTER_VERTICAL, centerY, parentCenterY);
                }

                // 遍历所有元素 判断移动元素吸附情况
                for (Element element : label.elements) {
                    if (element != currentTouchElement) {

                        // 判断X轴是否找到吸附元素，未找到判断吸附情况
                        if (!isXAdsorbed) {
                            // 获取到还未进入吸附状态的另一个元素位置与当前移动元素位置比较情况
                            float elementLeftX = element.left;
                            float elementCenterX = elementLeftX + element.width / 2f;
                            float elementRightX = elementLeftX + element.width;
                            updateAdsorbInfo(adsorbInfoX, element, AdsorbInfo.AdsorbPosition.LEFT_TO_LEFT,
                                    leftX, elementLeftX);
                            updateAdsorbInfo(adsorbInfoX, element, AdsorbInfo.AdsorbPosition.LEFT_TO_RIGHT,
                                    leftX, elementRightX);
                            updateAdsorbInfo(adsorbInfoX, element, AdsorbInfo.AdsorbPosition.CENTER_HORIZONTAL,
                                    centerX, elementCenterX);
                            updateAdsorbInfo(adsorbInfoX, element, AdsorbInfo.AdsorbPosition.RIGHT_TO_LEFT,
                                    rightX, elementLeftX);
                            updateAdsorbInfo(adsorbInfoX, element, AdsorbInfo.AdsorbPosition.RIGHT_TO_RIGHT,
                                    rightX, elementRightX);
                        }

                        // 判断Y轴是否找到吸附元素，未找到判断吸附情况
                        if (!isYAdsorbed) {
                            // 获取到还未进入吸附状态的另一个元素位置与当前移动元素位置比较情况
                            float elementTopY = element.top;
                            float elementCenterY = elementTopY + element.height / 2f;
                            float elementBottomY = elementTopY + element.height;
                            updateAdsorbInfo(adsorbInfoY, element, AdsorbInfo.AdsorbPosition.TOP_TO_TOP,
                                    topY, elementTopY);
                            updateAdsorbInfo(adsorbInfoY, element, AdsorbInfo.AdsorbPosition.TOP_TO_BOTTOM,
                                    topY, elementBottomY);
                            updateAdsorbInfo(adsorbInfoY, element, AdsorbInfo.AdsorbPosition.CENTER_VERTICAL,
                                    centerY, elementCenterY);
                            updateAdsorbInfo(adsorbInfoY, element, AdsorbInfo.AdsorbPosition.BOTTOM_TO_TOP,
                                    bottomY, elementTopY);
                            updateAdsorbInfo(adsorbInfoY, element, AdsorbInfo.AdsorbPosition.BOTTOM_TO_BOTTOM,
                                    bottomY, elementBottomY);
                        }
                    }
                }

                // 如果找到吸附点位 处理X轴吸附
                if (!isXAdsorbed && adsorbInfoX.object != null) {

                    // 移动矩形位置更新
                    switch (adsorbInfoX.adsorbPosition) {
                        // Applies the chosen target. Left-edge matches put left on the point,
                        // right-edge matches subtract the width, and centre matches subtract half
                        // the width. Example: RIGHT_TO_LEFT at 300 with width 80 gives left 220.
                        case LEFT_TO_LEFT:
                        case LEFT_TO_RIGHT:
                            currentTouchElement.left = adsorbInfoX.adsorbPoint;
                            break;
                        case RIGHT_TO_LEFT:
                        case RIGHT_TO_RIGHT:
                            currentTouchElement.left = adsorbInfoX.adsorbPoint - currentTouchElement.width;
                            break;
                        case CENTER_HORIZONTAL:
                        case PARENT_CENTER_HORIZONTAL:
                            currentTouchElement.left = adsorbInfoX.adsorbPoint - currentTouchElement.width / 2f;
                            break;
                    }

                    // 记录移动后手指位置
                    adsorbedFingerStartMovePoint.x = event.getX();

                    // 更新基线位置
                    adsorbXOffset = currentTouchElement.left - leftX;
                    // Candidates are moved to the snapped position so the 1 px guide checks below
                    // match the target exactly.
                    leftX = currentTouchElement.left;
                    centerX = leftX + currentTouchElement.width / 2f;
                    rightX = leftX + currentTouchElement.width;

                    isXAdsorbed = true;
                    Log.d("Adsorb", "元素移动后 X轴吸附 isXAdsorbed = " + isXAdsorbed);
                }

                // 如果找到吸附点位，处理Y轴吸附
                if (!isYAdsorbed && adsorbInfoY.object != null) {

                    // 移动矩形位置更新
                    switch (adsorbInfoY.adsorbPosition) {
                        // Same placement rule vertically: top matches use the point, bottom
                        // matches subtract the height, and centres subtract half the height.
                        case TOP_TO_TOP:
                        case TOP_TO_BOTTOM:
                            currentTouchElement.top = adsorbInfoY.adsorbPoint;
                            break;
                        case BOTTOM_TO_TOP:
                        case BOTTOM_TO_BOTTOM:
                            currentTouchElement.top = adsorbInfoY.adsorbPoint - currentTouchElement.height;
                            break;
                        case CENTER_VERTICAL:
                        case PARENT_CENTER_VERTICAL:
                            currentTouchElement.top = adsorbInfoY.adsorbPoint - currentTouchElement.height / 2f;
                            break;
                    }

                    // 记录移动后手指位置
                    adsorbedFingerStartMovePoint.y = event.getY();

                    // 更新基线位置
                    adsorbYOffset = currentTouchElement.top - topY;
                    topY = currentTouchElement.top;
                    centerY = topY + currentTouchElement.height / 2f;
                    bottomY = topY + currentTouchElement.height;

                    isYAdsorbed = true;
                    Log.d("Adsorb", "元素移动后 Y轴吸附 isYAdsorbed = " + isYAdsorbed);
                }

                // 如果移动矩形X轴已经进入过吸附，判断是否吸附到X轴中点
                if (isXAdsorbed) {
                    // 元素是否在标签水平中点吸附区域
                    if (isAdsorbed(centerX, parentCenterX)) {
                        // The label centre guide is set only when the axis is snapped and the
                        // centre is within 1 px of the label centre; it spans the full label
                        // height from 0 to heightPx.
                        adsorbParentCenterX.adsorbed = true;
                        adsorbParentCenterX.startPoint.x = centerX;
                        adsorbParentCenterX.startPoint.y = 0;
                        adsorbParentCenterX.stopPoint.x = centerX;
                        adsorbParentCenterX.stopPoint.y = heightPx;
                        Log.d("Adsorb", "元素移动后 水平居中画布吸附");
                    }
                }

                // 如果移动矩形Y轴已经进入过吸附，判断是否吸附到Y轴中点
                if (isYAdsorbed) {
                    // 元素是否在标签垂直中点吸附区域
                    if (isAdsorbed(centerY, parentCenterY)) {
                        adsorbParentCenterY.adsorbed = true;
                        adsorbParentCenterY.startPoint.x = 0;
                        adsorbParentCenterY.startPoint.y = centerY;
                        adsorbParentCenterY.stopPoint.x = widthPx;
                        adsorbParentCenterY.stopPoint.y = centerY;
                        Log.d("Adsorb", "元素移动后 垂直居中画布吸附");
                    }
                }

                // 元素已经进入吸附时，判断需要绘制的基线
                if (isXAdsorbed || isYAdsorbed) {
                    // Each guide spans from the nearer end of the moving element to the farther
                    // end of each aligned element. Example: moving element top 50 and bottom 90,
                    // neighbour top 10 and bottom 30 with the same left; the left guide runs from
                    // 10 to 90 and grows further if more neighbours line up.
                    for (Element element : label.elements) {

                        if (element != currentTouchElement) {

                            // 矩形吸附点
                            float elementLeftX = element.left;
                            float elementCenterX = elementLeftX + element.width / 2f;
                            float elementRightX = elementLeftX + element.width;
                            float elementTopY = element.top;
                            float elementCenterY = elementTopY + element.height / 2f;
                            float elementBottomY = elementTopY + element.height;

                            if (isXAdsorbed) {

                                // 是否绘制左边
                                if (isAdsorbed(leftX, elementLeftX) || isAdsorbed(leftX, elementRightX)) {
                                    if (!adsorbLeftX.adsorbed) {
                                        adsorbLeftX.adsorbed = true;
                                        adsorbLeftX.startPoint.x = leftX;
                                        adsorbLeftX.startPoint.y = Math.min(topY, elementTopY);
                                        adsorbLeftX.stopPoint.x = leftX;
                                        adsorbLeftX.stopPoint.y = Math.max(bottomY, elementBottomY);
                                    } else {
                                        adsorbLeftX.startPoint.y = Math.min(adsorbLeftX.startPoint.y, elementTopY);
                                        adsorbLeftX.stopPoint.y = Math.max(adsorbLeftX.stopPoint.y, elementBottomY);
                                    }
                                }

                                // 是否绘制中心点
                                if (isAdsorbed(centerX, elementCenterX)) {
                                    if (!adsorbCenterX.adsorbed) {
                                        adsorbCenterX.adsorbed = true;
                                        adsorbCenterX.startPoint.x = centerX;
                                        adsorbCenterX.startPoint.y = Math.min(topY, elementTopY);
                                        adsorbCenterX.stopPoint.x = centerX;
                                        adsorbCenterX.stopPoint.y = Math.max(bottomY, elementBottomY);
                                    } else {
                                        adsorbCenterX.startPoint.y = Math.min(adsorbCenterX.startPoint.y, elementTopY);
                                        adsorbCenterX.stopPoint.y = Math.max(adsorbCenterX.stopPoint.y, elementBottomY);
                                    }
                                }

                                // 是否绘制右边
                                if (isAdsorbed(rightX, elementLeftX) || isAdsorbed(rightX, elementRightX)) {
                                    if (!adsorbRightX.adsorbed) {
                                        adsorbRightX.adsorbed = true;
                                        adsorbRightX.startPoint.x = rightX;
                                        adsorbRightX.startPoint.y = Math.min(topY, elementTopY);
                                        adsorbRightX.stopPoint.x = rightX;
                                        adsorbRightX.stopPoint.y = Math.max(bottomY, elementBottomY);
                                    } else {
                                        adsorbRightX.startPoint.y = Math.min(adsorbRightX.startPoint.y, elementTopY);
                                        adsorbRightX.stopPoint.y = Math.max(adsorbRightX.stopPoint.y, elementBottomY);
                                    }
                                }
                            }

                            if (isYAdsorbed) {

                                // 是否绘制上边
                                if (isAdsorbed(topY, elementTopY) || isAdsorbed(topY, elementBottomY)) {
                                    // Horizontal guides are built the same way, running across the
                                    // union of left and right extents instead of top and bottom.
                                    if (!adsorbTopY.adsorbed) {
                                        adsorbTopY.adsorbed = true;
                                        adsorbTopY.startPoint.x = Math.min(leftX, elementLeftX);
                                        adsorbTopY.startPoint.y = topY;
                                        adsorbTopY.stopPoint.x = Math.max(rightX, elementRightX);
                                        adsorbTopY.stopPoint.y = topY;
                                    } else {
                                        adsorbTopY.startPoint.x = Math.min(adsorbTopY.startPoint.x, elementLeftX);
                                        adsorbTopY.stopPoint.x = Math.max(adsorbTopY.stopPoint.x, elementRightX);
                                    }
                                }

                                // 是否绘制中点
                                if (isAdsorbed(centerY, elementCenterY)) {
                                    if (!adsorbCenterY.adsorbed) {
                                        adsorbCenterY.adsorbed = true;
                                        adsorbCenterY.startPoint.x = Math.min(leftX, elementLeftX);
                                        adsorbCenterY.startPoint.y = centerY;
                                        adsorbCenterY.stopPoint.x = Math.max(rightX, elementRightX);
                                        adsorbCenterY.stopPoint.y = centerY;
                                    } else {
                                        adsorbCenterY.startPoint.x = Math.min(adsorbCenterY.startPoint.x, elementLeftX);
                                        adsorbCenterY.stopPoint.x = Math.max(adsorbCenterY.stopPoint.x, elementRightX);
                                    }
                                }

                                // 是否绘制底边
                                if (isAdsorbed(bottomY, elementTopY) || isAdsorbed(bottomY, elementBottomY)) {
                                    if (!adsorbBottomY.adsorbed) {
                                        adsorbBottomY.adsorbed = true;
                                        adsorbBottomY.startPoint.x = Math.min(leftX, elementLeftX);
                                        adsorbBottomY.startPoint.y = bottomY;
                                        adsorbBottomY.stopPoint.x = Math.max(rightX, elementRightX);
                                        adsorbBottomY.stopPoint.y = bottomY;
                                    } else {
                                        adsorbBottomY.startPoint.x = Math.min(adsorbBottomY.startPoint.x, elementLeftX);
                                        adsorbBottomY.stopPoint.x = Math.max(adsorbBottomY.stopPoint.x, elementRightX);
                                    }
                                }
                            }
                        }
                    }
                }

                // A snapped axis counts as a change even if the element did not move this step, so
                // the guides are redrawn.
                ret = isXAdsorbed || isYAdsorbed;

                // 如果X轴未进入吸附，元素可以跟随手指移动
                if (!isXAdsorbed) {
                    // 判断矩形是否可以在水平方向移动
                    if (moveX < 0) {
                        // A free axis follows the finger with clamping. Example: left 5 and moveX
                        // -8 give -3, clamped to 0. An element already at 0 cannot move further
                        // left unless it is wider than the view, in which case it moves with no
                        // clamp.
                        if (currentTouchElement.left > 0) {
                            if (leftX < 0) {
                                leftX = 0;
                            }
                            currentTouchElement.left = leftX;
                            ret = true;
                        } else if (currentTouchElement.width > getWidth()) {
                            currentTouchElement.left = leftX;
                            ret = true;
                        }
                    } else if (moveX > 0) {
                        // The right limit is the view width from getWidth(). Example: width 600,
                        // element width 100, left 495 and moveX 10 give right 605, so left is
                        // clamped to 500. An element already touching the right edge stays unless
                        // it is wider than the view.
                        if (currentTouchElement.left + currentTouchElement.width < getWidth()) {
                            if (rightX > getWidth()) {
                                leftX = getWidth() - currentTouchElement.width;
                            }
                            currentTouchElement.left = leftX;
                            ret = true;
                        } else if (currentTouchElement.width > getWidth()) {
                            currentTouchElement.left = leftX;
                            ret = true;
                        }
                    }
                }

                // 如果Y轴未进入吸附，元素可以跟随手指移动
                if (!isYAdsorbed) {
                    // 判断矩形是否可以在竖直方向移动
                    if (moveY < 0) {
                        // Vertical clamping mirrors the horizontal rule, using top and
                        // getHeight().
                        if (currentTouchElement.top > 0) {
                            if (topY < 0) {
                                topY = 0;
                            }
                            currentTouchElement.top = topY;
                            ret = true;
                        } else if (currentTouchElement.height > getHeight()) {
                            currentTouchElement.top = topY;
                            ret = true;
                        }
                    } else if (moveY > 0) {
                        if (currentTouchElement.top + currentTouchElement.height < getHeight()) {
                            if (bottomY > getHeight()) {
                                topY = getHeight() - currentTouchElement.height;
                            }
                            currentTouchElement.top = topY;
                            ret = true;
                        } else if (currentTouchElement.height > getHeight()) {
                            currentTouchElement.top = topY;
                            ret = true;
                        }
                    }
                }
            } else {
                // A locked element is not moved; a toast is shown and false is returned, so no
                // redraw happens.
                TubeToast.show(getContext().getString(R.string.lock_move_context));
                ret = false;
            }
        } else {
            // Group path: the box r1 starts from the touched element and grows to cover every
            // selected unlocked element. Each of those elements gets the same clamped delta, so
            // the group keeps its layout.
            float x = event.getX() - lastMovePoint.x;
            float y = event.getY() - lastMovePoint.y;
            ret = false;
            RectF r1 = new RectF(currentTouchElement.left, currentTouchElement.top,
                    currentTouchElement.left + currentTouchElement.width,
                    currentTouchElement.top + currentTouchElement.height);
            for (Element element : label.elements) {
                if (element.isLock == 0 && element.isselected) {
                    r1.left = Math.min(r1.left, element.left);
                    r1.top = Math.min(r1.top, element.top);
                    r1.right = Math.max(r1.right, element.left + element.width);
                    r1.bottom = Math.max(r1.bottom, element.top + element.height);
                }
            }
            for (Element element : label.elements) {
                if (element.isLock == 0 && element.isselected) {
                    float rLeft = r1.left + x;
                    float rTop = r1.top + y;
                    // Example: box left 4 and x -10 give rLeft -6, so each element's left is
                    // reduced by 4 and the box stops at 0. With the box already at 0 and narrower
                    // than the view, nothing moves on that axis.
                    if (x < 0) {
                        if (r1.left > 0) {
                            if (rLeft < 0) {
                                element.left -= r1.left;
                            } else {
                                element.left += x;
                            }
                            ret = true;
                        } else if (r1.width() > getWidth()) {
                            element.left += x;
                            ret = true;
                        }
                    } else if (x > 0) {
                        // Rightward clamping shifts by exactly the room left. Example: box right
                        // 590, view width 600 and x 20 move each element by 10.
                        if (r1.right < getWidth()) {
                            if (rLeft + r1.width() > getWidth()) {
                                element.left += getWidth() - r1.right;
                            } else {
                                element.left += x;
                            }
                            ret = true;
                        } else if (r1.width() > getWidth()) {
                            element.left += x;
                            ret = true;
                        }
                    }

                    // Vertical group movement uses the same rules, with top, bottom and
                    // getHeight().
                    if (y < 0) {
                        if (r1.top > 0) {
                            if (rTop < 0) {
                                element.top -= r1.top;
                            } else {
                                element.top += y;
                            }
                            ret = true;
                        } else if (r1.height() > getHeight()) {
                            element.top += y;
                            ret = true;
                        }

                    } else if (y > 0) {
                        if (r1.bottom < getHeight()) {
                            if (rTop + r1.height() > getHeight()) {
                                element.top += getHeight() - r1.bottom;
                            } else {
                                element.top += y;
                            }
                            ret = true;
                        } else if (r1.height() > getHeight()) {
                            element.top += y;
                            ret = true;
                        }
                    }
                }
            }
        }

        return ret;
    }

    /**
     * 更新吸附信息
     *
     * @param adsorbInfo
     * @param adsorbObject      吸附对象
     * @param adsorbPosition    吸附位置
     * @param adsorbStartPoint  用户操作元素点位
     * @param adsorbStopPoint   吸附点位
     */
    private void updateAdsorbInfo(AdsorbInfo adsorbInfo, Object adsorbObject, AdsorbInfo.AdsorbPosition adsorbPosition, float adsorbStartPoint, float adsorbStopPoint) {
        // A candidate is accepted only if it is closer than the limit and either no candidate
        // exists yet or it is strictly nearer. Example: distances 5 then 3 replace the first; a
        // later 3 does not, so the earlier of two equal candidates wins.
        float adsorbDistance = getAdsorbDistance(adsorbStartPoint, adsorbStopPoint);
        if (adsorbDistance < maxAdsorbDistance) {
            if (adsorbInfo.object == null || adsorbInfo.adsorbDistance > adsorbDistance) {
                adsorbInfo.object = adsorbObject;
                adsorbInfo.adsorbPosition = adsorbPosition;
                adsorbInfo.adsorbPoint = adsorbStopPoint;
                adsorbInfo.adsorbDistance = adsorbDistance;
            }
        }
    }

    /**
     * 根据点击点位 获取当前点击元素
     *
     * @param x
     * @param y
     * @return
     */
    private Element getSelectedElementAndSetUserAction(float x, float y) {
        // 反向遍历
        Element clickElement = null;
        // Searches from the end of the list, the last-drawn element, downward. A hit on the scale
        // icon (allowed only with one selection) or the delete icon of a selected element wins at
        // once. A body hit on type 7 or 5 is only remembered: the first such is returned only if
        // nothing else is hit further down.
        for (int i = label.elements.size() - 1; i >= 0; i--) {
            Element element = label.elements.get(i);
            // 判断点击位置是否触发伸缩按钮区域
            if (element.isselected && (label.isMunSelect == 0 || (label.isMunSelect == 1 && label.getSelectedElementSize() == 1)) && element.isClickScaleIconRectF(x, y)) {
                // 图标扩大缩小
                userAction = UserAction.ZOOM_ELEMENT;
                element.iszoom = true;
                return element;
            } else if (element.isselected && element.isClickDeleteIconRectF(x, y)) {
                // 按下删除按钮
                userAction = UserAction.DELETE_ELEMENT;
                return element;
            } else if (element.isClickElementRectF(x, y)) {
                // 点击元素位置
                userAction = UserAction.TOUCH_ELEMENT;
                // 类型7和5的元素优先让给上层其他元素，否则取最上层的一个
                if (element.type == 7 || element.type == 5) {
                    // Keeps the first type 7 or 5 hit found, which is the topmost one, while the
                    // search continues for another element.
                    if (clickElement == null) {
                        clickElement = element;
                    }
                } else {
                    return element;
                }
            }
        }
        if (clickElement != null) {
            return clickElement;
        }
        // 当未定位到元素时 将所有元素设为未选中状态
        userAction = UserAction.UNSELECTED_ELEMENT;
        // The action was already overwritten by any body hit, so it is reset here when nothing was
        // returned.
        return null;
    }

    /**
     * 取消全部选中状态
     */
    public void cancelAllElementSelected() {
        // Clears both touch references, so the next tap cannot form a double click. Every element
        // loses its selected, zoom and last-selected flags, and type 5 elements are cast to
        // TableIndustryElement, have callarray emptied and are re-initialised. onNothingSelected
        // fires whenever a listener is set.
        currentTouchElement = null;
        lastTouchElement = null;
        // 遍历所有元素 将所有元素设为未选中状态
        for (Element e : label.elements) {
            e.isselected = false;
            e.iszoom = false;
            e.isLastSelected = false;
            if (e.type == 5) {
                ((TableIndustryElement) e).callarray = "";
                e.init();
            }
        }
        if (onElementSelectedListener != null) {
            onElementSelectedListener.onNothingSelected();
        }
    }

    /**
     * 删除已选中元素
     */
    public boolean deleteSelected() {
        // Iterating from the end keeps the indices not yet visited valid after each removal.
        // Returns true if at least one element was removed; it does not redraw or add an undo
        // record.
        List<Element> list = label.elements;
        boolean selected = false;
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).isselected) {
                selected = true;
                list.remove(i);
            }
        }
        return selected;
    }

    /**
     * 获取被选中元素的数量
     *
     * @return
     */
    public int getSelectedElementSize() {
        // Returns 0 when the label or its element list is null.
        int cnt = 0;
        if (label != null && label.elements != null) {
            for (Element lastTouchElement : label.elements) {
                if (lastTouchElement.isselected) {
                    cnt++;
                }
            }
        }
        return cnt;
    }

    /**
     * Returns a new list of the selected elements in drawing order, or an empty list when there is
     * no label or element list.
     */
    public List<Element> getSelectedElement() {
        List<Element> list = new ArrayList<>();
        if (label != null && label.elements != null) {
            for (Element lastTouchElement : label.elements) {
                if (lastTouchElement.isselected) {
                    list.add(lastTouchElement);
                }
            }
        }
        return list;
    }

    /**
     * 增加修改记录
     */
    public void addRecord() {
        // 每次增加记录的时候 清空恢复表
        DrawArea.redoList.clear();
        // Any new edit clears redo, and the oldest undo entry is dropped only when more than 20
        // are held before the add. Example: 21 entries become 20 and then 21 again, so the list
        // stays at 21 at most.
        if (DrawArea.revokeList.size() > 20){
            DrawArea.revokeList.remove(0);
        }
        // The snapshot is a clone of the label held by DrawArea.labelView. A
        // CloneNotSupportedException is only logged, and the activity still refreshes its undo and
        // redo state.
        try {
            LogUtils.i(Tag,"添加记录");
            // 将标签信息克隆 涉及到克隆的属性类都要实现Cloneable接口
            DrawArea.revokeList.add(DrawArea.labelView.label.clone());
        } catch (CloneNotSupportedException e) {
            LogUtils.e(e);
        }
        activity.refreshRedoAndRevokeStatus();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Paint order is background, label image or frame, dashed content border, elements with
        // their mirrors, then snap guides, so the guides end up on top.
        super.onDraw(canvas);
        LogUtils.d(Tag, "onDraw");
        // 绘制背景色
        canvas.drawColor(ContextCompat.getColor(getContext(), R.color.gray));

        // Example: a 640 by 400 image with mirror type 1 uses source 640 by 200, stretched to
        // widthPx by heightPx.
        if (currentLabelImage != null) {
            int labelWidth = currentLabelImage.getWidth();
            int labelHeight = currentLabelImage.getHeight();
            if (label.mirrorLabelType == 1) {//如果上下翻转,那么高度减半
                labelHeight = labelHeight / 2;
            } else if (label.mirrorLabelType == 2) {//如果左右翻转,那么宽度减半
                labelWidth = labelWidth / 2;
            }
            Rect src = new Rect(0, 0, labelWidth, labelHeight);
            RectF dst = new RectF(0, 0, widthPx, heightPx);
            canvas.drawBitmap(currentLabelImage, src, dst, null);
        } else {
            // 绘制标签外框
            canvas.drawRoundRect(new RectF(0f, 0f, widthPx, heightPx), 20, 20, colorPaint);
        }

        // 标签内容虚线框
        drawContentDashedBox(canvas);

        // 遍历所有元素
        drawElement(canvas);

        // 绘制移动四侧基准线
        if (userAction == UserAction.TOUCH_ELEMENT || userAction == UserAction.MOVE_ELEMENT) {
            drawElementAlignLine(canvas);
        }
    }

    /**
     * Reused by drawContentDashedBox instead of allocating a new rectangle on every draw.
     */
    private RectF rectF;

    /**
     * 画Content的虚线框
     */
    private void drawContentDashedBox(Canvas canvas) {
        //同时存在时，位置对应方框X轴放置
        if (offsetX > 0 && offsetY > 0) {
            // Lines are inset by half the stroke so the dashed stroke lies inside the content
            // area. Example: offsetX 2, scale 1 and stroke 3 give left 16 + 1.5 = 17.5; with
            // widthPx 400, right is 400 - 16 - 1.5 = 382.5.
            float strokeWidth = mPaint.getStrokeWidth();

            float l = BigDecimalUtils.add(offsetX * 8 * label.scale, strokeWidth / 2);
            float t = BigDecimalUtils.add(offsetY * 8 * label.scale, strokeWidth / 2);
            float r = BigDecimalUtils.sub(BigDecimalUtils.sub(widthPx, offsetX * 8 * label.scale), strokeWidth / 2);
            float b = BigDecimalUtils.sub(BigDecimalUtils.sub(heightPx, offsetY * 8 * label.scale), strokeWidth / 2);

            rectF.set(l, t, r, b);
            //绘制修饰线
            canvas.drawRect(rectF, mPaint);
        } else {
            // When only one offset is positive, a pair of full-length lines is drawn for that axis
            // instead of a rectangle.
            if (offsetX > 0) {
                float strokeWidth = mPaint.getStrokeWidth();

                float l = BigDecimalUtils.add(offsetX * 8 * label.scale, strokeWidth / 2);
                float r = BigDecimalUtils.sub(BigDecimalUtils.sub(widthPx, offsetX * 8 * label.scale), strokeWidth / 2);
                //绘制修饰线
                canvas.drawLine(l, 0, l, heightPx, mPaint);
                canvas.drawLine(r, 0, r, heightPx, mPaint);
            }

            if (offsetY > 0) {
                float strokeWidth = mPaint.getStrokeWidth();
                float t = BigDecimalUtils.add(offsetY * 8 * label.scale, strokeWidth / 2);
                float b = BigDecimalUtils.sub(BigDecimalUtils.sub(heightPx, offsetY * 8 * label.scale), strokeWidth / 2);

                //绘制修饰线
                canvas.drawLine(0, t, widthPx, t, mPaint);
                canvas.drawLine(0, b, widthPx, b, mPaint);
            }
        }
    }

    /**
     * 遍历所有元素
     *
     * @param canvas
     */
    public void drawElement(Canvas canvas) {
        // Each element is cast to IndustryElement, so any other Element subclass would throw
        // ClassCastException. isShow is set and init runs before drawing, so each draw uses fresh
        // layout. Selected elements get their full-length edge lines drawn just before them.
        if (label != null) {
            List<Element> elements = label.elements;
            int size = elements.size();
            for (int i = 0; i < size; i++) {
                IndustryElement element = (IndustryElement) elements.get(i);
                element.isShow = true;
                element.init();
                //绘制基准线
                drawElementBaseLine(canvas, element);
                //画元素
                element.draw(canvas);
                // A mirrored copy is drawn only for elements with isMirror set and only when
                // mirrorLabelType is neither 1 nor 2. The copy is a clone, so the element's own
                // fields stay unchanged.
                if (element.isMirror != 0 && label.mirrorLabelType != 1 && label.mirrorLabelType != 2) {
                    try {
                        Element mirrorElement = element.clone();
                        //设置其它属性
                        if (element.isMirror == 1 || element.isMirror == 3) {
                            // isMirror 1 or 3 reflects through the label centre. Example: widthPx
                            // 400, width 100 and left 50 give left 250; heightPx 200, height 40
                            // and top 20 give top 140.
                            mirrorElement.left = widthPx - element.width - element.left;
                            mirrorElement.top = heightPx - element.height - element.top;
                        } else if (element.isMirror == 2 || element.isMirror == 4) {
                            // isMirror 2 or 4 keeps the horizontal position and reflects only
                            // vertically.
                            mirrorElement.left = element.left;
                            mirrorElement.top = heightPx - element.height - element.top;
                        }
                        //绳子位置
                        if (label.isCableLabelInt == 1) {
                            // For cable labels the copy is shifted by the tail length times 8
                            // times scale. Example: tailLengthDouble 10 and scale 2 give 160 px.
                            // Directions 1 and 2 shift top down or up; directions 3 and 4 shift
                            // left only for isMirror 1 or 3.
                            float pxPerMm = label.scale * 8;
                            //尾巴长度换算成px
                            float tailLength = (float) (label.tailLengthDouble * pxPerMm);
                            if (label.tailDirectionInt == 1) {//上边
                                mirrorElement.top += tailLength;
                            } else if (label.tailDirectionInt == 2) {//下边
                                mirrorElement.top -= tailLength;
                            } else if (label.tailDirectionInt == 3) {//左边
                                if (element.isMirror == 1 || element.isMirror == 3)
                                    mirrorElement.left += tailLength;
                            } else if (label.tailDirectionInt == 4) {//右边
                                if (element.isMirror == 1 || element.isMirror == 3)
                                    mirrorElement.left -= tailLength;
                            }
                        }
                        //方向
                        if (element.isMirror == 1 || element.isMirror == 4) {
                            // isMirror 1 or 4 turns the copy by 180 degrees for the four
                            // right-angle rates, and any other rate keeps the cloned value.
                            // isMirror 2 or 3 keeps the original rate.
                            if (element.rate == 0) {
                                mirrorElement.rate = 180;
                            } else if (element.rate == 90) {
                                mirrorElement.rate = 270;
                            } else if (element.rate == 180) {
                                mirrorElement.rate = 0;
                            } else if (element.rate == 270) {
                                mirrorElement.rate = 90;
                            }
                        } else if (element.isMirror == 2 || element.isMirror == 3) {
                            mirrorElement.rate = element.rate;
                        }

                        // The copy's font size and layout are recomputed before drawing. Any
                        // failure, including a failed clone, is logged and the copy is skipped,
                        // while the original stays drawn.
                        mirrorElement.setFontSize();
                        mirrorElement.init();
                        mirrorElement.draw(canvas);
                    } catch (Exception e) {
                        LogUtils.e(e);
                    }
                }
            }
        }

    }

    /**
     * 绘制元素基线
     *
     * @param canvas
     * @param el
     */
    private void drawElementBaseLine(Canvas canvas, IndustryElement el) {
        // Selected elements get four dashed lines across the whole view along their edges. Each
        // line is shifted inward by half the 3 px stroke so it stays within the element's box.
        if (el.isselected) {
            float strokeWidth = mPaint.getStrokeWidth();

            float l = strokeWidth / 2;
            float t = strokeWidth / 2;
            float r = strokeWidth / 2;
            float b = strokeWidth / 2;
            //绘制修饰线
            canvas.drawLine(el.left + l, 0, el.left + l, getHeight(), mPaint);
            canvas.drawLine(el.left + el.width - r, 0, el.left + el.width - r, getHeight(), mPaint);
            canvas.drawLine(0, el.top + t, getWidth(), el.top + t, mPaint);
            canvas.drawLine(0, el.top + el.height - b, getWidth(), el.top + el.height - b, mPaint);
        }
    }

    /**
     * 绘制移动基准线
     *
     * @param canvas
     */
    private void drawElementAlignLine(Canvas canvas) {

        // Half the guide stroke is added to each guide: vertical guides shift right and horizontal
        // guides shift down. Only guides whose adsorbed flag is set are drawn.
        float strokeWidth = elementAlignLinePaint.getStrokeWidth();
        float l = strokeWidth / 2;
        float r = strokeWidth / 2;
        float t = strokeWidth / 2;
        float b = strokeWidth / 2;

        if (adsorbParentCenterX.adsorbed) {
            canvas.drawLine(adsorbParentCenterX.startPoint.x + l, adsorbParentCenterX.startPoint.y,
                    adsorbParentCenterX.stopPoint.x + l, adsorbParentCenterX.stopPoint.y, parentAlignLinePaint);
        }
        if (adsorbParentCenterY.adsorbed) {
            canvas.drawLine(adsorbParentCenterY.startPoint.x, adsorbParentCenterY.startPoint.y + t,
                    adsorbParentCenterY.stopPoint.x, adsorbParentCenterY.stopPoint.y + t, parentAlignLinePaint);
        }

        if (adsorbLeftX.adsorbed) {
            canvas.drawLine(adsorbLeftX.startPoint.x + l, adsorbLeftX.startPoint.y,
                    adsorbLeftX.stopPoint.x + l, adsorbLeftX.stopPoint.y, elementAlignLinePaint);
        }
        if (adsorbCenterX.adsorbed) {
            canvas.drawLine(adsorbCenterX.startPoint.x + l, adsorbCenterX.startPoint.y,
                    adsorbCenterX.stopPoint.x + l, adsorbCenterX.stopPoint.y, elementAlignLinePaint);
        }
        if (adsorbRightX.adsorbed) {
            canvas.drawLine(adsorbRightX.startPoint.x + l, adsorbRightX.startPoint.y,
                    adsorbRightX.stopPoint.x + l, adsorbRightX.stopPoint.y, elementAlignLinePaint);
        }
        if (adsorbTopY.adsorbed) {
            canvas.drawLine(adsorbTopY.startPoint.x, adsorbTopY.startPoint.y + t,
                    adsorbTopY.stopPoint.x, adsorbTopY.stopPoint.y + t, elementAlignLinePaint);
        }
        if (adsorbCenterY.adsorbed) {
            canvas.drawLine(adsorbCenterY.startPoint.x, adsorbCenterY.startPoint.y + t,
                    adsorbCenterY.stopPoint.x, adsorbCenterY.stopPoint.y + t, elementAlignLinePaint);
        }
        if (adsorbBottomY.adsorbed) {
            canvas.drawLine(adsorbBottomY.startPoint.x, adsorbBottomY.startPoint.y + b,
                    adsorbBottomY.stopPoint.x, adsorbBottomY.stopPoint.y + b, elementAlignLinePaint);
        }
    }

    /**
     * 排列
     *
     * @param pos 0水平居中, 1左对齐, 2右对齐, 3垂直居中, 4上对齐, 5底对齐, 6水平平分, 7竖直平分
     */
    public void alignViews(int pos) {
        //边框安全距离
        float[] sideLineDistance = label.getSideLineDistance();
        // With more than one selected element, the selected unlocked elements align to a reference
        // element among them, which needs at least two of them. With one or none selected, each
        // selected unlocked element aligns to the label. The selection count includes locked
        // elements.
        switch (pos) {
            case 0:
                if (getSelectedElementSize() > 1) {
                    List<Element> elementList = new ArrayList<>();
                    Element e = null;
                    for (Element a : label.elements) {
                        if (a.isselected && a.isLock != 1) {
                            if (e == null) {
                                e = a;
                            } else if (e.width < a.width) {
                                e = a;
                            }
                            elementList.add(a);
                        }
                    }
                    if (elementList.size() >= 2 && e != null) {
                        //以宽度最宽的横向居中
                        for (Element a : elementList) {
                            // Centres every element on the widest one. Example: reference left 100
                            // and width 200 give centre 200, so an element 50 wide gets left 175.
                            a.left = e.left + e.width / 2f - a.width / 2f;
                        }
                    }
                } else {
                    for (Element a : label.elements) {
                        if (a.isselected && a.isLock != 1) {
                            // Centred in widthPx, the painted label width.
                            a.left = (widthPx - a.width) / 2f;
                        }
                    }

                }
                break;
            case 1:
                if (getSelectedElementSize() > 1) {
                    Element e = null;
                    List<Element> elementList = new ArrayList<>();
                    for (Element a : label.elements) {
                        if (a.isselected && a.isLock != 1) {
                            if (e == null) {
                                e = a;
                            } else if (e.left > a.left) {
                                e = a;
                            }
                            elementList.add(a);
                        }
                    }
                    if (elementList.size() >= 2 && e != null) {
                        for (Element a : elementList) {
                            a.left = e.left;
                        }
                    }
                } else {
                    for (Element a : label.elements) {
                        if (a.isselected && a.isLock != 1) {
                            // Left margin is the horizontal side-line distance times 8 times
                            // scale. Example: 2, 8 and 1.5 give left 24.
                            a.left = BigDecimalUtils.mul(sideLineDistance[0], 8, DrawArea.labelView.getLabel().scale);
                        }
                    }
                }
                break;
            case 2:
                if (getSelectedElementSize() > 1) {
                    Element e = null;
                    List<Element> elementList = new ArrayList<>();
                    for (Element a : label.elements) {
                        if (a.isselected && a.isLock != 1) {
                            if (e == null) {
                                e = a;
                            } else if ((e.left + e.width) < (a.left + a.width)) {
                                e = a;
                            }
                            elementList.add(a);
                        }
                    }
                    if (elementList.size() >= 2 && e != null) {
                        //以元素最右边对齐
                        for (Element a : elementList) {
                            // Right edges line up with the rightmost right edge, so the reference
                            // itself keeps its position.
                            a.left = e.left + e.width - a.width;
                        }
                    }
                } else {
                    for (Element a : label.elements) {
                        if (a.isselected && a.isLock != 1) {
                            // The right margin uses the same side-line value as left alignment,
                            // measured back from widthPx.
                            a.left = widthPx - a.width - BigDecimalUtils.mul(sideLineDistance[0], 8, DrawArea.labelView.getLabel().scale);
                        }
                    }
                }
                break;
            case 3:
                if (getSelectedElementSize() > 1) {
                    Element e = null;
                    List<Element> elementList = new ArrayList<>();
                    for (Element a : label.elements) {
                        if (a.isselected && a.isLock != 1) {
                            if (e == null) {
                                e = a;
                            } else if (e.height < a.height) {
                                e = a;
                            }
                            elementList.add(a);
                        }
                    }
                    if (elementList.size() >= 2 && e != null) {
                        //以高度最高的纵向居中
                        for (Element a : elementList) {
                            // Centres every element vertically on the tallest one, the vertical
                            // match of horizontal centring.
                            a.top = e.top + e.height / 2f - a.height / 2f;
                        }
                    }
                } else {
                    for (Element a : label.elements) {
                        if (a.isselected && a.isLock != 1) {
                            a.top = (heightPx - a.height) / 2f;
                        }
                    }
                }
                break;
            case 4:
                if (getSelectedElementSize() > 1) {
                    Element e = null;
                    List<Element> elementList = new ArrayList<>();
                    for (Element a : label.elements) {
                        if (a.isselected && a.isLock != 1) {
                            if (e == null) {
                                e = a;
                            } else if (e.top > a.top) {
                                e = a;
                            }
                            elementList.add(a);
                        }
                    }
                    if (elementList.size() >= 2 && e != null) {
                        //以元素最上边对齐
                        for (Element a : elementList) {
                            a.top = e.top;
                        }
                    }
                } else {
                    for (Element a : label.elements) {
                        if (a.isselected && a.isLock != 1) {
                            // Single top alignment uses a fixed 8 px offset and bottom alignment
                            // uses the same fixed 8 px, unlike left and right alignment, which use
                            // the side-line distance.
                            a.top = 8;
                        }
                    }
                }
                break;
            case 5:
                if (getSelectedElementSize() > 1) {
                    Element e = null;
                    List<Element> elementList = new ArrayList<>();
                    for (Element a : label.elements) {
                        if (a.isselected && a.isLock != 1) {
                            if (e == null) {
                                e = a;
                            } else if ((e.top + e.height) < (a.top + a.height)) {
                                e = a;
                            }
                            elementList.add(a);
                        }
                    }
                    if (elementList.size() >= 2 && e != null) {
                        //以元素最下边对齐
                        for (Element a : elementList) {
                            a.top = e.top + e.height - a.height;
                        }
                    }
                } else {
                    for (Element a : label.elements) {
                        if (a.isselected && a.isLock != 1) {
                            a.top = heightPx - a.height - 8;
                        }
                    }
                }
                break;
            case 6://水平平分
            {
                // Horizontal distribution needs at least three selected unlocked elements. It
                // sorts them by left, keeps the first and last in place, and spaces the rest with
                // equal gaps. Every path, including the early break, still reaches addRecord at
                // the end.
                List<Element> elementList = new ArrayList<>();
                for (Element a : label.elements) {
                    if (a.isselected && a.isLock != 1) {
                        elementList.add(a);
                    }
                }
                if (elementList.size() < 3)
                    break;
                float elementTotalWidth = 0;
                for (Element e : elementList) {
                    elementTotalWidth += e.width;
                }
                // Exchange sort in place by left, ascending; elements with equal left keep no
                // defined order.
                for (int i = 0; i < elementList.size() - 1; ++i) {
                    for (int j = i + 1; j < elementList.size(); ++j) {
                        if (elementList.get(i).left > elementList.get(j).left) {
                            Element temp = elementList.get(i);
                            elementList.set(i, elementList.get(j));
                            elementList.set(j, temp);
                        }
                    }
                }
                Element startElement = elementList.get(0);
                Element stopElement = elementList.get(elementList.size() - 1);
                // Free space is the span from the first left to the last left minus the widths of
                // every element except the last. Example: widths 20, 20, 20 and lefts 0, 30, 100
                // give 100 - 40 = 60, so each of the two gaps is 30.
                float width = stopElement.left - startElement.left - (elementTotalWidth - stopElement.width);
                if (width > 0) {
                    width = width / (elementList.size() - 1);
                    for (int i = 1; i < elementList.size(); ++i) {
                        Element e1 = elementList.get(i);
                        float left = 0;
                        // Each position is rebuilt from the first element: its left and width plus
                        // the widths and gaps of the elements before. Continuing the example, the
                        // middle element moves to 50 and the last stays at 100.
                        for (int j = 0; j < i; ++j) {
                            if (j == 0) {
                                left = elementList.get(0).left;
                                left += elementList.get(0).width;
                            } else {
                                left += elementList.get(j).width;
                            }
                            left += width;
                        }
                        e1.left = left;
                    }
                } else {
                    // No room for positive gaps: a toast is shown and nothing moves, but a record
                    // is still added below.
                    TubeToast.show(R.string.element_width_and_greater_than_label_width);
                }
                break;
            }
            case 7: {
                // Vertical distribution follows the horizontal rules using top and height, with
                // the same three-element minimum.
                List<Element> elementList = new ArrayList<>();
                for (Element a : label.elements) {
                    if (a.isselected && a.isLock != 1) {
                        elementList.add(a);
                    }
                }
                if (elementList.size() < 3)
                    break;
                float elementTotalHeight = 0;
                for (Element e : elementList) {
                    elementTotalHeight += e.height;
                }
                for (int i = 0; i < elementList.size() - 1; ++i) {
                    for (int j = i + 1; j < elementList.size(); ++j) {
                        if (elementList.get(i).top > elementList.get(j).top) {
                            Element temp = elementList.get(i);
                            elementList.set(i, elementList.get(j));
                            elementList.set(j, temp);
                        }
                    }
                }
                Element startElement = elementList.get(0);
                Element stopElement = elementList.get(elementList.size() - 1);
                // Example: heights 10 each and tops 0, 50, 70 give 70 - 20 = 50, so gaps are 25
                // and the middle element moves to 35.
                float height = stopElement.top - startElement.top - (elementTotalHeight - stopElement.height);
                if (height > 0) {
                    height = height / (elementList.size() - 1);
                    for (int i = 1; i < elementList.size(); ++i) {
                        Element e1 = elementList.get(i);
                        float top = 0;
                        for (int j = 0; j < i; ++j) {
                            if (j == 0) {
                                top = elementList.get(0).top;
                                top += elementList.get(0).height;
                            } else {
                                top += elementList.get(j).height;
                            }
                            top += height;
                        }
                        e1.top = top;
                    }
                } else {
                    TubeToast.show(R.string.element_height_and_greater_than_gap_height);
                }
                break;
            }
        }

        // 增加记录
        addRecord();
    }

    /**
     * 移动元素
     *
     * @param direction 移动方向 0 向左移动 1 向上移动 2 向右移动 3 向下移动
     */
    public void moveViews(int direction) {
        // Step is 0.1 times 8 times scale, worked out through BigDecimalUtils. Example: scale 2
        // gives 1.6 px. Only selected unlocked elements move, with no clamping, redraw or undo
        // record here.
        float moveDis = BigDecimalUtils.mul(0.1f, 8f, label.scale);
        switch (direction) {
            case 0: // 向左移动
                for (Element element : label.elements) {
                    if (element.isselected && element.isLock != 1) {
                        element.left = BigDecimalUtils.sub(element.left, moveDis);
                    }
                }
                break;
            case 1: // 向上移动
                for (Element element : label.elements) {
                    if (element.isselected && element.isLock != 1) {
                        element.top = BigDecimalUtils.sub(element.top, moveDis);
                    }
                }
                break;
            case 2: // 向右移动
                for (Element element : label.elements) {
                    if (element.isselected && element.isLock != 1) {
                        element.left = BigDecimalUtils.add(element.left, moveDis);
                    }
                }
                break;
            case 3: // 向下移动
                for (Element element : label.elements) {
                    if (element.isselected && element.isLock != 1) {
                        element.top = BigDecimalUtils.add(element.top, moveDis);
                    }
                }
                break;
        }
    }

}
