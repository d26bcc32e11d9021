/*
 * Draws the family editor's page and finds, selects and deletes the elements of its label. The
 * page rectangle is the view size w x h less OUTER_MARGIN. onDraw paints the surround, the page,
 * the background picture and the edit-area frame into mCanvas, while callers draw the rulers into
 * the margin through drawRuleX and drawRuleY. getPaddings and drawEditArea share getFrameScale, so
 * the frame insets that are reported match the frame that is drawn. Hit-tests walk lb.elements
 * from the end, and sendNoitcs reports the outcome by either a Handler message or the OnUnSelected
 * callback.
 */
package com.telrovex.app.view.stv2;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.FrameLayout;

import com.telrovex.app.uitls.NinePatchChunk;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.Label;

import java.util.List;

/**
 * Canvas of the family editor. It owns the label, draws the page (background picture, edit-area
 * nine-patch frame, rulers) into an off-screen buffer, hit-tests elements and reports the selection
 * through callBack ("ID" = entityId of the selected element) or OnUnSelected.
 * The page lies OUTER_MARGIN px inside the view on every side; label units are 8 px per mm times
 * lb.scale.
 */
public abstract class BaseDragYY extends FrameLayout {

    /**
     * Thirty density-independent pixels converted to device pixels, read from the system display
     * metrics so the value exists before any view does; at density 2 it is 60 px.
     */
    public static final int OUTER_MARGIN = (int) (30 * Resources.getSystem().getDisplayMetrics().density);

    /**
     * Set by the editor whenever the background picture or the label size changed.
     */
    public static boolean isTrue;

    public Activity _context;
    public Label lb;
    /**
     * 0 idle, 1 drag, 2 zoom, 4 double tap.
     */
    public int ACTION = 0;
    public Element currentElement;
    public boolean isSelectedElement;
    public PointF point = new PointF();
    public Bitmap mBufferBitmap;
    /**
     * onDraw paints into this canvas, not into the one it is given, and does so only while
     * mBufferBitmap exists and is not recycled.
     */
    public Canvas mCanvas = new Canvas();
    /**
     * View size in pixels as given to the constructor; getPageRect derives the page from these
     * values, not from getWidth or getHeight.
     */
    public int w, h;
    public int orientation;
    public float scalingRatio = 1;
    public float maxWidthPixel, maxHeightPixel;
    public Handler callBack;
    public String excelFileName = "";
    public Bitmap tempCurrentLabelImage;
    /**
     * Label length and height in mm as last set by the editor.
     */
    protected float tempWidth, tempHeight;
    private OnUnSelected onUnSelected;
    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rulePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public interface OnUnSelected {
        void onUnSelected();
    }

    public BaseDragYY(Activity context, int w, int h, float tw, float th, int orientation) {
        super(context);
        this._context = context;
        this.w = w;
        this.h = h;
        this.tempWidth = tw;
        this.tempHeight = th;
        this.orientation = orientation;
        // The label starts at the editor's size of tw x th in millimetres.
        this.lb = new Label("", tw, th);
        pagePaint.setColor(Color.WHITE);
        pagePaint.setStyle(Paint.Style.FILL);
        rulePaint.setColor(Color.GRAY);
        rulePaint.setStrokeWidth(1f);
        // Ruler numbers are a third of the margin tall and sit in its outer third, clear of the
        // longest tick, which reaches only halfway out.
        rulePaint.setTextSize(OUTER_MARGIN / 3f);
        // FrameLayout skips onDraw by default; without this call the page would never be painted.
        setWillNotDraw(false);
    }

    public void setOnUnSelected(OnUnSelected onUnSelected) {
        this.onUnSelected = onUnSelected;
    }

    public Label getLabel() {
        return lb;
    }

    public void setTempWidth(float width) {
        this.tempWidth = width;
    }

    public void setTempHeight(float height) {
        this.tempHeight = height;
    }

    /**
     * Page rectangle in view pixels.
     */
    private RectF getPageRect() {
        // Example: with w 600, h 400 and a 60 px margin, the page is (60, 60, 540, 340).
        return new RectF(OUTER_MARGIN, OUTER_MARGIN, w - OUTER_MARGIN, h - OUTER_MARGIN);
    }

    /**
     * The label's paper margins plus OUTER_MARGIN on every side.
     */
    public RectF getOuterMargins() {
        RectF margins = lb.getMarginsForFamily();
        // Each side grows by the margin, so the values count from the view edge rather than the
        // page edge; the RectF returned by getMarginsForFamily is itself changed and handed back.
        margins.set(margins.left + OUTER_MARGIN, margins.top + OUTER_MARGIN,
                margins.right + OUTER_MARGIN, margins.bottom + OUTER_MARGIN);
        return margins;
    }

    /**
     * Content insets of the edit-area nine-patch, scaled as it is drawn (its height fills the
     * label height). Empty when there is no nine-patch.
     */
    public Rect getPaddings() {
        Rect result = new Rect();
        Bitmap image = lb.currentEditAreaImage;
        // A plain bitmap has no valid chunk, so it yields zero insets without any attempt to parse
        // it.
        if (image == null || !NinePatch.isNinePatchChunk(image.getNinePatchChunk())) {
            return result;
        }
        NinePatchChunk chunk = NinePatchChunk.deserialize(image.getNinePatchChunk());
        // deserialize can still return null, which also means zero insets.
        if (chunk == null) {
            return result;
        }
        float k = getFrameScale(image);
        // Insets are in bitmap pixels and are truncated to int; for example, a left inset of 5 at
        // k = 4 becomes 20 view pixels.
        result.set((int) (chunk.mPaddings.left * k), (int) (chunk.mPaddings.top * k),
                (int) (chunk.mPaddings.right * k), (int) (chunk.mPaddings.bottom * k));
        return result;
    }

    /**
     * View pixels per nine-patch pixel: the bitmap height spans the label height, which runs
     * across the view when the label is turned.
     */
    private float getFrameScale(Bitmap image) {
        RectF page = getPageRect();
        // Example: a page 280 px high over a bitmap 70 px tall gives k = 4; when the label is
        // turned, the page width takes the place of the height.
        float pageHeight = orientation == 0 ? page.height() : page.width();
        return pageHeight / image.getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBufferBitmap == null || mBufferBitmap.isRecycled()) {
            return;
        }
        // The order matters: grey surround, then white page, then the background picture stretched
        // over the whole page, and the edit frame last so that it stays on top.
        mCanvas.drawColor(Color.rgb(0xEE, 0xEE, 0xEE));
        RectF page = getPageRect();
        mCanvas.drawRect(page, pagePaint);
        if (tempCurrentLabelImage != null && !tempCurrentLabelImage.isRecycled()) {
            mCanvas.drawBitmap(tempCurrentLabelImage, null, page, null);
        }
        drawEditArea(page);
    }

    /**
     * Draws the edit-area nine-patch inside the paper margins, scaled like getPaddings.
     */
    private void drawEditArea(RectF page) {
        Bitmap image = lb.currentEditAreaImage;
        if (image == null || image.isRecycled()) {
            return;
        }
        RectF margins = lb.getMarginsForFamily();
        // The frame fills the page less the paper margins.
        RectF area = new RectF(page.left + margins.left, page.top + margins.top,
                page.right - margins.right, page.bottom - margins.bottom);
        byte[] chunk = image.getNinePatchChunk();
        if (!NinePatch.isNinePatchChunk(chunk)) {
            // Without nine-patch data the picture is simply stretched over the area.
            mCanvas.drawBitmap(image, null, area, null);
            return;
        }
        float k = getFrameScale(image);
        // The canvas is scaled by k and the target rectangle is divided by k, so the stretchable
        // parts fill the area while the fixed borders grow by the same factor that getPaddings
        // reports; for example, an area of 400 x 280 at k = 4 is drawn into a 100 x 70 rectangle.
        NinePatch ninePatch = new NinePatch(image, chunk, null);
        // save and restore keep the translation, rotation and scale from affecting later drawing
        // on mCanvas.
        mCanvas.save();
        if (orientation == 0) {
            mCanvas.translate(area.left, area.top);
            mCanvas.scale(k, k);
            ninePatch.draw(mCanvas, new RectF(0, 0, area.width() / k, area.height() / k));
        } else {
            // For turned labels the origin moves to the area's top-right corner, and a 90°
            // clockwise turn makes the bitmap's x run down the view and its y run left, so width
            // and height swap in the target rectangle.
            mCanvas.translate(area.right, area.top);
            mCanvas.rotate(90);
            mCanvas.scale(k, k);
            ninePatch.draw(mCanvas, new RectF(0, 0, area.height() / k, area.width() / k));
        }
        mCanvas.restore();
    }

    public void drawRuleX(Canvas canvas) {
        drawRule(canvas, true);
    }

    public void drawRuleY(Canvas canvas) {
        drawRule(canvas, false);
    }

    /**
     * A millimetre ruler in the outer margin along the top (horizontal) or left edge of the page:
     * a tick per mm, longer every 5 mm, numbered every 10 mm.
     */
    private void drawRule(Canvas canvas, boolean horizontal) {
        // Label units are 8 px per mm times lb.scale, so at scale 1.5 a tick falls every 12 px; a
        // scale of zero or less draws nothing, which also avoids dividing by zero below.
        float pxPerMm = 8 * lb.scale;
        if (pxPerMm <= 0) {
            return;
        }
        RectF page = getPageRect();
        float start = horizontal ? page.left : page.top;
        float extent = horizontal ? page.width() : page.height();
        // The ruler along the label's length shows tempWidth: that is the top ruler when
        // orientation is 0 and the left ruler when the label is turned; the other ruler shows
        // tempHeight.
        float lengthMm = (horizontal == (orientation == 0)) ? tempWidth : tempHeight;
        // Ticks stop at whichever ends first, the page or the label. For example, a 480 px page at
        // 8 px/mm allows 60 ticks, and a 50 mm label cuts this to ticks 0 to 50. A label length of
        // zero or less falls back to the page length.
        int count = (int) Math.min(extent / pxPerMm, lengthMm > 0 ? lengthMm : extent / pxPerMm);
        float base = OUTER_MARGIN;
        for (int mm = 0; mm <= count; mm++) {
            float pos = start + mm * pxPerMm;
            // A tick is half the margin long every 10 mm, a third every 5 mm, and a sixth
            // otherwise.
            float len = mm % 10 == 0 ? base / 2 : mm % 5 == 0 ? base / 3 : base / 6;
            if (horizontal) {
                // Ticks rise from the page's top edge, at y equal to the margin, into the margin;
                // each number sits just right of its tick, near the outer edge of the strip.
                canvas.drawLine(pos, base, pos, base - len, rulePaint);
                if (mm % 10 == 0) {
                    canvas.drawText(String.valueOf(mm), pos + 2, base / 3, rulePaint);
                }
            } else {
                // The left ruler mirrors the top one: ticks run left from the page edge, and each
                // number sits 2 px above its tick at the view's left edge.
                canvas.drawLine(base, pos, base - len, pos, rulePaint);
                if (mm % 10 == 0) {
                    canvas.drawText(String.valueOf(mm), 2, pos - 2, rulePaint);
                }
            }
        }
    }

    /**
     * The topmost selected element whose zoom handle contains the point.
     */
    public Element getScale(float x, float y) {
        List<Element> elements = lb.elements;
        // Walking from the end makes later entries in lb.elements win over earlier ones; locked
        // elements, those with isLock other than 0, never offer a zoom handle.
        for (int i = elements.size() - 1; i >= 0; i--) {
            Element element = elements.get(i);
            if (element.isselected && element.isLock == 0 && element.isClickScaleIconRectF(x, y)) {
                return element;
            }
        }
        return null;
    }

    /**
     * The topmost element under the point. Tables and the background frame (types 5 and 16) give
     * way to any other element lying under them.
     */
    public Element getSelected(float x, float y) {
        List<Element> elements = lb.elements;
        Element fallback = null;
        for (int i = elements.size() - 1; i >= 0; i--) {
            Element element = elements.get(i);
            if (element.isClickElementRectF(x, y)) {
                // Only the first table or frame that is hit is kept as the fallback, and any other
                // element hit later in the walk still wins over it; for example, a text lying
                // under a table is chosen over the table.
                if (element.type == 5 || element.type == 16) {
                    if (fallback == null) {
                        fallback = element;
                    }
                } else {
                    return element;
                }
            }
        }
        return fallback;
    }

    /**
     * Removes every selected element that is not locked.
     */
    public void deleteSelected() {
        List<Element> elements = lb.elements;
        // Removing from the end keeps the indexes of entries not yet visited valid.
        for (int i = elements.size() - 1; i >= 0; i--) {
            Element element = elements.get(i);
            if (element.isselected && element.isLock == 0) {
                elements.remove(i);
            }
        }
        // The current element is cleared even when it was locked and so stayed in the list.
        currentElement = null;
        isSelectedElement = false;
    }

    /**
     * Clears every selection; tables also drop their selected cells.
     */
    public void setUnSelected() {
        for (Element element : lb.elements) {
            element.isselected = false;
            element.iszoom = false;
            // For tables, the cell selection string is emptied before init() runs on the element.
            if (element instanceof com.telrovex.app.view.stv2.core2.TableFamilyElement) {
                ((com.telrovex.app.view.stv2.core2.TableFamilyElement) element).callarray = "";
                element.init();
            }
        }
        currentElement = null;
        isSelectedElement = false;
    }

    /**
     * Tells the editor which element to show in its attribute panel, or, for none or an
     * unselected one, that nothing is selected.
     */
    public void sendNoitcs(Element element) {
        // An element that is no longer selected counts as no selection, so the panel is told to
        // close rather than show its attributes.
        if (element == null || !element.isselected) {
            if (onUnSelected != null) {
                onUnSelected.onUnSelected();
            }
            return;
        }
        if (callBack != null) {
            // what stays 0, so the receiver reads the entity id from the message data under the
            // key "ID"; when there is no callBack, nothing is sent.
            Message msg = Message.obtain();
            Bundle bundle = new Bundle();
            bundle.putString("ID", element.entityId);
            msg.setData(bundle);
            callBack.sendMessage(msg);
        }
    }
}
