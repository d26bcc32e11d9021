/*
 * Shared single worker thread that runs one handed-over Runnable at a time. setRunnable stores a
 * task and wakes the loop; run takes and clears it under the lock, or waits on its own monitor
 * when there is no task or it is paused. startThread clears the pause and wakes it, onThreadPause
 * only sets the flag, and closeThread wakes, marks closed and interrupts it.
 */
package com.telrovex.app.printer;

public class PrintThread extends Thread{

    /**
     * Holds at most one pending task; a second setRunnable before the loop takes the first
     * replaces it.
     */
    private Runnable runnable;

    private boolean isClose = false;

    private boolean isPause = false;

    private static PrintThread printThread;

    private PrintThread(){}

    public static synchronized PrintThread getInstance(){
        if (printThread == null) {
            printThread = new PrintThread();
        }
        return printThread;
    }

    public synchronized void setRunnable(Runnable runnable) {
        this.runnable = runnable;
        notify();
    }

    public synchronized void pauseThread(){
       try {
           wait();
       }catch (Exception e){
           e.printStackTrace();
       }
    }

    public synchronized void startThread(){
        this.isPause = false;
        notify();
    }

    public synchronized void onThreadPause(){
        this.isPause = true;
    }

    public boolean isClose() {
        return isClose;
    }

    public void setClose(boolean pause){
        this.isClose = pause;
    }

    public synchronized void closeThread(){
        try {
            notify();
            setClose(true);
            interrupt();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void run() {
        while (!isClose&&!isInterrupted()){
            Runnable task = null;
            synchronized (this) {
                if (runnable != null&&!isPause){
                    task = runnable;
                    runnable = null;
                }else {
                    // Waits with the lock held until a notify; after waking, the loop re-checks
                    // isClose, which closeThread sets under the same lock.
                    pauseThread();
                }
            }
            if (task != null) {
                // Runs outside the lock so setRunnable and closeThread are not blocked while the
                // task works.
                task.run();
            }
        }

    }
}
