package com.telrovex.app.module.my.bean;

import com.telrovex.app.module.home.bean.AppVersion;

/**
 * Latest printer firmware of amm.v.
 */
public class DeviceVersionMessage {

    /**
     * amm.v answers with the app version's fields: versionName, installationPackageName (statics
     * path of the firmware) and versionUpdateContent.
     */
    public static class DataBean extends AppVersion {
    }
}
