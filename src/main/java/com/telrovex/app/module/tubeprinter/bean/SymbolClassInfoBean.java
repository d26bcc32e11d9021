/*
 * Pairs a category name with a list of nested SymbolBean entries, each holding one path; the same
 * shape as BorderClassInfoBean with a different list name.
 */
package com.telrovex.app.module.tubeprinter.bean;

import java.util.List;

/**
 * A symbol category from the server with its symbol images.
 */
public class SymbolClassInfoBean {
    private String classificationName;
    /**
     * Null until setSymbolList runs; callers check it before iterating.
     */
    private List<SymbolBean> symbolList;

    public String getClassificationName() {
        return classificationName;
    }

    public void setClassificationName(String classificationName) {
        this.classificationName = classificationName;
    }

    public List<SymbolBean> getSymbolList() {
        return symbolList;
    }

    public void setSymbolList(List<SymbolBean> symbolList) {
        this.symbolList = symbolList;
    }

    /**
     * Static nested, so it can be created without an outer instance.
     */
    public static class SymbolBean {
        private String path;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
