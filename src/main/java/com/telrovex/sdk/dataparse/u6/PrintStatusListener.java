package com.telrovex.sdk.dataparse.u6;

/**
 * 打印任务执行过程回调
 */
public interface PrintStatusListener {

    /**
     * 进度
     *
     * @param percent 百分比
     */
    void onProgress(int percent);

    /**
     * 完成
     */
    void onCompleted();

    /**
     * 报错
     *
     * @param errCode 错误码
     * @param msg     错误信息
     */
    void onError(int errCode, String msg);

}
