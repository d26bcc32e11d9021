/*
 * Sizes the view from the label's size at its scale plus a fixed margin, and finds which element
 * lies under a touch point. It keeps the selection, moves and aligns selected elements, and paints
 * the page layer into an off-screen bitmap. All of this works on lb.elements: later entries count
 * as on top, so the hit tests walk the list backwards, and each element's isselected and isLock
 * flags decide what selection, moving and aligning may touch. refresh must run before the first
 * draw because w and h size the buffer, which is why the constructor calls it.
 */
package com.telrovex.app.module.tubeprinter.label.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewParent;

import com.blankj.utilcode.util.ConvertUtils;
import com.telrovex.app.module.TubeTFBaseActivity;
import com.telrovex.app.module.tubeprinter.label.TubeLabel;
import com.telrovex.app.module.tubeprinter.label.element.TableTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.base.BaseElement;
import com.telrovex.app.module.tubeprinter.utils.BigDecimalUtils;
import com.telrovex.app.module.tubeprinter.utils.LabelViewConfig;
import com.telrovex.app.view.stv.core.Element;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Canvas of the tube label editor. The view is the label plus OUTER_MARGIN on every side; element
 * positions are in view pixels, so they include that margin. Everything is drawn into
 * mBufferBitmap through mCanvas: this class paints the page with its background images, and the
 * subclass adds the elements and copies the buffer to the screen.
 *
 * callBack (set by DrawAreaYY) takes message 2 to bind the element whose entityId is under "ID",
 * and message 3 to re-lay out the view after the label width changed.
 */
public abstract class BaseDragYY extends View {

    /**
     * Blank border around the label, in pixels, on every side of the view.
     */
    public static final int OUTER_MARGIN = ConvertUtils.dp2px(50);

    /**
     * Set by the editors when a label background has been loaded.
     */
    public static boolean isTrue = false;

    /**
     * Values of Message.what that the handler set as callBack tells apart.
     */
    private static final int MSG_BIND_ELEMENT = 2;
    private static final int MSG_UPDATE_WIDTH = 3;

    public TubeTFBaseActivity activity;
    public TubeLabel lb;
    public float scalingRatio;
    /**
     * Size of the view in pixels, margins included; width and height are swapped for a vertical
     * label.
     */
    public int w;
    public int h;
    /**
     * The label's print direction: 0 horizontal, anything else vertical.
     */
    public int orientation;
    /**
     * Room for content inside margins and paddings, worked out on every draw. 0 on the free axis
     * of a label whose length follows its content.
     */
    public float maxWidthPixel;
    public float maxHeightPixel;

    /**
     * The element touch handling works on; setUnSelected clears it, and so does deleteSelected
     * when it removes this element.
     */
    public Element currentElement;
    /**
     * Touch state: 0 none, 1 moving, 2 resizing, 4 double tap.
     */
    public int ACTION = 0;
    public PointF point = new PointF();

    /**
     * onDraw recreates it whenever it is missing, recycled or no longer w x h, so a size change
     * never needs an explicit reset.
     */
    public Bitmap mBufferBitmap;
    /**
     * One Canvas is reused, and onDraw swaps the bitmap under it instead of building a new Canvas.
     */
    public Canvas mCanvas = new Canvas();
    /**
     * Border image of the consumable (usually a nine-patch); its padding limits the content area.
     */
    public Bitmap currentEditAreaImage;
    /**
     * Background image of the label, stretched over the label area.
     */
    public Bitmap currentLabelImage;
    public Bitmap tempCurrentLabelImage;
    /**
     * Background image saved with the label.
     */
    public Bitmap saveLabelImageBase64;
    public String excelFileName;
    public Handler callBack;
    public OnUnSelected onUnSelected;

    /**
     * White fill for the label area, set up once in the constructor.
     */
    private final Paint pagePaint = new Paint();

    public interface OnUnSelected {
        void onUnSelected();
    }

    /**
     * refresh runs last, so w, h, lb and orientation are set before any measure or draw.
     */
    public BaseDragYY(TubeTFBaseActivity activity, float scalingRatio, TubeLabel tubeLabel) {
        super(activity);
        this.activity = activity;
        this.scalingRatio = scalingRatio;
        pagePaint.setColor(Color.WHITE);
        pagePaint.setStyle(Paint.Style.FILL);
        refresh(tubeLabel);
    }

    /**
     * Shows the given label and recomputes the view size from its size, scale and direction.
     */
    public void refresh(TubeLabel label) {
        lb = label;
        orientation = label.printInfo.PrintDirect;
        // Each side is truncated to whole pixels before the margin is added. With a label of 300
        // by 100 px at its scale and OUTER_MARGIN at 150 px, labelW is 600 and labelH is 400; a
        // vertical label then gets w 400 and h 600.
        int labelW = (int) LabelViewConfig.getPx(label.Width, label.scale) + OUTER_MARGIN * 2;
        int labelH = (int) LabelViewConfig.getPx(label.Height, label.scale) + OUTER_MARGIN * 2;
        if (orientation == 0) {
            w = labelW;
            h = labelH;
        } else {
            w = labelH;
            h = labelW;
        }
        // The new w and h only take effect through a new measure; the buffer bitmap follows on the
        // next draw, because onDraw compares its size with w and h.
        requestLayout();
    }

    public void setOnUnSelected(OnUnSelected onUnSelected) {
        this.onUnSelected = onUnSelected;
    }

    /**
     * Lets the scroll containers keep or give up the current gesture.
     */
    public void requestDisallowInterceptTouchEvent(boolean disallow) {
        // getParent is null until the view is attached, and then the request is simply dropped.
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallow);
        }
    }

    /**
     * Distance from the label edges to its content area, without OUTER_MARGIN.
     */
    public RectF getMargins() {
        return lb.getMargins();
    }

    /**
     * Padding of the border image scaled to the label, zero without one.
     */
    public Rect getPaddings() {
        return lb.getPaddings(currentEditAreaImage);
    }

    /**
     * The selected element whose resize handle is at x, y, topmost first.
     */
    public Element getScale(float x, float y) {
        // Walks from the end so the topmost handle wins where handles overlap; locked elements
        // never resize, and null means no handle was hit.
        List<Element> elements = lb.elements;
        for (int i = elements.size() - 1; i >= 0; i--) {
            Element element = elements.get(i);
            if (element.isselected && element.isLock != 1 && element.isClickScaleIconRectF(x, y)) {
                return element;
            }
        }
        return null;
    }

    /**
     * The topmost element under x, y. Tables (5) and shapes (7) give way to any other element at
     * the same spot, and the border (16) is never picked.
     */
    public Element getSelected(float x, float y) {
        // Example: a text lying under a table at the touch point. The table is met first and only
        // kept, then the text is returned. A table or shape comes back only when nothing else is
        // hit, and then the topmost one, because fallback is set once.
        Element fallback = null;
        List<Element> elements = lb.elements;
        for (int i = elements.size() - 1; i >= 0; i--) {
            Element element = elements.get(i);
            if (element.type == 16 || !element.isClickElementRectF(x, y)) {
                continue;
            }
            if (element.type == 5 || element.type == 7) {
                if (fallback == null) {
                    fallback = element;
                }
            } else {
                return element;
            }
        }
        return fallback;
    }

    /**
     * Clears every selection, forgets the current element and tells onUnSelected.
     */
    public void setUnSelected() {
        // iszoom is cleared along with the selection. Resetting callarray leaves no table cell
        // selected, and ACTION 0 ends any gesture in progress.
        for (Element element : lb.elements) {
            element.isselected = false;
            element.iszoom = false;
            if (element instanceof TableTubeElement) {
                ((TableTubeElement) element).callarray = "";
            }
        }
        currentElement = null;
        ACTION = 0;
        if (onUnSelected != null) {
            onUnSelected.onUnSelected();
        }
    }

    /**
     * Asks the editor, through callBack, to show the attributes of the element.
     */
    public void sendBindingElementMessage(Element element) {
        // Both overloads serve the two element hierarchies and end in postBindElement; a null
        // element sends nothing.
        if (element != null) {
            postBindElement(element.entityId);
        }
    }

    public void sendBindingElementMessage(BaseElement element) {
        if (element != null) {
            postBindElement(element.entityId);
        }
    }

    /**
     * Without a callBack the request is silently lost. The Bundle key "ID" must match what the
     * handler reads.
     */
    private void postBindElement(String entityId) {
        if (callBack == null) {
            return;
        }
        Message message = Message.obtain();
        message.what = MSG_BIND_ELEMENT;
        Bundle bundle = new Bundle();
        bundle.putString("ID", entityId);
        message.setData(bundle);
        callBack.sendMessage(message);
    }

    /**
     * Carries no data; the handler only re-lays out the view.
     */
    public void sendUpdateWidthMessage() {
        if (callBack != null) {
            callBack.sendEmptyMessage(MSG_UPDATE_WIDTH);
        }
    }

    /**
     * Measures the label length from its content again and, when it changed, stores it and asks
     * for a re-layout.
     */
    public void updateLabelWidthByContent() {
        if (lb == null) {
            return;
        }
        // The content width is measured in pixels and turned into millimetres before it is
        // compared with lb.Width.
        float width = LabelViewConfig.getMM(lb.measureLabelWidthByContent(false, currentEditAreaImage), lb.scale);
        // equalFloat has no tolerance, but only a real change writes lb.Width and sends the
        // message, so repeated calls on unchanged content cause no layout work.
        if (!BigDecimalUtils.equalFloat(width, lb.Width)) {
            lb.Width = width;
            sendUpdateWidthMessage();
        }
    }

    /**
     * Removes the selected elements.
     */
    public void deleteSelected() {
        // Matches are collected first and removed afterwards, because removing inside the for-each
        // would throw ConcurrentModificationException.
        List<Element> remove = new ArrayList<>();
        for (Element element : lb.elements) {
            if (element.isselected) {
                remove.add(element);
            }
        }
        lb.elements.removeAll(remove);
        // A current element that was not selected survives the deletion and stays current.
        if (remove.contains(currentElement)) {
            currentElement = null;
        }
    }

    /**
     * Moves the selected, unlocked elements by 0.1 mm: 0 left, 1 up, 2 right, 3 down.
     */
    public void moveViews(int direction) {
        // The step is 0.1 mm in pixels at the label's scale. BigDecimalUtils keeps repeated nudges
        // from piling up float error, and any direction other than 0 to 3 moves nothing.
        float step = LabelViewConfig.getPx(0.1f, lb.scale);
        for (Element element : lb.elements) {
            if (!element.isselected || element.isLock == 1) {
                continue;
            }
            switch (direction) {
                case 0:
                    element.left = BigDecimalUtils.sub(element.left, step);
                    break;
                case 1:
                    element.top = BigDecimalUtils.sub(element.top, step);
                    break;
                case 2:
                    element.left = BigDecimalUtils.add(element.left, step);
                    break;
                case 3:
                    element.top = BigDecimalUtils.add(element.top, step);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Aligns the selected, unlocked elements: 0 centre horizontally, 1 left, 2 right, 3 centre
     * vertically, 4 top, 5 bottom, 6 spread horizontally, 7 spread vertically. Several elements
     * align with each other; a single one aligns with the content area of the label.
     */
    public void alignViews(int align) {
        List<Element> selected = new ArrayList<>();
        for (Element element : lb.elements) {
            if (element.isselected && element.isLock != 1) {
                selected.add(element);
            }
        }
        if (selected.isEmpty()) {
            return;
        }
        RectF area = getContentArea();
        boolean single = selected.size() == 1;
        // -Float.MAX_VALUE is the lowest float, whereas Float.MIN_VALUE is the smallest positive
        // one and would be wrong as a starting maximum.
        float minLeft = Float.MAX_VALUE, maxRight = -Float.MAX_VALUE, minTop = Float.MAX_VALUE, maxBottom = -Float.MAX_VALUE;
        for (Element e : selected) {
            minLeft = Math.min(minLeft, e.left);
            maxRight = Math.max(maxRight, e.left + e.width);
            minTop = Math.min(minTop, e.top);
            maxBottom = Math.max(maxBottom, e.top + e.height);
        }
        // A single element has no partners, so the bounds are replaced by the content area.
        if (single) {
            minLeft = area.left;
            maxRight = area.right;
            minTop = area.top;
            maxBottom = area.bottom;
        }
        switch (align) {
            case 0:
                // Example: lefts 10 and 50 with widths 20 and 30 give bounds 10 to 80. The centres
                // become (10 + 80 - 20) / 2 = 35 and (10 + 80 - 30) / 2 = 30.
                for (Element e : selected) e.left = (minLeft + maxRight - e.width) / 2f;
                break;
            case 1:
                for (Element e : selected) e.left = minLeft;
                break;
            case 2:
                for (Element e : selected) e.left = maxRight - e.width;
                break;
            case 3:
                for (Element e : selected) e.top = (minTop + maxBottom - e.height) / 2f;
                break;
            case 4:
                for (Element e : selected) e.top = minTop;
                break;
            case 5:
                for (Element e : selected) e.top = maxBottom - e.height;
                break;
            case 6:
                spread(selected, true);
                break;
            case 7:
                spread(selected, false);
                break;
            default:
                break;
        }
    }

    /**
     * Keeps the first and last of three or more elements in place and gives the others equal gaps.
     */
    private void spread(List<Element> elements, boolean horizontal) {
        // Fewer than three elements leave no inner gap to even out, so one or two elements stay
        // where they are.
        if (elements.size() < 3) {
            return;
        }
        // A sorted copy, so the caller's list keeps its order; Collections.sort is stable, so
        // equal positions keep their relative order.
        List<Element> sorted = new ArrayList<>(elements);
        Collections.sort(sorted, (a, b) -> Float.compare(horizontal ? a.left : a.top, horizontal ? b.left : b.top));
        Element first = sorted.get(0);
        Element last = sorted.get(sorted.size() - 1);
        float occupied = 0;
        for (int i = 0; i < sorted.size() - 1; i++) {
            occupied += horizontal ? sorted.get(i).width : sorted.get(i).height;
        }
        float span = horizontal ? last.left - first.left : last.top - first.top;
        // Only the sizes of all but the last element fill the span. Example: lefts 0, 30 and 100
        // with widths 20, 10 and 20 give occupied 30, span 100 and gap 35, so the middle element
        // moves to 55 and ends 35 short of 100. The gap is negative when the elements are wider
        // than the span.
        float gap = (span - occupied) / (sorted.size() - 1);
        float position = horizontal ? first.left : first.top;
        // The last element is not placed; it marks the end of the span and keeps its position.
        for (int i = 0; i < sorted.size() - 1; i++) {
            Element e = sorted.get(i);
            if (horizontal) {
                e.left = position;
                position += e.width + gap;
            } else {
                e.top = position;
                position += e.height + gap;
            }
        }
    }

    /**
     * The part of the view where content may go: the label inside its margins and the border
     * padding, which turns with the label.
     */
    private RectF getContentArea() {
        // The margins are subtracted from w and h, so they are measured from the view edges.
        RectF margins = lb.getOuterMargins();
        Rect p = getPaddings();
        if (orientation == 0) {
            return new RectF(margins.left + p.left, margins.top + p.top, w - margins.right - p.right, h - margins.bottom - p.bottom);
        }
        // Matches the quarter turn in drawBorderImage: the image's left padding ends up at the
        // top, its top at the right, its right at the bottom and its bottom at the left.
        return new RectF(margins.left + p.bottom, margins.top + p.left, w - margins.right - p.top, h - margins.bottom - p.right);
    }

    /**
     * Paints the page into mBufferBitmap: a white label inside OUTER_MARGIN, the label background
     * and the border image on top of it.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // createBitmap throws for a zero size, so nothing is drawn before refresh has given the
        // view a size.
        if (w <= 0 || h <= 0) {
            return;
        }
        if (mBufferBitmap == null || mBufferBitmap.isRecycled() || mBufferBitmap.getWidth() != w || mBufferBitmap.getHeight() != h) {
            if (mBufferBitmap != null && !mBufferBitmap.isRecycled()) {
                // The canvas lets go of the bitmap before it is recycled, so it never holds a
                // recycled bitmap.
                mCanvas.setBitmap(null);
                mBufferBitmap.recycle();
            }
            mBufferBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            mCanvas.setBitmap(mBufferBitmap);
        }
        // Clears the previous frame to transparent, so the OUTER_MARGIN band stays see-through and
        // only the page is white.
        mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        RectF page = new RectF(OUTER_MARGIN, OUTER_MARGIN, w - OUTER_MARGIN, h - OUTER_MARGIN);
        mCanvas.drawRect(page, pagePaint);
        if (currentLabelImage != null && !currentLabelImage.isRecycled()) {
            // A null source rectangle stretches the whole image over the page, whatever its aspect
            // ratio.
            mCanvas.drawBitmap(currentLabelImage, null, page, null);
        }
        if (currentEditAreaImage != null && !currentEditAreaImage.isRecycled()) {
            drawBorderImage(page);
        }
    }

    /**
     * A nine-patch border keeps its corners and stretches its edges; it is laid out along the
     * label length, so it is turned a quarter for a vertical label.
     */
    private void drawBorderImage(RectF page) {
        // getNinePatchChunk is non-null only for bitmaps that kept nine-patch data when decoded;
        // any other image is just stretched.
        byte[] chunk = currentEditAreaImage.getNinePatchChunk();
        boolean ninePatch = chunk != null && NinePatch.isNinePatchChunk(chunk);
        mCanvas.save();
        RectF target = page;
        // After translating to the top-right corner and turning 90 degrees clockwise, x runs down
        // the view and y runs leftwards, so the target has its width and height swapped.
        if (orientation != 0) {
            mCanvas.translate(page.right, page.top);
            mCanvas.rotate(90);
            target = new RectF(0, 0, page.height(), page.width());
        }
        if (ninePatch) {
            // Scaled by label height like the paddings in TubeLabel.getPaddings, so the corners
            // keep their proportions and only the length stretches.
            float s = target.height() / currentEditAreaImage.getHeight();
            // Example: a 120 px tall target and a 40 px tall image give s = 3. The nine-patch is
            // laid out target.width() / 3 long at the image's own height, and scaling by 3 makes
            // it fill the target exactly.
            mCanvas.translate(target.left, target.top);
            mCanvas.scale(s, s);
            new NinePatch(currentEditAreaImage, chunk, null).draw(mCanvas,
                    new RectF(0, 0, target.width() / s, currentEditAreaImage.getHeight()));
        } else {
            mCanvas.drawBitmap(currentEditAreaImage, null, target, null);
        }
        // Undoes the turn, translation and scale, so everything drawn after this is upright again.
        mCanvas.restore();
    }
}
