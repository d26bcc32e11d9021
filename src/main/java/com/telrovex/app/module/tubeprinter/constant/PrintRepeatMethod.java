package com.telrovex.app.module.tubeprinter.constant;

/**
 * How copies are ordered when a job prints several labels several times.
 */
public class PrintRepeatMethod {
    /**
     * Each label's copies are printed together: A A B B.
     */
    public static final int REPEAT_PRIORITY = 0;
    /**
     * The whole sequence is printed once per copy: A B A B.
     */
    public static final int ORDER_PRIORITY = 1;
}
