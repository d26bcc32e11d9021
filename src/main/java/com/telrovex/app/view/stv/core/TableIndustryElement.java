/*
 * Models a table on a label canvas as per-row height and per-column width lists, per-cell text and
 * style maps, and a string of selected cells. Adding or removing rows or columns, setting one
 * size, zooming and rotating all end in rate(rate). That method swaps width and height on a
 * quarter turn, reports every size to the zoom listeners and calls initView. initView rescales
 * both lists in proportion to the element's width and height and renders the whole table into
 * tempBitmap, rotated by rate. draw then stretches that bitmap into the element's frame, and taps
 * feed selecting(x, y), which grows or shrinks the selected-cell string.
 */
package com.telrovex.app.view.stv.core;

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
import com.telrovex.app.module.edit.newlabel.DrawArea;
import com.telrovex.app.module.tubeprinter.utils.LabelViewConfig;
import com.telrovex.app.uitls.ArrayUtls;
import com.telrovex.app.uitls.DrawtableUtil;
import com.telrovex.app.view.stv.tool.Global;
import com.telrovex.sdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * stv表格元素
 */

public class TableIndustryElement extends IndustryElement {
    /**
     * Row count; addRow stops at 20 and removeRow stops at 1, so it stays within 1..20.
     */
    public int rowcount = 3;

    /**
     * Column count, kept within 1..20 by addColum and removeColum in the same way as rows.
     */
    public int cellcount = 3;
    /**
     * One width per column in pixels; add/removeColum keep its size equal to cellcount, and
     * initView rescales the entries to fill the element.
     */
    public List<Float> columWidths;

    /**
     * One height per row in pixels; add/removeRow keep its size equal to rowcount.
     */
    public List<Float> rowHeights;
    /**
     * Starts as the even split from initParams; addRow later overwrites it with the height copied
     * from the last row.
     */
    public float mRowHeight = 0;//单元格高度
    public float mColumWidth = 0;// 单元格宽度

    /**
     * Replaced in initParams by one hundredth of the label's shorter side; initView multiplies it
     * by 8 (and by scale while shown) before drawing.
     */
    public float strokeWidth = 0.2f;//线条宽度

    //合并
    public StringBuilder downcallarray;
    public ArrayList<TableMergeBean> mergeList;
    /**
     * Passed to DrawtableUtil.getmergecall while selecting and to drawrow/drawcolum when
     * rendering, together with colummap.
     */
    public ArrayMap<String, String> rowmap;
    public ArrayMap<String, String> colummap;
    /**
     * Cell text handed to DrawtableUtil.drawcontent along with textModemap.
     */
    public ArrayMap<String, String> contentmap;
    public ArrayMap<String, String> textRowmap;// 单元格是否换行 元素换行的编号
    public ArrayMap<String, String> textlinemap;// 单元格保持字体样式行数

    public ArrayMap<String, String> textsizemap;// 单元格保持字体样式字号

    public ArrayMap<String, String> textModemap;// 单元格保持字体样式对齐方式

    public ArrayMap<String, String> textBmap;// 单元格保持字体样式加粗 1： 加粗 0： 正常

    // 单元格字体样式：倾斜，下划线，划线
    public ArrayMap<String, String> textImap;// 单元格保持字体样式斜体 1：斜体 0：正常
    public ArrayMap<String, String> textUmap;// 单元格保持字体样式下划线 1： 下划线 0：正常
    public ArrayMap<String, String> textDmap;// 单元格保持字体样式  1： 划线 0：正常

    public ArrayMap<String, Typeface> textFont;

    /**
     * String ArrayMap<String, String> 表格字体样式
     */
    public ArrayMap<String, String> textFontName;
    /**
     * 单元格日历步进标识
     * "row,col"
     */
    public ArrayMap<String, String> textDdStep;
    /**
     * 缓存单元格输入模式
     * "row,col"
     */
    public ArrayMap<String, String> textInputMode;
    /**
     * 缓存Excel表格单元格索引
     * "row,col"
     */
    public ArrayMap<String, String> textExcelRowIndex;
    /**
     * 缓存Excel表格单元格索引
     * "row,col"
     */
    public ArrayMap<String, String> textExcelColIndex;

    public ArrayMap<String, String> textExcelSourceColName;

    public int autoBreak = 1;
    public float textRowSpace = 0;
    public int textMode = 0;

    /**
     * Copy of callarray taken just before each tap changes it.
     */
    public String lastcallarray = "";
    /**
     * Selected cells; deselection removes pieces of the form "|row,col" from it, it is cleared
     * when selection ends, and drawselectcall paints it.
     */
    public String callarray = "";
    /**
     * Gate for selecting(x, y); taps do nothing while it is false.
     */
    public boolean selecting = false;

    /**
     * 是否混选, 0否  非0是
     */
    public int isMunSelect = 0;

    public ZoomHChangedListener mZoomHChangedListener;

    public ZoomWChangedListener mZoomWChangedListener;

    public void setZoomHChangedListener(ZoomHChangedListener zoomHChangedListener) {
        this.mZoomHChangedListener = zoomHChangedListener;
    }

    public void setZoomWChangedListener(ZoomWChangedListener zoomWChangedListener) {
        this.mZoomWChangedListener = zoomWChangedListener;
    }

    public interface ZoomHChangedListener {
        void zoomRowH(int index, float rowHeight);
    }

    public interface ZoomWChangedListener {
        void zoomColumW(int index, float columWidth);
    }

    /**
     * Uses the given size as is; initParams then splits it evenly into 3 rows and 3 columns.
     */
    public TableIndustryElement(Context context, float width, float height, Label lb) {
        super(context, lb);
        Title = "表格属性";
        type = 5;
        this.width = width;
        this.height = height;

        initParams();
    }

    /**
     * Halves x and y, then forces a 2:1 width-to-height ratio and a minimum height. Example: x
     * 400, y 300 gives 200 by 150; 200 is not above 300, so height becomes 100, then width is set
     * to twice max(100, getMinSizes()[1]).
     */
    public TableIndustryElement(Context context, Label lb, float x, float y) {
        super(context, lb);
        Title = "表格属性";
        type = 5;

        width = x / 2;
        height = y / 2;

        if (width > height * 2) {
            width = height * 2;
        } else {
            height = width / 2;
        }

        float h = Math.max(height, getMinSizes()[1]);
        height = h;
        width = h * 2;

        initParams();
    }

    // 框选中
    @Override
    public void selecting() {
        // Ties the selecting flag to isselected and drops the selection when the element is no
        // longer selected.
        if (this.isselected) {
            this.selecting = true;
        } else {
            this.selecting = false;
            this.callarray = "";
        }
    }

    // 是否混选

    /**
     * @param isSelecting true, 为混合选择
     */
    @Override
    public void selecting(boolean isSelecting) {
        // Turning this off clears the selection; turning it on keeps whatever was selected.
        this.selecting = isSelecting;
        if (!selecting) {
            this.callarray = "";
        }
    }

    public void setOnSelecting(OnSelecting onSelecting) {
        this.onSelecting = onSelecting;
    }

    OnSelecting onSelecting;

    public interface OnSelecting {
        void onSelecting(String arraystring);
    }

    @Override
    public void selecting(float x, float y) {
        // Maps the tap to a cell key, then either adds it with its merged partners or removes
        // them, and redraws so the highlight follows.
        if (this.selecting) {
            // 点击位置对应的单元格
            String bzhno = callcontext(x, y);
            // 保存单元格选择
            lastcallarray = this.callarray;
            // Cell not yet selected: each getmergecall result in mode 1 is appended and becomes
            // the next lookup key, until it returns an empty string.
            if (this.callarray.indexOf(bzhno) == -1) {
                if (isMunSelect == 0) {
                    this.callarray = "";
                }
                while (DrawtableUtil.getmergecall(callarray, bzhno, rowmap, colummap, 1).length() > 0) {
                    bzhno = DrawtableUtil.getmergecall(callarray, bzhno, rowmap, colummap, 1);
                    this.callarray += bzhno;
                }
                if (onSelecting != null) {
                    onSelecting.onSelecting(callarray);
                }

                LogUtils.i("选中单个表格元素111", callarray);
            } else {
                // In single-select mode the selection is cleared first, so the removal loop below
                // works on an empty string.
                if (isMunSelect == 0) {

                    this.callarray = "";
                }
                /**把要删除的单元格的关联数据删除*/
                while (DrawtableUtil.getmergecall(callarray, bzhno, rowmap, colummap, 2).length() > 0) {
                    bzhno = DrawtableUtil.getmergecall(callarray, bzhno, rowmap, colummap, 2);
                    if (bzhno != null && bzhno != "") {
                        String[] mergesp = bzhno.split("\\|");
                        for (int i = 0; i < mergesp.length; i++) {
                            if (mergesp[i].length() > 2) {
                                String[] suiji = mergesp[i].split(",");
                                if (suiji.length >= 2) {
                                    String xzbz = "|" + suiji[0] + "," + suiji[1];
                                    this.callarray = this.callarray.replace(xzbz, "");
                                }
                            }
                        }
                        LogUtils.i("选中单个表格元素222", callarray);
                    }
                }

                if (onSelecting != null) {
                    onSelecting.onSelecting(callarray);
                }
            }
            // Re-renders tempBitmap so the new highlight is visible.
            this.init();

            // In single-select mode one tap ends selecting, so another tap changes nothing until
            // selecting() or selecting(true) runs again.
            if (isMunSelect == 0) {
                selecting = false;
            }
        }
    }

    /**
     * Hit test through DrawtableUtil using position, the current size lists and rotation.
     */
    public String callcontext(float x, float y) {
        return DrawtableUtil.callcontext(x, y, this.top, this.left, this.rowcount, this.rowHeights, this.cellcount, this.columWidths, this.rate);
    }

    /**
     * Shared by both constructors; width, height and lb must be set before it runs.
     */
    private void initParams() {
        this.callarray = "";
        rowmap = new ArrayMap<>();
        colummap = new ArrayMap<>();
        contentmap = new ArrayMap<>();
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
        downcallarray = new StringBuilder();
        rowHeights = new ArrayList<Float>();
        columWidths = new ArrayList<Float>();

        // Even split; a height of 90 with 3 rows gives 30 per row.
        mRowHeight = height / rowcount;
        mColumWidth = width / cellcount;

        for (int i = 0; i < rowcount; i++) {
            rowHeights.add(mRowHeight);
        }

        for (int i = 0; i < cellcount; i++) {
            columWidths.add(mColumWidth);
        }

        // Example: label 400 by 300 gives a stroke of 3.
        if (lb.Width > lb.Height) {
            strokeWidth = lb.Height / 100;
        } else {
            strokeWidth = lb.Width / 100;
        }

        // Converts one cell's pixel size to label units by dividing by scale and 8, picks a font
        // index for it, and setFontSize converts back.
        fontIndex = getFontIndex(2, mColumWidth / lb.scale / 8, mRowHeight / lb.scale / 8);
        setFontSize();
    }


    int getFontIndex(int length, float width, float height) {

        // Uses the smaller side, reduced to 80%; width 10 and height 5 gives a target of 4,
        // searched against every Global.fontSize entry tripled.
        if (width > height) {
            width = height;
        }

        width *= 0.8f;


        float[] fontSize = new float[Global.fontSize.length];

        for (int i = 0; i < fontSize.length; i++) {
            fontSize[i] = Global.fontSize[i] * 3;
        }

        return ArrayUtls.find(fontSize, 0, fontSize.length - 1, width);
    }

    /**
     * 更新行数
     */
    public void setRow(int m) {
        // Moves one row at a time toward m, counting with a local copy so the loop ends even if
        // removeRow refuses at one row. Each step invalidates, refreshes and calls addRecord.
        int count = m;
        int rowcount = this.rowcount;
        if (rowcount > count) {
            for (; rowcount > count; rowcount--) {
                this.removeRow();
            }
        } else if (rowcount < count) {
            for (; count > rowcount; count--) {
                this.addRow();
            }
        }
    }

    /**
     * The new row copies the last row's height and the table grows by the same amount. At 0 or 180
     * degrees, if the list sum already matched the height, the rescale in init leaves the existing
     * rows unchanged.
     */
    public void addRow() {
        if (rowcount + 1 > 20) {
            return;
        }

        mRowHeight = rowHeights.get(rowcount - 1);
        rowHeights.add(mRowHeight);
        this.height = this.height + mRowHeight;
        rowcount++;
        this.init();

        // DrawArea.labelView is reached statically and must be set before any row or column
        // change.
        DrawArea.labelView.invalidate();
        DrawArea.labelView.refreshImage();

        DrawArea.labelView.addRecord();


    }

    /**
     * Shrinks the table by the last row's height before dropping that row, so the remaining rows
     * keep their sizes through the rescale.
     */
    public void removeRow() {
        if (rowcount - 1 <= 0) {
            return;
        }

        this.height = this.height - rowHeights.get(rowcount - 1);
        rowcount--;

        // Removes by index; rowcount has already been decremented, so this is the last entry.
        rowHeights.remove(rowcount); // 删除最后一个
        this.init();


        DrawArea.labelView.invalidate();
        DrawArea.labelView.refreshImage();

        DrawArea.labelView.addRecord();

    }

    /**
     * Column counterpart of setRow, with the same one-step loop and per-step redraw and record.
     */
    public void setColum(int n) {
        int count = n;
        int cellcount = this.cellcount;
        if (cellcount > count) {
            for (; cellcount > count; cellcount--) {
                this.removeColum();
            }
        } else if (cellcount < count) {
            for (; count > cellcount; count--) {
                this.addColum();
            }
        }
    }


    /**
     * Column counterpart of removeRow: subtracts the last width, then removes it by index.
     */
    public void removeColum() {
        if (cellcount - 1 <= 0) {
            return;
        }

        this.width = this.width - columWidths.get(cellcount - 1);
        cellcount--;

        columWidths.remove(cellcount); // 删除最后一个
        this.init();

        DrawArea.labelView.invalidate();
        DrawArea.labelView.refreshImage();

        DrawArea.labelView.addRecord();
    }

    /**
     * Column counterpart of addRow: copies the last width and widens the table by it.
     */
    public void addColum() {
        if (cellcount + 1 > 20) {
            return;
        }

        mColumWidth = columWidths.get(cellcount - 1);
        columWidths.add(mColumWidth);
        this.width = this.width + mColumWidth;

        cellcount++;
        this.init();

        DrawArea.labelView.invalidate();
        DrawArea.labelView.refreshImage();

        DrawArea.labelView.addRecord();

    }

    /**
     * 设置行高
     *
     * @param row    第几行
     * @param w      行高
     * @param widthl 行高变化监听
     */
    public void setRowHeight(int row, float w, RowHColumWChangedListener widthl) {
        // Only an in-range index changes the list, but the redraw runs either way. Because the
        // table height is not changed, initZoom rescales all rows to the old total: rows 30, 30,
        // 30 with height 90 and row 0 set to 60 end as 45, 22.5, 22.5.
        for (int index = 0; index < rowHeights.size(); index++) {
            if (index == row) {
                rowHeights.set(index, w);
                if (widthl != null) {
                    widthl.rowHChanged(rowHeights.get(index));
                }
            }
        }


        initZoom();

        DrawArea.labelView.invalidate();
        DrawArea.labelView.refreshImage();
        DrawArea.labelView.addRecord();
    }

    /**
     * 设置列宽
     *
     * @param column 第几列
     * @param w      列宽
     * @param widthl 单元格宽度改变监听
     */
    public void setColumWidth(int column, float w, RowHColumWChangedListener widthl) {

        // Same as setRowHeight for columns: the new width is kept only as a share of the unchanged
        // table width, so columns 30, 30, 30 with column 2 set to 60 become 22.5, 22.5, 45.
        for (int index = 0; index < columWidths.size(); index++) {
            if (index == column) {
                columWidths.set(index, w);
                if (widthl != null) {
                    widthl.columWChanged(columWidths.get(index));
                }
            }
        }

        initZoom();

        DrawArea.labelView.invalidate();
        DrawArea.labelView.refreshImage();
        DrawArea.labelView.addRecord();
    }


    /**
     * Uses the absolute value of fontIndex as the Global.fontSize index and scales by 8 and
     * lb.scale, the reverse of the division in initParams.
     */
    @Override
    public void setFontSize() {
        fontSize = Global.fontSize[Math.abs(fontIndex)] *8*lb.scale;
    }

    @Override
    public void init() {
        super.init();
        // 情景一：调整表格的行数或者列数时需要重新计算缩放信息
        rate(rate);
    }

    /**
     * 初始化缩放 情景二：调整表格边框或者移动表格时需要重新初始化缩放信息
     */
    public void initZoom() {
        // Same refresh as init without super.init: rescales the size lists and redraws after a
        // resize or move.
        rate(rate);

    }

    public interface RowHColumWChangedListener {
        void rowHChanged(Float rowHeight);

        void columWChanged(Float columWidth);
    }

    /**
     * 按原比例调整列宽
     */
    private void refreshColumnWidth() {
        // The list laid along the element's width is rowHeights at 90 or 270 degrees, otherwise
        // columWidths. Each entry gets its share of width, floored at scale * 8, and width becomes
        // the new sum. The sum is kept at least 1 to avoid dividing by zero. Example: 1 and 99
        // with width 100 and scale 2 give 16 and 99, and width 115.
        float pw = scale * 8;
        float newAllCoumW = 0;
        float newColumW = 0;
        List<Float> columnWeightCopy = null;

        if ((rate == 90) || (rate == 270)) {
            columnWeightCopy = rowHeights;
        } else {
            columnWeightCopy = columWidths;
        }

        float allCoumWeight = 0;
        for (int i = 0; i < columnWeightCopy.size(); i++) {
            allCoumWeight += columnWeightCopy.get(i);
        }
        allCoumWeight = Math.max(allCoumWeight, 1);

        for (int i = 0; i < columnWeightCopy.size(); i++) {
            newColumW = columnWeightCopy.get(i) / allCoumWeight * this.width;
            if (newColumW < pw) {
                newColumW = pw;
            }

            columnWeightCopy.set(i, newColumW);

            // Notifies the listener that matches the list actually rescaled, so rotated tables
            // report row heights here.
            if ((rate == 90) || (rate == 270)) {
                if (mZoomHChangedListener != null) {
                    mZoomHChangedListener.zoomRowH(i, newColumW);
                }
            } else {
                if (mZoomWChangedListener != null) {
                    mZoomWChangedListener.zoomColumW(i, newColumW);
                }
            }

            newAllCoumW += newColumW;
        }

        this.width = newAllCoumW;
    }

    /**
     * 按原比例调整行高
     */
    private void refreshRowHeight() {
        // Mirror of refreshColumnWidth along the height: columWidths when rotated 90 or 270,
        // otherwise rowHeights, with the same scale * 8 floor and height reset to the new sum.
        float pw = scale * 8;

        float newAllRowH = 0;
        float newRowH = 0;
        List<Float> rowHeightCopy;
        if ((rate == 90) || (rate == 270)) {
            rowHeightCopy = columWidths;
        } else {
            rowHeightCopy = rowHeights;
        }
        float allRowHeight = 0;
        for (int i = 0; i < rowHeightCopy.size(); i++) {
            allRowHeight += rowHeightCopy.get(i);
        }

        allRowHeight = Math.max(allRowHeight, 1);

        for (int i = 0; i < rowHeightCopy.size(); i++) {
            newRowH = rowHeightCopy.get(i) / allRowHeight * this.height;
            if (newRowH < pw) {
                newRowH = pw;
            }
            rowHeightCopy.set(i, newRowH);

            if ((rate == 90) || (rate == 270)) {
                if (mZoomWChangedListener != null) {
                    mZoomWChangedListener.zoomColumW(i, newRowH);
                }
            } else {
                if (mZoomHChangedListener != null) {
                    mZoomHChangedListener.zoomRowH(i, newRowH);
                }
            }

            newAllRowH += newRowH;
        }

        this.height = newAllRowH;
    }

    /**
     * 根据缩放初始化背景、图片及表格元素大小
     */
    private void initView() {
        // Sizes are rescaled before w and h are read, because the rescale can enlarge width and
        // height.
        refreshColumnWidth();
        refreshRowHeight();

        float w = this.width;
        float h = this.height;

        // The table is drawn unrotated, so a quarter-turned frame is swapped back; both sides are
        // kept at least 1 because Bitmap.createBitmap rejects a zero size.
        if ((this.rate == 90) || (this.rate == 270)) {
            w = this.height;
            h = this.width;
        }

        w = Math.max(w, 1);
        h = Math.max(h, 1);

        Bitmap tempBmp = Bitmap.createBitmap((int) w, (int) h, Bitmap.Config.ARGB_8888);
        Canvas tempCanvas = new Canvas(tempBmp);

        Paint paint = new Paint();
        paint.setAntiAlias(false);

        // The stroke is scaled by scale only while isShow is true, then rounded up to whole
        // pixels.
        float f = this.strokeWidth * 8 * this.scale;
        if (!isShow) {
            f = this.strokeWidth * 8;
        }
        f = (float) Math.ceil(f);
        paint.setStrokeWidth(f);


        // The selection fill is painted first, so the border, text and grid lines end up on top of
        // it.
        DrawtableUtil.drawselectcall(callarray, columWidths, rowHeights, paint, tempCanvas);

        // 绘制外边框
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);

        // Insets the border by half the stroke so the full line stays inside the bitmap; the far
        // edges are floored to whole pixels.
        float borderWidth = f / 2;
        w = (float) Math.floor(w - borderWidth);
        h = (float) Math.floor(h - borderWidth);

        RectF rect = new RectF(borderWidth, borderWidth, w, h);

        tempCanvas.drawRect(rect, paint);

        // 绘制内容
        DrawtableUtil.drawcontent(this, rowcount, cellcount, contentmap, textModemap, rowHeights, columWidths, tempCanvas, lb);
        DrawtableUtil.drawrow(rowcount, rowmap, rowHeights, cellcount, tempCanvas, columWidths, paint);
        DrawtableUtil.drawcolum(cellcount, colummap, columWidths, rowcount, tempCanvas, rowHeights, paint);

        Matrix m = new Matrix();
        // Rotating about the centre with createBitmap yields a bitmap whose sides swap at 90 and
        // 270, matching the swapped width and height.
        m.setRotate(rate, tempBmp.getWidth() / 2, tempBmp.getHeight() / 2);// 旋转角度

        this.tempBitmap = Bitmap.createBitmap(tempBmp, 0, 0, tempBmp.getWidth(), tempBmp.getHeight(), m, true);

    }


    @Override
    public void rate(int value) {

        // Only a step of exactly 90, or the 270-to-0 wrap, counts as a quarter turn; a step of 180
        // leaves width and height as they are.
        int difference = Math.abs(value - this.rate);
        if ((value == 0) && (this.rate == 270)) {
            difference = 90;
        }

        if (difference == 90) {
            // Swaps the sides about the centre: left 0, top 0, 200 by 100 has centre (100, 50) and
            // becomes 100 by 200 at left 50, top -50.
            PointF old = new PointF(this.left + this.width / 2, this.top + this.height / 2);
            float temp = this.width;
            this.width = this.height;
            this.height = temp;

            this.left = old.x - this.width / 2;
            this.top = old.y - this.height / 2;
        }

        this.rate = value;

        // Listeners first get the sizes before rescaling; the refresh methods called from initView
        // then report the rescaled values.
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
    public void zoom(float touchx, float touchy, float mLeft, float mTop) {
        // After the base class handles the drag, initZoom rescales cells to whatever width and
        // height it leaves and rebuilds the bitmap.
        super.zoom(touchx, touchy, mLeft, mTop);
        initZoom();
    }

    @Override
    public void draw(Canvas canvas, boolean isPrinting) {
        // Stretches the whole pre-rendered bitmap into the current frame, so drawing does no
        // per-cell work; the base class then draws over it.
        Rect rect = new Rect(0, 0, this.tempBitmap.getWidth(), this.tempBitmap.getHeight());
        float right = this.left + this.width;
        float bottom = this.top + this.height;

        canvas.drawBitmap(this.tempBitmap, rect, new RectF(this.left, this.top, right, bottom), null);
        super.draw(canvas, isPrinting);
    }

    /**
     * 获取行高列表
     */
    public String getRowHeightMMList(float scale) {
        // Comma-joined millimetre values without brackets, such as "5,10"; getRowHeights accepts
        // this form by wrapping it.
        StringBuilder rowHeightMMList = new StringBuilder();
        for (int i = 0; i < rowHeights.size(); i++) {
            rowHeightMMList.append(LabelViewConfig.getMM(rowHeights.get(i), scale));
            if (i != rowHeights.size() - 1) {
                rowHeightMMList.append(",");
            }
        }
        return rowHeightMMList.toString();
    }

    /**
     * Returns null for empty input, wraps unbracketed text ("5,10" becomes "[5,10]"), parses it
     * with fastjson and converts each value to pixels. The result is a new list; the field is not
     * changed.
     */
    public List<Float> getRowHeights(String rowHeightMMListJson, float scale) {
        if (TextUtils.isEmpty(rowHeightMMListJson)) {
            return null;
        }
        if (rowHeightMMListJson == null || !rowHeightMMListJson.startsWith("[")) {
            rowHeightMMListJson = "[" + rowHeightMMListJson + "]";
        }

        List<Float> rowHeights = JSON.parseArray(rowHeightMMListJson,
                Float.class);

        List<Float> rowHeightList = new ArrayList<>();


        for (Float size : rowHeights
        ) {
            rowHeightList.add(LabelViewConfig.getPx(size, scale));
        }

        return rowHeightList;
    }

    /**
     * 获取列宽列表
     */
    public String getColumWidthMMList(float scale) {

        // Column counterpart of getRowHeightMMList, also comma-joined with no brackets.
        StringBuilder columWidthMMList = new StringBuilder();
        for (int i = 0; i < columWidths.size(); i++) {
            columWidthMMList.append(LabelViewConfig.getMM(columWidths.get(i), scale));
            if (i != columWidths.size() - 1) {
                columWidthMMList.append(",");
            }
        }

        return columWidthMMList.toString();
    }
}
