/*
 * A plain holder with public fields and no logic; the enum lists edge-to-edge, edge-to-centre and
 * parent-centre pairings for both axes.
 */
package com.telrovex.app.view.stv;

/**
 * The nearest snap candidate found on one axis while an element is dragged: what it snaps to, how,
 * the target coordinate and the distance to it.
 */
public class AdsorbInfo {
    public Object object;
    public AdsorbPosition adsorbPosition;
    public float adsorbPoint;
    public float adsorbDistance;

    /**
     * Which edge of the moving element meets which edge (or centre) of the target.
     */
    public enum AdsorbPosition {
        LEFT_TO_LEFT, LEFT_TO_RIGHT, CENTER_HORIZONTAL, RIGHT_TO_LEFT, RIGHT_TO_RIGHT,
        TOP_TO_TOP, TOP_TO_BOTTOM, CENTER_VERTICAL, BOTTOM_TO_TOP, BOTTOM_TO_BOTTOM,
        PARENT_CENTER_HORIZONTAL, PARENT_CENTER_VERTICAL
    }
}
