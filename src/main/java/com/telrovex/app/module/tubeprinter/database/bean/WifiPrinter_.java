/*
 * Describes the WifiPrinter entity to the store: its names, entity ID 4, Java class, one Property
 * per field, the ID getter and the factory for WifiPrinterCursor. Each getter returns one of these
 * static values. WifiPrinterCursor reads its property IDs from the descriptors here, and those IDs
 * match the ones MyObjectBox declares.
 */
package com.telrovex.app.module.tubeprinter.database.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class WifiPrinter_ implements EntityInfo<WifiPrinter> {

    public final static String __DB_NAME = "WifiPrinter";

    public final static int __ENTITY_ID = 4;

    public final static String __ENTITY_NAME = "WifiPrinter";

    public final static Class<WifiPrinter> __ENTITY_CLASS = WifiPrinter.class;

    public final static CursorFactory<WifiPrinter> __CURSOR_FACTORY = new WifiPrinterCursor.Factory();

    final static WifiPrinterIdGetter __ID_GETTER = new WifiPrinterIdGetter();

    /**
     * Must stay above the Property fields, which receive it during static initialisation; placed
     * below them it would still be null.
     */
    public final static WifiPrinter_ __INSTANCE = new WifiPrinter_();

    public final static Property<WifiPrinter> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<WifiPrinter> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");

    /**
     * Position 2 in the property list but model ID 8. The position and the ID agree only for
     * seriesId and updateTime; the ID is the value the cursor and MyObjectBox use.
     */
    public final static Property<WifiPrinter> ipAddress = new Property<>(__INSTANCE, 2, 8, String.class, "ipAddress");

    public final static Property<WifiPrinter> imgUrl = new Property<>(__INSTANCE, 3, 6, String.class, "imgUrl");

    public final static Property<WifiPrinter> machineId = new Property<>(__INSTANCE, 4, 9, int.class, "machineId");

    public final static Property<WifiPrinter> seriesId = new Property<>(__INSTANCE, 5, 5, int.class, "seriesId");

    public final static Property<WifiPrinter> language = new Property<>(__INSTANCE, 6, 10, String.class, "language");

    /**
     * Declared long, so the cursor sends it in a numeric slot and MyObjectBox gives it type code
     * 6.
     */
    public final static Property<WifiPrinter> updateTime = new Property<>(__INSTANCE, 7, 7, long.class, "updateTime");

    /**
     * Listed in the order of each descriptor's position argument, 0 through 7.
     */
    @SuppressWarnings("unchecked")
    public final static Property<WifiPrinter>[] __ALL_PROPERTIES = new Property[]{
            id,
            name,
            ipAddress,
            imgUrl,
            machineId,
            seriesId,
            language,
            updateTime
    };

    public final static Property<WifiPrinter> __ID_PROPERTY = id;

    @Override
    public Class<WifiPrinter> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<WifiPrinter>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<WifiPrinter> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<WifiPrinter> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<WifiPrinter> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    /**
     * Returns the entity's own ID, which WifiPrinterCursor.getId delegates to.
     */
    static final class WifiPrinterIdGetter implements IdGetter<WifiPrinter> {
        @Override
        public long getId(WifiPrinter object) {
            return object.getId();
        }
    }
}
