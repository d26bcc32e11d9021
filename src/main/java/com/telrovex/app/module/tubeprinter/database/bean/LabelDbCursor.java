/*
 * Writes LabelDb objects into an ObjectBox store. The store opens cursors through the nested
 * Factory, which LabelDb_ exposes. put reads every getter of the entity and pairs each value with
 * its property id, cached from LabelDb_. It hands these pairs to the store in five collect calls:
 * the first starts the write, and the last completes it and returns the key, which is copied back
 * into the entity.
 */
package com.telrovex.app.module.tubeprinter.database.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class LabelDbCursor extends Cursor<LabelDb> {
    /**
     * Holds no state. LabelDb_.__CURSOR_FACTORY holds the single instance, which builds one cursor
     * per transaction and native cursor handle.
     */
    static final class Factory implements CursorFactory<LabelDb> {
        @Override
        public Cursor<LabelDb> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new LabelDbCursor(tx, cursor, boxStoreForEntities);
        }
    }

    /**
     * Shares the id reader from LabelDb_, so getId reads the key the same way LabelDb_ does.
     */
    private static final LabelDb_.LabelDbIdGetter ID_GETTER = LabelDb_.__ID_GETTER;

    /**
     * Property ids copied once from LabelDb_. Each is that Property's id, not its position in the
     * property list: for example, __ID_paragraphLengthDefault is 38 while its position is 6.
     */
    private static final int __ID_orderNum = LabelDb_.orderNum.id;
    private static final int __ID_labelId = LabelDb_.labelId.id;
    private static final int __ID_LabelName = LabelDb_.LabelName.id;
    private static final int __ID_width = LabelDb_.width.id;
    private static final int __ID_height = LabelDb_.height.id;
    private static final int __ID_paragraphLengthDefault = LabelDb_.paragraphLengthDefault.id;
    private static final int __ID_paragraphLengthMax = LabelDb_.paragraphLengthMax.id;
    private static final int __ID_paragraphLengthMin = LabelDb_.paragraphLengthMin.id;
    private static final int __ID_content = LabelDb_.content.id;
    private static final int __ID_previewImageUrl = LabelDb_.previewImageUrl.id;
    private static final int __ID_backgroundImageUrl = LabelDb_.backgroundImageUrl.id;
    private static final int __ID_offsetX = LabelDb_.offsetX.id;
    private static final int __ID_offsetY = LabelDb_.offsetY.id;
    private static final int __ID_repeatCount = LabelDb_.repeatCount.id;
    private static final int __ID_PageType = LabelDb_.PageType.id;
    private static final int __ID_PrintDirect = LabelDb_.PrintDirect.id;
    private static final int __ID_blankArea = LabelDb_.blankArea.id;
    private static final int __ID_blankAreaMax = LabelDb_.blankAreaMax.id;
    private static final int __ID_blankAreaMin = LabelDb_.blankAreaMin.id;
    private static final int __ID_upLowBlankArea = LabelDb_.upLowBlankArea.id;
    private static final int __ID_PrintDestiny = LabelDb_.PrintDestiny.id;
    private static final int __ID_PrintSpeed = LabelDb_.PrintSpeed.id;
    private static final int __ID_moveX = LabelDb_.moveX.id;
    private static final int __ID_moveY = LabelDb_.moveY.id;
    private static final int __ID_printerFontSize = LabelDb_.printerFontSize.id;
    private static final int __ID_updateTime = LabelDb_.updateTime.id;
    private static final int __ID_seriesId = LabelDb_.seriesId.id;
    private static final int __ID_machineId = LabelDb_.machineId.id;
    private static final int __ID_machineName = LabelDb_.machineName.id;
    private static final int __ID_languages = LabelDb_.languages.id;
    private static final int __ID_fixedLength = LabelDb_.fixedLength.id;
    private static final int __ID_alignment = LabelDb_.alignment.id;
    private static final int __ID_excelPrintRangeStart = LabelDb_.excelPrintRangeStart.id;
    private static final int __ID_excelPrintRangeEnd = LabelDb_.excelPrintRangeEnd.id;
    private static final int __ID_excelState = LabelDb_.excelState.id;
    private static final int __ID_serialNumber = LabelDb_.serialNumber.id;
    private static final int __ID_clientType = LabelDb_.clientType.id;

    /**
     * Ties this cursor to the entity description in LabelDb_.__INSTANCE.
     */
    public LabelDbCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, LabelDb_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(LabelDb entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(LabelDb entity) {
        // Each String is read once. Its id becomes 0 when the value is null, and an id of 0 marks
        // an unused slot, so a null labelId is simply not written.
        String labelId = entity.getLabelId();
        int __id1 = labelId != null ? __ID_labelId : 0;
        String labelName = entity.getLabelName();
        int __id2 = labelName != null ? __ID_LabelName : 0;
        String content = entity.getContent();
        int __id9 = content != null ? __ID_content : 0;
        String previewImageUrl = entity.getPreviewImageUrl();
        int __id10 = previewImageUrl != null ? __ID_previewImageUrl : 0;
        // PUT_FLAG_FIRST starts the write. This call and the next three pass key 0, because only
        // the completing call uses the key.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, labelId, __id2, labelName, __id9, content, __id10, previewImageUrl);
        String backgroundImageUrl = entity.getBackgroundImageUrl();
        int __id11 = backgroundImageUrl != null ? __ID_backgroundImageUrl : 0;
        String updateTime = entity.getUpdateTime();
        int __id25 = updateTime != null ? __ID_updateTime : 0;
        String seriesId = entity.getSeriesId();
        int __id26 = seriesId != null ? __ID_seriesId : 0;
        String machineId = entity.getMachineId();
        int __id27 = machineId != null ? __ID_machineId : 0;
        // With flags 0, this batch adds four more strings to the same pending write.
        collect400000(cursor, 0, 0,
                __id11, backgroundImageUrl, __id25, updateTime, __id26, seriesId, __id27, machineId);
        String machineName = entity.getMachineName();
        int __id28 = machineName != null ? __ID_machineName : 0;
        String languages = entity.getLanguages();
        int __id29 = languages != null ? __ID_languages : 0;
        String clientType = entity.getClientType();
        int __id32 = clientType != null ? __ID_clientType : 0;
        // Fills three string slots and leaves the 0, null pair unused. It then writes six ints,
        // width as a float and offsetX as a double. Primitive fields always go out under their
        // real id, since they cannot be null.
        collect313311(cursor, 0, 0,
                __id28, machineName, __id29, languages, __id32, clientType, 0, null,
                __ID_orderNum, entity.getOrderNum(),
                __ID_paragraphLengthDefault, entity.getParagraphLengthDefault(),
                __ID_paragraphLengthMax, entity.getParagraphLengthMax(),
                __ID_paragraphLengthMin, entity.getParagraphLengthMin(),
                __ID_repeatCount, entity.getRepeatCount(),
                __ID_PageType, entity.getPageType(),
                __ID_width, entity.getWidth(),
                __ID_offsetX, entity.getOffsetX());
        // Same slot layout with no strings, carrying the remaining print settings plus height and
        // offsetY.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_PrintDirect, entity.getPrintDirect(),
                __ID_blankArea, entity.getBlankArea(),
                __ID_blankAreaMax, entity.getBlankAreaMax(),
                __ID_blankAreaMin, entity.getBlankAreaMin(),
                __ID_PrintDestiny, entity.getPrintDestiny(),
                __ID_PrintSpeed, entity.getPrintSpeed(),
                __ID_height, entity.getHeight(),
                __ID_offsetY, entity.getOffsetY());
        // Carries fixedLength, alignment and the three float fields; the six trailing zeros are
        // unused slots.
        collect002033(cursor, 0, 0,
                __ID_fixedLength, entity.getFixedLength(),
                __ID_alignment, entity.getAlignment(),
                __ID_upLowBlankArea, entity.getUpLowBlankArea(),
                __ID_moveX, entity.getMoveX(),
                __ID_moveY, entity.getMoveY(),
                0, 0, 0, 0, 0, 0);
        // PUT_FLAG_COMPLETE, with entity.getId() as the key, finishes the write. A key of 0
        // inserts a new object and gets a fresh id, and a non-zero key overwrites that object. Any
        // new LabelDb field must be collected before this call, in a free slot of matching type.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null, 0, null,
                __ID_excelPrintRangeStart, entity.getExcelPrintRangeStart(),
                __ID_excelPrintRangeEnd, entity.getExcelPrintRangeEnd(),
                __ID_excelState, entity.getExcelState(),
                __ID_serialNumber, entity.getSerialNumber(),
                0, 0, 0, 0,
                __ID_printerFontSize, entity.getPrinterFontSize(),
                0, 0);
        // Copying the key back means a second put of this object updates it instead of inserting a
        // duplicate.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
