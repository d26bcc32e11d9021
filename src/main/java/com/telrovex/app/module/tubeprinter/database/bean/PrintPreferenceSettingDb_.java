/*
 * Supplies the store with the metadata for PrintPreferenceSettingDb: its names, entity ID, Java
 * class, one Property descriptor per field, the ID getter and the cursor factory. Each getter just
 * returns one of these static values. PrintPreferenceSettingDbCursor takes its property IDs from
 * the descriptors here, so they must agree with the entity built in MyObjectBox.
 */
package com.telrovex.app.module.tubeprinter.database.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class PrintPreferenceSettingDb_ implements EntityInfo<PrintPreferenceSettingDb> {

    public final static String __DB_NAME = "PrintPreferenceSettingDb";

    /**
     * Equals the entity ID 3 declared for PrintPreferenceSettingDb in MyObjectBox.
     */
    public final static int __ENTITY_ID = 3;

    public final static String __ENTITY_NAME = "PrintPreferenceSettingDb";

    public final static Class<PrintPreferenceSettingDb> __ENTITY_CLASS = PrintPreferenceSettingDb.class;

    public final static CursorFactory<PrintPreferenceSettingDb> __CURSOR_FACTORY = new PrintPreferenceSettingDbCursor.Factory();

    final static PrintPreferenceSettingDbIdGetter __ID_GETTER = new PrintPreferenceSettingDbIdGetter();

    /**
     * Declared before the Property fields because each one is constructed with it. Static fields
     * initialise top to bottom, so moving this below them would pass them null.
     */
    public final static PrintPreferenceSettingDb_ __INSTANCE = new PrintPreferenceSettingDb_();

    /**
     * Arguments are this instance, the position in __ALL_PROPERTIES, the model property ID, the
     * Java type and the name. The extra true marks the ID property.
     */
    public final static Property<PrintPreferenceSettingDb> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Position 1 but model ID 2, the ID the cursor uses when storing this int.
     */
    public final static Property<PrintPreferenceSettingDb> consumablesSpecInstruct = new Property<>(__INSTANCE, 1, 2, int.class, "consumablesSpecInstruct");

    public final static Property<PrintPreferenceSettingDb> printDensity = new Property<>(__INSTANCE, 2, 3, String.class, "printDensity");

    public final static Property<PrintPreferenceSettingDb> halfCutDepth = new Property<>(__INSTANCE, 3, 4, String.class, "halfCutDepth");

    public final static Property<PrintPreferenceSettingDb> upLowPrintPosition = new Property<>(__INSTANCE, 4, 5, String.class, "upLowPrintPosition");

    public final static Property<PrintPreferenceSettingDb> leftRightPrintPosition = new Property<>(__INSTANCE, 5, 6, String.class, "leftRightPrintPosition");

    /**
     * Listed in the same order as each descriptor's position argument, 0 through 5.
     */
    @SuppressWarnings("unchecked")
    public final static Property<PrintPreferenceSettingDb>[] __ALL_PROPERTIES = new Property[]{
            id,
            consumablesSpecInstruct,
            printDensity,
            halfCutDepth,
            upLowPrintPosition,
            leftRightPrintPosition
    };

    public final static Property<PrintPreferenceSettingDb> __ID_PROPERTY = id;

    @Override
    public Class<PrintPreferenceSettingDb> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<PrintPreferenceSettingDb>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PrintPreferenceSettingDb> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<PrintPreferenceSettingDb> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PrintPreferenceSettingDb> getCursorFactory() {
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
     * Reads the ID straight from the entity; the cursor calls it through its ID_GETTER field.
     */
    static final class PrintPreferenceSettingDbIdGetter implements IdGetter<PrintPreferenceSettingDb> {
        @Override
        public long getId(PrintPreferenceSettingDb object) {
            return object.getId();
        }
    }
}
