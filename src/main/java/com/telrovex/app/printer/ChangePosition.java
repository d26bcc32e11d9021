/*
 * Holds a start position and a height as public floats, with a toString that prints both values.
 */
package com.telrovex.app.printer;

public class ChangePosition {

    public float changeStartPosition;
    public float changeHeight;

    @Override
    public String toString() {
        return "ChangePosition{" +
                "changeStartPosition=" + changeStartPosition +
                ", changeHeight=" + changeHeight +
                '}';
    }
}
