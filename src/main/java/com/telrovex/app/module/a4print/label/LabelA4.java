/*
 * A label subtype for A4 printing that adds template metadata, save and print context, and the
 * language it was stored under. It inherits its size and element list from Label.
 */
package com.telrovex.app.module.a4print.label;

import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.Label;

public class LabelA4 extends Label {
    public String dataTime;
    public int templateType;
    public String templateName;
    public String previewImage;
    public int saveType = 0; // 0 默认类型保存   1 打印历史保存
    public int printType; // 打印类型
    public String content; // 历史打印内容
    public long localId; // 本地A4模板标签id
    public String currentLanguage;
    public LabelA4(String guid, float width, float height) {
        super(guid, width, height);
    }

    /**
     * Null elements are skipped.
     */
    public void AddElement(Element el) {
        if (el != null) {
            elements.add(el);
        }
    }
}
