package com.telrovex.fastPrint.sdk.interfaces;

/**
 * 打印进度回调
 */
public abstract class IPrintProgressChangedCallbackHandler {

    /**
     * @param printedCount 刚发送完的一张在整个任务中的序号，从0开始
     */
    public abstract void OnPrintProgressChangedCallback(IPrintTask sender, int printedCount);
}
