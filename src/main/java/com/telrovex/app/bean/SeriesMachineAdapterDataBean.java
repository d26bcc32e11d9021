/*
 * Flat holder with public fields that pairs a category and a series with that series' first
 * machine, plus a flag for showing the category name; it has no logic.
 */
package com.telrovex.app.bean;

public class SeriesMachineAdapterDataBean {
    public String categoryName;//分类

    public String seriesId;//系列
    public String seriesName;
    public String seriesMachineImgUrl;
    public long firstMachineId;
    public String machineListName;
    public String firstMachineName;
    public String firstMachineBluetoothName;
    public long categoryId;
    public int colourType;
    public boolean isShowCategoryName;
}
