/*
 * Adds tube-specific settings to LabelTemplateModel as plain get/set pairs with no logic of their
 * own. The paragraph layout is held as a single JSON string. Readers parse templateTubeParagraph,
 * and writers serialise the whole layout back before setting it. The numeric limits beside it are
 * separate fields, and nothing here keeps them consistent with that JSON or with each other.
 */
package com.telrovex.app.database.table;

/**
 * A wire-marker (tube) template as cached locally and uploaded: the common template fields plus the
 * consumable spec, its limits in mm, and the paragraphs as JSON (templateTubeParagraph).
 */
public class TubeLabelTemplateModel extends LabelTemplateModel {

    /**
     * The spec id is text while the type id below is an int; keep those types when mapping to and
     * from stored data.
     */
    private String consumablesSpecId;
    private String consumablesSpec;
    private int consumablesTypeId;
    /**
     * One JSON string rather than a list, so changing one paragraph means rebuilding the whole
     * string; null until set.
     */
    private String templateTubeParagraph;
    private int fullParagraphBlankArea;
    private int fullParagraphLength;
    /**
     * Default, max and min paragraph lengths are independent. Setting one never clamps the others,
     * so callers must enforce min <= default <= max.
     */
    private int paragraphLengthDefault;
    private int paragraphLengthMax;
    private int paragraphLengthMin;
    /**
     * The blank-area limits are likewise unchecked against each other and against
     * fullParagraphBlankArea.
     */
    private int blankAreaMax;
    private int blankAreaMin;
    /**
     * Floats, unlike the int limits above, so fractional millimetre values survive.
     */
    private float upLowBlankArea;
    private float effictivePrintHeight;
    private float fontSize;
    private int instruct;
    /**
     * The template's own concentration range, separate from the printer model's range in
     * ModelBase; nothing here reconciles the two.
     */
    private int maxConcentration;
    private int minConcentration;

    public String getConsumablesSpecId() {
        return consumablesSpecId;
    }

    public void setConsumablesSpecId(String consumablesSpecId) {
        this.consumablesSpecId = consumablesSpecId;
    }

    public String getConsumablesSpec() {
        return consumablesSpec;
    }

    public void setConsumablesSpec(String consumablesSpec) {
        this.consumablesSpec = consumablesSpec;
    }

    public int getConsumablesTypeId() {
        return consumablesTypeId;
    }

    public void setConsumablesTypeId(int consumablesTypeId) {
        this.consumablesTypeId = consumablesTypeId;
    }

    public String getTemplateTubeParagraph() {
        return templateTubeParagraph;
    }

    public void setTemplateTubeParagraph(String templateTubeParagraph) {
        this.templateTubeParagraph = templateTubeParagraph;
    }

    public int getFullParagraphBlankArea() {
        return fullParagraphBlankArea;
    }

    public void setFullParagraphBlankArea(int fullParagraphBlankArea) {
        this.fullParagraphBlankArea = fullParagraphBlankArea;
    }

    public int getFullParagraphLength() {
        return fullParagraphLength;
    }

    public void setFullParagraphLength(int fullParagraphLength) {
        this.fullParagraphLength = fullParagraphLength;
    }

    public int getParagraphLengthDefault() {
        return paragraphLengthDefault;
    }

    public void setParagraphLengthDefault(int paragraphLengthDefault) {
        this.paragraphLengthDefault = paragraphLengthDefault;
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
}
