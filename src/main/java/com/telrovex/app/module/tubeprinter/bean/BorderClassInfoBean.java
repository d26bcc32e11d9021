/*
 * Pairs a category name with its BorderBean list, each entry holding one border's path.
 */
package com.telrovex.app.module.tubeprinter.bean;

import java.util.List;

/**
 * A border category from the server with its border images.
 */
public class BorderClassInfoBean {
    private String classificationName;
    /**
     * Null until setFrameList runs, so callers check it before iterating.
     */
    private List<BorderBean> frameList;

    public String getClassificationName() {
        return classificationName;
    }

    public void setClassificationName(String classificationName) {
        this.classificationName = classificationName;
    }

    public List<BorderBean> getFrameList() {
        return frameList;
    }

    public void setFrameList(List<BorderBean> frameList) {
        this.frameList = frameList;
    }
}
