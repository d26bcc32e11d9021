/*
 * Stores label templates as LabelDb rows in an ObjectBox store and rebuilds them as Label objects
 * with their element lists. Reads look a row up by labelId, by position in orderNum order, or as
 * the nearest neighbour of an orderNum, and then go through convertToLabel, which in turn calls
 * contentJsonToElements. Writes render a preview bitmap, save image files, serialize the elements
 * to a JSON array and put the row. New rows shift later rows so orderNum stays a gapless sequence,
 * and sortByPosition keeps that sequence when an item is dragged. Element geometry is stored in mm
 * and converted to and from pixels through the label's scale, so both directions must use the same
 * scale.
 */
package com.telrovex.app.module.tubeprinter.database.manager;

import android.graphics.Bitmap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telrovex.app.bean.TableMergeBean;
import com.telrovex.app.module.TubeTFBaseActivity;
import com.telrovex.app.module.tubeprinter.activity.TubePrinterLabelEditActivity;
import com.telrovex.app.module.tubeprinter.bean.DragViewBean;
import com.telrovex.app.module.tubeprinter.bean.PrintPreviewBean;
import com.telrovex.app.module.tubeprinter.bean.TemplateDetailsDataBean;
import com.telrovex.app.module.tubeprinter.bean.TerminalCellBean;
import com.telrovex.app.module.tubeprinter.constant.FontSizeManager;
import com.telrovex.app.module.tubeprinter.database.bean.LabelDb;
import com.telrovex.app.module.tubeprinter.database.bean.LabelDb_;
import com.telrovex.app.module.tubeprinter.label.Label;
import com.telrovex.app.module.tubeprinter.label.element.BarCodeElementYY;
import com.telrovex.app.module.tubeprinter.label.element.ElementYY;
import com.telrovex.app.module.tubeprinter.label.element.ImageElementYY;
import com.telrovex.app.module.tubeprinter.label.element.LineElementYY;
import com.telrovex.app.module.tubeprinter.label.element.LogoElementYY;
import com.telrovex.app.module.tubeprinter.label.element.QrCodeElementYY;
import com.telrovex.app.module.tubeprinter.label.element.RectElementYY;
import com.telrovex.app.module.tubeprinter.label.element.TableElementYY;
import com.telrovex.app.module.tubeprinter.label.element.TerminalElement;
import com.telrovex.app.module.tubeprinter.label.element.base.BaseElement;
import com.telrovex.app.module.tubeprinter.printer.TubePrintUtils;
import com.telrovex.app.module.tubeprinter.utils.LabelViewConfig;
import com.telrovex.app.module.tubeprinter.utils.PutyBitmapUtils;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.module.tubeprinter.utils.UtilYY;
import com.telrovex.app.uitls.SharePreUtil;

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
 * Stateless helper with only static methods. Each call fetches the LabelDb box again through
 * ObjectBox.get() instead of caching it.
 */
public class DataBaseManager {

    /**
     * 查询Label个数
     *
     * @return
     */
    public static long queryCount() {
        // Counts every LabelDb row; the query has no conditions.
        Box<LabelDb> labelDbBox = ObjectBox.get().boxFor(LabelDb.class);
        Query<LabelDb> query = labelDbBox.query().build();
        long labelcount = query.count();
        // ObjectBox queries hold native resources, so each one here is closed as soon as its
        // result has been read.
        query.close();
        return labelcount;
    }


    /**
     * 查询所有模板预览
     *
     * @return
     */
    public static List<PrintPreviewBean> queryPrintPreviewData() {
        Box<LabelDb> labelDbBox = ObjectBox.get().boxFor(LabelDb.class);
        // Rows come back in ascending orderNum, which is the same order that queryLabelByIndex and
        // sortByPosition treat as list positions.
        Query<LabelDb> query = labelDbBox.query().order(LabelDb_.orderNum).build();
        List<LabelDb> dbList = query.find();
        query.close();

        List<PrintPreviewBean> printPreviewBeans = new ArrayList<>();
        for (int i = 0; i < dbList.size(); i++) {
            LabelDb labelDb = dbList.get(i);
            // Width and height are stored as floats and truncated to int for the preview, so a
            // 40.8 mm label becomes 40.
            printPreviewBeans.add(new PrintPreviewBean(labelDb.getLabelId(), (int) labelDb.getWidth(), (int) labelDb.getHeight(), labelDb.getRepeatCount(), labelDb.getPreviewImageUrl()));
        }
        return printPreviewBeans;
    }

    /**
     * 通过id查询PrintPreviewBean
     */
    public static PrintPreviewBean queryPrintPreviewBeanById(String labelId) {

        Box<LabelDb> labelDbBox = ObjectBox.get().boxFor(LabelDb.class);
        // A row with this labelId must exist: findUnique gives null when nothing matches, and the
        // next dereference needs a row.
        Query<LabelDb> query = labelDbBox.query(LabelDb_.labelId.equal(labelId)).build();
        LabelDb labelDb = query.findUnique();
        query.close();

        return new PrintPreviewBean(labelDb.getLabelId(), (int) labelDb.getWidth(), (int) labelDb.getHeight(), labelDb.getRepeatCount(), labelDb.getPreviewImageUrl());
    }

    /**
     * 根据id获取模板
     *
     * @param labelId
     * @return
     */
    public static Label queryLabelById(String labelId) {

        Box<LabelDb> labelDbBox = ObjectBox.get().boxFor(LabelDb.class);
        Query<LabelDb> query = labelDbBox.query(LabelDb_.labelId.equal(labelId)).build();
        // findUnique returns null when no row matches, which convertToLabel turns into a null
        // Label; it throws if several rows share the id.
        LabelDb labelDb = query.findUnique();

        query.close();

        return convertToLabel(labelDb);
    }

    /**
     * 按 orderNum 排序后，通过列表位置获取模板
     *
     * @param position  列表位置
     * @return
     */
    public static Label queryLabelByIndex(int position) {

        Box<LabelDb> labelDbBox = ObjectBox.get().boxFor(LabelDb.class);
        // The store must hold at least one row, otherwise the clamp below yields index -1.
        Query<LabelDb> query = labelDbBox.query().order(LabelDb_.orderNum).build();
        List<LabelDb> dbList = query.find();

        query.close();

        // With three rows and position 7, position is clamped to 2, the last row.
        if (position >= dbList.size()) {   //position有可能大于等于dbList size，此时取最后一个
            position = dbList.size() - 1;
        }

        LabelDb labelDb = dbList.get(position);

        return convertToLabel(labelDb);
    }

    /**
     * 获取orderNum前一个Label
     *
     * @param orderNum
     * @return
     */
    public static Label queryPreviousLabel(int orderNum) {
        Box<LabelDb> labelDbBox = ObjectBox.get().boxFor(LabelDb.class);
        // Strictly smaller orderNum, sorted descending, so the first hit is the closest
        // predecessor: with orderNums 0, 2, 5 and input 5 the result is the row with 2; with input
        // 0 there is none and null is returned.
        Query<LabelDb> query = labelDbBox.query().less(LabelDb_.orderNum, orderNum).orderDesc(LabelDb_.orderNum).build();
        LabelDb labelDb = query.findFirst();

        query.close();

        return convertToLabel(labelDb);
    }

    /**
     * 获取orderNum 后一个Label
     *
     * @param orderNum
     * @return
     */
    public static Label queryNextLabel(int orderNum) {
        Box<LabelDb> labelDbBox = ObjectBox.get().boxFor(LabelDb.class);

        // Mirror of queryPreviousLabel: smallest orderNum strictly greater than the input, so with
        // 0, 2, 5 and input 2 the row with 5 is returned, and input 5 returns null.
        Query<LabelDb> query = labelDbBox.query().greater(LabelDb_.orderNum, orderNum).order(LabelDb_.orderNum).build();
        LabelDb labelDb = query.findFirst();
        query.close();
        return convertToLabel(labelDb);
    }

    /**
     * 获取排列在最后的 orderNum
     *
     * @return
     */
    public static int queryLastOrderNum() {
        Box<LabelDb> labelDbBox = ObjectBox.get().boxFor(LabelDb.class);

        // Highest orderNum first. An empty store returns 0, the same value as a store whose only
        // row has orderNum 0.
        Query<LabelDb> query = labelDbBox.query().orderDesc(LabelDb_.orderNum).build();
        LabelDb labelDb = query.findFirst();
        query.close();
        if (labelDb == null) {
            return 0;
        }

        return labelDb.getOrderNum();
    }


    /**
     * 将 LabelDb 转换成Label
     *
     * @param labelDb
     */
    private static Label convertToLabel(LabelDb labelDb) {
        // Every lookup that finds no row ends here, so callers of the query methods must handle a
        // null Label.
        if (labelDb == null) {
            TubeToast.debugShow("convertToLabel方法参数为空");
            return null;
        }
        String labelName = labelDb.getLabelName();
        float width = labelDb.getWidth();
        float height = labelDb.getHeight();

        Label label = new Label(labelName, width, height);
        label.orderNum = labelDb.getOrderNum();
        // The scale comes from the label height, not from the database. It must be set before
        // contentJsonToElements runs below, because that method reads label.scale to turn stored
        // mm back into pixels.
        label.scale = LabelViewConfig.getDefaultScale(height);
        label.LabelId = labelDb.getLabelId();
        label.paragraphLengthMax = labelDb.getParagraphLengthMax();
        label.paragraphLengthMin = labelDb.getParagraphLengthMin();
        label.previewImageUrl = labelDb.getPreviewImageUrl();
        label.backGroundImageUrl = labelDb.getBackgroundImageUrl();
        label.offsetX = labelDb.getOffsetX();
        label.offsetY = labelDb.getOffsetY();
        // Print settings live in the label's printInfo object and are copied field by field; a new
        // LabelDb column needs a line here and a matching setter in addOrUpdateLabel.
        label.printInfo.repeatCount = labelDb.getRepeatCount();
        label.printInfo.PageType = labelDb.getPageType();
        label.printInfo.PrintDirect = labelDb.getPrintDirect();
        label.printInfo.blankArea = labelDb.getBlankArea();
        label.printInfo.blankAreaMax = labelDb.getBlankAreaMax();
        label.printInfo.blankAreaMin = labelDb.getBlankAreaMin();
        label.printInfo.upLowBlankArea = labelDb.getUpLowBlankArea();
        label.printInfo.PrintDestiny = labelDb.getPrintDestiny();
        label.printInfo.PrintSpeed = labelDb.getPrintSpeed();
        label.printInfo.moveX = labelDb.getMoveX();
        label.printInfo.moveY = labelDb.getMoveY();
        label.updateTime = labelDb.getUpdateTime();
        label.seriesId = labelDb.getSeriesId();
        label.machineName = labelDb.getMachineName();
        // Only one language object is stored (see addOrUpdateLabel), so this list has a single
        // entry.
        label.languages = jsonToLanguageBeans(labelDb.getLanguages());
        label.fixedLength = labelDb.getFixedLength();
        label.alignment = labelDb.getAlignment();
        // Elements are parsed last so that every label field they may read, scale above all, is
        // already filled in.
        label.Elements = contentJsonToElements(label, labelDb.getContent());

        return label;
    }



    /**
     *
     *  Language原始数据为一个 Language 对象，  Json转换后变成 ArrayList<Language>
     *
     */
    private static  List<TemplateDetailsDataBean.LanguagesBean> jsonToLanguageBeans(String languagesJson){

        // The stored column holds a single object, not an array. The parsed object is wrapped in a
        // new list, which therefore always has exactly one entry, even when the parse yields
        // nothing.
        List<TemplateDetailsDataBean.LanguagesBean> bean = new ArrayList<>();
        TemplateDetailsDataBean.LanguagesBean languagesBean = JSON.parseObject(languagesJson, TemplateDetailsDataBean.LanguagesBean.class);
        bean.add(languagesBean);
        return bean;

    }



    /**
     * 增加或者更新模板
     *
     * @param dragViewBean
     * @param label
     */
    public static void addOrUpdateLabel(DragViewBean dragViewBean, Label label, Bitmap backgroundImget, final OnSaveLabelListener onSaveLabelListener) {
        // Runs the blocking save on the RxJava io scheduler and reports back on the Android main
        // thread. No item is ever emitted, so the listener receives either onSuccess or onError
        // once per call.
        Observable
                .create(new ObservableOnSubscribe<Integer>() {
                    @Override
                    public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                        // Observable.create routes an exception thrown here, such as
                        // CloneNotSupportedException, to onError just as it does a false result.
                        boolean result = addOrUpdateLabel(dragViewBean, label, backgroundImget);
                        if (result) {
                            e.onComplete();
                        } else {
                            e.onError(new Throwable("数据插入或者更新失败"));
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer integer) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The stack trace and a debug toast come before the listener, so the
                        // failure is visible even when onSaveLabelListener is null.
                        e.printStackTrace();
                        TubeToast.debugShow(e.getMessage());
                        if (onSaveLabelListener != null) {
                            onSaveLabelListener.onError();
                        }

                    }

                    // onComplete is reached only when the put in the synchronous overload returned
                    // a positive id.
                    @Override
                    public void onComplete() {
                        if (onSaveLabelListener != null) {
                            onSaveLabelListener.onSuccess();
                        }
                    }
                });
    }


    /**
     * 增加或者更新模板
     * @param dragViewBean
     * @param label
     * @param backgroundImget
     * @return
     * @throws CloneNotSupportedException
     */
    public static boolean addOrUpdateLabel(DragViewBean dragViewBean, Label label, Bitmap backgroundImget) throws CloneNotSupportedException {

        // Synchronous version, called by the async overload on an io thread; it does file and
        // database work and returns true only when the final put reports a positive id.
        Box<LabelDb> labelDbBox = ObjectBox.get().boxFor(LabelDb.class);
        //通过labelId 判断 本地数据库是否存在模板，存在即更新，不存在即插入
        Query<LabelDb> query = labelDbBox.query(LabelDb_.labelId.equal(label.LabelId)).build();
        // The labelId decides between update and insert. An update reuses the stored object, so
        // columns that are not set below keep their old values.
        LabelDb labelDb = query.findFirst();

        query.close();


        //是否是更新模板  true 为更新模板 , false 为新建模板
        boolean isUpdateTemplate = true;

        //查询模板为空，new LabelDb 对象插入数据库，否则更新原对象
        if (labelDb == null) {
            // A fresh row has no id yet; put assigns one and counts as an insert.
            labelDb = new LabelDb();
            isUpdateTemplate = false;
        }

        //预览图链接
        String previewImageUrl = PutyBitmapUtils.saveBitmap(TubePrintUtils.CreateBitmapYY(dragViewBean, label, true, false), "PreviewImage");

        //删除原预览图，重新保存
        PutyBitmapUtils.deleteImage(labelDb.getPreviewImageUrl());

        //替换背景
        String backgroundImageUrl = PutyBitmapUtils.saveBitmap(backgroundImget, "BackgroundImage");

        //删除原背景图，重新保存
        PutyBitmapUtils.deleteImage(labelDb.getBackgroundImageUrl());


        // The old preview and background paths were read from labelDb above before these setters
        // overwrite them. Moving the deleteImage calls below the setters would remove the files
        // just saved instead of the old ones.
        labelDb.setLabelId(label.LabelId);
        labelDb.setLabelName(label.LabelName);
        labelDb.setWidth(label.Width);
        labelDb.setHeight(label.Height);
        labelDb.setParagraphLengthMax(label.paragraphLengthMax);
        labelDb.setParagraphLengthMin(label.paragraphLengthMin);

        //按Label当前的缩放比例将元素尺寸转换成mm后保存
        labelDb.setContent(ElementsToContentJson(label.Elements, label.scale));
        // Both image paths point to files newly written by this call; the files they replace have
        // already been deleted.
        labelDb.setPreviewImageUrl(previewImageUrl);
        labelDb.setBackgroundImageUrl(backgroundImageUrl);
        labelDb.setOrderNum(label.orderNum);
        labelDb.setOffsetX(label.offsetX);
        labelDb.setOffsetY(label.offsetY);

        labelDb.setRepeatCount(label.printInfo.repeatCount);
        labelDb.setPageType(label.printInfo.PageType);
        labelDb.setPrintDirect(label.printInfo.PrintDirect);

        labelDb.setBlankArea(label.printInfo.blankArea);
        labelDb.setBlankAreaMax(label.printInfo.blankAreaMax);
        labelDb.setBlankAreaMin(label.printInfo.blankAreaMin);
        labelDb.setUpLowBlankArea(label.printInfo.upLowBlankArea);

        labelDb.setPrintDestiny(label.printInfo.PrintDestiny);
        labelDb.setPrintSpeed(label.printInfo.PrintSpeed);
        labelDb.setMoveX(label.printInfo.moveX);
        labelDb.setMoveY(label.printInfo.moveY);
        // The timestamp uses the device's default time zone and locale at the moment of saving, as
        // text such as 2000-01-31 13:05:09.
        labelDb.setUpdateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));

        labelDb.setClientType("1");
        // The series id is concatenated with an empty string so that it is stored as text.
        labelDb.setSeriesId( SharePreUtil.getSeriesId() + "");
        labelDb.setMachineId(SharePreUtil.getMachineId());
        labelDb.setMachineName(SharePreUtil.getMachineName());

        // Only the first language is stored. When the list is null or empty the column is left
        // unchanged, so an update keeps its previous languages.
        if (label.languages != null && label.languages.size() > 0){
            labelDb.setLanguages(JSON.toJSONString(label.languages.get(0)));
        }

        labelDb.setFixedLength(label.fixedLength);

        labelDb.setAlignment(label.alignment);


        //新建模板时，将 orderNum 大于等于它的模板依次后移一位
        if (!isUpdateTemplate) {
            // Only on insert: every row at or after the new orderNum moves back by one. With rows
            // 0, 1, 2 and a new label at 1, the old rows become 0, 2, 3 and the new row then takes
            // 1.
            Query<LabelDb> dbQuery = labelDbBox.query().greaterOrEqual(LabelDb_.orderNum, labelDb.getOrderNum()).order(LabelDb_.orderNum).build();
            List<LabelDb> labelDbs = dbQuery.find();
            dbQuery.close();
            if (labelDbs != null && labelDbs.size() > 0) {
                for (int i = 0; i < labelDbs.size(); i++) {
                    int orderNum = labelDbs.get(i).getOrderNum();
                    labelDbs.get(i).setOrderNum(orderNum + 1);
                }
                // The shifted rows are written in one batch before the new row, so there is no
                // point after both puts at which two rows share the new orderNum.
                labelDbBox.put(labelDbs);
            }
        }

        // ObjectBox put returns the row id, which is positive after a successful insert or update.
        long updateOrSave = labelDbBox.put(labelDb);
        if (updateOrSave > 0) {
            return true;
        }
        return false;
    }


    /**
     * 将元素列表转换成 json 字符串
     *
     * @param elements
     * @param scale
     * @return
     */
    public static String ElementsToContentJson(List<BaseElement> elements, float scale) {
        // For each element the pixel geometry is divided down to mm with the given scale, and left
        // and top use their own conversions. The result must be read back with the same scale in
        // contentJsonToElements.
        JSONArray jSONArray = new JSONArray();
        for (BaseElement element : elements) {
            // 设置宽高位置信息  保存的值为mm  计算的时候必须转成px
            float eleWidth = LabelViewConfig.getMM(element.width, scale);
            float eleHeight = LabelViewConfig.getMM(element.height, scale);
            float eleLeft = LabelViewConfig.getLeftMM(element.left, scale);
            float eleTop = LabelViewConfig.getTopMM(element.top, scale);

            JSONObject jsonObject = new JSONObject();
            // Every entry carries type, geometry, rate and isLock; a type with no case below is
            // written with only these fields.
            jsonObject.put("type", element.type);
            // 宽高单位为mm
            jsonObject.put("width", eleWidth);
            jsonObject.put("height", eleHeight);

            //偏移同样要转换成mm  数据库里不能存像素
            jsonObject.put("left", eleLeft);
            jsonObject.put("top", eleTop);
            jsonObject.put("rate", element.rate);
            jsonObject.put("isLock", element.isLock);
            // The type codes match the classes built in contentJsonToElements: 2 BarCodeElementYY,
            // 3 QrCodeElementYY, 4 ImageElementYY, 5 TableElementYY, 6 LineElementYY, 7
            // RectElementYY, 8 LogoElementYY, 10 TerminalElement.
            switch (element.type) {
                case 2:
                    jsonObject.put("inputMode", element.inputMode);
                    jsonObject.put("content", element._content);
                    jsonObject.put("encoding", element.bformat);
                    jsonObject.put("textPlace", element.textPlace);
                    jsonObject.put("familyName", element.familyName);
                    // The font index is stored as a print size and turned back with
                    // FontSizeManager.fontIndex on load, so the two conversions must stay inverse.
                    jsonObject.put("printFontSize", FontSizeManager.printFontSize(element.fontIndex)); //将fontIndex转换成打印字符大小
                    jsonObject.put("fontBlod", element.fontBlod);
                    jsonObject.put("fontItalic", element.fontItalic);
                    jsonObject.put("fontUnderline", element.fontUnderline);
                    jsonObject.put("fontDelete", element.fontDelete);
                    jsonObject.put("textMode", element.textMode);
                    jsonObject.put("dataSourceColName", element.dataSourceColName);
                    jsonObject.put("dataSourceColIndex", element.dataSourceColIndex);
                    break;
                case 3:
                    jsonObject.put("inputMode", element.inputMode);
                    jsonObject.put("content", element._content);
                    jsonObject.put("encoding", element.bformat);
                    jsonObject.put("dataSourceColName", element.dataSourceColName);
                    jsonObject.put("dataSourceColIndex", element.dataSourceColIndex);
                    break;
                case 4:
                    // Each save writes the element bitmap to a new file and deletes the file named
                    // by tempBitmapUrl. The new path is kept only in the JSON, and loading is what
                    // puts it back into the element's tempBitmapUrl.
                    jsonObject.put("imageUrlString", element.imageUrlString);
                    //保存元素图片，记录新的本地路径
                    jsonObject.put("tempBitmapUrl", PutyBitmapUtils.saveBitmap(element.tempBitmap, "ElementImage"));
                    //删除元素原图
                    PutyBitmapUtils.deleteImage(element.tempBitmapUrl);
                    //灰阶值
                    jsonObject.put("grayYZ", element.grayYZ);
                    //白改黑打印
                    jsonObject.put("isBWDisplay", element.isBWDisplay);
                    break;
                case 5:
                    // Row heights and column widths are converted to mm strings by the table
                    // itself, using the same scale, and merge and style data go in as nested JSON
                    // strings.
                    TableElementYY tableMatrixElement = (TableElementYY) element;
                    String rowHeightMMList = tableMatrixElement.getRowHeightMMList(scale);
                    String columWidthMMList = tableMatrixElement.getColumWidthMMList(scale);
                    String cellsMergeInfoBean = JSON.toJSONString(tableMatrixElement.mergeList);
                    String cellsStyleBeans = JSON.toJSONString(tableMatrixElement.getCellsStyleBeans());
                    jsonObject.put("lineWidth", tableMatrixElement.strokeWidth);
                    jsonObject.put("rowCount", tableMatrixElement.rowcount);
                    jsonObject.put("columCount", tableMatrixElement.cellcount);
                    jsonObject.put("rowHeightList", rowHeightMMList);
                    jsonObject.put("columWidthList", columWidthMMList);
                    jsonObject.put("cellsMergeInfoBean", cellsMergeInfoBean);
                    jsonObject.put("cellsStyleBeans", cellsStyleBeans);
                    break;

                case 6:
                    // Lines and rectangles need only their style fields; their size comes from the
                    // shared geometry above.
                    LineElementYY lineElement = (LineElementYY) element;
                    jsonObject.put("lineType", lineElement.lineType);
                    jsonObject.put("lineSpace", lineElement.lineSpace);
                    break;
                case 7:
                    RectElementYY rectElement = (RectElementYY) element;
                    jsonObject.put("lineType", rectElement.lineType);
                    jsonObject.put("rectRound", rectElement.rectRound);
                    jsonObject.put("numberEdges", rectElement.numberEdges);
                    jsonObject.put("fillRect", rectElement.fillRect);
                    jsonObject.put("lineStyle", rectElement.lineStyle);
                    jsonObject.put("lineStrokeWidth", rectElement.lineStrokeWidth);
                    break;

                // Same new-file-then-delete step as type 4, applied to the logo's bitmap.
                case 8:
                    //本地路径
                    jsonObject.put("tempBitmapUrl", PutyBitmapUtils.saveBitmap(element.tempBitmap, "ElementImage"));
                    //删除元素原图
                    PutyBitmapUtils.deleteImage(element.tempBitmapUrl);
                    //保存白改黑
                    jsonObject.put("isAntiWhite", element.isAntiWhite);
                    break;
                case 10:
                    // A TerminalElement stores cell layout, data-source binding and font settings
                    // in one entry; cell contents are nested as a JSON string.
                    TerminalElement terminalElement = (TerminalElement) element;

                    jsonObject.put("textDirection", terminalElement.textDirection);
                    jsonObject.put("cellCount", terminalElement.getCellCount());
                    jsonObject.put("cellWidth", terminalElement.getCellWidth());
                    jsonObject.put("cellHeight", terminalElement.getCellHeight());
                    jsonObject.put("dividerType", terminalElement.dividerType);
                    jsonObject.put("borderType", terminalElement.borderType);


                    jsonObject.put("inputMode", element.inputMode);

                    jsonObject.put("dataSourceColName", element.dataSourceColName);
                    jsonObject.put("dataSourceColIndex", element.dataSourceColIndex);
                    // Serialized as a string inside the object, so loading must parse it a second
                    // time (see the matching parseArray).
                    jsonObject.put("terminalCellBeans", JSON.toJSONString(terminalElement.terminalCellBeans));


                    jsonObject.put("familyName", element.familyName);
                    jsonObject.put("printFontSize", FontSizeManager.printFontSize(element.fontIndex)); //将fontIndex转换成打印字符大小
                    jsonObject.put("fontBlod", element.fontBlod);
                    jsonObject.put("fontItalic", element.fontItalic);
                    jsonObject.put("fontUnderline", element.fontUnderline);
                    jsonObject.put("fontDelete", element.fontDelete);

                    //小字距
                    jsonObject.put("textCellSpace", element.textCellSpace);
                    //行距
                    jsonObject.put("textRowSpace", element.textRowSpace);


                    break;
            }

            jSONArray.add(jsonObject);
        }

        // An empty element list produces an empty JSON array.
        return jSONArray.toJSONString();
    }


    /**
     * json 转 Elements集合
     *
     * @return
     */
    private static List<BaseElement> contentJsonToElements(Label label, String contentJson) {

        // The current edit activity must be a TubePrinterLabelEditActivity. This cast runs before
        // either try block, so a failure here is not caught by this method.
        TubePrinterLabelEditActivity activity = (TubePrinterLabelEditActivity) TubeTFBaseActivity.getTubeEditActivity();

        // A CopyOnWriteArrayList iterates over a snapshot, so code walking the returned elements
        // does not fail if the list is changed while iterating.
        List<BaseElement> elements = new CopyOnWriteArrayList<>();

        float scale = label.scale;
        // rate is declared outside the loop but overwritten by each entry before use.
        int rate = 0;

        // An exception in one entry, such as a missing key or a bad cast, skips that entry and
        // parsing goes on with the next one. A type with no case below leaves lb null, so the
        // shared steps after the switch throw and that entry is skipped. Malformed JSON for the
        // whole array still ends parsing.
        try {
            JSONArray jsonArray = JSON.parseArray(contentJson);

            for (int i = 0; i < jsonArray.size(); i++) {
                try {
                ElementYY lb = null;

                // Each entry must be a JSON object. Any other value makes the cast throw, and only
                // that entry is skipped.
                JSONObject jsonObject = (JSONObject) jsonArray.get(i);


                // fastjson's getIntValue and getFloatValue return 0 for absent keys, so a missing
                // field yields 0 rather than an exception; a missing type therefore becomes 0.
                int type = jsonObject.getIntValue("type");

                //宽高以mm保存，转换成px
                float width = jsonObject.getFloatValue("width");
                float height = jsonObject.getFloatValue("height");
                // Stored mm are multiplied back to pixels with the label's scale; the raw mm width
                // and height are also passed to most constructors below.
                float eleWidth = LabelViewConfig.getPx(width, scale);
                float eleHeight = LabelViewConfig.getPx(height, scale);

                float eleLeft = LabelViewConfig.getLeftPx(jsonObject.getFloatValue("left"), scale);
                float eleTop = LabelViewConfig.getTopPx(jsonObject.getFloatValue("top"), scale);


                rate = jsonObject.getIntValue("rate");
                int isLock = jsonObject.getIntValue("isLock");

                switch (type) {
                    case 2:
                        String content2 = jsonObject.getString("content");
                        // The barcode is created with its content and pixel size first, and its
                        // settings are filled in afterwards.
                        lb = new BarCodeElementYY(activity, content2, eleWidth, eleHeight, width, height, 0, label);


                        BarCodeElementYY barCodeElement = (BarCodeElementYY) lb;


                        barCodeElement.inputMode = jsonObject.getIntValue("inputMode");

                        barCodeElement.bformat = jsonObject.getIntValue("encoding");
                        barCodeElement.textPlace = jsonObject.getIntValue("textPlace");

                        barCodeElement.familyName = jsonObject.getString("familyName");
                        // The typeface is resolved from the family name after that name is
                        // assigned; the existing typeface is passed in alongside the name.
                        barCodeElement.typeface = UtilYY.getFontByName(activity, barCodeElement.typeface, barCodeElement.familyName);
                        barCodeElement.fontIndex = FontSizeManager.fontIndex(jsonObject.getFloatValue("printFontSize")); //将打印字符大小转换成fontIndex
                        barCodeElement.fontBlod = jsonObject.getIntValue("fontBlod");
                        barCodeElement.fontItalic = jsonObject.getIntValue("fontItalic");
                        barCodeElement.fontUnderline = jsonObject.getIntValue("fontUnderline");
                        barCodeElement.fontDelete = jsonObject.getIntValue("fontDelete");
                        barCodeElement.textMode = jsonObject.getIntValue("textMode");

                        barCodeElement.dataSourceColName = jsonObject.getString("dataSourceColName");
                        barCodeElement.dataSourceColIndex = jsonObject.getIntValue("dataSourceColIndex");

                        break;
                    case 3:

                        String content4 = jsonObject.getString("content");
                        // The two 100 arguments are passed as given next to the real pixel and mm
                        // sizes.
                        lb = new QrCodeElementYY(activity, content4, 100, 100, eleWidth, eleHeight, width, height, label);

                        QrCodeElementYY qrCodeElement = (QrCodeElementYY) lb;


                        qrCodeElement.inputMode = jsonObject.getIntValue("inputMode");

                        qrCodeElement.bformat = jsonObject.getIntValue("encoding");

                        qrCodeElement.dataSourceColName = jsonObject.getString("dataSourceColName");
                        qrCodeElement.dataSourceColIndex = jsonObject.getIntValue("dataSourceColIndex");

                        break;

                    //图片元素
                    case 4:
                        String tempBitmapUrl = jsonObject.getString("tempBitmapUrl");
                        // The bitmap is reloaded from the path saved by ElementsToContentJson, and
                        // that path is kept on the element so the next save can delete it.
                        Bitmap pic = PutyBitmapUtils.getBitmap(tempBitmapUrl);
                        lb = new ImageElementYY(activity, pic, eleWidth, eleHeight, width, height, label);

                        ImageElementYY element = (ImageElementYY) lb;
                        element.imageUrlString = jsonObject.getString("imageUrlString");
                        element.tempBitmapUrl = tempBitmapUrl;
                        element.grayYZ = jsonObject.getIntValue("grayYZ");

                        element.isBWDisplay = jsonObject.getIntValue("isBWDisplay");

                        break;
                    //表格
                    case 5:
                        String rowHeightList = jsonObject.getString("rowHeightList");
                        String columWidthList = jsonObject.getString("columWidthList");

                        // Created from its overall pixel size; rows, columns, merges and styles
                        // are then restored from the stored strings.
                        lb = new TableElementYY(activity, eleWidth, eleHeight, label, false);

                        TableElementYY tableElement = (TableElementYY) lb;
                        tableElement.strokeWidth = jsonObject.getFloatValue("lineWidth");
                        tableElement.rowcount = jsonObject.getIntValue("rowCount");
                        tableElement.cellcount = jsonObject.getIntValue("columCount");

                        // The mm lists are converted back to pixels with the same scale that wrote
                        // them.
                        tableElement.rowHeights = tableElement.getRowHeights(rowHeightList, scale);

                        tableElement.columWidths = tableElement.getColumWidths(columWidthList, scale);

                        String mergeList = jsonObject.getString("cellsMergeInfoBean");

                        tableElement.mergeList = JSON.parseArray(mergeList, TableMergeBean.class);

                        String cellsStyleJson = jsonObject.getString("cellsStyleBeans");
                        // Cell styles are applied after cellcount is read, because the column
                        // count is passed in to lay the styles out.
                        tableElement.setCellsStyle(cellsStyleJson, tableElement.cellcount);

                        break;


                    case 6:
                        // Only the line style is restored here; position and size come from the
                        // shared fields.
                        lb = new LineElementYY(activity, eleWidth, eleHeight, width, height, label);
                        LineElementYY lineElement = (LineElementYY) lb;

                        lineElement.lineType = jsonObject.getIntValue("lineType");
                        lineElement.lineSpace = jsonObject.getIntValue("lineSpace");

                        break;

                    case 7:
                        // rectRound and lineStrokeWidth are read as floats, the other rectangle
                        // fields as ints.
                        lb = new RectElementYY(activity, eleWidth, eleHeight, width, height, label);
                        RectElementYY rectElement = (RectElementYY) lb;
                        rectElement.lineType = jsonObject.getIntValue("lineType");
                        rectElement.rectRound = jsonObject.getFloatValue("rectRound");
                        rectElement.numberEdges = jsonObject.getIntValue("numberEdges");
                        rectElement.fillRect = jsonObject.getIntValue("fillRect");
                        rectElement.lineStyle = jsonObject.getIntValue("lineStyle");
                        rectElement.lineStrokeWidth = jsonObject.getFloatValue("lineStrokeWidth");

                        break;
                    case 8:
                        String tempBitmapUrl2 = jsonObject.getString("tempBitmapUrl");
                        Bitmap pic2 = PutyBitmapUtils.getBitmap(tempBitmapUrl2);

                        lb = new LogoElementYY(activity, pic2, eleWidth, eleHeight, width, height, label);

                        LogoElementYY logoElement = (LogoElementYY) lb;
                        logoElement.tempBitmapUrl = tempBitmapUrl2;
                        // isAntiWhite is read as a boolean, unlike the int flags of other types.
                        logoElement.isAntiWhite = jsonObject.getBooleanValue("isAntiWhite");
                        break;
                    case 10:

                        // Created from the activity and label only; size and cells come entirely
                        // from the setters below.
                        lb = new TerminalElement(activity, label);
                        TerminalElement terminalElement = (TerminalElement) lb;


                        terminalElement.textDirection = jsonObject.getIntValue("textDirection");
                        terminalElement.setCellCount(jsonObject.getIntValue("cellCount"));
                        terminalElement.setCellWidth(jsonObject.getIntValue("cellWidth"));
                        terminalElement.setCellHeight(jsonObject.getIntValue("cellHeight"));
                        terminalElement.dividerType = jsonObject.getIntValue("dividerType");
                        terminalElement.borderType = jsonObject.getIntValue("borderType");


                        terminalElement.inputMode = jsonObject.getIntValue("inputMode");

                        terminalElement.dataSourceColName = jsonObject.getString("dataSourceColName");
                        terminalElement.dataSourceColIndex = jsonObject.getIntValue("dataSourceColIndex");
                        // Parses the nested JSON string written by ElementsToContentJson into
                        // TerminalCellBean objects.
                        terminalElement.terminalCellBeans = JSON.parseArray(jsonObject.getString("terminalCellBeans"), TerminalCellBean.class);


                        terminalElement.familyName = jsonObject.getString("familyName");
                        terminalElement.typeface = UtilYY.getFontByName(activity, terminalElement.typeface, terminalElement.familyName);
                        terminalElement.fontIndex = FontSizeManager.fontIndex(jsonObject.getFloatValue("printFontSize")); //将打印字符大小转换成fontIndex
                        terminalElement.fontBlod = jsonObject.getIntValue("fontBlod");
                        terminalElement.fontItalic = jsonObject.getIntValue("fontItalic");
                        terminalElement.fontUnderline = jsonObject.getIntValue("fontUnderline");
                        terminalElement.fontDelete = jsonObject.getIntValue("fontDelete");


                        //小字距
                        terminalElement.textCellSpace = jsonObject.getFloatValue("textCellSpace");
                        //行距
                        terminalElement.textRowSpace = jsonObject.getFloatValue("textRowSpace");


                        break;
                }

                // These shared steps run for every type. When the type had no case, lb is still
                // null and the first of them throws, which drops that entry.
                lb.left = eleLeft;
                lb.top = eleTop;

                lb.rate = rate;
                lb.isLock = isLock;
                // setFontSize, init and rate(...) run only after position, rate and lock have been
                // assigned.
                lb.setFontSize();
                lb.init();
                lb.rate(lb.rate);

                // An element is added only when every step for its entry succeeded, so the list
                // may be shorter than the JSON array.
                elements.add(lb);
                } catch (Exception e) {
                    TubeToast.debugShow(e.getMessage());
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            TubeToast.debugShow(e.getMessage());
            e.printStackTrace();
        }

        // If the whole array fails to parse, this is the empty list.
        return elements;
    }

    /**
     * 将拖拽后的数据按照拖拽位置重新排序
     *
     * @param oldPosition
     * @param newPosition
     */
    public static void sortByPosition(int oldPosition, int newPosition) {
        // Positions are indexes into the rows sorted by orderNum, and both must be valid indexes.
        // The dragged row takes the target's orderNum, and the rows in between shift by one toward
        // the gap it left.
        Box<LabelDb> labelDbBox = ObjectBox.get().boxFor(LabelDb.class);
        Query<LabelDb> query = labelDbBox.query().order(LabelDb_.orderNum).build();

        List<LabelDb> dbList = query.find();
        query.close();

        // Moving down, for example orderNums 0, 1, 2, 3 with old 0 and new 2: row 1 becomes 0, the
        // dragged row takes 2 and row 2 becomes 1, so the order reads 1, 2, 0, 3.
        if (oldPosition < newPosition) {
            for (int i = oldPosition + 1; i < dbList.size(); i++) {
                LabelDb item = dbList.get(i);
                //在老位置和新位置之间的 依次都向前一 位
                if (i < newPosition) {
                    item.setOrderNum(item.getOrderNum() - 1);
                } else if (i == newPosition) {
                    //被拖动元素取目标位置元素的 orderNum，目标位置元素向前一位，然后break
                    LabelDb drapItem = dbList.get(oldPosition);
                    // The target's orderNum is copied to the dragged row before it is decremented;
                    // swapping these two lines would give both the same number.
                    drapItem.setOrderNum(item.getOrderNum());
                    item.setOrderNum(item.getOrderNum() - 1);
                    break;
                }
            }
        } else if (oldPosition > newPosition) {
            // Moving up, for example orderNums 0, 1, 2, 3 with old 3 and new 1: the dragged row
            // takes 1, row 1 becomes 2 and row 2 becomes 3; the loop stops at the old index.
            for (int i = newPosition; i < dbList.size(); i++) {
                LabelDb item = dbList.get(i);
                if (i >= newPosition) {
                    if (i == newPosition) {
                        //被拖动元素取目标位置元素的 orderNum
                        LabelDb drapItem = dbList.get(oldPosition);
                        // As in the other branch, the target's original value must be read before
                        // it is incremented.
                        drapItem.setOrderNum(item.getOrderNum());
                        //目标位置元素的 orderNum 加一
                        item.setOrderNum(item.getOrderNum() + 1);
                    } else if (i < oldPosition) {
                        item.setOrderNum(item.getOrderNum() + 1);
                    } else if (i == oldPosition) {
                        break;
                    }
                }
            }
        }
        // All rows are written back even when only a few changed, and equal positions still
        // rewrite the list unchanged.
        labelDbBox.put(dbList);
    }


    /**
     * 根据labeid删除模板
     */
    public static final boolean deleteById(String labelId) {
        // Deletes the single row with this labelId and returns what Box.remove reports; its
        // preview and background files are not deleted here.
        Box<LabelDb> labelDbBox = ObjectBox.get().boxFor(LabelDb.class);
        Query<LabelDb> query = labelDbBox.query(LabelDb_.labelId.equal(labelId)).build();
        long labelDbId = query.findUniqueId();
        boolean res = labelDbBox.remove(labelDbId);
        return res;
    }

    /**
     * 删除所有模板数据
     */
    public static final void deleteAll() {
        Box<LabelDb> labelDbBox = ObjectBox.get().boxFor(LabelDb.class);
        // Removes every LabelDb row but does not touch the image files they reference.
        labelDbBox.removeAll();
    }


    public static void updateLabelsTemplateAttribute() {

    }

    /**
     * The async addOrUpdateLabel calls exactly one of these on the main thread per save.
     */
    public interface OnSaveLabelListener {
        void onSuccess();

        void onError();
    }



}
