/*
 * Holds one line segment as a start point, a stop point and an adsorbed flag; reset() zeroes both
 * points and clears the flag so the same instance can be reused.
 */
package com.telrovex.app.view.stv;

import android.graphics.PointF;

public class AdsorbLine {
    public PointF startPoint = new PointF();//线段起点
    public PointF stopPoint = new PointF();//线段终点
    public boolean adsorbed = false;//是否是吸附状态的线

    public void reset() {
        startPoint.x = 0;
        startPoint.y = 0;
        stopPoint.x = 0;
        stopPoint.y = 0;
        adsorbed = false;
    }
}
