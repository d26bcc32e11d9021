/*
 * Models a resizable, rotatable table on a tube label, with a cached bitmap that is redrawn
 * whenever the table changes. Each cell's text and style live in string maps keyed "row,col" with
 * 1-based indices, and the rowHeights and columWidths lists hold the sizes. Adding or removing
 * rows and columns, resizing, zooming and tapping to select all end in rate(). rate() swaps the
 * bounds on a quarter turn, notifies the zoom listeners and calls initView to rescale the size
 * lists to the bounds and repaint tempBitmap. draw() then stretches that bitmap into the element's
 * rectangle. Cell styles convert to and from CellsStyleBean lists in row-major order.
 */
package com.telrovex.app.module.tubeprinter.label.element;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.telrovex.app.bean.TableMergeBean;
import com.telrovex.app.module.tubeprinter.bean.CellsStyleBean;
import com.telrovex.app.module.tubeprinter.constant.FontSizeManager;
import com.telrovex.app.module.tubeprinter.label.TubeLabel;
import com.telrovex.app.module.tubeprinter.label.controller.DrawAreaYY;
import com.telrovex.app.module.tubeprinter.label.element.base.TubeElement;
import com.telrovex.app.module.tubeprinter.utils.LabelViewConfig;
import com.telrovex.app.module.tubeprinter.utils.TubeTableDrawUtil;
import com.telrovex.app.uitls.ArrayUtls;
import com.telrovex.app.uitls.FontUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Map keys use 1-based row and column numbers, but rowHeights and columWidths are 0-based, so cell
 * "r,c" uses rowHeights.get(r-1) and columWidths.get(c-1); removeRow and removeColum rely on this
 * pairing.
 */
public class TableTubeElement extends TubeElement implements Serializable {

    /** 表格最大行数 */
    public static final int TABLE_MAX_ROW = 3;
    /** 最大列数 */
    public static final int TABLE_MAX_COLUM = 6;

    public int rowcount = 3;
    public int cellcount = 3;
    /**
     * Scaled by 8 and by the element scale in initView; at scale 1 this gives a 2.4 px line.
     */
    public float strokeWidth = 0.3f;
    public ZoomHChangedListener mZoomHChangedListener;
    public ZoomWChangedListener mZoomWChangedListener;
    /**
     * Starts as the even split from the constructor; addRow later overwrites it with the height of
     * the last row so a new row copies it.
     */
    public float mRowHeight = 0;
    /**
     * Same role as mRowHeight for columns: first the even split, then the last column's width
     * copied by addColum.
     */
    public float mColumWidth = 0;
    /**
     * rowmap and colummap are only passed through to TubeTableDrawUtil, for merge lookup during
     * selection and for drawing the inner lines.
     */
    public ArrayMap<String, String> rowmap;
    public ArrayMap<String, String> colummap;
    /**
     * Cell text by "r,c"; removeRow and removeColum purge entries from this map only, so the style
     * maps keep entries for removed cells.
     */
    public ArrayMap<String, String> contentmap;
    public ArrayMap<String, String> textRowmap;
    public ArrayMap<String, String> textlinemap;
    public ArrayMap<String, String> textsizemap;
    public ArrayMap<String, String> textModemap;
    public ArrayMap<String, String> textBmap;
    public ArrayMap<String, String> textImap;
    public ArrayMap<String, String> textUmap;
    public ArrayMap<String, String> textDmap;
    public ArrayMap<String, Typeface> textFont;
    public ArrayMap<String, String> textFontName;
    public ArrayMap<String, String> textDdStep;
    public ArrayMap<String, String> textInputMode;
    public ArrayMap<String, String> textExcelRowIndex;
    public ArrayMap<String, String> textExcelColIndex;
    public ArrayMap<String, String> textExcelSourceColName;
    /**
     * Current selection as "|"-separated entries, each holding a row and a column; selecting
     * removes entries by matching "|row,col", and getSelectedPosition strips any parentheses.
     * Empty means no cell is selected.
     */
    public String callarray;
    /**
     * Gate for selecting(x, y); taps are ignored while false.
     */
    public boolean selecting = false;
    public OnSelecting onSelecting;
    /**
     * 0 means each tap replaces the selection and then leaves selection mode; any other value lets
     * taps add to or remove from the selection.
     */
    public int isMunSelect = 0;
    public float textRowSpace = 0;
    public int autoBreak = 1;
    public int textMode = 0;
    /**
     * Selection as it was before the most recent tap handled by selecting(x, y).
     */
    public String lastcallarray = "";
    public StringBuilder downcallarray = new StringBuilder();
    /**
     * Sizes in pixels in the table's own orientation; on a 90 or 270 rotation the refresh methods
     * scale these lists against the swapped bounds.
     */
    public List<Float> rowHeights = new ArrayList();
    public List<Float> columWidths = new ArrayList();
    public List<TableMergeBean> mergeList = new ArrayList<>();

    /**
     * Splits the given size evenly into the default 3x3 grid; for example width 300 and height 150
     * give columns of 100 and rows of 50.
     */
    public TableTubeElement(Context context, float width, float height, TubeLabel document, boolean init) {
        super(context, document);
        Title = "表格属性";
        type = 5;
        this.callarray = "";
        this.rowmap = new ArrayMap();
        this.colummap = new ArrayMap();
        this.contentmap = new ArrayMap();
        this.textRowmap = new ArrayMap();
        this.textlinemap = new ArrayMap();
        this.textsizemap = new ArrayMap();
        this.textModemap = new ArrayMap();
        this.textBmap = new ArrayMap();
        this.textImap = new ArrayMap();
        this.textUmap = new ArrayMap();
        this.textDmap = new ArrayMap();
        this.textFont = new ArrayMap();
        this.textFontName = new ArrayMap();
        this.textDdStep = new ArrayMap();
        this.textInputMode = new ArrayMap();
        this.textExcelRowIndex = new ArrayMap();
        this.textExcelColIndex = new ArrayMap();
        this.textExcelSourceColName = new ArrayMap();
        this.width = width;
        this.height = height;
        this.mRowHeight = this.height / (float)this.rowcount;
        this.mColumWidth = this.width / (float)this.cellcount;
        // With init true the size lists stay empty while the counts stay 3, so they must be filled
        // before addRow, addColum or initView index into them.
        if (!init) {
            for(int i = 0; i < this.rowcount; ++i) {
                this.rowHeights.add(this.mRowHeight);
            }

            for(int i = 0; i < this.cellcount; ++i) {
                this.columWidths.add(this.mColumWidth);
            }
        }
        // The base font index comes from one cell's size in unscaled units, divided by 8; for
        // example cells of 80x40 at scale 1 give getFontIndex(.., 10, 5).
        fontIndex = getFontIndex(2, mColumWidth / document.scale / 8f, mRowHeight / document.scale / 8f);

        setFontSize();
    }

    /**
     * Never returns null: a missing or empty entry gives "".
     */
    public String getContent(String s) {
        String s1 = contentmap.get(s);
        if (TextUtils.isEmpty(s1))
            s1 = "";
        return s1;
    }

    /**
     * Reads textRowmap; getWordSpace reads textlinemap. The bean conversion below keeps this same
     * crosswise pairing both ways, so values round-trip.
     */
    public float getLineSpace(String s) {
        String s1 = textRowmap.get(s);
        return TextUtils.isEmpty(s1) ? 0 : Float.parseFloat(s1);
    }

    public float getWordSpace(String s) {
        String s1 = textlinemap.get(s);
        return TextUtils.isEmpty(s1) ? 0 : Float.parseFloat(s1);
    }

    /**
     * Falls back to the table-wide fontIndex. A stored value that is not an integer throws
     * NumberFormatException here, as it does in the other parsing getters.
     */
    public int getFontSizeIndex(String s) {
        int fontIndex = this.fontIndex;
        String s1 = textsizemap.get(s);
        fontIndex = TextUtils.isEmpty(s1) ? fontIndex : Integer.valueOf(s1);
        return fontIndex;
    }

    /**
     * Alignment defaults to 1 when the cell has no entry.
     */
    public int getAlignMode(String s) {
        String s1 = textModemap.get(s);
        return TextUtils.isEmpty(s1) ? 1 : Integer.parseInt(s1);
    }

    public int getFontBold(String s) {
        String s1 = textBmap.get(s);
        return TextUtils.isEmpty(s1) ? 0 : Integer.parseInt(s1);
    }

    public int getFontItalic(String s) {
        String s1 = textImap.get(s);
        return TextUtils.isEmpty(s1) ? 0 : Integer.parseInt(s1);
    }

    public int getFontUnderLine(String s) {
        String s1 = textUmap.get(s);
        return TextUtils.isEmpty(s1) ? 0 : Integer.parseInt(s1);
    }

    public int getFontDeleteLine(String s) {
        String s1 = textDmap.get(s);
        return TextUtils.isEmpty(s1) ? 0 : Integer.parseInt(s1);
    }

    public String getFontName(String s) {
        String s1 = textFontName.get(s);
        return TextUtils.isEmpty(s1) ? "" : s1;
    }

    public int getInputMode(String s) {
        String s1 = textInputMode.get(s);
        return TextUtils.isEmpty(s1) ? 0 : Integer.parseInt(s1);
    }

    /**
     * Defaults to 1, not 0, when the cell has no entry.
     */
    public int getRowIndex(String s) {
        String s1 = textExcelRowIndex.get(s);
        return TextUtils.isEmpty(s1) ? 1 : Integer.parseInt(s1);
    }

    /**
     * Missing entries give 0 and negative values are clamped up to 0, so "-3" returns 0.
     */
    public int getExcelColumIndex(String s) {
        String s1 = textExcelColIndex.get(s);
        int index = TextUtils.isEmpty(s1) ? 0 : Integer.parseInt(s1);
        return Math.max(0, index);
    }

    public String getColumName(String s) {
        String s1 = textExcelSourceColName.get(s);
        return TextUtils.isEmpty(s1) ? "" : s1;
    }

    public void setZoomHChangedListener(ZoomHChangedListener listener) {
        this.mZoomHChangedListener = listener;
    }

    public void setZoomWChangedListener(ZoomWChangedListener listener) {
        this.mZoomWChangedListener = listener;
    }

    /**
     * Follows the element's selected state; when the element is not selected, selection mode ends
     * and the selection is cleared.
     */
    public void selecting() {
        if (this.isselected) {
            this.selecting = true;
        } else {
            this.selecting = false;
            this.callarray = "";
        }

    }

    /**
     * Turning selection mode off also clears the selection string.
     */
    public void selecting(boolean is) {
        this.selecting = is;
        if (!is) {
            this.callarray = "";
        }

    }

    public void setOnSelecting(OnSelecting onSelecting) {
        this.onSelecting = onSelecting;
    }

    /**
     * Handles one tap. The touched cell is found with callcontext. If it is not yet selected, add
     * mode (1) appends it plus whatever getmergecall reports, which can include merged neighbours.
     * If it is already selected, remove mode (2) strips the reported cells. The listener then gets
     * the new string, init repaints the highlight, and single-select mode leaves selection mode.
     * Locked elements (isLock == 1) ignore taps.
     */
    public void selecting(float x, float y) {
        if (this.isLock != 1 && this.selecting) {
            String call = this.callcontext(x, y);
            this.lastcallarray = this.callarray;
            String merges;
            String downcall;
            int i;
            // A substring test on the whole selection string decides whether the tapped cell
            // counts as already selected.
            if (this.callarray.indexOf(call) == -1) {
                if (this.isMunSelect == 0) {
                    this.callarray = "";
                }

                // The loop ends only when getmergecall returns an empty string, so stopping
                // depends on it reporting nothing new once its cells are in callarray.
                do {
                    downcall = TubeTableDrawUtil.getmergecall(this.callarray, call, this.rowmap, this.colummap, 1);
                    if (downcall.length() <= 0) {
                        break;
                    }

                    call = TubeTableDrawUtil.getmergecall(this.callarray, call, this.rowmap, this.colummap, 1);
                    merges = this.callarray;
                    this.callarray = merges + call;
                } while (true);

                if (this.onSelecting != null) {
                    this.onSelecting.onSelecting(this.callarray);
                }
            } else {
                if (this.isMunSelect == 0) {
                    this.callarray = "";
                }

                do {
                    downcall = TubeTableDrawUtil.getmergecall(this.callarray, call, this.rowmap, this.colummap, 2);
                    if (downcall.length() <= 0) {
                        break;
                    }

                    call = TubeTableDrawUtil.getmergecall(this.callarray, call, this.rowmap, this.colummap, 2);
                    if (call != null && call != "") {
                        String[] callall = call.split("\\|");

                        for(i = 0; i < callall.length; ++i) {
                            // Skips short pieces such as the empty string that split yields before
                            // a leading "|".
                            if (callall[i].length() > 2) {
                                String[] callone = callall[i].split(",");
                                if (callone.length >= 2) {
                                    // Rebuilds the "|row,col" form and removes every occurrence
                                    // from the selection.
                                    merges = "|" + callone[0] + "," + callone[1];
                                    this.callarray = this.callarray.replace(merges, "");
                                }
                            }
                        }
                    }
                } while (true);

                if (this.onSelecting != null) {
                    this.onSelecting.onSelecting(this.callarray);
                }
            }

            // Rebuilds the bitmap so the changed highlight shows before the next draw.
            this.init();
            if (this.isMunSelect == 0) {
                this.selecting = false;
            }
        }

    }

    /**
     * Delegates the hit test, passing the position, counts, size lists and rotation so the rotated
     * layout maps back to a cell.
     */
    public String callcontext(float xt, float yt) {
        return TubeTableDrawUtil.callcontext(xt, yt, this.top, this.left, this.rowcount, this.rowHeights, this.cellcount, this.columWidths, this.rate);
    }

    /**
     * Uses the smaller of the two dimensions, shrinks it by 0.8 and searches it in the font size
     * table scaled by 3; for bWidth 10 and bHeight 6 the search value is 4.8.
     */
    int getFontIndex(int length, float bWidth, float bHeight) {
        float ZOOM = 0.8F;
        if (bWidth > bHeight) {
            bWidth = bHeight;
        }

        bWidth *= ZOOM;
        float[] sizes = new float[FontSizeManager.FONT_SIZE.length];

        for(int i = 0; i < sizes.length; ++i) {
            sizes[i] = FontSizeManager.FONT_SIZE[i] * 3.0F;
        }

        Integer start = 0;
        return ArrayUtls.find(sizes, start, sizes.length - 1, bWidth);
    }

    /**
     * Works one row at a time, and each step repaints; for example going from 1 to 3 rows calls
     * addRow twice. Requests outside 1..TABLE_MAX_ROW stop at the limit because the single-step
     * calls ignore them.
     */
    public void setRow(int row) {
        int i;
        int count = this.rowcount;
        if (count > row) {
            for(i = count; i > row; --i) {
                this.removeRow();
            }
        } else if (count < row) {
            for(i = row; i > count; --i) {
                this.addRow();
            }
        }

    }

    /**
     * The new row copies the last row's height and grows the table by that amount, so rescaling in
     * init leaves the sizes unchanged: rows [40,60] with height 100 become [40,60,60] with height
     * 160.
     */
    public void addRow() {
        if (this.rowcount + 1 <= TABLE_MAX_ROW) {
            this.mRowHeight = this.rowHeights.get(this.rowcount - 1);
            this.rowHeights.add(this.mRowHeight);
            this.height += this.mRowHeight;
            ++this.rowcount;
            this.init();
            // dragView is a static reference and must be set before any row or column edit.
            DrawAreaYY.dragView.invalidate();
        }

    }

    /**
     * At least one row always remains. The last row's height leaves the table, and its content
     * keys go: with 3 rows the prefix "3," removes "3,1", "3,2" and so on.
     */
    public void removeRow() {
        if (this.rowcount - 1 > 0) {
            this.height -= this.rowHeights.get(this.rowcount - 1);
            String re = this.rowcount + ",";
            List<String> removeKey = new ArrayList();
            Set<String> keys = this.contentmap.keySet();
            Iterator iterator = keys.iterator();

            while(iterator.hasNext()) {
                String key = (String) iterator.next();
                if (key.startsWith(re)) {
                    removeKey.add(key);
                }
            }

            iterator = removeKey.iterator();

            while(iterator.hasNext()) {
                String key = (String) iterator.next();
                this.contentmap.remove(key);
            }

            --this.rowcount;
            // remove(int) is chosen because rowcount is an int, so this removes by index (the old
            // last row) rather than by value.
            this.rowHeights.remove(this.rowcount);
            this.init();
            DrawAreaYY.dragView.invalidate();
        }

    }

    /**
     * Same one-step-at-a-time approach as setRow, bounded by 1 and TABLE_MAX_COLUM.
     */
    public void setColum(int colum) {
        int i;
        int count = this.cellcount;
        if (count > colum) {
            for(i = count; i > colum; --i) {
                this.removeColum();
            }
        } else if (count < colum) {
            for(i = colum; i > count; --i) {
                this.addColum();
            }
        }

    }

    /**
     * At least one column remains; content keys ending with ",n" for the last column n are removed
     * along with its width.
     */
    public void removeColum() {
        if (this.cellcount - 1 > 0) {
            this.width -= this.columWidths.get(this.cellcount - 1);
            String re = "," + this.cellcount;
            List<String> removeKey = new ArrayList();
            Set<String> keys = this.contentmap.keySet();
            Iterator iterator = keys.iterator();

            while(iterator.hasNext()) {
                String key = (String) iterator.next();
                if (key.endsWith(re)) {
                    removeKey.add(key);
                }
            }

            iterator = removeKey.iterator();

            while(iterator.hasNext()) {
                String key = (String) iterator.next();
                this.contentmap.remove(key);
            }

            --this.cellcount;
            this.columWidths.remove(this.cellcount);
            this.init();
            DrawAreaYY.dragView.invalidate();
        }

    }

    /**
     * The new column copies the last column's width, so totals and proportions stay consistent
     * after init rescales.
     */
    public void addColum() {
        if (this.cellcount + 1 <= TABLE_MAX_COLUM) {
            this.mColumWidth = this.columWidths.get(this.cellcount - 1);
            this.columWidths.add(this.mColumWidth);
            this.width += this.mColumWidth;
            ++this.cellcount;
            this.init();
            DrawAreaYY.dragView.invalidate();
        }

    }

    /**
     * The value is stored and reported to listener as given, but initZoom then rescales all rows
     * to keep the table height, so it acts as a proportion. For rows [50,50] with height 100,
     * setting index 0 to 150 gives a sum of 200 and final rows [75,25]. An out-of-range index
     * changes nothing but still repaints.
     */
    public void setRowHeight(int index, float height, RowHColumWChangedListener listener) {
        for(int i = 0; i < this.rowHeights.size(); ++i) {
            if (i == index) {
                this.rowHeights.set(i, height);
                if (listener != null) {
                    listener.rowHChanged(this.rowHeights.get(i));
                }
            }
        }

        this.initZoom();
        DrawAreaYY.dragView.invalidate();
    }

    /**
     * Behaves like setRowHeight: the width is reported as given, then all columns are rescaled to
     * keep the table width.
     */
    public void setColumWidth(int index, float width, RowHColumWChangedListener listener) {
        for(int i = 0; i < this.columWidths.size(); ++i) {
            if (i == index) {
                this.columWidths.set(i, width);
                if (listener != null) {
                    listener.columWChanged(this.columWidths.get(i));
                }
            }
        }

        this.initZoom();
        DrawAreaYY.dragView.invalidate();
    }

    public void setFontSize() {
        super.setFontSize();
    }

    /**
     * rate is called with the current angle, so the bounds are not swapped; it only notifies the
     * zoom listeners and rebuilds the bitmap.
     */
    public void init() {
        super.init();
        this.rate(this.rate);
    }

    public void initZoom() {
        this.rate(this.rate);
    }

    /**
     * Rescales the sizes along the horizontal bounds so they sum to width. Under a 90 or 270
     * rotation that axis holds the rows, so rowHeights is scaled and reported through zoomRowH.
     * For example, columns [1,3] with width 200 become [50,150].
     */
    private void refreshColumnWidth() {
        float tmp = this.scale;
        float sumWidth = this.width;
        List<Float> tmpcolumWidths = this.columWidths;
        int p = this.rate;
        if (p == 90 || p == 270) {
            tmpcolumWidths = this.rowHeights;
        }

        float allProportion = 0.0F;

        for(int i = 0; i < tmpcolumWidths.size(); ++i) {
            allProportion += tmpcolumWidths.get(i);
        }

        // Clamping the sum to at least 1 avoids dividing by zero for an empty or all-zero list;
        // when the sum is below 1 the sizes are scaled up less and no longer fill the width.
        allProportion = Math.max(allProportion, 1.0F);
        sumWidth = 0.0F;

        for (int i = 0; i < tmpcolumWidths.size(); ++i) {
            float width = tmpcolumWidths.get(i);
            width = width / allProportion * this.width;
            tmpcolumWidths.set(i, width);
            if (this.rate != 90 && this.rate != 270) {
                if (this.mZoomWChangedListener != null) {
                    this.mZoomWChangedListener.zoomColumW(i, width);
                }
            } else if (this.mZoomHChangedListener != null) {
                this.mZoomHChangedListener.zoomRowH(i, width);
            }

            sumWidth += width;
        }

        // Resets width to the exact sum so float rounding cannot leave the bounds and the lists
        // out of step; an empty list makes it 0.
        this.width = sumWidth;
    }

    /**
     * Mirror of refreshColumnWidth for the vertical axis, which holds the columns under a 90 or
     * 270 rotation.
     */
    private void refreshRowHeight() {
        float tmp = this.scale;
        float sumheight = this.height;
        List<Float> tmpRowHeights = this.rowHeights;
        int p = this.rate;
        if (p == 90 || p == 270) {
            tmpRowHeights = this.columWidths;
        }

        float allProportion = 0.0F;

        for(int i = 0; i < tmpRowHeights.size(); ++i) {
            allProportion += tmpRowHeights.get(i);
        }

        allProportion = Math.max(allProportion, 1.0F);
        if (!(allProportion <= 0.0F)) {
            sumheight = 0.0F;

            for (int i = 0; i < tmpRowHeights.size(); ++i) {
                float height = tmpRowHeights.get(i);
                height = height / allProportion * this.height;
                tmpRowHeights.set(i, height);
                if (this.rate != 90 && this.rate != 270) {
                    if (this.mZoomHChangedListener != null) {
                        this.mZoomHChangedListener.zoomRowH(i, height);
                    }
                } else if (this.mZoomWChangedListener != null) {
                    this.mZoomWChangedListener.zoomColumW(i, height);
                }

                sumheight += height;
            }

            this.height = sumheight;
        }
    }

    /**
     * Paints the table unrotated into a new bitmap and then rotates that bitmap. The sizes are
     * refreshed first so the drawing matches the bounds. The highlight goes down before the
     * border, content and lines so they paint over it.
     */
    private void initView() {
        this.refreshColumnWidth();
        this.refreshRowHeight();
        float viewWidth = this.width;
        float viewHeight = this.height;
        // Rotated bounds are swapped back, so the table is drawn in its own orientation before the
        // bitmap is turned.
        if (this.rate == 90 || this.rate == 270) {
            viewWidth = this.height;
            viewHeight = this.width;
        }

        // createBitmap rejects zero sizes, so each dimension is kept at least 1 pixel.
        viewWidth = Math.max(1.0F, viewWidth);
        viewHeight = Math.max(1.0F, viewHeight);
        this.tempBitmap = Bitmap.createBitmap((int)viewWidth, (int)viewHeight, Bitmap.Config.ARGB_8888);
        Canvas tempCanvas = new Canvas(this.tempBitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        float strokeWidth = this.strokeWidth * 8.0F * this.scale;
        paint.setStrokeWidth(strokeWidth);
        TubeTableDrawUtil.drawselectcall(this.callarray, this.columWidths, this.rowHeights, paint, tempCanvas);
        // Insets the outer border by half the stroke so it is not clipped; a 2.4 px stroke is
        // inset 1.2 px.
        float ejx = strokeWidth / 2.0F;
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        tempCanvas.drawRect(new RectF(ejx, ejx, viewWidth - ejx, viewHeight - ejx), paint);
        TubeTableDrawUtil.drawcontent(this, this.rowcount, this.cellcount, this.contentmap, this.textModemap, this.rowHeights, this.columWidths, tempCanvas, (TubeLabel) this.lb);
        TubeTableDrawUtil.drawrow(this.rowcount, this.rowmap, this.rowHeights, this.cellcount, tempCanvas, this.columWidths, paint);
        TubeTableDrawUtil.drawcolum(this.cellcount, this.colummap, this.columWidths, this.rowcount, tempCanvas, this.rowHeights, paint);
        Matrix rotateMatrix = new Matrix();
        // Android's createBitmap with a matrix sizes the result to the rotated bounds, so at 90 or
        // 270 a W x H bitmap becomes H x W, matching the swapped element bounds.
        rotateMatrix.setRotate((float)this.rate, (float)(this.tempBitmap.getWidth() / 2), (float)(this.tempBitmap.getHeight() / 2));
        this.tempBitmap = Bitmap.createBitmap(this.tempBitmap, 0, 0, this.tempBitmap.getWidth(), this.tempBitmap.getHeight(), rotateMatrix, true);
    }

    /**
     * A difference of exactly 90, or the step from 270 back to 0, swaps width and height about the
     * center. For example left 10, top 20, 100x40 gives center (60,40) and becomes left 40, top
     * -10, 40x100. Steps of 180 or 0 keep the bounds.
     */
    public void rate(int p) {
        int offAngle = Math.abs(p - this.rate);
        if (p == 0 && this.rate == 270) {
            offAngle = 90;
        }

        if (offAngle == 90) {
            float x = this.left + this.width / 2.0F;
            float y = this.top + this.height / 2.0F;
            PointF centerPoint = new PointF(x, y);
            float w = this.width;
            this.width = this.height;
            this.height = w;
            this.left = centerPoint.x - this.width / 2.0F;
            this.top = centerPoint.y - this.height / 2.0F;
        }

        this.rate = p;
        // Listeners get the current sizes here, before initView rescales them, and then again from
        // the refresh methods with the rescaled values.
        if (this.mZoomHChangedListener != null) {
            for(int i = 0; i < this.rowHeights.size(); ++i) {
                this.mZoomHChangedListener.zoomRowH(i, this.rowHeights.get(i));
            }
        }

        if (this.mZoomWChangedListener != null) {
            for(int i = 0; i < this.columWidths.size(); ++i) {
                this.mZoomWChangedListener.zoomColumW(i, this.columWidths.get(i));
            }
        }

        this.initView();
    }

    /**
     * After the base call updates the bounds, initZoom rescales the size lists to them and
     * rebuilds the bitmap.
     */
    public void zoom(float left, float top, float right, float bottom) {
        super.zoom(left, top, right, bottom);
        this.initZoom();
    }

    /**
     * Reads tempBitmap, which exists only after initView has run through init, initZoom, rate or
     * zoom; the bitmap is stretched to the current bounds.
     */
    public void draw(Canvas canvas, boolean print) {
        Rect rect = new Rect(0, 0, this.tempBitmap.getWidth(), this.tempBitmap.getHeight());
        RectF rectF = new RectF(this.left, this.top, this.left + this.width, this.top + this.height);
        canvas.drawBitmap(this.tempBitmap, rect, rectF, (Paint)null);
        super.draw(canvas, print);
    }

    /**
     * Returns the smallest row and smallest column found among the selected entries, which is the
     * top-left corner of their bounding box. For "|2,3|1,4" the rows [2,1] and columns [3,4] are
     * sorted descending, and the last of each gives "1,3". An empty selection gives "".
     */
    public String getSelectedPosition() {
        String result = "";
        if (!TextUtils.isEmpty(this.callarray)) {
            String[] calls = this.callarray.split("\\|");
            if (calls != null && calls.length > 0) {
                List<String> rowList = new ArrayList();
                List<String> colList = new ArrayList();

                int i;
                for(i = 0; i < calls.length; ++i) {
                    if (calls[i].length() > 2) {
                        calls[i] = calls[i].replace("(", "");
                        calls[i] = calls[i].replace(")", "");
                        String[] indexs = calls[i].split(",");
                        rowList.add(indexs[0]);
                        colList.add(indexs[1]);
                    }
                }

                int j;
                String exc;
                for(i = 0; i < rowList.size(); ++i) {
                    for(j = i + 1; j < rowList.size(); ++j) {
                        // Exchange sort into descending order, so the smallest value ends up last,
                        // where the result reads it.
                        if (!TextUtils.isEmpty((CharSequence)rowList.get(i)) && !TextUtils.isEmpty((CharSequence)rowList.get(j)) && Integer.valueOf(rowList.get(i)) < Integer.valueOf(rowList.get(j))) {
                            exc = rowList.get(j);
                            rowList.set(j, rowList.get(i));
                            rowList.set(i, exc);
                        }
                    }
                }

                for(i = 0; i < colList.size(); ++i) {
                    for(j = i + 1; j < colList.size(); ++j) {
                        if (!TextUtils.isEmpty((CharSequence)colList.get(i)) && !TextUtils.isEmpty((CharSequence)colList.get(j)) && Integer.valueOf(colList.get(i)) < Integer.valueOf(colList.get(j))) {
                            exc = colList.get(j);
                            colList.set(j, colList.get(i));
                            colList.set(i, exc);
                        }
                    }
                }

                result = rowList.get(rowList.size() - 1) + "," + colList.get(colList.size() - 1);
            }
        }

        return result;
    }

    /** 行高（单位：mm） */
    public String getRowHeightMMList(float dpi) {
        // The output has no brackets, e.g. "5.0,7.5"; getRowHeights accepts that form because it
        // adds the brackets back.
        StringBuilder rowHeightStr= new StringBuilder();
        int i = 0;
        while(i<rowHeights.size()){
            rowHeightStr.append(LabelViewConfig.getMM(rowHeights.get(i),dpi));
            if(i!=rowHeights.size()-1){
                rowHeightStr.append(",");
            }
            i++;
        }
        return rowHeightStr.toString();
    }
    /**
     * Parses millimetre values and returns new pixel values at the given dpi without touching
     * rowHeights. Empty or null input returns null, and a bare list such as "5,7.5" is wrapped to
     * "[5,7.5]" before JSON parsing.
     */
    public List<Float> getRowHeights(String rowHeight,float dpi){
        if(TextUtils.isEmpty(rowHeight)){
            return null;
        }
        if(rowHeight==null||!rowHeight.startsWith("[")){
            rowHeight = "[" + rowHeight+"]";
        }

        List<Float> rowHeights0 = JSON.parseArray(rowHeight,Float.class);
        List<Float> rowHeightsPx = new ArrayList<Float>();
        for (Float height:rowHeights0){
            Float heightPx = LabelViewConfig.getPx(height,dpi);
            rowHeightsPx.add(heightPx);
        }
        return rowHeightsPx;
    }

    /** 列宽（单位：mm） */
    public String getColumWidthMMList(float dpi) {
        // Joins each column width, converted from pixels to millimetres at the given dpi, with
        // commas.
        StringBuilder columWidthStr= new StringBuilder();
        int i = 0;
        while(i<columWidths.size()){
            columWidthStr.append(LabelViewConfig.getMM(columWidths.get(i),dpi));
            if(i!=columWidths.size()-1){
                columWidthStr.append(",");
            }
            i++;
        }
        return columWidthStr.toString();
    }

    /**
     * Same parsing and conversion as getRowHeights, for column widths; the result is not stored.
     */
    public List<Float> getColumWidths(String columWidthMM,float dpi){
        if(TextUtils.isEmpty(columWidthMM)){
            return null;
        }
        if(columWidthMM==null||!columWidthMM.startsWith("[")){
            columWidthMM = "[" + columWidthMM+"]";
        }

        List<Float> columWidths = JSON.parseArray(columWidthMM,Float.class);
        List<Float> columWidthPx = new ArrayList<Float>();

        for (Float width:columWidths){
            Float widthPx = LabelViewConfig.getPx(width,dpi);
            columWidthPx.add(widthPx);
        }
        return columWidthPx;
    }

    /**
     * Emits one bean per cell in row-major order, filling missing entries with the getters'
     * defaults; a 2x3 table yields 6 beans, and index 4 is cell "2,2". The stored font index is
     * converted to a print size here.
     */
    public ArrayList<CellsStyleBean> getCellsStyleBeans() {
        ArrayList<CellsStyleBean> cellsStyleBeans = new ArrayList();

        for(int row = 1; row < this.rowcount + 1; ++row) {
            for(int colum = 1; colum < this.cellcount + 1; ++colum) {
                String key = row + "," + colum;
                CellsStyleBean cellsStyleBean = new CellsStyleBean();
                cellsStyleBean.setDatamode(this.getInputMode(key));
                cellsStyleBean.set_content(this.getContent(key));
                cellsStyleBean.setDataSourceColIndex(this.getExcelColumIndex(key));
                cellsStyleBean.setDataSourceColName(this.getColumName(key));
                cellsStyleBean.setFamilyName(this.getFontName(key));
                cellsStyleBean.setFontSize(FontSizeManager.printFontSize(this.getFontSizeIndex(key)));
                cellsStyleBean.setFontBlod(this.getFontBold(key));
                cellsStyleBean.setFontItalic(this.getFontItalic(key));
                cellsStyleBean.setFontUnderline(this.getFontUnderLine(key));
                cellsStyleBean.setFontDelete(this.getFontDeleteLine(key));
                cellsStyleBean.setTextMode(this.getAlignMode(key));
                // Word spacing goes to TextRowSpace and line spacing to TextCellSpace;
                // setCellsStyle writes them back to the same maps.
                float lineSpace = this.getWordSpace(key);
                cellsStyleBean.setTextRowSpace(lineSpace);
                float rowSpace = this.getLineSpace(key);
                cellsStyleBean.setTextCellSpace(rowSpace);
                cellsStyleBeans.add(cellsStyleBean);
            }
        }

        return cellsStyleBeans;
    }

    /**
     * Inverse of getCellsStyleBeans: bean i goes to row i / cellcount + 1 and column i % cellcount
     * + 1, so with 3 columns index 4 lands on "2,2". cellcount must match the layout the list was
     * built for. A null or empty list leaves every map unchanged, and nothing is repainted here.
     */
    public void setCellsStyle(String cellsStyleBeanJson, int column) {
        List<CellsStyleBean> cellsStyleBeans = JSON.parseArray(cellsStyleBeanJson, CellsStyleBean.class);
        if (cellsStyleBeans != null && cellsStyleBeans.size() > 0) {
            for(int i = 0; i < cellsStyleBeans.size(); ++i) {
                int row = i / this.cellcount + 1;
                int colum = i % this.cellcount + 1;
                String key = row + "," + colum;
                CellsStyleBean cellsStyleBean = cellsStyleBeans.get(i);
                this.textInputMode.put(key, String.valueOf(cellsStyleBean.getDatamode()));
                this.contentmap.put(key, cellsStyleBean.get_content());
                this.textExcelColIndex.put(key, String.valueOf(cellsStyleBean.getDataSourceColIndex()));
                this.textExcelSourceColName.put(key, cellsStyleBean.getDataSourceColName());
                this.textFontName.put(key, cellsStyleBean.getFamilyName());
                this.textFont.put(key, FontUtil.createTypeface(cellsStyleBean.getFamilyName()));
                // Print sizes are turned back into indexes so textsizemap keeps the same form that
                // getFontSizeIndex reads.
                int fontSizeIndex = FontSizeManager.fontIndex(cellsStyleBean.getFontSize());
                this.textsizemap.put(key, String.valueOf(fontSizeIndex));
                this.textBmap.put(key, String.valueOf(cellsStyleBean.getFontBlod()));
                this.textImap.put(key, String.valueOf(cellsStyleBean.getFontItalic()));
                this.textUmap.put(key, String.valueOf(cellsStyleBean.getFontUnderline()));
                this.textDmap.put(key, String.valueOf(cellsStyleBean.getFontDelete()));
                this.textModemap.put(key, String.valueOf(cellsStyleBean.getTextMode()));
                this.textlinemap.put(key, String.valueOf(cellsStyleBean.getTextRowSpace()));
                this.textRowmap.put(key, String.valueOf(cellsStyleBean.getTextCellSpace()));
            }
        }

    }

    @Override
    public float[] getMaxSizes() {
        // Width is effectively uncapped and only height is limited to 50.
        float maxWidth = getPixBymm(Integer.MAX_VALUE);
        float maxHeight = getPixBymm(50);
        return new float[]{maxWidth, maxHeight};
    }

    /**
     * Receives the value exactly as passed to setRowHeight or setColumWidth, before it is
     * rescaled.
     */
    public interface RowHColumWChangedListener {
        void rowHChanged(Float rowHeight);

        void columWChanged(Float columWidth);
    }

    /**
     * Each call carries a 0-based row index and a row height, whatever the rotation.
     */
    public interface ZoomHChangedListener {
        void zoomRowH(int index, float height);
    }

    /**
     * Each call carries a 0-based column index and a column width, whatever the rotation.
     */
    public interface ZoomWChangedListener {
        void zoomColumW(int index, float width);
    }

    /**
     * Called after every handled tap with the whole updated selection string.
     */
    public interface OnSelecting {
        void onSelecting(String callarray);
    }
}
