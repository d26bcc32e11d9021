/*
 * Manages cell selection, merging and drawing for a TableTubeElement, whose fields hold all the
 * shared state. Cells travel as strings such as "|(2,3)|(2,4)", 1-based row then column. rowmap
 * maps a row to the columns whose line below that row is removed, colummap maps a column to the
 * rows whose line right of it is removed, and mergeList keeps merged rectangles in 0-based bounds.
 * tablecall grows or switches the selection, following removed lines with getmergecall, and
 * mergetable and splittable edit the maps. drawrow, drawcolum, drawselectcall and drawcontent read
 * them when painting.
 */
package com.telrovex.app.module.tubeprinter.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.telrovex.app.R;
import com.telrovex.app.base.PrintApplication;
import com.telrovex.app.bean.TableMergeBean;
import com.telrovex.app.module.TubeTFBaseActivity;
import com.telrovex.app.module.tubeprinter.constant.FontSizeManager;
import com.telrovex.app.module.tubeprinter.label.TubeLabel;
import com.telrovex.app.module.tubeprinter.label.element.TableTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.base.TubeElement;
import com.telrovex.app.uitls.StringUtils;
import com.telrovex.sdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 表格绘制工具类
 * 说明：解决表格合并问题
 */
public class TubeTableDrawUtil {
    /**
     * Log tag for the sort traces in mergetable and the per-cell trace in mergerectangle.
     */
    private static final String TAG="TubeTableDrawUtil";
    /**
     * Handles a touch at (xlocation, ylocation) on the table. With isMunSelect 0, touching a cell
     * in callarray expands the selection from that cell across removed lines and refreshes. While
     * one of callarray and lastcallarray is empty, a cell in either string also counts. Any other
     * touch goes to selecting. With any other isMunSelect value it compares callarray (down) with
     * lastcallarray (up), then either moves downcallarray inside a block or swaps the two blocks.
     * callarray and lastcallarray must be non-null, since equals and length are called on them.
     */
    public static void tablecall(TableTubeElement tableTubeElement, float xlocation, float ylocation, TubeTFBaseActivity mactivity){
        // Local copy of callarray; the loops below grow it and store it back as callarray, and the
        // swap at the end moves it into lastcallarray.
        String down=tableTubeElement.callarray;
        String up=tableTubeElement.lastcallarray;
        // isMunSelect 0 takes the expanding path below; any other value takes the block-switching
        // path in the final else.
        if (tableTubeElement.isMunSelect==0){//   单选  多选
            // With either string empty there is no second block to compare, so the touch counts as
            // a hit if it falls in either of them.
            if (down.equals("") || up.equals("")) {
                // The "|(" and ")" around each cell make this substring test exact per cell:
                // "|(1,2)" is not found inside "|(11,2)" or "|(1,23)". callcontext is evaluated
                // twice here with the same point.
                if (down.indexOf(tableTubeElement.callcontext(xlocation,ylocation)) == -1&&up.indexOf(tableTubeElement.callcontext(xlocation,ylocation))==-1){
                    tableTubeElement.selecting(xlocation,ylocation);//   新的选择
                }else {
                    // With lastcallarray cleared, the next touch again takes this empty-string
                    // branch.
                    tableTubeElement.lastcallarray="";
                    String call=tableTubeElement.callcontext(xlocation,ylocation);
                    // downcallarray, a StringBuilder on the element, is emptied and given only the
                    // touched cell, so after a hit it holds that one cell.
                    tableTubeElement.downcallarray.delete(0,tableTubeElement.downcallarray.length());               //清空一个回显sparse
                    tableTubeElement.downcallarray.append(call);
                    // Flood fill. Each pass asks getmergecall for the neighbours of the cells
                    // found in the previous pass, appends them to down and stops when a pass
                    // returns "". The queried cells are always already in down, so getmergecall
                    // removes them and returns only new cells. Example: rowmap {"1":"|(2)"} with
                    // down and call "|(2,2)": pass one adds "|(1,2)" and pass two returns "".
                    while (getmergecall(down,call, tableTubeElement.rowmap, tableTubeElement.colummap,1).length()>0){
                        call=getmergecall(down,call,tableTubeElement.rowmap, tableTubeElement.colummap,1 );
                        down=down+call;
                    }
                    // The grown selection is stored before init runs, so init is called with the
                    // expanded callarray already in place.
                    tableTubeElement.callarray=down;
                    tableTubeElement.init();
                    // Fires tvContent's click handler directly, reached through
                    // mactivity.tableAttrYY.excelOption.binding, after the element has been
                    // updated.
                    mactivity.tableAttrYY.excelOption.binding.tvContent.callOnClick();

                }
            }else if (down.indexOf(tableTubeElement.callcontext(xlocation,ylocation)) != -1) {
                tableTubeElement.lastcallarray="";
                String call=tableTubeElement.callcontext(xlocation,ylocation);
                tableTubeElement.downcallarray.delete(0,tableTubeElement.downcallarray.length());               //清空一个回显sparse
                tableTubeElement.downcallarray.append(call);
                // Same expansion as the branch above; the condition and the body make the same
                // getmergecall call, so each pass computes its new neighbours twice and the loop
                // ends on the first empty result.
                while (getmergecall(down,call, tableTubeElement.rowmap, tableTubeElement.colummap,1).length()>0){
                    call=getmergecall(down,call,tableTubeElement.rowmap, tableTubeElement.colummap,1 );
                    down=down+call;
                }
                tableTubeElement.callarray=down;
                tableTubeElement.init();
                mactivity.tableAttrYY.excelOption.binding.tvContent.callOnClick();
            }else {
                // A touch outside callarray while both strings are set hands the point to
                // selecting; callarray, lastcallarray and downcallarray are not written here.
                tableTubeElement.selecting(xlocation,ylocation);//   新的选择
            }
        }else {
            // Multi-block path: callarray (down) and lastcallarray (up) act as two blocks, and
            // their lengths pick which of the two sub-cases below runs.
            String current="";
            if(down.length()>up.length()) {
                current = tableTubeElement.callcontext(xlocation, ylocation);
                // down with the exact text of up cut out leaves the cells found only in down.
                // Example: up "|(1,1)" and down "|(1,1)|(1,2)" leave "|(1,2)", so touching (1,2)
                // moves downcallarray there without changing either block, while touching (1,1)
                // goes to selecting.
                if (down.replace(up, "").indexOf(current)!=-1) {
                    tableTubeElement.downcallarray.delete(0,tableTubeElement.downcallarray.length());
                    tableTubeElement.downcallarray.append(current);
                    // Unlike the other hit paths, init is not called here; only downcallarray
                    // changes before the click handler runs.
                    mactivity.tableAttrYY.excelOption.binding.tvContent.callOnClick();
                } else {
                    tableTubeElement.selecting(xlocation, ylocation);//   新的选择
                }
            }else {
                // When down is not longer than up, the cells of down are cut out of up one by one,
                // leaving the cells found only in up.
                String[] strs = down.split("\\|");
                current=up;
                for (int i = 0; i < strs.length; i++) {
                    if (strs[i].length() > 2) {
                        // The split already dropped the "|" from each piece, so it is added back
                        // to match whole cells. Example: down "|(1,1)" and up "|(1,1)|(2,1)" leave
                        // current "|(2,1)".
                        current=current.replace("|"+strs[i],"");
                    }
                }
                String call=tableTubeElement.callcontext(xlocation,ylocation);
                if(current.indexOf(call)!=-1){
                    tableTubeElement.downcallarray.delete(0,tableTubeElement.downcallarray.length());
                    tableTubeElement.downcallarray.append(call);
                    // A touch in the up-only cells swaps the blocks: the old callarray becomes
                    // lastcallarray and the old lastcallarray becomes the active callarray before
                    // init runs.
                    tableTubeElement.lastcallarray = down;
                    tableTubeElement.callarray=up;
                    tableTubeElement.init();
                    mactivity.tableAttrYY.excelOption.binding.tvContent.callOnClick();
                }else {
                    tableTubeElement.selecting(xlocation,ylocation);
                }
            }
        }
    }

    /**
     * Records in rowmap and colummap the line between every two cells of stringBuilder that share
     * a row and sit in neighbouring columns, or share a column and sit in neighbouring rows.
     * Existing entries are kept and never duplicated, and neither mergeList nor the selection
     * changes. Example: "|(2,3)|(2,4)|(3,3)" adds "|(2)" to colummap["3"] and "|(3)" to
     * rowmap["2"].
     */
    public static void dataFormatConversion( TableTubeElement tableTubeElement, String stringBuilder) {
        String[] strs = stringBuilder.split("\\|");
        // A string such as "|(1,2)" splits into an empty piece and "(1,2)", so two pieces are the
        // least that can hold a cell.
        if (strs != null && strs.length > 1) {
            for (int i = 0; i < strs.length; i++) {
                // Skips the empty piece before the first "|"; real cells are at least "r,c" long.
                // Parentheses are stripped in place, so later passes see bare "r,c".
                if (strs[i].length() > 2) {
                    strs[i] = strs[i].replace("(", "");
                    strs[i] = strs[i].replace(")", "");
                    String[] ss = strs[i].split(",");
                    // Compares against every other cell, so each adjacent pair is met twice, once
                    // from each side; the duplicate check below turns the second visit into a
                    // no-op.
                    for (int x = 0; x < strs.length; x++) {
                        if (i != x && strs[x].length() > 2) {
                            strs[x] = strs[x].replace("(", "");
                            strs[x] = strs[x].replace(")", "");
                            String[] sx = strs[x].split(",");
                            // Same row: the removed line is the vertical one right of the smaller
                            // column, so the row is filed under that column in colummap, whichever
                            // of the two cells is ss.
                            if (sx[0].equals(ss[0])) {
                                if (Math.abs(Integer.valueOf(sx[1]) - Integer.valueOf(ss[1])) == 1) {
                                    if (Integer.valueOf(sx[1]) > Integer.valueOf(ss[1])) {
                                        // isAdd stays true unless the row already appears as a
                                        // whole entry of this column's list; entries are compared
                                        // after dropping parentheses, so row 1 does not match an
                                        // existing "(12)".
                                        boolean isAdd = true;
                                        String value = tableTubeElement.colummap.get(ss[1]);
                                        if (value != null && value.length() > 0) {
                                            String[] sxm = value.split("\\|");
                                            for (String value3 : sxm) {
                                                if (isAdd) {
                                                    if (value3.replace("(", "").replace(")", "").equals(ss[0])) {
                                                        isAdd = false;
                                                    }
                                                }
                                            }
                                        }
                                        if (isAdd) {
                                            if (value != null) {
                                                // Appends as "|(row)", the format that drawcolum,
                                                // getmergecall and gettableW look for; a column with
                                                // no entry yet starts its list here.
                                                tableTubeElement.colummap.put(ss[1], value + "|(" + ss[0] + ")");
                                            } else {
                                                tableTubeElement.colummap.put(ss[1], "|(" + ss[0] + ")");
                                            }
                                        }
                                    } else {
                                        // ss is the cell on the right here, so the entry goes
                                        // under sx's column, again the smaller one; both cells
                                        // share the row, so ss[0] is that row.
                                        boolean isAdd = true;
                                        String value = tableTubeElement.colummap.get(sx[1]);
                                        if (value != null && value.length() > 0) {
                                            String[] sxm = value.split("\\|");
                                            for (String value3 : sxm) {
                                                if (isAdd) {
                                                    if (value3.replace("(", "").replace(")", "").equals(ss[0])) {
                                                        isAdd = false;
                                                    }
                                                }
                                            }
                                        }
                                        if (isAdd) {
                                            if (value != null) {
                                                tableTubeElement.colummap.put(sx[1], value + "|(" + ss[0] + ")");
                                            } else {
                                                tableTubeElement.colummap.put(sx[1], "|(" + ss[0] + ")");
                                            }
                                        }
                                    }
                                }
                            } else if (sx[1].equals(ss[1])) {
                                // Same column: the removed line is the horizontal one under the
                                // smaller row, so the column is filed under that row in rowmap as
                                // "|(col)", the format drawrow and gettableH read.
                                if (Math.abs(Integer.valueOf(sx[0]) - Integer.valueOf(ss[0])) == 1) {
                                    if (Integer.valueOf(sx[0]) > Integer.valueOf(ss[0])) {
                                        boolean isAdd = true;
                                        String value = tableTubeElement.rowmap.get(ss[0]);
                                        if (value != null && value.length() > 0) {
                                            String[] sxm = value.split("\\|");
                                            for (String value3 : sxm) {
                                                if (isAdd) {
                                                    if (value3.replace("(", "").replace(")", "").equals(ss[1])) {
                                                        isAdd = false;
                                                    }
                                                }
                                            }
                                        }
                                        if (isAdd) {
                                            if (value != null) {
                                                tableTubeElement.rowmap.put(ss[0], value + "|(" + ss[1] + ")");
                                            } else {
                                                tableTubeElement.rowmap.put(ss[0], "|(" + ss[1] + ")");
                                            }
                                        }
                                    } else {
                                        // ss is the lower cell here, so the column goes under sx's
                                        // row, the upper one.
                                        boolean isAdd = true;
                                        String value = tableTubeElement.rowmap.get(sx[0]);
                                        if (value != null && value.length() > 0) {
                                            String[] sxm = value.split("\\|");
                                            for (String value3 : sxm) {
                                                if (isAdd) {
                                                    if (value3.replace("(", "").replace(")", "").equals(ss[1])) {
                                                        isAdd = false;
                                                    }
                                                }
                                            }
                                        }
                                        if (isAdd) {
                                            if (value != null) {
                                                tableTubeElement.rowmap.put(sx[0], value + "|(" + ss[1] + ")");
                                            } else {
                                                tableTubeElement.rowmap.put(sx[0], "|(" + ss[1] + ")");
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * 判断当前选中的单元格是否全部位于已合并的区域内
     */
    public static boolean currentSelectAllMerged(TableTubeElement tableTubeElement){
        // Returns true only when every selected cell of callarray lies inside some mergeList
        // rectangle; an empty callarray has no cells to test and returns true. Selection cells are
        // 1-based and rectangle bounds 0-based, hence the -1 in the test.
        String[] strs = tableTubeElement.callarray.split("\\|");
        boolean isselectall = true;// 当前选择的单元格，全部合并
        for (int i = 0; i < strs.length; i++) {
            if (strs[i].length() > 2) {
                strs[i] = strs[i].replace("(", "");
                strs[i] = strs[i].replace(")", "");
                String[] ss = strs[i].split(",");
                boolean isInMERGECELL = false;
                for(int j=0;j<tableTubeElement.mergeList.size();j++){
                    TableMergeBean mTableMerge = tableTubeElement.mergeList.get(j);
                    // getxMin and getxMax bound the row, getyMin and getyMax the column, inclusive
                    // at both ends. Example: a rectangle over rows 1..2 and columns 0..1 contains
                    // selected cell (3,2), which is (2,1) 0-based.
                    if (Integer.valueOf(ss[0]) - 1 >= mTableMerge.getxMin() && Integer.valueOf(ss[0]) - 1 <= mTableMerge.getxMax() &&
                            Integer.valueOf(ss[1]) - 1 >= mTableMerge.getyMin() && Integer.valueOf(ss[1]) - 1 <= mTableMerge.getyMax()) {
                        isInMERGECELL = true;
                        break;
                    }
                }
                // One uncovered cell is enough to return false, so the scan stops there.
                if (!isInMERGECELL) {
                    isselectall = false;
                    break;
                }
            }
        }
        return  isselectall;
    }

    /**
     * Merges the cells of callarray: links every adjacent pair in rowmap and colummap, adds the
     * selection's bounding rectangle to mergeList, then lets mergerectangle fill that rectangle so
     * the selection becomes a full block. An empty callarray leaves everything as it is. The
     * element must be a TableTubeElement; any other TubeElement fails at the cast.
     */
    public static void mergetable(TubeElement tubeElement){
        TableTubeElement tableTubeElement = (TableTubeElement) tubeElement;
        String[] strs = tableTubeElement.callarray.split("\\|");
        if (strs != null && strs.length > 1) {
            List<String> stList1 = new ArrayList<>();//存储 行
            List<String> stList2 = new ArrayList<>();//存储 列
            for (int i = 0; i < strs.length; i++) {
                if (strs[i].length() > 2) {
                    strs[i] = strs[i].replace("(", "");
                    strs[i] = strs[i].replace(")", "");
                    String[] ss = strs[i].split(",");
                    // Every row and column number is collected, duplicates included, so the sorted
                    // lists give the selection's extremes.
                    stList1.add(ss[0]);
                    stList2.add(ss[1]);
                    for (int x = 0; x < strs.length; x++) {
                        if (i != x && strs[x].length() > 2) {
                            strs[x] = strs[x].replace("(", "");
                            strs[x] = strs[x].replace(")", "");
                            String[] sx = strs[x].split(",");
                            if (sx[0].equals(ss[0])) {
                                // Same pair linking as in dataFormatConversion, applied here to
                                // callarray.
                                if (Math.abs(Integer.valueOf(sx[1]) - Integer.valueOf(ss[1])) == 1) {
                                    if (Integer.valueOf(sx[1]) > Integer.valueOf(ss[1])) {
                                        boolean isAdd = true;
                                        String value = tableTubeElement.colummap.get(ss[1]);
                                        if (value != null && value.length() > 0) {
                                            String[] sxm = value.split("\\|");
                                            for (String value3 : sxm) {
                                                if (isAdd) {
                                                    if (value3.replace("(", "").replace(")", "").equals(ss[0])) {
                                                        isAdd = false;
                                                    }
                                                }
                                            }
                                        }
                                        if (isAdd) {
                                            if (value != null) {
                                                tableTubeElement.colummap.put(ss[1], value + "|(" + ss[0] + ")");
                                            } else {
                                                tableTubeElement.colummap.put(ss[1], "|(" + ss[0] + ")");
                                            }
                                        }
                                    } else {
                                        boolean isAdd = true;
                                        String value = tableTubeElement.colummap.get(sx[1]);
                                        if (value != null && value.length() > 0) {
                                            String[] sxm = value.split("\\|");
                                            for (String value3 : sxm) {
                                                if (isAdd) {
                                                    if (value3.replace("(", "").replace(")", "").equals(ss[0])) {
                                                        isAdd = false;
                                                    }
                                                }
                                            }
                                        }
                                        if (isAdd) {
                                            if (value != null) {
                                                tableTubeElement.colummap.put(sx[1], value + "|(" + ss[0] + ")");
                                            } else {
                                                tableTubeElement.colummap.put(sx[1], "|(" + ss[0] + ")");
                                            }
                                        }
                                    }
                                }
                            } else if (sx[1].equals(ss[1])) {
                                if (Math.abs(Integer.valueOf(sx[0]) - Integer.valueOf(ss[0])) == 1) {
                                    if (Integer.valueOf(sx[0]) > Integer.valueOf(ss[0])) {
                                        boolean isAdd = true;
                                        String value = tableTubeElement.rowmap.get(ss[0]);
                                        if (value != null && value.length() > 0) {
                                            String[] sxm = value.split("\\|");
                                            for (String value3 : sxm) {
                                                if (isAdd) {
                                                    if (value3.replace("(", "").replace(")", "").equals(ss[1])) {
                                                        isAdd = false;
                                                    }
                                                }
                                            }
                                        }
                                        if (isAdd) {
                                            if (value != null) {
                                                tableTubeElement.rowmap.put(ss[0], value + "|(" + ss[1] + ")");
                                            } else {
                                                tableTubeElement.rowmap.put(ss[0], "|(" + ss[1] + ")");
                                            }
                                        }
                                    } else {
                                        boolean isAdd = true;
                                        String value = tableTubeElement.rowmap.get(sx[0]);
                                        if (value != null && value.length() > 0) {
                                            String[] sxm = value.split("\\|");
                                            for (String value3 : sxm) {
                                                if (isAdd) {
                                                    if (value3.replace("(", "").replace(")", "").equals(ss[1])) {
                                                        isAdd = false;
                                                    }
                                                }
                                            }
                                        }
                                        if (isAdd) {
                                            if (value != null) {
                                                tableTubeElement.rowmap.put(sx[0], value + "|(" + ss[1] + ")");
                                            } else {
                                                tableTubeElement.rowmap.put(sx[0], "|(" + ss[1] + ")");
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Sorts into ascending order: after pass i, position i holds the smallest value that
            // remains, so get(0) is the smallest row and the last entry the largest. Values are
            // compared as integers, so "10" sorts above "9".
            for (int i = 0; i < stList1.size(); i++) {
                // index1 stays i; each later value smaller than the one at i is swapped into
                // position i as soon as it is seen.
                int setIndex = 0;
                int index1 = i;
                int index2 = i + 1;
                for (int j = index2; j < stList1.size(); j++) {
                    if (!TextUtils.isEmpty(stList1.get(index1)) && !TextUtils.isEmpty(stList1.get(j))) {
                        if (Integer.valueOf(stList1.get(index1)) > Integer.valueOf(stList1.get(j))) {
                            setIndex = j;
                            String value = stList1.get(setIndex);
                            stList1.set(setIndex, stList1.get(index1));
                            stList1.set(index1, value);
                            LogUtils.i(TAG,"xxxxxxxxxxxxxxxx" + index1 + "--" + j);
                        }
                    }
                }
            }
            // Columns get the same ascending sort, so stList2's first and last entries are the
            // smallest and largest column.
            for (int i = 0; i < stList2.size(); i++) {
                int setIndex = 0;
                int index1 = i;
                int index2 = i + 1;
                for (int j = index2; j < stList2.size(); j++) {
                    if (!TextUtils.isEmpty(stList2.get(index1)) && !TextUtils.isEmpty(stList2.get(j))) {
                        if (Integer.valueOf(stList2.get(index1)) > Integer.valueOf(stList2.get(j))) {
                            setIndex = j;
                            String value = stList2.get(setIndex);
                            stList2.set(setIndex, stList2.get(index1));
                            stList2.set(index1, value);
                            LogUtils.i(TAG,"yyyyyyyyyyyyyyy" + index1 + "--" + j);
                        }
                    }
                }
            }

            //     拿到新的表格
            int x1 = Integer.valueOf(stList1.get(0)) - 1;
            // x1 and y1 come from the smallest row and column, x2 and y2 from the largest, all
            // made 0-based. Example: cells (2,3),(3,3),(2,4),(3,4) give x1=1, x2=2, y1=2, y2=3.
            int x2 = Integer.valueOf(stList1.get(stList1.size() - 1)) - 1;
            int y1 = Integer.valueOf(stList2.get(0)) - 1;
            int y2 = Integer.valueOf(stList2.get(stList2.size() - 1)) - 1;
            // A 0 row or column, such as the static callcontext returns for a miss with no
            // rotation, would give -1 here; it is clamped to 0.
            x1 = x1 < 0 ? 0 : x1;
            x2 = x2 < 0 ? 0 : x2;
            y1 = y1 < 0 ? 0 : y1;
            y2 = y2 < 0 ? 0 : y2;
            // Bounds are passed as row min, row max, column min, column max, all 0-based;
            // currentSelectAllMerged and splittable subtract 1 from 1-based cells before
            // comparing.
            TableMergeBean mTableMerge = new TableMergeBean(x1,  x2,  y1,  y2);
            tableTubeElement.mergeList.add(mTableMerge);//新的表格合并
            // Runs after the rectangle is added; it puts every missing cell of the bounding box
            // into callarray and links it, so an L-shaped selection is merged as its full
            // rectangle.
            mergerectangle(tableTubeElement);
        }

    }

    /**
     * Undoes merging for the selected cells: drops mergeList rectangles that contain one of them,
     * and restores the lines between pairs of selected neighbours by removing those entries from
     * rowmap and colummap. A line between a selected cell and an unselected one stays removed.
     * callarray itself is not changed here.
     */
    public static void splittable(TubeElement tubeElement){
        TableTubeElement tableTubeElement = (TableTubeElement) tubeElement;
        String[] strs = tableTubeElement.callarray.split("\\|");
        Set<Integer> removeIds = new HashSet<>();
        for (int i = 0; i < strs.length; i++) {
            if (strs[i].length() > 2) {
                strs[i] = strs[i].replace("(", "");
                strs[i] = strs[i].replace(")", "");
                String[] ss = strs[i].split(",");
                // 移除包含该单元格的合并区域
                for (int x = 0; x < tableTubeElement.mergeList.size(); x++) {
                    // Each rectangle is tested with the same 1-based to 0-based comparison as in
                    // currentSelectAllMerged.
                    TableMergeBean mTableMerge = tableTubeElement.mergeList.get(x);
                    if (Integer.valueOf(ss[0]) - 1 >= mTableMerge.getxMin() && Integer.valueOf(ss[0]) - 1 <= mTableMerge.getxMax() &&
                            Integer.valueOf(ss[1]) - 1 >= mTableMerge.getyMin() && Integer.valueOf(ss[1]) - 1 <= mTableMerge.getyMax()) {
                        tableTubeElement.mergeList.remove(x);
                    }
                }
                // 1.重新处理选中坐标点上一行数据
                String left = "|" + "(" + (Integer.valueOf(ss[0]) - 1) + "," + ss[1] + ")";
                // left is the cell in the row above; if it is selected, the line under row r-1 in
                // this column is restored. Example: with (2,3) and (3,3) selected and rowmap["2"]
                // "|(3)|(4)", processing (3,3) leaves "|(4)"; the visit from (2,3) targets the
                // same entry, and whichever runs second finds nothing.
                if (tableTubeElement.callarray.indexOf(left) != -1) {
                    String value = tableTubeElement.rowmap.get((Integer.valueOf(ss[0]) - 1) + "");
                    if (value != null) {
                        value = value.replace("|(" + ss[1] + ")", "");
                        tableTubeElement.rowmap.put((Integer.valueOf(ss[0]) - 1) + "", value);
                    }
                }
                // 2.重新处理选中坐标点下一行数据
                String right = "|" + "(" + (Integer.valueOf(ss[0]) + 1) + "," + ss[1] + ")";
                // right is the cell in the row below; that line is filed under this row's own key,
                // so rowmap[r] loses "|(c)".
                if (tableTubeElement.callarray.indexOf(right) != -1) {
                    String value = tableTubeElement.rowmap.get(ss[0]);
                    if (value != null) {
                        value = value.replace("|(" + ss[1] + ")", "");
                        tableTubeElement.rowmap.put(ss[0], value);
                    }
                }
                // 3.重新处理选中坐标点前一列数据
                String up = "|" + "(" + ss[0] + "," + (Integer.valueOf(ss[1]) - 1) + ")";
                // up is the cell in the column to the left; the line between them is filed under
                // column c-1, which loses "|(r)".
                if (tableTubeElement.callarray.indexOf(up) != -1) {
                    String value = tableTubeElement.colummap.get((Integer.valueOf(ss[1]) - 1) + "");
                    if (value != null) {
                        value = value.replace("|(" + ss[0] + ")", "");
                        tableTubeElement.colummap.put((Integer.valueOf(ss[1]) - 1) + "", value);
                    }
                }
                // 4.重新处理选中坐标点后一列数据
                String down2 = "|" + "(" + ss[0] + "," + (Integer.valueOf(ss[1]) + 1) + ")";
                // down2 is the cell in the column to the right, so colummap[c] loses "|(r)". A
                // list emptied this way stays in the map as an empty string.
                if (tableTubeElement.callarray.indexOf(down2) != -1) {
                    String value = tableTubeElement.colummap.get(ss[1]);
                    if (value != null) {
                        value = value.replace("|(" + ss[0] + ")", "");
                        tableTubeElement.colummap.put(ss[1], value);
                    }
                }
            }
        }
    }

    /**
     * 绘制当前点击的表格区域
     * @param coordinatevalue
     * @param columWidths
     * @param rowHeights
     * @param mpaint
     * @param mCanvas
     */
    public static void drawselectcall(String coordinatevalue,List<Float> columWidths,List<Float> rowHeights, Paint mpaint,Canvas mCanvas){
        // Fills each cell of coordinatevalue with the border_blue colour, one rectangle per cell,
        // measured from the table's own origin at (0,0) with no stroke inset. A merged block is
        // painted as its separate cells, and a null coordinatevalue draws nothing.
        if(coordinatevalue!=null&&coordinatevalue!=""){
            String[] strs = coordinatevalue.split("\\|");
            float top=0;
            float left=0;
            float right=0;
            float bottom=0;
            if(strs.length>0) {
                for (int i = 0; i < strs.length; i++) {
                    if (strs[i].length() > 2) {
                        strs[i] = strs[i].replace("(", "");
                        strs[i] = strs[i].replace(")", "");
                        String[] ss = strs[i].split(",");
                        // right and bottom start at the first column's width and the first row's
                        // height, which is already the answer for column 1 or row 1, where the
                        // loops below change nothing.
                        right=right+columWidths.get(0);
                        bottom=bottom+rowHeights.get(0);
                        // For column c this leaves left as the sum of the first c-1 widths and
                        // right as left plus width c. Example: widths [10,20,30] and c=3 move left
                        // to 10 then 30 and right to 30 then 60, so the rectangle spans 30 to 60.
                        for(int x=0;x<Integer.valueOf(ss[1]);x++){//   左边
                            if(x!=0) {
                                left=left+columWidths.get(x-1);
                                right=left+columWidths.get(x);
                            }
                        }
                        // Rows take the same walk over rowHeights to find top and bottom.
                        for (int x=0;x<Integer.valueOf(ss[0]);x++){
                            if(x!=0) {
                                top=top+ rowHeights.get(x-1);
                                bottom=top+ rowHeights.get(x);
                            }
                        }
                        // Style and colour are set on the caller's Paint and stay set after this
                        // method returns.
                        mpaint.setStyle(Paint.Style.FILL);
                        mpaint.setColor(PrintApplication.getContext().getResources().getColor(R.color.border_blue));
                        mCanvas.drawRect(new RectF(left,top,right,bottom),mpaint);
                        // All four edges are reset so the next cell is measured from the origin
                        // again.
                        right=0;
                        left=0;
                        top=0;
                        bottom=0;
                    }
                }
            }
        }
    }

    /**
     * 绘制横向线
     */
    public static void drawrow(int rowcount, ArrayMap<String, String> rowmap,List<Float> rowHeights,int cellcount,
                                        Canvas mCanvas,List<Float> columWidths,Paint mpaint){
        // For each row, draws the horizontal line along its bottom edge, one segment per column,
        // skipping the columns listed in rowmap under that row's 1-based number; the table's top
        // edge is not drawn here. Example: rowmap {"2":"|(3)"} leaves a gap under row 2 at column
        // 3, joining cells (2,3) and (3,3).
        float currentY = 0;
        for (int j = 0; j < rowcount; j++) {
            String rowvalue=rowmap.get((j + 1) + "");
            String[] strs = null;
            if (!TextUtils.isEmpty(rowvalue)) {
                if (rowvalue.length() > 0) {
                    strs = rowvalue.split("\\|");
                }
            }
            // Y is the running sum of heights rounded with Math.rint after each row, and the
            // rounded value is kept, so rows 10.4 high put lines at 10, 20 and 30.
            currentY = currentY + rowHeights.get(j);
            float currentX = 0;
            currentY=(float)Math.rint(currentY);

            for (int ji = 0; ji < cellcount; ji++) {//      加多一条线
                // X is rounded the same way at each column start; a segment ends at the rounded
                // start plus the unrounded width.
                currentX=(float)Math.rint(currentX);
                if (strs != null) {
                    boolean isIN = true;
                    for (int s = 0; s < strs.length; s++) {
                        // The piece before the leading "|" is empty and is skipped.
                        if (strs[s].equals("")) {
                            continue;
                        }
                        // Parentheses are removed in place, so from the second column on these
                        // pieces are already bare numbers and the replace calls change nothing.
                        strs[s] = strs[s].replace("(", "");
                        strs[s] = strs[s].replace(")", "");
                        // There is no break: the whole list is scanned, and one matching column
                        // number is enough to skip the segment.
                        if ((ji + 1)==Integer.valueOf(strs[s])) {
                            isIN = false;
                        }
                    }
                    if(isIN) {
                        mCanvas.drawLine(currentX, currentY, currentX + columWidths.get(ji), currentY, mpaint);
                    }
                }else {
                    // A row with no rowmap entry, or an empty one, draws every segment.
                    mCanvas.drawLine(currentX, currentY, currentX + columWidths.get(ji), currentY, mpaint);
                }
                currentX += columWidths.get(ji);
            }
        }
    }

    /**
     * 绘制竖向线
     */
    public static void drawcolum(int cellcount, ArrayMap<String, String> colummap,List<Float> columWidths,int rowcount,
                                       Canvas mCanvas,List<Float> rowHeights, Paint paint){
        // Mirror of drawrow for vertical lines: for each column, draws the line along its right
        // edge, one segment per row, skipping rows listed in colummap under that 1-based column;
        // the table's left edge is not drawn here. Example: colummap {"1":"|(2)"} leaves a gap
        // right of column 1 in row 2, joining (2,1) and (2,2).
        float currentX = 0;
        for (int i = 0; i < cellcount; i++) {
            String columvalue=colummap.get((i + 1) + "");
            String[] strs = null;
            if (columvalue != null) {
                if (columvalue.length() > 0) {
                    strs = columvalue.split("\\|");
                }
            }
            // X is the running sum of widths, rounded after each column and kept rounded, as Y is
            // in drawrow.
            currentX = currentX + columWidths.get(i);
            float currentY = 0;
            currentX = (float)Math.rint(currentX);
            for (int iu = 0; iu < rowcount; iu++) {//加多一条线
                if (strs != null) {
                    boolean isIN = true;
                    // Y is rounded only on this path, for columns that have a colummap list; other
                    // columns draw from the unrounded running sum of heights.
                    currentY=(float)Math.rint(currentY);
                    for (int s = 0; s < strs.length; s++) {
                        if (strs[s].equals("")) {
                            continue;
                        }
                        strs[s] = strs[s].replace("(", "");
                        strs[s] = strs[s].replace(")", "");
                        if ((iu + 1)==Integer.valueOf(strs[s])) {
                            isIN = false;
                        }
                    }
                    if(isIN) {
                        mCanvas.drawLine(currentX, currentY, currentX, currentY + rowHeights.get(iu), paint);
                    }
                }else {
                    mCanvas.drawLine(currentX, currentY, currentX,currentY + rowHeights.get(iu), paint);
                }
                currentY += rowHeights.get(iu);
            }
        }
    }
    /**
     * 绘制每一行的文字
     */
    public static void drawcontent(TableTubeElement tableTubeElement,int rowcount, int cellcount, ArrayMap<String, String> contentmap, ArrayMap<String, String> textModemap,List<Float> rowHeights,
                                            List<Float> columWidths, Canvas mCanvas, TubeLabel lb){
        // Draws each cell's text from contentmap, keyed "row,column" with 1-based numbers. Every
        // cell reads its own letter spacing, line spacing, typeface, alignment mode, size and
        // style flags from the element's per-cell maps. With autoBreak 1 the text wraps inside the
        // area gettableW and gettableH give for the cell; otherwise it runs on one line from the
        // cell's top. The element's textRowSpace field is overwritten for each cell that has text.
        Paint mypaint = new Paint();
        mypaint.setFakeBoldText(tableTubeElement.fontBlod != 0);//B 设置粗体有效
        mypaint.setTextSkewX(tableTubeElement.fontItalic == 0 ? 0 : (float)-0.25);//I 设置倾斜度
        mypaint.setUnderlineText(tableTubeElement.fontUnderline != 0);//U
        mypaint.setStrikeThruText(tableTubeElement.fontDelete != 0);  //D
        // Text starts inset by strokeWidth*8*scale from the table origin on both axes; with
        // strokeWidth 1 and scale 1 the first cell's text starts at (8, 8).
        float startX = tableTubeElement.strokeWidth * 8 * tableTubeElement.scale;
        float startY = tableTubeElement.strokeWidth * 8 * tableTubeElement.scale;
        float currentX=0;
        float currentY=startY;
        for (int ui = 1; ui < rowcount + 1; ui++) {// 行
            currentX=startX;
            for (int t = 1; t < cellcount + 1; t++) {// 列
                // cellX keeps the cell's left edge because the no-wrap branch advances currentX
                // character by character; the next column is placed from cellX.
                float cellX=currentX;//当前单元格的起始横坐标
                // Line spacing is stored as text in textRowmap; a missing or empty entry means 0.
                String textSpaceStr = tableTubeElement.textRowmap.get(ui + "," + t);
                float textSpace = 0f;
                if (!TextUtils.isEmpty(textSpaceStr)) {
                    textSpace = Float.parseFloat(textSpaceStr);
                }
                mypaint.setTypeface(tableTubeElement.textFont.get(ui + "," + t));
                String textModeStr = textModemap.get(ui+","+t);//文本绘制模式
                // drawtext's alignment mode defaults to 1 when the cell has no entry; mode 0 in
                // the non-Arabic wrap path draws characters directly instead of through drawtext.
                int textMode=1;
                if(textModeStr!=null){
                    textMode=Integer.parseInt(textModeStr);
                }
                String textlineStr = tableTubeElement.textlinemap.get(ui + "," + t);
                double line = 0;
                if (textlineStr != null) {
                    // Letter spacing is the stored value times 8 times the label's scale, added
                    // between characters. Example: "0.5" at scale 2 gives 8.
                    line = (Double.valueOf(textlineStr) * 8 * lb.scale);
                }
                String currentcontext = contentmap.get(ui+","+t);
                if (currentcontext != null) {
                    // Without a textsizemap entry the element's fontSize is used as is; with one,
                    // the entry indexes FontSizeManager.FONT_SIZE and is multiplied by 8 and,
                    // unless isShow is false, by the label's scale.
                    float textsize = tableTubeElement.fontSize;
                    String textsu = tableTubeElement.textsizemap.get(ui + "," + t);
                    if (textsu != null) {
                        textsize = 8 * FontSizeManager.FONT_SIZE[Integer.valueOf(textsu)]*lb.scale;
                        if(tableTubeElement.isShow==false){
                            textsize =  8*FontSizeManager.FONT_SIZE[Integer.valueOf(textsu)];
                        }
                    }
                    // Kept on the element rather than in a local, so the wrap code reads it back
                    // for line advances, and after the loop it holds the value of the last cell
                    // with text.
                    tableTubeElement.textRowSpace=8*textSpace*lb.scale;
                    String textbmap = tableTubeElement.textBmap.get(ui + "," + t);
                    int fontBlod = 0;
                    if (textbmap != null) {
                        fontBlod =Integer.valueOf(textbmap);
                    }
                    // A cell without a textBmap entry has bold turned off, whatever the
                    // element-wide flag set at the top; italic, underline and strikethrough below
                    // follow the same rule.
                    mypaint.setFakeBoldText(fontBlod != 0);
                    String ittmap = tableTubeElement.textImap.get(ui + "," + t);
                    int fontItalic = 0;
                    if (ittmap != null) {
                        fontItalic =Integer.valueOf(ittmap);
                    }
                    mypaint.setTextSkewX(fontItalic == 0 ? 0 : (float)-0.25);
                    String uimap = tableTubeElement.textUmap.get(ui + "," + t);
                    int fontUnderline = 0;
                    if (uimap != null) {
                        fontUnderline = Integer.valueOf(uimap);
                    }
                    mypaint.setUnderlineText(fontUnderline != 0);
                    String dimap = tableTubeElement.textDmap.get(ui + "," + t);
                    int fontDelete = 0;
                    if (dimap != null) {
                        fontDelete = Integer.valueOf(dimap);
                    }
                    mypaint.setStrikeThruText(fontDelete != 0);
//                   绘制文字
                    mypaint.setTextSize(textsize);
                    // descent minus ascent is the full height of one line at this size, since
                    // ascent is negative.
                    Paint.FontMetrics fm = mypaint.getFontMetrics();
                    float currentHeight = fm.descent - fm.ascent;
                    // Only an autoBreak of exactly 1 wraps; any other value draws the text on one
                    // line.
                    if (tableTubeElement.autoBreak == 1) {//自动换行
                        char[] ch = currentcontext.toCharArray();
                        // Width and height cover the whole merged run that starts at this cell,
                        // found by following removed lines to the right and downward.
                        float tableWidth=gettableW(ui,t,tableTubeElement);
                        float tableHeight=gettableH(ui,t,tableTubeElement);
                        // Usable width loses one inset and usable height two; maxheight is the
                        // lowest baseline still allowed, one inset above the bottom of the usable
                        // height.
                        float currentW=tableWidth - (tableTubeElement.strokeWidth * 8 * tableTubeElement.scale);
                        float currentH=tableHeight  - (tableTubeElement.strokeWidth * 8 * tableTubeElement.scale) * 2;
                        // rows is the line count gettext_rows predicts, used for vertical centring
                        // and to let a single overflowing line still be drawn.
                        int rows=gettext_rows( currentW,ch,tableTubeElement,mypaint);
                        float maxheight= currentY + currentH - (tableTubeElement.strokeWidth * 8 * tableTubeElement.scale);
                        //文字整体在单元格内垂直居中，第一行基线下移0.8倍字高
                        float textY=Math.max((currentH-(rows*(tableTubeElement.textRowSpace+currentHeight)-tableTubeElement.textRowSpace))/2,0)+currentHeight*0.8f+currentY;
                        // sb collects the characters of the line being built until that line is
                        // drawn.
                        StringBuilder sb = new StringBuilder();
                        float textRowSpace = tableTubeElement.textRowSpace;
                        // Arabic labels and text containing Khmer are wrapped by measuring the
                        // whole pending line and are drawn through drawtext as strings, not
                        // character by character.
                        if(tableTubeElement.isArab || StringUtils.textContainsKhmer(currentcontext)) {//是阿拉伯文或高棉文，按整段文字换行
                            for (int c = 0; c < ch.length; c++) {
                                if (ch[c] == '\n') {
                                    // A newline first moves the baseline down by the text size
                                    // plus line spacing, then draws the pending line one step
                                    // above, on the line it belongs to; past maxheight the rest of
                                    // the text is dropped.
                                    textY+=textsize+textRowSpace;
                                    if(textY>maxheight){
                                        break;
                                    }else {
                                        drawtext(tableTubeElement,sb.toString(),textMode,currentW,mCanvas,currentX,textY-textsize-tableTubeElement.textRowSpace,line,mypaint);
                                        sb.setLength(0);
                                    }
                                    continue;
                                }
                                if (tableTubeElement.getContentWhidth(mypaint, sb.toString()) > currentW - tableTubeElement.getContentWhidth(mypaint, String.valueOf(ch[c]))) {
                                    drawtext(tableTubeElement,sb.toString(),textMode,currentW,mCanvas,currentX,textY,line,mypaint);
                                    sb.setLength(0);
                                    sb.append(ch[c]);
                                    textY+=textsize+textRowSpace;//换行
                                    if(textY>maxheight){
                                        break;
                                    }
                                } else {//当前宽度小于列宽时
                                    sb.append(ch[c]);
                                }
                            }
                            if(sb.toString().length()>0) {
                                // The leftover text is drawn if its baseline fits, or in any case
                                // when the whole text was predicted as one line, so a single line
                                // in a low cell still shows.
                                if (textY<=maxheight|| rows<=1) {
                                    drawtext(tableTubeElement,sb.toString(),textMode,currentW,mCanvas,currentX,textY,line,mypaint);
                                    sb.setLength(0);
                                }
                            }
                        } else {//其他文字按单个字符宽度换行
                            float pastX=currentX;
                            // currentSize tracks line width with spacing only between characters:
                            // starting at -line cancels the spacing added with the first
                            // character, so n characters measure their widths plus (n-1)*line.
                            double currentSize=-line;
                            for (int c = 0; c < ch.length; c++) {
                                if (ch[c] == '\n') {
                                    textY+=textsize+textRowSpace;
                                    if(textY>maxheight){
                                        break;
                                    }
                                    if(textMode!=0) {
                                        drawtext(tableTubeElement,sb.toString(),textMode,currentW,mCanvas,currentX,textY-textsize-tableTubeElement.textRowSpace,line,mypaint);
                                        sb.setLength(0);
                                    }
                                    pastX=currentX;
                                    // After a newline the width restarts at 0, not -line, so the
                                    // next line's measure includes one more spacing.
                                    currentSize=0;
                                    continue;
                                }
                                currentSize+=tableTubeElement.getContentWhidth(mypaint, String.valueOf(ch[c]))+line;
                                // The first character is accepted even when wider than the cell,
                                // so at least one character is placed.
                                if (currentSize < currentW || c==0) {
                                    if(textMode!=0) {
                                        // A first character that alone overflows is drawn at once
                                        // through drawtext and never enters sb.
                                        if(c==0&&currentSize>currentW) {
                                            drawtext(tableTubeElement,String.valueOf(ch[c]),textMode,currentW,mCanvas,currentX,textY,line,mypaint);
                                        }else {
                                            sb.append(ch[c]);
                                        }
                                    }else {
                                        // Mode 0 draws each character immediately at pastX, the
                                        // running pen position, instead of buffering the line.
                                        mCanvas.drawText(String.valueOf(ch[c]),pastX,textY,mypaint);
                                    }
                                    pastX=(float)(pastX+(tableTubeElement.getContentWhidth(mypaint, String.valueOf(ch[c]))+line));
                                } else {
                                    // On overflow the new line's width starts with this character,
                                    // without spacing, and the baseline moves down one line.
                                    currentSize = tableTubeElement.getContentWhidth(mypaint, String.valueOf(ch[c]));
                                    textY+=textsize+textRowSpace;//换行
                                    if (textMode != 0) {
                                        // The buffered line is drawn one step above the new
                                        // baseline and sb restarts with the overflowing character;
                                        // once the new baseline passes maxheight, the buffered
                                        // line is still drawn and the rest of the text is dropped.
                                        if(textY<=maxheight) {
                                            drawtext(tableTubeElement, sb.toString(), textMode, currentW, mCanvas, currentX, textY - textsize-tableTubeElement.textRowSpace, line, mypaint);
                                            sb = sb.replace(0, sb.length(), String.valueOf(ch[c]));
                                        } else {
                                            drawtext(tableTubeElement, sb.toString(), textMode, currentW, mCanvas, currentX, textY - textsize-tableTubeElement.textRowSpace, line, mypaint);
                                            sb.setLength(0);
                                            break;
                                        }
                                    } else {
                                        // Mode 0 puts the overflowing character at the cell's left
                                        // edge on the new line; this path does not compare against
                                        // maxheight.
                                        mCanvas.drawText(String.valueOf(ch[c]), currentX, textY, mypaint);
                                    }
                                    pastX=(float)(tableTubeElement.getContentWhidth(mypaint, String.valueOf(ch[c]))+currentX+line);
                                }
                            }
                            if(textMode!=0){//换行绘制
                                if(sb.toString().length()> 0 ){
                                    // The last buffered line is drawn at the current baseline.
                                    drawtext(tableTubeElement,sb.toString(),textMode,currentW,mCanvas,currentX,textY,line,mypaint);
                                }
                            }
                        }
                    } else {
                        // Without wrapping, characters run left to right from the cell's start
                        // with the baseline at currentY, the top of the row, and nothing cuts them
                        // at the cell edge.
                        char[] ch = currentcontext.toCharArray();
                        for(int ch_i=0;ch_i<ch.length;ch_i++){
                            mCanvas.drawText(String.valueOf(ch[ch_i]),currentX,currentY,mypaint);
                            currentX=(float)(currentX+(tableTubeElement.getContentWhidth(mypaint, String.valueOf(ch[ch_i]))+line));
                        }
                    }
                }
                // The next column starts one width after cellX; a column past the end of
                // columWidths adds nothing.
                if(t-1<columWidths.size()) {
                    currentX = cellX + columWidths.get(t-1);
                } else {
                    currentX = cellX;
                }
                // After the first column the inset shrinks from 8 to 4 stroke units. Example:
                // strokeWidth 1, scale 1 and a first width of 50 put column 2's text at 8 + 50 - 4
                // = 54.
                if (t==1) {
                    currentX-= tableTubeElement.strokeWidth * 4 * tableTubeElement.scale;
                }
            }
            // Rows step the same way: the first row's 8-unit inset becomes 4 units for every later
            // row.
            if(ui-1<rowHeights.size()) {
                currentY = currentY + rowHeights.get(ui-1);
            }
            if (ui==1) {
                currentY-= tableTubeElement.strokeWidth * 4 * tableTubeElement.scale;
            }
        }
    }

    /***
     * 根据点击的位置，判断点击的是哪个位置的表格
     * 这里获取到点击的位置处于哪个行列
     * @param x
     * @param y
     * @param top
     * @param left
     * @param rowcount
     * @param rowHeights
     * @param cellcount
     * @param columWidths
     * @param rate
     * @return
     */
    public static String callcontext(float x,float y,float top,float left,int rowcount,List<Float> rowHeights,int cellcount,List<Float> columWidths,int rate) {
        // Returns the cell under point (x, y) as "|(row,column)", 1-based, for a table whose
        // top-left is at (left, top) and which is drawn rotated by rate degrees. Heights and
        // widths are first put into rotated order, the point is located in them, and
        // coordinateTransformation maps the found cell back. A coordinate in no span, or exactly
        // on a border, stays 0.
        int x1 = 0;
        int y1 = 0;
        float top2=top;
        float left2=left;
        List<Float> rowsList=new ArrayList<>();
        List<Float> columnnList=new ArrayList<>();
        rowsList.addAll(rowHeights);
        columnnList.addAll(columWidths);
        // Each quarter turn makes the new row list the reversed old columns and the new column
        // list the reversed old rows. Example: heights [10,20] and widths [30,40,50] at rate 90
        // give rows [50,40,30] and columns [20,10]. Integer division means a rate of 45 rotates
        // nothing.
        for(int i=0;i<rate/90;i++){
            List<Float> values=new ArrayList<>();
            values.addAll(rowsList);
            rowsList.clear();
            Collections.reverse(columnnList);
            rowsList.addAll(columnnList);
            columnnList.clear();
            Collections.reverse(values);
            columnnList.addAll(values);
        }
        for (int i = 0; i < rowsList.size(); i++) {//行
            // Strict comparisons at both ends, so a point exactly on the line between two rows
            // matches neither; both branches set the same value.
            if (i == 0 && (top2 < y && y < (top2 + rowsList.get(i)))) {
                x1 = i + 1;
            } else if (i != 0 && (top2 < y && y < (top2 + rowsList.get(i)))) {
                x1 = i + 1;
            }
            top2 += rowsList.get(i);
        }
        for (int i = 0; i < columnnList.size(); i++) {//列
            if (i == 0 && (left2 < x && x < (left2 + columnnList.get(i)))) {
                y1 = i + 1;
            } else if (i != 0 && (left2 < x && x < (left2 + columnnList.get(i)))) {
                y1 = i + 1;
            }
            left2 += columnnList.get(i);
        }
        // Rate 0 returns the found cell unchanged. Example with rate 90 and 2 rows: found cell
        // (1,1) becomes (2,1).
        return coordinateTransformation("|(" + x1 + "," + y1 + ")",rate,cellcount,rowcount);
    }

    /**
     * 原始数据跟随点击的坐标进行变化
     * 当坐标旋转后，是需要数据进行动态坐标变换，
     *
     * result起点是左上角，向右增加，是横向，向下增加，是竖向
     * @param result
     * @param rate
     * @param cellount
     * @param rowcount
     * @return
     */
    static String coordinateTransformation(String result,int rate,int cellount,int rowcount){
        // Maps each cell of result through the rotation, using rowcount and cellount of the
        // unrotated table. With 3 rows and 4 columns: 90 sends (1,2) to (2,1), 180 sends (1,1) to
        // (3,4), and 270 sends (1,2) to (2,4). An empty result or a rate of 0 comes back
        // unchanged.
        if(!TextUtils.isEmpty(result)&&rate!=0){
            String[] select = result.split("\\|");//split 用朝向
            String data="";
            for (int i = 0; i < select.length; i++) {
                if (select[i].length() > 2) {
                    select[i] = select[i].replace("(", "");
                    select[i] = select[i].replace(")", "");
                    String[] ss = select[i].split(",");
                    // A non-zero rate other than 90, 180 or 270 matches no case, so the method
                    // returns an empty string. A 0 from a miss maps outside the table: (0,0) at
                    // 180 with 3 rows and 4 columns becomes (4,5).
                    switch (rate){
                        case 90:
                            data=data+"|("+(rowcount-Integer.valueOf(ss[1])+1)+","+ss[0]+")";
                            break;
                        case 180:
                            data=data+"|("+(rowcount-Integer.valueOf(ss[0])+1)+","+(cellount-Integer.valueOf(ss[1])+1)+")";
                            break;
                        case 270:
                            data=data+"|("+ss[1]+","+(cellount-Integer.valueOf(ss[0])+1)+")";
                            break;
                    }
                }
            }
            return data;
        }else {
            return result;
        }

    }

    /**
     * 此方法用来 查找 selectdata 的合并点击数据
     * @param selectdata   当前选择的数据
     * @param result       当前点击的单元格数据
     * @param rowmap
     * @param colummap
     * @param isTaskN  1表示任务执行.2表示移除关联取消
     * @return
     */
    public static String getmergecall(String selectdata,String result,ArrayMap<String, String> rowmap, ArrayMap<String, String> colummap, int isTaskN){
        // For each cell of result, returns the neighbours joined to it by a removed line: c in
        // rowmap[r-1] means the cell above, in rowmap[r] the cell below; r in colummap[c-1] means
        // the cell to the left, in colummap[c] the cell to the right. isTaskN 1 keeps neighbours
        // not yet in selectdata, 2 those already in it. The answer starts as result, which task 1
        // cuts out when selectdata already holds it and task 2 trims to its cells found in
        // selectdata.
        String merge=result;
        boolean update=false;
        // update marks a result that already sits, as one piece of text, inside selectdata, so it
        // is cut from the answer at the end and only new cells remain.
        if (selectdata.indexOf(result) != -1) {
            if(isTaskN==1){
                update=true;
            }
        }
        if (result != null && result != "") {
            String[] select = result.split("\\|");//split 用朝向
            // remain is selectdata plus the cells found so far, so a neighbour reached from two
            // cells of result is added only once.
            String remain=selectdata;
            for (int i = 0; i < select.length; i++) {
                if (select[i].length() > 2) {
                    select[i] = select[i].replace("(", "");
                    select[i] = select[i].replace(")", "");
                    String[] ss = select[i].split(",");
                    //              1.基本数据的校验
                    if (ss.length < 2) {
                        // A piece without a comma, such as "(5)", is skipped.
                        continue;
                    }
                    //        2.获取rowmap 信息 查找开关
                    String value = rowmap.get((Integer.valueOf(ss[0])-1) + "");
                    // Row r-1's list names the columns whose line under row r-1 is removed;
                    // finding c there joins this cell to the one above.
                    String[] select2 = null;
                    if (value != null) {
                        if (value.length() > 0) {
                            select2 = value.split("\\|");
                        }
                    }
                    if (select2 != null) {
                        for (int j = 0; j < select2.length; j++) {
                            if (select2[j].equals("")) {
                                continue;
                            }
                            select2[j] = select2[j].replace("(", "");
                            select2[j] = select2[j].replace(")", "");
                            if(ss[1].equals(select2[j])){
                                // Example: result "|(2,2)" with rowmap {"1":"|(2)"} gives mindata
                                // "|(1,2)".
                                String mindata="|("+(Integer.valueOf(ss[0])-1)+","+ss[1]+")";
                                if(isTaskN==1) {                    //合并
                                    // Task 1 adds the neighbour only if it is new; task 2 records
                                    // it only if present and also drops it from remain, so it is
                                    // not recorded twice.
                                    if (remain.indexOf(mindata) == -1) {
                                        remain = remain + mindata;
                                        merge = merge + mindata;
                                    }
                                }else if(isTaskN==2){               //取消合并
                                    if (remain.indexOf(mindata) != -1) {
                                        remain = remain.replace(mindata, "");
                                        merge = merge + mindata;
                                    }
                                }
                            }
                        }
                    }
                    // This row's own list covers the line under it, joining the cell below.
                    value = rowmap.get(ss[0] + "");
                    select2 = null;
                    if (value != null) {
                        if (value.length() > 0) {
                            select2 = value.split("\\|");
                        }
                    }
                    if (select2 != null) {
                        for (int j = 0; j < select2.length; j++) {
                            if (select2[j].equals("")) {
                                continue;
                            }
                            select2[j] = select2[j].replace("(", "");
                            select2[j] = select2[j].replace(")", "");
                            if(ss[1].equals(select2[j])){
                                String mindata="|("+(Integer.valueOf(ss[0])+1)+","+ss[1]+")";
                                if(isTaskN==1) {
                                    if (remain.indexOf(mindata) == -1) {
                                        remain = remain + mindata;
                                        merge = merge + mindata;
                                    }
                                }else if(isTaskN==2){                   //取消合并
                                    if (remain.indexOf(mindata) != -1) {
                                        remain = remain.replace(mindata, "");
                                        merge = merge + mindata;
                                    }
                                }
                            }
                        }
                    }
                    //        3.获取colummap 信息 查找开关
                    value = colummap.get((Integer.valueOf(ss[1])-1) + "");
                    // Column c-1's list names the rows whose line right of column c-1 is removed;
                    // finding r there joins the cell to the left.
                    select2 = null;
                    if (value != null) {
                        if (value.length() > 0) {
                            select2 = value.split("\\|");
                        }
                    }
                    if (select2 != null) {
                        for (int j = 0; j < select2.length; j++) {
                            if (select2[j].equals("")) {
                                continue;
                            }
                            select2[j] = select2[j].replace("(", "");
                            select2[j] = select2[j].replace(")", "");
                            if(ss[0].equals(select2[j])){
                                String mindata="|("+ss[0]+","+(Integer.valueOf(ss[1])-1)+")";
                                if(isTaskN==1) {
                                    if (remain.indexOf(mindata) == -1) {
                                        remain = remain + mindata;
                                        merge = merge + mindata;
                                    }
                                }else if(isTaskN==2){
                                    if (remain.indexOf(mindata) != -1) {        //取消合并
                                        remain = remain.replace(mindata, "");
                                        merge = merge + mindata;
                                    }
                                }
                            }
                        }
                    }
                    // This column's own list covers the line on its right, joining the cell to the
                    // right.
                    value = colummap.get(ss[1]);
                    select2 = null;
                    if (value != null) {
                        if (value.length() > 0) {
                            select2 = value.split("\\|");
                        }
                    }
                    if (select2 != null) {
                        for (int j = 0; j < select2.length; j++) {
                            if (select2[j].equals("")) {
                                continue;
                            }
                            select2[j] = select2[j].replace("(", "");
                            select2[j] = select2[j].replace(")", "");
                            if(ss[0].equals(select2[j])){
                                String mindata="|("+ss[0]+","+(Integer.valueOf(ss[1])+1)+")";
                                if(isTaskN==1) {
                                    if (remain.indexOf(mindata) == -1) {
                                        remain = remain + mindata;
                                        merge = merge + mindata;
                                    }
                                }else if(isTaskN==2){
                                    if (remain.indexOf(mindata) != -1) {        //取消合并
                                        remain = remain.replace(mindata, "");
                                        merge = merge + mindata;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // replace cuts every occurrence of the exact result text; because merge begins with
            // result, this leaves only the appended neighbours, or "" when none were found.
            if(update){
                merge =merge.replace(result, "");
            }
            // Task 2 removes from the answer each cell of result that is not in selectdata, so the
            // answer lists only cells that were selected.
            if(isTaskN==2) {//取消合并
                String[] select3 = result.split("\\|");//split 用朝向
                for (int i = 0; i < select3.length; i++) {
                    if (select3[i].length() > 2) {
                        // These pieces still carry their parentheses, since only select was
                        // stripped above, so "|" plus the piece rebuilds the cell text.
                        String mindata="|"+select3[i];
                        if (selectdata.indexOf(mindata) == -1) {
                            merge = merge.replace(mindata, "");
                        }
                    }
                }
            }
        }
        return merge;
    }

    /**
     * 画字体到文本中
     * @param TableElementYY
     * //0左对齐  1居中  2右对齐  3两端对齐
     * @param text
     * @param textModel
     * @param columW
     * @param mCanvas
     * @param startX
     * @param startHeight
     */
    private static void drawtext(TableTubeElement TableElementYY, String text, int textModel, float columW, Canvas mCanvas, float startX, float startHeight, double line,Paint mypaint) {
        // Draws one line of text from startX with its baseline at startHeight, aligned within
        // width columW: 0 left, 1 centre, 2 right, 3 spread to both edges. Arabic labels and Khmer
        // text are drawn as one string, with mode 3 handled like centre. Other text is drawn per
        // character with line added between characters, except mode 3, which spaces by the
        // leftover width instead. Any other mode draws nothing.
        char[] ch = text.toCharArray();
        float currentX = startX;
        switch (textModel) {
            case 0:
                if(TableElementYY.isArab || StringUtils.textContainsKhmer(text)) {//标签是阿拉伯文   阿拉伯文左右（长度超过宽度时，阿拉伯文不分开，，中文英文会分开）
                    mCanvas.drawText(text, currentX, startHeight, mypaint);
                }else {
                    for (int c = 0; c < ch.length; c++) {
                        LogUtils.e("        文本内容   "+String.valueOf(ch[c])+currentX+startHeight);
                        mCanvas.drawText(String.valueOf(ch[c]), currentX, startHeight, mypaint);
                        currentX = (float) (currentX + (TableElementYY.getContentWhidth(mypaint, String.valueOf(ch[c])) + line));
                    }
                }
                break;
            case 1:
                if(TableElementYY.isArab || StringUtils.textContainsKhmer(text)) {//标签是阿拉伯文
                    currentX= currentX+(columW-TableElementYY.getContentWhidth(mypaint, text))/2;
                    mCanvas.drawText(text,currentX, startHeight, mypaint);
                }else {
                    currentX = (float) (currentX + (columW - TableElementYY.getContentWhidth(mypaint, text) - line * (ch.length-1)) / 2.0);
                    for (int c = 0; c < ch.length; c++) {
                        mCanvas.drawText(String.valueOf(ch[c]), currentX, startHeight, mypaint);
                        currentX = (float) (currentX + (TableElementYY.getContentWhidth(mypaint, String.valueOf(ch[c])) + line));
                    }
                }
                break;
            case 2:
                if(TableElementYY.isArab || StringUtils.textContainsKhmer(text)) {//标签是阿拉伯文
                    currentX= currentX+(columW-TableElementYY.getContentWhidth(mypaint, text));
                    mCanvas.drawText(text, currentX, startHeight, mypaint);
                }else {
                    // Right alignment shifts by the whole leftover width, 50 in the same example.
                    currentX = (float) (currentX + (columW - TableElementYY.getContentWhidth(mypaint, text) - line * (ch.length-1)));
                    for (int c = 0; c < ch.length; c++) {
                        mCanvas.drawText(String.valueOf(ch[c]), currentX, startHeight, mypaint);
                        currentX = (float) (currentX + (TableElementYY.getContentWhidth(mypaint, String.valueOf(ch[c])) + line));
                    }
                }
                break;
            case 3:
                if(TableElementYY.isArab || StringUtils.textContainsKhmer(text)) {//标签是阿拉伯文
                    currentX= currentX+(columW-TableElementYY.getContentWhidth(mypaint, text))/2;
                    mCanvas.drawText(text, currentX, startHeight, mypaint);
                }else {
                    // The leftover width is shared among the gaps between characters. Example:
                    // columW 100, text width 70 and 4 characters give a spacing of 10. With one
                    // character the divisor is 0, but that character is drawn at startX before the
                    // spacing is used.
                    float spacing = (columW - TableElementYY.getContentWhidth(mypaint,  text)) / (ch.length - 1);//间距
                    for (int c = 0; c < ch.length; c++) {
                        mCanvas.drawText(String.valueOf(ch[c]), currentX, startHeight, mypaint);
                        currentX = currentX + TableElementYY.getContentWhidth(mypaint, String.valueOf(ch[c])) + spacing;
                    }
                }
                break;
        }
    }

    /**
     * 将每个表格的线设置成一样，构造成一个矩形选框，然后进行合并。
     */
    private static void mergerectangle( TableTubeElement tableTubeElement){
        // Fills out the bounding box of callarray. Each cell in it has the line under it removed
        // unless in the last row, the line to its right removed unless in the last column, and is
        // added to callarray if missing. Example: cells (2,3) and (3,4) with empty maps give
        // rowmap["2"] "|(3)|(4)", colummap["3"] "|(2)|(3)", and callarray gains (2,4) and (3,3).
        int maxX=0,mixX=0,maxY=0,mixY=0;
        String[] strs = tableTubeElement.callarray.split("\\|");
        for (int i = 0; i < strs.length; i++) {
            if (strs[i].length() > 2) {
                strs[i] = strs[i].replace("(", "");
                strs[i] = strs[i].replace(")", "");
                String[] ss = strs[i].split(",");
                int x=Integer.valueOf(ss[0]);
                int y=Integer.valueOf(ss[1]);
                // 0 means unset, which works because selection cells are 1-based; the first cell
                // seeds all four bounds.
                if(mixX==0){
                    mixX=x;
                }
                if(maxX==0){
                    maxX=x;
                }
                if(mixY==0){
                    mixY=y;
                }
                if(maxY==0){
                    maxY=y;
                }
                if(x<mixX){
                    mixX=x;
                }
                if(x>maxX){
                    maxX=x;
                }
                if(y<mixY){
                    mixY=y;
                }
                if(y>maxY){
                    maxY=y;
                }
            }
        }
        for(int i=mixX; i<=maxX; i++){
            for(int j=mixY; j<=maxY; j++){
                if(i!=maxX){//只有横向，没有竖向
                    String rowvule = tableTubeElement.rowmap.get(i+"");
                    if (rowvule == null) {
                        tableTubeElement.rowmap.put(i+"", "|(" + j + ")");
                    } else {
                        // Looks for "(j)" anywhere in the row's list so an existing entry is not
                        // repeated; the parentheses keep 1 from matching 12.
                        if(rowvule.indexOf("("+j+")")==-1) {
                            tableTubeElement.rowmap.put(i+"", rowvule + "|(" + j + ")");
                        }
                    }
                }
                if(j!=maxY){//只有竖向，没有横向
                    String columvule = tableTubeElement.colummap.get(j+"");
                    if (columvule == null) {
                        tableTubeElement.colummap.put(j+"", "|(" + i + ")");
                    } else {
                        if(columvule.indexOf("("+i+")")==-1) {
                            tableTubeElement.colummap.put(j+"", columvule + "|(" + i + ")");
                        }
                    }
                }
                // callarray grows inside these loops, but the bounds were fixed beforehand, so the
                // added cells do not widen the box.
                String callvalue="|("+i+","+j+")";
                if(tableTubeElement.callarray.indexOf(callvalue)==-1) {
                    tableTubeElement.callarray=tableTubeElement.callarray+callvalue;
                }
                LogUtils.i(TAG,"选中单个表格元素6666:"+tableTubeElement.callarray);
            }
        }
    }
    /**
     * 获取当前的点击位置。最小行列的数据
     */
    public static String getminrowcolum(String down,TableTubeElement tableTubeElement) {
        // Returns "row,column", without parentheses, of the top-left cell reached from the one
        // cell in down, walking up through removed lines under the rows above and then left
        // through removed lines right of the columns before it. Each walk stays in the original
        // column or row. Example: rowmap {"1":"|(2)"}, colummap {"1":"|(2)"} and down "|(2,2)"
        // give "1,1". down must hold exactly one cell, since every separator is stripped before
        // splitting.
        String nodate=down.replace("|","").replace("(","").replace(")","");
        int x=Integer.valueOf(nodate.split(",")[0]);
        int y=Integer.valueOf(nodate.split(",")[1]);
        while (tableTubeElement.rowmap.get((x-1)+"")!=null&&tableTubeElement.rowmap.get((x-1)+"").indexOf("|("+nodate.split(",")[1]+")")!=-1){
            x=x-1;
        }
        while (tableTubeElement.colummap.get((y-1)+"")!=null&&tableTubeElement.colummap.get((y-1)+"").indexOf("|("+nodate.split(",")[0]+")")!=-1){
            y=y-1;
        }
        return x+","+y;
    }
    /**
     * 获取表格的宽
     * @param row
     * @param colum
     * @return
     */
    public static  float gettableW(int row,int colum, TableTubeElement tableTubeElement){
        // Returns the width of the merged run starting at (row, colum): the next column's width is
        // added while this column's colummap list holds the row, stopping at cellcount. A run
        // ending in the last column, even a single cell there, loses strokeWidth*8*scale. Example:
        // widths [30,40,50] and colummap {"1":"|(2)"} give 70 for (2,1).
        float tabledate=tableTubeElement.columWidths.get(colum-1);
        while (tableTubeElement.colummap.get(colum+"")!=null&&tableTubeElement.colummap.get(colum+"").indexOf("|("+row+")")!=-1&&colum<tableTubeElement.cellcount){
            colum=colum+1;
            tabledate=tabledate+tableTubeElement.columWidths.get(colum-1);
        }
        if(colum==tableTubeElement.cellcount){
            tabledate=tabledate- tableTubeElement.strokeWidth * 8 * tableTubeElement.scale;
        }
        return tabledate;
    }
    /**
     * 获取表格的高
     * @param row
     * @param colum
     * @return
     */
    public static  float gettableH(int row,int colum, TableTubeElement tableTubeElement){
        // Height counterpart of gettableW, following this column through rowmap downward and
        // stopping at rowcount; a run ending in the last row loses strokeWidth*4*scale, half the
        // width inset.
        float tabledate=tableTubeElement.rowHeights.get(row-1);
        while (tableTubeElement.rowmap.get(row+"")!=null&&tableTubeElement.rowmap.get(row+"").indexOf("|("+colum+")")!=-1&&row<tableTubeElement.rowcount){
            row=row+1;
            tabledate=tabledate+tableTubeElement.rowHeights.get(row-1);
        }
        if(row==tableTubeElement.rowcount){
            tabledate=tabledate- tableTubeElement.strokeWidth * 4 * tableTubeElement.scale;
        }
        return tabledate;
    }

    /**
     * 此方法是获取文字的行数
     * @param W
     * @param text
     * @return
     */
    public static int gettext_rows(float W, char[] text, TableTubeElement tableTubeElement,Paint mypaint){
        // Predicts how many lines drawcontent's wrapping produces for text in width W, at least 1.
        // For Arabic labels and Khmer text a line is counted whenever the accumulated string grows
        // wider than W, and the crossing character is not carried over; a newline is measured like
        // any other character. Other text adds textCellSpace between characters and counts a line
        // when the width reaches W, and on each newline. Example: W 50, spacing 0 and four 20 wide
        // characters give 2.
        int rows=1;
        if(tableTubeElement.isArab || StringUtils.textContainsKhmer(String.valueOf(text))){
            StringBuffer sb=new StringBuffer();
            for(int i=0;i<text.length;i++){
                sb.append(text[i]);
                if(mypaint.measureText(sb.toString())>W){
                    rows++;
                    sb.setLength(0);
                }
            }
        }else {
            float currentW=-tableTubeElement.textCellSpace;
            for(int i=0;i<text.length;i++){
                currentW=currentW+(tableTubeElement.textCellSpace+ mypaint.measureText(String.valueOf(text[i])));
                // The first character never starts a new line, however wide; a newline counts a
                // line and resets the width to 0.
                if(currentW<W|| i==0){
                    if(text[i]=='\n'){
                        rows++;
                        currentW = 0;
                    }
                }else {
                    currentW=mypaint.measureText(String.valueOf(text[i]));
                    rows++;
                }
            }
        }
        return rows;
    }

}
