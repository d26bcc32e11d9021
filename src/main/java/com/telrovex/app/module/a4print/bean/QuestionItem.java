/*
 * Wraps a Question with a selection flag. The list adapters read and write the flag without
 * touching the Question, and the wrapped Question is what gets sent to the update screen.
 */
package com.telrovex.app.module.a4print.bean;

public class QuestionItem {
    private boolean isChecked;
    private Question questionItem;

    public QuestionItem(boolean isChecked, Question questionItem) {
        this.isChecked = isChecked;
        this.questionItem = questionItem;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public Question getQuestionItem() {
        return questionItem;
    }

    public void setQuestionItem(Question questionItem) {
        this.questionItem = questionItem;
    }
}
