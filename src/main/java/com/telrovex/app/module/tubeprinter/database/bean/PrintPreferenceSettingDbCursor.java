/*
 * Writes PrintPreferenceSettingDb objects into the store within a transaction. The nested Factory
 * wraps a native cursor handle in this class. put() reads the entity through its getters and sends
 * the values in two collect calls, keyed by property IDs cached from PrintPreferenceSettingDb_. It
 * then writes the assigned ID back into the entity.
 */
package com.telrovex.app.module.tubeprinter.database.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class PrintPreferenceSettingDbCursor extends Cursor<PrintPreferenceSettingDb> {
    private static final PrintPreferenceSettingDb_.PrintPreferenceSettingDbIdGetter ID_GETTER = PrintPreferenceSettingDb_.__ID_GETTER;

    /**
     * Read once from the metadata descriptors. They equal the model property IDs in MyObjectBox;
     * for example, consumablesSpecInstruct is 2.
     */
    private static final int __ID_consumablesSpecInstruct = PrintPreferenceSettingDb_.consumablesSpecInstruct.id;
    private static final int __ID_printDensity = PrintPreferenceSettingDb_.printDensity.id;
    private static final int __ID_halfCutDepth = PrintPreferenceSettingDb_.halfCutDepth.id;
    private static final int __ID_upLowPrintPosition = PrintPreferenceSettingDb_.upLowPrintPosition.id;
    private static final int __ID_leftRightPrintPosition = PrintPreferenceSettingDb_.leftRightPrintPosition.id;

    public PrintPreferenceSettingDbCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PrintPreferenceSettingDb_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(PrintPreferenceSettingDb entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(PrintPreferenceSettingDb entity) {
        String printDensity = entity.getPrintDensity();
        // A null string gets property ID 0 instead of its real ID, so that slot is skipped and
        // nothing is written for it.
        int __id3 = printDensity != null ? __ID_printDensity : 0;
        String halfCutDepth = entity.getHalfCutDepth();
        int __id4 = halfCutDepth != null ? __ID_halfCutDepth : 0;
        String upLowPrintPosition = entity.getUpLowPrintPosition();
        int __id5 = upLowPrintPosition != null ? __ID_upLowPrintPosition : 0;
        String leftRightPrintPosition = entity.getLeftRightPrintPosition();
        int __id6 = leftRightPrintPosition != null ? __ID_leftRightPrintPosition : 0;

        // The first call carries the four string properties and opens the put with PUT_FLAG_FIRST.
        // It passes 0 as the object ID because only the closing call supplies it.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id3, printDensity, __id4, halfCutDepth, __id5, upLowPrintPosition, __id6, leftRightPrintPosition);

        // The closing call carries the int property in a numeric slot and pads the unused slots
        // with zeros. It returns the ID the object got; an entity whose ID is 0 gets a new one.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __ID_consumablesSpecInstruct, entity.getConsumablesSpecInstruct(), 0, 0, 0, 0, 0, 0);
        // Storing the ID on the entity makes a later put of the same object update its record
        // instead of inserting another.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<PrintPreferenceSettingDb> {
        @Override
        public Cursor<PrintPreferenceSettingDb> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new PrintPreferenceSettingDbCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
