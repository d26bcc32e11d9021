/*
 * Turns the template being edited into a stored tube label template, and turns a downloaded tube
 * template back into the editor's template bean. saveHistoryTemplate builds a
 * TubeLabelTemplateModel from three sources: the given LabelTemplateInfoBean, the static Excel
 * data held by TubeTFBaseActivity, and the paragraphs cached through LabelDbManager. It serializes
 * the model with fastjson and writes it through TemplateCache on an IO thread, then reports to the
 * caller's Observer on the main thread. convertTubeTemplate does the reverse field by field,
 * looking up the machine name and the consumables type along the way. Because saving reads that
 * shared static and database state, the Excel data and paragraphs must be current before it is
 * called.
 */
package com.telrovex.app.module.tubeprinter.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.telrovex.app.database.table.TubeLabelTemplateModel;
import com.telrovex.app.global.SqliteHelper;
import com.telrovex.app.module.TubeTFBaseActivity;
import com.telrovex.app.module.home.bean.TubeTemplateInfoBean;
import com.telrovex.app.module.tubeprinter.bean.LabelTemplateInfoBean;
import com.telrovex.app.module.tubeprinter.bean.TemplateParagraphBean;
import com.telrovex.app.module.tubeprinter.constant.ConsumablesTypeManager;
import com.telrovex.app.module.tubeprinter.database.bean.LabelDb;
import com.telrovex.app.module.tubeprinter.database.manager.LabelDbManager;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.TemplateCache;
import com.telrovex.app.view.stv.core.Label;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Stateless holder of static helpers; it keeps no fields of its own.
 */
public class TubeUtil {

    /**
     * small tube保存模板
     *
     * @param templateInfoBean 模板基本信息
     * 前端用于区分保存模板耗材的内容应该存在历史模板基本信息，还是草稿模板的基本信息
     */
    @SuppressLint("SimpleDateFormat")
    public static void saveHistoryTemplate(LabelTemplateInfoBean templateInfoBean, int saveType, Observer<Integer> observer) {
        // Every field is filled synchronously on the caller's thread, including the Base64 cover
        // and the paragraph query. Only the final cache write moves to the IO scheduler.
        TubeLabelTemplateModel tubeLabelTemplateModel = new TubeLabelTemplateModel();
        tubeLabelTemplateModel.setTemplate_name(templateInfoBean.getTemplateName());
        // TextUtils.isEmpty is true for both null and "", so a missing version falls back to
        // AppUtil.TEMPLATE_VERSION.
        String version = TextUtils.isEmpty(templateInfoBean.getTemplateVersion()) ? AppUtil.TEMPLATE_VERSION : templateInfoBean.getTemplateVersion();
        tubeLabelTemplateModel.setTemplateVersion(version);
        tubeLabelTemplateModel.setWidth(templateInfoBean.getTemplateWidth());
        tubeLabelTemplateModel.setHeight(templateInfoBean.getTemplateHeight());
        // The cover preview file at the path given by LabelDbManager is read and Base64-encoded
        // here, before the background step starts.
        tubeLabelTemplateModel.base64 = Base64Utils.fileToBase64Str(LabelDbManager.getCoverPreviewImageUrl());
        // Print direction "0" and client type "1" are written as fixed values. The series comes
        // from shared preferences, and the machine list holds only the bean's single machine id.
        tubeLabelTemplateModel.setPrint_direction("0");
        tubeLabelTemplateModel.setSeries(String.valueOf(SharePreUtil.getSeriesId()));
        tubeLabelTemplateModel.setArrayModel(new int[]{templateInfoBean.getMachineId()});
        tubeLabelTemplateModel.setClient_type("1");
        // 只有当前模板中包含excel段落内容，且 行、列都存在时，则保存excel
        List<List<String>> excelDataSource = TubeTFBaseActivity.getExcelDataSource();
        // Excel data is kept only with at least two rows whose first two rows are non-empty, for
        // example a header row plus one data row. [["A","B"]] has size 1, so it takes the else
        // branch. The size > 1 check also guards get(1).
        if (excelDataSource.size() > 1 && excelDataSource.get(0).size() > 0 && excelDataSource.get(1).size() > 0) {
            tubeLabelTemplateModel.settExcelState(1);
            tubeLabelTemplateModel.settExcelContent(JSON.toJSONString(excelDataSource));
            // A null Excel file name is stored as "".
            tubeLabelTemplateModel.settExcelName(TubeTFBaseActivity.getExcelFileName() == null ? "" : TubeTFBaseActivity.getExcelFileName());
        } else {
            // Without usable Excel data, the state is 0 and both text fields are empty strings
            // rather than null.
            tubeLabelTemplateModel.settExcelState(0);
            tubeLabelTemplateModel.settExcelContent("");
            tubeLabelTemplateModel.settExcelName("");
        }
        tubeLabelTemplateModel.setFixedLength(templateInfoBean.getParagraphWay());
        // A new formatter per call means no SimpleDateFormat instance is shared between threads.
        // The time uses the device's default time zone.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); //设置日期格式
        String updateTime = df.format(new Date());
        tubeLabelTemplateModel.setUpdateTime(updateTime);
        tubeLabelTemplateModel.setFullParagraphBlankArea(templateInfoBean.getBlankArea());
        tubeLabelTemplateModel.setConsumablesSpecId(templateInfoBean.getConsumablesSpecId());
        // The full paragraph length is the same template width that was passed to setWidth.
        tubeLabelTemplateModel.setFullParagraphLength(templateInfoBean.getTemplateWidth());
        // 缓存段落，单独保存
        List<LabelDb> labelDbs = LabelDbManager.queryLabelDbs();
        String labelsJsonStr = "";
        // A null or empty paragraph list leaves the stored paragraph JSON as "".
        if (labelDbs != null && labelDbs.size() > 0) {
            List<TemplateParagraphBean> paragraphBeans = new ArrayList<>();
            for (LabelDb labelDb : labelDbs) {
                // Each cached LabelDb becomes one TemplateParagraphBean, so the JSON array keeps
                // the query's order.
                TemplateParagraphBean paragraphBean = new TemplateParagraphBean(labelDb.getRepeatCount(), labelDb.getFixedLength(),
                        labelDb.getWidth(), labelDb.getBlankArea(), labelDb.getContent(), labelDb.getAlignment(),
                        labelDb.getExcelPrintRangeStart(), labelDb.getExcelPrintRangeEnd(), labelDb.getExcelState(), labelDb.getSerialNumber());
                paragraphBeans.add(paragraphBean);
            }
            labelsJsonStr = JSON.toJSONString(paragraphBeans);
        }
        tubeLabelTemplateModel.setTemplateTubeParagraph(labelsJsonStr);
        // The lid starts as the bean's template id. It is replaced below only when saveType is 1.
        tubeLabelTemplateModel.setLid(templateInfoBean.getTemplateId());
        tubeLabelTemplateModel.setConsumablesTypeId(templateInfoBean.getConsumableTypeId());
        tubeLabelTemplateModel.setConsumablesSpec(templateInfoBean.getConsumablesSpec());
        tubeLabelTemplateModel.setEffictivePrintHeight(templateInfoBean.getEffictivePrintHeight());
        tubeLabelTemplateModel.setFontSize(templateInfoBean.getFontSize());
        tubeLabelTemplateModel.setInstruct(templateInfoBean.getInstruct());
        tubeLabelTemplateModel.setBlankAreaMin(templateInfoBean.getBlankAreaMin());
        tubeLabelTemplateModel.setBlankAreaMax(templateInfoBean.getBlankAreaMax());
        tubeLabelTemplateModel.setParagraphLengthDefault(templateInfoBean.getParagraphLengthDefault());
        tubeLabelTemplateModel.setParagraphLengthMin(templateInfoBean.getParagraphLengthMin());
        tubeLabelTemplateModel.setParagraphLengthMax(templateInfoBean.getParagraphLengthMax());
        tubeLabelTemplateModel.setUpLowBlankArea(templateInfoBean.getUpLowBlankArea());
        tubeLabelTemplateModel.setMaxConcentration(templateInfoBean.getMaxConcentration());
        tubeLabelTemplateModel.setMinConcentration(templateInfoBean.getMinConcentration());
        // The emitter never calls onNext, so the observer sees only onComplete on success or
        // onError on failure. Observable.create also routes any exception thrown inside subscribe
        // to onError.
        Observable.create(new ObservableOnSubscribe<Integer>() {
                    @Override
                    public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                        boolean isOk;
                        // With saveType 1, a fresh random id is assigned and the model goes to the
                        // history store. Any other value overwrites the template under its
                        // existing lid.
                        if (saveType == 1) { // 生成新模板ID，保存模板
                            tubeLabelTemplateModel.setLid(Label.randomTemplateId());
                            isOk = TemplateCache.saveTemplateHistory(JSON.toJSONString(tubeLabelTemplateModel), tubeLabelTemplateModel.lid);
                        } else {
                            isOk = TemplateCache.saveTemplate(JSON.toJSONString(tubeLabelTemplateModel), tubeLabelTemplateModel.lid);
                        }
                        if (isOk) {
                            emitter.onComplete();
                        } else {
                            emitter.onError(new Throwable("保存模版到本地失败"));
                        }
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 消耗品模板数据转换 为 当前的模板数据格式
     * @param context
     * @param tubeTemplateBean
     * @return
     */
    public static LabelTemplateInfoBean convertTubeTemplate(Context context, int TemplateType, boolean isShowPrintPage, TubeTemplateInfoBean tubeTemplateBean) {
        // The source bean must carry at least one machine id, because only element 0 of
        // getArrayModel is read. TemplateType and isShowPrintPage come from the caller, not from
        // the source bean.
        LabelTemplateInfoBean templateInfoBean = new LabelTemplateInfoBean();
        // 匹配用户已有机型
        int defaultId = tubeTemplateBean.getArrayModel()[0];
        templateInfoBean.setMachineId(defaultId);
        templateInfoBean.setMachineName(SqliteHelper.getMachineById(defaultId).getmModel());
        templateInfoBean.setTemplateId(tubeTemplateBean.getTemplate_id());
        templateInfoBean.setTemplateVersion(tubeTemplateBean.getTemplateVersion());
        templateInfoBean.setTemplateType(TemplateType);
        templateInfoBean.setTemplateName(tubeTemplateBean.getTemplate_name());
        // Width is parsed as a float and cast to int, which truncates: "25.9" becomes 25. Height
        // keeps its fraction. A non-numeric string throws NumberFormatException.
        templateInfoBean.setTemplateWidth((int) Float.parseFloat(tubeTemplateBean.getWidth()));
        templateInfoBean.setTemplateHeight(Float.parseFloat(tubeTemplateBean.getHeight()));
        templateInfoBean.setBlankArea(tubeTemplateBean.getFullParagraphBlankArea());
        templateInfoBean.setUpLowBlankArea(tubeTemplateBean.getUpLowBlankArea());
        templateInfoBean.setParagraphLengthDefault(tubeTemplateBean.getParagraphLengthDefault());
        templateInfoBean.setParagraphLengthMax(tubeTemplateBean.getParagraphLengthMax());
        templateInfoBean.setParagraphLengthMin(tubeTemplateBean.getParagraphLengthMin());
        templateInfoBean.setBlankAreaMax(tubeTemplateBean.getBlankAreaMax());
        templateInfoBean.setBlankAreaMin(tubeTemplateBean.getBlankAreaMin());
        templateInfoBean.setParagraphWay(tubeTemplateBean.getFixedLength());
        templateInfoBean.setExcelState(tubeTemplateBean.gettExcelState());
        templateInfoBean.setExcelName(tubeTemplateBean.gettExcelName());
        templateInfoBean.setExcelContent(tubeTemplateBean.gettExcelContent());
        templateInfoBean.setConsumableTypeId(tubeTemplateBean.getConsumablesTypeId());
        // This must follow setConsumableTypeId above, because it resolves the type from the id
        // just stored in templateInfoBean.
        templateInfoBean.setConsumablesType(ConsumablesTypeManager.getConsumablesTypeById(context, templateInfoBean.getConsumableTypeId()));
        // The spec id is kept as text, for example 12 becomes "12". The save path passes it back
        // unchanged.
        templateInfoBean.setConsumablesSpecId(String.valueOf(tubeTemplateBean.getConsumablesSpecId()));
        templateInfoBean.setConsumablesSpec(tubeTemplateBean.getConsumablesSpec());
        templateInfoBean.setEffictivePrintHeight(tubeTemplateBean.getEffictivePrintHeight());
        templateInfoBean.setMaxConcentration(tubeTemplateBean.getMaxConcentration());
        templateInfoBean.setMinConcentration(tubeTemplateBean.getMinConcentration());
        templateInfoBean.setFontSize(tubeTemplateBean.getFontSize());
        templateInfoBean.setInstruct(tubeTemplateBean.getInstruct());
        templateInfoBean.setShowPrintPage(isShowPrintPage);
        return templateInfoBean;
    }
}
