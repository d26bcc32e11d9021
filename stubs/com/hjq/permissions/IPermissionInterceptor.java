// Stand-in for XXPermissions 18.x (not served by any registry): hooks around the moment the user is asked.
package com.hjq.permissions;

import android.app.Activity;

import java.util.List;

public interface IPermissionInterceptor {

    /**
     * Called only when some permissions still need the user's answer; request asks Android and
     * must be run for the request to go on.
     */
    default void launchPermissionRequest(Activity activity, List<String> allPermissions, Runnable request) {
        request.run();
    }

    /** Called after the user answered, before the callback gets the result. */
    default void finishPermissionRequest(Activity activity, List<String> allPermissions) {
    }
}
