/*
 * Maps a numeric consumable type id to its localized label string, read from the resources of the
 * given Context.
 */
package com.telrovex.app.module.tubeprinter.constant;

import android.content.Context;

import com.telrovex.app.R;

/**
 * 耗材类型管理器
 */

public class ConsumablesTypeManager {

    public static String getConsumablesTypeById(Context context, int typeId){
        // Ids other than 1 to 4 match no case, so this initial value is what gets returned, with
        // no exception.
        String consumablesType = "";
        switch (typeId){
            case 1:
                consumablesType = context.getString(R.string.drivepipe);
                break;
            case 2:
                consumablesType = context.getString(R.string.sticker);
                break;
            case 3:
                consumablesType = context.getString(R.string.heat_shrinkable_tube);
                break;
            case 4:
                consumablesType = context.getString(R.string.flag_bar);
                break;
        }
        return consumablesType;
    }

}
