/*
 * Emptiness check that accepts null: a null collection and an empty one both give false.
 */
package com.telrovex.app.uitls;

import java.util.Collection;

public class ListUtil {

    public static boolean isNotEmpty(Collection<?> list) {
        return list != null && !list.isEmpty();
    }
}
