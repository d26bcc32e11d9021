/*
 * Setters only: the three values are written here, but no getter in this class reads them back.
 */
package com.telrovex.app.module.tubeprinter.bean;

import com.telrovex.app.module.tubeprinter.label.Label;

/**
 * Result of checking a template against the label being edited: whether it passed, which check
 * decided it, and the label checked.
 */
public class ValidateLabelBean {
    private boolean flag;
    /**
     * Which check decided the result; the codes are int values set by the caller.
     */
    private int what;
    private Label label;

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setWhat(int what) {
        this.what = what;
    }

    public void setLabel(Label label) {
        this.label = label;
    }
}
