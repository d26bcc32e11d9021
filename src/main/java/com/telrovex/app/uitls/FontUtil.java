/*
 * Manages downloadable fonts kept as files under the app's private "dfonts" directory, and builds
 * Typefaces from them. A per-font status record in SharePreUtil
 * ("status,savedLength,contentLength") tells a complete file from one still being fetched.
 * downloadFont runs downloads in parallel, keeping in-flight fonts in a set.
 * downloadFontSingleFont runs them one at a time from a queue. Both resume with an HTTP Range
 * request from the current file length and post an EventMessage with code 7 as progress changes.
 * init must run first, because it creates the set and the directory path that every other method
 * uses.
 */
package com.telrovex.app.uitls;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.CloseUtils;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.PrintApplication;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.module.my.bean.Font;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.sdk.utils.LogUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class FontUtil {
    /**
     * Returned by createTypeface whenever no usable file matches, so callers never receive null.
     */
    private static Typeface defaultTypeface = Typeface.DEFAULT;
    /**
     * Ends with '/', so a bare file name can be appended directly, as deleteFontFile does with the
     * font's lpath.
     */
    private static String fontPath;
    /**
     * Fonts with a download in progress through downloadFont. Stays null until init runs.
     */
    private static Set<Font> downloadingFonts;
    // 下载字体类型
    public static final int DOWNLOAD_IDEL = 0;      // 未开始
    public static final int DOWNLOAD_EXECUTE = 1;        // 执行中
    public static final int DOWNLOAD_PAUSE = 2;        // 暂停

    /**
     * Sets the shared path and the in-flight set, makes sure the directory exists, then removes
     * files left by downloads that were interrupted.
     */
    public static void init(Context context) {
        downloadingFonts = new HashSet<>();
        fontPath = context.getFilesDir().getPath() + "/dfonts/";

        File file = new File(fontPath);
        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs();
        }

        // Must come after fontPath is set, because loadAllFont lists that directory.
        checkDownloadFile(context);

    }


    /**
     * 删除上次未下载完成的字体文件
     *
     * @param context
     */
    private static void checkDownloadFile(Context context) {
        // The first entry is the built-in default font, which has no status record and is never
        // deleted here.
        List<Font> list = FontUtil.loadAllFont(context);
        for (Font font : list) {
            LogUtils.i("font:" + font.getName() + "," + font.getDownloadProgress() + "," + font.getDownloadStatus());
            if (font.getDownloadStatus() == DOWNLOAD_EXECUTE) {     // 异常情况下就被杀掉应用，解决未完成的下载
                deleteFontFile(font);
            }
        }

    }

    /**
     * 删除字体文件
     *
     * @param font
     */
    public static void deleteFontFile(Font font) {
        // A null font is ignored, and no file or field is touched.
        if(font==null){
            return;
        }
        File file = new File(fontPath);
        if (file.exists()) {
            String filePath = fontPath + font.getLpath();
            File font_file = new File(filePath);
            if (font_file.exists()) {
                LogUtils.i("delete font file:" + font_file);
                font_file.delete();
            }
        }

        // Only the in-memory Font is reset here. The stored status record for the font is left
        // unchanged.
        font.setExists(false);
        font.setContentLength(0L);
        font.setSavedLength(0L);
    }

    /**
     * 设置字体下载的状态
     *
     * @param font
     */
    public static void setFontDownloadPause(Font font) {
        // Does nothing when no status record exists for the font name. Otherwise it rewrites the
        // record with PAUSE, keeps the stored byte counts, and drops the font from the in-flight
        // set.
        String key = font.getName();

        String status = SharePreUtil.getFontDownloadStatus(key);
        if (TextUtils.isEmpty(status)) {
            return;
        }

        LogUtils.i("font download pause:" + key);

        removeDownloadFont(font);

        String[] values = status.split(",");
        // The record is read positionally: values[1] is the saved length and values[2] is the
        // content length.
        int saveLen = Integer.parseInt(values[1]);
        long contentLen = Long.parseLong(values[2]);

        font.setDownloadStatus(DOWNLOAD_PAUSE);
        //存到存储的库中 暂停
        SharePreUtil.setFontDownloadStatus(key, DOWNLOAD_PAUSE, saveLen, contentLen);
    }

    /**
     * 设置字体下载的状态
     *
     * @param font
     */
    public static void setFontDownloadPauseOnDialog(Font font) {
        // Differs from setFontDownloadPause in two ways: it also empties the pending
        // single-download queue, and it stores IDLE instead of PAUSE.
        String key = font.getName();

        String status = SharePreUtil.getFontDownloadStatus(key);
        if (TextUtils.isEmpty(status)) {
            return;
        }

        LogUtils.i("font download pause:" + key);

        removeDownloadFont(font);
        clearDownloadQueue();

        String[] values = status.split(",");
        int saveLen = Integer.parseInt(values[1]);
        long contentLen = Long.parseLong(values[2]);

        font.setDownloadStatus(DOWNLOAD_IDEL);
        //存到存储的库中
        SharePreUtil.setFontDownloadStatus(key, DOWNLOAD_IDEL, saveLen, contentLen);
    }

    /* 移除下载 */
    public static void removeDownloadFont(Font font) {
        // If no element equals font, the first one with the same name is removed instead, so a
        // different Font object for the same font still clears the entry.
        if (!downloadingFonts.remove(font)) {
            for (Font font2 : downloadingFonts) {
                if (TextUtils.equals(font.getName(), font2.getName())) {
                    // The loop stops immediately after the removal, so iteration never continues
                    // over the changed set.
                    downloadingFonts.remove(font2);
                    break;
                }
            }
        }
    }


    /* 下载失败：标记为暂停并通知 */
    private static void onDownloadFailed(Font font) {
        // setFontDownloadPause returns early when the font has no record yet, for example a fresh
        // download that failed before any response. The explicit removal below still clears the
        // font from the set in that case.
        setFontDownloadPause(font);
        removeDownloadFont(font);
        // Uses the same code 7 as progress events, so listeners refresh the font's state.
        EventBus.getDefault().post(new EventMessage(7, font));
    }

    /* 暂停所有下载 */
    public static void pauseAllDownload() {
        LogUtils.i("pauseAllDownload");
        // 遍历副本，暂停时会从集合中移除字体
        for (Font font : new ArrayList<>(downloadingFonts)) {
            // downloadFont tags its request with the font name, which is what cancelTag matches
            // on.
            OkHttpUtils.getInstance().cancelTag(font.getName());
            setFontDownloadPause(font); // 设置为暂停并保存
            EventBus.getDefault().post(new EventMessage(7, font));
        }
    }

    /**
     * 加载已经下载好的字体
     *
     * @param context
     * @return
     */
    public static List<Font> loadAllFont(Context context) {
        List<Font> font_list = new ArrayList<>();
        // 0.设置一个出来的默认字体
        font_list.add(new Font(PrintApplication.getContext().getString(R.string.default_font), true, ""));
        File file = new File(fontPath);
        if (file.exists()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File font_fle : files) {
                    String fileName = font_fle.getName();
                    // Drops everything after the last dot: "Hei.ttf" gives the name "Hei".
                    String name = fileName.substring(0, fileName.lastIndexOf("."));

                    Font font = new Font();
                    font.setName(name);
                    font.setLpath(fileName);
                    // 获取下载的状态数据
                    String status = SharePreUtil.getFontDownloadStatus(name);
                    // Only files without a status record are marked as existing. A file with a
                    // record gets its status and byte counts copied into the Font instead.
                    if (!TextUtils.isEmpty(status)) {
                        // 有值的话
                        String values[] = status.split(",");
                        int downloadStatus = NumberUtil.convertInt(values[0]);        // 0:已下载；1：下载中；2：暂停；
                        font.setDownloadStatus(downloadStatus);
                        font.setSavedLength(NumberUtil.convertInt(values[1]));
                        font.setContentLength(NumberUtil.convertInt(values[2]));
                    } else {
                        font.setExists(true);
                    }

                    font_list.add(font);
                }
            }
        }
        return font_list;
    }

    /**
     * Scans the font directory for a file whose base name equals family. It builds a Typeface from
     * that file only when the family has no status record. Every other case falls back to the
     * default typeface, including empty family, no match and a file that fails to load.
     */
    public static Typeface createTypeface(String family) {
        if (TextUtils.isEmpty(family)) {
            return defaultTypeface;
        }

        File file = new File(fontPath);
        if (file.exists() && file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File font_file : files) {
                    String name = font_file.getName();
                    // Cuts at the first dot, unlike loadAllFont, which cuts at the last.
                    // "My.Font.ttf" matches family "My" here.
                    int index = name.indexOf(".");
                    if (index != -1) {
                        name = name.substring(0, index);
                    }

                    if (name.equals(family)) {
                        // 找到字体
                        // 判断字体是否下载过
                        String downStatus = SharePreUtil.getFontDownloadStatus(family);
                        if (TextUtils.isEmpty(downStatus)) {
                            // 表示下载完成，则可以使用

                            try {
                                return Typeface.createFromFile(font_file);
                            } catch (Exception e) {
                                // 捕获文件访问、格式错误等异常，避免崩溃，直接使用系统默认字体
                                Log.e("FontUtil", "Error creating typeface from file: " + font_file.getAbsolutePath(), e);
                                return defaultTypeface;
                            }
                        } else return defaultTypeface;
                    }
                }
            }
        }

        return defaultTypeface;
    }

    public static Typeface getDefaultTypeface() {
        return defaultTypeface;
    }

    public static String getFontPath() {
        return fontPath;
    }

    // 判断是否替换为系统默认字体
    public static String replaceDefaulFamily(String family, Context context) {
        if (TextUtils.isEmpty(family)) {
            return family;
        }
        String default_font[] = context.getResources().getStringArray(R.array.default_font_array);
        for (String settingFont : default_font) {
            if (TextUtils.equals(family, settingFont)) {
                family = settingFont;
                break;
            }
        }

        return family;
    }

    /**
     * 下载字体
     *
     * @param font
     */
    public static void downloadFont(Font font) {
        // Starts an asynchronous download that resumes from the file's current length, then
        // returns immediately. Progress, completion and failure are reported on OkHttp's callback
        // thread.
        try {

            LogUtils.i("downloadFont：" + font.getName());
            // A font already in the set is skipped, so repeated taps do not start parallel
            // requests for the same file.
            if (downloadingFonts.contains(font)) {
                // 已经再下载了
                return;
            }
            // The font is added before the network check, and that branch removes it again so a
            // later attempt can start.
            downloadingFonts.add(font);

            Context context = PrintApplication.getContext();
            if (!NetUtils.isNetworkConnected(context)) {
                TubeToast.show(context.getString(R.string.please_check_the_network_and_try_again));
                downloadingFonts.remove(font);
                return;
            }

            // The extension comes from the last dot segment of the URL: "fonts/hei.ttf" saves as
            // "<name>.ttf".
            String[] posts = font.getFontfaceUrl().split("\\."); // 获取文件类型
            //保存的地址相对路径
            String fileName = font.getName() + "." + posts[posts.length - 1];

            String path = HttpUtil.httpsUrlPhoto + font.getFontfaceUrl();   //字体下载地址
            String storePath = FontUtil.getFontPath();    // 获取字体的绝对路径地址

            //下载保存的路径以及文件名
            File file = new File(storePath, fileName);
            if (!file.exists()) {
                file.createNewFile();
            }
            // "rwd" makes each write of file content reach storage synchronously.
            final RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rwd");
            // Bytes kept from an earlier attempt. The Range header asks for the rest, and a value
            // of 0 asks for the whole file.
            final long savedLength = file.length();
            // 创建请求
            Request request = new Request.Builder()
                    .url(path)
                    .tag(font.getName())
                    .addHeader("RANGE", "bytes=" + savedLength + "-")
                    .build();

            Call call = OkHttpUtils.getInstance().getOkHttpClient().newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    //下载请求失败
                    LogUtils.e("download error:" + e);
                    onDownloadFailed(font);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    ResponseBody body = response.body();
                    if (!response.isSuccessful()) {
                        LogUtils.e("download error:" + response.code());
                        // Closes both the body and the file, because this branch returns before
                        // the try block that would otherwise close them.
                        CloseUtils.closeIO(body, randomAccessFile);
                        // An empty file without a stored status would be listed as downloaded.
                        if (savedLength == 0) file.delete();
                        onDownloadFailed(font);
                        return;
                    }
                    // A 206 continues at savedLength; any other success carries the whole file.
                    final long offset = response.code() == 206 ? savedLength : 0;

                    long total;
                    InputStream is;

                    try (InputStream inputStream = body.byteStream()) {
                        total = font.getContentLength();
                        // Taken from the response only when unknown or when the whole file is
                        // sent, because a ranged response's
                        // length covers just the remaining bytes (resuming at 1000 of 5000 reports
                        // 4000). It is -1 if the server sends no length.
                        if (total == 0 || offset != savedLength) {
                            // 重0开始，表示开始赋值上
                            total = body.contentLength();
                            font.setContentLength(total);
                        }

                        // EXECUTE is stored before any byte is written. If the process dies
                        // mid-download, checkDownloadFile deletes the file at the next init.
                        font.setDownloadStatus(DOWNLOAD_EXECUTE);
                        is = inputStream;

                        // 存到存储的库中
                        SharePreUtil.setFontDownloadStatus(font.getName(), DOWNLOAD_EXECUTE, offset, total);
                        LogUtils.i("contentLength:" + total + ",已下载：" + offset);
                        // Writing continues at offset, where the file ended for a ranged response.
                        randomAccessFile.seek(offset);

                        long progress = offset;
                        byte[] buf = new byte[2048];
                        int len;

                        while (true) {
                            // read returns -1 at the end of the stream, which ends the loop.
                            if (!((len = is.read(buf)) != -1)) break;

                            randomAccessFile.write(buf, 0, len);

                            progress += len;
                            font.setSavedLength(progress);
                            // The record is rewritten after every chunk of up to 2048 bytes, so
                            // the stored saved length follows the file.
                            SharePreUtil.setFontDownloadStatus(font.getName(), DOWNLOAD_EXECUTE, progress, total);
                            EventBus.getDefault().post(new EventMessage(7, font));
                        }
                        LogUtils.i("字体下载完成：" + file.length());
                        font.setExists(true);       // 标志是否存在
                        font.setLpath(fileName);    // 本地文件名
                        // Only the in-memory status becomes IDLE here.
                        font.setDownloadStatus(DOWNLOAD_IDEL);  // 标记为空闲状态

                        //通知已经下载完成
                        EventBus.getDefault().post(new EventMessage(7, font));

                        // Reports the completed download to the server with the font id.
                        recordClickFont(font);
                        // Leaving the set lets a later downloadFont call for this font start
                        // again.
                        removeDownloadFont(font);
                    } catch (IOException e) {
                        LogUtils.i("error :" + e.getMessage());
                        onDownloadFailed(font);
                    } finally {
                        // The file is closed whether the copy finished or threw.
                        CloseUtils.closeIO(randomAccessFile);
                    }
                }
            });

        } catch (IOException e) {
            LogUtils.i("Exception: -------------:" + e.getMessage());
        }
    }

    /**
     * The pending queue and the busy flag used by the one-at-a-time path. Both are read and
     * changed under the class lock by the synchronized methods.
     */
    private static Queue<Font> downloadQueue = new LinkedList<>();
    private static boolean isDownloading = false;
    /**
     * 下载字体
     * 一个下载完成之后再进行下载其他的
     * @param font
     */
    public static synchronized void downloadFontSingleFont(Font font) {
        // Only pending fonts are in the queue. The font currently downloading has already been
        // polled, so queueing it again is accepted.
        if (downloadQueue.contains(font)) {
            // 已经在队列中，不再重复添加
            return;
        }
        downloadQueue.add(font);
        Log.i("TAG", "callBackWhenSuccess: font = " + font + " ,downloadQueue = " + downloadQueue);

        if (!isDownloading) {
            startDownload();
        }
    }

    /**
     * Polls the next font and downloads it the same way downloadFont does. Every exit path,
     * including failures, sets the flag to false and calls this method again, so the queue keeps
     * draining until it is empty.
     */
    private static synchronized void startDownload() {
        if (downloadQueue.isEmpty()) {
            isDownloading = false;
            return;
        }

        isDownloading = true;
        Font font = downloadQueue.poll();
        Log.i("TAG", "111111111111112344: font = "+font+" ,downloadQueue = " + downloadQueue);
        try {

            LogUtils.i("downloadFont：" + font.getName());
            Context context = PrintApplication.getContext();
            // Without a network connection, each queued font is skipped in turn. With three fonts
            // queued, this shows three toasts and leaves the queue empty with the flag false.
            if (!NetUtils.isNetworkConnected(context)) {
                TubeToast.show(context.getString(R.string.please_check_the_network_and_try_again));
                isDownloading = false;
                startDownload();
                return;
            }

            String[] posts = font.getFontfaceUrl().split("\\."); // 获取文件类型
            //保存的地址相对路径
            String fileName = font.getName() + "." + posts[posts.length - 1];

            String path = HttpUtil.httpsUrlPhoto + font.getFontfaceUrl();   //字体下载地址
            String storePath = FontUtil.getFontPath();    // 获取字体的绝对路径地址

            //下载保存的路径以及文件名
            File file = new File(storePath, fileName);
            if (!file.exists()) {
                file.createNewFile();
            }
            final RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rwd");
            final long savedLength = file.length();
            // 创建请求
            Request request = new Request.Builder()
                    .url(path)
                    .tag(font.getName())
                    .addHeader("RANGE", "bytes=" + savedLength + "-")
                    .build();

            Call call = OkHttpUtils.getInstance().getOkHttpClient().newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // 下载请求失败
                    LogUtils.e("download error:" + e);
                    // A failed request only advances the queue. It stores no pause status and
                    // posts no event.
                    isDownloading = false;
                    startDownload();
                }

                @Override
                public void onResponse(Call call, Response response) {
                    ResponseBody body = response.body();
                    if (!response.isSuccessful()) {
                        LogUtils.e("download error:" + response.code());
                        CloseUtils.closeIO(body, randomAccessFile);
                        // An empty file would otherwise be listed as downloaded, because it has no
                        // stored status.
                        if (savedLength == 0) file.delete();
                        isDownloading = false;
                        startDownload();
                        return;
                    }
                    // A 206 continues at savedLength; any other success carries the whole file.
                    final long offset = response.code() == 206 ? savedLength : 0;

                    long total;
                    InputStream is;

                    try (InputStream inputStream = body.byteStream()) {
                        total = font.getContentLength();
                        if (total == 0 || offset != savedLength) {
                            // 重0开始，表示开始赋值上
                            total = body.contentLength();
                            font.setContentLength(total);
                        }

                        font.setDownloadStatus(DOWNLOAD_EXECUTE);
                        is = inputStream;

                        // 存到存储的库中
                        SharePreUtil.setFontDownloadStatus(font.getName(), DOWNLOAD_EXECUTE, offset, total);
                        LogUtils.i("contentLength:" + total + ",已下载：" + offset);
                        randomAccessFile.seek(offset);

                        long progress = offset;
                        byte[] buf = new byte[2048];
                        int len;

                        while (true) {
                            if (!((len = is.read(buf)) != -1)) break;

                            randomAccessFile.write(buf, 0, len);

                            progress += len;
                            font.setSavedLength(progress);
                            SharePreUtil.setFontDownloadStatus(font.getName(), DOWNLOAD_EXECUTE, progress, total);
                            EventBus.getDefault().post(new EventMessage(7, font));
                        }
                        LogUtils.i("字体下载完成：" + file.length());
                        font.setExists(true);       // 标志是否存在
                        font.setLpath(fileName);    // 本地文件名
                        font.setDownloadStatus(DOWNLOAD_IDEL);  // 标记为空闲状态

                        // 通知已经下载完成
                        EventBus.getDefault().post(new EventMessage(7, font));

                        removeDownloadFont(font);
                    } catch (IOException e) {
                        LogUtils.i("error :" + e.getMessage());
                    } finally {
                        // Runs after both success and a read error, so the next queued font starts
                        // either way. The unsuccessful-response branch returned earlier and
                        // advances the queue itself.
                        CloseUtils.closeIO(randomAccessFile);
                        isDownloading = false;
                        startDownload();

                    }
                }
            });

        } catch (IOException e) {
            LogUtils.i("Exception: -------------:" + e.getMessage());
            isDownloading = false;
            startDownload();
        }
    }

    /**
     * Drops only pending fonts. A running download continues, and when it finishes startDownload
     * finds the queue empty and clears the flag.
     */
    public static synchronized void clearDownloadQueue() {
        if (downloadQueue.size()>0){
            downloadQueue.clear();
        }
    }


    /**
     * 记录点击字体
     *
     * @param font
     */
    private static void recordClickFont(final Font font) {
        // Sends method "font.download.set" with the font id. A failure response is ignored.
        HashMap<String, String> map = new HashMap<>();
        map.put("method", "font.download.set");
        map.put("id", font.getId());
        HttpUtil.post(PrintApplication.getContext(), map, "", new HttpCallBack<Object>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse response) {
                if (response != null && response.isSuccess()) {
                    LogUtils.d("记录点击字体次数成功");
                }
            }

            @Override
            public void callBackWhenFail(String msg) {

            }
        });
    }




}
