/*
 * Stores each remembered printer as a LitePal row. The constructor fills a record, the
 * LitePalSupport base class persists it, and the static query reads back every row matching one
 * series and one language. The table has no logic of its own beyond that lookup.
 */
package com.telrovex.app.database.table;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

import java.util.List;

/**
 * A Bluetooth printer the user has connected to, kept per series and app language so the printer
 * lists can offer it again. index is the machine id of the printer model.
 */
public class BlueTooch extends LitePalSupport {

    /**
     * Row id handled by LitePal; an object built with the constructor holds 0 until it is saved.
     */
    private long id;
    private String name;
    private String adress;
    private String imgUrl;
    private int rssi;
    private int index;
    private int seriesId;
    private String language;

    /**
     * The no-argument constructor lets LitePal create instances when it loads rows.
     */
    public BlueTooch() {
    }

    public BlueTooch(String name, String adress, String imgUrl, int rssi, int index, int seriesId, String language) {
        this.name = name;
        this.adress = adress;
        this.imgUrl = imgUrl;
        this.rssi = rssi;
        this.index = index;
        this.seriesId = seriesId;
        this.language = language;
    }

    /**
     * Both values go in as bound ? arguments, the series id converted to text. Every matching row
     * is returned, an empty list when none match; nothing here removes repeated addresses.
     */
    public static List<BlueTooch> getBlueToochListBySeriesIdAndLanguage(int seriesId, String language) {
        return LitePal.where("seriesId = ? and language = ?", String.valueOf(seriesId), language).find(BlueTooch.class);
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAdress() {
        return adress;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getRssi() {
        return rssi;
    }

    public int getIndex() {
        return index;
    }

    public int getSeriesId() {
        return seriesId;
    }

    public String getLanguage() {
        return language;
    }
}
