/*
 * Holds one printer model's limits and geometry as values fixed at construction. The ten-argument
 * constructor sets the id, the name and the width, height, concentration and speed ranges. The
 * thirty-argument constructor first delegates to it, then fills the series, display, Bluetooth,
 * head-offset, paper and cut fields. Only the series name has a setter, so a caller that needs any
 * other value changed builds a new instance.
 */
package com.telrovex.app.bean;

/**
 * One printer model as the label screens use it: size, density and speed limits, print head
 * offsets and the series it belongs to. Built from the stored machine rows (SqliteHelper.GetMachineType)
 * or, for the fixed legacy list, from the ten limits alone; the other fields then keep their defaults.
 */
public class ModelBase {

    /**
     * Stored exactly as passed; nothing here checks it against other models, so two instances can
     * share an index.
     */
    private int index;
    private String name;
    /**
     * Each min/max pair is stored as given and never checked for min <= max, so code that
     * validates a user value against a range cannot assume the pair is ordered.
     */
    private int minWidth;
    private int maxWidth;
    private int minHeight;
    private int maxHeight;
    private int minConcentration;
    private int maxConcentration;
    private int minSpeed;
    private int maxSpeed;
    /**
     * From here down the fields keep Java defaults (0, 0f or null) when the ten-argument
     * constructor is used, so readers of such models must expect null strings and zero offsets.
     */
    private int seriesId;
    private String seriesName;
    private int orderNum;
    private int clientType;
    private String imgUrl;
    private int colorType;
    private int isShow;
    private String bluetoothName;
    private String seriesImgUrl;
    private float sideLineX;
    private float sideLineY;
    private int printWidth;
    private float printHeadX;
    private float printHeadY;
    private String paperType;
    private int defaultWidth;
    private int defaultHeight;
    private String agreementType;
    private int cutMode;
    /**
     * Kept as text, unlike the int default sizes, so callers parse it themselves and must handle
     * null.
     */
    private String templateHeight;

    /**
     * Sets only the identity and the four ranges; every later field stays at its default.
     */
    public ModelBase(int index, String name, int minWidth, int maxWidth, int minHeight, int maxHeight, int minConcentration, int maxConcentration, int minSpeed, int maxSpeed) {
        this.index = index;
        this.name = name;
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
        this.minHeight = minHeight;
        this.maxHeight = maxHeight;
        this.minConcentration = minConcentration;
        this.maxConcentration = maxConcentration;
        this.minSpeed = minSpeed;
        this.maxSpeed = maxSpeed;
    }

    public ModelBase(int index, String name, int minWidth, int maxWidth, int minHeight,
                     int maxHeight, int minConcentration, int maxConcentration, int minSpeed, int maxSpeed,
                     int seriesId, String seriesName, int orderNum, int clientType, String imgUrl,
                     int colorType, int isShow, String bluetoothName, String seriesImgUrl, float sideLineX,
                     float sideLineY, int printWidth, float printHeadX, float printHeadY, String paperType,
                     int defaultWidth, int defaultHeight, String agreementType, int cutMode, String templateHeight) {
        // Delegating first keeps the ten shared assignments in one place; the lines below only add
        // fields and never overwrite those ten.
        this(index, name, minWidth, maxWidth, minHeight, maxHeight, minConcentration, maxConcentration, minSpeed, maxSpeed);
        this.seriesId = seriesId;
        this.seriesName = seriesName;
        this.orderNum = orderNum;
        this.clientType = clientType;
        this.imgUrl = imgUrl;
        this.colorType = colorType;
        this.isShow = isShow;
        this.bluetoothName = bluetoothName;
        this.seriesImgUrl = seriesImgUrl;
        this.sideLineX = sideLineX;
        this.sideLineY = sideLineY;
        this.printWidth = printWidth;
        this.printHeadX = printHeadX;
        this.printHeadY = printHeadY;
        this.paperType = paperType;
        this.defaultWidth = defaultWidth;
        this.defaultHeight = defaultHeight;
        this.agreementType = agreementType;
        this.cutMode = cutMode;
        this.templateHeight = templateHeight;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public int getMinWidth() {
        return minWidth;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getMinHeight() {
        return minHeight;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public int getMinConcentration() {
        return minConcentration;
    }

    public int getMaxConcentration() {
        return maxConcentration;
    }

    public int getMinSpeed() {
        return minSpeed;
    }

    public int getMaxSpeed() {
        return maxSpeed;
    }

    public int getSeriesId() {
        return seriesId;
    }

    public String getSeriesName() {
        return seriesName;
    }

    /**
     * The only mutator. seriesId is left untouched, so after a call the name and id can describe
     * different series.
     */
    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public int getClientType() {
        return clientType;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getColorType() {
        return colorType;
    }

    public int getIsShow() {
        return isShow;
    }

    public String getBluetoothName() {
        return bluetoothName;
    }

    public String getSeriesImgUrl() {
        return seriesImgUrl;
    }

    public float getSideLineX() {
        return sideLineX;
    }

    public float getSideLineY() {
        return sideLineY;
    }

    public int getPrintWidth() {
        return printWidth;
    }

    public float getPrintHeadX() {
        return printHeadX;
    }

    public float getPrintHeadY() {
        return printHeadY;
    }

    public String getPaperType() {
        return paperType;
    }

    public int getDefaultWidth() {
        return defaultWidth;
    }

    public int getDefaultHeight() {
        return defaultHeight;
    }

    public String getAgreementType() {
        return agreementType;
    }

    public int getCutMode() {
        return cutMode;
    }

    public String getTemplateHeight() {
        return templateHeight;
    }
}
