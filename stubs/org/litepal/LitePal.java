// Stand-in for LitePal 3.x (not served by any registry): static queries over the models' tables. Conditions are
// {"where clause with ?", arg1, arg2...}; the args are bound as parameters.
package org.litepal;

import android.content.ContentValues;

import org.litepal.crud.LitePalStore;

import java.util.List;

public class LitePal {

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return LitePalStore.find(modelClass, null, false);
    }

    public static int delete(Class<?> modelClass, long id) {
        return LitePalStore.delete(modelClass, new String[]{"id = ?", String.valueOf(id)});
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return LitePalStore.delete(modelClass, conditions);
    }

    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        return LitePalStore.update(modelClass, values, conditions);
    }
}
