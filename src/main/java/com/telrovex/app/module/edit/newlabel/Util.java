/*
 * Converts label templates between three forms: the editor's in-memory Label with its element
 * list, the stored LabelTemplateModel, and the TemplateGet.DataBean. It also serializes elements
 * to and from a JSON array. Saving runs getLabelModel on a worker thread, which calls
 * convertElements2Json to flatten elements into millimetre-based JSON, hands the model's Gson JSON
 * to TemplateCache and reports the outcome through a Handler. Loading runs the other way:
 * convertJson2Elements scales millimetres back to pixels by 8 times label.scale and rebuilds each
 * element type. Font sizes travel as real sizes through Index2Threshold and Threshold2Index, and
 * getDisplayLength and getViewLength convert cutting lengths between view and printed units.
 */
package com.telrovex.app.module.edit.newlabel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telrovex.app.R;
import com.telrovex.app.bean.SaveChildsStrBean;
import com.telrovex.app.bean.TableMergeBean;
import com.telrovex.app.database.table.LabelTemplateModel;
import com.telrovex.app.module.edit2.newlabel.UtilYY;
import com.telrovex.app.module.home.bean.TemplateGet;
import com.telrovex.app.module.tubeprinter.bean.NumberInfoBean;
import com.telrovex.app.module.tubeprinter.bean.NumberStyleBean;
import com.telrovex.app.module.tubeprinter.utils.BigDecimalUtils;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.BitmapUtils;
import com.telrovex.app.uitls.DrawtableUtil;
import com.telrovex.app.uitls.FontUtil;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.StringUtils;
import com.telrovex.app.uitls.TemplateCache;
import com.telrovex.app.view.stv.core.Barcode1DIndustryElement;
import com.telrovex.app.view.stv.core.Barcode2DIndustryElement;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.ImageIndustryElement;
import com.telrovex.app.view.stv.core.IndustryElement;
import com.telrovex.app.view.stv.core.Label;
import com.telrovex.app.view.stv.core.LineIndustryElement;
import com.telrovex.app.view.stv.core.LogoIndustryElement;
import com.telrovex.app.view.stv.core.RectIndustryElement;
import com.telrovex.app.view.stv.core.SerialIndustryElement;
import com.telrovex.app.view.stv.core.TableIndustryElement;
import com.telrovex.app.view.stv.core.TextIndustryElement;
import com.telrovex.app.view.stv.core.TimeIndustryElement;
import com.telrovex.app.view.stv.tool.Global;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Util {

    /**
     * Persists a label asynchronously. The model is built and written on a new thread, so the
     * caller returns at once and learns the outcome only through the handler. storageLocation
     * picks the store: 0, 2 and 3 write with saveTemplate, while 1 and any unlisted value write
     * with saveTemplateHistory. Locations 1, 2 and any unlisted value first call
     * deleteOldestTemplateHistory(30); 0 and 3 do not.
     */
    public static void saveLabel(final String base64, final Label label, String rfidDataSourceColName,
                                 final int storageLocation, final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Building the model here means stamping label.updateTime and reading
                // DrawArea.labelView both happen on the worker thread, not on the caller's thread.
                LabelTemplateModel labelTemplateModel = getLabelModel(label, base64, rfidDataSourceColName);
                long result;
                if (storageLocation == 0) {
                    // Each branch stores the Gson JSON of the whole model under its lid, and the
                    // boolean outcome becomes 1 for success and 0 for failure.
                    boolean isSaveSuccess = TemplateCache.saveTemplate(new Gson().toJson(labelTemplateModel), labelTemplateModel.lid);
                    result = (long) (isSaveSuccess ? 1 : 0);
                } else if (storageLocation == 1) {
                    TemplateCache.deleteOldestTemplateHistory(30);
                    boolean isSaveSuccess = TemplateCache.saveTemplateHistory(new Gson().toJson(labelTemplateModel), labelTemplateModel.lid);
                    result = isSaveSuccess ? 1 : 0;
                } else if (storageLocation == 2) {
                    TemplateCache.deleteOldestTemplateHistory(30);
                    boolean isSaveSuccess = TemplateCache.saveTemplate(
                            new Gson().toJson(labelTemplateModel), labelTemplateModel.lid);
                    result = isSaveSuccess ? 1 : 0;
                } else if (storageLocation == 3) {
                    boolean isSaveSuccess = TemplateCache.saveTemplate(new Gson().toJson(labelTemplateModel), labelTemplateModel.lid);
                    result = isSaveSuccess ? 1 : 0;
                } else {
                    TemplateCache.deleteOldestTemplateHistory(30);
                    boolean isSaveSuccess = TemplateCache.saveTemplateHistory(new Gson().toJson(labelTemplateModel), labelTemplateModel.lid);
                    result = isSaveSuccess ? 1 : 0;
                }
                // A null handler means nobody is told the result. Otherwise the result goes out as
                // what 1, with arg1 set to 1 on success or 0 on failure, and is delivered on the
                // handler's own thread.
                if (handler != null) {
                    Message message = handler.obtainMessage();
                    message.what = 1;
                    message.arg1 = (int) result;
                    handler.sendMessage(message);
                }
            }
        }).start();
    }

    /**
     * Copies a Label into a new LabelTemplateModel for storage. It stamps the current local time,
     * as yyyy-MM-dd HH:mm:ss, onto both the label and the model, so calling it changes the label's
     * updateTime even if the model is discarded. Elements are flattened to a JSON string by
     * convertElements2Json, and print settings are copied from label.printInfo.
     */
    public static LabelTemplateModel getLabelModel(Label label, String base64, String rfidDataSourceColName) {
        LabelTemplateModel labelTemplateModel = new LabelTemplateModel();
        // A new SimpleDateFormat is made on each call, so no formatter instance is shared between
        // threads that call this method at the same time.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        label.updateTime = simpleDateFormat.format(new Date());
        labelTemplateModel.updateTime = label.updateTime;
        labelTemplateModel.lid = label.LabelId;
        labelTemplateModel.template_name = label.LabelName;
        labelTemplateModel.content = convertElements2Json(label.elements);
        labelTemplateModel.background_image = label.backGroundImageUrl;
        labelTemplateModel.width = label.Width;
        labelTemplateModel.height = label.Height;
        labelTemplateModel.offsetX = label.offsetX;
        labelTemplateModel.offsetY = label.offsetY;
        labelTemplateModel.base64 = base64;
        labelTemplateModel.preview_image = label.preview_image;
        // Print direction is stored as a count of quarter turns. Values above 5 are treated as
        // degrees and divided by 90, so 270 becomes "3" and 90 becomes "1", while 0 to 5 pass
        // through unchanged. Integer division drops any remainder, so 100 becomes "1".
        if (label.printInfo.PrintDirect > 5) {
            labelTemplateModel.print_direction = String.valueOf(label.printInfo.PrintDirect / 90);
        } else {
            labelTemplateModel.print_direction = String.valueOf(label.printInfo.PrintDirect);
        }
        labelTemplateModel.paper_type = label.printInfo.PageType;
        labelTemplateModel.arrayModel = label.printInfo.arrayModel;
        labelTemplateModel.series = label.printInfo.series;
        labelTemplateModel.cableLabel = label.isCableLabelInt;
        labelTemplateModel.tailDirection = label.tailDirectionInt;
        labelTemplateModel.tailLength = label.tailLengthDouble;
        labelTemplateModel.printDestiny = label.printInfo.PrintDestiny;
        labelTemplateModel.printSpeed = label.printInfo.PrintSpeed;
        labelTemplateModel.mirrorLabelType = label.mirrorLabelType;
        labelTemplateModel.rfidMode = label.rfidMode;
        labelTemplateModel.rfidDataMode = label.rfidDataMode;
        labelTemplateModel.rfidDataStep = label.rfidDataStep;
        labelTemplateModel.rfidContent = label.rfidContent;
        labelTemplateModel.rfidDataSourceColIndex = label.rfidDataSourceColIndex;
        labelTemplateModel.rfidDataSourceColName = rfidDataSourceColName;
        // The Excel data source is read from the label shown in DrawArea.labelView, not from the
        // label argument. When there is no view or its source is empty, the three tExcel fields
        // keep the model's defaults.
        if (DrawArea.labelView != null && DrawArea.labelView.getLabel().excelDataSource != null
                && DrawArea.labelView.getLabel().excelDataSource.size() > 0) {
            labelTemplateModel.tExcelState = 1;
            // The Excel rows are embedded as Gson JSON inside the model, together with the file
            // name held by the view.
            labelTemplateModel.tExcelContent = new Gson().toJson(DrawArea.labelView.getLabel().excelDataSource);
            labelTemplateModel.tExcelName = DrawArea.labelView.excelFileName;
        }
        labelTemplateModel.fixedLength = label.fixedLength;
        labelTemplateModel.alignment = label.alignment;
        labelTemplateModel.blankArea = label.printInfo.blankArea;
        labelTemplateModel.templateVersion = AppUtil.TEMPLATE_VERSION;
        labelTemplateModel.consumableIdentification = label.consumableIdentification;
        labelTemplateModel.upDownBlank = label.upDownBlank;
        labelTemplateModel.leftRightBlank = label.printInfo.leftRightBlank;
        return labelTemplateModel;
    }

    /**
     * Builds an editor Label from a DataBean. Elements are parsed with
     * UtilYY.convertJson2Elements, not with this class's converter. Numeric fields arrive as
     * strings, and each has its own fallback: width and height become 0 when unparsable; print
     * direction becomes 0, paper type 2, print density 6 and speed 3 when the string is not an
     * integer.
     */
    public static Label getLabel(TemplateGet.DataBean dataBean, Context context) {
        // The 100 by 100 size passed here is replaced by the width and height parsed below, and
        // the empty name is replaced by LabelName.
        Label label = new Label("", 100f, 100f);
        label.LabelId = dataBean.getTemplate_id();
        label.LabelName = dataBean.getTemplate_name();
        label.elements = UtilYY.convertJson2Elements(context,label, dataBean.getContent(), 0);
        // An empty or missing background URL is normalized to "", so later code sees a string
        // rather than null.
        label.backGroundImageUrl = !TextUtils.isEmpty(dataBean.getBackground_image()) ? dataBean.getBackground_image() : "";
        label.preview_image = dataBean.getPreview_image();

        String width = dataBean.getWidth();
        try {
            // Float.valueOf accepts decimal text such as "40.5". Any text it rejects gives a size
            // of 0 instead of aborting the load.
            label.Width = Float.valueOf(width);
        } catch (NumberFormatException e) {
            label.Width = 0f;
        }
        String height = dataBean.getHeight();
        try {
            label.Height = Float.valueOf(height);
        } catch (NumberFormatException e) {
            label.Height = 0f;
        }
        // Integer.valueOf is reached only for strings StringUtils.isInteger accepts, so text such
        // as "abc" gives direction 0 instead of throwing.
        String print_direction = dataBean.getPrint_direction();
        if (!TextUtils.isEmpty(print_direction) && StringUtils.isInteger(print_direction)) {
            label.printInfo.PrintDirect = Integer.valueOf(print_direction);
        } else {
            label.printInfo.PrintDirect = 0;
        }
        String paper_type = dataBean.getPaper_type();
        if (!TextUtils.isEmpty(paper_type) && StringUtils.isInteger(paper_type)) {
            label.printInfo.PageType = Integer.valueOf(paper_type);
        } else {
            label.printInfo.PageType = 2;
        }
        // When the DataBean has no arrayModel or an empty one, a single-element array is built
        // from adaptationModel, which itself defaults to "0". For example, adaptationModel "2"
        // with no arrayModel yields {2}. The array is written back into dataBean, so the caller's
        // bean changes too.
        String adaptationModel = dataBean.getAdaptationModel();
        if (TextUtils.isEmpty(adaptationModel) || !StringUtils.isInteger(adaptationModel)) {
            adaptationModel = "0";
        }
        if(dataBean.getArrayModel() ==null || dataBean.getArrayModel().length <= 0){
            dataBean.setArrayModel(new int[]{Integer.valueOf(adaptationModel)});
        }
        label.printInfo.arrayModel = dataBean.getArrayModel();
        label.printInfo.series = dataBean.getSeries();
        label.offsetX = dataBean.getOffset_x();
        label.offsetY = dataBean.getOffset_y();
        // Each Integer.valueOf runs only after StringUtils.isInteger succeeds, so a non-integer
        // concentration gives 6 and a non-integer speed gives 3.
        label.printInfo.PrintDestiny = !StringUtils.isInteger(dataBean.getPrint_concentration()) ? 6 :
                Integer.valueOf(dataBean.getPrint_concentration());
        label.printInfo.PrintSpeed = !StringUtils.isInteger(dataBean.getPrint_speed()) ? 3 :
                Integer.valueOf(dataBean.getPrint_speed());
        label.fixedLength = dataBean.getFixedLength();
        label.alignment = dataBean.getAlignment();
        label.printInfo.blankArea = dataBean.getBlankArea();
        label.updateTime = dataBean.getUpdateTime();
        return label;
    }

    /**
     * Maps a stored LabelTemplateModel into the DataBean shape that getLabel reads. Numeric model
     * fields become strings through String.valueOf, matching the string parsing in getLabel. The
     * bean is flagged with setLocal(true).
     */
    public static TemplateGet.DataBean getDataBean(LabelTemplateModel labelTemplateModel){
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
        // Print direction is copied as the stored string, which getLabelModel wrote as a
        // quarter-turn count whenever the label held a degree value.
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
        dataBean.setUpdateTime(labelTemplateModel.updateTime);
        return dataBean;
    }

    /**
     * Serializes elements into a JSON array string, one object per element in list order. Geometry
     * is converted from view pixels to millimetres with getMmByPix. Common keys are written for
     * every element before a switch on type adds that type's own keys, and types not listed still
     * get the common keys. Font sizes are written as real sizes via Index2Threshold, the form
     * convertJson2Elements turns back into indexes.
     */
    public static String convertElements2Json(List<Element> elements) {

        float width, height, left, top;
        JSONArray jsonArray = new JSONArray();

        for (Element element : elements) {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", element.type);
            jsonObject.put("orientation", element.orientation);
            // Only these four geometry values go through getMmByPix; rate, orientation and the
            // type-specific numbers are written as the element holds them.
            width = element.getMmByPix(element.width);
            height = element.getMmByPix(element.height);
            left = element.getMmByPix(element.left);
            top = element.getMmByPix(element.top);
            jsonObject.put("width", width);
            jsonObject.put("height", height);
            jsonObject.put("left", left);
            jsonObject.put("top", top);
            jsonObject.put("rate", element.rate);
            // Lock and mirror state are written for every type, and the loader reads
            // hasElementMirror back into isMirror.
            jsonObject.put("isLock", element.isLock);
            jsonObject.put("hasElementMirror",element.isMirror);
            switch (element.type) {
                case 1:

                    // 文字
                    jsonObject.put("_content", element._content);
                    jsonObject.put("datamode", element.inputMode);

                    jsonObject.put("textDirection", element.textDirection);
                    jsonObject.put("isAntiWhite", element.isAntiWhite ? 1 : 0);

                    jsonObject.put("familyName", element.familyName);
                    // fontIndex holds the real size looked up from the index, not the index
                    // itself. An index outside the table writes the first table size.
                    jsonObject.put("fontIndex", Index2Threshold(element.fontIndex));

                    jsonObject.put("fontBlod", element.fontBlod);
                    jsonObject.put("fontItalic", element.fontItalic);
                    jsonObject.put("fontUnderline", element.fontUnderline);
                    jsonObject.put("fontDelete", element.fontDelete);

                    jsonObject.put("textMode", element.textMode);

                    jsonObject.put("textCellSpace", element.textCellSpace);
                    jsonObject.put("textRowSpace", element.textRowSpace);
                    jsonObject.put("ddStep", element.ddStep);

                    jsonObject.put("textType", element.textType);
                    // Foreground is written as the string "ffffffff" when true and "ff000000" when
                    // false. convertJson2Elements maps exactly these strings back to the boolean.
                    jsonObject.put("foreground",element.foreground?"ffffffff":"ff000000");
                    // Text, 1D barcode and 2D code objects also carry their data source binding
                    // through setJsonExcelByElement; the other types write no binding keys.
                    setJsonExcelByElement(jsonObject, element);
                    break;
                case 2:

                    // 一维条码
                    jsonObject.put("datamode", element.inputMode);
                    jsonObject.put("_content", element._content);
                    jsonObject.put("encoding", element.bformat);
                    jsonObject.put("textPlace", element.textPlace);

                    jsonObject.put("familyName", element.familyName);
                    jsonObject.put("fontIndex", Index2Threshold(element.fontIndex));

                    jsonObject.put("fontBlod", element.fontBlod);
                    jsonObject.put("fontItalic", element.fontItalic);
                    jsonObject.put("fontUnderline", element.fontUnderline);
                    jsonObject.put("fontDelete", element.fontDelete);

                    jsonObject.put("textMode", element.textMode);
                    jsonObject.put("ddStep", element.ddStep);
                    setJsonExcelByElement(jsonObject, element);
                    break;
                case 3:

                    // 二维码
                    jsonObject.put("datamode", element.inputMode);
                    jsonObject.put("_content", element._content);
                    jsonObject.put("encoding", element.encoding);
                    jsonObject.put("ddStep", element.ddStep);

                    jsonObject.put("textPlace", element.textPlace);
                    jsonObject.put("familyName", element.familyName);
                    jsonObject.put("textMode", element.textMode);
                    jsonObject.put("isShowLogo", element.isShowLogo ? 1 : 0);
                    jsonObject.put("fontIndex", Index2Threshold(element.fontIndex));
                    setJsonExcelByElement(jsonObject, element);
                    break;
                case 4:

                    // 图片
                    jsonObject.put("imageUrlString", element.imageUrlString);
                    // The bitmap is embedded as a base64 string, so the picture travels inside the
                    // JSON and is decoded with BitmapUtils.base64ToBitmap on load.
                    jsonObject.put("tempBitmap", BitmapUtils.bitmapToBase64(element.tempBitmap));

                    jsonObject.put("grayYZ", element.grayYZ);
                    jsonObject.put("isblack", element.isblack);
                    break;
                case 5:

                    // 表格
                    TableIndustryElement te = (TableIndustryElement) element;
                    // The table converts its own row heights and column widths to millimetre list
                    // strings using element.scale. The loader accepts these strings with or
                    // without surrounding brackets.
                    String rowHeightMMList = te.getRowHeightMMList(element.scale);
                    String columWidthMMList = te.getColumWidthMMList(element.scale);
                    jsonObject.put("lineWidth", te.strokeWidth);
                    jsonObject.put("rows", te.rowcount);
                    jsonObject.put("cols", te.cellcount);
                    jsonObject.put("rowsHeight", rowHeightMMList);
                    jsonObject.put("cellWidth", columWidthMMList);
                    // The merge list is written as an object. On load, Gson parses it into
                    // TableMergeBean items whose coordinates are shifted up by one to match the
                    // 1-based cell keys.
                    jsonObject.put("mergeArrStr", te.mergeList);

                    // save child's info
                    List<SaveChildsStrBean> saveChildsStrBeans = new ArrayList<>();
                    String value;
                    String key;
                    // One SaveChildsStrBean is written per cell, in row-major order with 1-based
                    // "row,col" keys. A 2 by 3 table produces six beans for keys 1,1 1,2 1,3 2,1
                    // 2,2 2,3, and convertJson2Elements rebuilds each key from the bean's position
                    // in this order.
                    for (int i = 1; i < te.rowcount + 1; i++) {
                        for (int j = 1; j < te.cellcount + 1; j++) {
                            key = i + "," + j;
                            SaveChildsStrBean saveChildsStrBean = new SaveChildsStrBean();
                            // The bean is added before it is filled, so every cell gets an entry
                            // even when all its maps are empty, which keeps list positions aligned
                            // with cells.
                            saveChildsStrBeans.add(saveChildsStrBean);
                            // Cell attributes live in separate maps, one per attribute, all keyed
                            // by the same "row,col" string. Each lookup below reads one of those
                            // maps for the current cell.
                            value = te.textDdStep.get(key);
                            if (!TextUtils.isEmpty(value)) {
                                saveChildsStrBean.setDdStep(Integer.valueOf(value));
                            }
                            value = te.textBmap.get(key);
                            if (!TextUtils.isEmpty(value)) {
                                saveChildsStrBean.setFontBlod(Integer.valueOf(value));
                            }
                            value = te.contentmap.get(key);
                            if (!TextUtils.isEmpty(value)) {
                                saveChildsStrBean.set_content(value);
                            }else{
                                // Content, data source column name and family name default to ""
                                // when unset, while numeric attributes are set only when the map
                                // holds a value.
                                saveChildsStrBean.set_content("");
                            }
                            value = te.textImap.get(key);
                            if (!TextUtils.isEmpty(value)) {
                                saveChildsStrBean.setFontItalic(Integer.valueOf(value));
                            }
                            value = te.textUmap.get(key);
                            if (!TextUtils.isEmpty(value)) {
                                saveChildsStrBean.setFontUnderline(Integer.valueOf(value));
                            }
                            value = te.textsizemap.get(key);
                            if (!TextUtils.isEmpty(value)) {
                                // A cell with no size of its own falls back to the table's
                                // fontIndex. Either way the real size, not the index, is saved.
                                saveChildsStrBean.setFontIndex(Index2Threshold(Integer.valueOf(value)));
                            }else{
                                saveChildsStrBean.setFontIndex(Index2Threshold(te.fontIndex));
                            }
                            value = te.textExcelColIndex.get(key);
                            if (!TextUtils.isEmpty(value)) {
                                saveChildsStrBean.setDataSourceColIndex(Integer.valueOf(value));
                            }
                            value = te.textExcelSourceColName.get(key);
                            if (!TextUtils.isEmpty(value)) {
                                saveChildsStrBean.setDataSourceColName(value);
                            }else{
                                saveChildsStrBean.setDataSourceColName("");
                            }
                            value = te.textDmap.get(key);
                            if (!TextUtils.isEmpty(value)) {
                                saveChildsStrBean.setFontDelete(Integer.valueOf(value));
                            }
                            value = te.textInputMode.get(key);
                            if (!TextUtils.isEmpty(value)) {
                                saveChildsStrBean.setDatamode(Integer.valueOf(value));
                                // When any cell uses input mode "1", the whole table element's
                                // inputMode becomes 1 and the table's datamode key is overwritten.
                                // This changes the element itself, not only the JSON.
                                if ("1".equals(value)) {
                                    element.inputMode = 1;
                                    jsonObject.put("datamode", element.inputMode);
                                }
                            }
                            value = te.textModemap.get(key);
                            if (!TextUtils.isEmpty(value)) {
                                saveChildsStrBean.setTextMode(Integer.valueOf(value));
                            }
                            value = te.textFontName.get(key);
                            if (!TextUtils.isEmpty(value)) {
                                saveChildsStrBean.setFamilyName(value);
                            }else {
                                saveChildsStrBean.setFamilyName("");
                            }
                            value = te.textRowmap.get(key);
                            if (!TextUtils.isEmpty(value)) {
                                saveChildsStrBean.setTextRowSpace(Float.valueOf(value));
                            }
                            value = te.textlinemap.get(key);
                            if (!TextUtils.isEmpty(value)) {
                                saveChildsStrBean.setTextCellSpace(Float.valueOf(value));
                            }
                        }
                    }
                    // JSON.toJSON turns the bean list into a fastjson structure, so saveChildsStr
                    // nests as an array inside the object. The loader reads it back as text and
                    // parses it with Gson.
                    jsonObject.put("saveChildsStr", JSON.toJSON(saveChildsStrBeans));
                    break;
                case 6:

                    LineIndustryElement elementLine = (LineIndustryElement) element;
                    jsonObject.put("lineType", elementLine.lineType);
                    jsonObject.put("lineSpace", elementLine.lineSpace);
                    jsonObject.put("height", height);
                    // lineHeight is the value the loader uses first. When it reads back as 0, the
                    // loader derives it from the stored millimetre height.
                    jsonObject.put("lineHeight", elementLine.lineHeight);
                    break;
                case 7:

                    RectIndustryElement elementRect = (RectIndustryElement) element;
                    jsonObject.put("lineType", elementRect.lineType);
                    jsonObject.put("rectRound", elementRect.rectRound);
                    jsonObject.put("numberEdges", elementRect.numberEdges);
                    jsonObject.put("fillRect", elementRect.fillRect);
                    jsonObject.put("lineStyle", elementRect.lineStyle);
                    jsonObject.put("lineWidth", elementRect.lineStrokeWidth);
                    break;
                case 8:

                    // logo
                    jsonObject.put("imageUrlString", element.imageUrlString);
                    jsonObject.put("tempBitmap", BitmapUtils.bitmapToBase64(element.tempBitmap));

                    // A logo stores its isblack value under the key "isAntiWhite", and
                    // convertJson2Elements reads that same key back into isblack, so the two sides
                    // must change together.
                    jsonObject.put("isAntiWhite", element.isblack);
                    break;
                case 9:

                    // 时间
                    jsonObject.put("date_format", element.date_format);
                    jsonObject.put("time_format", element.time_format);
                    // Date and time offsets are written as the element holds them and are read
                    // back with getString.
                    jsonObject.put("datedeviation", element.datedeviation);
                    jsonObject.put("timedeviation", element.timedeviation);
                    jsonObject.put("_content", element._content);

                    jsonObject.put("familyName", element.familyName);
                    jsonObject.put("fontIndex", Index2Threshold(element.fontIndex));
                    jsonObject.put("fontBlod", element.fontBlod);
                    jsonObject.put("fontItalic", element.fontItalic);
                    jsonObject.put("fontUnderline", element.fontUnderline);
                    jsonObject.put("fontDelete", element.fontDelete);

                    jsonObject.put("textCellSpace", element.textCellSpace);
                    jsonObject.put("textRowSpace", element.textRowSpace);
                    jsonObject.put("textMode", element.textMode);

                    jsonObject.put("timePrefix", element.timePrefix);
                    break;
                case 15:
                    // A serial number keeps its numbering rule in NumberInfoBean. Style, prefix,
                    // suffix, start, end and interval are flattened into orderNumber keys here and
                    // rebuilt into a new bean on load.
                    SerialIndustryElement serialIndustryElement = (SerialIndustryElement) element;
                    jsonObject.put("fontIndex", Index2Threshold(element.fontIndex));
                    NumberInfoBean numberInfoBean = serialIndustryElement.numberInfoBean;
                    jsonObject.put("orderNumberStyle", numberInfoBean.getNumberStyleBean().getStyle());
                    jsonObject.put("orderNumberPrefix", numberInfoBean.getPrefix());
                    jsonObject.put("orderNumberSuffix", numberInfoBean.getSuffix());
                    jsonObject.put("orderNumberStarting", numberInfoBean.getStart());
                    jsonObject.put("orderNumberEnd", numberInfoBean.getEnd());
                    jsonObject.put("orderNumberInterval", numberInfoBean.getInterval());

                    jsonObject.put("_content", serialIndustryElement._content);
                    jsonObject.put("isAntiWhite", serialIndustryElement.isAntiWhite ? 1 : 0);

                    jsonObject.put("familyName", serialIndustryElement.familyName);
                    jsonObject.put("fontBlod", serialIndustryElement.fontBlod);
                    jsonObject.put("fontItalic", serialIndustryElement.fontItalic);
                    jsonObject.put("fontUnderline", serialIndustryElement.fontUnderline);
                    jsonObject.put("fontDelete", serialIndustryElement.fontDelete);

                    jsonObject.put("textMode", serialIndustryElement.textMode);

                    jsonObject.put("textCellSpace", serialIndustryElement.textCellSpace);
                    jsonObject.put("textRowSpace", serialIndustryElement.textRowSpace);
                    jsonObject.put("foreground",serialIndustryElement.foreground?"ffffffff":"ff000000");
                    break;
                default:
                    break;
            }

            // Each object is appended even for unlisted types, so the array length always equals
            // the element count.
            jsonArray.add(jsonObject);
        }

        return jsonArray.toJSONString();
    }

    /**
     * 转换字体大小
     */
    public static float Index2Threshold(int index) {
        // Maps a font size index to its real size in Global.fontRealArr. Any index outside 0 to
        // length minus 1, including a negative one, falls back to the first entry instead of
        // throwing.
        if ((index >= 0) && (index <= Global.fontRealArr.length - 1)) {
            return Global.fontRealArr[index];
        }

        return Global.fontRealArr[0];
    }

    /**
     * Parses the JSON array written by convertElements2Json back into elements. Millimetre
     * geometry is scaled to view pixels by 8 times label.scale, so a width of 30 with scale 1.5
     * becomes 360. Each listed type is built through its constructor and then given its stored
     * attributes. After the switch every element gets orientation, lock, position, rate modulo
     * 360, mirror and scale, and then setFontSize, init and rate run in that order.
     */
    public static List<Element> convertJson2Elements(Context context, Label label, String ts) {

        float width, height, top, left;
        // A CopyOnWriteArrayList is returned, so callers can iterate over the list while other
        // code adds or removes elements without a ConcurrentModificationException.
        List<Element> elements = new CopyOnWriteArrayList<>();
        JSONArray jsonArray = JSON.parseArray(ts);
        for (int k = 0, len = jsonArray.size(); k < len; k++) {
            JSONObject jsonObject = jsonArray.getJSONObject(k);
            int type = jsonObject.getInteger("type");
            IndustryElement element;
            width = (float) jsonObject.getDoubleValue("width") * 1.0f * 8 * label.scale;
            height = (float) jsonObject.getDoubleValue("height") * 1.0f * 8 * label.scale;
            left = jsonObject.getFloatValue("left") * 1.0f * 8 * label.scale;
            top = jsonObject.getFloatValue("top") * 1.0f * 8 * label.scale;
            // rate stays unreduced until the common step, so the 2D code branch tests the stored
            // value. It is reduced modulo 360 only when assigned, so 450 becomes 90.
            int rate = jsonObject.getIntValue("rate");

            switch (type) {
                case 1:

                    // 文字
                    String content = jsonObject.getString("_content");
                    element = new TextIndustryElement(context, content, width, height, label);
                    element.dataSourceColIndex = jsonObject.getIntValue("dataSourceColIndex");
                    element.dataSourceColName = jsonObject.getString("dataSourceColName");
                    element.inputMode = jsonObject.getIntValue("datamode");
                    //未绑定数据源列时按普通输入处理
                    if (element.dataSourceColIndex == -1 && "".equals(element.dataSourceColName) && element.inputMode == 1) {
                        element.inputMode = 0;
                    }
                    element.familyName = FontUtil.replaceDefaulFamily(jsonObject.getString("familyName"), context);
                    element.ddStep = jsonObject.getIntValue("ddStep");
                    element.fontBlod = jsonObject.getIntValue("fontBlod");
                    element.fontDelete = jsonObject.getIntValue("fontDelete");
                    element.fontIndex = Threshold2Index(jsonObject.getDoubleValue("fontIndex"));
                    element.fontItalic = jsonObject.getIntValue("fontItalic");
                    element.fontUnderline = jsonObject.getIntValue("fontUnderline");
                    element.isAntiWhite = jsonObject.getIntValue("isAntiWhite") != 0;
                    // foreground changes only when the key is present and non-empty. Any string
                    // other than "ffffffff" sets it to false, and a missing key leaves the
                    // constructor's value.
                    String foreground=jsonObject.getString("foreground");
                    if (!TextUtils.isEmpty(foreground)){
                        if(foreground.equals("ffffffff")){
                            element.foreground=true;
                        }else if( foreground.equals("ff000000")){
                            element.foreground=false;
                        }else {
                            element.foreground=false;
                        }
                    }
                    element.textCellSpace = (float) jsonObject.getDoubleValue("textCellSpace");
                    element.textMode = jsonObject.getIntValue("textMode");
                    element.textRowSpace = (float) jsonObject.getDoubleValue("textRowSpace");
                    // The typeface is rebuilt from the family name after
                    // FontUtil.replaceDefaulFamily has processed the stored name, so the font
                    // follows the name the element now holds.
                    element.typeface = getFontByName(context, element.typeface, element.familyName);
                    element.textType = jsonObject.getString("textType");
                    // A missing textType key is normalized to "" instead of null.
                    if (element.textType == null)
                        element.textType = "";
                    break;
                case 2:

                    // 一维条码
                    content = jsonObject.getString("_content");
                    element = new Barcode1DIndustryElement(context, content, width, height, 1, label);
                    element.dataSourceColIndex = jsonObject.getIntValue("dataSourceColIndex");
                    element.dataSourceColName = jsonObject.getString("dataSourceColName");
                    element.inputMode = jsonObject.getIntValue("datamode");
                    element.ddStep = jsonObject.getIntValue("ddStep");
                    element.bformat = jsonObject.getIntValue("encoding");
                    element.familyName = FontUtil.replaceDefaulFamily(jsonObject.getString("familyName"), context);
                    element.fontBlod = jsonObject.getIntValue("fontBlod");
                    element.fontDelete = jsonObject.getIntValue("fontDelete");
                    element.fontIndex = Threshold2Index(jsonObject.getDoubleValue("fontIndex"));
                    element.fontItalic = jsonObject.getIntValue("fontItalic");
                    element.fontUnderline = jsonObject.getIntValue("fontUnderline");
                    element.left = (float) jsonObject.getDoubleValue("left") * 8 * label.scale;
                    element.textMode = jsonObject.getIntValue("textMode");
                    element.textPlace = jsonObject.getIntValue("textPlace");
                    element.typeface = getFontByName(context, element.typeface, element.familyName);
                    break;
                case 3:

                    // 二维码
                    content = jsonObject.getString("_content");
                    element = new Barcode2DIndustryElement(context, content, width, height, label);
                    element.familyName = FontUtil.replaceDefaulFamily(jsonObject.getString("familyName"), context);
                    // A 2D code whose family name is still empty after replacement falls back to
                    // the default_font string resource; the text and barcode branches have no such
                    // fallback.
                    if (TextUtils.isEmpty(element.familyName)) {
                        element.familyName = context.getString(R.string.default_font);
                    }
                    element.textPlace = jsonObject.getIntValue("textPlace");
                    element.typeface = getFontByName(context, element.typeface, element.familyName);
                    element.fontIndex = Threshold2Index(jsonObject.getDoubleValue("fontIndex"));
                    // textMode is read only when its key is present, so data without the key keeps
                    // the constructor's value.
                    if (jsonObject.containsKey("textMode")) {
                        element.textMode = jsonObject.getIntValue("textMode");
                    }
                    element.dataSourceColIndex = jsonObject.getIntValue("dataSourceColIndex");
                    element.dataSourceColName = jsonObject.getString("dataSourceColName");
                    element.inputMode = jsonObject.getIntValue("datamode");
                    element.ddStep = jsonObject.getIntValue("ddStep");
                    element.encoding = jsonObject.getIntValue("encoding");
                    element.left = (float) jsonObject.getDoubleValue("left") * 1.0f * 8 * label.scale;

                    int isShowLogo = jsonObject.getIntValue("isShowLogo");
                    // isShowLogo is true only for the stored value 1, and the writer emits either
                    // 1 or 0.
                    element.isShowLogo = isShowLogo == 1 ? true : false;

                    // Encoding 6 forces a 4:1 shape. When the stored rate is a multiple of 180,
                    // height = width / 4 (width 200 -> height 50). Otherwise width = height / 4.
                    if (element.encoding == 6) {
                        if (rate % 180 == 0) {
                            element.height = element.width / 4;
                        } else {
                            element.width = element.height / 4;
                        }
                    }
                    break;
                case 4:

                    // 图片
                    Bitmap bitmap = BitmapUtils.base64ToBitmap(jsonObject.getString("tempBitmap"));
                    element = new ImageIndustryElement(context, bitmap, width, height, label);
                    element.grayYZ = jsonObject.getIntValue("grayYZ");
                    element.imageUrlString = jsonObject.getString("imageUrlString");
                    element.isblack = jsonObject.getIntValue("isblack");
                    break;
                case 5:

                    // 表格
                    TableIndustryElement te = new TableIndustryElement(context, width, height, label);
                    te.inputMode = jsonObject.getIntValue("datamode");
                    Gson gson = new Gson();
                    // Stored size lists may lack brackets, so they are wrapped before Gson parses
                    // them as List<Float>; for example "5.0,6.5" becomes "[5.0,6.5]". Each width
                    // is then scaled from millimetres to pixels in place.
                    String cellWidth = jsonObject.getString("cellWidth");
                    if (cellWidth == null || !cellWidth.startsWith("[")) {
                        cellWidth = "[" + cellWidth + "]";
                    }
                    te.columWidths = gson.fromJson(cellWidth
                            , new TypeToken<List<Float>>() {
                            }.getType());
                    if (te.columWidths != null) {
                        for (int i = 0; i < te.columWidths.size(); i++) {
                            te.columWidths.set(i, te.columWidths.get(i) * 8 * label.scale);
                        }
                    }
                    te.strokeWidth = (float) jsonObject.getDoubleValue("lineWidth");
                    te.mergeList = gson.fromJson(jsonObject.getString("mergeArrStr"), new TypeToken<List<TableMergeBean>>() {
                    }.getType());
                    // Each merge rectangle is shifted to 1-based cell numbers and expanded into a
                    // string listing every covered cell, which DrawtableUtil.dataFormatConversion
                    // then applies to the table. For xMin 0, xMax 1, yMin 0 and yMax 0 the string
                    // is "|(1,1)|(2,1)". The string is also logged under the tag "Tag3".
                    if (te.mergeList != null && te.mergeList.size() > 0) {
                        for (int i = 0; i < te.mergeList.size(); i++) {
                            TableMergeBean tableMergeBean = te.mergeList.get(i);
                            int xMin = tableMergeBean.getxMin() + 1;
                            int xMax = tableMergeBean.getxMax() + 1;
                            int yMin = tableMergeBean.getyMin() + 1;
                            int yMax = tableMergeBean.getyMax() + 1;
                            String arr = "";
                            for (int m = xMin; m <= xMax; m++) {
                                for (int j = yMin; j <= yMax; j++) {
                                    arr = arr + "|(" + m + "," + j + ")";
                                }
                            }
                            Log.i("Tag3", arr);
                            DrawtableUtil.dataFormatConversion(te, arr);
                        }
                    }
                    String rowsHeight = jsonObject.getString("rowsHeight");
                    if (rowsHeight == null || !rowsHeight.startsWith("[")) {
                        rowsHeight = "[" + rowsHeight + "]";
                    }
                    // Row heights get the same bracket wrapping and millimetre-to-pixel scaling as
                    // the column widths above.
                    te.rowHeights = gson.fromJson(rowsHeight
                            , new TypeToken<List<Float>>() {
                            }.getType());
                    if (te.rowHeights != null) {
                        for (int i = 0; i < te.rowHeights.size(); i++) {
                            te.rowHeights.set(i, te.rowHeights.get(i) * 8 * label.scale);
                        }
                    }
                    // rows and cols must be set before the cell loop below, because each cell key
                    // is derived from cellcount.
                    te.rowcount = jsonObject.getIntValue("rows");
                    te.cellcount = jsonObject.getIntValue("cols");

                    // child
                    String childStrs = jsonObject.getString("saveChildsStr");
                    if (!TextUtils.isEmpty(childStrs)) {
                        ArrayList<SaveChildsStrBean> saveChildsStrBeans = gson.fromJson(childStrs, new TypeToken<ArrayList<SaveChildsStrBean>>() {
                        }.getType());
                        for (int i = 0; i < saveChildsStrBeans.size(); i++) {
                            // 行和列是从1开始 , 索引是从0开始
                            String rowAndCol = (i / te.cellcount + 1) + "," + (i % te.cellcount + 1);
                            // In a table with 3 columns, bean index 4 maps to key "2,2" and index
                            // 5 maps to "2,3". This matches the row-major order used when saving.
                            SaveChildsStrBean saveChildsStrBean = saveChildsStrBeans.get(i);
                            // A map entry is created only for a positive or non-empty value, so 0
                            // and "" mean unset for these attributes, and a cell saved with no
                            // styling leaves these maps without an entry.
                            if (saveChildsStrBean.getDdStep() > 0) {
                                te.textDdStep.put(rowAndCol, String.valueOf(saveChildsStrBean.getDdStep()));
                            }
                            if (saveChildsStrBean.getFontBlod() > 0) {
                                te.textBmap.put(rowAndCol, String.valueOf(saveChildsStrBean.getFontBlod()));
                            }
                            // Row and cell spacing use textRowSpace and textCellSpace first and
                            // fall back to textRow and textline when those are 0. For example,
                            // textRowSpace 0 with textRow 2 stores textRow's value.
                            if (saveChildsStrBean.getTextRow() > 0 || saveChildsStrBean.getTextRowSpace() > 0) {
                                te.textRowmap.put(rowAndCol,
                                        saveChildsStrBean.getTextRowSpace() > 0 ? saveChildsStrBean.getTextRowSpace() + "" : saveChildsStrBean.getTextRow() + "");
                            }
                            if (saveChildsStrBean.getTextline() > 0 || saveChildsStrBean.getTextCellSpace() > 0) {
                                te.textlinemap.put(rowAndCol,
                                        saveChildsStrBean.getTextCellSpace() > 0 ? saveChildsStrBean.getTextCellSpace() + "" :
                                                saveChildsStrBean.getTextline() + "");
                            }
                            if (!TextUtils.isEmpty(saveChildsStrBean.get_content())) {
                                te.contentmap.put(rowAndCol, saveChildsStrBean.get_content());
                            }
                            if (saveChildsStrBean.getFontItalic() > 0) {
                                te.textImap.put(rowAndCol, String.valueOf(saveChildsStrBean.getFontItalic()));
                            }
                            if (saveChildsStrBean.getFontUnderline() > 0) {
                                te.textUmap.put(rowAndCol, String.valueOf(saveChildsStrBean.getFontUnderline()));
                            }
                            if (saveChildsStrBean.getFontIndex() > 0) {
                                // Cell sizes were saved as real sizes. Here they are turned back
                                // into indexes and stored as strings, which is the form
                                // convertElements2Json reads from textsizemap.
                                te.textsizemap.put(rowAndCol, String.valueOf(Threshold2Index(saveChildsStrBean.getFontIndex())));
                            }
                            //Excel数据源对应的列
                            if (saveChildsStrBean.getDataSourceColIndex() > 0) {
                                te.textExcelColIndex.put(rowAndCol, String.valueOf(saveChildsStrBean.getDataSourceColIndex()));
                            }
                            //Excel数据源对应的列名
                            if (!TextUtils.isEmpty(saveChildsStrBean.getDataSourceColName())) {
                                te.textExcelSourceColName.put(rowAndCol, saveChildsStrBean.getDataSourceColName());
                            }
                            if (saveChildsStrBean.getFontDelete() > 0) {
                                te.textDmap.put(rowAndCol, String.valueOf(saveChildsStrBean.getFontDelete()));
                            }

                            // Input mode and text mode are stored for every cell, even when 0,
                            // unlike the attributes above.
                            te.textInputMode.put(rowAndCol, String.valueOf(saveChildsStrBean.getDatamode()));
                            te.textModemap.put(rowAndCol, String.valueOf(saveChildsStrBean.getTextMode()));

                            // A cell family name fills both the name map and textFont, the
                            // per-cell typeface map built through getFontByName.
                            if (!TextUtils.isEmpty(saveChildsStrBean.getFamilyName())) {
                                te.textFontName.put(rowAndCol, saveChildsStrBean.getFamilyName());
                                te.textFont.put(rowAndCol, getFontByName(context, te.typeface, saveChildsStrBean.getFamilyName()));
                            }
                        }
                    }
                    // The table-wide font comes from SharePreUtil.getFontUsedName, not from the
                    // JSON, so it follows the preference saved at the time the template is loaded.
                    te.familyName = SharePreUtil.getFontUsedName();
                    te.typeface = getFontByName(context, te.typeface, te.familyName);
                    element = te;
                    break;
                case 6:
                    // 线
                    element = new LineIndustryElement(context, width, height, label);
                    LineIndustryElement ee = (LineIndustryElement) element;
                    ee.lineSpace = (float) jsonObject.getDoubleValue("lineSpace");
                    ee.lineType = jsonObject.getIntValue("lineType");
                    ee.lineHeight = jsonObject.getFloatValue("lineHeight");
                    // A lineHeight of 0, which includes a missing key, is replaced by the stored
                    // millimetre height doubled and passed to BigDecimalUtils.round with 1, so a
                    // height of 0.25 gives 0.5.
                    if (element.lineHeight == 0) {
                        element.lineHeight = (float) BigDecimalUtils.round(jsonObject.getFloatValue("height") * 2, 1);
                    }
                    break;
                case 7:

                    // 矩形
                    element = new RectIndustryElement(context, width, height, label);
                    RectIndustryElement ee1 = (RectIndustryElement) element;
                    ee1.fillRect = jsonObject.getIntValue("fillRect");
                    ee1.lineType = jsonObject.getIntValue("lineType");
                    ee1.lineStrokeWidth = (float) jsonObject.getDoubleValue("lineWidth");
                    // Corner rounding, line style and edge count are read only when their keys
                    // exist, so rectangles without them keep the constructor's values. fillRect,
                    // lineType and lineWidth read as 0 when missing.
                    if(jsonObject.containsKey("rectRound")){
                        ee1.rectRound = (float) jsonObject.getDoubleValue("rectRound");
                    }
                    if(jsonObject.containsKey("lineStyle")){
                        ee1.lineStyle = jsonObject.getIntValue("lineStyle");
                    }
                    if(jsonObject.containsKey("numberEdges")){
                        ee1.numberEdges = jsonObject.getIntValue("numberEdges");
                    }
                    break;
                case 8:

                    // logo
                    bitmap = BitmapUtils.base64ToBitmap(jsonObject.getString("tempBitmap"));
                    // The logo constructor takes no size, so width and height are assigned
                    // afterwards from the scaled stored values.
                    element = new LogoIndustryElement(context, bitmap, label);
                    element.height = height;
                    element.width = width;
                    element.imageUrlString = jsonObject.getString("imageUrlString");
                    element.isblack = jsonObject.getIntValue("isAntiWhite");
                    break;
                case 9:

                    // 时间
                    content = jsonObject.getString("_content");
                    element = new TimeIndustryElement(context, content, width, height, label);
                    element.date_format = jsonObject.getIntValue("date_format");
                    element.datedeviation = jsonObject.getString("datedeviation");
                    element.familyName = FontUtil.replaceDefaulFamily(jsonObject.getString("familyName"), context);
                    element.typeface = getFontByName(context, element.typeface, element.familyName);
                    element.fontBlod = jsonObject.getIntValue("fontBlod");
                    element.fontDelete = jsonObject.getIntValue("fontDelete");
                    element.fontIndex = Threshold2Index(jsonObject.getDoubleValue("fontIndex"));
                    element.fontItalic = jsonObject.getIntValue("fontItalic");
                    element.fontUnderline = jsonObject.getIntValue("fontUnderline");
                    element.height = height;
                    element.textMode = jsonObject.getIntValue("textMode");
                    // Spacing keys are optional for time elements, and when they are absent the
                    // constructor's values stay.
                    if (jsonObject.containsKey("textCellSpace")) {
                        element.textCellSpace = (float) jsonObject.getDoubleValue("textCellSpace");
                    }
                    if (jsonObject.containsKey("textRowSpace")) {
                        element.textRowSpace = (float) jsonObject.getDoubleValue("textRowSpace");
                    }
                    element.time_format = jsonObject.getIntValue("time_format");
                    element.timedeviation = jsonObject.getString("timedeviation");
                    element.timePrefix = jsonObject.getString("timePrefix");
                    break;
                case 15:
                    content = jsonObject.getString("_content");
                    // The numbering rule is rebuilt into a new NumberInfoBean before the element
                    // exists, because SerialIndustryElement takes it in its constructor together
                    // with the scaled height. NumberStyleBean.getNumberStyleBeanByStyle maps the
                    // stored style string back to a style bean.
                    NumberInfoBean numberInfoBean = new NumberInfoBean();
                    numberInfoBean.setNumberStyleBean(NumberStyleBean.getNumberStyleBeanByStyle(
                            jsonObject.getString("orderNumberStyle")));
                    numberInfoBean.setPrefix(jsonObject.getString("orderNumberPrefix"));
                    numberInfoBean.setSuffix(jsonObject.getString("orderNumberSuffix"));
                    numberInfoBean.setStart(jsonObject.getString("orderNumberStarting"));
                    numberInfoBean.setEnd(jsonObject.getString("orderNumberEnd"));
                    numberInfoBean.setInterval(jsonObject.getIntValue("orderNumberInterval"));
                    SerialIndustryElement serialIndustryElement = new SerialIndustryElement(context,
                            content, label, height, numberInfoBean);
                    serialIndustryElement.familyName = FontUtil.replaceDefaulFamily(jsonObject.getString("familyName"), context);
                    serialIndustryElement.fontBlod = jsonObject.getIntValue("fontBlod");
                    serialIndustryElement.fontDelete = jsonObject.getIntValue("fontDelete");
                    serialIndustryElement.fontIndex = Threshold2Index(jsonObject.getDoubleValue("fontIndex"));
                    serialIndustryElement.fontItalic = jsonObject.getIntValue("fontItalic");
                    serialIndustryElement.fontUnderline = jsonObject.getIntValue("fontUnderline");
                    serialIndustryElement.isAntiWhite = jsonObject.getIntValue("isAntiWhite") != 0;
                    foreground=jsonObject.getString("foreground");
                    if (!TextUtils.isEmpty(foreground)){
                        if(foreground.equals("ffffffff")){
                            serialIndustryElement.foreground=true;
                        }else if( foreground.equals("ff000000")){
                            serialIndustryElement.foreground=false;
                        }else {
                            serialIndustryElement.foreground=false;
                        }
                    }

                    serialIndustryElement.textCellSpace = (float) jsonObject.getDoubleValue("textCellSpace");
                    serialIndustryElement.textMode = jsonObject.getIntValue("textMode");
                    serialIndustryElement.textRowSpace = (float) jsonObject.getDoubleValue("textRowSpace");
                    serialIndustryElement.typeface = getFontByName(context, serialIndustryElement.typeface, serialIndustryElement.familyName);
                    element = serialIndustryElement;
                    break;
                default:
                    // continue skips the common tail, so an unlisted type adds nothing to the
                    // result.
                    continue;
            }

            element.orientation = jsonObject.getIntValue("orientation");
            element.isLock = jsonObject.getIntValue("isLock");
            element.left = left;
            element.top = top;
            // Rate is reduced to 0 to 359 for non-negative stored values, so 450 becomes 90. A
            // negative stored rate stays negative, because Java's % keeps the sign of the
            // dividend.
            element.rate = rate % 360;
            element.isMirror = jsonObject.getIntValue("hasElementMirror");

            element.scale = label.scale;

            // These three calls run after every field, including scale and the reduced rate, has
            // been assigned, and rate is applied last with that reduced value.
            element.setFontSize();
            element.init();
            element.rate(element.rate);
            elements.add(element);
        }

        return elements;
    }

    /**
     * 字体阈值转index
     */
    public static int Threshold2Index(double threshold) {
        // Converts a real font size to the nearest index in Global.fontRealArr. Values below the
        // first entry give 0, and values above the last entry give the last index. Otherwise the
        // closest entry wins, and because the comparison is strict the lower index wins a tie.
        // With entries 8, 10 and 12, both 10.9 and 11 give index 1.
        if (threshold < Global.fontRealArr[0])
            return 0;

        if (threshold > Global.fontRealArr[Global.fontRealArr.length - 1])
            return Global.fontRealArr.length - 1;

        float min = Float.MAX_VALUE;
        int index = 0;

        for (int i = 0; i < Global.fontRealArr.length; i++) {
            float abs = (float) Math.abs(threshold - Global.fontRealArr[i]);
            if (abs < min) {
                index = i;
                min = abs;
            }
        }

        return index;
    }


    public static Typeface getFontByName(Context context, Typeface typeface, String familyName) {
        // The typeface is built from the family name alone through FontUtil.createTypeface, and
        // callers store the result back on the element or on a table cell.
        return FontUtil.createTypeface(familyName);
    }

    /**
     * 将view 上的长度换算到 显示的打印长度
     *
     * @param cuttingLength
     * @param pageType      页面材料类型
     * @return
     */
    public static float getDisplayLength(float cuttingLength, float labelHeight, int blankArea, int pageType) {
        // Converts a cutting length from view units to the printed length shown to the user, and
        // getViewLength is its inverse. Paper type 1 is returned unchanged. Otherwise 2 is
        // subtracted, the YY theme rescales by label height (times 0.75 below 9, times 9/7 above
        // 9, unchanged at exactly 9), and twice the blank area is added. For example, with the YY
        // theme, length 42, height 12 and blankArea 1: 40 times 9/7 is about 51.43, plus 8 gives
        // about 59.43.
        if (pageType == 1)
            return cuttingLength;

        cuttingLength = cuttingLength - 2;

        if (SharePreUtil.getTheme() == R.style.YYTheme) {
            if (labelHeight < 9) {
                // The factor 6/9/48*54 reduces to 0.75, so 40 becomes 30 for labels lower than 9.
                cuttingLength = cuttingLength * 6f / 9f / 48 * 54;
            } else if (labelHeight > 9) {
                cuttingLength = cuttingLength * 9f / 7;
            }
        }

        return cuttingLength + getBlankAreaF(blankArea) * 2;
    }

    /**
     * Writes the data source binding keys shared by text, 1D barcode and 2D code objects; the
     * loader reads dataSourceColIndex and dataSourceColName back for those types.
     */
    private static void setJsonExcelByElement(JSONObject js, Element el) {
        js.put("dataSourceColIndex", el.dataSourceColIndex);
        js.put("dataSourceColName", el.dataSourceColName);
        js.put("dataSourceRowIndex", el.dataSourceRowIndex);
    }

    /**
     * 将 显示的打印长度换算到 view 上的长度
     *
     * @param cuttingLength
     * @param pageType      页面材料类型
     * @return
     */
    public static float getViewLength(float cuttingLength, float labelHeight, int blankArea, int pageType) {
        // Reverses getDisplayLength: it removes twice the blank area, undoes the theme scaling
        // (times 4/3 below 9, times 7/9 above 9) and adds back 2. Continuing the example, about
        // 59.43 minus 8 is about 51.43, times 7/9 is 40, and plus 2 gives 42. Without the YY
        // theme, 48 with blankArea 1 gives 48 minus 8 plus 2, which is 42. Paper type 1 passes
        // through unchanged.
        if (pageType == 1)
            return cuttingLength;

        cuttingLength = cuttingLength - getBlankAreaF(blankArea) * 2;

        if (SharePreUtil.getTheme() == R.style.YYTheme) {
            if (labelHeight < 9) {
                // The factor 9/6*48/54 reduces to 4/3, the reciprocal of the 0.75 used in
                // getDisplayLength, so the round trip returns the original length.
                cuttingLength = cuttingLength * 9f / 6 * 48 / 54;
            } else if (labelHeight > 9) {
                cuttingLength = cuttingLength * 7f / 9;
            }
        }

        cuttingLength = cuttingLength + 2;

        return cuttingLength;
    }

    /**
     * Maps the blank area setting to a length in the same units as the cutting length: 0 gives 0,
     * 1 gives 4, 2 gives 10, and any other value, including a negative one, gives 20. Both length
     * converters apply it on each side, which is why they use it twice.
     */
    public static float getBlankAreaF(int cuttingForbiddenZone) {
        float cuttingForbiddenZoneF = 0;
        if (cuttingForbiddenZone == 0) {
            cuttingForbiddenZoneF = 0;
        } else if (cuttingForbiddenZone == 1) {
            cuttingForbiddenZoneF = 4;
        } else if (cuttingForbiddenZone == 2) {
            cuttingForbiddenZoneF = 10;
        } else {
            cuttingForbiddenZoneF = 20;
        }
        return cuttingForbiddenZoneF;
    }

}
