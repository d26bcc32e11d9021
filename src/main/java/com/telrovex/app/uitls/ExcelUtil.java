/*
 * Lists and writes jxl workbooks of RfidTidBean records in a fixed folder on external storage.
 * initExcel creates the folder and file, builds the shared cell formats through format(), and
 * writes a fresh sheet named TID with a header row. writeObjListToExcel then reopens that file,
 * copies it into a writable workbook and writes one row per record from row 1 down. The cell
 * formats are static and only format() fills them, so initExcel must run in the process before
 * rows are written. getTemplateDataList returns the folder's files, newest first.
 */
package com.telrovex.app.uitls;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.telrovex.app.module.edit.bean.RfidTidBean;
import com.telrovex.sdk.utils.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

public class ExcelUtil {

    private static final String UTF8_ENCODING = "UTF-8";
    /**
     * Ends with a slash so file names can be appended directly.
     */
    static String filePath = Environment.getExternalStorageDirectory() + "/PutyTidExcel/";


    public static List<File> getTemplateDataList() {
        File file = new File(filePath);
        List<File> files = new ArrayList<>();
        // A missing folder or a null listing leaves an empty list, which is sorted and returned as
        // is.
        if (file.exists() && file.listFiles()!=null) {
            files = Arrays.asList(file.listFiles());
        }
        //按修改时间倒序排序
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File o1, File o2) {
                // The newer file sorts first: if o2 is newer, diff is positive and o1 goes after
                // it. Comparing the long difference with zero avoids truncating it to int.
                long diff = o2.lastModified() - o1.lastModified();
                if (diff > 0) {
                    return 1;
                } else if (diff == 0) {
                    return 0;
                } else {
                    return -1;
                }
            }

            public boolean equals(Object obj) {
                return true;
            }

        });
        return files;
    }

    /**
     * Shared formats: 14-point bold title, 10-point bold header on grey, and plain 10-point for
     * data rows. Only format() fills them.
     */
    private static WritableFont arial14font = null;

    private static WritableCellFormat arial14format = null;
    private static WritableFont arial10font = null;
    private static WritableCellFormat arial10format = null;
    private static WritableFont arial12font = null;
    private static WritableCellFormat arial12format = null;

    /**
     * Recreates all six objects on each call, so every initExcel gets new instances.
     */
    private static void format() {
        try {
            arial14font = new WritableFont(WritableFont.ARIAL, 14, WritableFont.BOLD);
            arial14font.setColour(Colour.LIGHT_BLUE);
            arial14format = new WritableCellFormat(arial14font);
            arial14format.setAlignment(Alignment.CENTRE);
            arial14format.setBorder(Border.ALL, BorderLineStyle.THIN);
            arial14format.setBackground(Colour.VERY_LIGHT_YELLOW);


            arial10font = new WritableFont(WritableFont.ARIAL, 10, WritableFont.BOLD);
            arial10format = new WritableCellFormat(arial10font);
            arial10format.setAlignment(Alignment.CENTRE);
            arial10format.setBorder(Border.ALL, BorderLineStyle.THIN);
            arial10format.setBackground(Colour.GRAY_25);

            arial12font = new WritableFont(WritableFont.ARIAL, 10);
            arial12format = new WritableCellFormat(arial12font);
            arial10format.setAlignment(Alignment.CENTRE);
            arial12format.setBorder(Border.ALL, BorderLineStyle.THIN);
        } catch (WriteException e) {
            LogUtils.e(e);
        }

    }


    /**
     * Creates the folder and an empty file if needed, then starts a new workbook over the file.
     * Any rows already in it are replaced by the header row.
     */
    public static void initExcel(String fileName, String[] colName) {
        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        String realName = filePath + fileName;
        format();
        WritableWorkbook workbook = null;
        try {
            File xlsxFile = new File(realName);
            if (!xlsxFile.exists()) {
                xlsxFile.createNewFile();
            }
            workbook = Workbook.createWorkbook(xlsxFile);
            int sheetNum = 0;
            WritableSheet sheet = workbook.createSheet("TID", sheetNum);
            sheet.addCell(new Label(0, 0, realName, arial14format));

            // Header cells go in row 0, one per name, using the grey bold format.
            int length = colName.length;
            for (int col = 0; col < length; col++) {
                sheet.addCell(new Label(col, 0, colName[col], arial10format));
            }
            sheet.setRowView(0, 340); //设置行高
            // Nothing reaches disk until write(). The close in finally runs even when adding a
            // cell fails.
            workbook.write();
        } catch (Exception e) {
            LogUtils.e(e);

        } finally {
            if (workbook != null) {
                try {
                    workbook.close();
                } catch (Exception e) {
                    LogUtils.e(e);

                }
            }
        }
    }


    /**
     * 将集合内循环对象中的字段属性值写入Excel
     *
     * @param t         集合中的对象
     * @param fileName  文件名
     * @param c         上下文
     */
    public static void writeObjListToExcel(List<RfidTidBean> t, String fileName, Context c) {
        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        String realName = filePath + fileName;

        // A null or empty list writes nothing. The target file must already exist; if it doesn't,
        // opening it throws and the error is only logged.
        if (t != null && t.size() > 0) {
            WritableWorkbook workbook = null;
            InputStream inputStream = null;
            try {
                WorkbookSettings workbookSettings = new WorkbookSettings();
                workbookSettings.setEncoding(UTF8_ENCODING);
                inputStream = new FileInputStream(new File(realName));
                // The existing workbook is read and copied into a writable one for the same path,
                // so the sheet and its header are kept.
                Workbook wb = Workbook.getWorkbook(inputStream);
                workbook = Workbook.createWorkbook(new File(realName), wb);
                WritableSheet sheet = workbook.getSheet(0);
                List<String> list = null;
                RfidTidBean tempT = null;
                // Record r goes to row r + 1, so each call fills rows 1 to n again rather than
                // writing after the rows already there.
                for (int r = 0; r < t.size(); r++) {
                    tempT = t.get(r);
                    list = new ArrayList<>();
                    // Five columns in fixed order: time, serial number, record, atqa, size.
                    list.add(tempT.getTime());
                    list.add(tempT.getSerialNumber());
                    list.add(tempT.getRecord());
                    list.add(tempT.getAtqa());
                    list.add(tempT.getSize());
                    for (int col = 0; col < list.size(); col++) {
                        sheet.addCell(new Label(col, r + 1, list.get(col), arial12format));
                        // Column width is reset for every cell, so the last record decides each
                        // column's final width. Empty gives 5, up to 4 characters gives 8 + length
                        // ("abc" gives 11), and longer gives 5 + length (12 characters give 17).
                        if (TextUtils.isEmpty(list.get(col))) {
                            sheet.setColumnView(col, 5); //设置列宽
                        } else if (list.get(col).length() <= 4) {
                            sheet.setColumnView(col, 8 + list.get(col).length()); //设置列宽
                        } else {
                            sheet.setColumnView(col, 5 + list.get(col).length()); //设置列宽
                        }
                    }
                    sheet.setRowView(r + 1, 350);
                }
                // The workbook is closed before the input stream in finally; a failure in either
                // close is only logged.
                workbook.write();
            } catch (Exception e) {
                LogUtils.e(e);
            } finally {
                if (workbook != null) {
                    try {
                        workbook.close();
                    } catch (Exception e) {
                        LogUtils.e(e);
                    }
                }
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        LogUtils.e(e);
                    }
                }
            }
        }
    }

}
