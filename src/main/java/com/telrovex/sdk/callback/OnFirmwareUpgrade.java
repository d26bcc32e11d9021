package com.telrovex.sdk.callback;

/**
 * 固件升级进度回调
 */
public abstract class OnFirmwareUpgrade {

    /**
     * @param progress 已发送的百分比 0-100
     */
    public abstract void onProgress(float progress);
}
