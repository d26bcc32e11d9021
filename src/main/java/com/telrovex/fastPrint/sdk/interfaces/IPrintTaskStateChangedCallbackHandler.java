/*
 * Receives task state changes; PrintTask calls it on whichever thread made the change.
 */
package com.telrovex.fastPrint.sdk.interfaces;

import com.telrovex.fastPrint.sdk.PrintTaskState;

/**
 * 打印任务状态回调
 */
public abstract class IPrintTaskStateChangedCallbackHandler {

    public abstract void OnPrintTaskStateChangedCallback(IPrintTask sender, PrintTaskState state);
}
