package com.telrovex.app.module.tubeprinter.label.other;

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

import com.telrovex.app.bean.TableMergeBean;
import com.telrovex.app.module.tubeprinter.constant.FontSizeManager;
import com.telrovex.app.module.tubeprinter.label.Label;
import com.telrovex.app.module.tubeprinter.utils.DrawtableUtil;
import com.telrovex.app.module.tubeprinter.utils.LabelViewConfig;
import com.telrovex.app.module.tubeprinter.utils.TubeTableDrawUtil;
import com.telrovex.app.uitls.ArrayUtls;

import java.util.ArrayList;
import java.util.List;

/**
 * Table element (type 5) of the older label editor, built like TableElementYY. Cells are keyed "row,col" from 1; each per-cell map
 * holds one property as text, and a cell without an entry uses the table's own value. Row heights
 * and column widths are in pixels and always add up to height and width. The table is rendered
 * into tempimg, rotated by rate, and stretched over the element's bounds.
 */
public class TableElement extends Element {

    private static final int TABLE_MAX_ROW = 20;
    private static final int TABLE_MAX_COLUM = 20;

    public int rowcount = 3;
    public int cellcount = 3;
    /**
     * Line width in mm.
     */
    public float strokeWidth = 0.3f;
    public float mRowHeight;
    public float mColumWidth;
    /**
     * Selected cells, "|(row,col)" each.
     */
    public String callarray = "";
    public boolean selecting = false;
    public int isMunSelect = 0;
    public Bitmap tempimg;

    public ArrayMap<String, String> rowmap = new ArrayMap<>();
    public ArrayMap<String, String> colummap = new ArrayMap<>();
    public ArrayMap<String, String> contentmap = new ArrayMap<>();
    public ArrayMap<String, String> textRowmap = new ArrayMap<>();
    public ArrayMap<String, String> textlinemap = new ArrayMap<>();
    public ArrayMap<String, String> textsizemap = new ArrayMap<>();
    public ArrayMap<String, String> textModemap = new ArrayMap<>();
    public ArrayMap<String, String> textBmap = new ArrayMap<>();
    public ArrayMap<String, String> textImap = new ArrayMap<>();
    public ArrayMap<String, String> textUmap = new ArrayMap<>();
    public ArrayMap<String, String> textDmap = new ArrayMap<>();
    public ArrayMap<String, Typeface> textFont = new ArrayMap<>();
    public ArrayMap<String, String> textFontName = new ArrayMap<>();
    public ArrayMap<String, String> textDdStep = new ArrayMap<>();
    public ArrayMap<String, String> textInputMode = new ArrayMap<>();
    public ArrayMap<String, String> textExcelRowIndex = new ArrayMap<>();
    public ArrayMap<String, String> textExcelColIndex = new ArrayMap<>();
    public ArrayMap<String, String> textExcelSourceColName = new ArrayMap<>();
    public List<TableMergeBean> mergeList = new ArrayList<>();
    public List<Float> rowHeights = new ArrayList<>();
    public List<Float> columWidths = new ArrayList<>();

    private OnSelecting onSelecting;
    private ZoomHChangedListener mZoomHChangedListener;
    private ZoomWChangedListener mZoomWChangedListener;

    /**
     * With noLoad the size lists stay empty for the caller to fill; otherwise the 3 x 3 grid shares
     * the size equally.
     */
    public TableElement(Context context, float width, float height, Label lb, boolean noLoad) {
        super(context, lb);
        Title = "表格属性";
        type = 5;
        this.width = width;
        this.height = height;
        mRowHeight = height / rowcount;
        mColumWidth = width / cellcount;
        if (!noLoad) {
            for (int i = 0; i < rowcount; i++) {
                rowHeights.add(mRowHeight);
            }
            for (int i = 0; i < cellcount; i++) {
                columWidths.add(mColumWidth);
            }
        }
        fontIndex = fitFontIndex(Math.min(mColumWidth, mRowHeight) / lb.scale / 8f);
        setFontSize();
    }

    /**
     * The largest font whose size (in mm, tripled) fits 80% of the cell's shorter side.
     */
    private int fitFontIndex(float cellMM) {
        float[] sizes = new float[FontSizeManager.FONT_SIZE.length];
        for (int i = 0; i < sizes.length; i++) {
            sizes[i] = FontSizeManager.FONT_SIZE[i] * 3f;
        }
        return ArrayUtls.find(sizes, 0, sizes.length - 1, cellMM * 0.8f);
    }

    public interface OnSelecting {
        void onSelecting(String callarray);
    }

    public void setOnSelecting(OnSelecting onSelecting) {
        this.onSelecting = onSelecting;
    }

    public interface RowHColumWChangedListener {
        void rowHChanged(Float rowHeight);

        void columWChanged(Float columWidth);
    }

    public interface ZoomHChangedListener {
        void zoomRowH(int index, float height);
    }

    public interface ZoomWChangedListener {
        void zoomColumW(int index, float width);
    }

    public void setZoomHChangedListener(ZoomHChangedListener listener) {
        mZoomHChangedListener = listener;
    }

    public void setZoomWChangedListener(ZoomWChangedListener listener) {
        mZoomWChangedListener = listener;
    }

    public int getAlignMode(String key) {
        String s = textModemap.get(key);
        return TextUtils.isEmpty(s) ? 1 : Integer.parseInt(s);
    }

    public int getFontBold(String key) {
        return intValue(textBmap, key, 0);
    }

    public int getFontItalic(String key) {
        return intValue(textImap, key, 0);
    }

    public int getFontUnderLine(String key) {
        return intValue(textUmap, key, 0);
    }

    public int getFontDeleteLine(String key) {
        return intValue(textDmap, key, 0);
    }

    /**
     * Excel row of the cell, 1 when none is set.
     */
    public int getRowIndex(String key) {
        return intValue(textExcelRowIndex, key, 1);
    }

    /**
     * Excel column of the cell, never below 0.
     */
    public int getExcelColumIndex(String key) {
        return Math.max(0, intValue(textExcelColIndex, key, 0));
    }

    private static int intValue(ArrayMap<String, String> map, String key, int fallback) {
        String s = map.get(key);
        return TextUtils.isEmpty(s) ? fallback : Integer.parseInt(s);
    }


    @Override
    public void selecting() {
        selecting = isselected;
        if (!isselected) {
            callarray = "";
        }
    }

    @Override
    public void selecting(boolean select) {
        selecting = select;
        if (!select) {
            callarray = "";
        }
    }

    /**
     * Adds the cell at x, y (with the cells merged with it) to the selection, or takes it out if
     * it was selected. Without multi-select the selection is that cell alone.
     */
    @Override
    public void selecting(float x, float y) {
        if (isLock == 1 || !selecting) {
            return;
        }
        String call = TubeTableDrawUtil.callcontext(x, y, top, left, rowcount, rowHeights, cellcount, columWidths, rate);
        boolean add = !callarray.contains(call);
        if (isMunSelect == 0) {
            callarray = "";
        }
        int mode = add ? 1 : 2;
        String next;
        while ((next = TubeTableDrawUtil.getmergecall(callarray, call, rowmap, colummap, mode)).length() > 0) {
            call = next;
            if (add) {
                callarray += call;
            } else {
                for (int[] cell : DrawtableUtil.parseCells(call)) {
                    callarray = callarray.replace("|(" + cell[0] + "," + cell[1] + ")", "");
                }
            }
        }
        if (onSelecting != null) {
            onSelecting.onSelecting(callarray);
        }
        init();
        if (isMunSelect == 0) {
            selecting = false;
        }
    }

    /**
     * "row,col" of the top-left of the selection (smallest row, smallest column), "" without one.
     */
    public String getSelectedPosition() {
        List<int[]> cells = DrawtableUtil.parseCells(callarray);
        if (cells.isEmpty()) {
            return "";
        }
        int row = Integer.MAX_VALUE;
        int col = Integer.MAX_VALUE;
        for (int[] cell : cells) {
            row = Math.min(row, cell[0]);
            col = Math.min(col, cell[1]);
        }
        return row + "," + col;
    }

    /**
     * Adds or removes rows at the end until there are row of them (within 1 and TABLE_MAX_ROW).
     */
    public void setRow(int row) {
        int target = Math.max(1, Math.min(row, TABLE_MAX_ROW));
        while (rowcount < target && !rowHeights.isEmpty()) {
            addRow();
        }
        while (rowcount > target) {
            removeRow();
        }
    }

    public void setColum(int colum) {
        int target = Math.max(1, Math.min(colum, TABLE_MAX_COLUM));
        while (cellcount < target && !columWidths.isEmpty()) {
            addColum();
        }
        while (cellcount > target) {
            removeColum();
        }
    }

    /**
     * Adds a row as high as the last one, up to TABLE_MAX_ROW.
     */
    public void addRow() {
        if (rowcount + 1 <= TABLE_MAX_ROW && !rowHeights.isEmpty()) {
            mRowHeight = rowHeights.get(rowcount - 1);
            rowHeights.add(mRowHeight);
            height += mRowHeight;
            rowcount++;
            init();
        }
    }

    /**
     * Removes the last row and its contents; one row always stays.
     */
    public void removeRow() {
        if (rowcount > 1) {
            height -= rowHeights.get(rowcount - 1);
            removeKeys(rowcount + ",", true);
            rowHeights.remove(--rowcount);
            init();
        }
    }

    public void addColum() {
        if (cellcount + 1 <= TABLE_MAX_COLUM && !columWidths.isEmpty()) {
            mColumWidth = columWidths.get(cellcount - 1);
            columWidths.add(mColumWidth);
            width += mColumWidth;
            cellcount++;
            init();
        }
    }

    public void removeColum() {
        if (cellcount > 1) {
            width -= columWidths.get(cellcount - 1);
            removeKeys("," + cellcount, false);
            columWidths.remove(--cellcount);
            init();
        }
    }

    private void removeKeys(String part, boolean prefix) {
        List<String> keys = new ArrayList<>();
        for (String key : contentmap.keySet()) {
            if (prefix ? key.startsWith(part) : key.endsWith(part)) {
                keys.add(key);
            }
        }
        for (String key : keys) {
            contentmap.remove(key);
        }
    }

    /**
     * Sets one row's height; the rows are then scaled so that they fill the table height again.
     */
    public void setRowHeight(int row, float rowHeight, RowHColumWChangedListener listener) {
        if (row >= 0 && row < rowHeights.size()) {
            rowHeights.set(row, rowHeight);
            if (listener != null) {
                listener.rowHChanged(rowHeight);
            }
        }
        initZoom();
    }

    public void setColumWidth(int colum, float columWidth, RowHColumWChangedListener listener) {
        if (colum >= 0 && colum < columWidths.size()) {
            columWidths.set(colum, columWidth);
            if (listener != null) {
                listener.columWChanged(columWidth);
            }
        }
        initZoom();
    }

    @Override
    public void init() {
        super.init();
        rate(rate);
    }

    public void initZoom() {
        rate(rate);
    }

    /**
     * Turning by a quarter swaps width and height about the centre; the table is then drawn again.
     */
    @Override
    public void rate(int r) {
        int turn = Math.abs(r - rate);
        if (r == 0 && rate == 270) {
            turn = 90;
        }
        if (turn == 90 || turn == 270) {
            PointF center = new PointF(left + width / 2, top + height / 2);
            float w = width;
            width = height;
            height = w;
            left = center.x - width / 2;
            top = center.y - height / 2;
        }
        rate = r;
        render();
    }

    private void render() {
        boolean quarter = rate == 90 || rate == 270;
        float tableWidth = quarter ? height : width;
        float tableHeight = quarter ? width : height;
        fitSizes(columWidths, tableWidth, false);
        fitSizes(rowHeights, tableHeight, true);
        int bitmapWidth = (int) Math.max(1, tableWidth);
        int bitmapHeight = (int) Math.max(1, tableHeight);
        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float stroke = (float) Math.ceil(LabelViewConfig.getPx(strokeWidth, isShow ? scale : 1));
        paint.setStrokeWidth(stroke);
        TubeTableDrawUtil.drawselectcall(callarray, columWidths, rowHeights, paint, canvas);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        float half = stroke / 2;
        canvas.drawRect(new RectF(half, half, bitmapWidth - half, bitmapHeight - half), paint);
        DrawtableUtil.drawcontent(canvas, stroke, rowcount, cellcount, rowHeights, columWidths, rowmap, colummap,
                contentmap, textsizemap, textModemap, textBmap, textImap, textUmap, textDmap, textFont,
                fontSize, 8 * (isShow ? scale : 1));
        TubeTableDrawUtil.drawrow(rowcount, rowmap, rowHeights, cellcount, canvas, columWidths, paint);
        TubeTableDrawUtil.drawcolum(cellcount, colummap, columWidths, rowcount, canvas, rowHeights, paint);
        Matrix matrix = new Matrix();
        matrix.setRotate(rate, bitmapWidth / 2f, bitmapHeight / 2f);
        tempimg = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
    }

    /**
     * Scales the sizes to add up to total and tells the zoom listener of that axis.
     */
    private void fitSizes(List<Float> sizes, float total, boolean rows) {
        float sum = 0;
        for (Float size : sizes) {
            sum += size;
        }
        sum = Math.max(sum, 1);
        for (int i = 0; i < sizes.size(); i++) {
            float size = sizes.get(i) / sum * total;
            sizes.set(i, size);
            if (rows && mZoomHChangedListener != null) {
                mZoomHChangedListener.zoomRowH(i, size);
            } else if (!rows && mZoomWChangedListener != null) {
                mZoomWChangedListener.zoomColumW(i, size);
            }
        }
    }

    @Override
    public void zoom(float dx, float dy, float maxWidth, float maxHeight) {
        super.zoom(dx, dy, maxWidth, maxHeight);
        initZoom();
    }

    @Override
    public void draw(Canvas canvas) {
        if (tempimg != null) {
            canvas.drawBitmap(tempimg, new Rect(0, 0, tempimg.getWidth(), tempimg.getHeight()),
                    new RectF(left, top, left + width, top + height), null);
        }
        super.draw(canvas);
    }








}
