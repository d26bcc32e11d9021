/*
 * Converts label templates between three shapes: the in-memory Label with its Element list, the
 * LabelTemplateModel written to TemplateCache, and the TemplateGet.DataBean read back from storage
 * or a server. Saving runs getLabelModel on a background thread, and getLabelModel serialises the
 * elements through convertElements2Json. Loading runs getLabel, which parses the elements through
 * convertJson2Elements and then clamps the label size with filterLable. Element JSON stores
 * positions and sizes divided by AppUtil.scaleYY and the scale, with BaseDragYY.OUTER_MARGIN
 * removed, and loading multiplies them back, so both directions must change together. Font sizes
 * are stored as values from GlobalYY.fontRealArr and mapped to and from indexes by Index2Threshold
 * and Threshold2Index, while DrawAreaYY.dragView, StaticVariable.createLevel and the theme in
 * SharePreUtil are shared static state read or written along the way.
 */
package com.telrovex.app.module.edit2.newlabel;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.telrovex.app.R;
import com.telrovex.app.base.StaticVariable;
import com.telrovex.app.bean.ModelBase;
import com.telrovex.app.bean.SaveChildsStrBean;
import com.telrovex.app.bean.TableMergeBean;
import com.telrovex.app.database.table.LabelTemplateModel;
import com.telrovex.app.module.home.bean.TemplateGet;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.BitmapUtils;
import com.telrovex.app.uitls.FontUtil;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.StringUtils;
import com.telrovex.app.uitls.TemplateCache;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.Label;
import com.telrovex.app.view.stv2.BaseDragYY;
import com.telrovex.app.view.stv2.core2.BarCodeFamilyElement;
import com.telrovex.app.view.stv2.core2.FamilyElement;
import com.telrovex.app.view.stv2.core2.ImageFamilyElement;
import com.telrovex.app.view.stv2.core2.ImageFrameFamily;
import com.telrovex.app.view.stv2.core2.LineFamilyElement;
import com.telrovex.app.view.stv2.core2.LogoFamilyElement;
import com.telrovex.app.view.stv2.core2.QrCodeFamilyElement;
import com.telrovex.app.view.stv2.core2.RectFamilyElement;
import com.telrovex.app.view.stv2.core2.TableFamilyElement;
import com.telrovex.app.view.stv2.core2.TextFamilyElement;
import com.telrovex.app.view.stv2.core2.TimeFamilyElement;
import com.telrovex.app.view.stv2.tool2.GlobalYY;
import com.telrovex.sdk.utils.LogUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds only static helpers and keeps no instance state. getBGIMGFontIndex called with a zero
 * blank area reads DrawAreaYY.dragView directly, so that view must be set before such a call.
 */
public class UtilYY {

    /**
     * Log tag used only by the error log in getLabel.
     */
    private static final String TAG = "UtilYY";

    /**
     * Builds the template model on a new thread, stores it, and then reports to the handler with
     * what = 1 and arg1 = 1 on success or 0 on failure. storageLocation picks the target. With 0
     * or 3 the model goes to the template store only. With 2, history is pruned with
     * deleteOldestTemplateHistory(30) and the model then goes to the template store. With 1 or any
     * other value, history is pruned the same way and the model goes to the history store.
     */
    public static void saveLabel(final String base64, final Label label, String rfidDataSourceColName, int storageLocation, final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean result = false;
                // The label's current Width is passed as the model width. getLabelModel also
                // stamps label.updateTime, so this mutates the shared Label from the worker
                // thread.
                LabelTemplateModel labelTemplateModel = getLabelModel(label, base64, rfidDataSourceColName, label.Width);
                if (storageLocation == 0) {
                    result = TemplateCache.saveTemplate(new Gson().toJson(labelTemplateModel), labelTemplateModel.lid);
                } else if (storageLocation == 1) {
                    TemplateCache.deleteOldestTemplateHistory(30);
                    result = TemplateCache.saveTemplateHistory(new Gson().toJson(labelTemplateModel), labelTemplateModel.lid);
                } else if (storageLocation == 2) {
                    TemplateCache.deleteOldestTemplateHistory(30);
                    result = TemplateCache.saveTemplate(new Gson().toJson(labelTemplateModel), labelTemplateModel.lid);
                } else if (storageLocation == 3) {
                    result = TemplateCache.saveTemplate(new Gson().toJson(labelTemplateModel), labelTemplateModel.lid);
                } else {
                    TemplateCache.deleteOldestTemplateHistory(30);
                    result = TemplateCache.saveTemplateHistory(new Gson().toJson(labelTemplateModel), labelTemplateModel.lid);
                }

                // A null handler is accepted: the save still happens, but no result is reported.
                // The message is sent from the worker thread, and the handler's looper decides
                // which thread receives it.
                if (handler != null) {
                    Message msg = handler.obtainMessage();
                    msg.what = 1;
                    msg.arg1 = result ? 1 : 0;
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }

    /**
     * Copies label and print settings into a new LabelTemplateModel and serialises the elements to
     * JSON with embedded base64 bitmaps. As a side effect it overwrites lb.updateTime with the
     * current local time in yyyy-MM-dd HH:mm:ss form, so the label and the model carry the same
     * timestamp.
     */
    public static LabelTemplateModel getLabelModel(Label lb, String base64, String rfidDataSourceColName, float width) {
        LabelTemplateModel labelTemplateModel = new LabelTemplateModel();
        // A fresh formatter is made on each call; SimpleDateFormat instances are not thread-safe,
        // and this method runs on the saving thread.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        lb.updateTime = simpleDateFormat.format(new Date());
        labelTemplateModel.updateTime = lb.updateTime;
        labelTemplateModel.lid = lb.LabelId;
        labelTemplateModel.template_name = lb.LabelName;
        // The one-argument overload is used, so images are embedded as base64 text.
        labelTemplateModel.content = convertElements2Json(lb.elements);
        labelTemplateModel.background_image = lb.backGroundImageUrl2;
        labelTemplateModel.width = width;
        labelTemplateModel.height = lb.Height;
        labelTemplateModel.offsetX = lb.offsetX;
        labelTemplateModel.offsetY = lb.offsetY;
        labelTemplateModel.base64 = base64;
        labelTemplateModel.preview_image = lb.preview_image;
        // Directions above 5 are treated as degrees and stored as quarter turns: 90 becomes "1",
        // 180 becomes "2" and 270 becomes "3". Values from 0 to 5 are stored unchanged. Integer
        // division drops the remainder, so 135 would become "1".
        if (lb.printInfo.PrintDirect > 5) {
            labelTemplateModel.print_direction = String.valueOf(lb.printInfo.PrintDirect / 90);
        } else {
            labelTemplateModel.print_direction = String.valueOf(lb.printInfo.PrintDirect);
        }

        labelTemplateModel.paper_type = lb.printInfo.PageType;
        labelTemplateModel.arrayModel = lb.printInfo.arrayModel;
        // The series comes from the saved preference, not from the label, so it reflects the
        // series selected at save time.
        labelTemplateModel.series = SharePreUtil.getSeriesId() + "";

        labelTemplateModel.cableLabel = lb.isCableLabelInt;
        labelTemplateModel.tailDirection = lb.tailDirectionInt;
        labelTemplateModel.tailLength = lb.tailLengthDouble;
        labelTemplateModel.printDestiny = lb.printInfo.PrintDestiny;
        labelTemplateModel.printSpeed = lb.printInfo.PrintSpeed;

        labelTemplateModel.mirrorLabelType = lb.mirrorLabelType;
        labelTemplateModel.rfidMode = lb.rfidMode;
        labelTemplateModel.rfidDataMode = lb.rfidDataMode;
        labelTemplateModel.rfidDataStep = lb.rfidDataStep;
        labelTemplateModel.rfidContent = lb.rfidContent;
        labelTemplateModel.rfidDataSourceColIndex = lb.rfidDataSourceColIndex;
        labelTemplateModel.rfidDataSourceColName = rfidDataSourceColName;
        // Spreadsheet data is read from the shared drag view, not from lb. It is exported only
        // when that view exists and its source holds at least one entry; otherwise tExcelState,
        // tExcelContent and tExcelName keep the model's defaults.
        if (DrawAreaYY.dragView != null) {
            if (DrawAreaYY.dragView.lb.excelDataSource != null && DrawAreaYY.dragView.lb.excelDataSource.size() > 0) {
                labelTemplateModel.tExcelState = 1;
                // The whole data source is serialised with fastjson into a single JSON string.
                labelTemplateModel.tExcelContent = JSON.toJSONString(DrawAreaYY.dragView.lb.excelDataSource);
                labelTemplateModel.tExcelName = DrawAreaYY.dragView.excelFileName;
            }
        }

        labelTemplateModel.fixedLength = lb.fixedLength;
        labelTemplateModel.alignment = lb.alignment;
        labelTemplateModel.blankArea = lb.printInfo.blankArea;
        // Stamps the model with the current template version. convertJson2Elements takes its
        // legacy layout paths only when the label's templateVersion is empty.
        labelTemplateModel.templateVersion = AppUtil.TEMPLATE_VERSION;
        labelTemplateModel.consumableIdentification = lb.consumableIdentification;
        labelTemplateModel.upDownBlank = lb.upDownBlank;
        labelTemplateModel.leftRightBlank = lb.printInfo.leftRightBlank;
        return labelTemplateModel;
    }

    /**
     * Builds a Label from a stored or downloaded template, starting from a freshly constructed
     * label. Every step runs inside one try block. If any step throws, the error is logged and the
     * label is returned holding whatever was filled in before the failure.
     */
    public static Label getLabel(TemplateGet.DataBean item, Context mContext) {
        Label lb = new Label("", 100, 100);
        try {
            lb.LabelId = item.getTemplate_id();
            lb.LabelName = item.getTemplate_name();

            String paper_type = item.getPaper_type();
            // A missing or non-integer paper type falls back to 1.
            if (!TextUtils.isEmpty(paper_type) && StringUtils.isInteger(paper_type)) {
                lb.printInfo.PageType = Integer.valueOf(paper_type);
            } else {
                lb.printInfo.PageType = 1;
            }
            int actionType = item.getAction_type();
            // Elements are parsed here, before Width, Height and PrintDirect are filled in below.
            // The legacy paths of convertJson2Elements read those fields, so moving this call
            // changes legacy layouts.
            lb.elements = UtilYY.convertJson2Elements(mContext, lb, item.getContent(), actionType);
            // Set after parsing, so it replaces the 0 or 2 that convertJson2Elements writes.
            StaticVariable.createLevel = 4;
            // A null or empty background becomes the empty string, never null.
            if (TextUtils.isEmpty(item.getBackground_image())) {
                lb.backGroundImageUrl = "";
            } else {
                lb.backGroundImageUrl = item.getBackground_image();
            }

            lb.preview_image = item.getPreview_image();

            try {
                // A width that fails to parse becomes 0. filterLable below may then raise it to
                // the model's minimum width.
                String labelWidth = item.getWidth();
                lb.Width = Float.valueOf(labelWidth);
            } catch (NumberFormatException e) {
                lb.Width = 0;
            }
            try {
                // A height that fails to parse becomes 0. It is raised to a minimum only if
                // filterLable finds a model base.
                String labelHeight = item.getHeight();
                lb.Height = Float.valueOf(labelHeight);
            } catch (NumberFormatException e) {
                lb.Height = 0;
            }
            // The label is clamped once both sizes are parsed, against the model chosen by the
            // saved series id.
            filterLable(lb);

            String print_direction = item.getPrint_direction();
            // A missing or non-integer direction falls back to 0. The value is taken as stored,
            // with no conversion back to degrees, so "3" written by getLabelModel stays 3.
            if (!TextUtils.isEmpty(print_direction) && StringUtils.isInteger(print_direction)) {
                lb.printInfo.PrintDirect = Integer.valueOf(print_direction);
            } else {
                lb.printInfo.PrintDirect = 0;
            }

            String adaptation_model = item.getAdaptationModel();
            // The adaptation model defaults to "0" when missing or non-integer. It is used only
            // when the item has no array model.
            if (TextUtils.isEmpty(adaptation_model) || (!StringUtils.isInteger(adaptation_model))) {
                adaptation_model = "0";
            }

            // An absent or empty array model is replaced by a one-entry array holding the
            // adaptation model; for example, "2" gives {2}. The new array is also written back
            // into item.
            if (item.getArrayModel() == null || item.getArrayModel().length <= 0) {
                int[] arrayModel = {Integer.valueOf(adaptation_model)};
                item.setArrayModel(arrayModel);
            }
            lb.printInfo.arrayModel = item.getArrayModel();
            lb.printInfo.series = item.getSeries();
            lb.offsetX = item.getOffset_x();
            lb.offsetY = item.getOffset_y();
            // Concentration defaults to 6 and speed to 3 whenever the stored strings are not
            // integers.
            int printDestiny = 6;
            if (StringUtils.isInteger(item.getPrint_concentration())) {
                printDestiny = Integer.valueOf(item.getPrint_concentration());
            }
            lb.printInfo.PrintDestiny = printDestiny;

            int printSpeed = 3;
            if (StringUtils.isInteger(item.getPrint_speed())) {
                printSpeed = Integer.valueOf(item.getPrint_speed());
            }
            lb.printInfo.PrintSpeed = printSpeed;
            lb.fixedLength = item.getFixedLength();
            lb.alignment = item.getAlignment();
            LogUtils.i("rev alignment:" + item.getAlignment());
            lb.printInfo.blankArea = item.getBlankArea();
            lb.updateTime = item.getUpdateTime();
        } catch (Exception e) {
            LogUtils.e(TAG, " getLabel e:" + e);
        }
        return lb;
    }

    /**
     * Maps a locally stored LabelTemplateModel back to the DataBean shape that getLabel reads.
     * Numeric fields are turned into strings where the bean holds strings, and the bean is marked
     * as local.
     */
    public static TemplateGet.DataBean getDataBean(LabelTemplateModel labelTemplateModel) {
        TemplateGet.DataBean dataBean = new TemplateGet.DataBean();
        dataBean.setTemplate_id(labelTemplateModel.getLid());
        dataBean.setContent(labelTemplateModel.getContent());
        dataBean.setTemplate_name(labelTemplateModel.getTemplate_name());
        dataBean.setBackground_image(labelTemplateModel.getBackground_image());
        dataBean.setWidth(String.valueOf(labelTemplateModel.getWidth()));
        dataBean.setHeight(String.valueOf(labelTemplateModel.getHeight()));
        dataBean.setOffset_x(labelTemplateModel.offsetX);
        dataBean.setOffset_y(labelTemplateModel.offsetY);
        dataBean.setPreview_image(labelTemplateModel.getPreview_image());
        dataBean.setPrint_direction(labelTemplateModel.getPrint_direction());
        dataBean.setPrint_speed(String.valueOf(labelTemplateModel.getPrintSpeed()));
        dataBean.setPrint_concentration(String.valueOf(labelTemplateModel.getPrintDestiny()));
        dataBean.setPaper_type(String.valueOf(labelTemplateModel.getPaper_type()));
        dataBean.setTailDirection(String.valueOf(labelTemplateModel.getTailDirection()));

        dataBean.setTailLength(String.valueOf(labelTemplateModel.getTailLength()));
        dataBean.setCableLabel(labelTemplateModel.getCableLabel());
        dataBean.setAdaptationModel(String.valueOf(labelTemplateModel.getAdaptation_model()));
        dataBean.setLocal(true);
        dataBean.setBase64(labelTemplateModel.getBase64());
        dataBean.setArrayModel(labelTemplateModel.getArrayModel());
        dataBean.setSeries(labelTemplateModel.series);
        dataBean.setMirrorLabelType(labelTemplateModel.getMirrorLabelType());
        dataBean.setRfidMode(labelTemplateModel.getRfidMode());
        dataBean.setRfidDataMode(labelTemplateModel.getRfidDataMode());
        dataBean.setRfidContent(labelTemplateModel.getRfidContent());
        dataBean.setRfidDataStep(labelTemplateModel.getRfidDataStep());
        dataBean.setRfidDataSourceColName(labelTemplateModel.getRfidDataSourceColName());
        dataBean.settExcelState(labelTemplateModel.gettExcelState());
        dataBean.settExcelName(labelTemplateModel.gettExcelName());
        dataBean.settExcelContent(labelTemplateModel.gettExcelContent());
        dataBean.setRfidDataSourceColIndex(labelTemplateModel.getRfidDataSourceColIndex());

        dataBean.setAlignment(labelTemplateModel.alignment);
        dataBean.setBlankArea(labelTemplateModel.blankArea);
        dataBean.setFixedLength(labelTemplateModel.fixedLength);
        // The timestamp is carried through so that getLabel can restore the value written by
        // getLabelModel.
        dataBean.setUpdateTime(labelTemplateModel.updateTime);
        return dataBean;
    }

    /**
     * The default export embeds image bitmaps as base64 in the JSON.
     */
    public static String convertElements2Json(List<Element> elements) {
        return convertElements2Json(elements, true);
    }

    /**
     * Builds a JSON array with one object per element in list order, which is also the order
     * convertJson2Elements rebuilds them. Each object gets the shared geometry and flags, then
     * type-specific keys chosen by the element type; types not listed in the switch get only the
     * shared keys. needBase64 affects only type 4 images. A null list throws NullPointerException
     * at the loop.
     */
    public static String convertElements2Json(List<Element> elements, boolean needBase64) {
        JSONArray json_array = new JSONArray();
        for (Element item : elements) {
            JSONObject obj = new JSONObject();
            obj.put("type", item.type);
            obj.put("orientation", item.orientation);
            // Width and height are converted by the element's own getMmByPix. Left and top are
            // converted here: the outer margin is removed, then the result is divided by
            // AppUtil.scaleYY and the element scale. For example, with scaleYY 8, scale 1.5 and
            // margin 20, left 140 is stored as (140 - 20) / 8 / 1.5 = 10. convertJson2Elements
            // applies the inverse.
            float tmpWidth = item.getMmByPix(item.width);
            float tmpHeight = item.getMmByPix(item.height);
            float tmpLeft = (item.left - BaseDragYY.OUTER_MARGIN) / AppUtil.scaleYY / item.scale;
            float tmpTop = (item.top - BaseDragYY.OUTER_MARGIN) / AppUtil.scaleYY / item.scale;
            obj.put("width", tmpWidth);
            obj.put("height", tmpHeight);
            obj.put("left", tmpLeft);
            obj.put("top", tmpTop);
            obj.put("rate", item.rate);
            obj.put("isLock", item.isLock);

            // Type codes are 1 text, 2 barcode, 3 QR code, 4 image, 8 logo, 6 line, 7 rectangle,
            // 16 image frame, 9 time and 5 table. These match the classes that
            // convertJson2Elements creates for each code.
            switch (item.type) {
                case 1:
                    Element tv = item;
                    obj.put("_content", tv._content);
                    obj.put("dataSourceColIndex", tv.dataSourceColIndex);
                    obj.put("dataSourceColName", tv.dataSourceColName);
                    obj.put("dataSourceRowIndex", tv.dataSourceRowIndex);
                    obj.put("datamode", tv.inputMode);
                    obj.put("textDirection", tv.textDirection);
                    obj.put("isAntiWhite", tv.isAntiWhite ? 1 : 0);
                    obj.put("familyName", tv.familyName);
                    // The font size is stored as the real size from GlobalYY.fontRealArr, not as
                    // the index. An index outside the array is saved as the size of the first
                    // entry.
                    obj.put("fontIndex", Index2Threshold(tv.fontIndex));
                    obj.put("fontBlod", tv.fontBlod);
                    obj.put("fontItalic", tv.fontItalic);
                    obj.put("fontUnderline", tv.fontUnderline);
                    obj.put("fontDelete", tv.fontDelete);
                    obj.put("textMode", tv.textMode);
                    obj.put("textCellSpace", tv.textCellSpace);
                    obj.put("textRowSpace", tv.textRowSpace);
                    obj.put("ddStep", tv.ddStep);
                    break;

                case 2:
                    Element tvBarCode = item;
                    obj.put("datamode", tvBarCode.inputMode);

                    obj.put("_content", tvBarCode._content);
                    obj.put("dataSourceColIndex", tvBarCode.dataSourceColIndex);
                    obj.put("dataSourceColName", tvBarCode.dataSourceColName);
                    obj.put("dataSourceRowIndex", tvBarCode.dataSourceRowIndex);
                    // The barcode symbology from bformat is saved under the encoding key, the same
                    // key that QR codes use for their encoding field.
                    obj.put("encoding", tvBarCode.bformat);
                    obj.put("textPlace", tvBarCode.textPlace);
                    obj.put("familyName", tvBarCode.familyName);
                    obj.put("fontIndex", Index2Threshold(tvBarCode.fontIndex));
                    obj.put("fontBlod", tvBarCode.fontBlod);
                    obj.put("fontItalic", tvBarCode.fontItalic);
                    obj.put("fontUnderline", tvBarCode.fontUnderline);
                    obj.put("fontDelete", tvBarCode.fontDelete);
                    obj.put("textMode", tvBarCode.textMode);
                    obj.put("ddStep", tvBarCode.ddStep);
                    break;

                case 3:
                    Element tvQrCode = item;
                    obj.put("_content", tvQrCode._content);
                    obj.put("dataSourceColIndex", tvQrCode.dataSourceColIndex);
                    obj.put("dataSourceColName", tvQrCode.dataSourceColName);
                    obj.put("dataSourceRowIndex", tvQrCode.dataSourceRowIndex);
                    obj.put("datamode", tvQrCode.inputMode);
                    obj.put("ddStep", tvQrCode.ddStep);
                    obj.put("encoding", tvQrCode.encoding);
                    // isShowLogo is read only from a QrCodeFamilyElement; any other class carrying
                    // type 3 saves 0.
                    obj.put("isShowLogo", (item instanceof QrCodeFamilyElement && ((QrCodeFamilyElement) item).isShowLogo) ? 1 : 0);
                    break;
                case 4:
                    Element imgFamily = item;
                    obj.put("imageUrlString", imgFamily.imageUrlString);
                    obj.put("grayYZ", imgFamily.grayYZ);
                    obj.put("isblack", imgFamily.isblack);
                    // With needBase64 false, the bitmap is written to a file named from the
                    // current milliseconds plus element.png. The value returned by saveBitmapFile
                    // is stored under tempBitmap in place of base64 text.
                    if (needBase64) {
                        obj.put("tempBitmap", BitmapUtils.bitmapToBase64(imgFamily.tempBitmap));
                    } else {
                        obj.put("tempBitmap", BitmapUtils.saveBitmapFile(imgFamily.tempBitmap, System.currentTimeMillis() + "element.png"));
                    }
                    break;
                case 8:
                    Element imgLogo = item;
                    obj.put("grayYZ", imgLogo.grayYZ);
                    obj.put("imageUrlString", imgLogo.imageUrlString);
                    // Logos always embed base64, whatever needBase64 is.
                    obj.put("tempBitmap", BitmapUtils.bitmapToBase64(imgLogo.tempBitmap));
                    obj.put("isAntiWhite", imgLogo.isAntiWhite ? 1 : 0);
                    break;
                case 6:
                    LineFamilyElement lineElement = (LineFamilyElement) item;
                    obj.put("lineType", lineElement.lineType);
                    obj.put("lineSpace", lineElement.lineSpace);
                    obj.put("lineHeight", lineElement.lineHeight);
                    break;
                case 7:
                    RectFamilyElement rectElement = (RectFamilyElement) item;
                    obj.put("lineType", rectElement.lineType);
                    obj.put("rectRound", rectElement.rectRound);
                    obj.put("numberEdges", rectElement.numberEdges);
                    obj.put("fillRect", rectElement.fillRect);
                    obj.put("lineStyle", rectElement.lineStyle);
                    obj.put("lineWidth", rectElement.lineStrokeWidth);
                    break;

                case 16:
                    obj.put("imageUrlString", item.imageUrlString);
                    break;

                case 9:
                    TimeFamilyElement timeFamily = (TimeFamilyElement) item;
                    obj.put("date_format", timeFamily.date_format);
                    obj.put("time_format", timeFamily.time_format);
                    // For real-time stamps, both deviations are reset to "0" on the element
                    // itself, not only in the JSON, before they are written.
                    if (timeFamily.isActualTime) {
                        timeFamily.datedeviation = "0";
                        timeFamily.timedeviation = "0";
                    }
                    obj.put("datedeviation", timeFamily.datedeviation);
                    obj.put("timedeviation", timeFamily.timedeviation);
                    obj.put("_content", timeFamily._content);
                    obj.put("familyName", timeFamily.familyName);
                    obj.put("fontIndex", Index2Threshold(timeFamily.fontIndex));
                    obj.put("fontBlod", timeFamily.fontBlod);
                    obj.put("fontItalic", timeFamily.fontItalic);
                    obj.put("fontUnderline", timeFamily.fontUnderline);
                    obj.put("fontDelete", timeFamily.fontDelete);
                    obj.put("textCellSpace", timeFamily.textCellSpace);
                    obj.put("textRowSpace", timeFamily.textRowSpace);
                    obj.put("textMode", timeFamily.textMode);
                    obj.put("textDirection", timeFamily.textDirection);
                    obj.put("timePrefix", timeFamily.timePrefix);
                    break;
                case 5:
                    TableFamilyElement tableFamilyElement = (TableFamilyElement) item;
                    // Column widths and row heights are written as comma lists of pixel values
                    // divided by scaleYY and the element scale, with no trailing comma. For
                    // example, widths 80 and 160 with scaleYY 8 and scale 1 give "10.0,20.0". An
                    // empty list gives an empty string.
                    String cellWidth = "";
                    for (int i = 0; i < tableFamilyElement.columWidths.size(); i++) {
                        if (i != tableFamilyElement.columWidths.size() - 1) {
                            cellWidth += tableFamilyElement.columWidths.get(i) / AppUtil.scaleYY / item.scale + ",";
                        } else {
                            cellWidth += tableFamilyElement.columWidths.get(i) / AppUtil.scaleYY / item.scale;
                        }
                    }
                    obj.put("cellWidth", cellWidth);
                    obj.put("lineWidth", tableFamilyElement.strokeWidth);
                    // The merge list goes in as a nested value. The loader reads it back with
                    // getString and parses it into TableMergeBean entries.
                    obj.put("mergeArrStr", tableFamilyElement.mergeList);

                    String rowsHeight = "";
                    for (int i = 0; i < tableFamilyElement.rowHeights.size(); i++) {
                        if (i != tableFamilyElement.rowHeights.size() - 1) {
                            rowsHeight += tableFamilyElement.rowHeights.get(i) / AppUtil.scaleYY / item.scale + ",";
                        } else {
                            rowsHeight += tableFamilyElement.rowHeights.get(i) / AppUtil.scaleYY / item.scale;
                        }
                    }

                    obj.put("rowsHeight", rowsHeight);
                    obj.put("rows", tableFamilyElement.rowcount);
                    obj.put("cols", tableFamilyElement.cellcount);
                    List<SaveChildsStrBean> mList = new ArrayList<>();

                    // One bean is written per cell in row-major order, rows outer and cells inner,
                    // using 1-based "row,cell" keys. Empty cells still get a bean, so the list
                    // length is rows times cols. The loader relies on this order to rebuild the
                    // keys from the list index.
                    for (int row = 1; row < tableFamilyElement.rowcount + 1; row++) {
                        for (int cell = 1; cell < tableFamilyElement.cellcount + 1; cell++) {
                            String key = row + "," + cell;
                            SaveChildsStrBean bean = new SaveChildsStrBean();
                            mList.add(bean);

                            // Each per-cell map holds strings. A missing or empty value leaves the
                            // bean's default, with three exceptions: content, font family and
                            // column name become "", and the font size falls back to the table's
                            // own fontIndex.
                            String fontDdStep = tableFamilyElement.textDdStep.get(key);
                            if (!TextUtils.isEmpty(fontDdStep)) {
                                bean.setDdStep(Integer.valueOf(fontDdStep));
                            }
                            String fontBold = tableFamilyElement.textBmap.get(key);
                            if (!TextUtils.isEmpty(fontBold)) {
                                bean.setFontBlod(Integer.valueOf(fontBold));
                            }
                            String fontContent = tableFamilyElement.contentmap.get(key);
                            if (!TextUtils.isEmpty(fontContent)) {
                                bean.set_content(fontContent);
                            } else {
                                bean.set_content("");
                            }

                            String fontItalic = tableFamilyElement.textImap.get(key);
                            if (!TextUtils.isEmpty(fontItalic)) {
                                bean.setFontItalic(Integer.valueOf(fontItalic));
                            }

                            String fontUnderline = tableFamilyElement.textUmap.get(key);
                            if (!TextUtils.isEmpty(fontUnderline)) {
                                bean.setFontUnderline(Integer.valueOf(fontUnderline));
                            }

                            String fontIndex = tableFamilyElement.textsizemap.get(key);
                            if (!TextUtils.isEmpty(fontIndex)) {
                                // Cell font sizes are kept as indexes in the map but written as
                                // real sizes, like those of other elements.
                                bean.setFontIndex(Index2Threshold(Integer.valueOf(fontIndex)));
                            } else {
                                bean.setFontIndex(Index2Threshold(tableFamilyElement.fontIndex));
                            }

                            String dataSourceColIndex = tableFamilyElement.textExcelColIndex.get(key);
                            if (!TextUtils.isEmpty(dataSourceColIndex)) {
                                bean.setDataSourceColIndex(Integer.valueOf(dataSourceColIndex));
                            }

                            String dataSourceColName = tableFamilyElement.textExcelSourceColName.get(key);
                            if (!TextUtils.isEmpty(dataSourceColName)) {
                                bean.setDataSourceColName(dataSourceColName);
                            } else {
                                bean.setDataSourceColName("");
                            }

                            String fontDelete = tableFamilyElement.textDmap.get(key);
                            if (!TextUtils.isEmpty(fontDelete)) {
                                bean.setFontDelete(Integer.valueOf(fontDelete));
                            }

                            String textInputMode = tableFamilyElement.textInputMode.get(key);
                            if (!TextUtils.isEmpty(textInputMode)) {
                                bean.setDatamode(Integer.valueOf(textInputMode));
                            }

                            String textModeMap = tableFamilyElement.textModemap.get(key);
                            if (!TextUtils.isEmpty(textModeMap)) {
                                bean.setTextMode(Integer.valueOf(textModeMap));
                            }

                            String textFontName = tableFamilyElement.textFontName.get(key);
                            if (!TextUtils.isEmpty(textFontName)) {
                                bean.setFamilyName(textFontName);
                            } else {
                                bean.setFamilyName("");
                            }

                            String textRowMap = tableFamilyElement.textRowmap.get(key);
                            if (!TextUtils.isEmpty(textRowMap)) {
                                bean.setTextRowSpace(Float.valueOf(textRowMap));
                            }

                            String textlineMap = tableFamilyElement.textlinemap.get(key);
                            if (!TextUtils.isEmpty(textlineMap)) {
                                bean.setTextCellSpace(Float.valueOf(textlineMap));
                            }
                        }
                    }
                    // Cells are nested as a JSON string, not as an array, so the loader reads them
                    // with getString and parses them a second time.
                    obj.put("saveChildsStr", JSON.toJSONString(mList));
                    break;
            }
            json_array.add(obj);
        }
        return json_array.toJSONString();
    }

    /**
     * Maps a font index to its real size in GlobalYY.fontRealArr. Any index below 0 or past the
     * end returns the first entry instead of throwing.
     */
    public static float Index2Threshold(int fontIndex) {
        if (fontIndex >= 0 && fontIndex <= GlobalYY.fontRealArr.length - 1) {
            return GlobalYY.fontRealArr[fontIndex];
        }
        return GlobalYY.fontRealArr[0];
    }

    /**
     * Inverse of Index2Threshold: returns the index of the first size within 0.1 of value. Values
     * below the first entry give 0 and values above the last give the last index. A value in range
     * that matches no entry also gives 0. If the entries were 9, 10.5 and 12, then 10.45 would
     * give 1 and 11 would give 0.
     */
    public static int Threshold2Index(double value) {
        int result = 0;
        if (value < GlobalYY.fontRealArr[0]) {
            return result;
        }
        if (value > GlobalYY.fontRealArr[GlobalYY.fontRealArr.length - 1]) {
            result = GlobalYY.fontRealArr.length - 1;
            return result;
        }

        for (int i = 0; i < GlobalYY.fontRealArr.length; i++) {
            if (Math.abs(value - (double) GlobalYY.fontRealArr[i]) < 0.1) {
                result = i;
                break;
            }
        }

        return result;
    }

    /**
     * Parses element JSON into a CopyOnWriteArrayList of family elements sized for the screen,
     * multiplying stored values by AppUtil.scaleYY and lb.scale and adding BaseDragYY.OUTER_MARGIN
     * to positions. Elements of unknown type are skipped and reading continues. Any exception
     * outside the per-element try, including one from a null elems, ends parsing and returns what
     * was built so far. The method also sets StaticVariable.createLevel as a side effect.
     */
    public static List<Element> convertJson2Elements(Context mContext, Label lb, String elems, int action_type) {
        List<Element> elements_controller = new CopyOnWriteArrayList<Element>();
        float left_bk;
        float top_bk;
        try {
            // Only the exact text "[]" returns early, before createLevel is touched; any other
            // empty array goes through the parse below.
            if (elems.equals("[]")) {
                return elements_controller;
            }
            // createLevel becomes 2 for action type 4 and 0 otherwise; getLabel overwrites it
            // afterwards.
            StaticVariable.createLevel = 0;
            if (action_type == 4) {
                StaticVariable.createLevel = 2;
            }
            JSONArray json_array = JSON.parseArray(elems);
            // These hold the right and bottom edges of the last element added, used only by the
            // legacy layout at the end of the loop. A value of 0 means no element has been placed
            // yet.
            left_bk = 0;
            top_bk = 0;
            for (int i = 0, imax = json_array.size(); i < imax; i++) {
                JSONObject obj = (JSONObject) json_array.get(i);
                FamilyElement element = null;
                // Missing numeric keys read as 0 through getIntValue and getDoubleValue, so an
                // entry without a type falls to the default case and is skipped.
                int tmpType = obj.getIntValue("type");
                float tmpWidth = (float) obj.getDoubleValue("width");
                float tmpHeight = (float) obj.getDoubleValue("height");
                float tmpTop = (float) obj.getDoubleValue("top");
                float tmpLeft = (float) obj.getDoubleValue("left");
                // Legacy templates, those with an empty templateVersion, stretch each element
                // except type 16 to span the label's Height with equal margins, keeping its aspect
                // ratio. With direction 1 the width is fitted to Height minus twice left;
                // otherwise the height is fitted to Height minus twice top. For example, Height
                // 12, top 1, height 5 and width 20 give height 10 and width 40. Elements already
                // at or above the target keep their size.
                if (TextUtils.isEmpty(lb.templateVersion)) {
                    if (tmpType != 16) {

                        if (lb.printInfo.PrintDirect == 1) {
                            if (tmpWidth < lb.Height - (tmpLeft * 2)) {
                                float tmp = ((lb.Height - (tmpLeft * 2)));
                                tmpHeight = tmpHeight * (tmp / tmpWidth);
                                tmpWidth = tmp;
                            }
                        } else {
                            if (tmpHeight < lb.Height - (tmpTop * 2)) {
                                float tmp = ((lb.Height - (tmpTop * 2)));
                                tmpWidth = tmpWidth * (tmp / tmpHeight);
                                tmpHeight = tmp;
                            }
                        }
                    }
                    // templates without a version load images as logos
                    if (tmpType == 4) {
                        tmpType = 8;
                    }
                }

                // Screen sizes use the possibly stretched tmp values, while positions use the raw
                // left and top from the JSON.
                float rWidth = tmpWidth / 1 * AppUtil.scaleYY * lb.scale;
                float rHeight = tmpHeight / 1 * AppUtil.scaleYY * lb.scale;
                float rLeft = (float) obj.getDoubleValue("left") / 1 * AppUtil.scaleYY * lb.scale + BaseDragYY.OUTER_MARGIN;
                float rTop = (float) obj.getDoubleValue("top") / 1 * AppUtil.scaleYY * lb.scale + BaseDragYY.OUTER_MARGIN;
                String f = "";
                // a failure while reading one element is logged and the element built so far is kept
                try {
                    switch (tmpType) {
                        case 1: {
                            String ctx = obj.getString("_content");
                            TextFamilyElement tv = new TextFamilyElement(mContext, ctx, rWidth, rHeight, lb);
                            element = tv;
                            tv.dataSourceColIndex = obj.getIntValue("dataSourceColIndex");
                            tv.dataSourceColName = obj.getString("dataSourceColName");
                            tv.dataSourceRowIndex = obj.getIntValue("dataSourceRowIndex");
                            tv.inputMode = obj.getIntValue("datamode");
                            tv.ddStep = obj.getIntValue("ddStep");
                            f = obj.getString("familyName");
                            tv.familyName = FontUtil.replaceDefaulFamily(f, mContext);
                            tv.fontBlod = obj.getIntValue("fontBlod");
                            tv.fontDelete = obj.getIntValue("fontDelete");
                            LogUtils.i("UtilYY convertJson2Elements fontIndex:" + tv.fontIndex);
                            tv.fontItalic = obj.getIntValue("fontItalic");
                            tv.fontUnderline = obj.getIntValue("fontUnderline");
                            // Any non-zero isAntiWhite counts as true for text, whereas logos
                            // below need exactly 1.
                            tv.isAntiWhite = obj.getIntValue("isAntiWhite") == 0 ? false : true;
                            tv.isLock = obj.getIntValue("isLock");
                            tv.left = rLeft;
                            tv.top = rTop;
                            tv.rate = obj.getIntValue("rate");

                            tv.textCellSpace = (float) obj.getDoubleValue("textCellSpace");
                            tv.textRowSpace = (float) obj.getDoubleValue("textRowSpace");
                            tv.typeface = getFontByName(mContext, tv.typeface, tv.familyName);
                            tv.orientation = obj.getIntValue("orientation");
                            tv.textDirection = obj.getIntValue("textDirection");
                            // Legacy text is forced to text mode 3 with autoBreak 0. Versioned
                            // text keeps its saved mode and is then adjusted to the paper type.
                            if (TextUtils.isEmpty(lb.templateVersion)) {
                                tv.textMode = 3;
                                tv.autoBreak = 0;
                            } else {
                                tv.textMode = obj.getIntValue("textMode");
                                tv.changePaperType(lb.printInfo.PageType);
                            }

                            // The stored real size is mapped back to an index. For legacy
                            // templates, an index above 12 under Q1Theme, or above 10 under
                            // YYTheme, is replaced by refitTextHorizontalHeight for the content
                            // and current height.
                            float tmpFontIndex = Threshold2Index(obj.getDoubleValue("fontIndex"));
                            if (TextUtils.isEmpty(lb.templateVersion)) {
                                if (SharePreUtil.getTheme() == R.style.Q1Theme && tmpFontIndex > 12) {
                                    tmpFontIndex = tv.refitTextHorizontalHeight(tv._content, tv.height);
                                } else if (SharePreUtil.getTheme() == R.style.YYTheme && tmpFontIndex > 10) {
                                    tmpFontIndex = tv.refitTextHorizontalHeight(tv._content, tv.height);
                                }
                            }
                            tv.fontIndex = (int) tmpFontIndex;
                        }
                        break;
                        case 2: {
                            String rawValue = obj.getString("_content");

                            BarCodeFamilyElement _barcode = new BarCodeFamilyElement(mContext, rawValue, rWidth, rHeight, 1, lb);
                            element = _barcode;
                            _barcode.dataSourceColIndex = obj.getIntValue("dataSourceColIndex");
                            _barcode.dataSourceColName = obj.getString("dataSourceColName");
                            _barcode.dataSourceRowIndex = obj.getIntValue("dataSourceRowIndex");
                            _barcode.inputMode = obj.getIntValue("datamode");
                            _barcode.ddStep = obj.getIntValue("ddStep");
                            _barcode.bformat = obj.getIntValue("encoding");

                            f = obj.getString("familyName");
                            _barcode.familyName = FontUtil.replaceDefaulFamily(f, mContext);
                            _barcode.fontBlod = obj.getIntValue("fontBlod");
                            _barcode.fontDelete = obj.getIntValue("fontDelete");
                            _barcode.fontIndex = Threshold2Index(obj.getDoubleValue("fontIndex"));
                            _barcode.fontItalic = obj.getIntValue("fontItalic");
                            _barcode.fontUnderline = obj.getIntValue("fontUnderline");
                            _barcode.textMode = obj.getIntValue("textMode");
                            _barcode.textPlace = obj.getIntValue("textPlace");
                            _barcode.typeface = getFontByName(mContext, _barcode.typeface, _barcode.familyName);
                        }

                        break;
                        case 3: {
                            String code = obj.getString("_content");

                            QrCodeFamilyElement qr = new QrCodeFamilyElement(mContext, code, 0, 0, rWidth, rHeight, lb);
                            element = qr;
                            qr.dataSourceColIndex = obj.getIntValue("dataSourceColIndex");
                            qr.dataSourceColName = obj.getString("dataSourceColName");
                            qr.dataSourceRowIndex = obj.getIntValue("dataSourceRowIndex");
                            qr.inputMode = obj.getIntValue("datamode");
                            qr.ddStep = obj.getIntValue("ddStep");
                            qr.encoding = obj.getIntValue("encoding");

                            qr.rate = obj.getIntValue("rate");
                            qr.isShowLogo = (obj.getIntValue("isShowLogo") == 1) ? true : false;
                            // Encoding 5 forces a 4 to 1 shape by changing tmpWidth or tmpHeight,
                            // which the shared code after the switch uses for the final size. At
                            // rates divisible by 180 the height becomes width / 4, so 40 wide
                            // gives 10 high; at other rates the width becomes height / 4. rWidth
                            // and rHeight, already passed to the constructor, are not changed.
                            if (qr.encoding - 5 == 0) {
                                if (qr.rate % 180 == 0) {
                                    tmpHeight = tmpWidth / 4;
                                } else {
                                    tmpWidth = tmpHeight / 4;
                                }
                            }
                        }

                        break;
                        case 4: {
                            String imageUrl = "";
                            String imageUrlString = obj.getString("imageUrlString");
                            // The literal "(null)" is treated as no URL. A missing key yields
                            // null, which is passed on as it is.
                            if (!"(null)".equals(imageUrlString)) {
                                imageUrl = imageUrlString;
                            }
                            // The embedded base64 bitmap is decoded first. downloadImage is then
                            // called with the URL, which may be empty or null.
                            ImageFamilyElement img = new ImageFamilyElement(mContext, BitmapUtils.base64ToBitmap(obj.getString("tempBitmap")), rWidth, rHeight,
                                    lb);
                            element = img;
                            img.grayYZ = obj.getIntValue("grayYZ");
                            img.imageUrlString = imageUrl;
                            img.downloadImage(mContext, imageUrl);
                            img.isblack = obj.getIntValue("isblack");
                            break;
                        }
                        case 16: {
                            String imageUrl = "";
                            // imageName takes precedence over imageUrlString. With neither key
                            // present, the URL stays empty.
                            if (obj.containsKey("imageName")) {
                                imageUrl = obj.getString("imageName");
                            } else if (obj.containsKey("imageUrlString")) {
                                imageUrl = obj.getString("imageUrlString");
                            }

                            // The frame size is taken from the label margins shifted by the outer
                            // margin, not from the stored width and height.
                            RectF rect = lb.getMarginsForFamily();
                            rect.set(rect.left + BaseDragYY.OUTER_MARGIN, rect.top + BaseDragYY.OUTER_MARGIN, rect.right + BaseDragYY.OUTER_MARGIN,
                                    rect.bottom + BaseDragYY.OUTER_MARGIN);
                            float suitableWidth = rect.width();
                            float suitableHeight = rect.height();

                            element = new ImageFrameFamily(mContext, suitableWidth, suitableHeight, null, imageUrl, lb);
                            element.height = 0;
                            element.imageUrlString = imageUrl;
                            element.top = ((float) obj.getDoubleValue("top") / 1 * 8 * lb.scale) + BaseDragYY.OUTER_MARGIN;
                            break;
                        }
                        case 8: {
                            LogoFamilyElement logo = new LogoFamilyElement(mContext, BitmapUtils.base64ToBitmap(obj.getString("tempBitmap")), rWidth, rHeight, lb);
                            element = logo;
                            // A logo is anti-white only when the stored value is exactly 1.
                            logo.isAntiWhite = obj.getIntValue("isAntiWhite") == 1 ? true : false;
                            break;
                        }
                        case 6: {
                            LineFamilyElement _line = new LineFamilyElement(mContext, rWidth, rHeight, lb);
                            element = _line;
                            _line.lineSpace = (float) obj.getDoubleValue("lineSpace");
                            _line.lineType = obj.getIntValue("lineType");
                            _line.lineHeight = (float) obj.getDoubleValue("lineHeight");
                        }
                        break;
                        case 7: {
                            RectFamilyElement r = new RectFamilyElement(mContext, rWidth, rHeight, lb);
                            element = r;
                            r.fillRect = obj.getIntValue("fillRect");
                            r.lineType = obj.getIntValue("lineType");
                            r.lineStrokeWidth = (float) obj.getDoubleValue("lineWidth");
                            r.rectRound = (float) obj.getDoubleValue("rectRound");
                            r.lineStyle = obj.getIntValue("lineStyle");
                            // numberEdges is read only when present, so older JSON keeps the
                            // rectangle's default.
                            if (obj.containsKey("numberEdges")) {
                                r.numberEdges = obj.getIntValue("numberEdges");
                            }
                        }
                        break;
                        case 9: {
                            String content = obj.getString("_content");
                            TimeFamilyElement timeFamilyElement = new TimeFamilyElement(mContext, content, rWidth, rHeight, lb);
                            element = timeFamilyElement;
                            timeFamilyElement.date_format = obj.getIntValue("date_format");
                            timeFamilyElement.datedeviation = obj.getString("datedeviation");
                            f = obj.getString("familyName");
                            timeFamilyElement.familyName = FontUtil.replaceDefaulFamily(f, mContext);
                            timeFamilyElement.typeface = getFontByName(mContext, timeFamilyElement.typeface, timeFamilyElement.familyName);
                            timeFamilyElement.fontBlod = obj.getIntValue("fontBlod");
                            timeFamilyElement.fontDelete = obj.getIntValue("fontDelete");
                            // Uses the same legacy refit rule as text elements: above 12 under
                            // Q1Theme, above 10 under YYTheme.
                            float tmpFontIndex = Threshold2Index(obj.getDoubleValue("fontIndex"));
                            if (TextUtils.isEmpty(lb.templateVersion)) {
                                if (SharePreUtil.getTheme() == R.style.Q1Theme && tmpFontIndex > 12) {
                                    tmpFontIndex = timeFamilyElement.refitTextHorizontalHeight(timeFamilyElement._content, timeFamilyElement.height);
                                } else if (SharePreUtil.getTheme() == R.style.YYTheme && tmpFontIndex > 10) {
                                    tmpFontIndex = timeFamilyElement.refitTextHorizontalHeight(timeFamilyElement._content, timeFamilyElement.height);
                                }
                            }
                            timeFamilyElement.fontIndex = (int) tmpFontIndex;
                            timeFamilyElement.fontItalic = obj.getIntValue("fontItalic");
                            timeFamilyElement.fontUnderline = obj.getIntValue("fontUnderline");
                            timeFamilyElement.time_format = obj.getIntValue("time_format");
                            timeFamilyElement.timedeviation = obj.getString("timedeviation");
                            timeFamilyElement.textDirection = obj.getIntValue("textDirection");
                            // Legacy time stamps use text mode 3 like legacy text, but with
                            // autoBreak 1.
                            if (TextUtils.isEmpty(lb.templateVersion)) {
                                timeFamilyElement.textMode = 3;
                                timeFamilyElement.autoBreak = 1;
                            } else {
                                timeFamilyElement.textMode = obj.getIntValue("textMode");
                                timeFamilyElement.changePaperType(lb.printInfo.PageType);
                            }
                            timeFamilyElement.textCellSpace = (float) obj.getDoubleValue("textCellSpace");
                            timeFamilyElement.textRowSpace = (float) obj.getDoubleValue("textRowSpace");
                            timeFamilyElement.timePrefix = obj.getString("timePrefix");
                            // Called last, after the formats, deviations and prefix are set, so
                            // the displayed content reflects all of them.
                            timeFamilyElement.changeDateTimeContent();
                        }
                        break;
                        case 5:
                            TableFamilyElement tableFamilyElement = new TableFamilyElement(mContext, rWidth, rHeight, lb, false);
                            element = tableFamilyElement;
                            // Stored widths are parsed by getColumWidths, and each is then
                            // multiplied by 8 and the label scale here.
                            tableFamilyElement.columWidths = tableFamilyElement.getColumWidths(obj.getString("cellWidth"), lb.scale);
                            if (tableFamilyElement.columWidths != null) {
                                for (int index = 0; index < tableFamilyElement.columWidths.size(); index++) {
                                    tableFamilyElement.columWidths.set(index, (tableFamilyElement.columWidths.get(index) * 8 * lb.scale));
                                }
                            }
                            tableFamilyElement.strokeWidth = (float) obj.getDoubleValue("lineWidth");
                            String mergeStr = obj.getString("mergeArrStr");
                            List<TableMergeBean> mTempList = JSON.parseArray(mergeStr, TableMergeBean.class);
                            tableFamilyElement.mergeList = new ArrayList(mTempList);
                            if (tableFamilyElement.mergeList != null && tableFamilyElement.mergeList.size() > 0) {
                                for (int index = 0; index < tableFamilyElement.mergeList.size(); index++) {
                                    TableMergeBean tempBean = tableFamilyElement.mergeList.get(index);
                                    String mergeSelectItemPos = "";
                                    // Each merge range holds 0-based, inclusive row (x) and column
                                    // (y) bounds, which are turned into 1-based "|(row,cell)"
                                    // entries. For example, x 0 to 1 and y 0 to 0 give
                                    // "|(1,1)|(2,1)". Each merge produces one string, passed to
                                    // DrawtableYYUtil.dataFormatConversion.
                                    for (int row = tempBean.getxMin() + 1; row <= tempBean.getxMax() + 1; row++) {
                                        for (int cell = tempBean.getyMin() + 1; cell <= tempBean.getyMax() + 1; cell++) {
                                            mergeSelectItemPos += "|(" + row + "," + cell + ")";
                                        }
                                    }
                                    DrawtableYYUtil.dataFormatConversion(tableFamilyElement, mergeSelectItemPos);
                                }
                            }
                            String rowsHeight = obj.getString("rowsHeight");
                            // Row heights get the same conversion as column widths: times 8 and
                            // the label scale.
                            tableFamilyElement.rowHeights = tableFamilyElement.getRowHeights(rowsHeight, lb.scale);
                            if (tableFamilyElement.rowHeights != null) {
                                for (int index = 0; index < tableFamilyElement.rowHeights.size(); index++) {
                                    tableFamilyElement.rowHeights.set(index, (tableFamilyElement.rowHeights.get(index) * 8 * lb.scale));
                                }
                            }
                            tableFamilyElement.rowcount = obj.getIntValue("rows");
                            tableFamilyElement.cellcount = obj.getIntValue("cols");

                            String saveChildsStr = obj.getString("saveChildsStr");
                            if (!TextUtils.isEmpty(saveChildsStr)) {
                                List<SaveChildsStrBean> mList = JSON.parseArray(saveChildsStr, SaveChildsStrBean.class);
                                for (int index = 0; index < mList.size(); index++) {
                                    // Cell keys are rebuilt from the list position in row-major
                                    // order, matching the writer; with cols 3, index 4 becomes row
                                    // 2, cell 2. This depends on cols being read before this loop.
                                    int row = index / tableFamilyElement.cellcount + 1;
                                    int cell = index % tableFamilyElement.cellcount + 1;
                                    String key = row + "," + cell;
                                    SaveChildsStrBean bean = mList.get(index);
                                    // Only positive numbers and non-empty strings are stored.
                                    // Zeros and blanks leave the key out of the map, so the table
                                    // defaults apply.
                                    if (bean.getDdStep() > 0) {
                                        tableFamilyElement.textDdStep.put(key, String.valueOf(bean.getDdStep()));
                                    }
                                    if (bean.getFontBlod() > 0) {
                                        tableFamilyElement.textBmap.put(key, String.valueOf(bean.getFontBlod()));
                                    }

                                    // Row and cell spacing prefer the textRowSpace and
                                    // textCellSpace fields and fall back to textRow and textline
                                    // when those are 0.
                                    if (bean.getTextRow() > 0 || bean.getTextRowSpace() > 0) {
                                        tableFamilyElement.textRowmap.put(key, bean.getTextRowSpace() > 0 ? bean.getTextRowSpace() + "" : bean.getTextRow() + "");
                                    }
                                    if (bean.getTextline() > 0 || bean.getTextCellSpace() > 0) {
                                        tableFamilyElement.textlinemap.put(key, bean.getTextCellSpace() > 0 ? bean.getTextCellSpace() + "" : bean.getTextline() + "");
                                    }

                                    if (!TextUtils.isEmpty(bean.get_content())) {
                                        tableFamilyElement.contentmap.put(key, bean.get_content());
                                    }
                                    if (bean.getFontItalic() > 0) {
                                        tableFamilyElement.textImap.put(key, String.valueOf(bean.getFontItalic()));
                                    }
                                    if (bean.getFontUnderline() > 0) {
                                        tableFamilyElement.textUmap.put(key, String.valueOf(bean.getFontUnderline()));
                                    }
                                    if (bean.getFontIndex() > 0) {
                                        tableFamilyElement.textsizemap.put(key, String.valueOf(Threshold2Index(bean.getFontIndex())));
                                    }
                                    if (bean.getDataSourceColIndex() > 0) {
                                        tableFamilyElement.textExcelColIndex.put(key, String.valueOf(bean.getDataSourceColIndex()));
                                    }
                                    if (!TextUtils.isEmpty(bean.getDataSourceColName())) {
                                        tableFamilyElement.textExcelSourceColName.put(key, bean.getDataSourceColName());
                                    }

                                    if (bean.getFontDelete() > 0) {
                                        tableFamilyElement.textDmap.put(key, String.valueOf(bean.getFontDelete()));
                                    }
                                    // Input mode and text mode are stored for every cell,
                                    // including zero values.
                                    tableFamilyElement.textInputMode.put(key, String.valueOf(bean.getDatamode()));
                                    tableFamilyElement.textModemap.put(key, String.valueOf(bean.getTextMode()));

                                    if (!TextUtils.isEmpty(bean.getFamilyName())) {
                                        tableFamilyElement.textFontName.put(key, bean.getFamilyName());
                                        // A typeface is built for each cell that names its own
                                        // font family.
                                        tableFamilyElement.textFont.put(key, getFontByName(mContext, tableFamilyElement.typeface, bean.getFamilyName()));
                                    }
                                }
                            }
                            break;
                        default:
                            LogUtils.i("其他未知类型：" + tmpType);
                            // continue skips both the shared sizing and the add, and leaves
                            // left_bk and top_bk unchanged. Legacy layout therefore places the
                            // next element after the last one kept.
                            continue;
                    }
                } catch (Exception e) {
                    LogUtils.e("error", e);
                }
                if (element == null) {
                    // the element could not be created, stop reading the remaining ones
                    return elements_controller;
                }
                // The shared geometry is applied after the type-specific step and overrides what
                // was set there. Positions come from rLeft and rTop, the rotation is reduced
                // modulo 360 (450 becomes 90), and sizes are tmpWidth and tmpHeight times scaleYY
                // and the label scale.
                element.left = rLeft;
                element.top = rTop;
                element.rate = obj.getIntValue("rate") % 360;
                element.orientation = obj.getIntValue("orientation");
                element.width = tmpWidth / 1 * AppUtil.scaleYY;
                element.width *= lb.scale;
                element.height = tmpHeight / 1 * AppUtil.scaleYY;
                element.height *= lb.scale;

                element.rate = element.rate % 360;

                element.scale = lb.scale;
                // Runs once the final size and scale are in place.
                element.setFontSize();

                // do some change when new element initialize!
                if (element instanceof TextFamilyElement) {
                    ((TextFamilyElement) element).reflashTextStyle();
                    // Text elements recompute their line split only after their style and size are
                    // set. The stored split changes only when the new result differs.
                    String str_spliteText = ((TextFamilyElement) element).spliteText();
                    if (!TextUtils.equals(str_spliteText, ((TextFamilyElement) element).splitedContent)) {
                        ((TextFamilyElement) element).splitedContent = str_spliteText;
                    }

                } else {
                    // Non-text elements are initialised first, then rotated to their final rate.
                    element.init();
                    element.rate(element.rate);
                }

                // Legacy layout, where label_width is the label Height in screen pixels. With
                // direction 1, each element is centred across that width and stacked below the
                // previous element's bottom. Otherwise it is centred vertically and placed right
                // of the previous element. For example, Height 12, scaleYY 8 and scale 1 give 96,
                // so an element 40 high gets top 28 plus the margin. The first element keeps its
                // own offset along the stacking axis, because both trackers start at 0.
                if (TextUtils.isEmpty(lb.templateVersion)) {
                    if (element instanceof TextFamilyElement) {
                        ((TextFamilyElement) element).resetSize();
                    }
                    float label_width = lb.Height / 1 * AppUtil.scaleYY * lb.scale;
                    if (lb.printInfo.PrintDirect == 1) {
                        element.left = ((label_width - element.width) / 2) + BaseDragYY.OUTER_MARGIN;
                        if (top_bk > 0) {
                            element.top = top_bk;
                        }
                    } else {
                        element.top = ((label_width - element.height) / 2) + BaseDragYY.OUTER_MARGIN;
                        if (left_bk > 0) {
                            element.left = left_bk;
                        }
                    }
                }
                // Each add on a CopyOnWriteArrayList copies the backing array, so the list can be
                // iterated while it is being added to.
                elements_controller.add(element);
                // Edges are recorded only for elements that were actually added.
                left_bk = element.left + element.width;
                top_bk = element.top + element.height;
            }
        } catch (Exception ab) {
            LogUtils.e("error", ab);
        }
        return elements_controller;
    }

    /**
     * Builds the typeface from familyName through FontUtil.createTypeface and returns it.
     */
    public static Typeface getFontByName(Context mContext, Typeface typeface, String familyName) {
        return FontUtil.createTypeface(familyName);
    }

    /**
     * Adjusts a fitted font index when the content length lies strictly between two thirds of the
     * available length and the full length. The available length is blankAreaLen, or the drag
     * view's labelHeight times 8 when blankAreaLen is 0. In that band, YYTheme sets any index
     * above 6 to 10, and other themes set any index above 8 to 12, which can lower an index as
     * well as raise it. For example, max 96 gives min 64, and contentLen 80 with index 9 under
     * another theme returns 12.
     */
    public static int getBGIMGFontIndex(float contentLen, int blankAreaLen, int fitFontIndex) {
        float max = 0;
        if (blankAreaLen == 0) {
            max = DrawAreaYY.dragView.lb.labelHeight * 8;
        } else {
            max = blankAreaLen;
        }
        LogUtils.i("text", "max:" + max);
        // Dividing by 1.5 gives two thirds of max as the lower bound of the band.
        double min = max / 1.5;
        LogUtils.i("text", "min:" + min);
        LogUtils.i("text", "availableLen:" + contentLen);

        if (contentLen < max && contentLen > min) {
            if (SharePreUtil.getTheme() == R.style.YYTheme) {
                if (fitFontIndex > 6) {
                    fitFontIndex = 10;
                }
            } else {
                if (fitFontIndex > 8) {
                    fitFontIndex = 12;
                }
            }
            LogUtils.i("text", "-->bgimg fitFontIndex:" + fitFontIndex);
        }
        LogUtils.i("fitFontIndex:" + fitFontIndex);
        return fitFontIndex;
    }

    /**
     * 获取最大字体级别，不同主题取值不同
     */
    public static int GetMaxIndex() {
        // Only YYTheme gets 12; every other theme gets 15.
        if (SharePreUtil.getTheme() == R.style.YYTheme) {
            return 12;
        } else {
            return 15;
        }
    }

    /**
     * 根据标签，型号主板最大，小长度进行调整标签长宽
     */
    public static void filterLable(Label lb) {
        // Uses the model chosen by the saved series id; if none is found, the label is left
        // unchanged. Height is capped at the maximum first and then raised to a minimum: the
        // model's minimum under YYTheme, or a fixed 14 under other themes. Width is only raised to
        // the minimum, never capped. For example, with max height 50 and min 15 under YYTheme,
        // height 60 becomes 50 and height 10 becomes 15.
        ModelBase modelBase = StaticVariable.getModelBaseBySeriesId();
        if (modelBase != null) {
            if (lb.Height > modelBase.getMaxHeight()) {
                lb.Height = modelBase.getMaxHeight();
            }
            if (lb.Height < modelBase.getMinHeight()) {
                if (SharePreUtil.getTheme() == R.style.YYTheme) {
                    lb.Height = modelBase.getMinHeight();
                } else {
                    lb.Height = 14;
                }
            }
            if (lb.Width < modelBase.getMinWidth()) {
                lb.Width = modelBase.getMinWidth();
            }
        }
    }

    /**
     * Maps a blank-area code to a margin: 0 gives 0, 1 gives 4 and 2 gives 10. Any other value,
     * negative ones included, gives 20.
     */
    public static float getBlankAreaF(int blankArea) {
        float margins = 0f;
        if (blankArea == 0) {
            margins = 0;
        } else if (blankArea == 1) {
            margins = 4;
        } else if (blankArea == 2) {
            margins = 10;
        } else {
            margins = 20;
        }
        return margins;
    }

    public static float getDisplayLength(float contentLength, float labelHeight, int blankArea, int paperType, int fixedLength, boolean isSave) {
        return contentLength;
    }

    public static float getViewLength(float displayLength, float labelHeight, int blankArea, int paperType, int fixedLength) {
        return displayLength;
    }
}
