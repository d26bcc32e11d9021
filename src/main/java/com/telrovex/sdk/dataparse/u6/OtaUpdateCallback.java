/*
 * Receives progress, completion and error notifications, each error carrying a code and message.
 */
package com.telrovex.sdk.dataparse.u6;

public interface OtaUpdateCallback {
    void onProgress(int progress);

    void onCompleted();

    void onError(int errCode, String msg);
}
