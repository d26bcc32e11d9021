/*
 * Opens the editor or print screen that matches the app's current theme for a saved label
 * template. Large template content is handed over through static fields on the target activity
 * class, and the smaller settings travel as Intent extras. Those static fields must be assigned
 * before the activity is started. The caller either starts the new screen directly, or puts the
 * filled Intent into its own result and is finished, depending on isFatherActivityNull.
 * updateTemplate, setIntent and isInteger form one path; printTubeTemplate and the details-page
 * methods are separate entry points.
 */
package com.telrovex.app.uitls;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.telrovex.app.R;
import com.telrovex.app.module.edit.activity.NewActivity;
import com.telrovex.app.module.edit2.activity.NewActivityYY;
import com.telrovex.app.module.home.activity.TemplateDetailsActivity;
import com.telrovex.app.module.home.bean.TemplateGet;
import com.telrovex.app.module.home.bean.TubeTemplateInfoBean;
import com.telrovex.app.module.tf980s.activity.TFPrinterLabelEditActivity;
import com.telrovex.app.module.tubeprinter.activity.TubePrinterLabelEditActivity;
import com.telrovex.app.module.tubeprinter.bean.LabelTemplateInfoBean;
import com.telrovex.app.module.tubeprinter.utils.TubeUtil;
import com.telrovex.sdk.utils.LogUtils;

public class PrintAndSaveJumpUtils {

    /**
     * A null dataBean returns at once, so nothing starts and the caller stays open. Three branches
     * follow: AppTheme opens NewActivity; tube or TF themes open one of two label editors; every
     * other theme opens NewActivityYY. In the tube/TF branch dataBean must really be a
     * TubeTemplateInfoBean, or the casts throw ClassCastException. When isFatherActivityNull is
     * false and the theme is neither AppTheme nor tube/TF, the caller's own Intent is reused, so
     * its existing extras go back along with the new ones.
     */
    public static void updateTemplate(boolean isFatherActivityNull, Activity activity, TemplateGet.DataBean dataBean, boolean isShowPrintPage) {
        Intent intent = null;
        if (dataBean==null)
            return;
        if (SharePreUtil.getTheme() == R.style.AppTheme) {
            intent = new Intent(activity, NewActivity.class);
            NewActivity.templateData = dataBean.getContent();
            NewActivity.backgroundImage = dataBean.getBackground_image();
            setIntent(dataBean, isShowPrintPage, intent);
            NewActivity.tExcelContent = dataBean.gettExcelContent();
        } else if (AppUtil.isTubeOrTFMachineTheme()) {
            LabelTemplateInfoBean labelTemplateInfoBean;
            if (SharePreUtil.getTheme() == R.style.WireMarkMachineTheme) {
                intent = new Intent(activity, TubePrinterLabelEditActivity.class);
                intent.putExtra("label_template_type", "private_template");
                // Only the paragraph data and the template version reach the tube editor;
                // setIntent is not called in this branch, so none of its size or print extras are
                // set.
                TubeTemplateInfoBean tubeTemplateInfoBean = (TubeTemplateInfoBean) dataBean;
                TubePrinterLabelEditActivity.templateData = tubeTemplateInfoBean.getTemplateTubeParagraph();
                labelTemplateInfoBean = new LabelTemplateInfoBean();
                labelTemplateInfoBean.setTemplateVersion(tubeTemplateInfoBean.getTemplateVersion());
                TubePrinterLabelEditActivity.setLabelTemplateBean(labelTemplateInfoBean);
            } else {
                intent = new Intent(activity, TFPrinterLabelEditActivity.class);
                intent.putExtra("label_template_type", "private_template");
                TubeTemplateInfoBean tubeTemplateInfoBean = (TubeTemplateInfoBean) dataBean;
                TFPrinterLabelEditActivity.templateData = tubeTemplateInfoBean.getTemplateTubeParagraph();
                labelTemplateInfoBean = new LabelTemplateInfoBean();
                labelTemplateInfoBean.setTemplateVersion(tubeTemplateInfoBean.getTemplateVersion());
                TFPrinterLabelEditActivity.setLabelTemplateBean(labelTemplateInfoBean);
            }
        } else {
            if (isFatherActivityNull) {
                intent = new Intent(activity, NewActivityYY.class);
            } else {
                // Reusing the launching Intent means the extras below are written onto it and
                // returned through setResult, rather than onto a new Intent.
                intent = activity.getIntent();
            }
            NewActivityYY.tExcelContent = dataBean.gettExcelContent();
            NewActivityYY.templateData =  dataBean.getContent();
            intent.putExtra("background_image", dataBean.getBackground_image());
            setIntent(dataBean, isShowPrintPage, intent);
        }
        // These two extras are added in all three branches; setIntent also writes templateVersion,
        // so the same key is written twice with the same value.
        intent.putExtra("templateVersion", dataBean.getTemplateVersion());
        intent.putExtra("consumableIdentification", dataBean.getConsumableIdentification());
        if (isFatherActivityNull) {
            activity.startActivity(intent);
        } else {
            // The parameter is already typed Activity, so this check is false only for a null
            // activity.
            if (activity instanceof Activity) {
                activity.setResult(Activity.RESULT_OK, intent);
                // The caller is closed through FinishActivityManager rather than by calling
                // finish() directly.
                FinishActivityManager.getManager().finishActivity(activity);
            }
        }
    }

    //填充数据到模板Intent中
    public static void setIntent(TemplateGet.DataBean dataBean, boolean isShowPrintPage, Intent intent) {
        intent.putExtra("templateNameString", dataBean.getTemplate_name());
        intent.putExtra("lid", dataBean.getTemplate_id());
        intent.putExtra("folderId", dataBean.getFolderId());

        String width = dataBean.getWidth();
        if (TextUtils.isEmpty(width) || !isInteger(width)) {
            width = "0";
        }
        String height = dataBean.getHeight();
        if (TextUtils.isEmpty(height) || !isInteger(height)) {
            height = "0";
        }
        // Both branches put the same width and height; Q1 and YY themes also get actionType 4.
        if (SharePreUtil.getTheme() == R.style.Q1Theme || SharePreUtil.getTheme() == R.style.YYTheme) {
            intent.putExtra("templateWidthInt", Float.valueOf(width));
            intent.putExtra("templateHeightInt", Float.valueOf(height));
            intent.putExtra("actionType", 4);
        } else {
            intent.putExtra("templateWidthInt", Float.valueOf(width));
            intent.putExtra("templateHeightInt", Float.valueOf(height));
        }

        String printDirect = dataBean.getPrint_direction();
        if (TextUtils.isEmpty(printDirect) || !isInteger(printDirect)) {
            printDirect = "0";
        }
        intent.putExtra("printDirectInt", Double.valueOf(printDirect).intValue());

        String pageType = dataBean.getPaper_type();
        if (TextUtils.isEmpty(pageType) || !isInteger(pageType)) {
            pageType = "0";
        }
        intent.putExtra("pageTypeInt", Double.valueOf(pageType).intValue());

        String adaptationModel = dataBean.getAdaptationModel();
        if (TextUtils.isEmpty(adaptationModel) || !isInteger(adaptationModel)) {
            adaptationModel = "0";
        }
        // When no model array is set, dataBean itself is changed to hold a single entry parsed
        // from adaptationModel. For example, "3" gives {3}, and an empty or invalid value gives
        // {0}.
        if (dataBean.getArrayModel() == null || dataBean.getArrayModel().length <= 0) {
            dataBean.setArrayModel(new int[]{Double.valueOf(adaptationModel).intValue()});
        }
        intent.putExtra("arrayModel", dataBean.getArrayModel());
        intent.putExtra("series", dataBean.getSeries());

        intent.putExtra("isCableLabelInt", dataBean.getCableLabel());

        String tailDirection = dataBean.getTailDirection();
        if (TextUtils.isEmpty(tailDirection) || !isInteger(tailDirection)) {
            tailDirection = "0";
        }
        intent.putExtra("tailDirectionInt", Double.valueOf(tailDirection).intValue());

        String tailLength = dataBean.getTailLength();
        if (TextUtils.isEmpty(tailLength) || !isInteger(tailLength)) {
            tailLength = "0";
        }
        // Unlike the other numeric fields, tail length keeps its fraction and is passed as a
        // Double.
        intent.putExtra("tailLengthDouble", Double.valueOf(tailLength));

        intent.putExtra("offsetX", dataBean.getOffset_x());
        intent.putExtra("offsetY", dataBean.getOffset_y());
        intent.putExtra("printDestiny", dataBean.getPrint_concentration());
        intent.putExtra("printSpeed", dataBean.getPrint_speed());
        //是否有表格内容
        intent.putExtra("tExcelState", dataBean.gettExcelState());
        //表格内容路径
        intent.putExtra("tExcelName", dataBean.gettExcelName());
        intent.putExtra("mirrorLabelType", dataBean.getMirrorLabelType());
        //RFID
        intent.putExtra("isRFID", dataBean.getRfidMode());
        intent.putExtra("dataSource", dataBean.getRfidDataMode());
        intent.putExtra("rfidContent", dataBean.getRfidContent());
        intent.putExtra("diBian", dataBean.getRfidDataStep());
        intent.putExtra("alignment", dataBean.getAlignment());
        intent.putExtra("fixedLength", dataBean.getFixedLength());
        LogUtils.i("fl","print& save fixedLength:"+ dataBean.getFixedLength());
        intent.putExtra("blankArea", dataBean.getBlankArea());
        intent.putExtra("isShowPrintPage", isShowPrintPage);
        intent.putExtra("excelSourceColIndex", dataBean.getRfidDataSourceColIndex());
        intent.putExtra("templateVersion", dataBean.getTemplateVersion());
        intent.putExtra("upDownBlank", dataBean.getUpDownBlank());
        intent.putExtra("leftRightBlank", dataBean.getLeftRightBlank());
    }

    // Accepts integers and decimals, optionally negative
    private static boolean isInteger(String str) {
        if (TextUtils.isEmpty(str))
            return false;
        // The pattern must match the whole string, so "1.", ".5", "+1" and " 1" all fail and fall
        // back to "0" in setIntent.
        return str.matches("-?[0-9]+(\\.[0-9]+)?");
    }
    /**
     * Always starts a tube or TF editor. WireMarkMachineTheme picks the tube editor; any other
     * theme picks the TF editor. There is no null check here, and dataBean must be a
     * TubeTemplateInfoBean for the cast to succeed. Unlike updateTemplate, the label bean handed
     * to the editor comes from TubeUtil.convertTubeTemplate rather than a fresh bean holding only
     * the version.
     */
    public static void printTubeTemplate(Activity activity, TemplateGet.DataBean dataBean) {
        TubeTemplateInfoBean tubeTemplateInfoBean = (TubeTemplateInfoBean) dataBean;
        LabelTemplateInfoBean labelTemplateInfoBean = TubeUtil.convertTubeTemplate(activity, 0, true, tubeTemplateInfoBean );
        // 根据打印机型号跳转打印模板
        Intent intent = null;
        if (SharePreUtil.getTheme() == R.style.WireMarkMachineTheme) {
            TubePrinterLabelEditActivity.templateData = tubeTemplateInfoBean.getTemplateTubeParagraph();
            intent = new Intent(activity, TubePrinterLabelEditActivity.class);
            intent.putExtra("label_template_type", "private_template");
            TubePrinterLabelEditActivity.setLabelTemplateBean(labelTemplateInfoBean);
        }else{
            TFPrinterLabelEditActivity.templateData = tubeTemplateInfoBean.getTemplateTubeParagraph();
            intent = new Intent(activity, TFPrinterLabelEditActivity.class);
            intent.putExtra("label_template_type", "private_template");
            TFPrinterLabelEditActivity.setLabelTemplateBean(labelTemplateInfoBean);
        }
        activity.startActivity(intent);
    }

    public static void jumpTemplateDetailsActivity(boolean isFatherActivityNull, Activity activity, TemplateGet.DataBean item) {
        if(AppUtil.isSpecialMachineTheme()){
            pushToTemplateDetailsActivity(activity, item);
        }else {
            // isShowPrintPage is fixed to false on this path.
            updateTemplate(isFatherActivityNull, activity, item, false);
        }
    }
    /**
     * The whole bean is serialized to JSON with fastjson into a static field, which
     * TemplateDetailsActivity reads after it starts; actionType 0 goes with it as an extra.
     */
    public static void pushToTemplateDetailsActivity(Context context,  TemplateGet.DataBean dataBean) {
        Intent intent = new Intent(context, TemplateDetailsActivity.class);
        intent.putExtra("actionType", 0);
        TemplateDetailsActivity.templateData = JSON.toJSONString(dataBean);
        context.startActivity(intent);
    }

    /**
     * Only items marked local lead anywhere; other items are ignored. item must not be null,
     * because isLocal() is called on it first.
     */
    public static void handleTemplateItem(boolean isFatherActivityNull, Activity activity, TemplateGet.DataBean item) {
        if (item.isLocal()) {
            jumpTemplateDetailsActivity(isFatherActivityNull, activity, item);
        }
    }
}
