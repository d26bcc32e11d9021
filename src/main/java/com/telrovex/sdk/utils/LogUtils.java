/*
 * Logging helper that, once enabled by init, sends each message to Android Logcat and to a text
 * file under the app's external "log" files directory. init sets the static DEBUG flag and the
 * static FileWriter, both of which are shared by every method. Every public logging method does
 * nothing while DEBUG is false, so calls made before init are dropped. File output is skipped
 * whenever the writer is null. String messages are prefixed with the thread name, a timestamp and
 * the calling class, method, file and line read from the stack. init also deletes files in that
 * directory older than 30 days.
 */
package com.telrovex.sdk.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * log日志工具类
 */
public class LogUtils {
    private static final String TAG = LogUtils.class.getSimpleName();

    /**
     * log输出时间格式
     */
    private static final DateFormat LOGTIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");

    /**
     * log文件输出
     */
    private static FileWriter logWriter = null;

    /**
     * 是否开启debug
     */
    private static boolean DEBUG = false;

    private LogUtils() {
    }

    /**
     * 初始化
     *
     * @param context 上下文
     * @param isDebug 是否开启debug
     */
    public static void init(Context context, boolean isDebug) {
        // DEBUG is set before the early return, so init(ctx, false) also turns logging off after
        // an earlier enabled init; logWriter is not reset here.
        DEBUG = isDebug;
        if (!isDebug) {
            return;
        }
        // getExternalFilesDir can return null when storage is unavailable; both clearOldLog and
        // the check below treat null as "no file logging".
        File logSaveDirectory = context.getExternalFilesDir("log");
        clearOldLog(logSaveDirectory);
        try {
            if (logSaveDirectory == null || !logSaveDirectory.exists()) {
                return;
            }

            // The name is the current time to the millisecond, so each init normally gets its own
            // file. If a file with that name exists, FileWriter without append truncates it.
            File logFile = new File(logSaveDirectory, LOGTIME_FORMAT.format(new Date()) + ".txt");
            if (logFile.exists()) {
                logWriter = new FileWriter(logFile);
                return;
            }

            // When createNewFile returns false, logWriter keeps whatever value it had before.
            if (logFile.createNewFile()) {
                logWriter = new FileWriter(logFile);
                return;
            }
        } catch (IOException e) {
            Log.e(TAG, "error", e);
        }
    }

    /**
     * 清除旧文件
     *
     * @param logSaveDirectory 文件夹路径
     */
    private static void clearOldLog(File logSaveDirectory) {
        if (logSaveDirectory == null || !logSaveDirectory.exists()) {
            return;
        }
        File[] listFiles = logSaveDirectory.listFiles();
        if (listFiles == null || listFiles.length == 0) {
            return;
        }
        //清除30天前的文件
        final long moInMillis = 30L * 24 * 60 * 60 * 1000;
        long now = System.currentTimeMillis();
        for (File file : listFiles) {
            long fileLastModified = file.lastModified();
            // Age is judged by last-modified time; the result of delete is ignored, so a file that
            // cannot be removed is just skipped.
            if (now - fileLastModified > moInMillis) {
                file.delete();
            }
        }
    }

    public static void v(String tag, String msg) {
        if (DEBUG) {
            msg = wrapMsg(msg);
            Log.v(tag, msg);
            writeFile(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (DEBUG) {
            msg = wrapMsg(msg);
            Log.d(tag, msg);
            writeFile(tag, msg);
        }
    }

    /**
     * Unboxes the byte list into an array and appends BytesUtils.bytes2HexString of it straight
     * after msg with no separator. A null list logs msg plus "bytes = null" instead.
     */
    public static void d(String tag, String msg, List<Byte> bytes) {
        if (DEBUG) {
            if (bytes == null) {
                msg = wrapMsg(msg + "bytes = null");
                Log.d(tag, msg);
                writeFile(tag, msg);
            } else {
                byte[] data = new byte[bytes.size()];
                for (int i = 0; i < bytes.size(); i++) {
                    data[i] = bytes.get(i);
                }

                msg = msg + BytesUtils.bytes2HexString(data);
                msg = wrapMsg(msg);
                Log.d(tag, msg);
                writeFile(tag, msg);
            }
        }
    }

    public static void i(String tag, String msg) {
        if (DEBUG) {
            msg = wrapMsg(msg);
            Log.i(tag, msg);
            writeFile(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (DEBUG) {
            msg = wrapMsg(msg);
            Log.w(tag, msg);
            writeFile(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (DEBUG) {
            msg = wrapMsg(msg);
            Log.e(tag, msg);
            writeFile(tag, msg);
        }
    }

    /**
     * Variants without a tag log under this class's own simple name.
     */
    public static void d(String msg) {
        if (DEBUG) {
            msg = wrapMsg(msg);
            Log.d(TAG, msg);
            writeFile(TAG, msg);
        }
    }

    public static void i(String msg) {
        if (DEBUG) {
            msg = wrapMsg(msg);
            Log.i(TAG, msg);
            writeFile(TAG, msg);
        }
    }

    public static void e(String msg) {
        if (DEBUG) {
            msg = wrapMsg(msg);
            Log.e(TAG, msg);
            writeFile(TAG, msg);
        }
    }

    /**
     * Throwable variants skip wrapMsg, so they carry no call-site prefix; the file gets the stack
     * trace.
     */
    public static void e(Throwable e) {
        if (DEBUG) {
            Log.e(TAG, "error", e);
            writeFile(TAG, "error", e);
        }
    }

    public static void e(String tag, Throwable e) {
        if (DEBUG) {
            Log.e(tag, "error", e);
            writeFile(tag, "error", e);
        }

    }

    private static String wrapMsg(String msg) {
        // Element 4 of the current stack is read as the call site. wrapMsg must therefore stay
        // called directly from the public logging methods, since an extra wrapper layer would
        // shift the reported location.
        StackTraceElement stack[] = Thread.currentThread().getStackTrace();
        if (stack.length > 1) {
            StackTraceElement e = stack[4];
            String fileName = e.getFileName();
            String clsName = e.getClassName();
            String simpleClsName = clsName.substring(clsName.lastIndexOf(".") + 1);//获取简单类名
            String methodName = e.getMethodName();
            int pos = e.getLineNumber();
            StringBuilder sb = new StringBuilder();
            // Produces thread TAB time TAB Class.method(File:line) followed directly by the
            // message, e.g. "main\t<time>\tFoo.bar(Foo.java:12)hello".
            msg = sb.append(Thread.currentThread().getName()
            ).append("\t").append(LOGTIME_FORMAT.format(new Date())//时间
            ).append("\t").append(simpleClsName).append(".").append(methodName//类名,方法名
            ).append("(").append(fileName).append(":").append(pos).append(")"//文件名,位置
            ).append(msg).toString();
        }
        return msg;
    }


    /**
     * 写入日志至文件
     *
     * @param tag log标签
     * @param msg log消息
     */
    private static void writeFile(String tag, String msg) {
        // The writer is null when debug is off, the directory is unavailable or file creation
        // failed.
        if (logWriter == null) {
            return;
        }
        try {
            logWriter.write(tag + "\t" + msg + "\n");
            // Flushing each line keeps the file current if the process ends abruptly.
            logWriter.flush();
        } catch (IOException e) {
            Log.e(tag, "write log error", e);
        }
    }

    /**
     * 写入日志至文件
     *
     * @param tag   log标签
     * @param msg   log消息
     * @param error log错误
     */
    private static void writeFile(String tag, String msg, Throwable error) {
        if (logWriter == null) {
            return;
        }
        try {
            logWriter.write("\t\t" + tag + "\t" + msg + "\t");
            // PrintWriter swallows its own IOExceptions, so only the write above and the flush
            // below can reach the catch.
            error.printStackTrace(new PrintWriter(logWriter));
            logWriter.flush();
        } catch (IOException e) {
            Log.e(tag, "write log error", e);
        }
    }

}
