/*
 * Plain bean with a getter and setter for each key of one feedback entry; every field is a string,
 * kept as the server sends it.
 */
package com.telrovex.app.module.my.bean;

/**
 * One feedback of the user with the answer to it (feedback.answer.get). The _url fields are
 * comma-separated statics paths of the attached pictures.
 */
public class ProblemBean {
    private String feedback_title;
    private String feedback_content;
    /**
     * Split on commas before showing: "a.png,b.png" gives two paths, each suited to
     * RequestImgAdapter, which puts HttpUtil.fileUrl in front.
     */
    private String feedback_url;
    private String answer_content;
    /**
     * Kept as text and never parsed here, so any formatting is up to the screen that shows it.
     */
    private String answer_time;
    /**
     * Same comma-separated form as feedback_url, meant for ResponseImgAdapter.
     */
    private String answer_url;

    public String getFeedback_title() {
        return feedback_title;
    }

    public void setFeedback_title(String feedback_title) {
        this.feedback_title = feedback_title;
    }

    public String getFeedback_content() {
        return feedback_content;
    }

    public void setFeedback_content(String feedback_content) {
        this.feedback_content = feedback_content;
    }

    public String getFeedback_url() {
        return feedback_url;
    }

    public void setFeedback_url(String feedback_url) {
        this.feedback_url = feedback_url;
    }

    public String getAnswer_content() {
        return answer_content;
    }

    public void setAnswer_content(String answer_content) {
        this.answer_content = answer_content;
    }

    public String getAnswer_time() {
        return answer_time;
    }

    public void setAnswer_time(String answer_time) {
        this.answer_time = answer_time;
    }

    public String getAnswer_url() {
        return answer_url;
    }

    public void setAnswer_url(String answer_url) {
        this.answer_url = answer_url;
    }
}
