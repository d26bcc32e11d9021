/*
 * Static helpers that edit and draw a grid table whose selection and merges are stored as strings
 * of 1-based "|(row,column)" cells. rowmap maps a row number to "|(c)" entries, each meaning the
 * cell at that column is joined to the cell below. colummap maps a column number to "|(r)"
 * entries, each meaning the cell in that row is joined to the cell on its right. callcontext turns
 * a touch into a cell, and tablecall and getmergecall grow a selection along those links.
 * mergetable, mergerectangle and splittable add or remove links and TableMergeBean ranges, while
 * drawrow, drawcolum, drawselectcall and drawcontent paint the grid, the highlights and the text
 * from the same strings. Text layout sizes merged cells with gettableW, gettableH and gettext_rows
 * before drawtext places each line.
 */
package com.telrovex.app.uitls;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.telrovex.app.bean.TableMergeBean;
import com.telrovex.app.module.edit.activity.NewActivity;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.Label;
import com.telrovex.app.view.stv.core.TableIndustryElement;
import com.telrovex.app.view.stv.tool.Global;
import com.telrovex.sdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * The class holds no state besides TAG; every method reads and writes the TableIndustryElement,
 * maps, lists or strings passed to it.
 */
public class DrawtableUtil {
    private static final String TAG = "DrawtableUtil";

    //表格点选
    public static void tablecall(TableIndustryElement currentTable, float touchX, float touchY, NewActivity _context) {
        // Decides what a tap does to the selection strings held on currentTable. Each branch
        // either hands the tap to selecting() or records the tapped cell in downcallarray and
        // fires the text-content view's click handler, in some branches after rewriting callarray
        // and calling init().
        String mTableCallArray = currentTable.callarray;
        String mTableLastCallArray = currentTable.lastcallarray;//保存上一次点选合集

        if (currentTable.isMunSelect == 0) {
            // With isMunSelect 0 and either string empty, a tap on a cell found in neither string
            // goes to selecting(); a tap on a listed cell is expanded to everything merged with
            // it.
            if (mTableCallArray.equals("") || mTableLastCallArray.equals("")) {
                if (mTableCallArray.indexOf(currentTable.callcontext(touchX, touchY)) == -1 && mTableLastCallArray.indexOf(currentTable.callcontext(touchX, touchY)) == -1) {//没有选中单个表格
                    currentTable.selecting(touchX, touchY);
                } else {
                    // Emptying lastcallarray here means the next tap in this mode meets an empty
                    // previous set and takes this same branch again.
                    currentTable.lastcallarray = "";
                    String cc = currentTable.callcontext(touchX, touchY);
                    currentTable.downcallarray.delete(0, currentTable.downcallarray.length());
                    currentTable.downcallarray.append(cc);
                    // Flood fill along merge links: each pass asks getmergecall in mode 1 for
                    // cells joined to cc that are not yet in mTableCallArray, makes them the next
                    // cc and appends them, and stops when a pass finds none. If cc is not yet in
                    // the string, the first pass also returns cc itself, so the tapped cell gets
                    // added. Example: rowmap {"1":"|(2)"} with (1,2) selected and tapped gives
                    // "|(2,2)" first, then "" because (2,2) only links back to (1,2).
                    while (getmergecall(mTableCallArray, cc, currentTable.rowmap, currentTable.colummap, 1).length() > 0) {
                        cc = getmergecall(mTableCallArray, cc, currentTable.rowmap, currentTable.colummap, 1);
                        mTableCallArray = mTableCallArray + cc;
                    }
                    // The expanded set is stored on the table before init() and the click handler
                    // run, so both run with it in place.
                    currentTable.callarray = mTableCallArray;
                    currentTable.init();
                    _context._viewAttributes.tableAttr.textContent.callOnClick();
                }

            } else {//合并表格选中
                // Both strings non-empty: only a tap inside the current selection is expanded as
                // above; any other tap goes to selecting().
                if (mTableCallArray.indexOf(currentTable.callcontext(touchX, touchY)) != -1) {//选中的在合集之中;
                    currentTable.lastcallarray = "";
                    String cc = currentTable.callcontext(touchX, touchY);
                    currentTable.downcallarray.delete(0, currentTable.downcallarray.length());
                    currentTable.downcallarray.append(cc);
                    while (getmergecall(mTableCallArray, cc, currentTable.rowmap, currentTable.colummap, 1).length() > 0) {
                        cc = getmergecall(mTableCallArray, cc, currentTable.rowmap, currentTable.colummap, 1);
                        mTableCallArray = mTableCallArray + cc;
                    }
                    currentTable.callarray = mTableCallArray;
                    currentTable.init();
                    _context._viewAttributes.tableAttr.textContent.callOnClick();
                } else {
                    currentTable.selecting(touchX, touchY);
                }
            }
        } else {
            // When callarray is longer, removing lastcallarray's text from it leaves the cells
            // added since then. A tap among those only resets downcallarray and fires the click
            // handler, with neither set changed.
            if (mTableCallArray.length() > mTableLastCallArray.length()) {
                String currentcall = currentTable.callcontext(touchX, touchY);
                if (mTableCallArray.replace(mTableLastCallArray, "").indexOf(currentcall) != -1) {//当前down的落点在最后合并的区域内容
                    currentTable.downcallarray.delete(0, currentTable.downcallarray.length());
                    currentTable.downcallarray.append(currentcall);
                    _context._viewAttributes.tableAttr.textContent.callOnClick();
                } else {
                    currentTable.selecting(touchX, touchY);
                }
            } else {
                // Otherwise every currently selected cell's text is removed from lastcallarray,
                // leaving the cells of the previous set that are not selected now.
                String[] maxs = mTableCallArray.split("\\|");
                // 去掉上一次合集中当前已选中的部分
                String remainingCalls = mTableLastCallArray;
                // Split pieces look like "(r,c)"; prefixing "|" rebuilds the stored form, and the
                // length check skips the empty piece before the first "|".
                for (int j = 0; j < maxs.length; j++) {
                    if (maxs[j].length() > 2) {
                        remainingCalls = remainingCalls.replace("|" + maxs[j], "");
                    }
                }
                String currentcall = currentTable.callcontext(touchX, touchY);
                if (remainingCalls.indexOf(currentcall) != -1) {//当前down的落点在最后合并的区域内容
                    currentTable.downcallarray.delete(0, currentTable.downcallarray.length());
                    currentTable.downcallarray.append(currentcall);
                    // A tap in that remainder swaps the two sets: the previous set becomes
                    // callarray and the current selection moves into lastcallarray.
                    currentTable.lastcallarray = mTableCallArray;
                    currentTable.callarray = mTableLastCallArray;
                    currentTable.init();
                    _context._viewAttributes.tableAttr.textContent.callOnClick();

                } else {
                    currentTable.selecting(touchX, touchY);
                }
            }
        }
    }

    /**
     * Records every pair of side-by-side cells in mTableCalls as links. Two cells in one row with
     * columns one apart add the row to colummap under the smaller column; two cells in one column
     * with rows one apart add the column to rowmap under the smaller row. Unlike mergetable it
     * leaves mergeList and callarray alone. Example: "|(2,3)|(2,4)" puts "|(2)" under colummap key
     * "3".
     */
    public static void dataFormatConversion(TableIndustryElement tableelement, String mTableCalls) {
        String[] mCallArrays = mTableCalls.split("\\|");
        // An empty string splits into one piece and is skipped. A normal string starts with "|",
        // so its first piece is empty and the length check below skips it.
        if (mCallArrays != null && mCallArrays.length > 1) {
            for (int i = 0; i < mCallArrays.length; i++) {
                if (mCallArrays[i].length() > 2) {
                    // Parentheses are stripped in place, so by the time the outer loop reaches an
                    // index the inner loop may already have stripped it; stripping again changes
                    // nothing and "r,c" still passes the length check.
                    mCallArrays[i] = mCallArrays[i].replace("(", "");
                    mCallArrays[i] = mCallArrays[i].replace(")", "");
                    String[] subs = mCallArrays[i].split(",");
                    for (int j = 0; j < mCallArrays.length; j++) {
                        if (i != j) {
                            if (mCallArrays[j].length() > 2) {
                                mCallArrays[j] = mCallArrays[j].replace("(", "");
                                mCallArrays[j] = mCallArrays[j].replace(")", "");
                                String[] sub = mCallArrays[j].split(",");
                                if (sub[0].equals(subs[0])) {
                                    // Horizontal neighbours: whichever of the pair is i, the link
                                    // is filed under the left cell's column.
                                    if (Math.abs(Integer.valueOf(sub[1]) - Integer.valueOf(subs[1])) == 1) {
                                        if (Integer.valueOf(sub[1]) > Integer.valueOf(subs[1])) {//判断colummap
                                            String s = tableelement.colummap.get(subs[1]);
                                            boolean isHave = true;
                                            if (s != null && s.length() > 0) {
                                                String[] ss = s.split("\\|");
                                                for (String xx : ss) {
                                                    xx = xx.replace("(", "");
                                                    xx = xx.replace(")", "");
                                                    // Duplicate guard: existing entries are unwrapped
                                                    // and compared, and the row is appended only when
                                                    // none equals it, so a pair visited from both sides
                                                    // adds its link once.
                                                    if (isHave && xx.equals(subs[0])) {
                                                        isHave = false;
                                                    }
                                                }
                                            }
                                            if (isHave) {
                                                // A missing key starts a new "|(r)" list; an
                                                // existing list, even an empty one, is extended.
                                                if (s != null) {
                                                    tableelement.colummap.put(subs[1], s + "|(" + subs[0] + ")");
                                                } else {
                                                    tableelement.colummap.put(subs[1], "|(" + subs[0] + ")");
                                                }
                                            }
                                        } else {
                                            String s = tableelement.colummap.get(sub[1]);
                                            boolean isHave = true;
                                            if (s != null && s.length() > 0) {
                                                String[] ss = s.split("\\|");
                                                for (String xx : ss) {
                                                    xx = xx.replace("(", "");
                                                    xx = xx.replace(")", "");
                                                    if (isHave && xx.equals(subs[0])) {
                                                        isHave = false;
                                                    }
                                                }
                                            }
                                            if (isHave) {
                                                if (s != null) {
                                                    tableelement.colummap.put(sub[1], s + "|(" + subs[0] + ")");
                                                } else {
                                                    tableelement.colummap.put(sub[1], "|(" + subs[0] + ")");
                                                }
                                            }
                                        }
                                    }
                                } else if (sub[1].equals(subs[1])) {
                                    // Vertical neighbours: the column is filed in rowmap under the
                                    // upper cell's row, with the same duplicate guard.
                                    if (Math.abs(Integer.valueOf(sub[0]) - Integer.valueOf(subs[0])) == 1) {
                                        if (Integer.valueOf(sub[0]) > Integer.valueOf(subs[0])) {
                                            String s = tableelement.rowmap.get(subs[0]);
                                            boolean isHave = true;
                                            if (s != null && s.length() > 0) {
                                                String[] ss = s.split("\\|");
                                                for (String xx : ss) {
                                                    xx = xx.replace("(", "");
                                                    xx = xx.replace(")", "");
                                                    if (isHave && xx.equals(subs[1])) {
                                                        isHave = false;
                                                    }
                                                }
                                            }
                                            if (isHave) {
                                                if (s != null) {
                                                    tableelement.rowmap.put(subs[0], s + "|(" + subs[1] + ")");
                                                } else {
                                                    tableelement.rowmap.put(subs[0], "|(" + subs[1] + ")");
                                                }
                                            }
                                        } else {
                                            String s = tableelement.rowmap.get(sub[0]);
                                            boolean isHave = true;
                                            if (s != null && s.length() > 0) {
                                                String[] ss = s.split("\\|");
                                                for (String xx : ss) {
                                                    xx = xx.replace("(", "");
                                                    xx = xx.replace(")", "");
                                                    if (isHave && xx.equals(subs[1])) {
                                                        isHave = false;
                                                    }
                                                }
                                            }
                                            if (isHave) {
                                                if (s != null) {
                                                    tableelement.rowmap.put(sub[0], s + "|(" + subs[1] + ")");
                                                } else {
                                                    tableelement.rowmap.put(sub[0], "|(" + subs[1] + ")");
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
    }


    /**
     * Merges the selected cells into one block. It links side-by-side selected cells as
     * dataFormatConversion does, stores the 0-based row and column range of the selection as a
     * TableMergeBean, then calls mergerectangle to link and select every cell in that range.
     * _element must be a TableIndustryElement, or the cast throws ClassCastException.
     */
    public static void mergetable(Element _element) {
        TableIndustryElement element = (TableIndustryElement) _element;
        String[] tableString = element.callarray.split("\\|");
        if (tableString != null && tableString.length > 1) {            //先判断是否是单个选中
            List<String> xResult = new ArrayList<>();
            List<String> yResult = new ArrayList<>();
            for (int i = 0; i < tableString.length; i++) {              //进行数据分离
                if (tableString[i].length() > 2) {
                    tableString[i] = tableString[i].replace("(", "");
                    tableString[i] = tableString[i].replace(")", "");
                    String[] subs = tableString[i].split(",");
                    // Row numbers go to xResult and column numbers to yResult, one entry per
                    // selected cell; their extremes give the range computed after the loops.
                    xResult.add(subs[0]);
                    yResult.add(subs[1]);
                    for (int j = 0; j < tableString.length; j++) {

                        if (i != j) {
                            if (tableString[j].length() > 2) {
                                tableString[j] = tableString[j].replace("(", "");
                                tableString[j] = tableString[j].replace(")", "");
                                String[] sub = tableString[j].split(",");


                                if (sub[0].equals(subs[0])) {
                                    if (Math.abs(Integer.valueOf(sub[1]) - Integer.valueOf(subs[1])) == 1) {
                                        if (Integer.valueOf(sub[1]) > Integer.valueOf(subs[1])) {
                                            String s = element.colummap.get(subs[1]);
                                            boolean isHave = true;
                                            if (s != null && s.length() > 0) {
                                                String[] ss = s.split("\\|");
                                                for (String xx : ss) {
                                                    xx = xx.replace("(", "");
                                                    xx = xx.replace(")", "");
                                                    if (isHave && xx.equals(subs[0])) {
                                                        isHave = false;
                                                    }
                                                }
                                            }
                                            if (isHave) {
                                                if (s != null) {
                                                    element.colummap.put(subs[1], s + "|(" + subs[0] + ")");
                                                } else {
                                                    element.colummap.put(subs[1], "|(" + subs[0] + ")");
                                                }
                                            }
                                        } else {

                                            String s = element.colummap.get(sub[1]);
                                            boolean isHave = true;
                                            if (s != null && s.length() > 0) {
                                                String[] ss = s.split("\\|");
                                                for (String xx : ss) {
                                                    xx = xx.replace("(", "");
                                                    xx = xx.replace(")", "");
                                                    if (isHave && xx.equals(subs[0])) {
                                                        isHave = false;
                                                    }
                                                }
                                            }
                                            if (isHave) {
                                                if (s != null) {
                                                    element.colummap.put(sub[1], s + "|(" + subs[0] + ")");
                                                } else {
                                                    element.colummap.put(sub[1], "|(" + subs[0] + ")");
                                                }
                                            }
                                        }
                                    }
                                } else if (sub[1].equals(subs[1])) {   //，横纵向进行判定；
                                    if (Math.abs(Integer.valueOf(sub[0]) - Integer.valueOf(subs[0])) == 1) {  //表示在相邻位置填充
                                        if (Integer.valueOf(sub[0]) > Integer.valueOf(subs[0])) {
                                            String s = element.rowmap.get(subs[0]);
                                            boolean isHave = true;
                                            if (s != null && s.length() > 0) {
                                                String[] ss = s.split("\\|");
                                                for (String xx : ss) {
                                                    xx = xx.replace("(", "");
                                                    xx = xx.replace(")", "");
                                                    if (isHave && xx.equals(subs[1])) {
                                                        isHave = false;
                                                    }
                                                }
                                            }
                                            if (isHave) {
                                                if (s != null) {
                                                    element.rowmap.put(subs[0], s + "|(" + subs[1] + ")");
                                                } else {
                                                    element.rowmap.put(subs[0], "|(" + subs[1] + ")");
                                                }
                                            }
                                        } else {
                                            String s = element.rowmap.get(sub[0]);
                                            boolean isHave = true;
                                            if (s != null && s.length() > 0) {
                                                String[] ss = s.split("\\|");
                                                for (String xx : ss) {
                                                    xx = xx.replace("(", "");
                                                    xx = xx.replace(")", "");
                                                    if (isHave && xx.equals(subs[1])) {
                                                        isHave = false;
                                                    }
                                                }
                                            }
                                            if (isHave) {
                                                if (s != null) {
                                                    element.rowmap.put(sub[0], s + "|(" + subs[1] + ")");
                                                } else {
                                                    element.rowmap.put(sub[0], "|(" + subs[1] + ")");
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
            //对x坐标进行升序排序
            for (int i = 0; i < xResult.size(); i++) {
                // Swap sort into ascending order: afterwards index 0 holds the smallest value and
                // the last index the largest. Empty entries are never compared or moved.
                for (int j = i + 1; j < xResult.size(); j++) {
                    if (!TextUtils.isEmpty(xResult.get(i)) && !TextUtils.isEmpty(xResult.get(j))) {
                        if (Integer.valueOf(xResult.get(i)) > Integer.valueOf(xResult.get(j))) {
                            String temp = xResult.get(j);
                            xResult.set(j, xResult.get(i));
                            xResult.set(i, temp);
                            LogUtils.i(TAG, "xxxxxxxxxxxxxxxx" + i + "--" + j);
                        }
                    }
                }
            }
            // Columns are sorted the same way, so yResult starts with the smallest column and ends
            // with the largest.
            for (int i = 0; i < yResult.size(); i++) {
                for (int j = i + 1; j < yResult.size(); j++) {
                    if (!TextUtils.isEmpty(yResult.get(i)) && !TextUtils.isEmpty(yResult.get(j))) {
                        if (Integer.valueOf(yResult.get(i)) > Integer.valueOf(yResult.get(j))) {
                            String temp = yResult.get(j);
                            yResult.set(j, yResult.get(i));
                            yResult.set(i, temp);
                            LogUtils.i(TAG, "yyyyyyyyyyyyyyy" + i + "--" + j);
                        }
                    }
                }
            }
            // Range ends are turned from 1-based cell numbers into 0-based indexes. Example: cells
            // (2,3) and (4,5) give xMin 1, xMax 3, yMin 2, yMax 4.
            int xMin = Integer.valueOf(xResult.get(0)) - 1;
            int xMax = Integer.valueOf(xResult.get(xResult.size() - 1)) - 1;
            int yMin = Integer.valueOf(yResult.get(0)) - 1;
            int yMax = Integer.valueOf(yResult.get(yResult.size() - 1)) - 1;
            // A 0 in the selection, which callcontext gives for a touch outside the grid, would
            // turn into -1; these clamps raise it to 0.
            xMin = xMin < 0 ? 0 : xMin;
            xMax = xMax < 0 ? 0 : xMax;
            yMin = yMin < 0 ? 0 : yMin;
            yMax = yMax < 0 ? 0 : yMax;
            // The range is appended to mergeList rather than replacing it, and splittable and
            // currentSelectAllMerged test cells against every entry.
            element.mergeList.add(new TableMergeBean(xMin, xMax, yMin, yMax));
            // mergerectangle fills in the rest of the bounding rectangle, so selecting two
            // diagonal cells merges the whole block between them.
            DrawtableUtil.mergerectangle(element);
        }

    }

    /**
     * Undoes merges touching the selected cells. It drops each TableMergeBean whose 0-based range
     * contains a selected cell, then removes from rowmap and colummap each link between a selected
     * cell and a neighbour that is also selected; links to unselected neighbours stay.
     */
    public static void splittable(Element _element) {
        TableIndustryElement element = (TableIndustryElement) _element;
        String[] tablestring = element.callarray.split("\\|");
        HashSet hashSet = new HashSet();
        for (int i = 0; i < tablestring.length; i++) {
            if (tablestring[i].length() > 2) {
                tablestring[i] = tablestring[i].replace("(", "");
                tablestring[i] = tablestring[i].replace(")", "");
                String[] subs = tablestring[i].split(",");
                // The cell's 1-based row and column are reduced by 1 before the range test because
                // the beans hold the 0-based bounds set by mergetable.
                for (int k = 0; k < element.mergeList.size(); k++) {  //获取界定的xY值得合并内容
                    TableMergeBean bean = element.mergeList.get(k);
                    if (Integer.valueOf(subs[0]) - 1 >= bean.getxMin() && Integer.valueOf(subs[0]) - 1 <= bean.getxMax()
                            && Integer.valueOf(subs[1]) - 1 >= bean.getyMin() && Integer.valueOf(subs[1]) - 1 <= bean.getyMax()) {
                        element.mergeList.remove(k);   //在此处移除当前合并单元
                    }
                }

                // Upward link: the cell above is also selected, so this column is removed from the
                // list under the upper row's key. The "|(c)" text carries its delimiters, so
                // "|(2)" is not found inside "|(12)".
                String up = "|(" + String.valueOf(Integer.valueOf(subs[0]) - 1) + "," + subs[1] + ")";
                if (element.callarray.indexOf(up) != -1) {
                    String mUpKey = String.valueOf(Integer.valueOf(subs[0]) - 1);
                    String s = element.rowmap.get(mUpKey);
                    if (s != null) {
                        String colummstring = "|(" + subs[1] + ")";
                        String ss = s.replace(colummstring, "");
                        element.rowmap.put(mUpKey, ss);
                    }
                }
                // A downward link is stored under this cell's own row key.
                String down = "|(" + String.valueOf(Integer.valueOf(subs[0]) + 1) + "," + subs[1] + ")";
                if (element.callarray.indexOf(down) != -1) {
                    String mDownKey = subs[0];
                    String s = element.rowmap.get(mDownKey);
                    if (s != null) {
                        String colummstring = "|(" + subs[1] + ")";
                        String ss = s.replace(colummstring, "");
                        element.rowmap.put(mDownKey, ss);
                    }
                }
                // Left link: this row is removed from colummap under the left neighbour's column.
                String left = "|(" + subs[0] + "," + String.valueOf(Integer.valueOf(subs[1]) - 1) + ")";
                if (element.callarray.indexOf(left) != -1) {
                    String mLeftKey = String.valueOf(Integer.valueOf(subs[1]) - 1);
                    String s = element.colummap.get(mLeftKey);
                    if (s != null) {
                        String colummstring = "|(" + subs[0] + ")";
                        String ss = s.replace(colummstring, "");
                        element.colummap.put(mLeftKey, ss);
                    }
                }
                // A right link is stored under this cell's own column key.
                String right = "|(" + subs[0] + "," + String.valueOf(Integer.valueOf(subs[1]) + 1) + ")";
                if (element.callarray.indexOf(right) != -1) {
                    String mRightKey = subs[1];
                    String s = element.colummap.get(mRightKey);
                    if (s != null) {
                        String colummstring = "|(" + subs[0] + ")";
                        String ss = s.replace(colummstring, "");
                        element.colummap.put(mRightKey, ss);
                    }
                }
            }
        }
    }

    //判断当前被选中的表格是不是被合并过了
    public static boolean currentSelectAllMerged(TableIndustryElement tableElement) {
        // 按照"|“进行分割
        String[] mCalls = tableElement.callarray.split("\\|");
        // Returns true only when every selected cell falls inside at least one TableMergeBean
        // range; the first uncovered cell returns false. An empty callarray has no cells to test
        // and returns true.
        for (int i = 0; i < mCalls.length; i++) {
            if (mCalls[i].length() > 2) {
                mCalls[i] = mCalls[i].replace("(", "");
                mCalls[i] = mCalls[i].replace(")", "");
                String[] subs = mCalls[i].split(",");
                boolean hasMergeElement = false;

                for (int k = 0; k < tableElement.mergeList.size(); k++) {  //获取界定的xY值得合并内容
                    TableMergeBean bean = tableElement.mergeList.get(k);

                    if (Integer.valueOf(subs[0]) - 1 >= bean.getxMin() && Integer.valueOf(subs[0]) - 1 <= bean.getxMax() &&
                            Integer.valueOf(subs[1]) - 1 >= bean.getyMin() && Integer.valueOf(subs[1]) - 1 <= bean.getyMax()) {
                        hasMergeElement = true;
                        break;
                    }
                }
                if (!hasMergeElement) {
                    return false;
                }

            }
        }
        return true;
    }

    /**
     * Fills each cell listed in tableSelectSet with a yellow rectangle. The paint passed in is
     * left set to FILL and yellow afterwards, so a caller reusing it must set it again.
     */
    public static void drawselectcall(String tableSelectSet, List<Float> columWidths, List<Float> rowHeights, Paint mpaint, Canvas canvas) {

        if (tableSelectSet != null && tableSelectSet != "") {
            String[] calls = tableSelectSet.split("\\|");
            if (calls.length > 0) {
                for (int k = 0; k < calls.length; k++) {
                    if (calls[k].length() > 2) {
                        calls[k] = calls[k].replace("(", "");
                        calls[k] = calls[k].replace(")", "");
                        String[] subs = calls[k].split(",");

                        // The bounds start on the first column and first row; the loops below move
                        // them to the target cell.
                        float top = 0;
                        float left = 0;
                        float right = columWidths.get(0);
                        float bottom = rowHeights.get(0);
                        // Walks to 1-based column subs[1]: afterwards left is the sum of the
                        // earlier widths and right adds the column's own width. Example: widths
                        // [10,20,30] with column 3 give left 30 and right 60. Column 0 or 1 both
                        // leave the first column.
                        for (int x = 0; x < Integer.valueOf(subs[1]); x++) {
                            if (x != 0) {
                                left = left + columWidths.get(x - 1);
                                right = columWidths.get(x) + left;
                            }
                        }
                        // Rows are handled the same way with rowHeights and subs[0].
                        for (int y = 0; y < Integer.valueOf(subs[0]); y++) {
                            if (y != 0) {
                                top = top + rowHeights.get(y - 1);
                                bottom = rowHeights.get(y) + top;
                            }
                        }
                        mpaint.setStyle(Paint.Style.FILL);
                        mpaint.setColor(Color.YELLOW);
                        RectF rectF = new RectF(left, top, right, bottom);
                        canvas.drawRect(rectF, mpaint);
                    }
                }
            }
        }
    }

    /**
     * Draws the horizontal line under each of rowcount rows, segment by segment, leaving out
     * segments whose column is listed in rowmap for that row so joined cells show no divider. The
     * line at y = 0 is never drawn here because each height is added before drawing. rowHeights
     * and columWidths need at least rowcount and cellcount entries.
     */
    public static void drawrow(int rowcount, ArrayMap<String, String> rowmap, List<Float> rowHeights, int cellcount, Canvas canvas, List<Float> columWidths, Paint mPaint) {
        //绘制行
        float row_Y = 0;
        float colum_X;
        for (int i = 0; i < rowcount; i++) {
            // rowmap keys are 1-based row numbers, hence i + 1.
            String rowskips = rowmap.get(String.valueOf(i + 1));
            String[] rowsplits = null;
            if (!TextUtils.isEmpty(rowskips) && rowskips.length() > 0) {
                rowsplits = rowskips.split("\\|");
            }
            row_Y = row_Y + rowHeights.get(i);
            // The running y is rounded to a whole pixel after each row is added, and the rounded
            // value carries into later rows. Example: heights 10.4 and 10.4 put lines at 10 and 20
            // rather than 10.4 and 20.8.
            row_Y = (float) Math.rint(row_Y);
            colum_X = 0;
            for (int j = 0; j < cellcount; j++) {
                boolean isHaveRow = true;
                colum_X = (float) Math.rint(colum_X);
                if (rowsplits != null) {
                    for (int k = 0; k < rowsplits.length; k++) {
                        // Entries are unwrapped in place the first time they are checked and stay
                        // unwrapped for later cells of the row; once one matches, the rest are not
                        // checked for this cell.
                        if (isHaveRow && !rowsplits[k].equals("")) {
                            rowsplits[k] = rowsplits[k].replace("(", "");
                            rowsplits[k] = rowsplits[k].replace(")", "");
                            // A match means column j + 1 of this row is joined to the cell below,
                            // so its segment is skipped while colum_X still advances.
                            if (j + 1 == Integer.valueOf(rowsplits[k])) {
                                isHaveRow = false;
                            }
                        }
                    }
                    if (isHaveRow) {
                        canvas.drawLine(colum_X, row_Y, colum_X + columWidths.get(j), row_Y, mPaint);
                    }
                    colum_X = colum_X + columWidths.get(j);
                } else {
                    // A row with no entries draws every segment.
                    canvas.drawLine(colum_X, row_Y, colum_X + columWidths.get(j), row_Y, mPaint);
                    colum_X = colum_X + columWidths.get(j);
                }
            }
        }
    }

    /**
     * Vertical counterpart of drawrow: draws the right edge of each of cellcount columns, one row
     * segment at a time, skipping rows listed in colummap under that column's 1-based number. The
     * left edge at x = 0 is not drawn here.
     */
    public static void drawcolum(int cellcount, ArrayMap<String, String> colummap, List<Float> columWidths, int rowcount, Canvas canvas, List<Float> rowHeights, Paint mPaint) {
        float colum_X = 0;
        float row_Y;
        for (int i = 0; i < cellcount; i++) {
            String columskips = colummap.get(String.valueOf(i + 1));
            String[] columsplits = null;
            if (columskips != null && columskips.length() > 0) {
                columsplits = columskips.split("\\|");
            }
            // The line for column i + 1 sits at the rounded sum of widths up to and including that
            // column.
            colum_X = colum_X + columWidths.get(i);
            colum_X = (float) Math.rint(colum_X);
            row_Y = 0;
            for (int j = 0; j < rowcount; j++) {
                boolean isHaveColum = true;
                if (columsplits != null) {
                    // row_Y is rounded only in this branch; columns with no entries draw from the
                    // unrounded running sum.
                    row_Y = (float) Math.rint(row_Y);
                    for (int k = 0; k < columsplits.length; k++) {
                        if (isHaveColum && !columsplits[k].equals("")) {
                            columsplits[k] = columsplits[k].replace("(", "");
                            columsplits[k] = columsplits[k].replace(")", "");
                            // A listed row means that cell is joined to the cell on its right, so
                            // its part of this line is skipped.
                            if (j + 1 == Integer.valueOf(columsplits[k])) {
                                isHaveColum = false;
                            }
                        }
                    }
                    if (isHaveColum) {
                        canvas.drawLine(colum_X, row_Y, colum_X, row_Y + rowHeights.get(j), mPaint);
                    }
                    row_Y = row_Y + rowHeights.get(j);
                } else {
                    canvas.drawLine(colum_X, row_Y, colum_X, row_Y + rowHeights.get(j), mPaint);
                    row_Y = row_Y + rowHeights.get(j);
                }
            }
        }
    }

    /**
     * Draws each cell's text from contentmap, keyed "row,column" with 1-based numbers, using the
     * per-cell style maps on tableelement. A pen position walks cell by cell: text_X and text_Y
     * start inset from the top-left corner and advance by columWidths and rowHeights. With
     * autoBreak 1 the text is wrapped and centred vertically in the cell's merged area; otherwise
     * it is drawn on one line. tableelement.textRowSpace is overwritten for each cell that has
     * content.
     */
    public static void drawcontent(TableIndustryElement tableelement, int rowcount, int cellcount, ArrayMap<String, String> contentmap, ArrayMap<String, String> textModemap, List<Float> rowHeights, List<Float> columWidths, Canvas canvas, Label lb) {
        Paint mPainTextPaint = new Paint();
        // The table-wide flags only give the paint its first state; each cell with content sets
        // all four again from its own maps, where a missing entry means off.
        mPainTextPaint.setFakeBoldText(tableelement.fontBlod == 0 ? false : true); //加粗
        mPainTextPaint.setTextSkewX(tableelement.fontItalic == 0 ? 0f :    //倾斜
                -0.25f);
        mPainTextPaint.setUnderlineText(tableelement.fontUnderline == 0 ? false : true);//下划线
        mPainTextPaint.setStrikeThruText(tableelement.fontDelete == 0 ? false : true);
        // Top inset: strokeWidth times renderScale, 8 and scale. Example: strokeWidth 1,
        // renderScale 1 and scale 2 give 16.
        float text_Y = tableelement.strokeWidth * tableelement.renderScale * 8f * tableelement.scale;
        for (int i = 1; i < rowcount + 1; i++) {
            // Each row restarts at the same left inset.
            float text_X = tableelement.strokeWidth * 8f * tableelement.scale * tableelement.renderScale;
            for (int j = 1; j < cellcount + 1; j++) {
                // 当前单元格的起始横坐标
                float next_text_X = text_X;
                // Per-cell line spacing; an absent or empty value leaves 0.
                String textRowSpace = tableelement.textRowmap.get(i + "," + j);
                float rowspace = 0;
                if (!TextUtils.isEmpty(textRowSpace)) {
                    rowspace = Float.parseFloat(textRowSpace);
                }
                // A cell without its own Typeface uses the table's.
                Typeface typeface = tableelement.textFont.get(i + "," + j);
                //设置字体处理
                if (typeface == null) {
                    typeface = tableelement.typeface;
                }
                mPainTextPaint.setTypeface(typeface);
                // Alignment mode passed to drawtext: 0 from the left, 1 centred, 2 to the right, 3
                // spread across the width; absent means 0.
                String text_mode_string = textModemap.get(i + "," + j);
                int text_mode_int = 0;
                if (text_mode_string != null) {
                    text_mode_int = Integer.parseInt(text_mode_string);
                }
                String textline = tableelement.textlinemap.get(i + "," + j);
                double TextLine = 0;
                if (textline != null) {
                    // Character spacing scaled by the label's scale and renderScale with the same
                    // factor 8; it is added after every character drawn.
                    TextLine = Double.valueOf(textline) * 8d * lb.scale * tableelement.renderScale;
                }
                String content = contentmap.get(i + "," + j);
                // Without a stored size index the table's fontSize is used as it is; cells without
                // content draw nothing but still move the pen below.
                float _textsize = tableelement.fontSize;
                if (content != null) {
                    String textsize = tableelement.textsizemap.get(i + "," + j);
                    if (textsize != null) {
                        // A stored size is an index into Global.fontSize, scaled by 8 and the
                        // label's scale; when isShow is false the label's scale is left out.
                        _textsize = Global.fontSize[Integer.valueOf(textsize)] * 8 * lb.scale;
                        if (!tableelement.isShow) {  //缩放逻辑
                            _textsize = Global.fontSize[Integer.valueOf(textsize)] * 8;
                        }
                    }
                    // Kept on the element rather than in a local, and the wrap code below reads it
                    // from there.
                    tableelement.textRowSpace = rowspace * 8 * lb.scale;
                    // Bold, italic as a -0.25 skew, underline and strike-through come from
                    // textBmap, textImap, textUmap and textDmap; any nonzero value turns the style
                    // on.
                    String text_bold_string = tableelement.textBmap.get(i + "," + j);
                    int text_bold_int = 0;
                    if (text_bold_string != null) {
                        text_bold_int = Integer.valueOf(text_bold_string);
                    }
                    mPainTextPaint.setFakeBoldText(text_bold_int == 0 ? false : true);
                    String text_italic_string = tableelement.textImap.get(i + "," + j);
                    int text_italic_int = 0;
                    if (text_italic_string != null) {
                        text_italic_int = Integer.valueOf(text_italic_string);
                    }
                    mPainTextPaint.setTextSkewX(text_italic_int == 0 ? 0f :
                            -0.25f);
                    String text_underline_string = tableelement.textUmap.get(i + "," + j);
                    int text_underline_int = 0;
                    if (text_underline_string != null) {
                        text_underline_int = Integer.valueOf(text_underline_string);
                    }
                    mPainTextPaint.setUnderlineText(text_underline_int == 0 ? false : true);
                    String text_delete_string = tableelement.textDmap.get(i + "," + j);
                    int text_delete_int = 0;
                    if (text_delete_string != null) {
                        text_delete_int = Integer.valueOf(text_delete_string);
                    }
                    mPainTextPaint.setStrikeThruText(text_delete_int == 0 ? false : true);
                    LogUtils.i("TextDebug", "FontSize:" + _textsize + ",CharSpace:" + TextLine + ",scale:" + lb.scale + ",tableScale:" + tableelement.scale
                            + ",tableelement.strokeWidth:" + tableelement.strokeWidth);
                    mPainTextPaint.setTextSize(_textsize);
                    Paint.FontMetrics fontMetrics = mPainTextPaint.getFontMetrics();
                    // Full font line height, used only for the centring below; the step between
                    // wrapped lines uses _textsize plus spacing.
                    float textHeight = fontMetrics.descent - fontMetrics.ascent;

                    if (tableelement.autoBreak == 1) {
                        char[] textchar = content.toCharArray();
                        // The cell is measured from (i, j) across joined cells to the right and
                        // below, so text in the top-left cell of a merge spans the whole block.
                        float _getW = gettableW(i, j, tableelement);
                        float _getH = gettableH(i, j, tableelement);
                        //文字在宽度与高度的显示范围，去掉边框
                        float text_W = _getW - tableelement.strokeWidth * tableelement.renderScale * 8 * tableelement.scale;
                        // Width and height each lose one inset; counttext_h, the lowest baseline
                        // allowed, sits one more inset above the block's bottom, measured from
                        // this row's text_Y.
                        float text_H = _getH - tableelement.strokeWidth * tableelement.renderScale * 8 * tableelement.scale;
                        int _line = gettext_rows(text_W, textchar, tableelement, mPainTextPaint);
                        //文本可绘制区域的下边界
                        float counttext_h = text_Y + text_H - tableelement.strokeWidth * tableelement.renderScale * 8 * tableelement.scale;
                        //依据行数让文本垂直居中
                        float text_temp_H = (text_H - (_line * (textHeight + tableelement.textRowSpace * tableelement.renderScale) - tableelement.textRowSpace * tableelement.renderScale)) / 2 + _textsize;
                        // First baseline: text_temp_H centres _line lines (each textHeight plus
                        // spacing, less one trailing spacing) in text_H and adds _textsize to
                        // reach a baseline. A block taller than the cell is held at _textsize
                        // below the top. Example: text_H 100, two lines, textHeight 24, spacing 4
                        // and size 20 give (100 - 52) / 2 + 20 = 44.
                        float line_Y;
                        if (text_temp_H > _textsize) {
                            line_Y = text_temp_H + text_Y;
                        } else {
                            line_Y = _textsize + text_Y;
                        }
                        // Starting at minus the spacing counts spacing only between characters:
                        // after the first character textwidth equals that character's width.
                        double textwidth = -TextLine;
                        StringBuilder builder = new StringBuilder();
                        // When isArab is set or textContainsKhmer returns true, whole lines are
                        // built in builder and drawn in one call each; otherwise characters are
                        // placed one at a time.
                        if (tableelement.isArab || StringUtils.textContainsKhmer(content)) {
                            for (int k = 0; k < textchar.length; k++) {
                                // A newline moves down one line and then draws the finished line
                                // at the baseline it had before the move; the loop stops once the
                                // new baseline passes counttext_h.
                                if (textchar[k] == '\n') {
                                    line_Y = line_Y + _textsize + (tableelement.textRowSpace * tableelement.renderScale);
                                    if (line_Y > counttext_h) {
                                        break;
                                    }
                                    drawtext(tableelement, builder.toString(), text_mode_int, text_W, canvas, text_X, line_Y - _textsize - (tableelement.textRowSpace * tableelement.renderScale), TextLine, mPainTextPaint);
                                    builder.setLength(0);
                                } else {
                                    // Wraps when adding this character would push the line past
                                    // text_W: the built line is drawn, the character starts the
                                    // next line, and the loop stops if that line falls below the
                                    // bottom.
                                    if (tableelement.getContentWhidth(mPainTextPaint, builder.toString()) > text_W - tableelement.getContentWhidth(mPainTextPaint, String.valueOf(textchar[k]))) {
                                        drawtext(tableelement, builder.toString(), text_mode_int, text_W, canvas, text_X, line_Y, TextLine, mPainTextPaint);
                                        builder.setLength(0);
                                        builder.append(textchar[k]);
                                        line_Y = line_Y + _textsize + (tableelement.textRowSpace * tableelement.renderScale);
                                        if (line_Y > counttext_h) {
                                            break;
                                        }
                                    } else {
                                        builder.append(textchar[k]);
                                    }
                                }
                            }
                            //剩余文本的处理
                            if (builder.toString().length() > 0) {
                                // Leftover text is skipped only when the baseline already passed
                                // the bottom and the text needs more than one line; single-line
                                // leftovers are drawn.
                                if (line_Y > counttext_h && _line > 1) {
                                } else {
                                    drawtext(tableelement, builder.toString(), text_mode_int, text_W, canvas, text_X, line_Y, TextLine, mPainTextPaint);
                                    builder.setLength(0);
                                }
                            }
                        } else {
                            // next_char_X is the pen for mode 0, which draws each character as it
                            // goes; modes 1-3 collect a line in builder and hand it to drawtext
                            // when the line ends.
                            float next_char_X = text_X;
                            for (int k = 0; k < textchar.length; k++) {
                                if (textchar[k] == '\n') {
                                    line_Y = line_Y + _textsize + (tableelement.textRowSpace * tableelement.renderScale);
                                    if (line_Y > counttext_h) {
                                        break;
                                    }
                                    // For modes 1-3 the line just ended is drawn at the previous
                                    // baseline; in mode 0 its characters are already on the
                                    // canvas.
                                    if (text_mode_int != 0) {
                                        drawtext(tableelement, builder.toString(), text_mode_int, text_W, canvas, text_X, line_Y - _textsize - tableelement.textRowSpace * tableelement.renderScale, TextLine, mPainTextPaint);
                                        builder.setLength(0);
                                    }
                                    // Width restarts at 0 here rather than at minus the spacing,
                                    // so the first character after a newline is counted with
                                    // spacing.
                                    textwidth = 0;
                                    next_char_X = text_X;
                                } else {
                                    textwidth = textwidth + (tableelement.getContentWhidth(mPainTextPaint, String.valueOf(textchar[k])) + TextLine);
                                    // The first character never wraps, so one wider than the cell
                                    // still stays on the first line.
                                    if (!(textwidth < text_W) && k != 0) {
                                        //超出宽度，换行
                                        textwidth = tableelement.getContentWhidth(mPainTextPaint, String.valueOf(textchar[k]));
                                        line_Y = line_Y + _textsize + (tableelement.textRowSpace * tableelement.renderScale);
                                        // For modes 1-3 the finished line is drawn, and builder
                                        // restarts with this character, only while the new
                                        // baseline is inside the cell; past the bottom builder is
                                        // left unchanged.
                                        if (text_mode_int != 0) {
                                            if (line_Y <= counttext_h) {
                                                drawtext(tableelement, builder.toString(), text_mode_int, text_W, canvas, text_X, line_Y - _textsize - tableelement.textRowSpace * tableelement.renderScale, TextLine, mPainTextPaint);
                                                builder = builder.replace(0, builder.length(), String.valueOf(textchar[k]));
                                            }
                                        } else {
                                            // Mode 0 draws the wrapping character at the start of
                                            // the new line and places the pen just after it.
                                            canvas.drawText(String.valueOf(textchar[k]), text_X, line_Y, mPainTextPaint);
                                        }
                                        next_char_X = (float) (tableelement.getContentWhidth(mPainTextPaint, String.valueOf(textchar[k])) + text_X + TextLine);
                                    } else {
                                        if (text_mode_int != 0) {
                                            // With k == 0 the wrap branch is skipped, so a first
                                            // character already wider than text_W is drawn alone
                                            // here instead of being added to builder.
                                            if (k == 0 && textwidth > text_W) {
                                                drawtext(tableelement, String.valueOf(textchar[k]), text_mode_int, text_W, canvas, text_X, line_Y, TextLine, mPainTextPaint);
                                            } else {
                                                builder.append(textchar[k]);
                                            }
                                        } else {
                                            canvas.drawText(String.valueOf(textchar[k]), next_char_X, line_Y, mPainTextPaint);
                                        }
                                        next_char_X = (float) (next_char_X + (tableelement.getContentWhidth(mPainTextPaint, String.valueOf(textchar[k])) + TextLine));
                                    }
                                }
                            }
                            // Draws the last, unterminated line for modes 1-3.
                            if (text_mode_int != 0 && builder.toString().length() > 0) {
                                drawtext(tableelement, builder.toString(), text_mode_int, text_W, canvas, text_X, line_Y, TextLine, mPainTextPaint);
                            }
                        }
                    } else {
                        // Without autoBreak every character goes on one line at the row's inset y,
                        // moving text_X by width plus spacing; no width limit applies, so text can
                        // run into later cells.
                        char[] textchar = content.toCharArray();
                        for (int k = 0; k < textchar.length; k++) {
                            canvas.drawText(String.valueOf(textchar[k]), text_X, text_Y, mPainTextPaint);
                            text_X = (float) (text_X + (tableelement.getContentWhidth(mPainTextPaint, String.valueOf(textchar[k])) + TextLine));//添加文本间距
                        }
                    }
                }
                // The next cell starts from next_text_X, this cell's saved start, because the
                // drawing above moves text_X; a missing width leaves the pen where it is.
                if (j - 1 < columWidths.size()) {
                    text_X = next_text_X + columWidths.get(j - 1);
                } else {
                    text_X = next_text_X;
                }
                // After the first column half the inset is taken back, so later columns start 4
                // units past their left edge instead of 8. Example: widths 100 and 80 with a unit
                // inset put the first column's text at 8 and the second's at 104.
                if (j == 1) {
                    text_X = text_X - tableelement.strokeWidth * tableelement.renderScale * 4 * tableelement.scale;
                }
            }
            // Rows advance the same way, with half the inset taken back after the first row.
            if (i - 1 < rowHeights.size()) {
                text_Y = text_Y + rowHeights.get(i - 1);
            }
            if (i == 1) {
                text_Y = text_Y - tableelement.strokeWidth * tableelement.renderScale * 4 * tableelement.scale;
            }
        }
    }


    /**
     * Maps a touch to a cell string "|(row,column)" with 1-based numbers, where 0 means the touch
     * hit no row or no column. The table's top-left corner is at (mtabletranslatex,
     * mtabletranslatey) and rate is its rotation in degrees; the hit test uses the rotated layout
     * and coordinateTransformation maps the result back.
     */
    public static String callcontext(float touchX, float touchY, float mtabletranslatey, float mtabletranslatex, int rowcount, List<Float> rowHeights, int cellcount, List<Float> columWidths, int rate) {

        // Copies are used because the rotation loop reverses and refills the lists, which leaves
        // the caller's lists untouched.
        List<Float> temp_rowHeights = new ArrayList<>();
        List<Float> temp_columWidths = new ArrayList<>();
        temp_rowHeights.addAll(rowHeights);
        temp_columWidths.addAll(columWidths);
        String _select = "";
        // 按旋转角度交换行高与列宽
        for (int i = 0; i < rate / 90; i++) {
            // Each quarter turn makes the new row heights the reversed column widths and the new
            // column widths the reversed row heights. Two turns restore the original order, so 180
            // tests against the unrotated lists, and 90 and 270 both test against the same swapped
            // lists.
            List<Float> temp_rowHeights_ = new ArrayList<>();
            temp_rowHeights_.addAll(temp_rowHeights);
            temp_rowHeights.clear();
            Collections.reverse(temp_columWidths);
            temp_rowHeights.addAll(temp_columWidths);
            temp_columWidths.clear();
            Collections.reverse(temp_rowHeights_);
            temp_columWidths.addAll(temp_rowHeights_);
        }
        int row = 0;
        for (int i = 0; i < temp_rowHeights.size(); i++) {
            // A row matches when touchY lies strictly inside its band, and then the band's top
            // moves down by its height; both branches set i + 1. A touch exactly on a line or
            // outside the table leaves 0.
            if (i == 0 && mtabletranslatey < touchY && touchY < temp_rowHeights.get(i) + mtabletranslatey) {
                row = 1;
            } else if (i != 0 && mtabletranslatey < touchY && touchY < temp_rowHeights.get(i) + mtabletranslatey) {
                row = i + 1;
            }
            mtabletranslatey = mtabletranslatey + temp_rowHeights.get(i);
        }
        int column = 0;
        for (int i = 0; i < temp_columWidths.size(); i++) {
            if (i == 0 && mtabletranslatex < touchX && touchX < temp_columWidths.get(i) + mtabletranslatex) {
                column = 1;
            } else if (i != 0 && mtabletranslatex < touchX && touchX < temp_columWidths.get(i) + mtabletranslatex) {
                column = i + 1;
            }
            mtabletranslatex = mtabletranslatex + temp_columWidths.get(i);
        }
        _select = "|(" + row + "," + column + ")";
        // The string is built in the rotated layout and converted to unrotated row and column
        // numbers before it is returned.
        return coordinateTransformation(_select, rate, cellcount, rowcount);
    }

    /**
     * Rewrites each "|(r,c)" in downcall for a rotation index of 90, 180 or 270 using rowcount and
     * cellcount. Example with rowcount 3 and cellcount 4: (1,2) becomes (2,1) at 90, (3,3) at 180
     * and (2,4) at 270.
     */
    static String coordinateTransformation(String downcall, int index, int cellcount, int rowcount) {
        // Empty input or index 0 comes back unchanged.
        if (!TextUtils.isEmpty(downcall) && index != 0) {
            String[] mstring = downcall.split("\\|");
            String temp = "";
            for (int i = 0; i < mstring.length; i++) {
                if (mstring[i].length() > 2) {
                    mstring[i] = mstring[i].replace("(", "");
                    mstring[i] = mstring[i].replace(")", "");
                    String[] subs = mstring[i].split(",");
                    // Any other nonzero index matches no case and adds nothing, so the method
                    // returns an empty string.
                    switch (index) {
                        case 90:
                            temp = temp + "|(" + String.valueOf(rowcount - Integer.valueOf(subs[1]) + 1) + "," + subs[0] + ")";
                            break;
                        case 180:
                            temp = temp + "|(" + String.valueOf(rowcount - Integer.valueOf(subs[0]) + 1) + "," + String.valueOf(cellcount - Integer.valueOf(subs[1]) + 1) + ")";
                            break;
                        case 270:
                            temp = temp + "|(" + subs[1] + "," + String.valueOf(cellcount - Integer.valueOf(subs[0]) + 1) + ")";
                            break;
                    }
                }
            }
            return temp;
        } else {
            return downcall;
        }
    }


    /**
     * Finds the cells joined to the cells of cc through rowmap (up and down) and colummap (left
     * and right). Mode 1 collects joined cells not yet in total and mode 2 collects joined cells
     * that are in total, each found cell once. Whether cc's own text stays in the result is
     * settled at the end.
     */
    public static String getmergecall(String total, String cc, ArrayMap<String, String> rowmap, ArrayMap<String, String> colummap, int mode) {
        String result = cc;
        boolean isHave = false;
        // isHave is set only in mode 1 when all of cc appears as one piece of total; cc is then
        // cut from the result so only new cells come back. If cc is absent, the result keeps cc at
        // its start.
        if (total.indexOf(cc) != -1 && mode == 1) {//大数据包含小数据
            isHave = true;
        }
        if (cc != null && cc != "") {
            String[] mTableClass = cc.split("\\|");
            // remaining tracks what is already counted: mode 1 appends each found cell so a second
            // path to it is ignored, and mode 2 removes it so it is returned once.
            String remaining = total;
            for (int m = 0; m < mTableClass.length; m++) {
                if (mTableClass[m].length() > 2) {
                    mTableClass[m] = mTableClass[m].replace("(", "");
                    mTableClass[m] = mTableClass[m].replace(")", "");
                    String[] subs = mTableClass[m].split(",");
                    if (subs.length >= 2) {
                        // Up: the list under the row above names this column when the two cells
                        // are joined. Example: rowmap {"1":"|(2)"} and cell (2,2) yield "|(1,2)".
                        String rowcoumnstring = rowmap.get(String.valueOf(Integer.valueOf(subs[0]) - 1));
                        String[] coumnstring = null;
                        if (rowcoumnstring != null && rowcoumnstring.length() > 0) {
                            coumnstring = rowcoumnstring.split("\\|");
                        }
                        if (coumnstring != null) {
                            for (int k = 0; k < coumnstring.length; k++) {
                                if (!coumnstring[k].equals("")) {
                                    coumnstring[k] = coumnstring[k].replace("(", "");
                                    coumnstring[k] = coumnstring[k].replace(")", "");
                                    if (subs[1].equals(coumnstring[k])) {     //向上判断
                                        String up = "|(" + String.valueOf(Integer.valueOf(subs[0]) - 1) + "," + subs[1] + ")";
                                        if (mode == 1) {
                                            if (remaining.indexOf(up) == -1) {
                                                result = result + up;
                                                remaining = remaining + up;
                                            }
                                        } else if (mode == 2) {
                                            if (remaining.indexOf(up) != -1) {
                                                result = result + up;
                                                remaining = remaining.replace(up, "");
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // 向下判断
                        String rowcoumnstring1 = rowmap.get(subs[0]);
                        String[] coumnstring1 = null;
                        if (rowcoumnstring1 != null && rowcoumnstring1.length() > 0) {
                            coumnstring1 = rowcoumnstring1.split("\\|");
                        }
                        if (coumnstring1 != null) {
                            for (int k = 0; k < coumnstring1.length; k++) {
                                if (!coumnstring1[k].equals("")) {
                                    coumnstring1[k] = coumnstring1[k].replace("(", "");
                                    coumnstring1[k] = coumnstring1[k].replace(")", "");
                                    if (subs[1].equals(coumnstring1[k])) {
                                        // Down: the link is listed under this cell's own row.
                                        String down = "|(" + String.valueOf(Integer.valueOf(subs[0]) + 1) + "," + subs[1] + ")";
                                        if (mode == 1) {
                                            if (remaining.indexOf(down) == -1) {
                                                result = result + down;
                                                remaining = remaining + down;
                                            }

                                        } else if (mode == 2) {
                                            if (remaining.indexOf(down) != -1) {
                                                result = result + down;
                                                remaining = remaining.replace(down, "");
                                            }
                                        }
                                    }
                                }
                            }
                        }


                        // Left: the list under the column to the left names this row when the
                        // cells are joined.
                        String colummstring = colummap.get(String.valueOf(Integer.valueOf(subs[1]) - 1));
                        String[] rowstring = null;
                        if (colummstring != null && colummstring.length() > 0) {
                            rowstring = colummstring.split("\\|");
                        }
                        if (rowstring != null) {   //left
                            for (int k = 0; k < rowstring.length; k++) {
                                if (!rowstring[k].equals("")) {
                                    rowstring[k] = rowstring[k].replace("(", "");
                                    rowstring[k] = rowstring[k].replace(")", "");
                                    if (subs[0].equals(rowstring[k])) {
                                        String left = "|(" + subs[0] + "," + String.valueOf(Integer.valueOf(subs[1]) - 1) + ")";
                                        if (mode == 1) {
                                            if (remaining.indexOf(left) == -1) {
                                                result = result + left;
                                                remaining = remaining + left;
                                            }
                                        } else if (mode == 2) {
                                            if (remaining.indexOf(left) != -1) {
                                                result = result + left;
                                                remaining = remaining.replace(left, "");
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Right: the link is listed under this cell's own column.
                        String colummString1 = colummap.get(subs[1]);
                        String[] rowstring1 = null;
                        if (colummString1 != null && colummString1.length() > 0) {
                            rowstring1 = colummString1.split("\\|");
                        }
                        if (rowstring1 != null) {  //right
                            for (int k = 0; k < rowstring1.length; k++) {
                                if (!rowstring1[k].equals("")) {
                                    rowstring1[k] = rowstring1[k].replace("(", "");
                                    rowstring1[k] = rowstring1[k].replace(")", "");
                                    if (subs[0].equals(rowstring1[k])) {
                                        String right = "|(" + subs[0] + "," + String.valueOf(Integer.valueOf(subs[1]) + 1) + ")";
                                        if (mode == 1) {
                                            if (remaining.indexOf(right) == -1) {
                                                result = result + right;
                                                remaining = remaining + right;
                                            }
                                        } else if (mode == 2) {
                                            if (remaining.indexOf(right) != -1) {
                                                result = result + right;
                                                remaining = remaining.replace(right, "");
                                            }
                                        }
                                    }
                                }
                            }
                        }

                    }
                }
            }
            if (isHave) {
                result = result.replace(cc, "");
            }
            // Mode 2 also removes any cc cell absent from total, so only cells of total come back.
            if (mode == 2) {
                String[] temp = cc.split("\\|");
                for (int i = 0; i < temp.length; i++) {
                    if (temp[i].length() > 2) {
                        String replace = "|" + temp[i];
                        if (total.indexOf(replace) == -1) {
                            result = result.replace(replace, "");
                        }
                    }
                }
            }
        }
        return result;
    }


    //文字的显示模式
    private static void drawtext(TableIndustryElement tableelement, String data, int text_mode_int, float text_W, Canvas canvas, float text_X, float text_Y, double TextLine, Paint mPainTextPaint) {
        // Draws one line of text in a box of width text_W starting at text_X, on baseline text_Y,
        // aligned by text_mode_int. When isArab is set or textContainsKhmer returns true the
        // string is drawn in one call; otherwise it goes one character at a time with TextLine
        // added after each. Modes outside 0-3 draw nothing.
        char[] linechar = data.toCharArray();
        switch (text_mode_int) {
            case 0:
                if (tableelement.isArab || StringUtils.textContainsKhmer(data)) {
                    canvas.drawText(data, text_X, text_Y, mPainTextPaint);
                } else {
                    for (int z = 0; z < linechar.length; z++) {
                        LogUtils.e("        文本内容   " + String.valueOf(linechar[z]) + text_X + text_Y);
                        canvas.drawText(String.valueOf(linechar[z]), text_X, text_Y, mPainTextPaint);//间距的统一
                        text_X = (float) (text_X + (tableelement.getContentWhidth(mPainTextPaint, String.valueOf(linechar[z])) + TextLine));//添加文本间距
                    }
                }

                break;
            case 1:
                if (tableelement.isArab || StringUtils.textContainsKhmer(data)) {
                    canvas.drawText(data, text_X + (text_W - tableelement.getContentWhidth(mPainTextPaint, data)) / 2, text_Y, mPainTextPaint);
                } else {
                    // Centre: the width left over after the glyphs and the gaps between them is
                    // split in half. Example: text_W 100, text width 40, three characters and
                    // spacing 5 start at text_X + (100 - 40 - 10) / 2 = text_X + 25.
                    float temp_W = (float) (text_X + (text_W - tableelement.getContentWhidth(mPainTextPaint, data) - (linechar.length - 1) * TextLine) / 2);
                    for (int z = 0; z < linechar.length; z++) {
                        canvas.drawText(String.valueOf(linechar[z]), temp_W, text_Y, mPainTextPaint);
                        temp_W = (float) (temp_W + (tableelement.getContentWhidth(mPainTextPaint, String.valueOf(linechar[z])) + TextLine));
                    }
                }
                break;
            case 2:
                if (tableelement.isArab || StringUtils.textContainsKhmer(data)) {
                    canvas.drawText(data, text_X + (text_W - tableelement.getContentWhidth(mPainTextPaint, data)), text_Y, mPainTextPaint);
                } else {
                    // Right: all leftover width goes before the text.
                    float temp_W = (float) (text_X + (text_W - tableelement.getContentWhidth(mPainTextPaint, data) - (linechar.length - 1) * TextLine));
                    for (int z = 0; z < linechar.length; z++) {
                        canvas.drawText(String.valueOf(linechar[z]), temp_W, text_Y, mPainTextPaint);
                        temp_W = (float) (temp_W + (tableelement.getContentWhidth(mPainTextPaint, String.valueOf(linechar[z])) + TextLine));
                    }
                }
                break;
            case 3:
                // For the isArab or textContainsKhmer case, spread mode centres the string
                // instead.
                if (tableelement.isArab || StringUtils.textContainsKhmer(data)) {
                    canvas.drawText(data, text_X + (text_W - tableelement.getContentWhidth(mPainTextPaint, data)) / 2, text_Y, mPainTextPaint);
                } else {
                    // Spread: leftover width divided by the gaps between characters, ignoring
                    // TextLine. With one character the divisor is 0; float division yields
                    // infinity or NaN rather than an exception, and that character is drawn at
                    // text_X.
                    float JiangJuW = (text_W - tableelement.getContentWhidth(mPainTextPaint, data)) / (linechar.length - 1);
                    for (int z = 0; z < linechar.length; z++) {
                        canvas.drawText(String.valueOf(linechar[z]), text_X, text_Y, mPainTextPaint);
                        text_X = text_X + tableelement.getContentWhidth(mPainTextPaint, String.valueOf(linechar[z])) + JiangJuW;
                    }
                }
                break;
        }
    }

    /**
     * Takes the bounding rectangle of the rows and columns in callarray, links every cell in it to
     * the cell below and to the right, except along the last row and last column, and adds any
     * missing cells to callarray. Example: (1,1) and (2,2) put (1) and (2) under rowmap "1" and
     * under colummap "1", and add (1,2) and (2,1).
     */
    private static void mergerectangle(TableIndustryElement table) {  //进行整体表格内容的合并判定；
        String[] group = table.callarray.split("\\|");
        int min_X = 0;
        int min_Y = 0;
        int max_X = 0;
        int max_Y = 0;
        for (int i = 0; i < group.length; i++) {
            if (group[i].length() > 2) {
                group[i] = group[i].replace("(", "");
                group[i] = group[i].replace(")", "");
                String[] sub = group[i].split(",");
                int temp_X = Integer.valueOf(sub[0]);
                int temp_Y = Integer.valueOf(sub[1]);
                // 0 stands for unset because cell numbers start at 1, so the first cell seeds all
                // four bounds.
                if (min_X == 0) {
                    min_X = temp_X;
                }
                if (max_X == 0) {
                    max_X = temp_X;
                }
                if (min_Y == 0) {
                    min_Y = temp_Y;
                }
                if (max_Y == 0) {
                    max_Y = temp_Y;
                }
                if (temp_X < min_X) {
                    min_X = temp_X;
                }
                if (temp_X > max_X) {
                    max_X = temp_X;
                }
                if (temp_Y < min_Y) {
                    min_Y = temp_Y;
                }
                if (temp_Y > max_Y) {
                    max_Y = temp_Y;
                }

            }
        }
        for (int i = min_X; i <= max_X; i++) {
            for (int j = min_Y; j <= max_Y; j++) {
                if (i != max_X) {
                    // An entry is added only if missing; the test includes the parentheses, so
                    // "(2)" is not found inside "(12)".
                    String string = table.rowmap.get(String.valueOf(i));
                    if (string == null) {
                        table.rowmap.put(String.valueOf(i), "|(" + j + ")");
                    } else if (string.indexOf("(" + j + ")") == -1) {
                        table.rowmap.put(String.valueOf(i), string + "|(" + j + ")");
                    }
                }
                if (j != max_Y) {
                    String string = table.colummap.get(String.valueOf(j));
                    if (string == null) {
                        table.colummap.put(String.valueOf(j), "|(" + i + ")");
                    } else if (string.indexOf("(" + i + ")") == -1) {
                        table.colummap.put(String.valueOf(j), string + "|(" + i + ")");
                    }
                }
                // The whole rectangle becomes the selection.
                String _string = "|(" + i + "," + j + ")";
                if (table.callarray.indexOf(_string) == -1) {
                    table.callarray = table.callarray + _string;
                }
                LogUtils.i(TAG, "选中单个表格元素6666:" + table.callarray);
            }
        }
    }

    /**
     * For a string holding exactly one cell, returns "row,column" of the top-left cell of its
     * merged block. It walks up while the row above lists this column in rowmap, then left while
     * the column to the left lists the original row in colummap. Example: rowmap {"1":"|(2)"} and
     * colummap {"1":"|(2)"} turn (2,2) into "1,1".
     */
    public static String getminrowcolum(String selectcontext, TableIndustryElement table) {
        // All delimiters are removed before splitting on ",", so the input must hold one cell for
        // the two parsed numbers to be its row and column.
        selectcontext = selectcontext.replace("|", "");
        selectcontext = selectcontext.replace("(", "");
        selectcontext = selectcontext.replace(")", "");
        int maxcolum;
        int minrow;
        minrow = Integer.valueOf(selectcontext.split(",")[0]);
        maxcolum = Integer.valueOf(selectcontext.split(",")[1]);
        while (table.rowmap.get(String.valueOf(minrow - 1)) != null && table.rowmap.get(String.valueOf(minrow - 1)).indexOf("|(" + selectcontext.split(",")[1] + ")") != -1) {
            minrow = minrow - 1;
        }
        // The left walk tests the original row, not minrow, so it follows the links of the given
        // cell's row.
        while (table.colummap.get(String.valueOf(maxcolum - 1)) != null && table.colummap.get(String.valueOf(maxcolum - 1)).indexOf("|(" + selectcontext.split(",")[0] + ")") != -1) {
            maxcolum = maxcolum - 1;
        }
        return String.valueOf(minrow) + "," + String.valueOf(maxcolum);
    }

    /**
     * Width of the merged block that starts at column maxcolum in row minrow: adds the next column
     * while the current column's colummap list names the row, stopping at cellcount. Example:
     * widths [50,60,70] with colummap {"1":"|(1)"} give 110 for (1,1).
     */
    public static float gettableW(int minrow, int maxcolum, TableIndustryElement table) {
        float columW = table.columWidths.get(maxcolum - 1);
        while (table.colummap.get(String.valueOf(maxcolum)) != null && table.colummap.get(String.valueOf(maxcolum)).indexOf("|(" + String.valueOf(minrow) + ")") != -1 && maxcolum < table.cellcount) {
            maxcolum = maxcolum + 1;
            columW = columW + table.columWidths.get(maxcolum - 1);
        }

        // A block ending at the last column is reduced by strokeWidth * 8 * scale; renderScale is
        // not applied here.
        if (maxcolum == table.cellcount) {
            columW = columW - table.strokeWidth * 8 * table.scale;
        }
        return columW;
    }

    /**
     * Height of the merged block that starts at row minrow in column maxcolum, following rowmap
     * links downward up to rowcount; a block ending at the last row is reduced by strokeWidth * 4
     * * scale, half the width reduction.
     */
    public static float gettableH(int minrow, int maxcolum, TableIndustryElement table) {
        float heightH = table.rowHeights.get(minrow - 1);
        while (table.rowmap.get(String.valueOf(minrow)) != null && table.rowmap.get(String.valueOf(minrow)).indexOf("|(" + maxcolum + ")") != -1 && minrow < table.rowcount) {
            minrow = minrow + 1;
            heightH = heightH + table.rowHeights.get(minrow - 1);
        }
        if (minrow == table.rowcount) {
            heightH = heightH - table.strokeWidth * 4 * table.scale;
        }
        return heightH;
    }

    //计算文本在给定宽度内占用的行数
    public static int gettext_rows(float text_W, char[] textchar, TableIndustryElement table, Paint mPainTextPaint) {
        // Counts the lines text needs in text_W; the count starts at 1, so empty text gives 1.
        int rows = 0;
        if (table.isArab || StringUtils.textContainsKhmer(String.valueOf(textchar))) {
            rows = 1;
            StringBuffer sBuffer = new StringBuffer();
            for (int i = 0; i < textchar.length; i++) {
                sBuffer.append(textchar[i]);
                // isArab or textContainsKhmer case: characters are measured as a growing string,
                // and when it exceeds text_W the count rises and the buffer empties, so the
                // overflowing character is not carried into the next line's measure. Newlines are
                // not counted in this branch.
                if (mPainTextPaint.measureText(sBuffer.toString()) > text_W) {
                    rows++;
                    sBuffer.setLength(0);
                }
            }
        } else {
            rows = 1;
            float marker_X = 0;
            // Starting at minus one spacing makes the first character count only its width, as in
            // drawcontent's wrap loop.
            marker_X = marker_X - table.textCellSpace * table.renderScale;
            for (int k = 0; k < textchar.length; k++) {
                marker_X = table.textCellSpace * table.renderScale + mPainTextPaint.measureText(String.valueOf(textchar[k])) + marker_X;
                // A character that fits, or the first one, only changes the count when it is a
                // newline, which starts a new line at 0. Example: text_W 50, four characters 20
                // wide and no spacing reach 20, 40, then 60, which wraps, giving 2.
                if (marker_X < text_W || k == 0) {
                    if (textchar[k] == '\n') {
                        rows++;
                        marker_X = 0;
                    }
                } else {
                    // On overflow the new line starts with this character's width.
                    marker_X = mPainTextPaint.measureText(String.valueOf(textchar[k]));
                    rows++;
                }

            }
        }
        return rows;
    }
}
