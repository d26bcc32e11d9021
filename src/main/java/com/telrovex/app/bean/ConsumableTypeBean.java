/*
 * Plain data holder for one consumable type. The outer class keeps the type-wide limits and
 * defaults, and the nested class holds one spec each. Every getter simply returns what its setter
 * or a deserializer stored. Nothing here checks that a minimum stays below its maximum, or that
 * exactly one spec has isDefault 1.
 */
package com.telrovex.app.bean;

import java.util.List;

/**
 * One consumable type of tubeTemplate.TubeConsumablesSpec.get, with its length and blank-area limits
 * in mm and the specs (sizes) it comes in.
 */
public class ConsumableTypeBean {

    /**
     * An int here, while the nested spec id is a String, so the two ids cannot be compared without
     * conversion.
     */
    private int id;
    private String consumablesType;
    /**
     * Default blank area, expected to lie between blankAreaMin and blankAreaMax; the class does
     * not enforce this.
     */
    private int blankAreaDefault;
    private int blankAreaMax;
    private int blankAreaMin;
    /**
     * Concentration bounds as whole numbers; no unit is given here.
     */
    private int maxConcentration;
    private int minConcentration;
    /**
     * Bounds for the paragraph length in mm, which a spec's paragraphLengthDefault is expected to
     * fall within.
     */
    private int paragraphLengthMax;
    private int paragraphLengthMin;
    /**
     * Specs of this type; null until set, so callers must check before iterating.
     */
    private List<PutyTubeConsumablesSpecListDTO> putyTubeConsumablesSpecList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getConsumablesType() {
        return consumablesType;
    }

    public void setConsumablesType(String consumablesType) {
        this.consumablesType = consumablesType;
    }

    public int getBlankAreaDefault() {
        return blankAreaDefault;
    }

    public void setBlankAreaDefault(int blankAreaDefault) {
        this.blankAreaDefault = blankAreaDefault;
    }

    public int getBlankAreaMax() {
        return blankAreaMax;
    }

    public void setBlankAreaMax(int blankAreaMax) {
        this.blankAreaMax = blankAreaMax;
    }

    public int getBlankAreaMin() {
        return blankAreaMin;
    }

    public void setBlankAreaMin(int blankAreaMin) {
        this.blankAreaMin = blankAreaMin;
    }

    public int getMaxConcentration() {
        return maxConcentration;
    }

    public void setMaxConcentration(int maxConcentration) {
        this.maxConcentration = maxConcentration;
    }

    public int getMinConcentration() {
        return minConcentration;
    }

    public void setMinConcentration(int minConcentration) {
        this.minConcentration = minConcentration;
    }

    public int getParagraphLengthMax() {
        return paragraphLengthMax;
    }

    public void setParagraphLengthMax(int paragraphLengthMax) {
        this.paragraphLengthMax = paragraphLengthMax;
    }

    public int getParagraphLengthMin() {
        return paragraphLengthMin;
    }

    public void setParagraphLengthMin(int paragraphLengthMin) {
        this.paragraphLengthMin = paragraphLengthMin;
    }

    public List<PutyTubeConsumablesSpecListDTO> getPutyTubeConsumablesSpecList() {
        return putyTubeConsumablesSpecList;
    }

    public void setPutyTubeConsumablesSpecList(List<PutyTubeConsumablesSpecListDTO> putyTubeConsumablesSpecList) {
        this.putyTubeConsumablesSpecList = putyTubeConsumablesSpecList;
    }

    /**
     * One spec of the type. isDefault 1 marks the spec chosen first; instruct is the spec code the
     * printer reports for the loaded consumable.
     */
    public static class PutyTubeConsumablesSpecListDTO {

        private String id;
        private String consumablesSpec;
        /**
         * An int flag rather than a boolean; only the value 1 marks the default spec.
         */
        private int isDefault;
        /**
         * A whole number, like the outer paragraph-length bounds.
         */
        private int paragraphLengthDefault;
        /**
         * These are floats, so they can hold fractional values, unlike the int limits of the outer
         * class.
         */
        private float upLowBlankArea;
        private float effictivePrintHeight;
        private float fontSize;
        /**
         * Like every numeric field here, it reads as 0 when never set.
         */
        private int instruct;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getConsumablesSpec() {
            return consumablesSpec;
        }

        public void setConsumablesSpec(String consumablesSpec) {
            this.consumablesSpec = consumablesSpec;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }

        public int getParagraphLengthDefault() {
            return paragraphLengthDefault;
        }

        public void setParagraphLengthDefault(int paragraphLengthDefault) {
            this.paragraphLengthDefault = paragraphLengthDefault;
        }

        public float getUpLowBlankArea() {
            return upLowBlankArea;
        }

        public void setUpLowBlankArea(float upLowBlankArea) {
            this.upLowBlankArea = upLowBlankArea;
        }

        public float getEffictivePrintHeight() {
            return effictivePrintHeight;
        }

        public void setEffictivePrintHeight(float effictivePrintHeight) {
            this.effictivePrintHeight = effictivePrintHeight;
        }

        public float getFontSize() {
            return fontSize;
        }

        public void setFontSize(float fontSize) {
            this.fontSize = fontSize;
        }

        public int getInstruct() {
            return instruct;
        }

        public void setInstruct(int instruct) {
            this.instruct = instruct;
        }
    }
}
