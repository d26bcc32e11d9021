// Stand-in for NewbieGuide 2.4 (JitPack only): the shape of the hole cut around a highlighted view.
package com.app.hubert.guide.model;

public final class HighLight {

    public enum Shape {
        /**
         * NewbieGuide also offers other shapes.
         */
        RECTANGLE
    }

    private HighLight() {
    }
}
