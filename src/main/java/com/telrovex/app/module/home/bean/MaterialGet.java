/*
 * The outer class is itself the category bean. The static MaterialListBean holds no link to any
 * category instance, so categories and their pictures are parsed and kept as separate objects.
 */
package com.telrovex.app.module.home.bean;

/**
 * A material (logo) category of material.classification.get: its id and name.
 */
public class MaterialGet {
    private int id;
    private String classificationName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getClassificationName() {
        return classificationName;
    }

    public void setClassificationName(String classificationName) {
        this.classificationName = classificationName;
    }

    /**
     * One material (logo) picture of material.get: its statics path.
     */
    public static class MaterialListBean {
        private String path;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
