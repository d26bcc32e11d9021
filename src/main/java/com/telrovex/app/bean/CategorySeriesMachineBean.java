/*
 * Plain holder of one category's id, name and series list. Getters return exactly what was set,
 * and unset fields read as 0 or null.
 */
package com.telrovex.app.bean;

import java.util.List;

/**
 * One category of seriesClassificationAndSeries.get with its series.
 */
public class CategorySeriesMachineBean {

    private long id;
    private String classificationName;
    /**
     * The series of this category; null when never set, so callers looping over it must check
     * first.
     */
    private List<SeriesMachineBean> putySerierInfoResponses;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getClassificationName() {
        return classificationName;
    }

    public void setClassificationName(String classificationName) {
        this.classificationName = classificationName;
    }

    public List<SeriesMachineBean> getPutySerierInfoResponses() {
        return putySerierInfoResponses;
    }

    public void setPutySerierInfoResponses(List<SeriesMachineBean> putySerierInfoResponses) {
        this.putySerierInfoResponses = putySerierInfoResponses;
    }
}
