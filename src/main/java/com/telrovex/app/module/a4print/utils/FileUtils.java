/*
 * Helpers for picked documents: they test file-name extensions, read the display name and size
 * that a content Uri reports, format byte counts, map extensions to MIME types and turn a Uri into
 * a File. uriToFile copies content Uris into the cache directory through copyUriToCache, which
 * names the copy from getFileNameFromUri. The type checks are case-sensitive, while
 * getFileExtension lowercases its result, so getMimeTypeForExtension expects input from the
 * latter.
 */
package com.telrovex.app.module.a4print.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.annotation.Nullable;

import com.telrovex.sdk.utils.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

public class FileUtils {

    // 根据文件名判断文件类型
    public static boolean isWord(String fileName) {
        // Matching is case-sensitive, so "A.DOCX" returns false.
        return fileName != null && (fileName.endsWith(".doc") || fileName.endsWith(".docx"));
    }

    public static boolean isPDF(String fileName) {
        return fileName != null && fileName.endsWith(".pdf");
    }

    public static boolean isPPT(String fileName) {
        return fileName != null && (fileName.endsWith(".ppt") || fileName.endsWith(".pptx"));
    }

    public static boolean isExcel(String fileName) {
        return fileName != null && (fileName.endsWith(".xls") || fileName.endsWith(".xlsx"));
    }

    public static boolean isTxt(String fileName) {
        return fileName != null && fileName.endsWith(".txt");
    }

    // 文件名获取
    public static String getFileNameFromUri(Context context, Uri uri) {
        String result = null;
        // Only content Uris are queried; any other scheme goes straight to the path-segment
        // fallback.
        if ("content".equals(uri.getScheme())) { // 检查URI的scheme是否为content
            // 查询内容提供者
            try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) { // 检查游标是否为空并移动到第一行
                    int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME); // 获取显示名称列的索引
                    if (index >= 0) { // 检查索引是否有效
                        result = cursor.getString(index); // 获取显示名称
                    }
                }
            }
        }
        if (result == null) { // 如果结果为空
            // This can still be null when the Uri has no path.
            result = uri.getLastPathSegment(); // 使用URI的路径段作为文件名
        }
        return result; // 返回文件名
    }

    // 根据文件名返回小写的扩展名
    public static String getFileExtension(String fileName) {
        if (fileName != null && fileName.contains(".")) { // 检查文件名是否包含扩展名
            // Takes the part after the last dot, so "report.v2.PDF" yields "pdf".
            return fileName.substring(fileName.lastIndexOf(".") + 1).toLowerCase(); // 获取文件扩展名并转换为小写
        }
        return ""; // 如果文件名不包含扩展名，返回空字符串
    }

    // 获取文件大小
    public static long getFileSizeFromUri(Context context, Uri uri) {
        // Stays 0 for non-content Uris, a null cursor, or a provider without a SIZE column.
        long fileSize = 0;
        if ("content".equals(uri.getScheme())) {
            // 查询内容提供者
            try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                    if (sizeIndex >= 0) {
                        fileSize = cursor.getLong(sizeIndex); // 获取文件大小（单位：字节）
                    }
                }
            }
        }
        return fileSize;
    }

    // 格式化文件大小
    public static String formatSize(final long size) {
        final float kiloByte = 1024f;
        // Bytes become KB, and MB from 1024 KB on; for example, 1572864 bytes is 1536 KB and
        // prints as "1.50 MB". The decimal separator follows the default locale.
        final float sizeK = size / kiloByte;
        if (sizeK < kiloByte) {
            return String.format(Locale.getDefault(), "%.2f KB", sizeK);
        } else {
            return String.format(Locale.getDefault(), "%.2f MB", sizeK / kiloByte);
        }
    }

    // 根据文件扩展名获取 MIME 类型
    public static String getMimeTypeForExtension(String extension) {
        // Expects a lowercase extension without a dot, as getFileExtension returns; a null
        // argument makes the string switch throw NullPointerException.
        switch (extension) {
            case "pdf":
                return "application/pdf";
            case "doc":
                return "application/msword";
            case "docx":
                return "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
            case "ppt":
                return "application/vnd.ms-powerpoint";
            case "pptx":
                return "application/vnd.openxmlformats-officedocument.presentationml.presentation";
            case "xls":
                return "application/vnd.ms-excel";
            case "xlsx":
                return "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
            case "txt":
                return "text/plain";
            default:
                return "application/octet-stream";
        }
    }


    /**
     * Content Uris give a cached copy, file Uris give their path directly, and a null or any other
     * scheme gives null.
     */
    public static File uriToFile(Context context, Uri uri) {
        // 获取URI的scheme
        String scheme = uri.getScheme();
        // 检查scheme是否为null
        if (scheme == null) return null;

        // 根据scheme执行不同的文件获取方式
        if (scheme.equals(ContentResolver.SCHEME_CONTENT)) {
            // 通过临时目录获取文件
            return copyUriToCache(context, uri);
        } else if (scheme.equals(ContentResolver.SCHEME_FILE)) {
            // 直接获取文件
            return new File(uri.getPath());
        }

        // 如果scheme既不是content也不是file，则返回null
        return null;
    }

    @Nullable
    private static File copyUriToCache(Context context, Uri uri) {
        // 获取ContentResolver对象
        ContentResolver contentResolver = context.getContentResolver();
        // 从URI中获取文件名
        String fileName = getFileNameFromUri(context, uri);
        // 如果获取到的文件名为null，则使用当前时间戳作为文件名
        if (fileName == null) {
            fileName = System.currentTimeMillis() + ".tmp";
        }
        // 只保留文件名部分，防止路径跳出缓存目录
        fileName = new File(fileName).getName();
        // 在应用的私有缓存目录下创建文件对象
        File cacheFile = new File(context.getCacheDir(), fileName);

        try (InputStream in = contentResolver.openInputStream(uri);
             OutputStream out = new FileOutputStream(cacheFile)) {
            // 创建一个缓冲区，并将数据从输入流复制到输出流
            byte[] buffer = new byte[4096];
            int bytesRead;
            // read returns -1 at end of stream; only the bytes read are written each time.
            while ((bytesRead = in.read(buffer)) != -1) {
                out.write(buffer, 0, bytesRead);
            }
            // 刷新输出流
            out.flush();
        } catch (IOException e) {
            LogUtils.e(e);
            // I/O failures are logged and reported as a null File rather than thrown.
            return null;
        }
        return cacheFile;
    }

    /**
     * dst needs a parent directory in its path, because getParentFile is dereferenced. An existing
     * dst is overwritten.
     */
    public static void copyFile(File src, File dst) throws IOException {
        // 检查目标文件的父目录是否存在
        if (!dst.getParentFile().exists()) {
            // 创建目标文件的父目录
            dst.getParentFile().mkdirs();
        }
        // 使用 try-with-resources 语句自动关闭输入输出流
        try (InputStream in = new FileInputStream(src);
             OutputStream out = new FileOutputStream(dst)) {
            // 创建一个缓冲区用于数据传输
            byte[] buffer = new byte[1024];
            int lengthRead;
            // 逐块读取数据并写入目标文件
            while ((lengthRead = in.read(buffer)) > 0) {
                out.write(buffer, 0, lengthRead);
            }
        }
    }

    public static boolean isCacheFile(String filePath) {
        // A plain substring test on the path, so any path containing this app-specific cache
        // segment counts, in any position.
        return filePath.contains("/Android/data/com.telrovex.app/cache/");
    }


}
