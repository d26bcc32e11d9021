/*
 * ObjectBox entity that keeps the last print settings for one consumable spec. The spec number is
 * indexed for lookup, and the four settings are stored as strings.
 */
package com.telrovex.app.module.tubeprinter.database.bean;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Index;

/**
 * Print settings last used for one consumable spec, one row per consumablesSpecInstruct. The
 * values are kept as the text shown on the print screen.
 */
@Entity
public class PrintPreferenceSettingDb {
    @Id
    private long id;
    /**
     * The index speeds lookups but does not make the value unique, so keeping one row per spec is
     * left to whoever saves.
     */
    @Index
    private int consumablesSpecInstruct;
    private String printDensity;
    private String halfCutDepth;
    private String upLowPrintPosition;
    private String leftRightPrintPosition;

    public PrintPreferenceSettingDb() {
    }

    /**
     * Leaves id at 0, so putting this object inserts a new row; to update, set the id of the
     * existing row first.
     */
    public PrintPreferenceSettingDb(int consumablesSpecInstruct, String printDensity, String halfCutDepth,
                                    String upLowPrintPosition, String leftRightPrintPosition) {
        this.consumablesSpecInstruct = consumablesSpecInstruct;
        this.printDensity = printDensity;
        this.halfCutDepth = halfCutDepth;
        this.upLowPrintPosition = upLowPrintPosition;
        this.leftRightPrintPosition = leftRightPrintPosition;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getConsumablesSpecInstruct() {
        return consumablesSpecInstruct;
    }

    public String getPrintDensity() {
        return printDensity;
    }

    public String getHalfCutDepth() {
        return halfCutDepth;
    }

    public String getUpLowPrintPosition() {
        return upLowPrintPosition;
    }

    public String getLeftRightPrintPosition() {
        return leftRightPrintPosition;
    }
}
