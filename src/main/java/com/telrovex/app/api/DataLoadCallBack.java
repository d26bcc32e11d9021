/*
 * Signals whether a background load, such as getMachineInfo's model refresh, finished or failed.
 */
package com.telrovex.app.api;

public interface DataLoadCallBack {
    void onLoadSuccess();
    void onLoadFail();
}
