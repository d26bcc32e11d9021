package com.telrovex.sdk.callback;

import com.telrovex.sdk.bean.PrintStatus;

/**
 * 打印状态回调
 */
public abstract class OnPrintStatusListener {

    /**
     * 打印状态变化（每张标签、出错、暂停、取消）
     */
    public abstract void onPrintStatusChanged(PrintStatus printStatus);

    /**
     * 打印结束
     */
    public abstract void onPrintCompleted(boolean isSuccess);
}
