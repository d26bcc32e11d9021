/*
 * Plain mutable holder with one getter and setter per reply field. The int fields stay 0 when they
 * are never set. That gives isDisable the non-forcing value and gives versionNo 0.
 */
package com.telrovex.app.module.home.bean;

/**
 * Latest app version from app.v. isDisable 1 forces the update; installationPackageName is the
 * statics path of the apk.
 */
public class AppVersion {
    private int versionNo;
    private String versionName;
    /**
     * Only the value 1 forces the update, so 0 and any other number leave the update optional.
     */
    private int isDisable;
    private String versionUpdateContent;
    private String installationPackageName;

    public int getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(int versionNo) {
        this.versionNo = versionNo;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getIsDisable() {
        return isDisable;
    }

    public void setIsDisable(int isDisable) {
        this.isDisable = isDisable;
    }

    public String getVersionUpdateContent() {
        return versionUpdateContent;
    }

    public void setVersionUpdateContent(String versionUpdateContent) {
        this.versionUpdateContent = versionUpdateContent;
    }

    public String getInstallationPackageName() {
        return installationPackageName;
    }

    public void setInstallationPackageName(String installationPackageName) {
        this.installationPackageName = installationPackageName;
    }
}
