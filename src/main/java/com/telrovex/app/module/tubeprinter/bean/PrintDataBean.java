/*
 * Turns one stored label into the label printed for one data index. getPrintLabel clones the
 * template label, pushes per-index content into every element through updateElementContent, then
 * adjusts the copy. When fixedLength is 0, Excel copies drop elements with an empty cell and have
 * their width remeasured, and serial-number copies are remeasured too. Otherwise text and number
 * elements have their font index lowered until they fit the size the same element has in the
 * template. Excel rows come from TubeTFBaseActivity.getExcelDataSource() at position index, so
 * that source must be loaded before a DATA_SOURCE_EXCEL bean is printed.
 */
package com.telrovex.app.module.tubeprinter.bean;

import android.text.TextUtils;

import com.telrovex.app.module.TubeTFBaseActivity;
import com.telrovex.app.module.tubeprinter.label.TubeLabel;
import com.telrovex.app.module.tubeprinter.label.element.NumberTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.TableTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.TextTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.base.TubeElement;
import com.telrovex.app.module.tubeprinter.utils.LabelViewConfig;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.sdk.utils.LogUtils;

import java.util.List;
import java.util.Map;

public class PrintDataBean {
    /**
     * Only EXCEL and SERIAL_NUMBER are tested directly; NORMAL, like any other value, takes the
     * non-Excel paths, where number elements (type 15) still receive the index.
     */
    public static int DATA_SOURCE_EXCEL = 1;
    public static int DATA_SOURCE_NORMAL = 0;
    public static int DATA_SOURCE_SERIAL_NUMBER = 2;
    private TubeLabel label;
    public int dataSourceType; // 1 Excel数据源 2 序号 0 默认
    /**
     * index is both the Excel row number and the value handed to number elements, so a single
     * index drives both the row data and the sequence number.
     */
    public int index;

    public PrintDataBean(int index,int dataSourceType,TubeLabel label) {
        this.index = index;
        this.dataSourceType = dataSourceType;
        this.label = label;
    }

    /**
     * The template label is never modified. Every change goes to the clone, and the template's
     * element sizes serve as the fit targets in the fixed-length branch.
     */
    public TubeLabel getPrintLabel(){
        TubeLabel _label = null;
        try {
            _label = label.clone();
        } catch (CloneNotSupportedException e) {
            LogUtils.e(e);
        }
        for (Element element : _label.elements) {
            updateElementContent(element);
        }
        // 非定长标签删除空元素
        if(_label.fixedLength==0){
            if(dataSourceType == DATA_SOURCE_EXCEL){
                if(_label.elements.size()>0){
                    // 逆序删除Excel输入的空内容元素（跳过类型5的表格和类型14）
                    for (int i = _label.elements.size()-1; i >=0; i--) {
                        TubeElement element = (TubeElement) _label.elements.get(i);
                        if(element.inputMode == 1 && element.type != 5 && element.type != 14){
                            // Reads row index, column dataSourceColIndex: index 2 with column 3
                            // reads the fourth cell of the third row, and a null or empty cell
                            // counts as empty.
                            String content = (String) ((List) TubeTFBaseActivity.getExcelDataSource().get(index)).get(element.dataSourceColIndex);
                            // Removal is by object, and walking from the end keeps the positions
                            // of elements not yet visited unchanged.
                            if(TextUtils.isEmpty(content))_label.elements.remove(element);
                        }
                    }
                    // The width is remeasured once, after all removals, and only when the label
                    // had elements to begin with.
                    updateLabelWidth(_label);
                }
            }else if (dataSourceType == DATA_SOURCE_SERIAL_NUMBER){
                // Number content is rebuilt per index in updateElementContent, so the width is
                // remeasured here as well; non-fixed NORMAL labels keep the template width.
                updateLabelWidth(_label);
            }
        }
        // 定长标签需要重新设置字号，保证打印出来是完整的
        else{
            boolean isRotate0Or180;
            float w;
            float h;
            for (int i = 0; i < _label.elements.size(); i++) {
                // w and h come from the template element at the same position. The pairing holds
                // because this branch removes nothing, so both lists keep the same length and
                // order.
                w = label.elements.get(i).width;
                h = label.elements.get(i).height;
                Element element = _label.elements.get(i);
                switch (element.type){
                    // 文本元素
                    case 1:
                    case 9:
                        TextTubeElement textElement = (TextTubeElement) element;
                        // A rate that is a multiple of 180 means the text runs along its width, so
                        // width is compared; any other rate compares height.
                        isRotate0Or180 = element.rate % 180 == 0;
                        if(isRotate0Or180){
                            // Each pass lowers fontIndex by one, applies it and remeasures. The
                            // loop stops once the element fits or fontIndex reaches 0, so at index
                            // 0 an element can still exceed w.
                            while(textElement.width>w && textElement.fontIndex>0){
                                textElement.fontIndex--;
                                textElement.setFontSize();
                                textElement.tryResetWidth();
                            }
                        }else{
                            while(textElement.height >h && textElement.fontIndex>0){
                                textElement.fontIndex--;
                                textElement.setFontSize();
                                textElement.tryResetWidth();
                            }
                        }
                        break;
                    // 序号元素
                    case 15:
                        NumberTubeElement numberElement = (NumberTubeElement) element;
                        // Only right angles are shrunk: rate 450 gives 90 and compares height,
                        // while an angle such as 45 matches no case and keeps its size.
                        int rate = element.rate % 360;
                        switch (rate){
                            case 0:
                            case 180:
                                while(numberElement.width>w && numberElement.fontIndex>0){
                                    numberElement.fontIndex--;
                                    numberElement.setFontSize();
                                    numberElement.initContentAndSize();
                                }
                                break;
                            case 90:
                            case 270:
                                while (numberElement.height>h && numberElement.fontIndex > 0){
                                    numberElement.fontIndex--;
                                    numberElement.setFontSize();
                                    numberElement.initContentAndSize();
                                }
                                break;
                        }
                        // Centring runs for every number element, shrunk or not, within the
                        // template size w by h.
                        numberElement.setCenterPrint(true,w,h);
                        break;
                }
            }
        }
        return _label;
    }

    private void updateLabelWidth(TubeLabel lb){
        // Measures the content width with the border image loaded, passes it with the label's
        // scale through LabelViewConfig.getMM, and stores the result in Width.
        lb.Width = LabelViewConfig.getMM(lb.measureLabelWidthByContent(true,lb.loadBorderImageOnChildThread()),lb.scale);
    }

    public void updateElementContent(Element element) {
        // Excel sources fill content from the row. Every other source only refreshes number
        // elements, so text on NORMAL or SERIAL_NUMBER labels keeps its template content.
        if (dataSourceType == DATA_SOURCE_EXCEL) {
            // 表格元素
            if(element.type == 5){
                TableTubeElement tableElement = (TableTubeElement) element;
                for(Map.Entry<String,String> item : tableElement.textInputMode.entrySet()){
                    // Excel
                    if("1".equals(item.getValue())){
                        // textInputMode maps each cell key to an input mode, and "1" marks Excel
                        // input. The column comes from parsing textExcelColIndex, so a missing or
                        // non-numeric entry throws NumberFormatException, while keys with other
                        // modes keep their contentmap text.
                        int colIndex = Integer.parseInt(tableElement.textExcelColIndex.get(item.getKey()));
                        String content = (String) ((List) TubeTFBaseActivity.getExcelDataSource().get(index)).get(colIndex);
                        tableElement.contentmap.put(item.getKey(),content);
                    }
                }
            }else{
                // inputMode 1 marks an element fed from column dataSourceColIndex; other elements
                // keep their existing content.
                if (element.inputMode == 1) {
                    element._content = (String) ((List) TubeTFBaseActivity.getExcelDataSource().get(index)).get(element.dataSourceColIndex);
                    if(element instanceof  TextTubeElement){
                        TextTubeElement textElement = (TextTubeElement) element;
                        // The row index is stored and the style refreshed before the new text is
                        // copied into splitedContent and the width remeasured.
                        textElement.dataSourceRowIndex = index;
                        textElement.reflashTextStyle();
                        textElement.splitedContent = element._content;
                        textElement.tryResetWidth(false);
                    }
                }
            }
        }else if(element.type == 15){
            final NumberTubeElement numberElement = (NumberTubeElement) element;
            // The element builds its content from index, so index must be set before
            // initContentAndSize for the new number and size to appear.
            numberElement.index = index;
            numberElement.initContentAndSize();
            LogUtils.i("序号更新后：" +index+","+numberElement._content);
        }
    }
}
