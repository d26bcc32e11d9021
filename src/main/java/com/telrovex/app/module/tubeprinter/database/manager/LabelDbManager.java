/*
 * Persists the labels of a tube-printer document as ObjectBox LabelDb rows and converts them to
 * and from in-memory TubeLabel objects. Every row carries an orderNum, and the list queries,
 * neighbour lookups, insertion and drag sorting all read or rewrite labels in that order.
 * convertToLabel and convertToLabelDb copy the scalar columns, while ElementsToContentJson and
 * contentJsonToElements turn the element list into a JSON array stored in the content column.
 * Sizes in that JSON are millimetres and are converted to and from pixels through the label's
 * scale. addOrUpdateLabel and refreshAllLabelPreview render a fresh preview bitmap through the
 * current printer and store the saved file path in the row.
 */
package com.telrovex.app.module.tubeprinter.database.manager;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.bean.SaveChildsStrBean;
import com.telrovex.app.bean.TableMergeBean;
import com.telrovex.app.module.TubeTFBaseActivity;
import com.telrovex.app.module.edit2.newlabel.UtilYY;
import com.telrovex.app.module.tubeprinter.bean.LabelTemplateInfoBean;
import com.telrovex.app.module.tubeprinter.bean.NumberInfoBean;
import com.telrovex.app.module.tubeprinter.bean.NumberStyleBean;
import com.telrovex.app.module.tubeprinter.bean.PrintPreviewBean;
import com.telrovex.app.module.tubeprinter.bean.TemplateDetailsDataBean;
import com.telrovex.app.module.tubeprinter.bean.TemplateParagraphBean;
import com.telrovex.app.module.tubeprinter.bean.TerminalCellBean;
import com.telrovex.app.module.tubeprinter.constant.FontSizeManager;
import com.telrovex.app.module.tubeprinter.database.bean.LabelDb;
import com.telrovex.app.module.tubeprinter.database.bean.LabelDb_;
import com.telrovex.app.module.tubeprinter.label.TubeLabel;
import com.telrovex.app.module.tubeprinter.label.element.BarCodeTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.BorderBgTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.ImageTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.LineTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.LogoTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.NumberTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.QrCodeTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.RectTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.SymbolTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.TableTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.TerminalTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.TextTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.TimeTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.base.TubeElement;
import com.telrovex.app.module.tubeprinter.utils.LabelViewConfig;
import com.telrovex.app.module.tubeprinter.utils.PutyBitmapUtils;
import com.telrovex.app.module.tubeprinter.utils.TubeTableDrawUtil;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.BitmapUtils;
import com.telrovex.app.uitls.FontUtil;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.Label;
import com.telrovex.printer.BasePrinter;
import com.telrovex.sdk.utils.LogUtils;

import io.objectbox.Box;
import io.objectbox.query.Query;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 标签数据库数据管理
 */
public class LabelDbManager {

    /**
     * 获取标签段落数量
     *
     * @return 段落数量
     */
    public static long queryParagraphCount() {
        // Counts every LabelDb row in the box, with no filter. saveLabels writes one row per
        // paragraph, which is why a row count stands for the paragraph count.
        Box<LabelDb> labelDbBox = ObjectBox.get().boxFor(LabelDb.class);
        Query<LabelDb> query = labelDbBox.query().build();
        long count = query.count();
        query.close();
        return count;
    }

    /**
     * 根据区间查询标签模版
     *
     * @param rangeStart 开始位置
     * @param rangeEnd   结束位置
     * @return 标签列表
     */
    public static List<TubeLabel> queryByStartAndEnd(int rangeStart, int rangeEnd) {
        Box<LabelDb> labelDbBox = ObjectBox.get().boxFor(LabelDb.class);
        Query<LabelDb> query = labelDbBox.query()
                .order(LabelDb_.orderNum)
                .build();
        // rangeStart and rangeEnd are 1-based and both inclusive: the offset is rangeStart - 1 and
        // the limit is the length of the range. For 3..5 the query skips 2 rows and returns up to
        // 3, the third to fifth labels by orderNum. A range that runs past the end returns fewer
        // rows or none.
        List<LabelDb> labelDbList = query.find(rangeStart - 1, rangeEnd - rangeStart + 1);
        query.close();

        List<TubeLabel> labelList = new ArrayList<>();
        if (labelDbList != null && labelDbList.size() > 0) {
            for (LabelDb labelDb : labelDbList) {
                // Each row is rebuilt into a full TubeLabel, which parses its element JSON.
                // convertToLabel yields null only for a null row, so rows from find add no nulls
                // to the list.
                TubeLabel tubeLabel = convertToLabel(labelDb);
                labelList.add(tubeLabel);
            }
        }
        return labelList;
    }

    /**
     * 查询除了当前标签以外的所有标签
     *
     * @param labelId 标签id
     * @return 标签模版对象列表
     */
    public static List<TubeLabel> queryAllLabelsExceptCurrentLabel(String labelId) {
        Box<LabelDb> labelDbBox = ObjectBox.get().boxFor(LabelDb.class);
        // Sorted by orderNum. The notEqual condition drops only rows whose labelId matches, so an
        // id that is not in the box returns every label.
        Query<LabelDb> query = labelDbBox
                .query(LabelDb_.labelId.notEqual(labelId))
                .order(LabelDb_.orderNum)
                .build();
        List<LabelDb> labelDbList = query.find();
        query.close();

        List<TubeLabel> labelList = new ArrayList<>();
        if (labelDbList != null && labelDbList.size() > 0) {
            for (LabelDb labelDb : labelDbList) {
                TubeLabel tubeLabel = convertToLabel(labelDb);
                labelList.add(tubeLabel);
            }
        }
        return labelList;
    }

    /**
     * 获取封面预览图路径
     *
     * @return 封面预览图路径
     */
    public static String getCoverPreviewImageUrl() {
        LabelDb labelDb;
        Box<LabelDb> labelDbBox = ObjectBox.get().boxFor(LabelDb.class);
        Query<LabelDb> query = labelDbBox.query()
                .order(LabelDb_.orderNum)
                .build();
        // The label with the lowest orderNum supplies the cover. An empty box yields an empty
        // string, while a stored null path is passed through as null.
        labelDb = query.findFirst();
        query.close();

        return labelDb != null ? labelDb.getPreviewImageUrl() : "";
    }

    /**
     * 查询第一个标签
     *
     * @return 标签数据
     */
    public static TubeLabel queryFirstLabel() {
        LabelDb labelDb;
        Box<LabelDb> labelDbBox = ObjectBox.get().boxFor(LabelDb.class);
        Query<LabelDb> query = labelDbBox.query()
                .order(LabelDb_.orderNum)
                .build();
        // Same lowest-orderNum row as the cover lookup, but converted to a TubeLabel with parsed
        // elements. Returns null when the box is empty.
        labelDb = query.findFirst();
        query.close();

        return labelDb != null ? convertToLabel(labelDb) : null;
    }

    /**
     * 查询所有标签
     */
    public static List<LabelDb> queryLabelDbs() {
        Box<LabelDb> labelDbBox = ObjectBox.get().boxFor(LabelDb.class);
        Query<LabelDb> query = labelDbBox.query()
                .order(LabelDb_.orderNum)
                .build();
        // Returns the raw rows sorted by orderNum without converting them, so callers get the
        // stored content JSON rather than element objects.
        List<LabelDb> labelDbList = query.find();
        query.close();

        return labelDbList;
    }

    /**
     * 查询所有标签
     */
    public static List<TubeLabel> queryAllLabels() {
        Box<LabelDb> labelDbBox = ObjectBox.get().boxFor(LabelDb.class);
        Query<LabelDb> query = labelDbBox.query()
                .order(LabelDb_.orderNum)
                .build();
        // Every row is converted, so each label's content JSON is parsed into elements. This costs
        // more than the queries that return LabelDb rows or preview beans.
        List<LabelDb> labelDbList = query.find();
        query.close();

        List<TubeLabel> labelList = new ArrayList<>();
        if (labelDbList != null && labelDbList.size() > 0) {
            for (LabelDb labelDb : labelDbList) {
                TubeLabel tubeLabel = convertToLabel(labelDb);
                labelList.add(tubeLabel);
            }
        }
        return labelList;
    }

    //打印和预览的数据
    public static List<PrintPreviewBean> queryPrintPreviewData() {
        Box<LabelDb> labelDbBox = ObjectBox.get().boxFor(LabelDb.class);
        Query<LabelDb> query = labelDbBox.query()
                .order(LabelDb_.orderNum)
                .build();
        // Only the fields needed for printing and preview are copied into PrintPreviewBean, so no
        // element JSON is parsed, unlike queryAllLabels. The result keeps the orderNum order.
        List<LabelDb> labelDbList = query.find();
        query.close();

        List<PrintPreviewBean> printPreviewBeanList = new ArrayList<>();
        for (int i = 0; i < labelDbList.size(); i++) {
            LabelDb labelDb = labelDbList.get(i);
            printPreviewBeanList.add(new PrintPreviewBean(
                    labelDb.getLabelId(),
                    labelDb.getWidth(),
                    labelDb.getHeight(),
                    labelDb.getRepeatCount(),
                    labelDb.getPreviewImageUrl())
            );
        }
        return printPreviewBeanList;
    }


    public static PrintPreviewBean queryPrintPreviewBeanById(String labelId) {
        Box<LabelDb> labelDbBox = ObjectBox.get().boxFor(LabelDb.class);
        // findUnique expects at most one row with this labelId. ObjectBox throws when several rows
        // match and returns null when none does, in which case this method returns null.
        Query<LabelDb> query = labelDbBox.query(LabelDb_.labelId.equal(labelId)).build();
        LabelDb labelDb = query.findUnique();
        query.close();

        PrintPreviewBean previewBean = null;
        if (labelDb != null) {
            previewBean = new PrintPreviewBean(
                    labelDb.getLabelId(),
                    labelDb.getWidth(),
                    labelDb.getHeight(),
                    labelDb.getRepeatCount(),
                    labelDb.getPreviewImageUrl()
            );
        }
        return previewBean;
    }

    /**
     * 判断除了当前标签以外是否还存在其他带流水号的标签
     *
     * @param currentLabelId 当前标签id
     * @return 是否存在其他带流水号的标签
     */
    public static boolean isExistSerialNumberExceptCurrentLabel(String currentLabelId) {
        Box<LabelDb> labelDbBox = ObjectBox.get().boxFor(LabelDb.class);
        // A serialNumber of 1 marks a label that uses a serial number. findFirst is enough because
        // only the existence of one other such label matters.
        Query<LabelDb> query = labelDbBox.query(
                LabelDb_.labelId.notEqual(currentLabelId)
                        .and(LabelDb_.serialNumber.equal(1))
        ).build();
        LabelDb labelDb = query.findFirst();
        query.close();

        return labelDb != null;
    }

    /**
     * 除了当前标签以外的其他标签是否有使用Excel数据
     *
     * @param currentLabelId 标签id
     * @return 是否有使用Excel数据
     */
    public static boolean isUsedExcelExceptCurrentLabel(String currentLabelId) {
        Box<LabelDb> labelDbBox = ObjectBox.get().boxFor(LabelDb.class);
        // Same exclusion as the serial-number check, with excelState equal to 1 as the flag. Here
        // count is used, and any positive count means another label uses Excel data.
        Query<LabelDb> query = labelDbBox.query(
                LabelDb_.labelId.notEqual(currentLabelId)
                        .and(
                                LabelDb_.excelState.equal(1)
                        )
        ).build();
        long count = query.count();
        query.close();
        return count > 0;
    }

    /**
     * 根据标签id获取标签索引
     *
     * @param labelId 标签id
     * @return 索引从1开始，未找到时为0
     */
    public static int getLabelIndexById(String labelId) {
        Box<LabelDb> labelDbBox = ObjectBox.get().boxFor(LabelDb.class);
        // Loads every row in orderNum order and scans for the id, so the result is a position in
        // sort order, not the orderNum value. Example: rows with orderNum 0, 2 and 7, with the id
        // on the third row, give 3. A null labelId or an id that is not stored returns 0.
        Query<LabelDb> query = labelDbBox.query().order(LabelDb_.orderNum).build();
        List<LabelDb> labelDbList = query.find();
        query.close();

        for (int i = 0; i < labelDbList.size(); i++) {
            LabelDb labelDb = labelDbList.get(i);
            if (labelId != null && labelId.equals(labelDb.getLabelId())) {
                return i + 1;
            }
        }

        return 0;
    }

    /**
     * 根据标签id查询标签
     *
     * @param labelId 标签id
     * @return 对应的标签对象
     */
    public static TubeLabel queryLabelById(String labelId) {
        TubeLabel tubeLabel = null;
        Box<LabelDb> labelDbBox = ObjectBox.get().boxFor(LabelDb.class);
        Query<LabelDb> query = labelDbBox.query(LabelDb_.labelId.equal(labelId)).build();
        LabelDb labelDb = query.findUnique();
        query.close();

        if (labelDb != null) {
            tubeLabel = convertToLabel(labelDb);
        }
        return tubeLabel;
    }

    /**
     * 按照指定索引查询标签数据，索引越界时返回最后一个标签
     *
     * @param index 索引
     * @return 标签对象
     */
    public static TubeLabel queryLabelByIndex(int index) {
        TubeLabel tubeLabel = null;
        Box<LabelDb> labelDbBox = ObjectBox.get().boxFor(LabelDb.class);
        Query<LabelDb> query = labelDbBox.query().order(LabelDb_.orderNum).build();
        List<LabelDb> labelDbs = query.find();
        query.close();

        LabelDb labelDb = null;
        // Requires at least one stored row: with an empty box, size() - 1 is -1 and get throws.
        // index is a 0-based position in orderNum order, and any index at or past the end is
        // clamped to the last label. A negative index is not clamped, and get throws.
        if (index >= labelDbs.size()) {
            labelDb = labelDbs.get(labelDbs.size() - 1);
        } else {
            labelDb = labelDbs.get(index);
        }
        tubeLabel = convertToLabel(labelDb);
        return tubeLabel;
    }

    /**
     * 根据传入排序值查找前面一个标签
     *
     * @param index 当前排序值
     * @return 前一个标签
     */
    public static TubeLabel queryPreviousLabel(int index) {
        LabelDb labelDb;

        Box<LabelDb> labelDbBox = ObjectBox.get().boxFor(LabelDb.class);
        // index is an orderNum value, not a position. The query keeps strictly smaller orderNums
        // and sorts them descending, so findFirst is the nearest one below. With orderNums 0, 1
        // and 4 and index 4, the result is the label at 1. With index 0 no row matches and null is
        // returned.
        Query<LabelDb> query = labelDbBox.query()
                .less(LabelDb_.orderNum, index)
                .orderDesc(LabelDb_.orderNum)
                .build();
        labelDb = query.findFirst();
        query.close();

        TubeLabel tubeLabel = null;
        if (labelDb != null) {
            tubeLabel = convertToLabel(labelDb);
        }
        return tubeLabel;
    }

    /**
     * 查询最后的排序值
     *
     * @return 排序值
     */
    public static int queryLastOrderNum() {
        LabelDb labelDb;

        Box<LabelDb> labelDbBox = ObjectBox.get().boxFor(LabelDb.class);
        // The descending sort puts the highest orderNum first. 0 comes back both for an empty box
        // and when the highest orderNum is 0, since saveLabels numbers paragraphs from 0.
        Query<LabelDb> query = labelDbBox.query()
                .orderDesc(LabelDb_.orderNum)
                .build();
        labelDb = query.findFirst();
        query.close();

        return labelDb == null ? 0 : labelDb.getOrderNum();
    }

    /**
     * 根据传入排序值查找后面一个标签
     *
     * @param index 当前排序值
     * @return 后一个标签
     */
    public static TubeLabel queryNextLabel(int index) {
        LabelDb labelDb;
        Box<LabelDb> labelDbBox = ObjectBox.get().boxFor(LabelDb.class);
        // Mirror of queryPreviousLabel: strictly greater orderNums sorted ascending, so findFirst
        // is the nearest one above. Returns null when index is already the highest.
        Query<LabelDb> query = labelDbBox
                .query()
                .greater(LabelDb_.orderNum, index)
                .order(LabelDb_.orderNum)
                .build();
        labelDb = query.findFirst();
        query.close();

        TubeLabel tubeLabel = null;
        if (labelDb != null) {
            tubeLabel = convertToLabel(labelDb);
        }
        return tubeLabel;
    }

    /**
     * LabelDb转Label对象
     *
     * @param labelDb LabelDb对象
     * @return Label对象
     */
    private static TubeLabel convertToLabel(LabelDb labelDb) {
        // A null row only shows a debug toast and yields null rather than throwing.
        if (labelDb == null) {
            TubeToast.debugShow("convertToLabel方法参数为空");
            return null;
        }
        // The constructor takes the name, width and height. Every other column is copied field by
        // field afterwards.
        TubeLabel tubeLabel = new TubeLabel(labelDb.getLabelName(),
                labelDb.getWidth(),
                labelDb.getHeight());

        tubeLabel.id = labelDb.getId();
        tubeLabel.orderNum = labelDb.getOrderNum();

        // The scale is derived from the height rather than stored. It must be set before
        // contentJsonToElements runs at the end, because that method converts every stored
        // millimetre value to pixels with lb.scale.
        tubeLabel.scale = LabelViewConfig.getDefaultScale(labelDb.getHeight());
        tubeLabel.LabelId = labelDb.getLabelId();
        tubeLabel.paragraphLengthDefault = labelDb.getParagraphLengthDefault();
        tubeLabel.paragraphLengthMax = labelDb.getParagraphLengthMax();
        tubeLabel.paragraphLengthMin = labelDb.getParagraphLengthMin();
        tubeLabel.preview_image = labelDb.getPreviewImageUrl();
        tubeLabel.offsetX = labelDb.getOffsetX();
        tubeLabel.offsetY = labelDb.getOffsetY();
        tubeLabel.printerFontSize = labelDb.getPrinterFontSize();

        // Print settings live on the label's printInfo object. convertToLabelDb writes the same
        // fields back, so a field added here needs its counterpart there to survive a save.
        tubeLabel.printInfo.repeatCount = labelDb.getRepeatCount();
        tubeLabel.printInfo.PageType = labelDb.getPageType();
        tubeLabel.printInfo.PrintDirect = labelDb.getPrintDirect();
        tubeLabel.printInfo.blankArea = labelDb.getBlankArea();
        tubeLabel.printInfo.blankAreaMax = labelDb.getBlankAreaMax();
        tubeLabel.printInfo.blankAreaMin = labelDb.getBlankAreaMin();
        tubeLabel.printInfo.upLowBlankArea = labelDb.getUpLowBlankArea();
        tubeLabel.printInfo.PrintDestiny = labelDb.getPrintDestiny();
        tubeLabel.printInfo.PrintSpeed = labelDb.getPrintSpeed();
        tubeLabel.printInfo.moveX = labelDb.getMoveX();
        tubeLabel.printInfo.moveY = labelDb.getMoveY();

        // machineName is read from the row here, but convertToLabelDb stores the machine name and
        // id from SharePreUtil, not from the label.
        tubeLabel.updateTime = labelDb.getUpdateTime();
        tubeLabel.seriesId = labelDb.getSeriesId();
        tubeLabel.machineName = labelDb.getMachineName();

        tubeLabel.fixedLength = labelDb.getFixedLength();//设置段落类型
        tubeLabel.alignment = labelDb.getAlignment();

        //Excel相关数据
        tubeLabel.excelPrintRangeStart = labelDb.getExcelPrintRangeStart();
        tubeLabel.excelPrintRangeEnd = labelDb.getExcelPrintRangeEnd();
        tubeLabel.excelState = labelDb.getExcelState();
        tubeLabel.serialNumber = labelDb.getSerialNumber();

        // Parsed last, so every element is built against a label whose size, scale and other
        // fields are already filled in.
        tubeLabel.elements = contentJsonToElements(tubeLabel, labelDb.getContent());

        return tubeLabel;
    }

    /**
     * 返回字符串转换对象的列表
     *
     * @param languageJson 语言字符串
     */
    private static List<TemplateDetailsDataBean.LanguagesBean> jsonToLanguageBeans(String languageJson) {
        // The string is parsed as a single LanguagesBean object, not as an array. It is wrapped in
        // a list that always has exactly one entry.
        List<TemplateDetailsDataBean.LanguagesBean> data = new ArrayList<>();
        TemplateDetailsDataBean.LanguagesBean languagesBean = JSON.parseObject(languageJson, TemplateDetailsDataBean.LanguagesBean.class);
        data.add(languagesBean);
        return data;
    }

    /**
     * 将模版数据按段落保存为标签
     */
    public static void saveLabels(LabelTemplateInfoBean tPrintTemplateDB, List<TemplateParagraphBean> paragraphBeanList) {
        // Both arguments must be present, with at least one paragraph. Otherwise nothing is
        // written, and the failure is only shown as a debug toast and logged.
        if (tPrintTemplateDB != null && paragraphBeanList != null && paragraphBeanList.size() > 0) {
            List<LabelDb> tLabels = new ArrayList<>();
            for (int i = 0; i < paragraphBeanList.size(); i++) {
                TemplateParagraphBean paragraphBean = paragraphBeanList.get(i);
                // Each paragraph gets a fresh row with a new random labelId and the template's
                // shared values. The lines below then override width, repeat count, blank area,
                // paragraph type and alignment per paragraph, so paragraph values win over the
                // template's.
                LabelDb labelDb = createLabelDbByTemplate(tPrintTemplateDB);
                // orderNum is the paragraph's position in the list, starting at 0: the first
                // paragraph gets 0, the second 1, and so on.
                labelDb.setOrderNum(i);
                labelDb.setRepeatCount(paragraphBean.getRepeatNum());
                labelDb.setFixedLength(paragraphBean.getParagraphType());
                labelDb.setWidth(paragraphBean.getParagraphLength());//对应段落长度
                //段落间空白
                labelDb.setBlankArea(paragraphBean.getBlankArea());
                //对齐属性
                labelDb.setAlignment(paragraphBean.getAlignment());
                labelDb.setExcelPrintRangeStart(paragraphBean.getPageNumStart());
                labelDb.setExcelPrintRangeEnd(paragraphBean.getPageNumEnd());
                labelDb.setExcelState(paragraphBean.getTExcelState());
                labelDb.setSerialNumber(paragraphBean.getTSerialNumber());
                labelDb.setContent(paragraphBean.getContent());
                tLabels.add(labelDb);
            }
            // All rows go in one batch put. The new rows have id 0, so ObjectBox inserts them and
            // assigns ids. Rows already in the box are not removed by this method.
            Box<LabelDb> labelDbBox = ObjectBox.get().boxFor(LabelDb.class);
            labelDbBox.put(tLabels);
        } else {
            TubeToast.debugShow("模版数据为空，标签初始化保存失败");
            LogUtils.e("saveLabels方法 模版数据为空，标签初始化保存失败");
        }
    }

    /**
     * 保存或者更新label
     *
     * @param labelList 标签列表
     */
    public static void saveOrUpdateLabels(List<TubeLabel> labelList) {
        // Each label keeps its row id through convertToLabelDb, so a label with a nonzero id
        // overwrites that row and one with id 0 is inserted. Preview images and orderNums are
        // stored as the labels hold them and are not recomputed, while updateTime is reset to the
        // current time for every label.
        List<LabelDb> labelDbList = new ArrayList<>();
        for (TubeLabel tubeLabel : labelList) {
            LabelDb labelDb = convertToLabelDb(tubeLabel);
            labelDbList.add(labelDb);
        }
        Box<LabelDb> labelDbBox = ObjectBox.get().boxFor(LabelDb.class);
        labelDbBox.put(labelDbList);
    }

    /**
     * 刷新所有标签的预览图片
     */
    public static void refreshAllLabelPreview() throws CloneNotSupportedException {
        Box<LabelDb> labelDbBox = ObjectBox.get().boxFor(LabelDb.class);
        Query<LabelDb> query = labelDbBox
                .query()
                .order(LabelDb_.orderNum)
                .build();
        List<LabelDb> labelDbList = query.find();
        query.close();

        if (labelDbList != null && labelDbList.size() > 0) {
            BasePrinter basePrinter = BasePrinter.getCurrentPrinter();
            Bitmap bitmap;
            for (LabelDb labelDb : labelDbList) {
                // Each row is rebuilt into a TubeLabel only to render it. The current printer
                // draws the preview, the bitmap is saved as a file, and its path replaces the
                // stored one. Only the preview path changes, and the put after the loop writes all
                // rows at once.
                bitmap = basePrinter.createPreviewBitmap(convertToLabel(labelDb));
                String imageUrl = PutyBitmapUtils.saveBitmap(bitmap, "PreviewImage");
                labelDb.setPreviewImageUrl(imageUrl);
            }
            labelDbBox.put(labelDbList);
        }
    }

    /**
     * 根据模版创建标签
     *
     * @param tPrintTemplateDB 模版类
     * @return LabelDb
     */
    private static LabelDb createLabelDbByTemplate(LabelTemplateInfoBean tPrintTemplateDB) {
        // A new random labelId is set before the template values are copied, so each row made from
        // the same template still gets its own id.
        LabelDb labelDb = new LabelDb();
        labelDb.setLabelId(Label.randomLabelId());
        return updateLabelByTemplate(labelDb, tPrintTemplateDB);
    }

    /**
     * 根据模版更新标签
     *
     * @param labelDb          标签类
     * @param tPrintTemplateDB 模版类
     * @return 更新后的标签数据
     */
    private static LabelDb updateLabelByTemplate(LabelDb labelDb, LabelTemplateInfoBean tPrintTemplateDB) {
        // Both arguments are required. A missing one throws NullPointerException with a message
        // naming which object was null.
        if (labelDb == null) {
            throw new NullPointerException("更新标签对象为空");
        }
        if (tPrintTemplateDB == null) {
            throw new NullPointerException("模版对象为空");
        }
        labelDb.setMachineName(tPrintTemplateDB.getMachineName());
        labelDb.setLabelName(tPrintTemplateDB.getTemplateName());
        labelDb.setWidth(tPrintTemplateDB.getTemplateWidth());
        labelDb.setHeight(tPrintTemplateDB.getTemplateHeight());
        labelDb.setBlankArea(tPrintTemplateDB.getBlankArea());
        labelDb.setUpLowBlankArea(tPrintTemplateDB.getUpLowBlankArea());
        labelDb.setParagraphLengthDefault(tPrintTemplateDB.getParagraphLengthDefault());
        labelDb.setParagraphLengthMax(tPrintTemplateDB.getParagraphLengthMax());
        labelDb.setParagraphLengthMin(tPrintTemplateDB.getParagraphLengthMin());
        labelDb.setBlankAreaMax(tPrintTemplateDB.getBlankAreaMax());
        labelDb.setBlankAreaMin(tPrintTemplateDB.getBlankAreaMin());
        labelDb.setFixedLength(tPrintTemplateDB.getParagraphWay());
        labelDb.setPrinterFontSize(tPrintTemplateDB.getFontSize());
        // Density and speed both start at a fixed 3 for every label made from a template. The
        // template values copied above do not include either of them.
        labelDb.setPrintDestiny(3);
        labelDb.setPrintSpeed(3);
        return labelDb;
    }

    /**
     * 监听标签保存回调
     */
    public interface OnSaveLabelListener {
        /**
         * 保存成功
         */
        void onSuccess();

        /**
         * 保存失败
         */
        void onError();
    }

    /**
     * 异步编辑或者添加labelDb
     *
     * @param label               标签
     * @param backgroundImage     标签背景图
     * @param onSaveLabelListener 监听标签保存回调
     */
    public static void addOrUpdateLabel(TubeLabel label, Bitmap backgroundImage, OnSaveLabelListener onSaveLabelListener) {
        // The blocking save runs on an io thread, and its outcome is delivered on the main thread.
        // A false result becomes an error. An exception thrown inside subscribe, such as
        // CloneNotSupportedException, is also routed by RxJava to onError, so the listener's
        // onError covers both cases.
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                boolean result = addOrUpdateLabel(label, backgroundImage);
                if (result) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new Throwable("数据插入或者更新失败"));
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    // The Disposable is not kept, so the save cannot be cancelled once it has
                    // started.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // Nothing is ever emitted, so only completion or an error reaches this
                    // observer.
                    @Override
                    public void onNext(Integer integer) {

                    }

                    // Logs the error and shows its message in a debug toast before notifying the
                    // listener. A null listener is allowed in both callbacks.
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(e);
                        TubeToast.debugShow(e.getMessage());
                        if (onSaveLabelListener != null) {
                            onSaveLabelListener.onError();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (onSaveLabelListener != null) {
                            onSaveLabelListener.onSuccess();
                        }
                    }
                });
    }

    /**
     * 编辑或者添加labelDb
     *
     * @param lb              Label
     * @param backgroundImage 背景图
     * @return 是否执行成功
     */
    public static boolean addOrUpdateLabel(TubeLabel lb, Bitmap backgroundImage) throws CloneNotSupportedException {
        // Decides between insert and update by looking up the label's labelId. Action 0 means no
        // row has that id yet, so a new LabelDb is used. Action 1 means a row exists and its id is
        // reused. findFirst takes the first match if the id is stored more than once.
        int action;
        Box<LabelDb> labelDbBox = ObjectBox.get().boxFor(LabelDb.class);
        Query<LabelDb> query = labelDbBox
                .query(LabelDb_.labelId.equal(lb.LabelId))
                .build();
        LabelDb labelDb = query.findFirst();
        query.close();

        if (labelDb == null) {
            labelDb = new LabelDb();
            action = 0;
        } else {
            action = 1;
        }

        // The preview is rendered from the in-memory label before anything is written, and the old
        // preview file named by lb.preview_image is deleted. lb.preview_image is set on the
        // caller's object, so the caller sees the new path even if a later put fails.
        BasePrinter basePrinter = BasePrinter.getCurrentPrinter();
        Bitmap mBitmap = basePrinter.createPreviewBitmap(lb);
        String imageUrl = PutyBitmapUtils.saveBitmap(mBitmap, "PreviewImage");
        PutyBitmapUtils.deleteImage(lb.preview_image);
        lb.preview_image = imageUrl;
        // The id decides what put does: the existing row id overwrites that row, while 0 makes
        // ObjectBox insert the row and assign a new id. The caller's lb.id is changed as well.
        if (action == 1) {//update
            lb.id = labelDb.getId();
        } else {
            lb.id = 0;
        }
        LabelDb mLabelDb = convertToLabelDb(lb);

        //新建标签，同时更新后面所有的标签顺序
        if (action == 0) {
            // Opens a slot at the new label's orderNum: every row at or after it moves up by one
            // before the new row is stored. Example: with rows at 0, 1, 2 and 3, a new label with
            // orderNum 2 moves rows 2 and 3 to 3 and 4, and the new label takes 2. Updates skip
            // this step, so changing orderNum on an existing label does not shift the others.
            Query<LabelDb> query2 = labelDbBox.query()
                    .greaterOrEqual(LabelDb_.orderNum, mLabelDb.getOrderNum())
                    .order(LabelDb_.orderNum)
                    .build();
            List<LabelDb> labelDbList = query2.find();
            query2.close();

            //更新后面所有的标签顺序
            if (labelDbList != null && labelDbList.size() > 0) {
                for (int i = 0; i < labelDbList.size(); i++) {
                    int orderNum = labelDbList.get(i).getOrderNum();
                    labelDbList.get(i).setOrderNum(orderNum + 1);
                }
                labelDbBox.put(labelDbList);
            }
        }
        // The shift and the new row are written by two separate put calls. put returns the row id,
        // which is positive once the row is stored, and that comparison is the method's result.
        long insertId = labelDbBox.put(mLabelDb);
        return insertId > 0;
    }

    /**
     * 将tubeLabel对象转换为数据库labelDb对象
     *
     * @param lb TubeLabel对象
     * @return 返回数据库labelDb对象
     */
    private static LabelDb convertToLabelDb(TubeLabel lb) {
        // Builds a fresh LabelDb rather than updating a loaded one, so any column not set below
        // keeps whatever a new LabelDb holds. The id is copied so that put can tell an insert from
        // an update.
        LabelDb mLabelDb = new LabelDb();
        mLabelDb.setId(lb.id);
        mLabelDb.setLabelId(lb.LabelId);
        mLabelDb.setLabelName(lb.LabelName);
        mLabelDb.setWidth(lb.Width);
        mLabelDb.setHeight(lb.Height);
        mLabelDb.setParagraphLengthDefault(lb.paragraphLengthDefault);
        mLabelDb.setParagraphLengthMax(lb.paragraphLengthMax);
        mLabelDb.setParagraphLengthMin(lb.paragraphLengthMin);
        // Element geometry is converted to millimetres with the label's current scale, matching
        // the conversion back to pixels in contentJsonToElements.
        mLabelDb.setContent(ElementsToContentJson(lb.elements, lb.scale));
        mLabelDb.setPreviewImageUrl(lb.preview_image);
        mLabelDb.setOrderNum(lb.orderNum);
        mLabelDb.setOffsetX(lb.offsetX);
        mLabelDb.setOffsetY(lb.offsetY);
        //标签打印的配置信息
        mLabelDb.setRepeatCount(lb.printInfo.repeatCount);
        mLabelDb.setPageType(lb.printInfo.PageType);
        mLabelDb.setPrintDirect(lb.printInfo.PrintDirect);
        mLabelDb.setBlankArea(lb.printInfo.blankArea);
        mLabelDb.setBlankAreaMax(lb.printInfo.blankAreaMax);
        mLabelDb.setBlankAreaMin(lb.printInfo.blankAreaMin);
        mLabelDb.setUpLowBlankArea(lb.printInfo.upLowBlankArea);
        mLabelDb.setPrintDestiny(lb.printInfo.PrintDestiny);
        mLabelDb.setPrintSpeed(lb.printInfo.PrintSpeed);
        mLabelDb.setMoveX(lb.printInfo.moveX);
        mLabelDb.setMoveY(lb.printInfo.moveY);
        mLabelDb.setPrinterFontSize(lb.printerFontSize);
        // updateTime is set to the current local time in the pattern yyyy-MM-dd HH:mm:ss on every
        // conversion, so any save through this method counts as an update.
        mLabelDb.setUpdateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        mLabelDb.setClientType("1");
        // Series, machine id and machine name come from SharePreUtil, not from the label, so the
        // stored values reflect the settings current at save time.
        mLabelDb.setSeriesId(SharePreUtil.getSeriesId() + "");

        mLabelDb.setMachineId(SharePreUtil.getMachineId());
        mLabelDb.setMachineName(SharePreUtil.getMachineName());

        mLabelDb.setFixedLength(lb.fixedLength);//段落类型
        mLabelDb.setAlignment(lb.alignment);  //对齐属性
        //excel打印范围和状态
        mLabelDb.setExcelPrintRangeStart(lb.excelPrintRangeStart);
        mLabelDb.setExcelPrintRangeEnd(lb.excelPrintRangeEnd);
        mLabelDb.setExcelState(lb.excelState);
        //流水号
        mLabelDb.setSerialNumber(lb.serialNumber);
        return mLabelDb;
    }

    /**
     * 将元素列表转换为json字符串
     *
     * @param elements 元素列表
     * @param scale    缩放因子
     * @return Json字符串
     */
    public static String ElementsToContentJson(List<Element> elements, float scale) {

        // Produces one JSON object per element, in list order. The reader rebuilds elements in
        // that same order, so their stacking is kept. An empty list gives an empty JSON array.
        JSONArray jsonArray = new JSONArray();

        JSONObject jsonObj;
        for (Element element : elements) {
            // Every element must be a TubeElement. Anything else makes this cast throw
            // ClassCastException, which is not caught in this method.
            TubeElement tubeElement = ((TubeElement) element);

            // Sizes and positions are stored in millimetres: width and height go through getMM,
            // and left and top through getLeftMM and getTopMM, all with the scale passed in.
            float width = LabelViewConfig.getMM(tubeElement.width, scale);
            float height = LabelViewConfig.getMM(tubeElement.height, scale);
            float left = LabelViewConfig.getLeftMM(tubeElement.left, scale);
            float top = LabelViewConfig.getTopMM(tubeElement.top, scale);

            jsonObj = new JSONObject();

            // These keys are written for every element, whatever its type. The switch below adds
            // the type-specific keys, and an unhandled type keeps only these.
            jsonObj.put("type", tubeElement.type);
            jsonObj.put("orientation", tubeElement.orientation);

            jsonObj.put("width", width);
            jsonObj.put("height", height);
            jsonObj.put("left", left);
            jsonObj.put("top", top);
            jsonObj.put("rate", tubeElement.rate);
            jsonObj.put("isLock", tubeElement.isLock);
            jsonObj.put("hasElementMirror", tubeElement.isMirror);
            // The type numbers match the cases read in contentJsonToElements. A type written here
            // but not handled there is lost when the label is loaded, because the reader leaves it
            // null and the per-entry catch skips it.
            switch (tubeElement.type) {
                case 1://文本
                    jsonObj.put("_content", tubeElement._content);
                    jsonObj.put("datamode", tubeElement.inputMode);
                    jsonObj.put("textDirection", tubeElement.textDirection);
                    // isAntiWhite is stored as 1 or 0, and the reader treats only 1 as true.
                    jsonObj.put("isAntiWhite", tubeElement.isAntiWhite ? 1 : 0);
                    jsonObj.put("familyName", tubeElement.familyName);
                    // Font sizes are saved through FontSizeManager.printFontSize and turned back
                    // by FontSizeManager.fontIndex on load. Text, barcode, time, terminal and
                    // number elements all use this pair.
                    jsonObj.put("fontIndex", FontSizeManager.printFontSize(tubeElement.fontIndex));//调用转换之后的接口
                    jsonObj.put("fontBlod", tubeElement.fontBlod);
                    jsonObj.put("fontItalic", tubeElement.fontItalic);
                    jsonObj.put("fontUnderline", tubeElement.fontUnderline);
                    jsonObj.put("fontDelete", tubeElement.fontDelete);
                    jsonObj.put("textMode", tubeElement.textMode);
                    jsonObj.put("textCellSpace", tubeElement.textCellSpace);
                    jsonObj.put("textRowSpace", tubeElement.textRowSpace);
                    jsonObj.put("ddStep", tubeElement.ddStep);
                    //excel数据部分
                    setJsonExcelByElement(jsonObj, tubeElement);
                    break;
                case 2://条码
                    jsonObj.put("datamode", tubeElement.inputMode);
                    jsonObj.put("_content", tubeElement._content);
                    jsonObj.put("encoding", tubeElement.bformat);
                    jsonObj.put("textPlace", tubeElement.textPlace);
                    jsonObj.put("familyName", tubeElement.familyName);
                    //fontIndex
                    jsonObj.put("fontIndex", FontSizeManager.printFontSize(tubeElement.fontIndex));
                    jsonObj.put("fontBlod", tubeElement.fontBlod);
                    jsonObj.put("fontItalic", tubeElement.fontItalic);
                    jsonObj.put("fontUnderline", tubeElement.fontUnderline);
                    jsonObj.put("fontDelete", tubeElement.fontDelete);
                    jsonObj.put("textMode", tubeElement.textMode);
                    jsonObj.put("ddStep", tubeElement.ddStep);
                    //excel数据部分
                    setJsonExcelByElement(jsonObj, tubeElement);
                    break;
                case 3://二维码
                    jsonObj.put("datamode", tubeElement.inputMode);
                    jsonObj.put("_content", tubeElement._content);
                    jsonObj.put("encoding", tubeElement.encoding);
                    jsonObj.put("ddStep", tubeElement.ddStep);
                    //excel数据部分
                    setJsonExcelByElement(jsonObj, tubeElement);
                    break;
                case 4://图片
                    jsonObj.put("imageUrlString", tubeElement.imageUrlString);
                    // The bitmap itself is embedded as Base64, so the stored content carries the
                    // image data along with its URL. Logo and symbol elements do the same.
                    jsonObj.put("tempBitmap", BitmapUtils.bitmapToBase64(tubeElement.tempBitmap));
                    jsonObj.put("grayYZ", tubeElement.grayYZ);
                    jsonObj.put("isblack", tubeElement.isblack);
                    break;
                case 5://表格
                    TableTubeElement tableTubeElement = ((TableTubeElement) tubeElement);
                    // Row heights and column widths are turned into strings of millimetre values
                    // by the table element itself, with the same scale.
                    String rowHeightSize = tableTubeElement.getRowHeightMMList(scale);
                    String columnWidthSize = tableTubeElement.getColumWidthMMList(scale);

                    //将所有的子单元格属性都进行保存
                    String saveChildsStr = JSON.toJSONString(tableTubeElement.getCellsStyleBeans());

                    jsonObj.put("datamode", tubeElement.inputMode);
                    jsonObj.put("lineWidth", tableTubeElement.strokeWidth);
                    jsonObj.put("rows", tableTubeElement.rowcount);
                    jsonObj.put("cols", tableTubeElement.cellcount);

                    jsonObj.put("rowsHeight", rowHeightSize);
                    jsonObj.put("cellWidth", columnWidthSize);
                    jsonObj.put("mergeArrStr", tableTubeElement.mergeList);
                    // This first saveChildsStr value is passed to setCellsStyle just below and is
                    // then replaced. The put after the cell loop writes the same key again with
                    // the per-cell list, and that list is what ends up stored.
                    jsonObj.put("saveChildsStr", saveChildsStr);

                    tableTubeElement.setCellsStyle(saveChildsStr, tableTubeElement.cellcount);
                    List<SaveChildsStrBean> saveChildsStrBeans = new ArrayList<>();
                    // Cells are visited row by row with 1-based keys of the form row,col, giving
                    // rowcount × cellcount beans in row-major order. Example: 2 rows and 3 columns
                    // give 6 beans for 1,1 1,2 1,3 2,1 2,2 2,3. The reader relies on this order to
                    // rebuild each key from the list position.
                    for (int row = 1; row < tableTubeElement.rowcount + 1; row++) {
                        for (int col = 1; col < tableTubeElement.cellcount + 1; col++) {
                            String point = row + "," + col;
                            SaveChildsStrBean bean = new SaveChildsStrBean();
                            saveChildsStrBeans.add(bean);
                            String ddStep = tableTubeElement.textDdStep.get(point);
                            // Every numeric per-cell map value is parsed with Integer.valueOf or
                            // Float.valueOf. A value that is not a number throws
                            // NumberFormatException out of this method. Empty or missing entries
                            // leave the bean's default.
                            if (!TextUtils.isEmpty(ddStep)) {
                                bean.setDdStep(Integer.valueOf(ddStep));
                            }

                            String fontBlod = tableTubeElement.textBmap.get(point);
                            if (!TextUtils.isEmpty(fontBlod)) {
                                bean.setFontBlod(Integer.valueOf(fontBlod));
                            }

                            // Content, Excel column name and family name get an empty string when
                            // missing, so every cell bean holds these three as strings.
                            String _content = tableTubeElement.contentmap.get(point);
                            if (!TextUtils.isEmpty(_content)) {
                                bean.set_content(_content);
                            } else {
                                bean.set_content("");
                            }

                            String fontItalic = tableTubeElement.textImap.get(point);
                            if (!TextUtils.isEmpty(fontItalic)) {
                                bean.setFontItalic(Integer.valueOf(fontItalic));
                            }

                            String fontUnderline = tableTubeElement.textUmap.get(point);
                            if (!TextUtils.isEmpty(fontUnderline)) {
                                bean.setFontUnderline(Integer.valueOf(fontUnderline));
                            }

                            // Per-cell font sizes use UtilYY.Index2Threshold rather than
                            // FontSizeManager. A cell with no size of its own falls back to the
                            // table's fontIndex, so every bean has a font value.
                            // contentJsonToElements reverses this with Threshold2Index.
                            String fontIndex = tableTubeElement.textsizemap.get(point);
                            if (!TextUtils.isEmpty(fontIndex)) {
                                bean.setFontIndex(UtilYY.Index2Threshold(Integer.valueOf(fontIndex)));
                            } else {
                                bean.setFontIndex(UtilYY.Index2Threshold(tableTubeElement.fontIndex));
                            }

                            //excel数据部分
                            String dataSourceColIndex = tableTubeElement.textExcelColIndex.get(point);
                            if (!TextUtils.isEmpty(dataSourceColIndex)) {
                                bean.setDataSourceColIndex(Integer.valueOf(dataSourceColIndex));
                            }
                            String dataSourceColName = tableTubeElement.textExcelSourceColName.get(point);
                            if (!TextUtils.isEmpty(dataSourceColName)) {
                                bean.setDataSourceColName(dataSourceColName);
                            } else {
                                bean.setDataSourceColName("");
                            }

                            String fontDelete = tableTubeElement.textDmap.get(point);
                            if (!TextUtils.isEmpty(fontDelete)) {
                                bean.setFontDelete(Integer.valueOf(fontDelete));
                            }

                            String datamode = tableTubeElement.textInputMode.get(point);
                            if (!TextUtils.isEmpty(datamode)) {
                                bean.setDatamode(Integer.valueOf(datamode));
                            }

                            String textMode = tableTubeElement.textModemap.get(point);
                            if (!TextUtils.isEmpty(textMode)) {
                                bean.setTextMode(Integer.valueOf(textMode));
                            }

                            String familyName = tableTubeElement.textFontName.get(point);
                            if (!TextUtils.isEmpty(familyName)) {
                                bean.setFamilyName(familyName);
                            } else {
                                bean.setFamilyName("");
                            }

                            String textRowSpace = tableTubeElement.textRowmap.get(point);
                            if (!TextUtils.isEmpty(textRowSpace)) {
                                bean.setTextRowSpace(Float.valueOf(textRowSpace));
                            }

                            String textCellSpace = tableTubeElement.textlinemap.get(point);
                            if (!TextUtils.isEmpty(textCellSpace)) {
                                bean.setTextCellSpace(Float.valueOf(textCellSpace));
                            }
                        }
                    }
                    // JSON.toJSON yields a JSON array object, so the cell list is nested as an
                    // array here, whereas the first value under this key was a JSON string.
                    jsonObj.put("saveChildsStr", JSON.toJSON(saveChildsStrBeans));

                    break;
                case 6://线条
                    LineTubeElement lineTubeElement = ((LineTubeElement) tubeElement);
                    jsonObj.put("lineType", lineTubeElement.lineType);
                    jsonObj.put("lineSpace", lineTubeElement.lineSpace);
                    break;
                case 7://矩形
                    RectTubeElement rectTubeElement = ((RectTubeElement) tubeElement);
                    jsonObj.put("lineType", rectTubeElement.lineType);
                    jsonObj.put("rectRound", rectTubeElement.rectRound);
                    jsonObj.put("numberEdges", rectTubeElement.numberEdges);
                    jsonObj.put("fillRect", rectTubeElement.fillRect);
                    jsonObj.put("lineStyle", rectTubeElement.lineStyle);
                    // The rectangle's stroke width shares the key lineWidth with the table's
                    // stroke width. The reader tells the two apart only by type.
                    jsonObj.put("lineWidth", rectTubeElement.lineStrokeWidth);
                    break;
                case 8://logo
                    jsonObj.put("imageUrlString", tubeElement.imageUrlString);
                    jsonObj.put("tempBitmap", BitmapUtils.bitmapToBase64(tubeElement.tempBitmap));
                    jsonObj.put("isAntiWhite", tubeElement.isAntiWhite ? 1 : 0);
                    break;
                case 9://时间
                    // The chosen date is saved as epoch milliseconds under dateTime, next to the
                    // formats and offsets used to rebuild the text.
                    TimeTubeElement timeTubeElement = (TimeTubeElement) tubeElement;
                    jsonObj.put("date_format", tubeElement.date_format);
                    jsonObj.put("time_format", tubeElement.time_format);
                    jsonObj.put("datedeviation", tubeElement.datedeviation);
                    jsonObj.put("timedeviation", tubeElement.timedeviation);
                    jsonObj.put("_content", tubeElement._content);
                    jsonObj.put("isActualTime", timeTubeElement.isActualTime);
                    jsonObj.put("dateTime", timeTubeElement.date.getTime());
                    jsonObj.put("familyName", tubeElement.familyName);
                    jsonObj.put("fontIndex", FontSizeManager.printFontSize(tubeElement.fontIndex));
                    jsonObj.put("fontBlod", tubeElement.fontBlod);
                    jsonObj.put("fontItalic", tubeElement.fontItalic);
                    jsonObj.put("fontUnderline", tubeElement.fontUnderline);
                    jsonObj.put("fontDelete", tubeElement.fontDelete);
                    jsonObj.put("textCellSpace", tubeElement.textCellSpace);
                    jsonObj.put("textRowSpace", tubeElement.textRowSpace);
                    jsonObj.put("textMode", tubeElement.textMode);
                    jsonObj.put("timePrefix", tubeElement.timePrefix);
                    break;
                case 17://符号
                    jsonObj.put("imageUrlString", tubeElement.imageUrlString);
                    jsonObj.put("tempBitmap", BitmapUtils.bitmapToBase64(tubeElement.tempBitmap));
                    //反白处理
                    jsonObj.put("isAntiWhite", tubeElement.isAntiWhite ? 1 : 0);
                    break;
                case 14://端子
                    TerminalTubeElement terminalTubeElement = ((TerminalTubeElement) tubeElement);
                    // The text direction is stored under terminalOrientation and the divider type
                    // under lineType, and the reader maps these keys back to the same fields. The
                    // cell beans are kept as a nested JSON string.
                    jsonObj.put("terminalOrientation", terminalTubeElement.textDirection);
                    jsonObj.put("cols", terminalTubeElement.getCellCount());
                    jsonObj.put("cellWidth", terminalTubeElement.getCellWidth());
                    jsonObj.put("cellHeight", terminalTubeElement.getCellHeight());
                    jsonObj.put("lineType", terminalTubeElement.dividerType);
                    jsonObj.put("borderType", terminalTubeElement.borderType);
                    jsonObj.put("terminalStyleType", terminalTubeElement.terminalStyleType);

                    jsonObj.put("datamode", tubeElement.inputMode);
                    //excel数据部分
                    jsonObj.put("dataSourceColName", tubeElement.dataSourceColName);
                    jsonObj.put("dataSourceColIndex", tubeElement.dataSourceColIndex);

                    //保存当前单元格的实体数据
                    String contentJSON = JSON.toJSONString(terminalTubeElement.terminalCellBeans);
                    jsonObj.put("terminalCellBeans", contentJSON);

                    jsonObj.put("familyName", tubeElement.familyName);
                    //fontIndex
                    jsonObj.put("fontIndex", FontSizeManager.printFontSize(tubeElement.fontIndex));
                    jsonObj.put("fontBlod", tubeElement.fontBlod);
                    jsonObj.put("fontItalic", tubeElement.fontItalic);
                    jsonObj.put("fontUnderline", tubeElement.fontUnderline);
                    jsonObj.put("fontDelete", tubeElement.fontDelete);
                    jsonObj.put("textCellSpace", tubeElement.textCellSpace);
                    jsonObj.put("textRowSpace", tubeElement.textRowSpace);
                    break;
                case 15://序号
                    NumberTubeElement orderNumberTubeElement = ((NumberTubeElement) tubeElement);
                    jsonObj.put("fontIndex", FontSizeManager.printFontSize(tubeElement.fontIndex));
                    // Only the number settings and the font size are stored. The reader builds a
                    // new NumberInfoBean from these keys and passes it to the NumberTubeElement
                    // constructor. getNumberStyleBean must not return null here, or getStyle
                    // throws.
                    NumberInfoBean numberInfoBean = orderNumberTubeElement.getNumberInfoBean();
                    jsonObj.put("orderNumberStyle", numberInfoBean.getNumberStyleBean().getStyle());
                    jsonObj.put("orderNumberPrefix", numberInfoBean.getPrefix());
                    jsonObj.put("orderNumberSuffix", numberInfoBean.getSuffix());
                    jsonObj.put("orderNumberStarting", numberInfoBean.getStart());
                    jsonObj.put("orderNumberEnd", numberInfoBean.getEnd());
                    jsonObj.put("orderNumberInterval", numberInfoBean.getInterval());
                    break;
                case 16://边框背景图
                    // Only the image path is kept. On load it is combined with
                    // HttpUtil.httpsUrlPhoto into the label's borderBgImageUrl.
                    BorderBgTubeElement borderbgTubeElement = (BorderBgTubeElement) tubeElement;
                    jsonObj.put("imageUrlString", borderbgTubeElement.imageUrlString);
                    break;
                default:
                    break;
            }

            jsonArray.add(jsonObj);
        }

        return jsonArray.toJSONString();
    }

    /**
     * 将元素的excel数据写入json
     */
    private static void setJsonExcelByElement(JSONObject jsonObj, TubeElement element) {
        // Writes the three Excel keys that setElementExcelData reads back, so the two helpers have
        // to stay in step.
        jsonObj.put("dataSourceColIndex", element.dataSourceColIndex);
        jsonObj.put("dataSourceColName", element.dataSourceColName);
        jsonObj.put("dataSourceRowIndex", element.dataSourceRowIndex);
    }

    /**
     * 从json中读取excel数据到元素
     */
    private static void setElementExcelData(TubeElement element, JSONObject jsonObject) {
        // getIntValue yields 0 for a missing key and getString yields null, so content saved
        // without Excel data loads with index 0 and a null column name.
        element.dataSourceColIndex = jsonObject.getIntValue("dataSourceColIndex");
        element.dataSourceColName = jsonObject.getString("dataSourceColName");
        element.dataSourceRowIndex = jsonObject.getIntValue("dataSourceRowIndex");
    }


    /**
     * 将json转换为元素列表
     *
     * @param lb          标签
     * @param contentJson 元素json字符串
     * @return 元素列表
     */
    public static List<Element> contentJsonToElements(TubeLabel lb, String contentJson) {
        TubeElement tubeElement;

        // Elements are built with the edit activity returned by getTubeEditActivity as their
        // context. The result is a CopyOnWriteArrayList, so it can be iterated while other code
        // adds or removes elements.
        TubeTFBaseActivity context = TubeTFBaseActivity.getTubeEditActivity();
        List<Element> elements = new CopyOnWriteArrayList<>();
        // The label's scale must already be set, because every stored millimetre value is
        // converted to pixels with it.
        float scale = lb.scale;

        // An exception in one entry, including an unknown type that leaves tubeElement null at the
        // shared setup below, skips that entry and parsing goes on with the next one. Malformed
        // JSON for the whole array still ends parsing, and the list may be empty.
        try {
            JSONArray elementsArray = JSON.parseArray(contentJson);
            for (int i = 0; i < elementsArray.size(); i++) {
                try {
                JSONObject json = (JSONObject) elementsArray.get(i);
                // A missing type reads as 0, which no case handles, so that entry ends up skipped.
                int type = json.getIntValue("type");
                int orientation = json.getIntValue("orientation");

                float width = json.getFloatValue("width");
                float height = json.getFloatValue("height");
                // Width and height go through getPx, while left and top use getLeftPx and
                // getTopPx. These are the counterparts of the converters used when saving.
                width = LabelViewConfig.getPx(width, scale);
                height = LabelViewConfig.getPx(height, scale);

                float left = json.getFloatValue("left");
                float top = json.getFloatValue("top");

                left = LabelViewConfig.getLeftPx(left, scale);
                top = LabelViewConfig.getTopPx(top, scale);

                // rate, isLock and hasElementMirror are read for every type here. They are applied
                // after the switch, together with orientation and position.
                int rate = json.getIntValue("rate");
                int isLock = json.getIntValue("isLock");
                int isMirror = json.getIntValue("hasElementMirror");

                switch (type) {
                    case 1://文本
                        String text = json.getString("_content");
                        tubeElement = new TextTubeElement(context, text, width, height, lb);

                        ((TextTubeElement) tubeElement).inputMode = json.getIntValue("datamode");
                        ((TextTubeElement) tubeElement).textDirection = json.getIntValue("textDirection");
                        ((TextTubeElement) tubeElement).isAntiWhite = json.getIntValue("isAntiWhite") == 1;
                        ((TextTubeElement) tubeElement).familyName = json.getString("familyName");
                        ((TextTubeElement) tubeElement).typeface = FontUtil.createTypeface(((TextTubeElement) tubeElement).familyName);
                        ((TextTubeElement) tubeElement).fontIndex = FontSizeManager.fontIndex(json.getFloatValue("fontIndex"));
                        ((TextTubeElement) tubeElement).fontBlod = json.getIntValue("fontBlod");
                        ((TextTubeElement) tubeElement).fontItalic = json.getIntValue("fontItalic");
                        ((TextTubeElement) tubeElement).fontUnderline = json.getIntValue("fontUnderline");
                        ((TextTubeElement) tubeElement).fontDelete = json.getIntValue("fontDelete");
                        ((TextTubeElement) tubeElement).textMode = json.getIntValue("textMode");
                        ((TextTubeElement) tubeElement).textCellSpace = json.getFloatValue("textCellSpace");
                        ((TextTubeElement) tubeElement).textRowSpace = json.getFloatValue("textRowSpace");
                        ((TextTubeElement) tubeElement).ddStep = json.getIntValue("ddStep");
                        //excel数据
                        setElementExcelData(tubeElement, json);
                        // Width and height are assigned again after construction, so the element
                        // keeps the stored size whatever the constructor computed.
                        tubeElement.width = width;
                        tubeElement.height = height;
                        break;
                    case 2://条码
                        text = json.getString("_content");
                        // The barcode constructor gets a fixed 0 as its fourth argument. The saved
                        // encoding goes back into bformat, the field it was written from.
                        tubeElement = new BarCodeTubeElement(context, text, width, height, 0, lb);
                        ((BarCodeTubeElement) tubeElement).inputMode = json.getIntValue("datamode");
                        ((BarCodeTubeElement) tubeElement).bformat = json.getIntValue("encoding");
                        ((BarCodeTubeElement) tubeElement).textPlace = json.getIntValue("textPlace");
                        ((BarCodeTubeElement) tubeElement).familyName = json.getString("familyName");
                        ((BarCodeTubeElement) tubeElement).typeface = FontUtil.createTypeface(((BarCodeTubeElement) tubeElement).familyName);
                        ((BarCodeTubeElement) tubeElement).fontIndex = FontSizeManager.fontIndex(json.getFloatValue("fontIndex"));
                        ((BarCodeTubeElement) tubeElement).fontBlod = json.getIntValue("fontBlod");
                        ((BarCodeTubeElement) tubeElement).fontItalic = json.getIntValue("fontItalic");
                        ((BarCodeTubeElement) tubeElement).fontUnderline = json.getIntValue("fontUnderline");
                        ((BarCodeTubeElement) tubeElement).fontDelete = json.getIntValue("fontDelete");
                        ((BarCodeTubeElement) tubeElement).textMode = json.getIntValue("textMode");
                        ((BarCodeTubeElement) tubeElement).ddStep = json.getIntValue("ddStep");
                        //excel的数据存储
                        setElementExcelData(tubeElement, json);
                        break;
                    case 3://二维码
                        text = json.getString("_content");
                        // The constructor gets 100 and 100 for its two leading size arguments,
                        // followed by the stored width and height.
                        tubeElement = new QrCodeTubeElement(context, text, 100, 100, width, height, lb);
                        ((QrCodeTubeElement) tubeElement).inputMode = json.getIntValue("datamode");
                        ((QrCodeTubeElement) tubeElement).encoding = json.getIntValue("encoding");
                        ((QrCodeTubeElement) tubeElement).ddStep = json.getIntValue("ddStep");
                        //编码为5时调整宽高比例
                        if (((QrCodeTubeElement) tubeElement).encoding == 5) {
                            // With encoding 5, one side is derived from the other at a 4:1 ratio.
                            // When rate is a multiple of 180 the height becomes width / 4;
                            // otherwise the width becomes height / 4. Example: width 80 at rate 0
                            // gives height 20, and at rate 90 a height of 80 gives width 20.
                            if ((rate % 180) == 0) {
                                ((QrCodeTubeElement) tubeElement).height = tubeElement.width / 4.0f;
                            } else {
                                ((QrCodeTubeElement) tubeElement).width = tubeElement.height / 4.0f;
                            }
                        }
                        setElementExcelData(tubeElement, json);
                        break;
                    case 4://图片
                        String bitmapBase64 = json.getString("tempBitmap");
                        // The image is rebuilt from the embedded Base64 data, not loaded from
                        // imageUrlString, which is restored only as a field.
                        Bitmap bitmap = BitmapUtils.base64ToBitmap(bitmapBase64);
                        tubeElement = new ImageTubeElement(context, bitmap, width, height, lb);
                        ((ImageTubeElement) tubeElement).imageUrlString = json.getString("imageUrlString");
                        ((ImageTubeElement) tubeElement).grayYZ = json.getIntValue("grayYZ");
                        ((ImageTubeElement) tubeElement).isblack = json.getIntValue("isblack");
                        break;
                    case 5://表格
                        // The table is built empty and then filled in steps: first the counts,
                        // then row heights and column widths in pixels, then merges, then per-cell
                        // styles. The later steps address cells by row and column, so they come
                        // after the counts.
                        tubeElement = new TableTubeElement(context, width, height, lb, false);
                        ((TableTubeElement) tubeElement).inputMode = json.getIntValue("datamode");
                        ((TableTubeElement) tubeElement).strokeWidth = json.getFloatValue("lineWidth");

                        ((TableTubeElement) tubeElement).rowcount = json.getIntValue("rows");
                        ((TableTubeElement) tubeElement).cellcount = json.getIntValue("cols");

                        ((TableTubeElement) tubeElement).rowHeights = ((TableTubeElement) tubeElement).getRowHeights(json.getString("rowsHeight"), scale);
                        ((TableTubeElement) tubeElement).columWidths = ((TableTubeElement) tubeElement).getColumWidths(json.getString("cellWidth"), scale);
                        ((TableTubeElement) tubeElement).mergeList = JSON.parseArray(json.getString("mergeArrStr"), TableMergeBean.class);

                        // Each TableMergeBean holds 0-based min and max coordinates. The loop
                        // turns every cell in that rectangle into a 1-based |(x,y) entry and
                        // passes the string to dataFormatConversion, one merge at a time. Example:
                        // xMin 0, xMax 1, yMin 0, yMax 0 give |(1,1)|(2,1).
                        if (((TableTubeElement) tubeElement).mergeList != null && ((TableTubeElement) tubeElement).mergeList.size() > 0) {
                            //循环处理合并项针对每一个合并的格子进行合并记录
                            for (int mergeIndex = 0; mergeIndex < ((TableTubeElement) tubeElement).mergeList.size(); mergeIndex++) {
                                TableMergeBean mergeBean = ((TableTubeElement) tubeElement).mergeList.get(mergeIndex);
                                String mergeListPoint = "";
                                for (int xmin = mergeBean.getxMin() + 1; xmin <= mergeBean.getxMax() + 1; xmin++) {
                                    for (int ymin = mergeBean.getyMin() + 1; ymin <= mergeBean.getyMax() + 1; ymin++) {
                                        mergeListPoint += "|(" + xmin + "," + ymin + ")";
                                    }
                                }
                                //进行合并处理
                                TubeTableDrawUtil.dataFormatConversion((TableTubeElement) tubeElement, mergeListPoint);
                            }
                        }

                        ((TableTubeElement) tubeElement).setCellsStyle(json.getString("saveChildsStr"), ((TableTubeElement) tubeElement).cellcount);

                        // The per-cell list is read back in the row-major order it was written in.
                        // Row and column are derived from the list position and the column count.
                        String childsStr = json.getString("saveChildsStr");
                        if (!TextUtils.isEmpty(childsStr)) {
                            List<SaveChildsStrBean> saveChildsStrBeans = JSON.parseArray(childsStr, SaveChildsStrBean.class);

                            for (int i1 = 0; i1 < saveChildsStrBeans.size(); i1++) {
                                // Example with cellcount 3: index 4 gives row 4 / 3 + 1 = 2 and
                                // column 4 % 3 + 1 = 2, so the key is 2,2. A column count of 0
                                // makes this division throw, and the per-entry catch then drops
                                // the whole table.
                                int row = i1 / ((TableTubeElement) tubeElement).cellcount + 1;
                                int col = i1 % ((TableTubeElement) tubeElement).cellcount + 1;
                                // Only positive numbers and non-empty strings are copied into the
                                // cell maps, so a zero or empty value leaves that key absent.
                                // datamode and textMode are always put, even when 0. Row and
                                // character spacing use textRowSpace and textCellSpace when
                                // positive, and otherwise textRow and textline.
                                String point = (row) + "," + col;
                                //获取当前单元格的数据
                                SaveChildsStrBean saveChildsStrBean = saveChildsStrBeans.get(i1);
                                //ddStep
                                if (saveChildsStrBean.getDdStep() > 0) {
                                    ((TableTubeElement) tubeElement).textDdStep.put(point, String.valueOf(saveChildsStrBean.getDdStep()));
                                }
                                //字体加粗
                                if (saveChildsStrBean.getFontBlod() > 0) {
                                    ((TableTubeElement) tubeElement).textBmap.put(point, String.valueOf(saveChildsStrBean.getFontBlod()));
                                }
                                //行间距
                                if (saveChildsStrBean.getTextRow() > 0 || saveChildsStrBean.getTextRowSpace() > 0) {
                                    ((TableTubeElement) tubeElement).textRowmap.put(point, (saveChildsStrBean.getTextRowSpace() > 0 ? saveChildsStrBean.getTextRowSpace() + "" : saveChildsStrBean.getTextRow() + ""));
                                }
                                //字间距
                                if (saveChildsStrBean.getTextline() > 0 || saveChildsStrBean.getTextCellSpace() > 0) {
                                    ((TableTubeElement) tubeElement).textlinemap.put(point, (saveChildsStrBean.getTextCellSpace() > 0 ? saveChildsStrBean.getTextCellSpace() + "" : saveChildsStrBean.getTextline() + ""));
                                }
                                //内容的保存
                                if (!TextUtils.isEmpty(saveChildsStrBean.get_content())) {
                                    ((TableTubeElement) tubeElement).contentmap.put(point, saveChildsStrBean.get_content());
                                }
                                //字体斜体
                                if (saveChildsStrBean.getFontItalic() > 0) {
                                    ((TableTubeElement) tubeElement).textImap.put(point, String.valueOf(saveChildsStrBean.getFontItalic()));
                                }
                                //字体下划线
                                if (saveChildsStrBean.getFontUnderline() > 0) {
                                    ((TableTubeElement) tubeElement).textUmap.put(point, String.valueOf(saveChildsStrBean.getFontUnderline()));
                                }
                                //字体大小
                                if (saveChildsStrBean.getFontIndex() > 0) {
                                    ((TableTubeElement) tubeElement).textsizemap.put(point, String.valueOf(UtilYY.Threshold2Index(saveChildsStrBean.getFontIndex())));
                                }
                                //excel列数
                                if (saveChildsStrBean.getDataSourceColIndex() > 0) {
                                    ((TableTubeElement) tubeElement).textExcelColIndex.put(point, String.valueOf(saveChildsStrBean.getDataSourceColIndex()));
                                }
                                //excel列表列名
                                if (!TextUtils.isEmpty(saveChildsStrBean.getDataSourceColName())) {
                                    ((TableTubeElement) tubeElement).textExcelSourceColName.put(point, saveChildsStrBean.getDataSourceColName());
                                }
                                //删除线
                                if (saveChildsStrBean.getFontDelete() > 0) {
                                    ((TableTubeElement) tubeElement).textDmap.put(point, String.valueOf(saveChildsStrBean.getFontDelete()));
                                }
                                //数据模型
                                ((TableTubeElement) tubeElement).textInputMode.put(point, String.valueOf(saveChildsStrBean.getDatamode()));
                                //文字模型
                                ((TableTubeElement) tubeElement).textModemap.put(point, String.valueOf(saveChildsStrBean.getTextMode()));
                                //字体样式
                                if (!TextUtils.isEmpty(saveChildsStrBean.getFamilyName())) {
                                    ((TableTubeElement) tubeElement).textFontName.put(point, saveChildsStrBean.getFamilyName());
                                    ((TableTubeElement) tubeElement).textFont.put(point, UtilYY.getFontByName(context, ((TableTubeElement) tubeElement).typeface, saveChildsStrBean.getFamilyName()));
                                }
                            }
                        }

                        break;
                    case 6://线条
                        // lineSpace is cast to int on load, so any fractional part that was saved
                        // is dropped.
                        tubeElement = new LineTubeElement(context, width, height, lb);
                        ((LineTubeElement) tubeElement).lineType = json.getIntValue("lineType");
                        ((LineTubeElement) tubeElement).lineSpace = (int) json.getFloatValue("lineSpace");
                        break;
                    case 7://矩形
                        tubeElement = new RectTubeElement(context, width, height, lb);
                        ((RectTubeElement) tubeElement).lineType = json.getIntValue("lineType");
                        ((RectTubeElement) tubeElement).rectRound = json.getFloatValue("rectRound");
                        ((RectTubeElement) tubeElement).numberEdges = json.getIntValue("numberEdges");
                        ((RectTubeElement) tubeElement).fillRect = json.getIntValue("fillRect");
                        ((RectTubeElement) tubeElement).lineStyle = json.getIntValue("lineStyle");
                        ((RectTubeElement) tubeElement).lineStrokeWidth = json.getFloatValue("lineWidth");
                        break;
                    case 8://logo
                        bitmapBase64 = json.getString("tempBitmap");
                        bitmap = BitmapUtils.base64ToBitmap(bitmapBase64);
                        // As with images, the bitmap is decoded from the embedded Base64, and
                        // isAntiWhite is true only for a stored 1. Symbol elements are restored
                        // the same way.
                        tubeElement = new LogoTubeElement(context, bitmap, width, height, lb);
                        ((LogoTubeElement) tubeElement).isAntiWhite = json.getIntValue("isAntiWhite") == 1;
                        ((LogoTubeElement) tubeElement).imageUrlString = json.getString("imageUrlString");
                        break;
                    case 16://边框背景图
                        String imageUrl = json.getString("imageUrlString");
                        // Loading a border background also changes the label: its borderBgImageUrl
                        // becomes HttpUtil.httpsUrlPhoto followed by the stored path. The element
                        // itself is given no bitmap and the bare path.
                        lb.borderBgImageUrl = HttpUtil.httpsUrlPhoto + imageUrl;
                        tubeElement = new BorderBgTubeElement(context, null, imageUrl, width, height, lb);
                        break;
                    case 9://时间
                        String time1 = json.getString("_content");
                        String datedeviation = json.getString("datedeviation");
                        String timedeviation = json.getString("timedeviation");
                        int date_format = json.getIntValue("date_format");
                        int time_format = json.getIntValue("time_format");
                        long dateTime = json.getLongValue("dateTime");
                        // The constructor receives the stored text, offsets, formats, saved epoch
                        // time and a fixed true flag. Fonts, spacing and prefix are assigned
                        // afterwards, and updateTimeContent is called only once all of them,
                        // timePrefix included, are set.
                        tubeElement = new TimeTubeElement(context, time1, datedeviation, timedeviation, date_format, time_format, true, dateTime, width, height, lb);
                        ((TimeTubeElement) tubeElement).familyName = json.getString("familyName");
                        ((TimeTubeElement) tubeElement).typeface = FontUtil.createTypeface(((TimeTubeElement) tubeElement).familyName);
                        ((TimeTubeElement) tubeElement).fontIndex = FontSizeManager.fontIndex(json.getFloatValue("fontIndex"));
                        ((TimeTubeElement) tubeElement).fontBlod = json.getIntValue("fontBlod");
                        ((TimeTubeElement) tubeElement).fontItalic = json.getIntValue("fontItalic");
                        ((TimeTubeElement) tubeElement).fontUnderline = json.getIntValue("fontUnderline");
                        ((TimeTubeElement) tubeElement).fontDelete = json.getIntValue("fontDelete");
                        ((TimeTubeElement) tubeElement).textMode = json.getIntValue("textMode");
                        ((TimeTubeElement) tubeElement).width = width;
                        ((TimeTubeElement) tubeElement).height = height;
                        ((TimeTubeElement) tubeElement).textCellSpace = json.getFloatValue("textCellSpace");
                        ((TimeTubeElement) tubeElement).textRowSpace = json.getFloatValue("textRowSpace");

                        ((TimeTubeElement) tubeElement).timePrefix = json.getString("timePrefix");
                        ((TimeTubeElement) tubeElement).updateTimeContent();
                        break;
                    case 17://符号
                        bitmapBase64 = json.getString("tempBitmap");
                        bitmap = BitmapUtils.base64ToBitmap(bitmapBase64);
                        tubeElement = new SymbolTubeElement(context, bitmap, width, height, lb);
                        ((SymbolTubeElement) tubeElement).isAntiWhite = json.getIntValue("isAntiWhite") == 1;
                        ((SymbolTubeElement) tubeElement).imageUrlString = json.getString("imageUrlString");
                        break;
                    case 14://端子
                        // Cell width, cell height and cell count are read as integers and given to
                        // the constructor. The cell beans come back from their nested JSON string.
                        int cellWidth = json.getIntValue("cellWidth");
                        int cellHeight = json.getIntValue("cellHeight");
                        int cols = json.getIntValue("cols");
                        tubeElement = new TerminalTubeElement(context, cellWidth, cellHeight, cols, lb);
                        ((TerminalTubeElement) tubeElement).textDirection = json.getIntValue("terminalOrientation");
                        ((TerminalTubeElement) tubeElement).dividerType = json.getIntValue("lineType");
                        ((TerminalTubeElement) tubeElement).borderType = json.getIntValue("borderType");
                        ((TerminalTubeElement) tubeElement).terminalStyleType = json.getIntValue("terminalStyleType");

                        ((TerminalTubeElement) tubeElement).inputMode = json.getIntValue("datamode");
                        ((TerminalTubeElement) tubeElement).dataSourceColName = json.getString("dataSourceColName");
                        ((TerminalTubeElement) tubeElement).dataSourceColIndex = json.getIntValue("dataSourceColIndex");

                        String terminalCellBeans = json.getString("terminalCellBeans");
                        ((TerminalTubeElement) tubeElement).terminalCellBeans = JSON.parseArray(terminalCellBeans, TerminalCellBean.class);
                        ((TerminalTubeElement) tubeElement).familyName = json.getString("familyName");
                        ((TerminalTubeElement) tubeElement).typeface = FontUtil.createTypeface(((TerminalTubeElement) tubeElement).familyName);
                        ((TerminalTubeElement) tubeElement).fontIndex = FontSizeManager.fontIndex(json.getFloatValue("fontIndex"));
                        ((TerminalTubeElement) tubeElement).fontBlod = json.getIntValue("fontBlod");
                        ((TerminalTubeElement) tubeElement).fontItalic = json.getIntValue("fontItalic");
                        ((TerminalTubeElement) tubeElement).fontUnderline = json.getIntValue("fontUnderline");
                        ((TerminalTubeElement) tubeElement).fontDelete = json.getIntValue("fontDelete");
                        ((TerminalTubeElement) tubeElement).textCellSpace = json.getFloatValue("textCellSpace");
                        ((TerminalTubeElement) tubeElement).textRowSpace = json.getFloatValue("textRowSpace");
                        break;
                    case 15://序号
                        NumberInfoBean numberInfoBean = new NumberInfoBean();
                        // The style bean is looked up from the saved style. The font size is
                        // converted back with FontSizeManager.fontIndex before the element is
                        // built with it.
                        numberInfoBean.setNumberStyleBean(NumberStyleBean.getNumberStyleBeanByStyle(json.getString("orderNumberStyle")));
                        numberInfoBean.setPrefix(json.getString("orderNumberPrefix"));
                        numberInfoBean.setSuffix(json.getString("orderNumberSuffix"));
                        numberInfoBean.setStart(json.getString("orderNumberStarting"));
                        numberInfoBean.setEnd(json.getString("orderNumberEnd"));
                        numberInfoBean.setInterval(json.getIntValue("orderNumberInterval"));
                        int fontIndex = FontSizeManager.fontIndex(json.getFloatValue("fontIndex"));
                        tubeElement = new NumberTubeElement(context, lb, fontIndex, numberInfoBean);
                        break;
                    default:
                        tubeElement = null;
                        break;
                }
                // Shared fields are applied to whichever element the switch built. Position,
                // rotation, lock and mirror state are all set before init and rate run.
                tubeElement.orientation = orientation;
                tubeElement.left = left;
                tubeElement.top = top;
                tubeElement.rate = rate;
                tubeElement.isLock = isLock;
                tubeElement.isMirror = isMirror;
                // setFontSize runs for every type, text included, before the init step that
                // non-text elements get.
                tubeElement.setFontSize();//字体大小矫正
                if (!(tubeElement instanceof TextTubeElement)) {//文本元素不在此处初始化
                    tubeElement.init();
                    tubeElement.rate(tubeElement.rate);
                }
                // An element is added only after it has passed every shared step. A failure
                // anywhere in one entry leaves that element out of the list.
                elements.add(tubeElement);
                } catch (Exception e) {
                    TubeToast.debugShow(e.getMessage());
                    LogUtils.e(e);
                }
            }
        } catch (Exception e) {
            TubeToast.debugShow(e.getMessage());
            LogUtils.e(e);
        }

        return elements;
    }

    /**
     * 拖动排序
     *
     * @param from 移动的起点
     * @param to   移动的终点
     */
    public static void sortByPosition(int from, int to) {
        // from and to are 0-based positions in orderNum order, not orderNum values. The moved row
        // takes the orderNum held by the row at to, and each row in between shifts by one toward
        // the slot from left. The orderNum values themselves are reused, so they need not be
        // contiguous.
        Box<LabelDb> labelDbBox = ObjectBox.get().boxFor(LabelDb.class);
        Query<LabelDb> query = labelDbBox.query().order(LabelDb_.orderNum).build();
        List<LabelDb> labelDbList = query.find();
        query.close();

        int larger;
        int smaller;
        //根据移动方向调整排序值
        if (from < to) {
            larger = to;
            smaller = from;
            // Moving down, the rows after from up to and including to each lose one step, and the
            // moved row takes to's old value. Example: orderNums 0 to 4 for A to E, from 1 to 3: C
            // becomes 1, B takes 3 and D becomes 2, giving A, C, D, B, E. Both positions must lie
            // within the list.
            for (int i = smaller + 1; i < labelDbList.size(); i++) {
                LabelDb label = labelDbList.get(i);
                if (i < larger) {
                    label.setOrderNum(label.getOrderNum() - 1);
                } else if (i == larger) {
                    labelDbList.get(smaller).setOrderNum(label.getOrderNum());
                    label.setOrderNum(label.getOrderNum() - 1);
                    break;
                }
            }
        } else if (from > to) {
            larger = from;
            smaller = to;
            // Moving up, the moved row takes the orderNum at to, and the rows from to up to but
            // not including from each gain one step. Example: orderNums 0 to 4 for A to E, from 3
            // to 1: D takes 1, B becomes 2 and C becomes 3, giving A, D, B, C, E. The loop stops
            // on reaching from.
            for (int i = smaller; i < labelDbList.size(); i++) {
                LabelDb label = labelDbList.get(i);
                if (i >= smaller) {
                    if (i == smaller) {
                        labelDbList.get(larger).setOrderNum(label.getOrderNum());
                        label.setOrderNum(label.getOrderNum() + 1);
                    } else {
                        if (i < larger) {
                            label.setOrderNum(label.getOrderNum() + 1);
                        } else if (i == larger) {
                            break;
                        }
                    }
                }
            }
        }
        // All rows are written back in one put, even when from equals to and nothing has changed.
        labelDbBox.put(labelDbList);
    }

    public static void updateLabelsTemplateAttribute() {
    }

    /**
     * 根据标签id删除标签
     *
     * @param labelId 标签id
     */
    public static final boolean deleteById(String labelId) {
        Box<LabelDb> labelDbBox = ObjectBox.get().boxFor(LabelDb.class);
        // findUniqueId throws when several rows share the labelId. The result of remove is
        // returned as the success flag.
        Query<LabelDb> query = labelDbBox.query(LabelDb_.labelId.equal(labelId)).build();
        long labelDbId = query.findUniqueId();
        return labelDbBox.remove(labelDbId);
    }

    /**
     * 删除所有标签数据
     */
    public static final void deleteAll() {
        Box<LabelDb> labelDbBox = ObjectBox.get().boxFor(LabelDb.class);
        // Removes every LabelDb row in the box. Preview image files saved for those rows are not
        // deleted by this call.
        labelDbBox.removeAll();
    }
}
