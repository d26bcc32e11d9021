/*
 * Holds one printable label template: its page size, margins, print options, rfid and excel
 * settings, and the ordered list of elements drawn on it. Elements sit in a CopyOnWriteArrayList,
 * so AddElement, getElement and clone can add to or walk the list while other threads read it.
 * clone builds a new label field by field and fills the copy's own element list by calling each
 * element's clone with the new label.
 */
package com.telrovex.app.module.tubeprinter.label;

import com.telrovex.app.module.tubeprinter.bean.TemplateDetailsDataBean;
import com.telrovex.app.module.tubeprinter.label.element.ElementYY;
import com.telrovex.app.module.tubeprinter.label.element.base.BaseElement;
import com.telrovex.app.module.tubeprinter.label.other.Element;
import com.telrovex.app.module.tubeprinter.printer.PrintInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class Label implements Cloneable, Serializable {
    // 模板已选取的多语言数据集
    public List<TemplateDetailsDataBean.LanguagesBean> languages;
    public String LabelId = "";
    public String seriesId;
    public int mirrorLabelType;
    public float labelHeight;
    public String LabelName = "";
    public String machineName;//机器名称
    /**
     * The no-arg constructor keeps these 30 by 5 defaults; the three-argument constructor replaces
     * both.
     */
    public float Width = 30, Height = 5;
    public String backGroundImageUrl = "";
    public String backGroundImageBase64 = "";

    public String editAreaImageUrl = "";//底图路径
    public String previewImageUrl;//缩略图
    public String previewImageBase64;//缩略图
    public String updateTime;//更新时间
    // 打印选项
    public PrintInfo printInfo = new PrintInfo();
    public String DataSourcePath = "";
    public int isLock = 0;//0:未锁定，1：已锁定
    public int isMunSelect = 0;//是否多选
    public float scale = 1;
    public double offsetX = 0;
    public double offsetY = 0;
    // 固定长度
    public int fixedLength = 0;


    public int alignment = 0;//0:左对齐 1：居中，2：右对齐
    public float leftMargin = 0;//左侧开始位置
    public float topMargin = 0;// 顶部预留距离

    public boolean isNotSave = false;
    public int isCableLabelInt = 0;//一体式
    public int tailDirectionInt = 1;
    public double tailLengthDouble = 0;

    public float fontSize = 0;
    public String paperDirection = "0";//纸张的方向，0代表竖向，1表示横向

    public int orderNum = 0;

    /**
     * Copy-on-write list: each add copies the backing array, and each for-each loop in this class
     * walks a snapshot, so getElement and clone never hit a ConcurrentModificationException.
     */
    public List<BaseElement> Elements = new CopyOnWriteArrayList<>();
    public int paragraphLengthMax;
    public int paragraphLengthMin;
    public float rightMargin = 0;// 右边距
    public float scalingRatio = 1;

    public int type = 0;
    public int rfidDataSourceColIndex = -1;//rfid数据源的列索引
    public int rfidMode = 0;
    public int rfidDataMode = 0;
    public String rfidContent = "";
    public long rfidDataStep = 0;
    //excel表格数据
    public List<List<String>> excelDataSource = new ArrayList<>();
    //excel打印范围
    public int excelPrintRangeStart = 1;
    public int excelPrintRangeEnd = 1;
    /**
     * Taken only by AddElement; getElement and the element loop in clone read the list without it.
     */
    private Lock lock = new ReentrantLock();


    public Label() {
    }

    /**
     * Sets only name and size; every other field keeps its declared default.
     */
    public Label(String LabelName, float Width, float Height) {
        this.LabelName = LabelName;
        this.Width = Width;
        this.Height = Height;
    }

    @Override
    public Label clone() throws CloneNotSupportedException {
        // Built through the three-argument constructor, so the copy starts with its own empty
        // Elements list, its own lock and declared defaults. Fields not assigned below, such as
        // type, paperDirection, rightMargin, scalingRatio, the rfid settings and excelDataSource,
        // keep those defaults.
        Label label = new Label(this.LabelName, this.Width, this.Height);
        label.LabelId = this.LabelId;
        label.labelHeight = this.labelHeight;
        label.paragraphLengthMax = this.paragraphLengthMax;
        label.paragraphLengthMin = this.paragraphLengthMin;
        label.backGroundImageUrl = this.backGroundImageUrl;
        label.backGroundImageBase64 = this.backGroundImageBase64;
        label.editAreaImageUrl = this.editAreaImageUrl;
        label.previewImageUrl = this.previewImageUrl;
        label.previewImageBase64 = this.previewImageBase64;
        label.updateTime = this.updateTime;
        // PrintInfo is copied through its own clone instead of being shared, which needs printInfo
        // to be non-null.
        label.printInfo = printInfo.clone();
        label.DataSourcePath = this.DataSourcePath;
        label.scale = this.scale;
        label.fixedLength = this.fixedLength;
        label.leftMargin = this.leftMargin;
        label.topMargin = this.topMargin;
        label.offsetX = this.offsetX;
        label.offsetY = this.offsetY;
        label.alignment = this.alignment;
        label.isLock = this.isLock;
        label.isNotSave = this.isNotSave;
        label.isMunSelect = this.isMunSelect;
        label.mirrorLabelType = this.mirrorLabelType;
        // Only the reference is copied, so the original and the copy share one languages list and
        // changes to its contents show in both.
        label.languages = this.languages;
        label.isCableLabelInt = this.isCableLabelInt;
        label.tailDirectionInt = this.tailDirectionInt;
        label.tailLengthDouble = this.tailLengthDouble;
        label.seriesId = this.seriesId;
        label.machineName = this.machineName;
        label.fontSize = this.fontSize;
        label.orderNum = this.orderNum;
        label.excelPrintRangeStart = this.excelPrintRangeStart;
        label.excelPrintRangeEnd = this.excelPrintRangeEnd;
        for (BaseElement element : this.Elements) {
            // This writes into the source element before cloning, so the original label's elements
            // get this scale too, not only the copies.
            element.scale = this.scale;
            BaseElement newElement = null;
            // Any element that is not an ElementYY is cast to Element, so an element of neither
            // type makes this cast throw ClassCastException.
            if (element instanceof ElementYY) {
                newElement = ((ElementYY) element).clone(label);
            } else {
                newElement = ((Element) element).clone(label);
            }
            // Adding in loop order gives the copy the same element order as the source.
            label.Elements.add(newElement);
        }
        return label;
    }

    public void AddElement(BaseElement baseElement) {
        // The lock only serialises concurrent AddElement calls; readers rely on the copy-on-write
        // list.
        lock.lock();
        this.Elements.add(baseElement);
        lock.unlock();
    }

    public BaseElement getElement(String id) {
        for (BaseElement ele : Elements) {
            // Returns the first element whose entityId equals id, or null when none matches; an
            // element with a null entityId makes this call throw NullPointerException.
            if (ele.entityId.equals(id)) {
                return ele;
            }
        }
        return null;
    }
}
