/*
 * Keeps one print preference record per consumablesSpecInstruct value in ObjectBox. putOrUpdate
 * looks up an existing row through queryByConsumablesSpecInstruct and copies its id onto the
 * incoming object, so put overwrites that row instead of inserting another; a null argument is
 * ignored.
 */
package com.telrovex.app.module.tubeprinter.database.manager;

import com.telrovex.app.module.tubeprinter.database.bean.PrintPreferenceSettingDb;
import com.telrovex.app.module.tubeprinter.database.bean.PrintPreferenceSettingDb_;

import io.objectbox.query.Query;

public class PrintPreferenceSettingDbManager {
    public static PrintPreferenceSettingDb queryByConsumablesSpecInstruct(int consumablesSpecInstruct) {
        Query<PrintPreferenceSettingDb> build = ObjectBox.get().boxFor(PrintPreferenceSettingDb.class)
                .query(PrintPreferenceSettingDb_.consumablesSpecInstruct.equal(consumablesSpecInstruct))
                .build();
        // findUnique returns null when nothing matches and throws if more than one row matches.
        PrintPreferenceSettingDb print = build.findUnique();
        build.close();
        return print;

    }

    public static void putOrUpdate(PrintPreferenceSettingDb printPreferenceSettingDb){
        if (printPreferenceSettingDb != null){
            PrintPreferenceSettingDb printPreferenceSet = queryByConsumablesSpecInstruct(printPreferenceSettingDb.getConsumablesSpecInstruct());
            if (printPreferenceSet != null){
                printPreferenceSettingDb.setId(printPreferenceSet.getId());
            }
            ObjectBox.get().boxFor(PrintPreferenceSettingDb.class).put(printPreferenceSettingDb);
        }
    }
}
