/*
 * code stays a string, not a number. DataBean adds nothing to PosterDataBean, so each parsed item
 * can be passed wherever a PosterDataBean is expected.
 */
package com.telrovex.app.module.home.bean;

import java.util.List;

/**
 * The whole poster.get reply, for callers that parse the raw response text with Gson.
 */
public class PosterGet {
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends PosterDataBean {
    }
}
