package com.telrovex.sdk.callback;

/**
 * 打印回调的公共父接口
 */
public interface PrintCallback {
}
