// Stand-in for LitePal 3.x (not served by any registry): base of the stored models; rows live in the app's
// SQLite database "litepal.db" (see LitePalStore).
package org.litepal.crud;

import android.util.Log;

public class LitePalSupport {
    /** Row id of this object; 0 while it is not stored. */
    long baseObjId;

    /** Inserts this object, or updates its row once it is stored. False when the database refuses it. */
    public boolean save() {
        try {
            LitePalStore.save(this);
            return true;
        } catch (RuntimeException e) {
            Log.e("LitePal", "save failed: " + e);
            return false;
        }
    }
}
