// Stand-in for XXPermissions 18.x (not served by any registry): result callback of a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** Gets the granted permissions; allGranted is true when none of the requested was refused. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** Gets the refused permissions; doNotAskAgain is true when Android will not ask again. */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
