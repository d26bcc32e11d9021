/*
 * Abstract base for the tube label editing screen. It keeps a static pointer to the live instance,
 * a static imported spreadsheet table shared by all instances, and thirteen attribute panel
 * controllers. onCreate publishes the instance and lets the superclass run, then builds the
 * drawing area and each panel controller from the view its subclass returns through the matching
 * abstract layout getter. Subclasses supply the view binding, the label and template, the edit
 * history hooks and the layout views, and other code reaches the current editor through
 * getTubeEditActivity. onDestroy clears the static pointer only when it still refers to this
 * instance.
 */
package com.telrovex.app.module;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.telrovex.app.base.activity.BaseActivity;
import com.telrovex.app.module.tubeprinter.bean.LabelTemplateInfoBean;
import com.telrovex.app.module.tubeprinter.bean.NumberInfoBean;
import com.telrovex.app.module.tubeprinter.database.manager.LabelDbManager;
import com.telrovex.app.module.tubeprinter.label.TubeLabel;
import com.telrovex.app.module.tubeprinter.label.attribute.AlignAttribute;
import com.telrovex.app.module.tubeprinter.label.attribute.BarCodeAttribute;
import com.telrovex.app.module.tubeprinter.label.attribute.BorderBgAttribute;
import com.telrovex.app.module.tubeprinter.label.attribute.ImageAttribute;
import com.telrovex.app.module.tubeprinter.label.attribute.LineAttribute;
import com.telrovex.app.module.tubeprinter.label.attribute.LogoAttribute;
import com.telrovex.app.module.tubeprinter.label.attribute.QrCodeAttribute;
import com.telrovex.app.module.tubeprinter.label.attribute.ShapeAttribute;
import com.telrovex.app.module.tubeprinter.label.attribute.SymbolAttribute;
import com.telrovex.app.module.tubeprinter.label.attribute.TableAttribute;
import com.telrovex.app.module.tubeprinter.label.attribute.TerminalAttribute;
import com.telrovex.app.module.tubeprinter.label.attribute.TextAttribute;
import com.telrovex.app.module.tubeprinter.label.attribute.TimeAttribute;
import com.telrovex.app.module.tubeprinter.label.controller.DrawAreaYY;
import com.telrovex.app.view.stv2.HVScrollView;

import java.util.ArrayList;
import java.util.List;

public abstract class TubeTFBaseActivity<VB extends ViewBinding> extends BaseActivity {

    /**
     * Holds the most recently created instance; it is null before any editor is created and again
     * once that most recent instance is destroyed.
     */
    private static TubeTFBaseActivity<?> activity;
    public DrawAreaYY _drawArea;
    public TextAttribute textAttribute;
    public BorderBgAttribute borderBgAttribute;
    public SymbolAttribute symbolAttribute;
    public TimeAttribute timeAttribute;
    public ImageAttribute imageAttribute;
    public BarCodeAttribute barCodeAttribute;
    public QrCodeAttribute qrCodeAttrYY;
    public AlignAttribute alignAttribute;
    public LineAttribute lineAttrYY;
    public ShapeAttribute shapeAttribute;
    public TableAttribute tableAttrYY;
    public LogoAttribute logoAttribute;
    public TerminalAttribute terminalAttribute;
    /**
     * 导入的excel数据源
     */
    private static List<List<String>> excelDataSource = new ArrayList<>();
    /**
     * Name of the imported spreadsheet, kept static like the data source so it outlives any single
     * editor instance; it is read and written only through the accessors below.
     */
    private static String excelFileName;
    protected VB binding;

    public static String getExcelFileName() {
        return excelFileName;
    }

    public static void setExcelFileName(String excelFileName) {
        TubeTFBaseActivity.excelFileName = excelFileName;
    }

    public static List<List<String>> getExcelDataSource() {
        return excelDataSource;
    }


    /**
     * Stores the caller's list reference instead of copying it, so later changes the caller makes
     * to that list are seen by every reader; passing null makes getExcelDataSource return null.
     */
    public static void setExcelDataSource(List<List<String>> excelDataSource) {
        TubeTFBaseActivity.excelDataSource = excelDataSource;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so that code run by the superclass, or by the panel
        // constructors below, can already find this instance through getTubeEditActivity.
        activity = this;
        super.onCreate(savedInstanceState);

        // The drawing area and panel controllers are built only after super.onCreate returns, and
        // each layout getter is called here, so the views those getters return must exist by this
        // point; every controller receives this activity together with its panel view.
        _drawArea = new DrawAreaYY(this);
        //初始化标签属性控制面板
        textAttribute = new TextAttribute(this, getTextAttributeLayout());
        borderBgAttribute = new BorderBgAttribute(this, getBorderBgAttributeLayout());
        symbolAttribute = new SymbolAttribute(this, getSymbolAttributeLayout());
        timeAttribute = new TimeAttribute(this, getTimeAttributeLayout());
        imageAttribute = new ImageAttribute(this, getImageAttributeLayout());
        barCodeAttribute = new BarCodeAttribute(this, getBarCodeAttributeLayout());
        qrCodeAttrYY = new QrCodeAttribute(this, getQrCodeAttributeLayout());
        alignAttribute = new AlignAttribute(this, getAlignAttributeLayout());
        lineAttrYY = new LineAttribute(this, getLineAttributeLayout());
        shapeAttribute = new ShapeAttribute(this, getShapeAttributeLayout());
        tableAttrYY = new TableAttribute(this, getTableAttributeLayout());
        logoAttribute = new LogoAttribute(this, getLogoAttributeLayout());
        terminalAttribute = new TerminalAttribute(this, getTerminalAttributeLayout());
    }

    @Override
    protected void setContentView() {
        // Inflates through the subclass hook and stores the result in the field that getBinding
        // returns before making its root the content view.
        binding = onCreateViewBinding(getLayoutInflater());
        setContentView(binding.getRoot());

    }

    protected abstract VB onCreateViewBinding(LayoutInflater layoutInflater);

    public abstract HVScrollView getHvScrollView();

    public abstract TubeLabel getLabel();

    public abstract void setLabel(TubeLabel label);

    public abstract boolean addLabelByPreviewDialog();

    public abstract void copyLabelByPreviewDialog(LabelDbManager.OnSaveLabelListener onSaveLabelListener);

    public abstract void selectedLabelByPreviewDialog(String labelId, int module_type);

    public abstract LabelTemplateInfoBean getLabelTemplateInfoBean();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static pointer only if no newer instance has replaced it, so destroying an
        // older editor does not hide a live one.
        if (activity == this) {
            activity = null;
        }
    }

    public abstract void addOperateRecord();

    public abstract void refreshRedoAndRevokeStatus();

    public abstract void addOrEditSerialNumberElement(boolean isAdd, NumberInfoBean numberInfoBean);

    public abstract boolean isExistSerialNumberElement();

    public abstract void updateLabelExcelStatues(TubeLabel label);

    /**
     * 设置标签编辑控制面板显示隐藏
     *
     * @param visibility
     */
    public abstract void setAttributeLayoutVisibility(int visibility);


    public abstract boolean imageElementReachLimit();

    public abstract RelativeLayout getPapgeFram();

    public abstract RelativeLayout getPageFramParent();

    public abstract void updateTemplateWidth(float margin);

    public abstract View getTextAttributeLayout();

    public abstract View getBorderBgAttributeLayout();

    public abstract View getSymbolAttributeLayout();

    public abstract View getTimeAttributeLayout();

    public abstract View getQrCodeAttributeLayout();

    public abstract View getBarCodeAttributeLayout();

    public abstract View getImageAttributeLayout();

    public abstract View getAlignAttributeLayout();

    public abstract View getLineAttributeLayout();

    public abstract View getShapeAttributeLayout();

    public abstract View getTableAttributeLayout();

    public abstract View getLogoAttributeLayout();

    public abstract View getTerminalAttributeLayout();

    public abstract void setLockStatus(boolean isLock);

    public abstract void updateZoomText(String text);

    public abstract void updateMenuResetZoom(String text);

    public abstract void setViewMultipleChoose();

    public VB getBinding() {
        return binding;
    }

    /**
     * Returns the editor published by onCreate, or null when none is current, so callers must
     * check for null.
     */
    public static TubeTFBaseActivity<?> getTubeEditActivity() {
        return activity;
    }
}
