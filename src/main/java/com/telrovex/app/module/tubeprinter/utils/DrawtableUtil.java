/*
 * Edits and draws a table element's cell layout. mergetable and splittable change a TableElement
 * in place: they parse the selection with parseCells, update mergeList, and add or remove
 * hidden-line entries through addEntry and removeEntry. drawcontent reads the same maps to find
 * where each merged block starts and how far it reaches, then lays out its text with drawCellText.
 * The maps and the selection are plain strings, so every edit goes through the "|(n)" helpers to
 * keep them parseable.
 */
package com.telrovex.app.module.tubeprinter.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.telrovex.app.bean.TableMergeBean;
import com.telrovex.app.module.tubeprinter.label.element.base.BaseElement;
import com.telrovex.app.module.tubeprinter.label.other.TableElement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Table helpers of the tube editor's older table elements (TableElement, TableElementYY).
 *
 * Cells are addressed by 1-based "row,col". A selection (callarray) is a run of "|(row,col)".
 * Hidden grid lines, which join cells, are kept as "|(n)" lists: rowmap["r"] holds the columns
 * whose line under row r is hidden, colummap["c"] the rows whose line right of column c is hidden.
 * mergeList keeps each merged block with 0-based bounds, x for rows and y for columns.
 */
public class DrawtableUtil {

    /**
     * Joins the selected cells into one block: the block spans the rows and columns of the
     * selection, every line inside it is hidden, and the whole block becomes the selection.
     */
    public static void mergetable(BaseElement element) {
        TableElement table = (TableElement) element;
        List<int[]> cells = parseCells(table.callarray);
        if (cells.isEmpty()) {
            return;
        }
        // These are the bounds of the selection; a selection that is not a rectangle still becomes
        // the full rectangle around it. Example: (2,3) and (3,4) give rows 2 to 3 and columns 3 to
        // 4, stored as 1, 2, 2, 3 in mergeList.
        int rMin = Integer.MAX_VALUE, rMax = 0, cMin = Integer.MAX_VALUE, cMax = 0;
        for (int[] cell : cells) {
            rMin = Math.min(rMin, cell[0]);
            rMax = Math.max(rMax, cell[0]);
            cMin = Math.min(cMin, cell[1]);
            cMax = Math.max(cMax, cell[1]);
        }
        // Row or column values of 0 or less are raised to 1, so the stored 0-based bounds never go
        // negative.
        rMin = Math.max(rMin, 1);
        cMin = Math.max(cMin, 1);
        table.mergeList.add(new TableMergeBean(rMin - 1, rMax - 1, cMin - 1, cMax - 1));
        StringBuilder selection = new StringBuilder();
        for (int r = rMin; r <= rMax; r++) {
            for (int c = cMin; c <= cMax; c++) {
                // Lines are hidden only between cells of the block: below every row but the last,
                // and right of every column but the last. In the example rowmap["2"] gains
                // |(3)|(4) and colummap["3"] gains |(2)|(3); addEntry skips values already
                // present.
                if (r < rMax) {
                    addEntry(table.rowmap, String.valueOf(r), c);
                }
                if (c < cMax) {
                    addEntry(table.colummap, String.valueOf(c), r);
                }
                selection.append("|(").append(r).append(",").append(c).append(")");
            }
        }
        // The selection is replaced by every cell of the block, so a following splittable covers
        // the whole block.
        table.callarray = selection.toString();
    }

    /**
     * Undoes every merged block that holds a selected cell and shows again the lines between
     * neighbouring selected cells.
     */
    public static void splittable(BaseElement element) {
        TableElement table = (TableElement) element;
        List<int[]> cells = parseCells(table.callarray);
        // Each selected cell removes every merged block that contains it, compared on 0-based
        // bounds; an empty selection changes nothing.
        for (int[] cell : cells) {
            Iterator<TableMergeBean> iterator = table.mergeList.iterator();
            while (iterator.hasNext()) {
                TableMergeBean bean = iterator.next();
                if (cell[0] - 1 >= bean.getxMin() && cell[0] - 1 <= bean.getxMax()
                        && cell[1] - 1 >= bean.getyMin() && cell[1] - 1 <= bean.getyMax()) {
                    iterator.remove();
                }
            }
            // A line is shown again only when the cell on its other side is also selected, so
            // lines toward unselected cells stay hidden.
            if (containsCell(cells, cell[0] + 1, cell[1])) {
                removeEntry(table.rowmap, String.valueOf(cell[0]), cell[1]);
            }
            if (containsCell(cells, cell[0], cell[1] + 1)) {
                removeEntry(table.colummap, String.valueOf(cell[1]), cell[0]);
            }
        }
    }

    /**
     * Draws the text of every cell, each within its cell or merged block: size from textsizemap
     * (an index into GlobalYY.fontSize, converted with pxPerMm) or defaultTextSize, alignment from
     * textModemap (0 left, 1 centre, 2 right), style flags from the B/I/U/D maps. Lines wrap at the
     * block width and the text is centred vertically; lines that do not fit are left out.
     */
    public static void drawcontent(Canvas canvas, float inset, int rowcount, int cellcount,
                                   List<Float> rowHeights, List<Float> columWidths,
                                   ArrayMap<String, String> rowmap, ArrayMap<String, String> colummap,
                                   ArrayMap<String, String> contentmap, ArrayMap<String, String> textsizemap,
                                   ArrayMap<String, String> textModemap, ArrayMap<String, String> textBmap,
                                   ArrayMap<String, String> textImap, ArrayMap<String, String> textUmap,
                                   ArrayMap<String, String> textDmap, ArrayMap<String, Typeface> textFont,
                                   float defaultTextSize, float pxPerMm) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        float top = 0;
        // top and left add up the sizes of the rows and columns already passed; each loop stops at
        // whichever is smaller, the count or the list of sizes.
        for (int r = 1; r <= rowcount && r <= rowHeights.size(); r++) {
            float left = 0;
            for (int c = 1; c <= cellcount && c <= columWidths.size(); c++) {
                String key = r + "," + c;
                String text = contentmap.get(key);
                // Only the top-left cell of a block draws; a cell joined to a neighbour above or
                // to its left is skipped, so text in covered cells never shows.
                if (!TextUtils.isEmpty(text) && !isJoinedFromAbove(rowmap, r, c) && !isJoinedFromLeft(colummap, r, c)) {
                    float blockWidth = columWidths.get(c - 1);
                    // The block reaches right while the line right of column cc is hidden in row
                    // r, and down while the line under row rr is hidden in column c. Example:
                    // colummap["1"] holding |(2) makes cell 2,1 two columns wide.
                    for (int cc = c; cc < cellcount && hasEntry(colummap, String.valueOf(cc), r); cc++) {
                        blockWidth += columWidths.get(cc);
                    }
                    float blockHeight = rowHeights.get(r - 1);
                    for (int rr = r; rr < rowcount && hasEntry(rowmap, String.valueOf(rr), c); rr++) {
                        blockHeight += rowHeights.get(rr);
                    }
                    String size = textsizemap.get(key);
                    float textSize = defaultTextSize;
                    if (!TextUtils.isEmpty(size)) {
                        // A stored index is clamped to the table's range, and non-numeric text
                        // makes Integer.parseInt throw NumberFormatException. Example: "3" with
                        // pxPerMm 8 gives fontSize[3] times 8.
                        int index = Math.max(0, Math.min(Integer.parseInt(size), GlobalYY.fontSize.length - 1));
                        textSize = GlobalYY.fontSize[index] * pxPerMm;
                    }
                    paint.setTextSize(textSize);
                    paint.setTypeface(textFont.get(key));
                    // Any non-empty value other than "0" turns a style on; italic is imitated by
                    // skewing the glyphs.
                    paint.setFakeBoldText(flag(textBmap, key));
                    paint.setTextSkewX(flag(textImap, key) ? -0.25f : 0);
                    paint.setUnderlineText(flag(textUmap, key));
                    paint.setStrikeThruText(flag(textDmap, key));
                    String mode = textModemap.get(key);
                    // No stored mode means centred, and any value besides 0 and 2 also centres in
                    // drawCellText.
                    int align = TextUtils.isEmpty(mode) ? 1 : Integer.parseInt(mode);
                    // inset is taken off every side of the block before the text is placed.
                    drawCellText(canvas, paint, text, left + inset, top + inset,
                            blockWidth - inset * 2, blockHeight - inset * 2, align);
                }
                left += columWidths.get(c - 1);
            }
            top += rowHeights.get(r - 1);
        }
    }

    private static void drawCellText(Canvas canvas, Paint paint, String text, float x, float y, float width, float height, int align) {
        List<String> lines = new ArrayList<>();
        // The limit -1 keeps empty paragraphs, including one after a trailing newline, so blank
        // lines take up height.
        for (String paragraph : text.split("\n", -1)) {
            StringBuilder line = new StringBuilder();
            for (int i = 0; i < paragraph.length(); i++) {
                char ch = paragraph.charAt(i);
                // Wraps by character, not by word; a line always takes at least one character, so
                // a glyph wider than the box still gets a line of its own.
                if (line.length() > 0 && paint.measureText(line.toString() + ch) > width) {
                    lines.add(line.toString());
                    line.setLength(0);
                }
                line.append(ch);
            }
            lines.add(line.toString());
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        // At least one line is drawn even when the box is shorter than a line. Example: height 50
        // and line height 20 fit 2 lines, leaving 5 above them.
        int fit = Math.max(1, Math.min(lines.size(), (int) (height / lineHeight)));
        // The centring offset is clamped at 0, so an overflowing line starts at the top;
        // subtracting ascent moves from the top of the line to its baseline.
        float baseline = y + Math.max(0, (height - fit * lineHeight) / 2) - fm.ascent;
        for (int i = 0; i < fit; i++) {
            String line = lines.get(i);
            float lineWidth = paint.measureText(line);
            float lineX = align == 0 ? x : align == 2 ? x + width - lineWidth : x + (width - lineWidth) / 2;
            canvas.drawText(line, lineX, baseline, paint);
            baseline += lineHeight;
        }
    }

    /**
     * The cells of a selection, as {row, col}.
     */
    public static List<int[]> parseCells(String callarray) {
        List<int[]> cells = new ArrayList<>();
        if (TextUtils.isEmpty(callarray)) {
            return cells;
        }
        // Splitting "|(2,3)|(4,1)" gives an empty first part, which is dropped, then {2,3} and
        // {4,1}. Duplicates are kept, and non-numeric parts throw NumberFormatException.
        for (String part : callarray.split("\\|")) {
            String value = part.replace("(", "").replace(")", "").trim();
            String[] rc = value.split(",");
            if (rc.length == 2 && !rc[0].isEmpty() && !rc[1].isEmpty()) {
                cells.add(new int[]{Integer.parseInt(rc[0].trim()), Integer.parseInt(rc[1].trim())});
            }
        }
        return cells;
    }

    private static boolean containsCell(List<int[]> cells, int row, int col) {
        for (int[] cell : cells) {
            if (cell[0] == row && cell[1] == col) {
                return true;
            }
        }
        return false;
    }

    private static boolean isJoinedFromAbove(ArrayMap<String, String> rowmap, int r, int c) {
        return r > 1 && hasEntry(rowmap, String.valueOf(r - 1), c);
    }

    private static boolean isJoinedFromLeft(ArrayMap<String, String> colummap, int r, int c) {
        return c > 1 && hasEntry(colummap, String.valueOf(c - 1), r);
    }

    private static boolean hasEntry(ArrayMap<String, String> map, String key, int value) {
        String list = map.get(key);
        // The closing parenthesis keeps values apart, so 1 does not match an entry for 12.
        return list != null && list.contains("|(" + value + ")");
    }

    private static void addEntry(ArrayMap<String, String> map, String key, int value) {
        if (!hasEntry(map, key, value)) {
            String list = map.get(key);
            map.put(key, (list == null ? "" : list) + "|(" + value + ")");
        }
    }

    private static void removeEntry(ArrayMap<String, String> map, String key, int value) {
        String list = map.get(key);
        if (list != null) {
            // The key stays in the map, possibly with an empty list, which hasEntry treats as
            // having no entries.
            map.put(key, list.replace("|(" + value + ")", ""));
        }
    }

    private static boolean flag(ArrayMap<String, String> map, String key) {
        String value = map.get(key);
        return !TextUtils.isEmpty(value) && !"0".equals(value);
    }
}
