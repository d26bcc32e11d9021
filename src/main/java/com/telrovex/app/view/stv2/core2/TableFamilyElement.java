/*
 * Models a resizable grid on a label: pixel row heights and column widths, per-cell text and style
 * maps keyed by cell coordinates, merge data, and a string of selected cells. Every count, size,
 * selection or rotation change ends in rate(). On a quarter turn rate() swaps width and height,
 * then reports every row and column size to the zoom listeners and calls initView(). initView()
 * rescales both size lists to fill the element's bounds. It paints the grid, selection and text
 * into an upright bitmap and rotates it into tempBitmap, which draw() stretches over the current
 * bounds.
 */
package com.telrovex.app.view.stv2.core2;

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
import com.telrovex.app.module.edit2.newlabel.DrawAreaYY;
import com.telrovex.app.module.edit2.newlabel.DrawtableYYUtil;
import com.telrovex.app.module.tubeprinter.utils.LabelViewConfig;
import com.telrovex.app.uitls.ArrayUtls;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.Label;
import com.telrovex.app.view.stv2.tool2.GlobalYY;
import com.telrovex.sdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class TableFamilyElement extends FamilyElement {
    /**
     * Grid size. addRow and addColum stop at 20 and the remove methods stop at 1, so counts
     * changed only through them stay between 1 and 20.
     */
    public int rowcount = 3;
    public int cellcount = 3;
    /**
     * Selected cells as a run of "|row,column" segments, the same form selecting(x, y) cuts out on
     * deselect; empty means nothing is selected.
     */
    public String callarray;//选中内容
    //选中变化
    public boolean selecting = false;
    public String lastcallarray;
    public float strokeWidth = 0.3f;
    /**
     * Size used for the next added row or column: an even share of the size at construction, later
     * the size of the last row or column copied by addRow or addColum.
     */
    public float mRowHeight = 0;
    public float mColumWidth = 0;
    public float textRowSpace = 0.0f;
    public int autoBreak = 1;//换行 1 是 2 否
    public int textMode=0;//显示模式 横向为0 竖向为1
    public int isMunSelect = 0;//是否可以多选模式 0不是  1可以多选

    public ArrayMap<String, String> rowmap = new ArrayMap<String, String>();
    public ArrayMap<String, String> colummap = new ArrayMap<String, String>();
    /**
     * Per-cell data keyed by "row,column" strings. removeRow and removeColum treat the last row or
     * column as number rowcount or cellcount, so numbering starts at 1. Only contentmap entries
     * are dropped when a row or column is removed.
     */
    public ArrayMap<String, String> contentmap = new ArrayMap<String, String>();
    public ArrayMap<String, String> textRowmap = new ArrayMap<String, String>();
    public ArrayMap<String, String> textlinemap = new ArrayMap<String, String>();
    public ArrayMap<String, String> textsizemap = new ArrayMap<String, String>();
    public ArrayMap<String, String> textModemap = new ArrayMap<String, String>();
    public ArrayMap<String, String> textBmap = new ArrayMap<String, String>();
    public ArrayMap<String, String> textImap = new ArrayMap<String, String>();
    public ArrayMap<String, String> textUmap = new ArrayMap<String, String>();
    public ArrayMap<String, String> textDmap = new ArrayMap<String, String>();
    public ArrayMap<String, Typeface> textFont = new ArrayMap<String, Typeface>();
    public ArrayMap<String, String> textFontName = new ArrayMap<String, String>();
    public ArrayMap<String, String> textDdStep = new ArrayMap<String, String>();
    public ArrayMap<String, String> textInputMode = new ArrayMap<String, String>();
    public ArrayMap<String, String> textExcelRowIndex = new ArrayMap<>();
    public ArrayMap<String, String> textExcelColIndex = new ArrayMap<>();
    public ArrayMap<String, String> textExcelSourceColName = new ArrayMap<>();
    public ArrayList<TableMergeBean> mergeList = new ArrayList<TableMergeBean>();
    public StringBuilder downcallarray = new StringBuilder();//点击单元格  横竖坐标
    /**
     * Pixel size of each row and column, indexed from 0; initView rescales them so they sum to the
     * element's height and width. When nolod is true the constructor leaves them empty for the
     * caller to fill.
     */
    public List<Float> rowHeights = new ArrayList<>();
    public List<Float> columWidths = new ArrayList<>();
    /**
     * Splits w and h evenly over the default 3 by 3 grid and picks a font index from one cell's
     * size. No bitmap is built here, so init() has to run before draw().
     */
    public TableFamilyElement(Context context, float w, float h, Label lb,boolean nolod) {
        super(context, lb);
        this.Title = "表格属性";
        this.type = 5;
        this.callarray = "";
        this.rowmap = new ArrayMap<>();
        this.colummap = new ArrayMap<>();
        this.contentmap = new ArrayMap<>();
        textRowmap = new ArrayMap<>();
        textlinemap = new ArrayMap<>();
        textsizemap = new ArrayMap<>();
        textModemap = new ArrayMap<>();
        textBmap = new ArrayMap<>();
        textImap = new ArrayMap<>();
        textUmap = new ArrayMap<>();
        textDmap = new ArrayMap<>();
        textFont = new ArrayMap<>();
        textFontName = new ArrayMap<>();
        textDdStep = new ArrayMap<>();
        textInputMode = new ArrayMap<>();
        textExcelRowIndex = new ArrayMap<>();
        textExcelColIndex = new ArrayMap<>();
        textExcelSourceColName = new ArrayMap<>();
        mergeList = new ArrayList<TableMergeBean>();
        downcallarray = new StringBuilder();//点击单元格  横竖坐标
        rowHeights = new ArrayList<>();
        columWidths = new ArrayList<>();
        width = w;
        height = h;
        // With w 90 and h 60, each cell starts 30 wide and 20 high.
        mRowHeight = height / (float) rowcount;
        mColumWidth = width / (float) cellcount;
        if (!nolod){
            for (int i = 0; i < rowcount; i++) {
                rowHeights.add(mRowHeight);
            }
            for (int i = 0; i < cellcount; i++) {
                columWidths.add(mColumWidth);
            }
        }

        // The cell size is divided by the label scale and by 8, the factors setFontSize multiplies
        // back in, so it can be compared with the FONT_FAMILY_SIZE entries.
        fontIndex = getFontIndex(2, mColumWidth / lb.scale / 8, mRowHeight / lb.scale / 8);

        setFontSize();
    }

    /**
     * Gets each row's size by index whenever rate() runs, and again while initView rescales.
     */
    public ZoomHChangedListener mZoomHChangedListener;

    public interface ZoomHChangedListener {
        void zoomRowH(int index, float h);
    }

    public ZoomWChangedListener mZoomWChangedListener;

    public interface ZoomWChangedListener {
        void zoomColumW(int index, float w);
    }
    // 外部set方法
    public void setZoomHChangedListener(ZoomHChangedListener zoomHChangedListener) {
        mZoomHChangedListener = zoomHChangedListener;
    }

    public void setZoomWChangedListener(ZoomWChangedListener zoomWChangedListener) {
        mZoomWChangedListener = zoomWChangedListener;
    }

    @Override
    public void selecting() {
        if (this.isselected) {
            selecting = true;
        } else {
            selecting = false;
            this.callarray = "";
        }
    }

    @Override
    public void selecting(boolean unclick) {
        selecting = unclick;
        if (!unclick) {
            this.callarray = "";
        }
    }

    /**
     * 选中回调
     */
    OnSelecting onSelecting;

    public interface OnSelecting {
        void onSelecting(String callarr);
    }

    public void setOnSelecting(OnSelecting onSelecting) {
        this.onSelecting = onSelecting;
    }

    @Override
    public void selecting(float x, float y) {
        if (selecting) {//选中
            String callcontext = callcontext(x, y);
            lastcallarray = callarray;
            if (lastcallarray.indexOf(callcontext) == -1) {
                if (isMunSelect == 0) {
                    callarray = "";
                }
                while (DrawtableYYUtil.getmergecall(callarray, callcontext, rowmap, colummap, 1).length() > 0) {
                    callcontext = DrawtableYYUtil.getmergecall(callarray, callcontext, rowmap, colummap, 1);
                    callarray += callcontext;
                }
                if (onSelecting != null) onSelecting.onSelecting(callarray);
            } else {
                if (isMunSelect == 0) {
                    callarray = "";
                }
                while (DrawtableYYUtil.getmergecall(callarray, callcontext, rowmap, colummap, 2).length() > 0) {
                    callcontext = DrawtableYYUtil.getmergecall(callarray, callcontext, rowmap, colummap, 2);
                    if(callcontext!=null&&callcontext!="") {
                        // Results list cells split by "|". Pieces of two characters or fewer are
                        // skipped, and the first two comma fields form the segment to remove, e.g.
                        // "2,3" removes "|2,3".
                        String[] getheng = callcontext.split("\\|");
                        for (int nh = 0; nh < getheng.length; nh++) {
                            if (getheng[nh].length() > 2) {
                                String[] getshudata = getheng[nh].split(",");
                                if (getshudata.length >= 2) {
                                    String removeCall = "|" + getshudata[0] + "," + getshudata[1];
                                    callarray = callarray.replace(removeCall, "");
                                }
                            }
                        }
                    }
                }
                if (onSelecting != null) onSelecting.onSelecting(callarray);
            }
            init();
            if (isMunSelect == 0) {
                selecting = false;
            }
        }
        LogUtils.i("callarray:" + callarray);

    }

    /**
     * Maps a point to its cell from the element's position, current size lists and rotation.
     */
    public String callcontext(float x, float y) {
        return DrawtableYYUtil.callcontext(x,y,top,left,rowcount,rowHeights,cellcount,columWidths,rate);
    }

    /**
     * 获得字体
     *
     * @param s     规定总字符长度
     * @param w     一个字符所占空间宽度
     * @param h     一个字符所占高度
     * @return
     */
    int getFontIndex(int s, float w, float h) {
        float a = Math.min(h, w) * 0.8f;

        float[] sourceNumbers = new float[GlobalYY.FONT_FAMILY_SIZE.length];

        for (int i = 0; i < GlobalYY.FONT_FAMILY_SIZE.length; i++) {
            sourceNumbers[i] = GlobalYY.FONT_FAMILY_SIZE[i] * 3;
        }

        return ArrayUtls.find(sourceNumbers, 0, sourceNumbers.length - 1, a);
    }

    /**
     * 设置行数
     *
     * @param row
     */
    public void setRow(int row) {
        int rows = rowcount;
        if (rows > row) {
            for (; rows > row; rows--) {
                removeRow();
            }
        } else if (rows < row) {
            for (; row > rows; row--) {
                addRow();
            }
        }
    }

    /**
     * 添加行
     */
    public void addRow() {
        if (rowcount + 1 <= 20) {
            mRowHeight = rowHeights.get(rowcount - 1);
            rowHeights.add(mRowHeight);
            height += mRowHeight;
            rowcount++;
            init();
            DrawAreaYY.dragView.invalidate();
            DrawAreaYY.dragView.refreshImage();
        }
    }

    /**
     * 减少行
     */
    public void removeRow() {
        if (rowcount - 1 > 0) {
            height -= rowHeights.get(rowcount - 1);
            String removeRow = rowcount + ",";
            List<String> allKeys = new ArrayList<>();
            for (String key : contentmap.keySet()) {
                if (key.startsWith(removeRow)) {
                    allKeys.add(key);
                }
            }
            for (String s : allKeys) {
                contentmap.remove(s);
            }
            // The pre-decrement both lowers the count and gives the index of the last entry.
            rowHeights.remove(--rowcount);
            init();
            DrawAreaYY.dragView.invalidate();
            DrawAreaYY.dragView.refreshImage();
        }
    }

    /**
     * 设置列数
     *
     * @param column
     */
    public void setColum(int column) {
        int columns = cellcount;
        if (columns > column) {
            for (; columns > column; columns--) {
                removeColum();
            }
        } else if (columns < column) {
            for (; column > columns; column--) {
                addColum();
            }
        }
    }

    /**
     * 删除列
     */
    public void removeColum() {
        if (cellcount - 1 > 0) {
            width -= columWidths.get(cellcount - 1);
            String removeColum = "," + cellcount;
            List<String> allKeys = new ArrayList<>();
            for (String key : contentmap.keySet()) {
                if (key.endsWith(removeColum)) {
                    allKeys.add(key);
                }
            }
            for (String s : allKeys) {
                contentmap.remove(s);
            }
            columWidths.remove(--cellcount);
            init();
            DrawAreaYY.dragView.invalidate();
            DrawAreaYY.dragView.refreshImage();
        }
    }

    /**
     * 添加列
     */
    public void addColum() {
        if (cellcount + 1 <= 20) {
            mColumWidth = columWidths.get(cellcount - 1);
            columWidths.add(mColumWidth);
            width += mColumWidth;
            cellcount++;
            init();
            DrawAreaYY.dragView.invalidate();
            DrawAreaYY.dragView.refreshImage();
        }
    }
    /**
     * Sets one row's height if row is a valid 0-based index; other values change nothing. The
     * callback gets the stored value, then the grid is laid out again. initView rescales all rows
     * to fill the current height, so raising one row shrinks the others: rows [20,20,20] in height
     * 60 set to [40,20,20] become [30,15,15].
     */
    public void setRowHeight(int row, float rowH, RowHColumWChangedListener rowHColumWChangedListener) {
        for (int i = 0; i < rowHeights.size(); i++) {
            if (i == row) {
                rowHeights.set(i, rowH);
                if (rowHColumWChangedListener != null) rowHColumWChangedListener.rowHChanged(rowHeights.get(i));
            }
        }
        initZoom();
        DrawAreaYY.dragView.invalidate();
        DrawAreaYY.dragView.refreshImage();
    }


    /**
     * Column version of setRowHeight, rescaled against width instead.
     */
    public void setColumWidth(int colum, float columW, RowHColumWChangedListener rowHColumWChangedListener) {
        for (int i = 0; i < columWidths.size(); i++) {
            if (i == colum) {
                columWidths.set(i, columW);
                if (rowHColumWChangedListener != null)
                    rowHColumWChangedListener.columWChanged(columWidths.get(i));
            }
        }
        initZoom();
        DrawAreaYY.dragView.invalidate();
        DrawAreaYY.dragView.refreshImage();
    }

    /**
     * Callback for setRowHeight and setColumWidth; it receives the new size as stored.
     */
    public interface  RowHColumWChangedListener{
        void rowHChanged(Float h);

        void columWChanged(Float w);
    }

    @Override
    public void setFontSize() {
        this.fontSize = GlobalYY.FONT_FAMILY_SIZE[Math.abs(fontIndex)] * 8 * lb.scale;
    }

    @Override
    public void init() {
        super.init();
        rate(rate);
    }

    /**
     * Rebuilds layout and bitmap without the base initialisation.
     */
    public void initZoom() {
        this.rate(rate);
    }
    /**
     * Scales the list along the horizontal axis so it sums to width, keeping proportions; e.g.
     * [10,20,30] with width 120 becomes [20,40,60]. Under a 90 or 270 rotation width and height
     * are swapped, so that list is rowHeights. The total is clamped to at least 1 to avoid
     * dividing by zero. Each new size goes to the listener of the list it belongs to.
     */
    private void refreshColumnWidth() {
        float nowTotal = 0;
        float screenScale = this.scale;
        List<Float> mesureList = columWidths;
        if (rate == 90 || rate == 270) {
            mesureList = rowHeights;
        }
        float total = 0;
        for (int i = 0; i < mesureList.size(); i++) {
            total += mesureList.get(i);
        }
        total = Math.max(total, 1);
        for (int i = 0; i < mesureList.size(); i++) {
            Float item = mesureList.get(i) / total* width;
            mesureList.set(i, item);
            if (rate == 90 || rate == 270) {
                if (mZoomHChangedListener != null) mZoomHChangedListener.zoomRowH(i, item);
            }else {
                if (mZoomWChangedListener != null) mZoomWChangedListener.zoomColumW(i, item);
            }
            nowTotal += item;
        }
        // Width becomes the sum of the scaled sizes, which differs from before only by float
        // rounding, or 0 if the list is empty.
        width = nowTotal;
    }
    /**
     * Vertical version of refreshColumnWidth, working against height.
     */
    private void refreshRowHeight() {
        float nowTotal = 0;
        float screenScale = this.scale;
        List<Float> mesureList = rowHeights;
        if (rate == 90 || rate == 270) {
            mesureList = columWidths;
        }
        float total = 0;
        for (int i = 0; i < mesureList.size(); i++) {
            total += mesureList.get(i);
        }
        total = Math.max(total, 1);
        for (int i = 0; i < mesureList.size(); i++) {
            Float item = mesureList.get(i) / total * height;
            mesureList.set(i, item);
            if (rate == 90 || rate == 270) {
                if (mZoomWChangedListener != null) mZoomWChangedListener.zoomColumW(i, item);
            }else {
                if (mZoomHChangedListener != null) mZoomHChangedListener.zoomRowH(i, item);
            }
            nowTotal += item;
        }
        height = nowTotal;
    }
    /**
     * Builds tempBitmap. Both lists are rescaled first. The bitmap is sized to the unrotated
     * table, so width and height are swapped back on a quarter turn, and never below 1 pixel
     * because createBitmap rejects zero sizes.
     */
    private void initView() {

        refreshColumnWidth();
        refreshRowHeight();
        float showW = width;
        float showH = height;
        if (rate == 90 || rate == 270) {
                showW = height;
                showH = width;
        }
        showW = Math.max(1, showW);
        showH = Math.max(1, showH);
        Bitmap bm = Bitmap.createBitmap((int) showW, (int) showH, Bitmap.Config.ARGB_8888);
        Canvas mcanvas = new Canvas(bm);
        Paint contentpaint;
        contentpaint = new Paint();
        contentpaint.setAntiAlias(false);
        contentpaint.setColor(Color.BLACK);
        contentpaint.setStyle(Paint.Style.STROKE);
        // The stroke is strokeWidth times 8, times scale only when isShow is set, rounded up; e.g.
        // 0.3 at scale 2 gives 4.8, so 5.
        float realStrokeWidth = strokeWidth * 8 * scale;
        float strokeW = (float) Math.ceil(!isShow ? strokeWidth * 8 : realStrokeWidth);
        contentpaint.setStrokeWidth(strokeW);
        //绘制选中的黑色表格
        DrawtableYYUtil.drawselectcall(callarray,columWidths,rowHeights,contentpaint,mcanvas);
        //边界线 -offset
        float offsetStroke = strokeW / 2;
        contentpaint.setColor(Color.BLACK);
        contentpaint.setStyle(Paint.Style.STROKE);
        mcanvas.drawRect(new RectF(offsetStroke, offsetStroke,
                (float) Math.floor(showW - offsetStroke), (float) Math.floor(showH - offsetStroke)), contentpaint);


        // Text is drawn before the inner lines, so the lines paint over any overlap.
        DrawtableYYUtil.drawcontent(this,rowcount,cellcount,contentmap,textModemap,rowHeights,columWidths,mcanvas,lb);

        DrawtableYYUtil.drawrow(rowcount,rowmap,rowHeights,cellcount,mcanvas,columWidths,contentpaint);

        DrawtableYYUtil.drawcolum(cellcount,colummap,columWidths,rowcount,mcanvas,rowHeights,contentpaint);

        // The upright image is rotated about its centre. createBitmap with a matrix sizes the
        // result to the rotated bounds, so a 90 degree turn swaps its width and height.
        Matrix m = new Matrix();
        m.setRotate(rate, bm.getWidth() / 2, bm.getHeight() / 2);
        tempBitmap = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), m, true);
    }

    @Override
    public void rate(int r) {
        int dr = Math.abs(r - rate);

        //图片数据用90 270角度要特殊处理
        dr = r == 0 && rate == 270 ? 90 : dr;
        if (dr == 90) {
            PointF center = new PointF(this.left + this.width / 2, this.top + this.height / 2);
            //互换宽 高
            float temp = this.width;
            this.width = this.height;
            this.height = temp;
            //重新获取左、上角坐标
            this.left = center.x - this.width / 2;
            this.top = center.y - this.height / 2;
        }
        rate = r;

        if (mZoomHChangedListener != null) {
            for (int i = 0; i < rowHeights.size(); i++) {
                mZoomHChangedListener.zoomRowH(i, rowHeights.get(i));
            }
        }
        if (mZoomWChangedListener != null) {
            for (int i = 0; i < columWidths.size(); i++) {
                mZoomWChangedListener.zoomColumW(i, columWidths.get(i));
            }
        }
        initView();
    }

    @Override
    public void zoom(float x, float y, float width, float height) {
        super.zoom(x, y, width, height);

        initZoom();
    }

    @Override
    public void draw(Canvas cv, boolean isPrinting) {
        super.draw(cv, isPrinting);

        Rect r = new Rect(0, 0, tempBitmap.getWidth(), tempBitmap.getHeight());


        cv.drawBitmap(tempBitmap, r, new RectF(left, top, left + width, top + height), null);
        drawExpansionBitmap(cv);
    }
    /**
     * Parses a JSON array of millimetre widths and converts each to pixels with
     * LabelViewConfig.getPx at the given scale. A bare list such as "10,20" is wrapped to
     * "[10,20]"; null or empty input returns null.
     */
    public List<Float> getColumWidths(String columWidthMMListJson, float scale) {
        if (TextUtils.isEmpty(columWidthMMListJson)) return null;
        if (columWidthMMListJson != null && !columWidthMMListJson.startsWith("[")) {//兼容旧接口
            columWidthMMListJson = "[" + columWidthMMListJson + "]";
        }
        List<Float> columWidthMMList = JSON.parseArray(columWidthMMListJson, Float.class);
        List<Float> columWidthPXList = new ArrayList<>();
        for (Float columWidthMM : columWidthMMList) {
            columWidthPXList.add(LabelViewConfig.getPx(columWidthMM, scale));
        }
        return columWidthPXList;
    }
    /**
     * Same conversion for row heights.
     */
    public List<Float> getRowHeights(String rowHeightMMListJson, float scale) {
        if (TextUtils.isEmpty(rowHeightMMListJson)) return null;
        if (rowHeightMMListJson != null && !rowHeightMMListJson.startsWith("[")) {//兼容旧接口
            rowHeightMMListJson = "[" + rowHeightMMListJson + "]";
        }
        List<Float> rowHeightMMList = JSON.parseArray(rowHeightMMListJson, Float.class);
        List<Float> rowHeightPXList = new ArrayList<>();
        for (Float rowHeightMM : rowHeightMMList) {
            rowHeightPXList.add(LabelViewConfig.getPx(rowHeightMM, scale));
        }
        return rowHeightPXList;
    }

    @Override
    protected void cloneElement(Element ele, Element objele) {
        super.cloneElement(ele, objele);
        objele.init();
    }
    @Override
    public float[] getMaxSizes() {
        // Width is capped only by converting Integer.MAX_VALUE millimetres to pixels.
        float maxW = getPixBymm(Integer.MAX_VALUE);
        float maxH = getPixBymm(50);//约50毫米
        return new float[]{maxW, maxH};
    }
}
