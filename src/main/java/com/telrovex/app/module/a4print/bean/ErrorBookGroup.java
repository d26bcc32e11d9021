/*
 * The constructor stores the date string and the question list as given, and only getters follow.
 * A caller that holds the same list can therefore still change the group's contents.
 */
package com.telrovex.app.module.a4print.bean;

import java.util.List;

/**
 * The wrong questions of one book that were added on the same day, headed by that date.
 */
public class ErrorBookGroup {
    private String date;
    private List<QuestionItem> questions;

    public ErrorBookGroup(String date, List<QuestionItem> questions) {
        this.date = date;
        this.questions = questions;
    }

    public String getDate() {
        return date;
    }

    public List<QuestionItem> getQuestions() {
        return questions;
    }
}
