/*
 * Runs the label editing canvas. It turns a label size in millimetres (8 units per millimetre,
 * times a zoom-dependent scale) into pixel sizes for the page views. It creates or resizes the
 * shared DragViewYY that holds the Label and its elements. It offers the edit actions (add, copy,
 * delete, align, nudge, reorder, rotate), keeps undo and redo snapshots of the Label in two static
 * lists, and draws the mirror preview. The static dragView and both history lists are shared by
 * every instance. setDrawAreaFrame with isNew true must run before any other method, since nearly
 * all of them dereference dragView, and release() nulls it again.
 */
package com.telrovex.app.module.edit2.newlabel;

import static com.telrovex.app.view.stv2.BaseDragYY.OUTER_MARGIN;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telrovex.app.R;
import com.telrovex.app.attributes.BaseAttributes;
import com.telrovex.app.attributes.RectAttributes;
import com.telrovex.app.base.StaticVariable;
import com.telrovex.app.bean.ModelBase;
import com.telrovex.app.module.edit2.activity.NewActivityYY;
import com.telrovex.app.module.my.bean.Font;
import com.telrovex.app.module.tubeprinter.utils.BigDecimalUtils;
import com.telrovex.app.module.tubeprinter.utils.RandomUtils;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.printer.BaseFamilyPrinter;
import com.telrovex.app.uitls.BitmapUtils;
import com.telrovex.app.uitls.DateUtils;
import com.telrovex.app.uitls.DetaultLabelInfo;
import com.telrovex.app.uitls.DpUtil;
import com.telrovex.app.uitls.FontUtil;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.Label;
import com.telrovex.app.view.stv2.BaseDragYY;
import com.telrovex.app.view.stv2.DragViewYY;
import com.telrovex.app.view.stv2.HVScrollView;
import com.telrovex.app.view.stv2.core2.BarCodeFamilyElement;
import com.telrovex.app.view.stv2.core2.FamilyElement;
import com.telrovex.app.view.stv2.core2.ImageFamilyElement;
import com.telrovex.app.view.stv2.core2.ImageFrameFamily;
import com.telrovex.app.view.stv2.core2.LineFamilyElement;
import com.telrovex.app.view.stv2.core2.LogoFamilyElement;
import com.telrovex.app.view.stv2.core2.QrCodeFamilyElement;
import com.telrovex.app.view.stv2.core2.RectFamilyElement;
import com.telrovex.app.view.stv2.core2.TableFamilyElement;
import com.telrovex.app.view.stv2.core2.TextFamilyElement;
import com.telrovex.app.view.stv2.core2.TimeFamilyElement;
import com.telrovex.printer.BasePrinter;
import com.telrovex.sdk.utils.LogUtils;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the page views, zoom state and orientation used to lay out the label. Each edit method
 * ends by redrawing dragView, and most also call addRecord so undo can step back over the change.
 */
public class DrawAreaYY {
    /**
     * Mirror mode from the javadoc below: 0 normal, 1 top/bottom, 2 left/right. setDrawAreaFrame
     * halves the page height for 1 or the width for 2, and setMirroring picks the matching preview
     * image from it.
     */
    public int imageLabelInt;
    public boolean isLock = true;
    public boolean rfid = false;
    public RelativeLayout mPageFa;
    public NewActivityYY _context;
    private boolean isIntercept = true;
    /**
     * Pixels per label unit, worked out in setDrawAreaFrame as measuredHeight divided by (height
     * in mm times 8), times scalingRatio. At zoom 1 the label height therefore fills
     * measuredHeight pixels.
     */
    public float scale = 0.0f;
    public ModelBase modelBase;
    RelativeLayout page_fram_parent;
    HVScrollView mScrollView;
    /**
     * Target on-screen height of the label at zoom 1, set to 90dp in pixels by the constructor.
     * addSingleView also falls back to it as the default element size.
     */
    public int measuredHeight = -1;

    /**
     * Handler() with no arguments binds to the looper of the thread that builds this object. The
     * nudge loop posts to it, and stopMovingTask clears it.
     */
    private Handler handler = new Handler();
    private boolean isMoving = false;
    private int currentDirection = -1;
    /**
     * A delay of 0 makes the nudge runnable repost itself straight away, so a held move button
     * moves the element once per pass of the message loop.
     */
    private static final int MOVE_INTERVAL = 0;
    private Runnable moveRunnable;


    /**
     * Looks up page_fram_parent and page_fram in the activity layout, so the activity must have
     * inflated a layout holding both ids first.
     */
    public DrawAreaYY(NewActivityYY context, HVScrollView scrollView) {
        _context = context;
        mScrollView = scrollView;
        measuredHeight = DpUtil.dip2px(_context, 90f);
        page_fram_parent = _context.findViewById(R.id.page_fram_parent);
        mPageFa = _context.findViewById(R.id.page_fram);
        modelBase = StaticVariable.getModelByBluetoothName();

    }


    /**
     * Starts a self-reposting loop that moves the selected elements one step in the given
     * direction (0 left, 1 up, 2 right, 3 down, as in moveSelectedElement). It redraws after each
     * step. Each call creates and posts a new runnable, and all of them keep running until
     * stopMovingTask.
     */
    public void startMovingTask(final int direction) {
        currentDirection = direction;
        isMoving = true;
        moveRunnable = new Runnable() {
            @Override
            public void run() {
                // The isMoving check lets a runnable that was already queued end the loop after
                // stopMovingTask clears the flag.
                if (isMoving) {
                    moveSelectedElement(currentDirection);
                    dragView.invalidate();
                    handler.postDelayed(this, MOVE_INTERVAL);
                }
            }
        };
        handler.post(moveRunnable);
        Log.d("MovingTask", "Moving task started with direction: " + direction);
    }


    /**
     * removeCallbacksAndMessages(null) drops every pending post on this handler, so any runnable
     * queued by an earlier startMovingTask stops as well.
     */
    public void stopMovingTask() {
        isMoving = false;
        currentDirection = -1;
        handler.removeCallbacksAndMessages(null);
        Log.d("MovingTask", "Moving task stopped");
    }


    /**
     * Undo and redo stacks of Label snapshots, static and shared across instances until release().
     * The last entry of revokeList is always the current state, which is why undo needs more than
     * one entry.
     */
    public static List<Label> redoList = new ArrayList<Label>();
    public static List<Label> revokeList = new ArrayList<Label>();
    /**
     * The one canvas view, static and shared by all instances. It is created only when
     * setDrawAreaFrame runs with isNew true.
     */
    public static DragViewYY dragView;

    /**
     * Makes the first onDraw message scroll the page to its centre exactly once.
     */
    private boolean toCenter;

    /**
     * @param isNew                      是否重新创建画布
     * @param width                      模板宽mm
     * @param height                     模板高mm
     * @param rfid                       增加rfid
     * @param imageLabelInt              镜像打印的类型（1上下2左右 0正常打印）
     * @param changePrintOrientationFlag 横纵打印模式
     */
    public void setDrawAreaFrame(boolean isNew, float width, float height, boolean rfid, int imageLabelInt, int changePrintOrientationFlag, BaseDragYY.OnUnSelected onUnSelected) {
        // rfid is stored before delegating. The unselect listener can only be attached afterwards,
        // because dragView may first be created in the delegated call.
        this.rfid = rfid;
        setDrawAreaFrame(isNew, width, height, imageLabelInt, changePrintOrientationFlag);
        if (dragView != null) {
            dragView.setOnUnSelected(onUnSelected);
        }
    }

    public int orientation;

    /**
     * 镜像打印的类型（1上下2左右 0正常打印）
     */
    public void setDrawAreaFrame(boolean isNew, float fullWidth, float fullHeight, int imageLabelInt, int changePrintOrientationFlag) {
        // Orientation 0 keeps the label width horizontal. Any other value swaps the width and
        // height of the page views and of the canvas.
        this.imageLabelInt = imageLabelInt;
        this.orientation = changePrintOrientationFlag;
        setDrawAreaFrame(isNew, fullWidth, fullHeight);
    }


    /**
     * Redraws the canvas, and through the refreshImage override also rebuilds the mirror preview.
     */
    public void refreshPage() {
        dragView.invalidate();
        dragView.refreshImage();
    }

    /**
     * Sizes the page views for a label of fullWidth by fullHeight mm. With isNew it builds a fresh
     * DragViewYY and its message handler; otherwise it rescales the elements already in place.
     * imageLabelInt, orientation and scalingRatio must already be set, since all three shape the
     * result.
     */
    public void setDrawAreaFrame(boolean isNew, float fullWidth, float fullHeight) {
        // A width or height of zero or less becomes 2 by 1 mm, which keeps the scale division
        // below from dividing by zero.
        if (fullWidth <= 0f) {
            fullWidth = 2f;
        }
        if (fullHeight <= 0f) {
            fullHeight = 1f;
        }
        // The previous label scale is kept so that the non-new branch can map each element's
        // position from the old scale to the new one.
        float oldScale = 1.0f;
        if (dragView != null) {
            oldScale = dragView.lb.scale;
        }

        LogUtils.i("isnew:" + isNew + ",width:" + fullWidth + ",height:" + fullHeight);

        // Example: 40 by 12 mm, measuredHeight 270 and scalingRatio 1 give w 320 and h 96, then
        // scale 270/96 = 2.8125, so w becomes 900 and h becomes 270 pixels before the margins are
        // added.
        float w = fullWidth * 8;
        float h = fullHeight * 8;
        scale = ((float) measuredHeight / h) * scalingRatio;
        // The activity gets the new scale before any view is resized, but only when isNotifyScale
        // says it wants it.
        if (_context.isNotifyScale()) {
            _context.initLableElements(scale);
        }
        w = w * scale;
        h = h * scale;
        // In mirror mode only half of the scaled page is kept in this axis. setMirroring draws the
        // mirrored half separately.
        if (imageLabelInt == 1) {
            h = h / 2;
        } else if (imageLabelInt == 2) {
            w = w / 2;
        }
        w = w + OUTER_MARGIN * 2;
        h = h + OUTER_MARGIN * 2;

        // The scrollable parent is at least as large as the scroll view, so a small label still
        // fills the viewport. The axes swap when orientation is not 0.
        ViewGroup.LayoutParams layoutParams = page_fram_parent.getLayoutParams();
        if (orientation == 0) {//按这个方向
            layoutParams.width = Math.max((int) w, mScrollView.getWidth());
            layoutParams.height = Math.max((int) h, mScrollView.getHeight());
        } else {//横向
            layoutParams.width = Math.max((int) h, mScrollView.getHeight());
            layoutParams.height = Math.max((int) w, mScrollView.getWidth());
        }
        page_fram_parent.setLayoutParams(layoutParams);
        // The page frame itself gets exactly the label size plus the outer margins, in the same
        // axis order as its parent.
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) mPageFa.getLayoutParams();

        if (orientation == 0) {
            layoutParams1.width = (int) w;
            layoutParams1.height = (int) h;
        } else {
            layoutParams1.width = (int) h;
            layoutParams1.height = (int) w;
        }
        mPageFa.setLayoutParams(layoutParams1);


        // A new canvas drops all old children. Outside orientation 0 the mm and pixel sizes are
        // swapped, so DragViewYY receives them in view axes.
        if (isNew) {
            mPageFa.removeAllViews();
            if (orientation != 0) {//横向时交换宽高
                float temp = fullWidth;
                fullWidth = fullHeight;
                fullHeight = temp;
                float temp2 = h;
                h = w;
                w = temp2;
            }

            // The pinch detector passed to the new view changes scalingRatio live and calls
            // scaleDrawArea only when the ratio really changes.
            dragView = new DragViewYY(_context, (int) w, (int) h, fullWidth, fullHeight, orientation,
                    new ScaleGestureDetector(_context, new ScaleGestureDetector.OnScaleGestureListener() {

                        @Override
                        public void onScaleEnd(ScaleGestureDetector detector) {

                        }

                        @Override
                        public boolean onScaleBegin(ScaleGestureDetector detector) {
                            return true;
                        }

                        @Override
                        public boolean onScale(ScaleGestureDetector detector) {
                            float oldScale = DrawAreaYY.this.scalingRatio;
                            float scale = detector.getScaleFactor();
                            // The gesture factor is added rather than multiplied: a factor of 1.05
                            // turns ratio 1.0 into 1.05. The result is then clamped between the
                            // first and last entries of scalingRatioList, 0.2 and 4.0.
                            DrawAreaYY.this.scalingRatio = DrawAreaYY.this.scalingRatio + (scale - 1);
                            if (DrawAreaYY.this.scalingRatio >= scalingRatioList[scalingRatioList.length - 1]) {
                                DrawAreaYY.this.scalingRatio = scalingRatioList[scalingRatioList.length - 1];
                            } else if (DrawAreaYY.this.scalingRatio < scalingRatioList[0]) {
                                DrawAreaYY.this.scalingRatio = scalingRatioList[0];
                            }

                            Log.i("ykk", "scale=" + DrawAreaYY.this.scalingRatio);
                            // At a clamp limit the ratio stays unchanged, so the page is not
                            // relaid out on every further gesture event.
                            if (oldScale == scalingRatio) {
                                return true;
                            }
                            scaleDrawArea(oldScale, DrawAreaYY.this.scalingRatio);
                            return true;
                        }
                    })) {
                // Every refreshImage call on the canvas rebuilds the mirror preview.
                @Override
                public void refreshImage() {
                    DrawAreaYY.this.setMirroring();
                }
            };


        } else {
            dragView.setTempWidth(fullWidth);
        }
        int blankArea = dragView.lb.printInfo.blankArea;
        // The label's own Width and Height take the possibly swapped mm values, so from here on
        // they are in view axes.
        dragView.lb.Width = fullWidth;
        dragView.lb.Height = fullHeight;
        dragView.orientation = orientation;
        // The canvas size is in view axes, so outside orientation 0 the pixel width and height are
        // passed swapped.
        if (orientation == 0) {
            dragView.setcanvas((int) w, (int) h);
        } else {
            dragView.setcanvas((int) h, (int) w);
        }
        // The scale and zoom ratio are copied into both the label and the view, because elements
        // and drawing read them from there.
        dragView.lb.scale = scale;
        dragView.lb.scalingRatio = scalingRatio;
        dragView.scalingRatio = scalingRatio;

        if (isNew) {
            // The canvas reports through this handler. A bundle with onDraw set means a draw
            // finished; otherwise the bundle carries the ID of an element to bind to the attribute
            // panel.
            dragView.callBack = new Handler() {
                public void handleMessage(Message msg) {
                    Bundle bundle = msg.getData();
                    if (dragView != null) {
                        if (bundle.getBoolean("onDraw", false)) {
                            if (toCenter == false) {
                                scrollToCenter();
                                toCenter = true;
                            }

                            // When PageType is 2 and fixedLength is 0, the label length follows
                            // its content. It is measured from the farthest element edge along the
                            // length axis.
                            if (dragView.lb.printInfo.PageType == 2) {
                                if (dragView.lb.fixedLength == 0) {
                                    float pgWidth = 0f;
                                    Rect padding = dragView.lb.getPaddingsForFamily();

                                    if (dragView.lb.elements.size() > 0) {
                                        for (Element ele : dragView.lb.elements) {
                                            // Nothing is measured while any element is being
                                            // dragged, so the length does not jump during a move.
                                            if (ele.ismoving) {
                                                return;
                                            }
                                        }
                                        // In orientation 0 the length runs along x, so the largest
                                        // right edge counts. Otherwise the largest bottom edge
                                        // counts. The background is skipped because it spans the
                                        // whole label.
                                        if (DrawAreaYY.this.orientation == 0) {
                                            for (Element ele : dragView.lb.elements) {
                                                if (ele.type == ELEMENT_TYPE_BACKGROUND) {
                                                    continue;
                                                }
                                                pgWidth = Math.max(ele.left + ele.width, pgWidth);
                                            }
                                            pgWidth = pgWidth + padding.right + dragView.getOuterMargins().right;
                                        } else {
                                            for (Element ele : dragView.lb.elements) {
                                                if (ele.type == ELEMENT_TYPE_BACKGROUND) {
                                                    continue;
                                                }
                                                pgWidth = Math.max(ele.top + ele.height, pgWidth);
                                            }
                                            pgWidth = pgWidth + padding.right + dragView.getOuterMargins().bottom;
                                        }
                                    } else {
                                        // A label with no elements only takes up its paddings and
                                        // outer margins.
                                        pgWidth = padding.right + padding.left + dragView.getOuterMargins().left + dragView.getOuterMargins().right;
                                    }
                                    // Turns pixels back into mm: remove both outer margins, divide
                                    // by scale, divide by 8. Example: 450 px of content at scale
                                    // 2.8125 gives 450 / 2.8125 / 8 = 20 mm before the UtilYY
                                    // display/view conversions.
                                    float tmd = (pgWidth - OUTER_MARGIN * 2) / scale / 8;
                                    tmd = UtilYY.getDisplayLength(tmd, _context.labelHeight, dragView.lb.printInfo.blankArea, dragView.lb.printInfo.PageType, dragView.lb.fixedLength, false);
                                    tmd = UtilYY.getViewLength(tmd, _context.labelHeight, dragView.lb.printInfo.blankArea, dragView.lb.printInfo.PageType, dragView.lb.fixedLength);
                                    int align = 0;
                                    // Lengths under 6 mm are raised to 6, and the label alignment
                                    // becomes 1 in that case and 0 otherwise.
                                    if (tmd < 6) { //最小长度
                                        tmd = 6;
                                        align = 1;
                                    }
                                    dragView.lb.alignment = align;
                                    // updateLength is called only on a real change, so redraws
                                    // that produce the same length do not call it again.
                                    if (!BigDecimalUtils.equalFloat(_context.templateWidthInt, tmd)) {
                                        _context.templateWidthInt = tmd;
                                        _context.updateLength(false);
                                    }
                                } else {//定长
                                    // Fixed length still goes through the same display/view
                                    // conversion and the same 6 mm floor.
                                    float tmd = UtilYY.getDisplayLength(_context.templateWidthInt, _context.labelHeight, dragView.lb.printInfo.blankArea, dragView.lb.printInfo.PageType, dragView.lb.fixedLength, false);
                                    tmd = tmd < 6 ? 6 : tmd;
                                    tmd = UtilYY.getViewLength(tmd, _context.labelHeight, dragView.lb.printInfo.blankArea, dragView.lb.printInfo.PageType, dragView.lb.fixedLength);
                                    if (!BigDecimalUtils.equalFloat(_context.templateWidthInt, tmd)) {
                                        _context.templateWidthInt = tmd;
                                        _context.updateLength(false);
                                    }
                                }
                            }

                        } else {
                            // An element message binds that element to its attribute panel. An ID
                            // the label no longer holds is ignored.
                            String ID = bundle.getString("ID");
                            Element element = dragView.lb.getElement(ID);
                            if (element == null) {
                                return;
                            }
                            bindElement(element);
                        }
                    }

                }

            };
            dragView.sendNoitcs(null);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

            dragView.setLayoutParams(params);
            mPageFa.addView(dragView);
            // The preview is rebuilt on every layout pass of the page frame. The listener is added
            // each time a new canvas is made.
            mPageFa.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            setMirroring();
                        }
                    }
            );


        } else {//只需要改变页面大小就可以
            // Rescaling keeps each element's place relative to the outer margin. Example: left =
            // margin + 100 at old scale 2.0 becomes margin + 150 at scale 3.0, and the sizes grow
            // by the same factor of 1.5.
            if (!BigDecimalUtils.equalFloat(oldScale, scale)) {
                for (Element element : dragView.lb.elements) {
                    element.left = OUTER_MARGIN + (element.left - OUTER_MARGIN) / oldScale * scale;
                    element.top = OUTER_MARGIN + (element.top - OUTER_MARGIN) / oldScale * scale;
                    element.width = element.width / oldScale * scale;
                    element.height = element.height / oldScale * scale;

                    element.scale = scale;

                    // Font size and init are redone after the geometry changes, because both
                    // depend on the new scale and size.
                    element.setFontSize();
                    element.init();
                }
            }

            // The canvas is set to fill the resized frame again, and setscale passes the new scale
            // to the view itself.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            dragView.setLayoutParams(params);
            dragView.setscale(scale);
            dragView.invalidate();
            dragView.refreshImage();
        }


    }

    /**
     * Zoom presets. Only the first (0.2) and last (4.0) entries are read here, as the pinch clamp
     * limits.
     */
    public static float[] scalingRatioList = {0.2f, 0.5f, 0.8f, 1.0f, 2.0f, 4.0f};
    /**
     * User zoom factor. It multiplies the base scale in setDrawAreaFrame, so changing it only
     * takes effect on the next relayout.
     */
    public float scalingRatio = 1.0f;

    /**
     * Applies a new zoom ratio: it shows the ratio as text such as 1.5X, grows the canvas pixel
     * limits when zooming in, and relays out through updateLength. It then scrolls by half the
     * change in page size, so the view stays centred; a width going from 600 to 1000 px scrolls
     * right by 200.
     */
    public void scaleDrawArea(float oldScale, float scale) {
        scalingRatio = scale;
        DecimalFormat format = new DecimalFormat("#0.0");
        ((TextView) _context.findViewById(R.id.tvMenuResetZoom)).setText(format.format(scale) + "X");
        // maxWidthPixel and maxHeightPixel are only enlarged, never shrunk, when the zoom goes
        // down.
        if (scale > oldScale) {
            dragView.maxWidthPixel = dragView.maxWidthPixel / oldScale * scale;
            dragView.maxHeightPixel = dragView.maxHeightPixel / oldScale * scale;
        }
        // The sizes are read before and after updateLength, so the difference shows how much the
        // page grew or shrank.
        int w1 = page_fram_parent.getLayoutParams().width;
        int h1 = page_fram_parent.getLayoutParams().height;
        _context.updateLength(false);
        int w2 = page_fram_parent.getLayoutParams().width;
        int h2 = page_fram_parent.getLayoutParams().height;
        mScrollView.scrollBy((w2 - w1) / 2, (h2 - h1) / 2);

    }

    /**
     * Keeps the point at the centre of the viewport fixed across a scale change. With a viewport
     * 1000 wide, scrollX 500 and scale going from 2 to 4, the centre offset 0 stays 0 and scrollX
     * becomes 500; scrollX 700 becomes (200 / 2 * 4) + 500 = 1300.
     */
    public void updateScrollPosition(float oldScale) {
        if (oldScale != scale) {
            int _x = (int) ((mScrollView.getScrollX() - mScrollView.getWidth() / 2) / oldScale * scale + mScrollView.getWidth() / 2);
            int _y = (int) ((mScrollView.getScrollY() - mScrollView.getHeight() / 2) / oldScale * scale + mScrollView.getHeight() / 2);
            mScrollView.scrollTo(_x, _y);
        }

    }


    public void scrollToCenter() {
        LogUtils.i("scroll to center");
        // Horizontally the scroll is capped at OUTER_MARGIN, so a label wider than the viewport
        // opens at its start instead of its middle. Vertically the page is centred.
        mScrollView.scrollTo(Math.min(((dragView.w - mScrollView.getWidth())) / 2, OUTER_MARGIN), (dragView.h - mScrollView.getHeight()) / 2);

    }

    /**
     * Aligns the first selected element only (the loop breaks after it) to a side or centre of the
     * printable area, inside the outer margins and label paddings. direct 0-2 sets left,
     * start/centre/end; 3-5 sets top. Example for centre with w 1000, 20 px margins, no padding
     * and width 200: (1000 - 40 - 200) / 2 + 20 = 380.
     */
    public void align(int direct) {
        for (int i = 0; i < dragView.lb.elements.size(); i++) {
            FamilyElement e = (FamilyElement) dragView.lb.elements.get(i);
            if (!e.isselected) {
                continue;
            }
            if (orientation == 0) {
                switch (direct) { //左中右上中下
                    case 0: //左
                        e.left = this.dragView.getOuterMargins().left + this.dragView.lb.getPaddingsForFamily().left;
                        break;
                    case 1: //中
                        e.left = (dragView.w - dragView.getOuterMargins().left - dragView.getOuterMargins().right - dragView.lb.getPaddingsForFamily().left - dragView.lb.getPaddingsForFamily().right - e.width) / 2 + dragView.getOuterMargins().left + this.dragView.lb.getPaddingsForFamily().left;
                        break;
                    case 2: //右
                        e.left = dragView.w - dragView.getOuterMargins().right - e.width - dragView.lb.getPaddingsForFamily().right;
                        break;
                    case 3: //上
                        e.top = dragView.getOuterMargins().top + this.dragView.lb.getPaddingsForFamily().top;
                        break;
                    case 4: //中
                        e.top = (dragView.h - dragView.getOuterMargins().top - dragView.getOuterMargins().bottom - dragView.lb.getPaddingsForFamily().top - dragView.lb.getPaddingsForFamily().bottom - e.height) / 2 + dragView.getOuterMargins().top + this.dragView.lb.getPaddingsForFamily().top;
                        break;
                    case 5: //底
                        e.top = dragView.h - dragView.getOuterMargins().bottom - e.height - dragView.lb.getPaddingsForFamily().bottom;
                        break;
                    default:
                        break;
                }


            } else {// 上下左中右
                // Outside orientation 0 the paddings are read rotated: the bottom padding bounds
                // the left side, the top bounds the right, the left bounds the top and the right
                // bounds the bottom.
                switch (direct) { //左中右上中下
                    case 0: //上
                        e.left = this.dragView.getOuterMargins().left + this.dragView.lb.getPaddingsForFamily().bottom;
                        break;
                    case 1: //中
                        e.left = (dragView.w - dragView.getOuterMargins().left - dragView.getOuterMargins().right - dragView.lb.getPaddingsForFamily().bottom - dragView.lb.getPaddingsForFamily().top - e.width) / 2 + dragView.getOuterMargins().left + this.dragView.lb.getPaddingsForFamily().top;
                        break;
                    case 2: //下
                        e.left = dragView.w - dragView.getOuterMargins().right - e.width - dragView.lb.getPaddingsForFamily().top;
                        break;
                    case 3: //左
                        e.top = dragView.getOuterMargins().top + this.dragView.lb.getPaddingsForFamily().left;
                        break;
                    case 4: //中
                        e.top = (dragView.h - dragView.getOuterMargins().top - dragView.getOuterMargins().bottom - dragView.lb.getPaddingsForFamily().left - dragView.lb.getPaddingsForFamily().right - e.height) / 2 + dragView.getOuterMargins().top + this.dragView.lb.getPaddingsForFamily().left;
                        break;
                    case 5: //右
                        e.top = dragView.h - dragView.getOuterMargins().bottom - e.height - dragView.lb.getPaddingsForFamily().right;
                        break;
                    default:
                        break;
                }
            }
            scrollToElement(e);
            break;
        }
        // A snapshot is recorded even when no element was selected.
        addRecord();
        dragView.invalidate();
        dragView.refreshImage();
    }

    /**
     * 镜像预览
     */
    void setMirroring() {

        // Mirror preview runs only when a mirror type is set. It renders the print bitmap and
        // turns it 180 degrees, and shows it below the page for type 1 and beside it for type 2.
        ImageView ivLabelVerticalImage = _context.findViewById(R.id.iv_label_vertical_image);
        // Both preview views are hidden unless their mirror type is active, so switching back to
        // type 0 hides them both.
        ImageView ivLabelHorizontalImage = _context.findViewById(R.id.iv_label_horizontal_image);
        ivLabelVerticalImage.setVisibility(imageLabelInt == 1 ? View.VISIBLE : View.GONE);
        ivLabelHorizontalImage.setVisibility(imageLabelInt == 2 ? View.VISIBLE : View.GONE);
        if (imageLabelInt != 0) {
            // The preview starts from the printer's own print bitmap of the label, so it shows
            // what would be printed, turned 180 degrees.
            Bitmap image_src = BasePrinter.getCurrentPrinter().createPrintBitmap(dragView.lb);
            Bitmap image_des = BitmapUtils.rotatingPicture(image_src, 180);

            // A white rounded background is drawn first, so transparent parts of the print bitmap
            // show as white.
            Bitmap bitmap = Bitmap.createBitmap(image_des.getWidth(), image_des.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            TextPaint paint1 = new TextPaint();
            paint1.setAntiAlias(true);
            paint1.setColor(Color.WHITE);
            paint1.setStyle(Paint.Style.FILL);
            canvas.drawRoundRect(new RectF(0, 0, bitmap.getWidth(),
                    bitmap.getHeight()), 10, 10, paint1);

            // The mirrored half of the edit-area image is stretched over the preview: the right
            // half for type 2, the bottom half for type 1. The rotated print bitmap is then drawn
            // on top of it.
            if (dragView.lb.currentEditAreaImage != null) {
                int left = imageLabelInt == 2 ? dragView.lb.currentEditAreaImage.getWidth() / 2 : 0;
                int top = imageLabelInt == 1 ? dragView.lb.currentEditAreaImage.getHeight() / 2 : 0;
                int right = dragView.lb.currentEditAreaImage.getWidth();
                int bottom = dragView.lb.currentEditAreaImage.getHeight();
                Rect rect = new Rect(left, top, right, bottom);
                RectF rectf = new RectF(0, 0, image_des.getWidth(), image_des.getHeight());
                canvas.drawBitmap(dragView.lb.currentEditAreaImage, rect, rectf, null);
            }
            canvas.drawBitmap(image_des, 0, 0, null);
            (imageLabelInt == 1 ? ivLabelVerticalImage : ivLabelHorizontalImage).setImageBitmap(bitmap);
        }
    }

    /**
     * Shows the element in the attribute panel for its type. Types with no matching branch bind
     * nothing. Logo elements use the line panel.
     */
    void bindElement(Element element) {

        if (element.type == ELEMENT_TYPE_TEXT) {
            // inputMode is saved and put back around bindElement, so binding the panel cannot
            // change the element's input mode.
            int TempInputMode = element.inputMode;
            _context.textAttributesYY2.bindElement(element);
            element.inputMode = TempInputMode;
            setFontUsedName(element.familyName);
        } else if (element.type == ELEMENT_TYPE_1D_OR_2D) {
            int TempInputMode = element.inputMode;
            _context.b1DAttrYY2.bindElement(element);
            element.inputMode = TempInputMode;
            setFontUsedName(element.familyName);

        } else if (element.type == ELEMENT_TYPE_1D_OR_2D2) {
            int TempInputMode = element.inputMode;
            _context.qrCodeAttrYY.bindElement(element);
            element.inputMode = TempInputMode;
            setFontUsedName(element.familyName);

        } else if (element.type == ELEMENT_TYPE_Line) {
            _context.lineAttrYY.bindElement(element);

        } else if (element.type == ELEMENT_TYPE_TIME) {
            _context.timeAttrYY.bindElement(element);
            setFontUsedName(element.familyName);

        } else if (element.type == ELEMENT_TYPE_LOGO) {
            _context.lineAttrYY.bindElement(element);

        } else if (element.type == ELEMENT_TYPE_RECT) {
            _context.rectAttrYY.bindElement(element);

        } else if (element.type == ELEMENT_TYPE_IMAGE) {
            _context.imageAttrYY.bindElement(element);


        } else if (element.type == ELEMENT_TYPE_TABLE) {
            _context.tableAttrYY.bindElement(element);
            setFontUsedName(element.familyName);

        } else if (element.type == ELEMENT_TYPE_BACKGROUND) {
            _context.backgroundAttrYY.bindElement(element);
        }
    }

    /**
     * If the element's font appears in the font list but its file is not present, the saved font
     * name and path are cleared. addSingleView then stops applying that font to new elements. A
     * font not in the list leaves the saved values as they are.
     */
    private void setFontUsedName(String familyName) {
        List<Font> fontList = FontUtil.loadAllFont(_context);
        for (Font font : fontList) {
            if (font.getName().equals(familyName)) {
                if (!font.isExists()) {
                    SharePreUtil.setFontUsedName("");
                    SharePreUtil.setFontUsedPuth("");
                    break;
                }
            }
        }
    }


    /**
     * 获得使 length / width * 倍率 大于6的倍率
     *
     * @return 倍率，参数无效时返回1
     */
    int calculationRatio(int length, int width, int i) {
        // Finds the smallest multiplier i in the series 1, 5, 10, 15 and so on for which length /
        // width * i exceeds 6. Example: length 10 and width 20 give 0.5, 2.5, 5, then 7.5 at 15,
        // so 15 is returned. A length or width of zero or less returns 1.
        if (length > 0 && width > 0) {
            double temp = (float) length / width * (float) i;
            if (temp > 6) {
                return i;
            }
            if (i == 1) {
                return calculationRatio(length, width, 5);
            }
            return calculationRatio(length, width, i + 5);
        } else {
            return 1;
        }
    }



    /**
     * Clears the selection, zoom and last-selected flags on every element, locked ones included.
     */
    public void unselectedAllView() {
        for (Element e : dragView.lb.elements) {
            e.isselected = false;
            e.iszoom = false;
            e.isLastSelected = false;
        }
    }

    /**
     * Returns the first background element, or null if the label has none.
     */
    public Element getBorderElement() {
        for (Element element : dragView.lb.elements) {
            if (element.type == ELEMENT_TYPE_BACKGROUND) {//背景圖
                return element;
            }
        }
        return null;
    }

    /**
     * Stretches the background to the label size minus the family margins. The mm size is read as
     * Width by Height when orientation is exactly 1, and as Height by Width otherwise.
     */
    public void updateBorderElement() {
        Element element = getBorderElement();
        if (element == null) {
            return;
        }
        RectF rectF = dragView.lb.getMarginsForFamily();
        float width = 0, height = 0;
        if (orientation == 1) {
            width = dragView.lb.Width * 8 * dragView.lb.scale - rectF.left - rectF.right;
            height = dragView.lb.Height * 8 * dragView.lb.scale - rectF.top - rectF.bottom;
        } else {
            width = dragView.lb.Height * 8 * dragView.lb.scale - rectF.left - rectF.right;
            height = dragView.lb.Width * 8 * dragView.lb.scale - rectF.top - rectF.bottom;
        }
        element.width = width;
        element.height = height;
    }


    /**
     * 删除控件
     */
    public void deleteView() {

        // A locked label deletes nothing and only shows the locked message.
        if (dragView.lb.isLock == 1) {
            Toast.makeText(_context, R.string.mark_locked, Toast.LENGTH_SHORT).show();
            return;
        }
        dragView.isSelectedElement = false;
        // isSelect becomes true once a selected, unlocked element is found. isLock becomes true
        // for any selected element. So the locked message shows only when something is selected
        // and every selected element is locked.
        boolean isSelect = false;
        boolean isLock = false;
        for (Element element : dragView.lb.elements) {
            if (element.isselected) {
                if (element.isLock == 0) {
                    isSelect = true;
                    isLock = true;
                    break;
                }
                isLock = true;
            }
        }
        if (isSelect) {
            // deleteSelected removes the selection, and the new state is then recorded for undo.
            dragView.deleteSelected();
            addRecord();
            dragView.sendNoitcs(null);
            dragView.invalidate();
            dragView.refreshImage();
        } else {
            if (isLock) {
                Toast.makeText(_context, R.string.mark_locked, Toast.LENGTH_SHORT).show();
            }
        }

    }


    /**
     * 改变元素的位置
     */
    public void moveSelectedElement(int direct) {
        // The step s is BigDecimalUtils.mul of 0.1 and 8.0 and is added to pixel coordinates
        // without scaling. BigDecimalUtils also keeps repeated nudges from drifting through float
        // rounding.
        float s = BigDecimalUtils.mul(0.1f, 8.0f, 1.0f);
        for (Element element : dragView.lb.elements) {
            if (!element.isselected) {
                continue;
            }


            // Locked elements stay put. Positions are not clamped, so a held nudge can push an
            // element off the page.
            if (element.isLock == 1) {
                continue;
            }
            // Directions: 0 left, 1 up, 2 right, 3 down; any other value is only logged. No undo
            // snapshot is taken here.
            switch (direct) {
                case 0:
                    element.left = BigDecimalUtils.sub(element.left, s);
                    break;
                case 1:
                    element.top = BigDecimalUtils.sub(element.top, s);
                    break;
                case 2:
                    element.left = BigDecimalUtils.add(element.left, s);
                    break;
                case 3:
                    element.top = BigDecimalUtils.add(element.top, s);
                    break;
                default:
                    Log.i("DrawAreaYY", "moveSelectedElement->Invalid direction = " + direct);
                    break;
            }

        }
        dragView.invalidate();

    }

    public void copyView() throws CloneNotSupportedException {
        // On a locked label nothing is copied.
        if (dragView.getLabel().isLock == 1) {
            TubeToast.show(_context.getString(R.string.mark_locked));
            return;
        }
        // In multi-select mode every selected element is cloned. isMunSelect is cleared during
        // cloning and set back to 1 afterwards.
        int isMunSelect = dragView.getLabel().isMunSelect;
        List<Element> newElements = new ArrayList<>();
        if (dragView.getLabel().isMunSelect == 1) {
            dragView.getLabel().isMunSelect = 0;

            for (int i = 0; i < dragView.getLabel().elements.size(); i++) {
                Element element = dragView.getLabel().elements.get(i);
                if (element.isselected) {
                    // Each copy gets a new random ID and is offset by 40 px from the original (see
                    // getElementLeft and getElementTop). Font size is reset for barcode, text and
                    // time copies before init.
                    Element copy = element.clone(dragView.getLabel());
                    copy.entityId = RandomUtils.randomId();
                    copy.left = getElementLeft(element);
                    copy.top = getElementTop(element);
                    copy.iszoom = false;
                    copy.width = element.width;
                    copy.height = element.height;
                    copy.isselected = true;
                    if (element.type == ELEMENT_TYPE_1D_OR_2D) {
                        copy.setFontSize();
                    }
                    if (element.type == ELEMENT_TYPE_TEXT) {
                        copy.setFontSize();
                    }
                    if (element.type == ELEMENT_TYPE_TIME) {
                        copy.setFontSize();

                    }
                    copy.init();
                    newElements.add(copy);
                }
            }
            dragView.getLabel().isMunSelect = 1;
        } else {
            // Outside multi-select only the first selected element is copied. A locked one aborts
            // the whole copy with a message. The original is deselected and the copy is bound to
            // the attribute panel.
            for (int i = 0; i < dragView.getLabel().elements.size(); i++) {
                Element element = dragView.getLabel().elements.get(i);
                if (element.isselected) {
                    Element copy = element.clone(dragView.getLabel());
                    if (copy.isLock == 1) {
                        TubeToast.show(_context.getString(R.string.lock_copy_context));
                        return;
                    }
                    copy.entityId = RandomUtils.randomId();
                    copy.left = getElementLeft(element);
                    copy.top = getElementTop(element);
                    copy.isselected = true;
                    copy.iszoom = false;
                    copy.width = element.width;
                    copy.height = element.height;
                    element.isselected = false;
                    bindElement(copy);
                    if (element.type == ELEMENT_TYPE_1D_OR_2D) {
                        copy.setFontSize();
                    }
                    if (element.type == ELEMENT_TYPE_TEXT) {
                        copy.setFontSize();
                    }
                    if (element.type == ELEMENT_TYPE_TIME) {
                        copy.setFontSize();
                    }
                    copy.init();

                    newElements.add(copy);
                    break;
                }
            }
        }

        // isMunSelect is 0 while the snapshot is taken, so the undo entry holds 0. The caller's
        // value is restored afterwards.
        dragView.getLabel().elements.addAll(newElements);
        dragView.getLabel().isMunSelect = 0;
        addRecord();
        dragView.getLabel().isMunSelect = isMunSelect;

        dragView.invalidate();
        dragView.refreshImage();

    }

    /**
     * Places a copy 40 px to the right, or against the right edge when it would run past the
     * canvas width. Example: width 200 and left 900 on a 1000 px canvas gives 1140 > 1000, so the
     * result is 800. A null element gives 0.
     */
    float getElementLeft(Element element) {
        if (element != null) {
            if (element.width + element.left + 40 > dragView.getWidth()) {
                return dragView.getWidth() - element.width;
            } else {
                return element.left + 40;
            }
        } else {
            return 0;
        }
    }

    /**
     * Same rule as getElementLeft on the vertical axis, using the canvas height.
     */
    float getElementTop(Element element) {
        if (element != null) {
            if (element.height + element.top + 40 > dragView.getHeight()) {
                return dragView.getHeight() - element.height;
            } else {
                return element.top + 40;
            }
        } else {
            return 0;
        }
    }

    /**
     * 判断是否能重做
     *
     * @return 是否能重做
     */
    public boolean canRedo() {
        // Redo is available whenever any undone snapshot is waiting.
        return redoList.size() > 0;
    }

    /**
     * 判断是否能撤销
     *
     * @return 是否能撤销
     */
    public boolean canRevoke() {
        // More than one entry is needed, because the last entry of revokeList is the current state
        // and undo restores the one before it.
        return revokeList.size() > 1;
    }

    public void reDo() {
        // Moves the newest redo snapshot back onto revokeList and makes a clone of it the live
        // label. If cloning fails, the old label stays in place.
        if (redoList.size() <= 0) {
            return;
        }
        // The current print direction is kept, so undo and redo never change it.
        int PrintDirect = dragView.lb.printInfo.PrintDirect;
        Label l = redoList.get(redoList.size() - 1);
        redoList.remove(redoList.size() - 1);
        revokeList.add(l);
        try {
            dragView.lb = l.clone();
        } catch (CloneNotSupportedException e) {
            LogUtils.e(e);
        }
        dragView.lb.printInfo.PrintDirect = PrintDirect;
        _context.resetBackground(false);
        // The view length is worked out from the restored mm Width, and the canvas is relaid out
        // without a new view, so the elements get rescaled to the current scale.
        float w = UtilYY.getViewLength(dragView.lb.Width, 0, dragView.lb.printInfo.blankArea, dragView.lb.printInfo.PageType, dragView.lb.fixedLength);
        _context.templateWidthInt = w;
        setDrawAreaFrame(false, w, dragView.lb.Height);
    }

    public void revoke() {
        // The current state moves to redoList, and a clone of the entry now on top of revokeList
        // becomes the live label.
        if (revokeList.size() <= 1) {
            return;
        }
        int temp = dragView.lb.printInfo.PrintDirect;
        Label l = revokeList.get(revokeList.size() - 1);
        revokeList.remove(revokeList.size() - 1);
        redoList.add(l);
        try {
            dragView.lb = revokeList.get(revokeList.size() - 1).clone();
        } catch (CloneNotSupportedException e) {
            LogUtils.e(e);
        }
        dragView.lb.printInfo.PrintDirect = temp;
        _context.resetBackground(false);
        float w = UtilYY.getViewLength(dragView.lb.Width, 0, dragView.lb.printInfo.blankArea, dragView.lb.printInfo.PageType, dragView.lb.fixedLength);
        _context.templateWidthInt = w;
        setDrawAreaFrame(false, w, dragView.lb.Height);
    }

    /**
     * 移到下一个，会交换位置
     */
    public void moveNext() {
        // Sorts the elements by position and swaps the position of each selected element with the
        // element after it, along x in orientation 0 and along y otherwise. The last element
        // instead gets -1 so it sorts to the front. The sorted list then replaces the label's
        // elements.
        List<Element> list = dragView.elementPositionSort(dragView.lb.elements, dragView.lb.alignment, dragView.w, dragView.h);
        for (int i = 0; i < list.size(); i++) {
            FamilyElement e = (FamilyElement) list.get(i);
            if (e.isselected) {
                if (i == list.size() - 1) {
                    if (orientation == 0) {
                        e.left = -1;
                    } else {
                        e.top = -1;
                    }
                } else {
                    FamilyElement e2 = (FamilyElement) list.get(i + 1);
                    if (orientation == 0) {
                        float left = e.left;
                        e.left = e2.left;
                        e2.left = left;
                    } else {
                        float top = e.top;
                        e.top = e2.top;
                        e2.top = top;
                    }
                }
            }
        }
        dragView.lb.elements = list;
        dragView.invalidate();
        dragView.refreshImage();
        // The list is sorted again after the swap, so the scroll follows each selected element to
        // its new place.
        list = dragView.elementPositionSort(dragView.lb.elements, dragView.lb.alignment, dragView.w, dragView.h);
        for (int i = 0; i < list.size(); i++) {
            FamilyElement e = (FamilyElement) list.get(i);
            if (e.isselected) {
                scrollToElement(e);
            }
        }
    }

    /**
     * 移到上一个，会交换位置
     */
    public void movePrevious() {
        // Mirror of moveNext: a selected element swaps with the element before it. The first one
        // is placed just past the last element's far edge. No undo snapshot is taken.
        List<Element> list = dragView.elementPositionSort(dragView.lb.elements, dragView.lb.alignment, dragView.w, dragView.h);
        for (int i = 0; i < list.size(); i++) {
            FamilyElement e = (FamilyElement) list.get(i);
            if (e.isselected) {
                if (i == 0) {
                    FamilyElement e2 = (FamilyElement) list.get(list.size() - 1);

                    if (orientation == 0) {
                        e.left = e2.left + e2.width;
                    } else {
                        e.top = e2.top + e2.height;
                    }
                } else {
                    FamilyElement e2 = (FamilyElement) list.get(i - 1);
                    if (orientation == 0) {
                        float left = e.left;
                        e.left = e2.left;
                        e2.left = left;
                    } else {
                        float top = e.top;
                        e.top = e2.top;
                        e2.top = top;
                    }
                }
            }
        }
        dragView.invalidate();
        dragView.refreshImage();
        list = dragView.elementPositionSort(dragView.lb.elements, dragView.lb.alignment, dragView.w, dragView.h);
        for (int i = 0; i < list.size(); i++) {
            FamilyElement e = (FamilyElement) list.get(i);
            if (e.isselected) {
                scrollToElement(e);
            }
        }
    }

    /**
     * Shortcut that records an undo snapshot and passes no default value.
     */
    public Element addSingleView(int ElemType, Bitmap bitmap, BaseAttrYY2 attr, String url) {
        return addSingleView(ElemType, bitmap, attr, url, true, null);
    }

    /**
     * 增加一个控件
     *
     * @param ElemType 控件类型
     */
    public Element addSingleView(int ElemType, Bitmap bitmap, BaseAttrYY2 attr, String url, boolean isRecord, String defaultValue) {

        // Returns null on a locked label, so callers must handle null. Otherwise all elements are
        // deselected and the new element ends up as the only selected one.
        if (dragView.lb.isLock == 1) {
            return null;
        }
        unselectedAllView();

        Element view = null;
        // The paddings are read in view axes, so outside orientation 0 the top padding acts as the
        // left one and so on.
        Rect padding = dragView.lb.getPaddingsForFamily();
        float markginLeft = 0, markginTop = 0, markginRight = 0;
        if (orientation == 0) {
            markginLeft = padding.left;
            markginTop = padding.top;
            markginRight = padding.right;
        } else {
            markginLeft = padding.top;
            markginTop = padding.left;
            markginRight = padding.bottom;
        }
        // This placeholder is kept when ElemType matches no case, so view is never null in the
        // later steps.
        view = new FamilyElement(_context, dragView.lb);
        // mixH is the default element size: the canvas's max pixel height, or its max width
        // outside orientation 0, falling back to measuredHeight when that is zero or less.
        float mixH = dragView.maxHeightPixel;
        if (orientation != 0) {
            mixH = dragView.maxWidthPixel;
        }
        if (mixH <= 0) {
            mixH = measuredHeight;
        }
        //可编辑高度
        float maxEditH = (mixH) / dragView.lb.scale / 8;
        //可编辑宽度
        RectF rectF = dragView.getOuterMargins();

        // maxEditH is mixH in mm (divide by scale and by 8). maxEditW is the label Width in mm
        // minus the margins and paddings that go beyond the standard 2 * OUTER_MARGIN. In
        // orientation 0 the two are swapped.
        float maxEditW = dragView.lb.Width - 0 - (rectF.left + rectF.right + markginLeft + markginRight - OUTER_MARGIN * 2) / dragView.lb.scale / 8;
        if (orientation == 0) {
            float temp = maxEditW;
            maxEditW = maxEditH;
            maxEditH = temp;
        }
        switch (ElemType) {
            case ELEMENT_TYPE_TEXT:
                // Text starts as a mixH square. Its font index is then fitted to the page type,
                // and its size is reset to fit the text.
                view = new TextFamilyElement(_context, defaultValue, mixH, mixH, dragView.lb);
                TextFamilyElement textFramilyElement = (TextFamilyElement) view;
                if (orientation != 0) {
                    view.height = Math.max(view.height, mixH);
                }
                textFramilyElement.changePaperType(dragView.lb.printInfo.PageType);
                textFramilyElement.fontIndex = textFramilyElement.getFitFontIndex(true);
                textFramilyElement.setFontSize();

                textFramilyElement.reflashTextStyle();
                textFramilyElement.resetSize();

                // The attribute panel is bound and scrolled back to its top for each new text
                // element; the other cases do the same for their own panels.
                _context.textAttributesYY2.bindElement(view);
                _context.textAttributesYY2.getTextScrollView().scrollTo(0, 0);
                break;


            case ELEMENT_TYPE_TIME:

                // The time element starts with the current date in the format given by DateUtils.
                String text = DateUtils.GetSimpleDateFormat(_context);

                view = new TimeFamilyElement(_context, text, mixH, mixH, dragView.lb);
                TimeFamilyElement timeFamilyElement = (TimeFamilyElement) view;

                timeFamilyElement.changePaperType(dragView.lb.printInfo.PageType);
                timeFamilyElement.fontIndex = timeFamilyElement.getFitFontIndex(true);
                timeFamilyElement.reflashTextStyle();

                timeFamilyElement.setFontSize();

                timeFamilyElement.resetSize();

                _context.timeAttrYY.bindElement(view);
                _context.timeAttrYY.getTimeScrollView().scrollTo(0, 0);
                break;
            case ELEMENT_TYPE_IMAGE:
                // The image keeps its aspect ratio with one side equal to mixH. Example: a 400x200
                // bitmap with mixH 270 gives a width of 540. bitmap must not be null here.
                if (orientation == 0) {
                    float width2 = (bitmap.getWidth() * mixH) / bitmap.getHeight();
                    view = new ImageFamilyElement(_context, bitmap, width2, mixH, dragView.lb);
                } else {
                    float height2 = (bitmap.getHeight() * mixH) / bitmap.getWidth();
                    view = new ImageFamilyElement(_context, bitmap, height2, mixH, dragView.lb);
                }

                _context.imageAttrYY.bindElement(view);
                _context.imageAttrYY.getImageScrollView().scrollTo(0, 0);

                break;
            case ELEMENT_TYPE_1D_OR_2D2:
                //二维码
                view = new QrCodeFamilyElement(_context, defaultValue, 100, 100, mixH, mixH, dragView.lb);
                // The QR code starts as a mixH square.
                _context.qrCodeAttrYY.bindElement(view);
                _context.qrCodeAttrYY.getErScrollerView().scrollTo(0, 0);

                break;
            case ELEMENT_TYPE_TABLE:
                LogUtils.i("add table:" + (mixH));
                view = new TableFamilyElement(_context, mixH, mixH, dragView.lb, false);
                _context.tableAttrYY.bindElement(view);
                _context.tableAttrYY.getFormScrollView().scrollTo(0, 0);
                break;
            case ELEMENT_TYPE_Line:
                // A line is 15 by 1 mm, or 1 by 15 outside orientation 0, converted with 8 units
                // per mm times the scale. It is also rotated 90 degrees when the canvas is not in
                // orientation 0.
                float width = 15, height = 1;
                if (orientation != 0) {
                    width = 1;
                    height = 15;
                }
                view = new LineFamilyElement(_context, width * 8 * dragView.lb.scale, height * 8 * dragView.lb.scale, dragView.lb);
                if (dragView.orientation != 0) {
                    view.rate(90);
                    view.init();
                }
                _context.lineAttrYY.bindElement(view);
                break;
            case ELEMENT_TYPE_RECT:
                // After the swap above, the mm value in use equals mixH / scale / 8, so the
                // rectangle is 2*mixH by mixH in orientation 0 and mixH by 2*mixH otherwise. Saved
                // rectangle attributes then give the stroke width and line type when present.
                if (orientation == 0) {
                    float width2 = maxEditW * 2 * 8 * dragView.lb.scale;
                    float height2 = maxEditW * 8 * dragView.lb.scale;
                    view = new RectFamilyElement(_context, width2, height2, dragView.lb);
                } else {
                    float width2 = maxEditH * 8 * dragView.lb.scale;
                    float height2 = maxEditH * 2 * 8 * dragView.lb.scale;
                    view = new RectFamilyElement(_context, width2, height2, dragView.lb);
                }

                BaseAttributes rectAttr = DetaultLabelInfo.load(_context, "attrs_rect");
                if (rectAttr != null) {
                    ((RectFamilyElement) view).lineStrokeWidth = ((RectAttributes) rectAttr).lineWidth;
                    ((RectFamilyElement) view).lineType = ((RectAttributes) rectAttr).rectMode;
                }
                _context.rectAttrYY.bindElement(view);
                _context.rectAttrYY.getRectScrollView().scrollTo(0, 0);
                break;
            case ELEMENT_TYPE_LOGO:
                //logo 正方形
                float logoSize = (int) mixH;
                // The logo is a square of mixH cut down to a whole number.
                view = new LogoFamilyElement(_context, bitmap, logoSize, logoSize, dragView.lb);
                _context.lineAttrYY.bindElement(view);

                break;
            case ELEMENT_TYPE_1D_OR_2D:
                //一维码
                view = new BarCodeFamilyElement(_context, defaultValue, mixH * 2.5f, mixH, 0, dragView.lb);
                // A barcode starts 2.5 times as wide as it is high.
                view.setFontSize();
                _context.b1DAttrYY2.bindElement(view);
                _context.b1DAttrYY2.getYiScrollView().scrollTo(0, 0);
                break;
            case ELEMENT_TYPE_BACKGROUND:
                // The background fills the label minus the family margins. An existing background
                // is replaced in place in the list; only when none exists is addNewFrame left
                // true, so it gets appended later.
                RectF borderMargion = dragView.lb.getMarginsForFamily();
                float ImageWidth = 0, ImageHeight = 0;
                if (orientation == 0) {
                    ImageWidth = dragView.lb.Width * 8 * dragView.lb.scale - borderMargion.left - borderMargion.right;
                    ImageHeight = dragView.lb.Height * 8 * dragView.lb.scale - borderMargion.top - borderMargion.bottom;
                } else {
                    ImageWidth = dragView.lb.Height * 8 * dragView.lb.scale - borderMargion.left - borderMargion.right;
                    ImageHeight = dragView.lb.Width * 8 * dragView.lb.scale - borderMargion.top - borderMargion.bottom;
                }
                view = new ImageFrameFamily(_context, ImageWidth, ImageHeight, null, url, dragView.lb);
                List<Element> list = dragView.lb.elements;
                addNewFrame = true;
                // An existing background is replaced in place, and addNewFrame is cleared so the new
                // frame is not added a second time below.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).type == ELEMENT_TYPE_BACKGROUND) {
                        list.set(i, view);
                        addNewFrame = false;
                    }
                }

                _context.backgroundAttrYY.bindElement(view);
                // With isRecord the background case records a snapshot here, and again at the end
                // of the method.
                if (isRecord) {
                    addRecord();
                }
                if (list.size() == 0) {
                    addNewFrame = true;
                }

                break;
        }

        //设置自定义字体
        String fontUsedPuth = SharePreUtil.getFontUsedPuth();
        // A saved custom font path is resolved under the app's dfonts folder. A missing file falls
        // back to the default typeface, and an empty path leaves the element's typeface as it is.
        if (!TextUtils.isEmpty(fontUsedPuth)) {
            File fontFile = new File(_context.getFilesDir() + "/dfonts/" + fontUsedPuth);
            if (fontFile.exists()) {
                view.typeface = Typeface.createFromFile(fontFile);
            } else {
                Log.e("CustomFont", "Font file does not exist: " + fontFile.getAbsolutePath());
                view.typeface = Typeface.DEFAULT;
            }
        }


        //可以编辑的大小＝整个画面大小-画面边界-元素边界

        RectF outSize = dragView.getOuterMargins();
        if (orientation == 0) {
            if (view instanceof LineFamilyElement) {
                // In orientation 0 a line is centred vertically in the mixH band. Logo and QR
                // elements are made square, using their height.
                view.top = outSize.top + markginTop + (mixH - view.height) / 2;//线条时候需要居中
            } else {
                view.top = outSize.top + markginTop;
            }
            if (view instanceof LogoFamilyElement || view instanceof QrCodeFamilyElement) {
                view.width = view.height;
            }
            if (dragView.lb.fixedLength == 0) {
                float leftSize = getLeftNumber(dragView.lb.elements);
                if (leftSize > 0) {
                    view.left = leftSize;
                } else {
                    view.left = outSize.left + markginLeft;
                }
            } else {
                float topSize = getTopNumber(dragView.lb.elements);
                view.left = outSize.left + markginLeft;
                if (topSize > 0) {
                    view.top = topSize;
                } else {
                    view.top = outSize.top + markginTop;
                }

            }
            // The background sits at the outer margins, whatever the other placement rules say.
            if (view instanceof ImageFrameFamily) {
                view.left = outSize.left;
                view.top = outSize.top;
            }
        } else {
            // Outside orientation 0, line and time elements are centred across the mixH band when
            // they are narrower than it. The background takes outSize.top as left and outSize.left
            // as top.
            if (view instanceof LineFamilyElement || view instanceof TimeFamilyElement) {//线条时候需要居中
                if (mixH > view.width) {
                    view.left = outSize.left + markginLeft + (mixH - view.width) / 2;
                } else {
                    view.left = outSize.left + markginLeft;
                }
            } else {
                view.left = outSize.left + markginLeft;
            }
            float topSize = getTopNumber(dragView.lb.elements);
            if (topSize > 0) {
                view.top = topSize;
            } else {
                view.top = outSize.top + markginTop;
            }
            if (view instanceof ImageFrameFamily) {
                view.top = outSize.left;
                view.left = outSize.top;
            }
        }
        // Scale and init come after positioning, so the element lays itself out at its final
        // place.
        view.scale = dragView.lb.scale;
        view.init();
        view.isselected = true;
        dragView.currentElement = view;
        // A background is added only when it did not replace an existing one. Every other element
        // type is always added.
        if (view instanceof ImageFrameFamily && addNewFrame) {
            dragView.lb.AddElement("", view);
        } else if (!(view instanceof ImageFrameFamily)) {
            dragView.lb.AddElement("", view);
        }

        scrollToElement(dragView.currentElement);
        if (isRecord) {
            addRecord();
        }


        dragView.invalidate();
        dragView.refreshImage();
        return view;
    }
    /**
     * Set by the background case of addSingleView: true when no background existed and the new
     * frame still has to be added.
     */
    boolean addNewFrame = true;
    /**
     * Resizes the first ImageFrameFamily to the label minus its family margins and sets its top.
     * Outside orientation 0 it also sets its left. An empty list does nothing.
     */
    public void fitFrameToLabel(List<Element> elements) {
        if (elements.size() <= 0) return;
        for (int i = 0; i < elements.size(); i++) {
            if (elements.get(i) instanceof ImageFrameFamily) {
                ImageFrameFamily element = (ImageFrameFamily) elements.get(i);
                RectF borderMargion = dragView.lb.getMarginsForFamily();
                if (dragView.orientation == 0) {
                    element.width = dragView.lb.Width * 8 * dragView.lb.scale - borderMargion.left - borderMargion.right;
                    element.height = dragView.lb.Height * 8 * dragView.lb.scale - borderMargion.top - borderMargion.bottom;
                    element.top = borderMargion.top + OUTER_MARGIN;
                } else {
                    element.width = dragView.lb.Height * 8 * dragView.lb.scale - borderMargion.left - borderMargion.right;
                    element.height = dragView.lb.Width * 8 * dragView.lb.scale - borderMargion.top - borderMargion.bottom;
                    element.top = borderMargion.top + OUTER_MARGIN;
                    element.left = borderMargion.left + OUTER_MARGIN;

                }
                break;
            }
        }
    }

    /**
     * 滚动到控件位置
     */
    void scrollToElement(final Element el) {
        // Scrolls only when the element is not fully inside the visible part of the page, along x
        // in orientation 0 and along y otherwise. The scroll is posted, so it runs after the
        // pending layout, and it never targets the background.
        Rect localRect = new Rect();
        mPageFa.getLocalVisibleRect(localRect);
        float sum1 = el.top + el.height;
        float sum2 = el.left + el.width;
        if (orientation == 0) {
            if (!((localRect.left < el.left) && (localRect.right > sum2))) {
                mScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (el.type != ELEMENT_TYPE_BACKGROUND) {
                            mScrollView.smoothScrollTo((int) el.left, mScrollView.getScrollY());
                        }

                    }
                });
            }
        } else {
            if (!((localRect.top < el.top) && (localRect.bottom > sum1))) {
                mScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (el.type != ELEMENT_TYPE_BACKGROUND) {
                            mScrollView.smoothScrollTo(mScrollView.getScrollX(), (int) el.top);
                        }

                    }
                });
            }
        }
    }

    /**
     * 获取最右控件的右边界
     */
    float getLeftNumber(List<Element> elements) {
        // Returns the right edge of the element with the largest left, which is not always the
        // largest right edge. Lefts 10 (width 300) and 50 (width 20) give 70. A background is
        // skipped unless it is the only element, in which case, or for an empty or null list, the
        // result is 0.
        if (elements != null && elements.size() > 0) {
            Element ele = elements.get(0);
            if (ele.type == ELEMENT_TYPE_BACKGROUND && elements.size() > 1) {
                ele = elements.get(1);
            }
            for (int i = 1; i < elements.size(); i++) {
                if (elements.get(i).type != ELEMENT_TYPE_BACKGROUND) {
                    if (elements.get(i).left > ele.left) {
                        ele = elements.get(i);
                    }
                }
            }
            if (ele.type == ELEMENT_TYPE_BACKGROUND) return 0;
            return ele.left + ele.width;
        }
        return 0;
    }

    /**
     * 获取最下控件的下边界
     */
    float getTopNumber(List<Element> elements) {
        // Same rule as getLeftNumber on the vertical axis: the bottom edge of the element with the
        // largest top, or 0 when there is none.
        if (elements != null && elements.size() > 0) {
            Element ele = elements.get(0);
            if (ele.type == ELEMENT_TYPE_BACKGROUND && elements.size() > 1) {
                ele = elements.get(1);
            }
            for (int i = 1; i < elements.size(); i++) {
                if (elements.get(i).type != ELEMENT_TYPE_BACKGROUND) {
                    if (elements.get(i).top > ele.top) {
                        ele = elements.get(i);
                    }
                }
            }
            if (ele.type == ELEMENT_TYPE_BACKGROUND) return 0;
            return ele.top + ele.height;
        }
        return 0;
    }

    /**
     * 改变或删除元素属性时可撤销，重做
     */
    public void addRecord() {
        // Every new change clears the redo stack. The oldest entry is dropped once more than 20
        // are stored, so at most 21 snapshots remain after the add.
        LogUtils.i("add record:" + revokeList.size());
        redoList.clear();
        if (revokeList.size() > 20) {
            revokeList.remove(0);
        }
        Label label = null;
        try {
            // Snapshots keep no cached label or edit-area images. If cloning fails, nothing is
            // recorded, but the undo/redo buttons are still refreshed.
            label = dragView.lb.clone();
            label.currentLabelImage = null;
            label.currentEditAreaImage = null;
            revokeList.add(label);

        } catch (CloneNotSupportedException e) {
            LogUtils.e(e);
        }
        _context.refreshRedoAndRevokeStatus();
    }

    /**
     * Turns each selected, unlocked element by 90 degrees, wrapping 270 to 0. Text elements skip
     * init after rotating. Only when something rotated is a snapshot taken and the canvas redrawn.
     */
    public void rotateSelectElement() {
        boolean flag = false;
        if (dragView != null && dragView.lb != null && dragView.lb.elements != null) {
            for (Element e : dragView.lb.elements) {
                if (e.isselected && e.isLock == 0) {
                    flag = true;
                    e.rate((e.rate + 90) % 360);
                    if (!(e instanceof TextFamilyElement)) {
                        e.init();
                    }
                }
            }
        }

        if (flag) {
            addRecord();
            dragView.invalidate();
            dragView.refreshImage();
        }
    }

    /**
     * Clears both shared history lists and nulls the shared canvas and activity. Most other
     * methods will then fail until setDrawAreaFrame builds a new canvas.
     */
    public void release() {
        if (redoList != null)
            redoList.clear();
        if (revokeList != null)
            revokeList.clear();

        dragView = null;
        _context = null;
    }

    /**
     * 更新所有元素的大小
     */
    public void updateElementSize() {
        // After the label height changes, maps each element to the new height by a ratio of usable
        // heights, each height minus a minimum cap that depends on theme and printer. Example on
        // the standard theme and a non-8F printer: 9 mm has cap max(0, 1) = 1, so 8 is usable; 18
        // mm has cap max(9, 2) = 9, so 9 is usable; the ratio is 8/9.
        float oldMinimumCap = 0, newMinimumCap = 0;
        float ratio = 1; //纵向缩放的系数
        if (dragView.lb.oldHeight > 0 && !BigDecimalUtils.equalFloat(dragView.lb.oldHeight, dragView.lb.Height)) {
            float mOldHeight = dragView.lb.oldHeight;
            float mNewHeight = dragView.lb.Height;
            if (SharePreUtil.getTheme() != R.style.Q1Theme) {
                if (mOldHeight <= 9) {
                    oldMinimumCap = 1;
                } else {
                    oldMinimumCap = 2;
                }
                if (mNewHeight <= 9) {
                    newMinimumCap = 1;
                } else {
                    newMinimumCap = 2;
                }
                if (((BaseFamilyPrinter) BasePrinter.getCurrentPrinter()).is8F()) {
                    //8F机型
                    oldMinimumCap = Math.max(mOldHeight - 12, oldMinimumCap);
                    // 8F printers subtract 12 mm and other printers 9, but the cap is never below
                    // the 1 or 2 mm floor set above.
                    newMinimumCap = Math.max(mNewHeight - 12, newMinimumCap);
                } else {
                    //一般机型
                    oldMinimumCap = Math.max(mOldHeight - 9, oldMinimumCap);
                    newMinimumCap = Math.max(mNewHeight - 9, newMinimumCap);
                }
            } else { //如果是q1机型
                // For the Q1 theme, top is 12 when the saved machine name is contained in the
                // string U10 and 9 otherwise. Each cap is the height minus top, never below 1.
                float top;
                if ("U10".contains(SharePreUtil.getMachineName())) {
                    top = 12;
                } else {
                    top = 9;
                }
                newMinimumCap = Math.max(mNewHeight - top, 1f);
                oldMinimumCap = Math.max(mOldHeight - top, 1f);
            }
            ratio = (mOldHeight - oldMinimumCap) / (mNewHeight - newMinimumCap);
            // oldHeight is reset so the ratio is applied only once per height change.
            dragView.lb.oldHeight = 0;
        }
        for (Element element : dragView.lb.elements) {
            if (element instanceof ImageFrameFamily) {
                continue;
            }
            // Positions are worked in mm relative to OUTER_MARGIN. Left keeps a fixed 1 mm offset,
            // (leftMM - 1) / ratio + 1. Top is shifted by half of each cap, so content stays
            // centred in the usable band.
            float leftMM = element.getMmByPix(element.left - OUTER_MARGIN);
            float topMM = element.getMmByPix(element.top - OUTER_MARGIN);
            float widthMM = element.getMmByPix(element.width);
            float heightMM = element.getMmByPix(element.height);
            widthMM = widthMM / ratio;
            element.left = element.getPixBymm((leftMM - 1) / ratio + 1) + OUTER_MARGIN;
            element.top = (topMM - oldMinimumCap / 2) / ratio + newMinimumCap / 2;
            // Top is turned back into pixels with the element's old scale, because element.scale
            // is only updated further down.
            element.top = element.top * element.scale * 8 + OUTER_MARGIN;
            heightMM = heightMM / ratio;
            element.height = element.getPixBymm(heightMM);
            // Logo and QR elements stay square, taking their width from the new height.
            if (element instanceof LogoFamilyElement || element instanceof QrCodeFamilyElement) {
                element.width = element.height;
            } else {
                element.width = element.getPixBymm(widthMM);
            }
            // Elements take this class's scale field, so it must already hold the scale for the
            // new height.
            element.scale = scale;
            if (element instanceof TextFamilyElement) {
                element.fontIndex = ((TextFamilyElement) element).getFitFontIndex(false);
            }
            element.setFontSize();
            element.init();
            if (element instanceof TextFamilyElement) {
                TextFamilyElement textFamilyElement = (TextFamilyElement) element;
                // Text without auto line break is re-measured after the font index and size
                // change.
                if (textFamilyElement.autoBreak == 0) {
                    textFamilyElement.tryResetWidth();
                    textFamilyElement.resetHeight();
                }
            }

        }
        dragView.invalidate();
    }


    /**
     * Element type codes compared against Element.type throughout this class.
     */
    private static final short ELEMENT_TYPE_TEXT = 1;
    private static final short ELEMENT_TYPE_1D_OR_2D = 2; //一维码
    private static final short ELEMENT_TYPE_1D_OR_2D2 = 3; //二维码
    private static final short ELEMENT_TYPE_IMAGE = 4;
    private static final short ELEMENT_TYPE_TABLE = 5;
    private static final short ELEMENT_TYPE_Line = 6;
    private static final short ELEMENT_TYPE_RECT = 7;
    private static final short ELEMENT_TYPE_LOGO = 8;
    private static final short ELEMENT_TYPE_TIME = 9;
    private static final short ELEMENT_TYPE_BACKGROUND = 16; // 背景图片（模板图片）
}
