/*
 * Wraps android.util.Log so that every message has the caller's location appended. Each level
 * method passes its text through getMsgFormat. That method adds the thread name, class, method,
 * file and line of the first stack frame outside Thread and Xlog. One-argument overloads log under
 * the fixed tag, and the others log under the tag the caller supplies.
 */
package com.telrovex.app.uitls;

import android.util.Log;

public class Xlog {
    /**
     * 设置统一的日志前缀
     */
    private static final String APP_TAG = "PUTY";

    public static void v(String msg) {
        Log.v(APP_TAG, getMsgFormat(msg));
    }

    public static void v(String tag, String msg) {
        Log.v(tag, getMsgFormat(msg));
    }

    public static void d(String msg) {
        Log.d(APP_TAG, getMsgFormat(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, getMsgFormat(msg));
    }

    public static void i(String msg) {
        Log.i(APP_TAG, getMsgFormat(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, getMsgFormat(msg));
    }

    public static void w(String msg) {
        Log.w(APP_TAG, getMsgFormat(msg));
    }

    public static void w(String tag, String msg, Throwable e) {
        Log.w(APP_TAG, getMsgFormat(msg), e);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, getMsgFormat(msg));
    }

    public static void e(String msg) {
        Log.e(APP_TAG, getMsgFormat(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, getMsgFormat(msg));
    }

    public static void e(String tag, String msg, Throwable e) {
        Log.e(tag, getMsgFormat(msg), e);
    }

    /**
     * 获取函数名
     */
    private static String getFunctionName() {
        StackTraceElement[] sts = Thread.currentThread().getStackTrace();
        if (sts == null) {
            return null;
        }
        // Native frames, the Thread.getStackTrace frame and Xlog's own frames are skipped, so the
        // first frame left is the code that called Xlog.
        for (StackTraceElement st : sts) {
            if (st.isNativeMethod()) {
                continue;
            }
            if (st.getClassName().equals(Thread.class.getName())) {
                continue;
            }
            if (st.getClassName().equals(Xlog.class.getName())) {
                continue;
            }
            return "位置：[ Thread:" + Thread.currentThread().getName() + ", at " + st.getClassName() + "." + st.getMethodName()
                    + "(" + st.getFileName() + ":" + st.getLineNumber() + ") ]";
        }
        // When every frame is skipped the result is null, and string concatenation then appends
        // the text "null".
        return null;
    }

    /**
     * 组装要打印的信息的格式
     */
    private static String getMsgFormat( String msg) {
        return msg + " ;" + Xlog.getFunctionName();
    }

}
