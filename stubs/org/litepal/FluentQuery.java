// Stand-in for LitePal 3.x (not served by any registry): a query built by LitePal.where(...).
package org.litepal;

import org.litepal.crud.LitePalStore;

import java.util.List;

public class FluentQuery {
    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return LitePalStore.find(modelClass, conditions, false);
    }

    /** The matching row with the lowest id, or null. */
    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = LitePalStore.find(modelClass, conditions, true);
        return list.isEmpty() ? null : list.get(0);
    }
}
