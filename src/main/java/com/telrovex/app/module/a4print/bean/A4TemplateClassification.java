/*
 * Holds one template classification record: a numeric id, a display name, a parent id and a type
 * code, all reached through plain getters and setters. TemplatePagerAdapter passes the id to each
 * page.
 */
package com.telrovex.app.module.a4print.bean;

public class A4TemplateClassification {
    private int id;
    private String clClassificationName;
    private int parentId;

    private int clClassificationType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getClClassificationName() {
        return clClassificationName;
    }

    public void setClClassificationName(String clClassificationName) {
        this.clClassificationName = clClassificationName;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getClClassificationType() {
        return clClassificationType;
    }

    public void setClClassificationType(int clClassificationType) {
        this.clClassificationType = clClassificationType;
    }
}
