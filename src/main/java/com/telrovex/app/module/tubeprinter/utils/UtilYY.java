/*
 * Converts label templates between four forms: in-memory Label objects and their elements, a JSON
 * string of elements, LitePal LabelModel rows, and TemplateDetailsDataBean objects. saveLabel
 * hands work to saveOrUpdateLabel on a background thread; that method serializes elements through
 * convertElements2Json and then updates or inserts a row. getLabel rebuilds a Label from a bean
 * through convertJson2Elements and clamps its size with filterLable. Several static values are
 * shared across calls: gson, CacheKey.PRINT_SAVE_OR_HISTORY, DrawAreaYY.dragView,
 * StaticVariable.createLevel and CConst.lastWidth/lastHeight. Stored coordinates drop the canvas
 * margin and are divided by the screen scale.
 */
package com.telrovex.app.module.tubeprinter.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.telrovex.app.R;
import com.telrovex.app.api.CacheKey;
import com.telrovex.app.base.CConst;
import com.telrovex.app.base.StaticVariable;
import com.telrovex.app.bean.MachineSeries;
import com.telrovex.app.bean.SaveChildsStrBean;
import com.telrovex.app.global.SqliteHelper;
import com.telrovex.app.module.tubeprinter.bean.MachineBeanLB;
import com.telrovex.app.module.tubeprinter.bean.TemplateDetailsDataBean;
import com.telrovex.app.module.tubeprinter.bean.ValidateLabelBean;
import com.telrovex.app.module.tubeprinter.database.bean.LabelModel;
import com.telrovex.app.module.tubeprinter.label.Label;
import com.telrovex.app.module.tubeprinter.label.controller.DrawAreaYY;
import com.telrovex.app.module.tubeprinter.label.element.BarCodeElementYY;
import com.telrovex.app.module.tubeprinter.label.element.ElementYY;
import com.telrovex.app.module.tubeprinter.label.element.ImageElementYY;
import com.telrovex.app.module.tubeprinter.label.element.ImageFrameYY;
import com.telrovex.app.module.tubeprinter.label.element.LineElementYY;
import com.telrovex.app.module.tubeprinter.label.element.LogoElementYY;
import com.telrovex.app.module.tubeprinter.label.element.QrCodeElementYY;
import com.telrovex.app.module.tubeprinter.label.element.RectElementYY;
import com.telrovex.app.module.tubeprinter.label.element.TextElementYY;
import com.telrovex.app.module.tubeprinter.label.element.TimeElementYY;
import com.telrovex.app.module.tubeprinter.label.element.base.BaseElement;
import com.telrovex.app.module.tubeprinter.label.other.TableElement;
import com.telrovex.app.module.tubeprinter.label.view.BaseDragYY;
import com.telrovex.app.system.AppConst;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.StringUtils;
import com.telrovex.sdk.utils.LogUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.litepal.LitePal;

public class UtilYY {

    private static final String TAG = "UtilYY";
    /**
     * 转化
     */
    public static Gson gson;

    /**
     * Records whether this is a save or a history entry in shared CacheKey state, then runs
     * saveOrUpdateLabel on a new thread so file and database writes stay off the caller's thread.
     * When a handler is given, it receives one message with what = 1. Its arg1 holds
     * saveOrUpdateLabel's int result: the number of rows updated, or 1/0 for a successful or
     * failed insert. It is not a row id.
     */
    public static void saveLabel(final String previewImageBase64, final String backgroundImageBase64, final Label label,
                                 final String rfidDataSourceColName, int PrintSaveOrHishory, final Handler handler, boolean isSave) {
        if (gson == null) {
            gson = new Gson();
        }
        // The choice goes into static CacheKey state rather than being passed to the worker. The
        // update branch of saveOrUpdateLabel reads it back and writes it into the
        // printSaveOrHishory column.
        if (isSave) {
            CacheKey.PRINT_SAVE_OR_HISTORY = CacheKey.PRINT_SAVE_TYPE;
        } else {
            CacheKey.PRINT_SAVE_OR_HISTORY = CacheKey.PRINT_HISTORY_TYPE;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // saveOrUpdateLabel returns an int, so widening it to long and casting back to int
                // for arg1 keeps the value unchanged.
                long id = saveOrUpdateLabel(label, previewImageBase64, backgroundImageBase64, rfidDataSourceColName);
                if (handler != null) {
                    Message message = handler.obtainMessage();
                    message.what = 1;
                    message.arg1 = (int) id;
                    handler.sendMessage(message);
                }
            }
        }).start();
    }

    /**
     * Builds a LabelModel for the insert case and a separate ContentValues for the update case.
     * The branch depends on whether a stored row matches label.LabelId. A six-character id is
     * looked up in the lid column; any other non-empty id is looked up in the primary id column.
     * An empty id never looks anything up, so it always inserts. The result is the updated-row
     * count from LitePal.updateAll, or 1/0 for whether the insert saved.
     */
    public static int saveOrUpdateLabel(final Label label, final String previewImageBase64, final String backgroundImageBase64,
                                        final String rfidDataSourceColName) {
        String previewImageBase64E = previewImageBase64;
        if (gson == null) {
            gson = new Gson();
        }

        String backgroundImageBase64E = backgroundImageBase64;
        // A non-empty background image is written to a text file under the fixed record-save
        // directory. The stored column then holds whatever FileUtils.writeTxtToFile returns
        // instead of the raw base64. The file name joins the current millis and the label id, so
        // each save creates a new file.
        if (!TextUtils.isEmpty(backgroundImageBase64)) {
            backgroundImageBase64E = FileUtils.writeTxtToFile(backgroundImageBase64, "/sdcard/com/qiqi/app/recordsave/", "background" + System.currentTimeMillis() + label.LabelId + ".txt");
        }
        // The preview image gets the same treatment as the background. An empty or null preview is
        // passed through unchanged into previewImageBase64E.
        if (!TextUtils.isEmpty(previewImageBase64)) {
            previewImageBase64E = FileUtils.writeTxtToFile(previewImageBase64, "/sdcard/com/qiqi/app/recordsave/", "previewImage" + System.currentTimeMillis() + label.LabelId + ".txt");
        }
        LabelModel labelModel = new LabelModel();
        labelModel.seriesId = "" + SharePreUtil.getSeriesId();
        // The timestamp is written back onto the caller's label as well as the model, so the label
        // shows the same update time that was saved. The pattern gives year-month-day and
        // hour:minute:second in the device's default locale and time zone.
        label.updateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        labelModel.updateTime = label.updateTime;
        labelModel.template_name = label.LabelName;
        labelModel.width = label.Width;
        labelModel.height = label.Height;
        labelModel.content = convertElements2Json(label.Elements);
        labelModel.backGroundImageUrl = label.backGroundImageUrl;
        labelModel.backgroundImageBase64 = backgroundImageBase64E;
        labelModel.offsetX = label.offsetX;
        labelModel.offsetY = label.offsetY;
        LogUtils.i("previewImageBase64", "previewImageBase64 = " + previewImageBase64);
        labelModel.previewImageBase64 = previewImageBase64E;
        labelModel.previewImageUrl = label.previewImageUrl;
        labelModel.machineId = "" + SharePreUtil.getMachineId();
        // Values above 5 are taken as degrees and turned into quarter turns by integer division.
        // For example, 270 is stored as "3" and 90 as "1". Values from 0 to 5 are assumed to
        // already be step counts and are stored as they are.
        if (label.printInfo.PrintDirect > 5) {
            labelModel.print_direction = String.valueOf(label.printInfo.PrintDirect / 90);
        } else {
            labelModel.print_direction = String.valueOf(label.printInfo.PrintDirect);
        }
        labelModel.paper_type = label.printInfo.PageType;
        // Only the first language is kept, as a single JSON object. When the label has no
        // languages, the insert path leaves the model's languages field at its default.
        if (label.languages != null && label.languages.size() > 0) {
            labelModel.languages = gson.toJson(label.languages.get(0));
        }
        labelModel.cableLabel = label.isCableLabelInt;
        labelModel.tailDirection = label.tailDirectionInt;
        labelModel.tailLength = label.tailLengthDouble;
        labelModel.printDestiny = label.printInfo.PrintDestiny;
        labelModel.printSpeed = label.printInfo.PrintSpeed;
        labelModel.moveX = label.printInfo.moveX;
        labelModel.moveY = label.printInfo.moveY;
        labelModel.mirrorLabelType = label.mirrorLabelType;
        labelModel.rfidMode = label.rfidMode;
        labelModel.rfidDataMode = label.rfidDataMode;
        labelModel.rfidDataStep = label.rfidDataStep;
        labelModel.rfidContent = label.rfidContent;
        labelModel.rfidDataSourceColIndex = label.rfidDataSourceColIndex;
        labelModel.rfidDataSourceColName = rfidDataSourceColName;

        // Excel data is read from the label shown in the drag view, not from the label argument.
        // With a non-empty data source, the model gets state 1, the source as JSON and the file
        // name. Otherwise it gets state 0, "[]" and an empty name.
        if (DrawAreaYY.dragView != null && DrawAreaYY.dragView.lb.excelDataSource != null && DrawAreaYY.dragView.lb.excelDataSource.size() > 0) {
            labelModel.tExcelState = 1;
            labelModel.tExcelContent = gson.toJson(DrawAreaYY.dragView.lb.excelDataSource);
            labelModel.tExcelName = DrawAreaYY.dragView.excelFileName;
        } else {
            labelModel.tExcelState = 0;
            labelModel.tExcelContent = "[]";
            labelModel.tExcelName = "";
        }
        labelModel.fixedLength = label.fixedLength;
        labelModel.alignment = label.alignment;
        labelModel.blankArea = label.printInfo.blankArea;
        labelModel.cutterflag = label.printInfo.cutPaper;
        labelModel.orderNum = label.orderNum;
        labelModel.paperDirection = label.paperDirection;
        labelModel.lid = label.LabelId;
        String lid = label.LabelId;
        List<LabelModel> labelModels = null;
        // The length of the id selects the lookup column. For example, "123456" is matched against
        // lid, while "42" or "1234567" is matched against the numeric id column.
        if (!TextUtils.isEmpty(lid) && lid.length() == 6) {
            labelModels = LitePal.where(new String[]{"lid = ?", lid}).find(LabelModel.class);
        } else if (!TextUtils.isEmpty(lid)) {
            labelModels = LitePal.where(new String[]{"id = ?", lid}).find(LabelModel.class);
        }
        // Update path. Each column is put explicitly rather than saving labelModel, so only the
        // columns listed here change and every other column keeps its stored value.
        if (labelModels != null && labelModels.size() > 0) {
            ContentValues values = new ContentValues();
            values.put("updateTime", label.updateTime);
            values.put("printSaveOrHishory", CacheKey.PRINT_SAVE_OR_HISTORY);
            values.put("lid", label.LabelId);
            values.put("template_name", label.LabelName);
            values.put("content", convertElements2Json(label.Elements));
            values.put("backGroundImageUrl", label.backGroundImageUrl);
            values.put("width", label.Width);
            values.put("height", label.Height);
            values.put("offsetX", label.offsetX);
            values.put("offsetY", label.offsetY);
            values.put("previewImageBase64", previewImageBase64E);
            values.put("backgroundImageBase64", backgroundImageBase64E);
            values.put("previewImageUrl", label.previewImageUrl);
            if (label.printInfo.PrintDirect > 5) {
                values.put("print_direction", String.valueOf(label.printInfo.PrintDirect / 90));
            } else {
                values.put("print_direction", String.valueOf(label.printInfo.PrintDirect));
            }
            values.put("paper_type", label.printInfo.PageType);
            // Here seriesId is converted with Integer.valueOf, so a non-numeric stored series id
            // throws a NumberFormatException. Nothing in this method catches it.
            values.put("seriesId", Integer.valueOf(SharePreUtil.getSeriesId()));
            values.put("machineId", "" + SharePreUtil.getMachineId());
            //设置模板语言代码
            if (label.languages != null && label.languages.size() > 0) {
                values.put("languages", gson.toJson(label.languages.get(0)));
            } else {
                // When the label has no languages, a single entry carrying the app's current
                // language id is created. It is assigned back onto the caller's label, so after
                // this call that label's languages list is no longer empty.
                TemplateDetailsDataBean.LanguagesBean languages = new TemplateDetailsDataBean.LanguagesBean();
                List<TemplateDetailsDataBean.LanguagesBean> l = new ArrayList<>();
                languages.setId(Integer.valueOf(SharePreUtil.getLanguageId()));
                l.add(languages);
                label.languages = l;
                values.put("languages", gson.toJson(label.languages.get(0)));
            }
            values.put("cableLabel", label.isCableLabelInt);
            values.put("tailDirection", label.tailDirectionInt);
            values.put("tailLength", label.tailLengthDouble);
            values.put("printDestiny", label.printInfo.PrintDestiny);
            values.put("printSpeed", label.printInfo.PrintSpeed);

            values.put("mirrorLabelType", label.mirrorLabelType);
            values.put("rfidMode", label.rfidMode);
            values.put("rfidDataMode", label.rfidDataMode);
            values.put("rfidDataStep", label.rfidDataStep);
            values.put("rfidContent", label.rfidContent);
            values.put("rfidDataSourceColIndex", label.rfidDataSourceColIndex);
            values.put("rfidDataSourceColName", rfidDataSourceColName);

            // The Excel columns are written only when the drag view has data. Otherwise an
            // existing row keeps whatever Excel state, content and name it already stored.
            if (DrawAreaYY.dragView != null && DrawAreaYY.dragView.lb.excelDataSource != null && DrawAreaYY.dragView.lb.excelDataSource.size() > 0) {
                values.put("tExcelState", 1);
                Gson gson = new Gson();
                values.put("tExcelContent", gson.toJson(DrawAreaYY.dragView.lb.excelDataSource));
                values.put("tExcelName", DrawAreaYY.dragView.excelFileName);
            }

            values.put("fixedLength", label.fixedLength);
            values.put("alignment", label.alignment);
            values.put("blankArea", label.printInfo.blankArea);
            values.put("cutterflag", label.printInfo.cutPaper);
            values.put("orderNum", label.orderNum);
            values.put("paperDirection", label.paperDirection);
            int i = 0;
            // The update uses the same column that found the row: lid for six-character ids, id
            // for the rest. updateAll returns the number of rows it changed, which becomes the
            // result.
            if (!TextUtils.isEmpty(lid) && lid.length() == 6) {
                i = LitePal.updateAll(LabelModel.class, values, "lid = ?", lid);
                LogUtils.i("printSaveOrHishory 22");
            } else {
                LogUtils.i("printSaveOrHishory 333");
                if (TextUtils.isEmpty(lid)) {
                    i = 1;
                } else {
                    i = LitePal.updateAll(LabelModel.class, values, "id = ?", lid);
                }
            }
            return i;
        } else {
            LogUtils.i("printSaveOrHishory 11");
            // Insert path, reached when no id was given or no row matched. save() returns whether
            // LitePal stored the row, and that is mapped to 1 or 0.
            boolean b = labelModel.save();
            labelModel.getLid();
            return b ? 1 : 0;
        }
    }

    /**
     * Builds a LabelModel from the label in memory without touching files or the database. The
     * preview base64 is stored raw, and the background comes from label.backGroundImageBase64.
     * Unlike saveOrUpdateLabel, it includes printInterval. Excel fields are set only when the drag
     * view has data; otherwise they keep the model's defaults. The label's updateTime is refreshed
     * as a side effect.
     */
    public static LabelModel getLabelModel(Label label, String previewImageBase64, String rfidDataSourceColName, float scaleValue) {
        if (gson == null) {
            gson = new Gson();
        }
        LabelModel labelModel = new LabelModel();
        label.updateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        labelModel.updateTime = label.updateTime;
        labelModel.template_name = label.LabelName;
        labelModel.content = convertElements2Json(label.Elements);
        labelModel.backGroundImageUrl = label.backGroundImageUrl;
        labelModel.width = label.Width;
        labelModel.height = label.Height;
        labelModel.offsetX = label.offsetX;
        labelModel.offsetY = label.offsetY;
        labelModel.previewImageBase64 = previewImageBase64;
        labelModel.previewImageUrl = label.previewImageUrl;
        if (label.printInfo.PrintDirect > 5) {
            labelModel.print_direction = String.valueOf(label.printInfo.PrintDirect / 90);
        } else {
            labelModel.print_direction = String.valueOf(label.printInfo.PrintDirect);
        }
        labelModel.paper_type = label.printInfo.PageType;
        labelModel.backgroundImageBase64 = label.backGroundImageBase64;
        labelModel.printInterval = String.valueOf(label.printInfo.PrintInterval);
        labelModel.seriesId = "" + SharePreUtil.getSeriesId();
        if (label.languages != null && label.languages.size() > 0) {
            labelModel.languages = gson.toJson(label.languages.get(0));
        }
        labelModel.cableLabel = label.isCableLabelInt;
        labelModel.tailDirection = label.tailDirectionInt;
        labelModel.tailLength = label.tailLengthDouble;
        labelModel.printDestiny = label.printInfo.PrintDestiny;//设置打印浓度
        labelModel.printSpeed = label.printInfo.PrintSpeed;
        labelModel.moveX = label.printInfo.moveX;
        labelModel.moveY = label.printInfo.moveY;
        labelModel.mirrorLabelType = label.mirrorLabelType;
        labelModel.rfidMode = label.rfidMode;
        labelModel.rfidDataMode = label.rfidDataMode;
        labelModel.rfidDataStep = label.rfidDataStep;
        labelModel.rfidContent = label.rfidContent;
        labelModel.rfidDataSourceColIndex = label.rfidDataSourceColIndex;
        labelModel.rfidDataSourceColName = rfidDataSourceColName;
        if (DrawAreaYY.dragView != null && DrawAreaYY.dragView.lb.excelDataSource != null && DrawAreaYY.dragView.lb.excelDataSource.size() > 0) {
            labelModel.tExcelState = 1;
            Gson gson = new Gson();
            labelModel.tExcelContent = gson.toJson(DrawAreaYY.dragView.lb.excelDataSource);
            labelModel.tExcelName = DrawAreaYY.dragView.excelFileName;
        }

        labelModel.fixedLength = label.fixedLength;
        labelModel.alignment = label.alignment;
        labelModel.blankArea = label.printInfo.blankArea;
        labelModel.orderNum = label.orderNum;
        labelModel.paperDirection = label.paperDirection;
        return labelModel;
    }

    /**
     * Starts from a 100 by 100 placeholder Label and overwrites its fields from the bean. The
     * whole body sits inside one try block. If any step throws, for example a null additional or a
     * non-numeric cutterflag, the error is logged and the partly filled label is still returned,
     * with every later field left at its default.
     */
    public static Label getLabel(TemplateDetailsDataBean dataBean, Context context) {
        Label label = new Label("", 100.0F, 100.0F);
        try {
            label.LabelId = dataBean.id + "";
            label.LabelName = dataBean.tableName;
            String paper_type = dataBean.paperType;
            String printInterval = dataBean.getPrintInterval();
            // An empty or non-integer paper type falls back to 1.
            if (!TextUtils.isEmpty(paper_type) && StringUtils.isInteger(paper_type)) {
                label.printInfo.PageType = Integer.valueOf(paper_type);
            } else {
                label.printInfo.PageType = 1;
            }
            // The print interval sets one margin by its sign. "-3" gives PrintInterval -3 and
            // leftMargin 3, while "5" gives rightMargin 5. An empty value counts as "0", which
            // sets rightMargin to 0. A non-numeric value throws and ends the method early through
            // the catch.
            if (TextUtils.isEmpty(printInterval)) {
                printInterval = "0";
            }
            label.printInfo.PrintInterval = Integer.valueOf(printInterval);
            if (Integer.valueOf(printInterval) < 0) {
                label.leftMargin = Math.negateExact(Integer.valueOf(printInterval));
            } else {
                label.rightMargin = Integer.valueOf(printInterval);
            }
            // Passing 4 makes convertJson2Elements set StaticVariable.createLevel to 2 while it
            // parses. The next line then sets it to 4 once parsing is done, so the value seen
            // afterwards is 4.
            label.Elements = UtilYY.convertJson2Elements(context, label, dataBean.content, 4);
            StaticVariable.createLevel = 4;
            label.backGroundImageUrl = TextUtils.isEmpty(dataBean.backgroundImage) ? "" : dataBean.backgroundImage;
            label.previewImageUrl = dataBean.previewImage;
            TemplateDetailsDataBean.AdditionalBean additional = dataBean.getAdditional();
            if (additional != null) {
                label.backGroundImageBase64 = additional.getBackgroundImageBase64();
                label.previewImageBase64 = additional.getPreviewImageBase64();
            }

            // Width and height go through their string form. A value that cannot be parsed as a
            // float becomes 0, and filterLable then raises it.
            String width = dataBean.width + "";
            try {
                label.Width = Float.valueOf(width);
            } catch (NumberFormatException e) {
                label.Width = 0;
            }
            String height = dataBean.height + "";
            try {
                label.Height = Float.valueOf(height);
            } catch (NumberFormatException e) {
                label.Height = 0;
            }
            LogUtils.i("templete", "label.width:" + label.Width);
            LogUtils.i("templete", "label.height:" + label.Height);
            // Must run after Width and Height are assigned, because it clamps them to the current
            // machine's limits.
            filterLable(label);
            String printDirection = dataBean.printDirection;
            if (!TextUtils.isEmpty(printDirection) && StringUtils.isInteger(printDirection)) {
                label.printInfo.PrintDirect = Integer.valueOf(printDirection);
            } else {
                label.printInfo.PrintDirect = 0;
            }
            // A null languages list on the bean is replaced with an empty one, so
            // dataBean.languages is non-null afterwards. label.languages is copied from the bean
            // only when the bean has at least one entry.
            if (dataBean.getLanguages() != null && dataBean.getLanguages().size() > 0) {
            } else {
                dataBean.languages = new ArrayList<TemplateDetailsDataBean.LanguagesBean>();
            }
            if (dataBean.languages.size() == 0) {
                List<TemplateDetailsDataBean.LanguagesBean> l = new ArrayList<>();
                TemplateDetailsDataBean.LanguagesBean languages = new TemplateDetailsDataBean.LanguagesBean();
                languages.id = 0;
                l.add(languages);
            } else {
                label.languages = dataBean.getLanguages();
            }
            label.offsetX = dataBean.offsetX;
            label.offsetY = dataBean.offsetY;
            label.printInfo.moveX = dataBean.moveX;
            label.printInfo.moveY = dataBean.moveY;
            // A non-integer concentration falls back to 6 and a non-integer speed falls back to 3.
            label.printInfo.PrintDestiny = !StringUtils.isInteger(dataBean.printConcentration + "") ? 6 : Integer.valueOf(dataBean.printConcentration);
            label.printInfo.PrintSpeed = !StringUtils.isInteger(dataBean.printSpeed) ? 3 : Integer.valueOf(dataBean.printSpeed);

            // Fixed length is always reset to 0, whatever the bean holds.
            label.fixedLength = 0;
            label.alignment = dataBean.additional.alignment;
            label.printInfo.blankArea = dataBean.additional.blankArea;
            // Integer.valueOf throws on a null or non-numeric cutterflag. In that case the catch
            // below leaves updateTime unset.
            label.printInfo.cutPaper = Integer.valueOf(dataBean.additional.cutterflag);
            label.updateTime = dataBean.updateTime;
        } catch (Exception e) {
            LogUtils.e(TAG, " getLabel e:" + e);
        }
        return label;
    }

    /**
     * Reverse of saveOrUpdateLabel's mapping: copies a stored LabelModel into a bean that getLabel
     * can consume. The id is set only when lid is non-empty. Long.valueOf throws on a non-numeric
     * lid, and nothing here catches it. Numeric columns become strings where the bean holds text.
     */
    public static TemplateDetailsDataBean getDataBean(LabelModel labelModel) {
        if (gson == null) {
            gson = new Gson();
        }

        TemplateDetailsDataBean dataBean = new TemplateDetailsDataBean();
        if (!TextUtils.isEmpty(labelModel.getLid())) {
            dataBean.id = Long.valueOf(labelModel.getLid());
        }
        dataBean.content = labelModel.getContent();
        dataBean.tableName = labelModel.getTemplate_name();
        dataBean.backgroundImage = labelModel.getBackGroundImageUrl();
        dataBean.width = labelModel.getWidth();
        dataBean.height = labelModel.getHeight();
        dataBean.offsetX = labelModel.offsetX;
        dataBean.offsetY = labelModel.offsetY;
        dataBean.previewImage = labelModel.getPreviewImageUrl();
        dataBean.printDirection = labelModel.getPrint_direction();
        dataBean.printSpeed = "" + labelModel.getPrintSpeed();
        dataBean.printConcentration = labelModel.getPrintDestiny();
        dataBean.paperType = "" + labelModel.getPaper_type();
        dataBean.tailDirection = "" + labelModel.getTailDirection();
        dataBean.tailLength = "" + labelModel.getTailLength();
        dataBean.cableLabel = labelModel.getCableLabel();
        // The languages column holds one JSON object and is parsed as a MachineBeanLB. Gson
        // returns null for a null column. The resulting list always holds exactly one bean, which
        // stays blank when nothing was parsed.
        MachineBeanLB languages = gson.fromJson(labelModel.languages, MachineBeanLB.class);
        TemplateDetailsDataBean.LanguagesBean languagesBean = new TemplateDetailsDataBean.LanguagesBean();
        if (languages != null) {
            languagesBean.setName(languages.name);
            languagesBean.setId(languages.getId());
        }
        List<TemplateDetailsDataBean.LanguagesBean> localLanguagesList = new ArrayList<>();
        localLanguagesList.add(languagesBean);
        dataBean.languages = localLanguagesList;
        // The additional and templateRfid sub-objects are created when missing, so the setters
        // that follow never act on null.
        if (dataBean.additional == null) {
            dataBean.additional = new TemplateDetailsDataBean.AdditionalBean();
        }
        dataBean.getAdditional().setBackgroundImageBase64(labelModel.getPreviewImageBase64());
        dataBean.getAdditional().setExcelState(labelModel.gettExcelState() + "");
        dataBean.getAdditional().setExcelName(labelModel.gettExcelName());
        dataBean.getAdditional().setExcelContent(labelModel.gettExcelContent());
        dataBean.getAdditional().setFixedLength(labelModel.fixedLength + "");
        dataBean.additional.alignment = labelModel.alignment;
        dataBean.additional.blankArea = labelModel.blankArea;
        dataBean.mirrorLabelType = labelModel.getMirrorLabelType();
        dataBean.rfid = labelModel.getRfid();
        if (dataBean.getTemplateRfid() == null) {
            dataBean.setTemplateRfid(new TemplateDetailsDataBean.TemplateRfidBean());
        }
        dataBean.getTemplateRfid().setRfidDataMode(labelModel.getRfidDataMode());
        dataBean.getTemplateRfid().setRfidContent(labelModel.getRfidContent());
        dataBean.getTemplateRfid().setRfidDataStep((int) labelModel.getRfidDataStep());
        dataBean.getTemplateRfid().setRfidDataSourceColName(labelModel.getRfidDataSourceColName());
        dataBean.getTemplateRfid().setRfidDataSourceColIndex(labelModel.getRfidDataSourceColIndex());
        dataBean.getTemplateRfid().setRfidDataSourceCellIndex(labelModel.rfidDataSourceCellIndex);
        dataBean.updateTime = labelModel.updateTime;
        return dataBean;
    }

    /**
     * 转换数据
     */
    public static String convertElements2Json(List<BaseElement> elementList) {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        int i = 0;
        for (BaseElement element : elementList) {
            // Adds a comma before every element except the first, so an empty list yields "[]".
            if (i > 0) {
                sb.append(",");
            }
            i++;
            sb.append("{");
            sb.append("\"type\":\"" + element.type + "\",");
            switch (element.type) {
                case 1:
                    sb.append("\"_content\":\"" + element._content + "\",");
                    sb.append("\"dataSourceColIndex\":\"" + element.dataSourceColIndex + "\",");
                    sb.append("\"dataSourceColName\":\"" + element.dataSourceColName + "\",");
                    sb.append("\"datamode\":\"" + element.inputMode + "\",");
                    sb.append("\"ddStep\":\"" + element.ddStep + "\",");
                    sb.append("\"familyName\":\"" + element.familyName + "\",");
                    sb.append("\"fontBlod\":\"" + element.fontBlod + "\",");
                    sb.append("\"fontDelete\":\"" + element.fontDelete + "\",");
                    // Stores the font size value from GlobalYY.fontRealArr rather than the index.
                    // convertJson2Elements maps it back with Threshold2Index.
                    sb.append("\"fontIndex\":\"" + Index2Threshold(element.fontIndex) + "\",");
                    LogUtils.i("get", "UtilYY convertElements2Json fontIndex:" + Index2Threshold(element.fontIndex));
                    sb.append("\"fontItalic\":\"" + element.fontItalic + "\",");
                    sb.append("\"fontUnderline\":\"" + element.fontUnderline + "\",");
                    // Height and width are divided by the screen scale and the element scale. Left
                    // and top also have BaseDragYY.OUTER_MARGIN removed first, because on screen
                    // the elements are offset by that margin.
                    sb.append("\"height\":\"" + (element.height / AppUtil.scaleYY / element.scale) + "\",");
                    sb.append("\"isAntiWhite\":\"" + (element.isAntiWhite ? "1" : "0") + "\",");
                    sb.append("\"isLock\":\"" + element.isLock + "\",");
                    sb.append("\"left\":\"" + ((element.left - BaseDragYY.OUTER_MARGIN) / AppUtil.scaleYY / element.scale) + "\",");
                    sb.append("\"rate\":\"" + element.rate + "\",");
                    sb.append("\"textCellSpace\":\"" + element.textCellSpace + "\",");
                    sb.append("\"textMode\":\"" + element.textMode + "\",");
                    sb.append("\"textRowSpace\":\"" + element.textRowSpace + "\",");
                    sb.append("\"top\":\"" + ((element.top - BaseDragYY.OUTER_MARGIN) / AppUtil.scaleYY / element.scale) + "\",");
                    sb.append("\"width\":\"" + element.width / AppUtil.scaleYY / element.scale + "\"");
                    break;
                case 2:
                    sb.append("\"_content\":\"" + element._content + "\",");
                    sb.append("\"dataSourceColIndex\":\"" + element.dataSourceColIndex + "\",");
                    sb.append("\"dataSourceColName\":\"" + element.dataSourceColName + "\",");
                    sb.append("\"datamode\":\"" + element.inputMode + "\",");
                    sb.append("\"ddStep\":\"" + element.ddStep + "\",");
                    sb.append("\"encoding\":\"" + element.bformat + "\",");
                    sb.append("\"familyName\":\"" + element.familyName + "\",");
                    sb.append("\"fontBlod\":\"" + element.fontBlod + "\",");
                    sb.append("\"fontDelete\":\"" + element.fontDelete + "\",");
                    sb.append("\"fontIndex\":\"" + Index2Threshold(element.fontIndex) + "\",");
                    sb.append("\"fontItalic\":\"" + element.fontItalic + "\",");
                    sb.append("\"fontUnderline\":\"" + element.fontUnderline + "\",");
                    sb.append("\"height\":\"" + (element.height / AppUtil.scaleYY / element.scale) + "\",");
                    sb.append("\"isLock\":\"" + element.isLock + "\",");
                    sb.append("\"left\":\"" + ((element.left - BaseDragYY.OUTER_MARGIN) / AppUtil.scaleYY / element.scale) + "\",");
                    sb.append("\"rate\":\"" + element.rate + "\",");
                    sb.append("\"textMode\":\"" + element.textMode + "\",");
                    sb.append("\"scale\":\"" + element.scale + "\",");
                    sb.append("\"textPlace\":\"" + element.textPlace + "\",");
                    sb.append("\"top\":\"" + ((element.top - BaseDragYY.OUTER_MARGIN) / AppUtil.scaleYY / element.scale) + "\",");
                    sb.append("\"width\":\"" + element.width / AppUtil.scaleYY / element.scale + "\"");
                    break;
                case 3:
                    sb.append("\"_content\":\"" + element._content + "\",");
                    sb.append("\"dataSourceColIndex\":\"" + element.dataSourceColIndex + "\",");
                    sb.append("\"dataSourceColName\":\"" + element.dataSourceColName + "\",");
                    sb.append("\"datamode\":\"" + element.inputMode + "\",");
                    sb.append("\"ddStep\":\"" + element.ddStep + "\",");
                    sb.append("\"encoding\":\"" + element.encoding + "\",");
                    sb.append("\"height\":\"" + (element.height / AppUtil.scaleYY / element.scale) + "\",");
                    sb.append("\"isLock\":\"" + element.isLock + "\",");
                    sb.append("\"left\":\"" + (((element.left - BaseDragYY.OUTER_MARGIN) / AppUtil.scaleYY) / element.scale) + "\",");
                    sb.append("\"rate\":\"" + element.rate + "\",");
                    sb.append("\"textMode\":\"" + element.textMode + "\",");
                    sb.append("\"textPlace\":\"" + element.textPlace + "\",");
                    sb.append("\"top\":\"" + (((element.top - BaseDragYY.OUTER_MARGIN) / AppUtil.scaleYY) / element.scale) + "\",");
                    sb.append("\"width\":\"" + element.width / AppUtil.scaleYY / element.scale + "\"");
                    break;
                case 4:
                    sb.append("\"grayYZ\":\"" + element.grayYZ + "\",");
                    // Image height and width are divided by a fixed 8 instead of AppUtil.scaleYY,
                    // while left and top use AppUtil.scaleYY. The reader scales image left and top
                    // by 8 and image size by AppUtil.scaleYY.
                    sb.append("\"height\":\"" + element.height / 8 / element.scale + "\",");
                    sb.append("\"imageUrlString\":\"" + element.imageUrlString + "\",");
                    sb.append("\"isblack\":\"" + element.isBWDisplay + "\",");
                    sb.append("\"isLock\":\"" + element.isLock + "\",");
                    sb.append("\"left\":\"" + ((element.left - BaseDragYY.OUTER_MARGIN) / AppUtil.scaleYY / element.scale) + "\",");
                    sb.append("\"rate\":\"" + element.rate + "\",");
                    // Each serialization writes the element's bitmap to a new timestamped PNG
                    // under the record-save directory. The JSON keeps what FileUtils.saveBitmap
                    // returns, which the reader passes to BitmapFactory.decodeFile.
                    sb.append("\"tempBitmap\":\"" + FileUtils.saveBitmap("/sdcard/com/qiqi/app/recordsave/", System.currentTimeMillis() + "elements.png", element.tempBitmap) + "\",");
                    sb.append("\"top\":\"" + ((element.top - BaseDragYY.OUTER_MARGIN) / AppUtil.scaleYY / element.scale) + "\",");
                    sb.append("\"width\":\"" + element.width / 8 / element.scale + "\"");
                    break;
                case 5:
                    // Table element. Column widths and row heights are joined into comma strings.
                    // With scaleYY 8 and scale 1, widths [80, 160] become "10.0,20.0". An empty
                    // list gives an empty string.
                    Gson gson = new Gson();
                    String columWidthsJson = "";
                    for (int j = 0; j < ((TableElement) element).columWidths.size(); j++) {
                        if (j != ((TableElement) element).columWidths.size() - 1) {
                            columWidthsJson += ((TableElement) element).columWidths.get(j) / AppUtil.scaleYY / element.scale + ",";
                        } else {
                            columWidthsJson += ((TableElement) element).columWidths.get(j) / AppUtil.scaleYY / element.scale;
                        }
                    }
                    sb.append("\"cellWidth\":\"" + columWidthsJson + "\",");
                    sb.append("\"height\":\"" + (element.height / AppUtil.scaleYY / element.scale) + "\",");
                    sb.append("\"isLock\":\"" + element.isLock + "\",");
                    sb.append("\"left\":\"" + ((element.left - BaseDragYY.OUTER_MARGIN) / AppUtil.scaleYY / element.scale) + "\",");
                    sb.append("\"lineWidth\":\"" + ((TableElement) element).strokeWidth + "\",");
                    // The merge list is embedded as a raw JSON array, not quoted like the other
                    // values.
                    sb.append("\"mergeArrStr\":" + gson.toJson(((TableElement) element).mergeList) + ",");
                    sb.append("\"rate\":\"" + ((TableElement) element).rate + "\",");
                    String rowHeightsJson = "";
                    for (int j = 0; j < ((TableElement) element).rowHeights.size(); j++) {
                        if (j != ((TableElement) element).rowHeights.size() - 1) {
                            rowHeightsJson += ((TableElement) element).rowHeights.get(j) / AppUtil.scaleYY / element.scale + ",";
                        } else {
                            rowHeightsJson += ((TableElement) element).rowHeights.get(j) / AppUtil.scaleYY / element.scale;
                        }
                    }
                    sb.append("\"rowsHeight\":\"" + rowHeightsJson + "\",");
                    sb.append("\"rows\":\"" + ((TableElement) element).rowcount + "\",");
                    sb.append("\"cols\":\"" + ((TableElement) element).cellcount + "\",");
                    sb.append("\"top\":\"" + ((element.top - BaseDragYY.OUTER_MARGIN) / AppUtil.scaleYY / element.scale) + "\",");
                    sb.append("\"width\":\"" + element.width / AppUtil.scaleYY / element.scale + "\",");
                    LogUtils.i("Tag", "" + ((TableElement) element).contentmap.toString());
                    List<SaveChildsStrBean> childsList = new ArrayList<>();
                    // Cell maps are keyed by "row,col" counting from 1, with rows in the outer
                    // loop. A 2 by 3 table therefore yields cells "1,1", "1,2", "1,3", "2,1" and
                    // so on, making rowcount × cellcount entries in row-major order.
                    for (int j = 1; j < ((TableElement) element).rowcount + 1; j++) {
                        for (int k = 1; k < ((TableElement) element).cellcount + 1; k++) {
                            String indexStr = j + "," + k;
                            LogUtils.i("Tag1", "( " + indexStr + " )");
                            SaveChildsStrBean saveChildsStrBean = new SaveChildsStrBean();
                            // The bean is added to the list before it is filled. Because the list
                            // holds the same object, the setters below still show up in the
                            // serialized output.
                            childsList.add(saveChildsStrBean);

                            String ddStep = ((TableElement) element).textDdStep.get(indexStr);
                            if (!TextUtils.isEmpty(ddStep)) {
                                // Numeric cell settings are parsed with Integer.valueOf or
                                // Float.valueOf. A non-numeric map value throws out of
                                // convertElements2Json, since this method has no catch.
                                saveChildsStrBean.setDdStep(Integer.valueOf(ddStep));
                            }
                            String bmap = ((TableElement) element).textBmap.get(indexStr);
                            if (!TextUtils.isEmpty(bmap)) {
                                saveChildsStrBean.setFontBlod(Integer.valueOf(bmap));
                            }

                            String content = ((TableElement) element).contentmap.get(indexStr);
                            if (!TextUtils.isEmpty(content)) {
                                saveChildsStrBean.set_content(content);
                            } else {
                                saveChildsStrBean.set_content("");
                            }

                            String italic = ((TableElement) element).textImap.get(indexStr);
                            if (!TextUtils.isEmpty(italic)) {
                                saveChildsStrBean.setFontItalic(Integer.valueOf(italic));
                            }
                            String underLine = ((TableElement) element).textUmap.get(indexStr);
                            if (!TextUtils.isEmpty(underLine)) {
                                saveChildsStrBean.setFontUnderline(Integer.valueOf(underLine));
                            }

                            // A cell without its own font size falls back to the table's
                            // fontIndex. Either way, the value is converted to a size value.
                            String fontSize = ((TableElement) element).textsizemap.get(indexStr);
                            if (!TextUtils.isEmpty(fontSize)) {
                                saveChildsStrBean.setFontIndex(Index2Threshold(Integer.valueOf(fontSize)));
                            } else {
                                saveChildsStrBean.setFontIndex(Index2Threshold(((TableElement) element).fontIndex));
                            }

                            //数据源列序号
                            String dataSourceColIndex = ((TableElement) element).textExcelColIndex.get(indexStr);
                            if (!TextUtils.isEmpty(dataSourceColIndex)) {
                                saveChildsStrBean.setDataSourceColIndex(Integer.valueOf(dataSourceColIndex));
                            }
                            //数据源列名
                            String dataSourceColName = ((TableElement) element).textExcelSourceColName.get(indexStr);
                            if (!TextUtils.isEmpty(dataSourceColName)) {
                                saveChildsStrBean.setDataSourceColName(dataSourceColName);
                            } else {
                                saveChildsStrBean.setDataSourceColName("");
                            }
                            String line = ((TableElement) element).textDmap.get(indexStr);
                            if (!TextUtils.isEmpty(line)) {
                                saveChildsStrBean.setFontDelete(Integer.valueOf(line));
                            }

                            String datamode = ((TableElement) element).textInputMode.get(indexStr);
                            if (!TextUtils.isEmpty(datamode)) {
                                saveChildsStrBean.setDatamode(Integer.valueOf(datamode));
                            }

                            String textMode = ((TableElement) element).textModemap.get(indexStr);
                            if (!TextUtils.isEmpty(textMode)) {
                                saveChildsStrBean.setTextMode(Integer.valueOf(textMode));
                            }

                            String familyName = ((TableElement) element).textFontName.get(indexStr);
                            if (!TextUtils.isEmpty(familyName)) {
                                saveChildsStrBean.setFamilyName(familyName);
                            } else {
                                saveChildsStrBean.setFamilyName("");
                            }

                            String textRowSpace = ((TableElement) element).textRowmap.get(indexStr);
                            if (!TextUtils.isEmpty(textRowSpace)) {
                                saveChildsStrBean.setTextRowSpace(Float.valueOf(textRowSpace));
                            }

                            String textCellSpace = ((TableElement) element).textlinemap.get(indexStr);
                            if (!TextUtils.isEmpty(textCellSpace)) {
                                saveChildsStrBean.setTextCellSpace(Float.valueOf(textCellSpace));
                            }
                        }
                    }
                    sb.append("\"saveChildsStr\":" + gson.toJson(childsList));
                    break;
                // Time element. The date and time formats and offsets are copied as they are, and
                // text styling follows the text element's layout.
                case 9:
                    sb.append("\"_content\":\"" + element._content + "\",");
                    sb.append("\"date_format\":\"" + element.date_format + "\",");
                    sb.append("\"datedeviation\":\"" + element.datedeviation + "\",");
                    sb.append("\"familyName\":\"" + element.familyName + "\",");
                    sb.append("\"fontBlod\":\"" + element.fontBlod + "\",");
                    sb.append("\"fontDelete\":\"" + element.fontDelete + "\",");
                    sb.append("\"fontIndex\":\"" + Index2Threshold(element.fontIndex) + "\",");
                    sb.append("\"fontItalic\":\"" + element.fontItalic + "\",");
                    sb.append("\"fontUnderline\":\"" + element.fontUnderline + "\",");
                    sb.append("\"height\":\"" + element.height / AppUtil.scaleYY / element.scale + "\",");
                    sb.append("\"isLock\":\"" + element.isLock + "\",");
                    sb.append("\"left\":\"" + ((element.left - BaseDragYY.OUTER_MARGIN) / AppUtil.scaleYY / element.scale) + "\",");
                    sb.append("\"rate\":\"" + element.rate + "\",");
                    sb.append("\"textMode\":\"" + element.textMode + "\",");
                    sb.append("\"time_format\":\"" + element.time_format + "\",");
                    sb.append("\"timedeviation\":\"" + element.timedeviation + "\",");
                    sb.append("\"top\":\"" + ((element.top - BaseDragYY.OUTER_MARGIN) / AppUtil.scaleYY / element.scale) + "\",");
                    sb.append("\"width\":\"" + element.width / AppUtil.scaleYY / element.scale + "\"");
                    break;
                case 6:
                    sb.append("\"height\":\"" + (element.height / AppUtil.scaleYY / element.scale) + "\",");
                    sb.append("\"isLock\":\"" + element.isLock + "\",");
                    sb.append("\"left\":\"" + ((element.left - BaseDragYY.OUTER_MARGIN) / AppUtil.scaleYY / element.scale) + "\",");
                    sb.append("\"lineSpace\":\"" + ((LineElementYY) element).lineSpace + "\",");
                    sb.append("\"lineType\":\"" + ((LineElementYY) element).lineType + "\",");
                    sb.append("\"rate\":\"" + element.rate + "\",");
                    sb.append("\"top\":\"" + ((element.top - BaseDragYY.OUTER_MARGIN) / AppUtil.scaleYY / element.scale) + "\",");
                    sb.append("\"width\":\"" + element.width / AppUtil.scaleYY / element.scale + "\"");
                    break;
                case 7:
                    sb.append("\"fillRect\":\"" + ((RectElementYY) element).fillRect + "\",");
                    sb.append("\"height\":\"" + ((element.height / AppUtil.scaleYY / element.scale)) + "\",");
                    sb.append("\"isLock\":\"" + element.isLock + "\",");
                    sb.append("\"left\":\"" + ((element.left - BaseDragYY.OUTER_MARGIN) / AppUtil.scaleYY / element.scale) + "\",");
                    sb.append("\"lineType\":\"" + ((RectElementYY) element).lineType + "\",");
                    sb.append("\"lineWidth\":\"" + ((RectElementYY) element).lineStrokeWidth + "\",");
                    sb.append("\"rectRound\":\"" + ((RectElementYY) element).rectRound + "\",");
                    sb.append("\"lineStyle\":\"" + ((RectElementYY) element).lineStyle + "\",");
                    sb.append("\"numberEdges\":\"" + ((RectElementYY) element).numberEdges + "\",");
                    sb.append("\"rate\":\"" + ((RectElementYY) element).rate + "\",");
                    sb.append("\"top\":\"" + ((element.top - BaseDragYY.OUTER_MARGIN) / AppUtil.scaleYY / element.scale) + "\",");
                    sb.append("\"width\":\"" + element.width / AppUtil.scaleYY / element.scale + "\"");
                    break;
                case 8:
                    sb.append("\"grayYZ\":\"" + element.grayYZ + "\",");
                    sb.append("\"height\":\"" + (element.height / AppUtil.scaleYY / element.scale) + "\",");
                    sb.append("\"imageUrlString\":\"" + element.imageUrlString + "\",");
                    sb.append("\"isblack\":\"" + element.isBWDisplay + "\",");
                    sb.append("\"isLock\":\"" + element.isLock + "\",");
                    sb.append("\"left\":\"" + ((element.left - BaseDragYY.OUTER_MARGIN) / AppUtil.scaleYY / element.scale) + "\",");
                    sb.append("\"rate\":\"" + element.rate + "\",");
                    // Logo bitmaps are stored inline as base64 passed through
                    // StringUtils.JsonFormat, unlike type 4, which stores a file reference.
                    sb.append("\"tempBitmap\":\"" + StringUtils.JsonFormat(com.telrovex.app.uitls.BitmapUtils.bitmapToBase64(element.tempBitmap)) + "\",");
                    sb.append("\"top\":\"" + ((element.top - BaseDragYY.OUTER_MARGIN) / AppUtil.scaleYY / element.scale) + "\",");
                    sb.append("\"type\":\"" + element.type + "\",");
                    sb.append("\"width\":\"" + (element.width / AppUtil.scaleYY / element.scale) + "\"");
                    break;
                // Image frame. Size and position are written in raw screen pixels without removing
                // the margin or scaling, and all four insets are fixed at "0".
                case 11: {
                    sb.append("\"height\":\"" + element.height + "\",");
                    sb.append("\"bottomInset\":\"" + "0" + "\",");
                    sb.append("\"rate\":\"" + ((ImageFrameYY) element).rate + "\",");
                    sb.append("\"topInset\":\"" + "0" + "\",");
                    sb.append("\"imageName\":\"" + element.imageUrlString + "\",");
                    sb.append("\"width\":\"" + element.width + "\",");
                    sb.append("\"left\":\"" + element.left + "\",");
                    sb.append("\"top\":\"" + element.top + "\",");
                    sb.append("\"leftInset\":\"" + "0" + "\",");
                    sb.append("\"type\":\"" + element.type + "\",");
                    sb.append("\"rightInset\":\"" + "0" + "\"");
                    break;
                }
            }

            sb.append("}");
        }
        sb.append("]");
        LogUtils.i("Tag保存的数据", sb.toString());
        LogUtils.i("get", "UtilYY convertElements2Json arrayJson:" + sb.toString());
        return sb.toString();
    }

    /**
     * Maps a font index to its size value in GlobalYY.fontRealArr. Any index outside the array,
     * such as -1 or the array length, falls back to the first entry instead of throwing.
     */
    public static float Index2Threshold(int index) {
        float threshold;
        if (index < 0 || index > GlobalYY.fontRealArr.length - 1) {
            threshold = GlobalYY.fontRealArr[0];
        } else {
            threshold = GlobalYY.fontRealArr[index];
        }
        LogUtils.i("font", "UtilYY Index2Threshold threshold :" + threshold);
        return threshold;
    }

    /**
     * Inverse of Index2Threshold. A value below the first size gives 0, and a value above the last
     * gives the last index. Otherwise the first entry within 0.1 of the value wins, and no match
     * leaves 0. The result is then capped by theme: 12 under the option_resume theme and 17
     * otherwise. For example, a size matching entry 15 stays 15 in the default theme but becomes
     * 12 under option_resume.
     */
    public static int Threshold2Index(double threshold) {
        int index = 0;
        LogUtils.i("font", "UtilYY Threshold2Index threshold:" + threshold);
        if (threshold < GlobalYY.fontRealArr[0]) {
            index = 0;
        } else if (threshold > GlobalYY.fontRealArr[GlobalYY.fontRealArr.length - 1]) {
            index = GlobalYY.fontRealArr.length - 1;
        } else {
            for (int i = 0; i < GlobalYY.fontRealArr.length; i++) {
                if (Math.abs(threshold - GlobalYY.fontRealArr[i]) < 0.1) {
                    index = i;
                    break;
                }
            }
        }
        //根据主题判断最大值
        int currIndex = SharePreUtil.getTheme();
        if (currIndex == R.string.option_resume) {
            if (index > 12) {
                index = 12;
            }
        } else {
            if (index > 17) {
                index = 17;
            }
        }
        LogUtils.i("font", "UtilYY Threshold2Index index:" + index);
        return index;
    }

    /**
     * 转换数据
     */
    public static List<BaseElement> convertJson2Elements(Context context, Label label,
                                                         String batchPrintJson, int createLevel) {
        List<BaseElement> elements = new CopyOnWriteArrayList<>();
        try {
            String arrayJson = batchPrintJson;
            LogUtils.i("get", "UtilYY convertJson2Elements arrayJson:" + arrayJson);
            JSONArray array = null;
            if (arrayJson.equals("[]")) {
                return elements;
            } else {
                // Resets the shared creation level and lastFlag before parsing. Callers passing 4
                // get level 2 instead of 0.
                StaticVariable.createLevel = 0;
                AppConst.lastFlag = false;
                if (createLevel == 4) {
                    StaticVariable.createLevel = 2;
                }
                array = new JSONArray(arrayJson);
                int count = array.length();

                for (int i = 0; i < count; i++) {
                    JSONObject jsonObject = (JSONObject) array.get(i);
                    int type = jsonObject.getInt("type");
                    // Inverse of the writer's division. With scaleYY 8 and label.scale 1, a stored
                    // width of 20 becomes 160 px.
                    float width = 1.0f * (float) jsonObject.getDouble("width") * AppUtil.scaleYY * label.scale;
                    float height = 1.0f * (float) jsonObject.getDouble("height") * AppUtil.scaleYY * label.scale;
                    float baseWidth = (float) jsonObject.getDouble("width");
                    float baseHeight = (float) jsonObject.getDouble("height");
                    // 未识别的类型保持为 null，随后的访问会结束解析
                    ElementYY baseElement = null;
                    switch (type) {
                        case 1:
                            String T_content = jsonObject.getString("_content");
                            baseElement = new TextElementYY(context, T_content, width, height, baseWidth, baseHeight, label);
                            baseElement.dataSourceColIndex = jsonObject.getInt("dataSourceColIndex");
                            baseElement.dataSourceColName = jsonObject.getString("dataSourceColName");
                            baseElement.inputMode = jsonObject.getInt("datamode");
                            baseElement.ddStep = jsonObject.getInt("ddStep");
                            baseElement.familyName = jsonObject.getString("familyName");
                            baseElement.fontBlod = jsonObject.getInt("fontBlod");
                            baseElement.fontDelete = jsonObject.getInt("fontDelete");
                            // The stored font size is mapped back to an index. The index is also
                            // recorded in AppConst.textFontIndex, so after loading it holds the
                            // last text element's value.
                            baseElement.fontIndex = Threshold2Index(jsonObject.getDouble("fontIndex"));
                            AppConst.textFontIndex = baseElement.fontIndex;
                            LogUtils.i("get", "UtilYY convertJson2Elements fontIndex:" + baseElement.fontIndex);
                            baseElement.fontItalic = jsonObject.getInt("fontItalic");
                            baseElement.fontUnderline = jsonObject.getInt("fontUnderline");
                            // The single isAntiWhite flag drives both isAntiWhite and foreground:
                            // 0 clears both and any other value sets both.
                            if (jsonObject.getInt("isAntiWhite") == 0) {
                                ((TextElementYY) baseElement).isAntiWhite = false;
                            } else {
                                ((TextElementYY) baseElement).isAntiWhite = true;
                            }
                            if (jsonObject.getInt("isAntiWhite") == 0) {
                                ((TextElementYY) baseElement).foreground = false;
                            } else {
                                ((TextElementYY) baseElement).foreground = true;
                            }
                            baseElement.isLock = jsonObject.getInt("isLock");
                            // OUTER_MARGIN is added back after scaling so the element sits inside
                            // the drag view's margin.
                            baseElement.left = 1.0f * (float) jsonObject.getDouble("left") * AppUtil.scaleYY * label.scale + BaseDragYY.OUTER_MARGIN;
                            baseElement.top = 1.0f * (float) jsonObject.getDouble("top") * AppUtil.scaleYY * label.scale + BaseDragYY.OUTER_MARGIN;
                            baseElement.rate = jsonObject.getInt("rate");
                            baseElement.textCellSpace = (float) jsonObject.getDouble("textCellSpace");
                            ((TextElementYY) baseElement).textMode = (jsonObject.getInt("textMode"));
                            ((TextElementYY) baseElement).textRowSpace = (float) jsonObject.getDouble("textRowSpace");
                            baseElement.typeface = getFontByName(context, baseElement.typeface, baseElement.familyName);
                            break;
                        case 2:
                            String content = jsonObject.getString("_content");
                            // The barcode is built with text placement 1, and the stored textPlace
                            // replaces it further down.
                            int textPlaceInt = 1;
                            BarCodeElementYY element = new BarCodeElementYY(context, content, width, height, baseWidth, baseHeight, textPlaceInt, label);
                            element.dataSourceColIndex = jsonObject.getInt("dataSourceColIndex");
                            element.dataSourceColName = jsonObject.getString("dataSourceColName");
                            element.inputMode = jsonObject.getInt("datamode");
                            element.ddStep = jsonObject.getInt("ddStep");
                            ((BarCodeElementYY) element).bformat = (jsonObject.getInt("encoding"));
                            element.familyName = jsonObject.getString("familyName");
                            element.fontBlod = jsonObject.getInt("fontBlod");
                            element.fontDelete = jsonObject.getInt("fontDelete");
                            element.fontIndex = (Threshold2Index(jsonObject.getDouble("fontIndex")));
                            element.fontItalic = jsonObject.getInt("fontItalic");
                            element.fontUnderline = jsonObject.getInt("fontUnderline");
                            element.isLock = jsonObject.getInt("isLock");
                            element.left = 1.0f * (float) jsonObject.getDouble("left") * AppUtil.scaleYY * label.scale + BaseDragYY.OUTER_MARGIN;
                            element.rate = jsonObject.getInt("rate");
                            element.textMode = jsonObject.getInt("textMode");
                            element.textPlace = jsonObject.getInt("textPlace");
                            element.top = 1.0f * (float) jsonObject.getDouble("top") * AppUtil.scaleYY * label.scale + BaseDragYY.OUTER_MARGIN;
                            element.typeface = getFontByName(context, element.typeface, element.familyName);
                            baseElement = element;
                            break;
                        case 3:
                            String code2D = jsonObject.getString("_content");
                            QrCodeElementYY qrCodeElementYY = new QrCodeElementYY(context, code2D, 0, 0, width, height, baseWidth, baseHeight, label);

                            qrCodeElementYY.dataSourceColIndex = jsonObject.getInt("dataSourceColIndex");
                            qrCodeElementYY.dataSourceColName = jsonObject.getString("dataSourceColName");
                            qrCodeElementYY.inputMode = (jsonObject.getInt("datamode"));
                            qrCodeElementYY.ddStep = (jsonObject.getInt("ddStep"));
                            qrCodeElementYY.encoding = (jsonObject.getInt("encoding"));
                            qrCodeElementYY.isLock = (jsonObject.getInt("isLock"));
                            qrCodeElementYY.left = 1.0f * (float) jsonObject.getDouble("left") * AppUtil.scaleYY * label.scale + BaseDragYY.OUTER_MARGIN;
                            qrCodeElementYY.rate = (jsonObject.getInt("rate"));
                            int isShowLogo = 0;
                            // isShowLogo is optional in older JSON. A missing key counts as 0, and
                            // only an exact 1 turns the logo on.
                            if (jsonObject.has("isShowLogo")) {
                                isShowLogo = jsonObject.getInt("isShowLogo");
                            }
                            qrCodeElementYY.isShowLogo = isShowLogo == 1;
                            qrCodeElementYY.top = 1.0f * (float) jsonObject.getDouble("top") * AppUtil.scaleYY * label.scale + BaseDragYY.OUTER_MARGIN;
                            baseElement = qrCodeElementYY;
                            break;
                        case 4:
                            LogUtils.i("previewImageBase64", "jsonObject.getString(tempBitmap\") = " + jsonObject.getString("tempBitmap"));
                            BitmapFactory.Options opt = new BitmapFactory.Options();
                            opt.inPreferredConfig = Bitmap.Config.RGB_565;
                            // The bitmap is decoded from the file path kept in tempBitmap, using
                            // RGB_565, which uses 2 bytes per pixel and has no alpha.
                            // BitmapFactory returns null when the file cannot be decoded, and that
                            // null is passed to the element.
                            Bitmap bitmap = BitmapFactory.decodeFile((jsonObject.getString("tempBitmap")), opt);
                            ImageElementYY imageElementYY = new ImageElementYY(context, bitmap, width, height, baseWidth, baseHeight, label);
                            imageElementYY.grayYZ = jsonObject.getInt("grayYZ");
                            imageElementYY.imageUrlString = jsonObject.getString("imageUrlString");
                            imageElementYY.isLock = jsonObject.getInt("isLock");
                            imageElementYY.isBWDisplay = jsonObject.getInt("isblack");
                            // Image left and top are scaled by a fixed 8 rather than
                            // AppUtil.scaleYY.
                            imageElementYY.left = 1.0f * (float) jsonObject.getDouble("left") * 8 * label.scale + BaseDragYY.OUTER_MARGIN;
                            imageElementYY.rate = jsonObject.getInt("rate");
                            imageElementYY.top = 1.0f * (float) jsonObject.getDouble("top") * 8 * label.scale + BaseDragYY.OUTER_MARGIN;
                            baseElement = imageElementYY;
                            break;
                        case 9:
                            String T_content2 = jsonObject.getString("_content");
                            TimeElementYY timeElementYY = new TimeElementYY(context, T_content2, width, height, baseWidth, baseHeight, label);

                            timeElementYY.date_format = jsonObject.getInt("date_format");
                            timeElementYY.datedeviation = (jsonObject.getString("datedeviation"));
                            timeElementYY.familyName = (jsonObject.getString("familyName"));
                            timeElementYY.typeface = getFontByName(context, timeElementYY.typeface, timeElementYY.familyName);
                            timeElementYY.fontBlod = (jsonObject.getInt("fontBlod"));
                            timeElementYY.fontDelete = (jsonObject.getInt("fontDelete"));
                            timeElementYY.fontIndex = (Threshold2Index(jsonObject.getDouble("fontIndex")));
                            AppConst.timeFontIndex = timeElementYY.fontIndex;
                            timeElementYY.fontItalic = (jsonObject.getInt("fontItalic"));
                            timeElementYY.fontUnderline = (jsonObject.getInt("fontUnderline"));
                            // Time width and height are read again as ints and overwrite the sizes
                            // given to the constructor.
                            timeElementYY.height = 1.0f * jsonObject.getInt("height") * AppUtil.scaleYY * label.scale;
                            timeElementYY.isLock = jsonObject.getInt("isLock");
                            timeElementYY.left = 1.0f * (float) jsonObject.getDouble("left") * AppUtil.scaleYY * label.scale + BaseDragYY.OUTER_MARGIN;
                            timeElementYY.rate = jsonObject.getInt("rate");
                            timeElementYY.textMode = jsonObject.getInt("textMode");
                            timeElementYY.time_format = jsonObject.getInt("time_format");
                            timeElementYY.timedeviation = (jsonObject.getString("timedeviation"));
                            timeElementYY.top = 1.0f * (float) jsonObject.getDouble("top") * AppUtil.scaleYY * label.scale + BaseDragYY.OUTER_MARGIN;
                            timeElementYY.width = 1.0f * jsonObject.getInt("width") * AppUtil.scaleYY * label.scale;
                            baseElement = timeElementYY;
                            break;
                        case 6:
                            LineElementYY lineElementYY = new LineElementYY(context, width, height, baseWidth, baseHeight, label);
                            lineElementYY.isLock = jsonObject.getInt("isLock");
                            lineElementYY.left = 1.0f * (float) jsonObject.getDouble("left") * 8 * label.scale + BaseDragYY.OUTER_MARGIN;
                            lineElementYY.lineSpace = jsonObject.getInt("lineSpace");
                            lineElementYY.lineType = jsonObject.getInt("lineType");
                            lineElementYY.rate = jsonObject.getInt("rate");
                            lineElementYY.top = 1.0f * (float) jsonObject.getDouble("top") * 8 * label.scale + BaseDragYY.OUTER_MARGIN;
                            lineElementYY.height = height;
                            baseElement = lineElementYY;
                            break;
                        case 7:
                            RectElementYY rectElementYY = new RectElementYY(context, width, height, baseWidth, baseHeight, label);

                            rectElementYY.fillRect = jsonObject.getInt("fillRect");
                            rectElementYY.isLock = jsonObject.getInt("isLock");
                            rectElementYY.left = 1.0f * (float) jsonObject.getDouble("left") * 8 * label.scale + BaseDragYY.OUTER_MARGIN;
                            rectElementYY.lineType = jsonObject.getInt("lineType");
                            rectElementYY.lineStrokeWidth = (float) jsonObject.getDouble("lineWidth");
                            // The rounding, line style and edge count keys are optional. When one
                            // is absent, the rectangle keeps its constructor default.
                            if (jsonObject.has("rectRound")) {
                                rectElementYY.rectRound = (float) jsonObject.getDouble("rectRound");
                            }
                            if (jsonObject.has("lineStyle")) {
                                rectElementYY.lineStyle = jsonObject.getInt("lineStyle");
                            }
                            if (jsonObject.has("numberEdges")) {
                                rectElementYY.numberEdges = jsonObject.getInt("numberEdges");
                            }
                            rectElementYY.rate = jsonObject.getInt("rate");
                            rectElementYY.top = 1.0f * (float) jsonObject.getDouble("top") * 8 * label.scale + BaseDragYY.OUTER_MARGIN;
                            baseElement = rectElementYY;
                            break;
                        case 8:
                            String base64 = jsonObject.getString("tempBitmap");
                            Bitmap bitmap2 = com.telrovex.app.uitls.BitmapUtils.base64ToBitmap(base64);
                            LogoElementYY logoElementYY = new LogoElementYY(context, bitmap2, width, height, baseWidth, baseHeight, label);

                            // isLock is read as a string and parsed with Integer.valueOf, so both
                            // a quoted and a plain number are accepted.
                            logoElementYY.isLock = Integer.valueOf(jsonObject.getString("isLock"));
                            logoElementYY.left = 1.0f * (float) jsonObject.getDouble("left") * AppUtil.scaleYY * label.scale + BaseDragYY.OUTER_MARGIN;
                            logoElementYY.rate = jsonObject.getInt("rate");
                            logoElementYY.top = 1.0f * (float) jsonObject.getDouble("top") * AppUtil.scaleYY * label.scale + BaseDragYY.OUTER_MARGIN;
                            logoElementYY.type = jsonObject.getInt("type");
                            baseElement = logoElementYY;
                            break;
                        case 11: {
                            String picName = jsonObject.getString("imageName");
                            // The frame picture is loaded from the drawable resource whose name is
                            // stored in imageName.
                            Bitmap bitmap1 = BitmapFactory.decodeResource(context.getResources(), AppUtil.getResourceDrawableId(context, picName));
                            ImageFrameYY yy = new ImageFrameYY(context, bitmap1, picName, height, height, label);
                            yy.height = 0;
                            yy.imageUrlString = picName;
                            yy.left = (float) jsonObject.getDouble("left") * AppUtil.scaleYY * label.scale + BaseDragYY.OUTER_MARGIN;
                            yy.rate = jsonObject.getInt("rate");
                            yy.top = (float) jsonObject.getDouble("top") * 8 * label.scale + BaseDragYY.OUTER_MARGIN;
                            yy.width = 0;
                            baseElement = yy;
                            break;
                        }
                    }
                    // Common finishing for every parsed type, in this order: base sizes, font
                    // size, init(), then rotation by the stored rate. init() runs after all fields
                    // are set, so it sees the loaded values.
                    baseElement.baseHeight = baseHeight;
                    baseElement.baseWidth = baseWidth;
                    baseElement.setFontSize();
                    baseElement.init();
                    baseElement.rate(baseElement.rate);
                    elements.add(baseElement);
                }
            }
        } catch (Exception e) {
            LogUtils.i("get", "convertJson2Elements e:" + e);
            e.printStackTrace();
        }
        return elements;
    }

    /**
     * Returns Typeface.DEFAULT for the fixed default-font name or a blank name. Otherwise it loads
     * the first file in the app's dfonts directory whose name starts with fontName. Because this
     * is a prefix match, "Arial" also matches "ArialBold.ttf" if that file is listed first. A
     * missing directory or no match returns defFontType unchanged. A null fontName throws.
     */
    public static Typeface getFontByName(Context mContext, Typeface defFontType, String fontName) {
        if (fontName.trim().equals("默认字体") || fontName.trim().equals("")) {
            defFontType = Typeface.DEFAULT;
        } else {
            String fontPath = mContext.getFilesDir().getPath() + "/dfonts/";
            File fDir = new File(fontPath);
            if (fDir.exists()) {
                File[] files = fDir.listFiles();
                for (File f : files) {
                    String fname = f.getName();
                    if (fname.startsWith(fontName)) {
                        defFontType = Typeface.createFromFile(f.getPath());
                        break;
                    }
                }
            }
        }
        return defFontType;
    }

    /**
     * 获取真实的限制区域
     */
    public static float getDisplayLength(float viewLength, int blankArea) {
        if (blankArea == 0) {
            return viewLength;
        } else {
            return viewLength + getBlankAreaF(blankArea) * 2;
        }
    }

    public static float getViewLength(float displayLength, int blankArea) {
        if (blankArea == 0) {
            return displayLength;
        } else {
            return displayLength - getBlankAreaF(blankArea) * 2;
        }
    }

    //原字号大小超标，转为新设定的大小
    public static int getBGIMGFontIndex(float length, int dragViewH, int fitFontIndex) {
        float max;
        if (dragViewH == 0) {
            max = DrawAreaYY.dragView.lb.labelHeight * AppUtil.scaleYY;
        } else {
            max = dragViewH;
        }
        LogUtils.i("text", "max:" + max);
        double min = max / (1.5);

        LogUtils.i("text", "min:" + min);
        LogUtils.i("text", "availableLen:" + length);
        if (length < max && length > min) {//可用长度可以显示的尺寸，默认把字号调整大
            //根据主题判断最大值
            int currIndex = SharePreUtil.getTheme();
            if (currIndex == R.string.option_resume) {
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
        LogUtils.i("font", "fitFontIndex:" + fitFontIndex);
        return fitFontIndex;
    }

    /**
     * Highest font index for the current theme: 12 under option_resume and 15 otherwise.
     */
    public static int GetMaxIndex() {
        int currIndex = SharePreUtil.getTheme();
        int indexMax = currIndex == R.string.option_resume ? 12 : 15;
        return indexMax;
    }

    /**
     * Clamps the label size to the current machine's limits, using the first row returned for the
     * stored machine id. Height above the maximum drops to the maximum. Height below the minimum
     * rises to the minimum under option_resume and to 14 otherwise. Width below the minimum rises
     * to it, and width has no upper limit. For example, a height of 100 against a maximum of 50
     * becomes 50.
     */
    public static void filterLable(Label label) {
        //过滤非法模板
        MachineSeries machineBean = (MachineSeries) SqliteHelper.getMachineId(Integer.valueOf(SharePreUtil.getMachineId())).get(0);
        Float maxHeight = Float.valueOf(machineBean.getMaxHeight());//标签高度最大值
        Float minHeight = Float.valueOf(machineBean.getMinHeight());//标签高度最小值
        Float minWidth = Float.valueOf(machineBean.getMinWidth());//标签宽度最小值
        if (machineBean != null) {
            if (label.Height > maxHeight) {
                label.Height = maxHeight;
            }
            if (label.Height < minHeight) {
                if (SharePreUtil.getTheme() == R.string.option_resume) {
                    label.Height = minHeight;
                } else {
                    label.Height = 14f;
                }
            }

            if (label.Width < minWidth) {
                label.Width = minWidth;
            }

        }
    }

    //校验模板
    public static ValidateLabelBean ValidateTemplate(Label label, boolean check) {
        ValidateLabelBean validateLabelBean = new ValidateLabelBean();
        StringBuffer stringBuffer1 = new StringBuffer();
        StringBuffer stringBuffer2 = new StringBuffer();
        boolean flag = false;
        boolean hasImage1 = false;
        if (DrawAreaYY.dragView.lb.Elements.size() > 0) {//当前显示模板检测
            for (int i = 0; i < DrawAreaYY.dragView.lb.Elements.size(); i++) {
                stringBuffer1.append(DrawAreaYY.dragView.lb.Elements.get(i)._content);
                if (DrawAreaYY.dragView.lb.Elements.get(i).type == 4 ||
                        DrawAreaYY.dragView.lb.Elements.get(i).type == 8) {
                    hasImage1 = true;
                }
            }
        }
        boolean hasImage2 = false;
        if (label.Elements.size() > 0) {//正在处理中模板检测
            for (int i = 0; i < label.Elements.size(); i++) {
                stringBuffer2.append(label.Elements.get(i)._content);
                if (label.Elements.get(i).type == 4 ||
                        label.Elements.get(i).type == 8) {
                    hasImage2 = true;
                }
            }
        }
        String str1 = TextUtils.isEmpty(stringBuffer1) ? "" : stringBuffer1.toString().replaceAll(" ", "");
        String str2 = TextUtils.isEmpty(stringBuffer2) ? "" : stringBuffer2.toString().replaceAll(" ", "");
        //优先确认是否打印类型一样
        if (DrawAreaYY.dragView.lb.printInfo.PageType == label.printInfo.PageType &&
                (TextUtils.isEmpty(str1) || TextUtils.isEmpty(str2)) &&
                (DrawAreaYY.dragView.lb.Elements.size() == 0 || label.Elements.size() == 0)) {
            LogUtils.i("t", "00");
            if ((!TextUtils.isEmpty(str1) || TextUtils.isEmpty(str1) && hasImage1)
                    && TextUtils.isEmpty(str2)
                    && (label.Elements.size() == 0 || !hasImage2)) {
                LogUtils.i("t", "001");
                //都没有自定义标签，但是一个是自带图片标签时，需要单独处理
                validateLabelBean.setWhat(2);
            }
            flag = true;
        } else if (DrawAreaYY.dragView.lb.printInfo.PageType == 1 &&
                label.printInfo.PageType == 1 &&
                DrawAreaYY.dragView.lb.Height == label.Height && DrawAreaYY.dragView.lb.Width == label.Width) {//标签
            LogUtils.i("t", "11");
            flag = true;
        } else if (DrawAreaYY.dragView.lb.printInfo.PageType == 0 &&
                label.printInfo.PageType == 0 &&
                DrawAreaYY.dragView.lb.Height == label.Height &&
                DrawAreaYY.dragView.lb.Width == label.Width && str1.equals(str2)
                && DrawAreaYY.dragView.lb.printInfo.PrintInterval == label.printInfo.PrintInterval) {//连续纸
            LogUtils.i("t", "22");
            flag = true;
        } else if ((!TextUtils.isEmpty(label.backGroundImageBase64) &&
                !TextUtils.isEmpty(DrawAreaYY.dragView.lb.backGroundImageBase64)
                && CConst.lastWidth == label.Width &&
                CConst.lastHeight == label.Height &&
                label.printInfo.PrintDirect == DrawAreaYY.dragView.lb.printInfo.PrintDirect
                && DrawAreaYY.dragView.lb.backGroundImageBase64.trim().equals(
                label.backGroundImageBase64.trim()))) {
            LogUtils.i("t", "33");
            if (str1.equals(str2)) {
                flag = true;
            }
        }
        // Stored for the next call's background comparison, and written whether or not this call
        // matched.
        CConst.lastWidth = label.Width;
        CConst.lastHeight = label.Height;
        validateLabelBean.setFlag(flag);
        validateLabelBean.setLabel(label);
        return validateLabelBean;
    }

    //空白区域转为浮点数
    public static float getBlankAreaF(int blankArea) {
        return blankArea;
    }
}
