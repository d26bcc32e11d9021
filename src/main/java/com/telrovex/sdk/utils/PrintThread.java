/*
 * A named thread with a stop flag that other threads can set and read while it runs.
 */
package com.telrovex.sdk.utils;

/**
 * 打印线程：带停止标记的线程，PrintUtils.canExcute() 在此线程停止或中断后返回 false。
 */
public class PrintThread extends Thread {

    /**
     * Volatile so that a stop set from another thread is seen right away by code that checks it on
     * this thread.
     */
    private volatile boolean stop = false;

    public PrintThread(Runnable runnable) {
        super(runnable, "PrintThread");
    }

    public void setStop(boolean stop) {
        this.stop = stop;
    }

    public boolean isStop() {
        return stop;
    }
}
