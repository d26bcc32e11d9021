/*
 * ObjectBox entity for a remembered Wi-Fi printer: name, address, image, machine and series ids,
 * language and the save time.
 */
package com.telrovex.app.module.tubeprinter.database.bean;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A Wi-Fi printer the user has connected to. WifiPrinterCursor reads it through the getters and
 * writes the key back through setId.
 */
@Entity
public class WifiPrinter {
    @Id
    private long id;
    private String name;
    /**
     * The address is kept as text; nothing here checks its form.
     */
    private String ipAddress;
    private String imgUrl;
    private int machineId;
    private int seriesId;
    private String language;
    /**
     * Milliseconds of the save; lists are ordered newest first by it.
     */
    private long updateTime;

    public WifiPrinter() {
    }

    /**
     * Stamps updateTime with the current time; id stays 0, so the first put inserts a new row.
     */
    public WifiPrinter(String name, String ipAddress, String imgUrl, int machineId, int seriesId, String language) {
        this.name = name;
        this.ipAddress = ipAddress;
        this.imgUrl = imgUrl;
        this.machineId = machineId;
        this.seriesId = seriesId;
        this.language = language;
        this.updateTime = System.currentTimeMillis();
    }

    public long getId() {
        return id;
    }

    /**
     * Setting an existing id before a put overwrites that row.
     */
    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getMachineId() {
        return machineId;
    }

    public int getSeriesId() {
        return seriesId;
    }

    public String getLanguage() {
        return language;
    }

    /**
     * No setter exists, so the time changes only when a new object is built.
     */
    public long getUpdateTime() {
        return updateTime;
    }
}
