/*
 * Stores WifiPrinter objects within a transaction. put() sends the four string fields in one
 * collect call, then the two ints and the long updateTime in a second call, keyed by property IDs
 * cached from WifiPrinter_. It then stores the assigned ID back in the object. The nested Factory
 * is what WifiPrinter_ hands to the store for creating these cursors.
 */
package com.telrovex.app.module.tubeprinter.database.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class WifiPrinterCursor extends Cursor<WifiPrinter> {
    private static final WifiPrinter_.WifiPrinterIdGetter ID_GETTER = WifiPrinter_.__ID_GETTER;

    private static final int __ID_name = WifiPrinter_.name.id;
    private static final int __ID_ipAddress = WifiPrinter_.ipAddress.id;
    private static final int __ID_imgUrl = WifiPrinter_.imgUrl.id;
    private static final int __ID_machineId = WifiPrinter_.machineId.id;
    private static final int __ID_seriesId = WifiPrinter_.seriesId.id;
    private static final int __ID_language = WifiPrinter_.language.id;
    private static final int __ID_updateTime = WifiPrinter_.updateTime.id;

    public WifiPrinterCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, WifiPrinter_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(WifiPrinter entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(WifiPrinter entity) {
        String name = entity.getName();
        // Local names follow the model property IDs, so __id8 holds ipAddress's ID 8. A null
        // string maps to 0 and is left out of the write.
        int __id2 = name != null ? __ID_name : 0;
        String ipAddress = entity.getIpAddress();
        int __id8 = ipAddress != null ? __ID_ipAddress : 0;
        String imgUrl = entity.getImgUrl();
        int __id6 = imgUrl != null ? __ID_imgUrl : 0;
        String language = entity.getLanguage();
        int __id10 = language != null ? __ID_language : 0;

        // Opens the put with the string slots; the object ID is passed only in the completing
        // call.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id2, name, __id8, ipAddress, __id6, imgUrl, __id10, language);

        // updateTime, machineId and seriesId fill three numeric slots, and the last pair is zero.
        // The return value is the ID the store assigned, which is a new one when getId() was 0.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __ID_updateTime, entity.getUpdateTime(), __ID_machineId, entity.getMachineId(), __ID_seriesId, entity.getSeriesId(),
                0, 0);
        // Kept on the object so that putting it again updates its record instead of inserting
        // another.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<WifiPrinter> {
        @Override
        public Cursor<WifiPrinter> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new WifiPrinterCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
