/*
 * Drives a Label print job on printers that share the byte transport in BasePrinter. printExcute
 * walks the pages in dataPages. For each page, fillStepData first restores every element from
 * elementContentMap and adds the per-page increment, fillExcelData then overwrites Excel-bound
 * elements with row pageValue + 1, and createPrintBitmap renders the bitmap that sendPrintData
 * sends once per copy. The _lb field holds the label being printed and is read by every fill
 * method, so printExcute must set it before they run. Wide-format printers whose label has no
 * per-page data get one bitmap and one send, and a stop request flushes any pending finishOrder on
 * a background thread.
 */
package com.telrovex.app.printer;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.telrovex.app.uitls.FormatUtil;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.Label;
import com.telrovex.app.view.stv.core.SerialIndustryElement;
import com.telrovex.app.view.stv.core.TableIndustryElement;
import com.telrovex.app.view.stv2.core2.TableFamilyElement;
import com.telrovex.app.view.stv2.core2.TextFamilyElement;
import com.telrovex.printer.BasePrinter;
import com.telrovex.sdk.PrintUtils;
import com.telrovex.sdk.utils.LogUtils;
import com.telrovex.sdk.utils.Utils;

import java.math.BigInteger;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class PutyBasePrinter extends BasePrinter {
    /**
     * Label of the current job, assigned from printObject in printExcute and read by
     * getRfidContent, fillStepData, fillExcelData and isChangeLabel; those methods assume it is
     * non-null.
     */
    protected Label _lb;

    /**
     * Both Object overloads cast to Label, so any other object passed in fails with
     * ClassCastException.
     */
    @Override
    public Bitmap createPreviewBitmap(Object obj) {
        return createPreviewBitmap((Label)obj);
    }

    public abstract Bitmap createPreviewBitmap(Label label);

    @Override
    public Bitmap createPrintBitmap(Object obj) {
        return createPrintBitmap((Label)obj);
    }

    public abstract Bitmap createPrintBitmap(Label label);

    /**
     * Wide-format models get a single send when the label is constant and at most one copy per
     * page otherwise, as printExcute shows.
     */
    private boolean isWidePrinter() {
        return this instanceof PrinterT6000ac || this instanceof PrinterT3200 || this instanceof PrinterT320plus ||
                this instanceof PrinterT3280;
    }

    /**
     * Returns without printing and without calling printComplete when no printer name is set or
     * there is no sender.
     */
    @Override
    protected void printExcute() {
        if (TextUtils.isEmpty(bluetoothName) || dataSendUtil == null) {
            return;
        }

        // Upper-casing lets the model checks in the copy loop match names such as "T3200" whatever
        // case was stored.
        bluetoothName = bluetoothName.toUpperCase();
        _lb = (Label)printObject;
        // When isChangeLabel is false, every page would render the same, so one bitmap sent with
        // copy index 1 covers the whole job, which completes as not stopped.
        if(isWidePrinter() && !isChangeLabel(_lb)) {
            // 宽幅打印，内容没变化时只发送一次打印数据
            mBitmap = createPrintBitmap(_lb);
            sendPrintData(1);

            if (_dialog != null) {
                _dialog.dismiss();
            }

            printComplete(false);
            return;
        }

        try {
            LogUtils.i("printExcute");
            int startIndex = 0,targetIndex = 0;
            int index = 0;
            // Resumes a partial job: printOffset counts copies already sent and is split into a
            // page and a copy within it. For example, printOffset 7 with mCount 3 restarts at page
            // 2, copy 1, and that first send carries index 3*2+1+1 = 8.
            if(printOffset > 0){
                startIndex = printOffset / mCount;
                targetIndex = printOffset % mCount ;

            }

            LogUtils.i("datapages:" + dataPages + ",mCount:" + mCount);
            // i indexes dataPages, while pageValue is the value stored there and is what drives
            // stepping, the Excel row and the log.
            for (int i = startIndex; i < dataPages.size(); i++) {
                if (stopPrintNextPage) {
                    // 停止打印
                    LogUtils.d("printExcute 停止打印");
                    checkSendFinishOrder();
                    printComplete(true);
                    return;
                }

                // 逻辑编号，非序号
                pageValue = dataPages.get(i);

                // 动态数据填充
                fillStepData(pageValue);
                // Must follow fillStepData, which restores each element's stored content; only
                // then are Excel-bound elements overwritten with this page's row.
                fillExcelData(_lb.excelDataSource,pageValue);

                // 生成打印内容
                mBitmap = createPrintBitmap(_lb);

                LogUtils.i("print page:" + pageValue);
                for (int j = targetIndex; j < mCount; j++) {
                    LogUtils.i("print execute j:" + j + ",stopPrintNextPage:" + stopPrintNextPage);
                    // Checked before every copy, so a stop request or a false canExcute ends the
                    // job mid-page; the finish order is flushed first and the job completes as
                    // stopped.
                    if (stopPrintNextPage || !canExcute()) {
                        // 停止打印
                        checkSendFinishOrder();
                        LogUtils.d("printExcute 停止打印");
                        printComplete(true);
                        return;
                    }


                    LogUtils.d("printExcute 继续打印");
                    // 打印份数
                    index = mCount * i + j + 1;
                    sendPrintData(index);

                    // For these models a pause scaled to the bitmap follows each send. A 384x240
                    // bitmap gives 384/8*240/8 = 1440, so the sleep is 1440/8 = 180 ms. The pause
                    // is skipped for single-page jobs and once index reaches dataPages.size(); an
                    // interruption is only logged.
                    if((bluetoothName.equals("T3200") || bluetoothName.equals("T3230") || bluetoothName.equals("KT300") || bluetoothName.startsWith("T3200_") || bluetoothName.startsWith("T3230_") || bluetoothName.startsWith("KT300_"))
                            && dataPages.size() > 1 && index < dataPages.size()){
                        // 按图像大小延时
                        int length = mBitmap.getWidth() / 8 * mBitmap.getHeight() / 8;
                        try {
                            Thread.sleep(length / 8);
                        } catch (InterruptedException e) {
                            LogUtils.e(e);
                        }
                    }

                    // Wide printers send one copy per page, whatever mCount is.
                    if(isWidePrinter()) {
                        break;
                    }
                }
                // Only the resumed page skips copies; every later page starts at copy 0.
                targetIndex = 0;
            }

            // Reports the stop flag as it stands after the last page.
            printComplete(stopPrintNextPage);
        } catch (Exception e) {
            // Any exception, including one from a fill or render step, ends the job as stopped.
            LogUtils.e(e);
            printComplete(true);
        }
    }

    /**
     * Returns the RFID payload for a page. With rfidMode 0, rfidContent is returned as is. Data
     * mode 0 with a positive rfidDataStep adds rfidDataStep * pageValue, and any other data mode
     * reads an Excel cell.
     */
    protected String getRfidContent(List<List<String>> excelDataSource, int pageValue) {
        String content = _lb.rfidContent;
        if (_lb.rfidMode >= 1) {
            if (_lb.rfidDataMode == 0) {
                // RFID数据
                if (_lb.rfidDataStep > 0) {
                    if (_lb.rfidMode > 1) {
                        // rfidMode above 1 treats the whole content as hexadecimal and left-pads
                        // the sum to the original width: "00FF" with step 1 on page 1 gives "100",
                        // padded to "0100". The result is lower-case and is not cut when it grows,
                        // and non-hex content throws NumberFormatException.
                        String value = new BigInteger(content, 16).add(BigInteger.valueOf(_lb.rfidDataStep * pageValue)).toString(16);
                        String zeroStr = "";
                        for (int i = 0; i < content.length() - value.length(); i++) {
                            zeroStr += "0";
                        }

                        content = zeroStr + value;
                    } else {
                        // Otherwise only the trailing decimal run is stepped, keeping its width:
                        // "A009" with step 2 on page 3 gives 9 + 6 = 15 and "A015". Content
                        // without trailing digits, and page 0, stay unchanged.
                        if (!TextUtils.isEmpty(content) && pageValue > 0) {
                            Pattern pattern = Pattern.compile("\\d+$");
                            Matcher matcher = pattern.matcher(content);
                            if (matcher.find()) {
                                BigInteger big = new BigInteger(matcher.group());
                                BigInteger v = big.add(BigInteger.valueOf(pageValue * _lb.rfidDataStep));
                                // diff reduces to the width of the digit run minus the width of
                                // the new number; it is zero or negative when the number grew, so
                                // no zeros are added.
                                int diff = content.length() - String.valueOf(v).length() - content.substring(0, content.length() - matcher.group().length()).length();
                                String zero = "";
                                for (int i = 0; i < diff; i++) {
                                    zero += "0";
                                }
                                content = content.substring(0, content.length() - matcher.group().length()) + zero + v;
                            }
                        }
                    }
                }
            } else {
                // Excel数据源
                if (excelDataSource != null && excelDataSource.size() > pageValue + 1 &&
                        excelDataSource.get(pageValue + 1).size() > _lb.rfidDataSourceColIndex &&
                        _lb.rfidDataSourceColIndex >= 0) {
                    // Row pageValue + 1 is read, so row 0 of the source is never used; a missing
                    // row or column, or a negative column, leaves rfidContent.
                    content = excelDataSource.get(pageValue + 1).get(_lb.rfidDataSourceColIndex);
                }
            }
        }

        return content;
    }

    /**
     * 递变
     * @param index 打印批次
     */
    protected void fillStepData(int index) {
        // Increments are added to the stored base content because initializationElementData runs
        // first, so index is an absolute page offset: base "B12" with step 1 and index 3 becomes
        // "B15", not an accumulation of earlier pages.
        for (Element ele : _lb.elements) {
            if (index > 0) {
                if (ele.type == 5) {
                    if (ele instanceof TableIndustryElement) {
                        TableIndustryElement tDate = (TableIndustryElement) ele;
                        boolean hasChange = false;
                        // Only cells listed in textDdStep whose input mode is empty or 0 and whose
                        // step is positive change. The table's whole content map is restored once,
                        // on the first such cell, so the other cells also return to their stored
                        // values.
                        for (Map.Entry<String, String> entry : tDate.textDdStep.entrySet()) {
                            String inputModeStr = tDate.textInputMode.get(entry.getKey());
                            String ddStepStr = tDate.textDdStep.get(entry.getKey());
                            if ((TextUtils.isEmpty(inputModeStr) || Integer.valueOf(inputModeStr) == 0) && !TextUtils.isEmpty(ddStepStr) && Integer.valueOf(ddStepStr) > 0) {
                                if (!hasChange) {
                                    hasChange = true;
                                    initializationElementData(ele);
                                }
                                String content = tDate.contentmap.get(entry.getKey());
                                if (!TextUtils.isEmpty(content)) {
                                    String reg = "\\d+";//匹配数字
                                    Pattern pattern = Pattern.compile(reg);
                                    Matcher p = pattern.matcher(content);
                                    String number = null;
                                    int startIndex = -1, endIndex = -1;
                                    // The loop keeps the last digit run, so in "R-07 B12" only
                                    // "12" is stepped.
                                    while (p.find()) {
                                        number = p.group();
                                        startIndex = p.start();
                                        endIndex = p.end();
                                    }

                                    if (number != null) {
                                        String value = new BigInteger(number).add(BigInteger.valueOf(Long.valueOf(ddStepStr) * index)).toString();
                                        // Zero padding keeps the old width when the sum is
                                        // shorter; a longer sum such as "99" + 1 = "100" widens
                                        // the cell.
                                        int diff = number.length() - value.length();
                                        if (diff > 0) {
                                            StringBuilder builder = new StringBuilder();
                                            for (int i = 0; i < diff; i++) {
                                                builder.append('0');
                                            }
                                            builder.append(value);
                                            value = builder.toString();
                                        }
                                        content = content.substring(0, startIndex) + value + content.substring(endIndex);
                                        tDate.contentmap.put(entry.getKey(), content);
                                    }
                                }
                            }
                        }
                    }else if (ele instanceof TableFamilyElement) {
                        // Same stepping as the TableIndustryElement branch, applied to
                        // TableFamilyElement cells.
                        TableFamilyElement tDate = (TableFamilyElement) ele;
                        boolean hasChange = false;
                        for (Map.Entry<String, String> entry : tDate.textDdStep.entrySet()) {
                            String inputModeStr = tDate.textInputMode.get(entry.getKey());
                            String ddStepStr = tDate.textDdStep.get(entry.getKey());
                            if ((TextUtils.isEmpty(inputModeStr) || Integer.valueOf(inputModeStr) == 0) && !TextUtils.isEmpty(ddStepStr) && Integer.valueOf(ddStepStr) > 0) {
                                if (!hasChange) {
                                    hasChange = true;
                                    initializationElementData(ele);
                                }
                                String content = tDate.contentmap.get(entry.getKey());
                                if (!TextUtils.isEmpty(content)) {
                                    String reg = "\\d+";//匹配数字
                                    Pattern pattern = Pattern.compile(reg);
                                    Matcher p = pattern.matcher(content);
                                    String number = null;
                                    int startIndex = -1, endIndex = -1;
                                    while (p.find()) {
                                        number = p.group();
                                        startIndex = p.start();
                                        endIndex = p.end();
                                    }

                                    if (number != null) {
                                        String value = new BigInteger(number).add(BigInteger.valueOf(Long.valueOf(ddStepStr) * index)).toString();
                                        int diff = number.length() - value.length();
                                        if (diff > 0) {
                                            StringBuilder builder = new StringBuilder();
                                            for (int i = 0; i < diff; i++) {
                                                builder.append('0');
                                            }
                                            builder.append(value);
                                            value = builder.toString();
                                        }
                                        content = content.substring(0, startIndex) + value + content.substring(endIndex);
                                        tDate.contentmap.put(entry.getKey(), content);
                                    }
                                }
                            }
                        }
                    }
                } else if (ele.type == 1 || ele.type == 2 || ele.type == 3) {
                    // Types 1 to 3 step only when inputMode is 0 and ddStep is positive.
                    if (ele.inputMode == 0 && ele.ddStep > 0) {
                        initializationElementData(ele);
                        String address = ele._content;
                        // All-digit content is stepped as one number padded to its length, e.g.
                        // "0099" with step 1 and index 2 gives 101, padded to "0101". Mixed
                        // content uses the last-digit-run rule of the table branches.
                        if (FormatUtil.isNumeric(address)) {
                            BigInteger big = new BigInteger(address);
                            int len = address.length();
                            BigInteger v = big.add(BigInteger.valueOf(ele.ddStep * index));
                            int diff = len - String.valueOf(v).length();
                            String zero = "";
                            for (int i = 0; i < diff; i++) {
                                zero += "0";
                            }
                            ele._content = zero + v;
                        } else {
                            String resFour = "\\d+";//匹配数字
                            Pattern pattern = Pattern.compile(resFour);
                            Matcher p = pattern.matcher(address);
                            String number = null;
                            int startIndex = -1, endIndex = -1;
                            while (p.find()) {
                                number = p.group();
                                startIndex = p.start();
                                endIndex = p.end();
                            }

                            if (number != null) {
                                String value = new BigInteger(number).add(BigInteger.valueOf(ele.ddStep * index)).toString();
                                int diff = number.length() - value.length();
                                if (diff > 0) {
                                    StringBuilder builder = new StringBuilder();
                                    for (int i = 0; i < diff; i++) {
                                        builder.append('0');
                                    }
                                    builder.append(value);
                                    value = builder.toString();
                                }

                                ele._content = ele._content.substring(0, startIndex) + value + ele._content.substring(endIndex);
                            }
                        }
                        LogUtils.i("递变：" + index + ",content:" + ele._content);
                    }

                    // Text-family elements are told their content changed and get a width reset on
                    // every page, stepped or not.
                    if(ele instanceof TextFamilyElement){
                        TextFamilyElement tf = ((TextFamilyElement) ele);
                        tf.contentChanged();
                        tf.tryResetWidth(false);
                    }
                } else if (ele.type == 15) {
                    // Type 15 is cast to SerialIndustryElement and receives the page index
                    // directly instead of stepped text.
                    initializationElementData(ele);
                    ((SerialIndustryElement) ele).index = index;
                }
            } else {
                // For index 0 or below every element goes back to its stored content.
                initializationElementData(ele);
            }
        }
    }

    /**
     * 数据源
     * @param excelDataSource Excel源数据
     * @param pageValue 打印批次
     */
    protected void fillExcelData(List<List<String>> excelDataSource,int pageValue) {
        // A null or empty source leaves the content set by fillStepData in place.
        if (excelDataSource != null && excelDataSource.size() > 0) {

            List<String> subList = null;
            // Row pageValue + 1 is used, so row 0 is never read; with no such row, Excel-bound
            // fields are set to "".
            if (excelDataSource.size() > pageValue + 1) {
                subList = excelDataSource.get(pageValue + 1);
            }
            for (Element ele : _lb.elements) {
                if (ele.type == 5) {
                    if (ele instanceof TableIndustryElement) {
                        TableIndustryElement ti = (TableIndustryElement) ele;
                        for (Map.Entry<String, String> entry : ti.textInputMode.entrySet()) {
                            String type = entry.getValue();
                            // Only input modes "1" and "2" take Excel values. A missing column
                            // index falls back to column 0, and an index outside the row gives "".
                            if ("1".equals(type) || "2".equals(type)) {
                                String colIndexStr = ti.textExcelColIndex.get(entry.getKey());
                                if (subList != null) {
                                    if (!TextUtils.isEmpty(colIndexStr)) {
                                        ti.contentmap.put(entry.getKey(), getCell(subList, Integer.valueOf(colIndexStr)));
                                    } else {
                                        ti.contentmap.put(entry.getKey(), getCell(subList, 0));
                                    }
                                } else {
                                    ti.contentmap.put(entry.getKey(), "");
                                }
                            }
                        }
                    } else if (ele instanceof TableFamilyElement) {
                        TableFamilyElement tf = (TableFamilyElement) ele;
                        for (Map.Entry<String, String> entry : tf.textInputMode.entrySet()) {
                            String type = entry.getValue();
                            if ("1".equals(type) || "2".equals(type)) {
                                String colIndexStr = tf.textExcelColIndex.get(entry.getKey());
                                if (subList != null) {
                                    if (!TextUtils.isEmpty(colIndexStr)) {
                                        tf.contentmap.put(entry.getKey(), getCell(subList, Integer.valueOf(colIndexStr)));
                                    } else {
                                        tf.contentmap.put(entry.getKey(), getCell(subList, 0));
                                    }
                                } else {
                                    tf.contentmap.put(entry.getKey(), "");
                                }
                            }
                        }
                    }
                } else {
                    // Non-table elements with inputMode 1 or more take column dataSourceColIndex.
                    // A negative index leaves _content as is, and a missing or empty cell gives
                    // "".
                    if (ele.inputMode >= 1) {
                        if (ele.dataSourceColIndex >= 0) {
                            if (subList != null) {
                                if (subList.size() > ele.dataSourceColIndex) {
                                    ele._content = TextUtils.isEmpty(subList.get(ele.dataSourceColIndex)) ? "" : subList.get(ele.dataSourceColIndex);
                                } else {
                                    ele._content = "";
                                }
                            } else {
                                ele._content = "";
                            }
                        }

                        if(ele instanceof TextFamilyElement){
                            TextFamilyElement tf = ((TextFamilyElement)ele);
                            // Records the source row read for this page before the element
                            // refreshes and resets its width.
                            tf.dataSourceRowIndex = pageValue+1;
                            tf.contentChanged();
                            tf.tryResetWidth(false);
                        }
                    }
                }
            }
        }
    }

    /**
     * Bounds-checked cell lookup: a negative or too-large col gives "" instead of an exception.
     */
    static String getCell(List<String> row, int col) {
        return col >= 0 && col < row.size() ? row.get(col) : "";
    }

    /**
     * Restores an element to the content saved in elementContentMap under its entityId, doing
     * nothing when that map is null or empty. Tables replace their whole content map, other
     * elements their _content text.
     */
    @SuppressWarnings("unchecked")
    protected void initializationElementData(Element e) {
        if (e != null && elementContentMap != null && elementContentMap.size() > 0) {
            if (e.type == 5) {
                if (e instanceof TableIndustryElement) {
                    TableIndustryElement ti = (TableIndustryElement) e;
                    ti.contentmap.clear();
                    ti.contentmap.putAll((Map<String, String>) elementContentMap.get(e.entityId));
                } else if (e instanceof TableFamilyElement) {
                    TableFamilyElement tf = (TableFamilyElement) e;
                    tf.contentmap.clear();
                    tf.contentmap.putAll((Map<String, String>) elementContentMap.get(e.entityId));
                }
            } else {
                e._content = (String) elementContentMap.get(e.entityId);
            }
        }
    }

    /**
     * Returns false for BaseFamilyPrinter and Printer112DC subclasses and true for every other
     * printer, regardless of hasNext.
     */
    @Override
    protected boolean executePrintOnPrinting(boolean hasNext) {
        return !(this instanceof BaseFamilyPrinter) && !(this instanceof Printer112DC);
    }

    /**
     * Sends the pending finish order on a new thread so the caller returns at once. finishOrder is
     * cleared only after the send, and nothing happens when it is 0 or negative.
     */
    private void checkSendFinishOrder() {
        if (finishOrder > 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    sendCancelContinueCmd(finishOrder);
                    finishOrder = 0;
                }
            }).start();
        }
    }

    /**
     * Only the seven listed printer classes get the command, and for any other type the call does
     * nothing. The order byte goes at position 5 of an 8-byte frame, which passes through
     * PrintUtils.simpleCrc16 before one more byte is appended, logged in hex and sent.
     */
    public void sendCancelContinueCmd(byte order){
        boolean conditionOne = this instanceof PrinterQ1 || this instanceof PrinterU20Pro || this instanceof PrinterPT26Pro ||
                this instanceof PrinterQ20Pro || this instanceof PrinterQ20RfidPro || this instanceof PrinterQ20NewPro || this instanceof PrinterC51DCPro;
        if(conditionOne){
            byte[] op = new byte[]{(byte) 0x88, 0x00, 0x0B,(byte) 1, (byte) 0x00, order,0x00,0x00};
            PrintUtils.simpleCrc16(op);
            byte[] data = new byte[]{(byte) 0x98};
            op = PrintUtils.byteMerger(op,data);
            LogUtils.i("order:"+order +","+Utils.bytesToHexString(op));
            sendBytesData(op);
        }
    }

    /**
     * True when any element varies by page, through either a stepped field (input mode 0 with a
     * positive step) or an Excel-bound field (input mode above 0). Type 5 elements are cast to
     * TableIndustryElement, and only cells listed in textDdStep are examined. A null label, or one
     * with no elements, gives false.
     */
    private boolean isChangeLabel(Label mLabel){
        if(mLabel != null && mLabel.elements != null && mLabel.elements.size() > 0){
            for (Element ele: mLabel.elements) {
                if (ele.type == 5) {
                    TableIndustryElement te = (TableIndustryElement)ele;
                    for (Map.Entry<String, String> entry : te.textDdStep.entrySet()) {
                        String inputModeStr = te.textInputMode.get(entry.getKey());
                        String ddStepStr = te.textDdStep.get(entry.getKey());
                        if((TextUtils.isEmpty(inputModeStr) || Integer.valueOf(inputModeStr) == 0) && !TextUtils.isEmpty(ddStepStr) && Integer.valueOf(ddStepStr) > 0){
                            return true;
                        }else if(!TextUtils.isEmpty(inputModeStr) && Integer.valueOf(inputModeStr) > 0) {
                            return true;
                        }
                    }
                } else {
                    if((ele.inputMode == 0 && ele.ddStep > 0) || ele.inputMode > 0 ){
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Maps paper type 2 to 0, 3 to 3, 4 to 1 and any other value to 2.
     */
    protected int convertPaperType(int type) {
        switch (type) {
            case 2:
                return 0;
            case 3:
                return 3;
            case 4:
                return 1;
            default:
                return 2;
        }
    }

}
