/*
 * Models a tube label and works out its printed size. It keeps the template, printer and
 * excel-import settings alongside the element list inherited from Label. Element type 16 is what
 * getBorderElement treats as the border element, and the width and border helpers skip or pick
 * elements by that type. measureLabelWidthByContent ties the sizing helpers together. It takes the
 * nine-patch padding from getPaddings and the blank-area margins from getOuterMargins, then sets
 * the label length from the farthest element edge, bounded below by the default paragraph length
 * and above by the maximum.
 */
package com.telrovex.app.module.tubeprinter.label;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;

import com.telrovex.app.base.PrintApplication;
import com.telrovex.app.module.tubeprinter.label.controller.DrawAreaYY;
import com.telrovex.app.module.tubeprinter.label.element.BorderBgTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.base.TubeElement;
import com.telrovex.app.module.tubeprinter.label.view.BaseDragYY;
import com.telrovex.app.module.tubeprinter.utils.BigDecimalUtils;
import com.telrovex.app.module.tubeprinter.utils.LabelViewConfig;
import com.telrovex.app.uitls.GlideUtils;
import com.telrovex.app.uitls.NinePatchChunk;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.Label;

/**
 * 标签类
 */
public class TubeLabel extends Label {

    public long id;
    public String borderBgImageUrl= "";// 背景底图地址
    public float printerFontSize = 0f;// 打印机字体大小
    public String seriesId; // 打印机系列id
    public int orderNum = 0; // 序号
    public int type = 0; // 模版类型
    public int paragraphLengthDefault; // 默认段落长度
    public int paragraphLengthMin; // 最小段落长度
    public int paragraphLengthMax; //最大段落长度

    /**
     * Range of excel rows to print, used together with excelState.
     */
    public int excelPrintRangeStart = 1; // excel打印开始序号
    public int excelPrintRangeEnd = 1; //excel打印结束序号
    /**
     * Only the value 1 makes isHaveUnTerminalElementImportExcel inspect elements.
     */
    public int excelState = 0; // 1代表导入excel打印
    public int serialNumber = 0; // 当前标签打印序号

    public boolean isPrint = false;
    public boolean isChanged = false; // 标签是否是被修改过未保存状态

    public TubeLabel(String p_szName, float p_szWidth,
                     float p_szHeight) {
        // The fields are assigned again after super, and the print direction starts at 0, the
        // horizontal layout in getMargins.
        super(p_szName, p_szWidth, p_szHeight);
        LabelName = p_szName;
        Width = p_szWidth;
        Height = p_szHeight;
        printInfo.PrintDirect = 0;
    }

    @Override
    public TubeLabel clone() throws CloneNotSupportedException {
        // Returns Label's clone cast back to TubeLabel, so TubeLabel-specific fields come along
        // with whatever Label copies.
        return (TubeLabel) super.clone();
    }

    // 添加TubeElement图形
    public void AddElement(TubeElement p_shape) {
        // Holds the label's lock while appending so the add does not interleave with other users
        // of the same lock.
        lock.lock();
        elements.add(p_shape);
        lock.unlock();
    }

    public Rect ImageInset(byte[] chunk) {
        // Copies only the padding rectangle decoded from the nine-patch chunk into a new Rect.
        Rect rect = new Rect();
        NinePatchChunk nPC = NinePatchChunk.deserialize(chunk);
        Rect paddings = nPC.mPaddings;
        rect.left = paddings.left;
        rect.top = paddings.top;
        rect.bottom = paddings.bottom;
        rect.right = paddings.right;
        return rect;
    }

    // 在子线程中加载背景图片
    public Bitmap loadBorderImageOnChildThread(){
        // An empty URL or the "yy_bg_null" marker, compared case-insensitively, means no
        // background image, so null is returned without calling Glide.
        if (TextUtils.isEmpty(borderBgImageUrl) || "yy_bg_null".equalsIgnoreCase(borderBgImageUrl)) {
            return null;
        }
        return GlideUtils.loadBitmapFile(PrintApplication.getContext(), borderBgImageUrl);
    }

    /**
     * Returns an all-zero Rect when the bitmap is null, or when the bitmap has no valid nine-patch
     * chunk.
     */
    public Rect getPaddings(Bitmap currentEditAreaImage){
        Rect paddings = new Rect();
        if (currentEditAreaImage != null) {
            byte[] chunk = currentEditAreaImage.getNinePatchChunk();
            if (NinePatch.isNinePatchChunk(chunk)) {
                // The padding is scaled by one factor, label height in px over bitmap height, so
                // horizontal paddings follow the vertical ratio. For a 100 px bitmap on a 200 px
                // label, scaleY is 2 and a left padding of 5 becomes 10. The int casts truncate
                // fractions.
                paddings = ImageInset(chunk);
            }
            // 获取原始图片高度
            int originalHeight = currentEditAreaImage.getHeight();
            // 标签高度对应的像素值
            float lableHeight = LabelViewConfig.getPx(Height, scale);
            // 计算缩放比例
            float scaleY = lableHeight / originalHeight;
            // padding left, padding top,padding right和padding bottom直接按比例修改
            paddings =  new Rect((int) (paddings.left * scaleY),
                    (int) (paddings.top * scaleY),
                    (int) (paddings.right * scaleY),
                    (int) (paddings.bottom * scaleY));
        }
        return paddings;
    }

    /**
     * 获取标签内容到黑点区域的距离
     */
    public RectF getMargins() {
        // The returned RectF holds four distances, not coordinates.
        float p_left;
        float p_right;
        float p_top;
        float p_bottom;
        // In direction 0, blankArea is applied left and right and upLowBlankArea top and bottom.
        // Any other direction swaps them.
        if (printInfo.PrintDirect == 0) {
            p_left = LabelViewConfig.getPx(printInfo.blankArea, scale);
            p_right = LabelViewConfig.getPx(printInfo.blankArea, scale);
            p_top = LabelViewConfig.getPx(printInfo.upLowBlankArea, scale);
            p_bottom = LabelViewConfig.getPx(printInfo.upLowBlankArea, scale);
        } else {
            p_left = LabelViewConfig.getPx(printInfo.upLowBlankArea, scale);
            p_right = LabelViewConfig.getPx(printInfo.upLowBlankArea, scale);
            p_top = LabelViewConfig.getPx(printInfo.blankArea, scale);
            p_bottom = LabelViewConfig.getPx(printInfo.blankArea, scale);
        }
        return new RectF(p_left, p_top, p_right, p_bottom);
    }

    /**
     * 获取标签内容到有效打印区的距离
     */
    public RectF getOuterMargins() {
        RectF p_left_right_top_bottom = getMargins();
        // Adds BaseDragYY.OUTER_MARGIN to each side of getMargins.
        p_left_right_top_bottom.set(p_left_right_top_bottom.left + BaseDragYY.OUTER_MARGIN,
                p_left_right_top_bottom.top + BaseDragYY.OUTER_MARGIN,
                p_left_right_top_bottom.right + BaseDragYY.OUTER_MARGIN,
                p_left_right_top_bottom.bottom + BaseDragYY.OUTER_MARGIN
        );
        return p_left_right_top_bottom;
    }

    // 根据标签内容，自适应标签宽度
    public float measureLabelWidthByContent(boolean isClickPrint, Bitmap currentEditAreaImage) {
        // When fixedLength is nonzero, the current Width in px is kept and only the maximum clamp
        // below applies.
        float contentWidth = LabelViewConfig.getPx(Width, scale);
        if (fixedLength == 0) {
            float elementsRight = 0;
            Rect paddings = getPaddings(currentEditAreaImage);
            RectF outerMargins = getOuterMargins();
            // The farthest edge of the non-border elements is taken along the label length: right
            // edges in direction 0, bottom edges otherwise. It is then extended by the image
            // padding and the outer margin on that side.
            if (isHaveElementExceptBorder()) {
                if (printInfo.PrintDirect == 0) {
                    for (Element graph : elements) {
                        if (graph.type != 16) {
                            elementsRight = Math.max(BigDecimalUtils.add(graph.left, graph.width), elementsRight);
                        }
                    }
                    elementsRight = BigDecimalUtils.add(elementsRight, paddings.right,outerMargins.right);
                } else {
                    for (Element graph : elements) {
                        if (graph.type != 16) {
                            elementsRight = Math.max(BigDecimalUtils.add(graph.top, graph.height), elementsRight);
                        }
                    }
                    elementsRight = BigDecimalUtils.add(elementsRight, paddings.bottom, outerMargins.bottom);
                }
                // Subtracts both outer margins. Take a farthest right edge of 200, a padding of 10
                // and a margin of 20. outerMargins.right is then 20 + OUTER_MARGIN, so the width
                // is 230 − OUTER_MARGIN. The width is then raised to the default paragraph length
                // in px if it is shorter.
                elementsRight = BigDecimalUtils.sub(elementsRight, BaseDragYY.OUTER_MARGIN * 2);
                float defaultFixedWidth = LabelViewConfig.getPx(paragraphLengthDefault, scale);
                contentWidth = elementsRight < defaultFixedWidth ? defaultFixedWidth : elementsRight;
            } else {
                //如果只有背景图片，取默认段落长度
                if(elements.size() ==1 && elements.get(0).type ==16){
                    contentWidth = LabelViewConfig.getPx(paragraphLengthDefault,scale);
                }else {
                    // With no elements at all, a print click uses twice blankArea; otherwise the
                    // default paragraph length is used.
                    contentWidth = isClickPrint ? LabelViewConfig.getPx(printInfo.blankArea * 2, scale) : LabelViewConfig.getPx(paragraphLengthDefault, scale);
                }
            }

        }
        // Clamps every path, including the fixed-length path, to the maximum paragraph length in
        // px.
        float maxFixedWidth = LabelViewConfig.getPx(paragraphLengthMax,scale);
        if(contentWidth > maxFixedWidth){
            contentWidth = maxFixedWidth;
        }
        return contentWidth;
    }

    /**
     * Returns true as soon as any element's type is not 16, and false for an empty list.
     */
    public boolean isHaveElementExceptBorder() {
        boolean isHaveElementExceptBorder = false;
        for (Element graph : elements) {
            if (graph.type != 16) {
                return true;
            }
        }
        return isHaveElementExceptBorder;
    }

    /**
     * Returns the first type-16 element, or null.
     */
    public Element getBorderElement() {
        for (Element graph : elements) {
            if (graph.type == 16) {
                return graph;
            }
        }
        return null;
    }

    //添加或者修改边框
    public void addOrUpdateBorderElement(Context context, String strImageUrl) {
        // Only one border element is kept: an existing one gets the new image URL, otherwise a new
        // one is created against DrawAreaYY.dragView.lb and appended.
        Element element = getBorderElement();
        if (element == null) {
            BorderBgTubeElement borderBgtubeElement = new BorderBgTubeElement(context, null, strImageUrl,0, 0, DrawAreaYY.dragView.lb);
            elements.add(borderBgtubeElement);
        }else{
            element.imageUrlString = strImageUrl;
        }
    }

    // 导入excel打印时，判断模版是否有输入方式为1的元素（类型14除外）
    public boolean isHaveUnTerminalElementImportExcel(){
        boolean isHaveUnTerminal =false;
        // Answers false unless excelState is 1. Every element is cast to TubeElement, and the
        // result is true on the first one whose type is not 14 and whose inputMode is 1.
        if(excelState == 1){
            for (int i=0;i<elements.size(); i++){
                TubeElement element = (TubeElement) elements.get(i);
                if(element.type !=14 && element.inputMode ==1 ){
                    return true;
                }
            }
        }
        return isHaveUnTerminal;
    }

}
