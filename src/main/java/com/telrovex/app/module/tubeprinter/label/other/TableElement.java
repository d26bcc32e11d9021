/*
 * Holds one table's data: grid counts, row heights and column widths as lists, per-cell text
 * settings as string maps, merged ranges and the selection string. The constructor splits the
 * given width and height evenly over the starting 3 x 3 grid and picks a starting font from the
 * smaller cell side. Later changes to rowcount or cellcount do not touch the size lists, so code
 * that changes one must keep the other in step.
 */
package com.telrovex.app.module.tubeprinter.label.other;

import android.content.Context;
import android.util.ArrayMap;

import com.telrovex.app.bean.TableMergeBean;
import com.telrovex.app.module.tubeprinter.constant.FontSizeManager;
import com.telrovex.app.module.tubeprinter.label.Label;
import com.telrovex.app.uitls.ArrayUtls;

import java.util.ArrayList;
import java.util.List;

/**
 * Table element (type 5) of the older label editor. Only the table's data lives here: what
 * Element's clones copy and DrawtableUtil's merge and split change. The panels and printing that
 * drew and edited it stay out of the build (see the README); the tube editor uses TableElementYY.
 * Cells are keyed "row,col" from 1; row heights and column widths are in pixels.
 */
public class TableElement extends Element {

    /**
     * Both start at 3 and the constructor divides by them, so every new table begins as 3 x 3.
     */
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

    /**
     * Per-cell values, all kept as strings; get returns null for a cell that has no entry.
     */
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
    public ArrayMap<String, String> textDdStep = new ArrayMap<>();
    public ArrayMap<String, String> textInputMode = new ArrayMap<>();
    public ArrayMap<String, String> textExcelRowIndex = new ArrayMap<>();
    public ArrayMap<String, String> textExcelColIndex = new ArrayMap<>();
    public ArrayMap<String, String> textExcelSourceColName = new ArrayMap<>();
    public List<TableMergeBean> mergeList = new ArrayList<>();
    public List<Float> rowHeights = new ArrayList<>();
    public List<Float> columWidths = new ArrayList<>();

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
        // Without noLoad each list gets copies of the equal share: a 300 x 150 px table gets three
        // widths of 100 and three heights of 50.
        if (!noLoad) {
            for (int i = 0; i < rowcount; i++) {
                rowHeights.add(mRowHeight);
            }
            for (int i = 0; i < cellcount; i++) {
                columWidths.add(mColumWidth);
            }
        }
        // Chosen from the equal-share cell even with noLoad. With that 300 x 150 table at scale 1,
        // the shorter side 50 gives 50 / 1 / 8 = 6.25, and fitFontIndex searches for 6.25 x 0.8 =
        // 5.
        fontIndex = fitFontIndex(Math.min(mColumWidth, mRowHeight) / lb.scale / 8f);
        setFontSize();
    }

    /**
     * The largest font whose size (in mm, tripled) fits 80% of the cell's shorter side.
     */
    private int fitFontIndex(float cellMM) {
        // Tripled copies stay in FONT_SIZE order, so the index found is also an index into
        // FONT_SIZE.
        float[] sizes = new float[FontSizeManager.FONT_SIZE.length];
        for (int i = 0; i < sizes.length; i++) {
            sizes[i] = FontSizeManager.FONT_SIZE[i] * 3f;
        }
        return ArrayUtls.find(sizes, 0, sizes.length - 1, cellMM * 0.8f);
    }
}
