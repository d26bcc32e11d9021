/*
 * Keeps table cell selection, cell merging and cell text drawing for a TableFamilyElement. A cell
 * is named by a string of 1-based cells such as |(2,3), and merges are recorded in two ArrayMaps.
 * rowmap maps a row number to the columns whose horizontal line below that row is hidden, and
 * colummap maps a column number to the rows whose vertical line right of that column is hidden.
 * mergetable, splittable and mergerectangle write these maps, while drawrow, drawcolum, gettableW,
 * gettableH, getminrowcolum and getmergecall read them. Tap handling in tablecall asks the element
 * for the tapped cell and uses getmergecall to grow callarray across merged neighbours; the static
 * callcontext separately maps a touch point to one cell, undoing rotation. drawcontent lays out
 * each cell's text, with drawtext placing one aligned line and gettext_rows estimating the line
 * count used for vertical centring.
 */
package com.telrovex.app.module.edit2.newlabel;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.telrovex.app.R;
import com.telrovex.app.base.PrintApplication;
import com.telrovex.app.bean.TableMergeBean;
import com.telrovex.app.module.edit2.activity.NewActivityYY;
import com.telrovex.app.uitls.StringUtils;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.Label;
import com.telrovex.app.view.stv2.core2.TableFamilyElement;
import com.telrovex.app.view.stv2.tool2.GlobalYY;
import com.telrovex.sdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * Holds no state besides TAG; every method reads and writes only the TableFamilyElement or the
 * maps, lists, Paint and Canvas passed in.
 */
public class DrawtableYYUtil {

    /**
     * Tag for the LogUtils trace lines written while sorting merge bounds and filling merge
     * rectangles.
     */
    private static final String TAG = "DrawtableYYUtil";

    /**
     * 点击表格时计算选中的表格元素：
     * downcallarray，当前点击的单个表格元素
     * lastcallarray，之前选中的表格元素
     * callarray，实际选中的一片list
     */
    public static void tablecall(TableFamilyElement TableElementYY, float downx, float downy, NewActivityYY context) {
        //选中表格元素的一片list,数据格式：|(1,2)|(1,3)|(2,2)|(2,3)
        String callarray = TableElementYY.callarray;
        // Both selection strings are read once into locals; the branches below edit the locals,
        // and only the assignments back to TableElementYY fields change the element.
        String lastcallarray = TableElementYY.lastcallarray;
        // When isMunSelect is 0, a tap inside the current or previous selection expands to the
        // whole merged block around the tapped cell. Any other value uses the toggle logic of the
        // else branch, which swaps callarray and lastcallarray.
        if (TableElementYY.isMunSelect == 0) {
            // Taken only when both the current and the previous selection hold cells; if either is
            // empty, the else branch decides from membership in either string.
            if (!callarray.equals("")
                    && !lastcallarray.equals("")) {
                //已选中的元素里包含点击的单个表格元素
                if (callarray.indexOf(TableElementYY.callcontext(downx, downy)) != -1) {
                    //已选数据清空
                    TableElementYY.lastcallarray = "";
                    //获取当前表格元素  格式：|(1,2)
                    String downcallarray = TableElementYY.callcontext(downx, downy);
                    // The element's downcallarray builder is emptied and refilled, so it holds
                    // exactly the tapped cell, for example |(1,2).
                    TableElementYY.downcallarray.delete(0, TableElementYY.downcallarray.length());
                    TableElementYY.downcallarray.append(downcallarray);
                    //把与之合并的表格元素追加到选中列表，直到没有新增
                    while (getmergecall(callarray,
                            downcallarray,
                            TableElementYY.rowmap,
                            TableElementYY.colummap, 1).length() > 0) {
                        // Each pass asks getmergecall (type 1) for merged neighbours of the last
                        // batch that callarray still lacks, then makes that batch the next
                        // frontier. Example: callarray |(1,1), tap |(1,1), colummap {1: |(1)}
                        // gives |(1,2) on the first pass. On the second pass the only neighbour,
                        // |(1,1), is already present, so the result is empty and the loop ends.
                        // The condition and this line call getmergecall with the same inputs, so
                        // both see the same result.
                        downcallarray = getmergecall(callarray, downcallarray,
                                TableElementYY.rowmap, TableElementYY.colummap, 1);
                        // Appending keeps callarray free of duplicates, because type 1 returns
                        // only cells missing from callarray when the input is already inside it.
                        callarray = callarray + downcallarray;
                    }
                    // The grown selection is stored before init() and the click, so both see the
                    // whole merged block.
                    TableElementYY.callarray = callarray;
                    TableElementYY.init();
                    //选中后触发文本内容的点击事件
                    context.tableAttrYY.textContent.callOnClick();

                } else { //已选中的元素里不包含点击的单个表格元素
                    //重新计算被选中的表格元素
                    TableElementYY.selecting(downx, downy);
                }
            } else {
                //已选中和之前选中的元素里都不包含点击的单个表格元素
                if (callarray.indexOf(TableElementYY.callcontext(downx, downy)) == -1
                        && lastcallarray.indexOf(TableElementYY.callcontext(downx, downy)) == -1) {
                    //重新计算被选中的表格元素
                    TableElementYY.selecting(downx, downy);
                } else {
                    // Reached when one string is empty but the tap lies in one of them. If the
                    // tapped cell sits only in lastcallarray, the first getmergecall call returns
                    // the cell itself plus its new merged neighbours, so the cell is appended to
                    // callarray and the loop continues from there.
                    TableElementYY.lastcallarray = "";  //清空之前选中的表格元素
                    //获取当前表格元素  格式：|(1,2)
                    String downcallarray = TableElementYY.callcontext(downx, downy);
                    TableElementYY.downcallarray.delete(0, TableElementYY.downcallarray.length());
                    TableElementYY.downcallarray.append(downcallarray);
                    //把与之合并的表格元素追加到选中列表，直到没有新增
                    while (getmergecall(callarray,
                            downcallarray,
                            TableElementYY.rowmap,
                            TableElementYY.colummap, 1).length() > 0) {
                        downcallarray = getmergecall(callarray, downcallarray,
                                TableElementYY.rowmap, TableElementYY.colummap, 1);
                        // On later passes the batch is a suffix of callarray, so getmergecall
                        // treats it as already selected and returns only the new cells.
                        callarray = callarray + downcallarray;
                    }
                    TableElementYY.callarray = callarray;
                    TableElementYY.init();
                    //选中后触发文本内容的点击事件
                    context.tableAttrYY.textContent.callOnClick();
                }
            }
        } else {
            // Toggle mode: when callarray is the longer string, it is treated as extending
            // lastcallarray. Its extra cells are then callarray with the lastcallarray text cut
            // out.
            if (callarray.length() > lastcallarray.length()) {
                //点击位置的表格元素
                String downcall = TableElementYY.callcontext(downx, downy);
                //单选表格元素已被多选表格元素包含
                if (callarray.replace(lastcallarray, "").indexOf(downcall) != -1) {
                    //获取当前表格元素  格式：|(1,2)
                    TableElementYY.downcallarray.delete(0, TableElementYY.downcallarray.length());
                    // Only the focused cell changes; callarray and lastcallarray are left as they
                    // are, so the wider selection stays highlighted.
                    TableElementYY.downcallarray.append(downcall);
                    //选中后触发文本内容的点击事件
                    context.tableAttrYY.textContent.callOnClick();
                } else {//重新选择新的表格元素
                    // A tap outside the extra cells starts a fresh selection through the element's
                    // selecting.
                    TableElementYY.selecting(downx, downy);
                }
            } else {
                // Example: callarray |(1,1)|(1,2) splits into an empty piece, (1,1) and (1,2). The
                // leading empty piece comes from the first bar and is skipped by the length check.
                String[] calls = callarray.split("\\|");
                String lb = lastcallarray;
                for (int i = 0; i < calls.length; i++) {
                    if (calls[i].length() > 2) {
                        // Strips each current cell from a copy of lastcallarray, leaving the cells
                        // only the previous selection had. Example: lastcallarray
                        // |(1,1)|(1,2)|(2,1) minus callarray |(1,1) leaves |(1,2)|(2,1).
                        lb = lb.replace("|" + calls[i], "");
                    }
                }
                String downcall = TableElementYY.callcontext(downx, downy);
                //减掉callarray后剩下的范围包含点击的单个表格元素
                if (lb.indexOf(downcall) != -1) {
                    //获取当前表格元素  格式：|(1,2)
                    TableElementYY.downcallarray.delete(0, TableElementYY.downcallarray.length());
                    TableElementYY.downcallarray.append(downcall);
                    // The two selections swap places, so tapping into the other one again flips
                    // back.
                    TableElementYY.lastcallarray = callarray;
                    TableElementYY.callarray = lastcallarray;
                    TableElementYY.init();
                    //选中后触发文本内容的点击事件
                    context.tableAttrYY.textContent.callOnClick();
                } else {//重新选择新的表格元素
                    // Taps outside the cells left in lb also reselect from scratch.
                    TableElementYY.selecting(downx, downy);
                }
            }
        }
    }

    /**
     * Rebuilds merge records from a cell string without touching mergeList or callarray. For every
     * pair of cells that share a row and sit one column apart, it adds the row to colummap under
     * the left column. For every pair that share a column and sit one row apart, it adds the
     * column to rowmap under the upper row. Example: |(2,2)|(2,3)|(3,2) adds |(2) to colummap[2]
     * and |(2) to rowmap[2]. Each pair is seen twice, once from each side, and the duplicate scan
     * keeps the entry single.
     */
    public static void dataFormatConversion(TableFamilyElement TableElementYY, String mergercols) {
        // 例如|(2,2)|(2,3)|(2,4)|(3,2)|(3,3)|(3,4)
        String[] tempcols = mergercols.split("\\|");
        // An empty string splits into a single empty piece and is skipped. Even one cell such as
        // |(2,2) yields two pieces and passes, though it forms no pair.
        if (tempcols != null && tempcols.length > 1) {
            //所有表格元素比对计算合并区域
            for (int i = 0; i < tempcols.length; i++) {
                // Pieces of length 2 or less, such as the empty piece before the first bar, are
                // not cells.
                if (tempcols[i].length() > 2) {
                    // Parentheses are stripped in place, so later passes over the same index find
                    // plain text like 2,2 and the replace calls do nothing.
                    tempcols[i] =
                            tempcols[i].replace("(", "");
                    tempcols[i] =
                            tempcols[i].replace(")", "");
                    //以例|(2,2)与其他表格元素比较
                    String[] first = tempcols[i].split(",");
                    // Compares cell i against every other cell, so the work grows with the square
                    // of the cell count.
                    for (int j = 0; j < tempcols.length; j++) {
                        if (i != j && tempcols[j].length() > 2) {
                            tempcols[j] =
                                    tempcols[j].replace("(", "");
                            tempcols[j] =
                                    tempcols[j].replace(")", "");
                            // second[0] is the row and second[1] the column, matching first.
                            String[] second = tempcols[j].split(",");
                            //同一行的两个元素
                            if (second[0].equals(first[0])) {
                                //列差值为1，两元素左右相连
                                if (Math.abs(Integer.valueOf(second[1]) - Integer.valueOf(first[1])) == 1) {
                                    // first is the left cell here, so the hidden vertical line
                                    // lies right of column first[1] at row first[0].
                                    if (Integer.valueOf(second[1]) > Integer.valueOf(first[1])) {
                                        boolean one = true;
                                        // Scans the existing entry for this column, stripping
                                        // parentheses from each piece. The leading empty piece
                                        // never matches, and once a match clears one the remaining
                                        // pieces are skipped.
                                        if (TableElementYY.colummap.get(first[1]) != null
                                                && TableElementYY.colummap.get(first[1]).length() > 0) {
                                            String[] colums = TableElementYY.colummap.get(first[1]).split("\\|");
                                            for (String colum : colums) {
                                                String col =
                                                        colum.replace("(", "");
                                                col =
                                                        col.replace(")", "");
                                                if (!one) {
                                                    continue;
                                                }
                                                //已记录过则不再追加
                                                if (col.equals(first[0])) {
                                                    one = false;
                                                }
                                            }
                                        }
                                        // Only a row not yet listed is appended, in the form
                                        // |(row).
                                        if (one) {
                                            //该列已有数据则追加 | ，没有则单独赋值
                                            if (TableElementYY.colummap.get(first[1]) != null) {
                                                TableElementYY.colummap.put(first[1],
                                                        TableElementYY.colummap.get(first[1]) + "|(" + first[0] + ")");
                                            } else {
                                                TableElementYY.colummap.put(first[1], "|(" + first[0] + ")");
                                            }
                                        }
                                    } else {
                                        // Mirror case: second is the left cell, so the key is the
                                        // smaller column second[1]. The row written is first[0],
                                        // which equals second[0] in this branch.
                                        boolean one = true;
                                        if (TableElementYY.colummap.get(second[1]) != null
                                                && TableElementYY.colummap.get(second[1]).length() > 0) {
                                            String[] colums = TableElementYY.colummap.get(second[1]).split("\\|");
                                            for (String colum : colums) {
                                                String col =
                                                        colum.replace("(", "");
                                                col =
                                                        col.replace(")", "");
                                                if (!one) {
                                                    continue;
                                                }
                                                if (col.equals(first[0])) {
                                                    one = false;
                                                }
                                            }
                                        }
                                        if (one) {
                                            if (TableElementYY.colummap.get(second[1]) != null) {
                                                TableElementYY.colummap.put(second[1],
                                                        TableElementYY.colummap.get(second[1]) + "|(" + first[0] + ")");
                                            } else {
                                                TableElementYY.colummap.put(second[1], "|(" + first[0] + ")");
                                            }
                                        }
                                    }
                                }
                            } else if (second[1].equals(first[1])) {
                                //同一列的两个元素，行差值为1则上下相连
                                if (Math.abs(Integer.valueOf(second[0]) - Integer.valueOf(first[0])) == 1) {
                                    // first is the upper cell, so the hidden horizontal line lies
                                    // below row first[0] at column first[1].
                                    if (Integer.valueOf(second[0]) > Integer.valueOf(first[0])) {
                                        boolean one = true;
                                        if (TableElementYY.rowmap.get(first[0]) != null
                                                && TableElementYY.rowmap.get(first[0]).length() > 0) {
                                            String[] colums = TableElementYY.rowmap.get(first[0]).split("\\|");
                                            for (String colum : colums) {
                                                String col =
                                                        colum.replace("(", "");
                                                col =
                                                        col.replace(")", "");
                                                if (!one) {
                                                    continue;
                                                }
                                                if (col.equals(first[1])) {
                                                    one = false;
                                                }
                                            }
                                        }
                                        if (one) {
                                            if (TableElementYY.rowmap.get(first[0]) != null) {
                                                TableElementYY.rowmap.put(first[0],
                                                        TableElementYY.rowmap.get(first[0]) + "|(" + first[1] + ")");
                                            } else {
                                                TableElementYY.rowmap.put(first[0], "|(" + first[1] + ")");
                                            }
                                        }
                                    } else {
                                        // Mirror case: second is the upper cell, so the smaller
                                        // row second[0] is the key and the shared column first[1]
                                        // is the value.
                                        boolean one = true;
                                        if (TableElementYY.rowmap.get(second[0]) != null
                                                && TableElementYY.rowmap.get(second[0]).length() > 0) {
                                            String[] colums = TableElementYY.rowmap.get(second[0]).split("\\|");
                                            for (String colum : colums) {
                                                String col =
                                                        colum.replace("(", "");
                                                col =
                                                        col.replace(")", "");
                                                if (!one) {
                                                    continue;
                                                }
                                                if (col.equals(first[1])) {
                                                    one = false;
                                                }
                                            }
                                        }
                                        if (one) {
                                            if (TableElementYY.rowmap.get(second[0]) != null) {
                                                TableElementYY.rowmap.put(second[0],
                                                        TableElementYY.rowmap.get(second[0]) + "|(" + first[1] + ")");
                                            } else {
                                                TableElementYY.rowmap.put(second[0], "|(" + first[1] + ")");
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
     * 表格合并
     */
    public static void mergetable(Element ele) {
        // The cast throws ClassCastException for any other Element type, so callers must pass a
        // table element.
        TableFamilyElement TableElementYY = (TableFamilyElement) ele;
        // 例如|(2,2)|(2,3)|(2,4)|(3,2)|(3,3)|(3,4)
        String[] tempcols = TableElementYY.callarray.split("\\|");
        // The bounding box below reads xs.get(0), so callarray must hold at least one cell by the
        // time it is reached.
        if (tempcols != null && tempcols.length > 1) {
            // xs collects the row numbers and ys the column numbers of every selected cell, in
            // callarray order, for the bounding box.
            List<String> xs = new ArrayList<>();
            List<String> ys = new ArrayList<>();
            //所有表格元素比对计算合并区域
            for (int i = 0; i < tempcols.length; i++) {
                if (tempcols[i].length() > 2) {
                    //一开始去括号
                    tempcols[i] =
                            tempcols[i].replace("(", "");
                    tempcols[i] =
                            tempcols[i].replace(")", "");
                    //以例|(2,2)与其他表格元素比较
                    String[] first = tempcols[i].split(",");
                    xs.add(first[0]);
                    ys.add(first[1]);
                    // This pairwise pass matches dataFormatConversion: adjacent pairs hide their
                    // shared line in colummap or rowmap, and duplicates are skipped.
                    for (int j = 0; j < tempcols.length; j++) {
                        if (i != j && tempcols[j].length() > 2) {
                            tempcols[j] =
                                    tempcols[j].replace("(", "");
                            tempcols[j] =
                                    tempcols[j].replace(")", "");
                            String[] second = tempcols[j].split(",");
                            //同一行的两个元素
                            if (second[0].equals(first[0])) {
                                //列差值为1，两元素左右相连
                                if (Math.abs(Integer.valueOf(second[1]) - Integer.valueOf(first[1])) == 1) {
                                    if (Integer.valueOf(second[1]) > Integer.valueOf(first[1])) {
                                        boolean one = true;
                                        if (TableElementYY.colummap.get(first[1]) != null
                                                && TableElementYY.colummap.get(first[1]).length() > 0) {
                                            String[] colums = TableElementYY.colummap.get(first[1]).split("\\|");
                                            for (String colum : colums) {
                                                String col =
                                                        colum.replace("(", "");
                                                col =
                                                        col.replace(")", "");
                                                if (!one) {
                                                    continue;
                                                }
                                                //已记录过则不再追加
                                                if (col.equals(first[0])) {
                                                    one = false;
                                                }
                                            }
                                        }
                                        if (one) {
                                            //该列已有数据则追加 | ，没有则单独赋值
                                            if (TableElementYY.colummap.get(first[1]) != null) {
                                                TableElementYY.colummap.put(first[1],
                                                        TableElementYY.colummap.get(first[1]) + "|(" + first[0] + ")");
                                            } else {
                                                TableElementYY.colummap.put(first[1], "|(" + first[0] + ")");
                                            }
                                        }
                                    } else {
                                        boolean one = true;
                                        if (TableElementYY.colummap.get(second[1]) != null
                                                && TableElementYY.colummap.get(second[1]).length() > 0) {
                                            String[] colums = TableElementYY.colummap.get(second[1]).split("\\|");
                                            for (String colum : colums) {
                                                String col =
                                                        colum.replace("(", "");
                                                col =
                                                        col.replace(")", "");
                                                if (!one) {
                                                    continue;
                                                }
                                                if (col.equals(first[0])) {
                                                    one = false;
                                                }
                                            }
                                        }
                                        if (one) {
                                            if (TableElementYY.colummap.get(second[1]) != null) {
                                                TableElementYY.colummap.put(second[1],
                                                        TableElementYY.colummap.get(second[1]) + "|(" + first[0] + ")");
                                            } else {
                                                TableElementYY.colummap.put(second[1], "|(" + first[0] + ")");
                                            }
                                        }
                                    }
                                }
                            } else if (second[1].equals(first[1])) {
                                //同一列的两个元素，行差值为1则上下相连
                                if (Math.abs(Integer.valueOf(second[0]) - Integer.valueOf(first[0])) == 1) {
                                    if (Integer.valueOf(second[0]) > Integer.valueOf(first[0])) {
                                        boolean one = true;
                                        if (TableElementYY.rowmap.get(first[0]) != null
                                                && TableElementYY.rowmap.get(first[0]).length() > 0) {
                                            String[] colums = TableElementYY.rowmap.get(first[0]).split("\\|");
                                            for (String colum : colums) {
                                                String col =
                                                        colum.replace("(", "");
                                                col =
                                                        col.replace(")", "");
                                                if (!one) {
                                                    continue;
                                                }
                                                if (col.equals(first[1])) {
                                                    one = false;
                                                }
                                            }
                                        }
                                        if (one) {
                                            if (TableElementYY.rowmap.get(first[0]) != null) {
                                                TableElementYY.rowmap.put(first[0],
                                                        TableElementYY.rowmap.get(first[0]) + "|(" + first[1] + ")");
                                            } else {
                                                TableElementYY.rowmap.put(first[0], "|(" + first[1] + ")");
                                            }
                                        }
                                    } else {
                                        boolean one = true;
                                        if (TableElementYY.rowmap.get(second[0]) != null
                                                && TableElementYY.rowmap.get(second[0]).length() > 0) {
                                            String[] colums = TableElementYY.rowmap.get(second[0]).split("\\|");
                                            for (String colum : colums) {
                                                String col =
                                                        colum.replace("(", "");
                                                col =
                                                        col.replace(")", "");
                                                if (!one) {
                                                    continue;
                                                }
                                                if (col.equals(first[1])) {
                                                    one = false;
                                                }
                                            }
                                        }
                                        if (one) {
                                            if (TableElementYY.rowmap.get(second[0]) != null) {
                                                TableElementYY.rowmap.put(second[0],
                                                        TableElementYY.rowmap.get(second[0]) + "|(" + first[1] + ")");
                                            } else {
                                                TableElementYY.rowmap.put(second[0], "|(" + first[1] + ")");
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            //坐标从小到大排列
            for (int i = 0; i < xs.size(); i++) {
                // Exchange sort into ascending numeric order: for each i, every later entry
                // smaller than xs[i] is swapped in, so after pass i, xs[i] holds the smallest
                // remaining row. Comparing as numbers matters, because as strings 10 would sort
                // before 9.
                for (int j = i + 1; j < xs.size(); j++) {
                    if (!TextUtils.isEmpty(xs.get(i)) && !TextUtils.isEmpty(xs.get(j))) {
                        int xx = Integer.valueOf(xs.get(i));
                        int yy = Integer.valueOf(xs.get(j));
                        if (xx > yy) {
                            String tt = xs.get(j);
                            xs.set(j, xs.get(i));
                            xs.set(i, tt);
                            LogUtils.i(TAG, "xxxxxxxxxxxxxxxx" + i + "--" + j);
                        }
                    }
                }
            }
            // The same sort for the column numbers.
            for (int i = 0; i < ys.size(); i++) {
                for (int j = i + 1; j < ys.size(); j++) {
                    if (!TextUtils.isEmpty(ys.get(i)) && !TextUtils.isEmpty(ys.get(j))) {
                        int xx = Integer.valueOf(ys.get(i));
                        int yy = Integer.valueOf(ys.get(j));
                        if (xx > yy) {
                            String tt = ys.get(j);
                            ys.set(j, ys.get(i));
                            ys.set(i, tt);
                            LogUtils.i(TAG, "yyyyyyyyyyyyyyy" + i + "--" + j);
                        }
                    }
                }
            }
            //获取矩形范围
            int xmin = Integer.valueOf(xs.get(0)) - 1;
            // Bounds become 0-based for TableMergeBean. Example: callarray |(2,2)|(3,4) gives rows
            // 2..3 and columns 2..4, so the bean is (1, 2, 1, 3).
            int xmax = Integer.valueOf(xs.get(xs.size() - 1)) - 1;
            int ymin = Integer.valueOf(ys.get(0)) - 1;
            int ymax = Integer.valueOf(ys.get(ys.size() - 1)) - 1;
            // A coordinate of 0 would give -1, so clamping keeps every bound at 0 or above. After
            // the bean is stored, mergerectangle hides every inner line of the rectangle and adds
            // its missing cells to callarray, so a non-rectangular selection becomes its bounding
            // box.
            if (xmin < 0) xmin = 0;
            if (xmax < 0) xmax = 0;
            if (ymin < 0) ymin = 0;
            if (ymax < 0) ymax = 0;
            //储存合并信息
            TableElementYY.mergeList.add(new TableMergeBean(xmin, xmax, ymin, ymax));
            //画合并内线条
            mergerectangle(TableElementYY);
        }
    }

    /**
     * Returns true when every selected cell lies inside at least one TableMergeBean, comparing the
     * 1-based cell with the bean's 0-based inclusive bounds. Example: cell |(2,3) becomes (1,2),
     * which lies inside bean (1, 2, 1, 3). An empty callarray has no cells to test and returns
     * true; the first uncovered cell returns false at once.
     */
    public static boolean currentSelectAllMerged(TableFamilyElement TableElementYY) {
        String[] lastPoint = TableElementYY.callarray.split("\\|");
        for (int i = 0; i < lastPoint.length; i++) {
            if (lastPoint[i].length() > 2) {
                lastPoint[i] = lastPoint[i].replace("(", "");
                lastPoint[i] = lastPoint[i].replace(")", "");
                String[] tempPoint = lastPoint[i].split(",");
                boolean mergeExistent = false;
                // Scans all merge regions; the first one covering the cell ends the scan.
                for (int j = 0; j < TableElementYY.mergeList.size(); j++) {
                    TableMergeBean tableMergeBean = TableElementYY.mergeList.get(j);
                    //在任一合并区域内即可
                    if (Integer.valueOf(tempPoint[0]) - 1
                            >= tableMergeBean.getxMin() && Integer.valueOf(tempPoint[0]) - 1
                            <= tableMergeBean.getxMax()
                            && Integer.valueOf(tempPoint[1]) - 1
                            >= tableMergeBean.getyMin() && Integer.valueOf(tempPoint[1]) - 1
                            <= tableMergeBean.getyMax()) {
                        mergeExistent = true;
                        break;
                    }
                }
                if (!mergeExistent) {
                    return false;
                }
            }
        }
        return true;
    }

    /*拆分合并*/
    public static void splittable(Element ele) {
        // Cast as in mergetable; a non-table element throws.
        TableFamilyElement TableElementYY = (TableFamilyElement) ele;
        String[] lastPoint = TableElementYY.callarray.split("\\|");
        HashSet<Integer> mergeDisList = new HashSet<>();
        // For each selected cell, drops the merge beans that cover it, then restores the grid
        // lines it shares with any neighbour that is also selected.
        for (int i = 0; i < lastPoint.length; i++) {
            if (lastPoint[i].length() > 2) {
                lastPoint[i] = lastPoint[i].replace("(", "");
                lastPoint[i] = lastPoint[i].replace(")", "");
                String[] tempPoint = lastPoint[i].split(",");
                // Uses the same 0-based inclusive bounds test as currentSelectAllMerged.
                for (int j = 0; j < TableElementYY.mergeList.size(); j++) {
                    TableMergeBean tableMergeBean = TableElementYY.mergeList.get(j);
                    //删除包含该元素的合并区域
                    if (Integer.valueOf(tempPoint[0]) - 1
                            >= tableMergeBean.getxMin() && Integer.valueOf(tempPoint[0]) - 1
                            <= tableMergeBean.getxMax()
                            && Integer.valueOf(tempPoint[1]) - 1
                            >= tableMergeBean.getyMin() && Integer.valueOf(tempPoint[1]) - 1
                            <= tableMergeBean.getyMax()) {
                        TableElementYY.mergeList.remove(j);
                    }
                }
                //拆分合并，删除rowmap 或colummap里面没用的合并信息
                String upData = "|(" + (Integer.valueOf(tempPoint[0]) - 1) + "," + tempPoint[1] + ")";
                // Neighbour above is selected: the line between the two cells is stored under
                // rowmap[row-1], so column c is removed from that entry. Example: splitting
                // |(2,3)|(3,3) removes |(3) from rowmap[2] while handling (3,3). String.replace
                // removes every copy, and the closing parenthesis stops |(1) matching inside
                // |(12).
                if (TableElementYY.callarray.indexOf(upData) != -1) {
                    String keyr = (Integer.valueOf(tempPoint[0]) - 1) + "";
                    String mapValue = TableElementYY.rowmap.get(keyr);
                    if (mapValue != null) {
                        String data = mapValue.replace("|(" + tempPoint[1] + ")", "");
                        TableElementYY.rowmap.put(keyr, data);
                    }
                }
                // Neighbour below is selected: the line under this row is keyed by the row itself.
                String downData = "|(" + (Integer.valueOf(tempPoint[0]) + 1) + "," + tempPoint[1] + ")";
                if (TableElementYY.callarray.indexOf(downData) != -1) {
                    String keyr = tempPoint[0];
                    String mapValue = TableElementYY.rowmap.get(keyr);
                    if (mapValue != null) {
                        String data = mapValue.replace("|(" + tempPoint[1] + ")", "");
                        TableElementYY.rowmap.put(keyr, data);
                    }
                }
                // Neighbour on the left: the vertical line sits right of column c-1, so row r is
                // removed from colummap[c-1].
                String leftData = "|(" + tempPoint[0] + "," + (Integer.valueOf(tempPoint[1]) - 1) + ")";
                if (TableElementYY.callarray.indexOf(leftData) != -1) {
                    String keyc = (Integer.valueOf(tempPoint[1]) - 1) + "";
                    String mapValue = TableElementYY.colummap.get(keyc);
                    if (mapValue != null) {
                        String data = mapValue.replace("|(" + tempPoint[0] + ")", "");
                        TableElementYY.colummap.put(keyc, data);
                    }
                }
                // Neighbour on the right: the line right of column c is keyed by c.
                String rightData = "|(" + tempPoint[0] + "," + (Integer.valueOf(tempPoint[1]) + 1) + ")";
                if (TableElementYY.callarray.indexOf(rightData) != -1) {
                    String keyc = tempPoint[1];
                    String mapValue = TableElementYY.colummap.get(keyc);
                    if (mapValue != null) {
                        String data = mapValue.replace("|(" + tempPoint[0] + ")", "");
                        TableElementYY.colummap.put(keyc, data);
                    }
                }
            }
        }
    }

    /**
     * Fills each selected cell with the theme_yy colour. colW and rowH are 0-based widths and
     * heights, and the cell's 1-based row and column locate its rectangle measured from the table
     * origin.
     */
    public static void drawselectcall(String callarray, List<Float> colW, List<Float> rowH, Paint paint, Canvas canvas) {
        if (callarray != null && callarray != "") {
            String[] fs = callarray.split("\\|");
            if (fs.length > 0) {
                for (int i = 0; i < fs.length; i++) {
                    if (fs[i].length() > 2) {
                        fs[i] = fs[i].replace("(", "");
                        fs[i] = fs[i].replace(")", "");
                        String[] tempPoint = fs[i].split(",");
                        // Starts with the first column and row; the loops below slide the span
                        // right or down.
                        float fw = 0;
                        float fh = 0;
                        float tw = fw + colW.get(0);
                        float th = fh + rowH.get(0);
                        // For column c, the loop leaves fw as the sum of colW[0..c-2] and tw as fw
                        // plus colW[c-1]. Example: colW 10, 20, 30 and column 3 give fw 30 and tw
                        // 60; column 1 keeps 0 to 10.
                        for (int k = 0; k < Integer.valueOf(tempPoint[1]); k++) {
                            if (k != 0) {
                                fw += colW.get(k - 1);
                                tw = fw + colW.get(k);
                            }
                        }
                        // Rows use the same walk over rowH for the top fh and the bottom th.
                        for (int l = 0; l < Integer.valueOf(tempPoint[0]); l++) {
                            if (l != 0) {
                                fh += rowH.get(l - 1);
                                th = fh + rowH.get(l);
                            }
                        }
                        RectF oval2 = new RectF(fw, fh, tw, th);
                        paint.setStyle(Paint.Style.FILL);
                        // Style and colour are set on the caller's paint for each cell, so the
                        // paint is left in FILL mode with this colour afterwards.
                        paint.setColor(PrintApplication.getContext().getResources().getColor(R.color.theme_yy));// 设置颜色
                        canvas.drawRect(oval2, paint);
                    }
                }
            }
        }
    }

    /**
     * Draws the horizontal line under each row, one segment per column, skipping segments whose
     * column is listed in rowmap under that 1-based row; this is how merged cells lose their inner
     * lines. The line under the last row is drawn too.
     */
    public static void drawrow(int rowcount, ArrayMap<String, String> rowmap,
                               List<Float> rowH, int cellcount, Canvas canvas, List<Float> colW, Paint paint) {
        float h = 0;
        for (int j = 0; j < rowcount; j++) {
            String[] jlist = null;
            // rowmap keys are 1-based, so row index j uses key j+1. Example: rowmap {2: |(3)}
            // hides the segment under row 2 in column 3.
            String l = rowmap.get(String.valueOf(j + 1));
            if (l != null && !TextUtils.isEmpty(l) && l.length() > 0) {
                jlist = l.split("\\|");
            }
            // h accumulates rowH up to and including row j, giving the bottom edge of that row.
            h = h + rowH.get(j);
            //取整以精确绘制像素线条
            h = (float) Math.rint(h);
            // w restarts at the left edge for each row and walks right by colW.
            float w = 0;
            for (int m = 0; m < cellcount; m++) {
                if (jlist != null) {
                    w = (float) Math.rint(w);
                    boolean draw = true;
                    // Pieces are stripped of parentheses in place on the first column pass, so
                    // later passes compare plain numbers; the empty leading piece is skipped.
                    for (int i = 0; i < jlist.length; i++) {
                        if (draw) {
                            if (!jlist[i].equals("")) {
                                jlist[i] = jlist[i].replace("(", "");
                                jlist[i] = jlist[i].replace(")", "");
                                // Column index m is 0-based while the stored columns are 1-based,
                                // hence m + 1.
                                if (m + 1 == Integer.valueOf(jlist[i])) {
                                    draw = false;
                                }
                            }
                        }
                    }
                    if (draw) {
                        canvas.drawLine(w, h, w + colW.get(m), h, paint);
                    }
                    // w advances even when a segment is skipped, so later segments stay in place.
                    w += colW.get(m);
                } else {
                    // With no merge entry for this row, every segment is drawn.
                    w = (float) Math.rint(w);
                    canvas.drawLine(w, h, w + colW.get(m), h, paint);
                    w += colW.get(m);
                }
            }
        }
    }

    /**
     * Mirror of drawrow for vertical lines: the line right of each column is drawn per row and
     * skipped where colummap lists that row under the column's 1-based key. The right line of the
     * last column is drawn as well.
     */
    public static void drawcolum(int cellcount, ArrayMap<String, String> colummap, List<Float> colW,
                                 int rowcount, Canvas canvas, List<Float> rowH, Paint paint) {
        /*  画表格内竖线，colummap里记录了合并的位置，在其中的位置不画线条（合并）*/
        float w = 0;
        for (int j = 0; j < cellcount; j++) {
            String[] jlist = null;
            String l = colummap.get(String.valueOf(j + 1));
            if (l != null && l.length() > 0) {     //先找到该列
                jlist = l.split("\\|");
            }
            //取整以精确绘制像素线条
            w = w + colW.get(j);
            // w is now the right edge of column j.
            w = (float) Math.rint(w);
            float h = 0;
            for (int m = 0; m < rowcount; m++) {
                if (jlist != null) {
                    h = (float) Math.rint(h);
                    boolean draw = true;
                    for (int i = 0; i < jlist.length; i++) {
                        if (draw) {
                            if (!jlist[i].equals("")) {
                                jlist[i] = jlist[i].replace("(", "");
                                jlist[i] = jlist[i].replace(")", "");
                                // Rows are 0-based in m and 1-based in the map. Example: colummap
                                // {1: |(2)} hides the segment right of column 1 in row 2.
                                if (m + 1 == Integer.valueOf(jlist[i])) {
                                    draw = false;
                                }
                            }
                        }
                    }
                    if (draw) {
                        canvas.drawLine(w, h, w, h + rowH.get(m), paint);
                    }
                    // h advances even past a skipped segment, keeping later rows in place.
                    h += rowH.get(m);
                } else {
                    canvas.drawLine(w, h, w, h + rowH.get(m), paint);
                    h += rowH.get(m);
                }
            }
        }

    }

    /**
     * Draws every cell's text. Cells are keyed as row,column (1-based): jmap holds the text and
     * textModemap the alignment, and the element's maps hold line spacing, typeface, letter
     * spacing, size, bold, italic, underline and strike-through. Missing entries fall back to 0 or
     * to element defaults. Positions start at an inset of strokeWidth*8*scale and walk by colW and
     * rowH.
     */
    public static void drawcontent(TableFamilyElement TableElementYY, int rowcount,
                                   int cellcount, ArrayMap<String, String> jmap,
                                   ArrayMap<String, String> textModemap,
                                   List<Float> rowH, List<Float> colW, Canvas canvas, Label lb) {
        // A new Paint is made for each call; the element-wide style set here is replaced per cell
        // below whenever a cell has text.
        Paint mypaint = new Paint();
        mypaint.setFakeBoldText(TableElementYY.fontBlod != 0);
        float skewx = 0f;
        if (TableElementYY.fontItalic == 0) {
            skewx = 0;
        } else {
            //斜体
            skewx = -0.25f;
        }
        mypaint.setTextSkewX(skewx);
        mypaint.setUnderlineText(TableElementYY.fontUnderline != 0);
        mypaint.setStrikeThruText(TableElementYY.fontDelete != 0);
        // Top inset is strokeWidth times 8, scaled; with strokeWidth 1 and scale 2, the first row
        // starts at 16.
        float h = TableElementYY.strokeWidth * 4.0f * 2;
        h = h * TableElementYY.scale;
        for (int j = 1; j < rowcount + 1; j++) {
            // Each row restarts w at the same left inset.
            float w = TableElementYY.strokeWidth * 4.0f * 2;//8
            w = w * TableElementYY.scale;
            for (int m = 1; m < cellcount + 1; m++) {
                //行间距
                String wz = TableElementYY.textRowmap.get((j) + "," + (m));
                // Line spacing jl comes from textRowmap as a number string; an empty or missing
                // value means 0.
                float jl = 0;
                if (!TextUtils.isEmpty(wz)) {
                    jl = Float.parseFloat(wz);
                }
                mypaint.setTypeface(TableElementYY.textFont.get((j) + "," + (m)));
                String xs = textModemap.get((j) + "," + (m));//表格内文字的对齐方式
                //默认左对齐
                int xsz = 0;
                // Alignment code passed to drawtext: 0 left, 1 centre, 2 right, 3 spread to both
                // edges. A missing entry means 0.
                if (xs != null) {
                    xsz =
                            Integer.parseInt(xs);
                }
                //单个文字间距
                String jj = TableElementYY.textlinemap.get((j) + "," + (m));
                // Letter spacing is stored unscaled and becomes 8 * value * lb.scale. Example:
                // value 0.5 with scale 2 gives 8.
                double wzjj = 0;
                if (jj != null) {
                    wzjj = 2.0 * (Double.valueOf(jj) * 4.0f);
                    wzjj = wzjj * lb.scale;
                }
                //单个表格元素的文字内容
                String rowList = jmap.get((j) + "," + (m));
                // Cells without text skip drawing but still advance w below.
                if (rowList != null) {
                    float fontSize = TableElementYY.fontSize;
                    String size = TableElementYY.textsizemap.get((j) + "," + (m));
                    if (size != null) {
                        // A size index picks an entry of GlobalYY.FONT_FAMILY_SIZE, scaled by 8
                        // and lb.scale; when isShow is false, lb.scale is left out. Without an
                        // index, the element's fontSize is used unchanged.
                        fontSize = GlobalYY.FONT_FAMILY_SIZE[Integer.valueOf(size)] * 4.0f * 2;
                        fontSize = fontSize * lb.scale;
                        if (!TableElementYY.isShow) {
                            fontSize = GlobalYY.FONT_FAMILY_SIZE[Integer.valueOf(size)] * 4.0f * 2;
                        }
                    }
                    // textRowSpace is written into the element field for each cell, so after the
                    // loop it holds the last drawn cell's spacing. The wrap code below reads it
                    // back.
                    TableElementYY.textRowSpace = jl * 4.0f * 2.0f * lb.scale;
                    String textBo = TableElementYY.textBmap.get((j) + "," + (m));
                    int bo = 0;
                    if (textBo != null) {
                        bo = Integer.valueOf(textBo);
                    }
                    // Per-cell bold replaces the element-wide bold, and a missing entry turns it
                    // off; the italic, underline and strike-through entries below follow the same
                    // rule.
                    mypaint.setFakeBoldText(bo != 0);
                    String zt = TableElementYY.textImap.get((j) + "," + (m));//文字是否斜体
                    int it = 0;
                    if (zt != null) {
                        it = Integer.valueOf(zt);
                    }
                    if (it == 0) {
                        skewx = 0f;
                    } else {
                        //斜体
                        skewx = -0.25f;
                    }
                    mypaint.setTextSkewX(skewx);
                    //下划线
                    String picUnder =
                            TableElementYY.textUmap.get((j) + "," + (m));
                    int under = 0;
                    if (picUnder != null) {
                        under = Integer.valueOf(picUnder);
                    }
                    mypaint.setUnderlineText(under != 0);
                    //删除线
                    String strokN = TableElementYY.textDmap.get((j) + "," + (m));
                    int stroke = 0;
                    if (strokN != null) {
                        stroke = Integer.valueOf(strokN);
                    }
                    mypaint.setStrikeThruText(stroke != 0);
                    mypaint.setTextSize(fontSize);  //设置文本尺寸
                    // fontHeight, descent minus ascent, is the full line box height used for
                    // vertical centring.
                    Paint.FontMetrics fm = mypaint.getFontMetrics();
                    //文字高度
                    float fontHeight = fm.descent - fm.ascent;
                    //自动换行
                    if (TableElementYY.autoBreak == 1) {
                        //获取文本数组
                        char[] valueown = rowList.toCharArray();
                        //单个表格的可用宽度
                        float wh = gettableW(j, m, TableElementYY);
                        //单个表格的可用高度
                        float hh = gettableH(j, m, TableElementYY) - TableElementYY.strokeWidth * 8 * TableElementYY.scale * 2;
                        // wh and hh are the usable width and height of the cell, including columns
                        // merged to the right and rows merged below. An inner margin is taken off:
                        // strokeWidth*8*scale from the width and strokeWidth*16*scale from the
                        // height.
                        wh = wh - TableElementYY.strokeWidth * 4 * TableElementYY.scale * 2;  //左右外留白（8）
                        // lw is the line count estimated by gettext_rows. It is used for centring
                        // and, in the Arabic or Khmer path, to allow a single line that would pass
                        // the bottom limit.
                        int lw = gettext_rows(wh, valueown, TableElementYY, mypaint);
                        // height is the lowest baseline allowed; the aligned paths stop drawing
                        // lines whose baseline would pass it.
                        float height = h + hh - TableElementYY.strokeWidth * 8 * TableElementYY.scale;//文字可绘制的最低位置
                        //第一个字的绘制基准点,确保文字上下居中
                        float strHeight = h + fontHeight * 0.8f;
                        // Free vertical space is hh minus lw line heights and lw-1 gaps, and half
                        // of it moves the first baseline down. Example: hh 100, fontHeight 20, lw
                        // 2 and textRowSpace 10 leave 50, so the baseline starts 0.8*20 + 25 = 41
                        // below h. Text taller than the cell keeps the unshifted start.
                        float margHeight = hh - (fontHeight * lw + (lw - 1) * TableElementYY.textRowSpace);
                        if (margHeight > 0) {
                            strHeight += margHeight / 2;
                        }
                        StringBuilder draw = new StringBuilder();
                        // jl now equals the scaled textRowSpace, so each line step is fontSize +
                        // textRowSpace.
                        jl = TableElementYY.textRowSpace;
                        // Text that is neither isArab nor Khmer is placed character by character,
                        // so letter spacing applies; Arabic or Khmer text is measured and drawn in
                        // whole runs.
                        if (!TableElementYY.isArab && !StringUtils.textContainsKhmer(rowList)) {
                            float w2 = w;
                            // cw tracks the current line width as the sum of character widths plus
                            // wzjj between them; starting at -wzjj cancels the spacing added with
                            // the first character. Example: widths 10 and 12 with spacing 2 give
                            // -2 + 12 + 14 = 24.
                            double cw = -wzjj;
                            for (int i = 0; i < valueown.length; i++) {
                                //换行字符强制让文字换行
                                if (valueown[i] == '\n') {
                                    // A newline moves to the next baseline; once that passes
                                    // height, the rest of the text is dropped.
                                    strHeight = strHeight + fontSize + jl;
                                    if (strHeight > height) {
                                        break;
                                    }
                                    // Aligned text is buffered in draw and flushed at the previous
                                    // baseline, because strHeight has already advanced;
                                    // left-aligned text was drawn as it went.
                                    if (xsz != 0) {
                                        drawtext(TableElementYY, draw.toString(), xsz, wh, canvas, w, strHeight - fontSize - TableElementYY.textRowSpace, wzjj, mypaint);
                                        //换行后清空容器里的数据
                                        draw.setLength(0);
                                    }
                                    // The next line starts back at the cell's left x with zero
                                    // width.
                                    w2 = w;
                                    cw = 0;
                                    continue;
                                }
                                //获取单个字宽度数据
                                double tsw = TableElementYY.getContentWhidth(mypaint, valueown[i] + "") + wzjj;
                                cw += tsw;
                                // A character that fits, or the very first character even when too
                                // wide, stays on the current line.
                                if (cw < wh || i == 0) {  //如果这个字不会超出表格宽度，则继续存在draw变量里面
                                    if (xsz != 0) {
                                        // A first character wider than the cell is drawn alone at
                                        // once instead of being buffered.
                                        if (i == 0 && cw > wh) {
                                            drawtext(TableElementYY, String.valueOf(valueown[i]), xsz, wh, canvas, w, strHeight, wzjj, mypaint);
                                        } else {
                                            draw.append(valueown[i]);
                                        }
                                    } else {
                                        // Left alignment draws immediately at the running x, w2.
                                        canvas.drawText(valueown[i] + "", w2, strHeight, mypaint);
                                    }
                                    w2 += TableElementYY.getContentWhidth(mypaint, valueown[i] + "") + wzjj;
                                } else {  //超出宽度则换到下一行
                                    // On overflow, the character starts a new line and cw restarts
                                    // at its width without spacing.
                                    char current = valueown[i];
                                    cw = TableElementYY.getContentWhidth(mypaint, valueown[i] + ""); //这个字符的宽度
                                    strHeight = strHeight + fontSize + jl;
                                    if (xsz != 0) {
                                        // The buffered line is flushed at the previous baseline
                                        // only while the new baseline stays within height; the
                                        // buffer then restarts with the overflowing character.
                                        if (strHeight <= height) {
                                            drawtext(TableElementYY, draw.toString(), xsz, wh,
                                                    canvas, w, strHeight - fontSize - TableElementYY.textRowSpace,
                                                    wzjj, mypaint);
                                            draw = draw.replace(0, draw.length(), String.valueOf(current));
                                        }
                                    } else {
                                        // Left alignment draws the wrapped character at the line
                                        // start w on the new baseline.
                                        canvas.drawText(valueown[i] + "", w, strHeight, mypaint);
                                    }
                                    // w2 moves past the wrapped character plus spacing, ready for
                                    // the next one.
                                    w2 = (float) (TableElementYY.getContentWhidth(mypaint, valueown[i] + "") + w + wzjj);
                                }
                            }
                            //补画剩下的内容
                            if (xsz != 0 && draw.toString().length() > 0) {
                                // The last buffered line is drawn at the final baseline.
                                drawtext(TableElementYY, draw.toString(), xsz, wh, canvas, w, strHeight, wzjj, mypaint);
                            }
                        } else {
                            // w2 is never moved in this path, so each run is handed to drawtext at
                            // the cell's left x and aligned there.
                            float w2 = w;
                            //阿拉伯文或高棉文按整行绘制
                            for (int i = 0; i < valueown.length; i++) {
                                //换行字符强制让文字换行
                                if (valueown[i] == '\n') {
                                    strHeight = strHeight + fontSize + jl;
                                    if (strHeight > height) {
                                        break;
                                    }
                                    // On a newline, the current run is drawn on the line before
                                    // the step and the buffer is cleared; the newline itself is
                                    // never appended.
                                    drawtext(TableElementYY, draw.toString(), xsz, wh, canvas, w2, strHeight - fontSize - jl, wzjj, mypaint);
                                    draw.setLength(0);
                                } else {
                                    // Wrap test: if the run's width already exceeds wh minus this
                                    // character's width, adding the character would overflow, so
                                    // the run is drawn and the character starts the next one.
                                    // Example: wh 100, run 95, character 8: 95 > 92, so it wraps.
                                    float cw = TableElementYY.getContentWhidth(mypaint, draw.toString());
                                    if (cw > wh - TableElementYY.getContentWhidth(mypaint, valueown[i] + "")) {
                                        //加上这个字会超出宽度，先画出当前行再换行
                                        drawtext(TableElementYY, draw.toString(), xsz, wh, canvas, w2, strHeight, wzjj, mypaint);
                                        draw.setLength(0);//清空旧数据
                                        draw.append(valueown[i]);
                                        // The baseline advances only after the run is drawn; once
                                        // it passes height, the remaining text is dropped.
                                        strHeight = strHeight + fontSize + jl;
                                        if (strHeight > height) {
                                            break;
                                        }
                                    } else {
                                        draw.append(valueown[i]);
                                    }
                                }
                            }
                            //补画剩下的内容
                            if (draw.toString().length() > 0 && (strHeight <= height || lw <= 1)) {
                                // The final run is drawn if it still fits or if the text was
                                // estimated as one line, so short text in a low cell still shows.
                                drawtext(TableElementYY, draw.toString(), xsz, wh, canvas, w2, strHeight, wzjj, mypaint);
                                draw.setLength(0);
                            }
                        }
                    } else {
                        // Without auto break, each character is drawn on one baseline at h, the
                        // top inset, and x advances by its width plus letter spacing; there is no
                        // wrapping or alignment.
                        char[] valueown = rowList.toCharArray();
                        float al = w;
                        for (int i = 0; i < valueown.length; i++) {
                            canvas.drawText(valueown[i] + "", al, h, mypaint);
                            float we = TableElementYY.getContentWhidth(mypaint, valueown[i] + "");
                            al += we + wzjj;//逐字累加指定字距
                        }
                    }
                }
                // w moves to the next column by colW; the bound check avoids reading past colW
                // when cellcount exceeds its size.
                if (m - 1 < colW.size()) {
                    w += colW.get(m - 1);
                }
                // After the first column, half the inset (strokeWidth*4*scale) is taken back.
                // Later columns therefore start at their left edge plus strokeWidth*4*scale rather
                // than the full strokeWidth*8*scale.
                if (m == 1) {
                    //第一列之后减去半个边框宽度
                    w = w - TableElementYY.strokeWidth * 4.0f * TableElementYY.scale;
                }
            }
            // Rows follow the same rule: the next row's text starts at its top edge plus
            // strokeWidth*4*scale.
            if (j - 1 < rowH.size()) {
                h += rowH.get(j - 1);
            }
            if (j == 1) {
                //第一行之后减去半个边框宽度
                h = h - TableElementYY.strokeWidth * 4.0f * TableElementYY.scale;
            }
        }
    }

    /**
     * Maps a touch point to the cell under it. h and w are the table's top and left, and rotate is
     * its rotation in degrees. The grid is turned in 90-degree steps so the hit test runs in
     * screen layout; coordinateTransformation then maps the result back to table row and column.
     */
    public static String callcontext(float px, float py, float h, float w, int rowcount, List<Float> rowH,
                                     int cellcount, List<Float> colW, int rotate) {
        // Copies keep the caller's rowH and colW untouched while they are rotated.
        List<Float> rowH1 = new ArrayList<Float>();
        List<Float> colW1 = new ArrayList<Float>();
        rowH1.addAll(rowH);
        colW1.addAll(colW);
        // Each step makes the new rows the reversed columns and the new columns the reversed rows.
        // Example: rowH a,b and colW x,y,z at 90 degrees become rows z,y,x and columns b,a. The
        // step count uses integer division, so 45 gives no step.
        for (int i = 0; i < rotate / 90; i++) {
            List<Float> rowH2 = new ArrayList<Float>();
            rowH2.addAll(rowH1);
            rowH1.clear();
            Collections.reverse(colW1);
            rowH1.addAll(colW1);
            colW1.clear();
            Collections.reverse(rowH2);
            colW1.addAll(rowH2);
        }
        // Zero means no cell: the point lies outside the grid or exactly on a line, because the
        // bounds are strict.
        int wz1 = 0;//选中的第几列
        int wz2 = 0;//选中的第几行
        // h walks down the rows, and the row whose open interval holds py sets wz2; both branches
        // behave the same.
        for (int i = 0; i < rowH1.size(); i++) {
            if (i == 0) {
                if (h < py && py < rowH1.get(i) + h) {
                    wz2 = 1;
                }
            } else {
                if (h < py && py < rowH1.get(i) + h) {
                    wz2 = i + 1;
                }
            }
            h = h + rowH1.get(i);
        }
        // Columns follow the same walk along w for px.
        for (int i = 0; i < colW1.size(); i++) {
            if (i == 0) {
                if (w < px && px < w + colW1.get(i)) {
                    wz1 = 1;
                }
            } else {
                if (w < px && px < w + colW1.get(i)) {
                    wz1 = i + 1;
                }
            }
            w = w + colW1.get(i);
        }
        //坐标旋转
        return coordinateTransformation("|(" + wz2 + "," + wz1 + ")",
                rotate, cellcount, rowcount);
    }


    /**
     * Converts cells from the rotated on-screen grid back to table row and column. With rotate 0,
     * or an empty string, the input is returned as it is. The values 90, 180 and 270 map each
     * cell; any other nonzero value matches no case and returns an empty string.
     */
    static String coordinateTransformation(String arr, int rotate, int cellcount, int rowcount) {
        if (TextUtils.isEmpty(arr)) return arr;
        if (rotate != 0) {
            String[] fs = arr.split("\\|");
            String downcallarray = "";
            for (int i = 0; i < fs.length; i++) {
                if (fs[i].length() > 2) {
                    fs[i] = fs[i].replace("(", "");
                    fs[i] = fs[i].replace(")", "");
                    String[] coor = fs[i].split(",");
                    switch (rotate) {
                        case 90:
                            // 90 -> (rowcount-y+1, x)
                            downcallarray = downcallarray + "|(" + (rowcount - Integer.valueOf(coor[1]) + 1) + "," + coor[0] + ")";
                            break;
                        case 180:
                            // 180 -> (rowcount-x+1, cellcount-y+1)
                            downcallarray = downcallarray + "|(" + (rowcount - Integer.valueOf(coor[0]) + 1) + "," + (cellcount - Integer.valueOf(coor[1]) + 1) + ")";
                            break;
                        case 270:
                            // 270 -> (y, cellcount-x+1)
                            downcallarray = downcallarray + "|(" + coor[1] + "," + (cellcount - Integer.valueOf(coor[0]) + 1) + ")";
                            break;
                    }
                }
            }
            return downcallarray;
        }
        return arr;
    }

    /**
     * 获取与downcallarray上下左右相合并的表格元素
     *
     * @param type 1追加callarray里还没有的合并单元格
     *             2取出callarray里已有的合并单元格
     */
    public static String getmergecall(String callarray, String downcallarray,
                                      ArrayMap<String, String> rowmap,
                                      ArrayMap<String, String> colummap, int type) {
        // The result starts as the input cells, and neighbours found below are appended.
        String mergecall = downcallarray;
        // iscall marks type 1 calls whose input is already a substring of callarray; only then are
        // the input cells cut from the result, so that just the new cells come back.
        boolean iscall = false;
        if (callarray.indexOf(downcallarray) != -1 && type == 1) {
            iscall = true;
        }
        // For each input cell (r,c), four neighbours count as merged with it: above if rowmap[r-1]
        // lists c, below if rowmap[r] lists c, left if colummap[c-1] lists r, and right if
        // colummap[c] lists r.
        if (downcallarray != null && downcallarray != "") {
            String[] fs = downcallarray.split("\\|");
            // mergrcall is a working copy of callarray. Type 1 appends each neighbour it adds, so
            // a neighbour reached from two input cells is returned once. Type 2 removes each
            // neighbour it takes, for the same reason.
            String mergrcall = callarray;
            for (int i = 0; i < fs.length; i++) {
                if (fs[i].length() > 2) {
                    fs[i] = fs[i].replace("(", "");
                    fs[i] = fs[i].replace(")", "");
                    String[] coor = fs[i].split(",");
                    if (coor.length >= 2) {
                        // rowmap[r-1] lists the columns whose line between row r-1 and row r is
                        // hidden.
                        String up = rowmap.get(String.valueOf(Integer.valueOf(coor[0]) - 1));//拿到上一行的数据
                        String[] uplist = null;
                        if (up != null && up.length() > 0) {
                            uplist = up.split("\\|");
                        }
                        if (uplist != null) {
                            for (int j = 0; j < uplist.length; j++) {
                                if (!uplist[j].equals("")) {
                                    uplist[j] = uplist[j].replace("(", "");
                                    uplist[j] = uplist[j].replace(")", "");
                                    //这行的元素里有这个列坐标，采取合并
                                    if (coor[1].equals(uplist[j])) {
                                        String merup = "|(" + (Integer.valueOf(coor[0])
                                                - 1) + "," + coor[1] + ")";
                                        switch (type) {
                                            case 1:
                                                if (mergrcall.indexOf(merup) == -1) {
                                                    mergecall = mergecall + merup;
                                                    mergrcall = mergrcall + merup;
                                                }
                                                break;
                                            case 2:
                                                if (mergrcall.indexOf(merup) != -1) {
                                                    mergecall = mergecall + merup;
                                                    mergrcall = mergrcall.replace(merup, "");
                                                }
                                                break;
                                        }
                                    }
                                }
                            }
                        }
                        // rowmap[r] holds the line below row r.
                        String down = rowmap.get(coor[0]);
                        String[] downlist = null;
                        if (down != null && down.length() > 0) {
                            downlist = down.split("\\|");
                        }
                        if (downlist != null) {
                            for (int j = 0; j < downlist.length; j++) {
                                if (!downlist[j].equals("")) {
                                    downlist[j] = downlist[j].replace("(", "");
                                    downlist[j] = downlist[j].replace(")", "");
                                    if (coor[1].equals(downlist[j])) {
                                        String merdown = "|(" + (Integer.valueOf(coor[0])
                                                + 1) + "," + coor[1] + ")";
                                        switch (type) {
                                            case 1:
                                                if (mergrcall.indexOf(merdown) == -1) {
                                                    mergecall = mergecall + merdown;
                                                    mergrcall = mergrcall + merdown;
                                                }
                                                break;
                                            case 2:
                                                if (mergrcall.indexOf(merdown) != -1) {
                                                    mergecall = mergecall + merdown;
                                                    mergrcall = mergrcall.replace(merdown, "");
                                                }
                                                break;
                                        }
                                    }
                                }
                            }
                        }
                        // colummap[c-1] holds the line left of column c.
                        String left = colummap.get(String.valueOf(Integer.valueOf(coor[1]) - 1));
                        String[] leftlist = null;
                        if (left != null && left.length() > 0) {
                            leftlist = left.split("\\|");
                        }
                        if (leftlist != null) {
                            for (int g = 0; g < leftlist.length; g++) {
                                if (!leftlist[g].equals("")) {
                                    leftlist[g] = leftlist[g].replace("(", "");
                                    leftlist[g] = leftlist[g].replace(")", "");
                                    if (coor[0].equals(leftlist[g])) {
                                        String merleft = "|(" + coor[0] + "," + (Integer.valueOf(coor[1])
                                                - 1) + ")";
                                        switch (type) {
                                            case 1:
                                                if (mergrcall.indexOf(merleft) == -1) {
                                                    mergecall = mergecall + merleft;
                                                    mergrcall = mergrcall + merleft;
                                                }
                                                break;
                                            case 2:
                                                if (mergrcall.indexOf(merleft) != -1) {
                                                    mergecall = mergecall + merleft;
                                                    mergrcall = mergrcall.replace(merleft, "");
                                                }
                                                break;
                                        }
                                    }
                                }
                            }
                        }
                        // colummap[c] holds the line right of column c.
                        String right = colummap.get(coor[1]);
                        String[] rightlist = null;
                        if (right != null && right.length() > 0) {
                            rightlist = right.split("\\|");
                        }
                        if (rightlist != null) {
                            for (int z = 0; z < rightlist.length; z++) {
                                if (!rightlist[z].equals("")) {
                                    rightlist[z] = rightlist[z].replace("(", "");
                                    rightlist[z] = rightlist[z].replace(")", "");
                                    if (coor[0].equals(rightlist[z])) {
                                        String merright = "|(" + coor[0] + "," + (Integer.valueOf(coor[1])
                                                + 1) + ")";
                                        switch (type) {
                                            case 1:
                                                if (mergrcall.indexOf(merright) == -1) {
                                                    mergecall = mergecall + merright;
                                                    mergrcall = mergrcall + merright;
                                                }
                                                break;
                                            case 2:
                                                if (mergrcall.indexOf(merright) != -1) {
                                                    mergecall = mergecall + merright;
                                                    mergrcall = mergrcall.replace(merright, "");
                                                }
                                                break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            //iscall为true时，downcallarray已在callarray里，只返回新增的部分
            if (iscall) {
                // Example: callarray |(1,1), input |(1,1) and colummap {1: |(1)} build
                // |(1,1)|(1,2), and this step returns |(1,2).
                mergecall = mergecall.replace(downcallarray, "");
            }
            //type == 2时，去掉不在callarray里的表格元素
            if (type == 2 && !iscall) {
                // For type 2 without iscall, input cells absent from callarray are taken out. What
                // remains is the found neighbours plus the input cells that are selected.
                String[] tempFs = downcallarray.split("\\|");
                for (int i = 0; i < tempFs.length; i++) {
                    if (tempFs[i].length() > 2) {
                        String need = "|" + tempFs[i];
                        int call = callarray.indexOf(need);
                        if (call == -1) {
                            mergecall = mergecall.replace(need, "");
                        }
                    }
                }
            }
        }

        // An empty input skips the search and comes back as the empty string.
        return mergecall;
    }

    //画文字
    private static void drawtext(TableFamilyElement TableElementYY, String text, int xsz, float wh,
                                 Canvas canvas, float w, float h, double wzjjyy, Paint mypaint) {
        // Draws one line of text at baseline h inside a span of width wh starting at x w, using
        // xsz as the alignment. isArab or Khmer text is drawn as one run; other text is drawn per
        // character with wzjjyy added after each. Codes outside 0 to 3 draw nothing.
        char[] valueown = text.toCharArray();
        switch (xsz) {
            case 0://左对齐
                if (TableElementYY.isArab || StringUtils.textContainsKhmer(text)) {
                    canvas.drawText(text + "", w, h, mypaint);
                } else {
                    // Each character is logged and drawn, and x advances by its measured width
                    // plus spacing.
                    for (int p = 0; p < valueown.length; p++) {
                        LogUtils.e("        文本内容   " + valueown[p] + w + h);
                        canvas.drawText(valueown[p] + "", w, h, mypaint);
                        w += TableElementYY.getContentWhidth(mypaint, valueown[p] + "") + wzjjyy;
                    }
                }
                break;
            case 1:
                if (TableElementYY.isArab || StringUtils.textContainsKhmer(text)) {
                    // A centred run is offset by half the space left after the run's width.
                    canvas.drawText(text + "", w + (float) ((wh - TableElementYY.getContentWhidth(mypaint, text)) / 2.0), h, mypaint);
                } else {
                    //居中 X=(tw-文本的宽度-字距*(文本的长度-1))/2.0；
                    w = (float) (w + (wh - TableElementYY.getContentWhidth(mypaint, text) - wzjjyy * (valueown.length - 1)) / 2.0);
                    // The centre offset is (wh - text width - spacing*(n-1)) / 2. Example: wh 100,
                    // width 40, 3 characters and spacing 5 give (100 - 40 - 10)/2 = 25.
                    for (int p = 0; p < valueown.length; p++) {
                        canvas.drawText(valueown[p] + "", w, h, mypaint);
                        w += TableElementYY.getContentWhidth(mypaint, valueown[p] + "") + wzjjyy;
                    }
                }
                break;
            case 2:
                if (TableElementYY.isArab || StringUtils.textContainsKhmer(text)) {
                    // A right-aligned run ends at w + wh.
                    canvas.drawText(text + "", w + (wh - TableElementYY.getContentWhidth(mypaint, text)), h, mypaint);
                } else {
                    //右对齐
                    w = (float) (w + (wh - TableElementYY.getContentWhidth(mypaint,
                            text) - wzjjyy * (valueown.length - 1)));
                    // The right offset uses the full free space: with the numbers above, 100 - 40
                    // - 10 = 50.
                    for (int p = 0; p < valueown.length; p++) {
                        canvas.drawText(valueown[p] + "", w, h, mypaint);
                        w += TableElementYY.getContentWhidth(mypaint, valueown[p] + "") + wzjjyy;
                    }
                }
                break;
            case 3:
                // For isArab or Khmer text, code 3 centres the run, the same as code 1.
                if (TableElementYY.isArab || StringUtils.textContainsKhmer(text)) {
                    canvas.drawText(text + "",
                            w + (wh - TableElementYY.getContentWhidth(mypaint, text)) / 2.0f, h, mypaint);
                } else {
                    //两端对齐 字距=(tw-文本的宽度)/(文本的长度-1)；
                    double jj = (wh - TableElementYY.getContentWhidth(mypaint, text)) / (valueown.length - 1);
                    // Spreading: the gap jj = (wh - text width)/(n - 1) replaces the letter
                    // spacing. Example: wh 100, width 40 and 4 characters give 20 per gap. With
                    // one character, the double division by zero gives infinity without throwing,
                    // and that character is drawn at w.
                    for (int p = 0; p < valueown.length; p++) {
                        canvas.drawText(valueown[p] + "", w, h, mypaint);
                        w += TableElementYY.getContentWhidth(mypaint, valueown[p] + "") + jj;
                    }
                }
                break;
        }
    }

    /**
     * 根据选中范围的矩形，补全rowmap、colummap和callarray里的合并信息
     */
    private static void mergerectangle(TableFamilyElement TableElementYY) {
        // Takes the bounding rectangle of callarray and makes it one merged block. Every inner
        // horizontal line goes into rowmap, every inner vertical line goes into colummap, and
        // every cell of the rectangle is added to callarray.
        String callarray = TableElementYY.callarray;
        String[] fs = callarray.split("\\|");
        // 0 marks an unset bound; cells are 1-based, so the first cell sets all four.
        int xmin = 0;
        int xmax = 0;
        int ymin = 0;
        int ymax = 0;
        for (int i = 0; i < fs.length; i++) {
            if (fs[i].length() > 2) {
                fs[i] = fs[i].replace("(", "");
                fs[i] = fs[i].replace(")", "");
                String[] coor = fs[i].split(",");
                int row = Integer.valueOf(coor[0]);//判断行
                int colum = Integer.valueOf(coor[1]);//判断列
                if (xmin == 0) {
                    xmin = row;
                }
                if (xmax == 0) {
                    xmax = row;
                }
                if (ymin == 0) {
                    ymin = colum;
                }
                if (ymax == 0) {
                    ymax = colum;
                }
                //获取矩形范围
                if (row < xmin) {
                    xmin = row;
                }
                if (row > xmax) {
                    xmax = row;
                }
                if (colum < ymin) {
                    ymin = colum;
                }
                if (colum > ymax) {
                    ymax = colum;
                }
            }
        }
        //通过矩形范围，赋值map 然后画出来合并了的
        while (xmin <= xmax) {
            // xmin serves as the row cursor from here on. For each cell, the line below is hidden
            // unless it is in the last row, and the line to the right is hidden unless it is in
            // the last column. Example: |(2,2)|(3,3) gives rowmap[2] |(2)|(3) and colummap[2]
            // |(2)|(3), and adds |(2,3) and |(3,2).
            for (int i = ymin; i <= ymax; i++) {
                /*矩形内部的横线和竖线记录为合并，不再画出*/
                if (xmin != xmax) {
                    // The check on (i) keeps each column once per row entry; the closing
                    // parenthesis stops (1) from matching (12).
                    String val = TableElementYY.rowmap.get(String.valueOf(xmin));
                    if (val == null) {
                        TableElementYY.rowmap.put(String.valueOf(xmin), "|(" + i + ")");
                    } else {
                        if (val.indexOf("(" + i + ")") == -1) {
                            TableElementYY.rowmap.put(String.valueOf(xmin), val + "|(" + i + ")");
                        }
                    }
                }
                if (i != ymax) {
                    String val2 = TableElementYY.colummap.get(String.valueOf(i));
                    if (val2 == null) {
                        TableElementYY.colummap.put(String.valueOf(i), "|(" + xmin + ")");
                    } else {
                        if (val2.indexOf("(" + xmin + ")") == -1) {
                            TableElementYY.colummap.put(String.valueOf(i), val2 + "|(" + xmin + ")");
                        }
                    }
                }
                //矩形范围内的表格元素都加入选中列表
                if (TableElementYY.callarray.indexOf("|(" + xmin + "," + i + ")") == -1) {
                    // Each missing cell is appended, so callarray grows to the full rectangle and
                    // the selection highlight covers it.
                    TableElementYY.callarray += "|(" + xmin + "," + i + ")";
                }
                LogUtils.i(TAG, "选中单个表格元素6666:" + TableElementYY.callarray);
            }
            xmin++;
        }
    }

    /**
     * Finds the top-left cell of the merged block holding one cell. downcallarray must be a single
     * cell such as |(3,3), which is stripped of bars and parentheses to 3,3. The method walks up
     * while the line above is hidden in rowmap for this column, then left while the line to the
     * left is hidden in colummap for the original row. It returns row,column without bars or
     * parentheses.
     */
    public static String getminrowcolum(String downcallarray, TableFamilyElement TableElementYY) {
        downcallarray = downcallarray.replace("|", "");
        downcallarray = downcallarray.replace("(", "");
        downcallarray = downcallarray.replace(")", "");
        int minRow = Integer.valueOf(downcallarray.split(",")[0]);//行
        int minLine = Integer.valueOf(downcallarray.split(",")[1]);//列
        //向上查找与该元素合并的行
        while (true) {
            // Example with the block from mergerectangle (rows 2 to 3, columns 2 to 3): |(3,3)
            // finds that rowmap[2] holds |(3), steps to row 2, and stops because rowmap[1] is
            // absent. The column walk gives 2 the same way, returning 2,2.
            String rowvalue = TableElementYY.rowmap.get(String.valueOf(minRow - 1));
            if (rowvalue == null || rowvalue.indexOf("|(" + downcallarray.split(",")[1] + ")") == -1) {
                break;
            }
            minRow--;
        }
        //向左查找与该元素合并的列
        while (true) {
            // The left walk tests the original row, not minRow.
            String columvalue = TableElementYY.colummap.get(String.valueOf(minLine - 1));
            if (columvalue == null || columvalue.indexOf("|(" + downcallarray.split(",")[0] + ")") == -1) {
                break;
            }
            minLine--;
        }
        return minRow + "," + minLine;
    }

    /**
     * 获取单个可用表格宽度，包含向右合并的列
     */
    public static float gettableW(int j, int m, TableFamilyElement TableElementYY) {

        // Width of cell (j,m) plus every column merged with it to the right in row j; columWidths
        // is 0-based, so column m is at index m-1.
        float tw = TableElementYY.columWidths.get(m - 1);

        while (true) {
            // colummap[m] lists the rows whose line right of column m is hidden. While row j is
            // listed, the next column's width is added and m moves right.
            if (TableElementYY.colummap.get(String.valueOf(m)) != null) {
                if (TableElementYY.colummap.get(String.valueOf(m)).indexOf("|(" + String.valueOf(j) + ")") != -1) {
                    //超出表格列数
                    if (m >= TableElementYY.cellcount) {
                        // Stops at the last column, so columWidths is never read past cellcount.
                        break;
                    }
                    tw = tw + TableElementYY.columWidths.get(m);
                    m++;
                } else {
                    break;
                }
            } else {
                break;
            }
        }
        // When the span reaches the last column, strokeWidth*8*scale is taken off. Example: widths
        // 50, 60, 70, cellcount 3 and colummap {1: |(1)} give 50 + 60 = 110 for cell (1,1). The
        // span ends at column 2, so nothing is taken off.
        if (m == TableElementYY.cellcount) {
            tw = tw - TableElementYY.strokeWidth * 4 * TableElementYY.scale * 2;
        }
        return tw;
    }


    /**
     * 获取单个可用表格高度，包含向下合并的行
     */
    public static float gettableH(int j, int m, TableFamilyElement TableElementYY) {

        // Height counterpart of gettableW: row j (1-based) plus the rows below merged with it in
        // column m, read from rowmap.
        float th = TableElementYY.rowHeights.get(j - 1);

        while (true) {
            if (TableElementYY.rowmap.get(String.valueOf(j)) != null) {
                if (TableElementYY.rowmap.get(String.valueOf(j)).indexOf("|(" + m + ")") != -1) {
                    // Stops at the last row, so rowHeights is never read past rowcount.
                    if (j >= TableElementYY.rowcount) {
                        break;
                    }
                    th = th + TableElementYY.rowHeights.get(j);
                    j++;
                } else {
                    break;
                }
            } else {
                break;
            }
        }
        // Reaching the last row takes off strokeWidth*4*scale, half of the width inset.
        if (j == TableElementYY.rowcount) {
            th = th - TableElementYY.strokeWidth * 4 * TableElementYY.scale;
        }
        return th;
    }

    /**
     * Estimates how many lines drawcontent will need for the text in width wh. The count starts at
     * 1, so empty text still counts as one line.
     */
    public static int gettext_rows(float wh, char[] valueown, TableFamilyElement TableElementYY, Paint mypaint) {
        int lw = 1;
        // Arabic or Khmer text: characters are added to a buffer, and when it measures wider than
        // wh, a line is counted and the buffer is cleared. The next line is therefore measured
        // from the following character. Newlines are not counted in this path.
        if (TableElementYY.isArab || StringUtils.textContainsKhmer(String.valueOf(valueown))) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < valueown.length; i++) {
                sb.append(valueown[i]);
                if (mypaint.measureText(sb.toString()) > wh) {
                    lw++;
                    sb.setLength(0);
                }
            }
        } else {
            // Other text uses textCellSpace between characters and measureText per character, with
            // the same running-width rule as the per-character path of drawcontent.
            float cw = -TableElementYY.textCellSpace;
            for (int i = 0; i < valueown.length; i++) {
                cw = cw + TableElementYY.textCellSpace + mypaint.measureText(valueown[i] + "");
                // A character that fits, or the first one, stays on the line; a newline there
                // counts a line and resets the width.
                if (cw < wh || i == 0) {
                    //换行字符强制让文字换行
                    if (valueown[i] == '\n') {
                        lw++;
                        cw = 0;
                    }
                } else {//超出宽度，把这个字移动到下一行
                    // Overflow starts a new line whose width is this character alone. Example: wh
                    // 30 with four characters of width 10 and spacing 0: the third reaches 30,
                    // which is not below 30, so it wraps, giving 2 lines.
                    cw = mypaint.measureText(valueown[i] + ""); //这个字符的宽度
                    lw++;
                }
            }
        }
        return lw;
    }

}
