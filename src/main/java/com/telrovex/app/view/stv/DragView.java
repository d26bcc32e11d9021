/*
 * Editing surface for a label whose elements live in lb.Elements, driven by touch events passed to
 * onTouch. A down event picks a zoom handle, a delete handle or an element, and two downs on the
 * same element within 500 ms open that element's attribute editor. Move events either translate
 * all selected elements, kept 8 px inside the view, or zoom them. An up event toggles selection
 * and may push an undo snapshot. ACTION, point and currentElement carry state between these three
 * steps. Drawing goes into mBufferBitmap through mCanvas, so setcanvas must size the buffer and
 * read the side-line offsets before onDraw.
 */
package com.telrovex.app.view.stv;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.view.MotionEvent;

import com.telrovex.app.module.edit.activity.NewActivity;
import com.telrovex.app.module.edit.newlabel.DrawArea;
import com.telrovex.app.module.tubeprinter.utils.BigDecimalUtils;
import com.telrovex.app.uitls.CheckDoubleClick;
import com.telrovex.app.uitls.DrawtableUtil;
import com.telrovex.app.uitls.ToastUtils;
import com.telrovex.app.view.stv.core.BaseElement;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.TableElement;
import com.telrovex.sdk.utils.LogUtils;

import java.util.Date;
import java.util.List;

/*
 * 支持拖拽移动和缩放元素
 */
public class DragView extends BaseDrag {
    public float scale = 0.0f;

    public DragView(Activity context, int w, int h, float scalex, float scaley) {
        super(context, w, h, scalex, scaley);
        // Dashed 3 px stroke used both for the selection guide lines and for the content margin
        // box.
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // 设置画笔颜色
        mPaint.setColor(getResources().getColor(2131034161));
        // 设置画笔宽度
        mPaint.setStrokeWidth(3f);
        // 锯齿不显示
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        // Dash pattern of 5 px drawn followed by 5 px gap.
        mPaint.setPathEffect(new DashPathEffect(new float[]{5, 5}, 0));

    }

    public void refreshImage() {
        LogUtils.i("d", "refreshImage");
    }

    /**
     * Down position, kept so actionUp can measure the total travel of the gesture.
     */
    int x = 0;
    int y = 0;

    public void onTouch(MotionEvent event) {
        // A locked label ignores every gesture and only sends a notice with no element; actions
        // other than down, move and up have no effect.
        if (lb.isLock == 1) {
            sendNoitcs(null);
            return;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                actionDown(event);

                break;
            }
            case MotionEvent.ACTION_MOVE: {
                actionMove(event);
                break;
            }
            case MotionEvent.ACTION_UP: {
                actionUp(event);
                break;
            }
        }
    }

    /**
     * Time of the previous down that hit an element; 0 until the first such hit.
     */
    long lstDownTime = 0;

    // ACTION: 0 空闲, 1 拖拽, 2 缩放, 4 双击
    void actionDown(MotionEvent event) {
        x = (int) event.getX();
        y = (int) event.getY();
        this.point.x = (int) event.getX();
        this.point.y = (int) event.getY();
        // The zoom handle is tested before the delete handle and the element body, so a zoom hit
        // wins when they overlap.
        BaseElement temp = getScale((int) point.x, (int) point.y);
        final BaseElement mirrorTemp = getDelete((int) point.x,
                (int) point.y);
        if (temp != null) {//点中缩放区域
            // Without multi-select, other selections are cleared so only the zoomed element stays
            // selected.
            if (lb.isMunSelect == 0)
                setUnSelected();
            temp.isselected = true;
            temp.iszoom = true;
            ACTION = 2;
        } else {//拖拽选中
            // Delete fires only when the handle's element is already selected and the host is
            // NewActivity.
            if (mirrorTemp != null && mirrorTemp.isselected && _context instanceof NewActivity) {
                ((NewActivity) _context)._drawArea.deleteView();
            }
            temp = getSelected((int) point.x, (int) point.y);
            if (temp != null)
                temp.selecting();//选中文本的单个元素
            // Without multi-select, all selections are cleared unless the tap lands again on the
            // current table element that is in its own multi-select mode.
            if (lb.isMunSelect == 0
                    && (temp == null || temp.type != 5 || temp != currentElement || (temp.type == 5 && ((TableElement) temp).isMunSelect != 1))) {
                for (BaseElement ele : lb.Elements) {
                    ele.isselected = false;
                    ele.iszoom = false;
                }
            }
            if (temp != null) {

                // Double tap example: downs at 1000 ms and 1400 ms on the element that is already
                // current give 400 <= 500, so ACTION becomes 4. Every hit refreshes lstDownTime.
                long cTime = new Date().getTime();
                if (lstDownTime <= 0) {
                    lstDownTime = cTime;
                } else {
                    if (cTime - lstDownTime <= 500) {
                        if (currentElement != null && currentElement.entityId.equals(temp.entityId)) {
                            //双击
                            ACTION = 4;
                        }
                    }
                    lstDownTime = new Date().getTime();
                }
                // Any other hit on an element starts a drag; a miss leaves ACTION as actionUp left
                // it, normally 0.
                if (ACTION != 4) {
                    ACTION = 1;
                }
            }
        }
        // Replaced even by null, so a tap on empty space drops the current element.
        currentElement = temp;
        // Only types 1, 2, 3 and 5 open an editor on double tap. The 10 ms post runs after this
        // touch has been handled and re-checks currentElement, which may have been cleared
        // meanwhile.
        if (ACTION == 4 && (currentElement != null && (currentElement.type <= 3 || currentElement.type == 5))) {
            currentElement.isselected = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (currentElement == null) return;
                    if (_context instanceof NewActivity) {
                        switch (currentElement.type) {
                            case 1:
                                ((NewActivity) _context)._viewAttributes.textAttributes.textContent.callOnClick();
                                break;
                            case 2:
                                ((NewActivity) _context)._viewAttributes.b1DAttr.textContent.callOnClick();
                                break;
                            case 3:
                                ((NewActivity) _context)._viewAttributes.qrCodeAttr.textContent.callOnClick();
                                break;
                            case 5:
                                DrawtableUtil.tablecall((TableElement) currentElement, point.x, point.y, (NewActivity) _context);
                                break;
                        }
                    }
                }
            }, 10);
        }
        invalidate();
    }

    /**
     * Any new change clears the redo list. The oldest snapshot is dropped when the list holds more
     * than 20, so at 21 entries one is removed before the add and the list stays at 21. If cloning
     * fails, no snapshot is added.
     */
    public void addRecord() {
        DrawArea.redoList.clear();
        if (DrawArea.revokeList.size() > 20) {
            DrawArea.revokeList.remove(0);
        }
        try {
            LogUtils.i("TAGS", "添加记录");
            DrawArea.revokeList.add(DrawArea.dragView.lb.clone());
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    void actionUp(MotionEvent event) {
        // A drag that never moved toggles selection: a selected, unmoved element becomes
        // unselected, while a moved element always stays selected. A table that is selecting cells
        // keeps its state.
        if ((ACTION == 1)
                && currentElement != null) {
            currentElement.selecting( point.x,  point.y);
            if ((currentElement.type != 5 || !((TableElement) currentElement).selecting))
                currentElement.isselected = !(!currentElement.ismoving
                        && currentElement.isselected);//未拖动时切换选中状态
        }
        // Clears the moving flag so the next tap on this element is treated as a toggle.
        if (currentElement != null) currentElement.ismoving = false;
        if (currentElement == null || (currentElement != null && currentElement.isselected)) {
            sendNoitcs(currentElement);
        }
        ACTION = 0;
        int tempSelected = lb.isMunSelect;
        lb.isMunSelect = 0;
        // A snapshot is taken only for a selected element whose Manhattan travel exceeds 5 px,
        // e.g. down (100,100), up (104,103) gives 7. Multi-select is cleared while cloning, so the
        // stored state has it at 0, and it is restored afterwards.
        if (currentElement != null && currentElement.isselected && ACTION == 0 && (int) (Math.abs(x - event.getX()) + Math.abs(y - event.getY())) > 5) {
            addRecord();
        }
        lb.isMunSelect = tempSelected;
        // Deselected tables reset their cell selection string to empty and re-initialise.
        for (BaseElement ele : lb.Elements) {
            if (ele.type == 5) {
                TableElement t = (TableElement) ele;
                if (!t.isselected) {
                    t.callarray = "";
                    t.init();
                }
            }
        }
        sendNoitcs(currentElement);
        invalidate();
        refreshImage();
    }

    /**
     * Selects through setselectede and notifies listeners with the element it returns.
     */
    public void selected() {
        BaseElement select = setselectede();
        sendNoitcs(select);
    }

    void actionMove(MotionEvent event) {
        // After a double tap, moves are ignored until the finger lifts.
        if (ACTION == 4)
            return;
        int ex = (int) event.getX();
        int ey = (int) event.getY();
        // Jitter within 1 px of the last point is ignored, e.g. last (50,50) to (51,49) is
        // skipped, while (52,50) proceeds.
        if ((point.x - 1) <= ex && (point.x + 1) >= ex
                && (point.y - 1) <= ey && (point.y + 1) >= ey)
            return;
        // A move from idle becomes a drag, so dragging empty space still moves any elements that
        // remain selected.
        ACTION = ACTION == 0 ? 1
                : ACTION;
        if (currentElement != null)
            currentElement.selecting(false);

        if (ACTION == 1 && currentElement != null) {
            currentElement.isselected = true;
            currentElement.ismoving = true;
        }
        int tempSelected = lb.isMunSelect;
        lb.isMunSelect = 0;
        // Deltas are measured from the last point, and Move stores the new point, so each call
        // applies only the step since the previous event.
        Move(ex - point.x, ey - point.y, new PointF(ex, ey));
        lb.isMunSelect = tempSelected;
        this.invalidate();
    }

    /**
     * Returns true in every case. For a drag, a first pass blocks a direction for all selected
     * elements when any one of them is within 8 px of that edge. The second pass then moves each
     * element, snapping it to the margin once it reaches it. Locked selected elements are skipped
     * in both passes, with a toast gated by CheckDoubleClick.DClick(3000).
     */
    boolean Move(float x, float y, PointF p) {
        List<BaseElement> views = lb.Elements;
        if (ACTION == 1) {
            boolean movetop = true, movebottom = true, moveleft = true, moveright = true;
            for (int i = 0, len = views.size(); i < len; i++) {
                BaseElement mirrorTemp = views.get(i);
                if (!mirrorTemp.isselected) continue;
                if (mirrorTemp.isLock == 1) {
                    if (!CheckDoubleClick.DClick(3000)) {
                        ToastUtils.show(_context, _context.getString(2131755307));
                    }
                    continue;
                }
                if (mirrorTemp.left <= 8) {
                    moveleft = false;
                }

                if (mirrorTemp.left + mirrorTemp.width + 8 >= getWidth()) {
                    moveright = false;
                }

                if (mirrorTemp.top <= 8) {
                    movetop = false;
                }
                if (mirrorTemp.top + mirrorTemp.height + 8 >= getHeight()) {
                    movebottom = false;
                }
            }

            for (int i = 0, len = views.size(); i < len; i++) {
                BaseElement mirrorTemp = views.get(i);
                if (!mirrorTemp.isselected) continue;
                if (mirrorTemp.isLock == 1) {
                    if (!CheckDoubleClick.DClick(3000)) {
                        ToastUtils.show(_context, _context.getString(2131755307));
                    }
                    continue;
                }
                if (x <= 0) {
                    // Elements at least as wide as the view move freely, past either edge.
                    if (mirrorTemp.width >= getWidth()) {
                        mirrorTemp.left += x;
                    } else if (moveleft) {
                        // With left 10 and a step of -5, left becomes 5. The margin check uses the
                        // old position, so one step can pass below 8, and the next move is then
                        // blocked.
                        if (mirrorTemp.left > 8) {
                            mirrorTemp.left += x;
                        } else {
                            mirrorTemp.left = 8;
                        }
                    }

                } else {
                    if (mirrorTemp.width >= getWidth()) {
                        mirrorTemp.left += x;
                    } else if (moveright) {
                        // With width 400, element width 100 and left 290, 290+100+8 = 398 < 400,
                        // so the full step is added; otherwise left snaps to 400-100-8 = 292.
                        if (mirrorTemp.left + mirrorTemp.width + 8 < getWidth()) {
                            mirrorTemp.left += x;
                        } else {
                            mirrorTemp.left = getWidth() - mirrorTemp.width - 8;
                        }
                    }
                }

                if (y <= 0) {
                    if (mirrorTemp.height >= getHeight()) {
                        mirrorTemp.top += y;
                    } else if (movetop) {
                        if (mirrorTemp.top > 8) {
                            mirrorTemp.top += y;
                        } else {
                            mirrorTemp.top = 8;
                        }
                    }
                } else {
                    if (mirrorTemp.height >= getHeight()) {
                        mirrorTemp.top += y;
                    } else if (movebottom) {
                        if ((mirrorTemp.top + mirrorTemp.height + 8 < getHeight())) {
                            mirrorTemp.top += y;
                        } else {
                            mirrorTemp.top = getHeight() - mirrorTemp.height - 8;
                        }
                    }
                }
            }
        } else if (ACTION == 2) {
            // Zoom applies to every selected unlocked element, bounded by the view size.
            for (int i = 0, len = views.size(); i < len; i++) {
                BaseElement mirrorTemp = views.get(i);
                if (mirrorTemp.isLock == 1) continue;
                if (mirrorTemp.isselected) {
                    mirrorTemp.zoom(x, y, getWidth(), getHeight());//缩放
                }
            }
        }
        // Stores the new touch point as the base for the next step's delta.
        point = p;
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawContentDashedBox();
        refresh(mCanvas);
        if (mBufferBitmap != null && !mBufferBitmap.isRecycled()) {
            canvas.drawBitmap(mBufferBitmap, 0, 0, null);
        }
    }

    /**
     * Side-line distances read in setcanvas; a value of zero or less means no margin on that axis.
     */
    private float offsetX, offsetY;
    private Paint mPaint;

    //绘制内容虚线框
    private void drawContentDashedBox() {
        // The margin is 8 * lb.scale * offset, inset by half the stroke so the line stays inside.
        // For lb.scale 2 and offsetX 1.5, the margin is 24 and the left edge sits at 25.5. Both
        // offsets set give a box; only one gives two lines.
        if (offsetX > 0 && offsetY > 0) {
            float strokeWidth = mPaint.getStrokeWidth();
            float marginRight = (float) ((8) * lb.scale * offsetX);
            float marginBottom = (float) (8 * lb.scale * offsetY);
            float radio = strokeWidth / 2;
            RectF rectF = new RectF(BigDecimalUtils.add(marginRight, radio), BigDecimalUtils.add(marginBottom, radio),
                    BigDecimalUtils.sub(BigDecimalUtils.sub(w, marginRight), radio), BigDecimalUtils.sub(BigDecimalUtils.sub(h, marginBottom), radio));
            mCanvas.drawRect(rectF, mPaint);
        } else if (offsetX > 0) {
            //画两条线
            float strokeWidth = mPaint.getStrokeWidth();
            float marginRight = (float) ((8) * lb.scale * offsetX);
            float radio = strokeWidth / 2;
            float leftX = BigDecimalUtils.add(marginRight, radio);
            float rightX = BigDecimalUtils.sub(BigDecimalUtils.sub(w, marginRight), radio);
            mCanvas.drawLine(leftX, 0, leftX, h, mPaint);
            mCanvas.drawLine(rightX, 0, rightX, h, mPaint);
        } else if (offsetY > 0) {
            //画两条线
            float strokeWidth = mPaint.getStrokeWidth();
            float height = (float) (8 * lb.scale * offsetY);
            float radio = strokeWidth / 2;
            float topY = BigDecimalUtils.add(height, radio);
            float bottomY = BigDecimalUtils.sub(BigDecimalUtils.sub(h, height), radio);
            mCanvas.drawLine(0, topY, w, topY, mPaint);
            mCanvas.drawLine(0, bottomY, w, bottomY, mPaint);
        }
    }

    /**
     * Draws every element, marked as shown and re-initialised first, straight onto the given
     * canvas; every entry must be an Element, because of the cast.
     */
    public void refresh(Canvas canvas) {
        if (lb != null) {
            List<BaseElement> elelists = lb.Elements;
            int len = elelists.size();
            for (int i = 0; i < len; ++i) {
                Element ele = (Element) elelists.get(i);
                ele.isShow = true;
                ele.init();//初始化文本以及画别信息
                ele.draw(canvas);//画中缩放框 和删除按钮 文本的border
                // The mirror copy is drawn at the point reflected through the label centre, e.g. w
                // 400, width 100, left 50 gives left 250. It is skipped when mirrorLabelType is 1
                // or 2.
                if (ele.isMirror) {
                    if (lb.mirrorLabelType != 1 && lb.mirrorLabelType != 2) {
                        try {
                            Element mirrorTemp = ele.clone();
                            mirrorTemp.left = w - ele.width
                                    - ele.left;
                            mirrorTemp.top = h - ele.height
                                    - ele.top;
                            // On cable labels, the copy is offset by the tail length scaled to
                            // view units: directions 1 and 3 shift it down or right, while
                            // directions 2 and 4 recompute it from the label size minus the tail.
                            if (lb.isCableLabelInt == 1) {
                                if (lb.tailDirectionInt == 1) {
                                    float worky = h - ele.height
                                            - ele.top;
                                    mirrorTemp.top = worky + (h / lb.Height * (float) lb.tailLengthDouble);
                                } else if (lb.tailDirectionInt == 2) {
                                    float workleft = w * ((float) lb.Height - (float) lb.tailLengthDouble) / lb.Width - ele.height
                                            - ele.top;
                                    mirrorTemp.top = workleft;
                                } else if (lb.tailDirectionInt == 3) {
                                    float workleft = (float) w - (float) ele.width
                                            - (float) ele.left;
                                    mirrorTemp.left = workleft + (w / lb.Width * (float) lb.tailLengthDouble);
                                } else if (lb.tailDirectionInt == 4) {
                                    float workleft = h * ((float) lb.Width - (float) lb.tailLengthDouble) / lb.Height - ele.width
                                            - ele.left;
                                    mirrorTemp.left = workleft;
                                }
                            }
                            // The rotation is turned by 180 degrees; any other rate keeps the
                            // value copied by clone.
                            if (ele.rate == 0) {
                                mirrorTemp.rate = 180;
                            } else if (ele.rate == 90) {
                                mirrorTemp.rate = 270;
                            } else if (ele.rate == 180) {
                                mirrorTemp.rate = 0;
                            } else if (ele.rate == 270) {
                                mirrorTemp.rate = 90;
                            }
                            mirrorTemp.setFontSize();
                            mirrorTemp.init();
                            mirrorTemp.draw(canvas);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                int type = ele.type;
                // A selected element gets four full-length dashed guide lines, each 5 px outside
                // its bounds.
                if (ele.isselected) {
                    canvas.drawLine(ele.left - 5, 0, ele.left - 5, getHeight(), mPaint);
                    canvas.drawLine(ele.left + 5 + ele.width, 0, ele.left + 5 + ele.width, getHeight(), mPaint);
                    canvas.drawLine(0, ele.top - 5, getWidth(), ele.top - 5, mPaint);
                    canvas.drawLine(0, ele.top + 5 + ele.height, getWidth(), ele.top + 5 + ele.height, mPaint);
                }
            }
        }
    }

    /**
     * Only stores the value; the drawing code in this class uses lb.scale.
     */
    public void setscale(float n) {
        scale = n;
    }

    /**
     * 设置画布
     *
     * @param w
     * @param h
     */
    public void setcanvas(int w, int h) {
        // Also stores the label's side-line offsets, so lb must be set before this call.
        setWillNotDraw(false);
        this.w = w;
        this.h = h;
        // creates bitmap
        Bitmap bitmap = createBitmap(w, h);
        // The old buffer is recycled only after a new one exists, so if allocation fails, drawing
        // continues on the previous bitmap.
        if (bitmap != null) {
            if (mBufferBitmap != null
                    && !mBufferBitmap.isRecycled()) {
                mBufferBitmap.recycle();
                mBufferBitmap = null;
            }

            mBufferBitmap = bitmap;
        }

        if (mBufferBitmap != null
                && !mBufferBitmap.isRecycled()) {
            mCanvas.setBitmap(mBufferBitmap);
        }
        float[] sideLineDistance = lb.getSideLineDistance();
        offsetX = sideLineDistance[0];
        offsetY = sideLineDistance[1];
    }

    private Bitmap createBitmap(int width, int height) {
        Bitmap bitmap = null;
        try {
            // ARGB_8888 takes 4 bytes per pixel, so a 400 x 300 canvas needs 480,000 bytes.
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
        }
        // Returns null when memory runs out rather than throwing.
        return bitmap;
    }
}
