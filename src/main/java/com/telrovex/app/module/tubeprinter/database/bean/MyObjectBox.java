/*
 * Describes the database schema for five entity types and returns a store builder that knows them.
 * builder() asks getModel() for the serialized model, then registers each entity's metadata
 * singleton (the classes ending in an underscore). getModel() first records the highest entity and
 * index IDs in use. It then calls one private method per entity, which declares the entity's
 * ID/UID pair and, for each property, its name, type code, ID/UID pair and flags. The cursors
 * write values under property IDs read from the metadata classes, so the numbers here and there
 * must stay equal.
 */
package com.telrovex.app.module.tubeprinter.database.bean;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {

    /**
     * Returns a new builder on each call, which the caller still has to build into a store. Each
     * entity() call passes a singleton such as WifiPrinter_.__INSTANCE, which supplies that type's
     * cursor factory, ID getter and property list.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(FileInfo_.__INSTANCE);
        builder.entity(LabelA4Db_.__INSTANCE);
        builder.entity(LabelDb_.__INSTANCE);
        builder.entity(PrintPreferenceSettingDb_.__INSTANCE);
        builder.entity(WifiPrinter_.__INSTANCE);
        return builder;
    }

    /**
     * Writes the model into one builder in sequence. Each entity method closes its entity with
     * entityDone() before the next one opens, and build() comes last to produce the flat byte
     * array.
     */
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // The last entity ID is the highest one in use, 6, and its UID repeats the pair given to
        // LabelA4Db below. The entity IDs used here are 1, 3, 4, 5 and 6.
        modelBuilder.lastEntityId(6, 4533180298858621162L);
        // Index ID 2 with this UID is the same pair that PrintPreferenceSettingDb's indexed
        // property declares; LabelDb's orderNum holds index 1.
        modelBuilder.lastIndexId(2, 6833510799675007559L);
        // Zero, because none of the entities below declares a relation.
        modelBuilder.lastRelationId(0, 0L);

        // 调用你的实体构建方法
        buildEntityFileInfo(modelBuilder);
        // Call order sets the order entities are written into the model; all five must be called
        // before build().
        buildEntityLabelA4Db(modelBuilder);
        buildEntityLabelDb(modelBuilder);
        buildEntityPrintPreferenceSettingDb(modelBuilder);
        buildEntityWifiPrinter(modelBuilder);

        // These bytes are what the BoxStoreBuilder constructor in builder() receives.
        return modelBuilder.build();
    }

    private static void buildEntityFileInfo(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("FileInfo");
        // Entity ID 5 with its UID. lastPropertyId repeats the pair of isSelected, the highest
        // property ID in this entity.
        entityBuilder.id(5, 1397075900453742374L).lastPropertyId(8, 5078857431740608893L);
        entityBuilder.flags(1);
        // Property flag 1 marks the ID property; each entity here sets it on exactly one property.
        entityBuilder.property("id", 6).id(1, 796195199119118004L).flags(1);
        entityBuilder.property("fileName", 9).id(2, 2333690508947293665L);
        entityBuilder.property("fileType", 9).id(3, 1400702678496540128L);
        entityBuilder.property("filePath", 9).id(4, 4564964591285539728L);
        entityBuilder.property("fileSize", 9).id(5, 8941777569405000515L);
        entityBuilder.property("importTime", 9).id(6, 5172091443364791171L);
        entityBuilder.property("cachedImagePaths", 30).id(7, 1404635428117176059L)
                .flags(2);
        // Property ID 8 and its UID are the values repeated in lastPropertyId above, so both must
        // change together.
        entityBuilder.property("isSelected", 1).id(8, 5078857431740608893L);
        entityBuilder.entityDone();
    }

    private static void buildEntityLabelA4Db(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("LabelA4Db");
        // ID 6 is the highest entity ID, which is why getModel() passes this same pair to
        // lastEntityId.
        entityBuilder.id(6, 4533180298858621162L).lastPropertyId(11, 64098021163015990L);
        entityBuilder.flags(1);
        // In this entity the flagged ID property is localId rather than id.
        entityBuilder.property("localId", 6).id(1, 5175300976960449688L).flags(1);
        entityBuilder.property("currentLanguage", 9).id(2, 171950675083407532L);
        entityBuilder.property("templateType", 5).id(3, 393712813765819337L);
        entityBuilder.property("templateName", 9).id(4, 6454108350703804666L);
        entityBuilder.property("width", 9).id(5, 1372463350287819812L);
        entityBuilder.property("height", 9).id(6, 3286428342895430698L);
        entityBuilder.property("previewImage", 9).id(7, 8138967610216935036L);
        entityBuilder.property("printType", 5).id(8, 7598915488513904256L);
        entityBuilder.property("content", 9).id(9, 3744542438099061710L);
        entityBuilder.property("dateTime", 9).id(10, 2361225561617885150L);
        entityBuilder.property("saveType", 5).id(11, 64098021163015990L);
        entityBuilder.entityDone();
    }

    private static void buildEntityLabelDb(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("LabelDb");
        // lastPropertyId is 38, matching paragraphLengthDefault, which is declared fifth. The last
        // property ID tracks the highest number used, not the list position, and IDs 32 to 38
        // appear out of order below.
        entityBuilder.id(1, 7470069246379534409L).lastPropertyId(38, 549985389939231901L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 1280587666403488724L).flags(1);
        // Flag 8 together with indexId(1, …) gives orderNum an index. Index IDs are counted across
        // all entities, so PrintPreferenceSettingDb's index takes 2.
        entityBuilder.property("orderNum", 5).id(2, 8872300274763675819L).flags(8)
                .indexId(1, 1995769671136529399L);
        entityBuilder.property("labelId", 9).id(3, 5132540844873874385L);
        entityBuilder.property("LabelName", 9).id(4, 6428335415968931895L);
        entityBuilder.property("width", 7).id(5, 8796797272524744658L);
        entityBuilder.property("height", 7).id(6, 8016428763195380608L);
        entityBuilder.property("paragraphLengthDefault", 5).id(38, 549985389939231901L);
        entityBuilder.property("paragraphLengthMax", 5).id(7, 5194095299506576587L);
        entityBuilder.property("paragraphLengthMin", 5).id(8, 3650162304148184827L);
        entityBuilder.property("content", 9).id(9, 5186137729712779562L);
        entityBuilder.property("previewImageUrl", 9).id(10, 3077982449806316175L);
        entityBuilder.property("backgroundImageUrl", 9).id(11, 808339353074046097L);
        entityBuilder.property("offsetX", 8).id(12, 8962917427872170314L);
        entityBuilder.property("offsetY", 8).id(13, 6558256839926707156L);
        entityBuilder.property("repeatCount", 5).id(14, 4096442692849614437L);
        entityBuilder.property("PageType", 5).id(15, 5678644853989293640L);
        entityBuilder.property("PrintDirect", 5).id(16, 2941365789460739985L);
        entityBuilder.property("blankArea", 5).id(17, 8362858899738552274L);
        entityBuilder.property("blankAreaMax", 5).id(18, 2226903096126908553L);
        entityBuilder.property("blankAreaMin", 5).id(19, 4667883231172027940L);
        entityBuilder.property("upLowBlankArea", 7).id(20, 5074601875070545467L);
        entityBuilder.property("PrintDestiny", 5).id(21, 9179689897118361952L);
        entityBuilder.property("PrintSpeed", 5).id(22, 6843838183479698958L);
        entityBuilder.property("moveX", 7).id(23, 8861543314211036623L);
        entityBuilder.property("moveY", 7).id(24, 4554988883641885874L);
        entityBuilder.property("printerFontSize", 7).id(33, 4972173822537494573L);
        entityBuilder.property("updateTime", 9).id(25, 3964634870326435405L);
        entityBuilder.property("seriesId", 9).id(26, 6372523292662920223L);
        entityBuilder.property("machineId", 9).id(27, 8729124848600251049L);
        entityBuilder.property("machineName", 9).id(28, 5799989820849759217L);
        entityBuilder.property("languages", 9).id(29, 7105695568825746179L);
        entityBuilder.property("fixedLength", 5).id(30, 8253379539524911636L);
        entityBuilder.property("alignment", 5).id(31, 8161481912000320544L);
        entityBuilder.property("excelPrintRangeStart", 5).id(34, 1998612460560066012L);
        entityBuilder.property("excelPrintRangeEnd", 5).id(35, 8398440749743159074L);
        entityBuilder.property("excelState", 5).id(36, 2288437411297052465L);
        entityBuilder.property("serialNumber", 5).id(37, 2870086699533588851L);
        entityBuilder.property("clientType", 9).id(32, 6392620543305658287L);
        entityBuilder.entityDone();
    }

    private static void buildEntityPrintPreferenceSettingDb(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PrintPreferenceSettingDb");
        entityBuilder.id(3, 1306656505327860406L).lastPropertyId(6, 7028337796876324310L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 4241922642256980083L).flags(1);
        // Index ID 2 and this UID are the pair recorded by lastIndexId in getModel().
        entityBuilder.property("consumablesSpecInstruct", 5).id(2, 820038025552933066L)
                .flags(8).indexId(2, 6833510799675007559L);
        entityBuilder.property("printDensity", 9).id(3, 3636595707699878309L);
        entityBuilder.property("halfCutDepth", 9).id(4, 4082472134084976751L);
        entityBuilder.property("upLowPrintPosition", 9).id(5, 1262093011104285291L);
        entityBuilder.property("leftRightPrintPosition", 9).id(6, 7028337796876324310L);
        entityBuilder.entityDone();
    }

    private static void buildEntityWifiPrinter(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("WifiPrinter");
        // Property IDs here do not follow declaration order; for example, ipAddress has 8 and
        // imgUrl has 6. lastPropertyId 10 belongs to language, the last one listed.
        entityBuilder.id(4, 6853226534435184699L).lastPropertyId(10, 5321474060407200934L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 8496552088981183307L).flags(1);
        entityBuilder.property("name", 9).id(2, 8191539377365411033L);
        entityBuilder.property("ipAddress", 9).id(8, 2556014473554510180L);
        entityBuilder.property("imgUrl", 9).id(6, 6590574677293117051L);
        // The second argument is the type code, and it agrees with the Java types in WifiPrinter_:
        // 5 for the ints machineId and seriesId, 9 for Strings, and 6 for the long updateTime.
        entityBuilder.property("machineId", 5).id(9, 6255532551994441234L);
        entityBuilder.property("seriesId", 5).id(5, 8486919775183362883L);
        entityBuilder.property("language", 9).id(10, 5321474060407200934L);
        entityBuilder.property("updateTime", 6).id(7, 906529982134880573L);
        entityBuilder.entityDone();
    }
}
