/*
 * Describes the LabelDb entity to ObjectBox: its names and entity id, its class, one Property per
 * stored field, the id property, the id reader and the cursor factory. The store reads all of this
 * through the EntityInfo methods at the end. Queries can use the static Property fields, and
 * LabelDbCursor copies their ids into its own constants. Static fields initialise in textual order
 * and several refer to earlier ones, so their order matters.
 */
package com.telrovex.app.module.tubeprinter.database.bean;

import io.objectbox.EntityInfo;

public final class LabelDb_ implements EntityInfo<LabelDb> {

/**
 * The store name for this entity. getDbName and getEntityName return the same text as separate
 * literals, so a rename must change all three.
 */
public static final String __DB_NAME = "LabelDb";

/**
 * Entity id 1. getEntityId returns the literal 1 instead of reading this field, so the two must
 * stay equal.
 */
public static final int __ENTITY_ID = 1;

public static final String __ENTITY_NAME = "LabelDb";

public static final Class<LabelDb> __ENTITY_CLASS = LabelDb.class;

/**
 * The one factory instance, handed out by getCursorFactory.
 */
@SuppressWarnings("unchecked")
public static final io.objectbox.internal.CursorFactory<LabelDb> __CURSOR_FACTORY = new LabelDbCursor.Factory();

/**
 * The one id reader, shared by getIdGetter and LabelDbCursor.
 */
static final LabelDbIdGetter __ID_GETTER = new LabelDbIdGetter();

/**
 * Must stay above the Property fields. Each Property receives __INSTANCE, which would still be
 * null if this line moved below them.
 */
public final static LabelDb_ __INSTANCE = new LabelDb_();

// Properties
public static final io.objectbox.Property<LabelDb> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

/**
 * The arguments are the owning entity, the ordinal, the property id, the Java type and the name.
 * The ordinal equals the position in __ALL_PROPERTIES, and the property id is what LabelDbCursor
 * writes each value under.
 */
public static final io.objectbox.Property<LabelDb> orderNum = new io.objectbox.Property<>(__INSTANCE, 1, 2, int.class, "orderNum");

public static final io.objectbox.Property<LabelDb> labelId = new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "labelId");

public static final io.objectbox.Property<LabelDb> LabelName = new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "LabelName");

public static final io.objectbox.Property<LabelDb> width = new io.objectbox.Property<>(__INSTANCE, 4, 5, float.class, "width");

public static final io.objectbox.Property<LabelDb> height = new io.objectbox.Property<>(__INSTANCE, 5, 6, float.class, "height");

/**
 * Ordinal 6 but property id 38, the highest id here, so ids do not follow ordinals.
 */
public static final io.objectbox.Property<LabelDb> paragraphLengthDefault = new io.objectbox.Property<>(__INSTANCE, 6, 38, int.class, "paragraphLengthDefault");

public static final io.objectbox.Property<LabelDb> paragraphLengthMax = new io.objectbox.Property<>(__INSTANCE, 7, 7, int.class, "paragraphLengthMax");

public static final io.objectbox.Property<LabelDb> paragraphLengthMin = new io.objectbox.Property<>(__INSTANCE, 8, 8, int.class, "paragraphLengthMin");

public static final io.objectbox.Property<LabelDb> content = new io.objectbox.Property<>(__INSTANCE, 9, 9, String.class, "content");

public static final io.objectbox.Property<LabelDb> previewImageUrl = new io.objectbox.Property<>(__INSTANCE, 10, 10, String.class, "previewImageUrl");

public static final io.objectbox.Property<LabelDb> backgroundImageUrl = new io.objectbox.Property<>(__INSTANCE, 11, 11, String.class, "backgroundImageUrl");

public static final io.objectbox.Property<LabelDb> offsetX = new io.objectbox.Property<>(__INSTANCE, 12, 12, double.class, "offsetX");

public static final io.objectbox.Property<LabelDb> offsetY = new io.objectbox.Property<>(__INSTANCE, 13, 13, double.class, "offsetY");

public static final io.objectbox.Property<LabelDb> repeatCount = new io.objectbox.Property<>(__INSTANCE, 14, 14, int.class, "repeatCount");

public static final io.objectbox.Property<LabelDb> PageType = new io.objectbox.Property<>(__INSTANCE, 15, 15, int.class, "PageType");

public static final io.objectbox.Property<LabelDb> PrintDirect = new io.objectbox.Property<>(__INSTANCE, 16, 16, int.class, "PrintDirect");

public static final io.objectbox.Property<LabelDb> blankArea = new io.objectbox.Property<>(__INSTANCE, 17, 17, int.class, "blankArea");

public static final io.objectbox.Property<LabelDb> blankAreaMax = new io.objectbox.Property<>(__INSTANCE, 18, 18, int.class, "blankAreaMax");

public static final io.objectbox.Property<LabelDb> blankAreaMin = new io.objectbox.Property<>(__INSTANCE, 19, 19, int.class, "blankAreaMin");

public static final io.objectbox.Property<LabelDb> upLowBlankArea = new io.objectbox.Property<>(__INSTANCE, 20, 20, float.class, "upLowBlankArea");

public static final io.objectbox.Property<LabelDb> PrintDestiny = new io.objectbox.Property<>(__INSTANCE, 21, 21, int.class, "PrintDestiny");

public static final io.objectbox.Property<LabelDb> PrintSpeed = new io.objectbox.Property<>(__INSTANCE, 22, 22, int.class, "PrintSpeed");

public static final io.objectbox.Property<LabelDb> moveX = new io.objectbox.Property<>(__INSTANCE, 23, 23, float.class, "moveX");

public static final io.objectbox.Property<LabelDb> moveY = new io.objectbox.Property<>(__INSTANCE, 24, 24, float.class, "moveY");

/**
 * From here on ids and ordinals diverge: printerFontSize has ordinal 25 but id 33, while
 * updateTime through alignment take ids 25 to 31.
 */
public static final io.objectbox.Property<LabelDb> printerFontSize = new io.objectbox.Property<>(__INSTANCE, 25, 33, float.class, "printerFontSize");

public static final io.objectbox.Property<LabelDb> updateTime = new io.objectbox.Property<>(__INSTANCE, 26, 25, String.class, "updateTime");

public static final io.objectbox.Property<LabelDb> seriesId = new io.objectbox.Property<>(__INSTANCE, 27, 26, String.class, "seriesId");

public static final io.objectbox.Property<LabelDb> machineId = new io.objectbox.Property<>(__INSTANCE, 28, 27, String.class, "machineId");

public static final io.objectbox.Property<LabelDb> machineName = new io.objectbox.Property<>(__INSTANCE, 29, 28, String.class, "machineName");

public static final io.objectbox.Property<LabelDb> languages = new io.objectbox.Property<>(__INSTANCE, 30, 29, String.class, "languages");

public static final io.objectbox.Property<LabelDb> fixedLength = new io.objectbox.Property<>(__INSTANCE, 31, 30, int.class, "fixedLength");

public static final io.objectbox.Property<LabelDb> alignment = new io.objectbox.Property<>(__INSTANCE, 32, 31, int.class, "alignment");

/**
 * The Excel and serial-number fields take ids 34 to 37.
 */
public static final io.objectbox.Property<LabelDb> excelPrintRangeStart = new io.objectbox.Property<>(__INSTANCE, 33, 34, int.class, "excelPrintRangeStart");

public static final io.objectbox.Property<LabelDb> excelPrintRangeEnd = new io.objectbox.Property<>(__INSTANCE, 34, 35, int.class, "excelPrintRangeEnd");

public static final io.objectbox.Property<LabelDb> excelState = new io.objectbox.Property<>(__INSTANCE, 35, 36, int.class, "excelState");

public static final io.objectbox.Property<LabelDb> serialNumber = new io.objectbox.Property<>(__INSTANCE, 36, 37, int.class, "serialNumber");

/**
 * The last ordinal, 37, goes with id 32.
 */
public static final io.objectbox.Property<LabelDb> clientType = new io.objectbox.Property<>(__INSTANCE, 37, 32, String.class, "clientType");

/**
 * The order must match each Property's ordinal, since ordinal n sits at index n; the id property
 * is at index 0.
 */
@SuppressWarnings("unchecked")
public static final io.objectbox.Property<LabelDb>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
    id,
    orderNum,
    labelId,
    LabelName,
    width,
    height,
    paragraphLengthDefault,
    paragraphLengthMax,
    paragraphLengthMin,
    content,
    previewImageUrl,
    backgroundImageUrl,
    offsetX,
    offsetY,
    repeatCount,
    PageType,
    PrintDirect,
    blankArea,
    blankAreaMax,
    blankAreaMin,
    upLowBlankArea,
    PrintDestiny,
    PrintSpeed,
    moveX,
    moveY,
    printerFontSize,
    updateTime,
    seriesId,
    machineId,
    machineName,
    languages,
    fixedLength,
    alignment,
    excelPrintRangeStart,
    excelPrintRangeEnd,
    excelState,
    serialNumber,
    clientType
};

/**
 * The key property is id, the only Property built with the extra true argument and a database
 * name.
 */
public static final io.objectbox.Property<LabelDb> __ID_PROPERTY = id;

@Override
public Class<LabelDb> getEntityClass() {
    return __ENTITY_CLASS;
}

/**
 * Returns the shared static array itself, so changing an element changes it for every caller.
 */
@Override
public io.objectbox.Property<LabelDb>[] getAllProperties() {
    return __ALL_PROPERTIES;
}

@Override
public io.objectbox.Property<LabelDb> getIdProperty() {
    return __ID_PROPERTY;
}

@Override
public io.objectbox.internal.IdGetter<LabelDb> getIdGetter() {
     return __ID_GETTER;
}

@Override
public io.objectbox.internal.CursorFactory<LabelDb> getCursorFactory() {
    return __CURSOR_FACTORY;
}

/**
 * Returns a literal that must match __DB_NAME.
 */
@Override
public String getDbName() {
    return "LabelDb";
}

@Override
public int getEntityId() {
    return 1;
}

@Override
public String getEntityName() {
    return "LabelDb";
}

/**
 * Reads the key through the entity's getter. LabelDbCursor.getId uses it, and getIdGetter returns
 * it.
 */
static final class LabelDbIdGetter implements io.objectbox.internal.IdGetter<LabelDb> {
    @Override
    public long getId(LabelDb object) {
        return object.getId();
    }
}
}
